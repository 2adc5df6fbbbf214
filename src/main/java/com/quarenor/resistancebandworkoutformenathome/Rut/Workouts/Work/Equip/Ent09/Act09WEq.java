/*
 * Shows a band workout screen. It reads the saved duration and level flags to pick a description,
 * a level label and exercise/rest seconds, then fills fifteen exercise rows with titles, animated
 * images and seconds. It runs a start countdown and opens ActFrags when the countdown ends.
 * Countdown state lives in remainingMillis, paused and leaving: startCountdown builds a fresh
 * TickCountdown from remainingMillis, and every tick that runs while neither flag is set saves the
 * time left. Buttons, row taps and navigation stop the countdown by setting flags that the next
 * tick checks, while onPause and onResume stop and restart a running countdown around app
 * switches. A banner ad is sized after layout and hidden when a subscription flag is set, and an
 * inner dialog shows the chosen timings read back from the static fields.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent09;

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
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

/**
 * The workout data is kept in public static fields and is overwritten on every onCreate. The inner
 * InfoDialog and the row click listeners read these statics rather than locals, so they always see
 * the values from the latest onCreate.
 */
public class Act09WEq extends AppCompatActivity {


    /**
     * Created and initialised in onCreate, then used by the pause button, by startCountdown and by
     * the countdown's finish to speak prompts when the "voz" preference allows it.
     */
    private TextToSpeaker speech = null;
    /**
     * Set by the pause, info, settings and row-tap actions and cleared only by startCountdown.
     * While it is true, the next tick cancels the countdown and onFinish does nothing.
     */
    private boolean paused = false;
    /**
     * Marks that the user is navigating away, either through back/close or a row tap. It has the
     * same effect on ticks as paused, and it also keeps onPause from scheduling a restart.
     */
    private boolean leaving = false;
    private TextView timerText;
    private TextView timerLabel;
    private ProgressBar progressBar;
    /**
     * The time left on the start countdown, starting at 10000 ms. Only ticks that run while
     * unpaused write it, so after a pause it holds the last displayed value, and the next
     * startCountdown resumes from there instead of from the full time.
     */
    private long remainingMillis = 10000;
    /**
     * Holds at most one live countdown, because startCountdown cancels the previous one before it
     * replaces it.
     */
    private TickCountdown timer;
    /**
     * Set only by onPause when it stops a countdown that was really running. onResume consumes it,
     * so one app switch causes at most one restart.
     */
    private boolean restartOnResume = false;

    /**
     * These resource ids are chosen in onCreate and later read by InfoDialog. If no duration flag
     * is set, descriptionResId and levelResId are not assigned, so they keep the values from an
     * earlier run.
     */
    public static int imageResId;
    public static int titleResId;
    public static int descriptionResId;
    public static int levelResId;
    public static int coachResId;

    /**
     * Both are kept as strings because they go straight into TextViews. In every branch
     * exerciseSeconds plus restSeconds equals 60, 80 or 100 for the 15, 20 and 25 minute choices.
     */
    public static String exerciseSeconds;
    public static String restSeconds;

    /**
     * Each exercise has a title, an image source for Glide, a video value and a description. All
     * four are passed as intent extras when its row is tapped.
     */
    public static String exercise1Title;
    public static String exercise1Gif;
    public static String exercise1Video;
    public static String exercise1Description;

    public static String exercise2Title;
    public static String exercise2Gif;
    public static String exercise2Video;
    public static String exercise2Description;

    public static String exercise3Title;
    public static String exercise3Gif;
    public static String exercise3Video;
    public static String exercise3Description;

    public static String exercise4Title;
    public static String exercise4Gif;
    public static String exercise4Video;
    public static String exercise4Description;

    public static String exercise5Title;
    public static String exercise5Gif;
    public static String exercise5Video;
    public static String exercise5Description;

    public static String exercise6Title;
    public static String exercise6Gif;
    public static String exercise6Video;
    public static String exercise6Description;

    public static String exercise7Title;
    public static String exercise7Gif;
    public static String exercise7Video;
    public static String exercise7Description;

    public static String exercise8Title;
    public static String exercise8Gif;
    public static String exercise8Video;
    public static String exercise8Description;

    public static String exercise9Title;
    public static String exercise9Gif;
    public static String exercise9Video;
    public static String exercise9Description;

    public static String exercise10Title;
    public static String exercise10Gif;
    public static String exercise10Video;
    public static String exercise10Description;

