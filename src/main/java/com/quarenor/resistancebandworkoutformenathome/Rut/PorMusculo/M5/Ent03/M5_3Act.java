/*
 * Shows one preset routine of fifteen medicine-ball exercises and runs a short start countdown
 * that hands off to ActFrags when it reaches zero. It fills the header, exercise list, GIFs and
 * per-exercise seconds from the duration and level flags in the "Workout" preferences. onCreate
 * does all setup in order: ad SDK and banner, subscription check, duration and level selection
 * into static fields, exercise slots, views and click listeners. The countdown is driven by the
 * shared flags paused and cancelled, which startCountdown clears and which taps, back and
 * lifecycle callbacks set. remainingMillis carries the time left between restarts, and onPause and
 * onResume stop and restart a running countdown and forward pause, resume and destroy to the
 * banner.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent03;

import com.bumptech.glide.Glide;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.M5Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;

/**
 * Activity for one fixed routine. Its static fields are written by onCreate and read back by the
 * countdown's finish handler and by InfoDialog, so they hold the values set by the most recently
 * created instance.
 */
public class M5_3Act extends AppCompatActivity {


    /**
     * Created and initialised near the end of onCreate. Every speak call in this class runs from a
     * click, countdown or resume callback, and each of those can only fire after that point.
     */
    private TextToSpeaker speech = null;
    /**
     * Set true by the pause, info, settings and exercise-row taps. A running countdown sees it on
     * its next tick and cancels itself, and onFinish returns early. Only startCountdown sets it
     * back to false.
     */
    private boolean paused = false;
    /**
     * Set true by back and by the exercise-row taps. The countdown callbacks treat it exactly like
     * paused, and it is likewise cleared only by startCountdown.
     */
    private boolean cancelled = false;
    private TextView timerView;
    private TextView timerHint;
    private ProgressBar progressBar;
    /**
     * Milliseconds still to count, starting at 10000 (ten seconds). Each tick overwrites it, so
     * after a pause the next startCountdown resumes from the last tick value rather than from ten
     * seconds.
     */
    private long remainingMillis = 10000;
    /**
     * At most one countdown is live at a time, because startCountdown cancels the previous one
     * before replacing it.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause only when it stopped a countdown that was still running; onResume consumes it
     * once.
     */
    private boolean restartOnResume = false;
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Default preferences holding the "pito" key, which gates AlertSound, and the "voz" key, which
     * gates every speak call. Both default to true when absent.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Preference file "Workout", holding the six duration and level flags that onCreate reads.
     */
    SharedPreferences workoutPrefs;

    /**
     * Chosen by onCreate. restSeconds is shown only in InfoDialog, while workSeconds fills every
     * exercise row and the dialog.
     */
    public static int headerImageRes;
    public static int titleRes;
    public static int descriptionRes;
    public static int levelRes;
    public static String workSeconds;
    public static String restSeconds;

