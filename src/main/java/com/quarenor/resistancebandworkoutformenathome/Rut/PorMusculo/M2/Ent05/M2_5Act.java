/*
 * Shows a routine preview of fifteen exercises with a start countdown, then opens ActFrags when
 * the countdown ends. onCreate reads the duration and level flags from the "Workout" preferences
 * into the public static work and rest seconds and resource ids, fills the fifteen static exercise
 * slots, and binds them to list rows whose taps open DetailActCls. The play, pause, info, edit,
 * back and list controls share the paused and stopped flags, which only startCountdown clears and
 * the countdown callbacks check. onPause and onResume use restartOnResume to carry a running
 * countdown across leaving the screen. A banner ad is loaded into its container after layout, and
 * the container is hidden when any subscription flag is set in the app preferences.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent05;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.M2Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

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
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Routine values live in public static fields written in onCreate, while timer and ad state live
 * in instance fields shared by the lifecycle methods and by the click listeners registered in
 * onCreate.
 */
public class M2_5Act extends AppCompatActivity {

    // Definir los datos de las rutinas --------------------------->
    public static String
            workSeconds;
    /**
     * Seconds of rest per exercise, as text, set together with workSeconds from the same pair of
     * flags; on this screen only InfoDialog shows it.
     */
    public static String
            restSeconds;
    /**
     * Slot 01 of fifteen exercise slots; each slot holds a title, a description, a GIF source
     * handed to Glide and a video value passed on as an extra. Slot 01's title is also the text
     * spoken when the countdown finishes.
     */
    public static String
            exerciseTitle01,
            exerciseDesc01,
            exerciseGif01,
            exerciseVideo01;
    public static String
            exerciseTitle02,
            exerciseDesc02,
            exerciseGif02,
            exerciseVideo02;
    public static String
            exerciseTitle03,
            exerciseDesc03,
            exerciseGif03,
            exerciseVideo03;
    public static String
            exerciseTitle04,
            exerciseDesc04,
            exerciseGif04,
            exerciseVideo04;
    public static String
            exerciseTitle05,
            exerciseDesc05,
            exerciseGif05,
            exerciseVideo05;
    public static String
            exerciseTitle06,
            exerciseDesc06,
            exerciseGif06,
            exerciseVideo06;
    public static String
            exerciseTitle07,
            exerciseDesc07,
            exerciseGif07,
            exerciseVideo07;
    public static String
            exerciseTitle08,
            exerciseDesc08,
            exerciseGif08,
            exerciseVideo08;
    public static String
            exerciseTitle09,
            exerciseDesc09,
            exerciseGif09,
            exerciseVideo09;
    public static String
            exerciseTitle10,
            exerciseDesc10,
            exerciseGif10,
            exerciseVideo10;
    public static String
            exerciseTitle11,
            exerciseDesc11,
            exerciseGif11,
            exerciseVideo11;
    /**
     * Slots 12 to 15 are filled in onCreate with the same resources as slots 01 to 04, so the list
     * ends by repeating its first four exercises.
     */
    public static String
            exerciseTitle12,
            exerciseDesc12,
            exerciseGif12,
            exerciseVideo12;
    public static String
            exerciseTitle13,
            exerciseDesc13,
            exerciseGif13,
            exerciseVideo13;
    public static String
            exerciseTitle14,
            exerciseDesc14,
            exerciseGif14,
            exerciseVideo14;
    public static String
            exerciseTitle15,
            exerciseDesc15,
            exerciseGif15,
            exerciseVideo15;
    /**
     * Resource ids for the header image, routine title, routine description and level label. They
     * stay 0 until onCreate assigns them, and routineDescRes and levelRes are assigned only when a
     * matching duration flag, and for levelRes a level flag, is true.
     */
    public static int
            imageRes,
            routineTitleRes,
            routineDescRes,
            levelRes;
    // -----------------------------------------------------------------<

    // Definir el Timer ----------------------------------------------->
    private ProgressBar progressBar;

    /**
     * Shows whole seconds left, rewritten on every tick of a running countdown.
     */
    private TextView timerText;

