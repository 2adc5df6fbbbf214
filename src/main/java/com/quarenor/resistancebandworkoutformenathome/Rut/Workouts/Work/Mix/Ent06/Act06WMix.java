/*
 * Runs the start screen of a fixed fifteen-exercise routine. It reads the chosen duration and
 * level from the "Workout" preferences, derives exercise and rest seconds, and fills fifteen rows
 * with titles, GIFs and seconds; a tap on a row opens a detail screen for that exercise. The
 * continue button starts a countdown from remainingMillis in 100 ms ticks, mirrored in a text and
 * a progress bar. When it ends, the screen may beep and speak the first exercise's title, then
 * opens ActFrags and calls finishAffinity. The userLeaving and finishing flags are shared by the
 * click handlers, the lifecycle methods and the timer, and a banner ad is hidden when any of four
 * subscription flags is stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent06;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * All setup happens in onCreate, and the countdown object is only ever created by startCountdown,
 * which every start and restart goes through.
 */
public class Act06WMix extends AppCompatActivity {

    /**
     * Preferences file "Workout", read once in onCreate for the duration and level flags.
     */
    SharedPreferences workoutPrefs;
    /**
     * Routine header ids and timing values are static, so they are set in onCreate, read again by
     * InfoDialog, and keep the last assigned values across instances of this activity.
     */
    public static int routineTitleResId;
    public static int descriptionResId;
    public static int levelResId;
    private TextView timerText, timerSubText;
    private ProgressBar progressBar;
    /**
     * Created and initialised near the end of onCreate; startCountdown, onFinish and the pause
     * button speak through it only when the "voz" setting is on.
     */
    private TextToSpeaker speechHelper = null;
    /**
     * Set by the pause, info and settings buttons and by row taps; while true the tick handler
     * cancels the timer, onFinish returns early and onPause schedules no restart.
     */
    private boolean userLeaving = false;
    /**
     * Set by row taps and by back; it stops the timer in the same way as userLeaving, and only
     * startCountdown clears it.
     */
    private boolean finishing = false;
    /**
     * Time left on the countdown, in milliseconds. It starts at 10000 (10 s) and is overwritten on
     * every tick, so a restart after a pause continues from the last tick instead of from 10 s; no
     * code in this class sets it back to 10000.
     */
    private long remainingMillis = 10000;
    private TickCountdown countDownTimer;
    /**
     * Set only by onPause, when it stopped a running countdown; onResume consumes it once.
     */
    private boolean restartOnResume = false;
    /**
     * Exercise and rest seconds kept as display strings, for example "25" and "35"; this class
     * only shows them and never parses them.
     */
    public static String exerciseSeconds, restSeconds;
    private FrameLayout adContainer;
    private AdView adView;
    private SharedPreferences settingsPrefs;
    /**
     * Four parallel sets of fifteen fields: title, description, GIF source and video. Slot n in
     * each set describes the same exercise and feeds both row n and the extras of row n's detail
     * intent.
     */
    public static String exercise01Title, exercise02Title, exercise03Title, exercise04Title, exercise05Title, exercise06Title, exercise07Title, exercise08Title, exercise09Title,
            exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title;
    public static String exercise01Desc, exercise02Desc, exercise03Desc, exercise04Desc, exercise05Desc, exercise06Desc, exercise07Desc, exercise08Desc, exercise09Desc,
            exercise10Desc, exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc;
    public static String exercise01Gif, exercise02Gif, exercise03Gif, exercise04Gif, exercise05Gif, exercise06Gif, exercise07Gif, exercise08Gif, exercise09Gif,
            exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif;
    public static String exercise01Video, exercise02Video, exercise03Video, exercise04Video, exercise05Video, exercise06Video, exercise07Video, exercise08Video, exercise09Video,
            exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video;
    /**
     * Header image and coach string resource ids, assigned in onCreate.
     */
    public static int imageResId, coachResId;

