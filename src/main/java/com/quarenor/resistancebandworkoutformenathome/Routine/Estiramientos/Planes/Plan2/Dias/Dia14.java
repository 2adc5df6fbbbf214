/*
 * Shows day 14 of the second stretching plan: fifteen stretches with their titles, GIFs and a
 * fixed time each, plus a ten-second countdown that opens the exercise player when it ends.
 * onCreate fills public static fields with the day's resources and passes the same fifteen-entry
 * lists to StretchRoutine. It also wires each row to open a detail screen carrying that exercise's
 * extras. The countdown is controlled by two flags, interrupted and navigatingAway, which the
 * pause, row, settings, info and back paths set; onTick cancels itself as soon as either is true.
 * remainingMillis keeps the last tick, so the start button resumes the countdown rather than
 * restarting it. onPause and onResume stop and restart a running countdown when the app is
 * backgrounded, and a banner ad is sized to its container and hidden when any of four flags in the
 * private preferences file is true.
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
import android.view.ViewGroup;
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

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.stretch.StretchRoutine;

/**
 * The activity owns one countdown at a time, the banner view and the text-to-speech helper; the
 * fields below are the only state shared between the click listeners, the timer callbacks and the
 * lifecycle methods.
 */
public class Dia14 extends AppCompatActivity{
    ///// Variables Globales

    private TextView timerText,startText;
    /**
     * Its progress is set to millisUntilFinished / 100, so a 10,000 ms countdown starts at 100 and
     * falls toward 0.
     */
    private ProgressBar progressBar;
    /**
     * Stays null until onCreate creates and initialises it, which happens before any button can
     * start the countdown that speaks through it.
     */
    private TextToSpeaker speech = null;//voz
    /**
     * Set by the pause, row, settings and info buttons; onTick cancels the timer on the next tick
     * while it is true, and startCountdown clears it again.
     */
    private boolean interrupted = false;//pause
    /**
     * Set when leaving through a row or the back path; besides stopping the timer, it stops
     * onPause from scheduling a restart and stops onFinish from launching the next screen.
     */
    private boolean navigatingAway = false;
    /**
     * Each tick writes the latest millisUntilFinished here, so a new countdown started after a
     * pause continues from where the old one stopped instead of from ten seconds.
     */
    private long remainingMillis = 10_000L; // 10 segundos
    /**
     * Replaced by every startCountdown call; the previous instance is cancelled first, so only one
     * countdown drives the views.
     */
    private TickCountdown countdown;
    /**
     * True only when onPause cancelled a countdown that was actually running; onResume consumes it
     * once and starts the countdown again.
     */
    private boolean restartOnResume = false;
    /**
     * Default shared preferences, assigned near the end of onCreate; "pito" and "voz" are read
     * with a default of true, so the alert sound and the voice stay on unless those keys are
     * stored as false.
     */
    private SharedPreferences prefs;

    /**
     * Container for the banner; hidden when a subscription flag is set, and its width decides the
     * ad size.
     */
    private FrameLayout adContainer;
    /**
     * Null until loadBanner runs, which is why each lifecycle method checks it before pausing,
     * resuming or destroying it.
     */
    private AdView adView;


    ///// Banner Ads google
    private AdSize computeAdSize() {
        // Reads the display metrics only to get the density and a fallback width in pixels.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);


        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // The container reports width 0 before it has been laid out, so the full screen width is
        // used instead.
        if (adWidthPixels == 0) {

            adWidthPixels = outMetrics.widthPixels;
        }

        // Adaptive banner sizes take a width in dp, so pixels are divided by density; for example
        // a 1080 px container at density 2.75 gives 392 dp after truncation.
        int adWidth = (int) (adWidthPixels / density);
        // The banner height is chosen by the SDK for the current orientation from that dp width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }




    private void loadBanner() {
        // A new AdView is created on every call; the old ones are dropped from the container by
        // removeAllViews below.
        adView = new AdView(this);

        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first keeps it holding exactly one banner.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is attached, because computeAdSize reads the
        // container width.
        AdSize adSize = computeAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);


        // An empty request is built, so the request configuration set globally in onCreate applies
        // to it.
        AdRequest adRequest =
                new AdRequest.Builder().build();


        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }


