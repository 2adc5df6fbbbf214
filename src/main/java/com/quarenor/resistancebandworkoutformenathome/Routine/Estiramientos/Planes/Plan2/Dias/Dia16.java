/*
 * Shows one plan day (label "16", passed to StretchRoutine as day 16 of "EstPlan2"): fifteen
 * stretches, each with a title, an animated image and a duration, plus a start countdown. onCreate
 * fills the public static slots, hands them to StretchRoutine as arrays, binds them to the rows
 * and registers every button handler. The countdown is steered by two flags, suspended and
 * cancelled, which startCountdown, the click handlers and the lifecycle callbacks all share; a set
 * flag makes the running countdown cancel itself at its next tick, and remainingMillis keeps the
 * time left so a later start resumes from there. When the countdown runs out, ActFrags is opened
 * and this task's activities are closed. A banner ad is shown unless a subscription flag is
 * stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Plan2Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.stretch.StretchRoutine;

/**
 * All routine data sits in public static fields, so those values outlive this instance and keep
 * whatever the most recent onCreate set; the non-static fields belong to one screen and its
 * countdown.
 */
public class Dia16 extends AppCompatActivity {

    /**
     * Holds the banner; onCreate hides it when any subscription flag is stored.
     */
    private FrameLayout adContainer;
    /**
     * Created in loadBannerAd, which runs from a posted runnable, so it can still be null in the
     * lifecycle callbacks; that is why each one checks it first.
     */
    private AdView adView;
    /**
     * Fifteen numbered slots per kind. The same number across the gif, video, title and desc
     * fields describes one stretch, and onCreate fills all of them before any view or handler
     * reads them.
     */
    public static String exerciseGif1 ,exerciseGif2,exerciseGif3,exerciseGif4,exerciseGif5,exerciseGif6,exerciseGif7,exerciseGif8,exerciseGif9,exerciseGif10,exerciseGif11,exerciseGif12,exerciseGif13,exerciseGif14,exerciseGif15;
    public static String exerciseVideo1 ,exerciseVideo2,exerciseVideo3,exerciseVideo4,exerciseVideo5,exerciseVideo6,exerciseVideo7,exerciseVideo8,exerciseVideo9,exerciseVideo10,exerciseVideo11,exerciseVideo12,exerciseVideo13,exerciseVideo14,exerciseVideo15;
    public static String exerciseTitle1,exerciseTitle2,exerciseTitle3,exerciseTitle4,exerciseTitle5,exerciseTitle6,exerciseTitle7,exerciseTitle8,exerciseTitle9,exerciseTitle10,exerciseTitle11,exerciseTitle12,exerciseTitle13,exerciseTitle14,exerciseTitle15;
    public static String exerciseDesc1,exerciseDesc2,exerciseDesc3,exerciseDesc4,exerciseDesc5,exerciseDesc6,exerciseDesc7,exerciseDesc8,exerciseDesc9,exerciseDesc10,exerciseDesc11,exerciseDesc12,exerciseDesc13,exerciseDesc14,exerciseDesc15;
    /**
     * These are string resource IDs, not text; views take them through setText(int).
     */
    public static int titleResId;
    public static int descResId;

    public static int planResId;
    public static int coachResId;
    /**
     * Seconds stored as text, so they can be shown directly in each row and in the info dialog.
     */
    public static String timeExercise;
    public static String timeRest;
    public static String dayLabel;
    /**
     * Set by the pause, info and edit buttons and cleared by startCountdown; either this flag or
     * cancelled makes the countdown stop at its next tick.
     */
    private boolean suspended = false;
    /**
     * Set by back and by the row taps. Besides stopping the countdown, it keeps onPause from
     * scheduling a restart.
     */
    private boolean cancelled = false;
    public static int dayResId;
    public static int imageResId;
    /**
     * Time left on the countdown. It starts at 10000 ms, so the first run lasts ten seconds, and
     * each tick overwrites it so a stopped countdown can later resume from where it stopped.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * Set only when onPause had to cancel a countdown that was still running; onResume consumes it
     * once.
     */
    private boolean restartOnResume = false;
    private TextView timerText;
    private TextView timerLabel;
    private ProgressBar progressBar;
    /**
     * Default shared preferences holding the sound switches "pito" and "voz". It is assigned late
     * in onCreate, after the click handlers are registered; that order works because the handlers
     * can only run once onCreate has returned.
     */
    private SharedPreferences prefs;
    private TextToSpeaker speech = null;

