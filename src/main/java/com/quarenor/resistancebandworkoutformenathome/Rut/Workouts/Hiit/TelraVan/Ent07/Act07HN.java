/*
 * Shows one HIIT workout screen: it reads the chosen difficulty from the "Workout" preferences to
 * set work and rest seconds, fills ten exercise rows with titles, animated images and durations,
 * and runs a start countdown that opens ActFrags when it ends. The countdown starts only when the
 * Continue button is tapped. Tapping a row stops the countdown and opens DetailActCls with that
 * exercise's title, description, image and video. The countdown's state lives in remainingMillis,
 * timerPaused and exiting, which the tick callback, the buttons and the pause/resume lifecycle all
 * read and write, so Continue resumes from where the last tick left off. A banner ad is loaded
 * after layout and hidden when any subscription flag is set, and the public static fields keep the
 * workout's texts and resource ids for the info dialog.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent07;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;

/**
 * One instance holds the whole screen; the anonymous listeners and the countdown below reach its
 * fields through Act07HN.this.
 */
public class Act07HN extends AppCompatActivity {

    private TextView countdownText;
    private TextView statusText;
    private ProgressBar progressBar;
    /**
     * Milliseconds left in the start countdown. It starts at 10000 (10 s), is overwritten on every
     * tick that runs, and is the starting point each time restartCountdown builds a new countdown.
     */
    private long remainingMillis = 10000;
    /**
     * Current countdown. restartCountdown cancels it before replacing it, and onPause cancels it
     * only while it is running.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it stopped a running countdown, and cleared by onResume as it
     * restarts that countdown.
     */
    private boolean restartOnResume = false;
    private TextToSpeaker speech = null;
    /**
     * Raised by the pause, info and settings buttons and by exercise taps. The tick callback
     * cancels the countdown when it sees this flag, and restartCountdown lowers it.
     */
    private boolean timerPaused = false;
    /**
     * Raised by back and by exercise taps. Like timerPaused, it makes the next tick cancel, and it
     * makes onFinish return without navigating.
     */
    private boolean exiting = false;
    /**
     * Default preferences holding the "pito" and "voz" switches. It is assigned near the end of
     * onCreate, before any callback that reads it can run.
     */
    private SharedPreferences defaultPrefs;
    SharedPreferences workoutPrefs;
    private FrameLayout adContainer;
    private AdView adView;

    /**
     * These are public static, so the values belong to the class rather than to one screen. Each
     * onCreate overwrites them, and they stay readable after this activity finishes.
     */
    public static String
    exerciseSeconds, restSeconds, exercise1Video, exercise2Video, exercise3Video,
            exercise4Video, exercise5Video, exercise6Video, exercise7Video,
            exercise8Video, exercise9Video, exercise10Video, exercise1Gif, exercise2Gif,
            exercise3Gif, exercise4Gif, exercise5Gif, exercise6Gif,
            exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif,
            exercise1Title, exercise2Title, exercise3Title, exercise4Title, exercise5Title,
            exercise6Title, exercise7Title, exercise8Title, exercise9Title, exercise10Title,
            exercise1Desc, exercise2Desc, exercise3Desc, exercise4Desc, exercise5Desc,
            exercise6Desc, exercise7Desc, exercise8Desc,exercise9Desc, exercise10Desc;
    /**
     * Resource ids chosen in onCreate and read again by InfoDialog when it is built.
     */
    public static int headerImageRes, titleRes, descRes, levelRes, coachRes;


    /**
     * Converts the container width from pixels to density-independent units for an anchored
     * adaptive banner. Before layout the container width is 0, so the full screen width is used
     * instead; for example, 1080 px at density 2.75 gives (int)(1080 / 2.75) = 392.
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

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the private preferences file that the subscription flags are read from. Both flag
     * helpers go through it on every call.
     */
    private SharedPreferences getAppPrefs() {
        return this.getSharedPreferences(
                "MyPrf2023_1", Context.MODE_PRIVATE
        );
    }

