/*
 * Shows one day of a stretching plan. It fills shared static fields with fifteen exercise titles,
 * descriptions, GIF references and video references plus the day's timing, puts them into the list
 * rows, and hands them as parallel arrays to StretchRoutine. The start button runs a lead-in
 * countdown from remainingMillis. Pausing, opening a row, the info dialog or settings set
 * interrupted, which makes the next tick cancel the timer while keeping the time left. A countdown
 * that finishes untouched beeps and speaks according to preferences, then opens ActFrags and
 * closes this task's activities. The banner ad is sized from its container after layout and hidden
 * when any subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan1.Dias;

import android.app.ActionBar;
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
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Plan1Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;
import app.stretch.StretchRoutine;

/**
 * Per-run timer and UI state live in instance fields. The routine data lives in public static
 * fields, which outlive this instance and are overwritten by every onCreate.
 */
public class Dia17 extends AppCompatActivity {
    //Plan1

    public static String exerciseTitle1, routineDesc1, exerciseGif1, exerciseVideo1;
    /**
     * Each numbered group of four holds one row's title, description, GIF reference and video
     * reference. Group n feeds row n, slot n-1 of each StretchRoutine array, and the extras of row
     * n's click handler.
     */
    public static String exerciseTitle2, routineDesc2, exerciseGif2, exerciseVideo2;
    public static String exerciseTitle3, routineDesc3, exerciseGif3, exerciseVideo3;
    public static String exerciseTitle4, routineDesc4, exerciseGif4, exerciseVideo4;
    public static String exerciseTitle5, routineDesc5, exerciseGif5, exerciseVideo5;
    public static String exerciseTitle6, routineDesc6, exerciseGif6, exerciseVideo6;
    public static String exerciseTitle7, routineDesc7, exerciseGif7, exerciseVideo7;
    public static String exerciseTitle8, routineDesc8, exerciseGif8, exerciseVideo8;
    public static String exerciseTitle9, routineDesc9, exerciseGif9, exerciseVideo9;
    public static String exerciseTitle10, routineDesc10, exerciseGif10, exerciseVideo10;
    public static String exerciseTitle11, routineDesc11, exerciseGif11, exerciseVideo11;
    public static String exerciseTitle12, routineDesc12, exerciseGif12, exerciseVideo12;
    public static String exerciseTitle13, routineDesc13, exerciseGif13, exerciseVideo13;
    public static String exerciseTitle14, routineDesc14, exerciseGif14, exerciseVideo14;
    public static String exerciseTitle15, routineDesc15, exerciseGif15, exerciseVideo15;
    /**
     * Durations are kept as strings of whole seconds because they go straight into TextViews and
     * the info dialog; onCreate sets them to 30 and 15.
     */
    public static String timeExerciseSecs, timeRestSecs, dayNumber;
    /**
     * These hold string and drawable resource ids, not text; setText and setImageResource resolve
     * them when shown.
     */
    public static int routineTitleResId, routineDescResId, coachResId, imageResId, dayTitleResId, plansTitleResId;
    private TextView timerText, timerSubtext;
    private ProgressBar progressBar;
    /**
     * Created and initialised in onCreate, then used by the pause button and the countdown to
     * speak prompts when the voice preference is on.
     */
    private TextToSpeaker speech = null;
    /**
     * Default shared preferences holding the voz and pito toggles. It is assigned in onCreate
     * before the start and pause listeners that read it are attached.
     */
    private SharedPreferences prefs;
    /**
     * Set by pause, info, settings and row clicks. A running countdown checks it on each tick and
     * cancels itself, and onFinish returns early while it is true.
     */
    private boolean interrupted = false;
    /**
     * Set by back and by row clicks. It stops the countdown the same way interrupted does, and
     * only startCountdown clears both.
     */
    private boolean leaving = false;
    /**
     * Time left in the lead-in countdown, starting at 10 seconds. Each accepted tick stores the
     * latest value so a restart continues from there; pausing at 6400 ms resumes with 6400 ms.
     */
    private long remainingMillis = 10000;
    /**
     * Null until the start button or a resume first runs startCountdown, which replaces it each
     * time.
     */
    private TickCountdown countdown;
    /**
     * True only between onPause cancelling a live countdown and the next onResume restarting it.
     */
    private boolean restartOnResume = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks this screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        /* ===================================== ADMOB TEST ================================= */
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the Mobile Ads SDK. The completion callback is empty, so banner loading does not
        // wait for it.
        MobileAds.initialize(Dia17.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Marks the listed device id as a test device so ad requests from it are served test ads.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build());

