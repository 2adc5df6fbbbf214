/*
 * Shows day 12 of the third stretching plan: it fills static fields with fifteen exercise slots,
 * renders their titles, animated images and durations, and hands the same data to StretchRoutine.
 * A start button runs a short countdown; when it finishes uninterrupted the screen beeps and
 * speaks according to preferences, then opens ActFrags and closes itself. Tapping an exercise,
 * pause, info or settings raises the interrupted flag, and the running countdown cancels itself on
 * its next tick. Users without any stored subscription flag see an adaptive banner, which is
 * paused, resumed and destroyed alongside the activity lifecycle.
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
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
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import app.stretch.StretchRoutine;

/**
 * Instance state is the countdown and its two stop flags; the exercise data lives in public static
 * fields, so it is shared by every instance and overwritten by whichever instance last ran
 * onCreate.
 */
public class Dia12 extends AppCompatActivity {
    private TextToSpeaker speaker = null;
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView timerLabel;
    private SharedPreferences prefs;
    /**
     * Set by pause, info, settings and exercise taps; onTick and onFinish both check it, and only
     * startCountdown clears it.
     */
    private boolean interrupted = false;
    /**
     * Set when leaving for an exercise detail or the plan screen; like interrupted, it makes the
     * countdown cancel on its next tick and skip onFinish.
     */
    private boolean navigatingAway = false;
    /**
     * Carries the time left between runs: each tick stores the current value, so pressing start
     * after a pause resumes from where the bar stopped rather than from ten seconds. No shown code
     * resets it after onFinish.
     */
    private long remainingMillis = 10_000L;
    /**
     * Held so startCountdown can cancel a previous run and onPause can stop a running one.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a countdown that was still running, and consumed once by
     * onResume.
     */
    private boolean restartOnResume = false;


    // AD
    private AdView adView;
    /**
     * Hidden for subscribers; its measured width sizes the adaptive banner.
     */
    private FrameLayout adContainer;
    // END



    // DATOS
    public static int dayTitleRes, titleRes, coachRes, descRes, planRes, planImageRes;
    /**
     * Held as strings because they go straight to TextView.setText; the resource-ID fields above
     * are passed to the int overload instead.
     */
    public static String dayNumber;
    /**
     * Both are shown verbatim in every slot's seconds label and in the info dialog.
     */
    public static String exerciseSeconds,     restSeconds;

    /**
     * Each row is one exercise slot: its display title, its description, an image path loaded by
     * Glide, and a video reference forwarded to the detail screen.
     */
    public static String exerciseTitle01,    exerciseDesc01,  exerciseGif01, exerciseVideo01;
    public static String exerciseTitle02,    exerciseDesc02,  exerciseGif02, exerciseVideo02;
    public static String exerciseTitle03,    exerciseDesc03,  exerciseGif03, exerciseVideo03;
    public static String exerciseTitle04,    exerciseDesc04,  exerciseGif04, exerciseVideo04;
    public static String exerciseTitle05,    exerciseDesc05,  exerciseGif05, exerciseVideo05;
    public static String exerciseTitle06,    exerciseDesc06,  exerciseGif06, exerciseVideo06;
    public static String exerciseTitle07,    exerciseDesc07,  exerciseGif07, exerciseVideo07;
    public static String exerciseTitle08,    exerciseDesc08,  exerciseGif08, exerciseVideo08;
    public static String exerciseTitle09,    exerciseDesc09,  exerciseGif09, exerciseVideo09;
    public static String exerciseTitle10,    exerciseDesc10,  exerciseGif10, exerciseVideo10;
    public static String exerciseTitle11,    exerciseDesc11,  exerciseGif11, exerciseVideo11;
    public static String exerciseTitle12,    exerciseDesc12,  exerciseGif12, exerciseVideo12;
    public static String exerciseTitle13,    exerciseDesc13,  exerciseGif13, exerciseVideo13;
    public static String exerciseTitle14,    exerciseDesc14,  exerciseGif14, exerciseVideo14;
    public static String exerciseTitle15,    exerciseDesc15,  exerciseGif15, exerciseVideo15;
    // END

