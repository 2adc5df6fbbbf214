/*
 * Builds the screen for one workout class. It reads the chosen duration and level from a "Workout"
 * preference file, fills static fields with fifteen exercise titles, descriptions, GIF and video
 * references, and shows them as tappable rows with the per-exercise seconds. A start button runs a
 * TickCountdown from remainingMillis, which drives a timer label and a progress bar. When the
 * countdown finishes uninterrupted, it beeps and/or speaks according to the default preferences
 * and hands over to ActFrags. Two flags, interrupted and leaving, are shared by the click
 * handlers, the lifecycle callbacks and the countdown callbacks: setting either one makes the next
 * tick cancel the countdown and keeps onFinish from navigating.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent13;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;

/**
 * Screen for one class of the mixed workouts; besides the countdown it hosts a banner ad, a bottom
 * info dialog and links to the detail, settings and menu screens.
 */
public class Act13WMix extends AppCompatActivity {

    /**
     * Public static, so they outlive the instance and can be read from other classes; onCreate
     * overwrites all fifteen entries each time the screen is created, and the index n ties titleN,
     * descN, gifUrlN and videoUrlN to row n of the layout.
     */
    public static String title1, title2, title3, title4, title5, title6, title7, title8, title9, title10,
            title11, title12, title13, title14, title15;
    public static String desc1, desc2, desc3, desc4, desc5, desc6, desc7, desc8, desc9, desc10,
            desc11, desc12, desc13, desc14, desc15;
    public static String gifUrl1, gifUrl2, gifUrl3, gifUrl4, gifUrl5, gifUrl6, gifUrl7, gifUrl8,
            gifUrl9, gifUrl10, gifUrl11, gifUrl12, gifUrl13, gifUrl14, gifUrl15;
    public static String videoUrl1, videoUrl2, videoUrl3, videoUrl4, videoUrl5, videoUrl6, videoUrl7,
            videoUrl8, videoUrl9, videoUrl10, videoUrl11, videoUrl12, videoUrl13, videoUrl14, videoUrl15;
    /**
     * Resource ids picked in onCreate; InfoDialog reads titleRes and descRes again when it opens,
     * so they must be set before the info button can be tapped.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int levelRes;
    public static int coachRes;
    /**
     * Seconds are kept as text because they go straight into TextViews; for one duration every
     * level sums to the same total, e.g. 15 minutes gives 20+40, 25+35 and 30+30, all 60.
     */
    public static String exerciseSecs, restSecs;
    private TextView timerText;
    private TextView statusText;
    private ProgressBar progressBar;
    /**
     * Default app preferences; "voz" and "pito" are read at each use with true as default, so a
     * change made in the settings screen applies at the next button press or finish without
     * recreating this screen.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Created and initialised in onCreate before the start and pause buttons are wired, since both
     * speak through it.
     */
    private TextToSpeaker tts = null;
    /**
     * Set by pause, info, edit and the detail rows; it stops the countdown at its next tick but
     * leaves remainingMillis where it was, so the start button continues from there.
     */
    private boolean interrupted = false;
    /**
     * Set when the screen is being left (back, close, detail rows); like interrupted it stops
     * ticks, and it also keeps onPause from scheduling a restart.
     */
    private boolean leaving = false;
    /**
     * Time left in the current run, rewritten on every tick; 10000 means a fresh screen counts
     * down 10 seconds, showing 10 and progress 100 at the first tick.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * True only between an onPause that cancelled a live countdown and the next onResume, which
     * clears it before restarting.
     */
    private boolean restartOnResume = false;
    /**
     * Private file holding the subscription flags checked in onCreate.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);

    }
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Width in dp for an anchored adaptive banner; it reads adContainer, so it must run after that
     * field is assigned.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // Before layout the container reports width 0, so the full screen width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Pixels to dp: a 1080 px wide container at density 2.75 gives 392.7, cut to 392.
        int adWidth = (int) (adWidthPixels / density);

        // The returned height depends on the current orientation, which onCreate locks to
        // portrait.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Creates a new AdView on each call and replaces whatever the container held, so calling it
     * twice leaves only the newest banner attached.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is added; unit id and size are both set before
        // loadAd is called.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
    }
    /**
     * Returns false when the key was never written, so a missing subscription flag counts as no
     * subscription.
     */
    public boolean isPrefEnabled(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }
    /**
     * Same lookup with the same false default on the same file; onCreate uses it for the general
     * active flag.
     */
    public boolean isPrefTrue(String key) {
        SharedPreferences prefs = getPrefs();
        boolean isUser;
        isUser = prefs.getBoolean(key, false);
        return isUser;
    }
/**
 * Starts or continues the countdown from remainingMillis, so after a pause it resumes rather than
 * restarting at 10 seconds. Both flags are cleared first; otherwise the very first tick would
 * cancel the new countdown.
 */
private void startTimer() {
        interrupted = false;
        leaving = false;
        // Cancelling the previous instance keeps two countdowns from writing the same views when
        // start is pressed twice.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A tick updates the views only while nothing has stopped the run; otherwise it
                // cancels itself, which is how pause, info and the other taps actually halt the
                // timer.
                if (!interrupted && !leaving) {
                    // Integer division shows whole seconds, and progress counts tenths of a
                    // second: 7350 ms left shows 7 and sets progress 73.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    statusText.setText("");
                    int progressValue = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progressValue);
                    // Stored so that a later startTimer, from the start button or from onResume,
                    // continues from this last value.
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }
            @Override
            public void onFinish() {
                // A countdown stopped by a flag must not beep, speak or navigate even if finish is
                // reached.
                if (interrupted || leaving) return;
                // Sound and speech are independent; each is on when its preference was never
                // saved.
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // Announces the first exercise, where the next screen begins.
                    String speak = title1;
                    tts.speak(speak);
                }
                progressBar.setProgress(0);
                // Transition animations are turned off, then finishAffinity closes this activity
                // and those below it with the same affinity, so back from ActFrags does not return
                // here.
                Intent intent = new Intent(Act13WMix.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();

        // The start phrase is spoken after start() on every press, including a resume after pause.
        if (defaultPrefs.getBoolean("voz", true)) {
            String speak2 = getResources().getString(R.string.start2);
            tts.speak(speak2);
        }
    }
    /**
     * "Workout" file with the duration and level flags; it is assigned and read only in onCreate.
     */
    SharedPreferences workoutPrefs;

