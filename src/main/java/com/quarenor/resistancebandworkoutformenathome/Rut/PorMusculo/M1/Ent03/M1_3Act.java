/*
 * Shows the preview screen of a fifteen-exercise routine. On creation it reads duration and level
 * flags from the "Workout" preferences to pick the description, level label and per-exercise work
 * and rest seconds. It then fills each row with an exercise title, animated image and seconds, and
 * wires each row to open a detail screen with that exercise's extras. A countdown started from the
 * continue button updates a seconds label and a progress bar; if left alone until it ends, it
 * plays a sound, speaks the first exercise title, opens ActFrags and finishes the task's
 * activities. The interacted and leaving flags are the state shared by click handlers, lifecycle
 * callbacks and the countdown: setting either stops the countdown at its next tick, and onPause
 * and onResume pause and restart it only when neither is set. A banner ad is loaded after layout,
 * and its container is hidden when any subscription or purchase flag is stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent03;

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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.M1Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;

/**
 * Most public static fields are written by each onCreate and read later by listeners, the
 * countdown and InfoDialog, so every instance sees the values last written.
 */
public class M1_3Act extends AppCompatActivity {

    /**
     * Holds the banner; it is hidden for subscribers and its measured width drives getAdSize.
     */
    private FrameLayout adContainer;
    /**
     * Created by loadBannerAd and null until the posted load runs, which is why the lifecycle
     * methods check it before pause, resume and destroy.
     */
    private AdView adView;
    /**
     * Created and initialized in onCreate before any button or the countdown can call speak.
     */
    private TextToSpeaker tts = null;
    private TextView timerText;
    private TextView timerLabel;
    private ProgressBar progressBar;
    /**
     * Set by row taps and by the edit, info and pause buttons; while true, each tick cancels the
     * countdown and onPause does not schedule a restart. Only startTimer resets it.
     */
    private boolean interacted = false;
    /**
     * Set by row taps and by back navigation; the countdown and onPause treat it like interacted,
     * and startTimer clears it.
     */
    private boolean leaving = false;
    /**
     * Milliseconds left for the next countdown: ten seconds at first, then overwritten on every
     * tick, so restarting after a pause continues from the last tick instead of from ten seconds.
     */
    private long remainingMillis = 10_000;
    /**
     * Current countdown, null until the continue button or onResume first calls startTimer.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause only when it cancelled a countdown the user had not stopped; onResume
     * consumes it.
     */
    private boolean restartOnResume = false;
    /**
     * Default shared preferences holding the "voz" (speech) and "pito" (alert sound) switches,
     * both read with true as the default.
     */
    private SharedPreferences defaultPrefs;
    /**
     * "Workout" preferences holding the duration and level flags, read once in onCreate.
     */
    SharedPreferences workoutPrefs;
    /**
     * Fifteen slots of exercise title, description, image and video, plus textSec (seconds per
     * exercise) and valor02 (shown as rest seconds in InfoDialog); being static, they keep their
     * values across instances until the next onCreate overwrites them.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6,
            exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12,
            exerciseTitle13, exerciseTitle14, exerciseTitle15,
            exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7,
            exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13,
            exerciseDesc14, exerciseDesc15,
            exerciseImage1, exerciseImage2, exerciseImage3, exerciseImage4, exerciseImage5, exerciseImage6,
            exerciseImage7, exerciseImage8, exerciseImage9, exerciseImage10, exerciseImage11, exerciseImage12,
            exerciseImage13, exerciseImage14, exerciseImage15,
            exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6,
            exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12,
            exerciseVideo13, exerciseVideo14, exerciseVideo15,
            textSec, valor02;
    /**
     * Resource ids for the header and the info dialog; as static ints, any not assigned keeps an
     * earlier run's value, or 0 on a first run.
     */
    public static int image, textTit, textDesc, textLevel;

