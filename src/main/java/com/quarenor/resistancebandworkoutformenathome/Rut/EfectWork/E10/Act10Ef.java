/*
 * Shows one fixed workout routine. It reads the duration, level and equipment choices from the
 * "Workout" preferences, fills static fields with 15 exercise titles, descriptions, GIF and video
 * references plus work and rest seconds, and binds them into the layout rows. Tapping a row opens
 * DetailActCls with that row's four values. The play button runs a countdown that beeps, speaks
 * and then launches ActFrags and clears the task. The flags paused and leaving are shared by every
 * click handler and by the countdown, which checks them on each tick and at finish. A banner ad is
 * sized and loaded after the first layout, and its container is hidden when any subscription key
 * is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E10;

import com.bumptech.glide.Glide;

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

import androidx.appcompat.app.AppCompatActivity;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;

/**
 * onCreate must run to its end before any button can start the countdown: startCountdown reads
 * defaultPrefs, voiceSpeaker, progressBar and the two timer texts, and onCreate assigns all of
 * them before wiring the play button.
 */
public class Act10Ef extends AppCompatActivity {

    /**
     * Resource ids set in onCreate. titleRes and imageRes are always the same routine resources,
     * descRes follows the duration key and levelRes the level key. Because they are static they
     * keep the last values written by any instance, and InfoDialog reads them from there.
     */
    public static int titleRes, descRes, levelRes, imageRes;
    /**
     * Per-slot exercise data. Slots 1 to 10 pair their Title, Gif and Video fields with
     * exerciseDesc5 to exerciseDesc14, so slot n uses exerciseDesc(n+4). The row click handlers
     * rely on this pairing, so any rename or reorder must keep it. Titles and descriptions hold
     * resolved strings, while Gif and Video hold values taken from ExerciseImages and
     * StringConstants.
     */
    public static String exerciseDesc5, exercise1Title, exercise1Gif, exercise1Video;
    public static String exerciseDesc6, exercise2Title, exercise2Gif, exercise2Video;
    public static String exerciseDesc7, exercise3Title, exercise3Gif, exercise3Video;
    public static String exerciseDesc8, exercise4Title, exercise4Gif, exercise4Video;
    public static String exerciseDesc9, exercise5Title, exercise5Gif, exercise5Video;
    public static String exerciseDesc10, exercise6Title, exercise6Gif, exercise6Video;
    public static String exerciseDesc11, exercise7Title, exercise7Gif, exercise7Video;
    public static String exerciseDesc12, exercise8Title, exercise8Gif, exercise8Video;
    public static String exerciseDesc13, exercise9Title, exercise9Gif, exercise9Video;
    public static String exerciseDesc14, exercise10Title, exercise10Gif, exercise10Video;
    /**
     * From slot 11 on, the description field is named exerciseNDesc and no longer follows the
     * offset used above.
     */
    public static String exercise11Desc, exercise11Title, exercise11Gif, exercise11Video;
    public static String exercise12Desc, exercise12Title, exercise12Gif, exercise12Video;
    public static String exercise13Desc, exercise13Title, exercise13Gif, exercise13Video;
    public static String exercise14Desc, exercise14Title, exercise14Gif, exercise14Video;
    public static String exercise15Desc, exercise15Title, exercise15Gif, exercise15Video;
    /**
     * Held as strings because they go straight into TextViews. exerciseSeconds feeds all 15
     * seconds labels and the info dialog, while restSeconds and equipmentName appear only in the
     * info dialog.
     */
    public static String exerciseSeconds, restSeconds, equipmentName;

    /**
     * timerText shows whole seconds left; startText holds the start prompt and is blanked by the
     * first tick.
     */
    private TextView timerText, startText;
    private ProgressBar progressBar;
    /**
     * Default preference file, read for "pito" (alert sound) and "voz" (speech), both defaulting
     * to true when missing.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Created and initialised in onCreate before any handler that calls speak is wired.
     */
    private TextToSpeaker voiceSpeaker = null;
    /**
     * Set by the pause, info, settings and row handlers, and cleared by startCountdown. A tick
     * that sees it true cancels the countdown, and onFinish returns early.
     */
    private boolean paused = false;
    /**
     * Set when the screen is being left (back, close or an exercise row) so that a tick or finish
     * arriving afterwards does nothing; startCountdown clears it.
     */
    private boolean leaving = false;
    /**
     * Milliseconds left, starting at 10 seconds and updated on every tick. Starting again after a
     * pause therefore resumes from the last tick's value, not from 10 seconds.
     */
    private long remainingMillis = 10000;
    /**
     * The single live countdown; startCountdown cancels the previous one before replacing it, so
     * two never tick at once.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause only when it stopped a live countdown; onResume clears it and restarts.
     */
    private boolean restartOnResume = false;
    /**
     * Host for the banner. Its visibility depends on the subscription keys, and loadAd replaces
     * its children.
     */
    private FrameLayout adContainer;

    /**
     * The "Workout" preference file holding the duration, level and equipment keys that onCreate
     * reads once.
     */
    SharedPreferences workoutPrefs;

    /*************************    G O O G L E  A D S    *************************/

    private com.google.android.gms.ads.AdView adView;

