/*
 * Shows a fixed eight-exercise routine and lets the user open any exercise's detail screen. It
 * also runs a 10-second start countdown that, when it ends, plays cues and hands over to ActFrags.
 * onCreate fills the static routine fields and binds them into the rows. It also reads
 * subscription flags to decide whether the banner container is visible, and wires up the buttons.
 * The countdown state is split between remainingMillis, which each tick updates so that a later
 * start resumes from it, and the flags pausedByUser and leaving, which the tick and finish
 * callbacks check so they can stop without side effects. onPause and onResume use restartOnResume
 * to stop and then restart a countdown the user had not paused, and every speech or sound cue
 * depends on the "voz" or "pito" default-preference key, both read as true when absent.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent05;

import android.annotation.SuppressLint;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.QuarotiaActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

/**
 * Screen for one fixed Quarotia routine of eight exercises. It shows the list, runs a start
 * countdown and then opens ActFrags. The routine data lives in static fields, so each onCreate
 * overwrites the values and they outlive the instance.
 */
public class Act05TMix extends AppCompatActivity {

    // Datos de la rutina compartidos
    public static String exerciseSeconds;
    /**
     * The times are kept as strings because they go straight into setText; restSeconds is shown
     * only by InfoDialog in this file.
     */
    public static String restSeconds;
    public static String exercise1Title;
    public static String exercise2Title;
    public static String exercise3Title;
    public static String exercise4Title;
    public static String exercise5Title;
    public static String exercise6Title;
    public static String exercise7Title;
    public static String exercise8Title;
    public static String exercise1Desc;
    public static String exercise2Desc;
    public static String exercise3Desc;
    public static String exercise4Desc;
    public static String exercise5Desc;
    public static String exercise6Desc;
    public static String exercise7Desc;
    public static String exercise8Desc;
    /**
     * These are resource ids rather than values: imageRes is a drawable id and the other three are
     * string ids, and InfoDialog reads titleRes and descRes again.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int coachRes;
    /**
     * Each gif string is handed to Glide for its row image and, together with the matching video
     * string, passed as an extra to the detail screen.
     */
    public static String exercise1Gif;
    public static String exercise2Gif;
    public static String exercise3Gif;
    public static String exercise4Gif;
    public static String exercise5Gif;
    public static String exercise6Gif;
    public static String exercise7Gif;
    public static String exercise8Gif;
    public static String exercise1Video;
    public static String exercise2Video;
    public static String exercise3Video;
    public static String exercise4Video;
    public static String exercise5Video;
    public static String exercise6Video;
    public static String exercise7Video;
    public static String exercise8Video;
    /**
     * The countdown views are looked up in onCreate, so the tick callbacks must not run before
     * onCreate has assigned them.
     */
    private TextView timerText;
    private ProgressBar progressBar;
    private TextView statusText;
    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Stays null until onCreate creates and initialises it; startCountdown and the pause button
     * both call speak on it.
     */
    private TextToSpeaker speech = null;
    private SharedPreferences prefs;
    /**
     * Set by the pause, info and settings buttons and by every exercise row; the next tick then
     * cancels the countdown, and only startCountdown clears it again.
     */
    private boolean pausedByUser = false;
    /**
     * Set when a detail screen opens or on back; like pausedByUser it stops ticks and turns
     * onFinish into a no-op, and it also keeps onPause from arranging a restart.
     */
    private boolean leaving = false; // bandera si salimos de la Act (detalle)
    /**
     * Holds the starting length and, after that, the time left at the last tick; startCountdown
     * always begins from it, so a pause followed by a new start resumes from, for example, 6300 ms
     * rather than from 10 s.
     */
    private long remainingMillis = 10_000; // por defecto 10s de inicio
    /**
     * Holds the countdown currently running, if any, so a new start or onPause can cancel it; it
     * stays non-null after cancel.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it stopped a countdown the user left running, and consumed once by
     * onResume.
     */
    private boolean restartOnResume = false;