    /**
     * Returns an anchored adaptive banner size for the current orientation, with the width given
     * in dp. The container's pixel width is divided by the screen density; for example, 1080 px at
     * density 2.75 gives 392.7, which is cast to 392 dp.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A width of 0 means the container has not been measured yet, or is GONE; the full screen
        // width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The int cast truncates, so the requested dp width is never larger than the measured
        // width.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Store that holds the subscription flags checked by isFlagSet and isFlagEnabled.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a new AdView on each call and loads one request into it. It runs whether the
     * container is visible or GONE.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Removing earlier children keeps the container at no more than one banner if this runs
        // again.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        // Plain request with no extras; the test device list set in onCreate applies to it because
        // that configuration is process-wide.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or restarts the countdown from remainingMillis. Both stop flags are cleared first;
     * otherwise, after a pause or an info dialog, the first tick would cancel the new timer at
     * once. Called by the continue button and by onResume after onPause stopped a running timer.
     */
    private void startCountdown() {
        userLeaving = false;
        finishing = false;

        long tiempoInicial = remainingMillis;

        // Cancelling the previous timer stops a double tap on continue from leaving two timers
        // writing to the same views and both reaching onFinish.
        if (countDownTimer != null) countDownTimer.cancel();
        // The tick interval is 100 ms, so the text and the bar update ten times a second.
        countDownTimer = new TickCountdown(tiempoInicial, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Apart from the next startCountdown, these flags are the only way to stop it
                // from outside. Any handler that sets either one makes the next tick call
                // cancel().
                if (!userLeaving && !finishing) {
                    // Shows whole seconds, truncated: 7350 ms shows "7", and the final second
                    // shows "0".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Clears the start prompt that onCreate put in this view.
                    timerSubText.setText("");
                    // Progress is counted in tenths of a second: 7350 ms gives 73, and the initial
                    // 10000 ms gives 100. The bar's maximum is not set in this class.
                    int segundos = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(segundos);
                    // Saving the time left here is what lets pause and resume continue from where
                    // they stopped; the saved value can lag the real time by up to one tick.
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // A timer stopped by a flag must not move on to the next screen, even if its
                // finish callback still arrives.
                if (userLeaving || finishing) return;
                // The alert and the voice both default to on when the setting has never been
                // saved.
                if (settingsPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (settingsPrefs.getBoolean("voz", true)) {
                    // Announces the first exercise of the routine, as filled in by onCreate.
                    String sayHello = exercise01Title;
                    speechHelper.speak(sayHello);
                }
                progressBar.setProgress(0);
                Intent nextActivity = new Intent(Act06WMix.this, ActFrags.class);
                startActivity(nextActivity);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity, so back from ActFrags does not return here; the zero transition
                // switches screens without animation.
                finishAffinity();
            }
        };

        countDownTimer.start();

        // The start prompt is spoken on every start, including the automatic restart from
        // onResume.
        if (settingsPrefs.getBoolean("voz", true)) {
            String say = getResources().getString(R.string.start2);
            speechHelper.speak(say);
        }
    }

    /**
     * Reads a boolean from the subscription store with a default of false, so a key that was never
     * written counts as not set.
     */
    public boolean isFlagSet(String flag) {
        return getAppPrefs().getBoolean(flag, false);
    }

    /**
     * Same read as isFlagSet, with the same store and default; the two give identical results for
     * any key.
     */
    public boolean isFlagEnabled(String key) {
        SharedPreferences sharedPreferences = getAppPrefs();
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * Sets finishing before finish, so a running timer cancels on its next tick instead of
     * reaching onFinish, then opens the workout tabs screen. The close button also goes through
     * here.
     */
    @Override
    public void onBackPressed() {
        finishing = true;
        finish();
        Intent anterior = new Intent (this, WokoutsActTabs.class);
        startActivity(anterior);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the ads SDK; the completion callback is empty, so the banner load does not wait
        // for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers the test device list for every later ad request in the process.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345" // Reemplaza con tu ID de dispositivo de prueba
        )).build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four subscription flags hides the ad container; with none of them stored
        // it stays visible.
        if (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posted so it runs after onCreate returns, giving layout a chance to measure the
        // container; computeAdSize falls back to the screen width if the width is still 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Duration and level flags. The checks below run in a fixed order, so if several are true
        // the first one wins: 15 over 20 over 25 minutes, and level1 over level2 over level3.
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        boolean tiempo15 = workoutPrefs.getBoolean("15min", false);
        boolean tiempo20 = workoutPrefs.getBoolean("20min", false);
        boolean tiempo25 = workoutPrefs.getBoolean("25min", false);

        boolean nivelFacil = workoutPrefs.getBoolean("level1", false);
        boolean nivelMedio = workoutPrefs.getBoolean("level2", false);
        boolean nivelDificil = workoutPrefs.getBoolean("level3", false);

        // Each duration fixes the exercise-plus-rest slot per exercise: 60 s for 15 min (level2:
        // 25 + 35), 80 s for 20 min and 100 s for 25 min; a harder level moves seconds from rest
        // to exercise. If no duration flag, or no level flag, is true, the static fields keep
        // whatever they held before.
        if (tiempo15) {
            descriptionResId = R.string.Desc_PorMusculo_15;
            if (nivelFacil) {
                levelResId = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            } else if (nivelMedio) {
                levelResId = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            } else if (nivelDificil) {
                levelResId = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }
        } else if (tiempo20) {
            descriptionResId = R.string.Desc_PorMusculo_20;
            if (nivelFacil) {
                levelResId = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            } else if (nivelMedio) {
                levelResId = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            } else if (nivelDificil) {
                levelResId = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }
        } else if (tiempo25) {
            descriptionResId = R.string.Desc_PorMusculo_25;
            if (nivelFacil) {
                levelResId = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";
            } else if (nivelMedio) {
                levelResId = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            } else if (nivelDificil) {
                levelResId = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }
        }

        // Header values that are fixed for this routine and do not depend on duration or level.
        imageResId = R.drawable.bandas_06;
        routineTitleResId = R.string.clases_06;
        coachResId = R.string.coach_workout;

        ImageView image = findViewById(R.id.image);
        TextView titleTextView = findViewById(R.id.titulo);
        TextView descTextView = findViewById(R.id.desc);
        TextView levelTextView = findViewById(R.id.level);

        image.setImageResource(imageResId);
        titleTextView.setText(routineTitleResId);
        descTextView.setText(descriptionResId);
        levelTextView.setText(levelResId);

        // Slots 3, 7, 11 and 15 repeat the same band exercise, and slots 12 and 14 repeat slots 2
        // and 4. Each slot has its own fields, so editing one changes only its own row and detail
        // screen.
        exercise01Title = getResources().getString(R.string.z11);
        exercise01Desc = getResources().getString(R.string.Desc_z11);
        exercise01Gif = ExerciseImages.exerciseImage11;
        exercise01Video = StringConstants.exerciseVideo11;
        exercise02Title = getResources().getString(R.string.z15);
        exercise02Desc = getResources().getString(R.string.Desc_z15);
        exercise02Gif = ExerciseImages.exerciseImage15;
        exercise02Video = StringConstants.exerciseVideo15;
        // This slot takes its description from the same string resource as its title, unlike the
        // slots that read a separate description string.
        exercise03Title = getResources().getString(R.string.bandas_17);
        exercise03Desc = getResources().getString(R.string.bandas_17);
        exercise03Gif = ExerciseImages.resistanceBandImage17;
        exercise03Video = StringConstants.resistanceBandVideo17;
        exercise04Title = getResources().getString(R.string.z18);
        exercise04Desc = getResources().getString(R.string.Desc_z18);
        exercise04Gif = ExerciseImages.exerciseImage18;
        exercise04Video = StringConstants.exerciseVideo18;
        exercise05Title = getResources().getString(R.string.z21);
        exercise05Desc = getResources().getString(R.string.Desc_z21);
        exercise05Gif = ExerciseImages.exerciseImage21;
        exercise05Video = StringConstants.exerciseVideo21;
        exercise06Title = getResources().getString(R.string.z23);
        exercise06Desc = getResources().getString(R.string.Desc_z23);
        exercise06Gif = ExerciseImages.exerciseImage23;
        exercise06Video = StringConstants.exerciseVideo23;
        exercise07Title = getResources().getString(R.string.bandas_17);
        exercise07Desc = getResources().getString(R.string.bandas_17);
        exercise07Gif = ExerciseImages.resistanceBandImage17;
        exercise07Video = StringConstants.resistanceBandVideo17;
        exercise08Title = getResources().getString(R.string.z37);
        exercise08Desc = getResources().getString(R.string.Desc_z37);
        exercise08Gif = ExerciseImages.exerciseImage37;
        exercise08Video = StringConstants.exerciseVideo37;
        exercise09Title = getResources().getString(R.string.z40);
        exercise09Desc = getResources().getString(R.string.Desc_z40);
        exercise09Gif = ExerciseImages.exerciseImage40;
        exercise09Video = StringConstants.exerciseVideo40;
        exercise10Title = getResources().getString(R.string.z50);
        exercise10Desc = getResources().getString(R.string.Desc_z50);
        exercise10Gif = ExerciseImages.exerciseImage50;
        exercise10Video = StringConstants.exerciseVideo50;
        exercise11Title = getResources().getString(R.string.bandas_17);
        exercise11Desc = getResources().getString(R.string.bandas_17);
        exercise11Gif = ExerciseImages.resistanceBandImage17;
        exercise11Video = StringConstants.resistanceBandVideo17;
        exercise12Title = getResources().getString(R.string.z15);
        exercise12Desc = getResources().getString(R.string.Desc_z15);
        exercise12Gif = ExerciseImages.exerciseImage15;
        exercise12Video = StringConstants.exerciseVideo15;
        exercise13Title = getResources().getString(R.string.z17);
        exercise13Desc = getResources().getString(R.string.Desc_z17);
        exercise13Gif = ExerciseImages.exerciseImage17;
        exercise13Video = StringConstants.exerciseVideo17;
        exercise14Title = getResources().getString(R.string.z18);
        exercise14Desc = getResources().getString(R.string.Desc_z18);
        exercise14Gif = ExerciseImages.exerciseImage18;
        exercise14Video = StringConstants.exerciseVideo18;
        exercise15Title = getResources().getString(R.string.bandas_17);
        exercise15Desc = getResources().getString(R.string.bandas_17);
        exercise15Gif = ExerciseImages.resistanceBandImage17;
        exercise15Video = StringConstants.resistanceBandVideo17;

        // Row n's title view shows slot n; the ids text01 to text15 must exist in the layout,
        // because findViewById returns null otherwise.
        TextView etx1Ejercicio = findViewById(R.id.text01);
        TextView etx2Ejercicio = findViewById(R.id.text02);
        TextView etx3Ejercicio = findViewById(R.id.text03);
        TextView etx4Ejercicio = findViewById(R.id.text04);
        TextView etx5Ejercicio = findViewById(R.id.text05);
        TextView etx6Ejercicio = findViewById(R.id.text06);
        TextView etx7Ejercicio = findViewById(R.id.text07);
        TextView etx8Ejercicio = findViewById(R.id.text08);
        TextView etx9Ejercicio = findViewById(R.id.text09);
        TextView etx10Ejercicio = findViewById(R.id.text10);
        TextView etx11Ejercicio = findViewById(R.id.text11);
        TextView etx12Ejercicio = findViewById(R.id.text12);
        TextView etx13Ejercicio = findViewById(R.id.text13);
        TextView etx14Ejercicio = findViewById(R.id.text14);
        TextView etx15Ejercicio = findViewById(R.id.text15);

        etx1Ejercicio.setText(exercise01Title);
        etx2Ejercicio.setText(exercise02Title);
        etx3Ejercicio.setText(exercise03Title);
        etx4Ejercicio.setText(exercise04Title);
        etx5Ejercicio.setText(exercise05Title);
        etx6Ejercicio.setText(exercise06Title);
        etx7Ejercicio.setText(exercise07Title);
        etx8Ejercicio.setText(exercise08Title);
        etx9Ejercicio.setText(exercise09Title);
        etx10Ejercicio.setText(exercise10Title);
        etx11Ejercicio.setText(exercise11Title);
        etx12Ejercicio.setText(exercise12Title);
        etx13Ejercicio.setText(exercise13Title);
        etx14Ejercicio.setText(exercise14Title);
        etx15Ejercicio.setText(exercise15Title);

        // Glide loads each slot's GIF source string into its view, with the request tied to this
        // activity's lifecycle.
        GifImageView gifejer1 = findViewById(R.id.gif01);
        Glide.with(this).load(exercise01Gif).into(gifejer1);
        GifImageView gifejer2 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise02Gif).into(gifejer2);
        GifImageView gifejer3 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise03Gif).into(gifejer3);
        GifImageView gifejer4 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise04Gif).into(gifejer4);
        GifImageView gifejer5 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise05Gif).into(gifejer5);
        GifImageView gifejer6 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise06Gif).into(gifejer6);
        GifImageView gifejer7 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise07Gif).into(gifejer7);
        GifImageView gifejer8 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise08Gif).into(gifejer8);
        GifImageView gifejer9 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise09Gif).into(gifejer9);
        GifImageView gifejer10 = findViewById(R.id.gif10);
        Glide.with(this).load(exercise10Gif).into(gifejer10);
        GifImageView gifejer11 = findViewById(R.id.gif11);
        Glide.with(this).load(exercise11Gif).into(gifejer11);
        GifImageView gifejer12 = findViewById(R.id.gif12);
        Glide.with(this).load(exercise12Gif).into(gifejer12);
        GifImageView gifejer13 = findViewById(R.id.gif13);
        Glide.with(this).load(exercise13Gif).into(gifejer13);
        GifImageView gifejer14 = findViewById(R.id.gif14);
        Glide.with(this).load(exercise14Gif).into(gifejer14);
        GifImageView gifejer15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(gifejer15);

        TextView tiempo1Ejercicio = findViewById(R.id.secs01);
        TextView tiempo2Ejercicio = findViewById(R.id.secs02);
        TextView tiempo3Ejercicio = findViewById(R.id.secs03);
        TextView tiempo4Ejercicio = findViewById(R.id.secs04);
        TextView tiempo5Ejercicio = findViewById(R.id.secs05);
        TextView tiempo6Ejercicio = findViewById(R.id.secs06);
        TextView tiempo7Ejercicio = findViewById(R.id.secs07);
        TextView tiempo8Ejercicio = findViewById(R.id.secs08);
        TextView tiempo9Ejercicio = findViewById(R.id.secs09);
        TextView tiempo10Ejercicio = findViewById(R.id.secs10);
        TextView tiempo11Ejercicio = findViewById(R.id.secs11);
        TextView tiempo12Ejercicio = findViewById(R.id.secs12);
        TextView tiempo13Ejercicio = findViewById(R.id.secs13);
        TextView tiempo14Ejercicio = findViewById(R.id.secs14);
        TextView tiempo15Ejercicio = findViewById(R.id.secs15);

        // Every row shows the same exercise seconds; the rest seconds appear only in InfoDialog.
        tiempo1Ejercicio.setText(exerciseSeconds);
        tiempo2Ejercicio.setText(exerciseSeconds);
        tiempo3Ejercicio.setText(exerciseSeconds);
        tiempo4Ejercicio.setText(exerciseSeconds);
        tiempo5Ejercicio.setText(exerciseSeconds);
        tiempo6Ejercicio.setText(exerciseSeconds);
        tiempo7Ejercicio.setText(exerciseSeconds);
        tiempo8Ejercicio.setText(exerciseSeconds);
        tiempo9Ejercicio.setText(exerciseSeconds);
        tiempo10Ejercicio.setText(exerciseSeconds);
        tiempo11Ejercicio.setText(exerciseSeconds);
        tiempo12Ejercicio.setText(exerciseSeconds);
        tiempo13Ejercicio.setText(exerciseSeconds);
        tiempo14Ejercicio.setText(exerciseSeconds);
        tiempo15Ejercicio.setText(exerciseSeconds);

        LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        LinearLayout layout02 = findViewById(R.id.layoutEjer02);
        LinearLayout layout03 = findViewById(R.id.layoutEjer03);
        LinearLayout layout04 = findViewById(R.id.layoutEjer04);
        LinearLayout layout05 = findViewById(R.id.layoutEjer05);
        LinearLayout layout06 = findViewById(R.id.layoutEjer06);
        LinearLayout layout07 = findViewById(R.id.layoutEjer07);
        LinearLayout layout08 = findViewById(R.id.layoutEjer08);
        LinearLayout layout09 = findViewById(R.id.layoutEjer09);
        LinearLayout layout10 = findViewById(R.id.layoutEjer10);
        LinearLayout layout11 = findViewById(R.id.layoutEjer11);
        LinearLayout layout12 = findViewById(R.id.layoutEjer12);
        LinearLayout layout13 = findViewById(R.id.layoutEjer13);
        LinearLayout layout14 = findViewById(R.id.layoutEjer14);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);


        // A row tap sets both flags, which stops a running countdown and keeps onPause from
        // scheduling a restart. It then opens the detail screen with the slot's title,
        // description, GIF and video under the keys titulo, desc, gif and video. The fourteen
        // handlers below differ only in the slot they read.
        layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userLeaving = true;
                finishing = true;
                Intent intent = new Intent(Act06WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise01Title);
                intent.putExtra("desc", exercise01Desc);
                intent.putExtra("gif", exercise01Gif);
                intent.putExtra("video", exercise01Video);
                startActivity(intent);
            }
        });

        layout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userLeaving = true;
                finishing = true;
                Intent intent = new Intent(Act06WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise02Title);
                intent.putExtra("desc", exercise02Desc);
                intent.putExtra("gif", exercise02Gif);
                intent.putExtra("video", exercise02Video);
                startActivity(intent);
            }
        });

        layout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userLeaving = true;
                finishing = true;
                Intent intent = new Intent(Act06WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise03Title);
                intent.putExtra("desc", exercise03Desc);
                intent.putExtra("gif", exercise03Gif);
                intent.putExtra("video", exercise03Video);
                startActivity(intent);
            }
        });

        layout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userLeaving = true;
                finishing = true;
                Intent intent = new Intent(Act06WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise04Title);
                intent.putExtra("desc", exercise04Desc);
                intent.putExtra("gif", exercise04Gif);
                intent.putExtra("video", exercise04Video);
                startActivity(intent);
            }
        });

        layout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userLeaving = true;
                finishing = true;
                Intent intent = new Intent(Act06WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise05Title);
                intent.putExtra("desc", exercise05Desc);
                intent.putExtra("gif", exercise05Gif);
                intent.putExtra("video", exercise05Video);
                startActivity(intent);
            }
        });

        layout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userLeaving = true;
                finishing = true;
                Intent intent = new Intent(Act06WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise06Title);
                intent.putExtra("desc", exercise06Desc);
                intent.putExtra("gif", exercise06Gif);
                intent.putExtra("video", exercise06Video);
                startActivity(intent);
            }
        });

        layout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userLeaving = true;
                finishing = true;
                Intent intent = new Intent(Act06WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise07Title);
                intent.putExtra("desc", exercise07Desc);
                intent.putExtra("gif", exercise07Gif);
                intent.putExtra("video", exercise07Video);
                startActivity(intent);
            }
        });

        layout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userLeaving = true;
                finishing = true;
                Intent intent = new Intent(Act06WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise08Title);
                intent.putExtra("desc", exercise08Desc);
                intent.putExtra("gif", exercise08Gif);
                intent.putExtra("video", exercise08Video);
                startActivity(intent);
            }
        });

        layout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userLeaving = true;
                finishing = true;
                Intent intent = new Intent(Act06WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise09Title);
                intent.putExtra("desc", exercise09Desc);
                intent.putExtra("gif", exercise09Gif);
                intent.putExtra("video", exercise09Video);
                startActivity(intent);
            }
        });

        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userLeaving = true;
                finishing = true;
                Intent intent = new Intent(Act06WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });

        layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userLeaving = true;
                finishing = true;
                Intent intent = new Intent(Act06WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });

        layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userLeaving = true;
                finishing = true;
                Intent intent = new Intent(Act06WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });

        layout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userLeaving = true;
                finishing = true;
                Intent intent = new Intent(Act06WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });

        layout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userLeaving = true;
                finishing = true;
                Intent intent = new Intent(Act06WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });

        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userLeaving = true;
                finishing = true;
                Intent intent = new Intent(Act06WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });

        // The timer views and speech helper are set up here, before any button can start the
        // countdown, because startCountdown and its callbacks use them.
        progressBar = findViewById(R.id.progressBar);
        // Rotated half a turn, so the bar fills and drains from the opposite end to its default.
        progressBar.setRotation(180f);
        timerText = findViewById(R.id.timer);
        timerSubText = findViewById(R.id.timer2);
        // Start prompt, which the first tick clears.
        timerSubText.setText(R.string.start);
        speechHelper = new TextToSpeaker();
        speechHelper.init(Act06WMix.this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the menu dialog; a running countdown keeps going because no flag is set.
                new MenuDialog(Act06WMix.this);
            }
        });

        ImageView buttonInfo =  findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops a running countdown; closing the dialog does not restart it, so the user
                // has to tap continue again.
                userLeaving = true;
                new InfoDialog(Act06WMix.this);
            }
        });

        ImageView buttonEditar =  findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown before settings opens; since userLeaving is set, onPause
                // schedules no restart, so the countdown stays stopped when the user returns.
                userLeaving = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Read by startCountdown, its callbacks and the pause button; it is assigned here, before
        // the continue button can be tapped.
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continues from remainingMillis: 10 s on the first tap, or the time left at the
                // last tick after a pause.
                startCountdown();
            }
        });

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause prompt is spoken first; the timer then stops on its next tick, within
                // 100 ms, and keeps the time left for the next start.
                if (settingsPrefs.getBoolean("voz", true)) {
                    String pto = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(pto);
                }
                userLeaving = true;
            }
        });

        // Passes the launching intent to onNewIntent; this class does not override that method, so
        // the inherited handling applies.
        onNewIntent(getIntent());

    }

    @Override
    public void onDestroy() {
        // Releases the banner; adView is still null if the posted load has not run.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Ad pause and resume follow the activity lifecycle.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countDownTimer != null && !(userLeaving || finishing)) {
            // remainingMillis still holds the last tick's value, so the restart in onResume
            // continues from there.
            countDownTimer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before restarting, so a later resume without a new pause does not restart the
        // countdown again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Inner class whose constructor builds, fills and shows the routine summary dialog. It reads
     * the static routine fields, so it shows whatever onCreate last set; each new instance shows
     * one new dialog.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back or a tap outside also dismisses it, besides the OK button.
            dialog.setCancelable(true);
            // A transparent window background lets only the layout's own background show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            // The dialog is full width and as tall as its content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Animation style used by the window when the dialog shows and hides.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView titleTextView = dialog.findViewById(R.id.textRutina);
            TextView descTextView = dialog.findViewById(R.id.textDesc);
            TextView timeTextView = dialog.findViewById(R.id.textTimeEx);
            TextView restTextView = dialog.findViewById(R.id.textTimeRest);

            // The title and description are set from resource ids; the seconds are set as plain
            // strings.
            titleTextView.setText(routineTitleResId);
            descTextView.setText(descriptionResId);
            timeTextView.setText(exerciseSeconds);
            restTextView.setText(restSeconds);

            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener (new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }
}
