/*
 * Shows a preview of one fifteen-exercise resistance band routine before it starts, then hands off
 * to ActFrags. onCreate reads the time and level flags from the "Workout" preferences to choose
 * the description, level and per-exercise and rest seconds, and fills every row with a title, a
 * GIF loaded by Glide and the exercise seconds. It also wires each row to open DetailActCls with
 * that exercise's extras. The Continue button runs a countdown that resumes from remainingMillis.
 * The userInteracted and leavingActivity flags are shared with the tick callback and stop it.
 * onPause and onResume cancel and restart a countdown that nothing else stopped. A banner ad is
 * built once the container is laid out, and the container is hidden when any subscription flag is
 * set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent17;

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

import app.sound.AlertSound;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;
import java.util.List;

/**
 * The public static fields below belong to the class, not to an instance, so they keep their last
 * values across instances of this activity in the same process and can be read without an
 * instance.
 */
public class Act17WMix extends AppCompatActivity {


    /**
     * These resource ids are assigned in onCreate and also read later by InfoDialog. descRes and
     * levelRes are set only when a matching time or level flag is true; otherwise they keep
     * whatever they last held, which is 0 in a fresh process.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int levelRes;
    public static int coachRes;
    /**
     * Both are stored as strings because they go straight into TextView.setText. They are set only
     * when one time flag and one level flag are both true.
     */
    public static String restSeconds;
    public static String exerciseSeconds;


    /**
     * Each exercise has four fields: a display title, a description, a GIF reference that Glide
     * loads into the row, and a video reference. All four are sent as extras to DetailActCls. All
     * sixty are filled in onCreate before any row listener can run.
     */
    public static String exercise10Title;
    public static String exercise10Desc;
    public static String exercise10Gif;
    public static String exercise10Video;
    public static String exercise11Title;
    public static String exercise11Desc;
    public static String exercise11Gif;
    public static String exercise11Video;
    public static String exercise12Title;
    public static String exercise12Desc;
    public static String exercise12Gif;
    public static String exercise12Video;
    public static String exercise13Title;
    public static String exercise13Desc;
    public static String exercise13Gif;
    public static String exercise13Video;
    public static String exercise14Title;
    public static String exercise14Desc;
    public static String exercise14Gif;
    public static String exercise14Video;
    public static String exercise15Title;
    public static String exercise15Desc;
    public static String exercise15Gif;
    public static String exercise15Video;
    public static String exercise1Title;
    public static String exercise1Desc;
    public static String exercise1Gif;
    public static String exercise1Video;
    public static String exercise2Title;
    public static String exercise2Desc;
    public static String exercise2Gif;
    public static String exercise2Video;
    public static String exercise3Title;
    public static String exercise3Desc;
    public static String exercise3Gif;
    public static String exercise3Video;
    public static String exercise4Title;
    public static String exercise4Desc;
    public static String exercise4Gif;
    public static String exercise4Video;
    public static String exercise5Title;
    public static String exercise5Desc;
    public static String exercise5Gif;
    public static String exercise5Video;
    public static String exercise6Title;
    public static String exercise6Desc;
    public static String exercise6Gif;
    public static String exercise6Video;
    public static String exercise7Title;
    public static String exercise7Desc;
    public static String exercise7Gif;
    public static String exercise7Video;
    public static String exercise8Title;
    public static String exercise8Desc;
    public static String exercise8Gif;
    public static String exercise8Video;
    public static String exercise9Title;
    public static String exercise9Desc;
    public static String exercise9Gif;
    public static String exercise9Video;
    /**
     * Shows whole seconds left. It is assigned near the end of onCreate, before any button can
     * start the countdown.
     */
    private TextView timerText;
    /**
     * Filled with millisUntilFinished / 100 on each tick. It is rotated 180 degrees in onCreate.
     */
    private ProgressBar progressBar;
    /**
     * Holds the start prompt until the first tick clears it.
     */
    private TextView timerText2;

    /**
     * Default shared preferences read with the keys "pito" (alert sound) and "voz" (spoken
     * prompts). Both keys default to true when absent.
     */
    private SharedPreferences voicePrefs;
    /**
     * Created and initialised in onCreate. Every speak call happens after that, because it happens
     * either in a click handler or in startCountdown.
     */
    private TextToSpeaker speechHelper = null;

