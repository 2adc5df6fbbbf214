/*
 * Builds a timed routine screen. onCreate reads duration, level and equipment flags from the
 * "Workout" preferences and stores the chosen texts, seconds, GIF and video strings in public
 * static fields. It then fills the header and fifteen exercise rows from those fields. A countdown
 * started by the continue button, or restarted by onResume, counts down remainingMillis, updating
 * the timer text and progress bar each tick; when it ends it plays an alert and speech according
 * to "pito" and "voz" and hands over to ActFrags. The isPaused and isFinished flags are the shared
 * stop signal: pause, info, edit, back and each exercise row set one or both, and the timer
 * cancels itself at its next tick. A banner ad is sized from its container after layout, hidden
 * when a subscription flag is set, and follows the activity's pause, resume and destroy.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E02;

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
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.sound.AlertSound;

/**
 * Timer and view state live in instance fields, one timer per activity instance. Routine data
 * lives in static fields that outlive the instance and keep the last values written by any
 * onCreate run.
 */
public class Act02Ef extends AppCompatActivity {
     /**
      * Shows the whole seconds left, written on each tick as millisUntilFinished / 1000 with the
      * fraction dropped.
      */
     private TextView timerText;
     /**
      * Shows the start text set in onCreate until the first tick of a running timer clears it to
      * an empty string.
      */
     private TextView statusText;
     /**
      * Filled from millisUntilFinished / 100 on each tick and set to 0 in onFinish; onCreate
      * rotates the view by 180 degrees.
      */
     private ProgressBar progressBar;
     /**
      * Handle to the "Workout" preferences, from which onCreate reads the duration, level and
      * equipment flags; this class only reads it.
      */
     SharedPreferences workoutPrefs;
     /**
      * The countdown reads these two flags in onTick and onFinish. Setting either one stops a
      * running timer at its next tick, up to 100 ms later, not at once.
      */
     private boolean isPaused = false;
     private boolean isFinished = false;
     /**
      * Milliseconds left, starting at 10 * 1000 = 10 seconds. Each live tick overwrites it with
      * millisUntilFinished, and startCountdown begins every new timer from it. So after a pause
      * the timer resumes from the last saved tick rather than from 10 seconds, and the time
      * between that tick and the pause is counted again.
      */
     private long remainingMillis = 10*1000;
     /**
      * The current timer. startCountdown cancels the previous object before replacing it, so an
      * older timer does not keep ticking beside the new one. It is null until the first start,
      * which onPause checks.
      */
     private TickCountdown countdown;
     /**
      * Set by onPause only when it cancelled a running timer, and cleared by onResume before that
      * method restarts the timer, so each such pause leads to exactly one restart.
      */
     private boolean restartOnResume = false;
     /**
      * Default preferences holding the "pito" and "voz" switches, both read with default true. It
      * is assigned in onCreate, before any click or timer callback that reads it can run.
      */
     private SharedPreferences defaultPrefs;
    /**
     * Speech helper created and initialised in onCreate. speak is called from startCountdown,
     * onFinish and the pause button whenever "voz" is on.
     */
    private TextToSpeaker speechHelper = null;
     /**
      * Routine header values set in onCreate; routineTitleRes and routineDescRes are also read by
      * InfoDialog. Because they are static, they keep their values after this activity ends.
      */
     public static int exerciseImageRes;
     public static int routineTitleRes;
     public static int routineDescRes;
     /**
      * Set only inside the duration and level branches of onCreate. If no level flag is true, it
      * keeps whatever an earlier run stored, which is 0 before any run.
      */
     public static int levelRes;
     /**
      * Exercise and rest seconds are kept as strings because they go straight into TextViews; for
      * example, the 20-minute, level1 branch gives "30" and "50". Every row shows the same
      * exerciseSecs, and the countdown reads neither value.
      */
     public static String exerciseSecs;
     public static String restSecs;
     /**
      * Text from one of seven equipment resource strings, chosen by the first true equip flag and
      * shown by InfoDialog.
      */
     public static String coachName;
     /**
      * Fifteen rows of exercise data numbered 1 to 15, matching the text, gif, secs and layoutEjer
      * view ids with the same number. All four groups are written together inside one equipment
      * branch.
      */
     public static String exerciseTitle1,exerciseTitle2,exerciseTitle3,exerciseTitle4,exerciseTitle5,exerciseTitle6,exerciseTitle7,exerciseTitle8,exerciseTitle9;
     public static String exerciseTitle10,exerciseTitle11,exerciseTitle12,exerciseTitle13,exerciseTitle14,exerciseTitle15;
     /**
      * Descriptions passed as the "desc" extra; in every equipment branch except equip1, the same
      * resource string supplies both the title and the description.
      */
     public static String exerciseDesc1,exerciseDesc2,exerciseDesc3,exerciseDesc4,exerciseDesc5,exerciseDesc6,exerciseDesc7,exerciseDesc8,exerciseDesc9;
     public static String exerciseDesc10,exerciseDesc11,exerciseDesc12,exerciseDesc13,exerciseDesc14,exerciseDesc15;
     /**
      * GIF sources that onCreate hands to Glide and that each row click passes on as the "gif"
      * extra.
      */
     public static String exerciseGif1,exerciseGif2,exerciseGif3,exerciseGif4,exerciseGif5,exerciseGif6,exerciseGif7,exerciseGif8,exerciseGif9;
     public static String exerciseGif10,exerciseGif11,exerciseGif12,exerciseGif13,exerciseGif14,exerciseGif15;
     /**
      * Video strings only passed on as the "video" extra to DetailActCls; nothing in this class
      * plays them.
      */
     public static String exerciseVideo1,exerciseVideo2,exerciseVideo3,exerciseVideo4,exerciseVideo5,exerciseVideo6,exerciseVideo7,exerciseVideo8,exerciseVideo9;
     public static String exerciseVideo10,exerciseVideo11,exerciseVideo12,exerciseVideo13,exerciseVideo14,exerciseVideo15;
     /**
      * Layout container for the single banner. Its visibility depends on the subscription flags,
      * and its width sizes the ad.
      */
     private FrameLayout adContainer;
     /**
      * Created by loadBannerAd and null until the posted load runs, which is why onPause, onResume
      * and onDestroy check for null.
      */
     private AdView adView;


