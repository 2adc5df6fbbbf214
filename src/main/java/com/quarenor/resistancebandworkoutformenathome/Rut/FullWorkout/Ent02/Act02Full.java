/*
 * Shows a fixed list of fifteen medicine-ball exercises and a short start countdown for one
 * routine. onCreate reads the duration and level flags from the "Workout" preferences, fills the
 * public static setup and exercise fields, draws the list and links each row to a detail screen.
 * The play button runs a countdown with 100 ms ticks that shares remainingMillis and the
 * navigating and leaving flags with the click handlers and lifecycle callbacks. Handlers stop it
 * by setting a flag that the next tick checks, onPause cancels it directly, and when it finishes
 * it opens ActFrags and clears this task's activities. A banner ad is shown only when no purchase
 * or trial flag is stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent02;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;

/**
 * The static fields keep the routine's setup readable class-wide after an instance is gone.
 * onCreate overwrites the exercise fields on every launch, but the level, description and seconds
 * fields change only when a matching flag is found.
 */
public class Act02Full extends AppCompatActivity {
    /**
     * String resource ids for the level, title and description, and a drawable id for the header
     * image. onCreate sets them and InfoDialog reads them again. levelRes and workoutDescRes keep
     * an earlier value, or the default 0, when no duration or level flag matches.
     */
    public static int levelRes;
    public static int imageRes;
    public static int workoutTitleRes;
    public static int workoutDescRes;

    /**
     * Kept as strings because they go straight into TextView.setText. Each pair is chosen so that
     * work plus rest, times fifteen exercises, equals the chosen minutes: 20 + 40 = 60 s, and 60 ×
     * 15 = 900 s = 15 min.
     */
    public static String exerciseRestSecs;
    public static String exerciseWorkSecs;

    //Texto descripción
    public static  String exerciseTitle1, exerciseDesc1, exerciseGifUrl1, exerciseVideoUrl1;
    /**
     * With the set for exercise 1 above, these fields are numbered 1 to 15 in list order. Row N's
     * text, gif and seconds views and its click handler all use the fields with suffix N. Title
     * and description are loaded from the same string resource.
     */
    public static  String exerciseTitle2, exerciseDesc2, exerciseGifUrl2, exerciseVideoUrl2;
    public static  String exerciseTitle3, exerciseDesc3, exerciseGifUrl3, exerciseVideoUrl3;
    public static  String exerciseTitle4, exerciseDesc4, exerciseGifUrl4, exerciseVideoUrl4;
    public static  String exerciseTitle5, exerciseDesc5, exerciseGifUrl5, exerciseVideoUrl5;
    public static  String exerciseTitle6, exerciseDesc6, exerciseGifUrl6, exerciseVideoUrl6;
    public static  String exerciseTitle7, exerciseDesc7, exerciseGifUrl7, exerciseVideoUrl7;
    public static  String exerciseTitle8, exerciseDesc8, exerciseGifUrl8, exerciseVideoUrl8;
    public static  String exerciseTitle9, exerciseDesc9, exerciseGifUrl9, exerciseVideoUrl9;
    public static  String exerciseTitle10, exerciseDesc10, exerciseGifUrl10, exerciseVideoUrl10;
    public static  String exerciseTitle11, exerciseDesc11, exerciseGifUrl11, exerciseVideoUrl11;
    public static  String exerciseTitle12, exerciseDesc12, exerciseGifUrl12, exerciseVideoUrl12;
    public static  String exerciseTitle13, exerciseDesc13, exerciseGifUrl13, exerciseVideoUrl13;
    public static  String exerciseTitle14, exerciseDesc14, exerciseGifUrl14, exerciseVideoUrl14;
    public static  String exerciseTitle15, exerciseDesc15, exerciseGifUrl15, exerciseVideoUrl15;


