/*
 * Shows a HIIT routine preview screen. It picks work and rest seconds from a saved difficulty
 * flag, fills ten exercise rows with titles, animated images and durations, and runs a ten-second
 * lead-in countdown that then opens ActFrags. The countdown is a TickCountdown built by
 * startCountdown. Its callbacks and the click handlers coordinate through the leaving and finished
 * flags, and remainingMillis carries the time left so Continue resumes where Pause stopped.
 * onPause cancels a live countdown and onResume restarts it. Exercise data lives in public static
 * fields set in onCreate, and a bottom banner ad is hidden when a subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent01;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

/**
 * Holds one instance's countdown state in private fields, while the routine and exercise data sit
 * in static fields that onCreate rewrites every time the activity is created.
 */
public class Act01HMix extends AppCompatActivity {


    /**
     * Shows whole seconds left, computed as millisUntilFinished / 1000, so 9950 ms displays 9.
     */
    private TextView timerText;
    /**
     * Starts with the R.string.start text and is cleared on every tick once the countdown runs.
     */
    private TextView hintText;
    /**
     * Set to millisUntilFinished / 100 on each tick, so the initial 10000 ms maps to 100 and the
     * bar reaches 0 in onFinish.
     */
    private ProgressBar progressBar;

    /**
     * Resource ids for the header image and texts; InfoDialog reads the title and description ids
     * again when it opens.
     */
    public static int imageRes;
    public static int routineTitleRes;
    public static int routineDescRes;
    public static int levelRes;
    public static int coachRes;

    /**
     * Titles of the ten listed exercises; onFinish speaks exercise1Title as the first exercise
     * once the lead-in ends.
     */
    public static String exercise1Title;
    public static String exercise2Title;
    public static String exercise3Title;
    public static String exercise4Title;
    public static String exercise5Title;
    public static String exercise6Title;
    public static String exercise7Title;
    public static String exercise8Title;
    public static String exercise9Title;
    public static String exercise10Title;

    /**
     * Descriptions passed as the "desc" extra; exercises 3, 5, 7, 9 and 10 load the same string
     * resource for title and description.
     */
    public static String exercise1Desc;
    public static String exercise2Desc;
    public static String exercise3Desc;
    public static String exercise4Desc;
    public static String exercise5Desc;
    public static String exercise6Desc;
    public static String exercise7Desc;
    public static String exercise8Desc;
    public static String exercise9Desc;
    public static String exercise10Desc;

    /**
     * Kept as strings because they go straight into TextViews; onCreate sets both from the level
     * flag, and they keep earlier values if no flag is true.
     */
    public static String exerciseSeconds;
    public static String restSeconds;

    /**
     * Image sources handed to Glide for the row thumbnails and sent as the "gif" extra to
     * DetailActCls.
     */
    public static String exercise1Gif;
    public static String exercise2Gif;
    public static String exercise3Gif;
    public static String exercise4Gif;
    public static String exercise5Gif;
    public static String exercise6Gif;
    public static String exercise7Gif;
    public static String exercise8Gif;
    public static String exercise9Gif;
    public static String exercise10Gif;

    /**
     * Sent as the "video" extra when a row is tapped; nothing else here reads them.
     */
    public static String exercise1Video;
    public static String exercise2Video;
    public static String exercise3Video;
    public static String exercise4Video;
    public static String exercise5Video;
    public static String exercise6Video;
    public static String exercise7Video;
    public static String exercise8Video;
    public static String exercise9Video;
    public static String exercise10Video;

    /**
     * Created and initialised in onCreate, so startCountdown and the Pause handler must run only
     * after that.
     */
    private TextToSpeaker speechHelper = null;
    /**
     * Set by Pause, Info, Edit and row taps; the next tick sees it and cancels the countdown,
     * leaving remainingMillis at the last tick's value.
     */
    private boolean leaving = false;

    /**
     * Store named "Workout" from which onCreate reads the three level flags.
     */
    SharedPreferences workoutPrefs;
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Default preference store; "pito" gates the alert sound and "voz" gates every spoken phrase,
     * and both default to true when unset.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Set by Back and by row taps; like leaving it makes the tick and finish callbacks do nothing,
     * and startCountdown clears both.
     */
    private boolean finished = false;
    /**
     * Time left in the lead-in. It starts at 10000 ms and each tick overwrites it, so a new
     * countdown continues from there rather than from ten seconds.
     */
    private long remainingMillis = 10000;
    /**
     * Only one countdown is kept; startCountdown cancels the previous one before replacing it.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it interrupts a running countdown, and consumed once by onResume.
     */
    private boolean restartOnResume = false;