    /**
     * Converts the ad container's width from pixels to density-independent pixels for an anchored
     * adaptive banner; for example, 1080 px at density 2.625 gives 1080 / 2.625 = 411.4, truncated
     * to 411 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Reads 0 while the container has not been measured yet, which the check below handles.
        float adWidthPixels = adContainer.getWidth();

        // If the ad has not been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // Falls back to the full screen width in pixels, which then goes through the same
            // density conversion.
            adWidthPixels = outMetrics.widthPixels;
        }

        // The int cast truncates, so the requested width never rounds up past the available space.
        int adWidth = (int) (adWidthPixels / density);

        // The SDK chooses the banner height for the current orientation from this dp width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Every findViewById below depends on this layout being set first.
        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // Nothing waits for initialization to complete; the banner load is posted separately
            // below.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Registers the listed device id as a test device; the configuration applies to ad
        // requests made after this call.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        // Must be assigned before the posted loadBannerAd runs, because both it and getAdSize use
        // the container.
        adContainer = findViewById(R.id.ad_view_container);

        // Check whether the app was purchased by calling isPurchased() and passing in the SKU of
        // the item that we care about. If the item has been
        // purchased, hide the ads. Otherwise, show them.
        if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY)
                || isSubscribed(SubsActivity.PREF_SUB_LIFETIME) || isPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
            // Any of the four stored flags being true hides the container; the banner is still
            // posted for loading in both branches, and only visibility differs.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        } // end if

        // Call the function below to load a banner ad.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after the current UI work, by which time the container has
                // usually been laid out and has a width for getAdSize.
                loadBannerAd();
            } // end run
        }); // end Runnable

        // -----------------------------------------------------------------

        workoutPrefs = this.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag is read once into a one-element array and checked only at index 0; a missing
        // key counts as false.
        boolean is15Min[] = {workoutPrefs.getBoolean("15min", false)};
        boolean is20Min[] = {workoutPrefs.getBoolean("20min", false)};
        boolean is25Min[] = {workoutPrefs.getBoolean("25min", false)};
        boolean isLevel1[] = {workoutPrefs.getBoolean("level1", false)};
        boolean isLevel2[] = {workoutPrefs.getBoolean("level2", false)};
        boolean isLevel3[] = {workoutPrefs.getBoolean("level3", false)};

        // The duration is chosen with 15 minutes checked first, then 20, then 25, and the level
        // with 1 before 2 before 3, so when several flags are stored the earliest wins. Within one
        // duration textSec plus valor02 is constant: 20+40, 25+35 and 30+30 all give 60 for 15
        // minutes, 80 for 20 and 100 for 25. For example, 20min with level2 gives
        // Desc_PorMusculo_20, levelMedio, "35" and "45".
        if (!is15Min[0]) {
            if (!is20Min[0]) {
                // With no duration flag true nothing is assigned, so textDesc, textLevel, textSec
                // and valor02 keep whatever static values an earlier run left.
                if (!is25Min[0]) {

                } else {
                    textDesc = R.string.Desc_PorMusculo_25;
                    if (!isLevel1[0]) {
                        if (!isLevel2[0]) {
                            // Level 3 is checked only after levels 1 and 2 are false; with no
                            // level flag the description is set but the level and seconds are not.
                            if (isLevel3[0]) {
                                textLevel = R.string.levelDificil;
                                textSec = "45";
                                valor02 = "55";
                            }
                        } else {
                            textLevel = R.string.levelMedio;
                            textSec = "40";
                            valor02 = "60";
                        }
                    } else {
                        textLevel = R.string.levelFacil;
                        textSec = "35";
                        valor02 = "65";
                    } // end if
                } // end if
            } else {
                textDesc = R.string.Desc_PorMusculo_20;
                if (!isLevel1[0]) {
                    if (!isLevel2[0]) {
                        if (isLevel3[0]) {
                            textLevel = R.string.levelDificil;
                            textSec = "40";
                            valor02 = "40";
                        }
                    } else {
                        textLevel = R.string.levelMedio;
                        textSec = "35";
                        valor02 = "45";
                    }
                } else {
                    textLevel = R.string.levelFacil;
                    textSec = "30";
                    valor02 = "50";
                } // end if
            } // end if
        } else {
            // textSec later fills every row's seconds label and the exercise time in InfoDialog;
            // valor02 appears only as the rest time there.
            textDesc = R.string.Desc_PorMusculo_15;
            if (!isLevel1[0]) {
                if (!isLevel2[0]) {
                    if (isLevel3[0]) {
                        textLevel = R.string.levelDificil;
                        textSec = "30";
                        valor02 = "30";
                    }
                } else {
                    textLevel = R.string.levelMedio;
                    textSec = "25";
                    valor02 = "35";
                }
            } else {
                textLevel = R.string.levelFacil;
                textSec = "20";
                valor02 = "40";
            } // end if
        } // end if

        // ---

        image = R.drawable.hiit_06;

        textTit = R.string.musculo_1;

        // Header image, title, description and level all come from the static ids chosen above.
        ImageView imagen = findViewById(R.id.image);
        imagen.setImageResource(image);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(textTit);

        TextView descripcion = findViewById(R.id.desc);
        descripcion.setText(textDesc);

        TextView level = findViewById(R.id.level);
        level.setText(textLevel);

        // --------

        /* Variables con el nombre del ejercicio, de las imagenes y de los videos */

