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

import androidx.appcompat.app.AppCompatActivity;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Plan2Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.stretch.StretchRoutine;

public class Dia03 extends AppCompatActivity {

    /**
     * File name for the private store read by getPrefs. Only the subscription flags are read from
     * it; sound and voice settings live in the default preferences.
     */
    private static final String PREF_NAME = "MyPrf2023_1";


    //MAIN
    public static String exerciseTitle01,exerciseDesc01, exerciseGif01, exerciseVideo01;
    public static String exerciseTitle02,exerciseDesc02, exerciseGif02, exerciseVideo02;
    public static String exerciseTitle03,exerciseDesc03, exerciseGif03, exerciseVideo03;
    public static String exerciseTitle04,exerciseDesc04, exerciseGif04, exerciseVideo04;
    public static String exerciseTitle05,exerciseDesc05, exerciseGif05, exerciseVideo05;
    public static String exerciseTitle06,exerciseDesc06, exerciseGif06, exerciseVideo06;
    public static String exerciseTitle07,exerciseDesc07, exerciseGif07, exerciseVideo07;
    public static String exerciseTitle08,exerciseDesc08, exerciseGif08, exerciseVideo08;
    public static String exerciseTitle09,exerciseDesc09, exerciseGif09, exerciseVideo09;
    public static String exerciseTitle10,exerciseDesc10, exerciseGif10, exerciseVideo10;
    public static String exerciseTitle11,exerciseDesc11, exerciseGif11, exerciseVideo11;
    public static String exerciseTitle12,exerciseDesc12, exerciseGif12, exerciseVideo12;
    public static String exerciseTitle13,exerciseDesc13, exerciseGif13, exerciseVideo13;
    public static String exerciseTitle14,exerciseDesc14, exerciseGif14, exerciseVideo14;
    public static String exerciseTitle15,exerciseDesc15, exerciseGif15, exerciseVideo15;
    /**
     * Kept as strings because they are only set as text. The countdown length comes from
     * remainingMillis, not from these values.
     */
    public static String  dayLabel,exerciseSeconds,restSeconds;
    private ProgressBar progressBar;
    private boolean userInteracted = false;
    private boolean leaving = false;
    private TextView timerText;
    private TextView timerHint;
    /**
     * Countdown time left in milliseconds; 10000 is 10 s. Nothing in this class resets it, so each
     * start after a pause continues from the saved value.
     */
    private long remainingMillis = 10000L;
    private app.timer.TickCountdown countDownTimer;
    private boolean restartOnResume = false;

    private app.timer.TextToSpeaker speaker = null;
    /**
     * Default shared preferences, holding the "pito" and "voz" settings. This is a different store
     * from the PREF_NAME file that holds the subscription flags.
     */
    private SharedPreferences prefs;
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Resource ids, not text. They are set in onCreate and read by InfoDialog, so the dialog must
     * be opened after onCreate has run.
     */
    public static int planNameRes, imageRes, titleRes, descRes, coachRes, dayRes;

