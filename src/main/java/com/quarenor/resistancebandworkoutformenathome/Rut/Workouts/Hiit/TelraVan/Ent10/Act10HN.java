/*
 * Shows a preview screen for one HIIT routine. It builds ten exercise rows from routine data held
 * in static fields, and the exercise and rest times depend on a level stored in the "Workout"
 * preferences. A ten-second countdown then opens the exercise screen ActFrags and closes every
 * earlier activity. The flags paused and leaving are shared by the countdown, the click handlers
 * and the lifecycle callbacks. Either flag silences the timer at its next tick and blocks the
 * hand-off. When the countdown is cut off by the app going to the background, it restarts on
 * return. An adaptive banner is loaded after layout, and its container is hidden when any
 * subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent10;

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
import android.view.ViewGroup.LayoutParams;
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
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;

public class Act10HN extends AppCompatActivity {
  /**
   * Created and initialised in onCreate; startCountdown and the pause handler call speak on it, so
   * neither may run before onCreate does.
   */
  private TextToSpeaker speech = null;
  /**
   * Set by the pause, info, edit and row-click handlers; onTick cancels the timer when it sees
   * this true, and only startCountdown clears it.
   */
  private boolean paused = false;
  /**
   * Means the screen is being left for another activity; like paused, it cancels the timer on the
   * next tick, and it also makes onFinish return without starting ActFrags.
   */
  private boolean leaving = false;
  private TextView timerText;
  private TextView startText;
  private ProgressBar progressBar;
  /**
   * Milliseconds still to count, starting at ten seconds; onTick overwrites it on each tick, so a
   * restart continues from the last tick shown rather than from ten.
   */
  private long remainingMillis = 10000;
  private TickCountdown countdown;
  /**
   * Set by onPause only when it cancelled a countdown the user had not paused; onResume consumes
   * it once to restart the countdown.
   */
  private boolean restartOnResume = false;
  /**
   * Default preference store whose "pito" and "voz" booleans (default true) switch the alert sound
   * and the spoken prompts; assigned late in onCreate, before any button can be pressed.
   */
  private SharedPreferences defaultPrefs;
  SharedPreferences workoutPrefs;

  // BANNER
    private FrameLayout adContainer;
    /**
     * Recreated by every loadAd call; the null checks in the lifecycle methods cover the time
     * before the posted loadAd has run.
     */
    private AdView adView;

  //  --- Datos propios de la rutina ---
    public static int titleRes, descRes, levelRes, coachRes;
    public static int exerciseImage;
    /**
     * Kept as strings because they go straight into TextViews; they are left unchanged when no
     * level flag is set.
     */
    public static String exerciseSeconds, restSeconds;
    // títulos
    public static String title1, title2, title3, title4, title5, title6, title7, title8, title9, title15;
    // descripciones
    public static String desc1, desc2, desc3, desc4, desc5, desc6, desc7, desc8, desc9, desc15;
    // gifs
    public static String gif1, gif2, gif3, gif4, gif5, gif6, gif7, gif8, gif9, gif15;
    // videos
    public static String video1, video2, video3, video4, video5, video6, video7, video8, video9, video15;

  //____________________________________________________________________________________________________
  private AdSize computeAdSize() {
    // Computes the banner width in dp. It uses the container's pixel width, or the screen width if
    // the container has not been laid out yet (width 0), and divides by density. For example, 1080
    // px at density 2.75 gives 392 dp.
    Display display = getWindowManager().getDefaultDisplay();
    DisplayMetrics metrics = new DisplayMetrics();
    display.getMetrics(metrics);
    float density = metrics.density;

    float adWidthPixels = adContainer.getWidth();
    if (adWidthPixels == 0) adWidthPixels = metrics.widthPixels;

    int adWidth = (int) (adWidthPixels / density);
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
  }
  //____________________________________________________________________________________________________
  private SharedPreferences getPrefs() {
   return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
  }
  //____________________________________________________________________________________________________
  private void loadAd() {
    // Removing the container's old views first means a repeated call replaces the banner instead
    // of stacking a second one.
    adView = new AdView(this);
    adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    adContainer.removeAllViews();
    adContainer.addView(adView);

    // The size is computed after the view is added; loadAd runs from a post to the container, so
    // its measured width is normally available here.
    AdSize adSize = computeAdSize();
    adView.setAdSize(adSize);

    AdRequest adRequest = new AdRequest.Builder().build();
    adView.loadAd(adRequest);
  }
  //____________________________________________________________________________________________________
  private void startCountdown() {
    // Clearing both flags lets the new timer tick; without this, a timer started after a pause
    // would cancel itself at its first tick.
    paused = false;
    leaving = false;

    // Any earlier timer is cancelled so two countdowns never drive the same views.
    if (countdown != null) countdown.cancel();
    countdown = new TickCountdown(remainingMillis, 100) {
      @Override
      public void onFinish() {
        // A pause or departure that happens after the last tick must not launch the next screen.
        if (paused || leaving) return;
        if (defaultPrefs.getBoolean("pito", true)) {
          AlertSound.playAlert(getApplicationContext());
        }

        if (defaultPrefs.getBoolean("voz", true)) {
          // The spoken name is that of the first exercise, the one ActFrags is opened for.
          speech.speak(title1);
        }

        progressBar.setProgress(0);

        Intent intent = new Intent(Act10HN.this, ActFrags.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        // Clears the task's activity stack, so Back from the exercise screen does not return here.
        finishAffinity(); //Con esto se cierran todos los activitys abiertos anteriormente
      }
      @Override
      public void onTick(long l) {
        if (!paused && !leaving) {
          // The value in l is shown whole-second truncated and also drives the bar at one step per
          // 100 ms. For example, l = 7450 shows "7" and sets progress 74.
          timerText.setText(String.valueOf(l / 1000));
          startText.setText("");
          int progress = (int) (l / 100);
          progressBar.setProgress(progress);
          remainingMillis = l;
        } else {
          // Stopping from inside the callback is how the flags actually halt the timer; without
          // this a paused timer would keep running silently.
          cancel();
        }
      }
    };
    countdown.start();

    // The start prompt is spoken right after the timer starts, on every start, including the
    // automatic restart in onResume.
    if (defaultPrefs.getBoolean("voz", true)) {
      String speak = getResources().getString(R.string.start2);
      speech.speak(speak);
    }
  }
  //____________________________________________________________________________________________________
  public boolean isFlagSet(String subscriptionKey) {
    // Reads a boolean from the "MyPrf2023_1" store, defaulting to false; isPrefEnabled does the
    // same read under another name.
    boolean isSet = getPrefs().getBoolean(subscriptionKey, false);
    return isSet;
  }
  //____________________________________________________________________________________________________
  public boolean isPrefEnabled(String key) {
    return(getPrefs().getBoolean(key, false));
  }
  //____________________________________________________________________________________________________
  @Override
  public void onBackPressed() {
    // Set before finishing so a running countdown stops at its next tick and cannot open ActFrags
    // after the user has left.
    leaving = true;
    finish();

    // The routine list is started explicitly because this screen may have been reached with no
    // list activity beneath it.
    Intent intent = new Intent(this, HiitActTabs.class);
    startActivity(intent);
  }
  //____________________________________________________________________________________________________
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The screen is locked to portrait, so rotation never recreates the activity and restarts the
    // countdown state.
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    setContentView(R.layout.activity_clase_hiit);

    // Log the Mobile Ads SDK version.
    Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

    // The completion callback is empty; the banner load does not wait for it.
    MobileAds.initialize(this, new OnInitializationCompleteListener() {
      @Override
      public void onInitializationComplete(InitializationStatus initializationStatus) {
      }
    });

    // Registers a test device id so requests from that device are treated as test requests.
    RequestConfiguration configuration =
            new RequestConfiguration.Builder()
                    .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                    .build();
    MobileAds.setRequestConfiguration(configuration);

    // BANNER
    adContainer = findViewById(R.id.ad_view_container);

    // Any one of the monthly, yearly, lifetime or active flags hides the banner area; all four
    // default to false when missing.
    if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
      adContainer.setVisibility(View.GONE);
    } else {
      adContainer.setVisibility(View.VISIBLE);
    }

    // Posting defers loadAd until the container has been through layout, so computeAdSize can read
    // its real width.
    adContainer.post(new Runnable() {
        @Override
        public void run() {
            loadAd();
        }
    });

    // --- RECUPERAR SharedPreferences para nivel ---
    workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
    // Only the first true flag counts, checked in the order level1, level2, level3.
    boolean levelB1 = workoutPrefs.getBoolean("level1", false);
    boolean levelB2 = workoutPrefs.getBoolean("level2", false);
    boolean levelB3 = workoutPrefs.getBoolean("level3", false);

    // --- DATOS PROPIOS DE ESTA RUTINA ---
    if (levelB1) { levelRes = R.string.levelFacil; exerciseSeconds = "35"; restSeconds = "55"; }
      else if (levelB2) { levelRes = R.string.levelMedio; exerciseSeconds = "45"; restSeconds = "45"; }
      else if (levelB3) { levelRes = R.string.levelDificil; exerciseSeconds = "55"; restSeconds = "35"; }

    // These assignments and the ones below run on every onCreate, so the statics always describe
    // this routine while it is shown.
    exerciseImage = R.drawable.hiit_10;
    titleRes = R.string.hiit_10;
    descRes = R.string.Desc_hiits;
    coachRes = R.string.coach_hiit;

    ((ImageView) findViewById(R.id.image)).setImageResource(exerciseImage);
    ((TextView) findViewById(R.id.titulo)).setText(titleRes);
    ((TextView) findViewById(R.id.desc)).setText(descRes);
    ((TextView) findViewById(R.id.level)).setText(levelRes);

    // ---------------------------------------------------------------------
    // EJERCICIOS (GIFs tomados de ExerciseImages)
    // ---------------------------------------------------------------------

    title1 = getResources().getString(R.string.z15);
    // Four exercises repeat in a fixed cycle: 15, 39, 33 and 38. Rows 1, 5 and 9 use 15, rows 2, 6
    // and the tenth row use 39, rows 3 and 7 use 33, and rows 4 and 8 use 38.
    desc1 = getResources().getString(R.string.Desc_z15);
    gif1 = ExerciseImages.exerciseImage15;
    video1 = StringConstants.exerciseVideo15;

    title2 = getResources().getString(R.string.z39);
    desc2 = getResources().getString(R.string.Desc_z39);
    gif2 = ExerciseImages.exerciseImage39;
    video2 = StringConstants.exerciseVideo39;

    title3 = getResources().getString(R.string.z33);
    desc3 = getResources().getString(R.string.Desc_z33);
    gif3 = ExerciseImages.exerciseImage33;
    video3 = StringConstants.exerciseVideo33;

    title4 = getResources().getString(R.string.z38);
    desc4 = getResources().getString(R.string.Desc_z38);
    gif4 = ExerciseImages.exerciseImage38;
    video4 = StringConstants.exerciseVideo38;

    title5 = getResources().getString(R.string.z15);
    desc5 = getResources().getString(R.string.Desc_z15);
    gif5 = ExerciseImages.exerciseImage15;
    video5 = StringConstants.exerciseVideo15;

    title6 = getResources().getString(R.string.z39);
    desc6 = getResources().getString(R.string.Desc_z39);
    gif6 = ExerciseImages.exerciseImage39;
    video6 = StringConstants.exerciseVideo39;

    title7 = getResources().getString(R.string.z33);
    desc7 = getResources().getString(R.string.Desc_z33);
    gif7 = ExerciseImages.exerciseImage33;
    video7 = StringConstants.exerciseVideo33;

    title8 = getResources().getString(R.string.z38);
    desc8 = getResources().getString(R.string.Desc_z38);
    gif8 = ExerciseImages.exerciseImage38;
    video8 = StringConstants.exerciseVideo38;

    title9 = getResources().getString(R.string.z15);
    desc9 = getResources().getString(R.string.Desc_z15);
    gif9 = ExerciseImages.exerciseImage15;
    video9 = StringConstants.exerciseVideo15;

    // The tenth row uses the suffix 15 in its fields and view ids, not 10.
    title15 = getResources().getString(R.string.z39);
    desc15 = getResources().getString(R.string.Desc_z39);
    gif15 = ExerciseImages.exerciseImage39;
    video15 = StringConstants.exerciseVideo39;

    // Inicializar views (textos, gifs, tiempos, etc.)
    ((TextView) findViewById(R.id.text01)).setText(title1);
    ((TextView) findViewById(R.id.text02)).setText(title2);
    ((TextView) findViewById(R.id.text03)).setText(title3);
    ((TextView) findViewById(R.id.text04)).setText(title4);
    ((TextView) findViewById(R.id.text05)).setText(title5);
    ((TextView) findViewById(R.id.text06)).setText(title6);
    ((TextView) findViewById(R.id.text07)).setText(title7);
    ((TextView) findViewById(R.id.text08)).setText(title8);
    ((TextView) findViewById(R.id.text09)).setText(title9);
    ((TextView) findViewById(R.id.text15)).setText(title15);

    // Glide loads each GIF reference from ExerciseImages into its row's view.
    GifImageView gif01 = findViewById(R.id.gif01);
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

    GifImageView gifView15 = findViewById(R.id.gif15);
    Glide.with(this).load(gif15).into(gifView15);

    ((TextView) findViewById(R.id.secs01)).setText(exerciseSeconds);
    ((TextView) findViewById(R.id.secs02)).setText(exerciseSeconds);
    ((TextView) findViewById(R.id.secs03)).setText(exerciseSeconds);
    ((TextView) findViewById(R.id.secs04)).setText(exerciseSeconds);
    ((TextView) findViewById(R.id.secs05)).setText(exerciseSeconds);
    ((TextView) findViewById(R.id.secs06)).setText(exerciseSeconds);
    ((TextView) findViewById(R.id.secs07)).setText(exerciseSeconds);
    ((TextView) findViewById(R.id.secs08)).setText(exerciseSeconds);
    ((TextView) findViewById(R.id.secs09)).setText(exerciseSeconds);
    ((TextView) findViewById(R.id.secs15)).setText(exerciseSeconds);

    // Each row opens the detail screen for its own exercise; all ten handlers below differ only in
    // which numbered fields they pass.
    LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
    LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
    LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
    LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
    LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
    LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
    LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
    LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
    LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
    LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

    layoutEjer01.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Both flags are set so the countdown stops and cannot advance while the detail screen is
        // open; returning does not restart it, because onPause saw the flags and left
        // restartOnResume false.
        paused = true;
        leaving = true;
        // The extra keys "titulo", "desc", "gif" and "video" are what DetailActCls receives.
        Intent intent = new Intent(Act10HN.this, DetailActCls.class);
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
        Intent intent = new Intent(Act10HN.this, DetailActCls.class);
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
        Intent intent = new Intent(Act10HN.this, DetailActCls.class);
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
        Intent intent = new Intent(Act10HN.this, DetailActCls.class);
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
        Intent intent = new Intent(Act10HN.this, DetailActCls.class);
        intent.putExtra("titulo", title5);
        intent.putExtra("desc", desc5);
        intent.putExtra("gif", gif5);
        intent.putExtra("video", video5);
        startActivity(intent);
      }
    });

    layoutEjer06.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        paused = true;
        leaving = true;
        Intent intent = new Intent(Act10HN.this, DetailActCls.class);
        intent.putExtra("titulo", title6);
        intent.putExtra("desc", desc6);
        intent.putExtra("gif", gif6);
        intent.putExtra("video", video6);
        startActivity(intent);
      }
    });

    layoutEjer07.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        paused = true;
        leaving = true;
        Intent intent = new Intent(Act10HN.this, DetailActCls.class);
        intent.putExtra("titulo", title7);
        intent.putExtra("desc", desc7);
        intent.putExtra("gif", gif7);
        intent.putExtra("video", video7);
        startActivity(intent);
      }
    });

    layoutEjer08.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        paused = true;
        leaving = true;
        Intent intent = new Intent(Act10HN.this, DetailActCls.class);
        intent.putExtra("titulo", title8);
        intent.putExtra("desc", desc8);
        intent.putExtra("gif", gif8);
        intent.putExtra("video", video8);
        startActivity(intent);
      }
    });

    layoutEjer09.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        paused = true;
        leaving = true;
        Intent intent = new Intent(Act10HN.this, DetailActCls.class);
        intent.putExtra("titulo", title9);
        intent.putExtra("desc", desc9);
        intent.putExtra("gif", gif9);
        intent.putExtra("video", video9);
        startActivity(intent);
      }
    });

    layoutEjer15.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        paused = true;
        leaving = true;
        Intent intent = new Intent(Act10HN.this, DetailActCls.class);
        intent.putExtra("titulo", title15);
        intent.putExtra("desc", desc15);
        intent.putExtra("gif", gif15);
        intent.putExtra("video", video15);
        startActivity(intent);
      }
    });

    // The bar is flipped by 180 degrees, so it visually shrinks from the other side as the
    // progress value falls toward 0.
    progressBar = findViewById(R.id.progressBar);
    progressBar.setRotation(180);
    timerText = findViewById(R.id.timer);
    startText = findViewById(R.id.timer2);
    // This prompt stays until the first tick blanks it.
    startText.setText(R.string.start);

    // Created before any handler that can call startCountdown or speak is reachable.
    speech = new TextToSpeaker();
    speech.init(Act10HN.this);

    ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });

    ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        new MenuDialog(Act10HN.this);
      }
    });

    ((ImageView) findViewById(R.id.buttonEditar)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Only paused is set here, so the countdown stops at its next tick, but onFinish is not
        // blocked if it fires first. The user must press continue after returning from settings.
        paused = true;

        startActivity(new Intent(getApplication(), UserSettingsActivity.class));
      }
    });
    //____________________________________________________________________________________________________
    defaultPrefs = PreferenceManager.getDefaultSharedPreferences(Act10HN.this);
    //____________________________________________________________________________________________________
    ((ImageView) findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The countdown halts while the dialog is open, and closing the dialog does not resume it.
        paused = true;
        new InfoDialog(Act10HN.this);
      }
    });
    //____________________________________________________________________________________________________
    ((ImageView) findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Resumes from remainingMillis, or starts from ten seconds on the first press.
        startCountdown();
      }
    });
    //____________________________________________________________________________________________________
    ((ImageView) findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The pause prompt is spoken before the flag is set; the timer itself stops at its next
        // tick.
        if (defaultPrefs.getBoolean("voz", true)) {
          String speak = getResources().getString(R.string.sn_pause);
          speech.speak(speak);
        }
        paused = true;
      }
    });
    //____________________________________________________________________________________________________
    // Manejar onNewIntent para existentes
    Intent intent = getIntent();
    // The launch intent is passed to onNewIntent so the same handling applies on creation.
    onNewIntent(intent);
  }
  //____________________________________________________________________________________________________
  // INFO DIALOG
  public class InfoDialog {

    /**
     * Builds a full-width, bottom-anchored dialog with a transparent window background. It shows
     * the routine's title and description resources and the current exercise and rest seconds from
     * the static fields.
     */
    InfoDialog(Context context) {
      final Dialog dialog = new Dialog(context);
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setCancelable(true);
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      dialog.setContentView(R.layout.dialog_info);
      dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
      dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
      dialog.getWindow().setGravity(Gravity.BOTTOM);

      TextView textRutina = dialog.findViewById(R.id.textRutina);
      // titleRes and descRes are resource ids set in onCreate, so this dialog must only be opened
      // after onCreate has run.
      textRutina.setText(titleRes);

      TextView textDesc = dialog.findViewById(R.id.textDesc);
      textDesc.setText(descRes);

      TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
      textTimeEx.setText(exerciseSeconds);

      TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
      textTimeRest.setText(restSeconds);

      Button dialogButton = dialog.findViewById(R.id.buttonOk);
      dialogButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Dismissing only closes the dialog; the paused countdown stays stopped.
          dialog.dismiss();
        }
      });
      dialog.show();
    }
  }

  //____________________________________________________________________________________________________
  @Override
  public void onDestroy() {
    // The banner is released only if the posted loadAd ever created it.
    if (adView != null) {
      adView.destroy();
    }
    super.onDestroy();
  }
  //____________________________________________________________________________________________________
  @Override
  public void onPause() {
    // The banner is paused along with the activity and resumed in onResume.
    if (adView != null) {
      adView.pause();
    }
    // Home or another app stops a running countdown; onResume starts it again.
    if (countdown != null && !(paused || leaving)) {
      // Cancelling stops ticks while in the background; remainingMillis still holds the last tick,
      // so the restart continues from there.
      countdown.cancel();
      restartOnResume = true;
    }
    super.onPause();
  }
  //____________________________________________________________________________________________________
  @Override
  public void onResume() {
    super.onResume();
    // The flag is cleared before restarting so a later resume does not start the timer a second
    // time.
    if (restartOnResume) {
      restartOnResume = false;
      startCountdown();
    }
    if (adView != null) {
      adView.resume();
    }
  }
  //____________________________________________________________________________________________________
}
