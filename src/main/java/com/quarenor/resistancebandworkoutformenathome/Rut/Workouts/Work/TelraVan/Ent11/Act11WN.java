/*
 * Runs a fifteen-exercise band workout screen: onCreate reads the "Workout" preferences to choose
 * the description, level label and the exercise and rest seconds, then fills the public static
 * title, description, gif and video fields for each slot from resources, ExerciseImages and
 * StringConstants, and binds them to the layout. Tapping a row opens DetailActCls with that slot's
 * data. The continue button runs a countdown that starts at ten seconds and updates the timer text
 * and progress bar; when it ends, it plays an alert, speaks the first title and hands off to
 * ActFrags. Click handlers, the countdown callbacks and onPause/onResume all coordinate through
 * the suppressTick, exiting and restartOnResume flags. A banner ad is laid out unless one of the
 * subscription flags in "MyPrf2023_1" is true.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent11;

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
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Activity for workout set 11; most of its data lives in static fields so that InfoDialog and the
 * row handlers can read it without holding references to views.
 */
public class Act11WN extends AppCompatActivity {

    //Títulos de los ejercicios:
    public static String exerciseTitle1;
    /**
     * The title, description, gif and video groups each hold fifteen slots, all assigned in
     * onCreate. Being static, they keep their values after this activity ends and are overwritten
     * on the next onCreate. Slot n in each group belongs to the same exercise, and the row handler
     * for that slot sends all four as extras.
     */
    public static String exerciseTitle2;
    public static String exerciseTitle3;
    public static String exerciseTitle4;
    public static String exerciseTitle5;
    public static String exerciseTitle6;
    public static String exerciseTitle7;
    public static String exerciseTitle8;
    public static String exerciseTitle9;
    public static String exerciseTitle10;
    public static String exerciseTitle11;
    public static String exerciseTitle12;
    public static String exerciseTitle13;
    public static String exerciseTitle14;
    public static String exerciseTitle15;

    //Descripciones de los ejercicios:
    public static String exerciseDesc1;
    public static String exerciseDesc2;
    public static String exerciseDesc3;
    public static String exerciseDesc4;
    public static String exerciseDesc5;
    public static String exerciseDesc6;
    public static String exerciseDesc7;
    public static String exerciseDesc8;
    public static String exerciseDesc9;
    public static String exerciseDesc10;
    public static String exerciseDesc11;
    public static String exerciseDesc12;
    public static String exerciseDesc13;
    public static String exerciseDesc14;
    public static String exerciseDesc15;

    //Imágenes de los ejercicios:
    public static String exerciseGif1;
    public static String exerciseGif2;
    public static String exerciseGif3;
    public static String exerciseGif4;
    public static String exerciseGif5;
    public static String exerciseGif6;
    public static String exerciseGif7;
    public static String exerciseGif8;
    public static String exerciseGif9;
    public static String exerciseGif10;
    public static String exerciseGif11;
    public static String exerciseGif12;
    public static String exerciseGif13;
    public static String exerciseGif14;
    public static String exerciseGif15;

    //Videos de los ejercicios:
    public static String exerciseVideo1;
    public static String exerciseVideo2;
    public static String exerciseVideo3;
    public static String exerciseVideo4;
    public static String exerciseVideo5;
    public static String exerciseVideo6;
    public static String exerciseVideo7;
    public static String exerciseVideo8;
    public static String exerciseVideo9;
    public static String exerciseVideo10;
    public static String exerciseVideo11;
    public static String exerciseVideo12;
    public static String exerciseVideo13;
    public static String exerciseVideo14;
    public static String exerciseVideo15;

    //Datos para exercises duration en segundos:
    public static String exerciseSecs;
    /**
     * Seconds are kept as text because they only go to setText: exerciseSecs goes into every row's
     * seconds label and InfoDialog, restSecs only into InfoDialog. They are assigned only when a
     * duration flag and a level flag match in onCreate; otherwise they keep the value from an
     * earlier run (null on the first).
     */
    public static String restSecs;
    /**
     * These resource ids are shown in the header views in onCreate and again by InfoDialog.
     * levelRes and exerciseDescRes, like the seconds fields, are set only inside the
     * duration/level branches, so they stay 0 or keep a previous value if no flag matches.
     */
    public static int exerciseImage;
    public static int exerciseTitleRes;
    public static int exerciseDescRes;
    public static int levelRes;
    public static int coachRes;

    /**
     * Default app preferences, read for "pito" (alert sound) and "voz" (spoken cues), both
     * defaulting to true. The field is assigned near the end of onCreate, before any click or
     * countdown callback can use it.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Private "Workout" preferences holding the duration flags (15min, 20min, 25min) and level
     * flags (level1 to level3) that onCreate reads.
     */
    SharedPreferences workout;
    /**
     * Speech helper created and initialised in onCreate; the countdown start and finish, and the
     * pause button, use it when "voz" is enabled.
     */
    private TextToSpeaker tts = null;

    private TextView timerText, statusText;
    private ProgressBar progressBar;

