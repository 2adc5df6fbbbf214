/*
 * Shows one workout day's routine and a ten-second lead-in countdown. onCreate reads the stored
 * level and equipment flags from the "Plan03" preferences, fills public static fields with fifteen
 * exercise slots plus work and rest seconds, and renders them as rows that open a detail screen.
 * startCountdown, the paused and detailOpened flags, and onPause/onResume work together to stop,
 * resume and restart the timer. When the timer ends it may play an alert and speak the first
 * title, then switches to ActFrags. An adaptive banner, hidden for subscribers, follows the
 * lifecycle, and back navigation returns to the plan screen for the stored level.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia09;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.Plan3Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan6.Plan6Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan9.Plan9Act;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TickCountdown;
import app.timer.TextToSpeaker;

/**
 * UI and timer state sit in private per-instance fields, while the routine data sits in public
 * static fields that each onCreate rewrites. The statics therefore hold what the most recent
 * instance assigned, and they keep earlier values for any branch onCreate skips.
 */
public class Dia09ActTime extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Numbers are held as strings because they only feed TextView.setText and the info dialog. The
     * level branch in onCreate sets exerciseSeconds and restSeconds together, and both stay null
     * on a first run where no level flag is true.
     */
    public static String dayNumber, equipmentLabel, exerciseSeconds, restSeconds;
    /**
     * Android resource ids, either string or drawable, that onCreate assigns and InfoDialog reads
     * back. Only levelRes depends on a stored flag: it keeps its earlier value, zero on a first
     * run, when none of the three level flags is set.
     */
    public static int dayRes, routineNameRes, levelRes, imageRes, descRes, planNameRes, coachRes;
    /**
     * Fifteen numbered slots of four strings each: a title shown in the row, a description, a GIF
     * source handed to Glide and a video value. Slot N feeds the views and click handler of row N,
     * and onFinish speaks slot 1's title.
     */
    public static String exerciseTitle1, exerciseDesc1, exerciseGif1, exerciseVideo1;
    public static String exerciseTitle2, exerciseDesc2, exerciseGif2, exerciseVideo2;
    public static String exerciseTitle3, exerciseDesc3, exerciseGif3, exerciseVideo3;
    public static String exerciseTitle4, exerciseDesc4, exerciseGif4, exerciseVideo4;
    public static String exerciseTitle5, exerciseDesc5, exerciseGif5, exerciseVideo5;
    public static String exerciseTitle6, exerciseDesc6, exerciseGif6, exerciseVideo6;
    public static String exerciseTitle7, exerciseDesc7, exerciseGif7, exerciseVideo7;
    public static String exerciseTitle8, exerciseDesc8, exerciseGif8, exerciseVideo8;
    public static String exerciseTitle9, exerciseDesc9, exerciseGif9, exerciseVideo9;
    public static String exerciseTitle10, exerciseDesc10, exerciseGif10, exerciseVideo10;
    public static String exerciseTitle11, exerciseDesc11, exerciseGif11, exerciseVideo11;
    public static String exerciseTitle12, exerciseDesc12, exerciseGif12, exerciseVideo12;
    public static String exerciseTitle13, exerciseDesc13, exerciseGif13, exerciseVideo13;
    public static String exerciseTitle14, exerciseDesc14, exerciseGif14, exerciseVideo14;
    public static String exerciseTitle15, exerciseDesc15, exerciseGif15, exerciseVideo15;

    /**
     * Created and initialised near the end of onCreate. startCountdown, onFinish and the pause
     * button call speak on it, so none of them can be reached before onCreate has run.
     */
    private TextToSpeaker tts = null;
    private TextView countdownText, statusText;
    private SharedPreferences defaultPrefs;
    /**
     * Set by the pause, edit, info and exercise-row handlers. While it is true, the next onTick
     * cancels the timer, onFinish returns early and onPause schedules no restart. Only
     * startCountdown clears it.
     */
    private boolean paused = false;
    private ProgressBar progressBar2;
    /**
     * Set only by the exercise rows, always together with paused, and cleared only by
     * startCountdown. Every check tests it with an OR alongside paused, so it has the same
     * stopping effect.
     */
    private boolean detailOpened = false;
    /**
     * Remaining lead-in time, starting at 10000 ms and overwritten on every running tick, so a
     * later startCountdown continues from the last shown value. For example, if the last tick
     * before a pause reported 6420 ms, the next timer is built for 6420 ms.
     */
    private long timeLeftMillis = 10000;
    private TickCountdown countdown;
    /**
     * True only between an onPause that cancelled a running timer and the next onResume, which
     * clears it before restarting. A timer the user already stopped never sets it.
     */
    private boolean restartOnResume = false;

    /**
     * Handle to the "Plan03" preferences. onCreate and onBackPressed each reassign it before
     * reading the level flags.
     */
    SharedPreferences pref2;

    @Override
    public void onBackPressed() {
        // finish() only marks the activity to close, so the lines below still run and can start
        // the plan screen that replaces it.
        finish();

        // Same defaults as in onCreate: level1 true, level2 and level3 false. With nothing stored,
        // the Plan3Act branch is taken.
        pref2 = getSharedPreferences("Plan03", Context.MODE_PRIVATE);

        boolean[] level1_nivel = {pref2.getBoolean("level1", true)};
        boolean[] level2_nivel = {pref2.getBoolean("level2", false)};
        boolean[] level3_nivel = {pref2.getBoolean("level3", false)};

        // Flags are tested in the order level1, level2, level3 with early returns, so the first
        // true flag picks the target even if several are set. If all are false, the activity just
        // closes and no screen is started.
        if (level1_nivel[0]) {
            startActivity(new Intent(this, Plan3Act.class));
            return;
        }

        if (level2_nivel[0]) {
            startActivity(new Intent(this, Plan6Act.class));
            return;
        }

        if (level3_nivel[0]) {
            startActivity(new Intent(this, Plan9Act.class));
        }
    }

    // manejo de banner

    private AdView adView;
    /**
     * Assigned in onCreate. getAdSize reads its width and loadBannerAd replaces its children, so
     * both need onCreate to have run. adView stays null until the posted loadBannerAd runs, which
     * is why the lifecycle methods check it before use.
     */
    private FrameLayout adContainerView;

    /**
     * Both subscription checks read this one private file, and a missing key counts as false.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored boolean for key, or false when the key is absent. It gives the same
     * result as isPrefTrue for any key, and onCreate uses both for the four subscription keys.
     */
    public boolean isPrefEnabled(final String key) {
        final SharedPreferences appPrefs = getAppPrefs();
        return appPrefs.getBoolean(key, false);
    }

    public boolean isPrefTrue(final String key) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Converts the container width from pixels to density-independent units for the adaptive
     * anchored banner. For example, a 1080 px container at density 2.75 gives 392.7, which is
     * truncated to 392.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // The density factor maps dp to px, so dividing a pixel width by it yields dp.
        float density = outMetrics.density;

        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The int cast truncates toward zero, so a fractional dp width is rounded down and never
        // exceeds the available space.
        int adWidth = (int) (adWidthPixels / density);

        // Retornamos tamaño adaptativo (banner)
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Each call creates a new AdView and empties the container first, so the container only ever
     * holds the newest banner. The ad unit id and size are set before loadAd because the request
     * needs both.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        // The unit id string is passed through as given. It must be set before loadAd is called.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * The banner is paused first and the timer second. The flag check below leaves a user-stopped
     * timer stopped when the screen comes back.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || detailOpened)) {
            // timeLeftMillis already holds the last tick's value, so the restart in onResume
            // continues from there rather than from ten seconds.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            // startCountdown clears both stop flags and, when voice is on, speaks the start text
            // again on this automatic restart.
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // Cancelling here keeps a pending timer's onFinish from launching ActFrags after this
        // screen has been destroyed.
        if (countdown != null) countdown.cancel();
        super.onDestroy();
    }

    /**
     * Each call builds a fresh timer from timeLeftMillis and clears both stop flags, so the play
     * button both starts and resumes. A previous timer is cancelled first.
     */
    private void startCountdown() {
        paused = false;
        detailOpened = false;
        if (countdown != null) countdown.cancel();
        // Built with the remaining time and 100, the same tenth-of-a-second step that the progress
        // value uses. The anonymous subclass reads and writes this activity's fields directly.
        countdown = new TickCountdown(timeLeftMillis, 100) {
            @Override
            public void onFinish() {
                // A timer that reaches zero after a stop was requested does nothing: no sound, no
                // speech and no navigation.
                if (paused || detailOpened) return;
                // pito and voz both default to true, so the alert and speech happen unless the
                // settings screen has stored false for them.
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (defaultPrefs.getBoolean("voz", true)) {
                    // Reads slot 1 as the most recent onCreate set it. With neither equipment flag
                    // stored on a first run, this value is null.
                    String title = exerciseTitle1;
                    tts.speak(title);
                }

                progressBar2.setProgress(0);

                // ActFrags is started before finishAffinity. finishAffinity closes this activity
                // and those beneath it in the task that share its affinity, leaving the newly
                // started screen. overridePendingTransition(0, 0) removes the switch animation.
                Intent intent = new Intent(Dia09ActTime.this, ActFrags.class);
                startActivity(intent);

                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The stop flags are checked on every tick, so a pause takes effect within one
                // tick. timeLeftMillis keeps the last running value because this branch skips the
                // assignment.
                if (paused || detailOpened) {
                    cancel();
                } else {
                    // Whole seconds are shown via integer division: 7350 ms displays "7", and
                    // anything under 1000 ms displays "0".
                    countdownText.setText("" + millisUntilFinished / 1000);
                    statusText.setText("");
                    // Progress counts remaining tenths of a second: 10000 ms gives 100 and 7350 ms
                    // gives 73.
                    progressBar2.setProgress((int) (millisUntilFinished / 100));
                    timeLeftMillis = millisUntilFinished;
                }
            }
        };
        countdown.start();
        // The timer is already running when the start text is spoken. The speech happens on every
        // call, including restarts from onResume and the play button.
        if (defaultPrefs.getBoolean("voz", true)) {
            String startText = this.getResources().getString(R.string.start2);
            tts.speak(startText);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The ads SDK initialisation above starts without waiting, and its callback is empty, so
        // banner loading does not depend on it. This test-device list then applies to every later
        // ad request in the process.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds)
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        // Banner initialization
        adContainerView = findViewById(R.id.ad_view_container);

        // Pero ocultarlo si el usuario tiene algún plan de suscripción
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY)
                || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY)
                || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME)
                || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            // Any one of the four subscription flags hides the banner area. The banner is still
            // created and requested by the posted runnable below; only its container is removed
            // from the layout.
            adContainerView.setVisibility(View.GONE);
        } else {
            adContainerView.setVisibility(View.VISIBLE);
        }

        // Posted so loadBannerAd runs after onCreate returns. By then the container has usually
        // been measured, so getAdSize can use its real width instead of the screen-width fallback.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        pref2 = getSharedPreferences("Plan03", Context.MODE_PRIVATE);

        // The equipment flags default to equip1 true and equip2 false, so a fresh install shows
        // the no-equipment set.
        boolean[] level1_nivel = {pref2.getBoolean("level1", true)};
        boolean[] level2_nivel = {pref2.getBoolean("level2", false)};
        boolean[] level3_nivel = {pref2.getBoolean("level3", false)};
        boolean[] inicio1_equi = {pref2.getBoolean("equip1", true)};
        boolean[] inicio2_equi = {pref2.getBoolean("equip2", false)};

        // Work and rest seconds per level are 35/65, 40/60 and 45/55, each pair adding up to 100.
        // The first true flag wins, and if none is true, nothing in this chain is assigned.
        if (level1_nivel[0]) {
            levelRes = R.string.levelFacil;
            exerciseSeconds = "35";
            restSeconds = "65";
        } else if (level2_nivel[0]) {
            levelRes = R.string.levelMedio;
            exerciseSeconds = "40";
            restSeconds = "60";
        } else if (level3_nivel[0]) {
            levelRes = R.string.levelDificil;
            exerciseSeconds = "45";
            restSeconds = "55";
        }

        // These day and header values are fixed and do not depend on the stored level or equipment
        // flags.
        dayNumber = "3";
        dayRes = R.string.dia3;
        routineNameRes = R.string.Core;
        imageRes = R.drawable.quarotia_10;
        planNameRes = R.string.planes_03;
        coachRes = R.string.planes_03_coach;
        descRes = R.string.Desc_PorMusculo_25;

        // The header views are filled after the level branch because the level view uses the
        // levelRes value that branch sets.
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        TextView nameView = findViewById(R.id.titulo);
        nameView.setText(routineNameRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);
        TextView numberDay = findViewById(R.id.level);
        numberDay.setText(levelRes);

        TextView textDia = findViewById(R.id.textDia);
        textDia.setText(dayNumber);

        // Only the first true equipment flag is used. With both flags false, every exercise static
        // and equipmentLabel keep their earlier values, which are null on a first run.
        if (inicio1_equi[0]) {

            equipmentLabel = getResources().getString(R.string.sinEquipo);

            exerciseTitle1 = getResources().getString(R.string.z01);
            exerciseDesc1 = getResources().getString(R.string.Desc_z01);
            exerciseGif1 = ExerciseImages.exerciseImage01;
            exerciseVideo1 = StringConstants.exerciseVideo01;

            exerciseTitle2 = getResources().getString(R.string.z07);
            exerciseDesc2 = getResources().getString(R.string.Desc_z07);
            exerciseGif2 = ExerciseImages.exerciseImage07;
            exerciseVideo2 = StringConstants.exerciseVideo07;

            exerciseTitle3 = getResources().getString(R.string.z15);
            exerciseDesc3 = getResources().getString(R.string.Desc_z15);
            exerciseGif3 = ExerciseImages.exerciseImage15;
            exerciseVideo3 = StringConstants.exerciseVideo15;

            exerciseTitle4 = getResources().getString(R.string.z19);
            exerciseDesc4 = getResources().getString(R.string.Desc_z19);
            exerciseGif4 = ExerciseImages.exerciseImage19;
            exerciseVideo4 = StringConstants.exerciseVideo19;

            exerciseTitle5 = getResources().getString(R.string.z22);
            exerciseDesc5 = getResources().getString(R.string.Desc_z22);
            exerciseGif5 = ExerciseImages.exerciseImage22;
            exerciseVideo5 = StringConstants.exerciseVideo22;

            exerciseTitle6 = getResources().getString(R.string.z32);
            exerciseDesc6 = getResources().getString(R.string.Desc_z32);
            exerciseGif6 = ExerciseImages.exerciseImage32;
            exerciseVideo6 = StringConstants.exerciseVideo32;

            exerciseTitle7 = getResources().getString(R.string.z83);
            exerciseDesc7 = getResources().getString(R.string.Desc_z83);
            exerciseGif7 = ExerciseImages.exerciseImage83;
            exerciseVideo7 = StringConstants.exerciseVideo83;

            exerciseTitle8 = getResources().getString(R.string.z41);
            exerciseDesc8 = getResources().getString(R.string.Desc_z41);
            exerciseGif8 = ExerciseImages.exerciseImage41;
            exerciseVideo8 = StringConstants.exerciseVideo41;

            exerciseTitle9 = getResources().getString(R.string.z42);
            exerciseDesc9 = getResources().getString(R.string.Desc_z42);
            exerciseGif9 = ExerciseImages.exerciseImage42;
            exerciseVideo9 = StringConstants.exerciseVideo42;

            exerciseTitle10 = getResources().getString(R.string.z43);
            exerciseDesc10 = getResources().getString(R.string.Desc_z43);
            exerciseGif10 = ExerciseImages.exerciseImage43;
            exerciseVideo10 = StringConstants.exerciseVideo43;

            exerciseTitle11 = getResources().getString(R.string.z44);
            exerciseDesc11 = getResources().getString(R.string.Desc_z44);
            exerciseGif11 = ExerciseImages.exerciseImage44;
            exerciseVideo11 = StringConstants.exerciseVideo44;

            exerciseTitle12 = getResources().getString(R.string.z48);
            exerciseDesc12 = getResources().getString(R.string.Desc_z48);
            exerciseGif12 = ExerciseImages.exerciseImage48;
            exerciseVideo12 = StringConstants.exerciseVideo48;

            exerciseTitle13 = getResources().getString(R.string.z49);
            exerciseDesc13 = getResources().getString(R.string.Desc_z49);
            exerciseGif13 = ExerciseImages.exerciseImage49;
            exerciseVideo13 = StringConstants.exerciseVideo49;

            exerciseTitle14 = getResources().getString(R.string.z52);
            exerciseDesc14 = getResources().getString(R.string.Desc_z52);
            exerciseGif14 = ExerciseImages.exerciseImage52;
            exerciseVideo14 = StringConstants.exerciseVideo52;

            exerciseTitle15 = getResources().getString(R.string.z53);
            exerciseDesc15 = getResources().getString(R.string.Desc_z53);
            exerciseGif15 = ExerciseImages.exerciseImage53;
            exerciseVideo15 = StringConstants.exerciseVideo53;

        } else if (inicio2_equi[0]) {

            // The band set cycles through four exercises, 04, 28, 29 and 31, in that order. Slots
            // 1, 5, 9 and 13 take 04, and slot 15 ends on 29. Each slot's title and description
            // take the same string resource.
            equipmentLabel = getResources().getString(R.string.bandas);

            exerciseTitle1 = getResources().getString(R.string.bandas_04);
            exerciseDesc1 = getResources().getString(R.string.bandas_04);
            exerciseGif1 = ExerciseImages.resistanceBandImage04;
            exerciseVideo1 = StringConstants.resistanceBandVideo04;

            exerciseTitle2 = getResources().getString(R.string.bandas_28);
            exerciseDesc2 = getResources().getString(R.string.bandas_28);
            exerciseGif2 = ExerciseImages.resistanceBandImage28;
            exerciseVideo2 = StringConstants.resistanceBandVideo28;

            exerciseTitle3 = getResources().getString(R.string.bandas_29);
            exerciseDesc3 = getResources().getString(R.string.bandas_29);
            exerciseGif3 = ExerciseImages.resistanceBandImage29;
            exerciseVideo3 = StringConstants.resistanceBandVideo29;

            exerciseTitle4 = getResources().getString(R.string.bandas_31);
            exerciseDesc4 = getResources().getString(R.string.bandas_31);
            exerciseGif4 = ExerciseImages.resistanceBandImage31;
            exerciseVideo4 = StringConstants.resistanceBandVideo31;

            exerciseTitle5 = getResources().getString(R.string.bandas_04);
            exerciseDesc5 = getResources().getString(R.string.bandas_04);
            exerciseGif5 = ExerciseImages.resistanceBandImage04;
            exerciseVideo5 = StringConstants.resistanceBandVideo04;

            exerciseTitle6 = getResources().getString(R.string.bandas_28);
            exerciseDesc6 = getResources().getString(R.string.bandas_28);
            exerciseGif6 = ExerciseImages.resistanceBandImage28;
            exerciseVideo6 = StringConstants.resistanceBandVideo28;

            exerciseTitle7 = getResources().getString(R.string.bandas_29);
            exerciseDesc7 = getResources().getString(R.string.bandas_29);
            exerciseGif7 = ExerciseImages.resistanceBandImage29;
            exerciseVideo7 = StringConstants.resistanceBandVideo29;

            exerciseTitle8 = getResources().getString(R.string.bandas_31);
            exerciseDesc8 = getResources().getString(R.string.bandas_31);
            exerciseGif8 = ExerciseImages.resistanceBandImage31;
            exerciseVideo8 = StringConstants.resistanceBandVideo31;

            exerciseTitle9 = getResources().getString(R.string.bandas_04);
            exerciseDesc9 = getResources().getString(R.string.bandas_04);
            exerciseGif9 = ExerciseImages.resistanceBandImage04;
            exerciseVideo9 = StringConstants.resistanceBandVideo04;

            exerciseTitle10 = getResources().getString(R.string.bandas_28);
            exerciseDesc10 = getResources().getString(R.string.bandas_28);
            exerciseGif10 = ExerciseImages.resistanceBandImage28;
            exerciseVideo10 = StringConstants.resistanceBandVideo28;

            exerciseTitle11 = getResources().getString(R.string.bandas_29);
            exerciseDesc11 = getResources().getString(R.string.bandas_29);
            exerciseGif11 = ExerciseImages.resistanceBandImage29;
            exerciseVideo11 = StringConstants.resistanceBandVideo29;

            exerciseTitle12 = getResources().getString(R.string.bandas_31);
            exerciseDesc12 = getResources().getString(R.string.bandas_31);
            exerciseGif12 = ExerciseImages.resistanceBandImage31;
            exerciseVideo12 = StringConstants.resistanceBandVideo31;

            exerciseTitle13 = getResources().getString(R.string.bandas_04);
            exerciseDesc13 = getResources().getString(R.string.bandas_04);
            exerciseGif13 = ExerciseImages.resistanceBandImage04;
            exerciseVideo13 = StringConstants.resistanceBandVideo04;

            exerciseTitle14 = getResources().getString(R.string.bandas_28);
            exerciseDesc14 = getResources().getString(R.string.bandas_28);
            exerciseGif14 = ExerciseImages.resistanceBandImage28;
            exerciseVideo14 = StringConstants.resistanceBandVideo28;

            exerciseTitle15 = getResources().getString(R.string.bandas_29);
            exerciseDesc15 = getResources().getString(R.string.bandas_29);
            exerciseGif15 = ExerciseImages.resistanceBandImage29;
            exerciseVideo15 = StringConstants.resistanceBandVideo29;

        }

        //ejercicios
        TextView textoEj1 = findViewById(R.id.text01);
        // Rows show titles only. Description, GIF and video reach the detail screen through the
        // row click handlers further down.
        textoEj1.setText(exerciseTitle1);
        TextView textoEj2 = findViewById(R.id.text02);
        textoEj2.setText(exerciseTitle2);
        TextView textoEj3 = findViewById(R.id.text03);
        textoEj3.setText(exerciseTitle3);
        TextView textoEj4 = findViewById(R.id.text04);
        textoEj4.setText(exerciseTitle4);
        TextView textoEj5 = findViewById(R.id.text05);
        textoEj5.setText(exerciseTitle5);
        TextView textoEj6 = findViewById(R.id.text06);
        textoEj6.setText(exerciseTitle6);
        TextView textoEj7 = findViewById(R.id.text07);
        textoEj7.setText(exerciseTitle7);
        TextView textoEj8 = findViewById(R.id.text08);
        textoEj8.setText(exerciseTitle8);
        TextView textoEj9 = findViewById(R.id.text09);
        textoEj9.setText(exerciseTitle9);
        TextView textoEj10 = findViewById(R.id.text10);
        textoEj10.setText(exerciseTitle10);
        TextView textoEj11 = findViewById(R.id.text11);
        textoEj11.setText(exerciseTitle11);
        TextView textoEj12 = findViewById(R.id.text12);
        textoEj12.setText(exerciseTitle12);
        TextView textoEj13 = findViewById(R.id.text13);
        textoEj13.setText(exerciseTitle13);
        TextView textoEj14 = findViewById(R.id.text14);
        textoEj14.setText(exerciseTitle14);
        TextView textoEj15 = findViewById(R.id.text15);
        textoEj15.setText(exerciseTitle15);

        //gifs
        GifImageView gif1 = findViewById(R.id.gif01);
        // Glide loads each GIF source asynchronously and ties the request to this activity's
        // lifecycle, so loads stop when the activity is destroyed.
        Glide.with(Dia09ActTime.this).load(exerciseGif1).into(gif1);
        GifImageView gif2 = findViewById(R.id.gif02);
        Glide.with(Dia09ActTime.this).load(exerciseGif2).into(gif2);
        GifImageView gif3 = findViewById(R.id.gif03);
        Glide.with(Dia09ActTime.this).load(exerciseGif3).into(gif3);
        GifImageView gif4 = findViewById(R.id.gif04);
        Glide.with(Dia09ActTime.this).load(exerciseGif4).into(gif4);
        GifImageView gif5 = findViewById(R.id.gif05);
        Glide.with(Dia09ActTime.this).load(exerciseGif5).into(gif5);
        GifImageView gif6 = findViewById(R.id.gif06);
        Glide.with(Dia09ActTime.this).load(exerciseGif6).into(gif6);
        GifImageView gif7 = findViewById(R.id.gif07);
        Glide.with(Dia09ActTime.this).load(exerciseGif7).into(gif7);
        GifImageView gif8 = findViewById(R.id.gif08);
        Glide.with(Dia09ActTime.this).load(exerciseGif8).into(gif8);
        GifImageView gif9 = findViewById(R.id.gif09);
        Glide.with(Dia09ActTime.this).load(exerciseGif9).into(gif9);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(Dia09ActTime.this).load(exerciseGif10).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(Dia09ActTime.this).load(exerciseGif11).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(Dia09ActTime.this).load(exerciseGif12).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(Dia09ActTime.this).load(exerciseGif13).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(Dia09ActTime.this).load(exerciseGif14).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(Dia09ActTime.this).load(exerciseGif15).into(gif15);

        //time
        TextView min3 = findViewById(R.id.secs01);
        // Every row shows the same per-level exercise seconds, with no per-exercise timing.
        min3.setText(exerciseSeconds);
        TextView min4 = findViewById(R.id.secs02);
        min4.setText(exerciseSeconds);
        TextView min5 = findViewById(R.id.secs03);
        min5.setText(exerciseSeconds);
        TextView min6 = findViewById(R.id.secs04);
        min6.setText(exerciseSeconds);
        TextView min7 = findViewById(R.id.secs05);
        min7.setText(exerciseSeconds);
        TextView min8 = findViewById(R.id.secs06);
        min8.setText(exerciseSeconds);
        TextView min9 = findViewById(R.id.secs07);
        min9.setText(exerciseSeconds);
        TextView min10 = findViewById(R.id.secs08);
        min10.setText(exerciseSeconds);
        TextView min11 = findViewById(R.id.secs09);
        min11.setText(exerciseSeconds);
        TextView min12 = findViewById(R.id.secs10);
        min12.setText(exerciseSeconds);
        TextView min13 = findViewById(R.id.secs11);
        min13.setText(exerciseSeconds);
        TextView min14 = findViewById(R.id.secs12);
        min14.setText(exerciseSeconds);
        TextView min15 = findViewById(R.id.secs13);
        min15.setText(exerciseSeconds);
        TextView min16 = findViewById(R.id.secs14);
        min16.setText(exerciseSeconds);
        TextView min17 = findViewById(R.id.secs15);
        min17.setText(exerciseSeconds);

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

        // Each row click sets both stop flags before opening the detail screen. A running timer
        // therefore cancels on its next tick, and onPause schedules no restart, so the user has to
        // press play again after returning.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                // The extras are copied from the statics at click time and use the same four keys,
                // titulo, desc, gif and video, in every row.
                Intent detail = new Intent(Dia09ActTime.this, DetailActCls.class);
                detail.putExtra("titulo", exerciseTitle1);
                detail.putExtra("desc", exerciseDesc1);
                detail.putExtra("gif", exerciseGif1);
                detail.putExtra("video", exerciseVideo1);
                startActivity(detail);
            }
        });
        // Same as row 1, but with slot 2's data. Rows 3 to 15 follow the same pattern with their
        // own slot numbers.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent detail = new Intent(Dia09ActTime.this, DetailActCls.class);
                detail.putExtra("titulo", exerciseTitle2);
                detail.putExtra("desc", exerciseDesc2);
                detail.putExtra("gif", exerciseGif2);
                detail.putExtra("video", exerciseVideo2);
                startActivity(detail);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent detail = new Intent(Dia09ActTime.this, DetailActCls.class);
                detail.putExtra("titulo", exerciseTitle3);
                detail.putExtra("desc", exerciseDesc3);
                detail.putExtra("gif", exerciseGif3);
                detail.putExtra("video", exerciseVideo3);
                startActivity(detail);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent detail = new Intent(Dia09ActTime.this, DetailActCls.class);
                detail.putExtra("titulo", exerciseTitle4);
                detail.putExtra("desc", exerciseDesc4);
                detail.putExtra("gif", exerciseGif4);
                detail.putExtra("video", exerciseVideo4);
                startActivity(detail);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent detail = new Intent(Dia09ActTime.this, DetailActCls.class);
                detail.putExtra("titulo", exerciseTitle5);
                detail.putExtra("desc", exerciseDesc5);
                detail.putExtra("gif", exerciseGif5);
                detail.putExtra("video", exerciseVideo5);
                startActivity(detail);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent detail = new Intent(Dia09ActTime.this, DetailActCls.class);
                detail.putExtra("titulo", exerciseTitle6);
                detail.putExtra("desc", exerciseDesc6);
                detail.putExtra("gif", exerciseGif6);
                detail.putExtra("video", exerciseVideo6);
                startActivity(detail);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent detail = new Intent(Dia09ActTime.this, DetailActCls.class);
                detail.putExtra("titulo", exerciseTitle7);
                detail.putExtra("desc", exerciseDesc7);
                detail.putExtra("gif", exerciseGif7);
                detail.putExtra("video", exerciseVideo7);
                startActivity(detail);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent detail = new Intent(Dia09ActTime.this, DetailActCls.class);
                detail.putExtra("titulo", exerciseTitle8);
                detail.putExtra("desc", exerciseDesc8);
                detail.putExtra("gif", exerciseGif8);
                detail.putExtra("video", exerciseVideo8);
                startActivity(detail);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent detail = new Intent(Dia09ActTime.this, DetailActCls.class);
                detail.putExtra("titulo", exerciseTitle9);
                detail.putExtra("desc", exerciseDesc9);
                detail.putExtra("gif", exerciseGif9);
                detail.putExtra("video", exerciseVideo9);
                startActivity(detail);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent detail = new Intent(Dia09ActTime.this, DetailActCls.class);
                detail.putExtra("titulo", exerciseTitle10);
                detail.putExtra("desc", exerciseDesc10);
                detail.putExtra("gif", exerciseGif10);
                detail.putExtra("video", exerciseVideo10);
                startActivity(detail);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent detail = new Intent(Dia09ActTime.this, DetailActCls.class);
                detail.putExtra("titulo", exerciseTitle11);
                detail.putExtra("desc", exerciseDesc11);
                detail.putExtra("gif", exerciseGif11);
                detail.putExtra("video", exerciseVideo11);
                startActivity(detail);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent detail = new Intent(Dia09ActTime.this, DetailActCls.class);
                detail.putExtra("titulo", exerciseTitle12);
                detail.putExtra("desc", exerciseDesc12);
                detail.putExtra("gif", exerciseGif12);
                detail.putExtra("video", exerciseVideo12);
                startActivity(detail);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent detail = new Intent(Dia09ActTime.this, DetailActCls.class);
                detail.putExtra("titulo", exerciseTitle13);
                detail.putExtra("desc", exerciseDesc13);
                detail.putExtra("gif", exerciseGif13);
                detail.putExtra("video", exerciseVideo13);
                startActivity(detail);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent detail = new Intent(Dia09ActTime.this, DetailActCls.class);
                detail.putExtra("titulo", exerciseTitle14);
                detail.putExtra("desc", exerciseDesc14);
                detail.putExtra("gif", exerciseGif14);
                detail.putExtra("video", exerciseVideo14);
                startActivity(detail);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent detail = new Intent(Dia09ActTime.this, DetailActCls.class);
                detail.putExtra("titulo", exerciseTitle15);
                detail.putExtra("desc", exerciseDesc15);
                detail.putExtra("gif", exerciseGif15);
                detail.putExtra("video", exerciseVideo15);
                startActivity(detail);
            }
        });

        // The field is assigned here, after the row handlers but before any timer can exist,
        // because the timer callbacks write progress to it.
        progressBar2 = findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar is drawn flipped while its value falls from 100 toward
        // 0.
        progressBar2.setRotation(180);
        countdownText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // Start prompt shown until the first running tick replaces it with an empty string.
        statusText.setText(R.string.start);
        // Play only becomes clickable after onCreate returns, so creating the speaker here is
        // early enough for startCountdown and the pause handler.
        tts = new TextToSpeaker();
        tts.init(this);
        ImageView closeBtn = findViewById(R.id.buttonClose);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close goes through the same path as the back key, so it finishes the activity
                // and opens the plan screen for the stored level.
                onBackPressed();
            }
        });

        ImageView menuBtn = findViewById(R.id.buttonMenu);
        menuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the menu leaves both stop flags untouched, so a running countdown keeps
                // going behind it.
                new MenuDialog(Dia09ActTime.this);
            }
        });

        ImageView editBtn = findViewById(R.id.buttonEditar);
        editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only paused is set, so the timer cancels on its next tick. Because of that flag,
                // onPause schedules no restart and the countdown stays stopped on return.
                paused = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });
        // Read by the timer callbacks and the pause handler for the pito and voz settings. It is
        // assigned before any of those can run, since none is reachable until onCreate returns.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView infoBtn = findViewById(R.id.buttonInfo);
        infoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // The countdown stops on its next tick and stays stopped after the dialog closes,
                // until play is pressed.
                new InfoDialog(Dia09ActTime.this);
            }
        });
        ImageView playBtn = findViewById(R.id.continuar);
        playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts at ten seconds the first time and afterwards resumes from the last tick's
                // value. Pressing play while a timer is running replaces that timer with a new
                // one.
                startCountdown();
            }
        });
        ImageView pauseBtn = findViewById(R.id.pausa);
        pauseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only paused is set here. The timer keeps running until its next tick sees the
                // flag and cancels itself, and timeLeftMillis keeps that tick's value for a later
                // play.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String pauseText = getResources().getString(R.string.sn_pause);
                    tts.speak(pauseText);
                }
                paused = true;
            }
        });
        Intent in = getIntent();
        // Passes the launch intent through onNewIntent after all views, listeners and helpers are
        // set up.
        onNewIntent(in);
    }

    /**
     * Non-static inner class whose constructor builds and immediately shows the dialog, so
     * creating an instance is the whole call. It reads the static routine fields as the most
     * recent onCreate left them.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own shape show through. The
            // window is then sized to full width and content height after setContentView.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Anchored to the bottom edge and animated with the DialogAnimation style.
            // setCancelable(true) lets the back key dismiss it.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView text0 = dialog.findViewById(R.id.textDia);
            // dayNumber, exerciseSeconds and restSeconds go through the CharSequence overload of
            // setText, while planNameRes, routineNameRes and descRes go through the resource-id
            // overload.
            text0.setText(dayNumber);
            TextView text1 = dialog.findViewById(R.id.textPlanes);
            text1.setText(planNameRes);
            TextView text2 = dialog.findViewById(R.id.textRutina);
            text2.setText(routineNameRes);
            TextView text3 = dialog.findViewById(R.id.textDesc);
            text3.setText(descRes);
            TextView text4 = dialog.findViewById(R.id.textTimeEx);
            text4.setText(exerciseSeconds);
            TextView text5 = dialog.findViewById(R.id.textTimeRest);
            text5.setText(restSeconds);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing closes the dialog only and does not restart the countdown that
                    // the info button stopped.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }
}
