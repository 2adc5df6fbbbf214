/*
 * Shows one day of a stretching plan. onCreate fills static fields with the day's fifteen exercise
 * titles, descriptions, GIF links and video links, writes them into the layout's rows and hands
 * the same values to StretchRoutine. Tapping a row opens DetailActCls for that exercise, and a
 * short countdown run with TickCountdown leads into ActFrags when it reaches zero. The flags
 * userPaused, leaving and restartOnResume are shared by the buttons, the countdown and the
 * lifecycle callbacks, and decide whether the countdown keeps running, stops, or restarts when the
 * activity comes back. A banner ad is sized to its container and hidden when a subscription flag
 * is stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Plan3Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.StringConstants;
import menu.MenuDialog;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.stretch.StretchRoutine;

/**
 * The screen is locked to portrait, and onCreate builds everything: layout, ad, static data,
 * listeners, timer widgets and preferences. None of the buttons that start or stop the countdown
 * can fire before onCreate has finished.
 */
public class Dia02 extends AppCompatActivity {

    /**
     * Each loadBannerAd call creates a new one. It stays null until that posted call runs, which
     * is why onResume, onPause and onDestroy check it before use.
     */
    private AdView adView;
    /**
     * Holds the banner. Its measured width sets the ad size, and its visibility follows the
     * subscription flags.
     */
    private FrameLayout adContainer;

    /**
     * Works out an anchored adaptive banner size for the current orientation. It takes the width
     * the banner can use and converts it from pixels to dp.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        float density = metrics.density;
        // getWidth returns 0 while the container has not been laid out yet.
        float widthPixels = adContainer.getWidth();
        if (widthPixels == 0) {
            // Falls back to the full screen width. Example: a 1080 px wide screen with density
            // 2.625 gives 1080 / 2.625 = 411.4, which the cast turns into 411 dp.
            widthPixels = metrics.widthPixels;
        }
        // Tamaño adaptativo según el ancho disponible en dp
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (widthPixels / density));
    }

    /**
     * Default shared preferences, assigned in onCreate. The beep ("pito") and voice ("voz")
     * switches are read from here, and both count as true when the key is absent. This is a
     * different store from the one getPrefs returns.
     */
    private SharedPreferences prefs;

    /**
     * Opens the private preferences file that holds the subscription flags read by hasPrefOn and
     * hasPrefFlag.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView, makes it the container's only child, sets its size and starts
     * loading. It must run after adContainer is assigned, and the size is set before loadAd is
     * called.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000"); // Sustituye con tu ID real

        // Clearing the container first keeps a single banner if this method runs again.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is added, from the container's width at this moment.
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        // A default request with no extra targeting.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Widgets driven by the countdown. timerText shows whole seconds, statusText is cleared on
     * each tick, and progressBar shows time left in units of 100 ms.
     */
    private ProgressBar progressBar;
    private TextView timerText, statusText;
    /**
     * Time left in the countdown, starting at 10 000 ms. Each running tick stores its value here,
     * so a restart after a pause continues from where it stopped rather than from 10 s.
     */
    private long remainingMillis = 10000;
    /**
     * Replaced on each startCountdown and kept after it is cancelled, so a non-null value does not
     * mean it is running.
     */
    private TickCountdown countDownTimer;
    /**
     * onPause sets this when it interrupts a running countdown, and onResume consumes it to start
     * the countdown again.
     */
    private boolean restartOnResume = false;
    /**
     * The pause, info, edit and exercise-row actions set userPaused; back and the exercise rows
     * set leaving. Either flag makes the next tick cancel the timer and makes onFinish do nothing.
     * startCountdown clears both.
     */
    private boolean userPaused = false, leaving = false;

    /**
     * Created and initialised at the end of the timer setup in onCreate. Every speak call in this
     * class is reached only after that.
     */
    private TextToSpeaker speechHelper = null;