    /**
     * Set to true by the pause button, the info, settings and row buttons; the next onTick or
     * onFinish sees it and stops the countdown. startCountdown is the only place that clears it.
     */
    private boolean suppressTick = false;
    /**
     * Set when leaving the screen (back, close, or opening a detail row) so a pending tick cancels
     * and onFinish does not navigate. Like suppressTick, it also keeps onPause from scheduling a
     * restart.
     */
    private boolean exiting = false;
    /**
     * Time left in the current countdown, updated on every tick. startCountdown restarts from this
     * value, so a pause followed by continue resumes where the last tick left off instead of going
     * back to ten seconds.
     */
    private long remainingMillis = 10_000L;
    /**
     * The live countdown. startCountdown cancels any previous one before creating a new one, so at
     * most one runs from this field at a time.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause only when a countdown was actually running (not paused or exiting). onResume
     * clears it and restarts the countdown from remainingMillis.
     */
    private boolean restartOnResume = false;

    /**
     * Holder for the banner; hidden for subscribers in onCreate, but its width is still used by
     * createAdSize.
     */
    private FrameLayout adContainer;
    /**
     * Created anew on every loadBannerAd call; the lifecycle methods pause, resume and destroy it
     * if it exists.
     */
    private AdView adView;
    /**
     * Converts the available width in pixels to density-independent units for an anchored adaptive
     * banner. For example, a 1080 px container at density 2.75 gives 1080 / 2.75 = 392.7, which
     * becomes 392 after the int cast.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density  = outMetrics.density;

        // The container's width is 0 before layout or when it is GONE, which is why the screen
        // width below is used as a fallback.
        float adWidthPixels = adContainer.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The int cast truncates, so the width passed in is never larger than the real space.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Purchase flags are stored in this named private file, not the default preferences used for
     * sound and voice.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }
    /**
     * Builds a fresh AdView, puts it in the container, sizes it from createAdSize and requests an
     * ad. onCreate posts it to the container, so it runs after the first layout pass and the
     * container width is known.
     */
    private void loadBannerAd() {

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first keeps a single banner even if this runs again.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adView.loadAd(adRequest);

    }
    /**
     * Clears both stop flags, replaces any running countdown with one that starts at
     * remainingMillis and ticks every 100 ms, starts it, then speaks the start cue. Called from
     * the continue button and from onResume after an interrupted run.
     */
    private void startCountdown() {
        exiting = false;
        suppressTick = false;
        // Without this cancel, a second tap on continue would leave two countdowns writing to the
        // same views and both could reach onFinish.
        if (countdown != null) countdown.cancel();
        // onTick and onFinish both look at suppressTick and exiting.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // A countdown that was paused or left can still reach its finish; this return
                // stops it from playing sounds or leaving the screen in that case.
                if (suppressTick || exiting) return;
                //Sonido al terminar ej.
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // The cue at the end of this countdown is the first exercise's title, taken
                    // from the static slot filled in onCreate.
                    String CLS11J1 = Act11WN.exerciseTitle1;
                    tts.speak(CLS11J1);
                }
                //Se pone el progressBar a 0
                progressBar.setProgress(0);

