/*
 * Runs one fixed workout routine screen. onCreate reads duration and level flags from the
 * "Workout" preferences and uses them to pick the description, level and two seconds values, then
 * fills fifteen exercise slots from string resources and image and video constants, and wires
 * every control. Tapping a slot opens DetailActCls with that slot's title, description, image and
 * video. Start runs a countdown from timeLeft that updates the timer text and progress bar each
 * tick; when it finishes it may sound an alert, speak the first exercise title and replace the
 * task with ActFrags. The isPaused and isNavigatingAway flags are shared by listeners, lifecycle
 * methods and the countdown, and stop it on its next tick; onPause and onResume restart it after
 * an interruption, and an adaptive banner ad fills a container that is hidden for subscribers.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent08;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.StringConstants;
import menu.MenuDialog;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Routine data lives in public static fields, so values set by one instance stay in place for the
 * life of the process and can be read without an instance. Per-screen state such as the countdown,
 * its flags and the views it writes is kept in instance fields.
 */
public class Act08WEq extends AppCompatActivity {
    /**
     * Default preferences, read for the "pito" and "voz" switches, both defaulting to true.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Preferences file "Workout", read once in onCreate for the duration and level flags.
     */
    SharedPreferences prefs3;

    // Banner ad globals
    private AdView bannerAd;
    /**
     * Container for the banner. Its laid-out width sizes the ad, and its visibility depends on the
     * subscription flags.
     */
    private FrameLayout adContainer;

    /**
     * Exercise slot data, numbered by slot 1 to 15: title, description, image source and video
     * source. Slot 11 keeps its description in exerciseDesc14 and slot 14 keeps its description in
     * exerciseDesc14b, and the click handlers read exactly those fields.
     */
    public static String exerciseVideo2;
    public static String exerciseGif2;
    public static String exerciseTitle3;
    public static String exerciseDesc3;
    public static String exerciseVideo3;
    public static String exerciseGif3;
    public static String exerciseTitle4;
    public static String exerciseDesc4;
    public static String exerciseVideo4;
    public static String exerciseGif4;
    public static String exerciseTitle5;
    public static String exerciseDesc5;
    public static String exerciseVideo5;
    public static String exerciseGif5;
    public static String exerciseTitle6;
    public static String exerciseDesc6;
    public static String exerciseVideo6;
    public static String exerciseGif6;
    public static String exerciseTitle7;
    public static String exerciseDesc7;
    public static String exerciseVideo7;
    public static String exerciseGif7;
    public static String exerciseTitle8;
    public static String exerciseDesc8;
    public static String exerciseVideo8;
    public static String exerciseGif8;
    public static String exerciseTitle9;
    public static String exerciseDesc9;
    public static String exerciseVideo9;
    public static String exerciseGif9;
    public static String exerciseTitle10;
    public static String exerciseDesc10;
    public static String exerciseVideo10;
    public static String exerciseGif10;
    public static String exerciseTitle11;
    public static String exerciseVideo11;
    public static String exerciseGif11;
    public static String exerciseTitle12;
    public static String exerciseVideo12;
    public static String exerciseGif12;
    public static String exerciseTitle13;
    public static String exerciseVideo13;
    public static String exerciseGif13;
    public static String exerciseTitle14;
    public static String exerciseVideo14;
    public static String exerciseGif14;
    public static String exerciseTitle15;
    public static String exerciseVideo15;
    public static String exerciseGif15;
    /**
     * Resource ids for the routine's title, description, picture and level. onCreate sets them,
     * and InfoDialog reads titleResId and descResId.
     */
    public static int titleResId;
    public static int descResId;
    public static int drawableId;
    public static int levelResId;

    public static int coachResId;
    public static String exerciseTitle1;
    public static String exerciseTitle2;
    public static String exerciseGif1;
    public static String exerciseVideo1;
    public static String exerciseDesc14;
    public static String exerciseDesc12;
    public static String exerciseDesc14b;
    public static String exerciseDesc15;

