/*
 * Shows one workout day's exercise list and runs a short lead-in countdown; when the countdown
 * reaches zero it opens the exercise player. onCreate reads the level and equipment flags from the
 * "Plan01" preferences and fills the public static routine and exercise fields from them. It then
 * binds those fields to fifteen list rows and wires the buttons, and InfoDialog and the row click
 * handlers later read the same static fields. startCountdown drives the countdown together with
 * timerPaused, timerBlocked and the remaining time in timerMillis. Pause, the detail screens and
 * onPause/onResume use these to stop the countdown and restart it from where it stopped. A banner
 * is sized to its container after layout, and the container is hidden when any subscription flag
 * in the app preference store is true.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S2.Dia11;

import com.bumptech.glide.Glide;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.Plan1Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan4.Plan4Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan7.Plan7Act;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.sound.AlertSound;
import app.timer.TickCountdown;

/**
 * The activity owns the countdown, the text-to-speech helper and the banner view, and releases the
 * countdown and the banner in onDestroy.
 */
public class Dia11ActTime extends AppCompatActivity {

    // Controles y datos de temporizador
    private TextView timerText;
    /**
     * Shows R.string.start from onCreate until the first tick of a running countdown clears it to
     * an empty string.
     */
    private TextView timerLabel;
    /**
     * Receives the remaining time in tenths of a second on every tick and is set to zero when the
     * countdown finishes.
     */
    private android.widget.ProgressBar progressBar;
    /**
     * Default shared preferences read for the "pito" (beep) and "voz" (voice) switches, both
     * defaulting to true. They are assigned in onCreate, so they are set before any button handler
     * or countdown can read them.
     */
    private SharedPreferences settingsPrefs;
    /**
     * Null until onCreate calls init on it. Every speak call happens from a button handler or from
     * a countdown started after onCreate, so it is always initialized by then.
     */
    private app.timer.TextToSpeaker tts = null;
    /**
     * Set by the pause, edit and info buttons and by every exercise row. A running countdown
     * checks it on each tick and cancels itself, so it stops within one 100 ms interval. Only
     * startCountdown clears it.
     */
    private boolean timerPaused = false;
    /**
     * Set only by the exercise row handlers, and checked everywhere together with timerPaused, so
     * it has the same stopping effect. startCountdown clears it as well.
     */
    private boolean timerBlocked = false;
    /**
     * Remaining lead-in time. It starts at 10000 ms and is overwritten on every tick, so a restart
     * resumes from the last reported value. For example, pausing when a tick reports 6300 makes
     * the next start build a countdown of 6300 ms.
     */
    private long timerMillis = 10000L;
    /**
     * The one live countdown. startCountdown cancels the previous instance before replacing it, so
     * two countdowns never update the views at once.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause only when the countdown was actually running, and consumed once by onResume,
     * which clears it before restarting.
     */
    private boolean restartOnResume = false;

    // Preferencias de nivel y equipamiento
    SharedPreferences levelPrefs;
    /**
     * These routine fields are static, so their values are shared by every instance of this class
     * and outlive any single activity. onCreate writes them, and the header views and InfoDialog
     * read them.
     */
    public static int routineNameRes;
    public static int descriptionRes;
    public static int imageRes;
    public static int dayRes;
    /**
     * Day label shown as text both in the header and in the info dialog.
     */
    public static String dayNumber;
    public static int planesRes;
    public static int coachRes;
    public static int levelRes;

    /**
     * Per-exercise work time as text, chosen by level in onCreate: "35", "40" or "45". The same
     * value is shown on all fifteen rows.
     */
    public static String exerciseSeconds;
    /**
     * Rest time as text, chosen alongside exerciseSeconds ("65", "60" or "55"). It is shown only
     * in InfoDialog.
     */
    public static String restSeconds;

    /**
     * Localized name of the selected equipment type, set in each equipment branch of onCreate.
     */
    public static String equipmentLabel;

