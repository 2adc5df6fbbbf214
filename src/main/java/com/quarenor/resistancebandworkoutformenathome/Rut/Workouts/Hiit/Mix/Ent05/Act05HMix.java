/*
 * Shows the start screen for one HIIT routine and runs a ten-second lead-in countdown before it
 * opens ActFrags. It reads the chosen level to set exercise and rest seconds, then fills ten
 * exercise rows with titles, GIFs and durations. Routine and exercise data sit in public static
 * fields that onCreate writes and that the row click handlers and InfoDialog read back. The
 * countdown callbacks, the buttons and the lifecycle methods share the pausedByUser and
 * exitRequested flags, and timeLeftMs holds the remaining time so a stopped countdown resumes
 * where it stopped. A banner ad loads into a container that is hidden when any subscription flag
 * is stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent05;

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

import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;
import java.util.List;

public class Act05HMix extends AppCompatActivity {
    /**
     * Resource ids for the routine header. onCreate sets them all unconditionally except
     * levelLabelRes, which it sets only when one of the three level flags is true.
     */
    public static int routineImageRes;
    public static int routineTitleRes;
    public static int routineDescRes;
    public static int levelLabelRes;
    public static int coachHintRes;

    /**
     * Ten parallel sets of title, description, GIF and video values, one per exercise row. The
     * numbering jumps from 9 to 15 to match the row view ids such as text15, gif15 and
     * layoutEjer15.
     */
    public static String exercise1Title;
    public static String exercise2Title;
    public static String exercise3Title;
    public static String exercise4Title;
    public static String exercise5Title;
    public static String exercise6Title;
    public static String exercise7Title;
    public static String exercise8Title;
    public static String exercise9Title;
    public static String exercise15Title;
    public static String exercise1Desc;
    public static String exercise2Desc;
    public static String exercise3Desc;
    public static String exercise4Desc;
    public static String exercise5Desc;
    public static String exercise6Desc;
    public static String exercise7Desc;
    public static String exercise8Desc;
    public static String exercise9Desc;
    public static String exercise15Desc;
    public static String exercise1Gif;
    public static String exercise2Gif;
    public static String exercise3Gif;
    public static String exercise4Gif;
    public static String exercise5Gif;
    public static String exercise6Gif;
    public static String exercise7Gif;
    public static String exercise8Gif;
    public static String exercise9Gif;
    public static String exercise15Gif;
    public static String exercise1Video;
    public static String exercise2Video;
    public static String exercise3Video;
    public static String exercise4Video;
    public static String exercise5Video;
    public static String exercise6Video;
    public static String exercise7Video;
    public static String exercise8Video;
    public static String exercise9Video;
    public static String exercise15Video;

    /**
     * Held as strings because they go straight into TextViews. Both keep their previous static
     * values when no level flag is set.
     */
    public static String exerciseSeconds;  // Cantidad de segundos para cada ejercicio
    public static String restSeconds;      // Cantidad de segundos para cada descanso

    /**
     * Countdown views. onCreate looks them up after the row setup, and onTick updates them.
     */
    private ProgressBar progressBar;
    private TextView timerView;
    private TextView statusView;

    /**
     * Created and initialised in onCreate. It speaks prompts only when the "voz" preference is on,
     * which it is by default.
     */
    private TextToSpeaker voicePlayer = null;

    /**
     * Default app preferences holding the "pito" switch that gates AlertSound and the "voz" switch
     * that gates speech. They are assigned late in onCreate but before any click or countdown
     * callback can run.
     */
    private SharedPreferences defaultPrefs;

    /**
     * A separate "Workout" preferences file, from which the level1 to level3 flags are read.
     */
    SharedPreferences workoutPrefs;

    /**
     * Set by the pause, info, edit and row buttons. onTick cancels the countdown when it sees this
     * flag, and startCountdown clears it.
     */
    private boolean pausedByUser = false;

    /**
     * Every check in this class treats it the same as pausedByUser. It is set when leaving through
     * back or through an exercise row.
     */
    private boolean exitRequested = false;

    /**
     * Remaining lead-in time in milliseconds, starting at 10 seconds. onTick overwrites it on
     * every tick, so a cancelled countdown restarts from the last value; pausing at 6300 ms
     * resumes with a 6300 ms timer.
     */
    private long timeLeftMs = 10000;
    /**
     * Null until the continue button is first pressed. Each startCountdown call cancels the old
     * timer and replaces it.
     */
    private TickCountdown countdown;
    /**
     * onPause sets this only when it stops a countdown the user did not pause, so onResume
     * restarts only in that case.
     */
    private boolean restartOnResume = false;

    // ===== ADs =====
    private AdView adView;
    /**
     * Hidden for subscribers, although the banner is still built into it.
     */
    private FrameLayout adContainer;

    // Calcula tamaño de banner adaptivo según el ancho actual del contenedor
    private AdSize computeAdSize() {
        // Screen metrics supply the density and a fallback width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Primero intentar con el ancho del FrameLayout
        float adWidthPixels = adContainer.getWidth();
        // The width is 0 before layout or when the container is GONE, so the full screen width is
        // used in those cases.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels; // fallback
        }
        float density = outMetrics.density;
        // Converts pixels to dp, as the adaptive size API expects; 1080 px at density 3.0 gives
        // 360 dp, and the cast drops any fraction.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    // Funcion para leer Shared preferences
    private SharedPreferences getMyPreferences() {
        // Private "MyPrf2023_1" file from which isPrefSet and isPrefEnabled read the subscription
        // keys.
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }


    // Banner: crea el AdView, calcula tamaño adaptivo, inserta en el contenedor y carga el anuncio
    private void loadBannerAd() {
        // Each call creates a new AdView, and removeAllViews below leaves only the newest one in
        // the container.
        adView = new AdView(Act05HMix.this);
        // Ad unit
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Reemplaza contenido previo
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is added. Because this method runs from a posted
        // callback, the container has normally been measured by then.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        // Request de anuncio
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or resumes the lead-in from timeLeftMs with 100 ms ticks. Clearing both flags first
     * lets a countdown stopped by pause, info, edit or a row tap run again. Cancelling the
     * previous timer keeps two timers from ticking at once.
     */
    private void startCountdown() {
        pausedByUser = false;
        exitRequested = false;

        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(timeLeftMs, 100) {
            @Override
            public void onFinish() {
                // A flag raised during the last tick interval still blocks the move to the
                // workout.
                if (pausedByUser || exitRequested) return;
                // Both switches default to true when unset.
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // Announces the first exercise before handing over to ActFrags.
                    voicePlayer.speak(exercise1Title);
                }
                progressBar.setProgress(0);
                Intent intent = new Intent(Act05HMix.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and the activities directly below it in the
                // task that share its affinity, so back from the workout does not land here.
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Pause takes effect here: cancelling from inside onTick stops the timer within
                // about 100 ms, and timeLeftMs keeps the previous tick's value.
                if (pausedByUser || exitRequested) {
                    cancel();
                } else {
                    // Integer division truncates. 6900 ms shows "6" and progress 69, and the
                    // initial 10000 ms gives "10" and 100.
                    timerView.setText(String.valueOf(millisUntilFinished / 1000));
                    // Clears the start prompt that onCreate set.
                    statusView.setText("");
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    timeLeftMs = millisUntilFinished;
                }
            }
        };
        countdown.start();

        // The start phrase is spoken every time the countdown starts, including resumes and the
        // onResume restart.
        if (defaultPrefs.getBoolean("voz", true)) {
            String utteranceId = getResources().getString(R.string.start2);
            voicePlayer.speak(utteranceId);
        }
    }

    // Obtener el estado de una casilla en función de su clave
    public boolean isPrefEnabled(String key) {
        // Reads a boolean from the subscription preferences file and returns false when the key is
        // absent.
        SharedPreferences prefs = getMyPreferences();
        return prefs.getBoolean(key, false);
    }

    // Obtener el estado de una casilla en función de su clave
    public boolean isPrefSet(String key) {
        // Returns false for a missing key, as isPrefEnabled does.
        SharedPreferences prefs = getMyPreferences();
        return prefs.getBoolean(key, false);
    }

    @Override
    public void onBackPressed() {
        // Setting exitRequested before finishing stops a running countdown on its next tick. It
        // also keeps onPause from arranging a restart.
        exitRequested = true;
        finish();
        Intent intent = new Intent(this, HiitActTabs.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_hiit);

        // =============================== Anuncio de Adds ===============================
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Inicializar AdMob SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });

        // --- Configuración de dispositivos de prueba ---
        List<String> testDevices = Arrays.asList(new String[]{"ABCDEF012345"});
        // Test device ids have to be set before any ad request. The banner request only happens
        // later, in the posted runnable.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDevices).build();
        MobileAds.setRequestConfiguration(configuration);
        // --------------------------- Banner Adaptivo -----------------------------------
        // Contenedor para el banner
        adContainer = findViewById(R.id.ad_view_container);
        // Leer las preferencias necesarias
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY)
                || isPrefSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            // If any one of the four flags is true, the banner area is hidden; if all four are
            // false, it is shown.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Carga el banner cuando el contenedor ya tiene tamaño
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers the load until after the first layout pass, so computeAdSize can
                // read the container's real width. It runs whether the container is visible or
                // gone.
                loadBannerAd();
            }
        });

        // ============================== Fin de Anuncio de Adds ===============================
        // 0. Cargamos el SharedPreferences y obtenemos el nivel seleccionado
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // The level flags are checked in the order 1, 2, 3, so if several are true the lowest one
        // wins.
        boolean isLevel1 = workoutPrefs.getBoolean("level1", false);
        boolean isLevel2 = workoutPrefs.getBoolean("level2", false);
        boolean isLevel3 = workoutPrefs.getBoolean("level3", false);

        // 01. Asignamos el nivel y los segundos de ejercicio y descanso
        if (isLevel1) {
            // Exercise and rest times trade off across levels: 35/55, 45/45 and 55/35 seconds,
            // each pair totalling 90.
            levelLabelRes = R.string.levelFacil;
            exerciseSeconds = "35";
            restSeconds = "55";
        } else if (isLevel2) {
            levelLabelRes = R.string.levelMedio;
            exerciseSeconds = "45";
            restSeconds = "45";
        } else if (isLevel3) {
            levelLabelRes = R.string.levelDificil;
            exerciseSeconds = "55";
            restSeconds = "35";
        }

        // These header resources are fixed for this routine, and InfoDialog reads them as well.
        routineImageRes = R.drawable.bandas_02;
        routineTitleRes = R.string.hiit_05;
        routineDescRes = R.string.Desc_hiits;
        coachHintRes = R.string.coach_hiit;

        ImageView iconoRutina = findViewById(R.id.image);
        iconoRutina.setImageResource(routineImageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(routineTitleRes);
        TextView descripcion = findViewById(R.id.desc);
        descripcion.setText(routineDescRes);
        TextView level = findViewById(R.id.level);
        level.setText(levelLabelRes);

        // 02. Asignamos los valores de los ejercicios
        exercise1Title = getResources().getString(R.string.z32);
        // Each exercise gets a title, a description, a GIF source and a video value. The row views
        // and the DetailActCls extras below read these fields rather than the resources.
        exercise1Desc = getResources().getString(R.string.Desc_z32);
        exercise1Gif = ExerciseImages.exerciseImage32;
        exercise1Video = StringConstants.F;

        exercise2Title = getResources().getString(R.string.z52);
        exercise2Desc = getResources().getString(R.string.Desc_z52);
        exercise2Gif = ExerciseImages.exerciseImage52;
        exercise2Video = StringConstants.Z;

        exercise3Title = getResources().getString(R.string.z73);
        exercise3Desc = getResources().getString(R.string.Desc_z73);
        exercise3Gif = ExerciseImages.exerciseImage73;
        exercise3Video = StringConstants.u0;

        exercise4Title = getResources().getString(R.string.z95);
        exercise4Desc = getResources().getString(R.string.Desc_z95);
        exercise4Gif = ExerciseImages.exerciseImage95;
        exercise4Video = StringConstants.Q0;

        exercise5Title = getResources().getString(R.string.z01);
        exercise5Desc = getResources().getString(R.string.Desc_z01);
        exercise5Gif = ExerciseImages.exerciseImage01;
        exercise5Video = StringConstants.a;

        exercise6Title = getResources().getString(R.string.bandas_22);
        exercise6Desc = getResources().getString(R.string.bandas_22);
        exercise6Gif = ExerciseImages.resistanceBandImage22;
        exercise6Video = StringConstants.Y2;

        exercise7Title = getResources().getString(R.string.bandas_23);
        exercise7Desc = getResources().getString(R.string.bandas_23);
        exercise7Gif = ExerciseImages.exerciseImage02;
        exercise7Video = StringConstants.Z2;

        exercise8Title = getResources().getString(R.string.bandas_27);
        exercise8Desc = getResources().getString(R.string.bandas_27);
        exercise8Gif = ExerciseImages.resistanceBandImage27;
        exercise8Video = StringConstants.d3;

        exercise9Title = getResources().getString(R.string.bandas_30);
        exercise9Desc = getResources().getString(R.string.bandas_30);
        exercise9Gif = ExerciseImages.resistanceBandImage30;
        exercise9Video = StringConstants.g3;

        exercise15Title = getResources().getString(R.string.bandas_31);
        exercise15Desc = getResources().getString(R.string.bandas_31);
        exercise15Gif = ExerciseImages.resistanceBandImage31;
        exercise15Video = StringConstants.h3;

        // Rows are filled by suffix: textNN, gifNN and secsNN, with NN matching the exerciseN
        // fields, including 15.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(exercise1Title);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exercise2Title);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exercise3Title);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exercise4Title);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exercise5Title);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exercise6Title);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exercise7Title);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(exercise8Title);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(exercise9Title);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(exercise15Title);

        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each GIF source into its GifImageView, and the request is tied to this
        // activity's lifecycle.
        Glide.with(this).load(exercise1Gif).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise2Gif).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise3Gif).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise4Gif).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise5Gif).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise6Gif).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise7Gif).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise8Gif).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise9Gif).into(gif09);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(gif15);


        TextView secs01 = findViewById(R.id.secs01);
        // Every row shows the same exercise seconds for the selected level.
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

        // Deteccion de click en Layouts
        LinearLayout layout_ejer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layout_ejer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layout_ejer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layout_ejer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layout_ejer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layout_ejer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layout_ejer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layout_ejer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layout_ejer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layout_ejer15 = findViewById(R.id.layoutEjer15);

        // Tapping a row raises both flags, so a running countdown cancels on its next tick and
        // onPause leaves it stopped. Only the continue button starts it again.
        layout_ejer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                exitRequested = true;
                // DetailActCls receives the exercise through the "titulo", "desc", "gif" and
                // "video" extras.
                Intent intent = new Intent(Act05HMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });
        layout_ejer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                exitRequested = true;
                Intent intent = new Intent(Act05HMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });
        layout_ejer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                exitRequested = true;
                Intent intent = new Intent(Act05HMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });
        layout_ejer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                exitRequested = true;
                Intent intent = new Intent(Act05HMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });
        layout_ejer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                exitRequested = true;
                Intent intent = new Intent(Act05HMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });
        layout_ejer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                exitRequested = true;
                Intent intent = new Intent(Act05HMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });
        layout_ejer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                exitRequested = true;
                Intent intent = new Intent(Act05HMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });
        layout_ejer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                exitRequested = true;
                Intent intent = new Intent(Act05HMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });
        layout_ejer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                exitRequested = true;
                Intent intent = new Intent(Act05HMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });
        layout_ejer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                exitRequested = true;
                Intent intent = new Intent(Act05HMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });

        // 02. Valores iniciales para el contador
        progressBar = findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar empties toward the opposite side as progress falls from
        // 100.
        progressBar.setRotation(180); // Invierte el ProgressBar
        timerView = findViewById(R.id.timer);
        statusView = findViewById(R.id.timer2);
        // Shows the start prompt until the first tick clears it.
        statusView.setText(R.string.start);

        // 03. Reproductor de texto de voz
        voicePlayer = new TextToSpeaker();
        // Must be initialised before startCountdown or the pause button can call speak.
        voicePlayer.init(this);

        // 04. Boton para cerrar actividad
        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button behaves the same as the back button.
                onBackPressed();
            }
        });

        // 05. Boton para menu lateral
        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MenuDialog is constructed with this activity, and the instance is not kept.
                MenuDialog myDialog = new MenuDialog(Act05HMix.this);
            }
        });

        // 06. Boton para editar configuración/preferencias
        ImageView editButton = findViewById(R.id.buttonEditar);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only pausedByUser is set, so the countdown stops and is not restarted on return.
                // Only the continue button starts it again.
                pausedByUser = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // 07. Definicion de defaultPrefs
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // 08. Boton para ver información
        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown while the routine info dialog is open, and dismissing the
                // dialog does not resume it.
                pausedByUser = true;
                new InfoDialog(Act05HMix.this);
            }
        });

        // 09. Boton para continuar
        ImageView continueButton = findViewById(R.id.continuar);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also acts as resume, because startCountdown continues from timeLeftMs.
                startCountdown();
            }
        });

        // 10. Boton de pausa
        ImageView pauseButton = findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause phrase is spoken even when no countdown is running.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String utteranceId = getResources().getString(R.string.sn_pause);
                    voicePlayer.speak(utteranceId);
                }
                // The countdown sees this on its next tick and cancels itself, keeping the time
                // that was left.
                pausedByUser = true;
            }
        });

        // 11. Procesa el intent recibido
        onNewIntent(getIntent());

    }

    //Para destruir el anuncio adaptativo
    @Override
    public void onDestroy() {
        // adView is null only if the posted load never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    //Para pausar el anuncio adaptativo al pausar
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(pausedByUser || exitRequested)) {
            // Neither flag is set here, so the timer was running on its own. timeLeftMs keeps the
            // last tick's value for the restart.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    //Para reiniciar el anuncio adaptativo al reanudar
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting, so a later pause and resume restarts only if
        // onPause sets it again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    // ========================================== Funciones =================================
    public class InfoDialog {
        /**
         * The constructor builds and shows the dialog at once, and callers discard the instance.
         */
        InfoDialog(Context myDialog) {
            final Dialog dialog = new Dialog(myDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own background show. Full width
            // with bottom gravity pins the dialog to the bottom of the screen.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView text01 = dialog.findViewById(R.id.textRutina);
            // Values come from the activity's static fields set in onCreate, so the dialog shows
            // the current level's exercise and rest seconds.
            text01.setText(routineTitleRes);
            TextView text02 = dialog.findViewById(R.id.textDesc);
            text02.setText(routineDescRes);
            TextView text03 = dialog.findViewById(R.id.textTimeEx);
            text03.setText(exerciseSeconds);
            TextView text04 = dialog.findViewById(R.id.textTimeRest);
            text04.setText(restSeconds);

            Button btnAccept = dialog.findViewById(R.id.buttonOk);
            btnAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only dismisses the dialog; the countdown stays stopped until continue is
                    // pressed.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }


}
