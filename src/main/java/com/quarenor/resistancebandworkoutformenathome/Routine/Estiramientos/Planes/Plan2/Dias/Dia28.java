/*
 * Shows one day of a stretching plan: fifteen exercises, each with a name, an animated image and a
 * duration, plus a ten-second lead-in countdown that opens the routine player. onCreate fills the
 * public static fields with the day's titles, descriptions, image keys, video keys and times, puts
 * them on screen and hands the same values to StretchRoutine. The Continue button starts the
 * countdown. Pause, the exercise rows, the edit and info buttons and the back action stop it
 * through the shared paused and leaving flags, and onPause/onResume stop and restart a running
 * countdown around leaving the app. When the count reaches zero it announces the first exercise,
 * opens ActFrags and closes this screen. An adaptive banner ad is loaded into a container that is
 * hidden when a subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Plan2Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.sound.AlertSound;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;

import java.util.Arrays;
import app.stretch.StretchRoutine;

/**
 * The day's content lives in public static fields that InfoDialog and other classes read after
 * onCreate has run. The countdown state lives in instance fields shared by the timer callbacks,
 * the buttons and the lifecycle methods.
 */
public class Dia28 extends androidx.appcompat.app.AppCompatActivity {


    /**
     * timerText shows the whole seconds left. timerText2 shows the start label until the first
     * tick clears it.
     */
    private TextView timerText, timerText2;
    /**
     * Receives one step per 100 ms remaining and is drawn rotated by 180 degrees, so it drains
     * toward the opposite end as time runs down.
     */
    private ProgressBar progressBar;

    /**
     * Default shared preferences holding the "pito" switch, which gates AlertSound, and the "voz"
     * switch, which gates speech. Both count as on when unset. The field is assigned late in
     * onCreate, after the listeners that read it are registered; this works because none of those
     * listeners can run before onCreate returns.
     */
    private SharedPreferences prefs;

    /**
     * Titles of the fifteen exercises, numbered 1 to 15 in screen order. Because they are static,
     * they outlive this activity, and each run of onCreate overwrites them.
     */
    public static String exerciseTitle1;
    public static String exerciseTitle2;
    public static String exerciseTitle3;
    public static String exerciseTitle4;
    public static String exerciseTitle5;
    public static String exerciseTitle6;
    public static String exerciseTitle7;
    public static String exerciseTitle8;
    public static String exerciseTitle9;

    /**
     * Entries 10 to 15 form the second row and repeat exercises 1 to 6 of the first row, using the
     * same string, image and video keys.
     */
    public static String exerciseTitle10;
    public static String exerciseTitle11;
    public static String exerciseTitle12;
    public static String exerciseTitle13;
    public static String exerciseTitle14;
    public static String exerciseTitle15;

    /**
     * Descriptions matching the titles by number; they go to DetailActCls under "desc" and to
     * StretchRoutine in the same order as the titles.
     */
    public static String exerciseDesc1;
    public static String exerciseDesc2;
    public static String exerciseDesc3;
    public static String exerciseDesc4;
    public static String exerciseDesc5;
    public static String exerciseDesc6;
    public static String exerciseDesc7;
    public static String exerciseDesc8;
    public static String exerciseDesc9;

    public static String exerciseDesc10;
    public static String exerciseDesc11;
    public static String exerciseDesc12;
    public static String exerciseDesc13;
    public static String exerciseDesc14;
    public static String exerciseDesc15;

    /**
     * Image keys taken from ExerciseImages; Glide loads each one into the GifImageView cell with
     * the same number.
     */
    public static String exerciseGif1;
    public static String exerciseGif2;
    public static String exerciseGif3;
    public static String exerciseGif4;
    public static String exerciseGif5;
    public static String exerciseGif6;
    public static String exerciseGif7;
    public static String exerciseGif8;
    public static String exerciseGif9;

    public static String exerciseGif10;
    public static String exerciseGif11;
    public static String exerciseGif12;
    public static String exerciseGif13;
    public static String exerciseGif14;
    public static String exerciseGif15;

    /**
     * Video keys taken from StringConstants; they are passed on to DetailActCls under the "video"
     * extra.
     */
    public static String exerciseVideo1;
    public static String exerciseVideo2;
    public static String exerciseVideo3;
    public static String exerciseVideo4;
    public static String exerciseVideo5;
    public static String exerciseVideo6;
    public static String exerciseVideo7;
    public static String exerciseVideo8;
    public static String exerciseVideo9;