    /**
     * Starts or resumes the countdown from remainingMillis with a 100 ms tick. It announces the
     * start by voice if that is enabled, and on completion moves to ActFrags.
     */
    private void startCountdown()
    {
        // Both flags are cleared first; otherwise the first tick would still see an old pause and
        // cancel straight away.
        userPaused = false;
        leaving = false;
        // Cancels the earlier timer, so pressing continue again does not leave two timers updating
        // the same views.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Pausing is lazy. The buttons only set flags, and the timer stops itself here on
                // its next tick, within about 100 ms.
                if (!userPaused && !leaving) {
                    // Integer division drops the fraction: 9 950 ms left shows "9", while 10 000
                    // ms shows "10".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    statusText.setText("");
                    // The same 9 950 ms gives progress 99, and 10 000 ms gives 100.
                    progressBar.setProgress((int) (millisUntilFinished / 100));
                    // The value is saved only while running, so the resume point is the last time
                    // shown on screen.
                    remainingMillis = millisUntilFinished;
                } else {
                    // The timer cancels itself here, and remainingMillis keeps the value from the
                    // last running tick.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // A flag set just before the end means the user paused or left, so no sound,
                // speech or navigation happens.
                if (userPaused || leaving) return;
                // The beep plays unless the "pito" preference was switched off.
                if (prefs.getBoolean("pito", true) == true) {
                    app.sound.AlertSound.playAlert(getApplicationContext());
                }

                if (prefs.getBoolean("voz", true) == true) {
                    // Speaks the title of the day's first exercise before moving on.
                    String speak = exerciseTitle1;
                    speechHelper.speak(speak);
                }

                // Empties the bar, since the last tick may have left it above zero.
                progressBar.setProgress(0);

                // Opens ActFrags with no transition animation. finishAffinity then closes this
                // activity and the ones directly below it in the task that share its affinity, so
                // back does not return here.
                Intent startIntent = new Intent(Dia02.this, ActFrags.class);
                startActivity(startIntent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countDownTimer.start();
        // The voice start prompt is spoken every time the countdown starts or resumes, including
        // the automatic restart from onResume. It overlaps the first ticks.
        if(prefs.getBoolean("voz", true)== true) {
            String speak = getResources().getString(R.string.start2);
            speechHelper.speak(speak);
        }
    }

    /**
     * Static, so these values outlive the activity instance and are overwritten by each onCreate
     * of this class. InfoDialog and the row listeners read them from here.
     */
    public static String dayNumber;
    public static int dayRes;
    /**
     * Resource ids for the routine title, coach text, description and plan title, shown both on
     * screen and in InfoDialog.
     */
    public static int titleRes, coachRes, descRes, planTitleRes;
    /**
     * The exercise data below is kept in 15 numbered slots for each kind. Slot n of the titles,
     * descriptions, GIF links and video links all belong to the same exercise.
     */
    public static int imageRes;

    //Tiempo de los ejer
    public static String exerciseSeconds, restSeconds;

    //Nombre de los ejercicios
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;

    //URLS de los ejer
    public static String gifUrl1, gifUrl2, gifUrl3, gifUrl4, gifUrl5, gifUrl6, gifUrl7, gifUrl8, gifUrl9, gifUrl10, gifUrl11, gifUrl12, gifUrl13, gifUrl14, gifUrl15;

    //URLS de los videos
    public static String videoUrl1, videoUrl2, videoUrl3, videoUrl4, videoUrl5, videoUrl6, videoUrl7, videoUrl8, videoUrl9, videoUrl10, videoUrl11, videoUrl12, videoUrl13, videoUrl14, videoUrl15;

    //Descrip de los ejer
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;

    /**
     * Back stops the countdown through the leaving flag, closes this activity and opens Plan3Est
     * explicitly rather than relying on the back stack. The close button calls this too.
     */
    @Override
    public void onBackPressed() {
        // Acción al pulsar botón físico “Atrás”
        leaving = true; // Detener timer
        // Because leaving is set before finish, onPause will not schedule a restart either.
        finish();       // Cerrar la actividad (vuelve atrás)
        Intent intent = new Intent(this, Plan3Est.class);
        startActivity(intent);
    }
    //ON CREATE
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With the orientation locked, turning the device does not recreate the activity and reset
        // the countdown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The layout must contain every view id looked up below, or findViewById returns null and
        // the following call fails.
        setContentView(R.layout.activity_clase_est_planes);

        // Logs the ads SDK version to logcat.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the Mobile Ads SDK. The completion callback is empty, so nothing here waits for
        // initialisation before loading.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Marks the listed device id as a test device for later ad requests.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(
                                Arrays.asList("ABCDEF012345"))
                        .build()
        );

        adContainer = findViewById(R.id.ad_view_container);
        // Hides the banner space when any of the four stored subscription flags is true. A missing
        // key counts as false, so with no purchase recorded the container stays visible.
        adContainer.setVisibility(hasPrefOn(SubsActivity.PREF_SUB_MONTHLY) || hasPrefOn(SubsActivity.PREF_SUB_YEARLY) || hasPrefOn(SubsActivity.PREF_SUB_LIFETIME) || hasPrefFlag(SubsActivity.PREF_SUB_ACTIVE) ? View.GONE : View.VISIBLE);

        // Posted so the ad loads after onCreate returns, when the container has usually been
        // measured. That gives createAdSize a real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });
        //INICIO DE DECLARACIÓN DE IMAGEN, TIEMPO Y TITULO ACTUAL
        dayNumber = "2";
        // Day resource and number for this screen; dayNumber "2" matches the day passed to
        // StretchRoutine.planDay below.
        dayRes = R.string.dia2;

