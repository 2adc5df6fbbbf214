/*
 * Builds a screen listing fifteen exercises, each with a repetition count. Two groups of flags in
 * the "Workout" preferences, workout length and difficulty, choose the description, level label,
 * repetitions and rest time. onCreate copies each exercise's title, description, image and video
 * into public static fields and shows them in the rows. Tapping a row opens DetailActCls with that
 * exercise's values as extras. Every round check box reports changes to onAllChecked, which opens
 * a completion dialog with confetti once all fifteen are ticked. A banner ad is sized to its
 * container, loaded after layout and hidden when a subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent11;

import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * The activity keeps almost all of its state in static fields, so values written by one onCreate
 * stay visible to click listeners and dialogs until the next onCreate of this class overwrites
 * them.
 */
public class Act11WMixReps extends AppCompatActivity {
  /**
   * These are written in onCreate and read later by the row listeners and both dialogs. Because
   * they are static they keep the values from the most recent onCreate, even after the activity is
   * gone. reps and restTime are decimal strings such as "15" and "35" that are only displayed,
   * never parsed.
   */
  public static String
     reps, restTime,
     exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5,
     exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10,
     exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15,
     exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5,
     exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10,
     exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15,
     exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5,
     exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10,
     exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15,
     exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5,
     exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10,
     exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;

  /**
   * These are resource ids chosen in onCreate. TittleW and DescW feed both dialogs. CoachW is
   * assigned here but not read anywhere in this class. DescW and LevelText are only written when a
   * length flag and, for LevelText, a level flag are true, so otherwise they keep whatever they
   * held before.
   */
  public static int
            TittleW, DescW, LevelText, CoachW, ImagenW;
  /**
   * Holds the "Workout" preferences file, which is a different file from the one getWorkoutPrefs
   * opens for subscription keys.
   */
  android.content.SharedPreferences workoutPrefs;
  /**
   * Created inside loadBannerAd, so it stays null until the posted runnable runs; each lifecycle
   * method checks for null for that reason.
   */
  private AdView adView;
  private FrameLayout adContainer;
  /**
   * Converts the container width from pixels to density-independent pixels, the unit the adaptive
   * banner call expects. For example, a 1080 px container at density 2.75 gives (int)(1080 / 2.75)
   * = 392. When the container has not been laid out, or is GONE and therefore has zero width, the
   * full screen width in pixels is used instead.
   */
  private AdSize computeAdSize()
  {
    Display display = getWindowManager().getDefaultDisplay();
    DisplayMetrics outMetrics = new DisplayMetrics();
    display.getMetrics(outMetrics);
    float density = outMetrics.density;
    float adWidthPixels = adContainer.getWidth();
    if (adWidthPixels == 0.0F) adWidthPixels = outMetrics.widthPixels;
    int adWidth = (int)(adWidthPixels / density);

    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
  }

  private void loadBannerAd()
  {

    // A fresh ad view is built on every call. removeAllViews then clears whatever the container
    // held, so only this view is attached.
    this.adView = new AdView(this);
    adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
    adContainer.removeAllViews();
    adContainer.addView(adView);

    // The size is computed after the view is attached and reads the container's current width.
    // That is why loadBannerAd is posted to run after layout rather than called directly.
    AdSize adSize = computeAdSize();
    adView.setAdSize(adSize);

    // The request is built and loaded whether or not the container was set to GONE for a
    // subscriber; in that case the hidden container simply keeps the banner off screen.
    AdRequest request = new AdRequest.Builder().build();

    adView.loadAd(request);

  }

  /**
   * The preferences file is opened on each call rather than cached. Subscription keys are read
   * from this file, while the length and level options come from the separate "Workout" file.
   */
  private android.content.SharedPreferences getWorkoutPrefs() {
    return getSharedPreferences("MyPrf2023_1", android.content.Context.MODE_PRIVATE);
  }

  /**
   * adView can still be null if the activity is destroyed before the posted load has run, which is
   * why the destroy call is guarded.
   */
  @Override
  public void onDestroy()
  {
    if (adView != null) {
      adView.destroy();
    }
    super.onDestroy();
  }

  @Override
  public void onPause()
  {
    // The banner is paused before super.onPause and resumed after super.onResume, so it is only
    // active while the activity is in the foreground.
    if (adView != null) {
      adView.pause();
    }
    super.onPause();
  }

  @Override
  public void onResume()
  {
    super.onResume();
    if (adView != null) {
      adView.resume();
    }
  }

  /**
   * There is one check box per exercise row, looked up near the end of onCreate. resetChecks and
   * onAllChecked read all fifteen, so they must not run before those lookups.
   */
  CircleCheckBox
            checkBox1,checkBox2,checkBox3,checkBox4, checkBox5,
            checkBox6,checkBox7,checkBox8,checkBox9, checkBox10,
            checkBox11,checkBox12,checkBox13,checkBox14, checkBox15;

