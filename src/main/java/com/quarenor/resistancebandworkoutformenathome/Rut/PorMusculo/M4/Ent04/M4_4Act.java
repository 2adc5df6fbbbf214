/*
 * Sets up one resistance-band routine screen and runs a 10-second lead-in countdown that opens the
 * ActFrags workout screen. onCreate reads duration and level flags from the "Workout" preferences
 * to pick a description, a level label and per-exercise work and rest seconds. It fills fifteen
 * exercise rows with titles, images and times into public static fields, which the info dialog
 * reads back. The countdown is driven by two flags, interrupted and finishing, which clicks and
 * lifecycle callbacks set. Once either flag is set, the timer stops on its next tick, and
 * remainingMillis lets a later start resume where it stopped. defaultPrefs and speech are assigned
 * in onCreate before any click, timer callback or onResume can use them.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent04;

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
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.M4Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.bumptech.glide.Glide;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;

public class M4_4Act extends AppCompatActivity {
    /**
     * Created anew by each loadAd call and null until the posted load has run, so the lifecycle
     * methods check it before pausing, resuming or destroying it.
     */
    private AdView adView;
    private FrameLayout adContainer;
    private ProgressBar progressBar;
    private TextView timerText, timer2Text;
    /**
     * Store whose 15min/20min/25min and level1/level2/level3 flags onCreate reads to choose the
     * times and labels below.
     */
    SharedPreferences workoutPrefs;
    //TIEMPOS.................
    public static int imageRes, routineTitleRes, routineDescRes, levelRes;
    /**
     * Static, so these values outlive this instance and can be read from any class. onCreate
     * overwrites the times only when a duration and a level flag both match, so otherwise the
     * earlier values stay. Times are held as strings and passed straight to setText.
     */
    public static String workTimeSecs, restTimeSecs,
            exercise1Title, exercise2Title, exercise3Title, exercise4Title, exercise5Title, exercise6Title, exercise7Title,
            exercise8Title, exercise9Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title,
            exercise1Desc, exercise2Desc, exercise3Desc, exercise4Desc, exercise5Desc, exercise6Desc, exercise7Desc,
            exercise8Desc, exercise9Desc, exercise10Desc, exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc,
            exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif, exercise6Gif, exercise7Gif,
            exercise8Gif, exercise9Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif,
            exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video, exercise6Video, exercise7Video, exercise8Video,
            exercise9Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video;
    /**
     * App-wide default preferences. The "pito" and "voz" flags switch the alert tone and the
     * spoken cues, and both count as on when absent.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Created and initialised in onCreate. Every speak call here comes from a click, a timer
     * callback or onResume, and all of those run after onCreate.
     */
    private TextToSpeaker speech = null;
    /**
     * Set by the pause, info, edit and exercise-row clicks. While it is true, the next tick
     * cancels the timer and onFinish returns early. Only startCountdown clears it.
     */
    private boolean interrupted = false;
    /**
     * Set when leaving the screen, through back/close or an exercise row. It stops ticks the same
     * way interrupted does, and it also keeps onPause from arming a restart.
     */
    private boolean finishing = false;
    /**
     * Time left for the next startCountdown, in milliseconds. It starts at 10 s and is overwritten
     * on every tick, so a stopped countdown resumes from the last tick. For example, stopping
     * after a tick that reported 6300 gives a 6300 ms timer on the next start.
     */
    private long remainingMillis = 10000;
    /**
     * The current timer. startCountdown cancels the old one before replacing it, so two timers do
     * not tick at once.
     */
    private TickCountdown countdown;
    /**
     * Armed only by onPause when a live countdown is cut off, and consumed by the next onResume.
     */
    private boolean restartOnResume = false;

    // Tamaño del anuncio adaptable.
    private AdSize createAdSize() {
        // Converts the container width from pixels to density-independent units, which is what the
        // anchored adaptive banner size expects.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A width of zero means the container has not been laid out yet, so the full screen width
        // is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The cast truncates. For example, 1080 px at density 2.75 gives 392.7, which is passed on
        // as 392.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // Obtener las preferencias
    private SharedPreferences appPreferences() {
        // Every subscription flag read by isPrefSet and isSubscriptionPref lives in this one
        // private store.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Runs through adContainer.post in onCreate, so the container usually has a measured width by
     * the time createAdSize reads it. removeAllViews drops any earlier banner before the new one
     * is added.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is set on the AdView before loadAd, because a banner request needs its size
        // already fixed.
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts the lead-in timer from remainingMillis with 100 ms ticks, or resumes it after a stop.
     * Clearing both flags first is what lets a paused or interrupted timer run again.
     */
    private void startCountdown() {
        interrupted = false;
        finishing = false;
        // Cancelling first means a double tap on start, or a start while a timer is already
        // running, leaves only one timer ticking.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // A finish that arrives after a pause or exit is ignored, so it cannot open the
                // workout screen.
                if (interrupted || finishing) return;
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // Announces the first exercise by name as the workout begins.
                    speech.speak(exercise1Title);
                }

                progressBar.setProgress(0);
                // Opens ActFrags with no transition animation. finishAffinity then closes this
                // screen and the activities beneath it in the same affinity, so pressing back in
                // the workout does not come back here.
                Intent intent = new Intent(M4_4Act.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Pause and the other clicks only set flags. Each tick checks them, and the else
                // branch is where the timer actually stops.
                if (!interrupted && !finishing) {
                    // Integer division floors to whole seconds: 7450 ms shows 7, and the last
                    // partial second shows 0.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timer2Text.setText("");
                    // One progress unit is 100 ms, matching the tick interval: 10000 ms gives 100,
                    // and 7450 ms gives 74.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saved on every tick so that a later startCountdown resumes from this point
                    // instead of from 10 s.
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }
        };
        countdown.start();
        // The start cue is spoken right after the timer starts, and again on each restart from
        // onResume.
        if (defaultPrefs.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.start2);
            speech.speak(text);
        }
    }

    // Método para comprobar si la aplicación tiene un preferencia
    public boolean isPrefSet(String key) {
        // Returns false when the key has never been written to the store.
        return appPreferences().getBoolean(key, false);
    }

    /**
     * Reads one subscription flag from the same store; a key never written counts as unset.
     */
    public boolean isSubscriptionPref(String key) {
        return appPreferences().getBoolean(key, false);
    }

    // Detecta cuando se presiona el botón físico Atrás
    @Override
    public void onBackPressed() {
        // Set before finishing so a running timer cancels on its next tick, onFinish cannot open
        // the workout screen, and onPause does not arm a restart.
        finishing = true;
        finish();
        // Opens M4Act explicitly after finishing this screen, rather than relying on what sits
        // beneath it in the back stack.
        startActivity(new Intent(this, M4Act.class));
    }

    @Override
    protected void onCreate(Bundle inst) {
        super.onCreate(inst);
        // Siempre en vertical la guia
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // ##################### ANUNCIOS
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Every later ad request made with this configuration treats the listed device as a test
        // device.
        RequestConfiguration configuration = new RequestConfiguration
                .Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);
        // Ocultar la publicidad si el usuario tiene una suscripción o premium
        if (isSubscriptionPref(SubsActivity.PREF_SUB_MONTHLY) || isSubscriptionPref(SubsActivity.PREF_SUB_YEARLY) || isSubscriptionPref(SubsActivity.PREF_SUB_LIFETIME)) {
            adContainer.setVisibility(View.GONE);
        } else if (isPrefSet(SubsActivity.PREF_SUB_ACTIVE)) {
            // Any one of the monthly, yearly or lifetime flags, or the active flag, hides the
            // banner. All four must be false for it to show.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posted to the container's queue so that createAdSize sees a laid-out width rather than
        // zero.
        adContainer.post(() -> loadAd());

        // ENTRENAMIENTOS
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Each flag is read once into a one-element array, and only index 0 is used below.
        boolean[] duration15 = {workoutPrefs.getBoolean("15min", false)};
        boolean[] duration20 = {workoutPrefs.getBoolean("20min", false)};
        boolean[] duration25 = {workoutPrefs.getBoolean("25min", false)};
        boolean[] level1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};

        // Duration is checked 15, then 20, then 25, and level 1, then 2, then 3, so the first flag
        // set wins. Within one duration every level has the same work-plus-rest slot: 60 s for 15
        // min, 80 s for 20 min and 100 s for 25 min. Fifteen slots make 900, 1200 and 1500 s,
        // matching the three durations.
        if (duration15[0]) {
            routineDescRes = R.string.Desc_PorMusculo_15;
            // If no level flag is set, only the description changes; the level label and times
            // keep their previous static values.
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                workTimeSecs = "20";
                restTimeSecs = "40";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                workTimeSecs = "25";
                restTimeSecs = "35";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                workTimeSecs = "30";
                restTimeSecs = "30";
            }
        } else if (duration20[0]) {
            // For example, 20 min with level 2 gives 35 s of work and 45 s of rest, an 80 s slot.
            routineDescRes = R.string.Desc_PorMusculo_20;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                workTimeSecs = "30";
                restTimeSecs = "50";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                workTimeSecs = "35";
                restTimeSecs = "45";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                workTimeSecs = "40";
                restTimeSecs = "40";
            }
        } else if (duration25[0]) {
            // Even the hardest 25-minute pairing, 45 s of work against 55 s of rest, keeps more
            // rest than work.
            routineDescRes = R.string.Desc_PorMusculo_25;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                workTimeSecs = "35";
                restTimeSecs = "65";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                workTimeSecs = "40";
                restTimeSecs = "60";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                workTimeSecs = "45";
                restTimeSecs = "55";
            }
        }

        // The routine image and title are fixed for this screen; only the description, level and
        // times depend on the stored flags.
        imageRes = R.drawable.hiit_08;
        routineTitleRes = R.string.musculo_5;
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);
        TextView routineTitle = findViewById(R.id.titulo);
        routineTitle.setText(routineTitleRes);
        TextView routineDesc = findViewById(R.id.desc);
        routineDesc.setText(routineDescRes);
        TextView levelText = findViewById(R.id.level);
        levelText.setText(levelRes);


        // Title and description come from the same string resource, so the detail screen receives
        // identical text in both extras.
        exercise1Title = getResources().getString(R.string.kett_15);
        exercise1Desc = getResources().getString(R.string.kett_15);
        exercise1Gif = ExerciseImages.kettlebellImage15;
        exercise1Video = StringConstants.kettlebellVideo15;

        exercise2Title = getResources().getString(R.string.kett_03);
        exercise2Desc = getResources().getString(R.string.kett_03);
        exercise2Gif = ExerciseImages.kettlebellImage03;
        exercise2Video = StringConstants.kettlebellVideo03;

        exercise3Title = getResources().getString(R.string.kett_11);
        exercise3Desc = getResources().getString(R.string.kett_11);
        exercise3Gif = ExerciseImages.kettlebellImage11;
        exercise3Video = StringConstants.kettlebellVideo11;

        // Slots 4 through 15 all use the kett_14 title, image and video entries.
        exercise4Title = getResources().getString(R.string.kett_14);
        exercise4Desc = getResources().getString(R.string.kett_14);
        exercise4Gif = ExerciseImages.kettlebellImage14;
        exercise4Video = StringConstants.kettlebellVideo14;

        exercise5Title = getResources().getString(R.string.kett_14);
        exercise5Desc = getResources().getString(R.string.kett_14);
        exercise5Gif = ExerciseImages.kettlebellImage14;
        exercise5Video = StringConstants.kettlebellVideo14;

        exercise6Title = getResources().getString(R.string.kett_14);
        exercise6Desc = getResources().getString(R.string.kett_14);
        exercise6Gif = ExerciseImages.kettlebellImage14;
        exercise6Video = StringConstants.kettlebellVideo14;

        exercise7Title = getResources().getString(R.string.kett_14);
        exercise7Desc = getResources().getString(R.string.kett_14);
        exercise7Gif = ExerciseImages.kettlebellImage14;
        exercise7Video = StringConstants.kettlebellVideo14;

        exercise8Title = getResources().getString(R.string.kett_14);
        exercise8Desc = getResources().getString(R.string.kett_14);
        exercise8Gif = ExerciseImages.kettlebellImage14;
        exercise8Video = StringConstants.kettlebellVideo14;

        exercise9Title = getResources().getString(R.string.kett_14);
        exercise9Desc = getResources().getString(R.string.kett_14);
        exercise9Gif = ExerciseImages.kettlebellImage14;
        exercise9Video = StringConstants.kettlebellVideo14;

        exercise10Title = getResources().getString(R.string.kett_14);
        exercise10Desc = getResources().getString(R.string.kett_14);
        exercise10Gif = ExerciseImages.kettlebellImage14;
        exercise10Video = StringConstants.kettlebellVideo14;

        exercise11Title = getResources().getString(R.string.kett_14);
        exercise11Desc = getResources().getString(R.string.kett_14);
        exercise11Gif = ExerciseImages.kettlebellImage14;
        exercise11Video = StringConstants.kettlebellVideo14;

        exercise12Title = getResources().getString(R.string.kett_14);
        exercise12Desc = getResources().getString(R.string.kett_14);
        exercise12Gif = ExerciseImages.kettlebellImage14;
        exercise12Video = StringConstants.kettlebellVideo14;

        exercise13Title = getResources().getString(R.string.kett_14);
        exercise13Desc = getResources().getString(R.string.kett_14);
        exercise13Gif = ExerciseImages.kettlebellImage14;
        exercise13Video = StringConstants.kettlebellVideo14;

        exercise14Title = getResources().getString(R.string.kett_14);
        exercise14Desc = getResources().getString(R.string.kett_14);
        exercise14Gif = ExerciseImages.kettlebellImage14;
        exercise14Video = StringConstants.kettlebellVideo14;

        exercise15Title = getResources().getString(R.string.kett_14);
        exercise15Desc = getResources().getString(R.string.kett_14);
        exercise15Gif = ExerciseImages.kettlebellImage14;
        exercise15Video = StringConstants.kettlebellVideo14;

        // Establecer el titulo
        TextView txt01 = findViewById(R.id.text01);
        // Rows 1 to 15 map to views text01 to text15, in slot order.
        txt01.setText(exercise1Title);
        TextView txt02 = findViewById(R.id.text02);
        txt02.setText(exercise2Title);
        TextView txt03 = findViewById(R.id.text03);
        txt03.setText(exercise3Title);
        TextView txt04 = findViewById(R.id.text04);
        txt04.setText(exercise4Title);
        TextView txt05 = findViewById(R.id.text05);
        txt05.setText(exercise5Title);
        TextView txt06 = findViewById(R.id.text06);
        txt06.setText(exercise6Title);
        TextView txt07 = findViewById(R.id.text07);
        txt07.setText(exercise7Title);
        TextView txt08 = findViewById(R.id.text08);
        txt08.setText(exercise8Title);
        TextView txt09 = findViewById(R.id.text09);
        txt09.setText(exercise9Title);
        TextView txt10 = findViewById(R.id.text10);
        txt10.setText(exercise10Title);
        TextView txt11 = findViewById(R.id.text11);
        txt11.setText(exercise11Title);
        TextView txt12 = findViewById(R.id.text12);
        txt12.setText(exercise12Title);
        TextView txt13 = findViewById(R.id.text13);
        txt13.setText(exercise13Title);
        TextView txt14 = findViewById(R.id.text14);
        txt14.setText(exercise14Title);
        TextView txt15 = findViewById(R.id.text15);
        txt15.setText(exercise15Title);

        // Establecer el gif
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        // Glide is bound to this activity, so image loads follow its lifecycle and stop when the
        // screen is destroyed.
        Glide.with(this).load(exercise1Gif).into(gifImageView1);
        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise2Gif).into(gifImageView2);
        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise3Gif).into(gifImageView3);
        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise4Gif).into(gifImageView4);
        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise5Gif).into(gifImageView5);
        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise6Gif).into(gifImageView6);
        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise7Gif).into(gifImageView7);
        GifImageView gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise8Gif).into(gifImageView8);
        GifImageView gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise9Gif).into(gifImageView9);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(exercise10Gif).into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(exercise11Gif).into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(exercise12Gif).into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(exercise13Gif).into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(exercise14Gif).into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(gifImageView15);

        // Establecer el tiempo
        TextView minutes01 = findViewById(R.id.secs01);
        // Every row shows the same work seconds chosen above; rest seconds appear only in the info
        // dialog.
        minutes01.setText(workTimeSecs);
        TextView minutes02 = findViewById(R.id.secs02);
        minutes02.setText(workTimeSecs);
        TextView minutes03 = findViewById(R.id.secs03);
        minutes03.setText(workTimeSecs);
        TextView minutes04 = findViewById(R.id.secs04);
        minutes04.setText(workTimeSecs);
        TextView minutes05 = findViewById(R.id.secs05);
        minutes05.setText(workTimeSecs);
        TextView minutes06 = findViewById(R.id.secs06);
        minutes06.setText(workTimeSecs);
        TextView minutes07 = findViewById(R.id.secs07);
        minutes07.setText(workTimeSecs);
        TextView minutes08 = findViewById(R.id.secs08);
        minutes08.setText(workTimeSecs);
        TextView minutes09 = findViewById(R.id.secs09);
        minutes09.setText(workTimeSecs);
        TextView minutes10 = findViewById(R.id.secs10);
        minutes10.setText(workTimeSecs);
        TextView minutes11 = findViewById(R.id.secs11);
        minutes11.setText(workTimeSecs);
        TextView minutes12 = findViewById(R.id.secs12);
        minutes12.setText(workTimeSecs);
        TextView minutes13 = findViewById(R.id.secs13);
        minutes13.setText(workTimeSecs);
        TextView minutes14 = findViewById(R.id.secs14);
        minutes14.setText(workTimeSecs);
        TextView minutes15 = findViewById(R.id.secs15);
        minutes15.setText(workTimeSecs);

        // Ir a la instrucción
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

        // Setting both flags stops a running countdown on its next tick and keeps onPause from
        // arming a restart. The detail screen then receives this slot's title, description, image
        // and video under the keys "titulo", "desc", "gif" and "video". Coming back does not
        // restart the timer; start resumes it from remainingMillis.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intent = new Intent(M4_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });
        // Same flow as the first row, for slot 2.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intent = new Intent(M4_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intent = new Intent(M4_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intent = new Intent(M4_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intent = new Intent(M4_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intent = new Intent(M4_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intent = new Intent(M4_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intent = new Intent(M4_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intent = new Intent(M4_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intent = new Intent(M4_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intent = new Intent(M4_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intent = new Intent(M4_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intent = new Intent(M4_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intent = new Intent(M4_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });
        // Same flow as the first row, for the last slot, 15.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intent = new Intent(M4_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });

        // Establecer referencias de vista
        progressBar = findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar is drawn mirrored as its progress falls from 100 toward
        // 0.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timer2Text = findViewById(R.id.timer2);
        // Shows the start prompt until the first tick clears it.
        timer2Text.setText(R.string.start);
        // Must exist before startCountdown, onFinish or the pause click call speak. It is created
        // here, before any of them can run.
        speech = new TextToSpeaker();
        speech.init(this);

        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the back-button path, so closing also sets finishing and opens M4Act.
                onBackPressed();
            }
        });
        ImageView myButton = findViewById(R.id.buttonMenu);
        myButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No flag is set here, unlike the info and edit buttons, so a running countdown
                // keeps ticking while this opens.
                new MenuDialog(M4_4Act.this);
            }
        });
        ImageView editarButton = findViewById(R.id.buttonEditar);
        editarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only interrupted is set. The timer stops on its next tick, and onPause then sees
                // the flag and does not arm a restart, so after settings the countdown waits for
                // start.
                interrupted = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });
        // Assigned after several listeners are registered but before any can run, since clicks are
        // delivered only after onCreate returns.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                // InfoDialog builds and shows itself in its constructor. Dismissing it does not
                // resume the timer.
                new InfoDialog(M4_4Act.this);
            }
        });
        ImageView startButton = findViewById(R.id.continuar);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also serves as resume: startCountdown clears both flags and reuses the saved
                // remaining time.
                startCountdown();
            }
        });
        ImageView playPauseButton = findViewById(R.id.pausa);
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cue is spoken before the flag is set; the timer itself stops on its next
                // tick, within about 100 ms.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speech.speak(text);
                }
                interrupted = true;
            }
        });
        onNewIntent(getIntent());
    }

    // Receptores del ciclo de vida de pantallas
    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down. It is null if the posted load
        // never ran.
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
        // The ad view is paused before the activity's own pause. onResume mirrors this by resuming
        // it after super.
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || finishing)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before restarting, so only the resume that follows an armed pause restarts the
        // timer.
        if (restartOnResume) {
            restartOnResume = false;
            // Resumes from the remaining time saved by the last tick, and speaks the start cue
            // again.
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    // Cuadro de diálogo Info
    public class InfoDialog {
        /**
         * Builds, fills and shows a full-width dialog anchored to the bottom of the screen, using
         * the routine title, description and times that onCreate stored in the static fields.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own background show instead of
            // the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full screen width, with height fitted to the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textViewRutina = dialog.findViewById(R.id.textRutina);
            // Reads the static resource ids and times, so it shows whatever values onCreate last
            // chose.
            textViewRutina.setText(routineTitleRes);
            TextView textViewDesc = dialog.findViewById(R.id.textDesc);
            textViewDesc.setText(routineDescRes);
            TextView textTime = dialog.findViewById(R.id.textTimeEx);
            textTime.setText(workTimeSecs);
            TextView textViewTimeRest = dialog.findViewById(R.id.textTimeRest);
            textViewTimeRest.setText(restTimeSecs);
            TextView textViewPreferences = dialog.findViewById(R.id.textCoach);
            textViewPreferences.setText(R.string.kettbell);

            Button okButton = dialog.findViewById(R.id.buttonOk);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only closes the dialog; a countdown stopped by the info click stays stopped
                    // until start is pressed.
                    dialog.dismiss();
                }
            });

            // Shown only after every view is filled, so the dialog never appears with empty
            // fields.
            dialog.show();
        }
    }
}