    /**
     * Converts the banner container width from pixels to density-independent units for an anchored
     * adaptive size; for example 1080 px at density 2.75 gives (int) 392.7 = 392.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // Reads 0 before layout and also while the container is GONE for subscribers, which sends
        // the size to the fallback below.
        float adWidthPixels = adContainer.getWidth();
        // Fall back to the screen width before the container has been laid out
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    }

    /**
     * Preference file that holds the subscription flags read by isPrefEnabled and getBooleanPref.
     */
    private SharedPreferences getWorkoutPrefs() {
        return this.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Replaces whatever is in the container with a new AdView, then sizes it and requests an ad.
     * The size must be set before loadAd.
     */
    private void loadBanner() {
        String adUnitId = "ca-app-pub-0000000000000000/0000000000";
        adView = new AdView(this);
        adView.setAdUnitId(adUnitId);
        // Clearing first keeps repeated calls from stacking several banners in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or resumes the lead-in from remainingMillis with 100 ms ticks. Both flags are cleared
     * first, because a flag still set from a pause would make the first tick cancel the new
     * countdown.
     */
    private void startCountdown() {
        leaving = false;
        finished = false;
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stop ticking once paused or leaving the screen
                if (leaving || finished) {
                    // Cancelling here is how Pause and row taps stop the timer, since those
                    // handlers only set flags.
                    cancel();
                    return;
                }
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                hintText.setText("");
                progressBar.setProgress((int) (millisUntilFinished / 100));
                // Saving the tick's value lets the next startCountdown resume from it; a pause at
                // 6400 ms restarts at 6400 ms.
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // A countdown stopped by a flag must not launch the workout, so the finish work is
                // skipped.
                if (leaving || finished) return;
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    String speak = Act01HMix.exercise1Title;
                    speechHelper.speak(speak);
                }
                progressBar.setProgress(0);
                Intent intent = new Intent(Act01HMix.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and those below it in the task, so Back from
                // ActFrags does not return to this preview.
                finishAffinity();
            }
        };
        countdown.start();
        // Runs on every start, including Continue and the restart from onResume, so the start
        // phrase is spoken each time.
        if (defaultPrefs.getBoolean("voz", true)) {
            String text2 = getResources().getString(R.string.start2);
            speechHelper.speak(text2);
        }
    }

    /**
     * Reads a subscription flag from the same store as isPrefEnabled and treats a missing key as
     * false.
     */
    public boolean getBooleanPref(String key) {
        return getWorkoutPrefs().getBoolean(key, false);
    }



