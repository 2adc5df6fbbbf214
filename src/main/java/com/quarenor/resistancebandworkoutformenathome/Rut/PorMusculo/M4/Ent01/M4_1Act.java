/*
 * Shows the preview screen for a fixed list of fifteen resistance-band exercises, then runs a
 * ten-second start countdown before handing off to ActFrags. onCreate reads duration and level
 * flags from the "Workout" preferences to choose the description, level label and work/rest
 * seconds. It then fills the public static title, description, GIF and video fields, binds them to
 * fifteen rows, and wires each row to open DetailActCls. A banner ad is built after layout and its
 * container is hidden when a subscription flag is set in "MyPrf2023_1". The countdown, the click
 * handlers and onPause/onResume share the skipPause and leaving flags: either flag makes the next
 * tick cancel the timer, and onPause only arms a restart when both are clear.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent01;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.M4Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;

/**
 * Its static fields are written by onCreate and live for the whole process, so InfoDialog and the
 * row listeners read whatever the latest onCreate of this class stored.
 */
public class M4_1Act extends AppCompatActivity {

    /**
     * timerText shows whole seconds left; timerText2 shows the start prompt until the first tick
     * clears it.
     */
    private TextView timerText, timerText2;
    private ProgressBar progressBar;
    /**
     * Initialised in onCreate before any button can call speak; used for the start, pause and
     * first-exercise announcements.
     */
    private TextToSpeaker voiceHelper = null;
    /**
     * Default app preference file, read for the "voz" (speech) and "pito" (alert sound) switches,
     * both treated as on when absent; it is a different file from the one getDefaultPrefs returns.
     */
    private SharedPreferences defaultPrefs;
    /**
     * skipPause marks a user pause or a visit to settings, info or a detail screen; leaving marks
     * navigation away to another screen. While either is true, onTick cancels the timer and
     * onFinish does nothing. startCountdown clears both.
     */
    private boolean skipPause = false, leaving = false;
    /**
     * Updated on every tick, so a countdown stopped by pause or onPause restarts from where it
     * stopped rather than from ten seconds.
     */
    private long remainingMillis = 10000; // 10 segundos iniciales
    /**
     * Only one timer is kept; startCountdown cancels the previous one before replacing it.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause when it interrupts a running countdown and consumed once by onResume.
     */
    private boolean restartOnResume = false;
    /**
     * The "Workout" preference file holding the duration flags (15min, 20min, 25min) and level
     * flags (level1 to level3).
     */
    SharedPreferences workoutPrefs;

    /**
     * One slot per exercise row, 1 to 15; title n, desc n, gif n Url and video n Url are filled
     * together in onCreate and describe the same exercise.
     */
    public static String title1, title2, title3, title4, title5, title6, title7, title8, title9, title10, title11,
            title12, title13, title14, title15;

    /**
     * Resource ids for the header. levelRes and routineDescRes keep their previous values, 0 on a
     * fresh process, when the matching preference flags are all false.
     */
    public static int imageRes, routineTitleRes, routineDescRes, levelRes;

    public static String desc1, desc2, desc3, desc4, desc5, desc6, desc7, desc8, desc9, desc10, desc11, desc12, desc13, desc14, desc15;

    public static String gif1Url, gif2Url, gif3Url, gif4Url, gif5Url, gif6Url, gif7Url, gif8Url, gif9Url, gif10Url,
            gif11Url, gif12Url, gif13Url, gif14Url, gif15Url;

    public static String video1Url, video2Url, video3Url, video4Url, video5Url, video6Url, video7Url, video8Url,
            video9Url, video10Url, video11Url, video12Url, video13Url, video14Url, video15Url;

    /**
     * Work and rest durations in seconds, kept as text because this class only passes them to
     * setText.
     */
    public static String exerciseSecs, restSecs;



    /**
     * Holder view from the layout; loadBannerAd replaces its children with a fresh AdView.
     */
    private FrameLayout adContainer;
    /**
     * Null until the posted loadBannerAd has run, hence the null checks in onPause, onResume and
     * onDestroy.
     */
    private AdView adView;