                //Pantalla primer fragment...
                Intent intent = new Intent(Act11WN.this, ActFrags.class);
                // Opens the first exercise screen with no transition animation, then
                // finishAffinity closes this activity and the ones beneath it in the task that
                // share its affinity, so back does not return here.
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
            @Override
            public void onTick(long millisUntilFinished) {
                // Pausing works through this check: the pause button only raises the flag, and the
                // next tick (within about 100 ms) cancels the countdown. remainingMillis is not
                // updated on that tick, so continue resumes from the last value shown.
                if (suppressTick || exiting) {
                    this.cancel();
                    return;
                }
                //Numeros del Timer
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                // Clears the start prompt that onCreate put in the secondary text once the count
                // is running.
                statusText.setText("");

                //Progresso del ProgressBar
                int progress = (int)(millisUntilFinished / 100);
                // One progress unit is 100 ms, so 10000 ms left gives 100 and 5300 ms gives 53;
                // the timer text above shows whole seconds by integer division, so 5300 ms shows
                // 5.
                progressBar.setProgress(progress);
                // Saving the time on every tick is what lets startCountdown resume after a pause
                // or after onResume.
                remainingMillis = millisUntilFinished;
            }
        };
        countdown.start();

        //Sonido al Iniciar ej.
        if (defaultPrefs.getBoolean("voz", true)) {

            // The spoken start cue comes after countdown.start, so speech and countdown begin
            // together.
            String CLS11 = getResources().getString(R.string.start2);

            tts.speak(CLS11);
        }
    }
    /**
     * Reads a flag from "MyPrf2023_1"; an absent key counts as false, so a fresh install shows
     * ads.
     */
    public boolean isPrefEnabled(String pref) {

        return getPrefs().getBoolean(pref, false);
    }
    /**
     * Reads the same file with the same false default as isPrefEnabled; onCreate uses both for the
     * subscription checks.
     */
    public boolean isFlagEnabled(String launchKey) {

        return getPrefs().getBoolean(launchKey, false);
    }
    //Pulsar boton atras
    @Override
    public void onBackPressed() {
        // Setting exiting before finishing makes any pending tick cancel itself and keeps onPause
        // from scheduling a restart. The workout tabs screen is then started in its place.
        exiting = true;
        finish();
        startActivity(new Intent(this, WokoutsActTabs.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so rotation does not recreate the activity and reset the
        // countdown's progress.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_efect);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK; the completion callback is empty, so loading the banner does not
        // wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Marks the listed device as a test device for every later ad request from this process.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four purchase flags hides the banner. The posted loadBannerAd below runs
        // either way; a hidden container only means createAdSize falls back to screen width.
        if (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) ||
            isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting to the container delays the ad load until the view has been laid out, so
        // getWidth in createAdSize returns a real width when the container is visible.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        //Leemos los settings switch boolean
        workout = getSharedPreferences("Workout", MODE_PRIVATE);
        // Each flag is wrapped in a one-element array, read only through index 0 below.
        boolean[] min15boolends = {workout.getBoolean("15min", false)};
        boolean[] min20boolends = {workout.getBoolean("20min", false)};
        boolean[] min25boolends = {workout.getBoolean("25min", false)};
        boolean[] level1boolends = {workout.getBoolean("level1", false)};
        boolean[] level2boolends = {workout.getBoolean("level2", false)};
        boolean[] level3boolends = {workout.getBoolean("level3", false)};

        // Duration is checked before level, and 15 wins over 20, which wins over 25, if more than
        // one is true; levels are checked in the same order. For any one duration, exercise plus
        // rest stays constant: 60 for 15 min (for example 25 + 35), 80 for 20 min, and 100 for 25
        // min (for example 40 + 60).
        if (min15boolends[0]) {
            exerciseDescRes = R.string.Desc_PorMusculo_15;
            if (level1boolends[0]) {
                levelRes = R.string.levelFacil;
                exerciseSecs = "20";
                restSecs = "40";
            } else if (level2boolends[0]) {
                levelRes = R.string.levelMedio;
                exerciseSecs = "25";
                restSecs = "35";
            } else if (level3boolends[0]) {
                levelRes = R.string.levelDificil;
                exerciseSecs = "30";
                restSecs = "30";
            }
        } else if (min20boolends[0]) {
            // Example: with 20min and level2 both true, the description becomes the 20-minute
            // text, the level becomes levelMedio, exerciseSecs becomes "35" and restSecs becomes
            // "45".
            exerciseDescRes = R.string.Desc_PorMusculo_20;
            if (level1boolends[0]) {
                levelRes = R.string.levelFacil;
                exerciseSecs = "30";
                restSecs = "50";
            } else if (level2boolends[0]) {
                levelRes = R.string.levelMedio;
                exerciseSecs = "35";
                restSecs = "45";
            } else if (level3boolends[0]) {
                levelRes = R.string.levelDificil;
                exerciseSecs = "40";
                restSecs = "40";
            }

        } else if (min25boolends[0]) {
            exerciseDescRes = R.string.Desc_PorMusculo_25;
            if (level1boolends[0]) {
                levelRes = R.string.levelFacil;
                exerciseSecs = "35";
                restSecs = "65";
            } else if (level2boolends[0]) {
                levelRes = R.string.levelMedio;
                exerciseSecs = "40";
                restSecs = "60";
            } else if (level3boolends[0]) {
                levelRes = R.string.levelDificil;
                exerciseSecs = "45";
                restSecs = "55";
            }
        }

        //Datos de ejercicios:
        exerciseImage = R.drawable.clases_11;
        // The header image, title and coach resources are fixed for this set; only the description
        // and level depend on the preference branches above.
        exerciseTitleRes = R.string.clases_11;
        coachRes = R.string.coach_workout;
        // The header views show the values just chosen. If no duration flag matched, desc and lvl
        // receive whatever the static ids still hold.
        ImageView exImage = findViewById(R.id.image);
        exImage.setImageResource(exerciseImage);
        TextView exTitle = findViewById(R.id.titulo);
        exTitle.setText(exerciseTitleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(exerciseDescRes);
        TextView lvl = findViewById(R.id.level);
        lvl.setText(levelRes);

        //Título del 1ºEJ:
        String CExercise01 = getResources().getString(R.string.z46);
        // Each of the fifteen blocks fills one slot in all four static groups from resources with
        // the same suffix, so title, description, gif and video always stay in step for a slot.
        exerciseTitle1 = CExercise01;
        //Descripción del 1ºEJ:
        String exercise01Desc = getResources().getString(R.string.Desc_z46);
        exerciseDesc1 = exercise01Desc;
        //Imagen del 1ºEJ:
        String ExImage01 = ExerciseImages.exerciseImage46;
        exerciseGif1 = ExImage01;
        //Video del 1ºEJ:
        String video01 = StringConstants.exerciseVideo46;
        exerciseVideo1 = video01;


        //Título del 2ºEJ:
        String CExercise02 = getResources().getString(R.string.z47);
        exerciseTitle2 = CExercise02;
        //Descripción del 2ºEJ:
        String exercise02Desc = getResources().getString(R.string.Desc_z47);
        exerciseDesc2 = exercise02Desc;
        //Imagen del 2ºEJ:
        String ExImage02 = ExerciseImages.exerciseImage47;
        exerciseGif2 = ExImage02;
        //Video del 2ºEJ:
        String video02 = StringConstants.exerciseVideo47;
        exerciseVideo2 = video02;


        //Título del 3ºEJ:
        String CExercise03 = getResources().getString(R.string.z48);
        exerciseTitle3 = CExercise03;
        //Descripción del 3ºEJ:
        String exercise03Desc = getResources().getString(R.string.Desc_z48);
        exerciseDesc3 = exercise03Desc;
        //Imagen del 3ºEJ:
        String ExImage03 = ExerciseImages.exerciseImage48;
        exerciseGif3 = ExImage03;
        //Video del 3ºEJ:
        String video03 = StringConstants.exerciseVideo48;
        exerciseVideo3 = video03;

        //Título del 4ºEJ:
        String CExercise04 = getResources().getString(R.string.z49);
        exerciseTitle4 = CExercise04;
        //Descripción del 4ºEJ:
        String exercise04Desc = getResources().getString(R.string.Desc_z49);
        exerciseDesc4 = exercise04Desc;
        //Imagen del 4ºEJ:
        String ExImage04 = ExerciseImages.exerciseImage49;
        exerciseGif4 = ExImage04;
        //Video del 4ºEJ:
        String video04 = StringConstants.exerciseVideo49;
        exerciseVideo4 = video04;

        //Título del 5ºEJ:
        String CExercise05 = getResources().getString(R.string.z50);
        exerciseTitle5 = CExercise05;
        //Descripción del 5ºEJ:
        String exercise05Desc = getResources().getString(R.string.Desc_z50);
        exerciseDesc5 = exercise05Desc;
        //Imagen del 5ºEJ:
        String ExImage05 = ExerciseImages.exerciseImage50;
        exerciseGif5 = ExImage05;
        //Video del 5ºEJ:
        String video05 = StringConstants.exerciseVideo50;
        exerciseVideo5 = video05;


        //Título del 6ºEJ:
        String CExercise06 = getResources().getString(R.string.z51);
        exerciseTitle6 = CExercise06;
        //Descripción del 6ºEJ:
        String exercise06Desc = getResources().getString(R.string.Desc_z51);
        exerciseDesc6 = exercise06Desc;
        //Imagen del 6ºEJ:
        String ExImage06 = ExerciseImages.exerciseImage51;
        exerciseGif6 = ExImage06;
        //Video del 6ºEJ:
        String video06 = StringConstants.exerciseVideo51;
        exerciseVideo6 = video06;


        //Título del 7ºEJ:
        String CExercise07 = getResources().getString(R.string.z53);
        // Slot 7 uses suffix 53, and the later slots jump again (62, 76–79, 84, 85, 87), so the
        // slot number cannot be turned into a resource suffix with a formula; each block names its
        // own.
        exerciseTitle7 = CExercise07;
        //Descripción del 7ºEJ:
        String exercise07Desc = getResources().getString(R.string.Desc_z53);
        exerciseDesc7 = exercise07Desc;
        //Imagen del 7ºEJ:
        String ExImage07 = ExerciseImages.exerciseImage53;
        exerciseGif7 = ExImage07;
        //Video del 7ºEJ:
        String video07 = StringConstants.exerciseVideo53;
        exerciseVideo7 = video07;

        //Título del 8ºEJ:
        String CExercise08 = getResources().getString(R.string.z62);
        exerciseTitle8 = CExercise08;
        //Descripción del 8ºEJ:
        String exercise08Desc = getResources().getString(R.string.Desc_z62);
        exerciseDesc8 = exercise08Desc;
        //Imagen del 8ºEJ:
        String ExImage08 = ExerciseImages.exerciseImage62;
        exerciseGif8 = ExImage08;
        //Video del 8ºEJ:
        String video08 = StringConstants.exerciseVideo62;
        exerciseVideo8 = video08;

        //Título del 9ºEJ:
        String CExercise09 = getResources().getString(R.string.z76);
        exerciseTitle9 = CExercise09;
        //Descripción del 9ºEJ:
        String exercise09Desc = getResources().getString(R.string.Desc_z76);
        exerciseDesc9 = exercise09Desc;
        //Imagen del 9ºEJ:
        String ExImage09 = ExerciseImages.exerciseImage76;
        exerciseGif9 = ExImage09;
        //Video del 9ºEJ:
        String video09 = StringConstants.exerciseVideo76;
        exerciseVideo9 = video09;


        //Título del 10ºEJ:
        String CExercise10 = getResources().getString(R.string.z77);
        exerciseTitle10 = CExercise10;
        //Descripción del 10ºEJ:
        String exercise10Desc = getResources().getString(R.string.Desc_z77);
        exerciseDesc10 = exercise10Desc;
        //Imagen del 10ºEJ:
        String ExImage10 = ExerciseImages.exerciseImage77;
        exerciseGif10 = ExImage10;
        //Video del 10ºEJ:
        String video10 = StringConstants.exerciseVideo77;
        exerciseVideo10 = video10;


        //Título del 11ºEJ:
        String CExercise11 = getResources().getString(R.string.z78);
        exerciseTitle11 = CExercise11;
        //Descripción del 11ºEJ:
        String exercise11Desc = getResources().getString(R.string.Desc_z78);
        exerciseDesc11 = exercise11Desc;
        //Imagen del 11ºEJ:
        String ExImage11 = ExerciseImages.exerciseImage78;
        exerciseGif11 = ExImage11;
        //Video del 11ºEJ:
        String video11 = StringConstants.exerciseVideo78;
        exerciseVideo11 = video11;

        //Título del 12ºEJ:
        String CExercise12 = getResources().getString(R.string.z79);
        exerciseTitle12 = CExercise12;
        //Descripción del 12ºEJ:
        String exercise12Desc = getResources().getString(R.string.Desc_z79);
        exerciseDesc12 = exercise12Desc;
        //Imagen del 12ºEJ:
        String ExImage12 = ExerciseImages.exerciseImage79;
        exerciseGif12 = ExImage12;
        //Video del 12ºEJ:
        String video12 = StringConstants.exerciseVideo79;
        exerciseVideo12 = video12;


        //Título del 13ºEJ:
        String CExercise13 = getResources().getString(R.string.z84);
        exerciseTitle13 = CExercise13;
        //Descripción del 13ºEJ:
        String exercise13Desc = getResources().getString(R.string.Desc_z84);
        exerciseDesc13 = exercise13Desc;
        //Imagen del 13ºEJ:
        String ExImage13 = ExerciseImages.exerciseImage84;
        exerciseGif13 = ExImage13;
        //Video del 13ºEJ:
        String video13 = StringConstants.exerciseVideo84;
        exerciseVideo13 = video13;


        //Título del 14ºEJ:
        String CExercise14 = getResources().getString(R.string.z85);
        exerciseTitle14 = CExercise14;
        //Descripción del 14ºEJ:
        String exercise14Desc = getResources().getString(R.string.Desc_z85);
        exerciseDesc14 = exercise14Desc;
        //Imagen del 14ºEJ:
        String ExImage14 = ExerciseImages.exerciseImage85;
        exerciseGif14 = ExImage14;
        //Video del 14ºEJ:
        String video14 = StringConstants.exerciseVideo85;
        exerciseVideo14 = video14;


        //Título del 15ºEJ:
        String CExercise15 = getResources().getString(R.string.z87);
        exerciseTitle15 = CExercise15;
        //Descripción del 15ºEJ:
        String exercise15Desc = getResources().getString(R.string.Desc_z87);
        exerciseDesc15 = exercise15Desc;
        //Imagen del 15ºEJ:
        String ExImage15 = ExerciseImages.exerciseImage87;
        exerciseGif15 = ExImage15;
        //Video del 15ºEJ:
        String video15 = StringConstants.exerciseVideo87;
        exerciseVideo15 = video15;

        //SETEAMOS EN EL TEXTVIEW TITLE DE EXERCICIOS:
        TextView titleText01 = findViewById(R.id.text01);
        // Row titles are bound from the static slots, so a row's label matches the extras its
        // click handler sends.
        titleText01.setText(exerciseTitle1);

        TextView titleText02 = findViewById(R.id.text02);
        titleText02.setText(exerciseTitle2);

        TextView titleText03 = findViewById(R.id.text03);
        titleText03.setText(exerciseTitle3);

        TextView titleText04 = findViewById(R.id.text04);
        titleText04.setText(exerciseTitle4);

        TextView titleText05 = findViewById(R.id.text05);
        titleText05.setText(exerciseTitle5);

        TextView titleText06 = findViewById(R.id.text06);
        titleText06.setText(exerciseTitle6);

        TextView titleText07 = findViewById(R.id.text07);
        titleText07.setText(exerciseTitle7);

        TextView titleText08 = findViewById(R.id.text08);
        titleText08.setText(exerciseTitle8);

        TextView titleText09 = findViewById(R.id.text09);
        titleText09.setText(exerciseTitle9);

        TextView titleText10 = findViewById(R.id.text10);
        titleText10.setText(exerciseTitle10);

        TextView titleText11 = findViewById(R.id.text11);
        titleText11.setText(exerciseTitle11);

        TextView titleText12 = findViewById(R.id.text12);
        titleText12.setText(exerciseTitle12);

        TextView titleText13 = findViewById(R.id.text13);
        titleText13.setText(exerciseTitle13);

        TextView titleText14 = findViewById(R.id.text14);
        titleText14.setText(exerciseTitle14);

        TextView titleText15 = findViewById(R.id.text15);
        titleText15.setText(exerciseTitle15);

        //SETEAMOS EL IMAGEVIEW EN NUESTROS GIF DE EJERCICIOS:
        GifImageView profileGif01 = findViewById(R.id.gif01);
        // Glide ties each load to this activity's lifecycle and draws the image string from the
        // slot into the matching GifImageView.
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif1)
                .into(profileGif01);

        GifImageView profileGif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif2)
                .into(profileGif02);

        GifImageView profileGif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif3)
                .into(profileGif03);

        GifImageView profileGif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif4)
                .into(profileGif04);

        GifImageView profileGif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif5)
                .into(profileGif05);

        GifImageView profileGif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif6)
                .into(profileGif06);

        GifImageView profileGif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif7)
                .into(profileGif07);

        GifImageView profileGif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif8)
                .into(profileGif08);

        GifImageView profileGif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif9)
                .into(profileGif09);

        GifImageView profileGif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif10)
                .into(profileGif10);

        GifImageView profileGif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif11)
                .into(profileGif11);

        GifImageView profileGif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif12)
                .into(profileGif12);

        GifImageView profileGif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif13)
                .into(profileGif13);

        GifImageView profileGif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif14)
                .into(profileGif14);

        GifImageView profileGif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif15)
                .into(profileGif15);

        //SETEAMOS LOS TIEMPO DE EJERCICIOS:
        TextView exerciseTime01 = findViewById(R.id.secs01);
        // Every row shows the same per-exercise seconds, because one exerciseSecs value applies to
        // the whole workout.
        exerciseTime01.setText(Act11WN.exerciseSecs);

        TextView exerciseTime02 = findViewById(R.id.secs02);
        exerciseTime02.setText(Act11WN.exerciseSecs);

        TextView exerciseTime03 = findViewById(R.id.secs03);
        exerciseTime03.setText(Act11WN.exerciseSecs);

        TextView exerciseTime04 = findViewById(R.id.secs04);
        exerciseTime04.setText(Act11WN.exerciseSecs);

        TextView exerciseTime05 = findViewById(R.id.secs05);
        exerciseTime05.setText(Act11WN.exerciseSecs);

        TextView exerciseTime06 = findViewById(R.id.secs06);
        exerciseTime06.setText(Act11WN.exerciseSecs);

        TextView exerciseTime07 = findViewById(R.id.secs07);
        exerciseTime07.setText(Act11WN.exerciseSecs);

        TextView exerciseTime08 = findViewById(R.id.secs08);
        exerciseTime08.setText(Act11WN.exerciseSecs);

        TextView exerciseTime09 = findViewById(R.id.secs09);
        exerciseTime09.setText(Act11WN.exerciseSecs);

        TextView exerciseTime10 = findViewById(R.id.secs10);
        exerciseTime10.setText(Act11WN.exerciseSecs);

        TextView exerciseTime11 = findViewById(R.id.secs11);
        exerciseTime11.setText(Act11WN.exerciseSecs);


        TextView exerciseTime12 = findViewById(R.id.secs12);
        exerciseTime12.setText(Act11WN.exerciseSecs);

        TextView exerciseTime13 = findViewById(R.id.secs13);
        exerciseTime13.setText(Act11WN.exerciseSecs);

        TextView exerciseTime14 = findViewById(R.id.secs14);
        exerciseTime14.setText(Act11WN.exerciseSecs);

        TextView exerciseTime15 = findViewById(R.id.secs15);
        exerciseTime15.setText(Act11WN.exerciseSecs);


        // Inicializar views:
        // Layout del ej 1:
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);

        // Layout del ej 2:
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);

        // Layout del ej 3:
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);

        // Layout del ej 4:
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);

        // Layout del ej 5:
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);

        // The fifteen row containers are looked up here so each can get a click handler that opens
        // its exercise details.
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        // Layout del ej 7:
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);

        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);

        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);

        LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);

        LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);

        LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);

        LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);

        LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);

        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        // AbrirDatos Ej 01:
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Raising both flags stops the countdown at its next tick and keeps onPause from
                // scheduling a restart, so when the user comes back from the detail screen the
                // timer stays stopped until continue is pressed.
                suppressTick = true;
                exiting = true;
                // The detail screen gets this slot's title, description, gif and video under the
                // keys "titulo", "desc", "gif" and "video"; the other fourteen handlers differ
                // only in the slot they read.
                Intent intent = new Intent(Act11WN.this, DetailActCls.class);
                intent.putExtra("titulo", Act11WN.exerciseTitle1);
                intent.putExtra("desc", Act11WN.exerciseDesc1);
                intent.putExtra("gif", Act11WN.exerciseGif1);
                intent.putExtra("video", Act11WN.exerciseVideo1);
                startActivity(intent);
            }
        });

        // AbrirDatos Ej 02:
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suppressTick = true;
                exiting = true;
                Intent intent = new Intent(Act11WN.this, DetailActCls.class);
                intent.putExtra("titulo", Act11WN.exerciseTitle2);
                intent.putExtra("desc", Act11WN.exerciseDesc2);
                intent.putExtra("gif", Act11WN.exerciseGif2);
                intent.putExtra("video", Act11WN.exerciseVideo2);
                startActivity(intent);
            }
        });

        // AbrirDatos Ej 03:
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suppressTick = true;
                exiting = true;
                Intent intent = new Intent(Act11WN.this, DetailActCls.class);
                intent.putExtra("titulo", Act11WN.exerciseTitle3);
                intent.putExtra("desc", Act11WN.exerciseDesc3);
                intent.putExtra("gif", Act11WN.exerciseGif3);
                intent.putExtra("video", Act11WN.exerciseVideo3);
                startActivity(intent);
            }
        });

        // AbrirDatos Ej 04:
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suppressTick = true;
                exiting = true;
                Intent intent = new Intent(Act11WN.this, DetailActCls.class);
                intent.putExtra("titulo", Act11WN.exerciseTitle4);
                intent.putExtra("desc", Act11WN.exerciseDesc4);
                intent.putExtra("gif", Act11WN.exerciseGif4);
                intent.putExtra("video", Act11WN.exerciseVideo4);
                startActivity(intent);
            }
        });

        // AbrirDatos Ej 05:
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suppressTick = true;
                exiting = true;
                Intent intent = new Intent(Act11WN.this, DetailActCls.class);
                intent.putExtra("titulo", Act11WN.exerciseTitle5);
                intent.putExtra("desc", Act11WN.exerciseDesc5);
                intent.putExtra("gif", Act11WN.exerciseGif5);
                intent.putExtra("video", Act11WN.exerciseVideo5);
                startActivity(intent);
            }
        });

        // AbrirDatos Ej 06:
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suppressTick = true;
                exiting = true;
                Intent intent = new Intent(Act11WN.this, DetailActCls.class);
                intent.putExtra("titulo", Act11WN.exerciseTitle6);
                intent.putExtra("desc", Act11WN.exerciseDesc6);
                intent.putExtra("gif", Act11WN.exerciseGif6);
                intent.putExtra("video", Act11WN.exerciseVideo6);
                startActivity(intent);
            }
        });

        // AbrirDatos Ej 07:
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suppressTick = true;
                exiting = true;
                Intent intent = new Intent(Act11WN.this, DetailActCls.class);
                intent.putExtra("titulo", Act11WN.exerciseTitle7);
                intent.putExtra("desc", Act11WN.exerciseDesc7);
                intent.putExtra("gif", Act11WN.exerciseGif7);
                intent.putExtra("video", Act11WN.exerciseVideo7);
                startActivity(intent);
            }
        });

        // AbrirDatos Ej 08:
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suppressTick = true;
                exiting = true;
                Intent intent = new Intent(Act11WN.this, DetailActCls.class);
                intent.putExtra("titulo", Act11WN.exerciseTitle8);
                intent.putExtra("desc", Act11WN.exerciseDesc8);
                intent.putExtra("gif", Act11WN.exerciseGif8);
                intent.putExtra("video", Act11WN.exerciseVideo8);
                startActivity(intent);
            }
        });

        // AbrirDatos Ej 09:
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suppressTick = true;
                exiting = true;
                Intent intent = new Intent(Act11WN.this, DetailActCls.class);
                intent.putExtra("titulo", Act11WN.exerciseTitle9);
                intent.putExtra("desc", Act11WN.exerciseDesc9);
                intent.putExtra("gif", Act11WN.exerciseGif9);
                intent.putExtra("video", Act11WN.exerciseVideo9);
                startActivity(intent);
            }

        });

        // AbrirDatos Ej 10:
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suppressTick = true;
                exiting = true;
                Intent intent = new Intent(Act11WN.this, DetailActCls.class);
                intent.putExtra("titulo", Act11WN.exerciseTitle10);
                intent.putExtra("desc", Act11WN.exerciseDesc10);
                intent.putExtra("gif", Act11WN.exerciseGif10);
                intent.putExtra("video", Act11WN.exerciseVideo10);
                startActivity(intent);
            }
        });

        // AbrirDatos Ej 11:
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suppressTick = true;
                exiting = true;
                Intent intent = new Intent(Act11WN.this, DetailActCls.class);
                intent.putExtra("titulo", Act11WN.exerciseTitle11);
                intent.putExtra("desc", Act11WN.exerciseDesc11);
                intent.putExtra("gif", Act11WN.exerciseGif11);
                intent.putExtra("video", Act11WN.exerciseVideo11);
                startActivity(intent);
            }
        });

        // AbrirDatos Ej 12:
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suppressTick = true;
                exiting = true;
                Intent intent = new Intent(Act11WN.this, DetailActCls.class);
                intent.putExtra("titulo", Act11WN.exerciseTitle12);
                intent.putExtra("desc", Act11WN.exerciseDesc12);
                intent.putExtra("gif", Act11WN.exerciseGif12);
                intent.putExtra("video", Act11WN.exerciseVideo12);
                startActivity(intent);
            }
        });

        // AbrirDatos Ej 13:
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suppressTick = true;
                exiting = true;
                Intent intent = new Intent(Act11WN.this, DetailActCls.class);
                intent.putExtra("titulo", Act11WN.exerciseTitle13);
                intent.putExtra("desc", Act11WN.exerciseDesc13);
                intent.putExtra("gif", Act11WN.exerciseGif13);
                intent.putExtra("video", Act11WN.exerciseVideo13);
                startActivity(intent);
            }
        });

        // AbrirDatos Ej 14:
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suppressTick = true;
                exiting = true;
                Intent intent = new Intent(Act11WN.this, DetailActCls.class);
                intent.putExtra("titulo", Act11WN.exerciseTitle14);
                intent.putExtra("desc", Act11WN.exerciseDesc14);
                intent.putExtra("gif", Act11WN.exerciseGif14);
                intent.putExtra("video", Act11WN.exerciseVideo14);
                startActivity(intent);
            }
        });

        // AbrirDatos Ej 15:
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suppressTick = true;
                exiting = true;
                Intent intent = new Intent(Act11WN.this, DetailActCls.class);
                intent.putExtra("titulo", Act11WN.exerciseTitle15);
                intent.putExtra("desc", Act11WN.exerciseDesc15);
                intent.putExtra("gif", Act11WN.exerciseGif15);
                intent.putExtra("video", Act11WN.exerciseVideo15);
                startActivity(intent);
            }
        });

        //ProgressBar:
        progressBar = findViewById(R.id.progressBar);
        // The 180° rotation flips how the progress drains as the value falls from 100 toward 0.
        progressBar.setRotation(180); // Revertir el ProgressBar

        //Timer:
        timerText = findViewById(R.id.timer);

        // The secondary text shows the start prompt until the first tick clears it.
        statusText = findViewById(R.id.timer2);
        statusText.setText(R.string.start);

        // The speech helper must be initialised here, before continue or pause can be tapped,
        // because both may speak.
        tts = new TextToSpeaker();
        tts.init(this);

        //Cerrar workout:
        ImageView closeWorkout = findViewById(R.id.buttonClose);

        // Close goes through onBackPressed, so it sets exiting and returns to the workout tabs the
        // same way the back key does.
        closeWorkout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Salimos:
                onBackPressed();
            }
        });

        //Menu del workout:
        ImageView menuWorkout = findViewById(R.id.buttonMenu);

        // The only effect is constructing MenuDialog with this activity; the countdown flags are
        // left alone, so a running countdown keeps going.
        menuWorkout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Abrimos menu exercises dialog:
                MenuDialog menu = new MenuDialog(Act11WN.this);
            }
        });

        //Resumen del workout:
        ImageView infoWorkout = findViewById(R.id.buttonInfo);

        infoWorkout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Abrimos dialog resumen:
                suppressTick = true;
                // The countdown is already stopped by the flag above; closing the dialog does not
                // restart it, so continue has to be pressed.
                InfoDialog dialog = new InfoDialog(Act11WN.this);
            }
        });

        //Ir a settings:
        ImageView editarWorkout = findViewById(R.id.buttonEditar);

        editarWorkout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With suppressTick set, the countdown stops and onPause will not schedule a
                // restart, so after returning from settings the timer stays paused.
                suppressTick = true;
                //Vamos a settings:
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        //sonido del tiempo
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        //Buton iniciar pausa:

        ImageView continuar = findViewById(R.id.continuar);
        // Continue always calls startCountdown, which clears both flags and resumes from
        // remainingMillis; after a finished run this screen has already been closed.
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCountdown();
            }
        });

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //vocalizamos al pausar:
                if (defaultPrefs.getBoolean("voz",true)) {
                    // The pause cue is spoken before the flag is raised; the countdown itself
                    // stops on its next tick, not right away.
                    String SNstart = getResources().getString(R.string.sn_pause);
                    tts.speak(SNstart);
                }
                //Pausamos el cronometro:
                suppressTick = true;
            }
        });

        Intent rut = getIntent();
        // Hands the launch intent to onNewIntent, which this class does not override.
        onNewIntent(rut);
    }
    //Borrar bannerAd al Destruir Act:
    @Override
    public void onDestroy() {
        // Releases the banner when the activity is destroyed; adView is null if the posted load
        // never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    //Pausar el bannerAd al salir:
    @Override
    public void onPause() {
        // Pauses the banner while the screen is hidden, and resume below restarts it.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(suppressTick || exiting)) {
            // Only a countdown that is actually running is cancelled here. One already paused or
            // left through a button keeps its flags, leaves restartOnResume false and is not
            // restarted later.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }
    //reBoot de banner al reentrar en app:
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before startCountdown, so a restart happens at most once per
        // interruption; startCountdown also clears suppressTick and exiting.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
    //info rutina dialog
    public class InfoDialog {
        /**
         * Builds and shows the summary dialog as soon as it is constructed; the caller keeps no
         * reference. As an inner class it reads the activity's static workout data at creation
         * time.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the dialog layout's own shape and margins show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            // Full width, content height, docked at the bottom, with the animation style set in
            // the window's layout attributes.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            wmlp.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            //Título del workout:
            TextView titleText = dialog.findViewById(R.id.textRutina);
            // The title and description come from the same resource ids as the screen header, so
            // they show the values chosen by the most recent onCreate branches.
            titleText.setText(Act11WN.exerciseTitleRes);

            //Descripción del workout:
            TextView descText = dialog.findViewById(R.id.textDesc);
            descText.setText(Act11WN.exerciseDescRes);

            //Duración del workout:
            TextView timeEx = dialog.findViewById(R.id.textTimeEx);
            // The exercise and rest seconds are the text chosen in onCreate; if no duration and
            // level flags matched, these get whatever the static fields still hold.
            timeEx.setText(Act11WN.exerciseSecs);

            //Duración del descanso:
            TextView timeRest = dialog.findViewById(R.id.textTimeRest);
            timeRest.setText(Act11WN.restSecs);

            //Button OK:
            Button okButton = dialog.findViewById(R.id.buttonOk);
            // OK only dismisses; the countdown stopped by the info button stays stopped.
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // setCancelable(true) also lets back or an outside touch close the dialog, with the
            // same effect as OK.
            dialog.show();
        }
    }
}