    public static String exercise11Title;
    public static String exercise11Gif;
    public static String exercise11Video;
    public static String exercise11Description;

    public static String exercise12Title;
    public static String exercise12Gif;
    public static String exercise12Video;
    public static String exercise12Description;

    public static String exercise13Title;
    public static String exercise13Gif;
    public static String exercise13Video;
    public static String exercise13Description;

    public static String exercise14Title;
    public static String exercise14Gif;
    public static String exercise14Video;
    public static String exercise14Description;

    public static String exercise15Title;
    public static String exercise15Gif;
    public static String exercise15Video;
    public static String exercise15Description;

    /**
     * The app's default preferences, read each time for the "voz" (speech) and "pito" (alert
     * sound) switches, with both defaulting to true when absent.
     */
    private SharedPreferences preferences;
    /**
     * Holds the duration and level flags that this screen only reads, under the keys "15min",
     * "20min", "25min" and "level1" to "level3".
     */
    SharedPreferences workoutPreferences;

    /**
     * The container is looked up in onCreate before loadAd runs, because both buildAdSize and
     * loadAd use it.
     */
    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Converts the container width from pixels to density-independent units for an anchored
     * adaptive banner. For example, 1080 px at density 2.75 gives 392.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // The width is 0 before layout has happened, so the full screen width is used as the
        // fallback.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The cast truncates toward zero, so 392.7 becomes 392.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Every subscription check reads this one private preference file.
     */
    private SharedPreferences getAppPreferences() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Returns false when the key has never been written, so a missing entry counts as not
     * subscribed.
     */
    public boolean isSubscribedPref(String key) {
        SharedPreferences prefs = getAppPreferences();
        return prefs.getBoolean(key, false);
    }

    /**
     * Behaves the same as isSubscribedPref: a boolean read that defaults to false.
     */
    public boolean getBooleanPref(String key) {
        SharedPreferences prefs = getAppPreferences();
        return prefs.getBoolean(key, false);
    }

