/*
 * Shows the pre-start screen for one routine of fifteen exercises and runs the ten-second
 * countdown that opens the workout. onCreate reads the chosen duration and level from the
 * "Workout" preferences, fills the public static routine and exercise fields, and binds them to
 * the header, to fifteen rows (title, Glide-loaded GIF, seconds) and to the info dialog. Tapping a
 * row opens DetailActCls with that exercise's four extras. The countdown is started by the
 * continue button and stopped through the isPaused and isLeaving flags. It stores its remaining
 * time in remainingMillis so it can resume, and on finishing it launches ActFrags and clears the
 * earlier activities. Subscription flags decide whether the adaptive banner container is visible,
 * and the banner follows the activity lifecycle.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent05;

import com.bumptech.glide.Glide;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.M5Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;

/**
 * Two flags drive the countdown. It runs while both are false. It stops when isPaused is set by
 * the pause, info, edit or row buttons, or when isLeaving is set by the rows or back navigation.
 * startCountdown clears both flags, and onTick, onFinish and onPause check them.
 */
public class M5_5Act extends AppCompatActivity {

    /**
     * timerText shows whole seconds left; timerLabel shows the start prompt until the first tick
     * blanks it.
     */
    private TextView timerText, timerLabel;
    private ProgressBar progressBar;
    /**
     * Default shared preferences holding the "voz" (speech) and "pito" (alert sound) toggles;
     * every read here defaults them to true when the key is absent.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Initialised in onCreate before any click can reach it; spoken to by the pause button,
     * startCountdown and onFinish.
     */
    private TextToSpeaker speechHelper = null;
    /**
     * When true, the next onTick cancels the timer, onFinish does nothing, and onPause does not
     * schedule a restart.
     */
    private boolean isPaused = false;
    /**
     * Has the same effect on the timer as isPaused, but is set when the user moves to another
     * screen or goes back, so the timer is not counted as interrupted.
     */
    private boolean isLeaving = false;
    /**
     * Overwritten on every tick with the time left, so the next TickCountdown built by
     * startCountdown continues from where the last one stopped instead of from ten seconds.
     * Because ticks are 100 ms apart, the stored value can be up to 100 ms above the real
     * remaining time.
     */
    private long remainingMillis = 10000; // 10 segundos
    /**
     * The one active timer; startCountdown cancels the old instance before replacing it. The field
     * stays non-null after the timer finishes or is cancelled.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it interrupts a running countdown; onResume clears it and restarts.
     */
    private boolean restartOnResume = false;
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * The "Workout" preference file whose duration and level flags pick the timings in onCreate.
     */
    SharedPreferences workoutPrefs;
    /**
     * Static, so these keep the values set by the last onCreate across instances; InfoDialog and
     * the header read them.
     */
    public static int exerciseImageRes, routineTitleRes, routineDescRes, levelRes;
    /**
     * Each slot n holds a title and description from the same string resource, a GIF string from
     * ExerciseImages and a video string from StringConstants; slot n feeds views text n, gif n and
     * layoutEjer n.
     */
    public static String exerciseDesc1, exerciseGif1, exerciseTitle1, exerciseVideo1;
    public static String exerciseDesc2, exerciseGif2, exerciseTitle2, exerciseVideo2;
    public static String exerciseDesc3, exerciseGif3, exerciseTitle3, exerciseVideo3;
    public static String exerciseDesc4, exerciseGif4, exerciseTitle4, exerciseVideo4;
    public static String exerciseDesc5, exerciseGif5, exerciseTitle5, exerciseVideo5;
    public static String exerciseDesc6, exerciseGif6, exerciseTitle6, exerciseVideo6;
    public static String exerciseDesc7, exerciseGif7, exerciseTitle7, exerciseVideo7;
    public static String exerciseDesc8, exerciseGif8, exerciseTitle8, exerciseVideo8;
    public static String exerciseDesc9, exerciseGif9, exerciseTitle9, exerciseVideo9;
    public static String exerciseDesc10, exerciseGif10, exerciseTitle10, exerciseVideo10;
    public static String exerciseDesc11, exerciseGif11, exerciseTitle11, exerciseVideo11;
    public static String exerciseDesc12, exerciseGif12, exerciseTitle12, exerciseVideo12;
    public static String exerciseDesc13, exerciseGif13, exerciseTitle13, exerciseVideo13;
    public static String exerciseDesc14, exerciseGif14, exerciseTitle14, exerciseVideo14;
    public static String exerciseDesc15, exerciseGif15, exerciseTitle15, exerciseVideo15;
    /**
     * Seconds of work and of rest per exercise, kept as strings because they go straight into
     * TextViews.
     */
    public static String exerciseSecs, restSecs;