    //Get prefs
    private SharedPreferences getPrefs(){
        // Mode 0 is a private preferences file named "MyPrf2023_1". The subscription flags checked
        // onCreate are read from here.
        return getSharedPreferences("MyPrf2023_1", 0);
    }




    ///timer and start
    private void startCountdown(){

        // Both flags are cleared so the new countdown's onTick does not cancel itself on its first
        // call.
        interrupted = false;
        navigatingAway = false;

        // Cancelling the old instance before replacing the field prevents two countdowns from
        // writing to the same views.
        if (countdown != null) countdown.cancel();
        // Starts from remainingMillis, which is 10,000 on the first start and the last ticked
        // value after a pause; the second argument, 100, matches the divisor used for the progress
        // value.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Reading the flags on every tick is how pause and navigation stop the countdown;
                // nothing else cancels it except onPause and a later startCountdown.
                if (!interrupted && !navigatingAway) {
                    // Convertir milisegundos a segundos
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    startText.setText("");
                    // With 4,350 ms left the progress is 43 out of the initial 100.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Storing the value only on ticks means a paused countdown resumes from the
                    // most recent tick, up to one tick later than the real pause moment.
                    remainingMillis = millisUntilFinished;
                } else {
                    // The tick that notices a flag cancels the countdown and returns without
                    // updating the views, so the display keeps the last shown second.
                    cancel(); // Detener el temporizador al salir o en caso de interrupción
                }
            }

            @Override
            public void onFinish() {
                // A countdown that finishes after a pause or navigation flag was set must not play
                // sounds or open the next screen.
                if (interrupted || navigatingAway) return;


                // Reproducir el sonido de alerta
                if(prefs.getBoolean("pito",true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                // Anunciar el nombre del siguiente ejercicio
                if(prefs.getBoolean("voz",true)) {
                    // The name spoken at the end is always the first exercise of the day, because
                    // the routine starts there.
                    String nextExerciseName = exerciseTitle1;
                    speech.speak(nextExerciseName);
                }

                // The bar is emptied before leaving so it does not show the last tick's value
                // during the transition.
                progressBar.setProgress(0);

                // Opens the exercise player; overridePendingTransition(0, 0) removes the switch
                // animation.
                Intent intent = new Intent(Dia14.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity together with the activities below it in the
                // same task, so back from the player does not return to this list.
                finishAffinity();
            }
        };
        countdown.start();

        // Speaks the start message after the countdown has started, on every call, including
        // resumes after a pause or after returning from the background.
        if(prefs.getBoolean("voz",true)) {

            String say = getResources().getString(R.string.start2);
            speech.speak(say);

        }

    }

    //sharepr
    /**
     * @param key key of preferences
     * @return stored boolean, false if absent
     */
    public boolean getBooleanPref(String key) {
        // Reads from the private file returned by getPrefs, not from the default preferences used
        // for sound and voice; a missing key counts as false.
        return getPrefs().getBoolean(key, false);
    }

    /**
     * @param key key of preferences
     * @return stored boolean, false if absent
     */
    public boolean hasBooleanPref(String key) {
        // Same lookup as getBooleanPref, against the same file and with the same false default.
        return getPrefs().getBoolean(key, false);
    }


    ///// Variables Globales

    ///////////////////////////////titulo ejer y descripcion/////////////////////////////////////////////
    //#1

    public static int dayRes;
    /**
     * Static fields hold the day's data so that InfoDialog and other classes can read it; each
     * onCreate of this activity overwrites them.
     */
    public static String dayNumber;
    public static int coachRes;
    public static int titleRes;
    public static int planesRes;
    public static int descRes;
    public static int imageRes;
    /**
     * Kept as text because it is shown directly in TextViews; "30" seconds per exercise and "15"
     * seconds of rest are set in onCreate.
     */
    public static String timeExercise;
    public static String timeRest;
    ///////////////////////////////Listas e imagenes/////////////////////////////////////////////

    //#4
    public static String exerciseTitle1,exerciseTitle2,exerciseTitle3,exerciseTitle4,exerciseTitle5,
            exerciseTitle6,exerciseTitle7,exerciseTitle8,exerciseTitle9,exerciseTitle10,
            exerciseTitle11,exerciseTitle12,exerciseTitle13,exerciseTitle14,exerciseTitle15;
    /**
     * Descriptions, GIF sources and videos use the same 1 to 15 numbering as the titles, and the
     * lists passed to StretchRoutine keep that order.
     */
    public static  String exerciseDesc1,exerciseDesc2,exerciseDesc3,exerciseDesc4,exerciseDesc5,
            exerciseDesc6,exerciseDesc7,exerciseDesc8,exerciseDesc9,exerciseDesc10,
            exerciseDesc11,exerciseDesc12,exerciseDesc13,exerciseDesc14,exerciseDesc15;

    /**
     * Filled from ExerciseImages and loaded into the row images with Glide.
     */
    public static  String exerciseGif1,exerciseGif2,exerciseGif3,exerciseGif4,exerciseGif5,
            exerciseGif6,exerciseGif7,exerciseGif8,exerciseGif9,exerciseGif10,
            exerciseGif11,exerciseGif12,exerciseGif13,exerciseGif14,exerciseGif15;

    /**
     * Filled from StringConstants and only passed on as extras and to StretchRoutine.
     */
    public static  String exerciseVideo1,exerciseVideo2,exerciseVideo3,exerciseVideo4,exerciseVideo5,
            exerciseVideo6,exerciseVideo7,exerciseVideo8,exerciseVideo9,exerciseVideo10,
            exerciseVideo11,exerciseVideo12,exerciseVideo13,exerciseVideo14,exerciseVideo15;

    ///// Variables Globales



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is fixed, so the activity is not recreated by rotation while a countdown runs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        // Logs the ads SDK version under the tag "MyActivity".
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());


