/*
 * Shows one stretching routine of fifteen exercises and runs a short start countdown that leads
 * into the exercise player. onCreate fills public static fields with the routine's texts, timings
 * and each exercise's title, description, image and video strings. It writes them into the list
 * rows and hands them to StretchRoutine as parallel arrays. The countdown saves its remaining time
 * in remainingMillis and is steered by the stopped and leaving flags: buttons and row taps set
 * them, the next tick cancels, and startCountdown clears them and resumes from the saved time. At
 * the end it may beep and speak, then opens ActivityFrags, while a banner ad and the lifecycle
 * callbacks manage the ad view and pause or restart the countdown.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Muscle.Ent02;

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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Muscle.Ent02.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import app.sound.AlertSound;

import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.stretch.StretchRoutine;

/**
 * Screen for a single routine; all routine data lives in static fields so InfoDialog and code that
 * reads these fields outside this class see the values set by the latest onCreate.
 */
public class M02Act extends AppCompatActivity {

    /**
     * Speech helper created and initialised in onCreate; startCountdown, onFinish and the pause
     * button all call speak on it, so it must exist before any of them runs.
     */
    private TextToSpeaker tts = null;

    /**
     * Set by the pause, info and edit buttons and by row taps; a running countdown sees it on its
     * next tick and cancels itself, and onFinish returns early while it is true.
     */
    private boolean stopped = false;

    /**
     * Set by the back path and by row taps that open the detail screen; it has the same effect on
     * the countdown as stopped, and startCountdown clears both flags together.
     */
    private boolean leaving = false;

    /**
     * Default shared preferences, assigned near the end of onCreate; the keys "pito" and "voz" are
     * read here with a default of true, so sound and voice stay on until the user turns them off.
     */
    private SharedPreferences prefs;

    private TextView countdownText, statusText;

    private ProgressBar progressBar;

    /**
     * Time left on the countdown in milliseconds, starting at 10000 (ten seconds); each tick
     * overwrites it, so a new countdown after a pause picks up where the last tick left off.
     */
    private long remainingMillis = 10000;
    /**
     * Current countdown instance, or null before the first start; startCountdown cancels the old
     * one before replacing it so two timers never tick at once.
     */
    private TickCountdown countdown;
    /**
     * True only when onPause interrupted a countdown that was actually running; onResume consumes
     * it and starts the countdown again.
     */
    private boolean restartOnResume = false;

    private FrameLayout adContainer;

    private AdView adView;
    /**
     * Rest time in seconds as text, shown in InfoDialog and passed to StretchRoutine; set to "15"
     * in onCreate.
     */
    public static String restSecs;
    /**
     * Resource ids for the routine's header image, title, description and coach text, set in
     * onCreate and read again by InfoDialog.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int coachRes;

    /**
     * Fifteen exercise slots, each with an image string, video string, title and description; slot
     * order is the order of the list rows and of the arrays given to StretchRoutine, and slot 01
     * is the name spoken when the countdown ends.
     */
    public static String exerciseGif01, exerciseVideo01, exerciseTitle01, exerciseDesc01;
    public static String exerciseGif02, exerciseVideo02, exerciseTitle02, exerciseDesc02;
    public static String exerciseGif03, exerciseVideo03, exerciseTitle03, exerciseDesc03;
    public static String exerciseGif04, exerciseVideo04, exerciseTitle04, exerciseDesc04;
    public static String exerciseGif05, exerciseVideo05, exerciseTitle05, exerciseDesc05;
    public static String exerciseGif06, exerciseVideo06, exerciseTitle06, exerciseDesc06;
    public static String exerciseGif07, exerciseVideo07, exerciseTitle07, exerciseDesc07;
    public static String exerciseGif08, exerciseVideo08, exerciseTitle08, exerciseDesc08;
    public static String exerciseGif09, exerciseVideo09, exerciseTitle09, exerciseDesc09;
    public static String exerciseGif10, exerciseVideo10, exerciseTitle10, exerciseDesc10;
    public static String exerciseGif11, exerciseVideo11, exerciseTitle11, exerciseDesc11;
    public static String exerciseGif12, exerciseVideo12, exerciseTitle12, exerciseDesc12;
    public static String exerciseGif13, exerciseVideo13, exerciseTitle13, exerciseDesc13;
    public static String exerciseGif14, exerciseVideo14, exerciseTitle14, exerciseDesc14;