        titleRes = R.string.est_warm_01;
        coachRes = R.string.est_plans_03_desc;
        descRes = R.string.Desc_estiramientoa;
        planTitleRes = R.string.est_plans_03;
        // These ids feed both the header views here and InfoDialog.
        imageRes = R.drawable.est_plans_03;

        ImageView imageContainer = findViewById(R.id.image);
        imageContainer.setImageResource(imageRes);

        TextView textViewTitulo = findViewById(R.id.titulo);
        textViewTitulo.setText(titleRes);

        TextView textViewDesc = findViewById(R.id.desc);
        textViewDesc.setText(descRes);

        TextView textViewDia = findViewById(R.id.textDia);
        textViewDia.setText(dayNumber);

        //FIN DE DECLARACIÓN DE IMAGEN, TIEMPO Y TITULO ACTUAL

        //INICIO DE ASIGNACION DE SEGUNDOS Y TITULOS
        exerciseSeconds = "30";
        // The durations are kept as strings and are only displayed or forwarded to StretchRoutine.
        // The countdown length comes from remainingMillis, not from these.
        restSeconds = "15";

        // The day repeats four stretches in a fixed cycle: slots 1, 5, 9 and 13 use z02; 2, 6, 10
        // and 14 use z03; 3, 7, 11 and 15 use z04; 4, 8 and 12 use z40. Slot n takes position (n -
        // 1) mod 4, so slot 15 gives 14 mod 4 = 2, the third stretch.
        exerciseTitle1 = getResources().getString(R.string.z02);
        exerciseDesc1 = getResources().getString(R.string.Desc_z02);
        gifUrl1 = ExerciseImages.exerciseImage02;
        videoUrl1 = StringConstants.exerciseVideo02;

        exerciseTitle2 = getResources().getString(R.string.z03);
        exerciseDesc2 = getResources().getString(R.string.Desc_z03);
        gifUrl2 = ExerciseImages.exerciseImage03;
        videoUrl2 = StringConstants.exerciseVideo03;

        exerciseTitle3 = getResources().getString(R.string.z04);
        exerciseDesc3 = getResources().getString(R.string.Desc_z04);
        gifUrl3 = ExerciseImages.exerciseImage04;
        videoUrl3 = StringConstants.exerciseVideo04;

        exerciseTitle4 = getResources().getString(R.string.z40);
        exerciseDesc4 = getResources().getString(R.string.Desc_z40);
        gifUrl4 = ExerciseImages.exerciseImage40;
        videoUrl4 = StringConstants.exerciseVideo40;

        // Second round of the same four stretches, starting again with z02.
        exerciseTitle5 = getResources().getString(R.string.z02);
        exerciseDesc5 = getResources().getString(R.string.Desc_z02);
        gifUrl5 = ExerciseImages.exerciseImage02;
        videoUrl5 = StringConstants.exerciseVideo02;

        exerciseTitle6 = getResources().getString(R.string.z03);
        exerciseDesc6 = getResources().getString(R.string.Desc_z03);
        gifUrl6 = ExerciseImages.exerciseImage03;
        videoUrl6 = StringConstants.exerciseVideo03;

        exerciseTitle7 = getResources().getString(R.string.z04);
        exerciseDesc7 = getResources().getString(R.string.Desc_z04);
        gifUrl7 = ExerciseImages.exerciseImage04;
        videoUrl7 = StringConstants.exerciseVideo04;

        exerciseTitle8 = getResources().getString(R.string.z40);
        exerciseDesc8 = getResources().getString(R.string.Desc_z40);
        gifUrl8 = ExerciseImages.exerciseImage40;
        videoUrl8 = StringConstants.exerciseVideo40;

        exerciseTitle9 = getResources().getString(R.string.z02);
        exerciseDesc9 = getResources().getString(R.string.Desc_z02);
        gifUrl9 = ExerciseImages.exerciseImage02;
        videoUrl9 = StringConstants.exerciseVideo02;

        exerciseTitle10 = getResources().getString(R.string.z03);
        exerciseDesc10 = getResources().getString(R.string.Desc_z03);
        gifUrl10 = ExerciseImages.exerciseImage03;
        videoUrl10 = StringConstants.exerciseVideo03;

        exerciseTitle11 = getResources().getString(R.string.z04);
        exerciseDesc11 = getResources().getString(R.string.Desc_z04);
        gifUrl11 = ExerciseImages.exerciseImage04;
        videoUrl11 = StringConstants.exerciseVideo04;

        exerciseTitle12 = getResources().getString(R.string.z40);
        exerciseDesc12 = getResources().getString(R.string.Desc_z40);
        gifUrl12 = ExerciseImages.exerciseImage40;
        videoUrl12 = StringConstants.exerciseVideo40;