    /**
     * Builds a fresh AdView on each call and clears the container first, so only one banner is
     * attached at a time.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId(
                "ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is taken from the container's current width. It is set after the view is
        // attached and before the request is sent; the request carries no extra options.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest =
                new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    /**
     * Starts the countdown from remainingMillis, so after a pause it continues from the last
     * tick's value instead of from 10 s. Both flags must be cleared first, because the tick
     * callback cancels the countdown whenever either one is set.
     */
    private void restartCountdown() {
        timerPaused = false;
        exiting = false;

        // Cancelling the old countdown stops a repeated Continue tap from leaving two timers
        // writing to the same views.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisLeft) {
                // Pause and exit only set flags, and the countdown itself stops here at its next
                // tick. remainingMillis then keeps the value of the last tick that ran.
                if (!timerPaused && !exiting) {
                    // Integer division truncates: 7350 ms shows "7" and sets progress to 73, and
                    // the full 10000 ms maps to 100.
                    countdownText.setText(String.valueOf(millisLeft / 1000));
                    statusText.setText("");
                    int progress = (int) (millisLeft / 100); // Ajustar progreso
                    progressBar.setProgress(progress);
                    remainingMillis = millisLeft; // Actualizar tiempo restante
                } else {
                    cancel(); // Detener la cuenta regresiva si se pausa o el usuario sale
                }
            }