    // Calcula tamaño adaptativo
    private AdSize buildAdSize() {
        // Converts the container width from pixels to density-independent pixels, which the
        // adaptive banner API expects; for example, 1080 px at density 2.75 gives 392 dp after the
        // cast truncates.
        android.view.Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // The width is 0 before layout has measured the container, so the full screen width is
        // used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);

        // The SDK picks the banner height for this width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // Preferencias donde se guarda el estado de la suscripción
    private SharedPreferences getPrefs() {
        // A private file separate from the default preferences that hold voz and pito; the
        // subscription keys are read only from here.
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    @SuppressLint("VisibleForTests")
    private void loadBannerAd() {
        // A new AdView is built on each call, and removeAllViews below ensures the container holds
        // only this one.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed once the view is in the container and must be set before loadAd is
        // called.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    // Reanuda el contador desde el tiempo restante
    private void startCountdown() {
        // limpiar las banderas de usuario/salida
        pausedByUser = false;
        // Clearing both flags first is what lets a countdown stopped by pause, info, settings or a
        // detail screen start again from the start button.
        leaving = false;

        // Starts from whatever time was left; on the first press that is 10000 ms.
        long TOTAL_MILLIS = remainingMillis;
        final long TICK_INTERVAL = 100;

        // Cancels any countdown still running, so repeated start presses never leave two timers
        // updating the same views.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(TOTAL_MILLIS, TICK_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Verifica si está pausado antes de actualizar
                if (pausedByUser || leaving) {
                    // Pausing takes effect here, on the first tick after a flag is set, so up to
                    // one 100 ms interval passes first; remainingMillis keeps the value from the
                    // last tick that was shown.
                    cancel(); // Detiene el contador si se pausa
                    return;
                }

                // Integer division truncates, so 9950 ms shows 9 and the display reads 0 during
                // the final second.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                // Clears the start prompt that onCreate put in the status view.
                statusText.setText("");
                // One progress unit per 100 ms: 10000 ms gives 100 and 4300 ms gives 43, so the
                // bar empties as time runs out.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);
                // Saved on every tick so that a later startCountdown resumes from this point.
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // A flag set after the last tick still blocks the hand-off, so pausing or leaving
                // at the very end doesn't open the workout.
                if (pausedByUser || leaving) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext()); // Reproduce un alert
                }

                if (prefs.getBoolean("voz", true)) {
                    // Announces the first exercise's name just before the next screen opens.
                    String textToSpeak = exercise1Title;
                    speech.speak(textToSpeak);
                }

                progressBar.setProgress(0);
                Intent in = new Intent(Act05TMix.this, ActFrags.class);
                startActivity(in);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and those below it in the task, so back from
                // ActFrags doesn't return here; the static routine fields remain set afterwards.
                finishAffinity();
            }

        };
        // The countdown starts only after its callbacks are defined.
        countdown.start();

