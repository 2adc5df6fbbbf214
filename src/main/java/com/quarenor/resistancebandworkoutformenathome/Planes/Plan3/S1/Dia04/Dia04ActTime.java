/*
 * Shows a workout day's 15 exercises with a start countdown, then opens ActFrags when the
 * countdown runs out. onCreate reads level and equipment flags from the "Plan03" preferences,
 * fills the public static timing, title, description, image and video fields, and binds them to
 * the layout rows. startCountdown, the click listeners and the lifecycle methods share the
 * countdown state: remainingMillis, paused, navigatingToDetail and restartOnResume. Setting either
 * flag makes the running TickCountdown cancel itself on its next tick, and startCountdown clears
 * both flags and continues from remainingMillis. A banner ad loads after layout, and back
 * navigation opens the plan screen that matches the stored level.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia04;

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

import com.bumptech.glide.Glide;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.Plan3Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan6.Plan6Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan9.Plan9Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

/**
 * Nothing starts the countdown on its own. Only the continue button calls startCountdown, and
 * onResume calls it when onPause cancelled a running timer.
 */
public class Dia04ActTime extends AppCompatActivity {

    /**
     * Shows whole seconds left, written by onTick as millisUntilFinished / 1000.
     */
    private TextView timerText;
    /**
     * Shows the start prompt from onCreate until the first tick replaces it with an empty string.
     */
    private TextView timerLabel;
    /**
     * Progress is millisUntilFinished / 100, so the initial 10000 ms maps to 100 and each unit
     * stands for 100 ms.
     */
    private ProgressBar progressBar;
    /**
     * Created and initialised near the end of onCreate. startCountdown, onFinish and the pause
     * button call speak on it, so they need onCreate to have reached that point.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by the pause, info and edit buttons and by every exercise row. A running countdown
     * cancels itself on its next tick while this is true, and onPause then does not schedule a
     * restart.
     */
    private boolean paused = false;
    /**
     * Set only by the exercise rows, always together with paused. startCountdown clears both
     * flags.
     */
    private boolean navigatingToDetail = false;
    /**
     * Milliseconds still to count. It starts at 10000 and onTick overwrites it on each accepted
     * tick, so a new countdown continues where the last one stopped rather than from the full
     * time.
     */
    private long remainingMillis = 10000;
    /**
     * The current timer. startCountdown cancels any previous instance before replacing it, so only
     * one timer writes to the views.
     */
    private TickCountdown countdown;
    /**
     * Set only when onPause cancels a countdown that was running unpaused. onResume clears it and
     * restarts that countdown.
     */
    private boolean restartOnResume = false;

    /**
     * Handle to the "Plan03" file. It is read in onCreate for level and equipment and again in
     * onBackPressed for level.
     */
    SharedPreferences sPreferences;
    /**
     * Default preferences that hold the "pito" (alert sound) and "voz" (speech) switches, both
     * read with a default of true. Assigned late in onCreate, but only click handlers and timer
     * callbacks read it, and those run after onCreate returns.
     */
    private SharedPreferences defaultPrefs;

    /**
     * Layout slot for the banner. loadAd clears it and reads its width to size the ad.
     */
    private FrameLayout adContainer;
    /**
     * Created by loadAd. The lifecycle methods null-check it because the load is posted and may
     * not have run yet.
     */
    private AdView adView;

    /**
     * Resource ids written in onCreate. Because they are static, they outlive this instance and
     * any class can read them, and InfoDialog shows several of them. If no level flag is true,
     * levelNameRes keeps its earlier value (0 on first use).
     */
    public static int levelNameRes, diaNameRes, routineNameRes, imageRes, planNameRes, coachNameRes, descRes;


    //planes
    public static String dayNumber;
    /**
     * Exercise and rest seconds kept as strings so setText can take them directly. Each level sets
     * a pair that sums to 100: 35/65, 40/60 or 45/55.
     */
    public static String exerciseSeconds, restSeconds, equipmentTitle;
    /**
     * Titles for the 15 slots, shown in text01 to text15 and sent as the "titulo" extra. When the
     * countdown ends, exerciseTitle1 is also spoken.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8;
    public static String exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;


    /**
     * Descriptions sent as the "desc" extra by the row listeners. The suffixes run 1 to 10 and 12
     * to 16.
     */
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8;
    public static String exerciseDesc9, exerciseDesc10, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15, exerciseDesc16;