    /**
     * Countdown views, bound in onCreate before any handler can start the countdown that writes to
     * them.
     */
    private ProgressBar progressBar;
    private TextView timerText, statusText;
    /**
     * Preferences file that holds the duration and level flags, which are read once in onCreate.
     */
    SharedPreferences workoutPrefs;
    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Default app preferences. "pito" switches the end beep and "voz" the spoken prompts, and both
     * count as on when the key is missing. The values are read again at each use, so a change made
     * in settings applies to the next start.
     */
    private SharedPreferences preferences;
    /**
     * Set up in onCreate. startCountdown, onFinish and the pause button speak through it.
     */
    private TextToSpeaker speech = null;
    /**
     * Signals that stop the countdown: a tick that sees either flag set cancels the timer, and
     * onFinish does nothing if either is set. navigating is set by pause, info and settings;
     * leaving is set by back and by the exercise rows (which also set navigating). Only
     * startCountdown clears them.
     */
    private boolean navigating = false, leaving = false;
    /**
     * Time left, starting at 10 s. Each tick stores the latest value, so a new countdown resumes
     * where the last one stopped instead of starting again from 10 s. Nothing in this class resets
     * it for the life of the instance.
     */
    private long remainingMillis = 10000;
    /**
     * The timer currently running, or the last one. Kept so that a new start or onPause can cancel
     * it.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause only when it cancels a freely running countdown, and consumed by onResume to
     * start it again.
     */
    private boolean restartOnResume = false;

