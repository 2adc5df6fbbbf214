/*
 * Shows the overview screen for one fixed routine of fifteen exercises and runs a ten-second
 * countdown before the session screen opens. onCreate reads the duration and level flags from the
 * "Workout" preferences to pick the work and rest seconds, fills the public static exercise
 * fields, and binds titles, GIFs and seconds to fifteen rows. Each row opens a detail screen. The
 * continue, pause and lifecycle callbacks share the paused, leaving, remainingMillis and
 * restartOnResume fields to stop and resume one TickCountdown. When the countdown ends, ActFrags
 * is started and this task's affinity stack is finished. A banner ad is loaded after layout and
 * hidden when any subscription flag in the "MyPrf2023_1" preferences is true.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent14;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import menu.ExerciseImages;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Holds the chosen routine in public static fields, so the values outlive this instance and other
 * classes can read them without going through an intent.
 */
public class Act14WMix extends AppCompatActivity {
    /**
     * Header resource ids for the image, title and coach, set to fixed values in onCreate.
     */
    public static int imageRes;
    public static int titleRes;
    public static int coachRes;
    /**
     * descRes and levelRes are assigned only when a matching duration flag (and, for levelRes, a
     * level flag) is true. Being static, they otherwise keep whatever value an earlier run in the
     * same process left.
     */
    public static int descRes;
    public static int levelRes;
    /**
     * Created and initialised in onCreate, then used for every spoken cue in the pause button and
     * the countdown.
     */
    private TextToSpeaker tts = null;
    private ProgressBar progressBar;
    private TextView timerText, statusText;
    /**
     * Set by the pause button, the info and settings buttons and every exercise row. The running
     * countdown checks it on each tick and cancels itself once it is true.
     */
    private boolean paused = false;
    /**
     * Set by the exercise rows and by back navigation. Like paused, it stops the countdown at its
     * next tick, and it also keeps onFinish from opening the session screen.
     */
    private boolean leaving = false;
    /**
     * Starts at 10000 ms, which is the ten-second lead-in. Each tick overwrites it with the time
     * left, so a restart continues from the last tick: a pause at 6300 ms left resumes as a 6300
     * ms timer.
     */
    private long remainingMillis = 10000;
    private TickCountdown countDownTimer;
    /**
     * True only when onPause cancelled a countdown that was actually running. onResume clears it
     * and restarts the timer.
     */
    private boolean restartOnResume = false;
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Read only in onCreate, for the "15min"/"20min"/"25min" and "level1".."level3" flags.
     */
    SharedPreferences workoutPrefs;
    /**
     * Default preferences that hold the "voz" (speech) and "pito" (beep) switches. Both are
     * treated as true when missing.
     */
    private SharedPreferences defaultPrefs;
    /**
     * exerciseSecs and restSecs are kept as strings because they are only shown as text in the
     * rows and the info dialog. They stay at their previous value, or null, if no duration/level
     * pair matched.
     */
    public static String exerciseTitle1, exerciseDesc1, exerciseGif1, exerciseSecs, restSecs, exerciseVideo1;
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
     * Converts the banner container's width from pixels to density-independent units for the
     * adaptive banner size. For example, 1080 px at density 2.75 gives 1080 / 2.75 = 392.7, which
     * truncates to 392.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidth = adContainer.getWidth();
        // Use the full screen width if the ad view is not rendered yet.
        if (adWidth == 0f) {
            // A hidden (GONE) or not yet laid-out container reports width 0, so the full screen
            // width in pixels is used instead.
            adWidth = outMetrics.widthPixels;
        }

