/*
 * Runs one fixed workout screen. onCreate picks exercise and rest lengths from the "Workout"
 * preferences, fills fifteen exercise rows with titles, animated images and seconds, and makes
 * each row open a detail screen. The Start button runs a ten-second countdown through
 * startCountdown. When the countdown ends, the code plays an alert and speaks if those options are
 * on, then replaces the task with ActFrags. The interrupted and leaving flags are the shared stop
 * signal: buttons, back navigation and onPause set or read them, and the running timer checks them
 * on every tick. An adaptive banner is loaded after layout and hidden for subscribers.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent04;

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
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.M5Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

public class M5_4Act extends AppCompatActivity {
    private TextView timerText, timerText2;
    private ProgressBar progressBar;
    /**
     * Stays null until onCreate creates and initialises it. Every speak call comes from a click or
     * a timer callback, so it runs after that point.
     */
    private TextToSpeaker speech = null;
    /**
     * Set by the pause, info and settings buttons and by the row taps. It makes the next tick
     * cancel the timer and makes onFinish return early. Only startCountdown clears it.
     */
    private boolean interrupted = false;
    /**
     * Set by back navigation and by the row taps. It has the same stop effect as interrupted, and
     * it also marks the screen as being left, so onPause will not queue a restart.
     */
    private boolean leaving = false;
    /**
     * Seconds kept as display text and set in onCreate from the duration and level flags. These
     * fields are static, so if no flag matches, the value left by an earlier instance in the same
     * process stays in place.
     */
    public static String restSecs;
    public static String exerciseSecs;
    /**
     * Resource ids chosen in onCreate. titleRes and descRes are read again by InfoDialog when the
     * info button is tapped.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int levelRes;
    /**
     * Milliseconds left, starting at 10000. Each tick overwrites it, so a stopped countdown
     * restarts from the last tick's value rather than from the full ten seconds. Nothing resets it
     * after onFinish.
     */
    private long remainingMillis = 10000;
    /**
     * The running timer. It stays null until Start is first tapped, which is why onPause checks
     * for null.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it stopped a live timer. onResume reads it once and clears it.
     */
    private boolean restartOnResume = false;
    /**
     * Default preference file holding the "pito" alert and "voz" speech switches. Both are read
     * with a default of true, so a missing key means the option is on.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Refers to the same "Workout" file as the local sharedPreferences in onCreate.
     */
    SharedPreferences workoutPrefs;

    /**
     * Each exercise has four statics: title, description, image source and video. They are
     * numbered 1 to 15 in the order of the layout rows, and each row's click handler sends its own
     * group to the detail screen.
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
     * Holds at most the one AdView, because loadAd clears it before adding a new one.
     */
    private FrameLayout adContainer;
    private com.google.android.gms.ads.AdView adView;

    /**
     * Converts the container width from pixels to dp, which is the unit the anchored adaptive size
     * expects. Example: 1080 px at density 2.625 gives 411.4, truncated to 411 dp.
     */
    private com.google.android.gms.ads.AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // Fall back to the screen width while the container is not laid out yet
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The int cast truncates, so the requested width never exceeds the available space.
        int adWidth = (int) (adWidthPixels / density);

        // The banner height is chosen by the ads library for this width in the current
        // orientation.
        com.google.android.gms.ads.AdSize size = com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        return size;
    }

    /**
     * Opens the private preference file on every call. isPrefTrue and isAppPrefTrue both read
     * through it.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView on every call, replaces the container's contents with it, sizes it and
     * requests an ad. It needs adContainer to be assigned already, so onCreate posts it instead of
     * calling it directly.
     */
    private void loadAd() {
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clearing the container first means a repeated call leaves one banner, not a stack of
        // them.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size comes from the container's width, not the new AdView's width, so it works even
        // though the AdView has not been laid out yet.
        com.google.android.gms.ads.AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Clears both stop flags first. This lets the same Start tap begin a fresh run, resume after a
     * pause, or continue after a detail or settings visit, always from remainingMillis.
     */
    private void startCountdown() {
        interrupted = false;
        leaving = false;

        // Cancelling the old timer stops repeated Start taps from leaving two timers that both
        // update the views and both reach onFinish.
        if (countdown != null) countdown.cancel();
        // Ticks every 100 ms. A pause or navigation cancels the timer only inside onTick, so it
        // takes effect at the next tick, up to 100 ms later.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // Returns early if a stop flag was set after the last tick, so no alert, speech or
                // navigation happens for a stopped run.
                if (interrupted || leaving) return;
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // Announces the title of the first exercise in the list.
                    String exer2 = exerciseTitle1;
                    speech.speak(exer2);
                }
                // Empties the bar, because the last tick seldom lands exactly on zero.
                progressBar.setProgress(0);
                Intent intent = new Intent(M5_4Act.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and the ones below it in the task, so back
                // from ActFrags does not return here.
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The timer stops itself here, and remainingMillis keeps the previous tick's value
                // as the resume point.
                if (interrupted || leaving) {
                    cancel();
                } else {
                    // Integer division floors the value: 7350 ms shows "7", and the last second
                    // before finishing shows "0".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Clears the start prompt that onCreate placed in the second timer view.
                    timerText2.setText("");
                    // Progress is counted in tenths of a second: 10000 ms gives 100 and 7350 ms
                    // gives 73.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saved on every tick so that pause, navigation and onPause can all restart
                    // from this point.
                    remainingMillis = millisUntilFinished;
                }
            }
        };
        countdown.start();
        // The start phrase is spoken on every call, including the automatic restart from onResume.
        if (defaultPrefs.getBoolean("voz", true)) {
            String statusMessage = getResources().getString(R.string.start2);
            speech.speak(statusMessage);
        }
    }
    /**
     * Reads the app preference file with a default of false, so a missing key counts as not set.
     */
    public boolean isPrefTrue(String prefName) {
        return getAppPrefs().getBoolean(prefName, false);
    }

    /**
     * Reads the same file with the same false default as isPrefTrue.
     */
    public boolean isAppPrefTrue(String prefName) {
        return getAppPrefs().getBoolean(prefName, false);
    }

    /**
     * Setting leaving makes a running timer cancel on its next tick and keeps onPause from queuing
     * a restart. The screen then finishes and opens M5Act. The close button also routes through
     * here.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        super.finish();
        Intent intent = new Intent(this, M5Act.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is locked to portrait, so onCreate does not rerun on rotation.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion listener is empty, and loadAd does not wait for initialisation to finish.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // The request configuration is set here, before any ad request, because loadAd is posted
        // and runs only after onCreate returns.
        com.google.android.gms.ads.RequestConfiguration requestConfiguration = new com.google.android.gms.ads.RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();

        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = findViewById(R.id.ad_view_container);
        // Ads are hidden when any of the four subscription flags is true. All four default to
        // false, so a fresh install shows the container.
        if (isAppPrefTrue(SubsActivity.PREF_SUB_MONTHLY) || isAppPrefTrue(SubsActivity.PREF_SUB_YEARLY) || isAppPrefTrue(SubsActivity.PREF_SUB_LIFETIME) || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadAd until after the container's layout pass, so getWidth reports the
        // measured width. It still runs when the container is GONE; a view that was never laid out
        // reports width 0, and createAdSize then falls back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        SharedPreferences sharedPreferences = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        workoutPrefs = sharedPreferences;

        // One-element arrays wrapping flags that are read only in the selection below.
        boolean[] isPreference15Min = {sharedPreferences.getBoolean("15min", false)};
        boolean[] isPreference20Min = {sharedPreferences.getBoolean("20min", false)};
        boolean[] isPreference25Min = {sharedPreferences.getBoolean("25min", false)};
        boolean[] level1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};


        // The checks run in order 15, 20, 25 minutes, and within each, level1, level2, level3; the
        // first true flag wins. Example: 20min with level2 gives 35 s of exercise and 45 s of
        // rest. Within one duration, every level's pair adds up to the same total: 60 s for 15, 80
        // s for 20 and 100 s for 25. If no flag matches, descRes, exerciseSecs, restSecs and
        // levelRes are not assigned here.
        if (isPreference15Min[0]) {
            descRes = R.string.Desc_PorMusculo_15;
            if (level1[0]) {
                exerciseSecs = "20";
                restSecs = "40";
                levelRes=R.string.levelFacil;
            } else if (level2[0]) {
                exerciseSecs = "25";
                restSecs = "35";
                levelRes=R.string.levelMedio;
            } else if (level3[0]) {
                exerciseSecs = "30";
                restSecs = "30";
                levelRes=R.string.levelDificil;}
        } else {
            if (isPreference20Min[0]) {
                descRes = R.string.Desc_PorMusculo_20;
                if (level1[0]) {
                    exerciseSecs = "30";
                    restSecs = "50";
                    levelRes=R.string.levelFacil;
                } else if (level2[0]) {
                    exerciseSecs = "35";
                    restSecs = "45";
                    levelRes=R.string.levelMedio;
                } else if (level3[0]) {
                    exerciseSecs = "40";
                    restSecs = "40";
                    levelRes=R.string.levelDificil;
                }
            } else {
                if (isPreference25Min[0]) {
                    descRes = R.string.Desc_PorMusculo_25;
                    if (level1[0]) {
                        exerciseSecs = "35";
                        restSecs = "65";
                        levelRes=R.string.levelFacil;
                    } else if (level2[0]) {
                        exerciseSecs = "40";
                        restSecs = "60";
                        levelRes=R.string.levelMedio;
                    } else if (level3[0]) {
                        exerciseSecs = "45";
                        restSecs = "55";
                        levelRes=R.string.levelDificil;
                    }
                }
            }
        }

        // The header image and title are the same for every duration and level.
        imageRes = R.drawable.hiit_01;
        titleRes = R.string.musculo_6;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        TextView text = findViewById(R.id.titulo);
        text.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);
        TextView level = findViewById(R.id.level);
        level.setText(levelRes);

        // Each title and description is loaded from the same string resource. The image source
        // comes from ExerciseImages and the video from StringConstants.
        exerciseTitle1 = getResources().getString(R.string.kett_04);
        exerciseDesc1 = getResources().getString(R.string.kett_04);
        exerciseGif1 = ExerciseImages.kettlebellImage04;
        exerciseVideo1 = StringConstants.kettlebellVideo04;

        exerciseTitle2 = getResources().getString(R.string.kett_05);
        exerciseDesc2 = getResources().getString(R.string.kett_05);
        exerciseGif2 = ExerciseImages.kettlebellImage05;
        exerciseVideo2 = StringConstants.kettlebellVideo05;

        exerciseTitle3 = getResources().getString(R.string.kett_13);
        exerciseDesc3 = getResources().getString(R.string.kett_13);
        exerciseGif3 = ExerciseImages.kettlebellImage13;
        exerciseVideo3 = StringConstants.kettlebellVideo13;

        exerciseTitle4 = getResources().getString(R.string.kett_15);
        exerciseDesc4 = getResources().getString(R.string.kett_15);
        exerciseGif4 = ExerciseImages.kettlebellImage15;
        exerciseVideo4 = StringConstants.kettlebellVideo15;

        exerciseTitle5 = getResources().getString(R.string.kett_24);
        exerciseDesc5 = getResources().getString(R.string.kett_24);
        exerciseGif5 = ExerciseImages.kettlebellImage24;
        exerciseVideo5 = StringConstants.kettlebellVideo24;

        exerciseTitle6 = getResources().getString(R.string.kett_25);
        exerciseDesc6 = getResources().getString(R.string.kett_25);
        exerciseGif6 = ExerciseImages.kettlebellImage25;
        exerciseVideo6 = StringConstants.kettlebellVideo25;

        exerciseTitle7 = getResources().getString(R.string.kett_26);
        exerciseDesc7 = getResources().getString(R.string.kett_26);
        exerciseGif7 = ExerciseImages.kettlebellImage26;
        exerciseVideo7 = StringConstants.kettlebellVideo26;

        exerciseTitle8 = getResources().getString(R.string.kett_27);
        exerciseDesc8 = getResources().getString(R.string.kett_27);
        exerciseGif8 = ExerciseImages.kettlebellImage27;
        exerciseVideo8 = StringConstants.kettlebellVideo27;

        exerciseTitle9 = getResources().getString(R.string.kett_28);
        exerciseDesc9 = getResources().getString(R.string.kett_28);
        exerciseGif9 = ExerciseImages.kettlebellImage28;
        exerciseVideo9 = StringConstants.kettlebellVideo28;

        exerciseTitle10 = getResources().getString(R.string.kett_29);
        exerciseDesc10 = getResources().getString(R.string.kett_29);
        exerciseGif10 = ExerciseImages.kettlebellImage29;
        exerciseVideo10 = StringConstants.kettlebellVideo29;

        exerciseTitle11 = getResources().getString(R.string.kett_30);
        exerciseDesc11 = getResources().getString(R.string.kett_30);
        exerciseGif11 = ExerciseImages.kettlebellImage30;
        exerciseVideo11 = StringConstants.kettlebellVideo30;

        exerciseTitle12 = getResources().getString(R.string.kett_32);
        exerciseDesc12 = getResources().getString(R.string.kett_32);
        exerciseGif12 = ExerciseImages.kettlebellImage32;
        exerciseVideo12 = StringConstants.kettlebellVideo32;

        exerciseTitle13 = getResources().getString(R.string.kett_33);
        exerciseDesc13 = getResources().getString(R.string.kett_33);
        exerciseGif13 = ExerciseImages.kettlebellImage33;
        exerciseVideo13 = StringConstants.kettlebellVideo33;

        exerciseTitle14 = getResources().getString(R.string.kett_34);
        exerciseDesc14 = getResources().getString(R.string.kett_34);
        exerciseGif14 = ExerciseImages.kettlebellImage34;
        exerciseVideo14 = StringConstants.kettlebellVideo34;

        exerciseTitle15 = getResources().getString(R.string.kett_35);
        exerciseDesc15 = getResources().getString(R.string.kett_35);
        exerciseGif15 = ExerciseImages.kettlebellImage35;
        exerciseVideo15 = StringConstants.kettlebellVideo35;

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


        // Glide loads each image source string into its row's view, with the request tied to this
        // activity through with(this).
        GifImageView gifImageView = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(gifImageView);

        GifImageView gifImageView02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gifImageView02);

        GifImageView gifImageView03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gifImageView03);

        GifImageView gifImageView04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gifImageView04);

        GifImageView gifImageView05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gifImageView05);

        GifImageView gifImageView06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gifImageView06);

        GifImageView gifImageView07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gifImageView07);

        GifImageView gifImageView08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gifImageView08);

        GifImageView gifImageView09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gifImageView09);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gifImageView15);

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

        // All fifteen rows above show the same exerciseSecs, because one length applies to every
        // exercise. These row layouts are the tap targets for the detail screen.
        LinearLayout linearEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout linearEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout linearEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout linearEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout linearEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout linearEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout linearEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout linearEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout linearEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout linearEjer10 = findViewById(R.id.layoutEjer10);
        LinearLayout linearEjer11 = findViewById(R.id.layoutEjer11);
        LinearLayout linearEjer12 = findViewById(R.id.layoutEjer12);
        LinearLayout linearEjer13 = findViewById(R.id.layoutEjer13);
        LinearLayout linearEjer14 = findViewById(R.id.layoutEjer14);
        LinearLayout linearEjer15 = findViewById(R.id.layoutEjer15);


        // Every row tap sets both flags, so a running countdown stops on its next tick and onPause
        // does not queue a restart. After returning, the countdown stays stopped until Start is
        // tapped. The detail screen receives the keys "titulo", "desc", "gif" and "video"; rows 2
        // to 15 follow this same pattern with their own group.
        linearEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(M5_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        linearEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(M5_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        linearEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(M5_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        linearEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(M5_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        linearEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(M5_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        linearEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(M5_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        linearEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(M5_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        linearEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(M5_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        linearEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(M5_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        linearEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(M5_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        linearEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(M5_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        linearEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(M5_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        linearEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(M5_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        linearEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(M5_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        linearEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(M5_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // These views are assigned after the listeners are attached, which is still before any
        // listener or timer callback can run.
        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar 180 degrees draws it mirrored, so it empties toward the opposite side
        // as the progress value falls.
        progressBar.setRotation(180.0f);
        timerText = findViewById(R.id.timer);
        timerText2 = findViewById(R.id.timer2);
        // The start prompt stays visible until the first tick clears it.
        timerText2.setText(R.string.start);
        // The speaker is created and initialised here. startCountdown, onFinish and the pause
        // button all speak through it.
        speech=new TextToSpeaker();
        speech.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing goes through onBackPressed, so leaving is set before the screen goes
                // away.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog object is built for its side effects and no reference is kept. The
                // stop flags are not touched, so a running countdown keeps going.
                MenuDialog dialog = new MenuDialog(M5_4Act.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only interrupted is set here. The timer stops at its next tick and onPause sees
                // the flag, so no restart is queued; Start is needed after returning.
                interrupted = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Clicks are dispatched only after onCreate returns, so this field is set before any
        // handler or timer reads it.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The info dialog also stops a running countdown at its next tick, and closing the
                // dialog does not restart it.
                interrupted = true;
                InfoDialog infoDialog = new InfoDialog(M5_4Act.this);
            }
        });

        ImageView btnStart = findViewById(R.id.continuar);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start also resumes: startCountdown clears the flags and continues from
                // remainingMillis.
                startCountdown();
            }
        });

        ImageView btnStop = findViewById(R.id.pausa);
        btnStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause phrase is spoken before the stop flag is set. The timer cancels at its
                // next tick and keeps remainingMillis for the next Start. If no timer is running,
                // the tap only speaks.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String statusMessage = getResources().getString(R.string.sn_pause);
                    speech.speak(statusMessage);
                }
                interrupted = true;
            }
        });
        // Passes the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // adView stays null if the posted loadAd never ran, hence the check.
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
        if (countdown != null && !(interrupted || leaving)) {
            countdown.cancel();
            // The flag is set only for a live timer. A timer already stopped by pause, settings,
            // info or navigation stays stopped when the screen comes back.
            restartOnResume = true;
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The flag is consumed once, and startCountdown resumes from the last saved
        // remainingMillis and speaks the start phrase again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
    /**
     * The constructor builds and shows a cancelable dialog anchored to the bottom of the screen.
     * It lists the routine title, description, exercise seconds and rest seconds from the statics
     * set in onCreate; no reference to the dialog is kept.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the dialog layout's own drawing show without
            // the default frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // The dialog spans the full width and is only as tall as its content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView timeEx = dialog.findViewById(R.id.textTimeEx);
            // These are the same text values shown in the rows, so they are only as current as the
            // last onCreate selection.
            timeEx.setText(exerciseSecs);
            TextView timeRest = dialog.findViewById(R.id.textTimeRest);
            timeRest.setText(restSecs);
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(R.string.kettbell);
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // OK simply dismisses the dialog. A countdown stopped when the dialog was
                    // opened stays stopped until Start is tapped.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
