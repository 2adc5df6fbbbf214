/*
 * Shows one fixed band workout of fifteen exercises and runs a countdown before handing off to
 * ActFrags. onCreate reads the duration and level flags from the "Workout" preferences to pick the
 * description, level label and per-exercise and rest seconds. It then fills the fifteen rows with
 * titles, animated images and seconds, each row opening DetailActCls. The start button runs
 * startTimer, whose countdown checks the shared flags suspen and finact on each tick and stops
 * when either is set. onPause and onResume stop and restart a running countdown, and an adaptive
 * banner is shown unless a subscription flag is stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent13;

import android.app.Activity;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import menu.ExerciseImages;
import menu.StringConstants;
import menu.MenuDialog;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.ArrayList;
import java.util.List;

public class Act13WEq extends AppCompatActivity {

    /**
     * Static, so these values stay on the class after the activity is gone and each onCreate
     * overwrites them; slot N holds the exercise shown in row N and passed to DetailActCls when
     * that row is tapped.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5,
            exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11,
            exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;

    /**
     * Filled from the same string resource as the matching title, so slot N's description and
     * title text are the same.
     */
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5,
            exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11,
            exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;

    /**
     * Image references fed to Glide for each row's GifImageView and sent as the "gif" extra.
     */
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5,
            exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11,
            exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;

    /**
     * Sent only as the "video" extra to DetailActCls; nothing in this class plays them.
     */
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5,
            exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11,
            exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;

    /**
     * Seconds as text, chosen in onCreate from the duration and level flags; shown on every row
     * and in InfoDialog.
     */
    public static String exerciseSecondsText, restSecondsText;

    /**
     * Resource ids chosen in onCreate and read again by InfoDialog, so the dialog shows the same
     * title and description as the header.
     */
    public static int imageResId, titleResId, descResId, levelResId, coachResId;

    /**
     * The "Workout" preference store that holds the 15/20/25 minute and level1/2/3 flags read in
     * onCreate.
     */
    SharedPreferences workoutPrefs;

    //ADMOB BANNER
    private FrameLayout adContainer;
    /**
     * Created in loadBanner; stays null until then, hence the null checks in the lifecycle
     * methods.
     */
    private AdView adView;

    // PARA QUE PAR, CONTINUAR Y VOZ
    private boolean suspen = false;
    /**
     * Set when the user leaves through back or a row tap; like suspen, it makes the next tick
     * cancel the countdown and makes onFinish do nothing.
     */
    private boolean finact = false;
    /**
     * Remaining countdown time in milliseconds; starts at 10 seconds and is overwritten on every
     * tick, so a later startTimer continues from the last value shown.
     */
    private long timeLeft = 10000;
    /**
     * The running countdown, if any; startTimer cancels the old one before making a new one, so
     * only one runs at a time.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a running countdown, and cleared by onResume before
     * restarting it.
     */
    private boolean restartOnResume = false;

    //INITIALIZE SOUND AND VOICE
    private SharedPreferences defaultPrefar;
    /**
     * Created and initialised in onCreate; used by the pause button, startTimer and onFinish to
     * speak text.
     */
    private TextToSpeaker TPS = null;

    /**
     * Builds an anchored adaptive banner size whose width in dp is the container width divided by
     * screen density.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Example: a container 1080 px wide at density 2.75 gives 1080 / 2.75 = 392 dp after the
        // int cast below.
        float density = outMetrics.density;

        // Reads zero before layout and while the container is GONE, which is why the fallback
        // below exists.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        // Passing the current orientation ties the banner height to the portrait mode forced in
        // onCreate.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Act13WEq.this, adWidth);

    }
    //ADMOB BANNER
    private void loadBanner() {
        // A new AdView is built on each call, so the container is emptied first to keep only one
        // banner in it.
        adView = new AdView(this);

        //Admob
        adView.setAdUnitId("ca-app-pub-xxxxxxxxxxxxxxxx/xxxxxxxxxx");

        // Declares the request, then clears any old view from the container and adds the new
        // banner before its size is set.
        AdRequest request;(adContainer).removeAllViews();
        (adContainer).addView(adView);
        // Computed after the view is attached; loadBanner runs from a posted Runnable, so the
        // container has usually been measured by then.
        AdSize adSize = getAdSize();
        (adView).setAdSize(adSize);

        // Create an ad request and load the adView.
        request = new AdRequest.Builder()
                .build();


        //Start loading the ads here.
        adView.loadAd(request);

    }

    /**
     * Private store where the subscription flags checked in onCreate are kept.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }


    /**
     * Returns the stored flag, or false when the key is absent, so a fresh install shows ads.
     */
    public boolean isBoolPrefSet(String key) {

        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }


    /**
     * Reads the same store with the same false default as isBoolPrefSet.
     */
    public boolean isBoolPrefEnabled(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }


    /**
     * Back, and the close button, leave to WokoutsActTabs instead of the previous screen.
     */
    @Override
    public void onBackPressed() {
        // Set before finishing so a running countdown cancels at its next tick and onFinish skips
        // its sounds and navigation.
        finact = true;
        Activity activity = this;
        activity.finish();
        activity.startActivity(new Intent(activity, WokoutsActTabs.class));
    }

    /**
     * Sets up the screen in a fixed order: ads, workout settings, exercise rows, timer views and
     * buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so a rotation never recreates the activity while a countdown runs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        // Logs the ads library version under the "MyActivity" tag.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Requests from the listed device id are treated as test requests by the ads library.
        List<String> testDevices = new ArrayList<>();
        testDevices.add("ABCDEF012345");
        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDevices).build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        (adContainer) = (FrameLayout)findViewById(R.id.ad_view_container);

        // Any of the monthly, yearly or lifetime flags, or the active flag, hides the banner
        // container; all default to false when missing.
        if (isBoolPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isBoolPrefEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                isBoolPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || isBoolPrefSet(SubsActivity.PREF_SUB_ACTIVE)) {
            (adContainer).setVisibility(View.GONE);
        } else {
            (adContainer).setVisibility(View.VISIBLE);
        }

         // Posting defers loadBanner until after the first layout pass so the container width can
         // be measured; it is posted whether the container is visible or GONE.
         adContainer.post(new Runnable() {
            @Override
            public void run() {

                loadBanner();
            }
        });

        // accedo a si es WORKOUT 1, 2 o 3
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // One-element arrays holding single flags read once below.
        boolean[] w15min = new boolean[1];
        boolean[] w20min = new boolean[1];
        boolean[] w25min = new boolean[1];
        boolean[] degree1 = new boolean[1];
        boolean[] degree2 = new boolean[1];
        boolean[] degree3 = new boolean[1];

        w15min[0] = workoutPrefs.getBoolean("15min", false);
        w20min[0] = workoutPrefs.getBoolean("20min", false);
        w25min[0] = workoutPrefs.getBoolean("25min", false);

        degree1[0] = workoutPrefs.getBoolean("level1", false);
        degree2[0] = workoutPrefs.getBoolean("level2", false);
        degree3[0] = workoutPrefs.getBoolean("level3", false);

        // The 15 minute flag is checked first, then 20, then 25, so if several are set the
        // shortest one wins; with none set, the static resource ids and seconds texts keep their
        // earlier values.
        if (!w15min[0]) {
            if (w20min[0]) {
                // The switch on a constant always takes its default branch, so it acts as a plain
                // block.
                switch (1) {
                    default:
                        descResId = R.string.Desc_PorMusculo_20;

                        // Level flags are checked in order 1, 2, 3. Example: 20 min with level2
                        // gives the medium label, 35 s exercise and 45 s rest.
                        if (degree1[0]) {
                            levelResId = R.string.levelFacil;
                            exerciseSecondsText = "30";
                            restSecondsText = "50";
                        } else if (degree2[0]) {
                            levelResId = R.string.levelMedio;
                            exerciseSecondsText = "35";
                            restSecondsText = "45";
                        } else if (degree3[0]) {
                            levelResId = R.string.levelDificil;
                            exerciseSecondsText = "40";
                            restSecondsText = "40";
                        }
                        break;
                }
            } else if (w25min[0]) {
                // Same pattern for 25 minutes: easy 35/65, medium 40/60, hard 45/55 seconds of
                // exercise and rest.
                switch (1) {
                    default:
                        descResId = R.string.Desc_PorMusculo_25;

                        if (degree1[0]) {
                            levelResId = R.string.levelFacil;
                            exerciseSecondsText = "35";
                            restSecondsText = "65";
                        } else if (degree2[0]) {
                            levelResId = R.string.levelMedio;
                            exerciseSecondsText = "40";
                            restSecondsText = "60";
                        } else if (degree3[0]) {
                            levelResId = R.string.levelDificil;
                            exerciseSecondsText = "45";
                            restSecondsText = "55";
                        }
                        break;
                }
            }
        } else {
            // 15 minute timings: easy 20/40, medium 25/35, hard 30/30 seconds of exercise and
            // rest.
            switch (1) {
                default:
                    descResId = R.string.Desc_PorMusculo_15;
                    if (degree1[0]) {
                        levelResId = R.string.levelFacil;
                        exerciseSecondsText = "20";
                        restSecondsText = "40";
                    } else if (degree2[0]) {
                        levelResId = R.string.levelMedio;
                        exerciseSecondsText = "25";
                        restSecondsText = "35";
                    } else if (degree3[0]) {
                        levelResId = R.string.levelDificil;
                        exerciseSecondsText = "30";
                        restSecondsText = "30";
                    }
                    break;
            }
        }

        // These three ids are fixed for this workout whatever the flags say.
        imageResId = R.drawable.bandas_01;
        titleResId = R.string.clases_13;
        coachResId = R.string.coach_workout;

        ((ImageView) findViewById(R.id.image)).setImageResource(imageResId);
        ((TextView) findViewById(R.id.titulo)).setText(titleResId);
        ((TextView) findViewById(R.id.desc)).setText(descResId);
        ((TextView) findViewById(R.id.level)).setText(levelResId);

        // Rows 1 to 15 take the band exercises 07, 08, 12, 13, 14, 28, 31, 02, 03, 04, 16, 20, 21,
        // 22 and 25, in that order.
        exerciseTitle1 = getResources().getString(R.string.bandas_07);
        exerciseDesc1 = getResources().getString(R.string.bandas_07);
        exerciseGif1 = ExerciseImages.resistanceBandImage07;
        exerciseVideo1 = StringConstants.resistanceBandVideo07;

        exerciseTitle2 = getResources().getString(R.string.bandas_08);
        exerciseDesc2 = getResources().getString(R.string.bandas_08);
        exerciseGif2 = ExerciseImages.resistanceBandImage08;
        exerciseVideo2 = StringConstants.resistanceBandVideo08;

        exerciseTitle3 = getResources().getString(R.string.bandas_12);
        exerciseDesc3 = getResources().getString(R.string.bandas_12);
        exerciseGif3 = ExerciseImages.resistanceBandImage12;
        exerciseVideo3 = StringConstants.resistanceBandVideo12;

        exerciseTitle4 = getResources().getString(R.string.bandas_13);
        exerciseDesc4 = getResources().getString(R.string.bandas_13);
        exerciseGif4 = ExerciseImages.resistanceBandImage13;
        exerciseVideo4 = StringConstants.resistanceBandVideo13;

        exerciseTitle5 = getResources().getString(R.string.bandas_14);
        exerciseDesc5 = getResources().getString(R.string.bandas_14);
        exerciseGif5 = ExerciseImages.resistanceBandImage14;
        exerciseVideo5 = StringConstants.resistanceBandVideo14;

        exerciseTitle6 = getResources().getString(R.string.bandas_28);
        exerciseDesc6 = getResources().getString(R.string.bandas_28);
        exerciseGif6 = ExerciseImages.resistanceBandImage28;
        exerciseVideo6 = StringConstants.resistanceBandVideo28;

        exerciseTitle7 = getResources().getString(R.string.bandas_31);
        exerciseDesc7 = getResources().getString(R.string.bandas_31);
        exerciseGif7 = ExerciseImages.resistanceBandImage31;
        exerciseVideo7 = StringConstants.resistanceBandVideo31;

        exerciseTitle8 = getResources().getString(R.string.bandas_02);
        exerciseDesc8 = getResources().getString(R.string.bandas_02);
        exerciseGif8 = ExerciseImages.resistanceBandImage02;
        exerciseVideo8 = StringConstants.resistanceBandVideo02;

        exerciseTitle9 = getResources().getString(R.string.bandas_03);
        exerciseDesc9 = getResources().getString(R.string.bandas_03);
        exerciseGif9 = ExerciseImages.resistanceBandImage03;
        exerciseVideo9 = StringConstants.resistanceBandVideo03;

        exerciseTitle10 = getResources().getString(R.string.bandas_04);
        exerciseDesc10 = getResources().getString(R.string.bandas_04);
        exerciseGif10 = ExerciseImages.resistanceBandImage04;
        exerciseVideo10 = StringConstants.resistanceBandVideo04;

        exerciseTitle11 = getResources().getString(R.string.bandas_16);
        exerciseDesc11 = getResources().getString(R.string.bandas_16);
        exerciseGif11 = ExerciseImages.resistanceBandImage16;
        exerciseVideo11 = StringConstants.resistanceBandVideo16;

        exerciseTitle12 = getResources().getString(R.string.bandas_20);
        exerciseDesc12 = getResources().getString(R.string.bandas_20);
        exerciseGif12 = ExerciseImages.resistanceBandImage20;
        exerciseVideo12 = StringConstants.resistanceBandVideo20;

        exerciseTitle13 = getResources().getString(R.string.bandas_21);
        exerciseDesc13 = getResources().getString(R.string.bandas_21);
        exerciseGif13 = ExerciseImages.resistanceBandImage21;
        exerciseVideo13 = StringConstants.resistanceBandVideo21;

        exerciseTitle14 = getResources().getString(R.string.bandas_22);
        exerciseDesc14 = getResources().getString(R.string.bandas_22);
        exerciseGif14 = ExerciseImages.resistanceBandImage22;
        exerciseVideo14 = StringConstants.resistanceBandVideo22;
        // Last row; its title, description, image and video come from band exercise 25.
        exerciseTitle15 = getResources().getString(R.string.bandas_25);
        exerciseDesc15 = getResources().getString(R.string.bandas_25);
        exerciseGif15 = ExerciseImages.resistanceBandImage25;
        exerciseVideo15 = StringConstants.resistanceBandVideo25;

        // IDs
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

        // Each row's image is loaded by Glide from the matching exerciseGif field into the
        // GifImageView with the same number.
        GifImageView gif01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif1)
                .into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif2)
                .into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif3)
                .into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif4)
                .into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif5)
                .into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif6)
                .into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif7)
                .into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif8)
                .into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif9)
                .into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif10)
                .into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif11)
                .into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif12)
                .into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif13)
                .into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif14)
                .into(gif14);
        // Last image row, fed from exerciseGif15.
        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif15)
                .into(gif15);

        ((TextView) findViewById(R.id.secs01)).setText(exerciseSecondsText);
        ((TextView) findViewById(R.id.secs02)).setText(exerciseSecondsText);
        ((TextView) findViewById(R.id.secs03)).setText(exerciseSecondsText);
        ((TextView) findViewById(R.id.secs04)).setText(exerciseSecondsText);
        ((TextView) findViewById(R.id.secs05)).setText(exerciseSecondsText);
        ((TextView) findViewById(R.id.secs06)).setText(exerciseSecondsText);
        ((TextView) findViewById(R.id.secs07)).setText(exerciseSecondsText);
        ((TextView) findViewById(R.id.secs08)).setText(exerciseSecondsText);
        ((TextView) findViewById(R.id.secs09)).setText(exerciseSecondsText);
        ((TextView) findViewById(R.id.secs10)).setText(exerciseSecondsText);
        ((TextView) findViewById(R.id.secs11)).setText(exerciseSecondsText);
        ((TextView) findViewById(R.id.secs12)).setText(exerciseSecondsText);
        ((TextView) findViewById(R.id.secs13)).setText(exerciseSecondsText);
        ((TextView) findViewById(R.id.secs14)).setText(exerciseSecondsText);
        ((TextView) findViewById(R.id.secs15)).setText(exerciseSecondsText);

        // Each layoutEjerNN container is the tap target for row NN; the listeners below send that
        // row's four values to DetailActCls.
        LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        LinearLayout layout02 = findViewById(R.id.layoutEjer02);
        LinearLayout layout03 = findViewById(R.id.layoutEjer03);
        LinearLayout layout04 = findViewById(R.id.layoutEjer04);
        LinearLayout layout05 = findViewById(R.id.layoutEjer05);
        LinearLayout layout06 = findViewById(R.id.layoutEjer06);
        LinearLayout layout07 = findViewById(R.id.layoutEjer07);
        LinearLayout layout08 = findViewById(R.id.layoutEjer08);
        LinearLayout layout09 = findViewById(R.id.layoutEjer09);
        LinearLayout layout010 = findViewById(R.id.layoutEjer10);
        LinearLayout layout011 = findViewById(R.id.layoutEjer11);
        LinearLayout layout012 = findViewById(R.id.layoutEjer12);
        LinearLayout layout013 = findViewById(R.id.layoutEjer13);
        LinearLayout layout014 = findViewById(R.id.layoutEjer14);
        LinearLayout layout015 = findViewById(R.id.layoutEjer15);

        // Both flags are set before opening the detail screen, so a running countdown stops at its
        // next tick and onPause does not schedule a restart; the user must tap continue again
        // later.
        layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspen = true;
                finact = true;

                // Extras are keyed "titulo", "desc", "gif" and "video"; DetailActCls reads these
                // keys.
                Intent intent = new Intent(Act13WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        // Same as row 1 with the second exercise's values; rows 3 to 15 below follow the same
        // pattern.
        layout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspen = true;
                finact = true;

                Intent intent = new Intent(Act13WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        layout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspen = true;
                finact = true;

                Intent intent = new Intent(Act13WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        layout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspen = true;
                finact = true;

                Intent intent = new Intent(Act13WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        layout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspen = true;
                finact = true;

                Intent intent = new Intent(Act13WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        layout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspen = true;
                finact = true;

                Intent intent = new Intent(Act13WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        layout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspen = true;
                finact = true;

                Intent intent = new Intent(Act13WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        layout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspen = true;
                finact = true;

                Intent intent = new Intent(Act13WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        layout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspen = true;
                finact = true;

                Intent intent = new Intent(Act13WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        layout010.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspen = true;
                finact = true;

                Intent intent = new Intent(Act13WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        layout011.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspen = true;
                finact = true;

                Intent intent = new Intent(Act13WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        layout012.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspen = true;
                finact = true;

                Intent intent = new Intent(Act13WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        layout013.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspen = true;
                finact = true;

                Intent intent = new Intent(Act13WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        layout014.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspen = true;
                finact = true;

                Intent intent = new Intent(Act13WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        // Last row; stops the countdown and opens the detail screen for exercise 15.
        layout015.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspen = true;
                finact = true;

                Intent intent = new Intent(Act13WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // PROGRESSBAR
        progressBar = findViewById(R.id.progressBar);

        // Rotated half a turn, so the bar visibly drains the other way as the progress value
        // falls.
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);
        timerText2 = findViewById(R.id.timer2);
        // Shows the start text until the first tick replaces it with an empty string.
        timerText2.setText(R.string.start);
        //initialize
        TPS = new TextToSpeaker();
        // Initialised once here; the same speaker is used for the rest of the activity's life.
        TPS.init(this);

        //SALIR DE LA ACTIVIDAD
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same path as the system back key, so finact is set and the countdown cannot
                // navigate afterwards.
                onBackPressed();
            }
        });
        //MENU
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu dialog is built with this activity as its context; the countdown is
                // left running.
                new MenuDialog(Act13WEq.this);
            }
        });
        //INFO
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses a running countdown before the dialog opens; closing the dialog does not
                // restart it.
                suspen = true;
                new InfoDialog(Act13WEq.this);
            }
        });
        //EDITAR
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before leaving so onPause sees a paused countdown and does not schedule a
                // restart on return.
                suspen = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });
        //SHARED PREFERENCES
        defaultPrefar = PreferenceManager.getDefaultSharedPreferences(this);
        // CONTINUAR
        ImageView buttonContinuar = findViewById(R.id.continuar);
        // Starts or continues the countdown from timeLeft; startTimer clears both flags first.
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTimer();
            }
        });
        // PAUSE
        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Voice is on unless the "voz" setting is stored as false.
                boolean b = defaultPrefar.getBoolean("voz", true);
                if (b) {
                    // SI AL PAUSE PUESTO EN VOZ
                    String exerciseFinish = getResources().getString(R.string.sn_pause);


                    TPS.speak(exerciseFinish);
                }
                // SI SUSPEN TRUE FINACT FALSE NO CONTINUE LA SIGUIENTE ACTIVIDAD
                suspen = true;
            }
        });

        // Passes the launching intent to onNewIntent.
        onNewIntent(getIntent());

    }

//******************************** TIMER *****************************************************************************
    // DECLARE


    private ProgressBar progressBar;

    /**
     * Shows whole seconds left; timerText2 holds the start prompt and is blanked on the first
     * tick.
     */
    private TextView timerText;
    private TextView timerText2;

    /**
     * Clears both flags, cancels any previous countdown and starts a new one from timeLeft with a
     * 100 ms step, then speaks the start prompt.
     */
    private void startTimer() {

        // Initialize variables

        suspen = false;
        finact = false;

        // Example: a pause at 6430 ms left makes the next start run from 6430 ms, not from 10000.
        long timeInMillis = timeLeft;
        if (countdown != null) countdown.cancel();
        // Each tick either cancels or updates the text, progress bar and timeLeft; onFinish then
        // beeps, speaks and moves on.
        countdown = new TickCountdown(timeInMillis, 100) {


            @Override
            public void onTick(long millisUntilFinished) {
                // Cancelling here is the only way the flags stop the countdown.
                if (suspen  || finact){
                    this.cancel();
                } else {

                    // Calculate time left in seconds
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerText2.setText("");
                    // Update progress bar

                    int progress = (int) (millisUntilFinished / 100);

                    progressBar.setProgress(progress);
                    // Saved only on ticks that were not cancelled, so a later startTimer continues
                    // from the last value shown on screen.
                    timeLeft = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // Guards the end too: after pause or leaving, a countdown that still reaches its
                // end triggers no sound or navigation.
                if (suspen || finact) return;

                //SI AL FINAL PREFERENCIA SONIDO ESTA ON
                    if (defaultPrefar.getBoolean("pito", true)) {
                        AlertSound.playAlert(getApplicationContext());
                    }
                // Speaks the first row's exercise title at the end of the countdown.
                if (defaultPrefar.getBoolean("voz", true)) {
                    // DAME EL TEXTO DE TENERP - QUE SE CUMPLIO EL TIEMPO
                    String exerciseFinish = exerciseTitle1;

                    TPS.speak(exerciseFinish);
                }

                // Empties the bar before leaving, so the screen shows zero rather than the last
                // tick value.
                progressBar.setProgress(0);

                //  vamos a la siguiente actividad
                Intent intent = new Intent(Act13WEq.this, ActFrags.class);
                startActivity(intent);
                // Zero animation ids switch to ActFrags with no transition.
                overridePendingTransition(0, 0);
                // Closes this activity and the ones below it in the same task that share its
                // affinity, so back from ActFrags does not land on this screen.
                finishAffinity();
            }
        };
        // The start prompt is spoken after the countdown has been started, so speech and counting
        // overlap.
        countdown.start();
        // BOOLEAN SI PREF VOZ ES TRUE LEE EL TEXTO
        if (defaultPrefar.getBoolean("voz", true)) {
            String exerciseFinish = getResources().getString(R.string.start2);

            TPS.speak(exerciseFinish);
        }



    }

    /**
     * Restarts only a countdown that onPause cancelled; a paused or left countdown stays stopped
     * until continue is tapped.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            // Cleared before startTimer so a later resume does not restart the countdown twice.
            restartOnResume = false;
            startTimer();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * A countdown that is still running (neither flag set) is cancelled and marked to restart when
     * the activity comes back.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(suspen || finact)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Releases the banner before the activity is torn down; the countdown object is not touched
     * here.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    // INFO_DIALOG=========================

    public class InfoDialog {
        /**
         * Builds a cancelable, title-less dialog anchored to the bottom at full width, showing
         * this workout's title, description, and exercise and rest seconds taken from the static
         * fields.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the rounded or custom background in dialog_info
            // show through.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The animation style is set on the window attributes before show, so it applies when
            // the dialog appears.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // Uses the same resource ids as the header set in onCreate, so both show the same
            // workout.
            textRutina.setText(titleResId);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descResId);

            TextView text2 = dialog.findViewById(R.id.textTimeEx);
            // Same values chosen in onCreate from the duration and level flags.
            text2.setText(exerciseSecondsText);
            TextView text3 = dialog.findViewById(R.id.textTimeRest);
            text3.setText(restSecondsText);

            Button okButton = dialog.findViewById(R.id.buttonOk);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only closes the dialog; the countdown paused by the info button stays
                    // paused.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }
}
