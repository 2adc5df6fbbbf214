/*
 * Shows the intro screen of one HIIT mix routine and runs a short pre-start countdown before
 * handing off to the exercise screen. onCreate picks exercise and rest times from the level flags
 * in the "Workout" preferences, stores the routine's ten entries in static fields, fills the rows,
 * hides the banner for subscribers and wires the buttons. Each tick reads the interrupted and
 * leaving flags, so pausing, opening another screen or going back stops the countdown, while
 * remainingMillis carries the time left into the next start. onPause and onResume stop and restart
 * a live countdown; at its end ActFrags replaces this screen.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent07;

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

import java.util.Arrays;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

public class Act07HMix extends AppCompatActivity {

    private TextView timerView;
    private TextView timerLabel;
    private ProgressBar progressBar;
    private SharedPreferences prefs;
    private TextToSpeaker tts = null;
    /**
     * Set by the pause, info and settings buttons and by row taps; the running countdown reads it
     * on each tick and cancels itself. startCountdown clears it.
     */
    private boolean interrupted = false;
    /**
     * Set when the screen is being left (back or a row tap); it stops the countdown the same way
     * as interrupted, and startCountdown clears both.
     */
    private boolean leaving = false;
    /**
     * Time left in the pre-start countdown, updated on every tick, so a new start after a pause
     * continues from the last tick value; its first value is 10000 ms.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * True only between an onPause that cancelled a live countdown and the next onResume, which
     * clears it and starts the countdown again.
     */
    private boolean restartOnResume = false;
    SharedPreferences workoutPrefs;
    /**
     * Routine data kept as statics: each instance of this screen overwrites them in onCreate and
     * they keep their values after it finishes. exerciseSeconds and restSeconds are assigned only
     * when one of the level flags is set.
     */
    public static String title01, title02, title03, title04, title05, title06, title07, title08, title09, title15, desc01, desc02, desc03, desc04, desc05, desc06, desc07, desc08, desc09, desc15, gifUrl01, gifUrl02, gifUrl03, gifUrl04, gifUrl05, gifUrl06, gifUrl07, gifUrl08, gifUrl09, gifUrl15, videoUrl01, videoUrl02, videoUrl03, videoUrl04, videoUrl05, videoUrl06,videoUrl07, videoUrl08, videoUrl09, videoUrl15, exerciseSeconds, restSeconds;
    public static int imageRes, titleRes,descRes, levelRes, coachRes;

    private FrameLayout adContainer;
    private AdView adView;


    /**
     * Converts the container width from pixels to density-independent units for an anchored
     * adaptive banner; for example 1080 px at density 2.75 gives 392 (the cast truncates 392.7). A
     * width of 0, as when the container is GONE or not yet laid out, falls back to the full screen
     * width.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Mode 0 is Context.MODE_PRIVATE; both subscription checks read their flags from this file.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", 0);
    }

    /**
     * Creates a fresh AdView on every call, and removeAllViews keeps the container to a single
     * banner. Unit id and size are set before loadAd is called.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    // Counts down the remaining time; pausing or leaving the screen cancels it on the next tick.
    private void startCountdown() {
        // Both flags are cleared first, otherwise the new countdown would cancel itself on its
        // first tick.
        interrupted = false;
        leaving = false;
        // Starts from remainingMillis rather than a fixed length: a countdown paused at 7350 ms
        // resumes with 7350 ms left.
        long countdownDuration = remainingMillis;
        long tickInterval = 100;
        // Cancelling any previous countdown keeps a second tap on start from running two
        // countdowns that both update the views and both reach onFinish.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(countdownDuration, tickInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are checked here and in onFinish, so a countdown keeps running for up
                // to one tick (100 ms) after they are set.
                if (interrupted || leaving) {
                    cancel();
                } else {
                    // Integer division floors: 7350 ms shows 7 and 999 ms shows 0, so the display
                    // reads 0 during the last second.
                    long seconds = millisUntilFinished / 1000;
                    timerView.setText(String.valueOf(seconds));
                    timerLabel.setText("");
                    // With a 100 ms interval the progress is the number of tenths of a second
                    // left: 7350 ms gives 73 and the full 10000 ms gives 100.
                    int progress = (int) (millisUntilFinished / tickInterval);
                    progressBar.setProgress(progress);
                    // Saved only while running, so after a pause the stored value is at most one
                    // tick older than the real time left.
                    remainingMillis = millisUntilFinished;
                }
            }
            @Override
            public void onFinish() {
                // A countdown stopped during its final tick does not move on to the next screen.
                if (interrupted || leaving) return;
                // The alert sound and the spoken name of the first exercise both default to on
                // when these settings have never been saved.
                if(prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if(prefs.getBoolean("voz", true)) {
                    String start = title01;
                    tts.speak(start);
                }
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity, so back from the next screen does not return here.
                progressBar.setProgress(0);
                Intent intent = new Intent(Act07HMix.this, ActFrags.class);
                Act07HMix.this.startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();

        // The spoken start cue follows countdown.start(), so speech and counting begin together.
        if(prefs.getBoolean("voz", true)) {
            String Go = getResources().getString(R.string.start2);
            tts.speak(Go);
        }
    }

    /**
     * Both checks read the same preferences file and treat a missing key as false.
     */
    public boolean hasBooleanPref(String what) {
        boolean b1 = getAppPrefs().getBoolean(what, false);
        return b1;
    }
    public boolean hasFlagPref(String what) {
        boolean b2 = getAppPrefs().getBoolean(what, false);
        return b2;
    }
    @Override
    public void onBackPressed() {
        // Setting leaving before finish makes a running countdown stop on its next tick and keeps
        // the following onPause from scheduling a restart.
        leaving = true;
        finish();
        // The tabs screen is opened as the back destination whatever screen launched this one.
        startActivity(new Intent(Act07HMix.this, HiitActTabs.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_hiit);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so nothing here waits for initialization before the
        // banner request.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {

            }
        });

        // The test device list applies to ad requests made after this call, including the one
        // posted below.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Subscribers get no banner
        if (hasFlagPref(SubsActivity.PREF_SUB_MONTHLY) || hasFlagPref(SubsActivity.PREF_SUB_YEARLY) || hasFlagPref(SubsActivity.PREF_SUB_LIFETIME) || hasBooleanPref(SubsActivity.PREF_SUB_ACTIVE)){
            adContainer.setVisibility(View.GONE);
        }
        else {
            adContainer.setVisibility(View.VISIBLE);
        }


        // Posted so it runs after the first layout pass, when buildAdSize can read the container's
        // measured width; it is posted whether or not the container was hidden.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // The level checks run in order, so level1 wins if several flags are set. With none set,
        // levelRes, exerciseSeconds and restSeconds keep their earlier static values, which on a
        // first launch are 0 and null.
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        final boolean[] level1 = {workoutPrefs.getBoolean("level1", false)};
        final boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};
        final boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};

        if (level1[0]) {
            // Each level trades exercise time against rest, and the pair always adds up to 90
            // seconds: 35+55, 45+45, 55+35.
            levelRes = R.string.levelFacil; exerciseSeconds = "35"; restSeconds = "55";
        } else if (level2[0]) {
            levelRes = R.string.levelMedio; exerciseSeconds = "45"; restSeconds = "45";
        } else if (level3[0]) {
            levelRes = R.string.levelDificil; exerciseSeconds = "55"; restSeconds = "35";
        }
        imageRes = R.drawable.hiit_07;
        titleRes = R.string.hiit_07;
        descRes = R.string.Desc_hiits;
        coachRes = R.string.coach_hiit;

            // The header shows the routine image, name, description and level label from the
            // resource ids just set.
            ImageView imageView = findViewById(R.id.image);
            imageView.setImageResource(imageRes);

            final TextView titulo = findViewById(R.id.titulo);
            titulo.setText(titleRes);

            final TextView desc = findViewById(R.id.desc);
            desc.setText(descRes);

            final TextView level = findViewById(R.id.level);
            level.setText(levelRes);



        // Rows 01 to 05 all use the same exercise; rows 06 to 09 and 15 alternate between two band
        // exercises, whose description is the same string as their title.
        title01 = getResources().getString(R.string.z78);
        desc01 = getResources().getString(R.string.Desc_z78);
        gifUrl01 = ExerciseImages.exerciseImage78;
        videoUrl01 = StringConstants.exerciseVideo78;

        title02 = getResources().getString(R.string.z78);
        desc02 = getResources().getString(R.string.Desc_z78);
        gifUrl02 = ExerciseImages.exerciseImage78;
        videoUrl02 = StringConstants.exerciseVideo78;

        title03 = getResources().getString(R.string.z78);
        desc03 = getResources().getString(R.string.Desc_z78);
        gifUrl03 = ExerciseImages.exerciseImage78;
        videoUrl03 = StringConstants.exerciseVideo78;

        title04 = getResources().getString(R.string.z78);
        desc04 = getResources().getString(R.string.Desc_z78);
        gifUrl04 = ExerciseImages.exerciseImage78;
        videoUrl04 = StringConstants.exerciseVideo78;

        title05 = getResources().getString(R.string.z78);
        desc05 = getResources().getString(R.string.Desc_z78);
        gifUrl05 = ExerciseImages.exerciseImage78;
        videoUrl05 = StringConstants.exerciseVideo78;

        title06 = getResources().getString(R.string.bandas_15);
        desc06 = getResources().getString(R.string.bandas_15);
        gifUrl06 = ExerciseImages.resistanceBandImage15;
        videoUrl06 = StringConstants.resistanceBandVideo15;

        title07 = getResources().getString(R.string.bandas_23);
        desc07 = getResources().getString(R.string.bandas_23);
        gifUrl07 = ExerciseImages.resistanceBandImage23;
        videoUrl07 = StringConstants.resistanceBandVideo23;

        title08 = getResources().getString(R.string.bandas_15);
        desc08 = getResources().getString(R.string.bandas_15);
        gifUrl08 = ExerciseImages.resistanceBandImage15;
        videoUrl08 = StringConstants.resistanceBandVideo15;

        title09 = getResources().getString(R.string.bandas_23);
        desc09 = getResources().getString(R.string.bandas_23);
        gifUrl09 = ExerciseImages.resistanceBandImage23;
        videoUrl09 = StringConstants.resistanceBandVideo23;

        title15 = getResources().getString(R.string.bandas_15);
        desc15 = getResources().getString(R.string.bandas_15);
        gifUrl15 = ExerciseImages.resistanceBandImage15;
        videoUrl15 = StringConstants.resistanceBandVideo15;

        // Each row's title view is filled from the matching static; the row numbers follow the
        // layout ids, which jump from 09 to 15.
        final TextView text01 = findViewById(R.id.text01);
        text01.setText(title01);
        final TextView text02 = findViewById(R.id.text02);
        text02.setText(title02);
        final TextView text03 = findViewById(R.id.text03);
        text03.setText(title03);
        final TextView text04 = findViewById(R.id.text04);
        text04.setText(title04);
        final TextView text05 = findViewById(R.id.text05);
        text05.setText(title05);
        final TextView text06 = findViewById(R.id.text06);
        text06.setText(title06);
        final TextView text07 = findViewById(R.id.text07);
        text07.setText(title07);
        final TextView text08 = findViewById(R.id.text08);
        text08.setText(title08);
        final TextView text09 = findViewById(R.id.text09);
        text09.setText(title09);
        final TextView text15 = findViewById(R.id.text15);
        text15.setText(title15);

        // Glide loads each animated image from its stored address into the row view, tied to this
        // activity's lifecycle.
        GifImageView gif01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(gifUrl01).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(gifUrl02).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(gifUrl03).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(gifUrl04).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(gifUrl05).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(gifUrl06).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(gifUrl07).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(gifUrl08).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(gifUrl09).into(gif09);
        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(gifUrl15).into(gif15);

        // Every row shows the same exercise time, the one chosen by the level.
        final TextView secs01 = findViewById(R.id.secs01);
        secs01.setText(exerciseSeconds);
        final TextView secs02 = findViewById(R.id.secs02);
        secs02.setText(exerciseSeconds);
        final TextView secs03 = findViewById(R.id.secs03);
        secs03.setText(exerciseSeconds);
        final TextView secs04 = findViewById(R.id.secs04);
        secs04.setText(exerciseSeconds);
        final TextView secs05 = findViewById(R.id.secs05);
        secs05.setText(exerciseSeconds);
        final TextView secs06 = findViewById(R.id.secs06);
        secs06.setText(exerciseSeconds);
        final TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(exerciseSeconds);
        final TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(exerciseSeconds);
        final TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(exerciseSeconds);
        final TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseSeconds);

        final LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        final LinearLayout layout02 = findViewById(R.id.layoutEjer02);
        final LinearLayout layout03 = findViewById(R.id.layoutEjer03);
        final LinearLayout layout04 = findViewById(R.id.layoutEjer04);
        final LinearLayout layout05 = findViewById(R.id.layoutEjer05);
        final LinearLayout layout06 = findViewById(R.id.layoutEjer06);
        final LinearLayout layout07 = findViewById(R.id.layoutEjer07);
        final LinearLayout layout08 = findViewById(R.id.layoutEjer08);
        final LinearLayout layout09 = findViewById(R.id.layoutEjer09);
        final LinearLayout layout15= findViewById(R.id.layoutEjer15);

        // Each row tap sets both flags, so a running countdown stops and onPause schedules no
        // restart; on return the user presses start and the count continues from remainingMillis.
        // The extras carry that row's title, description, image and video address.
        layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act07HMix.this, DetailActCls.class);
                intent.putExtra("titulo", title01);
                intent.putExtra("desc", desc01);
                intent.putExtra("gif", gifUrl01);
                intent.putExtra("video", videoUrl01);
                startActivity(intent);
            }
        });
        layout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act07HMix.this, DetailActCls.class);
                intent.putExtra("titulo", title02);
                intent.putExtra("desc", desc02);
                intent.putExtra("gif", gifUrl02);
                intent.putExtra("video", videoUrl02);
                startActivity(intent);
            }
        });
        layout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act07HMix.this, DetailActCls.class);
                intent.putExtra("titulo", title03);
                intent.putExtra("desc", desc03);
                intent.putExtra("gif", gifUrl03);
                intent.putExtra("video", videoUrl03);
                startActivity(intent);
            }
        });
        layout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act07HMix.this, DetailActCls.class);
                intent.putExtra("titulo", title04);
                intent.putExtra("desc", desc04);
                intent.putExtra("gif", gifUrl04);
                intent.putExtra("video", videoUrl04);
                startActivity(intent);
            }
        });
        layout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act07HMix.this, DetailActCls.class);
                intent.putExtra("titulo", title05);
                intent.putExtra("desc", desc05);
                intent.putExtra("gif", gifUrl05);
                intent.putExtra("video", videoUrl05);
                startActivity(intent);
            }
        });
        layout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act07HMix.this, DetailActCls.class);
                intent.putExtra("titulo", title06);
                intent.putExtra("desc", desc06);
                intent.putExtra("gif", gifUrl06);
                intent.putExtra("video", videoUrl06);
                startActivity(intent);
            }
        });
        layout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act07HMix.this, DetailActCls.class);
                intent.putExtra("titulo", title07);
                intent.putExtra("desc", desc07);
                intent.putExtra("gif", gifUrl07);
                intent.putExtra("video", videoUrl07);
                startActivity(intent);
            }
        });
        layout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act07HMix.this, DetailActCls.class);
                intent.putExtra("titulo", title08);
                intent.putExtra("desc", desc08);
                intent.putExtra("gif", gifUrl08);
                intent.putExtra("video", videoUrl08);
                startActivity(intent);
            }
        });
        layout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act07HMix.this, DetailActCls.class);
                intent.putExtra("titulo", title09);
                intent.putExtra("desc", desc09);
                intent.putExtra("gif", gifUrl09);
                intent.putExtra("video", videoUrl09);
                startActivity(intent);
            }
        });
        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act07HMix.this, DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gifUrl15);
                intent.putExtra("video", videoUrl15);
                startActivity(intent);
            }
        });

        // Rotated 180 degrees so the filled part is anchored at the far end and shrinks toward it
        // as the progress value falls.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);

        timerView = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // The label shows the start prompt until the first tick clears it.
        timerLabel.setText(R.string.start);

        // tts has to exist before any countdown starts, since startCountdown and onFinish both
        // speak through it.
        tts = new TextToSpeaker();
        tts.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu dialog leaves the flags alone, so a running countdown keeps going
                // behind it.
                new MenuDialog(Act07HMix.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only interrupted is set: the countdown stops, the onPause that follows schedules
                // no restart, and start has to be pressed again on return.
                interrupted = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned after the listeners above are registered; they read it only when clicked, which
        // happens after onCreate returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A dialog does not pause the activity, so this flag is what stops the countdown
                // while the info dialog is open; it stays stopped after the dialog closes.
                interrupted = true;
                new InfoDialog(Act07HMix.this);
            }
        });
        ImageView buttonStart = findViewById(R.id.continuar);
        buttonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Also serves as resume, since startCountdown continues from remainingMillis.
                startCountdown();
            }
        });

        ImageView buttonStop = findViewById(R.id.pausa);
        buttonStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pause cue is spoken even when no countdown is running.
                if(prefs.getBoolean("voz", true)) {
                    String Go = getResources().getString(R.string.sn_pause);
                    tts.speak(Go);
                }
                interrupted = true;
            }
        });
        onNewIntent(getIntent());
    }
    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy; adView is still null if the posted load
        // never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // adView is null until the posted banner load has run.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || leaving)) {
            // Only a countdown that was actually running is cancelled and marked for restart,
            // since a paused or abandoned one already has a flag set.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarting after super.onResume continues from remainingMillis, the value of the last
        // tick before the pause.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }


    /**
     * Inner class whose constructor builds, fills and shows the dialog at once, so callers only
     * create it; it reads the activity's static routine fields.
     */
    public class InfoDialog {

        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own background show; full width,
            // wrapped height and bottom gravity place the dialog along the bottom edge.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // Both times are the level strings set in onCreate.
            textTimeEx.setText(exerciseSeconds);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
