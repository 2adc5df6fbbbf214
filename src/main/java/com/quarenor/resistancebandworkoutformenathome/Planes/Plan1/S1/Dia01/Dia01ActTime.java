/*
 * Runs the day-one screen of a workout plan: it shows the day's fifteen exercises, then counts
 * down ten seconds before opening the exercise player. In onCreate it reads the "Plan01"
 * preferences to pick the difficulty level, the exercise and rest times and the equipment set, and
 * stores the titles, descriptions, GIF sources and video sources in public static fields. Those
 * statics fill the list rows, the detail-screen extras, the info dialog and the spoken name when
 * the countdown ends. The flags pausedByUser, leftScreen and restartOnResume are shared by the
 * click handlers, the countdown callbacks and the lifecycle methods, which together decide whether
 * a countdown keeps running, stops or restarts. When subscription preferences are all unset, a
 * banner ad is shown below the content.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia01;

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
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.Plan1Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan4.Plan4Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan7.Plan7Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;

/**
 * Activity that lists one day's routine and runs its start countdown; any ad view and timer it
 * creates are released in onDestroy.
 */
public class Dia01ActTime extends AppCompatActivity {

    /**
     * Holds the banner; onCreate hides it for subscribers and computeAdSize reads its measured
     * width.
     */
    private FrameLayout adContainer;
    /**
     * Null until loadAdBanner runs from the posted Runnable, so each lifecycle method checks it
     * before use.
     */
    private AdView adView;

    // Static fields (updated with exercise data)
    public static int dayRes, planeRes, coachRes, titleRes, descRes, levelRes, imageRes;
    /**
     * These are static, so they belong to the class rather than to one screen, and they keep
     * whatever the latest onCreate wrote. timeExercise and timeRest are second counts stored as
     * text, because they are only passed to setText.
     */
    public static String dayNumber, timeExercise, timeRest, equipmentLabel;
    public static String exerciseTitle1, exerciseDesc1;
    public static String exerciseTitle2, exerciseDesc2;
    public static String exerciseTitle3, exerciseDesc3;
    public static String exerciseTitle4, exerciseDesc4;
    public static String exerciseTitle5, exerciseDesc5;
    public static String exerciseTitle6, exerciseDesc6;
    public static String exerciseTitle7, exerciseDesc7;
    public static String exerciseTitle8, exerciseDesc8;
    public static String exerciseTitle9, exerciseDesc9;
    public static String exerciseTitle10, exerciseDesc10;
    public static String exerciseTitle11, exerciseDesc11;
    public static String exerciseTitle12, exerciseDesc12;
    public static String exerciseTitle13, exerciseDesc13;
    public static String exerciseTitle14, exerciseDesc14;
    public static String exerciseTitle15, exerciseDesc15;

    /**
     * One GIF source and one video source per exercise slot; each pair is handed to Glide and to
     * the detail screen.
     */
    public static String exerciseGif1, exerciseVideo1;
    public static String exerciseGif2, exerciseVideo2;
    public static String exerciseGif3, exerciseVideo3;
    public static String exerciseGif4, exerciseVideo4;
    public static String exerciseGif5, exerciseVideo5;
    public static String exerciseGif6, exerciseVideo6;
    public static String exerciseGif7, exerciseVideo7;
    public static String exerciseGif8, exerciseVideo8;
    public static String exerciseGif9, exerciseVideo9;
    public static String exerciseGif10, exerciseVideo10;
    public static String exerciseGif11, exerciseVideo11;
    public static String exerciseGif12, exerciseVideo12;
    public static String exerciseGif13, exerciseVideo13;
    public static String exerciseGif14, exerciseVideo14;
    public static String exerciseGif15, exerciseVideo15;

    // UI components
    private ProgressBar progressBar;
    /**
     * timerText shows whole seconds left, and startText shows the start label until the first tick
     * clears it.
     */
    private TextView timerText, startText;
    /**
     * Created and initialised in onCreate, before any handler can call speak on it.
     */
    private TextToSpeaker speaker = null;
    /**
     * Default preferences that hold the "voz" (spoken prompts) and "pito" (alert sound) switches;
     * both default to true when unset.
     */
    private SharedPreferences defaultPrefs;
    /**
     * The "Plan01" file, read in onCreate and again in onBackPressed to find the active level.
     */
    SharedPreferences planPrefs;