        exerciseTitle13 = getResources().getString(R.string.z02);
        exerciseDesc13 = getResources().getString(R.string.Desc_z02);
        gifUrl13 = ExerciseImages.exerciseImage02;
        videoUrl13 = StringConstants.exerciseVideo02;

        exerciseTitle14 = getResources().getString(R.string.z03);
        exerciseDesc14 = getResources().getString(R.string.Desc_z03);
        gifUrl14 = ExerciseImages.exerciseImage03;
        videoUrl14 = StringConstants.exerciseVideo03;

        exerciseTitle15 = getResources().getString(R.string.z04);
        exerciseDesc15 = getResources().getString(R.string.Desc_z04);
        gifUrl15 = ExerciseImages.exerciseImage04;
        videoUrl15 = StringConstants.exerciseVideo04;
        //FIN DE ASIGNACION DE SEGUNDOS Y TITULOS

        //INICIO DE DECLARACIÓN DE NOMBRE DE EJERCICIOS
        TextView textViewtext01 = findViewById(R.id.text01);
        // Row n's title view gets slot n's title. The ids text01 to text15 must exist in the
        // layout.
        textViewtext01.setText(exerciseTitle1);

        TextView textViewtext02 = findViewById(R.id.text02);
        textViewtext02.setText(exerciseTitle2);

        TextView textViewtext03 = findViewById(R.id.text03);
        textViewtext03.setText(exerciseTitle3);

        TextView textViewtext04 = findViewById(R.id.text04);
        textViewtext04.setText(exerciseTitle4);

        TextView textViewtext05 = findViewById(R.id.text05);
        textViewtext05.setText(exerciseTitle5);

        TextView textViewtext06 = findViewById(R.id.text06);
        textViewtext06.setText(exerciseTitle6);

        TextView textViewtext07 = findViewById(R.id.text07);
        textViewtext07.setText(exerciseTitle7);

        TextView textViewtext08 = findViewById(R.id.text08);
        textViewtext08.setText(exerciseTitle8);

        TextView textViewtext09 = findViewById(R.id.text09);
        textViewtext09.setText(exerciseTitle9);

        TextView textViewtext10 = findViewById(R.id.text10);
        textViewtext10.setText(exerciseTitle10);

        TextView textViewtext11 = findViewById(R.id.text11);
        textViewtext11.setText(exerciseTitle11);

        TextView textViewtext12 = findViewById(R.id.text12);
        textViewtext12.setText(exerciseTitle12);

        TextView textViewtext13 = findViewById(R.id.text13);
        textViewtext13.setText(exerciseTitle13);

        TextView textViewtext14 = findViewById(R.id.text14);
        textViewtext14.setText(exerciseTitle14);

        TextView textViewtext15 = findViewById(R.id.text15);
        textViewtext15.setText(exerciseTitle15);

        //FIN DE DECLARACIÓN DE NOMBRE DE EJERCICIOS

        com.felipecsl.gifimageview.library.GifImageView gifView01 = findViewById(R.id.gif01);
        com.felipecsl.gifimageview.library.GifImageView gifView02 = findViewById(R.id.gif02);
        com.felipecsl.gifimageview.library.GifImageView gifView03 = findViewById(R.id.gif03);
        com.felipecsl.gifimageview.library.GifImageView gifView04 = findViewById(R.id.gif04);
        com.felipecsl.gifimageview.library.GifImageView gifView05 = findViewById(R.id.gif05);
        com.felipecsl.gifimageview.library.GifImageView gifView06 = findViewById(R.id.gif06);
        com.felipecsl.gifimageview.library.GifImageView gifView07 = findViewById(R.id.gif07);
        com.felipecsl.gifimageview.library.GifImageView gifView08 = findViewById(R.id.gif08);
        com.felipecsl.gifimageview.library.GifImageView gifView09 = findViewById(R.id.gif09);
        com.felipecsl.gifimageview.library.GifImageView gifView10 = findViewById(R.id.gif10);
        com.felipecsl.gifimageview.library.GifImageView gifView11 = findViewById(R.id.gif11);
        com.felipecsl.gifimageview.library.GifImageView gifView12 = findViewById(R.id.gif12);
        com.felipecsl.gifimageview.library.GifImageView gifView13 = findViewById(R.id.gif13);
        com.felipecsl.gifimageview.library.GifImageView gifView14 = findViewById(R.id.gif14);
        com.felipecsl.gifimageview.library.GifImageView gifView15 = findViewById(R.id.gif15);