        exerciseTitle1 = getResources().getString(R.string.mbalon_04);
        // Each description is read from the same string resource as its title, so the detail
        // screen receives the same text for both.
        exerciseDesc1 = getResources().getString(R.string.mbalon_04);
        // Image and video come from constants in ExerciseImages and StringConstants and are passed
        // on unchanged as the gif and video extras.
        exerciseImage1 = ExerciseImages.medicineBallImage04;
        exerciseVideo1 = StringConstants.mbalon04;

        exerciseTitle2 = getResources().getString(R.string.mbalon_06);
        exerciseDesc2 = getResources().getString(R.string.mbalon_06);
        exerciseImage2 = ExerciseImages.medicineBallImage06;
        exerciseVideo2 = StringConstants.mbalon06;

        exerciseTitle3 = getResources().getString(R.string.mbalon_28);
        exerciseDesc3 = getResources().getString(R.string.mbalon_28);
        exerciseImage3 = ExerciseImages.medicineBallImage28;
        exerciseVideo3 = StringConstants.mbalon28;

        exerciseTitle4 = getResources().getString(R.string.mbalon_45);
        exerciseDesc4 = getResources().getString(R.string.mbalon_45);
        exerciseImage4 = ExerciseImages.medicineBallImage45;
        exerciseVideo4 = StringConstants.mbalon45;

        exerciseTitle5 = getResources().getString(R.string.mbalon_47);
        exerciseDesc5 = getResources().getString(R.string.mbalon_47);
        exerciseImage5 = ExerciseImages.medicineBallImage47;
        exerciseVideo5 = StringConstants.mbalon47;

        exerciseTitle6 = getResources().getString(R.string.mbalon_48);
        exerciseDesc6 = getResources().getString(R.string.mbalon_48);
        exerciseImage6 = ExerciseImages.medicineBallImage48;
        exerciseVideo6 = StringConstants.mbalon48;

        exerciseTitle7 = getResources().getString(R.string.mbalon_49);
        exerciseDesc7 = getResources().getString(R.string.mbalon_49);
        exerciseImage7 = ExerciseImages.medicineBallImage49;
        exerciseVideo7 = StringConstants.mbalon49;

        exerciseTitle8 = getResources().getString(R.string.mbalon_50);
        exerciseDesc8 = getResources().getString(R.string.mbalon_50);
        exerciseImage8 = ExerciseImages.medicineBallImage50;
        exerciseVideo8 = StringConstants.mbalon50;