    /**
     * Starts or resumes the countdown from remainingMillis. Clearing both flags first lets the
     * play button resume after a pause, the info dialog or a detail visit. Cancelling any previous
     * timer keeps repeated taps or an onResume restart from running two timers at once.
     */
    private void startCountdown() {
            navigating = false;
            leaving = false;
            if (countdown != null) countdown.cancel();
            // Starting from the 10 s default, the first tick gives progress 100 and each later
            // tick lowers it by about one.
            countdown = new TickCountdown(remainingMillis, 100) {//100 update interval
                @Override
                public void onFinish() {
                        // A pause or exit that arrives after the last tick must not launch the
                        // next screen.
                        if (navigating || leaving) return;
                        // End beep, on unless "pito" is stored as false.
                        if(preferences.getBoolean("pito", true)) {
                                //Reproducir sonido de finalizacion de temporizador
                                AlertSound.playAlert(getApplicationContext());
                        }
                        if(preferences.getBoolean("voz", true)) {
                                // Announces the first exercise by name as the timed routine
                                // begins.
                                String speak = exerciseTitle1;
                                speech.speak(speak);
                        }
                        // The last tick can report up to one interval left (150 ms gives 1), so
                        // the bar is cleared explicitly.
                        progressBar.setProgress(0);

                        // ActFrags is started with no extras. finishAffinity then closes this
                        // activity and those below it in the task that share its affinity, so back
                        // from ActFrags does not return to this list.
                        Intent intent = new Intent(Act02Full.this, ActFrags.class);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        finishAffinity();
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onTick(long millisUntilFinished) {
                        // Either flag cancels the timer on this tick without updating anything.
                        // remainingMillis keeps the previous tick's value, so a resume can repeat
                        // up to one 100 ms interval.
                        if (!navigating) {
                                if (leaving) {
                                        cancel();
                                        return;
                                }
                                //Asigna tiempo restante
                                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                                // Clears the start prompt that onCreate put in this view once
                                // counting begins.
                                statusText.setText("");

                                // One progress unit per 100 ms: 7,340 ms gives 73. The rotation
                                // set in onCreate makes the bar drain from the opposite side.
                                int progress = (int) (millisUntilFinished / 100);
                                progressBar.setProgress( progress );

                                // Saved on every tick so that pause, onPause or a detail visit can
                                // resume from here.
                                remainingMillis = millisUntilFinished;
                        } else {
                                cancel();
                        }
                }
            };
            // The timer starts before the prompt is spoken, so speech does not delay the count.
            countdown.start();
            // The start prompt is spoken on every start, including resumes after a pause and
            // restarts from onResume.
            if(preferences.getBoolean("voz", true)) {
                String speak = (getResources().getString(R.string.start2));
                speech.speak(speak);
            }
    }

    //==============================================================================================================
    //                                     Subs Preference
    //==============================================================================================================

    private SharedPreferences getAppPreferences() {
        // The purchase and trial flags live in this private preferences file, which the banner
        // check in onCreate reads.
        return  getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * True only when the key is stored as true. A missing key counts as not purchased.
     */
    public boolean hasPurchaseFlag(String productId) {
        SharedPreferences p = getAppPreferences();
        return p.getBoolean(productId, false);
    }

    /**
     * Same lookup and default as hasPurchaseFlag. It is used for the active-subscription flag.
     */
    public boolean hasFlag(String key) {
        return getAppPreferences().getBoolean(key, false);
    }

    //============================================================================================================
    //                                 Google Ads
    // ===========================================================================================================

    private AdSize buildAdSize() {
        // ---- Ad size adaptativo según ancho del contenedor ----
        Display display = getWindowManager().getDefaultDisplay();
        // The display metrics supply both the density and a fallback width.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // In pixels. It is converted to dp below because the adaptive banner API takes a width in
        // dp.
        float adWidthPixels = adContainer.getWidth();

        // A container that is not yet measured, or is set to GONE, reports width 0. The full
        // screen width is used instead.
        if (adWidthPixels == 0f) {
            // fallback si el layout aún no se ha medido
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels to dp, truncated: 1,080 px at density 2.75 gives 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        // The SDK picks a banner height that suits this width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Creates a new AdView on each call and replaces whatever the container held, then sizes the
     * banner and requests an ad. It is called from the runnable posted in onCreate whether or not
     * the container was hidden.
     */
    private void loadAd() {
        adView = new AdView(this);
        // ----------------------------------------------------- Producción ---------------------------------------------------------//
        adView.setAdUnitId("YOUR_AD_UNIT_ID");

        // Clearing first leaves at most one banner in the container if this runs again.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Ad size adaptativo al ancho del contenedor
        AdSize adSize = buildAdSize();
        // The unit id and the size are both set before the request below.
        adView.setAdSize(adSize);

        // Cargar anuncio
        AdRequest adRequest = new AdRequest.Builder().build();
        // adView now refers to this banner, so the lifecycle callbacks pause, resume and destroy
        // it.
        adView.loadAd(adRequest);
    }
    //=======================================================================================================

    // =======================================================================================================//
    //                                             onCreate
    // =======================================================================================================//

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is locked before the layout is inflated, and every view lookup below depends on
        // this layout.
        super.onCreate(savedInstanceState);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.activity_clase_efect);

        //==============================================================================================================================
        //                                       AdMob Código de integración del SDK
        //==============================================================================================================================

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // Nothing is done on completion, and nothing else in this class waits for this
            // callback.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Set your test devices.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        // This configuration is process-wide and applies to the ad requests made after this call.
        MobileAds.setRequestConfiguration(configuration);

        // =============================================================================================================//
        //                                   Configuración de Google ADS
        // =============================================================================================================//

        // ---- Referenciar el contenedor  ----
        adContainer = findViewById(R.id.ad_view_container);

        // ---- Comprobación de suscripción o "prueba" ----
        boolean lifetime  = hasPurchaseFlag(SubsActivity.PREF_SUB_MONTHLY);
        // Any one of the three purchase flags or the active-subscription flag hides the banner
        // container. It is shown only when all four are false.
        boolean mensual   = hasPurchaseFlag(SubsActivity.PREF_SUB_YEARLY);
        boolean semestral = hasPurchaseFlag(SubsActivity.PREF_SUB_LIFETIME);
        boolean prueba    = hasFlag(SubsActivity.PREF_SUB_ACTIVE);

        // Si tiene cualquiera de esas, ocultamos el banner
        if (lifetime || mensual || semestral || prueba) {
            // Usuario premium o en prueba: ocultamos el banner
            adContainer.setVisibility(View.GONE);

        } else {
            // Usuario gratuito: mostramos el contenedor
            adContainer.setVisibility(View.VISIBLE);
        }

        // El banner adaptativo se carga cuando el contenedor ya tiene tamaño
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers the load until after the first layout pass, so buildAdSize
                // normally sees the container's measured width.
                loadAd();
            }
        });

        // =========================================================================================================================================
        //                                 RECUPEREAR VARIABLES DE NECESIDADES Y NIVEL DE LA RUTINA
        // =========================================================================================================================================

        // Obtén las preferencias desde tu código Java
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Read once in onCreate; a missing key counts as false.
        boolean min15 = workoutPrefs.getBoolean("15min", false);
        boolean min20 = workoutPrefs.getBoolean("20min", false);
        boolean min25 = workoutPrefs.getBoolean("25min", false);

