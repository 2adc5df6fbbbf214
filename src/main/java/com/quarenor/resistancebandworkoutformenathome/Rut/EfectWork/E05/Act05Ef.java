/*
 * Builds the overview screen for one fixed 15-exercise routine and runs a short countdown before
 * the workout starts. onCreate reads the "Workout" preferences to pick a duration and level, which
 * set the description, level label, and the exercise and rest seconds. It then picks one equipment
 * set, which fills fifteen numbered title, description, gif and video slots held in public static
 * fields. These fields feed the list rows, the detail screen opened from each row, and InfoDialog.
 * The navigatingAway and exiting flags, remainingMillis and restartOnResume tie the click
 * handlers, startCountdown and the pause/resume callbacks together, so the countdown stops,
 * resumes or moves on to ActFrags. A banner ad loads after layout, and its container is hidden
 * when a subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E05;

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

import androidx.appcompat.app.AppCompatActivity;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

/**
 * Activity for routine 05; all setup happens in onCreate, and the countdown is the only running
 * process, started on demand by startCountdown.
 */
public class Act05Ef extends AppCompatActivity  {
    /**
     * Handle to the "Workout" preferences file, assigned in onCreate and read only there for the
     * duration, level and equipment flags.
     */
    SharedPreferences workoutPrefs;

    /**
     * Numbered slot fields (title, desc, gif, video for slots 1 to 15) are static, so their values
     * belong to the class rather than an instance and stay set across instances in the same
     * process; the equipment branch in onCreate overwrites all of them together, and if no
     * equipment flag is true they keep whatever an earlier run assigned, or null on the first.
     */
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
    public static String exerciseTitle1;
    /**
     * Localized name of the chosen equipment set; shown only by InfoDialog.
     */
    public static String equipmentName;
    /**
     * Resource ids set in onCreate; titleRes and imageRes are fixed to routine 05, while descRes
     * and levelRes come from the duration and level flags.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int levelRes;
    /**
     * Per-exercise and rest seconds are stored as strings because they are only passed to
     * TextView.setText, never used in arithmetic; for example 20 min at level 2 gives "35" and
     * "45".
     */
    public static String timeExerciseSecs;
    public static String timeRestSecs;
    /**
     * Video references copied from StringConstants by the equipment branch; they are only
     * forwarded to the detail screen under the "video" extra.
     */
    public static String exerciseVideo1;
    public static String exerciseVideo2;
    public static String exerciseVideo3;
    public static String exerciseVideo4;
    public static String exerciseVideo5;
    public static String exerciseVideo6;
    public static String exerciseVideo7;
    public static String exerciseVideo10;
    public static String exerciseVideo8;
    public static String exerciseVideo13;
    public static String exerciseVideo9;
    public static String exerciseVideo15;
    public static String exerciseVideo14;
    public static String exerciseVideo12;
    public static String exerciseVideo11;
    /**
     * Gif references copied from ExerciseImages; Glide loads them into the row images, and they
     * are also forwarded under the "gif" extra.
     */
    public static String exerciseGif1;
    public static String exerciseGif8;
    public static String exerciseGif6;
    public static String exerciseGif7;
    public static String exerciseGif3;
    public static String exerciseGif2;
    public static String exerciseGif5;
    public static String exerciseGif4;
    public static String exerciseGif9;
    public static String exerciseGif14;
    public static String exerciseGif10;
    public static String exerciseGif15;
    public static String exerciseGif13;
    public static String exerciseGif12;
    public static String exerciseGif11;

    /**
     * Default preferences holding the "voz" (spoken cues) and "pito" (alert sound) toggles, both
     * read with a default of true.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Speech helper created and initialised in onCreate; the pause button and the countdown both
     * use it.
     */
    private TextToSpeaker speech = null;
    /**
     * Set when the user leaves through a row, settings, info or pause; while true, onTick cancels
     * the timer and onFinish does nothing. Only startCountdown clears it.
     */
    private boolean navigatingAway = false;
    /**
     * Set by back/close and by the row clicks; it has the same effect on the timer as
     * navigatingAway and is also cleared only in startCountdown.
     */
    private boolean exiting = false;
    /**
     * Time left on the pre-start countdown, starting at 10000 ms (10 s). Each tick overwrites it,
     * so a restart continues from the last tick: a stop at 6400 ms makes the next start run 6400
     * ms.
     */
    private long remainingMillis = 10000;
    /**
     * Current timer; startCountdown cancels any previous instance before creating a new one, so at
     * most one is live.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause when it had to stop a countdown that was still running; onResume consumes it
     * once.
     */
    private boolean restartOnResume = false;

    /**
     * Looks up the private preferences file that holds the subscription flags each time it is
     * called, so it always reads the latest stored values.
     */
    private SharedPreferences getWorkoutPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Returns false when the key is absent, so a device with no subscription record is treated as
     * not subscribed.
     */
    public boolean isPrefOn(String key) {
        return getWorkoutPrefs().getBoolean(key, false);
    }

    /**
     * Performs the same lookup and default as isPrefOn; onCreate mixes the two, with the same
     * result.
     */
    public boolean isPrefOnCopy(String key) {
        return getWorkoutPrefs().getBoolean(key, false);
    }

