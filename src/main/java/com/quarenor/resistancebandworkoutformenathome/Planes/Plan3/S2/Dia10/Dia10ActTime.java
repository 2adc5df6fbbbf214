/*
 * Builds the screen for one workout day. It reads the chosen level and equipment from the "Plan03"
 * preferences, fills a set of public static fields with timings, texts, GIF sources and video
 * references for fifteen exercises, and shows them in the layout. A ten-second countdown, started
 * by the continue button, drives a progress bar and a seconds label. When the countdown runs out
 * it may beep and speak the first exercise title, then opens ActFrags and closes this task's
 * activities. The click handlers, the timer callbacks and the lifecycle methods share two flags,
 * paused and detailOpened: setting either one stops the timer at its next tick, while timeLeftMs
 * keeps the remaining time, so a later start resumes from there. An adaptive banner is sized after
 * layout and loaded into a container that is hidden when any subscription flag in "MyPrf2023_1" is
 * true.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia10;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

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
import android.view.View.OnClickListener;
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
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.Plan3Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan6.Plan6Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan9.Plan9Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Besides its own views, this activity's static fields hold the data that the exercise rows, the
 * detail-screen extras and InfoDialog read. onCreate must run before any of them are used.
 */
public class Dia10ActTime extends AppCompatActivity {
    /**
     * Level, day, plan, routine, image and description values are resource ids. They are assigned
     * in onCreate and read again later by InfoDialog.
     */
    public static int routineTitleRes;
    public static int levelRes;
    /**
     * exerciseSeconds and restSeconds hold text, not numbers, and are only displayed. The
     * countdown length comes from timeLeftMs instead.
     */
    public static String exerciseSeconds, restSeconds, equipmentName, dayNumber;
    public static int imageRes, descriptionRes, coachRes, dayRes, planRes;
    /**
     * Slots 01 to 15 line up across titles, descriptions, GIF sources and videos: index n of each
     * group describes the same exercise row, and the click listener for row n sends those four
     * values as extras. Being static, the values outlive this instance and are overwritten by each
     * onCreate.
     */
    public static String exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;
    public static String exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
    public static String exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05, exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15, exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05, exerciseVideo06;
    public static String exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;
    /**
     * Opened on the "Plan03" file, both in onCreate and in onBackPressed, to read the level and
     * equipment flags.
     */
    SharedPreferences planPrefs;
    /**
     * Default preferences that hold the "pito" key, which gates the alert sound, and the "voz"
     * key, which gates every speech call. Each key is read at the moment it is needed with true as
     * the default, so a change made elsewhere applies at the next read.
     */
    private SharedPreferences defaultPrefs;
    private AdView adView;
    private FrameLayout adContainer;
    private TextView timerText, startText;
    private ProgressBar progressBar;
    /**
     * Created and initialised in onCreate, and every speak call in this class runs after that
     * point.
     */
    private TextToSpeaker speech = null;
    /**
     * When this flag or detailOpened is true, the next onTick cancels the timer and onFinish does
     * nothing, so a running countdown stops within one tick of a pause or a row click.
     * startCountdown clears both flags.
     */
    private boolean paused = false;
    private boolean detailOpened = false; // Para pausar el contador cuando se abre un Activity
    /**
     * Starts at 10,000 ms, which is 10 seconds, and only onTick writes it afterwards. It is never
     * reset, so pressing continue after a pause restarts from the last ticked value, for example
     * 6,400 ms.
     */
    private long timeLeftMs = 10000; // Variable para almacenar el tiempo restante
    /**
     * The single live timer object. startCountdown replaces it, and onPause, onDestroy and onTick
     * may cancel it.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it stopped a running countdown. onResume consumes it so the restart
     * happens once.
     */
    private boolean restartOnResume = false;