    /**
     * Works out the width passed to com.google.android.gms.ads.AdSize.a in density-independent units, based on the
     * container's current width.
     */
    private com.google.android.gms.ads.AdSize buildAdSize() {
        // Converts the banner width from pixels to dp. Example: the container is not measured yet
        // (0 px) on a 1080 px wide screen with density 2.75, so the width falls back to 1080 and
        // gives (int)(1080 / 2.75) = 392 dp; the cast drops the fraction.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // A container that has not been laid out reports width 0; the full screen width is used
        // then.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        // The anchored adaptive size is computed for the current orientation, which onCreate locks
        // to portrait.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Private preference file holding the subscription keys; isPrefEnabled and isPrefActive both
     * read from it.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    private void loadAd() {
        // A fresh AdView is built on each call rather than reused.
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing first keeps a single AdView in the container if this method runs again.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Sizing happens after the view is attached, and loadAd itself is posted from onCreate, so
        // buildAdSize can usually read a measured container width.
        com.google.android.gms.ads.AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                .build();
        // The request is sent whatever the container's visibility; when a subscription hides the
        // container, the ad view sits inside a GONE parent.
        adView.loadAd(adRequest);
    }

    /*************************    T I M E R  ATRAS    *************************/

    private void startCountdown() {
        // Both flags are cleared first because the new countdown's callbacks check them. A flag
        // left true from a pause or row tap would cancel the new countdown at its first tick.
        paused = false;
        leaving = false;

        // Cancelling the old instance stops two countdowns from writing the same views when play
        // is pressed twice.
        if (countdown != null) countdown.cancel();
        // Starts from remainingMillis with 100 passed as the tick interval; onTick treats its
        // argument as milliseconds left.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // A finish arriving after a pause, a row tap or back does nothing, so ActFrags is
                // not opened in those cases.
                if (paused || leaving) return;

                if (defaultPrefs.getBoolean("pito", true)) {AlertSound.playAlert(getApplicationContext());}

                if (defaultPrefs.getBoolean("voz", true)) {
                    // The spoken text is the first slot's title, as set by the equipment branch in
                    // onCreate.
                    String speech = exercise1Title;
                    voiceSpeaker.speak(speech);
                }

                progressBar.setProgress(0);
                // The intent carries no extras, so the routine built here is reachable only
                // through the static fields.
                Intent intent = new Intent(Act10Ef.this, ActFrags.class);
                startActivity(intent);
                // Zero enter and exit animations make the switch instant.
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and the activities below it in the task that
                // share its affinity, so back from ActFrags does not come back here.
                finishAffinity();
            }

            @Override
            public void onTick(long mileToFinish) {
                // A tick after a pause or leave cancels the countdown. remainingMillis keeps the
                // previous tick's value, so play later resumes close to where it stopped.
                if (paused || leaving) {
                    cancel();
                } else {
                    // Example: 7450 ms left shows "7" by integer division and sets progress to 74
                    // (7450 / 100). From the initial 10000 ms, progress values therefore stay
                    // between 0 and 100.
                    timerText.setText(String.valueOf(mileToFinish / 1000));
                    startText.setText("");
                    int progress = (int) (mileToFinish / 100);
                    progressBar.setProgress(progress);
                    // Stored last, so it always matches what was just displayed.
                    remainingMillis = mileToFinish;
                }
            }
        };
        countdown.start();

        // The start phrase is spoken after start(), so the countdown is already running while it
        // plays.
        if (defaultPrefs.getBoolean("voz", true)) {
            String speech = getResources().getString(R.string.start2);
            voiceSpeaker.speak(speech);
        }
    }

    public boolean isPrefEnabled(String prefKey) {
        // Reads a boolean from the private subscription file and returns false when the key is
        // missing.
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(prefKey, false);
    }

    public boolean isPrefActive(String prefKey) {
        // The same lookup as isPrefEnabled; onCreate uses both in the subscription check.
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(prefKey, false);
    }

    @Override
    public void onBackPressed() {
        // leaving is set before finish so a pending tick or finish cannot update views or launch
        // ActFrags after this screen closes.
        leaving = true;
        finish();
        // MainActivity is started explicitly rather than returning to whatever lies below in the
        // back stack.
        startActivity(new Intent(this, MainActivity.class));
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait lock; the SuppressLint annotation on this method covers this call.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The layout must be set before any findViewById below.
        setContentView(R.layout.activity_clase_efect);

      /*************************    G O O G L E  A D S    *************************/

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The initialisation listener is empty; nothing waits on it, and the ad load is posted
        // separately further down.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {
            }
        });

        // The request configuration is set before any ad request is built, so the request in
        // loadAd is made under it.
        com.google.android.gms.ads.RequestConfiguration requestConfiguration = new com.google.android.gms.ads.RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        // Must be looked up before the subscription check and the posted loadAd, since both use
        // it.
        adContainer = findViewById(R.id.ad_view_container);

        // Suscription Ok
        if (isPrefActive(




                SubsActivity.PREF_SUB_MONTHLY)
                || isPrefActive(SubsActivity.PREF_SUB_YEARLY)
                || isPrefActive(SubsActivity.PREF_SUB_LIFETIME)
                || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {

            // the user has already paid for ads
            adContainer.setVisibility(View.GONE);
        } else {

            // the user has not paid for ads

            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadAd until after the first layout pass, when adContainer.getWidth can
        // return a nonzero value for buildAdSize.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

/*************************    S P R E F E R E N C E S    *************************/

        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);

        // Each flag is read once here into a one-element array and never written back, so changes
        // made in settings take effect only on the next onCreate. The defaults make an empty file
        // behave as 20 minutes, level1 and equip1.
        boolean[] check_15min = {workoutPrefs.getBoolean("15min", false)};
        boolean[] check_20min = {workoutPrefs.getBoolean("20min", true)};
        boolean[] check_25min = {workoutPrefs.getBoolean("25min", false)};

        boolean[] check_level1 = {workoutPrefs.getBoolean("level1", true)};
        boolean[] check_level2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] check_level3 = {workoutPrefs.getBoolean("level3", false)};

        boolean[] check_equipment1 = {workoutPrefs.getBoolean("equip1", true)};
        boolean[] check_equipment2 = {workoutPrefs.getBoolean("equip2", false)};
        boolean[] check_equipment3 = {workoutPrefs.getBoolean("equip3", false)};
        boolean[] check_equipment4 = {workoutPrefs.getBoolean("equip4", false)};
        boolean[] check_equipment5 = {workoutPrefs.getBoolean("equip5", false)};
        boolean[] check_equipment6 = {workoutPrefs.getBoolean("equip6", false)};
        boolean[] check_equipment7 = {workoutPrefs.getBoolean("equip7", false)};

        /*************************    CONFIGURACION    *************************/

        // time and desc
        if (check_15min[0]) {
            // 15-minute branch, taken first when several duration keys are true. Inside each
            // branch the level keys are tested in the order level1, level2, level3, and the first
            // true one sets levelRes and both second values. If no key in a chain is true, the
            // matching static fields keep their earlier values. Every pair here sums to 60 s, and
            // 15 slots × 60 s = 900 s = 15 minutes.
            descRes = R.string.Desc_PorMusculo_15;
            if (check_level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            } else if (check_level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            } else if (check_level3[0]) {
                exerciseSeconds = "30";
                restSeconds = "30";
                levelRes = R.string.levelDificil;
            }

        } else if (check_20min[0]) {
            // 20-minute branch, the default. Each work and rest pair sums to 80 s, and 15 × 80 s =
            // 1200 s. With the default level1 it gives work "30" and rest "50".
            descRes = R.string.Desc_PorMusculo_20;
            if (check_level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            } else if (check_level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            } else if (check_level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }

        } else if (check_25min[0]) {
            // 25-minute branch. Each pair sums to 100 s, and 15 × 100 s = 1500 s.
            descRes = R.string.Desc_PorMusculo_25;
            if (check_level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";
            } else if (check_level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            } else if (check_level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }
        }