        // Carga el GIF desde la URL con Glide
        Glide.with(this).load(gifUrl1).into(gifView01);
        // Each link is loaded asynchronously by Glide, bound to this activity's lifecycle, so the
        // loads stop when the activity is destroyed.
        Glide.with(this).load(gifUrl2).into(gifView02);
        Glide.with(this).load(gifUrl3).into(gifView03);
        Glide.with(this).load(gifUrl4).into(gifView04);
        Glide.with(this).load(gifUrl5).into(gifView05);
        Glide.with(this).load(gifUrl6).into(gifView06);
        Glide.with(this).load(gifUrl7).into(gifView07);
        Glide.with(this).load(gifUrl8).into(gifView08);
        Glide.with(this).load(gifUrl9).into(gifView09);
        Glide.with(this).load(gifUrl10).into(gifView10);
        Glide.with(this).load(gifUrl11).into(gifView11);
        Glide.with(this).load(gifUrl12).into(gifView12);
        Glide.with(this).load(gifUrl13).into(gifView13);
        Glide.with(this).load(gifUrl14).into(gifView14);
        Glide.with(this).load(gifUrl15).into(gifView15);

        //INICIO DE DECLARACION DE SEGUNDOS DE LA ACTIVIDADES
        TextView textViewSecs01 = findViewById(R.id.secs01);
        // Every row shows the same exercise time, "30".
        textViewSecs01.setText(exerciseSeconds);

        TextView textViewSecs02 = findViewById(R.id.secs02);
        textViewSecs02.setText(exerciseSeconds);

        TextView textViewSecs03 = findViewById(R.id.secs03);
        textViewSecs03.setText(exerciseSeconds);

        TextView textViewSecs04 = findViewById(R.id.secs04);
        textViewSecs04.setText(exerciseSeconds);

        TextView textViewSecs05 = findViewById(R.id.secs05);
        textViewSecs05.setText(exerciseSeconds);

        TextView textViewSecs06 = findViewById(R.id.secs06);
        textViewSecs06.setText(exerciseSeconds);

        TextView textViewSecs07 = findViewById(R.id.secs07);
        textViewSecs07.setText(exerciseSeconds);

        TextView textViewSecs08 = findViewById(R.id.secs08);
        textViewSecs08.setText(exerciseSeconds);

        TextView textViewSecs09 = findViewById(R.id.secs09);
        textViewSecs09.setText(exerciseSeconds);

        TextView textViewSecs10 = findViewById(R.id.secs10);
        textViewSecs10.setText(exerciseSeconds);

        TextView textViewSecs11 = findViewById(R.id.secs11);
        textViewSecs11.setText(exerciseSeconds);

        TextView textViewSecs12 = findViewById(R.id.secs12);
        textViewSecs12.setText(exerciseSeconds);

        TextView textViewSecs13 = findViewById(R.id.secs13);
        textViewSecs13.setText(exerciseSeconds);

        TextView textViewSecs14 = findViewById(R.id.secs14);
        textViewSecs14.setText(exerciseSeconds);

        TextView textViewSecs15 = findViewById(R.id.secs15);
        textViewSecs15.setText(exerciseSeconds);
        //FIN DE DECLARACION DE SEGUNDOS DE LA ACTIVIDADES

