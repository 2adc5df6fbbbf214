/*
 * Shows one fixed fifteen-exercise routine, lets the user open any exercise's detail screen, and
 * runs a countdown (10 s at first) that opens ActFrags when it ends. onCreate picks exercise and
 * rest seconds from the Workout preference file, fills public static fields with each exercise's
 * title, description, gif and video values, and binds them to the layout rows. The countdown is
 * driven by shared flags: buttons and lifecycle callbacks set paused, exiting and restartOnResume,
 * and the running timer checks them on every tick to stop itself. Every restart goes through
 * startCountdown. The banner container is hidden when any subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent12;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

public class Act12WN extends AppCompatActivity {

    /**
     * Resource ids chosen in onCreate and read again by InfoDialog. Being static, they keep their
     * last values across instances, so a launch whose preferences match no branch keeps the level
     * and description from an earlier run.
     */
    public static int imageResId, titleResId, levelResId, descResId, coachWorkoutResId;
    /**
     * Strings that go straight into setText. Each exercise and rest pair sums to 60 s for 15min,
     * 80 s for 20min and 100 s for 25min. Both stay null until a duration and level branch
     * matches.
     */
    public static String exerciseSeconds, restSeconds;
    /**
     * Slot N holds exercise N's title, description, gif source and video value. The numbering
     * matches the layout rows textNN, gifNN, secsNN and layoutEjerNN, and these four values are
     * what a row tap hands to DetailActCls.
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
     * Workout preference file holding the duration flags (15min, 20min, 25min) and the level flags
     * (level1 to level3) that onCreate reads.
     */
    SharedPreferences workoutPrefs;

    /**
     * Created in onCreate before any button can start the countdown. startCountdown, its onFinish
     * and the pause button all call speak on it.
     */
    private TextToSpeaker speaker = null;
    /**
     * timerText shows whole seconds left. statusText shows the start prompt until the first tick
     * clears it.
     */
    private TextView timerText, statusText;
    private ProgressBar progressBar;
    /**
     * Default preferences: the pito key gates AlertSound and the voz key gates every speak call,
     * and both default to true when unset.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Set by the pause, info, edit and exercise-row buttons. While it is true, a running countdown
     * cancels itself on its next tick, and only startCountdown clears it.
     */
    private boolean paused = false;
    /**
     * Set by back and by the exercise rows. Like paused it stops the timer, and it also makes
     * onFinish do nothing. onPause ignores a timer stopped by either flag, so that stop is not
     * undone on resume.
     */
    private boolean exiting = false;
    /**
     * Time left in ms. It starts at 10000 and is overwritten on each unpaused tick, so a later
     * startCountdown continues from the last tick's value rather than from 10 s.
     */
    private long remainingMillis = 10000;
    /**
     * At most one live timer exists, because startCountdown cancels this one before replacing it.
     */
    private TickCountdown countdown;
    /**
     * Set only when onPause cancels a timer that was actually running, so onResume restarts it
     * once and then clears the flag.
     */
    private boolean restartOnResume = false;

    //ads
    private AdView adView;
    /**
     * Layout slot that receives a fresh AdView in loadAd. Its visibility depends on the
     * subscription flags.
     */
    private FrameLayout adContainer;

    /**
     * Converts the container width to dp for an anchored adaptive banner, using the full screen
     * width when the container is unmeasured (width 0). Example: 1080 px at density 2.625 gives
     * (int) 411.43, which is 411 dp.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Act12WN.this, adWidth);
    }

    /**
     * Private preference file holding the subscription flags checked in onCreate. It is separate
     * from both the Workout file and the default preferences.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a new AdView on each call and empties the container first, so the container holds
     * only this banner. The size is computed after the view is added, from the container's current
     * width.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    // aqui inicia el contador
    private void startCountdown() {
        // Both flags must be cleared before the timer starts, otherwise the first onTick would see
        // them and cancel at once.
        paused = false;
        exiting = false;

        // Starts from 10000 on the first run, or from the value the last unpaused tick stored.
        long totalMillis = remainingMillis;

        // Without this, a second press of continue would leave two timers updating the same views.
        if (countdown != null) countdown.cancel();
        // The timer ticks every 100 ms. The buttons never cancel it directly; they set flags, and
        // the tick sees them and cancels itself.
        countdown = new TickCountdown(totalMillis, 100) {
            @Override
            public void onFinish() {
                // If a flag was set after the last tick, this guard keeps the finish from sounding
                // or navigating.
                if (paused || exiting) return;
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                // Announces the first slot's exercise by name as the next screen opens.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String textToSay = exerciseTitle1;
                    speaker.speak(textToSay);
                }

                // The last tick may have left the bar above zero, so it is emptied here.
                progressBar.setProgress(0);

                // abrir siguiente pantalla
                Intent intent = new Intent(Act12WN.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and those beneath it with the same affinity,
                // so back from ActFrags does not return here. The zero transitions swap screens
                // without animation.
                finishAffinity();
            }

            @Override
            public void onTick(long remainingTime) {
                // Only an unpaused, non-exiting run updates the views and remainingMillis.
                // Otherwise the timer cancels itself, and remainingMillis keeps the last value
                // shown.
                if (!paused && !exiting) {
                    // Integer division truncates, so 7350 ms shows 7.
                    timerText.setText(String.valueOf(remainingTime / 1000));
                    statusText.setText("");
                    // Actualizar barra de carga
                    int progress = (int) (remainingTime / 100);
                    progressBar.setProgress(progress);
                    remainingMillis = remainingTime;
                } else {
                    cancel();
                }
            }
        };
        countdown.start();
        // The start prompt is spoken on every call, including restarts from onResume and repeated
        // presses of continue.
        if (defaultPrefs.getBoolean("voz", true)) {
            String textToSay = getResources().getString(R.string.start2);
            speaker.speak(textToSay);
        }
    }

    /**
     * Reads a subscription flag from the private file, returning false when the key is absent.
     */
    public boolean isPrefTrue(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Same file, lookup and default as isPrefTrue. onCreate uses it for the active-subscription
     * key.
     */
    public boolean isPrefEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }

    @Override
    public void onBackPressed() {
        // Marking exit before finishing makes the running timer cancel on its next tick and keeps
        // onPause from scheduling a restart.
        exiting = true;

        // This screen closes and the workout tabs screen opens in its place. The close button
        // routes here too.
        finish();
        Intent finish = new Intent(this, WokoutsActTabs.class);
        startActivity(finish);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        // aqui empiezan los ads //

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, and loadAd does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed ids as test devices for every ad request made after this point.
        List<String> deviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(deviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four subscription flags hides the banner container. If all four are
        // false, it is shown.
        if (isPrefTrue(SubsActivity.PREF_SUB_MONTHLY) || isPrefTrue(SubsActivity.PREF_SUB_YEARLY) || isPrefTrue(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadAd until after layout, so createAdSize can see the container's
        // measured width. The post runs whatever visibility was set; a GONE container measures 0,
        // so the screen width is used.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });
        // aqui terminan los ads //

        // comprueba cual opción se ha elegido para cambiar la información
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag is copied into a one-element array, and only index 0 is ever read.
        boolean[] is15min = new boolean[1];
        is15min[0] = workoutPrefs.getBoolean("15min", false);
        boolean[] is20min = new boolean[1];
        is20min[0] = workoutPrefs.getBoolean("20min", false);
        boolean[] is25min = new boolean[1];
        is25min[0] = workoutPrefs.getBoolean("25min", false);

        boolean[] isLevelEasy = new boolean[1];
        isLevelEasy[0] = workoutPrefs.getBoolean("level1", false);
        boolean[] isLevelMedium = new boolean[1];
        isLevelMedium[0] = workoutPrefs.getBoolean("level2", false);
        boolean[] isLevelHard = new boolean[1];
        isLevelHard[0] = workoutPrefs.getBoolean("level3", false);

        // Branches are tried in the order 15, 20, 25 and, within each, level1, level2, level3, so
        // the first true flag wins. Example: 20min with level2 gives Desc_PorMusculo_20, 35 s of
        // exercise and 45 s of rest. If a duration flag is set but no level flag, only descResId
        // is assigned. If no duration flag is set, none of the four fields is assigned.
        if (is15min[0]) {
            descResId = R.string.Desc_PorMusculo_15;
            if (isLevelEasy[0]) {
                levelResId = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            } else if (isLevelMedium[0]) {
                levelResId = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            } else if (isLevelHard[0]) {
                levelResId = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }
        } else if (is20min[0]) {
            descResId = R.string.Desc_PorMusculo_20;
            if (isLevelEasy[0]) {
                levelResId = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            } else if (isLevelMedium[0]) {
                levelResId = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            } else if (isLevelHard[0]) {
                levelResId = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }
        } else if (is25min[0]) {
            descResId = R.string.Desc_PorMusculo_25;
            if (isLevelEasy[0]) {
                levelResId = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";
            } else if (isLevelMedium[0]) {
                levelResId = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            } else if (isLevelHard[0]) {
                levelResId = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }
        }

        // The picture and title are fixed for this screen. titleResId is also shown by InfoDialog.
        imageResId = R.drawable.clases_12;
        titleResId = R.string.clases_12;
        coachWorkoutResId = R.string.coach_workout;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageResId);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleResId);

        TextView desc = findViewById(R.id.desc);
        desc.setText(descResId);

        TextView level = findViewById(R.id.level);
        // setText with an int treats it as a string resource id, so descResId and levelResId must
        // hold ids set above or left by an earlier run.
        level.setText(levelResId);

        //exe 1
        exerciseTitle1 = getResources().getString(R.string.z22);
        exerciseDesc1 = getResources().getString(R.string.Desc_z22);
        exerciseGif1 = ExerciseImages.exerciseImage22;
        exerciseVideo1 = StringConstants.exerciseVideo22;

        //exe 2
        exerciseTitle2 = getResources().getString(R.string.z41);
        exerciseDesc2 = getResources().getString(R.string.Desc_z41);
        exerciseGif2 = ExerciseImages.exerciseImage41;
        exerciseVideo2 = StringConstants.exerciseVideo41;

        //exe 3
        exerciseTitle3 = getResources().getString(R.string.z42);
        exerciseDesc3 = getResources().getString(R.string.Desc_z42);
        exerciseGif3 = ExerciseImages.exerciseImage42;
        exerciseVideo3 = StringConstants.exerciseVideo42;

        //exe 4
        exerciseTitle4 = getResources().getString(R.string.z52);
        exerciseDesc4 = getResources().getString(R.string.Desc_z52);
        exerciseGif4 = ExerciseImages.exerciseImage52;
        exerciseVideo4 = StringConstants.exerciseVideo52;

        //exe 5
        exerciseTitle5 = getResources().getString(R.string.z53);
        exerciseDesc5 = getResources().getString(R.string.Desc_z53);
        exerciseGif5 = ExerciseImages.exerciseImage53;
        exerciseVideo5 = StringConstants.exerciseVideo53;

        //6
        exerciseTitle6 = getResources().getString(R.string.z54);
        exerciseDesc6 = getResources().getString(R.string.Desc_z54);
        exerciseGif6 = ExerciseImages.exerciseImage54;
        exerciseVideo6 = StringConstants.exerciseVideo54;

        //exe 7
        exerciseTitle7 = getResources().getString(R.string.z60);
        exerciseDesc7 = getResources().getString(R.string.Desc_z60);
        exerciseGif7 = ExerciseImages.exerciseImage60;
        exerciseVideo7 = StringConstants.exerciseVideo60;

        //exe 8
        exerciseTitle8 = getResources().getString(R.string.z61);
        exerciseDesc8 = getResources().getString(R.string.Desc_z61);
        exerciseGif8 = ExerciseImages.exerciseImage61;
        exerciseVideo8 = StringConstants.exerciseVideo61;

        //exe 9
        exerciseTitle9 = getResources().getString(R.string.z93);
        exerciseDesc9 = getResources().getString(R.string.Desc_z93);
        exerciseGif9 = ExerciseImages.exerciseImage93;
        exerciseVideo9 = StringConstants.exerciseVideo93;

        // 10
        exerciseTitle10 = getResources().getString(R.string.z100);
        exerciseDesc10 = getResources().getString(R.string.Desc_z100);
        exerciseGif10 = ExerciseImages.exerciseImage100;
        exerciseVideo10 = StringConstants.exerciseVideo100;

        // 11
        exerciseTitle11 = getResources().getString(R.string.z101);
        exerciseDesc11 = getResources().getString(R.string.Desc_z101);
        exerciseGif11 = ExerciseImages.exerciseImage101;
        exerciseVideo11 = StringConstants.exerciseVideo101;

        // 12
        exerciseTitle12 = getResources().getString(R.string.z102);
        exerciseDesc12 = getResources().getString(R.string.Desc_z102);
        exerciseGif12 = ExerciseImages.exerciseImage102;
        exerciseVideo12 = StringConstants.exerciseVideo102;

        // 13
        exerciseTitle13 = getResources().getString(R.string.z103);
        exerciseDesc13 = getResources().getString(R.string.Desc_z103);
        exerciseGif13 = ExerciseImages.exerciseImage103;
        exerciseVideo13 = StringConstants.exerciseVideo103;

        // 14
        exerciseTitle14 = getResources().getString(R.string.z104);
        exerciseDesc14 = getResources().getString(R.string.Desc_z104);
        exerciseGif14 = ExerciseImages.exerciseImage104;
        exerciseVideo14 = StringConstants.exerciseVideo104;

        // 15
        exerciseTitle15 = getResources().getString(R.string.z105);
        exerciseDesc15 = getResources().getString(R.string.Desc_z105);
        exerciseGif15 = ExerciseImages.exerciseImage105;
        exerciseVideo15 = StringConstants.exerciseVideo105;
        // aqui se pasa a texto la variable, los enlaces se identifican por el id del layout padre //
        TextView t01 = findViewById(R.id.text01);
        t01.setText(exerciseTitle1);

        TextView t02 = findViewById(R.id.text02);
        t02.setText(exerciseTitle2);

        TextView t03 = findViewById(R.id.text03);
        t03.setText(exerciseTitle3);

        TextView t04 = findViewById(R.id.text04);
        t04.setText(exerciseTitle4);

        TextView t05 = findViewById(R.id.text05);
        t05.setText(exerciseTitle5);

        TextView t06 = findViewById(R.id.text06);
        t06.setText(exerciseTitle6);

        TextView t07 = findViewById(R.id.text07);
        t07.setText(exerciseTitle7);

        TextView t08 = findViewById(R.id.text08);
        t08.setText(exerciseTitle8);

        TextView t09 = findViewById(R.id.text09);
        t09.setText(exerciseTitle9);

        TextView t010 = findViewById(R.id.text10);
        t010.setText(exerciseTitle10);

        TextView t011 = findViewById(R.id.text11);
        t011.setText(exerciseTitle11);

        TextView t012 = findViewById(R.id.text12);
        t012.setText(exerciseTitle12);

        TextView t013 = findViewById(R.id.text13);
        t013.setText(exerciseTitle13);

        TextView t014 = findViewById(R.id.text14);
        t014.setText(exerciseTitle14);

        TextView t015 = findViewById(R.id.text15);
        t015.setText(exerciseTitle15);

        // aqui van los gif animados por sus links //
        GifImageView gif1 = findViewById(R.id.gif01);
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
        GifImageView gif8 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gif8);
        GifImageView gif9 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gif9);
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

        // tiempo de ejercicio //
        TextView s01 = findViewById(R.id.secs01);
        s01.setText(exerciseSeconds);

        TextView s02 = findViewById(R.id.secs02);
        s02.setText(exerciseSeconds);

        TextView s03 = findViewById(R.id.secs03);
        s03.setText(exerciseSeconds);

        TextView s04 = findViewById(R.id.secs04);
        s04.setText(exerciseSeconds);

        TextView s05 = findViewById(R.id.secs05);
        s05.setText(exerciseSeconds);

        TextView s06 = findViewById(R.id.secs06);
        s06.setText(exerciseSeconds);

        TextView s07 = findViewById(R.id.secs07);
        s07.setText(exerciseSeconds);

        TextView s08 = findViewById(R.id.secs08);
        s08.setText(exerciseSeconds);

        TextView s09 = findViewById(R.id.secs09);
        s09.setText(exerciseSeconds);

        TextView s010 = findViewById(R.id.secs10);
        s010.setText(exerciseSeconds);

        TextView s011 = findViewById(R.id.secs11);
        s011.setText(exerciseSeconds);

        TextView s012 = findViewById(R.id.secs12);
        s012.setText(exerciseSeconds);

        TextView s013 = findViewById(R.id.secs13);
        s013.setText(exerciseSeconds);

        TextView s014 = findViewById(R.id.secs14);
        s014.setText(exerciseSeconds);

        TextView s015 = findViewById(R.id.secs15);
        s015.setText(exerciseSeconds);

        // ir al ejercicio desde el texto del ejercicio //
        LinearLayout buttonEjer1 = findViewById(R.id.layoutEjer01);
        LinearLayout buttonEjer2 = findViewById(R.id.layoutEjer02);
        LinearLayout buttonEjer3 = findViewById(R.id.layoutEjer03);
        LinearLayout buttonEjer4 = findViewById(R.id.layoutEjer04);
        LinearLayout buttonEjer5 = findViewById(R.id.layoutEjer05);
        LinearLayout buttonEjer6 = findViewById(R.id.layoutEjer06);
        LinearLayout buttonEjer7 = findViewById(R.id.layoutEjer07);
        LinearLayout buttonEjer8 = findViewById(R.id.layoutEjer08);
        LinearLayout buttonEjer9 = findViewById(R.id.layoutEjer09);
        LinearLayout buttonEjer10 = findViewById(R.id.layoutEjer10);
        LinearLayout buttonEjer11 = findViewById(R.id.layoutEjer11);
        LinearLayout buttonEjer12 = findViewById(R.id.layoutEjer12);
        LinearLayout buttonEjer13 = findViewById(R.id.layoutEjer13);
        LinearLayout buttonEjer14 = findViewById(R.id.layoutEjer14);
        LinearLayout buttonEjer15 = findViewById(R.id.layoutEjer15);

        // Both flags are set so a running countdown cancels on its next tick. Because paused is
        // set, onPause schedules no restart, and on return the timer stays stopped until continue
        // is pressed. The extras use the keys titulo, desc, gif and video.
        buttonEjer1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;

                Intent intent = new Intent(Act12WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        // Same pattern for slots 2 to 15, each passing its own four values under the same keys.
        buttonEjer2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;

                Intent intent = new Intent(Act12WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        buttonEjer3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;

                Intent intent = new Intent(Act12WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        buttonEjer4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;

                Intent intent = new Intent(Act12WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        buttonEjer5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;

                Intent intent = new Intent(Act12WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        buttonEjer6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;

                Intent intent = new Intent(Act12WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        buttonEjer7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;

                Intent intent = new Intent(Act12WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        buttonEjer8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;

                Intent intent = new Intent(Act12WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        buttonEjer9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;

                Intent intent = new Intent(Act12WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });

        buttonEjer10.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;

                Intent intent = new Intent(Act12WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        buttonEjer11.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;

                Intent intent = new Intent(Act12WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        buttonEjer12.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;

                Intent intent = new Intent(Act12WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });

        buttonEjer13.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;

                Intent intent = new Intent(Act12WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        buttonEjer14.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;

                Intent intent = new Intent(Act12WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        // The last row, passing slot 15's values.
        buttonEjer15.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;

                Intent intent = new Intent(Act12WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar is drawn from the opposite end.
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);

        statusText = findViewById(R.id.timer2);

        // Holds the start prompt until the first tick clears it.
        statusText.setText(R.string.start);

        speaker = new TextToSpeaker();
        // Clicks are only handled after onCreate returns, so the speaker is ready before any
        // listener can use it.
        speaker.init(this);

        ImageView cerrar = findViewById(R.id.buttonClose);
        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close behaves exactly like back: it sets the exit flag, finishes and opens the
                // tabs screen.
                onBackPressed();
            }
        });

        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MenuDialog(Act12WN.this);
            }
        });

        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pauses the countdown. Nothing in the dialog clears paused, so the user resumes
                // with continue.
                paused = true;
                new InfoDialog(Act12WN.this);
            }
        });

        ImageView editar = findViewById(R.id.buttonEditar);
        editar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pauses so the countdown cannot finish while the settings screen is on top.
                // Because paused is set, onPause then skips the automatic restart.
                paused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // The listeners that read this field run only after onCreate returns, by which time it is
        // set.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts or resumes from remainingMillis. Pressing it while running replaces the
                // timer at the current remaining time and speaks the prompt again.
                startCountdown();

            }
        });

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The announcement plays even if already paused. The timer stops on its next tick,
                // within about 100 ms, and remainingMillis keeps the last value shown.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String textToSay = getResources().getString(R.string.sn_pause);
                    speaker.speak(textToSay);
                }

                paused = true;

            }
        });
        // Passes the launching intent to onNewIntent. This class does not override it, so the
        // inherited handling applies.
        onNewIntent(getIntent());

    }

    /**
     * Bottom-anchored dialog summarising the routine from the static fields: title, description,
     * exercise seconds and rest seconds. It is built and shown entirely inside the constructor.
     */
    public class InfoDialog {
        InfoDialog(Context con) {
            final Dialog dialog = new Dialog(con);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back dismisses it as well as the OK button.
            dialog.setCancelable(true);

            // The transparent window background lets the layout's own shape show. The width fills
            // the screen and the height wraps the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView titu = dialog.findViewById(R.id.textRutina);
            titu.setText(titleResId);

            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(descResId);

            TextView time = dialog.findViewById(R.id.textTimeEx);
            time.setText(exerciseSeconds);

            TextView time2 = dialog.findViewById(R.id.textTimeRest);
            // This dialog is the only place in the file that displays restSeconds.
            time2.setText(restSeconds);

            Button btnAdd = dialog.findViewById(R.id.buttonOk);
            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // adView stays null if loadAd never ran, so the check avoids destroying a missing banner.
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
        if (countdown != null && !(paused || exiting)) {
            countdown.cancel();
            // Only a timer that was actually running is restarted; one stopped by pause, exit or a
            // detail tap stays stopped.
            restartOnResume = true;
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            // Restarts from remainingMillis and speaks the start prompt again.
            startCountdown();
        }
        if (adView != null) {
            // The banner resumes after the countdown has been restarted.
            adView.resume();
        }
    }

}