    /**
     * Computes an anchored adaptive banner size for the current orientation from the container's
     * width in density-independent pixels.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // getWidth returns 0 until the container has been laid out; in that case the full screen
        // width is used instead.
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Pixels divided by density give dp, e.g. 1080 px at density 2.625 gives 411 dp; the int
        // cast truncates the fraction.
        int adWidth = (int) (adWidthPixels / density);
        AdSize size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        return size;
    }

    private SharedPreferences getDefaultPrefs() {
        // Opens "MyPrf2023_1", where the subscription flags live; the local name shadows the
        // defaultPrefs field, which points at a different file.
        SharedPreferences defaultPrefs = this.getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
        return defaultPrefs;
    }

    // Loading Ad for Banner *******************************************

    private void loadBannerAd() {
        // A new AdView is created on each call, and removeAllViews below drops any earlier one, so
        // the container holds a single banner.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Step 4 - Determine the screen width (less decorations) to use for the ad width.
        // If the ad hasn't been laid out, default to the full screen width.
        AdSize adSize = buildAdSize();

        // Step 5 - Set the adSize.
        adView.setAdSize(adSize);

        // Step 6 - Create an ad request to load the ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Step 7 - Start loading the ad.
        adView.loadAd(adRequest);
    }

    // Fin Loading Ad for Banner


    public boolean isPrefSet(String pref)  {
        // Reads a boolean from the subscription file, false when the key is absent.
        SharedPreferences efectPrefs = getDefaultPrefs();
        boolean setSub = efectPrefs.getBoolean(pref, false);
        return setSub;
    }

    /**
     * Same lookup as isPrefSet; onCreate uses it for the three plan flags.
     */
    public boolean isPrefEnabled(String omitAds)  {
        SharedPreferences exitPrefs = getDefaultPrefs();
        boolean hideSub = exitPrefs.getBoolean(omitAds, false);
        return hideSub;
    }

    @Override
    public void onBackPressed() {
        // Setting leaving first makes any running countdown cancel itself on its next tick and
        // keeps onPause from arming a restart.
        leaving = true;
        finish();
        // Opens M4Act as a new activity after finishing this one, so the user lands there whatever
        // the back stack holds.
        startActivity(new Intent(M4_1Act.this, M4Act.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so a rotation does not recreate the activity and reset
        // remainingMillis to ten seconds.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        // Banner Ads ********************************************
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty, so nothing later in onCreate waits for initialisation
        // to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed id as a test device for every later ad request made through
        // MobileAds.
        RequestConfiguration requestConfiguration
                = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();

        MobileAds.setRequestConfiguration(requestConfiguration);
        // Step 2 - Determine the location of the ad in the layout.
        this.adContainer = this.findViewById(R.id.ad_view_container);

        // Step 3 - Call loadBannerAd() (described below) to create, load, and show the ad.
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPrefSet(SubsActivity.PREF_SUB_ACTIVE)) {
            // Any one of the four subscription flags hides the banner area; with all four false it
            // is shown.
            this.adContainer.setVisibility(View.GONE);
        }else{
            this.adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadBannerAd until the container's message queue runs after layout, so
        // buildAdSize can read a real width.
        this.adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }// Fin Banners. *******************************************************
        });

        // musculo is false and is the default for every flag below, so a missing key counts as not
        // selected.
        boolean musculo = false;
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        boolean min15 = workoutPrefs.getBoolean("15min", musculo);
        boolean min20 = workoutPrefs.getBoolean("20min", musculo);
        boolean min25 = workoutPrefs.getBoolean("25min", musculo);
        boolean levelFacil = workoutPrefs.getBoolean("level1", musculo);
        boolean levelMedio = workoutPrefs.getBoolean("level2", musculo);
        boolean levelDificil = workoutPrefs.getBoolean("level3", musculo);

