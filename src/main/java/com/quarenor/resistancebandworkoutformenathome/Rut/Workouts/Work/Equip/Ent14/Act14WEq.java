/*
 * An Android screen for one resistance band routine of fifteen exercises. On creation it reads the
 * "Workout" preferences to pick the routine text, level and per-exercise and rest seconds, fills
 * the public static title, description, gif and video strings, and binds them to the layout.
 * Tapping an exercise row opens DetailActCls with that exercise's four values. A start countdown,
 * driven by the paused and leaving flags that the click handlers, back press and lifecycle methods
 * set, plays an alert and speaks the first title when it ends, then opens ActFrags in place of
 * this task. A banner ad loads after layout unless a subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent14;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Because the exercise data and routine values are public static, they outlive this instance and
 * can be read by any class; each onCreate overwrites them.
 */
public class Act14WEq extends AppCompatActivity {


   //video
   public static String video1,video2,video3,video4,video5,video6,video7,video8,video9,
           video10,video11,video12,video13,video14,video15;
   //textos
   public static String title1,title2,title3,title4,title5,title6,title7,title8,title9,
           title10,title11,title11Ref,title12,title12Ref,
           title13,title13Ref,title14,title14Ref,title15,title15Ref,desc1,desc2;
   /**
    * Only desc1 to desc10 exist; rows 11 to 15 pass their titleNRef field as the description
    * instead.
    */
   public static String desc3,desc4,desc5,desc6,desc7,desc8,desc9,desc10;
   public static String gif1,gif2,gif3,gif4,gif5,gif6,gif7,gif8,gif9,gif10,gif11,gif12,gif13,gif14,gif15;
   private TextView timerText;
   private TextView startText;
   private ProgressBar progressBar;
   private TextToSpeaker tts = null;
   private boolean paused = false;
   private boolean leaving = false;
   /**
    * Milliseconds left on the start countdown, 10 s at first. Each running tick stores the current
    * value here, so a later startCountdown resumes from where the timer stopped rather than from
    * 10 s.
    */
   private long remainingMillis = 10000;
   private TickCountdown countdown;
   /**
    * Set only by onPause when it stops a countdown that was running, and cleared by onResume,
    * which then restarts it.
    */
   private boolean restartOnResume = false;
   private SharedPreferences defaultPrefs;
   /**
    * Seconds as text, for example "35" and "45", shown in the rows and in InfoDialog; they stay
    * null until a matching duration and level pair is found in onCreate.
    */
   public static String timeRest, timeExercise;
   /**
    * String and drawable resource ids for the header and InfoDialog; descRes and levelRes keep
    * their earlier value when no preference branch assigns them.
    */
   public static int descRes, titleRes, imageRes, levelRes, coachRes;
   /**
    * The "Workout" preferences file, holding the duration flags (15min, 20min, 25min) and level
    * flags (level1 to level3).
    */
   SharedPreferences workoutPrefs;
   private AdView adView;
   private FrameLayout adContainer;


   /**
    * Converts the container width from pixels to dp, since the adaptive banner size is requested
    * in dp.
    */
   private AdSize getAdSize() {
      Display display = getWindowManager().getDefaultDisplay();
      DisplayMetrics outMetrics = new DisplayMetrics();
      display.getMetrics(outMetrics);
      float density = outMetrics.density;
      float adWidthPixels = adContainer.getWidth();
      // The container reports 0 before it is laid out; the full screen width is used then.
      if (adWidthPixels == 0f) adWidthPixels = outMetrics.widthPixels;
      // Example: a 1080 px wide container at density 2.75 gives 1080 / 2.75 = 392.7, truncated to
      // 392 dp.
      int adWidth = (int) (adWidthPixels / density);
      return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
   }

   /**
    * Subscription flags live in their own private file, apart from the default and "Workout"
    * preferences.
    */
   private SharedPreferences getPrefs(){
      SharedPreferences prefs = this.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
      return prefs;
   }
   /**
    * Builds a new AdView on each call and makes it the container's only child, so repeated calls
    * never stack banners.
    */
   private void loadAd() {

      adView = new AdView(this);
      adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
      adContainer.removeAllViews();
      adContainer.addView(adView);

      // The size must be set before loadAd; it is measured here, after the view is added, so
      // getAdSize sees the container's width.
      AdSize adSize = getAdSize();
      adView.setAdSize(adSize);
      AdRequest adRequest = new AdRequest.Builder().build();
      adView.loadAd(adRequest);

   }

