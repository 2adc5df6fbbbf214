/*
 * Shows a preview screen for a fixed list of fifteen exercises, then runs a ten-second countdown
 * that opens ActFrags unless the user leaves or pauses first. onCreate reads the "Workout"
 * preferences to pick the description, level and exercise and rest seconds. It also fills the
 * public static exercise fields, binds every row, image and seconds label, and wires the buttons.
 * The countdown keeps its state in remainingMillis, navigatingAway and exiting: any of the
 * handlers that set a flag stops the timer at its next tick. Continue restarts the timer from the
 * saved time, and onPause/onResume stop it and start it again. A bottom banner ad is sized once
 * the layout has run, and it is hidden when one of four subscription flags is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent06;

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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

public class Act06Full extends AppCompatActivity {

    /**
     * Public static, so each exercise's title, description, image and video stay in class fields
     * after onCreate sets them. A later instance of this activity in the same process overwrites
     * them. The row click handlers and onFinish read them from here.
     */
    public static String exerciseTitle1;
    public static String exerciseDesc1;
    public static String exerciseGif1;
    public static String exerciseVideo1;

    public static String exerciseTitle2;
    public static String exerciseDesc2;
    public static String exerciseGif2;
    public static String exerciseVideo2;

    public static String exerciseTitle3;
    public static String exerciseDesc3;
    public static String exerciseGif3;
    public static String exerciseVideo3;

    public static String exerciseTitle4;
    public static String exerciseDesc4;
    public static String exerciseGif4;
    public static String exerciseVideo4;

    public static String exerciseTitle5;
    public static String exerciseDesc5;
    public static String exerciseGif5;
    public static String exerciseVideo5;

    public static String exerciseTitle6;
    public static String exerciseDesc6;
    public static String exerciseGif6;
    public static String exerciseVideo6;

    public static String exerciseTitle7;
    public static String exerciseDesc7;
    public static String exerciseGif7;
    public static String exerciseVideo7;

    public static String exerciseTitle8;
    public static String exerciseDesc8;
    public static String exerciseGif8;
    public static String exerciseVideo8;

    public static String exerciseTitle9;
    public static String exerciseDesc9;
    public static String exerciseGif9;
    public static String exerciseVideo9;

    public static String exerciseTitle10;
    public static String exerciseDesc10;
    public static String exerciseGif10;
    public static String exerciseVideo10;

    public static String exerciseTitle11;
    public static String exerciseDesc11;
    public static String exerciseGif11;
    public static String exerciseVideo11;

    public static String exerciseTitle12;
    public static String exerciseDesc12;
    public static String exerciseGif12;
    public static String exerciseVideo12;

    public static String exerciseTitle13;
    public static String exerciseDesc13;
    public static String exerciseGif13;
    public static String exerciseVideo13;

    public static String exerciseTitle14;
    public static String exerciseDesc14;
    public static String exerciseGif14;
    public static String exerciseVideo14;

    public static String exerciseTitle15;
    public static String exerciseDesc15;
    public static String exerciseGif15;
    public static String exerciseVideo15;



    /**
     * Seconds per exercise and rest, stored as text because they go straight into TextViews. They
     * are only assigned when a duration and a level preference match, so otherwise they keep
     * whatever an earlier run left in them.
     */
    public static String exerciseSeconds;
    public static String restSeconds;
    private TextView timerText;
    private TextView timerText2;


    /**
     * Resource ids for the header image, title, description and level. InfoDialog reads them
     * again, so they must be set before the info button can be used.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int levelRes;

    private ProgressBar progressBar;
    /**
     * Default shared preferences, holding the "pito" beep and "voz" voice switches. They are
     * assigned in onCreate after the listeners are attached but before any click can run, and
     * startCountdown depends on them.
     */
    private SharedPreferences prefs;
    /**
     * The "Workout" preferences file, which holds the duration (15/20/25 min) and level (1/2/3)
     * booleans that choose the timings.
     */
    SharedPreferences workoutPrefs;
    /**
     * Created and initialised in onCreate. startCountdown and the pause button call speak on it,
     * so it must exist before either can run.
     */
    private TextToSpeaker tts = null;

    private FrameLayout adContainer;
    private AdView adView;

    // ==== BANNER ADAPTATIVO ====
    private AdSize buildAdSize() {
        // Works out the adaptive banner width in dp. It divides the container's pixel width by the
        // display density; for example, 1080 px at density 2.75 gives 392 dp.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // Before the first layout pass the container reports width 0, so the full screen width is
        // used instead.
        if (adWidthPixels == 0f) adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Stop flags for the countdown. navigatingAway is set by pause, info, edit and the exercise
     * rows; exiting is set by back and the exercise rows. onTick and onFinish bail out while
     * either is true, and startCountdown clears both.
     */
    private boolean navigatingAway = false;
    private boolean exiting = false;

    /**
     * Preferences file read by the subscription checks below. A missing key counts as false.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a new AdView on each call and replaces anything already in the container, so repeated
     * calls never stack banners. The size is computed only after the view is attached, so the
     * container width can be used.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize size = buildAdSize();
        adView.setAdSize(size);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    /**
     * Updated on every tick and never reset here, so a restart continues from the last shown time
     * rather than from ten seconds.
     */
    private long remainingMillis = 10000; // 10 segundos iniciales
    private TickCountdown countdown;
    /**
     * Set by onPause when it stops a running countdown, and consumed once by onResume.
     */
    private boolean restartOnResume = false;
    /**
     * Starts or restarts the countdown from remainingMillis. Clearing both flags first lets a
     * countdown that a pause or a detail screen stopped run again.
     */
    private void startCountdown() {
        navigatingAway = false;
        exiting = false;
        // Cancels any previous countdown so that two timers never update the same views or both
        // launch ActFrags.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Si estamos saliendo, cancelar inmediatamente
                if (navigatingAway || exiting) {
                    // Stops the timer from its own callback. remainingMillis still holds the last
                    // value, so pressing continue picks up from there.
                    cancel();
                    return;
                }
                // Shows whole seconds rounded down: for 7350 ms remaining the label shows "7". The
                // second label is cleared once counting starts.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                timerText2.setText("");
                // Progress is remaining time in tenths of a second, so the full 10000 ms maps to
                // 100 and 7350 ms to 73. The bar is rotated 180° in onCreate, so it empties in the
                // other direction.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);
                remainingMillis = millisUntilFinished;
            }
            @Override
            public void onFinish() {
                // A countdown that was flagged just before it ran out must not beep, speak or
                // start the workout.
                if (navigatingAway || exiting) return;
                // Both the beep and the voice default to on when their preference has never been
                // saved.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(Act06Full.this.getApplicationContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    // Announces the first exercise by name, since ActFrags is opened next.
                    String text = exerciseTitle1;
                    tts.speak(text);
                }
                progressBar.setProgress(0);
                Intent intentExercise = new Intent(Act06Full.this, ActFrags.class);
                startActivity(intentExercise);
                overridePendingTransition(0, 0);
                // Ends this activity and every activity below it in the same task, so back from
                // ActFrags does not return to this preview.
                finishAffinity();
            }
        };
        countdown.start();
        // The start phrase is spoken right after the timer starts, and again on every restart,
        // including the one from onResume.
        if (prefs.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.start2);
            tts.speak(text);
        }
    }

    /**
     * Same lookup as isSettingEnabled: a boolean from "MyPrf2023_1", false when missing.
     */
    public boolean isSettingOn(String keyname) {
        final boolean value = getPrefs().getBoolean(keyname, false);
        return value;
    }

    public boolean isSettingEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }

    @Override
    public void onBackPressed() {
        // exiting makes a running countdown cancel at its next tick and keeps onPause from
        // arranging a restart. The activity finishes and MainActivity is started on top.
        exiting = true;
        Act06Full.this.finish();
        Intent intent = new Intent(Act06Full.this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so rotation does not recreate the activity and restart the timer
        // state.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion listener is empty, so nothing waits for initialisation to finish before
        // the banner request.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Requests from the listed test device ids are served as test ads.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // --- BANNER ---
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four subscription flags hides the banner container; all four read as
        // false when unset, which shows it.
        if (isSettingEnabled((SubsActivity.PREF_SUB_MONTHLY))
                || isSettingEnabled((SubsActivity.PREF_SUB_YEARLY))
                || isSettingEnabled((SubsActivity.PREF_SUB_LIFETIME))
                || isSettingOn((SubsActivity.PREF_SUB_ACTIVE)))
        {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posted to the container so the load runs after layout, when the container has a real
        // width for buildAdSize. The load runs whatever the visibility set above.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Single-element arrays that hold each preference flag. The first matching duration wins,
        // for example 15min true and 20min true gives the 15-minute branch.
        boolean exerciseTime15 [] = {workoutPrefs.getBoolean("15min", false)};
        boolean exerciseTime20 [] = {workoutPrefs.getBoolean("20min", false)};
        boolean exerciseTime25 [] = {workoutPrefs.getBoolean("25min", false)};

        boolean exerciseLevel1 [] = {workoutPrefs.getBoolean("level1", false)};
        boolean exerciseLevel2 [] = {workoutPrefs.getBoolean("level2", false)};
        boolean exerciseLevel3 [] = {workoutPrefs.getBoolean("level3", false)};

        // Duration chooses the description and level chooses the timing. For 20 min at level 2,
        // the seconds are "35" with "45" rest. If no level flag is true, only descRes changes.
        if (exerciseTime15[0]) {
            descRes = R.string.Desc_PorMusculo_15;
            if (exerciseLevel1[0]){
                levelRes = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            } else if (exerciseLevel2[0]){
                levelRes = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            } else if (exerciseLevel3[0]){
                levelRes = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }

        } else if (exerciseTime20[0]) {
            descRes= R.string.Desc_PorMusculo_20;
            if (exerciseLevel1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            } else if (exerciseLevel2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            } else if (exerciseLevel3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }


        } else if (exerciseTime25[0]) {
            descRes = R.string.Desc_PorMusculo_25;
            if (exerciseLevel1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";
            } else if (exerciseLevel2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            } else if (exerciseLevel3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }
        }


        // The header image and title are fixed for this class; only the description, level and
        // timings depend on the preferences.
        imageRes = R.drawable.bosu_03;
        titleRes = R.string.bosu;


        ImageView img = findViewById(R.id.image);
        img.setImageResource(imageRes);

        //TextViews
        TextView title = findViewById(R.id.titulo);
        title.setText(titleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        TextView level = findViewById(R.id.level);
        level.setText(levelRes);


        // The title and description come from the same string resource, so DetailActCls receives
        // the same text for both. Slots 4 and 9 load the same exercise.
        exerciseTitle1 = getResources().getString(R.string.bosu_06);
        exerciseDesc1 = getResources().getString(R.string.bosu_06);
        exerciseGif1 = ExerciseImages.bosuImage06;
        exerciseVideo1 = StringConstants.bosuVideo06;

        exerciseTitle2 = getResources().getString(R.string.bosu_12);
        exerciseDesc2 = getResources().getString(R.string.bosu_12);
        exerciseGif2 = ExerciseImages.bosuImage12;
        exerciseVideo2 = StringConstants.bosuVideo12;

        exerciseTitle3 = getResources().getString(R.string.bosu_13);
        exerciseDesc3 = getResources().getString(R.string.bosu_13);
        exerciseGif3 = ExerciseImages.bosuImage13;
        exerciseVideo3 = StringConstants.bosuVideo13;

        exerciseTitle4 = getResources().getString(R.string.bosu_47);
        exerciseDesc4 = getResources().getString(R.string.bosu_47);
        exerciseGif4 = ExerciseImages.bosuImage47;
        exerciseVideo4 = StringConstants.bosuVideo47;

        exerciseTitle5 = getResources().getString(R.string.bosu_38);
        exerciseDesc5 = getResources().getString(R.string.bosu_38);
        exerciseGif5 = ExerciseImages.bosuImage38;
        exerciseVideo5 = StringConstants.bosuVideo38;

        exerciseTitle6 = getResources().getString(R.string.bosu_36);
        exerciseDesc6 = getResources().getString(R.string.bosu_36);
        exerciseGif6 = ExerciseImages.bosuImage36;
        exerciseVideo6 = StringConstants.bosuVideo36;

        exerciseTitle7 = getResources().getString(R.string.bosu_44);
        exerciseDesc7 = getResources().getString(R.string.bosu_44);
        exerciseGif7 = ExerciseImages.bosuImage44;
        exerciseVideo7 = StringConstants.bosuVideo44;

        exerciseTitle8 = getResources().getString(R.string.bosu_40);
        exerciseDesc8 = getResources().getString(R.string.bosu_40);
        exerciseGif8 = ExerciseImages.bosuImage40;
        exerciseVideo8 = StringConstants.bosuVideo40;

        exerciseTitle9 = getResources().getString(R.string.bosu_47);
        exerciseDesc9 = getResources().getString(R.string.bosu_47);
        exerciseGif9 = ExerciseImages.bosuImage47;
        exerciseVideo9 = StringConstants.bosuVideo47;

        exerciseTitle10 = getResources().getString(R.string.bosu_60);
        exerciseDesc10 = getResources().getString(R.string.bosu_60);
        exerciseGif10 = ExerciseImages.bosuImage60;
        exerciseVideo10 = StringConstants.bosuVideo60;

        exerciseTitle11 = getResources().getString(R.string.bosu_64);
        exerciseDesc11 = getResources().getString(R.string.bosu_64);
        exerciseGif11 = ExerciseImages.bosuImage64;
        exerciseVideo11 = StringConstants.bosuVideo64;

        exerciseTitle12 = getResources().getString(R.string.bosu_65);
        exerciseDesc12 = getResources().getString(R.string.bosu_65);
        exerciseGif12 = ExerciseImages.bosuImage65;
        exerciseVideo12 = StringConstants.bosuVideo65;

        exerciseTitle13 = getResources().getString(R.string.bosu_55);
        exerciseDesc13 = getResources().getString(R.string.bosu_55);
        exerciseGif13 = ExerciseImages.bosuImage55;
        exerciseVideo13 = StringConstants.bosuVideo55;

        exerciseTitle14 = getResources().getString(R.string.bosu_02);
        exerciseDesc14 = getResources().getString(R.string.bosu_02);
        exerciseGif14 = ExerciseImages.bosuImage02;
        exerciseVideo14 = StringConstants.bosuVideo02;

        exerciseTitle15 = getResources().getString(R.string.bosu_50);
        exerciseDesc15 = getResources().getString(R.string.bosu_50);
        exerciseGif15 = ExerciseImages.bosuImage50;
        exerciseVideo15 = StringConstants.bosuVideo50;

        // Each numbered TextView shows the title of the matching exercise slot.
        TextView text01 = findViewById(R.id.text01);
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

        //GifImages
        com.felipecsl.gifimageview.library.GifImageView gif01 =  findViewById(R.id.gif01);
        // Glide loads each image string into its GifImageView, with the request tied to this
        // activity's lifecycle.
        Glide.with(this).load(exerciseGif1).into(gif01);

        com.felipecsl.gifimageview.library.GifImageView gif02 =  findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gif02);

        com.felipecsl.gifimageview.library.GifImageView gif03 =  findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gif03);

        com.felipecsl.gifimageview.library.GifImageView gif04 =  findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gif04);

        com.felipecsl.gifimageview.library.GifImageView gif05 =  findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gif05);

        com.felipecsl.gifimageview.library.GifImageView gif06 =  findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gif06);

        com.felipecsl.gifimageview.library.GifImageView gif07 =  findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gif07);

        com.felipecsl.gifimageview.library.GifImageView gif08 =  findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gif08);

        com.felipecsl.gifimageview.library.GifImageView gif09 =  findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gif09);

        com.felipecsl.gifimageview.library.GifImageView gif10 =  findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gif10);

        com.felipecsl.gifimageview.library.GifImageView gif11 =  findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gif11);

        com.felipecsl.gifimageview.library.GifImageView gif12 =  findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gif12);

        com.felipecsl.gifimageview.library.GifImageView gif13 =  findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gif13);

        com.felipecsl.gifimageview.library.GifImageView gif14 =  findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gif14);

        com.felipecsl.gifimageview.library.GifImageView gif15 =  findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gif15);



        //Seconds
        TextView secs01 = findViewById(R.id.secs01);
        // Every row shows the same exercise duration, taken from the chosen level.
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



        //Layouts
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

        //Layouts setOnClick
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting both flags stops the countdown at its next tick. onPause also skips the
                // restart, so on return the timer stays stopped until continue is pressed.
                navigatingAway = true;
                exiting = true;
                Intent i= new Intent(Act06Full.this, DetailActCls.class);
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
                navigatingAway = true;
                exiting = true;
                Intent i= new Intent(Act06Full.this, DetailActCls.class);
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
                navigatingAway = true;
                exiting = true;
                Intent i= new Intent(Act06Full.this, DetailActCls.class);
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
                navigatingAway = true;
                exiting = true;
                Intent i= new Intent(Act06Full.this, DetailActCls.class);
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
                navigatingAway = true;
                exiting = true;
                Intent i= new Intent(Act06Full.this, DetailActCls.class);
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
                navigatingAway = true;
                exiting = true;
                Intent i= new Intent(Act06Full.this, DetailActCls.class);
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
                navigatingAway = true;
                exiting = true;
                Intent i= new Intent(Act06Full.this, DetailActCls.class);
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
                navigatingAway = true;
                exiting = true;
                Intent i= new Intent(Act06Full.this, DetailActCls.class);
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
                navigatingAway = true;
                exiting = true;
                Intent i= new Intent(Act06Full.this, DetailActCls.class);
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
                navigatingAway = true;
                exiting = true;
                Intent i= new Intent(Act06Full.this, DetailActCls.class);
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
                navigatingAway = true;
                exiting = true;
                Intent i= new Intent(Act06Full.this, DetailActCls.class);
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
                navigatingAway = true;
                exiting = true;
                Intent i= new Intent(Act06Full.this, DetailActCls.class);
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
                navigatingAway = true;
                exiting = true;
                Intent i= new Intent(Act06Full.this, DetailActCls.class);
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
                navigatingAway = true;
                exiting = true;
                Intent i= new Intent(Act06Full.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle14);
                i.putExtra("desc", exerciseDesc14);
                i.putExtra("gif", exerciseGif14);
                i.putExtra("video", exerciseVideo14);
                startActivity(i);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigatingAway = true;
                exiting = true;
                Intent i= new Intent(Act06Full.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle15);
                i.putExtra("desc", exerciseDesc15);
                i.putExtra("gif", exerciseGif15);
                i.putExtra("video", exerciseVideo15);
                startActivity(i);
            }
        });



        // These views are looked up after the row listeners are set; they are only used once a
        // click or a lifecycle callback starts the timer.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerText2 = findViewById(R.id.timer2);
        // The start label shows until the first tick clears it.
        timerText2.setText(R.string.start);
        tts = new TextToSpeaker();
        tts.init(this);

        ImageView buttonProfile = findViewById(R.id.buttonClose);
        buttonProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button behaves exactly like the system back key.
                onBackPressed();

            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is constructed and then not kept; the countdown keeps running.
                MenuDialog dialog = new MenuDialog(Act06Full.this);
            }
        });

        ImageView buttonEdit = findViewById(R.id.buttonEditar);
        buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only navigatingAway is set, which stops a running countdown and also keeps
                // onPause from restarting it. A countdown that is still running when the user
                // comes back is therefore not resumed automatically.
                navigatingAway = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Assigned here, after the listeners above that read it were attached; none of them can
        // run before onCreate returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the info dialog stops the countdown at its next tick. Pressing continue
                // afterwards resumes it from remainingMillis.
                navigatingAway = true;
                InfoDialog dialog = new InfoDialog(Act06Full.this);
            }
        });

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resumes from remainingMillis. After a pause at 6400 ms, the new countdown starts
                // at 6400 ms and not at 10000.
                startCountdown();
            }
        });

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Announces the pause by voice when voice prompts are on.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    tts.speak(text);
                }
                // The timer is stopped by setting the flag, not by calling cancel: the next onTick
                // cancels it and keeps the last remainingMillis.
                navigatingAway = true;
            }
        });


        // Passes the launch intent through onNewIntent; this class does not override it, so only
        // the superclass handling runs.
        onNewIntent(getIntent());
    }

    /**
     * A bottom-anchored dialog summarising the routine from the static title, description, timing
     * and level values. Building an instance shows it straight away, and the OK button dismisses
     * it.
     */
    public class InfoDialog {
        InfoDialog(Context context){
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show. The size is then
            // set to full width and content height.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            //Size
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            //Place on bottom
            WindowManager.LayoutParams WMLP = dialog.getWindow().getAttributes();
            // The dialog uses the DialogAnimation style for its enter and exit animation, and
            // Gravity.BOTTOM places it at the foot of the screen.
            WMLP.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView rutina = dialog.findViewById(R.id.textRutina);
            rutina.setText(titleRes);

            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(descRes);

            TextView timeEx = dialog.findViewById(R.id.textTimeEx);
            // Reads the static seconds strings, so it shows the values from the most recent
            // onCreate of this class.
            timeEx.setText(exerciseSeconds);

            TextView timeRest = dialog.findViewById(R.id.textTimeRest);
            timeRest.setText(restSeconds);

            TextView coach = dialog.findViewById(R.id.textCoach);
            coach.setText(levelRes);

            Button dialogButton = dialog.findViewById(R.id.buttonOk);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });
            dialog.show();
        }

    }

    @Override
    public void onPause() {
        // Pausing the banner first stops ad work while the screen is hidden.
        if (adView != null) adView.pause();
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(navigatingAway || exiting)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts once per pause that stopped a running timer, from the time saved at the last
        // tick. startCountdown also speaks the start phrase again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) adView.resume();
    }
    @Override
    public void onDestroy() {
        // Releases the banner's resources before the activity is torn down. The countdown is not
        // cancelled here; after finish the flags or finishAffinity have already stopped it.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }
}