        // The first true duration flag wins, then the first true level flag inside it. Work plus
        // rest per exercise is 60 s for 15 min (20/40, 25/35, 30/30), 80 s for 20 min and 100 s
        // for 25 min. For example, 20 min at level2 gives 35 s work and 45 s rest.
        if (min15) {
            routineDescRes = R.string.Desc_PorMusculo_15;
            if (levelFacil) {
                levelRes = R.string.levelFacil;
                exerciseSecs = "20";
                restSecs = "40";
            } else if (levelMedio) {
                levelRes = R.string.levelMedio;
                exerciseSecs = "25";
                restSecs = "35";
            } else if (levelDificil) {
                levelRes = R.string.levelDificil;
                exerciseSecs = "30";
                restSecs = "30";
            }
        } else if (min20) {
            routineDescRes = R.string.Desc_PorMusculo_20;
            if (levelFacil) {
                levelRes = R.string.levelFacil;
                exerciseSecs = "30";
                restSecs = "50";
            } else if (levelMedio) {
                levelRes = R.string.levelMedio;
                exerciseSecs = "35";
                restSecs = "45";
            } else if (levelDificil) {
                levelRes = R.string.levelDificil;
                exerciseSecs = "40";
                restSecs = "40";
            }
        } else if (min25) {
            routineDescRes = R.string.Desc_PorMusculo_25;
            if (levelFacil) {
                levelRes = R.string.levelFacil;
                exerciseSecs = "35";
                restSecs = "65";
            } else if (levelMedio) {
                levelRes = R.string.levelMedio;
                exerciseSecs = "40";
                restSecs = "60";
            } else if (levelDificil) {
                levelRes = R.string.levelDificil;
                exerciseSecs = "45";
                restSecs = "55";
            }
        }

        // The header image and title are fixed for this routine; only the description and level
        // come from the preferences above.
        imageRes = R.drawable.hiit_08;
        routineTitleRes = R.string.musculo_5;

        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(routineTitleRes);
        ((TextView) findViewById(R.id.desc)).setText(routineDescRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);

        // Assign titles and descriptions - 1

        title1 = getResources().getString(R.string.z20);
        // Each slot takes its title, description, GIF and video from entries that share one
        // suffix: slot 1 uses 20, slot 2 uses 24, and so on to slot 15, which uses 70. Changing an
        // exercise means changing all four lines of its slot together.
        desc1 = getResources().getString(R.string.Desc_z20);
        gif1Url = ExerciseImages.exerciseImage20;
        video1Url = StringConstants.exerciseVideo20;

        // 2

        title2 = getResources().getString(R.string.z24);
        desc2 = getResources().getString(R.string.Desc_z24);
        gif2Url = ExerciseImages.exerciseImage24;
        video2Url = StringConstants.exerciseVideo24;

        // 3

        title3 = getResources().getString(R.string.z25);
        desc3 = getResources().getString(R.string.Desc_z25);
        gif3Url = ExerciseImages.exerciseImage25;
        video3Url = StringConstants.exerciseVideo25;

        // 4

        title4 = getResources().getString(R.string.z26);
        desc4 = getResources().getString(R.string.Desc_z26);
        gif4Url = ExerciseImages.exerciseImage26;
        video4Url = StringConstants.exerciseVideo26;

        // 5

        title5 = getResources().getString(R.string.z27);
        desc5 = getResources().getString(R.string.Desc_z27);
        gif5Url = ExerciseImages.exerciseImage27;
        video5Url = StringConstants.exerciseVideo27;

        // 6

        title6 = getResources().getString(R.string.z29);
        desc6 = getResources().getString(R.string.Desc_z29);
        gif6Url = ExerciseImages.exerciseImage29;
        video6Url = StringConstants.exerciseVideo29;

        // 7

        title7 = getResources().getString(R.string.z30);
        desc7 = getResources().getString(R.string.Desc_z30);
        gif7Url = ExerciseImages.exerciseImage30;
        video7Url = StringConstants.exerciseVideo30;

        // 8

        title8 = getResources().getString(R.string.z31);
        desc8 = getResources().getString(R.string.Desc_z31);
        gif8Url = ExerciseImages.exerciseImage31;
        video8Url = StringConstants.exerciseVideo31;

        // 9

        title9 = getResources().getString(R.string.z35);
        desc9 = getResources().getString(R.string.Desc_z35);
        gif9Url = ExerciseImages.exerciseImage35;
        video9Url = StringConstants.exerciseVideo35;

        // 10