        // The completion listener is empty; the banner is requested later, without waiting for
        // initialisation.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });
        // [START set_test_device]
        RequestConfiguration requestConfiguration = null;
        // Marks the listed device id as a test device for every ad request made after this call.
        requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        // [END set_test_device]

        adContainer = findViewById(R.id.ad_view_container);


        //Google AdProvider
        if(hasBooleanPref(SubsActivity.PREF_SUB_MONTHLY) || hasBooleanPref(SubsActivity.PREF_SUB_YEARLY)
                || hasBooleanPref(SubsActivity.PREF_SUB_LIFETIME) || getBooleanPref(SubsActivity.PREF_SUB_ACTIVE)){//id user is premium remove ads

            // Any one of the four flags being true hides the container; because each lookup
            // defaults to false, a device with none of the keys stored shows ads.
            adContainer.setVisibility(View.GONE);

        } //end if
        else {

            adContainer.setVisibility(View.VISIBLE);

        }//end else

        // Start loading the ad in the background.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posting to the container defers the load until the view is attached, which gives
                // computeAdSize a chance to read a real width; if the width is still 0 it falls
                // back to the screen width.
                loadBanner();
            }
        });

        // These static values are read by InfoDialog, so they must be set before the info button
        // can be pressed.
        dayNumber = "14";
        dayRes = R.string.dia14;
        titleRes = R.string.HeightIncrease;
        coachRes = R.string.est_plans_02_desc;
        descRes = R.string.Desc_estiramientoa;
        planesRes = R.string.est_plans_02;
        // The same drawable is shown as the header image.
        imageRes = R.drawable.est_plans_02;



        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);

        TextView textViewTitulo = findViewById(R.id.titulo);
        textViewTitulo.setText(titleRes);

        TextView textViewDesc = findViewById(R.id.desc);
        textViewDesc.setText(descRes);

        TextView textViewDia = findViewById(R.id.textDia);
        textViewDia.setText(dayNumber);

