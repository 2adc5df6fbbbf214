/*
 * Shows one mixed resistance-band routine of fifteen exercises with a ten-second lead-in countdown
 * that hands over to ActFrags when it runs out. onCreate reads the duration and level flags from
 * the Workout preferences to pick the description, the level label and the work and rest seconds.
 * It then fills the static exercise fields, binds them to the list rows and wires every button.
 * The interrupted and leaving flags are shared by the click handlers, the countdown ticks and
 * onPause/onResume: a handler that sets either one makes the countdown stop on its next tick and
 * keeps onPause from scheduling an automatic restart. A banner ad is requested after layout and
 * hidden when a subscription flag in MyPrf2023_1 is set, and its AdView follows the activity's
 * pause, resume and destroy calls.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent07;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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

import menu.ExerciseImages;
import menu.StringConstants;
import menu.MenuDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

public class Act07WMix extends AppCompatActivity {
    /**
     * Created and initialised in onCreate; the pause button, startCountdown and onFinish speak
     * through it when the voz preference is on.
     */
    private TextToSpeaker speech = null;
    /**
     * Set by the pause, info, edit and exercise-row handlers. While it is true, onTick cancels the
     * countdown and onFinish returns early, and only startCountdown clears it again.
     */
    private boolean interrupted = false;
    /**
     * Set by back/close and by the exercise rows. It stops the countdown the same way interrupted
     * does, and either flag keeps onPause from marking the countdown for restart.
     */
    private boolean leaving = false;
    /**
     * Handle to the Workout preference file, whose duration and level flags onCreate reads once
     * per creation.
     */
    SharedPreferences workoutPrefs;

    /**
     * Holds the banner; it is set to GONE when a subscription flag is set, and its measured width
     * sizes the ad.
     */
    private FrameLayout adContainer;
    /**
     * Replaced by a new instance on each loadBannerAd call and null until the posted load has run,
     * which is why every lifecycle method checks it before use.
     */
    private AdView adView;

    /**
     * Works out the width in dp that is passed to AdSize.a together with this activity.
     */
    private AdSize getCustomAdSize() {
        // The adaptive banner call takes a width in dp, so the container width in pixels is
        // divided by the display density: a 1080 px container at density 2.75 gives (int) 392.7 =
        // 392 dp.
        WindowManager wm = getWindowManager();
        android.view.Display display = wm.getDefaultDisplay();
        android.util.DisplayMetrics outMetrics = new android.util.DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float cw = adContainer.getWidth();
        // A container that is GONE or not yet laid out reports a width of 0, so the full screen
        // width in pixels is used in its place.
        if (cw == 0) cw = outMetrics.widthPixels;
        int adWidth = (int) (cw / density);
        // The SDK returns an anchored adaptive size whose height suits that dp width in the
        // current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private SharedPreferences getAppPrefs() {
        // The subscription flags live in this private file; readBoolPref and readBoolFlag both
        // read from it.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    private void loadBannerAd() {
        // The container is emptied before the new AdView is added, so repeated calls leave exactly
        // one banner child in it.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is set after the view is attached and, because of the post in onCreate, after
        // the first layout, so getCustomAdSize can read the real container width.
        AdSize adSize = getCustomAdSize();
        adView.setAdSize(adSize);

        // A default request; the test-device configuration set in onCreate applies to it.
        AdRequest adReq = new AdRequest.Builder().build();
        adView.loadAd(adReq);
    }

    /**
     * An absent key reads as false, so no stored purchase state counts as not subscribed.
     */
    public boolean readBoolPref(String key) {
        SharedPreferences p = getAppPrefs();
        return p.getBoolean(key, false);
    }

    /**
     * Same lookup as readBoolPref, on the same file and with the same false default.
     */
    public boolean readBoolFlag(String key) {
        SharedPreferences p = getAppPrefs();
        return p.getBoolean(key, false);
    }

    @Override
    public void onBackPressed() {
        // Marking leaving first makes onPause, which runs as this activity finishes, skip
        // scheduling a restart, and it makes any remaining tick cancel the countdown.
        leaving = true;
        finish();
        // The tab screen is started explicitly after finish, so back opens a new WokoutsActTabs
        // instead of just revealing whatever activity lay below.
        Intent intent1 = new Intent(this, WokoutsActTabs.class);
        startActivity(intent1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks this screen to portrait before the layout is inflated.
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        android.util.Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so nothing waits on it; the banner request below
        // proceeds whether or not initialisation has finished.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
        });

        // Later ad requests from this process treat the listed device ID as a test device.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration config = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(config);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags hides the banner area; it is shown only when all
        // four are false, which includes keys that were never stored.
        if (readBoolFlag(SubsActivity.PREF_SUB_MONTHLY) || readBoolFlag(SubsActivity.PREF_SUB_YEARLY) || readBoolFlag(SubsActivity.PREF_SUB_LIFETIME) || readBoolPref(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers the load until after the first layout pass so the container has a
        // measured width. The load runs whether the container is visible or GONE.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });


        // Each flag is read once here, so later changes to the Workout file reach this screen only
        // when it is created again.
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] check15min = {workoutPrefs.getBoolean("15min", false)};
        boolean[] check20min = {workoutPrefs.getBoolean("20min", false)};
        boolean[] check25min = {workoutPrefs.getBoolean("25min", false)};
        boolean[] checkLevel1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[] checkLevel2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] checkLevel3 = {workoutPrefs.getBoolean("level3", false)};

        // Duration is checked in the order 15, 20, 25 minutes and level in the order 1, 2, 3, so
        // the first true flag in each order wins. Within one duration every level keeps work plus
        // rest constant: 60 s for 15 minutes (20+40, 25+35, 30+30), 80 s for 20 minutes and 100 s
        // for 25 minutes.
        if (check15min[0]) {
            descRes = R.string.Desc_PorMusculo_15;
            if (checkLevel1[0]){
                levelRes = R.string.levelFacil;
                exerciseSecs = "20";
                restSecs = "40";
            }
            else if (checkLevel2[0]){
                levelRes = R.string.levelMedio;
                exerciseSecs = "25";
                restSecs = "35";
            }

            else if (checkLevel3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSecs = "30";
                restSecs = "30";
            }
        }

        else if (check20min[0]) {
            descRes = R.string.Desc_PorMusculo_20;
            // When a duration flag is set but no level flag is, only descRes changes here.
            // levelRes, exerciseSecs and restSecs, being static, keep what an earlier run in this
            // process stored.
            if (checkLevel1[0]){
                levelRes = R.string.levelFacil;
                exerciseSecs = "30";
                restSecs = "50";
            }

            else if (checkLevel2[0]){
                levelRes = R.string.levelMedio;
                exerciseSecs = "35";
                restSecs = "45";
            }

            else if (checkLevel3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSecs = "40";
                restSecs = "40";
            }
        }

        else if (check25min[0]) {
            descRes = R.string.Desc_PorMusculo_25;
            if (checkLevel1[0]){
                levelRes = R.string.levelFacil;
                exerciseSecs = "35";
                restSecs = "65";
            }
            else if (checkLevel2[0]){
                levelRes = R.string.levelMedio;
                exerciseSecs = "40";
                restSecs = "60";
            }
            else if (checkLevel3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSecs = "45";
                restSecs = "55";
            }
        }

        // The image, title and coach resources are fixed for this routine whatever duration and
        // level were chosen.
        imageRes = R.drawable.bandas_07;
        titleRes = R.string.clases_07;
        coachRes = R.string.coach_workout;

        // The header shows the routine picture and title along with the duration-specific
        // description and level label picked above.
        ImageView listImage = findViewById(R.id.image);
        listImage.setImageResource(imageRes);

        TextView titleView = findViewById(R.id.titulo);
        titleView.setText(titleRes);

        TextView descView = findViewById(R.id.desc);
        descView.setText(descRes);

        TextView levelView = findViewById(R.id.level);
        levelView.setText(levelRes);

        // Each exercise gets four static values: a title and a description from string resources,
        // a gif reference from ExerciseImages and a video reference from StringConstants. The row
        // click handlers read these fields later when they build the detail intent.
        title1 = getResources().getString(R.string.z11);
        desc1 = getResources().getString(R.string.Desc_z11);
        gif1 = ExerciseImages.exerciseImage11;
        video1 = StringConstants.exerciseVideo11;

        title2 = getResources().getString(R.string.z15);
        desc2 = getResources().getString(R.string.Desc_z15);
        gif2 = ExerciseImages.exerciseImage15;
        video2 = StringConstants.exerciseVideo15;

        title3 = getResources().getString(R.string.z32);
        desc3 = getResources().getString(R.string.Desc_z32);
        gif3 = ExerciseImages.exerciseImage32;
        video3 = StringConstants.exerciseVideo32;

        title4 = getResources().getString(R.string.z38);
        desc4 = getResources().getString(R.string.Desc_z38);
        gif4 = ExerciseImages.exerciseImage38;
        video4 = StringConstants.exerciseVideo38;

        title5 = getResources().getString(R.string.z39);
        desc5 = getResources().getString(R.string.Desc_z39);
        gif5 = ExerciseImages.exerciseImage39;
        video5 = StringConstants.exerciseVideo39;

        title6 = getResources().getString(R.string.z43);
        desc6 = getResources().getString(R.string.Desc_z43);
        gif6 = ExerciseImages.exerciseImage43;
        video6 = StringConstants.exerciseVideo43;

        // From the seventh exercise on, the title and the description come from the same string
        // resource, so the detail screen receives identical text for both.
        title7 = getResources().getString(R.string.bandas_18);
        desc7 = getResources().getString(R.string.bandas_18);
        gif7 = ExerciseImages.resistanceBandImage18;
        video7 = StringConstants.resistanceBandVideo18;

        title8 = getResources().getString(R.string.bandas_19);
        desc8 = getResources().getString(R.string.bandas_19);
        gif8 = ExerciseImages.resistanceBandImage19;
        video8 = StringConstants.resistanceBandVideo19;

        title9 = getResources().getString(R.string.bandas_20);
        desc9 = getResources().getString(R.string.bandas_20);
        gif9 = ExerciseImages.resistanceBandImage20;
        video9 = StringConstants.resistanceBandVideo20;

        title10 = getResources().getString(R.string.bandas_21);
        desc10 = getResources().getString(R.string.bandas_21);
        gif10 = ExerciseImages.resistanceBandImage21;
        video10 = StringConstants.resistanceBandVideo21;

        title11 = getResources().getString(R.string.bandas_22);
        desc11 = getResources().getString(R.string.bandas_22);
        gif11 = ExerciseImages.resistanceBandImage22;
        video11 = StringConstants.resistanceBandVideo22;

        title12 = getResources().getString(R.string.bandas_23);
        // Exercise 12 keeps its description in title12Alt, and exercises 13 to 15 keep theirs in
        // desc13Alt to desc15Alt. Their click handlers pass those fields as the desc extra.
        title12Alt = getResources().getString(R.string.bandas_23);
        gif12 = ExerciseImages.resistanceBandImage23;
        video12 = StringConstants.resistanceBandVideo23;

        title13 = getResources().getString(R.string.bandas_24);
        desc13Alt = getResources().getString(R.string.bandas_24);
        gif13 = ExerciseImages.resistanceBandImage24;
        video13 = StringConstants.resistanceBandVideo24;

        title14 = getResources().getString(R.string.bandas_25);
        desc14Alt = getResources().getString(R.string.bandas_25);
        gif14 = ExerciseImages.resistanceBandImage25;
        video14 = StringConstants.resistanceBandVideo25;

        title15 = getResources().getString(R.string.bandas_26);
        desc15Alt = getResources().getString(R.string.bandas_26);
        gif15 = ExerciseImages.resistanceBandImage26;
        video15 = StringConstants.resistanceBandVideo26;

        // Rows text01 to text15 take the titles in order. The n-th row view has to match the n-th
        // set of exercise fields for the list and the detail screen to agree.
        TextView listText1 = findViewById(R.id.text01);
        listText1.setText(title1);

        TextView listText2 = findViewById(R.id.text02);
        listText2.setText(title2);

        TextView listText3 = findViewById(R.id.text03);
        listText3.setText(title3);

        TextView listText4 = findViewById(R.id.text04);
        listText4.setText(title4);

        TextView listText5 = findViewById(R.id.text05);
        listText5.setText(title5);

        TextView listText6 = findViewById(R.id.text06);
        listText6.setText(title6);

        TextView listText7 = findViewById(R.id.text07);
        listText7.setText(title7);

        TextView listText8 = findViewById(R.id.text08);
        listText8.setText(title8);

        TextView listText9 = findViewById(R.id.text09);
        listText9.setText(title9);

        TextView listText10 = findViewById(R.id.text10);
        listText10.setText(title10);

        TextView listText11 = findViewById(R.id.text11);
        listText11.setText(title11);

        TextView listText12 = findViewById(R.id.text12);
        listText12.setText(title12);

        TextView listText13 = findViewById(R.id.text13);
        listText13.setText(title13);

        TextView listText14 = findViewById(R.id.text14);
        listText14.setText(title14);

        TextView listText15 = findViewById(R.id.text15);
        listText15.setText(title15);


        // Glide.with(this) ties each load to this activity's lifecycle; the gif fields are Strings
        // holding the references taken from ExerciseImages.
        GifImageView gif01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(gif1).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(gif2).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(gif3).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(gif4).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(gif5).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(gif6).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(gif7).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(gif8).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(gif9).into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        // The qualified Act07WMix.gif10 name is needed because the local GifImageView gif10
        // shadows the static String field of the same name; the same holds for rows 11 to 15.
        com.bumptech.glide.Glide.with(this).load(Act07WMix.gif10).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(Act07WMix.gif11).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(Act07WMix.gif12).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(Act07WMix.gif13).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(Act07WMix.gif14).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(Act07WMix.gif15).into(gif15);


        // Every row shows the same work time, the exerciseSecs text chosen by duration and level.
        // In this class the rest time appears only in the info dialog.
        TextView textViewSecs1 = findViewById(R.id.secs01);
        textViewSecs1.setText(exerciseSecs);

        TextView textViewSecs2 = findViewById(R.id.secs02);
        textViewSecs2.setText(exerciseSecs);

        TextView textViewSecs3 = findViewById(R.id.secs03);
        textViewSecs3.setText(exerciseSecs);

        TextView textViewSecs4 = findViewById(R.id.secs04);
        textViewSecs4.setText(exerciseSecs);

        TextView textViewSecs5 = findViewById(R.id.secs05);
        textViewSecs5.setText(exerciseSecs);

        TextView textViewSecs6 = findViewById(R.id.secs06);
        textViewSecs6.setText(exerciseSecs);

        TextView textViewSecs7 = findViewById(R.id.secs07);
        textViewSecs7.setText(exerciseSecs);

        TextView textViewSecs8 = findViewById(R.id.secs08);
        textViewSecs8.setText(exerciseSecs);

        TextView textViewSecs9 = findViewById(R.id.secs09);
        textViewSecs9.setText(exerciseSecs);

        TextView textViewSecs10 = findViewById(R.id.secs10);
        textViewSecs10.setText(exerciseSecs);

        TextView textViewSecs11 = findViewById(R.id.secs11);
        textViewSecs11.setText(exerciseSecs);

        TextView textViewSecs12 = findViewById(R.id.secs12);
        textViewSecs12.setText(exerciseSecs);

        TextView textViewSecs13 = findViewById(R.id.secs13);
        textViewSecs13.setText(exerciseSecs);

        TextView textViewSecs14 = findViewById(R.id.secs14);
        textViewSecs14.setText(exerciseSecs);

        TextView textViewSecs15 = findViewById(R.id.secs15);
        textViewSecs15.setText(exerciseSecs);


        // Each row layout is the click target that opens the detail screen for its exercise.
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

        // Opening a detail screen sets both flags. The countdown cancels on its next tick and
        // onPause schedules no restart, so on return the timer stays at its saved time until
        // continue is pressed.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                leaving = true;

                Intent detailIntent = new Intent(Act07WMix.this, DetailActCls.class);

                detailIntent.putExtra("titulo", title1);
                detailIntent.putExtra("desc", desc1);
                detailIntent.putExtra("gif", gif1);
                detailIntent.putExtra("video", video1);

                startActivity(detailIntent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                leaving = true;

                Intent detailIntent = new Intent(Act07WMix.this, DetailActCls.class);

                detailIntent.putExtra("titulo", title2);
                detailIntent.putExtra("desc", desc2);
                detailIntent.putExtra("gif", gif2);
                detailIntent.putExtra("video", video2);

                startActivity(detailIntent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                leaving = true;

                Intent detailIntent = new Intent(Act07WMix.this, DetailActCls.class);

                detailIntent.putExtra("titulo", title3);
                detailIntent.putExtra("desc", desc3);
                detailIntent.putExtra("gif", gif3);
                detailIntent.putExtra("video", video3);

                startActivity(detailIntent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                leaving = true;

                Intent detailIntent = new Intent(Act07WMix.this, DetailActCls.class);

                detailIntent.putExtra("titulo", title4);
                detailIntent.putExtra("desc", desc4);
                detailIntent.putExtra("gif", gif4);
                detailIntent.putExtra("video", video4);

                startActivity(detailIntent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                leaving = true;

                Intent detailIntent = new Intent(Act07WMix.this, DetailActCls.class);

                detailIntent.putExtra("titulo", title5);
                detailIntent.putExtra("desc", desc5);
                detailIntent.putExtra("gif", gif5);
                detailIntent.putExtra("video", video5);

                startActivity(detailIntent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                leaving = true;

                Intent detailIntent = new Intent(Act07WMix.this, DetailActCls.class);

                detailIntent.putExtra("titulo", title6);
                detailIntent.putExtra("desc", desc6);
                detailIntent.putExtra("gif", gif6);
                detailIntent.putExtra("video", video6);

                startActivity(detailIntent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                leaving = true;

                Intent detailIntent = new Intent(Act07WMix.this, DetailActCls.class);

                detailIntent.putExtra("titulo", title7);
                detailIntent.putExtra("desc", desc7);
                detailIntent.putExtra("gif", gif7);
                detailIntent.putExtra("video", video7);

                startActivity(detailIntent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                leaving = true;

                Intent detailIntent = new Intent(Act07WMix.this, DetailActCls.class);

                detailIntent.putExtra("titulo", title8);
                detailIntent.putExtra("desc", desc8);
                detailIntent.putExtra("gif", gif8);
                detailIntent.putExtra("video", video8);

                startActivity(detailIntent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                leaving = true;

                Intent detailIntent = new Intent(Act07WMix.this, DetailActCls.class);

                detailIntent.putExtra("titulo", title9);
                detailIntent.putExtra("desc", desc9);
                detailIntent.putExtra("gif", gif9);
                detailIntent.putExtra("video", video9);

                startActivity(detailIntent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                leaving = true;

                Intent detailIntent = new Intent(Act07WMix.this, DetailActCls.class);

                detailIntent.putExtra("titulo", title10);
                detailIntent.putExtra("desc", desc10);
                // Inside the anonymous class the captured local gif10 view is also in scope, so
                // the qualified name is what picks the static String field.
                detailIntent.putExtra("gif", Act07WMix.gif10);
                detailIntent.putExtra("video", video10);

                startActivity(detailIntent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                leaving = true;

                Intent detailIntent = new Intent(Act07WMix.this, DetailActCls.class);

                detailIntent.putExtra("titulo", title11);
                detailIntent.putExtra("desc", desc11);
                detailIntent.putExtra("gif", Act07WMix.gif11);
                detailIntent.putExtra("video", video11);

                startActivity(detailIntent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                leaving = true;

                Intent detailIntent = new Intent(Act07WMix.this, DetailActCls.class);

                detailIntent.putExtra("titulo", title12);
                // For this row the desc extra is title12Alt, which holds the same bandas_23 text
                // as the title.
                detailIntent.putExtra("desc", title12Alt);
                detailIntent.putExtra("gif", Act07WMix.gif12);
                detailIntent.putExtra("video", video12);

                startActivity(detailIntent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                leaving = true;

                Intent detailIntent = new Intent(Act07WMix.this, DetailActCls.class);

                detailIntent.putExtra("titulo", title13);
                // From this row on, the description comes from the desc13Alt to desc15Alt fields
                // rather than descN.
                detailIntent.putExtra("desc", desc13Alt);
                detailIntent.putExtra("gif", Act07WMix.gif13);
                detailIntent.putExtra("video", video13);

                startActivity(detailIntent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                leaving = true;

                Intent detailIntent = new Intent(Act07WMix.this, DetailActCls.class);

                detailIntent.putExtra("titulo", title14);
                detailIntent.putExtra("desc", desc14Alt);
                detailIntent.putExtra("gif", Act07WMix.gif14);
                detailIntent.putExtra("video", video14);

                startActivity(detailIntent);
            }
        });


        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                leaving = true;

                Intent detailIntent = new Intent(Act07WMix.this, DetailActCls.class);

                detailIntent.putExtra("titulo", title15);
                detailIntent.putExtra("desc", desc15Alt);
                detailIntent.putExtra("gif", Act07WMix.gif15);
                detailIntent.putExtra("video", video15);

                startActivity(detailIntent);
            }
        });



        // Inicialización del temporizador
        countdownBar = findViewById(R.id.progressBar);
        // Rotating the bar by 180 degrees draws it mirrored, so it empties from the opposite end
        // as the progress value falls.
        countdownBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // The label shows the start prompt until the first tick clears it.
        timerLabel.setText(R.string.start);
        speech = new TextToSpeaker();
        // The speaker is initialised here, before any handler that calls speak can run.
        speech.init(this);

        // Inicialización del botón close
        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)
            {
                // The close icon goes through onBackPressed, so it sets leaving and opens the
                // workout tabs exactly as the back key does.
                onBackPressed();
            }
        });

        // Inicialización del botón menú
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)
            {
                // The menu dialog leaves both flags untouched, so a running countdown keeps going
                // behind it.
                new MenuDialog(Act07WMix.this);
            }
        });

        // Inicialización del botón info
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)
            {
                // Raising interrupted stops the countdown on its next tick. Nothing in the dialog
                // clears it, so after the dialog closes the timer waits for continue.
                interrupted = true;
                // InfoDialog is a non-static inner class, hence the outer-instance creation
                // syntax; its constructor builds the dialog and shows it at once.
                Act07WMix.this.new InfoDialog(Act07WMix.this);
            }
        });

        // Inicializar el botón de Editar Perfil
        ImageView editButton = findViewById(R.id.buttonEditar);
        editButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Only interrupted is set here, which is enough both to stop the countdown and to
                // keep onPause from scheduling a restart while the settings screen covers this
                // one.
                interrupted = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Consulta de preferencias mediante PreferenceManager (especificamente el sonido)
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Inicialización del botón continuar
        ImageView botonStart = findViewById(R.id.continuar);
        botonStart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Continue starts a new countdown from the saved timeLeftInMilis, so after a pause
                // it picks up where the last tick left off instead of starting again at ten
                // seconds.
                startCountdown();
            }
        });

        // Inicialización del botón esperar
        ImageView botonPause = findViewById(R.id.pausa);
        botonPause.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Voice is on unless voz is stored as false. Pause only raises interrupted; the
                // countdown cancels itself on its next tick, within about 100 ms, and keeps the
                // remaining time it last stored.
                if (prefs. getBoolean("voz", true)){String textoVoz1 = getResources().getString(R.string.sn_pause);
                    speech.speak(textoVoz1);}
                interrupted = true;
            }
        });
        onNewIntent(getIntent());
    }

    // Clase para el dialogo de información de la rutina
    public class InfoDialog {
        /**
         * The dialog reads the static titleRes, descRes, exerciseSecs and restSecs, so it shows
         * whatever onCreate last stored in them.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // Dropping the title bar and giving the window a transparent background lets
            // dialog_info supply its own look. The dialog spans the full width, sizes to its
            // content and sits at the bottom with the DialogAnimation style.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Because the dialog is cancelable, back or a touch outside also closes it, besides
            // the OK button.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSecs);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSecs);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * The banner is destroyed before the activity goes away; the null check covers an activity
     * destroyed before the posted load created the AdView.
     */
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
        if (countdown != null && !(interrupted || leaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The restart flag is cleared before startCountdown, so each pause produces at most one
        // automatic restart, and it resumes from the saved remaining time.
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    // Metodo para iniciar el temporizador principal
    private void startCountdown(){
        // Both flags are cleared first; otherwise the new countdown's first tick would see them
        // and cancel it straight away.
        interrupted = false;
        leaving = false;
        // Any previous countdown is cancelled so that only one updates the views and
        // timeLeftInMilis.
        if (countdown != null) countdown.cancel();
        // Runs from the saved remaining time with a 100 ms interval. Storing millisUntilFinished
        // on each tick is what lets a later start continue from that point. At 7350 ms left, for
        // example, the text shows 7350 / 1000 = 7 and the bar gets 7350 / 100 = 73.
        countdown = new TickCountdown(timeLeftInMilis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stopping is cooperative: handlers only set flags, and the next tick cancels here
                // without changing timeLeftInMilis, so the shown time and the saved time stay in
                // step.
                if (interrupted || leaving) {
                    cancel();
                } else {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerLabel.setText("");
                    int progress = (int) (millisUntilFinished / 100);
                    countdownBar.setProgress(progress);
                    timeLeftInMilis = millisUntilFinished;
                }
            }
            @Override
            public void onFinish() {
                // A countdown stopped through the flags never leads on to the workout screen, even
                // if its end is reached.
                if (interrupted || leaving) return;
                // Temporizador finalizado... Inicio de siguiente actividad
                if (prefs.getBoolean("pito", true)) {AlertSound.playAlert(getApplicationContext());}
                // The title of the first exercise is announced as the workout begins.
                if (prefs.getBoolean("voz", true)){String textoVoz1 = title1;
                    speech.speak(textoVoz1);}
                countdownBar.setProgress(0);
                // ActFrags starts without a transition animation, and finishAffinity then closes
                // this activity and the ones below it in the task that share its affinity, so back
                // from the workout does not come here.
                Intent intent3 = new Intent(Act07WMix.this, ActFrags.class);
                startActivity(intent3);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();
        // The start announcement is spoken every time a countdown begins, including an automatic
        // restart from onResume.
        if (prefs.getBoolean("voz", true)){
            String textoVoz1 = getResources().getString(R.string.start2);
            speech.speak(textoVoz1);}
    }

    // Variables para el temporizador and sound
    private TextView timerText;
    /**
     * Shows the start prompt until the first tick sets it to an empty string.
     */
    private TextView timerLabel;
    /**
     * Receives the remaining milliseconds divided by 100, so a full ten-second start gives 100 and
     * the value falls toward 0 as the time runs down.
     */
    private ProgressBar countdownBar;
    /**
     * The default preference file holding the voz and pito switches; assigned in onCreate before
     * any handler that reads it can run.
     */
    private SharedPreferences prefs;
    /**
     * Remaining lead-in time in ms. It starts at 10000 for each new instance, and onTick lowers
     * it; nothing in this class sets it back to 10000 within the same instance.
     */
    private long timeLeftInMilis = 10000;
    /**
     * Null until the first start, which is why onPause checks it before cancelling.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause and consumed once by onResume.
     */
    private boolean restartOnResume = false;

    // Variables de la rutina: recursos, textos, gifs y videos de los ejercicios
    public static int imageRes;
    /**
     * These static fields are shared by every instance and readable from other classes. Each
     * onCreate overwrites the exercise and resource fields, while the duration-dependent ones
     * change only when a matching flag is found.
     */
    public static int titleRes;
    /**
     * Title, description, gif and video strings for each exercise, with the descriptions of
     * exercises 12 to 15 kept in title12Alt and desc13Alt to desc15Alt. exerciseSecs and restSecs
     * hold the seconds as display text.
     */
    public static String title1, title2, title3, title4, title5, title6, title7, title8, title9, title10, title11, title12, title12Alt, title13, title14, desc13Alt, title15,
            desc14Alt, desc15Alt, desc1, desc2, desc3, desc4, desc5, desc6, desc7, desc8, desc9, desc10, desc11, gif1, gif2, gif3, gif4, gif5, gif6, gif7, gif8, gif9, gif10, gif11, gif12,
            gif13, gif14, gif15, video1, video2, video3, video4, video5, video6, video7, video8, video9, video10, video11, video12, video13, video14, video15, exerciseSecs, restSecs;
    /**
     * String resource IDs: descRes and levelRes are chosen by duration and level and also feed the
     * info dialog, while coachRes is fixed in onCreate.
     */
    public static int descRes, levelRes, coachRes;
}
