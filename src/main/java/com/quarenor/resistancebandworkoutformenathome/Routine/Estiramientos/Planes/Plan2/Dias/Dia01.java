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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Plan2Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;
import java.util.List;
import app.stretch.StretchRoutine;

/**
 * Day 1 screen of the plan. It lists 15 exercises with shared durations and runs a countdown. When
 * the countdown ends, it opens ActFrags and clears the task. Tapping a row pauses the countdown
 * and opens its detail screen.
 */
public class Dia01 extends AppCompatActivity {

    /**
     * These fields are static, so they outlive this instance. Every onCreate overwrites them, and
     * the last Dia01 created holds the values.
     */
    public static String dayNumber, exerciseSeconds, restSeconds;
    public static int imageRes, dayNameRes, planNameRes, titleRes, coachRes, descRes;
    public static String exercise1Title, exercise1Desc, exercise2Title, exercise2Desc, exercise3Title, exercise3Desc, exercise4Title, exercise4Desc, exercise5Title, exercise5Desc, exercise6Title, exercise6Desc, exercise7Title, exercise7Desc, exercise8Title, exercise8Desc, exercise9Title, exercise9Desc, exercise10Title, exercise10Desc, exercise11Title, exercise11Desc, exercise12Title, exercise12Desc, exercise13Title, exercise13Desc, exercise14Title, exercise14Desc, exercise15Title, exercise15Desc;
    public static String exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif, exercise6Gif, exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif;
    public static String exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video, exercise6Video, exercise7Video, exercise8Video, exercise9Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video;


    private ProgressBar progressBar;
    private TextView textView;
    private TextView textView2;
    private TextToSpeaker textToSpeaker = null;
    private FrameLayout adContainerView;
    private AdView adView;

    /**
     * Remaining countdown time in milliseconds. It shrinks on every tick and is the starting point
     * for each resume.
     */
    private long tiempo = 10000; // 10 segundos
    private TickCountdown countdown;
    private boolean restartOnResume = false;

    /**
     * These are the default preferences, used for "voz" and "pito". The field is assigned near the
     * end of onCreate. Every click handler that reads it runs only after onCreate returns, so it
     * is never read before it is set.
     */
    private SharedPreferences prefs;

    /**
     * This is a separate file from the default preferences held in prefs, so a key written to one
     * store is not visible through the other.
     */
    private SharedPreferences getPreferences() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    public boolean isPrefEnabled(String key){
        SharedPreferences prefs = getPreferences();
        return prefs.getBoolean(key, false);
    }

    /**
     * The returned size is based on the container's width in density-independent units, not in
     * pixels.
     */
    private AdSize getAdSize() {
        // Get the device's current width
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainerView.getWidth();

        // If adWidthPixels is 0, it's most likely that the adContainerView we are using hasn't been set up
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels are converted to density-independent units. For example, 1080 px at density 2.625
        // gives 411.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The container is emptied before the new view is added, so repeated calls leave a single
     * child in it.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Remove the previous AdView
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        // Delete this code in case you are not using Adaptive Banner
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Either flag being true cancels the running countdown at its next tick. Both are set back to
     * false only in iniciarCuentaAtras.
     */
    private boolean suspensor = false;
    private boolean detenerCuentaAtras = false;


    /**
     * Starts or resumes the countdown from tiempo. Both flags are cleared first, because any flag
     * left true would cancel the new countdown on its first tick.
     */
    private void iniciarCuentaAtras() {
        suspensor = false;
        detenerCuentaAtras=false;
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(tiempo, 100) {
            @Override
            public void onFinish() {
                if(suspensor || detenerCuentaAtras) return;
                // "pito" and "voz" default to true, so the sound and the voice stay on until those
                // keys are stored as false.
                if(prefs.getBoolean("pito", true)){
                    AlertSound.playAlert(getApplicationContext());
                }
                if(prefs.getBoolean("voz", true)){
                    // When the countdown ends, the first exercise's title is spoken, not a generic
                    // cue.
                    textToSpeaker.speak(exercise1Title);
                }

                // Este código se ejecuta cuando termina el tiempo
                progressBar.setProgress(0);
                Intent intents = new Intent(Dia01.this, ActFrags.class);
                startActivity(intents);
                // A transition of 0, 0 switches to ActFrags with no animation.
                overridePendingTransition(0, 0);
                // finishAffinity closes every activity in this task, so Back from ActFrags cannot
                // return to this screen or to the plan screen below it.
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // A pause does not stop the countdown directly.
                // Buttons only set a flag, and the countdown cancels itself at its next tick, up
                // to 100 ms later. That tick skips the update of tiempo, so the remaining time
                // stays at the last value written.
                if(suspensor || detenerCuentaAtras) {
                    cancel();
                }
                else{
                    // Whole seconds, truncated: 6420 ms shows "6", and the last 999 ms show "0".
                    textView.setText(String.valueOf(millisUntilFinished / 1000));
                    textView2.setText("");
                    // Actualiza la progress bar (de 100 a 0)
                    int progreso = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progreso);
                    // This keeps the remaining time so that iniciarCuentaAtras resumes where the
                    // pause happened. For example, pausing at 6420 ms starts the next countdown at
                    // 6420 ms, with the bar at 64.
                    tiempo = millisUntilFinished;
                }
            }
        };
        countdown.start();
        // The start cue is spoken after the countdown has begun, so speech and ticking overlap.
        if(prefs.getBoolean("voz", true)){
            String startText = getResources().getString(R.string.start2);
            textToSpeaker.speak(startText);
        }
    }

