/*
 * Shows the intro screen for one stretching routine, with fifteen exercise rows and a start
 * countdown that leads into the exercise player. Each row has a title, an animated image and a
 * duration. onCreate fills the public static exercise fields from string resources and from
 * ExerciseImages and StringConstants, passes them to StretchRoutine as four parallel arrays, and
 * links each row to a detail screen. startCountdown runs a 100 ms TickCountdown from
 * remainingMillis. The flags userNavigated and leaving, raised by clicks and by back, decide
 * whether a tick cancels the timer and whether onPause arms a restart for onResume. An adaptive
 * banner loads into a container that is hidden when a subscription preference is stored as true,
 * and InfoDialog shows the routine summary in a dialog anchored at the bottom of the screen.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Pain.Ent04;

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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Pain.Ent04.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Pain.PainAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import app.stretch.StretchRoutine;

/**
 * Activity hosting the routine. Its static fields outlive each instance and are rewritten by every
 * onCreate, so the most recently created instance decides the values that InfoDialog and the row
 * handlers read.
 */
public class PainEnt04 extends AppCompatActivity {

    /**
     * Resource ids for the header image, routine title, description and coach text. InfoDialog
     * reads title, description and coach again, and title and description are handed to
     * StretchRoutine.
     */
    public static int imageResId;
    public static int titleResId;
    public static int descResId;
    public static int coachResId;

    /**
     * Speech helper, created and initialised in onCreate. startCountdown, its onFinish and the
     * pause button all call speak on it, so none of them may run before onCreate has assigned it.
     */
    private TextToSpeaker speech = null;
    /**
     * Title, description, image source and video reference of exercise 1. Entries 1 to 15 follow
     * the same pattern and fill indexes 0 to 14 of the arrays given to StretchRoutine. exTitle1 is
     * also the text spoken when the countdown finishes.
     */
    public static String exTitle1;
    public static String exDesc1;
    public static String exGif1;
    public static String exVideo1;
    public static String exTitle2;
    public static String exDesc2;
    public static String exGif2;
    public static String exVideo2;
    public static String exTitle3;
    public static String exDesc3;
    public static String exGif3;
    public static String exVideo3;
    public static String exTitle4;
    public static String exDesc4;
    public static String exGif4;
    public static String exVideo4;
    public static String exTitle5;
    public static String exDesc5;
    public static String exGif5;
    public static String exVideo5;
    public static String exTitle6;
    public static String exDesc6;
    public static String exGif6;
    public static String exVideo6;
    public static String exTitle7;
    public static String exDesc7;
    public static String exGif7;
    public static String exVideo7;
    public static String exTitle8;
    public static String exDesc8;
    public static String exGif8;
    public static String exVideo8;
    public static String exTitle9;
    public static String exDesc9;
    public static String exGif9;
    public static String exVideo9;
    public static String exTitle10;
    public static String exDesc10;
    public static String exGif10;
    public static String exVideo10;
    public static String exTitle11;
    public static String exDesc11;
    public static String exGif11;
    public static String exVideo11;
    public static String exTitle12;
    public static String exDesc12;
    public static String exGif12;
    public static String exVideo12;
    public static String exTitle13;
    public static String exDesc13;
    public static String exGif13;
    public static String exVideo13;
    public static String exTitle14;
    public static String exDesc14;
    public static String exGif14;
    public static String exVideo14;
    public static String exTitle15;
    public static String exDesc15;
    public static String exGif15;
    public static String exVideo15;
    /**
     * Per-exercise duration as display text. The same value appears in every row's seconds field
     * and in InfoDialog.
     */
    public static String exerciseSecs;
    /**
     * Rest time as display text. It is shown only in InfoDialog and passed to StretchRoutine.
     */
    public static String restSecs;

