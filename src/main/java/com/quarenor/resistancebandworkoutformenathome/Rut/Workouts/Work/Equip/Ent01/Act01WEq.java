/*
 * Shows one resistance-band routine of fifteen exercises and runs a short start countdown before
 * the workout screen opens. onCreate reads the length and level flags from the "Workout"
 * preferences to choose the per-exercise and rest seconds. It fills the public static title,
 * description, GIF and video fields, binds them to the rows, and gives each row a click that opens
 * a detail screen. A banner ad is shown unless a subscription flag is set. The countdown shares
 * the timerStopped, leaving and timeLeftMillis fields with the click handlers and lifecycle
 * callbacks, so a stopped or paused countdown can resume from the time it had left.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import app.sound.AlertSound;
import app.timer.TickCountdown;
import app.timer.TextToSpeaker;
import menu.MenuDialog;
import menu.ExerciseImages;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Screen for routine 01; its static fields are filled in onCreate and read by its own click
 * handlers, the countdown and InfoDialog.
 */
public class Act01WEq extends AppCompatActivity {

    /**
     * Created and initialised near the end of onCreate; the countdown, the pause button and
     * onFinish speak through it.
     */
    private TextToSpeaker speechHelper = null;

    /**
     * Four strings per exercise, filled in onCreate and passed as extras to the detail screen;
     * being static, they keep their values after this activity is gone.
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
     * Seconds as display strings, chosen in onCreate from the length and level flags; both are
     * shown as text and are never parsed here.
     */
    public static String exerciseSeconds, restSeconds;
    /**
     * Resource ids for the routine header, set in onCreate and read again by InfoDialog.
     */
    public static int routineTitleRes;
    public static int descriptionRes;
    public static int levelRes;
    public static int coachRes;
    public static int imageRes;
    /**
     * The "Workout" preference file that holds the chosen length and level flags.
     */
    SharedPreferences workoutPrefs;
    /**
     * Set by the user actions that should halt the countdown; both tick and finish callbacks check
     * it and stop working once it is true.
     */
    private boolean timerStopped = false;
    /**
     * Set when the screen is being left for another screen; it has the same effect on the
     * countdown as timerStopped, and it also keeps onPause from scheduling a restart.
     */
    private boolean leaving = false;
    private SharedPreferences defaultPrefs;
    /**
     * Milliseconds still to count, starting at 10000 (10 s). Each tick overwrites it, so a new
     * countdown continues from where the last one stopped instead of starting over.
     */
    private long timeLeftMillis = 10000;
    private TickCountdown countdown;
    /**
     * Marks a countdown that onPause cut off, so that onResume starts it again.
     */
    private boolean restartOnResume = false;
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView timerSubText;
    private FrameLayout adContainer;
    /**
     * Stays null until loadBannerAd runs, which is why the lifecycle methods check it before
     * calling it.
     */
    private AdView adView;

    /**
     * Reads a boolean from the "MyPrf2023_1" file and returns false when the key is absent.
     */
    public boolean isFlagSet(String flagName) {
        SharedPreferences preferences = getAppPrefs();
        return preferences.getBoolean(flagName, false);
    }

    /**
     * Does the same lookup as isFlagSet, in the same file and with the same false default.
     */
    public boolean isFlagEnabled(String flagName) {
        SharedPreferences preferences = getAppPrefs();
        return preferences.getBoolean(flagName, false);
    }