    //CONSTRUYE LA PUBLICIDAD DINAMICA
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            // Before layout the container width is 0. The full screen width is used then, so the
            // ad never gets a width of 0.
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels are divided by density, so the width passed on is in density-independent units.
        // For example, 1080 px at density 2.75 gives 392; the cast drops the fraction.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    //OBTENER LAS PREFERENCIAS
    private SharedPreferences getPrefs() {
        return getSharedPreferences(PREF_NAME, MODE_PRIVATE);
    }
    // TODO PUBLICIDAD GOOGLE
    private void loadBanner() {

        // carga el ad view con la unidad de id
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clearing first keeps a single ad view in the container if loadBanner runs more than
        // once.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Determine the screen width (less decorations) to use for the ad width.
        AdSize adSize = buildAdSize();

        // Asignar el tamaño  para el ad view.
        adView.setAdSize(adSize);

        // Iniciar la solicitud  para cargar el ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    //TODO INICIAR LA ACTIVIDAD DEL CONTADOR
    private void startCountdown() {
        // Both flags are cleared on every start. That lets a countdown stopped by pause, info or
        // settings be restarted with the continue button.
        userInteracted = false;
        leaving = false;

        // el tiempo que dura el countdown en (milisegundos)
        long millisInFuture = remainingMillis;

        // cada cuantos milisegundos ejecutar ontick
        long countDownInterval = 100;

        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new app.timer.TickCountdown(millisInFuture, countDownInterval) {
            @Override
            public void onFinish() {
                if (userInteracted || leaving) return;
                // VERIFICAR SI SE HA ACTIVO EL PITICO
                if (prefs.getBoolean("pito", true)) {
                    app.sound.AlertSound.playAlert(getApplicationContext());

                }

                // VERIFICAR SI SE HA ACTIVADO LA VOS
                if (prefs.getBoolean("voz", true)) {
                    // Announces the first exercise of the day as its screen opens.
                    String text = exerciseTitle01;
                    speaker.speak(text);
                }

                // The last tick arrives before zero, so the bar is cleared here explicitly.
                progressBar.setProgress(0);
                Intent intent = new Intent(Dia03.this, ActFrags.class);
                startActivity(intent);
                // Zero for both animations means the next screen appears without a transition.
                overridePendingTransition(0, 0);
                // Closes this screen and the ones below it in the same task, so back from ActFrags
                // does not return to a finished countdown.
                finishAffinity();
            }
            @Override
            public void onTick(long millisUntilFinished) {
                if (!userInteracted && !leaving) {
                    // Integer division truncates, so 5300 ms shows "5" and the final second shows
                    // "0".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerHint.setText("");
                    // With 100 ms steps the value runs from 100 at the start down toward 0. For
                    // example, 5300 ms left gives 53. The bar only looks full at the start if its
                    // maximum is 100.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saving the last tick's value is what lets a pause resume. The next
                    // startCountdown begins from here instead of the full 10000 ms. It can lag
                    // real time by up to one 100 ms interval.
                    remainingMillis = millisUntilFinished;
                } else {
                    // Pause, back, info, settings and the exercise rows only set flags. The timer
                    // itself is stopped here on its next tick, so it can run up to 100 ms past the
                    // click.
                    cancel();
                }
            }
        };

        // ir al cuenta regresiva
        countDownTimer.start();

        // VERIFICAR SI SE HA ACTIVADO LA VOZ
        if (prefs.getBoolean("voz", true)) {
            // The voice setting is checked here and again in onFinish. Turning it off between the
            // two silences only the later cue.
            String text = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.start2);
            speaker.speak(text);
        }
    }


    /**
     * Same lookup as isFlagEnabled: it reads the PREF_NAME file and treats a missing key as false.
     */
    public boolean isFlagSet(String suscripcion) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(suscripcion, false);
    }

    /**
     * A missing key reads as false, so a user with no stored flag counts as unsubscribed and the
     * banner area stays visible.
     */
    public boolean isFlagEnabled(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    //PARA EL BOTON DE RETROCESO
    @Override
    public void onBackPressed() {
        // Setting leaving stops a running countdown on its next tick, since onTick cancels
        // whenever the flag is set.
        leaving = true;
        // Replaces the default back behaviour. This screen is finished and Plan2Est is opened
        // explicitly.
        finish();
        Intent intent = new Intent(Dia03.this, Plan2Est.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(com.quarenor.resistancebandworkoutformenathome.R.layout.activity_clase_est_planes);


//TODO PUBLICIDAD
        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The initialization callback is empty, so the banner load does not wait for it to finish.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.ad_view_container);

        // SI EL USUARIO NO TIENE ACTIVO SUBSCRIPCIONES ENTONCES MOSTRAR LOS BANNER
        if (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY)
                || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            // Any one of the four flags being true hides the banner area; with none set it is
            // shown. Only visibility changes here, and loadBanner is posted either way.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // TODO MOSTRAR LA PUBLICIDAD DE GOOGLE ADS
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after the first layout pass, when adContainer has a measured
                // width for buildAdSize.
                loadBanner();
            }
        });


