/*
 * Shows day 4 of a stretching plan as a list of fifteen exercises, and runs a start countdown that
 * leads into the workout screen. onCreate fills the public static day and slot fields, shows them
 * in the layout, and passes the same data to StretchRoutine as four index-aligned arrays. It then
 * wires every button; the banner container is hidden when any subscription flag is set, but
 * loadBanner is still posted. The countdown is steered by the paused and exiting flags and by
 * countdownMillis: clicks, back and lifecycle callbacks set the flags, the next tick cancels the
 * timer, and startCountdown resumes from the last recorded remaining time. When the countdown ends
 * it plays the enabled cues, opens ActFrags and finishes the task's activities.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Plan3Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.stretch.StretchRoutine;

/**
 * All countdown state lives in instance fields rebuilt by each onCreate; only the day and slot
 * data are static.
 */
public class Dia04 extends AppCompatActivity {

    // Datos del dia y de los 15 ejercicios
    public static String dayNumber;
    /**
     * Kept as text because TextView.setText with an int looks the int up as a resource id; "30" is
     * shown in every secs row and in the info dialog.
     */
    public static String exerciseSeconds;
    /**
     * Only shown in the info dialog and passed to StretchRoutine; no timer in this class reads it.
     */
    public static String restSeconds;
    /**
     * Resource ids, used through setImageResource or setText(int). Being static, they keep the
     * values of the last onCreate after the activity is gone, and InfoDialog reads them from
     * there.
     */
    public static int imageResId;
    public static int titleResId;
    public static int descResId;
    public static int coachResId;
    public static int dayResId;
    public static int planesResId;

    /**
     * Each slot is four parallel values: localized title, localized description, GIF address and
     * video address. onCreate gives slots 6 to 10 and slots 11 to 15 the same exercises as slots 1
     * to 5, so the day is three rounds of five.
     */
    public static String slot1Title;
    public static String slot1DescText;
    public static String slot1GifUrl;
    public static String slot1VideoUrl;
    public static String slot2Title;
    public static String slot2DescText;
    public static String slot2GifUrl;
    public static String slot2VideoUrl;
    public static String slot3Title;
    public static String slot3DescText;
    public static String slot3GifUrl;
    public static String slot3VideoUrl;
    public static String slot4Title;
    public static String slot4DescText;
    public static String slot4GifUrl;
    public static String slot4VideoUrl;
    public static String slot5Title;
    public static String slot5DescText;
    public static String slot5GifUrl;
    public static String slot5VideoUrl;
    public static String slot6Title;
    public static String slot6DescText;
    public static String slot6GifUrl;
    public static String slot6VideoUrl;
    public static String slot7Title;
    public static String slot7DescText;
    public static String slot7GifUrl;
    public static String slot7VideoUrl;
    public static String slot8Title;
    public static String slot8DescText;
    public static String slot8GifUrl;
    public static String slot8VideoUrl;
    public static String slot9Title;
    public static String slot9DescText;
    public static String slot9GifUrl;
    public static String slot9VideoUrl;
    public static String slot10Title;
    public static String slot10DescText;
    public static String slot10GifUrl;
    public static String slot10VideoUrl;
    public static String slot11Title;
    public static String slot11DescText;
    public static String slot11GifUrl;
    public static String slot11VideoUrl;
    public static String slot12Title;
    public static String slot12DescText;
    public static String slot12GifUrl;
    public static String slot12VideoUrl;
    public static String slot13Title;
    public static String slot13DescText;
    public static String slot13GifUrl;
    public static String slot13VideoUrl;
    public static String slot14Title;
    public static String slot14DescText;
    public static String slot14GifUrl;
    public static String slot14VideoUrl;
    public static String slot15Title;
    public static String slot15DescText;
    public static String slot15GifUrl;
    public static String slot15VideoUrl;

    //region Crono