    /**
     * The one preference file both flag readers use; the subscription flags checked in onCreate
     * come from here.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Setting leaving first makes the next tick of a running countdown cancel it. It also keeps
     * onPause from flagging a restart. The tab screen is then started as this activity finishes.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        finish();
        startActivity(new Intent(this, WokoutsActTabs.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so the ad width measured below matches the orientation the
        // layout uses.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the Mobile Ads SDK; the completion callback does nothing, and the banner request
        // does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Ad requests from devices whose ids are in this list are served as test ads.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four subscription flags hides the ad container; the container is visible
        // only when all four read false.
        if (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY)||isFlagEnabled(SubsActivity.PREF_SUB_YEARLY)||isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME)||isFlagSet(SubsActivity.PREF_SUB_ACTIVE))
        {adContainer.setVisibility(View.GONE);}else {adContainer.setVisibility(View.VISIBLE);}
        // Posting defers loading until the container has been laid out, so createAdSize can
        // usually read a real width and not 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag sits in a one-element array, and only index 0 is ever read.
        boolean[] isMins15 = {workoutPrefs.getBoolean("15min", false)};
        boolean[] isMins20 = {workoutPrefs.getBoolean("20min", false)};
        boolean[] isMins25 = {workoutPrefs.getBoolean("25min", false)};
        boolean[] isLevel1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[] isLevel2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] isLevel3 = {workoutPrefs.getBoolean("level3", false)};

        // The length flags are checked in the order 15, 20, 25, and the first one that is true
        // wins. Within a length, level1 comes before level2, and level2 before level3. For
        // example, with 20min and level2 true, exerciseSeconds is "35" and restSeconds is "45". If
        // no length flag, or no level flag within the chosen length, is true, these fields are not
        // assigned and keep their earlier values.
        if (!isMins15[0]) {
            // For 20 minutes, exercise plus rest comes to 80 seconds at every level: 30+50, 35+45
            // and 40+40.
            if (isMins20[0]) {
                descriptionRes = R.string.Desc_PorMusculo_20;
                if (isLevel1[0]) {
                    levelRes = R.string.levelFacil;
                    exerciseSeconds =  "30";
                    restSeconds = "50";
                } else {
                    if (isLevel2[0]) {
                        levelRes = R.string.levelMedio;
                        exerciseSeconds =  "35";
                        restSeconds = "45";
                    } else {
                        if (isLevel3[0]) {
                            levelRes = R.string.levelDificil;
                            exerciseSeconds =  "40";
                            restSeconds = "40";
                        }
                    }
                }
            } else {
                // For 25 minutes, each pair comes to 100 seconds: 35+65, 40+60 and 45+55.
                if (isMins25[0]) {
                    descriptionRes = R.string.Desc_PorMusculo_25;
                    if (isLevel1[0]) {
                        levelRes = R.string.levelFacil;
                        exerciseSeconds =  "35";
                        restSeconds = "65";
                    } else {
                        if (isLevel2[0]) {
                            levelRes = R.string.levelMedio;
                            exerciseSeconds =  "40";
                            restSeconds = "60";
                        } else {
                            if (isLevel3[0]) {
                                levelRes = R.string.levelDificil;
                                exerciseSeconds =  "45";
                                restSeconds = "55";
                            }
                        }
                    }
                }
            }
        } else {
            // For 15 minutes, each pair comes to 60 seconds: 20+40, 25+35 and 30+30.
            descriptionRes = R.string.Desc_PorMusculo_15;
            if (isLevel1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            } else {
                if (isLevel2[0]) {
                    levelRes = R.string.levelMedio;
                    exerciseSeconds = "25";
                    restSeconds = "35";
                } else {
                    if (isLevel3[0]) {
                        levelRes = R.string.levelDificil;
                        exerciseSeconds = "30";
                        restSeconds = "30";
                    }
                }
            }
        }

        // The header image, title and coach do not depend on the flags; only the description and
        // level texts change with them.
        imageRes = R.drawable.bandas_01;
        routineTitleRes = R.string.clases_01;
        coachRes = R.string.coach_workout;

        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(routineTitleRes);
        ((TextView) findViewById(R.id.desc)).setText(descriptionRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);

        // Title and description of each exercise load the same string resource. The slots take
        // exercises 11, 16, 17, 29 and 31 first, then 01 through 10.
        exerciseTitle1 = getResources().getString(R.string.bandas_11);
        exerciseDesc1 = getResources().getString(R.string.bandas_11);
        exerciseGif1 = ExerciseImages.resistanceBandImage11;
        exerciseVideo1 = StringConstants.resistanceBandVideo11;

        exerciseTitle2 = getResources().getString(R.string.bandas_16);
        exerciseDesc2 = getResources().getString(R.string.bandas_16);
        exerciseGif2 = ExerciseImages.resistanceBandImage16;
        exerciseVideo2 = StringConstants.resistanceBandVideo16;

        exerciseTitle3 = getResources().getString(R.string.bandas_17);
        exerciseDesc3 = getResources().getString(R.string.bandas_17);
        exerciseGif3 = ExerciseImages.resistanceBandImage17;
        exerciseVideo3 = StringConstants.resistanceBandVideo17;

        exerciseTitle4 = getResources().getString(R.string.bandas_29);
        exerciseDesc4 = getResources().getString(R.string.bandas_29);
        exerciseGif4 = ExerciseImages.resistanceBandImage29;
        exerciseVideo4 = StringConstants.resistanceBandVideo29;

        exerciseTitle5 = getResources().getString(R.string.bandas_31);
        exerciseDesc5 = getResources().getString(R.string.bandas_31);
        exerciseGif5 = ExerciseImages.resistanceBandImage31;
        exerciseVideo5 = StringConstants.resistanceBandVideo31;

        exerciseTitle6 = getResources().getString(R.string.bandas_01);
        exerciseDesc6 = getResources().getString(R.string.bandas_01);
        exerciseGif6 = ExerciseImages.resistanceBandImage01;
        exerciseVideo6 = StringConstants.resistanceBandVideo01;

        exerciseTitle7 = getResources().getString(R.string.bandas_02);
        exerciseDesc7 = getResources().getString(R.string.bandas_02);
        exerciseGif7 = ExerciseImages.resistanceBandImage02;
        exerciseVideo7 = StringConstants.resistanceBandVideo02;

        exerciseTitle8 = getResources().getString(R.string.bandas_03);
        exerciseDesc8 = getResources().getString(R.string.bandas_03);
        exerciseGif8 = ExerciseImages.resistanceBandImage03;
        exerciseVideo8 = StringConstants.resistanceBandVideo03;

        exerciseTitle9 = getResources().getString(R.string.bandas_04);
        exerciseDesc9 = getResources().getString(R.string.bandas_04);
        exerciseGif9 = ExerciseImages.resistanceBandImage04;
        exerciseVideo9 = StringConstants.resistanceBandVideo04;

        exerciseTitle10 = getResources().getString(R.string.bandas_05);
        exerciseDesc10 = getResources().getString(R.string.bandas_05);
        exerciseGif10 = ExerciseImages.resistanceBandImage05;
        exerciseVideo10 = StringConstants.resistanceBandVideo05;

        exerciseTitle11 = getResources().getString(R.string.bandas_06);
        exerciseDesc11 = getResources().getString(R.string.bandas_06);
        exerciseGif11 = ExerciseImages.resistanceBandImage06;
        exerciseVideo11 = StringConstants.resistanceBandVideo06;

        exerciseTitle12 = getResources().getString(R.string.bandas_07);
        exerciseDesc12 = getResources().getString(R.string.bandas_07);
        exerciseGif12 = ExerciseImages.resistanceBandImage07;
        exerciseVideo12 = StringConstants.resistanceBandVideo07;

        exerciseTitle13 = getResources().getString(R.string.bandas_08);
        exerciseDesc13 = getResources().getString(R.string.bandas_08);
        exerciseGif13 = ExerciseImages.resistanceBandImage08;
        exerciseVideo13 = StringConstants.resistanceBandVideo08;

        exerciseTitle14 = getResources().getString(R.string.bandas_09);
        exerciseDesc14 = getResources().getString(R.string.bandas_09);
        exerciseGif14  = ExerciseImages.resistanceBandImage09;
        exerciseVideo14 = StringConstants.resistanceBandVideo09;

        exerciseTitle15 = getResources().getString(R.string.bandas_10);
        exerciseDesc15 = getResources().getString(R.string.bandas_10);
        exerciseGif15 = ExerciseImages.resistanceBandImage10;
        exerciseVideo15 = StringConstants.resistanceBandVideo10;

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

        // Glide loads each GIF reference into its row's view, in the same order as the titles
        // above.
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(exerciseGif1).into(gifImageView01);
        GifImageView gifImageView02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif2).into(gifImageView02);
        GifImageView gifImageView03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif3).into(gifImageView03);
        GifImageView gifImageView04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif4).into(gifImageView04);
        GifImageView gifImageView05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif5).into(gifImageView05);
        GifImageView gifImageView06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif6).into(gifImageView06);
        GifImageView gifImageView07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif7).into(gifImageView07);
        GifImageView gifImageView08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exerciseGif8).into(gifImageView08);
        GifImageView gifImageView09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exerciseGif9).into(gifImageView09);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exerciseGif10).into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exerciseGif11).into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exerciseGif12).into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exerciseGif13).into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exerciseGif14).into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(gifImageView15);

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

        // Rows 01 to 15 map one to one onto exerciseTitle1 to exerciseTitle15; each row's click
        // sends that slot's four strings.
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

        // Setting both flags makes the next tick cancel a running countdown, and stops onPause
        // from scheduling a restart. timeLeftMillis keeps the remaining time, so the start button
        // later resumes from there.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerStopped = true;
                leaving = true;
                Intent intent = new Intent(Act01WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerStopped = true;
                leaving = true;
                Intent intent = new Intent(Act01WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerStopped = true;
                leaving = true;
                Intent intent = new Intent(Act01WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerStopped = true;
                leaving = true;
                Intent intent = new Intent(Act01WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerStopped = true;
                leaving = true;
                Intent intent = new Intent(Act01WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerStopped = true;
                leaving = true;
                Intent intent = new Intent(Act01WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerStopped = true;
                leaving = true;
                Intent intent = new Intent(Act01WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerStopped = true;
                leaving = true;
                Intent intent = new Intent(Act01WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerStopped = true;
                leaving = true;
                Intent intent = new Intent(Act01WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerStopped = true;
                leaving = true;
                Intent intent = new Intent(Act01WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerStopped = true;
                leaving = true;
                Intent intent = new Intent(Act01WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerStopped = true;
                leaving = true;
                Intent intent = new Intent(Act01WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerStopped = true;
                leaving = true;
                Intent intent = new Intent(Act01WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerStopped = true;
                leaving = true;
                Intent intent = new Intent(Act01WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerStopped = true;
                leaving = true;
                Intent intent = new Intent(Act01WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // The timer views must be found before startCountdown can run, and that happens only
        // through the start button or onResume.
        progressBar = findViewById(R.id.progressBar);
        // A 180° rotation flips the bar, so it fills from the other end as the progress value
        // drops.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerSubText = findViewById(R.id.timer2);
        timerSubText.setText(R.string.start);
        // Created once per activity instance and shared by every spoken prompt on this screen.
        speechHelper = new TextToSpeaker();
        speechHelper.init(this);

        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            // Routes the close icon through onBackPressed, so both exits set leaving and return to
            // the tab screen.
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            // Opens the shared menu dialog; the countdown is not touched here.
            public void onClick(View v) {
                new MenuDialog(Act01WEq.this);
            }
        });

        ((ImageView) findViewById(R.id.buttonEditar)).setOnClickListener(new View.OnClickListener() {
            // Only timerStopped is set, which halts the countdown. The settings screen can change
            // the "voz" and "pito" values that this activity reads through defaultPrefs.
            public void onClick(View v) {
                timerStopped = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // The default preference file holds "voz" (spoken prompts) and "pito" (alert sound); both
        // default to true when absent.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ((ImageView) findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
            // Stops the countdown, then opens the routine summary built by InfoDialog.
            public void onClick(View v) {
                timerStopped = true;
                new InfoDialog(Act01WEq.this);
            }
        });

        ((ImageView) findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
            // Starts, or resumes from timeLeftMillis, a countdown; each tap clears the stop flags
            // first.
            public void onClick(View v) {
                startCountdown();
            }
        });

        ((ImageView) findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
            // The pause message is spoken before the flag is set, and the next tick then cancels
            // the countdown. timeLeftMillis keeps the remaining time for the start button.
            public void onClick(View v) {
                if (defaultPrefs.getBoolean("voz", true)) {
                    final String rest = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(rest);
                }
                timerStopped = true;
            }
        });

        // Passes the launch intent to onNewIntent; this class does not override that method.
        onNewIntent(getIntent());
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(timerStopped || leaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * A countdown cut off in onPause restarts here, from the timeLeftMillis its last tick stored.
     * For example, paused with 6200 ms left, it resumes as a 6200 ms countdown.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting, so a later resume does not start a second
        // countdown.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * The banner is destroyed before the activity is torn down; it is null if no ad was ever
     * loaded.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Builds a new AdView, puts it in the container in place of any earlier child, sizes it to the
     * container, and requests an ad. It runs from the post in onCreate.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing the container first keeps only one banner inside it.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Returns an anchored adaptive banner size for the current orientation, sized from the
     * container width in dp.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // density converts pixels to dp, because the adaptive size API takes its width in dp.
        float density = outMetrics.density;
        float adWidth = adContainer.getWidth();
        // A container not yet laid out reports width 0, so the full screen width in pixels is used
        // in its place.
        if (adWidth == 0) {
            adWidth = outMetrics.widthPixels;
        }

        // For example, 1080 px at density 2.625 gives 411 dp after the int cast drops the
        // fraction.
        int adWidthDp = (int) (adWidth / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp);
    }

    /**
     * Runs the countdown from the current timeLeftMillis at 100 ms ticks and updates the seconds
     * text and progress bar. When it ends, it plays the enabled cues and moves to the workout
     * screen.
     */
    private void startCountdown() {
        // Both flags are cleared before the timer is built; otherwise the first tick would see a
        // stale flag and cancel at once.
        timerStopped = false;
        leaving = false;

        // Cancelling the previous countdown keeps two timers from updating the same views.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(timeLeftMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // User actions stop the countdown through these flags, because the click handlers
                // set flags rather than cancel the timer themselves.
                if (timerStopped || leaving) {
                    cancel();
                    return;
                }
                // Integer division shows whole seconds, so 7350 ms left shows "7". The subtext is
                // cleared to remove the start label.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                timerSubText.setText("");

                // One progress unit per 100 ms, so 10000 ms maps to 100 and 7350 ms maps to 73.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);

                // Storing the remaining time here is what lets a later startCountdown resume
                // instead of restarting at 10 s.
                timeLeftMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // A countdown stopped just before it ended does nothing more, so no cue plays and
                // no navigation happens.
                if (timerStopped || leaving) return;
                // The alert sound plays when "pito" is true or unset.
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                // The first exercise's title is announced as the workout begins.
                if (defaultPrefs.getBoolean("voz", true)) {
                    final String rest = exerciseTitle1;
                    speechHelper.speak(rest);
                }

                // The bar is reset to 0, the workout screen opens with no transition animation,
                // and finishAffinity then closes this activity together with the activities below
                // it in the task that share its affinity.
                progressBar.setProgress(0);
                Intent intent = new Intent(Act01WEq.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        // The countdown starts before the spoken prompt, so speech does not hold up the timer.
        countdown.start();

        // Spoken each time a countdown starts, so a resume announces the start again.
        if (defaultPrefs.getBoolean("voz", true)) {
            final String rest = getResources().getString(R.string.start2);
            speechHelper.speak(rest);
        }
    }

    /**
     * Inner class, so it can read the routine fields; the constructor builds and shows the dialog,
     * and callers use it only by constructing it.
     */
    public class InfoDialog {
        /**
         * The dialog reads routineTitleRes, descriptionRes, exerciseSeconds and restSeconds, so
         * onCreate must have set them before this runs.
         */
        InfoDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so back or a tap outside closes it just as the OK button does.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_info);
            // The window is set to full width and content height, anchored at the bottom with
            // DialogAnimation. These window settings follow setContentView.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // The title and description are resource ids, while the two time fields are the
            // seconds strings chosen in onCreate.
            TextView textNombre = dialog.findViewById(R.id.textRutina);
            textNombre.setText(routineTitleRes);

            TextView textDescripcion = dialog.findViewById(R.id.textDesc);
            textDescripcion.setText(descriptionRes);

            TextView textEjercicio = dialog.findViewById(R.id.textTimeEx);
            textEjercicio.setText(exerciseSeconds);

            TextView textDescanso = dialog.findViewById(R.id.textTimeRest);
            textDescanso.setText(restSeconds);

            // OK only dismisses the dialog. The countdown stays stopped, because the info button
            // set timerStopped, until the start button is tapped.
            Button botonContinuar = dialog.findViewById(R.id.buttonOk);
            botonContinuar.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