//end


        //////////////ejercicios rutina de widgets

        timeExercise = "30";
        // Only these two strings control the times; every row label, the info dialog and
        // StretchRoutine receive them as text.
        timeRest = "15";


        // Row numbers and resource numbers differ from row 3 on: rows 1 to 15 use the stretches
        // numbered 01, 02, 08, 09, 12, 13 and 15 to 23, so for example row 3 uses est_08 and
        // stabilityImage08.
        exerciseTitle1 = getResources().getString(R.string.est_01);
        exerciseDesc1 = getResources().getString(R.string.Desc_est_01);
        exerciseGif1 = ExerciseImages.stabilityImage01;
        exerciseVideo1 = StringConstants.stabilityVideo01;


        //exercise 2
        exerciseTitle2 = getResources().getString(R.string.est_02);
        exerciseDesc2 = getResources().getString(R.string.Desc_est_02);
        exerciseGif2 = ExerciseImages.stabilityImage02;
        exerciseVideo2 = StringConstants.stabilityVideo02;

        //exercise 3
        exerciseTitle3 = getResources().getString(R.string.est_08);
        exerciseDesc3 = getResources().getString(R.string.Desc_est_08);
        exerciseGif3 = ExerciseImages.stabilityImage08;
        exerciseVideo3 = StringConstants.stabilityVideo08;

        //exercise 4
        exerciseTitle4 = getResources().getString(R.string.est_09);
        exerciseDesc4 = getResources().getString(R.string.Desc_est_09);
        exerciseGif4 = ExerciseImages.stabilityImage09;
        exerciseVideo4 = StringConstants.stabilityVideo09;

        //exercise 5
        exerciseTitle5 = getResources().getString(R.string.est_12);
        exerciseDesc5 = getResources().getString(R.string.Desc_est_12);
        exerciseGif5 = ExerciseImages.stabilityImage12;
        exerciseVideo5 = StringConstants.stabilityVideo12;

        //exercise 6
        exerciseTitle6 = getResources().getString(R.string.est_13);
        exerciseDesc6 = getResources().getString(R.string.Desc_est_13);
        exerciseGif6 = ExerciseImages.stabilityImage13;
        exerciseVideo6 = StringConstants.stabilityVideo13;

        //exercise 7
        exerciseTitle7 = getResources().getString(R.string.est_15);
        exerciseDesc7= getResources().getString(R.string.Desc_est_15);
        exerciseGif7= ExerciseImages.stabilityImage15;
        exerciseVideo7= StringConstants.stabilityVideo15;

        //exercise 8
        exerciseTitle8 = getResources().getString(R.string.est_16);
        exerciseDesc8= getResources().getString(R.string.Desc_est_16);
        exerciseGif8= ExerciseImages.stabilityImage16;
        exerciseVideo8= StringConstants.stabilityVideo16;

        //exercise 9
        exerciseTitle9 = getResources().getString(R.string.est_17);
        exerciseDesc9= getResources().getString(R.string.Desc_est_17);
        exerciseGif9= ExerciseImages.stabilityImage17;
        exerciseVideo9= StringConstants.stabilityVideo17;

        //exercise 10
        exerciseTitle10 = getResources().getString(R.string.est_18);
        exerciseDesc10= getResources().getString(R.string.Desc_est_18);
        exerciseGif10= ExerciseImages.stabilityImage18;
        exerciseVideo10= StringConstants.stabilityVideo18;

        //exercise 11
        exerciseTitle11 = getResources().getString(R.string.est_19);
        exerciseDesc11= getResources().getString(R.string.Desc_est_19);
        exerciseGif11= ExerciseImages.stabilityImage19;
        exerciseVideo11= StringConstants.stabilityVideo19;

        //exercise 12
        exerciseTitle12 = getResources().getString(R.string.est_20);
        exerciseDesc12= getResources().getString(R.string.Desc_est_20);
        exerciseGif12= ExerciseImages.stabilityImage20;
        exerciseVideo12= StringConstants.stabilityVideo20;

        //exercise 13
        exerciseTitle13= getResources().getString(R.string.est_21);
        exerciseDesc13= getResources().getString(R.string.Desc_est_21);
        exerciseGif13= ExerciseImages.stabilityImage21;
        exerciseVideo13= StringConstants.stabilityVideo21;

        //exercise 14
        exerciseTitle14= getResources().getString(R.string.est_22);
        exerciseDesc14= getResources().getString(R.string.Desc_est_22);
        exerciseGif14= ExerciseImages.stabilityImage22;
        exerciseVideo14= StringConstants.stabilityVideo22;

        //exercise 15
        exerciseTitle15= getResources().getString(R.string.est_23);
        exerciseDesc15= getResources().getString(R.string.Desc_est_23);
        exerciseGif15= ExerciseImages.stabilityImage23;
        exerciseVideo15= StringConstants.stabilityVideo23;




        // Each title view textNN shows exerciseTitleN, in the same order as the clickable rows
        // layoutEjerNN.
        TextView ejercTit01 = findViewById(R.id.text01);
        ejercTit01.setText(exerciseTitle1);
        TextView ejercTit02 = findViewById(R.id.text02);
        ejercTit02.setText(exerciseTitle2);
        TextView ejercTit03 = findViewById(R.id.text03);
        ejercTit03.setText(exerciseTitle3);
        TextView ejercTit04 = findViewById(R.id.text04);
        ejercTit04.setText(exerciseTitle4);

        TextView ejercTit05 = findViewById(R.id.text05);
        ejercTit05.setText(exerciseTitle5);
        TextView ejercTit06 = findViewById(R.id.text06);
        ejercTit06.setText(exerciseTitle6);
        TextView ejercTit07 = findViewById(R.id.text07);
        ejercTit07.setText(exerciseTitle7);
        TextView ejercTit08 = findViewById(R.id.text08);
        ejercTit08.setText(exerciseTitle8);

        TextView ejercTit09 = findViewById(R.id.text09);
        ejercTit09.setText(exerciseTitle9);
        TextView ejercTit10 = findViewById(R.id.text10);
        ejercTit10.setText(exerciseTitle10);
        TextView ejercTit11 = findViewById(R.id.text11);
        ejercTit11.setText(exerciseTitle11);
        TextView ejercTit12 = findViewById(R.id.text12);
        ejercTit12.setText(exerciseTitle12);

        TextView ejercTit13 = findViewById(R.id.text13);
        ejercTit13.setText(exerciseTitle13);
        TextView ejercTit14 = findViewById(R.id.text14);
        ejercTit14.setText(exerciseTitle14);
        TextView ejercTit15 = findViewById(R.id.text15);
        ejercTit15.setText(exerciseTitle15);

        // Glide loads each GIF source into the matching gifNN view; the load is tied to this
        // activity's lifecycle through Glide.with(this).
        GifImageView gif01 = findViewById(R.id.gif01);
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

        // Every row shows the same duration because the day uses a single exercise time.
        TextView textcount01 = findViewById(R.id.secs01);
        textcount01.setText(timeExercise);
        TextView textcount02 = findViewById(R.id.secs02);
        textcount02.setText(timeExercise);
        TextView textcount03 = findViewById(R.id.secs03);
        textcount03.setText(timeExercise);
        TextView textcount04 = findViewById(R.id.secs04);
        textcount04.setText(timeExercise);

        TextView textcount05 = findViewById(R.id.secs05);
        textcount05.setText(timeExercise);
        TextView textcount06 = findViewById(R.id.secs06);
        textcount06.setText(timeExercise);
        TextView textcount07 = findViewById(R.id.secs07);
        textcount07.setText(timeExercise);
        TextView textcount08 = findViewById(R.id.secs08);
        textcount08.setText(timeExercise);

        TextView textcount09 = findViewById(R.id.secs09);
        textcount09.setText(timeExercise);
        TextView textcount10 = findViewById(R.id.secs10);
        textcount10.setText(timeExercise);
        TextView textcount11 = findViewById(R.id.secs11);
        textcount11.setText(timeExercise);
        TextView textcount12 = findViewById(R.id.secs12);
        textcount12.setText(timeExercise);

        TextView textcount13 = findViewById(R.id.secs13);
        textcount13.setText(timeExercise);
        TextView textcount14 = findViewById(R.id.secs14);
        textcount14.setText(timeExercise);
        TextView textcount15 = findViewById(R.id.secs15);
        textcount15.setText(timeExercise);


        //////////////////////////////////////////////////////////////

        LinearLayout buttonEjercicio01 = findViewById(R.id.layoutEjer01);
        LinearLayout buttonEjercicio02 = findViewById(R.id.layoutEjer02);
        LinearLayout buttonEjercicio03 = findViewById(R.id.layoutEjer03);
        LinearLayout buttonEjercicio04 = findViewById(R.id.layoutEjer04);


        LinearLayout buttonEjercicio05 = findViewById(R.id.layoutEjer05);
        LinearLayout buttonEjercicio06 = findViewById(R.id.layoutEjer06);
        LinearLayout buttonEjercicio07 = findViewById(R.id.layoutEjer07);
        LinearLayout buttonEjercicio08 = findViewById(R.id.layoutEjer08);

        LinearLayout buttonEjercicio09 = findViewById(R.id.layoutEjer09);
        LinearLayout buttonEjercicio10 = findViewById(R.id.layoutEjer10);
        LinearLayout buttonEjercicio11 = findViewById(R.id.layoutEjer11);
        LinearLayout buttonEjercicio12 = findViewById(R.id.layoutEjer12);

        LinearLayout buttonEjercicio13 = findViewById(R.id.layoutEjer13);
        LinearLayout buttonEjercicio14 = findViewById(R.id.layoutEjer14);
        LinearLayout buttonEjercicio15 = findViewById(R.id.layoutEjer15);





        /*botones de ejercicios, desde aquí se pasan los extras al activity detail de cada ejercicio*/
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(timeExercise), String.valueOf(timeRest),
                new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        // The day is identified to StretchRoutine by the plan key "EstPlan2" and the number 14.
        StretchRoutine.planDay("EstPlan2", 14);
        buttonEjercicio01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting both flags stops a running countdown on its next tick and keeps onPause
                // from scheduling a restart, so the user must press start again after returning.
                interrupted = true;
                navigatingAway = true;
                // Every row sends the same four extra keys, "titulo", "desc", "gif" and "video",
                // and differs only in which exercise's fields it sends.
                Intent intent1 = new Intent(getApplicationContext(), DetailActCls.class);
                intent1.putExtra("titulo", exerciseTitle1);
                intent1.putExtra("desc", exerciseDesc1);
                intent1.putExtra("gif", exerciseGif1);
                intent1.putExtra("video", exerciseVideo1);
                startActivity(intent1);


            }
        });


        buttonEjercicio02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                navigatingAway = true;
                Intent intent1 = new Intent(getApplicationContext(), DetailActCls.class);
                intent1.putExtra("titulo", exerciseTitle2);
                intent1.putExtra("desc", exerciseDesc2);
                intent1.putExtra("gif", exerciseGif2);
                intent1.putExtra("video",exerciseVideo2);
                startActivity(intent1);

            }
        });

        buttonEjercicio03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                navigatingAway = true;
                Intent intent1 = new Intent(getApplicationContext(), DetailActCls.class);
                intent1.putExtra("titulo", exerciseTitle3);
                intent1.putExtra("desc", exerciseDesc3);
                intent1.putExtra("gif", exerciseGif3);
                intent1.putExtra("video", exerciseVideo3);
                startActivity(intent1);

            }
        });

        buttonEjercicio04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                navigatingAway = true;
                Intent intent1 = new Intent(getApplicationContext(), DetailActCls.class);
                intent1.putExtra("titulo",exerciseTitle4);
                intent1.putExtra("desc", exerciseDesc4);
                intent1.putExtra("gif", exerciseGif4);
                intent1.putExtra("video", exerciseVideo4);
                startActivity(intent1);

            }
        });

        buttonEjercicio05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                navigatingAway = true;
                Intent intent1 = new Intent(getApplicationContext(), DetailActCls.class);
                intent1.putExtra("titulo", exerciseTitle5);
                intent1.putExtra("desc", exerciseDesc5);
                intent1.putExtra("gif", exerciseGif5);
                intent1.putExtra("video", exerciseVideo5);
                startActivity(intent1);

            }
        });

        buttonEjercicio06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                navigatingAway = true;
                Intent intent2 = new Intent(getApplicationContext(), DetailActCls.class);
                intent2.putExtra("titulo", exerciseTitle6);
                intent2.putExtra("desc", exerciseDesc6);
                intent2.putExtra("gif", exerciseGif6);
                intent2.putExtra("video", exerciseVideo6);
                startActivity(intent2);
            }
        });



        buttonEjercicio07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                navigatingAway = true;
                Intent intent2 = new Intent(getApplicationContext(), DetailActCls.class);
                intent2.putExtra("titulo", exerciseTitle7);
                intent2.putExtra("desc", exerciseDesc7);
                intent2.putExtra("gif", exerciseGif7);
                intent2.putExtra("video", exerciseVideo7);
                startActivity(intent2);
            }
        });

        buttonEjercicio08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                navigatingAway = true;
                Intent intent2 = new Intent(getApplicationContext(), DetailActCls.class);
                intent2.putExtra("titulo", exerciseTitle8);
                intent2.putExtra("desc", exerciseDesc8);
                intent2.putExtra("gif", exerciseGif8);
                intent2.putExtra("video", exerciseVideo8);
                startActivity(intent2);

            }
        });


        buttonEjercicio09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                navigatingAway = true;
                Intent intent1 = new Intent(getApplicationContext(), DetailActCls.class);
                intent1.putExtra("titulo", exerciseTitle9);
                intent1.putExtra("desc", exerciseDesc9);
                intent1.putExtra("gif", exerciseGif9);
                intent1.putExtra("video", exerciseVideo9);
                startActivity(intent1);

            }
        });

        buttonEjercicio10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                navigatingAway = true;
                Intent intent1 = new Intent(getApplicationContext(), DetailActCls.class);
                intent1.putExtra("titulo",exerciseTitle10);
                intent1.putExtra("desc", exerciseDesc10);
                intent1.putExtra("gif", exerciseGif10);
                intent1.putExtra("video", exerciseVideo10);
                startActivity(intent1);

            }
        });

        buttonEjercicio11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                navigatingAway = true;
                Intent intent1 = new Intent(getApplicationContext(), DetailActCls.class);
                intent1.putExtra("titulo", exerciseTitle11);
                intent1.putExtra("desc", exerciseDesc11);
                intent1.putExtra("gif", exerciseGif11);
                intent1.putExtra("video", exerciseVideo11);
                startActivity(intent1);

            }
        });

        buttonEjercicio12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                navigatingAway = true;
                Intent intent1 = new Intent(getApplicationContext(), DetailActCls.class);
                intent1.putExtra("titulo", exerciseTitle12);
                intent1.putExtra("desc", exerciseDesc12);
                intent1.putExtra("gif", exerciseGif12);
                intent1.putExtra("video", exerciseVideo12);
                startActivity(intent1);
            }
        });



        buttonEjercicio13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                navigatingAway = true;
                Intent intent2 = new Intent(getApplicationContext(), DetailActCls.class);
                intent2.putExtra("titulo", exerciseTitle13);
                intent2.putExtra("desc", exerciseDesc13);
                intent2.putExtra("gif", exerciseGif13);
                intent2.putExtra("video", exerciseVideo13);
                startActivity(intent2);
            }
        });

        buttonEjercicio14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                navigatingAway = true;
                Intent intent2 = new Intent(getApplicationContext(), DetailActCls.class);
                intent2.putExtra("titulo", exerciseTitle14);
                intent2.putExtra("desc", exerciseDesc14);
                intent2.putExtra("gif", exerciseGif14);
                intent2.putExtra("video", exerciseVideo14);
                startActivity(intent2);

            }
        });




        buttonEjercicio15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                navigatingAway = true;
                Intent intent2 = new Intent(getApplicationContext(), DetailActCls.class);
                intent2.putExtra("titulo", exerciseTitle15);
                intent2.putExtra("desc", exerciseDesc15);
                intent2.putExtra("gif", exerciseGif15);
                intent2.putExtra("video", exerciseVideo15);
                startActivity(intent2);

            }
        });



        ///////////////////////////////fin ejercicios /////////////////////////////////////////////






        //////////////timer y start



        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees mirrors the bar, so the filled part shrinks from the opposite
        // side as the progress drops.
        progressBar.setRotation(180);  // rota el progressbar 180 grados
        timerText = findViewById(R.id.timer);
        startText = findViewById(R.id.timer2);
        startText.setText(R.string.start);

        // Initialised here, well before any start click, since startCountdown and the pause button
        // speak through it.
        speech = new TextToSpeaker();
        speech.init(this);


        /////boton salir, menu, pause


        //finish and start the main intent
        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button uses exactly the back path, so it also sets navigatingAway and
                // returns to Plan2Est.
                onBackPressed();
            }
        });

        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opening the menu sets no flag, so a running countdown keeps going while the menu
                // is shown.
                new MenuDialog(Dia14.this);
            }
        });



        //boton para llamar las preferencias
        ImageView buttonSettings = findViewById(R.id.buttonEditar);
        buttonSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only interrupted is set: the countdown stops on its next tick, and onPause then
                // schedules no restart, so the user presses start again after leaving settings.
                interrupted = true;
                Intent settingsIntent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(settingsIntent);

            }
        });

        //preferencias por defecto
        prefs = PreferenceManager.getDefaultSharedPreferences(this);


        //show info dialog
        ImageView menuButtonInfo = findViewById(R.id.buttonInfo);
        // The info button pauses the countdown before showing the dialog; closing the dialog does
        // not clear the flag, so the countdown stays stopped until start is pressed.
        menuButtonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;

                new InfoDialog(Dia14.this);
            }
        });



        //start the time
        ImageView startButton = findViewById(R.id.continuar);
        // Each press calls startCountdown, which resumes from remainingMillis; pressing it while a
        // countdown is running cancels that one and starts a new one from the last tick.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Start Timer
                startCountdown();


            }
        });

        //pausar temporizador
        ImageView pauseButton = findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pause message is spoken before the flag is set, and only when "voz" is not
                // false.
                if(prefs.getBoolean("voz",true)) {
                    String say = getResources().getString(R.string.sn_pause);

                    speech.speak(say);
                }

                // The countdown keeps its value in remainingMillis; for example, a pause at 6,200
                // ms leaves about 6,200 ms, so the next start shows 6 and continues from there.
                interrupted = true;

            }
        });


        // Passes the launching intent through onNewIntent; this class does not override it, so
        // only inherited handling runs.
        onNewIntent(getIntent());






    }
    ////////////////////////////////////////////////////////////
    //dialog info text de planes
    public  class InfoDialog {
        /**
         * Building the dialog and calling show both happen in the constructor, so creating an
         * InfoDialog is enough to display it; as an inner class it can read the activity's static
         * fields directly.
         */
        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // Cancelable, so back or a tap outside also closes it, besides the OK button.
            dialog.setCancelable(true);
            // The transparent background lets the layout's own shape show instead of the default
            // dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // setContentView must come before setLayout and the findViewById calls, because the
            // views looked up below exist only after the layout is set.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;//animacion

            // Full width and bottom gravity make the dialog appear as a sheet at the bottom of the
            // screen, with the animation style set above.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            //text from dialinfo
            TextView textDia = dialog.findViewById(R.id.textDia);
            // Plain strings such as dayNumber and the times are set as text, while the int fields
            // are resource ids resolved by setText.
            textDia.setText(dayNumber);

            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(planesRes);


            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(timeExercise);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(timeRest);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachRes);

            // if button is clicked, close the custom dialog
            Button dialogButton = dialog.findViewById(R.id.buttonOk);
            dialogButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Dismissing only closes the dialog; it does not restart the countdown.
                    dialog.dismiss();


                }
            });

            dialog.show();
        }
    }
    ////////////////////////////////////////////////////////////
    @Override
    public void onBackPressed() { //cuando se presiona atrás
        // Setting the flag first stops a running countdown at its next tick and keeps onPause from
        // scheduling a restart.
        navigatingAway = true;
        finish();


        // Instead of the default back behaviour, the activity is finished and the plan screen is
        // opened in its place.
        Intent intent = new Intent(this, Plan2Est.class);

        startActivity(intent);


    }


    @Override
    public void onPause() {
        // Pausing the banner while the activity is not visible; the null check covers the case
        // where the posted loadBanner has not run yet.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || navigatingAway)) {
            // Only a countdown that was actually running is stopped here, so a countdown already
            // paused or abandoned by the user does not come back on resume; for example, pressing
            // Home at 6 s left cancels it and resumes it from about 6 s.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Super is called first, then the countdown is restarted at most once per pause, since the
        // flag is cleared before startCountdown runs.
        super.onResume();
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
        // The banner is destroyed before super.onDestroy so its resources are released while the
        // activity still exists.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();

    }

}