    /**
     * Runs from adContainer.post so that the container has been measured before buildAdSize reads
     * its width. Each call replaces whatever view the container holds with a new AdView.
     */
    private void loadAd() {

        adView = new AdView(this);
        String adUnitId = "ca-app-pub-0000000000000000/0000000000";

        adView.setAdUnitId(adUnitId);
        // Clearing the container first keeps a repeated call from stacking a second banner.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size must be set on the AdView before loadAd is called.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);


        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    /**
     * Ad pausing comes first, then the countdown is stopped only if it was running on its own.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (timer != null && !(paused || leaving)) {
            // Cancelling stops tick callbacks while the screen is hidden. remainingMillis keeps
            // the last tick's value so the restart continues from there.
            timer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // For example, Home pressed at 6.4 s left leaves remainingMillis near 6400, so the restart
        // counts down from about 6 seconds and speaks the start prompt again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }

    }

    /**
     * Releases the banner's resources.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // Setting leaving first makes any pending tick cancel the countdown and makes onPause skip
        // scheduling a restart.
        leaving = true;
        finish();
        // The tabs screen is started explicitly after finishing, so back always lands there
        // whatever activity launched this one.
        Intent upIntent = new Intent(this, WokoutsActTabs.class);
        startActivity(upIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is locked to portrait, so no rotation recreation interrupts the countdown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The SDK is initialised with an empty completion callback, so the ad load does not wait
        // for initialisation to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Requests from the device IDs in this list are treated by the ads SDK as test requests.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four flags hides the banner. The ad load is still posted in both
        // branches, and only visibility differs.
        if (isSubscribedPref(SubsActivity.PREF_SUB_MONTHLY) ||
                isSubscribedPref(SubsActivity.PREF_SUB_YEARLY) ||
                isSubscribedPref(SubsActivity.PREF_SUB_LIFETIME) ||
                        getBooleanPref(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadAd until after the first layout pass, so the container width is
        // known.
        adContainer.post(this::loadAd);

        workoutPreferences = getSharedPreferences("Workout", MODE_PRIVATE);
        // Each flag is read once, here. Changes made later in the settings screen are not picked
        // up until onCreate runs again.
        boolean[] isChecked15min = {workoutPreferences.getBoolean("15min", false)};
        boolean[] isChecked20min = {workoutPreferences.getBoolean("20min", false)};
        boolean[] isChecked25min = {workoutPreferences.getBoolean("25min", false)};
        boolean[] isChecked1 = {workoutPreferences.getBoolean("level1", false)};
        boolean[] isChecked2 = {workoutPreferences.getBoolean("level2", false)};
        boolean[] isChecked3 = {workoutPreferences.getBoolean("level3", false)};


        // Description, level and exercise/rest seconds follow the chosen duration and level
        if (!isChecked15min[0]) {
            // The 15 minute flag is checked first and wins over 20 and 25, and within a duration
            // level1 wins over level2, which wins over level3.
            if (!isChecked20min[0]) {
                if (isChecked25min[0]) {
                    // In the 25 minute branch: level1 gives 35 s work and 65 s rest, level2 gives
                    // 40/60, and level3 gives 45/55. Each pair sums to 100 s.
                    descriptionResId = R.string.Desc_PorMusculo_25;


                    if (isChecked1[0]) {
                        levelResId = R.string.levelFacil;
                        exerciseSeconds = "35";
                        restSeconds = "65";
                    }
                    else {
                        if (isChecked2[0]) {
                            levelResId = R.string.levelMedio;
                            exerciseSeconds = "40";
                            restSeconds = "60";
                        }
                        else {
                            // If no level flag is set, the level and seconds keep their previous
                            // values while the description still changes.
                            if (isChecked3[0]) {
                                levelResId = R.string.levelDificil;
                                exerciseSeconds = "45";
                                restSeconds = "55";
                            }
                        }
                    }
                }
            }
            else {
                // In the 20 minute branch: level1 gives 30/50, level2 gives 35/45, and level3
                // gives 40/40. Each pair sums to 80 s.
                descriptionResId = R.string.Desc_PorMusculo_20;

                if (!isChecked1[0]){
                    if (!isChecked2[0]){
                        if (isChecked3[0]){
                            levelResId = R.string.levelDificil;
                            exerciseSeconds = "40";
                            restSeconds = "40";
                        }
                    }
                    else {
                        levelResId = R.string.levelMedio;
                        exerciseSeconds = "35";
                        restSeconds = "45";
                    }
                }
                else {
                    levelResId = R.string.levelFacil;
                    exerciseSeconds = "30";
                    restSeconds = "50";
                }
            }
        }
        else {
            // In the 15 minute branch: level1 gives 20/40, level2 gives 25/35, and level3 gives
            // 30/30. Each pair sums to 60 s.
            descriptionResId = R.string.Desc_PorMusculo_15;

            if (!isChecked1[0]){
                if (!isChecked2[0]){
                    if (isChecked3[0]){
                        levelResId = R.string.levelDificil;
                        exerciseSeconds = "30";
                        restSeconds = "30";
                    }
                }
                else {
                    levelResId = R.string.levelMedio;
                    exerciseSeconds = "25";
                    restSeconds = "35";
                }
            }
            else {
                levelResId = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            }
        }

        // Image, title and coach ids are fixed for this workout and do not depend on the flags.
        imageResId = R.drawable.bandas_09;
        titleResId = R.string.clases_09;
        coachResId = R.string.coach_workout;

        // The header views are filled from the static ids just assigned, so this must follow the
        // branching above.
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageResId);

        TextView tituloRutina = findViewById(R.id.titulo);
        tituloRutina.setText(titleResId);

        TextView textDesc = findViewById(R.id.desc);
        textDesc.setText(descriptionResId);

        TextView textLevel = findViewById(R.id.level);
        textLevel.setText(levelResId);

        //EJERCICIOS

        exercise1Title = getResources().getString(R.string.bandas_04);
        // Title and description come from the same string resource, so the detail screen receives
        // the same text for both.
        exercise1Description = getResources().getString(R.string.bandas_04);
        exercise1Gif = ExerciseImages.resistanceBandImage04;
        exercise1Video = StringConstants.resistanceBandVideo04;

        // The fifteen rows cycle through six exercises. Rows 7–12 repeat rows 1–6, and rows 13–15
        // repeat rows 1–3.
        exercise2Title = getResources().getString(R.string.bandas_28);
        exercise2Description = getResources().getString(R.string.bandas_28);
        exercise2Gif = ExerciseImages.resistanceBandImage28;
        exercise2Video = StringConstants.resistanceBandVideo28;

        exercise3Title = getResources().getString(R.string.bandas_29);
        exercise3Description = getResources().getString(R.string.bandas_29);
        exercise3Gif = ExerciseImages.resistanceBandImage29;
        exercise3Video = StringConstants.resistanceBandVideo29;

        exercise4Title = getResources().getString(R.string.bandas_31);
        exercise4Description = getResources().getString(R.string.bandas_31);
        exercise4Gif = ExerciseImages.resistanceBandImage31;
        exercise4Video = StringConstants.resistanceBandVideo31;

        exercise5Title = getResources().getString(R.string.z01);
        exercise5Description = getResources().getString(R.string.z01);
        exercise5Gif = ExerciseImages.exerciseImage01;
        exercise5Video = StringConstants.exerciseVideo01;

        exercise6Title = getResources().getString(R.string.z43);
        exercise6Description = getResources().getString(R.string.z43);
        exercise6Gif = ExerciseImages.exerciseImage43;
        exercise6Video = StringConstants.exerciseVideo43;

        exercise7Title = getResources().getString(R.string.bandas_04);
        exercise7Description = getResources().getString(R.string.bandas_04);
        exercise7Gif = ExerciseImages.resistanceBandImage04;
        exercise7Video = StringConstants.resistanceBandVideo04;

        exercise8Title = getResources().getString(R.string.bandas_28);
        exercise8Description = getResources().getString(R.string.bandas_28);
        exercise8Gif = ExerciseImages.resistanceBandImage28;
        exercise8Video = StringConstants.resistanceBandVideo28;

        exercise9Title = getResources().getString(R.string.bandas_29);
        exercise9Description = getResources().getString(R.string.bandas_29);
        exercise9Gif = ExerciseImages.resistanceBandImage29;
        exercise9Video = StringConstants.resistanceBandVideo29;

        exercise10Title = getResources().getString(R.string.bandas_31);
        exercise10Description = getResources().getString(R.string.bandas_31);
        exercise10Gif = ExerciseImages.resistanceBandImage31;
        exercise10Video = StringConstants.resistanceBandVideo31;

        exercise11Title = getResources().getString(R.string.z01);
        exercise11Description = getResources().getString(R.string.z01);
        exercise11Gif = ExerciseImages.exerciseImage01;
        exercise11Video = StringConstants.exerciseVideo01;

        exercise12Title = getResources().getString(R.string.z43);
        exercise12Description = getResources().getString(R.string.z43);
        exercise12Gif = ExerciseImages.exerciseImage43;
        exercise12Video = StringConstants.exerciseVideo43;

        exercise13Title = getResources().getString(R.string.bandas_04);
        exercise13Description = getResources().getString(R.string.bandas_04);
        exercise13Gif = ExerciseImages.resistanceBandImage04;
        exercise13Video = StringConstants.resistanceBandVideo04;

        exercise14Title = getResources().getString(R.string.bandas_28);
        exercise14Description = getResources().getString(R.string.bandas_28);
        exercise14Gif = ExerciseImages.resistanceBandImage28;
        exercise14Video = StringConstants.resistanceBandVideo28;

        exercise15Title = getResources().getString(R.string.bandas_29);
        exercise15Description = getResources().getString(R.string.bandas_29);
        exercise15Gif = ExerciseImages.resistanceBandImage29;
        exercise15Video = StringConstants.resistanceBandVideo29;

        //TÍTULOS EJERCICIOS

        TextView text01 = findViewById(R.id.text01);
        // Row titles are set from the static strings filled above, so the row order matches the
        // exercise numbering.
        text01.setText(exercise1Title);

        TextView text02 = findViewById(R.id.text02);
        text02.setText(exercise2Title);

        TextView text03 = findViewById(R.id.text03);
        text03.setText(exercise3Title);

        TextView text04 = findViewById(R.id.text04);
        text04.setText(exercise4Title);

        TextView text05 = findViewById(R.id.text05);
        text05.setText(exercise5Title);

        TextView text06 = findViewById(R.id.text06);
        text06.setText(exercise6Title);

        TextView text07 = findViewById(R.id.text07);
        text07.setText(exercise7Title);

        TextView text08 = findViewById(R.id.text08);
        text08.setText(exercise8Title);

        TextView text09 = findViewById(R.id.text09);
        text09.setText(exercise9Title);

        TextView text10 = findViewById(R.id.text10);
        text10.setText(exercise10Title);

        TextView text11 = findViewById(R.id.text11);
        text11.setText(exercise11Title);

        TextView text12 = findViewById(R.id.text12);
        text12.setText(exercise12Title);

        TextView text13 = findViewById(R.id.text13);
        text13.setText(exercise13Title);

        TextView text14 = findViewById(R.id.text14);
        text14.setText(exercise14Title);

        TextView text15 = findViewById(R.id.text15);
        text15.setText(exercise15Title);

        //GIFS EJERCICIOS

        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each image source asynchronously into its row. The load is tied to this
        // activity, so requests stop with its lifecycle.
        com.bumptech.glide.Glide.with(this)
                .load(exercise1Gif)
                .into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(exercise2Gif)
                .into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(exercise3Gif)
                .into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(exercise4Gif)
                .into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(exercise5Gif)
                .into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(exercise6Gif)
                .into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(exercise7Gif)
                .into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this)
                .load(exercise8Gif)
                .into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this)
                .load(exercise9Gif)
                .into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this)
                .load(exercise10Gif)
                .into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this)
                .load(exercise11Gif)
                .into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this)
                .load(exercise12Gif)
                .into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this)
                .load(exercise13Gif)
                .into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this)
                .load(exercise14Gif)
                .into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this)
                .load(exercise15Gif)
                .into(gif15);

        //SEGUNDOS EJERCICIOS

        TextView secs01 = findViewById(R.id.secs01);
        // Every row shows the same exercise seconds chosen by the duration and level branch, for
        // example "25" for 15 minutes at level2.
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

        TextView secs10 = findViewById(R.id.secs10);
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

        //LAYOUTS EJERCICIOS

        LinearLayout layoutActEfect = findViewById(R.id.layoutEjer01);
        LinearLayout layoutActEfect2= findViewById(R.id.layoutEjer02);
        LinearLayout layoutActEfect3= findViewById(R.id.layoutEjer03);
        LinearLayout layoutActEfect4= findViewById(R.id.layoutEjer04);
        LinearLayout layoutActEfect5= findViewById(R.id.layoutEjer05);
        LinearLayout layoutActEfect6= findViewById(R.id.layoutEjer06);
        LinearLayout layoutActEfect7 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutActEfect8= findViewById(R.id.layoutEjer08);
        LinearLayout layoutActEfect9= findViewById(R.id.layoutEjer09);
        LinearLayout layoutActEfect10= findViewById(R.id.layoutEjer10);
        LinearLayout layoutActEfect11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutActEfect12= findViewById(R.id.layoutEjer12);
        LinearLayout layoutActEfect13= findViewById(R.id.layoutEjer13);
        LinearLayout layoutActEfect14= findViewById(R.id.layoutEjer14);
        LinearLayout layoutActEfect15= findViewById(R.id.layoutEjer15);

        // A row tap opens the detail screen with that exercise's four values under the keys
        // "titulo", "desc", "gif" and "video".
        layoutActEfect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set so a running countdown cancels on its next tick and onPause
                // does not restart it. After coming back, the user has to tap continue.
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act09WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Description);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });

        layoutActEfect2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act09WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Description);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });

        layoutActEfect3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act09WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Description);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });

        layoutActEfect4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act09WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Description);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });

        layoutActEfect5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act09WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Description);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });

        layoutActEfect6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act09WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Description);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });

        layoutActEfect7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act09WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Description);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });

        layoutActEfect8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act09WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Description);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });

        layoutActEfect9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act09WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Description);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });

        layoutActEfect10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act09WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Description);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });

        layoutActEfect11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act09WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Description);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });

        layoutActEfect12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act09WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Description);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });

        layoutActEfect13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act09WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Description);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });

        layoutActEfect14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act09WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Description);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });

        layoutActEfect15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act09WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Description);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });


        // The countdown updates this bar with remainingMillis / 100. At the start, 10000 ms gives
        // a value of 100.
        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees flips the bar so that it drains from the opposite side as the
        // value falls.
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // The label shows the start text until the first running tick clears it.
        timerLabel.setText(R.string.start);

        // The speaker is initialised once here and reused for every prompt on this screen.
        speech = new TextToSpeaker();
        speech.init(this);

        ImageView buttonCerrar = findViewById(R.id.buttonClose);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close reuses the back logic, so it also sets leaving and returns to the tabs
                // screen.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the info and settings buttons, this one does not set paused, so a running
                // countdown keeps ticking while the menu is open.
                new MenuDialog(Act09WEq.this);
            }
        });

        ImageView buttonInvo = findViewById(R.id.buttonInfo);
        buttonInvo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown stops on its next tick and stays stopped after the dialog is
                // dismissed, until continue is tapped.
                paused = true;
                new InfoDialog(Act09WEq.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only paused is set, so onPause does not restart the countdown when the settings
                // screen covers this one.
                paused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Loaded before any countdown can start, because startCountdown and the pause button both
        // read it.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue both starts and resumes, because startCountdown always builds from
                // remainingMillis and clears both flags.
                startCountdown();
            }
        });

        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause prompt is spoken first. Setting paused then makes the next tick cancel
                // the countdown without saving a new time.
                boolean Vozz = preferences.getBoolean("voz", true);

                if (Vozz) {
                    String voice = getResources().getString(R.string.sn_pause);
                    speech.speak(voice);
                }
                paused = true;
            }
        });

        // Passes the launching intent through onNewIntent once the views are set up.
        onNewIntent(getIntent());
    }


        /**
         * Starts or restarts the countdown from remainingMillis. Call it only after onCreate has
         * set the views, the preferences and the speaker, since the ticks and finish use them.
         */
        private void startCountdown() {
        // Both flags are cleared before the new countdown is created, or its first tick would
        // cancel it straight away.
        paused = false;
        leaving = false;

        // Cancelling the old countdown keeps two countdowns from ticking at once and both writing
        // remainingMillis.
        if (timer != null) timer.cancel();
        // The countdown is built with the saved remaining time and 100 as its second argument, and
        // it is started only after the callbacks are defined.
        timer = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are checked on every tick because pause and navigation only set flags
                // and never cancel the countdown themselves.
                if (!paused && !leaving) {
                    // Integer division truncates, so 9950 ms shows as 9 and 999 ms shows as 0.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerLabel.setText("");
                    // For example, 6400 ms left gives a progress of 64.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // This is saved only on running ticks, so a later restart resumes from the
                    // last displayed time.
                    remainingMillis = millisUntilFinished;
                } else {
                    // A paused or leaving tick stops this countdown instead of updating the
                    // screen.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // This guard stops a countdown that reaches zero after a pause or navigation from
                // playing sounds or changing screens.
                if (paused || leaving) return;
                // The alert sound plays unless the "pito" preference has been turned off.
                boolean Sounds = preferences.getBoolean("pito", true);
                if (Sounds) {
                    AlertSound.playAlert(getApplicationContext());
                }

                boolean Vozz = preferences.getBoolean("voz", true);
                if (Vozz) {
                    // The first exercise's title is announced because ActFrags is opened next.
                    String voice = exercise1Title;
                    speech.speak(voice);
                }

                progressBar.setProgress(0);
                // ActFrags is started before finishAffinity so the new screen replaces this one
                // instead of leaving the task empty.
                Intent activity = new Intent(Act09WEq.this, ActFrags.class);
                startActivity(activity);
                // Passing 0 for both animations makes the switch to ActFrags happen without a
                // transition.
                overridePendingTransition(0, 0);
                // Finishes this activity and those below it in the task that share its affinity,
                // so back from ActFrags does not return here.
                finishAffinity();
            }
        };
        timer.start();

        // The start prompt is spoken after the countdown starts, on the first start and on every
        // resume or restart alike.
        boolean Vozz = preferences.getBoolean("voz", true);
        if (Vozz) {
            String voice = getResources().getString(R.string.start2);
            speech.speak(voice);
        }
    }

