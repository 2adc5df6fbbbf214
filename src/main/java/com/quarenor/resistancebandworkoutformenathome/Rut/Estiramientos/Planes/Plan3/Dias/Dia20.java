/*
 * Shows one plan day of stretches: it fills fifteen exercise rows, hands the same list to
 * StretchRoutine, and runs a ten-second start countdown that opens ActFrags when it ends. onCreate
 * does all setup in one pass and writes the public static exercise fields before any view,
 * listener or dialog reads them. The paused and leaving flags are the state shared by the click
 * handlers, the countdown callbacks and the lifecycle methods. Handlers set the flags, each tick
 * checks them, and onPause uses them to decide whether onResume should restart the countdown from
 * remainingMillis. A banner ad is loaded after layout and is made visible only when none of the
 * stored purchase flags is set.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.sound.AlertSound;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Plan3Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;
import app.stretch.StretchRoutine;

/**
 * Activity for day 20; its public static fields belong to the class rather than to an instance, so
 * each onCreate overwrites them and they hold whatever the most recent instance set.
 */
public class Dia20 extends AppCompatActivity {

    /**
     * Title, description, image and video values for exercises 1 to 15 use matching numbers, so
     * slot n in each group describes the same exercise, and the arrays passed to StretchRoutine
     * keep that order. They stay null until onCreate assigns them.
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
     * Durations in seconds, kept as text; exerciseSeconds goes into every row's seconds view and
     * the info dialog, while restSeconds appears only in the dialog and in StretchRoutine.
     */
    public static String exerciseSeconds;
    public static String restSeconds;
    public static String dayNumber;
    /**
     * String and drawable resource ids for the header and info dialog; onCreate sets them before
     * the views that read them.
     */
    public static int routineTitleRes;
    public static int dayTitleRes;
    public static int descRes;
    public static int coachRes;
    public static int planRes;
    public static int imageRes;

    private TextView timerText;
    private TextView timerHint;
    private ProgressBar progressBar;
    /**
     * Speaks the start, pause and first-exercise prompts; onCreate creates and initialises it
     * before any button can call speak.
     */
    private TextToSpeaker tts = null;
    private SharedPreferences prefs;
    /**
     * Set by the pause, info, edit and exercise-row handlers; the next tick sees it and cancels
     * the countdown, which leaves remainingMillis at the last ticked value.
     */
    private boolean paused = false;
    /**
     * Marks that the screen is being left through an exercise row or back. The tick, finish and
     * onPause checks treat it the same as paused, and only startCountdown clears both flags.
     */
    private boolean leaving = false;
    /**
     * Time left on the start countdown, beginning at 10000 ms. onTick copies each reported value
     * here, so a countdown started after a pause continues from the last tick: pausing at 6400 ms
     * starts the next countdown at 6400 ms.
     */
    private long remainingMillis = 10000L;
    /**
     * The current countdown; startCountdown cancels it before replacing it, so two countdowns
     * never tick at once.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a countdown that was running, and cleared by onResume as
     * it restarts that countdown.
     */
    private boolean restartOnResume = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        //Admob:
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the Mobile Ads SDK; the completion callback is empty, so nothing here waits for
        // initialisation before loadAd runs.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // The listed id is registered as a test device through the global request configuration,
        // which applies to every ad request made after it.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);
        // The banner container is shown only when all four stored flags read false; each lookup
        // defaults to false for a missing key, so a store with none of these keys shows ads.
        if (!isPurchased(SubsActivity.PREF_SUB_MONTHLY) && !isPurchased(SubsActivity.PREF_SUB_YEARLY) && !isPurchased(SubsActivity.PREF_SUB_LIFETIME) && !isSettingOn(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adContainer.setVisibility(View.GONE);
        }
        // Posting defers loadAd until the container has been laid out, so getAdSize can read its
        // real width instead of zero.
        adContainer.post(this::loadAd);

        //Int Values:
        dayNumber =  "20";
        // The header views below and InfoDialog read these values, so they must be assigned before
        // the setText calls and before the info button can be tapped.
        dayTitleRes =  R.string.dia20;
        routineTitleRes = R.string.est_warm_01;
        coachRes = R.string.est_plans_03_desc;
        descRes = R.string.Desc_estiramientoa;
        planRes = R.string.est_plans_03;
        imageRes = R.drawable.est_plans_03;
        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(routineTitleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.textDia)).setText(dayNumber);

