/*
 * Shows a fifteen-exercise resistance-band routine whose exercise and rest seconds are chosen from
 * saved workout preferences. It runs a countdown that, when it completes, opens ActFrags and calls
 * finishAffinity. onCreate fills public static fields with each exercise's title, description,
 * image and video and with the timing strings, so the countdown callback, the row click handlers
 * and InfoDialog all read the same values. Two flags, navigating and finishing, are shared by the
 * countdown, the click handlers and the lifecycle methods: setting either makes the next tick
 * cancel the countdown, and onPause only schedules a restart when both are clear. remainingMillis
 * carries the time left across cancels, so a restart continues from the last tick.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent04;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import androidx.appcompat.app.AppCompatActivity;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;

public class Act04WMix extends AppCompatActivity {

    /**
     * Shows the whole seconds left, written on every tick.
     */
    private TextView timerText;
    /**
     * Holds the start prompt set in onCreate until the first tick blanks it.
     */
    private TextView timerText2;
    /**
     * Filled from the tick value divided by 100, so the default 10000 ms maps to 100. It is
     * rotated 180 degrees in onCreate, so it drains in the opposite direction from the default.
     */
    private ProgressBar progressBar;
    /**
     * Default preferences that supply "pito" (alert sound) and "voz" (spoken prompts), both read
     * with a default of true. It is assigned near the end of onCreate, before any click or
     * onResume can reach startCountdown or the pause handler.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Created and initialised in onCreate. startCountdown, onFinish and the pause button all speak
     * through it, so it must exist before any of them runs.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by pause, info, edit and every exercise row. A tick that sees it set cancels the
     * countdown, and onFinish then neither plays sounds nor navigates.
     */
    private boolean navigating = false;
    /**
     * Set by back/close and by every exercise row. It has the same effect on ticks and onFinish as
     * navigating. onPause also checks it so that leaving on purpose does not schedule a restart.
     */
    private boolean finishing = false;
    /**
     * Time left in milliseconds, starting at 10000. Each tick overwrites it, so a cancelled
     * countdown leaves the last tick's value here and startCountdown resumes from it instead of
     * from the start.
     */
    private long remainingMillis = 10000;
    /**
     * The single running countdown. startCountdown cancels any previous one before replacing it,
     * so two never tick at once.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause when it interrupts a live countdown, and cleared by onResume before
     * restarting it.
     */
    private boolean restartOnResume = false;
    /**
     * Recreated by each loadBannerAd call and forwarded pause, resume and destroy from the
     * lifecycle methods; it stays null until the posted load runs.
     */
    private com.google.android.gms.ads.AdView adView;
    private android.widget.FrameLayout adContainer;

    /**
     * Private preferences file that holds the purchase flags read by isFlagEnabled and
     * isSubscribed.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Converts the container width from pixels to density-independent units for the adaptive
     * banner. For example, 1080 px at density 2.625 gives 411.43, and the int cast truncates it to
     * 411. If the container has not been laid out, or is GONE, its width is 0, and the full screen
     * width is used instead.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        float density = metrics.density;
        float width = adContainer.getWidth();
        if (width == 0) {
            width = metrics.widthPixels;
        }
        int adWidth = (int) (width / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadBannerAd() {
        // A new AdView is built each call. removeAllViews below clears any earlier child, so the
        // container only ever holds one banner.
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The ad unit id and size are both set before loadAd, which the ads SDK needs in order to
        // serve the request.
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Clears both flags first; otherwise a flag left over from pause, info or a row click would
     * cancel the new countdown on its first tick. The countdown starts from remainingMillis with a
     * 100 ms tick interval.
     */
    private void startCountdown() {
        navigating = false;
        finishing = false;
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long mins) {
                // Cancelling from inside the tick leaves remainingMillis at the previous tick's
                // value, which is the point the next startCountdown continues from.
                if (navigating || finishing) {
                    cancel();
                    return;
                }
                // Integer division truncates: 7350 ms shows "7", and anything under 1000 ms shows
                // "0".
                timerText.setText(String.valueOf(mins / 1000));
                timerText2.setText("");
                // 7350 ms gives 73 out of the bar's 100 steps.
                int progress = (int) (mins / 100);
                progressBar.setProgress(progress);
                remainingMillis = mins;
            }

            @Override
            public void onFinish() {
                // Stops a countdown that was stopped by a flag from playing the alert or leaving
                // the screen.
                if (navigating || finishing) return;
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (defaultPrefs.getBoolean("voz", true)) {
                    // Speaks the first exercise's title as the routine begins.
                    String text = exerciseTitle01;
                    speaker.speak(text);
                }

                progressBar.setProgress(0);

                // Opens ActFrags with no transition animation. finishAffinity then closes this
                // activity along with the ones below it that share its affinity in the task.
                Intent nextActivity = new Intent(Act04WMix.this, ActFrags.class);
                startActivity(nextActivity);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();

        // Spoken after start(), so every call, including restarts from continuar and onResume,
        // repeats the start prompt when "voz" is on.
        if (defaultPrefs.getBoolean("voz", true)) {
            android.content.res.Resources res = getResources();
            String readyText = res.getString(R.string.start2);

            speaker.speak(readyText);
        }
    }

    /**
     * Returns false when the key is missing or stored false in the purchase preferences file.
     */
    public boolean isFlagEnabled(String flagKey) {
        return getAppPrefs().getBoolean(flagKey, false);
    }

    /**
     * Reads the same file with the same default of false.
     */
    public boolean isSubscribed(String flagKey) {
        return getAppPrefs().getBoolean(flagKey, false);
    }

    /**
     * Setting finishing before finish stops any pending tick and keeps onFinish from navigating.
     * onPause then sees the flag and does not schedule a restart. super is not called, so the only
     * navigation is the explicit start of WokoutsActTabs.
     */
    @Override
    public void onBackPressed() {
        finishing = true;
        finish();
        startActivity(new Intent(this, WokoutsActTabs.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so rotation does not recreate the activity while the
        // countdown runs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        // Initialises the ads SDK with an empty completion callback. The request configuration
        // below applies test device ids to the ad requests that follow.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        MobileAds.initialize(this, status -> {
        });
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        // Must be found before the purchase check and before the posted loadBannerAd, because both
        // use it.
        adContainer = findViewById(R.id.ad_view_container);
        // Проверка статуса подписки
        boolean isPremiumSub1 = isSubscribed(SubsActivity.PREF_SUB_MONTHLY);
        // Any one of the four flags being true hides the container below. All four default to
        // false, so the banner shows when none has been stored.
        boolean isPremiumSub2 = isSubscribed(SubsActivity.PREF_SUB_YEARLY);
        boolean isPremiumSub3 = isSubscribed(SubsActivity.PREF_SUB_LIFETIME);
        boolean isRemoveAdsLifetime = isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE);

        // Если есть любая подписка, скрываем ad_view_container
        if (isPremiumSub1 || isPremiumSub2 || isPremiumSub3 || isRemoveAdsLifetime) {
            adContainer.setVisibility(android.view.View.GONE);
        } else {
            // В других случаях показываем ad_view_container
            adContainer.setVisibility(android.view.View.VISIBLE);
        }

        // The post defers loading until after the first layout pass, so createAdSize can read a
        // measured width. It runs whether or not the container was hidden; a GONE container has
        // width 0, so the screen width is used.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });


        // The duration and level flags come from the "Workout" file and default to false.
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // One-element arrays; only element [0] is read, once, in the selection below.
        final boolean[] min15 = {workoutPrefs.getBoolean("15min", false)};
        final boolean[] min20 = {workoutPrefs.getBoolean("20min", false)};
        final boolean[] min25 = {workoutPrefs.getBoolean("25min", false)};

        final boolean[] level1 = {workoutPrefs.getBoolean("level1", false)};
        final boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};
        final boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};

        // The first true duration flag wins, in the order 15, 20, 25, and within it the first true
        // level flag wins, in the order 1, 2, 3. If no pair matches, the static description, level
        // and seconds fields keep the values from an earlier instance in the process, or 0/null if
        // none has run.
        if (min15[0]) {
            routineDescRes = R.string.Desc_PorMusculo_15;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                // At every 15-minute level, exercise plus rest is 60 s (20+40, 25+35, 30+30).
                // Across the 15 rows that gives 900 s, which is 15 minutes; the level only shifts
                // time from rest to exercise.
                exerciseSeconds = "20";//<------ Valor de Numero Tiempo de ejercicio
                restSeconds = "40"; //<------ Valor de Numero Tiempo de descanso
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "25";//<------ Valor de Numero Tiempo de ejercicio
                restSeconds = "35"; //<------ Valor de Numero Tiempo de descanso
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "30";//<------Valor de Numero Tiempo de ejercicio
                restSeconds = "30"; //<------ Valor de Numero Tiempo de descanso
            }
        } else if (min20[0]) {
            // At every 20-minute level, exercise plus rest is 80 s (30+50, 35+45, 40+40). 15 × 80
            // = 1200 s, which is 20 minutes.
            routineDescRes = R.string.Desc_PorMusculo_20;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "30";//<------ Valor de Numero Tiempo de ejercicio
                restSeconds = "50"; //<------ Valor de Numero Tiempo de descanso
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "35";//<------ Valor de Numero Tiempo de ejercicio
                restSeconds = "45"; //<------ Valor de Numero Tiempo de descanso
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "40";//<------Valor de Numero Tiempo de ejercicio
                restSeconds = "40"; //<------ Valor de Numero Tiempo de descanso
            }
        } else if (min25[0]) {
            // At every 25-minute level, exercise plus rest is 100 s (35+65, 40+60, 45+55). 15 ×
            // 100 = 1500 s, which is 25 minutes.
            routineDescRes = R.string.Desc_PorMusculo_25;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "35";//<------ Valor de Numero Tiempo de ejercicio
                restSeconds = "65"; //<------ Valor de Numero Tiempo de descanso
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "40";//<------ Valor de Numero Tiempo de ejercicio
                restSeconds = "60"; //<------ Valor de Numero Tiempo de descanso
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "45";//<------Valor de Numero Tiempo de ejercicio
                restSeconds = "55"; //<------ Valor de Numero Tiempo de descanso
            }
        }
        backgroundImageRes = R.drawable.bandas_04;//<--------Fondo de la imagen de la explicación
        routineTitleRes = R.string.clases_04;        //<----Título de la Rutina
        coachLabelRes = R.string.coach_workout;
        // These setText calls take resource ids, so routineTitleRes, routineDescRes and levelRes
        // must hold valid string ids by this point.
        ImageView image = findViewById(R.id.image);
        image.setImageResource(backgroundImageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(routineTitleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(routineDescRes);

        TextView level = findViewById(R.id.level);
        level.setText(levelRes);

        // Each entry is four static strings. For entries 1–9 the title and description come from
        // the same string resource, and the entries cycle through the band exercises 04, 28, 29
        // and 31 in that order. The row click handlers copy these strings into intents at click
        // time, and onFinish speaks exerciseTitle01.
        exerciseTitle01 = getResources().getString(R.string.bandas_04);//<-----Titulo del Ejercicio 1
        exerciseDesc01 = getResources().getString(R.string.bandas_04); //<-----Descripción del Ejercicio 1
        exerciseGif01 = ExerciseImages.resistanceBandImage04; //<-----ImageGif
        exerciseVideo01 = StringConstants.resistanceBandVideo04; //<-----video

        exerciseTitle02 = getResources().getString(R.string.bandas_28);//<-----Titulo del Ejercicio 2
        exerciseDesc02 = getResources().getString(R.string.bandas_28); //<-----Descripción del Ejercicio 2
        exerciseGif02 = ExerciseImages.resistanceBandImage28; //<-----ImageGif
        exerciseVideo02 = StringConstants.resistanceBandVideo28; //<-----video

        exerciseTitle03 = getResources().getString(R.string.bandas_29);//<-----Titulo del Ejercicio 3
        exerciseDesc03 = getResources().getString(R.string.bandas_29); //<-----Descripción del Ejercicio 3
        exerciseGif03 = ExerciseImages.resistanceBandImage29; //<-----ImageGif
        exerciseVideo03 = StringConstants.resistanceBandVideo29; //<-----video

        exerciseTitle04 = getResources().getString(R.string.bandas_31);//<-----Titulo del Ejercicio 4
        exerciseDesc04 = getResources().getString(R.string.bandas_31); //<-----Descripción del Ejercicio 4
        exerciseGif04 = ExerciseImages.resistanceBandImage31; //<-----ImageGif
        exerciseVideo04 = StringConstants.resistanceBandVideo31; //<-----video

        exerciseTitle05 = getResources().getString(R.string.bandas_04);//<-----Titulo del Ejercicio 5
        exerciseDesc05 = getResources().getString(R.string.bandas_04); //<-----Descripción del Ejercicio 5
        exerciseGif05 = ExerciseImages.resistanceBandImage04; //<-----ImageGif
        exerciseVideo05 = StringConstants.resistanceBandVideo04; //<-----video

        exerciseTitle06 = getResources().getString(R.string.bandas_28);//<-----Titulo del Ejercicio 6
        exerciseDesc06 = getResources().getString(R.string.bandas_28); //<-----Descripción del Ejercicio 6
        exerciseGif06 = ExerciseImages.resistanceBandImage28; //<-----ImageGif
        exerciseVideo06 = StringConstants.resistanceBandVideo28; //<-----video

        exerciseTitle07 = getResources().getString(R.string.bandas_29);//<-----Titulo del Ejercicio 7
        exerciseDesc07 = getResources().getString(R.string.bandas_29); //<-----Descripción del Ejercicio 7
        exerciseGif07 = ExerciseImages.resistanceBandImage29; //<-----ImageGif
        exerciseVideo07 = StringConstants.resistanceBandVideo29; //<-----video

        exerciseTitle08 = getResources().getString(R.string.bandas_31);//<-----Titulo del Ejercicio 8
        exerciseDesc08 = getResources().getString(R.string.bandas_31); //<-----Descripción del Ejercicio 8
        exerciseGif08 = ExerciseImages.resistanceBandImage31; //<-----ImageGif
        exerciseVideo08 = StringConstants.resistanceBandVideo31; //<-----video

        exerciseTitle09 = getResources().getString(R.string.bandas_04);//<-----Titulo del Ejercicio 9
        exerciseDesc09 = getResources().getString(R.string.bandas_04); //<-----Descripción del Ejercicio 9
        exerciseGif09 = ExerciseImages.resistanceBandImage04; //<-----ImageGif
        exerciseVideo09 = StringConstants.resistanceBandVideo04; //<-----video

        // From entry 10 on, the title and description come from separate resources (z.. and
        // Desc_z..), and the image and video constants come from the exercise set rather than the
        // band set.
        exerciseTitle10 = getResources().getString(R.string.z07);//<-----Titulo del Ejercicio 10
        exerciseDesc10 = getResources().getString(R.string.Desc_z07); //<-----Descripción del Ejercicio 10
        exerciseGif10 = ExerciseImages.exerciseImage07; //<-----ImageGif
        exerciseVideo10 = StringConstants.exerciseVideo07; //<-----video

        exerciseTitle11 = getResources().getString(R.string.z15);//<-----Titulo del Ejercicio 11
        exerciseDesc11 = getResources().getString(R.string.Desc_z15); //<-----Descripción del Ejercicio 11
        exerciseGif11 = ExerciseImages.exerciseImage15; //<-----ImageGif
        exerciseVideo11 = StringConstants.exerciseVideo15; //<-----video

        exerciseTitle12 = getResources().getString(R.string.z19);//<-----Titulo del Ejercicio 12
        exerciseDesc12 = getResources().getString(R.string.Desc_z19); //<-----Descripción del Ejercicio 12
        exerciseGif12 = ExerciseImages.exerciseImage19; //<-----ImageGif
        exerciseVideo12 = StringConstants.exerciseVideo19; //<-----video

        exerciseTitle13 = getResources().getString(R.string.z22);//<-----Titulo del Ejercicio 13
        exerciseDesc13 = getResources().getString(R.string.Desc_z22); //<-----Descripción del Ejercicio 13
        exerciseGif13 = ExerciseImages.exerciseImage22; //<-----ImageGif
        exerciseVideo13 = StringConstants.exerciseVideo22; //<-----video

        exerciseTitle14 = getResources().getString(R.string.z32);//<-----Titulo del Ejercicio 14
        exerciseDesc14 = getResources().getString(R.string.Desc_z32); //<-----Descripción del Ejercicio 14
        exerciseGif14 = ExerciseImages.exerciseImage32; //<-----ImageGif
        exerciseVideo14 = StringConstants.exerciseVideo32; //<-----video

        exerciseTitle15 = getResources().getString(R.string.z34);//<-----Titulo del Ejercicio 15
        exerciseDesc15 = getResources().getString(R.string.Desc_z34); //<-----Descripción del Ejercicio 15
        exerciseGif15 = ExerciseImages.exerciseImage34; //<-----ImageGif
        exerciseVideo15 = StringConstants.exerciseVideo34; //<-----video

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

        // Glide loads each entry's image string into its GifImageView. The row titles above and
        // the secs rows below come from the same statics, and every secs row shows the single
        // exerciseSeconds value.
        GifImageView gif01 = findViewById(R.id.gif01);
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

        // One clickable row per entry, in order 01–15. Each row's handler below follows the same
        // pattern with its own entry's four strings.
        LinearLayout layoutEjera = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjerb = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjerc = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjerd = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjere = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjerf = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjerg = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjerh = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjeri = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjerj = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjerk = findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjerl = findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjerm = findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjern = findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjero = findViewById(R.id.layoutEjer15);

        // Setting both flags stops a running countdown on its next tick and keeps onPause from
        // scheduling a restart. After returning from the detail screen, the countdown stays
        // stopped until continuar is pressed, and it then resumes from remainingMillis. The extras
        // use the keys "titulo", "desc", "gif" and "video".
        layoutEjera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                finishing = true;

                Intent intent = new Intent(Act04WMix.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle01);
                intent.putExtra("desc", exerciseDesc01);
                intent.putExtra("gif", exerciseGif01);
                intent.putExtra("video", exerciseVideo01);

                startActivity(intent);

            }
        });
        layoutEjerb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                finishing = true;

                Intent intent = new Intent(Act04WMix.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle02);
                intent.putExtra("desc", exerciseDesc02);
                intent.putExtra("gif", exerciseGif02);
                intent.putExtra("video", exerciseVideo02);

                startActivity(intent);

            }
        });
        layoutEjerc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                finishing = true;

                Intent intent = new Intent(Act04WMix.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle03);
                intent.putExtra("desc", exerciseDesc03);
                intent.putExtra("gif", exerciseGif03);
                intent.putExtra("video", exerciseVideo03);

                startActivity(intent);

            }
        });
        layoutEjerd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                finishing = true;

                Intent intent = new Intent(Act04WMix.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle04);
                intent.putExtra("desc", exerciseDesc04);
                intent.putExtra("gif", exerciseGif04);
                intent.putExtra("video", exerciseVideo04);

                startActivity(intent);

            }
        });
        layoutEjere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                finishing = true;

                Intent intent = new Intent(Act04WMix.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle05);
                intent.putExtra("desc", exerciseDesc05);
                intent.putExtra("gif", exerciseGif05);
                intent.putExtra("video", exerciseVideo05);

                startActivity(intent);

            }
        });
        layoutEjerf.setOnClickListener
                (new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigating = true;
                        finishing = true;

                        Intent intent = new Intent(Act04WMix.this, DetailActCls.class);

                        intent.putExtra("titulo", exerciseTitle06);
                        intent.putExtra("desc", exerciseDesc06);
                        intent.putExtra("gif", exerciseGif06);
                        intent.putExtra("video", exerciseVideo06);

                        startActivity(intent);

                    }
                });
        layoutEjerg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                finishing = true;

                Intent intent = new Intent(Act04WMix.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle07);
                intent.putExtra("desc", exerciseDesc07);
                intent.putExtra("gif", exerciseGif07);
                intent.putExtra("video", exerciseVideo07);

                startActivity(intent);

            }
        });
        layoutEjerh.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                navigating = true;
                finishing = true;

                Intent intent = new Intent(Act04WMix.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle08);
                intent.putExtra("desc", exerciseDesc08);
                intent.putExtra("gif", exerciseGif08);
                intent.putExtra("video", exerciseVideo08);

                startActivity(intent);

            }
        });
        layoutEjeri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                finishing = true;

                Intent intent = new Intent(Act04WMix.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle09);
                intent.putExtra("desc", exerciseDesc09);
                intent.putExtra("gif", exerciseGif09);
                intent.putExtra("video", exerciseVideo09);

                startActivity(intent);

            }
        });
        // Row 10 is the first whose "desc" extra differs from its "titulo" extra, because entries
        // 10–15 take their descriptions from separate resources.
        layoutEjerj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                finishing = true;

                Intent intent = new Intent(Act04WMix.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);

                startActivity(intent);

            }
        });
        layoutEjerk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                finishing = true;

                Intent intent = new Intent(Act04WMix.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);

                startActivity(intent);

            }
        });
        layoutEjerl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                finishing = true;

                Intent intent = new Intent(Act04WMix.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);

                startActivity(intent);

            }
        });
        layoutEjerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                finishing = true;

                Intent intent = new Intent(Act04WMix.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);

                startActivity(intent);

            }
        });
        layoutEjern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                finishing = true;

                Intent intent = new Intent(Act04WMix.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);

                startActivity(intent);

            }
        });
        // The last row, with the same flag handling as the others; it is the fifteenth of the rows
        // counted in the timing sums above.
        layoutEjero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                finishing = true;

                Intent intent = new Intent(Act04WMix.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);

                startActivity(intent);
            }
        });

        // Rotating by 180 degrees reverses the fill direction of the bar.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);
        timerText2 = findViewById(R.id.timer2);
        timerText2.setText(R.string.start);
        // The speaker is initialised before any handler or startCountdown can speak through it.
        speaker = new TextToSpeaker();
        speaker.init(this);

        // Routes through onBackPressed, so the close button and the system back key share the same
        // flag handling and destination.
        findViewById(R.id.buttonClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Leaves both flags untouched, so a running countdown keeps ticking while the menu dialog
        // is open.
        findViewById(R.id.buttonMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(Act04WMix.this);
            }
        });

        // Открываем диалог Info при нажатии на кнопку Info
        findViewById(R.id.buttonInfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only navigating is set. A dialog keeps this activity in the foreground, so the
                // countdown stops on its next tick without a scheduled restart; continuar resumes
                // it from remainingMillis.
                navigating = true;
                new InfoDialog(Act04WMix.this);
            }
        });

        findViewById(R.id.buttonEditar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // navigating makes onPause skip the restart, so on return from settings the
                // countdown stays stopped until continuar is pressed.
                navigating = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });
        // Assigned after the listeners are registered. It is still in place before any of them can
        // fire, because clicks and onResume only happen after onCreate returns.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        findViewById(R.id.continuar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts or resumes from remainingMillis. If a countdown is already running,
                // startCountdown cancels it first, so repeated presses do not stack timers but do
                // repeat the start prompt.
                startCountdown();
            }
        });
        findViewById(R.id.pausa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause prompt is spoken before the flag is set. The countdown then stops
                // within one 100 ms tick, and remainingMillis keeps the last value so continuar
                // picks up from there.
                if (defaultPrefs.getBoolean("voz", true)) {
                    Resources res = getResources();
                    String pauseText = res.getString(R.string.sn_pause);

                    speaker.speak(pauseText);
                }
                navigating = true;
            }
        });
        onNewIntent(getIntent());
    }

    /**
     * Destroys the banner before the superclass teardown.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    /**
     * Pauses the banner, then stops the countdown. The restart condition below is false once any
     * flag is set, and countdown stays null until the first startCountdown call.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(navigating || finishing)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }
    /**
     * Consumes restartOnResume before restarting, so one pause leads to exactly one restart.
     * startCountdown clears both flags and speaks the start prompt again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Inner helper that builds, fills and shows a bottom-anchored dialog entirely in its
     * constructor, so callers only need to construct it.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // FEATURE_NO_TITLE must be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so the back key also closes it, as well as the OK button.
            dialog.setCancelable(true);
            // A transparent window background lets only the dialog layout's own drawing show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // They are applied after setContentView so the layout does not override them.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The enter and exit animations come from the DialogAnimation style set on the window
            // attributes.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Gravity.BOTTOM anchors the dialog to the bottom of the screen.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // Title and description are resource ids, while the two times are the second strings
            // chosen in onCreate. This dialog therefore reflects the duration and level matched
            // there.
            textRutina.setText(routineTitleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(routineDescRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Shown last, after all views are filled, so the dialog never appears with empty
            // fields.
            dialog.show();

        }
    }

    /**
     * Public statics shared across the process. Each onCreate overwrites them, and the click
     * handlers and onFinish read them when they fire, not when they are registered.
     */
    public static String exerciseTitle01;
    public static String exerciseDesc01;
    public static String exerciseGif01;
    public static String exerciseVideo01;
    public static String exerciseTitle02;
    public static String exerciseDesc02;
    public static String exerciseGif02;
    public static String exerciseVideo02;
    public static String exerciseTitle03;
    public static String exerciseDesc03;
    public static String exerciseGif03;
    public static String exerciseVideo03;
    public static String exerciseTitle04;
    public static String exerciseDesc04;
    public static String exerciseGif04;
    public static String exerciseVideo04;
    public static String exerciseTitle05;
    public static String exerciseDesc05;
    public static String exerciseGif05;
    public static String exerciseVideo05;
    public static String exerciseTitle06;
    public static String exerciseDesc06;
    public static String exerciseGif06;
    public static String exerciseVideo06;
    public static String exerciseTitle07;
    public static String exerciseDesc07;
    public static String exerciseGif07;
    public static String exerciseVideo07;
    public static String exerciseTitle08;
    public static String exerciseDesc08;
    public static String exerciseGif08;
    public static String exerciseVideo08;
    public static String exerciseTitle09;
    public static String exerciseDesc09;
    public static String exerciseGif09;
    public static String exerciseVideo09;
    public static String exerciseTitle10;
    public static String exerciseDesc10;
    public static String exerciseGif10;
    public static String exerciseVideo10;
    public static String exerciseTitle11;
    public static String exerciseDesc11;
    public static String exerciseGif11;
    public static String exerciseVideo11;
    public static String exerciseTitle12;
    public static String exerciseDesc12;
    public static String exerciseGif12;
    public static String exerciseVideo12;
    public static String exerciseTitle13;
    public static String exerciseDesc13;
    public static String exerciseGif13;
    public static String exerciseVideo13;
    public static String exerciseTitle14;
    public static String exerciseDesc14;
    public static String exerciseGif14;
    public static String exerciseVideo14;
    public static String exerciseTitle15;
    public static String exerciseDesc15;
    public static String exerciseGif15;
    public static String exerciseVideo15;

    /**
     * Whole-second strings shown in the secs rows and in InfoDialog; they stay null until a
     * duration and level pair has matched.
     */
    public static String exerciseSeconds;
    public static String restSeconds;
    /**
     * String and drawable resource ids, 0 until onCreate assigns them.
     */
    public static int backgroundImageRes;
    public static int routineTitleRes;
    public static int routineDescRes;
    public static int levelRes;
    public static int coachLabelRes;

    /**
     * Handle to the "Workout" file, assigned at the start of the timing selection in onCreate.
     */
    SharedPreferences workoutPrefs;
}
