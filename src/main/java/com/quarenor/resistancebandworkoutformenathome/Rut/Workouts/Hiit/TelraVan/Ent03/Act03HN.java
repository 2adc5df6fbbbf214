/*
 * Runs the pre-workout screen for one HIIT routine. It lists its ten exercises and counts down ten
 * seconds before opening the first exercise screen. onCreate fills public static fields with the
 * chosen level's timings and each exercise's name, description, GIF and video, then binds them to
 * the layout. The booleans isPaused and salir are shared by the countdown, the buttons and the
 * lifecycle methods: setting either one makes the next tick cancel the timer. tiempoRestante holds
 * the milliseconds left, so a stopped countdown continues from there when it is started again. A
 * banner ad is loaded after layout, and its container is shown only when no subscription flag is
 * stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent03;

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
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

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

import java.util.Arrays;

/**
 * The timer is not running until the user taps the continue button, or until onResume restarts a
 * countdown that onPause interrupted.
 */
public class Act03HN extends AppCompatActivity {

    /**
     * Created and initialised in onCreate before any path can call startCountdown. It speaks the
     * start cue, the pause cue and the first exercise name.
     */
    private TextToSpeaker voice = null;
    private TextView startText, timerText;
    /**
     * Public statics set in onCreate and kept after the activity ends. Slots 01 to 09 and 15 hold
     * the ten exercises. exerciseSecs and restSecs are stored as text because they are only shown
     * in TextViews.
     */
    public static String exerciseName01,exerciseName02,exerciseName03,exerciseName04,exerciseName05,exerciseName06,exerciseName07,exerciseName08,exerciseName09,exerciseName15,exerciseDesc01,exerciseDesc02,exerciseDesc03,exerciseDesc04,exerciseDesc05,exerciseDesc06,exerciseDesc07,exerciseDesc08,exerciseDesc09,exerciseDesc15,gifUrl01,gifUrl02,gifUrl03,gifUrl04,gifUrl05,gifUrl06,gifUrl07,gifUrl08,gifUrl09,gifUrl15,videoUrl01,videoUrl02,videoUrl03,videoUrl04,videoUrl05,videoUrl06,videoUrl07,videoUrl08,videoUrl09,videoUrl15,exerciseSecs,restSecs;
    /**
     * Resource ids for this routine's image, title, description, level label and coach text.
     * InfoDialog reads titleRes and descRes again.
     */
    public static int imageRes,titleRes,descRes,levelRes,coachRes;
    private SharedPreferences defaultPrefs;
    SharedPreferences workoutPrefs;
    /**
     * When true, the next tick cancels the countdown and onPause does not schedule a restart. The
     * pause, info and settings buttons set it, and so does tapping an exercise row.
     */
    private boolean isPaused = false;
    /**
     * Exit flag set on back press and on exercise-row taps. Like isPaused, it makes onTick cancel
     * the timer and makes onFinish do nothing.
     */
    private boolean salir = false;

    // AdMob
    private AdView adView;
    /**
     * Holds the adaptive banner. It is hidden for subscribers, but loadBannerAd still runs.
     */
    private FrameLayout adContainer;

    private ProgressBar progressBar;
    /**
     * Milliseconds left. It starts at 10 s and is updated on every tick, so a restarted countdown
     * begins from the last value reached instead of from 10 s.
     */
    private long tiempoRestante = 10000;
    /**
     * The single live countdown. startCountdown cancels the old one before it replaces it, so two
     * timers never update the UI at the same time.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it interrupts a running countdown. onResume clears it and starts
     * the countdown again.
     */
    private boolean restartOnResume = false;

