/*
 * Runs the start screen for one fixed routine of fifteen exercises. onCreate reads the chosen
 * duration and level from the "Workout" preferences, fills static fields with each exercise's
 * title, text, image and video, and shows them in rows that open a detail screen. A countdown
 * built in startCountdown is stopped through the shared paused and leaving flags, which every
 * timer callback checks. When the countdown finishes it gives sound and speech cues, then starts
 * ActFrags and closes this screen with finishAffinity. onPause and onResume stop and restart a
 * running countdown, and an adaptive banner goes into a container that is hidden when any
 * subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent04;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.M3Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

public class M3_4Act extends AppCompatActivity {

    /**
     * Progress bar, timer label and sub-label; onTick updates these on every tick, so they must be
     * found before the first startCountdown call.
     */
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView timerSubText;
    private TextToSpeaker speech;
    /**
     * The pause, edit, info and exercise-row handlers set this; the next onTick sees it and
     * cancels the timer, and onFinish returns early, while remainingMillis keeps the last ticked
     * value so continue resumes from there.
     */
    private boolean paused;
    /**
     * Back navigation and the exercise rows set this; the timer callbacks treat it like paused,
     * and onPause treats either flag as a stopped countdown, so no restart is scheduled.
     */
    private boolean leaving;
    /**
     * Milliseconds left in the countdown. Every new TickCountdown starts from this value and each
     * tick updates it, so a stop followed by a restart continues from the last tick instead of
     * from the beginning.
     */
    private long remainingMillis;
    /**
     * Current countdown, or null until continue is first tapped; startCountdown cancels it before
     * replacing it.
     */
    private TickCountdown timer;
    /**
     * Set only by onPause when it cancels a running countdown, and consumed once by onResume.
     */
    private boolean restartOnResume = false;
    private FrameLayout adContainer;
    /**
     * Kept in a field so onPause, onResume and onDestroy can pause, resume and destroy the banner;
     * it stays null until the posted loadBanner runs.
     */
    private com.google.android.gms.ads.AdView adView;

    /**
     * Fifteen slots of exercise data, rewritten in each onCreate. Being static, they are shared by
     * every instance in the process, and the timer's onFinish speaks exerciseTitle1 from here.
     */
    public static String exerciseTitle1;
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
     * Description slots; onCreate fills each one from the same string resource as the matching
     * title.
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
     * Image references for each slot, loaded by Glide into the row views and passed to the detail
     * screen as the "gif" extra.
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
     * Video references for each slot, passed to the detail screen only as the "video" extra.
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
    /**
     * Work and rest lengths as text, picked from the duration and level flags in onCreate; every
     * row shows workSeconds, and InfoDialog shows both.
     */
    public static String workSeconds;
    public static String restSeconds;
    /**
     * Resource ids for the header image, title, routine description and level label; InfoDialog
     * reads titleRes and descRes again when it opens.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int levelRes;
    /**
     * Default preferences holding the "pito" and "voz" switches. It is assigned late in onCreate,
     * after the listeners that use it, which works because only click and timer callbacks read it.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Private "Workout" preferences that hold the duration and level flags read in onCreate.
     */
    SharedPreferences workoutPrefs;

    {
        // Runs before onCreate for each new instance, so every launch starts with both flags clear
        // and a full 10000 ms countdown.
        speech = null;
        paused = false;
        leaving = false;
        remainingMillis = 10000;
    }

    /**
     * Computes an anchored adaptive banner size for the current orientation from the container
     * width in dp. If the container has not been measured, or is GONE, its width reads 0 and the
     * screen width is used instead; for example 1080 px at density 2.75 gives 1080 / 2.75 = 392.7,
     * truncated to 392 dp.
     */
    private com.google.android.gms.ads.AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        if (adWidthPixels == 0) { adWidthPixels = outMetrics.widthPixels; }

        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    }

    /**
     * Reads a boolean from the private "MyPrf2023_1" preferences, false when the key is absent;
     * isPrefEnabled below does the same lookup.
     */
    public boolean isSubscribed(String key) { return getPrefs().getBoolean(key, false); }

    private SharedPreferences getPrefs() { return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE); }

    public boolean isPrefEnabled(String key) { return getPrefs().getBoolean(key, false); }

    /**
     * Builds a fresh AdView, puts it in the container, then sizes it and requests an ad. onCreate
     * calls this from a posted Runnable so the container width is already known when buildAdSize
     * runs.
     */
    private void loadBanner() {
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clears any earlier banner so each call leaves a single AdView in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        com.google.android.gms.ads.AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or restarts the countdown from remainingMillis, ticking every 100 ms. Both flags are
     * cleared first, which lets a paused or detail-visited screen resume. Any existing timer is
     * cancelled, so repeated taps on continue do not leave two timers updating the same views.
     */
    private void startCountdown() {
        paused = false;
        leaving = false;
        if (timer != null) timer.cancel();
        timer = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A stop request takes effect at the next tick: the timer cancels itself without
                // touching remainingMillis, which keeps the previous tick's value.
                if (paused || leaving) { this.cancel(); }
                else {
                    // Whole seconds left, truncated: 7350 ms shows 7, and the label reads 0 during
                    // the last second.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerSubText.setText("");
                    // One progress step per 100 ms: 10000 ms maps to 100 and 7350 ms to 73.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // Guards against a finish after pause or back navigation; in that case there is no
                // sound, no speech and no navigation.
                if (paused || leaving) return;
                // Use SharedPreferences to check if sound is enabled
                if (defaultPrefs.getBoolean("pito", true)) {
                    // The alert plays only when "pito" is true, and the preference defaults to
                    // true when unset.
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // Speaks the first exercise's title, taken from the static field filled in
                    // onCreate, as the routine begins.
                    String textSpeech = exerciseTitle1;
                    speech.speak(textSpeech);
                }
                // Empties the bar, because the last tick usually leaves a small value above zero.
                progressBar.setProgress(0);
                // Start the new activity
                Intent intent = new Intent(M3_4Act.this, ActFrags.class);
                // Launches ActFrags with no extras, so that screen receives no data through this
                // intent.
                startActivity(intent);

                // Suppresses the transition animation for the switch to ActFrags.
                overridePendingTransition(0, 0);
                // Close the current activity
                finishAffinity();


            }
        };
        timer.start();
        // The start2 announcement is spoken after every start, including the automatic restart
        // from onResume.
        if (defaultPrefs.getBoolean("voz", true)) {
            String getStart2 = getResources().getString(R.string.start2);
            speech.speak(getStart2);
        }
    }

    /**
     * Sets leaving so a running timer cancels at its next tick and onFinish does nothing. It then
     * closes this activity and opens M3Act explicitly.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        finish();
        startActivity(new Intent(this, M3Act.class));
    }

    /**
     * Builds the whole screen in one pass: ad setup, the duration and level choice, the resource
     * header, the fifteen exercise rows with their detail-page handlers, then the timer views,
     * speech engine and toolbar buttons. No countdown starts here; it begins only when continue is
     * tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The orientation is fixed to portrait, so turning the device does not recreate this
        // screen and reset its countdown state.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        // SDK
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // init sdk
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            // The initialization result is ignored; the banner request is made separately from the
            // posted Runnable below.
            @Override
            public void onInitializationComplete(@NonNull com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
        });

        // dispositivos de prueba para recibir anuncios de ejemplo
        com.google.android.gms.ads.RequestConfiguration configuration =
                new com.google.android.gms.ads.RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        // Applies the test-device list for the whole process before loadBanner builds any ad
        // request.
        MobileAds.setRequestConfiguration(configuration);

        // find ads banner container
        adContainer = findViewById(R.id.ad_view_container);

        // si el usuario tiene una suscripcion o compra activa
        // no aparecerán los banners
        if(isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY) || isSubscribed(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            // Any of the four subscription flags hides the container. The posted banner load below
            // still runs, and with a GONE container buildAdSize falls back to the screen width.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadBanner until after the container's first layout pass, when getWidth
        // can return its measured width.
        adContainer.post(new Runnable() {
            @Override public void run() {
                loadBanner();
            }
        });

        // Private preferences where the duration and level choices are read from.
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);

        // Every flag defaults to false and is read on its own. When several are true, the earliest
        // branch in the chains below wins: 15 over 20 over 25 minutes, and level 1 over 2 over 3.
        // If no duration flag is set, or no level flag within it, these static fields keep the
        // values from an earlier run in the process, or their defaults on first use.
        boolean do15 = workoutPrefs.getBoolean("15min", false);
        boolean do20 = workoutPrefs.getBoolean("20min", false);
        boolean do25 = workoutPrefs.getBoolean("25min", false);
        boolean level1 = workoutPrefs.getBoolean("level1", false);
        boolean level2 = workoutPrefs.getBoolean("level2", false);
        boolean level3 = workoutPrefs.getBoolean("level3", false);

        //asignacion hardcodeada en si del valor de tiempo y de level
        if (do15) { descRes = R.string.Desc_PorMusculo_15;
            // Work plus rest is fixed for each duration: 60 s at 15 min, 80 s at 20 min and 100 s
            // at 25 min. Across fifteen exercises that makes 900, 1200 and 1500 seconds, which are
            // 15, 20 and 25 minutes; the level only moves time from rest to work.
            if (level1) {levelRes = R.string.levelFacil;
                workSeconds = "20"; restSeconds = "40";
            }
            else if(level2) { levelRes = R.string.levelMedio;
                workSeconds = "25"; restSeconds = "35";
            } else if(level3) { levelRes = R.string.levelDificil;
                workSeconds = "30"; restSeconds = "30";
            }
        }
        else if (do20) { descRes = R.string.Desc_PorMusculo_20;
            // At 20 minutes each slot is 80 s: 30+50, 35+45 or 40+40.
            if (level1) {levelRes = R.string.levelFacil;
                workSeconds = "30"; restSeconds = "50";
            }
            else if(level2) { levelRes = R.string.levelMedio;
                workSeconds = "35"; restSeconds = "45";
            } else if(level3) { levelRes = R.string.levelDificil;
                workSeconds = "40"; restSeconds = "40";
            }
        }

        else if (do25) { descRes = R.string.Desc_PorMusculo_25;
            // At 25 minutes each slot is 100 s: 35+65, 40+60 or 45+55.
            if (level1) {levelRes = R.string.levelFacil;
                workSeconds = "35"; restSeconds = "65";
            }
            else if(level2) { levelRes = R.string.levelMedio;
                workSeconds = "40"; restSeconds = "60";
            } else if(level3) { levelRes = R.string.levelDificil;
                workSeconds = "45"; restSeconds = "55";
            }
        }

        // The header image and title are the same for every duration and level of this routine.
        imageRes = R.drawable.hiit_07;
        titleRes = R.string.musculo_12;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        // descRes and levelRes are resource ids from the chain above, so setText looks up the
        // strings themselves.
        desc.setText(descRes);
        TextView level = findViewById(R.id.level);
        level.setText(levelRes);

        // Asignar los valores del ejercicio a variables
        exerciseTitle1 = getResources().getString(R.string.kett_01);
        // The description slot receives the same string resource as the title.
        exerciseDesc1 = getResources().getString(R.string.kett_01);
        exerciseGif1 = ExerciseImages.kettlebellImage01;
        exerciseVideo1 = StringConstants.kettlebellVideo01;

        // Asignar los valores del ejercicio a variables
        exerciseTitle2 = getResources().getString(R.string.kett_02);
        exerciseDesc2 = getResources().getString(R.string.kett_02);
        exerciseGif2 = ExerciseImages.kettlebellImage02;
        exerciseVideo2 = StringConstants.kettlebellVideo02;

        // Asignar los valores del ejercicio a variables
        exerciseTitle3 = getResources().getString(R.string.kett_03);
        exerciseDesc3 = getResources().getString(R.string.kett_03);
        exerciseGif3 = ExerciseImages.kettlebellImage03;
        exerciseVideo3 = StringConstants.kettlebellVideo03;

        // Asignar los valores del ejercicio a variables
        exerciseTitle4 = getResources().getString(R.string.kett_04);
        exerciseDesc4 = getResources().getString(R.string.kett_04);
        exerciseGif4 = ExerciseImages.kettlebellImage04;
        exerciseVideo4 = StringConstants.kettlebellVideo04;

        // Asignar los valores del ejercicio a variables
        exerciseTitle5 = getResources().getString(R.string.kett_05);
        exerciseDesc5 = getResources().getString(R.string.kett_05);
        exerciseGif5 = ExerciseImages.kettlebellImage05;
        exerciseVideo5 = StringConstants.kettlebellVideo05;

        // Asignar los valores del ejercicio a variables
        exerciseTitle6 = getResources().getString(R.string.kett_06);
        exerciseDesc6 = getResources().getString(R.string.kett_06);
        exerciseGif6 = ExerciseImages.kettlebellImage06;
        exerciseVideo6 = StringConstants.kettlebellVideo06;

        // Asignar los valores del ejercicio a variables
        exerciseTitle7 = getResources().getString(R.string.kett_07);
        exerciseDesc7 = getResources().getString(R.string.kett_07);
        exerciseGif7 = ExerciseImages.kettlebellImage07;
        exerciseVideo7 = StringConstants.kettlebellVideo07;

        // Asignar los valores del ejercicio a variables
        exerciseTitle8 = getResources().getString(R.string.kett_08);
        exerciseDesc8 = getResources().getString(R.string.kett_08);
        exerciseGif8 = ExerciseImages.kettlebellImage08;
        exerciseVideo8 = StringConstants.kettlebellVideo08;

        // Asignar los valores del ejercicio a variables
        exerciseTitle9 = getResources().getString(R.string.kett_09);
        exerciseDesc9 = getResources().getString(R.string.kett_09);
        exerciseGif9 = ExerciseImages.kettlebellImage09;
        exerciseVideo9 = StringConstants.kettlebellVideo09;


        // Asignar los valores del ejercicio a variables
        exerciseTitle10 = getResources().getString(R.string.kett_10);
        exerciseDesc10 = getResources().getString(R.string.kett_10);
        exerciseGif10 = ExerciseImages.kettlebellImage10;
        exerciseVideo10 = StringConstants.kettlebellVideo10;

        // Asignar los valores del ejercicio a variables
        exerciseTitle11 = getResources().getString(R.string.kett_11);
        exerciseDesc11 = getResources().getString(R.string.kett_11);
        exerciseGif11 = ExerciseImages.kettlebellImage11;
        exerciseVideo11 = StringConstants.kettlebellVideo11;

        // Asignar los valores del ejercicio a variables
        exerciseTitle12 = getResources().getString(R.string.kett_15);
        exerciseDesc12 = getResources().getString(R.string.kett_15);
        // Slots 12 to 15 are filled from the entries numbered 15 to 18, so entries 12 to 14 are
        // not part of this routine.
        exerciseGif12 = ExerciseImages.kettlebellImage15;
        exerciseVideo12 = StringConstants.kettlebellVideo15;

        // Asignar los valores del ejercicio a variables
        exerciseTitle13 = getResources().getString(R.string.kett_16);
        exerciseDesc13 = getResources().getString(R.string.kett_16);
        exerciseGif13 = ExerciseImages.kettlebellImage16;
        exerciseVideo13 = StringConstants.kettlebellVideo16;

        // Asignar los valores del ejercicio a variables
        exerciseTitle14 = getResources().getString(R.string.kett_17);
        exerciseDesc14= getResources().getString(R.string.kett_17);
        exerciseGif14 = ExerciseImages.kettlebellImage17;
        exerciseVideo14 = StringConstants.kettlebellVideo17;

        // Asignar los valores del ejercicio a variables
        exerciseTitle15 = getResources().getString(R.string.kett_18);
        exerciseDesc15 = getResources().getString(R.string.kett_18);
        exerciseGif15 = ExerciseImages.kettlebellImage18;
        exerciseVideo15 = StringConstants.kettlebellVideo18;

        // Each row label shows the title just stored; numbered view ids pair one to one with the
        // slots.
        TextView text01 = findViewById(R.id.text01); text01.setText(exerciseTitle1);
        TextView text02 = findViewById(R.id.text02); text02.setText(exerciseTitle2);
        TextView text03 = findViewById(R.id.text03); text03.setText(exerciseTitle3);
        TextView text04 = findViewById(R.id.text04); text04.setText(exerciseTitle4);
        TextView text05 = findViewById(R.id.text05); text05.setText(exerciseTitle5);
        TextView text06 = findViewById(R.id.text06); text06.setText(exerciseTitle6);
        TextView text07 = findViewById(R.id.text07); text07.setText(exerciseTitle7);
        TextView text08 = findViewById(R.id.text08); text08.setText(exerciseTitle8);
        TextView text09 = findViewById(R.id.text09); text09.setText(exerciseTitle9);
        TextView text10 = findViewById(R.id.text10); text10.setText(exerciseTitle10);
        TextView text11 = findViewById(R.id.text11); text11.setText(exerciseTitle11);
        TextView text12 = findViewById(R.id.text12); text12.setText(exerciseTitle12);
        TextView text13 = findViewById(R.id.text13); text13.setText(exerciseTitle13);
        TextView text14 = findViewById(R.id.text14); text14.setText(exerciseTitle14);
        TextView text15 = findViewById(R.id.text15); text15.setText(exerciseTitle15);

        GifImageView gifView01 = findViewById(R.id.gif01);
        // Glide ties each image load to this activity's lifecycle, so pending loads stop when it
        // is destroyed.
        Glide.with(this).load(exerciseGif1).into(gifView01);
        GifImageView gifView02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gifView02);
        GifImageView gifView03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gifView03);
        GifImageView gifView04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gifView04);
        GifImageView gifView05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gifView05);
        GifImageView gifView06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gifView06);
        GifImageView gifView07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gifView07);
        GifImageView gifView08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gifView08);
        GifImageView gifView09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gifView09);
        GifImageView gifView10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gifView10);
        GifImageView gifView11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gifView11);
        GifImageView gifView12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gifView12);
        GifImageView gifView13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gifView13);
        GifImageView gifView14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gifView14);
        GifImageView gifView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gifView15);

        // poner los segundos en los timepos de las actividades
        TextView secs01 = findViewById(R.id.secs01); secs01.setText(workSeconds);
        // Every row shows the same work length; the rest length appears only in InfoDialog.
        TextView secs02 = findViewById(R.id.secs02); secs02.setText(workSeconds);
        TextView secs03 = findViewById(R.id.secs03); secs03.setText(workSeconds);
        TextView secs04 = findViewById(R.id.secs04); secs04.setText(workSeconds);
        TextView secs05 = findViewById(R.id.secs05); secs05.setText(workSeconds);
        TextView secs06 = findViewById(R.id.secs06); secs06.setText(workSeconds);
        TextView secs07 = findViewById(R.id.secs07); secs07.setText(workSeconds);
        TextView secs08 = findViewById(R.id.secs08); secs08.setText(workSeconds);
        TextView secs09 = findViewById(R.id.secs09); secs09.setText(workSeconds);
        TextView secs10 = findViewById(R.id.secs10); secs10.setText(workSeconds);
        TextView secs11 = findViewById(R.id.secs11); secs11.setText(workSeconds);
        TextView secs12 = findViewById(R.id.secs12); secs12.setText(workSeconds);
        TextView secs13 = findViewById(R.id.secs13); secs13.setText(workSeconds);
        TextView secs14 = findViewById(R.id.secs14); secs14.setText(workSeconds);
        TextView secs15 = findViewById(R.id.secs15); secs15.setText(workSeconds);

        // Tapping any of these row containers opens that exercise's detail page.
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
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


        // Each row opens DetailActCls with its slot's title, description, image and video as
        // extras. Setting both flags first stops a running countdown at its next tick and keeps
        // onPause from scheduling a restart, so after coming back the user resumes with continue.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent openDetailsPage1 = new Intent(M3_4Act.this, DetailActCls.class);
                openDetailsPage1.putExtra("titulo", exerciseTitle1);
                openDetailsPage1.putExtra("desc", exerciseDesc1);
                openDetailsPage1.putExtra("gif", exerciseGif1);
                openDetailsPage1.putExtra("video", exerciseVideo1);

                startActivity(openDetailsPage1);
            }
        });

        // Same pattern as row 1, using slot 2; rows 3 to 15 repeat it with their own slot.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent openDetailsPage2 = new Intent(M3_4Act.this, DetailActCls.class);
                openDetailsPage2.putExtra("titulo", exerciseTitle2);
                openDetailsPage2.putExtra("desc", exerciseDesc2);
                openDetailsPage2.putExtra("gif", exerciseGif2);
                openDetailsPage2.putExtra("video", exerciseVideo2);

                startActivity(openDetailsPage2);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent openDetailsPage3 = new Intent(M3_4Act.this, DetailActCls.class);
                openDetailsPage3.putExtra("titulo", exerciseTitle3);
                openDetailsPage3.putExtra("desc", exerciseDesc3);
                openDetailsPage3.putExtra("gif", exerciseGif3);
                openDetailsPage3.putExtra("video", exerciseVideo3);

                startActivity(openDetailsPage3);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent openDetailsPage4 = new Intent(M3_4Act.this, DetailActCls.class);
                openDetailsPage4.putExtra("titulo", exerciseTitle4);
                openDetailsPage4.putExtra("desc", exerciseDesc4);
                openDetailsPage4.putExtra("gif", exerciseGif4);
                openDetailsPage4.putExtra("video", exerciseVideo4);

                startActivity(openDetailsPage4);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent openDetailsPage5 = new Intent(M3_4Act.this, DetailActCls.class);
                openDetailsPage5.putExtra("titulo", exerciseTitle5);
                openDetailsPage5.putExtra("desc", exerciseDesc5);
                openDetailsPage5.putExtra("gif", exerciseGif5);
                openDetailsPage5.putExtra("video", exerciseVideo5);

                startActivity(openDetailsPage5);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent openDetailsPage6 = new Intent(M3_4Act.this, DetailActCls.class);
                openDetailsPage6.putExtra("titulo", exerciseTitle6);
                openDetailsPage6.putExtra("desc", exerciseDesc6);
                openDetailsPage6.putExtra("gif", exerciseGif6);
                openDetailsPage6.putExtra("video", exerciseVideo6);
                // Row 6 starts the activity right after the extras, the same as the other rows.
                startActivity(openDetailsPage6);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent openDetailsPage7 = new Intent(M3_4Act.this, DetailActCls.class);
                openDetailsPage7.putExtra("titulo", exerciseTitle7);
                openDetailsPage7.putExtra("desc", exerciseDesc7);
                openDetailsPage7.putExtra("gif", exerciseGif7);
                openDetailsPage7.putExtra("video", exerciseVideo7);

                startActivity(openDetailsPage7);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent openDetailsPage8 = new Intent(M3_4Act.this, DetailActCls.class);
                openDetailsPage8.putExtra("titulo", exerciseTitle8);
                openDetailsPage8.putExtra("desc", exerciseDesc8);
                openDetailsPage8.putExtra("gif", exerciseGif8);
                openDetailsPage8.putExtra("video", exerciseVideo8);

                startActivity(openDetailsPage8);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent openDetailsPage9 = new Intent(M3_4Act.this, DetailActCls.class);
                openDetailsPage9.putExtra("titulo", exerciseTitle9);
                openDetailsPage9.putExtra("desc", exerciseDesc9);
                openDetailsPage9.putExtra("gif", exerciseGif9);
                openDetailsPage9.putExtra("video", exerciseVideo9);

                startActivity(openDetailsPage9);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent openDetailsPage10 = new Intent(M3_4Act.this, DetailActCls.class);
                openDetailsPage10.putExtra("titulo", exerciseTitle10);
                openDetailsPage10.putExtra("desc", exerciseDesc10);
                openDetailsPage10.putExtra("gif", exerciseGif10);
                openDetailsPage10.putExtra("video", exerciseVideo10);

                startActivity(openDetailsPage10);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent openDetailsPage11 = new Intent(M3_4Act.this, DetailActCls.class);
                openDetailsPage11.putExtra("titulo", exerciseTitle11);
                openDetailsPage11.putExtra("desc", exerciseDesc11);
                openDetailsPage11.putExtra("gif", exerciseGif11);
                openDetailsPage11.putExtra("video", exerciseVideo11);

                startActivity(openDetailsPage11);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent openDetailsPage12 = new Intent(M3_4Act.this, DetailActCls.class);
                openDetailsPage12.putExtra("titulo", exerciseTitle12);
                openDetailsPage12.putExtra("desc", exerciseDesc12);
                openDetailsPage12.putExtra("gif", exerciseGif12);
                openDetailsPage12.putExtra("video", exerciseVideo12);

                startActivity(openDetailsPage12);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent openDetailsPage13 = new Intent(M3_4Act.this, DetailActCls.class);
                openDetailsPage13.putExtra("titulo", exerciseTitle13);
                openDetailsPage13.putExtra("desc", exerciseDesc13);
                openDetailsPage13.putExtra("gif", exerciseGif13);
                openDetailsPage13.putExtra("video", exerciseVideo13);

                startActivity(openDetailsPage13);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent openDetailsPage14 = new Intent(M3_4Act.this, DetailActCls.class);
                openDetailsPage14.putExtra("titulo", exerciseTitle14);
                openDetailsPage14.putExtra("desc", exerciseDesc14);
                openDetailsPage14.putExtra("gif", exerciseGif14);
                openDetailsPage14.putExtra("video", exerciseVideo14);

                startActivity(openDetailsPage14);
            }
        });

        // The last row uses slot 15, which holds the entry numbered 18.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent openDetailsPage15 = new Intent(M3_4Act.this, DetailActCls.class);
                openDetailsPage15.putExtra("titulo", exerciseTitle15);
                openDetailsPage15.putExtra("desc", exerciseDesc15);
                openDetailsPage15.putExtra("gif", exerciseGif15);
                openDetailsPage15.putExtra("video", exerciseVideo15);

                startActivity(openDetailsPage15);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar by 180 degrees flips the direction it fills and drains.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        // Before the first start the sub-label shows the start string; the first tick clears it.
        timerSubText = findViewById(R.id.timer2); timerSubText.setText(R.string.start);

        // Created before any button can call startCountdown, because onFinish, the start cue and
        // the pause cue all call speak on it.
        speech = new TextToSpeaker();
        speech.init(this);

        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { onBackPressed(); }
        });

        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // MenuDialog is constructed and the instance is not stored.
              new MenuDialog(M3_4Act.this);
            }
        });

        ImageView editar = findViewById(R.id.buttonEditar);
        editar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only paused is set, so the countdown stops at its next tick, and onPause, seeing
                // paused, does not schedule an automatic restart.
                paused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Used by the timer callbacks and the pause button to read the "pito" and "voz" switches.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);


        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown is paused before the dialog opens; dismissing the dialog does not
                // resume it.
                paused = true;
                new InfoDialog(M3_4Act.this);
            }
        });

        ImageView comienzo = findViewById(R.id.continuar);
        comienzo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a countdown from remainingMillis; tapping while it runs cancels the
                // current timer and restarts from the last tick.
                startCountdown();
            }
        });

        ImageView pause = findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spoken cue comes before paused is set; the timer itself stops at its next
                // tick, up to 100 ms later.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String textSpeech = getResources().getString(R.string.sn_pause);
                    speech.speak(textSpeech);
                }
                paused = true;
            }
        });

        // Passes the launching intent to onNewIntent; this class does not override that method, so
        // only the inherited handling runs.
        onNewIntent(getIntent());
    }

    @Override
    public void onPause() {
        // adView is null until the posted loadBanner has run, hence the check.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (timer != null && !(paused || leaving)) {
            timer.cancel();
            // remainingMillis already holds the last tick, so the restart in onResume continues
            // from that point.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The flag is cleared before the restart, so each cancel in onPause leads to one restart,
        // and startCountdown speaks start2 again.
        super.onResume();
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
        // Destroys the banner view before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Builds and shows a full-width, bottom-anchored dialog as soon as it is constructed; callers
     * keep no reference to it. It reads titleRes, descRes, workSeconds and restSeconds, so its
     * content depends on onCreate having set those static fields.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back or an outside tap dismisses the dialog, and the OK button below does the same.
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background show in place of
            // the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The DialogAnimation style supplies the window's enter and exit animations.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView nombreRutina = dialog.findViewById(R.id.textRutina);
            nombreRutina.setText(titleRes);

            TextView descripcion = dialog.findViewById(R.id.textDesc);
            descripcion.setText(descRes);

            TextView worksegundos = dialog.findViewById(R.id.textTimeEx);
            // These show the bare second counts chosen in onCreate for the current duration and
            // level.
            worksegundos.setText(workSeconds);
            TextView restsegundos = dialog.findViewById(R.id.textTimeRest);
            restsegundos.setText(restSeconds);

            TextView coach = dialog.findViewById(R.id.textCoach);
            // The coach line is the same fixed string for every duration and level.
            coach.setText(R.string.kettbell);

            Button ok = dialog.findViewById(R.id.buttonOk);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing only closes the dialog; the countdown stays paused until continue
                    // is tapped.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

}