//TODO DATOS PARA LAS SDATOS GENERALES DE LA RUTINA
            dayLabel = "3";
            dayRes = R.string.dia3;
            titleRes = R.string.HeightIncrease;
            coachRes = R.string.est_plans_02_desc;
            descRes = R.string.Desc_estiramientoa;
            planNameRes = R.string.est_plans_02;
            imageRes = R.drawable.est_plans_02;

            ImageView img = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.image);
            img.setImageResource(imageRes);
            TextView textoTi = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.titulo);

            // Titulo del dias
            textoTi.setText(titleRes);

            // Descripción de los dias
            TextView textoDes = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.desc);
            textoDes.setText(descRes);

            //EL NUMERO DE RUTINA
            TextView textoDia = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textDia);
            textoDia.setText(dayLabel);

        //TODO SEGUNDOS DE LOS EJERCIOS DE ESTIRAMIENTOS PRINCIPAL
        exerciseSeconds = "30";
        // Shown in the list rows and the info dialog only. Changing them does not change the 10 s
        // countdown.
        restSeconds ="15";

    //TODO 01
        exerciseTitle01 =  getResources().getString(R.string.est_69);
        exerciseDesc01 =  getResources().getString(R.string.Desc_est_69);
        exerciseGif01 =  menu.ExerciseImages.stabilityImage69;
        exerciseVideo01 =  menu.StringConstants.stabilityVideo69;

        //TODO 02
        exerciseTitle02 = getResources().getString(R.string.est_63);
        exerciseDesc02 = getResources().getString(R.string.Desc_est_63);
        exerciseGif02 = menu.ExerciseImages.stabilityImage63;
        exerciseVideo02 =  menu.StringConstants.stabilityVideo63;

        //TODO 03
        exerciseTitle03 = getResources().getString(R.string.est_75);
        exerciseDesc03 = getResources().getString(R.string.Desc_est_75);
        exerciseGif03 = menu.ExerciseImages.stabilityImage75;
        exerciseVideo03 =  menu.StringConstants.stabilityVideo75;

        //TODO 04
        exerciseTitle04 = getResources().getString(R.string.est_76);
        exerciseDesc04 = getResources().getString(R.string.Desc_est_76);
        exerciseGif04 = menu.ExerciseImages.stabilityImage76;
        exerciseVideo04 =  menu.StringConstants.stabilityVideo76;

        //TODO 05
        exerciseTitle05 = getResources().getString(R.string.est_19);
        exerciseDesc05 = getResources().getString(R.string.Desc_est_19);
        exerciseGif05 = menu.ExerciseImages.stabilityImage19;
        exerciseVideo05 =  menu.StringConstants.stabilityVideo19;

        //TODO 06
        exerciseTitle06 = getResources().getString(R.string.est_20);
        exerciseDesc06 = getResources().getString(R.string.Desc_est_20);
        exerciseGif06 = menu.ExerciseImages.stabilityImage20;
        exerciseVideo06 =  menu.StringConstants.stabilityVideo20;

        //TODO 07
        exerciseTitle07 = getResources().getString(R.string.est_10);
        exerciseDesc07 = getResources().getString(R.string.Desc_est_10);
        exerciseGif07 = menu.ExerciseImages.stabilityImage10;
        exerciseVideo07 =  menu.StringConstants.stabilityVideo10;

        //TODO 08
        exerciseTitle08 = getResources().getString(R.string.est_11);
        exerciseDesc08 = getResources().getString(R.string.Desc_est_11);
        exerciseGif08 = menu.ExerciseImages.stabilityImage11;
        exerciseVideo08 =  menu.StringConstants.stabilityVideo11;

        //TODO 09
        exerciseTitle09 = getResources().getString(R.string.est_26);
        exerciseDesc09 = getResources().getString(R.string.Desc_est_26);
        exerciseGif09 = menu.ExerciseImages.stabilityImage26;
        exerciseVideo09 =  menu.StringConstants.stabilityVideo26;

        //TODO 10
        exerciseTitle10 = getResources().getString(R.string.est_27);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_27);
        exerciseGif10 = menu.ExerciseImages.stabilityImage27;
        exerciseVideo10 =  menu.StringConstants.stabilityVideo27;

        //TODO 11
        exerciseTitle11 = getResources().getString(R.string.est_02);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_02);
        exerciseGif11 = menu.ExerciseImages.stabilityImage02;
        exerciseVideo11 =  menu.StringConstants.stabilityVideo02;

        //TODO 12
        exerciseTitle12 = getResources().getString(R.string.est_26);
        // Entries 12 and 13 use the same resources as 09 and 10, and entry 15 the same as 01.
        // Editing one of those resources changes both rows.
        exerciseDesc12 = getResources().getString(R.string.Desc_est_26);
        exerciseGif12 = menu.ExerciseImages.stabilityImage26;
        exerciseVideo12 =  menu.StringConstants.stabilityVideo26;

        //TODO 13
        exerciseTitle13 = getResources().getString(R.string.est_27);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_27);
        exerciseGif13 = menu.ExerciseImages.stabilityImage27;
        exerciseVideo13 =  menu.StringConstants.stabilityVideo27;

        //TODO 14
        exerciseTitle14 = getResources().getString(R.string.est_14);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_14);
        exerciseGif14 = menu.ExerciseImages.stabilityImage14;
        exerciseVideo14 =  menu.StringConstants.stabilityVideo14;

        //TODO 15
        exerciseTitle15 = getResources().getString(R.string.est_69);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_69);
        exerciseGif15 = menu.ExerciseImages.stabilityImage69;
        exerciseVideo15 =  menu.StringConstants.stabilityVideo69;