    // Cadenas de ejercicio (título / descripción / GIF / video) para 15 bloques
    public static String exerciseTitle01;
    /**
     * Each of the fifteen slots holds a title, a GIF source, a description and a video value. Slot
     * n feeds row n's text, image and detail-screen extras. exerciseTitle01 is also spoken when
     * the countdown finishes.
     */
    public static String exerciseGif01;
    public static String exerciseDesc01;
    public static String exerciseVideo01;
    public static String exerciseTitle02;
    public static String exerciseGif02;
    public static String exerciseDesc02;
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

    // Elementos de anuncio (AdMob)
    private AdView adView;
    /**
     * Holds the banner. Its measured width decides the banner size, and its visibility depends on
     * the subscription flags.
     */
    private FrameLayout adContainer;


    /**
     * Converts the available width from pixels to density-independent units and asks AdMob for an
     * anchored adaptive banner of that width in the current orientation.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // The width is 0 when the container has not been laid out yet. In that case the code falls
        // back to the full screen width.
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Truncating division to whole dp. For example, 1080 px at density 2.625 gives 411.43,
        // which becomes 411.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Private store that holds the subscription flags read by isFlagSet and isFlagEnabled.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Creates a fresh AdView, places it in the container, sizes it and requests an ad. onCreate
     * posts it to run after layout so computeAdSize can read a real container width.
     */
    private void loadBannerAd() {
        // Configurar adView de banner y cargarlo en el contenedor
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Removing earlier children first keeps exactly one banner in the container if this method
        // runs again.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is set before loadAd, because AdMob requires an AdView to have its size before
        // it loads.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Returns the stored boolean for key from the app store, or false when the key is absent.
     */
    public boolean isFlagSet(String key) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Reads the same store the same way as isFlagSet, so an absent key also yields false.
     */
    public boolean isFlagEnabled(String key) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(key, false);
    }

