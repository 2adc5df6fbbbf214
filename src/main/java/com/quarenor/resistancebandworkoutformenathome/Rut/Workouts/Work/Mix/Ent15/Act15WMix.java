/*
 * Shows the preview of a fixed fifteen-exercise routine and runs a ten-second lead-in countdown
 * that hands off to ActFrags. onCreate turns the duration and level flags in the "Workout"
 * preferences into a description, a level label and work and rest seconds. It keeps these, plus
 * each exercise's strings, in public static fields and fills the rows; each row opens DetailActCls
 * with its exercise's extras. Click handlers and lifecycle callbacks stop the countdown by setting
 * the leaving or exiting flag, which the next tick checks, while remainingMillis holds the time
 * left for a later restart. A banner ad loads after layout, and its container is hidden for
 * subscribers.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent15;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import android.os.CountDownTimer;
import app.timer.TextToSpeaker;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.sound.AlertSound;

/**
 * Single activity that owns the list, the countdown and the banner; the nested InfoDialog reads
 * the same static fields that onCreate fills.
 */
public class Act15WMix extends AppCompatActivity {

    /**
     * Resource ids chosen in onCreate and read again by InfoDialog. Being static, they outlive
     * this instance. If no duration or level flag is true, descRes and levelRes keep whatever an
     * earlier run assigned, since nothing resets them here.
     */
    public static int titleRes, descRes, levelRes, imageRes, coachRes;

    /**
     * timerText shows whole seconds left; timer2Text shows the start label until the first tick
     * blanks it.
     */
    private TextView timerText, timer2Text;
    /**
     * Receives the remaining time in tenths of a second on every tick, and 0 when the countdown
     * finishes.
     */
    private ProgressBar progressBar;

    /**
     * Kept as strings because they go straight into TextViews; for example, the 15-minute medium
     * level yields "25" and "35".
     */
    public static String exerciseSeconds, restSeconds;
    /**
     * Each exercise has four values: a title and description from string resources, a GIF source
     * for Glide, and a video value. All four are forwarded unchanged as extras to DetailActCls.
     */
    public static String exercise1Title, exercise1Desc, exercise1Gif, exercise1Video;
    public static String exercise2Title, exercise2Desc, exercise2Gif, exercise2Video,  exercise3Title, exercise3Desc, exercise3Gif, exercise3Video,
            exercise4Title, exercise4Desc, exercise4Gif, exercise4Video,  exercise5Title, exercise5Desc, exercise5Gif, exercise5Video,
            exercise6Title, exercise6Desc, exercise6Gif, exercise6Video,  exercise7Title, exercise7Desc, exercise7Gif, exercise7Video,
            exercise8Title, exercise8Desc, exercise8Gif, exercise8Video,  exercise9Title, exercise9Desc, exercise9Gif, exercise9Video,
            exercise10Title, exercise10Desc, exercise10Gif, exercise10Video,  exercise11Title, exercise11Desc, exercise11Gif, exercise11Video,
            exercise12Title, exercise12Desc, exercise12Gif, exercise12Video,  exercise13Title, exercise13Desc, exercise13Gif, exercise13Video,
            exercise14Title, exercise14Desc, exercise14Gif, exercise14Video,  exercise15Title, exercise15Desc, exercise15Gif, exercise15Video;

    /**
     * Created and initialised in onCreate before any handler can speak through it; used for the
     * pause message, the start announcement and the first exercise title.
     */
    private TextToSpeaker speaker = null;
    /**
     * leaving is set by pause, info, edit and the rows; exiting is set by back and the rows. A
     * tick cancels the timer if either is true, onFinish does nothing, and onPause skips the
     * restart. Only startCountdown clears them.
     */
    private boolean leaving=false, exiting = false;
    /**
     * Starts at ten seconds and is overwritten on each tick, so a new timer resumes where the last
     * one stopped; pausing at 6,300 ms means the next start counts down 6,300 ms instead of
     * 10,000.
     */
    private long remainingMillis = 10_000L; // 10 s iniciales; guarda lo que queda al pausar
    /**
     * At most one timer is live, because startCountdown cancels the previous one before creating
     * another.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set only by onPause when a running countdown was interrupted without the user pausing or
     * navigating; consumed once by onResume.
     */
    private boolean restartOnResume = false;