    /**
     * Set by the pause, info, edit and exercise-row handlers; the next tick then cancels the
     * countdown, and onFinish does nothing while it is set.
     */
    private boolean pausedByUser = false;
    /**
     * Set only when an exercise row opens the detail screen; it stops the countdown the same way
     * pausedByUser does.
     */
    private boolean leftScreen = false;
    /**
     * Time left on the countdown. onTick updates it, so a countdown created later resumes from the
     * last tick rather than from ten seconds. For example, a pause with 6400 ms left restarts at
     * 6400 ms.
     */
    private long remainingMillis = 10 * 1000L; // 10 seconds
    /**
     * The only live countdown; startCountdown cancels the old one before it makes a new one, so
     * two never tick at once.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause when it stops a countdown the user did not pause; onResume clears it and
     * starts counting again.
     */
    private boolean restartOnResume = false;

    /**
     * Closes this screen and opens the plan overview that matches the saved level. The close
     * button also comes here.
     */
    @Override
    public void onBackPressed() {
        // finish() only schedules the close, so the lookup and startActivity below still run.
        finish();
        // level1 defaults to true, so with no saved choice the level-one overview opens. The first
        // true flag wins, in the order level1, level2, level3.
        planPrefs = getSharedPreferences("Plan01", MODE_PRIVATE);
        boolean[] plan1Level = {planPrefs.getBoolean("level1", true)};
        boolean[] plan4Level = {planPrefs.getBoolean("level2", false)};
        boolean[] plan7Level = {planPrefs.getBoolean("level3", false)};

        Intent targetActivity = null;
        if (plan1Level[0]) {
            targetActivity = new Intent(this, Plan1Act.class);
        } else if (plan4Level[0]) {
            targetActivity = new Intent(this, Plan4Act.class);
        } else if (plan7Level[0]) {
            targetActivity = new Intent(this, Plan7Act.class);
        }

        // If all three flags are false, no overview is started and the screen simply closes.
        if (targetActivity != null) {
            startActivity(targetActivity);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so a rotation cannot recreate the activity in the middle
        // of a countdown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes);

        // Initialize Ads
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty; the banner is loaded later from the posted Runnable,
        // without waiting for this callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed device id as a test device before any ad request is built in
        // loadAdBanner.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(configuration);

        // Set up ad container
        adContainer = findViewById(R.id.ad_view_container);
        // Any of the three subscription flags, or the active flag, hides the banner. All of them
        // are read from the "MyPrf2023_1" file with a default of false, so a fresh install shows
        // ads.
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY) || isPrefSet(SubsActivity.PREF_SUB_LIFETIME) ||
                isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadAdBanner until the container has been through layout, so
        // computeAdSize can read its real width. A container set to GONE measures zero, and the
        // screen width is used instead.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAdBanner();
            }
        });
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        RequestConfiguration configuration2 = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(configuration2);

        // Set up ad container
        adContainer = findViewById(R.id.ad_view_container);
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY) || isPrefSet(SubsActivity.PREF_SUB_LIFETIME) ||
                isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Load plan preferences
        planPrefs = getSharedPreferences("Plan01", MODE_PRIVATE);
        // One-element arrays hold the saved flags. The level flags choose the times and label
        // below, and equip1 (default true) is checked before equip2 (default false).
        boolean[] isPlan1 = {planPrefs.getBoolean("level1", true)};
        boolean[] isPlan4 = {planPrefs.getBoolean("level2", false)};
        boolean[] isPlan7 = {planPrefs.getBoolean("level3", false)};
        boolean[] useResources = {planPrefs.getBoolean("equip1", true)};
        boolean[] useBands = {planPrefs.getBoolean("equip2", false)};

        // Set difficulty level and exercise durations
        if (isPlan1[0]) {
            // Each level pairs an exercise time with a rest time that adds up to 100 seconds:
            // 35+65, 40+60 and 45+55. If no level flag is true, these statics keep the values from
            // an earlier run.
            levelRes = R.string.levelFacil;
            timeExercise = "35"; // seconds
            timeRest = "65";
        } else if (isPlan4[0]) {
            levelRes = R.string.levelMedio;
            timeExercise = "40";
            timeRest = "60";
        } else if (isPlan7[0]) {
            levelRes = R.string.levelDificil;
            timeExercise = "45";
            timeRest = "55";
        }

        // Set day and plan details
        dayNumber = "1";
        // The day, title, image, plan, coach and description ids are fixed for this screen,
        // whatever the level or equipment.
        dayRes = R.string.dia1;
        titleRes = R.string.Upper_Body;
        imageRes = R.drawable.clases_02;
        planeRes = R.string.planes_01;
        coachRes = R.string.planes_01_coach;
        descRes = R.string.Desc_PorMusculo_25;

        // Display plan details
        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);
        ((TextView) findViewById(R.id.textDia)).setText(dayNumber);

        // Load exercise data based on equipment preference
        if (useResources[0]) {
            // No-equipment set: fills all fifteen slots with title, description, GIF and video,
            // taken from the numbered string resources and the ExerciseImages and StringConstants
            // constants.
            equipmentLabel = getResources().getString(R.string.sinEquipo);

            // Exercise 1: 55
            exerciseTitle1 = getResources().getString(R.string.z55);
            exerciseDesc1 = getResources().getString(R.string.Desc_z55);
            exerciseGif1 = ExerciseImages.exerciseImage55;
            exerciseVideo1 = StringConstants.exerciseVideo55;

            // Exercise 2: 56
            exerciseTitle2 = getResources().getString(R.string.z56);
            exerciseDesc2 = getResources().getString(R.string.Desc_z56);
            exerciseGif2 = ExerciseImages.exerciseImage56;
            exerciseVideo2 = StringConstants.exerciseVideo56;

            // Exercise 3: 59
            exerciseTitle3 = getResources().getString(R.string.z59);
            exerciseDesc3 = getResources().getString(R.string.Desc_z59);
            exerciseGif3 = ExerciseImages.exerciseImage59;
            exerciseVideo3 = StringConstants.exerciseVideo59;

            // Exercise 4: 75
            exerciseTitle4 = getResources().getString(R.string.z75);
            exerciseDesc4 = getResources().getString(R.string.Desc_z75);
            exerciseGif4 = ExerciseImages.exerciseImage75;
            exerciseVideo4 = StringConstants.exerciseVideo75;

            // Exercise 5: 80
            exerciseTitle5 = getResources().getString(R.string.z80);
            exerciseDesc5 = getResources().getString(R.string.Desc_z80);
            exerciseGif5 = ExerciseImages.exerciseImage80;
            exerciseVideo5 = StringConstants.exerciseVideo80;

            // Exercise 6: 59 (repeat)
            exerciseTitle6 = getResources().getString(R.string.z59);
            exerciseDesc6 = getResources().getString(R.string.Desc_z59);
            exerciseGif6 = ExerciseImages.exerciseImage59;
            exerciseVideo6 = StringConstants.exerciseVideo59;

            // Exercise 7: 86
            exerciseTitle7 = getResources().getString(R.string.z86);
            exerciseDesc7 = getResources().getString(R.string.Desc_z86);
            exerciseGif7 = ExerciseImages.exerciseImage86;
            exerciseVideo7 = StringConstants.exerciseVideo86;

            // Exercise 8: 01
            exerciseTitle8 = getResources().getString(R.string.z01);
            exerciseDesc8 = getResources().getString(R.string.Desc_z01);
            exerciseGif8 = ExerciseImages.exerciseImage01;
            exerciseVideo8 = StringConstants.exerciseVideo01;

            // Exercise 9: 07
            exerciseTitle9 = getResources().getString(R.string.z07);
            exerciseDesc9 = getResources().getString(R.string.Desc_z07);
            exerciseGif9 = ExerciseImages.exerciseImage07;
            exerciseVideo9 = StringConstants.exerciseVideo07;

            // Exercise 10: 98
            exerciseTitle10 = getResources().getString(R.string.z98);
            exerciseDesc10 = getResources().getString(R.string.Desc_z98);
            exerciseGif10 = ExerciseImages.exerciseImage98;
            exerciseVideo10 = StringConstants.exerciseVideo98;

            // Exercise 11: 96
            exerciseTitle11 = getResources().getString(R.string.z96);
            exerciseDesc11 = getResources().getString(R.string.Desc_z96);
            exerciseGif11 = ExerciseImages.exerciseImage96;
            exerciseVideo11 = StringConstants.exerciseVideo96;

            // Exercise 12: 28
            exerciseTitle12 = getResources().getString(R.string.z28);
            exerciseDesc12 = getResources().getString(R.string.Desc_z28);
            exerciseGif12 = ExerciseImages.exerciseImage28;
            exerciseVideo12 = StringConstants.exerciseVideo28;

            // Exercise 13: 23
            exerciseTitle13 = getResources().getString(R.string.z23);
            exerciseDesc13 = getResources().getString(R.string.Desc_z23);
            exerciseGif13 = ExerciseImages.exerciseImage23;
            exerciseVideo13 = StringConstants.exerciseVideo23;

            // Exercise 14: 88
            exerciseTitle14 = getResources().getString(R.string.z88);
            exerciseDesc14 = getResources().getString(R.string.Desc_z88);
            exerciseGif14 = ExerciseImages.exerciseImage88;
            exerciseVideo14 = StringConstants.exerciseVideo88;

            // Exercise 15: 91
            exerciseTitle15 = getResources().getString(R.string.z91);
            exerciseDesc15 = getResources().getString(R.string.Desc_z91);
            exerciseGif15 = ExerciseImages.exerciseImage91;
            exerciseVideo15 = StringConstants.exerciseVideo91;

        } else if (useBands[0]) {
            // Band set, used only when equip1 is false and equip2 is true. If both are false, the
            // fifteen slots keep their previous static values, which are null on a first run.
            equipmentLabel = getResources().getString(R.string.bandas);

            // Exercise 1: Resistance Band 31
            exerciseTitle1 = getResources().getString(R.string.bandas_31);
            // In this branch each description slot gets the same string resource as its title.
            exerciseDesc1 = getResources().getString(R.string.bandas_31);
            exerciseGif1 = ExerciseImages.resistanceBandImage31;
            exerciseVideo1 = StringConstants.resistanceBandVideo31;

            // Exercise 2: Resistance Band 14
            exerciseTitle2 = getResources().getString(R.string.bandas_14);
            exerciseDesc2 = getResources().getString(R.string.bandas_14);
            exerciseGif2 = ExerciseImages.resistanceBandImage14;
            exerciseVideo2 = StringConstants.resistanceBandVideo14;

            // Exercise 3: Resistance Band 04
            exerciseTitle3 = getResources().getString(R.string.bandas_04);
            exerciseDesc3 = getResources().getString(R.string.bandas_04);
            exerciseGif3 = ExerciseImages.resistanceBandImage04;
            exerciseVideo3 = StringConstants.resistanceBandVideo04;

            // Exercise 4: Resistance Band 12
            exerciseTitle4 = getResources().getString(R.string.bandas_12);
            exerciseDesc4 = getResources().getString(R.string.bandas_12);
            exerciseGif4 = ExerciseImages.resistanceBandImage12;
            exerciseVideo4 = StringConstants.resistanceBandVideo12;

            // Exercise 5: Resistance Band 13
            exerciseTitle5 = getResources().getString(R.string.bandas_13);
            exerciseDesc5 = getResources().getString(R.string.bandas_13);
            exerciseGif5 = ExerciseImages.resistanceBandImage13;
            exerciseVideo5 = StringConstants.resistanceBandVideo13;

            // Exercise 6: Resistance Band 22
            exerciseTitle6 = getResources().getString(R.string.bandas_22);
            exerciseDesc6 = getResources().getString(R.string.bandas_22);
            exerciseGif6 = ExerciseImages.resistanceBandImage22;
            exerciseVideo6 = StringConstants.resistanceBandVideo22;

            // Exercise 7: Resistance Band 22
            exerciseTitle7 = getResources().getString(R.string.bandas_22);
            exerciseDesc7 = getResources().getString(R.string.bandas_22);
            exerciseGif7 = ExerciseImages.resistanceBandImage22;
            exerciseVideo7 = StringConstants.resistanceBandVideo22;

            // Exercise 8: Resistance Band 17
            exerciseTitle8 = getResources().getString(R.string.bandas_17);
            exerciseDesc8 = getResources().getString(R.string.bandas_17);
            exerciseGif8 = ExerciseImages.resistanceBandImage17;
            exerciseVideo8 = StringConstants.resistanceBandVideo17;

            // Exercise 9: Resistance Band 25
            exerciseTitle9 = getResources().getString(R.string.bandas_25);
            exerciseDesc9 = getResources().getString(R.string.bandas_25);
            exerciseGif9 = ExerciseImages.resistanceBandImage25;
            exerciseVideo9 = StringConstants.resistanceBandVideo25;

            // Exercise 10: Resistance Band 14 (repeat)
            exerciseTitle10 = getResources().getString(R.string.bandas_14);
            exerciseDesc10 = getResources().getString(R.string.bandas_14);
            exerciseGif10 = ExerciseImages.resistanceBandImage14;
            exerciseVideo10 = StringConstants.resistanceBandVideo14;

            // Exercise 11: Resistance Band 04 (repeat)
            exerciseTitle11 = getResources().getString(R.string.bandas_04);
            exerciseDesc11 = getResources().getString(R.string.bandas_04);
            exerciseGif11 = ExerciseImages.resistanceBandImage04;
            exerciseVideo11 = StringConstants.resistanceBandVideo04;

            // Exercise 12: Resistance Band 12 (repeat)
            exerciseTitle12 = getResources().getString(R.string.bandas_12);
            exerciseDesc12 = getResources().getString(R.string.bandas_12);
            exerciseGif12 = ExerciseImages.resistanceBandImage12;
            exerciseVideo12 = StringConstants.resistanceBandVideo12;

            // Exercise 13: Resistance Band 13 (repeat)
            exerciseTitle13 = getResources().getString(R.string.bandas_13);
            exerciseDesc13 = getResources().getString(R.string.bandas_13);
            exerciseGif13 = ExerciseImages.resistanceBandImage13;
            exerciseVideo13 = StringConstants.resistanceBandVideo13;

            // Exercise 14: Resistance Band 22 (repeat)
            exerciseTitle14 = getResources().getString(R.string.bandas_22);
            exerciseDesc14 = getResources().getString(R.string.bandas_22);
            exerciseGif14 = ExerciseImages.resistanceBandImage22;
            exerciseVideo14 = StringConstants.resistanceBandVideo22;

            // Exercise 15: Resistance Band 22 (repeat)
            exerciseTitle15 = getResources().getString(R.string.bandas_22);
            exerciseDesc15 = getResources().getString(R.string.bandas_22);
            exerciseGif15 = ExerciseImages.resistanceBandImage22;
            exerciseVideo15 = StringConstants.resistanceBandVideo22;
        }

        // Update TextViews with exercise titles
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

        // Load exercise GIFs into their views
        GifImageView gifViewMain1 = findViewById(R.id.gif01);
        // Glide loads each slot's GIF source into its row view, tied to this activity's lifecycle.
        Glide.with(this).load(exerciseGif1).into(gifViewMain1);
        GifImageView gifViewMain2 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gifViewMain2);
        GifImageView gifViewMain3 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gifViewMain3);
        GifImageView gifViewMain4 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gifViewMain4);
        GifImageView gifViewMain5 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gifViewMain5);
        GifImageView gifViewMain6 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gifViewMain6);
        GifImageView gifViewMain7 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gifViewMain7);
        GifImageView gifViewMain8 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gifViewMain8);
        GifImageView gifViewMain9 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gifViewMain9);
        GifImageView gifViewMain10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gifViewMain10);
        GifImageView gifViewMain11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gifViewMain11);
        GifImageView gifViewMain12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gifViewMain12);
        GifImageView gifViewMain13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gifViewMain13);
        GifImageView gifViewMain14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gifViewMain14);
        GifImageView gifViewMain15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gifViewMain15);

        // Display exercise durations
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

        // Set click listeners for exercise layouts
        LinearLayout exLayout01 = findViewById(R.id.layoutEjer01);
        // Every row uses the same exercise time, because the level sets one duration for the whole
        // day.
        LinearLayout exLayout02 = findViewById(R.id.layoutEjer02);
        LinearLayout exLayout03 = findViewById(R.id.layoutEjer03);
        LinearLayout exLayout04 = findViewById(R.id.layoutEjer04);
        LinearLayout exLayout05 = findViewById(R.id.layoutEjer05);
        LinearLayout exLayout06 = findViewById(R.id.layoutEjer06);
        LinearLayout exLayout07 = findViewById(R.id.layoutEjer07);
        LinearLayout exLayout08 = findViewById(R.id.layoutEjer08);
        LinearLayout exLayout09 = findViewById(R.id.layoutEjer09);
        LinearLayout exLayout10 = findViewById(R.id.layoutEjer10);
        LinearLayout exLayout11 = findViewById(R.id.layoutEjer11);
        LinearLayout exLayout12 = findViewById(R.id.layoutEjer12);
        LinearLayout exLayout13 = findViewById(R.id.layoutEjer13);
        LinearLayout exLayout14 = findViewById(R.id.layoutEjer14);
        LinearLayout exLayout15 = findViewById(R.id.layoutEjer15);

        // Each of the fifteen row handlers follows one pattern: it stops the countdown and opens
        // the detail screen with that slot's four values.
        exLayout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting both flags makes the next tick cancel the timer. onPause then sets no
                // restart, so after coming back the user must press continue.
                pausedByUser = true;
                leftScreen = true;
                // The detail screen reads the extras "titulo", "desc", "gif" and "video"; the key
                // names must match what that screen reads.
                Intent intent = new Intent(Dia01ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        exLayout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                leftScreen = true;
                Intent intent = new Intent(Dia01ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        exLayout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                leftScreen = true;
                Intent intent = new Intent(Dia01ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        exLayout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                leftScreen = true;
                Intent intent = new Intent(Dia01ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        exLayout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                leftScreen = true;
                Intent intent = new Intent(Dia01ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        exLayout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                leftScreen = true;
                Intent intent = new Intent(Dia01ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        exLayout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                leftScreen = true;
                Intent intent = new Intent(Dia01ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        exLayout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                leftScreen = true;
                Intent intent = new Intent(Dia01ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        exLayout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                leftScreen = true;
                Intent intent = new Intent(Dia01ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });

        exLayout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                leftScreen = true;
                Intent intent = new Intent(Dia01ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        exLayout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                leftScreen = true;
                Intent intent = new Intent(Dia01ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        exLayout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                leftScreen = true;
                Intent intent = new Intent(Dia01ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });

        exLayout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                leftScreen = true;
                Intent intent = new Intent(Dia01ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        exLayout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                leftScreen = true;
                Intent intent = new Intent(Dia01ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        exLayout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                leftScreen = true;
                Intent intent = new Intent(Dia01ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // Initialize countdown UI
        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar 180 degrees flips the direction it fills, so it runs from the other end
        // as the progress value drops from tick to tick.
        progressBar.setRotation(180); // Reverse progress bar
        timerText = findViewById(R.id.timer);
        startText = findViewById(R.id.timer2);
        startText.setText(R.string.start);
        // init must run before speak is called; later handlers rely on it having run here.
        speaker = new TextToSpeaker();
        speaker.init(this);

        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed, so the close button also opens the matching plan
                // overview.
                onBackPressed();
            }
        });

        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Building the MenuDialog with this activity is the only call made; the dialog
                // handles its own display.
                new MenuDialog(Dia01ActTime.this);
            }
        });

        ((ImageView) findViewById(R.id.buttonEditar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only pausedByUser is set here, which is still enough to cancel the next tick and
                // to stop onPause from queuing a restart.
                pausedByUser = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Assigned before the continue and pause handlers below can run, because startCountdown
        // and the pause handler both read it.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ((ImageView) findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                // Creating an InfoDialog shows it at once; the countdown is paused first so it
                // doesn't run out behind the dialog.
                new InfoDialog(Dia01ActTime.this);
            }
        });

        ((ImageView) findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue clears both pause flags and starts a new countdown from
                // remainingMillis.
                startCountdown();
            }
        });

        ((ImageView) findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spoken pause notice depends on "voz". The pause itself is always applied,
                // and the timer stops on its next tick.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String pauseMessage = getResources().getString(R.string.sn_pause);
                    speaker.speak(pauseMessage);
                }
                pausedByUser = true;
            }
        });

        onNewIntent(getIntent());
    }

    /**
     * Starts or resumes the countdown. It clears the pause flags, replaces any earlier timer,
     * builds a new one from remainingMillis with a 100 ms interval, starts it, then speaks the
     * start prompt if voice is enabled.
     */
    private void startCountdown() {
        pausedByUser = false;
        leftScreen = false;
        // Without this cancel, pressing continue twice would leave two timers, both updating the
        // views and both able to fire onFinish.
        if (countdown != null) countdown.cancel();
        // Each tick reports the time left. A full 10000 ms run maps to progress 100, so after 2.5
        // seconds the bar shows 75 and the text shows 7.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // A countdown stopped by a pause or by leaving the screen must not open the
                // player, even if it reaches its end.
                if (pausedByUser || leftScreen) return;
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // Only the first slot's title is spoken, because the countdown always leads
                    // into the first exercise.
                    String exerciseName = exerciseTitle1;
                    speaker.speak(exerciseName);
                }
                progressBar.setProgress(0);
                // Opens the player with no transition animation; the player gets its data from no
                // extras here.
                Intent intent = new Intent(Dia01ActTime.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // Closes this activity and the ones below it in the same task that share its
                // affinity, so Back from the player does not return to this list.
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The pause flags take effect here, on the first tick after they are set. That can
                // take up to one 100 ms interval.
                if (pausedByUser || leftScreen) {
                    cancel();
                } else {
                    // Integer division rounds down: 9950 ms shows 9, and the last 999 ms show 0.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    startText.setText("");
                    // Hundredths of the ten-second start: 4321 ms becomes progress 43.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saving the time left on every tick lets the next startCountdown resume from
                    // here.
                    remainingMillis = millisUntilFinished;
                }
            }
        };
        countdown.start();

        // The start prompt is spoken right after the timer starts, so the first ticks run while it
        // is being spoken.
        if (defaultPrefs.getBoolean("voz", true)) {
            String startMessage = getResources().getString(R.string.start2);
            speaker.speak(startMessage);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only a countdown that onPause stopped. The flag is cleared first, so later
        // resumes do not restart it again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // Forwards the resume to the banner, if loadAdBanner has created one.
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Pauses the banner and stops a running countdown when another screen or app covers this one.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(pausedByUser || leftScreen)) {
            // Only a countdown that was still running (neither pause flag set) is queued to
            // restart. One the user paused stays paused until continue is pressed.
            countdown.cancel();
            restartOnResume = true;
        }
        // The super call comes last, after the banner and the timer have been handled.
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // Cancels the timer so onTick and onFinish cannot touch views after this activity is gone.
        if (countdown != null) countdown.cancel();
        super.onDestroy();
    }

    /**
     * Inner class: its constructor builds and shows a bottom-anchored dialog with the day's plan
     * details. It reads the static day, plan, title, description and time fields, so onCreate must
     * have filled them first.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            // Builds a plain Dialog on the given context, which is this activity when the info
            // button calls it.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show; the window then
            // fills the screen width, wraps its content height and sits at the bottom with the
            // DialogAnimation style.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textDia)).setText(dayNumber);
            ((TextView) dialog.findViewById(R.id.textPlanes)).setText(planeRes);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(timeExercise);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(timeRest);

            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Shown from inside the constructor; the OK button or a cancel gesture closes it. The
            // countdown stays paused until continue is pressed.
            dialog.show();
        }
    }

    /*
     * Ad and preference helper methods
     */
    private AdSize computeAdSize() {
        // Reads the screen metrics for the pixel density and for the width used when the container
        // has not been measured.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Density is pixels per dp; the ad size API takes a width in dp.
        float scaleDensity = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels are turned into dp and truncated. For example, 1080 px at density 2.75 gives
        // 392.7, which becomes 392 dp.
        int adWidth = (int) (adWidthPixels / scaleDensity);
        // Asks for an anchored adaptive banner sized for that width in the current orientation;
        // the height is chosen by the SDK.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Preference file that holds the subscription flags behind isPrefSet and isPrefEnabled.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Creates the banner, puts it in the container, sizes it and requests an ad. It runs once,
     * from the Runnable posted in onCreate.
     */
    private void loadAdBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clears the container first, so it only ever holds this AdView.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is added but before loading, because an AdView needs
        // its size set before loadAd is called.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        // A default request, with no extra targeting set.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Reads a boolean subscription flag from the app preference file, returning false when the key
     * is missing.
     */
    public boolean isPrefEnabled(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    /**
     * Reads a boolean subscription flag from the app preference file, returning false when the key
     * is missing.
     */
    public boolean isPrefSet(String key) {
        return getAppPrefs().getBoolean(key, false);
    }
}
