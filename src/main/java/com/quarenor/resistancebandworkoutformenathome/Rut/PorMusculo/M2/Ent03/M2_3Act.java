/*
 * Shows one preset medicine-ball routine of fifteen exercises and runs a short countdown before it
 * begins. onCreate reads the chosen duration and level from the "Workout" preferences and turns
 * them into exercise and rest seconds. It fills the public static routine fields, binds them to
 * the screen's rows, and wires the buttons. When play is pressed, startCountdown runs a
 * TickCountdown from remainingMillis. The paused and leaving flags, shared by the buttons,
 * lifecycle callbacks and timer callbacks, decide whether a tick updates the screen or cancels the
 * timer. When the countdown ends, ActFrags starts and this task's activities are finished.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent03;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.M2Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;

/**
 * Screen activity for this routine; it owns the banner ad, the pre-start countdown and the
 * text-to-speech prompts.
 */
public class M2_3Act extends AppCompatActivity {
    /**
     * Default shared preferences, read for the "voz" (speech) and "pito" (alert sound) switches,
     * both defaulting to true. It is assigned near the end of onCreate, before any click or timer
     * callback can run.
     */
    private SharedPreferences settingsPrefs;
    /**
     * Preference file "Workout" holding the duration flags ("15min", "20min", "25min") and level
     * flags ("level1" to "level3") read in onCreate.
     */
    SharedPreferences workoutPrefs;

    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Shows whole seconds left in the countdown.
     */
    private TextView timerText;
    /**
     * Shows the start label until the first live tick clears it.
     */
    private TextView timerText2;

    /**
     * Created and initialised in onCreate, then used by the pause button, startCountdown and
     * onFinish.
     */
    private TextToSpeaker speech = null;
    private ProgressBar progressBar;

    /**
     * Set by the pause, edit, info and row buttons; while true, the next tick cancels the timer
     * and onFinish does nothing. startCountdown clears it.
     */
    private boolean paused = false;
    /**
     * Set by back and by the exercise rows; it has the same effect on the timer as paused, and it
     * also stops onPause from arming a restart.
     */
    private boolean leaving = false;
    /**
     * Countdown length in milliseconds, starting at 10 s. Every live tick overwrites it, so play
     * after a pause resumes from the last tick instead of from 10 s.
     */
    private long remainingMillis = 10*1000;
    /**
     * The running timer, or null before play is first pressed; it is kept so a new start or
     * onPause can cancel it.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause when it cancels a live countdown, and consumed by onResume to start it again.
     */
    private boolean restartOnResume = false;

