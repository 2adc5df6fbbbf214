/*
 * Shows one resistance-band routine before it starts and runs a short countdown that leads into
 * the workout screen. onCreate reads the chosen length and level from the "Workout" preferences,
 * fills the public static fields with timings and five exercises (each repeated in three groups of
 * five slots), and binds them to the layout. Tapping a slot opens the detail screen; the play and
 * pause buttons drive startCountdown, which shares the skipVoice, leaving and remainingMillis
 * fields with onPause and onResume. A banner ad is loaded after layout, and its container is
 * hidden when any subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent02;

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

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;

/**
 * Activity for one routine screen; most routine data lives in public static fields, so the values
 * stay set after this screen is gone and are replaced on each onCreate.
 */
public class M1_2Act extends AppCompatActivity {

    private AdView adView;
    private FrameLayout adContainer;
    private TextToSpeaker speaker = null;

    /**
     * Set by pause, info, edit and slot taps; any running countdown cancels itself on its next
     * tick while this is true, and onPause then skips scheduling a restart.
     */
    private boolean skipVoice = false;
    /**
     * Set when leaving for the previous screen or a detail screen; it has the same stopping effect
     * on the countdown as skipVoice.
     */
    private boolean leaving = false;
    /**
     * Time still left in the countdown, in milliseconds; starts at ten seconds and is updated on
     * each tick, so a new countdown resumes from where the last one stopped.
     */
    private long remainingMillis = 10000;
    /**
     * The countdown now running or last run; startCountdown cancels it before replacing it so two
     * never tick at once.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause when it cancels a running countdown, so onResume can start it again once.
     */
    private boolean restartOnResume = false;

    /**
     * Preferences holding the routine length flags (15min, 20min, 25min) and level flags (level1
     * to level3).
     */
    SharedPreferences workoutPrefs;

    private ProgressBar progressBar;
    private TextView timerText;
    private TextView timerLabel;
    /**
     * Default preferences read for the "voz" (spoken cues) and "pito" (alert sound) switches, each
     * treated as on when absent.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Reads a boolean from the app preferences file; a missing key counts as false.
     */
    public boolean getPrefFlag(String key){
        return getAppPrefs().getBoolean(key, false);
    }

    /**
     * Reads a boolean from the app preferences file; a missing key counts as false, so a
     * never-written subscription flag leaves ads shown.
     */
    public boolean isPrefEnabled(String key){
        return getAppPrefs().getBoolean(key, false);
    }

