/*
 * Shows the stretch list for day 18 of a plan, runs a 10-second lead-in countdown and then opens
 * the exercise player. onCreate fills fifteen exercise slots into static fields, draws them as
 * rows, hands them to StretchRoutine and wires every button. A TickCountdown built in
 * startCountdown drives the timer text and progress bar; its onFinish starts ActFrags and clears
 * the task. Two shared flags, navigating and timerHalted, stop the countdown on its next tick
 * whenever the user opens another screen, pauses or leaves, and onPause/onResume restart it only
 * if it was still running. An adaptive banner is added after layout unless a subscription flag is
 * stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias;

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
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Plan3Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.stretch.StretchRoutine;

/**
 * The countdown's remaining time and its pause state live in instance fields, while the plan data
 * lives in static fields shared by every instance of this screen.
 */
public class Dia18 extends AppCompatActivity {

    /**
     * Default shared preferences, assigned in onCreate; the "voz" key gates speech and "pito"
     * gates the alert sound, both defaulting to true when unset.
     */
    private SharedPreferences prefs;
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Created and initialised once in onCreate and reused by the pause button, startCountdown and
     * onFinish.
     */
    private TextToSpeaker speaker = null;
    /**
     * Either flag being true makes the next tick cancel the countdown and makes onFinish do
     * nothing; startCountdown is the only place that clears both.
     */
    private boolean navigating = false, timerHalted = false;
    /**
     * Time left on the countdown, starting at 10,000 ms. Each live tick overwrites it, so a
     * restart resumes from the last shown value instead of from ten seconds.
     */
    private long remainingMillis = 10000;
    /**
     * The countdown currently in use, or null before the first start; startCountdown cancels it
     * before replacing it.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a running countdown, and consumed by onResume, which
     * restarts it once.
     */
    private boolean restartOnResume = false;
    private TextView countdownText;
    private TextView timerLabel;
    private ProgressBar progressBar;

    /**
     * Fifteen slots of title, description, image and video strings. Being static, they hold
     * whatever the last onCreate of this class wrote, and the row listeners and InfoDialog read
     * them at click time.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5;
    public static String exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10;
    public static String exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5;
    public static String exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10;
    public static String exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5;
    public static String exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10;
    public static String exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5;
    public static String exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10;
    public static String exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;

    /**
     * Day metadata written in onCreate and read both by the header views and by InfoDialog; the
     * seconds values are strings because they go straight into TextViews.
     */
    public static int dayResId, titleResId, coachResId, descResId, planResId, imageResId;
    public static String dayNumber, exerciseSeconds, restSeconds;

