/*
 * Shows a fixed resistance-band routine of fifteen slots and runs a short countdown before opening
 * the workout screen. onCreate reads duration and level flags from the "Workout" preferences to
 * choose the description, level and exercise and rest seconds. It stores these, with each slot's
 * title, description, image and video, in public static fields, then fills the list and wires the
 * buttons. The countdown is steered by two flags, suspended and leaving, which its tick and finish
 * callbacks read, while onPause and onResume stop and restart a running countdown. An adaptive
 * banner is loaded after the first layout pass and hidden when any purchase flag is stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent02;

import com.bumptech.glide.Glide;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.M4Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Shares its routine data through public static fields, so whichever instance ran onCreate last
 * defines what InfoDialog and any other reader of these fields see.
 */
public class M4_2Act extends AppCompatActivity {

    /**
     * Four values per slot: a display title, the description passed to the detail screen, an image
     * reference for Glide and a video reference. onCreate fills all fifteen slots, repeating the
     * same four exercises.
     */
    public static String exerciseTitle1, exerciseDesc1, exerciseGif1, exerciseVideo1;
    public static String exerciseTitle2, exerciseDesc2, exerciseGif2, exerciseVideo2;
    public static String exerciseTitle3, exerciseDesc3, exerciseGif3, exerciseVideo3;
    public static String exerciseTitle4, exerciseDesc4, exerciseGif4, exerciseVideo4;
    public static String exerciseTitle5, exerciseDesc5, exerciseGif5, exerciseVideo5;
    public static String exerciseTitle6, exerciseDesc6, exerciseGif6, exerciseVideo6;
    public static String exerciseTitle7, exerciseDesc7, exerciseGif7, exerciseVideo7;
    public static String exerciseTitle8, exerciseDesc8, exerciseGif8, exerciseVideo8;
    public static String exerciseTitle9, exerciseDesc9, exerciseGif9, exerciseVideo9;
    public static String exerciseTitle10, exerciseDesc10, exerciseGif10, exerciseVideo10;
    public static String exerciseTitle11, exerciseDesc11, exerciseGif11, exerciseVideo11;
    public static String exerciseTitle12, exerciseDesc12, exerciseGif12, exerciseVideo12;
    public static String exerciseTitle13, exerciseDesc13, exerciseGif13, exerciseVideo13;
    public static String exerciseTitle14, exerciseDesc14, exerciseGif14, exerciseVideo14;
    public static String exerciseTitle15, exerciseDesc15, exerciseGif15, exerciseVideo15;

    /**
     * String and drawable resource ids. descRes and levelRes are set only when a duration flag and
     * a level flag match; otherwise they keep their previous value, which is 0 in a fresh process.
     */
    public static int titleRes, descRes, levelRes, imageRes;

    /**
     * Seconds kept as strings because they go straight into TextViews; for example, 15 minutes at
     * level 2 gives "25" and "35".
     */
    public static String exerciseSecs, restSecs;

    private TextView timerText, startText;
    private ProgressBar progressBar;
    private TextToSpeaker speaker = null;
    /**
     * Set by the pause, info, settings and exercise taps. The running timer cancels itself when it
     * sees this on a tick, and startCountdown clears it again.
     */
    private boolean suspended = false;
    /**
     * Marks that the user is moving away, through back or an exercise tap. Besides stopping ticks,
     * it stops onFinish from opening the workout screen and keeps onPause from scheduling a
     * restart.
     */
    private boolean leaving = false;
    /**
     * Time left on the pre-start countdown: 10000 ms at first, then the last value a tick showed,
     * so each restart continues from where the timer stopped rather than from 10 s.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * Set only by onPause when it interrupts a running countdown, and consumed once by onResume.
     */
    private boolean restartOnResume = false;
    /**
     * Default shared preferences holding the sound keys "pito" and "voz"; both count as true when
     * absent. Assigned in onCreate before any button can start the timer.
     */
    private SharedPreferences settingsPrefs;
    /**
     * Holds the duration and level flags, read once in onCreate.
     */
    SharedPreferences workoutPrefs;

    // AdMob
    private FrameLayout adContainer;
    private com.google.android.gms.ads.AdView adView;