  /**
   * FinalDialog sets both fields before it calls playConfetti, which reads them. After that,
   * confettiView refers to the view inside the most recently built completion dialog.
   */
  KonfettiView confettiView = null;
  Shape.DrawableShape confettiShape = null;
  /**
   * Unticks all fifteen boxes. The dialog's "do it again" button calls this so that a new full
   * round can open the completion dialog again.
   */
  public void resetChecks() {
    checkBox1.setChecked(false);  checkBox2.setChecked(false);checkBox3.setChecked(false);
    checkBox4.setChecked(false);   checkBox5.setChecked(false);
    checkBox6.setChecked(false);checkBox7.setChecked(false);checkBox8.setChecked(false);
    checkBox9.setChecked(false);
    checkBox10.setChecked(false);checkBox11.setChecked(false);checkBox12.setChecked(false);
    checkBox13.setChecked(false);checkBox14.setChecked(false);checkBox15.setChecked(false);
  }

  /**
   * hasFlag and hasSetting behave the same: both read a boolean from the subscription preferences
   * file and return false when the key is absent. A device that never stored any subscription key
   * is therefore treated as unsubscribed and shows the banner.
   */
  public boolean hasFlag(String key) {
    return getWorkoutPrefs().getBoolean(key, false);
  }

  public boolean hasSetting(String str) {
    return getWorkoutPrefs().getBoolean(str, false);
  }

  public void playConfetti() {
    // Emits 100 particles per second for 5 seconds, about 500 in all. The 360 spread scatters them
    // in every direction around angle 90, at speeds between 0 and 15.
    EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
    // The shape list mixes the library's square and circle with the logo shape built in
    // FinalDialog. The start position runs along the whole top edge, from relative x 0 to 1 at
    // relative y 0.
    this.confettiView.start(
       new PartyFactory(emitterConfig)
               .angle(90)
               .spread(360)
               .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
               .colors(Arrays.asList(16572810, 16740973, 16003181, 11832815))
               .setSpeedBetween(0.0f, 15.0f)
               .position(new Position.Relative(0.0d, 0.0d).between(new Position.Relative(1.0d, 0.0d)))
               .build());
  }