    /**
     * A bottom sheet style dialog that shows the workout title, description and the chosen
     * exercise and rest seconds, all read from the statics set in onCreate.
     */
    public class InfoDialog {

        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // The title feature must be removed before setContentView, because window features
            // cannot be requested once content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);

            // A transparent window background lets the layout's own shape and margins show instead
            // of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_info);

            // Called after setContentView so the full-width, wrap-height size applies to the
            // inflated layout.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            // The animation style goes on the window attributes, and together with bottom gravity
            // it makes the dialog appear from the bottom edge.
            wmlp.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textTitulo = dialog.findViewById(R.id.textRutina);
            // Text is set from resource ids, so titleResId and descriptionResId must have been
            // assigned by onCreate first.
            textTitulo.setText(titleResId);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descriptionResId);

            TextView textNota = dialog.findViewById(R.id.textTimeEx);
            // These are the raw second strings from the duration and level branch, for example
            // "40" and "60" for 25 minutes at level2.
            textNota.setText(exerciseSeconds);

            TextView textMeta = dialog.findViewById(R.id.textTimeRest);
            textMeta.setText(restSeconds);

            Button aceptar = dialog.findViewById(R.id.buttonOk);
            aceptar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing does not resume the countdown, because paused stays set until
                    // continue is tapped.
                    dialog.dismiss();
                }
            });
            // Shown straight from the constructor, so creating an instance is all a caller does.
            dialog.show();
        }
    }


}