    /**
     * Both flag readers open this same private preferences file on every call.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    // Ad sizing
    private com.google.android.gms.ads.AdSize computeAdSize() {
        // Turns the banner container's width into density-independent pixels for an anchored
        // adaptive banner: a 1080 px container at density 2.625 gives 411 dp after truncation.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float widthPixels = adContainer.getWidth();
        // The container reports 0 before it is laid out or while it is GONE; the full screen width
        // in pixels is used then.
        if (widthPixels == 0) { widthPixels = outMetrics.widthPixels; }
        int adWidth = (int) (widthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadAd() {
        // A fresh AdView is made on each call and the container is emptied first, so only one
        // banner is attached at a time.
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is computed after the view is added, from the container width measured by then.
        com.google.android.gms.ads.AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or resumes the pre-start countdown from remainingMillis. It is called by the continue
     * button and by onResume after an interruption, and it announces the start by voice when "voz"
     * is on.
     */
    private void startCountdown() {
        // Clearing both flags here is what lets a paused or abandoned timer run again, because the
        // new callbacks read these same fields.
        suspended = false;
        leaving = false;
        // Without this cancel, pressing continue twice would leave two timers updating the same
        // views, and both could open the next screen.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are checked here and in onFinish, so a pause or a leave takes effect on
                // the next tick, up to 100 ms later. remainingMillis then holds the last shown
                // value, ready for the next start.
                if (!suspended && !leaving) {
                    // Whole seconds, truncated: 9950 ms shows "9".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Clears the start prompt set in onCreate once the first tick arrives.
                    startText.setText("");
                    // One progress unit per 100 ms: 10000 ms maps to 100, and 9950 ms to 99.
                    progressBar.setProgress((int) (millisUntilFinished / 100));
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // A timer that was paused or left must not sound, speak or open the next screen,
                // even if it reaches its end.
                if (suspended || leaving) return;
                if (settingsPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (settingsPrefs.getBoolean("voz", true)) {
                    // Speaks the title of slot 1, which onCreate sets from the bandas_05 string.
                    String speakText = M4_2Act.exerciseTitle1;
                    speaker.speak(speakText);
                }
                progressBar.setProgress(0);
                Intent intent = new Intent(M4_2Act.this, ActFrags.class);
                startActivity(intent);
                // Zero animations make the switch to the workout screen immediate.
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and those beneath it in the task with the
                // same affinity, so pressing back from ActFrags does not return to this countdown.
                finishAffinity();
            }
        };
        countdown.start();
        // The spoken start cue follows countdown.start(), so it plays on every start, including
        // restarts from onResume.
        if (settingsPrefs.getBoolean("voz", true)) {
            Resources resources = getResources();
            String speakText = resources.getString(R.string.start2);
            speaker.speak(speakText);
        }
    }

    /**
     * Returns false when the key is missing; used for the active-subscription flag.
     */
    public boolean readFlag(String key) {
        SharedPreferences settings = getPrefs();
        return settings.getBoolean(key, false);
    }


    /**
     * Same file and the same false default as readFlag; used for the three purchase-type flags.
     */
    public boolean readBoolPref(String key){
        SharedPreferences settings2 = getPrefs();
        return (settings2.getBoolean(key, false));
    }

    @Override
    public void onBackPressed() {
        // Set before finishing so the next tick cancels the timer and onFinish, if it still fires,
        // returns without opening the workout screen. onPause also skips scheduling a restart.
        leaving = true;
        finish();
        // Goes to the M4Act screen rather than to whatever activity sits below in the stack.
        startActivity(new Intent(M4_2Act.this, M4Act.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is fixed, so turning the device does not recreate the activity and reset
        // remainingMillis to 10 s.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        // Log the Mobile Ads SDK version
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize the Mobile Ads SDK with a listener
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                // Ads SDK is initialized
            }
        });

        // Request configuration
        com.google.android.gms.ads.RequestConfiguration configuration = new com.google.android.gms.ads.RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        // Applies the test-device list to all later ad requests, including the one loadAd builds.
        MobileAds.setRequestConfiguration(configuration);

        // Must be looked up before the subscription check and before the posted loadAd, since both
        // use it.
        adContainer = findViewById(R.id.ad_view_container);

