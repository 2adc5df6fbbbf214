/*
 * Shows a fifteen-slot workout screen whose exercise list, timings and description are chosen in
 * onCreate from boolean choices in the Workout preferences file. The choices are stored in public
 * static fields, which the list rows, the row click handlers and InfoDialog all read. The
 * countdown starts only when the continue button is pressed. Pause, info, edit, row and back
 * actions raise the interrupted or finishing flags, which make the next tick cancel it, while
 * remainingMillis lets a later start resume at the same point. When the countdown ends, the screen
 * speaks the first exercise title and moves to ActFrags; an adaptive banner is loaded after
 * layout.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E07;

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

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;

/**
 * Locked to portrait in onCreate. Its state splits into static workout data, rewritten by each
 * onCreate and readable without an instance, and per-instance timer, speech and ad fields that
 * live only as long as this activity.
 */
public class Act07Ef extends AppCompatActivity {

    //region Values for InfoDialog
    public static String coachName;
    /**
     * String resource id for the difficulty label. It is set only when one of level1, level2 or
     * level3 is true inside the chosen time branch; otherwise it keeps the value stored by an
     * earlier onCreate in the same process, or 0 if none ran.
     */
    public static int levelResId;
    /**
     * Work and rest seconds are held as strings because they go straight into TextView.setText,
     * both in the rows and in InfoDialog; for example, the 20-minute, level 2 branch stores "35"
     * and "45".
     */
    public static String exerciseSeconds;
    public static String restSeconds;
    /**
     * titleResId and imageResId are fixed to the efective_07 resources for this screen, while
     * descResId depends on which minute flag is set; all three go through the int overloads of
     * setText and setImageResource.
     */
    public static int titleResId;
    public static int descResId;
    public static int imageResId;
    //endregion
    //region Values for ExerciseList
    public static String exerciseTitle1;
    /**
     * Slots run from 1 to 15. For each index n, exerciseTitleN, exerciseDescN, exerciseGifN and
     * exerciseVideoN together describe one row, and they are sent together when that row is
     * tapped.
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
    /**
     * In the bodyweight branch, descriptions come from the Desc_ strings. The other branches
     * assign the same resource to title and description, so in those the two texts are identical.
     */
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
    /**
     * Gif sources are typed as String and handed to Glide's load() for the row images; they are
     * also forwarded unchanged to DetailActCls as the gif extra.
     */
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
    /**
     * Video references come from StringConstants. This screen never plays them; it only passes
     * them on as the video extra of the row that was tapped.
     */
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
    //endregion

    private SharedPreferences defaultPrefs;
    /**
     * Read only in onCreate, so preference changes made while this activity lives do not alter the
     * slots until onCreate runs again. It is package-private, unlike the other instance fields.
     */
    SharedPreferences workoutPrefs;
    /**
     * Created and initialised near the end of onCreate. startTimer, its onFinish and the pause
     * handler call speak on it, and none of them can run before onCreate has finished.
     */
    private TextToSpeaker tts = null;
    /**
     * countdownText shows whole seconds left. statusText holds the start prompt set in onCreate
     * until the first live tick blanks it.
     */
    private TextView countdownText;
    private TextView statusText;
    /**
     * Filled from the remaining time in tenths of a second on each live tick, and set to 0 when
     * the countdown finishes.
     */
    private ProgressBar progressBar;

    /**
     * Each countdown callback checks these two flags. If either is true, the next tick cancels the
     * countdown, onFinish returns without acting, and onPause schedules no restart. Only
     * startTimer clears them.
     */
    private boolean interrupted = false; // Bandera para detener/reanudar
    private boolean finishing = false; // Bandera para finalizar
    /**
     * Carries the countdown position across stops: each live tick overwrites it, and startTimer
     * builds the next countdown from it. It starts at 10000 ms and is never reset, so after a
     * pause at 6400 ms the next start counts down from 6400.
     */
    private long remainingMillis = 10000; // Tiempo restante en milisegundos
    /**
     * Holds only the most recent countdown. startTimer cancels it before replacing it, so two
     * countdowns do not tick into the same views.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause only when it actually stopped a running countdown, and cleared by onResume
     * before restarting. This way a countdown the user stopped is not restarted just by leaving
     * the app and coming back.
     */
    private boolean restartOnResume = false;

    /**
     * Container for the banner. Its visibility follows the subscription flags read in onCreate,
     * and its laid-out width sizes the ad.
     */
    private FrameLayout adContainer;
    /**
     * Null until the posted loadBannerAd runs, which is why onPause, onResume and onDestroy check
     * it before use.
     */
    private AdView adView;

    /**
     * Converts the container width from pixels to density-independent units and asks for an
     * anchored adaptive size at that width. For example, a 1080 px container at density 2.625
     * gives 1080 / 2.625 = 411.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // getWidth is in pixels and returns 0 both before layout and while the container is GONE.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // A zero width would request a zero-width banner, so the full display width in pixels
            // is used instead; premium users, whose container is GONE, always take this path.
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates: 1079 px at density 2.625 is 411.04, which becomes 411.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Both subscription flag readers go through this file, so every subscription check in onCreate
     * reads the same MyPrf2023_1 store.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new AdView on each call and puts it in place of whatever the container held, so
     * adView refers to the banner on screen. It depends on adContainer having been laid out, which
     * is why onCreate posts this call instead of making it directly.
     */
    private void loadBannerAd() {
        // Create an AdView and put it into the Activity's layout.
        adView = new AdView(this);

        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clearing first keeps a repeated call from stacking several banners in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Determine the ad size and load the ad.
        AdSize adSize = getAdSize();
        // The size must be set before loadAd, and getAdSize reads the container width at this
        // point.
        adView.setAdSize(adSize);
        // A default request with nothing added; the test device list from onCreate still applies,
        // because it was set in the global request configuration.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or resumes the countdown from remainingMillis. It clears both stop flags, cancels any
     * earlier countdown, starts a new one, then speaks the start phrase if voice is on. It runs
     * from the continue button and from onResume after an automatic stop, so the phrase is spoken
     * on every resume too.
     */
    private void startTimer() {

        interrupted = false; // Reiniciar bandera
        finishing = false; // Reiniciar bandera

        // Without this cancel, a second press of continue would leave the old countdown ticking
        // alongside the new one, because the flags were just cleared; both would then write
        // remainingMillis.
        if (countdown != null) countdown.cancel();
        // The countdown is built from the current remainingMillis with 100 as its second argument.
        // The callbacks below treat millisUntilFinished as milliseconds left.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The handlers that stop the timer only set flags, so the countdown itself is
                // cancelled here, on the first tick after a flag is raised, and remainingMillis
                // keeps its value from the previous tick.
                if (!interrupted && !finishing) {
                    // Actualizar el texto del temporizador
                    countdownText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Each live tick blanks the start prompt. The seconds text above uses integer
                    // division, so 7350 ms left shows 7, and the final partial second shows 0.
                    statusText.setText("");

                    // Actualizar el progreso del ProgressBar
                    int progress = (int) (millisUntilFinished / 100); // Ajusta la escala según el máximo del ProgressBar
                    // After the bar, the remaining time is saved. Saving happens only on live
                    // ticks, so after a stop it holds the last displayed position for the next
                    // startTimer.
                    progressBar.setProgress(progress);

                    // Guardar el tiempo restante
                    remainingMillis = millisUntilFinished;
                } else {
                    // Cancelar el timer inmediatamente si se interrumpe o finaliza
                    cancel();
                }
            }

            // Runs when the countdown reaches its end without having been cancelled first.
            @Override
            public void onFinish() {
                // A stop that lands just before the end would otherwise still beep, speak and
                // navigate away, so a raised flag turns the finish into a no-op.
                if (interrupted || finishing) return;

                // pito and voz both default to true in the default preferences, so with no stored
                // settings the alert plays and the texts are spoken.
                if (defaultPrefs.getBoolean("pito", true)) {
                    // Played with the application context rather than the activity, because
                    // finishAffinity below closes the activity right after.
                    AlertSound.playAlert(getApplicationContext());
                }

                // Leer Configuracion para saber para leer texto
                boolean preferencesVoz = defaultPrefs.getBoolean("voz", true);
                if (preferencesVoz) {
                    // Speaks the title in slot 1, the first row of the list on this screen; if no
                    // equipment flag was ever true, that value can be null.
                    tts.speak(exerciseTitle1);
                }

                // Clearing the bar covers the gap between the last tick and the end, which the 100
                // tick may leave above zero.
                progressBar.setProgress(0);

                // ActFrags is started with no extras.
                Intent intent = new Intent(Act07Ef.this, ActFrags.class);

                startActivity(intent);

                // Zero enter and exit animations make the switch to the next screen instant.
                overridePendingTransition(0, 0);

                // Finishes this activity together with those below it in the task that share its
                // affinity, so Back from the next screen does not return here.
                finishAffinity();
            }
        };
        // Speech starts after the countdown so the two begin together. The phrase comes from
        // R.string.start2, which is separate from the statusText prompt set in onCreate.
        countdown.start();