    // Iniciar la cuenta regresiva del temporizador
    private void startCountdown() {
        // Clearing both flags first is what lets a countdown that a pause or a row click stopped
        // run again. Without this, the new countdown would cancel itself on its first tick.
        timerPaused = false;
        timerBlocked = false;
        // Cancels any earlier countdown so repeated presses of continue replace the running
        // countdown instead of adding another.
        if (countdown != null) countdown.cancel();
        // Counts down from the current timerMillis in 100 ms steps, so the first run lasts 10 s
        // and later runs last whatever time remained.
        countdown = new TickCountdown(timerMillis, 100L) {

            @Override
            public void onTick(long millisUntilFinished) {
                // A pause or a row click only sets a flag; the countdown notices it here and stops
                // itself. timerMillis keeps the last value written, ready for a later restart.
                if (timerPaused || timerBlocked) {
                    cancel();
                } else {
                    // Integer division shows whole seconds, rounded down. For example, 4350 ms
                    // remaining shows "4".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerLabel.setText("");
                    // Remaining time in tenths of a second: the full 10000 ms maps to 100, and
                    // 4350 ms maps to 43.
                    int progress = (int) (millisUntilFinished / 100L);
                    progressBar.setProgress(progress);
                    // Recording the remaining time on each tick is what lets startCountdown resume
                    // instead of restarting at 10 s.
                    timerMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // A countdown that was flagged to stop while finishing must not open the player.
                if (timerPaused || timerBlocked) return;
                // Término de cuenta regresiva: reproducir pitido y voz según preferencias, luego abrir el ejercicio
                if (settingsPrefs.getBoolean("pito", true)) {
                    // Plays the alert with the application context, so the sound does not depend
                    // on this activity, which is about to finish.
                    AlertSound.playAlert(getApplicationContext());
                }
                // Announces the first slot's title, which is the first exercise in this day's
                // list.
                if (settingsPrefs.getBoolean("voz", true)) {
                    String nextExercise = exerciseTitle01;
                    tts.speak(nextExercise);
                }
                // Clears the bar before leaving so it does not show leftover progress.
                progressBar.setProgress(0);
                // Starts the exercise player with no transition animation, then finishAffinity
                // closes this activity and the ones below it with the same affinity in the task.
                // Going back from the player therefore does not return here.
                Intent startIntent = new Intent(Dia11ActTime.this, ActFrags.class);
                startActivity(startIntent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();
        // Spoken after the countdown starts on every call. This includes the automatic restart
        // from onResume and presses of continue while the countdown is already running.
        if (settingsPrefs.getBoolean("voz", true)) {
            String startMsg = getResources().getString(R.string.start2);
            tts.speak(startMsg);
        }
    }

    // Lógica de navegación (botón Volver)
    @Override
    public void onBackPressed() {
        // finish only marks the activity to close once this method returns, so the plan screen
        // below is still started. The close button reuses this method.
        finish();

        boolean[] level1 = new boolean[1]; boolean[] level2 = new boolean[1]; boolean[] level3 = new boolean[1];

        // Uses the same "Plan01" keys and defaults as onCreate: level1 is true when unset, and
        // level2 and level3 are false.
        levelPrefs = getSharedPreferences("Plan01", Context.MODE_PRIVATE); level1[0] = levelPrefs.getBoolean("level1", true); level2[0] = levelPrefs.getBoolean("level2", false); level3[0] = levelPrefs.getBoolean("level3", false);

        // The first true flag wins, checked in the order level1, level2, level3. If none is true,
        // only finish runs and no plan screen opens.
        if (level1[0]) { Intent intent = new Intent(this, Plan1Act.class);
            startActivity(intent); }

        else if (level2[0]) { Intent intent = new Intent(this, Plan4Act.class);
            startActivity(intent); }

        else if (level3[0]) { Intent intent = new Intent(this, Plan7Act.class);
            startActivity(intent); }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so rotation does not recreate the activity or reset the
        // countdown.
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  // Ajustar la orientación a vertical
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_clase_planes);

        // Inicializar publicidad de Google AdMob
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, and the banner load posted below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Establecer ID de dispositivo de prueba
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        // Applied before the first ad request, which only happens in the posted loadBannerAd.
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = findViewById(R.id.ad_view_container);
        // Mostrar banner si el usuario no es premium (según ciertas flags)
        if (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Cargar anuncio banner después de establecer la visibilidad del contenedor
        adContainer.post(new Runnable() {
            @Override public void run() {
                // Posting to the container queues the call until after the current layout pass, so
                // computeAdSize sees a measured width. It is posted whichever visibility was
                // chosen above.
                loadBannerAd();
            }
        });

        // The one-element arrays hold the level and equipment flags read below and used by the
        // branch choices.
        boolean[] level1 = new boolean[1]; boolean[] level2 = new boolean[1]; boolean[] level3 = new boolean[1];  boolean[] equip1 = new boolean[1]; boolean[] equip2 = new boolean[1];

        // The level and equipment choices live in the "Plan01" store; when the store is empty, the
        // defaults select level 1 and no-equipment.
        levelPrefs = getSharedPreferences("Plan01", Context.MODE_PRIVATE);
        level1[0] = levelPrefs.getBoolean("level1", true); // Facil
        level2[0] = levelPrefs.getBoolean("level2", false);// Intermedio
        level3[0] = levelPrefs.getBoolean("level3", false); // Dificil

        equip1[0] = levelPrefs.getBoolean("equip1", true);
        equip2[0] = levelPrefs.getBoolean("equip2", false);

        // Establecer nivel y tiempos según la dificultad seleccionada
        if (level1[0]) {
            // If none of the three level flags is true, no branch runs and levelRes,
            // exerciseSeconds and restSeconds keep whatever an earlier run stored in these static
            // fields.
            levelRes = R.string.levelFacil;
            exerciseSeconds = "35";
            restSeconds = "65";
        } else if (level2[0]) {
            levelRes = R.string.levelMedio;
            exerciseSeconds = "40";
            restSeconds = "60";
        } else if (level3[0]) {
            levelRes = R.string.levelDificil;
            exerciseSeconds = "45";
            restSeconds = "55";
        }

        // Configurar información de la rutina del día
        dayNumber = "5";
        // The day's fixed routine resources. They do not depend on level or equipment, and
        // InfoDialog reads them later.
        dayRes = R.string.dia5;
        routineNameRes = R.string.Full_Body;
        imageRes = R.drawable.quarotia_03;
        planesRes = R.string.planes_01;
        coachRes = R.string.planes_01_coach;
        descriptionRes = R.string.Desc_PorMusculo_25;

        // The header shows the routine image, name, description, level and day from the static
        // fields just set.
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);
        TextView titleText = findViewById(R.id.titulo);
        titleText.setText(routineNameRes);
        TextView descText = findViewById(R.id.desc);
        descText.setText(descriptionRes);
        TextView levelText = findViewById(R.id.level);
        levelText.setText(levelRes);
        TextView diaText = findViewById(R.id.textDia);
        diaText.setText(dayNumber);

        // Configurar ejercicios del día según tipo de equipamiento (sin equipo vs bandas)
        if (equip1[0]) {
            // The no-equipment branch is checked first, so when both equipment flags are true it
            // wins. If both are false, neither branch runs and the slots keep values from an
            // earlier run.
            equipmentLabel = getResources().getString(R.string.sinEquipo);

            exerciseTitle01 = getResources().getString(R.string.z11);
            exerciseDesc01 = getResources().getString(R.string.Desc_z11);
            exerciseGif01 = ExerciseImages.exerciseImage11;
            exerciseVideo01 = StringConstants.videoZ11;

            exerciseTitle02 = getResources().getString(R.string.z78);
            exerciseDesc02 = getResources().getString(R.string.Desc_z78);
            exerciseGif02 = ExerciseImages.exerciseImage78;
            exerciseVideo02 = StringConstants.videoZ78;

            exerciseTitle03 = getResources().getString(R.string.z88);
            exerciseDesc03 = getResources().getString(R.string.Desc_z88);
            exerciseGif03 = ExerciseImages.exerciseImage88;
            exerciseVideo03 = StringConstants.videoZ88;

            exerciseTitle04 = getResources().getString(R.string.z45);
            exerciseDesc04 = getResources().getString(R.string.Desc_z45);
            exerciseGif04 = ExerciseImages.exerciseImage45;
            exerciseVideo04 = StringConstants.videoZ45;

            exerciseTitle05 = getResources().getString(R.string.z91);
            exerciseDesc05 = getResources().getString(R.string.Desc_z91);
            exerciseGif05 = ExerciseImages.exerciseImage91;
            exerciseVideo05 = StringConstants.videoZ91;

            exerciseTitle06 = getResources().getString(R.string.z64);
            exerciseDesc06 = getResources().getString(R.string.Desc_z64);
            exerciseGif06 = ExerciseImages.exerciseImage64;
            exerciseVideo06 = StringConstants.videoZ64;

            exerciseTitle07 = getResources().getString(R.string.z84);
            exerciseDesc07 = getResources().getString(R.string.Desc_z84);
            exerciseGif07 = ExerciseImages.exerciseImage84;
            exerciseVideo07 = StringConstants.videoZ84;

            exerciseTitle08 = getResources().getString(R.string.z55);
            exerciseDesc08 = getResources().getString(R.string.Desc_z55);
            exerciseGif08 = ExerciseImages.exerciseImage55;
            exerciseVideo08 = StringConstants.videoZ55;

            exerciseTitle09 = getResources().getString(R.string.z73);
            exerciseDesc09 = getResources().getString(R.string.Desc_z73);
            exerciseGif09 = ExerciseImages.exerciseImage73;
            exerciseVideo09 = StringConstants.videoZ73;

            exerciseTitle10 = getResources().getString(R.string.z04);
            exerciseDesc10 = getResources().getString(R.string.Desc_z04);
            exerciseGif10 = ExerciseImages.exerciseImage04;
            exerciseVideo10 = StringConstants.videoZ04;

            exerciseTitle11 = getResources().getString(R.string.z22);
            exerciseDesc11 = getResources().getString(R.string.Desc_z22);
            exerciseGif11 = ExerciseImages.exerciseImage22;
            exerciseVideo11 = StringConstants.videoZ22;

            exerciseTitle12 = getResources().getString(R.string.z23);
            exerciseDesc12 = getResources().getString(R.string.Desc_z23);
            exerciseGif12 = ExerciseImages.exerciseImage23;
            exerciseVideo12 = StringConstants.videoZ23;

            exerciseTitle13 = getResources().getString(R.string.z28);
            exerciseDesc13 = getResources().getString(R.string.Desc_z28);
            exerciseGif13 = ExerciseImages.exerciseImage28;
            exerciseVideo13 = StringConstants.videoZ28;

            exerciseTitle14 = getResources().getString(R.string.z32);
            exerciseDesc14 = getResources().getString(R.string.Desc_z32);
            exerciseGif14 = ExerciseImages.exerciseImage32;
            exerciseVideo14 = StringConstants.videoZ32;

            exerciseTitle15 = getResources().getString(R.string.z34);
            exerciseDesc15 = getResources().getString(R.string.Desc_z34);
            exerciseGif15 = ExerciseImages.exerciseImage34;
            exerciseVideo15 = StringConstants.videoZ34;

        } else if (equip2[0]) {
            // In the band branch each description slot is filled from the same string resource as
            // its title. Some exercises appear in more than one slot: 24 in slots 2 and 3, 12 in 5
            // and 8, 11 in 6 and 11, and 18 in 4 and 14.
            equipmentLabel = getResources().getString(R.string.bandas);

            exerciseTitle01 = getResources().getString(R.string.bandas_30);
            exerciseDesc01 = getResources().getString(R.string.bandas_30);
            exerciseGif01 = ExerciseImages.resistanceBandImage30;
            exerciseVideo01 = StringConstants.videoBandas30;

            exerciseTitle02 = getResources().getString(R.string.bandas_24);
            exerciseDesc02 = getResources().getString(R.string.bandas_24);
            exerciseGif02 = ExerciseImages.resistanceBandImage24;
            exerciseVideo02 = StringConstants.videoBandas24;

            exerciseTitle03 = getResources().getString(R.string.bandas_24);
            exerciseDesc03 = getResources().getString(R.string.bandas_24);
            exerciseGif03 = ExerciseImages.resistanceBandImage24;
            exerciseVideo03 = StringConstants.videoBandas24;

            exerciseTitle04 = getResources().getString(R.string.bandas_18);
            exerciseDesc04 = getResources().getString(R.string.bandas_18);
            exerciseGif04 = ExerciseImages.resistanceBandImage18;
            exerciseVideo04 = StringConstants.videoBandas18;

            exerciseTitle05 = getResources().getString(R.string.bandas_12);
            exerciseDesc05 = getResources().getString(R.string.bandas_12);
            exerciseGif05 = ExerciseImages.resistanceBandImage12;
            exerciseVideo05 = StringConstants.videoBandas12;

            exerciseTitle06 = getResources().getString(R.string.bandas_11);
            exerciseDesc06 = getResources().getString(R.string.bandas_11);
            exerciseGif06 = ExerciseImages.resistanceBandImage11;
            exerciseVideo06 = StringConstants.videoBandas11;

            exerciseTitle07 = getResources().getString(R.string.bandas_22);
            exerciseDesc07 = getResources().getString(R.string.bandas_22);
            exerciseGif07 = ExerciseImages.resistanceBandImage22;
            exerciseVideo07 = StringConstants.videoBandas22;

            exerciseTitle08 = getResources().getString(R.string.bandas_12);
            exerciseDesc08 = getResources().getString(R.string.bandas_12);
            exerciseGif08 = ExerciseImages.resistanceBandImage12;
            exerciseVideo08 = StringConstants.videoBandas12;

            exerciseTitle09 = getResources().getString(R.string.bandas_14);
            exerciseDesc09 = getResources().getString(R.string.bandas_14);
            exerciseGif09 = ExerciseImages.resistanceBandImage14;
            exerciseVideo09 = StringConstants.videoBandas14;

            exerciseTitle10 = getResources().getString(R.string.bandas_01);
            exerciseDesc10 = getResources().getString(R.string.bandas_01);
            exerciseGif10 = ExerciseImages.resistanceBandImage01;
            exerciseVideo10 = StringConstants.videoBandas01;

            exerciseTitle11 = getResources().getString(R.string.bandas_11);
            exerciseDesc11 = getResources().getString(R.string.bandas_11);
            exerciseGif11 = ExerciseImages.resistanceBandImage11;
            exerciseVideo11 = StringConstants.videoBandas11;

            exerciseTitle12 = getResources().getString(R.string.bandas_13);
            exerciseDesc12 = getResources().getString(R.string.bandas_13);
            exerciseGif12 = ExerciseImages.resistanceBandImage13;
            exerciseVideo12 = StringConstants.videoBandas13;

            exerciseTitle13 = getResources().getString(R.string.bandas_15);
            exerciseDesc13 = getResources().getString(R.string.bandas_15);
            exerciseGif13 = ExerciseImages.resistanceBandImage15;
            exerciseVideo13 = StringConstants.videoBandas15;

            exerciseTitle14 = getResources().getString(R.string.bandas_18);
            exerciseDesc14 = getResources().getString(R.string.bandas_18);
            exerciseGif14 = ExerciseImages.resistanceBandImage18;
            exerciseVideo14 = StringConstants.videoBandas18;

            exerciseTitle15 = getResources().getString(R.string.bandas_23);
            exerciseDesc15 = getResources().getString(R.string.bandas_23);
            exerciseGif15 = ExerciseImages.resistanceBandImage23;
            exerciseVideo15 = StringConstants.videoBandas23;
        }
        // Establecer títulos, imágenes y contadores de tiempo en la interfaz para cada bloque de ejercicio
        TextView text01 = findViewById(R.id.text01);
        // Row n's title view takes slot n's title. This step and the next two run after the
        // branch, so they show whichever set was chosen.
        text01.setText(exerciseTitle01);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTitle02);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseTitle03);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseTitle04);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseTitle05);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseTitle06);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseTitle07);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(exerciseTitle08);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(exerciseTitle09);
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


        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each slot's GIF source asynchronously and ties the request to this
        // activity's lifecycle, so loads still pending when the activity is destroyed are dropped.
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

        TextView secs01 = findViewById(R.id.secs01);
        // Every row shows the same per-level exercise seconds.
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

        // Configurar evento de clic para cada layout de ejercicio (abrir pantalla de detalles con información del ejercicio)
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

        // Opening the details for row 1 first stops the lead-in countdown, then passes slot 1's
        // four values under the keys "titulo", "desc", "gif" and "video".
        layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting both flags makes a running countdown cancel itself on its next tick, and
                // it also means onPause will not arrange an automatic restart. Coming back from
                // the details leaves the timer stopped until continue is pressed.
                timerPaused = true;
                timerBlocked = true;
                Intent intent01 = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent01.putExtra("titulo", exerciseTitle01);
                intent01.putExtra("desc", exerciseDesc01);
                intent01.putExtra("gif", exerciseGif01);
                intent01.putExtra("video", exerciseVideo01);
                startActivity(intent01);
            }
        });

        // Rows 2 to 15 repeat the same handler, each with its own slot's values and the same extra
        // keys.
        layout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerPaused = true;
                timerBlocked = true;
                Intent intent01 = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent01.putExtra("titulo", exerciseTitle02);
                intent01.putExtra("desc", exerciseDesc02);
                intent01.putExtra("gif", exerciseGif02);
                intent01.putExtra("video", exerciseVideo02);
                startActivity(intent01);
            }
        });

        layout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerPaused = true;
                timerBlocked = true;
                Intent intent01 = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent01.putExtra("titulo", exerciseTitle03);
                intent01.putExtra("desc", exerciseDesc03);
                intent01.putExtra("gif", exerciseGif03);
                intent01.putExtra("video", exerciseVideo03);
                startActivity(intent01);
            }
        });

        layout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerPaused = true;
                timerBlocked = true;
                Intent intent01 = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent01.putExtra("titulo", exerciseTitle04);
                intent01.putExtra("desc", exerciseDesc04);
                intent01.putExtra("gif", exerciseGif04);
                intent01.putExtra("video", exerciseVideo04);
                startActivity(intent01);
            }
        });

        layout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerPaused = true;
                timerBlocked = true;
                Intent intent01 = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent01.putExtra("titulo", exerciseTitle05);
                intent01.putExtra("desc", exerciseDesc05);
                intent01.putExtra("gif", exerciseGif05);
                intent01.putExtra("video", exerciseVideo05);
                startActivity(intent01);
            }
        });

        layout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerPaused = true;
                timerBlocked = true;
                Intent intent01 = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent01.putExtra("titulo", exerciseTitle06);
                intent01.putExtra("desc", exerciseDesc06);
                intent01.putExtra("gif", exerciseGif06);
                intent01.putExtra("video", exerciseVideo06);
                startActivity(intent01);
            }
        });

        layout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerPaused = true;
                timerBlocked = true;
                Intent intent01 = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent01.putExtra("titulo", exerciseTitle07);
                intent01.putExtra("desc", exerciseDesc07);
                intent01.putExtra("gif", exerciseGif07);
                intent01.putExtra("video", exerciseVideo07);
                startActivity(intent01);
            }
        });

        layout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerPaused = true;
                timerBlocked = true;
                Intent intent01 = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent01.putExtra("titulo", exerciseTitle08);
                intent01.putExtra("desc", exerciseDesc08);
                intent01.putExtra("gif", exerciseGif08);
                intent01.putExtra("video", exerciseVideo08);
                startActivity(intent01);
            }
        });

        layout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerPaused = true;
                timerBlocked = true;
                Intent intent01 = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent01.putExtra("titulo", exerciseTitle09);
                intent01.putExtra("desc", exerciseDesc09);
                intent01.putExtra("gif", exerciseGif09);
                intent01.putExtra("video", exerciseVideo09);
                startActivity(intent01);
            }
        });

        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerPaused = true;
                timerBlocked = true;
                Intent intent01 = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent01.putExtra("titulo", exerciseTitle10);
                intent01.putExtra("desc", exerciseDesc10);
                intent01.putExtra("gif", exerciseGif10);
                intent01.putExtra("video", exerciseVideo10);
                startActivity(intent01);
            }
        });

        layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerPaused = true;
                timerBlocked = true;
                Intent intent01 = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent01.putExtra("titulo", exerciseTitle11);
                intent01.putExtra("desc", exerciseDesc11);
                intent01.putExtra("gif", exerciseGif11);
                intent01.putExtra("video", exerciseVideo11);
                startActivity(intent01);
            }
        });

        layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerPaused = true;
                timerBlocked = true;
                Intent intent01 = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent01.putExtra("titulo", exerciseTitle12);
                intent01.putExtra("desc", exerciseDesc12);
                intent01.putExtra("gif", exerciseGif12);
                intent01.putExtra("video", exerciseVideo12);
                startActivity(intent01);
            }
        });

        layout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerPaused = true;
                timerBlocked = true;
                Intent intent01 = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent01.putExtra("titulo", exerciseTitle13);
                intent01.putExtra("desc", exerciseDesc13);
                intent01.putExtra("gif", exerciseGif13);
                intent01.putExtra("video", exerciseVideo13);
                startActivity(intent01);
            }
        });

        layout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerPaused = true;
                timerBlocked = true;
                Intent intent01 = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent01.putExtra("titulo", exerciseTitle14);
                intent01.putExtra("desc", exerciseDesc14);
                intent01.putExtra("gif", exerciseGif14);
                intent01.putExtra("video", exerciseVideo14);
                startActivity(intent01);
            }
        });

        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerPaused = true;
                timerBlocked = true;
                Intent intent01 = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent01.putExtra("titulo", exerciseTitle15);
                intent01.putExtra("desc", exerciseDesc15);
                intent01.putExtra("gif", exerciseGif15);
                intent01.putExtra("video", exerciseVideo15);
                startActivity(intent01);
            }
        });

        // Inicializar elementos del temporizador y voz
        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar half a turn reverses the direction it fills and drains on screen.
        progressBar.setRotation(180); // Rotar la barra de progreso
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // Initial prompt shown until the first tick of a countdown clears it.
        timerLabel.setText(R.string.start);
        tts = new app.timer.TextToSpeaker();
        // The helper gets this activity as its context.
        tts.init(this);

        // Botón cerrar
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Close behaves exactly like the back button: it finishes and opens the plan screen for
        // the stored level.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Botón menú de opciones
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the options menu dialog with this activity; the countdown flags are left
                // unchanged.
                new MenuDialog(Dia11ActTime.this);
            }
        });
        // Botón editar (abrir configuración de usuario)
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only timerPaused is set, which is enough to stop the countdown on its next tick.
                // onPause then sees a paused timer and does not schedule a restart.
                timerPaused = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Assigned here, before onCreate returns, so it is set before any click handler or
        // countdown can run.
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Botón información (abrir diálogo informativo)
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown before the dialog opens. Dismissing the dialog does not
                // resume it; the user presses continue.
                timerPaused = true;
                new InfoDialog(Dia11ActTime.this);
            }
        });

        // Configurar controles del temporizador (iniciar, pausar)
        ImageView continueButton = findViewById(R.id.continuar);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resumes from the remaining time in timerMillis. If the countdown is already
                // running, the old one is cancelled and a new one starts from the last ticked
                // value.
                startCountdown();
            }
        });
        ImageView pauseButton = findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reproducir voz "pausar" si está habilitada antes de pausar el temporizador
                if (settingsPrefs.getBoolean("voz", true)) {
                    // The pause message is spoken before the flag is set. The countdown itself
                    // stops on its next tick, within 100 ms.
                    String pauseMsg = getResources().getString(R.string.sn_pause);
                    tts.speak(pauseMsg);
                }
                timerPaused = true;
            }
        });

        // Procesar intent entrante
        onNewIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // Releases the banner and stops the countdown before the superclass tears the activity
        // down. The cancel keeps a countdown from finishing after destruction and opening the
        // player.
        if (adView != null) {
            adView.destroy();
        }
        if (countdown != null) countdown.cancel();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner whether or not it has loaded an ad.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(timerPaused || timerBlocked)) {
            // Only a countdown that is really running is cancelled and marked for restart. A timer
            // the user paused or blocked stays stopped across the pause, because its flag is
            // already set.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The superclass runs first. The restart then reuses startCountdown, which clears the
        // flags and continues from timerMillis.
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            // Also speaks the start message again, because startCountdown does so on every call.
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    // Clase interna para diálogo de información del día (muestra detalles de la rutina y tiempos)
    public class InfoDialog {
        /**
         * Builds and shows a bottom sheet–style dialog straight from the constructor; callers only
         * create the object and keep no reference to it.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // The no-title feature is requested before setContentView, because window features
            // cannot be requested once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full width and content height, set after the content view so the size applies to the
            // inflated layout.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // Establecer contenido textual en el diálogo informativo (día, rutina, descripción, tiempos)
            TextView diaText = dialog.findViewById(R.id.textDia);
            // The day, plan, routine, description and times come from the static fields that
            // onCreate filled, so the dialog reflects the current level's times.
            diaText.setText(dayNumber);
            TextView planesText = dialog.findViewById(R.id.textPlanes);
            planesText.setText(planesRes);
            TextView routineText = dialog.findViewById(R.id.textRutina);
            routineText.setText(routineNameRes);
            TextView descText = dialog.findViewById(R.id.textDesc);
            descText.setText(descriptionRes);
            TextView timeExText = dialog.findViewById(R.id.textTimeEx);
            timeExText.setText(exerciseSeconds);
            TextView timeRestText = dialog.findViewById(R.id.textTimeRest);
            timeRestText.setText(restSeconds);
            // Botón Aceptar para cerrar el diálogo
            Button okButton = dialog.findViewById(R.id.buttonOk);
            // OK only dismisses the dialog; the countdown stays paused.
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // The dialog is cancelable, so back or an outside tap also dismisses it, with the same
            // effect as OK.
            dialog.show();
        }
    }
}