    /**
     * Returns an anchored adaptive banner size whose width in dp is the container width in pixels
     * divided by the screen density. Example: a 1080 px container at density 2.75 gives 1080 /
     * 2.75 = 392.7, which the int cast truncates to 392 dp.
     */
    private AdSize getAdSize() {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // The width is zero if the container is measured before layout, which is why onCreate
        // posts loadBannerAd to the container.
        float adWidthPixels = adContainer.getWidth();

        // Step 3 - Fall back to the screen width while the container has no width yet.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Step 4 - Get the adaptive banner for the devices current width.
        int adWidth = (int) (adWidthPixels / density);
        // The anchored adaptive size chooses a banner height for that width in the current
        // orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Private preferences file "MyPrf2023_1", which holds the subscription flags that onCreate
     * checks.
     */
    private SharedPreferences getAppPrefs() {
        return this.getSharedPreferences("MyPrf2023_1",
                Context.MODE_PRIVATE);
    }

    /**
     * Puts a fresh AdView into the container, then sizes and loads it. The size is set after the
     * view is added, because getAdSize reads the container, and before loadAd, because the request
     * needs a size.
     */
    private void loadBannerAd() {
        // Step 1 - Create an AdView and set the ad unit ID on it.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Clearing the container first means only one banner is held in it even if this method
        // runs again.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = getAdSize();
        // The size is fixed when the ad is created. Rotation is locked to portrait in onCreate, so
        // the width measured here stays valid.
        adView.setAdSize(adSize);

        // Step 5 - Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
// Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Starts or restarts the countdown from timeLeftMs. Both pause flags are cleared first,
     * because onTick cancels the timer whenever either one is set; without this step, a restart
     * after a pause would stop at its first tick. The start phrase is spoken after the timer has
     * begun, and only when "voz" is enabled.
     */
    private void startCountdown() {
        paused = false;
        detailOpened = false;
        // Cancelling the previous timer keeps a second press of continue from leaving two timers
        // updating the same views.
        if (countdown != null) countdown.cancel();
        // Ticks every 100 ms. A new timer object is made on every call, and the old one is
        // cancelled first.
        countdown = new TickCountdown(timeLeftMs, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Updates the views from the remaining time. The label shows whole seconds by
                // integer division, and the bar gets tenths of a second. At 7,350 ms the label
                // shows 7 and the progress is 73, so the full 10,000 ms starts the bar at 100.
                if (!paused && !detailOpened) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progreso = (int) (millisUntilFinished / 100);

                    // Clears the start prompt that onCreate placed in this view.
                    startText.setText("");
                    progressBar.setProgress(progreso);
                    timeLeftMs = millisUntilFinished; // Actualizar el tiempo restante
                } else {
                    // Si se pausa, cancelar el countdown
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // Returns early when paused or a detail screen is open, so a timer that runs out
                // just after a pause does not advance the workout.
                if (paused || detailOpened) return;
                if (defaultPrefs.getBoolean("pito", true)) {
                    // Plays only when "pito" is true or absent.
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // Announces the title in slot 01, the first exercise of the list, as the next
                    // exercise.
                    final String nextExerciseSpeech = exerciseTitle01;
                    speech.speak(nextExerciseSpeech);
                }
                // Empties the bar before this screen goes away.
                progressBar.setProgress(0);
                // Opens ActFrags without a transition animation.
                Intent intent = new Intent(Dia10ActTime.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // Finishes this activity and the activities below it in the current task that
                // share its affinity, so going back from ActFrags does not return here.
                finishAffinity();
            }
        };
        countdown.start();
        if (defaultPrefs.getBoolean("voz", true)) {
            final String startSpeech = getResources().getString(R.string.start2);
            speech.speak(startSpeech);
        }
    }

    /**
     * Reads a boolean from "MyPrf2023_1". An absent key counts as false, which leaves the ad
     * container visible.
     */
    public boolean isPrefEnabled(String preferenceKey) {
        SharedPreferences pref = getAppPrefs();
        return pref.getBoolean(preferenceKey, false);
    }

    /**
     * Same file, lookup and default as isPrefEnabled. onCreate uses this method for the monthly,
     * yearly and lifetime flags.
     */
    public boolean isPrefSet(String preferenceKey) {
        SharedPreferences pref = getAppPrefs();
        return pref.getBoolean(preferenceKey, false);

    }

    /**
     * Finishes this screen and opens the plan screen that matches the stored level: level1 leads
     * to Plan3Act, level2 to Plan6Act and level3 to Plan9Act, checked in that order. level1
     * defaults to true, so Plan3Act opens when nothing is stored. If all three are stored as
     * false, the activity only finishes. The close button also routes here.
     */
    @Override
    public void onBackPressed() {
        finish();
        // Usar SharedPreferences para obtener los valores booleanos
        planPrefs = this.getSharedPreferences("Plan03", Context.MODE_PRIVATE);
        boolean level1 = planPrefs.getBoolean("level1", true);
        boolean level2 = planPrefs.getBoolean("level2", false);
        boolean level3 = planPrefs.getBoolean("level3", false);

        if (level1) {
            Intent intent = new Intent(Dia10ActTime.this, Plan3Act.class);
            startActivity(intent);
        } else if (level2) {
            Intent intent = new Intent(Dia10ActTime.this, Plan6Act.class);
            startActivity(intent);
        } else if (level3) {
            Intent intent = new Intent(Dia10ActTime.this, Plan9Act.class);
            startActivity(intent);
        }


    }

    /**
     * Builds the whole screen in one pass: ad setup, level and equipment selection, filling the
     * static exercise data, binding the fifteen rows, then the timer views and buttons. Nothing
     * here starts the countdown; the continue button does.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes);
        // Logs the SDK version under the "MyActivity" tag.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + com.google.android.gms.ads.MobileAds.getVersion());

        // Starts the Mobile Ads SDK. The completion callback is empty, so nothing here waits for
        // it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Devices whose ids appear in this list receive test ads instead of live ones.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags hides the ad container. The container is visible
        // only when all four are false.
        if ((isPrefSet(SubsActivity.PREF_SUB_MONTHLY)) || ((isPrefSet(SubsActivity.PREF_SUB_YEARLY))) || ((isPrefSet(SubsActivity.PREF_SUB_LIFETIME))) || (isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE))) {
            // Usuario eligió quitar los anuncios
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadBannerAd until the container has been laid out, so getAdSize can read
        // its real width instead of falling back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        //Con SHAREPREFERENCES
        planPrefs = this.getSharedPreferences("Plan03", Context.MODE_PRIVATE);
        // Usar SharedPreferences para obtener los valores booleanos
        boolean level1 = planPrefs.getBoolean("level1", true);
        // level1 defaults to true and level2 and level3 to false, so the first level branch is
        // taken when nothing is stored. equip1 likewise defaults to true over equip2.
        boolean level2 = planPrefs.getBoolean("level2", false);
        boolean level3 = planPrefs.getBoolean("level3", false);
        //equipment selection
        boolean equip1 = planPrefs.getBoolean("equip1", true); // Ninguno
        boolean equip2 = planPrefs.getBoolean("equip2", false); // Bandas de resistencia

        //SI LA OPCION 1
        if (level1) {
            // The first true flag among level1, level2 and level3 wins. Exercise and rest seconds
            // add up to 100 in every level (35 + 65, 40 + 60, 45 + 55). If none is true, levelRes
            // and both second values keep whatever the static fields already held.
            levelRes = R.string.levelFacil;
            exerciseSeconds = "35";
            restSeconds = "65";
        } else if (level2) {
            levelRes = R.string.levelMedio;
            exerciseSeconds = "40";
            restSeconds = "60";
        } else if (level3) {
            levelRes = R.string.levelDificil;
            exerciseSeconds = "45";
            restSeconds = "55";
        }
        // Fixed values for this day. They are shown on this screen and again in InfoDialog.
        dayNumber = "4";
        dayRes = R.string.dia4;
        routineTitleRes = R.string.Full_Body;
        imageRes = R.drawable.quarotia_01;
        planRes = R.string.planes_03;
        coachRes = R.string.planes_03_coach;
        descriptionRes = R.string.Desc_PorMusculo_25;
        // The header views show the image, routine title, description, level and day number set
        // above.
        ImageView imageview = findViewById(R.id.image);
        imageview.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(routineTitleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descriptionRes);
        TextView level = findViewById(R.id.level);
        level.setText(levelRes);
        TextView dia = findViewById(R.id.textDia);
        dia.setText(dayNumber);

        if (equip1) {
            // equip1 is checked before equip2. This branch sets fifteen exercises, each with its
            // own description string. If neither flag is true, the equipment name and every
            // exercise slot keep their previous static values.
            equipmentName = getResources().getString(R.string.sinEquipo);
            exerciseTitle01 = getResources().getString(R.string.z02);
            exerciseDesc01 = getResources().getString(R.string.Desc_z02);
            exerciseGif01 = ExerciseImages.exerciseImage02;
            exerciseVideo01 = StringConstants.video02;
            exerciseTitle02 = getResources().getString(R.string.z15);
            exerciseDesc02 = getResources().getString(R.string.Desc_z15);
            exerciseGif02 = ExerciseImages.exerciseImage15;
            exerciseVideo02 = StringConstants.video15;
            exerciseTitle03 = getResources().getString(R.string.z52);
            exerciseDesc03 = getResources().getString(R.string.Desc_z52);
            exerciseGif03 = ExerciseImages.exerciseImage52;
            exerciseVideo03 = StringConstants.video52;
            exerciseTitle04 = getResources().getString(R.string.z44);
            exerciseDesc04 = getResources().getString(R.string.Desc_z44);
            exerciseGif04 = ExerciseImages.exerciseImage43;
            exerciseVideo04 = StringConstants.video43;
            exerciseTitle05 = getResources().getString(R.string.z23);
            exerciseDesc05 = getResources().getString(R.string.Desc_z23);
            exerciseGif05 = ExerciseImages.exerciseImage23;
            exerciseVideo05 = StringConstants.video23;
            exerciseTitle06 = getResources().getString(R.string.z38);
            exerciseDesc06 = getResources().getString(R.string.Desc_z38);
            exerciseGif06 = ExerciseImages.exerciseImage38;
            exerciseVideo06 = StringConstants.video38;
            exerciseTitle07 = getResources().getString(R.string.z78);
            exerciseDesc07 = getResources().getString(R.string.Desc_z78);
            exerciseGif07 = ExerciseImages.exerciseImage78;
            exerciseVideo07 = StringConstants.video78;
            exerciseTitle08 = getResources().getString(R.string.z93);
            exerciseDesc08 = getResources().getString(R.string.Desc_z93);
            exerciseGif08 = ExerciseImages.exerciseImage93;
            exerciseVideo08 = StringConstants.video93;
            exerciseTitle09 = getResources().getString(R.string.z88);
            exerciseDesc09 = getResources().getString(R.string.Desc_z88);
            exerciseGif09 = ExerciseImages.exerciseImage88;
            exerciseVideo09 = StringConstants.video88;
            exerciseTitle10 = getResources().getString(R.string.z63);
            exerciseDesc10 = getResources().getString(R.string.Desc_z63);
            exerciseGif10 = ExerciseImages.exerciseImage63;
            exerciseVideo10 = StringConstants.video63;
            exerciseTitle11 = getResources().getString(R.string.z45);
            exerciseDesc11 = getResources().getString(R.string.Desc_z45);
            exerciseGif11 = ExerciseImages.exerciseImage45;
            exerciseVideo11 = StringConstants.video45;
            exerciseTitle12 = getResources().getString(R.string.z55);
            exerciseDesc12 = getResources().getString(R.string.Desc_z55);
            exerciseGif12 = ExerciseImages.exerciseImage55;
            exerciseVideo12 = StringConstants.video55;
            exerciseTitle13 = getResources().getString(R.string.z39);
            exerciseDesc13 = getResources().getString(R.string.Desc_z39);
            exerciseGif13 = ExerciseImages.exerciseImage39;
            exerciseVideo13 = StringConstants.video39;
            exerciseTitle14 = getResources().getString(R.string.z75);
            exerciseDesc14 = getResources().getString(R.string.Desc_z75);
            exerciseGif14 = ExerciseImages.exerciseImage75;
            exerciseVideo14 = StringConstants.video75;
            exerciseTitle15 = getResources().getString(R.string.z49);
            exerciseDesc15 = getResources().getString(R.string.Desc_z49);
            exerciseGif15 = ExerciseImages.exerciseImage49;
            exerciseVideo15 = StringConstants.video49;
        } else if (equip2) {
            // In the band branch, each description uses the same string resource as its title. The
            // five band exercises 18, 13, 25, 14 and 15 repeat in that order for slots 01 to 05,
            // 06 to 10 and 11 to 15.
            equipmentName = getResources().getString(R.string.bandas);
            exerciseTitle01 = getResources().getString(R.string.bandas_18);
            exerciseDesc01 = getResources().getString(R.string.bandas_18);
            exerciseGif01 = ExerciseImages.resistanceBandImage18;
            exerciseVideo01 = StringConstants.bandVideo18;
            exerciseTitle02 = getResources().getString(R.string.bandas_13);
            exerciseDesc02 = getResources().getString(R.string.bandas_13);
            exerciseGif02 = ExerciseImages.resistanceBandImage13;
            exerciseVideo02 = StringConstants.bandVideo13;
            exerciseTitle03 = getResources().getString(R.string.bandas_25);
            exerciseDesc03 = getResources().getString(R.string.bandas_25);
            exerciseGif03 = ExerciseImages.resistanceBandImage25;
            exerciseVideo03 = StringConstants.bandVideo25;

            exerciseTitle04 = getResources().getString(R.string.bandas_14);
            exerciseDesc04 = getResources().getString(R.string.bandas_14);
            exerciseGif04 = ExerciseImages.resistanceBandImage14;
            exerciseVideo04 = StringConstants.bandVideo14;
            exerciseTitle05 = getResources().getString(R.string.bandas_15);
            exerciseDesc05 = getResources().getString(R.string.bandas_15);
            exerciseGif05 = ExerciseImages.resistanceBandImage15;
            exerciseVideo05 = StringConstants.bandVideo15;
            exerciseTitle06 = getResources().getString(R.string.bandas_18);
            exerciseDesc06 = getResources().getString(R.string.bandas_18);
            exerciseGif06 = ExerciseImages.resistanceBandImage18;
            exerciseVideo06 = StringConstants.bandVideo18;
            exerciseTitle07 = getResources().getString(R.string.bandas_13);
            exerciseDesc07 = getResources().getString(R.string.bandas_13);
            exerciseGif07 = ExerciseImages.resistanceBandImage13;
            exerciseVideo07 = StringConstants.bandVideo13;
            exerciseTitle08 = getResources().getString(R.string.bandas_25);
            exerciseDesc08 = getResources().getString(R.string.bandas_25);
            exerciseGif08 = ExerciseImages.resistanceBandImage25;
            exerciseVideo08 = StringConstants.bandVideo25;
            exerciseTitle09 = getResources().getString(R.string.bandas_14);
            exerciseDesc09 = getResources().getString(R.string.bandas_14);
            exerciseGif09 = ExerciseImages.resistanceBandImage14;
            exerciseVideo09 = StringConstants.bandVideo14;
            exerciseTitle10 = getResources().getString(R.string.bandas_15);
            exerciseDesc10 = getResources().getString(R.string.bandas_15);
            exerciseGif10 = ExerciseImages.resistanceBandImage15;
            exerciseVideo10 = StringConstants.bandVideo15;
            exerciseTitle11 = getResources().getString(R.string.bandas_18);
            exerciseDesc11 = getResources().getString(R.string.bandas_18);
            exerciseGif11 = ExerciseImages.resistanceBandImage18;
            exerciseVideo11 = StringConstants.bandVideo18;
            exerciseTitle12 = getResources().getString(R.string.bandas_13);
            exerciseDesc12 = getResources().getString(R.string.bandas_13);
            exerciseGif12 = ExerciseImages.resistanceBandImage13;
            exerciseVideo12 = StringConstants.bandVideo13;
            exerciseTitle13 = getResources().getString(R.string.bandas_25);
            exerciseDesc13 = getResources().getString(R.string.bandas_25);
            exerciseGif13 = ExerciseImages.resistanceBandImage25;
            exerciseVideo13 = StringConstants.bandVideo25;
            exerciseTitle14 = getResources().getString(R.string.bandas_14);
            exerciseDesc14 = getResources().getString(R.string.bandas_14);
            exerciseGif14 = ExerciseImages.resistanceBandImage14;
            exerciseVideo14 = StringConstants.bandVideo14;
            exerciseTitle15 = getResources().getString(R.string.bandas_15);
            exerciseDesc15 = getResources().getString(R.string.bandas_15);
            exerciseGif15 = ExerciseImages.resistanceBandImage15;
            exerciseVideo15 = StringConstants.bandVideo15;
        }
        TextView zTxt01 = findViewById(R.id.text01);
        // Titles go into text01 to text15 in slot order, so row n shows slot n.
        zTxt01.setText(exerciseTitle01);
        TextView zTxt02 = findViewById(R.id.text02);
        zTxt02.setText(exerciseTitle02);
        TextView zTxt03 = findViewById(R.id.text03);
        zTxt03.setText(exerciseTitle03);
        TextView zTxt04 = findViewById(R.id.text04);
        zTxt04.setText(exerciseTitle04);
        TextView zTxt05 = findViewById(R.id.text05);
        zTxt05.setText(exerciseTitle05);
        TextView zTxt06 = findViewById(R.id.text06);
        zTxt06.setText(exerciseTitle06);
        TextView zTxt07 = findViewById(R.id.text07);
        zTxt07.setText(exerciseTitle07);
        TextView zTxt08 = findViewById(R.id.text08);
        zTxt08.setText(exerciseTitle08);
        TextView zTxt09 = findViewById(R.id.text09);
        zTxt09.setText(exerciseTitle09);
        TextView zTxt10 = findViewById(R.id.text10);
        zTxt10.setText(exerciseTitle10);
        TextView zTxt11 = findViewById(R.id.text11);
        zTxt11.setText(exerciseTitle11);
        TextView zTxt12 = findViewById(R.id.text12);
        zTxt12.setText(exerciseTitle12);
        TextView zTxt13 = findViewById(R.id.text13);
        zTxt13.setText(exerciseTitle13);
        TextView zTxt14 = findViewById(R.id.text14);
        zTxt14.setText(exerciseTitle14);
        TextView zTxt15 = findViewById(R.id.text15);
        zTxt15.setText(exerciseTitle15);

        GifImageView gifImageView02 = findViewById(R.id.gif01);
        // Glide loads each slot's GIF source into the matching view: slot 01 into gif01, and so on
        // through slot 15 into gif15.
        Glide.with(this).load(exerciseGif01).into(gifImageView02);

        GifImageView gifImageView15 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif02).into(gifImageView15);

        GifImageView gifImageView52 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif03).into(gifImageView52);

        GifImageView gifImageView43 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif04).into(gifImageView43);

        GifImageView gifImageView23 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif05).into(gifImageView23);

        GifImageView gifImageView38 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif06).into(gifImageView38);

        GifImageView gifImageView78 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif07).into(gifImageView78);

        GifImageView gifImageView93 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif08).into(gifImageView93);

        GifImageView gifImageView88 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif09).into(gifImageView88);

        GifImageView gifImageView63 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gifImageView63);

        GifImageView gifImageView45 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gifImageView45);

        GifImageView gifImageView55 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gifImageView55);

        GifImageView gifImageView39 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gifImageView39);

        GifImageView gifImageView75 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gifImageView75);

        GifImageView gifImageView49 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gifImageView49);

        TextView secs01 = findViewById(R.id.secs01);
        // Every row shows the same exercise seconds for the chosen level, not a per-exercise
        // value.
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

        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText(exerciseSeconds);

        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText(exerciseSeconds);

        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText(exerciseSeconds);

        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText(exerciseSeconds);

        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText(exerciseSeconds);

        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseSeconds);


/////////////////////////////////////////////////
        //PONEN EL EVENTO PARA CADA LAYOUT
        LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        // The fifteen row containers, layoutEjer01 to layoutEjer15, each receive a listener tied
        // to their own slot.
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


// Set the click listener to the layout
        layout01.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handle the click event here
                paused = true; // Pausar el contador
                // Both flags are set, so the next onTick cancels the timer and onPause does not
                // schedule a restart. After returning from the detail screen, the countdown stays
                // stopped until continue is pressed. Every row listener below follows this
                // pattern.
                detailOpened = true;
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                // The extras keys "titulo", "desc", "gif" and "video" carry slot 01's values. The
                // other rows send their own slot under the same keys.
                intent.putExtra("titulo", exerciseTitle01);
                intent.putExtra("desc", exerciseDesc01);
                intent.putExtra("gif", exerciseGif01);
                intent.putExtra("video", exerciseVideo01);
                startActivity(intent);
            }
        });

        layout02.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handle the click event here
                paused = true; // Pausar el contador
                // Same as row 01, using slot 02.
                detailOpened = true;
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle02);
                intent.putExtra("desc", exerciseDesc02);
                intent.putExtra("gif", exerciseGif02);
                intent.putExtra("video", exerciseVideo02);
                startActivity(intent);
            }
        });

        layout03.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handle the click event here
                paused = true; // Pausar el contador
                detailOpened = true;
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle03);
                intent.putExtra("desc", exerciseDesc03);
                intent.putExtra("gif", exerciseGif03);
                intent.putExtra("video", exerciseVideo03);
                startActivity(intent);
            }
        });

        layout04.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handle the click event here
                paused = true; // Pausar el contador
                detailOpened = true;
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle04);
                intent.putExtra("desc", exerciseDesc04);
                intent.putExtra("gif", exerciseGif04);
                intent.putExtra("video", exerciseVideo04);
                startActivity(intent);
            }
        });

        layout05.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handle the click event here
                paused = true; // Pausar el contador
                detailOpened = true;
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle05);
                intent.putExtra("desc", exerciseDesc05);
                intent.putExtra("gif", exerciseGif05);
                intent.putExtra("video", exerciseVideo05);
                startActivity(intent);
            }
        });

        layout06.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handle the click event here
                paused = true; // Pausar el contador
                detailOpened = true;
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle06);
                intent.putExtra("desc", exerciseDesc06);
                intent.putExtra("gif", exerciseGif06);
                intent.putExtra("video", exerciseVideo06);
                startActivity(intent);
            }
        });

        layout07.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handle the click event here
                paused = true; // Pausar el contador
                detailOpened = true;
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle07);
                intent.putExtra("desc", exerciseDesc07);
                intent.putExtra("gif", exerciseGif07);
                intent.putExtra("video", exerciseVideo07);
                startActivity(intent);
            }
        });

        layout08.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handle the click event here
                paused = true; // Pausar el contador
                detailOpened = true;
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle08);
                intent.putExtra("desc", exerciseDesc08);
                intent.putExtra("gif", exerciseGif08);
                intent.putExtra("video", exerciseVideo08);
                startActivity(intent);
            }
        });

        layout09.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handle the click event here
                paused = true; // Pausar el contador
                detailOpened = true;
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle09);
                intent.putExtra("desc", exerciseDesc09);
                intent.putExtra("gif", exerciseGif09);
                intent.putExtra("video", exerciseVideo09);
                startActivity(intent);
            }
        });

        layout10.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handle the click event here
                paused = true; // Pausar el contador
                detailOpened = true;
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        layout11.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handle the click event here
                paused = true; // Pausar el contador
                detailOpened = true;
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        layout12.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handle the click event here
                paused = true; // Pausar el contador
                detailOpened = true;
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        layout13.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handle the click event here
                paused = true; // Pausar el contador
                detailOpened = true;
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        layout14.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handle the click event here
                paused = true; // Pausar el contador
                detailOpened = true;
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        layout15.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handle the click event here
                paused = true; // Pausar el contador
                detailOpened = true;
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

/////TIMER

        progressBar = findViewById(R.id.progressBar);
        // The 180-degree rotation mirrors the bar, so it fills and empties from the opposite end
        // compared with an unrotated bar.
        progressBar.setRotation(180); // Rotar la barra de progreso 180 grados
        timerText = findViewById(R.id.timer);

        startText = findViewById(R.id.timer2);
        // The start prompt stays until the first shown tick clears it.
        startText.setText(R.string.start);

        speech = new TextToSpeaker();
        // Speech must exist before any timer, pause or finish handler can speak, and this runs
        // before any of them can fire.
        speech.init(this);

        ImageView botonETCLOSE = findViewById(R.id.buttonClose);
        botonETCLOSE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button goes through onBackPressed, so it also opens the matching plan
                // screen.
                onBackPressed();
            }
        });

        ImageView botonETMENU = findViewById(R.id.buttonMenu);
        botonETMENU.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
// Create a MenuDialog instance
                new MenuDialog(Dia10ActTime.this);
            }
        });

        ImageView botonETEDITAR = findViewById(R.id.buttonEditar);
        botonETEDITAR.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets only paused, which stops a running timer at its next tick. Returning from
                // settings does not restart the countdown, because onPause sees paused and leaves
                // restartOnResume false.
                paused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });
        // Assigned after the listeners above are registered but still inside onCreate, so no click
        // handler or timer callback can read it while it is null.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView botonETINFO = findViewById(R.id.buttonInfo);
        botonETINFO.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses before showing the info sheet. Dismissing the sheet does not resume the
                // countdown; the user presses continue.
                paused = true;
                // Constructing InfoDialog builds and shows the dialog, so no reference is kept.
                new InfoDialog(Dia10ActTime.this);
            }
        });

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts from the remaining timeLeftMs: 10 seconds the first time, or the value
                // left by the last tick after a pause.
                startCountdown(); // Iniciar el contador
            }
        });

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speaks the pause phrase only when "voz" is enabled, then sets the flag. The
                // timer itself cancels on its next tick.
                if (defaultPrefs.getBoolean("voz", true)) {
                    final String nextExerciseSpeech = getResources().getString(R.string.sn_pause);
                    speech.speak(nextExerciseSpeech);
                }
                paused = true; // Pausar el contador
            }
        });

        Intent intent = getIntent();
        // Passes the launching intent to onNewIntent.
        onNewIntent(intent);
    }

    @Override
    public void onDestroy() {
        // Destroys the banner and cancels the timer, so neither one outlives the activity.
        if (adView != null) {
            adView.destroy();
        }
        if (countdown != null) countdown.cancel();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner. The countdown check below skips a timer already stopped by pause, a
        // row click, settings or info, so that timer is not restarted on resume.
        if (adView != null) {
            adView.pause();

        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || detailOpened)) {
            countdown.cancel();
            // Records that the lifecycle stopped this countdown, not the user.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the flag before restarting, so a later resume does not restart again.
        // startCountdown resumes from timeLeftMs and speaks the start phrase again when "voz" is
        // on.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();

        }
    }

    /**
     * Bottom sheet whose constructor builds and shows it. It reads the static day, plan, routine,
     * description and timing fields, so onCreate must have set them first. planRes,
     * routineTitleRes and descriptionRes are passed as resource ids; dayNumber and the two second
     * values are passed as text.
     */
    public class InfoDialog {
        InfoDialog(Context c) {
            Dialog infoDialog = new Dialog(c);
            infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so the back key also dismisses it, as the OK button does.
            infoDialog.setCancelable(true);
            // A transparent window background lets only the layout's own background show. The
            // window is full width and as tall as its content, uses the DialogAnimation style and
            // sits at the bottom of the screen.
            infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            infoDialog.setContentView(R.layout.dialog_info_planes_rutina);
            infoDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            infoDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            infoDialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textView1 = infoDialog.findViewById(R.id.textDia);
            textView1.setText(dayNumber);
            TextView textView2 = infoDialog.findViewById(R.id.textPlanes);
            textView2.setText(planRes);
            TextView textView3 = infoDialog.findViewById(R.id.textRutina);
            textView3.setText(routineTitleRes);
            TextView textView4 = infoDialog.findViewById(R.id.textDesc);
            textView4.setText(descriptionRes);
            TextView textView5 = infoDialog.findViewById(R.id.textTimeEx);
            textView5.setText(exerciseSeconds);
            TextView textView6 = infoDialog.findViewById(R.id.textTimeRest);
            textView6.setText(restSeconds);
            Button buttonOK = infoDialog.findViewById(R.id.buttonOk);
            buttonOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing does not touch the timer, which stays paused until continue is
                    // pressed.
                    infoDialog.dismiss();
                }
            });
            infoDialog.show();
        }
    }

}
