/*
 * Shows a fifteen-exercise resistance-band session before it starts. onCreate reads duration and
 * level flags from the "Workout" preferences and picks the session description, level, work
 * seconds and rest seconds from them. It stores these, with each exercise's title, description,
 * image and video, in public static fields, and fills the list rows from those fields. A
 * countdown, started by the continue button, ticks every 100 ms; setting paused or exiting makes
 * the next tick cancel it, while remainingMillis keeps the time left so the next start resumes
 * from there. When the countdown ends it can beep and speak the first exercise's title, then opens
 * ActFrags and calls finishAffinity; onPause and onResume stop and restart a running countdown,
 * and a banner ad goes into a container that is hidden for subscribers.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent15;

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

import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;

/**
 * The countdown, ad and speech helpers are per-instance state, while the workout parameters are
 * static. Each onCreate overwrites the statics, and they stay readable by any code in the process
 * after this activity is gone.
 */
public class Act15WEq extends AppCompatActivity {

    /**
     * Shows the time left as remainingMillis / 100. onCreate rotates it 180 degrees, so it fills
     * from the opposite end to the layout's default.
     */
    private ProgressBar progressBar;
    /**
     * countdownText shows whole seconds left. countdownLabel holds the start text until the first
     * tick clears it.
     */
    private TextView countdownText;
    private TextView countdownLabel;

    /**
     * Null until late in onCreate, where it is created and init is called. startCountdown, the
     * pause button and onFinish all call speak on it, and none of them can run before onCreate
     * returns.
     */
    private  TextToSpeaker speechHelper=null;

    /**
     * Assigned near the end of onCreate, after several click listeners that use it are registered;
     * those listeners only read it when tapped, by which time it is set. It is read for "pito"
     * (alert sound) and "voz" (spoken prompts), and both default to true when absent.
     */
    private SharedPreferences defaultPrefs;
    /**
     * The "Workout" preferences file, read once in onCreate for the 15min/20min/25min duration
     * flags and the level1/level2/level3 flags.
     */
    SharedPreferences workoutPrefs;

    /**
     * Always holds the ad view, but is set to GONE when any subscription flag is true.
     */
    private FrameLayout adContainer;
    /**
     * A new instance is created on each loadAd call. It stays null until the loadAd posted from
     * onCreate runs, which is why onPause, onResume and onDestroy check for null first.
     */
    private AdView adView;
    /**
     * When true, the next onTick cancels the timer and onFinish does nothing. startCountdown
     * clears it, and so do the continue button and the restart in onResume.
     */
    private boolean paused = false;
    /**
     * Set when the user leaves this screen through back, close or a row tap. Besides stopping the
     * timer like paused, it stops onPause from scheduling an automatic restart.
     */
    private boolean exiting = false;
    /**
     * The length of the next countdown. Each active tick overwrites it, so after a stop it holds
     * the last tick's value rather than the full time. It starts at 10000 ms, which is 10 seconds.
     */
    private long remainingMillis = 10000L;
    /**
     * The live timer. startCountdown cancels the old one before replacing it, so at most one of
     * its timers ticks at a time.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a running countdown, and consumed by onResume to start
     * it again.
     */
    private boolean restartOnResume = false;

