/*
 * Shows one by-muscle workout routine with fifteen exercise rows, a start countdown and a banner
 * ad that is hidden when a subscription flag is set. onCreate reads the chosen duration and level
 * from the "Workout" preferences to pick the exercise and rest seconds, fills the static routine
 * fields, binds them to the rows and wires each row to a detail screen. The countdown starts only
 * when the continue button is tapped. Two flags shared by the listeners, the timer and the
 * lifecycle methods stop it on its next tick, and remainingMillis keeps the time left so continue
 * or onResume can start a new timer from there. When it ends, the "pito" and "voz" settings choose
 * whether a sound plays and the first exercise is spoken, and ActFrags opens.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent07;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.M7Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;
import java.util.List;

public class M7_7Act extends AppCompatActivity {

    // Configuraciones de avisos

    private AdView adView;
    /**
     * Host for the banner. loadAd clears it and adds a new AdView, and its width sets the adaptive
     * banner size. onCreate sets it to GONE when any subscription flag is true.
     */
    private FrameLayout adContainer;


    /**
     * Null until onCreate creates and initialises it. startCountdown, onFinish and the pause
     * button all call speak on it, so none of them may run before onCreate.
     */
    private TextToSpeaker voiceSpeaker = null;    // Cuenta atrás. Voz
    /**
     * Shows whole seconds left, derived from each tick as millisUntilFinished / 1000.
     */
    private TextView timerText;                   // Cuenta atrás. Número
    /**
     * Shows the start text before the first tick. Each tick clears it, so the start text and the
     * seconds are never shown together.
     */
    private TextView timer2Text;
    /**
     * Set to millisUntilFinished / 100 on each tick and to 0 at finish. onCreate rotates it by 180
     * degrees.
     */
    private ProgressBar progressBar;              // Cuenta atrás. Barra de progreso


    // AJUSTES USUARIO *************************************************************************************************************************************************************************************************************************************************************************************************************************
    private boolean navigatingAway = false;
    /**
     * Stop flags, paired with navigatingAway above, that the countdown checks on every tick and in
     * onFinish. Row taps set both, the settings, info and pause buttons set only navigatingAway,
     * back sets only timerStopped, and startCountdown clears both. Either one being true stops the
     * timer and skips the move to the next screen.
     */
    private boolean timerStopped = false;
    /**
     * Default preferences, read for the "pito" (sound) and "voz" (voice) keys, both defaulting to
     * true. Assigned late in onCreate, but before any tap or tick can read it.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Milliseconds left in the countdown, 10000 (ten seconds) at first. Each accepted tick
     * overwrites it, so a pause followed by continue resumes from the last tick rather than from
     * ten seconds.
     */
    private long remainingMillis = 10000;
    /**
     * The current countdown, or null before the first start. startCountdown replaces it and
     * onPause may cancel it.
     */
    private TickCountdown timer;
    /**
     * Set by onPause only when it cancelled a running countdown. onResume clears it and restarts,
     * so a countdown that was already paused stays paused after the activity comes back.
     */
    private boolean restartOnResume = false;

    //FUNCTION FOR LAUNCH AD SIZES ****************************************************************************************************************************************************************************************************************************************************************************************************************************
    private AdSize buildAdSize() {
        // Screen metrics give the density needed to turn pixels into dp, and they give a fallback
        // width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // The container's laid-out width in pixels. It is 0 if layout has not happened yet.
        float adWidthPixels = adContainer.getWidth();

        // With no measured width, the full screen width is used instead. On a 1080 px wide screen
        // at density 2.75 that gives 392 dp.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Turns pixels into dp and drops the fraction by the int cast. For example, 1000 px /
        // 2.625 = 380.95, which becomes 380 dp.
        int adWidth = (int) (adWidthPixels / density);
        // The SDK returns an anchored adaptive banner size for that dp width in the current
        // orientation. The height is chosen by the SDK.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);


    }

    /**
     * Private preference file that holds the subscription flags. Both isFlagSet and isOptionSet
     * read from it.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new AdView on each call and replaces whatever the container held. The ad size must
     * be set before loadAd.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clears any earlier view, so the container never holds more than one banner.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Measured now, after the view is added. onCreate posts this method to the container so it
        // runs after the layout pass has had a chance to give the container a width.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        // Starts the ad request. This runs even when the container is GONE, since visibility is
        // not checked here.
        adView.loadAd(adRequest);


    }

    // Configuración RUTINA************************************************************************************************************************************************************************************************************************************************************************************************************************
    SharedPreferences workoutPrefs;
    /**
     * Public static, so these values outlive this instance and any class in the app can read them.
     * onCreate overwrites the gif fields and the exercise and rest seconds on each creation, with
     * the seconds kept as strings for display.
     */
    public static String timeExercise, timeRest, exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif, exercise6Gif, exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif, exercise11Gif, exercise12Gif,
            exercise13Gif, exercise14Gif, exercise15Gif;

    /**
     * String and drawable resource ids for the routine header and the info dialog. descRes and
     * levelRes are set only when a matching duration and level flag is found.
     */
    public static int imageRes, levelRes, descRes;
    /**
     * String resource id of the routine title, shown in the header and in the info dialog.
     */
    public static int routineTitleRes;
    /**
     * Title, description and video for each of the fifteen slots. Each description is read from
     * the same string resource as its title.
     */
    public static String exercise1Title, exercise1Desc, exercise2Title, exercise2Desc, exercise3Title, exercise3Desc, exercise4Title, exercise4Desc, exercise5Title, exercise5Desc, exercise6Title, exercise6Desc,
            exercise7Title, exercise7Desc, exercise8Title, exercise8Desc, exercise9Title, exercise9Desc, exercise10Title, exercise10Desc, exercise11Title, exercise11Desc, exercise12Title, exercise12Desc, exercise13Title, exercise13Desc,
            exercise14Title, exercise14Desc, exercise15Title, exercise15Desc, exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video, exercise6Video, exercise7Video, exercise8Video, exercise9Video,
            exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video;

    /**
     * Starts or restarts the countdown from remainingMillis. The continue button and onResume both
     * call it.
     */
    private void startCountdown() {
        // Both flags are cleared before the new timer is made, or its first tick would cancel it
        // at once.
        timerStopped = false;
        navigatingAway = false;

        // The old timer is cancelled first because, with the flags now false, its ticks would also
        // pass the check. Two timers would then write the display and remainingMillis at the same
        // time.
        if (timer != null) timer.cancel();
        // Ticks every 100 ms, starting from whatever remainingMillis holds.
        timer = new TickCountdown(remainingMillis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Pause and navigation stop the timer through the flags checked on each tick. A
                // stop therefore takes effect on the next tick, up to 100 ms later. The remaining
                // time stays at the value of the last tick that got through.
                if (!navigatingAway && !timerStopped) {
                    // Integer division truncates, so 9950 ms shows "9" and 999 ms shows "0".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timer2Text.setText("");
                    // Ten progress units per second. For example, 10000 ms gives 100 and 7350 ms
                    // gives 73.
                    int progressValue = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progressValue);
                    // Saved only on accepted ticks. This is the value a later restart begins from.
                    remainingMillis = millisUntilFinished;
                } else {
                    // Cancels this timer from inside its own tick, leaving remainingMillis at the
                    // last accepted value.
                    cancel();
                }
            }
            @Override
            public void onFinish() {
                // A stopped or left-behind countdown must not play the alert or switch screens
                // when it reaches zero.
                if (navigatingAway || timerStopped) return;
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // A local copy of the static title of the first slot, the exercise that comes
                    // next.
                    String exercise1Title = M7_7Act.exercise1Title;
                    voiceSpeaker.speak(exercise1Title);
                }
                progressBar.setProgress(0);
                // The next screen opens with no animation because of the zero transition
                // overrides.
                Intent intent = new Intent(M7_7Act.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity finishes this activity and the activities below it in the task
                // that share its affinity. Back from ActFrags therefore does not return here.
                finishAffinity();
            }
        };


        // Started before the voice cue, so speech does not delay the first tick.
        timer.start();
        if (defaultPrefs.getBoolean("voz", true)) {
            // The spoken cue uses R.string.start2. It is separate from R.string.start, which is
            // shown in timer2Text.
            String SN_Start = this.getResources().getString(R.string.start2);
            voiceSpeaker.speak(SN_Start);
        }
    }
    // *****************************************************************************************************************
    public boolean isFlagSet(String flagKey) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(flagKey, false);
    }

    /**
     * Works the same way as isFlagSet, reading the same file with the same false default.
     */
    public boolean isOptionSet(String optionKey) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(optionKey, false);
    }

    /**
     * Stops the countdown through timerStopped, closes this screen and opens M7Act. The close
     * button uses this too.
     */
    @Override
    public void onBackPressed() {
        // Set before finish, so any tick still pending cancels the timer and onFinish does
        // nothing.
        timerStopped = true;
        finish();
        Intent intent = new Intent(this, M7Act.class);
        startActivity(intent);

    }

    //Recibir intent**********************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait only, so the layout and the ad width are worked out for one orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the Mobile Ads SDK. The completion callback is empty, so nothing waits for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // Ad requests from devices whose ids are in this list are served as test ads.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // INICIO AD ***********************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four flags hides the ad container. All four default to false, so with an
        // empty preference file the ad is shown.
        if (isOptionSet(SubsActivity.PREF_SUB_MONTHLY) || isOptionSet(SubsActivity.PREF_SUB_YEARLY) || isOptionSet(SubsActivity.PREF_SUB_LIFETIME)|| isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // The post defers loadAd until the main thread handles the queued message, after the view
        // has been attached and usually laid out, so buildAdSize can read a real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });
        // FIN AD***********************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************

        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Comprobar el estado del switch
        boolean is15minSelected = workoutPrefs.getBoolean("15min", false);
        // Each flag is copied into a one-element array, and only the arrays are read below.
        final boolean[] is15min = {is15minSelected};
        boolean is20minSelected = workoutPrefs.getBoolean("20min", false);
        final boolean[] is20min = {is20minSelected};
        boolean is25minSelected = workoutPrefs.getBoolean("25min", false);
        final boolean[] is25min = {is25minSelected};
        boolean isLevel1Selected = workoutPrefs.getBoolean("level1", false);
        final boolean[] isLevel1 = {isLevel1Selected};
        boolean isLevel2Selected = workoutPrefs.getBoolean("level2", false);
        final boolean[] isLevel2 = {isLevel2Selected};
        boolean isLevel3Selected = workoutPrefs.getBoolean("level3", false);
        final boolean[] isLevel3 = {isLevel3Selected};

        // Duration flags are checked in order, so 15min wins over 20min and 20min wins over 25min.
        // Within a duration, level1 wins over level2 and level2 wins over level3. If no flag
        // matches, the static fields keep whatever they held before.
        if (is15min[0]) {
            descRes = R.string.Desc_PorMusculo_15;

            if (isLevel1[0]) {
                levelRes = R.string.levelFacil;
                // At 15 minutes, exercise plus rest is 60 seconds at every level: 20+40, 25+35 and
                // 30+30.
                timeExercise = "20";
                timeRest = "40";
            } else if (isLevel2[0]) {
                levelRes = R.string.levelMedio;
                timeExercise = "25";
                timeRest = "35";
            } else if (isLevel3[0]) {
                levelRes = R.string.levelDificil;
                timeExercise = "30";
                timeRest = "30";
            }
        }

        else if (is20min[0]) {
            descRes = R.string.Desc_PorMusculo_20;
            if (isLevel1[0]) {
                levelRes = R.string.levelFacil;
                // At 20 minutes, each pair adds up to 80 seconds: 30+50, 35+45 and 40+40.
                timeExercise = "30";
                timeRest = "50";
            } else if (isLevel2[0]) {
                levelRes = R.string.levelMedio;
                timeExercise = "35";
                timeRest = "45";
            } else if (isLevel3[0]) {
                levelRes = R.string.levelDificil;
                timeExercise = "40";
                timeRest = "40";
            }
        }

        else if (is25min[0]) {
            descRes = R.string.Desc_PorMusculo_25;
            if (isLevel1[0]) {
                levelRes = R.string.levelFacil;
                // At 25 minutes, each pair adds up to 100 seconds: 35+65, 40+60 and 45+55.
                timeExercise = "35";
                timeRest = "65";
            } else if (isLevel2[0]) {
                levelRes = R.string.levelMedio;
                timeExercise = "40";
                timeRest = "60";
            } else if (isLevel3[0]) {
                levelRes = R.string.levelDificil;
                timeExercise = "45";
                timeRest = "55";
            }
        }
        //Parte común del layout : desc, level, título actividad e imagen general***********************************************************************************************************************************************
        imageRes = R.drawable.clases_06;
        routineTitleRes = R.string.musculo_13;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);

        TextView routineTitleTextView = findViewById(R.id.titulo);
        routineTitleTextView.setText(routineTitleRes);

        TextView descTextView = findViewById(R.id.desc);
        // Uses the descRes and levelRes chosen above. These must hold valid string ids when
        // setText runs.
        descTextView.setText(descRes);

        TextView levelTextView = findViewById(R.id.level);
        levelTextView.setText(levelRes);

        //Parte personalizada con actividades, gif, video y segundos***********************************************************************************************************************************************
        exercise1Title = getResources().getString(R.string.bosu_03);
        exercise1Desc = getResources().getString(R.string.bosu_03);
        exercise1Gif = ExerciseImages.bosuImage03;
        exercise1Video = StringConstants.bosuVideo03;
        exercise2Title = getResources().getString(R.string.bosu_29);
        exercise2Desc = getResources().getString(R.string.bosu_29);
        exercise2Gif = ExerciseImages.bosuImage29;
        exercise2Video = StringConstants.bosuVideo29;
        exercise3Title = getResources().getString(R.string.bosu_30);
        exercise3Desc = getResources().getString(R.string.bosu_30);
        exercise3Gif = ExerciseImages.bosuImage30;
        exercise3Video = StringConstants.bosuVideo30;
        exercise4Title = getResources().getString(R.string.bosu_31);
        exercise4Desc = getResources().getString(R.string.bosu_31);
        exercise4Gif = ExerciseImages.bosuImage31;
        exercise4Video = StringConstants.bosuVideo31;
        exercise5Title = getResources().getString(R.string.bosu_33);
        exercise5Desc = getResources().getString(R.string.bosu_33);
        exercise5Gif = ExerciseImages.bosuImage33;
        exercise5Video = StringConstants.bosuVideo33;
        exercise6Title = getResources().getString(R.string.bosu_03);
        exercise6Desc = getResources().getString(R.string.bosu_03);
        exercise6Gif = ExerciseImages.bosuImage03;
        exercise6Video = StringConstants.bosuVideo03;
        exercise7Title = getResources().getString(R.string.bosu_29);
        exercise7Desc = getResources().getString(R.string.bosu_29);
        exercise7Gif = ExerciseImages.bosuImage29;
        exercise7Video = StringConstants.bosuVideo29;
        exercise8Title = getResources().getString(R.string.bosu_30);
        exercise8Desc = getResources().getString(R.string.bosu_30);
        exercise8Gif = ExerciseImages.bosuImage30;
        exercise8Video = StringConstants.bosuVideo30;
        exercise9Title = getResources().getString(R.string.bosu_31);
        exercise9Desc = getResources().getString(R.string.bosu_31);
        exercise9Gif = ExerciseImages.bosuImage31;
        exercise9Video = StringConstants.bosuVideo31;
        exercise10Title = getResources().getString(R.string.bosu_33);
        exercise10Desc = getResources().getString(R.string.bosu_33);
        exercise10Gif = ExerciseImages.bosuImage33;
        exercise10Video = StringConstants.bosuVideo33;
        exercise11Title = getResources().getString(R.string.bosu_03);
        exercise11Desc = getResources().getString(R.string.bosu_03);
        exercise11Gif = ExerciseImages.bosuImage03;
        exercise11Video = StringConstants.bosuVideo03;
        exercise12Title = getResources().getString(R.string.bosu_29);
        exercise12Desc = getResources().getString(R.string.bosu_29);
        exercise12Gif = ExerciseImages.bosuImage29;
        exercise12Video = StringConstants.bosuVideo29;
        exercise13Title = getResources().getString(R.string.bosu_30);
        exercise13Desc = getResources().getString(R.string.bosu_30);
        exercise13Gif = ExerciseImages.bosuImage30;
        exercise13Video = StringConstants.bosuVideo30;
        exercise14Title = getResources().getString(R.string.bosu_31);
        exercise14Desc = getResources().getString(R.string.bosu_31);
        exercise14Gif = ExerciseImages.bosuImage31;
        exercise14Video = StringConstants.bosuVideo31;
        exercise15Title = getResources().getString(R.string.bosu_33);
        exercise15Desc = getResources().getString(R.string.bosu_33);
        exercise15Gif = ExerciseImages.bosuImage33;
        exercise15Video = StringConstants.bosuVideo33;

    //Relleno actividades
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

    //Configuración GIF Actividades
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        // Glide loads each slot's gif value into its row view, tied to this activity's lifecycle.
        Glide.with(this).load(exercise1Gif).into(gifImageView01);
        GifImageView gifImageView02 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise2Gif).into(gifImageView02);
        GifImageView gifImageView03 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise3Gif).into(gifImageView03);
        GifImageView gifImageView04 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise4Gif).into(gifImageView04);
        GifImageView gifImageView05 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise5Gif).into(gifImageView05);
        GifImageView gifImageView06 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise6Gif).into(gifImageView06);
        GifImageView gifImageView07 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise7Gif).into(gifImageView07);
        GifImageView gifImageView08 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise8Gif).into(gifImageView08);
        GifImageView gifImageView09 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise9Gif).into(gifImageView09);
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

    // Configuración segundos actividad
        ((TextView) findViewById(R.id.secs01)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs02)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs03)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs04)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs05)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs06)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs07)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs08)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs09)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs10)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs11)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs12)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs13)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs14)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs15)).setText(timeExercise);


    //Configurar actividades
        LinearLayout exercise01 = findViewById(R.id.layoutEjer01);
        LinearLayout exercise02 = findViewById(R.id.layoutEjer02);
        LinearLayout exercise03 = findViewById(R.id.layoutEjer03);
        LinearLayout exercise04 = findViewById(R.id.layoutEjer04);
        LinearLayout exercise05 = findViewById(R.id.layoutEjer05);
        LinearLayout exercise06 = findViewById(R.id.layoutEjer06);
        LinearLayout exercise07 = findViewById(R.id.layoutEjer07);
        LinearLayout exercise08 = findViewById(R.id.layoutEjer08);
        LinearLayout exercise09 = findViewById(R.id.layoutEjer09);
        LinearLayout exercise10 = findViewById(R.id.layoutEjer10);
        LinearLayout exercise11 = findViewById(R.id.layoutEjer11);
        LinearLayout exercise12 = findViewById(R.id.layoutEjer12);
        LinearLayout exercise13 = findViewById(R.id.layoutEjer13);
        LinearLayout exercise14 = findViewById(R.id.layoutEjer14);
        LinearLayout exercise15 = findViewById(R.id.layoutEjer15);

        exercise01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are set, so a running countdown stops on its next tick and does not
                // restart after this activity resumes.
                navigatingAway = true;
                timerStopped = true;
                Intent intent = new Intent(M7_7Act.this, DetailActCls.class);
                // The extras are keyed "titulo", "desc", "gif" and "video", and the detail screen
                // reads them by these keys.
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);

            }
        });
        exercise02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigatingAway = true;
                timerStopped = true;
                Intent intent = new Intent(M7_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);

            }
        });
        exercise03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigatingAway = true;
                timerStopped = true;
                Intent intent = new Intent(M7_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);

            }
        });
        exercise04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigatingAway = true;
                timerStopped = true;
                Intent intent = new Intent(M7_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);

            }
        });
        exercise05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigatingAway = true;
                timerStopped = true;
                Intent intent = new Intent(M7_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);

            }
        });
        exercise06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigatingAway = true;
                timerStopped = true;
                Intent intent = new Intent(M7_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);

            }
        });
        exercise07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigatingAway = true;
                timerStopped = true;
                Intent intent = new Intent(M7_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);

            }
        });
        exercise08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigatingAway = true;
                timerStopped = true;
                Intent intent = new Intent(M7_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);

            }
        });
        exercise09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigatingAway = true;
                timerStopped = true;
                Intent intent = new Intent(M7_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);

            }
        });
        exercise10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigatingAway = true;
                timerStopped = true;
                Intent intent = new Intent(M7_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);

            }
        });
        exercise11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigatingAway = true;
                timerStopped = true;
                Intent intent = new Intent(M7_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);

            }
        });
        exercise12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigatingAway = true;
                timerStopped = true;
                Intent intent = new Intent(M7_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);

            }
        });
        exercise13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigatingAway = true;
                timerStopped = true;
                Intent intent = new Intent(M7_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);

            }
        });
        exercise14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigatingAway = true;
                timerStopped = true;
                Intent intent = new Intent(M7_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);

            }
        });
        exercise15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigatingAway = true;
                timerStopped = true;
                Intent intent = new Intent(M7_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);

            }
        });

        // CUENTA ATRÁS ***********************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************

        progressBar = findViewById(R.id.progressBar);
        // A 180 degree turn makes the bar fill from the opposite end as it drops from 100 toward
        // 0.
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);
        timer2Text = findViewById(R.id.timer2);


        // Shown until the first tick clears it.
        timer2Text.setText(R.string.start);

        voiceSpeaker = new TextToSpeaker();
        // Set up here, before the continue and pause buttons can be tapped, because both of them
        // speak.
        voiceSpeaker.init(this);

        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the same path as the system back action.
                onBackPressed();
            }
        });

        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the dialog is built here. The countdown flags are left alone, so a running
                // countdown keeps going behind the menu.
                MenuDialog Dialogo = new MenuDialog(M7_7Act.this);
            }
        });

        // Configuración botón configuración usuario
        ImageView ajustes = findViewById(R.id.buttonEditar);
        ajustes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only navigatingAway is set. This is enough to stop the countdown, and onPause
                // then sees a stop flag, so no restart is queued.
                navigatingAway = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // AJUSTES USUARIO*******************************************************************************************************************************************************************************************************************
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(M7_7Act.this);

        //Configuración Botón
        ImageView btnInfo = findViewById(R.id.buttonInfo);
        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the info dialog stops the countdown. Closing the dialog does not restart
                // it, so the user has to tap continue.
                navigatingAway = true;
                InfoDialog infoDialogs = new InfoDialog(M7_7Act.this);

            }
        });

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resumes from remainingMillis. On the first tap this is the full ten seconds.
                startCountdown();
            }
        });

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause cue is spoken first. The timer itself stops on its next tick, when it
                // sees navigatingAway.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String SN_Start = M7_7Act.this.getResources().getString(R.string.sn_pause);
                    voiceSpeaker.speak(SN_Start);
                }
                navigatingAway = true;
            }
        });
        // **************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************

        Intent mainIntent = getIntent();
        // The launch intent is passed to onNewIntent. This class does not override that method, so
        // the inherited handling runs.
        onNewIntent(mainIntent);
    }


    @Override
    public void onDestroy() {
        // adView stays null until the posted loadAd runs, so each ad lifecycle call checks for
        // null first.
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
        if (timer != null && !(navigatingAway || timerStopped)) {
            timer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The superclass must resume before the countdown restarts and touches the views.
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            // Continues from the remainingMillis saved by the last tick before onPause. Ticks
            // between that tick and the cancel are not counted.
            startCountdown();
        }
        if (adView != null) {
            adView.resume();

        }
    }


    /**
     * Bottom sheet style dialog that shows the routine title, description, exercise and rest
     * seconds, and equipment. The constructor builds and shows it in one step.
     */
    public class InfoDialog {

        InfoDialog(final Context context) {
            // A fresh Dialog is made for each tap. Nothing keeps it after it is dismissed.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the dialog_info layout supply the visible
            // shape.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            // Full width, with height wrapped to the content. This is set after setContentView, so
            // it applies to the inflated layout.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // Reads the outer activity's static fields, so the values shown are the ones the
            // latest onCreate chose.
            textRutina.setText(routineTitleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // Shows the chosen seconds as plain strings, for example "25" and "35" for 15 minutes
            // at level2.
            textTimeEx.setText(timeExercise);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(timeRest);

            TextView textEquipment = dialog.findViewById(R.id.textCoach);
            // The equipment text is fixed to R.string.bosu for this routine.
            textEquipment.setText(R.string.bosu);

            Button dialogButton = dialog.findViewById(R.id.buttonOk);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismiss only closes the dialog. navigatingAway stays true, so the countdown
                    // stays stopped.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

}
