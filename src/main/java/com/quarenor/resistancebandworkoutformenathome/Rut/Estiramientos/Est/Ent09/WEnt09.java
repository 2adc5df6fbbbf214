/*
 * Shows a stretching routine of fifteen exercise rows and runs a ten-second start countdown that
 * hands over to ActivityFrags when it finishes. onCreate writes the routine's resource ids,
 * titles, descriptions, GIF and video references into public static fields. It fills the rows from
 * those fields, passes the same data to StretchRoutine.set, and wires each row to open
 * DetailActCls. The start button runs startCountdown, whose TickCountdown updates the timer text
 * and progress bar every 100 ms. Pause, back, settings, info and the row clicks set the
 * interrupted or leaving flags, which the next tick reads to cancel itself. onPause cancels a
 * countdown still running and marks it for restart in onResume, and a banner ad, hidden when any
 * of four subscription flags is true, is sized after layout and follows the activity's pause,
 * resume and destroy callbacks.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent09;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent09.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import androidx.appcompat.app.AppCompatActivity;
import app.sound.AlertSound;
import app.timer.TickCountdown;
import app.timer.TextToSpeaker;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.stretch.StretchRoutine;

/**
 * Holds both the countdown state and the routine data. Apart from startCountdown and onPause, no
 * handler cancels the timer directly; they only set flags that the running timer checks on its
 * next tick.
 */
public class WEnt09 extends AppCompatActivity {


    /**
     * timerText shows whole seconds left; secondsText holds the start prompt until the first tick
     * clears it.
     */
    private TextView timerText, secondsText;
    private ProgressBar progressBar;
    /**
     * Default shared preferences, assigned late in onCreate; startCountdown and the pause handler
     * read the keys "pito" and "voz" from it, which works because click handlers run only after
     * onCreate returns.
     */
    private SharedPreferences prefs;

    /**
     * Created and initialised in onCreate before any handler can call speak on it.
     */
    private TextToSpeaker tts = null;
    /**
     * Set by pause, info, settings and every exercise row; a running countdown checks it on each
     * tick and cancels itself, and onPause then schedules no restart.
     */
    private boolean interrupted = false;
    /**
     * Set by back and by every exercise row; it stops the timer the same way interrupted does, and
     * also blocks onFinish.
     */
    private boolean leaving = false;
    /**
     * Milliseconds left on the start countdown, 10 s at first. Each tick stores the current value,
     * so a stopped countdown restarts from the last tick seen rather than from 10 s.
     */
    private long remainingMillis = 10000L;
    /**
     * Only one countdown is kept; startCountdown cancels the previous one before replacing it.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause when it cancels a running countdown and cleared by onResume when it starts
     * that countdown again.
     */
    private boolean restartOnResume = false;
    /**
     * Found in onCreate; loadBannerAd reads its width, so the load is deferred until after layout.
     */
    private FrameLayout adContainer;
    /**
     * Null until the posted loadBannerAd runs; the lifecycle methods check for null because they
     * can run before that.
     */
    private AdView adView;


    /**
     * Public static, so the values outlive one instance and each onCreate overwrites them;
     * InfoDialog reads the routine ids and the two time strings from here.
     */
    public static int routineImageRes, routineTitleRes, routineDescRes, routineCoachRes;
    /**
     * Slot NN of each series belongs to list row NN, its GIF view, its secs view and its click
     * handler, and to index NN-1 of the arrays passed to StretchRoutine.set.
     */
    public static String exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15, exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
    public static String exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05, exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;
    public static String exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05, exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;
    /**
     * Whole seconds kept as strings, shown directly in the secs views and the info dialog and
     * passed to StretchRoutine.set.
     */
    public static String exerciseSeconds, restSeconds;


