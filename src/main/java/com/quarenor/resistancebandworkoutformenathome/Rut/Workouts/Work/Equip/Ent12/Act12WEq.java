/*
 * Shows one fifteen-exercise workout routine and runs a ten-second lead-in countdown before
 * handing off to ActFrags. The exercise and rest seconds come from the duration and level flags in
 * the "Workout" preferences. onCreate fills the screen and stores the routine in public static
 * fields, which the rows, onFinish and InfoDialog read. The continue button calls startCountdown,
 * whose TickCountdown updates the timer text, the progress bar and remainingMillis every 100 ms.
 * The navigating and finishing flags stop it: setting either makes the next tick cancel the
 * countdown, keeps onFinish from navigating and keeps onPause from scheduling a restart in
 * onResume. A banner ad is sized to its container and hidden when any subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent12;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.List;

/**
 * The static fields outlive any one instance, so a new launch sees the previous routine's values
 * until onCreate overwrites them.
 */
public class Act12WEq extends AppCompatActivity {

    /**
     * Opened in onCreate on the "Workout" file; only its duration and level flags are read here.
     */
    SharedPreferences workoutPrefs;
    /**
     * Holds the banner; onCreate hides it for subscribers and posts loadAd onto it, so the
     * container has been measured before the ad is sized.
     */
    private FrameLayout adContainer;
    /**
     * Created anew by each loadAd call; it stays null until the posted loadAd runs, which is why
     * the lifecycle methods check it.
     */
    private AdView adView;
    /**
     * titleRes, descRes, imageRes and levelRes hold resource ids, not text; they are set in
     * onCreate, and InfoDialog reads titleRes and descRes again.
     */
    public static int titleRes;
    public static int descRes;
    public static int imageRes;
    /**
     * Seconds are kept as text because they go straight into TextViews; exerciseSecs fills every
     * row's seconds label and InfoDialog, while restSecs appears only in InfoDialog.
     */
    public static String exerciseSecs;
    public static String restSecs;
    public static int levelRes;
    /**
     * Slot N of the routine is described by exerciseTitleN, exerciseDescN, exerciseGifN and
     * exerciseVideoN; the four with the same N travel together in one DetailActCls intent.
     */
    public static String exerciseTitle1;
    public static String exerciseDesc1;
    public static String exerciseTitle2;
    public static String exerciseDesc2;
    public static String exerciseTitle3;
    public static String exerciseDesc3;
    public static String exerciseTitle4;
    public static String exerciseDesc4;
    public static String exerciseTitle5;
    public static String exerciseDesc5;
    public static String exerciseTitle6;
    public static String exerciseDesc6;
    public static String exerciseTitle7;
    public static String exerciseDesc7;
    public static String exerciseTitle8;
    public static String exerciseDesc8;
    public static String exerciseTitle9;
    public static String exerciseDesc9;
    public static String exerciseTitle10;
    public static String exerciseDesc10;
    public static String exerciseTitle11;
    public static String exerciseDesc11;
    public static String exerciseTitle12;
    public static String exerciseDesc12;
    public static String exerciseTitle13;
    public static String exerciseDesc13;
    public static String exerciseTitle14;
    public static String exerciseDesc14;
    public static String exerciseTitle15;
    public static String exerciseDesc15;
    /**
     * Image locations that Glide loads into the fifteen row images; each is also passed as the
     * "gif" extra.
     */
    public static String exerciseGif1;
    public static String exerciseGif2;
    public static String exerciseGif3;
    public static String exerciseGif4;
    public static String exerciseGif5;
    public static String exerciseGif6;
    public static String exerciseGif7;
    public static String exerciseGif8;
    public static String exerciseGif9;
    public static String exerciseGif10;
    public static String exerciseGif11;
    public static String exerciseGif12;
    public static String exerciseGif13;
    public static String exerciseGif14;
    public static String exerciseGif15;
    /**
     * Passed only as the "video" extra to DetailActCls.
     */
    public static String exerciseVideo1;
    public static String exerciseVideo2;
    public static String exerciseVideo3;
    public static String exerciseVideo4;
    public static String exerciseVideo5;
    public static String exerciseVideo6;
    public static String exerciseVideo7;
    public static String exerciseVideo8;
    public static String exerciseVideo9;
    public static String exerciseVideo10;
    public static String exerciseVideo11;
    public static String exerciseVideo12;
    public static String exerciseVideo13;
    public static String exerciseVideo14;
    public static String exerciseVideo15;
    public static int coachWorkoutRes;
    /**
     * Progress runs from 100 at the full 10000 ms down to 0, falling one unit per 100 ms.
     */
    private ProgressBar progressBar;