        // Hide the ad banner when a purchase flag is set
        String Param = SubsActivity.PREF_SUB_MONTHLY;
        String Param1 = SubsActivity.PREF_SUB_YEARLY;
        String Param2 = SubsActivity.PREF_SUB_LIFETIME;
        String ParamSuscrip = SubsActivity.PREF_SUB_ACTIVE;
        // Any one of the four flags hides the banner. All four default to false, so a user with no
        // stored flags sees it.
        if (readBoolPref(Param)||readBoolPref(Param1)||readBoolPref(Param2)||readFlag(ParamSuscrip)) {
            adContainer.setVisibility(View.GONE);
        } else adContainer.setVisibility(View.VISIBLE);
        // Posting defers loadAd until after the first layout pass, so computeAdSize can read a
        // real container width. The post runs whether or not the container was hidden.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // Duration keys are checked in the order 15, 20, 25 minutes and the first true one wins;
        // within that branch, level1, level2 and level3 are checked in the same way.
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        boolean[] options15min_time = {workoutPrefs.getBoolean("15min",false)};
        boolean[] options20min_time = {workoutPrefs.getBoolean("20min",false)};
        boolean[] options25min_time = {workoutPrefs.getBoolean("25min",false)};
        boolean[] options_levels1 = {workoutPrefs.getBoolean("level1",false)};
        boolean[] options_levels2 = {workoutPrefs.getBoolean("level2",false)};
        boolean[] options_levels3 = {workoutPrefs.getBoolean("level3",false)};

        // In every branch, exercise plus rest seconds add up to a fixed cycle: 60 for 15 minutes,
        // 80 for 20 and 100 for 25. For example, 20 minutes at level 3 gives 40 + 40.
        if (options15min_time[0]){
            M4_2Act.descRes = R.string.Desc_PorMusculo_15;
            if (options_levels1[0]){
                M4_2Act.levelRes = R.string.levelFacil;
                M4_2Act.exerciseSecs = "20";
                M4_2Act.restSecs = "40";
            }else if (options_levels2[0]){
                M4_2Act.levelRes = R.string.levelMedio;
                M4_2Act.exerciseSecs = "25";
                M4_2Act.restSecs = "35";
            }else if (options_levels3[0]){
                M4_2Act.levelRes = R.string.levelDificil;
                M4_2Act.exerciseSecs = "30";
                M4_2Act.restSecs = "30";
            }
        }else if (options20min_time[0]){
            M4_2Act.descRes = R.string.Desc_PorMusculo_20;
            if (options_levels1[0]){
                M4_2Act.levelRes = R.string.levelFacil;
                M4_2Act.exerciseSecs = "30";
                M4_2Act.restSecs = "50";
            }else if (options_levels2[0]){
                M4_2Act.levelRes = R.string.levelMedio;
                M4_2Act.exerciseSecs = "35";
                M4_2Act.restSecs = "45";
            }else if (options_levels3[0]){
                M4_2Act.levelRes = R.string.levelDificil;
                M4_2Act.exerciseSecs = "40";
                M4_2Act.restSecs = "40";
            }
        }else if (options25min_time[0]){
            M4_2Act.descRes = R.string.Desc_PorMusculo_25;
            if (options_levels1[0]){
                M4_2Act.levelRes = R.string.levelFacil;
                M4_2Act.exerciseSecs = "35";
                M4_2Act.restSecs = "65";
            }else if (options_levels2[0]){
                M4_2Act.levelRes = R.string.levelMedio;
                M4_2Act.exerciseSecs = "40";
                M4_2Act.restSecs = "60";
            }else if (options_levels3[0]){
                M4_2Act.levelRes = R.string.levelDificil;
                M4_2Act.exerciseSecs = "45";
                M4_2Act.restSecs = "55";
            }
        }

        // Image and title are set in every case, unlike the duration fields above, which keep
        // their earlier values when no duration key or no level key is true.
        M4_2Act.imageRes = R.drawable.hiit_08;
        M4_2Act.titleRes = R.string.musculo_5;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(M4_2Act.imageRes);

        TextView txtTitle = findViewById(R.id.titulo);
        txtTitle.setText(M4_2Act.titleRes);