     /**
      * Computes the anchored adaptive banner size in dp. It takes the container width in pixels,
      * falls back to the full screen width when the container reports 0, and divides by density.
      * For example, 1080 px at density 2.75 gives 392.7, truncated to 392 dp.
      */
     private com.google.android.gms.ads.AdSize getAdSize() {
         // Determine the screen width (less decorations) to use for the ad width.

         Display display = getWindowManager().getDefaultDisplay();
         DisplayMetrics outMetrics = new DisplayMetrics();
         // Fills outMetrics with the default display's size and density; only widthPixels and
         // density are used below.
         display.getMetrics(outMetrics);

         float widthPixels = outMetrics.widthPixels;
         float density = outMetrics.density;

         // calculate the ad width and use an anchored adaptive ad with that value
         float adWidthPixels = adContainer.getWidth();

         // A width of 0 means no layout pass has measured the container yet.
         if (adWidthPixels == 0) {
             adWidthPixels = widthPixels;
         }

         // The cast truncates toward zero, so a fractional dp width is rounded down.
         int adWidth = (int) (adWidthPixels / density);
         // The returned height depends on the current orientation and on this dp width.
         return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize( this , adWidth);
     }
     /**
      * Opens the private preference file that holds the subscription flags read by isFlagEnabled
      * and isSettingEnabled. The framework returns the same cached instance for the same name on
      * each call.
      */
     private SharedPreferences getAppPreferences() {
         return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
     }
     /**
      * Builds a new AdView on each call, replaces anything in adContainer with it, then sizes and
      * requests it. The size is set before loadAd, as the SDK requires. onCreate posts this method
      * so that it runs after onCreate returns, by which time the container may have a measured
      * width.
      */
     private void loadBannerAd() {
         adView = new AdView(this);
         adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

         // Remove existing ad view if present (to avoid duplicates)
         adContainer .removeAllViews();

         // Add new ad view to the container
         adContainer.addView(adView);

         // Define ad size
         AdSize adSize = getAdSize();
         adView.setAdSize(adSize);
         // Load ad request
         AdRequest adRequest = new AdRequest.Builder().build();
         // Loading runs asynchronously, and no listener is attached here for success or failure.
         adView.loadAd(adRequest);
     }
    /**
     * Starts a countdown from remainingMillis with a 100 ms tick. Each call creates a new timer
     * object. An older timer is cancelled first.
     */
    private void startCountdown() {
        // Both flags must be cleared before the new timer exists, because its first tick checks
        // them; a leftover true would cancel it at once.
        isPaused = false;
        isFinished = false;
        long millisInFuture = remainingMillis;
        // Cancelling first stops a second press of the continue button from leaving the earlier
        // timer running. The new timer still starts from the last saved remainingMillis.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(millisInFuture, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A stop requested by pause, back, info, edit or an exercise row is seen here, up
                // to one tick later. remainingMillis is not updated on the cancelling tick, so it
                // keeps the value from the tick before.
                if (isPaused || isFinished) {
                    cancel();
                } else {
                    // Integer division floors both values. With 7,450 ms left, the text shows 7
                    // and progress becomes 74; at 10,000 ms they are 10 and 100.
                    int seconds = (int) (millisUntilFinished / 1000);
                    timerText.setText(String.valueOf(seconds));
                    statusText.setText("");
                    // Calculate the progress value
                    int progress = (int) (millisUntilFinished / 100);
                    // Update the ProgressBar
                    progressBar.setProgress(progress);

                    // Save remaining time
                    remainingMillis = millisUntilFinished;
                }
            }
            @Override
            public void onFinish() {
                // A timer that was flagged to stop but still reaches its end does nothing, so no
                // sound, speech or navigation follows a pause or exit.
                if (isPaused || isFinished) return;
                // Both switches default to true when never set, so without saved settings the
                // alert plays and the speech is spoken.
                if(defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if(defaultPrefs.getBoolean("voz", true)) {
                    // The spoken text is the static row-1 title, as set by the last onCreate.
                    String speak = exerciseTitle1;
                    speechHelper.speak(speak);
                }

                progressBar.setProgress(0);
                // Redirigir a la siguiente actividad
                Intent intent = new Intent(Act02Ef.this, ActFrags.class);
                // Starts ActFrags with a plain intent carrying no extras, then suppresses the
                // transition animation.
                startActivity(intent);
                overridePendingTransition(0, 0); // Sin animación de transición
                // finishAffinity closes this activity and the activities below it in the task that
                // share its affinity, so going back from ActFrags does not return here.
                finishAffinity();  // Cierra todas las actividades
            }
        };
        // The start announcement follows start() and is spoken on every start, including each
        // continue press and the restart from onResume.
        countdown.start();
        if(defaultPrefs.getBoolean("voz", true)) {
            String startText = getResources().getString(R.string.start2);
            speechHelper.speak(startText);
        }
    }
     /**
      * This method and isSettingEnabled both read a boolean from the same file with default false,
      * so a key that was never written counts as off.
      */
     public boolean isFlagEnabled(String flag){
         SharedPreferences prefs = getAppPreferences();
         return prefs.getBoolean(flag, false);
     }
     public boolean isSettingEnabled(String flag){
         SharedPreferences prefs = getAppPreferences();
         return prefs.getBoolean(flag, false);
     }
    /**
     * Sets isFinished so any running timer cancels at its next tick and its onFinish does nothing.
     * It then closes this screen and opens MainActivity; the close button routes here too.
     */
    @Override public void onBackPressed() {
        isFinished = true;
        // Finalizar la actividad actual y volver a MainActivity
        finish();
        // finish runs before startActivity, but the activity only closes after this method
        // returns, so starting MainActivity from here still works.
        Intent intent = new Intent(Act02Ef.this, MainActivity.class);
        startActivity(intent);}
    /**
     * Builds everything in one pass: orientation and layout, ad setup, routine choice from
     * preferences, the fifteen rows and their click handlers, timer views, buttons, and finally
     * defaultPrefs. The timer is not started here; it waits for the continue button or a restart
     * in onResume.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set the screen orientation using ActivityInfo constants
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Every findViewById call below depends on this layout being set first.
        setContentView(R.layout.activity_clase_efect);

         String TAG = "MyActivity";
         Log.d(TAG,"Google Mobile Ads SDK Version: " + MobileAds.getVersion());
         // The completion callback is empty, so nothing waits for initialisation; the banner load
         // is posted separately.
         MobileAds.initialize(this, new OnInitializationCompleteListener() {
             @Override
             public void onInitializationComplete(InitializationStatus initializationStatus) {}});


        // Registers the listed test device ids for every later ad request made by this process.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        // Must be found before the subscription check and before loadBannerAd reads its width.
        adContainer = findViewById(R.id.ad_view_container);

        // Hides the banner when any of the four subscription flags is true. Each read defaults to
        // false, so a device with none of them stored shows the ad.
        if( isSettingEnabled(SubsActivity.PREF_SUB_MONTHLY)|| isSettingEnabled(SubsActivity.PREF_SUB_YEARLY) || isSettingEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            // Hide the ad container if any of the "adremove" settings are enabled or RECHECK_ADREMOVEPREF is true
            adContainer.setVisibility(View.GONE);
        } else {
            // Show the ad container
            adContainer.setVisibility(View.VISIBLE);}

        // post queues loadBannerAd on the UI thread to run after onCreate returns, giving the
        // container a chance to be measured before getAdSize reads its width.
        adContainer.post(new Runnable() {
             @Override
             public void run() {
                 loadBannerAd();
             }
         });




        // Defaults of true for 20min, level1 and equip1 yield a full routine even when nothing was
        // saved.
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Each one-element array holds a single flag, and only index 0 is read.
        boolean[] m15min = {workoutPrefs.getBoolean("15min", false )};
        boolean[] m20min = {workoutPrefs.getBoolean("20min", true)};
        boolean[] m25min = {workoutPrefs.getBoolean("25min", false)};
        boolean[] l1 = {workoutPrefs.getBoolean("level1",  true)};
        boolean[] l2 = {workoutPrefs.getBoolean("level2",false)};
        boolean[] l3 = {workoutPrefs.getBoolean("level3", false)};
        boolean[] e1 = {workoutPrefs.getBoolean("equip1", true)};
        boolean[] e2 = {workoutPrefs.getBoolean("equip2",  false)};
        boolean[] e3 = {workoutPrefs.getBoolean("equip3", false)};
        boolean[] e4 = {workoutPrefs.getBoolean("equip4", false)};
        boolean[] e5 = {workoutPrefs.getBoolean("equip5", false)};
        boolean[] e6 = {workoutPrefs.getBoolean("equip6", false)};
        boolean[] e7 = {workoutPrefs.getBoolean("equip7", false)};

        // Duration flags are checked in the order 15, 20, 25, and the first true one wins, so two
        // true flags behave like the shorter duration. Inside each branch, the level flags are
        // checked 1, 2, 3 in the same way. With the defaults, the 20-minute, level1 branch sets
        // "30" exercise and "50" rest seconds.
        if (m15min[0] ) {
            routineDescRes = R.string.Desc_PorMusculo_15;
            // If no level flag is true, levelRes, exerciseSecs and restSecs keep their earlier
            // static values, which are 0 or null on the first run.
            if (l1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSecs = "20";
                restSecs = "40";
            } else if (l2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSecs = "25";
                restSecs = "35";
            } else if (l3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSecs = "30";
                restSecs = "30";
            }

        } else if (m20min[0]) {
            routineDescRes = R.string.Desc_PorMusculo_20;
            if (l1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSecs = "30";
                restSecs = "50";
            } else if (l2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSecs = "35";
                restSecs = "45";
            } else if (l3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSecs = "40";
                restSecs = "40";
            }
        } else if (m25min[0]) {
            routineDescRes = R.string.Desc_PorMusculo_25;
            if (l1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSecs = "35";
                restSecs = "65";
            } else if (l2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSecs = "40";
                restSecs = "60";
            } else if (l3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSecs = "45";
                restSecs = "55";
            }
        }
        // The routine's image and title are fixed for this screen; only the description and level
        // vary with the flags above.
        exerciseImageRes = R.drawable.efective_02;
        ImageView imageView = findViewById(R.id.image);
        routineTitleRes = R.string.efective_02;
        TextView titleTextView = findViewById(R.id.titulo);
        TextView secsTextView = findViewById(R.id.desc);
        TextView levelTextView = findViewById(R.id.level);

        // setText with an int looks up the string resource with that id, so routineDescRes and
        // levelRes must hold valid ids by this point.
        imageView.setImageResource(exerciseImageRes);
        titleTextView.setText(routineTitleRes);
        secsTextView.setText(routineDescRes);
        levelTextView.setText(levelRes);

        // Equipment flags are tested from equip1 to equip7, and the first true one fills coachName
        // plus all sixty row fields. If none is true, every field keeps its previous static value.
        if (e1[0]) {
            coachName = getResources().getString(R.string.sinEquipo);
            exerciseTitle1 = getResources().getString(R.string.z76);
            exerciseDesc1 = getResources().getString(R.string.Desc_z76);
            exerciseGif1 = ExerciseImages.exerciseImage76;
            exerciseVideo1 = StringConstants.exerciseVideo76;
            exerciseTitle2 = getResources().getString(R.string.z77);
            exerciseDesc2 = getResources().getString(R.string.Desc_z77);
            exerciseGif2 = ExerciseImages.exerciseImage77;
            exerciseVideo2 = StringConstants.exerciseVideo77;
            exerciseTitle3 = getResources().getString(R.string.z78);
            exerciseDesc3 = getResources().getString(R.string.Desc_z78);
            exerciseGif3 = ExerciseImages.exerciseImage78;
            exerciseVideo3 = StringConstants.exerciseVideo78;
            exerciseTitle4 = getResources().getString(R.string.z90);
            exerciseDesc4 = getResources().getString(R.string.Desc_z90);
            exerciseGif4 = ExerciseImages.exerciseImage90;
            exerciseVideo4 = StringConstants.exerciseVideo90;
            exerciseTitle5 = getResources().getString(R.string.z39);
            exerciseDesc5 = getResources().getString(R.string.Desc_z39);
            exerciseGif5 = ExerciseImages.exerciseImage39;
            exerciseVideo5 = StringConstants.exerciseVideo39;
            exerciseTitle6 = getResources().getString(R.string.z46);
            exerciseDesc6 = getResources().getString(R.string.Desc_z46);
            exerciseGif6 = ExerciseImages.exerciseImage46;
            exerciseVideo6 = StringConstants.exerciseVideo46;
            exerciseTitle7 = getResources().getString(R.string.z47);
            exerciseDesc7 = getResources().getString(R.string.Desc_z47);
            exerciseGif7 = ExerciseImages.exerciseImage47;
            exerciseVideo7 = StringConstants.exerciseVideo47;
            exerciseTitle8 = getResources().getString(R.string.z71);
            exerciseDesc8 = getResources().getString(R.string.Desc_z71);
            exerciseGif8 = ExerciseImages.exerciseImage71;
            exerciseVideo8 = StringConstants.exerciseVideo71;
            exerciseTitle9 = getResources().getString(R.string.z72);
            exerciseDesc9 = getResources().getString(R.string.Desc_z72);
            exerciseGif9 = ExerciseImages.exerciseImage72;
            exerciseVideo9 = StringConstants.exerciseVideo72;
            exerciseTitle10 = getResources().getString(R.string.z51);
            exerciseDesc10 = getResources().getString(R.string.Desc_z51);
            exerciseGif10 = ExerciseImages.exerciseImage51;
            exerciseVideo10 = StringConstants.exerciseVideo51;
            exerciseTitle11 = getResources().getString(R.string.z13);
            exerciseDesc11 = getResources().getString(R.string.Desc_z13);
            exerciseGif11 = ExerciseImages.exerciseImage13;
            exerciseVideo11 = StringConstants.exerciseVideo13;
            exerciseTitle12 = getResources().getString(R.string.z14);
            exerciseDesc12 = getResources().getString(R.string.Desc_z14);
            exerciseGif12 = ExerciseImages.exerciseImage14;
            exerciseVideo12 = StringConstants.exerciseVideo14;
            exerciseTitle13 = getResources().getString(R.string.z70);
            exerciseDesc13 = getResources().getString(R.string.Desc_z70);
            exerciseGif13 = ExerciseImages.exerciseImage70;
            exerciseVideo13 = StringConstants.exerciseVideo70;
            exerciseTitle14 = getResources().getString(R.string.z16);
            exerciseDesc14 = getResources().getString(R.string.Desc_z16);
            exerciseGif14 = ExerciseImages.exerciseImage16;
            exerciseVideo14 = StringConstants.exerciseVideo16;
            exerciseTitle15 = getResources().getString(R.string.z78);
            exerciseDesc15 = getResources().getString(R.string.Desc_z78);
            exerciseGif15 = ExerciseImages.exerciseImage78;
            exerciseVideo15 = StringConstants.exerciseVideo78;


        } else if (e2[0]) {
            // The same fifteen-row shape as the branch above, drawing titles, GIFs and videos from
            // the bandas resources; the branches below follow this pattern for their own
            // equipment.
            coachName = getResources().getString(R.string.bandas);
            exerciseTitle1 = getResources().getString(R.string.bandas_32);
            exerciseDesc1 = getResources().getString(R.string.bandas_32);
            exerciseGif1 = ExerciseImages.resistanceBandImage32;
            exerciseVideo1 = StringConstants.resistanceBandVideo32;
            exerciseTitle2 = getResources().getString(R.string.bandas_30);
            exerciseDesc2 = getResources().getString(R.string.bandas_30);
            exerciseGif2 = ExerciseImages.resistanceBandImage30;
            exerciseVideo2 = StringConstants.resistanceBandVideo30;
            exerciseTitle3 = getResources().getString(R.string.bandas_28);
            exerciseDesc3 = getResources().getString(R.string.bandas_28);
            exerciseGif3 = ExerciseImages.resistanceBandImage28;
            exerciseVideo3 = StringConstants.resistanceBandVideo28;
            exerciseTitle4 = getResources().getString(R.string.bandas_27);
            exerciseDesc4 = getResources().getString(R.string.bandas_27);
            exerciseGif4 = ExerciseImages.resistanceBandImage27;
            exerciseVideo4 = StringConstants.resistanceBandVideo27;
            exerciseTitle5 = getResources().getString(R.string.bandas_24);
            exerciseDesc5 = getResources().getString(R.string.bandas_24);
            exerciseGif5 = ExerciseImages.resistanceBandImage24;
            exerciseVideo5 = StringConstants.resistanceBandVideo24;
            exerciseTitle6 = getResources().getString(R.string.bandas_23);
            exerciseDesc6 = getResources().getString(R.string.bandas_23);
            exerciseGif6 = ExerciseImages.resistanceBandImage23;
            exerciseVideo6 = StringConstants.resistanceBandVideo23;
            exerciseTitle7 = getResources().getString(R.string.bandas_18);
            exerciseDesc7 = getResources().getString(R.string.bandas_18);
            exerciseGif7 = ExerciseImages.resistanceBandImage18;
            exerciseVideo7 = StringConstants.resistanceBandVideo18;
            exerciseTitle8 = getResources().getString(R.string.bandas_15);
            exerciseDesc8 = getResources().getString(R.string.bandas_15);
            exerciseGif8 = ExerciseImages.resistanceBandImage15;
            exerciseVideo8 = StringConstants.resistanceBandVideo15;
            exerciseTitle9 = getResources().getString(R.string.bandas_10);
            exerciseDesc9 = getResources().getString(R.string.bandas_10);
            exerciseGif9 = ExerciseImages.resistanceBandImage10;
            exerciseVideo9 = StringConstants.resistanceBandVideo10;
            exerciseTitle10 = getResources().getString(R.string.bandas_09);
            exerciseDesc10 = getResources().getString(R.string.bandas_09);
            exerciseGif10 = ExerciseImages.resistanceBandImage09;
            exerciseVideo10 = StringConstants.resistanceBandVideo09;
            exerciseTitle11 = getResources().getString(R.string.bandas_05);
            exerciseDesc11 = getResources().getString(R.string.bandas_05);
            exerciseGif11 = ExerciseImages.resistanceBandImage05;
            exerciseVideo11 = StringConstants.resistanceBandVideo05;
            exerciseTitle12 = getResources().getString(R.string.bandas_01);
            exerciseDesc12 = getResources().getString(R.string.bandas_01);
            exerciseGif12 = ExerciseImages.resistanceBandImage01;
            exerciseVideo12 = StringConstants.resistanceBandVideo01;
            exerciseTitle13 = getResources().getString(R.string.bandas_24);
            exerciseDesc13 = getResources().getString(R.string.bandas_24);
            exerciseGif13 = ExerciseImages.resistanceBandImage24;
            exerciseVideo13 = StringConstants.resistanceBandVideo24;
            exerciseTitle14 = getResources().getString(R.string.bandas_23);
            exerciseDesc14 = getResources().getString(R.string.bandas_23);
            exerciseGif14 = ExerciseImages.resistanceBandImage23;
            exerciseVideo14 = StringConstants.resistanceBandVideo23;
            exerciseTitle15 = getResources().getString(R.string.bandas_23);
            exerciseDesc15 = getResources().getString(R.string.bandas_23);
            exerciseGif15 = ExerciseImages.resistanceBandImage23;
            exerciseVideo15 = StringConstants.resistanceBandVideo23;


        } else if (e3[0]) {
            coachName = getResources().getString(R.string.trx);
            exerciseTitle1 = getResources().getString(R.string.trx_26);
            exerciseDesc1 = getResources().getString(R.string.trx_26);
            exerciseGif1 = ExerciseImages.trxImage26;
            exerciseVideo1 = StringConstants.trxVideo26;
            exerciseTitle2 = getResources().getString(R.string.trx_21);
            exerciseDesc2 = getResources().getString(R.string.trx_21);
            exerciseGif2 = ExerciseImages.trxImage21;
            exerciseVideo2 = StringConstants.trxVideo21;
            exerciseTitle3 = getResources().getString(R.string.trx_20);
            exerciseDesc3 = getResources().getString(R.string.trx_20);
            exerciseGif3 = ExerciseImages.trxImage20;
            exerciseVideo3 = StringConstants.trxVideo20;
            exerciseTitle4 = getResources().getString(R.string.trx_15);
            exerciseDesc4 = getResources().getString(R.string.trx_15);
            exerciseGif4 = ExerciseImages.trxImage15;
            exerciseVideo4 = StringConstants.trxVideo15;
            exerciseTitle5 = getResources().getString(R.string.trx_14);
            exerciseDesc5 = getResources().getString(R.string.trx_14);
            exerciseGif5 = ExerciseImages.trxImage14;
            exerciseVideo5 = StringConstants.trxVideo14;
            exerciseTitle6 = getResources().getString(R.string.trx_12);
            exerciseDesc6 = getResources().getString(R.string.trx_12);
            exerciseGif6 = ExerciseImages.trxImage12;
            exerciseVideo6 = StringConstants.trxVideo12;
            exerciseTitle7 = getResources().getString(R.string.trx_11);
            exerciseDesc7 = getResources().getString(R.string.trx_11);
            exerciseGif7 = ExerciseImages.trxImage11;
            exerciseVideo7 = StringConstants.trxVideo11;
            exerciseTitle8 = getResources().getString(R.string.trx_10);
            exerciseDesc8 = getResources().getString(R.string.trx_10);
            exerciseGif8 = ExerciseImages.trxImage10;
            exerciseVideo8 = StringConstants.trxVideo10;
            exerciseTitle9 = getResources().getString(R.string.trx_09);
            exerciseDesc9 = getResources().getString(R.string.trx_09);
            exerciseGif9 = ExerciseImages.trxImage09;
            exerciseVideo9 = StringConstants.trxVideo09;
            exerciseTitle10 = getResources().getString(R.string.trx_08);
            exerciseDesc10 = getResources().getString(R.string.trx_08);
            exerciseGif10 = ExerciseImages.trxImage08;
            exerciseVideo10 = StringConstants.trxVideo08;
            exerciseTitle11 = getResources().getString(R.string.trx_07);
            exerciseDesc11 = getResources().getString(R.string.trx_07);
            exerciseGif11 = ExerciseImages.trxImage07;
            exerciseVideo11 = StringConstants.trxVideo07;
            exerciseTitle12 = getResources().getString(R.string.trx_06);
            exerciseDesc12 = getResources().getString(R.string.trx_06);
            exerciseGif12 = ExerciseImages.trxImage06;
            exerciseVideo12 = StringConstants.trxVideo06;
            exerciseTitle13 = getResources().getString(R.string.trx_01);
            exerciseDesc13 = getResources().getString(R.string.trx_01);
            exerciseGif13 = ExerciseImages.trxImage01;
            exerciseVideo13 = StringConstants.trxVideo01;
            exerciseTitle14 = getResources().getString(R.string.trx_01);
            exerciseDesc14 = getResources().getString(R.string.trx_01);
            exerciseGif14 = ExerciseImages.trxImage01;
            exerciseVideo14 = StringConstants.trxVideo01;
            exerciseTitle15 = getResources().getString(R.string.trx_01);
            exerciseDesc15 = getResources().getString(R.string.trx_01);
            exerciseGif15 = ExerciseImages.trxImage01;
            exerciseVideo15 = StringConstants.trxVideo01;


        } else if (e4[0]) {
            coachName = getResources().getString(R.string.medBall);
            exerciseTitle1 = getResources().getString(R.string.mbalon_43);
            exerciseDesc1 = getResources().getString(R.string.mbalon_43);
            exerciseGif1 = ExerciseImages.medicineBallImage43;
            exerciseVideo1 = StringConstants.medicineBallVideo43;
            exerciseTitle2 = getResources().getString(R.string.mbalon_26);
            exerciseDesc2 = getResources().getString(R.string.mbalon_26);
            exerciseGif2 = ExerciseImages.medicineBallImage26;
            exerciseVideo2 = StringConstants.medicineBallVideo26;
            exerciseTitle3 = getResources().getString(R.string.mbalon_12);
            exerciseDesc3 = getResources().getString(R.string.mbalon_12);
            exerciseGif3 = ExerciseImages.medicineBallImage12;
            exerciseVideo3 = StringConstants.medicineBallVideo12;
            exerciseTitle4 = getResources().getString(R.string.mbalon_27);
            exerciseDesc4 = getResources().getString(R.string.mbalon_27);
            exerciseGif4 = ExerciseImages.medicineBallImage27;
            exerciseVideo4 = StringConstants.medicineBallVideo27;
            exerciseTitle5 = getResources().getString(R.string.mbalon_40);
            exerciseDesc5 = getResources().getString(R.string.mbalon_40);
            exerciseGif5 = ExerciseImages.medicineBallImage40;
            exerciseVideo5 = StringConstants.medicineBallVideo40;
            exerciseTitle6 = getResources().getString(R.string.mbalon_42);
            exerciseDesc6 = getResources().getString(R.string.mbalon_42);
            exerciseGif6 = ExerciseImages.medicineBallImage42;
            exerciseVideo6 = StringConstants.medicineBallVideo42;
            exerciseTitle7 = getResources().getString(R.string.mbalon_63);
            exerciseDesc7 = getResources().getString(R.string.mbalon_63);
            exerciseGif7 = ExerciseImages.medicineBallImage63;
            exerciseVideo7 = StringConstants.medicineBallVideo63;
            exerciseTitle8 = getResources().getString(R.string.mbalon_63);
            exerciseDesc8 = getResources().getString(R.string.mbalon_63);
            exerciseGif8 = ExerciseImages.medicineBallImage63;
            exerciseVideo8 = StringConstants.medicineBallVideo63;
            exerciseTitle9 = getResources().getString(R.string.mbalon_57);
            exerciseDesc9 = getResources().getString(R.string.mbalon_57);
            exerciseGif9 = ExerciseImages.medicineBallImage57;
            exerciseVideo9 = StringConstants.medicineBallVideo57;
            exerciseTitle10 = getResources().getString(R.string.mbalon_57);
            exerciseDesc10 = getResources().getString(R.string.mbalon_57);
            exerciseGif10 = ExerciseImages.medicineBallImage57;
            exerciseVideo10 = StringConstants.medicineBallVideo57;
            exerciseTitle11 = getResources().getString(R.string.mbalon_57);
            exerciseDesc11 = getResources().getString(R.string.mbalon_57);
            exerciseGif11 = ExerciseImages.medicineBallImage57;
            exerciseVideo11 = StringConstants.medicineBallVideo57;
            exerciseTitle12 = getResources().getString(R.string.mbalon_57);
            exerciseDesc12 = getResources().getString(R.string.mbalon_57);
            exerciseGif12 = ExerciseImages.medicineBallImage57;
            exerciseVideo12 = StringConstants.medicineBallVideo57;
            exerciseTitle13 = getResources().getString(R.string.mbalon_57);
            exerciseDesc13 = getResources().getString(R.string.mbalon_57);
            exerciseGif13 = ExerciseImages.medicineBallImage57;
            exerciseVideo13 = StringConstants.medicineBallVideo57;
            exerciseTitle14 = getResources().getString(R.string.mbalon_57);
            exerciseDesc14 = getResources().getString(R.string.mbalon_57);
            exerciseGif14 = ExerciseImages.medicineBallImage57;
            exerciseVideo14 = StringConstants.medicineBallVideo57;
            exerciseTitle15 = getResources().getString(R.string.mbalon_57);
            exerciseDesc15 = getResources().getString(R.string.mbalon_57);
            exerciseGif15 = ExerciseImages.medicineBallImage57;
            exerciseVideo15 = StringConstants.medicineBallVideo57;


        } else if (e5[0]) {
            coachName = getResources().getString(R.string.kettbell);
            exerciseTitle1 = getResources().getString(R.string.kett_08);
            exerciseDesc1 = getResources().getString(R.string.kett_08);
            exerciseGif1 = ExerciseImages.kettlebellImage08;
            exerciseVideo1 = StringConstants.kettlebellVideo08;
            exerciseTitle2 = getResources().getString(R.string.kett_09);
            exerciseDesc2 = getResources().getString(R.string.kett_09);
            exerciseGif2 = ExerciseImages.kettlebellImage09;
            exerciseVideo2 = StringConstants.kettlebellVideo09;
            exerciseTitle3 = getResources().getString(R.string.kett_10);
            exerciseDesc3 = getResources().getString(R.string.kett_10);
            exerciseGif3 = ExerciseImages.kettlebellImage10;
            exerciseVideo3 = StringConstants.kettlebellVideo10;
            exerciseTitle4 = getResources().getString(R.string.kett_11);
            exerciseDesc4 = getResources().getString(R.string.kett_11);
            exerciseGif4 = ExerciseImages.kettlebellImage11;
            exerciseVideo4 = StringConstants.kettlebellVideo11;
            exerciseTitle5 = getResources().getString(R.string.kett_15);
            exerciseDesc5 = getResources().getString(R.string.kett_15);
            exerciseGif5 = ExerciseImages.kettlebellImage15;
            exerciseVideo5 = StringConstants.kettlebellVideo15;
            exerciseTitle6 = getResources().getString(R.string.kett_16);
            exerciseDesc6 = getResources().getString(R.string.kett_16);
            exerciseGif6 = ExerciseImages.kettlebellImage16;
            exerciseVideo6 = StringConstants.kettlebellVideo16;
            exerciseTitle7 = getResources().getString(R.string.kett_17);
            exerciseDesc7 = getResources().getString(R.string.kett_17);
            exerciseGif7 = ExerciseImages.kettlebellImage17;
            exerciseVideo7 = StringConstants.kettlebellVideo17;
            exerciseTitle8 = getResources().getString(R.string.kett_18);
            exerciseDesc8 = getResources().getString(R.string.kett_18);
            exerciseGif8 = ExerciseImages.kettlebellImage18;
            exerciseVideo8 = StringConstants.kettlebellVideo18;
            exerciseTitle9 = getResources().getString(R.string.kett_19);
            exerciseDesc9 = getResources().getString(R.string.kett_19);
            exerciseGif9 = ExerciseImages.kettlebellImage19;
            exerciseVideo9 = StringConstants.kettlebellVideo19;
            exerciseTitle10 = getResources().getString(R.string.kett_03);
            exerciseDesc10 = getResources().getString(R.string.kett_03);
            exerciseGif10 = ExerciseImages.kettlebellImage03;
            exerciseVideo10 = StringConstants.kettlebellVideo03;
            exerciseTitle11 = getResources().getString(R.string.kett_06);
            exerciseDesc11 = getResources().getString(R.string.kett_06);
            exerciseGif11 = ExerciseImages.kettlebellImage06;
            exerciseVideo11 = StringConstants.kettlebellVideo06;
            exerciseTitle12 = getResources().getString(R.string.kett_22);
            exerciseDesc12 = getResources().getString(R.string.kett_22);
            exerciseGif12 = ExerciseImages.kettlebellImage22;
            exerciseVideo12 = StringConstants.kettlebellVideo22;
            exerciseTitle13 = getResources().getString(R.string.kett_25);
            exerciseDesc13 = getResources().getString(R.string.kett_25);
            exerciseGif13 = ExerciseImages.kettlebellImage25;
            exerciseVideo13 = StringConstants.kettlebellVideo25;
            exerciseTitle14 = getResources().getString(R.string.kett_26);
            exerciseDesc14 = getResources().getString(R.string.kett_26);
            exerciseGif14 = ExerciseImages.kettlebellImage26;
            exerciseVideo14 = StringConstants.kettlebellVideo26;
            exerciseTitle15 = getResources().getString(R.string.kett_33);
            exerciseDesc15 = getResources().getString(R.string.kett_33);
            exerciseGif15 = ExerciseImages.kettlebellImage33;
            exerciseVideo15 = StringConstants.kettlebellVideo33;


        } else if (e6[0]) {
            coachName = getResources().getString(R.string.swisBall);
            exerciseTitle1 = getResources().getString(R.string.swiss_01);
            exerciseDesc1 = getResources().getString(R.string.swiss_01);
            exerciseGif1 = ExerciseImages.swissBallImage01;
            exerciseVideo1 = StringConstants.swissBallVideo01;
            exerciseTitle2 = getResources().getString(R.string.swiss_06);
            exerciseDesc2 = getResources().getString(R.string.swiss_06);
            exerciseGif2 = ExerciseImages.swissBallImage06;
            exerciseVideo2 = StringConstants.swissBallVideo06;
            exerciseTitle3 = getResources().getString(R.string.swiss_07);
            exerciseDesc3 = getResources().getString(R.string.swiss_07);
            exerciseGif3 = ExerciseImages.swissBallImage07;
            exerciseVideo3 = StringConstants.swissBallVideo07;
            exerciseTitle4 = getResources().getString(R.string.swiss_08);
            exerciseDesc4 = getResources().getString(R.string.swiss_08);
            exerciseGif4 = ExerciseImages.swissBallImage08;
            exerciseVideo4 = StringConstants.swissBallVideo08;
            exerciseTitle5 = getResources().getString(R.string.swiss_12);
            exerciseDesc5 = getResources().getString(R.string.swiss_12);
            exerciseGif5 = ExerciseImages.swissBallImage12;
            exerciseVideo5 = StringConstants.swissBallVideo12;
            exerciseTitle6 = getResources().getString(R.string.swiss_13);
            exerciseDesc6 = getResources().getString(R.string.swiss_13);
            exerciseGif6 = ExerciseImages.swissBallImage13;
            exerciseVideo6 = StringConstants.swissBallVideo13;
            exerciseTitle7 = getResources().getString(R.string.swiss_14);
            exerciseDesc7 = getResources().getString(R.string.swiss_14);
            exerciseGif7 = ExerciseImages.swissBallImage14;
            exerciseVideo7 = StringConstants.swissBallVideo14;
            exerciseTitle8 = getResources().getString(R.string.swiss_32);
            exerciseDesc8 = getResources().getString(R.string.swiss_32);
            exerciseGif8 = ExerciseImages.swissBallImage32;
            exerciseVideo8 = StringConstants.swissBallVideo32;
            exerciseTitle9 = getResources().getString(R.string.swiss_34);
            exerciseDesc9 = getResources().getString(R.string.swiss_34);
            exerciseGif9 = ExerciseImages.swissBallImage34;
            exerciseVideo9 = StringConstants.swissBallVideo34;
            exerciseTitle10 = getResources().getString(R.string.swiss_35);
            exerciseDesc10 = getResources().getString(R.string.swiss_35);
            exerciseGif10 = ExerciseImages.swissBallImage35;
            exerciseVideo10 = StringConstants.swissBallVideo35;
            exerciseTitle11 = getResources().getString(R.string.swiss_36);
            exerciseDesc11 = getResources().getString(R.string.swiss_36);
            exerciseGif11 = ExerciseImages.swissBallImage36;
            exerciseVideo11 = StringConstants.swissBallVideo36;
            exerciseTitle12 = getResources().getString(R.string.swiss_37);
            exerciseDesc12 = getResources().getString(R.string.swiss_37);
            exerciseGif12 = ExerciseImages.swissBallImage37;
            exerciseVideo12 = StringConstants.swissBallVideo37;
            exerciseTitle13 = getResources().getString(R.string.swiss_38);
            exerciseDesc13 = getResources().getString(R.string.swiss_38);
            exerciseGif13 = ExerciseImages.swissBallImage38;
            exerciseVideo13 = StringConstants.swissBallVideo38;
            exerciseTitle14 = getResources().getString(R.string.swiss_45);
            exerciseDesc14 = getResources().getString(R.string.swiss_45);
            exerciseGif14 = ExerciseImages.swissBallImage45;
            exerciseVideo14 = StringConstants.swissBallVideo45;
            exerciseTitle15 = getResources().getString(R.string.swiss_47);
            exerciseDesc15 = getResources().getString(R.string.swiss_47);
            exerciseGif15 = ExerciseImages.swissBallImage47;
            exerciseVideo15 = StringConstants.swissBallVideo47;


        }else if (e7[0]) {
            coachName = getResources().getString(R.string.bosu);
            exerciseTitle1 = getResources().getString(R.string.bosu_42);
            exerciseDesc1 = getResources().getString(R.string.bosu_42);
            exerciseGif1 = ExerciseImages.bosuImage42;
            exerciseVideo1 = StringConstants.bosuVideo42;
            exerciseTitle2 = getResources().getString(R.string.bosu_43);
            exerciseDesc2 = getResources().getString(R.string.bosu_43);
            exerciseGif2 = ExerciseImages.bosuImage43;
            exerciseVideo2 = StringConstants.bosuVideo43;
            exerciseTitle3 = getResources().getString(R.string.bosu_46);
            exerciseDesc3 = getResources().getString(R.string.bosu_46);
            exerciseGif3 = ExerciseImages.bosuImage46;
            exerciseVideo3 = StringConstants.bosuVideo46;
            exerciseTitle4 = getResources().getString(R.string.bosu_47);
            exerciseDesc4 = getResources().getString(R.string.bosu_47);
            exerciseGif4 = ExerciseImages.bosuImage47;
            exerciseVideo4 = StringConstants.bosuVideo47;
            exerciseTitle5 = getResources().getString(R.string.bosu_48);
            exerciseDesc5 = getResources().getString(R.string.bosu_48);
            exerciseGif5 = ExerciseImages.bosuImage48;
            exerciseVideo5 = StringConstants.bosuVideo48;
            exerciseTitle6 = getResources().getString(R.string.bosu_49);
            exerciseDesc6 = getResources().getString(R.string.bosu_49);
            exerciseGif6 = ExerciseImages.bosuImage49;
            exerciseVideo6 = StringConstants.bosuVideo49;
            exerciseTitle7 = getResources().getString(R.string.bosu_50);
            exerciseDesc7 = getResources().getString(R.string.bosu_50);
            exerciseGif7 = ExerciseImages.bosuImage50;
            exerciseVideo7 = StringConstants.bosuVideo50;
            exerciseTitle8 = getResources().getString(R.string.bosu_51);
            exerciseDesc8 = getResources().getString(R.string.bosu_51);
            exerciseGif8 = ExerciseImages.bosuImage51;
            exerciseVideo8 = StringConstants.bosuVideo51;
            exerciseTitle9 = getResources().getString(R.string.bosu_52);
            exerciseDesc9 = getResources().getString(R.string.bosu_52);
            exerciseGif9 = ExerciseImages.bosuImage52;
            exerciseVideo9 = StringConstants.bosuVideo52;
            exerciseTitle10 = getResources().getString(R.string.bosu_53);
            exerciseDesc10 = getResources().getString(R.string.bosu_53);
            exerciseGif10 = ExerciseImages.bosuImage53;
            exerciseVideo10 = StringConstants.bosuVideo53;
            exerciseTitle11 = getResources().getString(R.string.bosu_56);
            exerciseDesc11 = getResources().getString(R.string.bosu_56);
            exerciseGif11 = ExerciseImages.bosuImage56;
            exerciseVideo11 = StringConstants.bosuVideo56;
            exerciseTitle12 = getResources().getString(R.string.bosu_57);
            exerciseDesc12 = getResources().getString(R.string.bosu_57);
            exerciseGif12 = ExerciseImages.bosuImage57;
            exerciseVideo12 = StringConstants.bosuVideo57;
            exerciseTitle13 = getResources().getString(R.string.bosu_44);
            exerciseDesc13 = getResources().getString(R.string.bosu_44);
            exerciseGif13 = ExerciseImages.bosuImage44;
            exerciseVideo13 = StringConstants.bosuVideo44;
            exerciseTitle14 = getResources().getString(R.string.bosu_45);
            exerciseDesc14 = getResources().getString(R.string.bosu_45);
            exerciseGif14 = ExerciseImages.bosuImage45;
            exerciseVideo14 = StringConstants.bosuVideo45;
            exerciseTitle15 = getResources().getString(R.string.bosu_42);
            exerciseDesc15 = getResources().getString(R.string.bosu_42);
            exerciseGif15 = ExerciseImages.bosuImage42;
            exerciseVideo15 = StringConstants.bosuVideo42;


        }
        // Rows are wired by number: row n uses the text, gif, secs and layoutEjer ids ending in n
        // and the static fields ending in n. Adding or reordering a row therefore means changing
        // all of these together.
        TextView titleTextView1 = findViewById(R.id.text01);
        TextView titleTextView2 = findViewById(R.id.text02);
        TextView titleTextView3 = findViewById(R.id.text03);
        TextView titleTextView4 = findViewById(R.id.text04);
        TextView titleTextView5 = findViewById(R.id.text05);
        TextView titleTextView6 = findViewById(R.id.text06);
        TextView titleTextView7 = findViewById(R.id.text07);
        TextView titleTextView8 = findViewById(R.id.text08);
        TextView titleTextView9 = findViewById(R.id.text09);
        TextView titleTextView10 = findViewById(R.id.text10);
        TextView titleTextView11 = findViewById(R.id.text11);
        TextView titleTextView12 = findViewById(R.id.text12);
        TextView titleTextView13 = findViewById(R.id.text13);
        TextView titleTextView14 = findViewById(R.id.text14);
        TextView titleTextView15 = findViewById(R.id.text15);

        // A null title, left when no equipment branch ran on a first use, shows as empty text.
        titleTextView1.setText(exerciseTitle1);
        titleTextView2.setText(exerciseTitle2);
        titleTextView3.setText(exerciseTitle3);
        titleTextView4.setText(exerciseTitle4);
        titleTextView5.setText(exerciseTitle5);
        titleTextView6.setText(exerciseTitle6);
        titleTextView7.setText(exerciseTitle7);
        titleTextView8.setText(exerciseTitle8);
        titleTextView9.setText(exerciseTitle9);
        titleTextView10.setText(exerciseTitle10);
        titleTextView11.setText(exerciseTitle11);
        titleTextView12.setText(exerciseTitle12);
        titleTextView13.setText(exerciseTitle13);
        titleTextView14.setText(exerciseTitle14);
        titleTextView15.setText(exerciseTitle15);

        // Glide.with on this activity ties each load to the activity's lifecycle, so loads stop
        // when it is destroyed. The images arrive asynchronously after onCreate returns.
        GifImageView imageView1 = findViewById(R.id.gif01);
        Glide.with(Act02Ef.this)
                .load(exerciseGif1)
                .into(imageView1);

        GifImageView imageView2 = findViewById(R.id.gif02);
        Glide.with(Act02Ef.this)
                .load(exerciseGif2)
                .into(imageView2);

        GifImageView imageView3 = findViewById(R.id.gif03);
        Glide.with(Act02Ef.this)
                .load(exerciseGif3)
                .into(imageView3);

        GifImageView imageView4 = findViewById(R.id.gif04);
        Glide.with(Act02Ef.this)
                .load(exerciseGif4)
                .into(imageView4);

        GifImageView imageView5 = findViewById(R.id.gif05);
        Glide.with(Act02Ef.this)
                .load(exerciseGif5)
                .into(imageView5);

        GifImageView imageView6 = findViewById(R.id.gif06);
        Glide.with(Act02Ef.this)
                .load(exerciseGif6)
                .into(imageView6);

        GifImageView imageView7 = findViewById(R.id.gif07);
        Glide.with(Act02Ef.this)
                .load(exerciseGif7)
                .into(imageView7);

        GifImageView imageView8 = findViewById(R.id.gif08);
        Glide.with(Act02Ef.this)
                .load(exerciseGif8)
                .into(imageView8);

        GifImageView imageView9 = findViewById(R.id.gif09);
        Glide.with(Act02Ef.this)
                .load(exerciseGif9)
                .into(imageView9);

        GifImageView imageView10 = findViewById(R.id.gif10);
        Glide.with(Act02Ef.this)
                .load(exerciseGif10)
                .into(imageView10);

        GifImageView imageView11 = findViewById(R.id.gif11);
        Glide.with(Act02Ef.this)
                .load(exerciseGif11)
                .into(imageView11);

        GifImageView imageView12 = findViewById(R.id.gif12);
        Glide.with(Act02Ef.this)
                .load(exerciseGif12)
                .into(imageView12);

        GifImageView imageView13 = findViewById(R.id.gif13);
        Glide.with(Act02Ef.this)
                .load(exerciseGif13)
                .into(imageView13);

        GifImageView imageView14 = findViewById(R.id.gif14);
        Glide.with(Act02Ef.this)
                .load(exerciseGif14)
                .into(imageView14);

        GifImageView imageView15 = findViewById(R.id.gif15);
        Glide.with(Act02Ef.this)
                .load(exerciseGif15)
                .into(imageView15);

        TextView secsTextView1 = findViewById(R.id.secs01);
        TextView secsTextView2 = findViewById(R.id.secs02);
        TextView secsTextView3 = findViewById(R.id.secs03);
        TextView secsTextView4 = findViewById(R.id.secs04);
        TextView secsTextView5 = findViewById(R.id.secs05);
        TextView secsTextView6 = findViewById(R.id.secs06);
        TextView secsTextView7 = findViewById(R.id.secs07);
        TextView secsTextView8 = findViewById(R.id.secs08);
        TextView secsTextView9 = findViewById(R.id.secs09);
        TextView secsTextView10 = findViewById(R.id.secs10);
        TextView secsTextView11 = findViewById(R.id.secs11);
        TextView secsTextView12 = findViewById(R.id.secs12);
        TextView secsTextView13 = findViewById(R.id.secs13);
        TextView secsTextView14 = findViewById(R.id.secs14);
        TextView secsTextView15 = findViewById(R.id.secs15);


        // Every row shows the same exerciseSecs, since the level sets one duration for all
        // exercises.
        secsTextView1.setText(exerciseSecs);
        secsTextView2.setText(exerciseSecs);
        secsTextView3.setText(exerciseSecs);
        secsTextView4.setText(exerciseSecs);
        secsTextView5.setText(exerciseSecs);
        secsTextView6.setText(exerciseSecs);
        secsTextView7.setText(exerciseSecs);
        secsTextView8.setText(exerciseSecs);
        secsTextView9.setText(exerciseSecs);
        secsTextView10.setText(exerciseSecs);
        secsTextView11.setText(exerciseSecs);
        secsTextView12.setText(exerciseSecs);
        secsTextView13.setText(exerciseSecs);
        secsTextView14.setText(exerciseSecs);
        secsTextView15.setText(exerciseSecs);

        LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        LinearLayout layout02 = findViewById(R.id.layoutEjer02);
        LinearLayout layout03 = findViewById(R.id.layoutEjer03);
        LinearLayout layout04 = findViewById(R.id.layoutEjer04);
        LinearLayout layout05 = findViewById(R.id.layoutEjer05);
        LinearLayout layout06 = findViewById(R.id.layoutEjer06);
        LinearLayout layout07 = findViewById(R.id.layoutEjer07);
        LinearLayout layout08 = findViewById(R.id.layoutEjer08);
        LinearLayout layout09 = findViewById(R.id.layoutEjer09);
        LinearLayout layout10 = findViewById(R.id.layoutEjer10);
        LinearLayout layout11 = findViewById(R.id.layoutEjer11);
        LinearLayout layout12 = findViewById(R.id.layoutEjer12);
        LinearLayout layout13 = findViewById(R.id.layoutEjer13);
        LinearLayout layout14 = findViewById(R.id.layoutEjer14);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);


        // Each row click sets both flags, so a running timer cancels at its next tick and onPause
        // does not arm a restart; on return, the user presses continue. The intent carries the
        // row's static values under "titulo", "desc", "gif" and "video", read at click time.
        layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isFinished = true;
                Intent intent = new Intent(Act02Ef.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);

                startActivity(intent);
            }
        });


        // Rows 2 to 15 repeat row 1's handler, each with its own numbered fields.
        layout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Aquí inicia la nueva actividad
                isPaused = true;
                isFinished = true;
                Intent newIntent = new Intent(Act02Ef.this, DetailActCls.class);
                newIntent.putExtra("titulo", exerciseTitle2);
                newIntent.putExtra("desc", exerciseDesc2);
                newIntent.putExtra("gif", exerciseGif2);
                newIntent.putExtra("video", exerciseVideo2);

                startActivity(newIntent);
            }
        });


        layout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Aquí inicia la nueva actividad
                isPaused = true;
                isFinished = true;
                Intent newIntent = new Intent(Act02Ef.this, DetailActCls.class);
                newIntent.putExtra("titulo", exerciseTitle3);
                newIntent.putExtra("desc", exerciseDesc3);
                newIntent.putExtra("gif", exerciseGif3);
                newIntent.putExtra("video", exerciseVideo3);

                startActivity(newIntent);
            }
        });
        layout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Aquí inicia la nueva actividad
                isPaused = true;
                isFinished = true;
                Intent newIntent = new Intent(Act02Ef.this, DetailActCls.class);
                newIntent.putExtra("titulo", exerciseTitle4);
                newIntent.putExtra("desc", exerciseDesc4);
                newIntent.putExtra("gif", exerciseGif4);
                newIntent.putExtra("video", exerciseVideo4);

                startActivity(newIntent);
            }
        });


        layout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Aquí inicia la nueva actividad
                isPaused = true;
                isFinished = true;
                Intent newIntent = new Intent(Act02Ef.this, DetailActCls.class);
                newIntent.putExtra("titulo", exerciseTitle5);
                newIntent.putExtra("desc", exerciseDesc5);
                newIntent.putExtra("gif", exerciseGif5);
                newIntent.putExtra("video", exerciseVideo5);




                startActivity(newIntent);
            }
        });

        layout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Aquí inicia la nueva actividad
                isPaused = true;
                isFinished = true;
                Intent newIntent = new Intent(Act02Ef.this, DetailActCls.class);
                newIntent.putExtra("titulo", exerciseTitle6);
                newIntent.putExtra("desc", exerciseDesc6);
                newIntent.putExtra("gif", exerciseGif6);
                newIntent.putExtra("video", exerciseVideo6);




                startActivity(newIntent);
            }
        });


        layout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Aquí inicia la nueva actividad
                isPaused = true;
                isFinished = true;
                Intent newIntent = new Intent(Act02Ef.this, DetailActCls.class);
                newIntent.putExtra("titulo", exerciseTitle7);
                newIntent.putExtra("desc", exerciseDesc7);
                newIntent.putExtra("gif", exerciseGif7);
                newIntent.putExtra("video", exerciseVideo7);




                startActivity(newIntent);
            }
        });
        layout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Aquí inicia la nueva actividad
                isPaused = true;
                isFinished = true;
                Intent newIntent = new Intent(Act02Ef.this, DetailActCls.class);
                newIntent.putExtra("titulo", exerciseTitle8);
                newIntent.putExtra("desc", exerciseDesc8);
                newIntent.putExtra("gif", exerciseGif8);
                newIntent.putExtra("video", exerciseVideo8);




                startActivity(newIntent);
            }
        });

        layout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Aquí inicia la nueva actividad
                isPaused = true;
                isFinished = true;
                Intent newIntent = new Intent(Act02Ef.this, DetailActCls.class);
                newIntent.putExtra("titulo", exerciseTitle9);
                newIntent.putExtra("desc", exerciseDesc9);
                newIntent.putExtra("gif", exerciseGif9);
                newIntent.putExtra("video", exerciseVideo9);



                startActivity(newIntent);
            }
        });

        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Aquí inicia la nueva actividad
                isPaused = true;
                isFinished = true;
                Intent newIntent = new Intent(Act02Ef.this, DetailActCls.class);
                newIntent.putExtra("titulo", exerciseTitle10);
                newIntent.putExtra("desc", exerciseDesc10);
                newIntent.putExtra("gif", exerciseGif10);
                newIntent.putExtra("video", exerciseVideo10);



                startActivity(newIntent);
            }
        });


        layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Aquí inicia la nueva actividad
                isPaused = true;
                isFinished = true;
                Intent newIntent = new Intent(Act02Ef.this, DetailActCls.class);
                newIntent.putExtra("titulo", exerciseTitle11);
                newIntent.putExtra("desc", exerciseDesc11);
                newIntent.putExtra("gif", exerciseGif11);
                newIntent.putExtra("video", exerciseVideo11);



                startActivity(newIntent);
            }
        });
        layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Aquí inicia la nueva actividad
                isPaused = true;
                isFinished = true;
                Intent newIntent = new Intent(Act02Ef.this, DetailActCls.class);
                newIntent.putExtra("titulo", exerciseTitle12);
                newIntent.putExtra("desc", exerciseDesc12);
                newIntent.putExtra("gif", exerciseGif12);
                newIntent.putExtra("video", exerciseVideo12);



                startActivity(newIntent);
            }
        });

        layout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Aquí inicia la nueva actividad
                isPaused = true;
                isFinished = true;
                Intent newIntent = new Intent(Act02Ef.this, DetailActCls.class);
                newIntent.putExtra("titulo", exerciseTitle13);
                newIntent.putExtra("desc", exerciseDesc13);
                newIntent.putExtra("gif", exerciseGif13);
                newIntent.putExtra("video", exerciseVideo13);




                startActivity(newIntent);
            }
        });

        layout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Aquí inicia la nueva actividad
                isPaused = true;
                isFinished = true;
                Intent newIntent = new Intent(Act02Ef.this, DetailActCls.class);
                newIntent.putExtra("titulo", exerciseTitle14);
                newIntent.putExtra("desc", exerciseDesc14);
                newIntent.putExtra("gif", exerciseGif14);
                newIntent.putExtra("video", exerciseVideo14);



                startActivity(newIntent);
            }
        });


        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Aquí inicia la nueva actividad
                isPaused = true;
                isFinished = true;
                Intent newIntent = new Intent(Act02Ef.this, DetailActCls.class);
                newIntent.putExtra("titulo", exerciseTitle15);
                newIntent.putExtra("desc", exerciseDesc15);
                newIntent.putExtra("gif", exerciseGif15);
                newIntent.putExtra("video", exerciseVideo15);



                startActivity(newIntent);
            }
        });

        // These views must be set before the first startCountdown, whose callbacks write to them;
        // only a later click or onResume can trigger that start.
        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees draws the bar from the opposite end while its value shrinks each
        // tick.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        statusText.setText(R.string.start);
        // Created and initialised once per activity instance, before any path that calls speak can
        // run.
        speechHelper=new TextToSpeaker();
        speechHelper.init(this);

        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon shares the back-key path, so both stop the timer and go to
                // MainActivity.
                onBackPressed();
            }
        });
        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the menu leaves the flags alone, so a running timer keeps counting
                // behind it.
                new MenuDialog(Act02Ef.this);
            }
        });

        ImageView editButton = findViewById(R.id.buttonEditar);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting isPaused before opening settings stops the timer at its next tick.
                // onPause then sees isPaused and does not arm a restart, so the user resumes with
                // continue.
                isPaused = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });
        // Assigned last in onCreate; the callbacks that read it run only after onCreate returns.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);


        ImageView closeActivity = findViewById(R.id.buttonInfo);
        closeActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The info dialog pauses the timer; closing the dialog does not resume it, so
                // continue must be pressed.
                isPaused = true;
                new InfoDialog( Act02Ef.this);
            }
        });
        ImageView continueButton = findViewById(R.id.continuar);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a fresh timer from remainingMillis whether or not one is already running,
                // cancelling the old one inside startCountdown.
                startCountdown();
            }
        });
        ImageView pauseButton = findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause only sets isPaused: the timer cancels itself at its next tick, and
                // remainingMillis keeps the last tick's value for the next continue. The pause
                // message is spoken whenever "voz" is on, even if no timer is running.
                if(defaultPrefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.sn_pause);
                    // Pasar el código de voz
                    speechHelper.speak(pause);
                }
                // Pausar el temporizador
                isPaused = true;
            }
        });
        // Obtener y procesar el intent
        onNewIntent(getIntent());
    }
    /**
     * Destroys the banner before the superclass tears down the activity.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
     /**
      * Pauses the banner, then arms restartOnResume only when a timer exists and neither flag is
      * set. A timer already stopped by a flag is left for the continue button.
      */
     @Override
     public void onPause() {
         if (adView != null) {
             adView.pause();
         }
         // Home or another app stops a running countdown; onResume starts it again.
         if (countdown != null && !(isPaused || isFinished)) {
             // Cancelling directly, instead of setting a flag, leaves isPaused and isFinished
             // false, so the restart in onResume needs no other state; remainingMillis still holds
             // the last tick's value.
             countdown.cancel();
             restartOnResume = true;
         }
         super.onPause();
     }
     /**
      * Restarts, once, the timer that onPause cancelled, starting from remainingMillis; this
      * repeats the start announcement when "voz" is on. It then resumes the banner.
      */
     @Override
     public void onResume() {
         super.onResume();
         // The flag is cleared before startCountdown, so a later resume without a new pause does
         // not start a second timer.
         if (restartOnResume) {
             restartOnResume = false;
             startCountdown();
         }
         if (adView != null) {
             adView.resume();
         }
     }
    /**
     * An inner class whose constructor builds and shows a bottom dialog of routine details.
     * Callers create it without keeping a reference, and the dialog stays on screen until
     * dismissed.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The back key dismisses the dialog, as does the OK button.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Layout size is set after setContentView, so the window spans the full width and
            // wraps its content height.
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Anchors the dialog at the bottom edge, with the DialogAnimation style applied to its
            // window.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textViewTitulo = dialog.findViewById(R.id.textRutina);
            TextView textViewDesc = dialog.findViewById(R.id.textDesc);
            TextView textViewTimeEx = dialog.findViewById(R.id.textTimeEx);
            TextView textViewTimeRest = dialog.findViewById(R.id.textTimeRest);
            TextView textViewTimeCoach = dialog.findViewById(R.id.textCoach);


            // Values come from the static fields written by the last onCreate. routineTitleRes and
            // routineDescRes are resolved as string resource ids, while exerciseSecs, restSecs and
            // coachName are plain strings.
            textViewTitulo.setText(routineTitleRes);
            textViewDesc.setText(routineDescRes);
            textViewTimeEx.setText(exerciseSecs);
            textViewTimeRest.setText(restSecs);
            textViewTimeCoach.setText(coachName);

            Button closeButton = dialog.findViewById(R.id.buttonOk);
            // OK only dismisses the dialog; the timer stays paused until continue is pressed.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // show runs at the end of the constructor, so creating an InfoDialog displays it at
            // once.
            dialog.show();}


    }
}