//TODO TITULOS DE LOS EJERCICIOS DE ESTIRAMIENTOS PRINCIPAL
    // TITULOS
        TextView text01 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text01);
        text01.setText(exerciseTitle01);

        TextView text02 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text02);
        text02.setText(exerciseTitle02);

        TextView text03 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text03);
        text03.setText(exerciseTitle03);

        TextView text04 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text04);
        text04.setText(exerciseTitle04);

        TextView text05 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text05);
        text05.setText(exerciseTitle05);

        TextView text06 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text06);
        text06.setText(exerciseTitle06);

        TextView text07 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text07);
        text07.setText(exerciseTitle07);

        TextView text08 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text08);
        text08.setText(exerciseTitle08);

        TextView text09 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text09);
        text09.setText(exerciseTitle09);

        TextView text10 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text10);
        text10.setText(exerciseTitle10);

        TextView text11 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text11);
        text11.setText(exerciseTitle11);

        TextView text12 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text12);
        text12.setText(exerciseTitle12);

        TextView text13 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text13);
        text13.setText(exerciseTitle13);

        TextView text14 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text14);
        text14.setText(exerciseTitle14);

        TextView text15 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text15);
        text15.setText(exerciseTitle15);


        //TODO GIFS DE LOS EJERCICIOS DE ESTIRAMIENTOS PRINCIPAL
        GifImageView gif01 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif01);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif01)
                .into(gif01);
        GifImageView gif02 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif02)
                .into(gif02);
        GifImageView gif03 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif03)
                .into(gif03);
        GifImageView gif04 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif04)
                .into(gif04);
        GifImageView gif05 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif05)
                .into(gif05);
        GifImageView gif06 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif06)
                .into(gif06);
        GifImageView gif07 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif07)
                .into(gif07);
        GifImageView gif08 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif08);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif08)
                .into(gif08);
        GifImageView gif09 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif09);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif09)
                .into(gif09);
        GifImageView gif10 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif10);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif10)
                .into(gif10);
        GifImageView gif11 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif11);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif11)
                .into(gif11);
        GifImageView gif12 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif12);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif12)
                .into(gif12);
        GifImageView gif13 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif13);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif13)
                .into(gif13);
        GifImageView gif14 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif14);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif14)
                .into(gif14);
        GifImageView gif15 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif15);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif15)
                .into(gif15);

        //TODO TIEMPO DE LOS EJERCICIOS DE ESTIRAMIENTOS PRINCIPAL
        TextView sec01 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs01);
        sec01.setText(exerciseSeconds);

        TextView sec02 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs02);
        sec02.setText(exerciseSeconds);

        TextView sec03 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs03);
        sec03.setText(exerciseSeconds);

        TextView sec04 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs04);
        sec04.setText(exerciseSeconds);

        TextView sec05 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs05);
        sec05.setText(exerciseSeconds);

        TextView sec06 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs06);
        sec06.setText(exerciseSeconds);

        TextView sec07 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs07);
        sec07.setText(exerciseSeconds);

        TextView sec08 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs08);
        sec08.setText(exerciseSeconds);

        TextView sec09 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs09);
        sec09.setText(exerciseSeconds);

        TextView sec10 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs10);
        sec10.setText(exerciseSeconds);

        TextView sec11 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs11);
        sec11.setText(exerciseSeconds);

        TextView sec12 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs12);
        sec12.setText(exerciseSeconds);

        TextView sec13 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs13);
        sec13.setText(exerciseSeconds);

        TextView sec14 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs14);
        sec14.setText(exerciseSeconds);

        TextView sec15 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs15);
        sec15.setText(exerciseSeconds);