// Imagen, titulo, desc y level
        imageRes = R.drawable.efective_10;
        titleRes = R.string.efective_10;


        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);

        TextView textViewTitulo = findViewById(R.id.titulo);
        textViewTitulo.setText(titleRes);

        TextView textViewDesc = findViewById(R.id.desc);
        // setText receives resource ids here, taken from the duration and level chains above.
        textViewDesc.setText(descRes);

        TextView textViewLevel = findViewById(R.id.level);
        textViewLevel.setText(levelRes);

        // The equipment keys are tested from equip1 to equip7, and only the first true one fills
        // the 15 slots. If none is true, the exercise fields keep their earlier values. equip1
        // defaults to true, so an empty preference file lands in this branch. Every branch also
        // sets equipmentName for the info dialog.
        if (check_equipment1[0]) { // sin Equipmentos---------------------------------------------------------------------------------------------------

            equipmentName = getResources().getString(R.string.sinEquipo);

            // Slots alternate between two exercises: odd slots 1, 3, …, 15 get z78 and even slots
            // get z56, each with its own Desc_ string resource.
            exercise1Title = getResources().getString(R.string.z78);
            exerciseDesc5 = getResources().getString(R.string.Desc_z78);
            exercise1Gif = ExerciseImages.exerciseImage78;
            exercise1Video = StringConstants.exerciseVideo78;

            exercise2Title = getResources().getString(R.string.z56);
            exerciseDesc6 = getResources().getString(R.string.Desc_z56);
            exercise2Gif = ExerciseImages.exerciseImage56;
            exercise2Video = StringConstants.exerciseVideo56;

            exercise3Title = getResources().getString(R.string.z78);
            exerciseDesc7 = getResources().getString(R.string.Desc_z78);
            exercise3Gif = ExerciseImages.exerciseImage78;
            exercise3Video = StringConstants.exerciseVideo78;

            exercise4Title = getResources().getString(R.string.z56);
            exerciseDesc8 = getResources().getString(R.string.Desc_z56);
            exercise4Gif = ExerciseImages.exerciseImage56;
            exercise4Video = StringConstants.exerciseVideo56;

            exercise5Title = getResources().getString(R.string.z78);
            exerciseDesc9 = getResources().getString(R.string.Desc_z78);
            exercise5Gif = ExerciseImages.exerciseImage78;
            exercise5Video = StringConstants.exerciseVideo78;

            exercise6Title = getResources().getString(R.string.z56);
            exerciseDesc10 = getResources().getString(R.string.Desc_z56);
            exercise6Gif = ExerciseImages.exerciseImage56;
            exercise6Video = StringConstants.exerciseVideo56;

            exercise7Title = getResources().getString(R.string.z78);
            exerciseDesc11 = getResources().getString(R.string.Desc_z78);
            exercise7Gif = ExerciseImages.exerciseImage78;
            exercise7Video = StringConstants.exerciseVideo78;

            exercise8Title = getResources().getString(R.string.z56);
            exerciseDesc12 = getResources().getString(R.string.Desc_z56);
            exercise8Gif = ExerciseImages.exerciseImage56;
            exercise8Video = StringConstants.exerciseVideo56;

            exercise9Title = getResources().getString(R.string.z78);
            exerciseDesc13 = getResources().getString(R.string.Desc_z78);
            exercise9Gif = ExerciseImages.exerciseImage78;
            exercise9Video = StringConstants.exerciseVideo78;

            exercise10Title = getResources().getString(R.string.z56);
            exerciseDesc14 = getResources().getString(R.string.Desc_z56);
            exercise10Gif = ExerciseImages.exerciseImage56;
            exercise10Video = StringConstants.exerciseVideo56;

            exercise11Title = getResources().getString(R.string.z78);
            exercise11Desc = getResources().getString(R.string.Desc_z78);
            exercise11Gif = ExerciseImages.exerciseImage78;
            exercise11Video = StringConstants.exerciseVideo78;

            exercise12Title = getResources().getString(R.string.z56);
            exercise12Desc = getResources().getString(R.string.Desc_z56);
            exercise12Gif = ExerciseImages.exerciseImage56;
            exercise12Video = StringConstants.exerciseVideo56;

            exercise13Title = getResources().getString(R.string.z78);
            exercise13Desc = getResources().getString(R.string.Desc_z78);
            exercise13Gif = ExerciseImages.exerciseImage78;
            exercise13Video = StringConstants.exerciseVideo78;

            exercise14Title = getResources().getString(R.string.z56);
            exercise14Desc = getResources().getString(R.string.Desc_z56);
            exercise14Gif = ExerciseImages.exerciseImage56;
            exercise14Video = StringConstants.exerciseVideo56;

            exercise15Title = getResources().getString(R.string.z78);
            exercise15Desc = getResources().getString(R.string.Desc_z78);
            exercise15Gif = ExerciseImages.exerciseImage78;
            exercise15Video = StringConstants.exerciseVideo78;

        } else if (check_equipment2[0]) { // Bandas---------------------------------------------------------------------------------------------------

            equipmentName = getResources().getString(R.string.bandas);

            // Band slots cycle through five entries (18, 13, 25, 14, 15), so slots 1, 6 and 11
            // match, as do 2, 7 and 12, and so on. In this branch the description is read from the
            // same string resource as the title.
            exercise1Title = getResources().getString(R.string.bandas_18);
            exerciseDesc5 = getResources().getString(R.string.bandas_18);
            exercise1Gif = ExerciseImages.resistanceBandImage18;
            exercise1Video = StringConstants.resistanceBandVideo18;

            exercise2Title = getResources().getString(R.string.bandas_13);
            exerciseDesc6 = getResources().getString(R.string.bandas_13);
            exercise2Gif = ExerciseImages.resistanceBandImage13;
            exercise2Video = StringConstants.resistanceBandVideo13;

            exercise3Title = getResources().getString(R.string.bandas_25);
            exerciseDesc7 = getResources().getString(R.string.bandas_25);
            exercise3Gif = ExerciseImages.resistanceBandImage25;
            exercise3Video = StringConstants.resistanceBandVideo25;

            exercise4Title = getResources().getString(R.string.bandas_14);
            exerciseDesc8 = getResources().getString(R.string.bandas_14);
            exercise4Gif = ExerciseImages.resistanceBandImage14;
            exercise4Video = StringConstants.resistanceBandVideo14;

            exercise5Title = getResources().getString(R.string.bandas_15);
            exerciseDesc9 = getResources().getString(R.string.bandas_15);
            exercise5Gif = ExerciseImages.resistanceBandImage15;
            exercise5Video = StringConstants.resistanceBandVideo15;

            exercise6Title = getResources().getString(R.string.bandas_18);
            exerciseDesc10 = getResources().getString(R.string.bandas_18);
            exercise6Gif = ExerciseImages.resistanceBandImage18;
            exercise6Video = StringConstants.resistanceBandVideo18;

            exercise7Title = getResources().getString(R.string.bandas_13);
            exerciseDesc11 = getResources().getString(R.string.bandas_13);
            exercise7Gif = ExerciseImages.resistanceBandImage13;
            exercise7Video = StringConstants.resistanceBandVideo13;

            exercise8Title = getResources().getString(R.string.bandas_25);
            exerciseDesc12 = getResources().getString(R.string.bandas_25);
            exercise8Gif = ExerciseImages.resistanceBandImage25;
            exercise8Video = StringConstants.resistanceBandVideo25;

            exercise9Title = getResources().getString(R.string.bandas_14);
            exerciseDesc13 = getResources().getString(R.string.bandas_14);
            exercise9Gif = ExerciseImages.resistanceBandImage14;
            exercise9Video = StringConstants.resistanceBandVideo14;

            exercise10Title = getResources().getString(R.string.bandas_15);
            exerciseDesc14 = getResources().getString(R.string.bandas_15);
            exercise10Gif = ExerciseImages.resistanceBandImage15;
            exercise10Video = StringConstants.resistanceBandVideo15;

            exercise11Title = getResources().getString(R.string.bandas_18);
            exercise11Desc = getResources().getString(R.string.bandas_18);
            exercise11Gif = ExerciseImages.resistanceBandImage18;
            exercise11Video = StringConstants.resistanceBandVideo18;

            exercise12Title = getResources().getString(R.string.bandas_13);
            exercise12Desc = getResources().getString(R.string.bandas_13);
            exercise12Gif = ExerciseImages.resistanceBandImage13;
            exercise12Video = StringConstants.resistanceBandVideo13;

            exercise13Title = getResources().getString(R.string.bandas_25);
            exercise13Desc = getResources().getString(R.string.bandas_25);
            exercise13Gif = ExerciseImages.resistanceBandImage25;
            exercise13Video = StringConstants.resistanceBandVideo25;

            exercise14Title = getResources().getString(R.string.bandas_14);
            exercise14Desc = getResources().getString(R.string.bandas_14);
            exercise14Gif = ExerciseImages.resistanceBandImage14;
            exercise14Video = StringConstants.resistanceBandVideo14;

            exercise15Title = getResources().getString(R.string.bandas_15);
            exercise15Desc = getResources().getString(R.string.bandas_15);
            exercise15Gif = ExerciseImages.resistanceBandImage15;
            exercise15Video = StringConstants.resistanceBandVideo15;

        } else if (check_equipment3[0]) { // trx---------------------------------------------------------------------------------------------------

            equipmentName = getResources().getString(R.string.trx);

            // TRX slots cycle through three entries (25, 20, 13), so slot n uses the entry at
            // position (n − 1) mod 3, and slots 1, 4, 7, 10 and 13 get 25. Title and description
            // share one resource.
            exercise1Title = getResources().getString(R.string.trx_25);
            exerciseDesc5 = getResources().getString(R.string.trx_25);
            exercise1Gif = ExerciseImages.trxImage25;
            exercise1Video = StringConstants.trxVideo25;

            exercise2Title = getResources().getString(R.string.trx_20);
            exerciseDesc6 = getResources().getString(R.string.trx_20);
            exercise2Gif = ExerciseImages.trxImage20;
            exercise2Video = StringConstants.trxVideo20;

            exercise3Title = getResources().getString(R.string.trx_13);
            exerciseDesc7 = getResources().getString(R.string.trx_13);
            exercise3Gif = ExerciseImages.trxImage13;
            exercise3Video = StringConstants.trxVideo13;

            exercise4Title = getResources().getString(R.string.trx_25);
            exerciseDesc8 = getResources().getString(R.string.trx_25);
            exercise4Gif = ExerciseImages.trxImage25;
            exercise4Video = StringConstants.trxVideo25;

            exercise5Title = getResources().getString(R.string.trx_20);
            exerciseDesc9 = getResources().getString(R.string.trx_20);
            exercise5Gif = ExerciseImages.trxImage20;
            exercise5Video = StringConstants.trxVideo20;

            exercise6Title = getResources().getString(R.string.trx_13);
            exerciseDesc10 = getResources().getString(R.string.trx_13);
            exercise6Gif = ExerciseImages.trxImage13;
            exercise6Video = StringConstants.trxVideo13;

            exercise7Title = getResources().getString(R.string.trx_25);
            exerciseDesc11 = getResources().getString(R.string.trx_25);
            exercise7Gif = ExerciseImages.trxImage25;
            exercise7Video = StringConstants.trxVideo25;

            exercise8Title = getResources().getString(R.string.trx_20);
            exerciseDesc12 = getResources().getString(R.string.trx_20);
            exercise8Gif = ExerciseImages.trxImage20;
            exercise8Video = StringConstants.trxVideo20;

            exercise9Title = getResources().getString(R.string.trx_13);
            exerciseDesc13 = getResources().getString(R.string.trx_13);
            exercise9Gif = ExerciseImages.trxImage13;
            exercise9Video = StringConstants.trxVideo13;

            exercise10Title = getResources().getString(R.string.trx_25);
            exerciseDesc14 = getResources().getString(R.string.trx_25);
            exercise10Gif = ExerciseImages.trxImage25;
            exercise10Video = StringConstants.trxVideo25;

            exercise11Title = getResources().getString(R.string.trx_20);
            exercise11Desc = getResources().getString(R.string.trx_20);
            exercise11Gif = ExerciseImages.trxImage20;
            exercise11Video = StringConstants.trxVideo20;

            exercise12Title = getResources().getString(R.string.trx_13);
            exercise12Desc = getResources().getString(R.string.trx_13);
            exercise12Gif = ExerciseImages.trxImage13;
            exercise12Video = StringConstants.trxVideo13;

            exercise13Title = getResources().getString(R.string.trx_25);
            exercise13Desc = getResources().getString(R.string.trx_25);
            exercise13Gif = ExerciseImages.trxImage25;
            exercise13Video = StringConstants.trxVideo25;

            exercise14Title = getResources().getString(R.string.trx_20);
            exercise14Desc = getResources().getString(R.string.trx_20);
            exercise14Gif = ExerciseImages.trxImage20;
            exercise14Video = StringConstants.trxVideo20;

            exercise15Title = getResources().getString(R.string.trx_13);
            exercise15Desc = getResources().getString(R.string.trx_13);
            exercise15Gif = ExerciseImages.trxImage13;
            exercise15Video = StringConstants.trxVideo13;

        } else if (check_equipment4[0]) { // medball---------------------------------------------------------------------------------------------------

            equipmentName = getResources().getString(R.string.medBall);

            // Medicine-ball slots repeat the five-entry cycle 47, 46, 49, 52, 32 three times;
            // title and description share one resource.
            exercise1Title = getResources().getString(R.string.mbalon_47);
            exerciseDesc5 = getResources().getString(R.string.mbalon_47);
            exercise1Gif = ExerciseImages.medicineBallImage47;
            exercise1Video = StringConstants.medicineBallVideo47;

            exercise2Title = getResources().getString(R.string.mbalon_46);
            exerciseDesc6 = getResources().getString(R.string.mbalon_46);
            exercise2Gif = ExerciseImages.medicineBallImage46;
            exercise2Video = StringConstants.medicineBallVideo46;

            exercise3Title = getResources().getString(R.string.mbalon_49);
            exerciseDesc7 = getResources().getString(R.string.mbalon_49);
            exercise3Gif = ExerciseImages.medicineBallImage49;
            exercise3Video = StringConstants.medicineBallVideo49;

            exercise4Title = getResources().getString(R.string.mbalon_52);
            exerciseDesc8 = getResources().getString(R.string.mbalon_52);
            exercise4Gif = ExerciseImages.medicineBallImage52;
            exercise4Video = StringConstants.medicineBallVideo52;

            exercise5Title = getResources().getString(R.string.mbalon_32);
            exerciseDesc9 = getResources().getString(R.string.mbalon_32);
            exercise5Gif = ExerciseImages.medicineBallImage32;
            exercise5Video = StringConstants.medicineBallVideo32;

            exercise6Title = getResources().getString(R.string.mbalon_47);
            exerciseDesc10 = getResources().getString(R.string.mbalon_47);
            exercise6Gif = ExerciseImages.medicineBallImage47;
            exercise6Video = StringConstants.medicineBallVideo47;

            exercise7Title = getResources().getString(R.string.mbalon_46);
            exerciseDesc11 = getResources().getString(R.string.mbalon_46);
            exercise7Gif = ExerciseImages.medicineBallImage46;
            exercise7Video = StringConstants.medicineBallVideo46;

            exercise8Title = getResources().getString(R.string.mbalon_49);
            exerciseDesc12 = getResources().getString(R.string.mbalon_49);
            exercise8Gif = ExerciseImages.medicineBallImage49;
            exercise8Video = StringConstants.medicineBallVideo49;

            exercise9Title = getResources().getString(R.string.mbalon_52);
            exerciseDesc13 = getResources().getString(R.string.mbalon_52);
            exercise9Gif = ExerciseImages.medicineBallImage52;
            exercise9Video = StringConstants.medicineBallVideo52;

            exercise10Title = getResources().getString(R.string.mbalon_32);
            exerciseDesc14 = getResources().getString(R.string.mbalon_32);
            exercise10Gif = ExerciseImages.medicineBallImage32;
            exercise10Video = StringConstants.medicineBallVideo32;

            exercise11Title = getResources().getString(R.string.mbalon_47);
            exercise11Desc = getResources().getString(R.string.mbalon_47);
            exercise11Gif = ExerciseImages.medicineBallImage47;
            exercise11Video = StringConstants.medicineBallVideo47;

            exercise12Title = getResources().getString(R.string.mbalon_46);
            exercise12Desc = getResources().getString(R.string.mbalon_46);
            exercise12Gif = ExerciseImages.medicineBallImage46;
            exercise12Video = StringConstants.medicineBallVideo46;

            exercise13Title = getResources().getString(R.string.mbalon_49);
            exercise13Desc = getResources().getString(R.string.mbalon_49);
            exercise13Gif = ExerciseImages.medicineBallImage49;
            exercise13Video = StringConstants.medicineBallVideo49;

            exercise14Title = getResources().getString(R.string.mbalon_52);
            exercise14Desc = getResources().getString(R.string.mbalon_52);
            exercise14Gif = ExerciseImages.medicineBallImage52;
            exercise14Video = StringConstants.medicineBallVideo52;

            exercise15Title = getResources().getString(R.string.mbalon_32);
            exercise15Desc = getResources().getString(R.string.mbalon_32);
            exercise15Gif = ExerciseImages.medicineBallImage32;
            exercise15Video = StringConstants.medicineBallVideo32;

        } else if (check_equipment5[0]) { // kettlebell-------------------------------------------------------------------------------------------------------------------------------------

            equipmentName = getResources().getString(R.string.kettbell);

            // Kettlebell slots cycle through four entries (22, 01, 03, 43). Since 15 is not a
            // multiple of 4, slots 13 to 15 end on 22, 01, 03, so 43 appears three times and the
            // other three entries four times each.
            exercise1Title = getResources().getString(R.string.kett_22);
            exerciseDesc5 = getResources().getString(R.string.kett_22);
            exercise1Gif = ExerciseImages.kettlebellImage22;
            exercise1Video = StringConstants.kettlebellVideo22;

            exercise2Title = getResources().getString(R.string.kett_01);
            exerciseDesc6 = getResources().getString(R.string.kett_01);
            exercise2Gif = ExerciseImages.kettlebellImage01;
            exercise2Video = StringConstants.kettlebellVideo01;

            exercise3Title = getResources().getString(R.string.kett_03);
            exerciseDesc7 = getResources().getString(R.string.kett_03);
            exercise3Gif = ExerciseImages.kettlebellImage03;
            exercise3Video = StringConstants.kettlebellVideo03;

            exercise4Title = getResources().getString(R.string.kett_43);
            exerciseDesc8 = getResources().getString(R.string.kett_43);
            exercise4Gif = ExerciseImages.kettlebellImage43;
            exercise4Video = StringConstants.kettlebellVideo43;

            exercise5Title = getResources().getString(R.string.kett_22);
            exerciseDesc9 = getResources().getString(R.string.kett_22);
            exercise5Gif = ExerciseImages.kettlebellImage22;
            exercise5Video = StringConstants.kettlebellVideo22;

            exercise6Title = getResources().getString(R.string.kett_01);
            exerciseDesc10 = getResources().getString(R.string.kett_01);
            exercise6Gif = ExerciseImages.kettlebellImage01;
            exercise6Video = StringConstants.kettlebellVideo01;

            exercise7Title = getResources().getString(R.string.kett_03);
            exerciseDesc11 = getResources().getString(R.string.kett_03);
            exercise7Gif = ExerciseImages.kettlebellImage03;
            exercise7Video = StringConstants.kettlebellVideo03;

            exercise8Title = getResources().getString(R.string.kett_43);
            exerciseDesc12 = getResources().getString(R.string.kett_43);
            exercise8Gif = ExerciseImages.kettlebellImage43;
            exercise8Video = StringConstants.kettlebellVideo43;

            exercise9Title = getResources().getString(R.string.kett_22);
            exerciseDesc13 = getResources().getString(R.string.kett_22);
            exercise9Gif = ExerciseImages.kettlebellImage22;
            exercise9Video = StringConstants.kettlebellVideo22;

            exercise10Title = getResources().getString(R.string.kett_01);
            exerciseDesc14 = getResources().getString(R.string.kett_01);
            exercise10Gif = ExerciseImages.kettlebellImage01;
            exercise10Video = StringConstants.kettlebellVideo01;

            exercise11Title = getResources().getString(R.string.kett_03);
            exercise11Desc = getResources().getString(R.string.kett_03);
            exercise11Gif = ExerciseImages.kettlebellImage03;
            exercise11Video = StringConstants.kettlebellVideo03;

            exercise12Title = getResources().getString(R.string.kett_43);
            exercise12Desc = getResources().getString(R.string.kett_43);
            exercise12Gif = ExerciseImages.kettlebellImage43;
            exercise12Video = StringConstants.kettlebellVideo43;

            exercise13Title = getResources().getString(R.string.kett_22);
            exercise13Desc = getResources().getString(R.string.kett_22);
            exercise13Gif = ExerciseImages.kettlebellImage22;
            exercise13Video = StringConstants.kettlebellVideo22;

            exercise14Title = getResources().getString(R.string.kett_01);
            exercise14Desc = getResources().getString(R.string.kett_01);
            exercise14Gif = ExerciseImages.kettlebellImage01;
            exercise14Video = StringConstants.kettlebellVideo01;

            exercise15Title = getResources().getString(R.string.kett_03);
            exercise15Desc = getResources().getString(R.string.kett_03);
            exercise15Gif = ExerciseImages.kettlebellImage03;
            exercise15Video = StringConstants.kettlebellVideo03;

        } else if (check_equipment6[0]) { // swissball---------------------------------------------------------------------------------------------------

            equipmentName = getResources().getString(R.string.swisBall);

            // Swiss-ball slots repeat the three-entry cycle 51, 11, 04 five times; title and
            // description share one resource.
            exercise1Title = getResources().getString(R.string.swiss_51);
            exerciseDesc5 = getResources().getString(R.string.swiss_51);
            exercise1Gif = ExerciseImages.swissBallImage51;
            exercise1Video = StringConstants.swissBallVideo51;

            exercise2Title = getResources().getString(R.string.swiss_11);
            exerciseDesc6 = getResources().getString(R.string.swiss_11);
            exercise2Gif = ExerciseImages.swissBallImage11;
            exercise2Video = StringConstants.swissBallVideo11;

            exercise3Title = getResources().getString(R.string.swiss_04);
            exerciseDesc7 = getResources().getString(R.string.swiss_04);
            exercise3Gif = ExerciseImages.swissBallImage04;
            exercise3Video = StringConstants.swissBallVideo04;

            exercise4Title = getResources().getString(R.string.swiss_51);
            exerciseDesc8 = getResources().getString(R.string.swiss_51);
            exercise4Gif = ExerciseImages.swissBallImage51;
            exercise4Video = StringConstants.swissBallVideo51;

            exercise5Title = getResources().getString(R.string.swiss_11);
            exerciseDesc9 = getResources().getString(R.string.swiss_11);
            exercise5Gif = ExerciseImages.swissBallImage11;
            exercise5Video = StringConstants.swissBallVideo11;

            exercise6Title = getResources().getString(R.string.swiss_04);
            exerciseDesc10 = getResources().getString(R.string.swiss_04);
            exercise6Gif = ExerciseImages.swissBallImage04;
            exercise6Video = StringConstants.swissBallVideo04;

            exercise7Title = getResources().getString(R.string.swiss_51);
            exerciseDesc11 = getResources().getString(R.string.swiss_51);
            exercise7Gif = ExerciseImages.swissBallImage51;
            exercise7Video = StringConstants.swissBallVideo51;

            exercise8Title = getResources().getString(R.string.swiss_11);
            exerciseDesc12 = getResources().getString(R.string.swiss_11);
            exercise8Gif = ExerciseImages.swissBallImage11;
            exercise8Video = StringConstants.swissBallVideo11;

            exercise9Title = getResources().getString(R.string.swiss_04);
            exerciseDesc13 = getResources().getString(R.string.swiss_04);
            exercise9Gif = ExerciseImages.swissBallImage04;
            exercise9Video = StringConstants.swissBallVideo04;

            exercise10Title = getResources().getString(R.string.swiss_51);
            exerciseDesc14 = getResources().getString(R.string.swiss_51);
            exercise10Gif = ExerciseImages.swissBallImage51;
            exercise10Video = StringConstants.swissBallVideo51;

            exercise11Title = getResources().getString(R.string.swiss_11);
            exercise11Desc = getResources().getString(R.string.swiss_11);
            exercise11Gif = ExerciseImages.swissBallImage11;
            exercise11Video = StringConstants.swissBallVideo11;

            exercise12Title = getResources().getString(R.string.swiss_04);
            exercise12Desc = getResources().getString(R.string.swiss_04);
            exercise12Gif = ExerciseImages.swissBallImage04;
            exercise12Video = StringConstants.swissBallVideo04;

            exercise13Title = getResources().getString(R.string.swiss_51);
            exercise13Desc = getResources().getString(R.string.swiss_51);
            exercise13Gif = ExerciseImages.swissBallImage51;
            exercise13Video = StringConstants.swissBallVideo51;

            exercise14Title = getResources().getString(R.string.swiss_11);
            exercise14Desc = getResources().getString(R.string.swiss_11);
            exercise14Gif = ExerciseImages.swissBallImage11;
            exercise14Video = StringConstants.swissBallVideo11;

            exercise15Title = getResources().getString(R.string.swiss_04);
            exercise15Desc = getResources().getString(R.string.swiss_04);
            exercise15Gif = ExerciseImages.swissBallImage04;
            exercise15Video = StringConstants.swissBallVideo04;

        } else if (check_equipment7[0]) { // bosu---------------------------------------------------------------------------------------------------

            equipmentName = getResources().getString(R.string.bosu);

            // Bosu slots repeat the five-entry cycle 38, 34, 06, 07, 30 three times; title and
            // description share one resource.
            exercise1Title = getResources().getString(R.string.bosu_38);
            exerciseDesc5 = getResources().getString(R.string.bosu_38);
            exercise1Gif = ExerciseImages.bosuImage38;
            exercise1Video = StringConstants.bosuVideo38;

            exercise2Title = getResources().getString(R.string.bosu_34);
            exerciseDesc6 = getResources().getString(R.string.bosu_34);
            exercise2Gif = ExerciseImages.bosuImage34;
            exercise2Video = StringConstants.bosuVideo34;

            exercise3Title = getResources().getString(R.string.bosu_06);
            exerciseDesc7 = getResources().getString(R.string.bosu_06);
            exercise3Gif = ExerciseImages.bosuImage06;
            exercise3Video = StringConstants.bosuVideo06;

            exercise4Title = getResources().getString(R.string.bosu_07);
            exerciseDesc8 = getResources().getString(R.string.bosu_07);
            exercise4Gif = ExerciseImages.bosuImage07;
            exercise4Video = StringConstants.bosuVideo07;

            exercise5Title = getResources().getString(R.string.bosu_30);
            exerciseDesc9 = getResources().getString(R.string.bosu_30);
            exercise5Gif = ExerciseImages.bosuImage30;
            exercise5Video = StringConstants.bosuVideo30;

            exercise6Title = getResources().getString(R.string.bosu_38);
            exerciseDesc10 = getResources().getString(R.string.bosu_38);
            exercise6Gif = ExerciseImages.bosuImage38;
            exercise6Video = StringConstants.bosuVideo38;

            exercise7Title = getResources().getString(R.string.bosu_34);
            exerciseDesc11 = getResources().getString(R.string.bosu_34);
            exercise7Gif = ExerciseImages.bosuImage34;
            exercise7Video = StringConstants.bosuVideo34;

            exercise8Title = getResources().getString(R.string.bosu_06);
            exerciseDesc12 = getResources().getString(R.string.bosu_06);
            exercise8Gif = ExerciseImages.bosuImage06;
            exercise8Video = StringConstants.bosuVideo06;

            exercise9Title = getResources().getString(R.string.bosu_07);
            exerciseDesc13 = getResources().getString(R.string.bosu_07);
            exercise9Gif = ExerciseImages.bosuImage07;
            exercise9Video = StringConstants.bosuVideo07;

            exercise10Title = getResources().getString(R.string.bosu_30);
            exerciseDesc14 = getResources().getString(R.string.bosu_30);
            exercise10Gif = ExerciseImages.bosuImage30;
            exercise10Video = StringConstants.bosuVideo30;

            exercise11Title = getResources().getString(R.string.bosu_38);
            exercise11Desc = getResources().getString(R.string.bosu_38);
            exercise11Gif = ExerciseImages.bosuImage38;
            exercise11Video = StringConstants.bosuVideo38;

            exercise12Title = getResources().getString(R.string.bosu_34);
            exercise12Desc = getResources().getString(R.string.bosu_34);
            exercise12Gif = ExerciseImages.bosuImage34;
            exercise12Video = StringConstants.bosuVideo34;

            exercise13Title = getResources().getString(R.string.bosu_06);
            exercise13Desc = getResources().getString(R.string.bosu_06);
            exercise13Gif = ExerciseImages.bosuImage06;
            exercise13Video = StringConstants.bosuVideo06;

            exercise14Title = getResources().getString(R.string.bosu_07);
            exercise14Desc = getResources().getString(R.string.bosu_07);
            exercise14Gif = ExerciseImages.bosuImage07;
            exercise14Video = StringConstants.bosuVideo07;

            exercise15Title = getResources().getString(R.string.bosu_30);
            exercise15Desc = getResources().getString(R.string.bosu_30);
            exercise15Gif = ExerciseImages.bosuImage30;
            exercise15Video = StringConstants.bosuVideo30;

        }

        // Titles go into text01 to text15 in slot order; these ids must line up with the slot
        // numbers used by the row handlers below.
        TextView textViewTexto01 = findViewById(R.id.text01);
        textViewTexto01.setText(exercise1Title);
        TextView textViewTexto02 = findViewById(R.id.text02);
        textViewTexto02.setText(exercise2Title);
        TextView textViewTexto03 = findViewById(R.id.text03);
        textViewTexto03.setText(exercise3Title);
        TextView textViewTexto04 = findViewById(R.id.text04);
        textViewTexto04.setText(exercise4Title);
        TextView textViewTexto05 = findViewById(R.id.text05);
        textViewTexto05.setText(exercise5Title);
        TextView textViewTexto06 = findViewById(R.id.text06);
        textViewTexto06.setText(exercise6Title);
        TextView textViewTexto07 = findViewById(R.id.text07);
        textViewTexto07.setText(exercise7Title);
        TextView textViewTexto08 = findViewById(R.id.text08);
        textViewTexto08.setText(exercise8Title);
        TextView textViewTexto09 = findViewById(R.id.text09);
        textViewTexto09.setText(exercise9Title);
        TextView textViewTexto10 = findViewById(R.id.text10);
        textViewTexto10.setText(exercise10Title);
        TextView textViewTexto11 = findViewById(R.id.text11);
        textViewTexto11.setText(exercise11Title);
        TextView textViewTexto12 = findViewById(R.id.text12);
        textViewTexto12.setText(exercise12Title);
        TextView textViewTexto13 = findViewById(R.id.text13);
        textViewTexto13.setText(exercise13Title);
        TextView textViewTexto14 = findViewById(R.id.text14);
        textViewTexto14.setText(exercise14Title);
        TextView textViewTexto15 = findViewById(R.id.text15);
        textViewTexto15.setText(exercise15Title);

        // Glide loads each slot's Gif value into gif01 to gif15, using the values the equipment
        // branch has just assigned.
        GifImageView gifView1 = findViewById(R.id.gif01);
        Glide.with(this).load(exercise1Gif).into(gifView1);
        GifImageView gifView2 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise2Gif).into(gifView2);
        GifImageView gifView3 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise3Gif).into(gifView3);
        GifImageView gifView4 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise4Gif).into(gifView4);
        GifImageView gifView5 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise5Gif).into(gifView5);
        GifImageView gifView6 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise6Gif).into(gifView6);
        GifImageView gifView7 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise7Gif).into(gifView7);
        GifImageView gifView8 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise8Gif).into(gifView8);
        GifImageView gifView9 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise9Gif).into(gifView9);
        GifImageView gifView10 = findViewById(R.id.gif10);
        Glide.with(this).load(exercise10Gif).into(gifView10);
        GifImageView gifView11 = findViewById(R.id.gif11);
        Glide.with(this).load(exercise11Gif).into(gifView11);
        GifImageView gifView12 = findViewById(R.id.gif12);
        Glide.with(this).load(exercise12Gif).into(gifView12);
        GifImageView gifView13 = findViewById(R.id.gif13);
        Glide.with(this).load(exercise13Gif).into(gifView13);
        GifImageView gifView14 = findViewById(R.id.gif14);
        Glide.with(this).load(exercise14Gif).into(gifView14);
        GifImageView gifView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(gifView15);

        // Every slot shows the same work time, the exerciseSeconds chosen by duration and level.
        TextView textViewSecs01 = findViewById(R.id.secs01);
        textViewSecs01.setText(exerciseSeconds);
        TextView textViewSecs02 = findViewById(R.id.secs02);
        textViewSecs02.setText(exerciseSeconds);
        TextView textViewSecs03 = findViewById(R.id.secs03);
        textViewSecs03.setText(exerciseSeconds);
        TextView textViewSecs04 = findViewById(R.id.secs04);
        textViewSecs04.setText(exerciseSeconds);
        TextView textViewSecs05 = findViewById(R.id.secs05);
        textViewSecs05.setText(exerciseSeconds);
        TextView textViewSecs06 = findViewById(R.id.secs06);
        textViewSecs06.setText(exerciseSeconds);
        TextView textViewSecs07 = findViewById(R.id.secs07);
        textViewSecs07.setText(exerciseSeconds);
        TextView textViewSecs08 = findViewById(R.id.secs08);
        textViewSecs08.setText(exerciseSeconds);
        TextView textViewSecs09 = findViewById(R.id.secs09);
        textViewSecs09.setText(exerciseSeconds);
        TextView textViewSecs10 = findViewById(R.id.secs10);
        textViewSecs10.setText(exerciseSeconds);
        TextView textViewSecs11 = findViewById(R.id.secs11);
        textViewSecs11.setText(exerciseSeconds);
        TextView textViewSecs12 = findViewById(R.id.secs12);
        textViewSecs12.setText(exerciseSeconds);
        TextView textViewSecs13 = findViewById(R.id.secs13);
        textViewSecs13.setText(exerciseSeconds);
        TextView textViewSecs14 = findViewById(R.id.secs14);
        textViewSecs14.setText(exerciseSeconds);
        TextView textViewSecs15 = findViewById(R.id.secs15);
        textViewSecs15.setText(exerciseSeconds);

        // Each layoutEjerNN row opens the detail screen for slot NN.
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

        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set, so the countdown cancels at its next tick and a pending
                // finish does nothing while the detail screen is open. onPause then sees the flags
                // and does not arm restartOnResume, so on return the timer stays stopped until
                // play is pressed.
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act10Ef.this, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                // Slot 1 takes its description from exerciseDesc5, following the naming offset;
                // every row sends the same four extra keys.
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act10Ef.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                // Slot 2 pairs with exerciseDesc6, and so on up to slot 10 with exerciseDesc14.
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act10Ef.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act10Ef.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act10Ef.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act10Ef.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act10Ef.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act10Ef.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act10Ef.this, DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act10Ef.this, DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act10Ef.this, DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                // From slot 11 onward the description comes from exerciseNDesc.
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act10Ef.this, DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act10Ef.this, DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act10Ef.this, DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act10Ef.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });

/*************************    T I M E R    *************************/

        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar by 180 degrees reverses the side its fill is drawn from as progress
        // falls.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        startText = findViewById(R.id.timer2);
        // The prompt stays until the first tick blanks it.
        startText.setText(R.string.start);
        voiceSpeaker = new TextToSpeaker();
        // Initialised before any handler that speaks is wired.
        voiceSpeaker.init(this);

        /*************************    B O T O N E S    *************************/

        ImageView button_back = findViewById(R.id.buttonClose);
        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close reuses the back behaviour: leaving is set, this screen finishes and
                // MainActivity is started.
                onBackPressed();
            }
        });

        ImageView button_menu = findViewById(R.id.buttonMenu);
        button_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built with this activity, and the countdown flags are left
                // untouched, so a running countdown keeps going.
                new MenuDialog(Act10Ef.this);
            }
        });

        ImageView button_settings = findViewById(R.id.buttonEditar);
        button_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only paused is set, so onPause does not arm a restart and the countdown stays
                // stopped after returning. The workout choices are not read again on return,
                // because they are applied only in onCreate.
                paused = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Must be assigned before the play and pause buttons are wired, since both startCountdown
        // and the pause handler read it.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView button_detail = findViewById(R.id.buttonInfo);
        button_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the info sheet pauses the countdown, and it stays paused after the sheet
                // closes until play is pressed.
                paused = true;
                new InfoDialog(Act10Ef.this);
            }
        });

        ImageView button_play = findViewById(R.id.continuar);
        button_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts or resumes from remainingMillis and clears both flags.
                startCountdown();
            }
        });

        ImageView button_pause = findViewById(R.id.pausa);
        button_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pause phrase is spoken first. The countdown itself stops when the next
                // onTick sees paused set.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String speech = getResources().getString(R.string.sn_pause);
                    voiceSpeaker.speak(speech);
                }
                paused = true;
            }
        });

        // The class declares no onNewIntent of its own, so the launch intent goes to the inherited
        // handler.
        onNewIntent(getIntent());
    }

    /*************************    D I A L O G O    *************************/

    public class InfoDialog {

        /**
         * Builds and shows the sheet at once and keeps no reference to it. Only the OK button or
         * the back key, allowed by setCancelable(true), closes it.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // The no-title feature is requested before setContentView, since window features must
            // be requested before content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full width and content height, anchored to the bottom with the configured animation
            // style.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView detailTitulo = dialog.findViewById(R.id.textRutina);
            // Reads the static fields, so the sheet shows the values written by the last onCreate.
            detailTitulo.setText(titleRes);
            TextView detailDesc = dialog.findViewById(R.id.textDesc);
            detailDesc.setText(descRes);
            TextView detailTextTimeEx = dialog.findViewById(R.id.textTimeEx);
            // The work and rest values are the raw second strings, shown without a unit.
            detailTextTimeEx.setText(exerciseSeconds);
            TextView detailTextTimeRest = dialog.findViewById(R.id.textTimeRest);
            detailTextTimeRest.setText(restSeconds);
            TextView detailTextCoach = dialog.findViewById(R.id.textCoach);
            detailTextCoach.setText(equipmentName);

            Button okButton = dialog.findViewById(R.id.buttonOk);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing leaves paused true; the countdown does not resume on its own.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // adView stays null if the posted loadAd never ran before destruction.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The ad is paused before the countdown check so that both stop together when the
            // screen goes to the background.
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            // The restart is armed only while the countdown is live. A pause, row tap, settings or
            // info action has already set a flag, so returning from those does not restart it.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // super.onResume runs first, and the flag is cleared before restarting. Example: Home
        // pressed with 4300 ms left resumes from about 4300 ms, because startCountdown reuses
        // remainingMillis.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // The ad is resumed after the countdown restart, mirroring onPause.
        if (adView != null) {
            adView.resume();
        }
    }


}