    /**
     * Private "Workout" file whose boolean keys select the duration (15min, 20min, 25min) and
     * level (level1 to level3).
     */
    SharedPreferences workoutPrefs;
    /**
     * Default preferences holding "pito" for the alert sound and "voz" for speech, both treated as
     * on when absent.
     */
    private SharedPreferences defaultPrefs; // para pitido/voz

    // ==== ANUNCIOS ====
    private AdView adView;
    /**
     * Holder for the banner; its visibility is set from the subscription flags, and its width
     * sizes the ad.
     */
    private FrameLayout adContainer;
    /**
     * Converts the container width from pixels to dp, because the adaptive size API takes dp. If
     * the container has not been measured yet, its width is 0 and the screen width is used
     * instead; for example, 1080 px at density 2.625 gives (int) 411.4 = 411 dp.
     */
    private com.google.android.gms.ads.AdSize createAdSize() {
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
     * Builds a fresh AdView on each call, places it as the container's only child, sizes it from
     * the now-measured container and sends one request. onCreate posts this call so it runs after
     * layout.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000"); // Unidad de anuncio

        // Clearing first keeps the container to one banner if this method runs more than once.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Tamaño adaptativo al contenedor actual
        com.google.android.gms.ads.AdSize adSize = createAdSize();
        // The Mobile Ads SDK requires the size to be set before loadAd is called on the view.
        adView.setAdSize(adSize);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Missing keys count as false, so a device that never stored a subscription flag gets ads.
     */
    public boolean readBoolPref(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    /**
     * Reads the same file with the same default as readBoolPref; onCreate uses both for the
     * subscription check.
     */
    public boolean readBoolFlag(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    /**
     * Private per-app preference file that holds the subscription flags named in SubsActivity.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * exiting is set before finish so that the onPause finish triggers sees it and does not mark
     * the countdown for restart, and so that a running timer cancels on its next tick. The
     * workouts tabs screen is then started explicitly rather than relying on the back stack.
     */
    @Override
    public void onBackPressed() {
        exiting = true;

        finish();

        Intent intent = new Intent(this, WokoutsActTabs.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks this screen to portrait, so turning the device does not change orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        // Inicializa Mobile Ads
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so ad loading does not wait for initialisation to
        // finish.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
        });
        // The request configuration applies to later ad requests, so it must be set before the
        // posted loadAd runs.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Contenedor de anuncios
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four subscription flags being true hides the banner container; all four
        // must be false for it to show.
        if (readBoolFlag(SubsActivity.PREF_SUB_MONTHLY) || readBoolFlag(SubsActivity.PREF_SUB_YEARLY) || readBoolFlag(SubsActivity.PREF_SUB_LIFETIME) || readBoolPref(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting delays loadAd until after the first layout pass, so createAdSize usually sees
        // the container's real width instead of 0.
        adContainer.post(new Runnable() { @Override public void run() { loadAd(); } });

        // --- LEE NIVEL Y DURACIONES ---
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag sits in a one-element array, and only element 0 is ever read.
        boolean[] min15 = {workoutPrefs.getBoolean("15min", false)};
        boolean[] min20 = {workoutPrefs.getBoolean("20min", false)};
        boolean[] min25 = {workoutPrefs.getBoolean("25min", false)};
        boolean[] level1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};


        // Duration is checked in the order 15, 20, 25, and level in the order 1, 2, 3; the first
        // true flag wins. Within each duration, work plus rest is constant: 60 s for 15 minutes
        // (20+40, 25+35, 30+30), 80 s for 20 minutes, and 100 s for 25 minutes. Over fifteen
        // exercises that gives 900, 1,200 and 1,500 seconds, matching the chosen duration.
        if(min15[0]){
            descRes = R.string.Desc_PorMusculo_15;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }
        }else if(min20[0]) {
            descRes = R.string.Desc_PorMusculo_20;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }
        }else if(min25[0]) {
            descRes = R.string.Desc_PorMusculo_25;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }
        }

        // Image, title and coach label are fixed for this routine, whatever the preferences say.
        imageRes = R.drawable.clases_15;
        titleRes = R.string.clases_15;
        coachRes = R.string.coach_workout;

        // Header views are filled from the resource ids chosen above.
        ImageView image = findViewById(R.id.image);

        image.setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);

