/*
 * Shows day 27 of a stretching plan: a screen that lists fifteen exercises with title, image and
 * seconds, hosts a banner ad that subscribers do not see, and runs a short start countdown before
 * handing off to the exercise player. onCreate fills public static fields with the day's strings,
 * resource ids and media keys, writes them into the views, and hands the same data to
 * StretchRoutine as four index-aligned arrays. The countdown is governed by two flags, interrupted
 * and leaving, and by timeLeft, which keeps the remaining milliseconds so that each new countdown
 * resumes where the last one stopped. onPause and onResume cancel and restart a running countdown.
 * At zero the screen opens ActFrags and finishes itself, while the inner InfoDialog reads the
 * static fields to show a summary sheet.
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
import android.view.ViewGroup;
import android.view.Window;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Plan3Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.stretch.StretchRoutine;

public class Dia27 extends AppCompatActivity {

    /**
     * Static, so these outlive this instance and other classes can read them. onCreate overwrites
     * them on every launch, and the row click handlers, onFinish and InfoDialog read them
     * afterwards. Fields sharing a numeric suffix describe one exercise, numbered 1 to 15 in list
     * order.
     */
    public static String dayNumber,exerciseTitle1,exerciseDesc1,exerciseSeconds,restSeconds,exerciseVideo1,exerciseGif1;
    public static String exerciseTitle2,exerciseDesc2,exerciseGif2,exerciseVideo2,exerciseTitle3,exerciseDesc3,exerciseGif3,exerciseVideo3;
    public static String exerciseTitle4,exerciseDesc4,exerciseVideo4, exerciseGif4,exerciseTitle5,exerciseDesc5,exerciseVideo5, exerciseGif5;
    public static String exerciseTitle6,exerciseDesc6,exerciseVideo6, exerciseGif6,exerciseTitle7,exerciseDesc7,exerciseVideo7, exerciseGif7;
    public static String exerciseTitle8,exerciseDesc8,exerciseVideo8, exerciseGif8,exerciseTitle9,exerciseDesc9,exerciseVideo9, exerciseGif9;
    public static String exerciseTitle10,exerciseDesc10,exerciseVideo10, exerciseGif10,exerciseTitle11,exerciseDesc11,exerciseVideo11, exerciseGif11;
    public static String exerciseTitle12,exerciseDesc12,exerciseVideo12, exerciseGif12,exerciseTitle13,exerciseDesc13,exerciseVideo13, exerciseGif13;
    public static String exerciseTitle14,exerciseDesc14,exerciseVideo14, exerciseGif14,exerciseTitle15,exerciseDesc15,exerciseVideo15, exerciseGif15;

    /**
     * String and drawable resource ids for the plan name, day label, routine title, description,
     * header image and coach text. onCreate sets them before the views and InfoDialog pass them to
     * setText or setImageResource.
     */
    public static int planRes,dayRes,titleRes, descRes,drawableRes,coachRes;
    /**
     * Default shared preferences that hold the "pito" (beep) and "voz" (voice) switches. It is
     * assigned near the end of onCreate, and only click-driven callbacks read it, which run after
     * onCreate returns.
     */
    private SharedPreferences prefs;
    private FrameLayout adContainer;
    private AdView adView;

    private ProgressBar progressBar;
    private TextView timerText,timerText2;
    private TextToSpeaker speechPlayer = null;
    /**
     * Set by the pause, info and edit buttons and by exercise-row taps; the running onTick sees it
     * and cancels its own countdown.
     */
    private boolean interrupted = false;
    private boolean leaving = false; // Flag to indicate if the user is leaving the activity
    /**
     * Starts at 10,000 ms, so the first countdown shows 10 seconds; each tick overwrites it, so it
     * always holds the last value shown.
     */
    private long timeLeft = 10000; // Stores the remaining time when paused or interrupted
    /**
     * The single live countdown. startCountdown cancels the old one before replacing it, so two
     * timers never update the same views.
     */
    private TickCountdown countdown;
    /**
     * Set only when onPause cancels a countdown that was still running, and consumed by the next
     * onResume so the countdown continues once.
     */
    private boolean restartOnResume = false;

    //ADS

    private AdSize buildAdSize() {
        // Builds an adaptive anchored banner size, which takes a width in density-independent
        // units rather than pixels.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // A container that has not been measured yet, or that is GONE, reports width 0, so the
        // full screen width is used instead.
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) adWidthPixels = outMetrics.widthPixels;
        // Converts pixels to dp by dividing by density and truncating; for example, 1080 px at
        // density 2.625 gives 411.43, cast to 411.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadBannerAd() {
        // A new AdView is created on each call, and the container is emptied first, so it holds at
        // most one banner.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size depends on the container width, so this runs inside the posted Runnable after
        // layout rather than directly in onCreate.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        // A plain request with no extras; the test device list set in onCreate applies to it
        // through the global request configuration.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    //Revisa el estado de los valores de suscripciones//////////////////////////////////////////
    //Cada vez que voy a comprobar un tipo de variable de sub
    //uso esto.
    private SharedPreferences getPrefs() {
        // Private preference file that holds the subscription flags, separate from the default
        // preferences used for the sound switches.
        return this.getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    // Comprobador especifico para Subs
    public boolean isFlagSet(final String key) {
        // Returns false when the key has never been written, so a fresh install counts as not
        // subscribed and the ad container stays visible.
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Starts or resumes the pre-exercise countdown from timeLeft; it is called by the continue
     * button and by onResume.
     */
    private void startCountdown() {
        // Reset flags before starting the countdown
        interrupted = false;
        // Both flags must be cleared before the new timer ticks, because a flag left over from a
        // pause would make the first onTick cancel it at once.
        leaving = false;

        if (countdown != null) countdown.cancel();
        // Ticks every 100 ms. For example, after a pause at 6,300 ms, a new countdown of 6,300 ms
        // starts and shows "6".
        countdown = new TickCountdown(timeLeft, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Check if interrupted or leaving before updating the UI
                if (interrupted || leaving) {
                    // A pause only takes effect on the next tick, up to 100 ms later; timeLeft
                    // keeps the value from the previous tick.
                    cancel(); // Cancel the timer if interrupted or leaving
                    return; // Exit the onTick method
                }

                // Integer division floors the value: 9,950 ms shows "9", and anything under 1,000
                // ms shows "0".
                String remainingTime = String.valueOf(millisUntilFinished / 1000);
                timerText.setText(remainingTime);
                // Clears the start label that onCreate put in timerText2 once real seconds are
                // shown.
                timerText2.setText("");

                // Update the progress bar
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);

                // Store the remaining time for resuming
                timeLeft = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // A timer that reaches zero right after a pause or an exit must not open the
                // player, so the flags are checked again here.
                if (interrupted || leaving) return;
                // Both "pito" and "voz" default to true, so sound and voice are on until the user
                // turns them off.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Announces the first exercise by name, since the player screen opens on it.
                    String text = exerciseTitle1;
                    speechPlayer.speak(text);
                }
                progressBar.setProgress(0);
                // The player screen reads the routine from StretchRoutine, not from this Intent,
                // which carries no extras.
                Intent intent = new Intent(Dia27.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // Removes this screen and the activities below it that share its affinity, so Back
                // from the player does not return to this countdown.
                finishAffinity();
            }
        };
        countdown.start();

        // The start prompt is spoken on every call, including a resume after pause or after
        // onResume.
        if (prefs.getBoolean("voz", true)) {
            String text = this.getResources().getString(R.string.start2);
            speechPlayer.speak(text);
        }
    }

    /**
     * Reads the same private file and uses the same false default as isFlagSet.
     */
    public boolean isFlagEnabled(String str) {
        return getPrefs().getBoolean(str, false);
    }

    @Override
    public void onBackPressed() {
        // Set the leaving flag to true
        leaving = true;
        finish(); // This will close the current activity
        startActivity(new Intent(this, Plan3Est.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is locked before the layout is inflated, so the list is always laid out in
        // portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        // Debug log of the ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the ads SDK asynchronously. The listener does nothing, and the banner load does
        // not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // Applied globally before any request, so every later AdRequest in the process uses this
        // test device list.
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Check for the purchase before setting up ads
        adContainer.setVisibility((isFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isFlagSet(SubsActivity.PREF_SUB_YEARLY) || isFlagSet(SubsActivity.PREF_SUB_LIFETIME) || isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) ? View.GONE : View.VISIBLE);

        // Posting defers the ad load until after the first layout pass, when the container
        // normally has its measured width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });
        // Prepara el número del día
        dayNumber = "27";
        dayRes = R.string.dia27;

        // Titulo, Desc, drawable del establecimiento
        titleRes = R.string.est_warm_01; // Título
        // The coach and plan texts are not shown on this screen; InfoDialog reads them later.
        coachRes = R.string.est_plans_03_desc; // Info general del entrenador
        descRes = R.string.Desc_estiramientoa; // Desc general, velocidad, consejo
        planRes = R.string.est_plans_03;
        drawableRes = R.drawable.est_plans_03; // Drawable de la acti_cl

        // Id estatica para traer el drawable para la acti_cl
        ImageView imageView = findViewById(R.id.image);
        // drawableRes is set above, so the header image and InfoDialog stay in step.
        imageView.setImageResource(drawableRes);

        // Id dinámico para traer los Strings para la acti_cl
        TextView tituloTextView = findViewById(R.id.titulo);
        tituloTextView.setText(titleRes);

        TextView descTextView = findViewById(R.id.desc);
        descTextView.setText(descRes);

        // num dia
        TextView diaTextView = findViewById(R.id.textDia);
        // setText with a String, unlike titleRes and descRes, which go through the resource-id
        // overload.
        diaTextView.setText(dayNumber);

        // String para el dia ((INDIVIDUALES))

        exerciseSeconds = "30";
        restSeconds = "15";


        ///EJERCICIO 01
        exerciseTitle1 = this.getResources().getString(R.string.est_19);
        exerciseDesc1 = this.getResources().getString(R.string.Desc_est_19);
        exerciseGif1 = ExerciseImages.stabilityImage19;
        exerciseVideo1 = StringConstants.stabilityVideo19;

        //EJERCICIO 02
        exerciseTitle2 = this.getResources().getString(R.string.est_20);
        exerciseDesc2 = this.getResources().getString(R.string.Desc_est_20);
        exerciseGif2 = ExerciseImages.stabilityImage20;
        exerciseVideo2 = StringConstants.stabilityVideo20;

        //EJERCICIO 03
        exerciseTitle3 = this.getResources().getString(R.string.est_26);
        exerciseDesc3 = this.getResources().getString(R.string.Desc_est_26);
        exerciseGif3 = ExerciseImages.stabilityImage26;
        exerciseVideo3 = StringConstants.stabilityVideo26;

        //EJERCICIO 04
        exerciseTitle4 = this.getResources().getString(R.string.est_27);
        exerciseDesc4 = this.getResources().getString(R.string.Desc_est_27);
        exerciseGif4 = ExerciseImages.stabilityImage27;
        exerciseVideo4 = StringConstants.stabilityVideo27;

        //EJERCICIO 05
        exerciseTitle5 = this.getResources().getString(R.string.est_32);
        exerciseDesc5 = this.getResources().getString(R.string.Desc_est_32);
        exerciseGif5 = ExerciseImages.stabilityImage32;
        exerciseVideo5 = StringConstants.stabilityVideo32;

        //EJERCICIO 06
        exerciseTitle6 = this.getResources().getString(R.string.est_49);
        exerciseDesc6 = this.getResources().getString(R.string.Desc_est_49);
        exerciseGif6 = ExerciseImages.stabilityImage49;
        exerciseVideo6 = StringConstants.stabilityVideo49;

        //EJERCICIO 07
        exerciseTitle7 = this.getResources().getString(R.string.est_61);
        exerciseDesc7 = this.getResources().getString(R.string.Desc_est_61);
        exerciseGif7 = ExerciseImages.stabilityImage61;
        exerciseVideo7 = StringConstants.stabilityVideo61;

        //EJERCICIO 08
        exerciseTitle8 = this.getResources().getString(R.string.est_47);
        exerciseDesc8 = this.getResources().getString(R.string.Desc_est_47);
        exerciseGif8 = ExerciseImages.stabilityImage47;
        exerciseVideo8 = StringConstants.stabilityVideo47;

        //EJERCICIO 09
        exerciseTitle9 = this.getResources().getString(R.string.est_63);
        exerciseDesc9 = this.getResources().getString(R.string.Desc_est_63);
        exerciseGif9 = ExerciseImages.stabilityImage63;
        exerciseVideo9 = StringConstants.stabilityVideo63;

        //EJERCICIO 10
        exerciseTitle10 = this.getResources().getString(R.string.z02);
        exerciseDesc10 = this.getResources().getString(R.string.Desc_z02);
        exerciseGif10 = ExerciseImages.exerciseImage02;
        exerciseVideo10 = StringConstants.videoZ02;

        //EJERCICIO 11
        exerciseTitle11 = this.getResources().getString(R.string.z03);
        exerciseDesc11 = this.getResources().getString(R.string.Desc_z03);
        exerciseGif11 = ExerciseImages.exerciseImage03;
        exerciseVideo11 = StringConstants.videoZ03;

        //EJERCICIO 12
        exerciseTitle12 = this.getResources().getString(R.string.z04);
        exerciseDesc12 = this.getResources().getString(R.string.Desc_z04);
        exerciseGif12 = ExerciseImages.exerciseImage04;
        exerciseVideo12 = StringConstants.videoZ04;


        //EJERCICIO 13
        exerciseTitle13= this.getResources().getString(R.string.z02);
        exerciseDesc13 = this.getResources().getString(R.string.Desc_z02);
        exerciseGif13 = ExerciseImages.exerciseImage02;
        exerciseVideo13 = StringConstants.videoZ02;


        //EJERCICIO 14
        exerciseTitle14 = this.getResources().getString(R.string.z03);
        exerciseDesc14 = this.getResources().getString(R.string.Desc_z03);
        exerciseGif14 = ExerciseImages.exerciseImage03;
        exerciseVideo14 = StringConstants.videoZ03;


        //EJERCICIO 15
        exerciseTitle15 = this.getResources().getString(R.string.z04);
        exerciseDesc15 = this.getResources().getString(R.string.Desc_z04);
        exerciseGif15 = ExerciseImages.exerciseImage04;
        exerciseVideo15 = StringConstants.videoZ04;

        // Text     |             exerciseTitle               |
        TextView tituloTextView01 = findViewById(R.id.text01);
        // Row n's title view, text0n or textnn, shows exerciseTitle n; the ids and the fields must
        // stay paired by number.
        tituloTextView01.setText(exerciseTitle1);

        TextView tituloTextView02 = findViewById(R.id.text02);
        tituloTextView02.setText(exerciseTitle2);

        TextView tituloTextView03 = findViewById(R.id.text03);
        tituloTextView03.setText(exerciseTitle3);

        TextView tituloTextView04 = findViewById(R.id.text04);
        tituloTextView04.setText(exerciseTitle4);

        TextView tituloTextView05 = findViewById(R.id.text05);
        tituloTextView05.setText(exerciseTitle5);

        TextView tituloTextView06 = findViewById(R.id.text06);
        tituloTextView06.setText(exerciseTitle6);

        TextView tituloTextView07 = findViewById(R.id.text07);
        tituloTextView07.setText(exerciseTitle7);

        TextView tituloTextView08 = findViewById(R.id.text08);
        tituloTextView08.setText(exerciseTitle8);

        TextView tituloTextView09 = findViewById(R.id.text09);
        tituloTextView09.setText(exerciseTitle9);

        TextView tituloTextView10 = findViewById(R.id.text10);
        tituloTextView10.setText(exerciseTitle10);

        TextView tituloTextView11 = findViewById(R.id.text11);
        tituloTextView11.setText(exerciseTitle11);

        TextView tituloTextView12 = findViewById(R.id.text12);
        tituloTextView12.setText(exerciseTitle12);

        TextView tituloTextView13 = findViewById(R.id.text13);
        tituloTextView13.setText(exerciseTitle13);

        TextView tituloTextView14 = findViewById(R.id.text14);
        tituloTextView14.setText(exerciseTitle14);

        TextView tituloTextView15 = findViewById(R.id.text15);
        tituloTextView15.setText(exerciseTitle15);

        // imgs/gif
        GifImageView imageView01 = findViewById(R.id.gif01);
        // Glide loads each image asynchronously and ties the request to this activity's lifecycle,
        // so loads still pending are dropped when the activity is destroyed.
        com.bumptech.glide.Glide.with(this).load(exerciseGif1).into(imageView01);

        GifImageView imageView02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif2).into(imageView02);

        GifImageView imageView03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif3).into(imageView03);

        GifImageView imageView04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif4).into(imageView04);

        GifImageView imageView05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif5).into(imageView05);

        GifImageView imageView06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif6).into(imageView06);

        GifImageView imageView07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif7).into(imageView07);

        GifImageView imageView08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exerciseGif8).into(imageView08);

        GifImageView imageView09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exerciseGif9).into(imageView09);

        GifImageView imageView10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exerciseGif10).into(imageView10);

        GifImageView imageView11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exerciseGif11).into(imageView11);

        GifImageView imageView12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exerciseGif12).into(imageView12);

        GifImageView imageView13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exerciseGif13).into(imageView13);

        GifImageView imageView14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exerciseGif14).into(imageView14);

        GifImageView imageView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(imageView15);

        // Text segundos    |        exerciseSeconds  |
        ((TextView) findViewById(R.id.secs01)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs02)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs03)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs04)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs05)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs06)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs07)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs08)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs09)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs10)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs11)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs12)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs13)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs14)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs15)).setText(exerciseSeconds);

        // Info ejer
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // The rows are looked up once here so each one can get its own click handler below.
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


        // Ejer 01
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        // The four arrays passed to set are index-aligned: index 0 holds title, description, image
        // and video of exercise 1 in each. Changing the order of one array without the others
        // mismatches the player's data. This call then tags the routine with plan key "EstPlan3"
        // and day 27.
        StretchRoutine.planDay("EstPlan3", 27);
        // Sets both flags so a running countdown cancels on its next tick and onPause queues no
        // automatic restart. After returning from the detail screen, the user has to tap continue.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // Pause the timer
                leaving = true;
                    Intent intent = new Intent(Dia27.this.getApplicationContext(), DetailActCls.class);
                    // DetailActCls reads the four extras under the keys "titulo", "desc", "gif"
                    // and "video".
                    intent.putExtra("titulo", exerciseTitle1);
                    intent.putExtra("desc", exerciseDesc1);
                    intent.putExtra("gif", exerciseGif1);
                    intent.putExtra("video", exerciseVideo1);
                    startActivity(intent);
            }
        });

        // Ejer 02
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            // Same handling as row 1, but with the fields suffixed 2, so the detail screen shows
            // exercise 2.
            @Override
            public void onClick(View v) {
                interrupted = true; // Pause the timer
                leaving = true;
                    Intent intent = new Intent(Dia27.this.getApplicationContext(), DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle2);
                    intent.putExtra("desc", exerciseDesc2);
                    intent.putExtra("gif", exerciseGif2);
                    intent.putExtra("video", exerciseVideo2);
                    startActivity(intent);

            }
        });

        // Ejer 03
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // Pause the timer
                leaving = true;
                    Intent intent = new Intent(Dia27.this.getApplicationContext(), DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle3);
                    intent.putExtra("desc", exerciseDesc3);
                    intent.putExtra("gif", exerciseGif3);
                    intent.putExtra("video", exerciseVideo3);
                    startActivity(intent);

            }
        });

            // Ejer 04
            layoutEjer04.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    interrupted = true; // Pause the timer
                    leaving = true;
                        Intent intent = new Intent(Dia27.this.getApplicationContext(), DetailActCls.class);
                        intent.putExtra("titulo", exerciseTitle4);
                        intent.putExtra("desc", exerciseDesc4);
                        intent.putExtra("gif", exerciseGif4);
                        intent.putExtra("video", exerciseVideo4);
                        startActivity(intent);

                }
            });
            // Ejer 05
            layoutEjer05.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    interrupted = true; // Pause the timer
                    leaving = true;
                        Intent intent = new Intent(Dia27.this.getApplicationContext(), DetailActCls.class);
                        intent.putExtra("titulo", exerciseTitle5);
                        intent.putExtra("desc", exerciseDesc5);
                        intent.putExtra("gif", exerciseGif5);
                        intent.putExtra("video", exerciseVideo5);
                        startActivity(intent);

                }
            });

        // Ejer 06
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // Pause the timer
                leaving = true;
                    Intent intent = new Intent(Dia27.this.getApplicationContext(), DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle6);
                    intent.putExtra("desc", exerciseDesc6);
                    intent.putExtra("gif", exerciseGif6);
                    intent.putExtra("video", exerciseVideo6);
                    startActivity(intent);

            }
        });

        // Ejer 07
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // Pause the timer
                leaving = true;
                    Intent intent = new Intent(Dia27.this.getApplicationContext(), DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle7);
                    intent.putExtra("desc", exerciseDesc7);
                    intent.putExtra("gif", exerciseGif7);
                    intent.putExtra("video", exerciseVideo7);
                    startActivity(intent);

            }
        });
        // Ejer 08
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // Pause the timer
                leaving = true;
                    Intent intent = new Intent(Dia27.this.getApplicationContext(), DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle8);
                    intent.putExtra("desc", exerciseDesc8);
                    intent.putExtra("gif", exerciseGif8);
                    intent.putExtra("video", exerciseVideo8);
                    startActivity(intent);

            }
        });

        // Ejer 09
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // Pause the timer
                leaving = true;
                    Intent intent = new Intent(Dia27.this.getApplicationContext(), DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle9);
                    intent.putExtra("desc", exerciseDesc9);
                    intent.putExtra("gif", exerciseGif9);
                    intent.putExtra("video", exerciseVideo9);
                    startActivity(intent);

            }
        });
        // Ejer 10
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // Pause the timer
                leaving = true;
                    Intent intent = new Intent(Dia27.this.getApplicationContext(), DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle10);
                    intent.putExtra("desc", exerciseDesc10);
                    intent.putExtra("gif", exerciseGif10);
                    intent.putExtra("video", exerciseVideo10);
                    startActivity(intent);

            }
        });
        // Row 11 uses the fields suffixed 11, so the list position and the exercise fields stay
        // matched.
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // Pause the timer
                leaving = true;
                    Intent intent = new Intent(Dia27.this.getApplicationContext(), DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle11);
                    intent.putExtra("desc", exerciseDesc11);
                    intent.putExtra("gif", exerciseGif11);
                    intent.putExtra("video", exerciseVideo11);
                    startActivity(intent);

            }
        });

        // Ejer 12
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // Pause the timer
                leaving = true;
                    Intent intent = new Intent(Dia27.this.getApplicationContext(), DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle12);
                    intent.putExtra("desc", exerciseDesc12);
                    intent.putExtra("gif", exerciseGif12);
                    intent.putExtra("video", exerciseVideo12);
                    startActivity(intent);
            }

        });

        // Ejer 13
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // Pause the timer
                leaving = true;
                    Intent intent = new Intent(Dia27.this.getApplicationContext(), DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle13);
                    intent.putExtra("desc", exerciseDesc13);
                    intent.putExtra("gif", exerciseGif13);
                    intent.putExtra("video", exerciseVideo13);
                    startActivity(intent);
            }
        });
        // Ejer 14
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            // Row 14 sends the fields suffixed 14 to the detail screen, stopping the countdown the
            // same way as the other rows.
            @Override
            public void onClick(View v) {
                interrupted = true; // Pause the timer
                leaving = true;
                    Intent intent = new Intent(Dia27.this.getApplicationContext(), DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle14);
                    intent.putExtra("desc", exerciseDesc14);
                    intent.putExtra("gif", exerciseGif14);
                    intent.putExtra("video", exerciseVideo14);
                    startActivity(intent);
            }
        });

        // Ejer 15
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // Pause the timer
                leaving = true;
                    Intent intent = new Intent(Dia27.this.getApplicationContext(), DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle15);
                    intent.putExtra("desc", exerciseDesc15);
                    intent.putExtra("gif", exerciseGif15);
                    intent.putExtra("video", exerciseVideo15);
                    startActivity(intent);

            }
        });



        // Progres bar
        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees draws the bar mirrored, so it empties from the opposite end as
        // the progress value falls.
        progressBar.setRotation(180); // Rota 180 grados
        timerText = findViewById(R.id.timer);
        timerText2 = findViewById(R.id.timer2);
        // Shows the start label until the first tick clears it.
        timerText2.setText(R.string.start);

        // TTS  | text to speech
        speechPlayer = new TextToSpeaker();
        // The speaker is ready before any handler can call speak, because handlers only run after
        // onCreate returns.
        speechPlayer.init(this);

        // Btn cerrar
        ImageView buttonclose = findViewById(R.id.buttonClose);
        buttonclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the close button through the same exit path as the system Back button.
                onBackPressed(); // This will trigger the onBackPressed() method
            }
        });

        // Btn menu
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuDialog menuDialog = new MenuDialog(Dia27.this);
            }
        });

        // Btn editar
        ImageView buttonEdit = findViewById(R.id.buttonEditar);
        buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only interrupted is set, which is enough for onPause to skip the automatic
                // restart, so the countdown stays paused after returning from settings.
                interrupted = true; // Pause the timer
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned before any handler that reads it can run, because the first tap comes only
        // after onCreate has returned.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Btn Info
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // Pause the timer
                // The InfoDialog constructor builds and shows the dialog itself. The countdown
                // stays paused after it closes until continue is tapped.
                InfoDialog infoDialog = new InfoDialog(Dia27.this);
            }
        });

        // Btn continuar
        ImageView buttonContinue = findViewById(R.id.continuar);
        buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping continue while the countdown is running restarts it from the last stored
                // tick, so the time does not jump, but the start prompt is spoken again.
                startCountdown();
            }
        });

        // Btn pausa
        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause prompt is spoken before the flag is set, and the timer stops at its
                // next tick.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speechPlayer.speak(text);
                }
                interrupted = true; // Set the flag to true
            }
        });

        // Iniciar la actividad con el Intent recibido
        onNewIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // The banner is created only after the posted load runs, so adView can still be null if
        // the activity is destroyed first.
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
            // Cancelling keeps timeLeft at the last tick, so onResume continues from there instead
            // of from 10 seconds.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting, so each onPause gives at most one automatic
        // restart.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            // Resumes the banner that onPause paused.
            adView.resume();
        }
    }

    // CLASES///////////////////////CLASES/////////////////////
    public class InfoDialog {
        /**
         * Builds and shows a bottom summary sheet as soon as it is constructed. It reads the
         * static fields that onCreate set, so it is only valid after onCreate.
         */
        InfoDialog(Context ctx) {
            final Dialog dialog = new Dialog(ctx);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full width and content height, placed at the bottom with a slide animation from the
            // style.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textdia = dialog.findViewById(R.id.textDia);
            textdia.setText(dayNumber);

            TextView textplan = dialog.findViewById(R.id.textPlanes);
            // planRes and coachRes are shown only here, not on the main screen.
            textplan.setText(planRes);

            TextView textTitle = dialog.findViewById(R.id.textRutina);
            textTitle.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            // Tiempo de ejercicio
            TextView textTime = dialog.findViewById(R.id.textTimeEx);
            // Shows the same exercise and rest strings that the rows and StretchRoutine use, so
            // all three stay consistent.
            textTime.setText(exerciseSeconds);

            // Descansos Time
            TextView textTime2 = dialog.findViewById(R.id.textTimeRest);
            textTime2.setText(restSeconds);

            // Coach
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachRes);

            // OK only dismisses; because the dialog is cancelable, Back or a tap outside also
            // closes it.
            Button buttonOK = dialog.findViewById(R.id.buttonOk);
            buttonOK.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }
}
