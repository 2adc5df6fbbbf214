/*
 * Shows one fixed routine of fifteen exercises and runs a short pre-start countdown that opens
 * ActFrags when it reaches zero. onCreate reads duration and level flags from the "Workout"
 * preferences to pick the routine text and the per-exercise and rest times. It fills the public
 * static exercise fields, binds them to the fifteen list rows, and wires the buttons. The continue
 * button calls startCountdown, whose ticks update the timer views and whose finish plays the
 * chosen alerts before replacing the whole task with ActFrags. Two flags, userInteracting and
 * leaving, are shared by every handler and the timer to stop or block it, and remainingMillis
 * carries the time left across pauses. A banner ad is sized after layout and hidden for
 * subscribers.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent07;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.M3Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;

/**
 * Activity for one routine screen; the static fields it fills stay set after the instance is gone,
 * and the next onCreate overwrites them.
 */
public class M3_7Act extends AppCompatActivity {

    /**
     * Rotated 180 degrees in onCreate; its progress is the remaining time in tenths of a second,
     * so a full 10000 ms countdown starts near 100.
     */
    private ProgressBar progressBar;

    /**
     * Shows the remaining whole seconds on each tick.
     */
    private TextView timerText;
    /**
     * Holds the start text until the first tick clears it.
     */
    private TextView startLabel;
    /**
     * Default preference file read for the "pito" sound and "voz" speech keys; assigned in
     * onCreate before any path that can call startCountdown.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Created and initialised in onCreate and used for every spoken cue on this screen.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by the pause, info, edit and row handlers; while true, the next tick cancels the
     * countdown and onFinish does nothing. startCountdown clears it.
     */
    private boolean userInteracting = false;  // Track user interactions
    /**
     * Set by back and by the row handlers; it blocks ticks and onFinish like userInteracting, and
     * startCountdown clears it too.
     */
    private boolean leaving = false;
    /**
     * The "Workout" preference file whose duration and level flags choose the routine text and
     * times.
     */
    SharedPreferences workoutPrefs;
    /**
     * Seconds as text, shown in every row and in the info dialog; if none of the duration and
     * level flag pairs matches, they keep the value left by the previous assignment, which is null
     * on a first launch.
     */
    public static String timeExercise,timeRest;
    /**
     * String and drawable resource ids for the header and info dialog; routineDesc and
     * routineLevel follow the same rule as the time fields when no flag matches.
     */
    public static int routineImage,routineTitle,routineDesc,routineLevel;
    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Fifteen slots of title, video, image and description, filled in onCreate and sent to the
     * detail screen when a row is tapped.
     */
    public static String
            exerciseTitle1,exerciseVideo1,exerciseGif1,exerciseDesc1,
            exerciseTitle2,exerciseVideo2,exerciseGif2,exerciseDesc2,
            exerciseTitle3,exerciseVideo3,exerciseGif3,exerciseDesc3,
            exerciseTitle4,exerciseVideo4,exerciseGif4,exerciseDesc4,
            exerciseTitle5,exerciseVideo5,exerciseGif5,exerciseDesc5,
            exerciseTitle6,exerciseVideo6,exerciseGif6,exerciseDesc6,
            exerciseTitle7,exerciseVideo7,exerciseGif7,exerciseDesc7,
            exerciseTitle8,exerciseVideo8,exerciseGif8,exerciseDesc8,
            exerciseTitle9,exerciseVideo9,exerciseGif9,exerciseDesc9,
            exerciseTitle10,exerciseVideo10,exerciseGif10,exerciseDesc10,
            exerciseTitle11,exerciseVideo11,exerciseGif11,exerciseDesc11,
            exerciseTitle12,exerciseVideo12,exerciseGif12,exerciseDesc12,
            exerciseTitle13,exerciseVideo13,exerciseGif13,exerciseDesc13,
            exerciseTitle14,exerciseVideo14,exerciseGif14,exerciseDesc14,
            exerciseTitle15,exerciseVideo15,exerciseGif15,exerciseDesc15;