    /**
     * Raised by row clicks and by the info, edit and pause buttons. While it is true, the next
     * tick cancels the timer, onFinish does nothing and onPause arms no restart. Only
     * startCountdown clears it.
     */
    private boolean userNavigated = false;
    /**
     * Raised by back and by row clicks. It has the same effect as userNavigated in onTick,
     * onFinish and onPause, and startCountdown clears it too.
     */
    private boolean leaving       = false;
    /**
     * Time left on the start countdown, stored on each tick. A later startCountdown therefore
     * continues from where the timer stopped instead of going back to 10 s. Nothing resets it
     * after the timer finishes.
     */
    private long    remainingMillis = 10000L;
    /**
     * Current timer. startCountdown cancels any previous one before replacing it, so two timers do
     * not update the views and open the player together.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause when it cancels a running timer, and cleared by onResume when it starts the
     * timer again. This makes the restart happen once per pause.
     */
    private boolean restartOnResume = false;
    private TextView timerText;
    private TextView timerText2;
    private ProgressBar progressBar;
    /**
     * Default shared preferences, read for the beep ("pito") and voice ("voz") switches. It is
     * assigned late in onCreate, but still before any click or onResume can reach startCountdown.
     */
    private SharedPreferences prefs;
    /**
     * Holder for the banner. Its measured width decides the banner size, and its visibility
     * follows the subscription flags.
     */
    private FrameLayout adContainer;
    /**
     * Banner view created in loadBanner. It stays null until the posted runnable runs, which is
     * why onPause, onResume and onDestroy check it.
     */
    private AdView mAdView;

    //**Banner

    private AdSize computeAdSize() {
        // Converts the available width from pixels to density-independent units for the adaptive
        // banner API. If the container is not yet measured or is GONE, its width is 0 and the full
        // screen width is used instead. For example, 1080 px at density 2.75 gives 392.7, which
        // the int cast truncates to 392 dp.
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
     * Opens a private named preferences file, separate from the default preferences held in prefs.
     * The subscription flags checked in onCreate are read from here.
     */
    private SharedPreferences getPrefs() {
        SharedPreferences prefs = this.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
        return prefs;
    }

    /**
     * Creates a fresh AdView on each call and empties the container first, so only one banner sits
     * in it. The size is set before loadAd because an adaptive banner needs its size before the
     * request is made.
     */
    private void loadBanner() {
        mAdView = new AdView(this);
        mAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        adContainer.removeAllViews();
        adContainer.addView(mAdView);

        AdSize adSize = computeAdSize();
        mAdView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }


    //**COUNT

    private void startCountdown() {
        // Starts or resumes the pre-workout countdown from remainingMillis with a 100 ms tick.
        // Clearing both flags first lets a timer stopped by pause, info, edit or a row click run
        // again from the stored time. The voice prompt is spoken after the timer starts and only
        // when the "voz" switch is on, which is the default.
        userNavigated = false;
        leaving = false;

        // Cancelling the old timer means a second press on start replaces the running countdown
        // instead of adding a parallel one.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override public void onTick(long msRemaining) {
                // Click handlers only raise flags, so the tick itself cancels the timer as soon as
                // it sees one. This means a stop takes effect within about 100 ms.
                if (userNavigated || leaving) { cancel(); return; }
                // Integer division shows whole seconds rounded down: 7350 ms shows "7", and the
                // last 999 ms show "0". Clearing timerText2 removes the start hint that onCreate
                // put there.
                timerText.setText(String.valueOf(msRemaining/1000));
                timerText2.setText("");
                // One progress step per 100 ms. 10000 ms maps to 100 and 7350 ms maps to 73, so a
                // full 10 s countdown spans 100 down to 0.
                int prog = (int) (msRemaining / 100);
                progressBar.setProgress(prog);
                // Keeping the time left here is what lets the start button and onResume continue
                // the countdown instead of restarting it.
                remainingMillis = msRemaining;
            }
            @Override public void onFinish() {
                // A flag raised after the last tick still blocks the beep, the speech and the
                // navigation, so the user stays on this screen.
                if (userNavigated || leaving) return;
                // Beep switch, treated as on when the key has never been stored.
                if (prefs.getBoolean("pito", true)){
                    AlertSound.playAlert(getApplicationContext());
                }

                // Announces exTitle1, the first entry of the title array handed to StretchRoutine.
                if (prefs.getBoolean("voz", true)){
                    String txt = exTitle1;
                    speech.speak(txt);
                }

                // Empties the bar, then opens ActivityFrags with no transition animation.
                // finishAffinity closes this activity and the ones below it that share its
                // affinity in the task, so back from the player does not land here.
                progressBar.setProgress(0);
                Intent intent = new Intent(PainEnt04.this, ActivityFrags.class);
                startActivity(intent);
                overridePendingTransition(0,0);
                finishAffinity();
            }
        };
        countdown.start();

