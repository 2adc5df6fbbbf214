/*
 * Shows one fixed workout routine. onCreate reads duration and level flags from the "Workout"
 * preferences to choose exercise and rest seconds, then fills fifteen rows with a title, an
 * animated image and those seconds; each row opens DetailActCls with that exercise's data. A start
 * button runs a countdown from workoutMillis, and if it ends uninterrupted the screen plays an
 * alert, speaks, opens ActFrags and closes its task. The paused and navigating flags are shared by
 * the click handlers, the countdown callbacks and onPause/onResume, and decide whether the timer
 * stops, fires or restarts. A banner ad goes into a container that subscription flags can hide.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent14;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Exercise data and durations live in static fields, so each new instance overwrites the same
 * values in onCreate, and InfoDialog reads them from there rather than from instance state.
 */
public class Act14WN extends AppCompatActivity {

    /**
     * Stays null until onCreate creates and initialises it. startCountdown, onFinish and the pause
     * button all speak through it, so none of them may run before onCreate has reached that point.
     */
    private TextToSpeaker tts = null;
    /**
     * Holds the duration flags (15min, 20min, 25min) and level flags (level1 to level3), read once
     * in onCreate.
     */
    SharedPreferences workoutPrefs;

    private TextView timerText;
    private TextView timerLabel;
    private ProgressBar progressBar;
    /**
     * Set by the pause, info and edit buttons and by every exercise row. The countdown checks it
     * on each tick and cancels itself, so a pause takes effect at the next 100 ms tick rather than
     * at once. Only startCountdown clears it.
     */
    private boolean paused = false;
    /**
     * Set when the user leaves for another screen. Like paused it stops the countdown and blocks
     * onFinish, and it also keeps onPause from scheduling a restart.
     */
    private boolean navigating = false;
    /**
     * Remaining countdown time in milliseconds. It starts at 10,000 and each tick overwrites it,
     * so a restart continues from the last tick instead of from the beginning. Nothing in this
     * class sets it back to 10,000.
     */
    private long workoutMillis = 10000;
    /**
     * Null until the first start. startCountdown replaces it on every call after cancelling the
     * old one.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it interrupts a freely running countdown; onResume reads it once
     * and clears it.
     */
    private boolean restartOnResume = false;
    /**
     * Default app preferences where "pito" (alert sound) and "voz" (speech) both default to true.
     * It is assigned near the end of onCreate, before any click or onResume can reach
     * startCountdown.
     */
    private SharedPreferences defaultPrefs;
    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Converts the container width from pixels to density-independent units and asks for an
     * anchored adaptive banner of that width in the current orientation.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // The width is zero if the container has not been laid out yet, so the full screen width
        // is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // For example, 1080 px at density 2.75 gives 392.7, which the cast truncates to 392.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Subscription flags live in their own private preferences file, separate from workoutPrefs
     * and defaultPrefs.
     */
    private SharedPreferences getFlagPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView on each call, puts it in the container, sizes it and starts a request.
     * The size is computed after the view is added, from the container's current width.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clears any earlier AdView so repeated calls do not stack banners in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or resumes the timer from workoutMillis. It is called by the start button and by
     * onResume after an interrupted run.
     */
    private void startCountdown() {
        paused = false;
        navigating = false;
        // Without this cancel, pressing start twice would leave two timers writing to the same
        // views and both able to reach onFinish.
        if (countdown != null) countdown.cancel();
        // Ticks every 100 ms, which matches the one-progress-unit-per-100 ms scale used below.
        countdown = new TickCountdown(workoutMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // This is how pausing works: a flag set elsewhere makes the next tick cancel this
                // timer. workoutMillis keeps the value from the previous tick, so the next start
                // resumes from there.
                if (paused || navigating) {
                    cancel();
                    return;
                }
                // Integer division shows whole seconds, so 9,950 ms remaining displays "9".
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                timerLabel.setText("");
                // One unit per 100 ms: 10,000 ms gives 100 and 9,950 ms gives 99.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);
                // Saves the remaining time so a later startCountdown continues from this point.
                workoutMillis = millisUntilFinished;
            }
            @Override
            public void onFinish() {
                // A timer that ends while paused or navigating must not announce or change
                // screens.
                if (paused || navigating) return;
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // Speaks the title of the first exercise row.
                    String speech = title01;
                    tts.speak(speech);
                }
                progressBar.setProgress(0);
                Intent intent = new Intent(Act14WN.this, ActFrags.class);
                startActivity(intent);
                // Passing 0 and 0 switches to ActFrags without a transition animation.
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity, so back does not return here.
                finishAffinity();
            }
        };
        countdown.start();
        // The start phrase is spoken on every start, including the automatic restart in onResume.
        if (defaultPrefs.getBoolean("voz", true)) {
            String startSpeech = getResources().getString(R.string.start2);
            tts.speak(startSpeech);
        }
    }

    /**
     * Reads a flag from the subscription preferences; a missing key counts as false.
     */
    public boolean isPrefSet(String prefName) {
        SharedPreferences prefs = getFlagPrefs();
        return prefs.getBoolean(prefName, false);
    }
    /**
     * Works exactly like isPrefSet: same file, same false default.
     */
    public boolean isPrefTrue(String flagName) {
        SharedPreferences prefs = getFlagPrefs();
        return prefs.getBoolean(flagName, false);
    }

    @Override
    public void onBackPressed() {
        // Setting navigating before leaving makes a running countdown cancel at its next tick
        // instead of reaching onFinish and opening ActFrags.
        navigating = true;
        Act14WN.this.finish();
        // finish only schedules the close, so starting the tabs screen afterwards from this
        // activity still works.
        Act14WN.this.startActivity(new Intent(Act14WN.this, WokoutsActTabs.class));
    }

    /**
     * Values chosen in onCreate from the duration and level flags; InfoDialog and the row views
     * read them.
     */
    public static String exerciseSecs;
    public static String restSecs;
    public static int titleRes;
    public static int descRes;
    public static int levelRes;
    public static int imageRes;
    public static int coachRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so loading the banner does not wait for initialisation
        // to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The test device list is set before any request is made, because loadBannerAd only runs
        // later through the posted runnable.
        RequestConfiguration.Builder conf = new RequestConfiguration.Builder();
        conf.setTestDeviceIds(Arrays.asList("ABCDEF012345"));
        RequestConfiguration config = conf.build();
        MobileAds.setRequestConfiguration(config);
        adContainer = findViewById(R.id.ad_view_container);
        // Hides the ad container if any of the monthly, yearly or lifetime flags or the active
        // flag is true; each defaults to false, so with no stored flags the container stays
        // visible.
        if (isPrefTrue(SubsActivity.PREF_SUB_MONTHLY) || isPrefTrue(SubsActivity.PREF_SUB_YEARLY) || isPrefTrue(SubsActivity.PREF_SUB_LIFETIME) || isPrefSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadBannerAd until after onCreate returns, giving the container a chance
        // to be measured before createAdSize reads its width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag is read once into a one-element array and only read afterwards.
        boolean[] min15 = {workoutPrefs.getBoolean("15min", false)};
        boolean[] min20 = {workoutPrefs.getBoolean("20min", false)};
        boolean[] min25 = {workoutPrefs.getBoolean("25min", false)};
        boolean[] level1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};

        // Exercise and rest seconds depend on the chosen duration and level
        if (min15[0]) {
            // The first true duration flag wins, checked in the order 15, 20, 25, then the first
            // true level flag within it. If no flag matches, the static fields keep whatever
            // values they already hold.
            descRes = R.string.Desc_PorMusculo_15;
            // In this branch each exercise plus rest pair adds up to 60 s; fifteen rows × 60 s =
            // 900 s = 15 minutes. Each harder level moves 5 s from rest to exercise.
            if (level1[0]) { levelRes = R.string.levelFacil; exerciseSecs = "20"; restSecs = "40"; }
            else if (level2[0]) { levelRes = R.string.levelMedio; exerciseSecs = "25"; restSecs = "35"; }
            else if (level3[0]) { levelRes = R.string.levelDificil; exerciseSecs = "30"; restSecs = "30"; }
        } else if (min20[0]) {
            descRes = R.string.Desc_PorMusculo_20;
            // Here each pair adds up to 80 s; fifteen rows × 80 s = 1,200 s = 20 minutes.
            if (level1[0]) { levelRes = R.string.levelFacil; exerciseSecs = "30"; restSecs = "50"; }
            else if (level2[0]) { levelRes = R.string.levelMedio; exerciseSecs = "35"; restSecs = "45"; }
            else if (level3[0]) { levelRes = R.string.levelDificil; exerciseSecs = "40"; restSecs = "40"; }
        } else if (min25[0]) {
            descRes = R.string.Desc_PorMusculo_25;
            // Here each pair adds up to 100 s; fifteen rows × 100 s = 1,500 s = 25 minutes.
            if (level1[0]) { levelRes = R.string.levelFacil; exerciseSecs = "35"; restSecs = "65"; }
            else if (level2[0]) { levelRes = R.string.levelMedio; exerciseSecs = "40"; restSecs = "60"; }
            else if (level3[0]) { levelRes = R.string.levelDificil; exerciseSecs = "45"; restSecs = "55"; }
        }

        // The image, title and coach resources are the same whatever duration or level was chosen.
        imageRes = R.drawable.clases_14;
        titleRes = R.string.clases_14;
        coachRes = R.string.coach_workout;

        ImageView img0 = findViewById(R.id.image);
        img0.setImageResource(imageRes);

        TextView name0 = findViewById(R.id.titulo);
        name0.setText(titleRes);

        TextView desc0 = findViewById(R.id.desc);
        desc0.setText(descRes);

        // levelRes and descRes come from the branch above, so they show the chosen duration and
        // level.
        TextView level0 = findViewById(R.id.level);
        level0.setText(levelRes);

        // Each row gets a title and description from string resources, plus an image reference and
        // a video reference from the menu constants. The rows follow this order, not the numeric
        // order of the resource names.
        title01 = getResources().getString(R.string.z11);
        desc01 = getResources().getString(R.string.Desc_z11);
        gifUrl01 = ExerciseImages.exerciseImage11;
        video01 = StringConstants.exerciseVideo11;

        title02 = getResources().getString(R.string.z15);
        desc02 = getResources().getString(R.string.Desc_z15);
        gifUrl02 = ExerciseImages.exerciseImage15;
        video02 = StringConstants.exerciseVideo15;

        title03 = getResources().getString(R.string.z33);
        desc03 = getResources().getString(R.string.Desc_z33);
        gifUrl03 = ExerciseImages.exerciseImage33;
        video03 = StringConstants.exerciseVideo33;

        title04 = getResources().getString(R.string.z32);
        desc04 = getResources().getString(R.string.Desc_z32);
        gifUrl04 = ExerciseImages.exerciseImage32;
        video04 = StringConstants.exerciseVideo32;

        title05 = getResources().getString(R.string.z38);
        desc05 = getResources().getString(R.string.Desc_z38);
        gifUrl05 = ExerciseImages.exerciseImage38;
        video05 = StringConstants.exerciseVideo38;

        title06 = getResources().getString(R.string.z39);
        desc06 = getResources().getString(R.string.Desc_z39);
        gifUrl06 = ExerciseImages.exerciseImage39;
        video06 = StringConstants.exerciseVideo39;

        title07 = getResources().getString(R.string.z43);
        desc07 = getResources().getString(R.string.Desc_z43);
        gifUrl07 = ExerciseImages.exerciseImage43;
        video07 = StringConstants.exerciseVideo43;

        title08 = getResources().getString(R.string.z45);
        desc08 = getResources().getString(R.string.Desc_z45);
        gifUrl08 = ExerciseImages.exerciseImage45;
        video08 = StringConstants.exerciseVideo45;

        title09 = getResources().getString(R.string.z49);
        desc09 = getResources().getString(R.string.Desc_z49);
        gifUrl09 = ExerciseImages.exerciseImage49;
        video09 = StringConstants.exerciseVideo49;

        title10 = getResources().getString(R.string.z52);
        desc10 = getResources().getString(R.string.Desc_z52);
        gifUrl10 = ExerciseImages.exerciseImage52;
        video10 = StringConstants.exerciseVideo52;

        title11 = getResources().getString(R.string.z55);
        desc11 = getResources().getString(R.string.Desc_z55);
        gifUrl11 = ExerciseImages.exerciseImage55;
        video11 = StringConstants.exerciseVideo55;

        title12 = getResources().getString(R.string.z64);
        desc12 = getResources().getString(R.string.Desc_z64);
        gifUrl12 = ExerciseImages.exerciseImage64;
        video12 = StringConstants.exerciseVideo64;

        title13 = getResources().getString(R.string.z73);
        desc13 = getResources().getString(R.string.Desc_z73);
        gifUrl13 = ExerciseImages.exerciseImage73;
        video13 = StringConstants.exerciseVideo73;

        title14 = getResources().getString(R.string.z78);
        desc14 = getResources().getString(R.string.Desc_z78);
        gifUrl14 = ExerciseImages.exerciseImage78;
        video14 = StringConstants.exerciseVideo78;

        title15 = getResources().getString(R.string.z98);
        desc15 = getResources().getString(R.string.Desc_z98);
        gifUrl15 = ExerciseImages.exerciseImage98;
        video15 = StringConstants.exerciseVideo98;

        // Row N shows titleN; the layout ids text01 to text15 must exist in activity_clase_efect.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(title01);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(title02);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(title03);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(title04);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(title05);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(title06);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(title07);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(title08);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(title09);
        TextView text10 = findViewById(R.id.text10);
        text10.setText(title10);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(title11);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(title12);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(title13);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(title14);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(title15);

        // Cargar GIFs
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide.with(this) ties each image load to this activity's lifecycle, so the loads stop
        // when the activity is destroyed.
        com.bumptech.glide.Glide.with(this).load(gifUrl01).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(gifUrl02).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(gifUrl03).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(gifUrl04).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(gifUrl05).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(gifUrl06).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(gifUrl07).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(gifUrl08).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(gifUrl09).into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(gifUrl10).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(gifUrl11).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(gifUrl12).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(gifUrl13).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(gifUrl14).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(gifUrl15).into(gif15);

        //Secs

        TextView secs01 = findViewById(R.id.secs01);
        // Every row shows the same exercise seconds; rest seconds appear only in InfoDialog.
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

        // Final locals, so the listeners below can capture them.
        final LinearLayout itemEjer01 = findViewById(R.id.layoutEjer01);
        final LinearLayout itemEjer02 = findViewById(R.id.layoutEjer02);
        final LinearLayout itemEjer03 = findViewById(R.id.layoutEjer03);
        final LinearLayout itemEjer04 = findViewById(R.id.layoutEjer04);
        final LinearLayout itemEjer05 = findViewById(R.id.layoutEjer05);
        final LinearLayout itemEjer06 = findViewById(R.id.layoutEjer06);
        final LinearLayout itemEjer07 = findViewById(R.id.layoutEjer07);
        final LinearLayout itemEjer08 = findViewById(R.id.layoutEjer08);
        final LinearLayout itemEjer09 = findViewById(R.id.layoutEjer09);
        final LinearLayout itemEjer10 = findViewById(R.id.layoutEjer10);
        final LinearLayout itemEjer11 = findViewById(R.id.layoutEjer11);
        final LinearLayout itemEjer12 = findViewById(R.id.layoutEjer12);
        final LinearLayout itemEjer13 = findViewById(R.id.layoutEjer13);
        final LinearLayout itemEjer14 = findViewById(R.id.layoutEjer14);
        final LinearLayout itemEjer15 = findViewById(R.id.layoutEjer15);

        // Every row listener sets both flags, so a running countdown stops at its next tick and
        // onPause does not schedule a restart. On return the timer stays stopped until start is
        // pressed, and it then resumes from workoutMillis.
        itemEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent intent = new Intent(Act14WN.this, DetailActCls.class);
                // The detail screen receives the exercise under the keys titulo, desc, gif and
                // video; a receiver must use these exact keys.
                intent.putExtra("titulo", title01);
                intent.putExtra("desc", desc01);
                intent.putExtra("gif", gifUrl01);
                intent.putExtra("video", video01);
                startActivity(intent);
            }
        });

        itemEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent intent = new Intent(Act14WN.this, DetailActCls.class);
                intent.putExtra("titulo", title02);
                intent.putExtra("desc", desc02);
                intent.putExtra("gif", gifUrl02);
                intent.putExtra("video", video02);
                startActivity(intent);
            }
        });

        itemEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent intent = new Intent(Act14WN.this, DetailActCls.class);
                intent.putExtra("titulo", title03);
                intent.putExtra("desc", desc03);
                intent.putExtra("gif", gifUrl03);
                intent.putExtra("video", video03);
                startActivity(intent);
            }
        });

        itemEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent intent = new Intent(Act14WN.this, DetailActCls.class);
                intent.putExtra("titulo", title04);
                intent.putExtra("desc", desc04);
                intent.putExtra("gif", gifUrl04);
                intent.putExtra("video", video04);
                startActivity(intent);
            }
        });

        itemEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent intent = new Intent(Act14WN.this, DetailActCls.class);
                intent.putExtra("titulo", title05);
                intent.putExtra("desc", desc05);
                intent.putExtra("gif", gifUrl05);
                intent.putExtra("video", video05);
                startActivity(intent);
            }
        });

        itemEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent intent = new Intent(Act14WN.this, DetailActCls.class);
                intent.putExtra("titulo", title06);
                intent.putExtra("desc", desc06);
                intent.putExtra("gif", gifUrl06);
                intent.putExtra("video", video06);
                startActivity(intent);
            }
        });

        itemEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent intent = new Intent(Act14WN.this, DetailActCls.class);
                intent.putExtra("titulo", title07);
                intent.putExtra("desc", desc07);
                intent.putExtra("gif", gifUrl07);
                intent.putExtra("video", video07);
                startActivity(intent);
            }
        });

        itemEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent intent = new Intent(Act14WN.this, DetailActCls.class);
                intent.putExtra("titulo", title08);
                intent.putExtra("desc", desc08);
                intent.putExtra("gif", gifUrl08);
                intent.putExtra("video", video08);
                startActivity(intent);
            }
        });

        itemEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent intent = new Intent(Act14WN.this, DetailActCls.class);
                intent.putExtra("titulo", title09);
                intent.putExtra("desc", desc09);
                intent.putExtra("gif", gifUrl09);
                intent.putExtra("video", video09);
                startActivity(intent);
            }
        });

        itemEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent intent = new Intent(Act14WN.this, DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gifUrl10);
                intent.putExtra("video", video10);
                startActivity(intent);
            }
        });

        itemEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent intent = new Intent(Act14WN.this, DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gifUrl11);
                intent.putExtra("video", video11);
                startActivity(intent);
            }
        });

        itemEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent intent = new Intent(Act14WN.this, DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gifUrl12);
                intent.putExtra("video", video12);
                startActivity(intent);
            }
        });

        itemEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent intent = new Intent(Act14WN.this, DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gifUrl13);
                intent.putExtra("video", video13);
                startActivity(intent);
            }
        });

        itemEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent intent = new Intent(Act14WN.this, DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gifUrl14);
                intent.putExtra("video", video14);
                startActivity(intent);
            }
        });

        // The last row follows the same pattern. Adding a row needs its layout id, its four static
        // fields filled above and a listener like these.
        itemEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent intent = new Intent(Act14WN.this, DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gifUrl15);
                intent.putExtra("video", video15);
                startActivity(intent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees mirrors the bar, so it drains toward the opposite side as
        // progress falls.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // The label shows the start text until the first tick clears it.
        timerLabel.setText(R.string.start);
        tts = new TextToSpeaker();
        // TextToSpeaker is initialised here, before any start button or onResume restart can make
        // it speak.
        tts.init(this);

        ImageView buttonBack1 = findViewById(R.id.buttonClose);
        buttonBack1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon follows the same path as the system back key.
                onBackPressed();
            }
        });
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A MenuDialog is constructed with this activity, and no reference to it is kept.
                new MenuDialog(Act14WN.this);
            }
        });
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only paused is set, which stops the countdown while the dialog is open. The user
                // must press start again to continue.
                paused = true;
                new InfoDialog(Act14WN.this);
            }
        });

        ImageView buttonEdit = findViewById(R.id.buttonEditar);
        buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With paused already set, onPause will not schedule a restart while the settings
                // screen is open, so the timer stays stopped on return.
                paused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned here because the start and pause listeners and onFinish read it; none of them
        // can run before onCreate returns.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonStart = findViewById(R.id.continuar);
        buttonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press restarts from the current workoutMillis and cancels any timer still
                // running.
                startCountdown();
            }
        });
        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause phrase is spoken even when no countdown is running.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String pauseSpeech = getResources().getString(R.string.sn_pause);
                    tts.speak(pauseSpeech);
                }
                // The running timer cancels itself at its next tick; workoutMillis keeps the
                // remaining time for the next start.
                paused = true;
            }
        });

        // The launching intent is passed to the inherited onNewIntent handler; this class does not
        // override it.
        onNewIntent(getIntent());
    }

    /**
     * An inner class, so it can read the activity's static routine fields. Its constructor builds,
     * fills and shows the dialog at once, and no reference to it is kept.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            Dialog dialog = new Dialog(context);
            // FEATURE_NO_TITLE has to be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background shape show without
            // the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full screen width, height fitted to content; this is set after setContentView so it
            // applies to the inflated layout.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // The sheet sits at the foot of the screen.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView rutina = dialog.findViewById(R.id.textRutina);
            // Title and description come from the same static resources as the main screen.
            rutina.setText(titleRes);

            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(descRes);

            TextView tiempo = dialog.findViewById(R.id.textTimeEx);
            // Exercise and rest seconds are strings set by the duration and level branch in
            // onCreate.
            tiempo.setText(exerciseSecs);

            TextView time = dialog.findViewById(R.id.textTimeRest);
            time.setText(restSecs);

            Button btnOk = dialog.findViewById(R.id.buttonOk);
            // OK only dismisses the dialog. The countdown stays paused, because paused was set
            // before the dialog opened.
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Per-exercise data, filled in onCreate and read by the row listeners. Index N belongs to row
     * N.
     */
    public static String desc01, desc02, desc03, desc04, desc05, desc06, desc07, desc08, desc09, desc10,
            desc11, desc12, desc13, desc14, desc15;
    public static String gifUrl01, gifUrl02, gifUrl03, gifUrl04, gifUrl05, gifUrl06, gifUrl07, gifUrl08, gifUrl09, gifUrl10,
            gifUrl11, gifUrl12, gifUrl13, gifUrl14, gifUrl15;
    public static String video01, video02, video03, video04, video05, video06, video07, video08, video09, video10,
            video11, video12, video13, video14, video15;
    /**
     * title01 is also what onFinish speaks when the countdown ends.
     */
    public static String title01, title02, title03, title04, title05, title06, title07, title08, title09, title10,
            title11, title12, title13, title14, title15;

    @Override
    public void onDestroy() {
        // adView is null if the posted loadBannerAd never ran, for example when the activity is
        // destroyed first.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The null check covers the same case as in onDestroy.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || navigating)) {
            countdown.cancel();
            // For example, leaving with 6,300 ms remaining cancels the timer, and onResume starts
            // a new 6,300 ms countdown from workoutMillis.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting, so each interruption leads to only one restart.
        if (restartOnResume) {
            restartOnResume = false;
            // startCountdown clears paused and navigating, speaks the start phrase again and
            // continues from the saved remaining time.
            startCountdown();
        }
        // The banner resumes after the countdown restarts, mirroring the pause in onPause.
        if (adView != null) {
            adView.resume();
        }
    }
}