  /**
   * Runs after every change to any box. It opens a new dialog each time the last unticked box
   * becomes ticked, and unticking a box never closes an open dialog. For example, with fourteen
   * ticked, ticking the fifteenth opens one dialog; unticking any box and ticking it again opens
   * another.
   */
  public void onAllChecked() {
    if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
      new FinalDialog(this);
    }
  }

  /**
   * Finishes this screen and starts the tabs screen in its place instead of returning through the
   * back stack. The close button in onCreate also routes here.
   */
  @Override
  public void onBackPressed() {
    finish();
    startActivity(new Intent(this, WokoutsActTabs.class));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The orientation is locked to portrait before the layout is inflated.
    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    this.setContentView(R.layout.activity_clase_reps);
    Log.d("MyActivity", "Google Mobile Ads SDK Version: "+ MobileAds.getVersion());

    // The initialization listener is empty, so nothing waits for it. The banner load posted later
    // does not depend on it finishing.
    MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
      @Override
      public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
      }
    });

    // The test device list applies to every request made after this call, so it is set before the
    // banner request is built.
    RequestConfiguration configuration =
            new RequestConfiguration.Builder()
                    .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                    .build();

    MobileAds.setRequestConfiguration(configuration);

    this.adContainer =
            (FrameLayout) this.findViewById(R.id.ad_view_container);

    // If any of the three plan keys or the active key is true, the ad container is hidden;
    // otherwise it is made visible. All four keys are read from the subscription preferences file.
    if (hasSetting(SubsActivity.PREF_SUB_MONTHLY)||
            hasSetting(SubsActivity.PREF_SUB_YEARLY)||
            hasSetting(SubsActivity.PREF_SUB_LIFETIME)||
            hasFlag(SubsActivity.PREF_SUB_ACTIVE)){
      adContainer.setVisibility(View.GONE);
    } else {
      adContainer.setVisibility(View.VISIBLE);
    }

    // Posting to the container delays loadBannerAd until after the container has been measured.
    // That way computeAdSize normally sees a real width rather than 0.
    adContainer.post(new Runnable() {
      @Override
      public void run()
      {
        loadBannerAd();
      }
    });
    // Each of the six keys defaults to false when it has never been stored.
    workoutPrefs = getSharedPreferences("Workout",MODE_PRIVATE);
    boolean min15 = workoutPrefs.getBoolean("15min",false);
    boolean min20 = workoutPrefs.getBoolean("20min",false);
    boolean min25 = workoutPrefs.getBoolean("25min",false);
    boolean level1 = workoutPrefs.getBoolean("level1",false);
    boolean level2 = workoutPrefs.getBoolean("level2",false);
    boolean level3 = workoutPrefs.getBoolean("level3",false);

    // Change texts and images

    if (min15) {
      // Length is checked in the order 15, 20, 25 minutes, and within a length level 1 wins over
      // level 2 and level 3; only the first true flag in each group counts. If no length flag is
      // true, none of DescW, LevelText, reps or restTime is written, so they keep their earlier
      // static values (null or 0 on a first run). Example: 20min with level2 gives reps "20" and
      // rest "45".
      DescW = R.string.Desc_PorMusculo_15;
      if (level1) {
        LevelText = R.string.levelFacil;
        reps = "10";
        restTime = "40";
      } else if (level2) {
        LevelText = R.string.levelMedio;
        reps = "15";
        restTime = "35";
      } else if (level3) {
        LevelText = R.string.levelDificil;
        reps = "20";
        restTime = "30";
      }
    } else if (min20) {
      // Within every length, each step up in level adds 5 repetitions and removes 5 seconds of
      // rest. At 20 minutes the pairs are 15/50, 20/45 and 25/40.
      DescW = R.string.Desc_PorMusculo_20;
      if (level1) {
        LevelText = R.string.levelFacil;
        reps = "15";
        restTime = "50";
      } else if (level2) {
        LevelText = R.string.levelMedio;
        reps = "20";
        restTime = "45";
      } else if (level3) {
        LevelText = R.string.levelDificil;
        reps = "25";
        restTime = "40";
      }
    } else if (min25) {
      // At 25 minutes the pairs are 15/65, 20/60 and 25/55. This is the same repetition range as
      // 20 minutes, with 15 more seconds of rest at each level.
      DescW = R.string.Desc_PorMusculo_25;
      if (level1) {
        LevelText = R.string.levelFacil;
        reps = "15";
        restTime = "65";
      } else if (level2) {
        LevelText = R.string.levelMedio;
        reps = "20";
        restTime = "60";
      } else if (level3) {
        LevelText = R.string.levelDificil;
        reps = "25";
        restTime = "55";
      }
    }
    // The header image, the title and the coach string do not depend on any of the flags.
    ImagenW = R.drawable.bandas_11;
    TittleW = R.string.clases_11;
    CoachW = R.string.coach_workout;

    ImageView ImagenW_ = findViewById(R.id.image);
    TextView TittleW_ = findViewById(R.id.titulo);
    TextView DescW_ = findViewById(R.id.desc);
    TextView LevelText_ = findViewById(R.id.level);

    // The header image and title are fixed for this workout. The description and level label
    // follow the chosen length and level.
    ImagenW_.setImageResource(ImagenW);
    TittleW_.setText(TittleW);
    DescW_.setText(DescW);
    LevelText_.setText(LevelText);

    // -- declaration for Exercise 1

    exerciseTitle1 = getResources().getString(R.string.z46);
    exerciseDesc1 = getResources().getString(R.string.Desc_z46);
    exerciseGif1 = ExerciseImages.exerciseImage46;
    // In each block the numeric suffix ties together one exercise's title, description, image and
    // video. Changing one of the four without the others would leave a row's title mismatched with
    // what its detail screen shows.
    exerciseVideo1 = StringConstants.exerciseVideo46;

    // -- declaration for Exercise 2

    exerciseTitle2 = getResources().getString(R.string.z47);
    exerciseDesc2 = getResources().getString(R.string.Desc_z47);
    exerciseGif2 = ExerciseImages.exerciseImage47;
    exerciseVideo2 = StringConstants.exerciseVideo47;

    // -- declaration for Exercise 3

    exerciseTitle3 = getResources().getString(R.string.z48);
    exerciseDesc3 = getResources().getString(R.string.Desc_z48);
    exerciseGif3 = ExerciseImages.exerciseImage48;
    exerciseVideo3 = StringConstants.exerciseVideo48;

    // -- declaration for Exercise 4

    exerciseTitle4 = getResources().getString(R.string.z49);
    exerciseDesc4 = getResources().getString(R.string.Desc_z49);
    exerciseGif4 = ExerciseImages.exerciseImage49;
    exerciseVideo4 = StringConstants.exerciseVideo49;

    // -- declaration for Exercise 5

    exerciseTitle5 = getResources().getString(R.string.z50);
    exerciseDesc5 = getResources().getString(R.string.Desc_z50);
    exerciseGif5 = ExerciseImages.exerciseImage50;
    exerciseVideo5 = StringConstants.exerciseVideo50;

    // -- declaration for Exercise 6

    exerciseTitle6 = getResources().getString(R.string.z51);
    exerciseDesc6 = getResources().getString(R.string.Desc_z51);
    exerciseGif6 = ExerciseImages.exerciseImage51;
    exerciseVideo6 = StringConstants.exerciseVideo51;

    // -- declaration for Exercise 7

    exerciseTitle7 = getResources().getString(R.string.z53);
    exerciseDesc7 = getResources().getString(R.string.Desc_z53);
    exerciseGif7 = ExerciseImages.exerciseImage53;
    exerciseVideo7 = StringConstants.exerciseVideo53;

    // -- declaration for Exercise 8

    exerciseTitle8 = getResources().getString(R.string.z62);
    exerciseDesc8 = getResources().getString(R.string.Desc_z62);
    exerciseGif8 = ExerciseImages.exerciseImage62;
    exerciseVideo8 = StringConstants.exerciseVideo62;

    // -- declaration for Exercise 9

    exerciseTitle9 = getResources().getString(R.string.bandas_15);
    // For exercises nine to fifteen, the description field is filled from the same string resource
    // as the title.
    exerciseDesc9 = getResources().getString(R.string.bandas_15);
    exerciseGif9 = ExerciseImages.resistanceBandImage15;
    exerciseVideo9 = StringConstants.resistanceBandVideo15;

    // -- declaration for Exercise 10

    exerciseTitle10 = getResources().getString(R.string.bandas_18);
    exerciseDesc10 = getResources().getString(R.string.bandas_18);
    exerciseGif10 = ExerciseImages.resistanceBandImage18;
    exerciseVideo10 = StringConstants.resistanceBandVideo18;

    // -- declaration for Exercise 11

    exerciseTitle11 = getResources().getString(R.string.bandas_23);
    exerciseDesc11 = getResources().getString(R.string.bandas_23);
    exerciseGif11 = ExerciseImages.resistanceBandImage23;
    exerciseVideo11 = StringConstants.resistanceBandVideo23;

    // -- declaration for Exercise 12

    exerciseTitle12 = getResources().getString(R.string.bandas_24);
    exerciseDesc12 = getResources().getString(R.string.bandas_24);
    exerciseGif12 = ExerciseImages.resistanceBandImage24;
    exerciseVideo12 = StringConstants.resistanceBandVideo24;

    // -- declaration for Exercise 13

    exerciseTitle13 = getResources().getString(R.string.bandas_27);
    exerciseDesc13 = getResources().getString(R.string.bandas_27);
    exerciseGif13 = ExerciseImages.resistanceBandImage27;
    exerciseVideo13 = StringConstants.resistanceBandVideo27;

    // -- declaration for Exercise 14

    exerciseTitle14 = getResources().getString(R.string.bandas_28);
    exerciseDesc14 = getResources().getString(R.string.bandas_28);
    exerciseGif14 = ExerciseImages.resistanceBandImage28;
    exerciseVideo14 = StringConstants.resistanceBandVideo28;

    // -- declaration for Exercise 15

    exerciseTitle15 = getResources().getString(R.string.bandas_30);
    exerciseDesc15 = getResources().getString(R.string.bandas_30);
    exerciseGif15 = ExerciseImages.resistanceBandImage30;
    exerciseVideo15 = StringConstants.resistanceBandVideo30;

    // The title views text01 to text15 take the titles in order. Row n uses index n across the
    // title, gif, reps, layout and check box ids.
    TextView tittle1 = findViewById(R.id.text01);
    TextView tittle2 = findViewById(R.id.text02);
    TextView tittle3 = findViewById(R.id.text03);
    TextView tittle4 = findViewById(R.id.text04);
    TextView tittle5 = findViewById(R.id.text05);
    TextView tittle6 = findViewById(R.id.text06);
    TextView tittle7 = findViewById(R.id.text07);
    TextView tittle8 = findViewById(R.id.text08);
    TextView tittle9 = findViewById(R.id.text09);
    TextView tittle10 = findViewById(R.id.text10);
    TextView tittle11 = findViewById(R.id.text11);
    TextView tittle12 = findViewById(R.id.text12);
    TextView tittle13 = findViewById(R.id.text13);
    TextView tittle14 = findViewById(R.id.text14);
    TextView tittle15 = findViewById(R.id.text15);
    tittle1.setText(exerciseTitle1);
    tittle2.setText(exerciseTitle2);
    tittle3.setText(exerciseTitle3);
    tittle4.setText(exerciseTitle4);
    tittle5.setText(exerciseTitle5);
    tittle6.setText(exerciseTitle6);
    tittle7.setText(exerciseTitle7);
    tittle8.setText(exerciseTitle8);
    tittle9.setText(exerciseTitle9);
    tittle10.setText(exerciseTitle10);
    tittle11.setText(exerciseTitle11);
    tittle12.setText(exerciseTitle12);
    tittle13.setText(exerciseTitle13);
    tittle14.setText(exerciseTitle14);
    tittle15.setText(exerciseTitle15);
    // -- declaration for get Gif

    GifImageView gif1 = findViewById(R.id.gif01);
    // Glide loads each image reference into its view asynchronously and ties the request to this
    // activity's lifecycle.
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
    GifImageView gif10= findViewById(R.id.gif10);
    com.bumptech.glide.Glide.with(this).load(exerciseGif10).into(gif10);
    GifImageView gif11= findViewById(R.id.gif11);
    com.bumptech.glide.Glide.with(this).load(exerciseGif11).into(gif11);
    GifImageView gif12= findViewById(R.id.gif12);
    com.bumptech.glide.Glide.with(this).load(exerciseGif12).into(gif12);
    GifImageView gif13= findViewById(R.id.gif13);
    com.bumptech.glide.Glide.with(this).load(exerciseGif13).into(gif13);
    GifImageView gif14= findViewById(R.id.gif14);
    com.bumptech.glide.Glide.with(this).load(exerciseGif14).into(gif14);
    GifImageView gif15= findViewById(R.id.gif15);
    com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(gif15);

    TextView timer1 = findViewById(R.id.reps01);
    TextView timer2 = findViewById(R.id.reps02);
    TextView timer3 = findViewById(R.id.reps03);
    TextView timer4 = findViewById(R.id.reps04);
    TextView timer5 = findViewById(R.id.reps05);
    TextView timer6 = findViewById(R.id.reps06);
    TextView timer7 = findViewById(R.id.reps07);
    TextView timer8 = findViewById(R.id.reps08);
    TextView timer9 = findViewById(R.id.reps09);
    TextView timer10 = findViewById(R.id.reps10);
    TextView timer11 = findViewById(R.id.reps11);
    TextView timer12 = findViewById(R.id.reps12);
    TextView timer13 = findViewById(R.id.reps13);
    TextView timer14 = findViewById(R.id.reps14);
    TextView timer15 = findViewById(R.id.reps15);
    // Every row shows the same repetition count, the one chosen by length and level.
    timer1.setText(reps);
    timer2.setText(reps);
    timer3.setText(reps);
    timer4.setText(reps);
    timer5.setText(reps);
    timer6.setText(reps);
    timer7.setText(reps);
    timer8.setText(reps);
    timer9.setText(reps);
    timer10.setText(reps);
    timer11.setText(reps);
    timer12.setText(reps);
    timer13.setText(reps);
    timer14.setText(reps);
    timer15.setText(reps);

    LinearLayout layoutEjercicio1 = findViewById(R.id.layoutEjer01);
    LinearLayout layoutEjercicio2 = findViewById(R.id.layoutEjer02);
    LinearLayout layoutEjercicio3 = findViewById(R.id.layoutEjer03);
    LinearLayout layoutEjercicio4 = findViewById(R.id.layoutEjer04);
    LinearLayout layoutEjercicio5 = findViewById(R.id.layoutEjer05);
    LinearLayout layoutEjercicio6 = findViewById(R.id.layoutEjer06);
    LinearLayout layoutEjercicio7 = findViewById(R.id.layoutEjer07);
    LinearLayout layoutEjercicio8 = findViewById(R.id.layoutEjer08);
    LinearLayout layoutEjercicio9 = findViewById(R.id.layoutEjer09);
    LinearLayout layoutEjercicio10 = findViewById(R.id.layoutEjer10);
    LinearLayout layoutEjercicio11 = findViewById(R.id.layoutEjer11);
    LinearLayout layoutEjercicio12 = findViewById(R.id.layoutEjer12);
    LinearLayout layoutEjercicio13 = findViewById(R.id.layoutEjer13);
    LinearLayout layoutEjercicio14 = findViewById(R.id.layoutEjer14);
    LinearLayout layoutEjercicio15 = findViewById(R.id.layoutEjer15);

    layoutEjercicio1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Each listener reads the static fields at tap time, not when it is registered, so it
        // sends whatever values are current then. DetailActCls receives them under the keys
        // "titulo", "desc", "gif" and "video".
        Intent intent1 = new Intent(Act11WMixReps.this, DetailActCls.class);
        // Agrega los datos al Intent antes de abrir la actividad
        intent1.putExtra("titulo", exerciseTitle1);
        intent1.putExtra("desc", exerciseDesc1);
        intent1.putExtra("gif", exerciseGif1);
        intent1.putExtra("video", exerciseVideo1);
        startActivity(intent1);
      }
    });

    layoutEjercicio2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Crea un Intent para abrir la actividad DetailActCls
        Intent intento2 = new Intent(Act11WMixReps.this, DetailActCls.class);
        // Agrega los datos al Intent antes de abrir la actividad
        intento2.putExtra("titulo", exerciseTitle2);
        intento2.putExtra("desc", exerciseDesc2);
        intento2.putExtra("gif", exerciseGif2);
        intento2.putExtra("video", exerciseVideo2);
        startActivity(intento2);
      }
    });

    layoutEjercicio3.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Crea un Intent para abrir la actividad DetailActCls
        Intent intento3 = new Intent(Act11WMixReps.this, DetailActCls.class);
        // Agrega los datos al Intent antes de abrir la actividad
        intento3.putExtra("titulo",exerciseTitle3);
        intento3.putExtra("desc", exerciseDesc3);
        intento3.putExtra("gif", exerciseGif3);
        intento3.putExtra("video", exerciseVideo3);
        startActivity(intento3);
      }
    });

    layoutEjercicio4.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Crea un Intent para abrir la actividad DetailActCls
        Intent intento4 = new Intent(Act11WMixReps.this, DetailActCls.class);
        // Agrega los datos al Intent antes de abrir la actividad
        intento4.putExtra("titulo", exerciseTitle4);
        intento4.putExtra("desc", exerciseDesc4);
        intento4.putExtra("gif", exerciseGif4);
        intento4.putExtra("video", exerciseVideo4);
        startActivity(intento4);
      }
    });

    layoutEjercicio5.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Crea un Intent para abrir la actividad DetailActCls
        Intent intento5 = new Intent(Act11WMixReps.this, DetailActCls.class);
        // Agrega los datos al Intent antes de abrir la actividad
        intento5.putExtra("titulo", exerciseTitle5);
        intento5.putExtra("desc", exerciseDesc5);
        intento5.putExtra("gif", exerciseGif5);
        intento5.putExtra("video", exerciseVideo5);
        startActivity(intento5);
      }
    });

    layoutEjercicio6.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Crea un Intent para abrir la actividad DetailActCls
        Intent intento6 = new Intent(Act11WMixReps.this, DetailActCls.class);
        // Agrega los datos al Intent antes de abrir la actividad
        intento6.putExtra("titulo", exerciseTitle6);
        intento6.putExtra("desc", exerciseDesc6);
        intento6.putExtra("gif", exerciseGif6);
        intento6.putExtra("video", exerciseVideo6);
        startActivity(intento6);
      }
    });

    layoutEjercicio7.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Crea un Intent para abrir la actividad DetailActCls
        Intent intento7 = new Intent(Act11WMixReps.this, DetailActCls.class);
        // Agrega los datos al Intent antes de abrir la actividad
        intento7.putExtra("titulo", exerciseTitle7);
        intento7.putExtra("desc", exerciseDesc7);
        intento7.putExtra("gif", exerciseGif7);
        intento7.putExtra("video", exerciseVideo7);
        startActivity(intento7);
      }
    });

    layoutEjercicio8.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Crea un Intent para abrir la actividad DetailActCls
        Intent intento8 = new Intent(Act11WMixReps.this, DetailActCls.class);
        // Agrega los datos al Intent antes de abrir la actividad
        intento8.putExtra("titulo", exerciseTitle8);
        intento8.putExtra("desc", exerciseDesc8);
        intento8.putExtra("gif", exerciseGif8);
        intento8.putExtra("video", exerciseVideo8);
        startActivity(intento8);
      }
    });

    layoutEjercicio9.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Crea un Intent para abrir la actividad DetailActCls
        Intent intento9 = new Intent(Act11WMixReps.this, DetailActCls.class);
        // Agrega los datos al Intent antes de abrir la actividad
        intento9.putExtra("titulo", exerciseTitle9);
        intento9.putExtra("desc", exerciseDesc9);
        intento9.putExtra("gif", exerciseGif9);
        intento9.putExtra("video", exerciseVideo9);
        startActivity(intento9);
      }
    });

    layoutEjercicio10.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Crea un Intent para abrir la actividad DetailActCls
        Intent intento10 = new Intent(Act11WMixReps.this, DetailActCls.class);
        // Agrega los datos al Intent antes de abrir la actividad
        intento10.putExtra("titulo", exerciseTitle10);
        intento10.putExtra("desc", exerciseDesc10);
        intento10.putExtra("gif", exerciseGif10);
        intento10.putExtra("video", exerciseVideo10);
        startActivity(intento10);
      }
    });

    layoutEjercicio11.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Crea un Intent para abrir la actividad DetailActCls
        Intent intento11 = new Intent(Act11WMixReps.this, DetailActCls.class);
        // Agrega los datos al Intent antes de abrir la actividad
        intento11.putExtra("titulo", exerciseTitle11);
        intento11.putExtra("desc", exerciseDesc11);
        intento11.putExtra("gif", exerciseGif11);
        intento11.putExtra("video", exerciseVideo11);
        startActivity(intento11);
      }
    });

    layoutEjercicio12.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Crea un Intent para abrir la actividad DetailActCls
        Intent intento12 = new Intent(Act11WMixReps.this, DetailActCls.class);
        // Agrega los datos al Intent antes de abrir la actividad
        intento12.putExtra("titulo", exerciseTitle12);
        intento12.putExtra("desc", exerciseDesc12);
        intento12.putExtra("gif", exerciseGif12);
        intento12.putExtra("video", exerciseVideo12);
        startActivity(intento12);
      }
    });

    layoutEjercicio13.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Crea un Intent para abrir la actividad DetailActCls
        Intent intento13 = new Intent(Act11WMixReps.this, DetailActCls.class);
        // Agrega los datos al Intent antes de abrir la actividad
        intento13.putExtra("titulo", exerciseTitle13);
        intento13.putExtra("desc", exerciseDesc13);
        intento13.putExtra("gif", exerciseGif13);
        intento13.putExtra("video", exerciseVideo13);
        startActivity(intento13);
      }
    });

    layoutEjercicio14.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Crea un Intent para abrir la actividad DetailActCls
        Intent intento14 = new Intent(Act11WMixReps.this, DetailActCls.class);
        // Agrega los datos al Intent antes de abrir la actividad
        intento14.putExtra("titulo", exerciseTitle14);
        intento14.putExtra("desc", exerciseDesc14);
        intento14.putExtra("gif", exerciseGif14);
        intento14.putExtra("video", exerciseVideo14);
        startActivity(intento14);
      }
    });

    layoutEjercicio15.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Crea un Intent para abrir la actividad DetailActCls
        Intent intento15 = new Intent(Act11WMixReps.this, DetailActCls.class);
        // Agrega los datos al Intent antes de abrir la actividad
        intento15.putExtra("titulo", exerciseTitle15);
        intento15.putExtra("desc", exerciseDesc15);
        intento15.putExtra("gif", exerciseGif15);
        intento15.putExtra("video", exerciseVideo15);
        startActivity(intento15);
      }
    });

    //Cerrar activity o ir atrás
    ImageView botonCerrar = findViewById(R.id.buttonClose);
    // The close icon behaves exactly like the system back button and leads to the tabs screen.
    botonCerrar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });

    ImageView buttonMenu = findViewById(R.id.buttonMenu);
    buttonMenu.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Each tap creates a new MenuDialog with this activity as its context.
        new MenuDialog(Act11WMixReps.this);
      }
    });

    // Información de la rutina

    ImageView buttonClock = findViewById(R.id.buttonInfo);
    buttonClock.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Each tap builds and shows a new information dialog from its constructor.
        new InfoDialog(Act11WMixReps.this);
      }
    });

    // This class does not override onNewIntent, so the launching intent goes to the inherited
    // implementation.
    onNewIntent(getIntent());
    // The check boxes are looked up after the row listeners are set. The check listeners below are
    // attached only once all fifteen are found, because each one calls onAllChecked, which reads
    // every box.
    checkBox1 = findViewById(R.id.circle_check_box1);
    checkBox2 = findViewById(R.id.circle_check_box2);
    checkBox3 = findViewById(R.id.circle_check_box3);
    checkBox4 = findViewById(R.id.circle_check_box4);
    checkBox5 = findViewById(R.id.circle_check_box5);
    checkBox6 = findViewById(R.id.circle_check_box6);
    checkBox7 = findViewById(R.id.circle_check_box7);
    checkBox8 = findViewById(R.id.circle_check_box8);
    checkBox9 = findViewById(R.id.circle_check_box9);
    checkBox10 = findViewById(R.id.circle_check_box10);
    checkBox11 = findViewById(R.id.circle_check_box11);
    checkBox12 = findViewById(R.id.circle_check_box12);
    checkBox13 = findViewById(R.id.circle_check_box13);
    checkBox14 = findViewById(R.id.circle_check_box14);
    checkBox15 = findViewById(R.id.circle_check_box15);

    // The boolean passed in is ignored; onAllChecked reads the state of all fifteen boxes itself.
    checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(boolean z) {
        onAllChecked();
      }
    });
    checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(boolean z) {
        onAllChecked();
      }
    });
    checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(boolean z) {
        onAllChecked();
      }
    });
    checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(boolean z) {
        onAllChecked();
      }
    });
    checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(boolean z) {
        onAllChecked();
      }
    });
    checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(boolean z) {
        onAllChecked();
      }
    });
    checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(boolean z) {
        onAllChecked();
      }
    });
    checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(boolean z) {
        onAllChecked();
      }
    });
    checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(boolean z) {
        onAllChecked();
      }
    });
    checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(boolean z) {
        onAllChecked();
      }
    });
    checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(boolean z) {
        onAllChecked();
      }
    });
    checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(boolean z) {
        onAllChecked();
      }
    });
    checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(boolean z) {
        onAllChecked();
      }
    });
    checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(boolean z) {
        onAllChecked();
      }
    });
    checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(boolean z) {
        onAllChecked();
      }
    });
  }

  //Finish DIalog ****************************************************************************

  public class FinalDialog{
    /**
     * Builds and shows the completion dialog entirely inside the constructor, so creating the
     * object is what displays it. The title and description come from the static TittleW and
     * DescW. The constructor also stores the dialog's confetti view and logo shape in the activity
     * fields before calling playConfetti, which reads them; calling it earlier would use null or a
     * previous dialog's view.
     */
    FinalDialog(Context context) {
      Dialog mostrarFinal = new Dialog(context);
      // The title feature must be requested before setContentView, because the platform rejects
      // window features requested after content has been added.
      mostrarFinal.requestWindowFeature(Window.FEATURE_NO_TITLE);
      mostrarFinal.setCancelable(true);
      // The transparent window background lets the layout draw its own shape. Full width, content
      // height and bottom gravity pin the panel to the bottom of the screen, and DialogAnimation
      // drives its enter and exit.
      mostrarFinal.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      mostrarFinal.setContentView(R.layout.dialog_final);
      mostrarFinal.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      mostrarFinal.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
      mostrarFinal.getWindow().setGravity(Gravity.BOTTOM);

      TextView textTittle = mostrarFinal.findViewById(R.id.tTittle);
      // setText receives resource ids here, so these lines show whatever TittleW and DescW held
      // when the dialog was built.
      textTittle.setText(TittleW);
      TextView textDesc = mostrarFinal.findViewById(R.id.tDesc);
      textDesc.setText(DescW);

      // The breathing animation loaded from resources is started on the trophy view before the
      // dialog is shown.
      mostrarFinal.findViewById(R.id.trofeo).startAnimation(
              AnimationUtils.loadAnimation(context, R.anim.breath));

      // Exit only dismisses the dialog and leaves every box ticked, so unticking and re-ticking
      // any box opens the dialog again.
      mostrarFinal.findViewById(R.id.buttonSalir).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          mostrarFinal.dismiss();
        }
      });

      mostrarFinal.findViewById(R.id.buttonStretching).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Opens the cool-down screen while leaving this dialog and activity in place underneath
          // it.
          context.startActivity(new Intent(context, CoolDownAct.class));
        }
      });

      mostrarFinal.findViewById(R.id.DoItAgain).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // All boxes are cleared before the dialog closes, so the full set must be ticked again
          // to bring the dialog back.
          resetChecks();
          mostrarFinal.dismiss();
        }
      });

      mostrarFinal.findViewById(R.id.buttonShare).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Shares the app link string as plain text through the system chooser.
          Intent shareIntent = new Intent(Intent.ACTION_SEND);
          shareIntent.setType("text/plain");
          shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                  context.getResources().getString(R.string.url_App));
          context.startActivity(Intent.createChooser(shareIntent, "Share with"));
        }
      });

      Drawable baseDrawable = ContextCompat.getDrawable(context, R.drawable.logo);
      // The logo drawable becomes a confetti shape; the true argument asks the library to tint it
      // with each particle's colour.
      confettiShape = new Shape.DrawableShape(baseDrawable, true);

      confettiView = mostrarFinal.findViewById(R.id.konfettiView);

      // This burst emits 50 particles per second for 5 seconds, about 250 in all, at angle 270
      // with a 90 spread, and each particle lives 2000 ms. It starts only when the confetti view
      // is tapped, while playConfetti fires on its own.
      EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);

      final Party party = new PartyFactory(emitterConfig)
              .angle(270)
              .spread(90)
              .setSpeedBetween(1.0f, 5.0f)
              .timeToLive(2000L)
              .shapes(new Shape.Rectangle(0.2f), confettiShape)
              .position(0.0d, 0.0d, 1.0d, 0.0d)
              .build();

      confettiView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          confettiView.start(party);
        }
      });

      // The automatic burst is started before show, so it is already running when the panel
      // appears.
      playConfetti();

      mostrarFinal.show();
    }
  }

  /**
   * Information panel for the current routine. Its constructor builds and shows the dialog with
   * the same window setup as the completion dialog, filled from the static title, description,
   * reps and rest values.
   */
  public class InfoDialog {
     InfoDialog(Context context) {
       Dialog mostrarDialog = new Dialog(context);
       mostrarDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
       mostrarDialog.setCancelable(true);
       mostrarDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
       mostrarDialog.setContentView(R.layout.dialog_info);
       mostrarDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
       mostrarDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
       mostrarDialog.getWindow().setGravity(Gravity.BOTTOM);

       TextView textRutina = mostrarDialog.findViewById(R.id.textRutina);
       textRutina.setText(TittleW);
       TextView textDesc = mostrarDialog.findViewById(R.id.textDesc);
       textDesc.setText(DescW);
       TextView textTimeEx = mostrarDialog.findViewById(R.id.textTimeEx);
       // The view named for exercise time shows the repetition count here. Its heading is switched
       // to the reps hint and the coach image to the reps icon to match.
       textTimeEx.setText(reps);
       TextView textTimeRest = mostrarDialog.findViewById(R.id.textTimeRest);
       // Shows restTime as a raw string.
       textTimeRest.setText(restTime);

       TextView tittle_time_reps = mostrarDialog.findViewById(R.id.tittle_time_reps);
       tittle_time_reps.setText(R.string.hint_reps);

       ImageView imgCoach = mostrarDialog.findViewById(R.id.ImgCoach);
       imgCoach.setImageResource(R.drawable.ic_coach_reps);

       mostrarDialog.findViewById(R.id.buttonOk).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
           // OK only dismisses the dialog; nothing in the activity changes.
           mostrarDialog.dismiss();
         }
       });
       mostrarDialog.show();
     }
  }
}