//TODO EL PARA AL HACER CLIC EN CALQUIER EJERCICIOS
        // par ir al ejercicio numero 1
        LinearLayout ejercicio1 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer01);
        // par ir al ejercicio numero 2
        LinearLayout ejercicio2 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer02);
        // par ir al ejercicio numero 3
        LinearLayout ejercicio3 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer03);
        // par ir al ejercicio numero 4
        LinearLayout ejercicio4 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer04);
        // par ir al ejercicio numero 5
        LinearLayout ejercicio5 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer05);
        // par ir al ejercicio numero 6
        LinearLayout ejercicio6 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer06);
        // par ir al ejercicio numero 7
        LinearLayout ejercicio7 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer07);
        // par ir al ejercicio numero 8
        LinearLayout ejercicio8 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer08);
        // par ir al ejercicio numero 9
        LinearLayout ejercicio9 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer09);
        // par ir al ejercicio numero 10
        LinearLayout ejercicio10 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer10);
        // par ir al ejercicio numero 11
        LinearLayout ejercicio11 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer11);
        // par ir al ejercicio numero 12
        LinearLayout ejercicio12 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer12);
        // par ir al ejercicio numero 13
        LinearLayout ejercicio13 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer13);
        // par ir al ejercicio numero 14
        LinearLayout ejercicio14 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer14);
        // par ir al ejercicio numero 15
        LinearLayout ejercicio15 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer15);