    /**
     * Fifteen exercise slots, each holding a title, description, GIF source and video source.
     * onCreate fills all of them, and each row's click listener sends its slot's four values to
     * DetailActCls.
     */
    public static String exerciseTitle1;
    public static String exerciseDesc1;
    public static String exerciseGif1;
    public static String exerciseVideo1;
    public static String exerciseTitle2;
    public static String exerciseDesc2;
    public static String exerciseGif2;
    public static String exerciseVideo2;
    public static String exerciseTitle3;
    public static String exerciseDesc3;
    public static String exerciseGif3;
    public static String exerciseVideo3;
    public static String exerciseTitle4;
    public static String exerciseDesc4;
    public static String exerciseGif4;
    public static String exerciseVideo4;
    public static String exerciseTitle5;
    public static String exerciseDesc5;
    public static String exerciseGif5;
    public static String exerciseVideo5;
    public static String exerciseTitle6;
    public static String exerciseDesc6;
    public static String exerciseGif6;
    public static String exerciseVideo6;
    public static String exerciseTitle7;
    public static String exerciseDesc7;
    public static String exerciseGif7;
    public static String exerciseVideo7;
    public static String exerciseTitle8;
    public static String exerciseDesc8;
    public static String exerciseGif8;
    public static String exerciseVideo8;
    public static String exerciseTitle9;
    public static String exerciseDesc9;
    public static String exerciseGif9;
    public static String exerciseVideo9;
    public static String exerciseTitle10;
    public static String exerciseDesc10;
    public static String exerciseGif10;
    public static String exerciseVideo10;
    public static String exerciseTitle11;
    public static String exerciseDesc11;
    public static String exerciseGif11;
    public static String exerciseVideo11;
    public static String exerciseTitle12;
    public static String exerciseDesc12;
    public static String exerciseGif12;
    public static String exerciseVideo12;
    public static String exerciseTitle13;
    public static String exerciseDesc13;
    public static String exerciseGif13;
    public static String exerciseVideo13;
    public static String exerciseTitle14;
    public static String exerciseDesc14;
    public static String exerciseGif14;
    public static String exerciseVideo14;
    public static String exerciseTitle15;
    public static String exerciseDesc15;
    public static String exerciseGif15;
    public static String exerciseVideo15;



    /**
     * Computes the anchored adaptive banner size from the container width in density-independent
     * pixels. getWidth returns 0 while the container is not yet laid out or is GONE, so the full
     * display width is used instead. Example: a width of 1080 px at density 2.75 gives 392.7,
     * which the int cast truncates to 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float widthPixels = adContainer.getWidth();
        //AQUI AJUSTO EL ANCHO DEL BANNER
        float adWidth = (widthPixels == 0) ? outMetrics.widthPixels : widthPixels;
        int adWidthDp = (int) (adWidth / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp);
    }

    /**
     * Private preference file holding the subscription flags read by readFlag and readToggle.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Builds a fresh AdView on each call. removeAllViews runs first so the container never holds
     * more than one banner. getAdSize needs adContainer already assigned, which onCreate
     * guarantees by posting this call after findViewById.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        AdSize adSize = getAdSize();
        // Step 3 - Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);
        // Step 4 - Create an ad request to load an adaptive banner ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Step 5 - Start loading the ad in the background.
        adView.loadAd(adRequest);
    }
    /**
     * Starts or resumes the countdown from remainingMillis with a 100 ms tick. Both flags must be
     * cleared first, otherwise the new countdown would cancel itself on its first tick. The spoken
     * start cue follows the start and plays only when "voz" is on.
     */
    private void startCountdown() {


        paused = false;
        cancelled = false;
        // Captured before the timer is built, so the countdown length is the time left when this
        // call was made.
        final long initialMillis = remainingMillis;
        // Cancelling the old countdown stops two timers from writing the same views and both
        // reaching onFinish.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(initialMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are polled here instead of the timer being cancelled where they are
                // set, so a pause or cancel takes effect within one tick of about 100 ms.
                if (paused || cancelled) {
                    cancel();
                } else {
                    // Integer division gives whole seconds on screen and tenths of a second as
                    // progress. With 2550 ms left, the text reads 2 and progress is 25; at the
                    // start, 10000 ms gives 10 and 100.
                    timerView.setText(String.valueOf(millisUntilFinished / 1_000));
                    // Clears the start hint set in onCreate as soon as counting begins.
                    timerHint.setText("");
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saved on every tick, so a pause, a trip to the background or a restart
                    // continues from this value.
                    remainingMillis = millisUntilFinished;


                }
            }