    /**
     * Returns an anchored adaptive banner size for the current orientation, based on the
     * container's width in density-independent pixels.
     */
    private AdSize computeAdSize() {
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Scale factor from dp to pixels, for example 2.75 on a screen where 1 dp equals 2.75 px.
        float density = outMetrics.density;

        // The width is 0 until the container has been laid out, and it stays 0 while the container
        // is GONE.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels divided by density give dp, truncated by the cast; for example 1080 px at density
        // 2.75 gives 392.7, so 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        // The SDK chooses the height for this width and orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a fresh AdView on each call; the container is emptied first so repeated calls never
     * leave two banners in it.
     */
    private void loadBannerAd() {
        // Create a new ad view.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Replace the ad container with the new ad view.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size must be set before loadAd; it is computed only after the view is added, from
        // the container's current width.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads in the background; onPause, onResume and onDestroy act on this same adView.
        adView.loadAd(adRequest);
    }




    /**
     * Private preferences file holding the subscription flags, separate from the default
     * preferences that hold the "pito" and "voz" settings.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }
    /**
     * An absent key reads as false, so a user with no stored flag counts as not subscribed.
     */
    public boolean isPrefSet(String s) {
        SharedPreferences prefs1 = getPrefs();
        return prefs1.getBoolean(s, false);
    }

    /**
     * Reads the same file with the same false default as isPrefSet; onCreate uses both to decide
     * whether the banner container is shown.
     */
    public boolean isSubscribed(String sub) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(sub, false);
    }

    /**
     * Starts or resumes the start countdown from remainingMillis with a 100 ms tick, then
     * announces the start by voice when "voz" allows it. The start button and onResume call it.
     */
    private void startCountdown() {
        // Both flags must be cleared first, or a flag left by an earlier pause or row click would
        // make the new countdown cancel itself on its first tick.
        interrupted = false;
        leaving = false;

        // Cancelling the old timer keeps two countdowns from updating the same views when start is
        // pressed twice.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Pausing, leaving or opening another screen only sets a flag. The timer stops
                // here on its next tick, up to 100 ms later, unless the next start cancels it.
                if (interrupted || leaving) {
                    this.cancel();
                    return;
                }
                // Integer division shows whole seconds; with 7350 ms left the text reads 7.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                secondsText.setText("");
                // One progress step per 100 ms: 10000 ms left gives 100, 7350 ms gives 73, falling
                // toward 0.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);
                // Stored only after the flag check, so a stopped countdown resumes from the last
                // tick that updated the screen.
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // A flag set after the last tick still suppresses the sound, the speech and the
                // navigation below.
                if (interrupted || leaving) return;

                // Both keys default to true, so sound and voice stay on until a setting stores
                // false.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    // Speaks the title of exercise 1.
                    String speechText = exerciseTitle01;
                    tts.speak(speechText);
                }

                progressBar.setProgress(0);

                // Opens ActivityFrags with no transition animation; finishAffinity then closes
                // this activity and those below it in the same task, so back from the next screen
                // does not return here.
                Intent i = new Intent(WEnt09.this, ActivityFrags.class);
                startActivity(i);
                WEnt09.this.overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();