        // Voice switch, on by default. The start prompt is spoken only after the timer has been
        // started.
        if (prefs.getBoolean("voz", true)){
            String text = getResources().getString(com.quarenor
                    .resistancebandworkoutformenathome.R.string.start2);
            speech.speak(text);
        }
    }

    /**
     * Returns a flag from the named preferences file, false when the key is absent. onCreate
     * combines it with isPrefOn to decide whether ads are off.
     */
    public boolean isPrefSet(String key) {
        SharedPreferences prf = getPrefs();
        boolean isPref = prf.getBoolean(key, false);
        return isPref;
    }

    /**
     * Same lookup as isPrefSet: true only when the key was stored as true in the named file.
     */
    public boolean isPrefOn(String key) {
        SharedPreferences prf = getPrefs();
        boolean isPref = prf.getBoolean(key, false);
        return isPref;
    }

    //*OnBackPressed
    @Override
    public void onBackPressed() {
        // Raising leaving before finishing makes a running timer cancel on its next tick and stops
        // onPause from arming a restart. PainAct is started after finish, and the superclass back
        // handling is not called.
        leaving = true;

        finish();
        startActivity(new Intent(this, PainAct.class));
    }

    //***ONCREATE

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds the screen in this order: ads, header, exercise data, rows and their handlers,
        // countdown views, speech, buttons, then preferences. The exercise fields must be filled
        // before StretchRoutine.set and before any row handler reads them.
        super.onCreate(savedInstanceState);

        // Locks this screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(com.quarenor.resistancebandworkoutformenathome.R.layout.activity_clase);

        //**MobileAds
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the ads SDK. The listener is empty, so nothing waits for initialisation before
        // the banner request is made.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers the test device list before any ad request. The request happens later, inside
        // the posted loadBanner runnable.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.ad_view_container);

        // Ads are off when any of the three plan flags or the active flag is stored as true. When
        // none is stored, every lookup returns false and the banner container stays visible.
        boolean isAdsOff = (isPrefOn(SubsActivity.PREF_SUB_MONTHLY)
                || isPrefOn(SubsActivity.PREF_SUB_YEARLY) || isPrefOn(SubsActivity.PREF_SUB_LIFETIME)
                || isPrefSet(SubsActivity.PREF_SUB_ACTIVE));

        // GONE also leaves the container with zero width, which computeAdSize handles by falling
        // back to the screen width.
        adContainer.setVisibility(isAdsOff ? View.GONE : View.VISIBLE);

        // Posting defers the banner until the view has had a layout pass, so getWidth can return
        // the measured width. The banner is loaded whether or not the container is visible.
        adContainer.post(new Runnable() {
            @Override
            public void run() {loadBanner();}
        });

        //***** R.layout.Estiramientos

        imageResId = com.quarenor.resistancebandworkoutformenathome.R.drawable.est_pain_04;
        titleResId = com.quarenor.resistancebandworkoutformenathome.R.string.est_pain_04;
        descResId = com.quarenor.resistancebandworkoutformenathome.R.string.Desc_estiramientoa;
        // Header resources for this routine. The title and description also feed StretchRoutine
        // and InfoDialog, and the coach text appears only in InfoDialog.
        coachResId = com.quarenor.resistancebandworkoutformenathome.R.string.est_reliefPain;

        ((ImageView) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.image)).setImageResource(imageResId);
        ((TextView) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.titulo)).setText(titleResId);
        ((TextView) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.desc)).setText(descResId);

        //exTime and restTime

        exerciseSecs = "30";
        // Durations are set here as text: 30 s per exercise and 15 s rest. They are displayed as
        // they are and passed unchanged to StretchRoutine.
        restSecs = "15";

        //**LIST Nº1

        exTitle1 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.est_12);
        // Each block reads a title and a description by resource id and takes the image and video
        // values from ExerciseImages and StringConstants. The block order is the routine order,
        // not the numeric order of the ids: for example, entry 7 uses id 02 and entry 12 uses id
        // 52.
        exDesc1 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.Desc_est_12);
        exGif1 = ExerciseImages.stabilityImage12;
        exVideo1 = StringConstants.stabilityVideo12;

        //**LIST Nº2
        exTitle2 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.est_13);
        exDesc2 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.Desc_est_13);
        exGif2 = ExerciseImages.stabilityImage13;
        exVideo2 = StringConstants.stabilityVideo13;

        //**LIST Nº3
        exTitle3 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.est_15);
        exDesc3 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.Desc_est_15);
        exGif3 = ExerciseImages.stabilityImage15;
        exVideo3 = StringConstants.stabilityVideo15;

        //**LIST Nº4
        exTitle4 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.est_16);
        exDesc4 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.Desc_est_16);
        exGif4 = ExerciseImages.stabilityImage16;
        exVideo4 = StringConstants.stabilityVideo16;

        //**LIST Nº5
        exTitle5 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.est_17);
        exDesc5 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.Desc_est_17);
        exGif5 = ExerciseImages.stabilityImage17;
        exVideo5 = StringConstants.stabilityVideo17;

        //**LIST Nº6
        exTitle6 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.est_18);
        exDesc6 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.Desc_est_18);
        exGif6 = ExerciseImages.stabilityImage18;
        exVideo6 = StringConstants.stabilityVideo18;

        //**LIST Nº7
        exTitle7 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.est_02);
        exDesc7 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.Desc_est_02);
        exGif7 = ExerciseImages.stabilityImage02;
        exVideo7 = StringConstants.stabilityVideo02;

        //**LIST Nº8
        exTitle8 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.est_53);
        exDesc8 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.Desc_est_53);
        exGif8 = ExerciseImages.stabilityImage53;
        exVideo8 = StringConstants.stabilityVideo53;

        //**LIST Nº9
        exTitle9 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.est_54);
        exDesc9 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.Desc_est_54);
        exGif9 = ExerciseImages.stabilityImage54;
        exVideo9 = StringConstants.stabilityVideo54;

        //**LIST Nº10
        exTitle10 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.est_65);
        exDesc10 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.Desc_est_65);
        exGif10 = ExerciseImages.stabilityImage65;
        exVideo10 = StringConstants.stabilityVideo65;

        //**LIST Nº11
        exTitle11 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.est_66);
        exDesc11 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.Desc_est_66);
        exGif11 = ExerciseImages.stabilityImage66;
        exVideo11 = StringConstants.stabilityVideo66;

        //**LIST Nº12
        exTitle12 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.est_52);
        exDesc12 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.Desc_est_52);
        exGif12 = ExerciseImages.stabilityImage52;
        exVideo12 = StringConstants.stabilityVideo52;

        //**LIST Nº13
        exTitle13 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.est_24);
        exDesc13 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.Desc_est_24);
        exGif13 = ExerciseImages.stabilityImage24;
        exVideo13 = StringConstants.stabilityVideo24;

        //**LIST Nº14
        exTitle14 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.est_25);
        exDesc14 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.Desc_est_25);
        exGif14 = ExerciseImages.stabilityImage25;
        exVideo14 = StringConstants.stabilityVideo25;

        //**LIST Nº15
        exTitle15 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.est_69);
        exDesc15 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.Desc_est_69);
        exGif15 = ExerciseImages.stabilityImage69;
        exVideo15 = StringConstants.stabilityVideo69;

        ((TextView) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text01)).setText(exTitle1);
        ((TextView) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text02)).setText(exTitle2);
        ((TextView) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text03)).setText(exTitle3);
        ((TextView) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text04)).setText(exTitle4);
        ((TextView) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text05)).setText(exTitle5);
        ((TextView) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text06)).setText(exTitle6);
        ((TextView) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text07)).setText(exTitle7);
        ((TextView) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text08)).setText(exTitle8);
        ((TextView) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text09)).setText(exTitle9);
        ((TextView) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text10)).setText(exTitle10);
        ((TextView) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text11)).setText(exTitle11);
        ((TextView) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text12)).setText(exTitle12);
        ((TextView) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text13)).setText(exTitle13);
        ((TextView) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text14)).setText(exTitle14);
        ((TextView) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text15)).setText(exTitle15);
        // Glide loads each image source into the GifImageView of its row. Binding Glide to this
        // activity ties the loads to the activity's lifecycle.
        GifImageView gif01 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(exGif1).into(gif01);
        GifImageView gif02 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exGif2).into(gif02);
        GifImageView gif03 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exGif3).into(gif03);
        GifImageView gif04 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exGif4).into(gif04);
        GifImageView gif05 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exGif5).into(gif05);
        GifImageView gif06 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exGif6).into(gif06);
        GifImageView gif07 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exGif7).into(gif07);
        GifImageView gif08 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exGif8).into(gif08);
        GifImageView gif09 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exGif9).into(gif09);
        GifImageView gif10 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exGif10).into(gif10);
        GifImageView gif11 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exGif11).into(gif11);
        GifImageView gif12 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exGif12).into(gif12);
        GifImageView gif13 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exGif13).into(gif13);
        GifImageView gif14 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exGif14).into(gif14);
        GifImageView gif15 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exGif15).into(gif15);
        ((TextView) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs01)).setText(exerciseSecs);
        ((TextView) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs02)).setText(exerciseSecs);
        ((TextView) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs03)).setText(exerciseSecs);
        ((TextView) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs04)).setText(exerciseSecs);
        ((TextView) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs05)).setText(exerciseSecs);
        ((TextView) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs06)).setText(exerciseSecs);
        ((TextView) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs07)).setText(exerciseSecs);
        ((TextView) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs08)).setText(exerciseSecs);
        ((TextView) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs09)).setText(exerciseSecs);
        ((TextView) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs10)).setText(exerciseSecs);
        ((TextView) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs11)).setText(exerciseSecs);
        ((TextView) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs12)).setText(exerciseSecs);
        ((TextView) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs13)).setText(exerciseSecs);
        ((TextView) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs14)).setText(exerciseSecs);
        ((TextView) findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs15)).setText(exerciseSecs);

        // Row containers, one per exercise. Each one opens the detail screen for its own entry.
        LinearLayout listEjer01 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer01);
        LinearLayout listEjer02 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer02);
        LinearLayout listEjer03 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer03);
        LinearLayout listEjer04 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer04);
        LinearLayout listEjer05 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer05);
        LinearLayout listEjer06 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer06);
        LinearLayout listEjer07 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer07);
        LinearLayout listEjer08 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer08);
        LinearLayout listEjer09 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer09);
        LinearLayout listEjer10 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer10);
        LinearLayout listEjer11 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer11);
        LinearLayout listEjer12 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer12);
        LinearLayout listEjer13 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer13);
        LinearLayout listEjer14 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer14);
        LinearLayout listEjer15 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer15);

        //**Ejercicios
