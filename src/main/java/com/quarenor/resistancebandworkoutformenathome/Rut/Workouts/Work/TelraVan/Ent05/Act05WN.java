/*
 * Shows a fixed fifteen-exercise routine and runs a ten-second start countdown before handing over
 * to the exercise flow. onCreate reads duration and level flags from the "Workout" preferences to
 * pick the exercise and rest seconds and the description. It then fills public static fields with
 * each exercise's title, description, GIF and video link, binds them to fifteen rows, and wires
 * the buttons. The countdown shares userStopped, leaving and remainingMillis with the click
 * handlers and lifecycle callbacks, so any handler that sets a flag halts it at the next tick
 * while remainingMillis keeps the resume point. A banner ad is loaded once the container is laid
 * out, and it is hidden for subscribers recorded in a separate preference store.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent05;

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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;

/**
 * Routine screen for this fixed exercise list; its timer state lives in instance fields, while the
 * routine data is kept in static fields that persist across instances.
 */
public class Act05WN extends AppCompatActivity {

    /**
     * Rotated 180 degrees in onCreate, then set each tick to the remaining tenths of a second.
     */
    private ProgressBar progressBar;
    /**
     * Shows the whole seconds left, for example 9 while 9500 ms remain.
     */
    private TextView timerText;
    /**
     * Shows the start label until the first tick clears it.
     */
    private TextView startLabel;
    /**
     * Set by pause, info, settings and exercise-row taps; a running countdown checks it on every
     * tick and cancels itself, and onPause then skips the automatic restart.
     */
    private boolean userStopped = false;
    /**
     * Set when navigating away (back, close, exercise detail). It has the same effect on the
     * countdown as userStopped, and startCountdown clears both flags.
     */
    private boolean leaving = false;
    /**
     * Resume point of the countdown in milliseconds. It starts at 10000 (ten seconds), each live
     * tick overwrites it, and a stopped tick leaves it unchanged, so continuing picks up where the
     * display last stopped.
     */
    private long remainingMillis = 10000;
    /**
     * Current timer; null until the first startCountdown, which cancels any previous instance
     * before replacing it.
     */
    private TickCountdown countdown;
    /**
     * True only when onPause interrupted a countdown that the user had not stopped; onResume
     * consumes it and restarts the countdown.
     */
    private boolean restartOnResume = false;

    /**
     * Created in loadBannerAd, so it stays null until the container's posted runnable has run; the
     * lifecycle methods check for null before using it.
     */
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * The "Workout" preference store that holds the duration (15min/20min/25min) and difficulty
     * (level1/level2/level3) flags.
     */
    SharedPreferences prefsw;
    /**
     * Default preferences read for the "voz" (speech) and "pito" (alert sound) switches; both
     * default to true when unset.
     */
    private SharedPreferences defaultPrefs;
    private TextToSpeaker speech = null;

    /**
     * Exercise and rest seconds kept as strings, because they go straight into TextViews here and
     * in InfoDialog.
     */
    public static String timeExercise, timeRest;
    public static int imageResId;
    /**
     * Fifteen slots in row order, filled in onCreate from string resources; slot 1 is also the
     * title spoken when the countdown finishes.
     */
    public static String exerciseTitle1,exerciseTitle2,exerciseTitle3,exerciseTitle4,exerciseTitle5,exerciseTitle6,exerciseTitle7,exerciseTitle8,exerciseTitle9,exerciseTitle10,exerciseTitle11,exerciseTitle12,exerciseTitle13,exerciseTitle14,exerciseTitle15;
    public static String exerciseDesc1,exerciseDesc2,exerciseDesc3,exerciseDesc4,exerciseDesc5,exerciseDesc6,exerciseDesc7,exerciseDesc8,exerciseDesc9,exerciseDesc10,exerciseDesc11,exerciseDesc12,exerciseDesc13,exerciseDesc14,exerciseDesc15;
    public static String exerciseGif1,exerciseGif2,exerciseGif3,exerciseGif4,exerciseGif5,exerciseGif6,exerciseGif7,exerciseGif8,exerciseGif9,exerciseGif10,exerciseGif11,exerciseGif12,exerciseGif13,exerciseGif14,exerciseGif15;
    public static String exerciseVideo1,exerciseVideo2,exerciseVideo3,exerciseVideo4,exerciseVideo5,exerciseVideo6,exerciseVideo7,exerciseVideo8,exerciseVideo9,exerciseVideo10,exerciseVideo11,exerciseVideo12,exerciseVideo13,exerciseVideo14,exerciseVideo15;
    /**
     * Resource ids for the level label, coach, description and routine title, so InfoDialog can
     * show the same text as the main screen.
     */
    public static int levelResId, coachResId, descResId, routineTitleResId;