        // This announcement also plays on each resume, because onResume restarts through this
        // method.
        if (prefs.getBoolean("voz", true)) {
            String speechText = getResources().getString(R.string.start2);
            tts.speak(speechText);
        }
    }

    /**
     * Setting leaving first makes a running countdown cancel on its next tick instead of reaching
     * onFinish after this screen is gone; the method then finishes and opens EstActivity. The
     * close button routes here too.
     */
    @Override
    public void onBackPressed() {
        leaving = true; // cancela contador y llamadas pendientes
        finish();
        Intent i = new Intent(WEnt09.this, EstActivity.class);
        startActivity(i);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With portrait fixed, rotating the device does not recreate the activity, so rotation
        // does not reset the countdown fields.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);


        // ====== MOBILE ADS: Inicializar y cargar banner ======
        // 1) Inicializar Mobile Ads con callback
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so nothing here waits for initialisation before the
        // banner is requested.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Ad requests from the listed device id receive test ads.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

// 2) Contenedor del banner en el XML (FrameLayout id=ad_view_container), oculto para usuarios premium
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four flags being true hides the banner container; when all are absent it
        // stays visible.
        boolean isPremiumUser = isSubscribed(SubsActivity.PREF_SUB_MONTHLY) ||
                isSubscribed(SubsActivity.PREF_SUB_YEARLY) ||
                isSubscribed(SubsActivity.PREF_SUB_LIFETIME) ||
                isPrefSet(SubsActivity.PREF_SUB_ACTIVE);
        adContainer.setVisibility(isPremiumUser ? View.GONE : View.VISIBLE);

// 3) Cargar el banner SOLO después de que el contenedor tenga tamaño
        adContainer.post(new Runnable() {
            @Override public void run() {
                loadBannerAd();
            }
        });



        // ---------------------------------------------


        routineImageRes = R.drawable.est_warm_09;
        // These are resource ids, not text; they are resolved when set on views here and in
        // InfoDialog.
        routineTitleRes = R.string.est_warm_09;
        routineDescRes = R.string.Desc_estiramientoa;
        routineCoachRes = R.string.est_plans_03_coach;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(routineImageRes);
        TextView tituloTextView = findViewById(R.id.titulo);
        tituloTextView.setText(routineTitleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(routineDescRes);


        // Tiempo de ejercicio y de descanso (segundos)
        exerciseSeconds = "30";
        // Only the exercise time appears in the list rows; the rest time appears in the info
        // dialog and goes to StretchRoutine.set.
        restSeconds = "15";

///////// Declaración de los ejercicios

// Ejercicio 1
        exerciseTitle01 = getResources().getString(R.string.est_69);
        // Each block resolves its title and description from string resources and takes the GIF
        // and video references from the ExerciseImages and StringConstants constants.
        exerciseDesc01 = getResources().getString(R.string.Desc_est_69);
        exerciseGif01 = ExerciseImages.stabilityImage69;
        exerciseVideo01 = StringConstants.stabilityVideo69;


// Ejercicio 2
        exerciseTitle02 = getResources().getString(R.string.est_63);
        exerciseDesc02 = getResources().getString(R.string.Desc_est_63);
        exerciseGif02 = ExerciseImages.stabilityImage63;
        exerciseVideo02 = StringConstants.stabilityVideo63;



// Ejercicio 3
        exerciseTitle03 = getResources().getString(R.string.est_75);
        exerciseDesc03 = getResources().getString(R.string.Desc_est_75);
        exerciseGif03 = ExerciseImages.stabilityImage75;
        exerciseVideo03 = StringConstants.stabilityVideo75;


// Ejercicio 4
        exerciseTitle04 = getResources().getString(R.string.est_76);
        exerciseDesc04 = getResources().getString(R.string.Desc_est_76);
        exerciseGif04 = ExerciseImages.stabilityImage76;
        exerciseVideo04 = StringConstants.stabilityVideo76;



// Ejercicio 5
        exerciseTitle05 = getResources().getString(R.string.est_19);
        exerciseDesc05 = getResources().getString(R.string.Desc_est_19);
        exerciseGif05 = ExerciseImages.stabilityImage19;
        exerciseVideo05 = StringConstants.stabilityVideo19;



// Ejercicio 6
        exerciseTitle06 = getResources().getString(R.string.est_20);
        exerciseDesc06 = getResources().getString(R.string.Desc_est_20);
        exerciseGif06 = ExerciseImages.stabilityImage20;
        exerciseVideo06 = StringConstants.stabilityVideo20;


// Ejercicio 15 (se reasigna más abajo)
        exerciseTitle15 = getResources().getString(R.string.est_04);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_04);
        exerciseGif15 = ExerciseImages.stabilityImage04;
        exerciseVideo15 = StringConstants.stabilityVideo04;



// Ejercicio 7
        exerciseTitle07 = getResources().getString(R.string.est_10);
        exerciseDesc07 = getResources().getString(R.string.Desc_est_10);
        exerciseGif07 = ExerciseImages.stabilityImage10;
        exerciseVideo07 = StringConstants.stabilityVideo10;



// Ejercicio 8
        exerciseTitle08 = getResources().getString(R.string.est_11);
        exerciseDesc08 = getResources().getString(R.string.Desc_est_11);
        exerciseGif08 = ExerciseImages.stabilityImage11;
        exerciseVideo08 = StringConstants.stabilityVideo11;



// Ejercicio 9
        exerciseTitle09 = getResources().getString(R.string.est_26);
        exerciseDesc09 = getResources().getString(R.string.Desc_est_26);
        exerciseGif09 = ExerciseImages.stabilityImage26;
        exerciseVideo09 = StringConstants.stabilityVideo26;



// Ejercicio 10
        exerciseTitle10 = getResources().getString(R.string.est_27);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_27);
        exerciseGif10 = ExerciseImages.stabilityImage27;
        exerciseVideo10 = StringConstants.stabilityVideo27;