    public static String exerciseVideo10;
    public static String exerciseVideo11;
    public static String exerciseVideo12;
    public static String exerciseVideo13;
    public static String exerciseVideo14;
    public static String exerciseVideo15;

    /**
     * Seconds per exercise, kept as text ("30") because it goes straight into setText under every
     * cell and in InfoDialog.
     */
    public static String timeExercise;

    /**
     * Rest seconds as text ("15"). Here it is shown only in InfoDialog and handed to
     * StretchRoutine.
     */
    public static String timeRest;

    /**
     * Day label shown in the header and in InfoDialog, kept as a string for setText.
     */
    public static String dayNumber;

    /**
     * Resource ids for the header image, title, description and coach text, assigned in onCreate
     * and read again by InfoDialog.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int coachRes;


    public static int dayRes;

    /**
     * Plan name resource shown in InfoDialog's plan row.
     */
    public static int planesRes;

    /**
     * Speech helper. It is created and initialised in onCreate, and every speak call here assumes
     * that has already happened.
     */
    private TextToSpeaker speaker = null;

    //pause
    private boolean paused = false;
    /**
     * Milliseconds still to count. It starts at 10000 and is overwritten on every tick, so a
     * paused countdown resumes where it stopped rather than at ten seconds.
     */
    private long remainingTime = 10000;
    /**
     * The current countdown, or null before the first start. startCountdown cancels any previous
     * one before making a new one, so two never tick together.
     */
    private TickCountdown timerDia1;
    /**
     * Set by onPause only when it has stopped a live countdown, so that onResume restarts exactly
     * that case.
     */
    private boolean restartOnResume = false;
    //pause

    //Ads
    private boolean leaving = false;
    //Fin Ads

    //Admob Banner
    private FrameLayout adContainer;
    /**
     * A new AdView is created by each loadAd call. It stays null until the first load, which is
     * why every lifecycle method checks it first.
     */
    private AdView adView;

    /**
     * Works out the banner width in dp as the container's pixel width divided by screen density;
     * for example, 1080 px at density 2.625 gives 411 dp. It then asks for the anchored adaptive
     * banner size for that width in the current orientation.
     */
    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Reads zero when the container has not been laid out yet.
        float adWidthPixels = adContainer.getWidth();