            @Override
            public void onFinish() {
                // A flag raised after the last tick still blocks the alert, the speech and the
                // jump to ActFrags.
                if (timerPaused || exiting) return;
                // Verificar preferencias y sonidos antes de iniciar la nueva activity
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (defaultPrefs.getBoolean("voz", true)) {
                    // When voice is on, announces the title held in the first exercise slot.
                    String text = exercise1Title;
                    speech.speak(text);
                }

                // Reiniciar progressBar
                progressBar.setProgress(0);

                // Crear intent para el activity final
                Intent intent = new Intent(Act07HN.this, ActFrags.class);
                // finishAffinity, called after the new activity starts, closes this activity and
                // those below it in the task with the same affinity, so back from ActFrags does
                // not return here.
                startActivity(intent);

                // Deshabilitar animaciones al cambiar de activity
                overridePendingTransition(0, 0);

                // Finalizar las actividades de la tarea
                finishAffinity();
            }
        };
        countdown.start();

        // The start phrase is spoken only after the countdown is running, and only when the "voz"
        // switch is on; the switch defaults to true.
        if (defaultPrefs.getBoolean("voz", true)) {
            // Anunciar el inicio
            String text = getResources().getString(R.string.start2);
            speech.speak(text);
        }
    }


    /**
     * Returns the stored boolean for flag, or false when the key is absent, so a missing
     * subscription key leaves the banner visible.
     */
    public boolean isFlagSet(String flag) {
        return getAppPrefs().getBoolean(flag, false);
    }

    /**
     * Reads the same file the same way as isFlagSet, so both return the same value for any key.
     */
    public boolean isFlagEnabled(String flag) {
        // Obtiene el valor que se ha guardado en la preferencia con clave flag
        // Si la bandera no se encuentra, devuelve el valor por defecto "false"
        return getAppPrefs().getBoolean(
                flag, false);
    }

    /**
     * Setting exiting first makes a running countdown cancel on its next tick and blocks onFinish.
     * This stops it from opening ActFrags after the user has gone to HiitActTabs. The superclass
     * back handling is not called; finish plus the explicit start take its place.
     */
    @Override
    public void onBackPressed() {
        exiting = true;
        finish();
        Intent intent = new Intent(Act07HN.this, HiitActTabs.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bloquear la orientación a vertical
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout must be set before any of the findViewById calls below.
        setContentView(R.layout.activity_clase_hiit);
        Log.d("MyActivity",
                "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The initialization result is ignored; the banner request is posted later either way.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registers a test device id, so ad requests from that device are handled as test
        // requests.
        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();

        MobileAds.setRequestConfiguration(requestConfiguration);
        adContainer = findViewById(R.id.ad_view_container);

        // If any one of the four subscription keys is true, the banner is hidden. It is shown only
        // when all four are false or missing.
        if (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY)
                || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY)
                || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME)
                || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)
        ) {
            // Si se cumple alguna condición, ocultar adContainer
            adContainer.setVisibility(View.GONE);
        } else {
            // Si no se cumple ninguna condición, mostrar adContainer
            adContainer.setVisibility(View.VISIBLE);
        }
        // loadAd is posted to the container's queue instead of being called now, so getAdSize
        // usually sees a measured width. If the width still reads 0, the screen width is used.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // Leer el estado desde SharedPreferences
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Only the "Workout" file decides the level. The checks run in the order easy, medium,
        // hard, and the first true flag wins.
        boolean[] level1 = {workoutPrefs.getBoolean("level1", false)};// Fácil
        boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};// Medio
        boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};// Difícil


        // For example, level1 false and level2 true gives 45 s of work and 45 s of rest. If no
        // flag is true, levelRes, exerciseSeconds and restSeconds keep whatever the static fields
        // already held.
        if (level1[0]) {
            levelRes = R.string.levelFacil;
            exerciseSeconds = "35";
            restSeconds = "55";
        } else if (level2[0]) {
            levelRes = R.string.levelMedio;
            exerciseSeconds = "45";
            restSeconds = "45";
        } else if (level3[0]) {
            levelRes = R.string.levelDificil;
            exerciseSeconds = "55";
            restSeconds = "35";
        }

        // These four ids are fixed for this workout and are shown again by InfoDialog.
        coachRes = R.string.coach_hiit;
        headerImageRes = R.drawable.hiit_07;
        titleRes = R.string.hiit_07;
        descRes = R.string.Desc_hiits;

        ImageView header = findViewById(R.id.image);
        header.setImageResource(headerImageRes);
        TextView title = findViewById(R.id.titulo);
        title.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);
        TextView dificultad = findViewById(R.id.level);
        dificultad.setText(levelRes);

        //Ejercicios
        exercise1Title = getResources().getString(R.string.z78);
        // All ten exercise slots are filled from the same z78 title, description, image and video,
        // so every row and every detail screen shows that one exercise.
        exercise1Desc = getResources().getString(R.string.Desc_z78);
        exercise1Gif = ExerciseImages.exerciseImage78;
        exercise1Video = StringConstants.exerciseVideo78;

        //Ejercicios
        exercise2Title = getResources().getString(R.string.z78);
        exercise2Desc = getResources().getString(R.string.Desc_z78);
        exercise2Gif = ExerciseImages.exerciseImage78;
        exercise2Video = StringConstants.exerciseVideo78;

        //Ejercicios
        exercise3Title = getResources().getString(R.string.z78);
        exercise3Desc = getResources().getString(R.string.Desc_z78);
        exercise3Gif = ExerciseImages.exerciseImage78;
        exercise3Video = StringConstants.exerciseVideo78;

        //Ejercicios
        exercise4Title = getResources().getString(R.string.z78);
        exercise4Desc = getResources().getString(R.string.Desc_z78);
        exercise4Gif = ExerciseImages.exerciseImage78;
        exercise4Video = StringConstants.exerciseVideo78;

        //Ejercicios
        exercise5Title = getResources().getString(R.string.z78);
        exercise5Desc = getResources().getString(R.string.Desc_z78);
        exercise5Gif = ExerciseImages.exerciseImage78;
        exercise5Video = StringConstants.exerciseVideo78;

        //Ejercicios
        exercise6Title = getResources().getString(R.string.z78);
        exercise6Desc = getResources().getString(R.string.Desc_z78);
        exercise6Gif = ExerciseImages.exerciseImage78;
        exercise6Video = StringConstants.exerciseVideo78;

        //Ejercicios
        exercise7Title = getResources().getString(R.string.z78);
        exercise7Desc = getResources().getString(R.string.Desc_z78);
        exercise7Gif = ExerciseImages.exerciseImage78;
        exercise7Video = StringConstants.exerciseVideo78;

        //Ejercicios
        exercise8Title = getResources().getString(R.string.z78);
        exercise8Desc = getResources().getString(R.string.Desc_z78);
        exercise8Gif = ExerciseImages.exerciseImage78;
        exercise8Video = StringConstants.exerciseVideo78;

        //Ejercicios
        exercise9Title = getResources().getString(R.string.z78);
        exercise9Desc = getResources().getString(R.string.Desc_z78);
        exercise9Gif = ExerciseImages.exerciseImage78;
        exercise9Video = StringConstants.exerciseVideo78;

        //Ejercicios
        exercise10Title = getResources().getString(R.string.z78);
        exercise10Desc = getResources().getString(R.string.Desc_z78);
        exercise10Gif = ExerciseImages.exerciseImage78;
        exercise10Video = StringConstants.exerciseVideo78;

        // Rows are matched to slots by view id. The tenth slot uses the views numbered 15 (text15,
        // gif15, secs15, layoutEjer15), not 10.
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
        text15.setText(exercise10Title);

        //Imagenes
        GifImageView exerciseGif1 = findViewById(R.id.gif01);
        // Glide loads each image value into its view. The loads start here and complete
        // asynchronously, after onCreate returns.
        Glide.with(this)
                .load(exercise1Gif)
                .into(exerciseGif1);

        GifImageView exerciseGif2 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exercise2Gif)
                .into(exerciseGif2);

        GifImageView exerciseGif3 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exercise3Gif)
                .into(exerciseGif3);

        GifImageView exerciseGif4 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exercise4Gif)
                .into(exerciseGif4);

        GifImageView exerciseGif5 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exercise5Gif)
                .into(exerciseGif5);

        GifImageView exerciseGif6 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exercise6Gif)
                .into(exerciseGif6);

        GifImageView exerciseGif7 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exercise7Gif)
                .into(exerciseGif7);

        GifImageView exerciseGif8 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exercise8Gif)
                .into(exerciseGif8);

        GifImageView exerciseGif9 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exercise9Gif)
                .into(exerciseGif9);

        GifImageView exerciseGif15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exercise10Gif)
                .into(exerciseGif15);

        //Tiempos
        TextView secs1 = findViewById(R.id.secs01);
        // Every row shows the same work duration, the string chosen by the level.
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
        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseSeconds);


        // Nuevo OnClickListener
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        // Each row listener raises timerPaused and exiting before opening DetailActCls. The
        // countdown then cancels at its next tick, and onPause does not mark it for restart, so
        // after returning the user resumes it with Continue.
        layoutEjer01.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        timerPaused = true;
                        exiting = true;
                        Intent intent = new Intent(
                                Act07HN.this,
                                DetailActCls.class);
                        // Each row passes its own slot's four values under the same four extra
                        // keys.
                        intent.putExtra("titulo", exercise1Title);
                        intent.putExtra("desc", exercise1Desc);
                        intent.putExtra("gif", exercise1Gif);
                        intent.putExtra("video", exercise1Video);
                        startActivity(intent);
                    }
                });

        layoutEjer02.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        timerPaused = true;
                        exiting = true;
                        Intent intent = new Intent(
                                Act07HN.this,
                                DetailActCls.class);
                        intent.putExtra("titulo", exercise2Title);
                        intent.putExtra("desc", exercise2Desc);
                        intent.putExtra("gif", exercise2Gif);
                        intent.putExtra("video", exercise2Video);
                        startActivity(intent);
                    }
                });

        layoutEjer03.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        timerPaused = true;
                        exiting = true;
                        Intent intent = new Intent(
                                Act07HN.this,
                                DetailActCls.class);
                        intent.putExtra("titulo", exercise3Title);
                        intent.putExtra("desc", exercise3Desc);
                        intent.putExtra("gif", exercise3Gif);
                        intent.putExtra("video", exercise3Video);
                        startActivity(intent);
                    }
                });

        layoutEjer04.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        timerPaused = true;
                        exiting = true;
                        Intent intent = new Intent(
                                Act07HN.this,
                                DetailActCls.class);
                        intent.putExtra("titulo", exercise4Title);
                        intent.putExtra("desc", exercise4Desc);
                        intent.putExtra("gif", exercise4Gif);
                        intent.putExtra("video", exercise4Video);
                        startActivity(intent);
                    }
                });

        layoutEjer05.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        timerPaused = true;
                        exiting = true;
                        Intent intent = new Intent(
                                Act07HN.this,
                                DetailActCls.class);
                        intent.putExtra("titulo", exercise5Title);
                        intent.putExtra("desc", exercise5Desc);
                        intent.putExtra("gif", exercise5Gif);
                        intent.putExtra("video", exercise5Video);
                        startActivity(intent);
                    }
                });

        layoutEjer06.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        timerPaused = true;
                        exiting = true;
                        Intent intent = new Intent(
                                Act07HN.this,
                                DetailActCls.class);
                        intent.putExtra("titulo", exercise6Title);
                        intent.putExtra("desc", exercise6Desc);
                        intent.putExtra("gif", exercise6Gif);
                        intent.putExtra("video", exercise6Video);
                        startActivity(intent);
                    }
                });

        layoutEjer07.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        timerPaused = true;
                        exiting = true;
                        Intent intent = new Intent(
                                Act07HN.this,
                                DetailActCls.class);
                        intent.putExtra("titulo", exercise7Title);
                        intent.putExtra("desc", exercise7Desc);
                        intent.putExtra("gif", exercise7Gif);
                        intent.putExtra("video", exercise7Video);
                        startActivity(intent);
                    }
                });

        layoutEjer08.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        timerPaused = true;
                        exiting = true;
                        Intent intent = new Intent(
                                Act07HN.this,
                                DetailActCls.class);
                        intent.putExtra("titulo", exercise8Title);
                        intent.putExtra("desc", exercise8Desc);
                        intent.putExtra("gif", exercise8Gif);
                        intent.putExtra("video", exercise8Video);
                        startActivity(intent);
                    }
                });

        layoutEjer09.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        timerPaused = true;
                        exiting = true;
                        Intent intent = new Intent(
                                Act07HN.this,
                                DetailActCls.class);
                        intent.putExtra("titulo", exercise9Title);
                        intent.putExtra("desc", exercise9Desc);
                        intent.putExtra("gif", exercise9Gif);
                        intent.putExtra("video", exercise9Video);
                        startActivity(intent);
                    }
                });

        layoutEjer15.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        timerPaused = true;
                        exiting = true;
                        Intent intent = new Intent(
                                Act07HN.this,
                                DetailActCls.class);
                        intent.putExtra("titulo", exercise10Title);
                        intent.putExtra("desc", exercise10Desc);
                        intent.putExtra("gif", exercise10Gif);
                        intent.putExtra("video", exercise10Video);
                        startActivity(intent);
                    }
                });

        // Inicializar los componentes de la interfaz
        progressBar = findViewById(R.id.progressBar);
        // The bar is rotated 180 degrees, so its filled part runs from the opposite end as
        // progress falls toward 0.
        progressBar.setRotation(180);
        countdownText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // Shows the start prompt until the first tick clears it.
        statusText.setText(R.string.start);

        // The speaker is created and initialized here, before any countdown callback or pause tap
        // can call speak.
        speech = new TextToSpeaker();// Crear instancia de TextToSpeaker
        speech.init(Act07HN.this);// Inicializar TextToSpeaker

        // Cerrar pantalla al hacer clic en ImageView
        ImageView buttonCerrar = findViewById(R.id.buttonClose);
        buttonCerrar.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        // Reuses the back handling, so the close button also marks exiting and
                        // opens HiitActTabs.
                        onBackPressed();
                    }
                });

        // Menu on ImageView_menu
        ImageView imageView = findViewById(R.id.buttonMenu);
        imageView.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        // Opening the menu does not touch timerPaused, so a running countdown
                        // keeps going behind it.
                        new MenuDialog(Act07HN.this);
                    }
                });

        // ImageViewButton para configuracion
        ImageView buttonPezf = findViewById(R.id.buttonEditar);
        buttonPezf.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        // Only timerPaused is set, not exiting. The countdown stops on its next
                        // tick, onPause skips the restart mark, and after settings it stays
                        // stopped until Continue is tapped.
                        timerPaused = true;
                        Intent goConfig = new Intent(
                                Act07HN.this.getApplication(),
                                UserSettingsActivity.class);
                        startActivity(goConfig);
                    }
                });

        // Obtener una referencia al objeto SharedPreferences predeterminado
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Boton info
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true; // Pausar el temporizador
                // Raising timerPaused before the dialog is built stops the countdown at its next
                // tick.
                new InfoDialog(Act07HN.this); // Crear el diálogo
            }
        });

        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        // Continue is the only control that starts or resumes the countdown.
                        // onResume restarts it only when onPause was the one that stopped it.
                        restartCountdown();
                    }
                });

        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        // The pause announcement respects the same "voz" switch, which defaults to
                        // true.
                        if (defaultPrefs.getBoolean("voz", true)) {
                            String text1 = Act07HN.this.getResources().getString(R.string.sn_pause);
                            speech.speak(text1);
                        }
                        // Pause only raises the flag. The countdown stops at its next tick, and
                        // remainingMillis keeps that tick's value for Continue.
                        timerPaused = true;
                    }
                });

        // Passes the launching intent through onNewIntent, as if it had been delivered to an
        // existing instance.
        onNewIntent(getIntent());
    }

    /**
     * Releases the banner before teardown. adView stays null if the posted loadAd never ran, hence
     * the check.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * A countdown already stopped by a flag is left alone, so a pause, a dialog or an exit is not
     * undone when the screen comes back.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(timerPaused || exiting)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * super runs first, then the countdown restarts from remainingMillis if onPause stopped it,
     * and finally the banner resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            restartCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * A non-static inner class whose constructor builds and shows the dialog at once; callers keep
     * no reference to it. It reads the static title, description and seconds fields, so it shows
     * whatever the last onCreate set.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            // Crear un nuevo diálogo
            final Dialog dialog = new Dialog(context);
            // The title feature is requested before setContentView, because a Dialog accepts
            // window features only before its content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The window background is made transparent, so only what the dialog layout draws is
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Establecer el contenido del diálogo
            dialog.setContentView(R.layout.dialog_info);
            // Full width and content height, applied after setContentView. Together with bottom
            // gravity, this makes the dialog a sheet along the bottom edge.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Configurar la animación de entrada
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Configurar la posición del diálogo en la parte inferior de la pantalla
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView NameWorkout = dialog.findViewById(R.id.textRutina);
            NameWorkout.setText(titleRes);

            TextView DescriptionWorkout = dialog.findViewById(R.id.textDesc);
            DescriptionWorkout.setText(descRes);

            TextView timeEx = dialog.findViewById(R.id.textTimeEx);
            // Shows the work and rest seconds as the strings chosen by the level in onCreate.
            timeEx.setText(exerciseSeconds);

            TextView timeRest = dialog.findViewById(R.id.textTimeRest);
            timeRest.setText(restSeconds);

            Button okButton = dialog.findViewById(R.id.buttonOk);
            okButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Dismissing only closes the dialog. The countdown stopped by the info
                            // button stays stopped until Continue is tapped.
                            dialog.dismiss();
                        }
                    });

            // Mostrar el diálogo
            dialog.show();
        }
    }
}
