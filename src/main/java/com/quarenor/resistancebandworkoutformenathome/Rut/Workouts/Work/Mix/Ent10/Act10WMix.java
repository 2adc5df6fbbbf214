/*
 * Shows a fixed routine of fifteen exercises and runs a ten-second countdown that opens ActFrags
 * when it reaches zero. onCreate picks the description, level, work seconds and rest seconds from
 * the "Workout" preferences. It fills public static slots with each exercise's title, description,
 * gif and video reference, then binds each slot to the layout row with the same number. The timer
 * depends on the interrupted and leaving flags and on remainingMillis: buttons and row taps set a
 * flag, the next tick cancels the timer, and startCountdown later resumes from the stored time.
 * onPause and onResume stop and restart a running countdown, and a banner ad is loaded into a
 * container that is hidden when a subscription flag in the "MyPrf2023_1" preferences is true.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent10;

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
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Routine data lives in static fields, so each new instance overwrites what an earlier one set,
 * and any class can read the values without a reference to this activity.
 */
public class Act10WMix extends AppCompatActivity {

    /**
     * Resource ids set in onCreate. InfoDialog reads routineTitleRes and descRes from here. When
     * no duration flag is true, descRes and levelRes keep whatever they held before.
     */
    public static int imageRes, routineTitleRes;
    public static int descRes, coachRes;
    public static int levelRes;


    /**
     * The seconds are strings because they go straight into TextViews. Each pair set in onCreate
     * adds up to 60, 80 or 100 for the 15-, 20- and 25-minute options; for example, 20 + 40 = 60.
     */
    public static String exerciseSecs, restSecs;

    /**
     * Holds the "pito" switch, which gates AlertSound, and the "voz" switch, which gates every
     * speaker.speak call; both default to true. It is assigned near the end of onCreate, so
     * startCountdown and the pause handler must not run before that.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Read once in onCreate for the duration flags and level flags.
     */
    SharedPreferences workoutPrefs;

    private ProgressBar progressBar;
    private TextToSpeaker speaker = null;
    private TextView timerText;
    private TextView timerSubText;
    /**
     * interrupted is set by pause, info, edit and row taps; leaving is set by back and row taps.
     * The code only ever reads the two together, so either one stops the timer, and startCountdown
     * clears both.
     */
    private boolean interrupted = false;
    private boolean leaving = false;
    /**
     * Milliseconds left on the countdown, starting at 10000. Only onTick lowers it and nothing
     * resets it, so a cancelled timer resumes from its last tick rather than from ten seconds.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * Set only when onPause cancels a countdown that was still running. onResume therefore
     * restarts timers that backgrounding stopped, but not ones the user paused.
     */
    private boolean restartOnResume = false;

    private FrameLayout adContainer;
    private AdView adView;

    /**
     * One slot per row: the number in each field name matches the number of the text, gif, secs
     * and layout view ids it is bound to, and that row's tap sends this slot's values to
     * DetailActCls.
     */
    public static String exerciseDesc01, exerciseDesc02,
            exerciseDesc03, exerciseDesc04, exerciseDesc05, exerciseDesc06,
            exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10, exerciseDesc11,
            exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;

    public static String exerciseTitle01, exerciseTitle02,
            exerciseTitle03, exerciseTitle04, exerciseTitle05, exerciseTitle06,
            exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10, exerciseTitle11,
            exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;

    public static String exerciseGif01, exerciseGif02,
            exerciseGif03, exerciseGif04, exerciseGif05, exerciseGif06, exerciseGif07,
            exerciseGif08, exerciseGif09, exerciseGif10, exerciseGif11, exerciseGif12,
            exerciseGif13, exerciseGif14, exerciseGif15;

    public static String exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04,
            exerciseVideo05, exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09,
            exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14,
            exerciseVideo15;

