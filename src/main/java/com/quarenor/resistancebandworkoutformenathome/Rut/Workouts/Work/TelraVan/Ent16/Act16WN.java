/*
 * Shows one workout's overview screen with its fifteen exercises, a start countdown and an
 * adaptive banner ad. onCreate reads the duration and level flags from the "Workout" preferences
 * to choose the description, the level text and the work and rest seconds, then fills the static
 * exercise fields and binds them to rows that open DetailActCls. The continue button starts a
 * countdown that updates the timer text and progress bar, and on finishing plays the cues allowed
 * by the default preferences, opens ActFrags and finishes the task's activities. The paused and
 * leaving flags are shared by the click handlers, the lifecycle callbacks and the timer, and they
 * decide whether the countdown keeps running, stops at its next tick, or restarts after onPause
 * and onResume. The ad slot is hidden when a subscription flag is set, and the ad itself is built
 * only after the container has been laid out.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent16;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.bumptech.glide.Glide;

import java.util.Arrays;

/**
 * Also the enclosing instance of InfoDialog, which reads the static resource ids and second
 * strings that onCreate sets.
 */
public class Act16WN extends AppCompatActivity {

    /**
     * Created and initialised in onCreate. startCountdown, onFinish and the pause handler all
     * speak through it, and each does so only when the "voz" preference is true.
     */
    private TextToSpeaker tts = null;
    /**
     * timerText shows the whole seconds left. timerLabel shows the start prompt until the first
     * live tick clears it.
     */
    private TextView timerText, timerLabel;
    private ProgressBar progressBar;
    /**
     * Set by the pause, info and settings buttons and by the exercise rows. The next tick that
     * sees it cancels the countdown, and onFinish returns early while it is set. Only
     * startCountdown clears it.
     */
    private boolean paused = false;
    /**
     * Set when the user leaves for another screen (back, close, an exercise row). It stops the
     * countdown the same way paused does and is also cleared only by startCountdown.
     */
    private boolean leaving = false;
    /**
     * Milliseconds the next countdown starts from. It begins at 10 s, and each live tick
     * overwrites it, so a countdown restarted after a pause continues from the last shown value.
     * Nothing in this class sets it back to 10000.
     */
    private long remainingMillis = 10000;
    /**
     * Only one countdown runs at a time, because startCountdown cancels the previous one before it
     * creates the replacement.
     */
    private TickCountdown countDownTimer;
    /**
     * Set by onPause only when a countdown was actually running, and cleared by onResume when it
     * restarts that countdown.
     */
    private boolean restartOnResume = false;
    /**
     * Default shared preferences, read for the "pito" and "voz" switches. Assigned near the end of
     * onCreate.
     */
    private SharedPreferences defaultPrefs;
    /**
     * The "Workout" preferences file, which holds the duration flags ("15min", "20min", "25min")
     * and the level flags read in onCreate.
     */
    SharedPreferences workoutPrefs;

    /**
     * Slot n of the titles, descriptions, gif urls and video urls together describes exercise n of
     * fifteen. Because they are static, they are shared by every instance and overwritten by each
     * onCreate.
     */
    public static String exerciseTitle1 ;
    public static String exerciseTitle2 ;
    public static String exerciseTitle3 ;
    public static String exerciseTitle4 ;
    public static String exerciseTitle5 ;
    public static String exerciseTitle6 ;
    public static String exerciseTitle7 ;
    public static String exerciseTitle8 ;
    public static String exerciseTitle9 ;
    public static String exerciseTitle10 ;
    public static String exerciseTitle11 ;
    public static String exerciseTitle12 ;
    public static String exerciseTitle13 ;
    public static String exerciseTitle14 ;
    public static String exerciseTitle15 ;