    /**
     * Converts the container width from pixels to density-independent units for an adaptive
     * banner; for example 1080 px at density 2.75 gives 392.7, cast down to 392.
     */
    private AdSize buildAdSize(){
        Display deflt = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        deflt.getMetrics(metrics);
        float density = metrics.density;
        float width = adContainer.getWidth();
        // The container reports zero width before layout or while GONE, so the full screen width
        // is used instead.
        if(width == 0f) width = metrics.widthPixels;
        // The int cast drops the fraction, so the requested width never exceeds the measured
        // space.
        int adWidth = (int)(width/density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the private named preferences file that holds the subscription flags.
     */
    private SharedPreferences getAppPrefs(){
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh banner each call and puts it as the only child of the container; it runs
     * whether or not the container was hidden.
     */
    private void loadBannerAd(){
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clears any earlier banner so repeated calls do not stack views.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = buildAdSize();
        // The size has to be set before loadAd is called on the view.
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Sets leaving first so a running countdown stops and its finish step does nothing, then
     * closes this screen and opens the muscle-group list.
     */
    @Override
    public void onBackPressed(){
        leaving = true;
        finish();
        startActivity(new Intent(this, M1Act.class));
    }

    /**
     * Fifteen exercise slots; slots 1 to 5, 6 to 10 and 11 to 15 each hold the same five exercises
     * in the same order.
     */
    public static String exerciseName1, exerciseName2, exerciseName3, exerciseName4, exerciseName5, exerciseName6, exerciseName7, exerciseName8, exerciseName9, exerciseName10, exerciseName11, exerciseName12, exerciseName13, exerciseName14, exerciseName15;
    /**
     * exerciseDesc1 to 10 carry the description for slots 1 to 10, while exerciseTitle1 to 5 carry
     * it for slots 11 to 15.
     */
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5;
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;
    /**
     * Seconds of work and rest as strings, set from the length and level chosen; both are shown as
     * text, not parsed.
     */
    public static String exerciseSeconds, restSeconds;

    /**
     * String and drawable resource ids for the header and the info dialog.
     */
    public static int imageDrawableRes, routineTitleRes, routineDescRes, routineLevelRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked, so rotation does not recreate the activity mid-countdown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        // Registers a device id with the ads SDK as a test device before any banner is requested.
        String testDeviceId = "ABCDEF012345";
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty; banner loading does not wait for it and is started
        // separately by the posted runnable below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(testDeviceId)).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the three plan flags or the active flag hides the ad area; only when all four
        // are false is it visible.
        if(isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || getPrefFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        }else{
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting delays the banner until the container has been laid out, so buildAdSize can
        // usually read a real width.
        adContainer.post(new Runnable() {

            @Override
            public void run() {
                loadBannerAd();
            }
        });

        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Only the first length flag found true is used below, in the order 15, 20, 25 minutes.
        boolean eleccion1 = workoutPrefs.getBoolean("15min", false);
        boolean eleccion2 = workoutPrefs.getBoolean("20min", false);
        boolean eleccion3 = workoutPrefs.getBoolean("25min", false);

        // Likewise only the first true level flag is used, in the order level1, level2, level3.
        boolean preferencia1 = workoutPrefs.getBoolean("level1", false);
        boolean preferencia2 = workoutPrefs.getBoolean("level2", false);
        boolean preferencia3 = workoutPrefs.getBoolean("level3", false);

        // Routine length and level decide the exercise and rest seconds
        if (eleccion1) {
            // Fifteen-minute variant: work plus rest always totals 60 seconds per exercise, for
            // example 25 plus 35 at the middle level. If no level flag is set, the level and
            // second fields keep whatever values they held before.
            routineDescRes = R.string.Desc_PorMusculo_15;
            if (preferencia1) {
                routineLevelRes = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            } else if (preferencia2) {
                routineLevelRes = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            } else if (preferencia3) {
                routineLevelRes = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }
        }

        else if (eleccion2) {
            // Twenty-minute variant: work plus rest totals 80 seconds, for example 35 plus 45 at
            // the middle level.
            routineDescRes = R.string.Desc_PorMusculo_20;
            if (preferencia1) {
                routineLevelRes = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            } else if (preferencia2) {
                routineLevelRes = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            } else if (preferencia3) {
                routineLevelRes = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }
        }

        else if (eleccion3) {
            // Twenty-five-minute variant: work plus rest totals 100 seconds, for example 40 plus
            // 60 at the middle level; with no length flag set, none of these branches runs and the
            // earlier values remain.
            routineDescRes = R.string.Desc_PorMusculo_25;
            if (preferencia1) {
                routineLevelRes = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";
            } else if (preferencia2) {
                routineLevelRes = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            } else if (preferencia3) {
                routineLevelRes = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }
        }

        // The header image and title are fixed for this routine and do not depend on length or
        // level.
        imageDrawableRes = R.drawable.hiit_06;
        routineTitleRes = R.string.musculo_1;

        ((ImageView) findViewById(R.id.image)).setImageResource(imageDrawableRes);
        ((TextView) findViewById(R.id.titulo)).setText(routineTitleRes);
        ((TextView) findViewById(R.id.desc)).setText(routineDescRes);
        ((TextView) findViewById(R.id.level)).setText(routineLevelRes);

        // First group of five slots; the name string is also used as the description.
        exerciseName1 = getResources().getString(R.string.bandas_11);
        exerciseDesc1 = getResources().getString(R.string.bandas_11);
        exerciseGif1 = ExerciseImages.resistanceBandImage11;
        exerciseVideo1 = StringConstants.resistanceBandVideo11;

        exerciseName2 = getResources().getString(R.string.bandas_16);
        exerciseDesc2 = getResources().getString(R.string.bandas_16);
        exerciseGif2 = ExerciseImages.resistanceBandImage16;
        exerciseVideo2 = StringConstants.resistanceBandVideo16;

        exerciseName3 = getResources().getString(R.string.bandas_17);
        exerciseDesc3 = getResources().getString(R.string.bandas_17);
        exerciseGif3 = ExerciseImages.resistanceBandImage17;
        exerciseVideo3 = StringConstants.resistanceBandVideo17;

        exerciseName4 = getResources().getString(R.string.bandas_29);
        exerciseDesc4 = getResources().getString(R.string.bandas_29);
        exerciseGif4 = ExerciseImages.resistanceBandImage29;
        exerciseVideo4 = StringConstants.resistanceBandVideo29;

        exerciseName5 = getResources().getString(R.string.bandas_31);
        exerciseDesc5 = getResources().getString(R.string.bandas_31);
        exerciseGif5 = ExerciseImages.resistanceBandImage31;
        exerciseVideo5 = StringConstants.resistanceBandVideo31;


        // Second group repeats the same five exercises with their images and videos.
        exerciseName6 = getResources().getString(R.string.bandas_11);
        exerciseDesc6 = getResources().getString(R.string.bandas_11);
        exerciseGif6 = ExerciseImages.resistanceBandImage11;
        exerciseVideo6 = StringConstants.resistanceBandVideo11;

        exerciseName7 = getResources().getString(R.string.bandas_16);
        exerciseDesc7 = getResources().getString(R.string.bandas_16);
        exerciseGif7 = ExerciseImages.resistanceBandImage16;
        exerciseVideo7 = StringConstants.resistanceBandVideo16;

        exerciseName8 = getResources().getString(R.string.bandas_17);
        exerciseDesc8 = getResources().getString(R.string.bandas_17);
        exerciseGif8 = ExerciseImages.resistanceBandImage17;
        exerciseVideo8 = StringConstants.resistanceBandVideo17;

        exerciseName9 = getResources().getString(R.string.bandas_29);
        exerciseDesc9 = getResources().getString(R.string.bandas_29);
        exerciseGif9 = ExerciseImages.resistanceBandImage29;
        exerciseVideo9 = StringConstants.resistanceBandVideo29;

        exerciseName10 = getResources().getString(R.string.bandas_31);
        exerciseDesc10 = getResources().getString(R.string.bandas_31);
        exerciseGif10 = ExerciseImages.resistanceBandImage31;
        exerciseVideo10 = StringConstants.resistanceBandVideo31;


        // Third group repeats them again; here exerciseTitleN holds the text that the slot tap
        // sends as the description.
        exerciseName11 = getResources().getString(R.string.bandas_11);
        exerciseTitle1 = getResources().getString(R.string.bandas_11);
        exerciseGif11 = ExerciseImages.resistanceBandImage11;
        exerciseVideo11 = StringConstants.resistanceBandVideo11;

        exerciseName12 = getResources().getString(R.string.bandas_16);
        exerciseTitle2 = getResources().getString(R.string.bandas_16);
        exerciseGif12 = ExerciseImages.resistanceBandImage16;
        exerciseVideo12 = StringConstants.resistanceBandVideo16;

        exerciseName13 = getResources().getString(R.string.bandas_17);
        exerciseTitle3 = getResources().getString(R.string.bandas_17);
        exerciseGif13 = ExerciseImages.resistanceBandImage17;
        exerciseVideo13 = StringConstants.resistanceBandVideo17;

        exerciseName14 = getResources().getString(R.string.bandas_29);
        exerciseTitle4 = getResources().getString(R.string.bandas_29);
        exerciseGif14 = ExerciseImages.resistanceBandImage29;
        exerciseVideo14 = StringConstants.resistanceBandVideo29;

        exerciseName15 = getResources().getString(R.string.bandas_31);
        exerciseTitle5 = getResources().getString(R.string.bandas_31);
        exerciseGif15 = ExerciseImages.resistanceBandImage31;
        exerciseVideo15 = StringConstants.resistanceBandVideo31;

        ((TextView) findViewById(R.id.text01)).setText(exerciseName1);
        ((TextView) findViewById(R.id.text02)).setText(exerciseName2);
        ((TextView) findViewById(R.id.text03)).setText(exerciseName3);
        ((TextView) findViewById(R.id.text04)).setText(exerciseName4);
        ((TextView) findViewById(R.id.text05)).setText(exerciseName5);

        ((TextView) findViewById(R.id.text06)).setText(exerciseName6);
        ((TextView) findViewById(R.id.text07)).setText(exerciseName7);
        ((TextView) findViewById(R.id.text08)).setText(exerciseName8);
        ((TextView) findViewById(R.id.text09)).setText(exerciseName9);
        ((TextView) findViewById(R.id.text10)).setText(exerciseName10);

        ((TextView) findViewById(R.id.text11)).setText(exerciseName11);
        ((TextView) findViewById(R.id.text12)).setText(exerciseName12);
        ((TextView) findViewById(R.id.text13)).setText(exerciseName13);
        ((TextView) findViewById(R.id.text14)).setText(exerciseName14);
        ((TextView) findViewById(R.id.text15)).setText(exerciseName15);

        // Glide loads each image value asynchronously into its view and ties the request to this
        // activity's lifecycle.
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

        ((TextView) findViewById(R.id.secs01)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs02)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs03)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs04)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs05)).setText(exerciseSeconds);

        ((TextView) findViewById(R.id.secs06)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs07)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs08)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs09)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs10)).setText(exerciseSeconds);

        ((TextView) findViewById(R.id.secs11)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs12)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs13)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs14)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs15)).setText(exerciseSeconds);

        // Each row layout is the tap target for one slot, matched by its two-digit suffix.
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

        // Both flags are set so a running countdown cancels on its next tick and onPause does not
        // schedule a restart; on return the user presses play to continue. The four extras use the
        // keys titulo, desc, gif and video.
        layoutEjercicio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipVoice = true;
                leaving = true;
                Intent i = new Intent(M1_2Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseName1);
                i.putExtra("desc", exerciseDesc1);
                i.putExtra("gif", exerciseGif1);
                i.putExtra("video", exerciseVideo1);
                startActivity(i);
            }
        });

        // Same as slot one, sending the second slot's fields.
        layoutEjercicio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipVoice = true;
                leaving = true;
                Intent i = new Intent(M1_2Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseName2);
                i.putExtra("desc", exerciseDesc2);
                i.putExtra("gif", exerciseGif2);
                i.putExtra("video", exerciseVideo2);
                startActivity(i);
            }
        });

        layoutEjercicio3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipVoice = true;
                leaving = true;
                Intent i = new Intent(M1_2Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseName3);
                i.putExtra("desc", exerciseDesc3);
                i.putExtra("gif", exerciseGif3);
                i.putExtra("video", exerciseVideo3);
                startActivity(i);
            }
        });

        layoutEjercicio4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipVoice = true;
                leaving = true;
                Intent i = new Intent(M1_2Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseName4);
                i.putExtra("desc", exerciseDesc4);
                i.putExtra("gif", exerciseGif4);
                i.putExtra("video", exerciseVideo4);
                startActivity(i);
            }
        });

        layoutEjercicio5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipVoice = true;
                leaving = true;
                Intent i = new Intent(M1_2Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseName5);
                i.putExtra("desc", exerciseDesc5);
                i.putExtra("gif", exerciseGif5);
                i.putExtra("video", exerciseVideo5);
                startActivity(i);
            }
        });


        // Same pattern for the second group, slot six onward.
        layoutEjercicio6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipVoice = true;
                leaving = true;
                Intent i = new Intent(M1_2Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseName6);
                i.putExtra("desc", exerciseDesc6);
                i.putExtra("gif", exerciseGif6);
                i.putExtra("video", exerciseVideo6);
                startActivity(i);
            }
        });

        layoutEjercicio7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipVoice = true;
                leaving = true;
                Intent i = new Intent(M1_2Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseName7);
                i.putExtra("desc", exerciseDesc7);
                i.putExtra("gif", exerciseGif7);
                i.putExtra("video", exerciseVideo7);
                startActivity(i);
            }
        });

        layoutEjercicio8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipVoice = true;
                leaving = true;
                Intent i = new Intent(M1_2Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseName8);
                i.putExtra("desc", exerciseDesc8);
                i.putExtra("gif", exerciseGif8);
                i.putExtra("video", exerciseVideo8);
                startActivity(i);
            }
        });

        layoutEjercicio9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipVoice = true;
                leaving = true;
                Intent i = new Intent(M1_2Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseName9);
                i.putExtra("desc", exerciseDesc9);
                i.putExtra("gif", exerciseGif9);
                i.putExtra("video", exerciseVideo9);
                startActivity(i);
            }
        });

        layoutEjercicio10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipVoice = true;
                leaving = true;
                Intent i = new Intent(M1_2Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseName10);
                i.putExtra("desc", exerciseDesc10);
                i.putExtra("gif", exerciseGif10);
                i.putExtra("video", exerciseVideo10);
                startActivity(i);
            }
        });


        // Third group: the desc extra comes from exerciseTitle1, not from an exerciseDesc field.
        layoutEjercicio11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipVoice = true;
                leaving = true;
                Intent i = new Intent(M1_2Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseName11);
                i.putExtra("desc", exerciseTitle1);
                i.putExtra("gif", exerciseGif11);
                i.putExtra("video", exerciseVideo11);
                startActivity(i);
            }
        });

        // Same as slot eleven, sending exerciseTitle2 as the description.
        layoutEjercicio12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipVoice = true;
                leaving = true;
                Intent i = new Intent(M1_2Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseName12);
                i.putExtra("desc", exerciseTitle2);
                i.putExtra("gif", exerciseGif12);
                i.putExtra("video", exerciseVideo12);
                startActivity(i);
            }
        });

        layoutEjercicio13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipVoice = true;
                leaving = true;
                Intent i = new Intent(M1_2Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseName13);
                i.putExtra("desc", exerciseTitle3);
                i.putExtra("gif", exerciseGif13);
                i.putExtra("video", exerciseVideo13);
                startActivity(i);
            }
        });

        layoutEjercicio14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipVoice = true;
                leaving = true;
                Intent i = new Intent(M1_2Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseName14);
                i.putExtra("desc", exerciseTitle4);
                i.putExtra("gif", exerciseGif14);
                i.putExtra("video", exerciseVideo14);
                startActivity(i);
            }
        });

        // Last slot, sending exerciseTitle5 as the description.
        layoutEjercicio15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipVoice = true;
                leaving = true;
                Intent i = new Intent(M1_2Act.this, DetailActCls.class);
                i.putExtra("titulo", exerciseName15);
                i.putExtra("desc", exerciseTitle5);
                i.putExtra("gif", exerciseGif15);
                i.putExtra("video", exerciseVideo15);
                startActivity(i);
            }
        });

        // Progress is set in tenths of a second, so a full ten-second countdown starts at 100.
        progressBar = findViewById(R.id.progressBar);
        // Turning the bar 180 degrees makes it draw mirrored, shrinking from the other side as
        // progress falls.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);

        // The start label stays until the first tick clears it.
        timerLabel.setText(R.string.start);

        // The speaker is set up here, before any button that calls speak can be tapped.
        speaker = new TextToSpeaker();
        speaker.init(this);


        // The close button goes through onBackPressed so it sets leaving and navigates the same
        // way as the system back action.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Only constructs a MenuDialog with this activity; the object is not kept.
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MenuDialog menuDialog = new MenuDialog(M1_2Act.this);
            }
        });

        // Sets only skipVoice, which stops a running countdown and keeps onPause from scheduling a
        // restart while the settings screen is open.
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                skipVoice = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned after the listeners above are registered, but clicks are only delivered after
        // onCreate returns, so every listener sees it set.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Opening the info dialog also stops a running countdown through skipVoice.
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                skipVoice = true;
                InfoDialog infoDialog = new InfoDialog(M1_2Act.this);
            }
        });

        // Play starts or resumes the countdown from remainingMillis, so after a pause it continues
        // from the last tick rather than from ten seconds.
        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCountdown();
            }
        });

        // Pause speaks its cue first when voice is on, then sets skipVoice; the countdown cancels
        // itself on its next tick, up to 100 ms later.
        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(defaultPrefs.getBoolean("voz", true)){
                    String dic = getResources().getString(R.string.sn_pause);
                    speaker.speak(dic);
                }
                skipVoice = true;
            }
        });

        // Passes the launch intent to onNewIntent.
        Intent intent = getIntent();
        onNewIntent(intent);
    }

    // Countdown before the routine starts; it stops when paused or left
    private void startCountdown(){
        // Both flags are cleared first; otherwise the new countdown would cancel itself on its
        // first tick.
        skipVoice = false;
        leaving = false;
        // Cancels a previous countdown so repeated play taps do not run two at once.
        if (countdown != null) countdown.cancel();
        // Counts down from the stored remaining time with a 100 ms tick interval.
        countdown = new TickCountdown(remainingMillis, 100) {
        @Override
        public void onTick (long millisUntilFinished){
            // Stopping is done from inside the tick because pause and the other buttons only set
            // flags.
            if(skipVoice || leaving) {
                cancel();
            } else {
                // Whole seconds by integer division, so 9950 ms shows "9" and anything under 1000
                // ms shows "0".
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                timerLabel.setText("");
                // Tenths of a second, matching the starting value of 100 for ten seconds; for
                // example 4550 ms sets progress 45.
                int progress = (int) (millisUntilFinished/100);
                progressBar.setProgress(progress);
                // Saved on every tick so a later startCountdown picks up from here.
                remainingMillis = millisUntilFinished;
            }
        }
        @Override
        public void onFinish () {
            // A stop requested just before finishing suppresses the sound, speech and navigation.
            if(skipVoice || leaving) return;
            if(defaultPrefs.getBoolean("pito", true)){
                AlertSound.playAlert(getApplicationContext());
            }

            if(defaultPrefs.getBoolean("voz", true)){
                // Announces the first slot's exercise, the one the workout begins with.
                String dic = exerciseName1;
                speaker.speak(dic);
            }

            progressBar.setProgress(0);

            Intent i = new Intent(M1_2Act.this, ActFrags.class);
            startActivity(i);

            // Passing zero for both animations switches to the workout screen without a
            // transition.
            overridePendingTransition(0,0);
            // Closes this activity together with the activities below it in the task that share
            // its affinity, so back from the workout does not return here.
            finishAffinity();
        }
    };
        // Started before the spoken start cue, so speech does not delay the first tick.
        countdown.start();
        if (defaultPrefs.getBoolean("voz", true)) {
            String dic = getResources().getString(R.string.start2);
            speaker.speak(dic);
        }
    }

    /**
     * Builds and shows the routine info sheet entirely in its constructor; it reads the static
     * routine fields set in onCreate, so it shows whichever routine last set them.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // The title bar is removed before setContentView, the order the Dialog API requires.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background show without the
            // default frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full width and content height; together with bottom gravity this places it along the
            // bottom edge.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The slide style is applied through the window attributes.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView RutTitle = dialog.findViewById(R.id.textRutina);
            // Title and description are resource ids, while the second fields below are plain
            // strings.
            RutTitle.setText(routineTitleRes);

            TextView RutDesc = dialog.findViewById(R.id.textDesc);
            RutDesc.setText(routineDescRes);

            TextView timeEx = dialog.findViewById(R.id.textTimeEx);
            // Shown as stored, so with no length or level chosen the text is whatever value the
            // static field last held.
            timeEx.setText(exerciseSeconds);

            TextView timeRest = dialog.findViewById(R.id.textTimeRest);
            timeRest.setText(restSeconds);

            TextView coach = dialog.findViewById(R.id.textCoach);
            coach.setText(R.string.bandas);

            Button ok = dialog.findViewById(R.id.buttonOk);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // Dismiss only closes the sheet; skipVoice set by the info button stays true,
                    // so the countdown does not resume until play is pressed.
                    dialog.dismiss();
                }
            });
            // The dialog is cancelable, so back or an outside tap also closes it.
            dialog.show();
        }
    }

    /**
     * Restarts a countdown that onPause interrupted, then resumes the banner.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting so a second resume does not start another
        // countdown.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // The banner may still be null if the posted load has not run yet.
        if(adView != null) adView.resume();
    }

    @Override
    public void onPause() {
        // Pauses the banner first, then decides whether the countdown needs a restart later.
        if(adView != null) adView.pause();
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(skipVoice || leaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        // The superclass call comes last, after the countdown state is saved.
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Frees the banner before the activity is torn down; null when it was never created.
        if(adView != null) adView.destroy();
        super.onDestroy();
    }
}