            @Override
            public void onFinish() {
                // A countdown stopped by either flag must not play sounds or navigate away.
                if (paused || cancelled) return;

                if (defaultPrefs.getBoolean("pito", true)) {

                    AlertSound.playAlert(getApplicationContext());
                }
                // Speaks the title stored in slot 1 when voice is on.
                if (defaultPrefs.getBoolean("voz", true)) {

                    String cadena = exerciseTitle1;
                    speech.speak(cadena);
                }

                // Resets the bar, then opens ActFrags with no transition animation. finishAffinity
                // then closes this activity along with those below it in the same task affinity,
                // so pressing back from ActFrags does not return here.
                progressBar.setProgress(0);
                Intent intent = new Intent(M5_3Act.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();

            }
        };
        countdown.start();
        // This early return skips only the spoken start cue; the countdown is already running by
        // this point.
        if (!defaultPrefs.getBoolean("voz", true)){ return;}
        String cadena = getResources().getString(R.string.start2);
        speech.speak(cadena);

    }
    // leer un indicador (booleano)
    public boolean readFlag(String k) {
        // A missing key reads as false, so an install with no stored subscription state shows the
        // banner.
        return getAppPrefs().getBoolean(k, false);
    }

    // leer un interruptor (booleano)
    public boolean readToggle(String k) {
        // Performs the same read as readFlag, against the same private file and with the same
        // false default.
        return getAppPrefs().getBoolean(k, false);
    }
    /**
     * Back marks the countdown cancelled so any pending tick or finish does nothing. It then
     * closes this screen and opens M5Act in its place.
     */
    @Override
    public void onBackPressed() {
        cancelled = true;
        finish();
        Intent intent = new Intent(this, M5Act.class);
        startActivity(intent);
    }
    /**
     * Builds the whole screen in one pass. Order matters wherever a later step reads an earlier
     * result: the level selection feeds the header and seconds views, and the timer views and
     * speech object must exist before any countdown can start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fijar la orientación en vertical
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout must be set before any of the findViewById calls below.
        setContentView(R.layout.activity_clase_efect);
        // MOBILE ADS
        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());


        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion result is ignored, and loadAd is not tied to this callback.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Add your test devices.
        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        // Applies the test device list to later ad requests, including the one built in loadAd.
        MobileAds.setRequestConfiguration(requestConfiguration);


        // 1. Referenciar el contenedor de anuncios
        adContainer = findViewById(R.id.ad_view_container);

        // 2. Verificar si se debe mostrar o no
        if (readToggle(SubsActivity.PREF_SUB_MONTHLY)
                || readToggle(SubsActivity.PREF_SUB_YEARLY)
                || readToggle(SubsActivity.PREF_SUB_LIFETIME)
                || readFlag(SubsActivity.PREF_SUB_ACTIVE) ) {

            // The banner is hidden when any one of the three plan toggles or the active flag is
            // true. It is visible only when all four are absent or false.
            adContainer.setVisibility(View.GONE);
        }
        else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // 3. Cargar el anuncio después de que las vistas se hayan medido
        adContainer.post(new Runnable() {
            // Posting defers loadAd until after the first layout pass, so getAdSize can usually
            // read the container's real width.
            @Override
            public void run() {
                loadAd();
            }
        });
        // The routine's duration and level both come from six independent flags in this file.
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Each flag is read once into a one-element array and is only ever read back through index
        // 0 below.
        boolean[] min15 = {workoutPrefs.getBoolean("15min", false)};
        boolean[] min20 = {workoutPrefs.getBoolean("20min", false)};
        boolean[] min25 = {workoutPrefs.getBoolean("25min", false)};
        boolean[] level1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};
        // GEARS DE 15, 20 Y 25 MIN -----------------------------------------------------------
        if (min15[0]) {
            // Duration flags are tested in the order 15, 20 then 25 minutes, and level flags in
            // the order 1, 2 then 3, so the first true flag in each group wins. Within a duration,
            // every level keeps the same work-plus-rest total: 20+40, 25+35 and 30+30 each make 60
            // seconds.
            descriptionRes = R.string.Desc_PorMusculo_15;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                workSeconds = "20";
                restSeconds = "40";

            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                workSeconds = "25";
                restSeconds = "35";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                workSeconds = "30";
                restSeconds = "30";
            }
        }

        else if (min20[0]) {
                // For 20 minutes, each work-plus-rest pair sums to 80 seconds: 30+50, 35+45 and
                // 40+40.
                descriptionRes = R.string.Desc_PorMusculo_20;
                if (level1[0]) {
                    levelRes = R.string.levelFacil;
                    workSeconds = "30";
                    restSeconds = "50";

                }else if (level2[0]) {
                    levelRes = R.string.levelMedio;
                    workSeconds = "35";
                    restSeconds = "45";
                }else if (level3[0]) {
                    levelRes = R.string.levelDificil;
                    workSeconds = "40";
                    restSeconds = "40";
                }


        }
        else if (min25[0]) {

            // For 25 minutes, each work-plus-rest pair sums to 100 seconds: 35+65, 40+60 and
            // 45+55.
            descriptionRes = R.string.Desc_PorMusculo_25;
            if (level1[0]) {

                levelRes = R.string.levelFacil;
                workSeconds = "35";
                restSeconds = "65";

            }else if (level2[0]) {

                levelRes = R.string.levelMedio;
                workSeconds = "40";
                restSeconds = "60";
            }else if (level3[0]) {
                levelRes = R.string.levelDificil;
                workSeconds = "45";
                restSeconds = "55";
            }
        }
        // The header image and title are fixed for this routine, unlike the description and level
        // chosen above.
        headerImageRes = R.drawable.hiit_01;
        titleRes = R.string.musculo_6;
        ((ImageView) findViewById(R.id.image)).setImageResource(headerImageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descriptionRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);

        // Slots are filled from non-consecutive sources. Slots 1 to 5 use sources 01 to 05, and
        // slots 6 to 15 use 07, 13, 16, 21, 23, 24, 25, 28, 29 and 30. Each description takes the
        // same string resource as its title.
        exerciseTitle1 = getResources().getString(R.string.mbalon_01);
        exerciseDesc1 = getResources().getString(R.string.mbalon_01);
        exerciseGif1 = ExerciseImages.medicineBallImage01;
        exerciseVideo1 = StringConstants.medicineBallVideo01;
        exerciseTitle2 = getResources().getString(R.string.mbalon_02);
        exerciseDesc2 = getResources().getString(R.string.mbalon_02);
        exerciseGif2 = ExerciseImages.medicineBallImage02;
        exerciseVideo2 = StringConstants.medicineBallVideo02;
        exerciseTitle3 = getResources().getString(R.string.mbalon_03);
        exerciseDesc3 = getResources().getString(R.string.mbalon_03);
        exerciseGif3 = ExerciseImages.medicineBallImage03;
        exerciseVideo3 = StringConstants.medicineBallVideo03;
        exerciseTitle4 = getResources().getString(R.string.mbalon_04);
        exerciseDesc4 = getResources().getString(R.string.mbalon_04);
        exerciseGif4 = ExerciseImages.medicineBallImage04;
        exerciseVideo4 = StringConstants.medicineBallVideo04;
        exerciseTitle5 = getResources().getString(R.string.mbalon_05);
        exerciseDesc5 = getResources().getString(R.string.mbalon_05);
        exerciseGif5 = ExerciseImages.medicineBallImage05;
        exerciseVideo5 = StringConstants.medicineBallVideo05;
        exerciseTitle6 = getResources().getString(R.string.mbalon_07);
        exerciseDesc6 = getResources().getString(R.string.mbalon_07);
        exerciseGif6 = ExerciseImages.medicineBallImage07;
        exerciseVideo6 = StringConstants.medicineBallVideo07;
        exerciseTitle7 = getResources().getString(R.string.mbalon_13);
        exerciseDesc7 = getResources().getString(R.string.mbalon_13);
        exerciseGif7 = ExerciseImages.medicineBallImage13;
        exerciseVideo7 = StringConstants.medicineBallVideo13;
        exerciseTitle8 = getResources().getString(R.string.mbalon_16);
        exerciseDesc8 = getResources().getString(R.string.mbalon_16);
        exerciseGif8 = ExerciseImages.medicineBallImage16;
        exerciseVideo8 = StringConstants.medicineBallVideo16;
        exerciseTitle9 = getResources().getString(R.string.mbalon_21);
        exerciseDesc9 = getResources().getString(R.string.mbalon_21);
        exerciseGif9 = ExerciseImages.medicineBallImage21;
        exerciseVideo9 = StringConstants.medicineBallVideo21;
        exerciseTitle10 = getResources().getString(R.string.mbalon_23);
        exerciseDesc10 = getResources().getString(R.string.mbalon_23);
        exerciseGif10 = ExerciseImages.medicineBallImage23;
        exerciseVideo10 = StringConstants.medicineBallVideo23;
        exerciseTitle11 = getResources().getString(R.string.mbalon_24);
        exerciseDesc11 = getResources().getString(R.string.mbalon_24);
        exerciseGif11 = ExerciseImages.medicineBallImage24;
        exerciseVideo11 = StringConstants.medicineBallVideo24;
        exerciseTitle12 = getResources().getString(R.string.mbalon_25);
        exerciseDesc12 = getResources().getString(R.string.mbalon_25);
        exerciseGif12 = ExerciseImages.medicineBallImage25;
        exerciseVideo12 = StringConstants.medicineBallVideo25;
        exerciseTitle13 = getResources().getString(R.string.mbalon_28);
        exerciseDesc13 = getResources().getString(R.string.mbalon_28);
        exerciseGif13 = ExerciseImages.medicineBallImage28;
        exerciseVideo13 = StringConstants.medicineBallVideo28;
        exerciseTitle14 = getResources().getString(R.string.mbalon_29);
        exerciseDesc14 = getResources().getString(R.string.mbalon_29);
        exerciseGif14 = ExerciseImages.medicineBallImage29;
        exerciseVideo14 = StringConstants.medicineBallVideo29;
        exerciseTitle15 = getResources().getString(R.string.mbalon_30);
        exerciseDesc15 = getResources().getString(R.string.mbalon_30);
        exerciseGif15 = ExerciseImages.medicineBallImage30;
        exerciseVideo15 = StringConstants.medicineBallVideo30;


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

        // Glide loads each slot's GIF source string into the matching view, giving one animation
        // per row.
        GifImageView gifView01 = findViewById(R.id.gif01);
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
        ((TextView) findViewById(R.id.secs01)).setText(workSeconds);
        ((TextView) findViewById(R.id.secs02)).setText(workSeconds);
        ((TextView) findViewById(R.id.secs03)).setText(workSeconds);
        ((TextView) findViewById(R.id.secs04)).setText(workSeconds);
        ((TextView) findViewById(R.id.secs05)).setText(workSeconds);
        ((TextView) findViewById(R.id.secs06)).setText(workSeconds);
        ((TextView) findViewById(R.id.secs07)).setText(workSeconds);
        ((TextView) findViewById(R.id.secs08)).setText(workSeconds);
        ((TextView) findViewById(R.id.secs09)).setText(workSeconds);
        ((TextView) findViewById(R.id.secs10)).setText(workSeconds);
        ((TextView) findViewById(R.id.secs11)).setText(workSeconds);
        ((TextView) findViewById(R.id.secs12)).setText(workSeconds);
        ((TextView) findViewById(R.id.secs13)).setText(workSeconds);
        ((TextView) findViewById(R.id.secs14)).setText(workSeconds);
        ((TextView) findViewById(R.id.secs15)).setText(workSeconds);

        // Obtener referencia a las vistas y configurar los onClickListeners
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

        // Every row listener follows the same pattern. It sets both flags, so a running countdown
        // stops on its next tick and onPause schedules no restart, then opens DetailActCls with
        // the slot's values under the keys titulo, desc, gif and video. After returning, the timer
        // stays stopped until continuar is tapped.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent intent = new Intent(M5_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);

            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent intent = new Intent(M5_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent intent = new Intent(M5_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent intent = new Intent(M5_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent intent = new Intent(M5_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent intent = new Intent(M5_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent intent = new Intent(M5_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent intent = new Intent(M5_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent intent = new Intent(M5_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent intent = new Intent(M5_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent intent = new Intent(M5_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent intent = new Intent(M5_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent intent = new Intent(M5_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent intent = new Intent(M5_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        // This is the last row. Rows 2 to 14 differ from row 1 only in which slot's fields they
        // send.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent intent = new Intent(M5_3Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });


        // Timer views are looked up here, before startCountdown can first run, since it is reached
        // only from a click or from onResume once a countdown already exists. The bar is rotated
        // 180 degrees, so its filled part sits at the opposite end.
        progressBar = findViewById(R.id.progressBar);
        // Rotar el ProgressBar en 180 grados
        progressBar.setRotation(180);
        timerView = findViewById(R.id.timer);
        timerHint = findViewById(R.id.timer2);
        // This hint stays on screen until the first tick clears it.
        timerHint.setText(R.string.start);
        // init must run before any speak call; it receives this activity as its context.
        speech = new TextToSpeaker();
        speech.init(this);
        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            // The close button goes through onBackPressed, so it gets the same
            // cancel-and-return-to-M5Act behaviour as the system back button.
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {

            // MenuDialog is created with this activity, and no reference to it is kept here.
            @Override
            public void onClick(View view) {
                new MenuDialog(M5_3Act.this);
            }
        });

        ((ImageView) findViewById(R.id.buttonEditar)).setOnClickListener(new View.OnClickListener() {
            // Sets only paused, not cancelled. Either flag on its own makes onPause skip
            // scheduling a restart, so after returning from the settings screen the countdown
            // waits for continuar.
            @Override
            public void onClick(View v) {
                paused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });
        // Assigned after the earlier listeners are attached. Every read of it happens in callbacks
        // that run after onCreate returns.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);


        ((ImageView) findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
            // Stops the countdown on its next tick, then shows the routine details dialog.
            @Override
            public void onClick(View v) {
                paused = true;
                new InfoDialog(M5_3Act.this);
            }
        });
        ((ImageView) findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
            // The first tap counts from ten seconds; later taps resume from the last tick value.
            // Tapping while a countdown is already running replaces it with a new one from the
            // current time left.
            @Override
            public void onClick(View v) {
                startCountdown();
            }
        });
        ((ImageView) findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spoken pause cue plays before the flag is set. The countdown then stops on
                // its next tick and keeps remainingMillis for continuar.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String cadena = getResources().getString(R.string.sn_pause);
                    speech.speak(cadena);
                }
                paused = true;
            }
        });

        // Passes the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());

    }

    /**
     * Dialog showing the routine's title, description, work seconds and rest seconds, plus the
     * medBall string in the textCoach view. Constructing the object builds the dialog and shows
     * it, and nothing keeps a reference to it.
     */
    public class InfoDialog {
        /**
         * The constructor does all the work: it configures the window, fills the five text views
         * from the static routine fields chosen by the latest onCreate, and shows the dialog.
         */
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // Hide title bar
            // Cancelable, so the back button dismisses it as well as the OK button.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); // Ancho y alto
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation; // Aplicar la animación personalizada
            dialog.getWindow().setGravity(Gravity.BOTTOM); // Posicionar el diálogo en la parte inferior de la pantalla
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descriptionRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(workSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(R.string.medBall);
            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing does not resume the countdown, since paused stays true until
                    // continuar is tapped.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
    /** Llamado cuando la actividad abandonará el estado visible */
    @Override
    public void onPause() {
        // The banner is paused before super.onPause runs.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || cancelled)) {
            // A countdown already stopped by a flag is left alone, so after an exercise, pause,
            // info or settings tap it never restarts on its own.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /** Llamado cuando la actividad reanudará el estado visible */
    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag before startCountdown ensures the restart happens at most once per
        // pause. The timer then resumes from remainingMillis, the last tick value.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /** Llamado cuando la actividad está a punto de ser destruida */
    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }




}