        // ===== EJERCICIOS (claves de traducción)
        exercise1Title = getResources().getString(R.string.bandas_01);
        // Exercises 1 to 7 take both title and description from the same bandas string resource;
        // exercises 8 to 15 read a separate Desc_ resource for the description.
        exercise1Desc = getResources().getString(R.string.bandas_01);
        // GIF sources come from menu.ExerciseImages and video values from StringConstants; both
        // are handed on as they are.
        exercise1Gif = menu.ExerciseImages.resistanceBandImage01;
        exercise1Video = StringConstants.resistanceBandVideo01;

        exercise2Title = getResources().getString(R.string.bandas_05);
        exercise2Desc = getResources().getString(R.string.bandas_05);
        exercise2Gif = menu.ExerciseImages.resistanceBandImage05;
        exercise2Video = StringConstants.resistanceBandVideo05;

        exercise3Title = getResources().getString(R.string.bandas_06);
        exercise3Desc = getResources().getString(R.string.bandas_06);
        exercise3Gif = menu.ExerciseImages.resistanceBandImage06;
        exercise3Video = StringConstants.resistanceBandVideo06;

        exercise4Title = getResources().getString(R.string.bandas_09);
        exercise4Desc = getResources().getString(R.string.bandas_09);
        exercise4Gif = menu.ExerciseImages.resistanceBandImage09;
        exercise4Video = StringConstants.resistanceBandVideo09;

        exercise5Title = getResources().getString(R.string.bandas_10);
        exercise5Desc = getResources().getString(R.string.bandas_10);
        exercise5Gif = menu.ExerciseImages.resistanceBandImage10;
        exercise5Video = StringConstants.resistanceBandVideo10;

        exercise6Title = getResources().getString(R.string.bandas_15);
        exercise6Desc = getResources().getString(R.string.bandas_15);
        exercise6Gif = menu.ExerciseImages.resistanceBandImage15;
        exercise6Video = StringConstants.resistanceBandVideo15;

        exercise7Title = getResources().getString(R.string.bandas_18);
        exercise7Desc = getResources().getString(R.string.bandas_18);
        exercise7Gif = menu.ExerciseImages.resistanceBandImage18;
        exercise7Video = StringConstants.resistanceBandVideo18;

        // From here the exercises use the z string resources and the exerciseImage and
        // exerciseVideo constants instead of the resistance band ones.
        exercise8Title = getResources().getString(R.string.z20);
        exercise8Desc = getResources().getString(R.string.Desc_z20);
        exercise8Gif = menu.ExerciseImages.exerciseImage20;
        exercise8Video = StringConstants.exerciseVideo20;

        exercise9Title = getResources().getString(R.string.z24);
        exercise9Desc = getResources().getString(R.string.Desc_z24);
        exercise9Gif = menu.ExerciseImages.exerciseImage24;
        exercise9Video = StringConstants.exerciseVideo24;

        exercise10Title = getResources().getString(R.string.z25);
        exercise10Desc = getResources().getString(R.string.Desc_z25);
        exercise10Gif = menu.ExerciseImages.exerciseImage25;
        exercise10Video = StringConstants.exerciseVideo25;

        exercise11Title = getResources().getString(R.string.z26);
        exercise11Desc = getResources().getString(R.string.Desc_z26);
        exercise11Gif = menu.ExerciseImages.exerciseImage26;
        exercise11Video = StringConstants.exerciseVideo26;

        exercise12Title = getResources().getString(R.string.z27);
        exercise12Desc = getResources().getString(R.string.Desc_z27);
        exercise12Gif = menu.ExerciseImages.exerciseImage27;
        exercise12Video = StringConstants.exerciseVideo27;

        exercise13Title = getResources().getString(R.string.z29);
        exercise13Desc = getResources().getString(R.string.Desc_z29);
        exercise13Gif = menu.ExerciseImages.exerciseImage29;
        exercise13Video = StringConstants.exerciseVideo29;

        exercise14Title = getResources().getString(R.string.z30);
        exercise14Desc = getResources().getString(R.string.Desc_z30);
        exercise14Gif = menu.ExerciseImages.exerciseImage30;
        exercise14Video = StringConstants.exerciseVideo30;

        exercise15Title = getResources().getString(R.string.z31);
        exercise15Desc = getResources().getString(R.string.Desc_z31);
        exercise15Gif = menu.ExerciseImages.exerciseImage31;
        exercise15Video = StringConstants.exerciseVideo31;