    private TextView timerText;
    private TextView timer2Text;
    /**
     * Created and initialised in onCreate before any button can trigger speech.
     */
    private TextToSpeaker speaker = null;
    /**
     * Default preferences; "pito" and "voz" both read as true when unset, so sound and speech are
     * on out of the box. It is assigned before onCreate returns, so every click handler sees it
     * set.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Set by row taps, the info button, the settings button and pause, and cleared only by
     * startCountdown. While it is true, ticks cancel the countdown and onFinish does nothing.
     */
    private boolean navigating = false;
    /**
     * Set by row taps and back; it stops the countdown just as navigating does and is likewise
     * cleared only by startCountdown.
     */
    private boolean finishing = false;


    /**
     * Converts the container width into density-independent pixels for an anchored adaptive
     * banner. Before layout the width reads 0, so the full screen width is used instead. For
     * example, 1080 px at density 2.75 gives 392 dp, because the int cast truncates 392.7.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;


        float adWidthPixels = adContainer.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);
    }

    /**
     * Private preferences file holding the subscription flags; both isFlagSet and isFlagSetAlt
     * read it.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }
    /**
     * Builds a fresh AdView on every call; removing the container's children first keeps exactly
     * one banner in it. The unit id and size are set before loadAd because the SDK needs both to
     * request an ad.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        // buildAdSize reads adContainer's width, which is only measured once layout has run; that
        // is why onCreate reaches this through adContainer.post.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    /**
     * Length of the lead-in. Each tick overwrites it, so after a stop it holds the time still
     * left, and the next startCountdown continues from there rather than from 10 s. Nothing in
     * this class sets it back to 10000.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * Set by onPause only when it cancelled a countdown that was running freely; onResume consumes
     * it once.
     */
    private boolean restartOnResume = false;