    /**
     * Sets leaving first so that the onPause after finish() neither cancels and reschedules a
     * countdown nor lets ticks update the display; it then finishes this screen and opens the
     * workouts tabs.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        finish();
        Intent intent = new Intent(this, WokoutsActTabs.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so the activity is not recreated on rotation and the countdown state
        // is not reset by it.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The initialization result is ignored; the banner request is made independently from the
        // posted runnable below.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) { }
        });
        // Registers the listed device id as a test device for every later ad request in the
        // process.
        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();

        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any of the subscription flags (monthly, yearly, lifetime or active) in the "MyPrf2023_1"
        // store hides the ad container; all four default to false, so a fresh install shows it.
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPrefSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loading until the container has been laid out, so buildAdSize can read
        // its real width. The banner is loaded in both cases; only the container's visibility
        // differs.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        prefsw = getSharedPreferences("Workout", MODE_PRIVATE);
        // Each flag is read once into a one-element array; only element 0 is used below.
        boolean[] time15 = {prefsw.getBoolean("15min", false)};
        boolean[] time20 = {prefsw.getBoolean("20min", false)};
        boolean[] time25 = {prefsw.getBoolean("25min", false)};
        boolean[] dificultad1 = {prefsw.getBoolean("level1", false)};
        boolean[] dificultad2 = {prefsw.getBoolean("level2", false)};
        boolean[] dificultad3 = {prefsw.getBoolean("level3", false)};

        // Duration takes precedence over level, and within each tier the first true level wins.
        // Exercise plus rest is 60 s for 15 min, 80 s for 20 min and 100 s for 25 min. For
        // example, 20min with level2 gives 35 s of exercise and 45 s of rest.
        if (time15[0]) {
            descResId = R.string.Desc_PorMusculo_15;
            if (dificultad1[0]) {
                levelResId = R.string.levelFacil;
                timeExercise = "20";
                timeRest = "40";
            } else if (dificultad2[0]) {
                levelResId = R.string.levelMedio;
                timeExercise = "25";
                timeRest = "35";
            } else if (dificultad3[0]) {
                levelResId = R.string.levelDificil;
                timeExercise = "30";
                timeRest = "30";
            }
        } else if (time20[0]) {
            descResId = R.string.Desc_PorMusculo_20;
            if (dificultad1[0]) {
                levelResId = R.string.levelFacil;
                timeExercise = "30";
                timeRest = "50";
            } else if (dificultad2[0]) {
                levelResId = R.string.levelMedio;
                timeExercise = "35";
                timeRest = "45";
            } else if (dificultad3[0]) {
                levelResId = R.string.levelDificil;
                timeExercise = "40";
                timeRest = "40";
            }
        } else if (time25[0]) {
            descResId = R.string.Desc_PorMusculo_25;
            if (dificultad1[0]) {
                levelResId = R.string.levelFacil;
                timeExercise = "35";
                timeRest = "65";
            } else if (dificultad2[0]) {
                levelResId = R.string.levelMedio;
                timeExercise = "40";
                timeRest = "60";
            } else if (dificultad3[0]) {
                levelResId = R.string.levelDificil;
                timeExercise = "45";
                timeRest = "55";
            }
        }

        // Fixed header resources for this routine, independent of the duration and level chosen
        // above.
        imageResId = R.drawable.clases_05;
        routineTitleResId = R.string.clases_05;
        coachResId = R.string.coach_workout;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageResId);

        TextView tituloTextView = findViewById(R.id.titulo);
        tituloTextView.setText(routineTitleResId);

        TextView descTextView = findViewById(R.id.desc);
        descTextView.setText(descResId);

        TextView levelTextView = findViewById(R.id.level);
        levelTextView.setText(levelResId);

        // Each slot takes the numbered exercise's title and description strings plus its GIF and
        // video constants; the slot order here sets the row order on screen and the order of the
        // click handlers.
        exerciseTitle1 = getResources().getString(R.string.z02);
        exerciseDesc1 = getResources().getString(R.string.Desc_z02);
        exerciseGif1 = ExerciseImages.exerciseImage02;
        exerciseVideo1 = StringConstants.exerciseVideo02;

        exerciseTitle2 = getResources().getString(R.string.z03);
        exerciseDesc2 = getResources().getString(R.string.Desc_z03);
        exerciseGif2 = ExerciseImages.exerciseImage03;
        exerciseVideo2 = StringConstants.exerciseVideo03;

        exerciseTitle3 = getResources().getString(R.string.z08);
        exerciseDesc3 = getResources().getString(R.string.Desc_z08);
        exerciseGif3 = ExerciseImages.exerciseImage08;
        exerciseVideo3 = StringConstants.exerciseVideo08;

        exerciseTitle4 = getResources().getString(R.string.z11);
        exerciseDesc4 = getResources().getString(R.string.Desc_z11);
        exerciseGif4 = ExerciseImages.exerciseImage11;
        exerciseVideo4 = StringConstants.exerciseVideo11;

        exerciseTitle5 = getResources().getString(R.string.z15);
        exerciseDesc5 = getResources().getString(R.string.Desc_z15);
        exerciseGif5 = ExerciseImages.exerciseImage15;
        exerciseVideo5 = StringConstants.exerciseVideo15;

        exerciseTitle6 = getResources().getString(R.string.z18);
        exerciseDesc6 = getResources().getString(R.string.Desc_z18);
        exerciseGif6 = ExerciseImages.exerciseImage18;
        exerciseVideo6 = StringConstants.exerciseVideo18;

        exerciseTitle7 = getResources().getString(R.string.z22);
        exerciseDesc7 = getResources().getString(R.string.Desc_z22);
        exerciseGif7 = ExerciseImages.exerciseImage22;
        exerciseVideo7 = StringConstants.exerciseVideo22;

        exerciseTitle8 = getResources().getString(R.string.z23);
        exerciseDesc8 = getResources().getString(R.string.Desc_z23);
        exerciseGif8 = ExerciseImages.exerciseImage23;
        exerciseVideo8 = StringConstants.exerciseVideo23;

        exerciseTitle9 = getResources().getString(R.string.z28);
        exerciseDesc9 = getResources().getString(R.string.Desc_z28);
        exerciseGif9 = ExerciseImages.exerciseImage28;
        exerciseVideo9 = StringConstants.exerciseVideo28;

        exerciseTitle10 = getResources().getString(R.string.z34);
        exerciseDesc10 = getResources().getString(R.string.Desc_z34);
        exerciseGif10 = ExerciseImages.exerciseImage34;
        exerciseVideo10 = StringConstants.exerciseVideo34;

        exerciseTitle11 = getResources().getString(R.string.z37);
        exerciseDesc11 = getResources().getString(R.string.Desc_z37);
        exerciseGif11 = ExerciseImages.exerciseImage37;
        exerciseVideo11 = StringConstants.exerciseVideo37;

        exerciseTitle12 = getResources().getString(R.string.z40);
        exerciseDesc12 = getResources().getString(R.string.Desc_z40);
        exerciseGif12 = ExerciseImages.exerciseImage40;
        exerciseVideo12 = StringConstants.exerciseVideo40;

        exerciseTitle13 = getResources().getString(R.string.z49);
        exerciseDesc13 = getResources().getString(R.string.Desc_z49);
        exerciseGif13 = ExerciseImages.exerciseImage49;
        exerciseVideo13 = StringConstants.exerciseVideo49;

        exerciseTitle14 = getResources().getString(R.string.z50);
        exerciseDesc14 = getResources().getString(R.string.Desc_z50);
        exerciseGif14 = ExerciseImages.exerciseImage50;
        exerciseVideo14 = StringConstants.exerciseVideo50;

        exerciseTitle15 = getResources().getString(R.string.z54);
        exerciseDesc15 = getResources().getString(R.string.Desc_z54);
        exerciseGif15 = ExerciseImages.exerciseImage54;
        exerciseVideo15 = StringConstants.exerciseVideo54;

        // Fills rows text01 to text15 with the titles in slot order.
        TextView z1 = findViewById(R.id.text01);
        z1.setText(exerciseTitle1);
        TextView z2 = findViewById(R.id.text02);
        z2.setText(exerciseTitle2);
        TextView z3 = findViewById(R.id.text03);
        z3.setText(exerciseTitle3);
        TextView z4 = findViewById(R.id.text04);
        z4.setText(exerciseTitle4);
        TextView z5 = findViewById(R.id.text05);
        z5.setText(exerciseTitle5);
        TextView z6 = findViewById(R.id.text06);
        z6.setText(exerciseTitle6);
        TextView z7 = findViewById(R.id.text07);
        z7.setText(exerciseTitle7);
        TextView z8 = findViewById(R.id.text08);
        z8.setText(exerciseTitle8);
        TextView z9 = findViewById(R.id.text09);
        z9.setText(exerciseTitle9);
        TextView z10 = findViewById(R.id.text10);
        z10.setText(exerciseTitle10);
        TextView z11 = findViewById(R.id.text11);
        z11.setText(exerciseTitle11);
        TextView z12 = findViewById(R.id.text12);
        z12.setText(exerciseTitle12);
        TextView z13 = findViewById(R.id.text13);
        z13.setText(exerciseTitle13);
        TextView z14 = findViewById(R.id.text14);
        z14.setText(exerciseTitle14);
        TextView z15 = findViewById(R.id.text15);
        z15.setText(exerciseTitle15);

        // Glide loads each GIF source into its row's image view, using this activity as the load
        // lifecycle.
        GifImageView gif01Imagen = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(gif01Imagen);
        GifImageView gif02Imagen = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gif02Imagen);
        GifImageView gif03Imagen = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gif03Imagen);
        GifImageView gif04Imagen = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gif04Imagen);
        GifImageView gif05Imagen = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gif05Imagen);
        GifImageView gif06Imagen = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gif06Imagen);
        GifImageView gif07Imagen = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gif07Imagen);
        GifImageView gif08Imagen = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gif08Imagen);
        GifImageView gif09Imagen = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gif09Imagen);
        GifImageView gif10Imagen = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gif10Imagen);
        GifImageView gif11Imagen = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gif11Imagen);
        GifImageView gif12Imagen = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gif12Imagen);
        GifImageView gif13Imagen = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gif13Imagen);
        GifImageView gif14Imagen = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gif14Imagen);
        GifImageView gif15Imagen = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gif15Imagen);

        // Every row shows the same exercise seconds chosen from the duration and level flags.
        TextView segundos01Ejer = findViewById(R.id.secs01);
        segundos01Ejer.setText(timeExercise);
        TextView segundos02Ejer = findViewById(R.id.secs02);
        segundos02Ejer.setText(timeExercise);
        TextView segundos03Ejer = findViewById(R.id.secs03);
        segundos03Ejer.setText(timeExercise);
        TextView segundos04Ejer = findViewById(R.id.secs04);
        segundos04Ejer.setText(timeExercise);
        TextView segundos05Ejer = findViewById(R.id.secs05);
        segundos05Ejer.setText(timeExercise);
        TextView segundos06Ejer = findViewById(R.id.secs06);
        segundos06Ejer.setText(timeExercise);
        TextView segundos07Ejer = findViewById(R.id.secs07);
        segundos07Ejer.setText(timeExercise);
        TextView segundos08Ejer = findViewById(R.id.secs08);
        segundos08Ejer.setText(timeExercise);
        TextView segundos09Ejer = findViewById(R.id.secs09);
        segundos09Ejer.setText(timeExercise);
        TextView segundos10Ejer = findViewById(R.id.secs10);
        segundos10Ejer.setText(timeExercise);
        TextView segundos11Ejer = findViewById(R.id.secs11);
        segundos11Ejer.setText(timeExercise);
        TextView segundos12Ejer = findViewById(R.id.secs12);
        segundos12Ejer.setText(timeExercise);
        TextView segundos13Ejer = findViewById(R.id.secs13);
        segundos13Ejer.setText(timeExercise);
        TextView segundos14Ejer = findViewById(R.id.secs14);
        segundos14Ejer.setText(timeExercise);
        TextView segundos15Ejer = findViewById(R.id.secs15);
        segundos15Ejer.setText(timeExercise);

        LinearLayout Ejer01 = findViewById(R.id.layoutEjer01);
        LinearLayout Ejer02 = findViewById(R.id.layoutEjer02);
        LinearLayout Ejer03 = findViewById(R.id.layoutEjer03);
        LinearLayout Ejer04 = findViewById(R.id.layoutEjer04);
        LinearLayout Ejer05 = findViewById(R.id.layoutEjer05);
        LinearLayout Ejer06 = findViewById(R.id.layoutEjer06);
        LinearLayout Ejer07 = findViewById(R.id.layoutEjer07);
        LinearLayout Ejer08 = findViewById(R.id.layoutEjer08);
        LinearLayout Ejer09 = findViewById(R.id.layoutEjer09);
        LinearLayout Ejer10 = findViewById(R.id.layoutEjer10);
        LinearLayout Ejer11 = findViewById(R.id.layoutEjer11);
        LinearLayout Ejer12 = findViewById(R.id.layoutEjer12);
        LinearLayout Ejer13 = findViewById(R.id.layoutEjer13);
        LinearLayout Ejer14 = findViewById(R.id.layoutEjer14);
        LinearLayout Ejer15 = findViewById(R.id.layoutEjer15);
        // Each row opens the detail screen for its exercise, passing the title, description, GIF
        // and video under the keys "titulo", "desc", "gif" and "video". Setting both flags first
        // halts a running countdown at its next tick and stops onPause from scheduling a restart,
        // so returning here leaves the timer paused until continue is tapped.
        Ejer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userStopped = true;
                leaving = true;
                Intent intent = new Intent(Act05WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        Ejer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userStopped = true;
                leaving = true;
                Intent intent = new Intent(Act05WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        Ejer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userStopped = true;
                leaving = true;
                Intent intent = new Intent(Act05WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        Ejer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userStopped = true;
                leaving = true;
                Intent intent = new Intent(Act05WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        Ejer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userStopped = true;
                leaving = true;
                Intent intent = new Intent(Act05WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        Ejer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userStopped = true;
                leaving = true;
                Intent intent = new Intent(Act05WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        Ejer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userStopped = true;
                leaving = true;
                Intent intent = new Intent(Act05WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        Ejer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userStopped = true;
                leaving = true;
                Intent intent = new Intent(Act05WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        Ejer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userStopped = true;
                leaving = true;
                Intent intent = new Intent(Act05WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        Ejer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userStopped = true;
                leaving = true;
                Intent intent = new Intent(Act05WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        Ejer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userStopped = true;
                leaving = true;
                Intent intent = new Intent(Act05WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        Ejer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userStopped = true;
                leaving = true;
                Intent intent = new Intent(Act05WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        Ejer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userStopped = true;
                leaving = true;
                Intent intent = new Intent(Act05WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        Ejer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userStopped = true;
                leaving = true;
                Intent intent = new Intent(Act05WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        Ejer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userStopped = true;
                leaving = true;
                Intent intent = new Intent(Act05WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // Turned 180 degrees so that the falling progress value fills from the opposite end.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        startLabel = findViewById(R.id.timer2);
        startLabel.setText(R.string.start);

        // Initialized once here and used by the pause button and by startCountdown for spoken
        // prompts.
        speech = new TextToSpeaker();
        speech.init(this);

        // Close follows the same path as the back button: mark leaving, finish, then open the
        // workouts tabs.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        // Only constructs a MenuDialog for this activity; unlike the info and settings buttons it
        // does not set userStopped, so a running countdown keeps going.
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MenuDialog dialog = new MenuDialog(Act05WN.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        // Pauses the countdown through userStopped, then builds and shows InfoDialog with this
        // routine's summary.
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                userStopped = true;
                InfoDialog dialog = new InfoDialog(Act05WN.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        // Pauses the countdown and opens the settings screen; userStopped alone is enough to make
        // onPause skip the automatic restart.
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                userStopped = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView continuarButton = findViewById(R.id.continuar);
        // Starts the countdown, or resumes it from remainingMillis after a pause; tapping it again
        // while running cancels and replaces the current timer with no time lost.
        continuarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCountdown();
            }
        });
        ImageView pausaButton = findViewById(R.id.pausa);
        // Speaks the pause prompt when speech is enabled, then sets userStopped. The running timer
        // cancels itself on its next tick, and because that tick does not store its value,
        // remainingMillis keeps the last displayed time.
        pausaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (defaultPrefs.getBoolean("voz", true)) {
                    String pausar2 = getResources().getString(R.string.sn_pause);
                    speech.speak(pausar2);
                }
                userStopped = true;
            }
        });
        // Passes the launching intent to onNewIntent, which this class does not override.
        Intent intent = getIntent();
        onNewIntent(intent);
    }

    /**
     * Returns an anchored adaptive banner size for the container width converted to dp. For
     * example, 1080 px at density 2.75 gives 392 dp.
     */
    private com.google.android.gms.ads.AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // Reads zero when called before layout, which the fallback below covers.
        float adWidthPixels = adContainer.getWidth();
        // Container not laid out yet: fall back to the screen width
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The cast truncates, so the width is rounded down to whole dp.
        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Separate preference store that holds only the subscription flags read by isPrefSet and
     * isPrefEnabled.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Replaces any previous content of the container with a fresh AdView, sizes it from the
     * container width, and sends an ad request. Adding it to the container before buildAdSize is
     * fine, because the size depends only on the container and the display.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        com.google.android.gms.ads.AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * First restarts a countdown that onPause cut short, then resumes the banner if one has been
     * created.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting so that a second onResume without an intervening
        // pause does not start it twice.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // Pauses the banner first, then decides whether the countdown should be restarted later.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(userStopped || leaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Destroys the banner before the activity goes away; it does nothing when no banner was
     * created.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Reads a boolean subscription flag from getPrefs, defaulting to false when the key is
     * missing.
     */
    public boolean isPrefSet(String prefString) {
        return getPrefs().getBoolean(prefString, false);
    }