        boolean level1 = workoutPrefs.getBoolean("level1", false);
        boolean level2 = workoutPrefs.getBoolean("level2", false);
        boolean level3 = workoutPrefs.getBoolean("level3", false);

        // Descripción del entrenamiento
        if(min15) {
            // Duration is checked in the order 15, 20, 25 min and level in the order 1, 2, 3, so
            // when several flags are true the first match wins. With a duration flag but no level
            // flag, only the description changes, and the level and seconds keep earlier values.
            workoutDescRes = R.string.Desc_PorMusculo_15;
            if(level1) {
                levelRes = R.string.levelFacil;
                // At 15 min the level only moves time from rest to work: 20 + 40, 25 + 35 and 30 +
                // 30 all total 60 s per exercise.
                exerciseWorkSecs = "20";
                exerciseRestSecs = "40";
            } else if(level2) {
                levelRes = R.string.levelMedio;
                exerciseWorkSecs = "25";
                exerciseRestSecs = "35";
            } else if(level3) {
                levelRes = R.string.levelDificil;
                exerciseWorkSecs = "30";
                exerciseRestSecs = "30";
            }
        }
        else if (min20) {
            // At 20 min each exercise takes 80 s (30 + 50, 35 + 45, 40 + 40), and 80 × 15 = 1,200
            // s.
            workoutDescRes = R.string.Desc_PorMusculo_20;
            if(level1) {
                levelRes = R.string.levelFacil;
                exerciseWorkSecs = "30";
                exerciseRestSecs = "50";
            } else if(level2) {
                levelRes = R.string.levelMedio;
                exerciseWorkSecs = "35";
                exerciseRestSecs = "45";
            } else if(level3) {
                levelRes = R.string.levelDificil;
                exerciseWorkSecs = "40";
                exerciseRestSecs = "40";
            }
        }
        else if (min25){
            // At 25 min each exercise takes 100 s (35 + 65, 40 + 60, 45 + 55), and 100 × 15 =
            // 1,500 s.
            workoutDescRes = R.string.Desc_PorMusculo_25;
            if(level1) {
                levelRes = R.string.levelFacil;
                exerciseWorkSecs = "35";
                exerciseRestSecs = "65";
            } else if (level2) {
                levelRes = R.string.levelMedio;
                exerciseWorkSecs = "40";
                exerciseRestSecs = "60";
            } else if (level3) {
                levelRes = R.string.levelDificil;
                exerciseWorkSecs = "45";
                exerciseRestSecs = "55";
            }
        }

        //Descripcion del entrenamiento
        imageRes = R.drawable.balon_05;
        // Title and header image are fixed for this routine, whatever the duration and level.
        workoutTitleRes = R.string.medBall;

        // Usa los valores seleccionados en tu lógica principal
        ImageView imageView = findViewById(R.id.image);
        TextView tituloText = findViewById(R.id.titulo);
        TextView descText = findViewById(R.id.desc);
        TextView levelText = findViewById(R.id.level);

        imageView.setImageResource(imageRes);
        tituloText.setText(workoutTitleRes);
        // setText with an id needs a valid string resource, so a duration flag and a level flag
        // must have matched in this launch or an earlier one.
        descText.setText(workoutDescRes);
        levelText.setText(levelRes);

        // ===========================================================================================================================================
        //                LISTA DE EJERCICIOS A MOSTRAR
        // ===========================================================================================================================================

            // Título
            exerciseTitle1 = getResources().getString(R.string.mbalon_59);

            // Descripción para las notas generales
            exerciseDesc1 = getResources().getString(R.string.mbalon_59);

            // Gif
            exerciseGifUrl1 = ExerciseImages.medicineBallImage59;

            // Video
            exerciseVideoUrl1 = StringConstants.medicineBallVideo59;

            // 2. ---------------------------------------------------------------------------------------------------------
            // Título
            exerciseTitle2 = getResources().getString(R.string.mbalon_51);

            // Descripción para las notas generales
            exerciseDesc2 = getResources().getString(R.string.mbalon_51);

            // Gif
            exerciseGifUrl2 = ExerciseImages.medicineBallImage51;

            // Video
            exerciseVideoUrl2 = StringConstants.medicineBallVideo51;

            // 3. ---------------------------------------------------------------------------------------------------------
            // Título
            exerciseTitle3 = getResources().getString(R.string.mbalon_52);

