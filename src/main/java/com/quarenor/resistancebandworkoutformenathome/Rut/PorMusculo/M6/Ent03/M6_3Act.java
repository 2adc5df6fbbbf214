/*
 * Shows one 15-exercise medicine-ball routine, lets the user open any exercise's details, and runs
 * a short countdown that opens ActFrags when it reaches zero. onCreate reads duration and level
 * flags from the "Workout" preferences to choose exercise and rest seconds, fills public static
 * fields with each exercise's title, GIF source and video, and wires the views and buttons. The
 * countdown state is timerProgress plus the interrupted and goBack flags: startCountdown clears
 * both flags and resumes from timerProgress, while clicks, back and pause set them so the running
 * timer cancels itself on its next tick. onPause and onResume stop and restart a running
 * countdown. A banner ad is sized and loaded once the layout is done, and its container is hidden
 * when any subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent03;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.M6Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.sound.AlertSound;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;

public class M6_3Act extends AppCompatActivity {

    /**
     * Static, so these values belong to the class rather than to one screen instance; they outlive
     * this activity and are overwritten each time onCreate runs, and InfoDialog reads them
     * directly.
     */
    public static int routineTitleResId, routineDescResId, levelResId, imageResId;
    /**
     * Fifteen numbered slots, one per exercise row in the layout; slot N feeds the views text N
     * and gif N and the extras sent when row N is tapped.
     */
    public static String exerciseTitle01, exerciseDesc01,  exerciseGif01, exerciseVideo01;
    public static String exerciseTitle02, exerciseDesc02,  exerciseGif02, exerciseVideo02;
    public static String exerciseTitle03, exerciseDesc03,  exerciseGif03, exerciseVideo03;
    public static String exerciseTitle04, exerciseDesc04,  exerciseGif04, exerciseVideo04;
    public static String exerciseTitle05, exerciseDesc05,  exerciseGif05, exerciseVideo05;
    public static String exerciseTitle06, exerciseDesc06,  exerciseGif06, exerciseVideo06;
    public static String exerciseTitle07, exerciseDesc07,  exerciseGif07, exerciseVideo07;
    public static String exerciseTitle08, exerciseDesc08,  exerciseGif08, exerciseVideo08;
    public static String exerciseTitle09, exerciseDesc09,  exerciseGif09, exerciseVideo09;
    public static String exerciseTitle10, exerciseDesc10,  exerciseGif10, exerciseVideo10;
    public static String exerciseTitle11, exerciseDesc11,  exerciseGif11, exerciseVideo11;
    public static String exerciseTitle12, exerciseDesc12,  exerciseGif12, exerciseVideo12;
    public static String exerciseTitle13, exerciseDesc13,  exerciseGif13, exerciseVideo13;
    public static String exerciseTitle14, exerciseDesc14,  exerciseGif14, exerciseVideo14;
    public static String exerciseTitle15, exerciseDesc15,  exerciseGif15, exerciseVideo15;
    /**
     * Kept as strings so they can go straight into setText(CharSequence) and show as digits; an
     * int passed to setText would be looked up as a resource id instead.
     */
    public static  String restSeconds, exerciseSeconds;
    /**
     * Default preference file, read for the "pito" (alert sound) and "voz" (spoken text) switches;
     * each switch counts as on when missing.
     */
    private SharedPreferences defaultPrefs;
    SharedPreferences workoutPrefs;
    private AdView adView;
    private FrameLayout mAdContainer;

    private TextToSpeaker voice = null;
    private ProgressBar progressBar;
    private TextView timerText, timerLabel;
    /**
     * interrupted pauses the countdown and goBack marks that the user is leaving or opening
     * another screen; either one makes onTick cancel and onFinish do nothing, and only
     * startCountdown clears them.
     */
    private boolean interrupted = false, goBack = false;
    /**
     * Also holds the remaining time between pauses, so continuing starts from where the countdown
     * stopped rather than from ten seconds again.
     */
    private long timerProgress = 10 * 1000; // 10 seconds in milliseconds
    private TickCountdown countdown;
    /**
     * Set only by onPause when a countdown was running untouched, so onResume restarts just that
     * case and leaves a paused timer paused.
     */
    private boolean restartOnResume = false;

    /**
     * Computes an adaptive banner size from the container width in dp. Before layout the container
     * reports width 0, so the screen width is used instead; for example 1080 px at density 2.75
     * gives (int) 392.7 = 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Dividing pixels by the density gives the width in dp that the adaptive banner API
        // expects.
        float density = outMetrics.density;
        float adWidthPixels = mAdContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Both subscription readers below use this private file, so every flag they check lives in the
     * same store.
     */
    private SharedPreferences getPreferences() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView on each call; removeAllViews first drops any earlier banner so the
     * container never holds more than one.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mAdContainer.removeAllViews();
        mAdContainer.addView(adView);
        AdSize adSize = getAdSize();
        // The size has to be set on the AdView before loadAd is called.
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Returns false when the key has never been written, so a missing flag counts as not
     * subscribed.
     */
    public boolean readBooleanPref(String key){
        SharedPreferences settings = getPreferences();
        boolean b = settings.getBoolean(key, false);
        return b;
    }

    /**
     * Reads the same file with the same false default as readBooleanPref, so both return the same
     * value for the same key.
     */
    public boolean readFlagPref(String key){
        SharedPreferences settings = getPreferences();
        boolean b = settings.getBoolean(key, false);
        return b;
    }

    /**
     * Starts or resumes the countdown from timerProgress. Both flags are cleared first so the new
     * timer's ticks are not cancelled straight away, and any earlier timer is cancelled so two
     * timers never update the same views.
     */
    private void startCountdown() {
        interrupted = false; // reset the interrupted flag
        goBack = false;
        if (countdown != null) countdown.cancel();
        // create a new countdown timer with the remaining time
        countdown = new TickCountdown(timerProgress, 100) { // 100 milliseconds per tick
            // Each tick shows whole seconds, sets the bar and saves the remaining time; once a
            // flag is set, the next tick cancels the timer instead, leaving timerProgress at the
            // last value shown.
            @Override
            public void onTick(long millisUntilFinished) {
                // check if the timer has been interrupted
                if (!interrupted && !goBack) {
                    // update the UI with the current time remaining
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Clears the "start" label set in onCreate as soon as the first tick arrives.
                    timerLabel.setText("");

                    // Update the progress
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);

                    // store the remaining time
                    timerProgress = millisUntilFinished;
                } else {
                    // stop the timer if it has been interrupted
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // Guards against a finish that arrives after the user paused, pressed back or
                // opened another screen.
                if (interrupted || goBack) return;

                if (defaultPrefs.getBoolean("pito", true)) {
                    // Play the alert sound
                    AlertSound.playAlert(getApplicationContext());
                }
                // METODO- Leer voz
                if (defaultPrefs.getBoolean("voz", true)) {
                    // Speaks the name of the first exercise in the routine as the countdown hands
                    // off.
                    String howManyReps = exerciseTitle01;
                    // Speak text using TTS
                    voice.speak(howManyReps);
                }
                // Timer is finished, start the new activity
                progressBar.setProgress(0);
                // No extras are put on this intent.
                Intent intent = new Intent(M6_3Act.this, ActFrags.class);
                startActivity(intent);
                // Passing 0 for both animations switches screens without a transition.
                overridePendingTransition(0, 0);
                // Finishes this activity together with the activities below it in the task that
                // share its affinity, so back from ActFrags does not return to this list.
                finishAffinity();
            }
        };
        // The spoken start prompt follows start(), so the timer is already counting while the
        // prompt is read.
        countdown.start();

        // METODO- Leer voz
        if (defaultPrefs.getBoolean("voz", true)) {
            String howManyReps = getResources().getString(R.string.start2);
            // Speak text using TTS
            voice.speak(howManyReps);
        }
    }

    /**
     * goBack is set before finishing so a running countdown cancels on its next tick and its
     * onFinish cannot open ActFrags after the user has left.
     */
    @Override
    public void onBackPressed() {
        goBack = true;
        finish();
        // Opens the routine group screen in place of relying on the back stack.
        startActivity(new Intent(M6_3Act.this, M6Act.class));
    }
    @SuppressLint("CutPasteId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks this screen to portrait.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout supplies the 15 exercise rows plus the timer, progress bar, ad container and
        // control buttons looked up below.
        setContentView(R.layout.activity_clase_efect);
        // [START Ads]
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so nothing here waits for initialization before
        // loading the banner.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        // Set your test devices. Check your logcat output for the hashed device ID to
        // get test ads on a physical device.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build());

        // Looked up before the subscription check and before the posted loadBanner, both of which
        // use it.
        mAdContainer = findViewById(R.id.ad_view_container);

        // [START On Android Of ads]
        if (readFlagPref(SubsActivity.PREF_SUB_MONTHLY) || readFlagPref(SubsActivity.PREF_SUB_YEARLY)
                || readFlagPref(SubsActivity.PREF_SUB_LIFETIME) || readBooleanPref(SubsActivity.PREF_SUB_ACTIVE)) {
            mAdContainer.setVisibility(View.GONE);
        }else{
            mAdContainer.setVisibility(View.VISIBLE);
        }
        // [END On Android Of ads]

        // [START Ad Container]
        mAdContainer.post(new Runnable() {
            @Override
            public void run() {
                // Load the banner once the container has been laid out
                loadBanner();
            }
        });
        // [END Ad Container]

        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag defaults to false. The branches below check 15, 20 and 25 minutes in that
        // order and then levels 1 to 3, so the first true flag wins; if none are true the static
        // fields keep their earlier values.
        boolean min15 = workoutPrefs.getBoolean("15min", false);
        boolean min20 = workoutPrefs.getBoolean("20min", false);
        boolean min25 = workoutPrefs.getBoolean("25min", false);
        boolean level1 = workoutPrefs.getBoolean("level1", false);
        boolean level2 = workoutPrefs.getBoolean("level2", false);
        boolean level3 = workoutPrefs.getBoolean("level3", false);

        if (min15) {
            // Routine is selected

            routineDescResId = R.string.Desc_PorMusculo_15;

            if (level1) {
                // Exercise Time
                levelResId = R.string.levelFacil;
                // Every level keeps exercise plus rest at 60 s here (20+40, 25+35, 30+30); over 15
                // exercises that is 900 s, which is 15 minutes.
                exerciseSeconds = "20";
                restSeconds = "40";
            } else if (level2) {
                // Exercise Time
                levelResId = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";

            } else if (level3) {
                // Exercise Time
                levelResId = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }
        } else if (min20) {
            // Routine is selected

            routineDescResId = R.string.Desc_PorMusculo_20;

            if (level1) {
                // Exercise Time
                levelResId = R.string.levelFacil;
                // Exercise plus rest is 80 s at each level (30+50, 35+45, 40+40); 15 × 80 s =
                // 1,200 s = 20 minutes.
                exerciseSeconds = "30";
                restSeconds = "50";

            } else if (level2) {
                // Exercise Time
                levelResId = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            } else if (level3) {
                // Exercise Time
                levelResId = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }
        } else if (min25) {
            // Routine is selected

            routineDescResId = R.string.Desc_PorMusculo_25;

            if (level1) {
                // Exercise Time
                levelResId = R.string.levelFacil;
                // Exercise plus rest is 100 s at each level (35+65, 40+60, 45+55); 15 × 100 s =
                // 1,500 s = 25 minutes.
                exerciseSeconds = "35";
                restSeconds = "65";
            } else if (level2) {
                // Exercise Time
                levelResId = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            } else if (level3) {
                // Exercise Time
                levelResId = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }
        }
        // Routine image and title (15 exercises)
        imageResId = R.drawable.clases_02;
        routineTitleResId = R.string.musculo_7;

        ((ImageView) findViewById(R.id.image)).setImageResource(imageResId);
        ((TextView) findViewById(R.id.titulo)).setText(routineTitleResId);
        ((TextView) findViewById(R.id.desc)).setText(routineDescResId);
        ((TextView) findViewById(R.id.level)).setText(levelResId);
        // Mostrar imagen y ejercicios
        //=========================================================================
        exerciseTitle01 = getResources().getString(R.string.mbalon_06);
        exerciseDesc01 = getResources().getString(R.string.mbalon_06);
        exerciseGif01 = ExerciseImages.medicineBallImage06;
        exerciseVideo01 = StringConstants.medicineBallVideo06;

        exerciseTitle02 = getResources().getString(R.string.mbalon_13);
        exerciseDesc02 = getResources().getString(R.string.mbalon_13);
        exerciseGif02 = ExerciseImages.medicineBallImage13;
        exerciseVideo02 = StringConstants.medicineBallVideo13;

        exerciseTitle03 = getResources().getString(R.string.mbalon_14);
        exerciseDesc03 = getResources().getString(R.string.mbalon_14);
        exerciseGif03 = ExerciseImages.medicineBallImage14;
        exerciseVideo03 = StringConstants.medicineBallVideo14;

        exerciseTitle04 = getResources().getString(R.string.mbalon_16);
        exerciseDesc04 = getResources().getString(R.string.mbalon_16);
        exerciseGif04 = ExerciseImages.medicineBallImage16;
        exerciseVideo04 = StringConstants.medicineBallVideo16;

        exerciseTitle05 = getResources().getString(R.string.mbalon_18);
        exerciseDesc05 = getResources().getString(R.string.mbalon_18);
        exerciseGif05 = ExerciseImages.medicineBallImage18;
        exerciseVideo05 = StringConstants.medicineBallVideo18;

        exerciseTitle06 = getResources().getString(R.string.mbalon_21);
        exerciseDesc06 = getResources().getString(R.string.mbalon_21);
        exerciseGif06 = ExerciseImages.medicineBallImage21;
        exerciseVideo06 = StringConstants.medicineBallVideo21;

        exerciseTitle07 = getResources().getString(R.string.mbalon_22);
        exerciseDesc07 = getResources().getString(R.string.mbalon_22);
        exerciseGif07 = ExerciseImages.medicineBallImage22;
        exerciseVideo07 = StringConstants.medicineBallVideo22;

        exerciseTitle08 = getResources().getString(R.string.mbalon_23);
        exerciseDesc08 = getResources().getString(R.string.mbalon_23);
        exerciseGif08 = ExerciseImages.medicineBallImage23;
        exerciseVideo08 = StringConstants.medicineBallVideo23;

        exerciseTitle09 = getResources().getString(R.string.mbalon_24);
        exerciseDesc09 = getResources().getString(R.string.mbalon_24);
        exerciseGif09 = ExerciseImages.medicineBallImage24;
        exerciseVideo09 = StringConstants.medicineBallVideo24;

        exerciseTitle10 = getResources().getString(R.string.mbalon_25);
        exerciseDesc10 = getResources().getString(R.string.mbalon_25);
        exerciseGif10 = ExerciseImages.medicineBallImage25;
        exerciseVideo10 = StringConstants.medicineBallVideo25;

        exerciseTitle11 = getResources().getString(R.string.mbalon_26);
        exerciseDesc11 = getResources().getString(R.string.mbalon_26);
        exerciseGif11 = ExerciseImages.medicineBallImage26;
        exerciseVideo11 = StringConstants.medicineBallVideo26;

        exerciseTitle12 = getResources().getString(R.string.mbalon_27);
        exerciseDesc12 = getResources().getString(R.string.mbalon_27);
        exerciseGif12 = ExerciseImages.medicineBallImage27;
        exerciseVideo12 = StringConstants.medicineBallVideo27;

        exerciseTitle13 = getResources().getString(R.string.mbalon_28);
        exerciseDesc13 = getResources().getString(R.string.mbalon_28);
        exerciseGif13 = ExerciseImages.medicineBallImage28;
        exerciseVideo13 = StringConstants.medicineBallVideo28;

        exerciseTitle14 = getResources().getString(R.string.mbalon_38);
        exerciseDesc14 = getResources().getString(R.string.mbalon_38);
        exerciseGif14 = ExerciseImages.medicineBallImage38;
        exerciseVideo14 = StringConstants.medicineBallVideo38;

        exerciseTitle15 = getResources().getString(R.string.mbalon_39);
        exerciseDesc15 = getResources().getString(R.string.mbalon_39);
        exerciseGif15 = ExerciseImages.medicineBallImage39;
        exerciseVideo15 = StringConstants.medicineBallVideo39;

        ((TextView) findViewById(R.id.text01)).setText(exerciseTitle01);
        ((TextView) findViewById(R.id.text02)).setText(exerciseTitle02);
        ((TextView) findViewById(R.id.text03)).setText(exerciseTitle03);
        ((TextView) findViewById(R.id.text04)).setText(exerciseTitle04);
        ((TextView) findViewById(R.id.text05)).setText(exerciseTitle05);
        ((TextView) findViewById(R.id.text06)).setText(exerciseTitle06);
        ((TextView) findViewById(R.id.text07)).setText(exerciseTitle07);
        ((TextView) findViewById(R.id.text08)).setText(exerciseTitle08);
        ((TextView) findViewById(R.id.text09)).setText(exerciseTitle09);
        ((TextView) findViewById(R.id.text10)).setText(exerciseTitle10);
        ((TextView) findViewById(R.id.text11)).setText(exerciseTitle11);
        ((TextView) findViewById(R.id.text12)).setText(exerciseTitle12);
        ((TextView) findViewById(R.id.text13)).setText(exerciseTitle13);
        ((TextView) findViewById(R.id.text14)).setText(exerciseTitle14);
        ((TextView) findViewById(R.id.text15)).setText(exerciseTitle15);

        // Imagenes exercicios
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide ties each load to this activity's lifecycle, so pending loads are dropped when the
        // screen is destroyed.
        Glide.with(this).load(exerciseGif01).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif02).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif03).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif04).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif05).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif06).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif07).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif08).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif09).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gif15);
        // Tiempos exercicios
        ((TextView) findViewById(R.id.secs01)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs02)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs03)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs04)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs05)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs06)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs07)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs08)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs09)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs10)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs11)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs12)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs13)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs14)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs15)).setText(exerciseSeconds);
        //==================================================================================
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
        // from asking for a restart, so after returning from the detail screen the timer stays
        // paused until continue is pressed.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                goBack = true;
                Intent intent = new Intent(M6_3Act.this, DetailActCls.class);
                // The detail screen gets four string extras under the keys "titulo", "desc", "gif"
                // and "video".
                intent.putExtra("titulo", exerciseTitle01);
                intent.putExtra("desc", exerciseDesc01);
                intent.putExtra("gif", exerciseGif01);
                intent.putExtra("video", exerciseVideo01);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                goBack = true;
                Intent intent = new Intent(M6_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle02);
                intent.putExtra("desc", exerciseDesc02);
                intent.putExtra("gif", exerciseGif02);
                intent.putExtra("video", exerciseVideo02);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                goBack = true;
                Intent intent = new Intent(M6_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle03);
                intent.putExtra("desc", exerciseDesc03);
                intent.putExtra("gif", exerciseGif03);
                intent.putExtra("video", exerciseVideo03);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                goBack = true;
                Intent intent = new Intent(M6_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle04);
                intent.putExtra("desc", exerciseDesc04);
                intent.putExtra("gif", exerciseGif04);
                intent.putExtra("video", exerciseVideo04);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                goBack = true;
                Intent intent = new Intent(M6_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle05);
                intent.putExtra("desc", exerciseDesc05);
                intent.putExtra("gif", exerciseGif05);
                intent.putExtra("video", exerciseVideo05);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                goBack = true;
                Intent intent = new Intent(M6_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle06);
                intent.putExtra("desc", exerciseDesc06);
                intent.putExtra("gif", exerciseGif06);
                intent.putExtra("video", exerciseVideo06);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                goBack = true;
                Intent intent = new Intent(M6_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle07);
                intent.putExtra("desc", exerciseDesc07);
                intent.putExtra("gif", exerciseGif07);
                intent.putExtra("video", exerciseVideo07);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                goBack = true;
                Intent intent = new Intent(M6_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle08);
                intent.putExtra("desc", exerciseDesc08);
                intent.putExtra("gif", exerciseGif08);
                intent.putExtra("video", exerciseVideo08);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                goBack = true;
                Intent intent = new Intent(M6_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle09);
                intent.putExtra("desc", exerciseDesc09);
                intent.putExtra("gif", exerciseGif09);
                intent.putExtra("video", exerciseVideo09);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                goBack = true;
                Intent intent = new Intent(M6_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                goBack = true;
                Intent intent = new Intent(M6_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                goBack = true;
                Intent intent = new Intent(M6_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                goBack = true;
                Intent intent = new Intent(M6_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                goBack = true;
                Intent intent = new Intent(M6_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                goBack = true;
                Intent intent = new Intent(M6_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });
        // Barra Progreso Ejercicios
        progressBar = findViewById(R.id.progressBar);
        // Turned half around, so the bar fills and drains from the opposite end from its default
        // direction.
        progressBar.setRotation(180);

        // Text view that displays the countdown time in seconds
        timerText = findViewById(R.id.timer);
        // Text view that displays the timer label
        timerLabel = findViewById(R.id.timer2);
        // Shown until the first countdown tick clears it.
        timerLabel.setText(R.string.start);
        // Crear TTS instance
        voice = new TextToSpeaker();
        // Created before the buttons that can speak, so the continue and pause handlers and the
        // timer's callbacks always find it set.
        voice.init(this);

        findViewById(R.id.buttonClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed so the close button and the system back key take the
                // same path.
                onBackPressed();
            }
        });
        findViewById(R.id.buttonMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the info and edit buttons, this leaves the flags untouched, so a running
                // countdown keeps going behind the menu.
                new MenuDialog(M6_3Act.this);
            }
        });
        findViewById(R.id.buttonEditar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only interrupted is set here, but that alone pauses the countdown and stops
                // onPause from scheduling a restart.
                interrupted = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));

            }
        });
        // Assigned after the listeners are set but before onCreate returns, and no click or
        // countdown can run before then, so the handlers that read it always find it ready.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(M6_3Act.this);

        findViewById(R.id.buttonInfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the info sheet pauses the countdown; it resumes only through continue,
                // which calls startCountdown.
                interrupted = true;
                new M6_3Act.InfoDialog(M6_3Act.this);

            }
        });

        findViewById(R.id.continuar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Works both for the first start and for resuming after a pause, since
               // startCountdown reads the saved timerProgress.
               startCountdown();
            }
        });
        findViewById(R.id.pausa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // METODO- Leer voz
                if (defaultPrefs.getBoolean("voz", true)) {
                    String howManyReps = getResources().getString(R.string.sn_pause);
                    // Speak text using TTS
                    voice.speak(howManyReps);
                }
                // The timer stops on its next tick, at most about 100 ms later, and timerProgress
                // keeps the last shown value for continue to resume from.
                interrupted = true;
            }
        });

        onNewIntent(getIntent());
    }



    /**
     * An inner class so it can read the activity's fields; the constructor builds and shows the
     * sheet, so callers only create an instance.
     */
    public class InfoDialog {

        InfoDialog(Context c) {
            final Dialog dialog = new Dialog(c);
            // No title
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so back or a tap outside also closes the sheet, not just the OK button.
            dialog.setCancelable(true);
            // set the background transparent
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            // The custom Dialog layout
            dialog.setContentView(R.layout.dialog_info);
            // Full screen width, shown at the bottom
            Window window = dialog.getWindow();
            // Full width and only as tall as its content, and with the bottom gravity below it
            // appears as a sheet along the lower edge.
            window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            window.getAttributes().windowAnimations = R.style.DialogAnimation;
            window.setGravity(Gravity.BOTTOM);
            TextView material = dialog.findViewById(R.id.textRutina);
            // These two are resource ids, so setText(int) looks up the strings.
            material.setText(routineTitleResId);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(routineDescResId);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // The seconds are strings and show as given, for example "35" and "45" for the
            // 20-minute level 2 routine.
            textTimeEx.setText(exerciseSeconds);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(R.string.medBall);

            // Set the okay button to close the dialog
            Button okBtn = dialog.findViewById(R.id.buttonOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing does not restart the countdown; the user has to press continue.
                    dialog.dismiss();
                }
            });

            // display dialog
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // Releases the banner's resources before the activity is torn down.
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
        if (countdown != null && !(interrupted || goBack)) {
            countdown.cancel();
            // The flags stay false, so onResume can call startCountdown, which resumes from the
            // saved timerProgress.
            restartOnResume = true;
        }
        super.onPause();
    }

    // Called when returning to the activity
    @Override
    public void onResume() {
        super.onResume();
        // Cleared before restarting, so the next resume does not start the timer again unless
        // onPause sets the flag once more.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
}