        TextView txtDesc = findViewById(R.id.desc);
        txtDesc.setText(M4_2Act.descRes);

        TextView txtLevel = findViewById(R.id.level);
        txtLevel.setText(M4_2Act.levelRes);

        // Fifteen slots cycle through four exercises in the order 05, 06, 10, 23. Slot n uses
        // position (n - 1) mod 4, so slots 1, 5, 9 and 13 get 05 and slot 15 gets 10. Title and
        // description come from the same string resource.
        M4_2Act.exerciseTitle1 = getResources().getString(R.string.bandas_05);
        M4_2Act.exerciseDesc1 = getResources().getString(R.string.bandas_05);
        // The image and video references are read from static members of ExerciseImages and
        // StringConstants.
        M4_2Act.exerciseGif1 = ExerciseImages.resistanceBandImage05;
        M4_2Act.exerciseVideo1 = StringConstants.resistanceBandVideo05;

        M4_2Act.exerciseTitle2 = getResources().getString(R.string.bandas_06);
        M4_2Act.exerciseDesc2 = getResources().getString(R.string.bandas_06);
        M4_2Act.exerciseGif2 = ExerciseImages.resistanceBandImage06;
        M4_2Act.exerciseVideo2 = StringConstants.resistanceBandVideo06;

        M4_2Act.exerciseTitle3 = getResources().getString(R.string.bandas_10);
        M4_2Act.exerciseDesc3 = getResources().getString(R.string.bandas_10);
        M4_2Act.exerciseGif3 = ExerciseImages.resistanceBandImage10;
        M4_2Act.exerciseVideo3 = StringConstants.resistanceBandVideo10;

        M4_2Act.exerciseTitle4 = getResources().getString(R.string.bandas_23);
        M4_2Act.exerciseDesc4 = getResources().getString(R.string.bandas_23);
        M4_2Act.exerciseGif4 = ExerciseImages.resistanceBandImage23;
        M4_2Act.exerciseVideo4 = StringConstants.resistanceBandVideo23;

        M4_2Act.exerciseTitle5 = getResources().getString(R.string.bandas_05);
        M4_2Act.exerciseDesc5 = getResources().getString(R.string.bandas_05);
        M4_2Act.exerciseGif5 = ExerciseImages.resistanceBandImage05;
        M4_2Act.exerciseVideo5 = StringConstants.resistanceBandVideo05;

        M4_2Act.exerciseTitle6 = getResources().getString(R.string.bandas_06);
        M4_2Act.exerciseDesc6 = getResources().getString(R.string.bandas_06);
        M4_2Act.exerciseGif6 = ExerciseImages.resistanceBandImage06;
        M4_2Act.exerciseVideo6 = StringConstants.resistanceBandVideo06;

        M4_2Act.exerciseTitle7 = getResources().getString(R.string.bandas_10);
        M4_2Act.exerciseDesc7 = getResources().getString(R.string.bandas_10);
        M4_2Act.exerciseGif7 = ExerciseImages.resistanceBandImage10;
        M4_2Act.exerciseVideo7 = StringConstants.resistanceBandVideo10;

        M4_2Act.exerciseTitle8 = getResources().getString(R.string.bandas_23);
        M4_2Act.exerciseDesc8 = getResources().getString(R.string.bandas_23);
        M4_2Act.exerciseGif8 = ExerciseImages.resistanceBandImage23;
        M4_2Act.exerciseVideo8 = StringConstants.resistanceBandVideo23;

        M4_2Act.exerciseTitle9 = getResources().getString(R.string.bandas_05);
        M4_2Act.exerciseDesc9 = getResources().getString(R.string.bandas_05);
        M4_2Act.exerciseGif9 = ExerciseImages.resistanceBandImage05;
        M4_2Act.exerciseVideo9 = StringConstants.resistanceBandVideo05;

        M4_2Act.exerciseTitle10 = getResources().getString(R.string.bandas_06);
        M4_2Act.exerciseDesc10 = getResources().getString(R.string.bandas_06);
        M4_2Act.exerciseGif10 = ExerciseImages.resistanceBandImage06;
        M4_2Act.exerciseVideo10 = StringConstants.resistanceBandVideo06;

