/*
 * Shows a fixed fifteen-exercise class screen and runs a countdown that starts at ten seconds
 * before moving on to ActFrags. The per-exercise and rest seconds come from the duration and level
 * flags stored in the "Workout" preferences. onCreate fills the static title, description, GIF and
 * video fields, binds them to the list rows and wires every button; each row opens DetailActCls
 * with that exercise's four values. The paused and stopped flags are the state shared by the tick
 * callback, the button handlers and the lifecycle methods, and each of them reads the flags to
 * decide whether the timer keeps running. onPause and onResume cancel a running countdown and
 * restart it from remainingMillis, and a banner ad is loaded into adContainer after layout and
 * hidden when a subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent03;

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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.sound.AlertSound;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.List;

/**
 * Much of its state is public static: the resource ids, the two time strings and the fifteen
 * title, description, GIF and video fields. Every onCreate rewrites them, and InfoDialog and the
 * row click handlers read them.
 */
public class Act03WN extends AppCompatActivity {

    /**
     * Set by the pause button, the info and settings buttons and any row click, and cleared only
     * by startCountdown. While it is true, the next onTick cancels the countdown, onFinish does
     * nothing and onPause won't schedule a restart.
     */
    private boolean paused = false;
    /**
     * Resource ids for the header image, title, description and level text. descRes and levelRes
     * are assigned only when a matching duration and level flag is found in onCreate.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int levelRes;
    public static int coachRes;
    /**
     * Seconds per exercise and per rest, held as text and shown on every row and in InfoDialog.
     * Within each duration the pair always sums to the same total: 60 for 15min, 80 for 20min and
     * 100 for 25min.
     */
    public static String timeExercise;
    public static String timeRest;
    private TextToSpeaker tts = null;
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView statusText;
    /**
     * Set when the user opens a detail screen or presses back. Like paused, it makes the countdown
     * cancel on its next tick, and onFinish checks both flags so a halted countdown can't open the
     * next screen.
     */
    private boolean stopped = false;
    private SharedPreferences prefs;
    /**
     * Milliseconds left in the countdown, starting at 10000. onTick stores each tick's value, so a
     * pause or onPause resumes from the last tick; for example, a pause after the tick at 6200
     * restarts a 6200 ms countdown.
     */
    private long remainingMillis = 10000;
    /**
     * The current countdown. startCountdown cancels any previous one before replacing it, so an
     * older countdown doesn't keep ticking alongside the new one.
     */
    private TickCountdown countdown;
    /**
     * True only between an onPause that cancelled a running countdown and the next onResume, which
     * clears it and restarts the countdown.
     */
    private boolean restartOnResume = false;

    /**
     * GIF and video addresses for list slots 01 to 15. onCreate copies them from ExerciseImages
     * and StringConstants, and they are passed to DetailActCls when a slot is tapped.
     */
    public static String gifUrl01;
    public static String videoUrl01;
    public static String gifUrl02;
    public static String videoUrl02;
    public static String gifUrl03;
    public static String videoUrl03;
    public static String gifUrl04;
    public static String videoUrl04;
    public static String gifUrl05;
    public static String videoUrl05;
    public static String gifUrl06;
    public static String videoUrl06;
    public static String gifUrl07;
    public static String videoUrl07;
    public static String gifUrl08;
    public static String videoUrl08;
    public static String gifUrl09;
    public static String videoUrl09;
    public static String gifUrl10;
    public static String videoUrl10;
    public static String gifUrl11;
    public static String videoUrl11;
    public static String gifUrl12;
    public static String videoUrl12;
    public static String gifUrl13;
    public static String videoUrl13;
    public static String gifUrl14;
    public static String videoUrl14;
    public static String gifUrl15;
    public static String videoUrl15;