   /**
    * Starts or resumes the start countdown from remainingMillis with a 100 ms tick. It is called
    * by the continue button and by onResume. Clearing both flags first is what lets a timer that a
    * row click, pause, info or settings had stopped run again.
    */
   private void startCountdown() {
      paused = false;
      leaving = false;

      // Cancelling the old timer keeps two timers from ticking and writing remainingMillis at once
      // when continue is pressed twice.
      if (countdown != null) countdown.cancel();
      // A new TickCountdown is built each time because its length is fixed at construction; a
      // resume therefore runs only for the time that was left.
      countdown = new TickCountdown(remainingMillis, 100) {
         @Override
         public void onTick(long millisUntilFinished) {
            // The flags are read on the next tick or in onFinish, up to 100 ms later. Setting
            // paused or leaving does not stop the timer at once; the next tick cancels it, so
            // onFinish never runs for a stopped countdown.
            if (!paused && !leaving) {
               timerText.setText(String.valueOf(millisUntilFinished/1000));
               startText.setText("");
               // The bar counts tenths of a second: 10000 ms gives 100, and 7350 ms gives 73,
               // while the seconds text shows 7350 / 1000 = 7. The bar is rotated 180 degrees in
               // onCreate, so it drains from the opposite side.
               int progress = (int) (millisUntilFinished / 100); //  divisor dividir el tiempo total  numero.
               progressBar.setProgress(progress);
               // Saved only on ticks that are shown, so the resume point is the last value the
               // user saw.
               remainingMillis = millisUntilFinished;
            } else {
               cancel(); // Cancel the countdown if paused or leaving
            }
         }

         @Override
         public void onFinish() {
            // A timer stopped by the flags between its last tick and its end exits here without
            // sound, speech or navigation.
            if (paused || leaving) return;
            // Both "pito" and "voz" default to true, so the beep and speech are on until the user
            // turns them off in the default preferences.
            if (defaultPrefs.getBoolean("pito", true) == true) {
               AlertSound.playAlert(getApplicationContext());
            }
            if (defaultPrefs.getBoolean("voz", true) == true) {
               // Announces the first exercise, as the routine starts with it in ActFrags.
               String text = title1;
               tts.speak(text);
            }
            // The bar is cleared because the final tick leaves it at the last tenth read, not at
            // zero.
            progressBar.setProgress(0);

            Intent intent = new Intent(Act14WEq.this, ActFrags.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            // finishAffinity closes this activity and the ones beneath it in the task with the
            // same affinity, so back from ActFrags does not return to this countdown.
            finishAffinity();
         }
      };
      // start() is called only after countdown holds the new timer, so onPause and the next
      // startCountdown always cancel the current one.
      countdown.start();

      // Spoken on each call, including the restart from onResume, so returning to the app repeats
      // the start prompt.
      if (defaultPrefs.getBoolean("voz", true) == true) {
         String text = getResources().getString(R.string.start2);
         tts.speak(text);
      }
   }

   /**
    * Reads a flag from the subscription file; a missing key reads as false.
    */
   public boolean isPrefTrue(String pref) {
      boolean value = getPrefs().getBoolean(pref, false);
      return value;
   }
   /**
    * Does the same lookup as isPrefTrue, also with false for a missing key.
    */
   public boolean isPrefEnabled(String pref) {
      boolean enabled = this.getPrefs().getBoolean(pref, false);
      return enabled;
   }

   /**
    * Sets leaving before finishing so any running countdown stops at its next tick and cannot
    * launch ActFrags after the user has left. It also makes onPause skip setting restartOnResume.
    */
   @Override
   public void onBackPressed() {
      leaving = true;
      // finish() only marks this activity to close; the call below still starts the tabs screen
      // from it.
      finish();
      startActivity(new Intent(Act14WEq.this, WokoutsActTabs.class));
   }


   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Locks the screen to portrait; the adaptive banner size is computed for the current
      // orientation.
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      setContentView(R.layout.activity_clase_efect);

      Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

      // The empty listener means nothing waits for initialization; loadAd runs later from the
      // container's post regardless.
      MobileAds.initialize(this, new OnInitializationCompleteListener() {
         @Override
         public void onInitializationComplete(InitializationStatus initializationStatus) {}
      });
      // Requests from the listed device ids are served as test ads.
      RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
              .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
              .build();
      MobileAds.setRequestConfiguration(requestConfiguration);

      adContainer = findViewById(R.id.ad_view_container);
      // Any one of the monthly, yearly or lifetime flags, or the active flag, hides the banner.
      boolean isIDYB = isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY);
      boolean isIDGP = isPrefEnabled(SubsActivity.PREF_SUB_YEARLY);
      boolean isIDAE = isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME);
      boolean isBUNDLE_Pro = isPrefTrue(SubsActivity.PREF_SUB_ACTIVE);
      if (isIDYB || isIDGP || isIDAE || isBUNDLE_Pro) {
         adContainer.setVisibility(View.GONE);
      } else {
         adContainer.setVisibility(View.VISIBLE);
      }
      // Posting to the container defers loadAd until after its first layout pass, so getAdSize can
      // read a real width.
      adContainer.post(new Runnable() {
         @Override
         public void run() {
            loadAd();
         }
      });

   // The duration and level choices were written to this file elsewhere; they are only read here.
   workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

   // Each one-element array just holds the flag read once; the branches below only read element 0.
   boolean[] time15 = {workoutPrefs.getBoolean("15min", false)};
   boolean[] time20 = {workoutPrefs.getBoolean("20min", false)};
   boolean[] time25 = {workoutPrefs.getBoolean("25min", false)};
   boolean[] ejer1 = {workoutPrefs.getBoolean("level1", false)};
   boolean[] ejer2 = {workoutPrefs.getBoolean("level2", false)};
   boolean[] ejer3 = {workoutPrefs.getBoolean("level3", false)};

         // The first true duration flag wins, in the order 15, 20, 25, and inside it the first
         // true level flag wins, in the order 1, 2, 3. Every pair fills the same total per
         // exercise: 20+40, 25+35 and 30+30 give 60 s; 30+50, 35+45 and 40+40 give 80 s; 35+65,
         // 40+60 and 45+55 give 100 s. Example: 20min with level2 gives Desc_PorMusculo_20,
         // levelMedio, 35 s of work and 45 s of rest.
         if (time15[0] == true){
         descRes = R.string.Desc_PorMusculo_15;
         if(ejer1[0] == true) {
            levelRes = R.string.levelFacil;
            timeExercise = "20";
            timeRest = "40";
         }else if(ejer2[0] == true) {
            levelRes = R.string.levelMedio;
            timeExercise = "25";
            timeRest = "35";
         }else if(ejer3[0] == true) {
            levelRes = R.string.levelDificil;
            timeExercise = "30";
            timeRest = "30";
         }
         }else if(time20[0] == true){
         // Reached only when 15min is false.
         descRes = R.string.Desc_PorMusculo_20;
         if(ejer1[0] == true){
            levelRes = R.string.levelFacil;
            timeExercise = "30";
            timeRest = "50";
         }else if(ejer2[0] == true){
            levelRes = R.string.levelMedio;
            timeExercise = "35";
            timeRest = "45";
         }else if(ejer3[0] == true){
            levelRes = R.string.levelDificil;
            timeExercise = "40";
            timeRest = "40";
         }
         }else if(time25[0] == true){
         // Reached only when 15min and 20min are both false; if 25min is false too, none of
         // descRes, levelRes, timeExercise and timeRest is assigned.
         descRes = R.string.Desc_PorMusculo_25;
         if(ejer1[0] == true) {
            levelRes = R.string.levelFacil;
            timeExercise = "35";
            timeRest = "65";
         }else if(ejer2[0] == true) {
            levelRes = R.string.levelMedio;
            timeExercise = "40";
            timeRest = "60";
         }else if(ejer3[0] == true) {
            levelRes = R.string.levelDificil;
            timeExercise = "45";
            timeRest = "55";
         }
         }

      // Routine number 14's header image, title and coach text are fixed whatever the preferences
      // hold.
      imageRes = R.drawable.bandas_20;
      titleRes = R.string.clases_14;
      coachRes = R.string.coach_workout;

      ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
      set(R.id.titulo, titleRes);
      set(R.id.desc, descRes);
      set(R.id.level, levelRes);

      // Each exercise's description field gets the same string resource as its title.
      title1 = getResources().getString(R.string.bandas_01);
      desc1 = getResources().getString(R.string.bandas_01);
      gif1 = ExerciseImages.resistanceBandImage01;
      video1 = StringConstants.resistanceBandVideo01;

      title2 = getResources().getString(R.string.bandas_02);
      desc2 = getResources().getString(R.string.bandas_02);
      gif2 = ExerciseImages.resistanceBandImage02;
      video2 = StringConstants.resistanceBandVideo02;

      title3 = getResources().getString(R.string.bandas_03);
      desc3 = getResources().getString(R.string.bandas_03);
      gif3 = ExerciseImages.resistanceBandImage03;
      video3 = StringConstants.resistanceBandVideo03;

      title4 = getResources().getString(R.string.bandas_04);
      desc4 = getResources().getString(R.string.bandas_04);
      gif4 = ExerciseImages.resistanceBandImage04;
      video4 = StringConstants.resistanceBandVideo04;

      title5 = getResources().getString(R.string.bandas_05);
      desc5 = getResources().getString(R.string.bandas_05);
      gif5 = ExerciseImages.resistanceBandImage05;
      video5 = StringConstants.resistanceBandVideo05;

      title6 = getResources().getString(R.string.bandas_06);
      desc6 = getResources().getString(R.string.bandas_06);
      gif6 = ExerciseImages.resistanceBandImage06;
      video6 = StringConstants.resistanceBandVideo06;

      title7 = getResources().getString(R.string.bandas_07);
      desc7 = getResources().getString(R.string.bandas_07);
      gif7 = ExerciseImages.resistanceBandImage07;
      video7 = StringConstants.resistanceBandVideo07;

      title8 = getResources().getString(R.string.bandas_08);
      desc8 = getResources().getString(R.string.bandas_08);
      gif8 = ExerciseImages.resistanceBandImage08;
      video8 = StringConstants.resistanceBandVideo08;

      title9 = getResources().getString(R.string.bandas_09);
      desc9 = getResources().getString(R.string.bandas_09);
      gif9 = ExerciseImages.resistanceBandImage09;
      video9 = StringConstants.resistanceBandVideo09;

      title10 = getResources().getString(R.string.bandas_10);
      desc10 = getResources().getString(R.string.bandas_10);
      gif10 = ExerciseImages.resistanceBandImage10;
      video10 = StringConstants.resistanceBandVideo10;

      // From exercise 11 on, the TitleRef field takes the place of a description and is loaded
      // from the same resource as the title.
      title11 = getResources().getString(R.string.bandas_11);
      title11Ref = getResources().getString(R.string.bandas_11);
      gif11 = ExerciseImages.resistanceBandImage11;
      video11 = StringConstants.resistanceBandVideo11;

      title12 = getResources().getString(R.string.bandas_12);
      title12Ref = getResources().getString(R.string.bandas_12);
      gif12 = ExerciseImages.resistanceBandImage12;
      video12 = StringConstants.resistanceBandVideo12;

      title13 = getResources().getString(R.string.bandas_13);
      title13Ref = getResources().getString(R.string.bandas_13);
      gif13 = ExerciseImages.resistanceBandImage13;
      video13 = StringConstants.resistanceBandVideo13;

      title14 = getResources().getString(R.string.bandas_14);
      title14Ref = getResources().getString(R.string.bandas_14);
      gif14 = ExerciseImages.resistanceBandImage14;
      video14 = StringConstants.resistanceBandVideo14;

      title15 = getResources().getString(R.string.bandas_15);
      title15Ref = getResources().getString(R.string.bandas_15);
      gif15 = ExerciseImages.resistanceBandImage15;
      video15 = StringConstants.resistanceBandVideo15;

      //aqu todos los textos
      set(R.id.text01, title1);
      set(R.id.text02, title2);
      set(R.id.text03, title3);
      set(R.id.text04, title4);
      set(R.id.text05, title5);
      set(R.id.text06, title6);
      set(R.id.text07, title7);
      set(R.id.text08, title8);
      set(R.id.text09, title9);
      set(R.id.text10, title10);
      set(R.id.text11, title11);
      set(R.id.text12, title12);
      set(R.id.text13, title13);
      set(R.id.text14, title14);
      set(R.id.text15, title15);


      //todos los ejercicios
      GifImageView gif01 = findViewById(R.id.gif01);
      // Glide loads each gif string into its row's image view; the fifteen view ids and fields
      // pair one to one.
      Glide.with(this).load(gif1).into(gif01);
      GifImageView gif02 = findViewById(R.id.gif02);
      Glide.with(this).load(gif2).into(gif02);
      GifImageView gif03 = findViewById(R.id.gif03);
      Glide.with(this).load(gif3).into(gif03);
      GifImageView gif04 = findViewById(R.id.gif04);
      Glide.with(this).load(gif4).into(gif04);
      GifImageView gif05 = findViewById(R.id.gif05);
      Glide.with(this).load(gif5).into(gif05);
      GifImageView gif06 = findViewById(R.id.gif06);
      Glide.with(this).load(gif6).into(gif06);
      GifImageView gif07 = findViewById(R.id.gif07);
      Glide.with(this).load(gif7).into(gif07);
      GifImageView gif08 = findViewById(R.id.gif08);
      Glide.with(this).load(gif8).into(gif08);
      GifImageView gif09 = findViewById(R.id.gif09);
      Glide.with(this).load(gif9).into(gif09);
      GifImageView gifView10 = findViewById(R.id.gif10);
      Glide.with(this).load(gif10).into(gifView10);
      GifImageView gifView11 = findViewById(R.id.gif11);
      Glide.with(this).load(gif11).into(gifView11);
      GifImageView gifView12 = findViewById(R.id.gif12);
      Glide.with(this).load(gif12).into(gifView12);
      GifImageView gifView13 = findViewById(R.id.gif13);
      Glide.with(this).load(gif13).into(gifView13);
      GifImageView gifView14 = findViewById(R.id.gif14);
      Glide.with(this).load(gif14).into(gifView14);
      GifImageView gifView15 = findViewById(R.id.gif15);
      Glide.with(this).load(gif15).into(gifView15);

      //aqu todos los tiempos

      set(R.id.secs01,timeExercise);
      set(R.id.secs02,timeExercise);
      set(R.id.secs03,timeExercise);
      set(R.id.secs04,timeExercise);
      set(R.id.secs05,timeExercise);
      set(R.id.secs06,timeExercise);
      set(R.id.secs07,timeExercise);
      set(R.id.secs08,timeExercise);
      set(R.id.secs09,timeExercise);
      set(R.id.secs10,timeExercise);
      set(R.id.secs11,timeExercise);
      set(R.id.secs12,timeExercise);
      set(R.id.secs13,timeExercise);
      set(R.id.secs14,timeExercise);
      set(R.id.secs15,timeExercise);

         //aqu el clik de ejercicios para ir a Details
         LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
         // The rows are looked up only to attach the click handlers below; each passes its own
         // title, description, gif and video under the keys "titulo", "desc", "gif" and "video".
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


         // Each row handler follows the same pattern with its own exercise's four values.
         layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Both flags stop the countdown at its next tick and keep onPause from scheduling a
               // restart. On return the timer stays stopped until continue is pressed, which
               // resumes it from remainingMillis.
               paused = true;
               leaving = true;
               Intent intent = new Intent(Act14WEq.this, DetailActCls.class);
               intent.putExtra("titulo", title1);
               intent.putExtra("desc", desc1);
               intent.putExtra("gif", gif1);
               intent.putExtra("video", video1);
               startActivity(intent);
            }
         });
      layoutEjer02.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            paused = true;
            leaving = true;
            Intent intent = new Intent(Act14WEq.this, DetailActCls.class);
            intent.putExtra("titulo", title2);
            intent.putExtra("desc", desc2);
            intent.putExtra("gif", gif2);
            intent.putExtra("video", video2);
            startActivity(intent);
         }
      });
      layoutEjer03.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            paused = true;
            leaving = true;
            Intent intent = new Intent(Act14WEq.this, DetailActCls.class);
            intent.putExtra("titulo", title3);
            intent.putExtra("desc", desc3);
            intent.putExtra("gif", gif3);
            intent.putExtra("video", video3);
            startActivity(intent);
         }
      });
      layoutEjer04.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            paused = true;
            leaving = true;
            Intent intent = new Intent(Act14WEq.this, DetailActCls.class);
            intent.putExtra("titulo", title4);
            intent.putExtra("desc", desc4);
            intent.putExtra("gif", gif4);
            intent.putExtra("video", video4);
            startActivity(intent);
         }
      });
      layoutEjer05.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            paused = true;
            leaving = true;
            Intent intent = new Intent(Act14WEq.this, DetailActCls.class);
            intent.putExtra("titulo", title5);
            intent.putExtra("desc", desc5);
            intent.putExtra("gif", gif5);
            intent.putExtra("video",video5);
            startActivity(intent);
         }
      });
      layoutEjer06.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            paused = true;
            leaving = true;
            Intent intent = new Intent(Act14WEq.this, DetailActCls.class);
            intent.putExtra("titulo", title6);
            intent.putExtra("desc", desc6);
            intent.putExtra("gif", gif6);
            intent.putExtra("video",video6);
            startActivity(intent);
         }
      });
      layoutEjer07.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            paused = true;
            leaving = true;
            Intent intent = new Intent(Act14WEq.this, DetailActCls.class);
            intent.putExtra("titulo", title7);
            intent.putExtra("desc", desc7);
            intent.putExtra("gif", gif7);
            intent.putExtra("video",video7);
            startActivity(intent);
         }
      });
      layoutEjer08.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            paused = true;
            leaving = true;
            Intent intent = new Intent(Act14WEq.this, DetailActCls.class);
            intent.putExtra("titulo", title8);
            intent.putExtra("desc", desc8);
            intent.putExtra("gif", gif8);
            intent.putExtra("video",video8);
            startActivity(intent);
         }
      });
      layoutEjer09.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            paused = true;
            leaving = true;
            Intent intent = new Intent(Act14WEq.this, DetailActCls.class);
            intent.putExtra("titulo", title9);
            intent.putExtra("desc", desc9);
            intent.putExtra("gif", gif9);
            intent.putExtra("video",video9);
            startActivity(intent);
         }
      });
      layoutEjer10.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            paused = true;
            leaving = true;
            Intent intent = new Intent(Act14WEq.this, DetailActCls.class);
            intent.putExtra("titulo", title10);
            intent.putExtra("desc", desc10);
            intent.putExtra("gif", gif10);
            intent.putExtra("video",video10);
            startActivity(intent);
         }
      });
      // Rows 11 to 15 send the TitleRef field under "desc", which holds the same text as the
      // title.
      layoutEjer11.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            paused = true;
            leaving = true;
            Intent intent = new Intent(Act14WEq.this, DetailActCls.class);
            intent.putExtra("titulo", title11);
            intent.putExtra("desc", title11Ref);
            intent.putExtra("gif", gif11);
            intent.putExtra("video",video11);
            startActivity(intent);
         }
      });
      layoutEjer12.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            paused = true;
            leaving = true;
            Intent intent = new Intent(Act14WEq.this, DetailActCls.class);
            intent.putExtra("titulo", title12);
            intent.putExtra("desc", title12Ref);
            intent.putExtra("gif", gif12);
            intent.putExtra("video",video12);
            startActivity(intent);
         }
      });
      layoutEjer13.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            paused = true;
            leaving = true;
            Intent intent = new Intent(Act14WEq.this, DetailActCls.class);
            intent.putExtra("titulo", title13);
            intent.putExtra("desc", title13Ref);
            intent.putExtra("gif", gif13);
            intent.putExtra("video",video13);
            startActivity(intent);
         }
      });
      layoutEjer14.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            paused = true;
            leaving = true;
            Intent intent = new Intent(Act14WEq.this, DetailActCls.class);
            intent.putExtra("titulo", title14);
            intent.putExtra("desc", title14Ref);
            intent.putExtra("gif", gif14);
            intent.putExtra("video",video14);
            startActivity(intent);
         }
      });
      layoutEjer15.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            paused = true;
            leaving = true;
            Intent intent = new Intent(Act14WEq.this, DetailActCls.class);
            intent.putExtra("titulo", title15);
            intent.putExtra("desc", title15Ref);
            intent.putExtra("gif", gif15);
            intent.putExtra("video",video15);
            startActivity(intent);
         }
      });


      // The views and speech engine are set up here, before any click, pause or resume can call
      // startCountdown, which uses all of them.
      progressBar = findViewById(R.id.progressBar);
      // Rotated 180 degrees so the draining bar runs in the opposite direction to the default.
      progressBar.setRotation(180f);
      timerText = findViewById(R.id.timer);
      startText = findViewById(R.id.timer2);
      // The hint shows until the first running tick clears it.
      startText.setText(R.string.start);
      // Created once per activity and shared by the start, pause and finish announcements.
      tts = new TextToSpeaker();
      tts.init(this);




      //BOTONES
      findViewById(R.id.buttonClose).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            onBackPressed();
         }
      });

      findViewById(R.id.buttonMenu).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // The menu handler leaves the flags as they are, so a running countdown keeps going
            // while the menu is open.
            new MenuDialog(Act14WEq.this);
         }
      });
      findViewById(R.id.buttonInfo).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Only paused is set, so the countdown stops at its next tick. Closing the dialog does
            // not restart it; continue must be pressed.
            paused = true;
            new InfoDialog(Act14WEq.this);
         }
      });
      findViewById(R.id.buttonEditar).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // paused keeps onPause from cancelling and scheduling a restart, so after settings the
            // countdown stays stopped until continue is pressed.
            paused = true;
            startActivity(new Intent(getApplication(), UserSettingsActivity.class));

         }
      });


      // Assigned after the listeners are registered, but still inside onCreate. Clicks are
      // dispatched only after it returns, so startCountdown and the pause handler always see it
      // set.
      defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

      findViewById(R.id.continuar).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Serves both as the first start and as the resume after any stop, since
            // startCountdown clears the flags and uses remainingMillis.
            startCountdown();
         }
      });

      findViewById(R.id.pausa).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {

            // The pause announcement follows the same "voz" preference as the others.
            if (defaultPrefs.getBoolean("voz", true) == true) {
               String text = getResources().getString(R.string.sn_pause);
               tts.speak(text);
            }
            // The timer itself stops on its next tick, within 100 ms; remainingMillis keeps the
            // last shown value for continue.
            paused = true;
         }
      });

      // onNewIntent is not overridden in this class, so the launching intent goes to the
      // superclass handling.
      onNewIntent(getIntent());
   }

   /**
    * Resolves a string resource id into the TextView with the given id.
    */
   private void set(int textView, int targetRes) {
      TextView textViewObj = findViewById(textView);
      textViewObj.setText(targetRes);
   }

   /**
    * Sets literal text; a null value, such as an unassigned timeExercise, is passed straight to
    * setText.
    */
   private void set(int textView, String targetValue) {
      TextView textViewObj = findViewById(textView);
      textViewObj.setText(targetValue);
   }

   /**
    * Destroying the AdView before super releases the banner along with the activity.
    */
   @Override
   public void onDestroy() {
      // adView is null until the posted loadAd runs, so an activity destroyed before layout skips
      // this.
      if (adView != null) {
         adView.destroy();
      }
      super.onDestroy();
   }

   @Override
   public void onPause() {
      // The ad is paused along with the activity so it does not run while the screen is hidden.
      if (adView != null) {
         adView.pause();
      }
      // Home or another app stops a running countdown; onResume starts it again.
      if (countdown != null && !(paused || leaving)) {
         countdown.cancel();
         restartOnResume = true;
      }
      super.onPause();
   }

   @Override
   public void onResume() {
      super.onResume();
      // The flag is cleared before restarting so a later resume does not start a second timer.
      if (restartOnResume) {
         restartOnResume = false;
         startCountdown();
      }
      if (adView != null) {
         adView.resume();
      }
   }

   /**
    * Bottom sheet style dialog showing the routine's title, description, exercise seconds and rest
    * seconds from the static fields. Construction builds and shows it; no reference is kept.
    */
   public class InfoDialog {
      InfoDialog(Context context) {
         Dialog dialog = new Dialog(context);
         dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         // Cancelable, so the back key closes it as well as the OK button.
         dialog.setCancelable(true);
         // The transparent window background lets the layout's own background show.
         dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         dialog.setContentView(R.layout.dialog_info);
         dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
         // The animation style is set on the window attributes before show, so it applies when the
         // dialog opens.
         dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
         dialog.getWindow().setGravity(Gravity.BOTTOM);

         TextView titleTextView = dialog.findViewById(R.id.textRutina);
         // titleRes and descRes are resource ids, so this int setText looks them up; timeExercise
         // and timeRest below are plain strings.
         titleTextView.setText(titleRes);

         TextView descTextView = dialog.findViewById(R.id.textDesc);
         descTextView.setText(descRes);

         TextView timeExerciseTextView = dialog.findViewById(R.id.textTimeEx);
         timeExerciseTextView.setText(timeExercise);

         TextView timeRestTextView = dialog.findViewById(R.id.textTimeRest);
         timeRestTextView.setText(timeRest);

         Button okButton = dialog.findViewById(R.id.buttonOk);
         okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dialog.dismiss();
            }
         });

         // Dismissing leaves paused set, so the countdown does not resume on its own.
         dialog.show();
      }
   }

}