        // Leer Configuracion para saber para leer texto
        boolean preferencesVoz = defaultPrefs.getBoolean("voz", true);
        // Read again on each start, so a voz change takes effect on the next continue or resume.
        if (preferencesVoz) {
            String textContent = getResources().getString(R.string.start2);

            // Leer el texto con TTS
            tts.speak(textContent);
        }
    }

    /**
     * Reads a flag from the MyPrf2023_1 file, returning false for a missing key, so a device with
     * no stored purchase state counts as free.
     */
    public boolean readBooleanPref(String preferenceKey) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(preferenceKey, false);
    }

    /**
     * Same lookup as readBooleanPref, against the same file and with the same default; onCreate
     * uses this one for the monthly, yearly and lifetime keys.
     */
    public boolean readStoredFlag(String preferenceKey) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(preferenceKey, false);
    }

    /**
     * Marks finishing before leaving, so a pending tick cancels the countdown and onFinish cannot
     * open ActFrags. It then closes this screen and opens MainActivity; the close button routes
     * here as well.
     */
    @Override
    public void onBackPressed() {
        finishing = true; // Marcar como "finalizando"
        // Cerrar la Activity.
        finish();
        // Volver a la pantalla principal.
        Intent intent = new Intent(this, MainActivity.class);
        // The MainActivity intent carries no flags, so any existing MainActivity instance is not
        // reused.
        startActivity(intent);
    }

    /**
     * Builds the whole screen in one pass: ads, the workout choice from preferences, fifteen rows,
     * the timer views, speech and the buttons. The countdown is not started here; it waits for the
     * continue button.
     */
    @SuppressLint({"SourceLockedOrientationActivity", "ResourceType"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass must run before setContentView and findViewById.
        super.onCreate(savedInstanceState);

        // Portrait is forced in code, which the SourceLockedOrientationActivity suppression above
        // covers.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// Vertical)

        // Every findViewById below looks up ids in this layout, so each id must exist in
        // activity_clase_efect.
        setContentView(R.layout.activity_clase_efect);


        // Registrar la versión del SDK de Google Mobile Ads
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Inicialización de AdMob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion callback is empty. The banner load does not wait for it and is
            // triggered by the layout post instead.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The test device list goes into the global request configuration, and it is set
        // synchronously here, so it is already in place when the posted load runs after layout.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);


        // Any one of the four flags being true hides the container; only when all four are false,
        // including missing keys, which read as false, is it shown. The banner load posted after
        // this runs in both cases.
        adContainer = findViewById(R.id.ad_view_container);
        if (readStoredFlag(SubsActivity.PREF_SUB_MONTHLY)
                || readStoredFlag(SubsActivity.PREF_SUB_YEARLY)
                || readStoredFlag(SubsActivity.PREF_SUB_LIFETIME)
                || readBooleanPref(SubsActivity.PREF_SUB_ACTIVE)) {
            // Usuario Premium → ocultar contenedor
            adContainer.setVisibility(View.GONE);
        } else {
            // Usuario Free → mostrar contenedor
            adContainer.setVisibility(View.VISIBLE);
        }

        // Ejecutar carga del banner después de que el layout esté listo
        adContainer.post(() -> loadBannerAd());


        // The defaults mean an empty Workout file selects 20 minutes, level 1 and equip1, which
        // gives the 30 s work and 50 s rest branch with the bodyweight list.
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean time15min = workoutPrefs.getBoolean("15min", false);
        boolean time20min = workoutPrefs.getBoolean("20min", true);
        boolean time25min = workoutPrefs.getBoolean("25min", false);
        boolean level1Selected = workoutPrefs.getBoolean("level1", true);
        boolean level2Selected = workoutPrefs.getBoolean("level2", false);
        boolean level3Selected = workoutPrefs.getBoolean("level3", false);
        boolean equip1Selected = workoutPrefs.getBoolean("equip1", true);
        boolean equip2Selected = workoutPrefs.getBoolean("equip2", false);
        boolean equip3Selected = workoutPrefs.getBoolean("equip3", false);
        boolean equip4Selected = workoutPrefs.getBoolean("equip4", false);
        boolean equip5Selected = workoutPrefs.getBoolean("equip5", false);
        boolean equip6Selected = workoutPrefs.getBoolean("equip6", false);
        boolean equip7Selected = workoutPrefs.getBoolean("equip7", false);

        // Time flags are checked in the order 15, 20, 25, and the first true one wins; for
        // example, if both 15min and 20min are stored as true, the 15-minute values apply. Levels
        // follow the same first-true order. In this branch, work plus rest is 60 s at every level
        // (20+40, 25+35, 30+30), and fifteen slots span 900 s, which is 15 minutes.
        if (time15min) {
            descResId = R.string.Desc_PorMusculo_15;
            if (level1Selected) {
                levelResId = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            } else if (level2Selected) {
                levelResId = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            } else if (level3Selected) {
                levelResId = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }
        } else if (time20min) {
            // 80 s per slot at every level (30+50, 35+45, 40+40), so fifteen slots make 1200 s, or
            // 20 minutes.
            descResId =R.string.Desc_PorMusculo_20;
            if (level1Selected) {
                levelResId = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            } else if (level2Selected) {
                levelResId = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            } else if (level3Selected) {
                levelResId = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }
        } else if (time25min) {
            // 100 s per slot at every level (35+65, 40+60, 45+55), 1500 s over fifteen slots. If
            // none of the three time flags is true, the description, level and both second strings
            // keep their earlier static values.
            descResId =R.string.Desc_PorMusculo_25;
            if (level1Selected) {
                levelResId = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";
            } else if (level2Selected) {
                levelResId = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            } else if (level3Selected) {
                levelResId = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }
        }

        // Image and title are the same for this screen whatever the preferences say.
        imageResId =R.drawable.efective_07;
        titleResId =R.string.efective_07;

        // Inicializar las vistas
        ImageView imageView = findViewById(R.id.image);
        // The header views show the values chosen above; the level id is displayed only after the
        // branches have run.
        TextView titleTextView = findViewById(R.id.titulo);
        TextView descTextView = findViewById(R.id.desc);
        TextView levelTextView = findViewById(R.id.level);

        // Configurar las vistas con los valores correspondientes
        imageView.setImageResource(imageResId);
        // These int overloads look up the resource, so descResId and levelResId must hold valid
        // ids by this point.
        titleTextView.setText(titleResId);
        descTextView.setText(descResId);
        levelTextView.setText(levelResId);

        // Equipment flags are tested from equip1 to equip7, and only the first true one fills the
        // slots. If none is true, coachName and all sixty slot fields keep what an earlier
        // onCreate stored in this process, or null if none did.
        if (equip1Selected) {

            // coachName is the label InfoDialog shows as the coach; this branch uses the sinEquipo
            // string.
            coachName = getResources().getString(R.string.sinEquipo);

            // zz-Sin Equipo
            exerciseTitle1 = getResources().getString(R.string.z78);
            // Bodyweight slots repeat the four-entry cycle z78, z55, z88, z01: slots 1, 5, 9 and
            // 13 get z78, and slot 15 ends on z88. Each description comes from the matching Desc_
            // string.
            exerciseDesc1 = getResources().getString(R.string.Desc_z78);
            exerciseGif1 = ExerciseImages.exerciseImage78;
            exerciseVideo1 = StringConstants.bodyweightVideo78;


            // zz-Sin Equipo
            exerciseTitle2 = getResources().getString(R.string.z55);
            exerciseDesc2 = getResources().getString(R.string.Desc_z55);
            exerciseGif2 = ExerciseImages.exerciseImage55;
            exerciseVideo2 = StringConstants.bodyweightVideo55;


            // zz-Sin Equipo
            exerciseTitle3 = getResources().getString(R.string.z88);
            exerciseDesc3 = getResources().getString(R.string.Desc_z88);
            exerciseGif3 = ExerciseImages.exerciseImage88;
            exerciseVideo3 = StringConstants.bodyweightVideo88;


            // zz-Sin Equipo
            exerciseTitle4 = getResources().getString(R.string.z01);
            exerciseDesc4 = getResources().getString(R.string.Desc_z01);
            exerciseGif4 = ExerciseImages.exerciseImage01;
            exerciseVideo4 = StringConstants.bodyweightVideo01;


            // zz-Sin Equipo
            exerciseTitle5 = getResources().getString(R.string.z78);
            exerciseDesc5 = getResources().getString(R.string.Desc_z78);
            exerciseGif5 = ExerciseImages.exerciseImage78;
            exerciseVideo5 = StringConstants.bodyweightVideo78;


            // zz-Sin Equipo
            exerciseTitle6 = getResources().getString(R.string.z55);
            exerciseDesc6 = getResources().getString(R.string.Desc_z55);
            exerciseGif6 = ExerciseImages.exerciseImage55;
            exerciseVideo6 = StringConstants.bodyweightVideo55;


            // zz-Sin Equipo
            exerciseTitle7 = getResources().getString(R.string.z88);
            exerciseDesc7 = getResources().getString(R.string.Desc_z88);
            exerciseGif7 = ExerciseImages.exerciseImage88;
            exerciseVideo7 = StringConstants.bodyweightVideo88;


            // zz-Sin Equipo
            exerciseTitle8 = getResources().getString(R.string.z01);
            exerciseDesc8 = getResources().getString(R.string.Desc_z01);
            exerciseGif8 = ExerciseImages.exerciseImage01;
            exerciseVideo8 = StringConstants.bodyweightVideo01;


            // zz-Sin Equipo
            exerciseTitle9 = getResources().getString(R.string.z78);
            exerciseDesc9 = getResources().getString(R.string.Desc_z78);
            exerciseGif9 = ExerciseImages.exerciseImage78;
            exerciseVideo9 = StringConstants.bodyweightVideo78;


            // zz-Sin Equipo
            exerciseTitle10 = getResources().getString(R.string.z55);
            exerciseDesc10 = getResources().getString(R.string.Desc_z55);
            exerciseGif10 = ExerciseImages.exerciseImage55;
            exerciseVideo10 = StringConstants.bodyweightVideo55;


            // zz-Sin Equipo
            exerciseTitle11 = getResources().getString(R.string.z88);
            exerciseDesc11 = getResources().getString(R.string.Desc_z88);
            exerciseGif11 = ExerciseImages.exerciseImage88;
            exerciseVideo11 = StringConstants.bodyweightVideo88;


            // zz-Sin Equipo
            exerciseTitle12 = getResources().getString(R.string.z01);
            exerciseDesc12 = getResources().getString(R.string.Desc_z01);
            exerciseGif12 = ExerciseImages.exerciseImage01;
            exerciseVideo12 = StringConstants.bodyweightVideo01;


            // zz-Sin Equipo
            exerciseTitle13 = getResources().getString(R.string.z78);
            exerciseDesc13 = getResources().getString(R.string.Desc_z78);
            exerciseGif13 = ExerciseImages.exerciseImage78;
            exerciseVideo13 = StringConstants.bodyweightVideo78;


            // zz-Sin Equipo
            exerciseTitle14 = getResources().getString(R.string.z55);
            exerciseDesc14 = getResources().getString(R.string.Desc_z55);
            exerciseGif14 = ExerciseImages.exerciseImage55;
            exerciseVideo14 = StringConstants.bodyweightVideo55;


            // zz-Sin Equipo
            exerciseTitle15 = getResources().getString(R.string.z88);
            exerciseDesc15 = getResources().getString(R.string.Desc_z88);
            exerciseGif15 = ExerciseImages.exerciseImage88;
            exerciseVideo15 = StringConstants.bodyweightVideo88;

        } else if (equip2Selected) {

            // Fifteen different band exercises in a fixed order, with no repeats; title and
            // description read the same bandas_ resource in each slot.
            coachName = getResources().getString(R.string.bandas);

            // 02-bandas
            exerciseTitle1 = getResources().getString(R.string.bandas_02);
            exerciseDesc1 = getResources().getString(R.string.bandas_02);
            exerciseGif1 = ExerciseImages.resistanceBandImage02;
            exerciseVideo1 = StringConstants.resistanceBandVideo02;


            // 03-bandas
            exerciseTitle2 = getResources().getString(R.string.bandas_03);
            exerciseDesc2 = getResources().getString(R.string.bandas_03);
            exerciseGif2 = ExerciseImages.resistanceBandImage03;
            exerciseVideo2 = StringConstants.resistanceBandVideo03;


            // 04-bandas
            exerciseTitle3 = getResources().getString(R.string.bandas_04);
            exerciseDesc3 = getResources().getString(R.string.bandas_04);
            exerciseGif3 = ExerciseImages.resistanceBandImage04;
            exerciseVideo3 = StringConstants.resistanceBandVideo04;


            // 16-bandas
            exerciseTitle4 = getResources().getString(R.string.bandas_16);
            exerciseDesc4 = getResources().getString(R.string.bandas_16);
            exerciseGif4 = ExerciseImages.resistanceBandImage16;
            exerciseVideo4 = StringConstants.resistanceBandVideo16;


            // 20-bandas
            exerciseTitle5 = getResources().getString(R.string.bandas_20);
            exerciseDesc5 = getResources().getString(R.string.bandas_20);
            exerciseGif5 = ExerciseImages.resistanceBandImage20;
            exerciseVideo5 = StringConstants.resistanceBandVideo20;


            // 21-bandas
            exerciseTitle6 = getResources().getString(R.string.bandas_21);
            exerciseDesc6 = getResources().getString(R.string.bandas_21);
            exerciseGif6 = ExerciseImages.resistanceBandImage21;
            exerciseVideo6 = StringConstants.resistanceBandVideo21;


            // 22-bandas
            exerciseTitle7 = getResources().getString(R.string.bandas_22);
            exerciseDesc7 = getResources().getString(R.string.bandas_22);
            exerciseGif7 = ExerciseImages.resistanceBandImage22;
            exerciseVideo7 = StringConstants.resistanceBandVideo22;


            // 25-bandas
            exerciseTitle8 = getResources().getString(R.string.bandas_25);
            exerciseDesc8 = getResources().getString(R.string.bandas_25);
            exerciseGif8 = ExerciseImages.resistanceBandImage25;
            exerciseVideo8 = StringConstants.resistanceBandVideo25;


            // 07-bandas
            exerciseTitle9 = getResources().getString(R.string.bandas_07);
            exerciseDesc9 = getResources().getString(R.string.bandas_07);
            exerciseGif9 = ExerciseImages.resistanceBandImage07;
            exerciseVideo9 = StringConstants.resistanceBandVideo07;


            // 08-bandas
            exerciseTitle10 = getResources().getString(R.string.bandas_08);
            exerciseDesc10 = getResources().getString(R.string.bandas_08);
            exerciseGif10 = ExerciseImages.resistanceBandImage08;
            exerciseVideo10 = StringConstants.resistanceBandVideo08;


            // 12-bandas
            exerciseTitle11 = getResources().getString(R.string.bandas_12);
            exerciseDesc11 = getResources().getString(R.string.bandas_12);
            exerciseGif11 = ExerciseImages.resistanceBandImage12;
            exerciseVideo11 = StringConstants.resistanceBandVideo12;


            // 13-bandas
            exerciseTitle12 = getResources().getString(R.string.bandas_13);
            exerciseDesc12 = getResources().getString(R.string.bandas_13);
            exerciseGif12 = ExerciseImages.resistanceBandImage13;
            exerciseVideo12 = StringConstants.resistanceBandVideo13;


            // 14-bandas
            exerciseTitle13 = getResources().getString(R.string.bandas_14);
            exerciseDesc13 = getResources().getString(R.string.bandas_14);
            exerciseGif13 = ExerciseImages.resistanceBandImage14;
            exerciseVideo13 = StringConstants.resistanceBandVideo14;


            // 28-bandas
            exerciseTitle14 = getResources().getString(R.string.bandas_28);
            exerciseDesc14 = getResources().getString(R.string.bandas_28);
            exerciseGif14 = ExerciseImages.resistanceBandImage28;
            exerciseVideo14 = StringConstants.resistanceBandVideo28;


            // 31-bandas
            exerciseTitle15 = getResources().getString(R.string.bandas_31);
            exerciseDesc15 = getResources().getString(R.string.bandas_31);
            exerciseGif15 = ExerciseImages.resistanceBandImage31;
            exerciseVideo15 = StringConstants.resistanceBandVideo31;

        } else if (equip3Selected) {

            // Cycles through trx_01 to trx_04 the same way the bodyweight list does: slots 1, 5, 9
            // and 13 are trx_01, and slot 15 is trx_03. Each description repeats the title
            // resource.
            coachName = getResources().getString(R.string.trx);

            // 01-TRX
            exerciseTitle1 = getResources().getString(R.string.trx_01);
            exerciseDesc1 = getResources().getString(R.string.trx_01);
            exerciseGif1 = ExerciseImages.trxImage01;
            exerciseVideo1 = StringConstants.trxVideo01;


            // 02-TRX
            exerciseTitle2 = getResources().getString(R.string.trx_02);
            exerciseDesc2 = getResources().getString(R.string.trx_02);
            exerciseGif2 = ExerciseImages.trxImage02;
            exerciseVideo2 = StringConstants.trxVideo02;


            // 03-TRX
            exerciseTitle3 = getResources().getString(R.string.trx_03);
            exerciseDesc3 = getResources().getString(R.string.trx_03);
            exerciseGif3 = ExerciseImages.trxImage03;
            exerciseVideo3 = StringConstants.trxVideo03;


            // 04-TRX
            exerciseTitle4 = getResources().getString(R.string.trx_04);
            exerciseDesc4 = getResources().getString(R.string.trx_04);
            exerciseGif4 = ExerciseImages.trxImage04;
            exerciseVideo4 = StringConstants.trxVideo04;


            // 01-TRX
            exerciseTitle5 = getResources().getString(R.string.trx_01);
            exerciseDesc5 = getResources().getString(R.string.trx_01);
            exerciseGif5 = ExerciseImages.trxImage01;
            exerciseVideo5 = StringConstants.trxVideo01;


            // 02-TRX
            exerciseTitle6 = getResources().getString(R.string.trx_02);
            exerciseDesc6 = getResources().getString(R.string.trx_02);
            exerciseGif6 = ExerciseImages.trxImage02;
            exerciseVideo6 = StringConstants.trxVideo02;


            // 03-TRX
            exerciseTitle7 = getResources().getString(R.string.trx_03);
            exerciseDesc7 = getResources().getString(R.string.trx_03);
            exerciseGif7 = ExerciseImages.trxImage03;
            exerciseVideo7 = StringConstants.trxVideo03;


            // 04-TRX
            exerciseTitle8 = getResources().getString(R.string.trx_04);
            exerciseDesc8 = getResources().getString(R.string.trx_04);
            exerciseGif8 = ExerciseImages.trxImage04;
            exerciseVideo8 = StringConstants.trxVideo04;


            // 01-TRX
            exerciseTitle9 = getResources().getString(R.string.trx_01);
            exerciseDesc9 = getResources().getString(R.string.trx_01);
            exerciseGif9 = ExerciseImages.trxImage01;
            exerciseVideo9 = StringConstants.trxVideo01;


            // 02-TRX
            exerciseTitle10 = getResources().getString(R.string.trx_02);
            exerciseDesc10 = getResources().getString(R.string.trx_02);
            exerciseGif10 = ExerciseImages.trxImage02;
            exerciseVideo10 = StringConstants.trxVideo02;


            // 03-TRX
            exerciseTitle11 = getResources().getString(R.string.trx_03);
            exerciseDesc11 = getResources().getString(R.string.trx_03);
            exerciseGif11 = ExerciseImages.trxImage03;
            exerciseVideo11 = StringConstants.trxVideo03;


            // 04-TRX
            exerciseTitle12 = getResources().getString(R.string.trx_04);
            exerciseDesc12 = getResources().getString(R.string.trx_04);
            exerciseGif12 = ExerciseImages.trxImage04;
            exerciseVideo12 = StringConstants.trxVideo04;


            // 01-TRX
            exerciseTitle13 = getResources().getString(R.string.trx_01);
            exerciseDesc13 = getResources().getString(R.string.trx_01);
            exerciseGif13 = ExerciseImages.trxImage01;
            exerciseVideo13 = StringConstants.trxVideo01;


            // 02-TRX
            exerciseTitle14 = getResources().getString(R.string.trx_02);
            exerciseDesc14 = getResources().getString(R.string.trx_02);
            exerciseGif14 = ExerciseImages.trxImage02;
            exerciseVideo14 = StringConstants.trxVideo02;


            // 03-TRX
            exerciseTitle15 = getResources().getString(R.string.trx_03);
            exerciseDesc15 = getResources().getString(R.string.trx_03);
            exerciseGif15 = ExerciseImages.trxImage03;
            exerciseVideo15 = StringConstants.trxVideo03;

        } else if (equip4Selected) {

            // Slots 1 to 7 hold seven different medicine-ball exercises, and slots 8 to 15
            // alternate z78 and z55 from the bodyweight set.
            coachName = getResources().getString(R.string.medBall);

            // 47-Balon Medicinal
            exerciseTitle1 = getResources().getString(R.string.mbalon_47);
            exerciseDesc1 = getResources().getString(R.string.mbalon_47);
            exerciseGif1 = ExerciseImages.medicineBallImage47;
            exerciseVideo1 = StringConstants.medicineBallVideo47;


            // 48-Balon Medicinal
            exerciseTitle2 = getResources().getString(R.string.mbalon_48);
            exerciseDesc2 = getResources().getString(R.string.mbalon_48);
            exerciseGif2 = ExerciseImages.medicineBallImage48;
            exerciseVideo2 = StringConstants.medicineBallVideo48;


            // 08-Balon Medicinal
            exerciseTitle3 = getResources().getString(R.string.mbalon_08);
            exerciseDesc3 = getResources().getString(R.string.mbalon_08);
            exerciseGif3 = ExerciseImages.medicineBallImage08;
            exerciseVideo3 = StringConstants.medicineBallVideo08;


            // 13-Balon Medicinal
            exerciseTitle4 = getResources().getString(R.string.mbalon_13);
            exerciseDesc4 = getResources().getString(R.string.mbalon_13);
            exerciseGif4 = ExerciseImages.medicineBallImage13;
            exerciseVideo4 = StringConstants.medicineBallVideo13;


            // 43-Balon Medicinal
            exerciseTitle5 = getResources().getString(R.string.mbalon_43);
            exerciseDesc5 = getResources().getString(R.string.mbalon_43);
            exerciseGif5 = ExerciseImages.medicineBallImage43;
            exerciseVideo5 = StringConstants.medicineBallVideo43;


            // 21-Balon Medicinal
            exerciseTitle6 = getResources().getString(R.string.mbalon_21);
            exerciseDesc6 = getResources().getString(R.string.mbalon_21);
            exerciseGif6 = ExerciseImages.medicineBallImage21;
            exerciseVideo6 = StringConstants.medicineBallVideo21;


            // 63-Balon Medicinal
            exerciseTitle7 = getResources().getString(R.string.mbalon_63);
            exerciseDesc7 = getResources().getString(R.string.mbalon_63);
            exerciseGif7 = ExerciseImages.medicineBallImage63;
            exerciseVideo7 = StringConstants.medicineBallVideo63;


            // zz-Sin Equipo
            exerciseTitle8 = getResources().getString(R.string.z78);
            // In these borrowed slots, the description reads the z title string rather than the
            // Desc_z string the bodyweight branch uses.
            exerciseDesc8 = getResources().getString(R.string.z78);
            exerciseGif8 = ExerciseImages.exerciseImage78;
            exerciseVideo8 = StringConstants.bodyweightVideo78;


            // zz-Sin Equipo
            exerciseTitle9 = getResources().getString(R.string.z55);
            exerciseDesc9 = getResources().getString(R.string.z55);
            exerciseGif9 = ExerciseImages.exerciseImage55;
            exerciseVideo9 = StringConstants.bodyweightVideo55;


            // zz-Sin Equipo
            exerciseTitle10 = getResources().getString(R.string.z78);
            exerciseDesc10 = getResources().getString(R.string.z78);
            exerciseGif10 = ExerciseImages.exerciseImage78;
            exerciseVideo10 = StringConstants.bodyweightVideo78;


            // zz-Sin Equipo
            exerciseTitle11 = getResources().getString(R.string.z55);
            exerciseDesc11 = getResources().getString(R.string.z55);
            exerciseGif11 = ExerciseImages.exerciseImage55;
            exerciseVideo11 = StringConstants.bodyweightVideo55;


            // zz-Sin Equipo
            exerciseTitle12 = getResources().getString(R.string.z78);
            exerciseDesc12 = getResources().getString(R.string.z78);
            exerciseGif12 = ExerciseImages.exerciseImage78;
            exerciseVideo12 = StringConstants.bodyweightVideo78;


            // zz-Sin Equipo
            exerciseTitle13 = getResources().getString(R.string.z55);
            exerciseDesc13 = getResources().getString(R.string.z55);
            exerciseGif13 = ExerciseImages.exerciseImage55;
            exerciseVideo13 = StringConstants.bodyweightVideo55;


            // zz-Sin Equipo
            exerciseTitle14 = getResources().getString(R.string.z78);
            exerciseDesc14 = getResources().getString(R.string.z78);
            exerciseGif14 = ExerciseImages.exerciseImage78;
            exerciseVideo14 = StringConstants.bodyweightVideo78;


            // zz-Sin Equipo
            exerciseTitle15 = getResources().getString(R.string.z55);
            exerciseDesc15 = getResources().getString(R.string.z55);
            exerciseGif15 = ExerciseImages.exerciseImage55;
            exerciseVideo15 = StringConstants.bodyweightVideo55;

        } else if (equip5Selected) {

            // Eight kettlebell exercises fill slots 1 to 8, and slots 9 to 15 repeat the first
            // seven of them in the same order.
            coachName = getResources().getString(R.string.kettbell);

            // 08-Kettlebell
            exerciseTitle1 = getResources().getString(R.string.kett_08);
            exerciseDesc1 = getResources().getString(R.string.kett_08);
            exerciseGif1 = ExerciseImages.kettlebellImage08;
            exerciseVideo1 = StringConstants.kettlebellVideo08;


            // 16-Kettlebell
            exerciseTitle2 = getResources().getString(R.string.kett_16);
            exerciseDesc2 = getResources().getString(R.string.kett_16);
            exerciseGif2 = ExerciseImages.kettlebellImage16;
            exerciseVideo2 = StringConstants.kettlebellVideo16;


            // 26-Kettlebell
            exerciseTitle3 = getResources().getString(R.string.kett_26);
            exerciseDesc3 = getResources().getString(R.string.kett_26);
            exerciseGif3 = ExerciseImages.kettlebellImage26;
            exerciseVideo3 = StringConstants.kettlebellVideo26;


            // 29-Kettlebell
            exerciseTitle4 = getResources().getString(R.string.kett_29);
            exerciseDesc4 = getResources().getString(R.string.kett_29);
            exerciseGif4 = ExerciseImages.kettlebellImage29;
            exerciseVideo4 = StringConstants.kettlebellVideo29;


            // 48-Kettlebell
            exerciseTitle5 = getResources().getString(R.string.kett_48);
            exerciseDesc5 = getResources().getString(R.string.kett_48);
            exerciseGif5 = ExerciseImages.kettlebellImage48;
            exerciseVideo5 = StringConstants.kettlebellVideo48;


            // 49-Kettlebell
            exerciseTitle6 = getResources().getString(R.string.kett_49);
            exerciseDesc6 = getResources().getString(R.string.kett_49);
            exerciseGif6 = ExerciseImages.kettlebellImage49;
            exerciseVideo6 = StringConstants.kettlebellVideo49;


            // 55-Kettlebell
            exerciseTitle7 = getResources().getString(R.string.kett_55);
            exerciseDesc7 = getResources().getString(R.string.kett_55);
            exerciseGif7 = ExerciseImages.kettlebellImage55;
            exerciseVideo7 = StringConstants.kettlebellVideo55;


            // 60-Kettlebell
            exerciseTitle8 = getResources().getString(R.string.kett_60);
            exerciseDesc8 = getResources().getString(R.string.kett_60);
            exerciseGif8 = ExerciseImages.kettlebellImage60;
            exerciseVideo8 = StringConstants.kettlebellVideo60;


            // 08-Kettlebell
            exerciseTitle9 = getResources().getString(R.string.kett_08);
            exerciseDesc9 = getResources().getString(R.string.kett_08);
            exerciseGif9 = ExerciseImages.kettlebellImage08;
            exerciseVideo9 = StringConstants.kettlebellVideo08;


            // 16-Kettlebell
            exerciseTitle10 = getResources().getString(R.string.kett_16);
            exerciseDesc10 = getResources().getString(R.string.kett_16);
            exerciseGif10 = ExerciseImages.kettlebellImage16;
            exerciseVideo10 = StringConstants.kettlebellVideo16;


            // 26-Kettlebell
            exerciseTitle11 = getResources().getString(R.string.kett_26);
            exerciseDesc11 = getResources().getString(R.string.kett_26);
            exerciseGif11 = ExerciseImages.kettlebellImage26;
            exerciseVideo11 = StringConstants.kettlebellVideo26;


            // 29-Kettlebell
            exerciseTitle12 = getResources().getString(R.string.kett_29);
            exerciseDesc12 = getResources().getString(R.string.kett_29);
            exerciseGif12 = ExerciseImages.kettlebellImage29;
            exerciseVideo12 = StringConstants.kettlebellVideo29;


            // 48-Kettlebell
            exerciseTitle13 = getResources().getString(R.string.kett_48);
            exerciseDesc13 = getResources().getString(R.string.kett_48);
            exerciseGif13 = ExerciseImages.kettlebellImage48;
            exerciseVideo13 = StringConstants.kettlebellVideo48;


            // 49-Kettlebell
            exerciseTitle14 = getResources().getString(R.string.kett_49);
            exerciseDesc14 = getResources().getString(R.string.kett_49);
            exerciseGif14 = ExerciseImages.kettlebellImage49;
            exerciseVideo14 = StringConstants.kettlebellVideo49;


            // 55-Kettlebell
            exerciseTitle15 = getResources().getString(R.string.kett_55);
            exerciseDesc15 = getResources().getString(R.string.kett_55);
            exerciseGif15 = ExerciseImages.kettlebellImage55;
            exerciseVideo15 = StringConstants.kettlebellVideo55;

        } else if (equip6Selected) {

            // Six different swiss entries fill the slots: swiss_15 appears in slots 3, 7, 10 and
            // 14, and swiss_01 in slots 1, 8 and 15.
            coachName = getResources().getString(R.string.swisBall);

            // 01-Pelota suiza
            exerciseTitle1 = getResources().getString(R.string.swiss_01);
            exerciseDesc1 = getResources().getString(R.string.swiss_01);
            exerciseGif1 = ExerciseImages.swissBallImage01;
            exerciseVideo1 = StringConstants.swissBallVideo01;


            // 10-Pelota suiza
            exerciseTitle2 = getResources().getString(R.string.swiss_10);
            exerciseDesc2 = getResources().getString(R.string.swiss_10);
            exerciseGif2 = ExerciseImages.swissBallImage10;
            exerciseVideo2 = StringConstants.swissBallVideo10;


            // 15-Pelota suiza
            exerciseTitle3 = getResources().getString(R.string.swiss_15);
            exerciseDesc3 = getResources().getString(R.string.swiss_15);
            exerciseGif3 = ExerciseImages.swissBallImage15;
            exerciseVideo3 = StringConstants.swissBallVideo15;


            // 22-Pelota suiza
            exerciseTitle4 = getResources().getString(R.string.swiss_22);
            exerciseDesc4 = getResources().getString(R.string.swiss_22);
            exerciseGif4 = ExerciseImages.swissBallImage22;
            exerciseVideo4 = StringConstants.swissBallVideo22;


            // 51-Pelota suiza
            exerciseTitle5 = getResources().getString(R.string.swiss_51);
            exerciseDesc5 = getResources().getString(R.string.swiss_51);
            exerciseGif5 = ExerciseImages.swissBallImage51;
            exerciseVideo5 = StringConstants.swissBallVideo51;


            // 30-Pelota suiza
            exerciseTitle6 = getResources().getString(R.string.swiss_30);
            exerciseDesc6 = getResources().getString(R.string.swiss_30);
            exerciseGif6 = ExerciseImages.swissBallImage30;
            exerciseVideo6 = StringConstants.swissBallVideo30;


            // 15-Pelota suiza
            exerciseTitle7 = getResources().getString(R.string.swiss_15);
            exerciseDesc7 = getResources().getString(R.string.swiss_15);
            exerciseGif7 = ExerciseImages.swissBallImage15;
            exerciseVideo7 = StringConstants.swissBallVideo15;


            // 01-Pelota suiza
            exerciseTitle8 = getResources().getString(R.string.swiss_01);
            exerciseDesc8 = getResources().getString(R.string.swiss_01);
            exerciseGif8 = ExerciseImages.swissBallImage01;
            exerciseVideo8 = StringConstants.swissBallVideo01;


            // 10-Pelota suiza
            exerciseTitle9 = getResources().getString(R.string.swiss_10);
            exerciseDesc9 = getResources().getString(R.string.swiss_10);
            exerciseGif9 = ExerciseImages.swissBallImage10;
            exerciseVideo9 = StringConstants.swissBallVideo10;


            // 15-Pelota suiza
            exerciseTitle10 = getResources().getString(R.string.swiss_15);
            exerciseDesc10 = getResources().getString(R.string.swiss_15);
            exerciseGif10 = ExerciseImages.swissBallImage15;
            exerciseVideo10 = StringConstants.swissBallVideo15;


            // 22-Pelota suiza
            exerciseTitle11 = getResources().getString(R.string.swiss_22);
            exerciseDesc11 = getResources().getString(R.string.swiss_22);
            exerciseGif11 = ExerciseImages.swissBallImage22;
            exerciseVideo11 = StringConstants.swissBallVideo22;


            // 51-Pelota suiza
            exerciseTitle12 = getResources().getString(R.string.swiss_51);
            exerciseDesc12 = getResources().getString(R.string.swiss_51);
            exerciseGif12 = ExerciseImages.swissBallImage51;
            exerciseVideo12 = StringConstants.swissBallVideo51;


            // 30-Pelota suiza
            exerciseTitle13 = getResources().getString(R.string.swiss_30);
            exerciseDesc13 = getResources().getString(R.string.swiss_30);
            exerciseGif13 = ExerciseImages.swissBallImage30;
            exerciseVideo13 = StringConstants.swissBallVideo30;


            // 15-Pelota suiza
            exerciseTitle14 = getResources().getString(R.string.swiss_15);
            exerciseDesc14 = getResources().getString(R.string.swiss_15);
            exerciseGif14 = ExerciseImages.swissBallImage15;
            exerciseVideo14 = StringConstants.swissBallVideo15;


            // 01-Pelota suiza
            exerciseTitle15 = getResources().getString(R.string.swiss_01);
            exerciseDesc15 = getResources().getString(R.string.swiss_01);
            exerciseGif15 = ExerciseImages.swissBallImage01;
            exerciseVideo15 = StringConstants.swissBallVideo01;

        } else if (equip7Selected) {

            // Eleven different bosu entries fill the slots: bosu_30 appears in slots 1, 10 and 14,
            // bosu_47 in slots 2 and 13, and bosu_31 in slots 11 and 15.
            coachName = getResources().getString(R.string.bosu);

            // 30-Bosu
            exerciseTitle1 = getResources().getString(R.string.bosu_30);
            exerciseDesc1 = getResources().getString(R.string.bosu_30);
            exerciseGif1 = ExerciseImages.bosuImage30;
            exerciseVideo1 = StringConstants.bosuVideo30;


            // 47-Bosu
            exerciseTitle2 = getResources().getString(R.string.bosu_47);
            exerciseDesc2 = getResources().getString(R.string.bosu_47);
            exerciseGif2 = ExerciseImages.bosuImage47;
            exerciseVideo2 = StringConstants.bosuVideo47;


            // 59-Bosu
            exerciseTitle3 = getResources().getString(R.string.bosu_59);
            exerciseDesc3 = getResources().getString(R.string.bosu_59);
            exerciseGif3 = ExerciseImages.bosuImage59;
            exerciseVideo3 = StringConstants.bosuVideo59;


            // 38-Bosu
            exerciseTitle4 = getResources().getString(R.string.bosu_38);
            exerciseDesc4 = getResources().getString(R.string.bosu_38);
            exerciseGif4 = ExerciseImages.bosuImage38;
            exerciseVideo4 = StringConstants.bosuVideo38;


            // 12-Bosu
            exerciseTitle5 = getResources().getString(R.string.bosu_12);
            exerciseDesc5 = getResources().getString(R.string.bosu_12);
            exerciseGif5 = ExerciseImages.bosuImage12;
            exerciseVideo5 = StringConstants.bosuVideo12;


            // 33-Bosu
            exerciseTitle6 = getResources().getString(R.string.bosu_33);
            exerciseDesc6 = getResources().getString(R.string.bosu_33);
            exerciseGif6 = ExerciseImages.bosuImage33;
            exerciseVideo6 = StringConstants.bosuVideo33;


            // 50-Bosu
            exerciseTitle7 = getResources().getString(R.string.bosu_50);
            exerciseDesc7 = getResources().getString(R.string.bosu_50);
            exerciseGif7 = ExerciseImages.bosuImage50;
            exerciseVideo7 = StringConstants.bosuVideo50;


            // 15-Bosu
            exerciseTitle8 = getResources().getString(R.string.bosu_15);
            exerciseDesc8 = getResources().getString(R.string.bosu_15);
            exerciseGif8 = ExerciseImages.bosuImage15;
            exerciseVideo8 = StringConstants.bosuVideo15;


            // 13-Bosu
            exerciseTitle9 = getResources().getString(R.string.bosu_13);
            exerciseDesc9 = getResources().getString(R.string.bosu_13);
            exerciseGif9 = ExerciseImages.bosuImage13;
            exerciseVideo9 = StringConstants.bosuVideo13;


            // 30-Bosu
            exerciseTitle10 = getResources().getString(R.string.bosu_30);
            exerciseDesc10 = getResources().getString(R.string.bosu_30);
            exerciseGif10 = ExerciseImages.bosuImage30;
            exerciseVideo10 = StringConstants.bosuVideo30;


            // 31-Bosu
            exerciseTitle11 = getResources().getString(R.string.bosu_31);
            exerciseDesc11 = getResources().getString(R.string.bosu_31);
            exerciseGif11 = ExerciseImages.bosuImage31;
            exerciseVideo11 = StringConstants.bosuVideo31;


            // 01-Bosu
            exerciseTitle12 = getResources().getString(R.string.bosu_01);
            exerciseDesc12 = getResources().getString(R.string.bosu_01);
            exerciseGif12 = ExerciseImages.bosuImage01;
            exerciseVideo12 = StringConstants.bosuVideo01;


            // 47-Bosu
            exerciseTitle13 = getResources().getString(R.string.bosu_47);
            exerciseDesc13 = getResources().getString(R.string.bosu_47);
            exerciseGif13 = ExerciseImages.bosuImage47;
            exerciseVideo13 = StringConstants.bosuVideo47;


            // 30-Bosu
            exerciseTitle14 = getResources().getString(R.string.bosu_30);
            exerciseDesc14 = getResources().getString(R.string.bosu_30);
            exerciseGif14 = ExerciseImages.bosuImage30;
            exerciseVideo14 = StringConstants.bosuVideo30;


            // 31-Bosu
            exerciseTitle15 = getResources().getString(R.string.bosu_31);
            exerciseDesc15 = getResources().getString(R.string.bosu_31);
            exerciseGif15 = ExerciseImages.bosuImage31;
            exerciseVideo15 = StringConstants.bosuVideo31;

        }


        // Row n in the layout always shows slot n, so the order of the list is set by the
        // assignments above, not here.
        TextView textView01 = findViewById(R.id.text01);
        TextView textView02 = findViewById(R.id.text02);
        TextView textView03 = findViewById(R.id.text03);
        TextView textView04 = findViewById(R.id.text04);
        TextView textView05 = findViewById(R.id.text05);
        TextView textView06 = findViewById(R.id.text06);
        TextView textView07 = findViewById(R.id.text07);
        TextView textView08 = findViewById(R.id.text08);
        TextView textView09 = findViewById(R.id.text09);
        TextView textView10 = findViewById(R.id.text10);
        TextView textView11 = findViewById(R.id.text11);
        TextView textView12 = findViewById(R.id.text12);
        TextView textView13 = findViewById(R.id.text13);
        TextView textView14 = findViewById(R.id.text14);
        TextView textView15 = findViewById(R.id.text15);

        // setText with a null title, possible when no equipment flag was ever true, leaves the row
        // text empty.
        textView01.setText(exerciseTitle1);
        textView02.setText(exerciseTitle2);
        textView03.setText(exerciseTitle3);
        textView04.setText(exerciseTitle4);
        textView05.setText(exerciseTitle5);
        textView06.setText(exerciseTitle6);
        textView07.setText(exerciseTitle7);
        textView08.setText(exerciseTitle8);
        textView09.setText(exerciseTitle9);
        textView10.setText(exerciseTitle10);
        textView11.setText(exerciseTitle11);
        textView12.setText(exerciseTitle12);
        textView13.setText(exerciseTitle13);
        textView14.setText(exerciseTitle14);
        textView15.setText(exerciseTitle15);

        // Each gif view is paired with the slot of the same index, following the text rows.
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        GifImageView gifImageView02 = findViewById(R.id.gif02);
        GifImageView gifImageView03 = findViewById(R.id.gif03);
        GifImageView gifImageView04 = findViewById(R.id.gif04);
        GifImageView gifImageView05 = findViewById(R.id.gif05);
        GifImageView gifImageView06 = findViewById(R.id.gif06);
        GifImageView gifImageView07 = findViewById(R.id.gif07);
        GifImageView gifImageView08 = findViewById(R.id.gif08);
        GifImageView gifImageView09 = findViewById(R.id.gif09);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);

        // Cargar cada gif en su GifImageView usando Glide
        Glide.with(this).load(exerciseGif1).into(gifImageView01);
        // Glide ties each load to this activity's lifecycle through with(this), so loads still in
        // progress are dropped when the activity is destroyed.
        Glide.with(this).load(exerciseGif2).into(gifImageView02);
        Glide.with(this).load(exerciseGif3).into(gifImageView03);
        Glide.with(this).load(exerciseGif4).into(gifImageView04);
        Glide.with(this).load(exerciseGif5).into(gifImageView05);
        Glide.with(this).load(exerciseGif6).into(gifImageView06);
        Glide.with(this).load(exerciseGif7).into(gifImageView07);
        Glide.with(this).load(exerciseGif8).into(gifImageView08);
        Glide.with(this).load(exerciseGif9).into(gifImageView09);
        Glide.with(this).load(exerciseGif10).into(gifImageView10);
        Glide.with(this).load(exerciseGif11).into(gifImageView11);
        Glide.with(this).load(exerciseGif12).into(gifImageView12);
        Glide.with(this).load(exerciseGif13).into(gifImageView13);
        Glide.with(this).load(exerciseGif14).into(gifImageView14);
        Glide.with(this).load(exerciseGif15).into(gifImageView15);

        // Each row gets its own seconds label.
        TextView textSeconds01 = findViewById(R.id.secs01);
        TextView textSeconds02 = findViewById(R.id.secs02);
        TextView textSeconds03 = findViewById(R.id.secs03);
        TextView textSeconds04 = findViewById(R.id.secs04);
        TextView textSeconds05 = findViewById(R.id.secs05);
        TextView textSeconds06 = findViewById(R.id.secs06);
        TextView textSeconds07 = findViewById(R.id.secs07);
        TextView textSeconds08 = findViewById(R.id.secs08);
        TextView textSeconds09 = findViewById(R.id.secs09);
        TextView textSeconds10 = findViewById(R.id.secs10);
        TextView textSeconds11 = findViewById(R.id.secs11);
        TextView textSeconds12 = findViewById(R.id.secs12);
        TextView textSeconds13 = findViewById(R.id.secs13);
        TextView textSeconds14 = findViewById(R.id.secs14);
        TextView textSeconds15 = findViewById(R.id.secs15);

        // Every row shows the same work time, because work seconds depend only on the time and
        // level choice, not on the exercise.
        textSeconds01.setText(exerciseSeconds);
        textSeconds02.setText(exerciseSeconds);
        textSeconds03.setText(exerciseSeconds);
        textSeconds04.setText(exerciseSeconds);
        textSeconds05.setText(exerciseSeconds);
        textSeconds06.setText(exerciseSeconds);
        textSeconds07.setText(exerciseSeconds);
        textSeconds08.setText(exerciseSeconds);
        textSeconds09.setText(exerciseSeconds);
        textSeconds10.setText(exerciseSeconds);
        textSeconds11.setText(exerciseSeconds);
        textSeconds12.setText(exerciseSeconds);
        textSeconds13.setText(exerciseSeconds);
        textSeconds14.setText(exerciseSeconds);
        textSeconds15.setText(exerciseSeconds);

        // Each row container opens the detail screen for its own slot.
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

        // Both flags are raised before leaving, so the next tick cancels the countdown and onPause
        // schedules no restart. When the user comes back, the timer stays stopped until continue
        // is pressed, and then it resumes from remainingMillis.
        layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intento01 = new Intent(Act07Ef.this, DetailActCls.class);
                // All fifteen handlers send the same four keys, titulo, desc, gif and video, and
                // differ only in the slot index they read.
                intento01.putExtra("titulo", exerciseTitle1);
                intento01.putExtra("desc", exerciseDesc1);
                intento01.putExtra("gif", exerciseGif1);
                intento01.putExtra("video", exerciseVideo1);
                // Fields are read at click time, not when the listener is created, so they reflect
                // the current static values.
                startActivity(intento01);
            }
        });
        layout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intento02 = new Intent(Act07Ef.this, DetailActCls.class);
                intento02.putExtra("titulo", exerciseTitle2);
                intento02.putExtra("desc", exerciseDesc2);
                intento02.putExtra("gif", exerciseGif2);
                intento02.putExtra("video", exerciseVideo2);
                startActivity(intento02);
            }
        });
        layout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intento03 = new Intent(Act07Ef.this, DetailActCls.class);
                intento03.putExtra("titulo", exerciseTitle3);
                intento03.putExtra("desc", exerciseDesc3);
                intento03.putExtra("gif", exerciseGif3);
                intento03.putExtra("video", exerciseVideo3);
                startActivity(intento03);
            }
        });
        layout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intento04 = new Intent(Act07Ef.this, DetailActCls.class);
                intento04.putExtra("titulo", exerciseTitle4);
                intento04.putExtra("desc", exerciseDesc4);
                intento04.putExtra("gif", exerciseGif4);
                intento04.putExtra("video", exerciseVideo4);
                startActivity(intento04);
            }
        });
        layout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intento05 = new Intent(Act07Ef.this, DetailActCls.class);
                intento05.putExtra("titulo", exerciseTitle5);
                intento05.putExtra("desc", exerciseDesc5);
                intento05.putExtra("gif", exerciseGif5);
                intento05.putExtra("video", exerciseVideo5);
                startActivity(intento05);
            }
        });
        layout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intento06 = new Intent(Act07Ef.this, DetailActCls.class);
                intento06.putExtra("titulo", exerciseTitle6);
                intento06.putExtra("desc", exerciseDesc6);
                intento06.putExtra("gif", exerciseGif6);
                intento06.putExtra("video", exerciseVideo6);
                startActivity(intento06);
            }
        });
        layout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intento07 = new Intent(Act07Ef.this, DetailActCls.class);
                intento07.putExtra("titulo", exerciseTitle7);
                intento07.putExtra("desc", exerciseDesc7);
                intento07.putExtra("gif", exerciseGif7);
                intento07.putExtra("video", exerciseVideo7);
                startActivity(intento07);
            }
        });
        layout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intento08 = new Intent(Act07Ef.this, DetailActCls.class);
                intento08.putExtra("titulo", exerciseTitle8);
                intento08.putExtra("desc", exerciseDesc8);
                intento08.putExtra("gif", exerciseGif8);
                intento08.putExtra("video", exerciseVideo8);
                startActivity(intento08);
            }
        });
        layout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intento09 = new Intent(Act07Ef.this, DetailActCls.class);
                intento09.putExtra("titulo", exerciseTitle9);
                intento09.putExtra("desc", exerciseDesc9);
                intento09.putExtra("gif", exerciseGif9);
                intento09.putExtra("video", exerciseVideo9);
                startActivity(intento09);
            }
        });
        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intento10 = new Intent(Act07Ef.this, DetailActCls.class);
                intento10.putExtra("titulo", exerciseTitle10);
                intento10.putExtra("desc", exerciseDesc10);
                intento10.putExtra("gif", exerciseGif10);
                intento10.putExtra("video", exerciseVideo10);
                startActivity(intento10);
            }
        });
        layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intento11 = new Intent(Act07Ef.this, DetailActCls.class);
                intento11.putExtra("titulo", exerciseTitle11);
                intento11.putExtra("desc", exerciseDesc11);
                intento11.putExtra("gif", exerciseGif11);
                intento11.putExtra("video", exerciseVideo11);
                startActivity(intento11);
            }
        });
        layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intento12 = new Intent(Act07Ef.this, DetailActCls.class);
                intento12.putExtra("titulo", exerciseTitle12);
                intento12.putExtra("desc", exerciseDesc12);
                intento12.putExtra("gif", exerciseGif12);
                intento12.putExtra("video", exerciseVideo12);
                startActivity(intento12);
            }
        });
        layout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intento13 = new Intent(Act07Ef.this, DetailActCls.class);
                intento13.putExtra("titulo", exerciseTitle13);
                intento13.putExtra("desc", exerciseDesc13);
                intento13.putExtra("gif", exerciseGif13);
                intento13.putExtra("video", exerciseVideo13);
                startActivity(intento13);
            }
        });
        layout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intento14 = new Intent(Act07Ef.this, DetailActCls.class);
                intento14.putExtra("titulo", exerciseTitle14);
                intento14.putExtra("desc", exerciseDesc14);
                intento14.putExtra("gif", exerciseGif14);
                intento14.putExtra("video", exerciseVideo14);
                startActivity(intento14);
            }
        });
        // The last row, matching the fourteen above with the slot 15 fields.
        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intento15 = new Intent(Act07Ef.this, DetailActCls.class);
                intento15.putExtra("titulo", exerciseTitle15);
                intento15.putExtra("desc", exerciseDesc15);
                intento15.putExtra("gif", exerciseGif15);
                intento15.putExtra("video", exerciseVideo15);
                startActivity(intento15);
            }
        });

        // The timer views are looked up here, before any button that starts the countdown is
        // wired, so onTick never finds them null.
        progressBar = findViewById(R.id.progressBar);
        // Rotated half a turn so the bar shrinks toward the opposite end as progress falls.
        progressBar.setRotation(180);
        countdownText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // The int overload shows the start prompt until the first live tick clears statusText.
        statusText.setText(R.string.start);

        // Inicializar TTS
        tts = new TextToSpeaker();
        // init receives this activity and runs before any handler below that calls speak can be
        // clicked.
        tts.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Shares the back path, so closing also marks finishing and returns to MainActivity.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        // MenuDialog is constructed for its effect and the instance is not kept. This handler
        // leaves the timer flags unchanged, so a running countdown keeps going behind the dialog.
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(Act07Ef.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        // Only interrupted is raised, so the countdown cancels on its next tick. onPause then sees
        // the flag and schedules no restart, so after returning the user restarts with continue.
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                // The intent is built on the application object but started from this activity.
                startActivity(new Intent(Act07Ef.this.getApplication(), UserSettingsActivity.class));
            }
        });

        // startTimer, its callbacks and the pause handler read pito and voz from this object. It
        // is assigned during onCreate, before any of those can run.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        // Stops the countdown like the pause button, but without speaking, then shows InfoDialog
        // built from the static fields.
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                new InfoDialog(Act07Ef.this);
            }
        });


        ImageView continuar = findViewById(R.id.continuar);
        // Starts the countdown the first time and resumes it after any stop. Pressing it while a
        // countdown is running cancels it, starts again from the last tick and speaks the start
        // phrase again.
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTimer();
            }
        });

        ImageView pausa = findViewById(R.id.pausa);
        // Speaks the pause phrase first when voz is on, then raises interrupted. The countdown
        // cancels on its next tick, and remainingMillis keeps the last displayed value.
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leer Configuracion para saber para leer texto
                boolean preferencesVoz = defaultPrefs.getBoolean("voz", true);
                if (preferencesVoz) {
                    String textContent = getResources().getString(R.string.sn_pause);

                    // Leer el texto con TTS
                    tts.speak(textContent);
                }
                interrupted = true; // Detiene el temporizador
            }
        });
        // Passes the launching intent through onNewIntent, which this class does not override, so
        // any effect comes from the superclass.
        onNewIntent(getIntent());
    }

    /**
     * Construction builds and shows a full-width, bottom-anchored dialog, and callers discard the
     * instance. It reads the static fields set in onCreate, so it shows the values of the last
     * workout selection.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // requestWindowFeature has to be called before setContentView. The transparent window
            // background leaves only the dialog_info layout visible.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back also closes the dialog, with the same effect as OK.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            // Width and height are set on the dialog's window after setContentView: MATCH_PARENT
            // spans the screen width, and WRAP_CONTENT fits the layout's height.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            // The slide-in style and bottom gravity are set before show, so the first appearance
            // already uses them.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textView01 = dialog.findViewById(R.id.textRutina);
            TextView textView02 = dialog.findViewById(R.id.textDesc);
            TextView textView03 = dialog.findViewById(R.id.textTimeEx);
            TextView textView04 = dialog.findViewById(R.id.textTimeRest);
            TextView textView05 = dialog.findViewById(R.id.textCoach);

            // The two id fields use the int overload, and the seconds strings and coachName use
            // the text overload.
            textView01.setText(titleResId);
            textView02.setText(descResId);
            textView03.setText(exerciseSeconds);
            textView04.setText(restSeconds);
            textView05.setText(coachName);

            // Dismissing does not restart the countdown; interrupted stays raised until continue
            // calls startTimer.
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Shown at the end of construction, once every view is filled.
            dialog.show();
        }
    }

    /**
     * Releases the banner before the superclass tears the activity down.
     */
    @Override
    public void onDestroy() {
        // adView is null if the posted load never ran, so the check avoids dereferencing it.
        if (adView != null) adView.destroy();

        super.onDestroy();
    }

    /**
     * Pauses the banner and, only if the countdown is actually running, cancels it and records
     * that it needs a restart. A countdown already stopped by pause, info, edit, a row tap or back
     * stays stopped.
     */
    @Override
    public void onPause() {
        if (adView != null) adView.pause();

        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || finishing)) {
            countdown.cancel();
            restartOnResume = true;
        }
        // The superclass is called last, after the countdown has been cancelled.
        super.onPause();
    }

    @Override
    public void onResume() {
        // The superclass runs first so the activity is fully resumed before a restarted countdown
        // touches the views.
        super.onResume();
        // The flag is cleared before restarting, so a later resume with no new stop does not start
        // the countdown again. startTimer picks up from remainingMillis; for example, if the last
        // tick before Home was at 4300 ms, the countdown restarts from 4300.
        if (restartOnResume) {
            restartOnResume = false;
            startTimer();
        }

        // The banner resumes after the timer; adView is null until the posted load has run.
        if (adView != null) adView.resume();

    }

}