            // Descripción para las notas generales
            exerciseDesc3 = getResources().getString(R.string.mbalon_52);

            // Gif
            exerciseGifUrl3 = ExerciseImages.medicineBallImage52;

            // Video
            exerciseVideoUrl3 = StringConstants.medicineBallVideo52;

            // 4. ---------------------------------------------------------------------------------------------------------
            // Título
            exerciseTitle4 = getResources().getString(R.string.mbalon_53);

            // Descripción para las notas generales
            exerciseDesc4 = getResources().getString(R.string.mbalon_53);

            // Gif
            exerciseGifUrl4 = ExerciseImages.medicineBallImage53;

            // Video
            exerciseVideoUrl4 = StringConstants.medicineBallVideo53;

            // 5. ---------------------------------------------------------------------------------------------------------
            // Título
            exerciseTitle5 = getResources().getString(R.string.mbalon_47);

            // Descripción para las notas generales
            exerciseDesc5 = getResources().getString(R.string.mbalon_47);

            // Gif
            exerciseGifUrl5 = ExerciseImages.medicineBallImage47;

            // Video
            exerciseVideoUrl5 = StringConstants.medicineBallVideo47;

            // 6. ---------------------------------------------------------------------------------------------------------
            // Título
            exerciseTitle6 = getResources().getString(R.string.mbalon_21);

            // Descripción para las notas generales
            exerciseDesc6 = getResources().getString(R.string.mbalon_21);

            // Gif
            exerciseGifUrl6 = ExerciseImages.medicineBallImage21;

            // Video
            exerciseVideoUrl6 = StringConstants.medicineBallVideo21;

            // 7. ---------------------------------------------------------------------------------------------------------
            // Título
            exerciseTitle7 = getResources().getString(R.string.mbalon_36);

            // Descripción para las notas generales
            exerciseDesc7 = getResources().getString(R.string.mbalon_36);

            // Gif
            exerciseGifUrl7 = ExerciseImages.medicineBallImage36;

            // Video
            exerciseVideoUrl7 = StringConstants.medicineBallVideo36;

            // 8. ---------------------------------------------------------------------------------------------------------
            // Título
            exerciseTitle8 = getResources().getString(R.string.mbalon_40);

            // Descripción para las notas generales
            exerciseDesc8 = getResources().getString(R.string.mbalon_40);

            // Gif
            exerciseGifUrl8 = ExerciseImages.medicineBallImage40;

            // Video
            exerciseVideoUrl8 = StringConstants.medicineBallVideo40;

            // 9. ---------------------------------------------------------------------------------------------------------
            // Título
            exerciseTitle9 = getResources().getString(R.string.mbalon_32);

            // Descripción para las notas generales
            exerciseDesc9 = getResources().getString(R.string.mbalon_32);

            // Gif
            exerciseGifUrl9 = ExerciseImages.medicineBallImage32;

            // Video
            exerciseVideoUrl9 = StringConstants.medicineBallVideo32;

            // 10. ---------------------------------------------------------------------------------------------------------
            // Título
            exerciseTitle10 = getResources().getString(R.string.mbalon_12);

            // Descripción para las notas generales
            exerciseDesc10 = getResources().getString(R.string.mbalon_12);

            // Gif
            exerciseGifUrl10 = ExerciseImages.medicineBallImage12;

            // Video
            exerciseVideoUrl10 = StringConstants.medicineBallVideo12;

            // 11. ---------------------------------------------------------------------------------------------------------
            // Título
            exerciseTitle11 = getResources().getString(R.string.mbalon_16);

            // Descripción para las notas generales
            exerciseDesc11 = getResources().getString(R.string.mbalon_16);

            // Gif
            exerciseGifUrl11 = ExerciseImages.medicineBallImage16;

            // Video
            exerciseVideoUrl11 = StringConstants.medicineBallVideo16;

            // 12. ---------------------------------------------------------------------------------------------------------
            // Título
            exerciseTitle12 = getResources().getString(R.string.mbalon_33);

            // Descripción para las notas generales
            exerciseDesc12 = getResources().getString(R.string.mbalon_33);

            // Gif
            exerciseGifUrl12 = ExerciseImages.medicineBallImage33;

            // Video
            exerciseVideoUrl12 = StringConstants.medicineBallVideo33;