        M4_2Act.exerciseTitle11 = getResources().getString(R.string.bandas_10);
        M4_2Act.exerciseDesc11 = getResources().getString(R.string.bandas_10);
        M4_2Act.exerciseGif11 = ExerciseImages.resistanceBandImage10;
        M4_2Act.exerciseVideo11 = StringConstants.resistanceBandVideo10;

        M4_2Act.exerciseTitle12 = getResources().getString(R.string.bandas_23);
        M4_2Act.exerciseDesc12 = getResources().getString(R.string.bandas_23);
        M4_2Act.exerciseGif12 = ExerciseImages.resistanceBandImage23;
        M4_2Act.exerciseVideo12 = StringConstants.resistanceBandVideo23;

        M4_2Act.exerciseTitle13 = getResources().getString(R.string.bandas_05);
        M4_2Act.exerciseDesc13 = getResources().getString(R.string.bandas_05);
        M4_2Act.exerciseGif13 = ExerciseImages.resistanceBandImage05;
        M4_2Act.exerciseVideo13 = StringConstants.resistanceBandVideo05;

        M4_2Act.exerciseTitle14 = getResources().getString(R.string.bandas_06);
        M4_2Act.exerciseDesc14 = getResources().getString(R.string.bandas_06);
        M4_2Act.exerciseGif14 = ExerciseImages.resistanceBandImage06;
        M4_2Act.exerciseVideo14 = StringConstants.resistanceBandVideo06;

        M4_2Act.exerciseTitle15 = getResources().getString(R.string.bandas_10);
        M4_2Act.exerciseDesc15 = getResources().getString(R.string.bandas_10);
        M4_2Act.exerciseGif15 = ExerciseImages.resistanceBandImage10;
        M4_2Act.exerciseVideo15 = StringConstants.resistanceBandVideo10;


        // The fifteen rows show titles from the slots just filled, so these lines must follow the
        // assignments above.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(M4_2Act.exerciseTitle1);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(M4_2Act.exerciseTitle2);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(M4_2Act.exerciseTitle3);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(M4_2Act.exerciseTitle4);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(M4_2Act.exerciseTitle5);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(M4_2Act.exerciseTitle6);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(M4_2Act.exerciseTitle7);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(M4_2Act.exerciseTitle8);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(M4_2Act.exerciseTitle9);
        TextView text10 = findViewById(R.id.text10);
        text10.setText(M4_2Act.exerciseTitle10);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(M4_2Act.exerciseTitle11);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(M4_2Act.exerciseTitle12);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(M4_2Act.exerciseTitle13);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(M4_2Act.exerciseTitle14);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(M4_2Act.exerciseTitle15);


        // Glide loads each slot's image reference into its GifImageView and ties the request to
        // this activity's lifecycle.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(M4_2Act.this).load(M4_2Act.exerciseGif1).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(M4_2Act.this).load(M4_2Act.exerciseGif2).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(M4_2Act.this).load(M4_2Act.exerciseGif3).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(M4_2Act.this).load(M4_2Act.exerciseGif4).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(M4_2Act.this).load(M4_2Act.exerciseGif5).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(M4_2Act.this).load(M4_2Act.exerciseGif6).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(M4_2Act.this).load(M4_2Act.exerciseGif7).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(M4_2Act.this).load(M4_2Act.exerciseGif8).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(M4_2Act.this).load(M4_2Act.exerciseGif9).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(M4_2Act.this).load(M4_2Act.exerciseGif10).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(M4_2Act.this).load(M4_2Act.exerciseGif11).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(M4_2Act.this).load(M4_2Act.exerciseGif12).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(M4_2Act.this).load(M4_2Act.exerciseGif13).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(M4_2Act.this).load(M4_2Act.exerciseGif14).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(M4_2Act.this).load(M4_2Act.exerciseGif15).into(gif15);