    /**
     * Clearing both flags first undoes a pause or a row tap, and any existing countdown is
     * cancelled so two never tick at once. Every call, a resume included, says the start2 phrase
     * when speech is on.
     */
    private void startCountdown() {
        navigating = false;
        finishing = false;
        if (countdown != null) countdown.cancel();
        // The 100 ms interval matches the progress scale of one unit per 100 ms.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A pause or leaving the screen stops the countdown; the remaining time is kept for resuming
                if (navigating || finishing) {
                    // Cancelling from inside onTick also prevents onFinish. The return skips the
                    // store below, so remainingMillis keeps the previous tick's value, at most 100
                    // ms out of date.
                    cancel();
                    return;
                }
                // Integer division shows whole seconds rounded down: at 7350 ms the timer reads 7
                // and the bar reads 73.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));

                // Clears the start prompt that onCreate set, once the first tick arrives.
                timer2Text.setText("");

                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);
                remainingMillis = millisUntilFinished;
            }
            @Override
            public void onFinish() {
                // The guard is repeated because the countdown can reach its end after a flag is
                // set but before another tick has had a chance to cancel it.
                if (navigating || finishing) return;
                // The alert sound and the spoken first exercise title announce the switch; each is
                // skipped when its preference is off.
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    String alerta = exerciseTitle1;
                    speaker.speak(alerta);
                }
                progressBar.setProgress(0);
                Intent intent = new Intent(Act12WEq.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity together with those below it in the task
                // that share its affinity, so back from ActFrags does not return to this lead-in.
                finishAffinity();

            }

        };
        countdown.start();

        // Spoken after start(), so the countdown is already running while the phrase plays.
        if (defaultPrefs.getBoolean("voz", true)) {
            String frase = getResources().getString(R.string.start2);
            speaker.speak(frase);
        }
    }

    /**
     * Reads a boolean from the private file, false when the key is missing, so a user with no
     * stored subscription sees the banner.
     */
    public boolean isFlagSet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Same lookup on the same file with the same false default; onCreate uses it for the three
     * plan flags.
     */
    public boolean isFlagSetAlt(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Setting finishing stops the countdown at its next tick and keeps onPause from arranging a
     * restart; this screen then finishes and the tabs screen opens. The close button also reaches
     * this method.
     */
    @Override
    public void onBackPressed() {
        finishing = true;
        finish();
        Intent intent = new Intent(this, WokoutsActTabs.class);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The initialisation callback is empty, so nothing here waits for it before loading.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The test-device configuration is applied before any banner request, since loadAd only
        // runs after the post below.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the three plan flags or the active flag hides the banner; the banner stays
        // visible only when all four are missing or false.
        if (isFlagSetAlt(SubsActivity.PREF_SUB_MONTHLY) ||
                isFlagSetAlt(SubsActivity.PREF_SUB_YEARLY) ||
                isFlagSetAlt(SubsActivity.PREF_SUB_LIFETIME) ||
                isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadAd until after the first layout pass, when adContainer has its
        // measured width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Duration flags are tested in the order 15, 20, 25 minutes and levels in the order 1, 2,
        // 3; the first true flag in each group wins, so two true flags never mix. If no duration
        // flag or no level flag is true, the matching static fields keep the values they held
        // before (0 or null in a fresh process), and the labels below are set from those.
        boolean[] valor15min = new boolean[]{workoutPrefs.getBoolean("15min", false)};
        boolean[] valor20min = new boolean[]{workoutPrefs.getBoolean("20min", false)};
        boolean[] valor25min = new boolean[]{workoutPrefs.getBoolean("25min", false)};
        boolean[] valorNivelFacil = new boolean[]{workoutPrefs.getBoolean("level1", false)};
        boolean[] valorNivelMedio = new boolean[]{workoutPrefs.getBoolean("level2", false)};
        boolean[] valorNivelDificil = new boolean[]{workoutPrefs.getBoolean("level3", false)};

        // Each exercise and rest pair sums to 60, 80 or 100 seconds; over fifteen exercises that
        // is 900, 1200 or 1500 seconds, matching 15, 20 and 25 minutes. For example, 20 minutes at
        // level 2 gives 35 + 45 = 80 s per exercise.
        if (valor15min[0]) {
            descRes = R.string.Desc_PorMusculo_15;
            if (valorNivelFacil[0]) {
                levelRes = R.string.levelFacil;
                exerciseSecs = "20";
                restSecs = "40";
            } else if (valorNivelMedio[0]) {
                levelRes = R.string.levelMedio;
                exerciseSecs = "25";
                restSecs = "35";
            } else if (valorNivelDificil[0]) {
                levelRes = R.string.levelDificil;
                exerciseSecs = "30";
                restSecs = "30";
            }
        } else if (valor20min[0]) {
            descRes = R.string.Desc_PorMusculo_20;
            if (valorNivelFacil[0]) {
                levelRes = R.string.levelFacil;
                exerciseSecs = "30";
                restSecs = "50";
            } else if (valorNivelMedio[0]) {
                levelRes = R.string.levelMedio;
                exerciseSecs = "35";
                restSecs = "45";
            } else if (valorNivelDificil[0]) {
                levelRes = R.string.levelDificil;
                exerciseSecs = "40";
                restSecs = "40";
            }
        } else if (valor25min[0]) {
            descRes = R.string.Desc_PorMusculo_25;
            if (valorNivelFacil[0]) {
                levelRes = R.string.levelFacil;
                exerciseSecs = "35";
                restSecs = "65";
            } else if (valorNivelMedio[0]) {
                levelRes = R.string.levelMedio;
                exerciseSecs = "40";
                restSecs = "60";
            } else if (valorNivelDificil[0]) {
                levelRes = R.string.levelDificil;
                exerciseSecs = "45";
                restSecs = "55";
            }
        }

        imageRes = R.drawable.clases_12;
        titleRes = R.string.clases_12;
        coachWorkoutRes = R.string.coach_workout;

        // The header shows this routine's image and title with the chosen description and level;
        // setText receives resource ids here.
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);
        TextView textView = findViewById(R.id.titulo);
        textView.setText(titleRes);
        TextView descView = findViewById(R.id.desc);
        descView.setText(descRes);
        TextView labelView = findViewById(R.id.level);
        labelView.setText(levelRes);

        // Each slot reads its title and description from string resources in the current locale,
        // and its image and video from ExerciseImages and StringConstants. The slot order here is
        // the order of the rows on screen.
        exerciseTitle1 = getResources().getString(R.string.z22);
        exerciseDesc1 = getResources().getString(R.string.Desc_z22);
        exerciseGif1 = ExerciseImages.exerciseImage22;
        exerciseVideo1 = StringConstants.exerciseVideo22;

        exerciseTitle2 = getResources().getString(R.string.z41);
        exerciseDesc2 = getResources().getString(R.string.Desc_z41);
        exerciseGif2 = ExerciseImages.exerciseImage41;
        exerciseVideo2 = StringConstants.exerciseVideo41;

        exerciseTitle3 = getResources().getString(R.string.z42);
        exerciseDesc3 = getResources().getString(R.string.Desc_z42);
        exerciseGif3 = ExerciseImages.exerciseImage42;
        exerciseVideo3 = StringConstants.exerciseVideo42;

        exerciseTitle4 = getResources().getString(R.string.z52);
        exerciseDesc4 = getResources().getString(R.string.Desc_z52);
        exerciseGif4 = ExerciseImages.exerciseImage52;
        exerciseVideo4 = StringConstants.exerciseVideo52;

        // Slots 5, 7 and 8 take both title and description from the same string resource, so their
        // "desc" extra carries the same text as "titulo".
        exerciseTitle5 = getResources().getString(R.string.bandas_13);
        exerciseDesc5 = getResources().getString(R.string.bandas_13);
        exerciseGif5 = ExerciseImages.resistanceBandImage13;
        exerciseVideo5 = StringConstants.resistanceBandVideo13;

        exerciseTitle6 = getResources().getString(R.string.z54);
        exerciseDesc6 = getResources().getString(R.string.Desc_z54);
        exerciseGif6 = ExerciseImages.exerciseImage54;
        exerciseVideo6 = StringConstants.exerciseVideo54;

        exerciseTitle7 = getResources().getString(R.string.bandas_04);
        exerciseDesc7 = getResources().getString(R.string.bandas_04);
        exerciseGif7 = ExerciseImages.resistanceBandImage04;
        exerciseVideo7 = StringConstants.resistanceBandVideo04;

        exerciseTitle8 = getResources().getString(R.string.bandas_16);
        exerciseDesc8 = getResources().getString(R.string.bandas_16);
        exerciseGif8 = ExerciseImages.resistanceBandImage16;
        exerciseVideo8 = StringConstants.resistanceBandVideo16;

        exerciseTitle9 = getResources().getString(R.string.z93);
        exerciseDesc9 = getResources().getString(R.string.Desc_z93);
        exerciseGif9 = ExerciseImages.exerciseImage93;
        exerciseVideo9 = StringConstants.exerciseVideo93;

        exerciseTitle10 = getResources().getString(R.string.z100);
        exerciseDesc10 = getResources().getString(R.string.Desc_z100);
        exerciseGif10 = ExerciseImages.exerciseImage100;
        exerciseVideo10 = StringConstants.exerciseVideo100;

        exerciseTitle11 = getResources().getString(R.string.z101);
        exerciseDesc11 = getResources().getString(R.string.Desc_z101);
        exerciseGif11 = ExerciseImages.exerciseImage101;
        exerciseVideo11 = StringConstants.exerciseVideo101;

        exerciseTitle12 = getResources().getString(R.string.z102);
        exerciseDesc12 = getResources().getString(R.string.Desc_z102);
        exerciseGif12 = ExerciseImages.exerciseImage102;
        exerciseVideo12 = StringConstants.exerciseVideo102;

        exerciseTitle13 = getResources().getString(R.string.z103);
        exerciseDesc13 = getResources().getString(R.string.Desc_z103);
        exerciseGif13 = ExerciseImages.exerciseImage103;
        exerciseVideo13 = StringConstants.exerciseVideo103;

        exerciseTitle14 = getResources().getString(R.string.z104);
        exerciseDesc14 = getResources().getString(R.string.Desc_z104);
        exerciseGif14 = ExerciseImages.exerciseImage104;
        exerciseVideo14 = StringConstants.exerciseVideo104;

        exerciseTitle15 = getResources().getString(R.string.z105);
        exerciseDesc15 = getResources().getString(R.string.Desc_z105);
        exerciseGif15 = ExerciseImages.exerciseImage105;
        exerciseVideo15 = StringConstants.exerciseVideo105;

        // Row labels text01 to text15 receive titles 1 to 15 in order.
        TextView textView01 = findViewById(R.id.text01);
        textView01.setText(exerciseTitle1);
        TextView textView02 = findViewById(R.id.text02);
        textView02.setText(exerciseTitle2);
        TextView textView03 = findViewById(R.id.text03);
        textView03.setText(exerciseTitle3);
        TextView textView04 = findViewById(R.id.text04);
        textView04.setText(exerciseTitle4);
        TextView textView05 = findViewById(R.id.text05);
        textView05.setText(exerciseTitle5);
        TextView textView06 = findViewById(R.id.text06);
        textView06.setText(exerciseTitle6);
        TextView textView07 = findViewById(R.id.text07);
        textView07.setText(exerciseTitle7);
        TextView textView08 = findViewById(R.id.text08);
        textView08.setText(exerciseTitle8);
        TextView textView09 = findViewById(R.id.text09);
        textView09.setText(exerciseTitle9);
        TextView textView10 = findViewById(R.id.text10);
        textView10.setText(exerciseTitle10);
        TextView textView11 = findViewById(R.id.text11);
        textView11.setText(exerciseTitle11);
        TextView textView12 = findViewById(R.id.text12);
        textView12.setText(exerciseTitle12);
        TextView textView13 = findViewById(R.id.text13);
        textView13.setText(exerciseTitle13);
        TextView textView14 = findViewById(R.id.text14);
        textView14.setText(exerciseTitle14);
        TextView textView15 = findViewById(R.id.text15);
        textView15.setText(exerciseTitle15);

        // Glide loads each image string into its row asynchronously, and the load is tied to this
        // activity's lifecycle through Glide.with(this).
        GifImageView gifImage01 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(gifImage01);
        GifImageView gifImage02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gifImage02);
        GifImageView gifImage03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gifImage03);
        GifImageView gifImage04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gifImage04);
        GifImageView gifImage05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gifImage05);
        GifImageView gifImage06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gifImage06);
        GifImageView gifImage07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gifImage07);
        GifImageView gifImage08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gifImage08);
        GifImageView gifImage09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gifImage09);
        GifImageView gifImage10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gifImage10);
        GifImageView gifImage11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gifImage11);
        GifImageView gifImage12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gifImage12);
        GifImageView gifImage13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gifImage13);
        GifImageView gifImage14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gifImage14);
        GifImageView gifImage15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gifImage15);

        // Every row shows the same exerciseSecs value, since one routine uses a single exercise
        // length.
        TextView textViewSecs01 = findViewById(R.id.secs01);
        textViewSecs01.setText(exerciseSecs);
        TextView textViewSecs02 = findViewById(R.id.secs02);
        textViewSecs02.setText(exerciseSecs);
        TextView textViewSecs03 = findViewById(R.id.secs03);
        textViewSecs03.setText(exerciseSecs);
        TextView textViewSecs04 = findViewById(R.id.secs04);
        textViewSecs04.setText(exerciseSecs);
        TextView textViewSecs05 = findViewById(R.id.secs05);
        textViewSecs05.setText(exerciseSecs);
        TextView textViewSecs06 = findViewById(R.id.secs06);
        textViewSecs06.setText(exerciseSecs);
        TextView textViewSecs07 = findViewById(R.id.secs07);
        textViewSecs07.setText(exerciseSecs);
        TextView textViewSecs08 = findViewById(R.id.secs08);
        textViewSecs08.setText(exerciseSecs);
        TextView textViewSecs09 = findViewById(R.id.secs09);
        textViewSecs09.setText(exerciseSecs);
        TextView textViewSecs10 = findViewById(R.id.secs10);
        textViewSecs10.setText(exerciseSecs);
        TextView textViewSecs11 = findViewById(R.id.secs11);
        textViewSecs11.setText(exerciseSecs);
        TextView textViewSecs12 = findViewById(R.id.secs12);
        textViewSecs12.setText(exerciseSecs);
        TextView textViewSecs13 = findViewById(R.id.secs13);
        textViewSecs13.setText(exerciseSecs);
        TextView textViewSecs14 = findViewById(R.id.secs14);
        textViewSecs14.setText(exerciseSecs);
        TextView textViewSecs15 = findViewById(R.id.secs15);
        textViewSecs15.setText(exerciseSecs);

        // The rows act as buttons, and each opens DetailActCls for its own slot.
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

        // Setting both flags makes a running countdown cancel on its next tick and keeps onPause
        // from scheduling a restart. Returning from the detail screen therefore leaves the
        // countdown halted until continue is pressed. The extras carry the slot's four values
        // under the keys titulo, desc, gif and video.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                finishing = true;
                Intent intent = new Intent(Act12WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        // Works the same as row 1 but for slot 2; the remaining rows differ only in the slot
        // number.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                finishing = true;
                Intent intent = new Intent(Act12WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                finishing = true;
                Intent intent = new Intent(Act12WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                finishing = true;
                Intent intent = new Intent(Act12WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                finishing = true;
                Intent intent = new Intent(Act12WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                finishing = true;
                Intent intent = new Intent(Act12WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                finishing = true;
                Intent intent = new Intent(Act12WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                finishing = true;
                Intent intent = new Intent(Act12WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                finishing = true;
                Intent intent = new Intent(Act12WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                finishing = true;
                Intent intent = new Intent(Act12WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                finishing = true;
                Intent intent = new Intent(Act12WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                finishing = true;
                Intent intent = new Intent(Act12WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                finishing = true;
                Intent intent = new Intent(Act12WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                finishing = true;
                Intent intent = new Intent(Act12WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                finishing = true;
                Intent intent = new Intent(Act12WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // Rotated 180 degrees so the bar drains in the mirrored direction as progress falls from
        // 100 to 0.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);
        timer2Text = findViewById(R.id.timer2);

        // The start prompt stays until the first tick clears it.
        timer2Text.setText(R.string.start);

        // Initialised before any handler can call speak; startCountdown, onFinish and the pause
        // button all use it.
        speaker = new TextToSpeaker();
        speaker.init(this);

        ImageView backButton = findViewById(R.id.buttonClose);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes the same path as the system back action.
                onBackPressed();
            }
        });

        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu dialog leaves both flags untouched, so a running countdown keeps going
                // while it is open.
                new MenuDialog(Act12WEq.this);
            }
        });

        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only navigating is set, and dismissing the dialog does not clear it, so the
                // countdown stays stopped until continue is pressed.
                navigating = true;
                new InfoDialog(Act12WEq.this);
            }
        });

        ImageView editarButton = findViewById(R.id.buttonEditar);
        editarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // navigating makes onPause skip the restart when the settings screen covers this
                // one. After returning, continue resumes from remainingMillis, and the "pito" and
                // "voz" checks read the current preference values.
                navigating = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView continueButton = findViewById(R.id.continuar);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs from remainingMillis, so the first press gives the full 10 s and later
                // presses continue from where the countdown stopped.
                startCountdown();
            }
        });

        ImageView pauseButton = findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The phrase is spoken at once; the countdown itself halts at the next tick,
                // within 100 ms, through navigating.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String frase = getResources().getString(R.string.sn_pause);
                    speaker.speak(frase);
                }
                navigating = true;
            }
        });

        // The launching intent is handed to onNewIntent only after all views and listeners are in
        // place.
        Intent intent = getIntent();
        onNewIntent(intent);
    }

    /**
     * Builds and shows the routine summary as soon as it is constructed. The caller keeps no
     * reference, and the dialog closes on OK or, being cancelable, on back.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own shape show; the window spans
            // the full width, wraps its content and sits at the bottom with the DialogAnimation
            // style.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textView = dialog.findViewById(R.id.textRutina);
            // Reads the static routine fields, so it shows whatever onCreate last stored.
            textView.setText(titleRes);
            TextView textView2 = dialog.findViewById(R.id.textDesc);
            textView2.setText(descRes);
            TextView textView3 = dialog.findViewById(R.id.textTimeEx);
            textView3.setText(exerciseSecs);
            TextView textView4 = dialog.findViewById(R.id.textTimeRest);
            textView4.setText(restSecs);

            Button dialogButton = dialog.findViewById(R.id.buttonOk);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * The ad is paused first. The countdown is cancelled here only when it was running freely,
     * because a countdown that was paused or is being left must not restart on resume.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(navigating || finishing)) {
            countdown.cancel();
            // Ticks stop with the cancel, so remainingMillis holds the last tick's value for the
            // restart.
            restartOnResume = true;
        }
        super.onPause();
    }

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

    @Override
    public void onDestroy() {
        // The AdView is destroyed before super.onDestroy; it is still null if the posted loadAd
        // never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