        /* ************************************* ADS ***************************** */
        adContainer = findViewById(R.id.ad_view_container);

        // Each of the four subscription checks reads a boolean from the private preferences file
        // with default false, so a missing key counts as not subscribed.
        boolean proUser = isPrefSet(SubsActivity.PREF_SUB_MONTHLY);
        boolean monthUser = isPrefSet(SubsActivity.PREF_SUB_YEARLY);
        boolean annualUser = isPrefSet(SubsActivity.PREF_SUB_LIFETIME);
        boolean nAds = isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE);

        int visibility;

        // Any one true flag hides the banner container; it is visible only when all four are
        // false.
        visibility = proUser || monthUser || annualUser || nAds ? View.GONE : View.VISIBLE;

        adContainer.setVisibility(visibility);
        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the container has been laid out, so computeAdSize can read its real
                // width.
                loadBannerAd();
            }
        });

        /* ****************** RUTINA Y DIA ESCOGIDOS ************* */
        dayNumber = "17";
        // These resource ids are shared with InfoDialog, which reads the same static fields.
        dayTitleResId = R.string.dia17;
        routineTitleResId = R.string.musculo_7;
        coachResId = R.string.est_flexibility;
        routineDescResId = R.string.Desc_estiramientoa;
        plansTitleResId = R.string.est_plans_01;
        imageResId = R.drawable.est_plans_01;
        /* ******************************************************* */

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageResId);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(routineTitleResId);

        TextView desc = findViewById(R.id.desc);
        desc.setText(routineDescResId);

        TextView textDia = findViewById(R.id.textDia);
        // dayNumber is a plain string, so setText shows it as-is instead of looking up a resource.
        textDia.setText(dayNumber);

        // Every row shows this same exercise time, and both strings also go to StretchRoutine and
        // the info dialog.
        timeExerciseSecs = "30";
        timeRestSecs = "15";

        /* ***** Ejercicio 1  ***** */
        exerciseTitle1 = getResources().getString(R.string.est_06);
        // Titles and descriptions are resolved to text now, in the current locale. The GIF and
        // video entries are constants taken from ExerciseImages and StringConstants.
        routineDesc1 = getResources().getString(R.string.Desc_est_06);
        exerciseGif1 = ExerciseImages.stabilityImage06;
        exerciseVideo1 = StringConstants.stabilityVideo06;

        /* ***** Ejercicio 2  ***** */
        exerciseTitle2 = getResources().getString(R.string.est_26);
        routineDesc2 = getResources().getString(R.string.Desc_est_26);
        exerciseGif2 = ExerciseImages.stabilityImage26;
        exerciseVideo2 = StringConstants.stabilityVideo26;

        /* ***** Ejercicio 3  ***** */
        exerciseTitle3 = getResources().getString(R.string.est_27);
        routineDesc3 = getResources().getString(R.string.Desc_est_27);
        exerciseGif3 = ExerciseImages.stabilityImage27;
        exerciseVideo3 = StringConstants.stabilityVideo27;

        /* ***** Ejercicio 4  ***** */
        exerciseTitle4 = getResources().getString(R.string.est_31);
        routineDesc4 = getResources().getString(R.string.Desc_est_31);
        exerciseGif4 = ExerciseImages.stabilityImage31;
        exerciseVideo4 = StringConstants.stabilityVideo31;

        /* ***** Ejercicio 5  ***** */
        exerciseTitle5 = getResources().getString(R.string.est_32);
        routineDesc5 = getResources().getString(R.string.Desc_est_32);
        exerciseGif5 = ExerciseImages.stabilityImage32;
        exerciseVideo5 = StringConstants.stabilityVideo32;

        /* ***** Ejercicio 6  ***** */
        exerciseTitle6 = getResources().getString(R.string.est_39);
        routineDesc6 = getResources().getString(R.string.Desc_est_39);
        exerciseGif6 = ExerciseImages.stabilityImage39;
        exerciseVideo6 = StringConstants.stabilityVideo39;

        /* ***** Ejercicio 7  ***** */
        exerciseTitle7 = getResources().getString(R.string.est_45);
        routineDesc7 = getResources().getString(R.string.Desc_est_45);
        exerciseGif7 = ExerciseImages.stabilityImage45;
        exerciseVideo7 = StringConstants.stabilityVideo45;

        /* ***** Ejercicio 8  ***** */
        exerciseTitle8 = getResources().getString(R.string.est_46);
        routineDesc8 = getResources().getString(R.string.Desc_est_46);
        exerciseGif8 = ExerciseImages.stabilityImage46;
        exerciseVideo8 = StringConstants.stabilityVideo46;

        /* ***** Ejercicio 9  ***** */
        exerciseTitle9 = getResources().getString(R.string.est_58);
        routineDesc9 = getResources().getString(R.string.Desc_est_58);
        exerciseGif9 = ExerciseImages.stabilityImage58;
        exerciseVideo9 = StringConstants.stabilityVideo58;

        /* ***** Ejercicio 10  ***** */
        exerciseTitle10 = getResources().getString(R.string.est_64);
        routineDesc10 = getResources().getString(R.string.Desc_est_64);
        exerciseGif10 = ExerciseImages.stabilityImage64;
        exerciseVideo10 = StringConstants.stabilityVideo64;

        /* ***** Ejercicio 11  ***** */
        exerciseTitle11 = getResources().getString(R.string.est_06);
        // Rows 11 to 15 reuse the resources of rows 1 to 5 in the same order, so that block of
        // five stretches appears twice in this day.
        routineDesc11 = getResources().getString(R.string.Desc_est_06);
        exerciseGif11 = ExerciseImages.stabilityImage06;
        exerciseVideo11 = StringConstants.stabilityVideo06;

        /* ***** Ejercicio 12  ***** */
        exerciseTitle12 = getResources().getString(R.string.est_26);
        routineDesc12 = getResources().getString(R.string.Desc_est_26);
        exerciseGif12 = ExerciseImages.stabilityImage26;
        exerciseVideo12 = StringConstants.stabilityVideo26;

        /* ***** Ejercicio 13  ***** */
        exerciseTitle13 = getResources().getString(R.string.est_27);
        routineDesc13 = getResources().getString(R.string.Desc_est_27);
        exerciseGif13 = ExerciseImages.stabilityImage27;
        exerciseVideo13 = StringConstants.stabilityVideo27;

        /* ***** Ejercicio 14  ***** */
        exerciseTitle14 = getResources().getString(R.string.est_31);
        routineDesc14 = getResources().getString(R.string.Desc_est_31);
        exerciseGif14 = ExerciseImages.stabilityImage31;
        exerciseVideo14 = StringConstants.stabilityVideo31;

        /* ***** Ejercicio 15  ***** */
        exerciseTitle15 = getResources().getString(R.string.est_32);
        routineDesc15 = getResources().getString(R.string.Desc_est_32);
        exerciseGif15 = ExerciseImages.stabilityImage32;
        exerciseVideo15 = StringConstants.stabilityVideo32;

        /* ****************** PARA TÍTULO DE CADA EJERCICIO  ****************** */

        TextView text01 = findViewById(R.id.text01);
        // Row n's title view gets exerciseTitle n. The ids text01 to text15 must exist in this
        // layout, or findViewById returns null and setText throws.
        text01.setText(exerciseTitle1);

        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTitle2);

        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseTitle3);

        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseTitle4);

        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseTitle5);

        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseTitle6);

        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseTitle7);

        TextView text08 = findViewById(R.id.text08);
        text08.setText(exerciseTitle8);

        TextView text09 = findViewById(R.id.text09);
        text09.setText(exerciseTitle9);

        TextView text10 = findViewById(R.id.text10);
        text10.setText(exerciseTitle10);

        TextView text11 = findViewById(R.id.text11);
        text11.setText(exerciseTitle11);

        TextView text12 = findViewById(R.id.text12);
        text12.setText(exerciseTitle12);

        TextView text13 = findViewById(R.id.text13);
        text13.setText(exerciseTitle13);

        TextView text14 = findViewById(R.id.text14);
        text14.setText(exerciseTitle14);

        TextView text15 = findViewById(R.id.text15);
        text15.setText(exerciseTitle15);

        /* ****************** PARA GIF DE CADA EJERCICIO  ****************** */
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each GIF reference asynchronously and ties the request to this activity's
        // lifecycle, so pending loads stop when it is destroyed.
        com.bumptech.glide.Glide.with(this).load(exerciseGif1).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif2).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif3).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif4).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif5).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif6).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif7).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exerciseGif8).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exerciseGif9).into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exerciseGif10).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exerciseGif11).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exerciseGif12).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exerciseGif13).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exerciseGif14).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(gif15);

        /* ****************** PARA TIEMPO DE CADA EJERCICIO  ****************** */
        TextView secs01 = findViewById(R.id.secs01);
        // All fifteen seconds labels show timeExerciseSecs, which is 30.
        secs01.setText(timeExerciseSecs);

        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText(timeExerciseSecs);

        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText(timeExerciseSecs);

        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText(timeExerciseSecs);

        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText(timeExerciseSecs);

        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText(timeExerciseSecs);

        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(timeExerciseSecs);

        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(timeExerciseSecs);

        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(timeExerciseSecs);

        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText(timeExerciseSecs);

        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText(timeExerciseSecs);

        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText(timeExerciseSecs);

        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText(timeExerciseSecs);

        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText(timeExerciseSecs);

        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(timeExerciseSecs);

        // ********** ABRIR VENTANA DETALLE DE EJERCICIO **********
        final LinearLayout ejercicio1 = findViewById(R.id.layoutEjer01);
        // Each row's whole layout is the tap target that opens that exercise's detail screen.
        final LinearLayout ejercicio2 = findViewById(R.id.layoutEjer02);
        final LinearLayout ejercicio3 = findViewById(R.id.layoutEjer03);
        final LinearLayout ejercicio4 = findViewById(R.id.layoutEjer04);
        final LinearLayout ejercicio5 = findViewById(R.id.layoutEjer05);
        final LinearLayout ejercicio6 = findViewById(R.id.layoutEjer06);
        final LinearLayout ejercicio7 = findViewById(R.id.layoutEjer07);
        final LinearLayout ejercicio8 = findViewById(R.id.layoutEjer08);
        final LinearLayout ejercicio9 = findViewById(R.id.layoutEjer09);
        final LinearLayout ejercicio10 = findViewById(R.id.layoutEjer10);
        final LinearLayout ejercicio11 = findViewById(R.id.layoutEjer11);
        final LinearLayout ejercicio12 = findViewById(R.id.layoutEjer12);
        final LinearLayout ejercicio13 = findViewById(R.id.layoutEjer13);
        final LinearLayout ejercicio14 = findViewById(R.id.layoutEjer14);
        final LinearLayout ejercicio15 = findViewById(R.id.layoutEjer15);

        /* ****************** ACCION PARA EL EJERCICIO 1 ****************** */
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(routineTitleResId, routineDescResId, String.valueOf(timeExerciseSecs), String.valueOf(timeRestSecs),
                new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{routineDesc1, routineDesc2, routineDesc3, routineDesc4, routineDesc5, routineDesc6, routineDesc7, routineDesc8, routineDesc9, routineDesc10, routineDesc11, routineDesc12, routineDesc13, routineDesc14, routineDesc15},
                new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        // The four arrays passed just above are parallel: index 0 to 14 of each describes rows 1
        // to 15. The plan key EstPlan1 and day 17 are passed only after the routine itself has
        // been set.
        StretchRoutine.planDay("EstPlan1", 17);
        ejercicio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both flags stop a running countdown at its next tick and keep onPause from
                // queuing a restart. Returning from the detail screen therefore leaves the timer
                // paused until start is pressed again.
                interrupted = true;
                leaving = true;

                // titulo, desc, gif and video are the extras keys under which the row's data is
                // passed to DetailActCls.
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", routineDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        /* ****************** ACCION PARA EL EJERCICIO 2 ****************** */
        ejercicio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;

                // Row 2 follows the row 1 pattern with its own field group; the fifteen handlers
                // differ only in which group they pass.
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", routineDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        /* ****************** ACCION PARA EL EJERCICIO 3 ****************** */
        ejercicio3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", routineDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        /* ****************** ACCION PARA EL EJERCICIO 4 ****************** */
        ejercicio4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", routineDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        /* ****************** ACCION PARA EL EJERCICIO 5 ****************** */
        ejercicio5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", routineDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        /* ****************** ACCION PARA EL EJERCICIO 6 ****************** */
        ejercicio6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", routineDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        /* ****************** ACCION PARA EL EJERCICIO 7 ****************** */
        ejercicio7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", routineDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        /* ****************** ACCION PARA EL EJERCICIO 8 ****************** */
        ejercicio8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", routineDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        /* ****************** ACCION PARA EL EJERCICIO 9 ****************** */
        ejercicio9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", routineDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });

        /* ****************** ACCION PARA EL EJERCICIO 10 ****************** */
        ejercicio10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", routineDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        /* ****************** ACCION PARA EL EJERCICIO 11 ****************** */
        ejercicio11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", routineDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        /* ****************** ACCION PARA EL EJERCICIO 12 ****************** */
        ejercicio12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", routineDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });

        /* ****************** ACCION PARA EL EJERCICIO 13 ****************** */
        ejercicio13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", routineDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        /* ****************** ACCION PARA EL EJERCICIO 14 ****************** */
        ejercicio14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", routineDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        /* ****************** ACCION PARA EL EJERCICIO 15 ****************** */
        ejercicio15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                // Row 15's extras carry the same data as row 5, since both groups point at the
                // same resources.
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", routineDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // ********** CONTADOR DE TIEMPO ESPERA **********

        progressBar = findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar is drawn flipped as it drains.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerSubtext = findViewById(R.id.timer2);
        // The start prompt stays until the first tick clears the subtext.
        timerSubtext.setText(R.string.start);
        speech = new TextToSpeaker();
        // The speaker is initialised once here and reused by every prompt on this screen.
        speech.init(this);

        // ********** CERRAR ACTIVIDAD **********
        final ImageView salir = findViewById(R.id.buttonClose);
        salir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing the close icon through onBackPressed means it also opens Plan1Est.
                onBackPressed();
            }
        });

        // ****************** MENU *************************
        final ImageView more = findViewById(R.id.buttonMenu);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The MenuDialog instance is not stored.
                new MenuDialog(Dia17.this);
            }
        });


        /*******CONFIGURACIÓN ********/

        final ImageView btnConfig = findViewById(R.id.buttonEditar);
        btnConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only interrupted is set here, so the countdown pauses while leaving stays false;
                // onPause then queues no restart.
                interrupted = true;

                Intent startSettingsActivity = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(startSettingsActivity);
            }
        });

        // ****************** CONFIG SETTINGS *************************

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // ********** INFO **********
        final ImageView informa = findViewById(R.id.buttonInfo);
        informa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opening the info dialog pauses the countdown, and closing it does not resume it.
                interrupted = true;

                // The constructor builds and shows the dialog; the variable is never read.
                InfoDialog customDialog = new InfoDialog(Dia17.this);

            }
        });

        final ImageView start = findViewById(R.id.continuar);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resumes from remainingMillis, so after a pause the countdown continues instead
                // of resetting to 10 seconds.
                startCountdown();
            }
        });

        final ImageView pause = findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The spoken pause prompt depends on the voz preference, which defaults to on.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speech.speak(text);
                }

                // The countdown is cancelled at its next tick, within about 100 ms, and keeps the
                // last stored remainingMillis.
                interrupted = true;
            }
        });

        // Passes the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());
    }

    /* ************************************* ADS ***************************** */
    private AdSize computeAdSize() {
        // The screen metrics supply the pixel density and a fallback width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        // Width is 0 when the container has not been laid out or is GONE; the full screen width is
        // used then.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to density-independent units; 1080 px at density 2.75 gives 392 after
        // truncation.
        int adWidth = (int) (adWidthPixels / density);

        // Asks the SDK for an anchored adaptive banner size for that width in the current
        // orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * adContainer is assigned in onCreate. adView exists only after loadBannerAd runs, so the
     * lifecycle methods check it for null.
     */
    private FrameLayout adContainer;
    private AdView adView;

    private SharedPreferences getPrefs() {
        // Mode 0 is MODE_PRIVATE. The subscription flags come from this named file, not from the
        // default preferences that hold voz and pito.
        return getSharedPreferences("MyPrf2023_1", 0);
    }

    /**
     * Returns the stored boolean, or false when the key is absent; the result is the same as
     * isPrefSet.
     */
    public boolean isPrefEnabled(String keyName) {   // only for boolean
        SharedPreferences prefs = getPrefs();

        if (prefs.getBoolean(keyName, false)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isPrefSet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    private void loadBannerAd() {
        // Each call builds a fresh AdView that replaces whatever the container held.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Replace ad container with new ad view.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = computeAdSize();
        // The size is set before loadAd, which an AdView needs before it can load.
        adView.setAdSize(adSize);

        AdRequest adRequest =
                new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }
    /* ************************************* ADS ***************************** */


    @Override
    public void onBackPressed() {

        // Does not call super. Setting leaving stops the countdown, and finish plus
        // checkNextScreen replace the default back behaviour, so back always leads to Plan1Est.
        leaving = true;
        finish();
        checkNextScreen();
    }

    // ********** CONTADOR DE TIEMPO ESPERA **********

    private void startCountdown() {
        // Clearing both flags lets the new timer's ticks run; any flag set later stops it again.
        interrupted = false;
        leaving = false;
        // Cancels a previous timer so two never drive the same views.
        if (countdown != null) countdown.cancel();
        // Counts down from remainingMillis with a tick every 100 ms.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // After a pause or an exit, nothing is announced and no screen is opened.
                if (interrupted || leaving) return;
                // The pito preference, default on, controls the alert sound.
                boolean bBeep = prefs.getBoolean("pito", true);
                if (bBeep) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    // Announces the first exercise title as the workout begins.
                    String text = exerciseTitle1;
                    speech.speak(text);
                }

                // Resets the bar to empty, since the last tick may leave it above zero.
                progressBar.setProgress(0);
                // Opens ActFrags with no transition animation. finishAffinity then closes this
                // activity and those below it in the task that share its affinity.
                Intent intent = new Intent(Dia17.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {

                if (!interrupted && !leaving) {
                    // Shows whole seconds left, truncated: 9950 ms shows 9.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerSubtext.setText("");
                    // Progress counts tenths of a second: 10000 ms gives 100 and 4300 ms gives 43.
                    int progress = (int) ((millisUntilFinished / 100));
                    progressBar.setProgress(progress);
                    // Stored so a later startCountdown resumes from here.
                    remainingMillis = millisUntilFinished;
                } else {
                    // The first tick after a flag is set ends this timer, and remainingMillis
                    // keeps the previous tick's value.
                    cancel();
                }
            }
        };
        countdown.start();
        // The start prompt is spoken right after the timer starts and also depends on voz.
        if (prefs.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.start2);
            speech.speak(text);
        }
    }

    // ********** CUADRO DE INFORMACIÓN **********
    public class InfoDialog {

        /**
         * Builds and shows the dialog inside the constructor, so each info tap creates a new
         * dialog.
         */
        InfoDialog(Context myContext) {
            final Dialog dialog = new Dialog(myContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own shape show. The full-width
            // window is pinned to the bottom and uses the DialogAnimation style.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);

            dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView text1 = dialog.findViewById(R.id.textDia);
            // Reads the static routine fields set in onCreate, so the dialog shows this day's
            // values.
            text1.setText(dayNumber);

            TextView text1b = dialog.findViewById(R.id.textPlanes);
            text1b.setText(plansTitleResId);

            TextView text2 = dialog.findViewById(R.id.textRutina);
            text2.setText(routineTitleResId);

            TextView text3 = dialog.findViewById(R.id.textDesc);
            text3.setText(routineDescResId);

            TextView text4 = dialog.findViewById(R.id.textTimeEx);
            text4.setText(timeExerciseSecs);

            TextView text5 = dialog.findViewById(R.id.textTimeRest);
            text5.setText(timeRestSecs);

            TextView text6 = dialog.findViewById(R.id.textCoach);
            text6.setText(coachResId);

            final Button mBut = dialog.findViewById(R.id.buttonOk);
            mBut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing is the button's only action; because the dialog is cancelable,
                    // back also closes it.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    private void checkNextScreen() {
        // Called from onBackPressed after finish, so Plan1Est starts as this activity closes.
        Intent intent = new Intent(this, Plan1Est.class);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is destroyed.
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
        if (countdown != null && !(interrupted || leaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first so a later resume does not restart again, and startCountdown
        // continues from remainingMillis.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
}