        // Every row shows the same exercise duration, since only one value is chosen per duration
        // and level.
        TextView secs01 = findViewById(R.id.secs01);
        secs01.setText(M4_2Act.exerciseSecs);
        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText(M4_2Act.exerciseSecs);
        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText(M4_2Act.exerciseSecs);
        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText(M4_2Act.exerciseSecs);
        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText(M4_2Act.exerciseSecs);
        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText(M4_2Act.exerciseSecs);
        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(M4_2Act.exerciseSecs);
        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(M4_2Act.exerciseSecs);
        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(M4_2Act.exerciseSecs);
        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText(M4_2Act.exerciseSecs);
        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText(M4_2Act.exerciseSecs);
        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText(M4_2Act.exerciseSecs);
        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText(M4_2Act.exerciseSecs);
        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText(M4_2Act.exerciseSecs);
        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(M4_2Act.exerciseSecs);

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

        // Each row opens the detail screen for its slot. Setting both flags stops the countdown on
        // its next tick. Because leaving is set, onPause does not schedule a restart, so after
        // returning the timer stays stopped until continue is pressed.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                leaving = true;
                // The detail screen receives the slot data under the keys titulo, desc, gif and
                // video.
                Intent intent = new Intent(M4_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", M4_2Act.exerciseTitle1);
                intent.putExtra("desc", M4_2Act.exerciseDesc1);
                intent.putExtra("gif", M4_2Act.exerciseGif1);
                intent.putExtra("video", M4_2Act.exerciseVideo1);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(M4_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", M4_2Act.exerciseTitle2);
                intent.putExtra("desc", M4_2Act.exerciseDesc2);
                intent.putExtra("gif", M4_2Act.exerciseGif2);
                intent.putExtra("video", M4_2Act.exerciseVideo2);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(M4_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", M4_2Act.exerciseTitle3);
                intent.putExtra("desc", M4_2Act.exerciseDesc3);
                intent.putExtra("gif", M4_2Act.exerciseGif3);
                intent.putExtra("video", M4_2Act.exerciseVideo3);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(M4_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", M4_2Act.exerciseTitle4);
                intent.putExtra("desc", M4_2Act.exerciseDesc4);
                intent.putExtra("gif", M4_2Act.exerciseGif4);
                intent.putExtra("video", M4_2Act.exerciseVideo4);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(M4_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", M4_2Act.exerciseTitle5);
                intent.putExtra("desc", M4_2Act.exerciseDesc5);
                intent.putExtra("gif", M4_2Act.exerciseGif5);
                intent.putExtra("video", M4_2Act.exerciseVideo5);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(M4_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", M4_2Act.exerciseTitle6);
                intent.putExtra("desc", M4_2Act.exerciseDesc6);
                intent.putExtra("gif", M4_2Act.exerciseGif6);
                intent.putExtra("video", M4_2Act.exerciseVideo6);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(M4_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", M4_2Act.exerciseTitle7);
                intent.putExtra("desc", M4_2Act.exerciseDesc7);
                intent.putExtra("gif", M4_2Act.exerciseGif7);
                intent.putExtra("video", M4_2Act.exerciseVideo7);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(M4_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", M4_2Act.exerciseTitle8);
                intent.putExtra("desc", M4_2Act.exerciseDesc8);
                intent.putExtra("gif", M4_2Act.exerciseGif8);
                intent.putExtra("video", M4_2Act.exerciseVideo8);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(M4_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", M4_2Act.exerciseTitle9);
                intent.putExtra("desc", M4_2Act.exerciseDesc9);
                intent.putExtra("gif", M4_2Act.exerciseGif9);
                intent.putExtra("video", M4_2Act.exerciseVideo9);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(M4_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", M4_2Act.exerciseTitle10);
                intent.putExtra("desc", M4_2Act.exerciseDesc10);
                intent.putExtra("gif", M4_2Act.exerciseGif10);
                intent.putExtra("video", M4_2Act.exerciseVideo10);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(M4_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", M4_2Act.exerciseTitle11);
                intent.putExtra("desc", M4_2Act.exerciseDesc11);
                intent.putExtra("gif", M4_2Act.exerciseGif11);
                intent.putExtra("video", M4_2Act.exerciseVideo11);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(M4_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", M4_2Act.exerciseTitle12);
                intent.putExtra("desc", M4_2Act.exerciseDesc12);
                intent.putExtra("gif", M4_2Act.exerciseGif12);
                intent.putExtra("video", M4_2Act.exerciseVideo12);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(M4_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", M4_2Act.exerciseTitle13);
                intent.putExtra("desc", M4_2Act.exerciseDesc13);
                intent.putExtra("gif", M4_2Act.exerciseGif13);
                intent.putExtra("video", M4_2Act.exerciseVideo13);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(M4_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", M4_2Act.exerciseTitle14);
                intent.putExtra("desc", M4_2Act.exerciseDesc14);
                intent.putExtra("gif", M4_2Act.exerciseGif14);
                intent.putExtra("video", M4_2Act.exerciseVideo14);
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(M4_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", M4_2Act.exerciseTitle15);
                intent.putExtra("desc", M4_2Act.exerciseDesc15);
                intent.putExtra("gif", M4_2Act.exerciseGif15);
                intent.putExtra("video", M4_2Act.exerciseVideo15);
                startActivity(intent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar empties in the reverse of its normal direction as
        // progress falls.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        startText = findViewById(R.id.timer2);
        // The start prompt stays until the first tick clears it.
        startText.setText(R.string.start);

        // The speaker is initialised here so that startCountdown, the pause button and onFinish
        // can speak through it later.
        speaker = new TextToSpeaker();
        speaker.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reuses the back handling, so closing also stops the timer and goes to M4Act.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MenuDialog(M4_2Act.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only suspended is set, which is enough for onPause to skip its restart; after
                // returning from settings the timer stays stopped until continue is pressed.
                suspended = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Read by the timer callbacks and the pause button, which run only after onCreate returns,
        // so assigning it after those listeners are set up still comes before any read.
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pauses the timer while the routine details are shown; dismissing the dialog does
                // not restart it.
                suspended = true;
                new InfoDialog(M4_2Act.this);
            }
        });
        ImageView buttonContin = findViewById(R.id.continuar);
        buttonContin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts from remainingMillis, so after a pause the timer continues from the last
                // shown value.
                startCountdown();
            }
        });
        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cue does not depend on a timer running; pressing pause with no countdown
                // active still speaks.
                if(settingsPrefs.getBoolean("voz", true)){
                    Resources resources = getResources();
                    String speakText = resources.getString(R.string.sn_pause);
                    speaker.speak(speakText);
                }
                // Only suspended is set, so a later continue press clears it and resumes; onPause
                // sees it and does not schedule a restart.
                suspended = true;
            }
        });

        onNewIntent(getIntent());

    }

    @Override
    public void onDestroy() {
        // adView stays null if the posted loadAd never ran, hence the check here and in onPause
        // and onResume.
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
        if (countdown != null && !(suspended || leaving)) {
            countdown.cancel();
            // remainingMillis already holds the last shown value, so the restart continues from
            // there.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting, so one interruption yields exactly one restart.
        if (restartOnResume) {
            restartOnResume = false;
            // startCountdown clears both stop flags and resumes from remainingMillis.
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Built and shown entirely by its constructor; callers create it only for that effect and keep
     * no reference.
     */
    public class InfoDialog  {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so back or a tap outside also closes it; either way the timer stays
            // paused.
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background define the visible
            // shape.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            // Full width and content height, anchored to the bottom and using the DialogAnimation
            // style.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView txtTitleR = dialog.findViewById(R.id.textRutina);
            // Filled from the shared static fields, so it shows the values chosen in the latest
            // onCreate. exerciseSecs and restSecs are plain strings; the others are resource ids.
            txtTitleR.setText(M4_2Act.titleRes);

            TextView txtDescR = dialog.findViewById(R.id.textDesc);
            txtDescR.setText(M4_2Act.descRes);

            TextView txtTimeEj = dialog.findViewById(R.id.textTimeEx);
            txtTimeEj.setText(M4_2Act.exerciseSecs);

            TextView txtTimeRe = dialog.findViewById(R.id.textTimeRest);
            txtTimeRe.setText(M4_2Act.restSecs);

            TextView txtCoach = dialog.findViewById(R.id.textCoach);
            txtCoach.setText(R.string.bandas);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing only closes the dialog; suspended stays set, so the countdown
                    // waits for continue.
                    dialog.dismiss();
                }
            });

            dialog.show();

        }
    }
}
