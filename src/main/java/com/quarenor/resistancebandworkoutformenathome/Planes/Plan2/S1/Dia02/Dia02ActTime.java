/*
 * Runs the countdown screen that comes before one day's workout. onCreate reads level and
 * equipment choices from the "Plan02" preferences and fills the public static fields with the
 * day's data and fifteen exercises. It shows that data in the layout and wires the buttons. The
 * start button calls startCountdown, which builds a TickCountdown that redraws the timer text and
 * progress bar on each 100 ms tick. When the countdown ends, it plays an alert and speaks the
 * first exercise (if those are enabled), opens ActFrags and closes the task's activities. Any
 * control that sets the stopped and navigating flags halts the next tick, while remainingMillis
 * keeps the time left for the next start; onPause and onResume stop and restart a running
 * countdown and drive the lifecycle of the banner ad.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S1.Dia02;

import com.bumptech.glide.Glide;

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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.Plan2Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S1.Dia01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan5.Plan5Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan8.Plan8Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.List;

/**
 * Activity for one plan day: all timer state lives in instance fields, while the day's exercise
 * data lives in static fields so the inner InfoDialog and other classes can read them.
 */
public class Dia02ActTime extends AppCompatActivity {

    /**
     * timerText shows whole seconds left. timerText2 holds the start prompt until the first tick
     * clears it.
     */
    private TextView timerText, timerText2;
    /**
     * Holds the time left in tenths of a second: 10000 ms maps to 100 and 2500 ms maps to 25.
     */
    private ProgressBar progressBar;
    /**
     * Default preferences that hold the "pito" (alert sound) and "voz" (speech) switches, both
     * read with a default of true. They are assigned near the end of onCreate, before any listener
     * that reads them can fire.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Stays null until onCreate creates and initialises it. startCountdown, onFinish and the pause
     * button all speak through it.
     */
    private TextToSpeaker speaker = null;

    /**
     * A new AdView is built on each loadAd call. Because loadAd runs as a posted task, the
     * lifecycle methods check for null before touching it.
     */
    private AdView adView;

    private FrameLayout adContainer;



    /**
     * Set by pause, edit, info and the exercise rows. A true value makes the next tick cancel the
     * timer and makes onPause skip scheduling a restart.
     */
    private boolean stopped = false;
    /**
     * Set only when an exercise row opens the detail screen; onFinish checks it together with
     * stopped and does nothing while either is true.
     */
    private boolean navigating = false;
    /**
     * Time the next countdown will run, in ms. It starts at 10 s and is overwritten on every live
     * tick, so a later start resumes from where the last tick left off.
     */
    private long remainingMillis = 10000;
    /**
     * Current countdown, or null before the first start. startCountdown replaces it; onPause and
     * onDestroy cancel it.
     */
    private TickCountdown countDownTimer;
    /**
     * Set by onPause only when it cancels a countdown that was still running. onResume clears it
     * and starts again from remainingMillis.
     */
    private boolean restartOnResume = false;

    /**
     * Day, timing and exercise data, filled in by onCreate. Because these are static, each value
     * outlives this instance and keeps its last assignment if a branch in onCreate does not set
     * it. Each numbered exercise has a title, description, video and gif entry, and these are sent
     * as extras when that row is tapped.
     */
    public static  String dayNumber, exerciseSeconds, restSeconds, exerciseTitle1, exerciseDesc1, exerciseVideo1, exerciseGif1, exerciseTitle2,
            exerciseDesc2, exerciseVideo2, exerciseGif2, exerciseTitle3, exerciseDesc3, exerciseVideo3, exerciseGif3, exerciseTitle4, exerciseDesc4, exerciseVideo4, exerciseGif4,
            exerciseTitle5, exerciseDesc5, exerciseVideo5, exerciseGif5, exerciseTitle6, exerciseDesc6, exerciseVideo6, exerciseGif6, exerciseTitle7, exerciseDesc7,
            exerciseVideo7, exerciseGif7, exerciseTitle8, exerciseDesc8, exerciseVideo8, exerciseGif8, exerciseTitle9, exerciseDesc9, exerciseVideo9, exerciseGif9,
            exerciseTitle10, exerciseDesc10, exerciseVideo10, exerciseGif10, exerciseTitle11, exerciseDesc11, exerciseVideo11, exerciseGif11, exerciseTitle12, exerciseDesc12,
            exerciseVideo12, exerciseGif12, exerciseTitle13, exerciseDesc13, exerciseVideo13, exerciseGif13, exerciseTitle14, exerciseDesc14, exerciseVideo14, exerciseGif14,
            exerciseTitle15, exerciseDesc15, exerciseVideo15, exerciseGif15, equipmentTitle;
    /**
     * Resource IDs for the level, coach, day, routine title, plan, description and header image,
     * set in onCreate and read again by InfoDialog.
     */
    public static  int levelRes, coachRes, dayRes, routineTitleRes, planesRes, descRes, imageRes;