    /**
     * Returns an anchored adaptive banner size for the container's width in dp. If the container
     * has no width yet, it falls back to the full screen width. Example: a 1080 px wide screen at
     * density 2.625 gives 1080 / 2.625 = 411 dp.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A view that has not been laid out, or is GONE, reports width 0.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Private preference file that stores the purchase and subscription flags.
     */
    private SharedPreferences getAppPreferences() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }
    /**
     * Returns true only when the key is stored as true in that file; a missing key reads as false.
     */
    public boolean isFlagSet(String key) {
        return getAppPreferences().getBoolean(key, false);
    }
    /**
     * Reads the same file with the same default as isFlagSet.
     */
    public boolean isSettingOn(String key) {
        return getAppPreferences().getBoolean(key, false);
    }


    /**
     * Builds a fresh AdView, puts it in the container, sizes it and requests an ad. adContainer
     * must already be assigned, which is why onCreate posts this call after the lookup.
     */
    private void loadAd() {

        adView = new AdView(M2_3Act.this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Clears the container first so a repeated call replaces the banner instead of stacking a
        // second one.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is added, from the container's current width.
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        // Creating ad request
        AdRequest adRequest = new AdRequest.Builder().build();
        // load ad with the ad request
        adView.loadAd(adRequest);
    }

    /** Datos de la rutina: ejercicios, tiempos y textos */
    public static String exerciseSeconds;
    /**
     * Written in onCreate and read by the row listeners and InfoDialog. Because they are static,
     * they outlive this instance and are overwritten by whichever instance ran onCreate last.
     */
    public static String exerciseDesc01;
    public static String exerciseTitle01;
    public static String exerciseGifUrl01;
    public static String exerciseVideoUrl01;
    public static String exerciseDesc02;
    public static String exerciseTitle02;
    public static String exerciseGifUrl02;
    public static String exerciseVideoUrl02;
    public static String exerciseDesc03;
    public static String exerciseTitle03;
    public static String exerciseGifUrl03;
    public static String exerciseVideoUrl03;
    public static String exerciseDesc04;
    public static String exerciseTitle04;
    public static String exerciseGifUrl04;
    public static String exerciseVideoUrl04;
    public static String exerciseDesc05;
    public static String exerciseTitle05;
    public static String exerciseGifUrl05;
    public static String exerciseVideoUrl05;
    public static String exerciseDesc06;
    public static String exerciseTitle06;
    public static String exerciseGifUrl06;
    public static String exerciseVideoUrl06;
    public static String exerciseDesc07;
    public static String exerciseTitle07;
    public static String exerciseGifUrl07;
    public static String exerciseVideoUrl07;
    public static String exerciseDesc08;
    public static String exerciseTitle08;
    public static String exerciseGifUrl08;
    public static String exerciseVideoUrl08;
    public static String exerciseDesc09;
    public static String exerciseTitle09;
    public static String exerciseGifUrl09;
    public static String exerciseVideoUrl09;
    public static String exerciseDesc10;
    public static String exerciseTitle10;
    public static String exerciseGifUrl10;
    public static String exerciseVideoUrl10;
    public static String exerciseDesc11;
    public static String exerciseTitle11;
    public static String exerciseGifUrl11;
    public static String exerciseVideoUrl11;
    public static String exerciseDesc12;
    public static String exerciseTitle12;
    public static String exerciseGifUrl12;
    public static String exerciseVideoUrl12;
    public static String exerciseDesc13;
    public static String exerciseTitle13;
    public static String exerciseGifUrl13;
    public static String exerciseVideoUrl13;
    public static String exerciseDesc14;
    public static String exerciseTitle14;
    public static String exerciseGifUrl14;
    public static String exerciseVideoUrl14;
    public static String exerciseDesc15;
    public static String exerciseTitle15;
    public static String exerciseGifUrl15;
    public static String exerciseVideoUrl15;
    /**
     * Rest length as text; in this class it is only shown in InfoDialog.
     */
    public static String restSeconds;
    /**
     * String resource ids picked in onCreate. They keep their previous values, or 0 on a fresh
     * process, when no duration flag matches.
     */
    public static int levelRes;
    public static int descRes;
    public static int imageRes;
    public static int titleRes;

    /**
     * Leaves to the M2Act menu instead of calling super. Setting leaving makes a running countdown
     * cancel itself on its next tick and keeps onFinish from opening ActFrags.
     */
    @Override
    public void onBackPressed() {  /** Si se oprime el botón del cel se genera un nuevo intent y se ejecuta el activity del menu M2Act*/
        leaving = true;
        finish();
        startActivity(new Intent(this, M2Act.class));
    }

    /**
     * Builds the whole screen in one pass: ads, routine parameters, exercise rows, buttons and
     * speech. The countdown does not start here, only when play is tapped or when onResume
     * restarts it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); /** make sure it is portrait mode */
        setContentView(com.quarenor.resistancebandworkoutformenathome.R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion listener is empty, so the ad request in loadAd does not wait for
        // initialisation to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Sample test device ID
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build(); MobileAds.setRequestConfiguration(configuration);
        // The banner is loaded even when the checks below hide the container. In that case the
        // container is GONE and the width falls back to the screen width.
        adContainer = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.ad_view_container);
        // Posting defers loadAd until the container has been laid out, so createAdSize can read a
        // real width.
        adContainer.post(new Runnable() { @Override public void run() { loadAd(); }});
        // Sin anuncios si hay suscripción o compra
        if (isSettingOn(SubsActivity.PREF_SUB_MONTHLY)|| isSettingOn(SubsActivity.PREF_SUB_YEARLY)|| isSettingOn(SubsActivity.PREF_SUB_LIFETIME)|| isFlagSet(SubsActivity.PREF_SUB_ACTIVE))
        { adContainer.setVisibility(View.GONE); } else { adContainer.setVisibility(View.VISIBLE); }

        /** Duración y nivel elegidos por el usuario */
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);

        // Each flag is wrapped in a one-element final array; only element 0 is read below.
        boolean min15 = workoutPrefs.getBoolean("15min", false); final boolean[] c_min15 = {min15};
        boolean min20 = workoutPrefs.getBoolean("20min", false); final boolean[] c_min20 = {min20};
        boolean min25 = workoutPrefs.getBoolean("25min", false); final boolean[] c_min25 = {min25};
        boolean level1 = workoutPrefs.getBoolean("level1", false); final boolean[] c_level1 = {level1};
        boolean level2 = workoutPrefs.getBoolean("level2", false); final boolean[] c_level2 = {level2};
        boolean level3 = workoutPrefs.getBoolean("level3", false); final boolean[] c_level3 = {level3};

        // The durations are checked in order 15, 20, 25, so if several flags are true the first
        // one wins; the level is chosen the same way. For each duration, exercise plus rest is
        // constant: 60 s for 15 min, 80 s for 20 min, 100 s for 25 min.
        if (c_min15[0]) {       descRes = R.string.Desc_PorMusculo_15;
            // Example: 15 min with level1 gives 20 s of exercise and 40 s of rest.
            if (c_level1[0]) { levelRes = R.string.levelFacil; exerciseSeconds = "20"; restSeconds = "40"; }
            else if (c_level2[0]) { levelRes = R.string.levelMedio; exerciseSeconds = "25"; restSeconds = "35"; }
            else if (c_level3[0]) { levelRes = R.string.levelDificil; exerciseSeconds = "30"; restSeconds = "30"; }
        } else if (c_min20[0]) { descRes = R.string.Desc_PorMusculo_20;
            // Example: 20 min with level2 gives descRes Desc_PorMusculo_20, 35 s of exercise and
            // 45 s of rest.
            if (c_level1[0]) { levelRes = R.string.levelFacil; exerciseSeconds = "30"; restSeconds = "50"; }
            else if (c_level2[0]) { levelRes = R.string.levelMedio; exerciseSeconds = "35"; restSeconds = "45"; }
            else if (c_level3[0]) { levelRes = R.string.levelDificil; exerciseSeconds = "40"; restSeconds = "40"; }
        } else if (c_min25[0]) {  descRes = R.string.Desc_PorMusculo_25;
            // The 25 min set ranges from 35/65 at level1 to 45/55 at level3.
            if (c_level1[0]) { levelRes = R.string.levelFacil; exerciseSeconds = "35"; restSeconds = "65"; }
            else if (c_level2[0]) { levelRes = R.string.levelMedio; exerciseSeconds = "40"; restSeconds = "60"; }
            else if (c_level3[0]) { levelRes = R.string.levelDificil; exerciseSeconds = "45"; restSeconds = "55"; }
        }

        // Image and title are fixed for this routine, whatever the duration or level.
        imageRes = R.drawable.hiit_04; titleRes = R.string.musculo_2;
        /** Information texts on top of the screen */
        ImageView imageView = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.image); imageView.setImageResource(imageRes);
        // These header views read the statics chosen just above, so the lookup block must run
        // first.
        TextView titulo = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.titulo); titulo.setText(titleRes);
        TextView desc = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.desc); desc.setText(descRes);
        TextView level = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.level); level.setText(levelRes);

        /** ejercicio 01 */
        M2_3Act.exerciseTitle01 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.mbalon_03); M2_3Act.exerciseDesc01 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.mbalon_03);
        // Each exercise takes its title and its description from the same string resource, and its
        // gif and video links from shared constant classes. The row listeners and the onFinish
        // announcement read these fields later.
        M2_3Act.exerciseGifUrl01 = ExerciseImages.medicineBallImage03;
        exerciseVideoUrl01 = StringConstants.medicineBallVideo03;

        /** ejercicio 02 */
        M2_3Act.exerciseTitle02 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.mbalon_05); M2_3Act.exerciseDesc02 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.mbalon_05);
        M2_3Act.exerciseGifUrl02 = ExerciseImages.medicineBallImage05;
        M2_3Act.exerciseVideoUrl02 = StringConstants.medicineBallVideo05;

        /** ejercicio 03 */
        M2_3Act.exerciseTitle03 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.mbalon_08); M2_3Act.exerciseDesc03 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.mbalon_08);
        M2_3Act.exerciseGifUrl03 = ExerciseImages.medicineBallImage08;
        M2_3Act.exerciseVideoUrl03 = StringConstants.medicineBallVideo08;

        /** ejercicio 04 */
        M2_3Act.exerciseTitle04 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.mbalon_09); M2_3Act.exerciseDesc04 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.mbalon_09);
        M2_3Act.exerciseGifUrl04 = ExerciseImages.medicineBallImage09;
        M2_3Act.exerciseVideoUrl04 = StringConstants.medicineBallVideo09;

        /** ejercicio 05 */
        M2_3Act.exerciseTitle05 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.mbalon_11); M2_3Act.exerciseDesc05 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.mbalon_11);
        M2_3Act.exerciseGifUrl05 = ExerciseImages.medicineBallImage11;
        M2_3Act.exerciseVideoUrl05 = StringConstants.medicineBallVideo11;

        /** ejercicio 06 */
        M2_3Act.exerciseTitle06 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.mbalon_13); M2_3Act.exerciseDesc06 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.mbalon_13);
        M2_3Act.exerciseGifUrl06 = ExerciseImages.medicineBallImage13;
        M2_3Act.exerciseVideoUrl06 = StringConstants.medicineBallVideo13;

        /** ejercicio 07 */
        M2_3Act.exerciseTitle07 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.mbalon_15); M2_3Act.exerciseDesc07 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.mbalon_15);
        M2_3Act.exerciseGifUrl07 = ExerciseImages.medicineBallImage15;
        M2_3Act.exerciseVideoUrl07 = StringConstants.medicineBallVideo15;

        /** ejercicio 08 */
        M2_3Act.exerciseTitle08 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.mbalon_21); M2_3Act.exerciseDesc08 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.mbalon_21);
        M2_3Act.exerciseGifUrl08 = ExerciseImages.medicineBallImage21;
        M2_3Act.exerciseVideoUrl08 = StringConstants.medicineBallVideo21;

        /** ejercicio 09 */
        M2_3Act.exerciseTitle09 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.mbalon_22); M2_3Act.exerciseDesc09 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.mbalon_22);
        M2_3Act.exerciseGifUrl09 = ExerciseImages.medicineBallImage22;
        M2_3Act.exerciseVideoUrl09 = StringConstants.medicineBallVideo22;

        /** ejercicio 10 */
        M2_3Act.exerciseTitle10 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.mbalon_39); M2_3Act.exerciseDesc10 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.mbalon_39);
        M2_3Act.exerciseGifUrl10 = ExerciseImages.medicineBallImage39;
        M2_3Act.exerciseVideoUrl10 = StringConstants.medicineBallVideo39;

        /** ejercicio 11 */
        M2_3Act.exerciseTitle11 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.mbalon_43); M2_3Act.exerciseDesc11 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.mbalon_43);
        M2_3Act.exerciseGifUrl11 = ExerciseImages.medicineBallImage43;
        M2_3Act.exerciseVideoUrl11 = StringConstants.medicineBallVideo43;

        /** ejercicio 12 */
        M2_3Act.exerciseTitle12 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.mbalon_44); M2_3Act.exerciseDesc12 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.mbalon_44);
        M2_3Act.exerciseGifUrl12 = ExerciseImages.medicineBallImage44;
        M2_3Act.exerciseVideoUrl12 = StringConstants.medicineBallVideo44;

        /** ejercicio 13 */
        M2_3Act.exerciseTitle13 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.mbalon_51); M2_3Act.exerciseDesc13 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.mbalon_51);
        M2_3Act.exerciseGifUrl13 = ExerciseImages.medicineBallImage51;
        M2_3Act.exerciseVideoUrl13 = StringConstants.medicineBallVideo51;

        /** ejercicio 14 */
        M2_3Act.exerciseTitle14 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.mbalon_52); M2_3Act.exerciseDesc14 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.mbalon_52);
        M2_3Act.exerciseGifUrl14 = ExerciseImages.medicineBallImage52;
        M2_3Act.exerciseVideoUrl14 = StringConstants.medicineBallVideo52;

        /** ejercicio 15 */
        M2_3Act.exerciseTitle15 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.mbalon_56); M2_3Act.exerciseDesc15 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.mbalon_56);
        M2_3Act.exerciseGifUrl15 = ExerciseImages.medicineBallImage56;
        M2_3Act.exerciseVideoUrl15 = StringConstants.medicineBallVideo56;

        /** Exercise names, gifs and times on screen */
        TextView textEjer1 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text01); textEjer1.setText(M2_3Act.exerciseTitle01);
        // Row n shows exerciseTitle n; the numbering of text01 to text15 must match the exercise
        // numbering.
        TextView textEjer2 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text02); textEjer2.setText(M2_3Act.exerciseTitle02);
        TextView textEjer3 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text03); textEjer3.setText(M2_3Act.exerciseTitle03);
        TextView textEjer4 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text04); textEjer4.setText(M2_3Act.exerciseTitle04);
        TextView textEjer5 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text05); textEjer5.setText(M2_3Act.exerciseTitle05);
        TextView textEjer6 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text06); textEjer6.setText(M2_3Act.exerciseTitle06);
        TextView textEjer7 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text07); textEjer7.setText(M2_3Act.exerciseTitle07);
        TextView textEjer8 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text08); textEjer8.setText(M2_3Act.exerciseTitle08);
        TextView textEjer9 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text09); textEjer9.setText(M2_3Act.exerciseTitle09);
        TextView textEjer10 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text10); textEjer10.setText(M2_3Act.exerciseTitle10);
        TextView textEjer11 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text11); textEjer11.setText(M2_3Act.exerciseTitle11);
        TextView textEjer12 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text12); textEjer12.setText(M2_3Act.exerciseTitle12);
        TextView textEjer13 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text13); textEjer13.setText(M2_3Act.exerciseTitle13);
        TextView textEjer14 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text14); textEjer14.setText(M2_3Act.exerciseTitle14);
        TextView textEjer15 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text15); textEjer15.setText(M2_3Act.exerciseTitle15);

        // Glide ties each load to this activity, so pending loads are dropped when it is
        // destroyed.
        GifImageView gif_01 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif01); Glide.with(this).load(M2_3Act.exerciseGifUrl01).into(gif_01);
        GifImageView gif_02 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif02); Glide.with(this).load(M2_3Act.exerciseGifUrl02).into(gif_02);
        GifImageView gif_03 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif03); Glide.with(this).load(M2_3Act.exerciseGifUrl03).into(gif_03);
        GifImageView gif_04 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif04); Glide.with(this).load(M2_3Act.exerciseGifUrl04).into(gif_04);
        GifImageView gif_05 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif05); Glide.with(this).load(M2_3Act.exerciseGifUrl05).into(gif_05);
        GifImageView gif_06 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif06); Glide.with(this).load(M2_3Act.exerciseGifUrl06).into(gif_06);
        GifImageView gif_07 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif07); Glide.with(this).load(M2_3Act.exerciseGifUrl07).into(gif_07);
        GifImageView gif_08 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif08); Glide.with(this).load(M2_3Act.exerciseGifUrl08).into(gif_08);
        GifImageView gif_09 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif09); Glide.with(this).load(M2_3Act.exerciseGifUrl09).into(gif_09);
        GifImageView gif_10 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif10); Glide.with(this).load(M2_3Act.exerciseGifUrl10).into(gif_10);
        GifImageView gif_11 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif11); Glide.with(this).load(M2_3Act.exerciseGifUrl11).into(gif_11);
        GifImageView gif_12 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif12); Glide.with(this).load(M2_3Act.exerciseGifUrl12).into(gif_12);
        GifImageView gif_13 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif13); Glide.with(this).load(M2_3Act.exerciseGifUrl13).into(gif_13);
        GifImageView gif_14 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif14); Glide.with(this).load(M2_3Act.exerciseGifUrl14).into(gif_14);
        GifImageView gif_15 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif15); Glide.with(this).load(M2_3Act.exerciseGifUrl15).into(gif_15);

        // Every row shows the same per-exercise time, so a level change alters all fifteen rows at
        // once.
        TextView timeEjer01 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs01); timeEjer01.setText(exerciseSeconds);
        TextView timeEjer02 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs02); timeEjer02.setText(exerciseSeconds);
        TextView timeEjer03 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs03); timeEjer03.setText(exerciseSeconds);
        TextView timeEjer04 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs04); timeEjer04.setText(exerciseSeconds);
        TextView timeEjer05 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs05); timeEjer05.setText(exerciseSeconds);
        TextView timeEjer06 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs06); timeEjer06.setText(exerciseSeconds);
        TextView timeEjer07 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs07); timeEjer07.setText(exerciseSeconds);
        TextView timeEjer08 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs08); timeEjer08.setText(exerciseSeconds);
        TextView timeEjer09 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs09); timeEjer09.setText(exerciseSeconds);
        TextView timeEjer10 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs10); timeEjer10.setText(exerciseSeconds);
        TextView timeEjer11 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs11); timeEjer11.setText(exerciseSeconds);
        TextView timeEjer12 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs12); timeEjer12.setText(exerciseSeconds);
        TextView timeEjer13 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs13); timeEjer13.setText(exerciseSeconds);
        TextView timeEjer14 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs14); timeEjer14.setText(exerciseSeconds);
        TextView timeEjer15 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs15); timeEjer15.setText(exerciseSeconds);

        /** Cada fila abre DetailActCls con el texto, gif y video de su ejercicio */
        LinearLayout liteEjer01 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer01); LinearLayout liteEjer02 = (LinearLayout) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer02);
        // Each row opens DetailActCls with the title, description, gif and video of its own
        // exercise.
        LinearLayout liteEjer03 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer03); LinearLayout liteEjer04 = (LinearLayout) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer04);
        LinearLayout liteEjer05 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer05); LinearLayout liteEjer06 = (LinearLayout) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer06);
        LinearLayout liteEjer07 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer07); LinearLayout liteEjer08 = (LinearLayout) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer08);
        LinearLayout liteEjer09 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer09); LinearLayout liteEjer10 = (LinearLayout) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer10);
        LinearLayout liteEjer11 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer11); LinearLayout liteEjer12 = (LinearLayout) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer12);
        LinearLayout liteEjer13 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer13); LinearLayout liteEjer14 = (LinearLayout) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer14);
        LinearLayout liteEjer15 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer15);

        /** listener layouts*/
        liteEjer01.setOnClickListener(new View.OnClickListener() { public void onClick(View view) {
            // Both flags are set, so a running countdown cancels at its next tick and onPause does
            // not arm a restart. On return, the timer stays stopped at remainingMillis until play
            // is tapped again.
            paused = true; leaving = true;
            // The extras keys "titulo", "desc", "gif" and "video" are the names the detail screen
            // reads them under.
            Intent intent = new Intent(M2_3Act.this, DetailActCls.class); intent.putExtra("titulo", M2_3Act.exerciseTitle01); intent.putExtra("desc", M2_3Act.exerciseDesc01); intent.putExtra("gif", M2_3Act.exerciseGifUrl01); intent.putExtra("video", M2_3Act.exerciseVideoUrl01); startActivity(intent); }});
        liteEjer02.setOnClickListener(new View.OnClickListener() { public void onClick(View view) {
            paused = true; leaving = true;
            Intent intent = new Intent(M2_3Act.this, DetailActCls.class); intent.putExtra("titulo", M2_3Act.exerciseTitle02); intent.putExtra("desc", M2_3Act.exerciseDesc02); intent.putExtra("gif", M2_3Act.exerciseGifUrl02);  intent.putExtra("video", M2_3Act.exerciseVideoUrl02); startActivity(intent); }});
        liteEjer03.setOnClickListener(new View.OnClickListener() { public void onClick(View view) {
            paused = true; leaving = true;
            Intent intent = new Intent(M2_3Act.this, DetailActCls.class); intent.putExtra("titulo", M2_3Act.exerciseTitle03); intent.putExtra("desc", M2_3Act.exerciseDesc03); intent.putExtra("gif", M2_3Act.exerciseGifUrl03);  intent.putExtra("video", M2_3Act.exerciseVideoUrl03); startActivity(intent); }});
        liteEjer04.setOnClickListener(new View.OnClickListener() { public void onClick(View view) {
            paused = true; leaving = true;
            Intent intent = new Intent(M2_3Act.this, DetailActCls.class); intent.putExtra("titulo", M2_3Act.exerciseTitle04); intent.putExtra("desc", M2_3Act.exerciseDesc04); intent.putExtra("gif", M2_3Act.exerciseGifUrl04);  intent.putExtra("video", M2_3Act.exerciseVideoUrl04); startActivity(intent); }});
        liteEjer05.setOnClickListener(new View.OnClickListener() { public void onClick(View view) {
            paused = true; leaving = true;
            Intent intent = new Intent(M2_3Act.this, DetailActCls.class); intent.putExtra("titulo", M2_3Act.exerciseTitle05); intent.putExtra("desc", M2_3Act.exerciseDesc05); intent.putExtra("gif", M2_3Act.exerciseGifUrl05);  intent.putExtra("video", M2_3Act.exerciseVideoUrl05); startActivity(intent); }});
        liteEjer06.setOnClickListener(new View.OnClickListener() { public void onClick(View view) {
            paused = true; leaving = true;
            Intent intent = new Intent(M2_3Act.this, DetailActCls.class); intent.putExtra("titulo", M2_3Act.exerciseTitle06); intent.putExtra("desc", M2_3Act.exerciseDesc06); intent.putExtra("gif", M2_3Act.exerciseGifUrl06);  intent.putExtra("video", M2_3Act.exerciseVideoUrl06); startActivity(intent); }});
        liteEjer07.setOnClickListener(new View.OnClickListener() { public void onClick(View view) {
            paused = true; leaving = true;
            Intent intent = new Intent(M2_3Act.this, DetailActCls.class); intent.putExtra("titulo", M2_3Act.exerciseTitle07); intent.putExtra("desc", M2_3Act.exerciseDesc07); intent.putExtra("gif", M2_3Act.exerciseGifUrl07);  intent.putExtra("video", M2_3Act.exerciseVideoUrl07); startActivity(intent); }});
        liteEjer08.setOnClickListener(new View.OnClickListener() { public void onClick(View view) {
            paused = true; leaving = true;
            Intent intent = new Intent(M2_3Act.this, DetailActCls.class); intent.putExtra("titulo", M2_3Act.exerciseTitle08); intent.putExtra("desc", M2_3Act.exerciseDesc08); intent.putExtra("gif", M2_3Act.exerciseGifUrl08);  intent.putExtra("video", M2_3Act.exerciseVideoUrl08); startActivity(intent); }});
        liteEjer09.setOnClickListener(new View.OnClickListener() { public void onClick(View view) {
            paused = true; leaving = true;
            Intent intent = new Intent(M2_3Act.this, DetailActCls.class); intent.putExtra("titulo", M2_3Act.exerciseTitle09); intent.putExtra("desc", M2_3Act.exerciseDesc09); intent.putExtra("gif", M2_3Act.exerciseGifUrl09);  intent.putExtra("video", M2_3Act.exerciseVideoUrl09); startActivity(intent); }});
        liteEjer10.setOnClickListener(new View.OnClickListener() { public void onClick(View view) {
            paused = true; leaving = true;
            Intent intent = new Intent(M2_3Act.this, DetailActCls.class); intent.putExtra("titulo", M2_3Act.exerciseTitle10); intent.putExtra("desc", M2_3Act.exerciseDesc10); intent.putExtra("gif", M2_3Act.exerciseGifUrl10);  intent.putExtra("video", M2_3Act.exerciseVideoUrl10); startActivity(intent); }});
        liteEjer11.setOnClickListener(new View.OnClickListener() { public void onClick(View view) {
            paused = true; leaving = true;
            Intent intent = new Intent(M2_3Act.this, DetailActCls.class); intent.putExtra("titulo", M2_3Act.exerciseTitle11); intent.putExtra("desc", M2_3Act.exerciseDesc11); intent.putExtra("gif", M2_3Act.exerciseGifUrl11);  intent.putExtra("video", M2_3Act.exerciseVideoUrl11); startActivity(intent); }});
        liteEjer12.setOnClickListener(new View.OnClickListener() { public void onClick(View view) {
            paused = true; leaving = true;
            Intent intent = new Intent(M2_3Act.this, DetailActCls.class); intent.putExtra("titulo", M2_3Act.exerciseTitle12); intent.putExtra("desc", M2_3Act.exerciseDesc12); intent.putExtra("gif", M2_3Act.exerciseGifUrl12);  intent.putExtra("video", M2_3Act.exerciseVideoUrl12); startActivity(intent); }});
        liteEjer13.setOnClickListener(new View.OnClickListener() { public void onClick(View view) {
            paused = true; leaving = true;
            Intent intent = new Intent(M2_3Act.this, DetailActCls.class); intent.putExtra("titulo", M2_3Act.exerciseTitle13); intent.putExtra("desc", M2_3Act.exerciseDesc13); intent.putExtra("gif", M2_3Act.exerciseGifUrl13);  intent.putExtra("video", M2_3Act.exerciseVideoUrl13); startActivity(intent); }});
        liteEjer14.setOnClickListener(new View.OnClickListener() { public void onClick(View view) {
            paused = true; leaving = true;
            Intent intent = new Intent(M2_3Act.this, DetailActCls.class); intent.putExtra("titulo", M2_3Act.exerciseTitle14); intent.putExtra("desc", M2_3Act.exerciseDesc14); intent.putExtra("gif", M2_3Act.exerciseGifUrl14);  intent.putExtra("video", M2_3Act.exerciseVideoUrl14); startActivity(intent); }});
        liteEjer15.setOnClickListener(new View.OnClickListener() { public void onClick(View view) {
            paused = true; leaving = true;
            Intent intent = new Intent(M2_3Act.this, DetailActCls.class); intent.putExtra("titulo", M2_3Act.exerciseTitle15); intent.putExtra("desc", M2_3Act.exerciseDesc15); intent.putExtra("gif", M2_3Act.exerciseGifUrl15);  intent.putExtra("video", M2_3Act.exerciseVideoUrl15); startActivity(intent); }});

        /** Progress Circular: set up progress bar*/
        progressBar = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.progressBar); progressBar.setRotation(180);
        // The progress bar is rotated 180 degrees before the timer views are looked up.
        timerText = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.timer);
        // This label stays until the first live tick clears it.
        timerText2 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.timer2); timerText2.setText(R.string.start);
        /** Initializing speech*/
        speech = new TextToSpeaker(); speech.init(this);

        /** onscreen buttons action listener */
        ImageView buttonClose = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonClose); buttonClose.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
            // The close icon takes the same path as the system back button.
            onBackPressed(); } });

        // The menu dialog leaves paused untouched, so a running countdown keeps ticking behind it.
        ImageView buttonMenu = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonMenu);  buttonMenu.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
            /**Show the dialog:*/
            new MenuDialog(M2_3Act.this); } });
        // Opens the settings screen with the countdown paused. Because paused is set, onPause does
        // not arm a restart, and the user must press play again after returning.
        ImageView buttonEditar = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonEditar); buttonEditar.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
            paused = true;
            startActivity(new Intent(M2_3Act.this.getApplication(), UserSettingsActivity.class)); } });
        // This is the only assignment of settingsPrefs; every use of it is inside a callback that
        // fires after onCreate.
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(this); //initialize the Shared Preferences object
        ImageView buttonInfo = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonInfo);
        // Setting paused before showing the dialog stops the countdown. Dismissing the dialog does
        // not clear paused, so play must be tapped to continue.
        buttonInfo.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
            /**Show the dialog: */
            paused = true;
            new InfoDialog(M2_3Act.this); } });

        /** Start countdown when you tap play botón*/
        ImageView continuar = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.continuar);
        // Each tap replaces any current timer with a new one that starts from remainingMillis.
        continuar.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
            startCountdown(); } });
        // The countdown stops within one tick interval after the flag is set, and remainingMillis
        // keeps the last live tick's value.
        ImageView pausa = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.pausa); pausa.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
            // The pause prompt is spoken before the flag is set, and only when "voz" is on.
            if(settingsPrefs.getBoolean("voz",true)){ String text = getResources().getString(R.string.sn_pause); speech.speak(text); }
            paused = true; } });

        onNewIntent(getIntent());

    } /** fin onCreate*/

    /**
     * Inner class whose constructor builds and shows the routine summary at once; creating an
     * instance is the whole call.
     */
    public class InfoDialog {
        /**
         * Shows the title, description, exercise seconds and rest seconds from the static routine
         * fields. These must already be set by onCreate.
         */
        InfoDialog(Context context) {

            // The dialog is cancelable, so back or an outside tap closes it just as the OK button
            // does.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The window background is transparent, so only the dialog_info layout's own drawing
            // shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(com.quarenor.resistancebandworkoutformenathome.R.layout.dialog_info);
            // Full width, content height and bottom gravity make the dialog appear as a sheet
            // along the bottom edge.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView rutina = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textRutina);
            rutina.setText(M2_3Act.titleRes);
            TextView musculo = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textDesc);
            musculo.setText(M2_3Act.descRes);
            TextView tiempoEjer = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textTimeEx);
            // exerciseSeconds and restSeconds are plain strings, so they use the CharSequence form
            // of setText; titleRes and descRes are resource ids.
            tiempoEjer.setText(M2_3Act.exerciseSeconds);
            TextView tiempoRest = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textTimeRest);
            tiempoRest.setText(M2_3Act.restSeconds);
            TextView nombreCoach = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textCoach); nombreCoach.setText(R.string.medBall);
            Button dialogButton = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonOk);
            dialogButton.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
                dialog.dismiss(); } });
            dialog.show();
        }
    }

    /**
     * Clears both flags, replaces any earlier timer with a new one for remainingMillis at a 100 ms
     * interval, starts it, and then says the start prompt. Every entry point that resumes the
     * countdown comes through here: the play button and onResume.
     */
    private void startCountdown() {
        paused = false; leaving = false;
        // Without this cancel, repeated play taps would leave several timers running, each writing
        // remainingMillis and each able to reach onFinish.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            public void onFinish() {                              // Executed when all ticks have been consumed.
                // If the flags were set during the last interval, this returns without sound,
                // speech or navigation.
                if (paused || leaving) return;
                // The alert plays when "pito" is true or missing.
                if (settingsPrefs.getBoolean("pito", true)){ AlertSound.playAlert(getApplicationContext()); }
                if(settingsPrefs.getBoolean("voz",true)){
                    // The first exercise's title is announced as the routine begins.
                    String text = M2_3Act.exerciseTitle01; speech.speak(text); } // anuncia el primer ejercicio
                progressBar.setProgress(0);   // progress circular debe estar en 0 cuando regrese

                // Opens the routine screen with no transition animation. finishAffinity then
                // closes this activity and the ones below it in the task, so back from ActFrags
                // does not return here.
                Intent intent = new Intent(M2_3Act.this, ActFrags.class); startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

            public void onTick(long millisUntilFinished) {        // Executed on every tick
                // A tick that arrives after pause or leave cancels the timer without touching the
                // screen, so remainingMillis keeps the last shown value.
                if (!paused && !leaving) {
                    // Integer division truncates, so 9950 ms shows 9 and the final second shows 0.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerText2.setText("");
                    // Progress is in tenths of a second: 9950 ms gives 99, so a full 10 s
                    // countdown covers 0 to 100.
                    int minus_time = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(minus_time);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }
        };
        countdown.start();
        // The start prompt is spoken on every call, including a resume after a pause.
        if(settingsPrefs.getBoolean("voz",true)){
            String text = getResources().getString(R.string.start2); speech.speak(text); }
    }


    /**
     * Restarts a countdown that onPause interrupted, from the saved remainingMillis, and then
     * resumes the banner.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the restart so a later resume does not start the countdown
        // twice.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) adView.resume();
    }
    /**
     * Pauses the banner. It also cancels a countdown that is live, meaning neither paused nor
     * leaving, and marks it for restart in onResume. A countdown already stopped by a button stays
     * stopped.
     */
    @Override
    public void onPause() { // Called as part of the activity lifecycle when an activity is about to go into the background
        if (adView != null) adView.pause();
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            // Cancelling here freezes remainingMillis at the last tick, so the restart continues
            // from that point.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause(); }
    /** Called before the activity is destroyed*/
    @Override
    public void onDestroy() { if (adView != null) adView.destroy();
        // The banner is destroyed before the activity goes away.
        super.onDestroy(); }

}