    /**
     * Converts the container width from pixels to dp for an anchored adaptive banner. For example,
     * 1080 px at density 2.625 gives 411 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // The width is 0 before layout, or when the container is GONE for subscribers. In that
        // case the full screen width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * The private store where subscription flags are read. Both isPrefSet and isPrefEnabled read
     * from it.
     */
    private SharedPreferences getPrefs()
    {
        final String MY_PREFS = "MyPrf2023_1";
        return getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE);
    }
    /**
     * Replaces any view in the container with a fresh AdView. It sizes the view from getAdSize and
     * then requests an ad. The ad size is set before loadAd is called.
     */
    private void loadBannerAd() {
        adView = new AdView( this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView( adView);
        // Step 4 - Determine the screen width (less decorations) to use for the ad width.
        AdSize adSize = getAdSize();
        // Step 5 - Set the adaptive ad size on the ad view.
        adView.setAdSize( adSize);
        // Step 6 - Create an ad request to load an ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd( adRequest);
    }
    /**
     * Clears both stop flags and starts a countdown from tiempoRestante, ticking every 100 ms. It
     * then announces the start when the "voz" preference is on (default true). It depends on
     * defaultPrefs and voice already being set in onCreate.
     */
    private void startCountdown() {
        isPaused = false;
        salir = false;

        if (countdown != null) countdown.cancel();
        // Tick 100 ms matches the progress scale: one progress unit per tick.
        countdown = new TickCountdown(tiempoRestante, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // This is where pausing takes effect. Buttons only set flags, and the timer stops
                // at the first tick after that, leaving tiempoRestante at the last value shown.
                if (isPaused || salir) {
                    // Si está pausado o salimos, no actualizar la UI ni hacer nada más
                    cancel();
                    return;
                }

                // Whole seconds are shown by integer division. For example, 5300 ms shows as 5.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                startText.setText("");
                // Progress is remaining tenths of a second. At 10000 ms it is 100, at 5300 ms it
                // is 53, and it reaches 0 at the end.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);
                // Saved so that continue, or a restart from onResume, picks up from this point.
                tiempoRestante = millisUntilFinished;
            }
            @Override
            public void onFinish() {
                // Guards against a finish that arrives after the user paused or left, so the next
                // screen is not opened.
                if (isPaused || salir) return;
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // Announces the first exercise as the workout screen opens.
                    String text = exerciseName01;
                    voice.speak(text);
                }
                progressBar.setProgress(0);
                Intent intent = new Intent(Act03HN.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and the ones below it in the task, so back
                // from ActFrags does not return to this countdown.
                finishAffinity();
            }
        };
        countdown.start();
        // Runs right after start, so the spoken cue overlaps the first seconds of the countdown.
        if (defaultPrefs.getBoolean("voz", true)) {
            String devoloper = getResources().getString(R.string.start2);
            voice.speak(devoloper);
        }
    }
    // Método para obtener el valor del SharedPreferences
    public boolean isPrefEnabled(String prefKey) {
        // Returns false when the key was never stored.
        SharedPreferences prefs = getPrefs();  // Obtienes tus SharedPreferences
        return prefs.getBoolean(prefKey, false);  // Retorna el valor del parámetro
    }

    /**
     * Reads the same store with the same false default as isPrefEnabled.
     */
    public boolean isPrefSet(String prefKey) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(prefKey, false);
    }

    @Override
    public void onBackPressed() {
        // Setting salir first makes any pending tick or finish of the countdown do nothing after
        // the screen closes.
        salir = true;
        finish();
        // The routine list is opened as a new activity, not reached by going back in the stack.
        startActivity(new Intent(Act03HN.this, HiitActTabs.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks the screen to portrait, so rotation does not recreate the activity and restart the
        // flow.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_hiit);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Marks the listed device id as a test device for ad requests.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // APLICAR CONDICIONES
        if (!isPrefSet(SubsActivity.PREF_SUB_MONTHLY) && !isPrefSet(SubsActivity.PREF_SUB_YEARLY) && !isPrefSet(SubsActivity.PREF_SUB_LIFETIME) && !isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            // The container shows only if all four subscription keys are false or absent. Any one
            // of them being true hides it.
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adContainer.setVisibility(View.GONE);
        }
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        // If the ad hasn't been laid out, default to the full screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers the load until after layout, so getAdSize can usually read the
                // container's real width.
                loadBannerAd();
            }
        });

        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Only the first true flag counts, in order easy, medium, hard. For example, level1 and
        // level3 both true gives easy, with 35 s work and 55 s rest. If none is true, the statics
        // keep their earlier values.
        boolean[] niveles = {
                workoutPrefs.getBoolean("level1", false),
                workoutPrefs.getBoolean("level2", false),
                workoutPrefs.getBoolean("level3", false)
        };

        if (niveles[0]) {
            levelRes = R.string.levelFacil;
            exerciseSecs = "35";
            restSecs = "55";
        } else if (niveles[1]) {
            levelRes = R.string.levelMedio;
            exerciseSecs = "45";
            restSecs = "45";
        } else if (niveles[2]) {
            levelRes = R.string.levelDificil;
            exerciseSecs = "55";
            restSecs = "35";
        }

        // Routine-level resources. InfoDialog uses the same fields later.
        imageRes = R.drawable.hiit_03;
        titleRes = R.string.hiit_03;
        descRes = R.string.Desc_hiits;
        coachRes = R.string.coach_hiit;

        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);

        // Each block fills one exercise slot from string resources and the constant tables. The
        // slot number is the one used by the matching text, gif, secs and layout view ids.
        exerciseName01 = getResources().getString(R.string.z03);
        videoUrl01 = StringConstants.exerciseVideo03;
        exerciseDesc01 = getResources().getString(R.string.Desc_z03);
        gifUrl01 = ExerciseImages.exerciseImage03;

        exerciseName02 = getResources().getString(R.string.z28);
        videoUrl02 = StringConstants.exerciseVideo28;
        exerciseDesc02 = getResources().getString(R.string.Desc_z28);
        gifUrl02 = ExerciseImages.exerciseImage28;

        exerciseName03 = getResources().getString(R.string.z49);
        videoUrl03 = StringConstants.exerciseVideo49;
        exerciseDesc03 = getResources().getString(R.string.Desc_z49);
        gifUrl03 = ExerciseImages.exerciseImage49;

        exerciseName04 = getResources().getString(R.string.z98);
        videoUrl04 = StringConstants.exerciseVideo98;
        exerciseDesc04 = getResources().getString(R.string.Desc_z98);
        gifUrl04 = ExerciseImages.exerciseImage98;

        exerciseName05 = getResources().getString(R.string.z78);
        videoUrl05 = StringConstants.exerciseVideo78;
        exerciseDesc05 = getResources().getString(R.string.Desc_z78);
        gifUrl05 = ExerciseImages.exerciseImage78;

        exerciseName06 = getResources().getString(R.string.z104);
        videoUrl06 = StringConstants.exerciseVideo104;
        exerciseDesc06 = getResources().getString(R.string.Desc_z104);
        gifUrl06 = ExerciseImages.exerciseImage104;

        exerciseName07 = getResources().getString(R.string.z21);
        videoUrl07 = StringConstants.exerciseVideo21;
        exerciseDesc07 = getResources().getString(R.string.Desc_z21);
        gifUrl07 = ExerciseImages.exerciseImage21;

        exerciseName08 = getResources().getString(R.string.z16);
        videoUrl08 = StringConstants.exerciseVideo16;
        exerciseDesc08 = getResources().getString(R.string.Desc_z16);
        gifUrl08 = ExerciseImages.exerciseImage16;

        exerciseName09 = getResources().getString(R.string.z51);
        videoUrl09 = StringConstants.exerciseVideo51;
        exerciseDesc09 = getResources().getString(R.string.Desc_z51);
        gifUrl09 = ExerciseImages.exerciseImage51;

        // Slot 15 is the tenth exercise. It is bound to view ids ending in 15, and its row is held
        // in lay10.
        exerciseName15 = getResources().getString(R.string.z99);
        videoUrl15 = StringConstants.exerciseVideo99;
        exerciseDesc15 = getResources().getString(R.string.Desc_z99);
        gifUrl15 = ExerciseImages.exerciseImage99;

        ((TextView) findViewById(R.id.text01)).setText(exerciseName01);
        ((TextView) findViewById(R.id.text02)).setText(exerciseName02);
        ((TextView) findViewById(R.id.text03)).setText(exerciseName03);
        ((TextView) findViewById(R.id.text04)).setText(exerciseName04);
        ((TextView) findViewById(R.id.text05)).setText(exerciseName05);
        ((TextView) findViewById(R.id.text06)).setText(exerciseName06);
        ((TextView) findViewById(R.id.text07)).setText(exerciseName07);
        ((TextView) findViewById(R.id.text08)).setText(exerciseName08);
        ((TextView) findViewById(R.id.text09)).setText(exerciseName09);
        ((TextView) findViewById(R.id.text15)).setText(exerciseName15);

        // Glide loads each GIF from its URL into the matching view, tied to this activity's
        // lifecycle.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(gifUrl01).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(gifUrl02).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(gifUrl03).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(gifUrl04).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(gifUrl05).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(gifUrl06).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(gifUrl07).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(gifUrl08).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(gifUrl09).into(gif09);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(gifUrl15).into(gif15);

        ((TextView) findViewById(R.id.secs01)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs02)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs03)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs04)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs05)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs06)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs07)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs08)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs09)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs15)).setText(exerciseSecs);

        // Row ten uses layoutEjer15 to stay in line with the slot-15 fields.
        LinearLayout lay01 = findViewById(R.id.layoutEjer01);
        LinearLayout lay02 = findViewById(R.id.layoutEjer02);
        LinearLayout lay03 = findViewById(R.id.layoutEjer03);
        LinearLayout lay04 = findViewById(R.id.layoutEjer04);
        LinearLayout lay05 = findViewById(R.id.layoutEjer05);
        LinearLayout lay06 = findViewById(R.id.layoutEjer06);
        LinearLayout lay07 = findViewById(R.id.layoutEjer07);
        LinearLayout lay08 = findViewById(R.id.layoutEjer08);
        LinearLayout lay09 = findViewById(R.id.layoutEjer09);
        LinearLayout lay10 = findViewById(R.id.layoutEjer15);

        // Each row opens the detail screen with that slot's name, description, GIF and video under
        // the extras titulo, desc, gif and video.
        lay01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before leaving, so the timer stops and onPause does not
                // schedule a restart. After returning, the user must tap continue.
                isPaused = salir = true;
                Intent intent = new Intent(Act03HN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseName01);
                intent.putExtra("desc", exerciseDesc01);
                intent.putExtra("gif", gifUrl01);
                intent.putExtra("video", videoUrl01);
                startActivity(intent);
            }
        });
        lay02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = salir = true;
                Intent intent = new Intent(Act03HN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseName02);
                intent.putExtra("desc", exerciseDesc02);
                intent.putExtra("gif", gifUrl02);
                intent.putExtra("video", videoUrl02);
                startActivity(intent);
            }
        });
        lay03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = salir = true;
                Intent intent = new Intent(Act03HN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseName03);
                intent.putExtra("desc", exerciseDesc03);
                intent.putExtra("gif", gifUrl03);
                intent.putExtra("video", videoUrl03);
                startActivity(intent);
            }
        });
        lay04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = salir = true;
                Intent intent = new Intent(Act03HN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseName04);
                intent.putExtra("desc", exerciseDesc04);
                intent.putExtra("gif", gifUrl04);
                intent.putExtra("video", videoUrl04);
                startActivity(intent);
            }
        });
        lay05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = salir = true;
                Intent intent = new Intent(Act03HN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseName05);
                intent.putExtra("desc", exerciseDesc05);
                intent.putExtra("gif", gifUrl05);
                intent.putExtra("video", videoUrl05);
                startActivity(intent);
            }
        });
        lay06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = salir = true;
                Intent intent = new Intent(Act03HN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseName06);
                intent.putExtra("desc", exerciseDesc06);
                intent.putExtra("gif", gifUrl06);
                intent.putExtra("video", videoUrl06);
                startActivity(intent);
            }
        });
        lay07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = salir = true;
                Intent intent = new Intent(Act03HN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseName07);
                intent.putExtra("desc", exerciseDesc07);
                intent.putExtra("gif", gifUrl07);
                intent.putExtra("video", videoUrl07);
                startActivity(intent);
            }
        });
        lay08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = salir = true;
                Intent intent = new Intent(Act03HN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseName08);
                intent.putExtra("desc", exerciseDesc08);
                intent.putExtra("gif", gifUrl08);
                intent.putExtra("video", videoUrl08);
                startActivity(intent);
            }
        });
        lay09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = salir = true;
                Intent intent = new Intent(Act03HN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseName09);
                intent.putExtra("desc", exerciseDesc09);
                intent.putExtra("gif", gifUrl09);
                intent.putExtra("video", videoUrl09);
                startActivity(intent);
            }
        });
        lay10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = salir = true;
                Intent intent = new Intent(Act03HN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseName15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", gifUrl15);
                intent.putExtra("video", videoUrl15);
                startActivity(intent);
            }
        });

        // TODOS LOS WIDGETS
        progressBar = findViewById(R.id.progressBar);
        // Rotated 180 degrees so the bar drains in the opposite direction as progress falls toward
        // 0.
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);

        startText = findViewById(R.id.timer2);
        startText.setText(R.string.start);

        // The engine must be ready before startCountdown speaks. That method is only reachable
        // after this point.
        voice = new TextToSpeaker();
        voice.init(this);

        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Act03HN.this.onBackPressed();
            }
        });
        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MenuDialog(Act03HN.this);
            }
        });
        ((ImageView) findViewById(R.id.buttonEditar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned before any button click or resume can reach startCountdown or the pause
        // handler, which read "voz" and "pito" from it.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ((ImageView) findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                new InfoDialog(Act03HN.this);
            }
        });

        ((ImageView) findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a fresh countdown from the remaining time. Tapping again while it runs
                // cancels the current timer and restarts from the last saved value.
                startCountdown();
            }
        });

        ((ImageView) findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cue is spoken first, and then the flag is set. The timer actually stops on
                // its next tick, within about 100 ms.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    voice.speak(text);
                }
                // salir stays false, so only isPaused marks this stop. onPause will not restart
                // the timer later.
                isPaused = true;
            }
        });
        // Passes the launching intent through onNewIntent during creation.
        onNewIntent(getIntent());
    }

    /**
     * Building an instance shows the dialog at once. It shows the routine title, description, work
     * seconds and rest seconds for the current level.
     */
    public class InfoDialog {
        /**
         * The info button pauses the timer before opening this dialog, and dismissing it does not
         * resume the timer.
         */
        InfoDialog(Context contexto) {
            final Dialog dialog;
            dialog = new Dialog(contexto);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the dialog layout's own background show. The
            // window is full width, sits at the bottom of the screen, and uses the slide animation
            // style.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSecs);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSecs);
            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // The dialog can be cancelled by a back press or an outside tap, and the OK button
            // also dismisses it.
            dialog.show();
        }
    }
    /**
     * Called before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Called when leaving the activity.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(isPaused || salir)) {
            // Only a countdown that is actually running (neither flag set) is cancelled here and
            // marked for restart. A paused one stays paused.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Called when returning to the activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the restart, so a second resume does not start the countdown
        // again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }

        // Resumes the banner that onPause paused.
        if (adView != null) {
            adView.resume();
        }
    }
}
