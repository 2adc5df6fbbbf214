/*
 * Shows one fixed routine of fifteen band exercises and runs a ten-second start countdown before
 * moving on to ActFrags. onCreate picks each exercise's work and rest seconds from duration and
 * level flags in the "Workout" preferences file. It fills public static fields with the routine's
 * resources and each exercise's title, description, gif and video references, binds them to
 * fifteen rows, and wires the buttons. startCountdown, the button handlers and the
 * onPause/onResume callbacks share the paused, leaving, remainingMillis and restartOnResume fields
 * to stop, continue and restart the countdown. A banner is sized from its container's width once
 * layout has run, and the container is hidden when a subscription flag is set; InfoDialog reads
 * the same static fields to show a routine summary.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent01;

import com.bumptech.glide.Glide;

import android.annotation.SuppressLint;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.M7Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;

/**
 * Every routine and exercise field is static, so values set in onCreate stay on the class after
 * the instance is gone, until a later onCreate overwrites them or the process ends.
 */
public class M7_1Act extends AppCompatActivity {
    // Controles para ejercicios
    private TextView timerText;
    /**
     * Shows the R.string.start prompt from onCreate until the first tick sets it to an empty
     * string.
     */
    private TextView startText;
    /**
     * Each tick sets it to millisUntilFinished / 100, so a full ten-second run moves it from 100
     * down to 0; onCreate rotates it by 180 degrees.
     */
    private ProgressBar progressBar;
    /**
     * Created and initialised in onCreate; startCountdown and the pause button call speak on it,
     * and both can only run after onCreate has returned.
     */
    private TextToSpeaker speaker = null;
    /**
     * Default shared preferences holding the "pito" (alert sound) and "voz" (voice) switches, both
     * read with a default of true when the key is missing.
     */
    private SharedPreferences prefs;
    /**
     * paused and leaving are checked in onTick and onFinish; setting either one stops the countdown
     * at its next tick.
     */
    private boolean paused = false;
    /**
     * Set by onBackPressed and by every exercise row; startCountdown clears it again together with
     * paused, and onPause will not schedule a restart while it is true.
     */
    private boolean leaving = false;
    /**
     * Starts at ten seconds and is overwritten on every tick, so a restarted countdown continues
     * from the last tick value; nothing in this class sets it back to 10000.
     */
    private long remainingMillis = 10000;
    /**
     * Replaced on every startCountdown call, after the old one is cancelled, so two countdowns
     * never update the views at the same time.
     */
    private TickCountdown countdown;
    /**
     * Set only when onPause cancels a running countdown; onResume clears it and starts the
     * countdown again from remainingMillis.
     */
    private boolean restartOnResume = false;
    // Variables para títulos y descripciones de ejercicios
    public static int routineImageRes;
    public static int routineTitleRes;
    public static int routineDescRes;
    public static int routineLevelRes;
    /**
     * Slot n holds the values for row n of the layout (text, gif, secs and layoutEjer ids with the
     * same two-digit number); all are filled in onCreate.
     */
    public static String exercise1Title;
    public static String exercise1Desc;
    public static String exercise1Gif;
    public static String exercise1Video;
    public static String exercise2Title;
    public static String exercise2Desc;
    public static String exercise2Gif;
    public static String exercise2Video;
    public static String exercise3Title;
    public static String exercise3Desc;
    public static String exercise3Gif;
    public static String exercise3Video;
    public static String exercise4Title;
    public static String exercise4Desc;
    public static String exercise4Gif;
    public static String exercise4Video;
    public static String exercise5Title;
    public static String exercise5Desc;
    public static String exercise5Gif;
    public static String exercise5Video;
    public static String exercise6Title;
    public static String exercise6Desc;
    public static String exercise6Gif;
    public static String exercise6Video;
    public static String exercise7Title;
    public static String exercise7Desc;
    public static String exercise7Gif;
    public static String exercise7Video;
    public static String exercise8Title;
    public static String exercise8Desc;
    public static String exercise8Gif;
    public static String exercise8Video;
    public static String exercise9Title;
    public static String exercise9Desc;
    public static String exercise9Gif;
    public static String exercise9Video;
    public static String exercise10Title;
    public static String exercise10Desc;
    public static String exercise10Gif;
    public static String exercise10Video;
    public static String exercise11Title;
    public static String exercise11Desc;
    public static String exercise11Gif;
    public static String exercise11Video;
    public static String exercise12Title;
    public static String exercise12Desc;
    public static String exercise12Gif;
    public static String exercise12Video;
    public static String exercise13Title;
    public static String exercise13Desc;
    public static String exercise13Gif;
    public static String exercise13Video;
    public static String exercise14Title;
    public static String exercise14Desc;
    public static String exercise14Gif;
    public static String exercise14Video;
    public static String exercise15Title;
    public static String exercise15Desc;
    public static String exercise15Gif;
    public static String exercise15Video;
    /**
     * Kept as strings and shown unchanged; when no level flag matches, onCreate leaves them at
     * their previous value, which is null on the first run in a process.
     */
    public static  String exerciseSeconds;
    public static  String restSeconds;
    // Variables para SharedPrefs
    SharedPreferences prefss;

