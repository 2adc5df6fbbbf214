/*
 * Shows one fixed fifteen-exercise routine, lets the user open any exercise's detail screen, and
 * runs a short start countdown before handing over to the exercise player. onCreate chooses the
 * exercise and rest seconds and the description from duration and difficulty flags in the
 * "Workout" preferences. It fills the public static fields with each exercise's title,
 * description, GIF and video, and binds them to the list rows; InfoDialog later reads the same
 * statics. startCountdown builds the timer, which stops itself when the interrupted or exiting
 * flags are set, and onPause/onResume cancel and restart it from remainingMillis. When the timer
 * finishes it beeps and speaks, opens ActFrags and closes this task's activities with
 * finishAffinity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent18;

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

import com.bumptech.glide.Glide;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

public class Act18WN extends AppCompatActivity   {

    /**
     * Ad unit id given to every AdView that loadBannerAd creates.
     */
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    /**
     * onCreate registers this as the only entry in the ads SDK's test device list.
     */
    private static final String ADMOB_AD_DEVICE_ID = "ABCDEF012345";

    /**
     * imageRes, titleRes, coachRes, levelRes and descRes hold resource ids assigned in onCreate.
     * levelRes and descRes keep whatever value they already had when no matching duration or
     * difficulty flag is stored.
     */
    public static int imageRes;
    public static int titleRes;
    public static int coachRes;
    public static int levelRes;
    public static int descRes;
    /**
     * exerciseSeconds and restSeconds are decimal seconds kept as text, so they go straight into
     * TextViews. Each exerciseN trio is set in onCreate: the title from a string resource, the GIF
     * from ExerciseImages and the video from StringConstants, and all three are sent to
     * DetailActCls when its row is tapped.
     */
    public static String exerciseSeconds,restSeconds, exercise1Title, exercise1Gif, exercise1Video, exercise2Title, exercise2Gif, exercise2Video, exercise3Title, exercise3Gif, exercise3Video, exercise4Title, exercise4Gif, exercise4Video, exercise5Title, exercise5Gif, exercise5Video, exercise6Title, exercise6Gif, exercise6Video, exercise7Title, exercise7Gif, exercise7Video, exercise8Title, exercise8Gif, exercise8Video, exercise9Title, exercise9Gif, exercise9Video, exercise10Title, exercise10Gif, exercise10Video, exercise11Title, exercise11Gif, exercise11Video, exercise12Title, exercise12Gif, exercise12Video, exercise13Title, exercise13Gif, exercise13Video, exercise14Title, exercise14Gif, exercise14Video,  exercise15Title, exercise15Gif, exercise15Video;
    /**
     * onCreate pairs these descriptions with exercises as follows: exerciseDesc5 to 7 go with
     * exercises 1 to 3, checkBox01 to 07 with exercises 4 to 10, exercise15Description with
     * exercise 11, exercise12 to 14Description with exercises 12 to 14, and exercise15Description2
     * with exercise 15.
     */
    public static String exerciseDesc5, exerciseDesc6, exerciseDesc7, checkBox01, checkBox02, checkBox03, checkBox04, checkBox05, checkBox06, checkBox07,  exercise15Description, exercise12Description, exercise13Description, exercise14Description, exercise15Description2;

    /**
     * Created and initialised in onCreate. When the "voz" setting is on it speaks the start cue,
     * the pause cue and the first exercise's title.
     */
    private TextToSpeaker speech = null;
    private TextView timerText, statusText;
    /**
     * interrupted is set by pause, info, edit and row taps; exiting is set by back and row taps.
     * Either one makes the next tick cancel the countdown and makes onFinish do nothing.
     * startCountdown clears both.
     */
    private boolean interrupted = false, exiting = false;
    /**
     * Time left in milliseconds. Each tick overwrites it, so a restarted countdown picks up from
     * the last tick instead of from 10 s. Example: paused when a tick reports 6,300, the next
     * countdown runs 6,300 ms.
     */
    private long remainingMillis = 10_000;
    private TickCountdown countdown;
    /**
     * Set by onPause only when it cancels a countdown that is still live; onResume consumes it and
     * restarts.
     */
    private boolean restartOnResume = false;
    private ProgressBar progressBar;
    /**
     * Default preferences holding the "pito" (alert sound) and "voz" (speech) switches, both read
     * with default true. It is assigned near the end of onCreate. The countdown code reads it, and
     * the countdown only starts from clicks or onResume, which come after onCreate.
     */
    private SharedPreferences settingsPrefs;

    /**
     * The "Workout" file with the duration flags ("15min", "20min", "25min") and difficulty flags
     * ("level1" to "level3"); only onCreate reads it.
     */
    SharedPreferences workoutPrefs;




    /**
     * Banner host. onCreate hides or shows it from the subscription flags, and loadBannerAd
     * replaces its children.
     */
    private FrameLayout adContainer;
    private AdView adView;


    /**
     * Works out the adaptive banner width in dp from the container's width, falling back to the
     * full screen width.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // Width reads 0 before the container has been measured, so the screen width is used
        // instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp, which is what the adaptive banner expects. Example: a 1080 px
        // container at density 2.625 gives 411 dp.
        int adWidth = (int) (adWidthPixels / density);

        // Height comes from the SDK for the current orientation; onCreate locks this screen to
        // portrait.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Private "MyPrf2023_1" file holding the subscription flags. It is looked up again on every
     * flag check.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView on each call and clears the container first, so it holds a single
     * banner. The AdView is added before its size is computed. The size must be set before loadAd.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId(ADMOB_AD_UNIT_ID);
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }



    /**
     * Stored boolean for the key, or false when the key is absent.
     */
    public boolean isFlagEnabled(String flag) {
        return getPrefs().getBoolean(flag, false);
    }




    /**
     * Clears both stop flags, then cancels any previous countdown so only one runs at a time. It
     * then starts a TickCountdown for remainingMillis that ticks every 100 ms. The start cue is
     * spoken after the timer has begun.
     */
    private void startCountdown() {
        interrupted = false;
        exiting = false;
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // A flag set after the last tick must still stop the hand-over, so the check is
                // repeated here.
                if (interrupted || exiting) return;

                // "pito" controls the alert sound.
                if (settingsPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (settingsPrefs.getBoolean("voz", true)) {
                    // Announces the first exercise, since ActFrags is opened next.
                    String text = exercise1Title;
                    speech.speak(text);
                }
                progressBar.setProgress(0);
                // Opens ActFrags with no transition animation. finishAffinity then closes this
                // activity and those beneath it in the task, so back from the player does not
                // return here.
                Intent intent = new Intent(Act18WN.this, ActFrags.class);
                Act18WN.this.startActivity(intent);
                Act18WN.this.overridePendingTransition(0, 0);
                Act18WN.this.finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {

                // The countdown stops itself at the first tick after a flag is set, at most about
                // 100 ms later. remainingMillis keeps the last value so that continuing resumes
                // from it.
                if (interrupted || exiting) {
                    cancel();
                    return;
                }

                // Integer division truncates: 9,950 ms shows "9", and the whole last second shows
                // "0".
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                statusText.setText("");
                // Progress counts tenths of a second left: 10,000 ms gives 100 and 7,500 ms gives
                // 75.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);
                // Saved for the pause/continue and onPause/onResume restarts.
                remainingMillis = millisUntilFinished;


            }
        };
        countdown.start();

        // Spoken once the timer is running, so the cue overlaps the first ticks.
        if (settingsPrefs.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.start2);

            speech.speak(text);
        }
    }


    public boolean isFlagSet(String flag) {
        return getPrefs().getBoolean(flag, false);
    }




    /**
     * Sets exiting so a running countdown cancels at its next tick and cannot reach onFinish. It
     * then finishes and opens WokoutsActTabs in place of the default back handling.
     */
    @Override
    public void onBackPressed() {
        exiting = true;
        finish();
        Intent intent = new Intent(this, WokoutsActTabs.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Встановлення вертикальної орієнтації
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Встановлення разметки
        setContentView(R.layout.activity_clase_efect);



        // Logs the ads SDK version under the "MyActivity" tag.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty; nothing below waits for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Every request from this screen uses this single test device id.
        List<String> testDevices = Arrays.asList(ADMOB_AD_DEVICE_ID);
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDevices)
                .build();

        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four stored subscription flags hides the banner container. Only
        // visibility depends on them here; the post below is queued in both cases.
        if (isFlagSet(SubsActivity.PREF_SUB_MONTHLY)
                || isFlagSet(SubsActivity.PREF_SUB_YEARLY)
                || isFlagSet(SubsActivity.PREF_SUB_LIFETIME)
                || isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)
        ) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadBannerAd until after the layout pass, so buildAdSize can read the
        // container's real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });




        // Initialize SharedPreferences
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);

        // Get the state of checkboxes
        final boolean[] checked15Min = {workoutPrefs.getBoolean("15min", false)};
        // Each flag is wrapped in a one-element array; it is only read in the chain below.
        final boolean[] checked20Min = {workoutPrefs.getBoolean("20min", false)};
        final boolean[] checked25Min = {workoutPrefs.getBoolean("25min", false)};

        final boolean[] checkedEasy = {workoutPrefs.getBoolean("level1", false)};
        final boolean[] checkedMedium = {workoutPrefs.getBoolean("level2", false)};
        final boolean[] checkedHard = {workoutPrefs.getBoolean("level3", false)};



        // The first true duration flag wins, checked as 15, then 20, then 25 minutes, and within
        // it the first true level among easy, medium and hard. Exercise plus rest always totals 60
        // s for 15 min, 80 s for 20 min and 100 s for 25 min. Example: "20min" with "level2" gives
        // 35 s of exercise and 45 s of rest. With no duration flag set, nothing here is assigned.
        if (checked15Min[0]) {
            // Set description, level and timings for 15 minute workouts based on the difficulty
            descRes = R.string.Desc_PorMusculo_15;
            if (checkedEasy[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            } else if (checkedMedium[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            } else if (checkedHard[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }
        } else if (checked20Min[0]) {
            // Set description, level and timings for 20 minute workouts based on the difficulty
            descRes = R.string.Desc_PorMusculo_20;
            if (checkedEasy[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            } else if (checkedMedium[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            } else if (checkedHard[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }
        } else if (checked25Min[0]) {
            // Set description, level and timings for 25 minute workouts based on the difficulty
            descRes = R.string.Desc_PorMusculo_25;
            if (checkedEasy[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";
            } else if (checkedMedium[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            } else if (checkedHard[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }
        }




        // This screen's routine image and title are fixed, whatever the flags say.
        imageRes = R.drawable.clases_18;

        titleRes = R.string.clases_18;

        coachRes = R.string.coach_workout;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);

        TextView desc = findViewById(R.id.desc);
        // setText with an int treats it as a string resource id, so descRes and levelRes must hold
        // valid ids by now.
        desc.setText(descRes);

        TextView level = findViewById(R.id.level);
        level.setText(levelRes);


        // Each block of four loads one exercise. The description fields follow the pairing listed
        // on the field declarations.
        exercise1Title = getResources().getString(R.string.z37);
        exerciseDesc5 = getResources().getString(R.string.Desc_z37);
        exercise1Gif = ExerciseImages.exerciseImage37; // Установите загруженное GIF
        exercise1Video = StringConstants.exerciseVideo37; // Установите видеоролик

        exercise2Title = getResources().getString(R.string.z40);
        exerciseDesc6 = getResources().getString(R.string.Desc_z40);
        exercise2Gif = ExerciseImages.exerciseImage40; // Установите загруженное GIF
        exercise2Video = StringConstants.exerciseVideo40;; // Установите видеоролик

        exercise3Title = getResources().getString(R.string.z49);
        exerciseDesc7 = getResources().getString(R.string.Desc_z49);
        exercise3Gif = ExerciseImages.exerciseImage49; // Установите загруженное GIF
        exercise3Video = StringConstants.exerciseVideo49; // Установите видеоролик;

        exercise4Title = getResources().getString(R.string.z50);
        checkBox01 = getResources().getString(R.string.Desc_z50);
        exercise4Gif = ExerciseImages.exerciseImage50; // Установите загруженное GIF
        exercise4Video = StringConstants.exerciseVideo50; // Установите видеоролик

         exercise5Title = getResources().getString(R.string.z54);
        checkBox02 = getResources().getString(R.string.Desc_z54);
        exercise5Gif = ExerciseImages.exerciseImage54; // Установите загруженное GIF
        exercise5Video = StringConstants.exerciseVideo54; // Установите видеоролик

        exercise6Title = getResources().getString(R.string.z55);
        checkBox03 = getResources().getString(R.string.Desc_z55);
        exercise6Gif = ExerciseImages.exerciseImage55; // Установите загруженное GIF
        exercise6Video = StringConstants.exerciseVideo55; // Установите видеоролик

        exercise7Title = getResources().getString(R.string.z56);
        checkBox04 = getResources().getString(R.string.Desc_z56);
        exercise7Gif = ExerciseImages.exerciseImage56; // Установите загруженное GIF
        exercise7Video = StringConstants.exerciseVideo56; // Установите видеоролик

        exercise8Title = getResources().getString(R.string.z59);
        checkBox05 = getResources().getString(R.string.Desc_z59);
        exercise8Gif = ExerciseImages.exerciseImage59; // Установите загруженное GIF
        exercise8Video = StringConstants.exerciseVideo59; // Установите видеоролик

        exercise9Title = getResources().getString(R.string.z75);
        checkBox06 = getResources().getString(R.string.Desc_z75);
        exercise9Gif = ExerciseImages.exerciseImage75; // Установите загруженное GIF
        exercise9Video = StringConstants.exerciseVideo75; // Установите видеоролик

        exercise10Title = getResources().getString(R.string.z80);
        checkBox07 = getResources().getString(R.string.Desc_z80);
        exercise10Gif = ExerciseImages.exerciseImage80; // Установите загруженное GIF
        exercise10Video = StringConstants.exerciseVideo80; // Установите видеоролик

        exercise11Title = getResources().getString(R.string.z88);
        exercise15Description = getResources().getString(R.string.Desc_z88);
        exercise11Gif = ExerciseImages.exerciseImage88; // Установите загруженное GIF
        exercise11Video = StringConstants.exerciseVideo88; // Установите видеоролик

        exercise12Title = getResources().getString(R.string.z89);
        exercise12Description = getResources().getString(R.string.Desc_z89);
        exercise12Gif = ExerciseImages.exerciseImage89; // Установите загруженное GIF
        exercise12Video = StringConstants.exerciseVideo89; // Установите видеоролик

        exercise13Title = getResources().getString(R.string.z91);
        exercise13Description = getResources().getString(R.string.Desc_z91);
        exercise13Gif = ExerciseImages.exerciseImage91; // Установите загруженное GIF
        exercise13Video = StringConstants.exerciseVideo91; // Установите видеоролик

        exercise14Title = getResources().getString(R.string.z101);
        exercise14Description = getResources().getString(R.string.Desc_z101);
        exercise14Gif = ExerciseImages.exerciseImage101; // Установите загруженное GIF
        exercise14Video = StringConstants.exerciseVideo101; // Установите видеоролик

        exercise15Title = getResources().getString(R.string.z105);
        exercise15Description2 = getResources().getString(R.string.Desc_z105);
        exercise15Gif = ExerciseImages.exerciseImage105; // Установите загруженное GIF
        exercise15Video = StringConstants.exerciseVideo105; // Установите видеоролик

        // Row titles in list order, text01 to text15.
        TextView text01 = findViewById(R.id.text01);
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

        // Glide loads each exercise's GIF value into its GifImageView.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(exercise1Gif).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise2Gif).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise3Gif).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise4Gif).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise5Gif).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise6Gif).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise7Gif).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise8Gif).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise9Gif).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exercise10Gif).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exercise11Gif).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exercise12Gif).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exercise13Gif).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exercise14Gif).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(gif15);



        // Every row shows the same exercise seconds. Rest seconds appear only in InfoDialog.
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
        TextView secs06= findViewById(R.id.secs06);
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

        // Tappable row containers; each one opens its exercise's detail screen.
        LinearLayout ejercicio1 = findViewById(R.id.layoutEjer01);
        LinearLayout ejercicio2 = findViewById(R.id.layoutEjer02);
        LinearLayout ejercicio3 = findViewById(R.id.layoutEjer03);
        LinearLayout ejercicio4 = findViewById(R.id.layoutEjer04);
        LinearLayout ejercicio5 = findViewById(R.id.layoutEjer05);
        LinearLayout ejercicio6 = findViewById(R.id.layoutEjer06);
        LinearLayout ejercicio7 = findViewById(R.id.layoutEjer07);
        LinearLayout ejercicio8 = findViewById(R.id.layoutEjer08);
        LinearLayout ejercicio9 = findViewById(R.id.layoutEjer09);
        LinearLayout ejercicio10 = findViewById(R.id.layoutEjer10);
        LinearLayout ejercicio11 = findViewById(R.id.layoutEjer11);
        LinearLayout ejercicio12 = findViewById(R.id.layoutEjer12);
        LinearLayout ejercicio13 = findViewById(R.id.layoutEjer13);
        LinearLayout ejercicio14 = findViewById(R.id.layoutEjer14);
        LinearLayout ejercicio15 = findViewById(R.id.layoutEjer15);




        // Setting both flags stops a running countdown before DetailActCls opens. Because the
        // flags are set, onPause does not arm restartOnResume, so on return the user must press
        // continue. Extras use the keys "titulo", "desc", "gif" and "video".
        ejercicio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(Act18WN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });
        // Rows 2 to 15 repeat the row 1 handler with their own exercise's title, description, GIF
        // and video.
        ejercicio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(Act18WN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });
        ejercicio3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(Act18WN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });
        ejercicio4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(Act18WN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", checkBox01);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });

        ejercicio5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(Act18WN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", checkBox02);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });

        ejercicio6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(Act18WN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", checkBox03);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });

        ejercicio7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(Act18WN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", checkBox04);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });

        ejercicio8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(Act18WN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", checkBox05);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });

        ejercicio9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(Act18WN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", checkBox06);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });

        ejercicio10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(Act18WN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", checkBox07);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });

        ejercicio11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(Act18WN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise15Description);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });

        ejercicio12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(Act18WN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Description);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });

        ejercicio13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(Act18WN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Description);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });

        ejercicio14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(Act18WN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Description);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });

        ejercicio15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(Act18WN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Description2);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });

        // The 180° rotation draws the shrinking progress from the opposite end.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // Shows the start prompt until the first tick blanks it.
        statusText.setText(R.string.start);

        // Set up here, before any click that could call speak.
        speech = new TextToSpeaker();
        speech.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Close behaves the same as the back key.
                    onBackPressed();
                }
            });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuDialog dialog = new MenuDialog(Act18WN.this);
            }
        });


        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Info only sets interrupted. The countdown stops at its next tick, and dismissing
                // the dialog does not restart it.
                interrupted = true;
                InfoDialog dialog = new InfoDialog(Act18WN.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because interrupted is set, onPause leaves restartOnResume false, so returning
                // from settings does not resume the timer.
                interrupted = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });


        // Must be assigned before any countdown can run; the clicks and onResume that start one
        // arrive only after onCreate returns.
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView imageContinuar = findViewById(R.id.continuar);
        imageContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Used both to start and to continue: remainingMillis is 10,000 at first and the
                // last ticked value after a pause.
                startCountdown();
            }
        });

        ImageView imagePausa = findViewById(R.id.pausa);
        imagePausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speaks the pause cue, then sets interrupted; the countdown cancels itself at its
                // next tick.
                if (settingsPrefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speech.speak(text);
                }
                interrupted = true;
            }
        });

        // Passes the launching intent to onNewIntent; this class has no override, so the inherited
        // implementation handles it.
        onNewIntent(getIntent());

    }



    /**
     * Destroys the banner before the activity goes away.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner. A countdown already stopped by a flag is not re-armed here, so it stays
     * stopped after resume.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || exiting)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Restarts only what onPause cancelled, from the saved remainingMillis. Example: paused with
     * 4,200 ms left, a new 4,200 ms countdown starts.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }



    /////////////////////////////        Información de este entrenamiento        ///////////////////////////////////////

    public class InfoDialog {
        // Constructor (Displays the Dialog)
        InfoDialog(Context context) {

            // The whole dialog is built and shown inside this constructor. It is a full-width,
            // bottom-anchored sheet with a transparent window background and the DialogAnimation
            // style.
            final Dialog dialog = new Dialog(context);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // Reads the static routine fields that onCreate filled.
            textRutina.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // Shows the exercise and rest seconds chosen from the duration and level flags.
            textTimeEx.setText(exerciseSeconds);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // Only closes the dialog; a countdown stopped by opening it stays stopped.
                    dialog.dismiss();
                }
            });

            // Tapping outside also closes the sheet, since it was made cancelable above.
            dialog.show();
        }
    }

}