    /**
     * Image sources that Glide loads into gif01 to gif15 and that the rows send as the "gif"
     * extra.
     */
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8;
    public static String exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;

    /**
     * Video values that the rows send as the "video" extra. This class does not play them.
     */
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8;
    public static String exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;

    /**
     * Converts the container width from pixels to dp for an anchored adaptive banner. Example:
     * 1080 px at density 2.75 gives 392.7, cast to 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float widthPixels = adContainer.getWidth();
        // fall back to the screen width while the container has no width yet
        if (widthPixels == 0f) {
            widthPixels = outMetrics.widthPixels;
        }
        // The int cast truncates toward zero, so a fractional dp width is rounded down.
        int adWidth = (int) (widthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Private preferences file holding the subscription flags. Both readers below open it on every
     * call.
     */
    private SharedPreferences getSharedPref() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns false when the key is absent, so a missing flag counts as not subscribed.
     */
    public boolean readSharedFlag(String spFlag) {
        SharedPreferences preferences = getSharedPref();
        return preferences.getBoolean(spFlag, false);
    }

    /**
     * Same lookup as readSharedFlag, with the same false default. onCreate uses it for the three
     * plan-specific subscription keys.
     */
    public boolean readSubscriptionFlag(String sFlag) {
        SharedPreferences preferences = getSharedPref();
        return preferences.getBoolean(sFlag, false);
    }

    /**
     * Replaces whatever the container holds with a new AdView, so calling this again leaves only
     * one banner. The size is worked out after the view is added, from the container's width at
     * that moment.
     */
    private void loadAd() {
        this.adView = new AdView(this);
        this.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        this.adContainer.removeAllViews();
        this.adContainer.addView(this.adView);

        AdSize adSize = getAdSize();

        // The size has to be set before loadAd is called on the view.
        this.adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        this.adView.loadAd(adRequest);
    }