            // 13. ---------------------------------------------------------------------------------------------------------
            // Título
            exerciseTitle13 = getResources().getString(R.string.mbalon_43);

            // Descripción para las notas generales
            exerciseDesc13 = getResources().getString(R.string.mbalon_43);

            // Gif
            exerciseGifUrl13 = ExerciseImages.medicineBallImage43;

            // Video
            exerciseVideoUrl13 = StringConstants.medicineBallVideo43;

            // 14. ---------------------------------------------------------------------------------------------------------
            // Título
            exerciseTitle14 = getResources().getString(R.string.mbalon_48);

            // Descripción para las notas generales
            exerciseDesc14 = getResources().getString(R.string.mbalon_48);

            // Gif
            exerciseGifUrl14 = ExerciseImages.medicineBallImage48;

            // Video
            exerciseVideoUrl14 = StringConstants.medicineBallVideo48;

            // 15. ---------------------------------------------------------------------------------------------------------
            // Título
            exerciseTitle15 = getResources().getString(R.string.mbalon_49);

            // Descripción para las notas generales
            exerciseDesc15 = getResources().getString(R.string.mbalon_49);

            // Gif
            exerciseGifUrl15 = ExerciseImages.medicineBallImage49;

            // Video
            exerciseVideoUrl15 = StringConstants.medicineBallVideo49;

        //=====================================================================================================================================
        //                  Asigna el texto a los elementos
        //=====================================================================================================================================

        //Texto del nombre
        ((TextView) findViewById(R.id.text01)).setText(exerciseTitle1);
        ((TextView) findViewById(R.id.text02)).setText(exerciseTitle2);
        ((TextView) findViewById(R.id.text03)).setText(exerciseTitle3);
        ((TextView) findViewById(R.id.text04)).setText(exerciseTitle4);
        ((TextView) findViewById(R.id.text05)).setText(exerciseTitle5);
        ((TextView) findViewById(R.id.text06)).setText(exerciseTitle6);
        ((TextView) findViewById(R.id.text07)).setText(exerciseTitle7);
        ((TextView) findViewById(R.id.text08)).setText(exerciseTitle8);
        ((TextView) findViewById(R.id.text09)).setText(exerciseTitle9);
        ((TextView) findViewById(R.id.text10)).setText(exerciseTitle10);
        ((TextView) findViewById(R.id.text11)).setText(exerciseTitle11);
        ((TextView) findViewById(R.id.text12)).setText(exerciseTitle12);
        ((TextView) findViewById(R.id.text13)).setText(exerciseTitle13);
        ((TextView) findViewById(R.id.text14)).setText(exerciseTitle14);
        ((TextView) findViewById(R.id.text15)).setText(exerciseTitle15);

        //URL de la imagen
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        // Glide loads each exercise's gif address into its view asynchronously and ties the
        // request to this activity's lifecycle, so the loads stop when the activity is destroyed.
        Glide.with(this).load(exerciseGifUrl1).into(gifImageView01);

