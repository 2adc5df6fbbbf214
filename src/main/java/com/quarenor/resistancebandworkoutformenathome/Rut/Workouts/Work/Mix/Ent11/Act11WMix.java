/*
 * Shows a fixed list of 15 exercises before a workout starts and runs a short pre-start countdown.
 * It picks work and rest seconds from the saved duration and level flags, then fills each row with
 * a title, an animated image and the work time. The countdown can be cancelled; when it runs out
 * it opens ActFrags and closes this task's activities. The routine data sits in public static
 * fields filled in onCreate, so the values outlive this instance and InfoDialog reads them
 * directly. userInteracted and isAppGoingToBackground act together as one stop signal: taps on
 * rows, info, settings, pause or back set them, the countdown cancels itself on its next tick, and
 * onPause/onResume restart it only when neither is set. A banner ad is built after layout, and its
 * container is hidden when any subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent11;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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

import com.bumptech.glide.Glide;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;
import java.util.List;

public class Act11WMix extends AppCompatActivity {

    /**
     * Created and initialised in onCreate; startCountdown and the pause button speak through it
     * only when the "voz" preference is on, which defaults to true.
     */
    private TextToSpeaker tts = null;

    /**
     * Every check in this class reads userInteracted together with isAppGoingToBackground. Either
     * one stops the countdown at its next tick, makes onFinish do nothing and keeps onPause from
     * scheduling a restart; only startCountdown clears them.
     */
    private boolean userInteracted = false;
    private boolean isAppGoingToBackground = false;
    /**
     * Milliseconds left on the pre-start countdown, starting at 10 s. Each tick stores the current
     * value, so after a pause the next startCountdown continues from there rather than from 10 s.
     */
    private long remainingMillis = 10000;
    /**
     * Replaced on each startCountdown and null until the first start, which is why onPause checks
     * it before cancelling.
     */
    private TickCountdown countDownTimer;
    /**
     * Set only by onPause when it cancels a countdown that no stop flag had stopped; onResume
     * clears it and restarts the countdown.
     */
    private boolean restartOnResume = false;


    /**
     * Title, image, video and description for each of the 15 rows. They are static and public, so
     * the values outlive this instance and can be reached without an Intent; each onCreate
     * overwrites them.
     */
    public static String
            exercise1Title, exercise2Title,
            exercise3Title, exercise4Title,
            exercise5Title, exercise6Title,
            exercise7Title, exercise8Title,
            exercise9Title, exercise10Title,
            exercise11Title, exercise12Title,
            exercise13Title, exercise14Title,
            exercise15Title;

    public static String
            exercise1Gif, exercise2Gif,
            exercise3Gif, exercise4Gif,
            exercise5Gif, exercise6Gif,
            exercise7Gif, exercise8Gif,
            exercise9Gif, exercise10Gif,
            exercise11Gif, exercise12Gif,
            exercise13Gif, exercise14Gif,
            exercise15Gif;

    public static String
            exercise1Video, exercise2Video,
            exercise3Video, exercise4Video,
            exercise5Video, exercise6Video,
            exercise7Video, exercise8Video,
            exercise9Video, exercise10Video,
            exercise11Video, exercise12Video,
            exercise13Video, exercise14Video,
            exercise15Video;

    public static String
            exercise1Desc, exercise2Desc,
            exercise3Desc, exercise4Desc,
            exercise5Desc, exercise6Desc,
            exercise7Desc, exercise8Desc,
            exercise9Desc, exercise10Desc,
            exercise11Desc, exercise12Desc,
            exercise13Desc, exercise14Desc,
            exercise15Desc;

    /**
     * Seconds of work and rest, kept as strings because they go straight into TextViews; onCreate
     * chooses them from the duration and level flags.
     */
    public static String exerciseTime;
    public static String restTime;
    /**
     * Resource ids for the header and for InfoDialog. descRes and levelRes keep their previous
     * values when no matching flag is set.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int levelRes;
    public static int coachRes;

    private ProgressBar progressBar;
    private TextView timerText;
    private TextView startText;

    /**
     * Default app preferences, read for "pito" (alert sound) and "voz" (speech), both defaulting
     * to true. Assigned late in onCreate, but before any click can reach startCountdown.
     */
    private SharedPreferences defaultPrefs;
    /**
     * The "Workout" preferences file that holds the duration and level flags read in onCreate.
     */
    SharedPreferences workoutPrefs;

    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Works out the banner width in density-independent pixels by dividing the container width in
     * pixels by screen density; for example, 1080 px at density 2.625 gives 411 dp after the cast
     * truncates. If the container has not been laid out, its width is 0 and the full screen width
     * is used instead.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        // The adaptive size takes its height from the computed width for the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the private preferences file that holds the subscription flags; a missing key reads as
     * false.
     */
    private SharedPreferences getWorkoutPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * isPrefSet and hasPrefFlag read the same file the same way, so each returns true only when
     * the key was stored as true.
     */
    public boolean isPrefSet(String key) {
        return getWorkoutPrefs().getBoolean(key, false);
    }

    public boolean hasPrefFlag(String key) {
        SharedPreferences prefs = getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }

    /**
     * Runs through adContainer.post, so the container usually has its laid-out width by the time
     * getAdSize is called. Any earlier child is removed first so the container holds only this
     * AdView.
     */
    private void loadAdBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // A default request with no extra targeting; the result is shown inside the container once
        // it loads.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    // Pre-workout countdown; opens the exercise screen when it runs out
    private void startCountdown() {
        // Clearing both stop flags here is what lets a paused or interrupted countdown run again;
        // without it, the first tick would cancel at once.
        userInteracted = false;
        isAppGoingToBackground = false;

        // Cancelling the old timer before replacing it means repeated taps on the resume button
        // never leave two timers running.
        if (countDownTimer != null) countDownTimer.cancel();
        // The timer starts from remainingMillis rather than a fixed 10 s, so it resumes where the
        // last tick left off. It is given 100 as its second argument, and onTick turns the
        // remaining time into tenths of a second for the progress bar.
        countDownTimer = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A stop flag takes effect on the next tick rather than at the tap.
                // remainingMillis then keeps the value from the last tick that got past this
                // check.
                if (userInteracted || isAppGoingToBackground) {
                    cancel();

                    return;
                }

                // Integer division floors the seconds: 7350 ms shows 7 and sets progress to 73.
                // The start label is cleared once counting is visible.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                startText.setText("");

                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);

                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // If a stop flag was set after the last tick, a finish that arrives anyway plays
                // nothing and opens nothing.
                if (userInteracted || isAppGoingToBackground) return;
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // The first exercise's title is spoken as the cue for what comes next.
                    String sn_go = exercise1Title;

                    tts.speak(sn_go);
                }

                // Set to 0 explicitly because the last tick may have left a small nonzero value.
                progressBar.setProgress(0);

                // Opens the exercise screen with no transition animation.
                Intent intent = new Intent(Act11WMix.this, ActFrags.class);

                startActivity(intent);

                overridePendingTransition(0, 0);

                // finishAffinity closes this activity and those below it in the task that share
                // its affinity, so back from the exercise screen does not return here.
                finishAffinity();
            }
        };

        countDownTimer.start();

        // Spoken after start, so the announcement plays every time the countdown starts or
        // resumes, including restarts from onResume.
        if (defaultPrefs.getBoolean("voz", true)) {
            String sn_start2 = getResources().getString(R.string.start2);

            tts.speak(sn_start2);
        }
    }

    @Override
    public void onBackPressed() {
        // Setting the flag before finishing stops any running countdown at its next tick and keeps
        // onPause from scheduling a restart. The default back handling is not called; this screen
        // finishes and the workouts tab screen opens instead.
        isAppGoingToBackground = true;

        finish();

        Intent intent = new Intent(this, WokoutsActTabs.class);

        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so nothing here waits for initialisation; loadAdBanner
        // makes its request independently.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed ID as a test device for later ad requests in this process.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");

        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();

        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags hides the ad container. The banner is still built
        // by the post below in both cases; a container set to GONE before layout keeps width 0, so
        // getAdSize then falls back to the screen width.
        if (hasPrefFlag(SubsActivity.PREF_SUB_MONTHLY)
                || hasPrefFlag(SubsActivity.PREF_SUB_YEARLY)
                || hasPrefFlag(SubsActivity.PREF_SUB_LIFETIME)
                || isPrefSet(SubsActivity.PREF_SUB_ACTIVE)) {

            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers the ad load until after the view's first layout pass, when getWidth can
        // return a real value.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        Act11WMix.this.loadAdBanner();
                    }
                });

        this.workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);

        boolean[] min15 = {workoutPrefs.getBoolean("15min", false)};
        boolean[] min20 = {workoutPrefs.getBoolean("20min", false)};
        boolean[] min25 = {workoutPrefs.getBoolean("25min", false)};
        boolean[] level1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};

        // Only the first true flag counts in each order: 15, 20, then 25 minutes, and within that
        // level 1, 2, then 3. Within one duration, work plus rest is constant: 60 s for 15 minutes
        // (20+40, 25+35, 30+30), 80 s for 20 minutes and 100 s for 25 minutes, so a harder level
        // trades rest for work. With no true duration flag, the four values keep whatever the
        // static fields already hold.
        if (min15[0]) {
            descRes = R.string.Desc_PorMusculo_15;

            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseTime = "20";
                restTime = "40";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseTime = "25";
                restTime = "35";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "30";
                restTime = "30";
            }
        } else if (min20[0]) {
            descRes = R.string.Desc_PorMusculo_20;

            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseTime = "30";
                restTime = "50";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseTime = "35";
                restTime = "45";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "40";
                restTime = "40";
            }
        } else if (min25[0]) {
            descRes = R.string.Desc_PorMusculo_25;

            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseTime = "35";
                restTime = "65";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseTime = "40";
                restTime = "60";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "45";
                restTime = "55";
            }
        }

        // These three do not depend on the flags, so every path sets them.
        imageRes = R.drawable.bandas_11;
        titleRes = R.string.clases_11;
        coachRes = R.string.coach_workout;

        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);

        // Exercise 1
        exercise1Title = getResources().getString(R.string.z46);
        // Rows 1 to 8 take title and description from paired string resources, and image and video
        // from the two constant classes.
        exercise1Desc = getResources().getString(R.string.Desc_z46);
        exercise1Gif = ExerciseImages.exerciseImage46;
        exercise1Video = StringConstants.exerciseVideo46;

        // Exercise 2
        exercise2Title = getResources().getString(R.string.z47);
        exercise2Desc = getResources().getString(R.string.Desc_z47);
        exercise2Gif = ExerciseImages.exerciseImage47;
        exercise2Video = StringConstants.exerciseVideo47;

        // Exercise 3
        exercise3Title = getResources().getString(R.string.z48);
        exercise3Desc = getResources().getString(R.string.Desc_z48);
        exercise3Gif = ExerciseImages.exerciseImage48;
        exercise3Video = StringConstants.exerciseVideo48;

        // Exercise 4
        exercise4Title = getResources().getString(R.string.z49);
        exercise4Desc = getResources().getString(R.string.Desc_z49);
        exercise4Gif = ExerciseImages.exerciseImage49;
        exercise4Video = StringConstants.exerciseVideo49;

        // Exercise 5
        exercise5Title = getResources().getString(R.string.z50);
        exercise5Desc = getResources().getString(R.string.Desc_z50);
        exercise5Gif = ExerciseImages.exerciseImage50;
        exercise5Video = StringConstants.exerciseVideo50;

        // Exercise 6
        exercise6Title = getResources().getString(R.string.z51);
        exercise6Desc = getResources().getString(R.string.Desc_z51);
        exercise6Gif = ExerciseImages.exerciseImage51;
        exercise6Video = StringConstants.exerciseVideo51;

        // Exercise 7
        exercise7Title = getResources().getString(R.string.z53);
        exercise7Desc = getResources().getString(R.string.Desc_z53);
        exercise7Gif = ExerciseImages.exerciseImage53;
        exercise7Video = StringConstants.exerciseVideo53;

        // Exercise 8
        exercise8Title = getResources().getString(R.string.z62);
        exercise8Desc = getResources().getString(R.string.Desc_z62);
        exercise8Gif = ExerciseImages.exerciseImage62;
        exercise8Video = StringConstants.exerciseVideo62;

        // Exercise 9
        exercise9Title = getResources().getString(R.string.bandas_15);
        // From exercise 9 on, one string resource supplies both the title and the description
        // passed to the detail screen.
        exercise9Desc = getResources().getString(R.string.bandas_15);
        exercise9Gif = ExerciseImages.resistanceBandImage15;
        exercise9Video = StringConstants.resistanceBandVideo15;

        // Exercise 10
        exercise10Title = getResources().getString(R.string.bandas_18);
        exercise10Desc = getResources().getString(R.string.bandas_18);
        exercise10Gif = ExerciseImages.resistanceBandImage18;
        exercise10Video = StringConstants.resistanceBandVideo18;

        // Exercise 11
        exercise11Title = getResources().getString(R.string.bandas_23);
        exercise11Desc = getResources().getString(R.string.bandas_23);
        exercise11Gif = ExerciseImages.resistanceBandImage23;
        exercise11Video = StringConstants.resistanceBandVideo23;

        // Exercise 12
        exercise12Title = getResources().getString(R.string.bandas_24);
        exercise12Desc = getResources().getString(R.string.bandas_24);
        exercise12Gif = ExerciseImages.resistanceBandImage24;
        exercise12Video = StringConstants.resistanceBandVideo24;

        // Exercise 13
        exercise13Title = getResources().getString(R.string.bandas_27);
        exercise13Desc = getResources().getString(R.string.bandas_27);
        exercise13Gif = ExerciseImages.resistanceBandImage27;
        exercise13Video = StringConstants.resistanceBandVideo27;

        // Exercise 14
        exercise14Title = getResources().getString(R.string.bandas_28);
        exercise14Desc = getResources().getString(R.string.bandas_28);
        exercise14Gif = ExerciseImages.resistanceBandImage28;
        exercise14Video = StringConstants.resistanceBandVideo28;

        // Exercise 15
        exercise15Title = getResources().getString(R.string.bandas_30);
        exercise15Desc = getResources().getString(R.string.bandas_30);
        exercise15Gif = ExerciseImages.resistanceBandImage30;
        exercise15Video = StringConstants.resistanceBandVideo30;

        // Text Exercises
        ((TextView) findViewById(R.id.text01)).setText(exercise1Title);
        ((TextView) findViewById(R.id.text02)).setText(exercise2Title);
        ((TextView) findViewById(R.id.text03)).setText(exercise3Title);
        ((TextView) findViewById(R.id.text04)).setText(exercise4Title);
        ((TextView) findViewById(R.id.text05)).setText(exercise5Title);
        ((TextView) findViewById(R.id.text06)).setText(exercise6Title);
        ((TextView) findViewById(R.id.text07)).setText(exercise7Title);
        ((TextView) findViewById(R.id.text08)).setText(exercise8Title);
        ((TextView) findViewById(R.id.text09)).setText(exercise9Title);
        ((TextView) findViewById(R.id.text10)).setText(exercise10Title);
        ((TextView) findViewById(R.id.text11)).setText(exercise11Title);
        ((TextView) findViewById(R.id.text12)).setText(exercise12Title);
        ((TextView) findViewById(R.id.text13)).setText(exercise13Title);
        ((TextView) findViewById(R.id.text14)).setText(exercise14Title);
        ((TextView) findViewById(R.id.text15)).setText(exercise15Title);

        // View GIF
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        // Glide.with(this) ties each load to this activity's lifecycle, so pending loads stop when
        // it is destroyed. Each image field is a string handed to Glide as is.
        Glide.with(this)
                .load(exercise1Gif)
                .into(gifImageView01);

        GifImageView gifImageView02 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exercise2Gif)
                .into(gifImageView02);

        GifImageView gifImageView03 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exercise3Gif)
                .into(gifImageView03);

        GifImageView gifImageView04 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exercise4Gif)
                .into(gifImageView04);

        GifImageView gifImageView05 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exercise5Gif)
                .into(gifImageView05);

        GifImageView gifImageView06 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exercise6Gif)
                .into(gifImageView06);

        GifImageView gifImageView07 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exercise7Gif)
                .into(gifImageView07);

        GifImageView gifImageView08 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exercise8Gif)
                .into(gifImageView08);

        GifImageView gifImageView09 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exercise9Gif)
                .into(gifImageView09);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(exercise10Gif)
                .into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(exercise11Gif)
                .into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(exercise12Gif)
                .into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(exercise13Gif)
                .into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(exercise14Gif)
                .into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exercise15Gif)
                .into(gifImageView15);

        // Exercise Time
        ((TextView) findViewById(R.id.secs01)).setText(exerciseTime);
        ((TextView) findViewById(R.id.secs02)).setText(exerciseTime);
        ((TextView) findViewById(R.id.secs03)).setText(exerciseTime);
        ((TextView) findViewById(R.id.secs04)).setText(exerciseTime);
        ((TextView) findViewById(R.id.secs05)).setText(exerciseTime);
        ((TextView) findViewById(R.id.secs06)).setText(exerciseTime);
        ((TextView) findViewById(R.id.secs07)).setText(exerciseTime);
        ((TextView) findViewById(R.id.secs08)).setText(exerciseTime);
        ((TextView) findViewById(R.id.secs09)).setText(exerciseTime);
        ((TextView) findViewById(R.id.secs10)).setText(exerciseTime);
        ((TextView) findViewById(R.id.secs11)).setText(exerciseTime);
        ((TextView) findViewById(R.id.secs12)).setText(exerciseTime);
        ((TextView) findViewById(R.id.secs13)).setText(exerciseTime);
        ((TextView) findViewById(R.id.secs14)).setText(exerciseTime);
        ((TextView) findViewById(R.id.secs15)).setText(exerciseTime);

        // LayoutBodyRows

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

        // Every row handler sets both stop flags before opening the detail screen, so the
        // countdown stops at its next tick and onPause schedules no restart. On return, the user
        // must press the resume button. The four extras carry that row's title, description, image
        // and video under the keys "titulo", "desc", "gif" and "video".
        layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                isAppGoingToBackground = true;

                Intent intent = new Intent(Act11WMix.this, DetailActCls.class);

                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);

                startActivity(intent);
            }
        });

        // Rows 2 to 15 repeat row 1's handler, each with its own exercise fields.
        layout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                isAppGoingToBackground = true;

                Intent intent = new Intent(Act11WMix.this, DetailActCls.class);

                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);

                startActivity(intent);
            }
        });

        layout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                isAppGoingToBackground = true;

                Intent intent = new Intent(Act11WMix.this, DetailActCls.class);

                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);

                startActivity(intent);
            }
        });

        layout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                isAppGoingToBackground = true;

                Intent intent = new Intent(Act11WMix.this, DetailActCls.class);

                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);

                startActivity(intent);
            }
        });

        layout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                isAppGoingToBackground = true;

                Intent intent = new Intent(Act11WMix.this, DetailActCls.class);

                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);

                startActivity(intent);
            }
        });

        layout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                isAppGoingToBackground = true;

                Intent intent = new Intent(Act11WMix.this, DetailActCls.class);

                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);

                startActivity(intent);
            }
        });

        layout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                isAppGoingToBackground = true;

                Intent intent = new Intent(Act11WMix.this, DetailActCls.class);

                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);

                startActivity(intent);
            }
        });

        layout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                isAppGoingToBackground = true;

                Intent intent = new Intent(Act11WMix.this, DetailActCls.class);

                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);

                startActivity(intent);
            }
        });

        layout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                isAppGoingToBackground = true;

                Intent intent = new Intent(Act11WMix.this, DetailActCls.class);

                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);

                startActivity(intent);
            }
        });

        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                isAppGoingToBackground = true;

                Intent intent = new Intent(Act11WMix.this, DetailActCls.class);

                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);

                startActivity(intent);
            }
        });

        layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                isAppGoingToBackground = true;

                Intent intent = new Intent(Act11WMix.this, DetailActCls.class);

                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);

                startActivity(intent);
            }
        });

        layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                isAppGoingToBackground = true;

                Intent intent = new Intent(Act11WMix.this, DetailActCls.class);

                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);

                startActivity(intent);
            }
        });

        layout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                isAppGoingToBackground = true;

                Intent intent = new Intent(Act11WMix.this, DetailActCls.class);

                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);

                startActivity(intent);
            }
        });

        layout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                isAppGoingToBackground = true;

                Intent intent = new Intent(Act11WMix.this, DetailActCls.class);

                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);

                startActivity(intent);
            }
        });

        // The last row; like rows 9 to 14, its description extra holds the same text as its title.
        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                isAppGoingToBackground = true;

                Intent intent = new Intent(Act11WMix.this, DetailActCls.class);

                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);

                startActivity(intent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Rotating 180 degrees makes the bar drain from the opposite side as progress falls toward
        // 0.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        startText = findViewById(R.id.timer2);
        // Stays visible until the first tick clears it.
        startText.setText(R.string.start);

        // Must exist before any control can reach startCountdown or the pause button, since both
        // call speak on it.
        tts = new TextToSpeaker();
        tts.init(this);

        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close goes through onBackPressed, so it gets the same stop flag and navigation.
                onBackPressed();
            }
        });

        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu button leaves both flags untouched, so a running countdown keeps going
                // behind the menu dialog.
                new MenuDialog(Act11WMix.this);
            }
        });

        ((ImageView) findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting only userInteracted is enough to stop the countdown, because every check
                // reads both flags.
                userInteracted = true;
                new InfoDialog(Act11WMix.this);
            }
        });

        ((ImageView) findViewById(R.id.buttonEditar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown the same way as the info button. The settings screen may
                // change "pito" or "voz", which are read again each time startCountdown and
                // onFinish run.
                userInteracted = true;

                Intent intent = new Intent(Act11WMix.this.getApplication(), UserSettingsActivity.class);

                startActivity(intent);
            }
        });

        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ((ImageView) findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continues from remainingMillis after a pause, or starts the full 10 s the first
                // time.
                startCountdown();
            }
        });

        ((ImageView) findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The announcement comes first; the countdown itself stops at its next tick once
                // the flag below is set.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String sn_pause = Act11WMix.this.getResources().getString(R.string.sn_pause);

                    tts.speak(sn_pause);
                }

                userInteracted = true;
            }
        });

        // Passes the launching Intent through onNewIntent, the same path a later Intent would
        // take.
        onNewIntent(getIntent());
    }

    /**
     * Constructing it builds and shows a dialog with the routine title, description and work and
     * rest seconds. The instance is not kept; the Dialog stays on screen until it is dismissed.
     */
    public class InfoDialog {
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);

            // FEATURE_NO_TITLE has to be requested before setContentView or the platform throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The back key can dismiss it as well as the OK button.
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full width with content height.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Sets the window animation style used when the dialog shows and hides.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Gravity.BOTTOM anchors the dialog to the screen bottom.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseTime);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restTime);

            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Shown from the constructor, so creating the object is all a caller has to do.
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // adView stays null if the posted load never ran, hence the check; the ad is destroyed
        // before super.onDestroy.
        BaseAdView adLifecycle = this.adView;

        if (adLifecycle != null) {
            adLifecycle.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad is paused first here and resumed last in onResume, bracketing the activity's own
        // pause handling.
        BaseAdView adLifecycle = this.adView;

        if (adLifecycle != null) {
            adLifecycle.pause();
        }

        // Home or another app stops a running countdown; onResume starts it again.
        if (countDownTimer != null && !(userInteracted || isAppGoingToBackground)) {
            countDownTimer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting so a later pause can set it again. startCountdown
        // continues from remainingMillis and speaks the start announcement again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }

        BaseAdView adLifecycle = this.adView;

        if (adLifecycle != null) {
            adLifecycle.resume();
        }
    }
}