    /**
     * Starts or resumes the countdown from remainingMillis. Both flags are cleared first because
     * the new timer's callbacks check them, and a leftover true would cancel it on its first tick.
     */
    private void startCountdown() {
        paused = false;
        navigatingToDetail = false;
        // Stops the previous timer so two instances never update the same views or both reach
        // onFinish.
        if (countdown != null) countdown.cancel();
        // Built with the remaining time and 100. onTick's division by 100 gives one progress unit
        // per 100 ms.
        countdown = new TickCountdown(remainingMillis, 100) {

            @Override
            public void onFinish() {
                // A finish that arrives after a pause or a row tap does nothing, so the screen is
                // not left while the user is away or has stopped the timer.
                if (paused || navigatingToDetail) return;
                // The alert sound plays unless "pito" was turned off, because a missing key reads
                // as true.
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // Announces the first exercise, the one that opens the next screen.
                    String text = exerciseTitle1;
                    speaker.speak(text);
                }
                // Empties the bar before leaving, because the last tick may have left a small
                // value such as 1.
                progressBar.setProgress(0);

                // Opens ActFrags with no extras. finishAffinity then finishes this activity and
                // the ones below it in the task that share its affinity, so back from ActFrags
                // does not return here.
                Intent intent = new Intent(Dia04ActTime.this, ActFrags.class);
                startActivity(intent);
                // Passing 0 for both animations switches off the transition to the next screen.
                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // stop updating once paused or navigating to the detail screen
                if (paused || navigatingToDetail) {
                    // Cancels from inside the callback. remainingMillis keeps the value of the
                    // last accepted tick, so at most one tick's worth of time is lost.
                    this.cancel();
                    return;
                }

                // set values for fields
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                timerLabel.setText("");
                progressBar.setProgress((int) (millisUntilFinished / 100));
                // Saved so that startCountdown, after a pause, continues from this value.
                remainingMillis = millisUntilFinished;
            }
        };
        // The timer is started before the spoken announcement, so speech does not delay the first
        // tick.
        countdown.start();
        // announce the start
        if (defaultPrefs.getBoolean("voz", true)) {
            // This spoken start text (start2) is a different resource from the start label set on
            // timerLabel in onCreate.
            String text = this.getResources().getString(R.string.start2);
            speaker.speak(text);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so the bound content is not rebuilt on rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty, and nothing later in this class waits for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Marks the listed device ids as test devices for every ad request made after
        // setRequestConfiguration.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();

        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four flags set to true hides the container. The banner shows only when
        // all four are false or missing.
        if (readSubscriptionFlag(SubsActivity.PREF_SUB_MONTHLY)
                || readSubscriptionFlag(SubsActivity.PREF_SUB_YEARLY)
                || readSubscriptionFlag(SubsActivity.PREF_SUB_LIFETIME)
                || readSharedFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posted so that loadAd runs after layout, when adContainer has a measured width. If the
        // width is still 0, getAdSize falls back to the screen width.
        this.adContainer.post(new Runnable() {

            @Override
            public void run() {
                loadAd();
            }
        });

        sPreferences = getSharedPreferences("Plan03",
                Context.MODE_PRIVATE);
        // Defaults make level 1 the choice when the file holds no level keys.
        final boolean level1 = sPreferences.getBoolean("level1", true);
        final boolean level2 = sPreferences.getBoolean("level2", false);
        final boolean level3 = sPreferences.getBoolean("level3", false);

        final boolean equip1 = sPreferences.getBoolean("equip1", true);
        final boolean equip2 = sPreferences.getBoolean("equip2", false);


        // The flags are checked in order, so level1 wins if several are true. If none is true,
        // levelNameRes, exerciseSeconds and restSeconds keep whatever values they last held.
        if (level1) {
            levelNameRes = R.string.levelFacil;
            exerciseSeconds = "35";
            restSeconds = "65";
        } else if (level2) {
            levelNameRes = R.string.levelMedio;
            exerciseSeconds = "40";
            restSeconds = "60";
        } else if (level3) {
            levelNameRes = R.string.levelDificil;
            exerciseSeconds = "45";
            restSeconds = "55";
        }

        // Fixed values for this day, shown in the header and in InfoDialog.
        dayNumber = "4";
        diaNameRes = R.string.dia4;
        routineNameRes = R.string.Hamstrings_Glutes;
        imageRes = R.drawable.planes_01;
        planNameRes = R.string.planes_03;
        coachNameRes = R.string.planes_03_coach;
        descRes = R.string.Desc_PorMusculo_25;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);
        TextView tv_titulo = findViewById(R.id.titulo);
        tv_titulo.setText(routineNameRes);
        TextView tv_desc = findViewById(R.id.desc);
        tv_desc.setText(descRes);
        TextView tv_level = findViewById(R.id.level);
        tv_level.setText(levelNameRes);

        TextView dia = findViewById(R.id.textDia);
        dia.setText(dayNumber);

        // equip1 is checked before equip2 and defaults to true, so a missing key selects the first
        // list. If neither flag is true, the exercise fields keep their previous static values, or
        // null on first use.
        if (equip1) {

            // Label for the chosen equipment list.
            equipmentTitle = getResources().getString(R.string.sinEquipo);

            // Each group of four lines fills one slot: title and description from string
            // resources, then image source and video from the menu constants.
            exerciseTitle1 = getResources().getString(R.string.z76);
            exerciseDesc1 = getResources().getString(R.string.Desc_z76);
            exerciseGif1 = ExerciseImages.exerciseImage76;
            exerciseVideo1 = StringConstants.exerciseVideo76;

            exerciseTitle2 = getResources().getString(R.string.z77);
            exerciseDesc2 = getResources().getString(R.string.Desc_z77);
            exerciseGif2 = ExerciseImages.exerciseImage77;
            exerciseVideo2 = StringConstants.exerciseVideo77;

            exerciseTitle3 = getResources().getString(R.string.z84);
            exerciseDesc3 = getResources().getString(R.string.Desc_z84);
            exerciseGif3 = ExerciseImages.exerciseImage84;
            exerciseVideo3 = StringConstants.exerciseVideo84;

            exerciseTitle4 = getResources().getString(R.string.z24);
            exerciseDesc4 = getResources().getString(R.string.Desc_z24);
            exerciseGif4 = ExerciseImages.exerciseImage24;
            exerciseVideo4 = StringConstants.exerciseVideo24;

            exerciseTitle5 = getResources().getString(R.string.z25);
            exerciseDesc5 = getResources().getString(R.string.Desc_z25);
            exerciseGif5 = ExerciseImages.exerciseImage25;
            exerciseVideo5 = StringConstants.exerciseVideo25;

            exerciseTitle6 = getResources().getString(R.string.z26);
            exerciseDesc6 = getResources().getString(R.string.Desc_z26);
            exerciseGif6 = ExerciseImages.exerciseImage26;
            exerciseVideo6 = StringConstants.exerciseVideo26;

            exerciseTitle7 = getResources().getString(R.string.z27);
            exerciseDesc7 = getResources().getString(R.string.Desc_z27);
            exerciseGif7 = ExerciseImages.exerciseImage27;
            exerciseVideo7 = StringConstants.exerciseVideo27;

            exerciseTitle8 = getResources().getString(R.string.z39);
            exerciseDesc8 = getResources().getString(R.string.Desc_z39);
            exerciseGif8 = ExerciseImages.exerciseImage39;
            exerciseVideo8 = StringConstants.exerciseVideo39;

            exerciseTitle9 = getResources().getString(R.string.z05);
            exerciseDesc9 = getResources().getString(R.string.Desc_z05);
            exerciseGif9 = ExerciseImages.exerciseImage05;
            exerciseVideo9 = StringConstants.exerciseVideo05;

            exerciseTitle10 = getResources().getString(R.string.z06);
            exerciseDesc10 = getResources().getString(R.string.Desc_z06);
            exerciseGif10 = ExerciseImages.exerciseImage06;
            exerciseVideo10 = StringConstants.exerciseVideo06;

            exerciseTitle11 = getResources().getString(R.string.z12);
            exerciseDesc12 = getResources().getString(R.string.Desc_z12);
            exerciseGif11 = ExerciseImages.exerciseImage12;
            exerciseVideo11 = StringConstants.exerciseVideo12;

            exerciseTitle12 = getResources().getString(R.string.z13);
            exerciseDesc13 = getResources().getString(R.string.Desc_z13);
            exerciseGif12 = ExerciseImages.exerciseImage13;
            exerciseVideo12 = StringConstants.exerciseVideo13;

            exerciseTitle13 = getResources().getString(R.string.z14);
            exerciseDesc14 = getResources().getString(R.string.Desc_z14);
            exerciseGif13 = ExerciseImages.exerciseImage14;
            exerciseVideo13 = StringConstants.exerciseVideo14;

            exerciseTitle14 = getResources().getString(R.string.z20);
            exerciseDesc15 = getResources().getString(R.string.Desc_z20);
            exerciseGif14 = ExerciseImages.exerciseImage20;
            exerciseVideo14 = StringConstants.exerciseVideo20;

            exerciseTitle15 = getResources().getString(R.string.z45);
            exerciseDesc16 = getResources().getString(R.string.Desc_z45);
            exerciseGif15 = ExerciseImages.exerciseImage45;
            exerciseVideo15 = StringConstants.exerciseVideo45;

        } else if (equip2) {

            // The band list cycles through four exercises (23, 05, 06, 10) across the 15 slots.
            // Each slot's title and description come from the same string resource.
            equipmentTitle = getResources().getString(R.string.bandas);

            exerciseTitle1 = getResources().getString(R.string.bandas_23);
            exerciseDesc1 = getResources().getString(R.string.bandas_23);
            exerciseGif1 = ExerciseImages.resistanceBandImage23;
            exerciseVideo1 = StringConstants.resistanceBandVideo23;

            exerciseTitle2 = getResources().getString(R.string.bandas_05);
            exerciseDesc2 = getResources().getString(R.string.bandas_05);
            exerciseGif2 = ExerciseImages.resistanceBandImage05;
            exerciseVideo2 = StringConstants.resistanceBandVideo05;

            exerciseTitle3 = getResources().getString(R.string.bandas_06);
            exerciseDesc3 = getResources().getString(R.string.bandas_06);
            exerciseGif3 = ExerciseImages.resistanceBandImage06;
            exerciseVideo3 = StringConstants.resistanceBandVideo06;

            exerciseTitle4 = getResources().getString(R.string.bandas_10);
            exerciseDesc4 = getResources().getString(R.string.bandas_10);
            exerciseGif4 = ExerciseImages.resistanceBandImage10;
            exerciseVideo4 = StringConstants.resistanceBandVideo10;

            exerciseTitle5 = getResources().getString(R.string.bandas_23);
            exerciseDesc5 = getResources().getString(R.string.bandas_23);
            exerciseGif5 = ExerciseImages.resistanceBandImage23;
            exerciseVideo5 = StringConstants.resistanceBandVideo23;

            exerciseTitle6 = getResources().getString(R.string.bandas_05);
            exerciseDesc6 = getResources().getString(R.string.bandas_05);
            exerciseGif6 = ExerciseImages.resistanceBandImage05;
            exerciseVideo6 = StringConstants.resistanceBandVideo05;

            exerciseTitle7 = getResources().getString(R.string.bandas_06);
            exerciseDesc7 = getResources().getString(R.string.bandas_06);
            exerciseGif7 = ExerciseImages.resistanceBandImage06;
            exerciseVideo7 = StringConstants.resistanceBandVideo06;

            exerciseTitle8 = getResources().getString(R.string.bandas_10);
            exerciseDesc8 = getResources().getString(R.string.bandas_10);
            exerciseGif8 = ExerciseImages.resistanceBandImage10;
            exerciseVideo8 = StringConstants.resistanceBandVideo10;

            exerciseTitle9 = getResources().getString(R.string.bandas_05);
            exerciseDesc9 = getResources().getString(R.string.bandas_05);
            exerciseGif9 = ExerciseImages.resistanceBandImage05;
            exerciseVideo9 = StringConstants.resistanceBandVideo05;

            exerciseTitle10 = getResources().getString(R.string.bandas_06);
            exerciseDesc10 = getResources().getString(R.string.bandas_06);
            exerciseGif10 = ExerciseImages.resistanceBandImage06;
            exerciseVideo10 = StringConstants.resistanceBandVideo06;

            exerciseTitle11 = getResources().getString(R.string.bandas_10);
            exerciseDesc12 = getResources().getString(R.string.bandas_10);
            exerciseGif11 = ExerciseImages.resistanceBandImage10;
            exerciseVideo11 = StringConstants.resistanceBandVideo10;

            exerciseTitle12 = getResources().getString(R.string.bandas_23);
            exerciseDesc13 = getResources().getString(R.string.bandas_23);
            exerciseGif12 = ExerciseImages.resistanceBandImage23;
            exerciseVideo12 = StringConstants.resistanceBandVideo23;

            exerciseTitle13 = getResources().getString(R.string.bandas_05);
            exerciseDesc14 = getResources().getString(R.string.bandas_05);
            exerciseGif13 = ExerciseImages.resistanceBandImage05;
            exerciseVideo13 = StringConstants.resistanceBandVideo05;

            exerciseTitle14 = getResources().getString(R.string.bandas_06);
            exerciseDesc15 = getResources().getString(R.string.bandas_06);
            exerciseGif14 = ExerciseImages.resistanceBandImage06;
            exerciseVideo14 = StringConstants.resistanceBandVideo06;

            exerciseTitle15 = getResources().getString(R.string.bandas_10);
            exerciseDesc16 = getResources().getString(R.string.bandas_10);
            exerciseGif15 = ExerciseImages.resistanceBandImage10;
            exerciseVideo15 = StringConstants.resistanceBandVideo10;

        }


        // Slot N goes to text view textNN in order. Title fields that are still null give those
        // views no text.
        TextView titulo01 = findViewById(R.id.text01);
        titulo01.setText(exerciseTitle1);
        TextView titulo02 = findViewById(R.id.text02);
        titulo02.setText(exerciseTitle2);
        TextView titulo03 = findViewById(R.id.text03);
        titulo03.setText(exerciseTitle3);
        TextView titulo04 = findViewById(R.id.text04);
        titulo04.setText(exerciseTitle4);
        TextView titulo05 = findViewById(R.id.text05);
        titulo05.setText(exerciseTitle5);
        TextView titulo06 = findViewById(R.id.text06);
        titulo06.setText(exerciseTitle6);
        TextView titulo07 = findViewById(R.id.text07);
        titulo07.setText(exerciseTitle7);
        TextView titulo08 = findViewById(R.id.text08);
        titulo08.setText(exerciseTitle8);
        TextView titulo09 = findViewById(R.id.text09);
        titulo09.setText(exerciseTitle9);
        TextView titulo10 = findViewById(R.id.text10);
        titulo10.setText(exerciseTitle10);
        TextView titulo11 = findViewById(R.id.text11);
        titulo11.setText(exerciseTitle11);
        TextView titulo12 = findViewById(R.id.text12);
        titulo12.setText(exerciseTitle12);
        TextView titulo13 = findViewById(R.id.text13);
        titulo13.setText(exerciseTitle13);
        TextView titulo14 = findViewById(R.id.text14);
        titulo14.setText(exerciseTitle14);
        TextView titulo15 = findViewById(R.id.text15);
        titulo15.setText(exerciseTitle15);

        // Glide.with(this) ties each load to this activity's lifecycle, so any load still pending
        // stops when the activity is destroyed.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this)
                .load(exerciseGif1)
                .into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exerciseGif2)
                .into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exerciseGif3)
                .into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exerciseGif4)
                .into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exerciseGif5)
                .into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exerciseGif6)
                .into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exerciseGif7)
                .into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exerciseGif8)
                .into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exerciseGif9)
                .into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(exerciseGif10)
                .into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(exerciseGif11)
                .into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(exerciseGif12)
                .into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(exerciseGif13)
                .into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(exerciseGif14)
                .into(gif14);
        GifImageView gif15= findViewById(R.id.gif15);
        Glide.with(this)
                .load(exerciseGif15)
                .into(gif15);


        // Every row shows the same per-exercise duration from the selected level.
        TextView secs01 = findViewById(R.id.secs01);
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
        TextView secs07= findViewById(R.id.secs07);
        secs07.setText(exerciseSeconds);
        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(exerciseSeconds);
        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(exerciseSeconds);
        TextView secs10= findViewById(R.id.secs10);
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

        // Each of the 15 row containers gets a click listener that opens the detail screen for
        // that slot.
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

        // Sets both flags before starting DetailActCls. onPause then sees them and schedules no
        // restart, so on return the countdown stays stopped until continue is tapped. The extras
        // are sent as titulo, desc, gif and video.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigatingToDetail = true;

                Intent intent = new Intent(Dia04ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigatingToDetail = true;

                Intent intent = new Intent(Dia04ActTime.this, DetailActCls.class);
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
                navigatingToDetail = true;

                Intent intent = new Intent(Dia04ActTime.this, DetailActCls.class);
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
                navigatingToDetail = true;

                Intent intent = new Intent(Dia04ActTime.this, DetailActCls.class);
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
                navigatingToDetail = true;

                Intent intent = new Intent(Dia04ActTime.this, DetailActCls.class);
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
                navigatingToDetail = true;

                Intent intent = new Intent(Dia04ActTime.this, DetailActCls.class);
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
                navigatingToDetail = true;

                Intent intent = new Intent(Dia04ActTime.this, DetailActCls.class);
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
                navigatingToDetail = true;

                Intent intent = new Intent(Dia04ActTime.this, DetailActCls.class);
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
                navigatingToDetail = true;

                Intent intent = new Intent(Dia04ActTime.this, DetailActCls.class);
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
                navigatingToDetail = true;

                Intent intent = new Intent(Dia04ActTime.this, DetailActCls.class);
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
                navigatingToDetail = true;

                Intent intent = new Intent(Dia04ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigatingToDetail = true;

                Intent intent = new Intent(Dia04ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigatingToDetail = true;

                Intent intent = new Intent(Dia04ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigatingToDetail = true;

                Intent intent = new Intent(Dia04ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        // Last row. It follows the same pattern, so returning from the detail screen likewise
        // leaves the countdown stopped.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigatingToDetail = true;

                Intent intent = new Intent(Dia04ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc16);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // Rotating by 180 degrees flips the bar, so it empties in the opposite direction from an
        // unrotated bar.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // Shown until the first tick clears timerLabel.
        timerLabel.setText(R.string.start);

        // initialize text-to-speech
        speaker = new TextToSpeaker();
        // Initialised with this activity, before any listener that speaks can be clicked.
        speaker.init(this);

        ImageView close = findViewById(R.id.buttonClose);
        // Goes through onBackPressed so the close button and the back key lead to the same
        // level-based screen.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog object is built with this activity, and the reference is not kept.
                MenuDialog menuDialog = new MenuDialog(Dia04ActTime.this);
            }
        });

        ImageView edit = findViewById(R.id.buttonEditar);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets only paused, not navigatingToDetail. onPause then leaves the countdown
                // stopped, and it resumes only through continue.
                paused = true;

                Intent intent0 = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent0);
            }
        });

        // Read by startCountdown, the timer callbacks and the pause button, all of which run only
        // after onCreate returns.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses before showing the dialog. Dismissing the dialog does not resume the
                // countdown.
                paused = true;
                InfoDialog infoDialog = new InfoDialog(Dia04ActTime.this);
            }
        });

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap cancels the current timer, starts a new one from remainingMillis and
                // repeats the spoken start, so tapping during a run does not lose time.
                startCountdown();
            }
        });

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speaks before setting the flag. The countdown stops on its next tick, not at
                // once.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }
                paused = true;
            }
        });

        // Hands the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());
    }

    /**
     * All of the work happens in the constructor: it builds and shows the dialog, and the
     * resulting object has no other members.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // The title bar must be removed before setContentView, which comes a few lines later.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background shape show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // The width and height must be set after setContentView, or the dialog window falls
            // back to its default size.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Anchors the full-width sheet to the bottom edge, with the DialogAnimation style set
            // on the line above.
            dialog.getWindow().setGravity(Gravity.BOTTOM);


            TextView tv_dia02 = dialog.findViewById(R.id.textDia);
            // Every value here comes from the static fields that onCreate filled, so the dialog
            // shows the current level's times and texts.
            tv_dia02.setText(dayNumber);

            TextView tv_plan02 = dialog.findViewById(R.id.textPlanes);
            tv_plan02.setText(planNameRes);

            TextView tv_rutina02 = dialog.findViewById(R.id.textRutina);
            tv_rutina02.setText(routineNameRes);

            TextView tv_desc02 = dialog.findViewById(R.id.textDesc);
            tv_desc02.setText(descRes);

            TextView tv_timeEx = dialog.findViewById(R.id.textTimeEx);
            tv_timeEx.setText(exerciseSeconds);

            TextView tv_timeRest = dialog.findViewById(R.id.textTimeRest);
            tv_timeRest.setText(restSeconds);


            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            // The OK button dismisses the dialog, and setCancelable(true) also lets the back key
            // close it. Neither path restarts the countdown.
            buttonOk.setOnClickListener(new View.OnClickListener() {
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
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || navigatingToDetail)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (countdown != null) countdown.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
        sPreferences = getSharedPreferences("Plan03", MODE_PRIVATE);
        final boolean level1 = sPreferences.getBoolean("level1", true);
        final boolean level2 = sPreferences.getBoolean("level2", false);
        final boolean level3 = sPreferences.getBoolean("level3", false);
        if (level1) {
            Intent intent = new Intent(this, Plan3Act.class);
            startActivity(intent);
        } else if (level2) {
            Intent intent2 = new Intent(this, Plan6Act.class);
            startActivity(intent2);
        } else if (level3) {
            Intent intent3 = new Intent(this, Plan9Act.class);
            startActivity(intent3);
        }
    }
}
