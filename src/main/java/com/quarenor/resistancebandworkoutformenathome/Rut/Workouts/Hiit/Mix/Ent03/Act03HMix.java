/*
 * Shows the preview screen for one ten-exercise HIIT routine and runs a ten-second get-ready
 * countdown before handing off to ActFrags. onCreate picks the exercise and rest seconds from the
 * saved level, fills the static title, description, gif and video fields for each exercise, binds
 * them to the list rows and wires the buttons. startCountdown drives a TickCountdown from
 * remainingMillis. Pause, back, settings, info and row taps set stopRequested or leaving, and the
 * next tick reads them and cancels, while onPause and onResume stop and restart a countdown that
 * was still running. A banner ad is sized to its container and loaded after layout, and the
 * container is hidden when any subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent03;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;

/**
 * The routine data lives in public static fields, so one copy is shared by every instance and
 * outlives this activity for as long as the process runs; onCreate overwrites all of them except
 * levelRes, exerciseTime and restTime, which it sets only when a level flag is found.
 */
public class Act03HMix extends AppCompatActivity {


    //****** I M A G E N   B A N N E R ******

    public static int coverImageRes;

    //****** N O M B R E   H I I T ******

    public static int titleRes;
    //****** D E S C R I P C I O N ******

    public static int descRes;

    //****** D I F I C U L T A D ******

    public static int levelRes;

    //****** E N T R E N A D O R ******

    public static int coachRes;

    //****** T I E M P O   D E   E X E R C I C I O ******

    public static String exerciseTime;

    //****** T I E M P O   D E   D E S C A N S O ******

    public static String restTime;

    //****** E J E R C I C I O S ******

    public static String exercise1Title;
    public static String exercise2Title;
    public static String exercise3Title;
    public static String exercise4Title;
    public static String exercise5Title;
    public static String exercise6Title;
    public static String exercise7Title;
    public static String exercise8Title;
    public static String exercise9Title;
    public static String exercise10Title;

    /**
     * Descriptions for exercises 6 to 10 are read from the same string resources as their titles.
     */
    public static String exercise1Desc;
    public static String exercise2Desc;
    public static String exercise3Desc;
    public static String exercise4Desc;
    public static String exercise5Desc;
    public static String exercise6Desc;
    public static String exercise7Desc;
    public static String exercise8Desc;
    public static String exercise9Desc;
    public static String exercise10Desc;

    /**
     * Gif values are handed to Glide as strings in onCreate and passed to the detail screen in its
     * gif extra.
     */
    public static String exercise1Gif;
    public static String exercise2Gif;
    public static String exercise3Gif;
    public static String exercise4Gif;
    public static String exercise5Gif;
    public static String exercise6Gif;
    public static String exercise7Gif;
    public static String exercise8Gif;
    public static String exercise9Gif;
    public static String exercise10Gif;

    /**
     * Video values are copied from StringConstants and used here only as the detail intent's video
     * extra.
     */
    public static String exercise1Video;
    public static String exercise2Video;
    public static String exercise3Video;
    public static String exercise4Video;
    public static String exercise5Video;
    public static String exercise6Video;
    public static String exercise7Video;
    public static String exercise8Video;
    public static String exercise9Video;
    public static String exercise10Video;

    /**
     * timerView shows whole seconds left; statusView shows the start prompt until the first tick
     * empties it.
     */
    private TextView timerView;
    private TextView statusView;
    private ProgressBar progressBar;

    /**
     * Created and initialised in onCreate; startCountdown, its onFinish and the pause button speak
     * through it only when the voz setting is on.
     */
    private TextToSpeaker speechEngine = null;
    /**
     * These two flags are how the countdown is halted from outside: onTick cancels itself and
     * onFinish returns early when either is true, and startCountdown clears both. Pause, settings
     * and info set only stopRequested; back and row taps set both.
     */
    private boolean stopRequested = false;
    private boolean leaving = false;
    /**
     * Default shared preferences holding the pito and voz switches; assigned in onCreate before
     * the buttons that read it are wired.
     */
    private SharedPreferences settings;

    /**
     * Time left in the get-ready countdown, starting at 10,000 ms. Each tick stores the latest
     * value, so pausing at 6,300 ms and tapping continue resumes from 6,300 ms rather than from
     * ten seconds.
     */
    private long remainingMillis = 10 * 1000;
    /**
     * The active countdown; startCountdown cancels any previous one before replacing it, so an
     * earlier instance is not left ticking.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause only when it cancels a countdown that was still running, and cleared by
     * onResume before it restarts.
     */
    private boolean restartOnResume = false;