        //Workout Values:
        exerciseSeconds = "30";
        // Both durations are strings written straight into TextViews, so every row shows the same
        // 30.
        restSeconds = "15";
        // Exercises 7 to 12 repeat exercises 1 to 6 in the same order, and 13 to 15 come from the
        // stability set. Each slot reads its title and description from resources and its image
        // and video from constants.
        exerciseTitle1 = getResources().getString(R.string.z02);
        exerciseDesc1 = getResources().getString(R.string.Desc_z02);
        exerciseGif1 = ExerciseImages.exerciseImage02;
        exerciseVideo1 = StringConstants.exerciseVideo02;
        exerciseTitle2 = getResources().getString(R.string.z03);
        exerciseDesc2 = getResources().getString(R.string.Desc_z03);
        exerciseGif2 = ExerciseImages.exerciseImage03;
        exerciseVideo2 = StringConstants.exerciseVideo03;
        exerciseTitle3 = getResources().getString(R.string.z04);
        exerciseDesc3 = getResources().getString(R.string.Desc_z04);
        exerciseGif3 = ExerciseImages.exerciseImage04;
        exerciseVideo3 = StringConstants.exerciseVideo04;
        exerciseTitle4 = getResources().getString(R.string.z05);
        exerciseDesc4 = getResources().getString(R.string.Desc_z05);
        exerciseGif4 = ExerciseImages.exerciseImage05;
        exerciseVideo4 = StringConstants.exerciseVideo05;
        exerciseTitle5 = getResources().getString(R.string.z06);
        exerciseDesc5 = getResources().getString(R.string.Desc_z06);
        exerciseGif5 = ExerciseImages.exerciseImage06;
        exerciseVideo5 = StringConstants.exerciseVideo06;
        exerciseTitle6 = getResources().getString(R.string.z78);
        exerciseDesc6 = getResources().getString(R.string.Desc_z78);
        exerciseGif6 = ExerciseImages.exerciseImage78;
        exerciseVideo6 = StringConstants.exerciseVideo78;
        exerciseTitle7 = getResources().getString(R.string.z02);
        exerciseDesc7 = getResources().getString(R.string.Desc_z02);
        exerciseGif7 = ExerciseImages.exerciseImage02;
        exerciseVideo7 = StringConstants.exerciseVideo02;
        exerciseTitle8 = getResources().getString(R.string.z03);
        exerciseDesc8 = getResources().getString(R.string.Desc_z03);
        exerciseGif8 = ExerciseImages.exerciseImage03;
        exerciseVideo8 = StringConstants.exerciseVideo03;
        exerciseTitle9 = getResources().getString(R.string.z04);
        exerciseDesc9 = getResources().getString(R.string.Desc_z04);
        exerciseGif9 = ExerciseImages.exerciseImage04;
        exerciseVideo9 = StringConstants.exerciseVideo04;
        exerciseTitle10 = getResources().getString(R.string.z05);
        exerciseDesc10 = getResources().getString(R.string.Desc_z05);
        exerciseGif10 = ExerciseImages.exerciseImage05;
        exerciseVideo10 = StringConstants.exerciseVideo05;
        exerciseTitle11 = getResources().getString(R.string.z06);
        exerciseDesc11 = getResources().getString(R.string.Desc_z06);
        exerciseGif11 = ExerciseImages.exerciseImage06;
        exerciseVideo11 = StringConstants.exerciseVideo06;
        exerciseTitle12 = getResources().getString(R.string.z78);
        exerciseDesc12 = getResources().getString(R.string.Desc_z78);
        exerciseGif12 = ExerciseImages.exerciseImage78;
        exerciseVideo12 = StringConstants.exerciseVideo78;
        exerciseTitle13 = getResources().getString(R.string.est_06);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_06);
        exerciseGif13 = ExerciseImages.stabilityImage06;
        exerciseVideo13 = StringConstants.stabilityVideo06;
        exerciseTitle14 = getResources().getString(R.string.est_63);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_63);
        exerciseGif14 = ExerciseImages.stabilityImage63;
        exerciseVideo14 = StringConstants.stabilityVideo63;
        exerciseTitle15 = getResources().getString(R.string.est_49);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_49);
        exerciseGif15 = ExerciseImages.stabilityImage49;
        exerciseVideo15 = StringConstants.stabilityVideo49;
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
        // Glide loads each exercise image value into its row view, and with(this) ties each load
        // to this activity's lifecycle.
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(exerciseGif1).into(gifImageView01);
        GifImageView gifImageView023 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif2).into(gifImageView023);
        GifImageView gifImageView03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif3).into(gifImageView03);
        GifImageView gifImageView04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif4).into(gifImageView04);
        GifImageView gifImageView05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif5).into(gifImageView05);
        GifImageView gifImageView06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif6).into(gifImageView06);
        GifImageView gifImageView07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif7).into(gifImageView07);
        GifImageView gifImageView08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exerciseGif8).into(gifImageView08);
        GifImageView gifImageView09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exerciseGif9).into(gifImageView09);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exerciseGif10).into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exerciseGif11).into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exerciseGif12).into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exerciseGif13).into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exerciseGif14).into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(gifImageView15);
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
        // Each row opens the details of its exercise when tapped. The listeners below read the
        // static fields when the click happens, not when the listener is created.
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
// the player (app.stretch) plays these stretches
StretchRoutine.set(routineTitleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
        new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
        new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
        new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
        new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
StretchRoutine.planDay("EstPlan3", 20);

        // Every row listener follows one pattern: it sets paused and leaving so a running
        // countdown cancels on its next tick and onPause arranges no restart, then it starts
        // DetailActCls with that row's title, desc, gif and video extras.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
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
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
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
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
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
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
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
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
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
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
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
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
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
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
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
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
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
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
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
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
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
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        // Rows 13 to 15 pass the stability exercises, whose images and videos come from the
        // stability constants rather than the numbered exercise ones.
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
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
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        //Timer:
        progressBar = findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar shrinks in the reverse direction as each tick lowers its
        // progress.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerHint = findViewById(R.id.timer2);
        // The start prompt stays until the first tick clears the hint.
        timerHint.setText(R.string.start);
        tts = new TextToSpeaker();
        tts.init(this);

        //Botones:
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing takes the same path as the back key, which marks leaving and returns to
                // the plan screen.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither flag is set here, so a running countdown keeps ticking while the menu is
                // open.
                new MenuDialog(Dia20.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only paused is set, so onPause arranges no restart. The countdown stays stopped
                // after returning from settings until continuar is tapped.
                paused = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // The default preferences hold the voz and pito switches. This is a separate store from
        // getPrefs, which holds the purchase flags, and it must be assigned before the pause or
        // continue buttons can read it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // Constructing InfoDialog builds and shows the dialog, and the reference is not
                // kept afterwards.
                InfoDialog dlgInfo = new InfoDialog(Dia20.this);
            }
        });

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts or resumes from remainingMillis. A second tap while the countdown runs
                // cancels it and restarts from the last tick, so no time is lost.
                startCountdown();
            }
        });

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause prompt is spoken only when the voz preference is on, and that
                // preference defaults to true.
                if (prefs.getBoolean("voz", true)) {
                    String textPause = getResources().getString(R.string.sn_pause);

                    tts.speak(textPause);
                }
                // Setting the flag is enough: the next onTick sees it, cancels the countdown and
                // leaves remainingMillis at the last shown value.
                paused = true;
            }
        });

        Intent intent = getIntent();

        // Passes the launch intent through onNewIntent, the entry later intents take. This class
        // does not override it, so the inherited handling applies.
        onNewIntent(intent);
    }

    //FUNCIONES ADS:
    //1: (Ancho)
    private AdSize getAdSize() {
        // Converts the container width from pixels to density-independent pixels for the adaptive
        // banner: 1080 px at density 2.625 gives 411.4, which the cast truncates to 411 dp.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        // If the container has not been measured yet its width is 0, so the full screen width is
        // used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    //2: (LoadAd)
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Ad unit used by every banner request on this screen.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private void loadAd() {
        // A new AdView is built on each call, and removeAllViews clears any earlier one, so the
        // container holds a single banner.
        adView = new AdView(this);
        adView.setAdUnitId(AD_UNIT_ID);
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Request an anchored adaptive banner sized to the container width.
        AdSize adSize = getAdSize();
        // The size is set after the view is attached and before loadAd, because an AdView needs
        // its size before it can load.
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    //FUNCIONES TIMER:
    private void startCountdown() {
        // Both flags are cleared first; otherwise the first tick would see a flag still set from a
        // pause and cancel the new countdown at once.
        paused = false;
        leaving = false;
        if (countdown != null) countdown.cancel();
        // Built from remainingMillis with a 100 argument; onTick below derives one progress step
        // for each 100 ms left.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // A countdown that ends after a pause or an exit does nothing, so the workout
                // opens only after an uninterrupted run.
                if (paused || leaving) return;
                // The alert sound plays only when the pito preference is on, which defaults to
                // true.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // The spoken prompt is the first exercise's title, read from the static field
                    // that onCreate set.
                    String nextExercise = exerciseTitle1;
                    tts.speak(nextExercise);
                }
                progressBar.setProgress(0);
                // ActFrags opens with no transition, and finishAffinity closes this activity
                // together with those below it in the task that share its affinity, so back from
                // the workout does not return here.
                Intent intent = new Intent(Dia20.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || leaving) {
                    // cancel stops further ticks; remainingMillis keeps the value from the
                    // previous tick, which the next startCountdown uses.
                    cancel();
                } else {
                    // Integer division floors the seconds: 9950 ms shows 9, and the text reads 0
                    // for the whole last second.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerHint.setText("");
                    // One progress unit for each 100 ms, so 10000 ms gives 100 and 7350 ms gives
                    // 73.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }

            }
        };
        countdown.start();
        // The go prompt is spoken after each start, including resumes from continuar and the
        // restart from onResume.
        if (prefs.getBoolean("voz", true)) {
            String textGO = getResources().getString(R.string.start2);

            tts.speak(textGO);
        }
    }

    // CONFIGURATION
    public boolean isSettingOn(String key) {
        // Reads a boolean from the getPrefs store with false as the default. isPurchased reads the
        // same store in the same way, so the two differ only in the keys their callers pass.
        return getPrefs().getBoolean(key, false);
    }

    public boolean isPurchased(String sku) {
        return getPrefs().getBoolean(sku, false);
    }

    private SharedPreferences getPrefs() {
        // Private preferences file that holds the purchase and subscription flags; a missing file
        // or key reads as false.
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    @Override
    public void onBackPressed() {
        // leaving stops the countdown and keeps onPause from arranging a restart. The activity
        // then finishes and starts the plan screen itself instead of using the default back
        // handling.
        leaving = true;
        finish();
        Intent intent = new Intent(this, Plan3Est.class);
        startActivity(intent);
    }

    /**
     * Shows day and plan details in a full-width dialog anchored to the bottom. Everything it
     * displays comes from the static fields, so it must be opened after onCreate has set them.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background means only the layout's own background is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Set after setContentView, so the window spans the full width and wraps the height of
            // its content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textDia)).setText(dayNumber);
            ((TextView) dialog.findViewById(R.id.textPlanes)).setText(planRes);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(routineTitleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(coachRes);

            // OK only dismisses the dialog. paused stays set, so the countdown does not resume
            // until continuar is tapped.
            Button btnOk = dialog.findViewById(R.id.buttonOk);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // show comes last, after every text and the OK handler are in place.
            dialog.show();
        }
    }

    @Override
    public void onPause() {
        // The banner is paused here and resumed in onResume.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            // Only a countdown that is still running is cancelled and flagged; one already stopped
            // by paused or leaving stays stopped after the user returns.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting, so each countdown cancelled in onPause is
        // restarted exactly once.
        if (restartOnResume) {
            restartOnResume = false;
            // Restarts from remainingMillis, which holds the last value ticked before onPause.
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // The banner is destroyed before the activity goes away, so its resources are released
            // along with it.
            adView.destroy();
        }
        super.onDestroy();
    }
}