    public static String exerciseGif15, exerciseVideo15, exerciseTitle15, exerciseDesc15;
    /**
     * Work time in seconds as text; the same value is shown on every row and in InfoDialog.
     */
    public static String exerciseSecs;

    /**
     * Returns an anchored adaptive banner size for the current orientation, based on the container
     * width converted from pixels to density-independent units.
     */
    private AdSize getAdSize() {
        // Compute the banner ad size
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        float density = metrics.density;
        // The container width is 0 until it has been laid out, which is why loadBannerAd is posted
        // to the container rather than called directly.
        float widthPixels = adContainer.getWidth();

        // Fallback when layout has not happened: use the full screen width instead.
        if (widthPixels == 0) {
            widthPixels = metrics.widthPixels;
        }

        // Example: a 1080 px wide container at density 2.75 gives 1080 / 2.75 = 392.7, truncated
        // to 392.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Reads a private named preference file, separate from the default preferences held in prefs;
     * the subscription flags checked in onCreate come from this file.
     */
    private SharedPreferences getPreferences() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Creates a fresh AdView, places it as the only child of the container, sizes it from
     * getAdSize and requests an ad; the view is kept in adView for the lifecycle callbacks.
     */
    private void loadBannerAd() {
        adView = new AdView(M02Act.this);

        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");


        // Clearing first ensures the container holds a single banner even if this method runs
        // again.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is added, so the width comes from the container that
        // holds it.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or resumes the countdown from remainingMillis with a 100 ms tick, after clearing both
     * stop flags; it is reached from the continue button and from onResume.
     */
    private void startCountdown() {

        // Clearing the flags here is what lets a paused countdown run again; without it the first
        // tick would see stopped and cancel at once.
        stopped = false;
        leaving = false;

        long durationMillis = remainingMillis;
        long tickIntervalMillis = 100;

        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(durationMillis, tickIntervalMillis) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Paused or leaving the screen: stop this countdown
                if (stopped || leaving) {
                    cancel();
                } else {

                    // Whole seconds left, truncated: 7350 ms shows "7" and 999 ms shows "0".
                    countdownText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Clears the start message set in onCreate once the countdown is running.
                    statusText.setText("");

                    // Progress counts ticks left: 10000 / 100 = 100 at the start, 7350 / 100 = 73
                    // later, dropping by about one per tick.
                    int progress = (int) (millisUntilFinished / tickIntervalMillis);
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;

                }

            }

            @Override
            public void onFinish() {
                // A countdown that was paused or left can still finish, so this guard keeps it
                // from playing sounds or opening the next screen.
                if (stopped || leaving) return;


                // Beep unless the user turned the "pito" setting off.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                // Announces the first exercise of the routine by its title when voice is enabled.
                if (prefs.getBoolean("voz", true)) {
                    String speak = exerciseTitle01;
                    tts.speak(speak);
                }

                // Final del countdown
                progressBar.setProgress(0);

                // Abrimos la siguiente actividad
                Intent intent = new Intent(M02Act.this, ActivityFrags.class);
                // Opens the player with no transition animation, then finishes this activity and
                // those below it in the task that share its affinity, so back does not return
                // here.
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        // Starting before speaking means the announcement runs while the timer already counts.
        countdown.start();


        // Announces the start, so resuming after a pause or returning through onResume also
        // repeats this message.
        if (prefs.getBoolean("voz", true)) {
            String speak = getResources().getString(R.string.start2);
            tts.speak(speak);
        }
    }

    /**
     * Both helpers read a boolean from the private named preferences with a default of false, so a
     * missing key counts as not set.
     */
    public boolean hasPref(String key) {
        return getPreferences().getBoolean(key, false);
    }

    public boolean isPrefEnabled(String key) {
        return getPreferences().getBoolean(key, false);
    }

    /**
     * Setting leaving makes a running countdown cancel on its next tick and keeps onPause from
     * scheduling a restart; then this screen finishes and the routine list opens.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        finish();
        startActivity(new Intent(M02Act.this, EstActivity.class));
    }

    /**
     * Builds the whole screen: ads, routine data, the fifteen rows, countdown views, speech and
     * button handlers; the countdown itself only starts when continue is pressed or onResume
     * restarts it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locked to portrait, so the activity is not recreated by rotation while a countdown is
        // running.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase);

        Log.d( "MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the Google Mobile Ads SDK; the completion callback does nothing, so banner
        // loading does not wait for it.
        MobileAds.initialize(M02Act.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Marks the listed device ids as test devices for every later ad request.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any of the four subscription flags hides the banner container; only when all four are
        // false is it shown.
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) ||
                isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) ||
                hasPref(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadBannerAd until the container has been attached and laid out, so
        // getAdSize can usually read a real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });


        // Header content for this routine; these ids are also read by InfoDialog and passed to
        // StretchRoutine.
        imageRes = R.drawable.hiit_04;
        titleRes = R.string.musculo_2;
        descRes = R.string.Desc_estiramientoa;
        coachRes = R.string.est_plans_01_coach;

        //cambiamos la imagen segun la rutina que corresponda
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);

        //cambiamos el titulo
        TextView txt1 = findViewById(R.id.titulo);
        txt1.setText(titleRes);

        //cambiamos la descripcion
        TextView txt2 = findViewById(R.id.desc);
        txt2.setText(descRes);


        // Timings as text: 30 seconds of work and 15 of rest for every exercise.
        exerciseSecs = "30";
        restSecs = "15";

        // Each slot pairs a title and description string with the image and video constants that
        // carry the same number, for example slot 01 with est_03, stabilityImage03 and
        // stabilityVideo03; changing one of the four alone breaks that pairing.
        exerciseTitle01 = getResources().getString(R.string.est_03);
        exerciseDesc01 = getResources().getString(R.string.Desc_est_03);
        exerciseGif01 = ExerciseImages.stabilityImage03;
        exerciseVideo01 = StringConstants.stabilityVideo03;

        exerciseTitle02 = getResources().getString(R.string.est_04);
        exerciseDesc02 = getResources().getString(R.string.Desc_est_04);
        exerciseGif02 = ExerciseImages.stabilityImage04;
        exerciseVideo02 = StringConstants.stabilityVideo04;

        exerciseTitle03 = getResources().getString(R.string.est_05);
        exerciseDesc03 = getResources().getString(R.string.Desc_est_05);
        exerciseGif03 = ExerciseImages.stabilityImage05;
        exerciseVideo03 = StringConstants.stabilityVideo05;

        exerciseTitle04 = getResources().getString(R.string.est_07);
        exerciseDesc04 = getResources().getString(R.string.Desc_est_07);
        exerciseGif04 = ExerciseImages.stabilityImage07;
        exerciseVideo04 = StringConstants.stabilityVideo07;

        exerciseTitle05 = getResources().getString(R.string.est_14);
        exerciseDesc05 = getResources().getString(R.string.Desc_est_14);
        exerciseGif05 = ExerciseImages.stabilityImage14;
        exerciseVideo05 = StringConstants.stabilityVideo14;

        exerciseTitle06 = getResources().getString(R.string.est_28);
        exerciseDesc06 = getResources().getString(R.string.Desc_est_28);
        exerciseGif06 = ExerciseImages.stabilityImage28;
        exerciseVideo06 = StringConstants.stabilityVideo28;

        exerciseTitle07 = getResources().getString(R.string.est_29);
        exerciseDesc07 = getResources().getString(R.string.Desc_est_29);
        exerciseGif07 = ExerciseImages.stabilityImage29;
        exerciseVideo07 = StringConstants.stabilityVideo29;

        exerciseTitle08 = getResources().getString(R.string.est_30);
        exerciseDesc08 = getResources().getString(R.string.Desc_est_30);
        exerciseGif08 = ExerciseImages.stabilityImage30;
        exerciseVideo08 = StringConstants.stabilityVideo30;

        exerciseTitle09 = getResources().getString(R.string.est_33);
        exerciseDesc09 = getResources().getString(R.string.Desc_est_33);
        exerciseGif09 = ExerciseImages.stabilityImage33;
        exerciseVideo09 = StringConstants.stabilityVideo33;

        exerciseTitle10 = getResources().getString(R.string.est_34);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_34);
        exerciseGif10 = ExerciseImages.stabilityImage34;
        exerciseVideo10 = StringConstants.stabilityVideo34;

        exerciseTitle11 = getResources().getString(R.string.est_35);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_35);
        exerciseGif11 = ExerciseImages.stabilityImage35;
        exerciseVideo11 = StringConstants.stabilityVideo35;

        exerciseTitle12 = getResources().getString(R.string.est_36);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_36);
        exerciseGif12 = ExerciseImages.stabilityImage36;
        exerciseVideo12 = StringConstants.stabilityVideo36;

        exerciseTitle13 = getResources().getString(R.string.est_37);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_37);
        exerciseGif13 = ExerciseImages.stabilityImage37;
        exerciseVideo13 = StringConstants.stabilityVideo37;

        exerciseTitle14 = getResources().getString(R.string.est_38);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_38);
        exerciseGif14 = ExerciseImages.stabilityImage38;
        exerciseVideo14 = StringConstants.stabilityVideo38;

        exerciseTitle15 = getResources().getString(R.string.est_40);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_40);
        exerciseGif15 = ExerciseImages.stabilityImage40;
        exerciseVideo15 = StringConstants.stabilityVideo40;

        // Establecer textos de los ejercicios
        TextView txtExercise01 = findViewById(R.id.text01);
        // Row titles follow slot order, so row n always shows exercise slot n.
        txtExercise01.setText(exerciseTitle01);

        TextView txtExercise02 = findViewById(R.id.text02);
        txtExercise02.setText(exerciseTitle02);

        TextView txtExercise03 = findViewById(R.id.text03);
        txtExercise03.setText(exerciseTitle03);

        TextView txtExercise04 = findViewById(R.id.text04);
        txtExercise04.setText(exerciseTitle04);

        TextView txtExercise05 = findViewById(R.id.text05);
        txtExercise05.setText(exerciseTitle05);

        TextView txtExercise06 = findViewById(R.id.text06);
        txtExercise06.setText(exerciseTitle06);

        TextView txtExercise07 = findViewById(R.id.text07);
        txtExercise07.setText(exerciseTitle07);

        TextView txtExercise08 = findViewById(R.id.text08);
        txtExercise08.setText(exerciseTitle08);

        TextView txtExercise09 = findViewById(R.id.text09);
        txtExercise09.setText(exerciseTitle09);

        TextView txtExercise10 = findViewById(R.id.text10);
        txtExercise10.setText(exerciseTitle10);

        TextView txtExercise11 = findViewById(R.id.text11);
        txtExercise11.setText(exerciseTitle11);

        TextView txtExercise12 = findViewById(R.id.text12);
        txtExercise12.setText(exerciseTitle12);

        TextView txtExercise13 = findViewById(R.id.text13);
        txtExercise13.setText(exerciseTitle13);

        TextView txtExercise14 = findViewById(R.id.text14);
        txtExercise14.setText(exerciseTitle14);

        TextView txtExercise15 = findViewById(R.id.text15);
        txtExercise15.setText(exerciseTitle15);

        // Glide loads each slot's image string asynchronously into its row; the load is tied to
        // this activity and stops with it.
        GifImageView imageExercise01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(M02Act.this)
                .load(exerciseGif01)
                .into(imageExercise01);

        GifImageView imageExercise02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(M02Act.this)
                .load(exerciseGif02)
                .into(imageExercise02);

        GifImageView imageExercise03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(M02Act.this)
                .load(exerciseGif03)
                .into(imageExercise03);

        GifImageView imageExercise04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(M02Act.this)
                .load(exerciseGif04)
                .into(imageExercise04);

        GifImageView imageExercise05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(M02Act.this)
                .load(exerciseGif05)
                .into(imageExercise05);

        GifImageView imageExercise06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(M02Act.this)
                .load(exerciseGif06)
                .into(imageExercise06);

        GifImageView imageExercise07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(M02Act.this)
                .load(exerciseGif07)
                .into(imageExercise07);

        GifImageView imageExercise08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(M02Act.this)
                .load(exerciseGif08)
                .into(imageExercise08);

        GifImageView imageExercise09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(M02Act.this)
                .load(exerciseGif09)
                .into(imageExercise09);

        GifImageView imageExercise10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(M02Act.this)
                .load(exerciseGif10)
                .into(imageExercise10);

        GifImageView imageExercise11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(M02Act.this)
                .load(exerciseGif11)
                .into(imageExercise11);

        GifImageView imageExercise12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(M02Act.this)
                .load(exerciseGif12)
                .into(imageExercise12);

        GifImageView imageExercise13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(M02Act.this)
                .load(exerciseGif13)
                .into(imageExercise13);

        GifImageView imageExercise14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(M02Act.this)
                .load(exerciseGif14)
                .into(imageExercise14);

        GifImageView imageExercise15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(M02Act.this)
                .load(exerciseGif15)
                .into(imageExercise15);


        // Establecer textos tiempo
        TextView txtSecs01 = findViewById(R.id.secs01);
        // Every row shows the same work time.
        txtSecs01.setText(exerciseSecs);

        TextView txtSecs02 = findViewById(R.id.secs02);
        txtSecs02.setText(exerciseSecs);

        TextView txtSecs03 = findViewById(R.id.secs03);
        txtSecs03.setText(exerciseSecs);

        TextView txtSecs04 = findViewById(R.id.secs04);
        txtSecs04.setText(exerciseSecs);

        TextView txtSecs05 = findViewById(R.id.secs05);
        txtSecs05.setText(exerciseSecs);

        TextView txtSecs06 = findViewById(R.id.secs06);
        txtSecs06.setText(exerciseSecs);

        TextView txtSecs07 = findViewById(R.id.secs07);
        txtSecs07.setText(exerciseSecs);

        TextView txtSecs08 = findViewById(R.id.secs08);
        txtSecs08.setText(exerciseSecs);

        TextView txtSecs09 = findViewById(R.id.secs09);
        txtSecs09.setText(exerciseSecs);

        TextView txtSecs10 = findViewById(R.id.secs10);
        txtSecs10.setText(exerciseSecs);

        TextView txtSecs11 = findViewById(R.id.secs11);
        txtSecs11.setText(exerciseSecs);

        TextView txtSecs12 = findViewById(R.id.secs12);
        txtSecs12.setText(exerciseSecs);

        TextView txtSecs13 = findViewById(R.id.secs13);
        txtSecs13.setText(exerciseSecs);

        TextView txtSecs14 = findViewById(R.id.secs14);
        txtSecs14.setText(exerciseSecs);

        TextView txtSecs15 = findViewById(R.id.secs15);
        txtSecs15.setText(exerciseSecs);

        // Enlace con la información de los ejercicios
        LinearLayout layoutExer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutExer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutExer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutExer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutExer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutExer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutExer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutExer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutExer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutExer10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutExer11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutExer12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutExer13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutExer14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutExer15 = findViewById(R.id.layoutEjer15);
// the player (app.stretch) plays these stretches
StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSecs), String.valueOf(restSecs),
        new String[]{exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
        new String[]{exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
        new String[]{exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05, exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
        new String[]{exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05, exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});


        // Opening details sets both flags, so a running countdown stops on its next tick and
        // onPause does not mark it for restart; on return the user must press continue.
        layoutExer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                stopped = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(),
                        DetailActCls.class);

                // The extra keys titulo, desc, gif and video are what DetailActCls receives; the
                // other fourteen row handlers send the same keys with their own slot.
                intent.putExtra("titulo", exerciseTitle01);
                intent.putExtra("desc", exerciseDesc01);
                intent.putExtra("gif", exerciseGif01);
                intent.putExtra("video", exerciseVideo01);

                startActivity(intent);
            }
        });

        layoutExer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                stopped = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(),
                        DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle02);
                intent.putExtra("desc", exerciseDesc02);
                intent.putExtra("gif", exerciseGif02);
                intent.putExtra("video", exerciseVideo02);

                startActivity(intent);
            }
        });

        layoutExer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                stopped = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(),
                        DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle03);
                intent.putExtra("desc", exerciseDesc03);
                intent.putExtra("gif", exerciseGif03);
                intent.putExtra("video", exerciseVideo03);

                startActivity(intent);
            }
        });

        layoutExer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                stopped = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(),
                        DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle04);
                intent.putExtra("desc", exerciseDesc04);
                intent.putExtra("gif", exerciseGif04);
                intent.putExtra("video", exerciseVideo04);

                startActivity(intent);
            }
        });

        layoutExer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                stopped = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(),
                        DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle05);
                intent.putExtra("desc", exerciseDesc05);
                intent.putExtra("gif", exerciseGif05);
                intent.putExtra("video", exerciseVideo05);

                startActivity(intent);
            }
        });

        layoutExer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                stopped = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(),
                        DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle06);
                intent.putExtra("desc", exerciseDesc06);
                intent.putExtra("gif", exerciseGif06);
                intent.putExtra("video", exerciseVideo06);

                startActivity(intent);
            }
        });

        layoutExer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stopped = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(),
                        DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle07);
                intent.putExtra("desc", exerciseDesc07);
                intent.putExtra("gif", exerciseGif07);
                intent.putExtra("video", exerciseVideo07);

                startActivity(intent);
            }
        });

        layoutExer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stopped = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(),
                        DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle08);
                intent.putExtra("desc", exerciseDesc08);
                intent.putExtra("gif", exerciseGif08);
                intent.putExtra("video", exerciseVideo08);

                startActivity(intent);
            }
        });

        layoutExer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stopped = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(),
                        DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle09);
                intent.putExtra("desc", exerciseDesc09);
                intent.putExtra("gif", exerciseGif09);
                intent.putExtra("video", exerciseVideo09);

                startActivity(intent);
            }
        });

        layoutExer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stopped = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(),
                        DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);

                startActivity(intent);
            }
        });

        layoutExer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stopped = true;

                leaving = true;

                Intent intent = new Intent(getApplicationContext(),
                        DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);

                startActivity(intent);
            }
        });

        layoutExer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stopped = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(),
                        DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);

                startActivity(intent);
            }
        });

        layoutExer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stopped = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(),
                        DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);

                startActivity(intent);
            }
        });

        layoutExer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stopped = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(),
                        DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);

                startActivity(intent);
            }
        });

        layoutExer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stopped = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(),
                        DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);

                startActivity(intent);
            }
        });


        // Progressbar
        progressBar = findViewById(R.id.progressBar);
        // Rotated half a turn, the bar is drawn mirrored, so its fill is anchored at the opposite
        // end from the default as progress falls.
        progressBar.setRotation(180);

        // Countdown timer text
        countdownText = findViewById(R.id.timer);

        // Status text
        statusText = findViewById(R.id.timer2);
        // Shows the start prompt until the first tick clears it.
        statusText.setText(R.string.start);

        // Initialize the TextToSpeaker so that the TTS system is ready
        tts = new TextToSpeaker();
        // Initialised here so speech is ready before continue can be pressed.
        tts.init(this);

        // Listener para el botón de cerrar
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close uses the same path as the system back key.
                onBackPressed();
            }
        });

        // Listener para el botón de menu
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog object is not kept; it does not touch the stop flags, so a running
                // countdown keeps going.
                new MenuDialog(M02Act.this);

            }
        });

        // Listener para el botón de editar
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sets only stopped, so the countdown halts on the next tick and onPause does not
                // schedule a restart; the user resumes with continue after returning.
                stopped = true;

                startActivity(new Intent(getApplication(),
                        UserSettingsActivity.class));
            }
        });

        // Preferencias
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Listener para el botón de info
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Pauses the countdown before the info dialog opens; dismissing the dialog does
                // not resume it.
                stopped = true;

                new InfoDialog(M02Act.this);
            }
        });

        // Listener para el botón de continuar
        ImageView buttonContinue = findViewById(R.id.continuar);
        buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Resumes from remainingMillis; pressing it while a countdown runs cancels that
                // one and starts a new one from the last saved time.
                startCountdown();
            }
        });

        // Listener para el botón de pausa
        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The pause message is spoken before the flag is set; the countdown itself stops
                // on its next tick.
                if (prefs.getBoolean("voz", true)) {
                    String speak = getResources().getString(R.string.sn_pause);
                    tts.speak(speak);
                }

                stopped = true;

            }
        });

        // Passes the launching intent through the activity's onNewIntent.
        onNewIntent(getIntent());
    }

    /**
     * Builds and shows a bottom-anchored, full-width dialog with the routine's title, description,
     * work and rest times and coach text, read from the static fields set in onCreate.
     */
    public class InfoDialog {

        InfoDialog(Context context) {

            // Dialog  setup
            final Dialog dialog = new Dialog(context);
            // Removes the title bar and makes the window background transparent so only the
            // layout's own background shows.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable lets the back key close the dialog as well as the OK button.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new
                    ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Applies the enter and exit animation style to this dialog's window.
            dialog.getWindow().getAttributes().windowAnimations =
                    R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Set the text to the dialog
            TextView txt1 = dialog.findViewById(R.id.textRutina);
            // titleRes, descRes and coachRes are resource ids, while exerciseSecs and restSecs are
            // plain strings; both kinds are accepted by setText.
            txt1.setText(titleRes);
            TextView txt2 = dialog.findViewById(R.id.textDesc);
            txt2.setText(descRes);
            TextView txt3 = dialog.findViewById(R.id.textTimeEx);
            txt3.setText(exerciseSecs);
            TextView txt4 = dialog.findViewById(R.id.textTimeRest);
            txt4.setText(restSecs);
            TextView txt5 = dialog.findViewById(R.id.textCoach);
            txt5.setText(coachRes);

            // Buttons setup
            Button dialogButton = dialog.findViewById(R.id.buttonOk);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only closes the dialog; the countdown stays paused until continue is
                    // pressed.
                    dialog.dismiss();

                }
            });

            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // adView stays null until loadBannerAd runs, hence the checks here and in onPause and
        // onResume.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner while the screen is not in the foreground.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(stopped || leaving)) {
            // Cancelling here avoids a finish that would open the player while this screen is in
            // the background.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts from remainingMillis; startCountdown also repeats the start announcement when
        // voice is enabled.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            // Resumes the banner paused in onPause.
            adView.resume();
        }
    }
}