        // Falls back to the full screen width when the container has no measured width yet.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The cast drops the fraction: 411.43 dp becomes 411.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    //Preferencias
    private SharedPreferences getPrefs() {
        // Subscription flags live in their own private preferences file, separate from the default
        // preferences held in prefs.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    //Admob Banner
    private void loadAd() {
        // Builds a new banner with the unit id below. It must be attached to the container before
        // the size is computed.
        adView = new AdView(this);

        // Establecer el ID de la unidad de anuncio para este AdView.
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Clearing the container first keeps exactly one banner in it if loadAd runs again.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Called from the Runnable posted in onCreate, so the container normally has its real
        // width here.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Crear una nueva instancia de AdRequest
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        // A plain request with no extras; the test device list set in onCreate applies to it.
        AdRequest adRequest = adRequestBuilder.build();

        adView.loadAd(adRequest);

    }

    /**
     * Reads a boolean from the subscription file; a missing key counts as false.
     */
    public boolean isFlagSet(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }

    /**
     * Reads the same file with the same false default as isFlagSet.
     */
    public boolean isFlagSetOther(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }

    /**
     * Starts or resumes the countdown from remainingTime, ticking every 100 ms. Both flags must be
     * cleared first: if either were still set, the first tick would cancel the new countdown at
     * once.
     */
    private void startCountdown() {
        paused = false; // Reanudar el contador si estaba pausado
        leaving = false;
        // A fresh start counts down from 10000 ms; after a pause at 6300 ms, the count resumes
        // from 6300.
        long startTime = remainingTime;
        long interval = 100;

        // Stops any countdown still running, so pressing Continue twice cannot leave two timers
        // updating the same views.
        if (timerDia1 != null) timerDia1.cancel();
        // Utiliza el temporizador continuo
        timerDia1 = new TickCountdown(startTime, interval) {

            @Override
            public void onFinish() {
                // If the user paused or navigated away after the last tick, the finish step is
                // skipped, so ActFrags is not opened behind their back.
                if (paused || leaving) return;
                // El tiempo ha terminado
                if (prefs.getBoolean("pito", true)) {
                    // Reproducir la alerta
                    AlertSound.playAlert(getApplicationContext());
                }
                // Announces the first exercise title, so the spoken cue matches the first entry
                // handed to StretchRoutine.
                if (prefs.getBoolean("voz", true)) {
                    String startText = exerciseTitle1;
                    speaker.speak(startText);
                }
                // Reiniciar la barra de progreso
                progressBar.setProgress(0);
                // Hands over to the player screen. No transition animation is used, and the
                // activities below are closed.
                Intent intent = new Intent(Dia28.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and the ones below it in the task with the
                // same affinity, so going back from ActFrags does not return to this day screen.
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick checks both flags, which is how pause, the row clicks and back
                // actually stop the countdown: at most one 100 ms tick late.
                if (!paused && !leaving) {
                    // Actualizar el textView con el tiempo restante
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Clears the start label that onCreate put in timerText2.
                    timerText2.setText("");

                    // Actualizar el progreso de la barra de progreso
                    int progress = (int) (millisUntilFinished / 100); // En décimas de segundo
                    // With 6350 ms left, progress is 63 and the text shows 6, since both divisions
                    // are integer divisions.
                    progressBar.setProgress(progress);

                    // Guardar el tiempo restante
                    remainingTime = millisUntilFinished;
                } else {
                    // Cancelling here leaves remainingTime at the last tick's value, which
                    // startCountdown later resumes from.
                    cancel(); // Cancela el temporizador si está pausado o se está saliendo
                }

            }
        };

        // Counting starts before the start phrase is spoken, so speech does not delay the timer.
        timerDia1.start();

        // Spoken only when the "voz" switch is on or unset.
        if (prefs.getBoolean("voz", true)) {
            String startText = getResources().getString(R.string.start2);
            speaker.speak(startText);
        }
    }

    //BOTON ATRAS DEVICE

    @Override
    public void onBackPressed() {
        // Indicar que estás saliendo antes de abrir otra actividad
        leaving = true;

        // Cierra la actividad actual
        finish();

        // Abre la actividad Plan2Est
        Intent intent = new Intent(this, Plan2Est.class);
        // leaving is set before finishing, so a running countdown cancels itself at its next tick
        // and onFinish does not open ActFrags after the user has gone back to Plan2Est.
        startActivity(intent);
    }

    //BOTON ATRAS DEVICE

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView and any findViewById call below.
        super.onCreate(savedInstanceState);

        // Fixed portrait, so turning the device does not rebuild the activity and lose the
        // countdown state held in fields.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Every view id used below must exist in this layout, including the fifteen text, gif,
        // secs and layoutEjer cells.
        setContentView(R.layout.activity_clase_est_planes);

        // Verifica la versión del SDK de Google Mobile Ads
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Inicializar Google Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Requests from the listed device ids are marked as test requests. The configuration
        // applies to ad requests made after this call.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);

        // Encontrar el contenedor para el banner de AdMob
        adContainer = findViewById(R.id.ad_view_container);

        // Verificar si el usuario tiene suscripción activa
        boolean isSubscribed = isFlagSetOther(SubsActivity.PREF_SUB_MONTHLY) || isFlagSetOther(SubsActivity.PREF_SUB_YEARLY) || isFlagSetOther(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE);
        // Any one of the four subscription flags hides the ad container; all four false shows it.
        adContainer.setVisibility(isSubscribed ? View.GONE : View.VISIBLE);

        // Post the AdView loading to ensure layout has been laid out
        adContainer.post(new Runnable() {
            // Posting defers loadAd until after the first layout pass, so getAdSize sees the
            // container's measured width instead of zero.
            @Override
            public void run() {
                // Cargar el anuncio con un tamaño adaptativo que considere el tamaño del contenedor
                loadAd();
            }
        });

        // Fixed identity of this day. The same values are read later by InfoDialog and
        // StretchRoutine.
        dayNumber = "28";
        dayRes = R.string.dia28;
        titleRes = R.string.HeightIncrease;
        coachRes = R.string.est_plans_02_desc;
        descRes = R.string.Desc_estiramientoa;
        planesRes = R.string.est_plans_02;
        imageRes = R.drawable.est_plans_02;

        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.textDia)).setText(dayNumber);