    /**
     * Order matters: the content view must be set before any findViewById, and the static fields
     * must be filled before the header, rows and listeners use them. defaultPrefs and speechHelper
     * are assigned before onCreate returns, so before any click can fire.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_efect);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the ads SDK; the callback is empty, so nothing here waits for initialization
        // before requesting the banner.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registers the listed ID as a test device; it must be set before the first ad request,
        // which is deferred by the post below.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four purchase or subscription flags hides the banner container. Missing
        // keys read as false, so a fresh install shows ads.
        if (hasSubscriptionKey(SubsActivity.PREF_SUB_MONTHLY) || hasSubscriptionKey(SubsActivity.PREF_SUB_YEARLY) || hasSubscriptionKey(SubsActivity.PREF_SUB_LIFETIME) || hasPurchasedKey(SubsActivity.PREF_SUB_ACTIVE) ) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // post defers the load until after the layout pass, so buildAdSize can read the
        // container's measured width. A GONE container still reaches loadBannerAd but measures
        // zero width, which takes the screen-width fallback.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });


        // The duration and level checks below are first-match. If several duration flags are true,
        // 15 beats 20 beats 25, and level 1 beats 2 beats 3. If none in a group is true, the
        // static results keep their previous values, which are zero or null on first launch.
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Each flag is read once into a one-element array, and only element 0 is ever used.
        boolean[] selection15min = {workoutPrefs.getBoolean("15min", false)};
        boolean[] selection20min = {workoutPrefs.getBoolean("20min", false)};
        boolean[] selection25min = {workoutPrefs.getBoolean("25min", false)};
        boolean[] selectionLevel1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[] selectionLevel2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] selectionLevel3 = {workoutPrefs.getBoolean("level3", false)};

        // Descripción, nivel y tiempos (ejercicio/descanso) según la duración y el nivel elegidos
        if (selection15min[0]) {
            // At 15 minutes every level totals 60 seconds per exercise (20+40, 25+35, 30+30), and
            // 15 exercises × 60 s = 900 s = 15 minutes. A harder level only moves time from rest
            // to work.
            routineDescRes = R.string.Desc_PorMusculo_15;
            if (selectionLevel1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSecs = "20";
                restSecs = "40";
            } else if (selectionLevel2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSecs = "25";
                restSecs = "35";
            } else if (selectionLevel3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSecs = "30";
                restSecs = "30";
            }
        } else if (selection20min[0]) {
            // At 20 minutes each level totals 80 seconds (30+50, 35+45, 40+40), and 15 × 80 s =
            // 1200 s = 20 minutes.
            routineDescRes = R.string.Desc_PorMusculo_20;
            if (selectionLevel1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSecs = "30";
                restSecs = "50";
            } else if (selectionLevel2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSecs = "35";
                restSecs = "45";
            } else if (selectionLevel3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSecs = "40";
                restSecs = "40";
            }
        } else if (selection25min[0]) {
            // At 25 minutes each level totals 100 seconds (35+65, 40+60, 45+55), and 15 × 100 s =
            // 1500 s = 25 minutes.
            routineDescRes = R.string.Desc_PorMusculo_25;
            if (selectionLevel1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSecs = "35";
                restSecs = "65";
            } else if (selectionLevel2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSecs = "40";
                restSecs = "60";
            } else if (selectionLevel3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSecs = "45";
                restSecs = "55";
            }
        }


        //----------------------        Imagen y Títulos de la rutina       ----------------------------------//

        exerciseImageRes = R.drawable.hiit_01;
        // Image and title are fixed for this screen. The description and level bound next depend
        // on the branch above having set routineDescRes and levelRes.
        routineTitleRes = R.string.musculo_6;
        ((ImageView) findViewById(R.id.image)).setImageResource(exerciseImageRes);
        ((TextView) findViewById(R.id.titulo)).setText(routineTitleRes);
        ((TextView) findViewById(R.id.desc)).setText(routineDescRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);


        // ---------------------                 Títulos rutina            -----------------------//


        exerciseTitle1 = getResources().getString(R.string.swiss_02);
        // The description uses the same string resource as the title, so DetailActCls receives
        // identical "titulo" and "desc" extras.
        exerciseDesc1 = getResources().getString(R.string.swiss_02);
        exerciseGif1 = ExerciseImages.swissBallImage02;
        exerciseVideo1 = StringConstants.swissBallVideo02;

        exerciseTitle2 = getResources().getString(R.string.swiss_10);
        exerciseDesc2 = getResources().getString(R.string.swiss_10);
        exerciseGif2 = ExerciseImages.swissBallImage10;
        exerciseVideo2 = StringConstants.swissBallVideo10;

        exerciseTitle3 = getResources().getString(R.string.swiss_11);
        exerciseDesc3 = getResources().getString(R.string.swiss_11);
        exerciseGif3 = ExerciseImages.swissBallImage11;
        exerciseVideo3 = StringConstants.swissBallVideo11;

        exerciseTitle4 = getResources().getString(R.string.swiss_20);
        exerciseDesc4 = getResources().getString(R.string.swiss_20);
        exerciseGif4 = ExerciseImages.swissBallImage20;
        exerciseVideo4 = StringConstants.swissBallVideo20;

        exerciseTitle5 = getResources().getString(R.string.swiss_21);
        exerciseDesc5 = getResources().getString(R.string.swiss_21);
        exerciseGif5 = ExerciseImages.swissBallImage21;
        exerciseVideo5 = StringConstants.swissBallVideo21;

        exerciseTitle6 = getResources().getString(R.string.swiss_22);
        exerciseDesc6 = getResources().getString(R.string.swiss_22);
        exerciseGif6 = ExerciseImages.swissBallImage22;
        exerciseVideo6 = StringConstants.swissBallVideo22;

        exerciseTitle7 = getResources().getString(R.string.swiss_23);
        exerciseDesc7 = getResources().getString(R.string.swiss_23);
        exerciseGif7 = ExerciseImages.swissBallImage23;
        exerciseVideo7 = StringConstants.swissBallVideo23;

        exerciseTitle8 = getResources().getString(R.string.swiss_27);
        exerciseDesc8 = getResources().getString(R.string.swiss_27);
        exerciseGif8 = ExerciseImages.swissBallImage27;
        exerciseVideo8 = StringConstants.swissBallVideo27;

        exerciseTitle9 = getResources().getString(R.string.swiss_30);
        exerciseDesc9 = getResources().getString(R.string.swiss_30);
        exerciseGif9 = ExerciseImages.swissBallImage30;
        exerciseVideo9 = StringConstants.swissBallVideo30;

        exerciseTitle10 = getResources().getString(R.string.swiss_31);
        exerciseDesc10 = getResources().getString(R.string.swiss_31);
        exerciseGif10 = ExerciseImages.swissBallImage31;
        exerciseVideo10 = StringConstants.swissBallVideo31;

        exerciseTitle11 = getResources().getString(R.string.swiss_39);
        exerciseDesc11 = getResources().getString(R.string.swiss_39);
        exerciseGif11 = ExerciseImages.swissBallImage39;
        exerciseVideo11 = StringConstants.swissBallVideo39;

        exerciseTitle12 = getResources().getString(R.string.swiss_40);
        exerciseDesc12 = getResources().getString(R.string.swiss_40);
        exerciseGif12 = ExerciseImages.swissBallImage40;
        exerciseVideo12 = StringConstants.swissBallVideo40;

        exerciseTitle13 = getResources().getString(R.string.swiss_41);
        exerciseDesc13 = getResources().getString(R.string.swiss_41);
        exerciseGif13 = ExerciseImages.swissBallImage41;
        exerciseVideo13 = StringConstants.swissBallVideo41;

        exerciseTitle14 = getResources().getString(R.string.swiss_42);
        exerciseDesc14 = getResources().getString(R.string.swiss_42);
        exerciseGif14 = ExerciseImages.swissBallImage42;
        exerciseVideo14 = StringConstants.swissBallVideo42;

        exerciseTitle15 = getResources().getString(R.string.swiss_43);
        exerciseDesc15 = getResources().getString(R.string.swiss_43);
        exerciseGif15 = ExerciseImages.swissBallImage43;
        exerciseVideo15 = StringConstants.swissBallVideo43;


        //----------------------         Títulos debajo de los GIFs          -----------------------//

        ((TextView) findViewById(R.id.text01)).setText(exerciseTitle1);
        ((TextView) findViewById(R.id.text02)).setText(exerciseTitle2);
        ((TextView) findViewById(R.id.text03)).setText(exerciseTitle3);
        ((TextView) findViewById(R.id.text04)).setText(exerciseTitle4);
        ((TextView) findViewById(R.id.text05)).setText(exerciseTitle5);
        ((TextView) findViewById(R.id.text06)).setText(exerciseTitle6);
        ((TextView) findViewById(R.id.text07)).setText(exerciseTitle7);
        ((TextView) findViewById(R.id.text08)).setText(exerciseTitle8);
        ((TextView) findViewById(R.id.text09)).setText(exerciseTitle9);
        ((TextView) findViewById(R.id.text10)).setText(exerciseTitle10);
        ((TextView) findViewById(R.id.text11)).setText(exerciseTitle11);
        ((TextView) findViewById(R.id.text12)).setText(exerciseTitle12);
        ((TextView) findViewById(R.id.text13)).setText(exerciseTitle13);
        ((TextView) findViewById(R.id.text14)).setText(exerciseTitle14);
        ((TextView) findViewById(R.id.text15)).setText(exerciseTitle15);


        //----------------------              Cargar los GIFs              ------------------------//

        GifImageView gifImageView01 = findViewById(R.id.gif01);
        // Glide loads each GIF string into its view asynchronously. Glide.with(this) ties the
        // request to this activity's lifecycle, so the loads stop when it is destroyed.
        Glide.with(this).load(exerciseGif1).into(gifImageView01);
        GifImageView gifImageView02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gifImageView02);
        GifImageView gifImageView03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gifImageView03);
        GifImageView gifImageView04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gifImageView04);
        GifImageView gifImageView05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gifImageView05);
        GifImageView gifImageView06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gifImageView06);
        GifImageView gifImageView07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gifImageView07);
        GifImageView gifImageView08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gifImageView08);
        GifImageView gifImageView09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gifImageView09);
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


        //----------------------       Tiempo de cada ejercicio rutina      -----------------------//

        ((TextView) findViewById(R.id.secs01)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs02)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs03)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs04)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs05)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs06)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs07)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs08)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs09)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs10)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs11)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs12)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs13)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs14)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs15)).setText(exerciseSecs);


        //----------------------          Al clickar en cada ejercicio          -------------------------------//

        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // Row layout n opens the details of exercise slot n; the numbering must match the text,
        // gif and secs views.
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
        // Each row sets both flags before leaving. A running countdown then cancels on its next
        // tick and onPause does not mark it for restart. Returning from DetailActCls leaves the
        // timer stopped at remainingMillis until continue is pressed.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent i = new Intent(M5_5Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle1);
                i.putExtra("desc", exerciseDesc1);
                i.putExtra("gif", exerciseGif1);
                i.putExtra("video", exerciseVideo1);
                startActivity(i);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent i = new Intent(M5_5Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle2);
                i.putExtra("desc", exerciseDesc2);
                i.putExtra("gif", exerciseGif2);
                i.putExtra("video", exerciseVideo2);
                startActivity(i);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent i = new Intent(M5_5Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle3);
                i.putExtra("desc", exerciseDesc3);
                i.putExtra("gif", exerciseGif3);
                i.putExtra("video", exerciseVideo3);
                startActivity(i);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent i = new Intent(M5_5Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle4);
                i.putExtra("desc", exerciseDesc4);
                i.putExtra("gif", exerciseGif4);
                i.putExtra("video", exerciseVideo4);
                startActivity(i);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent i = new Intent(M5_5Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle5);
                i.putExtra("desc", exerciseDesc5);
                i.putExtra("gif", exerciseGif5);
                i.putExtra("video", exerciseVideo5);
                startActivity(i);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent i = new Intent(M5_5Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle6);
                i.putExtra("desc", exerciseDesc6);
                i.putExtra("gif", exerciseGif6);
                i.putExtra("video", exerciseVideo6);
                startActivity(i);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent i = new Intent(M5_5Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle7);
                i.putExtra("desc", exerciseDesc7);
                i.putExtra("gif", exerciseGif7);
                i.putExtra("video", exerciseVideo7);
                startActivity(i);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent i = new Intent(M5_5Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle8);
                i.putExtra("desc", exerciseDesc8);
                i.putExtra("gif", exerciseGif8);
                i.putExtra("video", exerciseVideo8);
                startActivity(i);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent i = new Intent(M5_5Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle9);
                i.putExtra("desc", exerciseDesc9);
                i.putExtra("gif", exerciseGif9);
                i.putExtra("video", exerciseVideo9);
                startActivity(i);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent i = new Intent(M5_5Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle10);
                i.putExtra("desc", exerciseDesc10);
                i.putExtra("gif", exerciseGif10);
                i.putExtra("video", exerciseVideo10);
                startActivity(i);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent i = new Intent(M5_5Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle11);
                i.putExtra("desc", exerciseDesc11);
                i.putExtra("gif", exerciseGif11);
                i.putExtra("video", exerciseVideo11);
                startActivity(i);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent i = new Intent(M5_5Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle12);
                i.putExtra("desc", exerciseDesc12);
                i.putExtra("gif", exerciseGif12);
                i.putExtra("video", exerciseVideo12);
                startActivity(i);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent i = new Intent(M5_5Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle13);
                i.putExtra("desc", exerciseDesc13);
                i.putExtra("gif", exerciseGif13);
                i.putExtra("video", exerciseVideo13);
                startActivity(i);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent i = new Intent(M5_5Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle14);
                i.putExtra("desc", exerciseDesc14);
                i.putExtra("gif", exerciseGif14);
                i.putExtra("video", exerciseVideo14);
                startActivity(i);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent i = new Intent(M5_5Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle15);
                i.putExtra("desc", exerciseDesc15);
                i.putExtra("gif", exerciseGif15);
                i.putExtra("video", exerciseVideo15);
                startActivity(i);
            }
        });


        //----------------------       Cuenta regresiva (progressbar)       ------------------------//

        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar 180 degrees mirrors it, so the falling progress set in onTick empties
        // from the opposite side.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // Until the first tick, the label shows the start prompt and timerText keeps its layout
        // text.
        timerLabel.setText(R.string.start);

        // The speech helper is initialised with this activity as context before any button can
        // call speak.
        speechHelper = new TextToSpeaker();
        speechHelper.init(this);


        //----------------------       Boton Para atras: vamos a la rutinas       ------------------------//

        ImageView buttonClose = findViewById(R.id.buttonClose);
        // The close button goes through onBackPressed, so it sets the same flag and navigation as
        // the system back key.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        //----------------------               Boton para menu y editar               ------------------------//

        ImageView button_menu = findViewById(R.id.buttonMenu);
        // Constructing MenuDialog is the whole action. No flag is changed, so a running countdown
        // keeps going.
        button_menu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new MenuDialog(M5_5Act.this);
            }
        });

        // Sets only isPaused. The timer stops on its next tick, and onPause sees the flag and does
        // not schedule a restart when the settings screen covers this one.
        ImageView button_editar = findViewById(R.id.buttonEditar);
        button_editar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Read lazily by the listeners above and by the countdown; it is assigned here, before
        // onCreate returns, so it is set before any click.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);


        //----------------------               Boton para rutina seleccionada               ------------------------//

        ImageView btnInfo = findViewById(R.id.buttonInfo);
        // The info button stops the countdown and shows the routine summary. Dismissing the dialog
        // does not restart the timer, so the user presses continue.
        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true; // Pausar la cuenta regresiva si está en progreso
                new InfoDialog(M5_5Act.this); // Mostrar el diálogo
            }
        });

        //----------------------       Botones de Continuar y Pausa       ------------------------//

        ImageView button_cont = findViewById(R.id.continuar);
        // startCountdown clears both flags and resumes from remainingMillis. Pressing continue
        // while the timer runs cancels it and starts again from the last stored tick.
        button_cont.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startCountdown();
            }
        });

        // If speech is on, the pause message is spoken first and then the flag is set. The timer
        // actually stops on its next tick (within 100 ms), keeping remainingMillis at that tick.
        ImageView button_pausa = findViewById(R.id.pausa);
        button_pausa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (defaultPrefs.getBoolean("voz", true)) {
                    String message = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(message);
                }
                isPaused = true;
            }
        });


        // Hands the launch intent to onNewIntent; this class does not override it, so the
        // inherited handling runs.
        onNewIntent(getIntent());

    }


    /**
     * Private preference file holding the purchase and subscription flags checked in onCreate.
     */
    private SharedPreferences getAppPrefs() {
        return this.getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Reads a boolean flag from getAppPrefs, false when absent; identical in behaviour to
     * hasSubscriptionKey.
     */
    public boolean hasPurchasedKey(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    /**
     * Same lookup as hasPurchasedKey on the same file, also defaulting to false.
     */
    public boolean hasSubscriptionKey(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    /**
     * Builds a new AdView on each call and replaces anything already in the container. The size is
     * set before loadAd because the request uses it.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Ancho del contenedor; si aún no tiene medida, el de la pantalla
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The container width in pixels is converted to density-independent units, and the cast
        // truncates. For example, 1080 px at density 2.625 gives 411.43, which becomes 411 dp.
        int adWidth = (int) (adWidthPixels / density);

        // The SDK picks the banner height for this width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Restarts the countdown only when onPause interrupted a running one, then resumes the banner
     * if it was created.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first, so a later restart needs a fresh interruption in onPause.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Pauses the banner, then separates going to the background, which restarts on return, from a
     * deliberate pause or navigation, which does not.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(isPaused || isLeaving)) {
            // After cancel, remainingMillis holds the last tick's value, so onResume continues
            // from there.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Destroys the banner before the activity is torn down; adView is null if loadBannerAd never
     * ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            BaseAdView d = adView;
            d.destroy();
        }
        super.onDestroy();
    }

    /**
     * isLeaving stops a running timer on its next tick and makes onFinish a no-op. The activity
     * finishes and then opens M5Act explicitly instead of returning to whatever was below it.
     */
    @Override
    public void onBackPressed() {
        isLeaving = true; // Cancelar el contador y evitar que hable la voz
        finish();
        Intent intent = new Intent(this, M5Act.class);
        startActivity(intent);

    }

    /**
     * Clears both flags, replaces any previous timer with one for remainingMillis ticking every
     * 100 ms, starts it, and then speaks the start message if speech is on.
     */
    private void startCountdown() {
        isPaused = false;
        isLeaving = false;

        // Cancelling first means a double press never leaves two timers updating the views and
        // both launching ActFrags.
        if (countdown != null) countdown.cancel();
        // From the full 10000 ms, the first ticks show progress near 100 and drop by one step
        // every 100 ms.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // A paused or abandoned countdown must not open the workout.
                if (isPaused || isLeaving) return;
                // The alert sound plays unless the "pito" preference is false.
                boolean soundEnabled = defaultPrefs.getBoolean("pito", true);
                if (soundEnabled) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // The announcement is the first exercise's title, the one the workout screen
                    // follows with.
                    String message = exerciseTitle1;
                    speechHelper.speak(message);
                }
                // The bar is zeroed because the last tick can leave it at a small positive value.
                progressBar.setProgress(0);
                // ActFrags starts without a transition animation. finishAffinity then closes this
                // activity and those below it in the task with the same affinity, so back from
                // ActFrags does not return here.
                Intent i = new Intent(M5_5Act.this, ActFrags.class);

                startActivity(i);
                overridePendingTransition(0, 0);
                finishAffinity(); // Finalizar actividades anteriores
            }

            @Override
            public void onTick(long msUntilFinished) {
                // The flags are checked on every tick. Cancelling leaves remainingMillis at the
                // previous tick's value, which is where the next startCountdown resumes.
                if (isPaused || isLeaving) {
                    cancel();
                } else {
                    // Integer division rounds down, so 9950 ms shows "9" just after the start and
                    // the last second shows "0".
                    timerText.setText(String.valueOf(msUntilFinished / 1000));
                    timerLabel.setText("");
                    // One progress step per 100 ms; for example 9950 ms gives 99 and 450 ms gives
                    // 4.
                    int progress = (int) (msUntilFinished / 100);
                    progressBar.setProgress(progress);
                    remainingMillis = msUntilFinished;
                }
            }
        };
        countdown.start();

        // The start announcement is spoken after the timer has been started.
        if (defaultPrefs.getBoolean("voz", true)) {
            String message = getResources().getString(R.string.start2);
            speechHelper.speak(message);
        }
    }

    /**
     * Inner class whose constructor builds and shows a bottom-anchored summary dialog. It reads
     * the routine's static fields, so it must be created after onCreate has filled them.
     */
    public class InfoDialog {

        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own background shape show at the
            // edges.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // Fondo transparente
            dialog.setContentView(R.layout.dialog_info);

            // Full width and content height, with the slide style and bottom gravity below, make
            // it appear as a bottom sheet.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);


            // Acceder a las vistas del diseño
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // Resource IDs are passed as ints, so routineTitleRes and routineDescRes must be valid
            // string resources at this point.
            textRutina.setText(routineTitleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(routineDescRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // Seconds of work and rest are shown exactly as the strings chosen in onCreate.
            textTimeEx.setText(exerciseSecs);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSecs);
            TextView textEquipo = dialog.findViewById(R.id.textCoach);
            textEquipo.setText(R.string.swisBall);

            // Configurar el botón OK
            Button btnOk = dialog.findViewById(R.id.buttonOk);
            // The OK button only dismisses; the dialog is also cancelable by back or outside
            // touch, and neither path restarts the countdown.
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss(); // Cerrar el diálogo
                }
            });

            // Shown last, after every view is filled and the window is configured.
            dialog.show();
        }
    }


}