    /**
     * Runs setup in a fixed order: ads, day metadata, slot data, rows and their listeners, timer
     * views, speech, buttons, preferences. No countdown starts here; it waits for the start
     * button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        // Logs the Mobile Ads SDK version at debug level only.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the Mobile Ads SDK; the empty completion callback means nothing here waits for
        // initialisation to finish before the banner is requested.
        MobileAds.initialize(this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });

        // Registers the listed device id as a test device so requests from it receive test ads; it
        // is set before loadBanner runs, because that call is posted to run later.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);

        // Any one of the four stored subscription flags hides the banner; all four are read from
        // the "MyPrf2023_1" file with a default of false, so a missing key counts as no
        // subscription.
        adContainer = findViewById(R.id.ad_view_container);
        // Subscribers get no banner
        adContainer.setVisibility(readBoolSetting(SubsActivity.PREF_SUB_MONTHLY) || readBoolSetting(SubsActivity.PREF_SUB_YEARLY) || readBoolSetting(SubsActivity.PREF_SUB_LIFETIME) || readBoolPref(SubsActivity.PREF_SUB_ACTIVE) ? View.GONE : View.VISIBLE);

        // Posting defers loadBanner until the container has gone through layout, so getAdSize can
        // usually read a real width. The banner is still requested when the container is GONE; it
        // is only kept out of view.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        // dayNumber is the text shown in the header and the dialog, while planDay below receives
        // the same day as the int 18.
        dayNumber = "18";
        dayResId = R.string.dia18;
        titleResId = R.string.est_warm_01;
        coachResId = R.string.est_plans_03_desc;
        descResId = R.string.Desc_estiramientoa;
        planResId = R.string.est_plans_03;
        imageResId = R.drawable.est_plans_03;

        ((ImageView) findViewById(R.id.image)).setImageResource(imageResId);
        ((TextView) findViewById(R.id.titulo)).setText(titleResId);
        ((TextView) findViewById(R.id.desc)).setText(descResId);
        ((TextView) findViewById(R.id.textDia)).setText(dayNumber);

        // Every row shows the same 30-second exercise time; restSeconds appears only in the info
        // dialog and in the StretchRoutine call.
        exerciseSeconds = "30";
        restSeconds = "15";

        // Only six distinct exercises fill the fifteen slots: slots 7 to 12 repeat slots 1 to 6 in
        // order, and slots 13 to 15 repeat slots 4 to 6. Each slot takes its title and description
        // from resources and its image and video strings from static constants.
        exerciseTitle1= getResources().getString(R.string.z02); exerciseDesc1 = getResources().getString(R.string.Desc_z02); exerciseGif1 = ExerciseImages.exerciseImage02; exerciseVideo1= StringConstants.exerciseVideo02;
        exerciseTitle2= getResources().getString(R.string.z03); exerciseDesc2 = getResources().getString(R.string.Desc_z03); exerciseGif2 = ExerciseImages.exerciseImage03; exerciseVideo2= StringConstants.exerciseVideo03;
        exerciseTitle3= getResources().getString(R.string.z04); exerciseDesc3 = getResources().getString(R.string.Desc_z04); exerciseGif3 = ExerciseImages.exerciseImage04; exerciseVideo3= StringConstants.exerciseVideo04;
        exerciseTitle4= getResources().getString(R.string.z78); exerciseDesc4 = getResources().getString(R.string.Desc_z78); exerciseGif4 = ExerciseImages.exerciseImage78; exerciseVideo4= StringConstants.exerciseVideo78;
        exerciseTitle5= getResources().getString(R.string.z15); exerciseDesc5 = getResources().getString(R.string.Desc_z15); exerciseGif5 = ExerciseImages.exerciseImage15; exerciseVideo5= StringConstants.exerciseVideo15;
        exerciseTitle6= getResources().getString(R.string.z33); exerciseDesc6 = getResources().getString(R.string.Desc_z33); exerciseGif6 = ExerciseImages.exerciseImage33; exerciseVideo6= StringConstants.exerciseVideo33;
        exerciseTitle7= getResources().getString(R.string.z02); exerciseDesc7 = getResources().getString(R.string.Desc_z02); exerciseGif7 = ExerciseImages.exerciseImage02; exerciseVideo7= StringConstants.exerciseVideo02;
        exerciseTitle8= getResources().getString(R.string.z03); exerciseDesc8 = getResources().getString(R.string.Desc_z03); exerciseGif8 = ExerciseImages.exerciseImage03; exerciseVideo8= StringConstants.exerciseVideo03;
        exerciseTitle9= getResources().getString(R.string.z04); exerciseDesc9 = getResources().getString(R.string.Desc_z04); exerciseGif9 = ExerciseImages.exerciseImage04; exerciseVideo9= StringConstants.exerciseVideo04;
        exerciseTitle10= getResources().getString(R.string.z78); exerciseDesc10 = getResources().getString(R.string.Desc_z78); exerciseGif10 = ExerciseImages.exerciseImage78; exerciseVideo10= StringConstants.exerciseVideo78;
        exerciseTitle11= getResources().getString(R.string.z15); exerciseDesc11 = getResources().getString(R.string.Desc_z15); exerciseGif11 = ExerciseImages.exerciseImage15; exerciseVideo11= StringConstants.exerciseVideo15;
        exerciseTitle12= getResources().getString(R.string.z33); exerciseDesc12 = getResources().getString(R.string.Desc_z33); exerciseGif12 = ExerciseImages.exerciseImage33; exerciseVideo12= StringConstants.exerciseVideo33;
        exerciseTitle13= getResources().getString(R.string.z78); exerciseDesc13 = getResources().getString(R.string.Desc_z78); exerciseGif13 = ExerciseImages.exerciseImage78; exerciseVideo13= StringConstants.exerciseVideo78;
        exerciseTitle14= getResources().getString(R.string.z15); exerciseDesc14 = getResources().getString(R.string.Desc_z15); exerciseGif14 = ExerciseImages.exerciseImage15; exerciseVideo14= StringConstants.exerciseVideo15;
        exerciseTitle15= getResources().getString(R.string.z33); exerciseDesc15 = getResources().getString(R.string.Desc_z33); exerciseGif15 = ExerciseImages.exerciseImage33; exerciseVideo15= StringConstants.exerciseVideo33;

        ((TextView) findViewById(R.id.text01)).setText(exerciseTitle1); ((TextView) findViewById(R.id.text02)).setText(exerciseTitle2); ((TextView) findViewById(R.id.text03)).setText(exerciseTitle3); ((TextView) findViewById(R.id.text04)).setText(exerciseTitle4); ((TextView) findViewById(R.id.text05)).setText(exerciseTitle5);
        ((TextView) findViewById(R.id.text06)).setText(exerciseTitle6); ((TextView) findViewById(R.id.text07)).setText(exerciseTitle7); ((TextView) findViewById(R.id.text08)).setText(exerciseTitle8); ((TextView) findViewById(R.id.text09)).setText(exerciseTitle9); ((TextView) findViewById(R.id.text10)).setText(exerciseTitle10);
        ((TextView) findViewById(R.id.text11)).setText(exerciseTitle11); ((TextView) findViewById(R.id.text12)).setText(exerciseTitle12); ((TextView) findViewById(R.id.text13)).setText(exerciseTitle13); ((TextView) findViewById(R.id.text14)).setText(exerciseTitle14); ((TextView) findViewById(R.id.text15)).setText(exerciseTitle15);

        // Glide loads each slot's image string into the matching row view asynchronously, and the
        // request is bound to this activity's lifecycle.
        Glide.with(this).load(exerciseGif1).into(((GifImageView) findViewById(R.id.gif01)));
        Glide.with(this).load(exerciseGif2).into(((GifImageView) findViewById(R.id.gif02)));
        Glide.with(this).load(exerciseGif3).into(((GifImageView) findViewById(R.id.gif03)));
        Glide.with(this).load(exerciseGif4).into(((GifImageView) findViewById(R.id.gif04)));
        Glide.with(this).load(exerciseGif5).into(((GifImageView) findViewById(R.id.gif05)));
        Glide.with(this).load(exerciseGif6).into(((GifImageView) findViewById(R.id.gif06)));
        Glide.with(this).load(exerciseGif7).into(((GifImageView) findViewById(R.id.gif07)));
        Glide.with(this).load(exerciseGif8).into(((GifImageView) findViewById(R.id.gif08)));
        Glide.with(this).load(exerciseGif9).into(((GifImageView) findViewById(R.id.gif09)));
        Glide.with(this).load(exerciseGif10).into(((GifImageView) findViewById(R.id.gif10)));
        Glide.with(this).load(exerciseGif11).into(((GifImageView) findViewById(R.id.gif11)));
        Glide.with(this).load(exerciseGif12).into(((GifImageView) findViewById(R.id.gif12)));
        Glide.with(this).load(exerciseGif13).into(((GifImageView) findViewById(R.id.gif13)));
        Glide.with(this).load(exerciseGif14).into(((GifImageView) findViewById(R.id.gif14)));
        Glide.with(this).load(exerciseGif15).into(((GifImageView) findViewById(R.id.gif15)));

        ((TextView) findViewById(R.id.secs01)).setText(exerciseSeconds); ((TextView) findViewById(R.id.secs02)).setText(exerciseSeconds); ((TextView) findViewById(R.id.secs03)).setText(exerciseSeconds); ((TextView) findViewById(R.id.secs04)).setText(exerciseSeconds); ((TextView) findViewById(R.id.secs05)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs06)).setText(exerciseSeconds); ((TextView) findViewById(R.id.secs07)).setText(exerciseSeconds); ((TextView) findViewById(R.id.secs08)).setText(exerciseSeconds); ((TextView) findViewById(R.id.secs09)).setText(exerciseSeconds); ((TextView) findViewById(R.id.secs10)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs11)).setText(exerciseSeconds); ((TextView) findViewById(R.id.secs12)).setText(exerciseSeconds); ((TextView) findViewById(R.id.secs13)).setText(exerciseSeconds); ((TextView) findViewById(R.id.secs14)).setText(exerciseSeconds); ((TextView) findViewById(R.id.secs15)).setText(exerciseSeconds);

        // Each row container is the tap target that opens the detail screen for its slot.
        LinearLayout linearBtn01 = findViewById(R.id.layoutEjer01); LinearLayout linearBtn02 = findViewById(R.id.layoutEjer02); LinearLayout linearBtn03 = findViewById(R.id.layoutEjer03);
        LinearLayout linearBtn04 = findViewById(R.id.layoutEjer04); LinearLayout linearBtn05 = findViewById(R.id.layoutEjer05); LinearLayout linearBtn06 = findViewById(R.id.layoutEjer06);
        LinearLayout linearBtn07 = findViewById(R.id.layoutEjer07); LinearLayout linearBtn08 = findViewById(R.id.layoutEjer08); LinearLayout linearBtn09 = findViewById(R.id.layoutEjer09);
        LinearLayout linearBtn10 = findViewById(R.id.layoutEjer10); LinearLayout linearBtn11 = findViewById(R.id.layoutEjer11); LinearLayout linearBtn12 = findViewById(R.id.layoutEjer12);
        LinearLayout linearBtn13 = findViewById(R.id.layoutEjer13); LinearLayout linearBtn14 = findViewById(R.id.layoutEjer14); LinearLayout linearBtn15 = findViewById(R.id.layoutEjer15);

        // All 15 row listeners differ only in slot number. Each one sets both flags, so the
        // countdown stops on its next tick while the detail screen is open. The detail screen
        // receives the four values of the same slot.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleResId, descResId, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        // Passes the plan key and the day as an int; it must stay consistent with dayNumber "18"
        // above.
        StretchRoutine.planDay("EstPlan3", 18);
        linearBtn01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { navigating = true; timerHalted = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                // The detail screen receives the slot under the keys "titulo", "desc", "gif" and
                // "video", so any receiver has to read exactly these keys.
                intent.putExtra("titulo", exerciseTitle1); intent.putExtra("desc", exerciseDesc1); intent.putExtra("gif", exerciseGif1); intent.putExtra("video", exerciseVideo1);
                startActivity(intent); }
        });
        linearBtn02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { navigating = true; timerHalted = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2); intent.putExtra("desc", exerciseDesc2); intent.putExtra("gif", exerciseGif2); intent.putExtra("video", exerciseVideo2);
                startActivity(intent); }
        });
        linearBtn03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { navigating = true; timerHalted = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3); intent.putExtra("desc", exerciseDesc3); intent.putExtra("gif", exerciseGif3); intent.putExtra("video", exerciseVideo3);
                startActivity(intent); }
        });
        linearBtn04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { navigating = true; timerHalted = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4); intent.putExtra("desc", exerciseDesc4); intent.putExtra("gif", exerciseGif4); intent.putExtra("video", exerciseVideo4);
                startActivity(intent); }
        });
        linearBtn05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { navigating = true; timerHalted = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5); intent.putExtra("desc", exerciseDesc5); intent.putExtra("gif", exerciseGif5); intent.putExtra("video", exerciseVideo5);
                startActivity(intent); }
        });
        linearBtn06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { navigating = true; timerHalted = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6); intent.putExtra("desc", exerciseDesc6); intent.putExtra("gif", exerciseGif6); intent.putExtra("video", exerciseVideo6);
                startActivity(intent); }
        });
        linearBtn07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { navigating = true; timerHalted = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7); intent.putExtra("desc", exerciseDesc7); intent.putExtra("gif", exerciseGif7); intent.putExtra("video", exerciseVideo7);
                startActivity(intent); }
        });
        linearBtn08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { navigating = true; timerHalted = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8); intent.putExtra("desc", exerciseDesc8); intent.putExtra("gif", exerciseGif8); intent.putExtra("video", exerciseVideo8);
                startActivity(intent); }
        });
        linearBtn09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { navigating = true; timerHalted = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9); intent.putExtra("desc", exerciseDesc9); intent.putExtra("gif", exerciseGif9); intent.putExtra("video", exerciseVideo9);
                startActivity(intent); }
        });
        linearBtn10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { navigating = true; timerHalted = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10); intent.putExtra("desc", exerciseDesc10); intent.putExtra("gif", exerciseGif10); intent.putExtra("video", exerciseVideo10);
                startActivity(intent); }
        });
        linearBtn11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { navigating = true; timerHalted = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11); intent.putExtra("desc", exerciseDesc11); intent.putExtra("gif", exerciseGif11); intent.putExtra("video", exerciseVideo11);
                startActivity(intent); }
        });
        linearBtn12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { navigating = true; timerHalted = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12); intent.putExtra("desc", exerciseDesc12); intent.putExtra("gif", exerciseGif12); intent.putExtra("video", exerciseVideo12);
                startActivity(intent); }
        });
        linearBtn13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { navigating = true; timerHalted = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13); intent.putExtra("desc", exerciseDesc13); intent.putExtra("gif", exerciseGif13); intent.putExtra("video", exerciseVideo13);
                startActivity(intent); }
        });
        linearBtn14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { navigating = true; timerHalted = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14); intent.putExtra("desc", exerciseDesc14); intent.putExtra("gif", exerciseGif14); intent.putExtra("video", exerciseVideo14);
                startActivity(intent); }
        });
        linearBtn15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { navigating = true; timerHalted = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15); intent.putExtra("desc", exerciseDesc15); intent.putExtra("gif", exerciseGif15); intent.putExtra("video", exerciseVideo15);
                startActivity(intent); }
        });

        // The bar is rotated 180 degrees so it fills and drains from the opposite side. Its
        // progress is set from the remaining time in tenths of a second.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        countdownText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // The label shows the start prompt until the first live tick clears it.
        timerLabel.setText(R.string.start);

        // The speaker is set up before any button can trigger speech, since clicks only arrive
        // after onCreate returns.
        speaker = new TextToSpeaker();
        speaker.init(this);

        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button takes the same path as the system back action: it halts the
                // timer and returns to the plan screen.
                onBackPressed();
            }
        });

        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu dialog sets neither flag, so a running countdown keeps ticking behind
                // it and can still finish and leave this screen.
                new MenuDialog(Dia18.this);
            }
        });

        ImageView setting = findViewById(R.id.buttonEditar);
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Only navigating is set, so the countdown cancels on its next tick. onPause then
                 // sees the flag and does not arm a restart, so after returning the user presses
                 // start to resume from remainingMillis.
                 navigating = true;
                 startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // This is a different store from getPrefs: timer options come from the default
        // preferences, subscription flags from "MyPrf2023_1".
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the info dialog also stops the countdown on its next tick, and
                // dismissing the dialog does not restart it.
                navigating = true;
                new InfoDialog(Dia18.this);
            }
        });

        ImageView start = findViewById(R.id.continuar);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press builds a fresh countdown from remainingMillis, so pressing start
                // after a pause resumes rather than restarting from ten seconds.
                startCountdown();
            }
        });

        ImageView pause = findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spoken pause prompt depends on "voz", but the pause itself happens
                // regardless, through the navigating flag and the next tick.
                if (prefs.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(R.string.sn_pause);
                    speaker.speak(textToSpeak);
                }
                navigating = true;
            }});
        // This class does not override onNewIntent, so the launching intent goes to the inherited
        // handler.
        onNewIntent(getIntent());
    }

    /**
     * Private per-app preference file that holds the subscription flags.
     */
    private SharedPreferences getPrefs() {
        return this.getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Returns false when the key is absent; readBoolSetting below reads the same file in the same
     * way.
     */
    public boolean readBoolPref(String key) {
        return getPrefs().getBoolean(key, false);
    }

    public boolean readBoolSetting(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Does not call the superclass. It halts the timer so any pending tick cancels and onFinish
     * returns early, finishes this screen, then opens the plan list explicitly.
     */
    @Override
    public void onBackPressed() {
        timerHalted = true;
        finish();
        Intent intent2 = new Intent(this, Plan3Est.class);
        startActivity(intent2);
    }

    /**
     * Clears both stop flags first. Otherwise a countdown started after a pause would cancel
     * itself on its first tick.
     */
    private void startCountdown() {
        navigating = false; timerHalted = false;
        // Cancelling the old countdown keeps two countdowns from updating the same views and both
        // reaching onFinish.
        if (countdown != null) countdown.cancel();
        // Ticks every 100 ms starting from remainingMillis. For example, a resume at 6,400 ms
        // shows 6, then 6, and so on, with the bar at 64 falling to 0.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // A countdown stopped by a flag must not move on, even if it reaches its end
                // before its cancelling tick.
                if (navigating || timerHalted) return;
                if(prefs.getBoolean("pito", true)){
                AlertSound.playAlert(getApplicationContext()); }
                if (prefs.getBoolean("voz", true)) {
                    // Announces the title of slot 1 only, whatever the screen showed.
                    String textToSpeak = exerciseTitle1;
                    speaker.speak(textToSpeak);
                }
                progressBar.setProgress(0);
                // Opens the player with no transition animation. finishAffinity then removes this
                // screen and the activities below it in the task, so back does not return here.
                Intent intent = new Intent(Dia18.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {

                // A live tick converts the remaining time twice. For 9,950 ms, integer division
                // gives "9" seconds and 99 for the bar.
                if (!navigating && !timerHalted) {

                    long secondsRemaining = millisUntilFinished / 1000;
                    countdownText.setText(String.valueOf(secondsRemaining));
                    timerLabel.setText("");
                    progressBar.setProgress((int) (millisUntilFinished / 100));
                    remainingMillis = millisUntilFinished;
                }else{
                    // Paused or leaving: keep remainingMillis so the countdown can resume
                    cancel();
                }
            }
        };
        countdown.start();
        // The start prompt is spoken after the countdown starts, so speech does not delay the
        // first tick.
        if (prefs.getBoolean("voz", true)) {
            String textToSpeak = getResources().getString(R.string.start2);
            speaker.speak(textToSpeak);
        }
    }

    /**
     * Inner class so it can read the day fields. Constructing it builds and shows the dialog at
     * once, and no reference to it is kept.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show. The dialog takes
            // full width and wrap-content height, sits at the bottom and uses the DialogAnimation
            // style.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textDia = dialog.findViewById(R.id.textDia);
            // Fills the dialog from the static day fields that onCreate set, so it shows the
            // values written by the most recent onCreate of this class.
            textDia.setText(dayNumber);
            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(planResId);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleResId);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descResId);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachResId);

            // OK only dismisses the dialog. A countdown stopped by opening it stays stopped until
            // start is pressed.
            Button dialogButton = dialog.findViewById(R.id.buttonOk);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Works out the banner width in density-independent pixels from the container, falling back to
     * the full screen width when the container reports 0, which happens when it is hidden or not
     * laid out yet.
     */
    private AdSize getAdSize() {
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
            if (adWidthPixels == 0) {
                adWidthPixels = outMetrics.widthPixels;
            }

        // Converts pixels to dp. For example, 1080 px at density 2.75 gives 392 dp (truncated),
        // and the SDK returns the anchored adaptive size for that width in the current
        // orientation.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a new AdView on each call and empties the container first, so the container holds
     * only one banner. The size is set before loadAd, as the request requires.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Releases the banner before the activity is torn down.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner, then stops only a countdown that is really running: one already stopped
     * by a flag is left alone, so no restart is armed for it.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(navigating || timerHalted)) {
            // cancel does not touch remainingMillis, so the restart resumes from the last tick's
            // value.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Calls the superclass first, then restarts the countdown only if onPause stopped a running
     * one. The flag is cleared before the restart so it fires once per pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
}