    public static String exerciseDesc1 ;
    public static String exerciseDesc2 ;
    public static String exerciseDesc3 ;
    public static String exerciseDesc4 ;
    public static String exerciseDesc5 ;
    public static String exerciseDesc6 ;
    public static String exerciseDesc7 ;
    public static String exerciseDesc8 ;
    public static String exerciseDesc9 ;
    public static String exerciseDesc10 ;
    public static String exerciseDesc11 ;
    public static String exerciseDesc12 ;
    public static String exerciseDesc13 ;
    public static String exerciseDesc14 ;
    public static String exerciseDesc15 ;


    public static String gifUrl01 ;
    public static String gifUrl02 ;
    public static String gifUrl03 ;
    public static String gifUrl04 ;
    public static String gifUrl05 ;
    public static String gifUrl06 ;
    public static String gifUrl07 ;
    public static String gifUrl08 ;
    public static String gifUrl09 ;
    public static String gifUrl10 ;
    public static String gifUrl11 ;
    public static String gifUrl12 ;
    public static String gifUrl13 ;
    public static String gifUrl14 ;
    public static String gifUrl15 ;


    public static String videoUrl01 ;
    public static String videoUrl02 ;
    public static String videoUrl03 ;
    public static String videoUrl04 ;
    public static String videoUrl05 ;
    public static String videoUrl06 ;
    public static String videoUrl07 ;
    public static String videoUrl08 ;
    public static String videoUrl09 ;
    public static String videoUrl10 ;
    public static String videoUrl11 ;
    public static String videoUrl12 ;
    public static String videoUrl13 ;
    public static String videoUrl14 ;
    public static String videoUrl15 ;

    /**
     * Resource ids chosen in onCreate and read again by InfoDialog. descResId and levelResId are
     * assigned only when a duration flag (and, for the level, a level flag) is true; otherwise
     * they keep their earlier static values.
     */
    public static int imageResId ;
    public static int titleResId ;
    public static int descResId ;
    public static int levelResId ;
    public static int coachResId ;

    /**
     * Work and rest seconds, kept as strings because they go straight into TextViews. Within each
     * duration the pairs add up to a fixed total: 60 for 15 min (20+40, 25+35, 30+30), 80 for 20
     * min and 100 for 25 min.
     */
    public static String exerciseSeconds;
    public static String restSeconds ;

    /**
     * adView is replaced on every loadAd. adContainer is the layout slot that holds it.
     */
    private AdView adView;
    private FrameLayout adContainer;


    /**
     * Turns the available width into density-independent pixels for an anchored adaptive banner.
     * The container width is 0 before layout, and also when the container is GONE, so the screen
     * width is used instead. Example: 1080 px at density 2.75 gives 392.7, which the int cast
     * truncates to 392.
     */
    private AdSize createAdSize() {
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
     * Preferences file that holds the subscription flags onCreate checks to decide whether the ad
     * slot is shown.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }



    /**
     * Builds a new AdView, replaces whatever the container held and only then computes the size.
     * It is called from the Runnable posted in onCreate, so the container normally has a measured
     * width by then.
     */
    private void loadAd() {

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    /**
     * Clears both flags first, so a countdown stopped by pause, settings or an exercise row can
     * start again. It cancels any earlier timer so that two never tick at once, then builds a new
     * one from remainingMillis.
     */
    private void startCountdown() {
        paused = false;
        leaving = false;

        if (countDownTimer != null) countDownTimer.cancel();
        // The timer is given the remaining milliseconds and 100 as its tick step. The tick handler
        // below divides by 1000 for whole seconds and by 100 for tenths.
        countDownTimer = new TickCountdown(remainingMillis, 100) {

            @Override
            public void onFinish() {
                // onTick cancels once a flag is set, but a flag set after the last tick would
                // still reach here. This guard keeps a stopped countdown from playing cues or
                // navigating.
                if (paused || leaving) return;
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // The spoken cue is the first exercise's title, announcing what comes next on
                    // ActFrags.
                    String whatToSay = exerciseTitle1;
                    tts.speak(whatToSay);
                }

                // Resets the bar, then opens ActFrags with no transition. finishAffinity closes
                // this activity and the ones below it in the task with the same affinity, so back
                // from ActFrags does not come back here.
                progressBar.setProgress(0);
                Intent intent = new Intent(Act16WN.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // A flag set between ticks stops the countdown at the next tick. remainingMillis
                // keeps the value from the last live tick, so a later restart resumes from there.
                if (paused || leaving) {
                    cancel();
                } else {
                    // Integer division truncates. Example: 7350 ms shows "7" and sets the progress
                    // to 73, since the progress is counted in tenths of a second.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerLabel.setText("");
                    progressBar.setProgress((int) (millisUntilFinished / 100));
                    remainingMillis = millisUntilFinished;
                }
            }
        };
        countDownTimer.start();

        if (defaultPrefs.getBoolean("voz", true)) {
            String whatToSay = getResources().getString(R.string.start2);
            tts.speak(whatToSay);
        }

    }


    /**
     * Both helpers read the same file with a default of false, so a missing key counts as not
     * subscribed. onCreate combines them to choose the ad slot's visibility.
     */
    public boolean isPrefTrue(String prefKey) {
        return getPrefs().getBoolean(prefKey, false);
    }

    public boolean isPrefEnabled(String prefKey) {
        return getPrefs().getBoolean(prefKey, false);
    }

    /**
     * Sets leaving before finishing, so a running countdown cancels at its next tick and onFinish
     * cannot start ActFrags after the user has left. The close button goes through this same path.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        finish();
        Intent intent = new Intent(this, WokoutsActTabs.class);
        startActivity(intent);
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}

        });

        // Register the test device ids.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        // Applied before any ad request is built in loadAd.
        MobileAds.setRequestConfiguration(configuration);


        // Inicializar AdContainer
        adContainer = findViewById(R.id.ad_view_container);

        // Mostrar o ocultar el contenedor de anuncios en función de las preferencias de suscripción
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY)
                || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY)
                || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME)
                || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            // Si el usuario tiene alguna suscripción premium o ha habilitado las freeAdsPrefs, oculte el anuncio
            adContainer.setVisibility(View.GONE);
        } else {
            // De lo contrario, muestra el anuncio.
            adContainer.setVisibility(View.VISIBLE);
        }

        // Cargar el anuncio.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posted so the ad is built after layout and createAdSize can read a real
                // container width. It runs even when the container was set GONE above; that
                // container has width 0, so the size falls back to the screen width.
                loadAd();
            }
        });



        // Flags are read with a default of false, so a missing key selects no branch.
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);

        // The three duration flags are checked in the order 15, 20, 25 below, and the first true
        // one wins.
        final boolean min15 = workoutPrefs.getBoolean("15min", false);
        final boolean min20 = workoutPrefs.getBoolean("20min", false);
        final boolean min25 = workoutPrefs.getBoolean("25min", false);


        // Within the chosen duration, the first true level flag wins. If none is true, levelResId
        // and both second strings are left as they were.
        final boolean level1 = workoutPrefs.getBoolean("level1", false);
        final boolean level2 = workoutPrefs.getBoolean("level2", false);
        final boolean level3= workoutPrefs.getBoolean("level3", false);


        //15
        if (min15) {
            // Example: with "20min" and "level2" true, the 15 branch is skipped, the 20 branch
            // sets its description, the medium level text, "35" work seconds and "45" rest
            // seconds.
            descResId = R.string.Desc_PorMusculo_15;
            if (level1) {
                levelResId = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            } else if (level2) {
                levelResId = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            } else if (level3) {
                levelResId = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }
        }

        //20
        else if (min20) {
            descResId = R.string.Desc_PorMusculo_20;
            if (level1) {
                levelResId = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            } else if (level2) {
                levelResId = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            } else if (level3) {
                levelResId = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }

      }

        //25
        else if (min25) {
            descResId = R.string.Desc_PorMusculo_25;
            if (level1) {
                levelResId = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";
            } else if (level2) {
                levelResId = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            } else if (level3) {
                levelResId = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }
        }



        // Image, title and coach ids are fixed for this class, whatever the flags are.
        imageResId = R.drawable.clases_16;
        titleResId = R.string.clases_16;
        coachResId = R.string.coach_workout;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageResId);

        TextView textView = findViewById(R.id.titulo);
        textView.setText(titleResId);

        TextView desc = findViewById(R.id.desc);
        desc.setText(descResId);

        TextView level = findViewById(R.id.level);
        level.setText(levelResId);





        //EJERCICIOS
        exerciseTitle1 = getResources().getString(R.string.z50);
        // Slots 1 to 15 take the keys 50, 51, 53, 62, 65, 66, 67, 68, 69, 71, 72, 74, 76, 77 and
        // 78 in that order. Each slot's title, description, gif and video use the same number, and
        // the row handlers pass them on by slot.
        exerciseDesc1 = getResources().getString(R.string.Desc_z50);
        gifUrl01 = ExerciseImages.exerciseImage50;
        videoUrl01 = StringConstants.exerciseVideo50;

        exerciseTitle2 = getResources().getString(R.string.z51);
        exerciseDesc2 = getResources().getString(R.string.Desc_z51);
        gifUrl02 = ExerciseImages.exerciseImage51;
        videoUrl02 = StringConstants.exerciseVideo51;

        exerciseTitle3 = getResources().getString(R.string.z53);
        exerciseDesc3 = getResources().getString(R.string.Desc_z53);
        gifUrl03 = ExerciseImages.exerciseImage53;
        videoUrl03 = StringConstants.exerciseVideo53;

        exerciseTitle4 = getResources().getString(R.string.z62);
        exerciseDesc4 = getResources().getString(R.string.Desc_z62);
        gifUrl04 = ExerciseImages.exerciseImage62;
        videoUrl04 = StringConstants.exerciseVideo62;

        exerciseTitle5 = getResources().getString(R.string.z65);
        exerciseDesc5 = getResources().getString(R.string.Desc_z65);
        gifUrl05 = ExerciseImages.exerciseImage65;
        videoUrl05 = StringConstants.exerciseVideo65;

        exerciseTitle6 = getResources().getString(R.string.z66);
        exerciseDesc6 = getResources().getString(R.string.Desc_z66);
        gifUrl06 = ExerciseImages.exerciseImage66;
        videoUrl06 = StringConstants.exerciseVideo66;

        exerciseTitle7 = getResources().getString(R.string.z67);
        exerciseDesc7 = getResources().getString(R.string.Desc_z67);
        gifUrl07 = ExerciseImages.exerciseImage67;
        videoUrl07 = StringConstants.exerciseVideo67;

        exerciseTitle8 = getResources().getString(R.string.z68);
        exerciseDesc8 = getResources().getString(R.string.Desc_z68);
        gifUrl08 = ExerciseImages.exerciseImage68;
        videoUrl08 = StringConstants.exerciseVideo68;

        exerciseTitle9 = getResources().getString(R.string.z69);
        exerciseDesc9 = getResources().getString(R.string.Desc_z69);
        gifUrl09 = ExerciseImages.exerciseImage69;
        videoUrl09 = StringConstants.exerciseVideo69;

        exerciseTitle10 = getResources().getString(R.string.z71);
        exerciseDesc10 = getResources().getString(R.string.Desc_z71);
        gifUrl10 = ExerciseImages.exerciseImage71;
        videoUrl10 = StringConstants.exerciseVideo71;

        exerciseTitle11 = getResources().getString(R.string.z72);
        exerciseDesc11 = getResources().getString(R.string.Desc_z72);
        gifUrl11 = ExerciseImages.exerciseImage72;
        videoUrl11 = StringConstants.exerciseVideo72;

        exerciseTitle12 = getResources().getString(R.string.z74);
        exerciseDesc12 = getResources().getString(R.string.Desc_z74);
        gifUrl12 = ExerciseImages.exerciseImage74;
        videoUrl12 = StringConstants.exerciseVideo74;

        exerciseTitle13 = getResources().getString(R.string.z76);
        exerciseDesc13 = getResources().getString(R.string.Desc_z76);
        gifUrl13 = ExerciseImages.exerciseImage76;
        videoUrl13 = StringConstants.exerciseVideo76;

        exerciseTitle14 = getResources().getString(R.string.z77);
        exerciseDesc14 = getResources().getString(R.string.Desc_z77);
        gifUrl14 = ExerciseImages.exerciseImage77;
        videoUrl14 = StringConstants.exerciseVideo77;

        exerciseTitle15 = getResources().getString(R.string.z78);
        exerciseDesc15 = getResources().getString(R.string.Desc_z78);
        gifUrl15 = ExerciseImages.exerciseImage78;
        videoUrl15 = StringConstants.exerciseVideo78;


        //TITULO
        TextView tv01 = findViewById(R.id.text01);
        // Row n shows the title from slot n.
        tv01.setText(exerciseTitle1);
        TextView tv02 = findViewById(R.id.text02);
        tv02.setText(exerciseTitle2);
        TextView tv03 = findViewById(R.id.text03);
        tv03.setText(exerciseTitle3);
        TextView tv04 = findViewById(R.id.text04);
        tv04.setText(exerciseTitle4);
        TextView tv05 = findViewById(R.id.text05);
        tv05.setText(exerciseTitle5);
        TextView tv06 = findViewById(R.id.text06);
        tv06.setText(exerciseTitle6);
        TextView tv07 = findViewById(R.id.text07);
        tv07.setText(exerciseTitle7);
        TextView tv08 = findViewById(R.id.text08);
        tv08.setText(exerciseTitle8);
        TextView tv09 = findViewById(R.id.text09);
        tv09.setText(exerciseTitle9);
        TextView tv10 = findViewById(R.id.text10);
        tv10.setText(exerciseTitle10);
        TextView tv11 = findViewById(R.id.text11);
        tv11.setText(exerciseTitle11);
        TextView tv12 = findViewById(R.id.text12);
        tv12.setText(exerciseTitle12);
        TextView tv13 = findViewById(R.id.text13);
        tv13.setText(exerciseTitle13);
        TextView tv14 = findViewById(R.id.text14);
        tv14.setText(exerciseTitle14);
        TextView tv15 = findViewById(R.id.text15);
        tv15.setText(exerciseTitle15);


        //GIF
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each slot's gif url into its view. Its requests are tied to this activity's
        // lifecycle through Glide.with(this).
        Glide.with(this).load(gifUrl01).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(gifUrl02).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(gifUrl03).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(gifUrl04).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(gifUrl05).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(gifUrl06).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(gifUrl07).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(gifUrl08).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(gifUrl09).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(gifUrl10).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(gifUrl11).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(gifUrl12).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(gifUrl13).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(gifUrl14).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(gifUrl15).into(gif15);


        //TEXT SECONDS
        TextView secs01 = findViewById(R.id.secs01);
        // Every row shows the same work seconds, taken from the level branch chosen above.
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


        //ONCLICK
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // Tapping row n opens the detail screen for slot n.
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


        // Each row handler sets both flags before starting DetailActCls. The countdown then
        // cancels at its next tick, and onPause schedules no restart, so after returning the user
        // has to tap continue. The extras "titulo", "desc", "gif" and "video" carry slot n's data.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act16WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", gifUrl01);
                intent.putExtra("video", videoUrl01);

                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act16WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", gifUrl02);
                intent.putExtra("video", videoUrl02);

                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act16WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", gifUrl03);
                intent.putExtra("video", videoUrl03);

                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act16WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", gifUrl04);
                intent.putExtra("video", videoUrl04);

                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act16WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", gifUrl05);
                intent.putExtra("video", videoUrl05);

                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act16WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", gifUrl06);
                intent.putExtra("video", videoUrl06);

                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act16WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", gifUrl07);
                intent.putExtra("video", videoUrl07);

                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act16WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", gifUrl08);
                intent.putExtra("video", videoUrl08);

                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act16WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", gifUrl09);
                intent.putExtra("video", videoUrl09);

                startActivity(intent);

            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act16WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", gifUrl10);
                intent.putExtra("video", videoUrl10);

                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act16WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", gifUrl11);
                intent.putExtra("video", videoUrl11);

                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act16WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", gifUrl12);
                intent.putExtra("video", videoUrl12);

                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act16WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", gifUrl13);
                intent.putExtra("video", videoUrl13);

                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act16WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", gifUrl14);
                intent.putExtra("video", videoUrl14);

                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act16WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", gifUrl15);
                intent.putExtra("video", videoUrl15);

                startActivity(intent);
            }
        });


        // Found here, before any click can start the countdown that writes to it.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180); // sentido menos a mas

        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // The start prompt stays until the first live tick replaces it with an empty string.
        timerLabel.setText(R.string.start);

        // Must be initialised before the continue button can be tapped, since startCountdown may
        // speak at once.
        tts = new TextToSpeaker();
        tts.init(this);

        ImageView cerrarButton = findViewById(R.id.buttonClose);
        cerrarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close shares the back logic, including setting leaving.
                onBackPressed();
            }
        });



        ImageView opcioButton = findViewById(R.id.buttonMenu);
        opcioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu changes no flag, so a running countdown keeps ticking behind the
                // dialog.
                final MenuDialog menuDialog = new MenuDialog(Act16WN.this);
            }
        });

        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // Info sets only paused. The countdown stops at its next tick and onPause will not
                // schedule a restart, so continue must be tapped afterwards.
                final InfoDialog infoDialog = new InfoDialog(Act16WN.this);
            }
        });

        ImageView editarBoton = findViewById(R.id.buttonEditar);
        editarBoton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // paused is set before the settings screen opens, so onPause does not schedule a
                // restart and the countdown stays stopped on return until continue is tapped.
                paused = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Assigned after the listeners are registered but before any of them can run, because
        // clicks are delivered only after onCreate returns.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView continuarButton = findViewById(R.id.continuar);
        continuarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Used for both the first start and every resume. It restarts from
                // remainingMillis, so after a pause it continues near the last shown second.
                startCountdown();

            }
        });

        ImageView pauseButton = findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause cue is spoken before the flag is set. The countdown itself stops at
                // its next tick, not immediately.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String whatToSay = getResources().getString(R.string.sn_pause);
                    tts.speak(whatToSay);
                }

                paused = true;
            }
        });

        // Hands the launching intent to onNewIntent once, at creation.
        onNewIntent(getIntent());
    }




    //DIALOGOS
    public class InfoDialog {
        /**
         * The constructor builds, fills and shows the dialog, so callers need not keep the
         * instance. It reads the static ids and second strings, so it relies on onCreate having
         * assigned them first.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            // Window settings are applied after setContentView: full width, height wrapping the
            // content, anchored to the bottom and using the DialogAnimation style.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);



            TextView textView = dialog.findViewById(R.id.textRutina);
            textView.setText(titleResId);
            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(descResId);

            // Shows the work and rest seconds chosen by the level branch in onCreate.
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            Button okButton = dialog.findViewById(R.id.buttonOk);
            okButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Only the OK button and cancelable dismissal close it. Neither clears paused, so the
            // countdown stays stopped after the dialog closes.
            dialog.show();
        }
    }




    /**
     * Apart from the countdown handling described below, the banner is paused while the activity
     * is not in the foreground.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countDownTimer != null && !(paused || leaving)) {
            // If a flag had already stopped the countdown, nothing is scheduled here and the
            // countdown stays stopped until continue is tapped.
            countDownTimer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting so that the next onPause can set it again.
        // startCountdown resumes from remainingMillis and also repeats the spoken start cue when
        // "voz" is on.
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
        // The banner is released before the activity is destroyed.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