// Ejercicio 11
        exerciseTitle11 = getResources().getString(R.string.est_02);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_02);
        exerciseGif11 = ExerciseImages.stabilityImage02;
        exerciseVideo11 = StringConstants.stabilityVideo02;



// Ejercicio 12
        exerciseTitle12 = getResources().getString(R.string.est_26);
        // Rows 12 and 13 use the same stretches as rows 9 and 10.
        exerciseDesc12 = getResources().getString(R.string.Desc_est_26);
        exerciseGif12 = ExerciseImages.stabilityImage26;
        exerciseVideo12 = StringConstants.stabilityVideo26;



// Ejercicio 13
        exerciseTitle13 = getResources().getString(R.string.est_27);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_27);
        exerciseGif13 = ExerciseImages.stabilityImage27;
        exerciseVideo13 = StringConstants.stabilityVideo27;



// Ejercicio 14
        exerciseTitle14 = getResources().getString(R.string.est_14);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_14);
        exerciseGif14 = ExerciseImages.stabilityImage14;
        exerciseVideo14 = StringConstants.stabilityVideo14;

        // Ejercicio 15
        exerciseTitle15 = getResources().getString(R.string.est_69);
        // These assignments replace the earlier slot 15 values, so row 15 shows the same stretch
        // as row 1.
        exerciseDesc15 = getResources().getString(R.string.Desc_est_69);
        exerciseGif15 = ExerciseImages.stabilityImage69;
        exerciseVideo15 = StringConstants.stabilityVideo69;


        // Solo la sección de los textview


        TextView text01 = findViewById(R.id.text01);
        // Titles are set in slot order; the layout must contain text01 through text15, or
        // findViewById returns null here.
        text01.setText(exerciseTitle01);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTitle02);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseTitle03);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseTitle04);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseTitle05);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseTitle06);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseTitle07);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(exerciseTitle08);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(exerciseTitle09);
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



        // Gifs de los ejercicios


        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each GIF reference asynchronously and ties the request to this activity's
        // lifecycle.
        com.bumptech.glide.Glide.with(this).load(exerciseGif01).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif02).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif03).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif04).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif05).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif06).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif07).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exerciseGif08).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exerciseGif09).into(gif09);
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



        // secs

        TextView secs01 = findViewById(R.id.secs01);
        // Every row shows the same exerciseSeconds value.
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



        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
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


