/*
 * Shows one workout screen. It picks a description, a level label and two second counts from the
 * boolean flags in the "Workout" preferences, fills fifteen exercise rows with titles, GIFs and
 * the first count, and runs a pausable countdown that ends by opening ActFrags. The chosen routine
 * and exercise data live in public static fields written in onCreate, so they stay readable
 * outside the instance after it ends. The countdown is steered by two flags: each button that
 * pauses only sets a flag, the next tick cancels the timer while timeLeft keeps the remaining
 * milliseconds, and startTemporizador builds a fresh timer from that value. onPause and onResume
 * stop and restart a timer that was running. An adaptive banner is loaded once the ad container
 * has been laid out, and the container's visibility follows the purchase flags in "MyPrf2023_1".
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent03;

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
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.M4Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

public class M4_3Act extends AppCompatActivity {

    /**
     * Routine-level values chosen in onCreate; description, image, title and level hold string or
     * drawable resource ids, not text. Because they are static, a value keeps whatever an earlier
     * run stored whenever the current preference flags match no branch of the selection chain.
     */
    public static int description;
    /**
     * The two second counts are kept as strings so they go straight into setText. timeSecs01 is
     * shown on all fifteen rows and as the exercise time in InfoDialog; timeSecs02 appears only as
     * the rest time in InfoDialog.
     */
    public static String timeSecs01;
    public static String timeSecs02;
    public static int image;
    public static int title;
    public static int level;
    //PARA EJERCICIOS FRAMES
    public static String exercise01Title;
    /**
     * Each exercise has four static strings filled in onCreate. The title and subtitle come from
     * the same string resource, the GIF source is loaded by Glide into the row, and the video
     * value is only forwarded to DetailActCls as an extra together with the other three.
     */
    public static String exercise01Subtitle;
    public static String exercise01Gif;
    public static String exercise01Video;
    public static String exercise02Title;
    public static String exercise02Subtitle;
    public static String exercise02Gif;
    public static String exercise02Video;
    public static String exercise03Title;
    public static String exercise03Subtitle;
    public static String exercise03Gif;
    public static String exercise03Video;
    public static String exercise04Title;
    public static String exercise04Subtitle;
    public static String exercise04Gif;
    public static String exercise04Video;
    public static String exercise05Title;
    public static String exercise05Subtitle;
    public static String exercise05Gif;
    public static String exercise05Video;
    public static String exercise06Title;
    public static String exercise06Subtitle;
    public static String exercise06Gif;
    public static String exercise06Video;
    public static String exercise07Title;
    public static String exercise07Subtitle;
    public static String exercise07Gif;
    public static String exercise07Video;
    public static String exercise08Title;
    public static String exercise08Subtitle;
    public static String exercise08Gif;
    public static String exercise08Video;
    public static String exercise09Title;
    public static String exercise09Subtitle;
    public static String exercise09Gif;
    public static String exercise09Video;
    public static String exercise10Title;
    public static String exercise10Subtitle;
    public static String exercise10Gif;
    public static String exercise10Video;
    public static String exercise11Title;
    public static String exercise11Subtitle;
    public static String exercise11Gif;
    public static String exercise11Video;
    public static String exercise12Title;
    public static String exercise12Subtitle;
    public static String exercise12Gif;
    public static String exercise12Video;
    public static String exercise13Title;
    public static String exercise13Subtitle;
    public static String exercise13Gif;
    public static String exercise13Video;
    public static String exercise14Title;
    public static String exercise14Subtitle;
    public static String exercise14Gif;
    public static String exercise14Video;
    public static String exercise15Title;
    public static String exercise15Subtitle;
    public static String exercise15Gif;
    public static String exercise15Video;

    /**
     * Rotated 180 degrees in onCreate and set on each tick to the remaining time in 100 ms steps.
     */
    private ProgressBar progressBar;
    /**
     * Holds the "Workout" preferences, whose duration and level flags select the routine data once
     * in onCreate.
     */
    SharedPreferences sp;

    /**
     * timerText shows whole remaining seconds while counting; timerSubText starts with the start
     * prompt and is cleared on the first tick.
     */
    private TextView timerText, timerSubText;

    /**
     * Both speech and preferences are assigned in onCreate before the continue button gets its
     * listener. That button is the only way a first countdown can start, so startTemporizador
     * never sees either of them unset.
     */
    private TextToSpeaker speech = null;
    /**
     * isPause is set by the pause button, the info dialog, settings and the exercise rows;
     * isLeaving is set by back/close and the exercise rows. Either flag makes the next tick cancel
     * the timer, makes onFinish return early and keeps onPause from scheduling a restart. Only
     * startTemporizador clears them.
     */
    private boolean isPause = false, isLeaving = false;
    // Tiempo restante del temporizador en milisegundos
    private long timeLeft = 10000;
    /**
     * The current timer, or null until continue is first pressed. Its duration comes from
     * timeLeft, which starts at 10000, so the first run lasts ten seconds. timeLeft is then
     * overwritten on each tick with the remaining milliseconds, so a replacement timer resumes
     * where the previous one stopped.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause only when it cancels a running timer, and consumed once by onResume to
     * restart from the saved timeLeft.
     */
    private boolean restartOnResume = false;

    /**
     * Default shared preferences, read for the "pito" switch that gates AlertSound and the "voz"
     * switch that gates speech. Both default to true when absent.
     */
    private SharedPreferences preferences;

    /**
     * Holds the banner view; hidden when any purchase flag is true, and measured by getAdSize.
     */
    private FrameLayout adContainerView;

    /**
     * Null until loadBanner runs, which is why each lifecycle method checks it before forwarding
     * resume, pause or destroy.
     */
    private com.google.android.gms.ads.AdView adView;

    /**
     * Returns an anchored adaptive banner size for the current orientation. It first converts the
     * container width from pixels to density-independent pixels.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // getWidth stays 0 if the container was never laid out, which is the case when onCreate
        // hid it with GONE before the first layout.
        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // For example, a phone 1080 px wide is used as the width when the container reports 0.
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates. A 1080 px width at density 3.0 gives 360; at density 2.625 it gives
        // 411, because 411.43 is cut down.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    //PREFERENCIAS COMPRA
    private SharedPreferences getAppPreferences() {
        // Purchase flags live in their own private file, separate from "Workout" and the default
        // preferences.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * A missing key reads as false, which counts as not purchased and leaves the ad area visible.
     */
    public boolean isFlagSet(String key) {
        return getAppPreferences().getBoolean(key, false);
    }

    /**
     * Performs the same lookup as isFlagSet; onCreate uses it for the active-subscription key.
     */
    public boolean isFlagEnabled(String key) {
        SharedPreferences prefs = getAppPreferences();
        return prefs.getBoolean(key, false);
    }


    /**
     * Builds a new AdView on each call and swaps it into the container, so afterwards the
     * container holds only the new banner. It must run after layout because getAdSize reads the
     * container's measured width.
     */
    private void loadBanner() {
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Replace ad container with new ad view.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        // Calculate the width and height of the ad
        com.google.android.gms.ads.AdSize adSize = getAdSize();

        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // A plain request; test-device marking comes from the process-wide request configuration
        // set in onCreate.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }
    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag before restarting means a later resume that had no pause in between
        // does not start another timer.
        if (restartOnResume) {
            restartOnResume = false;
            startTemporizador();
        }
        if (adView != null) {

            adView.resume();
        }
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(isPause || isLeaving)) {
            // A timer already stopped by a user pause or a departure is left alone here. As a
            // result, coming back from detail, settings or the info dialog never restarts it
            // automatically, and the user must press continue.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    //ESTABLECER TEMPORIZADOR
    private void startTemporizador() {

        //BOLEANO PARA PAUSAR
        isPause = false;
        // Clearing both flags is what lets this call resume after any pause or return from another
        // screen. Without it, the new timer would cancel itself on its first tick.
        isLeaving = false;

        // The interval handed to TickCountdown. onTick divides by the same 100, so progress is
        // counted in these steps; 10000 ms left gives 100.
        final long intervalTime = 100;

        // Cancelling the earlier timer first keeps two timers from ticking together when continue
        // is pressed while one is still running.
        if (countdown != null) countdown.cancel();
        // Built from timeLeft rather than the full length, so a resumed timer continues from the
        // last tick's value.
        countdown = new TickCountdown(timeLeft, intervalTime) {



            @Override
            public void onFinish() {
                // A timer that was flagged but had no tick left to cancel it ends here silently. A
                // pause or departure just before zero therefore never opens ActFrags.
                if (isPause || isLeaving) return;

                //SONIDO
                if (preferences.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                //VOZ
                if (preferences.getBoolean("voz", true)) {
                    // Announces exercise01Title, the first of the fifteen rows, just before
                    // ActFrags is opened.
                    String text = exercise01Title;
                    speech.speak(text);
                }

                // The bar is set to empty here instead of relying on the value from the last tick.
                progressBar.setProgress(0);


                Intent intent;
                // No extras are added; the routine values chosen in onCreate stay in this class's
                // public static fields.
                intent = new Intent(M4_3Act.this, ActFrags.class);
                startActivity(intent);
                // Passing 0 and 0 switches to ActFrags without a transition animation.
                overridePendingTransition(0, 0);
                // Finishes this activity and the ones below it in the task that share its
                // affinity, so this screen is no longer under ActFrags.
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // COMPROBAR SI SE QUIERE PAUSAR
                if (isPause || isLeaving) {
                    // Cancelling from inside a tick is how every pause takes effect. timeLeft is
                    // not updated on this call, so it keeps the previous tick's value, up to one
                    // interval more than the true remainder.
                    cancel();
                } else {
                    // Integer division truncates: 9950 ms shows "9" and 950 ms shows "0", so the
                    // label reads 0 for the last second before onFinish.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Removes the start prompt set in onCreate once counting is under way.
                    timerSubText.setText("");
                    // For example, 10000 ms gives 100 and 4350 ms gives 43.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saved on every tick so a later startTemporizador resumes from here.
                    timeLeft = millisUntilFinished;
                }
            }
        };
        countdown.start();

        //VOZ INICIO
        if (preferences.getBoolean("voz", true)) {
            // Spoken on every call, so the start announcement also plays when resuming after a
            // pause or when onResume restarts the timer.
            String text = getResources().getString(R.string.start2);
            speech.speak(text);
        }
    }

    /**
     * The close button also calls this. Setting isLeaving first makes a running timer cancel on
     * its next tick and keeps onPause from scheduling a restart. The method then closes this
     * screen and opens M4Act.
     */
    @Override
    public void onBackPressed() {
        //BOLEANO
        isLeaving = true;

        // finish only schedules the close, so the following lines still run and start M4Act from
        // this activity.
        finish();

        Intent intent = new Intent(this, M4Act.class);
        startActivity(intent);


    }

    //PARA INICIALIZAR ACTIVIDAD
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);



        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
        });

        // Marks the listed id as a test device for the ad requests made after this call, including
        // the banner built in loadBanner.
        MobileAds.setRequestConfiguration(
                new com.google.android.gms.ads.RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build());


        // Must be assigned before the post below, since both loadBanner and getAdSize read it.
        adContainerView = findViewById(R.id.ad_view_container);

        // Any of the four purchase keys being true hides the ad area. Missing keys all read as
        // false, which shows it.
        if (isFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isFlagSet(SubsActivity.PREF_SUB_YEARLY) || isFlagSet(SubsActivity.PREF_SUB_LIFETIME)|| isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {


            adContainerView.setVisibility(View.GONE);

        } else {
            adContainerView.setVisibility(View.VISIBLE);
        }

        // Posting defers loadBanner to a later message on the UI thread, by which point the
        // container has normally been measured. The banner is loaded whether or not the container
        // was hidden just above.
        adContainerView.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadBanner();
                    }
                });

        // Each one-element array wraps a single flag read once here. Later changes to the
        // "Workout" file are not seen until onCreate runs again.
        sp =
                getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] selected15 =
                new boolean[] {sp.getBoolean("15min", false)};
        boolean[] selected20 =
                new boolean[] {sp.getBoolean("20min", false)};
        boolean[] selected25 =
                new boolean[] {sp.getBoolean("25min", false)};

        boolean[] selectedL1 =
                new boolean[] {sp.getBoolean("level1", false)};
        boolean[] selectedL2 =
                new boolean[] {sp.getBoolean("level2", false)};
        boolean[] selectedL3 =
                new boolean[] {sp.getBoolean("level3", false)};





        // Duration flags are tested in the order 15, 20, 25, so 15 wins when several are set. With
        // none set, description, level and both times keep their previous static values.
        if (!selected15[0]) { //NO 15
            if (!selected20[0]) { //NO 20
                // For example, 25min with level2 lands here and sets "40" exercise and "60" rest
                // seconds, shown by InfoDialog in textTimeEx and textTimeRest.
                if (selected25[0]) { //SI 25
                    description = R.string.Desc_PorMusculo_25;
                    // In every duration branch the level flags are tested in the order 1, 2, 3, so
                    // level1 wins over the others. With no level flag set, the description still
                    // changes but level and both times keep their previous values.
                    if (!selectedL1[0]) { //no es principiante
                        if (selectedL2[0]) { //Es intermedio
                            level = R.string.levelMedio;
                            timeSecs01 = "40";
                            timeSecs02 = "60";
                        } else { //Es difícil
                            if (selectedL3[0]) {
                                level = R.string.levelDificil;
                                timeSecs01 = "45";
                                timeSecs02 = "55";
                            }
                        }
                    } else { //Es fácil
                        level = R.string.levelFacil;
                        timeSecs01 = "35";
                        timeSecs02 = "65";
                    }
                }
            } else { //SI 20
                    // Reached whenever 20min is set and 15min is not, whatever 25min holds. For
                    // example, 20min with level3 gives "40" and "40".
                    description = R.string.Desc_PorMusculo_20;
                    if (!selectedL1[0]) { //no es principiante
                        if (selectedL2[0]) { //Es intermedio
                            level = R.string.levelMedio;
                            timeSecs01 = "35";
                            timeSecs02 = "45";
                        } else { //Es difícil
                            if (selectedL3[0]) {
                                level = R.string.levelDificil;
                                timeSecs01 = "40";
                                timeSecs02 = "40";
                            }
                        }
                    } else { //Es fácil
                        level = R.string.levelFacil;
                        timeSecs01 = "30";
                        timeSecs02 = "50";
                    }

            }
        } else { //SI 15
            // 15min alone decides this branch even if 20min or 25min is also set; with level1 it
            // gives "20" and "40".
            description = R.string.Desc_PorMusculo_15;
            if (!selectedL1[0]) { //no es principiante
                if (selectedL2[0]) { //Es intermedio
                    level = R.string.levelMedio;
                    timeSecs01 = "25";
                    timeSecs02 = "35";
                } else { //Es difícil
                    if (selectedL3[0]) {
                        level = R.string.levelDificil;
                        timeSecs01 = "30";
                        timeSecs02 = "30";
                    }
                }
            } else { //Es fácil
                level = R.string.levelFacil;
                timeSecs01 = "20";
                timeSecs02 = "40";
            }
        } //FIN 20 o 15

        //CAMBIAR CADA CLASE EJERCICIO EFECTO
        image = R.drawable.hiit_08;
        // image and title are fixed for this screen; only description, level and the two times
        // depend on preferences.
        title = R.string.musculo_5;

        //ESTABLECER DATOS
        final ImageView imageEx = findViewById(R.id.image);
        // description and level are resource ids, so the setText calls below resolve them through
        // resources rather than printing the numbers.
        imageEx.setImageResource(image);
        final TextView titulo = findViewById(R.id.titulo);
        titulo.setText(title);
        final TextView desc = findViewById(R.id.desc);
        desc.setText(description);
        final TextView nivel = findViewById(R.id.level);
        nivel.setText(level);


        //-- PRIMER EJERCICIO

        //DATOS EJERCICIO (titulo, desc, gif)
       exercise01Title = getResources().getString(R.string.mbalon_43);
        // Title and subtitle come from the same resource, so DetailActCls receives identical
        // "titulo" and "desc" extras for every exercise.
        exercise01Subtitle = getResources().getString(R.string.mbalon_43);
        exercise01Gif = ExerciseImages.medicineBallImage43;
        exercise01Video = StringConstants.medicineBallVideo43;

        //-- SEGUNDO EJERCICIO

        //DATOS EJERCICIO (titulo, desc, gif)
        exercise02Title = getResources().getString(R.string.mbalon_08);
        exercise02Subtitle = getResources().getString(R.string.mbalon_08);
        exercise02Gif = ExerciseImages.medicineBallImage08;
        exercise02Video = StringConstants.medicineBallVideo08;

        //-- TERCER EJERCICIO

        //DATOS EJERCICIO (titulo, desc, gif)
        exercise03Title = getResources().getString(R.string.mbalon_09);
        exercise03Subtitle = getResources().getString(R.string.mbalon_09);
        exercise03Gif = ExerciseImages.medicineBallImage09;
        exercise03Video = StringConstants.medicineBallVideo09;

        //-- CUARTO EJERCICIO

        //DATOS EJERCICIO (titulo, desc, gif)
        exercise04Title = getResources().getString(R.string.mbalon_42);
        // Only four distinct entries fill the fifteen rows: the 43, 08, 09, 42 order repeats, and
        // 42 also fills rows 5, 6, 14 and 15.
        exercise04Subtitle = getResources().getString(R.string.mbalon_42);
        exercise04Gif = ExerciseImages.medicineBallImage42;
        exercise04Video = StringConstants.medicineBallVideo42;

        //-- QUINTO EJERCICIO

        //DATOS EJERCICIO (titulo, desc, gif)
        exercise05Title = getResources().getString(R.string.mbalon_42);
        exercise05Subtitle = getResources().getString(R.string.mbalon_42);
        exercise05Gif = ExerciseImages.medicineBallImage42;
        exercise05Video = StringConstants.medicineBallVideo42;

        //-- SEXTO EJERCICIO

        //DATOS EJERCICIO (titulo, desc, gif)
        exercise06Title = getResources().getString(R.string.mbalon_42);
        exercise06Subtitle = getResources().getString(R.string.mbalon_42);
        exercise06Gif = ExerciseImages.medicineBallImage42;
        exercise06Video = StringConstants.medicineBallVideo42;

        //-- SÉPTIMO EJERCICIO

        //DATOS EJERCICIO (titulo, desc, gif)
        exercise07Title = getResources().getString(R.string.mbalon_43);
        exercise07Subtitle = getResources().getString(R.string.mbalon_43);
        exercise07Gif = ExerciseImages.medicineBallImage43;
        exercise07Video = StringConstants.medicineBallVideo43;

        //-- OCTAVO EJERCICIO

        //DATOS EJERCICIO (titulo, desc, gif)
        exercise08Title = getResources().getString(R.string.mbalon_08);
        exercise08Subtitle = getResources().getString(R.string.mbalon_08);
        exercise08Gif = ExerciseImages.medicineBallImage08;
        exercise08Video = StringConstants.medicineBallVideo08;

        //-- NOVENO EJERCICIO

        //DATOS EJERCICIO (titulo, desc, gif)
        exercise09Title = getResources().getString(R.string.mbalon_09);
        exercise09Subtitle = getResources().getString(R.string.mbalon_09);
        exercise09Gif = ExerciseImages.medicineBallImage09;
        exercise09Video = StringConstants.medicineBallVideo09;

        //-- DÉCIMO EJERCICIO

        //DATOS EJERCICIO (titulo, desc, gif)
        exercise10Title = getResources().getString(R.string.mbalon_42);
        exercise10Subtitle = getResources().getString(R.string.mbalon_42);
        exercise10Gif = ExerciseImages.medicineBallImage42;
        exercise10Video = StringConstants.medicineBallVideo42;

        //-- UNDÉCIMO EJERCICIO

        //DATOS EJERCICIO (titulo, desc, gif)
        exercise11Title = getResources().getString(R.string.mbalon_43);
        exercise11Subtitle = getResources().getString(R.string.mbalon_43);
        exercise11Gif = ExerciseImages.medicineBallImage43;
        exercise11Video = StringConstants.medicineBallVideo43;

        //-- DUODÉCIMO EJERCICIO

        //DATOS EJERCICIO (titulo, desc, gif)
        exercise12Title = getResources().getString(R.string.mbalon_08);
        exercise12Subtitle = getResources().getString(R.string.mbalon_08);
        exercise12Gif = ExerciseImages.medicineBallImage08;
        exercise12Video = StringConstants.medicineBallVideo08;

        //-- DECIMOTERCER EJERCICIO

        //DATOS EJERCICIO (titulo, desc, gif)
        exercise13Title = getResources().getString(R.string.mbalon_09);
        exercise13Subtitle = getResources().getString(R.string.mbalon_09);
        exercise13Gif = ExerciseImages.medicineBallImage09;
        exercise13Video = StringConstants.medicineBallVideo09;

        //-- DECIMOCUARTO EJERCICIO

        //DATOS EJERCICIO (titulo, desc, gif)
        exercise14Title = getResources().getString(R.string.mbalon_42);
        exercise14Subtitle = getResources().getString(R.string.mbalon_42);
        exercise14Gif = ExerciseImages.medicineBallImage42;
        exercise14Video = StringConstants.medicineBallVideo42;

        //-- DECIMOQUINTO EJERCICIO

        //DATOS EJERCICIO (titulo, desc, gif)
        exercise15Title = getResources().getString(R.string.mbalon_42);
        exercise15Subtitle = getResources().getString(R.string.mbalon_42);
        exercise15Gif = ExerciseImages.medicineBallImage42;
        exercise15Video = StringConstants.medicineBallVideo42;

        //ESTABLECER DATOS

        //EJERCICIO 01
        final TextView textEx01 = findViewById(R.id.text01);
        // Rows show only the title; subtitle, GIF source and video are passed to DetailActCls when
        // the row is tapped.
        textEx01.setText(exercise01Title);
        final TextView textEx02 = findViewById(R.id.text02);
        textEx02.setText(exercise02Title);
        final TextView textEx03 = findViewById(R.id.text03);
        textEx03.setText(exercise03Title);
        final TextView textEx04 = findViewById(R.id.text04);
        textEx04.setText(exercise04Title);
        final TextView textEx05 = findViewById(R.id.text05);
        textEx05.setText(exercise05Title);
        final TextView textEx06 = findViewById(R.id.text06);
        textEx06.setText(exercise06Title);
        final TextView textEx07 = findViewById(R.id.text07);
        textEx07.setText(exercise07Title);
        final TextView textEx08 = findViewById(R.id.text08);
        textEx08.setText(exercise08Title);
        final TextView textEx09 = findViewById(R.id.text09);
        textEx09.setText(exercise09Title);
        final TextView textEx10 = findViewById(R.id.text10);
        textEx10.setText(exercise10Title);
        final TextView textEx11 = findViewById(R.id.text11);
        textEx11.setText(exercise11Title);
        final TextView textEx12 = findViewById(R.id.text12);
        textEx12.setText(exercise12Title);
        final TextView textEx13 = findViewById(R.id.text13);
        textEx13.setText(exercise13Title);
        final TextView textEx14 = findViewById(R.id.text14);
        textEx14.setText(exercise14Title);
        final TextView textEx15 = findViewById(R.id.text15);
        textEx15.setText(exercise15Title);


        //GIFS EJERCICIOS
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide.with(this) ties each load to this activity's lifecycle and fills the matching
        // GifImageView asynchronously.
        Glide.with(this).load(exercise01Gif).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise02Gif).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise03Gif).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise04Gif).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise05Gif).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise06Gif).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise07Gif).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise08Gif).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise09Gif).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exercise10Gif).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exercise11Gif).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exercise12Gif).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exercise13Gif).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exercise14Gif).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(gif15);


        //TIEMPO DE EJERCICIOS
        final TextView secs01 = findViewById(R.id.secs01);
        // These labels are set once, so they keep the values chosen when onCreate ran even if
        // settings change the level flags while this screen exists.
        secs01.setText(timeSecs01);
        final TextView secs02 = findViewById(R.id.secs02);
        secs02.setText(timeSecs01);
        final TextView secs03 = findViewById(R.id.secs03);
        secs03.setText(timeSecs01);
        final TextView secs04 = findViewById(R.id.secs04);
        secs04.setText(timeSecs01);
        final TextView secs05 = findViewById(R.id.secs05);
        secs05.setText(timeSecs01);
        final TextView secs06 = findViewById(R.id.secs06);
        secs06.setText(timeSecs01);
        final TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(timeSecs01);
        final TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(timeSecs01);
        final TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(timeSecs01);
        final TextView secs10 = findViewById(R.id.secs10);
        secs10.setText(timeSecs01);
        final TextView secs11 = findViewById(R.id.secs11);
        secs11.setText(timeSecs01);
        final TextView secs12 = findViewById(R.id.secs12);
        secs12.setText(timeSecs01);
        final TextView secs13 = findViewById(R.id.secs13);
        secs13.setText(timeSecs01);
        final TextView secs14 = findViewById(R.id.secs14);
        secs14.setText(timeSecs01);
        final TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(timeSecs01);

        //LAYOUT EJERCICIO
        final LinearLayout layExercise01 = findViewById(R.id.layoutEjer01);
        final LinearLayout layExercise02 = findViewById(R.id.layoutEjer02);
        final LinearLayout layExercise03 = findViewById(R.id.layoutEjer03);
        final LinearLayout layExercise04 = findViewById(R.id.layoutEjer04);
        final LinearLayout layExercise05 = findViewById(R.id.layoutEjer05);
        final LinearLayout layExercise06 = findViewById(R.id.layoutEjer06);
        final LinearLayout layExercise07 = findViewById(R.id.layoutEjer07);
        final LinearLayout layExercise08 = findViewById(R.id.layoutEjer08);
        final LinearLayout layExercise09 = findViewById(R.id.layoutEjer09);
        final LinearLayout layExercise10 = findViewById(R.id.layoutEjer10);
        final LinearLayout layExercise11 = findViewById(R.id.layoutEjer11);
        final LinearLayout layExercise12 = findViewById(R.id.layoutEjer12);
        final LinearLayout layExercise13 = findViewById(R.id.layoutEjer13);
        final LinearLayout layExercise14 = findViewById(R.id.layoutEjer14);
        final LinearLayout layExercise15 = findViewById(R.id.layoutEjer15);


        //EJERCICIO 01
        layExercise01.setOnClickListener(new View.OnClickListener() {
            // Each row listener sets both flags before opening DetailActCls. The countdown
            // therefore cancels on its next tick and onPause leaves restartOnResume false, so
            // after returning the user must press continue to resume from the saved timeLeft.
            @Override
            public void onClick(View v) {
                isPause = true;

                    //STOPING PROGRESSRBAR
                   isLeaving = true;

                Intent intent;
                intent = new Intent(M4_3Act.this, DetailActCls.class);
               // The four extras use the keys "titulo", "desc", "gif" and "video". The other
               // fourteen listeners differ only in which static fields they pass.
               intent.putExtra("titulo", exercise01Title);
                intent.putExtra("desc", exercise01Subtitle);
                intent.putExtra("gif", exercise01Gif);
                intent.putExtra("video", exercise01Video);
                startActivity(intent);

            }
        });

        //EJERCICIO 02
        layExercise02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPause = true;

                //STOPING PROGRESSRBAR
                isLeaving = true;

                Intent intent;
                intent = new Intent(M4_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise02Title);
                intent.putExtra("desc", exercise02Subtitle);
                intent.putExtra("gif", exercise02Gif);
                intent.putExtra("video", exercise02Video);
                startActivity(intent);

            }
        });

        //EJERCICIO 03
        layExercise03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPause = true;

                //STOPING PROGRESSRBAR
                isLeaving = true;

                Intent intent;
                intent = new Intent(M4_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise03Title);
                intent.putExtra("desc", exercise03Subtitle);
                intent.putExtra("gif", exercise03Gif);
                intent.putExtra("video", exercise03Video);
                startActivity(intent);

            }
        });

        //EJERCICIO 04
        layExercise04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPause = true;

                //STOPING PROGRESSRBAR
                isLeaving = true;

                Intent intent;
                intent = new Intent(M4_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise04Title);
                intent.putExtra("desc", exercise04Subtitle);
                intent.putExtra("gif", exercise04Gif);
                intent.putExtra("video", exercise04Video);
                startActivity(intent);

            }
        });

        //EJERCICIO 05
        layExercise05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPause = true;

                //STOPING PROGRESSRBAR
                isLeaving = true;

                Intent intent;
                intent = new Intent(M4_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise05Title);
                intent.putExtra("desc", exercise05Subtitle);
                intent.putExtra("gif", exercise05Gif);
                intent.putExtra("video", exercise05Video);
                startActivity(intent);

            }
        });

        //EJERCICIO 06
        layExercise06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPause = true;

                //STOPING PROGRESSRBAR
                isLeaving = true;

                Intent intent;
                intent = new Intent(M4_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise06Title);
                intent.putExtra("desc", exercise06Subtitle);
                intent.putExtra("gif", exercise06Gif);
                intent.putExtra("video", exercise06Video);
                startActivity(intent);

            }
        });

        //EJERCICIO 07
        layExercise07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPause = true;

                //STOPING PROGRESSRBAR
                isLeaving = true;

                Intent intent;
                intent = new Intent(M4_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise07Title);
                intent.putExtra("desc", exercise07Subtitle);
                intent.putExtra("gif", exercise07Gif);
                intent.putExtra("video", exercise07Video);
                startActivity(intent);

            }
        });

        //EJERCICIO 08
        layExercise08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPause = true;

                //STOPING PROGRESSRBAR
                isLeaving = true;

                Intent intent;
                intent = new Intent(M4_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise08Title);
                intent.putExtra("desc", exercise08Subtitle);
                intent.putExtra("gif", exercise08Gif);
                intent.putExtra("video", exercise08Video);
                startActivity(intent);

            }
        });

        //EJERCICIO 09
        layExercise09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPause = true;

                //STOPING PROGRESSRBAR
                isLeaving = true;

                Intent intent;
                intent = new Intent(M4_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise09Title);
                intent.putExtra("desc", exercise09Subtitle);
                intent.putExtra("gif", exercise09Gif);
                intent.putExtra("video", exercise09Video);
                startActivity(intent);

            }
        });

        //EJERCICIO 10
        layExercise10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPause = true;

                //STOPING PROGRESSRBAR
                isLeaving = true;

                Intent intent;
                intent = new Intent(M4_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Subtitle);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);

            }
        });

        //EJERCICIO 11
        layExercise11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPause = true;

                //STOPING PROGRESSRBAR
                isLeaving = true;

                Intent intent;
                intent = new Intent(M4_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Subtitle);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);

            }
        });

        //EJERCICIO 12
        layExercise12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPause = true;

                //STOPING PROGRESSRBAR
                isLeaving = true;

                Intent intent;
                intent = new Intent(M4_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Subtitle);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);

            }
        });

        //EJERCICIO 13
        layExercise13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPause = true;

                //STOPING PROGRESSRBAR
                isLeaving = true;

                Intent intent;
                intent = new Intent(M4_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Subtitle);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);

            }
        });

        //EJERCICIO 14
        layExercise14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPause = true;

                //STOPING PROGRESSRBAR
                isLeaving = true;

                Intent intent;
                intent = new Intent(M4_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Subtitle);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);

            }
        });

        //EJERCICIO 15
        layExercise15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPause = true;

                //STOPING PROGRESSRBAR
                isLeaving = true;

                Intent intent;
                intent = new Intent(M4_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Subtitle);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);

            }
        });

        //ENCONTRAR BARRA DE PROGRESO
        progressBar = findViewById(R.id.progressBar);
        // The rotation makes the fill start from the opposite edge, so the shrinking progress
        // drains toward the other side.
        progressBar.setRotation(180f);

        //ENCONTRAR TIMER
        timerText =  findViewById(R.id.timer);
        // timerSubText shows the start prompt until the first tick clears it.
        timerSubText =  findViewById(R.id.timer2);
        timerSubText.setText(R.string.start);

        //VOZ
        speech = new TextToSpeaker();
        speech.init(this);



        //SALIR
        final ImageView buttonClose = findViewById(R.id.buttonClose);
        // Close goes through onBackPressed, so it sets isLeaving and returns to M4Act exactly like
        // the system back action.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        //MENU
        final ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener leaves the timer flags untouched, so unlike the info dialog a
                // running countdown keeps going while the menu is shown.
                new MenuDialog(M4_3Act.this);
            }
        });

        //ACTITIVY SETTINGS
        final ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            // Only isPause is set here and isLeaving stays false. onPause still skips the restart
            // because either flag is enough.
            @Override
            public void onClick(View v) {
                //pausar
                isPause=true;

                Intent intent;
                intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        //PREFERENCIAS BOTONES
        preferences = PreferenceManager.getDefaultSharedPreferences(this);



        //INFO DIALOG
        final ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Pausar el temporizador antes de mostrar el diálogo
                isPause = true;

                // Dismissing the dialog does not clear isPause, so the countdown stays stopped
                // until continue is pressed.
                new InfoDialog(M4_3Act.this);
            }
        });


        //CONTINUAR
        final ImageView btnContinuar = findViewById(R.id.continuar);
        btnContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The continue button is the only control that starts the first countdown, and it
                // also resumes after any pause. It replaces a timer that is still running.
                startTemporizador();
            }
        });

        //PAUSAR
        final ImageView btnPausar = findViewById(R.id.pausa);

        // The pause announcement depends only on "voz", so it also plays when no timer is running.
        btnPausar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //voz
                if (preferences.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speech.speak(text);
                }

                // A running timer keeps counting until its next onTick reads this flag and cancels
                // itself.
                isPause=true; //pausar
            }
        });



        // Hands the launching intent to onNewIntent, which this class does not override, so any
        // handling is inherited.
        onNewIntent(getIntent());

    }

    /**
     * A non-static inner class whose constructor builds and shows the routine summary dialog at
     * once; callers keep no reference to it. It reads title, description and both times from the
     * outer class's static fields.
     */
    public class InfoDialog {

        InfoDialog(Context context) {

            final Dialog dialog =new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);

            // Replaces the default window background with a transparent one, so only the
            // dialog_info layout draws a background. The window is then sized full width at
            // content height, animated with DialogAnimation and pinned to the bottom.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            //ESTABLECER DATOS
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(title);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(description);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(timeSecs01);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(timeSecs02);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(R.string.medBall);

            // The OK button only dismisses the dialog, and setCancelable(true) also lets the back
            // key close it; neither path resumes the timer.
            Button dialogButton =  dialog.findViewById(R.id.buttonOk);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }}}
