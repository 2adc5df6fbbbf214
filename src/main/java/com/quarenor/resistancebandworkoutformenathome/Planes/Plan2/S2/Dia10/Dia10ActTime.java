/*
 * Shows one fixed routine day of fifteen exercises and runs a short countdown that leads into the
 * exercise flow. onCreate reads level and equipment flags from the "Plan02" preferences and fills
 * the public static title, description, GIF and video fields. It then draws the header, the
 * fifteen rows and their seconds, and wires each row to a detail screen. startCountdown drives the
 * timer: onTick and onFinish check the navigating and paused flags, and remainingMillis carries
 * progress from one start to the next. onPause cancels a running countdown and marks it for
 * onResume to start again, while the banner is hidden for subscribers.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S2.Dia10;

import com.bumptech.glide.Glide;

import android.app.ActionBar;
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
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.RequestConfiguration;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.Plan2Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S1.Dia01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan5.Plan5Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan8.Plan8Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

public class Dia10ActTime extends AppCompatActivity {

    /**
     * timerText shows whole seconds left on each tick, and startText holds the start prompt until
     * the first tick clears it.
     */
    private TextView timerText, startText;
    private ProgressBar progressBar;
    /**
     * Built and initialised in onCreate; startCountdown and the pause button speak through it when
     * the "voz" preference is on.
     */
    private app.timer.TextToSpeaker voice = null;

    /**
     * Default shared preferences holding the "pito" and "voz" switches; assigned in onCreate
     * before any click listener can run.
     */
    private SharedPreferences defaultPrefs;

    /**
     * Static, so these values are shared by every instance and outlive this one. Each onCreate
     * overwrites them, and a branch that matches no flag leaves the previous values in place.
     */
    public static int levelResId, dayResId, routineTitleResId, descResId, imageResId, coachResId, planesResId;
    public static String dayNumber, equipmentLabel, exerciseSeconds, restSeconds;
    /**
     * Slots 1 to 15 map one to one onto rows text01..text15, gif01..gif15 and
     * layoutEjer01..layoutEjer15.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;


    /**
     * Set true by a row tap, the edit, info and pause buttons; onTick then cancels the countdown
     * and onFinish returns early. Only startCountdown sets it back to false.
     */
    private boolean navigating = false;

    // !!! ** inicio Banners ** !!! //
    private com.google.android.gms.ads.AdView adView;
    /**
     * Holder for the banner; hidden in onCreate when any subscription flag is set.
     */
    private FrameLayout adContainer;
    /**
     * Handle to the "Plan02" file, reassigned in both onCreate and onBackPressed before use.
     */
    SharedPreferences planPrefs;
    /**
     * Set only by the row taps, so a stop caused by opening an exercise detail is told apart from
     * other stops; cleared by startCountdown.
     */
    private boolean paused = false;
    /**
     * Milliseconds left, starting at 10000 (ten seconds). Each tick overwrites it, so the next
     * startCountdown resumes from the last tick instead of from ten seconds.
     */
    private long remainingMillis = 10000L;
    /**
     * At most one live countdown: startCountdown cancels the old one before replacing it, and
     * onDestroy cancels it.
     */
    private app.timer.TickCountdown countdown;
    /**
     * Set by onPause only when a countdown was actually running, and consumed once by onResume.
     */
    private boolean restartOnResume = false;

    /**
     * Works out the anchored adaptive banner size from the container width in dp. For example, a
     * width of 1080 px at density 2.625 gives (int)(1080 / 2.625) = 411 dp.
     */
    private com.google.android.gms.ads.AdSize adSize() {
        Display disp = getWindowManager().getDefaultDisplay();
        DisplayMetrics out = new DisplayMetrics();
        disp.getMetrics(out);
        float dp = out.density;
        float w  = adContainer.getWidth();
        // Before layout the container reports width 0, so the full screen width in pixels is used
        // instead.
        if (w == 0) { w = out.widthPixels; }
        int widthDp = (int)(w / dp);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, widthDp);
    }

    /**
     * A separate file from "Plan02"; the subscription flags read by isPrefOn and isPrefTrue live
     * here.
     */
    private android.content.SharedPreferences getPlanPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Each call makes a new AdView and clears the container first, so the container only ever
     * holds the latest banner.
     */
    private void loadBanner() {
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is computed after addView, but the post in onCreate is what gives the container
        // a measured width.
        com.google.android.gms.ads.AdSize adSizeVal = adSize();
        adView.setAdSize(adSizeVal);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    // !!! ** fin Banners ** !!! //

    private void startCountdown() {
        // Both flags are cleared first, so a restart after a row tap, the pause button, the info
        // dialog or the edit screen ticks again.
        navigating = false;
        paused = false;
        // The first run starts at 10000 ms; a later run starts from the value the last tick
        // stored, for example 6400 ms.
        long startMs = remainingMillis;
        // Without this cancel, two timers could both update the views and both reach onFinish,
        // opening ActFrags twice.
        if (countdown != null) countdown.cancel();
        // The 100 ms interval matches the progress scale below, where one progress unit is one
        // tenth of a second.
        countdown = new app.timer.TickCountdown(startMs,100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The stop takes effect here, up to one interval after a flag is set, and
                // remainingMillis keeps the last value it showed.
                if (navigating || paused) {
                    cancel(); // Detiene la cuenta atrás
                } else {
                    // Integer division drops the fraction: 9950 ms shows "9", and anything under
                    // 1000 ms shows "0".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    startText.setText("");
                    // Progress is tenths of a second left: 10000 ms gives 100, and 9950 ms gives
                    // 99.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Stored only while running, so a later start picks up exactly where the
                    // display stopped.
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // Guards the case where a flag was set after the last tick; without it, ActFrags
                // would still open.
                if (navigating || paused) return;
                // The alert sound plays unless "pito" is saved as false; a missing key counts as
                // on.
                if (defaultPrefs.getBoolean("pito", true)) {
                    app.sound.AlertSound.playAlert(getApplicationContext());
                }

                // Asignar el valor del Título a la voz de System
                if (defaultPrefs.getBoolean("voz", true)) {
                    // The first exercise title is announced as the flow moves on to ActFrags.
                    String nombre    = exerciseTitle1;
                    voice.speak(nombre); }

                // The bar is emptied before leaving, so it does not keep the last tick value.
                progressBar.setProgress(0);
                Intent intent = new Intent(Dia10ActTime.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity, so Back from ActFrags does not return to this list.
                finishAffinity();
            }
        };
        // The timer starts before the start message is spoken. The message therefore repeats on
        // every call, including the restart from onResume.
        countdown.start();

        if (defaultPrefs.getBoolean("voz", true)) {
            String startMessage    = getResources().getString(R.string.start2);
            voice.speak(startMessage); }
    }

    /**
     * Reads a boolean from "MyPrf2023_1", with false when the key is absent.
     */
    public boolean isPrefOn(String name) {
        SharedPreferences p = getPlanPrefs();
        return p.getBoolean(name, false);
    }

    /**
     * Same read as isPrefOn: a missing key counts as false, so a device with no stored
     * subscription flags sees the banner.
     */
    public boolean isPrefTrue(String planPrefsEdit) {
        SharedPreferences p = getPlanPrefs();
        return p.getBoolean(planPrefsEdit, false);
    }

    @Override
    public void onBackPressed() {
        // finish only schedules closing, so the startActivity calls below still run and open the
        // plan screen.
        finish(); // Cierra la Activity actual

        // Abrir la actividad Anterior
        planPrefs = getSharedPreferences("Plan02", MODE_PRIVATE);

        // Cargar configuracion de planPrefs
        boolean[] nivel1 = {planPrefs.getBoolean("level1", true)};
        // Levels are tested in order with level1 defaulting to true, so a fresh install returns to
        // Plan2Act.
        boolean[] nivel2 = {planPrefs.getBoolean("level2", false)};
        boolean[] nivel3 = {planPrefs.getBoolean("level3", false)};

        // If all three level flags are false, nothing is started and the activity simply closes.
        if(nivel1[0])
            startActivity(new Intent(Dia10ActTime.this, Plan2Act.class));
        else if(nivel2[0])
            startActivity(new Intent(Dia10ActTime.this, Plan5Act.class));
        else if(nivel3[0])
            startActivity(new Intent(Dia10ActTime.this, Plan8Act.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locked to portrait, so the adaptive banner width is worked out in one orientation only.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes);

        // Logs the Mobile Ads SDK version at debug level under the "MyActivity" tag.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + com.google.android.gms.ads.MobileAds.getVersion());
        // The completion listener is empty, so the banner load below does not wait for
        // initialisation to finish.
        com.google.android.gms.ads.MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // Requests from devices with these ids receive test ads, and the configuration is set
        // before the posted banner load runs.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build();
        com.google.android.gms.ads.MobileAds.setRequestConfiguration(configuration);

        // !!! Init: Banner
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four subscription flags is enough to hide the banner; all four must be
        // false for it to show.
        if(isPrefTrue(SubsActivity.PREF_SUB_MONTHLY) || isPrefTrue(SubsActivity.PREF_SUB_YEARLY) || isPrefTrue(SubsActivity.PREF_SUB_LIFETIME) || isPrefOn(SubsActivity.PREF_SUB_ACTIVE)){
            adContainer.setVisibility(View.GONE);
        } else { adContainer.setVisibility(View.VISIBLE); }
        // Posting defers loadBanner until after layout, when adContainer has a real width. The
        // post runs in either branch above.
        adContainer.post(new Runnable() { @Override public void run() {  loadBanner(); }});
        // !!! End: Banner

        planPrefs = getSharedPreferences("Plan02", MODE_PRIVATE);

        // Cargar configuracion de planPrefs
        boolean[] nivel1 = {planPrefs.getBoolean("level1", true)};
        boolean[] nivel2 = {planPrefs.getBoolean("level2", false)};
        boolean[] nivel3 = {planPrefs.getBoolean("level3", false)};
        boolean[] sinEquipo =  {planPrefs.getBoolean("equip1", true)};
        boolean[] bandas =  {planPrefs.getBoolean("equip2", false)};

        // Cargar objetos en memoria!
        if(nivel1[0])
        { levelResId = R.string.levelFacil; exerciseSeconds = "35"; restSeconds = "65";  }
        else if(nivel2[0])
        { levelResId = R.string.levelMedio; exerciseSeconds = "40"; restSeconds = "60";  }
        else if(nivel3[0])
        { levelResId = R.string.levelDificil; exerciseSeconds = "45"; restSeconds = "55";  }

        // General Configuration!
        dayNumber="4";
        dayResId = R.string.dia4;
        routineTitleResId = R.string.Hamstrings_Glutes;
        imageResId = R.drawable.clases_12;
        planesResId = R.string.planes_02;
        coachResId = R.string.planes_02_coach;
        descResId = R.string.Desc_PorMusculo_25;

        // Header views are filled from the fields just set. levelResId still holds its earlier
        // value if no level flag matched.
        ImageView mImageView = findViewById(R.id.image);
        mImageView.setImageResource(imageResId);
        TextView mTitlImage = findViewById(R.id.titulo);
        mTitlImage.setText(routineTitleResId);
        TextView mTitleDesc = findViewById(R.id.desc);
        mTitleDesc.setText(descResId);
        TextView mTitleLeve = findViewById(R.id.level);
        mTitleLeve.setText(levelResId);
        TextView mTitleText = findViewById(R.id.textDia);
        mTitleText.setText(dayNumber);

        // equip1 is checked before equip2. If neither is true, every exercise field keeps whatever
        // the last assignment left in it.
        if(sinEquipo[0]) {

            equipmentLabel = getResources().getString(R.string.sinEquipo);
            // Each slot takes four parallel values: a title and description from resources, and
            // GIF and video strings from menu constants.
            exerciseTitle1 = getResources().getString(R.string.z45);
            exerciseDesc1 = getResources().getString(R.string.Desc_z45);
            exerciseGif1 = menu.ExerciseImages.exerciseImage45;
            exerciseVideo1 = menu.StringConstants.exerciseVideo45;
            exerciseTitle2 = getResources().getString(R.string.z08);
            exerciseDesc2 = getResources().getString(R.string.Desc_z08);
            exerciseGif2 = menu.ExerciseImages.exerciseImage08;
            exerciseVideo2 = menu.StringConstants.exerciseVideo08;
            exerciseTitle3 = getResources().getString(R.string.z04);
            exerciseDesc3 = getResources().getString(R.string.Desc_z04);
            exerciseGif3 = menu.ExerciseImages.exerciseImage04;
            exerciseVideo3 = menu.StringConstants.exerciseVideo04;
            exerciseTitle4 = getResources().getString(R.string.z20);
            exerciseDesc4 = getResources().getString(R.string.Desc_z20);
            exerciseGif4 = menu.ExerciseImages.exerciseImage20;
            exerciseVideo4 = menu.StringConstants.exerciseVideo20;
            exerciseTitle5 = getResources().getString(R.string.z24);
            exerciseDesc5 = getResources().getString(R.string.Desc_z24);
            exerciseGif5 = menu.ExerciseImages.exerciseImage24;
            exerciseVideo5 = menu.StringConstants.exerciseVideo24;
            exerciseTitle6 = getResources().getString(R.string.z25);
            exerciseDesc6 = getResources().getString(R.string.Desc_z25);
            exerciseGif6 = menu.ExerciseImages.exerciseImage25;
            exerciseVideo6 = menu.StringConstants.exerciseVideo25;
            exerciseTitle7 = getResources().getString(R.string.z35);
            exerciseDesc7 = getResources().getString(R.string.Desc_z35);
            exerciseGif7 = menu.ExerciseImages.exerciseImage35;
            exerciseVideo7 = menu.StringConstants.exerciseVideo35;
            exerciseTitle8 = getResources().getString(R.string.z36);
            exerciseDesc8 = getResources().getString(R.string.Desc_z36);
            exerciseGif8 = menu.ExerciseImages.exerciseImage36;
            exerciseVideo8 = menu.StringConstants.exerciseVideo36;
            exerciseTitle9 = getResources().getString(R.string.z05);
            exerciseDesc9 = getResources().getString(R.string.Desc_z05);
            exerciseGif9 = menu.ExerciseImages.exerciseImage05;
            exerciseVideo9 = menu.StringConstants.exerciseVideo05;
            exerciseTitle10 = getResources().getString(R.string.z06);
            exerciseDesc10 = getResources().getString(R.string.Desc_z06);
            exerciseGif10 = menu.ExerciseImages.exerciseImage06;
            exerciseVideo10 = menu.StringConstants.exerciseVideo06;
            exerciseTitle11 = getResources().getString(R.string.z16);
            exerciseDesc11 = getResources().getString(R.string.Desc_z16);
            exerciseGif11 = menu.ExerciseImages.exerciseImage16;
            exerciseVideo11 = menu.StringConstants.exerciseVideo16;
            exerciseTitle12 = getResources().getString(R.string.z46);
            exerciseDesc12 = getResources().getString(R.string.Desc_z46);
            exerciseGif12 = menu.ExerciseImages.exerciseImage46;
            exerciseVideo12 = menu.StringConstants.exerciseVideo46;
            exerciseTitle13 = getResources().getString(R.string.z47);
            exerciseDesc13 = getResources().getString(R.string.Desc_z47);
            exerciseGif13 = menu.ExerciseImages.exerciseImage47;
            exerciseVideo13 = menu.StringConstants.exerciseVideo47;
            exerciseTitle14 = getResources().getString(R.string.z51);
            exerciseDesc14 = getResources().getString(R.string.Desc_z51);
            exerciseGif14 = menu.ExerciseImages.exerciseImage51;
            exerciseVideo14 = menu.StringConstants.exerciseVideo51;
            // Slot 15 repeats the entry of slot 1 in this list.
            exerciseTitle15 = getResources().getString(R.string.z45);
            exerciseDesc15 = getResources().getString(R.string.Desc_z45);
            exerciseGif15 = menu.ExerciseImages.exerciseImage45;
            exerciseVideo15 = menu.StringConstants.exerciseVideo45;

        } else if (bandas[0]) {

            equipmentLabel = getResources().getString(R.string.bandas);
            exerciseTitle1 = getResources().getString(R.string.bandas_01);
            // In the band list, the description is loaded from the same resource as the title, so
            // the detail screen gets the same text for both.
            exerciseDesc1 = getResources().getString(R.string.bandas_01);
            exerciseGif1 = menu.ExerciseImages.resistanceBandImage01;
            exerciseVideo1 = menu.StringConstants.resistanceBandVideo01;
            exerciseTitle2 = getResources().getString(R.string.bandas_05);
            exerciseDesc2 = getResources().getString(R.string.bandas_05);
            exerciseGif2 = menu.ExerciseImages.resistanceBandImage05;
            exerciseVideo2 = menu.StringConstants.resistanceBandVideo05;
            exerciseTitle3 = getResources().getString(R.string.bandas_06);
            exerciseDesc3 = getResources().getString(R.string.bandas_06);
            exerciseGif3 = menu.ExerciseImages.resistanceBandImage06;
            exerciseVideo3 = menu.StringConstants.resistanceBandVideo06;
            exerciseTitle4 = getResources().getString(R.string.bandas_09);
            exerciseDesc4 = getResources().getString(R.string.bandas_09);
            exerciseGif4 = menu.ExerciseImages.resistanceBandImage09;
            exerciseVideo4 = menu.StringConstants.resistanceBandVideo09;
            exerciseTitle5 = getResources().getString(R.string.bandas_10);
            exerciseDesc5 = getResources().getString(R.string.bandas_10);
            exerciseGif5 = menu.ExerciseImages.resistanceBandImage10;
            exerciseVideo5 = menu.StringConstants.resistanceBandVideo10;
            exerciseTitle6 = getResources().getString(R.string.bandas_15);
            exerciseDesc6 = getResources().getString(R.string.bandas_15);
            exerciseGif6 = menu.ExerciseImages.resistanceBandImage15;
            exerciseVideo6 = menu.StringConstants.resistanceBandVideo15;
            exerciseTitle7 = getResources().getString(R.string.bandas_18);
            exerciseDesc7 = getResources().getString(R.string.bandas_18);
            exerciseGif7 = menu.ExerciseImages.resistanceBandImage18;
            exerciseVideo7 = menu.StringConstants.resistanceBandVideo18;
            exerciseTitle8 = getResources().getString(R.string.bandas_23);
            exerciseDesc8 = getResources().getString(R.string.bandas_23);
            exerciseGif8 = menu.ExerciseImages.resistanceBandImage23;
            exerciseVideo8 = menu.StringConstants.resistanceBandVideo23;
            exerciseTitle9 = getResources().getString(R.string.bandas_24);
            exerciseDesc9 = getResources().getString(R.string.bandas_24);
            exerciseGif9 = menu.ExerciseImages.resistanceBandImage24;
            exerciseVideo9 = menu.StringConstants.resistanceBandVideo24;
            exerciseTitle10 = getResources().getString(R.string.bandas_27);
            exerciseDesc10 = getResources().getString(R.string.bandas_27);
            exerciseGif10 = menu.ExerciseImages.resistanceBandImage27;
            exerciseVideo10 = menu.StringConstants.resistanceBandVideo27;
            exerciseTitle11 = getResources().getString(R.string.bandas_28);
            exerciseDesc11 = getResources().getString(R.string.bandas_28);
            exerciseGif11 = menu.ExerciseImages.resistanceBandImage28;
            exerciseVideo11 = menu.StringConstants.resistanceBandVideo28;
            exerciseTitle12 = getResources().getString(R.string.bandas_30);
            exerciseDesc12 = getResources().getString(R.string.bandas_30);
            exerciseGif12 = menu.ExerciseImages.resistanceBandImage30;
            exerciseVideo12 = menu.StringConstants.resistanceBandVideo30;
            exerciseTitle13 = getResources().getString(R.string.bandas_32);
            exerciseDesc13 = getResources().getString(R.string.bandas_32);
            exerciseGif13 = menu.ExerciseImages.resistanceBandImage32;
            exerciseVideo13 = menu.StringConstants.resistanceBandVideo32;
            // Slots 14 and 15 repeat the entries of slots 1 and 2 in this list.
            exerciseTitle14 = getResources().getString(R.string.bandas_01);
            exerciseDesc14 = getResources().getString(R.string.bandas_01);
            exerciseGif14 = menu.ExerciseImages.resistanceBandImage01;
            exerciseVideo14 = menu.StringConstants.resistanceBandVideo01;
            exerciseTitle15 = getResources().getString(R.string.bandas_05);
            exerciseDesc15 = getResources().getString(R.string.bandas_05);
            exerciseGif15 = menu.ExerciseImages.resistanceBandImage05;
            exerciseVideo15 = menu.StringConstants.resistanceBandVideo05;
        }

        // Row titles are shown in slot order, matching the order of the detail extras below.
        TextView exercise1 = findViewById(R.id.text01);
        exercise1.setText(exerciseTitle1);
        TextView exercise2 = findViewById(R.id.text02);
        exercise2.setText(exerciseTitle2);
        TextView exercise3 = findViewById(R.id.text03);
        exercise3.setText(exerciseTitle3);
        TextView exercise4 = findViewById(R.id.text04);
        exercise4.setText(exerciseTitle4);
        TextView exercise5 = findViewById(R.id.text05);
        exercise5.setText(exerciseTitle5);
        TextView exercise6 = findViewById(R.id.text06);
        exercise6.setText(exerciseTitle6);
        TextView exercise7 = findViewById(R.id.text07);
        exercise7.setText(exerciseTitle7);
        TextView exercise8 = findViewById(R.id.text08);
        exercise8.setText(exerciseTitle8);
        TextView exercise9 = findViewById(R.id.text09);
        exercise9.setText(exerciseTitle9);
        TextView exercise10 = findViewById(R.id.text10);
        exercise10.setText(exerciseTitle10);
        TextView exercise11 = findViewById(R.id.text11);
        exercise11.setText(exerciseTitle11);
        TextView exercise12 = findViewById(R.id.text12);
        exercise12.setText(exerciseTitle12);
        TextView exercise13 = findViewById(R.id.text13);
        exercise13.setText(exerciseTitle13);
        TextView exercise14 = findViewById(R.id.text14);
        exercise14.setText(exerciseTitle14);
        TextView exercise15 = findViewById(R.id.text15);
        exercise15.setText(exerciseTitle15);


        // set animated GIFs in Program Exercises!
        GifImageView imgExercise1 = findViewById(R.id.gif01);
        // Glide loads each GIF string into its row view. The load is tied to this activity's
        // lifecycle through Glide.with(this).
        Glide.with(this).load(exerciseGif1).into(imgExercise1);

        GifImageView imgExercise2 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(imgExercise2);

        GifImageView imgExercise3 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(imgExercise3);

        GifImageView imgExercise4 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(imgExercise4);

        GifImageView imgExercise5 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(imgExercise5);

        GifImageView imgExercise6 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(imgExercise6);

        GifImageView imgExercise7 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(imgExercise7);

        GifImageView imgExercise8 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(imgExercise8);

        GifImageView imgExercise9 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(imgExercise9);

        GifImageView imgExercise10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(imgExercise10);

        GifImageView imgExercise11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(imgExercise11);

        GifImageView imgExercise12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(imgExercise12);

        GifImageView imgExercise13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(imgExercise13);

        GifImageView imgExercise14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(imgExercise14);

        GifImageView imgExercise15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(imgExercise15);


        // =================================================
        // = Program Secs
        // =================================================
        TextView repetitions1 = findViewById(R.id.secs01);
        // Every row shows the same level-based seconds value, for example "40" for the medium
        // level.
        repetitions1.setText(exerciseSeconds);
        TextView repetitions2 = findViewById(R.id.secs02);
        repetitions2.setText(exerciseSeconds);
        TextView repetitions3 = findViewById(R.id.secs03);
        repetitions3.setText(exerciseSeconds);
        TextView repetitions4 = findViewById(R.id.secs04);
        repetitions4.setText(exerciseSeconds);
        TextView repetitions5 = findViewById(R.id.secs05);
        repetitions5.setText(exerciseSeconds);
        TextView repetitions6 = findViewById(R.id.secs06);
        repetitions6.setText(exerciseSeconds);
        TextView repetitions7 = findViewById(R.id.secs07);
        repetitions7.setText(exerciseSeconds);
        TextView repetitions8 = findViewById(R.id.secs08);
        repetitions8.setText(exerciseSeconds);
        TextView repetitions9 = findViewById(R.id.secs09);
        repetitions9.setText(exerciseSeconds);
        TextView repetitions10 = findViewById(R.id.secs10);
        repetitions10.setText(exerciseSeconds);
        TextView repetitions11 = findViewById(R.id.secs11);
        repetitions11.setText(exerciseSeconds);
        TextView repetitions12 = findViewById(R.id.secs12);
        repetitions12.setText(exerciseSeconds);
        TextView repetitions13 = findViewById(R.id.secs13);
        repetitions13.setText(exerciseSeconds);
        TextView repetitions14 = findViewById(R.id.secs14);
        repetitions14.setText(exerciseSeconds);
        TextView repetitions15 = findViewById(R.id.secs15);
        repetitions15.setText(exerciseSeconds);


        // =================================================
        // = Program LinearLayouts
        // =================================================
        LinearLayout layoutEj1 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEj2 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEj3 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEj4 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEj5 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEj6 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEj7 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEj8 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEj9 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEj10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEj11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutEj12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutEj13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutEj14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutEj15 = findViewById(R.id.layoutEjer15);


        // A row tap sets both flags, so a running countdown cancels on its next tick. onPause then
        // skips restartOnResume because a flag is set, and the timer stays stopped until the
        // continue button is tapped.
        layoutEj1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true; // previene sonar el Timer despues de hacer clic
                paused = true; // pausa el Timer mientras estamos en la lista de ejercicios
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                // DetailActCls receives four extras keyed "titulo", "desc", "gif" and "video";
                // every row below uses the same keys.
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        // Same behaviour as row 1, with the values of slot 2.
        layoutEj2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true; // previene sonar el Timer despues de hacer clic
                paused = true; // pausa el Timer mientras estamos en la lista de ejercicios
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        // Same behaviour as row 1, with the values of slot 3.
        layoutEj3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true; // previene sonar el Timer despues de hacer clic
                paused = true; // pausa el Timer mientras estamos en la lista de ejercicios
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        // Same behaviour as row 1, with the values of slot 4.
        layoutEj4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true; // previene sonar el Timer despues de hacer clic
                paused = true; // pausa el Timer mientras estamos en la lista de ejercicios
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        // Same behaviour as row 1, with the values of slot 5.
        layoutEj5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true; // previene sonar el Timer despues de hacer clic
                paused = true; // pausa el Timer mientras estamos en la lista de ejercicios
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        // Same behaviour as row 1, with the values of slot 6.
        layoutEj6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true; // previene sonar el Timer despues de hacer clic
                paused = true; // pausa el Timer mientras estamos en la lista de ejercicios
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        // Same behaviour as row 1, with the values of slot 7.
        layoutEj7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true; // previene sonar el Timer despues de hacer clic
                paused = true; // pausa el Timer mientras estamos en la lista de ejercicios
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        // Same behaviour as row 1, with the values of slot 8.
        layoutEj8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true; // previene sonar el Timer despues de hacer clic
                paused = true; // pausa el Timer mientras estamos en la lista de ejercicios
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        // Same behaviour as row 1, with the values of slot 9.
        layoutEj9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true; // previene sonar el Timer despues de hacer clic
                paused = true; // pausa el Timer mientras estamos en la lista de ejercicios
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });

        // Same behaviour as row 1, with the values of slot 10.
        layoutEj10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true; // previene sonar el Timer despues de hacer clic
                paused = true; // pausa el Timer mientras estamos en la lista de ejercicios
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        // Same behaviour as row 1, with the values of slot 11.
        layoutEj11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true; // previene sonar el Timer despues de hacer clic
                paused = true; // pausa el Timer mientras estamos en la lista de ejercicios
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        // Same behaviour as row 1, with the values of slot 12.
        layoutEj12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true; // previene sonar el Timer despues de hacer clic
                paused = true; // pausa el Timer mientras estamos en la lista de ejercicios
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });

        // Same behaviour as row 1, with the values of slot 13.
        layoutEj13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true; // previene sonar el Timer despues de hacer clic
                paused = true; // pausa el Timer mientras estamos en la lista de ejercicios
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        // Same behaviour as row 1, with the values of slot 14.
        layoutEj14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true; // previene sonar el Timer despues de hacer clic
                paused = true; // pausa el Timer mientras estamos en la lista de ejercicios
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        // Same behaviour as row 1, with the values of slot 15, the last row.
        layoutEj15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true; // previene sonar el Timer despues de hacer clic
                paused = true; // pausa el Timer mientras estamos en la lista de ejercicios
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Turned by 180 degrees, so the filled part is drawn from the opposite end as progress
        // falls from 100 to 0.
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);

        startText = findViewById(R.id.timer2);
        // The start prompt stays until the first tick replaces the text with an empty string.
        startText.setText(R.string.start);

        //new Instancia de Voz del Sistema
        voice = new app.timer.TextToSpeaker();
        // init runs here in onCreate, before any button can call speak.
        voice.init(this);

        ImageView cerrar = findViewById(R.id.buttonClose);
        // The close button goes through onBackPressed, so it returns to the same plan screen as
        // the Back key.
        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onBackPressed(); }
        });
        ImageView leermas = findViewById(R.id.buttonMenu);
        leermas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { new menu.MenuDialog(Dia10ActTime.this); }
        });
        ImageView mEditar = findViewById(R.id.buttonEditar);
        mEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only navigating is set here, not paused. Either flag stops the ticks, and
                // onPause then leaves restartOnResume false.
                navigating = true; // detiene el Timer
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // new instancia de Preferencias
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView mInfo = findViewById(R.id.buttonInfo);
        mInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the info dialog stops the timer, and dismissing it does not restart it;
                // the continue button must be tapped.
                navigating = true;
                new InfoDialog(Dia10ActTime.this);
            }
        });

        ImageView mStar = findViewById(R.id.continuar);
        // Starts the countdown or resumes it from remainingMillis; tapping while it runs restarts
        // it from the current value.
        mStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCountdown();
            }
        });

        ImageView mPausa = findViewById(R.id.pausa);
        mPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The pause message is spoken before the flag is set. The countdown stops on its
                // next tick, and remainingMillis keeps the value for the continue button.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String nombre    = getResources().getString(R.string.sn_pause);
                    voice.speak(nombre); }

                navigating = true; // detiene el Timer
            }
        });

        onNewIntent(getIntent());

    } // CLOSE onCreate

    @Override
    public void onDestroy() {
        // !!! Init: Banner
        if (adView != null) {
            // The banner is released here together with the countdown.
            adView.destroy();
        }
        // Cancelling here keeps onFinish from starting ActFrags after this activity is gone.
        if (countdown != null) countdown.cancel();
        super.onDestroy();
        // !!! End: Banner
    }

    @Override
    public void onPause() {
        // !!! Init: Banner
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(navigating || paused)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
        // !!! End: Banner
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting, so one pause leads to only one restart. The
        // restart continues from remainingMillis and speaks the start message again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }

        // !!! Init: Banner
        if (adView != null) {
            // Runs after the countdown restart, whether or not the restart happened.
            adView.resume();
        }
        // !!! End: Banner
    }

    // Info diálogo
    public class InfoDialog {
        /**
         * Builds and shows a bottom sheet style dialog from the static fields, so it shows the
         * values from the last onCreate.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so the Back key can close the dialog as well as the OK button.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full width, with height wrapped to its content, anchored at the bottom by the
            // gravity set below.
            dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation; // style id
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView mDia = dialog.findViewById(R.id.textDia);
            // The day and resource ids come from the static general configuration set in onCreate.
            mDia.setText(dayNumber);

            TextView mPlanes = dialog.findViewById(R.id.textPlanes);
            mPlanes.setText(planesResId);

            TextView mRutina = dialog.findViewById(R.id.textRutina);
            mRutina.setText(routineTitleResId);

            TextView mDesc = dialog.findViewById(R.id.textDesc);
            mDesc.setText(descResId);

            TextView mTime = dialog.findViewById(R.id.textTimeEx);
            // Exercise and rest seconds come from the level branch: 35/65, 40/60 or 45/55.
            mTime.setText(exerciseSeconds);

            TextView mRest = dialog.findViewById(R.id.textTimeRest);
            mRest.setText(restSeconds);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing only closes the dialog; navigating stays true, so the countdown
                    // is not resumed here.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    } //Close InfoDialog

} //Close Activity