    /**
     * Localized title and description text for the same fifteen slots, read from string resources
     * in onCreate. title01 is also spoken when the countdown finishes.
     */
    public static String title01;
    public static String desc01;
    public static String title02;
    public static String desc02;
    public static String title03;
    public static String desc03;
    public static String title04;
    public static String desc04;
    public static String title05;
    public static String desc05;
    public static String title06;
    public static String desc06;
    public static String title07;
    public static String desc07;
    public static String title08;
    public static String desc08;
    public static String title09;
    public static String desc09;
    public static String title10;
    public static String desc10;
    public static String title11;
    public static String desc11;
    public static String title12;
    public static String desc12;
    public static String title13;
    public static String desc13;
    public static String title14;
    public static String desc14;
    public static String title15;
    public static String desc15;

    /**
     * Banner view created in loadBannerAd. It stays null until the posted load runs, which is why
     * the lifecycle methods check it before use.
     */
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Preferences file holding the duration and level flags that onCreate reads.
     */
    SharedPreferences workoutPrefs;

    /**
     * Reads a boolean from the app's private preferences file and treats a missing key as false.
     * isPrefTrue below returns the same value for the same key.
     */
    public boolean isPrefEnabled(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    public boolean isPrefTrue(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    /**
     * Opens the private preferences file that holds the subscription flags checked in onCreate.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Computes an anchored adaptive banner size from the container width in density-independent
     * pixels. If the container hasn't been measured yet, its width is 0 and the full screen width
     * is used instead. For example, 1080 px at density 2.75 gives 392.7, which the int cast
     * truncates to 392 dp.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Creates a fresh AdView, replaces anything already in adContainer with it, sizes it with
     * createAdSize and requests an ad. The size comes from the container's laid-out width, so this
     * has to run after layout.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_efect);

        // Initialize the Google Mobile Ads SDK.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK. The completion callback is empty, so nothing waits for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed device ids as test devices for ad requests made after this point.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any set subscription flag hides the ad container; with none set, the container is shown.
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY)
                || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadBannerAd until the container has been laid out, so createAdSize can
        // read a real width. The load is posted whichever way the visibility was set.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag is read once into a one-element array, and only element 0 is used below.
        boolean[] min15Selected = {workoutPrefs.getBoolean("15min", false)};
        boolean[] min20Selected = {workoutPrefs.getBoolean("20min", false)};
        boolean[] min25Selected = {workoutPrefs.getBoolean("25min", false)};

        boolean[] level1Selected = {workoutPrefs.getBoolean("level1", false)};
        boolean[] level2Selected = {workoutPrefs.getBoolean("level2", false)};
        boolean[] level3Selected = {workoutPrefs.getBoolean("level3", false)};

        // Durations are checked in the order 15, 20, 25 and levels in the order 1, 2, 3, so when
        // several flags are true the first match wins. For example, 20min with level2 gives
        // Desc_PorMusculo_20, levelMedio, 35 s of exercise and 45 s of rest. When a branch finds
        // no match, the static fields it would set keep their previous values.
        if (min15Selected[0]) {

            descRes = R.string.Desc_PorMusculo_15;

            if (level1Selected[0]) {
                levelRes = R.string.levelFacil;
                timeExercise = "20";
                timeRest = "40";
            } else if (level2Selected[0]) {
                levelRes = R.string.levelMedio;
                timeExercise = "25";
                timeRest = "35";
            } else if (level3Selected[0]) {
                levelRes = R.string.levelDificil;
                timeExercise = "30";
                timeRest = "30";
            }

        } else if (min20Selected[0]) {

            descRes = R.string.Desc_PorMusculo_20;

            if (level1Selected[0]) {
                levelRes = R.string.levelFacil;
                timeExercise = "30";
                timeRest = "50";
            } else if (level2Selected[0]) {
                levelRes = R.string.levelMedio;
                timeExercise = "35";
                timeRest = "45";
            } else if (level3Selected[0]) {
                levelRes = R.string.levelDificil;
                timeExercise = "40";
                timeRest = "40";
            }

        } else if (min25Selected[0]) {

            descRes = R.string.Desc_PorMusculo_25;

            if (level1Selected[0]) {
                levelRes = R.string.levelFacil;
                timeExercise = "35";
                timeRest = "65";
            } else if(level2Selected[0]) {
                levelRes = R.string.levelMedio;
                timeExercise = "40";
                timeRest = "60";
            } else if(level3Selected[0]) {
                levelRes = R.string.levelDificil;
                timeExercise = "45";
                timeRest = "55";
            }

        }

        // Header image, title and coach resources are the same for every duration and level.
        imageRes = R.drawable.clases_03;
        titleRes = R.string.clases_03;
        coachRes = R.string.coach_workout;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);

        TextView tituloText = findViewById(R.id.titulo);
        tituloText.setText(titleRes);
        TextView descText = findViewById(R.id.desc);
        // descRes and levelRes hold whatever the selection above left in the static fields.
        descText.setText(descRes);

        TextView levelText = findViewById(R.id.level);
        levelText.setText(levelRes);

        // Slot order is the on-screen order, not resource order: slot 13 takes resource 95, then
        // slots 14 and 15 take resources 76 and 77.
        title01 = getResources().getString(R.string.z03);
        desc01 = getResources().getString(R.string.Desc_z03);
        gifUrl01 = ExerciseImages.exerciseImage03;
        videoUrl01 = StringConstants.exerciseVideo03;

        title02 = getResources().getString(R.string.z28);
        desc02 = getResources().getString(R.string.Desc_z28);
        gifUrl02 = ExerciseImages.exerciseImage28;
        videoUrl02 = StringConstants.exerciseVideo28;

        title03 = getResources().getString(R.string.z37);
        desc03 = getResources().getString(R.string.Desc_z37);
        gifUrl03 = ExerciseImages.exerciseImage37;
        videoUrl03 = StringConstants.exerciseVideo37;

        title04 = getResources().getString(R.string.z39);
        desc04 = getResources().getString(R.string.Desc_z39);
        gifUrl04 = ExerciseImages.exerciseImage39;
        videoUrl04 = StringConstants.exerciseVideo39;

        title05 = getResources().getString(R.string.z43);
        desc05 = getResources().getString(R.string.Desc_z43);
        gifUrl05 = ExerciseImages.exerciseImage43;
        videoUrl05 = StringConstants.exerciseVideo43;

        title06 = getResources().getString(R.string.z49);
        desc06 = getResources().getString(R.string.Desc_z49);
        gifUrl06 = ExerciseImages.exerciseImage49;
        videoUrl06 = StringConstants.exerciseVideo49;

        title07 = getResources().getString(R.string.z55);
        desc07 = getResources().getString(R.string.Desc_z55);
        gifUrl07 = ExerciseImages.exerciseImage55;
        videoUrl07 = StringConstants.exerciseVideo55;

        title08 =  getResources().getString(R.string.z62);
        desc08 = getResources().getString(R.string.Desc_z62);
        gifUrl08 = ExerciseImages.exerciseImage62;
        videoUrl08 = StringConstants.exerciseVideo62;

        title09 = getResources().getString(R.string.z70);
        desc09 = getResources().getString(R.string.Desc_z70);
        gifUrl09 = ExerciseImages.exerciseImage70;
        videoUrl09 = StringConstants.exerciseVideo70;

        title10 =  getResources().getString(R.string.z78);
        desc10 = getResources().getString(R.string.Desc_z78);
        gifUrl10 = ExerciseImages.exerciseImage78;
        videoUrl10 = StringConstants.exerciseVideo78;

        title11 = getResources().getString(R.string.z88);
        desc11 = getResources().getString(R.string.Desc_z88);
        gifUrl11 = ExerciseImages.exerciseImage88;
        videoUrl11 = StringConstants.exerciseVideo88;

        title12 =  getResources().getString(R.string.z93);
        desc12 = getResources().getString(R.string.Desc_z93);
        gifUrl12 = ExerciseImages.exerciseImage93;
        videoUrl12 = StringConstants.exerciseVideo93;

        title13 =  getResources().getString(R.string.z95);
        desc13 = getResources().getString(R.string.Desc_z95);
        gifUrl13 = ExerciseImages.exerciseImage95;
        videoUrl13 = StringConstants.exerciseVideo95;

        title14 =  getResources().getString(R.string.z76);
        desc14 = getResources().getString(R.string.Desc_z76);
        gifUrl14 = ExerciseImages.exerciseImage76;
        videoUrl14 = StringConstants.exerciseVideo76;

        title15 =   getResources().getString(R.string.z77);
        desc15 = getResources().getString(R.string.Desc_z77);
        gifUrl15 = ExerciseImages.exerciseImage77;
        videoUrl15 = StringConstants.exerciseVideo77;

        ((TextView) findViewById(R.id.text01)).setText(title01);
        ((TextView) findViewById(R.id.text02)).setText(title02);
        ((TextView) findViewById(R.id.text03)).setText(title03);
        ((TextView) findViewById(R.id.text04)).setText(title04);
        ((TextView) findViewById(R.id.text05)).setText(title05);
        ((TextView) findViewById(R.id.text06)).setText(title06);
        ((TextView) findViewById(R.id.text07)).setText(title07);
        ((TextView) findViewById(R.id.text08)).setText(title08);
        ((TextView) findViewById(R.id.text09)).setText(title09);
        ((TextView) findViewById(R.id.text10)).setText(title10);
        ((TextView) findViewById(R.id.text11)).setText(title11);
        ((TextView) findViewById(R.id.text12)).setText(title12);
        ((TextView) findViewById(R.id.text13)).setText(title13);
        ((TextView) findViewById(R.id.text14)).setText(title14);
        ((TextView) findViewById(R.id.text15)).setText(title15);

        // Glide loads each GIF cell asynchronously from its slot's address, and the request is
        // tied to this activity's lifecycle.
        Glide.with(this).load(gifUrl01).into((GifImageView) findViewById(R.id.gif01));
        Glide.with(this).load(gifUrl02).into((GifImageView) findViewById(R.id.gif02));
        Glide.with(this).load(gifUrl03).into((GifImageView) findViewById(R.id.gif03));
        Glide.with(this).load(gifUrl04).into((GifImageView) findViewById(R.id.gif04));
        Glide.with(this).load(gifUrl05).into((GifImageView) findViewById(R.id.gif05));
        Glide.with(this).load(gifUrl06).into((GifImageView) findViewById(R.id.gif06));
        Glide.with(this).load(gifUrl07).into((GifImageView) findViewById(R.id.gif07));
        Glide.with(this).load(gifUrl08).into((GifImageView) findViewById(R.id.gif08));
        Glide.with(this).load(gifUrl09).into((GifImageView) findViewById(R.id.gif09));
        Glide.with(this).load(gifUrl10).into((GifImageView) findViewById(R.id.gif10));
        Glide.with(this).load(gifUrl11).into((GifImageView) findViewById(R.id.gif11));
        Glide.with(this).load(gifUrl12).into((GifImageView) findViewById(R.id.gif12));
        Glide.with(this).load(gifUrl13).into((GifImageView) findViewById(R.id.gif13));
        Glide.with(this).load(gifUrl14).into((GifImageView) findViewById(R.id.gif14));
        Glide.with(this).load(gifUrl15).into((GifImageView) findViewById(R.id.gif15));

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

        // Row containers 01 to 15. Each gets its own listener below, and the listeners differ only
        // in which slot's fields they send.
        LinearLayout ejercicio01 = findViewById(R.id.layoutEjer01);
        LinearLayout ejercicio02 = findViewById(R.id.layoutEjer02);
        LinearLayout ejercicio03 = findViewById(R.id.layoutEjer03);
        LinearLayout ejercicio04 = findViewById(R.id.layoutEjer04);
        LinearLayout ejercicio05 = findViewById(R.id.layoutEjer05);
        LinearLayout ejercicio06 = findViewById(R.id.layoutEjer06);
        LinearLayout ejercicio07 = findViewById(R.id.layoutEjer07);
        LinearLayout ejercicio08 = findViewById(R.id.layoutEjer08);
        LinearLayout ejercicio09 = findViewById(R.id.layoutEjer09);
        LinearLayout ejercicio10 = findViewById(R.id.layoutEjer10);
        LinearLayout ejercicio11 = findViewById(R.id.layoutEjer11);
        LinearLayout ejercicio12 = findViewById(R.id.layoutEjer12);
        LinearLayout ejercicio13 = findViewById(R.id.layoutEjer13);
        LinearLayout ejercicio14 = findViewById(R.id.layoutEjer14);
        LinearLayout ejercicio15 = findViewById(R.id.layoutEjer15);

        // Tapping a row sets both flags, so any running countdown cancels on its next tick and
        // onPause won't schedule a restart. It then opens DetailActCls with the slot's values.
        // After returning, the timer stays halted until continuar is pressed.
        ejercicio01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopped = true;

                // All fifteen listeners send the extra keys titulo, desc, gif and video to
                // DetailActCls. Renaming a key here means changing it where DetailActCls reads it.
                Intent main2act = new Intent(Act03WN.this, DetailActCls.class);
                main2act.putExtra("titulo",title01);
                main2act.putExtra("desc",desc01);
                main2act.putExtra("gif",gifUrl01);
                main2act.putExtra("video",videoUrl01);
                startActivity(main2act);

            }
        });

        ejercicio02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopped = true;

                Intent main2act = new Intent(Act03WN.this, DetailActCls.class);
                main2act.putExtra("titulo",title02);
                main2act.putExtra("desc",desc02);
                main2act.putExtra("gif",gifUrl02);
                main2act.putExtra("video",videoUrl02);
                startActivity(main2act);
            }
        });

        ejercicio03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopped = true;

                Intent main2act = new Intent(Act03WN.this, DetailActCls.class);
                main2act.putExtra("titulo",title03);
                main2act.putExtra("desc",desc03);
                main2act.putExtra("gif",gifUrl03);
                main2act.putExtra("video",videoUrl03);
                startActivity(main2act);
            }
        });

        ejercicio04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopped = true;

                Intent main2act = new Intent(Act03WN.this, DetailActCls.class);
                main2act.putExtra("titulo",title04);
                main2act.putExtra("desc",desc04);
                main2act.putExtra("gif",gifUrl04);
                main2act.putExtra("video",videoUrl04);
                startActivity(main2act);
            }
        });

        ejercicio05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopped = true;

                Intent main2act = new Intent(Act03WN.this, DetailActCls.class);
                main2act.putExtra("titulo",title05);
                main2act.putExtra("desc",desc05);
                main2act.putExtra("gif",gifUrl05);
                main2act.putExtra("video",videoUrl05);
                startActivity(main2act);
            }
        });

        ejercicio06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopped = true;

                Intent main2act = new Intent(Act03WN.this, DetailActCls.class);
                main2act.putExtra("titulo",title06);
                main2act.putExtra("desc",desc06);
                main2act.putExtra("gif",gifUrl06);
                main2act.putExtra("video",videoUrl06);
                startActivity(main2act);
            }
        });

        ejercicio07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopped = true;

                Intent main2act = new Intent(Act03WN.this, DetailActCls.class);
                main2act.putExtra("titulo",title07);
                main2act.putExtra("desc",desc07);
                main2act.putExtra("gif",gifUrl07);
                main2act.putExtra("video",videoUrl07);
                startActivity(main2act);
            }
        });

        ejercicio08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopped = true;

                Intent main2act = new Intent(Act03WN.this, DetailActCls.class);
                main2act.putExtra("titulo",title08);
                main2act.putExtra("desc",desc08);
                main2act.putExtra("gif",gifUrl08);
                main2act.putExtra("video",videoUrl08);
                startActivity(main2act);
            }
        });

        ejercicio09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopped = true;

                Intent main2act = new Intent(Act03WN.this, DetailActCls.class);
                main2act.putExtra("titulo",title09);
                main2act.putExtra("desc",desc09);
                main2act.putExtra("gif",gifUrl09);
                main2act.putExtra("video",videoUrl09);
                startActivity(main2act);
            }
        });

        ejercicio10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopped = true;

                Intent main2act = new Intent(Act03WN.this, DetailActCls.class);
                main2act.putExtra("titulo",title10);
                main2act.putExtra("desc",desc10);
                main2act.putExtra("gif",gifUrl10);
                main2act.putExtra("video",videoUrl10);
                startActivity(main2act);
            }
        });

        ejercicio11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopped = true;

                Intent main2act = new Intent(Act03WN.this, DetailActCls.class);
                main2act.putExtra("titulo",title11);
                main2act.putExtra("desc",desc11);
                main2act.putExtra("gif",gifUrl11);
                main2act.putExtra("video",videoUrl11);
                startActivity(main2act);
            }
        });

        ejercicio12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopped = true;

                Intent main2act = new Intent(Act03WN.this, DetailActCls.class);
                main2act.putExtra("titulo",title12);
                main2act.putExtra("desc",desc12);
                main2act.putExtra("gif",gifUrl12);
                main2act.putExtra("video",videoUrl12);
                startActivity(main2act);
            }
        });

        ejercicio13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopped = true;

                Intent main2act = new Intent(Act03WN.this, DetailActCls.class);
                main2act.putExtra("titulo",title13);
                main2act.putExtra("desc",desc13);
                main2act.putExtra("gif",gifUrl13);
                main2act.putExtra("video",videoUrl13);
                startActivity(main2act);
            }
        });

        ejercicio14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopped = true;

                Intent main2act = new Intent(Act03WN.this, DetailActCls.class);
                main2act.putExtra("titulo",title14);
                main2act.putExtra("desc",desc14);
                main2act.putExtra("gif",gifUrl14);
                main2act.putExtra("video",videoUrl14);
                startActivity(main2act);
            }
        });

        ejercicio15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopped = true;

                Intent main2act = new Intent(Act03WN.this, DetailActCls.class);
                main2act.putExtra("titulo",title15);
                main2act.putExtra("desc",desc15);
                main2act.putExtra("gif",gifUrl15);
                main2act.putExtra("video",videoUrl15);
                startActivity(main2act);
            }
        });

        // Rotating the bar 180 degrees flips it, so it fills and drains from the opposite edge.
        // onTick sets its progress to the milliseconds left divided by 100.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // The start prompt stays until the first tick clears it.
        statusText.setText(R.string.start);

        // Speech helper shared by the pause button, startCountdown and onFinish. It is created and
        // initialised here, before any button can use it.
        tts = new TextToSpeaker();
        tts.init(this);

        // Activity btn close
        final android.widget.ImageView close = findViewById(R.id.buttonClose);
        // Close goes through onBackPressed, so it stops the countdown and returns to
        // WokoutsActTabs.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Activity btn menu
        android.widget.ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MenuDialog is built with this activity as its context, and the countdown flags
                // are left untouched.
                new MenuDialog(Act03WN.this);
            }
        });

        // Activity btn info
        android.widget.ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only paused is set here. A running countdown cancels on its next tick and stays
                // halted after the dialog closes, until continuar is pressed.
                paused = true;
                new InfoDialog(Act03WN.this);
            }
        });

        android.widget.ImageView ajustes = findViewById(R.id.buttonEditar);
        ajustes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // paused is set before leaving, so onPause won't flag a restart and the countdown
                // stays halted when the user comes back from settings.
                paused = true;
                Intent n = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(n);
            }
        });

        // pref pito y pref speaker settings shared preferences
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        android.widget.ImageView continuar = findViewById(R.id.continuar);
        // Start and resume share this handler. startCountdown continues from remainingMillis,
        // which is 10000 on first use.
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCountdown();
            }
        });

        android.widget.ImageView pausa = findViewById(R.id.pausa);
        // pause button, announced by voice when enabled in shared preferences
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause is spoken first and then the flag is set. The countdown itself cancels
                // at its next tick, not here.
                if (prefs.getBoolean("voz", true)) {
                    String pauseText = getResources().getString(R.string.sn_pause);
                    tts.speak(pauseText);
                }
                paused = true;
            }
        });

        // Passes the launching intent to onNewIntent.
        onNewIntent(getIntent());

    }

    /**
     * Clears both flags, cancels any earlier countdown and builds a new TickCountdown for
     * remainingMillis with 100 as the second argument. It then speaks the start phrase when voz is
     * on. Because each tick saves its value, calling this after a pause resumes where the last
     * tick left off.
     */
    private void startCountdown() {

        // The flags have to be cleared before the new countdown starts, or its first tick would
        // see paused or stopped and cancel it at once.
        paused = false;
        stopped = false;
        long fase = remainingMillis;
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(fase, 100) {
            @Override
            public void onFinish() {
                // A countdown halted by pause, back, info, settings or a row tap must not alert,
                // speak or advance to the next screen.
                if (paused || stopped) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {

                    // Announces the first exercise, title01, as the workout begins.
                    String textToSpeak = title01;
                    tts.speak(textToSpeak);
                }

                progressBar.setProgress(0);
                // After ActFrags is started, finishAffinity removes this screen from the task, so
                // back from the workout doesn't land here.
                Intent main2act = new Intent(Act03WN.this, ActFrags.class);
                startActivity(main2act);
                // Passing 0 for both animations removes the transition between the two screens.
                overridePendingTransition(0, 0);
                finishAffinity(); // Close this activity and those below it in the task
            }

            @Override
            public void onTick(long ms) {
                // The buttons don't cancel the countdown directly; it is polled here. A pause
                // therefore takes effect at the next tick, and that tick's value isn't saved into
                // remainingMillis.
                if (paused || stopped) {
                    cancel();
                } else {
                    // Seconds are truncated: 9950 ms shows 9 with progress 99, and 10000 ms shows
                    // 10 with progress 100.
                    timerText.setText(String.valueOf(ms / 1000));
                    statusText.setText("");
                    int progress = (int) (ms / 100);
                    progressBar.setProgress(progress);
                    // Saving each tick lets the pause button and onPause resume from here instead
                    // of from 10000.
                    remainingMillis = ms;
                }
            }
        };
        countdown.start();

        // The start phrase is spoken on every start, including resumes after a pause or after
        // onPause.
        if (prefs.getBoolean("voz", true)) {
            String text1 = getResources().getString(R.string.start2);
            tts.speak(text1);

        }

    }

    /**
     * Its constructor builds and shows a bottom-anchored dialog straight away, with the routine's
     * title, description and the two time strings. It keeps no reference to the dialog after show,
     * and OK only dismisses it.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background with a MATCH_PARENT width and WRAP_CONTENT height
            // makes the dialog a full-width sheet at the bottom of the screen.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView name = dialog.findViewById(R.id.textRutina);
            // These static values are the ones the latest onCreate selection wrote; the dialog
            // doesn't recompute them.
            name.setText(titleRes);
            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(descRes);
            TextView popupTimeEx = dialog.findViewById(R.id.textTimeEx);
            popupTimeEx.setText(timeExercise);
            TextView popupTimeRest = dialog.findViewById(R.id.textTimeRest);
            popupTimeRest.setText(timeRest);
            Button bneg = dialog.findViewById(R.id.buttonOk);
            bneg.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

    }



    @Override
    public void onBackPressed() {
        // stopped is set first, so a running countdown cancels on its next tick and any later
        // onFinish returns early instead of starting ActFrags. finish only takes effect after this
        // method returns, so the startActivity call below still runs.
        stopped = true;
        finish();
        Intent main2Act = new Intent(Act03WN.this, WokoutsActTabs.class);
        startActivity(main2Act);
    }


    @Override
    public void onDestroy() {
        // adView is null if the posted load never ran, so it is checked before destroy.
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
        if (countdown != null && !(paused || stopped)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting so a later resume doesn't restart again.
        // startCountdown continues from remainingMillis.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // The banner resumes only if loadBannerAd has already created it.
        if (adView != null) {
            adView.resume();
        }
    }
}
