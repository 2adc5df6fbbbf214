/*
 * Shows day 19 of the second stretching plan as a list of fifteen exercises, each with a name, an
 * animation and a duration, plus a banner ad that subscribers don't see. It also runs a ten-second
 * start countdown; when the countdown ends, the screen opens ActFrags and closes the rest of the
 * task. onCreate fills the public static fields, hands the same fifteen exercises to
 * StretchRoutine, and wires the rows and buttons. Listeners set the paused and navigating flags,
 * and the next tick cancels the timer while remainingMillis keeps the last reported time for a
 * resume. onPause and onResume stop and restart a running countdown.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias;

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
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Plan2Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.stretch.StretchRoutine;

public class Dia19  extends AppCompatActivity  {
  /**
   * The day's resource ids and strings are static, so they keep the values the most recent
   * onCreate assigned; InfoDialog reads them directly rather than receiving them as arguments.
   */
  public static int coachRes;
  public static String dayNumber;

  public static int dayNameRes;
  public static int descRes;
  public static String exerciseDesc1;
  public static String exerciseDesc10;
  public static String exerciseDesc11;
  public static String exerciseDesc12;
  public static String exerciseDesc13;
  public static String exerciseDesc14;
  public static String exerciseDesc15;
  public static String exerciseDesc2;
  public static String exerciseDesc3;
  public static String exerciseDesc4;
  public static String exerciseDesc5;
  public static String exerciseDesc6;
  public static String exerciseDesc7;
  public static String exerciseDesc8;
  public static String exerciseDesc9;
  public static String exerciseGif1;
  public static String exerciseGif10;
  public static String exerciseGif11;
  public static String exerciseGif12;
  public static String exerciseGif13;
  public static String exerciseGif14;
  public static String exerciseGif15;
  public static String exerciseGif2;
  public static String exerciseGif3;
  public static String exerciseGif4;
  public static String exerciseGif5;
  public static String exerciseGif6;
  public static String exerciseGif7;
  public static String exerciseGif8;
  public static String exerciseGif9;
  /**
   * Seconds per exercise, held as text because it is only ever shown with setText or passed on as
   * a string.
   */
  public static String exerciseSeconds;
  public static String exerciseTitle1;
  public static String exerciseTitle10;
  public static String exerciseTitle11;
  public static String exerciseTitle12;
  public static String exerciseTitle13;
  public static String exerciseTitle14;
  public static String exerciseTitle15;
  public static String exerciseTitle2;
  public static String exerciseTitle3;
  public static String exerciseTitle4;
  public static String exerciseTitle5;
  public static String exerciseTitle6;
  public static String exerciseTitle7;
  public static String exerciseTitle8;
  public static String exerciseTitle9;
  public static String exerciseVideo1;
  public static String exerciseVideo10;
  public static String exerciseVideo11;
  public static String exerciseVideo12;
  public static String exerciseVideo13;
  public static String exerciseVideo14;
  public static String exerciseVideo15;
  public static String exerciseVideo2;
  public static String exerciseVideo3;
  public static String exerciseVideo4;
  public static String exerciseVideo5;
  public static String exerciseVideo6;
  public static String exerciseVideo7;
  public static String exerciseVideo8;
  public static String exerciseVideo9;
  public static int imageRes;
  /**
   * timerText shows whole seconds left; timerLabel shows the start prompt and is cleared on the
   * first tick.
   */
  private TextView timerText, timerLabel;
  private ProgressBar progressBar;


  public static int planesRes;
  /**
   * Rest time as text; onCreate sets it and passes it to StretchRoutine, and InfoDialog shows it.
   */
  public static String restSeconds;
  public static int titleRes;
  /**
   * Set by row clicks and by back navigation; any tick or finish that sees it true stops without
   * navigating, so leaving the screen never also triggers the ActFrags jump. startCountdown resets
   * it.
   */
  private boolean navigating = false;
  private AdView adView;
  private FrameLayout adContainer;

  /**
   * Set by the pause, edit, info and row listeners. A paused timer is not cancelled at once: the
   * next onTick sees the flag and cancels itself, so up to one more tick interval may pass first.
   */
  private boolean paused = false;
  /**
   * Updated on every tick, so after a pause it holds the time still left, and startCountdown uses
   * it as the new duration. For example, a pause at 6400 ms left makes the next start run for 6400
   * ms instead of 10000.
   */
  private long remainingMillis = 10000; // Inicializar con el tiempo del cuenta atrás
  /**
   * Only one timer is kept; startCountdown cancels the previous one before replacing it, so two
   * timers never tick at once.
   */
  private TickCountdown countdown;
  /**
   * True only when onPause cancelled a running timer; onResume clears it and restarts from
   * remainingMillis.
   */
  private boolean restartOnResume = false;
  /**
   * The default preference store, read for the "pito" beep and "voz" voice switches (both default
   * to on). It is a different store from the one getPrefs opens for the subscription flags.
   */
  private SharedPreferences prefs;
  private TextToSpeaker tts = null;

  /**
   * Works out the adaptive banner size in density-independent pixels from the container's width.
   * Before layout the container can report 0 width, so the screen width is used instead. Example:
   * a 1080 px width at density 2.75 gives an ad width of 392 dp.
   */
  private AdSize createAdSize() {
    Display display = this.getWindowManager().getDefaultDisplay();
    DisplayMetrics outMetrics = new DisplayMetrics();
    display.getMetrics(outMetrics);

    float density = outMetrics.density;
    float adWidthPixels = adContainer.getWidth();

    if (adWidthPixels == 0) {
      adWidthPixels = outMetrics.widthPixels;
    }

    int adWidth = (int) (adWidthPixels/density);
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
  }

  private SharedPreferences getPrefs(){
    // Opens the named preference file in private mode (0); the subscription keys are read from
    // here, not from the default preferences.
    return getSharedPreferences("MyPrf2023_1", 0);
  }

  /**
   * Builds a new AdView each call and clears the container first, so a repeated call leaves only
   * one banner in it. The size is computed after the view is added, because createAdSize reads the
   * container width.
   */
  private void loadBannerAd() {

    adView = new AdView(this);
    adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
    adContainer.removeAllViews();
    adContainer.addView(adView);


    AdSize adSize = createAdSize();
    adView.setAdSize(adSize);

    AdRequest adRequest = new AdRequest.Builder().build();
    adView.loadAd(adRequest);
  }

  /**
   * Starts or resumes the countdown from remainingMillis, clearing both stop flags first. If the
   * flags were left set, the new timer would cancel itself on its first tick.
   */
  private void startCountdown() {
    paused = false;
    navigating = false;

    final long duration = remainingMillis; // Duración en milisegundos

    if (countdown != null) countdown.cancel();
    countdown = new TickCountdown(duration, 100) {

      @Override
      public void onTick(long millisUntilFinished) {
        if (paused || navigating) {
          cancel(); // Cancelar el temporizador si está en pausa o si está navegando
          return;
        }

        // Integer division turns milliseconds into whole seconds. For example, 9950 ms shows "9",
        // and the last 999 ms show "0".
        timerText.setText(String.valueOf(millisUntilFinished / 1000));
        timerLabel.setText("");

        // Actualizar la barra de progreso
        int progress = (int) (millisUntilFinished / 100);
        progressBar.setProgress(progress);

        // Guardar el tiempo restante para poder reanudar desde aquí más tarde
        remainingMillis = millisUntilFinished;
      }

      @Override
      public void onFinish() {
        // Ignores the finish if the screen was paused or left meanwhile, so the ActFrags jump
        // happens only from an uninterrupted run.
        if (paused || navigating) return;
        boolean isBeepEnabled = prefs.getBoolean("pito", true);
        // Reproducir el sonido de alerta solo si está habilitado
        if (isBeepEnabled) {
          AlertSound.playAlert(getApplicationContext());
        }

        boolean isvoiceEnabled = prefs.getBoolean("voz", true);
        if (isvoiceEnabled) {
          // The voice announces the first exercise's name at the end of the countdown, just before
          // the routine screen opens.
          String tts_str = exerciseTitle1;
          tts.speak(tts_str);
        }

        progressBar.setProgress(0);
        // Navegar a otra actividad una vez finalizado el temporizador
        Intent intent = new Intent(Dia19.this, ActFrags.class);
        startActivity(intent);
        //anulamos transicion
        overridePendingTransition(0, 0);
        //cerramos todas las activitys que hayan
        finishAffinity();
      }
    };
    countdown.start();

    // The start announcement is spoken on every call, including the automatic restart from
    // onResume and each resume after a pause.
    boolean isSpeakerEnabled = prefs.getBoolean("voz", true);
    if (isSpeakerEnabled) {
      String tts_str = getResources().getString(R.string.start2);
      tts.speak(tts_str);
    }
  }

  /**
   * Both this and isSettingEnabled read a boolean from getPrefs and return false when the key was
   * never stored.
   */
  public boolean isSettingOn(String key) {
    SharedPreferences sharedPrefs = getPrefs();
    return sharedPrefs.getBoolean(key,false);
  }
  public boolean isSettingEnabled(String key){
    SharedPreferences prefs = getPrefs();
    return prefs.getBoolean(key,false);
  }

  @Override
  public void onBackPressed() {
    // Setting navigating first makes any pending tick cancel the timer instead of updating views
    // on a finishing activity. Plan2Est is then opened as a new activity instead of relying on the
    // back stack.
    navigating = true; // Indicamos que estamos navegando a otra actividad
    finish(); // Cerrar la actividad actual
    Intent intent = new Intent(this, Plan2Est.class);
    startActivity(intent); // Iniciar la actividad de destino
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Locking portrait stops rotation from recreating the activity, which would lose the countdown
    // state kept in instance fields.
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    setContentView(R.layout.activity_clase_est_planes);

    Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

    // Initialize the Google Mobile Ads SDK.
    MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
      @Override
      public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
      }
    });

    // Marks the listed device id as a test device for all ad requests from this app process.
    RequestConfiguration requestConfiguration =
            new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
    MobileAds.setRequestConfiguration(requestConfiguration);

    adContainer = findViewById(R.id.ad_view_container);
    // Ads are hidden when any one of the four subscription keys is true in the getPrefs store; a
    // missing key counts as false.
    boolean adsDisabled = isSettingEnabled(SubsActivity.PREF_SUB_MONTHLY) || isSettingEnabled(SubsActivity.PREF_SUB_YEARLY) || isSettingEnabled(SubsActivity.PREF_SUB_LIFETIME) || isSettingOn(SubsActivity.PREF_SUB_ACTIVE);

    adContainer.setVisibility(adsDisabled ? View.GONE: View.VISIBLE);
    // post runs loadBannerAd after onCreate returns, when the container has usually been laid out
    // and has a real width for createAdSize.
    adContainer.post( new Runnable() {
      @Override
      public void run() {
        loadBannerAd();
      }
    });

    // These statics identify the day; the string and drawable ids are resolved later by setText,
    // setImageResource and InfoDialog.
    dayNumber = "19";
    dayNameRes = R.string.dia19;
    titleRes = R.string.HeightIncrease;
    coachRes = R.string.est_plans_02_desc;
    descRes = R.string.Desc_estiramientoa;
    planesRes = R.string.est_plans_02;
    imageRes = R.drawable.est_plans_02;

    ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
    ((TextView) findViewById(R.id.titulo)).setText(titleRes);
    ((TextView) findViewById(R.id.desc)).setText(descRes);
    ((TextView) findViewById(R.id.textDia)).setText(dayNumber);

    //exercises
    exerciseSeconds = "30";
    // Both durations apply to every exercise; onCreate writes the same exerciseSeconds into all
    // fifteen rows.
    restSeconds = "15";

    //E1
    exerciseTitle1 = getResources().getString(R.string.est_06);
    exerciseDesc1 = getResources().getString(R.string.Desc_est_06);
    exerciseGif1 = ExerciseImages.stabilityImage06;
    exerciseVideo1 = StringConstants.stabilityVideo06;
    //E2
    exerciseTitle2 = getResources().getString(R.string.est_26);
    exerciseDesc2 = getResources().getString(R.string.Desc_est_26);
    exerciseGif2 = ExerciseImages.stabilityImage26;
    exerciseVideo2 = StringConstants.stabilityVideo26;
    //E3
    exerciseTitle3 = getResources().getString(R.string.est_27);
    exerciseDesc3 = getResources().getString(R.string.Desc_est_27);
    exerciseGif3 = ExerciseImages.stabilityImage27;
    exerciseVideo3 = StringConstants.stabilityVideo27;
    //E4
    exerciseTitle4 = getResources().getString(R.string.est_31);
    exerciseDesc4 = getResources().getString(R.string.Desc_est_31);
    exerciseGif4 = ExerciseImages.stabilityImage31;
    exerciseVideo4 = StringConstants.stabilityVideo31;
    //E5
    exerciseTitle5 = getResources().getString(R.string.est_32);
    exerciseDesc5 = getResources().getString(R.string.Desc_est_32);
    exerciseGif5 = ExerciseImages.stabilityImage32;
    exerciseVideo5 = StringConstants.stabilityVideo32;
    //E6
    exerciseTitle6 = getResources().getString(R.string.est_39);
    exerciseDesc6 = getResources().getString(R.string.Desc_est_39);
    exerciseGif6 = ExerciseImages.stabilityImage39;
    exerciseVideo6 = StringConstants.stabilityVideo39;
    //E7
    exerciseTitle7 = getResources().getString(R.string.est_45);
    exerciseDesc7 = getResources().getString(R.string.Desc_est_45);
    exerciseGif7 = ExerciseImages.stabilityImage45;
    exerciseVideo7 = StringConstants.stabilityVideo45;
    //E8
    exerciseTitle8 = getResources().getString(R.string.est_46);
    exerciseDesc8 = getResources().getString(R.string.Desc_est_46);
    exerciseGif8 = ExerciseImages.stabilityImage46;
    exerciseVideo8 = StringConstants.stabilityVideo46;
    //E9
    exerciseTitle9 = getResources().getString(R.string.est_58);
    exerciseDesc9 = getResources().getString(R.string.Desc_est_58);
    exerciseGif9 = ExerciseImages.stabilityImage58;
    exerciseVideo9 = StringConstants.stabilityVideo58;
    //E10
    exerciseTitle10 = getResources().getString(R.string.est_64);
    exerciseDesc10 = getResources().getString(R.string.Desc_est_64);
    exerciseGif10 = ExerciseImages.stabilityImage64;
    exerciseVideo10 = StringConstants.stabilityVideo64;
    //E11
    exerciseTitle11 = getResources().getString(R.string.est_06);
    exerciseDesc11 = getResources().getString(R.string.Desc_est_06);
    exerciseGif11 = ExerciseImages.stabilityImage06;
    exerciseVideo11 = StringConstants.stabilityVideo06;
    //E12
    exerciseTitle12 = getResources().getString(R.string.est_26);
    exerciseDesc12 = getResources().getString(R.string.Desc_est_26);
    exerciseGif12 = ExerciseImages.stabilityImage26;
    exerciseVideo12 = StringConstants.stabilityVideo26;
    //E13
    exerciseTitle13 = getResources().getString(R.string.est_27);
    exerciseDesc13 = getResources().getString(R.string.Desc_est_27);
    exerciseGif13 = ExerciseImages.stabilityImage27;
    exerciseVideo13 = StringConstants.stabilityVideo27;
    //E14
    exerciseTitle14 = getResources().getString(R.string.est_31);
    exerciseDesc14 = getResources().getString(R.string.Desc_est_31);
    exerciseGif14 = ExerciseImages.stabilityImage31;
    exerciseVideo14 = StringConstants.stabilityVideo31;
    //E15
    exerciseTitle15 = getResources().getString(R.string.est_32);
    exerciseDesc15 = getResources().getString(R.string.Desc_est_32);
    exerciseGif15 = ExerciseImages.stabilityImage32;
    exerciseVideo15 = StringConstants.stabilityVideo32;


    // Row n's title view gets exerciseTitle n; the layout must define text01 to text15 or
    // findViewById returns null and setText throws.
    final TextView textTt1 = findViewById(R.id.text01);textTt1.setText(exerciseTitle1);
    final TextView textTt2 = findViewById(R.id.text02);textTt2.setText(exerciseTitle2);
    final TextView textTt3 = findViewById(R.id.text03);textTt3.setText(exerciseTitle3);
    final TextView textTt4 = findViewById(R.id.text04);textTt4.setText(exerciseTitle4);
    final TextView textTt5 = findViewById(R.id.text05);textTt5.setText(exerciseTitle5);
    final TextView textTt6 = findViewById(R.id.text06);textTt6.setText(exerciseTitle6);
    final TextView textTt7 = findViewById(R.id.text07);textTt7.setText(exerciseTitle7);
    final TextView textTt8 = findViewById(R.id.text08);textTt8.setText(exerciseTitle8);
    final TextView textTt9 = findViewById(R.id.text09);textTt9.setText(exerciseTitle9);
    final TextView textTt10 = findViewById(R.id.text10);textTt10.setText(exerciseTitle10);
    final TextView textTt11 = findViewById(R.id.text11);textTt11.setText(exerciseTitle11);
    final TextView textTt12 = findViewById(R.id.text12);textTt12.setText(exerciseTitle12);
    final TextView textTt13 = findViewById(R.id.text13);textTt13.setText(exerciseTitle13);
    final TextView textTt14 = findViewById(R.id.text14);textTt14.setText(exerciseTitle14);
    final TextView textTt15 = findViewById(R.id.text15);textTt15.setText(exerciseTitle15);

    // Glide loads each exercise's animation into the matching GifImageView. The request is bound
    // to this activity, so it follows the activity's lifecycle.
    GifImageView gif1 = findViewById(R.id.gif01);
    com.bumptech.glide.Glide.with(this).load(exerciseGif1).into(gif1);

    GifImageView gif2 = findViewById(R.id.gif02);
    com.bumptech.glide.Glide.with(this).load(exerciseGif2).into(gif2);

    GifImageView gif3 = findViewById(R.id.gif03);
    com.bumptech.glide.Glide.with(this).load(exerciseGif3).into(gif3);

    GifImageView gif4 = findViewById(R.id.gif04);
    com.bumptech.glide.Glide.with(this).load(exerciseGif4).into(gif4);

    GifImageView gif5 = findViewById(R.id.gif05);
    com.bumptech.glide.Glide.with(this).load(exerciseGif5).into(gif5);

    GifImageView gif6 = findViewById(R.id.gif06);
    com.bumptech.glide.Glide.with(this).load(exerciseGif6).into(gif6);

    GifImageView gif7 = findViewById(R.id.gif07);
    com.bumptech.glide.Glide.with(this).load(exerciseGif7).into(gif7);

    GifImageView gif8 = findViewById(R.id.gif08);
    com.bumptech.glide.Glide.with(this).load(exerciseGif8).into(gif8);

    GifImageView gif9 = findViewById(R.id.gif09);
    com.bumptech.glide.Glide.with(this).load(exerciseGif9).into(gif9);

    GifImageView gif10 = findViewById(R.id.gif10);
    com.bumptech.glide.Glide.with(this).load(exerciseGif10).into(gif10);

    GifImageView gif11 = findViewById(R.id.gif11);
    com.bumptech.glide.Glide.with(this).load(exerciseGif11).into(gif11);

    GifImageView gif12 = findViewById(R.id.gif12);
    com.bumptech.glide.Glide.with(this).load(exerciseGif12).into(gif12);

    GifImageView gif13 = findViewById(R.id.gif13);
    com.bumptech.glide.Glide.with(this).load(exerciseGif13).into(gif13);

    GifImageView gif14 = findViewById(R.id.gif14);
    com.bumptech.glide.Glide.with(this).load(exerciseGif14).into(gif14);

    GifImageView gif15 = findViewById(R.id.gif15);
    com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(gif15);

    // Each row shows the same seconds value; to change one exercise's time, the single shared
    // exerciseSeconds can't be used.
    final TextView sec01 = findViewById(R.id.secs01);sec01.setText(exerciseSeconds);
    final TextView sec02 = findViewById(R.id.secs02);sec02.setText(exerciseSeconds);
    final TextView sec03 = findViewById(R.id.secs03);sec03.setText(exerciseSeconds);
    final TextView sec04 = findViewById(R.id.secs04);sec04.setText(exerciseSeconds);
    final TextView sec05 = findViewById(R.id.secs05);sec05.setText(exerciseSeconds);
    final TextView sec06 = findViewById(R.id.secs06);sec06.setText(exerciseSeconds);
    final TextView sec07 = findViewById(R.id.secs07);sec07.setText(exerciseSeconds);
    final TextView sec08 = findViewById(R.id.secs08);sec08.setText(exerciseSeconds);
    final TextView sec09 = findViewById(R.id.secs09);sec09.setText(exerciseSeconds);
    final TextView sec10 = findViewById(R.id.secs10);sec10.setText(exerciseSeconds);
    final TextView sec11 = findViewById(R.id.secs11);sec11.setText(exerciseSeconds);
    final TextView sec12 = findViewById(R.id.secs12);sec12.setText(exerciseSeconds);
    final TextView sec13 = findViewById(R.id.secs13);sec13.setText(exerciseSeconds);
    final TextView sec14 = findViewById(R.id.secs14);sec14.setText(exerciseSeconds);
    final TextView sec15 = findViewById(R.id.secs15);sec15.setText(exerciseSeconds);

    // Row containers are matched to exercise numbers by id order; each one gets a click listener
    // below.
    LinearLayout ly1 = findViewById(R.id.layoutEjer01);
    LinearLayout ly2 = findViewById(R.id.layoutEjer02);
    LinearLayout ly3 = findViewById(R.id.layoutEjer03);
    LinearLayout ly4 = findViewById(R.id.layoutEjer04);
    LinearLayout ly5 = findViewById(R.id.layoutEjer05);
    LinearLayout ly6 = findViewById(R.id.layoutEjer06);
    LinearLayout ly7 = findViewById(R.id.layoutEjer07);
    LinearLayout ly8 = findViewById(R.id.layoutEjer08);
    LinearLayout ly9 = findViewById(R.id.layoutEjer09);
    LinearLayout ly10 = findViewById(R.id.layoutEjer10);
    LinearLayout ly11 = findViewById(R.id.layoutEjer11);
    LinearLayout ly12 = findViewById(R.id.layoutEjer12);
    LinearLayout ly13 = findViewById(R.id.layoutEjer13);
    LinearLayout ly14 = findViewById(R.id.layoutEjer14);
    LinearLayout ly15 = findViewById(R.id.layoutEjer15);


    // Every row stops the countdown the same way before opening DetailActCls. remainingMillis
    // keeps its value, so the continue button resumes rather than restarts. The extra keys must
    // match the ones the receiving screen reads.
    // the player (app.stretch) plays these stretches
    StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
            new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
            new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
            new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
            new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
    // Passes the plan key "EstPlan2" and day 19 to StretchRoutine right after the exercise arrays
    // are set.
    StretchRoutine.planDay("EstPlan2", 19);
    // Row 1 opens the detail screen for exercise 1. The detail activity is started from the
    // application context with no extra flags.
    ly1.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        paused = true; // Establecer la variable de pausa en true
        navigating = true; // Indicar que estamos navegando a otra actividad
        Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
        intent.putExtra("titulo", exerciseTitle1);
        intent.putExtra("desc", exerciseDesc1);
        intent.putExtra("gif", exerciseGif1);
        intent.putExtra("video", exerciseVideo1);
        startActivity(intent);
      }
    });

    // Same pattern for row 2: both flags stop the timer at its next tick, and the four extras
    // carry exercise 2's data.
    ly2.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        paused = true; // Establecer la variable de pausa en true
        navigating = true; // Indicar que estamos navegando a otra actividad
        Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
        intent.putExtra("titulo", exerciseTitle2);
        intent.putExtra("desc", exerciseDesc2);
        intent.putExtra("gif", exerciseGif2);
        intent.putExtra("video", exerciseVideo2);
        startActivity(intent);
      }
    });

    ly3.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        paused = true; // Establecer la variable de pausa en true
        navigating = true; // Indicar que estamos navegando a otra actividad
        Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
        intent.putExtra("titulo", exerciseTitle3);
        intent.putExtra("desc", exerciseDesc3);
        intent.putExtra("gif", exerciseGif3);
        intent.putExtra("video", exerciseVideo3);
        startActivity(intent);
      }
    });

    ly4.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        paused = true; // Establecer la variable de pausa en true
        navigating = true; // Indicar que estamos navegando a otra actividad
        Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
        intent.putExtra("titulo", exerciseTitle4);
        intent.putExtra("desc", exerciseDesc4);
        intent.putExtra("gif", exerciseGif4);
        intent.putExtra("video", exerciseVideo4);
        startActivity(intent);
      }
    });

    ly5.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        paused = true; // Establecer la variable de pausa en true
        navigating = true; // Indicar que estamos navegando a otra actividad
        Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
        intent.putExtra("titulo", exerciseTitle5);
        intent.putExtra("desc", exerciseDesc5);
        intent.putExtra("gif", exerciseGif5);
        intent.putExtra("video", exerciseVideo5);
        startActivity(intent);
      }
    });

    // Row 6 passes exercise 6; like the others, it leaves remainingMillis alone, so the continue
    // button resumes later.
    ly6.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        paused = true; // Establecer la variable de pausa en true
        navigating = true; // Indicar que estamos navegando a otra actividad
        Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
        intent.putExtra("titulo", exerciseTitle6);
        intent.putExtra("desc", exerciseDesc6);
        intent.putExtra("gif", exerciseGif6);
        intent.putExtra("video", exerciseVideo6);
        startActivity(intent);
      }
    });

    ly7.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        paused = true; // Establecer la variable de pausa en true
        navigating = true; // Indicar que estamos navegando a otra actividad
        Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
        intent.putExtra("titulo", exerciseTitle7);
        intent.putExtra("desc", exerciseDesc7);
        intent.putExtra("gif", exerciseGif7);
        intent.putExtra("video", exerciseVideo7);
        startActivity(intent);
      }
    });

    ly8.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        paused = true; // Establecer la variable de pausa en true
        navigating = true; // Indicar que estamos navegando a otra actividad
        Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
        intent.putExtra("titulo", exerciseTitle8);
        intent.putExtra("desc", exerciseDesc8);
        intent.putExtra("gif", exerciseGif8);
        intent.putExtra("video", exerciseVideo8);
        startActivity(intent);
      }
    });

    ly9.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        paused = true; // Establecer la variable de pausa en true
        navigating = true; // Indicar que estamos navegando a otra actividad
        Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
        intent.putExtra("titulo", exerciseTitle9);
        intent.putExtra("desc", exerciseDesc9);
        intent.putExtra("gif", exerciseGif9);
        intent.putExtra("video", exerciseVideo9);
        startActivity(intent);
      }
    });

    ly10.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        paused = true; // Establecer la variable de pausa en true
        navigating = true; // Indicar que estamos navegando a otra actividad
        Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
        intent.putExtra("titulo", exerciseTitle10);
        intent.putExtra("desc", exerciseDesc10);
        intent.putExtra("gif", exerciseGif10);
        intent.putExtra("video", exerciseVideo10);
        startActivity(intent);
      }
    });

    // Row 11 sends the same data as row 1, since exercise 11 was filled from exercise 1's
    // resources.
    ly11.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        paused = true; // Establecer la variable de pausa en true
        navigating = true; // Indicar que estamos navegando a otra actividad
        Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
        intent.putExtra("titulo", exerciseTitle11);
        intent.putExtra("desc", exerciseDesc11);
        intent.putExtra("gif", exerciseGif11);
        intent.putExtra("video", exerciseVideo11);
        startActivity(intent);
      }
    });

    ly12.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        paused = true; // Establecer la variable de pausa en true
        navigating = true; // Indicar que estamos navegando a otra actividad
        Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
        intent.putExtra("titulo", exerciseTitle12);
        intent.putExtra("desc", exerciseDesc12);
        intent.putExtra("gif", exerciseGif12);
        intent.putExtra("video", exerciseVideo12);
        startActivity(intent);
      }
    });

    ly13.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        paused = true; // Establecer la variable de pausa en true
        navigating = true; // Indicar que estamos navegando a otra actividad
        Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
        intent.putExtra("titulo", exerciseTitle13);
        intent.putExtra("desc", exerciseDesc13);
        intent.putExtra("gif", exerciseGif13);
        intent.putExtra("video", exerciseVideo13);
        startActivity(intent);
      }
    });

    ly14.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        paused = true; // Establecer la variable de pausa en true
        navigating = true; // Indicar que estamos navegando a otra actividad
        Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
        intent.putExtra("titulo", exerciseTitle14);
        intent.putExtra("desc", exerciseDesc14);
        intent.putExtra("gif", exerciseGif14);
        intent.putExtra("video", exerciseVideo14);
        startActivity(intent);
      }
    });

    // The last row, for exercise 15, repeats exercise 5's content.
    ly15.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        paused = true; // Establecer la variable de pausa en true
        navigating = true; // Indicar que estamos navegando a otra actividad
        Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
        intent.putExtra("titulo", exerciseTitle15);
        intent.putExtra("desc", exerciseDesc15);
        intent.putExtra("gif", exerciseGif15);
        intent.putExtra("video", exerciseVideo15);
        startActivity(intent);
      }
    });

    // The progress bar and timer views are looked up only here, after the row listeners. They must
    // be set before any startCountdown call, which can only come from a click or onResume after
    // onCreate.
    progressBar = findViewById(R.id.progressBar);
    progressBar.setRotation(180);

    timerText = findViewById(R.id.timer);
    timerLabel = findViewById(R.id.timer2);
    // The start prompt stays until the first tick replaces it with an empty string.
    timerLabel.setText(R.string.start);

    // The speaker is created once per activity and initialized with this activity as context.
    // startCountdown, onFinish and the pause button all call speak on it.
    tts = new TextToSpeaker();
    tts.init(this);

    //more on dialog and preferences

    ImageView buttonClose = findViewById(R.id.buttonClose);
    // The close icon takes the same path as the system back action: it sets navigating, finishes,
    // and opens Plan2Est.
    buttonClose.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        onBackPressed();
      }
    });

    ImageView buttonMenu = findViewById(R.id.buttonMenu);
    buttonMenu.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        // action to open menu dialog
        MenuDialog newFragment = new MenuDialog(Dia19.this);
      }
    });

    ImageView buttonEdit = findViewById(R.id.buttonEditar);
    buttonEdit.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        // Only paused is set here, so onPause won't schedule a restart when settings open; the
        // user resumes with the continue button.
        paused = true; // Establecer la variable de pausa en true
        // action to open settings screen
        startActivity(new Intent(getApplication(), UserSettingsActivity.class));
      }
    });

    // Assigned near the end of onCreate. Every reader of prefs (startCountdown, onFinish, the
    // pause listener) runs only after onCreate returns.
    prefs = PreferenceManager.getDefaultSharedPreferences(this);

    ImageView buttonInfo = findViewById(R.id.buttonInfo);
    buttonInfo.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        paused = true; // Establecer la variable de pausa en true
        // action to open info routine plans dialog
        InfoDialog newFragment = new InfoDialog(Dia19.this);
      }
    });

    ImageView continuar = findViewById(R.id.continuar);
    continuar.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        // A press while the timer is running cancels the current timer and starts a fresh one for
        // the time left, and speaks the start prompt again.
        startCountdown();
        // Reanudar el temporizador desde donde se haya quedado
      }
    });

    ImageView pausa = findViewById(R.id.pausa);
    pausa.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        // The pause announcement uses the same "voz" switch as the start and finish announcements.
        boolean isSpeakerOn = prefs.getBoolean( "voz", true );
        if(isSpeakerOn) {
          String tts_str = getResources().getString(R.string.sn_pause);
          tts.speak(tts_str);
        }

        // Stops the timer through the flag; remainingMillis keeps the last ticked value for the
        // next continue press.
        paused = true; // Pausar el temporizador
      }
    });
    // Hands the launching intent to onNewIntent, which this class does not override.
    onNewIntent(getIntent());
  }

  @Override
  public void onDestroy() {
    // The ad view exists only after the posted loadBannerAd has run, hence the null checks here
    // and in onPause and onResume.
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
    // The ad view is handled before super.onPause here and after super.onResume below, mirroring
    // the lifecycle order.
    // Home or another app stops a running countdown; onResume starts it again.
    if (countdown != null && !(paused || navigating)) {
      countdown.cancel();
      restartOnResume = true;
    }
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Clearing the flag before restarting means a second onResume without an onPause in between
    // does not start another timer.
    if (restartOnResume) {
      restartOnResume = false;
      startCountdown();
    }
    if (adView != null) {
      adView.resume();
    }
  }

  /**
   * Builds and shows a bottom-anchored, full-width info sheet as soon as it is constructed. It is
   * an inner class, so it reads the enclosing activity's static fields.
   */
  public class InfoDialog {
    InfoDialog(Context context) {
      final Dialog dialog = new Dialog(context);
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setCancelable(true);
      // A transparent window background lets the rounded or shaped background of the dialog layout
      // show through without the default dialog frame.
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      dialog.setContentView(R.layout.dialog_info_planes_rutina);
      dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      // The animation style is set on the window attributes before show, so it takes effect when
      // the dialog appears.
      dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
      dialog.getWindow().setGravity(Gravity.BOTTOM);


      // The dialog views are looked up in the dialog's own content view, so these ids must exist
      // in dialog_info_planes_rutina.
      TextView textDia = dialog.findViewById(R.id.textDia);
      textDia.setText(dayNumber);
      TextView textPlanes = dialog.findViewById(R.id.textPlanes);
      // planesRes, titleRes, descRes and coachRes are resource ids, so this int form of setText
      // resolves them. dayNumber and the two durations are plain strings.
      textPlanes.setText(planesRes);
      TextView textRutina = dialog.findViewById(R.id.textRutina);
      textRutina.setText(titleRes);
      TextView textDesc = dialog.findViewById(R.id.textDesc);
      textDesc.setText(descRes);
      TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
      textTimeEx.setText(exerciseSeconds);
      TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
      textTimeRest.setText(restSeconds);
      TextView textCoach = dialog.findViewById(R.id.textCoach);
      textCoach.setText(coachRes);

      // OK only dismisses; setCancelable(true) also lets back or an outside tap close the dialog.
      // Neither path touches the countdown, which the info button already paused.
      Button buttonOk = dialog.findViewById(R.id.buttonOk);
      buttonOk.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          dialog.dismiss();
        }
      });
      dialog.show();
    }
  }
}