        // ===== TITULOS LISTADO
        ((TextView) findViewById(R.id.text01)).setText(exercise1Title);
        ((TextView) findViewById(R.id.text02)).setText(exercise2Title);
        ((TextView) findViewById(R.id.text03)).setText(exercise3Title);
        ((TextView) findViewById(R.id.text04)).setText(exercise4Title);
        ((TextView) findViewById(R.id.text05)).setText(exercise5Title);
        ((TextView) findViewById(R.id.text06)).setText(exercise6Title);
        ((TextView) findViewById(R.id.text07)).setText(exercise7Title);
        ((TextView) findViewById(R.id.text08)).setText(exercise8Title);
        ((TextView) findViewById(R.id.text09)).setText(exercise9Title);
        ((TextView) findViewById(R.id.text10)).setText(exercise10Title);
        ((TextView) findViewById(R.id.text11)).setText(exercise11Title);
        ((TextView) findViewById(R.id.text12)).setText(exercise12Title);
        ((TextView) findViewById(R.id.text13)).setText(exercise13Title);
        ((TextView) findViewById(R.id.text14)).setText(exercise14Title);
        ((TextView) findViewById(R.id.text15)).setText(exercise15Title);

        // ===== GIFS
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide.with(this) ties each load to this activity's lifecycle, so pending loads stop when
        // it is destroyed.
        com.bumptech.glide.Glide.with(Act15WMix.this).load(exercise1Gif).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(Act15WMix.this).load(exercise2Gif).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(Act15WMix.this).load(exercise3Gif).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(Act15WMix.this).load(exercise4Gif).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(Act15WMix.this).load(exercise5Gif).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(Act15WMix.this).load(exercise6Gif).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(Act15WMix.this).load(exercise7Gif).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(Act15WMix.this).load(exercise8Gif).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(Act15WMix.this).load(exercise9Gif).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(Act15WMix.this).load(exercise10Gif).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(Act15WMix.this).load(exercise11Gif).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(Act15WMix.this).load(exercise12Gif).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(Act15WMix.this).load(exercise13Gif).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(Act15WMix.this).load(exercise14Gif).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(Act15WMix.this).load(exercise15Gif).into(gif15);

        // ===== SEGUNDOS VISUALES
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

        // ===== LAYOUTS CLICK
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // Each row layout is the tap target for its exercise; the handlers below map row N to
        // exercise N.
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