    public static String exerciseDesc1;
    public static String exerciseDesc2;
    public static String exerciseDesc13;
    /**
     * Speaker for voice prompts. It is created and initialised in onCreate, before the start and
     * pause buttons can be tapped.
     */
    private TextToSpeaker speech = null;
    private TextView statusText;  // Status text shown under the timer
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Seconds text shown in every slot's secs field and as the dialog's textTimeEx value, chosen
     * from the duration and level flags.
     */
    public static String restSecsText;
    // Set when the countdown should stop (paused or another screen opened)
    private boolean isPaused = false;
    // Set when leaving this screen; also stops the countdown
    private boolean isNavigatingAway = false;
    /**
     * Companion seconds text, shown only as the dialog's textTimeRest value.
     */
    public static String restSecs;
    /**
     * Remaining countdown time in milliseconds, 10000 at first. Each running tick stores the
     * latest value, so a later start resumes from it rather than from the beginning.
     */
    private long timeLeft = 10000;
    /**
     * Current countdown, or null until the first start. startCountdown cancels the old one before
     * replacing it, so only one runs.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause only when it cancels a running countdown, and consumed by onResume to start
     * it again.
     */
    private boolean restartOnResume = false;

    /**
     * Converts the container width from pixels to density-independent units for the adaptive
     * banner. Example: with the container still unmeasured (width 0) on a 1080-pixel-wide screen
     * with density 2.75, the width is 1080 / 2.75 = 392.7, cast down to 392.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // The measured width is only known after layout, which is why loadBanner is posted to the
        // container.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates toward zero, so a fractional width is dropped and never rounded up.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a fresh AdView on each call, replacing anything already in the container, then sizes
     * and loads it. It runs even when the container is hidden; in that case the measured width may
     * be 0 and getAdSize falls back to the screen width.
     */
    private void loadBanner() {
        // Create a new ad view.
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing first keeps a single ad view in the container if this runs again.
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        // Determine the screen width to use for the ad width.
        AdSize adSize = getAdSize();

        // Apply the adaptive ad size.
        bannerAd.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }
    /**
     * Clears both stop flags, cancels any previous countdown and starts a new one from timeLeft.
     * Tapping start twice therefore restarts from the current remaining time instead of running
     * two timers. The start prompt is spoken only after the countdown has begun.
     */
    private void startCountdown() {
        isPaused = false;
        isNavigatingAway = false;

        // Cancelling first prevents an old countdown's ticks from also writing timeLeft and the
        // views.
        if (countdown != null) countdown.cancel();
        // Start the countdown from the remaining time
        countdown = new TickCountdown(timeLeft, 100) {
            // While neither flag is set, shows whole seconds left and progress in tenths of a
            // second. At 4350 ms the text is 4350 / 1000 = 4 and the progress is 4350 / 100 = 43;
            // at the initial 10000 ms the progress is 100.
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isPaused && !isNavigatingAway) {
                    // Update the timer text view
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));

                    // Clear the status text while time is still counting
                    statusText.setText("");

                    // Update the progress bar
                    int progress = (int) (millisUntilFinished / 100); // One step per 100 ms
                    progressBar.setProgress(progress);

