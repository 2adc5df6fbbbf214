/*
 * Shows the start screen for one workout day. It reads the level and equipment flags from the
 * "Plan02" preferences and fills static fields with header data plus fifteen exercise titles,
 * descriptions, GIF sources and video references, which the list, the click handlers and
 * InfoDialog then read. A TickCountdown counts down from timeLeftMillis, updating a text view and
 * a progress bar, and on finishing opens ActFrags. userPaused and detailOpened, shared by
 * handlers, ticks and onPause, stop it, and onPause/onResume restart one stopped by leaving the
 * screen. An adaptive banner loads after layout and is hidden for subscribers.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S2.Dia12;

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

import androidx.appcompat.app.AppCompatActivity;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.Plan2Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S1.Dia01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan5.Plan5Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan8.Plan8Act;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

public class Dia12ActTime extends AppCompatActivity {

    // Vars para leer Nvo Datos de otras Activities
    public static int planeTitleRes, routineTitleRes, levelRes, coachRes, dayTitleRes, imageRes, descRes;
    /**
     * Header values are written in onCreate and read again by InfoDialog. exerciseSeconds and
     * restSeconds are strings because they go straight into TextViews; for level2 they become "40"
     * and "60".
     */
    public static String dayNumber, exerciseSeconds, restSeconds, equipmentLabel;

    // Configuración de Ejercicios (Títulos, Descripciones, Mls, Videos)
    public static String exercise01Gif, exercise02Gif, exercise03Gif, exercise04Gif, exercise05Gif,
            exercise06Gif, exercise07Gif, exercise08Gif, exercise09Gif, exercise10Gif, exercise11Gif,exercise12Gif,exercise13Gif,
            exercise14Gif,exercise15Gif;
    /**
     * Each exercise has four parallel fields (Gif, Video, Title, Desc) with the same number. The
     * equipment branch in onCreate fills all four, and the list rows, the Glide loads and the
     * detail click handlers read them by that number. onFinish also reads exercise01Title to
     * announce the first exercise.
     */
    public static String exercise01Video, exercise02Video, exercise03Video, exercise04Video, exercise05Video,
            exercise06Video, exercise07Video, exercise08Video, exercise09Video, exercise10Video, exercise11Video,exercise12Video,exercise13Video,
            exercise14Video,exercise15Video;
    public static String exercise01Title, exercise02Title, exercise03Title, exercise04Title, exercise05Title,
            exercise06Title, exercise07Title, exercise08Title, exercise09Title, exercise10Title, exercise11Title,exercise12Title,exercise13Title,
            exercise14Title,exercise15Title;
    public static String exercise01Desc, exercise02Desc, exercise03Desc, exercise04Desc, exercise05Desc,
            exercise06Desc, exercise07Desc, exercise08Desc, exercise09Desc, exercise10Desc, exercise11Desc,exercise12Desc,exercise13Desc,
            exercise14Desc,exercise15Desc;

    /**
     * Created and initialised in onCreate. startCountdown and the pause handler call speak on it,
     * and both can only run after onCreate has assigned it.
     */
    private TextToSpeaker speech = null;// sound
    /**
     * Set by the pause, info, settings and list-row handlers, and cleared only by startCountdown.
     * onTick cancels the countdown while it is set, and onPause then leaves restartOnResume false.
     */
    private boolean userPaused = false; // variable para el pause
    /**
     * Set only by the fifteen list-row handlers, together with userPaused. It has the same effect
     * on onTick, onFinish and onPause as userPaused.
     */
    private boolean detailOpened = false; // variable para detener temporizador
    /**
     * The countdown starts from this value, and each tick overwrites it with the time still
     * remaining. startCountdown therefore resumes where the last tick left off: a pause at 6300 ms
     * restarts a fresh countdown of 6300 ms.
     */
    private long timeLeftMillis = 10000; // milisegundos iniciales
    private TickCountdown countdown;
    /**
     * Set only when onPause cancels a countdown that was running. onResume consumes it exactly
     * once.
     */
    private boolean restartOnResume = false;
    private TextView timerText, startLabel;
    private ProgressBar progressBar;
    /**
     * The default shared preferences. The "pito" (alert sound) and "voz" (speech) keys are read
     * with a default of true, so both are on until a setting turns them off.
     */
    private SharedPreferences prefs;

    //**** Para obtener data Level de Plan  ####
    SharedPreferences planPrefs;

    //ADS COMPRA IN-APP & AD MOB
    private FrameLayout adContainer;
    /**
     * Stays null until the posted loadAd runs. That is why onPause, onResume and onDestroy check
     * it before use.
     */
    private AdView adView;

    // Volver al plan según el nivel
    @Override
    public void onBackPressed() {
        // finish() only schedules closing this activity. The intents below are still started from
        // this context.
        finish();

        // Retornar elementos
        planPrefs = getSharedPreferences("Plan02", Context.MODE_PRIVATE);
        // The first true flag in the order level1, level2, level3 picks the plan screen. level1
        // defaults to true, so with nothing stored the user returns to Plan2Act. If all three are
        // stored false, no screen is started and this one just closes.
        boolean isBasico = planPrefs.getBoolean("level1", true);
        boolean isIntermedio = planPrefs.getBoolean("level2", false);
        boolean isAvanzado = planPrefs.getBoolean("level3", false);

        if (isBasico) {
            Intent startAct;
            startAct = new Intent(this, Plan2Act.class);
            startActivity(startAct);
        } else if (isIntermedio) {
            Intent startAct;
            startAct = new Intent(this, Plan5Act.class);
            startActivity(startAct);
        } else if (isAvanzado) {
            Intent startAct;
            startAct = new Intent(this, Plan8Act.class);
            startActivity(startAct);
        }
    }

    /**
     * Converts the available width from pixels to density-independent units, which the anchored
     * adaptive banner size needs. For example, a 1080 px container at density 2.75 gives
     * (int)(392.7) = 392.
     */
    private AdSize adSize() {

        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // getWidth() returns 0 before the container has been laid out. The fallback below uses the
        // full screen width in that case.
        float widthPixels = adContainer.getWidth();
        // Si el contenedor aún no tiene ancho, usar el de la pantalla
        if (widthPixels == 0f) {
            widthPixels = outMetrics.widthPixels;
        }

        // The cast truncates rather than rounds, so the banner is never wider than the measured
        // space.
        int adWidth = (int) (widthPixels / density);

        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a fresh AdView on every call. adSize() reads the container width, so this must run
     * after layout, which is why onCreate posts it.
     */
    private void loadAd() {
        // Step 1 - Create an AdView and set the ad unit ID on it.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000"); //ID DE ANUNCIO
        // Clears any earlier AdView so repeated calls do not stack banners in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size must be set before loadAd; an AdView without a size cannot load.
        AdSize adaptiveSize = adSize();
        // Step 4 - Set the adaptive ad size on the ad view.
        adView.setAdSize(adaptiveSize);
        // Step 5 - Start loading the ad in the background.

        AdRequest adRequest = (new AdRequest.Builder().build());
        // Runs asynchronously. The banner appears in the container when the request completes.
        adView.loadAd(adRequest);
    }

    // Iniciar Countdown Timer
    private void startCountdown() {
        // Clearing both flags here is what lets the new countdown's ticks run instead of
        // cancelling at once. Every resume path (Continuar, onResume) goes through this method.
        userPaused = false;
        detailOpened = false;

        // Cancelling the old instance keeps two countdowns from updating the views and firing
        // onFinish twice. This matters when Continuar is pressed while a countdown is running.
        if (countdown != null) countdown.cancel();
        // Starts from the remaining time stored by the last tick, not from a fixed duration. The
        // second argument is the tick interval passed to TickCountdown.
        countdown = new TickCountdown(timeLeftMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Pausing only sets flags, and the countdown is actually stopped here on its next
                // tick. timeLeftMillis is not updated on this path, so it keeps the value from the
                // previous tick.
                if(userPaused || detailOpened) {
                    cancel();
                } else {
                    // Animación final del TimerView
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    startLabel.setText("");
                    // Both displays are derived from the remaining time. At 7450 ms the text shows
                    // 7 (integer division by 1000) and the bar shows 74 (division by 100). The
                    // initial 10000 ms maps to 100.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);

                    // Saving the remaining time here is what lets a later startCountdown resume
                    // from it after a pause or onPause.
                    timeLeftMillis = millisUntilFinished;
                }
            }
            @Override
            public void onFinish() {
                // A pause flag set after the last tick would otherwise still launch the next
                // screen.
                if(userPaused || detailOpened) return;
                // Sound, voz y vibración
                if(prefs.getBoolean("pito",true)){
                    AlertSound.playAlert(getApplicationContext());
                }
                if(prefs.getBoolean("voz",true)){
                    // Announces the first exercise of the list just before ActFrags opens.
                    String speakTitle = exercise01Title;
                    speech.speak(speakTitle);
                }
                // Empties the bar so it does not show the last tick's value during the transition.
                progressBar.setProgress(0);
                // Dirigirse a Actividad siguiente
                Intent startAct;
                // ActFrags is the screen that follows the countdown, shared with the S1 Dia01
                // package.
                startAct = new Intent(Dia12ActTime.this, ActFrags.class);
                startActivity(startAct);
                // Passing 0 for both animations makes the switch to ActFrags immediate.
                overridePendingTransition(0, 0);

                // Finalizar Activity actual
                finishAffinity();
            }
        };
        // The start announcement is spoken after start(), so every resume, including Continuar
        // during a run, says it again.
        countdown.start();

        if(prefs.getBoolean("voz",true)){
            String speakTitle = getResources().getString(R.string.start2);
            speech.speak(speakTitle);
        }
    }

    // SharedPreference SUBS
    private SharedPreferences prefs() {
        // Subscription flags live in their own preference file, separate from the default
        // preferences and "Plan02".
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Reads the key with a default of false, so a missing flag counts as not set.
     */
    public boolean isFlagSet(String arg){
        return prefs().getBoolean(arg, false);
    }

    /**
     * Has the same body as isFlagSet: a missing key means not subscribed.
     */
    public boolean isSubscribed(String arg){
        return prefs().getBoolean(arg, false);
    }

    // On Create
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so the activity is not rebuilt by rotation during a
        // countdown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // All findViewById calls below depend on this layout, so it must be set first.
        setContentView(R.layout.activity_clase_planes);

        // Versión del SDK de anuncios
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Dispositivos de prueba
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build());

        // Start Adaptive Banners

        // Step 1 - Get adContainer.
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four flags hides the banner container; all four must be false or missing
        // for it to show.
        if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY) || isSubscribed(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Step 2 - Post a Runnable to the container view because its width is initially zero.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the first layout pass, so adContainer.getWidth() in adSize is
                // normally non-zero by then.
                loadAd();
            }
        });
        // End Adaptive Banners

        // Verificar NIVEL
        planPrefs = getSharedPreferences("Plan02", Context.MODE_PRIVATE);
        // Same defaults as onBackPressed: without stored values the screen uses level1.
        boolean level1 = planPrefs.getBoolean("level1", true);
        boolean level2 = planPrefs.getBoolean("level2", false);
        boolean level3 = planPrefs.getBoolean("level3", false);
        // Verificar TIPO EQUIPO
        boolean equip1 = planPrefs.getBoolean("equip1", true);  //CON/SIN EQ
        // equip1 defaults to true, so the bodyweight list is used unless the stored values say
        // otherwise.
        boolean equip2 = planPrefs.getBoolean("equip2", false); //RESISTENCIA

        // The first true level sets both times and the level label. For example, level3 gives 45 s
        // of exercise and 55 s of rest. If none is true, the static fields keep their previous
        // values.
        if (level1) {
            restSeconds = "65";
            exerciseSeconds = "35";
            levelRes = R.string.levelFacil;
        } else if (level2) {
            restSeconds = "60";
            exerciseSeconds = "40";
            levelRes = R.string.levelMedio;
        } else if (level3) {
            restSeconds = "55";
            exerciseSeconds = "45";
            levelRes = R.string.levelDificil;
        }

        // Título Day # y PLANES --- INICIO EJERCICIO (ENCABEZADO)
        dayNumber = "6";
        // Fixed header values for this day. InfoDialog reads them as well.
        dayTitleRes = R.string.dia6;
        routineTitleRes = R.string.Lower_Body;
        imageRes = R.drawable.hiit_08;
        planeTitleRes = R.string.planes_02;
        coachRes = R.string.planes_02_coach;
        descRes = R.string.Desc_PorMusculo_25;

        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(routineTitleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);
        ((TextView) findViewById(R.id.textDia)).setText(dayNumber);

        // equip1 is checked first, so it wins if both flags are true. If neither is true, the
        // exercise fields keep their previous values.
        if (equip1) {
            equipmentLabel = getResources().getString(R.string.sinEquipo);

            exercise01Title = getResources().getString(R.string.z46);
            exercise01Desc = getResources().getString(R.string.Desc_z46);
            exercise01Gif = ExerciseImages.exerciseImage46;
            exercise01Video = StringConstants.z46Video;

            exercise02Title = getResources().getString(R.string.z47);
            exercise02Desc = getResources().getString(R.string.Desc_z47);
            exercise02Gif = ExerciseImages.exerciseImage47;
            exercise02Video = StringConstants.z47Video;

            exercise03Title = getResources().getString(R.string.z48);
            exercise03Desc = getResources().getString(R.string.Desc_z48);
            exercise03Gif = ExerciseImages.exerciseImage48;
            exercise03Video = StringConstants.z48Video;

            exercise04Title = getResources().getString(R.string.z49);
            exercise04Desc = getResources().getString(R.string.Desc_z49);
            exercise04Gif = ExerciseImages.exerciseImage49;
            exercise04Video = StringConstants.z49Video;

            exercise05Title = getResources().getString(R.string.z50);
            exercise05Desc = getResources().getString(R.string.Desc_z50);
            exercise05Gif = ExerciseImages.exerciseImage50;
            exercise05Video = StringConstants.z50Video;

            exercise06Title = getResources().getString(R.string.z51);
            exercise06Desc = getResources().getString(R.string.Desc_z51);
            exercise06Gif = ExerciseImages.exerciseImage51;
            exercise06Video = StringConstants.z51Video;

            exercise07Title = getResources().getString(R.string.z53);
            exercise07Desc = getResources().getString(R.string.Desc_z53);
            exercise07Gif = ExerciseImages.exerciseImage53;
            exercise07Video = StringConstants.z53Video;

            exercise08Title = getResources().getString(R.string.z62);
            exercise08Desc = getResources().getString(R.string.Desc_z62);
            exercise08Gif = ExerciseImages.exerciseImage62;
            exercise08Video = StringConstants.z62Video;

            exercise09Title = getResources().getString(R.string.z76);
            exercise09Desc = getResources().getString(R.string.Desc_z76);
            exercise09Gif = ExerciseImages.exerciseImage76;
            exercise09Video = StringConstants.z76Video;

            exercise10Title = getResources().getString(R.string.z77);
            exercise10Desc = getResources().getString(R.string.Desc_z77);
            exercise10Gif = ExerciseImages.exerciseImage77;
            exercise10Video = StringConstants.z77Video;

            exercise11Title = getResources().getString(R.string.z78);
            exercise11Desc = getResources().getString(R.string.Desc_z78);
            exercise11Gif = ExerciseImages.exerciseImage78;
            exercise11Video = StringConstants.z78Video;

            exercise12Title = getResources().getString(R.string.z79);
            exercise12Desc = getResources().getString(R.string.Desc_z79);
            exercise12Gif = ExerciseImages.exerciseImage79;
            exercise12Video = StringConstants.z79Video;

            exercise13Title = getResources().getString(R.string.z84);
            exercise13Desc = getResources().getString(R.string.Desc_z84);
            exercise13Gif = ExerciseImages.exerciseImage84;
            exercise13Video = StringConstants.z84Video;

            exercise14Title = getResources().getString(R.string.z85);
            exercise14Desc = getResources().getString(R.string.Desc_z85);
            exercise14Gif = ExerciseImages.exerciseImage85;
            exercise14Video = StringConstants.z85Video;

            exercise15Title = getResources().getString(R.string.z87);
            exercise15Desc = getResources().getString(R.string.Desc_z87);
            exercise15Gif = ExerciseImages.exerciseImage87;
            exercise15Video = StringConstants.z87Video;

        } else if (equip2) {
            // In this branch the title and description of each exercise come from the same string
            // resource.
            equipmentLabel = getResources().getString(R.string.bandas);;

            exercise01Title = getResources().getString(R.string.bandas_01);
            exercise01Desc = getResources().getString(R.string.bandas_01);
            exercise01Gif = ExerciseImages.resistanceBandImage01;
            exercise01Video = StringConstants.bandas01Video;

            exercise02Title = getResources().getString(R.string.bandas_05);
            exercise02Desc = getResources().getString(R.string.bandas_05);
            exercise02Gif = ExerciseImages.resistanceBandImage05;
            exercise02Video = StringConstants.bandas05Video;

            exercise03Title = getResources().getString(R.string.bandas_06);
            exercise03Desc = getResources().getString(R.string.bandas_06);
            exercise03Gif = ExerciseImages.resistanceBandImage06;
            exercise03Video = StringConstants.bandas06Video;

            exercise04Title = getResources().getString(R.string.bandas_09);
            exercise04Desc = getResources().getString(R.string.bandas_09);
            exercise04Gif = ExerciseImages.resistanceBandImage09;
            exercise04Video = StringConstants.bandas09Video;

            exercise05Title = getResources().getString(R.string.bandas_10);
            exercise05Desc = getResources().getString(R.string.bandas_10);
            exercise05Gif = ExerciseImages.resistanceBandImage10;
            exercise05Video = StringConstants.bandas10Video;

            exercise06Title = getResources().getString(R.string.bandas_15);
            exercise06Desc = getResources().getString(R.string.bandas_15);
            exercise06Gif = ExerciseImages.resistanceBandImage15;
            exercise06Video = StringConstants.bandas15Video;

            exercise07Title = getResources().getString(R.string.bandas_18);
            exercise07Desc = getResources().getString(R.string.bandas_18);
            exercise07Gif = ExerciseImages.resistanceBandImage18;
            exercise07Video = StringConstants.bandas18Video;

            exercise08Title = getResources().getString(R.string.bandas_23);
            exercise08Desc = getResources().getString(R.string.bandas_23);
            exercise08Gif = ExerciseImages.resistanceBandImage23;
            exercise08Video = StringConstants.bandas23Video;

            exercise09Title = getResources().getString(R.string.bandas_24);
            exercise09Desc = getResources().getString(R.string.bandas_24);
            exercise09Gif = ExerciseImages.resistanceBandImage24;
            exercise09Video = StringConstants.bandas24Video;

            exercise10Title = getResources().getString(R.string.bandas_27);
            exercise10Desc = getResources().getString(R.string.bandas_27);
            exercise10Gif = ExerciseImages.resistanceBandImage27;
            exercise10Video = StringConstants.bandas27Video;

            exercise11Title = getResources().getString(R.string.bandas_28);
            exercise11Desc = getResources().getString(R.string.bandas_28);
            exercise11Gif = ExerciseImages.resistanceBandImage28;
            exercise11Video = StringConstants.bandas28Video;

            exercise12Title = getResources().getString(R.string.bandas_30);
            exercise12Desc = getResources().getString(R.string.bandas_30);
            exercise12Gif = ExerciseImages.resistanceBandImage30;
            exercise12Video = StringConstants.bandas30Video;

            exercise13Title = getResources().getString(R.string.bandas_32);
            exercise13Desc = getResources().getString(R.string.bandas_32);
            exercise13Gif = ExerciseImages.resistanceBandImage32;
            exercise13Video = StringConstants.bandas32Video;

            exercise14Title = getResources().getString(R.string.bandas_01);
            exercise14Desc = getResources().getString(R.string.bandas_01);
            exercise14Gif = ExerciseImages.resistanceBandImage01;
            exercise14Video = StringConstants.bandas01Video;

            exercise15Title = getResources().getString(R.string.bandas_05);
            exercise15Desc = getResources().getString(R.string.bandas_05);
            exercise15Gif = ExerciseImages.resistanceBandImage05;
            exercise15Video = StringConstants.bandas05Video;

        }

        // EJERCICIOS - LISTA
        TextView exercise01Text = findViewById(R.id.text01);
        // Each row shows the title chosen by the equipment branch above. The numbered fields and
        // the text01..text15 ids line up one to one.
        exercise01Text.setText(exercise01Title);

        TextView exercise02Text = findViewById(R.id.text02);
        exercise02Text.setText(exercise02Title);

        TextView exercise03Text = findViewById(R.id.text03);
        exercise03Text.setText(exercise03Title);

        TextView exercise04Text = findViewById(R.id.text04);
        exercise04Text.setText(exercise04Title);

        TextView exercise05Text = findViewById(R.id.text05);
        exercise05Text.setText(exercise05Title);

        TextView exercise06Text = findViewById(R.id.text06);
        exercise06Text.setText(exercise06Title);

        TextView exercise07Text = findViewById(R.id.text07);
        exercise07Text.setText(exercise07Title);

        TextView exercise08Text = findViewById(R.id.text08);
        exercise08Text.setText(exercise08Title);

        TextView exercise09Text = findViewById(R.id.text09);
        exercise09Text.setText(exercise09Title);

        TextView exercise10Text = findViewById(R.id.text10);
        exercise10Text.setText(exercise10Title);

        TextView exercise11Text = findViewById(R.id.text11);
        exercise11Text.setText(exercise11Title);

        TextView exercise12Text = findViewById(R.id.text12);
        exercise12Text.setText(exercise12Title);

        TextView exercise13Text = findViewById(R.id.text13);
        exercise13Text.setText(exercise13Title);

        TextView exercise14Text = findViewById(R.id.text14);
        exercise14Text.setText(exercise14Title);

        TextView exercise15Text = findViewById(R.id.text15);
        exercise15Text.setText(exercise15Title);

        // Definir GIFS
        GifImageView exercise01GifImage = findViewById(R.id.gif01);
        // Glide.with(this) ties each load to this activity's lifecycle, and loads stop when it is
        // destroyed. The source is whatever string the equipment branch stored in the Gif field.
        Glide.with(this).load(exercise01Gif).into(exercise01GifImage);

        GifImageView exercise02GifImage = findViewById(R.id.gif02);
        Glide.with(this).load(exercise02Gif).into(exercise02GifImage);

        GifImageView exercise03GifImage = findViewById(R.id.gif03);
        Glide.with(this).load(exercise03Gif).into(exercise03GifImage);

        GifImageView exercise04GifImage = findViewById(R.id.gif04);
        Glide.with(this).load(exercise04Gif).into(exercise04GifImage);

        GifImageView exercise05GifImage = findViewById(R.id.gif05);
        Glide.with(this).load(exercise05Gif).into(exercise05GifImage);

        GifImageView exercise06GifImage = findViewById(R.id.gif06);
        Glide.with(this).load(exercise06Gif).into(exercise06GifImage);

        GifImageView exercise07GifImage = findViewById(R.id.gif07);
        Glide.with(this).load(exercise07Gif).into(exercise07GifImage);

        GifImageView exercise08GifImage = findViewById(R.id.gif08);
        Glide.with(this).load(exercise08Gif).into(exercise08GifImage);

        GifImageView exercise09GifImage = findViewById(R.id.gif09);
        Glide.with(this).load(exercise09Gif).into(exercise09GifImage);

        GifImageView exercise10GifImage = findViewById(R.id.gif10);
        Glide.with(this).load(exercise10Gif).into(exercise10GifImage);

        GifImageView exercise11GifImage = findViewById(R.id.gif11);
        Glide.with(this).load(exercise11Gif).into(exercise11GifImage);

        GifImageView exercise12GifImage = findViewById(R.id.gif12);
        Glide.with(this).load(exercise12Gif).into(exercise12GifImage);

        GifImageView exercise13GifImage = findViewById(R.id.gif13);
        Glide.with(this).load(exercise13Gif).into(exercise13GifImage);

        GifImageView exercise14GifImage = findViewById(R.id.gif14);
        Glide.with(this).load(exercise14Gif).into(exercise14GifImage);

        GifImageView exercise15GifImage = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(exercise15GifImage);

        // Definir Time (Segundos) por ejer
        TextView exercise01Secs = findViewById(R.id.secs01);
        // Every row shows the same per-exercise time, taken from the level branch.
        exercise01Secs.setText(exerciseSeconds);

        TextView exercise02Secs = findViewById(R.id.secs02);
        exercise02Secs.setText(exerciseSeconds);

        TextView exercise03Secs = findViewById(R.id.secs03);
        exercise03Secs.setText(exerciseSeconds);

        TextView exercise04Secs = findViewById(R.id.secs04);
        exercise04Secs.setText(exerciseSeconds);

        TextView exercise05Secs = findViewById(R.id.secs05);
        exercise05Secs.setText(exerciseSeconds);

        TextView exercise06Secs = findViewById(R.id.secs06);
        exercise06Secs.setText(exerciseSeconds);

        TextView exercise07Secs = findViewById(R.id.secs07);
        exercise07Secs.setText(exerciseSeconds);

        TextView exercise08Secs = findViewById(R.id.secs08);
        exercise08Secs.setText(exerciseSeconds);

        TextView exercise09Secs = findViewById(R.id.secs09);
        exercise09Secs.setText(exerciseSeconds);

        TextView exercise10Secs = findViewById(R.id.secs10);
        exercise10Secs.setText(exerciseSeconds);

        TextView exercise11Secs = findViewById(R.id.secs11);
        exercise11Secs.setText(exerciseSeconds);

        TextView exercise12Secs = findViewById(R.id.secs12);
        exercise12Secs.setText(exerciseSeconds);

        TextView exercise13Secs = findViewById(R.id.secs13);
        exercise13Secs.setText(exerciseSeconds);

        TextView exercise14Secs = findViewById(R.id.secs14);
        exercise14Secs.setText(exerciseSeconds);

        TextView exercise15Secs = findViewById(R.id.secs15);
        exercise15Secs.setText(exerciseSeconds);

        // EJERCICIOS - ON CLICK ITEM
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // The row containers are looked up first, and each gets a click handler that opens the
        // detail screen for its own exercise.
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

        // Setting both flags lets the next tick cancel the countdown, and onPause then leaves
        // restartOnResume false. The timer stays stopped after returning from the detail screen
        // until Continuar is pressed. The extras keys "titulo", "desc", "gif" and "video" are what
        // DetailActCls receives. All fifteen handlers below follow this pattern with their own
        // fields.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausa Temporizador
                userPaused = true;
                detailOpened = true;
                // Data -- INICIO ACTIVITY
                Intent startAct;
                startAct = new Intent(Dia12ActTime.this, DetailActCls.class);
                startAct.putExtra("titulo", exercise01Title);
                startAct.putExtra("desc", exercise01Desc);
                startAct.putExtra("gif", exercise01Gif);
                startAct.putExtra("video", exercise01Video);
                startActivity(startAct);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausa Temporizador
                userPaused = true;
                detailOpened = true;
                // Data -- INICIO ACTIVITY
                Intent startAct;
                startAct = new Intent(Dia12ActTime.this, DetailActCls.class);
                startAct.putExtra("titulo", exercise02Title);
                startAct.putExtra("desc", exercise02Desc);
                startAct.putExtra("gif", exercise02Gif);
                startAct.putExtra("video", exercise02Video);
                startActivity(startAct);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausa Temporizador
                userPaused = true;
                detailOpened = true;
                // Data -- INICIO ACTIVITY
                Intent startAct;
                startAct = new Intent(Dia12ActTime.this, DetailActCls.class);
                startAct.putExtra("titulo", exercise03Title);
                startAct.putExtra("desc", exercise03Desc);
                startAct.putExtra("gif", exercise03Gif);
                startAct.putExtra("video", exercise03Video);
                startActivity(startAct);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausa Temporizador
                userPaused = true;
                detailOpened = true;
                // Data -- INICIO ACTIVITY
                Intent startAct;
                startAct = new Intent(Dia12ActTime.this, DetailActCls.class);
                startAct.putExtra("titulo", exercise04Title);
                startAct.putExtra("desc", exercise04Desc);
                startAct.putExtra("gif", exercise04Gif);
                startAct.putExtra("video", exercise04Video);
                startActivity(startAct);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausa Temporizador
                userPaused = true;
                detailOpened = true;
                // Data -- INICIO ACTIVITY
                Intent startAct;
                startAct = new Intent(Dia12ActTime.this, DetailActCls.class);
                startAct.putExtra("titulo", exercise05Title);
                startAct.putExtra("desc", exercise05Desc);
                startAct.putExtra("gif", exercise05Gif);
                startAct.putExtra("video", exercise05Video);
                startActivity(startAct);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausa Temporizador
                userPaused = true;
                detailOpened = true;
                // Data -- INICIO ACTIVITY
                Intent startAct;
                startAct = new Intent(Dia12ActTime.this, DetailActCls.class);
                startAct.putExtra("titulo", exercise06Title);
                startAct.putExtra("desc", exercise06Desc);
                startAct.putExtra("gif", exercise06Gif);
                startAct.putExtra("video", exercise06Video);
                startActivity(startAct);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausa Temporizador
                userPaused = true;
                detailOpened = true;
                // Data -- INICIO ACTIVITY
                Intent startAct;
                startAct = new Intent(Dia12ActTime.this, DetailActCls.class);
                startAct.putExtra("titulo", exercise07Title);
                startAct.putExtra("desc", exercise07Desc);
                startAct.putExtra("gif", exercise07Gif);
                startAct.putExtra("video", exercise07Video);
                startActivity(startAct);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausa Temporizador
                userPaused = true;
                detailOpened = true;
                // Data -- INICIO ACTIVITY
                Intent startAct;
                startAct = new Intent(Dia12ActTime.this, DetailActCls.class);
                startAct.putExtra("titulo", exercise08Title);
                startAct.putExtra("desc", exercise08Desc);
                startAct.putExtra("gif", exercise08Gif);
                startAct.putExtra("video", exercise08Video);
                startActivity(startAct);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausa Temporizador
                userPaused = true;
                detailOpened = true;
                // Data -- INICIO ACTIVITY
                Intent startAct;
                startAct = new Intent(Dia12ActTime.this, DetailActCls.class);
                startAct.putExtra("titulo", exercise09Title);
                startAct.putExtra("desc", exercise09Desc);
                startAct.putExtra("gif", exercise09Gif);
                startAct.putExtra("video", exercise09Video);
                startActivity(startAct);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausa Temporizador
                userPaused = true;
                detailOpened = true;
                // Data -- INICIO ACTIVITY
                Intent startAct;
                startAct = new Intent(Dia12ActTime.this, DetailActCls.class);
                startAct.putExtra("titulo", exercise10Title);
                startAct.putExtra("desc", exercise10Desc);
                startAct.putExtra("gif", exercise10Gif);
                startAct.putExtra("video", exercise10Video);
                startActivity(startAct);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausa Temporizador
                userPaused = true;
                detailOpened = true;
                // Data -- INICIO ACTIVITY
                Intent startAct;
                startAct = new Intent(Dia12ActTime.this, DetailActCls.class);
                startAct.putExtra("titulo", exercise11Title);
                startAct.putExtra("desc", exercise11Desc);
                startAct.putExtra("gif", exercise11Gif);
                startAct.putExtra("video", exercise11Video);
                startActivity(startAct);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausa Temporizador
                userPaused = true;
                detailOpened = true;
                // Data -- INICIO ACTIVITY
                Intent startAct;
                startAct = new Intent(Dia12ActTime.this, DetailActCls.class);
                startAct.putExtra("titulo", exercise12Title);
                startAct.putExtra("desc", exercise12Desc);
                startAct.putExtra("gif", exercise12Gif);
                startAct.putExtra("video", exercise12Video);
                startActivity(startAct);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausa Temporizador
                userPaused = true;
                detailOpened = true;
                // Data -- INICIO ACTIVITY
                Intent startAct;
                startAct = new Intent(Dia12ActTime.this, DetailActCls.class);
                startAct.putExtra("titulo", exercise13Title);
                startAct.putExtra("desc", exercise13Desc);
                startAct.putExtra("gif", exercise13Gif);
                startAct.putExtra("video", exercise13Video);
                startActivity(startAct);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausa Temporizador
                userPaused = true;
                detailOpened = true;
                // Data -- INICIO ACTIVITY
                Intent startAct;
                startAct = new Intent(Dia12ActTime.this, DetailActCls.class);
                startAct.putExtra("titulo", exercise14Title);
                startAct.putExtra("desc", exercise14Desc);
                startAct.putExtra("gif", exercise14Gif);
                startAct.putExtra("video", exercise14Video);
                startActivity(startAct);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausa Temporizador
                userPaused = true;
                detailOpened = true;
                // Data -- INICIO ACTIVITY
                Intent startAct;
                startAct = new Intent(Dia12ActTime.this, DetailActCls.class);
                startAct.putExtra("titulo", exercise15Title);
                startAct.putExtra("desc", exercise15Desc);
                startAct.putExtra("gif", exercise15Gif);
                startAct.putExtra("video", exercise15Video);
                startActivity(startAct);
            }
        });

        // Variables - Temporizador
        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees makes the bar fill and drain from the opposite end to its
        // default direction.
        progressBar.setRotation(180);
        // Variables - Tiempo restante
        timerText = findViewById(R.id.timer);
        startLabel = findViewById(R.id.timer2);
        // Shows the start label until the first tick clears it.
        startLabel.setText(R.string.start);

        // Sound
        speech = new TextToSpeaker();
        // Initialised here, before any countdown or the pause handler can use it.
        speech.init(this);

        // Salir CloseAct
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the back-button logic, so closing returns to the plan screen for the
                // stored level.
                onBackPressed();
            }
        });

        // Menú de Opciones
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(Dia12ActTime.this);
            }
        });

        // AJUSTES
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        // Only userPaused is set, which still makes the next tick cancel. On return, onResume does
        // not restart the countdown, because onPause saw the flag.
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausa Temporizador
                userPaused = true;
                // Intent
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // sharedPreferences
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // INFO
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        // Showing the info sheet stops the countdown on its next tick. Dismissing the sheet does
        // not restart it.
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausa Temporizador
                userPaused = true;
                // Ventana Flotante
                new InfoDialog(Dia12ActTime.this);
            }
        });

        //Continuar
        ImageView continuar = findViewById(R.id.continuar);
        // Resumes from timeLeftMillis. Pressed during a run, it cancels and restarts from the last
        // tick's remaining time.
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCountdown();
            }
        });

        //Pausa
        ImageView pausa = findViewById(R.id.pausa);
        // Speaks the pause prompt and raises the flag. The countdown itself is cancelled on its
        // next tick, and onFinish also checks the flag.
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sound, voz y vibración
                if(prefs.getBoolean("voz",true)){
                    String speakTitle = getResources().getString(R.string.sn_pause);
                    speech.speak(speakTitle);
                }
                // Variable Pause
                userPaused = true;
            }
        });

        onNewIntent(getIntent());

    }

    // Ventana Flotante para Info Exercise
    public class InfoDialog {
        /**
         * Building the object shows the dialog immediately; callers only construct it. Values come
         * from the static header fields filled in onCreate, so it must not be created before those
         * are set.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back and a tap outside can also close the sheet, not just the OK button.
            dialog.setCancelable(true);
            // The window background is transparent, so the layout's own shape shows. The window is
            // then stretched to full width and pinned to the bottom.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout((ViewGroup.LayoutParams.MATCH_PARENT), (ViewGroup.LayoutParams.WRAP_CONTENT));
            // The animation style must be set on the window attributes before show() to take
            // effect.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // SETEAR VALORES
            ((TextView) dialog.findViewById(R.id.textDia)).setText(dayNumber);
            ((TextView) dialog.findViewById(R.id.textPlanes)).setText(planeTitleRes);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(routineTitleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);
            // BTN OK
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            // OK only dismisses the sheet. The countdown stays stopped until Continuar is pressed.
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // The dialog is shown at the end of the constructor, after all its views are filled.
            dialog.show();
        }
    }

    // Ciclo de vida del AdView
    @Override
    public void onDestroy() {
        // Releases the banner. adView may still be null if the posted loadAd never ran.
        if (adView != null) {
            adView.destroy();
        }
        // Cancelling here keeps onFinish from starting ActFrags and calling finishAffinity after
        // this activity is gone.
        if (countdown != null) countdown.cancel();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting, so a later resume after a user pause does not
        // restart by accident.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            // Resumes banner activity that onPause paused.
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // Pauses the banner while the screen is not in front.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(userPaused || detailOpened)) {
            // The countdown resumes from the last tick. For example, leaving at 4200 ms restarts a
            // 4200 ms countdown in onResume.
            countdown.cancel();
            restartOnResume = true;
        }
        // The superclass call comes last, after the countdown state has been saved.
        super.onPause();
    }
}