        title10 = getResources().getString(R.string.z36);
        desc10 = getResources().getString(R.string.Desc_z36);
        gif10Url = ExerciseImages.exerciseImage36;
        video10Url = StringConstants.exerciseVideo36;

        // 11

        title11 = getResources().getString(R.string.z39);
        desc11 = getResources().getString(R.string.Desc_z39);
        gif11Url = ExerciseImages.exerciseImage39;
        video11Url = StringConstants.exerciseVideo39;

        // 12

        title12 = getResources().getString(R.string.z45);
        desc12 = getResources().getString(R.string.Desc_z45);
        gif12Url = ExerciseImages.exerciseImage45;
        video12Url = StringConstants.exerciseVideo45;

        // 13

        title13 = getResources().getString(R.string.z46);
        desc13 = getResources().getString(R.string.Desc_z46);
        gif13Url = ExerciseImages.exerciseImage46;
        video13Url = StringConstants.exerciseVideo46;

        // 14

        title14 = getResources().getString(R.string.z47);
        desc14 = getResources().getString(R.string.Desc_z47);
        gif14Url = ExerciseImages.exerciseImage47;
        video14Url = StringConstants.exerciseVideo47;

        // 15

        title15 = getResources().getString(R.string.z70);
        desc15 = getResources().getString(R.string.Desc_z70);
        gif15Url = ExerciseImages.exerciseImage70;
        video15Url = StringConstants.exerciseVideo70;

        ((TextView) findViewById(R.id.text01)).setText(title1);
        ((TextView) findViewById(R.id.text02)).setText(title2);
        ((TextView) findViewById(R.id.text03)).setText(title3);
        ((TextView) findViewById(R.id.text04)).setText(title4);
        ((TextView) findViewById(R.id.text05)).setText(title5);
        ((TextView) findViewById(R.id.text06)).setText(title6);
        ((TextView) findViewById(R.id.text07)).setText(title7);
        ((TextView) findViewById(R.id.text08)).setText(title8);
        ((TextView) findViewById(R.id.text09)).setText(title9);
        ((TextView) findViewById(R.id.text10)).setText(title10);
        ((TextView) findViewById(R.id.text11)).setText(title11);
        ((TextView) findViewById(R.id.text12)).setText(title12);
        ((TextView) findViewById(R.id.text13)).setText(title13);
        ((TextView) findViewById(R.id.text14)).setText(title14);
        ((TextView) findViewById(R.id.text15)).setText(title15);


        // Glide fetches each GIF URL asynchronously and ties the request to this activity's
        // lifecycle, so pending loads stop when it is destroyed.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(gif1Url).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(gif2Url).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(gif3Url).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(gif4Url).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(gif5Url).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(gif6Url).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(gif7Url).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(gif8Url).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(gif9Url).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(gif10Url).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(gif11Url).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(gif12Url).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(gif13Url).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(gif14Url).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(gif15Url).into(gif15);