                    // Saved only on running ticks, so after a stop timeLeft holds the value from
                    // the last tick before the flag was seen.
                    timeLeft = millisUntilFinished; // Update time left
                } else {
                    // Cancelling here is the only way the flags stop the countdown.
                    cancel();
                }
            }

            // Runs when the countdown reaches zero. If either flag was set in the meantime nothing
            // happens; otherwise the alert and voice follow the "pito" and "voz" switches, the
            // progress bar is emptied and the routine moves on.
            @Override
            public void onFinish() {
                if (isPaused || isNavigatingAway) return;
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // The spoken text is the first slot's title, not a fixed prompt.
                    String fondo2 = exerciseTitle1;
                    speech.speak(fondo2);
                }
                // Change the progress text view when the countdown finishes
                progressBar.setProgress(0); // Set the progress bar to 0
                // Starts ActFrags with no transition animation. finishAffinity then closes this
                // activity along with the activities below it in the task that share its affinity,
                // so back does not return here.
                Intent intent = new Intent(Act08WEq.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        // The countdown writes timerText, statusText and progressBar on every tick; onCreate
        // assigns all three before any click can reach this call.
        countdown.start();

        // Announced only after start() is called. The key defaults to true, so speech is on unless
        // the setting was stored as false.
        if (defaultPrefs.getBoolean("voz", true)) {
            String fondo2 = getResources().getString(R.string.start2);
            speech.speak(fondo2);
        }
    }
    /**
     * Reads a flag from the private file returned by getPrefs, treating a missing key as false.
     * isPrefFlagEnabled below performs the same lookup.
     */
    public boolean isPrefEnabled(String key) {
        SharedPreferences prfs = getPrefs();
        return prfs.getBoolean(key, false); // Default is false (disabled)
    }

    /**
     * Same lookup as isPrefEnabled; onCreate uses it for the three plan-specific subscription
     * keys.
     */
    public boolean isPrefFlagEnabled(String key) {
        SharedPreferences prfs = getPrefs();
        return prfs.getBoolean(key, false); // Default is false (disabled)
    }

    /**
     * Sets isNavigatingAway so that a running countdown cancels on its next tick instead of
     * finishing and launching ActFrags. The screen then closes and WokoutsActTabs is opened. The
     * close button also routes here.
     */
    @Override
    public void onBackPressed() {
        isNavigatingAway = true;
        // finish only marks the activity for closing, so the startActivity call after it still
        // launches the tabs screen.
        finish();
        Intent intent = new Intent(Act08WEq.this, WokoutsActTabs.class);
        startActivity(intent);

    }


    /**
     * adContainer must be found before the posted banner load runs. The views the countdown
     * writes, the speaker and defaultPrefs are all assigned before onCreate returns, which is
     * before any click can start the countdown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty, so nothing here waits for initialisation before the
        // banner request is posted.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed device id as a test device for every later ad request.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();

        MobileAds.setRequestConfiguration(configuration);


        adContainer = findViewById(R.id.ad_view_container);

        // Hide or show banner ad container based on subscription prefs
        if (isPrefFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefFlagEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                isPrefFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            // If any one of the four subscription flags is true, the container is hidden. If all
            // four are false or missing, it is shown.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Post to container so its width is known for adaptive sizing
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers the load until after the container is laid out, so getAdSize can
                // use its real width.
                loadBanner();
            }
        });
        prefs3 = getSharedPreferences("Workout", MODE_PRIVATE);

        // Each one-element array holds a flag read once here; only element 0 is ever used.
        boolean[] oro15 = {prefs3.getBoolean("15min", false)};
        boolean[] oro20 = {prefs3.getBoolean("20min", false)};
        boolean[] oro25 = {prefs3.getBoolean("25min", false)};
        boolean[] facil = {prefs3.getBoolean("level1", false)};
        boolean[] medio = {prefs3.getBoolean("level2", false)};
        boolean[] dificil = {prefs3.getBoolean("level3", false)};

        // Durations are tested in the order 15, 20, 25 and levels in the order 1, 2, 3, so when
        // several flags are true the first match wins. Example: 20min with level2 gives
        // restSecsText "35" and restSecs "45". If no duration flag is true, or a duration is set
        // without any level, the unassigned fields keep whatever the static fields already hold
        // from earlier runs in this process.
        if (oro15[0] == true) {
            descResId = R.string.Desc_PorMusculo_15;
            if (facil[0] == true) {
                levelResId = R.string.levelFacil;
                restSecsText = "20";
                restSecs = "40";
            } else if (medio[0] == true) {
                levelResId = R.string.levelMedio;
                restSecsText = "25";
                restSecs = "35";
            } else if (dificil[0] == true) {
                levelResId = R.string.levelDificil;
                restSecsText = "30";
                restSecs = "30";
            }
        } else if (oro20[0] == true) {
            descResId = R.string.Desc_PorMusculo_20;
            if (facil[0] == true) {
                levelResId = R.string.levelFacil;
                restSecsText = "30";
                restSecs = "50";
            } else if (medio[0] == true) {
                levelResId = R.string.levelMedio;
                restSecsText = "35";
                restSecs = "45";
            } else if (dificil[0] == true) {
                levelResId = R.string.levelDificil;
                restSecsText = "40";
                restSecs = "40";
            }
        } else if (oro25[0] == true) {
            descResId = R.string.Desc_PorMusculo_25;
            if (facil[0] == true) {
                levelResId = R.string.levelFacil;
                restSecsText = "35";
                restSecs = "65";
            } else if (medio[0] == true) {
                levelResId = R.string.levelMedio;
                restSecsText = "40";
                restSecs = "60";
            } else if (dificil[0] == true) {
                levelResId = R.string.levelDificil;
                restSecsText = "45";
                restSecs = "55";
            }
        }

        // The picture and title are fixed for this routine, whatever the flags.
        drawableId = R.drawable.clases_08;
        titleResId = R.string.clases_08;

        coachResId = R.string.coach_workout;
        ((ImageView) findViewById(R.id.image)).setImageResource(drawableId);
        ((TextView) findViewById(R.id.titulo)).setText(titleResId);
        ((TextView) findViewById(R.id.desc)).setText(descResId);
        ((TextView) findViewById(R.id.level)).setText(levelResId);

        // Each slot's title and description come from the same string resource, and its image and
        // video come from matching constants.
        exerciseTitle1 = getResources().getString(R.string.bandas_01);
        exerciseDesc1 = getResources().getString(R.string.bandas_01);
        exerciseGif1 = ExerciseImages.resistanceBandImage01;
        exerciseVideo1 = StringConstants.resistanceBandVideo01;

        exerciseTitle2 = getResources().getString(R.string.bandas_05);
        exerciseDesc2 = getResources().getString(R.string.bandas_05);
        exerciseGif2 = ExerciseImages.resistanceBandImage05;
        exerciseVideo2 = StringConstants.resistanceBandVideo05;

        exerciseTitle3 = getResources().getString(R.string.bandas_06);
        exerciseDesc3 = getResources().getString(R.string.bandas_06);
        exerciseGif3 = ExerciseImages.resistanceBandImage06;
        exerciseVideo3 = StringConstants.resistanceBandVideo06;

        exerciseTitle4 = getResources().getString(R.string.bandas_09);
        exerciseDesc4 = getResources().getString(R.string.bandas_09);
        exerciseGif4 = ExerciseImages.resistanceBandImage09;
        exerciseVideo4 = StringConstants.resistanceBandVideo09;

        exerciseTitle5 = getResources().getString(R.string.bandas_10);
        exerciseDesc5 = getResources().getString(R.string.bandas_10);
        exerciseGif5 = ExerciseImages.resistanceBandImage10;
        exerciseVideo5 = StringConstants.resistanceBandVideo10;

        exerciseTitle6 = getResources().getString(R.string.bandas_15);
        exerciseDesc6 = getResources().getString(R.string.bandas_15);
        exerciseGif6 = ExerciseImages.resistanceBandImage15;
        exerciseVideo6 = StringConstants.resistanceBandVideo15;

        exerciseTitle7 = getResources().getString(R.string.bandas_18);
        exerciseDesc7 = getResources().getString(R.string.bandas_18);
        exerciseGif7 = ExerciseImages.resistanceBandImage18;
        exerciseVideo7 = StringConstants.resistanceBandVideo18;

        exerciseTitle8 = getResources().getString(R.string.bandas_23);
        exerciseDesc8 = getResources().getString(R.string.bandas_23);
        exerciseGif8 = ExerciseImages.resistanceBandImage23;
        exerciseVideo8 = StringConstants.resistanceBandVideo23;

        exerciseTitle9 = getResources().getString(R.string.bandas_24);
        exerciseDesc9 = getResources().getString(R.string.bandas_24);
        exerciseGif9 = ExerciseImages.resistanceBandImage24;
        exerciseVideo9 = StringConstants.resistanceBandVideo24;

        exerciseTitle10 = getResources().getString(R.string.bandas_27);
        exerciseDesc10 = getResources().getString(R.string.bandas_27);
        exerciseGif10 = ExerciseImages.resistanceBandImage27;
        exerciseVideo10 = StringConstants.resistanceBandVideo27;

        // Slot 11's description goes into exerciseDesc14, which is the field slot 11's click
        // handler reads.
        exerciseTitle11 = getResources().getString(R.string.bandas_28);
        exerciseDesc14 = getResources().getString(R.string.bandas_28);
        exerciseGif11 = ExerciseImages.resistanceBandImage28;
        exerciseVideo11 = StringConstants.resistanceBandVideo28;

        exerciseTitle12 = getResources().getString(R.string.bandas_30);
        exerciseDesc12 = getResources().getString(R.string.bandas_30);
        exerciseGif12 = ExerciseImages.resistanceBandImage30;
        exerciseVideo12 = StringConstants.resistanceBandVideo30;

        exerciseTitle13 = getResources().getString(R.string.bandas_32);
        exerciseDesc13 = getResources().getString(R.string.bandas_32);
        exerciseGif13 = ExerciseImages.resistanceBandImage32;
        exerciseVideo13 = StringConstants.resistanceBandVideo32;

        // Slots 14 and 15 reuse slot 8's resources, so the list shows that exercise three times.
        exerciseTitle14 = getResources().getString(R.string.bandas_23);
        exerciseDesc14b = getResources().getString(R.string.bandas_23);
        exerciseGif14 = ExerciseImages.resistanceBandImage23;
        exerciseVideo14 = StringConstants.resistanceBandVideo23;

        exerciseTitle15 = getResources().getString(R.string.bandas_23);
        exerciseDesc15 = getResources().getString(R.string.bandas_23);
        exerciseGif15 = ExerciseImages.resistanceBandImage23;
        exerciseVideo15 = StringConstants.resistanceBandVideo23;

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

        // Load to GIF view
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        // Glide loads each slot's image source asynchronously into its view, and the request is
        // tied to this activity's lifecycle.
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

        // Load to GIF view
        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exerciseGif4)
                .into(gifImageView4);
        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exerciseGif5)
                .into(gifImageView5);

        // Load to GIF view
        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exerciseGif6)
                .into(gifImageView6);
        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exerciseGif7)
                .into(gifImageView7);

        // Load to GIF view
        GifImageView gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exerciseGif8)
                .into(gifImageView8);
        GifImageView gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exerciseGif9)
                .into(gifImageView9);

        // Load to GIF view
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(exerciseGif10)
                .into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(exerciseGif11)
                .into(gifImageView11);

        // Load to GIF view
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(exerciseGif12)
                .into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(exerciseGif13)
                .into(gifImageView13);

        // Load to GIF view
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(exerciseGif14)
                .into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exerciseGif15)
                .into(gifImageView15);

        ((TextView) findViewById(R.id.secs01)).setText(restSecsText);
        ((TextView) findViewById(R.id.secs02)).setText(restSecsText);
        ((TextView) findViewById(R.id.secs03)).setText(restSecsText);
        ((TextView) findViewById(R.id.secs04)).setText(restSecsText);
        ((TextView) findViewById(R.id.secs05)).setText(restSecsText);
        ((TextView) findViewById(R.id.secs06)).setText(restSecsText);
        ((TextView) findViewById(R.id.secs07)).setText(restSecsText);
        ((TextView) findViewById(R.id.secs08)).setText(restSecsText);
        ((TextView) findViewById(R.id.secs09)).setText(restSecsText);
        ((TextView) findViewById(R.id.secs10)).setText(restSecsText);
        ((TextView) findViewById(R.id.secs11)).setText(restSecsText);

        ((TextView) findViewById(R.id.secs12)).setText(restSecsText);
        ((TextView) findViewById(R.id.secs13)).setText(restSecsText);
        ((TextView) findViewById(R.id.secs14)).setText(restSecsText);
        ((TextView) findViewById(R.id.secs15)).setText(restSecsText);

        // Every slot row opens DetailActCls with the same four extra keys: "titulo", "desc", "gif"
        // and "video".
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

        // Setting both flags makes a running countdown cancel on its next tick. Because both flags
        // are still set when onPause runs, restartOnResume stays false and the countdown does not
        // restart on return, so the user must tap start again.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isNavigatingAway = true;
                {
                    Intent intent = new Intent(Act08WEq.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle1);
                    intent.putExtra("desc", exerciseDesc1);
                    intent.putExtra("gif", exerciseGif1);
                    intent.putExtra("video", exerciseVideo1);
                    startActivity(intent);
                }
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isNavigatingAway = true;
                {
                    Intent intent = new Intent(Act08WEq.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle2);
                    intent.putExtra("desc", exerciseDesc2);
                    intent.putExtra("gif", exerciseGif2);
                    intent.putExtra("video", exerciseVideo2);
                    startActivity(intent);
                }
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isNavigatingAway = true;
                {
                    Intent intent = new Intent(Act08WEq.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle3);
                    intent.putExtra("desc", exerciseDesc3);
                    intent.putExtra("gif", exerciseGif3);
                    intent.putExtra("video", exerciseVideo3);
                    startActivity(intent);
                }
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isNavigatingAway = true;
                {
                    Intent intent = new Intent(Act08WEq.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle4);
                    intent.putExtra("desc", exerciseDesc4);
                    intent.putExtra("gif", exerciseGif4);
                    intent.putExtra("video", exerciseVideo4);
                    startActivity(intent);
                }
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isNavigatingAway = true;
                {
                    Intent intent = new Intent(Act08WEq.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle5);
                    intent.putExtra("desc", exerciseDesc5);
                    intent.putExtra("gif", exerciseGif5);
                    intent.putExtra("video", exerciseVideo5);
                    startActivity(intent);
                }
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isNavigatingAway = true;
                {
                    Intent intent = new Intent(Act08WEq.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle6);
                    intent.putExtra("desc", exerciseDesc6);
                    intent.putExtra("gif", exerciseGif6);
                    intent.putExtra("video", exerciseVideo6);
                    startActivity(intent);
                }
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isNavigatingAway = true;
                {
                    Intent intent = new Intent(Act08WEq.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle7);
                    intent.putExtra("desc", exerciseDesc7);
                    intent.putExtra("gif", exerciseGif7);
                    intent.putExtra("video", exerciseVideo7);
                    startActivity(intent);
                }
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isNavigatingAway = true;
                {
                    Intent intent = new Intent(Act08WEq.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle8);
                    intent.putExtra("desc", exerciseDesc8);
                    intent.putExtra("gif", exerciseGif8);
                    intent.putExtra("video", exerciseVideo8);
                    startActivity(intent);
                }
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isNavigatingAway = true;
                {
                    Intent intent = new Intent(Act08WEq.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle9);
                    intent.putExtra("desc", exerciseDesc9);
                    intent.putExtra("gif", exerciseGif9);
                    intent.putExtra("video", exerciseVideo9);
                    startActivity(intent);
                }
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isNavigatingAway = true;
                {
                    Intent intent = new Intent(Act08WEq.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle10);
                    intent.putExtra("desc", exerciseDesc10);
                    intent.putExtra("gif", exerciseGif10);
                    intent.putExtra("video", exerciseVideo10);
                    startActivity(intent);
                }
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isNavigatingAway = true;
                {
                    Intent intent = new Intent(Act08WEq.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle11);
                    // Reads exerciseDesc14, where onCreate stored slot 11's description.
                    intent.putExtra("desc", exerciseDesc14);
                    intent.putExtra("gif", exerciseGif11);
                    intent.putExtra("video", exerciseVideo11);
                    startActivity(intent);
                }
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isNavigatingAway = true;
                {
                    Intent intent = new Intent(Act08WEq.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle12);
                    intent.putExtra("desc", exerciseDesc12);
                    intent.putExtra("gif", exerciseGif12);
                    intent.putExtra("video", exerciseVideo12);
                    startActivity(intent);
                }
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isNavigatingAway = true;
                {
                    Intent intent = new Intent(Act08WEq.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle13);
                    intent.putExtra("desc", exerciseDesc13);
                    intent.putExtra("gif", exerciseGif13);
                    intent.putExtra("video", exerciseVideo13);
                    startActivity(intent);
                }
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isNavigatingAway = true;
                {
                    Intent intent = new Intent(Act08WEq.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle14);
                    // Reads exerciseDesc14b, where onCreate stored slot 14's description.
                    intent.putExtra("desc", exerciseDesc14b);
                    intent.putExtra("gif", exerciseGif14);
                    intent.putExtra("video", exerciseVideo14);
                    startActivity(intent);
                }
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isNavigatingAway = true;
                {
                    Intent intent = new Intent(Act08WEq.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle15);
                    intent.putExtra("desc", exerciseDesc15);
                    intent.putExtra("gif", exerciseGif15);
                    intent.putExtra("video", exerciseVideo15);
                    startActivity(intent);
                }
            }
        });

        // Rotated half a turn, so the bar is drawn reversed and fills from the opposite end.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);


        timerText = findViewById(R.id.timer);

        // Initialize status text view
        statusText = findViewById(R.id.timer2);
        // Initial status text; the first running tick clears it.
        statusText.setText(R.string.start); // Set initial status text

        speech = new TextToSpeaker();
        speech.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses onBackPressed, so closing also stops the countdown and opens
                // WokoutsActTabs.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu dialog leaves both flags alone, so a running countdown keeps going
                // while it is open.
                new MenuDialog(Act08WEq.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true; // Stop the countdown before showing the dialog
                // InfoDialog builds and shows itself in its constructor. Only isPaused is set, and
                // dismissing the dialog does not clear it, so the countdown stays stopped until
                // start is tapped.
                new InfoDialog(Act08WEq.this);
            }
        });
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true; // Stop the countdown before launching settings
                // With isPaused set, onPause does not mark the countdown for restart, so it stays
                // stopped after returning from settings.
                Intent settingsIntent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(settingsIntent);

            }
        });

        // Assigned after the listeners above but before any of them can fire, since clicks only
        // arrive once onCreate has returned.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonStart = findViewById(R.id.continuar);
        buttonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is also how the user resumes after a pause: the new countdown starts from
                // the saved timeLeft.
                startCountdown();
            }
        });

        ImageView buttonStop = findViewById(R.id.pausa);
        buttonStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause prompt is spoken even when no countdown is running.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String fondo3 = getResources().getString(R.string.sn_pause);
                    speech.speak(fondo3);
                }
                isPaused = true; // Stops the countdown on its next tick
            }
        });

        // Passes the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());
    }
    /**
     * Releases the banner if loadBanner has created one. bannerAd stays null if the posted load
     * never ran.
     */
    @Override
    public void onDestroy() {
        // Destroy the banner ad.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Only a countdown that has been started and has neither flag set is cancelled and marked for
     * restart. One already stopped by the pause button or by navigation is left alone, so it stays
     * stopped.
     */
    @Override
    public void onPause() {
        // Pause the banner ad.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(isPaused || isNavigatingAway)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Restarts from timeLeft, which the last running tick stored, so the countdown loses at most
     * the time since that tick. The flag is cleared first so that the restart happens only once
     * per interruption.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    /**
     * An inner class, so its constructor can read the activity's routine fields. Creating an
     * instance shows a full-width dialog anchored to the bottom that summarises the title,
     * description and the two seconds values; it closes through OK or by cancelling.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets only the layout's own background show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleResId);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descResId);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(restSecsText);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSecs);

            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Shown directly from the constructor, so callers only need to create an instance.
            dialog.show();
        }
    }
    /**
     * Private preferences file holding the subscription flags checked in onCreate; both isPref
     * methods read through it.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }
}