    // ── SHARED PREFS ────────────────────────────────────────────────
    private SharedPreferences getPrefs() {
        // Subscription flags come from this named private store, while the sound and voice
        // switches come from the default preferences assigned in onCreate; the two are separate
        // files.
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * An absent key reads as false, so a user with no stored purchase counts as unsubscribed.
     */
    public boolean isStoredFlagSet(String subscriptionKey) {
        return getPrefs().getBoolean(subscriptionKey, false);
    }

    /**
     * Same lookup as isStoredFlagSet; onCreate uses it for the monthly, yearly and lifetime keys.
     */
    public boolean isStoredFlagEnabled(String profileKey) {
        return getPrefs().getBoolean(profileKey, false);
    }
    // END

    // ── ADAPTIVE BANNER ──────────────────────────────────────────────
    private AdSize computeAdSize() {
        // Screen metrics supply the density and the fallback width used below.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidth = adContainer.getWidth();
        // A container that has not been laid out yet reports zero, so the full screen width in
        // pixels is used instead.
        if (adWidth == 0) {
            adWidth = outMetrics.widthPixels;
        }
        // Converts pixels to density-independent units, e.g. 1080 px at density 2.75 gives 392 dp,
        // which is the width the adaptive size call expects.
        int dpWidth = (int) (adWidth / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, dpWidth);
    }

    private void loadBannerAd() {
        // A fresh AdView is created on each call; onPause, onResume and onDestroy act on whichever
        // instance this field holds last.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing first keeps repeated calls from stacking several banners in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Size is computed after the view is attached, and it has to be set before loadAd is
        // called.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    // END

    // TEMPORIZADOR
    private void startCountdown() {
        // Both flags must be cleared first, or the new countdown would cancel itself on its first
        // tick.
        interrupted = false;
        navigatingAway = false;

        // Cancelling the previous run keeps two countdowns from updating the same views when start
        // is pressed twice.
        if (countdown != null) countdown.cancel();
        // Starts from the stored remaining time and ticks every 100 ms; the two overridden
        // callbacks below drive the display and the hand-off.
        countdown = new TickCountdown(remainingMillis, 100L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stopping is cooperative: pause and navigation only set flags, and the countdown
                // cancels itself here on the next tick, up to 100 ms later.
                if (interrupted || navigatingAway) {
                    cancel();
                } else {
                    // Integer division floors, so 9 999 ms shows "9" and the whole last second
                    // shows "0".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Clears the start prompt that onCreate put in the second label.
                    timerLabel.setText("");
                    // One progress unit per 100 ms: 7 350 ms left gives 73.
                    progressBar.setProgress((int) (millisUntilFinished / 100L));
                    // Saved every tick so that a later start resumes from this value.
                    remainingMillis = millisUntilFinished;
                }
            }
            @Override
            public void onFinish() {
                // A countdown stopped by a flag must not trigger the alert, speech or navigation.
                if (interrupted || navigatingAway) return;
                // The beep and voice switches both default to on when the preference was never
                // written.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Announces the first exercise slot, which is the one the next screen starts
                    // with.
                    speaker.speak(exerciseTitle01);
                }
                progressBar.setProgress(0);
                // Moves on to ActFrags with no transition animation, then finishAffinity closes
                // this activity and those below it in the task with the same affinity, so back
                // does not return here.
                Intent intent = new Intent(Dia12.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();

        // The start prompt is spoken after the countdown has already been started, so speech and
        // ticking overlap.
        if (prefs.getBoolean("voz", true)) {
            String msg = getResources().getString(R.string.start2);
            speaker.speak(msg);
        }
    }
    // END

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixed to portrait, so rotation does not recreate the activity.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The layout has to be inflated before any findViewById call below.
        setContentView(R.layout.activity_clase_est_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion listener is empty; banner loading below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed device ID as a test device for every later ad request.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build());

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four stored flags counts as a subscription and hides the banner
        // container.
        boolean subscription = isStoredFlagEnabled(SubsActivity.PREF_SUB_MONTHLY)
                || isStoredFlagEnabled(SubsActivity.PREF_SUB_YEARLY)
                || isStoredFlagEnabled(SubsActivity.PREF_SUB_LIFETIME)
                || isStoredFlagSet(SubsActivity.PREF_SUB_ACTIVE);
        // Only visibility depends on the subscription; the posted banner load below runs either
        // way.
        adContainer.setVisibility(subscription ? FrameLayout.GONE : FrameLayout.VISIBLE);

        // Posting defers the load until the container is attached, so computeAdSize can usually
        // read a real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });


        // DATOS PERSONALES
        dayNumber = "12";
        // Resource IDs are stored as ints and resolved later by setText and setImageResource,
        // including inside InfoDialog.
        dayTitleRes = R.string.dia12;
        titleRes = R.string.est_warm_01;
        coachRes = R.string.est_plans_03_desc;
        descRes = R.string.Desc_estiramientoa;
        planRes = R.string.est_plans_03;
        planImageRes = R.drawable.est_plans_03;

        // The plan image shown in the header comes from the planImageRes set just above.
        ImageView widthFoto = findViewById(R.id.image);
        final int w = planImageRes;
        widthFoto.setImageResource(w);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.textDia)).setText(dayNumber);
        // END DATOS PERSONALES

        // DATOS
        exerciseSeconds = "30"; restSeconds = "15";
        // Fifteen slots repeat four exercises in order: slots 1, 5, 9, 13 use z02; 2, 6, 10, 14
        // use z03; 3, 7, 11, 15 use z04; and 4, 8, 12 use z40.
        exerciseTitle01 = getResources().getString(R.string.z02);
        exerciseDesc01 = getResources().getString(R.string.Desc_z02);
        // Image and video references come from constant holders, so matching slots share identical
        // values.
        exerciseGif01 = ExerciseImages.exerciseImage02; exerciseVideo01 = StringConstants.exerciseVideo02;

        exerciseTitle02 = getResources().getString(R.string.z03);
        exerciseDesc02 = getResources().getString(R.string.Desc_z03);
        exerciseGif02 = ExerciseImages.exerciseImage03; exerciseVideo02 = StringConstants.exerciseVideo03;

        exerciseTitle03 = getResources().getString(R.string.z04);
        exerciseDesc03 = getResources().getString(R.string.Desc_z04);
        exerciseGif03 = ExerciseImages.exerciseImage04; exerciseVideo03 = StringConstants.exerciseVideo04;

        exerciseTitle04 = getResources().getString(R.string.z40);
        exerciseDesc04 = getResources().getString(R.string.Desc_z40);
        exerciseGif04 = ExerciseImages.exerciseImage40; exerciseVideo04 = StringConstants.exerciseVideo40;

        exerciseTitle05 = getResources().getString(R.string.z02);
        exerciseDesc05 = getResources().getString(R.string.Desc_z02);
        exerciseGif05 = ExerciseImages.exerciseImage02; exerciseVideo05 = StringConstants.exerciseVideo02;

        exerciseTitle06 = getResources().getString(R.string.z03);
        exerciseDesc06 = getResources().getString(R.string.Desc_z03);
        exerciseGif06 = ExerciseImages.exerciseImage03; exerciseVideo06 = StringConstants.exerciseVideo03;

        exerciseTitle07 = getResources().getString(R.string.z04);
        exerciseDesc07 = getResources().getString(R.string.Desc_z04);
        exerciseGif07 = ExerciseImages.exerciseImage04; exerciseVideo07 = StringConstants.exerciseVideo04;

        exerciseTitle08 = getResources().getString(R.string.z40);
        exerciseDesc08 = getResources().getString(R.string.Desc_z40);
        exerciseGif08 = ExerciseImages.exerciseImage40; exerciseVideo08 = StringConstants.exerciseVideo40;

        exerciseTitle09 = getResources().getString(R.string.z02);
        exerciseDesc09 = getResources().getString(R.string.Desc_z02);
        exerciseGif09 = ExerciseImages.exerciseImage02; exerciseVideo09 = StringConstants.exerciseVideo02;

        exerciseTitle10 = getResources().getString(R.string.z03);
        exerciseDesc10 = getResources().getString(R.string.Desc_z03);
        exerciseGif10 = ExerciseImages.exerciseImage03; exerciseVideo10 = StringConstants.exerciseVideo03;

        exerciseTitle11 = getResources().getString(R.string.z04);
        exerciseDesc11 = getResources().getString(R.string.Desc_z04);
        exerciseGif11 = ExerciseImages.exerciseImage04; exerciseVideo11 = StringConstants.exerciseVideo04;

        exerciseTitle12 = getResources().getString(R.string.z40);
        exerciseDesc12 = getResources().getString(R.string.Desc_z40);
        exerciseGif12 = ExerciseImages.exerciseImage40; exerciseVideo12 = StringConstants.exerciseVideo40;

        exerciseTitle13 = getResources().getString(R.string.z02);
        exerciseDesc13 = getResources().getString(R.string.Desc_z02);
        exerciseGif13 = ExerciseImages.exerciseImage02; exerciseVideo13 = StringConstants.exerciseVideo02;

        exerciseTitle14 = getResources().getString(R.string.z03);
        exerciseDesc14 = getResources().getString(R.string.Desc_z03);
        exerciseGif14 = ExerciseImages.exerciseImage03; exerciseVideo14 = StringConstants.exerciseVideo03;

        exerciseTitle15 = getResources().getString(R.string.z04);
        exerciseDesc15 = getResources().getString(R.string.Desc_z04);
        exerciseGif15 = ExerciseImages.exerciseImage04; exerciseVideo15 = StringConstants.exerciseVideo04;
        // END DATOS

        // TITLE
        ((TextView) findViewById(R.id.text01)).setText(exerciseTitle01);
        ((TextView) findViewById(R.id.text02)).setText(exerciseTitle02);
        ((TextView) findViewById(R.id.text03)).setText(exerciseTitle03);
        ((TextView) findViewById(R.id.text04)).setText(exerciseTitle04);
        ((TextView) findViewById(R.id.text05)).setText(exerciseTitle05);
        ((TextView) findViewById(R.id.text06)).setText(exerciseTitle06);
        ((TextView) findViewById(R.id.text07)).setText(exerciseTitle07);
        ((TextView) findViewById(R.id.text08)).setText(exerciseTitle08);
        ((TextView) findViewById(R.id.text09)).setText(exerciseTitle09);
        ((TextView) findViewById(R.id.text10)).setText(exerciseTitle10);
        ((TextView) findViewById(R.id.text11)).setText(exerciseTitle11);
        ((TextView) findViewById(R.id.text12)).setText(exerciseTitle12);
        ((TextView) findViewById(R.id.text13)).setText(exerciseTitle13);
        ((TextView) findViewById(R.id.text14)).setText(exerciseTitle14);
        ((TextView) findViewById(R.id.text15)).setText(exerciseTitle15);
        // END TITLE

        // GIF
        GifImageView imgExercise01 = findViewById(R.id.gif01);
        // Glide loads each slot's image path into its GifImageView bound to this activity's
        // lifecycle; the fifteen view IDs are matched to the slots by number.
        Glide.with(this).load(exerciseGif01).into(imgExercise01);
        GifImageView imgExercise02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif02).into(imgExercise02);
        GifImageView imgExercise03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif03).into(imgExercise03);
        GifImageView imgExercise04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif04).into(imgExercise04);
        GifImageView imgExercise05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif05).into(imgExercise05);
        GifImageView imgExercise06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif06).into(imgExercise06);
        GifImageView imgExercise07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif07).into(imgExercise07);
        GifImageView imgExercise08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif08).into(imgExercise08);
        GifImageView imgExercise09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif09).into(imgExercise09);
        GifImageView imgExercise10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(imgExercise10);
        GifImageView imgExercise11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(imgExercise11);
        GifImageView imgExercise12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(imgExercise12);
        GifImageView imgExercise13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(imgExercise13);
        GifImageView imgExercise14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(imgExercise14);
        GifImageView imgExercise15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(imgExercise15);
        // END GIF

        // SECONDS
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
        // END SECONDS

        // DETAIL EXERCISE
        LinearLayout fragment01 = findViewById(R.id.layoutEjer01);
        // Each row layout serves as the tap target for opening that slot's detail screen.
        LinearLayout fragment02 = findViewById(R.id.layoutEjer02);
        LinearLayout fragment03 = findViewById(R.id.layoutEjer03);
        LinearLayout fragment04 = findViewById(R.id.layoutEjer04);
        LinearLayout fragment05 = findViewById(R.id.layoutEjer05);
        LinearLayout fragment06 = findViewById(R.id.layoutEjer06);
        LinearLayout fragment07 = findViewById(R.id.layoutEjer07);
        LinearLayout fragment08 = findViewById(R.id.layoutEjer08);
        LinearLayout fragment09 = findViewById(R.id.layoutEjer09);
        LinearLayout fragment10 = findViewById(R.id.layoutEjer10);
        LinearLayout fragment11 = findViewById(R.id.layoutEjer11);
        LinearLayout fragment12 = findViewById(R.id.layoutEjer12);
        LinearLayout fragment13 = findViewById(R.id.layoutEjer13);
        LinearLayout fragment14 = findViewById(R.id.layoutEjer14);
        LinearLayout fragment15 = findViewById(R.id.layoutEjer15);
