/*
 * Shows the day-3 workout screen of fifteen exercises and runs a start countdown that hands over
 * to ActFrags. onCreate reads the Plan01 preferences to choose a level (exercise and rest seconds)
 * and an equipment set (which fifteen exercises), stores those choices in public static fields,
 * fills the views from them and wires every button. Tapping an exercise row opens DetailActCls,
 * and tapping start calls startTimer, whose countdown updates the timer and progress views on each
 * tick. When the countdown finishes it can beep and speak, then starts ActFrags and finishes this
 * task's affinity. The interrupted and navigating flags are shared by the click handlers, the
 * countdown callbacks and onPause/onResume: either flag stops the countdown at its next tick and
 * blocks the automatic restart after a pause. A banner ad is requested after layout and stays
 * visible unless a subscription flag is set in MyPrf2023_1.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia03;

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
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.Plan1Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan4.Plan4Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan7.Plan7Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Keeps the countdown, views and flags in instance fields, and the plan and exercise data in
 * public static fields that onCreate overwrites on every creation. Because those fields are
 * static, the last values written stay on the class after the activity finishes.
 */
public class Dia03ActTime extends AppCompatActivity {

    /**
     * A new AdView is created on each loadAd call, so it is null until the posted loadAd has run;
     * the lifecycle methods check for null before pausing, resuming or destroying it.
     */
    private AdView adView;
    /**
     * Assigned in onCreate before the posted loadAd runs, which adSize depends on when it reads
     * the container width.
     */
    private FrameLayout adContainer;