    /**
     * Time left in the countdown; each tick overwrites it, so a restart resumes from the last tick
     * rather than from 10 s.
     */
    private long remainingMillis = 10000; // Default countdown length
    /**
     * The active timer; it is replaced on each startCountdown and cancelled on pause of the
     * activity.
     */
    private TickCountdown countdown;
    /**
     * Set only when onPause cancels a countdown that no handler had stopped, so that onResume
     * restarts it.
     */
    private boolean restartOnResume = false;

    /**
     * Converts the ad container width to density-independent pixels for an adaptive banner, e.g.
     * 1080 px at density 2.75 gives 392 dp after truncation.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // Before layout the container reports width 0, so the full screen width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize( this, adWidth);
    }

    /**
     * Private file holding the subscription flags checked in onCreate.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }
    /**
     * Builds a fresh banner each call; removing old children first keeps repeated calls from
     * stacking views in the container.
     */
    private void loadBannerAd() {
        adView = new AdView( this );
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // Size is computed after the view is added, when buildAdSize can read the container's
        // measured width.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest  = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }
    /**
     * Restarts the timer from remainingMillis; clearing both flags first is needed because a set
     * flag makes the first tick cancel the new timer at once.
     */
    private void startCountdown() {
        userInteracting = false;
        leaving = false;
        // Cancelling the old timer keeps two timers from updating the same views and both firing
        // onFinish.
        if (countdown != null) countdown.cancel();
        // Create a new countdown with the remaining time
        countdown = new TickCountdown(remainingMillis, 100) {  // ProgressBar updates every 100ms
            @Override
            public void onTick(long millisUntilFinished) {

                // Any handler that set a flag stops the timer here on its next tick instead of at
                // the moment of the click.
                if (!userInteracting && !leaving) {
                    // Update the timer text and progress bar
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    startLabel.setText("");
                    // Tenths of a second, e.g. 7450 ms gives progress 74.
                    int progress = (int) (millisUntilFinished / 100); // Adjust for 100ms interval
                    progressBar.setProgress(progress);

                    // Save the remaining time
                    remainingMillis = millisUntilFinished;
                } else {
                    // If user interacted, cancel the countdown silently
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // A flag set after the last tick still blocks the launch of the next screen.
                if (userInteracting || leaving) return;
                // Handle the completion of the countdown
                String routine = "";
                // Both preference keys default to true, so sound and speech play until the user
                // turns them off.
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());//play sound
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // Speaks the first exercise's title as the timer ends.
                    routine = exerciseTitle1;
                    speaker.speak(routine);//speak
                }
                progressBar.setProgress(0);
                Intent i = new Intent( M3_7Act.this, ActFrags.class);
                startActivity(i);
                overridePendingTransition(0,0);
                // Clears this activity and the rest of the task, so back from ActFrags does not
                // return here.
                finishAffinity(); // Close all activities in the current task
            }
        };
        // The timer starts before the start cue is spoken, so speech does not delay the first
        // tick.
        countdown.start();

        // Speak "Start" if enabled
        if (defaultPrefs.getBoolean("voz", true)) {
            String startText = getResources().getString(R.string.start2);
            speaker.speak(startText);
        }
    }
    /**
     * Reads a boolean from the subscription file, false when the key is absent; isOptionEnabled
     * below reads the same file the same way.
     */
    public boolean isFlagEnabled(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false); // Default to false if the key is not found
    }
    public boolean isOptionEnabled(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false); // Default to false if the key is not found
    }
    /**
     * Marks the screen as leaving before finishing so a pending tick or finish cannot open
     * ActFrags, and so onPause does not schedule a restart; then opens M3Act.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        finish();
        startActivity(new Intent(this, M3Act.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is forced before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);
        // Initialize the Google Mobile Ads SDK.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty; the banner load posted below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
        // Update the RequestConfiguration
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        // Applies the test device list to all later ad requests from this process.
        MobileAds.setRequestConfiguration(configuration);
        // Find and set up the ad view container.
        adContainer = findViewById(R.id.ad_view_container);

        // Check if the user has premium subscription or is an ad-free user
        if (isOptionEnabled(SubsActivity.PREF_SUB_MONTHLY) || isOptionEnabled(SubsActivity.PREF_SUB_YEARLY) || isOptionEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            // User is premium or ad-free, hide the ad container
            adContainer.setVisibility(FrameLayout.GONE);
        } else {
            // User is not premium or ad-free, show the ad container
            adContainer.setVisibility(FrameLayout.VISIBLE);
        }

        // Posting runs after the first layout pass, when the container has a measured width for
        // buildAdSize.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is wrapped in a one-element array and read only through index 0.
        boolean[] is15MinRoutine = {workoutPrefs.getBoolean("15min", false)};
        boolean[] is20MinRoutine = {workoutPrefs.getBoolean("20min", false)};
        boolean[] is25MinRoutine = {workoutPrefs.getBoolean("25min", false)};
        boolean[] isLevel1Selected = {workoutPrefs.getBoolean("level1", false)};
        boolean[] isLevel2Selected = {workoutPrefs.getBoolean("level2", false)};
        boolean[] isLevel3Selected = {workoutPrefs.getBoolean("level3", false)};

        // Duration flags are checked in the order 15, 20, 25 and the first true one wins; inside
        // it the first true level wins. In each duration exercise plus rest is constant: 60 s, 80
        // s or 100 s, and fifteen rounds give 900, 1200 or 1500 s, matching the 15, 20 and 25
        // minute keys. Example: 20min with level2 gives 35 s work and 45 s rest.
        if (is15MinRoutine[0]) {
            routineDesc = R.string.Desc_PorMusculo_15;
            if (isLevel1Selected[0]) {
                routineLevel = R.string.levelFacil;
                timeExercise = "20";
                timeRest = "40";
            } else if (isLevel2Selected[0]) {
                routineLevel = R.string.levelMedio;
                timeExercise = "25";
                timeRest = "35";
            } else if (isLevel3Selected[0]) {
                routineLevel = R.string.levelDificil;
                timeExercise = "30";
                timeRest = "30";
            }
        } else if (is20MinRoutine[0]) {
            routineDesc = R.string.Desc_PorMusculo_20;
            if (isLevel1Selected[0]) {
                routineLevel = R.string.levelFacil;
                timeExercise = "30";
                timeRest = "50";
            } else if (isLevel2Selected[0]) {
                routineLevel = R.string.levelMedio;
                timeExercise = "35";
                timeRest = "45";
            } else if (isLevel3Selected[0]) {
                routineLevel = R.string.levelDificil;
                timeExercise = "40";
                timeRest = "40";
            }
        } else if (is25MinRoutine[0]) {
            routineDesc = R.string.Desc_PorMusculo_25;
            if (isLevel1Selected[0]) {
                routineLevel = R.string.levelFacil;
                timeExercise = "35";
                timeRest = "65";
            } else if (isLevel2Selected[0]) {
                routineLevel = R.string.levelMedio;
                timeExercise = "40";
                timeRest = "60";
            } else if (isLevel3Selected[0]) {
                routineLevel = R.string.levelDificil;
                timeExercise = "45";
                timeRest = "55";
            }
        }

        //common between levels and routines
        routineImage = R.drawable.hiit_07;
        routineTitle = R.string.musculo_12;
        // Find the ImageView in your layout
        ImageView imageView = findViewById(R.id.image);
        int imageResource = routineImage;
        // Set the image resource to ImageView
        imageView.setImageResource(imageResource);
        TextView textTitulo = findViewById(R.id.titulo);
        int titulo = routineTitle;
        // Set the text using the retrieved string ID
        textTitulo.setText(titulo);
        TextView textDesc = findViewById(R.id.desc);
        int desc = routineDesc;
        // Set the text using the retrieved string ID
        textDesc.setText(desc);
        TextView textLevel = findViewById(R.id.level);
        int level = routineLevel;
        // Set the text using the retrieved string ID
        textLevel.setText(level);
        // Fills the fifteen slots in list order; slot numbers map to non-consecutive resource
        // suffixes, so the order shown here is set by these assignments, and title and description
        // read the same string id for each slot.
        exerciseTitle1 = getResources().getString(R.string.bosu_01);
        exerciseDesc1 = getResources().getString(R.string.bosu_01);
        exerciseGif1 =  ExerciseImages.bosuImage01;
        exerciseVideo1 = StringConstants.bosuVideo01;
        exerciseTitle2 = getResources().getString(R.string.bosu_02);
        exerciseDesc2 = getResources().getString(R.string.bosu_02);
        exerciseGif2 =  ExerciseImages.bosuImage02;
        exerciseVideo2 = StringConstants.bosuVideo02;
        exerciseTitle3 = getResources().getString(R.string.bosu_08);
        exerciseDesc3 = getResources().getString(R.string.bosu_08);
        exerciseGif3 =  ExerciseImages.bosuImage08;
        exerciseVideo3 = StringConstants.bosuVideo08;
        exerciseTitle4 = getResources().getString(R.string.bosu_10);
        exerciseDesc4 = getResources().getString(R.string.bosu_10);
        exerciseGif4 =  ExerciseImages.bosuImage10;
        exerciseVideo4 = StringConstants.bosuVideo10;
        exerciseTitle5 = getResources().getString(R.string.bosu_16);
        exerciseDesc5 = getResources().getString(R.string.bosu_16);
        exerciseGif5 =  ExerciseImages.bosuImage16;
        exerciseVideo5 = StringConstants.bosuVideo16;
        exerciseTitle6 = getResources().getString(R.string.bosu_27);
        exerciseDesc6 = getResources().getString(R.string.bosu_27);
        exerciseGif6 =  ExerciseImages.bosuImage27;
        exerciseVideo6 = StringConstants.bosuVideo27;
        exerciseTitle7 = getResources().getString(R.string.bosu_34);
        exerciseDesc7 = getResources().getString(R.string.bosu_34);
        exerciseGif7 =  ExerciseImages.bosuImage34;
        exerciseVideo7 = StringConstants.bosuVideo34;
        exerciseTitle8 = getResources().getString(R.string.bosu_35);
        exerciseDesc8 = getResources().getString(R.string.bosu_35);
        exerciseGif8 =  ExerciseImages.bosuImage35;
        exerciseVideo8 = StringConstants.bosuVideo35;
        exerciseTitle9 = getResources().getString(R.string.bosu_37);
        exerciseDesc9 = getResources().getString(R.string.bosu_37);
        exerciseGif9 =  ExerciseImages.bosuImage37;
        exerciseVideo9 = StringConstants.bosuVideo37;
        exerciseTitle10 = getResources().getString(R.string.bosu_38);
        exerciseDesc10 = getResources().getString(R.string.bosu_38);
        exerciseGif10 =  ExerciseImages.bosuImage38;
        exerciseVideo10 = StringConstants.bosuVideo38;
        exerciseTitle11 = getResources().getString(R.string.bosu_39);
        exerciseDesc11 = getResources().getString(R.string.bosu_39);
        exerciseGif11 =  ExerciseImages.bosuImage39;
        exerciseVideo11 = StringConstants.bosuVideo39;
        exerciseTitle12 = getResources().getString(R.string.bosu_40);
        exerciseDesc12 = getResources().getString(R.string.bosu_40);
        exerciseGif12 =  ExerciseImages.bosuImage40;
        exerciseVideo12 = StringConstants.bosuVideo40;
        exerciseTitle13 = getResources().getString(R.string.bosu_41);
        exerciseDesc13 = getResources().getString(R.string.bosu_41);
        exerciseGif13 =  ExerciseImages.bosuImage41;
        exerciseVideo13 = StringConstants.bosuVideo41;
        exerciseTitle14 = getResources().getString(R.string.bosu_42);
        exerciseDesc14 = getResources().getString(R.string.bosu_42);
        exerciseGif14 =  ExerciseImages.bosuImage42;
        exerciseVideo14 = StringConstants.bosuVideo42;
        exerciseTitle15 = getResources().getString(R.string.bosu_43);
        exerciseDesc15 = getResources().getString(R.string.bosu_43);
        exerciseGif15 =  ExerciseImages.bosuImage43;
        exerciseVideo15 = StringConstants.bosuVideo43;

        // Each row's label shows the title of the slot with the same number.
        TextView tvName01 = findViewById(R.id.text01);
        tvName01.setText(exerciseTitle1);
        TextView tvName02 = findViewById(R.id.text02);
        tvName02.setText(exerciseTitle2);
        TextView tvName03 = findViewById(R.id.text03);
        tvName03.setText(exerciseTitle3);
        TextView tvName04 = findViewById(R.id.text04);
        tvName04.setText(exerciseTitle4);
        TextView tvName05 = findViewById(R.id.text05);
        tvName05.setText(exerciseTitle5);
        TextView tvName06 = findViewById(R.id.text06);
        tvName06.setText(exerciseTitle6);
        TextView tvName07 = findViewById(R.id.text07);
        tvName07.setText(exerciseTitle7);
        TextView tvName08 = findViewById(R.id.text08);
        tvName08.setText(exerciseTitle8);
        TextView tvName09 = findViewById(R.id.text09);
        tvName09.setText(exerciseTitle9);
        TextView tvName10 = findViewById(R.id.text10);
        tvName10.setText(exerciseTitle10);
        TextView tvName11 = findViewById(R.id.text11);
        tvName11.setText(exerciseTitle11);
        TextView tvName12 = findViewById(R.id.text12);
        tvName12.setText(exerciseTitle12);
        TextView tvName13 = findViewById(R.id.text13);
        tvName13.setText(exerciseTitle13);
        TextView tvName14 = findViewById(R.id.text14);
        tvName14.setText(exerciseTitle14);
        TextView tvName15 = findViewById(R.id.text15);
        tvName15.setText(exerciseTitle15);
        GifImageView gif = findViewById(R.id.gif01);
        // Glide loads each stored value into its view and ties the request to this activity's
        // lifecycle.
        Glide.with(this).load(exerciseGif1).into(gif);
        GifImageView gif2 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gif2);
        GifImageView gif3 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gif3);
        GifImageView gif4 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gif4);
        GifImageView gif5 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gif5);
        GifImageView gif6 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gif6);
        GifImageView gif7 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gif7);
        GifImageView gif8 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gif8);
        GifImageView gif9 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gif9);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gif15);
        TextView tvSecs01 = findViewById(R.id.secs01);
        // Every row shows the same exercise time chosen by the duration and level above.
        tvSecs01.setText(timeExercise);
        TextView tvSecs02 = findViewById(R.id.secs02);
        tvSecs02.setText(timeExercise);
        TextView tvSecs03 = findViewById(R.id.secs03);
        tvSecs03.setText(timeExercise);
        TextView tvSecs04 = findViewById(R.id.secs04);
        tvSecs04.setText(timeExercise);
        TextView tvSecs05 = findViewById(R.id.secs05);
        tvSecs05.setText(timeExercise);
        TextView tvSecs06 = findViewById(R.id.secs06);
        tvSecs06.setText(timeExercise);
        TextView tvSecs07 = findViewById(R.id.secs07);
        tvSecs07.setText(timeExercise);
        TextView tvSecs08 = findViewById(R.id.secs08);
        tvSecs08.setText(timeExercise);
        TextView tvSecs09 = findViewById(R.id.secs09);
        tvSecs09.setText(timeExercise);
        TextView tvSecs10 = findViewById(R.id.secs10);
        tvSecs10.setText(timeExercise);
        TextView tvSecs11 = findViewById(R.id.secs11);
        tvSecs11.setText(timeExercise);
        TextView tvSecs12 = findViewById(R.id.secs12);
        tvSecs12.setText(timeExercise);
        TextView tvSecs13 = findViewById(R.id.secs13);
        tvSecs13.setText(timeExercise);
        TextView tvSecs14 = findViewById(R.id.secs14);
        tvSecs14.setText(timeExercise);
        TextView tvSecs15 = findViewById(R.id.secs15);
        tvSecs15.setText(timeExercise);
// Find the LinearLayout in your layout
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
// Set click listener to the LinearLayout
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracting = true;
                leaving = true;
                Intent i = new Intent( M3_7Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle1);
                i.putExtra("desc", exerciseDesc1);
                i.putExtra("gif", exerciseGif1);
                i.putExtra("video", exerciseVideo1);
                startActivity(i);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracting = true;
                leaving = true;
                Intent i = new Intent( M3_7Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle2);
                i.putExtra("desc", exerciseDesc2);
                i.putExtra("gif", exerciseGif2);
                i.putExtra("video", exerciseVideo2);
                startActivity(i);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracting = true;
                leaving = true;
                Intent i = new Intent( M3_7Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle3);
                i.putExtra("desc", exerciseDesc3);
                i.putExtra("gif", exerciseGif3);
                i.putExtra("video", exerciseVideo3);
                startActivity(i);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracting = true;
                leaving = true;
                Intent i = new Intent( M3_7Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle4);
                i.putExtra("desc", exerciseDesc4);
                i.putExtra("gif", exerciseGif4);
                i.putExtra("video", exerciseVideo4);
                startActivity(i);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracting = true;
                leaving = true;
                Intent i = new Intent( M3_7Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle5);
                i.putExtra("desc", exerciseDesc5);
                i.putExtra("gif", exerciseGif5);
                i.putExtra("video", exerciseVideo5);
                startActivity(i);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracting = true;
                leaving = true;
                Intent i = new Intent( M3_7Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle6);
                i.putExtra("desc", exerciseDesc6);
                i.putExtra("gif", exerciseGif6);
                i.putExtra("video", exerciseVideo6);
                startActivity(i);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracting = true;
                leaving = true;
                Intent i = new Intent( M3_7Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle7);
                i.putExtra("desc", exerciseDesc7);
                i.putExtra("gif", exerciseGif7);
                i.putExtra("video", exerciseVideo7);
                startActivity(i);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracting = true;
                leaving = true;
                Intent i = new Intent( M3_7Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle8);
                i.putExtra("desc", exerciseDesc8);
                i.putExtra("gif", exerciseGif8);
                i.putExtra("video", exerciseVideo8);
                startActivity(i);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracting = true;
                leaving = true;
                Intent i = new Intent( M3_7Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle9);
                i.putExtra("desc", exerciseDesc9);
                i.putExtra("gif", exerciseGif9);
                i.putExtra("video", exerciseVideo9);
                startActivity(i);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracting = true;
                leaving = true;
                Intent i = new Intent( M3_7Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle10);
                i.putExtra("desc", exerciseDesc10);
                i.putExtra("gif", exerciseGif10);
                i.putExtra("video", exerciseVideo10);
                startActivity(i);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracting = true;
                leaving = true;
                Intent i = new Intent( M3_7Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle11);
                i.putExtra("desc", exerciseDesc11);
                i.putExtra("gif", exerciseGif11);
                i.putExtra("video", exerciseVideo11);
                startActivity(i);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracting = true;
                leaving = true;
                Intent i = new Intent( M3_7Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle12);
                i.putExtra("desc", exerciseDesc12);
                i.putExtra("gif", exerciseGif12);
                i.putExtra("video", exerciseVideo12);
                startActivity(i);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracting = true;
                leaving = true;
                Intent i = new Intent( M3_7Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle13);
                i.putExtra("desc", exerciseDesc13);
                i.putExtra("gif", exerciseGif13);
                i.putExtra("video", exerciseVideo13);
                startActivity(i);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracting = true;
                leaving = true;
                Intent i = new Intent( M3_7Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle14);
                i.putExtra("desc", exerciseDesc14);
                i.putExtra("gif", exerciseGif14);
                i.putExtra("video", exerciseVideo14);
                startActivity(i);
            }
        });
        // Last row, wired to slot 15 like the others.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracting = true;
                leaving = true;
                Intent i = new Intent( M3_7Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle15);
                i.putExtra("desc", exerciseDesc15);
                i.putExtra("gif", exerciseGif15);
                i.putExtra("video", exerciseVideo15);
                startActivity(i);
            }
        });
        // Find the rotation view
        progressBar = findViewById(R.id.progressBar);
        // The rotation makes the bar drain in the opposite direction to its default fill.
        progressBar.setRotation(180); // Rotate by 180 degrees
        timerText = findViewById(R.id.timer);
        startLabel = findViewById(R.id.timer2);
        // Reset to the start text; the first tick clears it.
        startLabel.setText(R.string.start);
        // Initialize and start textToSpeech
        speaker = new TextToSpeaker();
        // Initialised here, before any button can start the countdown that speaks through it.
        speaker.init(this);
        //CLOSE ACTIVITY+++++++++++++++++++++++++++++++++++++++===========================================
        // Find the ImageView with the ID buttonClose
        ImageView imageView8 = findViewById(R.id.buttonClose);
        // Set an onClick listener on the ImageView
        imageView8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses onBackPressed so closing sets the same flag and goes to the same screen.
                onBackPressed();
            }
        });
        //menu+++++++++++++++++++++++++++++++++++++++===========================================
        ImageView imageView9 = findViewById(R.id.buttonMenu);
        imageView9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the menu sets no flag, so a running countdown keeps going behind it.
                new MenuDialog(M3_7Act.this);
            }
        });
        //PERSONALIZE, to change sound or other+++++++++++++++++++++++++++++++++++++++===========================================
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only userInteracting is set: the countdown stops on its next tick, onPause does
                // not schedule a restart, and the user must press continue on return. Sound and
                // speech changes take effect because they are read from defaultPrefs when the
                // timer ends.
                userInteracting = true;
                 startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });
        // Initialize the shared preferences
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        //INFO++++++++++++++++++++++++++++++++++++++===========================================
        ImageView imageView1 = findViewById(R.id.buttonInfo);
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracting = true;
                // Stops the countdown for the dialog; closing the dialog does not clear the flag.
                new InfoDialog(M3_7Act.this);
            }
        });
        // Set up the continue button
        ImageView continueButton = findViewById(R.id.continuar);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resumes from remainingMillis, which is 10000 on the first press.
                startCountdown();
            }
        });


        // Set up the pause button
        ImageView pauseButton = findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pausaText = "";
                // The pause cue is spoken only when the speech preference is on, its default.
                if (defaultPrefs.getBoolean("voz", true)) {
                    pausaText = getResources().getString(R.string.sn_pause);
                    speaker.speak(pausaText);
                }
                userInteracting = true; // Stops the running countdown on its next tick
            }
        });


        // Passes the launch intent to onNewIntent, which this class does not override.
        Intent intent = getIntent();
        onNewIntent(intent);
    }



    /**
     * Restarts only a countdown that onPause cancelled; a countdown stopped by a handler stays
     * stopped.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting so a later resume does not start a second timer.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
    /**
     * Pauses the banner and, if a countdown is running with no flag set, cancels it and marks it
     * for restart. Example: home pressed with 6.3 s left cancels it, and on return startCountdown
     * continues from the last saved tick.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(userInteracting || leaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        // Superclass call comes after the cancel so the timer is stopped before the activity
        // finishes pausing.
        super.onPause();
    }

    /**
     * Called before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            // Destroys the banner created by loadBannerAd before the activity goes away.
            adView.destroy();
        }
        super.onDestroy();
    }

    //---------------------------------------------------------------------------
    //for info of plan

    public class InfoDialog {
        /**
         * Bottom sheet showing the routine's title, description, work and rest times from the
         * static fields; it can be dismissed by tapping outside or by its OK button.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the dialog layout's own background show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full screen width with height fitted to the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Anchors the dialog to the bottom of the screen.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(routineTitle);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(routineDesc);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(timeExercise);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(timeRest);
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            // The coach field is a fixed string resource, the same for every level.
            textCoach.setText(R.string.bosu);
            Button btnYes = dialog.findViewById(R.id.buttonOk);
            // OK only dismisses; the countdown the info button stopped stays stopped until
            // continue is pressed.
            btnYes.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        }
    }

}