    /**
     * Fifteen exercise slots, each with four fields written in onCreate. Title and Desc are loaded
     * from the same string resource, Gif comes from ExerciseImages and Video from StringConstants.
     * Slots 14 and 15 reuse the resources of slots 1 and 2.
     */
    public static String exercise01Title;
    public static String exercise01Desc;
    public static String exercise01Gif;
    public static String exercise01Video;
    public static String exercise02Title;
    public static String exercise02Desc;
    public static String exercise02Gif;
    public static String exercise02Video;
    public static String exercise03Title;
    public static String exercise03Desc;
    public static String exercise03Gif;
    public static String exercise03Video;
    public static String exercise04Title;
    public static String exercise04Desc;
    public static String exercise04Gif;
    public static String exercise04Video;
    public static String exercise05Title;
    public static String exercise05Desc;
    public static String exercise05Gif;
    public static String exercise05Video;
    public static String exercise06Title;
    public static String exercise06Desc;
    public static String exercise06Gif;
    public static String exercise06Video;
    public static String exercise07Title;
    public static String exercise07Desc;
    public static String exercise07Gif;
    public static String exercise07Video;
    public static String exercise08Title;
    public static String exercise08Desc;
    public static String exercise08Gif;
    public static String exercise08Video;
    public static String exercise09Title;
    public static String exercise09Desc;
    public static String exercise09Gif;
    public static String exercise09Video;
    public static String exercise10Title;
    public static String exercise10Desc;
    public static String exercise10Gif;
    public static String exercise10Video;
    public static String exercise11Title;
    public static String exercise11Desc;
    public static String exercise11Gif;
    public static String exercise11Video;
    public static String exercise12Title;
    public static String exercise12Desc;
    public static String exercise12Gif;
    public static String exercise12Video;
    public static String exercise13Title;
    public static String exercise13Desc;
    public static String exercise13Gif;
    public static String exercise13Video;
    public static String exercise14Title;
    public static String exercise14Desc;
    public static String exercise14Gif;
    public static String exercise14Video;
    public static String exercise15Title;
    public static String exercise15Desc;
    public static String exercise15Gif;
    public static String exercise15Video;

    /**
     * Shown as text, not parsed. They are set only when both a duration flag and a level flag
     * match in onCreate; otherwise they keep whatever an earlier onCreate stored.
     */
    public static String exerciseSecs;
    public static String restSecs;
    /**
     * imageRes, titleRes and coachRes are fixed values. descRes and levelRes depend on the
     * preference flags, and like the seconds they keep their previous values when no flag matches.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int levelRes;
    public static int coachRes;


    /**
     * Converts the container's pixel width to dp, because the adaptive banner API takes its width
     * in dp.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // getWidth returns 0 before the first layout pass and while the container is GONE (the
        // subscriber case). In that case the full screen width in pixels is used instead.
        float widthPixels = adContainer.getWidth();

        if (widthPixels == 0) {
            widthPixels = outMetrics.widthPixels;
        }

        // For example, a 1080 px width at density 2.75 gives (int) 392.7 = 392 dp. The cast
        // truncates rather than rounds.
        int adWidth = (int) (widthPixels / density);
        // The SDK picks the banner height for this width in the current orientation. The activity
        // is locked to portrait in onCreate.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Builds a fresh AdView on every call and makes it the container's only child. The size must
     * be set before loadAd is called on the view.
     */
    private void loadAd() {

        adView = new AdView(this);


        String key = "ca-app-pub-0000000000000000/0000000000";
        adView.setAdUnitId(key);



        // Clearing the container first means a repeated call never leaves two banners stacked
        // inside it.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is attached, using the container's current width, or
        // the screen width if the container has not been laid out.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    /**
     * Starts, or resumes, the countdown from remainingMillis. It is called by the continue button
     * and by onResume after an automatic stop.
     */
    private void startCountdown() {
        // Both flags are cleared before the new timer exists; otherwise its first tick would see
        // them still set and cancel it at once.
        paused = false;
        exiting = false;
        // Cancelling the old timer stops two timers from both writing remainingMillis and both
        // running onFinish.
        if (countdown != null) countdown.cancel();
        // Ticks every 100 ms. For example, after a pause at about 6.4 seconds the new timer runs
        // for about 6400 ms rather than the full 10 seconds.
        countdown = new TickCountdown(remainingMillis, 100) {
            // Runs when the time reaches zero. The flags are checked again because the timer may
            // finish before a tick has seen a pause or exit.
            @Override
            public void onFinish() {
                // A stopped countdown must not play the alert, speak or navigate.
                if (paused || exiting) return;
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (defaultPrefs.getBoolean("voz", true)) {

                    // Announces the first exercise by its title from slot 1, which onCreate filled
                    // before the countdown could start.
                    String coachText00=Act15WEq.exercise01Title;
                    speechHelper.speak(coachText00);

                }
                // The last tick left the bar at its final value, often a small non-zero value, so
                // it is reset to show completion.
                progressBar.setProgress(0);
                Intent intent = new Intent(Act15WEq.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and the ones below it in the task with the
                // same affinity, so ActFrags becomes the screen the user sees.
                finishAffinity();
            }

            // Runs on each 100 ms tick. While the flags are clear it updates the display and
            // records the time left; once either flag is set it stops the timer from inside its
            // own callback.
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !exiting) {
                    // Integer division truncates, so 9950 ms shows "9" and anything under 1000 ms
                    // shows "0".
                    long secondsRemaining = millisUntilFinished / 1000;
                    countdownText.setText(String.valueOf(secondsRemaining));
                    countdownLabel.setText("");
                    // Establecer el progreso del ProgressBar
                    int progress = (int) (millisUntilFinished / 100);
                    // For example, 7350 ms gives progress 73, and the full 10000 ms gives 100.
                    progressBar.setProgress(progress);
                    // Actualizar la variable de tiempo restante
                    remainingMillis = millisUntilFinished;

                } else {
                    // This branch does not update remainingMillis, so a later start resumes from
                    // the previous active tick, which can be up to about 100 ms earlier than the
                    // moment of the pause.
                    cancel();
                }

            }
        };
        countdown.start();

        // The start prompt is spoken on every call, including the automatic restart from onResume
        // and repeated taps on continue.
        if (defaultPrefs.getBoolean("voz", true)) {
            String coachText=getResources().getString(R.string.start2);

            speechHelper.speak(coachText);

        }

    }