    /*-------------------------------------------------
                    BANNER AD
    --------------------------------------------------*/
    private AdSize getAdSize() {
        // Use the container width for the ad, or the screen width if it has not been laid out yet.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // The width is in pixels. The container reports 0 before layout, and also while it is
        // GONE.
        float widthPixels = adContainer.getWidth();
        if (widthPixels == 0f) {
            widthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to the density-independent width the ad API expects. For example, 1080
        // px at density 2.75 gives 392.7, and the cast drops the fraction to 392.
        int adWidth = (int) (widthPixels / density);

        // Asks for an anchored adaptive banner of that width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    //Publicidad Google Admob
    private void loadBannerAd() {
        // Each call builds a new AdView, and removeAllViews keeps at most one banner in the
        // container.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is computed only after the view has been added, and this whole method runs from
        // a runnable posted to the container, so the container has been laid out by then.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        // A default request with no extra targeting; the result arrives asynchronously on the
        // AdView.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or restarts the countdown from remainingMillis; the continue button and onResume call
     * it.
     */
    private void startCountdown() {
        // Both flags must be cleared first, because a new countdown that found either one still
        // set would cancel itself at its first tick.
        suspended = false;
        cancelled = false;

        // Cancelling the previous countdown keeps two from running at once, for example when
        // continue is tapped twice in a row.
        if (countdown != null) countdown.cancel();
        // Built with the time left and 100; the callbacks below write straight into this
        // activity's views and fields.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are checked on every tick, so pause, the row taps, edit, info and back
                // stop the countdown here rather than where the flag was set.
                if (!suspended && !cancelled) {
                    // Whole seconds by integer division: 6300 ms shows 6.
                    timerText.setText(String.valueOf(millisUntilFinished/1000));
                    timerLabel.setText("");
                    // Progress is counted in tenths of a second: 10000 ms gives 100 and 6300 ms
                    // gives 63.
                    int currentProgress = (int) ((millisUntilFinished / 100));
                    progressBar.setProgress(currentProgress);
                    // Saved so that a later startCountdown resumes from this value instead of from
                    // ten seconds.
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // A flag set after the last tick would otherwise let the finish steps run, so the
                // flags are checked again here.
                if (suspended || cancelled) return;

                // "pito" and "voz" both default to true, so the beep and the voice play unless the
                // user has switched them off.
                if (prefs.getBoolean("pito", true)){
                    AlertSound.playAlert(getApplicationContext());
                }

                if (prefs.getBoolean("voz", true)){
                    // Speaks the title held in slot 1.
                    String title = exerciseTitle1;
                    speech.speak(title);
                }

                progressBar.setProgress(0);
                // ActFrags is started with no extras and no transition animation. finishAffinity
                // then closes this activity and the activities below it in the task that share its
                // affinity.
                Intent e1 = new Intent(Dia16.this, ActFrags.class);
                startActivity(e1);
                overridePendingTransition(0,0);
                finishAffinity();
            }
        };
        countdown.start();
        // The start prompt is spoken right after the countdown starts, on every call, including a
        // restart from onResume.
        if (prefs.getBoolean("voz", true)){
            String title = getResources().getString(R.string.start2);
            speech.speak(title);
        }
    }

    /**
     * The subscription flags live in a private preference file, separate from the default
     * preferences that hold the sound switches.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Returns false when the key is absent, so a missing flag counts as no subscription.
     */
    public boolean isSettingEnabled(String settingKey) {
        SharedPreferences disables = getPrefs();
        return disables.getBoolean(settingKey, false);
    }

    /**
     * Reads the same file with the same false default as isSettingEnabled.
     */
    public boolean isFlagSet(String flagKey) {
        SharedPreferences values = getPrefs();
        return values.getBoolean(flagKey, false);
    }

    /**
     * Reached by the hardware back key and by the close button.
     */
    public void onBackPressed() {
        // Marks the countdown cancelled so it stops at its next tick, and so that onPause, which
        // runs during finish, schedules no restart.
        cancelled = true;
        finish();
        Intent profileIntent = new Intent(Dia16.this, Plan2Est.class);
        startActivity(profileIntent);
    }

    /**
     * Locks the orientation, decides on ads, fills the day's data and rows, and registers every
     * handler. The countdown does not start here; it starts only from the continue button.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        // Logs the ad SDK version for debugging.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initialization runs with an empty callback, so the banner load below does not wait for
        // it to complete.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed ID as a test device for all later ad requests in this process.
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        boolean monthSub = (isSettingEnabled(SubsActivity.PREF_SUB_MONTHLY));

        // Any one of the four stored flags hides the banner; only when all four are absent is it
        // shown.
        if (monthSub || isSettingEnabled(SubsActivity.PREF_SUB_YEARLY) || isSettingEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting delays the load until the container has been laid out, so getAdSize can read its
        // real width. A GONE container still gets an AdView, but it reads width 0 and falls back
        // to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });


        // Day-specific values, read later by the info dialog. Because they are static, a second
        // screen created afterwards would replace them.
        dayLabel = "16";
        dayResId = R.string.dia16;
        titleResId = R.string.HeightIncrease;
        coachResId = R.string.est_plans_02_desc;
        descResId = R.string.Desc_estiramientoa;
        planResId = R.string.est_plans_02;
        imageResId = R.drawable.est_plans_02;

        ImageView imgEx01 = findViewById(R.id.image);
        // imageResId is a drawable resource, set one line above the header views that use it.
        imgEx01.setImageResource(imageResId);

        TextView mainTitle = findViewById(R.id.titulo);
        mainTitle.setText(titleResId);

        TextView mainDesc = findViewById(R.id.desc);
        mainDesc.setText(descResId);

        TextView dayText = findViewById(R.id.textDia);
        dayText.setText(dayLabel);

        /*-------------------------------------------------
                        SHOW EXERCISE TIME
        --------------------------------------------------*/
        timeExercise = "30";
        // Only timeExercise is shown in the rows; timeRest appears only in the info dialog and in
        // the StretchRoutine call.
        timeRest = "15";

        // Slot n gets its title and description from string resources, and its image and video
        // strings from ExerciseImages and StringConstants. The resource numbers do not follow slot
        // order: slot 4, for example, takes 30.
        exerciseTitle1 = getResources().getString(R.string.est_54);
        exerciseDesc1 = getResources().getString(R.string.Desc_est_54);
        exerciseGif1 = ExerciseImages.stabilityImage54;
        exerciseVideo1 = StringConstants.stabilityVideo54;

        exerciseTitle2 = getResources().getString(R.string.est_58);
        exerciseDesc2 = getResources().getString(R.string.Desc_est_58);
        exerciseGif2 = ExerciseImages.stabilityImage58;
        exerciseVideo2 = StringConstants.stabilityVideo58;

        exerciseTitle3 = getResources().getString(R.string.est_59);
        exerciseDesc3 = getResources().getString(R.string.Desc_est_59);
        exerciseGif3 = ExerciseImages.stabilityImage59;
        exerciseVideo3 = StringConstants.stabilityVideo59;

        exerciseTitle4 = getResources().getString(R.string.est_30);
        exerciseDesc4 = getResources().getString(R.string.Desc_est_30);
        exerciseGif4 = ExerciseImages.stabilityImage30;
        exerciseVideo4 = StringConstants.stabilityVideo30;

        exerciseTitle5 = getResources().getString(R.string.est_61);
        exerciseDesc5 = getResources().getString(R.string.Desc_est_61);
        exerciseGif5 = ExerciseImages.stabilityImage61;
        exerciseVideo5 = StringConstants.stabilityVideo61;

        exerciseTitle6 = getResources().getString(R.string.est_62);
        exerciseDesc6 = getResources().getString(R.string.Desc_est_62);
        exerciseGif6 = ExerciseImages.stabilityImage62;
        exerciseVideo6 = StringConstants.stabilityVideo62;

        exerciseTitle7 = getResources().getString(R.string.est_64);
        exerciseDesc7 = getResources().getString(R.string.Desc_est_64);
        exerciseGif7 = ExerciseImages.stabilityImage64;
        exerciseVideo7 = StringConstants.stabilityVideo64;

        exerciseTitle8 = getResources().getString(R.string.est_65);
        exerciseDesc8 = getResources().getString(R.string.Desc_est_65);
        exerciseGif8 = ExerciseImages.stabilityImage65;
        exerciseVideo8 = StringConstants.stabilityVideo65;

        exerciseTitle9 = getResources().getString(R.string.est_66);
        exerciseDesc9 = getResources().getString(R.string.Desc_est_66);
        exerciseGif9 = ExerciseImages.stabilityImage66;
        exerciseVideo9 = StringConstants.stabilityVideo66;

        exerciseTitle10 = getResources().getString(R.string.est_69);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_69);
        exerciseGif10 = ExerciseImages.stabilityImage69;
        exerciseVideo10 = StringConstants.stabilityVideo69;

        exerciseTitle11 = getResources().getString(R.string.est_75);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_75);
        exerciseGif11 = ExerciseImages.stabilityImage75;
        exerciseVideo11 = StringConstants.stabilityVideo75;