        // Setting both flags makes a running countdown cancel on its next tick and stops onPause
        // from scheduling a restart. When the user returns from DetailActCls, the countdown stays
        // stopped until continuar is pressed, which resumes from remainingMillis.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                exiting = true;
                Intent intent = new Intent(Act15WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                exiting = true;
                Intent intent = new Intent(Act15WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                exiting = true;
                Intent intent = new Intent(Act15WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                exiting = true;
                Intent intent = new Intent(Act15WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                exiting = true;
                Intent intent = new Intent(Act15WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                exiting = true;
                Intent intent = new Intent(Act15WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                exiting = true;
                Intent intent = new Intent(Act15WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });
        // Rows 8 to 15 forward the separate Desc_ text as "desc", unlike rows 1 to 7.
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                exiting = true;
                Intent intent = new Intent(Act15WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                exiting = true;
                Intent intent = new Intent(Act15WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                exiting = true;
                Intent intent = new Intent(Act15WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                exiting = true;
                Intent intent = new Intent(Act15WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                exiting = true;
                Intent intent = new Intent(Act15WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                exiting = true;
                Intent intent = new Intent(Act15WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                exiting = true;
                Intent intent = new Intent(Act15WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });
        // The last row, like the others, forwards its four exercise strings under the keys
        // "titulo", "desc", "gif" and "video".
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                exiting = true;
                Intent intent = new Intent(Act15WMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });

        // ===== TIMER UI
        progressBar = findViewById(R.id.progressBar);
        // The 180-degree rotation flips the bar, so it drains from the opposite side as the
        // progress value falls.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timer2Text = findViewById(R.id.timer2);
        // The start label stays until the first tick sets timer2Text to an empty string.
        timer2Text.setText(R.string.start);
        // Initialised here so that every later speak call, including the pause message, has a
        // ready speaker.
        speaker = new TextToSpeaker();
        speaker.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses onBackPressed so the close button sets exiting and navigates exactly as
                // the back key does.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a MenuDialog is constructed here; no flag changes, so a running countdown
                // keeps going while it is shown.
                new MenuDialog(Act15WMix.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only leaving is set, which pauses a running countdown; the dialog shows the
                // static title, description and seconds.
                leaving = true;
                new InfoDialog(Act15WMix.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // leaving stops the countdown, and because onPause then skips restartOnResume,
                // coming back from settings leaves it paused.
                leaving = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Prefs para pito/voz
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Each press calls startCountdown, which cancels any live timer and starts a new one from
        // remainingMillis, so a press during a run restarts from the last tick's value.
        final ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arranca o reanuda la cuenta atrás
                startCountdown();
            }
        });

        final ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause announcement is spoken only when "voz" is on or absent.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }
                // Pausing does not cancel the timer directly; the next tick, at most about 100 ms
                // later, sees leaving, cancels and returns before overwriting remainingMillis.
                leaving = true; // pausa: el siguiente tick detiene el contador
            }
        });

        onNewIntent(getIntent());
    }

    // ========= Cuenta atrás antes de empezar la rutina =========
    private void startCountdown() {
        // Reinicia estados
        leaving = false;
        // Both flags must be cleared before the new timer starts, or its first tick would see a
        // stale flag from a pause or navigation and cancel at once.
        exiting = false;

        // Cancelling first keeps a single live timer; two timers would both update the UI and both
        // reach onFinish.
        if (countDownTimer != null) countDownTimer.cancel();
        // Runs for whatever time is left, ticking every 100 ms, which matches the
        // tenth-of-a-second unit used for the progress bar.
        countDownTimer = new CountDownTimer(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Si se ha pausado o se navega a otra pantalla, paramos
                if (leaving || exiting) {
                    // Cancelling from inside onTick stops later ticks and onFinish. Returning
                    // before the save keeps remainingMillis at the last value from an active tick.
                    cancel();
                    return;
                }

                // Actualiza UI
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                timer2Text.setText("");
                // Integer division truncates: at 9,950 ms the label shows "9" and the bar gets 99;
                // at 4,050 ms it shows "4" and gets 40.
                int fsec = (int) (millisUntilFinished / 100);
                progressBar.setProgress(fsec);

                // Guarda el remanente por si hay que retomar
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // A flag set after the last tick would otherwise still launch the routine.
                if (leaving || exiting) return;
                // Primer aviso / voz del primer ejercicio
                if (defaultPrefs.getBoolean("pito", true)) {
                    // The alert plays when "pito" is on or absent; it uses the application
                    // context, so it does not depend on this activity, which finishAffinity is
                    // about to close.
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // The first spoken line is exercise 1's title, read from the static field set
                    // in onCreate.
                    String textToSpeak = exercise1Title;
                    speaker.speak(textToSpeak);
                }

                // Ticks stop before zero, so the bar is cleared explicitly.
                progressBar.setProgress(0);

                // Pasa a la rutina
                Intent intent = new Intent(Act15WMix.this, ActFrags.class);
                // Opens the routine itself; no extras are attached here.
                startActivity(intent);
                // Zero animation ids make the switch to the routine instant.
                overridePendingTransition(0, 0);
                // Finishes this activity and those below it in the task with the same affinity, so
                // back from the routine does not return to this preview.
                finishAffinity();
            }
        };

        // Speech starts right after the timer, so the start announcement overlaps the first
        // seconds of the countdown.
        countDownTimer.start();

        if (defaultPrefs.getBoolean("voz", true)) {
            String textToSpeak = getResources().getString(R.string.start2);
            speaker.speak(textToSpeak);
        }
    }

    // ========= Dialog Info =========
    public class InfoDialog {
        /**
         * Builds and shows a bottom-anchored, cancelable dialog entirely in the constructor;
         * callers keep no reference to the instance. The transparent window background lets the
         * layout's own background show, and the window spans the full width with the height of its
         * content.
         */
        InfoDialog(Context activity) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // The window size is set after setContentView, so it applies to the inflated content.
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);

            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing does not clear leaving, so a countdown paused by opening this
                    // dialog stays paused until continuar is pressed.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Destroys the banner before the activity goes away.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();

    }

    @Override
    public void onPause() {
        // The banner is paused along with the activity and resumed in onResume.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countDownTimer != null && !(leaving || exiting)) {
            countDownTimer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting so a later resume does not restart again;
        // startCountdown also repeats the start announcement when voice is on.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // Resumes the banner paused in onPause.
        if (adView != null) {
            adView.resume();
        }
    }
}
