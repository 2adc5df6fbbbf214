/*
 * Shows one routine's list of fifteen exercises with their animations and work seconds, and runs a
 * short start countdown that leads into the workout screen. onCreate picks work, rest, description
 * and level from the duration and level flags in the "Workout" preferences. It stores these, with
 * each exercise's title, description, animation and video references, in public static fields,
 * then fills the views and wires one click handler per row and per toolbar button. The suspended
 * and leaving flags are shared by those handlers, the countdown and the lifecycle methods:
 * handlers set them, a countdown tick cancels itself when either is set, and only startCountdown
 * clears them. onPause stops a countdown that neither flag stopped, and onResume restarts it from
 * remainingMillis. A banner ad is loaded after layout, and its container is hidden when any
 * subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent06;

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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.M7Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;

/**
 * The static fields below outlive each instance, so every onCreate overwrites them and anything
 * reading them sees the values chosen on the most recent visit.
 */
public class M7_6Act extends AppCompatActivity {

    /**
     * Opened in onCreate on the "Workout" file and read only there, for the duration and level
     * choice.
     */
    SharedPreferences workoutPrefs;

    /**
     * Created and initialised in onCreate; speaks the pause, start and first-exercise phrases when
     * the "voz" setting allows.
     */
    private TextToSpeaker speechHelper = null;
    /**
     * Set by the pause, info, settings and exercise-row handlers; while it is set, the next
     * countdown tick cancels the countdown, onFinish does nothing and onPause does not schedule a
     * restart. Only startCountdown clears it.
     */
    private boolean suspended = false;
    /**
     * Set by back and by the exercise rows; it affects the countdown exactly as suspended does and
     * is likewise cleared only by startCountdown.
     */
    private boolean leaving = false;
    /**
     * Time left on the start countdown, starting at 10000 ms; each uncancelled tick stores the
     * current value, so a stopped countdown resumes from the last shown time rather than from the
     * start.
     */
    private long remainingMillis = 10000;
    /**
     * Null before the first start; startCountdown cancels the old instance before replacing it, so
     * the field always refers to the newest countdown.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause only when it stopped a running countdown itself, so onResume restarts that
     * countdown once and then clears the flag.
     */
    private boolean restartOnResume = false;

    /**
     * Rebuilt by every loadBannerAd call; paused, resumed and destroyed along with the activity
     * whenever it is not null.
     */
    private com.google.android.gms.ads.AdView adView;
    private FrameLayout adContainer;

    /**
     * timerText shows whole seconds left, countText shows the start label until the first tick
     * blanks it, and progressBar shows tenths of seconds left.
     */
    private TextView timerText;
    private TextView countText;
    private ProgressBar progressBar;

    /**
     * Default preferences: "voz" gates speech and "pito" gates the alert sound, both read with
     * true as the default, so they stay on until the user turns them off.
     */
    private SharedPreferences defaultPrefs;

    /**
     * Filled in onCreate from string resources in a fixed slot order; slot n feeds row n, and its
     * title and description go to the detail screen when that row is tapped.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5,
            exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10,
            exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5,
            exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10,
            exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;

    /**
     * Animation references per slot from ExerciseImages; each is loaded into its row's
     * GifImageView with Glide and passed to the detail screen under "gif".
     */
    public static String exerciseGif1, exerciseGif6, exerciseGif11;
    public static String exerciseGif2, exerciseGif7, exerciseGif12;
    public static String exerciseGif3, exerciseGif8, exerciseGif13;
    public static String exerciseGif4, exerciseGif9, exerciseGif14;
    public static String exerciseGif5, exerciseGif10, exerciseGif15;
    /**
     * Video references per slot from StringConstants; they are only forwarded to the detail screen
     * under "video".
     */
    public static String exerciseVideo1, exerciseVideo6, exerciseVideo11;
    public static String exerciseVideo2, exerciseVideo7, exerciseVideo12;
    public static String exerciseVideo3, exerciseVideo8, exerciseVideo13;
    public static String exerciseVideo4, exerciseVideo9, exerciseVideo14;
    public static String exerciseVideo5, exerciseVideo10, exerciseVideo15;