        // The start cue is spoken on every start, including the restart from onResume.
        if (prefs.getBoolean("voz", true)) {
            String textToSpeak = getResources().getString(R.string.start2);
            speech.speak(textToSpeak);
        }

    }

    // para recibir los bool
    public boolean isPrefSet(String prefkey) {
        // A missing key reads as false, so a fresh install counts as unsubscribed.
        SharedPreferences custom_Pref = getPrefs();
        return custom_Pref.getBoolean(prefkey, false); // NOTE: default false
    }

    /**
     * Reads the same file with the same default as isPrefSet; onCreate uses it for the three plan
     * keys and uses isPrefSet for the active flag.
     */
    public boolean isSubscribedPref(String prefkey) {
        SharedPreferences custom_Pref = getPrefs();
        return custom_Pref.getBoolean(prefkey, false);
    }

    // ----------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void onBackPressed() {
        // Setting leaving first makes the next tick cancel the countdown and makes onFinish skip,
        // so closing during the countdown never opens ActFrags.
        leaving = true;  // MARCAMOS que salimos de la actividad
        finish(); // Cierra esta clase
        Intent intent = new Intent(Act05TMix.this, QuarotiaActTabs.class); // La actividad a la que volvemos
        // Opens the routine tabs screen explicitly rather than relying on the back stack.
        startActivity(intent);
    }

    // ----------------------------------------------------------------------------------------------------------------------------------
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // Orientación Portrait
        setContentView(R.layout.activity_clase_quarotia);


        //****************************************************************************
        // Banner Ads -- INICIO --------------------------------------------------------
        //****************************************************************************
        // 1) Inicializa el SDK de AdMob
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty; nothing here waits for initialization before the
        // banner is requested.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                // Se completó la inicialización; no se hace nada aquí
            }
        });
        // 2) (Opcional) Configura dispositivos de prueba para forzar ads de test
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        // Applied globally before loadBannerAd runs, so requests from the listed device ids are
        // served test ads.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build();
        MobileAds.setRequestConfiguration(configuration);
        // 3) Enlaza tu FrameLayout con la variable global
        adContainer = findViewById(R.id.ad_view_container);
        // 4) Si no hay suscripción ni desbloqueo, mostramos el banner
        if (!isSubscribedPref(SubsActivity.PREF_SUB_MONTHLY)
                && !isSubscribedPref(SubsActivity.PREF_SUB_YEARLY)
                && !isSubscribedPref(SubsActivity.PREF_SUB_LIFETIME)
                && !isPrefSet(SubsActivity.PREF_SUB_ACTIVE)) {
            // Shown only when none of the three plan keys and not the active flag is true; any one
            // of them being true hides the container.
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adContainer.setVisibility(View.GONE);
        }
        // 5) Esperamos que el layout se haya inflado para medir su ancho
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers loading until after the first layout pass, so buildAdSize can
                // usually read a measured container width.
                loadBannerAd();
            }
        });
        //****************************************************************************
        // Banner Ads  -- FIN --------------------------------------------------------
        //****************************************************************************


        //------------------------------------------------------------------------------------------------------------------------------------------------------------
        //---- Proyecto Rutinas ------------------------------------------------------------------------------------------------------------------------------------
        // Atlas de rutinas
        this.imageRes = R.drawable.quarotia_05;
        this.titleRes = R.string.quarotia_05;
        this.descRes = R.string.Desc_quarotia;
        this.coachRes = R.string.coach_quarotia;
        ImageView mainImageView = findViewById(R.id.image);
        mainImageView.setImageResource(imageRes); // Establecer la imagen en el ImageView principal
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes); // Establecer el título en el TextView principal
        TextView coachView = findViewById(R.id.desc);
        // The view with id desc receives descRes; coachRes is assigned above but not displayed in
        // this file.
        coachView.setText(descRes);
        // Datos de los ejercicios
        this.exerciseSeconds = "20";
        // Every row shows this same exercise time.
        this.restSeconds = "10";
        // Exercises 1 to 4 share one set of strings and media and exercises 5 to 8 share another;
        // for 5 to 8, the description is the same string as the title.
        this.exercise1Title = getResources().getString(R.string.z39);
        this.exercise1Desc = getResources().getString(R.string.Desc_z39);
        this.exercise1Gif = ExerciseImages.exerciseImage39;
        this.exercise1Video = StringConstants.exerciseVideo39;
        //
        this.exercise2Title = getResources().getString(R.string.z39);
        this.exercise2Desc = getResources().getString(R.string.Desc_z39);
        this.exercise2Gif = ExerciseImages.exerciseImage39;
        this.exercise2Video = StringConstants.exerciseVideo39;
        //
        this.exercise3Title = getResources().getString(R.string.z39);
        this.exercise3Desc = getResources().getString(R.string.Desc_z39);
        this.exercise3Gif = ExerciseImages.exerciseImage39;
        this.exercise3Video = StringConstants.exerciseVideo39;
        //
        this.exercise4Title = getResources().getString(R.string.z39);
        this.exercise4Desc = getResources().getString(R.string.Desc_z39);
        this.exercise4Gif = ExerciseImages.exerciseImage39;
        this.exercise4Video = StringConstants.exerciseVideo39;
        //
        this.exercise5Title = getResources().getString(R.string.bandas_23);
        this.exercise5Desc = getResources().getString(R.string.bandas_23);
        this.exercise5Gif = ExerciseImages.resistanceBandImage23;
        this.exercise5Video = StringConstants.resistanceBandVideo23;
        //
        this.exercise6Title = getResources().getString(R.string.bandas_23);
        this.exercise6Desc = getResources().getString(R.string.bandas_23);
        this.exercise6Gif = ExerciseImages.resistanceBandImage23;
        this.exercise6Video = StringConstants.resistanceBandVideo23;
        //
        this.exercise7Title = getResources().getString(R.string.bandas_23);
        this.exercise7Desc = getResources().getString(R.string.bandas_23);
        this.exercise7Gif = ExerciseImages.resistanceBandImage23;
        this.exercise7Video = StringConstants.resistanceBandVideo23;
        //
        this.exercise8Title = getResources().getString(R.string.bandas_23);
        this.exercise8Desc = getResources().getString(R.string.bandas_23);
        this.exercise8Gif = ExerciseImages.resistanceBandImage23;
        this.exercise8Video = StringConstants.resistanceBandVideo23;


        // Actualiza los TextViews con los datos del atlas
        TextView exerciseText01 = findViewById(R.id.text01);
        exerciseText01.setText(exercise1Title); // Establecer el texto del primer ejercicio
        TextView exerciseText02 = findViewById(R.id.text02);
        exerciseText02.setText(exercise2Title); // Establecer el texto del segundo ejercicio
        TextView exerciseText03 = findViewById(R.id.text03);
        exerciseText03.setText(exercise3Title); // Establecer el texto del tercer ejercicio
        TextView exerciseText04 = findViewById(R.id.text04);
        exerciseText04.setText(exercise4Title); // Establecer el texto del cuarto ejercicio
        TextView exerciseText05 = findViewById(R.id.text05);
        exerciseText05.setText(exercise5Title); // Establecer el texto del quinto ejercicio
        TextView exerciseText06 = findViewById(R.id.text06);
        exerciseText06.setText(exercise6Title); // Establecer el texto del sexto ejercicio
        TextView exerciseText07 = findViewById(R.id.text07);
        exerciseText07.setText(exercise7Title); // Establecer el texto del séptimo ejercicio
        TextView exerciseText15 = findViewById(R.id.text15);
        // The eighth exercise lives in views numbered 15 (text15, gif15, secs15, layoutEjer15), so
        // these ids must change together.
        exerciseText15.setText(exercise8Title); // Establecer el texto del octavo ejercicio


        //******************* GIF's  **************************************************
        // Carga del primer GIF en GifImageView
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        // Glide.with(this) ties each load to this activity's lifecycle, so loads still pending
        // when it is destroyed are dropped.
        Glide.with(this).load(exercise1Gif).into(gifImageView01);

        // Carga del segundo GIF en GifImageView
        GifImageView gifImageView02 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise2Gif).into(gifImageView02);

        // Carga del tercer GIF en GifImageView
        GifImageView gifImageView03 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise3Gif).into(gifImageView03);

        // Carga del 4 GIF en GifImageView
        GifImageView gifImageView04 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise4Gif).into(gifImageView04);

        // Carga del 5 GIF en GifImageView
        GifImageView gifImageView05 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise5Gif).into(gifImageView05);

        // Carga del 6 GIF en GifImageView
        GifImageView gifImageView06 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise6Gif).into(gifImageView06);

        // Carga del 7 GIF en GifImageView
        GifImageView gifImageView07 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise7Gif).into(gifImageView07);

        // Carga del 15 GIF en GifImageView
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise8Gif).into(gifImageView15);

        // Actualiza los TextViews con los datos del atlas
        TextView segundos01 = findViewById(R.id.secs01);
        // The same string fills all eight seconds views, so changing exerciseSeconds changes every
        // row.
        segundos01.setText(exerciseSeconds); // Establecer el texto de los ejercicios
        TextView segundos02 = findViewById(R.id.secs02);
        segundos02.setText(exerciseSeconds); // Establecer el texto de los ejercicios
        TextView segundos03 = findViewById(R.id.secs03);
        segundos03.setText(exerciseSeconds); // Establecer el texto de los ejercicios
        TextView segundos04 = findViewById(R.id.secs04);
        segundos04.setText(exerciseSeconds); // Establecer el texto de los ejercicios
        TextView segundos05 = findViewById(R.id.secs05);
        segundos05.setText(exerciseSeconds); // Establecer el texto de los ejercicios
        TextView segundos06 = findViewById(R.id.secs06);
        segundos06.setText(exerciseSeconds); // Establecer el texto de los ejercicios
        TextView segundos07 = findViewById(R.id.secs07);
        segundos07.setText(exerciseSeconds); // Establecer el texto de los ejercicios

        TextView segundos15 = findViewById(R.id.secs15);
        segundos15.setText(exerciseSeconds); // Establecer el texto de los ejercicios

        //********** Para la app de detalle de ejercicios **************************************
        // Agregar OnClickListener a cada LinearLayout en las filas de ejercicios
        LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        LinearLayout layout02 = findViewById(R.id.layoutEjer02);
        LinearLayout layout03 = findViewById(R.id.layoutEjer03);
        LinearLayout layout04 = findViewById(R.id.layoutEjer04);
        LinearLayout layout05 = findViewById(R.id.layoutEjer05);
        LinearLayout layout06 = findViewById(R.id.layoutEjer06);
        LinearLayout layout07 = findViewById(R.id.layoutEjer07);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);

        // Asignar datos específicos a cada layout al hacer clic
        layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set so that a running countdown cancels on its next tick and
                // onPause doesn't schedule a restart; after returning from the detail screen the
                // user presses start to continue from remainingMillis.
                pausedByUser = true;
                leaving = true; // Actividad Nueva
                Intent intentMenu = new Intent(Act05TMix.this, DetailActCls.class);
                // The extras use the keys titulo, desc, gif and video, and the other seven rows
                // send the same keys with their own exercise's fields.
                intentMenu.putExtra("titulo", exercise1Title);
                intentMenu.putExtra("desc", exercise1Desc);
                intentMenu.putExtra("gif", exercise1Gif);
                intentMenu.putExtra("video", exercise1Video);
                startActivity(intentMenu);
            }
        });

        layout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                leaving = true; // Actividad Nueva
                Intent intentMenu = new Intent(Act05TMix.this, DetailActCls.class);
                intentMenu.putExtra("titulo", exercise2Title);
                intentMenu.putExtra("desc", exercise2Desc);
                intentMenu.putExtra("gif", exercise2Gif);
                intentMenu.putExtra("video", exercise2Video);
                startActivity(intentMenu);
            }
        });

        layout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                leaving = true; // Actividad Nueva
                Intent intentMenu = new Intent(Act05TMix.this, DetailActCls.class);
                intentMenu.putExtra("titulo", exercise3Title);
                intentMenu.putExtra("desc", exercise3Desc);
                intentMenu.putExtra("gif", exercise3Gif);
                intentMenu.putExtra("video", exercise3Video);
                startActivity(intentMenu);
            }
        });

        layout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                leaving = true; // Actividad Nueva
                Intent intentMenu = new Intent(Act05TMix.this, DetailActCls.class);
                intentMenu.putExtra("titulo", exercise4Title);
                intentMenu.putExtra("desc", exercise4Desc);
                intentMenu.putExtra("gif", exercise4Gif);
                intentMenu.putExtra("video", exercise4Video);
                startActivity(intentMenu);
            }
        });

        layout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                leaving = true; // Actividad Nueva
                Intent intentMenu = new Intent(Act05TMix.this, DetailActCls.class);
                intentMenu.putExtra("titulo", exercise5Title);
                intentMenu.putExtra("desc", exercise5Desc);
                intentMenu.putExtra("gif", exercise5Gif);
                intentMenu.putExtra("video", exercise5Video);
                startActivity(intentMenu);
            }
        });

        layout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                leaving = true; // Actividad Nueva
                Intent intentMenu = new Intent(Act05TMix.this, DetailActCls.class);
                intentMenu.putExtra("titulo", exercise6Title);
                intentMenu.putExtra("desc", exercise6Desc);
                intentMenu.putExtra("gif", exercise6Gif);
                intentMenu.putExtra("video", exercise6Video);
                startActivity(intentMenu);
            }
        });

        layout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                leaving = true; // Actividad Nueva
                Intent intentMenu = new Intent(Act05TMix.this, DetailActCls.class);
                intentMenu.putExtra("titulo", exercise7Title);
                intentMenu.putExtra("desc", exercise7Desc);
                intentMenu.putExtra("gif", exercise7Gif);
                intentMenu.putExtra("video", exercise7Video);
                startActivity(intentMenu);
            }
        });

        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                leaving = true; // Actividad Nueva
                Intent intentMenu = new Intent(Act05TMix.this, DetailActCls.class);
                intentMenu.putExtra("titulo", exercise8Title);
                intentMenu.putExtra("desc", exercise8Desc);
                intentMenu.putExtra("gif", exercise8Gif);
                intentMenu.putExtra("video", exercise8Video);
                startActivity(intentMenu);
            }
        });


        // ----------- contador ---------------------------------------------------
        // ----------- PROGRESS BAR CIRCULAR ---------------------------------------------------
        progressBar = findViewById(R.id.progressBar);
        // Turns the bar half a turn, which moves where its fill starts and ends on screen.
        progressBar.setRotation(180);
        // Inicializa los TextViews
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // Shown until the first tick clears it.
        statusText.setText(R.string.start);
        // TTS-voz
        speech = new TextToSpeaker();
        // Created here before any button can call speak.
        speech.init(this);


        // Buttons*************************************
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing takes the same path as back, including setting leaving.
                onBackPressed(); // Llama al método onBackPressed (Propio de la acti)
            }
        });

        ImageView buttonMen = findViewById(R.id.buttonMenu);
        buttonMen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu sets no flag, so a running countdown keeps going while the menu is
                // open.
                new MenuDialog(Act05TMix.this);
            }
        });
        ImageView buttonSettingsEditar = findViewById(R.id.buttonEditar);
        buttonSettingsEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only pausedByUser is set, but that is enough for onPause to skip the restart, so
                // the countdown is still stopped on return.
                pausedByUser = true; //Pausamos antes de ir a editar
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });
        //---- CAMBIO PREFS -----------------------------------
        prefs = PreferenceManager.getDefaultSharedPreferences(Act05TMix.this);
        //----------------------------------------------------


        ImageView btnVideo = findViewById(R.id.buttonInfo);
        btnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown cancels on its next tick, and dismissing the dialog doesn't resume
                // it.
                pausedByUser = true; //Pausamos antes de mostrar la info
                new InfoDialog(Act05TMix.this);

            }
        });

        // Añade Listener
        ImageView buttonStart = findViewById(R.id.continuar);
        buttonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // prefs and speech are both assigned earlier in onCreate, before this listener can
                // fire, and startCountdown relies on both.
                startCountdown();
            }

        });


        // Añade Listener
        ImageView buttonStop = findViewById(R.id.pausa);
        buttonStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //---- CAMBIO PREFS -----------------------------------
                if (prefs.getBoolean("voz", true)) {
                    // The pause cue plays even when no countdown is running; the flag set below
                    // takes effect only at the countdown's next tick.
                    String textToSpeak = getResources().getString(R.string.sn_pause);
                    speech.speak(textToSpeak);
                }
                //----------------------------------------------------
                pausedByUser = true;
            }
        });


        // Passes the launch intent to onNewIntent, which this class doesn't override.
        onNewIntent(getIntent());
    }


    /**
     * A non-static inner class whose constructor builds and shows the dialog at once, so new
     * InfoDialog(this) is the whole call; it reads the static routine fields that onCreate set.
     */
    public class InfoDialog {
        InfoDialog(Context context) {

            /// info dialog
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back or a touch outside dismisses it just as the OK button does.
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background shape show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Configurar el tamaño do diálogo
            Window window = dialog.getWindow();
            // The window is sized to full width with its height wrapping the content, after the
            // content view is set.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            window.getAttributes().windowAnimations = R.style.DialogAnimation; // Establecer la animación personalizada
            window.setGravity(Gravity.BOTTOM); // Alinea el diálogo en la parte inferior de la pantalla

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // titleRes and descRes are string ids, so setText(int) resolves them to text.
            textRutina.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // The dialog shows the same strings as the rows, with no unit added here.
            textTimeEx.setText(exerciseSeconds); // Tiempo de ejercicio
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds); // Tiempo de descanso

            Button btnAccept = dialog.findViewById(R.id.buttonOk);
            btnAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Nothing keeps a reference to the dialog beyond its own OK listener.
            dialog.show();
        }

    }
    //****************************************************************************
    //Ciclo de vida para mejorar rendimiento
    //****************************************************************************

    @Override
    public void onDestroy() {
        // adView stays null if the activity is destroyed before the posted loadBannerAd has run.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // Pausing the banner here pairs with the resume in onResume.
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(pausedByUser || leaving)) {
            // The flag check skips a countdown already stopped by pause, a detail screen or back,
            // so only a countdown the user left running is restarted; a countdown that has already
            // finished also passes this check.
            countdown.cancel();
            // Consumed by onResume, which restarts from remainingMillis.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // startCountdown resumes from remainingMillis and speaks the start cue again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            // Resumes the banner that onPause paused.
            adView.resume();
        }
    }
    //****************************************************************************
    //Ciclo de vida para mejorar rendimiento -- OK --
    //****************************************************************************

}
