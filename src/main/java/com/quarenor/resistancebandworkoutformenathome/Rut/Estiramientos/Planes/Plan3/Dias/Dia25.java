/*
 * Shows one day of a stretching plan: fifteen exercise rows, a header, a banner ad and a start
 * countdown. onCreate fills the public static fields with the day's titles, descriptions, gifs and
 * videos. It builds the rows from those fields, hands the same arrays to StretchRoutine, and wires
 * the buttons. The countdown is driven by startCountdown and stopped through the navigatingAway
 * and finishing flags, which every button that leaves the screen sets. onPause and onResume cancel
 * and restart the countdown across backgrounding. When the countdown finishes, ActFrags opens and
 * this task's activities are closed. InfoDialog reads the same static fields to summarise the day.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias;

import menu.StringConstants;
import menu.ExerciseImages;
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
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Plan3Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.stretch.StretchRoutine;

public class Dia25 extends AppCompatActivity {

    /**
     * Static, so the value outlives this instance and is overwritten by every onCreate; InfoDialog
     * and the header read it as text.
     */
    public static String dayNumber;
    /**
     * Kept as strings because they are only shown as text or passed on. onCreate sets exercise
     * time to "30" and rest to "15" for every slot.
     */
    public static String exerciseSeconds;
    /**
     * Rest time for the day, shown only in InfoDialog and passed to StretchRoutine; no row uses
     * it.
     */
    public static String restSeconds;
    /**
     * Slot n of the four numbered groups (title, desc, gif, video) describes one exercise row;
     * index n-1 of each array given to StretchRoutine matches it.
     */
    public static String exerciseTitle1;
    public static String exerciseTitle2;
    public static String exerciseTitle3;
    public static String exerciseTitle4;
    public static String exerciseTitle5;
    public static String exerciseTitle6;
    public static String exerciseTitle7;
    public static String exerciseTitle8;
    public static String exerciseTitle9;
    public static String exerciseTitle10;
    public static String exerciseTitle11;
    public static String exerciseTitle12;
    public static String exerciseTitle13;
    public static String exerciseTitle14;
    public static String exerciseTitle15;
    public static String exerciseDesc1;
    public static String exerciseDesc2;
    public static String exerciseDesc3;
    public static String exerciseDesc4;
    public static String exerciseDesc5;
    public static String exerciseDesc6;
    public static String exerciseDesc7;
    public static String exerciseDesc8;
    public static String exerciseDesc9;
    public static String exerciseDesc10;
    public static String exerciseDesc11;
    public static String exerciseDesc12;
    public static String exerciseDesc13;
    public static String exerciseDesc14;
    public static String exerciseDesc15;
    public static String exerciseGif1;
    public static String exerciseGif2;
    public static String exerciseGif3;
    public static String exerciseGif4;
    public static String exerciseGif5;
    public static String exerciseGif6;
    public static String exerciseGif7;
    public static String exerciseGif8;
    public static String exerciseGif9;
    public static String exerciseGif10;
    public static String exerciseGif11;
    public static String exerciseGif12;
    public static String exerciseGif13;
    public static String exerciseGif14;
    public static String exerciseGif15;
    public static String exerciseVideo1;
    public static String exerciseVideo2;
    public static String exerciseVideo3;
    public static String exerciseVideo4;
    public static String exerciseVideo5;
    public static String exerciseVideo6;
    public static String exerciseVideo7;
    public static String exerciseVideo8;
    public static String exerciseVideo9;
    public static String exerciseVideo10;
    public static String exerciseVideo11;
    public static String exerciseVideo12;
    public static String exerciseVideo13;
    public static String exerciseVideo14;
    public static String exerciseVideo15;
    /**
     * Resource ids rather than strings, so they are passed straight to setText(int) or
     * setImageResource.
     */
    public static int titleResId;
    public static int descResId;
    public static int coachResId;
    public static int dayNameResId;
    public static int planNameResId;
    public static int imageResId;

    /**
     * The three countdown views are looked up near the end of onCreate; the countdown can only
     * start after that, from a button click.
     */
    private TextView timerText;
    private TextView timerLabel;
    private ProgressBar progressBar;
    /**
     * Default shared preferences, read for the "pito" and "voz" sound switches; a separate store
     * from the one getPrefs returns.
     */
    private SharedPreferences prefs;
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Created and initialised in onCreate; speak is called from the countdown, its finish and the
     * pause button.
     */
    private app.timer.TextToSpeaker voiceSpeaker = null;
    // Either flag stops the running countdown on its next tick
    private boolean navigatingAway = false;
    private boolean finishing = false;
    /**
     * Starts at 10000 ms, a ten-second countdown. Each tick overwrites it, so a restart continues
     * from the last tick rather than from ten seconds.
     */
    private long remainingMillis = 10000L;
    /**
     * Holds the latest countdown; it is not cleared when it finishes or is cancelled, so it stays
     * non-null once started.
     */
    private app.timer.TickCountdown countdown;
    /**
     * Set by onPause only when it cancels a live countdown; onResume consumes it.
     */
    private boolean restartOnResume = false;

    /**
     * Converts the container width from pixels to density-independent units for the adaptive
     * banner. For example, 1080 px at density 2.625 gives (int) 411.43 = 411 dp.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float pixelWidth = adContainer.getWidth();
        // A container that has not been laid out, or is GONE, reports width 0; the full screen
        // width is used instead.
        pixelWidth = pixelWidth == 0 ? outMetrics.widthPixels : pixelWidth;

        int adWidth = (int) (pixelWidth / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private SharedPreferences getPrefs() {
        // A private preferences file holding the subscription flags, read through isPrefFlagSet
        // and hasPrefFlag.
        return getSharedPreferences(
                "MyPrf2023_1",
                MODE_PRIVATE);
    }

    /**
     * Runs through adContainer.post, after the first layout pass, so buildAdSize can usually read
     * the measured container width.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing first keeps exactly one AdView in the container if this runs again.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is attached and before loadAd, since the request
        // uses the size already set.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts a new countdown from remainingMillis, cancelling one still running. It is started by
     * the continue button and otherwise stopped through the two flags, which are checked on each
     * tick.
     */
    private void startCountdown() {
        // Both flags are cleared first; otherwise a flag left over from pause or from leaving the
        // screen would cancel the new countdown on its first tick.
        navigatingAway = false;
        finishing = false;

        // Without this, an earlier countdown would keep ticking and both would write
        // remainingMillis and the views.
        if (countdown != null) countdown.cancel();
        // Ticks every 100 ms, so remainingMillis is at most about 100 ms behind the real remaining
        // time when it is cancelled.
        countdown = new app.timer.TickCountdown(remainingMillis,
                100L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (navigatingAway || finishing) {
                    // Cancelling from inside the tick stops later ticks. remainingMillis keeps the
                    // previous tick's value, which is where the continue button restarts.
                    cancel();
                    return;
                }

                // Whole seconds left, truncated: 7350 ms shows "7", and 999 ms shows "0".
                timerText.setText(String.valueOf(millisUntilFinished
                        / 1000L));
                // Clears the label that onCreate set to the start text, so only the number shows
                // while counting.
                timerLabel.setText("");
                // One unit per 100 ms: 7350 ms gives progress 73, and the initial 10000 ms gives
                // 100.
                progressBar.setProgress(
                        (int) (millisUntilFinished
                                / 100L));
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // A countdown stopped through a flag must not play sounds or move on.
                if (navigatingAway || finishing) return;
                // Missing keys default to true, so the beep and the voice play until the user
                // turns them off.
                if (prefs.getBoolean(
                        "pito",
                        true)) {
                    app.sound.AlertSound
                            .playAlert(getApplicationContext());
                }

                if (prefs.getBoolean(
                        "voz",
                        true)) {
                    // Announces slot 1's title as the countdown ends.
                    String voiceText = exerciseTitle1;
                    voiceSpeaker.speak(voiceText);
                }

                // Empties the bar before leaving; the last tick can leave a small non-zero value.
                progressBar.setProgress(0);
                Intent intent = new Intent(Dia25.this,
                        ActFrags.class);
                startActivity(intent);
                // Zero enter and exit animations make the switch to ActFrags immediate.
                overridePendingTransition(0, 0);
                // Closes this activity together with those below it in the task that share its
                // affinity, so back from ActFrags does not return here.
                finishAffinity();
            }
        };
        // The start announcement below runs right after start(), independent of the first tick.
        countdown.start();

        if (prefs.getBoolean("voz", true)) {
            String startText = getResources()
                    .getString(R.string.start2);
            voiceSpeaker.speak(startText);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is requested before the layout is inflated.
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        Log.d("MyActivity",
                "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialisation runs asynchronously and the completion listener ignores its result;
        // loadBannerAd does not wait for it.
        MobileAds.initialize(this, initializationStatus -> {});

        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        // Requests from the listed test device get test ads; other devices are unaffected.
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four flags hides the banner. For example, with only the yearly flag true
        // the container becomes GONE; a missing key reads as false.
        boolean isList2 = isPrefFlagSet(SubsActivity.PREF_SUB_MONTHLY);
        boolean isList2a = isPrefFlagSet(SubsActivity.PREF_SUB_YEARLY);
        boolean isPromoSub = isPrefFlagSet(SubsActivity.PREF_SUB_LIFETIME);
        boolean isAdsRemoved = hasPrefFlag(SubsActivity.PREF_SUB_ACTIVE);

        adContainer.setVisibility(
                (isList2 || isList2a || isPromoSub || isAdsRemoved) ?
                        View.GONE : View.VISIBLE);

        // Posting defers loading until the container has been measured. The banner is loaded even
        // when the container is GONE, and then buildAdSize falls back to the screen width.
        adContainer.post(this::loadBannerAd);

        // The static header fields are written before any view or InfoDialog reads them.
        dayNumber = "25";
        dayNameResId = R.string.dia25;
        titleResId = R.string.est_warm_01;
        coachResId = R.string.est_plans_03_desc;
        descResId = R.string.Desc_estiramientoa;
        planNameResId = R.string.est_plans_03;
        imageResId = R.drawable.est_plans_03;

        // The header image, title, description and day number come from the fields just set.
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageResId);

        ((TextView) findViewById(R.id.titulo)).setText(titleResId);
        ((TextView) findViewById(R.id.desc)).setText(descResId);
        ((TextView) findViewById(R.id.textDia)).setText(dayNumber);

        // Every row and StretchRoutine get the same exercise time; there is no per-slot duration.
        exerciseSeconds = "30";
        restSeconds = "15";

        // ── Ejercicio 1 ──────────────────────────────────────────────────────────
        exerciseTitle1 = getResources().getString(R.string.est_59);
        // Each slot copies its title and description text from resources once, here; the rows, the
        // detail screen and StretchRoutine all reuse these strings.
        exerciseDesc1 = getResources().getString(R.string.Desc_est_59);
        exerciseGif1 = ExerciseImages.stabilityImage59;
        exerciseVideo1 = StringConstants.stabilityVideo59;

        // ── Ejercicio 2 ──────────────────────────────────────────────────────────
        exerciseTitle2 = getResources().getString(R.string.est_61);
        exerciseDesc2 = getResources().getString(R.string.Desc_est_61);
        exerciseGif2 = ExerciseImages.stabilityImage61;
        exerciseVideo2 = StringConstants.stabilityVideo61;

        // ── Ejercicio 3 ──────────────────────────────────────────────────────────
        exerciseTitle3 = getResources().getString(R.string.est_49);
        exerciseDesc3 = getResources().getString(R.string.Desc_est_49);
        exerciseGif3 = ExerciseImages.stabilityImage49;
        exerciseVideo3 = StringConstants.stabilityVideo49;

        // ── Ejercicio 4 ──────────────────────────────────────────────────────────
        exerciseTitle4 = getResources().getString(R.string.est_06);
        exerciseDesc4 = getResources().getString(R.string.Desc_est_06);
        exerciseGif4 = ExerciseImages.stabilityImage06;
        exerciseVideo4 = StringConstants.est06;

        // ── Ejercicio 5 ──────────────────────────────────────────────────────────
        exerciseTitle5 = getResources().getString(R.string.est_63);
        exerciseDesc5 = getResources().getString(R.string.Desc_est_63);
        exerciseGif5 = ExerciseImages.stabilityImage63;
        exerciseVideo5 = StringConstants.est63;

        // ── Ejercicio 6 ──────────────────────────────────────────────────────────
        exerciseTitle6 = getResources().getString(R.string.est_06);
        exerciseDesc6 = getResources().getString(R.string.Desc_est_06);
        exerciseGif6 = ExerciseImages.stabilityImage06;
        exerciseVideo6 = StringConstants.est06;

        // ── Ejercicio 7 ──────────────────────────────────────────────────────────
        exerciseTitle7 = getResources().getString(R.string.est_73);
        exerciseDesc7 = getResources().getString(R.string.Desc_est_73);
        exerciseGif7 = ExerciseImages.stabilityImage73;
        exerciseVideo7 = StringConstants.stabilityVideo73;

        // ── Ejercicio 8 ──────────────────────────────────────────────────────────
        exerciseTitle8 = getResources().getString(R.string.est_74);
        exerciseDesc8 = getResources().getString(R.string.Desc_est_74);
        exerciseGif8 = ExerciseImages.stabilityImage74;
        exerciseVideo8 = StringConstants.stabilityVideo74;

        // ── Ejercicio 9 ──────────────────────────────────────────────────────────
        exerciseTitle9 = getResources().getString(R.string.est_12);
        exerciseDesc9 = getResources().getString(R.string.Desc_est_12);
        exerciseGif9 = ExerciseImages.stabilityImage12;
        exerciseVideo9 = StringConstants.stabilityVideo12;

        // ── Ejercicio 10 ─────────────────────────────────────────────────────────
        exerciseTitle10 = getResources().getString(R.string.est_12);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_12);
        exerciseGif10 = ExerciseImages.stabilityImage12;
        exerciseVideo10 = StringConstants.stabilityVideo12;

        // ── Ejercicio 11 ─────────────────────────────────────────────────────────
        exerciseTitle11 = getResources().getString(R.string.est_59);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_59);
        exerciseGif11 = ExerciseImages.stabilityImage59;
        exerciseVideo11 = StringConstants.stabilityVideo59;

        // ── Ejercicio 12 ─────────────────────────────────────────────────────────
        exerciseTitle12 = getResources().getString(R.string.est_61);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_61);
        exerciseGif12 = ExerciseImages.stabilityImage61;
        exerciseVideo12 = StringConstants.stabilityVideo61;

        // ── Ejercicio 13 ─────────────────────────────────────────────────────────
        exerciseTitle13 = getResources().getString(R.string.est_49);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_49);
        exerciseGif13 = ExerciseImages.stabilityImage49;
        exerciseVideo13 = StringConstants.stabilityVideo49;

        // ── Ejercicio 14 ─────────────────────────────────────────────────────────
        exerciseTitle14 = getResources().getString(R.string.est_06);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_06);
        exerciseGif14 = ExerciseImages.stabilityImage06;
        exerciseVideo14 = StringConstants.est06;

        // ── Ejercicio 15 ─────────────────────────────────────────────────────────
        exerciseTitle15 = getResources().getString(R.string.est_63);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_63);
        exerciseGif15 = ExerciseImages.stabilityImage63;
        exerciseVideo15 = StringConstants.est63;

        ((TextView) findViewById(R.id.text01)).setText(exerciseTitle1);
        ((TextView) findViewById(R.id.text02)).setText(exerciseTitle2);
        ((TextView) findViewById(R.id.text03)).setText(exerciseTitle3);
        ((TextView) findViewById(R.id.text04)).setText(exerciseTitle4);
        ((TextView) findViewById(R.id.text05)).setText(exerciseTitle5);
        ((TextView) findViewById(R.id.text06)).setText(exerciseTitle6);
        ((TextView) findViewById(R.id.text07)).setText(exerciseTitle7);
        ((TextView) findViewById(R.id.text08)).setText(exerciseTitle8);
        ((TextView) findViewById(R.id.text09)).setText(exerciseTitle9);
        ((TextView) findViewById(R.id.text10)).setText(exerciseTitle10);
        ((TextView) findViewById(R.id.text11)).setText(exerciseTitle11);
        ((TextView) findViewById(R.id.text12)).setText(exerciseTitle12);
        ((TextView) findViewById(R.id.text13)).setText(exerciseTitle13);
        ((TextView) findViewById(R.id.text14)).setText(exerciseTitle14);
        ((TextView) findViewById(R.id.text15)).setText(exerciseTitle15);

        // Glide ties each load to this activity, so pending loads are cleared when it is
        // destroyed; the gif fields are used as image sources as they stand.
        GifImageView gif01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif1)
                .into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif2)
                .into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif3)
                .into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif4)
                .into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif5)
                .into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif6)
                .into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif7)
                .into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif8)
                .into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif9)
                .into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif10)
                .into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif11)
                .into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif12)
                .into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif13)
                .into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif14)
                .into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif15)
                .into(gif15);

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

        // Each row layout is the tap target for its slot; the listeners below pair layoutEjerNN
        // with the slot NN fields.
        LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        LinearLayout layout02 = findViewById(R.id.layoutEjer02);
        LinearLayout layout03 = findViewById(R.id.layoutEjer03);
        LinearLayout layout04 = findViewById(R.id.layoutEjer04);
        LinearLayout layout05 = findViewById(R.id.layoutEjer05);
        LinearLayout layout06 = findViewById(R.id.layoutEjer06);
        LinearLayout layout07 = findViewById(R.id.layoutEjer07);
        LinearLayout layout08 = findViewById(R.id.layoutEjer08);
        LinearLayout layout09 = findViewById(R.id.layoutEjer09);
        LinearLayout layout10 = findViewById(R.id.layoutEjer10);
        LinearLayout layout11 = findViewById(R.id.layoutEjer11);
        LinearLayout layout12 = findViewById(R.id.layoutEjer12);
        LinearLayout layout13 = findViewById(R.id.layoutEjer13);
        LinearLayout layout14 = findViewById(R.id.layoutEjer14);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);

        // Setting both flags stops a running countdown on its next tick before the detail screen
        // opens. The tapped slot's title, description, gif and video are passed under the keys
        // "titulo", "desc", "gif" and "video".
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleResId, descResId, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        // Records this screen as day 25 of the "EstPlan3" plan.
        StretchRoutine.planDay("EstPlan3", 25);
        // Slots 2 to 15 below follow the same pattern, differing only in the slot fields read.
        layout01.setOnClickListener(view -> {
            navigatingAway = true;
            finishing = true;
            Intent intent = new Intent(getApplicationContext(),
                    DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle1);
            intent.putExtra("desc", exerciseDesc1);
            intent.putExtra("gif", exerciseGif1);
            intent.putExtra("video", exerciseVideo1);
            startActivity(intent);
        });

        layout02.setOnClickListener(view -> {
            navigatingAway = true;
            finishing = true;
            Intent intent = new Intent(getApplicationContext(),
                    DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle2);
            intent.putExtra("desc", exerciseDesc2);
            intent.putExtra("gif", exerciseGif2);
            intent.putExtra("video", exerciseVideo2);
            startActivity(intent);
        });

        layout03.setOnClickListener(view -> {
            navigatingAway = true;
            finishing = true;
            Intent intent = new Intent(getApplicationContext(),
                    DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle3);
            intent.putExtra("desc", exerciseDesc3);
            intent.putExtra("gif", exerciseGif3);
            intent.putExtra("video", exerciseVideo3);
            startActivity(intent);
        });

        layout04.setOnClickListener(view -> {
            navigatingAway = true;
            finishing = true;
            Intent intent = new Intent(getApplicationContext(),
                    DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle4);
            intent.putExtra("desc", exerciseDesc4);
            intent.putExtra("gif", exerciseGif4);
            intent.putExtra("video", exerciseVideo4);
            startActivity(intent);
        });

        layout05.setOnClickListener(view -> {
            navigatingAway = true;
            finishing = true;
            Intent intent = new Intent(getApplicationContext(),
                    DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle5);
            intent.putExtra("desc", exerciseDesc5);
            intent.putExtra("gif", exerciseGif5);
            intent.putExtra("video", exerciseVideo5);
            startActivity(intent);
        });

        layout06.setOnClickListener(view -> {
            navigatingAway = true;
            finishing = true;
            Intent intent = new Intent(getApplicationContext(),
                    DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle6);
            intent.putExtra("desc", exerciseDesc6);
            intent.putExtra("gif", exerciseGif6);
            intent.putExtra("video", exerciseVideo6);
            startActivity(intent);
        });

        layout07.setOnClickListener(view -> {
            navigatingAway = true;
            finishing = true;
            Intent intent = new Intent(getApplicationContext(),
                    DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle7);
            intent.putExtra("desc", exerciseDesc7);
            intent.putExtra("gif", exerciseGif7);
            intent.putExtra("video", exerciseVideo7);
            startActivity(intent);
        });

        layout08.setOnClickListener(view -> {
            navigatingAway = true;
            finishing = true;
            Intent intent = new Intent(getApplicationContext(),
                    DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle8);
            intent.putExtra("desc", exerciseDesc8);
            intent.putExtra("gif", exerciseGif8);
            intent.putExtra("video", exerciseVideo8);
            startActivity(intent);
        });

        layout09.setOnClickListener(view -> {
            navigatingAway = true;
            finishing = true;
            Intent intent = new Intent(getApplicationContext(),
                    DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle9);
            intent.putExtra("desc", exerciseDesc9);
            intent.putExtra("gif", exerciseGif9);
            intent.putExtra("video", exerciseVideo9);
            startActivity(intent);
        });

        layout10.setOnClickListener(view -> {
            navigatingAway = true;
            finishing = true;
            Intent intent = new Intent(getApplicationContext(),
                    DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle10);
            intent.putExtra("desc", exerciseDesc10);
            intent.putExtra("gif", exerciseGif10);
            intent.putExtra("video", exerciseVideo10);
            startActivity(intent);
        });

        layout11.setOnClickListener(view -> {
            navigatingAway = true;
            finishing = true;
            Intent intent = new Intent(getApplicationContext(),
                    DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle11);
            intent.putExtra("desc", exerciseDesc11);
            intent.putExtra("gif", exerciseGif11);
            intent.putExtra("video", exerciseVideo11);
            startActivity(intent);
        });

        layout12.setOnClickListener(view -> {
            navigatingAway = true;
            finishing = true;
            Intent intent = new Intent(getApplicationContext(),
                    DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle12);
            intent.putExtra("desc", exerciseDesc12);
            intent.putExtra("gif", exerciseGif12);
            intent.putExtra("video", exerciseVideo12);
            startActivity(intent);
        });

        layout13.setOnClickListener(view -> {
            navigatingAway = true;
            finishing = true;
            Intent intent = new Intent(getApplicationContext(),
                    DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle13);
            intent.putExtra("desc", exerciseDesc13);
            intent.putExtra("gif", exerciseGif13);
            intent.putExtra("video", exerciseVideo13);
            startActivity(intent);
        });

        layout14.setOnClickListener(view -> {
            navigatingAway = true;
            finishing = true;
            Intent intent = new Intent(getApplicationContext(),
                    DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle14);
            intent.putExtra("desc", exerciseDesc14);
            intent.putExtra("gif", exerciseGif14);
            intent.putExtra("video", exerciseVideo14);
            startActivity(intent);
        });

        layout15.setOnClickListener(view -> {
            navigatingAway = true;
            finishing = true;
            Intent intent = new Intent(getApplicationContext(),
                    DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle15);
            intent.putExtra("desc", exerciseDesc15);
            intent.putExtra("gif", exerciseGif15);
            intent.putExtra("video", exerciseVideo15);
            startActivity(intent);
        });

        // The countdown views are assigned here, after the listeners that use them; this is safe
        // because no click can fire until onCreate returns.
        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees flips the bar, so it fills from the opposite side.
        progressBar.setRotation(180f);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // Shows the start prompt until the first tick clears it.
        timerLabel.setText(R.string.start);

        voiceSpeaker = new app.timer.TextToSpeaker();
        // The speaker is initialised here, before any button can start the countdown or speak.
        voiceSpeaker.init(this);

        // Close runs through onBackPressed, so it also sets finishing and opens Plan3Est.
        findViewById(R.id.buttonClose).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.buttonMenu)
                .setOnClickListener(view -> new menu.MenuDialog(Dia25.this));
        // Only navigatingAway is set, which is enough to stop the countdown on its next tick and
        // stop onPause from scheduling a restart.
        findViewById(R.id.buttonEditar).setOnClickListener(view -> {
            navigatingAway = true;
            startActivity(
                    new Intent(getApplication(),
                            UserSettingsActivity.class));
        });

        // Assigned here, before the continue and pause listeners that read it can run;
        // startCountdown reads it both immediately and when the countdown finishes.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        findViewById(R.id.buttonInfo).setOnClickListener(view -> {
            // The dialog does not leave the activity, so the flag is what stops the countdown; the
            // continue button restarts it.
            navigatingAway = true;
            new InfoDialog(Dia25.this);
        });

        // startCountdown clears both flags, so continue works after pause, the info dialog or a
        // return from another screen.
        findViewById(R.id.continuar).setOnClickListener(
                view -> startCountdown());

        // The pause is spoken before the flag is set. The countdown stops on its next tick and
        // keeps the time left for continue.
        findViewById(R.id.pausa).setOnClickListener(view -> {
            if (prefs.getBoolean("voz", true)) {
                String pauseText = getResources()
                        .getString(R.string.sn_pause);
                voiceSpeaker.speak(pauseText);
            }
            // Leaves finishing untouched, so onPause also sees a stopped countdown and does not
            // schedule a restart.
            navigatingAway = true;
        });

        // onNewIntent is not overridden here, so the launching intent goes to the inherited
        // handling.
        onNewIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // The AdView is destroyed before super.onDestroy. adView is null only if loadBannerAd has
        // not run yet.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Ad refresh is paused together with the activity and resumed in onResume.
        if (adView != null) adView.pause();
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(navigatingAway || finishing)) {
            // Cancels a countdown the user did not stop themselves. remainingMillis keeps the last
            // tick, so onResume continues from there. If either flag is set, the countdown was
            // stopped on purpose and stays stopped.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag before restarting means a second resume without a new pause does not
        // start another countdown.
        if (restartOnResume) {
            restartOnResume = false;
            // startCountdown cancels the old countdown and clears the flags before starting from
            // remainingMillis, and also speaks the start prompt again.
            startCountdown();
        }
        if (adView != null) adView.resume();
    }

    /**
     * Reads a boolean from the getPrefs store; a missing key counts as false, which leaves ads
     * visible.
     */
    public boolean isPrefFlagSet(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Returns the same lookup as isPrefFlagSet, from the same store with the same default.
     */
    public boolean hasPrefFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }

    @Override
    public void onBackPressed() {
        // finishing stops any running countdown on its next tick and keeps onPause from scheduling
        // a restart.
        finishing = true;
        // Finishes this screen and opens the plan overview in its place; super.onBackPressed is
        // not called, so the default back handling is skipped.
        finish();
        startActivity(new Intent(this, Plan3Est.class));
    }

    /**
     * An inner class, so its constructor can read the activity's fields. Building an instance
     * shows the dialog at once.
     */
    public class InfoDialog {
        /**
         * The constructor builds, fills and shows the dialog itself; callers keep no reference to
         * it.
         */
        InfoDialog(Context context) {
            Dialog dialog = new Dialog(context);
            // The title feature must be requested before setContentView, or the window rejects it.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show at the bottom of
            // the screen.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // The layout is set after setContentView so it is not overridden: full width, height
            // fitted to content, anchored to the bottom with the DialogAnimation style.
            dialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textDia)).setText(dayNumber);
            ((TextView) dialog.findViewById(R.id.textPlanes)).setText(planNameResId);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleResId);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descResId);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(coachResId);

            ((Button) dialog.findViewById(R.id.buttonOk))
                    .setOnClickListener(v -> dialog.dismiss());
            // Cancelable, so back or an outside tap also dismisses it; dismissing does not restart
            // the countdown.
            dialog.show();
        }
    }
}