    /**
     * Setting finished before finish() makes any pending tick cancel the countdown and keeps
     * onFinish from opening ActFrags; the routine tabs screen is then opened.
     */
    @Override
    public void onBackPressed() {
        finished = true;
        finish();
        Intent intent = new Intent(this, HiitActTabs.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, which also keeps rotation from rebuilding the activity and
        // losing remainingMillis.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_hiit);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed device id as a test device so ad requests from it are served as
        // test ads.
        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        adContainer = findViewById(R.id.ad_view_container);
        // Subscribers get no banner
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || getBooleanPref(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting waits until the container has been laid out, so buildAdSize can read a real
        // width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });


        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Only the first true flag counts, checked in the order level1, level2, level3; for
        // example level2 alone gives 45 s work and 45 s rest.
        boolean[] level1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};
        if (level1[0]) {
            levelRes = R.string.levelFacil;
            exerciseSeconds = "35";
            restSeconds = "55";
        } else if (level2[0]) {
            levelRes = R.string.levelMedio;
            exerciseSeconds = "45";
            restSeconds = "45";
        } else if (level3[0]) {
            levelRes = R.string.levelDificil;
            exerciseSeconds = "55";
            restSeconds = "35";
        }

        // Fixed routine identity shown in the header and again in InfoDialog.
        imageRes = R.drawable.bandas_05;
        routineTitleRes = R.string.hiit_01;
        routineDescRes = R.string.Desc_hiits;
        coachRes = R.string.coach_hiit;


        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(routineTitleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(routineDescRes);
        TextView level = findViewById(R.id.level);
        level.setText(levelRes);


        exercise1Title = getResources().getString(R.string.z33);
        exercise1Desc = getResources().getString(R.string.Desc_z33);
        exercise1Gif = ExerciseImages.exerciseImage33;
        exercise1Video = StringConstants.exerciseVideo33;

        exercise2Title = getResources().getString(R.string.z38);
        exercise2Desc = getResources().getString(R.string.Desc_z38);
        exercise2Gif = ExerciseImages.exerciseImage38;
        exercise2Video = StringConstants.exerciseVideo38;

        exercise3Title = getResources().getString(R.string.bandas_12);
        exercise3Desc = getResources().getString(R.string.bandas_12);
        exercise3Gif = ExerciseImages.resistanceBandImage12;
        exercise3Video = StringConstants.resistanceBandVideo12;

        exercise4Title = getResources().getString(R.string.z52);
        exercise4Desc = getResources().getString(R.string.Desc_z52);
        exercise4Gif = ExerciseImages.exerciseImage52;
        exercise4Video = StringConstants.exerciseVideo52;

        exercise5Title = getResources().getString(R.string.bandas_13);
        exercise5Desc = getResources().getString(R.string.bandas_13);
        exercise5Gif = ExerciseImages.resistanceBandImage13;
        exercise5Video = StringConstants.resistanceBandVideo13;

        exercise6Title = getResources().getString(R.string.z49);
        exercise6Desc = getResources().getString(R.string.Desc_z49);
        exercise6Gif = ExerciseImages.exerciseImage49;
        exercise6Video = StringConstants.exerciseVideo49;

        exercise7Title = getResources().getString(R.string.bandas_15);
        exercise7Desc = getResources().getString(R.string.bandas_15);
        exercise7Gif = ExerciseImages.resistanceBandImage15;
        exercise7Video = StringConstants.resistanceBandVideo15;

        exercise8Title = getResources().getString(R.string.z39);
        exercise8Desc = getResources().getString(R.string.Desc_z39);
        exercise8Gif = ExerciseImages.exerciseImage39;
        exercise8Video = StringConstants.exerciseVideo39;

        // Exercises 9 and 10 load the same title, image and video as exercise 7.
        exercise9Title = getResources().getString(R.string.bandas_15);
        exercise9Desc = getResources().getString(R.string.bandas_15);
        exercise9Gif = ExerciseImages.resistanceBandImage15;
        exercise9Video = StringConstants.resistanceBandVideo15;

        exercise10Title = getResources().getString(R.string.bandas_15);
        exercise10Desc = getResources().getString(R.string.bandas_15);
        exercise10Gif = ExerciseImages.resistanceBandImage15;
        exercise10Video = StringConstants.resistanceBandVideo15;

        TextView x1 = findViewById(R.id.text01);
        x1.setText(exercise1Title);
        TextView x2 = findViewById(R.id.text02);
        x2.setText(exercise2Title);
        TextView x3 = findViewById(R.id.text03);
        x3.setText(exercise3Title);
        TextView x4 = findViewById(R.id.text04);
        x4.setText(exercise4Title);
        TextView x5 = findViewById(R.id.text05);
        x5.setText(exercise5Title);
        TextView x6 = findViewById(R.id.text06);
        x6.setText(exercise6Title);
        TextView x7 = findViewById(R.id.text07);
        x7.setText(exercise7Title);
        TextView x8 = findViewById(R.id.text08);
        x8.setText(exercise8Title);
        TextView x9 = findViewById(R.id.text09);
        x9.setText(exercise9Title);
        // The tenth exercise uses the views with suffix 15.
        TextView x15 = findViewById(R.id.text15);
        x15.setText(exercise10Title);


        GifImageView gif01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(exercise1Gif).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exercise2Gif).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exercise3Gif).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exercise4Gif).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exercise5Gif).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exercise6Gif).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exercise7Gif).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exercise8Gif).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exercise9Gif).into(gif09);
        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exercise10Gif).into(gif15);


        // Every row shows the same work time chosen by the level flag.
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
        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(exerciseSeconds);
        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(exerciseSeconds);
        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(exerciseSeconds);
        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseSeconds);


        LinearLayout ejer01Layout = findViewById(R.id.layoutEjer01);
        LinearLayout ejer02Layout = findViewById(R.id.layoutEjer02);
        LinearLayout ejer03Layout = findViewById(R.id.layoutEjer03);
        LinearLayout ejer04Layout = findViewById(R.id.layoutEjer04);
        LinearLayout ejer05Layout = findViewById(R.id.layoutEjer05);
        LinearLayout ejer06Layout = findViewById(R.id.layoutEjer06);
        LinearLayout ejer07Layout = findViewById(R.id.layoutEjer07);
        LinearLayout ejer08Layout = findViewById(R.id.layoutEjer08);
        LinearLayout ejer09Layout = findViewById(R.id.layoutEjer09);
        LinearLayout ejer15Layout = findViewById(R.id.layoutEjer15);


        // Each row handler sets both flags so a running countdown stops, then opens DetailActCls
        // with that exercise's four extras. onPause then sees the flags and does not schedule a
        // restart, so on return the timer waits for Continue.
        ejer01Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                leaving = true;
                finished = true;
                Intent intent = new Intent(Act01HMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });

        ejer02Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                leaving = true;
                finished = true;
                Intent intent = new Intent(Act01HMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });
        ejer03Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                leaving = true;
                finished = true;
                Intent intent = new Intent(Act01HMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });
        ejer04Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                leaving = true;
                finished = true;
                Intent intent = new Intent(Act01HMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });
        ejer05Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                leaving = true;
                finished = true;
                Intent intent = new Intent(Act01HMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });
        ejer06Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                leaving = true;
                finished = true;
                Intent intent = new Intent(Act01HMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });
        ejer07Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                leaving = true;
                finished = true;
                Intent intent = new Intent(Act01HMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });
        ejer08Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                leaving = true;
                finished = true;
                Intent intent = new Intent(Act01HMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });
        ejer09Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                leaving = true;
                finished = true;
                Intent intent = new Intent(Act01HMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });
        ejer15Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                leaving = true;
                finished = true;
                Intent intent = new Intent(Act01HMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Turning the bar 180 degrees mirrors it, so it empties from the opposite end as progress
        // falls.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        hintText = findViewById(R.id.timer2);
        hintText.setText(R.string.start);

        // Must be created before any button handler or startCountdown calls speak.
        speechHelper = new TextToSpeaker();
        speechHelper.init(this);

        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close reuses the Back path, so it also stops the countdown and opens the routine
                // tabs.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog object is not kept; constructing it is all this handler does.
                new MenuDialog(Act01HMix.this);
            }
        });

        ImageView editButton = findViewById(R.id.buttonEditar);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only leaving is set, so the countdown stops on its next tick, and onPause will
                // not schedule a restart on return.
                leaving = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Read by the timer callbacks and the Pause handler, all of which can only run after
        // onCreate reaches this line.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);


        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting leaving stops the countdown while the dialog is open, and it stays
                // stopped after dismissal until Continue is pressed.
                leaving = true;
                InfoDialog dialog = new InfoDialog(Act01HMix.this);
            }
        });

        ImageView buttonContinue = findViewById(R.id.continuar);
        buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Continue restarts from the saved remainingMillis, and before any pause it starts
                // the full ten seconds.
                startCountdown();
            }
        });

        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pause phrase is spoken at once, but the countdown only stops at the next
                // tick, within about 100 ms.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String text2 = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(text2);
                }
                leaving = true;
            }
        });

        // Passes the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());
    }


    @Override
    public void onDestroy() {
        // adView is null if the posted loadBanner has not run yet, hence the check.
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
        if (countdown != null && !(leaving || finished)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting so a later onResume without a new onPause does not
        // start a second countdown.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Inner class whose constructor builds and shows a bottom-anchored, full-width dialog listing
     * the routine name, description and the work and rest seconds from the static fields.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the dialog_info layout draw its own shape.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView rutina = dialog.findViewById(R.id.textRutina);
            rutina.setText(routineTitleRes);
            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(routineDescRes);
            TextView timeEx = dialog.findViewById(R.id.textTimeEx);
            timeEx.setText(exerciseSeconds);
            TextView timeRest = dialog.findViewById(R.id.textTimeRest);
            timeRest.setText(restSeconds);

            // OK only dismisses the dialog; the countdown paused by the Info button stays stopped.
            dialog.findViewById(R.id.buttonOk).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Reads a flag from the MyPrf2023_1 store, with false for a missing key; onCreate uses it for
     * the three plan flags.
     */
    public boolean isPrefEnabled(String key) {
        SharedPreferences workoutPrefs = getWorkoutPrefs();
        return workoutPrefs.getBoolean(key, false);
    }
}