    /**
     * Replaced by a new AdView on each loadAd call and held inside adContainer.
     */
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Converts the container width from pixels to density-independent units, which the anchored
     * adaptive banner size expects. A container not yet measured reports width 0, so the screen
     * width is used instead; for example 1080 px at density 2.75 gives 392.7, cast down to a
     * 392-unit-wide banner.
     */
    private com.google.android.gms.ads.AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        float density = metrics.density;
        float width = adContainer.getWidth();
        if (width == 0f) {
            width = metrics.widthPixels;
        }
        int adWidthPx = (int) (width / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthPx);
    }

    /**
     * Private preferences file holding the subscription flags read by isFlagEnabled and
     * isFlagActive.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Each call builds a fresh AdView and empties the container first, so only one banner is
     * attached. The size is set before loadAd because the Mobile Ads SDK needs an ad size before
     * it will load a request.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        com.google.android.gms.ads.AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or resumes the get-ready countdown from remainingMillis with 100 ms ticks. Both halt
     * flags are cleared first, or a flag left over from pause or settings would cancel the new
     * countdown on its first tick.
     */
    private void startCountdown() {
        stopRequested = false;
        leaving = false;
        long startTime = remainingMillis;
        long interval = 100;
        // Continue can be tapped while a countdown is already running, so the old one is cancelled
        // before the field is replaced.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(startTime, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Pause and the navigation taps only set flags, so the actual cancel happens here,
                // up to 100 ms after the tap.
                if (stopRequested || leaving) {
                    cancel();
                    return;
                }
                // Integer division shows whole seconds: 9,950 ms displays as 9, and the final
                // second displays as 0.
                timerView.setText(String.valueOf(millisUntilFinished / 1000));
                statusView.setText("");
                // Progress counts tenths of a second, so 10,000 ms gives 100 and 4,200 ms gives
                // 42.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);
                // Stored so that a later startCountdown continues from this point.
                remainingMillis = millisUntilFinished;
            }
            @Override
            public void onFinish() {
                // A finish that arrives after a halt is ignored, so a paused or exited countdown
                // does not start the workout.
                if (stopRequested || leaving) return;
                // pito and voz both default to true when they have never been saved.
                boolean pito = settings.getBoolean("pito", true);
                if (pito) {
                    AlertSound.playAlert(getApplicationContext());
                }
                boolean voz = settings.getBoolean("voz", true);
                if (voz) {
                    // The first exercise's name is announced as the workout begins.
                    String title = exercise1Title;
                    speechEngine.speak(title);
                }
                progressBar.setProgress(0);

                // finishAffinity closes this activity and those below it in the same task, so back
                // from ActFrags does not return to this preview.
                Intent intent = new Intent(Act03HMix.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();
        // The start prompt is spoken right after the countdown begins, so it also plays on every
        // continue tap and on every restart from onResume.
        boolean voz = settings.getBoolean("voz", true);
        if (voz) {
            String start2 = getResources().getString(R.string.start2);
            speechEngine.speak(start2);
        }
    }



    /**
     * Reads a boolean from the subscription preferences; a missing key gives false, so an unset
     * subscription counts as not subscribed.
     */
    public boolean isFlagEnabled(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * The "Workout" preferences, assigned in onCreate, from which the level1 to level3 flags are
     * read.
     */
    SharedPreferences MyWorkout;
    /**
     * Reads the same preferences as isFlagEnabled, with the same false default.
     */
    public boolean isFlagActive(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Back sets leaving, so the countdown halts on its next tick and onPause does not schedule a
     * restart, then closes this screen and opens HiitActTabs.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        finish();
        Intent intent = new Intent(this, HiitActTabs.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_hiit);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so the ad load posted below is not held back until
        // initialisation finishes.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
        });
        // The request configuration is applied before any ad is loaded, so it covers the banner
        // requested in loadAd.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the monthly, yearly or lifetime flags, or the general active flag, hides the
        // banner container.
        boolean disacad = isFlagActive(SubsActivity.PREF_SUB_MONTHLY);
        boolean disanu = isFlagActive(SubsActivity.PREF_SUB_YEARLY);
        boolean disaagua = isFlagActive(SubsActivity.PREF_SUB_LIFETIME);
        if(disacad || disanu || disaagua || isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting to the container defers loadAd until after the current layout pass, when
        // getWidth in buildAdSize can return the measured width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });
        // level1 is checked first, then level2, then level3. For example, level2 alone gives 45 s
        // of exercise and 45 s of rest, and level1 and level3 both set gives 35 and 55. With none
        // set, the static level fields keep whatever an earlier run left in them.
        MyWorkout = getSharedPreferences("Workout", MODE_PRIVATE);
        final boolean[] isLevel1 = {MyWorkout.getBoolean("level1", false)};
        final boolean[] isLevel2 = {MyWorkout.getBoolean("level2", false)};
        final boolean[] isLevel3 = {MyWorkout.getBoolean("level3", false)};
        if (isLevel1[0]) {
            levelRes = R.string.levelFacil;
            exerciseTime = "35";
            restTime = "55";
        } else if (isLevel2[0]) {
            levelRes = R.string.levelMedio;
            exerciseTime = "45";
            restTime = "45";
        } else if (isLevel3[0]) {
            levelRes = R.string.levelDificil;
            exerciseTime = "55";
            restTime = "35";
        }
        // Cover image, title, description and coach resources are fixed for this routine, unlike
        // the level-dependent fields above.
        coverImageRes = R.drawable.bandas_04;
        titleRes = R.string.hiit_03;
        descRes = R.string.Desc_hiits;
        coachRes = R.string.coach_hiit;
        ((ImageView) findViewById(R.id.image)).setImageResource(coverImageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);
        // Exercises are filled in row order, and exercise 10 is bound to the views whose ids end
        // in 15 (text15, gif15, secs15 and layoutEjer15).
        exercise1Title = getResources().getString(R.string.z03);
        exercise1Desc = getResources().getString(R.string.Desc_z03);
        exercise1Gif = ExerciseImages.exerciseImage03;
        exercise1Video = StringConstants.videoZ03;
        exercise2Title = getResources().getString(R.string.z28);
        exercise2Desc = getResources().getString(R.string.Desc_z28);
        exercise2Gif = ExerciseImages.exerciseImage28;
        exercise2Video = StringConstants.videoZ28;
        exercise3Title = getResources().getString(R.string.z49);
        exercise3Desc = getResources().getString(R.string.Desc_z49);
        exercise3Gif = ExerciseImages.exerciseImage49;
        exercise3Video = StringConstants.videoZ49;
        exercise4Title = getResources().getString(R.string.z98);
        exercise4Desc = getResources().getString(R.string.Desc_z98);
        exercise4Gif = ExerciseImages.exerciseImage98;
        exercise4Video = StringConstants.videoZ98;
        exercise5Title = getResources().getString(R.string.z78);
        exercise5Desc = getResources().getString(R.string.Desc_z78);
        exercise5Gif = ExerciseImages.exerciseImage78;
        exercise5Video = StringConstants.videoZ78;
        exercise6Title = getResources().getString(R.string.bandas_11);
        exercise6Desc = getResources().getString(R.string.bandas_11);
        exercise6Gif = ExerciseImages.resistanceBandImage11;
        exercise6Video = StringConstants.videoBandas11;
        exercise7Title = getResources().getString(R.string.bandas_12);
        exercise7Desc = getResources().getString(R.string.bandas_12);
        exercise7Gif = ExerciseImages.resistanceBandImage12;
        exercise7Video = StringConstants.videoBandas12;
        exercise8Title = getResources().getString(R.string.bandas_13);
        exercise8Desc = getResources().getString(R.string.bandas_13);
        exercise8Gif = ExerciseImages.resistanceBandImage13;
        exercise8Video = StringConstants.videoBandas13;
        exercise9Title = getResources().getString(R.string.bandas_14);
        exercise9Desc = getResources().getString(R.string.bandas_14);
        exercise9Gif = ExerciseImages.resistanceBandImage14;
        exercise9Video = StringConstants.videoBandas14;
        exercise10Title = getResources().getString(R.string.bandas_15);
        exercise10Desc = getResources().getString(R.string.bandas_15);
        exercise10Gif = ExerciseImages.resistanceBandImage15;
        exercise10Video = StringConstants.videoBandas15;
        ((TextView) findViewById(R.id.text01)).setText(exercise1Title);
        ((TextView) findViewById(R.id.text02)).setText(exercise2Title);
        ((TextView) findViewById(R.id.text03)).setText(exercise3Title);
        ((TextView) findViewById(R.id.text04)).setText(exercise4Title);
        ((TextView) findViewById(R.id.text05)).setText(exercise5Title);
        ((TextView) findViewById(R.id.text06)).setText(exercise6Title);
        ((TextView) findViewById(R.id.text07)).setText(exercise7Title);
        ((TextView) findViewById(R.id.text08)).setText(exercise8Title);
        ((TextView) findViewById(R.id.text09)).setText(exercise9Title);
        ((TextView) findViewById(R.id.text15)).setText(exercise10Title);
        // Glide loads each gif string into its row's GifImageView; with(this) ties each load to
        // this activity's lifecycle.
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this)
                .load(exercise1Gif)
                .into(gifImageView01);

        GifImageView gifImageView02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(exercise2Gif)
                .into(gifImageView02);

        GifImageView gifImageView03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(exercise3Gif)
                .into(gifImageView03);

        GifImageView gifImageView04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(exercise4Gif)
                .into(gifImageView04);

        GifImageView gifImageView05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(exercise5Gif)
                .into(gifImageView05);

        GifImageView gifImageView06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(exercise6Gif)
                .into(gifImageView06);

        GifImageView gifImageView07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(exercise7Gif)
                .into(gifImageView07);

        GifImageView gifImageView08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this)
                .load(exercise8Gif)
                .into(gifImageView08);

        GifImageView gifImageView09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this)
                .load(exercise9Gif)
                .into(gifImageView09);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this)
                .load(exercise10Gif)
                .into(gifImageView15);

        ((TextView) findViewById(R.id.secs01)).setText(exerciseTime);
        ((TextView) findViewById(R.id.secs02)).setText(exerciseTime);
        ((TextView) findViewById(R.id.secs03)).setText(exerciseTime);
        ((TextView) findViewById(R.id.secs04)).setText(exerciseTime);
        ((TextView) findViewById(R.id.secs05)).setText(exerciseTime);
        ((TextView) findViewById(R.id.secs06)).setText(exerciseTime);
        ((TextView) findViewById(R.id.secs07)).setText(exerciseTime);
        ((TextView) findViewById(R.id.secs08)).setText(exerciseTime);
        ((TextView) findViewById(R.id.secs09)).setText(exerciseTime);
        ((TextView) findViewById(R.id.secs15)).setText(exerciseTime);

        // Every row above shows the same exerciseTime, because one per-level duration applies to
        // all ten exercises; each row layout below opens DetailActCls for its own exercise.
        LinearLayout layoutEjercicio01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjercicio02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjercicio03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjercicio04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjercicio05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjercicio06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjercicio07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjercicio08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjercicio09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjercicio15 = findViewById(R.id.layoutEjer15);
        // Setting both flags stops a running countdown on its next tick and keeps onPause from
        // flagging a restart, so on return from the detail screen the countdown stays halted until
        // continue is tapped. The titulo, desc, gif and video extras carry this exercise's static
        // fields.
        layoutEjercicio01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopRequested = true;
                leaving = true;
                Intent intent = new Intent(Act03HMix.this, DetailActCls.class);
                String titulo = exercise1Title;
                String desc = exercise1Desc;
                String gif = exercise1Gif;
                String video = exercise1Video;
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });
        layoutEjercicio02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopRequested = true;
                leaving = true;
                Intent intent = new Intent(Act03HMix.this, DetailActCls.class);
                String titulo = exercise2Title;
                String desc = exercise2Desc;
                String gif = exercise2Gif;
                String video = exercise2Video;
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });
        layoutEjercicio03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopRequested = true;
                leaving = true;
                Intent intent = new Intent(Act03HMix.this, DetailActCls.class);
                String titulo = exercise3Title;
                String desc = exercise3Desc;
                String gif = exercise3Gif;
                String video = exercise3Video;
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });
        layoutEjercicio04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopRequested = true;
                leaving = true;
                Intent intent = new Intent(Act03HMix.this, DetailActCls.class);
                String titulo = exercise4Title;
                String desc = exercise4Desc;
                String gif = exercise4Gif;
                String video = exercise4Video;
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });
        layoutEjercicio05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopRequested = true;
                leaving = true;
                Intent intent = new Intent(Act03HMix.this, DetailActCls.class);
                String titulo = exercise5Title;
                String desc = exercise5Desc;
                String gif = exercise5Gif;
                String video = exercise5Video;
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });
        layoutEjercicio06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopRequested = true;
                leaving = true;
                Intent intent = new Intent(Act03HMix.this, DetailActCls.class);
                String titulo = exercise6Title;
                String desc = exercise6Desc;
                String gif = exercise6Gif;
                String video = exercise6Video;
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });
        layoutEjercicio07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopRequested = true;
                leaving = true;
                Intent intent = new Intent(Act03HMix.this, DetailActCls.class);
                String titulo = exercise7Title;
                String desc = exercise7Desc;
                String gif = exercise7Gif;
                String video = exercise7Video;
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });
        layoutEjercicio08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopRequested = true;
                leaving = true;
                Intent intent = new Intent(Act03HMix.this, DetailActCls.class);
                String titulo = exercise8Title;
                String desc = exercise8Desc;
                String gif = exercise8Gif;
                String video = exercise8Video;
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });
        layoutEjercicio09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopRequested = true;
                leaving = true;
                Intent intent = new Intent(Act03HMix.this, DetailActCls.class);
                String titulo = exercise9Title;
                String desc = exercise9Desc;
                String gif = exercise9Gif;
                String video = exercise9Video;
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });
        // The tenth exercise's row is layoutEjer15 and sends the exercise10 fields.
        layoutEjercicio15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopRequested = true;
                leaving = true;
                Intent intent = new Intent(Act03HMix.this, DetailActCls.class);
                String titulo = exercise10Title;
                String desc = exercise10Desc;
                String gif = exercise10Gif;
                String video = exercise10Video;
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar is drawn from the opposite end to the default as
        // progress falls from 100 toward 0.
        progressBar.setRotation(180);
        timerView = findViewById(R.id.timer);
        statusView = findViewById(R.id.timer2);
        // The start prompt remains until the first tick replaces it with an empty string.
        int start = R.string.start;
        statusView.setText(start);
        // One speech engine is created and initialised per activity instance and shared by every
        // spoken prompt here.
        speechEngine = new TextToSpeaker();
        speechEngine.init(this);
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button behaves exactly like back.
                onBackPressed();
            }
        });
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu dialog gets this activity as its context; the created instance is not
                // kept.
                MenuDialog getMenu = new MenuDialog(Act03HMix.this);
            }
        });
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only stopRequested is set, so the countdown halts and onPause skips the restart;
                // after returning from settings, the user taps continue to resume.
                stopRequested = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });
        settings = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The countdown is halted before the dialog opens, and closing the dialog does not
                // restart it.
                stopRequested = true;
                InfoDialog infoDialog = new InfoDialog(Act03HMix.this);
            }
        });
        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Continue resumes from remainingMillis; before any countdown has run, that is the
                // full ten seconds.
                startCountdown();
            }
        });
        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pause prompt is spoken before the flag is set; the countdown then stops on
                // its next tick, and remainingMillis keeps the last ticked value for continue.
                boolean voz = settings.getBoolean("voz", true);
                if (voz) {
                    String sn_pause = getResources().getString(R.string.sn_pause);
                    speechEngine.speak(sn_pause);
                }
                stopRequested = true;
            }
        });

        Intent launchIntent = getIntent();
        // The launching intent is passed to onNewIntent, the method Android also calls when an
        // existing instance receives a new intent.
        onNewIntent(launchIntent);
    }
    /**
     * The constructor builds, styles and shows a full-width dialog anchored to the bottom, listing
     * the routine's title, description and exercise and rest seconds; creating the object is its
     * only action. Back or a tap outside dismisses it because it is cancelable, and OK dismisses
     * it too.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the dialog layout's own background show;
            // width, animation and gravity are set after setContentView on the same window.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView rutina = dialog.findViewById(R.id.textRutina);
            TextView desc = dialog.findViewById(R.id.textDesc);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            // titleRes and descRes are resource ids, while exerciseTime and restTime are plain
            // strings shown as they are.
            rutina.setText(titleRes);
            desc.setText(descRes);
            textTimeEx.setText(exerciseTime);
            textTimeRest.setText(restTime);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
    /**
     * The banner is destroyed before super.onDestroy so the ad view is released while the activity
     * still exists.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        // The banner stops refreshing while the screen is not in the foreground.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(stopRequested || leaving)) {
            // A countdown already halted by pause, back, settings, info or a row tap is not
            // flagged here, so it stays halted when the user returns.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The restart continues from the last ticked remainingMillis, for example 6,300 ms, and
        // plays the start prompt again through startCountdown.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // The banner resumes after the countdown has been restarted.
        if (adView != null) {
            adView.resume();
        }
    }
}
