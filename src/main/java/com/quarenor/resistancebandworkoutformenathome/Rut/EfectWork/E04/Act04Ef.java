/*
 * Shows one routine screen and runs a single countdown before the workout begins. onCreate reads
 * the saved duration, level and equipment choices and fills fifteen static exercise slots, each
 * with a title, description, image path and video value, along with the static timing and resource
 * fields. It then binds these to the list rows, the per-row seconds labels and the info dialog.
 * One TickCountdown counts down from remainingMillis and drives the progress bar and timer text.
 * The pause, edit, info, detail and back paths stop it only by setting the shared paused and
 * exiting flags, which make the next tick cancel the timer, while onPause and onResume use
 * restartOnResume to stop and restart a running timer from its last tick. When the countdown
 * finishes it can beep and speak, then opens ActFrags and finishes this task's activities, and the
 * banner container is hidden when any stored subscription flag is true.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E04;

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
import android.view.ViewGroup;
import android.view.Window;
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
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import app.timer.TickCountdown;
import app.timer.TextToSpeaker;
import app.sound.AlertSound;
import menu.ExerciseImages;
import menu.StringConstants;
import menu.MenuDialog;

/**
 * The activity's static fields hold the loaded routine, so they keep their values after the
 * activity finishes until the next onCreate writes them again. Instance fields hold only the
 * views, the timer and its flags.
 */
public class Act04Ef extends AppCompatActivity {

    // Declarar las variables
    public static String exerciseTitle1, exerciseDesc1, exerciseGif1, exerciseVideo1;
    /**
     * Slots 2 to 15 follow the same four-field pattern as slot 1. Title and description are
     * display strings, the Gif field is passed to Glide as a load source, and the Video field is
     * only forwarded as the "video" extra to DetailActCls. Each equipment branch in onCreate
     * writes all sixty of these fields.
     */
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
     * All four start at 0. onCreate always sets titleRes and imageResId, but descRes and levelRes
     * change only when a duration flag, and within it a level flag, is true. Otherwise they keep
     * whatever an earlier onCreate stored. InfoDialog reads titleRes and descRes directly.
     */
    public static int titleRes = 0, descRes = 0, imageResId = 0, levelRes = 0;
    /**
     * progressBar, timerText and startText are looked up near the end of onCreate. The tick
     * callback writes to them, so a countdown can only start after onCreate has assigned them.
     */
    private ProgressBar progressBar;
    private TextView timerText, startText;
    private SharedPreferences defaultPrefs;
    /**
     * These hold whole seconds as strings, such as "30" and "50", and are shown exactly as stored
     * in the row labels and the info dialog. coachName is the display name of the chosen equipment
     * set.
     */
    public static String exerciseSeconds, restSeconds, coachName;
    /**
     * Stays null until onCreate creates and initialises it. startCountdown and the pause button
     * call speak on it whenever the "voz" preference is true.
     */
    private TextToSpeaker tts = null;
    /**
     * paused marks a user pause, the edit screen or the info dialog. exiting marks the detail
     * screen or back. The tick callback cancels its own timer when either flag is true, and
     * onPause skips the automatic restart in both cases.
     */
    private boolean paused = false, exiting = false;
    /**
     * Holds the time left on the countdown in milliseconds. It starts at 10,000 and is overwritten
     * on every tick that is not paused or exiting. startCountdown always builds the new timer from
     * this value, so a pause followed by play continues from the last tick. For example, 6,400 ms
     * left means a new 6,400 ms timer.
     */
    private long remainingMillis = 10000;
    /**
     * Only the most recently created timer is kept. startCountdown cancels the previous one before
     * replacing it, so tapping play twice does not leave two timers updating the same views.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when a countdown was actually running, and cleared by onResume before
     * restarting it. This makes each pause of the activity cause at most one restart.
     */
    private boolean restartOnResume = false;

    /**
     * Store named "Workout" holding the duration, level and equipment flags that onCreate reads to
     * choose this routine's content.
     */
    SharedPreferences workoutPrefs;

    // Banner Ad
    private FrameLayout adContainer;
    /**
     * Remains null until loadBannerAd runs from the posted runnable, which is why onPause,
     * onResume and onDestroy check it before using it.
     */
    private AdView adView;
    /**
     * Converts the container width from pixels to density-independent units and asks for an
     * anchored adaptive banner of that width. If the container has not been laid out yet and
     * reports 0, the full screen width is used instead.
     */
    private AdSize getAdSize() {
        // Obtener las dimensiones de la pantalla.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Usar el ancho del marco que contendrá al anuncio; si aún no tiene
        // ancho, usar el ancho de la pantalla.
        float adWidthPixels = adContainer.getWidth();
        // Worked example: with a container width of 0, a 1080 px screen and a density of 2.625,
        // the result is 1080 / 2.625 = 411.43, and the int cast truncates it to 411.
        int adWidth = (int) ((adWidthPixels == 0 ? outMetrics.widthPixels : adWidthPixels) / density);

        // devolver el AdSize adaptable.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    //Read boolean from pref settings
    private SharedPreferences getPrefs() {
        // Subscription flags live in a separate private store, apart from the "Workout" and
        // default preference stores used elsewhere.
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Returns false when the key is absent, so a device that has never stored a subscription flag
     * counts as not subscribed.
     */
    public boolean readStoredFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }
    /**
     * Reads the same store with the same false default as readStoredFlag. onCreate uses it for the
     * PREF_SUB_ACTIVE key.
     */
    public boolean readBooleanPref(String key) {
        return getPrefs().getBoolean(key, false);
    }
    /**
     * Builds a fresh AdView on each call, makes it the container's only child, sizes it and starts
     * an ad request. The container must already be assigned and should be laid out first, which is
     * why onCreate posts this call.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing the container first means a repeated call swaps the banner instead of stacking
        // a second one.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is computed from the container's current width, so the call ordering in
        // onCreate decides whether the real width or the screen-width fallback is used.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Crear la solicitud de anuncio.
        AdRequest adRequest = new  AdRequest.Builder().build();

        // Iniciar solicitud de carga.
        adView.loadAd(adRequest);

    }

    @Override
    public void onPause() {
        // Pauses the banner's activity while the screen is not in front. onResume resumes it.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || exiting)) {
            // Only a running timer is cancelled here. A timer already stopped through paused or
            // exiting is left alone, so returning from the edit screen, the info dialog or the
            // detail view does not restart the countdown by itself.
            countdown.cancel();
            // Tells onResume to start a new timer from remainingMillis, which still holds the
            // value from the last tick before the cancel.
            restartOnResume = true;
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Example: Home is pressed with 6,400 ms left. onPause cancels the timer and sets the
        // flag, then on return startCountdown builds a 6,400 ms timer and announces the start
        // again if "voz" is true.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
    @Override
    public void onDestroy() {
        // Frees the banner. The countdown is not cancelled here, but the back and detail paths set
        // exiting first, so the running timer's own tick stops it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Clears both stop flags, replaces any existing timer with a new one that runs for
     * remainingMillis and ticks every 100 ms, starts it, and optionally speaks the start prompt.
     * It needs defaultPrefs, tts and the three timer views, all of which onCreate assigns before
     * any button or onResume path can call this method.
     */
    private void startCountdown() {

        // Both flags must be cleared before the new timer starts. Otherwise its first tick would
        // see a leftover true value, for example exiting set when the detail view opened, and
        // cancel itself straight away.
        paused = false;
        exiting = false;
        // Cancelling here is what keeps only one timer writing to the views when play is tapped
        // while a countdown is already running.
        if (countdown != null) countdown.cancel();
        // Crear un contador con el tiempo restante para el ProgressBar
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !exiting) {
                    // Integer division floors the seconds. For example, 7,350 ms shows "7" and
                    // anything under 1,000 ms shows "0".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Clears the start prompt that onCreate placed in this view, so the prompt
                    // disappears on the first live tick.
                    startText.setText("");
                    // Converts milliseconds into hundredths of the starting 10 seconds. For
                    // example, 10,000 gives 100 and 7,350 gives 73, so the bar shrinks by one unit
                    // per 100 ms tick.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saved on every live tick so that pause, onPause and play can all resume from
                    // here. It is never saved on the cancelling branch, so the stored value stays
                    // at the last visible tick.
                    remainingMillis = millisUntilFinished;
                } else {
                    // Cancelling here is the only way pause, the detail view and back can stop
                    // this timer.
                    this.cancel(); // Cancela el contador si se ha pausado o se sale
                }
            }
            @Override
            public void onFinish() {
                // A timer stopped through the flags can still reach onFinish if it ends before a
                // tick cancels it. This guard keeps such a timer from beeping, speaking or
                // navigating away.
                if (paused || exiting) return;
                // Realizar acciones cuando el contador del ProgressBar haya finalizado
                if(defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if(defaultPrefs.getBoolean("voz", true)) {
                    // Always announces slot 1's title, whichever equipment set filled it in
                    // onCreate.
                    String textToSpeak1 = exerciseTitle1;
                    tts.speak(textToSpeak1);
                }
                progressBar.setProgress(0);
                // Moves on to ActFrags. Passing 0, 0 to overridePendingTransition disables the
                // transition animation, and finishAffinity then finishes this activity and those
                // below it in the task that share its affinity.
                Intent siguienteActivity = new Intent(Act04Ef.this,ActFrags.class);
                startActivity(siguienteActivity);
                overridePendingTransition(0, 0);
                finishAffinity();

            }
        };
        // The timer is started before the spoken prompt, so a slow speech engine does not delay
        // the countdown.
        countdown.start();