    /**
     * A private preferences file that holds the subscription flags checked in onCreate.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }


    /**
     * Returns false when the key is missing, and gives the same result as isFlagSet for the same
     * name.
     */
    public boolean isFlagEnabled(String flagName) {
        boolean isSet = getAppPrefs().getBoolean(flagName, false);
        return isSet;
    }

    // Para verificar si un flag está marcado como true
    public boolean isFlagSet(String flagName) {

        boolean isSet = getAppPrefs().getBoolean(flagName, false);
        return isSet;
    }

    /**
     * exiting is set before finishing, so a pending tick cancels the timer and onFinish cannot
     * still open ActFrags. After that it opens WokoutsActTabs.
     */
    @Override
    public void onBackPressed() {
        exiting = true;
        finish(); // Cierra esta actividad
        Intent intent1 = new Intent(Act15WEq.this, WokoutsActTabs.class);
        startActivity(intent1);

    }

    /**
     * Sets up ads, picks the session parameters, fills the static slots and views, and registers
     * the click handlers, in that order. The countdown does not start until continue is tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);


        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty. The posted loadAd does not wait for initialization to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });


        // Applied before the posted loadAd runs, so it covers the first ad request made here.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();

        MobileAds.setRequestConfiguration(requestConfiguration);


        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four flags being true is enough to hide the banner; with all of them
        // false or absent it stays visible.
        if (isFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isFlagSet(SubsActivity.PREF_SUB_YEARLY) || isFlagSet(SubsActivity.PREF_SUB_LIFETIME) || isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);

        } else {
            adContainer.setVisibility(View.VISIBLE);
        }


        // post queues loadAd on the UI thread after the current work, so the container has usually
        // been measured by then and buildAdSize can use its real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });


        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag is wrapped in a one-element array, and only index 0 is read below.
        boolean[] flag15WEnt = new boolean[]{workoutPrefs.getBoolean("15min", false)};
        boolean[] flag20WEnt = new boolean[]{workoutPrefs.getBoolean("20min", false)};
        boolean[] flag25WEnt = new boolean[]{workoutPrefs.getBoolean("25min", false)};

        boolean[] flag1 = new boolean[]{workoutPrefs.getBoolean("level1", false)};
        boolean[] flag2 = new boolean[]{workoutPrefs.getBoolean("level2", false)};
        boolean[] flag3 = new boolean[]{workoutPrefs.getBoolean("level3", false)};

        // Durations are checked in the order 15, then 20, then 25 minutes, and the first true flag
        // wins; levels are checked in the same way, in the order 1, 2, 3. Each duration's work and
        // rest pair adds up to a fixed total: 15 gives 60 (20+40, 25+35, 30+30), 20 gives 80
        // (30+50, 35+45, 40+40) and 25 gives 100 (35+65, 40+60, 45+55). With no duration flag set,
        // nothing here is assigned.
        if (!flag15WEnt[0]) {
            if (!flag20WEnt[0]) {
                if (flag25WEnt[0]) {
                    descRes = R.string.Desc_PorMusculo_25;
                    if (flag1[0]) {
                        levelRes = R.string.levelFacil;
                        exerciseSecs = "35";
                        restSecs = "65";
                    } else if (flag2[0]) {
                        levelRes = R.string.levelMedio;
                        exerciseSecs = "40";
                        restSecs = "60";

                    } else if (flag3[0]) {
                        levelRes = R.string.levelDificil;
                        exerciseSecs = "45";
                        restSecs = "55";


                    }
                }

            } else {
                descRes = R.string.Desc_PorMusculo_20;
                if (flag1[0]) {
                    levelRes = R.string.levelFacil;
                    exerciseSecs = "30";
                    restSecs = "50";
                } else if (flag2[0]) {
                    levelRes = R.string.levelMedio;
                    exerciseSecs = "35";
                    restSecs = "45";

                } else if (flag3[0]) {
                    levelRes = R.string.levelDificil;
                    exerciseSecs = "40";
                    restSecs = "40";


                }

            }

        } else {
            descRes = R.string.Desc_PorMusculo_15;
            if (flag1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSecs = "20";
                restSecs = "40";
            } else if (flag2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSecs = "25";
                restSecs = "35";

            } else if (flag3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSecs = "30";
                restSecs = "30";


            }

        }


        // These three values do not depend on any flag.
        imageRes = R.drawable.clases_15;
        titleRes = R.string.clases_15;
        coachRes = R.string.coach_workout;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);
        TextView textTitle = findViewById(R.id.titulo);
        textTitle.setText(titleRes);
        TextView textDesc = findViewById(R.id.desc);
        textDesc.setText(descRes);
        TextView textLevel = findViewById(R.id.level);
        textLevel.setText(levelRes);

        // Assigning through this still writes the static fields, so the values remain after this
        // instance is destroyed.
        this.exercise01Title = getResources().getString(R.string.bandas_01);
        this.exercise01Desc = getResources().getString(R.string.bandas_01);
        this.exercise01Gif = ExerciseImages.resistanceBandImage01;
        this.exercise01Video = StringConstants.resistanceBandVideo01;


        this.exercise02Title = getResources().getString(R.string.bandas_05);
        this.exercise02Desc = getResources().getString(R.string.bandas_05);
        this.exercise02Gif = ExerciseImages.resistanceBandImage05;
        this.exercise02Video = StringConstants.resistanceBandVideo05;

        this.exercise03Title = getResources().getString(R.string.bandas_06);
        this.exercise03Desc = getResources().getString(R.string.bandas_06);
        this.exercise03Gif = ExerciseImages.resistanceBandImage06;
        this.exercise03Video = StringConstants.resistanceBandVideo06;

        this.exercise04Title = getResources().getString(R.string.bandas_09);
        this.exercise04Desc = getResources().getString(R.string.bandas_09);
        this.exercise04Gif = ExerciseImages.resistanceBandImage09;
        this.exercise04Video = StringConstants.resistanceBandVideo09;

        this.exercise05Title = getResources().getString(R.string.bandas_10);
        this.exercise05Desc = getResources().getString(R.string.bandas_10);
        this.exercise05Gif = ExerciseImages.resistanceBandImage10;
        this.exercise05Video = StringConstants.resistanceBandVideo10;

        this.exercise06Title = getResources().getString(R.string.bandas_15);
        this.exercise06Desc = getResources().getString(R.string.bandas_15);
        this.exercise06Gif = ExerciseImages.resistanceBandImage15;
        this.exercise06Video = StringConstants.resistanceBandVideo15;

        this.exercise07Title = getResources().getString(R.string.bandas_18);
        this.exercise07Desc = getResources().getString(R.string.bandas_18);
        this.exercise07Gif = ExerciseImages.resistanceBandImage18;
        this.exercise07Video = StringConstants.resistanceBandVideo18;

        this.exercise08Title = getResources().getString(R.string.bandas_23);
        this.exercise08Desc = getResources().getString(R.string.bandas_23);
        this.exercise08Gif = ExerciseImages.resistanceBandImage23;
        this.exercise08Video = StringConstants.resistanceBandVideo23;

        this.exercise09Title = getResources().getString(R.string.bandas_24);
        this.exercise09Desc = getResources().getString(R.string.bandas_24);
        this.exercise09Gif = ExerciseImages.resistanceBandImage24;
        this.exercise09Video = StringConstants.resistanceBandVideo24;

        this.exercise10Title = getResources().getString(R.string.bandas_27);
        this.exercise10Desc = getResources().getString(R.string.bandas_27);
        this.exercise10Gif = ExerciseImages.resistanceBandImage27;
        this.exercise10Video = StringConstants.resistanceBandVideo27;

        this.exercise11Title = getResources().getString(R.string.bandas_28);
        this.exercise11Desc = getResources().getString(R.string.bandas_28);
        this.exercise11Gif = ExerciseImages.resistanceBandImage28;
        this.exercise11Video = StringConstants.resistanceBandVideo28;

        this.exercise12Title = getResources().getString(R.string.bandas_30);
        this.exercise12Desc = getResources().getString(R.string.bandas_30);
        this.exercise12Gif = ExerciseImages.resistanceBandImage30;
        this.exercise12Video = StringConstants.resistanceBandVideo30;

        this.exercise13Title = getResources().getString(R.string.bandas_32);
        this.exercise13Desc = getResources().getString(R.string.bandas_32);
        this.exercise13Gif = ExerciseImages.resistanceBandImage32;
        this.exercise13Video = StringConstants.resistanceBandVideo32;

        // Slots 14 and 15 repeat the strings, image and video of slots 1 and 2 (bandas_01 and
        // bandas_05).
        this.exercise14Title = getResources().getString(R.string.bandas_01);
        this.exercise14Desc = getResources().getString(R.string.bandas_01);
        this.exercise14Gif = ExerciseImages.resistanceBandImage01;
        this.exercise14Video = StringConstants.resistanceBandVideo01;

        this.exercise15Title = getResources().getString(R.string.bandas_05);
        this.exercise15Desc = getResources().getString(R.string.bandas_05);
        this.exercise15Gif = ExerciseImages.resistanceBandImage05;
        this.exercise15Video = StringConstants.resistanceBandVideo05;


        // Each row's label is read from its static slot, so the text matches what the row's tap
        // handler sends.
        TextView ejer01 = findViewById(R.id.text01);
        ejer01.setText(exercise01Title);

        TextView ejer02 = findViewById(R.id.text02);
        ejer02.setText(exercise02Title);

        TextView ejer03 = findViewById(R.id.text03);
        ejer03.setText(exercise03Title);

        TextView ejer04 = findViewById(R.id.text04);
        ejer04.setText(exercise04Title);

        TextView ejer05 = findViewById(R.id.text05);
        ejer05.setText(exercise05Title);

        TextView ejer06 = findViewById(R.id.text06);
        ejer06.setText(exercise06Title);

        TextView ejer07 = findViewById(R.id.text07);
        ejer07.setText(exercise07Title);

        TextView ejer08 = findViewById(R.id.text08);
        ejer08.setText(exercise08Title);

        TextView ejer09 = findViewById(R.id.text09);
        ejer09.setText(exercise09Title);

        TextView ejer10 = findViewById(R.id.text10);
        ejer10.setText(exercise10Title);


        TextView ejer11 = findViewById(R.id.text11);
        ejer11.setText(exercise11Title);


        TextView ejer12 = findViewById(R.id.text12);
        ejer12.setText(exercise12Title);


        TextView ejer13 = findViewById(R.id.text13);
        ejer13.setText(exercise13Title);


        TextView ejer14 = findViewById(R.id.text14);
        ejer14.setText(exercise14Title);

        TextView ejer15 = findViewById(R.id.text15);
        ejer15.setText(exercise15Title);

        // Glide loads each slot's Gif value into its GifImageView, asynchronously and tied to this
        // activity's lifecycle.
        GifImageView gifImageView = findViewById(R.id.gif01);
        Glide.with(this).load(exercise01Gif).into(gifImageView);

        GifImageView gifImageView02 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise02Gif).into(gifImageView02);

        GifImageView gifImageView03 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise03Gif).into(gifImageView03);

        GifImageView gifImageView04 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise04Gif).into(gifImageView04);


        GifImageView gifImageView05 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise05Gif).into(gifImageView05);


        GifImageView gifImageView06 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise06Gif).into(gifImageView06);


        GifImageView gifImageView07 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise07Gif).into(gifImageView07);


        GifImageView gifImageView08 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise08Gif).into(gifImageView08);

        GifImageView gifImageView09 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise09Gif).into(gifImageView09);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(exercise10Gif).into(gifImageView10);


        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(exercise11Gif).into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(exercise12Gif).into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(exercise13Gif).into(gifImageView13);


        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(exercise14Gif).into(gifImageView14);


        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(gifImageView15);

        // Every row shows the same work time. For example, 15 minutes at level 2 shows "25" on all
        // fifteen rows.
        TextView secsEjer01 = findViewById(R.id.secs01);
        secsEjer01.setText(exerciseSecs);

        TextView secsEjer02 = findViewById(R.id.secs02);
        secsEjer02.setText(exerciseSecs);

        TextView secsEjer03 = findViewById(R.id.secs03);
        secsEjer03.setText(exerciseSecs);

        TextView secsEjer04 = findViewById(R.id.secs04);
        secsEjer04.setText(exerciseSecs);

        TextView secsEjer05 = findViewById(R.id.secs05);
        secsEjer05.setText(exerciseSecs);

        TextView secsEjer06 = findViewById(R.id.secs06);
        secsEjer06.setText(exerciseSecs);

        TextView secsEjer07 = findViewById(R.id.secs07);
        secsEjer07.setText(exerciseSecs);

        TextView secsEjer08 = findViewById(R.id.secs08);
        secsEjer08.setText(exerciseSecs);

        TextView secsEjer09 = findViewById(R.id.secs09);
        secsEjer09.setText(exerciseSecs);

        TextView secsEjer10 = findViewById(R.id.secs10);
        secsEjer10.setText(exerciseSecs);

        TextView secsEjer11 = findViewById(R.id.secs11);
        secsEjer11.setText(exerciseSecs);

        TextView secsEjer12 = findViewById(R.id.secs12);
        secsEjer12.setText(exerciseSecs);

        TextView secsEjer13 = findViewById(R.id.secs13);
        secsEjer13.setText(exerciseSecs);


        TextView secsEjer14 = findViewById(R.id.secs14);
        secsEjer14.setText(exerciseSecs);


        TextView secsEjer15 = findViewById(R.id.secs15);
        secsEjer15.setText(exerciseSecs);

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

        // A row tap sets both flags, so the next tick cancels the timer and onPause does not
        // schedule a restart. DetailActCls receives the slot's four values under the extras
        // "titulo", "desc", "gif" and "video". After returning, the countdown stays stopped until
        // continue is tapped.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent1 = new Intent(Act15WEq.this, DetailActCls.class);
                intent1.putExtra("titulo", exercise01Title);
                intent1.putExtra("desc", exercise01Desc);
                intent1.putExtra("gif", exercise01Gif);
                intent1.putExtra("video", exercise01Video);
                startActivity(intent1);

            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent2 = new Intent(Act15WEq.this, DetailActCls.class);
                intent2.putExtra("titulo", exercise02Title);
                intent2.putExtra("desc", exercise02Desc);
                intent2.putExtra("gif", exercise02Gif);
                intent2.putExtra("video", exercise02Video);
                startActivity(intent2);

            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent3 = new Intent(Act15WEq.this, DetailActCls.class);
                intent3.putExtra("titulo", exercise03Title);
                intent3.putExtra("desc", exercise03Desc);
                intent3.putExtra("gif", exercise03Gif);
                intent3.putExtra("video", exercise03Video);
                startActivity(intent3);

            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent4 = new Intent(Act15WEq.this, DetailActCls.class);
                intent4.putExtra("titulo", exercise04Title);
                intent4.putExtra("desc", exercise04Desc);
                intent4.putExtra("gif", exercise04Gif);
                intent4.putExtra("video", exercise04Video);
                startActivity(intent4);

            }
        });


        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent5 = new Intent(Act15WEq.this, DetailActCls.class);
                intent5.putExtra("titulo", exercise05Title);
                intent5.putExtra("desc", exercise05Desc);
                intent5.putExtra("gif", exercise05Gif);
                intent5.putExtra("video", exercise05Video);
                startActivity(intent5);

            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent6 = new Intent(Act15WEq.this, DetailActCls.class);
                intent6.putExtra("titulo", exercise06Title);
                intent6.putExtra("desc", exercise06Desc);
                intent6.putExtra("gif", exercise06Gif);
                intent6.putExtra("video", exercise06Video);
                startActivity(intent6);

            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent7 = new Intent(Act15WEq.this, DetailActCls.class);
                intent7.putExtra("titulo", exercise07Title);
                intent7.putExtra("desc", exercise07Desc);
                intent7.putExtra("gif", exercise07Gif);
                intent7.putExtra("video", exercise07Video);
                startActivity(intent7);

            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent8 = new Intent(Act15WEq.this, DetailActCls.class);
                intent8.putExtra("titulo", exercise08Title);
                intent8.putExtra("desc", exercise08Desc);
                intent8.putExtra("gif", exercise08Gif);
                intent8.putExtra("video", exercise08Video);
                startActivity(intent8);

            }
        });


        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent9 = new Intent(Act15WEq.this, DetailActCls.class);
                intent9.putExtra("titulo", exercise09Title);
                intent9.putExtra("desc", exercise09Desc);
                intent9.putExtra("gif", exercise09Gif);
                intent9.putExtra("video", exercise09Video);
                startActivity(intent9);

            }
        });


        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent10 = new Intent(Act15WEq.this, DetailActCls.class);
                intent10.putExtra("titulo", exercise10Title);
                intent10.putExtra("desc", exercise10Desc);
                intent10.putExtra("gif", exercise10Gif);
                intent10.putExtra("video", exercise10Video);
                startActivity(intent10);

            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent11 = new Intent(Act15WEq.this, DetailActCls.class);
                intent11.putExtra("titulo", exercise11Title);
                intent11.putExtra("desc", exercise11Desc);
                intent11.putExtra("gif", exercise11Gif);
                intent11.putExtra("video", exercise11Video);
                startActivity(intent11);

            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent12 = new Intent(Act15WEq.this, DetailActCls.class);
                intent12.putExtra("titulo", exercise12Title);
                intent12.putExtra("desc", exercise12Desc);
                intent12.putExtra("gif", exercise12Gif);
                intent12.putExtra("video", exercise12Video);
                startActivity(intent12);

            }
        });


        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent13 = new Intent(Act15WEq.this, DetailActCls.class);
                intent13.putExtra("titulo", exercise13Title);
                intent13.putExtra("desc", exercise13Desc);
                intent13.putExtra("gif", exercise13Gif);
                intent13.putExtra("video", exercise13Video);
                startActivity(intent13);

            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                // This handler sends slot 14's values, even though its local variable name repeats
                // the one used for row 13.
                Intent intent13 = new Intent(Act15WEq.this, DetailActCls.class);
                intent13.putExtra("titulo", exercise14Title);
                intent13.putExtra("desc", exercise14Desc);
                intent13.putExtra("gif", exercise14Gif);
                intent13.putExtra("video", exercise14Video);
                startActivity(intent13);

            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent15 = new Intent(Act15WEq.this, DetailActCls.class);

                intent15.putExtra("titulo", exercise15Title);
                intent15.putExtra("desc", exercise15Desc);
                intent15.putExtra("gif", exercise15Gif);
                intent15.putExtra("video", exercise15Video);
                startActivity(intent15);

            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar makes it shrink toward the other end as progress falls from 100 to 0.
        progressBar.setRotation(180);
        countdownText = findViewById(R.id.timer);
        countdownLabel = findViewById(R.id.timer2);
        // The label holds this start text until the first active tick sets it to empty.
        countdownLabel.setText(
                R.string.start
        );

        // Created and initialised before any path can call speak, since every caller runs only
        // after onCreate returns.
        speechHelper=new TextToSpeaker();
        speechHelper.init(this);


        // The close button reuses onBackPressed, so it sets the same flag and opens
        // WokoutsActTabs.
        ImageView cerrar = findViewById(R.id.buttonClose);
        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike the info and settings buttons, this handler does not set paused, so the
                // countdown keeps running while the menu is open.
                new MenuDialog(Act15WEq.this);
            }
        });

        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This stops the countdown, and closing the dialog does not start it again; the
                // user has to tap continue.
                paused = true;
                new InfoDialog(Act15WEq.this);
            }
        });

        ImageView editar = findViewById(R.id.buttonEditar);
        editar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting paused before leaving means onPause does not schedule a restart, so
                // after settings the countdown stays stopped.
                paused = true;
                Intent intent16 = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent16);
            }
        });


        // Assigned after the listeners above that read it are registered; they only read it when
        // tapped, so it is already set.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts or resumes from remainingMillis. Tapping while the timer is running
                // cancels it, restarts from the last tick's value and speaks the start prompt
                // again.
                startCountdown();
            }
        });

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause prompt is spoken before the flag is set. The timer then stops on its
                // next tick, up to 100 ms later.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String displayText=getResources().getString(R.string.sn_pause);

                    speechHelper.speak(displayText);

                }

                paused = true;

            }
        });

        // Passes the launching intent to onNewIntent, the same path a later intent delivered to
        // this activity would take.
        onNewIntent(getIntent());

    }

    /**
     * An inner class, so it reads this activity's static workout values. Building one creates and
     * shows the dialog at once, so callers just write new InfoDialog(context).
     */
    public class InfoDialog {
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the dialog layout's own background and shape
            // show through.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            Window window = dialog.getWindow();
            // The dialog is full width with content height, and is anchored to the bottom of the
            // screen by the gravity set below.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams windowAttributes = dialog.getWindow().getAttributes();
            windowAttributes.windowAnimations = R.style.DialogAnimation;
            window.setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // Shows the same title and description resources as the main screen. Both were picked
            // in onCreate before any button could open this dialog.
            textRutina.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // Shows the session's work and rest seconds as picked in onCreate. For example, 20
            // minutes at level 3 shows "40" and "40".
            textTimeEx.setText(exerciseSecs);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSecs);

            // Button to close dialog
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            // OK only dismisses the dialog. Because the dialog is cancelable, back and outside
            // taps also close it, and none of these restart the countdown.
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Shown from inside the constructor, so creating the object is enough to display it.
            dialog.show();
        }
    }

    /**
     * Pauses the banner first. It cancels the countdown only if the countdown is still running by
     * the flags' measure; one the user already stopped stays stopped, with no restart queued.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || exiting)) {
            // Cancelling keeps remainingMillis at its last tick value, so the restart in onResume
            // continues from there.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Restarts only a countdown that onPause stopped. The flag is cleared first so the restart
     * runs once, and startCountdown speaks the start prompt again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }

        // The banner resumes after the countdown logic. It stays null until the posted loadAd has
        // run.
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Called before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        // Releases the current banner before the activity is torn down. The null check covers a
        // destroy that happens before the posted loadAd has run.
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }



}