        exerciseTitle9 = getResources().getString(R.string.mbalon_58);
        exerciseDesc9 = getResources().getString(R.string.mbalon_58);
        exerciseImage9 = ExerciseImages.medicineBallImage58;
        exerciseVideo9 = StringConstants.mbalon58;

        // Slots 10 to 15 use the same exercises as slots 1 to 6, in the same order.
        exerciseTitle10 = getResources().getString(R.string.mbalon_04);
        exerciseDesc10 = getResources().getString(R.string.mbalon_04);
        exerciseImage10 = ExerciseImages.medicineBallImage04;
        exerciseVideo10 = StringConstants.mbalon04;

        exerciseTitle11 = getResources().getString(R.string.mbalon_06);
        exerciseDesc11 = getResources().getString(R.string.mbalon_06);
        exerciseImage11 = ExerciseImages.medicineBallImage06;
        exerciseVideo11 = StringConstants.mbalon06;

        exerciseTitle12 = getResources().getString(R.string.mbalon_28);
        exerciseDesc12 = getResources().getString(R.string.mbalon_28);
        exerciseImage12 = ExerciseImages.medicineBallImage28;
        exerciseVideo12 = StringConstants.mbalon28;

        exerciseTitle13 = getResources().getString(R.string.mbalon_45);
        exerciseDesc13 = getResources().getString(R.string.mbalon_45);
        exerciseImage13 = ExerciseImages.medicineBallImage45;
        exerciseVideo13 = StringConstants.mbalon45;

        exerciseTitle14 = getResources().getString(R.string.mbalon_47);
        exerciseDesc14 = getResources().getString(R.string.mbalon_47);
        exerciseImage14 = ExerciseImages.medicineBallImage47;
        exerciseVideo14 = StringConstants.mbalon47;

        exerciseTitle15 = getResources().getString(R.string.mbalon_48);
        exerciseDesc15 = getResources().getString(R.string.mbalon_48);
        exerciseImage15 = ExerciseImages.medicineBallImage48;
        exerciseVideo15 = StringConstants.mbalon48;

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

        // Glide.with(this) ties each request to this activity's lifecycle; the fifteen images load
        // asynchronously into their GIF views.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseImage1).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseImage2).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseImage3).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseImage4).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseImage5).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseImage6).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseImage7).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseImage8).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseImage9).into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseImage10).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseImage11).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseImage12).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseImage13).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseImage14).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseImage15).into(gif15);

        ((TextView) findViewById(R.id.secs01)).setText(textSec);
        ((TextView) findViewById(R.id.secs02)).setText(textSec);
        ((TextView) findViewById(R.id.secs03)).setText(textSec);
        ((TextView) findViewById(R.id.secs04)).setText(textSec);
        ((TextView) findViewById(R.id.secs05)).setText(textSec);
        ((TextView) findViewById(R.id.secs06)).setText(textSec);
        ((TextView) findViewById(R.id.secs07)).setText(textSec);
        ((TextView) findViewById(R.id.secs08)).setText(textSec);
        ((TextView) findViewById(R.id.secs09)).setText(textSec);
        ((TextView) findViewById(R.id.secs10)).setText(textSec);
        ((TextView) findViewById(R.id.secs11)).setText(textSec);
        ((TextView) findViewById(R.id.secs12)).setText(textSec);
        ((TextView) findViewById(R.id.secs13)).setText(textSec);
        ((TextView) findViewById(R.id.secs14)).setText(textSec);
        ((TextView) findViewById(R.id.secs15)).setText(textSec);

        // Each of the fifteen row containers gets a listener that opens DetailActCls; every row's
        // seconds label has already been set to the same textSec.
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

        /* Funciones Configurar cada Cuadro de Ejercicios para ver info */

        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting both flags before leaving makes a running countdown cancel itself at its
                // next tick and keeps onPause from setting restartOnResume, so returning from the
                // detail screen leaves the timer stopped.
                interacted = true;
                leaving = true;