        /* INICIO DE EJERCICIOS =========================================================================================================================================================================

        ================================================================================================================================================================================================*/
        //region EXERCISES

        //VALORES----------------------------------------------------
        timeExercise = "30";
        timeRest = "15";
        // First row: nine stretches, each built from a title string, description string, image key
        // and video key sharing one exercise number.
        exerciseTitle1 = getResources().getString(R.string.est_10);
        exerciseDesc1 = getResources().getString(R.string.Desc_est_10);
        exerciseGif1 = ExerciseImages.stabilityImage10;
        exerciseVideo1 = StringConstants.stabilityVideo10;

        exerciseTitle2 = getResources().getString(R.string.est_11);
        exerciseDesc2 = getResources().getString(R.string.Desc_est_11);
        exerciseGif2 = ExerciseImages.stabilityImage11;
        exerciseVideo2 = StringConstants.stabilityVideo11;

        exerciseTitle3 = getResources().getString(R.string.est_19);
        exerciseDesc3 = getResources().getString(R.string.Desc_est_19);
        exerciseGif3 = ExerciseImages.stabilityImage19;
        exerciseVideo3 = StringConstants.stabilityVideo19;

        exerciseTitle4 = getResources().getString(R.string.est_20);
        exerciseDesc4 = getResources().getString(R.string.Desc_est_20);
        exerciseGif4 = ExerciseImages.stabilityImage20;
        exerciseVideo4 = StringConstants.stabilityVideo20;

        exerciseTitle5 = getResources().getString(R.string.est_30);
        exerciseDesc5 = getResources().getString(R.string.Desc_est_30);
        exerciseGif5 = ExerciseImages.stabilityImage30;
        exerciseVideo5 = StringConstants.stabilityVideo30;

        exerciseTitle6 = getResources().getString(R.string.est_39);
        exerciseDesc6 = getResources().getString(R.string.Desc_est_39);
        exerciseGif6 = ExerciseImages.stabilityImage39;
        exerciseVideo6 = StringConstants.stabilityVideo39;

        exerciseTitle7 = getResources().getString(R.string.est_40);
        exerciseDesc7 = getResources().getString(R.string.Desc_est_40);
        exerciseGif7 = ExerciseImages.stabilityImage40;
        exerciseVideo7 = StringConstants.stabilityVideo40;

        exerciseTitle8 = getResources().getString(R.string.est_67);
        exerciseDesc8 = getResources().getString(R.string.Desc_est_67);
        exerciseGif8 = ExerciseImages.stabilityImage67;
        exerciseVideo8 = StringConstants.stabilityVideo67;

        exerciseTitle9 = getResources().getString(R.string.est_68);
        exerciseDesc9 = getResources().getString(R.string.Desc_est_68);
        exerciseGif9 = ExerciseImages.stabilityImage68;
        exerciseVideo9 = StringConstants.stabilityVideo68;

        //Fila 2

        exerciseTitle10 = getResources().getString(R.string.est_10);
        // Second row: the same six stretches that open the first row, in the same order.
        exerciseDesc10 = getResources().getString(R.string.Desc_est_10);
        exerciseGif10 = ExerciseImages.stabilityImage10;
        exerciseVideo10 = StringConstants.stabilityVideo10;