    /**
     * This reads the same file and the same false default as isPrefEnabled, so the two methods
     * return the same value for any key.
     */
    public boolean isPrefSet(String key){
        SharedPreferences prefs = getPreferences();
        return prefs.getBoolean(key, false);
    }


    @Override
    public void onBackPressed() {
        // The flag makes a running countdown cancel at its next tick. Without it, onFinish could
        // still open ActFrags and close the task after the user has left.
        detenerCuentaAtras=true;
        finish();
        // The plan screen is started after finish(), so this activity is not kept behind it.
        Intent Planes = new Intent(Dia01.this, Plan2Est.class);
        startActivity(Planes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait is requested before the layout is inflated, which fixes the orientation for
        // this screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_est_planes);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The callback given here ignores the status it receives. Nothing in this activity waits
        // for initialization to finish.
        MobileAds.initialize(
                this,
                new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
                });

        // This list is passed into the configuration given to MobileAds.c before any banner
        // request is built.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainerView = findViewById(R.id.ad_view_container);

        // Any one of these four keys set to true in the private preferences file hides the
        // container. All four default to false.
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY) || isPrefSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainerView.setVisibility(View.GONE);
        }
        else{
            adContainerView.setVisibility(View.VISIBLE);
        }

        // post runs loadBanner after the container has been laid out, so getAdSize can read a
        // non-zero width. The banner is loaded even when the container is GONE.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        // The dialog and the views below read these static values, so they must be assigned before
        // use.
        dayNumber = "1";
        dayNameRes = R.string.dia1;
        imageRes = R.drawable.est_plans_02;
        titleRes = R.string.HeightIncrease;
        coachRes = R.string.est_plans_02_desc;
        descRes = R.string.Desc_estiramientoa;
        planNameRes = R.string.est_plans_02;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        TextView tituloTextView = findViewById(R.id.titulo);
        tituloTextView.setText(titleRes);
        TextView descTextView = findViewById(R.id.desc);
        descTextView.setText(descRes);


        TextView text_dia = findViewById(R.id.textDia);
        text_dia.setText(dayNumber);

        // A single exercise duration is shown on all 15 rows. restSeconds appears only in the info
        // dialog.
        exerciseSeconds = "30";
        restSeconds = "15";
        exercise1Title = getResources().getString(R.string.est_06);
        exercise1Desc = getResources().getString(R.string.Desc_est_06);
        exercise1Gif = ExerciseImages.stabilityImage06;
        exercise1Video = StringConstants.video06;

        exercise2Title = getResources().getString(R.string.est_30);
        exercise2Desc = getResources().getString(R.string.Desc_est_30);
        exercise2Gif = ExerciseImages.stabilityImage30;
        exercise2Video = StringConstants.video30;

        exercise3Title = getResources().getString(R.string.est_39);
        exercise3Desc = getResources().getString(R.string.Desc_est_39);
        exercise3Gif = ExerciseImages.stabilityImage39;
        exercise3Video = StringConstants.video39;

        exercise4Title = getResources().getString(R.string.est_40);
        exercise4Desc = getResources().getString(R.string.Desc_est_40);
        exercise4Gif = ExerciseImages.stabilityImage40;
        exercise4Video = StringConstants.video40;

        exercise5Title = getResources().getString(R.string.est_41);
        exercise5Desc = getResources().getString(R.string.Desc_est_41);
        exercise5Gif = ExerciseImages.stabilityImage41;
        exercise5Video = StringConstants.video41;

        exercise6Title = getResources().getString(R.string.est_42);
        exercise6Desc = getResources().getString(R.string.Desc_est_42);
        exercise6Gif = ExerciseImages.stabilityImage42;
        exercise6Video = StringConstants.video42;

        exercise7Title = getResources().getString(R.string.est_14);
        exercise7Desc = getResources().getString(R.string.Desc_est_14);
        exercise7Gif = ExerciseImages.stabilityImage14;
        exercise7Video = StringConstants.video14;

        exercise8Title = getResources().getString(R.string.est_65);
        exercise8Desc = getResources().getString(R.string.Desc_est_65);
        exercise8Gif = ExerciseImages.stabilityImage65;
        exercise8Video = StringConstants.video65;

        exercise9Title = getResources().getString(R.string.est_66);
        exercise9Desc = getResources().getString(R.string.Desc_est_66);
        exercise9Gif = ExerciseImages.stabilityImage66;
        exercise9Video = StringConstants.video66;

        // Exercises 10 to 15 repeat exercises 1 to 6 in the same order, using the same strings,
        // image and video values.
        exercise10Title = getResources().getString(R.string.est_06);
        exercise10Desc = getResources().getString(R.string.Desc_est_06);
        exercise10Gif = ExerciseImages.stabilityImage06;
        exercise10Video = StringConstants.video06;

        exercise11Title = getResources().getString(R.string.est_30);
        exercise11Desc = getResources().getString(R.string.Desc_est_30);
        exercise11Gif = ExerciseImages.stabilityImage30;
        exercise11Video = StringConstants.video30;

        exercise12Title = getResources().getString(R.string.est_39);
        exercise12Desc = getResources().getString(R.string.Desc_est_39);
        exercise12Gif = ExerciseImages.stabilityImage39;
        exercise12Video = StringConstants.video39;

        exercise13Title = getResources().getString(R.string.est_40);
        exercise13Desc = getResources().getString(R.string.Desc_est_40);
        exercise13Gif = ExerciseImages.stabilityImage40;
        exercise13Video = StringConstants.video40;

        exercise14Title = getResources().getString(R.string.est_41);
        exercise14Desc = getResources().getString(R.string.Desc_est_41);
        exercise14Gif = ExerciseImages.stabilityImage41;
        exercise14Video = StringConstants.video41;

        exercise15Title = getResources().getString(R.string.est_42);
        exercise15Desc = getResources().getString(R.string.Desc_est_42);
        exercise15Gif = ExerciseImages.stabilityImage42;
        exercise15Video = StringConstants.video42;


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
        TextView text10 = findViewById(R.id.text10);
        text10.setText(exercise10Title);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(exercise11Title);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(exercise12Title);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(exercise13Title);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(exercise14Title);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(exercise15Title);


        GifImageView gifImageView = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(exercise1Gif).into(gifImageView);
        GifImageView gifImageView2 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exercise2Gif).into(gifImageView2);
        GifImageView gifImageView3 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exercise3Gif).into(gifImageView3);
        GifImageView gifImageView4 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exercise4Gif).into(gifImageView4);
        GifImageView gifImageView5 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exercise5Gif).into(gifImageView5);
        GifImageView gifImageView6 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exercise6Gif).into(gifImageView6);
        GifImageView gifImageView7 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exercise7Gif).into(gifImageView7);
        GifImageView gifImageView8 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exercise8Gif).into(gifImageView8);
        GifImageView gifImageView9 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exercise9Gif).into(gifImageView9);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exercise10Gif).into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exercise11Gif).into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exercise12Gif).into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exercise13Gif).into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exercise14Gif).into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exercise15Gif).into(gifImageView15);

        TextView secs01 = findViewById(R.id.secs01);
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
        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText(exerciseSeconds);
        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText(exerciseSeconds);
        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText(exerciseSeconds);
        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText(exerciseSeconds);
        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText(exerciseSeconds);
        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseSeconds);


        // Each row's listener pauses the countdown and opens DetailActCls with the extras
        // "titulo", "desc", "gif" and "video". The receiving activity has to read those same keys.
        // Rows 10 to 15 pass the same data as rows 1 to 6.
        LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        LinearLayout layout02 = findViewById(R.id.layoutEjer02);
        LinearLayout layout03 = findViewById(R.id.layoutEjer03);
        LinearLayout layout04 = findViewById(R.id.layoutEjer04);
        LinearLayout layout05 = findViewById(R.id.layoutEjer05);
        LinearLayout layout06 = findViewById(R.id.layoutEjer06);
        LinearLayout layout07 = findViewById(R.id.layoutEjer07);
        LinearLayout layout08 = findViewById(R.id.layoutEjer08);
        LinearLayout layout09 = findViewById(R.id.layoutEjer09);
        LinearLayout layout10 = findViewById(R.id.layoutEjer10);
        LinearLayout layout11 = findViewById(R.id.layoutEjer11);
        LinearLayout layout12 = findViewById(R.id.layoutEjer12);
        LinearLayout layout13 = findViewById(R.id.layoutEjer13);
        LinearLayout layout14 = findViewById(R.id.layoutEjer14);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);

        // Configurar el listener de clic en el LinearLayout
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exercise1Title, exercise2Title, exercise3Title, exercise4Title, exercise5Title, exercise6Title, exercise7Title, exercise8Title, exercise9Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title},
                new String[]{exercise1Desc, exercise2Desc, exercise3Desc, exercise4Desc, exercise5Desc, exercise6Desc, exercise7Desc, exercise8Desc, exercise9Desc, exercise10Desc, exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc},
                new String[]{exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif, exercise6Gif, exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif},
                new String[]{exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video, exercise6Video, exercise7Video, exercise8Video, exercise9Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video});
        StretchRoutine.planDay("EstPlan2", 1);
        layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Aquí puedes realizar la acción que deseas cuando se haga clic en el LinearLayout
                // Por ejemplo, abrir una nueva actividad

                // Pausar la cuenta regresiva
                suspensor = true;
                // Both flags are set here. The countdown stays cancelled after returning from the
                // detail screen until continuar is tapped.
                detenerCuentaAtras = true;

                // Iniciar una nueva actividad
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                // Pasar los datos necesarios a la nueva actividad utilizando extras del Intent
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);

                // Iniciar la actividad
                startActivity(intent);
            }
        });

        layout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Aquí puedes realizar la acción que deseas cuando se haga clic en el LinearLayout
                // Por ejemplo, abrir una nueva actividad

                // Pausar la cuenta regresiva
                suspensor = true;
                detenerCuentaAtras = true;

                // Iniciar una nueva actividad
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                // Pasar los datos necesarios a la nueva actividad utilizando extras del Intent
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);

                // Iniciar la actividad
                startActivity(intent);
            }
        });

        layout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Aquí puedes realizar la acción que deseas cuando se haga clic en el LinearLayout
                // Por ejemplo, abrir una nueva actividad

                // Pausar la cuenta regresiva
                suspensor = true;
                detenerCuentaAtras = true;

                // Iniciar una nueva actividad
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                // Pasar los datos necesarios a la nueva actividad utilizando extras del Intent
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);

                // Iniciar la actividad
                startActivity(intent);
            }
        });

        layout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Aquí puedes realizar la acción que deseas cuando se haga clic en el LinearLayout
                // Por ejemplo, abrir una nueva actividad

                // Pausar la cuenta regresiva
                suspensor = true;
                detenerCuentaAtras = true;

                // Iniciar una nueva actividad
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                // Pasar los datos necesarios a la nueva actividad utilizando extras del Intent
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);

                // Iniciar la actividad
                startActivity(intent);
            }
        });

        layout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Aquí puedes realizar la acción que deseas cuando se haga clic en el LinearLayout
                // Por ejemplo, abrir una nueva actividad

                // Pausar la cuenta regresiva
                suspensor = true;
                detenerCuentaAtras = true;

                // Iniciar una nueva actividad
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                // Pasar los datos necesarios a la nueva actividad utilizando extras del Intent
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);

                // Iniciar la actividad
                startActivity(intent);
            }
        });

        layout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Aquí puedes realizar la acción que deseas cuando se haga clic en el LinearLayout
                // Por ejemplo, abrir una nueva actividad

                // Pausar la cuenta regresiva
                suspensor = true;
                detenerCuentaAtras = true;

                // Iniciar una nueva actividad
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                // Pasar los datos necesarios a la nueva actividad utilizando extras del Intent
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);

                // Iniciar la actividad
                startActivity(intent);
            }
        });

        layout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Aquí puedes realizar la acción que deseas cuando se haga clic en el LinearLayout
                // Por ejemplo, abrir una nueva actividad

                // Pausar la cuenta regresiva
                suspensor = true;
                detenerCuentaAtras = true;

                // Iniciar una nueva actividad
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                // Pasar los datos necesarios a la nueva actividad utilizando extras del Intent
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);

                // Iniciar la actividad
                startActivity(intent);
            }
        });

        layout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Aquí puedes realizar la acción que deseas cuando se haga clic en el LinearLayout
                // Por ejemplo, abrir una nueva actividad

                // Pausar la cuenta regresiva
                suspensor = true;
                detenerCuentaAtras = true;

                // Iniciar una nueva actividad
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                // Pasar los datos necesarios a la nueva actividad utilizando extras del Intent
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);

                // Iniciar la actividad
                startActivity(intent);
            }
        });

        layout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Aquí puedes realizar la acción que deseas cuando se haga clic en el LinearLayout
                // Por ejemplo, abrir una nueva actividad

                // Pausar la cuenta regresiva
                suspensor = true;
                detenerCuentaAtras = true;

                // Iniciar una nueva actividad
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                // Pasar los datos necesarios a la nueva actividad utilizando extras del Intent
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);

                // Iniciar la actividad
                startActivity(intent);
            }
        });

        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Aquí puedes realizar la acción que deseas cuando se haga clic en el LinearLayout
                // Por ejemplo, abrir una nueva actividad

                // Pausar la cuenta regresiva
                suspensor = true;
                detenerCuentaAtras = true;

                // Iniciar una nueva actividad
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                // Pasar los datos necesarios a la nueva actividad utilizando extras del Intent
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);

                // Iniciar la actividad
                startActivity(intent);
            }
        });

        layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Aquí puedes realizar la acción que deseas cuando se haga clic en el LinearLayout
                // Por ejemplo, abrir una nueva actividad

                // Pausar la cuenta regresiva
                suspensor = true;
                detenerCuentaAtras = true;

                // Iniciar una nueva actividad
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                // Pasar los datos necesarios a la nueva actividad utilizando extras del Intent
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);

                // Iniciar la actividad
                startActivity(intent);
            }
        });

        layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Aquí puedes realizar la acción que deseas cuando se haga clic en el LinearLayout
                // Por ejemplo, abrir una nueva actividad

                // Pausar la cuenta regresiva
                suspensor = true;
                detenerCuentaAtras = true;

                // Iniciar una nueva actividad
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                // Pasar los datos necesarios a la nueva actividad utilizando extras del Intent
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);

                // Iniciar la actividad
                startActivity(intent);
            }
        });

        layout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Aquí puedes realizar la acción que deseas cuando se haga clic en el LinearLayout
                // Por ejemplo, abrir una nueva actividad

                // Pausar la cuenta regresiva
                suspensor = true;
                detenerCuentaAtras = true;

                // Iniciar una nueva actividad
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                // Pasar los datos necesarios a la nueva actividad utilizando extras del Intent
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);

                // Iniciar la actividad
                startActivity(intent);
            }
        });

        layout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Aquí puedes realizar la acción que deseas cuando se haga clic en el LinearLayout
                // Por ejemplo, abrir una nueva actividad

                // Pausar la cuenta regresiva
                suspensor = true;
                detenerCuentaAtras = true;

                // Iniciar una nueva actividad
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                // Pasar los datos necesarios a la nueva actividad utilizando extras del Intent
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);

                // Iniciar la actividad
                startActivity(intent);
            }
        });

        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Aquí puedes realizar la acción que deseas cuando se haga clic en el LinearLayout
                // Por ejemplo, abrir una nueva actividad

                // Pausar la cuenta regresiva
                suspensor = true;
                detenerCuentaAtras = true;

                // Iniciar una nueva actividad
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                // Pasar los datos necesarios a la nueva actividad utilizando extras del Intent
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);

                // Iniciar la actividad
                startActivity(intent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // The 180 degree rotation mirrors the bar, so it drains toward the opposite side from the
        // default.
        progressBar.setRotation(180);
        textView = findViewById(R.id.timer);
        textView2 = findViewById(R.id.timer2);
        textView2.setText(R.string.start);
        // The speaker is created here, before any button can start the countdown.
        // iniciarCuentaAtras and onFinish both call speak on it without a null check.
        textToSpeaker = new TextToSpeaker();
        textToSpeaker.init(this);

        ImageView cerrar = findViewById(R.id.buttonClose);
        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing uses the same path as the Back key: it stops the countdown and opens the
                // plan screen.
                onBackPressed();
            }
        });

        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(Dia01.this);
            }
        });

        ImageView editar = findViewById(R.id.buttonEditar);
        editar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only suspensor is set, but that alone cancels the countdown at its next tick.
                // The user resumes it with continuar.
                suspensor = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Inicializar SharedPreferences
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspensor = true;
                // Abre el cuadro de diálogo
                new InfoDialog(Dia01.this);
            }
        });

        // Each tap starts a new countdown from the stored tiempo.
        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Llama al método para iniciar la cuenta atrás
                iniciarCuentaAtras();
            }
        });
        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String pauseText = getResources().getString(R.string.sn_pause);
                    textToSpeaker.speak(pauseText);
                }
                // The pause is spoken first and then the flag is set. The countdown keeps ticking
                // for up to 100 ms before it cancels.
                suspensor = true;
            }
        });

        onNewIntent(getIntent());
    }

    /**
     * Building an InfoDialog shows it right away. No reference is kept, and the dialog closes with
     * OK or, since it is cancelable, with Back or an outside tap.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            // Crea un cuadro de diálogo personalizado
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The window background is made transparent so that only the layout's own background
            // is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // The width and the gravity are set after setContentView and before show(), so they
            // apply when the dialog opens.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView text_dia = dialog.findViewById(R.id.textDia);
            text_dia.setText(dayNumber);
            TextView text_plan = dialog.findViewById(R.id.textPlanes);
            // Integer resource ids go through setText(int), while dayNumber and the second counts
            // are passed as strings. A plain number in place of a resource id would be looked up
            // as a resource.
            text_plan.setText(planNameRes);
            TextView text_titulo = dialog.findViewById(R.id.textRutina);
            text_titulo.setText(titleRes);
            TextView text_desc = dialog.findViewById(R.id.textDesc);
            text_desc.setText(descRes);
            TextView text_time_ejer = dialog.findViewById(R.id.textTimeEx);
            text_time_ejer.setText(exerciseSeconds);
            TextView text_time_rest = dialog.findViewById(R.id.textTimeRest);
            text_time_rest.setText(restSeconds);
            TextView text_coach = dialog.findViewById(R.id.textCoach);
            text_coach.setText(coachRes);
            // Botón OK en el cuadro de diálogo
            Button okButton = dialog.findViewById(R.id.buttonOk);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Muestra el cuadro de diálogo
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // adView is created only inside the posted loadBanner, so it can still be null if the
        // activity is torn down before that runnable runs.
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
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(suspensor || detenerCuentaAtras)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // On resume the superclass runs first and adView after it. On pause and destroy, adView is
        // handled before the superclass.
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            iniciarCuentaAtras();
        }
        if (adView != null) {
            adView.resume();
        }
    }

}
