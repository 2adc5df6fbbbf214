/*
 * Shows a fixed fifteen-exercise routine screen, picks its description, level and work and rest
 * seconds from saved workout choices, and runs a short pre-start countdown that hands off to
 * ActFrags. onCreate fills the public static exercise fields and resource ids, binds them to the
 * layout and wires every button; the countdown begins only when the continue button calls
 * startCountdown. The paused and exiting flags are shared by the countdown callbacks, the click
 * handlers and the lifecycle methods: any of them can stop the countdown at its next tick. onPause
 * and onResume use restartOnResume to stop and later restart a countdown that was still running. A
 * banner ad is loaded after layout, and its container is hidden when a subscription flag is
 * stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent05;

import com.bumptech.glide.Glide;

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

import androidx.annotation.NonNull;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.M3Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

public class M3_5Act extends AppCompatActivity {

    /**
     * Public and static, so other classes can read them and they outlive this instance; they stay
     * null until onCreate fills them, and slot NN holds one exercise's title, description, image
     * reference and video reference.
     */
    public static String exerciseTitle01, exerciseDesc01, exerciseGif01, exerciseVideo01;
    public static String exerciseTitle02, exerciseDesc02, exerciseGif02, exerciseVideo02;
    public static String exerciseTitle03, exerciseDesc03, exerciseGif03, exerciseVideo03;
    public static String exerciseTitle04, exerciseDesc04, exerciseGif04, exerciseVideo04;
    public static String exerciseTitle05, exerciseDesc05, exerciseGif05, exerciseVideo05;
    public static String exerciseTitle06, exerciseDesc06, exerciseGif06, exerciseVideo06;
    public static String exerciseTitle07, exerciseDesc07, exerciseGif07, exerciseVideo07;
    public static String exerciseTitle08, exerciseDesc08, exerciseGif08, exerciseVideo08;
    public static String exerciseTitle09, exerciseDesc09, exerciseGif09, exerciseVideo09;
    public static String exerciseTitle10, exerciseDesc10, exerciseGif10, exerciseVideo10;
    public static String exerciseTitle11, exerciseDesc11, exerciseGif11, exerciseVideo11;
    public static String exerciseTitle12, exerciseDesc12, exerciseGif12, exerciseVideo12;
    public static String exerciseTitle13, exerciseDesc13, exerciseGif13, exerciseVideo13;
    public static String exerciseTitle14, exerciseDesc14, exerciseGif14, exerciseVideo14;
    public static String exerciseTitle15, exerciseDesc15, exerciseGif15, exerciseVideo15;

    /**
     * Seconds per exercise and per rest, kept as strings because they are only put into TextViews;
     * onCreate sets them from the duration and level choice.
     */
    public static String timeExercise, timeRest;

    /**
     * Resource ids for the header and the info dialog. Because they are static, when onCreate
     * matches no duration or level flag, descResId and levelResId keep whatever they last held (0
     * before any assignment).
     */
    public static int titleResId, descResId, levelResId, imageResId;
    private TextView timerText;
    private TextView timerLabel;
    private ProgressBar progressBar;
    /**
     * Default preferences holding the "pito" (alert sound) and "voz" (spoken cues) switches, both
     * read with a default of true; assigned in onCreate before any click or onResume can reach
     * startCountdown.
     */
    private SharedPreferences defaultPrefs;
    private TextToSpeaker speech = null;
    /**
     * Set by the pause, info, edit and exercise-row handlers; each tick checks it and cancels the
     * timer, and onFinish and onPause also honour it. Only startCountdown clears it.
     */
    private boolean paused = false;
    /**
     * Stops the countdown and blocks onFinish and the onPause restart just as paused does; it is
     * set when leaving through back or an exercise row, and only startCountdown clears it.
     */
    private boolean exiting = false;
    /**
     * Time left, 10 s at first. Each tick overwrites it, and every new countdown starts from it,
     * so resuming after a pause continues from the last tick instead of starting again from 10 s.
     */
    private long remainingMillis = 10_000L;
    /**
     * startCountdown cancels the timer held here before replacing it, so a newly started countdown
     * never overlaps the one it replaces.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause only when it cancels a countdown that was neither paused nor exiting; the
     * next onResume consumes it.
     */
    private boolean restartOnResume = false;
    private FrameLayout adContainer;
    /**
     * Assigned only when the posted loadBanner runs, which is why the lifecycle methods null-check
     * it.
     */
    private AdView adView;
    /**
     * Private preference file holding the subscription flags read by isPrefEnabled and
     * isPrefChecked.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Converts the available width from pixels to density-independent units for an adaptive
     * banner. The container's width is used when it is known; when it is 0 (not laid out yet, or
     * GONE) the screen width is used. Example: 1080 px at density 2.75 gives 392.7, truncated to
     * 392.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float widthPixels = adContainer.getWidth();
        if (widthPixels == 0) {
            widthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing first keeps the container holding only this new AdView.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size comes from the container's width, which the posted call can read after layout,
        // and it is set on the view before loadAd is called.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or resumes the countdown from remainingMillis with a 100 ms tick. It clears both
     * flags, cancels any existing timer, builds and starts a new one, then speaks start2 when
     * "voz" is on. It is reached from the continue button and from onResume after an interrupted
     * run.
     */
    private void startCountdown() {
        paused = false;
        exiting = false;
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are checked here and in onFinish, so a pause takes effect at the next
                // tick, at most about 100 ms later.
                if (paused || exiting) {
                    cancel();
                    return;
                } else {
                    // Whole seconds, truncated: 9,950 ms shows 9, and anything under 1,000 ms
                    // shows 0.
                    int seconds = (int) (millisUntilFinished / 1000);
                    timerText.setText(String.valueOf(seconds));
                    // Clears the label that showed the start string until the first tick arrived.
                    timerLabel.setText("");
                    // Progress in tenths of a second: 9,950 ms gives 99, so a full 10 s run starts
                    // near 100 and falls toward 0; the bar's range comes from the layout.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Kept so the next startCountdown continues from this point after a pause or
                    // interruption.
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // A pause or exit that arrives after the last tick still blocks the sound, the
                // speech and the hand-off below.
                if (paused || exiting) return;
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // The spoken cue is the first exercise's title, read from the static field
                    // that onCreate filled.
                    String startText = exerciseTitle01;
                    speech.speak(startText);
                }

                // Emptied before leaving, since the last tick may have left a small nonzero value
                // on the bar.
                progressBar.setProgress(0);
                // Opens ActFrags with no transition, then finishAffinity closes this activity and
                // the same-affinity activities below it in the task.
                Intent intent = new Intent(M3_5Act.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);  // No transition animation
                finishAffinity();  // Properly terminates all activities in the task
            }
        };
        countdown.start();

        // Runs on every start or resume, so with "voz" on (default true) the start2 cue is spoken
        // each time the continue button is pressed.
        if (defaultPrefs.getBoolean("voz", true)) {
            String startText = getResources().getString(R.string.start2);
            speech.speak(startText);
        }
    }

    /**
     * Reads a flag from the subscription preference file and returns false when it is absent;
     * isPrefChecked reads the same file with the same default, so both return the same value for
     * any key.
     */
    public boolean isPrefEnabled(String prefKey) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(prefKey, false);

    }

    public boolean isPrefChecked(String prefKey) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(prefKey, false);
    }

    // Ósea aqui es el boton atras del menu, osea es sistema
    @Override
    public void onBackPressed() {
        // exiting is set first so the running countdown cancels on its next tick and its onFinish
        // cannot open ActFrags after this screen is gone; it also keeps onPause from scheduling a
        // restart.
        exiting = true;
        finish();
        startActivity(new Intent(this, M3Act.class));
    }

    SharedPreferences workoutPrefs;
    /**
     * Sets up the whole screen but starts no countdown: the timer shows the start label until the
     * continue button is pressed, because restartOnResume is false on the first onResume.
     */
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locked to portrait, so orientation changes do not recreate the activity and reset the
        // countdown state.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty; the banner load does not wait for it and is only
        // posted to run after layout.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {}
        });

        // Registers a test device id that applies to ad requests made after this call.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build());

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four flags hides the banner container; all of them default to false, so
        // with none stored the banner shows.
        if (isPrefChecked(SubsActivity.PREF_SUB_MONTHLY) ||
                isPrefChecked(SubsActivity.PREF_SUB_YEARLY) ||
                isPrefChecked(SubsActivity.PREF_SUB_LIFETIME) ||
                isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posted so loadBanner runs after the container has been laid out; it also runs when the
        // container is GONE, and buildAdSize then falls back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        // Duration and level choices come from the "Workout" file, each defaulting to false.
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] min15 = {workoutPrefs.getBoolean("15min", false)};
        boolean[] min20 = {workoutPrefs.getBoolean("20min", false)};
        boolean[] min25 = {workoutPrefs.getBoolean("25min", false)};

        boolean[] level_facil = {workoutPrefs.getBoolean("level1", false)};
        boolean[] level_medio = {workoutPrefs.getBoolean("level2", false)};
        boolean[] level_dificil = {workoutPrefs.getBoolean("level3", false)};

        // Durations are tested 15, 20, 25 and levels easy, medium, hard, so the first true flag
        // wins. For example, with 20min and level2 set, the description is Desc_PorMusculo_20 and
        // the times are "35" and "45". With no duration flag, nothing here is assigned; with a
        // duration but no level, only descResId is.
        if (min15[0]) {
            descResId = R.string.Desc_PorMusculo_15;
            if (level_facil[0]) {
                levelResId = R.string.levelFacil;
                timeExercise = "20"; timeRest = "40";
            } else if (level_medio[0]) {
                levelResId = R.string.levelMedio;
                timeExercise = "25"; timeRest = "35";
            } else if (level_dificil[0]) {
                levelResId = R.string.levelDificil;
                timeExercise = "30"; timeRest = "30";
            }
        } else if (min20[0]) {
            descResId = R.string.Desc_PorMusculo_20;
            if (level_facil[0]) {
                levelResId = R.string.levelFacil;
                timeExercise = "30"; timeRest = "50";
            } else if (level_medio[0]) {
                levelResId = R.string.levelMedio;
                timeExercise = "35"; timeRest = "45";
            } else if (level_dificil[0]) {
                levelResId = R.string.levelDificil;
                timeExercise = "40"; timeRest = "40";
            }
        } else if (min25[0]) {
            descResId = R.string.Desc_PorMusculo_25;
            if (level_facil[0]) {
                levelResId = R.string.levelFacil;
                timeExercise = "35"; timeRest = "65";
            } else if (level_medio[0]) {
                levelResId = R.string.levelMedio;
                timeExercise = "40"; timeRest = "60";
            } else if (level_dificil[0]) {
                levelResId = R.string.levelDificil;
                timeExercise = "45"; timeRest = "55";
            }
        }
        // Image and title are fixed for this screen, whatever the choices above were.
        imageResId = R.drawable.hiit_07;
        titleResId = R.string.musculo_12;


        // The header views take the ids chosen above; setText with a resource id looks up the
        // string.
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageResId);
        TextView titleTextView = findViewById(R.id.titulo);
        titleTextView.setText(titleResId);
        TextView textTextView = findViewById(R.id.desc);
        textTextView.setText(descResId);
        TextView levelTextView = findViewById(R.id.level);
        levelTextView.setText(levelResId);



        // The fifteen slots are filled in order from swiss_NN string resources and the matching
        // image and video constants; each description is read from the same string resource as its
        // title.
        exerciseTitle01 = getResources().getString(R.string.swiss_01);
        exerciseDesc01 = getResources().getString(R.string.swiss_01);
        exerciseGif01 = ExerciseImages.swissBallImage01;
        exerciseVideo01 = StringConstants.swissBallVideo01;

        exerciseTitle02 = getResources().getString(R.string.swiss_06);
        exerciseDesc02 = getResources().getString(R.string.swiss_06);
        exerciseGif02 = ExerciseImages.swissBallImage06;
        exerciseVideo02 = StringConstants.swissBallVideo06;

        exerciseTitle03 = getResources().getString(R.string.swiss_07);
        exerciseDesc03 = getResources().getString(R.string.swiss_07);
        exerciseGif03 = ExerciseImages.swissBallImage07;
        exerciseVideo03 = StringConstants.swissBallVideo07;

        exerciseTitle04 = getResources().getString(R.string.swiss_08);
        exerciseDesc04 = getResources().getString(R.string.swiss_08);
        exerciseGif04 = ExerciseImages.swissBallImage08;
        exerciseVideo04 = StringConstants.swissBallVideo08;

        exerciseTitle05 = getResources().getString(R.string.swiss_12);
        exerciseDesc05 = getResources().getString(R.string.swiss_12);
        exerciseGif05 = ExerciseImages.swissBallImage12;
        exerciseVideo05 = StringConstants.swissBallVideo12;

        exerciseTitle06 = getResources().getString(R.string.swiss_13);
        exerciseDesc06 = getResources().getString(R.string.swiss_13);
        exerciseGif06 = ExerciseImages.swissBallImage13;
        exerciseVideo06 = StringConstants.swissBallVideo13;

        exerciseTitle07 = getResources().getString(R.string.swiss_14);
        exerciseDesc07 = getResources().getString(R.string.swiss_14);
        exerciseGif07 = ExerciseImages.swissBallImage14;
        exerciseVideo07 = StringConstants.swissBallVideo14;

        exerciseTitle08 = getResources().getString(R.string.swiss_32);
        exerciseDesc08 = getResources().getString(R.string.swiss_32);
        exerciseGif08 = ExerciseImages.swissBallImage32;
        exerciseVideo08 = StringConstants.swissBallVideo32;

        exerciseTitle09 = getResources().getString(R.string.swiss_34);
        exerciseDesc09 = getResources().getString(R.string.swiss_34);
        exerciseGif09 = ExerciseImages.swissBallImage34;
        exerciseVideo09 = StringConstants.swissBallVideo34;

        exerciseTitle10 = getResources().getString(R.string.swiss_35);
        exerciseDesc10 = getResources().getString(R.string.swiss_35);
        exerciseGif10 = ExerciseImages.swissBallImage35;
        exerciseVideo10 = StringConstants.swissBallVideo35;

        exerciseTitle11 = getResources().getString(R.string.swiss_36);
        exerciseDesc11 = getResources().getString(R.string.swiss_36);
        exerciseGif11 = ExerciseImages.swissBallImage36;
        exerciseVideo11 = StringConstants.swissBallVideo36;

        exerciseTitle12 = getResources().getString(R.string.swiss_37);
        exerciseDesc12= getResources().getString(R.string.swiss_37);
        exerciseGif12 = ExerciseImages.swissBallImage37;
        exerciseVideo12 = StringConstants.swissBallVideo37;

        exerciseTitle13 = getResources().getString(R.string.swiss_38);
        exerciseDesc13= getResources().getString(R.string.swiss_38);
        exerciseGif13 = ExerciseImages.swissBallImage38;
        exerciseVideo13 = StringConstants.swissBallVideo38;

        exerciseTitle14 = getResources().getString(R.string.swiss_45);
        exerciseDesc14 = getResources().getString(R.string.swiss_45);
        exerciseGif14 = ExerciseImages.swissBallImage45;
        exerciseVideo14 = StringConstants.swissBallVideo45;

        exerciseTitle15 = getResources().getString(R.string.swiss_47);
        exerciseDesc15= getResources().getString(R.string.swiss_47);
        exerciseGif15 = ExerciseImages.swissBallImage47;
        exerciseVideo15 = StringConstants.swissBallVideo47;



        // Rows 01 to 15 show the titles in slot order.
        TextView textExercise01 = findViewById(R.id.text01);
        textExercise01.setText(exerciseTitle01);
        TextView textExercise02 = findViewById(R.id.text02);
        textExercise02.setText(exerciseTitle02);
        TextView textExercise03 = findViewById(R.id.text03);
        textExercise03.setText(exerciseTitle03);
        TextView textExercise04 = findViewById(R.id.text04);
        textExercise04.setText(exerciseTitle04);
        TextView textExercise05 = findViewById(R.id.text05);
        textExercise05.setText(exerciseTitle05);
        TextView textExercise06 = findViewById(R.id.text06);
        textExercise06.setText(exerciseTitle06);
        TextView textExercise07 = findViewById(R.id.text07);
        textExercise07.setText(exerciseTitle07);
        TextView textExercise08 = findViewById(R.id.text08);
        textExercise08.setText(exerciseTitle08);
        TextView textExercise09 = findViewById(R.id.text09);
        textExercise09.setText(exerciseTitle09);
        TextView textExercise10 = findViewById(R.id.text10);
        textExercise10.setText(exerciseTitle10);
        TextView textExercise11 = findViewById(R.id.text11);
        textExercise11.setText(exerciseTitle11);
        TextView textExercise12 = findViewById(R.id.text12);
        textExercise12.setText(exerciseTitle12);
        TextView textExercise13 = findViewById(R.id.text13);
        textExercise13.setText(exerciseTitle13);
        TextView textExercise14 = findViewById(R.id.text14);
        textExercise14.setText(exerciseTitle14);
        TextView textExercise15 = findViewById(R.id.text15);
        textExercise15.setText(exerciseTitle15);



        // Glide loads each slot's image reference into its GifImageView, with the request tied to
        // this activity's lifecycle.
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif01).into(gifImageView01);
        GifImageView gifImageView02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif02).into(gifImageView02);
        GifImageView gifImageView03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif03).into(gifImageView03);
        GifImageView gifImageView04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif04).into(gifImageView04);
        GifImageView gifImageView05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif05).into(gifImageView05);
        GifImageView gifImageView06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif06).into(gifImageView06);
        GifImageView gifImageView07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif07).into(gifImageView07);
        GifImageView gifImageView08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif08).into(gifImageView08);
        GifImageView gifImageView09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif09).into(gifImageView09);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gifImageView15);



        // Every row shows the same work time, because a single timeExercise applies to the whole
        // routine.
        TextView timeTextView01 = findViewById(R.id.secs01);timeTextView01.setText(timeExercise);
        TextView timeTextView02 = findViewById(R.id.secs02);timeTextView02.setText(timeExercise);
        TextView timeTextView03 = findViewById(R.id.secs03);timeTextView03.setText(timeExercise);
        TextView timeTextView04 = findViewById(R.id.secs04);timeTextView04.setText(timeExercise);
        TextView timeTextView05 = findViewById(R.id.secs05);timeTextView05.setText(timeExercise);
        TextView timeTextView06 = findViewById(R.id.secs06);timeTextView06.setText(timeExercise);
        TextView timeTextView07 = findViewById(R.id.secs07);timeTextView07.setText(timeExercise);
        TextView timeTextView08 = findViewById(R.id.secs08);timeTextView08.setText(timeExercise);
        TextView timeTextView09 = findViewById(R.id.secs09);timeTextView09.setText(timeExercise);
        TextView timeTextView10 = findViewById(R.id.secs10);timeTextView10.setText(timeExercise);
        TextView timeTextView11 = findViewById(R.id.secs11);timeTextView11.setText(timeExercise);
        TextView timeTextView12 = findViewById(R.id.secs12);timeTextView12.setText(timeExercise);
        TextView timeTextView13 = findViewById(R.id.secs13);timeTextView13.setText(timeExercise);
        TextView timeTextView14 = findViewById(R.id.secs14);timeTextView14.setText(timeExercise);
        TextView timeTextView15 = findViewById(R.id.secs15);timeTextView15.setText(timeExercise);



        // These rows are the tap targets that open an exercise's detail screen.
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


        // Each row sets both flags and then opens DetailActCls with the slot's title, description,
        // image and video under "titulo", "desc", "gif" and "video". With both flags set, the
        // countdown stops at its next tick and onPause schedules no restart, so on coming back the
        // user restarts it with the continue button.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {paused = true;exiting = true;Intent intent = new Intent(M3_5Act.this, DetailActCls.class);intent.putExtra("titulo", exerciseTitle01);intent.putExtra("desc", exerciseDesc01);intent.putExtra("gif", exerciseGif01);intent.putExtra("video", exerciseVideo01);
            startActivity(intent);}});
        layoutEjer02.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {paused = true;exiting = true;Intent intent = new Intent(M3_5Act.this, DetailActCls.class);intent.putExtra("titulo", exerciseTitle02);intent.putExtra("desc", exerciseDesc02);intent.putExtra("gif", exerciseGif02);intent.putExtra("video", exerciseVideo02);
            startActivity(intent);}});
        layoutEjer03.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {paused = true;exiting = true;Intent intent = new Intent(M3_5Act.this, DetailActCls.class);intent.putExtra("titulo", exerciseTitle03);intent.putExtra("desc", exerciseDesc03);intent.putExtra("gif", exerciseGif03);intent.putExtra("video", exerciseVideo03);
            startActivity(intent);}});
        layoutEjer04.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {paused = true;exiting = true;Intent intent = new Intent(M3_5Act.this, DetailActCls.class);intent.putExtra("titulo", exerciseTitle04);intent.putExtra("desc", exerciseDesc04);intent.putExtra("gif", exerciseGif04);intent.putExtra("video", exerciseVideo04);
            startActivity(intent);}});
        layoutEjer05.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {paused = true;exiting = true;Intent intent = new Intent(M3_5Act.this, DetailActCls.class);intent.putExtra("titulo", exerciseTitle05);intent.putExtra("desc", exerciseDesc05);intent.putExtra("gif", exerciseGif05);intent.putExtra("video", exerciseVideo05);
            startActivity(intent);}});
        layoutEjer06.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {paused = true;exiting = true;Intent intent = new Intent(M3_5Act.this, DetailActCls.class);intent.putExtra("titulo", exerciseTitle06);intent.putExtra("desc", exerciseDesc06);intent.putExtra("gif", exerciseGif06);intent.putExtra("video", exerciseVideo06);
            startActivity(intent);}});
        layoutEjer07.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {paused = true;exiting = true;Intent intent = new Intent(M3_5Act.this, DetailActCls.class);intent.putExtra("titulo", exerciseTitle07);intent.putExtra("desc", exerciseDesc07);intent.putExtra("gif", exerciseGif07);intent.putExtra("video", exerciseVideo07);
            startActivity(intent);}});
        layoutEjer08.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {paused = true;exiting = true;Intent intent = new Intent(M3_5Act.this, DetailActCls.class);intent.putExtra("titulo", exerciseTitle08);intent.putExtra("desc", exerciseDesc08);intent.putExtra("gif", exerciseGif08);intent.putExtra("video", exerciseVideo08);
            startActivity(intent);}});
        layoutEjer09.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {paused = true;exiting = true;Intent intent = new Intent(M3_5Act.this, DetailActCls.class);intent.putExtra("titulo", exerciseTitle09);intent.putExtra("desc", exerciseDesc09);intent.putExtra("gif", exerciseGif09);intent.putExtra("video", exerciseVideo09);
            startActivity(intent);}});
        layoutEjer10.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {paused = true;exiting = true;Intent intent = new Intent(M3_5Act.this, DetailActCls.class);intent.putExtra("titulo", exerciseTitle10);intent.putExtra("desc", exerciseDesc10);intent.putExtra("gif", exerciseGif10);intent.putExtra("video", exerciseVideo10);
            startActivity(intent);}});
        layoutEjer11.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {paused = true;exiting = true;Intent intent = new Intent(M3_5Act.this, DetailActCls.class);intent.putExtra("titulo", exerciseTitle11);intent.putExtra("desc", exerciseDesc11);intent.putExtra("gif", exerciseGif11);intent.putExtra("video", exerciseVideo11);
            startActivity(intent);}});
        layoutEjer12.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {paused = true;exiting = true;Intent intent = new Intent(M3_5Act.this, DetailActCls.class);intent.putExtra("titulo", exerciseTitle12);intent.putExtra("desc", exerciseDesc12);intent.putExtra("gif", exerciseGif12);intent.putExtra("video", exerciseVideo12);
            startActivity(intent);}});
        layoutEjer13.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {paused = true;exiting = true;Intent intent = new Intent(M3_5Act.this, DetailActCls.class);intent.putExtra("titulo", exerciseTitle13);intent.putExtra("desc", exerciseDesc13);intent.putExtra("gif", exerciseGif13);intent.putExtra("video", exerciseVideo13);
            startActivity(intent);}});
        layoutEjer14.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {paused = true;exiting = true;Intent intent = new Intent(M3_5Act.this, DetailActCls.class);intent.putExtra("titulo", exerciseTitle14);intent.putExtra("desc", exerciseDesc14);intent.putExtra("gif", exerciseGif14);intent.putExtra("video", exerciseVideo14);
            startActivity(intent);}});
        layoutEjer15.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {paused = true;exiting = true;Intent intent = new Intent(M3_5Act.this, DetailActCls.class);intent.putExtra("titulo", exerciseTitle15);intent.putExtra("desc", exerciseDesc15);intent.putExtra("gif", exerciseGif15);intent.putExtra("video", exerciseVideo15);
            startActivity(intent);}});



        progressBar = findViewById(R.id.progressBar);
        // Drawn rotated 180 degrees, so the filled part sits at the opposite end from the bar's
        // default.
        progressBar.setRotation(180);


        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // Shows the start string until the first tick clears it.
        timerLabel.setText(R.string.start);

        // The speaker must exist before startCountdown or the pause button use it; both are
        // reached only through clicks or onResume, which come after this line.
        speech = new TextToSpeaker();
        speech.init(this);

        // Close reuses onBackPressed, so it sets exiting and goes to M3Act in the same way.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {@Override
        public void onClick(View v) { onBackPressed();
            }});
        // The menu touches neither flag, so a running countdown keeps ticking behind it.
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() { @Override
        public void onClick(View v) { new MenuDialog(M3_5Act.this); } });
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only paused is set, which is enough: the countdown stops at its next tick, and
                // onPause sees paused and does not schedule a restart on return from the settings
                // screen.
                paused = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);

            }
        });

        // Assigned before onCreate returns, so every later path that reads it, including onFinish,
        // finds it set.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown at its next tick before showing the dialog, which itself
                // never clears paused.
                paused = true;
                new InfoDialog(M3_5Act.this);} });
        ImageView continuar = findViewById(R.id.continuar);
        // Works while a countdown is already running too: startCountdown cancels the old timer and
        // starts again from the last saved remainingMillis.
        continuar.setOnClickListener(new View.OnClickListener() { @Override
        public void onClick(View v) { startCountdown();  } });
        ImageView pausar = findViewById(R.id.pausa);
        // Speaks sn_pause when "voz" is on, then sets paused; the timer cancels itself on its next
        // tick, leaving remainingMillis at that tick's value.
        pausar.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {if (defaultPrefs.getBoolean("voz", true)) {String text = getResources().getString(R.string.sn_pause);speech.speak(text);}paused = true;
            }});
        onNewIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity itself is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * A countdown stopped here keeps remainingMillis from its last tick, so onResume continues
     * from that point rather than from 10 s.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || exiting)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting so one interruption gives one restart; a countdown
        // the user had paused stays paused, because onPause never set the flag for it.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Builds and shows the dialog as soon as it is constructed, so callers just create it. Its
     * text comes from the activity's static ids and time strings, so it shows whatever onCreate
     * last chose.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full width and content height, played with the DialogAnimation style and anchored at
            // the bottom of the screen.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // The fields below are looked up in the inflated dialog_info layout, which is why
            // setContentView has to come before them.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleResId);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descResId);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(timeExercise);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(timeRest);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(R.string.swisBall);
            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // OK only dismisses; paused is not cleared, so the countdown stays stopped
                    // until the continue button is pressed.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