    /**
     * Shows the start hint before the first run; each tick clears it to empty text.
     */
    private TextView timerHint;
    /**
     * Created and initialised in onCreate; speaks the start cue, the pause cue and the first
     * exercise title, each only when the "voz" preference is on.
     */
    private TextToSpeaker speech = null;

    /**
     * paused is set by the pause, info, edit and list-row taps, and stopped by the list-row taps
     * and back. The countdown callbacks test the two flags together, and only startCountdown
     * clears them.
     */
    private boolean paused = false;
    private boolean stopped = false;
    /**
     * Time left in milliseconds that the next countdown starts from. It begins at 10000 (10 s) and
     * is overwritten by each running tick, so play resumes near where the timer halted instead of
     * starting over.
     */
    private long timeLeftMs = 10000;
    /**
     * Replaced on every startCountdown after the previous instance has been cancelled.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause when it cancels a running countdown, and consumed once by onResume to start
     * it again.
     */
    private boolean restartOnResume = false;
    // ---------------------------------------------------------------<

    // Preferencias - preferencias y rutinas---------------------------------------------------->
    private SharedPreferences defaultPrefs;
    /**
     * The "Workout" preferences, read once in onCreate for the duration and level flags.
     */
    SharedPreferences workoutPrefs;

    // --------------------------------------------------------------------------------------------->

    // Anuncios ------------->
    private AdView adView;
    /**
     * Layout holding the banner; its measured width decides the ad size.
     */
    private FrameLayout adContainer;
    // ---------------------<

    private AdSize computeAdSize() {
        // Converts the banner width from pixels to dp for the adaptive anchored size. The
        // container width is used when it has been laid out; before layout, or while the container
        // is GONE, getWidth returns 0 and the full screen width is used instead.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Try to get the ad container width; fallback to full width if not measured yet
        int adWidth = adContainer.getWidth();
        if (adWidth == 0) {
            adWidth = (int) widthPixels;
        }

        // Example: 1080 px at density 2.625 gives 411.43, and the int cast keeps 411 dp.
        int adWidthDp = (int) (adWidth / density);

        // The ads library picks the banner height for the current orientation from this dp width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp);
    }


    /**
     * Private app preferences holding the subscription flags; isPrefSet and hasPrefFlag both read
     * through it.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Creates a fresh AdView on each call and places it in the container; it must run after
     * adContainer is assigned in onCreate.
     */
    private void loadBannerAd() {
        // Set up the AdView
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clearing first leaves exactly one banner view in the container even if this runs more
        // than once.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size must be set before loadAd is called, and it is computed after the view is added
        // so the container's width can be read.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        // Build and load the ad request
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous; the lifecycle methods later pause, resume and destroy the view
        // through the adView field.
        adView.loadAd(adRequest);
    }


    /**
     * Starts or resumes the timer from timeLeftMs. Clearing both flags first matters: the new
     * countdown's callbacks check them, and a flag left over from a pause would cancel it at its
     * first tick. Called by the play button and by onResume, both of which run after onCreate has
     * assigned defaultPrefs, speech and the timer views used here.
     */
    private void startCountdown() {
        paused = false;
        stopped = false;

        // Cancelling the old countdown keeps a second tap on play from leaving two timers writing
        // to the same views.
        if (countdown != null) countdown.cancel();
        // The second argument is the 100 ms tick interval that the progress steps and the halt
        // delay below depend on.
        countdown = new TickCountdown(timeLeftMs, 100) {
            @Override
            public void onFinish() {
                // A countdown halted by the flags must not launch the routine, so a finish that
                // arrives after pause or stop is ignored.
                if (paused || stopped) return;

                // Reproducir la alerta al terminar la cuenta atrás
                if (defaultPrefs.getBoolean("pito", true)){
                    AlertSound.playAlert(getApplicationContext()); }

                // Hablar el siguiente ejercicio
                if (defaultPrefs.getBoolean("voz", true)){
                    // The spoken text is slot 01's title, the first exercise of the routine.
                    String nextText = exerciseTitle01;
                    speech.speak(nextText);}

                // The bar is emptied before leaving, since the last tick may have left it at a
                // small nonzero value.
                progressBar.setProgress(0);

                // Iniciar la nueva actividad con la rutina
                Intent intent = new Intent(M2_5Act.this, ActFrags.class);
                startActivity(intent);
                // The zero animations make the switch to the routine immediate; finishAffinity
                // then closes this screen and the activities below it in the task with the same
                // affinity, so back from ActFrags does not return here.
                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Apart from the next startCountdown, these flags are the only way to halt the
                // countdown. The halt takes effect at the next tick, up to 100 ms after a flag is
                // set. The time left at that tick is not written back, so a resume starts from the
                // previous tick's value.
                if (paused || stopped) {
                    cancel();
                } else {
                    // Integer division drops the fraction: 7350 ms left shows "7".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerHint.setText("");

                    // Calculate progress for the progress bar (0 to 100)
                    int progress = (int) (millisUntilFinished / 100);
                    // One step per 100 ms of the 10 s start value: 7350 ms gives 73, and 10000 ms
                    // gives 100.
                    progressBar.setProgress(progress);

                    // Update the remaining time
                    timeLeftMs = millisUntilFinished;
                }
            }
        };
        countdown.start();

// Hablar ahora el ejercicio
        if (defaultPrefs.getBoolean("voz", true)) {
            String speechText = this.getResources().getString(R.string.start2);
            speech.speak(speechText);
        }
    }