    /**
     * Holds the banner; loadBannerAd replaces its children, and its width drives the ad size.
     */
    private FrameLayout adContainer;
    // A continuación, se muestra cómo calcular el tamaño del anuncio.
    private com.google.android.gms.ads.AdSize computeAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // Screen metrics give both the density for the pixel-to-dp conversion and the fallback
        // width.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // getWidth returns 0 until the container has been laid out, which is why loadBannerAd is
        // posted to the container rather than called directly.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // Without a layout yet, the full screen width in pixels is used instead.
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp and truncates; for example a 1080 px container at density 2.75
        // gives 392.7, cast to 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        // The Mobile Ads SDK chooses a banner height suited to this dp width in the current
        // orientation, which here is always portrait.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Null until the first loadBannerAd call; onPause, onResume and onDestroy therefore null-check
     * it.
     */
    private com.google.android.gms.ads.AdView adView;
    // Recupera la referencia SharedPreferences para un nombre de archivo de preferencia.
    private SharedPreferences getWorkoutPrefs() {
        // A separate private preferences file from both "Workout" and the default preferences; it
        // holds the subscription flags read by the two pref helpers.
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    // Método para cargar el banner
    private void loadBannerAd() {
        // A new AdView is made on every call; the old one, if any, is not kept.
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first leaves exactly one banner view in it.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // Computed after the view is added, so it reads the container's laid-out width when called
        // from the posted Runnable.
        com.google.android.gms.ads.AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        // Crea una solicitud de anuncio.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        // Loading is asynchronous; this call returns before any ad arrives.
        adView.loadAd(adRequest);
    }

    /**
     * Starts, or continues, the pre-exercise countdown from remainingMillis; called from the start
     * button and from onResume.
     */
    private void startCountdown() {
        // Clearing both flags first is what lets the start button resume after pause, back or a
        // row click; otherwise the new countdown would cancel itself on its first tick.
        paused = false;
        leaving = false;
        // Cancels any earlier countdown so a repeated press does not leave two running.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // A countdown stopped by pause, back or a row click must not play sounds or open
                // ActFrags if it still reaches its end.
                if (paused || leaving) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Announces the first exercise's title, which onCreate set from R.string.z02.
                    String s = exercise1Title;
                    speaker.speak(s);
                }
                // Sets the bar to empty explicitly, since the last tick usually leaves it at a
                // small non-zero value.
                progressBar.setProgress(0);
                // Opens ActFrags with no extras; finishAffinity then finishes this activity and
                // the ones below it in the task with the same affinity, so back from ActFrags does
                // not return here.
                Intent intent = new Intent(M7_1Act.this, ActFrags.class);
                startActivity(intent);
                // Disables the transition animation for the switch to ActFrags.
                overridePendingTransition(0, 0);
                finishAffinity();
            }
            @Override
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                // Stopping happens here, from inside the countdown, because pause and the other
                // buttons only set flags and do not call cancel themselves.
                if (paused || leaving) {
                    cancel();
                } else {
                    // Integer division truncates: 7350 ms left shows "7", and 9950 ms shows "9",
                    // so the displayed number drops within the first second.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    startText.setText("");
                    // With 7350 ms left the progress is 73; the rotation set in onCreate flips how
                    // the bar is drawn.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saved on every tick so that pause, onPause or back keep the point to
                    // continue from.
                    remainingMillis = millisUntilFinished;
                }
            }
        };
        countdown.start();
        // The spoken start prompt is queued after the countdown has already started, so ticking
        // does not wait for speech.
        if (prefs.getBoolean("voz", true)) {
            String string = getResources().getString(R.string.start2);
            speaker.speak(string);
        }
    }

    /**
     * Reads the subscription file with a default of false, so a missing key counts as not enabled.
     */
    public boolean isPrefEnabled(String key) {
        return getWorkoutPrefs().getBoolean(key, false);
    }
    /**
     * Same lookup as isPrefEnabled; onCreate uses both in the four-key check that hides the
     * banner.
     */
    public boolean isSubscribedPref(String key) {
        return getWorkoutPrefs().getBoolean(key, false);
    }


    /**
     * Handles both the system back action and the close button.
     */
    public void onBackPressed() {
        // Setting leaving before finish makes a running countdown cancel on its next tick and
        // keeps onFinish from opening ActFrags.
        leaving = true;
        finish();
        // Returns to M7Act instead of whatever activity sat below this one.
        startActivity(new Intent(M7_1Act.this , M7Act.class));
    }

    /**
     * Builds the whole screen in a fixed order: ads, routine settings, static exercise data, rows
     * and listeners, countdown views, speaker, and finally preferences.
     */
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces portrait, so computeAdSize always works with portrait widths.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Se inicializa el SDK de Mobile Ads de Google.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });
        // Registers a device id for test ads before any request is made from this screen.
        com.google.android.gms.ads.RequestConfiguration configuration =
                new com.google.android.gms.ads.RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four flags being true hides the container; when all are false or missing
        // it is shown.
        if (isSubscribedPref(SubsActivity.PREF_SUB_MONTHLY)||isSubscribedPref(SubsActivity.PREF_SUB_YEARLY)||isSubscribedPref(SubsActivity.PREF_SUB_LIFETIME)||isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting to the container runs loadBannerAd after the current layout pass, when getWidth
        // has a real value.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Read once per onCreate; changes made elsewhere later are picked up only when this
        // activity is created again.
        prefss = getSharedPreferences("Workout",MODE_PRIVATE);
        // Leemos valores guardados de las SharedPreferences
        boolean [] min15 = {prefss.getBoolean("15min", false)};
        boolean [] min20 = {prefss.getBoolean("20min", false)};
        boolean [] min25 = {prefss.getBoolean("25min", false)};
        boolean [] level1 = {prefss.getBoolean("level1", false)};
        boolean [] level2 = {prefss.getBoolean("level2", false)};
        boolean [] level3 = {prefss.getBoolean("level3", false)};

        // First true flag wins, in the order 15, 20, 25 minutes and then level 1, 2, 3; for
        // example 20 minutes at level 2 gives 35 seconds of work and 45 of rest.
        if (min15[0]==true){
            routineDescRes = R.string.Desc_PorMusculo_15;
            if (level1[0]==true) {
                routineLevelRes = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            } else if (level2[0]==true) {
                routineLevelRes = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            } else if (level3[0]==true) {
                routineLevelRes = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }
        }
        else if (min20[0]==true){
            routineDescRes = R.string.Desc_PorMusculo_20;
            if (level1[0]==true) {
                routineLevelRes = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            } else if (level2[0]==true) {
                routineLevelRes = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            } else if (level3[0]==true) {
                routineLevelRes = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }
        }
        else if (min25[0]==true){
            routineDescRes = R.string.Desc_PorMusculo_25;
            if (level1[0]==true) {
                routineLevelRes = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";
            } else if (level2[0]==true) {
                routineLevelRes = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            } else if (level3[0]==true) {
                routineLevelRes = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }
        }

        // Image and title are fixed for this routine, unlike the description and level, which
        // depend on the flags.
        routineImageRes = R.drawable.clases_06;
        routineTitleRes = R.string.musculo_13;
        ((ImageView) findViewById(R.id.image)).setImageResource(routineImageRes);
        ((TextView) findViewById(R.id.titulo)).setText(routineTitleRes);
        ((TextView) findViewById(R.id.desc)).setText(routineDescRes);
        ((TextView) findViewById(R.id.level)).setText(routineLevelRes);



        // Constantes de títulos y descripciones de ejercicios

        exercise1Title = getResources().getString(R.string.z02);
        // Titles and descriptions come from string resources in the current locale, gifs from
        // ExerciseImages and videos from StringConstants; the slot number, not the resource
        // suffix, decides which row shows the exercise.
        exercise1Desc = getResources().getString(R.string.Desc_z02);
        exercise1Gif = ExerciseImages.exerciseImage02;
        exercise1Video = StringConstants.exerciseVideo02;
        exercise2Title = getResources().getString(R.string.z03);
        exercise2Desc = getResources().getString(R.string.Desc_z03);
        exercise2Gif = ExerciseImages.exerciseImage03;
        exercise2Video=StringConstants.exerciseVideo03;
        exercise3Title = getResources().getString(R.string.z08);
        exercise3Desc = getResources().getString(R.string.Desc_z08);
        exercise3Gif = ExerciseImages.exerciseImage08;
        exercise3Video=StringConstants.exerciseVideo08;
        exercise4Title = getResources().getString(R.string.z11);
        exercise4Desc = getResources().getString(R.string.Desc_z11);
        exercise4Gif = ExerciseImages.exerciseImage11;
        exercise4Video=StringConstants.exerciseVideo11;
        exercise5Title = getResources().getString(R.string.z15);
        exercise5Desc = getResources().getString(R.string.Desc_z15);
        exercise5Gif = ExerciseImages.exerciseImage15;
        exercise5Video=StringConstants.exerciseVideo15;
        exercise6Title = getResources().getString(R.string.z18);
        exercise6Desc = getResources().getString(R.string.Desc_z18);
        exercise6Gif = ExerciseImages.exerciseImage18;
        exercise6Video=StringConstants.exerciseVideo18;
        exercise7Title = getResources().getString(R.string.z22);
        exercise7Desc = getResources().getString(R.string.Desc_z22);
        exercise7Gif = ExerciseImages.exerciseImage22;
        exercise7Video = StringConstants.exerciseVideo22;
        exercise8Title = getResources().getString(R.string.z23);
        exercise8Desc = getResources().getString(R.string.Desc_z23);
        exercise8Gif = ExerciseImages.exerciseImage23;
        exercise8Video=StringConstants.exerciseVideo23;
        exercise9Title = getResources().getString(R.string.z28);
        exercise9Desc = getResources().getString(R.string.Desc_z28);
        exercise9Gif = ExerciseImages.exerciseImage28;
        exercise9Video=StringConstants.exerciseVideo28;
        exercise10Title = getResources().getString(R.string.z34);
        exercise10Desc = getResources().getString(R.string.Desc_z34);
        exercise10Gif = ExerciseImages.exerciseImage34;
        exercise10Video=StringConstants.exerciseVideo34;
        exercise11Title = getResources().getString(R.string.z37);
        exercise11Desc = getResources().getString(R.string.Desc_z37);
        exercise11Gif = ExerciseImages.exerciseImage37;
        exercise11Video= StringConstants.exerciseVideo37;
        exercise12Title = getResources().getString(R.string.z40);
        exercise12Desc = getResources().getString(R.string.Desc_z40);
        exercise12Gif = ExerciseImages.exerciseImage40;
        exercise12Video= StringConstants.exerciseVideo40;
        exercise13Title = getResources().getString(R.string.z91);
        exercise13Desc = getResources().getString(R.string.Desc_z91);
        exercise13Gif = ExerciseImages.exerciseImage91;
        exercise13Video= StringConstants.exerciseVideo91;
        exercise14Title = getResources().getString(R.string.z50);
        exercise14Desc = getResources().getString(R.string.Desc_z50);
        exercise14Gif = ExerciseImages.exerciseImage50;
        exercise14Video= StringConstants.exerciseVideo50;
        exercise15Title = getResources().getString(R.string.z105);
        exercise15Desc = getResources().getString(R.string.Desc_z105);
        exercise15Gif = ExerciseImages.exerciseImage105;
        exercise15Video= StringConstants.exerciseVideo105;




        // Asignación de nombres a los ejercicios
        ((TextView) findViewById(R.id.text01)).setText(exercise1Title);
        ((TextView) findViewById(R.id.text02)).setText(exercise2Title);
        ((TextView) findViewById(R.id.text03)).setText(exercise3Title);
        ((TextView) findViewById(R.id.text04)).setText(exercise4Title);
        ((TextView) findViewById(R.id.text05)).setText(exercise5Title);
        ((TextView) findViewById(R.id.text06)).setText(exercise6Title);
        ((TextView) findViewById(R.id.text07)).setText(exercise7Title);
        ((TextView) findViewById(R.id.text08)).setText(exercise8Title);
        ((TextView) findViewById(R.id.text09)).setText(exercise9Title);
        ((TextView) findViewById(R.id.text10)).setText(exercise10Title);
        ((TextView) findViewById(R.id.text11)).setText(exercise11Title);
        ((TextView) findViewById(R.id.text12)).setText(exercise12Title);
        ((TextView) findViewById(R.id.text13)).setText(exercise13Title);
        ((TextView) findViewById(R.id.text14)).setText(exercise14Title);
        ((TextView) findViewById(R.id.text15)).setText(exercise15Title);


        // Carga de los gif de los ejercicios
        GifImageView gif1 = findViewById(R.id.gif01);
        // Glide loads each gif asynchronously and ties the request to this activity's lifecycle.
        Glide.with(this).load(exercise1Gif).into(gif1);
        GifImageView gif2 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise2Gif).into(gif2);
        GifImageView gif3 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise3Gif).into(gif3);
        GifImageView gif4 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise4Gif).into(gif4);
        GifImageView gif5 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise5Gif).into(gif5);
        GifImageView gif6 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise6Gif).into(gif6);
        GifImageView gif7 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise7Gif).into(gif7);
        GifImageView gif8 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise8Gif).into(gif8);
        GifImageView gif9 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise9Gif).into(gif9);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exercise10Gif).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exercise11Gif).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exercise12Gif).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exercise13Gif).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exercise14Gif).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(gif15);


        // Se cargan los tiempos indicados por los ejercicios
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


        // Al hacer clic en cada ejercicio nos lleva a la pestaña de su descripción y vídeo

        LinearLayout  b01= findViewById(R.id.layoutEjer01);
        // Each whole row layout is the click target, not only its title.
        LinearLayout  b02= findViewById(R.id.layoutEjer02);
        LinearLayout  b03= findViewById(R.id.layoutEjer03);
        LinearLayout  b04= findViewById(R.id.layoutEjer04);
        LinearLayout  b05= findViewById(R.id.layoutEjer05);
        LinearLayout  b06= findViewById(R.id.layoutEjer06);
        LinearLayout  b07= findViewById(R.id.layoutEjer07);
        LinearLayout  b08= findViewById(R.id.layoutEjer08);
        LinearLayout  b09= findViewById(R.id.layoutEjer09);
        LinearLayout  b10= findViewById(R.id.layoutEjer10);
        LinearLayout  b11= findViewById(R.id.layoutEjer11);
        LinearLayout  b12= findViewById(R.id.layoutEjer12);
        LinearLayout  b13= findViewById(R.id.layoutEjer13);
        LinearLayout  b14= findViewById(R.id.layoutEjer14);
        LinearLayout  b15= findViewById(R.id.layoutEjer15);


        // Every row stops the countdown and opens DetailActCls with that slot's data.
        b01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Setting both flags makes a running countdown cancel on its next tick and keeps
                // onPause from scheduling a restart, so returning from the detail screen needs a
                // new start press.
                paused=true;
                leaving=true;
                // DetailActCls receives four string extras under the keys "titulo", "desc", "gif"
                // and "video".
                Intent intent = new Intent(M7_1Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });

        // Rows 2 to 15 repeat the same pattern, each sending its own slot's four values.
        b02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused=true;
                leaving=true;
                Intent intent = new Intent(M7_1Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });
        b03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused=true;
                leaving=true;
                Intent intent = new Intent(M7_1Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });
        b04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused=true;
                leaving=true;
                Intent intent = new Intent(M7_1Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });
        b05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused=true;
                leaving=true;
                Intent intent = new Intent(M7_1Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });
        b06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused=true;
                leaving=true;
                Intent intent = new Intent(M7_1Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });
        b07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused=true;
                leaving=true;
                Intent intent = new Intent(M7_1Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });
        b08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused=true;
                leaving=true;
                Intent intent = new Intent(M7_1Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });
        b09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused=true;
                leaving=true;
                Intent intent = new Intent(M7_1Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });
        b10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused=true;
                leaving=true;
                Intent intent = new Intent(M7_1Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });
        b11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused=true;
                leaving=true;
                Intent intent = new Intent(M7_1Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });
        b12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused=true;
                leaving=true;
                Intent intent = new Intent(M7_1Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });
        b13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused=true;
                leaving=true;
                Intent intent = new Intent(M7_1Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });
        b14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused=true;
                leaving=true;
                Intent intent = new Intent(M7_1Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });
        // Last row, slot 15, uses the R.string.z105 exercise.
        b15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused=true;
                leaving=true;
                Intent intent = new Intent(M7_1Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });



        // Cuenta atrás


        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees flips the bar, so it empties in the other direction as progress
        // falls.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        // The second text view shows the start prompt until the first tick clears it.
        startText = findViewById(R.id.timer2);
        startText.setText(R.string.start);



        // Inicializando el TextToSpeaker
        speaker = new TextToSpeaker();
        // Initialised with this activity; startCountdown and the pause button speak through it.
        speaker.init(this);

        // Botón cerrar (regresar)
        ImageView back = findViewById(R.id.buttonClose);
        // Routes through onBackPressed so the close button also sets leaving and opens M7Act.
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Botón menú
        ImageView menu = findViewById(R.id.buttonMenu);
        // The dialog object is not stored; opening the menu does not touch the countdown flags.
        menu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                new MenuDialog(M7_1Act.this);
            }
        });

        // Botón editar
        ImageView edit = findViewById(R.id.buttonEditar);
        edit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Only paused is set; this still keeps onPause from scheduling a restart, and the
                // countdown stops on its next tick.
                paused = true;
                startActivity(new Intent(M7_1Act.this.getApplication(), UserSettingsActivity.class));
            }
        });

        // Carga las SharedPreferences para leer valores guardados
        prefs = PreferenceManager.getDefaultSharedPreferences(this);


        // Botón info
        ImageView info = findViewById(R.id.buttonInfo);
        // Opening the info dialog stops a running countdown in the same way as the pause button,
        // only without the spoken prompt.
        info.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                new InfoDialog(M7_1Act.this);
            }
        });

        // This start button is the only place in onCreate that starts the countdown.
        ImageView principal = findViewById(R.id.continuar);
        // Instancia del listener de clic en el botón principal para iniciar el ejercicio
        principal.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Pressing it again restarts from remainingMillis and cancels the previous
                // countdown.
                startCountdown();

            }
        });
        ImageView pausa = findViewById(R.id.pausa);
        // Pausing only sets a flag; the countdown notices it on its next tick and keeps
        // remainingMillis for the next start press.
        pausa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The pause prompt is spoken whenever "voz" is on, even if no countdown is
                // running.
                if (prefs.getBoolean("voz", true)) {
                    String string = getResources().getString(R.string.sn_pause);
                    speaker.speak(string);
                }
                paused = true;
            }
        });

        // This class does not override onNewIntent, so the launching intent goes to the inherited
        // handler.
        onNewIntent(getIntent());
    }
    /** Especial destroy() para cada componente AdView. */
    @Override
    public void onDestroy() {
        // The AdView is released before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /** Especial pausa() para cada componente AdView. */
    @Override
    public void onPause() {
        // Ad work is paused whenever the activity leaves the foreground.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            // Only a countdown the user did not stop is cancelled here; one stopped with pause,
            // back or a row click stays stopped after resume.
            countdown.cancel();
            // Tells onResume to call startCountdown, which continues from the saved
            // remainingMillis.
            restartOnResume = true;
        }
        super.onPause();
    }

    /** Especial reanudar() para cada componente AdView. */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting so a later resume without a new onPause does not
        // start the countdown twice.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // Resumes the banner paused in onPause, if one exists.
        if (adView != null) {
            adView.resume();
        }
    }


    // Clase para mostrar la descripción de la rutina
    public  class InfoDialog {

        /**
         * Builds and shows a bottom-anchored dialog as soon as it is constructed; it reads the
         * static routine fields, so it must run after onCreate has set them.
         */
        @SuppressLint("SetTextI18n")
        InfoDialog(Context context) {

            // Crear el diálogo de información y configurar la ventana
            final Dialog dialog = new Dialog(context);
            // The title bar is removed before setContentView, which is the order the window
            // feature requires.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);

            // A transparent window background lets the dialog_info layout draw its own shape.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full width, with height taken from the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Anima la transición al mostrar el dialogo
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // The dialog sits at the bottom of the screen and appears with the DialogAnimation
            // style.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Mostrar información de la rutina en el diálogo

            // Título
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // Same title and description resources as the main screen's header.
            textRutina.setText(routineTitleRes);
            // Descripción
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(routineDescRes);
            // Ejer
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // Shows exerciseSeconds as stored, with no unit added here; it is null if no level
            // flag matched.
            textTimeEx.setText( exerciseSeconds);
            // Desc
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            // Rest time comes from the same duration and level table as the work time.
            textTimeRest.setText(restSeconds);
            // Coach
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            // This line always shows the fixed R.string.sinEquipo text, whatever the selected
            // level.
            textCoach.setText(R.string.sinEquipo);
            // Botón OK
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            // OK only dismisses the dialog; the countdown paused by the info button stays paused.
            buttonOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Shown straight from the constructor; the caller does not keep a reference to this
            // object.
            dialog.show();
        }
    }
}