        GifImageView gifImageView02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGifUrl2).into(gifImageView02);

        GifImageView gifImageView03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGifUrl3).into(gifImageView03);

        GifImageView gifImageView04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGifUrl4).into(gifImageView04);

        GifImageView gifImageView05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGifUrl5).into(gifImageView05);

        GifImageView gifImageView06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGifUrl6).into(gifImageView06);

        GifImageView gifImageView07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGifUrl7).into(gifImageView07);

        GifImageView gifImageView08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGifUrl8).into(gifImageView08);

        GifImageView gifImageView09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGifUrl9).into(gifImageView09);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGifUrl10).into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGifUrl11).into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGifUrl12).into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGifUrl13).into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGifUrl14).into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGifUrl15).into(gifImageView15);

        // Asignar tiempo de ejercicio
        ((TextView) findViewById(R.id.secs01)).setText(exerciseWorkSecs);
        ((TextView) findViewById(R.id.secs02)).setText(exerciseWorkSecs);
        ((TextView) findViewById(R.id.secs03)).setText(exerciseWorkSecs);
        ((TextView) findViewById(R.id.secs04)).setText(exerciseWorkSecs);
        ((TextView) findViewById(R.id.secs05)).setText(exerciseWorkSecs);
        ((TextView) findViewById(R.id.secs06)).setText(exerciseWorkSecs);
        ((TextView) findViewById(R.id.secs07)).setText(exerciseWorkSecs);
        ((TextView) findViewById(R.id.secs08)).setText(exerciseWorkSecs);
        ((TextView) findViewById(R.id.secs09)).setText(exerciseWorkSecs);
        ((TextView) findViewById(R.id.secs10)).setText(exerciseWorkSecs);
        ((TextView) findViewById(R.id.secs11)).setText(exerciseWorkSecs);
        ((TextView) findViewById(R.id.secs12)).setText(exerciseWorkSecs);
        ((TextView) findViewById(R.id.secs13)).setText(exerciseWorkSecs);
        ((TextView) findViewById(R.id.secs14)).setText(exerciseWorkSecs);
        ((TextView) findViewById(R.id.secs15)).setText(exerciseWorkSecs);

        //========================================================================================================
        //  Inicializar el layout y configurar el listener
        //========================================================================================================
        final LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // Rows 1 to 15 match the exercise fields with the same number one-to-one.
        final LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        final LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        final LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        final LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        final LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        final LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        final LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        final LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        final LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);
        final LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);
        final LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);
        final LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);
        final LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);
        final LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        // Setting both flags makes a running countdown cancel on its next tick, and onPause does
        // not schedule a restart. After returning, the user taps play to continue from the saved
        // time. The detail screen receives the four fields of this row as extras under "titulo",
        // "desc", "gif" and "video".
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(Act02Full.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGifUrl1);
                intent.putExtra("video", exerciseVideoUrl1);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(Act02Full.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGifUrl2);
                intent.putExtra("video", exerciseVideoUrl2);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(Act02Full.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGifUrl3);
                intent.putExtra("video", exerciseVideoUrl3);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(Act02Full.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGifUrl4);
                intent.putExtra("video", exerciseVideoUrl4);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(Act02Full.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGifUrl5);
                intent.putExtra("video", exerciseVideoUrl5);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(Act02Full.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGifUrl6);
                intent.putExtra("video", exerciseVideoUrl6);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(Act02Full.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGifUrl7);
                intent.putExtra("video", exerciseVideoUrl7);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(Act02Full.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGifUrl8);
                intent.putExtra("video", exerciseVideoUrl8);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(Act02Full.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGifUrl9);
                intent.putExtra("video", exerciseVideoUrl9);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(Act02Full.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGifUrl10);
                intent.putExtra("video", exerciseVideoUrl10);
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(Act02Full.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGifUrl11);
                intent.putExtra("video", exerciseVideoUrl11);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(Act02Full.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGifUrl12);
                intent.putExtra("video", exerciseVideoUrl12);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(Act02Full.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGifUrl13);
                intent.putExtra("video", exerciseVideoUrl13);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(Act02Full.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGifUrl14);
                intent.putExtra("video", exerciseVideoUrl14);
                startActivity(intent);
            }
        });

        // Last row. Every row repeats the same pattern and differs only in the suffix of the
        // fields it passes.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(Act02Full.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGifUrl15);
                intent.putExtra("video", exerciseVideoUrl15);
                startActivity(intent);
            }
        });

        //========================================================================================================
        //  Barra de tiempo de cuenta regresiva
        //========================================================================================================

        progressBar = findViewById(R.id.progressBar);
        // Rotar ProgressBar 180 grados
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // This start prompt stays visible until the first tick clears it.
        statusText.setText(R.string.start);

        // Created before any start is possible, because startCountdown and the pause button call
        // speak on it.
        speech = new TextToSpeaker();
        speech.init(this);

        // =================================================================================================================================================
        // Botones de navegación
        // =================================================================================================================================================

        final ImageView buttonClose = findViewById(R.id.buttonClose);
        // Close takes the back path, so it also sets leaving and returns to MainActivity.
        buttonClose.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {onBackPressed();}});

        final ImageView buttonMenu = findViewById(R.id.buttonMenu);
        // Leaves both countdown flags unchanged.
        buttonMenu.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {new MenuDialog(Act02Full.this);}});

        final ImageView buttonEditar = findViewById(R.id.buttonEditar);
        // navigating makes a running countdown stop on its next tick. Because onPause then sees
        // the flag, closing settings does not restart the countdown; the play button does.
        buttonEditar.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {navigating = true;
            Intent intent = new Intent(getApplication(), UserSettingsActivity.class); // GoTo new activity
            startActivity(intent);}});
        // Assigned here, after the listeners are wired but before any of them or onResume can
        // start a countdown that reads it.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        final ImageView buttonInfo = findViewById(R.id.buttonInfo);
        // Opening the info dialog also stops the countdown through navigating. Dismissing the
        // dialog does not resume it; the play button does.
        buttonInfo.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {navigating = true; new InfoDialog(Act02Full.this);
        }});

        final ImageView continuar = findViewById(R.id.continuar);
        // Each tap starts a fresh timer from remainingMillis, and startCountdown cancels the
        // previous one first.
        continuar.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {startCountdown();}});

        final ImageView pausa = findViewById(R.id.pausa);
        // Pause only sets navigating. The running timer cancels itself on its next tick, within
        // about 100 ms, and remainingMillis keeps the last ticked value for the next play.
        pausa.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {
            if(preferences.getBoolean("voz", true)) {
                String speak = (getResources().getString(R.string.sn_pause));
                speech.speak(speak);
            }
            // Set after the prompt, so the spoken pause and the stop of the count happen together.
            navigating = true;
        }});

            Intent intent = getIntent();
            // Passes the launching intent to onNewIntent once, after all views and handlers exist.
            onNewIntent(intent);
    }

    // ===========================================================================================================================================================
    //                                                      DIALOGOS DE ALERTAS
    // ===========================================================================================================================================================
    public class InfoDialog {
        /**
         * The dialog is built and shown entirely in this constructor, so callers only create the
         * object. It reads the static setup fields and so shows the duration and level that
         * onCreate last chose.
         */
        InfoDialog(Context act) {
            final Dialog dialog = new Dialog(act);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The back key can dismiss the dialog as well as the OK button.
            dialog.setCancelable(true);
            // The default window background is replaced with a transparent one, so only the
            // layout's own drawing is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full width, height wrapped to the content. This must follow setContentView so the
            // window keeps this size.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); // Ancho | Alto
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Anchored to the bottom of the screen with the animation style set above.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            final TextView dialogTextRutina = dialog.findViewById(R.id.textRutina);
            dialogTextRutina.setText(workoutTitleRes);

            final TextView dialogTextDesc = dialog.findViewById(R.id.textDesc);
            dialogTextDesc.setText(workoutDescRes);

            final TextView dialogTextDuration = dialog.findViewById(R.id.textTimeEx);
            // Work and rest seconds are shown as the stored strings, with no unit added here.
            dialogTextDuration.setText(exerciseWorkSecs);

            final TextView dialogTextTime = dialog.findViewById(R.id.textTimeRest);
            dialogTextTime.setText(exerciseRestSecs);

            final TextView dialogTextLevel = dialog.findViewById(R.id.textCoach);
            dialogTextLevel.setText(levelRes);

            final Button dialogButton = dialog.findViewById(R.id.buttonOk);
            dialogButton.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {dialog.dismiss();}});
            // Shown at once; the dialog object is kept only by the OK listener's closure.
            dialog.show();
        }
    }

    @Override public void onBackPressed() {
        // Setting leaving stops a running countdown on its next tick and keeps onFinish from
        // opening ActFrags. The activity then finishes and opens MainActivity instead of the
        // default back behavior.
        leaving = true;
        finish(); startActivity(new Intent(this, MainActivity.class));}

    /** Called when leaving the activity */
    @Override public void onPause() {
        // Pauses the banner while the activity is not in the foreground.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(navigating || leaving)) {
            // Cancels only a countdown that is running on its own and marks it for restart. One
            // already stopped by a pause, info, settings, a detail row or back stays stopped and
            // has no restart scheduled.
            countdown.cancel();
            restartOnResume = true;
        }

        super.onPause();
    }

    /** Called when returning to the activity */
    @Override public void onResume() {super.onResume();
        // Resumes from remainingMillis, so time spent away does not count against the countdown.
        // It also resets the flags and speaks the start prompt again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }

        // Resumes the banner paused in onPause.
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called when the activity is destroyed */
    @Override public void onDestroy() {
        // Releases the banner before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();}
}