        exerciseTitle12 = getResources().getString(R.string.est_76);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_76);
        exerciseGif12 = ExerciseImages.stabilityImage76;
        exerciseVideo12 = StringConstants.stabilityVideo76;

        exerciseTitle13 = getResources().getString(R.string.est_77);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_77);
        exerciseGif13 = ExerciseImages.stabilityImage77;
        exerciseVideo13 = StringConstants.stabilityVideo77;

        exerciseTitle14 = getResources().getString(R.string.est_78);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_78);
        exerciseGif14 = ExerciseImages.stabilityImage78;
        exerciseVideo14 = StringConstants.stabilityVideo78;

        exerciseTitle15 = getResources().getString(R.string.est_79);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_79);
        exerciseGif15 = ExerciseImages.stabilityImage79;
        exerciseVideo15 = StringConstants.stabilityVideo79;


        // Each title view shows the title of the slot with the same number.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleResId, descResId, String.valueOf(timeExercise), String.valueOf(timeRest),
                new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        // Passes the plan key "EstPlan2" and day number 16 to StretchRoutine, right after the slot
        // arrays.
        StretchRoutine.planDay("EstPlan2", 16);
        TextView mainExercise01 = findViewById(R.id.text01);
        // Row titles come from the static slots, so the rows show exactly what was handed to
        // StretchRoutine.
        mainExercise01.setText(exerciseTitle1);

        TextView mainExercise02 = findViewById(R.id.text02);
        mainExercise02.setText(exerciseTitle2);

        TextView mainExercise03 = findViewById(R.id.text03);
        mainExercise03.setText(exerciseTitle3);

        TextView mainExercise04 = findViewById(R.id.text04);
        mainExercise04.setText(exerciseTitle4);

        TextView mainExercise05 = findViewById(R.id.text05);
        mainExercise05.setText(exerciseTitle5);

        TextView mainExercise06 = findViewById(R.id.text06);
        mainExercise06.setText(exerciseTitle6);

        TextView mainExercise07 = findViewById(R.id.text07);
        mainExercise07.setText(exerciseTitle7);

        TextView mainExercise08 = findViewById(R.id.text08);
        mainExercise08.setText(exerciseTitle8);

        TextView mainExercise09 = findViewById(R.id.text09);
        mainExercise09.setText(exerciseTitle9);

        TextView mainExercise10 = findViewById(R.id.text10);
        mainExercise10.setText(exerciseTitle10);

        TextView mainExercise11 = findViewById(R.id.text11);
        mainExercise11.setText(exerciseTitle11);

        TextView mainExercise12 = findViewById(R.id.text12);
        mainExercise12.setText(exerciseTitle12);

        TextView mainExercise13 = findViewById(R.id.text13);
        mainExercise13.setText(exerciseTitle13);

        TextView mainExercise14 = findViewById(R.id.text14);
        mainExercise14.setText(exerciseTitle14);

        TextView mainExercise15 = findViewById(R.id.text15);
        mainExercise15.setText(exerciseTitle15);

        GifImageView mainGifView01 = findViewById(R.id.gif01);
        // Glide loads each image string asynchronously into its GifImageView, and the request is
        // tied to this activity's lifecycle.
        Glide.with(this).load(exerciseGif1).into(mainGifView01);

        GifImageView mainGifView02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(mainGifView02);

        GifImageView mainGifView03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(mainGifView03);

        GifImageView mainGifView04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(mainGifView04);

        GifImageView mainGifView05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(mainGifView05);

        GifImageView mainGifView06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(mainGifView06);

        GifImageView mainGifView07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(mainGifView07);

        GifImageView mainGifView08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(mainGifView08);

        GifImageView mainGifView09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(mainGifView09);

        GifImageView mainGifView10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(mainGifView10);

        GifImageView mainGifView11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(mainGifView11);

        GifImageView mainGifView12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(mainGifView12);

        GifImageView mainGifView13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(mainGifView13);

        GifImageView mainGifView14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(mainGifView14);

        GifImageView mainGifView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(mainGifView15);


        TextView mainTime01 = findViewById(R.id.secs01);
        // Every row shows the same exercise time, "30", since timeExercise is shared by all
        // fifteen slots.
        mainTime01.setText(timeExercise);

        TextView mainTime02 = findViewById(R.id.secs02);
        mainTime02.setText(timeExercise);

        TextView mainTime03 = findViewById(R.id.secs03);
        mainTime03.setText(timeExercise);

        TextView mainTime04 = findViewById(R.id.secs04);
        mainTime04.setText(timeExercise);

        TextView mainTime05 = findViewById(R.id.secs05);
        mainTime05.setText(timeExercise);

        TextView mainTime06 = findViewById(R.id.secs06);
        mainTime06.setText(timeExercise);

        TextView mainTime07 = findViewById(R.id.secs07);
        mainTime07.setText(timeExercise);

        TextView mainTime08 = findViewById(R.id.secs08);
        mainTime08.setText(timeExercise);

        TextView mainTime09 = findViewById(R.id.secs09);
        mainTime09.setText(timeExercise);

        TextView mainTime10 = findViewById(R.id.secs10);
        mainTime10.setText(timeExercise);

        TextView mainTime11 = findViewById(R.id.secs11);
        mainTime11.setText(timeExercise);

        TextView mainTime12 = findViewById(R.id.secs12);
        mainTime12.setText(timeExercise);

        TextView mainTime13 = findViewById(R.id.secs13);
        mainTime13.setText(timeExercise);

        TextView mainTime14 = findViewById(R.id.secs14);
        mainTime14.setText(timeExercise);

        TextView mainTime15 = findViewById(R.id.secs15);
        mainTime15.setText(timeExercise);

        /*-------------------------------------------------
                        OPEN DETAIL ACTIVITY ONCLICK
        --------------------------------------------------*/

        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // These are the fifteen row containers; each one gets a click handler below for its own
        // slot.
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

        // A row tap opens DetailActCls with that slot's four strings under "titulo", "desc", "gif"
        // and "video". Setting both flags first stops the countdown at its next tick and keeps
        // onPause from restarting it. After returning, the user taps continue, which resumes from
        // remainingMillis.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                suspended = true;
                cancelled = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                final String titulo = exerciseTitle1;
                final String desc = exerciseDesc1;
                final String gif = exerciseGif1;
                final String video = exerciseVideo1;
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });

        // Same steps as row 1, using slot 2; rows 3 to 15 repeat this with their own slot numbers.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                suspended = true;
                cancelled = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                final String titulo = exerciseTitle2;
                final String desc = exerciseDesc2;
                final String gif = exerciseGif2;
                final String video = exerciseVideo2;
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                suspended = true;
                cancelled = true;
                
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                final String titulo = exerciseTitle3;
                final String desc = exerciseDesc3;
                final String gif = exerciseGif3;
                final String video = exerciseVideo3;
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                suspended = true;
                cancelled = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                final String titulo = exerciseTitle4;
                final String desc = exerciseDesc4;
                final String gif = exerciseGif4;
                final String video = exerciseVideo4;
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                suspended = true;
                cancelled = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                final String titulo = exerciseTitle5;
                final String desc = exerciseDesc5;
                final String gif = exerciseGif5;
                final String video = exerciseVideo5;
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });
    
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                suspended = true;
                cancelled = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                final String titulo = exerciseTitle6;
                final String desc = exerciseDesc6;
                final String gif = exerciseGif6;
                final String video = exerciseVideo6;
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });
    
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                suspended = true;
                cancelled = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                final String titulo = exerciseTitle7;
                final String desc = exerciseDesc7;
                final String gif = exerciseGif7;
                final String video = exerciseVideo7;
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });
    
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                suspended = true;
                cancelled = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                final String titulo = exerciseTitle8;
                final String desc = exerciseDesc8;
                final String gif = exerciseGif8;
                final String video = exerciseVideo8;
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });
    
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                suspended = true;
                cancelled = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                final String titulo = exerciseTitle9;
                final String desc = exerciseDesc9;
                final String gif = exerciseGif9;
                final String video = exerciseVideo9;
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });
    
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                suspended = true;
                cancelled = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                final String titulo = exerciseTitle10;
                final String desc = exerciseDesc10;
                final String gif = exerciseGif10;
                final String video = exerciseVideo10;
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });
    
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                suspended = true;
                cancelled = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                final String titulo = exerciseTitle11;
                final String desc = exerciseDesc11;
                final String gif = exerciseGif11;
                final String video = exerciseVideo11;
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });
    
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                suspended = true;
                cancelled = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                final String titulo = exerciseTitle12;
                final String desc = exerciseDesc12;
                final String gif = exerciseGif12;
                final String video = exerciseVideo12;
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });
    
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                suspended = true;
                cancelled = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                final String titulo = exerciseTitle13;
                final String desc = exerciseDesc13;
                final String gif = exerciseGif13;
                final String video = exerciseVideo13;
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });
    
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                suspended = true;
                cancelled = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                final String titulo = exerciseTitle14;
                final String desc = exerciseDesc14;
                final String gif = exerciseGif14;
                final String video = exerciseVideo14;
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });
    
        // The last row follows the same pattern, passing slot 15 to DetailActCls.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                suspended = true;
                cancelled = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                final String titulo = exerciseTitle15;
                final String desc = exerciseDesc15;
                final String gif = exerciseGif15;
                final String video = exerciseVideo15;
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });
    

        /*-------------------------------------------------
                        Start Workout timer
        --------------------------------------------------*/
        progressBar = findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar is drawn mirrored.
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // The label shows the start prompt until the first tick clears it.
        timerLabel.setText(R.string.start);

        // speech is created here in onCreate, before any click can reach startCountdown or the
        // pause handler, both of which call it directly.
        speech = new TextToSpeaker();
        speech.init(this);

        /*-------------------------------------------------
                            BUTTONS
        --------------------------------------------------*/

        ImageView imgClose = findViewById(R.id.buttonClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close shares the back path: it cancels the countdown, finishes, and opens
                // Plan2Est.
                onBackPressed();
            }
        });

        ImageView imgMenu = findViewById(R.id.buttonMenu);
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu sets no flag, so a running countdown keeps going while the menu is
                // open.
                new MenuDialog(Dia16.this);
            }
        });

        ImageView imgEditar = findViewById(R.id.buttonEditar);
        imgEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only suspended is set, but that is enough: the countdown stops at its next tick,
                // and onPause skips the restart because it checks either flag.
                suspended = true;

                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView imgInfo = findViewById(R.id.buttonInfo);
        imgInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The countdown stops at its next tick; dismissing the dialog does not restart it,
                // and the user must tap continue.
                suspended = true;

                new InfoDialog(Dia16.this);
            }
        });

        //Start Time Button
        ImageView imgCont = findViewById(R.id.continuar);
        imgCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resumes from remainingMillis, or from ten seconds on the first tap.
                startCountdown();
            }
        });

        ImageView imgPause = findViewById(R.id.pausa);
        imgPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (prefs.getBoolean("voz", true)){
                    String title = getResources().getString(R.string.sn_pause);
                    speech.speak(title);
                }

                // The countdown cancels itself at its next tick and keeps the value saved at the
                // previous tick. For example, a pause at about 6300 ms lets continue restart from
                // 6300 ms, which shows 6.
                suspended = true;

            }
        });


        //Pass the launching intent on to onNewIntent
        onNewIntent(getIntent());

    }

    /**
     * The dialog is built and shown entirely in the constructor, so each new InfoDialog(...) shows
     * a fresh dialog. The values it displays come from the static day fields.
     */
    public class InfoDialog {
        InfoDialog(Context context){

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so the back key closes it as well as the OK button.
            dialog.setCancelable(true);
            // The window background is transparent, so only the layout's own drawing is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // The dialog spans the full width, takes the height of its content, and sits at the
            // bottom with the DialogAnimation style.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textDia = dialog.findViewById(R.id.textDia);
            // dayLabel and the two time strings are plain text; plan, title, description and coach
            // are resource IDs resolved by setText(int).
            textDia.setText(dayLabel);

            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(planResId);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleResId);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descResId);

            TextView textTimeE = dialog.findViewById(R.id.textTimeEx);
            textTimeE.setText(timeExercise);

            TextView textTimeR = dialog.findViewById(R.id.textTimeRest);
            textTimeR.setText(timeRest);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachResId);

            Button dialogButton = dialog.findViewById(R.id.buttonOk);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only closes the dialog; the suspended flag stays set.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }


    /**
     * Releases the banner before the base teardown.
     */
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(suspended || cancelled)) {
            countdown.cancel();
            // A countdown already stopped by a flag is left alone, so restartOnResume stays false
            // and returning to the screen does not resume it.
            restartOnResume = true;
        }
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            // The flag is cleared before restarting, so one pause leads to exactly one restart.
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            // The banner resumes after the countdown restart.
            adView.resume();
        }
    }

}