    /**
     * Converts the container width from pixels to density-independent pixels and asks for an
     * anchored adaptive banner in the current orientation. Example: a container 1080 px wide at
     * density 3.0 gives 360.
     */
    private AdSize adSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // A width of 0 means the container has not been sized, which is also the case while it is
        // GONE; the screen width in pixels is used instead, so the banner spans the display.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates: 1079 px at density 2.75 is 392.36, which becomes 392.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Both subscription checks read this private file; a missing key counts as false, so the
     * banner stays visible until a flag has been written here.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }


    /**
     * Swaps whatever the container holds for a new AdView, then sets the unit id and size and
     * requests an ad. The size has to be set on the view before loadAd is called on it, so adSize
     * runs before the request. Removing the old children first means that repeated calls leave
     * only one banner.
     */
    private void loadAd() {
        String adId;

        adId = "ca-app-pub-0000000000000000/0000000000";

        adView = new AdView(this);
        adView.setAdUnitId(adId);
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = adSize();

        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }


    /**
     * Returns the stored boolean for the key, or false when it is absent.
     */
    public boolean hasFlagSet(String key) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Reads from the same file, with the same false default, as hasFlagSet; onCreate combines the
     * two over the four subscription keys.
     */
    public boolean hasPrefFlag(String flag) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(flag, false);
    }

    /**
     * Builds the whole screen in one pass: ads, level and equipment choice, fifteen exercise rows,
     * timer views and buttons. Order matters here. setContentView has to run before any
     * findViewById, and the level and equipment branches have to fill the static fields before the
     * views and listeners read them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the Mobile Ads SDK. The completion listener is empty, so nothing waits for
        // initialization before the posted loadAd requests an ad.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                }
        );

        // The listed device id is registered as a test device and applies to ad requests made
        // after this call, including the one the posted loadAd makes.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);


        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags hides the banner; with none set it is shown.
        if (
                hasPrefFlag(SubsActivity.PREF_SUB_MONTHLY) ||
                        hasPrefFlag(SubsActivity.PREF_SUB_YEARLY) ||
                        hasPrefFlag(SubsActivity.PREF_SUB_LIFETIME) ||
                        hasFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {

            adContainer.setVisibility(View.GONE);

        } else {

            adContainer.setVisibility(View.VISIBLE);
        }


        // Posting defers loadAd until the container has been attached and laid out, so adSize can
        // read a real width. The ad is requested whether or not the container was hidden above.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });



        // Plan01 holds the user's level and equipment choice. When the keys are absent, level1 and
        // equip1 default to true, so a fresh install gets the first branch of each.
        preferences2 = getSharedPreferences("Plan01", Context.MODE_PRIVATE);
        final boolean[] level1Active = {preferences2.getBoolean("level1", true)};
        final boolean[] level2Active = {preferences2.getBoolean("level2", false)};
        final boolean[] level3Active = {preferences2.getBoolean("level3", false)};
        boolean[] equipment1Active = {preferences2.getBoolean("equip1", true)};
        boolean[] equipment2Active = {preferences2.getBoolean("equip2", false)};

        // The first true flag wins, so if several are stored true the lower level is used. Each
        // pair of exercise and rest seconds adds up to 100: 35+65, 40+60 and 45+55. If all three
        // flags are false, no field changes and each keeps what an earlier onCreate stored, or
        // null and 0 on a first run.
        if (level1Active[0]) {
            levelNameRes = R.string.levelFacil;
            exerciseSeconds = "35";
            restSeconds = "65";
        } else if (level2Active[0]) {
            levelNameRes = R.string.levelMedio;
            exerciseSeconds = "40";
            restSeconds = "60";
        } else if (level3Active[0]) {
            levelNameRes = R.string.levelDificil;
            exerciseSeconds = "45";
            restSeconds = "55";
        }

        // Day, routine name, picture, plan, coach and description are fixed for this screen,
        // whatever the level or equipment.
        dayNumber = "3";
        dayRes = R.string.dia3;
        routineNameRes = R.string.Full_Body;

        imageRes = R.drawable.clases_11;
        planNameRes = R.string.planes_01;
        coachRes = R.string.planes_01_coach;
        descriptionRes = R.string.Desc_PorMusculo_25;

        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(routineNameRes);
        ((TextView) findViewById(R.id.desc)).setText(descriptionRes);
        ((TextView) findViewById(R.id.level)).setText(levelNameRes);
        ((TextView) findViewById(R.id.textDia)).setText(dayNumber);

        // The equipment choice decides which exercises fill the title, description, gif and video
        // fields, and equip1 wins over equip2. If both are false the fields keep their earlier
        // values. Slot N feeds row N's text, gif N and the detail screen that row N opens.
        if (equipment1Active[0]) {


            equipmentLabel = getResources().getString(R.string.sinEquipo);

            exerciseTitle1 = getResources().getString(R.string.z02);
            exerciseDesc1 = getResources().getString(R.string.Desc_z02);
            exerciseGif1 = ExerciseImages.exerciseImage02;
            exerciseVideo1 = StringConstants.exerciseVideo02;

            exerciseTitle2 = getResources().getString(R.string.z15);
            exerciseDesc2 = getResources().getString(R.string.Desc_z15);
            exerciseGif2 = ExerciseImages.exerciseImage15;
            exerciseVideo2 = StringConstants.exerciseVideo15;

            exerciseTitle3 = getResources().getString(R.string.z23);
            exerciseDesc3 = getResources().getString(R.string.Desc_z23);
            exerciseGif3 = ExerciseImages.exerciseImage23;
            exerciseVideo3 = StringConstants.exerciseVideo23;

            exerciseTitle4 = getResources().getString(R.string.z33);
            exerciseDesc4 = getResources().getString(R.string.Desc_z33);
            exerciseGif4 = ExerciseImages.exerciseImage33;
            exerciseVideo4 = StringConstants.exerciseVideo33;

            exerciseTitle5 = getResources().getString(R.string.z38);
            exerciseDesc5 = getResources().getString(R.string.Desc_z38);
            exerciseGif5 = ExerciseImages.exerciseImage38;
            exerciseVideo5 = StringConstants.exerciseVideo38;

            exerciseTitle6 = getResources().getString(R.string.z43);
            exerciseDesc6 = getResources().getString(R.string.Desc_z43);
            exerciseGif6 = ExerciseImages.exerciseImage43;
            exerciseVideo6 = StringConstants.exerciseVideo43;

            exerciseTitle7 = getResources().getString(R.string.z45);
            exerciseDesc7 = getResources().getString(R.string.Desc_z45);
            exerciseGif7 = ExerciseImages.exerciseImage45;
            exerciseVideo7 = StringConstants.exerciseVideo45;

            exerciseTitle8 = getResources().getString(R.string.z52);
            exerciseDesc8 = getResources().getString(R.string.Desc_z52);
            exerciseGif8 = ExerciseImages.exerciseImage52;
            exerciseVideo8 = StringConstants.exerciseVideo52;

            exerciseTitle9 = getResources().getString(R.string.z60);
            exerciseDesc9 = getResources().getString(R.string.Desc_z60);
            exerciseGif9 = ExerciseImages.exerciseImage60;
            exerciseVideo9 = StringConstants.exerciseVideo60;

            exerciseTitle10 = getResources().getString(R.string.z61);
            exerciseDesc10 = getResources().getString(R.string.Desc_z61);
            exerciseGif10 = ExerciseImages.exerciseImage61;
            exerciseVideo10 = StringConstants.exerciseVideo61;

            exerciseTitle11 = getResources().getString(R.string.z65);
            exerciseDesc11 = getResources().getString(R.string.Desc_z65);
            exerciseGif11 = ExerciseImages.exerciseImage65;
            exerciseVideo11 = StringConstants.exerciseVideo65;

            exerciseTitle12 = getResources().getString(R.string.z70);
            exerciseDesc12 = getResources().getString(R.string.Desc_z70);
            exerciseGif12 = ExerciseImages.exerciseImage70;
            exerciseVideo12 = StringConstants.exerciseVideo70;

            exerciseTitle13 = getResources().getString(R.string.z78);
            exerciseDesc13 = getResources().getString(R.string.Desc_z78);
            exerciseGif13 = ExerciseImages.exerciseImage78;
            exerciseVideo13 = StringConstants.exerciseVideo78;

            exerciseTitle14 = getResources().getString(R.string.z80);
            exerciseDesc14 = getResources().getString(R.string.Desc_z80);
            exerciseGif14 = ExerciseImages.exerciseImage80;
            exerciseVideo14 = StringConstants.exerciseVideo80;

            exerciseTitle15 = getResources().getString(R.string.z95);
            exerciseDesc15 = getResources().getString(R.string.Desc_z95);
            exerciseGif15 = ExerciseImages.exerciseImage95;
            exerciseVideo15 = StringConstants.exerciseVideo95;

        } else if (equipment2Active[0]) {

            equipmentLabel = getResources().getString(R.string.bandas);

            exerciseTitle1 = getResources().getString(R.string.bandas_31);
            exerciseDesc1 = getResources().getString(R.string.bandas_31);
            exerciseGif1 = ExerciseImages.resistanceBandImage31;
            exerciseVideo1 = StringConstants.resistanceBandVideo31;

            exerciseTitle2 = getResources().getString(R.string.bandas_30);
            exerciseDesc2 = getResources().getString(R.string.bandas_30);
            exerciseGif2 = ExerciseImages.resistanceBandImage30;
            exerciseVideo2 = StringConstants.resistanceBandVideo30;

            exerciseTitle3 = getResources().getString(R.string.bandas_25);
            exerciseDesc3 = getResources().getString(R.string.bandas_25);
            exerciseGif3 = ExerciseImages.resistanceBandImage25;
            exerciseVideo3 = StringConstants.resistanceBandVideo25;

            exerciseTitle4 = getResources().getString(R.string.bandas_15);
            exerciseDesc4 = getResources().getString(R.string.bandas_15);
            exerciseGif4 = ExerciseImages.resistanceBandImage15;
            exerciseVideo4 = StringConstants.resistanceBandVideo15;

            exerciseTitle5 = getResources().getString(R.string.bandas_14);
            exerciseDesc5 = getResources().getString(R.string.bandas_14);
            exerciseGif5 = ExerciseImages.resistanceBandImage14;
            exerciseVideo5 = StringConstants.resistanceBandVideo14;

            exerciseTitle6 = getResources().getString(R.string.bandas_01);
            exerciseDesc6 = getResources().getString(R.string.bandas_01);
            exerciseGif6 = ExerciseImages.resistanceBandImage01;
            exerciseVideo6 = StringConstants.resistanceBandVideo01;

            exerciseTitle7 = getResources().getString(R.string.bandas_04);
            exerciseDesc7 = getResources().getString(R.string.bandas_04);
            exerciseGif7 = ExerciseImages.resistanceBandImage04;
            exerciseVideo7 = StringConstants.resistanceBandVideo04;

            exerciseTitle8 = getResources().getString(R.string.bandas_11);
            exerciseDesc8 = getResources().getString(R.string.bandas_11);
            exerciseGif8 = ExerciseImages.resistanceBandImage11;
            exerciseVideo8 = StringConstants.resistanceBandVideo11;

            exerciseTitle9 = getResources().getString(R.string.bandas_12);
            exerciseDesc9 = getResources().getString(R.string.bandas_12);
            exerciseGif9 = ExerciseImages.resistanceBandImage12;
            exerciseVideo9 = StringConstants.resistanceBandVideo12;

            exerciseTitle10 = getResources().getString(R.string.bandas_13);
            exerciseDesc10 = getResources().getString(R.string.bandas_13);
            exerciseGif10 = ExerciseImages.resistanceBandImage13;
            exerciseVideo10 = StringConstants.resistanceBandVideo13;

            exerciseTitle11 = getResources().getString(R.string.bandas_15);
            exerciseDesc11 = getResources().getString(R.string.bandas_15);
            exerciseGif11 = ExerciseImages.resistanceBandImage15;
            exerciseVideo11 = StringConstants.resistanceBandVideo15;

            exerciseTitle12 = getResources().getString(R.string.bandas_14);
            exerciseDesc12 = getResources().getString(R.string.bandas_14);
            exerciseGif12 = ExerciseImages.resistanceBandImage14;
            exerciseVideo12 = StringConstants.resistanceBandVideo14;

            exerciseTitle13 = getResources().getString(R.string.bandas_15);
            exerciseDesc13 = getResources().getString(R.string.bandas_15);
            exerciseGif13 = ExerciseImages.resistanceBandImage15;
            exerciseVideo13 = StringConstants.resistanceBandVideo15;

            exerciseTitle14 = getResources().getString(R.string.bandas_14);
            exerciseDesc14 = getResources().getString(R.string.bandas_14);
            exerciseGif14 = ExerciseImages.resistanceBandImage14;
            exerciseVideo14 = StringConstants.resistanceBandVideo14;

            exerciseTitle15 = getResources().getString(R.string.bandas_15);
            exerciseDesc15 = getResources().getString(R.string.bandas_15);
            exerciseGif15 = ExerciseImages.resistanceBandImage15;
            exerciseVideo15 = StringConstants.resistanceBandVideo15;

        }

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

        // The gif views are looked up one by one so that each can be paired with the slot of the
        // same number in the Glide calls below.
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        GifImageView gifImageView02 = findViewById(R.id.gif02);
        GifImageView gifImageView03 = findViewById(R.id.gif03);
        GifImageView gifImageView04 = findViewById(R.id.gif04);
        GifImageView gifImageView05 = findViewById(R.id.gif05);

        GifImageView gifImageView06 = findViewById(R.id.gif06);
        GifImageView gifImageView07 = findViewById(R.id.gif07);
        GifImageView gifImageView08 = findViewById(R.id.gif08);
        GifImageView gifImageView09 = findViewById(R.id.gif09);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);

        // Glide loads each gif source into its view without blocking, so onCreate does not wait
        // for the images to appear.
        Glide.with(this).load(exerciseGif1).into(gifImageView01);
        Glide.with(this).load(exerciseGif2).into(gifImageView02);
        Glide.with(this).load(exerciseGif3).into(gifImageView03);
        Glide.with(this).load(exerciseGif4).into(gifImageView04);
        Glide.with(this).load(exerciseGif5).into(gifImageView05);
        Glide.with(this).load(exerciseGif6).into(gifImageView06);
        Glide.with(this).load(exerciseGif7).into(gifImageView07);
        Glide.with(this).load(exerciseGif8).into(gifImageView08);
        Glide.with(this).load(exerciseGif9).into(gifImageView09);
        Glide.with(this).load(exerciseGif10).into(gifImageView10);
        Glide.with(this).load(exerciseGif11).into(gifImageView11);
        Glide.with(this).load(exerciseGif12).into(gifImageView12);
        Glide.with(this).load(exerciseGif13).into(gifImageView13);
        Glide.with(this).load(exerciseGif14).into(gifImageView14);
        Glide.with(this).load(exerciseGif15).into(gifImageView15);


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

        // Each whole row is the tap target. Every row's seconds label was just set to the same
        // exerciseSeconds value from the level, for example 40 for level2.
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

        // Setting both flags stops a running countdown at its next tick and keeps onPause from
        // arming a restart, so after returning from the detail screen the timer stays stopped
        // until start is tapped. The four extras carry slot 1's title, description, gif and video
        // under the keys titulo, desc, gif and video.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                interrupted = true;
                navigating = true;
                Intent intent = new Intent(Dia03ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        // Works the same way as row 1 but sends slot 2; each later row does the same with its own
        // slot number.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                interrupted = true;
                navigating = true;
                Intent intent = new Intent(Dia03ActTime.this, DetailActCls.class);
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

                interrupted = true;
                navigating = true;
                Intent intent = new Intent(Dia03ActTime.this, DetailActCls.class);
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

                interrupted = true;
                navigating = true;
                Intent intent = new Intent(Dia03ActTime.this, DetailActCls.class);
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

                interrupted = true;
                navigating = true;
                Intent intent = new Intent(Dia03ActTime.this, DetailActCls.class);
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

                interrupted = true;
                navigating = true;
                Intent intent = new Intent(Dia03ActTime.this, DetailActCls.class);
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

                interrupted = true;
                navigating = true;
                Intent intent = new Intent(Dia03ActTime.this, DetailActCls.class);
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

                interrupted = true;
                navigating = true;
                Intent intent = new Intent(Dia03ActTime.this, DetailActCls.class);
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

                interrupted = true;
                navigating = true;
                Intent intent = new Intent(Dia03ActTime.this, DetailActCls.class);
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

                interrupted = true;
                navigating = true;
                Intent intent = new Intent(Dia03ActTime.this, DetailActCls.class);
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

                interrupted = true;
                navigating = true;
                Intent intent = new Intent(Dia03ActTime.this, DetailActCls.class);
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

                interrupted = true;
                navigating = true;
                Intent intent = new Intent(Dia03ActTime.this, DetailActCls.class);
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

                interrupted = true;
                navigating = true;
                Intent intent = new Intent(Dia03ActTime.this, DetailActCls.class);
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

                interrupted = true;
                navigating = true;
                Intent intent = new Intent(Dia03ActTime.this, DetailActCls.class);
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

                interrupted = true;
                navigating = true;
                Intent intent = new Intent(Dia03ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });


        progressBar = findViewById(R.id.progressBar);
        // Turning the bar 180 degrees makes its fill run from the opposite end. Progress itself
        // shrinks as time runs out.
        progressBar.setRotation(180);
        timerView = findViewById(R.id.timer);
        timerSubtext = findViewById(R.id.timer2);
        // The start prompt stays here until the first active tick clears it.
        timerSubtext.setText(R.string.start);

        // One speaker is shared by the pause handler, startTimer and the finish callback, and all
        // of them assume it was created here.
        speech = new TextToSpeaker();
        speech.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Goes through the overridden onBackPressed, so closing also reopens the plan
                // screen for the stored level.
                onBackPressed();
            }
        });

        ImageView buttonMore = findViewById(R.id.buttonMenu);
        buttonMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // No flag is set here, so a running countdown keeps going while the menu is shown.
                new MenuDialog(Dia03ActTime.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only interrupted is set, but either flag is enough to stop the countdown and
                // block the automatic restart in onPause.
                interrupted = true;


                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // The default preferences hold the voz (voice) and pito (beep) switches, and each is
        // treated as on when absent. The handlers and the countdown read this field later.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stops the countdown at its next tick before the info dialog opens; dismissing
                // the dialog does not restart it.
                interrupted = true;

                new PlanInfoDialog(Dia03ActTime.this);
            }
        });

        ImageView buttonStart = findViewById(R.id.continuar);
        buttonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new countdown from the remaining time, so tapping start after
                // a pause continues where it stopped instead of starting again from 10 seconds.
                startTimer();
            }
        });

        ImageView buttonPause = findViewById(R.id.pausa);

        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Spoken only when voz is on or unset.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String frase6 = getResources().getString(R.string.sn_pause);
                    speech.speak(frase6);
                }

                // The countdown sees this on its next tick and cancels itself, and timeLeftMs
                // keeps the last ticked value for the next start.
                interrupted = true;
            }
        });
        // Passes the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());
    }

    /**
     * Creating an instance builds and shows the dialog right away, and nothing keeps the
     * reference. As an inner class it reads the day, plan, routine, description and seconds fields
     * that onCreate filled.
     */
    public class PlanInfoDialog {

        PlanInfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            // The title feature has to be requested before setContentView; the platform rejects
            // feature requests once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // With a transparent background only the layout's own drawing shows. The window is
            // full width and wraps its height, uses DialogAnimation and is pinned to the bottom
            // edge.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textDia)).setText(dayNumber);
            ((TextView) dialog.findViewById(R.id.textPlanes)).setText(planNameRes);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(routineNameRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descriptionRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);

            // Ok only dismisses the dialog; the interrupted flag set before it opened stays set.
            Button button = dialog.findViewById(R.id.buttonOk);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    private TextView timerView;
    private TextView timerSubtext;
    private ProgressBar progressBar;
    private SharedPreferences defaultPrefs;
    /**
     * Created in onCreate; the pause handler and the countdown callbacks call it without a null
     * check.
     */
    private TextToSpeaker speech = null;
    // Set by pause, info, settings and exercise taps; stops the running countdown
    private boolean interrupted = false;
    // Set when an exercise detail screen is opened
    private boolean navigating = false;
    /**
     * Remaining countdown time in milliseconds. It starts at 10000 and is overwritten on every
     * active tick, so it is also the point a restart resumes from; nothing resets it after
     * onFinish.
     */
    private long timeLeftMs = 10000;
    /**
     * Only one countdown is kept, because startTimer cancels the previous one before replacing it.
     */
    private TickCountdown timer;
    /**
     * onPause arms this when it cancels a running countdown, and the next onResume consumes it.
     */
    private boolean restartOnResume = false;
    /**
     * Reopened from the Plan01 file in both onCreate and onBackPressed.
     */
    SharedPreferences preferences2;


    /**
     * Clears both stop flags, replaces any earlier countdown with one that runs for timeLeftMs,
     * starts it and announces the start when voice is on. Example: if a pause left 6200 ms, the
     * new countdown runs for 6200 ms and the display reads 6 until less than 6000 ms remain.
     */
    private void startTimer() {

        interrupted = false;
        navigating = false;

        if (timer != null) timer.cancel();
        timer = new TickCountdown(timeLeftMs, 100) {

            @Override
            public void onTick(long millisUntilFinished) {

                // Checked on every tick because the click handlers set these flags. Once either is
                // set, the countdown cancels itself without touching the views or timeLeftMs.
                if (!interrupted && !navigating) {

                    // Integer division floors to whole seconds: 7350 ms shows 7, and anything
                    // under 1000 ms shows 0.
                    timerView.setText(String.valueOf(millisUntilFinished / 1000));
                    timerSubtext.setText("");

                    // Progress is the remaining time in tenths of a second: 7350 ms gives 73, and
                    // the full 10000 ms gives 100.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saved only on active ticks, so a stopped countdown can be restarted from the
                    // last value shown.
                    timeLeftMs = millisUntilFinished;

                } else {

                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // A countdown stopped by either flag ends silently and the app stays on this
                // screen.
                if (interrupted || navigating) return;

                // The beep and then the spoken name of the first exercise are each controlled by
                // their own preference, and both default to on.
                if (defaultPrefs.getBoolean("pito", true)) {

                    AlertSound.playAlert(getApplicationContext());
                }

                if (defaultPrefs.getBoolean("voz", true)) {

                    String frase = exerciseTitle1;
                    speech.speak(frase);
                }

                progressBar.setProgress(0);
                // Moves on to ActFrags with no transition animation. finishAffinity then finishes
                // this activity and the ones below it in the task that share its affinity, so this
                // screen is not left beneath ActFrags.
                Intent intent = new Intent(Dia03ActTime.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };

        timer.start();

        // The start phrase is spoken after the countdown has already been started.
        if (defaultPrefs.getBoolean("voz", true)) {
            String frase6 = getResources().getString(R.string.start2);
            speech.speak(frase6);
        }
    }

    /**
     * onCreate overwrites these on every creation and the info dialog reads them. Because they are
     * static, they outlive the activity and keep the last values written.
     */
    public static int routineNameRes;
    public static int levelNameRes;
    public static String exerciseSeconds;
    public static String restSeconds;
    public static String dayNumber;
    public static int dayRes;

    /**
     * Each exercise slot from 1 to 15 has four fields: the title text, the description text, the
     * gif source given to Glide, and the video value passed on as an extra. Slot N appears in row
     * N.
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
     * Label text for the chosen equipment set, taken from the matching string resource.
     */
    public static String equipmentLabel;
    /**
     * Resource ids that onCreate sets for this day: the picture, plan name, coach and description.
     */
    public static int imageRes;
    public static int planNameRes;
    public static int coachRes;
    public static int descriptionRes;
    /**
     * Finishes this screen and opens the plan list for the stored level: level1 goes to Plan1Act,
     * level2 to Plan4Act and level3 to Plan7Act, with the first true flag winning. The code after
     * finish still runs because finish only schedules the close. If no level flag is true, nothing
     * new opens.
     */
    @Override
    public void onBackPressed() {

        finish();

        preferences2 = getSharedPreferences("Plan01", Context.MODE_PRIVATE);
        final boolean[] level1Active = {preferences2.getBoolean("level1", true)};
        final boolean[] level2Active = {preferences2.getBoolean("level2", false)};
        final boolean[] level3Active = {preferences2.getBoolean("level3", false)};

        if (level1Active[0]) {
            Intent intent = new Intent(Dia03ActTime.this, Plan1Act.class);
            startActivity(intent);
        } else if (level2Active[0]) {
            Intent intent = new Intent(Dia03ActTime.this, Plan4Act.class);
            startActivity(intent);
        } else if (level3Active[0]) {
            Intent intent = new Intent(Dia03ActTime.this, Plan7Act.class);
            startActivity(intent);
        }

    }

    /**
     * Pauses the banner and, only if a countdown exists and neither flag is set, cancels it and
     * arms restartOnResume. A countdown already stopped by pause, info, settings or an exercise
     * tap stays stopped through the pause.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (timer != null && !(interrupted || navigating)) {
            // timeLeftMs already holds the last ticked value, and the restart in onResume uses it.
            timer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * The flag is cleared before startTimer runs, so each pause leads to at most one restart, and
     * that restart continues from the saved remaining time.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startTimer();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Releases the banner and cancels any countdown, so no tick or finish callback reaches this
     * activity after it is destroyed.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

}
