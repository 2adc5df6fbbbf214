/*
 * Shows one ten-slot HIIT routine. onCreate fills shared static fields with each slot's title,
 * description, GIF and video, sets the timings from the chosen level and binds them all to the
 * layout. Nothing counts down until the continue button calls startCountdown, which runs a
 * 10-second TickCountdown from remainingTimeMillis; its onFinish beeps or speaks according to the
 * default preferences and replaces the task with ActFrags. The buttons, the tick callback and
 * onPause share the isActivityPaused and isLeaving flags: either flag makes the next tick cancel
 * the timer, and onPause/onResume stop and restart it only when neither is set. A banner ad is
 * sized from its container's width, and the container is hidden when any subscription flag is
 * stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent10;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.bumptech.glide.Glide;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.StringConstants;
import menu.MenuDialog;

public class Act10HMix extends AppCompatActivity {

    /**
     * Filled in onCreate and read by the click listeners and InfoDialog; because they are static,
     * they hold the values from the most recently created instance. Suffix 15 is the tenth slot,
     * after 01 to 09. exerciseSeconds and restSeconds are strings because they go straight into
     * TextViews.
     */
    public static String title01, title02, title03, title04, title05, title06, title07, title08, title09, title15, desc01, desc02, desc03, desc04, desc05, desc06, desc07, desc08, desc09, desc15, gif01, gif02, gif03, gif04, gif05, gif06, gif07, gif08, gif09, gif15, video01, video02, video03, video04, video05, video06, video07, video08, video09, video15, exerciseSeconds, restSeconds;
    /**
     * Resource ids for the header image, routine title and description, level label and coach
     * text; levelRes keeps its previous value, 0 on a first launch, when no level flag is set.
     */
    public static int imageRes, routineTitleRes, routineDescRes, levelRes, coachRes;

    private ProgressBar progressBar;
    private TextView timerText;
    private TextView timerText2;
    /**
     * Default shared preferences, read for the "pito" beep and "voz" voice switches, both true
     * when absent. Assigned late in onCreate, which is still before any listener or timer callback
     * can run.
     */
    private SharedPreferences prefs;
    private TextToSpeaker voice = null;
    /**
     * Set by the pause, info, edit and detail actions. A running timer cancels itself on its next
     * tick when this or isLeaving is true, and startCountdown clears both.
     */
    private boolean isActivityPaused = false;
    /**
     * Set by back navigation and by detail clicks. Besides stopping ticks, it keeps onFinish from
     * opening the next screen.
     */
    private boolean isLeaving = false;
    /**
     * Countdown time left, starting at 10 s. Each tick stores the latest value, so a restart
     * resumes from there instead of from 10 s.
     */
    private long remainingTimeMillis = 10000;
    private TickCountdown countDownTimer;
    /**
     * Set only when onPause stopped a running timer, so onResume restarts just that case.
     */
    private boolean restartOnResume = false;
    /**
     * A separate "Workout" store that holds the level1 to level3 choice.
     */
    SharedPreferences workoutPrefs;

    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Converts the container's pixel width to density-independent pixels for an anchored adaptive
     * banner. Before layout the width is 0, so the full screen width is used instead. Example:
     * 1080 px at density 2.75 gives 392 dp, since the cast drops the .7.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if(adWidthPixels == 0){
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int)(adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);
    }
    private SharedPreferences getPrefs(){
        // The store that holds the subscription flags; a key missing from it reads as false.
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new AdView on each call and clears the container first, so only one banner is
     * attached. The size is set before the request is loaded.
     */
    private void loadAd() {
        adView = new AdView(this);
        String adUnitId = "ca-app-pub-0000000000000000/0000000000";

        adView.setAdUnitId(adUnitId);
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    // Método para iniciar el temporizador con el tiempo restante
    private void startCountdown() {
        // Both flags are cleared first because a tick that sees either one set cancels the timer,
        // so a flag left over from a pause or a detail visit would stop the new timer at once.
        isActivityPaused = false;
        isLeaving = false;
        // Cancels any earlier timer, so two countdowns never update the same views.
        if (countDownTimer != null) countDownTimer.cancel();
        // Crear y configurar el temporizador
        countDownTimer = new TickCountdown(remainingTimeMillis, 100) {
            // Runs every 100 ms. The seconds label uses integer division, so 9,950 ms shows 9 and
            // the final second shows 0. Progress is the time in tenths of a second: 100 at a fresh
            // 10 s start, 45 at 4,500 ms. A pause is noticed only here, so the stored remaining
            // time is the value from the last tick that ran.
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isActivityPaused && !isLeaving) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Clears the start prompt set in onCreate once the count is showing.
                    timerText2.setText("");

                    // Actualizar la barra de progreso
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Guardar el tiempo restante para usarlo más tarde
                    remainingTimeMillis = millisUntilFinished;
                } else {
                    // Cancelar el temporizador si la actividad está pausada o se está cerrando
                    cancel();
                }
            }
            // Returns early when paused or leaving, so a timer that ends after a pause or a detail
            // click does nothing. Otherwise it plays the alert if enabled, speaks the first slot's
            // title if voice is on, then opens ActFrags with no transition; finishAffinity also
            // closes the activities below this one in the task, so back from ActFrags does not
            // return here.
            @Override
            public void onFinish() {
                if (isActivityPaused || isLeaving) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    String text =title01;
                    voice.speak(text);
                }
                // Empties the bar, because the last tick can leave a small value such as 1 before
                // the finish arrives.
                progressBar.setProgress(0);

                // Iniciar la siguiente actividad
                Intent intent = new Intent(Act10HMix.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        // Iniciar el temporizador
        countDownTimer.start();
        // The start announcement is spoken on every start, including resumes from pause and
        // restarts from onResume.
        if (prefs.getBoolean("voz", true)) {
            String startWorkout = getResources().getString(R.string.start2);
            voice.speak(startWorkout);
        }
    }

    /**
     * Reads a boolean from the MyPrf2023_1 store, or false when the key is absent.
     */
    public boolean isPrefEnabled(String prefName) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(prefName, false);
    }
    /**
     * Performs the same lookup as isPrefEnabled.
     */
    public boolean isPrefSet(String prefName){
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(prefName, false);
    }


    /**
     * isLeaving is set before finish, so any running timer stops on its next tick, onFinish is
     * blocked and onPause schedules no restart. Opens HiitActTabs as a new screen instead of going
     * back to the previous one.
     */
    @Override
    public void onBackPressed(){
        isLeaving = true;
        finish();
        startActivity(new Intent(this, HiitActTabs.class));
    }
    /**
     * Locks portrait, sets up ads, picks the timings from the stored level, fills the static slot
     * data and the views, and wires the buttons; the countdown itself is not started here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_hiit);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The initialization result is ignored; the banner load is posted separately below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        String testDeviceId = "ABCDEF012345";

        // Marks the listed device as a test device for ad requests made in this app process.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(testDeviceId)).build();
        MobileAds.setRequestConfiguration(configuration);

        //ads
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags hides the banner container.
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY) || isPrefSet(SubsActivity.PREF_SUB_LIFETIME)||isPrefEnabled( SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadAd until after layout, so getAdSize can read the container's measured
        // width rather than 0. It runs whether the container is shown or hidden.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });


        // The level flags are checked in the order 1, 2, 3 and the first true one wins. Each level
        // totals 90 s per exercise and rest pair: 35+55, 45+45, 55+35. If none is true, levelRes
        // and both time strings keep their previous static values.
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        boolean[] doLevel1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[] doLevel2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] doLevel3 = {workoutPrefs.getBoolean("level3", false)};

        if (doLevel1[0]){
            levelRes = R.string.levelFacil;
            exerciseSeconds = "35";
            restSeconds = "55";
        }else if (doLevel2[0]){
            levelRes = R.string.levelMedio;
            exerciseSeconds = "45";
            restSeconds = "45";
        }else if (doLevel3[0]){
            levelRes = R.string.levelDificil;
            exerciseSeconds = "55";
            restSeconds = "35";
        }

        // Slots repeat in a pattern: 01, 05 and 09 share one exercise, 03 and 07 another, 04 and
        // 08 one band exercise, and 02 and 15 another. The titles, descriptions and GIFs below
        // follow the same pattern.
        video01 = StringConstants.exerciseVideo15;
        video02 = StringConstants.resistanceBandVideo15;
        video03 = StringConstants.exerciseVideo33;
        video04 = StringConstants.resistanceBandVideo26;
        video05 = StringConstants.exerciseVideo15;
        video06 = StringConstants.resistanceBandVideo23;
        video07 = StringConstants.exerciseVideo33;
        video08 = StringConstants.resistanceBandVideo26;
        video09 = StringConstants.exerciseVideo15;
        video15 = StringConstants.resistanceBandVideo15;

        // Header image and routine text ids, which InfoDialog also shows.
        imageRes = R.drawable.efective_08;
        routineTitleRes = R.string.hiit_10;
        routineDescRes = R.string.Desc_hiits;

        coachRes = R.string.coach_hiit;
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(routineTitleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(routineDescRes);
        TextView level = findViewById(R.id.level);
        // Needs levelRes to hold a real string id, which the level block above supplies when one
        // of the flags is set.
        level.setText(levelRes);

        //title
        title01 = getResources().getString(R.string.z15);
        title02 = getResources().getString(R.string.bandas_15);

        title03 = getResources().getString(R.string.z33);
        title04 = getResources().getString(R.string.bandas_26);

        title05 = getResources().getString(R.string.z15);
        title06 = getResources().getString(R.string.bandas_23);

        title07 = getResources().getString(R.string.z33);
        title08 = getResources().getString(R.string.bandas_26);

        title09 = getResources().getString(R.string.z15);
        title15 = getResources().getString(R.string.bandas_15);

        // desc
        desc01 = getResources().getString(R.string.Desc_z15);
        // Band slots take their title string as their description, while the exercise slots use
        // their Desc_ strings.
        desc02 = getResources().getString(R.string.bandas_15);

        desc03 = getResources().getString(R.string.Desc_z33);
        desc04 = getResources().getString(R.string.bandas_26);

        desc05 = getResources().getString(R.string.Desc_z15);
        desc06 = getResources().getString(R.string.bandas_23);

        desc07 = getResources().getString(R.string.Desc_z33);
        desc08 = getResources().getString(R.string.bandas_26);

        desc09 = getResources().getString(R.string.Desc_z15);
        desc15 = getResources().getString(R.string.bandas_15);

        //gif
        gif01 = ExerciseImages.exerciseImage15;
        gif02 = ExerciseImages.resistanceBandImage15;

        gif03 = ExerciseImages.exerciseImage33;
        gif04 = ExerciseImages.resistanceBandImage26;

        gif05 = ExerciseImages.exerciseImage15;
        gif06 = ExerciseImages.resistanceBandImage23;

        gif07= ExerciseImages.exerciseImage33;
        gif08 = ExerciseImages.resistanceBandImage26;

        gif09 = ExerciseImages.exerciseImage15;
        gif15 = ExerciseImages.resistanceBandImage15;

        //titles
        TextView textTitle1 = findViewById(R.id.text01);
        // Label ids text01 to text09, then text15, match the slot numbering.
        textTitle1.setText(title01);
        TextView textTitle2 = findViewById(R.id.text02);
        textTitle2.setText(title02);
        TextView textTitle3 = findViewById(R.id.text03);
        textTitle3.setText(title03);
        TextView textTitle4 = findViewById(R.id.text04);
        textTitle4.setText(title04);
        TextView textTitle5 = findViewById(R.id.text05);
        textTitle5.setText(title05);
        TextView textTitle6 = findViewById(R.id.text06);
        textTitle6.setText(title06);
        TextView textTitle7 = findViewById(R.id.text07);
        textTitle7.setText(title07);
        TextView textTitle8 = findViewById(R.id.text08);
        textTitle8.setText(title08);
        TextView textTitle9 = findViewById(R.id.text09);
        textTitle9.setText(title09);
        TextView textTitle15 = findViewById(R.id.text15);
        textTitle15.setText(title15);
        //gifs
        GifImageView gifView01 = findViewById(R.id.gif01);
        // Glide loads each GIF source into its GifImageView, tied to this activity's lifecycle.
        Glide.with(this).load(gif01).into(gifView01);
        GifImageView gifView02 = findViewById(R.id.gif02);
        Glide.with(this).load(gif02).into(gifView02);
        GifImageView gifView03 = findViewById(R.id.gif03);
        Glide.with(this).load(gif03).into(gifView03);
        GifImageView gifView04 = findViewById(R.id.gif04);
        Glide.with(this).load(gif04).into(gifView04);
        GifImageView gifView05 = findViewById(R.id.gif05);
        Glide.with(this).load(gif05).into(gifView05);
        GifImageView gifView06 = findViewById(R.id.gif06);
        Glide.with(this).load(gif06).into(gifView06);
        GifImageView gifView07 = findViewById(R.id.gif07);
        Glide.with(this).load(gif07).into(gifView07);
        GifImageView gifView08 = findViewById(R.id.gif08);
        Glide.with(this).load(gif08).into(gifView08);
        GifImageView gifView09 = findViewById(R.id.gif09);
        Glide.with(this).load(gif09).into(gifView09);
        GifImageView gifView15 = findViewById(R.id.gif15);
        Glide.with(this).load(gif15).into(gifView15);

        //time
        TextView secs01 = findViewById(R.id.secs01);
        // Every slot shows the same exercise length; rest time appears only in InfoDialog.
        secs01.setText(exerciseSeconds);
        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText(exerciseSeconds);
        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText(exerciseSeconds);
        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText(exerciseSeconds);
        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText(exerciseSeconds);
        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText(exerciseSeconds);
        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(exerciseSeconds);
        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(exerciseSeconds);
        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(exerciseSeconds);
        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseSeconds);

        //id
        LinearLayout ejer01 = findViewById(R.id.layoutEjer01);
        // Each of these rows opens its slot's detail screen when tapped.
        LinearLayout ejer02 = findViewById(R.id.layoutEjer02);
        LinearLayout ejer03 = findViewById(R.id.layoutEjer03);
        LinearLayout ejer04 = findViewById(R.id.layoutEjer04);
        LinearLayout ejer05 = findViewById(R.id.layoutEjer05);
        LinearLayout ejer06 = findViewById(R.id.layoutEjer06);
        LinearLayout ejer07 = findViewById(R.id.layoutEjer07);
        LinearLayout ejer08 = findViewById(R.id.layoutEjer08);
        LinearLayout ejer09 = findViewById(R.id.layoutEjer09);
        LinearLayout ejer15 = findViewById(R.id.layoutEjer15);

        //details
        ejer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set, so the timer stops on its next tick and onPause schedules no
                // restart. After the user returns, the countdown stays stopped until continuar is
                // pressed, then resumes from remainingTimeMillis.
                isActivityPaused = true;
                isLeaving = true;
                Intent intent = new Intent(Act10HMix.this, DetailActCls.class);
                // DetailActCls receives the slot data under the keys titulo, desc, gif and video;
                // the other nine rows do the same with their own slot.
                intent.putExtra("titulo", title01);
                intent.putExtra("desc", desc01);
                intent.putExtra("gif", gif01);
                intent.putExtra("video", video01);
                startActivity(intent);
            }
        });

        ejer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isActivityPaused = true;
                isLeaving = true;
                Intent intent = new Intent(Act10HMix.this, DetailActCls.class);
                intent.putExtra("titulo", title02);
                intent.putExtra("desc", desc02);
                intent.putExtra("gif", gif02);
                intent.putExtra("video", video02);
                startActivity(intent);
            }
        });

        ejer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isActivityPaused = true;
                isLeaving = true;
                Intent intent = new Intent(Act10HMix.this, DetailActCls.class);
                intent.putExtra("titulo", title03);
                intent.putExtra("desc", desc03);
                intent.putExtra("gif", gif03);
                intent.putExtra("video", video03);
                startActivity(intent);
            }
        });

        ejer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isActivityPaused = true;
                isLeaving = true;
                Intent intent = new Intent(Act10HMix.this, DetailActCls.class);
                intent.putExtra("titulo", title04);
                intent.putExtra("desc", desc04);
                intent.putExtra("gif", gif04);
                intent.putExtra("video", video04);
                startActivity(intent);
            }
        });

        ejer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isActivityPaused = true;
                isLeaving = true;
                Intent intent = new Intent(Act10HMix.this, DetailActCls.class);
                intent.putExtra("titulo", title05);
                intent.putExtra("desc", desc05);
                intent.putExtra("gif", gif05);
                intent.putExtra("video", video05);
                startActivity(intent);
            }
        });

        ejer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isActivityPaused = true;
                isLeaving = true;
                Intent intent = new Intent(Act10HMix.this, DetailActCls.class);
                intent.putExtra("titulo", title06);
                intent.putExtra("desc", desc06);
                intent.putExtra("gif", gif06);
                intent.putExtra("video", video06);
                startActivity(intent);
            }
        });

        ejer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isActivityPaused = true;
                isLeaving = true;
                Intent intent = new Intent(Act10HMix.this, DetailActCls.class);
                intent.putExtra("titulo", title07);
                intent.putExtra("desc", desc07);
                intent.putExtra("gif", gif07);
                intent.putExtra("video", video07);
                startActivity(intent);
            }
        });

        ejer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isActivityPaused = true;
                isLeaving = true;
                Intent intent = new Intent(Act10HMix.this, DetailActCls.class);
                intent.putExtra("titulo", title08);
                intent.putExtra("desc", desc08);
                intent.putExtra("gif", gif08);
                intent.putExtra("video", video08);
                startActivity(intent);
            }
        });

        ejer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isActivityPaused = true;
                isLeaving = true;
                Intent intent = new Intent(Act10HMix.this, DetailActCls.class);
                intent.putExtra("titulo", title09);
                intent.putExtra("desc", desc09);
                intent.putExtra("gif", gif09);
                intent.putExtra("video", video09);
                startActivity(intent);
            }
        });

        ejer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isActivityPaused = true;
                isLeaving = true;
                Intent intent = new Intent(Act10HMix.this, DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gif15);
                intent.putExtra("video", video15);
                startActivity(intent);
            }
        });

        // tts
        voice = new TextToSpeaker();
        // Initialized before any button can trigger speech, because startCountdown, onFinish and
        // the pause button all call voice.speak.
        voice.init(this);
        // Referencias a los elementos de la interfaz de usuario
        progressBar = findViewById(R.id.progressBar);
        // Rotated half a turn, so the bar is drawn mirrored and its fill shrinks toward the other
        // end as time runs down.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerText2 = findViewById(R.id.timer2);
        // Shows the start prompt until the first tick clears it.
        timerText2.setText(R.string.start);

        ImageView imageButtonClose = findViewById(R.id.buttonClose);
        imageButtonClose.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // The close button takes the same path as system
                                                    // back.
                                                    onBackPressed();
                                                }
                                            }
        );

        ImageView imageButtonMenu = findViewById(R.id.buttonMenu);
        imageButtonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Unlike the info button, this does not set isActivityPaused, so a running
               // countdown keeps going.
               new MenuDialog(Act10HMix.this);
            }
        }
        );

        ImageView imageButtonEditar = findViewById(R.id.buttonEditar);
        imageButtonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only isActivityPaused is set, so the timer stops on its next tick, onPause
                // schedules no restart and the countdown waits for continuar. The application
                // context is used as the intent's source.
                isActivityPaused = true;
                Intent intentEditar = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intentEditar);
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView imageButtonInfo = findViewById(R.id.buttonInfo);
        imageButtonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown is paused before the dialog opens, and dismissing the dialog does
                // not restart it.
                isActivityPaused = true;
                new InfoDialog(Act10HMix.this);
            }
        }
        );

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the countdown the first time and resumes it from remainingTimeMillis
                // after any pause.
                startCountdown();
            }
        }
        );

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    voice.speak(text); }
                // The timer is not cancelled here; the next tick sees the flag and cancels it,
                // leaving remainingTimeMillis at that tick's value.
                isActivityPaused = true;
            }
        }
        );
        onNewIntent(getIntent());
    }
    /**
     * Builds and shows the routine info sheet as soon as it is constructed: full width, aligned to
     * the bottom, with a transparent window background, and cancelable with back. It shows the
     * static routine title, description, exercise seconds and rest seconds, so it reflects
     * whatever onCreate last stored. The OK button only dismisses it, and the countdown stays
     * paused.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // Transparent, so only the dialog layout's own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Sets the animation style directly on the window's attributes object.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(routineTitleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(routineDescRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            }
            );

            dialog.show();
        }
    }


    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // The ad is paused before the activity's own pause processing.
        // Home or another app stops a running countdown; onResume starts it again.
        if (countDownTimer != null && !(isActivityPaused || isLeaving)) {
            countDownTimer.cancel();
            // The restart reads remainingTimeMillis from the last tick, so up to one 100 ms
            // interval is counted again.
            restartOnResume = true;
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first, so each stop made by onPause produces exactly one restart,
        // and startCountdown speaks the start announcement again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // The ad resumes after the activity's own resume, the reverse of the order in onPause.
        if (adView != null) {
            adView.resume();
        }

    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down; adView is null if the posted
        // loadAd never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


}