    @Override
    public void onBackPressed() {
        // Raising exiting first makes the next onTick cancel the timer and makes onFinish return
        // early, so a running countdown cannot open ActFrags after this screen closes.
        exiting = true;
        finish();
        // MainActivity is started explicitly after finish, so back always lands there instead of
        // on whatever was below this screen.
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Null until loadBanner runs from the posted runnable, which is why onPause, onResume and
     * onDestroy check it first.
     */
    private com.google.android.gms.ads.AdView adView;
    private FrameLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The orientation is locked to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The initialization listener is empty, and loadBanner is not tied to it; the banner
        // request runs later from the posted runnable whether or not initialization has completed.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // The listed device ids receive test ads. The configuration is applied globally through
        // MobileAds before loadBanner builds any request.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        com.google.android.gms.ads.RequestConfiguration configuration = new com.google.android.gms.ads.RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // The banner container is hidden if any of the four subscription flags is true; for
        // example, a stored lifetime flag alone is enough. With none set, or with the keys
        // missing, it is shown.
        if (isPrefOnCopy(SubsActivity.PREF_SUB_MONTHLY) || isPrefOnCopy(SubsActivity.PREF_SUB_YEARLY) || isPrefOnCopy(SubsActivity.PREF_SUB_LIFETIME) || isPrefOn(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting to the container delays loadBanner until after the first layout pass, so
        // adContainer.getWidth() can report a real width. The banner is built even when the
        // container is GONE; its width is then 0, and buildAdSize falls back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag sits in a one-element final array, and only index 0 is read below. The
        // defaults ("20min", "level1" and "equip1" true) mean a device with no stored choice gets
        // 20 minutes, the easy level and the no-equipment set.
        final boolean[] tiempo_15 = {workoutPrefs.getBoolean("15min", false)};
        final boolean[] tiempo_20 = {workoutPrefs.getBoolean("20min", true)};
        final boolean[] tiempo_25 = {workoutPrefs.getBoolean("25min", false)};

        final boolean[] nivel1 = {workoutPrefs.getBoolean("level1", true)};
        final boolean[] nivel2 = {workoutPrefs.getBoolean("level2", false)};
        final boolean[] nivel3 = {workoutPrefs.getBoolean("level3", false)};

        final boolean[] disponible1 = {workoutPrefs.getBoolean("equip1", true)};
        final boolean[] disponible2 = {workoutPrefs.getBoolean("equip2", false)};
        final boolean[] disponible3 = {workoutPrefs.getBoolean("equip3", false)};
        final boolean[] disponible4 = {workoutPrefs.getBoolean("equip4", false)};
        final boolean[] disponible5 = {workoutPrefs.getBoolean("equip5", false)};
        final boolean[] disponible6 = {workoutPrefs.getBoolean("equip6", false)};
        final boolean[] disponible7 = {workoutPrefs.getBoolean("equip7", false)};

        // The first true duration flag wins, checked in the order 15, 20, 25, so if both "15min"
        // and "20min" were stored as true, the 15-minute values apply. Exercise plus rest is 60 s
        // for every 15-minute level, 80 s for 20 minutes and 100 s for 25 minutes: 15 slots × 60 s
        // = 900 s = 15 min, 15 × 80 = 1200 s = 20 min, and 15 × 100 = 1500 s = 25 min.
        if (tiempo_15[0]) {
            descRes = R.string.Desc_PorMusculo_15;

            // Levels are checked in the order 1, 2, 3. If none is true, levelRes and the two
            // second strings keep their previous values for this branch.
            if (nivel1[0]) {
                levelRes = R.string.levelFacil;
                timeExerciseSecs = "20";
                timeRestSecs = "40";
            } else if (nivel2[0]) {
                levelRes = R.string.levelMedio;
                timeExerciseSecs = "25";
                timeRestSecs = "35";
            } else if (nivel3[0]) {
                levelRes = R.string.levelDificil;
                timeExerciseSecs = "30";
                timeRestSecs = "30";
            }
        } else if (tiempo_20[0]) {
            // For 20 minutes, level 1 gives 30 + 50, level 2 gives 35 + 45 and level 3 gives 40 +
            // 40, so every level fills 80 s per slot.
            descRes = R.string.Desc_PorMusculo_20;

            if (nivel1[0]) {
                levelRes = R.string.levelFacil;
                timeExerciseSecs = "30";
                timeRestSecs = "50";
            } else if (nivel2[0]) {
                levelRes = R.string.levelMedio;
                timeExerciseSecs = "35";
                timeRestSecs = "45";
            } else if (nivel3[0]) {
                levelRes = R.string.levelDificil;
                timeExerciseSecs = "40";
                timeRestSecs = "40";
            }
        } else if (tiempo_25[0]) {
            // For 25 minutes, the pairs are 35 + 65, 40 + 60 and 45 + 55, which is 100 s per slot
            // at each level.
            descRes = R.string.Desc_PorMusculo_25;

            if (nivel1[0]) {
                levelRes = R.string.levelFacil;
                timeExerciseSecs = "35";
                timeRestSecs = "65";
            } else if (nivel2[0]) {
                levelRes = R.string.levelMedio;
                timeExerciseSecs = "40";
                timeRestSecs = "60";
            } else if (nivel3[0]) {
                levelRes = R.string.levelDificil;
                timeExerciseSecs = "45";
                timeRestSecs = "55";
            }
        }

        // The header image and title are fixed to routine 05 and do not depend on any preference.
        imageRes = R.drawable.efective_05;
        titleRes = R.string.efective_05;
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);
        TextView titleTextView = findViewById(R.id.titulo);
        titleTextView.setText(titleRes);
        TextView descTextView = findViewById(R.id.desc);
        // descRes and levelRes must already be set by the duration chain above, because
        // setText(int) resolves them as string resource ids.
        descTextView.setText(descRes);
        TextView levelTextView = findViewById(R.id.level);
        levelTextView.setText(levelRes);

        // The first true equipment flag wins, in order 1 to 7. Every branch assigns equipmentName
        // and all fifteen slots, so the rows below never mix two sets. The no-equipment branch is
        // the only one that uses a separate Desc_ string; the others pass the same string id as
        // both title and description.
        if (disponible1[0]) {
            // EQUIPAMENTO: SIN EQUIPO -------------------------------------------------------------
            equipmentName = getResources().getString(R.string.sinEquipo);
            // 1
            exerciseTitle1 = getResources().getString(R.string.z11);
            // Slot 1 uses z11 for the title and its Desc_z11 counterpart for the description,
            // together with the matching image 11 and video 11 constants; slots 2 to 15 follow the
            // same pattern with their own numbers.
            exerciseDesc1 = getResources().getString(R.string.Desc_z11);
            exerciseGif1 = ExerciseImages.exerciseImage11;
            exerciseVideo1 = StringConstants.exerciseVideo11;
            // 2
            exerciseTitle2 = getResources().getString(R.string.z15);
            exerciseDesc2 = getResources().getString(R.string.Desc_z15);
            exerciseGif2 = ExerciseImages.exerciseImage15;
            exerciseVideo2 = StringConstants.exerciseVideo15;
            // 3
            exerciseTitle3 = getResources().getString(R.string.z17);
            exerciseDesc3 = getResources().getString(R.string.Desc_z17);
            exerciseGif3 = ExerciseImages.exerciseImage17;
            exerciseVideo3 = StringConstants.exerciseVideo17;
            // 4
            exerciseTitle4 = getResources().getString(R.string.z18);
            exerciseDesc4 = getResources().getString(R.string.Desc_z18);
            exerciseGif4 = ExerciseImages.exerciseImage18;
            exerciseVideo4 = StringConstants.exerciseVideo18;
            // 5
            exerciseTitle5 = getResources().getString(R.string.z21);
            exerciseDesc5 = getResources().getString(R.string.Desc_z21);
            exerciseGif5 = ExerciseImages.exerciseImage21;
            exerciseVideo5 = StringConstants.exerciseVideo21;
            // 6
            exerciseTitle6 = getResources().getString(R.string.z23);
            exerciseDesc6 = getResources().getString(R.string.Desc_z23);
            exerciseGif6 = ExerciseImages.exerciseImage23;
            exerciseVideo6 = StringConstants.exerciseVideo23;
            // 7
            exerciseTitle7 = getResources().getString(R.string.z34);
            exerciseDesc7 = getResources().getString(R.string.Desc_z34);
            exerciseGif7 = ExerciseImages.exerciseImage34;
            exerciseVideo7 = StringConstants.exerciseVideo34;
            // 8
            exerciseTitle8 = getResources().getString(R.string.z37);
            exerciseDesc8 = getResources().getString(R.string.Desc_z37);
            exerciseGif8 = ExerciseImages.exerciseImage37;
            exerciseVideo8 = StringConstants.exerciseVideo37;
            // 9
            exerciseTitle9 = getResources().getString(R.string.z40);
            exerciseDesc9 = getResources().getString(R.string.Desc_z40);
            exerciseGif9 = ExerciseImages.exerciseImage40;
            exerciseVideo9 = StringConstants.exerciseVideo40;
            // 10
            exerciseTitle10 = getResources().getString(R.string.z50);
            exerciseDesc10 = getResources().getString(R.string.Desc_z50);
            exerciseGif10 = ExerciseImages.exerciseImage50;
            exerciseVideo10 = StringConstants.exerciseVideo50;
            // 11
            exerciseTitle11 = getResources().getString(R.string.z55);
            exerciseDesc11 = getResources().getString(R.string.Desc_z55);
            exerciseGif11 = ExerciseImages.exerciseImage55;
            exerciseVideo11 = StringConstants.exerciseVideo55;
            // 12
            exerciseTitle12 = getResources().getString(R.string.z56);
            exerciseDesc12 = getResources().getString(R.string.Desc_z56);
            exerciseGif12 = ExerciseImages.exerciseImage56;
            exerciseVideo12 = StringConstants.exerciseVideo56;
            // 13
            exerciseTitle13 = getResources().getString(R.string.z59);
            exerciseDesc13 = getResources().getString(R.string.Desc_z59);
            exerciseGif13 = ExerciseImages.exerciseImage59;
            exerciseVideo13 = StringConstants.exerciseVideo59;
            // 14
            exerciseTitle14 = getResources().getString(R.string.z75);
            exerciseDesc14 = getResources().getString(R.string.Desc_z75);
            exerciseGif14 = ExerciseImages.exerciseImage75;
            exerciseVideo14 = StringConstants.exerciseVideo75;
            // 15
            exerciseTitle15 = getResources().getString(R.string.z91);
            exerciseDesc15 = getResources().getString(R.string.Desc_z91);
            exerciseGif15 = ExerciseImages.exerciseImage91;
            exerciseVideo15 = StringConstants.exerciseVideo91;
        } else if (disponible2[0]) {
            // EQUIPAMENTO: BANDAS DE RESISTENCIA --------------------------------------------------
            equipmentName = getResources().getString(R.string.bandas);
            // 1
            exerciseTitle1 = getResources().getString(R.string.bandas_11);
            // In this branch the description slot gets the same string as the title, so the detail
            // screen receives identical "titulo" and "desc" extras.
            exerciseDesc1 = getResources().getString(R.string.bandas_11);
            exerciseGif1 = ExerciseImages.resistanceBandImage11;
            exerciseVideo1 = StringConstants.resistanceBandVideo11;
            // 2
            exerciseTitle2 = getResources().getString(R.string.bandas_16);
            exerciseDesc2 = getResources().getString(R.string.bandas_16);
            exerciseGif2 = ExerciseImages.resistanceBandImage16;
            exerciseVideo2 = StringConstants.resistanceBandVideo16;
            // 3
            exerciseTitle3 = getResources().getString(R.string.bandas_17);
            exerciseDesc3 = getResources().getString(R.string.bandas_17);
            exerciseGif3 = ExerciseImages.resistanceBandImage17;
            exerciseVideo3 = StringConstants.resistanceBandVideo17;
            // 4
            exerciseTitle4 = getResources().getString(R.string.bandas_29);
            exerciseDesc4 = getResources().getString(R.string.bandas_29);
            exerciseGif4 = ExerciseImages.resistanceBandImage29;
            exerciseVideo4 = StringConstants.resistanceBandVideo29;
            // 5
            exerciseTitle5 = getResources().getString(R.string.bandas_31);
            exerciseDesc5 = getResources().getString(R.string.bandas_31);
            exerciseGif5 = ExerciseImages.resistanceBandImage31;
            exerciseVideo5 = StringConstants.resistanceBandVideo31;
            // 6
            exerciseTitle6 = getResources().getString(R.string.bandas_17);
            exerciseDesc6 = getResources().getString(R.string.bandas_17);
            exerciseGif6 = ExerciseImages.resistanceBandImage17;
            exerciseVideo6 = StringConstants.resistanceBandVideo17;
            // 7
            exerciseTitle7 = getResources().getString(R.string.z55);
            // Slot 7 takes its gif and video from the no-equipment constants exerciseImage55 and
            // exerciseVideo55, not from a resistance-band constant.
            exerciseDesc7 = getResources().getString(R.string.z55);
            exerciseGif7 = ExerciseImages.exerciseImage55;
            exerciseVideo7 = StringConstants.exerciseVideo55;
            // 8
            exerciseTitle8 = getResources().getString(R.string.bandas_17);
            exerciseDesc8 = getResources().getString(R.string.bandas_17);
            exerciseGif8 = ExerciseImages.resistanceBandImage17;
            exerciseVideo8 = StringConstants.resistanceBandVideo17;
            // 9
            exerciseTitle9 = getResources().getString(R.string.z55);
            exerciseDesc9 = getResources().getString(R.string.z55);
            exerciseGif9 = ExerciseImages.exerciseImage55;
            exerciseVideo9 = StringConstants.exerciseVideo55;
            // 10
            exerciseTitle10 = getResources().getString(R.string.bandas_17);
            exerciseDesc10 = getResources().getString(R.string.bandas_17);
            exerciseGif10 = ExerciseImages.resistanceBandImage17;
            exerciseVideo10 = StringConstants.resistanceBandVideo17;
            // 11
            exerciseTitle11 = getResources().getString(R.string.z55);
            exerciseDesc11 = getResources().getString(R.string.z55);
            exerciseGif11 = ExerciseImages.exerciseImage55;
            exerciseVideo11 = StringConstants.exerciseVideo55;
            // 12
            exerciseTitle12 = getResources().getString(R.string.bandas_17);
            exerciseDesc12 = getResources().getString(R.string.bandas_17);
            exerciseGif12 = ExerciseImages.resistanceBandImage17;
            exerciseVideo12 = StringConstants.resistanceBandVideo17;
            // 13
            exerciseTitle13 = getResources().getString(R.string.z55);
            exerciseDesc13 = getResources().getString(R.string.z55);
            exerciseGif13 = ExerciseImages.exerciseImage55;
            exerciseVideo13 = StringConstants.exerciseVideo55;
            // 14
            exerciseTitle14 = getResources().getString(R.string.bandas_17);
            exerciseDesc14 = getResources().getString(R.string.bandas_17);
            exerciseGif14 = ExerciseImages.resistanceBandImage17;
            exerciseVideo14 = StringConstants.resistanceBandVideo17;
            // 15
            exerciseTitle15 = getResources().getString(R.string.z55);
            exerciseDesc15 = getResources().getString(R.string.z55);
            exerciseGif15 = ExerciseImages.exerciseImage55;
            exerciseVideo15 = StringConstants.exerciseVideo55;
        } else if (disponible3[0]) {
            // EQUIPAMENTO: TRX -------------------------------------------------------------
            equipmentName = getResources().getString(R.string.trx);
            // 1
            exerciseTitle1 = getResources().getString(R.string.trx_03);
            // The TRX set repeats trx_03, trx_13, trx_16, trx_17 and trx_18 in a mixed order
            // across the fifteen slots; trx_01 appears only in slot 7.
            exerciseDesc1 = getResources().getString(R.string.trx_03);
            exerciseGif1 = ExerciseImages.trxImage03;
            exerciseVideo1 = StringConstants.trxVideo03;
            // 2
            exerciseTitle2 = getResources().getString(R.string.trx_18);
            exerciseDesc2 = getResources().getString(R.string.trx_18);
            exerciseGif2 = ExerciseImages.trxImage18;
            exerciseVideo2 = StringConstants.trxVideo18;
            // 3
            exerciseTitle3 = getResources().getString(R.string.trx_17);
            exerciseDesc3 = getResources().getString(R.string.trx_17);
            exerciseGif3 = ExerciseImages.trxImage17;
            exerciseVideo3 = StringConstants.trxVideo17;
            // 4
            exerciseTitle4 = getResources().getString(R.string.trx_16);
            exerciseDesc4 = getResources().getString(R.string.trx_16);
            exerciseGif4 = ExerciseImages.trxImage16;
            exerciseVideo4 = StringConstants.trxVideo16;
            // 5
            exerciseTitle5 = getResources().getString(R.string.trx_13);
            exerciseDesc5 = getResources().getString(R.string.trx_13);
            exerciseGif5 = ExerciseImages.trxImage13;
            exerciseVideo5 = StringConstants.trxVideo13;
            // 6
            exerciseTitle6 = getResources().getString(R.string.trx_03);
            exerciseDesc6 = getResources().getString(R.string.trx_03);
            exerciseGif6 = ExerciseImages.trxImage03;
            exerciseVideo6 = StringConstants.trxVideo03;
            // 7
            exerciseTitle7 = getResources().getString(R.string.trx_01);
            exerciseDesc7 = getResources().getString(R.string.trx_01);
            exerciseGif7 = ExerciseImages.trxImage01;
            exerciseVideo7 = StringConstants.trxVideo01;
            // 8
            exerciseTitle8 = getResources().getString(R.string.trx_03);
            exerciseDesc8 = getResources().getString(R.string.trx_03);
            exerciseGif8 = ExerciseImages.trxImage03;
            exerciseVideo8 = StringConstants.trxVideo03;
            // 9
            exerciseTitle9 = getResources().getString(R.string.trx_13);
            exerciseDesc9 = getResources().getString(R.string.trx_13);
            exerciseGif9 = ExerciseImages.trxImage13;
            exerciseVideo9 = StringConstants.trxVideo13;
            // 10
            exerciseTitle10 = getResources().getString(R.string.trx_16);
            exerciseDesc10 = getResources().getString(R.string.trx_16);
            exerciseGif10 = ExerciseImages.trxImage16;
            exerciseVideo10 = StringConstants.trxVideo16;
            // 11
            exerciseTitle11 = getResources().getString(R.string.trx_17);
            exerciseDesc11 = getResources().getString(R.string.trx_17);
            exerciseGif11 = ExerciseImages.trxImage17;
            exerciseVideo11 = StringConstants.trxVideo17;
            // 12
            exerciseTitle12 = getResources().getString(R.string.trx_18);
            exerciseDesc12 = getResources().getString(R.string.trx_18);
            exerciseGif12 = ExerciseImages.trxImage18;
            exerciseVideo12 = StringConstants.trxVideo18;
            // 13
            exerciseTitle13 = getResources().getString(R.string.trx_03);
            exerciseDesc13 = getResources().getString(R.string.trx_03);
            exerciseGif13 = ExerciseImages.trxImage03;
            exerciseVideo13 = StringConstants.trxVideo03;
            // 14
            exerciseTitle14 = getResources().getString(R.string.trx_13);
            exerciseDesc14 = getResources().getString(R.string.trx_13);
            exerciseGif14 = ExerciseImages.trxImage13;
            exerciseVideo14 = StringConstants.trxVideo13;
            // 15
            exerciseTitle15 = getResources().getString(R.string.trx_16);
            exerciseDesc15 = getResources().getString(R.string.trx_16);
            exerciseGif15 = ExerciseImages.trxImage16;
            exerciseVideo15 = StringConstants.trxVideo16;
        } else if (disponible4[0]) {
            // EQUIPAMENTO: MED BALL --------------------------------------------------
            equipmentName = getResources().getString(R.string.medBall);
            // 1
            exerciseTitle1 = getResources().getString(R.string.mbalon_47);
            // The medicine-ball set alternates two exercises: odd slots use 47 and even slots use
            // 48, so slot 15 ends on 47.
            exerciseDesc1 = getResources().getString(R.string.mbalon_47);
            exerciseGif1 = ExerciseImages.medicineBallImage47;
            exerciseVideo1 = StringConstants.medicineBallVideo47;
            // 2
            exerciseTitle2 = getResources().getString(R.string.mbalon_48);
            exerciseDesc2 = getResources().getString(R.string.mbalon_48);
            exerciseGif2 = ExerciseImages.medicineBallImage48;
            exerciseVideo2 = StringConstants.medicineBallVideo48;
            // 3
            exerciseTitle3 = getResources().getString(R.string.mbalon_47);
            exerciseDesc3 = getResources().getString(R.string.mbalon_47);
            exerciseGif3 = ExerciseImages.medicineBallImage47;
            exerciseVideo3 = StringConstants.medicineBallVideo47;
            // 4
            exerciseTitle4 = getResources().getString(R.string.mbalon_48);
            exerciseDesc4 = getResources().getString(R.string.mbalon_48);
            exerciseGif4 = ExerciseImages.medicineBallImage48;
            exerciseVideo4 = StringConstants.medicineBallVideo48;
            // 5
            exerciseTitle5 = getResources().getString(R.string.mbalon_47);
            exerciseDesc5 = getResources().getString(R.string.mbalon_47);
            exerciseGif5 = ExerciseImages.medicineBallImage47;
            exerciseVideo5 = StringConstants.medicineBallVideo47;
            // 6
            exerciseTitle6 = getResources().getString(R.string.mbalon_48);
            exerciseDesc6 = getResources().getString(R.string.mbalon_48);
            exerciseGif6 = ExerciseImages.medicineBallImage48;
            exerciseVideo6 = StringConstants.medicineBallVideo48;
            // 7
            exerciseTitle7 = getResources().getString(R.string.mbalon_47);
            exerciseDesc7 = getResources().getString(R.string.mbalon_47);
            exerciseGif7 = ExerciseImages.medicineBallImage47;
            exerciseVideo7 = StringConstants.medicineBallVideo47;
            // 8
            exerciseTitle8 = getResources().getString(R.string.mbalon_48);
            exerciseDesc8 = getResources().getString(R.string.mbalon_48);
            exerciseGif8 = ExerciseImages.medicineBallImage48;
            exerciseVideo8 = StringConstants.medicineBallVideo48;
            // 9
            exerciseTitle9 = getResources().getString(R.string.mbalon_47);
            exerciseDesc9 = getResources().getString(R.string.mbalon_47);
            exerciseGif9 = ExerciseImages.medicineBallImage47;
            exerciseVideo9 = StringConstants.medicineBallVideo47;
            // 10
            exerciseTitle10 = getResources().getString(R.string.mbalon_48);
            exerciseDesc10 = getResources().getString(R.string.mbalon_48);
            exerciseGif10 = ExerciseImages.medicineBallImage48;
            exerciseVideo10 = StringConstants.medicineBallVideo48;
            // 11
            exerciseTitle11 = getResources().getString(R.string.mbalon_47);
            exerciseDesc11 = getResources().getString(R.string.mbalon_47);
            exerciseGif11 = ExerciseImages.medicineBallImage47;
            exerciseVideo11 = StringConstants.medicineBallVideo47;
            // 12
            exerciseTitle12 = getResources().getString(R.string.mbalon_48);
            exerciseDesc12 = getResources().getString(R.string.mbalon_48);
            exerciseGif12 = ExerciseImages.medicineBallImage48;
            exerciseVideo12 = StringConstants.medicineBallVideo48;
            // 13
            exerciseTitle13 = getResources().getString(R.string.mbalon_47);
            exerciseDesc13 = getResources().getString(R.string.mbalon_47);
            exerciseGif13 = ExerciseImages.medicineBallImage47;
            exerciseVideo13 = StringConstants.medicineBallVideo47;
            // 14
            exerciseTitle14 = getResources().getString(R.string.mbalon_48);
            exerciseDesc14 = getResources().getString(R.string.mbalon_48);
            exerciseGif14 = ExerciseImages.medicineBallImage48;
            exerciseVideo14 = StringConstants.medicineBallVideo48;
            // 15
            exerciseTitle15 = getResources().getString(R.string.mbalon_47);
            exerciseDesc15 = getResources().getString(R.string.mbalon_47);
            exerciseGif15 = ExerciseImages.medicineBallImage47;
            exerciseVideo15 = StringConstants.medicineBallVideo47;
        } else if (disponible5[0]) {
            // EQUIPAMENTO: KETTLEBELL --------------------------------------------------
            equipmentName = getResources().getString(R.string.kettbell);
            // 1
            exerciseTitle1 = getResources().getString(R.string.kett_42);
            // The kettlebell set cycles 42, 55, 56 five times, so slots 1, 4, 7, 10 and 13 are the
            // same exercise.
            exerciseDesc1 = getResources().getString(R.string.kett_42);
            exerciseGif1 = ExerciseImages.kettlebellImage42;
            exerciseVideo1 = StringConstants.kettlebellVideo42;
            // 2
            exerciseTitle2 = getResources().getString(R.string.kett_55);
            exerciseDesc2 = getResources().getString(R.string.kett_55);
            exerciseGif2 = ExerciseImages.kettlebellImage55;
            exerciseVideo2 = StringConstants.kettlebellVideo55;
            // 3
            exerciseTitle3 = getResources().getString(R.string.kett_56);
            exerciseDesc3 = getResources().getString(R.string.kett_56);
            exerciseGif3 = ExerciseImages.kettlebellImage56;
            exerciseVideo3 = StringConstants.kettlebellVideo56;
            // 4
            exerciseTitle4 = getResources().getString(R.string.kett_42);
            exerciseDesc4 = getResources().getString(R.string.kett_42);
            exerciseGif4 = ExerciseImages.kettlebellImage42;
            exerciseVideo4 = StringConstants.kettlebellVideo42;
            // 5
            exerciseTitle5 = getResources().getString(R.string.kett_55);
            exerciseDesc5 = getResources().getString(R.string.kett_55);
            exerciseGif5 = ExerciseImages.kettlebellImage55;
            exerciseVideo5 = StringConstants.kettlebellVideo55;
            // 6
            exerciseTitle6 = getResources().getString(R.string.kett_56);
            exerciseDesc6 = getResources().getString(R.string.kett_56);
            exerciseGif6 = ExerciseImages.kettlebellImage56;
            exerciseVideo6 = StringConstants.kettlebellVideo56;
            // 7
            exerciseTitle7 = getResources().getString(R.string.kett_42);
            exerciseDesc7 = getResources().getString(R.string.kett_42);
            exerciseGif7 = ExerciseImages.kettlebellImage42;
            exerciseVideo7 = StringConstants.kettlebellVideo42;
            // 8
            exerciseTitle8 = getResources().getString(R.string.kett_55);
            exerciseDesc8 = getResources().getString(R.string.kett_55);
            exerciseGif8 = ExerciseImages.kettlebellImage55;
            exerciseVideo8 = StringConstants.kettlebellVideo55;
            // 9
            exerciseTitle9 = getResources().getString(R.string.kett_56);
            exerciseDesc9 = getResources().getString(R.string.kett_56);
            exerciseGif9 = ExerciseImages.kettlebellImage56;
            exerciseVideo9 = StringConstants.kettlebellVideo56;
            // 10
            exerciseTitle10 = getResources().getString(R.string.kett_42);
            exerciseDesc10 = getResources().getString(R.string.kett_42);
            exerciseGif10 = ExerciseImages.kettlebellImage42;
            exerciseVideo10 = StringConstants.kettlebellVideo42;
            // 11
            exerciseTitle11 = getResources().getString(R.string.kett_55);
            exerciseDesc11 = getResources().getString(R.string.kett_55);
            exerciseGif11 = ExerciseImages.kettlebellImage55;
            exerciseVideo11 = StringConstants.kettlebellVideo55;
            // 12
            exerciseTitle12 = getResources().getString(R.string.kett_56);
            exerciseDesc12 = getResources().getString(R.string.kett_56);
            exerciseGif12 = ExerciseImages.kettlebellImage56;
            exerciseVideo12 = StringConstants.kettlebellVideo56;
            // 13
            exerciseTitle13 = getResources().getString(R.string.kett_42);
            exerciseDesc13 = getResources().getString(R.string.kett_42);
            exerciseGif13 = ExerciseImages.kettlebellImage42;
            exerciseVideo13 = StringConstants.kettlebellVideo42;
            // 14
            exerciseTitle14 = getResources().getString(R.string.kett_55);
            exerciseDesc14 = getResources().getString(R.string.kett_55);
            exerciseGif14 = ExerciseImages.kettlebellImage55;
            exerciseVideo14 = StringConstants.kettlebellVideo55;
            // 15
            exerciseTitle15 = getResources().getString(R.string.kett_56);
            exerciseDesc15 = getResources().getString(R.string.kett_56);
            exerciseGif15 = ExerciseImages.kettlebellImage56;
            exerciseVideo15 = StringConstants.kettlebellVideo56;
        } else if (disponible6[0]) {
            // EQUIPAMENTO: SWISS BALL --------------------------------------------------
            equipmentName = getResources().getString(R.string.swisBall);
            // 1
            exerciseTitle1 = getResources().getString(R.string.swiss_15);
            // The Swiss-ball set cycles five exercises (15, 16, 24, 28, 33) three times; slot n
            // repeats slot n − 5.
            exerciseDesc1 = getResources().getString(R.string.swiss_15);
            exerciseGif1 = ExerciseImages.swissBallImage15;
            exerciseVideo1 = StringConstants.swissBallVideo15;
            // 2
            exerciseTitle2 = getResources().getString(R.string.swiss_16);
            exerciseDesc2 = getResources().getString(R.string.swiss_16);
            exerciseGif2 = ExerciseImages.swissBallImage16;
            exerciseVideo2 = StringConstants.swissBallVideo16;
            // 3
            exerciseTitle3 = getResources().getString(R.string.swiss_24);
            exerciseDesc3 = getResources().getString(R.string.swiss_24);
            exerciseGif3 = ExerciseImages.swissBallImage24;
            exerciseVideo3 = StringConstants.swissBallVideo24;
            // 4
            exerciseTitle4 = getResources().getString(R.string.swiss_28);
            exerciseDesc4 = getResources().getString(R.string.swiss_28);
            exerciseGif4 = ExerciseImages.swissBallImage28;
            exerciseVideo4 = StringConstants.swissBallVideo28;
            // 5
            exerciseTitle5 = getResources().getString(R.string.swiss_33);
            exerciseDesc5 = getResources().getString(R.string.swiss_33);
            exerciseGif5 = ExerciseImages.swissBallImage33;
            exerciseVideo5 = StringConstants.swissBallVideo33;
            // 6
            exerciseTitle6 = getResources().getString(R.string.swiss_15);
            exerciseDesc6 = getResources().getString(R.string.swiss_15);
            exerciseGif6 = ExerciseImages.swissBallImage15;
            exerciseVideo6 = StringConstants.swissBallVideo15;
            // 7
            exerciseTitle7 = getResources().getString(R.string.swiss_16);
            exerciseDesc7 = getResources().getString(R.string.swiss_16);
            exerciseGif7 = ExerciseImages.swissBallImage16;
            exerciseVideo7 = StringConstants.swissBallVideo16;
            // 8
            exerciseTitle8 = getResources().getString(R.string.swiss_24);
            exerciseDesc8 = getResources().getString(R.string.swiss_24);
            exerciseGif8 = ExerciseImages.swissBallImage24;
            exerciseVideo8 = StringConstants.swissBallVideo24;
            // 9
            exerciseTitle9 = getResources().getString(R.string.swiss_28);
            exerciseDesc9 = getResources().getString(R.string.swiss_28);
            exerciseGif9 = ExerciseImages.swissBallImage28;
            exerciseVideo9 = StringConstants.swissBallVideo28;
            // 10
            exerciseTitle10 = getResources().getString(R.string.swiss_33);
            exerciseDesc10 = getResources().getString(R.string.swiss_33);
            exerciseGif10 = ExerciseImages.swissBallImage33;
            exerciseVideo10 = StringConstants.swissBallVideo33;
            // 11
            exerciseTitle11 = getResources().getString(R.string.swiss_15);
            exerciseDesc11 = getResources().getString(R.string.swiss_15);
            exerciseGif11 = ExerciseImages.swissBallImage15;
            exerciseVideo11 = StringConstants.swissBallVideo15;
            // 12
            exerciseTitle12 = getResources().getString(R.string.swiss_16);
            exerciseDesc12 = getResources().getString(R.string.swiss_16);
            exerciseGif12 = ExerciseImages.swissBallImage16;
            exerciseVideo12 = StringConstants.swissBallVideo16;
            // 13
            exerciseTitle13 = getResources().getString(R.string.swiss_24);
            exerciseDesc13 = getResources().getString(R.string.swiss_24);
            exerciseGif13 = ExerciseImages.swissBallImage24;
            exerciseVideo13 = StringConstants.swissBallVideo24;
            // 14
            exerciseTitle14 = getResources().getString(R.string.swiss_28);
            exerciseDesc14 = getResources().getString(R.string.swiss_28);
            exerciseGif14 = ExerciseImages.swissBallImage28;
            exerciseVideo14 = StringConstants.swissBallVideo28;
            // 15
            exerciseTitle15 = getResources().getString(R.string.swiss_33);
            exerciseDesc15 = getResources().getString(R.string.swiss_33);
            exerciseGif15 = ExerciseImages.swissBallImage33;
            exerciseVideo15 = StringConstants.swissBallVideo33;
        }else if (disponible7[0]) {
            // EQUIPAMENTO: BOSU --------------------------------------------------
            equipmentName = getResources().getString(R.string.bosu);
            // 1
            exerciseTitle1 = getResources().getString(R.string.bosu_29);
            // The BOSU set cycles 29, 30, 31 five times, like the kettlebell set.
            exerciseDesc1 = getResources().getString(R.string.bosu_29);
            exerciseGif1 = ExerciseImages.bosuImage29;
            exerciseVideo1 = StringConstants.bosuVideo29;
            // 2
            exerciseTitle2 = getResources().getString(R.string.bosu_30);
            exerciseDesc2 = getResources().getString(R.string.bosu_30);
            exerciseGif2 = ExerciseImages.bosuImage30;
            exerciseVideo2 = StringConstants.bosuVideo30;
            // 3
            exerciseTitle3 = getResources().getString(R.string.bosu_31);
            exerciseDesc3 = getResources().getString(R.string.bosu_31);
            exerciseGif3 = ExerciseImages.bosuImage31;
            exerciseVideo3 = StringConstants.bosuVideo31;
            // 4
            exerciseTitle4 = getResources().getString(R.string.bosu_29);
            exerciseDesc4 = getResources().getString(R.string.bosu_29);
            exerciseGif4 = ExerciseImages.bosuImage29;
            exerciseVideo4 = StringConstants.bosuVideo29;
            // 5
            exerciseTitle5 = getResources().getString(R.string.bosu_30);
            exerciseDesc5 = getResources().getString(R.string.bosu_30);
            exerciseGif5 = ExerciseImages.bosuImage30;
            exerciseVideo5 = StringConstants.bosuVideo30;
            // 6
            exerciseTitle6 = getResources().getString(R.string.bosu_31);
            exerciseDesc6 = getResources().getString(R.string.bosu_31);
            exerciseGif6 = ExerciseImages.bosuImage31;
            exerciseVideo6 = StringConstants.bosuVideo31;
            // 7
            exerciseTitle7 = getResources().getString(R.string.bosu_29);
            exerciseDesc7 = getResources().getString(R.string.bosu_29);
            exerciseGif7 = ExerciseImages.bosuImage29;
            exerciseVideo7 = StringConstants.bosuVideo29;
            // 8
            exerciseTitle8 = getResources().getString(R.string.bosu_30);
            exerciseDesc8 = getResources().getString(R.string.bosu_30);
            exerciseGif8 = ExerciseImages.bosuImage30;
            exerciseVideo8 = StringConstants.bosuVideo30;
            // 9
            exerciseTitle9 = getResources().getString(R.string.bosu_31);
            exerciseDesc9 = getResources().getString(R.string.bosu_31);
            exerciseGif9 = ExerciseImages.bosuImage31;
            exerciseVideo9 = StringConstants.bosuVideo31;
            // 10
            exerciseTitle10 = getResources().getString(R.string.bosu_29);
            exerciseDesc10 = getResources().getString(R.string.bosu_29);
            exerciseGif10 = ExerciseImages.bosuImage29;
            exerciseVideo10 = StringConstants.bosuVideo29;
            // 11
            exerciseTitle11 = getResources().getString(R.string.bosu_30);
            exerciseDesc11 = getResources().getString(R.string.bosu_30);
            exerciseGif11 = ExerciseImages.bosuImage30;
            exerciseVideo11 = StringConstants.bosuVideo30;
            // 12
            exerciseTitle12 = getResources().getString(R.string.bosu_31);
            exerciseDesc12 = getResources().getString(R.string.bosu_31);
            exerciseGif12 = ExerciseImages.bosuImage31;
            exerciseVideo12 = StringConstants.bosuVideo31;
            // 13
            exerciseTitle13 = getResources().getString(R.string.bosu_29);
            exerciseDesc13 = getResources().getString(R.string.bosu_29);
            exerciseGif13 = ExerciseImages.bosuImage29;
            exerciseVideo13 = StringConstants.bosuVideo29;
            // 14
            exerciseTitle14 = getResources().getString(R.string.bosu_30);
            exerciseDesc14 = getResources().getString(R.string.bosu_30);
            exerciseGif14 = ExerciseImages.bosuImage30;
            exerciseVideo14 = StringConstants.bosuVideo30;
            // 15
            exerciseTitle15 = getResources().getString(R.string.bosu_31);
            exerciseDesc15 = getResources().getString(R.string.bosu_31);
            exerciseGif15 = ExerciseImages.bosuImage31;
            exerciseVideo15 = StringConstants.bosuVideo31;
        }

        // EJERCICIOS
        TextView text01 = findViewById(R.id.text01);
        // Each row title shows its slot's title. The slots were filled just above, unless no
        // equipment flag was true, in which case they show the values left from an earlier run.
        text01.setText(exerciseTitle1);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTitle2);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseTitle3);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseTitle4);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseTitle5);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseTitle6);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseTitle7);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(exerciseTitle8);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(exerciseTitle9);
        TextView text10 = findViewById(R.id.text10);
        text10.setText(exerciseTitle10);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(exerciseTitle11);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(exerciseTitle12);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(exerciseTitle13);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(exerciseTitle14);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(exerciseTitle15);

        GifImageView gifImageView01 = findViewById(R.id.gif01);
        // Glide.with(this) ties each load to this activity's lifecycle. The gif reference from
        // ExerciseImages is loaded into the matching GifImageView, one per row.
        Glide.with(this).load(exerciseGif1).into(gifImageView01);
        GifImageView gifImageView02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gifImageView02);
        GifImageView gifImageView03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gifImageView03);
        GifImageView gifImageView04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gifImageView04);
        GifImageView gifImageView05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gifImageView05);
        GifImageView gifImageView06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gifImageView06);
        GifImageView gifImageView07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gifImageView07);
        GifImageView gifImageView08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gifImageView08);
        GifImageView gifImageView09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gifImageView09);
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

        TextView secs01 = findViewById(R.id.secs01);
        // Every row shows the same per-exercise seconds. Rest time is not shown in the rows; it
        // appears only in InfoDialog.
        secs01.setText(timeExerciseSecs);
        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText(timeExerciseSecs);
        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText(timeExerciseSecs);
        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText(timeExerciseSecs);
        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText(timeExerciseSecs);
        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText(timeExerciseSecs);
        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(timeExerciseSecs);
        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(timeExerciseSecs);
        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(timeExerciseSecs);
        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText(timeExerciseSecs);
        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText(timeExerciseSecs);
        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText(timeExerciseSecs);
        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText(timeExerciseSecs);
        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText(timeExerciseSecs);
        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(timeExerciseSecs);

        // The fifteen row containers are the click targets that open the detail screen for their
        // slot.
        final LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        final LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        final LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        final LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        final LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        final LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        final LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        final LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        final LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        final LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);
        final LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);
        final LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);
        final LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);
        final LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);
        final LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are raised before startActivity, so onPause sees them set and does
                // not schedule a restart, and the next onTick cancels any running timer. After
                // returning, the countdown stays stopped until start is tapped, and it then
                // continues from remainingMillis.
                navigatingAway = true;
                exiting = true;
                // The detail screen receives four string extras keyed "titulo", "desc", "gif" and
                // "video". This activity is not finished, so back from the detail screen returns
                // here.
                Intent detailIntent = new Intent(Act05Ef.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle1);
                detailIntent.putExtra("desc", exerciseDesc1);
                detailIntent.putExtra("gif", exerciseGif1);
                detailIntent.putExtra("video", exerciseVideo1);
                startActivity(detailIntent);
            }
        });

        // Same flow as row 1, reading the slot 2 fields. Each later row handler differs only in
        // its slot number.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigatingAway = true;
                exiting = true;
                Intent detailIntent = new Intent(Act05Ef.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle2);
                detailIntent.putExtra("desc", exerciseDesc2);
                detailIntent.putExtra("gif", exerciseGif2);
                detailIntent.putExtra("video", exerciseVideo2);
                startActivity(detailIntent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigatingAway = true;
                exiting = true;
                Intent detailIntent = new Intent(Act05Ef.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle3);
                detailIntent.putExtra("desc", exerciseDesc3);
                detailIntent.putExtra("gif", exerciseGif3);
                detailIntent.putExtra("video", exerciseVideo3);
                startActivity(detailIntent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigatingAway = true;
                exiting = true;
                Intent detailIntent = new Intent(Act05Ef.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle4);
                detailIntent.putExtra("desc", exerciseDesc4);
                detailIntent.putExtra("gif", exerciseGif4);
                detailIntent.putExtra("video", exerciseVideo4);
                startActivity(detailIntent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigatingAway = true;
                exiting = true;
                Intent detailIntent = new Intent(Act05Ef.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle5);
                detailIntent.putExtra("desc", exerciseDesc5);
                detailIntent.putExtra("gif", exerciseGif5);
                detailIntent.putExtra("video", exerciseVideo5);
                startActivity(detailIntent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigatingAway = true;
                exiting = true;
                Intent detailIntent = new Intent(Act05Ef.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle6);
                detailIntent.putExtra("desc", exerciseDesc6);
                detailIntent.putExtra("gif", exerciseGif6);
                detailIntent.putExtra("video", exerciseVideo6);
                startActivity(detailIntent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigatingAway = true;
                exiting = true;
                Intent detailIntent = new Intent(Act05Ef.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle7);
                detailIntent.putExtra("desc", exerciseDesc7);
                detailIntent.putExtra("gif", exerciseGif7);
                detailIntent.putExtra("video", exerciseVideo7);
                startActivity(detailIntent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigatingAway = true;
                exiting = true;
                Intent detailIntent = new Intent(Act05Ef.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle8);
                detailIntent.putExtra("desc", exerciseDesc8);
                detailIntent.putExtra("gif", exerciseGif8);
                detailIntent.putExtra("video", exerciseVideo8);
                startActivity(detailIntent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigatingAway = true;
                exiting = true;
                Intent detailIntent = new Intent(Act05Ef.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle9);
                detailIntent.putExtra("desc", exerciseDesc9);
                detailIntent.putExtra("gif", exerciseGif9);
                detailIntent.putExtra("video", exerciseVideo9);
                startActivity(detailIntent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigatingAway = true;
                exiting = true;
                Intent detailIntent = new Intent(Act05Ef.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle10);
                detailIntent.putExtra("desc", exerciseDesc10);
                detailIntent.putExtra("gif", exerciseGif10);
                detailIntent.putExtra("video", exerciseVideo10);
                startActivity(detailIntent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigatingAway = true;
                exiting = true;
                Intent detailIntent = new Intent(Act05Ef.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle11);
                detailIntent.putExtra("desc", exerciseDesc11);
                detailIntent.putExtra("gif", exerciseGif11);
                detailIntent.putExtra("video", exerciseVideo11);
                startActivity(detailIntent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigatingAway = true;
                exiting = true;
                Intent detailIntent = new Intent(Act05Ef.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle12);
                detailIntent.putExtra("desc", exerciseDesc12);
                detailIntent.putExtra("gif", exerciseGif12);
                detailIntent.putExtra("video", exerciseVideo12);
                startActivity(detailIntent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigatingAway = true;
                exiting = true;
                Intent detailIntent = new Intent(Act05Ef.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle13);
                detailIntent.putExtra("desc", exerciseDesc13);
                detailIntent.putExtra("gif", exerciseGif13);
                detailIntent.putExtra("video", exerciseVideo13);
                startActivity(detailIntent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigatingAway = true;
                exiting = true;
                Intent detailIntent = new Intent(Act05Ef.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle14);
                detailIntent.putExtra("desc", exerciseDesc14);
                detailIntent.putExtra("gif", exerciseGif14);
                detailIntent.putExtra("video", exerciseVideo14);
                startActivity(detailIntent);
            }
        });

        // The last row reads slot 15. Any change to the extra keys must be made in all fifteen
        // handlers, which build their intents separately.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigatingAway = true;
                exiting = true;
                Intent detailIntent = new Intent(Act05Ef.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle15);
                detailIntent.putExtra("desc", exerciseDesc15);
                detailIntent.putExtra("gif", exerciseGif15);
                detailIntent.putExtra("video", exerciseVideo15);
                startActivity(detailIntent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // The bar is rotated 180°, so it fills from the opposite side. With progress = ms / 100,
        // the full 10000 ms starts at 100 and drops by about one per 100 ms tick.
        progressBar.setRotation(180);
        countdownText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // The secondary timer label shows the start prompt until the first tick clears it.
        timerLabel.setText(R.string.start);
        speech = new TextToSpeaker();
        // The speech helper is initialised here, before any click handler can run, because the
        // pause handler and startCountdown call speak without a null check.
        speech.init(this);

        ImageView closeImg = findViewById(R.id.buttonClose);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close reuses onBackPressed, so it sets exiting and returns to MainActivity in
                // the same way.
                onBackPressed();
            }
        });

        ImageView menuImg = findViewById(R.id.buttonMenu);
        menuImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only constructs the menu dialog; unlike the info and settings buttons, this
                // handler sets no flag, so it does not stop a running countdown.
                MenuDialog CDD = new MenuDialog(Act05Ef.this);
            }
        });

        ImageView editImg = findViewById(R.id.buttonEditar);
        editImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only navigatingAway is raised, which stops a running countdown and keeps onPause
                // from scheduling a restart. The duration, level and equipment choices are read
                // only in onCreate, so this screen shows its earlier values until it is created
                // again.
                navigatingAway = true;
                Intent in = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(in);
            }
        });

        // Assigned after the handlers are registered, but before any of them can fire, since
        // clicks arrive only after onCreate returns.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView infoImg = findViewById(R.id.buttonInfo);
        infoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the info dialog sets navigatingAway even though the user stays on this
                // screen, so a running countdown stops at its next tick; tapping start continues
                // from remainingMillis.
                navigatingAway = true;
                InfoDialog CDD = new InfoDialog(Act05Ef.this);
            }
        });

        ImageView startImg = findViewById(R.id.continuar);
        startImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a fresh timer from remainingMillis, whether this is the first
                // start or a resume after a pause.
                startCountdown();
            }
        });

        ImageView stopImg = findViewById(R.id.pausa);
        stopImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause prompt is spoken only when "voz" is on. Raising navigatingAway makes
                // the next onTick cancel the timer, leaving remainingMillis at the last tick, for
                // example 6400 ms, for the next start.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String speak = getResources().getString(R.string.sn_pause);
                    speech.speak(speak);
                }
                navigatingAway = true;
            }
        });

        // Intent
        onNewIntent(getIntent());
    }

    /**
     * Countdown views, assigned in onCreate before any handler can call startCountdown.
     */
    private ProgressBar progressBar;
    private TextView countdownText;
    private TextView timerLabel;


    private void startCountdown() {
        // Both flags are cleared first; otherwise the new timer's first onTick would cancel it
        // right away.
        navigatingAway = false;
        exiting = false;

        // The previous timer is cancelled so two timers never update the views or reach onFinish
        // together.
        if (countdown != null) countdown.cancel();
        // The timer counts down remainingMillis in 100 ms ticks, so the progress bar moves in
        // steps of one.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are checked on every tick, so leaving through any path that sets them
                // ends the timer within about one tick.
                if (navigatingAway || exiting) {
                    this.cancel();
                } else {
                    // Integer division floors the value, so 6450 ms shows "6" and anything under
                    // 1000 ms shows "0".
                    countdownText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerLabel.setText("");
                    // Dividing by 100 maps milliseconds to progress steps: 10000 ms gives 100 and
                    // 6450 ms gives 64.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);

                    // Saving each tick's value is what lets a later startCountdown, from the start
                    // button or onResume, continue instead of restarting at 10 s.
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // The same flag check as onTick guards against a finish that arrives after the
                // user has left.
                if (navigatingAway || exiting) return;
                // Play alert
                if (defaultPrefs.getBoolean("pito", true)) {
                    // The alert plays with the application context, which is not tied to this
                    // activity, which finishes a few lines below.
                    AlertSound.playAlert(getApplicationContext());
                }
                // Voz
                if (defaultPrefs.getBoolean("voz", true)) {
                    // The spoken cue is slot 1's title, announcing the first exercise of the
                    // chosen equipment set.
                    String speak = exerciseTitle1;
                    speech.speak(speak);
                }
                progressBar.setProgress(0);

                // ActFrags is opened with no transition animation. finishAffinity then finishes
                // this activity and those below it in the task that share its affinity, so back
                // from ActFrags does not return here.
                Intent intent = new Intent(Act05Ef.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        // The timer is started only after the countdown field is assigned, so the cancel call at
        // the top of the next startCountdown reaches this instance.
        countdown.start();

        // Voz
        if (defaultPrefs.getBoolean("voz", true)) {
            String speak = getResources().getString(R.string.start2);
            speech.speak(speak);
        }

    }

    /**
     * Inner class whose constructor builds and shows the dialog; constructing it is the whole
     * call. It reads the static routine fields set in onCreate, so it must only be created after
     * onCreate has run.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // The no-title feature is requested before setContentView, because window features
            // must be requested before content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background and shape show,
            // without the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // The layout, animation style and bottom gravity are applied to the window after the
            // content is set, so the dialog opens full width and anchored to the bottom edge.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // titleRes and descRes are resource ids, so setText(int) resolves them; the second
            // values below are already strings.
            textRutina.setText(titleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView timePerEx = dialog.findViewById(R.id.textTimeEx);
            timePerEx.setText(timeExerciseSecs);
            TextView timePerRest = dialog.findViewById(R.id.textTimeRest);
            timePerRest.setText(timeRestSecs);
            TextView textEquip = dialog.findViewById(R.id.textCoach);
            // The equipment name set by the equipment branch is shown in the view with id
            // textCoach.
            textEquip.setText(equipmentName);
            Button btnOk = dialog.findViewById(R.id.buttonOk);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // OK only dismisses the dialog; the countdown stays stopped because the info
                    // button set navigatingAway before opening it.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // The banner is destroyed before super.onDestroy so it releases its resources while
            // the activity is still valid.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The banner is paused along with the activity, and resumed in onResume.
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(navigatingAway || exiting)) {
            // This branch runs only when the countdown is stopping for an outside reason, such as
            // Home or another app. Departures through rows, settings, info or pause already set a
            // flag, so no restart is scheduled for them.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting, so a second onResume without a new pause does not
        // start another timer. startCountdown continues from remainingMillis: a Home press at 4300
        // ms resumes a 4300 ms countdown and speaks the start prompt again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }


    // Adaptive banner size from the container width (falls back to the screen width)
    private com.google.android.gms.ads.AdSize buildAdSize() {
        // Display metrics give the pixel density and the screen width used as the fallback.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float width = adContainer.getWidth();

        // The container width is 0 before layout or when the container is GONE; the screen width
        // in pixels is used then.
        if (width == 0) {
            width = outMetrics.widthPixels;
        }
        // Pixels are converted to density-independent units and truncated: 1080 px at density 2.75
        // is 392.7, which becomes 392 dp for the adaptive size.
        int adWidth = (int)(width / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadBanner() {
        // A new AdView is created on each call; the ad unit id and size are set before loadAd,
        // which needs both.
        adView = new com.google.android.gms.ads.AdView(this);

        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clearing the container first leaves this AdView as its only child.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        com.google.android.gms.ads.AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        // A plain request with no extras; the test-device setting from onCreate applies to it
        // through MobileAds.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

}