        //Botones Para ir a ver los ejercicios
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{Dia02.exerciseTitle1, Dia02.exerciseTitle2, Dia02.exerciseTitle3, Dia02.exerciseTitle4, Dia02.exerciseTitle5, Dia02.exerciseTitle6, Dia02.exerciseTitle7, Dia02.exerciseTitle8, Dia02.exerciseTitle9, Dia02.exerciseTitle10, Dia02.exerciseTitle11, Dia02.exerciseTitle12, Dia02.exerciseTitle13, Dia02.exerciseTitle14, Dia02.exerciseTitle15},
                new String[]{Dia02.exerciseDesc1, Dia02.exerciseDesc2, Dia02.exerciseDesc3, Dia02.exerciseDesc4, Dia02.exerciseDesc5, Dia02.exerciseDesc6, Dia02.exerciseDesc7, Dia02.exerciseDesc8, Dia02.exerciseDesc9, Dia02.exerciseDesc10, Dia02.exerciseDesc11, Dia02.exerciseDesc12, Dia02.exerciseDesc13, Dia02.exerciseDesc14, Dia02.exerciseDesc15},
                new String[]{Dia02.gifUrl1, Dia02.gifUrl2, Dia02.gifUrl3, Dia02.gifUrl4, Dia02.gifUrl5, Dia02.gifUrl6, Dia02.gifUrl7, Dia02.gifUrl8, Dia02.gifUrl9, Dia02.gifUrl10, Dia02.gifUrl11, Dia02.gifUrl12, Dia02.gifUrl13, Dia02.gifUrl14, Dia02.gifUrl15},
                new String[]{Dia02.videoUrl1, Dia02.videoUrl2, Dia02.videoUrl3, Dia02.videoUrl4, Dia02.videoUrl5, Dia02.videoUrl6, Dia02.videoUrl7, Dia02.videoUrl8, Dia02.videoUrl9, Dia02.videoUrl10, Dia02.videoUrl11, Dia02.videoUrl12, Dia02.videoUrl13, Dia02.videoUrl14, Dia02.videoUrl15});
        // Together with the set call just before it, this registers the day's routine with
        // StretchRoutine. The four arrays are parallel, with index i (0 to 14) holding slot i + 1,
        // so reordering one array without the others would mismatch titles, descriptions, GIFs and
        // videos.
        StretchRoutine.planDay("EstPlan3", 2);
        // The row listener sets both flags before opening the details. A running countdown then
        // cancels itself on the next tick, and onPause does not schedule a restart. On return, the
        // user resumes with the continue button.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leaving = true;
                // Crear un Intent solo dentro del listener
                Intent clicIntent = new Intent(getApplicationContext(), DetailActCls.class);
                // Añadir datos
                clicIntent.putExtra("titulo", Dia02.exerciseTitle1);
                // The extras use the keys "titulo", "desc", "gif" and "video", the names
                // DetailActCls reads.
                clicIntent.putExtra("desc", Dia02.exerciseDesc1);
                clicIntent.putExtra("gif", Dia02.gifUrl1);
                clicIntent.putExtra("video", Dia02.videoUrl1);
                // Ir a la siguiente actividad (CLASE OTRA)
                startActivity(clicIntent);
            }
        });

        // Botón para el Ejercicio 2
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        // Rows 2 to 15 repeat row 1's listener with their own slot number. Each must read the
        // fields of its own slot, since all four extras are chosen by that number.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leaving = true;
                Intent clicIntent = new Intent(getApplicationContext(), DetailActCls.class);
                clicIntent.putExtra("titulo", Dia02.exerciseTitle2);
                clicIntent.putExtra("desc", Dia02.exerciseDesc2);
                clicIntent.putExtra("gif", Dia02.gifUrl2);
                clicIntent.putExtra("video", Dia02.videoUrl2);
                startActivity(clicIntent);
            }
        });

// Botón para el Ejercicio 3
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leaving = true;
                Intent clicIntent = new Intent(getApplicationContext(), DetailActCls.class);
                clicIntent.putExtra("titulo", Dia02.exerciseTitle3);
                clicIntent.putExtra("desc", Dia02.exerciseDesc3);
                clicIntent.putExtra("gif", Dia02.gifUrl3);
                clicIntent.putExtra("video", Dia02.videoUrl3);
                startActivity(clicIntent);
            }
        });

// Botón para el Ejercicio 4
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leaving = true;
                Intent clicIntent = new Intent(getApplicationContext(), DetailActCls.class);
                clicIntent.putExtra("titulo", Dia02.exerciseTitle4);
                clicIntent.putExtra("desc", Dia02.exerciseDesc4);
                clicIntent.putExtra("gif", Dia02.gifUrl4);
                clicIntent.putExtra("video", Dia02.videoUrl4);
                startActivity(clicIntent);
            }
        });

// Botón para el Ejercicio 5
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leaving = true;
                Intent clicIntent = new Intent(getApplicationContext(), DetailActCls.class);
                clicIntent.putExtra("titulo", Dia02.exerciseTitle5);
                clicIntent.putExtra("desc", Dia02.exerciseDesc5);
                clicIntent.putExtra("gif", Dia02.gifUrl5);
                clicIntent.putExtra("video", Dia02.videoUrl5);
                startActivity(clicIntent);
            }
        });

// Botón para el Ejercicio 6
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leaving = true;
                Intent clicIntent = new Intent(getApplicationContext(), DetailActCls.class);
                clicIntent.putExtra("titulo", Dia02.exerciseTitle6);
                clicIntent.putExtra("desc", Dia02.exerciseDesc6);
                clicIntent.putExtra("gif", Dia02.gifUrl6);
                clicIntent.putExtra("video", Dia02.videoUrl6);
                startActivity(clicIntent);
            }
        });

// Botón para el Ejercicio 7
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leaving = true;
                Intent clicIntent = new Intent(getApplicationContext(), DetailActCls.class);
                clicIntent.putExtra("titulo", Dia02.exerciseTitle7);
                clicIntent.putExtra("desc", Dia02.exerciseDesc7);
                clicIntent.putExtra("gif", Dia02.gifUrl7);
                clicIntent.putExtra("video", Dia02.videoUrl7);
                startActivity(clicIntent);
            }
        });

