/*
 * Shows one workout routine and runs a short countdown before it starts. It picks the exercise and
 * rest seconds from the chosen duration and level, fills fifteen exercise rows, and counts down;
 * if the countdown reaches zero it opens ActFrags and finishes this activity together with the
 * ones below it that share its affinity. Routine data lives in public static fields, set in
 * onCreate by the duration block and theData, so the info dialog and other classes read the same
 * values. Two flags, paused and leaving, are written by the buttons, the row listeners and back,
 * and are read by the countdown on each tick. onPause and onResume stop and restart a countdown
 * that was running, and a banner ad is loaded once its container has been laid out.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent06;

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
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;

import com.bumptech.glide.Glide;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Act06WEq extends AppCompatActivity{

    /**
     * Routine data kept in static fields, so InfoDialog and any other class can read it. The
     * fields keep their last values across instances, so a field that onCreate does not reassign
     * shows whatever an earlier run left there. The Video fields are only forwarded to the detail
     * screen, while the Gif fields feed both Glide and that screen. exerciseSeconds and
     * restSeconds are digit strings shown as text and are never parsed here.
     */
    public static String exerciseSeconds, restSeconds, exercise1Title, exercise2Title, exercise3Title, exercise4Title, exercise5Title,
        exercise6Title, exercise7Title, exercise8Title, exercise9Title, exercise10Title, exercise11Title, exercise12Title,exercise13Title,
        exercise14Title, exercise15Title,
        exercise1Desc, exercise2Desc, exercise3Desc, exercise4Desc, exercise5Desc, exercise6Desc, exercise7Desc, exercise8Desc,
        exercise9Desc, exercise10Desc, exercise11Desc, exercise12Desc,exercise13Desc,exercise14Desc, exercise15Desc,
        exercise1Gif , exercise2Gif , exercise3Gif , exercise4Gif , exercise5Gif , exercise6Gif , exercise7Gif , exercise8Gif ,
        exercise9Gif , exercise10Gif , exercise11Gif , exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif,
        exercise1Video , exercise2Video , exercise3Video , exercise4Video , exercise5Video , exercise6Video ,
        exercise7Video , exercise8Video , exercise9Video , exercise10Video , exercise11Video , exercise12Video,
        exercise13Video, exercise14Video, exercise15Video;


    /**
     * Resource ids passed to setText or setImageResource. imageRes, titleRes and coachRes come
     * from theData; descRes and levelRes come from the duration and level choice in onCreate.
     */
    public static int imageRes, titleRes, descRes, coachRes, levelRes;
    /**
     * Created and initialised in onCreate. Each speak call in this class is gated on the "voz"
     * preference, which counts as on when the key is missing.
     */
    private TextToSpeaker tts = null;

    /**
     * onTick fills it with the time left in tenths of a second, and onFinish sets it to 0.
     */
    private ProgressBar progressBar;
    /**
     * timerText shows whole seconds left. statusText starts as the start prompt and is cleared on
     * every tick.
     */
    private TextView timerText, statusText;

    /**
     * Read for the "voz" and "pito" switches at the moment each one is needed, so changes made in
     * the settings screen take effect without rebuilding this screen. It is assigned later in
     * onCreate than some listeners that use it, but before any of them can run.
     */
    private SharedPreferences defaultPrefs;

    /**
     * Set by the pause button, the info and settings buttons, and the exercise rows. The countdown
     * cancels itself on its next tick while this is set, and only startCountdown clears it again.
     */
    private boolean paused = false;
    /**
     * Set by the exercise rows and by back. Like paused, it makes onTick cancel and onFinish
     * return without opening the next screen. It too is cleared only by startCountdown.
     */
    private boolean leaving = false;

    /**
     * Start value in ms for the next countdown. The 10000 gives a ten second lead-in the first
     * time, and onTick overwrites it on every tick, so a restart continues from where the last run
     * stopped rather than from ten seconds.
     */
    private long millisMostrados = 10000L;
    /**
     * The current countdown, or null before the first start. startCountdown cancels the old one
     * before replacing it.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause only when a countdown was running unpaused, so that onResume restarts it. A
     * countdown the user had paused stays paused after the app returns.
     */
    private boolean restartOnResume = false;

    /**
     * Created by loadAd, which runs from a posted Runnable. The lifecycle methods below therefore
     * check it for null.
     */
    private AdView adView;
    /**
     * Slot in the layout that holds the banner; its measured width sets the ad width in getAdSize.
     */
    private FrameLayout adContainer;
    /**
     * Ad unit assigned to each AdView that loadAd builds.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    /**
     * The "Workout" preference file, which holds the duration and level flags read in onCreate.
     */
    SharedPreferences workoutPrefs;

    /**
     * Builds the whole screen in one pass: ad setup, routine timing from the "Workout"
     * preferences, routine data from theData, the fifteen rows with their detail listeners, the
     * timer widgets, the top icon bar and the continue and pause buttons. The countdown is not
     * started here. It waits for the continue button, or for onResume after a countdown was
     * interrupted.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        // Anuncios
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so nothing waits for initialisation. The request in
        // loadAd goes out whenever the posted Runnable runs.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // The listed device ids are registered as test devices. The configuration is set here,
        // before loadAd builds any AdRequest.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // The slot is hidden when any of four purchase flags is true. The monthly, yearly and
        // lifetime keys are read through isPrefEnabled and the active key through isPrefTrue, and
        // both read the same preference file with false for a missing key.
        adContainer = findViewById(R.id.ad_view_container);

        // Sin anuncios si hay una compra activa
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY)
                || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);

        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadAd until after the first layout pass, when adContainer has a measured
        // width for getAdSize to use.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // Duración y nivel
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // The duration flags, then the level flags inside each duration, are tested in order, so
        // the first true flag wins: with both "15min" and "20min" set, only the 15 minute branch
        // runs. For example, "20min" with "level2" gives Desc_PorMusculo_20, the medium level, and
        // 35 seconds of exercise with 45 of rest. If no duration flag is true, or no level flag is
        // true within it, the matching static fields keep their earlier values.
        boolean min15 = workoutPrefs.getBoolean("15min", false);
        boolean min20 = workoutPrefs.getBoolean("20min", false);
        boolean min25 = workoutPrefs.getBoolean("25min", false);
        boolean started1 = workoutPrefs.getBoolean("level1", false);
        boolean started2 = workoutPrefs.getBoolean("level2", false);
        boolean started3 = workoutPrefs.getBoolean("level3", false);

        // (Ex-seg/Descanso-seg)
        if (min15){
            // Within each duration a harder level moves time from rest to exercise while the total
            // per round stays fixed. A round is 60 seconds here, 80 for 20 minutes and 100 for 25,
            // for example 20+40, 25+35 and 30+30.
            descRes = R.string.Desc_PorMusculo_15;
            if (started1){
                levelRes = R.string.levelFacil;
                exerciseSeconds = "20"; restSeconds = "40";
            }else if(started2) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "25"; restSeconds = "35";
            }else if(started3) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "30"; restSeconds = "30";
            }
        }else  if (min20){
            descRes = R.string.Desc_PorMusculo_20;
            if (started1){
                levelRes = R.string.levelFacil;
                exerciseSeconds = "30"; restSeconds = "50";
            }else if(started2) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "35"; restSeconds = "45";
            }else if(started3) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "40"; restSeconds = "40";
            }
        }else  if (min25){
            descRes = R.string.Desc_PorMusculo_25;
            if (started1){
                levelRes = R.string.levelFacil;
                exerciseSeconds = "35"; restSeconds = "65";
            }else if(started2) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "40"; restSeconds = "60";
            }else if(started3) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "45"; restSeconds = "55";
            }
        }

        // Must run before the views below are filled, because they read the fields it sets.
        theData();

        // - - - - - GRÁFICOS Y VIDEOS - - - - - //
        // Imágenes para las vistas y el fondo
        ImageView imageView = findViewById(R.id.image);

        // Establecer fondo de la rutina
        imageView.setImageResource(imageRes);

        // Textos informativos de la activity
        TextView tituloView = findViewById(R.id.titulo);
        tituloView.setText(titleRes);

        TextView levelView = findViewById(R.id.level);
        levelView.setText(levelRes);

        TextView descView = findViewById(R.id.desc);
        descView.setText(descRes);

        // Títulos de los ejercicios
        TextView text01 = findViewById(R.id.text01);
        // Each of the fifteen rows is bound by hand to its own numbered field, so the order of
        // rows on screen is the order theData assigns.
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

        // Gifs de los ejercicios
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        // Glide loads each exercise's gif value, taken from ExerciseImages through theData, into
        // the matching view.
        Glide.with(this).load(exercise1Gif).into(gifImageView01);

        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise2Gif).into(gifImageView2);
        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise3Gif).into(gifImageView3);
        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise4Gif).into(gifImageView4);
        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise5Gif).into(gifImageView5);
        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise6Gif).into(gifImageView6);
        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise7Gif).into(gifImageView7);
        GifImageView gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise8Gif).into(gifImageView8);
        GifImageView gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise9Gif).into(gifImageView9);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(exercise10Gif).into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(exercise11Gif).into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(exercise12Gif).into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(exercise13Gif).into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(exercise14Gif).into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(gifImageView15);

        // Textos segundos de ejercicios
        TextView secondsView01 = findViewById(R.id.secs01);
        // Every row shows the same exerciseSeconds string, since one exercise length applies to
        // all fifteen exercises.
        secondsView01.setText(exerciseSeconds);
        TextView secondsView02 = findViewById(R.id.secs02);
        secondsView02.setText(exerciseSeconds);
        TextView secondsView03 = findViewById(R.id.secs03);
        secondsView03.setText(exerciseSeconds);
        TextView secondsView04 = findViewById(R.id.secs04);
        secondsView04.setText(exerciseSeconds);
        TextView secondsView05 = findViewById(R.id.secs05);
        secondsView05.setText(exerciseSeconds);
        TextView secondsView06 = findViewById(R.id.secs06);
        secondsView06.setText(exerciseSeconds);
        TextView secondsView07 = findViewById(R.id.secs07);
        secondsView07.setText(exerciseSeconds);
        TextView secondsView08 = findViewById(R.id.secs08);
        secondsView08.setText(exerciseSeconds);
        TextView secondsView09 = findViewById(R.id.secs09);
        secondsView09.setText(exerciseSeconds);
        TextView secondsView10 = findViewById(R.id.secs10);
        secondsView10.setText(exerciseSeconds);
        TextView secondsView11 = findViewById(R.id.secs11);
        secondsView11.setText(exerciseSeconds);
        TextView secondsView12 = findViewById(R.id.secs12);
        secondsView12.setText(exerciseSeconds);
        TextView secondsView13 = findViewById(R.id.secs13);
        secondsView13.setText(exerciseSeconds);
        TextView secondsView14 = findViewById(R.id.secs14);
        secondsView14.setText(exerciseSeconds);
        TextView secondsView15 = findViewById(R.id.secs15);
        secondsView15.setText(exerciseSeconds);

        // Layouts de cada ejercicio

        // Ejercicio1
        LinearLayout setInfo1 = (findViewById(R.id.layoutEjer01));

        // Ejercicio2
        LinearLayout setInfo2 = findViewById(R.id.layoutEjer02);

        // Ejercicio3
        LinearLayout setInfo3 = findViewById(R.id.layoutEjer03);

        // Ejercicio4
        LinearLayout setInfo4 = findViewById(R.id.layoutEjer04);

        // Ejercicio5
        LinearLayout setInfo5 = findViewById(R.id.layoutEjer05);

        // Ejercicio6
        LinearLayout setInfo6 = findViewById(R.id.layoutEjer06);

        // Ejercicio7
        LinearLayout setInfo7 = findViewById(R.id.layoutEjer07);

        // Ejercicio8
        LinearLayout setInfo8 = findViewById(R.id.layoutEjer08);

        // Ejercicio9
        LinearLayout setInfo9 = findViewById(R.id.layoutEjer09);

        // Ejercicio10
        LinearLayout setInfo10 = findViewById(R.id.layoutEjer10);

        // Ejercicio11
        LinearLayout setInfo11 = findViewById(R.id.layoutEjer11);

        // Ejercicio12
        LinearLayout setInfo12 = findViewById(R.id.layoutEjer12);

        // Ejercicio13
        LinearLayout setInfo13 = findViewById(R.id.layoutEjer13);

        // Ejercicio14
        LinearLayout setInfo14 = findViewById(R.id.layoutEjer14);

        // Ejercicio15
        LinearLayout setInfo15 = findViewById(R.id.layoutEjer15);

        // Listeners para abrir la activity con los detalles de cada ejercicio
        setInfo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap sets both flags before leaving. A running countdown then cancels on
                // its next tick and its onFinish cannot open the exercise screen. onPause sees
                // paused and does not plan a restart, so after returning the user starts again
                // with the continue button. The other fourteen row listeners do the same with
                // their own entry.
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act06WEq.this, DetailActCls.class);

                // Detalles string
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);

                // Gif
                intent.putExtra("gif", exercise1Gif);

                //Video
                intent.putExtra("video", exercise1Video);

                startActivity(intent);
            }
        });

        setInfo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act06WEq.this, DetailActCls.class);

                // Detalles string
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);

                // gif
                intent.putExtra("gif", exercise2Gif);

                //Video
                intent.putExtra("video", exercise2Video);

                startActivity(intent);
            }
        });

        setInfo3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act06WEq.this, DetailActCls.class);

                // Detalles string
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);

                // gif
                intent.putExtra("gif", exercise3Gif);

                //Video
                intent.putExtra("video", exercise3Video);

                startActivity(intent);
            }
        });

        setInfo4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act06WEq.this, DetailActCls.class);

                // Detalles string
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);

                // gif
                intent.putExtra("gif", exercise4Gif);

                //Video
                intent.putExtra("video", exercise4Video);

                startActivity(intent);
            }
        });

        setInfo5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act06WEq.this, DetailActCls.class);

                // Detalles string
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);

                // gif
                intent.putExtra("gif", exercise5Gif);

                //Video
                intent.putExtra("video", exercise5Video);

                startActivity(intent);
            }
        });

        setInfo6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act06WEq.this, DetailActCls.class);

                // Detalles string
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);

                // gif
                intent.putExtra("gif", exercise6Gif);

                //Video
                intent.putExtra("video", exercise6Video);

                startActivity(intent);
            }
        });

        setInfo7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act06WEq.this, DetailActCls.class);

                // Detalles string
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);

                // gif
                intent.putExtra("gif", exercise7Gif);

                //Video
                intent.putExtra("video", exercise7Video);

                startActivity(intent);
            }
        });

        setInfo8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act06WEq.this, DetailActCls.class);

                // Detalles string
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);

                // gif
                intent.putExtra("gif", exercise8Gif);

                //Video
                intent.putExtra("video", exercise8Video);

                startActivity(intent);
            }
        });

        setInfo9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act06WEq.this, DetailActCls.class);

                // Detalles string
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);

                // gif
                intent.putExtra("gif", exercise9Gif);

                //Video
                intent.putExtra("video", exercise9Video);

                startActivity(intent);
            }
        });

        setInfo10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act06WEq.this, DetailActCls.class);

                // Detalles string
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);

                // gif
                intent.putExtra("gif", exercise10Gif);

                //Video
                intent.putExtra("video", exercise10Video);

                startActivity(intent);
            }
        });

        setInfo11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act06WEq.this, DetailActCls.class);

                // Detalles string
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);

                // gif
                intent.putExtra("gif", exercise11Gif);

                //Video
                intent.putExtra("video", exercise11Video);

                startActivity(intent);
            }
        });

        setInfo12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act06WEq.this, DetailActCls.class);

                // Detalles string
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);

                // gif
                intent.putExtra("gif", exercise12Gif);

                //Video
                intent.putExtra("video", exercise12Video);

                startActivity(intent);
            }
        });

        setInfo13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act06WEq.this, DetailActCls.class);

                // Detalles string
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);

                // gif
                intent.putExtra("gif", exercise13Gif);

                //Video
                intent.putExtra("video", exercise13Video);

                startActivity(intent);
            }
        });

        setInfo14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act06WEq.this, DetailActCls.class);

                // Detalles string
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);

                // gif
                intent.putExtra("gif", exercise14Gif);

                //Video
                intent.putExtra("video", exercise14Video);

                startActivity(intent);
            }
        });

        setInfo15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act06WEq.this, DetailActCls.class);

                // Detalles string
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);

                // gif
                intent.putExtra("gif", exercise15Gif);

                //Video
                intent.putExtra("video", exercise15Video);

                startActivity(intent);
            }
        });

        // - - - - - COUNTDOWN TIMER - - - - - //
        // Inicializar widget de progreso
        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar half a turn makes the filled part shrink from the opposite end as
        // onTick lowers the progress value.
        progressBar.setRotation(180);

        // Inicializar el texto en el widget
        timerText = findViewById(R.id.timer);

        // Texto de estado
        statusText = findViewById(R.id.timer2);
        // Stays on screen until the first tick clears it.
        statusText.setText(R.string.start);

        // Text to speak
        tts = new TextToSpeaker();
        // Initialised here, before any button that can speak becomes usable.
        tts.init(this);

        // - - - - - BARRA SUPERIOR DE ICONOS - - - - - //
        // Cerrar
        ImageView imgClose = findViewById(R.id.buttonClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close follows the same path as the back key, so it also sets leaving and opens
                // WokoutsActTabs.
                onBackPressed();
            }
        });

        // Menu
        ImageView imgMenu = findViewById(R.id.buttonMenu);
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the info and settings buttons, this one does not set paused, so a running
                // countdown keeps ticking behind the menu.
                new MenuDialog(Act06WEq.this);
            }
        });

        // Mas info
        ImageView imgInfo = findViewById(R.id.buttonInfo);
        imgInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog does not clear paused, so after OK the countdown stays
                // stopped until continue is tapped.
                paused = true;
                new InfoDialog(Act06WEq.this);
            }
        });

        // Ajustes
        ImageView imgEditar = findViewById(R.id.buttonEditar);
        imgEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only paused is set, not leaving. onPause then finds the countdown paused and
                // does not flag a restart, so coming back from settings leaves it stopped as well.
                paused = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Comprobar las preferencias
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // - - - - - WIDGETS - - - - - //

        // Botón continuar
        ImageView contImageView = findViewById(R.id.continuar);
        contImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts or resumes the countdown: startCountdown clears both flags and counts
                // down from millisMostrados.
                startCountdown();
            }
        });

        // Botón pausa
        ImageView pauImageView = findViewById(R.id.pausa);
        pauImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause phrase is spoken only when voice is on, but the flag below is set
                // either way.
                if (defaultPrefs.getBoolean("voz", true)){
                    String text = getResources().getString(R.string.sn_pause);
                    tts.speak(text);
                }
                // The cancel happens on the next tick, which leaves millisMostrados at the last
                // remaining time. For example, pausing with 6400 ms left lets continue restart
                // from 6400.
                paused = true;
            }
        });

        onNewIntent(getIntent());
    }

    // Empezar el temporizador
    private void startCountdown() {
        // Both flags are cleared first. Otherwise the new countdown's first tick would see a stale
        // paused or leaving and cancel at once.
        paused = false;
        leaving = false;

        // After a pause at 6400 ms, the new countdown runs 6400 ms with a tick every 100 ms.
        long millisInFuture = millisMostrados;
        // Cancelling the old timer keeps two quick taps on continue from leaving two countdowns
        // that write to the same views and each open ActFrags.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(millisInFuture, 100) {
            @Override
            public void onFinish() {
                // A finish that arrives after pause, a row tap or back does nothing, so the
                // exercise screen opens only from an uninterrupted run.
                if (paused || leaving) return;
                // Sonido al terminar el tiempo
                if (defaultPrefs.getBoolean("pito", true))
                    AlertSound.playAlert(getApplicationContext());
                // Sound and voice are separate switches, "pito" and "voz". Each counts as on when
                // its key is missing.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String text = exercise1Title;
                    tts.speak(text);
                }

                // Barra de progreso a 0
                progressBar.setProgress(0);

                // Terminado el temporizador se abre la pantalla de ejercicios
                Intent intent = new Intent(Act06WEq.this, ActFrags.class);
                // The intent carries no extras.
                startActivity(intent);
                // Passing 0, 0 removes the transition animation. finishAffinity then finishes this
                // activity and the ones below it with the same affinity, so back from the exercise
                // screen does not return here.
                overridePendingTransition(0, 0);
                Act06WEq.this.finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are read here and in onFinish, once per tick of the 100 ms interval
                // given to TickCountdown, so a pause, a detail screen or back takes effect on the
                // next tick.
                if (paused || leaving) {
                    this.cancel();
                } else {
                    // Integer division floors the value: 9950 ms left shows 9, and 999 shows 0.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));

                    // Clear the status text
                    statusText.setText("");
                    // The progress value is the time left in tenths of a second: 10000 ms gives
                    // 100, and 6400 gives 64.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);

                    // Store the time we have left if we pause
                    millisMostrados = millisUntilFinished;
                }
            }
        };
        countdown.start();

        // The start phrase plays on every start, including a resume after a pause and a restart
        // from onResume.
        if (defaultPrefs.getBoolean("voz", true)){
            String text = getResources().getString(R.string.start2);
            tts.speak(text);
        }
    }

    /**
     * Indica si la clave está activa en las preferencias de compras
     */
    public boolean isPrefEnabled(String key) {
        // Reads the same preference file as getPrefs, and a missing key counts as false.
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * Same lookup as isPrefEnabled, made through getPrefs. A missing key counts as false.
     */
    public boolean isPrefTrue(String key) {
        SharedPreferences sharedPreferences = getPrefs();
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * Para salir de la actividad
     */
    @Override
    public void onBackPressed() {
        // leaving is set before finishing, so a countdown that is still ticking cancels and its
        // onFinish cannot open ActFrags after this screen is gone. WokoutsActTabs is then started
        // explicitly instead of returning to whatever activity came before.
        leaving = true;
        finish();
        Intent intent = new Intent(this, WokoutsActTabs.class);
        startActivity(intent);

    }

    /**
     * Muestra la información de la rutina
     */
    public class InfoDialog {
        /**
         * Built and shown entirely in the constructor, so callers only create it. Being an inner
         * class, it reads the routine fields of this screen directly. setCancelable(true) lets the
         * back key or a tap outside close it, in addition to the OK button.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // Fondo transparente del "pop-up"
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Dialog contendrá el contenido de dialog_info.xml
            dialog.setContentView(R.layout.dialog_info);
            // Establecer el ancho de dialogo llamando a window.setlayout
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // The animation style and bottom gravity are applied to the window before show, so
            // they take effect when the dialog appears.
            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            // Animación
            wmlp.windowAnimations = R.style.DialogAnimation;
            // Posición del cuadro/pop-up en la parte inferior de la pantalla
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Textos de la rutina
            TextView tituloView = dialog.findViewById(R.id.textRutina);
            // The values come from the static fields as they stand when the info button is tapped.
            tituloView.setText(titleRes);

            TextView descView = dialog.findViewById(R.id.textDesc);
            descView.setText(descRes);

            // The two seconds strings are shown as stored, without units.
            TextView exerciseTimeView = dialog.findViewById(R.id.textTimeEx);
            exerciseTimeView.setText(exerciseSeconds);

            TextView restTimeView = dialog.findViewById(R.id.textTimeRest);
            restTimeView.setText(restSeconds);

            // Botón OK para cerrar el dialogo
            Button cancelReset = dialog.findViewById(R.id.buttonOk);
            cancelReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }});
            // Mostrar el dialogo
            dialog.show();
        }
    }

    /**
     * Datos de los textos y las imágenes de la rutina
     */
    private void theData(){
        //Textos de título, descripción y coach para las clases, bandas
        imageRes = R.drawable.bandas_06;
        // Every value set here is fixed for this routine; only the resource strings vary with the
        // device locale. Each entry's title and description come from getResources, so they are
        // read again every time onCreate runs.
        titleRes = R.string.clases_06;
        coachRes = R.string.coach_workout;

        // Title - Descripción
        exercise1Title = getResources().getString(R.string.z55);
        // The fifteen entries alternate between two exercises. Odd entries take the z55 strings
        // with exerciseImage55 and exerciseVideo55.
        exercise1Desc = getResources().getString(R.string.z55);
        // Gif
        exercise1Gif = ExerciseImages.exerciseImage55;
        // Video
         exercise1Video = StringConstants.exerciseVideo55;

        // Ejercicio2
        exercise2Title = getResources().getString(R.string.bandas_17);
        exercise2Desc = getResources().getString(R.string.bandas_17);
        // Even entries take the bandas_17 strings with resistanceBandImage17 and
        // resistanceBandVideo17.
        exercise2Gif = ExerciseImages.resistanceBandImage17;
        exercise2Video = StringConstants.resistanceBandVideo17;

        // Ejercicio3
        exercise3Title = getResources().getString(R.string.z55);
        exercise3Desc = getResources().getString(R.string.z55);
        exercise3Gif = ExerciseImages.exerciseImage55;
        exercise3Video = StringConstants.exerciseVideo55;

        // Ejercicio4
        exercise4Title = getResources().getString(R.string.bandas_17);
        exercise4Desc = getResources().getString(R.string.bandas_17);
        exercise4Gif = ExerciseImages.resistanceBandImage17;
        exercise4Video = StringConstants.resistanceBandVideo17;

        // Ejercicio5
        exercise5Title = getResources().getString(R.string.z55);
        exercise5Desc = getResources().getString(R.string.z55);
        exercise5Gif = ExerciseImages.exerciseImage55;
        exercise5Video = StringConstants.exerciseVideo55;

        // Ejercicio6
        exercise6Title = getResources().getString(R.string.bandas_17);
        exercise6Desc = getResources().getString(R.string.bandas_17);
        exercise6Gif = ExerciseImages.resistanceBandImage17;
        exercise6Video = StringConstants.resistanceBandVideo17;

        // Ejercicio7
        exercise7Title = getResources().getString(R.string.z55);
        exercise7Desc = getResources().getString(R.string.z55);
        exercise7Gif = ExerciseImages.exerciseImage55;
        exercise7Video = StringConstants.exerciseVideo55;

        // Ejercicio8
        exercise8Title = getResources().getString(R.string.bandas_17);
        exercise8Desc = getResources().getString(R.string.bandas_17);
        exercise8Gif = ExerciseImages.resistanceBandImage17;
        exercise8Video = StringConstants.resistanceBandVideo17;

        // Ejercicio9
        exercise9Title = getResources().getString(R.string.z55);
        exercise9Desc = getResources().getString(R.string.z55);
        exercise9Gif = ExerciseImages.exerciseImage55;
        exercise9Video = StringConstants.exerciseVideo55;

        // Ejercicio10
        exercise10Title = getResources().getString(R.string.bandas_17);
        exercise10Desc = getResources().getString(R.string.bandas_17);
        exercise10Gif = ExerciseImages.resistanceBandImage17;
        exercise10Video = StringConstants.resistanceBandVideo17;

        // Ejercicio11
        exercise11Title = getResources().getString(R.string.z55);
        exercise11Desc = getResources().getString(R.string.z55);
        exercise11Gif = ExerciseImages.exerciseImage55;
        exercise11Video = StringConstants.exerciseVideo55;

        // Ejercicio12
        exercise12Title = getResources().getString(R.string.bandas_17);
        exercise12Desc = getResources().getString(R.string.bandas_17);
        exercise12Gif = ExerciseImages.resistanceBandImage17;
        exercise12Video = StringConstants.resistanceBandVideo17;

        // Ejercicio13
        exercise13Title = getResources().getString(R.string.z55);
        exercise13Desc = getResources().getString(R.string.z55);
        exercise13Gif = ExerciseImages.exerciseImage55;
        exercise13Video = StringConstants.exerciseVideo55;

        // Ejercicio14
        exercise14Title = getResources().getString(R.string.bandas_17);
        exercise14Desc = getResources().getString(R.string.bandas_17);
        exercise14Gif = ExerciseImages.resistanceBandImage17;
        exercise14Video = StringConstants.resistanceBandVideo17;

        // Ejercicio15
        exercise15Title = getResources().getString(R.string.z55);
        exercise15Desc = getResources().getString(R.string.z55);
        exercise15Gif = ExerciseImages.exerciseImage55;
        exercise15Video = StringConstants.exerciseVideo55;
    }

    /**
     * Names the purchase preference file used by isPrefTrue.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * The AdView is paused first. A countdown that was already cancelled through paused or leaving
     * is not flagged for a restart.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            countdown.cancel();
            // millisMostrados still holds the last tick's remaining time, and onResume restarts
            // from there.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting, so a later resume without a new pause does not
        // start another countdown.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Null if the posted loadAd never ran before the activity was destroyed.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Converts the container width from pixels to dp and asks the SDK for an anchored adaptive
     * banner size. For example, a container 1080 px wide at density 2.625 gives 411 dp, because
     * the cast drops the fraction.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // getWidth is 0 before the container has been laid out, and the fallback below then uses
        // the full screen width.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        // The SDK chooses the banner height for that width and the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Puts a fresh AdView into the container, sizes it and requests an ad. It runs from the posted
     * Runnable in onCreate, because getAdSize reads the container width.
     */
    private void loadAd() {
        // Create an ad.
        adView = new AdView(this);
        adView.setAdUnitId(AD_UNIT_ID);
        // Clearing the container first keeps a second call from stacking two banners.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = getAdSize();

        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request is built after setRequestConfiguration in onCreate, so the test device list
        // applies to it.
        adView.loadAd(adRequest);
    }
}
