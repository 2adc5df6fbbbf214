/*
 * Sets up a screen for one stretching routine of fifteen exercises. It shows a header image, title
 * and description, then fifteen rows, each with an exercise title, an animated image and a
 * duration, and a countdown panel below them. onCreate fills the public static exercise fields,
 * writes them into the views and hands them in order to StretchRoutine, then wires buttons for a
 * detail screen, the info dialog, settings, a menu, and start and pause. When the countdown
 * started by Start ends, it announces the first exercise and replaces this task with
 * ActivityFrags. The paused and exiting flags are shared by the timer callbacks, the click
 * handlers and the lifecycle methods, and they decide when a running countdown is cancelled or
 * restarted.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Pain.Ent03;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Pain.Ent03.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Pain.PainAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import app.sound.AlertSound;

import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.stretch.StretchRoutine;

/**
 * Activity for this routine; it locks the screen to portrait before inflating activity_clase, and
 * every view it uses is looked up from that layout.
 */
public class PainEnt03 extends AppCompatActivity {

    /**
     * Created and initialised in onCreate, before any button that speaks can be pressed;
     * startCountdown, the pause button and onFinish all rely on it being non-null.
     */
    private TextToSpeaker speechHelper = null;
    /**
     * Set by the pause, info, settings and exercise-row buttons and cleared only in
     * startCountdown; while it is true the countdown cancels itself at its next tick and onPause
     * does not schedule a restart.
     */
    private boolean paused = false;
    /**
     * Set when leaving the screen. Like paused, it makes the countdown cancel at its next tick,
     * or stops onFinish if the timer ends first.
     */
    private boolean exiting = false;
    /**
     * The routine's header image, title, description and coach as resource ids; being static,
     * InfoDialog and any other class read whatever the latest onCreate stored.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int coachRes;
    /**
     * Durations are kept as text because they go straight into TextViews, e.g. "30" into each row
     * and into the info dialog.
     */
    public static String execSeconds;
    public static String restSeconds;

    // Lists for information exercises and description.
    public static String ex01Title,ex02Title,ex03Title,ex04Title,ex05Title,ex06Title,ex07Title;
    /**
     * Slot N of each group describes exercise N; onCreate rewrites all of them, so a second
     * instance overwrites what the first one set.
     */
    public static String ex08Title,ex09Title,ex10Title,ex11Title,ex12Title,ex13Title,ex14Title,ex15Title;
    public static String ex01Desc,ex02Desc,ex03Desc,ex04Desc,ex05Desc,ex06Desc,ex07Desc;
    public static String ex08Desc,ex09Desc,ex10Desc,ex11Desc,ex12Desc,ex13Desc,ex14Desc,ex15Desc;
    public static String ex01Gif,ex02Gif,ex03Gif,ex04Gif,ex05Gif,ex06Gif,ex07Gif;
    public static String ex08Gif,ex09Gif,ex10Gif,ex11Gif,ex12Gif,ex13Gif,ex14Gif,ex15Gif;
    /**
     * Video references are passed only to the detail screen and to StretchRoutine; this screen
     * never plays them.
     */
    public static String ex01Video,ex02Video,ex03Video,ex04Video,ex05Video,ex06Video,ex07Video;
    public static String ex08Video,ex09Video,ex10Video,ex11Video,ex12Video,ex13Video,ex14Video,ex15Video;
    // TIMER
    private long remainingMillis = 10000;
    /**
     * Replaced on each startCountdown, which starts it from remainingMillis; that is ten seconds
     * at first and afterwards the value of the last tick. It stays null until Start is first
     * pressed, which onPause checks before cancelling.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a running countdown, and consumed once by onResume.
     */
    private boolean restartOnResume = false;
    /**
     * Shows the whole seconds left, written on each tick.
     */
    private TextView countdownText;
    /**
     * Holds the "start" prompt until the first tick of a countdown clears it.
     */
    private TextView startLabel;
    /**
     * Driven by the tick value divided by 100 and reset to 0 when the countdown finishes.
     */
    private ProgressBar progressBar;
    /**
     * Default shared preferences holding the "pito" and "voz" switches, both read with a default
     * of true. It is assigned late in onCreate, after the click handlers are set, which works
     * because no handler can run before onCreate returns.
     */
    private SharedPreferences prefs;