// Botón para el Ejercicio 8
        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leaving = true;
                Intent clicIntent = new Intent(getApplicationContext(), DetailActCls.class);
                clicIntent.putExtra("titulo", Dia02.exerciseTitle8);
                clicIntent.putExtra("desc", Dia02.exerciseDesc8);
                clicIntent.putExtra("gif", Dia02.gifUrl8);
                clicIntent.putExtra("video", Dia02.videoUrl8);
                startActivity(clicIntent);
            }
        });

// Botón para el Ejercicio 9
        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leaving = true;
                Intent clicIntent = new Intent(getApplicationContext(), DetailActCls.class);
                clicIntent.putExtra("titulo", Dia02.exerciseTitle9);
                clicIntent.putExtra("desc", Dia02.exerciseDesc9);
                clicIntent.putExtra("gif", Dia02.gifUrl9);
                clicIntent.putExtra("video", Dia02.videoUrl9);
                startActivity(clicIntent);
            }
        });

// Botón para el Ejercicio 10
        LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leaving = true;
                Intent clicIntent = new Intent(getApplicationContext(), DetailActCls.class);
                clicIntent.putExtra("titulo", Dia02.exerciseTitle10);
                clicIntent.putExtra("desc", Dia02.exerciseDesc10);
                clicIntent.putExtra("gif", Dia02.gifUrl10);
                clicIntent.putExtra("video", Dia02.videoUrl10);
                startActivity(clicIntent);
            }
        });

// Botón para el Ejercicio 11
        LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leaving = true;
                Intent clicIntent = new Intent(getApplicationContext(), DetailActCls.class);
                clicIntent.putExtra("titulo", Dia02.exerciseTitle11);
                clicIntent.putExtra("desc", Dia02.exerciseDesc11);
                clicIntent.putExtra("gif", Dia02.gifUrl11);
                clicIntent.putExtra("video", Dia02.videoUrl11);
                startActivity(clicIntent);
            }
        });

// Botón para el Ejercicio 12
        LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leaving = true;
                Intent clicIntent = new Intent(getApplicationContext(), DetailActCls.class);
                clicIntent.putExtra("titulo", Dia02.exerciseTitle12);
                clicIntent.putExtra("desc", Dia02.exerciseDesc12);
                clicIntent.putExtra("gif", Dia02.gifUrl12);
                clicIntent.putExtra("video", Dia02.videoUrl12);
                startActivity(clicIntent);
            }
        });

// Botón para el Ejercicio 13
        LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leaving = true;
                Intent clicIntent = new Intent(getApplicationContext(), DetailActCls.class);
                clicIntent.putExtra("titulo", Dia02.exerciseTitle13);
                clicIntent.putExtra("desc", Dia02.exerciseDesc13);
                clicIntent.putExtra("gif", Dia02.gifUrl13);
                clicIntent.putExtra("video", Dia02.videoUrl13);
                startActivity(clicIntent);
            }
        });

// Botón para el Ejercicio 14
        LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leaving = true;
                Intent clicIntent = new Intent(getApplicationContext(), DetailActCls.class);
                clicIntent.putExtra("titulo", Dia02.exerciseTitle14);
                clicIntent.putExtra("desc", Dia02.exerciseDesc14);
                clicIntent.putExtra("gif", Dia02.gifUrl14);
                clicIntent.putExtra("video", Dia02.videoUrl14);
                startActivity(clicIntent);
            }
        });

// Botón para el Ejercicio 15
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leaving = true;
                Intent clicIntent = new Intent(getApplicationContext(), DetailActCls.class);
                clicIntent.putExtra("titulo", Dia02.exerciseTitle15);
                clicIntent.putExtra("desc", Dia02.exerciseDesc15);
                clicIntent.putExtra("gif", Dia02.gifUrl15);
                clicIntent.putExtra("video", Dia02.videoUrl15);
                startActivity(clicIntent);
            }
        });