// the player (app.stretch) plays these stretches
StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
        new String[]{exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
        new String[]{exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
        new String[]{exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05, exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
        new String[]{exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05, exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
// Passes this plan key and the day number to StretchRoutine right after the routine data above it.
StretchRoutine.planDay("EstPlan3", 12);

        // The fifteen listeners that follow are identical apart from the slot they read.
        fragment01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Both flags are raised before leaving, so any running countdown cancels itself,
                // and onPause sees a flag and does not schedule a restart; after returning, the
                // user has to press start, which resumes from remainingMillis.
                interrupted = true; navigatingAway = true;
                // The detail screen receives the slot under the keys titulo, desc, gif and video.
                Intent D = new Intent(getApplicationContext(), DetailActCls.class);
                D.putExtra("titulo", exerciseTitle01); D.putExtra("desc", exerciseDesc01);
                D.putExtra("gif", exerciseGif01); D.putExtra("video", exerciseVideo01);
                startActivity(D);
            }
        });
        fragment02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true; navigatingAway = true;
                Intent D = new Intent(getApplicationContext(), DetailActCls.class);
                D.putExtra("titulo", exerciseTitle02); D.putExtra("desc", exerciseDesc02);
                D.putExtra("gif", exerciseGif02); D.putExtra("video", exerciseVideo02);
                startActivity(D);
            }
        });
        fragment03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true; navigatingAway = true;
                Intent D = new Intent(getApplicationContext(), DetailActCls.class);
                D.putExtra("titulo", exerciseTitle03); D.putExtra("desc", exerciseDesc03);
                D.putExtra("gif", exerciseGif03); D.putExtra("video", exerciseVideo03);
                startActivity(D);
            }
        });
        fragment04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true; navigatingAway = true;
                Intent D = new Intent(getApplicationContext(), DetailActCls.class);
                D.putExtra("titulo", exerciseTitle04); D.putExtra("desc", exerciseDesc04);
                D.putExtra("gif", exerciseGif04); D.putExtra("video", exerciseVideo04);
                startActivity(D);
            }
        });
        fragment05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true; navigatingAway = true;
                Intent D = new Intent(getApplicationContext(), DetailActCls.class);
                D.putExtra("titulo", exerciseTitle05); D.putExtra("desc", exerciseDesc05);
                D.putExtra("gif", exerciseGif05); D.putExtra("video", exerciseVideo05);
                startActivity(D);
            }
        });
        fragment06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true; navigatingAway = true;
                Intent D = new Intent(getApplicationContext(), DetailActCls.class);
                D.putExtra("titulo", exerciseTitle06); D.putExtra("desc", exerciseDesc06);
                D.putExtra("gif", exerciseGif06); D.putExtra("video", exerciseVideo06);
                startActivity(D);
            }
        });
        fragment07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true; navigatingAway = true;
                Intent D = new Intent(getApplicationContext(), DetailActCls.class);
                D.putExtra("titulo", exerciseTitle07); D.putExtra("desc", exerciseDesc07);
                D.putExtra("gif", exerciseGif07); D.putExtra("video", exerciseVideo07);
                startActivity(D);
            }
        });
        fragment08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true; navigatingAway = true;
                Intent D = new Intent(getApplicationContext(), DetailActCls.class);
                D.putExtra("titulo", exerciseTitle08); D.putExtra("desc", exerciseDesc08);
                D.putExtra("gif", exerciseGif08); D.putExtra("video", exerciseVideo08);
                startActivity(D);
            }
        });
        fragment09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true; navigatingAway = true;
                Intent D = new Intent(getApplicationContext(), DetailActCls.class);
                D.putExtra("titulo", exerciseTitle09); D.putExtra("desc", exerciseDesc09);
                D.putExtra("gif", exerciseGif09); D.putExtra("video", exerciseVideo09);
                startActivity(D);
            }
        });
        fragment10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true; navigatingAway = true;
                Intent D = new Intent(getApplicationContext(), DetailActCls.class);
                D.putExtra("titulo", exerciseTitle10); D.putExtra("desc", exerciseDesc10);
                D.putExtra("gif", exerciseGif10); D.putExtra("video", exerciseVideo10);
                startActivity(D);
            }
        });
        fragment11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true; navigatingAway = true;
                Intent D = new Intent(getApplicationContext(), DetailActCls.class);
                D.putExtra("titulo", exerciseTitle11); D.putExtra("desc", exerciseDesc11);
                D.putExtra("gif", exerciseGif11); D.putExtra("video", exerciseVideo11);
                startActivity(D);
            }
        });
        fragment12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true; navigatingAway = true;
                Intent D = new Intent(getApplicationContext(), DetailActCls.class);
                D.putExtra("titulo", exerciseTitle12); D.putExtra("desc", exerciseDesc12);
                D.putExtra("gif", exerciseGif12); D.putExtra("video", exerciseVideo12);
                startActivity(D);
            }
        });
        fragment13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true; navigatingAway = true;
                Intent D = new Intent(getApplicationContext(), DetailActCls.class);
                D.putExtra("titulo", exerciseTitle13); D.putExtra("desc", exerciseDesc13);
                D.putExtra("gif", exerciseGif13); D.putExtra("video", exerciseVideo13);
                startActivity(D);
            }
        });
        fragment14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true; navigatingAway = true;
                Intent D = new Intent(getApplicationContext(), DetailActCls.class);
                D.putExtra("titulo", exerciseTitle14); D.putExtra("desc", exerciseDesc14);
                D.putExtra("gif", exerciseGif14); D.putExtra("video", exerciseVideo14);
                startActivity(D);
            }
        });
        fragment15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true; navigatingAway = true;
                Intent D = new Intent(getApplicationContext(), DetailActCls.class);
                D.putExtra("titulo", exerciseTitle15); D.putExtra("desc", exerciseDesc15);
                D.putExtra("gif", exerciseGif15); D.putExtra("video", exerciseVideo15);
                startActivity(D);
            }
        });
        // END


        // TEMPORIZADOR
        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees draws the bar mirrored, so it empties from the other side as
        // progress falls.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // Shows the start prompt until the first tick clears it.
        timerLabel.setText(R.string.start);
        // The speaker is created and initialized here, before any button can call startCountdown
        // or the pause handler.
        speaker = new TextToSpeaker();
        speaker.init(this);

        ImageView back = findViewById(R.id.buttonClose);
        back.setOnClickListener(new View.OnClickListener() {
            // Routes through onBackPressed, so the close icon also returns to the plan screen.
            public void onClick(View v) {onBackPressed();}
        });
        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            // The dialog is built and shown for its side effects; the reference is not kept.
            public void onClick(View v) {new MenuDialog(Dia12.this); }
        });
        ImageView setColor = findViewById(R.id.buttonEditar);
        setColor.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only interrupted is raised here, which still makes a running countdown cancel
                // itself on its next tick, and onPause then schedules no restart.
                interrupted = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });
        // Read by startCountdown and the pause button, which can only be tapped after onCreate
        // returns, so it is set by then.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            // Opening the info sheet stops a running countdown the same way pause does.
            public void onClick(View v) { interrupted = true; new InfoDialog(Dia12.this); }
        });

        final ImageView buttonStart = findViewById(R.id.continuar);
        buttonStart.setOnClickListener(new View.OnClickListener() {
            // Start also resumes: startCountdown picks up from the remaining time saved at the
            // last tick.
            public void onClick(View v) {startCountdown();}
        });
        final ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The voice switch defaults to on, matching startCountdown.
                if (prefs.getBoolean("voz", true)) {
                    String msg = getResources().getString(R.string.sn_pause);
                    speaker.speak(msg);
                }
                // No cancel call is made here; the countdown stops on its next tick through the
                // flag check in onTick.
                interrupted = true;
            }
        });
        // END

        onNewIntent(getIntent());
    }

    @Override
    public void onBackPressed() {
        // Raised before leaving so a running countdown neither keeps ticking nor fires onFinish.
        navigatingAway = true;
        finish();
        // Back always leads to the plan overview rather than to whatever screen came before.
        startActivity(new Intent(this, Plan3Est.class));
    }

    /**
     * Constructing an instance builds and shows the bottom info sheet straight away, using the
     * day, plan, routine, timing and coach values set in onCreate.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // FEATURE_NO_TITLE has to be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show as the visible
            // sheet.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full width and content height give a sheet spanning the screen edge to edge.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Applies the entry and exit animation style to this dialog's window.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Gravity.BOTTOM anchors the dialog to the bottom edge.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ((TextView) dialog.findViewById(R.id.textDia)).setText(dayNumber);
            ((TextView) dialog.findViewById(R.id.textPlanes)).setText(planRes);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(coachRes);
            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                // The dialog can also be closed by back or an outside tap, since it was made
                // cancelable above.
                public void onClick(View v) { dialog.dismiss(); }
            });
            // Shown at the end of the constructor, after every view has been filled.
            dialog.show();
        }
    }

    @Override
    public void onPause() {
        // The banner is paused first, and only when one was created.
        if (adView != null) adView.pause();
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || navigatingAway)) {
            countdown.cancel();
            // Without this flag, onResume would have no way to tell a countdown halted by a pause
            // here from one the user stopped.
            restartOnResume = true;
        }
        super.onPause();
    }
    @Override
    public void onResume() { super.onResume();
        // The flag is cleared before restarting, so one pause leads to exactly one restart from
        // the saved remaining time.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // Resumes the banner only if one was created.
        if (adView != null) adView.resume();}
    @Override
    public void onDestroy() {
        // The banner is released before the activity finishes tearing down.
        if (adView != null) { adView.destroy(); }
        super.onDestroy();
    }
}