    // === BANNER ===
    private FrameLayout adContainer;
    /**
     * Built fresh by each loadBannerAd; onPause, onResume and onDestroy forward to it only once it
     * exists.
     */
    private AdView adView;

    /**
     * Takes the width from the container once it has been laid out, otherwise from the full
     * screen, and converts pixels to dp because the adaptive size call expects dp; e.g. 1080 px at
     * density 2.75 gives (int) 392.7 = 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        float density = metrics.density;
        float widthPx = adContainer.getWidth();
        // A container that has not been measured yet reports width 0, so the screen width is used
        // in its place.
        if (widthPx == 0) widthPx = metrics.widthPixels;
        int adWidthDp = (int) (widthPx / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp);
    }

    /**
     * A private named preference file, separate from the default preferences held in prefs; the
     * subscription flags are read from here.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Replaces whatever the container holds with a new AdView before sizing it, so calling this
     * again leaves one banner in the container, not two.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is attached; since this runs from the Runnable
        // posted in onCreate, the container width is normally known by then.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    /**
     * Marks exiting so a running countdown cancels at its next tick and onFinish does nothing. It
     * then closes this screen and opens PainAct rather than returning to whatever lies below, and
     * the close button routes through here as well.
     */
    @Override  // VOLVER DE LA ACTIVITY
    public void onBackPressed() {
        exiting = true;
        finish();
        Intent in = new Intent(this, PainAct.class);
        startActivity(in);
    }

    /**
     * Restarts the countdown from remainingMillis, which is ten seconds on the first press and
     * afterwards wherever the last tick left it, so Start after a pause continues rather than
     * resetting.
     */
    private void startCountdown() {
        // Both flags must be cleared before the new timer runs, or its first tick would cancel it
        // at once.
        paused = false;
        exiting = false;
        // Cancelling the old timer keeps a second Start press from leaving two timers that both
        // update the views and both reach onFinish.
        if (countdown != null) countdown.cancel();
        // The second argument is the tick interval in milliseconds, which matches the division by
        // 100 used for the progress value below.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // This check is how pause and navigation stop the timer, since those handlers only
                // set flags and never call cancel themselves.
                if (paused || exiting) { cancel(); return; } // si salgo, cancelo para no seguir tocando UI
                // Integer division truncates, so 9950 ms shows 9 and the final second shows 0.
                countdownText.setText(String.valueOf(millisUntilFinished / 1000));
                startLabel.setText("");
                // One progress unit per 100 ms: 10000 ms gives 100 and 7350 ms gives 73.
                int progress = (int) (millisUntilFinished/100);
                progressBar.setProgress(progress);
                // Saved so that a later startCountdown resumes from here; at most one tick
                // interval of time is lost.
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // A timer that ends after pause or exit was requested skips the sound, the speech
                // and the navigation.
                if (paused || exiting) return;
                // "pito" enables the alert sound and "voz" the spoken announcement; both count as
                // on when they were never set.
                if (prefs.getBoolean("pito", true)) { AlertSound.playAlert(getApplicationContext()); }
                if (prefs.getBoolean("voz", true)) {
                    // Announces the routine's first exercise by its title.
                    String speech = ex01Title;
                    speechHelper.speak(speech); }

                progressBar.setProgress(0);
                // Calling finishAffinity after starting ActivityFrags closes this activity and
                // those below it in the task, so back from the next screen does not return here;
                // the zero transition removes the animation.
                Intent in = new Intent(PainEnt03.this, ActivityFrags.class);
                startActivity(in);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();

        // Spoken after start(), on every call, including the automatic restart from onResume.
        if (prefs.getBoolean("voz", true)) {
            String speech = getResources().getString(R.string.start2);
            speechHelper.speak(speech);
        }
    }