    // --------------------------------------------------------------->

    public boolean isPrefSet(String key) {
        // Reads a boolean from the app preferences; an absent key reads as false, which keeps the
        // banner container visible.
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(key, false);
    }

    public boolean hasPrefFlag(String flag) {
        // Same lookup as isPrefSet: any absent key reads as false.
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(flag, false);
    }

    // ---------------------------------------------------------------->

    // Implementación del botón físico de retroceder---------------->
    @Override
    public void onBackPressed() {
        // Setting stopped makes a running countdown cancel at its next tick and makes onFinish
        // return early, so the routine is not launched after leaving. The close button also takes
        // this path.
        stopped = true;
        finish();
        // The screen is finished and M2Act started in its place, rather than relying on whatever
        // lies below in the back stack.
        startActivity(new Intent(M2_5Act.this, M2Act.class));
    }
    // ---------------------------------------------------------------->

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks this screen to portrait orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_efect);

        // Initialize the Google Mobile Ads SDK
        String TAG = "MyActivity";
        Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK; the completion listener is empty, so nothing here waits for it
        // before the banner request is posted.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });

        // Listar el ID del dispositivo test
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        //  Establecer el Banner de anuncios----------------------------->
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the three plan flags or the active flag hides the container; only when all
        // four read false, the default, is it shown.
        if (hasPrefFlag(SubsActivity.PREF_SUB_MONTHLY) ||
                hasPrefFlag(SubsActivity.PREF_SUB_YEARLY) ||
                hasPrefFlag(SubsActivity.PREF_SUB_LIFETIME) ||
                isPrefSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting runs the load after the current layout pass, so computeAdSize can read a
        // measured container width instead of falling back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        //  Obtener datos de rutina -----------------------------------
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Each flag sits in a one-element array and only element 0 is read; absent keys read as
        // false.
        boolean[] ten_min = new boolean[]{
                workoutPrefs.getBoolean("15min", false)};
        boolean[] twenty_min = new boolean[]{
                workoutPrefs.getBoolean("20min", false)};
        boolean[] thirty_min = new boolean[]{
                workoutPrefs.getBoolean("25min", false)};
        boolean[] easy = new boolean[]{
                workoutPrefs.getBoolean("level1", false)};
        boolean[] medium = new boolean[]{
                workoutPrefs.getBoolean("level2", false)};
        boolean[] hard = new boolean[]{
                workoutPrefs.getBoolean("level3", false)};

        // Definir valor de los datos y usarlos en la lista
        if (ten_min[0]) {

            routineDescRes = R.string.Desc_PorMusculo_15;

            // Every level in this branch pairs work and rest seconds that sum to 60: fifteen
            // exercises times 60 s is 900 s, which is 15 minutes.
            if (easy[0]) {
                levelRes = R.string.levelFacil;
                workSeconds = "20";
                restSeconds = "40";
            } else if (medium[0]) {
                levelRes = R.string.levelMedio;
                workSeconds = "25";
                restSeconds = "35";
            } else if (hard[0]) {
                levelRes = R.string.levelDificil;
                workSeconds = "30";
                restSeconds = "30";
            }

        } else if (twenty_min[0]) {

            routineDescRes = R.string.Desc_PorMusculo_20;

            // Each pair here sums to 80 s: fifteen exercises times 80 s is 1200 s, which is 20
            // minutes.
            if (easy[0]) {
                levelRes = R.string.levelFacil;
                workSeconds = "30";
                restSeconds = "50";
            } else if (medium[0]) {
                levelRes = R.string.levelMedio;
                workSeconds = "35";
                restSeconds = "45";
            } else if (hard[0]) {
                levelRes = R.string.levelDificil;
                workSeconds = "40";
                restSeconds = "40";
            }

        } else if (thirty_min[0]) {

            routineDescRes = R.string.Desc_PorMusculo_25;

            // Each pair here sums to 100 s: fifteen exercises times 100 s is 1500 s, which is 25
            // minutes.
            if (easy[0]) {
                levelRes = R.string.levelFacil;
                workSeconds = "35";
                restSeconds = "65";
            } else if (medium[0]) {
                levelRes = R.string.levelMedio;
                workSeconds = "40";
                restSeconds = "60";
            } else if (hard[0]) {
                levelRes = R.string.levelDificil;
                workSeconds = "45";
                restSeconds = "55";
            }
        }

        //  Contenido del cuerpo -----------------------------------------
        imageRes = R.drawable.hiit_04;
        routineTitleRes = R.string.musculo_2;

        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(routineTitleRes);
        ((TextView) findViewById(R.id.desc)).setText(routineDescRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);

        // Definir los datos de las rutinas --------------------------->
        exerciseTitle01 = this.getResources().getString(R.string.swiss_03);
        // Title and description come from the same string resource, so the detail screen receives
        // the same text in both extras.
        exerciseDesc01 = this.getResources().getString(R.string.swiss_03);
        // GIF and video values come from the shared ExerciseImages and StringConstants tables,
        // matched to the string resource by the same number.
        exerciseGif01 = ExerciseImages.swissBallImage03;
        exerciseVideo01 = StringConstants.swissBallVideo03;

        exerciseTitle02 = this.getResources().getString(R.string.swiss_04);
        exerciseDesc02 = this.getResources().getString(R.string.swiss_04);
        exerciseGif02 = ExerciseImages.swissBallImage04;
        exerciseVideo02 = StringConstants.swissBallVideo04;

        exerciseTitle03 = this.getResources().getString(R.string.swiss_05);
        exerciseDesc03 = this.getResources().getString(R.string.swiss_05);
        exerciseGif03 = ExerciseImages.swissBallImage05;
        exerciseVideo03 = StringConstants.swissBallVideo05;

        exerciseTitle04 = this.getResources().getString(R.string.swiss_09);
        exerciseDesc04 = this.getResources().getString(R.string.swiss_09);
        exerciseGif04 = ExerciseImages.swissBallImage09;
        exerciseVideo04 = StringConstants.swissBallVideo09;

        exerciseTitle05 = this.getResources().getString(R.string.swiss_17);
        exerciseDesc05 = this.getResources().getString(R.string.swiss_17);
        exerciseGif05 = ExerciseImages.swissBallImage17;
        exerciseVideo05 = StringConstants.swissBallVideo17;

        exerciseTitle06 = this.getResources().getString(R.string.swiss_18);
        exerciseDesc06 = this.getResources().getString(R.string.swiss_18);
        exerciseGif06 = ExerciseImages.swissBallImage18;
        exerciseVideo06 = StringConstants.swissBallVideo18;

        exerciseTitle07 = this.getResources().getString(R.string.swiss_19);
        exerciseDesc07 = this.getResources().getString(R.string.swiss_19);
        exerciseGif07 = ExerciseImages.swissBallImage19;
        exerciseVideo07 = StringConstants.swissBallVideo19;

        exerciseTitle08 = this.getResources().getString(R.string.swiss_29);
        exerciseDesc08 = this.getResources().getString(R.string.swiss_29);
        exerciseGif08 = ExerciseImages.swissBallImage29;
        exerciseVideo08 = StringConstants.swissBallVideo29;

        exerciseTitle09 = this.getResources().getString(R.string.swiss_39);
        exerciseDesc09 = this.getResources().getString(R.string.swiss_39);
        exerciseGif09 = ExerciseImages.swissBallImage39;
        exerciseVideo09 = StringConstants.swissBallVideo39;

        exerciseTitle10 = this.getResources().getString(R.string.swiss_40);
        exerciseDesc10 = this.getResources().getString(R.string.swiss_40);
        exerciseGif10 = ExerciseImages.swissBallImage40;
        exerciseVideo10 = StringConstants.swissBallVideo40;

        exerciseTitle11 = this.getResources().getString(R.string.swiss_41);
        exerciseDesc11 = this.getResources().getString(R.string.swiss_41);
        exerciseGif11 = ExerciseImages.swissBallImage41;
        exerciseVideo11 = StringConstants.swissBallVideo41;

        // Slots 12 to 15 reuse the resources of slots 01 to 04 in the same order.
        exerciseTitle12 = this.getResources().getString(R.string.swiss_03);
        exerciseDesc12 = this.getResources().getString(R.string.swiss_03);
        exerciseGif12 = ExerciseImages.swissBallImage03;
        exerciseVideo12 = StringConstants.swissBallVideo03;

        exerciseTitle13 = this.getResources().getString(R.string.swiss_04);
        exerciseDesc13 = this.getResources().getString(R.string.swiss_04);
        exerciseGif13 = ExerciseImages.swissBallImage04;
        exerciseVideo13 = StringConstants.swissBallVideo04;

        exerciseTitle14 = this.getResources().getString(R.string.swiss_05);
        exerciseDesc14 = this.getResources().getString(R.string.swiss_05);
        exerciseGif14 = ExerciseImages.swissBallImage05;
        exerciseVideo14 = StringConstants.swissBallVideo05;

        exerciseTitle15 = this.getResources().getString(R.string.swiss_09);
        exerciseDesc15 = this.getResources().getString(R.string.swiss_09);
        exerciseGif15 = ExerciseImages.swissBallImage09;
        exerciseVideo15 = StringConstants.swissBallVideo09;
        // -----------------------------------------------------------------<

        // Los títulos de los ejercicios en la lista
        ((TextView) findViewById(R.id.text01)).setText(exerciseTitle01);
        ((TextView) findViewById(R.id.text02)).setText(exerciseTitle02);
        ((TextView) findViewById(R.id.text03)).setText(exerciseTitle03);
        ((TextView) findViewById(R.id.text04)).setText(exerciseTitle04);
        ((TextView) findViewById(R.id.text05)).setText(exerciseTitle05);
        ((TextView) findViewById(R.id.text06)).setText(exerciseTitle06);
        ((TextView) findViewById(R.id.text07)).setText(exerciseTitle07);
        ((TextView) findViewById(R.id.text08)).setText(exerciseTitle08);
        ((TextView) findViewById(R.id.text09)).setText(exerciseTitle09);
        ((TextView) findViewById(R.id.text10)).setText(exerciseTitle10);
        ((TextView) findViewById(R.id.text11)).setText(exerciseTitle11);
        ((TextView) findViewById(R.id.text12)).setText(exerciseTitle12);
        ((TextView) findViewById(R.id.text13)).setText(exerciseTitle13);
        ((TextView) findViewById(R.id.text14)).setText(exerciseTitle14);
        ((TextView) findViewById(R.id.text15)).setText(exerciseTitle15);

        // Mostrar las imágenes GIF de los ejercicios
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        // Glide loads each GIF asynchronously into its row view and ties the request to this
        // activity's lifecycle.
        Glide.with(this)
                .load(exerciseGif01)
                .into(gifImageView01);

        GifImageView gifImageView02 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exerciseGif02)
                .into(gifImageView02);

        GifImageView gifImageView03 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exerciseGif03)
                .into(gifImageView03);

        GifImageView gifImageView04 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exerciseGif04)
                .into(gifImageView04);

        GifImageView gifImageView05 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exerciseGif05)
                .into(gifImageView05);

        GifImageView gifImageView06 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exerciseGif06)
                .into(gifImageView06);

        GifImageView gifImageView07 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exerciseGif07)
                .into(gifImageView07);

        GifImageView gifImageView08 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exerciseGif08)
                .into(gifImageView08);

        GifImageView gifImageView09 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exerciseGif09)
                .into(gifImageView09);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(exerciseGif10)
                .into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(exerciseGif11)
                .into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(exerciseGif12)
                .into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(exerciseGif13)
                .into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(exerciseGif14)
                .into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exerciseGif15)
                .into(gifImageView15);


        // Mostrar los tiempos de ejercicio al lado de cada ejercicio en la lista
        ((TextView) findViewById(R.id.secs01)).setText(workSeconds);
        ((TextView) findViewById(R.id.secs02)).setText(workSeconds);
        ((TextView) findViewById(R.id.secs03)).setText(workSeconds);
        ((TextView) findViewById(R.id.secs04)).setText(workSeconds);
        ((TextView) findViewById(R.id.secs05)).setText(workSeconds);
        ((TextView) findViewById(R.id.secs06)).setText(workSeconds);
        ((TextView) findViewById(R.id.secs07)).setText(workSeconds);
        ((TextView) findViewById(R.id.secs08)).setText(workSeconds);
        ((TextView) findViewById(R.id.secs09)).setText(workSeconds);
        ((TextView) findViewById(R.id.secs10)).setText(workSeconds);
        ((TextView) findViewById(R.id.secs11)).setText(workSeconds);
        ((TextView) findViewById(R.id.secs12)).setText(workSeconds);
        ((TextView) findViewById(R.id.secs13)).setText(workSeconds);
        ((TextView) findViewById(R.id.secs14)).setText(workSeconds);
        ((TextView) findViewById(R.id.secs15)).setText(workSeconds);

        // Rows, title views, GIF views, seconds views and slots are paired by their shared
        // two-digit suffix.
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

        // Detectar la selección y la posición del elemento de la lista -------------------->
        layoutEjer01.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both flags halt a running countdown at its next tick. Because they are
                        // set, onPause neither cancels nor schedules a restart, so after the
                        // detail screen closes the timer stays halted until play is tapped;
                        // timeLeftMs is kept, so play resumes near where it stopped.
                        paused = true;
                        stopped = true;

                        Intent intent = new Intent(M2_5Act.this, DetailActCls.class);
                        intent.putExtra("titulo", exerciseTitle01);
                        intent.putExtra("desc", exerciseDesc01);
                        intent.putExtra("gif", exerciseGif01);
                        intent.putExtra("video", exerciseVideo01);
                        startActivity(intent);

                    }});

        layoutEjer02.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same halt-and-open handling as row 01, here for slot 02.
                        paused = true;
                        stopped = true;

                        Intent intent = new Intent(M2_5Act.this, DetailActCls.class);
                        intent.putExtra("titulo", exerciseTitle02);
                        intent.putExtra("desc", exerciseDesc02);
                        intent.putExtra("gif", exerciseGif02);
                        intent.putExtra("video", exerciseVideo02);
                        startActivity(intent);

                    }});

        layoutEjer03.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same handling as row 01; every row from here to row 15 differs only in
                        // which slot's four values it sends.
                        paused = true;
                        stopped = true;

                        Intent intent = new Intent(M2_5Act.this, DetailActCls.class);
                        intent.putExtra("titulo", exerciseTitle03);
                        intent.putExtra("desc", exerciseDesc03);
                        intent.putExtra("gif", exerciseGif03);
                        intent.putExtra("video", exerciseVideo03);
                        startActivity(intent);

                    }});

        layoutEjer04.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        paused = true;
                        stopped = true;

                        Intent intent = new Intent(M2_5Act.this, DetailActCls.class);
                        intent.putExtra("titulo", exerciseTitle04);
                        intent.putExtra("desc", exerciseDesc04);
                        intent.putExtra("gif", exerciseGif04);
                        intent.putExtra("video", exerciseVideo04);
                        startActivity(intent);

                    }});

        layoutEjer05.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        paused = true;
                        stopped = true;

                        Intent intent = new Intent(M2_5Act.this, DetailActCls.class);
                        intent.putExtra("titulo", exerciseTitle05);
                        intent.putExtra("desc", exerciseDesc05);
                        intent.putExtra("gif", exerciseGif05);
                        intent.putExtra("video", exerciseVideo05);
                        startActivity(intent);

                    }});

        layoutEjer06.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        paused = true;
                        stopped = true;

                        Intent intent = new Intent(M2_5Act.this, DetailActCls.class);
                        intent.putExtra("titulo", exerciseTitle06);
                        intent.putExtra("desc", exerciseDesc06);
                        intent.putExtra("gif", exerciseGif06);
                        intent.putExtra("video", exerciseVideo06);
                        startActivity(intent);

                    }});

        layoutEjer07.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        paused = true;
                        stopped = true;

                        Intent intent = new Intent(M2_5Act.this, DetailActCls.class);
                        intent.putExtra("titulo", exerciseTitle07);
                        intent.putExtra("desc", exerciseDesc07);
                        intent.putExtra("gif", exerciseGif07);
                        intent.putExtra("video", exerciseVideo07);
                        startActivity(intent);

                    }});

        layoutEjer08.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        paused = true;
                        stopped = true;

                        Intent intent = new Intent(M2_5Act.this, DetailActCls.class);
                        intent.putExtra("titulo", exerciseTitle08);
                        intent.putExtra("desc", exerciseDesc08);
                        intent.putExtra("gif", exerciseGif08);
                        intent.putExtra("video", exerciseVideo08);
                        startActivity(intent);

                    }});

        layoutEjer09.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        paused = true;
                        stopped = true;

                        Intent intent = new Intent(M2_5Act.this, DetailActCls.class);
                        intent.putExtra("titulo", exerciseTitle09);
                        intent.putExtra("desc", exerciseDesc09);
                        intent.putExtra("gif", exerciseGif09);
                        intent.putExtra("video", exerciseVideo09);
                        startActivity(intent);

                    }});

        layoutEjer10.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        paused = true;
                        stopped = true;

                        Intent intent = new Intent(M2_5Act.this, DetailActCls.class);
                        intent.putExtra("titulo", exerciseTitle10);
                        intent.putExtra("desc", exerciseDesc10);
                        intent.putExtra("gif", exerciseGif10);
                        intent.putExtra("video", exerciseVideo10);
                        startActivity(intent);

                    }});

        layoutEjer11.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        paused = true;
                        stopped = true;

                        Intent intent = new Intent(M2_5Act.this, DetailActCls.class);
                        intent.putExtra("titulo", exerciseTitle11);
                        intent.putExtra("desc", exerciseDesc11);
                        intent.putExtra("gif", exerciseGif11);
                        intent.putExtra("video", exerciseVideo11);
                        startActivity(intent);

                    }});

        layoutEjer12.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        paused = true;
                        stopped = true;

                        Intent intent = new Intent(M2_5Act.this, DetailActCls.class);
                        intent.putExtra("titulo", exerciseTitle12);
                        intent.putExtra("desc", exerciseDesc12);
                        intent.putExtra("gif", exerciseGif12);
                        intent.putExtra("video", exerciseVideo12);
                        startActivity(intent);

                    }});

        layoutEjer13.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        paused = true;
                        stopped = true;

                        Intent intent = new Intent(M2_5Act.this, DetailActCls.class);
                        intent.putExtra("titulo", exerciseTitle13);
                        intent.putExtra("desc", exerciseDesc13);
                        intent.putExtra("gif", exerciseGif13);
                        intent.putExtra("video", exerciseVideo13);
                        startActivity(intent);

                    }});

        layoutEjer14.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        paused = true;
                        stopped = true;

                        Intent intent = new Intent(M2_5Act.this, DetailActCls.class);
                        intent.putExtra("titulo", exerciseTitle14);
                        intent.putExtra("desc", exerciseDesc14);
                        intent.putExtra("gif", exerciseGif14);
                        intent.putExtra("video", exerciseVideo14);
                        startActivity(intent);

                    }});

        layoutEjer15.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same halt-and-open handling as row 01, here for slot 15, the repeat of
                        // slot 04.
                        paused = true;
                        stopped = true;

                        Intent intent = new Intent(M2_5Act.this, DetailActCls.class);
                        intent.putExtra("titulo", exerciseTitle15);
                        intent.putExtra("desc", exerciseDesc15);
                        intent.putExtra("gif", exerciseGif15);
                        intent.putExtra("video", exerciseVideo15);
                        startActivity(intent);

                    }});

        // El Timer ------------------------------------->
        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar 180 degrees mirrors it, so its fill is drawn from the opposite end as
        // progress falls from 100 toward 0.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerHint = findViewById(R.id.timer2);
        // The start hint stays until the first tick clears it.
        timerHint.setText(R.string.start);

        // Inicializar la síntesis de voz --->
        speech = new TextToSpeaker();
        // Speech is initialised here, before any listener that calls speak can fire.
        speech.init(this);

        // Botón de salir del entrenamiento
        ImageView exitButton = findViewById(R.id.buttonClose);
        exitButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The close button goes through onBackPressed, so it sets stopped and
                        // returns to M2Act exactly like the device back button.
                        onBackPressed();
                    }
                });

        // Botón menú
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The menu opens without touching either flag, so a running countdown
                        // keeps going behind it.
                        new MenuDialog(M2_5Act.this);
                    }
                });

        // Botón editar configuración --->
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only paused is set: the countdown halts at its next tick, and onPause,
                        // seeing the flag, schedules no restart, so after the settings screen play
                        // must be tapped to continue.
                        paused = true;
                        startActivity(new Intent(getApplication(), UserSettingsActivity.class));
                    }
                });

        // Preferencias del usuario
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Mostrar información de la rutina
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        paused = true;
                        // Dismissing the dialog does not clear paused, so the timer stays halted
                        // until play is tapped.
                        new InfoDialog(M2_5Act.this);
                    }
                });

        // Botón Play ----------------------------->
        ImageView btnContinue = findViewById(R.id.continuar);
        btnContinue.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Play always goes through startCountdown, which clears both flags and
                        // starts from timeLeftMs: the 10 s start on first use, later the value
                        // kept from the last tick before a halt.
                        startCountdown();
                    }
                });

        // Botón de pausa ------------------------->
        ImageView btnPause = findViewById(R.id.pausa);
        btnPause.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Leer en voz alta pausa
                        if (defaultPrefs.getBoolean("voz", true)) {

                            String SnPause = M2_5Act.this.getResources().getString(R.string.sn_pause);
                            speech.speak(SnPause);}

                        // The cue is spoken before the flag is set; the countdown then cancels at
                        // its next tick and timeLeftMs keeps the value that play will resume from.
                        paused = true;
                    }
                });

        // Passes the launch intent to onNewIntent; this class does not override it, so the
        // inherited handling applies.
        onNewIntent(getIntent());

    }

    @Override
    public void onDestroy(){
        // adView stays null until the posted banner load has run, hence the check before releasing
        // it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause(){
        // The banner is paused with the activity and resumed in onResume.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || stopped)) {
            // Only a running countdown is cancelled here; one already halted by a flag is left
            // alone, so a user's pause is not undone on return. Example: tapping pause and then
            // Home leaves restartOnResume false.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before startCountdown, so the restart happens once per pause;
        // startCountdown then resumes from timeLeftMs and speaks the start cue again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    // Cuadro de diálogo de información para las rutinas ---------------->
    public class InfoDialog {

        /**
         * Builds and shows the dialog in the constructor, so creating an instance is the whole
         * call and the object need not be kept. It shows the routine values chosen in onCreate.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so back closes it as well as the OK button.
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own background show; full width,
            // bottom gravity and the animation style set how it appears at the screen's bottom.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textRutina)).setText(routineTitleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(routineDescRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(workSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(R.string.swisBall);

            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismissing only closes the dialog; the paused flag set by the info
                            // tap stays set.
                            dialog.dismiss();
                        }
                    });

            dialog.show();
        }
    }
}
