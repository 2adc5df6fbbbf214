/*
 * Shows one mixed HIIT routine as a list of ten exercises and runs a ten-second preparation
 * countdown before the workout starts. onCreate reads the chosen level from the "Workout"
 * preferences to set exercise and rest seconds. It fills the public static title, description, GIF
 * and video fields and binds them to the views, and each exercise row opens DetailActCls with that
 * exercise's data. The Start button runs startTimer. When the countdown finishes it opens ActFrags
 * and closes this task's activities. The userPaused and exiting flags are shared by the click
 * handlers, the countdown callbacks and onPause/onResume, and decide whether a countdown keeps
 * running, stops, or restarts after the app returns to the foreground.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent02;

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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import androidx.appcompat.app.AppCompatActivity;
import menu.ExerciseImages;
import menu.StringConstants;
import menu.MenuDialog;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Act02HMix extends AppCompatActivity {

    /**
     * File named "Workout" that holds the level1..level3 flags read in onCreate.
     */
    SharedPreferences workoutPrefs;

    /**
     * Resource ids for the routine header and level label. They are static, so they keep the
     * values of the last instance that ran onCreate and the InfoDialog reads them from there.
     */
    public static int routineTitleResId, routineDescResId, coachResId, levelResId, imageResId;
    /**
     * Per-exercise data as strings, static like the ids above. The numbers 1-9 and 15 match the
     * view ids text01..text09 and text15, and exerciseSeconds and restSeconds hold whole seconds
     * as text for the labels.
     */
    public static String exerciseSeconds, exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4,
            exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle15,
            exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6,
            exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc15, exerciseGif01, exerciseGif02,
            exerciseGif03, exerciseGif04, exerciseGif05, exerciseGif06, exerciseGif07, exerciseGif08,
            exerciseGif09, exerciseGif15, exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04,
            exerciseVideo05, exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo15,
            restSeconds;
    /**
     * Created and initialised in onCreate. It speaks the pause and start cues and the first
     * exercise name when the "voz" preference is on.
     */
    private TextToSpeaker speaker = null;
    private ProgressBar progressBar;
    private TextView timerText, statusText;
    /**
     * True once the user pauses or leaves for a dialog or settings. The next onTick then cancels
     * the countdown, and onFinish does nothing.
     */
    private boolean userPaused = false;
    /**
     * True when the screen is being left (back, or an exercise detail). It stops the countdown the
     * same way userPaused does and also stops onPause from arranging a restart.
     */
    private boolean exiting = false;
    private SharedPreferences defaultPrefs;
    private AdView adView;
    private FrameLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_hiit);

        // AdMob
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so nothing here waits for the ads SDK to finish
        // initialising.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registers a test device id for ad requests on this device set.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        // IU AdMob
        adContainer = findViewById(R.id.ad_view_container);
        // The ad container is visible only when none of the four subscription flags is true. Any
        // one of them being true hides it. The flags are read with default false, so a fresh
        // install shows the container.
        if (!isPrefTrueForKey(SubsActivity.PREF_SUB_MONTHLY)) {
            if (!isPrefTrueForKey(SubsActivity.PREF_SUB_YEARLY)) {
                if (!isPrefTrueForKey(SubsActivity.PREF_SUB_LIFETIME)) {
                    if (!isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
                        adContainer.setVisibility(View.VISIBLE);
                    } else {
                        adContainer.setVisibility(View.GONE);
                    }
                } else {
                    adContainer.setVisibility(View.GONE);
                }
            } else {
                adContainer.setVisibility(View.GONE);
            }
        } else {
            adContainer.setVisibility(View.GONE);
        }
        // Posting delays loadBanner until after layout, so adContainer.getWidth() in adSize()
        // usually returns the measured width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        // Obtencion del nivel desde el archivo Workout
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Levels are checked in order and the first true flag wins. For example, level1 true gives
        // "35" s of work and "55" s of rest, and level3 alone gives "55" and "35". Single-element
        // arrays let the values be read from inner classes, which need effectively final
        // variables.
        final boolean[] level1 = {workoutPrefs.getBoolean("level1", false)};
        final boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};
        final boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};


        // Nivel, segundos de ejercicio y de descanso
        if (level1[0]) {
            levelResId = R.string.levelFacil;
            exerciseSeconds = "35";
            restSeconds = "55";
        } else if (level2[0]) {
            levelResId = R.string.levelMedio;
            exerciseSeconds = "45";
            restSeconds = "45";
        } else if (level3[0]) {
            levelResId = R.string.levelDificil;
            exerciseSeconds = "55";
            restSeconds = "35";
        }

        // Imagen, titulo, descripcion de la rutina
        imageResId = R.drawable.bandas_01;
        routineTitleResId = R.string.hiit_02;
        routineDescResId = R.string.Desc_hiits;
        coachResId = R.string.coach_hiit;

        final ImageView imageViewRutine = findViewById(R.id.image);
        imageViewRutine.setImageResource(imageResId);

        final TextView tStart = findViewById(R.id.titulo);
        tStart.setText(routineTitleResId);

        final TextView tDesc = findViewById(R.id.desc);
        tDesc.setText(routineDescResId);

        final TextView tLevel = findViewById(R.id.level);
        tLevel.setText(levelResId);


        // Iformacion para cada ejercicio
        exerciseTitle1 = getResources().getString(R.string.z11);
        exerciseDesc1 = getResources().getString(R.string.Desc_z11);
        exerciseGif01 = ExerciseImages.exerciseImage11;
        // Each exercise takes its title and description from string resources, and its GIF and
        // video references from the shared ExerciseImages and StringConstants tables.
        exerciseVideo01 = StringConstants.exerciseVideo11;

        exerciseTitle2 = getResources().getString(R.string.z78);
        exerciseDesc2 = getResources().getString(R.string.Desc_z78);
        exerciseGif02 = ExerciseImages.exerciseImage78;
        exerciseVideo02 = StringConstants.exerciseVideo78;

        exerciseTitle3 = getResources().getString(R.string.z88);
        exerciseDesc3 = getResources().getString(R.string.Desc_z88);
        exerciseGif03 = ExerciseImages.exerciseImage88;
        exerciseVideo03 = StringConstants.exerciseVideo88;

        exerciseTitle4 = getResources().getString(R.string.z45);
        exerciseDesc4 = getResources().getString(R.string.Desc_z45);
        exerciseGif04 = ExerciseImages.exerciseImage45;
        exerciseVideo04 = StringConstants.exerciseVideo45;

        exerciseTitle5 = getResources().getString(R.string.z91);
        exerciseDesc5 = getResources().getString(R.string.Desc_z91);
        exerciseGif05 = ExerciseImages.exerciseImage91;
        exerciseVideo05 = StringConstants.exerciseVideo91;

        exerciseTitle6 = getResources().getString(R.string.bandas_25);
        // For the band exercises the description is read from the same resource as the title.
        exerciseDesc6 = getResources().getString(R.string.bandas_25);
        exerciseGif06 = ExerciseImages.resistanceBandImage25;
        exerciseVideo06 = StringConstants.resistanceBandVideo25;

        exerciseTitle7 = getResources().getString(R.string.bandas_08);
        exerciseDesc7 = getResources().getString(R.string.bandas_08);
        exerciseGif07 = ExerciseImages.resistanceBandImage08;
        exerciseVideo07 = StringConstants.resistanceBandVideo08;

        exerciseTitle8 = getResources().getString(R.string.bandas_26);
        exerciseDesc8 = getResources().getString(R.string.bandas_26);
        exerciseGif08 = ExerciseImages.resistanceBandImage26;
        exerciseVideo08 = StringConstants.resistanceBandVideo26;

        exerciseTitle9 = getResources().getString(R.string.bandas_14);
        exerciseDesc9 = getResources().getString(R.string.bandas_14);
        exerciseGif09 = ExerciseImages.resistanceBandImage14;
        exerciseVideo09 = StringConstants.resistanceBandVideo14;

        exerciseTitle15 = getResources().getString(R.string.bandas_11);
        exerciseDesc15 = getResources().getString(R.string.bandas_11);
        exerciseGif15 = ExerciseImages.resistanceBandImage11;
        exerciseVideo15 = StringConstants.resistanceBandVideo11;

        // Textview (nombre de cada ejercicio)
        final TextView t1 = findViewById(R.id.text01);
        // Row labels are filled in the same order as the data above, so text15 shows
        // exerciseTitle15.
        t1.setText(exerciseTitle1);

        final TextView t2 = findViewById(R.id.text02);
        t2.setText(exerciseTitle2);

        final TextView t3 = findViewById(R.id.text03);
        t3.setText(exerciseTitle3);

        final TextView t4 = findViewById(R.id.text04);
        t4.setText(exerciseTitle4);

        final TextView t5 = findViewById(R.id.text05);
        t5.setText(exerciseTitle5);

        final TextView t6 = findViewById(R.id.text06);
        t6.setText(exerciseTitle6);

        final TextView t7 = findViewById(R.id.text07);
        t7.setText(exerciseTitle7);

        final TextView t8 = findViewById(R.id.text08);
        t8.setText(exerciseTitle8);

        final TextView t9 = findViewById(R.id.text09);
        t9.setText(exerciseTitle9);

        final TextView t15 = findViewById(R.id.text15);
        t15.setText(exerciseTitle15);

        // Imagen GIF
        GifImageView gifView01 = findViewById(R.id.gif01);
        // Glide loads each GIF reference on a background thread and binds the request to this
        // activity's lifecycle, so the ten loads do not block onCreate.
        Glide.with(this)
                .load(exerciseGif01)
                .into(gifView01);

        GifImageView gifView02 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exerciseGif02)
                .into(gifView02);

        GifImageView gifView03 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exerciseGif03)
                .into(gifView03);

        GifImageView gifView04 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exerciseGif04)
                .into(gifView04);

        GifImageView gifView05 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exerciseGif05)
                .into(gifView05);

        GifImageView gifView06 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exerciseGif06)
                .into(gifView06);

        GifImageView gifView07 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exerciseGif07)
                .into(gifView07);

        GifImageView gifView08 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exerciseGif08)
                .into(gifView08);

        GifImageView gifView09 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exerciseGif09)
                .into(gifView09);

        GifImageView gifView15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exerciseGif15)
                .into(gifView15);

        // Textview (tiempo de cada ejercicio)
        final TextView ts1 = findViewById(R.id.secs01);
        // Every row shows the same per-level exerciseSeconds value; only the level changes it.
        ts1.setText(exerciseSeconds);

        final TextView ts2 = findViewById(R.id.secs02);
        ts2.setText(exerciseSeconds);

        final TextView ts3 = findViewById(R.id.secs03);
        ts3.setText(exerciseSeconds);

        final TextView ts4 = findViewById(R.id.secs04);
        ts4.setText(exerciseSeconds);

        final TextView ts5 = findViewById(R.id.secs05);
        ts5.setText(exerciseSeconds);

        final TextView ts6 = findViewById(R.id.secs06);
        ts6.setText(exerciseSeconds);

        final TextView ts7 = findViewById(R.id.secs07);
        ts7.setText(exerciseSeconds);

        final TextView tts8 = findViewById(R.id.secs08);
        tts8.setText(exerciseSeconds);

        final TextView tts9 = findViewById(R.id.secs09);
        tts9.setText(exerciseSeconds);

        final TextView ts15 = findViewById(R.id.secs15);
        ts15.setText(exerciseSeconds);

        //Layout de boton enlace desde cada ejercicio
        final LinearLayout leadEjer01 = findViewById(R.id.layoutEjer01);
        // Each row layout is the click target that opens that exercise's detail screen.
        final LinearLayout leadEjer02 = findViewById(R.id.layoutEjer02);
        final LinearLayout leadEjer03 = findViewById(R.id.layoutEjer03);
        final LinearLayout leadEjer04 = findViewById(R.id.layoutEjer04);
        final LinearLayout leadEjer05 = findViewById(R.id.layoutEjer05);
        final LinearLayout leadEjer06 = findViewById(R.id.layoutEjer06);
        final LinearLayout leadEjer07 = findViewById(R.id.layoutEjer07);
        final LinearLayout leadEjer08 = findViewById(R.id.layoutEjer08);
        final LinearLayout leadEjer09 = findViewById(R.id.layoutEjer09);
        final LinearLayout leadEjer15 = findViewById(R.id.layoutEjer15);

        // Abrir layout detalle de ejercicio uno
        leadEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting both flags makes the next onTick cancel a running countdown, and makes
                // onPause skip the restart. On return the countdown stays stopped at
                // remainingMillis until Start is pressed again.
                userPaused = true;
                exiting = true;
                // DetailActCls receives the exercise through the "titulo", "desc", "gif" and
                // "video" extras. The other nine rows use the same keys.
                Intent intent = new Intent(Act02HMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif01);
                intent.putExtra("video", exerciseVideo01);
                startActivity(intent);
            }
        });

        // Abrir layout detalle de ejercicio dos
        leadEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userPaused = true;
                exiting = true;
                Intent intent = new Intent(Act02HMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif02);
                intent.putExtra("video", exerciseVideo02);
                startActivity(intent);
            }
        });

        // Abrir layout detalle de ejercicio tres
        leadEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userPaused = true;
                exiting = true;
                Intent intent = new Intent(Act02HMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif03);
                intent.putExtra("video", exerciseVideo03);
                startActivity(intent);
            }
        });

        // Abrir layout detalle de ejercicio cuatro
        leadEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userPaused = true;
                exiting = true;
                Intent intent = new Intent(Act02HMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif04);
                intent.putExtra("video", exerciseVideo04);
                startActivity(intent);
            }
        });

        // Abrir layout detalle de ejercicio cinco
        leadEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userPaused = true;
                exiting = true;
                Intent intent = new Intent(Act02HMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif05);
                intent.putExtra("video", exerciseVideo05);
                startActivity(intent);
            }
        });

        // Abrir layout detalle de ejercicio seis
        leadEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userPaused = true;
                exiting = true;
                Intent intent = new Intent(Act02HMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif06);
                intent.putExtra("video", exerciseVideo06);
                startActivity(intent);
            }
        });

        // Abrir layout detalle de ejercicio siete
        leadEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userPaused = true;
                exiting = true;
                Intent intent = new Intent(Act02HMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif07);
                intent.putExtra("video", exerciseVideo07);
                startActivity(intent);
            }
        });

        // Abrir layout detalle de ejercicio ocho
        leadEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userPaused = true;
                exiting = true;
                Intent intent = new Intent(Act02HMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif08);
                intent.putExtra("video", exerciseVideo08);
                startActivity(intent);
            }
        });

        // Abrir layout detalle de ejercicio nueve
        leadEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userPaused = true;
                exiting = true;
                Intent intent = new Intent(Act02HMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif09);
                intent.putExtra("video", exerciseVideo09);
                startActivity(intent);
            }
        });

        // Abrir layout detalle de ejercicio quince
        leadEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userPaused = true;
                exiting = true;
                Intent intent = new Intent(Act02HMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // ProgressBar y textViews
        progressBar = findViewById(R.id.progressBar);
        // Flipped by 180 degrees so the bar is drawn from the opposite end as progress falls from
        // 100 toward 0.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        statusText.setText(R.string.start);
        // The speaker must be initialised before any click can call speak(), and onCreate finishes
        // before clicks are handled.
        speaker = new TextToSpeaker();
        speaker.init(this);

        // Layout para cerrar la actividad
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon reuses the back handling, so it also stops the countdown and
                // opens HiitActTabs.
                onBackPressed();
            }
        });

        // Menu
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu does not change userPaused, so a running countdown keeps going while
                // the menu is open.
                new MenuDialog(Act02HMix.this);
            }
        });

        //Abrir actividad de configuracion
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only userPaused is set, which stops the countdown. Because userPaused is true,
                // onPause does not arrange a restart, so after returning from settings the user
                // must press Start.
                userPaused = true;
                Intent intent2 = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent2);
            }
        });

        // Obtencion del atributo de preferencias compartidas
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Info Dialog, modal con la descripcion de la rutina
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the routine info pauses the countdown. Closing the dialog does not
                // resume it.
                userPaused = true;
                new InfoDialog(Act02HMix.this);
            }
        });

        // Boton iniciar ejercicio
        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a new countdown from remainingMillis, so after a pause it continues from
                // where it stopped rather than from 10 seconds.
                startTimer();
            }
        });

        // Boton pausar ejercicio
        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Voice cues default to on when the "voz" key has never been set.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String start2 = getResources().getString(R.string.sn_pause);
                    speaker.speak(start2);
                }
                // The flag alone stops the countdown: the next onTick sees it and cancels, leaving
                // remainingMillis at the last value it stored.
                userPaused = true;
            }
        });
        //Si existen extras
        onNewIntent(getIntent());
    }

    /**
     * iniciar ejercico
     **/
    // Tiempo de preparacion
    private long remainingMillis = 10000;
    /**
     * The current countdown, or null before Start is pressed the first time.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause when a running countdown was stopped by the app going to the background, and
     * consumed by onResume.
     */
    private boolean restartOnResume = false;

    /**
     * Clears both stop flags and replaces any previous countdown. The second argument of 100
     * matches the tick value noted in onTick.
     */
    private void startTimer() {
        userPaused = false;
        exiting = false;
        // Cancelling first keeps two countdowns from updating the same views and both launching
        // ActFrags.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are checked on every tick, so a pause set from any handler takes
                // effect at the next tick.
                if (!userPaused && !exiting) {
                    // Enviar el valor de cada tick por defecto, default 100
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    statusText.setText("");
                    // One progress unit per 100 ms, so 10000 ms gives 100 at the start and 4530 ms
                    // gives 45, which suggests a bar maximum of 100.
                    int progress = (int) ((millisUntilFinished / 100));
                    progressBar.setProgress(progress);
                    // Saving the remainder here is what lets startTimer resume a paused countdown
                    // instead of restarting it.
                    remainingMillis = millisUntilFinished;
                } else {
                    // cancel() stops further ticks. remainingMillis keeps the value from the last
                    // unpaused tick.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // A countdown that reaches its end while paused or leaving must not launch the
                // workout.
                if (userPaused || exiting) return;
                // alerta sonora de pito
                if (defaultPrefs.getBoolean("pito", true)) {
                    // The beep defaults to on when the "pito" preference is unset.
                    AlertSound.playAlert(getApplicationContext());
                }
                //audio del nombre del ejercicio
                if (defaultPrefs.getBoolean("voz", true)) {
                    // The first exercise's name is spoken because it is the one that comes next.
                    String start2 = exerciseTitle1;
                    speaker.speak(start2);
                }
                progressBar.setProgress(0);
                // After the preparation time the workout moves to ActFrags.
                Intent intent = new Intent(Act02HMix.this, ActFrags.class);
                startActivity(intent);
                // Zero animation ids make the switch without a transition.
                overridePendingTransition(0, 0);
                // Finishes this activity and the ones below it with the same affinity, so Back
                // from ActFrags does not return to this list.
                finishAffinity();
            }
        };
        // The spoken start cue is queued right after the countdown starts, so it plays as counting
        // begins.
        countdown.start();
        //audio del inicio del ejercicio
        if (defaultPrefs.getBoolean("voz", true)) {
            String operation = getResources().getString(R.string.start2);
            speaker.speak(operation);
        }
    }

    /**
     * Private preferences file holding the subscription flags used to decide ad visibility.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored boolean for the given key, or false when the key is absent.
     */
    public boolean isPrefTrue(String pref_value) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(pref_value, false);
    }

    /**
     * Same lookup as isPrefTrue: the boolean stored under key in getPrefs(), or false when
     * missing.
     */
    public boolean isPrefTrueForKey(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    @Override
    public void onBackPressed() {
        // Setting exiting before finishing stops a running countdown at its next tick and keeps
        // onPause from arranging a restart.
        exiting = true;
        finish();
        // Opens the HIIT tabs screen explicitly instead of relying on the back stack.
        Intent intent = new Intent(this, HiitActTabs.class);
        startActivity(intent);
    }

    /**
     * Modal con la informacion del nombre, la descripcion de la rutina y los segundos por ejercicio
     **/
    public class InfoDialog {

        /**
         * Builds and shows the dialog as soon as it is constructed. Callers only need `new
         * InfoDialog(context)`.
         */
        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the rounded shape of the dialog layout show
            // instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full screen width, content height, anchored to the bottom with a custom animation,
            // so it appears as a bottom sheet.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            final TextView titulo = dialog.findViewById(R.id.textRutina);
            titulo.setText(routineTitleResId);

            final TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(routineDescResId);

            final TextView time = dialog.findViewById(R.id.textTimeEx);
            // Shows the same level-based exercise and rest seconds set in onCreate. The level
            // label is not part of this dialog.
            time.setText(exerciseSeconds);

            final TextView timeRest = dialog.findViewById(R.id.textTimeRest);
            timeRest.setText(restSeconds);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Tapping outside or Back also dismisses it because setCancelable(true) was set above.
            dialog.show();

        }

    }


    // AdBanners
    private AdSize adSize() {
        // Computes an adaptive banner size from the container width converted to
        // density-independent pixels.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A container not yet measured reports 0, so the screen width is used instead. For
        // example, 1080 px at density 2.75 gives 392 dp.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The cast truncates: 1080 / 2.75 = 392.7 becomes 392.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Creates a new AdView, places it in the container and requests an ad sized to the current
     * width.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing first keeps repeated calls from stacking several AdViews in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = adSize();
        // The size is set after the view is attached and before loadAd, because an AdView needs
        // its size before a request.
        adView.setAdSize(adSize);
        AdRequest adRequest = (new AdRequest.Builder()).build();
        adView.loadAd(adRequest);
    }

    /**
     * Pauses the banner and stops a running countdown while the activity is not in the foreground.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(userPaused || exiting)) {
            countdown.cancel();
            // Records that the countdown was running so onResume can continue it from
            // remainingMillis.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // super.onResume runs first, so the activity is resumed before the countdown restarts.
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            // startTimer clears userPaused and exiting and continues from the remaining time saved
            // by the last tick.
            startTimer();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Destroying the AdView before super.onDestroy releases its resources while the activity
        // still exists.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
