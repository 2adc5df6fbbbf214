/*
 * Shows a routine's eight exercise rows with their gifs and seconds, an optional ad banner, and a
 * countdown that hands off to the workout screen. onCreate fills the public static routine and
 * exercise fields and builds the rows from them. startCountdown runs a TickCountdown: each tick
 * updates the text and progress bar, and the finish launches ActFrags. Two flags, navigating and
 * exiting, are shared by the click handlers, the timer callbacks and onPause; once either is set,
 * the timer stops on its next tick and the finish does nothing. The countdown starts only from the
 * continue button, or from onResume after onPause interrupted it, and it resumes from
 * remainingMillis.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent10;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.QuarotiaActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.timer.TickCountdown;

/**
 * This is the pre-start screen for a Quarotia routine. It lists eight exercises, counts down from 10
 * seconds, then replaces the whole task with the workout screen.
 */
public class Act10TEq extends AppCompatActivity {

    // Image
    public static int imageRes;

    // Layout
    public static int routineTitleRes; // String title
    /**
     * Holds a string resource id, not text; InfoDialog passes it straight to setText, as it does
     * routineTitleRes.
     */
    public static int routineDescRes; // String desc
    public static int coachRes; // String coach

    // Exercise Seconds
    public static String exerciseSeconds;
    /**
     * Shown only in InfoDialog; the exercise rows show exerciseSeconds instead.
     */
    public static String restSeconds;

    // Exercise Titles
    public static String exerciseTitle1;
    /**
     * Slots 1 to 8 are parallel: the title, description, gif and video with the same number are
     * sent together when that row is clicked. Being static, they keep the last values onCreate
     * wrote even after this instance is gone.
     */
    public static String exerciseTitle2;
    public static String exerciseTitle3;
    public static String exerciseTitle4;
    public static String exerciseTitle5;
    public static String exerciseTitle6;
    public static String exerciseTitle7;
    public static String exerciseTitle8;

    // Exercise Description
    public static String exerciseDesc1;
    public static String exerciseDesc2;
    public static String exerciseDesc3;
    public static String exerciseDesc4;
    public static String exerciseDesc5;
    public static String exerciseDesc6;
    public static String exerciseDesc7;
    public static String exerciseDesc8;

    // Exercise Images
    public static String exerciseGif1;
    public static String exerciseGif2;
    public static String exerciseGif3;
    public static String exerciseGif4;
    public static String exerciseGif5;
    public static String exerciseGif6;
    public static String exerciseGif7;
    public static String exerciseGif8;

    // Exercise Video
    public static String exerciseVideo1;
    public static String exerciseVideo2;
    public static String exerciseVideo3;
    public static String exerciseVideo4;
    public static String exerciseVideo5;
    public static String exerciseVideo6;
    public static String exerciseVideo7;
    public static String exerciseVideo8;

    // Typo
    private TextView countdownText;
    /**
     * Shows R.string.start until the first tick clears it.
     */
    private TextView statusText;

    // Graphics
    private ProgressBar progressBar;

    // Sound
    private app.timer.TextToSpeaker voiceSpeaker = null;
    /**
     * Default shared preferences, holding the "pito" and "voz" sound options. This is separate
     * from the named file that getPrefs reads for subscriptions.
     */
    private SharedPreferences prefs;

    // AdMob
    private AdView adView;
    /**
     * Hidden for subscribers in onCreate; its measured width sets the banner size in getAdSize.
     */
    private FrameLayout adContainer;

    // Navigation
    private boolean navigating = false;
    /**
     * navigating marks a move to another screen, a dialog or a pause, and exiting marks leaving
     * for good. Either one stops the running timer at its next tick and makes onFinish return
     * early; only startCountdown clears them.
     */
    private boolean exiting = false;

    // Countdown
    private long remainingMillis = 10000; // 10 seconds
    /**
     * Kept so it can be cancelled before a new one starts or when onPause interrupts it.
     * remainingMillis is updated on every tick, so a restart continues from the last tick rather
     * than from 10 seconds.
     */
    private TickCountdown countDownTimer;
    /**
     * Set only by onPause when it cancels a live countdown, and consumed by onResume.
     */
    private boolean restartOnResume = false;