    /**
     * The "Plan02" preferences, reopened by both onCreate and onBackPressed to read the level
     * flags.
     */
    SharedPreferences planPrefs;

    /**
     * Works out the banner width in dp from the container's measured width and the screen density,
     * then asks the SDK for an adaptive banner of that width.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // Falls back to the full screen width when the container reports 0 px, which is the case
        // before layout and while the container is GONE for subscribers.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // This converts pixels to dp: 1080 px at density 2.625 gives 411.
        int adWidth = (int) (adWidthPixels / density);
        // Returns an anchored adaptive banner for the current orientation; the SDK picks the
        // height to go with the given width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Mode 0 is MODE_PRIVATE. This file holds the subscription flags checked in onCreate.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", 0);
    }



    /**
     * Builds a fresh AdView, puts it into the container, sizes it and sends a plain ad request. It
     * runs through adContainer.post, so the container has been laid out by then.
     */
    private void loadAd() {

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Removes any earlier view so that repeated calls do not stack banners inside the
        // container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is attached and before loadAd, because the ad's size
        // has to be known before the request goes out.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }



    /**
     * Starts or resumes the countdown. It clears both halt flags, then runs a new timer for
     * whatever remainingMillis holds, with a 100 ms tick.
     */
    private void startCountdown() {
        stopped = false;
        navigating = false;
        // On the first start this is 10000 ms. After a pause whose last tick saw 6230 ms, the
        // restart runs for 6230 ms.
        long durationMillis = remainingMillis;
        long intervalMillis = 100;

        if (countDownTimer != null) countDownTimer.cancel();
        // A new timer is built on every call, and the earlier one is cancelled. Otherwise the
        // stopped and navigating flags, checked on each 100 ms tick, are the only way to halt it.
        countDownTimer = new TickCountdown(durationMillis, intervalMillis) {

            @Override
            public void onFinish() {
                // A countdown halted by pause or by navigation must not move on to the workout,
                // even if it reaches its end.
                if (stopped || navigating) return;
                // The alert sound and the speech are each controlled by their own default-true
                // preference.
                if (defaultPrefs.getBoolean("pito",true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz",true)) {
                    // Announces the first exercise of the day, which is the next one the user will
                    // do.
                    String text = exerciseTitle1;
                    speaker.speak(text);
                }
                // Clears the bar, since the last tick can leave it at a small value such as 1 when
                // 100 to 199 ms were left.
                progressBar.setProgress(0);
                // ActFrags is started with no extras.
                Intent intent = new Intent(Dia02ActTime.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity, so going back from ActFrags does not return here.
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // A halt only takes effect here, so after pause the countdown can run for up to
                // one more 100 ms interval before it cancels.
                if (stopped || navigating) {
                    cancel();
                } else {
                    // Integer division truncates the value: 9950 ms shows as "9", and anything
                    // under 1000 ms shows as "0".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerText2.setText("");
                    // The value is in tenths of a second: 7350 ms left gives progress 73, on the
                    // same scale where the full 10 s gives 100.
                    progressBar.setProgress((int) (millisUntilFinished / 100));
                    // This field is updated only on live ticks, so it is the value a later
                    // startCountdown will resume from.
                    remainingMillis = millisUntilFinished;
                }
            }
        };

        // The timer starts before the spoken prompt, so the countdown is not delayed by speech.
        countDownTimer.start();
        if (defaultPrefs.getBoolean("voz",true)) {
            String text = getResources().getString(R.string.start2);
            speaker.speak(text);
        }


    }
    /**
     * Returns the stored boolean for the key in the app preferences, or false when the key is
     * absent.
     */
    public boolean isPrefTrue(String key) {
        SharedPreferences pref = getAppPrefs();
        boolean val = pref.getBoolean(key, false);
        return val;
    }
    /**
     * Reads the key from the same app preferences with the same default of false; onCreate uses it
     * for three of the four subscription flags.
     */
    public boolean isPrefSet(String key) {
        SharedPreferences pref = getAppPrefs();
        boolean val = pref.getBoolean(key, false);
        return val;
    }
    /**
     * Back (and the close button, which calls this) closes the screen and reopens the plan screen
     * that matches the stored level.
     */
    @Override
    public void onBackPressed() {

        // finish is called first, so this screen leaves the back stack even if none of the level
        // flags match and no new screen is started.
        finish();
        planPrefs = getSharedPreferences("Plan02", Context.MODE_PRIVATE);
        // With nothing stored, level1 defaults to true, so the first plan screen is chosen.
        boolean level1 = planPrefs.getBoolean("level1", true);
        boolean level2 = planPrefs.getBoolean("level2", false);
        boolean level3 = planPrefs.getBoolean("level3", false);

        // The checks are made in order, so level1 wins over level2 and level3 whenever more than
        // one flag is set.
        if (level1) {
            Intent intent = new Intent(this, Plan2Act.class);
            startActivity(intent);
        } else if (level2) {
            Intent intent = new Intent(this, Plan5Act.class);
            startActivity(intent);
        } else if (level3) {
            Intent intent = new Intent(this, Plan8Act.class);
            startActivity(intent);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is locked to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The listener is empty, and the ad load below does not wait for initialisation to
        // complete.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Applies the listed ID as a test device to every ad request made after this point.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four subscription flags hides the banner container. The ad is still
        // loaded either way, but into a container that is GONE.
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY) || isPrefSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadAd until after the container's layout pass, so getAdSize can read a
        // real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });
        // Level and equipment flags, with defaults of level1 and equip1 when nothing is stored.
        planPrefs = getSharedPreferences("Plan02", Context.MODE_PRIVATE);
        boolean level1 = planPrefs.getBoolean("level1", true);
        boolean level2 = planPrefs.getBoolean("level2", false);
        boolean level3 = planPrefs.getBoolean("level3", false);
        boolean equipment1 = planPrefs.getBoolean("equip1", true);
        boolean equipment2 = planPrefs.getBoolean("equip2", false);






        // Picks the level label and the exercise and rest seconds, which add up to 100 at every
        // level (35+65, 40+60, 45+55). If no flag is set, these static fields keep their earlier
        // values.
        if (level1) {
            levelRes = R.string.levelFacil;
            // These seconds only feed the row labels and the info dialog. The countdown itself
            // starts from remainingMillis.
            exerciseSeconds = "35";
            restSeconds = "65";
        }else if (level2) {
            levelRes = R.string.levelMedio;
            exerciseSeconds = "40";
            restSeconds = "60";
        } else if (level3) {
            levelRes = R.string.levelDificil;
            exerciseSeconds = "45";
            restSeconds = "55";
        }

        // This day's fixed data applies no matter which level or equipment is chosen.
        dayNumber = "2";
        dayRes = R.string.dia2;
        routineTitleRes = R.string.Quads;
        imageRes = R.drawable.clases_08;
        planesRes = R.string.planes_02;
        coachRes = R.string.planes_02_coach;
        descRes = R.string.Desc_PorMusculo_25;

        // Fills the header views from the resource IDs set just above.
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);
        TextView titleTextView = findViewById(R.id.titulo);
        titleTextView.setText(routineTitleRes);
        TextView descTextView = findViewById(R.id.desc);
        descTextView.setText(descRes);
        TextView levelTextView = findViewById(R.id.level);
        levelTextView.setText(levelRes);
        TextView diaTextView = findViewById(R.id.textDia);
        diaTextView.setText(dayNumber);

        // Bodyweight set: each exercise takes its title and description strings from resources and
        // its gif and video from the shared constant classes.
        if (equipment1) {
            equipmentTitle = getResources().getString(R.string.sinEquipo);
            exerciseTitle1 = getResources().getString(R.string.z78);
            exerciseDesc1 = getResources().getString(R.string.Desc_z78);
            exerciseGif1 = ExerciseImages.exerciseImage78;
            exerciseVideo1 = StringConstants.exerciseVideo78;

            exerciseTitle2 = getResources().getString(R.string.z39);
            exerciseDesc2 = getResources().getString(R.string.Desc_z39);
            exerciseGif2 = ExerciseImages.exerciseImage39;
            exerciseVideo2 = StringConstants.exerciseVideo39;

            exerciseTitle3 = getResources().getString(R.string.z46);
            exerciseDesc3 = getResources().getString(R.string.Desc_z46);
            exerciseGif3 = ExerciseImages.exerciseImage46;
            exerciseVideo3 = StringConstants.exerciseVideo46;

            exerciseTitle4 = getResources().getString(R.string.z47);
            exerciseDesc4 = getResources().getString(R.string.Desc_z47);
            exerciseGif4 = ExerciseImages.exerciseImage47;
            exerciseVideo4 = StringConstants.exerciseVideo47;

            exerciseTitle5 = getResources().getString(R.string.z51);
            exerciseDesc5 = getResources().getString(R.string.Desc_z51);
            exerciseGif5 = ExerciseImages.exerciseImage51;
            exerciseVideo5 = StringConstants.exerciseVideo51;

            exerciseTitle6 = getResources().getString(R.string.z62);
            exerciseDesc6 = getResources().getString(R.string.Desc_z62);
            exerciseGif6 = ExerciseImages.exerciseImage62;
            exerciseVideo6 = StringConstants.exerciseVideo62;

            exerciseTitle7 = getResources().getString(R.string.z71);
            exerciseDesc7 = getResources().getString(R.string.Desc_z71);
            exerciseGif7 = ExerciseImages.exerciseImage71;
            exerciseVideo7 = StringConstants.exerciseVideo71;

            exerciseTitle8 = getResources().getString(R.string.z72);
            exerciseDesc8 = getResources().getString(R.string.Desc_z72);
            exerciseGif8 = ExerciseImages.exerciseImage72;
            exerciseVideo8 = StringConstants.exerciseVideo72;

            exerciseTitle9 = getResources().getString(R.string.z76);
            exerciseDesc9 = getResources().getString(R.string.Desc_z76);
            exerciseGif9 = ExerciseImages.exerciseImage76;
            exerciseVideo9 = StringConstants.exerciseVideo76;

            exerciseTitle10 = getResources().getString(R.string.z77);
            exerciseDesc10 = getResources().getString(R.string.Desc_z77);
            exerciseGif10 = ExerciseImages.exerciseImage77;
            exerciseVideo10 = StringConstants.exerciseVideo77;

            exerciseTitle11 = getResources().getString(R.string.z70);
            exerciseDesc11 = getResources().getString(R.string.Desc_z70);
            exerciseGif11 = ExerciseImages.exerciseImage70;
            exerciseVideo11 = StringConstants.exerciseVideo70;

            exerciseTitle12 = getResources().getString(R.string.z04);
            exerciseDesc12 = getResources().getString(R.string.Desc_z04);
            exerciseGif12 = ExerciseImages.exerciseImage04;
            exerciseVideo12 = StringConstants.exerciseVideo04;

            exerciseTitle13 = getResources().getString(R.string.z45);
            exerciseDesc13 = getResources().getString(R.string.Desc_z45);
            exerciseGif13 = ExerciseImages.exerciseImage45;
            exerciseVideo13 = StringConstants.exerciseVideo45;

            exerciseTitle14 = getResources().getString(R.string.z51);
            exerciseDesc14 = getResources().getString(R.string.Desc_z51);
            exerciseGif14 = ExerciseImages.exerciseImage51;
            exerciseVideo14 = StringConstants.exerciseVideo51;

            exerciseTitle15 = getResources().getString(R.string.z78);
            exerciseDesc15 = getResources().getString(R.string.Desc_z78);
            exerciseGif15 = ExerciseImages.exerciseImage78;
            exerciseVideo15 = StringConstants.exerciseVideo78;

            } else if (equipment2) {
            equipmentTitle = getResources().getString(R.string.bandas);

            exerciseTitle1 = getResources().getString(R.string.bandas_23);
            exerciseDesc1 = getResources().getString(R.string.bandas_23);
            exerciseGif1 = ExerciseImages.resistanceBandImage23;
            exerciseVideo1 = StringConstants.resistanceBandVideo23;

            exerciseTitle2 = getResources().getString(R.string.bandas_01);
            exerciseDesc2 = getResources().getString(R.string.bandas_01);
            exerciseGif2 = ExerciseImages.resistanceBandImage01;
            exerciseVideo2 = StringConstants.resistanceBandVideo01;

            exerciseTitle3 = getResources().getString(R.string.bandas_01);
            exerciseDesc3 = getResources().getString(R.string.bandas_01);
            exerciseGif3 = ExerciseImages.resistanceBandImage01;
            exerciseVideo3 = StringConstants.resistanceBandVideo01;

            exerciseTitle4 = getResources().getString(R.string.bandas_23);
            exerciseDesc4 = getResources().getString(R.string.bandas_23);
            exerciseGif4 = ExerciseImages.resistanceBandImage23;
            exerciseVideo4 = StringConstants.resistanceBandVideo23;

            exerciseTitle5 = getResources().getString(R.string.bandas_01);
            exerciseDesc5 = getResources().getString(R.string.bandas_01);
            exerciseGif5 = ExerciseImages.resistanceBandImage01;
            exerciseVideo5 = StringConstants.resistanceBandVideo01;

            exerciseTitle6 = getResources().getString(R.string.bandas_01);
            exerciseDesc6 = getResources().getString(R.string.bandas_01);
            exerciseGif6 = ExerciseImages.resistanceBandImage01;
            exerciseVideo6 = StringConstants.resistanceBandVideo01;

            exerciseTitle7 = getResources().getString(R.string.bandas_23);
            exerciseDesc7 = getResources().getString(R.string.bandas_23);
            exerciseGif7 = ExerciseImages.resistanceBandImage23;
            exerciseVideo7 = StringConstants.resistanceBandVideo23;

            exerciseTitle8 = getResources().getString(R.string.bandas_01);
            exerciseDesc8 = getResources().getString(R.string.bandas_01);
            exerciseGif8 = ExerciseImages.resistanceBandImage01;
            exerciseVideo8 = StringConstants.resistanceBandVideo01;

            exerciseTitle9 = getResources().getString(R.string.bandas_01);
            exerciseDesc9 = getResources().getString(R.string.bandas_01);
            exerciseGif9 = ExerciseImages.resistanceBandImage01;
            exerciseVideo9 = StringConstants.resistanceBandVideo01;

            exerciseTitle10 = getResources().getString(R.string.bandas_23);
            exerciseDesc10 = getResources().getString(R.string.bandas_23);
            exerciseGif10 = ExerciseImages.resistanceBandImage23;
            exerciseVideo10 = StringConstants.resistanceBandVideo23;

            exerciseTitle11 = getResources().getString(R.string.bandas_01);
            exerciseDesc11 = getResources().getString(R.string.bandas_01);
            exerciseGif11 = ExerciseImages.resistanceBandImage01;
            exerciseVideo11 = StringConstants.resistanceBandVideo01;

            exerciseTitle12 = getResources().getString(R.string.bandas_01);
            exerciseDesc12 = getResources().getString(R.string.bandas_01);
            exerciseGif12 = ExerciseImages.resistanceBandImage01;
            exerciseVideo12 = StringConstants.resistanceBandVideo01;

            exerciseTitle13 = getResources().getString(R.string.bandas_23);
            exerciseDesc13 = getResources().getString(R.string.bandas_23);
            exerciseGif13 = ExerciseImages.resistanceBandImage23;
            exerciseVideo13 = StringConstants.resistanceBandVideo23;

            exerciseTitle14 = getResources().getString(R.string.bandas_01);
            exerciseDesc14 = getResources().getString(R.string.bandas_01);
            exerciseGif14 = ExerciseImages.resistanceBandImage01;
            exerciseVideo14 = StringConstants.resistanceBandVideo01;

            exerciseTitle15 = getResources().getString(R.string.bandas_01);
            exerciseDesc15 = getResources().getString(R.string.bandas_01);
            exerciseGif15 = ExerciseImages.resistanceBandImage01;
            exerciseVideo15 = StringConstants.resistanceBandVideo01;

            }

            // Shows each exercise title in its row, in numbered order.
            TextView text01 = findViewById(R.id.text01);
            text01.setText(exerciseTitle1);
            TextView text02 = findViewById(R.id.text02);
            text02.setText(exerciseTitle2);
            TextView text03 = findViewById(R.id.text03);
            text03.setText(exerciseTitle3);
            TextView text04 = findViewById(R.id.text04);
            text04.setText(exerciseTitle4);
            TextView text05 = findViewById(R.id.text05);
            text05.setText(exerciseTitle5);
            TextView text06 = findViewById(R.id.text06);
            text06.setText(exerciseTitle6);
            TextView text07 = findViewById(R.id.text07);
            text07.setText(exerciseTitle7);
            TextView text08 = findViewById(R.id.text08);
            text08.setText(exerciseTitle8);
            TextView text09 = findViewById(R.id.text09);
            text09.setText(exerciseTitle9);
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

            // Glide uses each gif string as the model to load into that row's GifImageView.
            GifImageView imageGif01 = findViewById(R.id.gif01);
            Glide.with(this).load(exerciseGif1).into(imageGif01);
            GifImageView imageGif02 = findViewById(R.id.gif02);
            Glide.with(this).load(exerciseGif2).into(imageGif02);
            GifImageView imageGif03 = findViewById(R.id.gif03);
            Glide.with(this).load(exerciseGif3).into(imageGif03);
            GifImageView imageGif04 = findViewById(R.id.gif04);
            Glide.with(this).load(exerciseGif4).into(imageGif04);
            GifImageView imageGif05 = findViewById(R.id.gif05);
            Glide.with(this).load(exerciseGif5).into(imageGif05);
            GifImageView imageGif06 = findViewById(R.id.gif06);
            Glide.with(this).load(exerciseGif6).into(imageGif06);
            GifImageView imageGif07 = findViewById(R.id.gif07);
            Glide.with(this).load(exerciseGif7).into(imageGif07);
            GifImageView imageGif08 = findViewById(R.id.gif08);
            Glide.with(this).load(exerciseGif8).into(imageGif08);
            GifImageView imageGif09 = findViewById(R.id.gif09);
            Glide.with(this).load(exerciseGif9).into(imageGif09);
            GifImageView imageGif10 = findViewById(R.id.gif10);
            Glide.with(this).load(exerciseGif10).into(imageGif10);
            GifImageView imageGif11 = findViewById(R.id.gif11);
            Glide.with(this).load(exerciseGif11).into(imageGif11);
            GifImageView imageGif12 = findViewById(R.id.gif12);
            Glide.with(this).load(exerciseGif12).into(imageGif12);
            GifImageView imageGif13 = findViewById(R.id.gif13);
            Glide.with(this).load(exerciseGif13).into(imageGif13);
            GifImageView imageGif14 = findViewById(R.id.gif14);
            Glide.with(this).load(exerciseGif14).into(imageGif14);
            GifImageView imageGif15 = findViewById(R.id.gif15);
            Glide.with(this).load(exerciseGif15).into(imageGif15);

            // Every row shows the same exercise seconds, taken from the level chosen above.
            TextView secs1 = findViewById(R.id.secs01);
            secs1.setText(exerciseSeconds);
            TextView secs2 = findViewById(R.id.secs02);
            secs2.setText(exerciseSeconds);
            TextView secs3 = findViewById(R.id.secs03);
            secs3.setText(exerciseSeconds);
            TextView secs4 = findViewById(R.id.secs04);
            secs4.setText(exerciseSeconds);
            TextView secs5 = findViewById(R.id.secs05);
            secs5.setText(exerciseSeconds);
            TextView secs6 = findViewById(R.id.secs06);
            secs6.setText(exerciseSeconds);
            TextView secs7 = findViewById(R.id.secs07);
            secs7.setText(exerciseSeconds);
            TextView secs8 = findViewById(R.id.secs08);
            secs8.setText(exerciseSeconds);
            TextView secs9 = findViewById(R.id.secs09);
            secs9.setText(exerciseSeconds);
            TextView secs10 = findViewById(R.id.secs10);
            secs10.setText(exerciseSeconds);
            TextView secs11 = findViewById(R.id.secs11);
            secs11.setText(exerciseSeconds);
            TextView secs12 = findViewById(R.id.secs12);
            secs12.setText(exerciseSeconds);
            TextView secs13 = findViewById(R.id.secs13);
            secs13.setText(exerciseSeconds);
            TextView secs14 = findViewById(R.id.secs14);
            secs14.setText(exerciseSeconds);
            TextView secs15 = findViewById(R.id.secs15);
            secs15.setText(exerciseSeconds);

            // Each row is a tappable layout that opens the detail screen for its own exercise.
            LinearLayout linearLayout01 =  findViewById(R.id.layoutEjer01);
            LinearLayout linearLayout02 =  findViewById(R.id.layoutEjer02);
            LinearLayout linearLayout03 =  findViewById(R.id.layoutEjer03);
            LinearLayout linearLayout04 =  findViewById(R.id.layoutEjer04);
            LinearLayout linearLayout05 =  findViewById(R.id.layoutEjer05);
            LinearLayout linearLayout06 =  findViewById(R.id.layoutEjer06);
            LinearLayout linearLayout07 =  findViewById(R.id.layoutEjer07);
            LinearLayout linearLayout08 =  findViewById(R.id.layoutEjer08);
            LinearLayout linearLayout09 =  findViewById(R.id.layoutEjer09);
            LinearLayout linearLayout10 =  findViewById(R.id.layoutEjer10);
            LinearLayout linearLayout11 =  findViewById(R.id.layoutEjer11);
            LinearLayout linearLayout12 =  findViewById(R.id.layoutEjer12);
            LinearLayout linearLayout13 =  findViewById(R.id.layoutEjer13);
            LinearLayout linearLayout14 =  findViewById(R.id.layoutEjer14);
            LinearLayout linearLayout15 =  findViewById(R.id.layoutEjer15);


            // Setting both flags stops a running countdown on its next tick and makes onPause skip
            // scheduling a restart. When the user comes back from the detail screen, the countdown
            // stays halted until start is pressed. The extras keys "titulo", "desc", "gif" and
            // "video" carry the row's data.
            linearLayout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopped = true;
                navigating = true;
                Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
            // Rows 2 to 15 follow the same pattern as row 1, each with the fields of its own
            // number.
            linearLayout02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stopped = true;
                    navigating = true;
                    Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle2);
                    intent.putExtra("desc", exerciseDesc2);
                    intent.putExtra("gif", exerciseGif2);
                    intent.putExtra("video", exerciseVideo2);
                    startActivity(intent);
                }
            });
            linearLayout03.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stopped = true;
                    navigating = true;
                    Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle3);
                    intent.putExtra("desc", exerciseDesc3);
                    intent.putExtra("gif", exerciseGif3);
                    intent.putExtra("video", exerciseVideo3);
                    startActivity(intent);
                }
            });
            linearLayout04.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stopped = true;
                    navigating = true;
                    Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle4);
                    intent.putExtra("desc", exerciseDesc4);
                    intent.putExtra("gif", exerciseGif4);
                    intent.putExtra("video", exerciseVideo4);
                    startActivity(intent);
                }
            });
            linearLayout05.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stopped = true;
                    navigating = true;
                    Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle5);
                    intent.putExtra("desc", exerciseDesc5);
                    intent.putExtra("gif", exerciseGif5);
                    intent.putExtra("video", exerciseVideo5);
                    startActivity(intent);
                }
            });
            linearLayout06.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stopped = true;
                    navigating = true;
                    Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle6);
                    intent.putExtra("desc", exerciseDesc6);
                    intent.putExtra("gif", exerciseGif6);
                    intent.putExtra("video", exerciseVideo6);
                    startActivity(intent);
                }
            });
            linearLayout07.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stopped = true;
                    navigating = true;
                    Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle7);
                    intent.putExtra("desc", exerciseDesc7);
                    intent.putExtra("gif", exerciseGif7);
                    intent.putExtra("video", exerciseVideo7);
                    startActivity(intent);
                }
            });
            linearLayout08.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stopped = true;
                    navigating = true;
                    Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle8);
                    intent.putExtra("desc", exerciseDesc8);
                    intent.putExtra("gif", exerciseGif8);
                    intent.putExtra("video", exerciseVideo8);
                    startActivity(intent);
                }
            });
            linearLayout09.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stopped = true;
                    navigating = true;
                    Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle9);
                    intent.putExtra("desc", exerciseDesc9);
                    intent.putExtra("gif", exerciseGif9);
                    intent.putExtra("video", exerciseVideo9);
                    startActivity(intent);
                }
            });
            linearLayout10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stopped = true;
                    navigating = true;
                    Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle10);
                    intent.putExtra("desc", exerciseDesc10);
                    intent.putExtra("gif", exerciseGif10);
                    intent.putExtra("video", exerciseVideo10);
                    startActivity(intent);
                }
            });
            linearLayout11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stopped = true;
                    navigating = true;
                    Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle11);
                    intent.putExtra("desc", exerciseDesc11);
                    intent.putExtra("gif", exerciseGif11);
                    intent.putExtra("video", exerciseVideo11);
                    startActivity(intent);
                }
            });
            linearLayout12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stopped = true;
                    navigating = true;
                    Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle12);
                    intent.putExtra("desc", exerciseDesc12);
                    intent.putExtra("gif", exerciseGif12);
                    intent.putExtra("video", exerciseVideo12);
                    startActivity(intent);
                }
            });
            linearLayout13.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stopped = true;
                    navigating = true;
                    Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle13);
                    intent.putExtra("desc", exerciseDesc13);
                    intent.putExtra("gif", exerciseGif13);
                    intent.putExtra("video", exerciseVideo13);
                    startActivity(intent);
                }
            });
            linearLayout14.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stopped = true;
                    navigating = true;
                    Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle14);
                    intent.putExtra("desc", exerciseDesc14);
                    intent.putExtra("gif", exerciseGif14);
                    intent.putExtra("video", exerciseVideo14);
                    startActivity(intent);
                }
            });
            linearLayout15.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stopped = true;
                    navigating = true;
                    Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle15);
                    intent.putExtra("desc", exerciseDesc15);
                    intent.putExtra("gif", exerciseGif15);
                    intent.putExtra("video", exerciseVideo15);
                    startActivity(intent);
                }
            });

            // Rotating by 180 degrees draws the bar mirrored, so it shrinks from the opposite end
            // as the time runs down.
            progressBar =  findViewById(R.id.progressBar);
            progressBar.setRotation(180f);
            timerText = findViewById(R.id.timer);
            timerText2 = findViewById(R.id.timer2);
            // The start prompt stays until the first tick clears timerText2.
            timerText2.setText(R.string.start);
            speaker = new TextToSpeaker();
            // The speaker is ready before any listener that uses it can fire, because they all run
            // after onCreate returns.
            speaker.init(this);

            // Closing goes through onBackPressed, so it follows the same level-based routing as
            // the back button.
            ImageView buttonClose = findViewById(R.id.buttonClose);
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

            ImageView buttonMenu = findViewById(R.id.buttonMenu);
            buttonMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Builds a MenuDialog with this activity as its context; nothing else is done
                    // with it here.
                    MenuDialog dialog = new MenuDialog(Dia02ActTime.this);

                }
            });

            ImageView buttonEdit = findViewById(R.id.buttonEditar);
            buttonEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only stopped is set here. That is still enough to halt the next tick and to
                    // stop onPause from scheduling a restart.
                    stopped = true;
                    // The settings screen is started from the application context rather than from
                    // this activity.
                    startActivity(new Intent(getApplication(), UserSettingsActivity.class));
                }
            });

            defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

            // Opening the info dialog halts the countdown, which stays halted until start is
            // pressed again.
            ImageView buttonInfo = findViewById(R.id.buttonInfo);
            buttonInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stopped = true;
                    InfoDialog dialog = new InfoDialog(Dia02ActTime.this);
                }
            });

            // Start both begins and resumes. Tapping it while the countdown runs cancels the
            // current timer and rebuilds one from the last tick's remaining time.
            ImageView buttonStart = findViewById(R.id.continuar);
            buttonStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startCountdown();
                }
            });

            // Pause speaks first, then sets stopped. The running timer cancels itself on its next
            // tick, and remainingMillis keeps the value from that last live tick.
            ImageView buttonPause = findViewById(R.id.pausa);
            buttonPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (defaultPrefs.getBoolean("voz",true)) {
                        String text = getResources().getString(R.string.sn_pause);
                        speaker.speak(text);
                    }
                    stopped = true;
                }
            });
            // Hands the launching intent to onNewIntent, which this class does not override.
            onNewIntent(getIntent());
    }


    /**
     * Bottom sheet style dialog that shows the day, plan, routine, description and the exercise
     * and rest seconds, all read from the static fields set in onCreate.
     */
    public class InfoDialog {
        /**
         * The constructor builds and shows the dialog right away, so callers do not keep the
         * instance. It is only useful after onCreate has filled the fields it reads.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // With the window background made transparent, only what the layout itself draws is
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full width with wrapped height, anchored to the bottom and using the DialogAnimation
            // window style.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textDias =  dialog.findViewById(R.id.textDia);
            textDias.setText(dayNumber);
            TextView textPlanes =  dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(planesRes);
            TextView textRutina =  dialog.findViewById(R.id.textRutina);
            textRutina.setText(routineTitleRes);
            TextView textDescripcion =  dialog.findViewById(R.id.textDesc);
            textDescripcion.setText(descRes);
            TextView textTimeEx =  dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);
            TextView textTimeRest =  dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);


            // OK dismisses the dialog; because it is cancelable, back and outside taps close it as
            // well.
            Button buttonOk =  dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
    /**
     * Frees the banner and cancels the countdown before the activity is torn down, so no tick
     * touches views that are gone.
     */
    @Override

    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Pauses the ad and, if a countdown was still running, cancels it and marks it for restart.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countDownTimer != null && !(stopped || navigating)) {
            countDownTimer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Restarts a countdown that onPause cancelled, continuing from remainingMillis, then resumes
     * the ad.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

}