//FIN DE DECLARACIÓN Boton

        //INICIO DE DECLARACION DEL TIMER
        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar 180 degrees flips it, so it shrinks toward the opposite end as progress
        // falls.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // Shows the start prompt until the first tick clears it.
        statusText.setText(R.string.start);
        // Text-to-speech is prepared here, before any button that can speak is usable.
        speechHelper = new TextToSpeaker();
        speechHelper.init(this);
        //FIN DE DECLARACION DEL TIMER

        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Close reuses onBackPressed, so it stops the timer and returns to Plan3Est the same way.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cerrar la actividad (como presionar "Atrás")
                onBackPressed();  // maneja el botón atrás
            }
        });

        // Inicializa el botón
        ImageView popupButton = findViewById(R.id.buttonMenu);
        // Opens MenuDialog with this activity and leaves the countdown untouched.
        popupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Abre el diálogo personalizado
                new MenuDialog(Dia02.this);
            }
        });

        // Inicializa el botón Editar
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only userPaused is set, so the timer stops on its next tick and onPause will not
                // schedule a restart. After the settings screen, the countdown stays stopped until
                // continue is pressed, and it then reads the pito and voz values again.
                userPaused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });
        //INICIO DE PITOS O ALERTAS Y VOZ
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        //FIN DE PITOS O ALERTAS Y VOZ

        // Inicializa el botón de información
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown before showing the info sheet. Closing the sheet does not
                // restart it.
                userPaused = true;
                // Abre el diálogo personalizado
                new InfoDialog(Dia02.this);
            }
        });

        //INICIO DE TIMER PLAY
        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue starts or resumes from remainingMillis. If it is pressed while the
                // countdown runs, the timer is replaced and the start is announced again.
                startCountdown();
            }
        });
        ImageView buttonPausa = findViewById(R.id.pausa);
        // Pause speaks first and then sets userPaused. The timer cancels on its next tick, and
        // remainingMillis keeps the last shown time for continue.
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(prefs.getBoolean("voz", true)== true) {
                    String speak = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(speak);
                }
                userPaused = true;
            }
        });
        // Llamada al método onNewIntent para capturar los datos del Intent
        onNewIntent(getIntent());
    }

    //Método para crear el diálogo personalizado
    public class InfoDialog {
        // Constructor que maneja la creación y muestra del diálogo
        InfoDialog(Context context) {
            // Crear un nuevo diálogo
            final Dialog dialog = new Dialog(context);

            // Establecer el estilo sin título
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Builds and shows a full-width sheet at the bottom of the screen with the day's plan
            // details taken from the static fields. Back dismisses it, as does the OK button.
            dialog.setCancelable(true);

            // Establecer fondo transparente
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Establecer el layout del diálogo
            dialog.setContentView(R.layout.dialog_info_planes_rutina);

            // Establecer tamaño del diálogo
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Full width, with height wrapping its content, anchored at the bottom.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Obtener el TextView en el diálogo por su ID
            TextView textViewDia = dialog.findViewById(R.id.textDia);
            // Reads the static fields that onCreate set for this day.
            textViewDia.setText(dayNumber);

            TextView textViewPlanes = dialog.findViewById(R.id.textPlanes);
            textViewPlanes.setText(planTitleRes);

            TextView textViewPlanesDesc = dialog.findViewById(R.id.textRutina);
            textViewPlanesDesc.setText(titleRes);

            TextView textViewDesc = dialog.findViewById(R.id.textDesc);
            textViewDesc.setText(descRes);

            TextView textViewSegEjer = dialog.findViewById(R.id.textTimeEx);
            // The time strings are shown as they are, with no unit added here.
            textViewSegEjer.setText(exerciseSeconds);

            TextView textViewSegDes = dialog.findViewById(R.id.textTimeRest);
            textViewSegDes.setText(restSeconds);

            TextView textViewCoachDesc = dialog.findViewById(R.id.textCoach);
            textViewCoachDesc.setText(coachRes);

            // Botón para cerrar el diálogo
            Button dialogButton = dialog.findViewById(R.id.buttonOk);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Acción al hacer clic
                    dialog.dismiss(); // Cerrar el diálogo
                }
            });

            // Mostrar el diálogo
            dialog.show();
        }
    }

    //CICLOS DE VIDA DEL BANNER
    @Override
    public void onResume() {
        // Restarts a countdown that onPause interrupted. A countdown the user paused stays
        // stopped, because onPause never sets the flag for it.
        super.onResume();
        if (restartOnResume) {
            // Cleared first, so a later resume does not start the countdown again.
            restartOnResume = false;
            startCountdown();
        }
        // adView is still null if the posted loadBannerAd has not run yet.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity's own pause handling.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countDownTimer != null && !(userPaused || leaving)) {
            // Only a running countdown is interrupted here. If it was never started,
            // countDownTimer is null; if userPaused or leaving is set, it already stops itself.
            // Example: pressing home at 6 300 ms left cancels here, and onResume starts again from
            // about 6 300 ms.
            countDownTimer.cancel();
            restartOnResume = true;
        }
        // super.onPause runs last, after the ad and the timer are handled.
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is destroyed.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    //FIN

    public boolean hasPrefFlag(String flag) {
        // Reads a boolean from the subscription store, giving false when the key is missing.
        SharedPreferences preferences = getPrefs();
        return preferences.getBoolean(flag, false);
    }

    //Método para compara con los boleanos
    public boolean hasPrefOn(String key) {
        // Same lookup as hasPrefFlag; both feed the banner visibility check in onCreate.
        return getPrefs().getBoolean(key, false);
    }
}