        exerciseTitle11 = getResources().getString(R.string.est_11);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_11);
        exerciseGif11 = ExerciseImages.stabilityImage11;
        exerciseVideo11 = StringConstants.stabilityVideo11;

        exerciseTitle12 = getResources().getString(R.string.est_19);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_19);
        exerciseGif12 = ExerciseImages.stabilityImage19;
        exerciseVideo12 = StringConstants.stabilityVideo19;

        exerciseTitle13 = getResources().getString(R.string.est_20);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_20);
        exerciseGif13 = ExerciseImages.stabilityImage20;
        exerciseVideo13 = StringConstants.stabilityVideo20;

        exerciseTitle14 = getResources().getString(R.string.est_30);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_30);
        exerciseGif14 = ExerciseImages.stabilityImage30;
        exerciseVideo14 = StringConstants.stabilityVideo30;

        exerciseTitle15 = getResources().getString(R.string.est_39);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_39);
        exerciseGif15 = ExerciseImages.stabilityImage39;
        exerciseVideo15 = StringConstants.stabilityVideo39;

        //NOMBRE EJERCICIO------------------------------------------------------------
        ((TextView) findViewById(R.id.text01)).setText(exerciseTitle1);
        ((TextView) findViewById(R.id.text02)).setText(exerciseTitle2);
        ((TextView) findViewById(R.id.text03)).setText(exerciseTitle3);
        ((TextView) findViewById(R.id.text04)).setText(exerciseTitle4);
        ((TextView) findViewById(R.id.text05)).setText(exerciseTitle5);
        ((TextView) findViewById(R.id.text06)).setText(exerciseTitle6);
        ((TextView) findViewById(R.id.text07)).setText(exerciseTitle7);
        ((TextView) findViewById(R.id.text08)).setText(exerciseTitle8);
        ((TextView) findViewById(R.id.text09)).setText(exerciseTitle9);

        //Fila 2

        ((TextView) findViewById(R.id.text10)).setText(exerciseTitle10);
        ((TextView) findViewById(R.id.text11)).setText(exerciseTitle11);
        ((TextView) findViewById(R.id.text12)).setText(exerciseTitle12);
        ((TextView) findViewById(R.id.text13)).setText(exerciseTitle13);
        ((TextView) findViewById(R.id.text14)).setText(exerciseTitle14);
        ((TextView) findViewById(R.id.text15)).setText(exerciseTitle15);

        //GIFS
        Glide.with(this).load(exerciseGif1).into((GifImageView) findViewById(R.id.gif01));
        // Glide ties each load to this activity's lifecycle, so loads in progress stop when the
        // screen is destroyed.
        Glide.with(this).load(exerciseGif2).into((GifImageView) findViewById(R.id.gif02));
        Glide.with(this).load(exerciseGif3).into((GifImageView) findViewById(R.id.gif03));
        Glide.with(this).load(exerciseGif4).into((GifImageView) findViewById(R.id.gif04));
        Glide.with(this).load(exerciseGif5).into((GifImageView) findViewById(R.id.gif05));
        Glide.with(this).load(exerciseGif6).into((GifImageView) findViewById(R.id.gif06));
        Glide.with(this).load(exerciseGif7).into((GifImageView) findViewById(R.id.gif07));
        Glide.with(this).load(exerciseGif8).into((GifImageView) findViewById(R.id.gif08));
        Glide.with(this).load(exerciseGif9).into((GifImageView) findViewById(R.id.gif09));

        //Fila 2
        Glide.with(this).load(exerciseGif10).into((GifImageView) findViewById(R.id.gif10));
        Glide.with(this).load(exerciseGif11).into((GifImageView) findViewById(R.id.gif11));
        Glide.with(this).load(exerciseGif12).into((GifImageView) findViewById(R.id.gif12));
        Glide.with(this).load(exerciseGif13).into((GifImageView) findViewById(R.id.gif13));
        Glide.with(this).load(exerciseGif14).into((GifImageView) findViewById(R.id.gif14));
        Glide.with(this).load(exerciseGif15).into((GifImageView) findViewById(R.id.gif15));

        //SECS
        ((TextView) findViewById(R.id.secs01)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs02)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs03)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs04)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs05)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs06)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs07)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs08)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs09)).setText(timeExercise);

        //Fila 2
        ((TextView) findViewById(R.id.secs10)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs11)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs12)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs13)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs14)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs15)).setText(timeExercise);

        //CONST
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // The clickable rows around each exercise cell; each gets a listener below that opens that
        // exercise's details.
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);

        //Fila 2
        LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        //MÉTODOS ON CLICK DE LOS CONST
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(timeExercise), String.valueOf(timeRest),
                new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        // StretchRoutine receives the four arrays just above, each in the order 1 to 15, followed
        // by the plan key and day number. Any new exercise must be added at the same position in
        // all four arrays.
        StretchRoutine.planDay("EstPlan2", 28);
        // Each row click sets paused and leaving, so a running countdown cancels itself at its
        // next tick. Because leaving is set, onPause does not schedule a restart either. It then
        // opens DetailActCls with that row's values under "titulo", "desc", "gif" and "video".
        // After coming back, counting resumes only through Continue.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });

        //Fila 2

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true; // Pausar el temporizador
                leaving = true; // Indicar que estás saliendo antes de abrir otra actividad

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true; // Pausar el temporizador
                leaving = true; // Indicar que estás saliendo antes de abrir otra actividad

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true; // Pausar el temporizador
                leaving = true; // Indicar que estás saliendo antes de abrir otra actividad

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true; // Pausar el temporizador
                leaving = true; // Indicar que estás saliendo antes de abrir otra actividad

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true; // Pausar el temporizador
                leaving = true; // Indicar que estás saliendo antes de abrir otra actividad

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true; // Pausar el temporizador
                leaving = true; // Indicar que estás saliendo antes de abrir otra actividad

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });
        //endregion

        /* INICIO CONFIG CONTINUAR CONTADOR ===========================================================

        ================================================================================================================================================================================================*/

        progressBar = findViewById(R.id.progressBar);
        // The rotation makes the bar empty from the far side, matching a count that goes down.
        progressBar.setRotation(180f);
        timerText = findViewById(R.id.timer);
        timerText2 = findViewById(R.id.timer2);
        // Stays visible until the first tick clears it.
        timerText2.setText(R.string.start);

        // Iniciar el TextToSpeaker
        speaker = new TextToSpeaker();
        // Initialised with the activity before any button can trigger speech.
        speaker.init(this);

        //Boton CERRAR
        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing takes the same path as the device back action, including setting
                // leaving.
                onBackPressed();
            }
        });
        //FIN CERRAR

        //Boton MENÚ
        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu dialog is created with this activity, and no reference to it is kept
                // here.
                new MenuDialog(Dia28.this);
            }
        });
        // Fin del código del botón menú

        //Boton EDITAR
        ((ImageView) findViewById(R.id.buttonEditar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only paused is set: the countdown stops at its next tick, onPause will not
                // schedule a restart, and the user resumes with Continue after returning from
                // UserSettingsActivity.
                paused = true;

                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);

            }
        });
        //FIN EDITAR

        //Establecer confg Ajustes
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        //Boton INFO
        ((ImageView) findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the countdown before showing the dialog. The InfoDialog constructor shows
                // the dialog itself, so the instance is not used further.
                paused = true;
                // Crear una nueva instancia de InfoDialog
                InfoDialog dialog = new InfoDialog(Dia28.this);
            }
        });
        //FIN INFO

        //Boton CONTINUAR
        ((ImageView) findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pressing Continue while the count is running restarts it from the last tick's
                // remainingTime, and the start phrase is spoken again.
                startCountdown();

            }
        });
        //FIN CONTINUAR

        //Boton PAUSA
        ((ImageView) findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spoken pause cue also depends on the "voz" switch.
                if (prefs.getBoolean("voz", true)) {
                    String roundStartText = getResources().getString(R.string.sn_pause);
                    speaker.speak(roundStartText);
                }
                // Only the flag changes: the timer stops at its next tick, up to 100 ms later,
                // with remainingTime holding the last tick's value.
                paused = true;
            }
        });
        onNewIntent(getIntent());
        //FIN COUNTDOWN ================================================================================================================================================================================================
    }

    /**
     * Bottom-anchored dialog summarising the day from the static fields set in onCreate. It builds
     * and shows itself in its constructor, and OK dismisses it.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background shape show instead
            // of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full screen width and only as tall as its content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Anchors the dialog to the bottom edge, where the DialogAnimation style animates it.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textDia)).setText(dayNumber);
            ((TextView) dialog.findViewById(R.id.textPlanes)).setText(planesRes);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(timeExercise);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(timeRest);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(coachRes);

            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissal is the only action. The countdown stays paused until Continue is
                    // pressed.
                    dialog.dismiss();
                }
            });

            // Showing happens inside the constructor, so creating an InfoDialog is enough to
            // display it.
            dialog.show();

        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner's resources before the activity is destroyed.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // Pauses the banner while the screen is not in front.
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (timerDia1 != null && !(paused || leaving)) {
            // Only a countdown still live (not paused, not leaving) is stopped here. Its last tick
            // already stored remainingTime, so the restart continues from there.
            timerDia1.cancel();
            // Tells onResume that this stop came from leaving the app rather than from the user.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The base onResume runs first, then the countdown restarts if onPause stopped it.
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            // Restarting also speaks the start phrase again when speech is on.
            startCountdown();
        }
        if (adView != null) {
            // Resumes the banner paused in onPause.
            adView.resume();
        }
    }

    //Fin ADMOD
}