// Parámetros de cada ejercicio
// the player (app.stretch) plays these stretches
StretchRoutine.set(routineTitleRes, routineDescRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
        new String[]{exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
        new String[]{exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
        new String[]{exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05, exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
        new String[]{exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05, exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});

        // Each row handler sets both flags, so a running countdown cancels on its next tick and
        // onPause schedules no restart. On return, the countdown waits for start and resumes from
        // remainingMillis. The extras "titulo", "desc", "gif" and "video" carry the slot's four
        // values to DetailActCls.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;

                // Navego al nuevo activity:
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);


                i.putExtra("titulo", exerciseTitle01);
                i.putExtra("desc", exerciseDesc01);
                i.putExtra("gif", exerciseGif01);
                i.putExtra("video", exerciseVideo01);
                startActivity(i);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;

                // Navego al nuevo activity:

                Intent i = new Intent(getApplicationContext(), DetailActCls.class);

                i.putExtra("titulo", exerciseTitle02);
                i.putExtra("desc", exerciseDesc02);
                i.putExtra("gif", exerciseGif02);
                i.putExtra("video", exerciseVideo02);
                startActivity(i);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;

                // Navego al nuevo activity:
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);

                i.putExtra("titulo", exerciseTitle03);
                i.putExtra("desc", exerciseDesc03);
                i.putExtra("gif", exerciseGif03);
                i.putExtra("video", exerciseVideo03);
                startActivity(i);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;

                // Navego al nuevo activity:

                Intent i = new Intent(getApplicationContext(), DetailActCls.class);

                i.putExtra("titulo", exerciseTitle04);
                i.putExtra("desc", exerciseDesc04);
                i.putExtra("gif", exerciseGif04);
                i.putExtra("video", exerciseVideo04);
                startActivity(i);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;

                // Navego al nuevo activity:

                Intent i = new Intent(getApplicationContext(), DetailActCls.class);

                i.putExtra("titulo", exerciseTitle05);
                i.putExtra("desc", exerciseDesc05);
                i.putExtra("gif", exerciseGif05);
                i.putExtra("video", exerciseVideo05);
                startActivity(i);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;

                // Navego al nuevo activity:

                Intent i = new Intent(getApplicationContext(), DetailActCls.class);

                i.putExtra("titulo", exerciseTitle06);
                i.putExtra("desc", exerciseDesc06);
                i.putExtra("gif", exerciseGif06);
                i.putExtra("video", exerciseVideo06);
                startActivity(i);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;

                // Navego al nuevo activity:

                Intent i = new Intent(getApplicationContext(), DetailActCls.class);

                i.putExtra("titulo", exerciseTitle07);
                i.putExtra("desc", exerciseDesc07);
                i.putExtra("gif", exerciseGif07);
                i.putExtra("video", exerciseVideo07);
                startActivity(i);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;

                // Navego al nuevo activity:

                Intent i = new Intent(getApplicationContext(), DetailActCls.class);

                i.putExtra("titulo", exerciseTitle08);
                i.putExtra("desc", exerciseDesc08);
                i.putExtra("gif", exerciseGif08);
                i.putExtra("video", exerciseVideo08);
                startActivity(i);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;

                // Navego al nuevo activity:

                Intent i = new Intent(getApplicationContext(), DetailActCls.class);

                i.putExtra("titulo", exerciseTitle09);
                i.putExtra("desc", exerciseDesc09);
                i.putExtra("gif", exerciseGif09);
                i.putExtra("video", exerciseVideo09);
                startActivity(i);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;

                // Navego al nuevo activity:

                Intent i = new Intent(getApplicationContext(), DetailActCls.class);

                i.putExtra("titulo", exerciseTitle10);
                i.putExtra("desc", exerciseDesc10);
                i.putExtra("gif", exerciseGif10);
                i.putExtra("video", exerciseVideo10);
                startActivity(i);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;

                // Navego al nuevo activity:

                Intent i = new Intent(getApplicationContext(), DetailActCls.class);

                i.putExtra("titulo", exerciseTitle11);
                i.putExtra("desc", exerciseDesc11);
                i.putExtra("gif", exerciseGif11);
                i.putExtra("video", exerciseVideo11);
                startActivity(i);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;

                // Navego al nuevo activity:

                Intent i = new Intent(getApplicationContext(), DetailActCls.class);

                i.putExtra("titulo", exerciseTitle12);
                i.putExtra("desc", exerciseDesc12);
                i.putExtra("gif", exerciseGif12);
                i.putExtra("video", exerciseVideo12);
                startActivity(i);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;

                // Navego al nuevo activity:

                Intent i = new Intent(getApplicationContext(), DetailActCls.class);

                i.putExtra("titulo", exerciseTitle13);
                i.putExtra("desc", exerciseDesc13);
                i.putExtra("gif", exerciseGif13);
                i.putExtra("video", exerciseVideo13);
                startActivity(i);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;

                // Navego al nuevo activity:

                Intent i = new Intent(getApplicationContext(), DetailActCls.class);

                i.putExtra("titulo", exerciseTitle14);
                i.putExtra("desc", exerciseDesc14);
                i.putExtra("gif", exerciseGif14);
                i.putExtra("video", exerciseVideo14);
                startActivity(i);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;

                // Navego al nuevo activity:

                Intent i = new Intent(getApplicationContext(), DetailActCls.class);

                i.putExtra("titulo", exerciseTitle15);
                i.putExtra("desc", exerciseDesc15);
                i.putExtra("gif", exerciseGif15);
                i.putExtra("video", exerciseVideo15);
                startActivity(i);
            }
        });





        // Logica

        progressBar = findViewById(R.id.progressBar);
        // Rotated 180 degrees so the bar fills from the opposite side and empties that way as the
        // countdown lowers the progress.
        progressBar.setRotation(180); // reverso

        timerText = findViewById(R.id.timer);
        secondsText = findViewById(R.id.timer2);
        // The start prompt stays until the first tick replaces it with an empty string.
        secondsText.setText(R.string.start);

        // Inicialización del TTS
        tts = new TextToSpeaker();
        // This must run before any handler below can call speak.
        tts.init(this);

        // Botón cerrar
        ImageView btnClose = findViewById(R.id.buttonClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes through onBackPressed, so the close button also sets leaving and returns
                // to EstActivity.
                WEnt09.this.onBackPressed();
            }
        });

        // Botón menú
        ImageView iconMenu = findViewById(R.id.buttonMenu);
        iconMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This handler sets no flag, so it does not stop a running countdown.
                new MenuDialog(WEnt09.this);
            }
        });

        // Botón para ir a la configuración
        ImageView buttonEdit = findViewById(R.id.buttonEditar);
        buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vista) {
                // Only interrupted is set; because of it, onPause leaves restartOnResume false, so
                // after settings the countdown stays stopped until start is pressed.
                interrupted = true;
                Intent i = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(i);
            }
        });

        // Assigned after the listeners are created but before any of them can run; startCountdown
        // and the pause handler read it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Botón info
        ImageView buttonInfo = findViewById(R.id.buttonInfo);

        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vista) {
                // Stops a running countdown on its next tick; the countdown stays stopped after
                // the dialog closes until start is pressed again.
                interrupted = true;
                new InfoDialog(WEnt09.this);

            }
        });

        ImageView buttonStart = findViewById(R.id.continuar);
        buttonStart.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View vista) {
                // Also resumes after a pause, from remainingMillis rather than from 10 s.
                startCountdown();
            }
        });



        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The voice check runs before the flag is set, so the pause announcement plays
                // even when no countdown is running.
                if (prefs.getBoolean("voz", true)) {
                    String speechText = getResources().getString(R.string.sn_pause);
                    tts.speak(speechText);
                }
                interrupted = true;
            }
        });


        // This class does not override onNewIntent, so the launching intent goes to the inherited
        // handler.
        onNewIntent(getIntent());
    }


    /**
     * A non-static inner class that reads the activity's static routine data; constructing it
     * builds and shows the dialog immediately.
     */
    public class InfoDialog {


        /**
         * The window is full width and wraps its content in height. It is bottom aligned, has a
         * transparent background and uses the DialogAnimation style; since it is cancelable, back
         * closes it as well as buttonOk.
         */
        InfoDialog(Context c) {
            final Dialog d = new Dialog(c);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setCancelable(true);
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            d.setContentView(R.layout.dialog_info);
            d.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            d.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            d.getWindow().setGravity(Gravity.BOTTOM);


            ((TextView) d.findViewById(R.id.textRutina)).setText(WEnt09.routineTitleRes);
            ((TextView) d.findViewById(R.id.textDesc)).setText(WEnt09.routineDescRes);
            TextView textTimeEx = d.findViewById(R.id.textTimeEx);
            // The text comes from the static strings, so it shows the values the latest onCreate
            // wrote.
            textTimeEx.setText(exerciseSeconds);
           TextView textTimeRest = d.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);
            ((TextView) d.findViewById(R.id.textCoach)).setText(WEnt09.routineCoachRes);
            d.findViewById(R.id.buttonOk).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    d.dismiss();
                }
            });
            d.show();
        }
    }

    @Override
    public void onResume() {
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
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || leaving)) {
            // Because of the flag check, restartOnResume stays false when a handler has already
            // stopped the timer or is leaving, so returning from the detail or settings screen
            // does not restart it.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down; adView is still null if the posted
        // load never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }



}