    /**
     * Stays null until the posted loadBannerAd runs. This is why onPause, onResume and onDestroy
     * each check it for null.
     */
    private AdView adView;

    /**
     * Hidden for subscribers in onCreate. Its measured width sets the banner size.
     */
    private FrameLayout adContainer;
    /**
     * Preferences file "Workout", holding the "15min", "20min", "25min", "level1", "level2" and
     * "level3" flags.
     */
    SharedPreferences workoutPrefs;

    /**
     * Set by the pause, info, settings and row buttons. The next tick then cancels the countdown,
     * and a later onFinish does nothing. startCountdown clears it again.
     */
    private boolean userInteracted = false;

    // Flag para indicar que se debe detener el timer (click en botón o navegación)
    private boolean leavingActivity = false;


    // Variable para conservar el tiempo restante del timer
    private long remainingMillis = 10_000;
    /**
     * Stays null until the first startCountdown. Because of this, onPause does nothing to the
     * timer before Continue has been pressed.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a countdown that is still running. onResume clears it
     * and restarts from remainingMillis.
     */
    private boolean restartOnResume = false;


    // === BANNER: tamaño adaptativo ===
    private AdSize buildAdSize() {
        // Screen metrics are needed for the density and for a fallback width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;

        // Before the first layout pass, or while the container is GONE, getWidth returns 0.
        float widthPx = adContainer.getWidth();
        // A zero width would give a 0 dp banner, so the full screen width in pixels is used
        // instead.
        if (widthPx == 0) {
            widthPx = outMetrics.widthPixels; // fallback en el primer layout
        }
        // Converts pixels to dp, truncating the result. For example, 1080 px at density 2.75 gives
        // 392.7, which becomes 392 dp.
        int adWidth = (int)(widthPx / density);
        // The adaptive anchored size keeps the given width and lets the SDK pick a height for the
        // current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // === Preferencias de suscripción ===
    private SharedPreferences getPrefs() {
        // A private preferences file holding subscription booleans under the keys defined in
        // SubsActivity.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }
    /**
     * Returns false when the key is missing, so a user with no stored purchase sees ads.
     */
    public boolean hasFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }
    /**
     * Same lookup and default as hasFlag. onCreate uses it for the active-subscription key.
     */
    public boolean isFlagSet(String flagName) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flagName, false);
    }

    /**
     * Each call builds a fresh AdView. Clearing the container first leaves only one banner inside
     * it.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // The view is added before the size is computed. The size comes from the container's
        // width, not the AdView's.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The ad size must be set before loadAd is called.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        // A default request. The test-device configuration set in onCreate applies to it.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or resumes the countdown from remainingMillis, with ticks every 100 ms. The Continue
     * button and onResume both call it.
     */
    private void startCountdown() {

        // Clearing both flags here means that pressing Continue after a pause, an info view or a
        // row visit lets the new timer run again.
        userInteracted = false;
        leavingActivity = false;

        // On the first run this is 10000 ms. After a pause it is the last ticked value. For
        // example, pausing at 6.2 s resumes at about 6200 ms.
        long tiempoInicio = remainingMillis; // Retomar desde donde se quedó
        // Cancels any earlier timer first, so repeated Continue presses never leave two timers
        // updating the views.
        if (countdown != null) countdown.cancel();
        // The anonymous subclass reads and writes this activity's fields directly.
        countdown = new TickCountdown(tiempoInicio, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Si el usuario tocó algo, detenemos el timer y salimos
                if (userInteracted || leavingActivity) {
                    // The flags are only checked on a tick, so a stop takes effect within about
                    // 100 ms. remainingMillis keeps the previous tick's value.
                    cancel(); // detiene el countdown
                    return;   // no actualizar UI
                }

                // Integer division shows whole seconds. For example, 7350 ms shows "7".
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                timerText2.setText("");
                // One progress unit per 100 ms. For example, 7350 ms gives 73, and the starting
                // 10000 ms gives 100.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);
                // Saved on every tick so that a pause, onPause or a row visit can resume close to
                // where it stopped.
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // With either flag set, finishing produces no sound, no speech and no navigation.
                if (userInteracted || leavingActivity) return;
                // Both sound and speech default to on when the user has never changed them.
                if (voicePrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                // Announces the first exercise as the workout screen opens.
                if (voicePrefs.getBoolean("voz", true)) {
                    String Title = Act17WMix.exercise1Title;
                    speechHelper.speak(Title);
                }
                // The last tick can leave the bar at a small non-zero value, such as 1 for 100 ms.
                // This forces it to empty.
                progressBar.setProgress(0);
                Intent intent = new Intent(Act17WMix.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // Uses finishAffinity rather than finish, so the activities below this one in the
                // task with the same affinity close too. Back from ActFrags then does not return
                // here.
                finishAffinity();
            }
        };
        // The spoken prompt comes after start(), so it plays while the timer is already running.
        // It is spoken again each time onResume restarts the timer.
        countdown.start();

        // Reads the same "voz" key, which defaults to true, as the prompt in onFinish.
        if(voicePrefs.getBoolean("voz", true)){
            String say = getResources().getString(R.string.start2);
            speechHelper.speak(say);
        }
    }

    /**
     * Setting leavingActivity stops a running timer at its next tick. The user is then sent to
     * WokoutsActTabs instead of the previous screen.
     */
    @Override
    public void onBackPressed() {
        // Marcar salida para detener el timer si aún corre
        leavingActivity = true;
        // finish() only schedules the activity's end, so the startActivity call below still runs.
        finish();
        Intent act = new Intent(this, WokoutsActTabs.class);
        startActivity(act);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The rest of onCreate fills in views from this layout, so setContentView has to come
        // before every findViewById.
        super.onCreate(savedInstanceState);

        // The activity is locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_efect);

        // Verifica versión SDK (opcional)
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Inicializa Ads de forma asíncrona
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // no-op
            }
        });

        // Ad requests from devices with these IDs receive test ads. This configuration is set
        // before the posted banner load runs.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        // === BANNER: mostrar/ocultar según suscripción ===
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags hides the banner.
        if (hasFlag(SubsActivity.PREF_SUB_MONTHLY) || hasFlag(SubsActivity.PREF_SUB_YEARLY) || hasFlag(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Post para medir ancho y cargar el banner
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posting delays the load until after onCreate returns, when the container may
                // have a measured width. loadBannerAd is posted whatever visibility was chosen
                // above.
                loadBannerAd();
            }
        });

        // Read once here. Changes made elsewhere while this screen is open are not applied until
        // onCreate runs again.
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);

        // Each one-element array holds a primitive read. Boolean.TRUE.equals on the boxed value
        // behaves the same as testing the primitive.
        boolean[] Time15 = {workoutPrefs.getBoolean("15min", false)};
        boolean[] Time20 = {workoutPrefs.getBoolean("20min", false)};
        boolean[] Time25 = {workoutPrefs.getBoolean("25min", false)};
        boolean[] facil = {workoutPrefs.getBoolean("level1", false)};
        boolean[] medio = {workoutPrefs.getBoolean("level2", false)};
        boolean[] dificil = {workoutPrefs.getBoolean("level3", false)};

        // The time flags are tested in the order 15, 20, 25, and the first one that is true wins.
        // Within it, the level flags win in the order easy, medium, hard.
        if (Boolean.TRUE.equals(Time15[0])) {
            descRes = R.string.Desc_PorMusculo_15;

            // In the 15-minute branch, exercise plus rest always adds up to 60 seconds: 20+40,
            // 25+35 or 30+30.
            if (Boolean.TRUE.equals(facil[0])) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";

            } else if (Boolean.TRUE.equals(medio[0])) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";

            } else if (Boolean.TRUE.equals(dificil[0])) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";

            }

        } else if (Boolean.TRUE.equals(Time20[0])) {
            // In the 20-minute branch the pairs add up to 80 seconds. For example, with level2 the
            // exercise time is 35 and the rest is 45.
            descRes = R.string.Desc_PorMusculo_20;

            if (Boolean.TRUE.equals(facil[0])) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";

            } else if (Boolean.TRUE.equals(medio[0])) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";

            } else if (Boolean.TRUE.equals(dificil[0])) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";

            }

        } else if (Boolean.TRUE.equals(Time25[0])) {
            // In the 25-minute branch the pairs add up to 100 seconds: 35+65, 40+60 or 45+55.
            descRes = R.string.Desc_PorMusculo_25;

            if (Boolean.TRUE.equals(facil[0])) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";

            } else if (Boolean.TRUE.equals(medio[0])) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";

            } else if (Boolean.TRUE.equals(dificil[0])) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";

            }

        }

        // The routine's image, title and coach text are fixed, whatever flags are set.
        imageRes = R.drawable.bandas_18;
        titleRes = R.string.clases_17;
        coachRes = R.string.coach_workout;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);

        // The view with id desc shows descRes, and the view with id level shows levelRes.
        TextView level = findViewById(R.id.desc);
        level.setText(descRes);

        TextView desc = findViewById(R.id.level);
        desc.setText(levelRes);

        // For exercises 1 to 8, the same string serves as both title and description.
        exercise1Title = getResources().getString(R.string.bandas_17);
        exercise1Desc = getResources().getString(R.string.bandas_17);
        exercise1Gif = ExerciseImages.resistanceBandImage17;
        exercise1Video = StringConstants.resistanceBandVideo17;

        exercise2Title = getResources().getString(R.string.bandas_18);
        exercise2Desc = getResources().getString(R.string.bandas_18);
        exercise2Gif = ExerciseImages.resistanceBandImage18;
        exercise2Video = StringConstants.resistanceBandVideo18;

        exercise3Title = getResources().getString(R.string.bandas_19);
        exercise3Desc = getResources().getString(R.string.bandas_19);
        exercise3Gif = ExerciseImages.resistanceBandImage19;
        exercise3Video = StringConstants.resistanceBandVideo19;

        exercise4Title = getResources().getString(R.string.bandas_20);
        exercise4Desc = getResources().getString(R.string.bandas_20);
        exercise4Gif = ExerciseImages.resistanceBandImage20;
        exercise4Video = StringConstants.resistanceBandVideo20;

        exercise5Title = getResources().getString(R.string.bandas_21);
        exercise5Desc = getResources().getString(R.string.bandas_21);
        exercise5Gif = ExerciseImages.resistanceBandImage21;
        exercise5Video = StringConstants.resistanceBandVideo21;

        exercise6Title = getResources().getString(R.string.bandas_22);
        exercise6Desc = getResources().getString(R.string.bandas_22);
        exercise6Gif = ExerciseImages.resistanceBandImage22;
        exercise6Video = StringConstants.resistanceBandVideo22;

        exercise7Title = getResources().getString(R.string.bandas_23);
        exercise7Desc = getResources().getString(R.string.bandas_23);
        exercise7Gif = ExerciseImages.resistanceBandImage23;
        exercise7Video = StringConstants.resistanceBandVideo23;

        exercise8Title = getResources().getString(R.string.bandas_24);
        exercise8Desc = getResources().getString(R.string.bandas_24);
        exercise8Gif = ExerciseImages.resistanceBandImage24;
        exercise8Video = StringConstants.resistanceBandVideo24;

        // Exercises 9 to 15 take their description from a separate Desc_ string resource.
        exercise9Title = getResources().getString(R.string.z88);
        exercise9Desc = getResources().getString(R.string.Desc_z88);
        exercise9Gif = ExerciseImages.exerciseImage88;
        exercise9Video = StringConstants.exerciseVideo88;

        exercise10Title = getResources().getString(R.string.z64);
        exercise10Desc = getResources().getString(R.string.Desc_z64);
        exercise10Gif = ExerciseImages.exerciseImage64;
        exercise10Video = StringConstants.exerciseVideo64;

        exercise11Title = getResources().getString(R.string.z32);
        exercise11Desc = getResources().getString(R.string.Desc_z32);
        exercise11Gif = ExerciseImages.exerciseImage32;
        exercise11Video = StringConstants.exerciseVideo32;

        exercise12Title = getResources().getString(R.string.z17);
        exercise12Desc = getResources().getString(R.string.Desc_z17);
        exercise12Gif = ExerciseImages.exerciseImage17;
        exercise12Video = StringConstants.exerciseVideo17;

        exercise13Title = getResources().getString(R.string.z23);
        exercise13Desc = getResources().getString(R.string.Desc_z23);
        exercise13Gif = ExerciseImages.exerciseImage23;
        exercise13Video = StringConstants.exerciseVideo23;

        exercise14Title = getResources().getString(R.string.z20);
        exercise14Desc = getResources().getString(R.string.Desc_z20);
        exercise14Gif = ExerciseImages.exerciseImage20;
        exercise14Video = StringConstants.exerciseVideo20;

        exercise15Title = getResources().getString(R.string.z45);
        exercise15Desc = getResources().getString(R.string.Desc_z45);
        exercise15Gif = ExerciseImages.exerciseImage45;
        exercise15Video = StringConstants.exerciseVideo45;

        // The order of the rows here is the order of exercise1 to exercise15. Exercise 1 is the
        // one announced when the countdown ends.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(exercise1Title);

        TextView text02 = findViewById(R.id.text02);
        text02.setText(exercise2Title);

        TextView text03 = findViewById(R.id.text03);
        text03.setText(exercise3Title);

        TextView text04 = findViewById(R.id.text04);
        text04.setText(exercise4Title);

        TextView text05 = findViewById(R.id.text05);
        text05.setText(exercise5Title);

        TextView text06 = findViewById(R.id.text06);
        text06.setText(exercise6Title);

        TextView text07 = findViewById(R.id.text07);
        text07.setText(exercise7Title);

        TextView text08 = findViewById(R.id.text08);
        text08.setText(exercise8Title);

        TextView text09 = findViewById(R.id.text09);
        text09.setText(exercise9Title);

        TextView text10 = findViewById(R.id.text10);
        text10.setText(exercise10Title);

        TextView text11 = findViewById(R.id.text11);
        text11.setText(exercise11Title);

        TextView text12 = findViewById(R.id.text12);
        text12.setText(exercise12Title);

        TextView text13 = findViewById(R.id.text13);
        text13.setText(exercise13Title);

        TextView text14 = findViewById(R.id.text14);
        text14.setText(exercise14Title);

        TextView text15 = findViewById(R.id.text15);
        text15.setText(exercise15Title);

        // Glide loads each GIF reference asynchronously into its row view, tied to this activity's
        // lifecycle.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(exercise1Gif).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise2Gif).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise3Gif).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise4Gif).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise5Gif).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise6Gif).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise7Gif).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise8Gif).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise9Gif).into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exercise10Gif).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exercise11Gif).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exercise12Gif).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exercise13Gif).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exercise14Gif).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(gif15);

        // Every row shows the same per-exercise seconds. If no time or level flag matched, this is
        // the earlier or null value.
        TextView secs01 = findViewById(R.id.secs01);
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

        // The fifteen row layouts act as the tap targets for opening each exercise's details.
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

        // Every row listener follows the same pattern and differs only in which exercise's four
        // fields it sends.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // marcar como salida para que el timer pare
                userInteracted = true;
                // Setting both flags stops the timer at its next tick and makes onPause skip its
                // restart. When the user comes back, the timer stays stopped until Continue is
                // pressed.
                leavingActivity = true;
                // DetailActCls receives the extras under the keys "titulo", "desc", "gif" and
                // "video".
                Intent act = new Intent(Act17WMix.this, DetailActCls.class);
                act.putExtra("titulo", exercise1Title);
                act.putExtra("desc", exercise1Desc);
                act.putExtra("gif", exercise1Gif);
                act.putExtra("video", exercise1Video);
                // This activity stays in the back stack, so Back from the details screen returns
                // here.
                startActivity(act);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                leavingActivity = true;
                Intent act = new Intent(Act17WMix.this, DetailActCls.class);
                act.putExtra("titulo", exercise2Title);
                act.putExtra("desc", exercise2Desc);
                act.putExtra("gif", exercise2Gif);
                act.putExtra("video", exercise2Video);
                startActivity(act);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                leavingActivity = true;
                Intent act = new Intent(Act17WMix.this, DetailActCls.class);
                act.putExtra("titulo", exercise3Title);
                act.putExtra("desc", exercise3Desc);
                act.putExtra("gif", exercise3Gif);
                act.putExtra("video", exercise3Video);
                startActivity(act);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                leavingActivity = true;
                Intent act = new Intent(Act17WMix.this, DetailActCls.class);
                act.putExtra("titulo", exercise4Title);
                act.putExtra("desc", exercise4Desc);
                act.putExtra("gif", exercise4Gif);
                act.putExtra("video", exercise4Video);
                startActivity(act);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                leavingActivity = true;
                Intent act = new Intent(Act17WMix.this, DetailActCls.class);
                act.putExtra("titulo", exercise5Title);
                act.putExtra("desc", exercise5Desc);
                act.putExtra("gif", exercise5Gif);
                act.putExtra("video", exercise5Video);
                startActivity(act);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                leavingActivity = true;
                Intent act = new Intent(Act17WMix.this, DetailActCls.class);
                act.putExtra("titulo", exercise6Title);
                act.putExtra("desc", exercise6Desc);
                act.putExtra("gif", exercise6Gif);
                act.putExtra("video", exercise6Video);
                startActivity(act);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                leavingActivity = true;
                Intent act = new Intent(Act17WMix.this, DetailActCls.class);
                act.putExtra("titulo", exercise7Title);
                act.putExtra("desc", exercise7Desc);
                act.putExtra("gif", exercise7Gif);
                act.putExtra("video", exercise7Video);
                startActivity(act);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                leavingActivity = true;
                Intent act = new Intent(Act17WMix.this, DetailActCls.class);
                act.putExtra("titulo", exercise8Title);
                act.putExtra("desc", exercise8Desc);
                act.putExtra("gif", exercise8Gif);
                act.putExtra("video", exercise8Video);
                startActivity(act);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                leavingActivity = true;
                Intent act = new Intent(Act17WMix.this, DetailActCls.class);
                act.putExtra("titulo", exercise9Title);
                act.putExtra("desc", exercise9Desc);
                act.putExtra("gif", exercise9Gif);
                act.putExtra("video", exercise9Video);
                startActivity(act);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                leavingActivity = true;
                Intent act = new Intent(Act17WMix.this, DetailActCls.class);
                act.putExtra("titulo", exercise10Title);
                act.putExtra("desc", exercise10Desc);
                act.putExtra("gif", exercise10Gif);
                act.putExtra("video", exercise10Video);
                startActivity(act);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                leavingActivity = true;
                Intent act = new Intent(Act17WMix.this, DetailActCls.class);
                act.putExtra("titulo", exercise11Title);
                act.putExtra("desc", exercise11Desc);
                act.putExtra("gif", exercise11Gif);
                act.putExtra("video", exercise11Video);
                startActivity(act);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                leavingActivity = true;
                Intent act = new Intent(Act17WMix.this, DetailActCls.class);
                act.putExtra("titulo", exercise12Title);
                act.putExtra("desc", exercise12Desc);
                act.putExtra("gif", exercise12Gif);
                act.putExtra("video", exercise12Video);
                startActivity(act);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                leavingActivity = true;
                Intent act = new Intent(Act17WMix.this, DetailActCls.class);
                act.putExtra("titulo", exercise13Title);
                act.putExtra("desc", exercise13Desc);
                act.putExtra("gif", exercise13Gif);
                act.putExtra("video", exercise13Video);
                startActivity(act);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                leavingActivity = true;
                Intent act = new Intent(Act17WMix.this, DetailActCls.class);
                act.putExtra("titulo", exercise14Title);
                act.putExtra("desc", exercise14Desc);
                act.putExtra("gif", exercise14Gif);
                act.putExtra("video", exercise14Video);
                startActivity(act);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                leavingActivity = true;
                Intent act = new Intent(Act17WMix.this, DetailActCls.class);
                act.putExtra("titulo", exercise15Title);
                act.putExtra("desc", exercise15Desc);
                act.putExtra("gif", exercise15Gif);
                act.putExtra("video", exercise15Video);
                startActivity(act);
            }
        });

        // These views must be assigned before Continue can start a countdown, because the tick
        // callback writes to them.
        progressBar = findViewById(R.id.progressBar);
        // The rotation makes the bar drain in the opposite direction to its default.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);

        timerText2 = findViewById(R.id.timer2);
        // Shown until the first tick replaces it with an empty string.
        timerText2.setText(R.string.start);

        // The helper is created and initialised here, before any click or resume can call speak.
        speechHelper = new TextToSpeaker();
        speechHelper.init(this);

        // Close behaves the same as the system Back action: it stops the timer and opens
        // WokoutsActTabs.
        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu button does not set userInteracted, so a running countdown keeps going
                // behind it.
                MenuDialog menuDialog = new MenuDialog(Act17WMix.this);
            }
        });

        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops a running timer at its next tick. It stays stopped after the dialog closes
                // until Continue is pressed again.
                userInteracted = true;
                InfoDialog infoDialog = new InfoDialog(Act17WMix.this);
            }
        });

        ImageView ajustesButton = findViewById(R.id.buttonEditar);
        ajustesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the timer before opening settings. onPause then skips its restart because
                // the flag is already set.
                userInteracted = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned here, before any click handler or startCountdown can read it.
        voicePrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Continue does not set any flag. startCountdown clears both flags and resumes from
        // remainingMillis.
        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No marcar salida: este botón SIEMPRE inicia/continúa el timer
                startCountdown();
            }
        });

        // Pause stops the timer without resetting remainingMillis, so Continue resumes from the
        // last tick.
        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spoken pause prompt follows the same "voz" preference as the other prompts.
                if (Act17WMix.this.voicePrefs.getBoolean("voz", true)) {
                    String pausa = Act17WMix.this.getResources().getString(R.string.sn_pause);
                    Act17WMix.this.speechHelper.speak(pausa);
                }
                // Setting only userInteracted is enough: onTick cancels the timer on either flag,
                // and so does the guard in onPause.
                userInteracted = true; // Aquí sí marcamos como interacción para que si está el timer corriendo se detenga.
            }
        });

        // Para actualizar el Intent de la Activity.
        onNewIntent(getIntent());
    }

    // Custom Dialog para mostrar los detalles del workout.
    public class InfoDialog {
        /**
         * The constructor builds, fills and shows the dialog in one step, so creating the object
         * is all it takes to display it. The dialog is anchored at the bottom, spans the full
         * width and has a transparent background, and it reads the static routine values that
         * onCreate set.
         */
        InfoDialog(Context context) {
            // Can be cancelled by Back or an outside tap, as well as by the OK button.
            final Dialog dialog1 = new Dialog(context);
            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog1.setCancelable(true);
            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog1.setContentView(R.layout.dialog_info);
            // The layout must be set after setContentView, or the window would keep the size that
            // came from inflating the content.
            dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The animation style and gravity are applied to this dialog's window before show().
            dialog1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog1.getWindow().setGravity(Gravity.BOTTOM);

            // Each field shows the current static value: title, description, exercise seconds and
            // rest seconds.
            TextView title = dialog1.findViewById(R.id.textRutina);
            title.setText(titleRes);
            TextView description = dialog1.findViewById(R.id.textDesc);
            description.setText(descRes);
            TextView time = dialog1.findViewById(R.id.textTimeEx);
            time.setText(exerciseSeconds);
            TextView textRest = dialog1.findViewById(R.id.textTimeRest);
            textRest.setText(restSeconds);

            // OK only dismisses the dialog. It does not restart the countdown.
            Button okButton = dialog1.findViewById(R.id.buttonOk);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog1.dismiss();
                }
            });
            // Showing the dialog does not block, so the constructor returns while the dialog is on
            // screen.
            dialog1.show();
        }
    }

    /**
     * The banner is destroyed before super.onDestroy releases the activity. adView is null if the
     * posted load never ran.
     */
    @Override
    public void onDestroy() {
        // Guards against destroy being called before loadBannerAd has created the view.
        if (adView != null) {
            adView.destroy();
        }
        // The countdown is not cancelled here; only the flags, onPause and onFinish stop it.
        super.onDestroy();
    }

    /**
     * Pauses the banner and stops a countdown that is running on its own, so leaving for Home or
     * another app does not let it finish in the background.
     */
    @Override
    public void onPause() {
        // Ad pausing is skipped when the banner has not been created yet.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(userInteracted || leavingActivity)) {
            // remainingMillis keeps the last tick's value, which becomes the restart point in
            // onResume.
            countdown.cancel();
            // Set only when no interaction had already stopped the timer. A countdown the user
            // stopped is therefore not restarted on return.
            restartOnResume = true;
        }
        super.onPause();
    }


    // Reanuda los AdView cuando vuelve al frente
    @Override
    public void onResume() {
        // super.onResume runs first. After that the countdown and the banner resume in that order.
        super.onResume();
        // True only after onPause cancelled a countdown that was still running.
        if (restartOnResume) {
            restartOnResume = false;
            // Clears both flags, continues from remainingMillis, and speaks the start prompt again
            // when voice is enabled.
            startCountdown();
        }
        // Resumes a banner paused in onPause, if one exists.
        if (adView != null) {
            adView.resume();
        }
    }
}