        // The int cast truncates the value, so the requested width never exceeds the measured one.
        int adWidthPixels = (int) (adWidth / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthPixels);
    }

    /**
     * Opens the private "MyPrf2023_1" file, which both subscription checks below read.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    private static final String PREFERENCES_NAME = "MyPrf2023_1";
    /**
     * Returns false when the key is absent, so a device with no stored purchase state is treated
     * as not subscribed and shows ads.
     */
    public boolean isPrefTrue(String key) {
        return getPrefs().getBoolean(key, false);
    }
    /**
     * Behaves the same as isPrefTrue: a plain boolean lookup with a false default.
     */
    public boolean isSubscribed(String s) {
        return getPrefs().getBoolean(s, false);
    }

    /**
     * Builds a fresh AdView on every call. Clearing the container first ensures that only one
     * banner view is ever attached.
     */
    private void loadAd() {
        // Create an ad view.
        adView = new AdView(this);
        // Ad unit identifier used for every banner on this screen.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Removing old children keeps repeated calls from stacking banners.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Get an ad size according to the device width.
        AdSize adSize = buildAdSize();
        // The size must be set before loadAd is called on the view.
        adView.setAdSize(adSize);

        // Start loading the ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so the layout and the banner width are computed for one
        // orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialisation runs with an empty callback. Nothing here waits for it, and the banner
        // request is issued independently once layout finishes.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Set your test devices.
        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        // The test-device configuration is applied globally before any ad request is built.
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four flags being true hides the banner container. loadAd still runs
        // afterwards, and the zero width of the hidden container falls back to the screen width.
        if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) ||
                        isSubscribed(SubsActivity.PREF_SUB_YEARLY) ||
                        isSubscribed(SubsActivity.PREF_SUB_LIFETIME) ||
                        isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)
        ) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // The duration flags are checked in the order 15, 20, 25 and the level flags in the order
        // level1, level2, level3, so the first true flag of each group wins if several are set.
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean Min15 = workoutPrefs.getBoolean("15min", false);
        boolean Min20 = workoutPrefs.getBoolean("20min", false);
        boolean Min25 = workoutPrefs.getBoolean("25min", false);
        boolean level00 = workoutPrefs.getBoolean("level1", false);
        boolean level01 = workoutPrefs.getBoolean("level2", false);
        boolean level3 = workoutPrefs.getBoolean("level3", false);

        // Within each duration every level keeps the same work plus rest total. For 15 minutes the
        // pairs are 20+40, 25+35 and 30+30 (60 s per slot). For 20 minutes they total 80 s, and
        // for 25 minutes 100 s. Harder levels move seconds from rest to work.
        if (Min15) {
            descRes = R.string.Desc_PorMusculo_15;
            if (level00) {
                exerciseSecs = "20";
                restSecs = "40";
                levelRes = R.string.levelFacil;
            } else if (level01) {
                exerciseSecs = "25";
                restSecs = "35";
                levelRes = R.string.levelMedio;
            } else if (level3) {
                exerciseSecs = "30";
                restSecs = "30";
                levelRes = R.string.levelDificil;
            }
        } else if (Min20) {
            descRes = R.string.Desc_PorMusculo_20;
            if (level00) {
                exerciseSecs = "30";
                restSecs = "50";
                levelRes = R.string.levelFacil;
            } else if (level01) {
                exerciseSecs = "35";
                restSecs = "45";
                levelRes = R.string.levelMedio;
            } else if (level3) {
                exerciseSecs = "40";
                restSecs = "40";
                levelRes = R.string.levelDificil;
            }
        } else if (Min25) {
            descRes = R.string.Desc_PorMusculo_25;
            if (level00) {
                exerciseSecs = "35";
                restSecs = "65";
                levelRes = R.string.levelFacil;
            } else if (level01) {
                exerciseSecs = "40";
                restSecs = "60";
                levelRes = R.string.levelMedio;
            } else if (level3) {
                exerciseSecs = "45";
                restSecs = "55";
                levelRes = R.string.levelDificil;
            }
        }

        // Fixed header for this routine, independent of duration or level.
        imageRes = R.drawable.bandas_20;
        titleRes = R.string.clases_14;
        coachRes = R.string.coach_workout;

        ImageView imageView = findViewById(R.id.image);
        // descRes and levelRes are passed to setText as resource ids, so they must hold a valid
        // string id by this point.
        imageView.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);
        TextView level = findViewById(R.id.level);
        level.setText(levelRes);

        //Titulo
        exerciseTitle1 = getResources().getString(R.string.bandas_01);
        // For the first eight exercises the description reuses the title string. Exercises nine to
        // fifteen read separate Desc_ strings.
        exerciseDesc1 = getResources().getString(R.string.bandas_01);
        // GIF and video values come from static string constants and are passed on unchanged to
        // Glide and to the detail screen.
        exerciseGif1 = menu.ExerciseImages.resistanceBandImage01;
        exerciseVideo1 = StringConstants.resistanceBandVideo01;
        //Titulo
        exerciseTitle2 = getResources().getString(R.string.bandas_02);
        exerciseDesc2 = getResources().getString(R.string.bandas_02);
        exerciseGif2 = menu.ExerciseImages.resistanceBandImage02;
        exerciseVideo2 = StringConstants.resistanceBandVideo02;
        //Titulo
        exerciseTitle3 = getResources().getString(R.string.bandas_03);
        exerciseDesc3 = getResources().getString(R.string.bandas_03);
        exerciseGif3 = menu.ExerciseImages.resistanceBandImage03;
        exerciseVideo3 = StringConstants.resistanceBandVideo03;
        //Titulo
        exerciseTitle4 = getResources().getString(R.string.bandas_04);
        exerciseDesc4 = getResources().getString(R.string.bandas_04);
        exerciseGif4 = menu.ExerciseImages.resistanceBandImage04;
        exerciseVideo4 = StringConstants.resistanceBandVideo04;
        //Titulo
        exerciseTitle5 = getResources().getString(R.string.bandas_05);
        exerciseDesc5 = getResources().getString(R.string.bandas_05);
        exerciseGif5 = menu.ExerciseImages.resistanceBandImage05;
        exerciseVideo5 = StringConstants.resistanceBandVideo05;
        //Titulo
        exerciseTitle6 = getResources().getString(R.string.bandas_06);
        exerciseDesc6 = getResources().getString(R.string.bandas_06);
        exerciseGif6 = menu.ExerciseImages.resistanceBandImage06;
        exerciseVideo6 = StringConstants.resistanceBandVideo06;
        //Titulo
        exerciseTitle7 = getResources().getString(R.string.bandas_07);
        exerciseDesc7 = getResources().getString(R.string.bandas_07);
        exerciseGif7 = menu.ExerciseImages.resistanceBandImage07;
        exerciseVideo7 = StringConstants.resistanceBandVideo07;
        //Titulo
        exerciseTitle8 = getResources().getString(R.string.bandas_08);
        exerciseDesc8 = getResources().getString(R.string.bandas_08);
        exerciseGif8 = menu.ExerciseImages.resistanceBandImage08;
        exerciseVideo8 = StringConstants.resistanceBandVideo08;
        //Titulo
        exerciseTitle9 = getResources().getString(R.string.z49);
        // From here on, titles and descriptions come from the z-numbered resources and their Desc_
        // counterparts, with matching image and video constants.
        exerciseDesc9 = getResources().getString(R.string.Desc_z49);
        exerciseGif9 = ExerciseImages.exerciseImage49;
        exerciseVideo9 = StringConstants.exerciseVideo49;
        //Titulo
        exerciseTitle10 = getResources().getString(R.string.z52);
        exerciseDesc10 = getResources().getString(R.string.Desc_z52);
        exerciseGif10 = ExerciseImages.exerciseImage52;
        exerciseVideo10 = StringConstants.exerciseVideo52;
        //Titulo
        exerciseTitle11 = getResources().getString(R.string.z55);
        exerciseDesc11 = getResources().getString(R.string.Desc_z55);
        exerciseGif11 = ExerciseImages.exerciseImage55;
        exerciseVideo11 = StringConstants.exerciseVideo55;
        //Titulo
        exerciseTitle12 = getResources().getString(R.string.z64);
        exerciseDesc12 = getResources().getString(R.string.Desc_z64);
        exerciseGif12 = ExerciseImages.exerciseImage64;
        exerciseVideo12 = StringConstants.exerciseVideo64;
        //Titulo
        exerciseTitle13 = getResources().getString(R.string.z73);
        exerciseDesc13 = getResources().getString(R.string.Desc_z73);
        exerciseGif13 = ExerciseImages.exerciseImage73;
        exerciseVideo13 = StringConstants.exerciseVideo73;
        //Titulo
        exerciseTitle14 = getResources().getString(R.string.z78);
        exerciseDesc14 = getResources().getString(R.string.Desc_z78);
        exerciseGif14 = ExerciseImages.exerciseImage78;
        exerciseVideo14 = StringConstants.exerciseVideo78;
        //Titulo
        exerciseTitle15 = getResources().getString(R.string.z98);
        exerciseDesc15 = getResources().getString(R.string.Desc_z98);
        exerciseGif15 = ExerciseImages.exerciseImage98;
        exerciseVideo15 = StringConstants.exerciseVideo98;

        // Row n shows exerciseTitle n. The view ids text01..text15 follow the same numbering as
        // the fields.
        TextView textView01 = findViewById(R.id.text01);
        textView01.setText(exerciseTitle1);
        TextView textView02 = findViewById(R.id.text02);
        textView02.setText(exerciseTitle2);
        TextView textView03 = findViewById(R.id.text03);
        textView03.setText(exerciseTitle3);
        TextView textView04 = findViewById(R.id.text04);
        textView04.setText(exerciseTitle4);
        TextView textView05 = findViewById(R.id.text05);
        textView05.setText(exerciseTitle5);
        TextView textView06 = findViewById(R.id.text06);
        textView06.setText(exerciseTitle6);
        TextView textView07 = findViewById(R.id.text07);
        textView07.setText(exerciseTitle7);
        TextView textView08 = findViewById(R.id.text08);
        textView08.setText(exerciseTitle8);
        TextView textView09 = findViewById(R.id.text09);
        textView09.setText(exerciseTitle9);
        TextView textView10 = findViewById(R.id.text10);
        textView10.setText(exerciseTitle10);
        TextView textView11 = findViewById(R.id.text11);
        textView11.setText(exerciseTitle11);
        TextView textView12 = findViewById(R.id.text12);
        textView12.setText(exerciseTitle12);
        TextView textView13 = findViewById(R.id.text13);
        textView13.setText(exerciseTitle13);
        TextView textView14 = findViewById(R.id.text14);
        textView14.setText(exerciseTitle14);
        TextView textView15 = findViewById(R.id.text15);
        textView15.setText(exerciseTitle15);

        GifImageView gifImageView1 = findViewById(R.id.gif01);
        // Glide.with(this) ties each image load to this activity's lifecycle, so pending loads are
        // dropped when the activity is destroyed.
        Glide.with(this)
                .load(exerciseGif1)
                .into(gifImageView1);
        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exerciseGif2)
                .into(gifImageView2);
        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exerciseGif3)
                .into(gifImageView3);
        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exerciseGif4)
                .into(gifImageView4);
        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exerciseGif5)
                .into(gifImageView5);
        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exerciseGif6)
                .into(gifImageView6);
        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exerciseGif7)
                .into(gifImageView7);
        GifImageView gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exerciseGif8)
                .into(gifImageView8);
        GifImageView gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exerciseGif9)
                .into(gifImageView9);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(exerciseGif10)
                .into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(exerciseGif11)
                .into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(exerciseGif12)
                .into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(exerciseGif13)
                .into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(exerciseGif14)
                .into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exerciseGif15)
                .into(gifImageView15);

        // Every row shows the same work time, because all exercises in a session share
        // exerciseSecs.
        TextView secs01 = findViewById(R.id.secs01);
        secs01.setText(exerciseSecs);
        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText(exerciseSecs);
        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText(exerciseSecs);
        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText(exerciseSecs);
        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText(exerciseSecs);
        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText(exerciseSecs);
        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(exerciseSecs);
        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(exerciseSecs);
        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(exerciseSecs);
        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText(exerciseSecs);
        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText(exerciseSecs);
        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText(exerciseSecs);
        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText(exerciseSecs);
        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText(exerciseSecs);
        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseSecs);

        // Row containers whose click handlers below open the matching exercise's details.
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

        // Setting both paused and leaving before leaving the screen stops the countdown at its
        // next tick. It also makes onPause skip the restart flag, so on return the user has to
        // press continue. The extras use the keys "titulo", "desc", "gif" and "video".
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act14WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        // Same pattern as the first row, bound to exercise two's fields. Rows three to fifteen
        // repeat it with their own numbers.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act14WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act14WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act14WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act14WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act14WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act14WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act14WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act14WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act14WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act14WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act14WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act14WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act14WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        // Last row; it follows the same stop-then-open sequence as the others.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act14WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // progressBar receives millis / 100, so the lead-in runs from 100 down to 0. The
        // 180-degree rotation makes it drain in the opposite direction.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // Shows the start prompt until the first tick clears it with an empty string.
        statusText.setText(R.string.start);

        // The speaker is initialised once here, before any button or countdown can call speak.
        tts = new TextToSpeaker();
        tts.init(this);

        ImageView buttonclose = findViewById(R.id.buttonClose);
        buttonclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through onBackPressed so the close button also sets leaving and returns
                // to the workout tabs.
                onBackPressed();
            }
        });
        ImageView buttonmenu = findViewById(R.id.buttonMenu);
        buttonmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the constructor is called and the instance is not kept. Building it is the
                // whole action of this button.
                menu.MenuDialog dialog = new menu.MenuDialog(Act14WMix.this);
            }
        });
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets only paused, not leaving. The countdown stops at its next tick and stays
                // stopped after the dialog closes, until continue is pressed.
                paused = true;
                InfoDialog dialog = new InfoDialog(Act14WMix.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing before opening settings means onPause finds paused set and schedules no
                // automatic restart on return.
                paused = true;
                Context context = getApplication();
                Intent intent = new Intent(context, UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Initialize shared preferences
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Starts the countdown, or resumes it from remainingMillis. The countdown is never started
        // automatically in onCreate.
        ImageView buttonCont = findViewById(R.id.continuar);
        buttonCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            startCountdown();
            }
        });

        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spoken pause cue depends on "voz", but pausing itself always happens.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String text_sn_pause = getResources().getString(R.string.sn_pause);
                    tts.speak(text_sn_pause);
                }
                paused = true;
            }
        });
        // Passes the launch intent through onNewIntent. This class defines no override of it.
        onNewIntent(getIntent());
    }

    /**
     * Clears both stop flags and cancels any previous timer, so at most one countdown is active.
     * It then starts a new one from remainingMillis with 100 as the tick interval argument.
     */
    private void startCountdown() {
        paused = false;
        leaving = false;
        long timerDuration = remainingMillis;
        if (countDownTimer != null) countDownTimer.cancel();
        // The timer is stored in countDownTimer so onPause and later calls can cancel it.
        countDownTimer = new TickCountdown(timerDuration, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Cancelling here leaves remainingMillis at the last tick's value, which is what
                // continue and onResume restart from.
                if (paused || leaving) {
                    cancel();
                    return;
                }

                // Integer division floors the seconds: 6999 ms shows 6.
                int secondsRemaining = (int) (millisUntilFinished / 1000);
                timerText.setText(String.valueOf(secondsRemaining));
                statusText.setText("");

                // 6999 ms gives progress 69 on the 0–100 scale used by the bar.
                int yprogress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(yprogress);

                // Saved after the display update, so a stop between ticks resumes from the last
                // value shown.
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // A countdown that reaches its end after a pause or navigation does not open the
                // session screen.
                if (paused || leaving) return;
                // Beeps unless "pito" is stored as false.
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (defaultPrefs.getBoolean("voz", true)) {
                    // Announces the first exercise, because the session screen starts with it.
                    String text_exercise = exerciseTitle1;
                    tts.speak(text_exercise);
                }
                progressBar.setProgress(0);

                Context context2 = Act14WMix.this;
                // Opens the session screen without a transition animation. finishAffinity then
                // finishes this activity and the activities below it in the task with the same
                // affinity, so back navigation does not return here.
                Intent exerciseViewIntent = new Intent(context2, ActFrags.class);
                startActivity(exerciseViewIntent);
                // Eliminar la animación de transición
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countDownTimer.start();

        // Spoken on every start, including automatic restarts from onResume.
        if (defaultPrefs.getBoolean("voz", true)) {
            String text_start2 = getResources().getString(R.string.start2);
            tts.speak(text_start2);
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // The ad is paused before super.onPause and resumed after super.onResume, mirroring the
        // lifecycle order.
        // Home or another app stops a running countdown; onResume starts it again.
        if (countDownTimer != null && !(paused || leaving)) {
            // Only a countdown that was running when the activity paused is cancelled and flagged.
            // Pressing Home at 4200 ms left brings back a 4200 ms countdown on return.
            countDownTimer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting, so one pause causes exactly one restart.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            // Resumed after super.onResume, the reverse of the pause order.
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // Releases the banner before the activity is torn down.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // leaving stops any running countdown at its next tick. Because it is set before finish,
        // onPause does not schedule a restart.
        leaving = true;
        finish();
        Intent exerciseViewIntent = new Intent(Act14WMix.this, WokoutsActTabs.class);
        // Returns to the workout tabs screen rather than to whatever screen came before.
        startActivity(exerciseViewIntent);
    }

    /**
     * Bottom-anchored, full-width sheet that shows the routine's title, description and work and
     * rest seconds. It is built and shown entirely in its constructor and no reference is kept.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // Quitar el título predeterminado
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // Definir el fondo transparente para el diálogo
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            //set largo y ancho
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The enter and exit animation comes from the DialogAnimation style.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // titleRes and descRes are resource ids, while exerciseSecs and restSecs are plain
            // strings already chosen in onCreate.
            textRutina.setText(titleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSecs);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSecs);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing leaves paused set, so the countdown stays stopped until continue
                    // is pressed.
                    dialog.dismiss();
                }
            });

            dialog.show();

        }

    }
}
