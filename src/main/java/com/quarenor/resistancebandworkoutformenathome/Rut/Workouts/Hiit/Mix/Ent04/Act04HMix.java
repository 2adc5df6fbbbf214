/*
 * Shows one HIIT routine screen: a list of ten exercises with titles, animated images and
 * per-exercise seconds, an ad banner for non-subscribers, and a start countdown. When the
 * countdown runs out it plays an alert, speaks the first exercise title and opens ActFrags.
 * onCreate fills public static fields with the routine's level, timings and exercise data, binds
 * them to the views and wires every listener. The countdown begins only through startCountdown,
 * which is called from the continue button or from onResume after onPause stopped it. The flags
 * userActive and leaving are shared by the tick callback, the listeners and the lifecycle methods:
 * setting either one makes the next tick cancel the countdown and makes onFinish return without
 * acting. remainingMillis carries the time left between runs, so a stopped countdown starts again
 * where it stopped.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent04;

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
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;

public class Act04HMix extends AppCompatActivity {

    //VARIABLES
    private TextView timerView;
    /**
     * Shows the start label set in onCreate; the first tick replaces it with an empty string.
     */
    private TextView timerView2;
    private ProgressBar progressBar;
    /**
     * Holds the "pito" (alert sound) and "voz" (speech) switches, both read with a default of
     * true, so sound and speech stay on until the user turns them off. It is assigned in onCreate
     * and read only by callbacks that run after onCreate returns.
     */
    private SharedPreferences defaultPrefs;

    //ADMOD
    SharedPreferences workoutPrefs;
    /**
     * Receives the banner built by loadAd; it is hidden for subscribers, and its measured width
     * sets the banner size.
     */
    private FrameLayout adContainer;
    private AdView adView;

    //BOLEANS
    private TextToSpeaker textToSpeech = null;
    /**
     * Set when the user pauses, opens a detail, settings or info; the next tick then cancels the
     * countdown and onFinish returns early. Only startCountdown sets it back to false.
     */
    private boolean userActive = false;
    /**
     * Set by back navigation and by the exercise rows so a countdown still pending cannot open
     * ActFrags after the user has chosen to go elsewhere.
     */
    private boolean leaving = false;

    //OTROS
    private long remainingMillis = 10000;
    /**
     * remainingMillis above starts at 10 seconds and is overwritten on every tick, so each new
     * TickCountdown starts from the time left by the previous one; this field keeps the running
     * timer so it can be cancelled before a new one replaces it.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it stopped a running countdown, and cleared by onResume before it
     * restarts the timer.
     */
    private boolean restartOnResume = false;

    //ENTENAMIENTOS GENERAL Y DETALLES
    public static int routineTitle, routineDesc, routineLevel, routineCoach;
    /**
     * These static fields outlive this instance; each onCreate overwrites them, and InfoDialog
     * reads the routine title, description and timings from them.
     */
    public static int routineImage;
    /**
     * Exercise text for the ten list rows; the numbers match the row ids in the layout (01 to 09,
     * then 15), not a count.
     */
    public static String exerciseTitle01, exerciseDesc01, exerciseTitle02, exerciseDesc02, exerciseTitle03, exerciseDesc03, exerciseTitle04, exerciseDesc04, exerciseTitle05, exerciseDesc05, exerciseTitle06, exerciseDesc06, exerciseTitle07, exerciseDesc07, exerciseTitle08, exerciseDesc08, exerciseTitle09, exerciseDesc09, exerciseTitle15, exerciseDesc15;
    public static String exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05, exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif15;
    public static String exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05, exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo15;
    /**
     * Seconds of work and rest kept as text so they can go straight into TextViews, for example
     * "45" and "45" at the medium level.
     */
    public static String exerciseSeconds, restSeconds;

    /**
     * Computes an anchored adaptive banner size from the width available to the ad, converted from
     * pixels to density-independent units.
     */
    private AdSize adSize() {
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // The width is 0 before layout and while the container is GONE, so the screen width is
        // used in that case.
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels are divided by density to get dp; for example 1080 px at density 2.75 gives
        // 392.7, truncated to 392.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Private preferences file holding the subscription flags read by isPrefEnabled and isPrefSet.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView on each call, sizes it from adSize and requests an ad.
     */
    private void loadAd() {

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Removing earlier children leaves only the new banner in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = adSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or restarts the countdown from remainingMillis and clears both stop flags so the new
     * timer is allowed to finish.
     */
    private void startCountdown() {
        userActive = false;
        leaving = false;
        // Cancelling the previous timer first keeps two timers from ticking at once, which matters
        // when continue is tapped while a countdown is already running.
        if (countdown != null) countdown.cancel();
        // Ticks every 100 ms so the progress bar moves in tenths of a second while the text shows
        // whole seconds.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick checks the flags, so a pause, detail view or back press takes effect
                // within one 100 ms interval.
                if (!userActive && !leaving) {
                    timerView.setText(String.valueOf(millisUntilFinished / 1000));
                    timerView2.setText("");
                    // Progress is in tenths of a second: 4350 ms left gives 43 on the bar, while
                    // the text shows 4350 / 1000 = 4.
                    int num_progressBar = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(num_progressBar);
                    // Storing the time left here is what lets continue and onResume pick up from
                    // the same point.
                    remainingMillis = millisUntilFinished;
                } else {
                    // Cancelling from inside the tick stops the timer without running onFinish;
                    // remainingMillis keeps the value from the last unpaused tick.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // Guards against a finish that arrives after the user paused or left; without it
                // the workout screen would still open.
                if (userActive || leaving) return;
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // The first exercise title is spoken because ActFrags is opened next.
                    String someText = exerciseTitle01;
                    textToSpeech.speak(someText);
                }
                progressBar.setProgress(0);
                Intent intent = new Intent(Act04HMix.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and those below it in the same task, so back
                // from ActFrags does not return to this screen.
                finishAffinity();

            }
        };
        countdown.start();
        // The start prompt is spoken right after the timer starts, whenever the voice switch is
        // on.
        if (defaultPrefs.getBoolean("voz", true)) {
            String someText = getResources().getString(R.string.start2);
            textToSpeech.speak(someText);
        }
    }

    /**
     * Returns false when the key is absent, so a missing subscription flag counts as not
     * subscribed.
     */
    public boolean isPrefEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Reads the same preferences file with the same false default as isPrefEnabled.
     */
    public boolean isPrefSet(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Setting leaving before finishing makes any pending tick cancel and any late onFinish return,
     * so ActFrags is not opened after the user went back to HiitActTabs.
     */
    @Override
    public void onBackPressed() {
        // Que no se ejecuta el sig activity automaticamente despues de cerrar esta
        leaving = true;
        finish();
        startActivity(new Intent(Act04HMix.this, HiitActTabs.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Locking the screen to portrait keeps the activity from being recreated by rotation,
        // which would lose the running countdown and its flags.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_hiit);

        //ADMOB
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK; the completion callback is empty, so loading does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build());
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four flags being true hides the banner area.
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY) || isPrefSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting delays loadAd until after layout, so adSize can read a measured container width
        // instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        //OBTENEMOS VALOR DEL OBJETO NIVEL
        boolean isFacil;
        boolean isMedio;
        boolean isDificil;
        // Acceso a objeto workoutPrefs
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        isFacil = workoutPrefs.getBoolean("level1", false);
        isMedio = workoutPrefs.getBoolean("level2", false);
        isDificil = workoutPrefs.getBoolean("level3", false);
        // The first true flag wins, in the order easy, medium, hard; work plus rest is 90 seconds
        // at every level (35+55, 45+45, 55+35). If none of the flags is true, the static fields
        // keep whatever values they already held.
        if (isFacil) {
            routineLevel = R.string.levelFacil;
            exerciseSeconds = "35";
            restSeconds = "55";
        } else if (isMedio) {
            routineLevel = R.string.levelMedio;
            exerciseSeconds = "45";
            restSeconds = "45";
        } else if (isDificil) {
            routineLevel = R.string.levelDificil;
            exerciseSeconds = "55";
            restSeconds = "35";
        }

        //DATOS GENERALES
        routineImage = R.drawable.bandas_07;
        // String and drawable resource ids are stored here rather than strings, so setText and
        // setImageResource resolve them.
        routineTitle = R.string.hiit_04;
        routineDesc = R.string.Desc_hiits;
        routineCoach = R.string.coach_hiit;
        ImageView image = findViewById(R.id.image);
        image.setImageResource(routineImage);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(routineTitle);
        TextView desc = findViewById(R.id.desc);
        desc.setText(routineDesc);
        TextView level = findViewById(R.id.level);
        level.setText(routineLevel);

        // Exercise 01 is also the title that onFinish speaks when the countdown ends.
        exerciseTitle01 = getResources().getString(R.string.z11);
        exerciseDesc01 = getResources().getString(R.string.Desc_z11);
        exerciseGif01 = ExerciseImages.exerciseImage11;
        exerciseVideo01 = StringConstants.exerciseVideo11;

        //DATOS DETALLES
        exerciseTitle02 = getResources().getString(R.string.z23);
        exerciseDesc02 = getResources().getString(R.string.Desc_z23);
        exerciseGif02 = ExerciseImages.exerciseImage23;
        exerciseVideo02 = StringConstants.exerciseVideo23;

        exerciseTitle03 = getResources().getString(R.string.z59);
        exerciseDesc03 = getResources().getString(R.string.Desc_z59);
        exerciseGif03 = ExerciseImages.exerciseImage59;
        exerciseVideo03 = StringConstants.exerciseVideo59;

        exerciseTitle04 = getResources().getString(R.string.z88);
        exerciseDesc04 = getResources().getString(R.string.Desc_z88);
        exerciseGif04 = ExerciseImages.exerciseImage88;
        exerciseVideo04 = StringConstants.exerciseVideo88;

        exerciseTitle05 = getResources().getString(R.string.z37);
        exerciseDesc05 = getResources().getString(R.string.Desc_z37);
        exerciseGif05 = ExerciseImages.exerciseImage37;
        exerciseVideo05 = StringConstants.exerciseVideo37;

        exerciseTitle06 = getResources().getString(R.string.bandas_07);
        exerciseDesc06 = getResources().getString(R.string.bandas_07);
        exerciseGif06 = ExerciseImages.resistanceBandImage07;
        exerciseVideo06 = StringConstants.resistanceBandVideo07;

        exerciseTitle07 = getResources().getString(R.string.bandas_07);
        exerciseDesc07 = getResources().getString(R.string.bandas_07);
        exerciseGif07 = ExerciseImages.resistanceBandImage07;
        exerciseVideo07 = StringConstants.resistanceBandVideo07;

        exerciseTitle08 = getResources().getString(R.string.bandas_22);
        exerciseDesc08 = getResources().getString(R.string.bandas_22);
        exerciseGif08 = ExerciseImages.resistanceBandImage22;
        exerciseVideo08 = StringConstants.resistanceBandVideo22;

        exerciseTitle09 = getResources().getString(R.string.bandas_22);
        exerciseDesc09 = getResources().getString(R.string.bandas_22);
        exerciseGif09 = ExerciseImages.resistanceBandImage22;
        exerciseVideo09 = StringConstants.resistanceBandVideo22;

        exerciseTitle15 = getResources().getString(R.string.bandas_14);
        exerciseDesc15 = getResources().getString(R.string.bandas_14);
        exerciseGif15 = ExerciseImages.resistanceBandImage14;
        exerciseVideo15 = StringConstants.resistanceBandVideo14;


        //NOMBRES DEL LISTADO
        TextView text01 = findViewById(R.id.text01);
        // Each list row shows the title loaded above for the same number.
        text01.setText(exerciseTitle01);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTitle02);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseTitle03);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseTitle04);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseTitle05);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseTitle06);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseTitle07);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(exerciseTitle08);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(exerciseTitle09);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(exerciseTitle15);
        //OBTENEMOS PANELES EXPANDIDOS
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each exercise image reference into its GifImageView and ties the request to
        // this activity's lifecycle.
        com.bumptech.glide.Glide.with(this).load(exerciseGif01).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif02).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif03).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif04).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif05).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif06).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif07).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exerciseGif08).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exerciseGif09).into(gif09);
        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(gif15);

        //SECS DEL LISTADO
        TextView secs01 = findViewById(R.id.secs01);
        // Every row shows the same work time, taken from the level chosen above.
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

        //ENLACES A BOTONES DEL LISTADO
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        //EVENTOS A BOTONES DEL LISTADO
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting both flags stops the countdown at its next tick and keeps onPause from
                // scheduling a restart, so after DetailActCls closes the timer stays stopped until
                // continue is tapped; remainingMillis still holds the time left.
                userActive = true;
                leaving = true;
                Intent intent = new Intent(Act04HMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle01);
                intent.putExtra("desc", exerciseDesc01);
                intent.putExtra("gif", exerciseGif01);
                intent.putExtra("video", exerciseVideo01);
                startActivity(intent);
            }
        });
        // Rows 02 to 15 repeat the row 01 pattern, each passing its own title, description, image
        // and video extras.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userActive = true;
                leaving = true;
                Intent intent = new Intent(Act04HMix.this, DetailActCls.class);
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
                userActive = true;
                leaving = true;
                Intent intent = new Intent(Act04HMix.this, DetailActCls.class);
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
                userActive = true;
                leaving = true;
                Intent intent = new Intent(Act04HMix.this, DetailActCls.class);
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
                userActive = true;
                leaving = true;
                Intent intent = new Intent(Act04HMix.this, DetailActCls.class);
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
                userActive = true;
                leaving = true;
                Intent intent = new Intent(Act04HMix.this, DetailActCls.class);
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
                userActive = true;
                leaving = true;
                Intent intent = new Intent(Act04HMix.this, DetailActCls.class);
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
                userActive = true;
                leaving = true;
                Intent intent = new Intent(Act04HMix.this, DetailActCls.class);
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
                userActive = true;
                leaving = true;
                Intent intent = new Intent(Act04HMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle09);
                intent.putExtra("desc", exerciseDesc09);
                intent.putExtra("gif", exerciseGif09);
                intent.putExtra("video", exerciseVideo09);
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userActive = true;
                leaving = true;
                Intent intent = new Intent(Act04HMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // ProgressBar y TimerView
        progressBar = findViewById(R.id.progressBar);
        // The bar is rotated 180 degrees so it empties in the opposite direction as progress falls
        // toward 0.
        progressBar.setRotation(180);
        timerView = findViewById(R.id.timer);
        timerView2 = findViewById(R.id.timer2);
        // The start label is shown until the first tick clears it.
        timerView2.setText(R.string.start);

        // textToSpeech
        textToSpeech = new TextToSpeaker();
        textToSpeech.init(this);

        // Configuración de botones
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button shares the back logic so leaving is set before the screen
                // finishes.
                onBackPressed();
            }
        });
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built by the MenuDialog constructor; the reference is not kept.
                MenuDialog customMenu = new MenuDialog(Act04HMix.this);
            }
        });
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only userActive is set, so the countdown stops at its next tick, and onPause
                // skips the restart because userActive is true.
                userActive = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Obtener defaultPrefs (voz y sonido)
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the info dialog stops the countdown; continue has to be tapped to resume
                // it.
                userActive = true;
                new InfoDialog(Act04HMix.this);
            }
        });

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue resumes from remainingMillis, not from 10 seconds, and clears both stop
                // flags.
                startCountdown();
            }
        });

        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The pause prompt is spoken before the flag is set, and only when the voice
                // switch is on.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String someText = getResources().getString(R.string.sn_pause);
                    textToSpeech.speak(someText);
                }
                // The countdown object is not cancelled here; the next tick sees the flag and
                // cancels itself.
                userActive = true;
            }
        });

        // Passes the launch intent through onNewIntent once during creation.
        onNewIntent(getIntent());
    }

    /**
     * Inner class whose constructor builds, fills and shows the routine summary dialog; creating
     * an instance is the whole call.
     */
    public class InfoDialog {
        InfoDialog(Context c) {
            //Dialog personalizado
            final Dialog dialog = new Dialog(c);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the dialog layout's own background shape show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // The animation style must be set on the window attributes before show for the dialog
            // to open with it.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            //Textviews
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // Reads the static routine fields written in onCreate, so the dialog shows the current
            // level's work and rest seconds.
            textRutina.setText(routineTitle);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(routineDesc);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);
            TextView textTimeRest = dialog.findViewById((R.id.textTimeRest));
            textTimeRest.setText((restSeconds));
            //btn_dialog
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            // Dismissing does not clear userActive, so the countdown stays stopped until continue
            // is tapped.
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before the activity so it releases its resources while the view
        // still exists.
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
        if (countdown != null && !(userActive || leaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting; startCountdown resets both stop flags and
        // continues from remainingMillis.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
}