// the player (app.stretch) plays these stretches
StretchRoutine.set(titleResId, descResId, String.valueOf(exerciseSecs), String.valueOf(restSecs),
        new String[]{exTitle1, exTitle2, exTitle3, exTitle4, exTitle5, exTitle6, exTitle7, exTitle8, exTitle9, exTitle10, exTitle11, exTitle12, exTitle13, exTitle14, exTitle15},
        new String[]{exDesc1, exDesc2, exDesc3, exDesc4, exDesc5, exDesc6, exDesc7, exDesc8, exDesc9, exDesc10, exDesc11, exDesc12, exDesc13, exDesc14, exDesc15},
        new String[]{exGif1, exGif2, exGif3, exGif4, exGif5, exGif6, exGif7, exGif8, exGif9, exGif10, exGif11, exGif12, exGif13, exGif14, exGif15},
        new String[]{exVideo1, exVideo2, exVideo3, exVideo4, exVideo5, exVideo6, exVideo7, exVideo8, exVideo9, exVideo10, exVideo11, exVideo12, exVideo13, exVideo14, exVideo15});

        // The four arrays passed to StretchRoutine above are parallel: index i holds the title,
        // description, image and video of exercise i+1, so they must keep the same length and
        // order. Each row handler raises both flags, which stops a running countdown on its next
        // tick and keeps onPause from arming a restart. It then opens DetailActCls with the
        // exercise's fields under the keys titulo, desc, gif and video.
        listEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userNavigated = true;
                leaving = true;
                // The intent is built from the application context but started by this activity,
                // so the detail screen opens in the current task.
                Intent ListEjer01 = new Intent(getApplicationContext(), DetailActCls.class);
                ListEjer01.putExtra("titulo", exTitle1);
                ListEjer01.putExtra("desc", exDesc1);
                ListEjer01.putExtra("gif", exGif1);
                ListEjer01.putExtra("video", exVideo1);
                startActivity(ListEjer01);
            }
        });

        listEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userNavigated = true;
                leaving = true;
                Intent ListEjer02 = new Intent(getApplicationContext(), DetailActCls.class);
                ListEjer02.putExtra("titulo", exTitle2);
                ListEjer02.putExtra("desc", exDesc2);
                ListEjer02.putExtra("gif", exGif2);
                ListEjer02.putExtra("video", exVideo2);
                startActivity(ListEjer02);
            }
        });

        listEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userNavigated = true;
                leaving = true;
                Intent ListEjer03 = new Intent(getApplicationContext(), DetailActCls.class);
                ListEjer03.putExtra("titulo", exTitle3);
                ListEjer03.putExtra("desc", exDesc3);
                ListEjer03.putExtra("gif", exGif3);
                ListEjer03.putExtra("video", exVideo3);
                startActivity(ListEjer03);
            }
        });

        listEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userNavigated = true;
                leaving = true;
                Intent ListEjer04 = new Intent(getApplicationContext(), DetailActCls.class);
                ListEjer04.putExtra("titulo", exTitle4);
                ListEjer04.putExtra("desc", exDesc4);
                ListEjer04.putExtra("gif", exGif4);
                ListEjer04.putExtra("video", exVideo4);
                startActivity(ListEjer04);
            }
        });

        listEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userNavigated = true;
                leaving = true;
                Intent ListEjer05 = new Intent(getApplicationContext(), DetailActCls.class);
                ListEjer05.putExtra("titulo", exTitle5);
                ListEjer05.putExtra("desc", exDesc5);
                ListEjer05.putExtra("gif", exGif5);
                ListEjer05.putExtra("video", exVideo5);
                startActivity(ListEjer05);
            }
        });

        listEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userNavigated = true;
                leaving = true;
                Intent ListEjer06 = new Intent(getApplicationContext(), DetailActCls.class);
                ListEjer06.putExtra("titulo", exTitle6);
                ListEjer06.putExtra("desc", exDesc6);
                ListEjer06.putExtra("gif", exGif6);
                ListEjer06.putExtra("video", exVideo6);
                startActivity(ListEjer06);
            }
        });

        listEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userNavigated = true;
                leaving = true;
                Intent ListEjer07 = new Intent(getApplicationContext(), DetailActCls.class);
                ListEjer07.putExtra("titulo", exTitle7);
                ListEjer07.putExtra("desc", exDesc7);
                ListEjer07.putExtra("gif", exGif7);
                ListEjer07.putExtra("video", exVideo7);
                startActivity(ListEjer07);
            }
        });

        listEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userNavigated = true;
                leaving = true;
                Intent ListEjer08 = new Intent(getApplicationContext(), DetailActCls.class);
                ListEjer08.putExtra("titulo", exTitle8);
                ListEjer08.putExtra("desc", exDesc8);
                ListEjer08.putExtra("gif", exGif8);
                ListEjer08.putExtra("video", exVideo8);
                startActivity(ListEjer08);
            }
        });

        listEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userNavigated = true;
                leaving = true;
                Intent ListEjer09 = new Intent(getApplicationContext(), DetailActCls.class);
                ListEjer09.putExtra("titulo", exTitle9);
                ListEjer09.putExtra("desc", exDesc9);
                ListEjer09.putExtra("gif", exGif9);
                ListEjer09.putExtra("video", exVideo9);
                startActivity(ListEjer09);
            }
        });

        listEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userNavigated = true;
                leaving = true;
                Intent ListEjer10 = new Intent(getApplicationContext(), DetailActCls.class);
                ListEjer10.putExtra("titulo", exTitle10);
                ListEjer10.putExtra("desc", exDesc10);
                ListEjer10.putExtra("gif", exGif10);
                ListEjer10.putExtra("video", exVideo10);
                startActivity(ListEjer10);
            }
        });

        listEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userNavigated = true;
                leaving = true;
                Intent ListEjer11 = new Intent(getApplicationContext(), DetailActCls.class);
                ListEjer11.putExtra("titulo", exTitle11);
                ListEjer11.putExtra("desc", exDesc11);
                ListEjer11.putExtra("gif", exGif11);
                ListEjer11.putExtra("video", exVideo11);
                startActivity(ListEjer11);
            }
        });

        listEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userNavigated = true;
                leaving = true;
                Intent ListEjer12 = new Intent(getApplicationContext(), DetailActCls.class);
                ListEjer12.putExtra("titulo", exTitle12);
                ListEjer12.putExtra("desc", exDesc12);
                ListEjer12.putExtra("gif", exGif12);
                ListEjer12.putExtra("video", exVideo12);
                startActivity(ListEjer12);
            }
        });

        listEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userNavigated = true;
                leaving = true;
                Intent ListEjer13 = new Intent(getApplicationContext(), DetailActCls.class);
                ListEjer13.putExtra("titulo", exTitle13);
                ListEjer13.putExtra("desc", exDesc13);
                ListEjer13.putExtra("gif", exGif13);
                ListEjer13.putExtra("video", exVideo13);
                startActivity(ListEjer13);
            }
        });

        listEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userNavigated = true;
                leaving = true;
                Intent ListEjer14 = new Intent(getApplicationContext(), DetailActCls.class);
                ListEjer14.putExtra("titulo", exTitle14);
                ListEjer14.putExtra("desc", exDesc14);
                ListEjer14.putExtra("gif", exGif14);
                ListEjer14.putExtra("video", exVideo14);
                startActivity(ListEjer14);
            }
        });

        // The last row. A sixteenth exercise would need its own fields, a layout row, entries in
        // all four arrays and a handler like this one.
        listEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userNavigated = true;
                leaving = true;
                Intent ListEjer15 = new Intent(getApplicationContext(), DetailActCls.class);
                ListEjer15.putExtra("titulo", exTitle15);
                ListEjer15.putExtra("desc", exDesc15);
                ListEjer15.putExtra("gif", exGif15);
                ListEjer15.putExtra("video", exVideo15);
                startActivity(ListEjer15);
            }
        });

        //**CountDown

        progressBar = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.progressBar);
        // The 180 degree rotation mirrors the bar, so as progress falls it empties toward the
        // opposite end from the default.
        progressBar.setRotation(180);

        timerText = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.timer);
        timerText2 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.timer2);
        // Start hint shown before the countdown. The first tick clears it.
        timerText2.setText(com.quarenor.resistancebandworkoutformenathome.R.string.start);

        // Initialised before any button can call speak, since the start and pause handlers depend
        // on it.
        speech = new TextToSpeaker();
        speech.init(this);

        ImageView btnClose = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonClose);
        // Close goes through onBackPressed, so it sets leaving and returns to PainAct just like
        // the back key.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ImageView btnList = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonMenu);
        btnList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only MenuDialog is constructed here. The countdown flags are left alone, so a
                // running timer keeps going.
                MenuDialog dialog = new MenuDialog(PainEnt04.this);
            }
        });

        ImageView btnEdit = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonEditar);
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only userNavigated is raised. The timer stops on its next tick and onPause,
                // seeing the flag, arms no restart, so after returning from settings the user
                // presses start to continue from remainingMillis.
                userNavigated = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Must be assigned before startCountdown runs. No click or onResume can happen before
        // onCreate returns, so this position is enough.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        /* Manejo de info start */
        ImageView btnInfo = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonInfo);
        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the info dialog stops the countdown on its next tick. Pressing start
                // afterwards resumes it from the stored time.
                userNavigated = true;
                InfoDialog dialog = new InfoDialog(PainEnt04.this);
            }
        });

        ImageView btnStart = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.continuar);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startCountdown clears the flags itself, so start works after any pause, info or
                // row click.
                startCountdown();
            }
        });

        //** Pause

        ImageView btnPause = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.pausa);
        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speaks the pause prompt when voice is on, then raises userNavigated. The timer
                // halts on its next tick and keeps remainingMillis for the start button.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(com.quarenor
                            .resistancebandworkoutformenathome.R.string.sn_pause);
                    speech.speak(text);
                }
                userNavigated = true;
            }
        });

        // Hands the intent that launched this activity to onNewIntent once, at creation.
        onNewIntent(getIntent());
    }

    //**ONDES

    @Override
    public void onDestroy() {
        // The banner is destroyed before the superclass tears the activity down.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner along with the activity.
        if (mAdView != null) {
            mAdView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(userNavigated || leaving)) {
            // Leaving through Home or another app cancels a timer the user did not stop and marks
            // it for restart. Timers already stopped by a flag are left stopped.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The superclass runs first, then a timer cancelled by onPause restarts once from
        // remainingMillis, which restores the remaining time rather than the full 10 s.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    //**INF_MÉTODO

    public class InfoDialog {
        /**
         * Builds and shows the routine summary as soon as it is constructed, so callers only need
         * to create it. The summary shows the title, description, exercise and rest times and the
         * coach text from the activity's static fields. Back or an outside tap closes it because
         * it is cancelable.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show at the edges.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(com.quarenor.resistancebandworkoutformenathome.R.layout.dialog_info);
            // Applied after setContentView: the dialog spans the full width and its height wraps
            // its content.
            dialog.getWindow().setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams WLP = dialog.getWindow().getAttributes();
            // Sets the animation style on the window's attribute object, then anchors the window
            // to the bottom of the screen.
            WLP.windowAnimations = com.quarenor.resistancebandworkoutformenathome.R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);// TOP / CENTER / BOTTOM

            TextView textRutina = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textRutina);
            // Reads the static resource ids and duration strings, so it shows the values of the
            // most recent onCreate.
            textRutina.setText(titleResId);
            TextView textDesc = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textDesc);
            textDesc.setText(descResId);
            TextView textTiempoE = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textTimeEx);
            textTiempoE.setText(exerciseSecs);
            TextView textTiempoD = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textTimeRest);
            textTiempoD.setText(restSecs);
            TextView textCoach = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textCoach);
            textCoach.setText(coachResId);
            Button button = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonOk);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The OK button only dismisses the dialog and does not restart the countdown.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