        // Anunciar el inicio por voz
        if(defaultPrefs.getBoolean("voz", true)) {
            String textToSpeak = getResources().getString(R.string.start2);
            tts.speak(textToSpeak);
        }

    }

    @Override
    public void onBackPressed() {
        // Setting exiting before finishing makes the running timer cancel itself on its next tick
        // and skip onFinish, so ActFrags is not launched after the user has left. The default back
        // handling is replaced here: this activity finishes and MainActivity is started instead.
        exiting = true;
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait is requested before the layout is set, and getAdSize depends on this
        // orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        // Writes the version of the Google Mobile Ads SDK to the debug log under the tag
        // "MyActivity".
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts SDK initialisation with an empty completion callback. The banner request later in
        // onCreate does not wait for it to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Registers this device ID list as test devices through the global request configuration,
        // so the setting applies to every later ad request in the app process.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // The container stays visible only when all four subscription flags are false. Any single
        // true flag, for example a stored yearly subscription, hides it with GONE so it takes no
        // layout space.
        if(!readStoredFlag(SubsActivity.PREF_SUB_MONTHLY)
                && !readStoredFlag(SubsActivity.PREF_SUB_YEARLY)
                && !readStoredFlag(SubsActivity.PREF_SUB_LIFETIME)
                && !readBooleanPref(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.VISIBLE);} else {adContainer.setVisibility(View.GONE);}

        // Posting to the container's message queue runs loadBannerAd after the current layout
        // pass, so getAdSize can read a measured width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // consultar SharedPreferences
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Defaults: when nothing has been stored yet, 20 minutes, level1 and equip1 are treated as
        // selected, which gives the 20-minute easy no-equipment routine.
        boolean[] min15 = {workoutPrefs.getBoolean("15min", false)};
        boolean[] min20 = {workoutPrefs.getBoolean("20min", true)};
        boolean[] min25 = {workoutPrefs.getBoolean("25min", false)};

        boolean[] level1 = {workoutPrefs.getBoolean("level1", true)};
        boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};

        boolean[] equip1 = {workoutPrefs.getBoolean("equip1", true)};
        boolean[] equip2 = {workoutPrefs.getBoolean("equip2", false)};
        boolean[] equip3 = {workoutPrefs.getBoolean("equip3", false)};
        boolean[] equip4 = {workoutPrefs.getBoolean("equip4", false)};
        boolean[] equip5 = {workoutPrefs.getBoolean("equip5", false)};
        boolean[] equip6 = {workoutPrefs.getBoolean("equip6", false)};
        boolean[] equip7 = {workoutPrefs.getBoolean("equip7", false)};

        // Duration is tested in the order 15, 20, 25, and the first true flag wins. In each branch
        // the exercise and rest seconds of every level add up to one fixed block: 60 s for 15
        // minutes, 80 s for 20 and 100 s for 25. Fifteen blocks give 900, 1,200 and 1,500 seconds,
        // which equal the routine's 15, 20 and 25 minutes.
        if (min15[0]) {
            descRes = R.string.Desc_PorMusculo_15;
            // Level is tested in the order 1, 2, 3. A higher level moves seconds from rest to
            // exercise while the block total stays the same, for example 20 + 40, 25 + 35 and 30 +
            // 30 in this branch.
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }
        } else if (min20[0]){
            descRes = R.string.Desc_PorMusculo_20;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }
        } else if (min25[0]) {
            descRes = R.string.Desc_PorMusculo_25;
            if (level1[0]) {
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
        }

        // Cargar imagen.
        imageResId = R.drawable.efective_04;
        // Image and title are fixed for this screen and do not depend on any stored choice.
        titleRes = R.string.efective_04;
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageResId);

        // Cargar titulo.
        TextView tituloTextView = findViewById(R.id.titulo);
        // This is the resource-ID overload of setText, so the value must be a real string resource
        // ID.
        tituloTextView.setText(titleRes);

        // Cargar desc.
        TextView descTextView = findViewById(R.id.desc);
        // descRes was picked by the duration branch above, so this must run after that chain.
        descTextView.setText(descRes);

        // Cargar level.
        TextView levelTextView = findViewById(R.id.level);
        // levelRes depends on a level flag inside the chosen duration branch.
        levelTextView.setText(levelRes);

        // Cargar ejercicios y animaciones.
        if (equip1[0]) { // Sin equipo
            coachName = getResources().getString(R.string.sinEquipo);
            // Only this branch loads a description resource separate from the title. Every other
            // branch reads title and description from the same resource, so the detail screen
            // receives the same text for both.
            exerciseTitle1 = getResources().getString(R.string.z02);
            exerciseDesc1 = getResources().getString(R.string.Desc_z02);
            exerciseGif1 = ExerciseImages.exerciseImage02;
            exerciseVideo1 = StringConstants.exerciseVideo02;
            exerciseTitle2 = getResources().getString(R.string.z03);
            exerciseDesc2 = getResources().getString(R.string.Desc_z03);
            exerciseGif2 = ExerciseImages.exerciseImage03;
            exerciseVideo2 = StringConstants.exerciseVideo03;
            exerciseTitle3 = getResources().getString(R.string.z22);
            exerciseDesc3 = getResources().getString(R.string.Desc_z22);
            exerciseGif3 = ExerciseImages.exerciseImage22;
            exerciseVideo3 = StringConstants.exerciseVideo22;
            exerciseTitle4 = getResources().getString(R.string.z34);
            exerciseDesc4 = getResources().getString(R.string.Desc_z34);
            exerciseGif4 = ExerciseImages.exerciseImage34;
            exerciseVideo4 = StringConstants.exerciseVideo34;
            exerciseTitle5 = getResources().getString(R.string.z88);
            exerciseDesc5 = getResources().getString(R.string.Desc_z88);
            exerciseGif5 = ExerciseImages.exerciseImage88;
            exerciseVideo5 = StringConstants.exerciseVideo88;
            exerciseTitle6 = getResources().getString(R.string.z91);
            exerciseDesc6 = getResources().getString(R.string.Desc_z91);
            exerciseGif6 = ExerciseImages.exerciseImage91;
            exerciseVideo6 = StringConstants.exerciseVideo91;
            exerciseTitle7 = getResources().getString(R.string.z89);
            exerciseDesc7 = getResources().getString(R.string.Desc_z89);
            exerciseGif7 = ExerciseImages.exerciseImage89;
            exerciseVideo7 = StringConstants.exerciseVideo89;
            exerciseTitle8 = getResources().getString(R.string.z105);
            exerciseDesc8 = getResources().getString(R.string.Desc_z105);
            exerciseGif8 = ExerciseImages.exerciseImage105;
            exerciseVideo8 = StringConstants.exerciseVideo105;
            // In this set, slots 9 to 13 repeat slots 3 to 7 (z22, z34, z88, z91, z89), and slot
            // 15 repeats slot 8 (z105). Slot 14 (z55) is the only exercise that appears only in
            // the second half.
            exerciseTitle9 = getResources().getString(R.string.z22);
            exerciseDesc9 = getResources().getString(R.string.Desc_z22);
            exerciseGif9 = ExerciseImages.exerciseImage22;
            exerciseVideo9 = StringConstants.exerciseVideo22;
            exerciseTitle10 = getResources().getString(R.string.z34);
            exerciseDesc10 = getResources().getString(R.string.Desc_z34);
            exerciseGif10 = ExerciseImages.exerciseImage34;
            exerciseVideo10 = StringConstants.exerciseVideo34;
            exerciseTitle11 = getResources().getString(R.string.z88);
            exerciseDesc11 = getResources().getString(R.string.Desc_z88);
            exerciseGif11 = ExerciseImages.exerciseImage88;
            exerciseVideo11 = StringConstants.exerciseVideo88;
            exerciseTitle12 = getResources().getString(R.string.z91);
            exerciseDesc12 = getResources().getString(R.string.Desc_z91);
            exerciseGif12 = ExerciseImages.exerciseImage91;
            exerciseVideo12 = StringConstants.exerciseVideo91;
            exerciseTitle13 = getResources().getString(R.string.z89);
            exerciseDesc13 = getResources().getString(R.string.Desc_z89);
            exerciseGif13 = ExerciseImages.exerciseImage89;
            exerciseVideo13 = StringConstants.exerciseVideo89;
            exerciseTitle14 = getResources().getString(R.string.z55);
            exerciseDesc14 = getResources().getString(R.string.Desc_z55);
            exerciseGif14 = ExerciseImages.exerciseImage55;
            exerciseVideo14 = StringConstants.exerciseVideo55;
            exerciseTitle15 = getResources().getString(R.string.z105);
            exerciseDesc15 = getResources().getString(R.string.Desc_z105);
            exerciseGif15 = ExerciseImages.exerciseImage105;
            exerciseVideo15 = StringConstants.exerciseVideo105;
        } else if (equip2[0]) { // Bandas
            // Band exercises are listed from bandas_31 downward through slot 9. Slot 15 loads
            // bandas_18 again, the same entry as slot 9.
            coachName = getResources().getString(R.string.bandas);
            exerciseTitle1 = getResources().getString(R.string.bandas_31);
            exerciseDesc1 = getResources().getString(R.string.bandas_31);
            exerciseGif1 = ExerciseImages.resistanceBandImage31;
            exerciseVideo1 = StringConstants.resistanceBandVideo31;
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
            exerciseTitle5 = getResources().getString(R.string.bandas_26);
            exerciseDesc5 = getResources().getString(R.string.bandas_26);
            exerciseGif5 = ExerciseImages.resistanceBandImage26;
            exerciseVideo5 = StringConstants.resistanceBandVideo26;
            exerciseTitle6 = getResources().getString(R.string.bandas_25);
            exerciseDesc6 = getResources().getString(R.string.bandas_25);
            exerciseGif6 = ExerciseImages.resistanceBandImage25;
            exerciseVideo6 = StringConstants.resistanceBandVideo25;
            exerciseTitle7 = getResources().getString(R.string.bandas_20);
            exerciseDesc7 = getResources().getString(R.string.bandas_20);
            exerciseGif7 = ExerciseImages.resistanceBandImage20;
            exerciseVideo7 = StringConstants.resistanceBandVideo20;
            exerciseTitle8 = getResources().getString(R.string.bandas_19);
            exerciseDesc8 = getResources().getString(R.string.bandas_19);
            exerciseGif8 = ExerciseImages.resistanceBandImage19;
            exerciseVideo8 = StringConstants.resistanceBandVideo19;
            exerciseTitle9 = getResources().getString(R.string.bandas_18);
            exerciseDesc9 = getResources().getString(R.string.bandas_18);
            exerciseGif9 = ExerciseImages.resistanceBandImage18;
            exerciseVideo9 = StringConstants.resistanceBandVideo18;
            exerciseTitle10 = getResources().getString(R.string.bandas_02);
            exerciseDesc10 = getResources().getString(R.string.bandas_02);
            exerciseGif10 = ExerciseImages.resistanceBandImage02;
            exerciseVideo10 = StringConstants.resistanceBandVideo02;
            exerciseTitle11 = getResources().getString(R.string.bandas_11);
            exerciseDesc11 = getResources().getString(R.string.bandas_11);
            exerciseGif11 = ExerciseImages.resistanceBandImage11;
            exerciseVideo11 = StringConstants.resistanceBandVideo11;
            exerciseTitle12 = getResources().getString(R.string.bandas_12);
            exerciseDesc12 = getResources().getString(R.string.bandas_12);
            exerciseGif12 = ExerciseImages.resistanceBandImage12;
            exerciseVideo12 = StringConstants.resistanceBandVideo12;
            exerciseTitle13 = getResources().getString(R.string.bandas_16);
            exerciseDesc13 = getResources().getString(R.string.bandas_16);
            exerciseGif13 = ExerciseImages.resistanceBandImage16;
            exerciseVideo13 = StringConstants.resistanceBandVideo16;
            exerciseTitle14 = getResources().getString(R.string.bandas_17);
            exerciseDesc14 = getResources().getString(R.string.bandas_17);
            exerciseGif14 = ExerciseImages.resistanceBandImage17;
            exerciseVideo14 = StringConstants.resistanceBandVideo17;
            exerciseTitle15 = getResources().getString(R.string.bandas_18);
            exerciseDesc15 = getResources().getString(R.string.bandas_18);
            exerciseGif15 = ExerciseImages.resistanceBandImage18;
            exerciseVideo15 = StringConstants.resistanceBandVideo18;
        } else if (equip3[0]) { // TRX
            // In this set, slots 6 to 10 repeat slots 1 to 5 (trx 16, 17, 18, 22, 24), and slot 15
            // repeats trx_24.
            coachName = getResources().getString(R.string.trx);
            exerciseTitle1 = getResources().getString(R.string.trx_16);
            exerciseDesc1 = getResources().getString(R.string.trx_16);
            exerciseGif1 = ExerciseImages.trxImage16;
            exerciseVideo1 = StringConstants.trxVideo16;
            exerciseTitle2 = getResources().getString(R.string.trx_17);
            exerciseDesc2 = getResources().getString(R.string.trx_17);
            exerciseGif2 = ExerciseImages.trxImage17;
            exerciseVideo2 = StringConstants.trxVideo17;
            exerciseTitle3 = getResources().getString(R.string.trx_18);
            exerciseDesc3 = getResources().getString(R.string.trx_18);
            exerciseGif3 = ExerciseImages.trxImage18;
            exerciseVideo3 = StringConstants.trxVideo18;
            exerciseTitle4 = getResources().getString(R.string.trx_22);
            exerciseDesc4 = getResources().getString(R.string.trx_22);
            exerciseGif4 = ExerciseImages.trxImage22;
            exerciseVideo4 = StringConstants.trxVideo22;
            exerciseTitle5 = getResources().getString(R.string.trx_24);
            exerciseDesc5 = getResources().getString(R.string.trx_24);
            exerciseGif5 = ExerciseImages.trxImage24;
            exerciseVideo5 = StringConstants.trxVideo24;
            exerciseTitle6 = getResources().getString(R.string.trx_16);
            exerciseDesc6 = getResources().getString(R.string.trx_16);
            exerciseGif6 = ExerciseImages.trxImage16;
            exerciseVideo6 = StringConstants.trxVideo16;
            exerciseTitle7 = getResources().getString(R.string.trx_17);
            exerciseDesc7 = getResources().getString(R.string.trx_17);
            exerciseGif7 = ExerciseImages.trxImage17;
            exerciseVideo7 = StringConstants.trxVideo17;
            exerciseTitle8 = getResources().getString(R.string.trx_18);
            exerciseDesc8 = getResources().getString(R.string.trx_18);
            exerciseGif8 = ExerciseImages.trxImage18;
            exerciseVideo8 = StringConstants.trxVideo18;
            exerciseTitle9 = getResources().getString(R.string.trx_22);
            exerciseDesc9 = getResources().getString(R.string.trx_22);
            exerciseGif9 = ExerciseImages.trxImage22;
            exerciseVideo9 = StringConstants.trxVideo22;
            exerciseTitle10 = getResources().getString(R.string.trx_24);
            exerciseDesc10 = getResources().getString(R.string.trx_24);
            exerciseGif10 = ExerciseImages.trxImage24;
            exerciseVideo10 = StringConstants.trxVideo24;
            exerciseTitle11 = getResources().getString(R.string.trx_02);
            exerciseDesc11 = getResources().getString(R.string.trx_02);
            exerciseGif11 = ExerciseImages.trxImage02;
            exerciseVideo11 = StringConstants.trxVideo02;
            exerciseTitle12 = getResources().getString(R.string.trx_03);
            exerciseDesc12 = getResources().getString(R.string.trx_03);
            exerciseGif12 = ExerciseImages.trxImage03;
            exerciseVideo12 = StringConstants.trxVideo03;
            exerciseTitle13 = getResources().getString(R.string.trx_13);
            exerciseDesc13 = getResources().getString(R.string.trx_13);
            exerciseGif13 = ExerciseImages.trxImage13;
            exerciseVideo13 = StringConstants.trxVideo13;
            exerciseTitle14 = getResources().getString(R.string.trx_14);
            exerciseDesc14 = getResources().getString(R.string.trx_14);
            exerciseGif14 = ExerciseImages.trxImage14;
            exerciseVideo14 = StringConstants.trxVideo14;
            exerciseTitle15 = getResources().getString(R.string.trx_24);
            exerciseDesc15 = getResources().getString(R.string.trx_24);
            exerciseGif15 = ExerciseImages.trxImage24;
            exerciseVideo15 = StringConstants.trxVideo24;
        } else if (equip4[0]) { // MedBall
            // This set repeats several entries. mbalon_06 fills slots 1 and 2, mbalon_47 fills 5
            // and 6, and mbalon_49 and mbalon_48 each appear several times between slots 7 and 15.
            coachName = getResources().getString(R.string.medBall);
            exerciseTitle1 = getResources().getString(R.string.mbalon_06);
            exerciseDesc1 = getResources().getString(R.string.mbalon_06);
            exerciseGif1 = ExerciseImages.medicineBallImage06;
            exerciseVideo1 = StringConstants.medicineBallVideo06;
            exerciseTitle2 = getResources().getString(R.string.mbalon_06);
            exerciseDesc2 = getResources().getString(R.string.mbalon_06);
            exerciseGif2 = ExerciseImages.medicineBallImage06;
            exerciseVideo2 = StringConstants.medicineBallVideo06;
            exerciseTitle3 = getResources().getString(R.string.mbalon_13);
            exerciseDesc3 = getResources().getString(R.string.mbalon_13);
            exerciseGif3 = ExerciseImages.medicineBallImage13;
            exerciseVideo3 = StringConstants.medicineBallVideo13;
            exerciseTitle4 = getResources().getString(R.string.mbalon_45);
            exerciseDesc4 = getResources().getString(R.string.mbalon_45);
            exerciseGif4 = ExerciseImages.medicineBallImage45;
            exerciseVideo4 = StringConstants.medicineBallVideo45;
            exerciseTitle5 = getResources().getString(R.string.mbalon_47);
            exerciseDesc5 = getResources().getString(R.string.mbalon_47);
            exerciseGif5 = ExerciseImages.medicineBallImage47;
            exerciseVideo5 = StringConstants.medicineBallVideo47;
            exerciseTitle6 = getResources().getString(R.string.mbalon_47);
            exerciseDesc6 = getResources().getString(R.string.mbalon_47);
            exerciseGif6 = ExerciseImages.medicineBallImage47;
            exerciseVideo6 = StringConstants.medicineBallVideo47;
            exerciseTitle7 = getResources().getString(R.string.mbalon_49);
            exerciseDesc7 = getResources().getString(R.string.mbalon_49);
            exerciseGif7 = ExerciseImages.medicineBallImage49;
            exerciseVideo7 = StringConstants.medicineBallVideo49;
            exerciseTitle8 = getResources().getString(R.string.mbalon_49);
            exerciseDesc8 = getResources().getString(R.string.mbalon_49);
            exerciseGif8 = ExerciseImages.medicineBallImage49;
            exerciseVideo8 = StringConstants.medicineBallVideo49;
            exerciseTitle9 = getResources().getString(R.string.mbalon_48);
            exerciseDesc9 = getResources().getString(R.string.mbalon_48);
            exerciseGif9 = ExerciseImages.medicineBallImage48;
            exerciseVideo9 = StringConstants.medicineBallVideo48;
            exerciseTitle10 = getResources().getString(R.string.mbalon_50);
            exerciseDesc10 = getResources().getString(R.string.mbalon_50);
            exerciseGif10 = ExerciseImages.medicineBallImage50;
            exerciseVideo10 = StringConstants.medicineBallVideo50;
            exerciseTitle11 = getResources().getString(R.string.mbalon_49);
            exerciseDesc11 = getResources().getString(R.string.mbalon_49);
            exerciseGif11 = ExerciseImages.medicineBallImage49;
            exerciseVideo11 = StringConstants.medicineBallVideo49;
            exerciseTitle12 = getResources().getString(R.string.mbalon_48);
            exerciseDesc12 = getResources().getString(R.string.mbalon_48);
            exerciseGif12 = ExerciseImages.medicineBallImage48;
            exerciseVideo12 = StringConstants.medicineBallVideo48;
            exerciseTitle13 = getResources().getString(R.string.mbalon_50);
            exerciseDesc13 = getResources().getString(R.string.mbalon_50);
            exerciseGif13 = ExerciseImages.medicineBallImage50;
            exerciseVideo13 = StringConstants.medicineBallVideo50;
            exerciseTitle14 = getResources().getString(R.string.mbalon_49);
            exerciseDesc14 = getResources().getString(R.string.mbalon_49);
            exerciseGif14 = ExerciseImages.medicineBallImage49;
            exerciseVideo14 = StringConstants.medicineBallVideo49;
            exerciseTitle15 = getResources().getString(R.string.mbalon_48);
            exerciseDesc15 = getResources().getString(R.string.mbalon_48);
            exerciseGif15 = ExerciseImages.medicineBallImage48;
            exerciseVideo15 = StringConstants.medicineBallVideo48;
        } else if (equip5[0]) { // Kettlebell
            // Kettlebell entries come in pairs in several places, for example kett_32 in slots 4
            // and 5, kett_40 in 7 and 8, and kett_49 in 10 and 11. kett_59 fills slots 12 and 15.
            coachName = getResources().getString(R.string.kettbell);
            exerciseTitle1 = getResources().getString(R.string.kett_05);
            exerciseDesc1 = getResources().getString(R.string.kett_05);
            exerciseGif1 = ExerciseImages.kettlebellImage05;
            exerciseVideo1 = StringConstants.kettlebellVideo05;
            exerciseTitle2 = getResources().getString(R.string.kett_25);
            exerciseDesc2 = getResources().getString(R.string.kett_25);
            exerciseGif2 = ExerciseImages.kettlebellImage25;
            exerciseVideo2 = StringConstants.kettlebellVideo25;
            exerciseTitle3 = getResources().getString(R.string.kett_26);
            exerciseDesc3 = getResources().getString(R.string.kett_26);
            exerciseGif3 = ExerciseImages.kettlebellImage26;
            exerciseVideo3 = StringConstants.kettlebellVideo26;
            exerciseTitle4 = getResources().getString(R.string.kett_32);
            exerciseDesc4 = getResources().getString(R.string.kett_32);
            exerciseGif4 = ExerciseImages.kettlebellImage32;
            exerciseVideo4 = StringConstants.kettlebellVideo32;
            exerciseTitle5 = getResources().getString(R.string.kett_32);
            exerciseDesc5 = getResources().getString(R.string.kett_32);
            exerciseGif5 = ExerciseImages.kettlebellImage32;
            exerciseVideo5 = StringConstants.kettlebellVideo32;
            exerciseTitle6 = getResources().getString(R.string.kett_36);
            exerciseDesc6 = getResources().getString(R.string.kett_36);
            exerciseGif6 = ExerciseImages.kettlebellImage36;
            exerciseVideo6 = StringConstants.kettlebellVideo36;
            exerciseTitle7 = getResources().getString(R.string.kett_40);
            exerciseDesc7 = getResources().getString(R.string.kett_40);
            exerciseGif7 = ExerciseImages.kettlebellImage40;
            exerciseVideo7 = StringConstants.kettlebellVideo40;
            exerciseTitle8 = getResources().getString(R.string.kett_40);
            exerciseDesc8 = getResources().getString(R.string.kett_40);
            exerciseGif8 = ExerciseImages.kettlebellImage40;
            exerciseVideo8 = StringConstants.kettlebellVideo40;
            exerciseTitle9 = getResources().getString(R.string.kett_43);
            exerciseDesc9 = getResources().getString(R.string.kett_43);
            exerciseGif9 = ExerciseImages.kettlebellImage43;
            exerciseVideo9 = StringConstants.kettlebellVideo43;
            exerciseTitle10 = getResources().getString(R.string.kett_49);
            exerciseDesc10 = getResources().getString(R.string.kett_49);
            exerciseGif10 = ExerciseImages.kettlebellImage49;
            exerciseVideo10 = StringConstants.kettlebellVideo49;
            exerciseTitle11 = getResources().getString(R.string.kett_49);
            exerciseDesc11 = getResources().getString(R.string.kett_49);
            exerciseGif11 = ExerciseImages.kettlebellImage49;
            exerciseVideo11 = StringConstants.kettlebellVideo49;
            exerciseTitle12 = getResources().getString(R.string.kett_59);
            exerciseDesc12 = getResources().getString(R.string.kett_59);
            exerciseGif12 = ExerciseImages.kettlebellImage59;
            exerciseVideo12 = StringConstants.kettlebellVideo59;
            exerciseTitle13 = getResources().getString(R.string.kett_60);
            exerciseDesc13 = getResources().getString(R.string.kett_60);
            exerciseGif13 = ExerciseImages.kettlebellImage60;
            exerciseVideo13 = StringConstants.kettlebellVideo60;
            exerciseTitle14 = getResources().getString(R.string.kett_60);
            exerciseDesc14 = getResources().getString(R.string.kett_60);
            exerciseGif14 = ExerciseImages.kettlebellImage60;
            exerciseVideo14 = StringConstants.kettlebellVideo60;
            exerciseTitle15 = getResources().getString(R.string.kett_59);
            exerciseDesc15 = getResources().getString(R.string.kett_59);
            exerciseGif15 = ExerciseImages.kettlebellImage59;
            exerciseVideo15 = StringConstants.kettlebellVideo59;
        } else if (equip6[0]) { // Swiss Ball
            // Slots 9 to 14 repeat slots 1 to 6 of this set, and slot 15 repeats slot 7
            // (swiss_51), so only slot 8 (swiss_52) appears once.
            coachName = getResources().getString(R.string.swisBall);
            exerciseTitle1 = getResources().getString(R.string.swiss_03);
            exerciseDesc1 = getResources().getString(R.string.swiss_03);
            exerciseGif1 = ExerciseImages.swissBallImage03;
            exerciseVideo1 = StringConstants.swissBallVideo03;
            exerciseTitle2 = getResources().getString(R.string.swiss_16);
            exerciseDesc2 = getResources().getString(R.string.swiss_16);
            exerciseGif2 = ExerciseImages.swissBallImage16;
            exerciseVideo2 = StringConstants.swissBallVideo16;
            exerciseTitle3 = getResources().getString(R.string.swiss_24);
            exerciseDesc3 = getResources().getString(R.string.swiss_24);
            exerciseGif3 = ExerciseImages.swissBallImage24;
            exerciseVideo3 = StringConstants.swissBallVideo24;
            exerciseTitle4 = getResources().getString(R.string.swiss_09);
            exerciseDesc4 = getResources().getString(R.string.swiss_09);
            exerciseGif4 = ExerciseImages.swissBallImage09;
            exerciseVideo4 = StringConstants.swissBallVideo09;
            exerciseTitle5 = getResources().getString(R.string.swiss_33);
            exerciseDesc5 = getResources().getString(R.string.swiss_33);
            exerciseGif5 = ExerciseImages.swissBallImage33;
            exerciseVideo5 = StringConstants.swissBallVideo33;
            exerciseTitle6 = getResources().getString(R.string.swiss_34);
            exerciseDesc6 = getResources().getString(R.string.swiss_34);
            exerciseGif6 = ExerciseImages.swissBallImage34;
            exerciseVideo6 = StringConstants.swissBallVideo34;
            exerciseTitle7 = getResources().getString(R.string.swiss_51);
            exerciseDesc7 = getResources().getString(R.string.swiss_51);
            exerciseGif7 = ExerciseImages.swissBallImage51;
            exerciseVideo7 = StringConstants.swissBallVideo51;
            exerciseTitle8 = getResources().getString(R.string.swiss_52);
            exerciseDesc8 = getResources().getString(R.string.swiss_52);
            exerciseGif8 = ExerciseImages.swissBallImage52;
            exerciseVideo8 = StringConstants.swissBallVideo52;
            exerciseTitle9 = getResources().getString(R.string.swiss_03);
            exerciseDesc9 = getResources().getString(R.string.swiss_03);
            exerciseGif9 = ExerciseImages.swissBallImage03;
            exerciseVideo9 = StringConstants.swissBallVideo03;
            exerciseTitle10 = getResources().getString(R.string.swiss_16);
            exerciseDesc10 = getResources().getString(R.string.swiss_16);
            exerciseGif10 = ExerciseImages.swissBallImage16;
            exerciseVideo10 = StringConstants.swissBallVideo16;
            exerciseTitle11 = getResources().getString(R.string.swiss_24);
            exerciseDesc11 = getResources().getString(R.string.swiss_24);
            exerciseGif11 = ExerciseImages.swissBallImage24;
            exerciseVideo11 = StringConstants.swissBallVideo24;
            exerciseTitle12 = getResources().getString(R.string.swiss_09);
            exerciseDesc12 = getResources().getString(R.string.swiss_09);
            exerciseGif12 = ExerciseImages.swissBallImage09;
            exerciseVideo12 = StringConstants.swissBallVideo09;
            exerciseTitle13 = getResources().getString(R.string.swiss_33);
            exerciseDesc13 = getResources().getString(R.string.swiss_33);
            exerciseGif13 = ExerciseImages.swissBallImage33;
            exerciseVideo13 = StringConstants.swissBallVideo33;
            exerciseTitle14 = getResources().getString(R.string.swiss_34);
            exerciseDesc14 = getResources().getString(R.string.swiss_34);
            exerciseGif14 = ExerciseImages.swissBallImage34;
            exerciseVideo14 = StringConstants.swissBallVideo34;
            exerciseTitle15 = getResources().getString(R.string.swiss_51);
            exerciseDesc15 = getResources().getString(R.string.swiss_51);
            exerciseGif15 = ExerciseImages.swissBallImage51;
            exerciseVideo15 = StringConstants.swissBallVideo51;
        } else if (equip7[0]) { // Bosu Ball
            // bosu_29 fills slots 1, 3, 7, 13 and 15. The other bosu entries are each used once or
            // twice.
            coachName = getResources().getString(R.string.bosu);
            exerciseTitle1 = getResources().getString(R.string.bosu_29);
            exerciseDesc1 = getResources().getString(R.string.bosu_29);
            exerciseGif1 = ExerciseImages.bosuImage29;
            exerciseVideo1 = StringConstants.bosuVideo29;
            exerciseTitle2 = getResources().getString(R.string.bosu_55);
            exerciseDesc2 = getResources().getString(R.string.bosu_55);
            exerciseGif2 = ExerciseImages.bosuImage55;
            exerciseVideo2 = StringConstants.bosuVideo55;
            exerciseTitle3 = getResources().getString(R.string.bosu_29);
            exerciseDesc3 = getResources().getString(R.string.bosu_29);
            exerciseGif3 = ExerciseImages.bosuImage29;
            exerciseVideo3 = StringConstants.bosuVideo29;
            exerciseTitle4 = getResources().getString(R.string.bosu_21);
            exerciseDesc4 = getResources().getString(R.string.bosu_21);
            exerciseGif4 = ExerciseImages.bosuImage21;
            exerciseVideo4 = StringConstants.bosuVideo21;
            exerciseTitle5 = getResources().getString(R.string.bosu_20);
            exerciseDesc5 = getResources().getString(R.string.bosu_20);
            exerciseGif5 = ExerciseImages.bosuImage20;
            exerciseVideo5 = StringConstants.bosuVideo20;
            exerciseTitle6 = getResources().getString(R.string.bosu_17);
            exerciseDesc6 = getResources().getString(R.string.bosu_17);
            exerciseGif6 = ExerciseImages.bosuImage17;
            exerciseVideo6 = StringConstants.bosuVideo17;
            exerciseTitle7 = getResources().getString(R.string.bosu_29);
            exerciseDesc7 = getResources().getString(R.string.bosu_29);
            exerciseGif7 = ExerciseImages.bosuImage29;
            exerciseVideo7 = StringConstants.bosuVideo29;
            exerciseTitle8 = getResources().getString(R.string.bosu_01);
            exerciseDesc8 = getResources().getString(R.string.bosu_01);
            exerciseGif8 = ExerciseImages.bosuImage01;
            exerciseVideo8 = StringConstants.bosuVideo01;
            exerciseTitle9 = getResources().getString(R.string.bosu_14);
            exerciseDesc9 = getResources().getString(R.string.bosu_14);
            exerciseGif9 = ExerciseImages.bosuImage14;
            exerciseVideo9 = StringConstants.bosuVideo14;
            exerciseTitle10 = getResources().getString(R.string.bosu_17);
            exerciseDesc10 = getResources().getString(R.string.bosu_17);
            exerciseGif10 = ExerciseImages.bosuImage17;
            exerciseVideo10 = StringConstants.bosuVideo17;
            exerciseTitle11 = getResources().getString(R.string.bosu_20);
            exerciseDesc11 = getResources().getString(R.string.bosu_20);
            exerciseGif11 = ExerciseImages.bosuImage20;
            exerciseVideo11 = StringConstants.bosuVideo20;
            exerciseTitle12 = getResources().getString(R.string.bosu_21);
            exerciseDesc12 = getResources().getString(R.string.bosu_21);
            exerciseGif12 = ExerciseImages.bosuImage21;
            exerciseVideo12 = StringConstants.bosuVideo21;
            exerciseTitle13 = getResources().getString(R.string.bosu_29);
            exerciseDesc13 = getResources().getString(R.string.bosu_29);
            exerciseGif13 = ExerciseImages.bosuImage29;
            exerciseVideo13 = StringConstants.bosuVideo29;
            exerciseTitle14 = getResources().getString(R.string.bosu_55);
            exerciseDesc14 = getResources().getString(R.string.bosu_55);
            exerciseGif14 = ExerciseImages.bosuImage55;
            exerciseVideo14 = StringConstants.bosuVideo55;
            exerciseTitle15 = getResources().getString(R.string.bosu_29);
            exerciseDesc15 = getResources().getString(R.string.bosu_29);
            exerciseGif15 = ExerciseImages.bosuImage29;
            exerciseVideo15 = StringConstants.bosuVideo29;
        }

        // Cargar titulo de todos.
        TextView textViewEjercicio1 = findViewById(R.id.text01);
        // Row titles are set from the static slots just filled, so this block must come after the
        // equipment chain.
        textViewEjercicio1.setText(exerciseTitle1);
        TextView textViewEjercicio2 = findViewById(R.id.text02);
        textViewEjercicio2.setText(exerciseTitle2);
        TextView textViewEjercicio3 = findViewById(R.id.text03);
        textViewEjercicio3.setText(exerciseTitle3);
        TextView textViewEjercicio4 = findViewById(R.id.text04);
        textViewEjercicio4.setText(exerciseTitle4);
        TextView textViewEjercicio5 = findViewById(R.id.text05);
        textViewEjercicio5.setText(exerciseTitle5);
        TextView textViewEjercicio6 = findViewById(R.id.text06);
        textViewEjercicio6.setText(exerciseTitle6);
        TextView textViewEjercicio7 = findViewById(R.id.text07);
        textViewEjercicio7.setText(exerciseTitle7);
        TextView textViewEjercicio8 = findViewById(R.id.text08);
        textViewEjercicio8.setText(exerciseTitle8);
        TextView textViewEjercicio9 = findViewById(R.id.text09);
        textViewEjercicio9.setText(exerciseTitle9);
        TextView textViewEjercicio10 = findViewById(R.id.text10);
        textViewEjercicio10.setText(exerciseTitle10);
        TextView textViewEjercicio11 = findViewById(R.id.text11);
        textViewEjercicio11.setText(exerciseTitle11);
        TextView textViewEjercicio12 = findViewById(R.id.text12);
        textViewEjercicio12.setText(exerciseTitle12);
        TextView textViewEjercicio13 = findViewById(R.id.text13);
        textViewEjercicio13.setText(exerciseTitle13);
        TextView textViewEjercicio14 = findViewById(R.id.text14);
        textViewEjercicio14.setText(exerciseTitle14);
        TextView textViewEjercicio15 = findViewById(R.id.text15);
        textViewEjercicio15.setText(exerciseTitle15);

        // Gifs
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        // Glide.with(this) ties each load to this activity's lifecycle. The image path string is
        // fetched and decoded in the background and set into the view when ready.
        Glide.with(this).load(exerciseGif1).into(gifImageView1);
        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gifImageView2);
        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gifImageView3);
        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gifImageView4);
        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gifImageView5);
        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gifImageView6);
        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gifImageView7);
        GifImageView gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gifImageView8);
        GifImageView gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gifImageView9);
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

        // secs
        TextView textViewSecs01 = findViewById(R.id.secs01);
        // Every row shows the same exercise time, since one value comes from the chosen duration
        // and level. The rest time appears only in the info dialog.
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

        // Obtén las referencias a los LinearLayouts de los ejercicios.
        LinearLayout linearLayoutEjercicio1 = findViewById(R.id.layoutEjer01);
        LinearLayout linearLayoutEjercicio2 = findViewById(R.id.layoutEjer02);
        LinearLayout linearLayoutEjercicio3 = findViewById(R.id.layoutEjer03);
        LinearLayout linearLayoutEjercicio4 = findViewById(R.id.layoutEjer04);
        LinearLayout linearLayoutEjercicio5 = findViewById(R.id.layoutEjer05);
        LinearLayout linearLayoutEjercicio6 = findViewById(R.id.layoutEjer06);
        LinearLayout linearLayoutEjercicio7 = findViewById(R.id.layoutEjer07);
        LinearLayout linearLayoutEjercicio8 = findViewById(R.id.layoutEjer08);
        LinearLayout linearLayoutEjercicio9 = findViewById(R.id.layoutEjer09);
        LinearLayout linearLayoutEjercicio10 = findViewById(R.id.layoutEjer10);
        LinearLayout linearLayoutEjercicio11 = findViewById(R.id.layoutEjer11);
        LinearLayout linearLayoutEjercicio12 = findViewById(R.id.layoutEjer12);
        LinearLayout linearLayoutEjercicio13 = findViewById(R.id.layoutEjer13);
        LinearLayout linearLayoutEjercicio14 = findViewById(R.id.layoutEjer14);
        LinearLayout linearLayoutEjercicio15 = findViewById(R.id.layoutEjer15);

        // Agrega el OnClickListener a cada LinearLayout.
        linearLayoutEjercicio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting both flags makes the running timer's next tick cancel it and keeps
                // onPause from setting restartOnResume. Returning from the detail view therefore
                // shows a stopped timer until play is tapped.
                paused = true;
                exiting = true;
                Intent detailActivityCls = new Intent(Act04Ef.this, DetailActCls.class);
                // DetailActCls receives four string extras under the keys "titulo", "desc", "gif"
                // and "video", taken from the slot that belongs to this row.
                detailActivityCls.putExtra("titulo", exerciseTitle1);
                detailActivityCls.putExtra("desc", exerciseDesc1);
                detailActivityCls.putExtra("gif", exerciseGif1);
                detailActivityCls.putExtra("video", exerciseVideo1);
                startActivity(detailActivityCls);
            }
        });
        linearLayoutEjercicio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as row 1: both flags are set so the timer stays stopped after
                // returning, then slot 2's four values are sent.
                paused = true;
                exiting = true;
                Intent detailActivityCls = new Intent(Act04Ef.this, DetailActCls.class);
                detailActivityCls.putExtra("titulo", exerciseTitle2);
                detailActivityCls.putExtra("desc", exerciseDesc2);
                detailActivityCls.putExtra("gif", exerciseGif2);
                detailActivityCls.putExtra("video", exerciseVideo2);
                startActivity(detailActivityCls);
            }
        });
        linearLayoutEjercicio3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                Intent detailActivityCls = new Intent(Act04Ef.this, DetailActCls.class);
                detailActivityCls.putExtra("titulo", exerciseTitle3);
                detailActivityCls.putExtra("desc", exerciseDesc3);
                detailActivityCls.putExtra("gif", exerciseGif3);
                detailActivityCls.putExtra("video", exerciseVideo3);
                startActivity(detailActivityCls);
            }
        });
        linearLayoutEjercicio4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                Intent detailActivityCls = new Intent(Act04Ef.this, DetailActCls.class);
                detailActivityCls.putExtra("titulo", exerciseTitle4);
                detailActivityCls.putExtra("desc", exerciseDesc4);
                detailActivityCls.putExtra("gif", exerciseGif4);
                detailActivityCls.putExtra("video", exerciseVideo4);
                startActivity(detailActivityCls);
            }
        });
        linearLayoutEjercicio5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                Intent detailActivityCls = new Intent(Act04Ef.this, DetailActCls.class);
                detailActivityCls.putExtra("titulo", exerciseTitle5);
                detailActivityCls.putExtra("desc", exerciseDesc5);
                detailActivityCls.putExtra("gif", exerciseGif5);
                detailActivityCls.putExtra("video", exerciseVideo5);
                startActivity(detailActivityCls);
            }
        });
        linearLayoutEjercicio6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Row 6 uses slot 6. In several equipment sets this holds the same exercise as
                // another row, so two rows can open identical detail screens.
                paused = true;
                exiting = true;
                Intent detailActivityCls = new Intent(Act04Ef.this, DetailActCls.class);
                detailActivityCls.putExtra("titulo", exerciseTitle6);
                detailActivityCls.putExtra("desc", exerciseDesc6);
                detailActivityCls.putExtra("gif", exerciseGif6);
                detailActivityCls.putExtra("video", exerciseVideo6);
                startActivity(detailActivityCls);
            }
        });
        linearLayoutEjercicio7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                Intent detailActivityCls = new Intent(Act04Ef.this, DetailActCls.class);
                detailActivityCls.putExtra("titulo", exerciseTitle7);
                detailActivityCls.putExtra("desc", exerciseDesc7);
                detailActivityCls.putExtra("gif", exerciseGif7);
                detailActivityCls.putExtra("video", exerciseVideo7);
                startActivity(detailActivityCls);
            }
        });
        linearLayoutEjercicio8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                Intent detailActivityCls = new Intent(Act04Ef.this, DetailActCls.class);
                detailActivityCls.putExtra("titulo", exerciseTitle8);
                detailActivityCls.putExtra("desc", exerciseDesc8);
                detailActivityCls.putExtra("gif", exerciseGif8);
                detailActivityCls.putExtra("video", exerciseVideo8);
                startActivity(detailActivityCls);
            }
        });
        linearLayoutEjercicio9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                Intent detailActivityCls = new Intent(Act04Ef.this, DetailActCls.class);
                detailActivityCls.putExtra("titulo", exerciseTitle9);
                detailActivityCls.putExtra("desc", exerciseDesc9);
                detailActivityCls.putExtra("gif", exerciseGif9);
                detailActivityCls.putExtra("video", exerciseVideo9);
                startActivity(detailActivityCls);
            }
        });
        linearLayoutEjercicio10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                Intent detailActivityCls = new Intent(Act04Ef.this, DetailActCls.class);
                detailActivityCls.putExtra("titulo", exerciseTitle10);
                detailActivityCls.putExtra("desc", exerciseDesc10);
                detailActivityCls.putExtra("gif", exerciseGif10);
                detailActivityCls.putExtra("video", exerciseVideo10);
                startActivity(detailActivityCls);
            }
        });
        linearLayoutEjercicio11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                Intent detailActivityCls = new Intent(Act04Ef.this, DetailActCls.class);
                detailActivityCls.putExtra("titulo", exerciseTitle11);
                detailActivityCls.putExtra("desc", exerciseDesc11);
                detailActivityCls.putExtra("gif", exerciseGif11);
                detailActivityCls.putExtra("video", exerciseVideo11);
                startActivity(detailActivityCls);
            }
        });
        linearLayoutEjercicio12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                Intent detailActivityCls = new Intent(Act04Ef.this, DetailActCls.class);
                detailActivityCls.putExtra("titulo", exerciseTitle12);
                detailActivityCls.putExtra("desc", exerciseDesc12);
                detailActivityCls.putExtra("gif", exerciseGif12);
                detailActivityCls.putExtra("video", exerciseVideo12);
                startActivity(detailActivityCls);
            }
        });
        linearLayoutEjercicio13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                Intent detailActivityCls = new Intent(Act04Ef.this, DetailActCls.class);
                detailActivityCls.putExtra("titulo", exerciseTitle13);
                detailActivityCls.putExtra("desc", exerciseDesc13);
                detailActivityCls.putExtra("gif", exerciseGif13);
                detailActivityCls.putExtra("video", exerciseVideo13);
                startActivity(detailActivityCls);
            }
        });
        linearLayoutEjercicio14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                Intent detailActivityCls = new Intent(Act04Ef.this, DetailActCls.class);
                detailActivityCls.putExtra("titulo", exerciseTitle14);
                detailActivityCls.putExtra("desc", exerciseDesc14);
                detailActivityCls.putExtra("gif", exerciseGif14);
                detailActivityCls.putExtra("video", exerciseVideo14);
                startActivity(detailActivityCls);
            }
        });
        linearLayoutEjercicio15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The last row sends slot 15, which each equipment branch also fills, so no row
                // can pass a value left over from another equipment set.
                paused = true;
                exiting = true;
                Intent detailActivityCls = new Intent(Act04Ef.this, DetailActCls.class);
                detailActivityCls.putExtra("titulo", exerciseTitle15);
                detailActivityCls.putExtra("desc", exerciseDesc15);
                detailActivityCls.putExtra("gif", exerciseGif15);
                detailActivityCls.putExtra("video", exerciseVideo15);
                startActivity(detailActivityCls);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar by 180 degrees draws its fill from the opposite end, so the visible
        // part shrinks toward that side as progress drops from 100 to 0.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        startText = findViewById(R.id.timer2);
        // The start prompt stays until the first live tick clears it in onTick.
        startText.setText(R.string.start);
        // Created and initialised before any button can start the countdown, because
        // startCountdown and the pause button both call speak on it.
        tts = new TextToSpeaker();
        tts.init(this);

        // Close button
        ImageView buttonExit = findViewById(R.id.buttonClose);
        buttonExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button shares the back path, so it also sets exiting, finishes this
                // screen and opens MainActivity.
                onBackPressed();
            }
        });
        // Menu button
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only constructs a MenuDialog for this activity. Nothing here touches the timer
                // flags.
                new MenuDialog(Act04Ef.this);
            }
        });
        // Edit button
        ImageView buttonEdit = findViewById(R.id.buttonEditar);
        buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only paused is set, so the running timer cancels itself on its next tick and
                // onPause does not set restartOnResume. The countdown stays stopped at its last
                // value until play is tapped.
                paused = true;
                Intent preferenceActivityCls = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(preferenceActivityCls);
            }
        });
        // Assigned after the listeners are registered, which is fine because none of them can fire
        // before onCreate returns. Keys "pito" and "voz" are read from it at each use, so changes
        // to them apply at the next start or finish.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Info button
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing before the dialog opens lets the timer's next tick cancel it, so the
                // countdown does not run out while the dialog is on screen.
                paused = true;
                new InfoDialog(Act04Ef.this);
            }
        });

        // Start button
        ImageView buttonPlay = findViewById(R.id.continuar);
        buttonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resumes from remainingMillis. After a pause, the detail view, the edit screen or
                // the info dialog, this continues from the last tick. While a timer is already
                // running, it replaces that timer with one of the same remaining length and
                // repeats the start prompt.
                startCountdown();
            }
        });
        // Pause button
        ImageView AButtonDetener = findViewById(R.id.pausa);
        AButtonDetener.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pause prompt is spoken even if no countdown is running, because this
                // listener does not check any timer state.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String textToSpeak1 = getResources().getString(R.string.sn_pause);
                    tts.speak(textToSpeak1);
                }
                // Only the flag is set here. The timer keeps running until its next tick, at most
                // 100 ms later, sees the flag and cancels itself, which leaves the last shown
                // seconds and progress on screen.
                paused = true;
            }
        });

        // Llamada al metodo onNewIntent
        onNewIntent(getIntent());

    }

    /**
     * Building an instance builds and shows the dialog straight away. As an inner class it reads
     * the routine fields that onCreate filled, so it shows the currently loaded duration, level,
     * times and equipment.
     */
    public class InfoDialog {

        InfoDialog(Context context) {
            // Crear el dialog
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the dialog layout's own background show with
            // nothing drawn behind its edges.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full width and wrap-content height, placed at the bottom with the DialogAnimation
            // style, so the dialog appears as a bottom sheet.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Cargar title.
            TextView textViewRutina = dialog.findViewById(R.id.textRutina);
            // titleRes and descRes are resource IDs, so these calls use the resource overload of
            // setText.
            textViewRutina.setText(titleRes);

            // Cargar desc.
            TextView textViewDesc = dialog.findViewById(R.id.textDesc);
            textViewDesc.setText(descRes);

            // Cargar Time ej.
            TextView textViewTimeEj = dialog.findViewById(R.id.textTimeEx);
            // Exercise and rest times are shown as bare numbers, exactly as stored, for example
            // "30" and "50".
            textViewTimeEj.setText(exerciseSeconds);

            // Cargar Time rest.
            TextView textViewTimeRest = dialog.findViewById(R.id.textTimeRest);
            textViewTimeRest.setText(restSeconds);

            // Cargar coach.
            TextView textViewCoach = dialog.findViewById(R.id.textCoach);
            // coachName is the display name of the equipment set chosen in onCreate.
            textViewCoach.setText(coachName);

            // if button is clicked, close the custom dialog
            Button dialogButton = dialog.findViewById(R.id.buttonOk);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing only closes the dialog. The countdown stays stopped because the
                    // info button already set paused, so play must be tapped to continue.
                    dialog.dismiss();
                }
            });

            // Mostrar el dialog
            dialog.show();
        }
    }
}