    /**
     * Work and rest seconds as text. Both keep their previous value, or null on the first visit,
     * when no duration flag or no level flag is set.
     */
    public static String exerciseSeconds, restSeconds;

    /**
     * Resource ids used by the header and by InfoDialog; imageRes and titleRes are fixed, descRes
     * follows the duration and levelRes follows the level.
     */
    public static int titleRes, descRes, imageRes, levelRes;

    /**
     * Works out an anchored adaptive banner size for the current orientation, using the container
     * width converted from pixels to density-independent units.
     */
    private com.google.android.gms.ads.AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        // A width of 0 means the container has not been laid out yet or is gone, so the full
        // screen width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Worked example: a 1080 px wide screen at density 2.625 gives 1080 / 2.625 = 411.4, which
        // the cast truncates to 411.
        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Subscription state file shared by both checks below; mode 0 is Context.MODE_PRIVATE.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", 0);
    }

    /**
     * Both checks read a boolean from that file and treat a missing key as false, so an absent
     * subscription record leaves the banner container visible.
     */
    public boolean isPrefSet(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    public boolean isPrefEnabled(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    /**
     * Each call creates a fresh AdView and empties the container first, so the container holds at
     * most one banner. The size is taken from the container's width, so the result depends on the
     * container having been measured when this runs.
     */
    private void loadBannerAd() {
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        com.google.android.gms.ads.AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Setting leaving makes a running countdown cancel at its next tick and stops onPause from
        // scheduling a restart; this instance is finished and M7Act is opened in its place.
        leaving = true;
        finish();
        startActivity(new Intent(this, M7Act.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so turning the device does not recreate the activity and reset the
        // countdown's instance fields.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

// Inicializar el SDK
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the Mobile Ads SDK; the completion callback is empty, so loading the banner does
        // not wait for initialisation to finish.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed device id as a test device for every later ad request made through
        // the SDK.
        com.google.android.gms.ads.RequestConfiguration configuration =
                new com.google.android.gms.ads.RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        // Ad banner
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the three plan flags or the active flag hides the banner container, and only
        // when all four are absent or false is it shown. The banner is still built and loaded
        // below in both cases.
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY)
                || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY)
                || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME)
                || isPrefSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posted to the container's queue, so loadBannerAd runs after the view has been attached
        // and can report a real width to createAdSize.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // This file holds the duration and level flags read below.
        workoutPrefs = getSharedPreferences("Workout",Context.MODE_PRIVATE);

        // Each flag is read once into a one-element array. Durations are tested in the order 15,
        // 20, 25 and levels in the order 1, 2, 3, so the first true flag in each group wins and
        // any later true flag is ignored.
        boolean min15 [] = {workoutPrefs.getBoolean("15min", false)};
        boolean min20 [] = {workoutPrefs.getBoolean("20min", false)};
        boolean min25 [] = {workoutPrefs.getBoolean("25min", false)};
        boolean level1 [] = {workoutPrefs.getBoolean("level1", false)};
        boolean level2 [] = {workoutPrefs.getBoolean("level2", false)};
        boolean level3 [] = {workoutPrefs.getBoolean("level3", false)};

        // Within each duration, work plus rest is the same at every level: 60 s for 15 minutes, 80
        // s for 20 minutes and 100 s for 25 minutes. For example, 15 minutes at level 2 gives 25 s
        // of work and 35 s of rest. With a duration but no level set, only descRes changes.
        if (min15[0]) {

            descRes = R.string.Desc_PorMusculo_15;

            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            } else
            if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            } else
            if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }
        } else
        if (min20[0]) {
            descRes = R.string.Desc_PorMusculo_20;

            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            } else
            if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            } else
            if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }
        } else
        if (min25[0]) {
            descRes = R.string.Desc_PorMusculo_25;

            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";
            } else
            if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            } else
            if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }
        }

        // The header image and title do not depend on the flags.
        imageRes = R.drawable.clases_06;
        titleRes = R.string.musculo_13;

        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);

        // The fifteen slots are filled in a fixed resource order: 02, 04, 06, 12, 14, 22, 23, 24,
        // 03, 05, 07, 13, 15, 16, 17. Title and description of a slot come from the same string,
        // so the detail screen receives the same text under both keys.
        exerciseTitle1 = getResources().getString(R.string.trx_02);
        exerciseDesc1 = getResources().getString(R.string.trx_02);
        exerciseGif1 = ExerciseImages.trxImage02;
        exerciseVideo1 = StringConstants.trxVideo02;

        exerciseTitle2 = getResources().getString(R.string.trx_04);
        exerciseDesc2 = getResources().getString(R.string.trx_04);
        exerciseGif2 = ExerciseImages.trxImage04;
        exerciseVideo2 = StringConstants.trxVideo04;

        exerciseTitle3 = getResources().getString(R.string.trx_06);
        exerciseDesc3 = getResources().getString(R.string.trx_06);
        exerciseGif3 = ExerciseImages.trxImage06;
        exerciseVideo3 = StringConstants.trxVideo06;

        exerciseTitle4 = getResources().getString(R.string.trx_12);
        exerciseDesc4 = getResources().getString(R.string.trx_12);
        exerciseGif4 = ExerciseImages.trxImage12;
        exerciseVideo4 = StringConstants.trxVideo12;

        exerciseTitle5 = getResources().getString(R.string.trx_14);
        exerciseDesc5 = getResources().getString(R.string.trx_14);
        exerciseGif5 = ExerciseImages.trxImage14;
        exerciseVideo5 = StringConstants.trxVideo14;

        exerciseTitle6 = getResources().getString(R.string.trx_22);
        exerciseDesc6 = getResources().getString(R.string.trx_22);
        exerciseGif6 = ExerciseImages.trxImage22;
        exerciseVideo6 = StringConstants.trxVideo22;

        exerciseTitle7 = getResources().getString(R.string.trx_23);
        exerciseDesc7 = getResources().getString(R.string.trx_23);
        exerciseGif7 = ExerciseImages.trxImage23;
        exerciseVideo7 = StringConstants.trxVideo23;

        exerciseTitle8 = getResources().getString(R.string.trx_24);
        exerciseDesc8 = getResources().getString(R.string.trx_24);
        exerciseGif8 = ExerciseImages.trxImage24;
        exerciseVideo8 = StringConstants.trxVideo24;

        exerciseTitle9 = getResources().getString(R.string.trx_03);
        exerciseDesc9 = getResources().getString(R.string.trx_03);
        exerciseGif9 = ExerciseImages.trxImage03;
        exerciseVideo9 = StringConstants.trxVideo03;

        exerciseTitle10 = getResources().getString(R.string.trx_05);
        exerciseDesc10 = getResources().getString(R.string.trx_05);
        exerciseGif10 = ExerciseImages.trxImage05;
        exerciseVideo10 = StringConstants.trxVideo05;

        exerciseTitle11 = getResources().getString(R.string.trx_07);
        exerciseDesc11 = getResources().getString(R.string.trx_07);
        exerciseGif11 = ExerciseImages.trxImage07;
        exerciseVideo11 = StringConstants.trxVideo07;

        exerciseTitle12 = getResources().getString(R.string.trx_13);
        exerciseDesc12 = getResources().getString(R.string.trx_13);
        exerciseGif12 = ExerciseImages.trxImage13;
        exerciseVideo12 = StringConstants.trxVideo13;

        exerciseTitle13 = getResources().getString(R.string.trx_15);
        exerciseDesc13 = getResources().getString(R.string.trx_15);
        exerciseGif13 = ExerciseImages.trxImage15;
        exerciseVideo13 = StringConstants.trxVideo15;

        exerciseTitle14 = getResources().getString(R.string.trx_16);
        exerciseDesc14 = getResources().getString(R.string.trx_16);
        exerciseGif14 = ExerciseImages.trxImage16;
        exerciseVideo14 = StringConstants.trxVideo16;

        exerciseTitle15 = getResources().getString(R.string.trx_17);
        exerciseDesc15 = getResources().getString(R.string.trx_17);
        exerciseGif15 = ExerciseImages.trxImage17;
        exerciseVideo15 = StringConstants.trxVideo17;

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

        // Glide.with(this) ties each load to this activity's lifecycle; slot n's animation goes
        // into view gif n.
        GifImageView gifView1 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(gifView1);

        GifImageView gifView2 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gifView2);

        GifImageView gifView3 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gifView3);

        GifImageView gifView4 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gifView4);

        GifImageView gifView5 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gifView5);

        GifImageView gifView6 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gifView6);

        GifImageView gifView7 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gifView7);

        GifImageView gifView8 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gifView8);

        GifImageView gifView9 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gifView9);

        GifImageView gifView10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gifView10);

        GifImageView gifView11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gifView11);

        GifImageView gifView12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gifView12);

        GifImageView gifView13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gifView13);

        GifImageView gifView14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gifView14);

        GifImageView gifView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gifView15);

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

        // Every row shares one work time, so all fifteen seconds labels show exerciseSeconds. The
        // row layouts fetched here are the tap targets that open the detail screen.
        LinearLayout ejer01 = findViewById(R.id.layoutEjer01);
        LinearLayout ejer02 = findViewById(R.id.layoutEjer02);
        LinearLayout ejer03 = findViewById(R.id.layoutEjer03);
        LinearLayout ejer04 = findViewById(R.id.layoutEjer04);
        LinearLayout ejer05 = findViewById(R.id.layoutEjer05);
        LinearLayout ejer06 = findViewById(R.id.layoutEjer06);
        LinearLayout ejer07 = findViewById(R.id.layoutEjer07);
        LinearLayout ejer08 = findViewById(R.id.layoutEjer08);
        LinearLayout ejer09 = findViewById(R.id.layoutEjer09);
        LinearLayout ejer10 = findViewById(R.id.layoutEjer10);

        LinearLayout ejer11 = findViewById(R.id.layoutEjer11);
        LinearLayout ejer12 = findViewById(R.id.layoutEjer12);
        LinearLayout ejer13 = findViewById(R.id.layoutEjer13);
        LinearLayout ejer14 = findViewById(R.id.layoutEjer14);
        LinearLayout ejer15 = findViewById(R.id.layoutEjer15);

        // Each row handler sets both flags before opening DetailActCls, so a running countdown
        // cancels at its next tick and onPause does not restart it. On return the user must press
        // continue, which resumes from remainingMillis. The slot's fields go into the extras
        // "titulo", "desc", "gif" and "video".
        ejer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leaving = true;

                Intent intent = new Intent(M7_6Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        ejer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leaving = true;

                Intent intent = new Intent(M7_6Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        ejer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leaving = true;

                Intent intent = new Intent(M7_6Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        ejer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leaving = true;

                Intent intent = new Intent(M7_6Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        ejer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leaving = true;

                Intent intent = new Intent(M7_6Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        ejer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leaving = true;

                Intent intent = new Intent(M7_6Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        ejer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leaving = true;

                Intent intent = new Intent(M7_6Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        ejer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leaving = true;

                Intent intent = new Intent(M7_6Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        ejer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leaving = true;

                Intent intent = new Intent(M7_6Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });

        ejer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leaving = true;

                Intent intent = new Intent(M7_6Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        ejer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leaving = true;

                Intent intent = new Intent(M7_6Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        ejer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leaving = true;

                Intent intent = new Intent(M7_6Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });

        ejer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leaving = true;

                Intent intent = new Intent(M7_6Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        ejer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leaving = true;

                Intent intent = new Intent(M7_6Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        // The last row follows the same pattern with the fifteenth set of static fields.
        ejer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leaving = true;

                Intent intent = new Intent(M7_6Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Rotated by half a turn, so the bar is drawn from the opposite end as the countdown runs.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        countText = findViewById(R.id.timer2);
        // The start label stays until the first running tick clears this view.
        countText.setText(R.string.start);

        // Set up before any handler can speak; the pause handler, startCountdown and onFinish all
        // call speak on it.
        speechHelper = new TextToSpeaker();
        speechHelper.init(this);

        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Close takes the same path as the back key, including setting leaving.
                onBackPressed();
            }
        });

        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only constructs a MenuDialog for this activity; neither flag changes, so a
                // running countdown keeps going.
                MenuDialog dialog = new MenuDialog(M7_6Act.this);
            }
        });

        ((ImageView) findViewById(R.id.buttonEditar)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Only suspended is set: the countdown stops at its next tick, and because a flag
                // is set, onPause does not schedule a restart while the settings screen is open.
                suspended = true;

                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Assigned before onCreate returns, so every handler, and onResume through startCountdown,
        // finds it set.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ((ImageView) findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The countdown stays stopped while the info sheet is open and is not restarted
                // when the sheet closes; continue resumes it.
                suspended = true;

                InfoDialog dialog = new InfoDialog(M7_6Act.this);
            }
        });

        ((ImageView) findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Continue starts or resumes the countdown from remainingMillis; pressing it while
                // a countdown runs replaces that countdown with a new one from the same point.
                startCountdown();
            }
        });

        ((ImageView) findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The spoken cue plays at once, but the countdown itself stops only at its next
                // tick after suspended is set.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String utteranceText = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(utteranceText);
                }

                suspended = true;
            }
        });

        // This class does not override onNewIntent, so the launch intent is passed to the
        // inherited implementation.
        onNewIntent(getIntent());
    }

    // Runs the start countdown from the remaining time; stops as soon as it is paused or the screen is left.
    private void startCountdown() {

        // Clearing both flags is what lets a run continue after a pause, an info sheet, a settings
        // visit or a return from a detail screen; without it, the first tick would cancel the new
        // countdown again.
        suspended = false;
        leaving = false;

        if (countdown != null) countdown.cancel();
        // Built from remainingMillis: the first run covers 10000 ms, while a resumed run covers
        // only what the last tick recorded.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Pausing or leaving cancels the countdown only at its next tick. These two flags
                // are the only way handlers other than continue can stop it.
                if (suspended || leaving) {
                    cancel();
                } else {
                    // Worked example: with 7350 ms left, the timer shows 7 (7350 / 1000) and
                    // progress is 73 (7350 / 100), so the label counts whole seconds and the bar
                    // counts tenths.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    countText.setText("");
                    int seconds = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(seconds);
                    // Stored only on ticks that were not cancelled, so a resumed countdown starts
                    // from the time last shown.
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // A countdown that runs out after a pause or leave request does nothing, because
                // no tick was left to cancel it.
                if (suspended || leaving) return;
                if (defaultPrefs.getBoolean("pito",true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (defaultPrefs.getBoolean("voz", true)) {
                    // The first slot's title is announced as the workout begins.
                    String utteranceText = exerciseTitle1;
                    speechHelper.speak(utteranceText);
                }

                progressBar.setProgress(0);

                // The workout screen opens with no transition, and finishAffinity closes this
                // activity along with those below it that share its task affinity, so back does
                // not return here.
                Intent intent = new Intent(M7_6Act.this, ActFrags.class);
                startActivity(intent);

                overridePendingTransition(0,0);
                finishAffinity();
            }
        };
        countdown.start();

        // The start phrase plays every time a countdown starts, including automatic restarts from
        // onResume.
        if (defaultPrefs.getBoolean("voz", true)) {
            String utteranceText = getResources().getString(R.string.start2);
            speechHelper.speak(utteranceText);
        }
    }

    /**
     * Builds and shows a full-width dialog anchored to the bottom of the screen, all from the
     * constructor. It reads the static title, description and seconds fields, so it shows whatever
     * the latest onCreate chose.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background leaves only the layout's own drawing visible; the
            // width fills the screen and the height wraps the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            // The dialog uses the DialogAnimation style to open and close, and sits at the bottom
            // edge.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(R.string.trx);

            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Dismissing the dialog leaves suspended set, so the countdown stays stopped
                    // until continue is pressed.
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
        // The banner is paused before the activity pauses.
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(suspended || leaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting, so one pause gives at most one automatic restart;
        // startCountdown also clears both stop flags.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // adView is null until the posted loadBannerAd has run, so the check covers a resume that
        // comes before the first load.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down; the field is null if the posted
        // load never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