                // The static fields are read at tap time, so the extras carry whatever values
                // those fields hold then, under the keys titulo, desc, gif and video.
                Intent iniciar = new Intent(M1_3Act.this, DetailActCls.class);
                iniciar.putExtra("titulo", exerciseTitle1);
                iniciar.putExtra("desc", exerciseDesc1);
                iniciar.putExtra("gif", exerciseImage1);
                iniciar.putExtra("video", exerciseVideo1);
                startActivity(iniciar);
            } // end onClick
        }); // end OnClickListener

        // ---

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            // Rows 2 to 15 repeat row 1's handler, each sending its own slot's four fields.
            @Override
            public void onClick(View v) {
                interacted = true;
                leaving = true;

                Intent iniciar = new Intent(M1_3Act.this, DetailActCls.class);
                iniciar.putExtra("titulo", exerciseTitle2);
                iniciar.putExtra("desc", exerciseDesc2);
                iniciar.putExtra("gif", exerciseImage2);
                iniciar.putExtra("video", exerciseVideo2);
                startActivity(iniciar);
            } // end onClick
        }); // end OnClickListener

        // ---

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interacted = true;
                leaving = true;

                Intent iniciar = new Intent(M1_3Act.this, DetailActCls.class);
                iniciar.putExtra("titulo", exerciseTitle3);
                iniciar.putExtra("desc", exerciseDesc3);
                iniciar.putExtra("gif", exerciseImage3);
                iniciar.putExtra("video", exerciseVideo3);
                startActivity(iniciar);
            } // end onClick
        }); // end OnClickListener

        // ---

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interacted = true;
                leaving = true;

                Intent iniciar = new Intent(M1_3Act.this, DetailActCls.class);
                iniciar.putExtra("titulo", exerciseTitle4);
                iniciar.putExtra("desc", exerciseDesc4);
                iniciar.putExtra("gif", exerciseImage4);
                iniciar.putExtra("video", exerciseVideo4);
                startActivity(iniciar);
            } // end onClick
        }); // end OnClickListener

        // ---

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interacted = true;
                leaving = true;

                Intent iniciar = new Intent(M1_3Act.this, DetailActCls.class);
                iniciar.putExtra("titulo", exerciseTitle5);
                iniciar.putExtra("desc", exerciseDesc5);
                iniciar.putExtra("gif", exerciseImage5);
                iniciar.putExtra("video", exerciseVideo5);
                startActivity(iniciar);
            } // end onClick
        }); // end OnClickListener

        // ---

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interacted = true;
                leaving = true;

                Intent iniciar = new Intent(M1_3Act.this, DetailActCls.class);
                iniciar.putExtra("titulo", exerciseTitle6);
                iniciar.putExtra("desc", exerciseDesc6);
                iniciar.putExtra("gif", exerciseImage6);
                iniciar.putExtra("video", exerciseVideo6);
                startActivity(iniciar);
            } // end onClick
        }); // end OnClickListener

        // ---

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interacted = true;
                leaving = true;

                Intent iniciar = new Intent(M1_3Act.this, DetailActCls.class);
                iniciar.putExtra("titulo", exerciseTitle7);
                iniciar.putExtra("desc", exerciseDesc7);
                iniciar.putExtra("gif", exerciseImage7);
                iniciar.putExtra("video", exerciseVideo7);
                startActivity(iniciar);
            } // end onClick
        }); // end OnClickListener

        // ---

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interacted = true;
                leaving = true;

                Intent iniciar = new Intent(M1_3Act.this, DetailActCls.class);
                iniciar.putExtra("titulo", exerciseTitle8);
                iniciar.putExtra("desc", exerciseDesc8);
                iniciar.putExtra("gif", exerciseImage8);
                iniciar.putExtra("video", exerciseVideo8);
                startActivity(iniciar);
            } // end onClick
        }); // end OnClickListener

        // ---

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interacted = true;
                leaving = true;

                Intent iniciar = new Intent(M1_3Act.this, DetailActCls.class);
                iniciar.putExtra("titulo", exerciseTitle9);
                iniciar.putExtra("desc", exerciseDesc9);
                iniciar.putExtra("gif", exerciseImage9);
                iniciar.putExtra("video", exerciseVideo9);
                startActivity(iniciar);
            } // end onClick
        }); // end OnClickListener

        // ---

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interacted = true;
                leaving = true;

                Intent iniciar = new Intent(M1_3Act.this, DetailActCls.class);
                iniciar.putExtra("titulo", exerciseTitle10);
                iniciar.putExtra("desc", exerciseDesc10);
                iniciar.putExtra("gif", exerciseImage10);
                iniciar.putExtra("video", exerciseVideo10);
                startActivity(iniciar);
            } // end onClick
        }); // end OnClickListener

        // ---

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interacted = true;
                leaving = true;

                Intent iniciar = new Intent(M1_3Act.this, DetailActCls.class);
                iniciar.putExtra("titulo", exerciseTitle11);
                iniciar.putExtra("desc", exerciseDesc11);
                iniciar.putExtra("gif", exerciseImage11);
                iniciar.putExtra("video", exerciseVideo11);
                startActivity(iniciar);
            } // end onClick
        }); // end OnClickListener

        // ---

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interacted = true;
                leaving = true;

                Intent iniciar = new Intent(M1_3Act.this, DetailActCls.class);
                iniciar.putExtra("titulo", exerciseTitle12);
                iniciar.putExtra("desc", exerciseDesc12);
                iniciar.putExtra("gif", exerciseImage12);
                iniciar.putExtra("video", exerciseVideo12);
                startActivity(iniciar);
            } // end onClick
        }); // end OnClickListener

        // ---

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interacted = true;
                leaving = true;

                Intent iniciar = new Intent(M1_3Act.this, DetailActCls.class);
                iniciar.putExtra("titulo", exerciseTitle13);
                iniciar.putExtra("desc", exerciseDesc13);
                iniciar.putExtra("gif", exerciseImage13);
                iniciar.putExtra("video", exerciseVideo13);
                startActivity(iniciar);
            } // end onClick
        }); // end OnClickListener

        // ---

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interacted = true;
                leaving = true;

                Intent iniciar = new Intent(M1_3Act.this, DetailActCls.class);
                iniciar.putExtra("titulo", exerciseTitle14);
                iniciar.putExtra("desc", exerciseDesc14);
                iniciar.putExtra("gif", exerciseImage14);
                iniciar.putExtra("video", exerciseVideo14);
                startActivity(iniciar);
            } // end onClick
        }); // end OnClickListener

        // ---

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interacted = true;
                leaving = true;

                Intent iniciar = new Intent(M1_3Act.this, DetailActCls.class);
                iniciar.putExtra("titulo", exerciseTitle15);
                iniciar.putExtra("desc", exerciseDesc15);
                iniciar.putExtra("gif", exerciseImage15);
                iniciar.putExtra("video", exerciseVideo15);
                startActivity(iniciar);
            } // end onClick
        }); // end OnClickListener

        // Rotating by 180 degrees draws the bar reversed from its layout; each tick sets its
        // progress from the remaining time.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);

        // Shows the start prompt until the first tick clears it.
        timerLabel.setText(R.string.start);

        // initialize Text to Speech (tts)
        tts = new TextToSpeaker();
        // Must run before any speak call from the continue or pause buttons or the countdown.
        tts.init(this);

        // ------

        /* --- Configurar la funcion de boton Cerrar del menu --- */
        ImageView closeButton = findViewById(R.id.buttonClose);
        // Closing goes through onBackPressed, which sets leaving and returns to M1Act.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            } // end onClick
        }); // end OnClickListener

        // Configurar la funcion de boton Menu del menu
        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only constructs a MenuDialog with this activity; unlike the other buttons it
                // leaves interacted unset, so a running countdown keeps going.
                MenuDialog menu = new MenuDialog(M1_3Act.this);
            } // end onClick
        });

        // Configurar la funcion de boton Editar del menu
        ImageView editarButton = findViewById(R.id.buttonEditar);
        editarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets interacted but not leaving; either one is enough to stop the countdown at
                // its next tick and to keep onPause from scheduling a restart, so the user must
                // tap continue after returning from settings.
                interacted = true;
                Intent editar = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(editar);
            } // end onClick
        }); // end OnClickListener

        /* Preferencias de sonido y voz */
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        /* Configurar el boton de informacion del menu */
        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the info dialog stops the countdown the same way, and dismissing the
                // dialog does not restart it.
                interacted = true;
                // The InfoDialog constructor builds and shows the dialog itself, so nothing else
                // is done with the instance.
                InfoDialog info = new InfoDialog(M1_3Act.this);
            }
        });

        // -----------------------------------------------------------------

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startTimer clears both flags and starts a new countdown from remainingMillis, so
                // this one button both starts and resumes.
                startTimer();
            } // end onClick
        }); // end OnClickListener

        // ---

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spoken prompt follows the "voz" switch, which defaults to on.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    tts.speak(text);
                } // end if

                // The pause consists only of this flag: the countdown cancels at its next tick,
                // leaving remainingMillis at the last tick's value. For example, if paused at 6300
                // ms, a later continue starts again from 6300 ms.
                interacted = true;
            } // end onClick
        }); // end OnClickListener

        // Hands the launching intent to onNewIntent; this class does not override that method.
        onNewIntent(getIntent());

    } // end onCreate

    /**
     * Builds a fresh AdView on each call and removes any views already in the container, so only
     * one banner is attached.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The Mobile Ads SDK requires the ad unit id and size to be set before loadAd is called.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    } // end loadBannerAd

    // Verify that the user has purchased a product. Returns true if the item is
    // purchased and false otherwise.
    public boolean isPurchased(String sku) {
        // Reads from the same file as isSubscribed, so the two differ only in the key passed; a
        // missing key returns false.
        SharedPreferences purchases = getAppPrefs();
        boolean result = purchases.getBoolean(sku, false);
        return result;
    } // end isPurchased

    // Verify that the user subscribed. Returns true if is subscribed and false otherwise.
    public boolean isSubscribed(String sku) {
        SharedPreferences subscribe = getAppPrefs();
        boolean result = subscribe.getBoolean(sku, false);
        return result;
    } // end isSubscribed

    // Shortcut to get SharedPreferences instance
    private SharedPreferences getAppPrefs() {
        // Subscription and purchase flags live in this private file, separate from the "Workout"
        // and default preferences.
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    } // end getAppPrefs

    @Override
    public void onPause() {
        // adView is still null if the posted banner load has not run yet.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interacted || leaving)) {
            // When either flag is set, the countdown is already stopping itself and must not be
            // restarted, so only a running, untouched countdown is cancelled and marked for
            // restart; a null countdown means none was ever started.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    } // end onPause

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before startTimer so a later resume does not start the countdown
        // again; startTimer resets both flags and continues from remainingMillis.
        if (restartOnResume) {
            restartOnResume = false;
            startTimer();
        }
        if (adView != null) {
            adView.resume();
        }
    } // end onResume

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Releases the banner before the activity is destroyed.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    } // end onDestroy

    @Override
    public void onBackPressed() {
        // leaving is set before finish so the onPause that follows does not schedule a restart and
        // any running countdown cancels at its next tick.
        leaving = true;
        // super.onBackPressed is not called; the activity finishes itself and opens M1Act
        // explicitly.
        finish();

        Intent iniciar = new Intent(this, M1Act.class);
        startActivity(iniciar);
    } // end onBackPressed

    private void startTimer() {
        // Both flags must be cleared first; otherwise the first tick would see them set and cancel
        // the new countdown at once.
        interacted = false;
        leaving = false;

        // Cancels any earlier countdown so two never tick together and both write remainingMillis.
        if (countdown != null) countdown.cancel();
        // Both callbacks check the flags before acting, because the click handlers stop the
        // countdown only by setting them.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The label shows whole seconds and the bar tenths of a second: 10000 ms gives
                // progress 100, and 7450 ms shows "7" with progress 74.
                if (!interacted && !leaving) {
                    // Update the TextView to display the remaining time in seconds
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerLabel.setText("");
                    // Update the progress bar to reflect the remaining time
                    progressBar.setProgress((int) (millisUntilFinished / 100));

                    // Remember remaining time
                    remainingMillis = millisUntilFinished;
                } else {
                    // Cancelling from within the tick leaves remainingMillis at the previous
                    // tick's value for the next startTimer.
                    cancel();
                } // end if
            }

            @Override
            public void onFinish() {
                // Returns early if the user interacted or left, so the next screen opens only when
                // the countdown runs out untouched.
                if (interacted || leaving) return;
                // Start the new activity when the timer reaches zero

                if (defaultPrefs.getBoolean("pito", true)) {
                    // Play the alert sound
                    AlertSound.playAlert(getApplicationContext());
                } // end if

                // Sound depends on "pito" and speech on "voz", both defaulting to on; the spoken
                // text is the first exercise's title.
                if (defaultPrefs.getBoolean("voz", true)) {
                    // Start TextToSpeech (tts)
                    String text = exerciseTitle1;
                    tts.speak(text);
                } // end if

                // Update the progress bar to reflect the remaining time
                progressBar.setProgress(0);

                // Opens ActFrags without any extras.
                Intent iniciar = new Intent(M1_3Act.this, ActFrags.class);
                startActivity(iniciar);

                // Close current activity
                overridePendingTransition(0, 0);
                // With the transition animation disabled, finishAffinity finishes this activity
                // and those below it in the task with the same affinity, so going back from
                // ActFrags does not return here.
                finishAffinity();
            }
        };
        countdown.start();

        // The start prompt is spoken after the countdown begins and on every call, including
        // restarts from onResume.
        if (defaultPrefs.getBoolean("voz", true)) {
            // Start TextToSpeech (tts)
            String text = getResources().getString(R.string.start2);
            tts.speak(text);
        } // end if

    } // end startTimer

    /**
     * Constructing an instance builds and shows a bottom-anchored dialog at once; nothing keeps a
     * reference to it afterwards.
     */
    public class InfoDialog {
        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so the back key dismisses the dialog as well as the Ok button.
            dialog.setCancelable(true);
            // A transparent window background lets only the dialog layout's own background show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The layout's fields receive the routine title, description, exercise seconds
            // (textSec), rest seconds (valor02) and a fixed coach string; textSec and valor02 are
            // Strings, while the others are resource ids.
            dialog.setContentView(R.layout.dialog_info);
            // Full screen width, with height fitting the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // The DialogAnimation style drives its enter and exit at the bottom of the screen.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textRutina)).setText(textTit);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(textDesc);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(textSec);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(valor02);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(R.string.medBall);

            // "Ok" button click listener
            Button button = dialog.findViewById(R.id.buttonOk);
            button.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing only closes the dialog; the countdown stopped by opening it stays
                    // stopped until continue is tapped.
                    dialog.dismiss(); // Close the dialog
                } // end onClick
            }); // end OnClickListener

            // Shown from the constructor, so creating an InfoDialog is enough to display it.
            dialog.show();

        } // end InfoDialog
    } // end InfoDialog class

} // end M1_3Act