    /**
     * Returns false for a missing key, so a fresh install counts as unsubscribed.
     */
    public boolean isFlagEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Reads the same file with the same false default as isFlagEnabled.
     */
    public boolean isFlagSet(String key) {
        return getPrefs().getBoolean(key, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //ROTATION LOCK
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //ROTATION LOCK

        setContentView(R.layout.activity_clase);

        // === BANNER ini ===
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The initialisation result is ignored; the banner load posted below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Requests from the listed test device get test ads, and this configuration applies to
        // every later ad request in the process.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);

        // Subscribed users or users without ads do not see the banner
        if(isFlagSet(SubsActivity.PREF_SUB_MONTHLY) ||
                isFlagSet(SubsActivity.PREF_SUB_YEARLY) ||
                isFlagSet(SubsActivity.PREF_SUB_LIFETIME) ||
                isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            // Any one of the three plan flags or the active flag hides the container. The banner
            // is still created by the posted Runnable in either case; only the visibility differs.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadBannerAd until after the current layout pass, so the container width
        // read by getAdSize is set.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Stored as resource ids rather than text, so setText and setImageResource resolve them in
        // the current language.
        imageRes =  R.drawable.est_pain_03;
        titleRes =  R.string.est_pain_03;
        descRes =  R.string.Desc_estiramientoa;
        coachRes = R.string.est_reliefPain;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);

        TextView divers = findViewById(R.id.desc);
        divers.setText(descRes);

        // ******************** Exercises routine options **************************************
        // Exercise execution and rest durations.
        execSeconds = "30";
        // Only the execution time appears in the rows; the rest time is shown only in the info
        // dialog and passed to StretchRoutine.
        restSeconds = "15";
        // Exercise Names.
        ex01Title = getResources().getString(R.string.est_32);
        // Each exercise takes its title and description from string resources and its image and
        // video references from ExerciseImages and StringConstants entries with the matching
        // number.
        ex01Desc = getResources().getString(R.string.Desc_est_32);
        ex01Gif = ExerciseImages.stabilityImage32;
        ex01Video = StringConstants.stabilityVideo32;

        ex02Title = getResources().getString(R.string.est_45);
        ex02Desc = getResources().getString(R.string.Desc_est_45);
        ex02Gif = ExerciseImages.stabilityImage45;
        ex02Video = StringConstants.stabilityVideo45;

        ex03Title = getResources().getString(R.string.est_46);
        ex03Desc = getResources().getString(R.string.Desc_est_46);
        ex03Gif = ExerciseImages.stabilityImage46;
        ex03Video = StringConstants.stabilityVideo46;

        ex04Title = getResources().getString(R.string.est_06);
        ex04Desc = getResources().getString(R.string.Desc_est_06);
        ex04Gif = ExerciseImages.stabilityImage06;
        ex04Video = StringConstants.stabilityVideo06;

        ex05Title = getResources().getString(R.string.est_73);
        ex05Desc = getResources().getString(R.string.Desc_est_73);
        ex05Gif = ExerciseImages.stabilityImage73;
        ex05Video = StringConstants.stabilityVideo73;

        ex06Title = getResources().getString(R.string.est_74);
        ex06Desc = getResources().getString(R.string.Desc_est_74);
        ex06Gif = ExerciseImages.stabilityImage74;
        ex06Video = StringConstants.stabilityVideo74;

        ex07Title = getResources().getString(R.string.est_03);
        ex07Desc = getResources().getString(R.string.Desc_est_03);
        ex07Gif = ExerciseImages.stabilityImage03;
        ex07Video = StringConstants.stabilityVideo03;

        // Slot 8 repeats slot 1's stretch, so the routine comes back to it.
        ex08Title = getResources().getString(R.string.est_32);
        ex08Desc = getResources().getString(R.string.Desc_est_32);
        ex08Gif = ExerciseImages.stabilityImage32;
        ex08Video = StringConstants.stabilityVideo32;

        ex09Title = getResources().getString(R.string.est_70);
        ex09Desc = getResources().getString(R.string.Desc_est_70);
        ex09Gif = ExerciseImages.stabilityImage70;
        ex09Video = StringConstants.stabilityVideo70;

        ex10Title = getResources().getString(R.string.est_71);
        ex10Desc = getResources().getString(R.string.Desc_est_71);
        ex10Gif = ExerciseImages.stabilityImage71;
        ex10Video = StringConstants.stabilityVideo71;

        ex11Title = getResources().getString(R.string.est_72);
        ex11Desc = getResources().getString(R.string.Desc_est_72);
        ex11Gif = ExerciseImages.stabilityImage72;
        ex11Video = StringConstants.stabilityVideo72;

        ex12Title = getResources().getString(R.string.est_26);
        ex12Desc = getResources().getString(R.string.Desc_est_26);
        ex12Gif = ExerciseImages.stabilityImage26;
        ex12Video = StringConstants.stabilityVideo26;

        ex13Title = getResources().getString(R.string.est_27);
        ex13Desc = getResources().getString(R.string.Desc_est_27);
        ex13Gif = ExerciseImages.stabilityImage27;
        ex13Video = StringConstants.stabilityVideo27;

        // Slot 14 repeats slot 4's stretch.
        ex14Title = getResources().getString(R.string.est_06);
        ex14Desc = getResources().getString(R.string.Desc_est_06);
        ex14Gif = ExerciseImages.stabilityImage06;
        ex14Video = StringConstants.stabilityVideo06;

        // Slot 15 repeats slot 9's stretch.
        ex15Title = getResources().getString(R.string.est_70);
        ex15Desc = getResources().getString(R.string.Desc_est_70);
        ex15Gif = ExerciseImages.stabilityImage70;
        ex15Video = StringConstants.stabilityVideo70;

        TextView textTitle01 = findViewById(R.id.text01);
        // The view ids text01 to text15 must line up with slots 1 to 15, or a row would show
        // another exercise's title.
        textTitle01.setText(ex01Title);

        TextView textTitle02 = findViewById(R.id.text02);
        textTitle02.setText(ex02Title);

        TextView textTitle03 = findViewById(R.id.text03);
        textTitle03.setText(ex03Title);

        TextView textTitle04 = findViewById(R.id.text04);
        textTitle04.setText(ex04Title);

        TextView textTitle05 = findViewById(R.id.text05);
        textTitle05.setText(ex05Title);

        TextView textTitle06 = findViewById(R.id.text06);
        textTitle06.setText(ex06Title);

        TextView textTitle07 = findViewById(R.id.text07);
        textTitle07.setText(ex07Title);

        TextView textTitle08 = findViewById(R.id.text08);
        textTitle08.setText(ex08Title);

        TextView textTitle09 = findViewById(R.id.text09);
        textTitle09.setText(ex09Title);

        TextView textTitle10 = findViewById(R.id.text10);
        textTitle10.setText(ex10Title);

        TextView textTitle11 = findViewById(R.id.text11);
        textTitle11.setText(ex11Title);

        TextView textTitle12 = findViewById(R.id.text12);
        textTitle12.setText(ex12Title);

        TextView textTitle13 = findViewById(R.id.text13);
        textTitle13.setText(ex13Title);

        TextView textTitle14 = findViewById(R.id.text14);
        textTitle14.setText(ex14Title);

        TextView textTitle15 = findViewById(R.id.text15);
        textTitle15.setText(ex15Title);
        // ***************************************** GIFS ********************************************
        GifImageView gifImageView01;
        gifImageView01 = findViewById(R.id.gif01);
        // Glide loads each image reference asynchronously and ties the request to this activity,
        // so loads stop when the activity is destroyed.
        com.bumptech.glide.Glide.with(PainEnt03.this).load(ex01Gif).into(gifImageView01);

        GifImageView gifImageView02;
        gifImageView02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(PainEnt03.this).load(ex02Gif).into(gifImageView02);

        GifImageView gifImageView03;
        gifImageView03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(PainEnt03.this).load(ex03Gif).into(gifImageView03);

        GifImageView gifImageView04;
        gifImageView04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(PainEnt03.this).load(ex04Gif).into(gifImageView04);

        GifImageView gifImageView05;
        gifImageView05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(PainEnt03.this).load(ex05Gif).into(gifImageView05);

        GifImageView gifImageView06;
        gifImageView06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(PainEnt03.this).load(ex06Gif).into(gifImageView06);

        GifImageView gifImageView07;
        gifImageView07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(PainEnt03.this).load(ex07Gif).into(gifImageView07);

        GifImageView gifImageView08;
        gifImageView08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(PainEnt03.this).load(ex08Gif).into(gifImageView08);

        GifImageView gifImageView09;
        gifImageView09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(PainEnt03.this).load(ex09Gif).into(gifImageView09);

        GifImageView gifImageView10;
        gifImageView10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(PainEnt03.this).load(ex10Gif).into(gifImageView10);

        GifImageView gifImageView11;
        gifImageView11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(PainEnt03.this).load(ex11Gif).into(gifImageView11);

        GifImageView gifImageView12;
        gifImageView12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(PainEnt03.this).load(ex12Gif).into(gifImageView12);

        GifImageView gifImageView13;
        gifImageView13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(PainEnt03.this).load(ex13Gif).into(gifImageView13);

        GifImageView gifImageView14;
        gifImageView14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(PainEnt03.this).load(ex14Gif).into(gifImageView14);

        GifImageView gifImageView15;
        gifImageView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(PainEnt03.this).load(ex15Gif).into(gifImageView15);

        // **************************************** FIN GIFS ****************************************
        TextView textSecond01 = findViewById(R.id.secs01);
        // Every row shows the same execution time because the routine uses one duration for all
        // its exercises.
        textSecond01.setText(execSeconds);

        TextView textSecond02 = findViewById(R.id.secs02);
        textSecond02.setText(execSeconds);

        TextView textSecond03 = findViewById(R.id.secs03);
        textSecond03.setText(execSeconds);

        TextView textSecond04 = findViewById(R.id.secs04);
        textSecond04.setText(execSeconds);

        TextView textSecond05 = findViewById(R.id.secs05);
        textSecond05.setText(execSeconds);

        TextView textSecond06 = findViewById(R.id.secs06);
        textSecond06.setText(execSeconds);

        TextView textSecond07 = findViewById(R.id.secs07);
        textSecond07.setText(execSeconds);

        TextView textSecond08 = findViewById(R.id.secs08);
        textSecond08.setText(execSeconds);

        TextView textSecond09 = findViewById(R.id.secs09);
        textSecond09.setText(execSeconds);

        TextView textSecond10 = findViewById(R.id.secs10);
        textSecond10.setText(execSeconds);

        TextView textSecond11 = findViewById(R.id.secs11);
        textSecond11.setText(execSeconds);

        TextView textSecond12 = findViewById(R.id.secs12);
        textSecond12.setText(execSeconds);

        TextView textSecond13 = findViewById(R.id.secs13);
        textSecond13.setText(execSeconds);

        TextView textSecond14 = findViewById(R.id.secs14);
        textSecond14.setText(execSeconds);

        TextView textSecond15 = findViewById(R.id.secs15);
        textSecond15.setText(execSeconds);

        // Option1 Layout.
        final LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        final LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        final LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        final LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        final LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        final LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        final LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        final LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        final LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        final LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);
        final LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);
        final LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);
        final LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);
        final LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);
        final LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        // Stops the countdown before opening details. remainingMillis keeps the last tick, so
        // Start continues from there afterwards. The extra keys "titulo", "desc", "gif" and
        // "video" are what the detail screen receives.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(execSeconds), String.valueOf(restSeconds),
                new String[]{ex01Title, ex02Title, ex03Title, ex04Title, ex05Title, ex06Title, ex07Title, ex08Title, ex09Title, ex10Title, ex11Title, ex12Title, ex13Title, ex14Title, ex15Title},
                new String[]{ex01Desc, ex02Desc, ex03Desc, ex04Desc, ex05Desc, ex06Desc, ex07Desc, ex08Desc, ex09Desc, ex10Desc, ex11Desc, ex12Desc, ex13Desc, ex14Desc, ex15Desc},
                new String[]{ex01Gif, ex02Gif, ex03Gif, ex04Gif, ex05Gif, ex06Gif, ex07Gif, ex08Gif, ex09Gif, ex10Gif, ex11Gif, ex12Gif, ex13Gif, ex14Gif, ex15Gif},
                new String[]{ex01Video, ex02Video, ex03Video, ex04Video, ex05Video, ex06Video, ex07Video, ex08Video, ex09Video, ex10Video, ex11Video, ex12Video, ex13Video, ex14Video, ex15Video});
        // Each row handler reads the static fields at click time, so it sends whatever the latest
        // onCreate stored for that slot. Setting exiting as well as paused also makes onFinish
        // skip navigation if the timer ends before the next tick.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true; // detener refresco mientras navegas
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex01Title);
                intent.putExtra("desc", ex01Desc);
                intent.putExtra("gif", ex01Gif);
                intent.putExtra("video", ex01Video);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true; // detener refresco mientras navegas
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex02Title);
                intent.putExtra("desc", ex02Desc);
                intent.putExtra("gif", ex02Gif);
                intent.putExtra("video", ex02Video);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true; // detener refresco mientras navegas
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex03Title);
                intent.putExtra("desc", ex03Desc);
                intent.putExtra("gif", ex03Gif);
                intent.putExtra("video", ex03Video);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true; // detener refresco mientras navegas
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex04Title);
                intent.putExtra("desc", ex04Desc);
                intent.putExtra("gif", ex04Gif);
                intent.putExtra("video", ex04Video);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true; // detener refresco mientras navegas
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex05Title);
                intent.putExtra("desc", ex05Desc);
                intent.putExtra("gif", ex05Gif);
                intent.putExtra("video", ex05Video);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true; // detener refresco mientras navegas
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex06Title);
                intent.putExtra("desc", ex06Desc);
                intent.putExtra("gif", ex06Gif);
                intent.putExtra("video", ex06Video);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true; // detener refresco mientras navegas
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex07Title);
                intent.putExtra("desc", ex07Desc);
                intent.putExtra("gif", ex07Gif);
                intent.putExtra("video", ex07Video);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true; // detener refresco mientras navegas
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex08Title);
                intent.putExtra("desc", ex08Desc);
                intent.putExtra("gif", ex08Gif);
                intent.putExtra("video", ex08Video);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true; // detener refresco mientras navegas
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex09Title);
                intent.putExtra("desc", ex09Desc);
                intent.putExtra("gif", ex09Gif);
                intent.putExtra("video", ex09Video);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true; // detener refresco mientras navegas
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex10Title);
                intent.putExtra("desc", ex10Desc);
                intent.putExtra("gif", ex10Gif);
                intent.putExtra("video", ex10Video);
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true; // detener refresco mientras navegas
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex11Title);
                intent.putExtra("desc", ex11Desc);
                intent.putExtra("gif", ex11Gif);
                intent.putExtra("video", ex11Video);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true; // detener refresco mientras navegas
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex12Title);
                intent.putExtra("desc", ex12Desc);
                intent.putExtra("gif", ex12Gif);
                intent.putExtra("video", ex12Video);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true; // detener refresco mientras navegas
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex13Title);
                intent.putExtra("desc", ex13Desc);
                intent.putExtra("gif", ex13Gif);
                intent.putExtra("video", ex13Video);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true; // detener refresco mientras navegas
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex14Title);
                intent.putExtra("desc", ex14Desc);
                intent.putExtra("gif", ex14Gif);
                intent.putExtra("video", ex14Video);
                startActivity(intent);
            }
        });

        // Same pattern as the other rows; layoutEjer15 must stay paired with the slot 15 fields.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true; // detener refresco mientras navegas
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex15Title);
                intent.putExtra("desc", ex15Desc);
                intent.putExtra("gif", ex15Gif);
                intent.putExtra("video", ex15Video);
                startActivity(intent);
            }
        });
        // ******************** FIN Exercises routine options **********************************

        // TIMER *************************************************************
        progressBar = findViewById(R.id.progressBar);
        // The bar is drawn turned by half a circle, so as its value drops toward 0 it shrinks from
        // the opposite side.
        progressBar.setRotation(180);
        countdownText = findViewById(R.id.timer);

        startLabel = findViewById(R.id.timer2);
        // Cleared by the first tick of a countdown.
        startLabel.setText(R.string.start);

        speechHelper= new TextToSpeaker();
        // Initialised with this activity as its context.
        speechHelper.init(this);
        // TIMER *************************************************************

        // CLOSE
        ImageView buttonC = findViewById(R.id.buttonClose);
        buttonC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Behaves like the system back action, including the jump to PainAct.
                onBackPressed();
            }
        });

        // MENU
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No method is called on the object, so any display is left to the MenuDialog
                // constructor; the countdown keeps running.
                MenuDialog dialog = new MenuDialog(PainEnt03.this);
            }
        });

        // USER SETTINGS
        ImageView buttonEdi = findViewById(R.id.buttonEditar);
        buttonEdi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true; // detener refresco mientras navegas
                // Only paused is set, so onPause will not restart the timer; after returning, the
                // user presses Start to continue.
                Intent i = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(i);
            }
        });

        //BD
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Information
        ImageView buttonI = findViewById(R.id.buttonInfo);
        buttonI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true; // detener refresco mientras navegas
                // InfoDialog shows itself from its constructor, and dismissing it does not resume
                // the countdown.
                InfoDialog dialog = new InfoDialog(PainEnt03.this);
            }
        });

        // Start Routine
        ImageView contin = findViewById(R.id.continuar);
        contin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also serves as resume after pause, because startCountdown continues from
                // remainingMillis.
                startCountdown();
            }
        });

        // Pause Routine
        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spoken before the flag is set; the timer then stops within one 100 ms tick, and
                // remainingMillis keeps the last tick's value for the next Start.
                if (prefs.getBoolean("voz", true)) {
                    String speech = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(speech); }
                paused = true;
            }
        });

        // Passes the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // Destroying the banner before super.onDestroy releases it while the activity still
        // exists.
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
        if (countdown != null && !(paused || exiting)) {
            // Because of the flag test, a countdown already stopped by pause or navigation is left
            // alone, so returning from those screens does not restart it.
            countdown.cancel();
            // Set only when this method itself cancelled a running timer.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first so that a second resume cannot start another timer;
        // startCountdown continues from remainingMillis and speaks the start prompt again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
    // DIALOG INFO---------------------------------------------------------
    public class InfoDialog {
        /**
         * Constructor
         */
        InfoDialog(Context context)  {
            // Builds and shows the dialog inside the constructor, so creating an InfoDialog is
            // enough to display it; its text comes from the static fields set in onCreate.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so back or a tap outside also dismisses it, without touching the
            // countdown.
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show through.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            // Full width, height taken from the content, anchored to the bottom and animated with
            // the DialogAnimation style.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            final TextView tituloD;
            final TextView descD;
            final TextView execTimeD;
            final TextView restTimeD;
            final TextView coachIdD;

            tituloD =  dialog.findViewById(R.id.textRutina);
            // titleRes, descRes and coachRes are resource ids and use the int overload of setText;
            // the seconds fields are plain strings.
            tituloD.setText(titleRes);

            descD = dialog.findViewById(R.id.textDesc);
            descD.setText(descRes);

            execTimeD = dialog.findViewById(R.id.textTimeEx);
            execTimeD.setText(execSeconds);

            restTimeD = dialog.findViewById(R.id.textTimeRest);
            restTimeD.setText(restSeconds);

            coachIdD =  dialog.findViewById(R.id.textCoach);
            coachIdD.setText(coachRes);

            Button buttonOk4 =  dialog.findViewById(R.id.buttonOk);
            buttonOk4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only closes the dialog; the paused flag set by the info button stays set.
                    dialog.dismiss();
                }
            });

            // Called last, after every view in the dialog has its text and listener.
            dialog.show();
        }

    }//Fin info Dialog
    // FIN DIALOG INFO-------------------------------------------------------
}