    /**
     * Returns an anchored adaptive banner size for the current orientation, measured in dp. The
     * width comes from the container, or from the full screen width when the container reports 0
     * because it has not been laid out or is GONE.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // getWidth is 0 until the container has been laid out, which is why onCreate posts loadAd
        // instead of calling it directly.
        float adWidthPixels = adContainer.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to dp. For example, a width of 1080 px at density 2.625 gives 1080 /
        // 2.625 = 411.4, which is truncated to 411.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Named preference file holding the subscription flags.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView, places it alone in adContainer and starts its request. The size is
     * set before loadAd, as the Mobile Ads SDK requires.
     */
    private void loadAd() {
        // Create an ad.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing first keeps at most one banner in the container if this runs again.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Create an ad request.
        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Starts or restarts the countdown from remainingMillis and announces the start by voice.
     * Clearing both flags is what lets the tick and finish callbacks act. An earlier timer is
     * cancelled first, so two never run at once, for example when continue is pressed during a
     * count.
     */
    private void startCountdown() {
        navigating = false;
        exiting = false;
        long startMillis = remainingMillis; // Iniciar cuenta atrás desde el tiempo restante
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new TickCountdown(startMillis, 100){
            @Override
            public void onFinish() {
                // A pause, exit or navigation that happened after the last tick still wins here.
                if (navigating || exiting) return;

                // Both sound options default to true when the key has never been written.
                if (prefs.getBoolean("pito", true)) {
                    app.sound.AlertSound.playAlert(getApplicationContext()); // REPRODUCIR SONIDO
                }

                if (prefs.getBoolean("voz", true)) {
                    String userSpeech = "";
                    // Speaks the first exercise's title as the countdown ends.
                    userSpeech = Act10TEq.exerciseTitle1;
                    voiceSpeaker.speak(userSpeech);
                }

                // Leaves the bar empty at the hand-off, even if the last tick showed a small
                // value.
                progressBar.setProgress(0);

                // Lanzar la nueva actividad
                Intent intent = new Intent(Act10TEq.this, ActFrags.class);
                // Starting ActFrags and then calling finishAffinity removes this screen and the
                // ones below it in the task, so back from the workout cannot return here. The
                // transition animation is turned off for the switch.
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity(); // Finalizar las actividades de la tarea
            }

            @Override
            public void onTick(long l) {
                if (!navigating && !exiting) {
                    // l is treated as milliseconds left, and integer division truncates: l = 7350
                    // shows 7, and anything under 1000 shows 0.
                    countdownText.setText(String.valueOf(l / 1000));
                    statusText.setText("");
                    // One progress step per 100 ms: 7350 gives 73 and 10000 gives 100, so the
                    // value falls as time runs down. The bar's maximum comes from the layout.
                    int progress = (int) (l / 100); // Datos relativos al tiempo restante
                    progressBar.setProgress(progress);
                    // Saving l here lets a later startCountdown, from continue or from onResume,
                    // continue from this point.
                    remainingMillis = l; // Guardar el tiempo restante
                } else {
                    // A flag set after start stops the timer here, at most one tick late;
                    // remainingMillis keeps the last value written above.
                    cancel();
                }
            }
        };
        countDownTimer.start();

        // Spoken on every start, including resumes, right after the timer begins.
        if (prefs.getBoolean("voz", true)) {
            String userSpeech = "";
            userSpeech = getResources().getString(R.string.start2);
            voiceSpeaker.speak(userSpeech);
        }
    }

    /**
     * Reads the subscription file with false as the default; this is the same lookup isPrefEnabled
     * makes.
     */
    public boolean isPrefTrue(String prefName) {
        return getPrefs().getBoolean(prefName, false);
    }

    /**
     * A missing key reads as false, so a device that never stored a subscription flag shows ads.
     */
    public boolean isPrefEnabled(String key) {
        SharedPreferences preferences = getPrefs();
        return preferences.getBoolean(key, false);
    }

    @Override
    public void onBackPressed() {
        // Setting exiting before finish stops the timer at its next tick and blocks onFinish, so
        // the workout screen cannot open after the user leaves.
        exiting = true;
        finish();
        Intent intent = null;
        intent = new Intent(this, QuarotiaActTabs.class);
        // Leaving always opens QuarotiaActTabs; the close button routes through here too.
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_quarotia);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion callback is empty, so the banner load below does not wait for
            // initialization.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Register the test device IDs.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Access the FrameLayout from your layout using its ID.
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags hides the banner; each is read with a default of
        // false.
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Wait for adContainer to get its width before loading the ad.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        // This is posted in both branches, so a banner is requested even when the
                        // container is GONE. In that case the width is 0 and getAdSize falls back
                        // to the screen width.
                        loadAd();
                    }
                });

        // The static routine fields are written on every onCreate, replacing any earlier values.
        imageRes = R.drawable.bandas_02;

        routineTitleRes = R.string.bandas_13;
        routineDescRes = R.string.Desc_quarotia;

        coachRes = R.string.coach_quarotia;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(routineTitleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(routineDescRes);

        // Exercise Seconds
        exerciseSeconds = "20";
        restSeconds = "10";

        // Exercise Titles
        exerciseTitle1 = this.getResources().getString(R.string.bandas_13);
        // All eight slots take the same string, gif and video constants, and each description
        // reuses the title string.
        exerciseDesc1 = this.getResources().getString(R.string.bandas_13);
        exerciseGif1 = ExerciseImages.resistanceBandImage13;
        exerciseVideo1 = StringConstants.resistanceBandVideo13;

        exerciseTitle2 = this.getResources().getString(R.string.bandas_13);
        exerciseDesc2 = this.getResources().getString(R.string.bandas_13);
        exerciseGif2 = ExerciseImages.resistanceBandImage13;
        exerciseVideo2 = StringConstants.resistanceBandVideo13;

        exerciseTitle3 = this.getResources().getString(R.string.bandas_13);
        exerciseDesc3 = this.getResources().getString(R.string.bandas_13);
        exerciseGif3 = ExerciseImages.resistanceBandImage13;
        exerciseVideo3 = StringConstants.resistanceBandVideo13;

        exerciseTitle4 = this.getResources().getString(R.string.bandas_13);
        exerciseDesc4 = this.getResources().getString(R.string.bandas_13);
        exerciseGif4 = ExerciseImages.resistanceBandImage13;
        exerciseVideo4 = StringConstants.resistanceBandVideo13;

        exerciseTitle5 = this.getResources().getString(R.string.bandas_13);
        exerciseDesc5 = this.getResources().getString(R.string.bandas_13);
        exerciseGif5 = ExerciseImages.resistanceBandImage13;
        exerciseVideo5 = StringConstants.resistanceBandVideo13;

        exerciseTitle6 = this.getResources().getString(R.string.bandas_13);
        exerciseDesc6 = this.getResources().getString(R.string.bandas_13);
        exerciseGif6 = ExerciseImages.resistanceBandImage13;
        exerciseVideo6 = StringConstants.resistanceBandVideo13;

        exerciseTitle7 = this.getResources().getString(R.string.bandas_13);
        exerciseDesc7 = this.getResources().getString(R.string.bandas_13);
        exerciseGif7 = ExerciseImages.resistanceBandImage13;
        exerciseVideo7 = StringConstants.resistanceBandVideo13;

        exerciseTitle8 = this.getResources().getString(R.string.bandas_13);
        exerciseDesc8 = this.getResources().getString(R.string.bandas_13);
        exerciseGif8 = ExerciseImages.resistanceBandImage13;
        exerciseVideo8 = StringConstants.resistanceBandVideo13;

        TextView text1 = findViewById(R.id.text01);
        text1.setText(exerciseTitle1);

        TextView text2 = findViewById(R.id.text02);
        text2.setText(exerciseTitle2);

        TextView text3 = findViewById(R.id.text03);
        text3.setText(exerciseTitle3);

        TextView text4 = findViewById(R.id.text04);
        text4.setText(exerciseTitle4);

        TextView text5 = findViewById(R.id.text05);
        text5.setText(exerciseTitle5);

        TextView text6 = findViewById(R.id.text06);
        text6.setText(exerciseTitle6);

        TextView text7 = findViewById(R.id.text07);
        text7.setText(exerciseTitle7);

        // The eighth row's views use the suffix 15 in their ids, unlike rows 1 to 7.
        TextView text15 = findViewById(R.id.text15);
        text15.setText(exerciseTitle8);

        GifImageView gif1 = findViewById(R.id.gif01);
        // Glide loads each gif value into its row view asynchronously, tied to this activity's
        // lifecycle.
        Glide.with(this).load(exerciseGif1).into(gif1);

        GifImageView gif2 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gif2);

        GifImageView gif3 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gif3);

        GifImageView gif4 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gif4);

        GifImageView gif5 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gif5);

        GifImageView gif6 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gif6);

        GifImageView gif7 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gif7);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif8).into(gif15);

        TextView secs01 = findViewById(R.id.secs01);
        // Every row shows the same exerciseSeconds value.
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

        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseSeconds);

        LinearLayout v1 = findViewById(R.id.layoutEjer01);
        LinearLayout v2 = findViewById(R.id.layoutEjer02);
        LinearLayout v3 = findViewById(R.id.layoutEjer03);
        LinearLayout v4 = findViewById(R.id.layoutEjer04);
        LinearLayout v5 = findViewById(R.id.layoutEjer05);
        LinearLayout v6 = findViewById(R.id.layoutEjer06);
        LinearLayout v7 = findViewById(R.id.layoutEjer07);
        LinearLayout v8 = findViewById(R.id.layoutEjer15);

        v1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting both flags stops the countdown at its next tick and keeps onPause from
                // scheduling a restart. Returning from the detail screen therefore leaves the
                // countdown stopped until continue is pressed.
                navigating = true;
                exiting = true;
                Intent intent = null;
                intent = new Intent(Act10TEq.this, DetailActCls.class);
                // The extras carry slot 1's values under the keys titulo, desc, gif and video.
                // Each of the other seven rows sends its own slot under the same keys.
                intent.putExtra("titulo", Act10TEq.exerciseTitle1);
                intent.putExtra("desc", Act10TEq.exerciseDesc1);
                intent.putExtra("gif", Act10TEq.exerciseGif1);
                intent.putExtra("video", Act10TEq.exerciseVideo1);
                startActivity(intent);
            }
        });

        v2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                exiting = true;
                Intent intent = null;
                intent = new Intent(Act10TEq.this, DetailActCls.class);
                intent.putExtra("titulo", Act10TEq.exerciseTitle2);
                intent.putExtra("desc", Act10TEq.exerciseDesc2);
                intent.putExtra("gif", Act10TEq.exerciseGif2);
                intent.putExtra("video", Act10TEq.exerciseVideo2);
                startActivity(intent);
            }
        });

        v3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                exiting = true;
                Intent intent = null;
                intent = new Intent(Act10TEq.this, DetailActCls.class);
                intent.putExtra("titulo", Act10TEq.exerciseTitle3);
                intent.putExtra("desc", Act10TEq.exerciseDesc3);
                intent.putExtra("gif", Act10TEq.exerciseGif3);
                intent.putExtra("video", Act10TEq.exerciseVideo3);
                startActivity(intent);
            }
        });

        v4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                exiting = true;
                Intent intent = null;
                intent = new Intent(Act10TEq.this, DetailActCls.class);
                intent.putExtra("titulo", Act10TEq.exerciseTitle4);
                intent.putExtra("desc", Act10TEq.exerciseDesc4);
                intent.putExtra("gif", Act10TEq.exerciseGif4);
                intent.putExtra("video", Act10TEq.exerciseVideo4);
                startActivity(intent);
            }
        });

        v5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                exiting = true;
                Intent intent = null;
                intent = new Intent(Act10TEq.this, DetailActCls.class);
                intent.putExtra("titulo", Act10TEq.exerciseTitle5);
                intent.putExtra("desc", Act10TEq.exerciseDesc5);
                intent.putExtra("gif", Act10TEq.exerciseGif5);
                intent.putExtra("video", Act10TEq.exerciseVideo5);
                startActivity(intent);
            }
        });

        v6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                exiting = true;
                Intent intent = null;
                intent = new Intent(Act10TEq.this, DetailActCls.class);
                intent.putExtra("titulo", Act10TEq.exerciseTitle6);
                intent.putExtra("desc", Act10TEq.exerciseDesc6);
                intent.putExtra("gif", Act10TEq.exerciseGif6);
                intent.putExtra("video", Act10TEq.exerciseVideo6);
                startActivity(intent);
            }
        });

        v7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                exiting = true;
                Intent intent = null;
                intent = new Intent(Act10TEq.this, DetailActCls.class);
                intent.putExtra("titulo", Act10TEq.exerciseTitle7);
                intent.putExtra("desc", Act10TEq.exerciseDesc7);
                intent.putExtra("gif", Act10TEq.exerciseGif7);
                intent.putExtra("video", Act10TEq.exerciseVideo7);
                startActivity(intent);
            }
        });

        v8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like every row, this one stops the countdown before opening details; it sends
                // slot 8, shown in the row with the 15 ids.
                navigating = true;
                exiting = true;
                Intent intent = null;
                intent = new Intent(Act10TEq.this, DetailActCls.class);
                intent.putExtra("titulo", Act10TEq.exerciseTitle8);
                intent.putExtra("desc", Act10TEq.exerciseDesc8);
                intent.putExtra("gif", Act10TEq.exerciseGif8);
                intent.putExtra("video", Act10TEq.exerciseVideo8);
                startActivity(intent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180); // Rotar ProgressBar para mostrar la progresión desde la parte inferior

        countdownText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        statusText.setText(R.string.start);

        voiceSpeaker = new app.timer.TextToSpeaker();
        // Created before anything can start the countdown, because startCountdown and the pause
        // button call speak without a null check.
        voiceSpeaker.init(this);

        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close behaves exactly like the back button.
                onBackPressed();
            }
        });

        ImageView menuPaButton = findViewById(R.id.buttonMenu);
        menuPaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instance is not kept, and the flags are not touched, so a running countdown
                // keeps going while the menu is used.
                MenuDialog menuDialog = new MenuDialog(Act10TEq.this);
            }
        });

        ImageView ajustesButton = findViewById(R.id.buttonEditar);
        ajustesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only navigating is set, which still stops the countdown and prevents the onPause
                // restart; after settings the user restarts with continue. Changed sound options
                // take effect at once because prefs is read on each use.
                navigating = true;
                Act10TEq.this.startActivity(new Intent(Act10TEq.this
                        .getApplication(), UserSettingsActivity.class));
            }
        });

        // Must be assigned before startCountdown or the pause button runs, since both read it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown stops at its next tick and stays stopped after the dialog closes,
                // because dismissing does not clear the flag.
                navigating = true;
                new InfoDialog(Act10TEq.this);
            }
        });

        ImageView continuarButton = findViewById(R.id.continuar);
        continuarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Resumes from remainingMillis. Pressing continue while the count is running
                    // restarts it from the latest tick, still with a single timer.
                    startCountdown();
            }
        });

        ImageView pausaButton = findViewById(R.id.pausa);
        pausaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Voice follows the same "voz" option as the countdown announcements.
                if (prefs.getBoolean("voz", true)) {
                    String userSpeech = getResources().getString(R.string.sn_pause);
                    voiceSpeaker.speak(userSpeech);
                }
                // The timer halts at its next tick and remainingMillis keeps the point reached,
                // which continue picks up.
                navigating = true;
            }
        });

        // onNewIntent is not overridden here, so this passes the launch intent to the inherited
        // implementation.
        onNewIntent(getIntent());
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // adView exists only after the posted loadAd has run.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countDownTimer != null && !(navigating || exiting)) {
            // Only a live countdown with neither flag set is interrupted here. A flagged one has
            // stopped or will stop on its next tick, and it must not restart on return.
            countDownTimer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        // startCountdown resumes from remainingMillis and resets both flags.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // Releases the banner before the activity goes away.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Builds and shows the dialog from its constructor, and callers keep no reference to it. As an
     * inner class it holds the activity, and it fills its texts from the static routine fields.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The back key closes the dialog as well as the OK button.
            dialog.setCancelable(true);
            // A transparent window background leaves only the layout's own drawing visible.
            dialog.getWindow().setBackgroundDrawable(new    ColorDrawable(Color.TRANSPARENT));

            //setting custom layout to dialog
            dialog.setContentView(R.layout.dialog_info);
            // Full width and content height, pinned to the bottom and using the app's dialog
            // animation.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            //adding text dynamically
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // routineTitleRes and routineDescRes are resource ids, so the int overload of setText
            // resolves them.
            textRutina.setText(Act10TEq.routineTitleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(Act10TEq.routineDescRes);
            // The view textTimeEx receives exerciseSeconds, and textTimeRest below receives
            // restSeconds.
            TextView textCoach = dialog.findViewById(R.id.textTimeEx);
            textCoach.setText(Act10TEq.exerciseSeconds);
            TextView textExercices = dialog.findViewById(R.id.textTimeRest);
            textExercices.setText(Act10TEq.restSeconds);

            //adding button click event
            Button dismissButton = dialog.findViewById(R.id.buttonOk);
            dismissButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

}