    /**
     * Reads a boolean subscription flag from getPrefs, defaulting to false when the key is
     * missing.
     */
    public boolean isPrefEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Inner class whose constructor builds and immediately shows a bottom sheet-style dialog; it
     * needs onCreate to have set the routine statics first.
     */
    public class InfoDialog {
        /**
         * The dialog is cancelable, so back or a tap outside also dismisses it; the OK button is
         * the explicit way to close it. Neither path restarts the paused countdown.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background shape show, and the
            // window is stretched to full width and wrapped in height.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Fills the routine title, description and the exercise and rest seconds from the same
            // static fields the main screen uses.
            TextView textView1 = dialog.findViewById(R.id.textRutina);
            textView1.setText(routineTitleResId);

            TextView textView2 = dialog.findViewById(R.id.textDesc);
            textView2.setText(descResId);

            TextView textView3 = dialog.findViewById(R.id.textTimeEx);
            textView3.setText(timeExercise);

            TextView textView4 = dialog.findViewById(R.id.textTimeRest);
            textView4.setText(timeRest);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Clears both stop flags and starts a new timer from remainingMillis with a 100 ms tick. With
     * the default 10000 ms, the bar starts at 100 and the label at 9 or 10, depending on the first
     * tick. Any existing timer is cancelled first, so only one ever drives the views.
     */
    private void startCountdown() {
        userStopped = false;
        leaving = false;
        long millis = remainingMillis;
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(millis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A tick after a stop request cancels the timer without touching the views or
                // remainingMillis, which keeps the last live value as the resume point.
                if (!userStopped && !leaving) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    startLabel.setText("");
                    // Tenths of a second remaining: for example, 4300 ms becomes progress 43.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // A timer that reaches its end after a stop request does nothing, so a late finish
                // cannot start the next screen.
                if (userStopped || leaving) return;
                // Plays the alert sound and speaks the first exercise's title, each only if its
                // preference is enabled (both default to on). It then empties the bar and opens
                // the exercise flow with no transition animation.
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    String hola = exerciseTitle1;
                    speech.speak(hola);
                }
                progressBar.setProgress(0);
                Intent intent = new Intent(Act05WN.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity together with the ones below it that share
                // its affinity, so back from the next screen does not land here.
                finishAffinity();
            }
        };
        // The start prompt is spoken right after the timer begins, so it plays on every start or
        // resume, not just the first.
        countdown.start();
        if (defaultPrefs.getBoolean("voz", true)) {
            String hola = getResources().getString(R.string.start2);
            speech.speak(hola);
        }
    }
}
