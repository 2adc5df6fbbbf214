/*
 * Shows a fixed fifteen-exercise routine and runs a ten-second lead-in countdown that hands off to
 * ActFrags. onCreate reads duration and level flags from the "Workout" preferences, picks the
 * exercise and rest seconds, fills public static fields with each exercise's title, description,
 * image and video strings, and binds them to the list rows, GIF views and second labels. Tapping a
 * row opens DetailActCls with that exercise's values. The start, pause, info, edit and row buttons
 * steer startCountdown through the shared paused, exiting and remainingMillis fields, and onPause
 * and onResume stop and restart a countdown that is still running. A banner ad is loaded into a
 * container that is hidden when any subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent04;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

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
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.sound.AlertSound;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

public class Act04Full extends AppCompatActivity {

    /**
     * Length of the lead-in in milliseconds and the starting value of remainingMillis; divided by
     * the 100 ms tick in onTick, it gives progress values from 100 down to 0.
     */
    private static final long COUNTDOWN_IN_MILLIS = 10000;

    /**
     * Stays null until onCreate builds and initialises it; the pause button, startCountdown and
     * onFinish all speak through this one instance.
     */
    private TextToSpeaker tts = null;

    private ProgressBar progressBar;
    private TextView timerText;
    private TextView startLabel;

    /**
     * Set by the pause, info and edit buttons and by row taps. The next tick that sees it true
     * cancels the countdown, and onFinish returns early while it is set; only startCountdown
     * clears it.
     */
    private boolean paused = false;
    /**
     * Set when leaving for MainActivity or a detail screen. It has the same effect on ticks and
     * onFinish as paused, and together with paused it stops onPause from scheduling a restart.
     */
    private boolean exiting = false;

    /**
     * Updated only on live ticks and never reset to the full length within one instance, so a
     * restart continues where the last tick left off. For example, pausing at 6,400 ms left makes
     * the next start build a countdown of 6,400 ms.
     */
    private long remainingMillis = COUNTDOWN_IN_MILLIS;
    /**
     * At most one countdown is meant to be live; startCountdown cancels the previous one before it
     * replaces this reference.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a running countdown, and consumed and cleared by the
     * next onResume.
     */
    private boolean restartOnResume = false;

    /**
     * Written in onCreate and read by InfoDialog and the header views. Because they are static,
     * they outlive this instance and keep their last values until another onCreate overwrites
     * them.
     */
    public static int imageResId;
    public static int titleResId;
    public static int descResId;
    public static int levelResId;

    /**
     * Seconds held as strings and shown as they are in the row labels and the info dialog; for any
     * duration and level pair, exercise plus rest comes to 60, 80 or 100.
     */
    public static String exerciseSeconds;
    public static String restSeconds;

    /**
     * Fifteen slots, each holding a title, description, image string and video string, filled in
     * onCreate in the routine's display order. The slot 1 title is also spoken when the countdown
     * finishes.
     */
    public static String exerciseTitle1;
    public static String exerciseDesc1;
    public static String exerciseGif1;
    public static String exerciseVideo1;
    public static String exerciseTitle2;
    public static String exerciseDesc2;
    public static String exerciseGif2;
    public static String exerciseVideo2;
    public static String exerciseTitle3;
    public static String exerciseDesc3;
    public static String exerciseGif3;
    public static String exerciseVideo3;
    public static String exerciseTitle4;
    public static String exerciseDesc4;
    public static String exerciseGif4;
    public static String exerciseVideo4;
    public static String exerciseTitle5;
    public static String exerciseDesc5;
    public static String exerciseGif5;
    public static String exerciseVideo5;
    public static String exerciseTitle6;
    public static String exerciseDesc6;
    public static String exerciseGif6;
    public static String exerciseVideo6;
    public static String exerciseTitle7;
    public static String exerciseDesc7;
    public static String exerciseGif7;
    public static String exerciseVideo7;
    public static String exerciseTitle8;
    public static String exerciseDesc8;
    public static String exerciseGif8;
    public static String exerciseVideo8;
    public static String exerciseTitle9;
    public static String exerciseDesc9;
    public static String exerciseGif9;
    public static String exerciseVideo9;
    public static String exerciseTitle10;
    public static String exerciseDesc10;
    public static String exerciseGif10;
    public static String exerciseVideo10;
    public static String exerciseTitle11;
    public static String exerciseDesc11;
    public static String exerciseGif11;
    public static String exerciseVideo11;
    public static String exerciseTitle12;
    public static String exerciseDesc12;
    public static String exerciseGif12;
    public static String exerciseVideo12;
    public static String exerciseTitle13;
    public static String exerciseDesc13;
    public static String exerciseGif13;
    public static String exerciseVideo13;
    public static String exerciseTitle14;
    public static String exerciseDesc14;
    public static String exerciseGif14;
    public static String exerciseVideo14;
    public static String exerciseTitle15;
    public static String exerciseDesc15;
    public static String exerciseGif15;
    public static String exerciseVideo15;

    /**
     * Holds the "Workout" preferences from which the duration and level flags are read.
     */
    SharedPreferences workoutPrefs;

    /**
     * Default shared preferences; the "voz" key gates speech and "pito" gates the alert sound, and
     * both default to true when missing.
     */
    private SharedPreferences prefs;

    //ADMOB
    private FrameLayout adContainer;
    /**
     * Null until loadBannerAd runs, which is why onResume, onPause and onDestroy each check it
     * before use.
     */
    private AdView adView;


    /**
     * Private preference file from which the subscription flags are read; each call fetches it
     * again instead of caching it.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns false when the key is missing; it does the same read as readBooleanPref, so the two
     * are interchangeable.
     */
    public boolean readStoredFlag(String flagKey) {
        return getPrefs().getBoolean(flagKey, false);
    }

    public boolean readBooleanPref(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * exiting is set before finishing, so a tick or onFinish that arrives later does nothing, and
     * onPause does not schedule a restart for an activity that is going away.
     */
    @Override
    public void onBackPressed() {
        exiting = true;
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Locks this screen to portrait so a rotation does not recreate it during the countdown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion listener is empty, so nothing here waits for initialisation before the
        // banner is requested.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });

        // Registers the given device id list as test devices for every later ad request.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build());

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four flags hides the container. Missing keys read as false, so a user
        // with no stored subscription sees the ad area.
        if( readBooleanPref(SubsActivity.PREF_SUB_MONTHLY) || readBooleanPref(SubsActivity.PREF_SUB_YEARLY) || readBooleanPref(SubsActivity.PREF_SUB_LIFETIME) || readStoredFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        }else{
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers the load until after layout, so createAdSize can read the container's
        // measured width. The banner is loaded whether or not the container was hidden above.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // CARGAR ARCHIVOS SharedPreferences
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is copied into a one-element array and read once through index 0; missing keys
        // default to false.
        final boolean[] Back15 = {workoutPrefs.getBoolean("15min", false)};
        final boolean[] Back20 = {workoutPrefs.getBoolean("20min", false)};
        final boolean[] Back25 = {workoutPrefs.getBoolean("25min", false)};
        final boolean[] facil = {workoutPrefs.getBoolean("level1", false)};
        final boolean[] medio = {workoutPrefs.getBoolean("level2", false)};
        final boolean[] dificil = {workoutPrefs.getBoolean("level3", false)};

        //SELECCION DE NIVEL Y TIEMPO
        if (Back15[0]) {
            descResId = R.string.Desc_PorMusculo_15;
            if (facil[0]) {
                exerciseSeconds = "20";
                restSeconds = "40";
                levelResId = R.string.levelFacil;
            } else if (medio[0]) {
                exerciseSeconds = "25";
                restSeconds = "35";
                levelResId = R.string.levelMedio;
            } else if (dificil[0]) {
                exerciseSeconds = "30";
                restSeconds = "30";
                levelResId = R.string.levelDificil;
            }
        } else if (Back20[0]) {
            descResId = R.string.Desc_PorMusculo_20;
            if (facil[0]) {
                exerciseSeconds = "30";
                restSeconds = "50";
                levelResId = R.string.levelFacil;
            } else if (medio[0]) {
                exerciseSeconds = "35";
                restSeconds = "45";
                levelResId = R.string.levelMedio;
            } else if (dificil[0]) {
                exerciseSeconds = "40";
                restSeconds = "40";
                levelResId = R.string.levelDificil;
            }
        } else if (Back25[0]) {
            descResId = R.string.Desc_PorMusculo_25;
            if (facil[0]) {
                exerciseSeconds = "35";
                restSeconds = "65";
                levelResId = R.string.levelFacil;
            } else if (medio[0]) {
                exerciseSeconds = "40";
                restSeconds = "60";
                levelResId = R.string.levelMedio;
            } else if (dificil[0]) {
                exerciseSeconds = "45";
                restSeconds = "55";
                levelResId = R.string.levelDificil;
            }
        }

        //ASIGNAR VARIABLES

        imageResId = R.drawable.swiss_01;
        titleResId = R.string.swisBall;

        // Header views bound to the resource ids chosen above; setText and setImageResource here
        // take ids, not strings.
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageResId);

        TextView textView = findViewById(R.id.titulo);
        textView.setText(titleResId);

        TextView textViewDesc = findViewById(R.id.desc);
        textViewDesc.setText(descResId);

        TextView textViewLevel = findViewById(R.id.level);
        textViewLevel.setText(levelResId);

        //ASIGNAR EJERCICIOS

        exerciseTitle1 = getResources().getString(R.string.swiss_11);
        exerciseDesc1 = getResources().getString(R.string.swiss_11);
        exerciseGif1 = ExerciseImages.swissBallImage11;
        exerciseVideo1 = StringConstants.swissBallVideo11;

        exerciseTitle2 = getResources().getString(R.string.swiss_10);
        exerciseDesc2 = getResources().getString(R.string.swiss_10);
        exerciseGif2 = ExerciseImages.swissBallImage10;
        exerciseVideo2 = StringConstants.swissBallVideo10;

        exerciseTitle3 = getResources().getString(R.string.swiss_06);
        exerciseDesc3 = getResources().getString(R.string.swiss_06);
        exerciseGif3 = ExerciseImages.swissBallImage06;
        exerciseVideo3 = StringConstants.swissBallVideo06;

        exerciseTitle4 = getResources().getString(R.string.swiss_03);
        exerciseDesc4 = getResources().getString(R.string.swiss_03);
        exerciseGif4 = ExerciseImages.swissBallImage03;
        exerciseVideo4 = StringConstants.swissBallVideo03;

        exerciseTitle5 = getResources().getString(R.string.swiss_04);
        exerciseDesc5 = getResources().getString(R.string.swiss_04);
        exerciseGif5 = ExerciseImages.swissBallImage04;
        exerciseVideo5 = StringConstants.swissBallVideo04;

        exerciseTitle6 = getResources().getString(R.string.swiss_02);
        exerciseDesc6 = getResources().getString(R.string.swiss_02);
        exerciseGif6 = ExerciseImages.swissBallImage02;
        exerciseVideo6 = StringConstants.swissBallVideo02;

        exerciseTitle7 = getResources().getString(R.string.swiss_31);
        exerciseDesc7 = getResources().getString(R.string.swiss_31);
        exerciseGif7 = ExerciseImages.swissBallImage31;
        exerciseVideo7 = StringConstants.swissBallVideo31;

        exerciseTitle8 = getResources().getString(R.string.swiss_15);
        exerciseDesc8 = getResources().getString(R.string.swiss_15);
        exerciseGif8 = ExerciseImages.swissBallImage15;
        exerciseVideo8 = StringConstants.swissBallVideo15;

        exerciseTitle9 = getResources().getString(R.string.swiss_13);
        exerciseDesc9 = getResources().getString(R.string.swiss_13);
        exerciseGif9 = ExerciseImages.swissBallImage13;
        exerciseVideo9 = StringConstants.swissBallVideo13;

        exerciseTitle10 = getResources().getString(R.string.swiss_45);
        exerciseDesc10 = getResources().getString(R.string.swiss_45);
        exerciseGif10 = ExerciseImages.swissBallImage45;
        exerciseVideo10 = StringConstants.swissBallVideo45;

        exerciseTitle11 = getResources().getString(R.string.swiss_20);
        exerciseDesc11 = getResources().getString(R.string.swiss_20);
        exerciseGif11 = ExerciseImages.swissBallImage20;
        exerciseVideo11 = StringConstants.swissBallVideo20;

        exerciseTitle12 = getResources().getString(R.string.swiss_34);
        exerciseDesc12 = getResources().getString(R.string.swiss_34);
        exerciseGif12 = ExerciseImages.swissBallImage34;
        exerciseVideo12 = StringConstants.swissBallVideo34;

        exerciseTitle13 = getResources().getString(R.string.swiss_01);
        exerciseDesc13 = getResources().getString(R.string.swiss_01);
        exerciseGif13 = ExerciseImages.swissBallImage01;
        exerciseVideo13 = StringConstants.swissBallVideo01;

        exerciseTitle14 = getResources().getString(R.string.swiss_51);
        exerciseDesc14 = getResources().getString(R.string.swiss_51);
        exerciseGif14 = ExerciseImages.swissBallImage51;
        exerciseVideo14 = StringConstants.swissBallVideo51;

        exerciseTitle15 = getResources().getString(R.string.swiss_30);
        exerciseDesc15 = getResources().getString(R.string.swiss_30);
        exerciseGif15 = ExerciseImages.swissBallImage30;
        exerciseVideo15 = StringConstants.swissBallVideo30;


        //CAMBIO DE TITLES

        TextView tituloEj1 = findViewById(R.id.text01);
        tituloEj1.setText(exerciseTitle1);
        TextView tituloEj2 = findViewById(R.id.text02);
        tituloEj2.setText(exerciseTitle2);
        TextView tituloEj3 = findViewById(R.id.text03);
        tituloEj3.setText(exerciseTitle3);
        TextView tituloEj4 = findViewById(R.id.text04);
        tituloEj4.setText(exerciseTitle4);
        TextView tituloEj5 = findViewById(R.id.text05);
        tituloEj5.setText(exerciseTitle5);
        TextView tituloEj6 = findViewById(R.id.text06);
        tituloEj6.setText(exerciseTitle6);
        TextView tituloEj7 = findViewById(R.id.text07);
        tituloEj7.setText(exerciseTitle7);
        TextView tituloEj8 = findViewById(R.id.text08);
        tituloEj8.setText(exerciseTitle8);
        TextView tituloEj9 = findViewById(R.id.text09);
        tituloEj9.setText(exerciseTitle9);
        TextView tituloEj10 = findViewById(R.id.text10);
        tituloEj10.setText(exerciseTitle10);
        TextView tituloEj11 = findViewById(R.id.text11);
        tituloEj11.setText(exerciseTitle11);
        TextView tituloEj12 = findViewById(R.id.text12);
        tituloEj12.setText(exerciseTitle12);
        TextView tituloEj13 = findViewById(R.id.text13);
        tituloEj13.setText(exerciseTitle13);
        TextView tituloEj14 = findViewById(R.id.text14);
        tituloEj14.setText(exerciseTitle14);
        TextView tituloEj15 = findViewById(R.id.text15);
        tituloEj15.setText(exerciseTitle15);

        //CAMBIO DE GIF
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(gifImageView1);
        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gifImageView2);
        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gifImageView3);
        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gifImageView4);
        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gifImageView5);
        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gifImageView6);
        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gifImageView7);
        GifImageView gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gifImageView8);
        GifImageView gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gifImageView9);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gifImageView15);

        //CAMBIO DE SEGUNDOS

        TextView timerSecs01 = findViewById(R.id.secs01);
        timerSecs01.setText(exerciseSeconds);
        TextView timerSecs02 = findViewById(R.id.secs02);
        timerSecs02.setText(exerciseSeconds);
        TextView timerSecs03 = findViewById(R.id.secs03);
        timerSecs03.setText(exerciseSeconds);
        TextView timerSecs04 = findViewById(R.id.secs04);
        timerSecs04.setText(exerciseSeconds);
        TextView timerSecs05 = findViewById(R.id.secs05);
        timerSecs05.setText(exerciseSeconds);
        TextView timerSecs06 = findViewById(R.id.secs06);
        timerSecs06.setText(exerciseSeconds);
        TextView timerSecs07 = findViewById(R.id.secs07);
        timerSecs07.setText(exerciseSeconds);
        TextView timerSecs08 = findViewById(R.id.secs08);
        timerSecs08.setText(exerciseSeconds);
        TextView timerSecs09 = findViewById(R.id.secs09);
        timerSecs09.setText(exerciseSeconds);
        TextView timerSecs10 = findViewById(R.id.secs10);
        timerSecs10.setText(exerciseSeconds);
        TextView timerSecs11 = findViewById(R.id.secs11);
        timerSecs11.setText(exerciseSeconds);
        TextView timerSecs12 = findViewById(R.id.secs12);
        timerSecs12.setText(exerciseSeconds);
        TextView timerSecs13 = findViewById(R.id.secs13);
        timerSecs13.setText(exerciseSeconds);
        TextView timerSecs14 = findViewById(R.id.secs14);
        timerSecs14.setText(exerciseSeconds);
        TextView timerSecs15 = findViewById(R.id.secs15);
        timerSecs15.setText(exerciseSeconds);


        // CONFIGURAR INTENT AL TOCAR EJERCICIOS
        LinearLayout LayoutEjer1 = findViewById(R.id.layoutEjer01);
        LinearLayout LayoutEjer2 = findViewById(R.id.layoutEjer02);
        LinearLayout LayoutEjer3 = findViewById(R.id.layoutEjer03);
        LinearLayout LayoutEjer4 = findViewById(R.id.layoutEjer04);
        LinearLayout LayoutEjer5 = findViewById(R.id.layoutEjer05);
        LinearLayout LayoutEjer6 = findViewById(R.id.layoutEjer06);
        LinearLayout LayoutEjer7 = findViewById(R.id.layoutEjer07);
        LinearLayout LayoutEjer8 = findViewById(R.id.layoutEjer08);
        LinearLayout LayoutEjer9 = findViewById(R.id.layoutEjer09);
        LinearLayout LayoutEjer10 = findViewById(R.id.layoutEjer10);
        LinearLayout LayoutEjer11 = findViewById(R.id.layoutEjer11);
        LinearLayout LayoutEjer12 = findViewById(R.id.layoutEjer12);
        LinearLayout LayoutEjer13 = findViewById(R.id.layoutEjer13);
        LinearLayout LayoutEjer14 = findViewById(R.id.layoutEjer14);
        LinearLayout LayoutEjer15 = findViewById(R.id.layoutEjer15);

        // Each row listener sets both paused and exiting, so a running countdown cancels itself on
        // its next tick and onPause does not schedule a restart. On return the user must press
        // start again, and the countdown resumes from remainingMillis.
        LayoutEjer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                // Carries the slot's four values under the keys "titulo", "desc", "gif" and
                // "video"; the other fourteen listeners differ only in which slot they send.
                Intent intent = new Intent(Act04Full.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        LayoutEjer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(Act04Full.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        LayoutEjer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(Act04Full.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        LayoutEjer4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(Act04Full.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        LayoutEjer5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(Act04Full.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        LayoutEjer6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(Act04Full.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        LayoutEjer7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(Act04Full.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        LayoutEjer8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(Act04Full.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        LayoutEjer9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(Act04Full.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        LayoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(Act04Full.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        LayoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(Act04Full.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        LayoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(Act04Full.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        LayoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(Act04Full.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        LayoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(Act04Full.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        LayoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(Act04Full.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // The 180-degree rotation flips the bar, so it drains in the opposite direction from its
        // default fill as onTick lowers the progress.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        startLabel = findViewById(R.id.timer2);
        // The start label shows until the first live tick clears it.
        startLabel.setText(R.string.start);

        // Initialised before any button listener can fire, so every later speak call has a ready
        // instance.
        tts = new TextToSpeaker();
        tts.init(this);

        // The close button goes through onBackPressed, so it takes the same exit path as the
        // system back action.
        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // MENU
        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the menu does not touch paused or exiting, so a running countdown keeps
                // going behind it.
                new MenuDialog(Act04Full.this);
            }
        });

        ImageView editarButton = findViewById(R.id.buttonEditar);
        editarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only paused is set, not exiting. A running countdown stops on its next tick, and
                // because paused is true, onPause does not schedule a restart when the settings
                // screen covers this one.
                paused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned after the listeners above are created but before any of them can run, since
        // clicks are only delivered after onCreate returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses before showing the dialog, so the countdown stops while the routine info
                // is on screen.
                paused = true;
                new InfoDialog(Act04Full.this);
            }
        });
        // START
        ImageView startButton = findViewById(R.id.continuar);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts or resumes the countdown from remainingMillis; the full ten seconds are
                // used only before the first tick of this instance.
                startCountdown();
            }
        });

        // PAUSA
        ImageView pauseButton = findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speech is optional, but the pause itself always happens. Setting the flag does
                // not cancel at once; the countdown cancels itself on its next tick, within about
                // 100 ms.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    tts.speak(text);
                }
                paused = true;
            }
        });

        // Passes the launch intent to onNewIntent; this class does not override it, so the
        // inherited handling applies.
        onNewIntent(getIntent());
    }

    /**
     * Converts the container width from pixels to dp for an anchored adaptive banner. For example,
     * 1080 px at density 2.75 gives (int) 392.7, that is 392 dp.
     */
    private AdSize createAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        float density = displayMetrics.density;
        int adWidthPixels = adContainer.getWidth();

        // The width is 0 when the container has not been laid out or is GONE, so the full screen
        // width in pixels is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = displayMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a new AdView on each call and empties the container first, so the container holds at
     * most this one banner; the size is set before loadAd runs.
     */
    private void loadBannerAd() {
        // Crea una instancia de AdView en el código
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Añade el adView al FrameLayout
        adContainer.removeAllViews(); // Elimina cualquier vista anterior
        adContainer.addView(adView);
        // Calcular adSize y cargar el anuncio
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Clears both stop flags, cancels any live countdown so two never drive the UI, and builds a
     * new one from remainingMillis with a 100 ms tick. The start phrase is spoken after the
     * countdown is already running.
     */
    private void startCountdown() {
        paused = false;
        exiting = false;
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {

            @Override
            public void onFinish() {
                // A countdown that reaches its end after a pause or exit does nothing, so no sound
                // plays and ActFrags is not opened.
                if (paused || exiting) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // The spoken text is the slot 1 title read from the static field, not a
                    // resource lookup.
                    String text = exerciseTitle1;
                    tts.speak(text);
                }

                progressBar.setProgress(0);
                // ActFrags is started with no extras. Transitions are suppressed, and
                // finishAffinity then closes this activity together with those below it in the
                // task that share its affinity, so back from ActFrags does not return here.
                Intent intent = new Intent(Act04Full.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // On a live tick, 7,350 ms left shows "7" and sets progress to 73. Once paused or
                // exiting is set, the tick cancels the countdown without updating anything, so
                // remainingMillis keeps the last live value.
                if (!paused && !exiting) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    startLabel.setText("");
                    progressBar.setProgress((int) (millisUntilFinished / 100));
                    // This is the only place remainingMillis changes, which is what lets
                    // startCountdown resume instead of starting over.
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }
        };
        countdown.start();
        if (prefs.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.start2);
            tts.speak(text);
        }
    }

    //AL TOCAR INFO
    public class InfoDialog {
        /**
         * Builds and shows the dialog entirely in the constructor, so callers only construct it.
         * The dialog has no title, a transparent background, full width and a bottom position, and
         * it can be dismissed by back or outside touch as well as by the OK button. It reads the
         * title, description and level through resource ids and the seconds as plain strings from
         * the static fields set in onCreate.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textView = dialog.findViewById(R.id.textRutina);
            textView.setText(titleResId);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descResId);
            TextView timeEx = dialog.findViewById(R.id.textTimeEx);
            // The exercise and rest seconds are strings, so setText shows them literally rather
            // than treating them as resource ids.
            timeEx.setText(exerciseSeconds);
            TextView timeRest = dialog.findViewById(R.id.textTimeRest);
            timeRest.setText(restSeconds);
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(levelResId);
            Button button = dialog.findViewById(R.id.buttonOk);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only a countdown that onPause stopped while it was running. The flag is cleared
        // first, so a later resume does not restart again, and startCountdown continues from
        // remainingMillis.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // Lets the banner resume its refresh after onPause paused it.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before the countdown is handled, and super.onPause runs last.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || exiting)) {
            countdown.cancel();
            // A countdown already stopped by paused or exiting is left alone, so after returning
            // it waits for the start button instead of restarting.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the banner's resources before the activity itself is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


}