    /**
     * Converts the container width to density-independent pixels and asks for an anchored adaptive
     * banner of that width in the current orientation.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;

        // Before layout, or while the container is GONE, its width is 0, so the full screen width
        // is used instead.
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Dividing pixels by density gives dp, and the cast truncates: a 1080-pixel width at
        // density 2.75 gives 392.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The file from which both flag helpers read purchase and subscription flags; a key that was
     * never written reads as false.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new AdView on each call and makes it the only child of the container.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first means a second call replaces the banner instead of stacking
        // another one beside it.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = buildAdSize();
        // The ad size has to be set before loadAd. buildAdSize reads the container's width, which
        // is why onCreate posts this method to run after layout.
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or resumes the timer from remainingMillis. The continue button and onResume call it.
     */
    private void startCountdown() {
        // Clearing the flags first is what lets a paused timer run again; without it, the first
        // tick would cancel the new timer straight away.
        interrupted = false;
        leaving = false;

        long totalTime = remainingMillis;

        // Cancelling the old timer keeps at most one running, so repeated continue taps don't
        // start parallel countdowns that would each reach onFinish.
        if (countdown != null) countdown.cancel();
        // Resumes from the remaining time, ticking every 100 ms
        countdown = new TickCountdown(totalTime, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are checked here and in onFinish, so a pause or navigation stops the
                // timer on the next tick, up to 100 ms later. remainingMillis keeps the value of
                // the last uncancelled tick, and the next start resumes from there.
                if (interrupted || leaving) {
                    cancel();
                } else {
                    // Integer division truncates: at 9950 ms the text reads 9, and any value under
                    // 1000 shows 0.
                    int seconds = (int) (millisUntilFinished / 1000);
                    timerText.setText(String.valueOf(seconds));
                    timerSubText.setText("");

                    // Progress is counted in tenths of a second, so 10000 ms maps to 100 and 9950
                    // ms to 99, and the value falls as time runs out.
                    int totalProgress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(totalProgress);

                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // A timer flagged during its last interval must not sound the alert or open the
                // next screen.
                if (interrupted || leaving) return;
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // Announces the first exercise's title, taken from the static slot filled in
                    // onCreate.
                    String speak = exerciseTitle01;
                    speaker.speak(speak);
                }

                progressBar.setProgress(0);

                Intent intent = new Intent(Act10WMix.this, ActFrags.class);
                startActivity(intent);

                // A transition of 0, 0 turns off the switch animation. finishAffinity then closes
                // this activity and the ones below it that share its affinity, so pressing back in
                // ActFrags does not return to this countdown.
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();

        // The start cue is spoken after start() on every call, so resuming after a pause or after
        // backgrounding announces it again.
        if (defaultPrefs.getBoolean("voz", true)) {
            String speak = getResources().getString(R.string.start2);
            speaker.speak(speak);
        }
    }

    /**
     * This helper and isFlagEnabled read the same file with the same default of false, so either
     * one gives the same result for a key.
     */
    public boolean isSettingEnabled(String str) {
        return getAppPrefs().getBoolean(str, false);
    }

    public boolean isFlagEnabled(String str) {
        return getAppPrefs().getBoolean(str, false);
    }

    /**
     * Marks the screen as left, so a running timer cancels on its next tick and the onPause that
     * finish() triggers does not schedule a restart. It then opens the workout tabs. The close
     * button comes here too.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        finish();
        Intent i = new Intent(Act10WMix.this, WokoutsActTabs.class);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, and loading the banner does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {}
        });

        // Ad requests from the listed test device id are served as test ads.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(configuration);

        // Any of the three subscription flags or the active flag hides the banner. With none of
        // them set, or none written yet, the banner is shown.
        adContainer = findViewById(R.id.ad_view_container);
        // No banner for users with any subscription or purchase
        if (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY)
                || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isSettingEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting delays loadAd until the container has been laid out, so buildAdSize can read a
        // real width. The post runs whether or not the container is hidden.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        boolean min15 = workoutPrefs.getBoolean("15min", false);
        boolean min20 = workoutPrefs.getBoolean("20min", false);
        boolean min25 = workoutPrefs.getBoolean("25min", false);

        boolean facil = workoutPrefs.getBoolean("level1", false);
        boolean medio = workoutPrefs.getBoolean("level2", false);
        boolean dif = workoutPrefs.getBoolean("level3", false);

        // The first true duration flag, in the order 15, 20, 25, decides, and then the first true
        // level flag does. For example, 20min with level2 gives Desc_PorMusculo_20, levelMedio, 35
        // s of work and 45 s of rest. A duration with no true level flag sets only descRes, and
        // with no true duration flag none of these fields is assigned.
        if (min15) {
            descRes = R.string.Desc_PorMusculo_15;
            if (facil) {
                levelRes = R.string.levelFacil;
                exerciseSecs = "20";
                restSecs = "40";
            } else if (medio) {
                levelRes = R.string.levelMedio;
                exerciseSecs = "25";
                restSecs = "35";
            } else if (dif) {
                levelRes = R.string.levelDificil;
                exerciseSecs = "30";
                restSecs = "30";
            }
        } else if (min20) {
            descRes = R.string.Desc_PorMusculo_20;
            if (facil) {
                levelRes = R.string.levelFacil;
                exerciseSecs = "30";
                restSecs = "50";
            } else if (medio) {
                levelRes = R.string.levelMedio;
                exerciseSecs = "35";
                restSecs = "45";
            } else if (dif) {
                levelRes = R.string.levelDificil;
                exerciseSecs = "40";
                restSecs = "40";
            }
        } else if (min25) {
            descRes = R.string.Desc_PorMusculo_25;
            if (facil) {
                levelRes = R.string.levelFacil;
                exerciseSecs = "35";
                restSecs = "65";
            } else if (medio) {
                levelRes = R.string.levelMedio;
                exerciseSecs = "40";
                restSecs = "60";
            } else if (dif) {
                levelRes = R.string.levelDificil;
                exerciseSecs = "45";
                restSecs = "55";
            }
        }

        // The image, title and coach text are fixed for this routine whatever the duration or
        // level.
        imageRes = R.drawable.bandas_10;
        routineTitleRes = R.string.clases_10;
        coachRes = R.string.coach_workout;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);

        TextView titleTextView = findViewById(R.id.titulo);
        titleTextView.setText(routineTitleRes);

        TextView descTextView = findViewById(R.id.desc);
        descTextView.setText(descRes);

        TextView levelTextView = findViewById(R.id.level);
        levelTextView.setText(levelRes);

        // Each slot takes its strings from resources and its gif and video references from the
        // ExerciseImages and StringConstants tables. The slot number, not the number inside the
        // resource name, decides which row an exercise fills.
        exerciseTitle01 = getResources().getString(R.string.bandas_17);
        exerciseDesc01 = getResources().getString(R.string.bandas_17);
        exerciseGif01 = ExerciseImages.resistanceBandImage17;
        exerciseVideo01 = StringConstants.resistanceBandVideo17;

        exerciseTitle02 = getResources().getString(R.string.bandas_29);
        exerciseDesc02 = getResources().getString(R.string.bandas_29);
        exerciseGif02 = ExerciseImages.resistanceBandImage29;
        exerciseVideo02 = StringConstants.resistanceBandVideo29;

        exerciseTitle03 = getResources().getString(R.string.bandas_31);
        exerciseDesc03 = getResources().getString(R.string.bandas_31);
        exerciseGif03 = ExerciseImages.resistanceBandImage31;
        exerciseVideo03 = StringConstants.resistanceBandVideo31;

        exerciseTitle04 = getResources().getString(R.string.bandas_14);
        exerciseDesc04 = getResources().getString(R.string.bandas_14);
        exerciseGif04 = ExerciseImages.resistanceBandImage14;
        exerciseVideo04 = StringConstants.resistanceBandVideo14;

        exerciseTitle05 = getResources().getString(R.string.bandas_03);
        exerciseDesc05 = getResources().getString(R.string.bandas_03);
        exerciseGif05 = ExerciseImages.resistanceBandImage03;
        exerciseVideo05 = StringConstants.resistanceBandVideo03;

        exerciseTitle06 = getResources().getString(R.string.bandas_04);
        exerciseDesc06 = getResources().getString(R.string.bandas_04);
        exerciseGif06 = ExerciseImages.resistanceBandImage04;
        exerciseVideo06 = StringConstants.resistanceBandVideo04;

        exerciseTitle07 = getResources().getString(R.string.bandas_16);
        exerciseDesc07 = getResources().getString(R.string.bandas_16);
        exerciseGif07 = ExerciseImages.resistanceBandImage16;
        exerciseVideo07 = StringConstants.resistanceBandVideo16;

        exerciseTitle08 = getResources().getString(R.string.bandas_20);
        exerciseDesc08 = getResources().getString(R.string.bandas_20);
        exerciseGif08 = ExerciseImages.resistanceBandImage20;
        exerciseVideo08 = StringConstants.resistanceBandVideo20;

        exerciseTitle09 = getResources().getString(R.string.z18);
        exerciseDesc09 = getResources().getString(R.string.Desc_z18);
        exerciseGif09 = ExerciseImages.exerciseImage18;
        exerciseVideo09 = StringConstants.exerciseVideoZ18;

        exerciseTitle10 = getResources().getString(R.string.z21);
        exerciseDesc10 = getResources().getString(R.string.Desc_z21);
        exerciseGif10 = ExerciseImages.exerciseImage21;
        exerciseVideo10 = StringConstants.exerciseVideoZ21;

        exerciseTitle11 = getResources().getString(R.string.z22);
        exerciseDesc11 = getResources().getString(R.string.Desc_z22);
        exerciseGif11 = ExerciseImages.exerciseImage22;
        exerciseVideo11 = StringConstants.exerciseVideoZ22;

        exerciseTitle12 = getResources().getString(R.string.z23);
        exerciseDesc12 = getResources().getString(R.string.Desc_z23);
        exerciseGif12 = ExerciseImages.exerciseImage23;
        exerciseVideo12 = StringConstants.exerciseVideoZ23;

        exerciseTitle13 = getResources().getString(R.string.z28);
        exerciseDesc13 = getResources().getString(R.string.Desc_z28);
        exerciseGif13 = ExerciseImages.exerciseImage28;
        exerciseVideo13 = StringConstants.exerciseVideoZ28;

        exerciseTitle14 = getResources().getString(R.string.z32);
        exerciseDesc14 = getResources().getString(R.string.Desc_z32);
        exerciseGif14 = ExerciseImages.exerciseImage32;
        exerciseVideo14 = StringConstants.exerciseVideoZ32;

        exerciseTitle15 = getResources().getString(R.string.z34);
        exerciseDesc15 = getResources().getString(R.string.Desc_z34);
        exerciseGif15 = ExerciseImages.exerciseImage34;
        exerciseVideo15 = StringConstants.exerciseVideoZ34;



        // Row titles: each text view takes the title from the slot with the same number.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(exerciseTitle01);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTitle02);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseTitle03);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseTitle04);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseTitle05);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseTitle06);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseTitle07);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(exerciseTitle08);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(exerciseTitle09);
        TextView text10 = findViewById(R.id.text10);
        text10.setText(exerciseTitle10);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(exerciseTitle11);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(exerciseTitle12);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(exerciseTitle13);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(exerciseTitle14);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(exerciseTitle15);



        // Glide loads each slot's gif reference into its row and ties the request to this
        // activity's lifecycle, so the loads stop when the activity is destroyed.
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(exerciseGif01).into(gifImageView01);
        GifImageView gifImageView02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif02).into(gifImageView02);
        GifImageView gifImageView03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif03).into(gifImageView03);
        GifImageView gifImageView04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif04).into(gifImageView04);
        GifImageView gifImageView05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif05).into(gifImageView05);
        GifImageView gifImageView06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif06).into(gifImageView06);
        GifImageView gifImageView07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif07).into(gifImageView07);
        GifImageView gifImageView08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exerciseGif08).into(gifImageView08);
        GifImageView gifImageView09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exerciseGif09).into(gifImageView09);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exerciseGif10).into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exerciseGif11).into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exerciseGif12).into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exerciseGif13).into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exerciseGif14).into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(gifImageView15);




        // Every row shows the same work time chosen above. The rest time appears only in
        // InfoDialog.
        TextView secs01 = findViewById(R.id.secs01);
        secs01.setText(exerciseSecs);
        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText(exerciseSecs);
        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText(exerciseSecs);
        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText(exerciseSecs);
        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText(exerciseSecs);
        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText(exerciseSecs);
        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(exerciseSecs);
        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(exerciseSecs);
        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(exerciseSecs);
        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText(exerciseSecs);
        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText(exerciseSecs);
        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText(exerciseSecs);
        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText(exerciseSecs);
        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText(exerciseSecs);
        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseSecs);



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



        // Each row opens DetailActCls with its own slot's values under the keys titulo, desc, gif
        // and video. Both flags are set first, so a running timer cancels on its next tick and
        // onPause schedules no restart; after returning, the timer stays stopped until continue is
        // tapped.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent i = new Intent(Act10WMix.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle01);
                i.putExtra("desc", exerciseDesc01);
                i.putExtra("gif", exerciseGif01);
                i.putExtra("video", exerciseVideo01);
                startActivity(i);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent i = new Intent(Act10WMix.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle02);
                i.putExtra("desc", exerciseDesc02);
                i.putExtra("gif", exerciseGif02);
                i.putExtra("video", exerciseVideo02);
                startActivity(i);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent i = new Intent(Act10WMix.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle03);
                i.putExtra("desc", exerciseDesc03);
                i.putExtra("gif", exerciseGif03);
                i.putExtra("video", exerciseVideo03);
                startActivity(i);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent i = new Intent(Act10WMix.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle04);
                i.putExtra("desc", exerciseDesc04);
                i.putExtra("gif", exerciseGif04);
                i.putExtra("video", exerciseVideo04);
                startActivity(i);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent i = new Intent(Act10WMix.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle05);
                i.putExtra("desc", exerciseDesc05);
                i.putExtra("gif", exerciseGif05);
                i.putExtra("video", exerciseVideo05);
                startActivity(i);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent i = new Intent(Act10WMix.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle06);
                i.putExtra("desc", exerciseDesc06);
                i.putExtra("gif", exerciseGif06);
                i.putExtra("video", exerciseVideo06);
                startActivity(i);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent i = new Intent(Act10WMix.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle07);
                i.putExtra("desc", exerciseDesc07);
                i.putExtra("gif", exerciseGif07);
                i.putExtra("video", exerciseVideo07);
                startActivity(i);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent i = new Intent(Act10WMix.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle08);
                i.putExtra("desc", exerciseDesc08);
                i.putExtra("gif", exerciseGif08);
                i.putExtra("video", exerciseVideo08);
                startActivity(i);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent i = new Intent(Act10WMix.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle09);
                i.putExtra("desc", exerciseDesc09);
                i.putExtra("gif", exerciseGif09);
                i.putExtra("video", exerciseVideo09);
                startActivity(i);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent i = new Intent(Act10WMix.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle10);
                i.putExtra("desc", exerciseDesc10);
                i.putExtra("gif", exerciseGif10);
                i.putExtra("video", exerciseVideo10);
                startActivity(i);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent i = new Intent(Act10WMix.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle11);
                i.putExtra("desc", exerciseDesc11);
                i.putExtra("gif", exerciseGif11);
                i.putExtra("video", exerciseVideo11);
                startActivity(i);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent i = new Intent(Act10WMix.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle12);
                i.putExtra("desc", exerciseDesc12);
                i.putExtra("gif", exerciseGif12);
                i.putExtra("video", exerciseVideo12);
                startActivity(i);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent i = new Intent(Act10WMix.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle13);
                i.putExtra("desc", exerciseDesc13);
                i.putExtra("gif", exerciseGif13);
                i.putExtra("video", exerciseVideo13);
                startActivity(i);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent i = new Intent(Act10WMix.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle14);
                i.putExtra("desc", exerciseDesc14);
                i.putExtra("gif", exerciseGif14);
                i.putExtra("video", exerciseVideo14);
                startActivity(i);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent i = new Intent(Act10WMix.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle15);
                i.putExtra("desc", exerciseDesc15);
                i.putExtra("gif", exerciseGif15);
                i.putExtra("video", exerciseVideo15);
                startActivity(i);
            }
        });



        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees flips the bar, so its fill runs from the opposite end as
        // progress falls.
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);

        timerSubText = findViewById(R.id.timer2);
        // Shows the start prompt until the first tick clears it.
        timerSubText.setText(R.string.start);

        // Created once for this activity. startCountdown, onFinish and the pause button all speak
        // through it.
        speaker =  new TextToSpeaker();
        speaker.init(this);



        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The flags stay as they are, so a running countdown keeps going while the menu is
                // open.
                new MenuDialog(Act10WMix.this);
            }
        });

        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Only interrupted is set: the timer stops on its next tick, and closing the
                // dialog does not restart it.
                interrupted = true;
                new InfoDialog(Act10WMix.this);
            }
        });

        ImageView editButton = findViewById(R.id.buttonEditar);
        editButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View i) {
                // Stopping the timer before leaving also keeps onPause from scheduling a restart,
                // so on return the timer stays paused until continue is tapped.
                interrupted = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned after the listeners are set but before any of them can fire, because clicks
        // reach the views only after onCreate returns.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView continuarButton = findViewById(R.id.continuar);
        continuarButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Resumes from remainingMillis. A tap while the timer is already running restarts
                // it at the current remaining time and repeats the start cue.
                startCountdown();
            }
        });

        ImageView pausaButton = findViewById(R.id.pausa);
        pausaButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (defaultPrefs.getBoolean("voz", true)) {
                    String speak = getResources().getString(R.string.sn_pause);
                    speaker.speak(speak);
                }
                // Only the flag is set here. remainingMillis keeps the value of the last tick, so
                // a pause at 6300 ms resumes on continue with roughly 6.3 seconds left.
                interrupted = true;
            }
        });

        Intent intent = getIntent();
        onNewIntent(intent);
    }

    @Override
    public void onDestroy() {
        // adView stays null if the posted loadAd never ran, for example when the activity is
        // destroyed before layout, hence the check.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || leaving)) {
            countdown.cancel();
            // The restart is recorded only here, when no flag had stopped the timer, so a timer
            // the user paused stays paused after leaving the app and coming back.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // super.onResume runs first. The restart goes through startCountdown, which clears both
        // flags and speaks the start cue again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Non-static inner class: its constructor builds, fills and shows the dialog at once, so
     * creating it is the only step a caller takes.
     */
    public class InfoDialog {
        InfoDialog(Context context) {

            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets dialog_info's own background show without the
            // default frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            // The dialog spans the full width and only the height its content needs, animates with
            // DialogAnimation, and sits at the bottom of the screen.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // The values come from the activity's static fields, so the dialog shows whatever
            // onCreate last chose, including restSecs, which the main screen never displays.
            textRutina.setText(routineTitleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSecs);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSecs);

            // buttonOk dismisses the dialog, and setCancelable(true) also lets the back key close
            // it. Neither path touches the timer flags.
            dialog.findViewById(R.id.buttonOk).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }
}