//TODO HACER CLIC EN EL EJERCICIO 1
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05, exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05, exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        StretchRoutine.planDay("EstPlan2", 3);
        ejercicio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //TODO CLIC EN EL EJERCICIO
                userInteracted = true;
                // Both flags are set, so the countdown stops on its next tick while the detail
                // screen opens.
                leaving = true;
                Intent intent ;
                intent = new Intent(getApplicationContext(), DetailActCls.class);

                //TODO TRAER EL NOMBRE DVE EJERCICIO
                intent.putExtra("titulo", exerciseTitle01);
                //TODO TRAER LA DESCRIPCION DEL EJERCICIO
                intent.putExtra("desc", exerciseDesc01);
                //TODO TRAER EL GIF DEL EJERCICIO
                intent.putExtra("gif", exerciseGif01);
                //TODO TRAER EL VIDEO DEL EJERCICIO
                intent.putExtra("video", exerciseVideo01);

                // The extras use the keys "titulo", "desc", "gif" and "video", the same in all
                // fifteen rows. The receiving screen must read those same keys.
                startActivity(intent);
            }
        });

        //TODO HACER CLIC EN EL EJERCICIO 2
        ejercicio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //TODO CLIC EN EL EJERCICIO
                userInteracted = true;
                leaving = true;
                Intent intent ;
                intent = new Intent(getApplicationContext(), DetailActCls.class);


                //TODO TRAER EL NOMBRE DVE EJERCICIO
                intent.putExtra("titulo", exerciseTitle02);
                //TODO TRAER LA DESCRIPCION DEL EJERCICIO
                intent.putExtra("desc", exerciseDesc02);
                //TODO TRAER EL GIF DEL EJERCICIO
                intent.putExtra("gif", exerciseGif02);
                //TODO TRAER EL VIDEO DEL EJERCICIO
                intent.putExtra("video", exerciseVideo02);

                startActivity(intent);
            }
        });

        //TODO HACER CLIC EN EL EJERCICIO 3
        ejercicio3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //TODO CLIC EN EL EJERCICIO
                userInteracted = true;
                leaving = true;
                Intent intent ;
                intent = new Intent(getApplicationContext(), DetailActCls.class);


                //TODO TRAER EL NOMBRE DVE EJERCICIO
                intent.putExtra("titulo", exerciseTitle03);
                //TODO TRAER LA DESCRIPCION DEL EJERCICIO
                intent.putExtra("desc", exerciseDesc03);
                //TODO TRAER EL GIF DEL EJERCICIO
                intent.putExtra("gif", exerciseGif03);
                //TODO TRAER EL VIDEO DEL EJERCICIO
                intent.putExtra("video", exerciseVideo03);

                startActivity(intent);
            }
        });

        //TODO HACER CLIC EN EL EJERCICIO 4
        ejercicio4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //TODO CLIC EN EL EJERCICIO
                userInteracted = true;
                leaving = true;
                Intent intent ;
                intent = new Intent(getApplicationContext(), DetailActCls.class);


                //TODO TRAER EL NOMBRE DVE EJERCICIO
                intent.putExtra("titulo", exerciseTitle04);
                //TODO TRAER LA DESCRIPCION DEL EJERCICIO
                intent.putExtra("desc", exerciseDesc04);
                //TODO TRAER EL GIF DEL EJERCICIO
                intent.putExtra("gif", exerciseGif04);
                //TODO TRAER EL VIDEO DEL EJERCICIO
                intent.putExtra("video", exerciseVideo04);

                startActivity(intent);
            }
        });

        //TODO HACER CLIC EN EL EJERCICIO 5
        ejercicio5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //TODO CLIC EN EL EJERCICIO
                userInteracted = true;
                leaving = true;
                Intent intent ;
                intent = new Intent(getApplicationContext(), DetailActCls.class);


                //TODO TRAER EL NOMBRE DVE EJERCICIO
                intent.putExtra("titulo", exerciseTitle05);
                //TODO TRAER LA DESCRIPCION DEL EJERCICIO
                intent.putExtra("desc", exerciseDesc05);
                //TODO TRAER EL GIF DEL EJERCICIO
                intent.putExtra("gif", exerciseGif05);
                //TODO TRAER EL VIDEO DEL EJERCICIO
                intent.putExtra("video", exerciseVideo05);

                startActivity(intent);
            }
        });

        //TODO HACER CLIC EN EL EJERCICIO 6
        ejercicio6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //TODO CLIC EN EL EJERCICIO
                userInteracted = true;
                leaving = true;
                Intent intent ;
                intent = new Intent(getApplicationContext(), DetailActCls.class);


                //TODO TRAER EL NOMBRE DVE EJERCICIO
                intent.putExtra("titulo", exerciseTitle06);
                //TODO TRAER LA DESCRIPCION DEL EJERCICIO
                intent.putExtra("desc", exerciseDesc06);
                //TODO TRAER EL GIF DEL EJERCICIO
                intent.putExtra("gif", exerciseGif06);
                //TODO TRAER EL VIDEO DEL EJERCICIO
                intent.putExtra("video", exerciseVideo06);

                startActivity(intent);
            }
        });

        //TODO HACER CLIC EN EL EJERCICIO 7
        ejercicio7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //TODO CLIC EN EL EJERCICIO
                userInteracted = true;
                leaving = true;
                Intent intent ;
                intent = new Intent(getApplicationContext(), DetailActCls.class);


                //TODO TRAER EL NOMBRE DVE EJERCICIO
                intent.putExtra("titulo", exerciseTitle07);
                //TODO TRAER LA DESCRIPCION DEL EJERCICIO
                intent.putExtra("desc", exerciseDesc07);
                //TODO TRAER EL GIF DEL EJERCICIO
                intent.putExtra("gif", exerciseGif07);
                //TODO TRAER EL VIDEO DEL EJERCICIO
                intent.putExtra("video", exerciseVideo07);

                startActivity(intent);
            }
        });

        //TODO HACER CLIC EN EL EJERCICIO 8
        ejercicio8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //TODO CLIC EN EL EJERCICIO
                userInteracted = true;
                leaving = true;
                Intent intent ;
                intent = new Intent(getApplicationContext(), DetailActCls.class);


                //TODO TRAER EL NOMBRE DVE EJERCICIO
                intent.putExtra("titulo", exerciseTitle08);
                //TODO TRAER LA DESCRIPCION DEL EJERCICIO
                intent.putExtra("desc", exerciseDesc08);
                //TODO TRAER EL GIF DEL EJERCICIO
                intent.putExtra("gif", exerciseGif08);
                //TODO TRAER EL VIDEO DEL EJERCICIO
                intent.putExtra("video", exerciseVideo08);

                startActivity(intent);
            }
        });

        //TODO HACER CLIC EN EL EJERCICIO 9
        ejercicio9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //TODO CLIC EN EL EJERCICIO
                userInteracted = true;
                leaving = true;
                Intent intent ;
                intent = new Intent(getApplicationContext(), DetailActCls.class);


                //TODO TRAER EL NOMBRE DVE EJERCICIO
                intent.putExtra("titulo", exerciseTitle09);
                //TODO TRAER LA DESCRIPCION DEL EJERCICIO
                intent.putExtra("desc", exerciseDesc09);
                //TODO TRAER EL GIF DEL EJERCICIO
                intent.putExtra("gif", exerciseGif09);
                //TODO TRAER EL VIDEO DEL EJERCICIO
                intent.putExtra("video", exerciseVideo09);

                startActivity(intent);
            }
        });

        //TODO HACER CLIC EN EL EJERCICIO 10
        ejercicio10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //TODO CLIC EN EL EJERCICIO
                userInteracted = true;
                leaving = true;
                Intent intent ;
                intent = new Intent(getApplicationContext(), DetailActCls.class);


                //TODO TRAER EL NOMBRE DVE EJERCICIO
                intent.putExtra("titulo", exerciseTitle10);
                //TODO TRAER LA DESCRIPCION DEL EJERCICIO
                intent.putExtra("desc", exerciseDesc10);
                //TODO TRAER EL GIF DEL EJERCICIO
                intent.putExtra("gif", exerciseGif10);
                //TODO TRAER EL VIDEO DEL EJERCICIO
                intent.putExtra("video", exerciseVideo10);

                startActivity(intent);
            }
        });

        //TODO HACER CLIC EN EL EJERCICIO 11
        ejercicio11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //TODO CLIC EN EL EJERCICIO
                userInteracted = true;
                leaving = true;
                Intent intent ;
                intent = new Intent(getApplicationContext(), DetailActCls.class);


                //TODO TRAER EL NOMBRE DVE EJERCICIO
                intent.putExtra("titulo", exerciseTitle11);
                //TODO TRAER LA DESCRIPCION DEL EJERCICIO
                intent.putExtra("desc", exerciseDesc11);
                //TODO TRAER EL GIF DEL EJERCICIO
                intent.putExtra("gif", exerciseGif11);
                //TODO TRAER EL VIDEO DEL EJERCICIO
                intent.putExtra("video", exerciseVideo11);

                startActivity(intent);
            }
        });

        //TODO HACER CLIC EN EL EJERCICIO 12
        ejercicio12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //TODO CLIC EN EL EJERCICIO
                userInteracted = true;
                leaving = true;
                Intent intent ;
                intent = new Intent(getApplicationContext(), DetailActCls.class);


                //TODO TRAER EL NOMBRE DVE EJERCICIO
                intent.putExtra("titulo", exerciseTitle12);
                //TODO TRAER LA DESCRIPCION DEL EJERCICIO
                intent.putExtra("desc", exerciseDesc12);
                //TODO TRAER EL GIF DEL EJERCICIO
                intent.putExtra("gif", exerciseGif12);
                //TODO TRAER EL VIDEO DEL EJERCICIO
                intent.putExtra("video", exerciseVideo12);

                startActivity(intent);
            }
        });

        //TODO HACER CLIC EN EL EJERCICIO 13
        ejercicio13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //TODO CLIC EN EL EJERCICIO
                userInteracted = true;
                leaving = true;
                Intent intent ;
                intent = new Intent(getApplicationContext(), DetailActCls.class);


                //TODO TRAER EL NOMBRE DVE EJERCICIO
                intent.putExtra("titulo", exerciseTitle13);
                //TODO TRAER LA DESCRIPCION DEL EJERCICIO
                intent.putExtra("desc", exerciseDesc13);
                //TODO TRAER EL GIF DEL EJERCICIO
                intent.putExtra("gif", exerciseGif13);
                //TODO TRAER EL VIDEO DEL EJERCICIO
                intent.putExtra("video", exerciseVideo13);

                startActivity(intent);
            }
        });

        //TODO HACER CLIC EN EL EJERCICIO 14
        ejercicio14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //TODO CLIC EN EL EJERCICIO
                userInteracted = true;
                leaving = true;
                Intent intent ;
                intent = new Intent(getApplicationContext(), DetailActCls.class);


                //TODO TRAER EL NOMBRE DVE EJERCICIO
                intent.putExtra("titulo", exerciseTitle14);
                //TODO TRAER LA DESCRIPCION DEL EJERCICIO
                intent.putExtra("desc", exerciseDesc14);
                //TODO TRAER EL GIF DEL EJERCICIO
                intent.putExtra("gif", exerciseGif14);
                //TODO TRAER EL VIDEO DEL EJERCICIO
                intent.putExtra("video", exerciseVideo14);

                startActivity(intent);
            }
        });

        //TODO HACER CLIC EN EL EJERCICIO 15
        ejercicio15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //TODO CLIC EN EL EJERCICIO
                userInteracted = true;
                leaving = true;
                Intent intent ;
                intent = new Intent(getApplicationContext(), DetailActCls.class);


                //TODO TRAER EL NOMBRE DVE EJERCICIO
                intent.putExtra("titulo", exerciseTitle15);
                //TODO TRAER LA DESCRIPCION DEL EJERCICIO
                intent.putExtra("desc", exerciseDesc15);
                //TODO TRAER EL GIF DEL EJERCICIO
                intent.putExtra("gif", exerciseGif15);
                //TODO TRAER EL VIDEO DEL EJERCICIO
                intent.putExtra("video", exerciseVideo15);

                startActivity(intent);
            }
        });