        ((TextView) findViewById(R.id.secs01)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs02)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs03)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs04)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs05)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs06)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs07)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs08)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs09)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs10)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs11)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs12)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs13)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs14)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs15)).setText(exerciseSecs);

        // The rows above all show the same exerciseSecs, because one work time applies to all
        // fifteen exercises. Each listener below opens the detail screen for its own slot.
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

        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are set so a running countdown stops at its next tick and onPause
                // does not arm a restart. On return, the continue button resumes from
                // remainingMillis.
                skipPause = true;
                leaving = true;
                Intent intent = new Intent (M4_1Act.this, DetailActCls.class);
                // Extras go under the fixed keys titulo, desc, gif and video; the other fourteen
                // listeners differ only in the slot they read.
                intent.putExtra("titulo", title1);
                intent.putExtra("desc", desc1);
                intent.putExtra("gif", gif1Url);
                intent.putExtra("video", video1Url);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipPause = true;
                leaving = true;
                Intent intent = new Intent (M4_1Act.this, DetailActCls.class);
                intent.putExtra("titulo", title2);
                intent.putExtra("desc", desc2);
                intent.putExtra("gif", gif2Url);
                intent.putExtra("video", video2Url);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipPause = true;
                leaving = true;
                Intent intent = new Intent (M4_1Act.this, DetailActCls.class);
                intent.putExtra("titulo", title3);
                intent.putExtra("desc", desc3);
                intent.putExtra("gif", gif3Url);
                intent.putExtra("video", video3Url);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipPause = true;
                leaving = true;
                Intent intent = new Intent (M4_1Act.this, DetailActCls.class);
                intent.putExtra("titulo", title4);
                intent.putExtra("desc", desc4);
                intent.putExtra("gif", gif4Url);
                intent.putExtra("video", video4Url);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipPause = true;
                leaving = true;
                Intent intent = new Intent (M4_1Act.this, DetailActCls.class);
                intent.putExtra("titulo", title5);
                intent.putExtra("desc", desc5);
                intent.putExtra("gif", gif5Url);
                intent.putExtra("video", video5Url);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipPause = true;
                leaving = true;
                Intent intent = new Intent (M4_1Act.this, DetailActCls.class);
                intent.putExtra("titulo", title6);
                intent.putExtra("desc", desc6);
                intent.putExtra("gif", gif6Url);
                intent.putExtra("video", video6Url);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipPause = true;
                leaving = true;
                Intent intent = new Intent (M4_1Act.this, DetailActCls.class);
                intent.putExtra("titulo", title7);
                intent.putExtra("desc", desc7);
                intent.putExtra("gif", gif7Url);
                intent.putExtra("video", video7Url);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipPause = true;
                leaving = true;
                Intent intent = new Intent (M4_1Act.this, DetailActCls.class);
                intent.putExtra("titulo", title8);
                intent.putExtra("desc", desc8);
                intent.putExtra("gif", gif8Url);
                intent.putExtra("video", video8Url);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipPause = true;
                leaving = true;
                Intent intent = new Intent (M4_1Act.this, DetailActCls.class);
                intent.putExtra("titulo", title9);
                intent.putExtra("desc", desc9);
                intent.putExtra("gif", gif9Url);
                intent.putExtra("video", video9Url);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipPause = true;
                leaving = true;
                Intent intent = new Intent (M4_1Act.this, DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gif10Url);
                intent.putExtra("video", video10Url);
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipPause = true;
                leaving = true;
                Intent intent = new Intent (M4_1Act.this, DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gif11Url);
                intent.putExtra("video", video11Url);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipPause = true;
                leaving = true;
                Intent intent = new Intent (M4_1Act.this, DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gif12Url);
                intent.putExtra("video", video12Url);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipPause = true;
                leaving = true;
                Intent intent = new Intent (M4_1Act.this, DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gif13Url);
                intent.putExtra("video", video13Url);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipPause = true;
                leaving = true;
                Intent intent = new Intent (M4_1Act.this, DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gif14Url);
                intent.putExtra("video", video14Url);
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipPause = true;
                leaving = true;
                Intent intent = new Intent (M4_1Act.this, DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gif15Url);
                intent.putExtra("video", video15Url);
                startActivity(intent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar by 180 degrees makes it drain from the opposite side as progress falls
        // toward 0.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerText2 = findViewById(R.id.timer2);
        // Shows the start prompt until the first tick replaces it with an empty string.
        timerText2.setText(R.string.start);

        // Must be initialised before startCountdown or the pause button can call speak.
        voiceHelper = new TextToSpeaker();
        voiceHelper.init(this);

        //Botón Close
        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Acción del botón cerrar
                onBackPressed();
            }
        });

        // Unlike the info and settings buttons, this handler does not set skipPause.
        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Acción del botón menú
                new MenuDialog(M4_1Act.this);
            }
        });

        // Botón Settings
        ImageView editar = findViewById(R.id.buttonEditar);
        editar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Acción del botón Editar.
                skipPause = true;
                // Only skipPause is set here, not leaving; that is enough to stop the countdown on
                // its next tick and to keep onPause from arming a restart.
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Cargar Preference Settings.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        //Botón Info
        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the info dialog also pauses a running countdown, because the next tick
                // sees skipPause.
                skipPause = true;
                new InfoDialog(M4_1Act.this);
            }
        });

        // Continuar
        ImageView continuar = findViewById(R.id.continuar);
        // Starts the first countdown from 10 s, or resumes a stopped one from remainingMillis.
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Acción del botón continuar.
                startCountdown();
            }
        });

        // Pausar
        ImageView pausa = findViewById(R.id.pausa);
        // Pause only raises skipPause; the timer cancels itself on its next tick, so
        // remainingMillis keeps the last time shown.
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Acción del botón pause.
                if (defaultPrefs.getBoolean("voz", true)) {
                    // The spoken cue is given only when the "voz" switch is on, which is the
                    // default.
                    String pausa = getResources().getString(R.string.sn_pause);
                    voiceHelper.speak(pausa);
                }
                skipPause = true;
            }
        });

        // Hands the launch intent to onNewIntent; this class does not override it, so the
        // inherited handling runs.
        Intent intent = getIntent();
        onNewIntent(intent);

    }

    /**
     * Starts or restarts the pre-workout countdown from remainingMillis and, when it completes,
     * hands over to ActFrags.
     */
    private void startCountdown() {
        // Both flags are cleared first; otherwise the new timer's first tick would see them still
        // set and cancel at once.
        skipPause = false;
        leaving = false;

        // Cancelling any earlier timer keeps two timers from writing to the same views and to
        // remainingMillis.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!skipPause && !leaving) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerText2.setText("");
                    // Dividing by 100 gives one progress step per tenth of a second: 10000 ms maps
                    // to 100 and 7450 ms to 74. The text shows 7, because integer division by 1000
                    // drops the remainder.
                    int progress = (int)(millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Stored so a later startCountdown continues from this point.
                    remainingMillis = millisUntilFinished;
                } else {
                    // A pause or departure takes effect here rather than where it was requested,
                    // so the timer stops on the first tick after the flag was set.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // A timer that ran out while paused or leaving must not start the workout.
                if (skipPause || leaving) return;
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // Announces the name of the exercise in slot 1.
                    String title = title1;
                    voiceHelper.speak(title);
                }
                progressBar.setProgress(0);
                // ActFrags starts with no transition animation. finishAffinity then closes this
                // activity and those below it with the same affinity, so back does not return to
                // this preview.
                Intent intent = new Intent(M4_1Act.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();

        // The spoken start cue runs on every call, including a resume after a pause or after
        // onPause.
        if (defaultPrefs.getBoolean("voz", true)) {
            String comenzar = getResources().getString(R.string.start2);
            voiceHelper.speak(comenzar);
        }
    }

    @Override
    public void onDestroy() {
        // adView is only set once the posted banner load has run, so it may still be null if the
        // activity closes first.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        // Restarts only a countdown that onPause interrupted; one stopped by the pause button or
        // by opening another screen stays stopped until continue is pressed.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
    /** Called when leaving the activity */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(skipPause || leaving)) {
            countdown.cancel();
            // Consumed by the next onResume, which calls startCountdown and so continues from
            // remainingMillis.
            restartOnResume = true;
        }
        super.onPause();
    }

    // Cuadro de diálogo de información
    public class InfoDialog {
        /**
         * Builds and shows the routine summary each time it is constructed; the object itself
         * holds no state.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // The dialog spans the full screen width and is as tall as its content; with the
            // bottom gravity below, it sits at the bottom edge.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation; // Establecer la animación
            dialog.getWindow().setGravity(Gravity.BOTTOM); // Establecer la posición en la parte inferior

            // The summary reads the static routine fields, which onCreate fills before wiring the
            // info button, so they are set by the time this dialog can open.
            TextView textRut = dialog.findViewById(R.id.textRutina);
            textRut.setText(routineTitleRes);
            TextView textDes = dialog.findViewById(R.id.textDesc);
            textDes.setText(routineDescRes);
            TextView textExec = dialog.findViewById(R.id.textTimeEx);
            textExec.setText(exerciseSecs);
            TextView textRest = dialog.findViewById(R.id.textTimeRest);
            textRest.setText(restSecs);
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            // The coach line is a fixed string resource, not a routine setting.
            textCoach.setText(R.string.sinEquipo);

            // Since the dialog is cancelable, back also dismisses it; OK dismisses it directly.
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

}