    private app.timer.TextToSpeaker speech = null;
    /**
     * Rotated in onCreate; its progress is set from the remaining time in steps of 100 ms.
     */
    private ProgressBar progressBar;
    private TextView countdownText;
    private TextView countdownLabel;
    private SharedPreferences prefs;
    /**
     * Set by the pause, info, edit and exercise-row clicks. Any tick that sees it cancels the
     * timer, and only startCountdown clears it again.
     */
    private boolean paused = false;
    /**
     * Set on back and on exercise-row clicks. Besides stopping ticks, it makes onFinish return
     * without navigating and keeps onPause from scheduling a restart.
     */
    private boolean exiting = false;
    /**
     * Remaining milliseconds. It starts at 10 s and is overwritten on every live tick, so a
     * restart continues from the last tick. Example: paused after a tick at 6,400 ms, the next
     * continue starts a 6,400 ms timer.
     */
    private long countdownMillis = 10000;
    /**
     * Null until the first startCountdown; onPause uses that to tell whether a countdown was ever
     * started.
     */
    private app.timer.TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a timer that was actually running, and consumed once by
     * onResume.
     */
    private boolean restartOnResume = false;

    /**
     * Private preference file holding the subscription flags. It is separate from the default
     * preferences in prefs, which hold the beep and voice switches.
     */
    private android.content.SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView on each call and replaces whatever the container held. It sets the
     * size before the request because the adaptive size depends on the container's width.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Clears both flags first; otherwise the new timer's first tick would see them and cancel
     * itself. Any earlier timer is cancelled so two never tick at once.
     */
    private void startCountdown() {
        paused = false;
        exiting = false;
        if (countdown != null) countdown.cancel();
        // Counts down the remaining time with a tick every 100 ms.
        countdown = new app.timer.TickCountdown(countdownMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A flag set between ticks takes effect here, so stopping lags by at most one tick
                // interval.
                if (!paused && !exiting) {
                    // Whole seconds, rounded down: 9,950 ms shows 9, and anything under 1,000 ms
                    // shows 0.
                    countdownText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Blanks the start label placed in onCreate once counting is under way.
                    countdownLabel.setText("");
                    // One progress step per 100 ms: 10,000 ms gives 100, and 4,250 ms gives 42.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    countdownMillis = millisUntilFinished;
                } else {
                    // Stops this timer from inside its own tick. The flags stay set, so nothing
                    // moves until startCountdown runs again.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // A timer stopped by either flag neither plays cues nor navigates.
                if (paused || exiting) return;
                // Beep switch from the default preferences; a missing key counts as on.
                if (prefs.getBoolean("pito", true)) {
                    app.sound.AlertSound.playAlert(Dia04.this.getApplicationContext());
                }
                // Voice switch, also on by default; when on, the title of slot 1 is spoken.
                if (prefs.getBoolean("voz", true)) {
                    String msg = slot1Title;
                    speech.speak(msg);
                }
                // Empties the bar so it does not show the last tick's remainder.
                progressBar.setProgress(0);
                // Opens ActFrags with no transition animation. finishAffinity then closes this
                // activity and the ones below it in the task that share its affinity, so back from
                // the workout does not land here.
                final Intent i = new Intent(Dia04.this, ActFrags.class);
                startActivity(i);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        // The start cue is spoken right after the timer starts, so speech and counting overlap.
        countdown.start();
        if (prefs.getBoolean("voz", true)) {
            String msg2 = getResources().getString(R.string.start2);
            speech.speak(msg2);
        }
    }


    /**
     * Sets exiting before finishing, so a running timer's next tick cancels it and onFinish cannot
     * still launch ActFrags. It then starts Plan3Est rather than using the default back handling.
     */
    @Override
    public void onBackPressed() {
        exiting = true;
        finish();
        startActivity(new Intent(Dia04.this, Plan3Est.class));
    }

    //endregion

    //region AdMob

    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Converts the container width to dp for the adaptive anchored banner. Example: 1,080 px at
     * density 2.75 gives 392 dp after truncation. If the container has not been measured yet, or
     * is GONE for subscribers, getWidth is 0 and the full screen width is used instead.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // Without this fallback a zero width would produce a zero-dp banner request.
        if (adWidthPixels == 0) adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks portrait before the layout is inflated, which keeps the banner width tied to
        // portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must come before every findViewById below, or they would return null.
        setContentView(R.layout.activity_clase_est_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the ads SDK with an empty completion listener; loadBanner does not wait for it to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // The request configuration applies to every later ad request, including the banner's.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = this.findViewById(R.id.ad_view_container);
        // Any one of three premium flags or the active flag hides the banner. All four default to
        // false, so with nothing stored the ads are shown.
        boolean isNoAds = isPremiumFlag(SubsActivity.PREF_SUB_MONTHLY) ||
                           isPremiumFlag(SubsActivity.PREF_SUB_YEARLY) ||
                           isPremiumFlag(SubsActivity.PREF_SUB_LIFETIME) ||
                           isSpecialUnlocked(SubsActivity.PREF_SUB_ACTIVE);
        adContainer.setVisibility(isNoAds ? View.GONE : View.VISIBLE);
        // Posted to the view's queue, so loadBanner runs after onCreate returns and buildAdSize
        // can read a width once layout has happened.
        adContainer.post(new Runnable() {
            public void run() {
                loadBanner();
            }
        });

        //endregion

        //region Set textos e imagenes

        dayNumber = "4";
        // Stored for later; this activity itself never shows it.
        dayResId = R.string.dia4;
        titleResId = R.string.est_warm_01;
        coachResId = R.string.est_plans_03_desc;
        descResId = R.string.Desc_estiramientoa;
        planesResId = R.string.est_plans_03;
        imageResId = R.drawable.est_plans_03;

        // The header image, title, description and day label come from the fields just set.
        ImageView view = this.findViewById(R.id.image);
        view.setImageResource(imageResId);

        TextView titulo = this.findViewById(R.id.titulo);
        titulo.setText(titleResId);

        TextView desc = this.findViewById(R.id.desc);
        desc.setText(descResId);

        TextView dia = this.findViewById(R.id.textDia);
        dia.setText(dayNumber);

        // Every slot shares one exercise length, and only this value feeds the secs rows.
        exerciseSeconds = "30";
        restSeconds = "15";
        // Text and descriptions are resolved to strings now, so the static slots and the arrays
        // passed on hold localized text, not ids.
        slot1Title = getResources().getString(R.string.z02);
        slot1DescText = getResources().getString(R.string.Desc_z02);
        slot1GifUrl = ExerciseImages.exerciseImage02;
        slot1VideoUrl = StringConstants.exerciseVideo02;
        slot2Title = getResources().getString(R.string.z03);
        slot2DescText = getResources().getString(R.string.Desc_z03);
        slot2GifUrl = ExerciseImages.exerciseImage03;
        slot2VideoUrl = StringConstants.exerciseVideo03;
        slot3Title = getResources().getString(R.string.z04);
        slot3DescText = getResources().getString(R.string.Desc_z04);
        slot3GifUrl = ExerciseImages.exerciseImage04;
        slot3VideoUrl = StringConstants.exerciseVideo04;
        slot4Title = getResources().getString(R.string.est_49);
        slot4DescText = getResources().getString(R.string.Desc_est_49);
        slot4GifUrl = ExerciseImages.stabilityImage49;
        slot4VideoUrl = StringConstants.stabilityVideo49;
        slot5Title = getResources().getString(R.string.est_61);
        slot5DescText = getResources().getString(R.string.Desc_est_61);
        slot5GifUrl = ExerciseImages.stabilityImage61;
        slot5VideoUrl = StringConstants.stabilityVideo61;
        slot6Title = getResources().getString(R.string.z02);
        slot6DescText = getResources().getString(R.string.Desc_z02);
        slot6GifUrl = ExerciseImages.exerciseImage02;
        slot6VideoUrl = StringConstants.exerciseVideo02;
        slot7Title = getResources().getString(R.string.z03);
        slot7DescText = getResources().getString(R.string.Desc_z03);
        slot7GifUrl = ExerciseImages.exerciseImage03;
        slot7VideoUrl = StringConstants.exerciseVideo03;
        slot8Title = getResources().getString(R.string.z04);
        slot8DescText = getResources().getString(R.string.Desc_z04);
        slot8GifUrl = ExerciseImages.exerciseImage04;
        slot8VideoUrl = StringConstants.exerciseVideo04;
        slot9Title = getResources().getString(R.string.est_49);
        slot9DescText = getResources().getString(R.string.Desc_est_49);
        slot9GifUrl = ExerciseImages.stabilityImage49;
        slot9VideoUrl = StringConstants.stabilityVideo49;
        slot10Title = getResources().getString(R.string.est_61);
        slot10DescText = getResources().getString(R.string.Desc_est_61);
        slot10GifUrl = ExerciseImages.stabilityImage61;
        slot10VideoUrl = StringConstants.stabilityVideo61;
        slot11Title = getResources().getString(R.string.z02);
        slot11DescText = getResources().getString(R.string.Desc_z02);
        slot11GifUrl = ExerciseImages.exerciseImage02;
        slot11VideoUrl = StringConstants.exerciseVideo02;
        slot12Title = getResources().getString(R.string.z03);
        slot12DescText = getResources().getString(R.string.Desc_z03);
        slot12GifUrl = ExerciseImages.exerciseImage03;
        slot12VideoUrl = StringConstants.exerciseVideo03;
        slot13Title = getResources().getString(R.string.z04);
        slot13DescText = getResources().getString(R.string.Desc_z04);
        slot13GifUrl = ExerciseImages.exerciseImage04;
        slot13VideoUrl = StringConstants.exerciseVideo04;
        slot14Title = getResources().getString(R.string.est_49);
        slot14DescText = getResources().getString(R.string.Desc_est_49);
        slot14GifUrl = ExerciseImages.stabilityImage49;
        slot14VideoUrl = StringConstants.stabilityVideo49;
        slot15Title = getResources().getString(R.string.est_61);
        slot15DescText = getResources().getString(R.string.Desc_est_61);
        slot15GifUrl = ExerciseImages.stabilityImage61;
        slot15VideoUrl = StringConstants.stabilityVideo61;

        ((TextView) findViewById(R.id.text01)).setText(slot1Title);
        ((TextView) findViewById(R.id.text02)).setText(slot2Title);
        ((TextView) findViewById(R.id.text03)).setText(slot3Title);
        ((TextView) findViewById(R.id.text04)).setText(slot4Title);
        ((TextView) findViewById(R.id.text05)).setText(slot5Title);
        ((TextView) findViewById(R.id.text06)).setText(slot6Title);
        ((TextView) findViewById(R.id.text07)).setText(slot7Title);
        ((TextView) findViewById(R.id.text08)).setText(slot8Title);
        ((TextView) findViewById(R.id.text09)).setText(slot9Title);
        ((TextView) findViewById(R.id.text10)).setText(slot10Title);
        ((TextView) findViewById(R.id.text11)).setText(slot11Title);
        ((TextView) findViewById(R.id.text12)).setText(slot12Title);
        ((TextView) findViewById(R.id.text13)).setText(slot13Title);
        ((TextView) findViewById(R.id.text14)).setText(slot14Title);
        ((TextView) findViewById(R.id.text15)).setText(slot15Title);

        // Glide loads each GIF address into its GifImageView asynchronously, tied to this
        // activity's lifecycle.
        GifImageView gif01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(slot1GifUrl).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(slot2GifUrl).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(slot3GifUrl).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(slot4GifUrl).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(slot5GifUrl).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(slot6GifUrl).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(slot7GifUrl).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(slot8GifUrl).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(slot9GifUrl).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(slot10GifUrl).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(slot11GifUrl).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(slot12GifUrl).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(slot13GifUrl).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(slot14GifUrl).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(slot15GifUrl).into(gif15);

        ((TextView) findViewById(R.id.secs01)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs02)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs03)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs04)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs05)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs06)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs07)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs08)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs09)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs10)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs11)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs12)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs13)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs14)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs15)).setText(exerciseSeconds);

        // Each row layout is the tap target for the slot with the same number.
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        // Opening an exercise detail sets both flags so the countdown stops. The remaining time
        // stays in countdownMillis for the continue button.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleResId, descResId, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{slot1Title, slot2Title, slot3Title, slot4Title, slot5Title, slot6Title, slot7Title, slot8Title, slot9Title, slot10Title, slot11Title, slot12Title, slot13Title, slot14Title, slot15Title},
                new String[]{slot1DescText, slot2DescText, slot3DescText, slot4DescText, slot5DescText, slot6DescText, slot7DescText, slot8DescText, slot9DescText, slot10DescText, slot11DescText, slot12DescText, slot13DescText, slot14DescText, slot15DescText},
                new String[]{slot1GifUrl, slot2GifUrl, slot3GifUrl, slot4GifUrl, slot5GifUrl, slot6GifUrl, slot7GifUrl, slot8GifUrl, slot9GifUrl, slot10GifUrl, slot11GifUrl, slot12GifUrl, slot13GifUrl, slot14GifUrl, slot15GifUrl},
                new String[]{slot1VideoUrl, slot2VideoUrl, slot3VideoUrl, slot4VideoUrl, slot5VideoUrl, slot6VideoUrl, slot7VideoUrl, slot8VideoUrl, slot9VideoUrl, slot10VideoUrl, slot11VideoUrl, slot12VideoUrl, slot13VideoUrl, slot14VideoUrl, slot15VideoUrl});
        // In the preceding set call the arrays are index-aligned: index 0 of titles, descriptions,
        // GIFs and videos all belong to slot 1. Reordering one array without the others mismatches
        // them.
        StretchRoutine.planDay("EstPlan3", 4);
        // Every row listener follows this pattern with its own slot. DetailActCls is started with
        // the extras titulo, desc, gif and video, and the intent is built from the application
        // context.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                final Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", slot1Title);
                i.putExtra("desc", slot1DescText);
                i.putExtra("gif", slot1GifUrl);
                i.putExtra("video", slot1VideoUrl);
                startActivity(i);
            }
        });
        // Slot 2 row; same flags and extras as slot 1.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                final Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", slot2Title);
                i.putExtra("desc", slot2DescText);
                i.putExtra("gif", slot2GifUrl);
                i.putExtra("video", slot2VideoUrl);
                startActivity(i);
            }
        });
        // Slot 3 row.
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                final Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", slot3Title);
                i.putExtra("desc", slot3DescText);
                i.putExtra("gif", slot3GifUrl);
                i.putExtra("video", slot3VideoUrl);
                startActivity(i);
            }
        });
        // Slot 4 row.
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                final Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", slot4Title);
                i.putExtra("desc", slot4DescText);
                i.putExtra("gif", slot4GifUrl);
                i.putExtra("video", slot4VideoUrl);
                startActivity(i);
            }
        });
        // Slot 5 row.
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                final Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", slot5Title);
                i.putExtra("desc", slot5DescText);
                i.putExtra("gif", slot5GifUrl);
                i.putExtra("video", slot5VideoUrl);
                startActivity(i);
            }
        });
        // Slot 6 row; its data matches slot 1's.
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                final Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", slot6Title);
                i.putExtra("desc", slot6DescText);
                i.putExtra("gif", slot6GifUrl);
                i.putExtra("video", slot6VideoUrl);
                startActivity(i);
            }
        });
        // Slot 7 row; its data matches slot 2's.
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                final Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", slot7Title);
                i.putExtra("desc", slot7DescText);
                i.putExtra("gif", slot7GifUrl);
                i.putExtra("video", slot7VideoUrl);
                startActivity(i);
            }
        });
        // Slot 8 row; its data matches slot 3's.
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                final Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", slot8Title);
                i.putExtra("desc", slot8DescText);
                i.putExtra("gif", slot8GifUrl);
                i.putExtra("video", slot8VideoUrl);
                startActivity(i);
            }
        });
        // Slot 9 row; its data matches slot 4's.
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                final Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", slot9Title);
                i.putExtra("desc", slot9DescText);
                i.putExtra("gif", slot9GifUrl);
                i.putExtra("video", slot9VideoUrl);
                startActivity(i);
            }
        });
        // Slot 10 row; its data matches slot 5's.
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                final Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", slot10Title);
                i.putExtra("desc", slot10DescText);
                i.putExtra("gif", slot10GifUrl);
                i.putExtra("video", slot10VideoUrl);
                startActivity(i);
            }
        });
        // Slot 11 row, starting the third round with slot 1's data.
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                final Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", slot11Title);
                i.putExtra("desc", slot11DescText);
                i.putExtra("gif", slot11GifUrl);
                i.putExtra("video", slot11VideoUrl);
                startActivity(i);
            }
        });
        // Slot 12 row.
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                final Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", slot12Title);
                i.putExtra("desc", slot12DescText);
                i.putExtra("gif", slot12GifUrl);
                i.putExtra("video", slot12VideoUrl);
                startActivity(i);
            }
        });
        // Slot 13 row.
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                final Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", slot13Title);
                i.putExtra("desc", slot13DescText);
                i.putExtra("gif", slot13GifUrl);
                i.putExtra("video", slot13VideoUrl);
                startActivity(i);
            }
        });
        // Slot 14 row.
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                final Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", slot14Title);
                i.putExtra("desc", slot14DescText);
                i.putExtra("gif", slot14GifUrl);
                i.putExtra("video", slot14VideoUrl);
                startActivity(i);
            }
        });
        // Last row, slot 15, which repeats slot 5's exercise.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                final Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", slot15Title);
                i.putExtra("desc", slot15DescText);
                i.putExtra("gif", slot15GifUrl);
                i.putExtra("video", slot15VideoUrl);
                startActivity(i);
            }
        });

        //endregion

        //region Cronometro

        progressBar = findViewById(R.id.progressBar);
        // Turned half a turn, so the filled part sits at the opposite end from the unrotated bar.
        progressBar.setRotation(180);
        countdownText = findViewById(R.id.timer);
        countdownLabel = findViewById(R.id.timer2);
        // Shown until the first tick blanks it.
        countdownLabel.setText(R.string.start);

        // Initialized here, after the layout and before any listener that can speak has a chance
        // to fire.
        speech = new app.timer.TextToSpeaker();
        speech.init(this);

        //endregion

        //region Botones

        ImageView close = this.findViewById(R.id.buttonClose);
        // Goes through onBackPressed so exiting is set before leaving.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ImageView menu = this.findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constructing MenuDialog is the whole action; the countdown flags are left
                // untouched.
                new MenuDialog(Dia04.this);
            }
        });
        ImageView editButton = this.findViewById(R.id.buttonEditar);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {paused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });
        // Assigned after the listeners above, which works because none of them can run before
        // onCreate returns. startCountdown and the pause button both read it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView infoButton = this.findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown before the dialog opens; closing the dialog does not resume
                // it.
                paused = true;
                new InfoDialog(Dia04.this);
            }
        });
        ImageView next = this.findViewById(R.id.continuar);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the countdown, or resumes it from countdownMillis. Pressed while running,
                // it cancels the current timer and starts a new one from the last tick's value.
                startCountdown();
            }
        });
        ImageView pause = this.findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause cue is spoken first. The timer stops on its next tick, up to 100 ms
                // later, and countdownMillis keeps the value from that tick.
                if (prefs.getBoolean("voz", true)) {
                    String msg = getResources().getString(R.string.sn_pause);
                    speech.speak(msg);
                }
                paused = true;
            }
        });

        //endregion

        //region onNewIntent

        onNewIntent(getIntent());

        //endregion
    }

    //region Metodo onDestroy: destruye banner

    @Override
    public void onDestroy() {
        // Releases the banner before teardown; adView is still null if the posted loadBanner never
        // ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    //endregion

    //region Metodo ondPause

    @Override
    public void onPause() {
        // Pauses the banner alongside the countdown.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || exiting)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    //endregion

    //region Metodo onResume

    @Override
    public void onResume() {
        // super runs first, as lifecycle overrides require. The flag is cleared before restarting,
        // so a later pause sets it again only if the new timer is running.
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // Resumes the banner paused in onPause.
        if (adView != null) {
            adView.resume();
        }
    }

    //endregion

    //region Metodo InfoDialog

    public class InfoDialog {

        /**
         * Builds and shows the dialog inside the constructor, so callers only need to construct
         * it. Its content comes from the static day fields filled by onCreate.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);

            // The window feature has to be requested before setContentView, or the request fails.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own shape show through.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);

            // Full width and only as tall as its content.
            dialog.getWindow().

                    setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            // The animation style is set on the window attributes before show so that it applies
            // when the dialog opens.
            dialog.getWindow().

                    getAttributes().

                    windowAnimations = R.style.DialogAnimation;

            // Anchors the dialog to the bottom of the screen.
            dialog.getWindow().

                    setGravity(Gravity.BOTTOM);

            TextView dia = dialog.findViewById(R.id.textDia);
            dia.setText(dayNumber);

            TextView plan = dialog.findViewById(R.id.textPlanes);
            // Ids go through setText(int); the two time fields below are strings.
            plan.setText(planesResId);

            TextView textrut = dialog.findViewById(R.id.textRutina);
            textrut.setText(titleResId);

            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(descResId);

            TextView ejetim = dialog.findViewById(R.id.textTimeEx);
            // The same "30" shown in each exercise row.
            ejetim.setText(exerciseSeconds);

            TextView rest = dialog.findViewById(R.id.textTimeRest);
            rest.setText(restSeconds);

            TextView coach = dialog.findViewById(R.id.textCoach);
            coach.setText(coachResId);

            Button okbtn = dialog.findViewById(R.id.buttonOk);

            // Only dismisses. The paused flag set by the info button stays true, so the countdown
            // waits for continue.
            okbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });

            dialog.show();
        }
    }

    /**
     * Reads a flag from the private file and returns false when it is absent. isPremiumFlag below
     * does the same lookup; the two differ only in which keys onCreate passes to them.
     */
    public boolean isSpecialUnlocked(String key) {
        return getPrefs().getBoolean(key, false);
    }
    public boolean isPremiumFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }


    //endregion
}