//TODO ANIMACION DE LA BARRA

    // BARRA DE ACIMACION
        progressBar = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.progressBar);
        // Rotated half a turn, so the bar empties from the opposite side as progress falls.
        progressBar.setRotation(180);

        //TEXTOS DE LOS SEGUNDOS
        timerText = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.timer);
        timerHint = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.timer2);
        // This hint stays until the first tick, which clears it.
        timerHint.setText(R.string.start);


        // iniciar la voz
        speaker = new app.timer.TextToSpeaker();
        // The speaker is set up here, before any button that speaks can be pressed.
        speaker.init(Dia03.this);

        // TODO PARA EL BOTON SALIR
        ImageView img_exit = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonClose);
        img_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // TODO PARA EL BOTON DEL MENU
        ImageView img_menu = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonMenu);
        img_menu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Unlike info and settings, the menu leaves userInteracted alone, so the countdown
                // keeps running behind it.
                new menu.MenuDialog(Dia03.this);
            }
        });

        // TODO PARA EL BOTON DE LA CONFIGURACION
        ImageView img_edit = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonEditar);
        img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the countdown on its next tick without setting leaving. Nothing restarts
                // it on return; the continue button has to be pressed.
                userInteracted = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        //TODO TRAER LAS PREFERENCIAS
        prefs = PreferenceManager.getDefaultSharedPreferences(this);


        // TODO PARA EL BOTON DE INFORMACION
        ImageView img_info = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonInfo);
        img_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the info dialog also stops the countdown, keeping the remaining time for
                // the next start.
                userInteracted = true;
                new InfoDialog(Dia03.this);
            }
        });


        // TODO PARA INICIAR LA CUENTA REGRESIVA
        ImageView continuar = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press starts a new timer from remainingMillis, not from the full 10 s.
                startCountdown();
            }
        });


        // TODO PARA ELLA PAUSA
        ImageView pause = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // VERIFICAR SI SE HA ACTIVADO LA VOZ
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }

                // Set after the spoken cue. onTick cancels on its next call and keeps
                // remainingMillis for the next start.
                userInteracted = true;

            }
        });
        onNewIntent(getIntent());
    }


    // TODO DIALOGO DE INFORMACION DE LOS EJERCICOS DE LOS PLANES DE ESTIRAMIENTOS
    public class InfoDialog {
        /**
         * The constructor builds and shows the dialog, so creating an instance is enough to
         * display it. It reads the static day fields, which onCreate must have set first.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so the back key closes it as well as the OK button.
            dialog.setCancelable(true);
            // Transparent window background, so only the area drawn by the layout itself shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(com.quarenor.resistancebandworkoutformenathome.R.layout.dialog_info_planes_rutina);
            // Full screen width with height following the content, anchored at the bottom by the
            // gravity below.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = com.quarenor.resistancebandworkoutformenathome.R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // EL NUMERO DEL DIAS
            TextView textDay = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textDia);
            textDay.setText(dayLabel);

            // EL NOMBRE DEL LOS PLANES DE ESTIRAMIENTOS
            TextView textPlan = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textPlanes);
            textPlan.setText(planNameRes);

            // TITULO DE LOS PLANES DE ESTIRAMIENTOS
            TextView textTitle = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textRutina);
            textTitle.setText(titleRes);

            // LA DESCRIPCION DE LOS PLANES DE ESTIRAMIENTOS
            TextView textDesc = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textDesc);
            textDesc.setText(descRes);

            // EL TIEMPO DE LOS EJERCICIOS
            TextView textTimeEx = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);

            // EL TIEMPO DE DESCANSO
            TextView textTimeRest = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            // LAS INSTRUCCIONES DE LOS PLANES DE ESTIRAMIENTOS
            TextView textCoach = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textCoach);
            textCoach.setText(coachRes);

            // BOTON OK DE LA INFORMACION DE LOS PLANES DE ESTIRAMIENTOS
            Button buttonOk = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // adView is created only when the posted loadBanner runs. It can still be null if the
        // screen is destroyed before that.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Same null guard: an early onPause can come before loadBanner has created adView.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countDownTimer != null && !(userInteracted || leaving)) {
            countDownTimer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // On the first onResume adView can still be null, because loadBanner is posted to run
        // after layout.
        if (adView != null) {
            adView.resume();
        }
    }

}