    /**
     * leaving is set before finish so any pending tick cancels the countdown and onPause asks for
     * no restart; the tabs screen is then opened explicitly instead of relying on the back stack.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        finish();
        Intent previousActivity = new Intent(Act13WMix.this, WokoutsActTabs.class);
        startActivity(previousActivity);
    }
    /**
     * Releases the banner before the activity goes away; adView is still null if the posted load
     * never ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner as well; a countdown already stopped by a flag is left alone and is not
     * marked for restart.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || leaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Restarts through startTimer, which clears both flags and continues from the remainingMillis
     * saved by the last tick.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startTimer();
        }
        if (adView != null) {
            adView.resume();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so rotating the device does not recreate the screen and lose the
        // running countdown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The initialisation result is ignored; the banner request is made separately once the
        // container has been laid out.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });
       // Registers the listed device ids as test devices for later ad requests in this process.
       RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(configuration);
        // Any one of the four subscription flags hides the container; the banner load below is
        // posted in both branches, so only the visibility decides whether it appears.
        adContainer = findViewById(R.id.ad_view_container);
        /** Comprobar si hay suscripción */
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME)
        || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers the load until the container has been laid out, so computeAdSize usually
        // sees its real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        /** Buscar Sharedpreference con elección y configuración */
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Single-element arrays hold the six flags; they are only read in the selection below.
        boolean[] isMin15 = {workoutPrefs.getBoolean("15min", false)};
        boolean[] isMin20 = {workoutPrefs.getBoolean("20min", false)};
        boolean[] isMin25 = {workoutPrefs.getBoolean("25min", false)};
        boolean[] isEasy = {workoutPrefs.getBoolean("level1", false)};
        boolean[] isMed = {workoutPrefs.getBoolean("level2", false)};
        boolean[] isHard = {workoutPrefs.getBoolean("level3", false)};

        /** Cargar datos según SharedPreference */
        if (isMin15[0]) {
            // The duration picks the description and the level picks the seconds; the first true
            // duration flag wins, then the first true level within it. If no flag matches,
            // descRes, levelRes and the seconds keep whatever values the statics last held.
            descRes = R.string.Desc_PorMusculo_15;
            if (isEasy[0]) {
                levelRes = R.string.levelFacil;
                exerciseSecs = "20";
                restSecs = "40";
            } else if (isMed[0]) {
                levelRes = R.string.levelMedio;
                exerciseSecs = "25";
                restSecs = "35";
            } else if (isHard[0]) {
                levelRes = R.string.levelDificil;
                exerciseSecs = "30";
                restSecs = "30";
            }
        } else if (isMin20[0]) {
            // 20 minutes: 30+50, 35+45 and 40+40, each 80 seconds of exercise plus rest.
            descRes = R.string.Desc_PorMusculo_20;
            if (isEasy[0]) {
                levelRes = R.string.levelFacil;
                exerciseSecs = "30";
                restSecs = "50";
            } else if (isMed[0]) {
                levelRes = R.string.levelMedio;
                exerciseSecs = "35";
                restSecs = "45";
            } else if (isHard[0]) {
                levelRes = R.string.levelDificil;
                exerciseSecs = "40";
                restSecs = "40";
            }
        } else if (isMin25[0]) {
            // 25 minutes: 35+65, 40+60 and 45+55, each 100 seconds of exercise plus rest.
            descRes = R.string.Desc_PorMusculo_25;
            if (isEasy[0]) {
                levelRes = R.string.levelFacil;
                exerciseSecs = "35";
                restSecs = "65";
            } else if (isMed[0]) {
                levelRes = R.string.levelMedio;
                exerciseSecs = "40";
                restSecs = "60";
            } else if (isHard[0]) {
                levelRes = R.string.levelDificil;
                exerciseSecs = "45";
                restSecs = "55";
            }
        }
        /** Fin  Cargar datos según SharedPreference */
        imageRes = R.drawable.bandas_01;
        // The header image, title and coach ids are fixed for this class and do not depend on the
        // settings.
        titleRes = R.string.clases_13;
        coachRes = R.string.coach_workout;
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);
        TextView tv0 = findViewById(R.id.titulo);
        tv0.setText(titleRes);
        TextView tv00 = findViewById(R.id.desc);
        tv00.setText(descRes);
        TextView tv000 = findViewById(R.id.level);
        tv000.setText(levelRes);
        // Row 1's title is also the phrase spoken when the countdown finishes.
        title1 = getResources().getString(R.string.bandas_07);
        desc1 = getResources().getString(R.string.bandas_07);
        gifUrl1 = ExerciseImages.resistanceBandImage07;
        videoUrl1 = StringConstants.resistanceBandVideo07;

        title2 = getResources().getString(R.string.bandas_08);
        desc2 = getResources().getString(R.string.bandas_08);
        gifUrl2 = ExerciseImages.resistanceBandImage08;
        videoUrl2 = StringConstants.resistanceBandVideo08;

        title3 = getResources().getString(R.string.bandas_12);
        desc3 = getResources().getString(R.string.bandas_12);
        gifUrl3 = ExerciseImages.resistanceBandImage12;
        videoUrl3 = StringConstants.resistanceBandVideo12;

        title4 = getResources().getString(R.string.bandas_13);
        desc4 = getResources().getString(R.string.bandas_13);
        gifUrl4 = ExerciseImages.resistanceBandImage13;
        videoUrl4 = StringConstants.resistanceBandVideo13;

        title5 = getResources().getString(R.string.bandas_14);
        desc5 = getResources().getString(R.string.bandas_14);
        gifUrl5 = ExerciseImages.resistanceBandImage14;
        videoUrl5 = StringConstants.resistanceBandVideo14;

        title6 = getResources().getString(R.string.bandas_28);
        desc6 = getResources().getString(R.string.bandas_28);
        gifUrl6 = ExerciseImages.resistanceBandImage28;
        videoUrl6 = StringConstants.resistanceBandVideo28;

        title7 = getResources().getString(R.string.bandas_31);
        desc7 = getResources().getString(R.string.bandas_31);
        gifUrl7 = ExerciseImages.resistanceBandImage31;
        videoUrl7 = StringConstants.resistanceBandVideo31;

        title8 = getResources().getString(R.string.z23);
        desc8 = getResources().getString(R.string.Desc_z23);
        gifUrl8 = ExerciseImages.exerciseImage23;
        videoUrl8 = StringConstants.exerciseVideo23;

        title9 = getResources().getString(R.string.z73);
        desc9 = getResources().getString(R.string.Desc_z73);
        gifUrl9 = ExerciseImages.exerciseImage73;
        videoUrl9 = StringConstants.exerciseVideo73;

        title10 = getResources().getString(R.string.z78);
        desc10 = getResources().getString(R.string.Desc_z78);
        gifUrl10 = ExerciseImages.exerciseImage78;
        videoUrl10 = StringConstants.exerciseVideo78;

        title11 = getResources().getString(R.string.z86);
        desc11 = getResources().getString(R.string.Desc_z86);
        gifUrl11 = ExerciseImages.exerciseImage86;
        videoUrl11 = StringConstants.exerciseVideo86;

        title12 = getResources().getString(R.string.z28);
        desc12 = getResources().getString(R.string.Desc_z28);
        gifUrl12 = ExerciseImages.exerciseImage28;
        videoUrl12 = StringConstants.exerciseVideo28;

        title13 = getResources().getString(R.string.z75);
        desc13 = getResources().getString(R.string.Desc_z75);
        gifUrl13 = ExerciseImages.exerciseImage75;
        videoUrl13 = StringConstants.exerciseVideo75;

        title14 = getResources().getString(R.string.z59);
        desc14 = getResources().getString(R.string.Desc_z59);
        gifUrl14 = ExerciseImages.exerciseImage59;
        videoUrl14 = StringConstants.exerciseVideo59;

        title15 = getResources().getString(R.string.z15);
        desc15 = getResources().getString(R.string.Desc_z15);
        gifUrl15 = ExerciseImages.exerciseImage15;
        videoUrl15 = StringConstants.exerciseVideo15;

        /** Añadir ejercicio a personalizar */
        TextView textView00 = findViewById(R.id.text01);
        // Row n of text, GIF and seconds views shows entry n of the static fields.
        textView00.setText(title1);
        TextView textView01 = findViewById(R.id.text02);
        textView01.setText(title2);
        TextView textView02 = findViewById(R.id.text03);
        textView02.setText(title3);
        TextView textView03 = findViewById(R.id.text04);
        textView03.setText(title4);
        TextView textView04 = findViewById(R.id.text05);
        textView04.setText(title5);
        TextView textView05 = findViewById(R.id.text06);
        textView05.setText(title6);
        TextView textView06 = findViewById(R.id.text07);
        textView06.setText(title7);
        TextView textView07 = findViewById(R.id.text08);
        textView07.setText(title8);
        TextView textView08 = findViewById(R.id.text09);
        textView08.setText(title9);
        TextView textView09 = findViewById(R.id.text10);
        textView09.setText(title10);
        TextView textView10 = findViewById(R.id.text11);
        textView10.setText(title11);
        TextView textView11 = findViewById(R.id.text12);
        textView11.setText(title12);
        TextView textView12 = findViewById(R.id.text13);
        textView12.setText(title13);
        TextView textView13 = findViewById(R.id.text14);
        textView13.setText(title14);
        TextView textView14 = findViewById(R.id.text15);
        textView14.setText(title15);
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        // Glide.with(this) ties each load to this activity's lifecycle, so pending loads stop when
        // it is destroyed.
        com.bumptech.glide.Glide.with(this)
                .load(gifUrl1)
                .into(gifImageView01);
        GifImageView gifImageView02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(gifUrl2)
                .into(gifImageView02);
        GifImageView gifImageView03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(gifUrl3)
                .into(gifImageView03);
        GifImageView gifImageView04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(gifUrl4)
                .into(gifImageView04);
        GifImageView gifImageView05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(gifUrl5)
                .into(gifImageView05);
        GifImageView gifImageView06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(gifUrl6)
                .into(gifImageView06);
        GifImageView gifImageView07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(gifUrl7)
                .into(gifImageView07);
        GifImageView gifImageView08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this)
                .load(gifUrl8)
                .into(gifImageView08);
        GifImageView gifImageView09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this)
                .load(gifUrl9)
                .into(gifImageView09);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this)
                .load(gifUrl10)
                .into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this)
                .load(gifUrl11)
                .into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this)
                .load(gifUrl12)
                .into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this)
                .load(gifUrl13)
                .into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this)
                .load(gifUrl14)
                .into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this)
                .load(gifUrl15)
                .into(gifImageView15);
        // Every row shows the same exercise seconds, those chosen by duration and level.
        TextView textView0 = findViewById(R.id.secs01);
        textView0.setText(exerciseSecs);
        TextView textView1 = findViewById(R.id.secs02);
        textView1.setText(exerciseSecs);
        TextView textView2 = findViewById(R.id.secs03);
        textView2.setText(exerciseSecs);
        TextView textView3 = findViewById(R.id.secs04);
        textView3.setText(exerciseSecs);
        TextView textView4 = findViewById(R.id.secs05);
        textView4.setText(exerciseSecs);
        TextView textView5 = findViewById(R.id.secs06);
        textView5.setText(exerciseSecs);
        TextView textView6 = findViewById(R.id.secs07);
        textView6.setText(exerciseSecs);
        TextView textView7 = findViewById(R.id.secs08);
        textView7.setText(exerciseSecs);
        TextView textView8 = findViewById(R.id.secs09);
        textView8.setText(exerciseSecs);
        TextView textView9 = findViewById(R.id.secs10);
        textView9.setText(exerciseSecs);
        TextView secsView10 = findViewById(R.id.secs11);
        secsView10.setText(exerciseSecs);
        TextView secsView11 = findViewById(R.id.secs12);
        secsView11.setText(exerciseSecs);
        TextView secsView12 = findViewById(R.id.secs13);
        secsView12.setText(exerciseSecs);
        TextView secsView13 = findViewById(R.id.secs14);
        secsView13.setText(exerciseSecs);
        TextView secsView14 = findViewById(R.id.secs15);
        secsView14.setText(exerciseSecs);
        LinearLayout linearLayout01 = findViewById(R.id.layoutEjer01);
        LinearLayout linearLayout02 = findViewById(R.id.layoutEjer02);
        LinearLayout linearLayout03 = findViewById(R.id.layoutEjer03);
        LinearLayout linearLayout04 = findViewById(R.id.layoutEjer04);
        LinearLayout linearLayout05 = findViewById(R.id.layoutEjer05);
        LinearLayout linearLayout06 = findViewById(R.id.layoutEjer06);
        LinearLayout linearLayout07 = findViewById(R.id.layoutEjer07);
        LinearLayout linearLayout08 = findViewById(R.id.layoutEjer08);
        LinearLayout linearLayout09 = findViewById(R.id.layoutEjer09);
        LinearLayout linearLayout10 = findViewById(R.id.layoutEjer10);
        LinearLayout linearLayout11 = findViewById(R.id.layoutEjer11);
        LinearLayout linearLayout12 = findViewById(R.id.layoutEjer12);
        LinearLayout linearLayout13 = findViewById(R.id.layoutEjer13);
        LinearLayout linearLayout14 = findViewById(R.id.layoutEjer14);
        LinearLayout linearLayout15 = findViewById(R.id.layoutEjer15);
        // Each row opens the detail screen with its own four values under "titulo", "desc", "gif"
        // and "video". Both flags are set first, so a running countdown stops at its next tick and
        // onResume does not restart it on return.
        linearLayout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                final Intent i = new Intent(Act13WMix.this, DetailActCls.class);
                i.putExtra("titulo", title1);
                i.putExtra("desc", desc1);
                i.putExtra("gif", gifUrl1);
                i.putExtra("video", videoUrl1);
                startActivity(i);
            }
        });
        linearLayout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                final Intent i = new Intent(Act13WMix.this, DetailActCls.class);
                i.putExtra("titulo", title2);
                i.putExtra("desc", desc2);
                i.putExtra("gif", gifUrl2);
                i.putExtra("video", videoUrl2);
                startActivity(i);
            }
        });
        linearLayout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                final Intent i = new Intent(Act13WMix.this, DetailActCls.class);
                i.putExtra("titulo", title3);
                i.putExtra("desc", desc3);
                i.putExtra("gif", gifUrl3);
                i.putExtra("video", videoUrl3);
                startActivity(i);
            }
        });
        linearLayout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                final Intent i = new Intent(Act13WMix.this, DetailActCls.class);
                i.putExtra("titulo", title4);
                i.putExtra("desc", desc4);
                i.putExtra("gif", gifUrl4);
                i.putExtra("video", videoUrl4);
                startActivity(i);
            }
        });
        linearLayout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                final Intent i = new Intent(Act13WMix.this, DetailActCls.class);
                i.putExtra("titulo", title5);
                i.putExtra("desc", desc5);
                i.putExtra("gif", gifUrl5);
                i.putExtra("video", videoUrl5);
                startActivity(i);
            }
        });
        linearLayout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                final Intent i = new Intent(Act13WMix.this, DetailActCls.class);
                i.putExtra("titulo", title6);
                i.putExtra("desc", desc6);
                i.putExtra("gif", gifUrl6);
                i.putExtra("video", videoUrl6);
                startActivity(i);
            }
        });
        linearLayout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                final Intent i = new Intent(Act13WMix.this, DetailActCls.class);
                i.putExtra("titulo", title7);
                i.putExtra("desc", desc7);
                i.putExtra("gif", gifUrl7);
                i.putExtra("video", videoUrl7);
                startActivity(i);
            }
        });
        linearLayout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                final Intent i = new Intent(Act13WMix.this, DetailActCls.class);
                i.putExtra("titulo", title8);
                i.putExtra("desc", desc8);
                i.putExtra("gif", gifUrl8);
                i.putExtra("video", videoUrl8);
                startActivity(i);
            }
        });
        linearLayout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                final Intent i = new Intent(Act13WMix.this, DetailActCls.class);
                i.putExtra("titulo", title9);
                i.putExtra("desc", desc9);
                i.putExtra("gif", gifUrl9);
                i.putExtra("video", videoUrl9);
                startActivity(i);
            }
        });
        linearLayout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                final Intent i = new Intent(Act13WMix.this, DetailActCls.class);
                i.putExtra("titulo", title10);
                i.putExtra("desc", desc10);
                i.putExtra("gif", gifUrl10);
                i.putExtra("video", videoUrl10);
                startActivity(i);
            }
        });
        linearLayout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                final Intent i = new Intent(Act13WMix.this, DetailActCls.class);
                i.putExtra("titulo", title11);
                i.putExtra("desc", desc11);
                i.putExtra("gif", gifUrl11);
                i.putExtra("video", videoUrl11);
                startActivity(i);
            }
        });
        linearLayout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                final Intent i = new Intent(Act13WMix.this, DetailActCls.class);
                i.putExtra("titulo", title12);
                i.putExtra("desc", desc12);
                i.putExtra("gif", gifUrl12);
                i.putExtra("video", videoUrl12);
                startActivity(i);
            }
        });
        linearLayout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                final Intent i = new Intent(Act13WMix.this, DetailActCls.class);
                i.putExtra("titulo", title13);
                i.putExtra("desc", desc13);
                i.putExtra("gif", gifUrl13);
                i.putExtra("video", videoUrl13);
                startActivity(i);
            }
        });
        linearLayout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                final Intent i = new Intent(Act13WMix.this, DetailActCls.class);
                i.putExtra("titulo", title14);
                i.putExtra("desc", desc14);
                i.putExtra("gif", gifUrl14);
                i.putExtra("video", videoUrl14);
                startActivity(i);
            }
        });
        linearLayout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                final Intent i = new Intent(Act13WMix.this, DetailActCls.class);
                i.putExtra("titulo", title15);
                i.putExtra("desc", desc15);
                i.putExtra("gif", gifUrl15);
                i.putExtra("video", videoUrl15);
                startActivity(i);
            }
        });
        // The views that startTimer writes are bound before the start button is wired.
        progressBar = findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar is drawn mirrored while its value falls toward 0.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // The start prompt stays until the first tick clears statusText.
        statusText.setText(R.string.start);
        tts = new TextToSpeaker();
        tts.init(this);
        // Close behaves exactly like the back key.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        /** Mostrar menú */
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        // Opening the menu sets no flag, so a running countdown keeps going behind it.
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(Act13WMix.this);
            }
        });

        ImageView buttonInfo= findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only interrupted is set: the countdown stops at its next tick and stays stopped
                // after the dialog closes, until start is pressed.
                interrupted = true;
                new Act13WMix.InfoDialog(Act13WMix.this);
            }
        });
        ImageView buttonEditar= findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown before settings open; onPause then sees the flag and
                // schedules no restart.
                interrupted = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });
        // Assigned before the start and pause listeners, whose code reads it.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView buttonStart = findViewById(R.id.continuar);
        buttonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTimer();
            }
        }
        );
        // Pause speaks first, then sets the flag; the countdown is cancelled by its next tick, and
        // remainingMillis keeps that tick's value for the start button.
        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               if (defaultPrefs.getBoolean("voz", true)) {
                                                   String speakpaused = getResources().getString(R.string.sn_pause);
                                                   tts.speak(speakpaused);
                                               }
                                               interrupted = true;
                                           }
                                       }
        );
        onNewIntent(getIntent());
    }
    /**
     * Building an instance shows the dialog at once; nothing keeps a reference to the object
     * afterwards.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own background show; the window
            // is full width, as tall as its content, anchored to the bottom and animated with
            // DialogAnimation.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // Shows the current selection: the class title, the duration description, and the
            // exercise and rest seconds chosen in onCreate.
            TextView textView0 = dialog.findViewById(R.id.textRutina);
            textView0.setText(titleRes);
            TextView textView00 = dialog.findViewById(R.id.textDesc);
            textView00.setText(descRes);
            TextView textView = dialog.findViewById(R.id.textTimeEx);
            textView.setText(exerciseSecs);
            TextView textView1 = dialog.findViewById(R.id.textTimeRest);
            textView1.setText(restSecs);

            // OK only dismisses; it neither clears interrupted nor restarts the countdown.
            Button okButton = dialog.findViewById(R.id.buttonOk);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Cancelable is true, so the back key also closes the dialog.
            dialog.show();
        }
    }
}
