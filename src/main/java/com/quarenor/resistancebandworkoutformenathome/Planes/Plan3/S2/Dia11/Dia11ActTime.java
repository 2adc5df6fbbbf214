/*
 * Shows one day's fifteen-exercise routine with a 10-second countdown that, when it runs out,
 * starts ActFrags and finishes this activity and those below it with the same affinity. onCreate
 * reads the Plan03 preferences to pick the work and rest seconds by level and the exercise list by
 * equipment, stores them in public static fields, fills the list rows and wires the buttons.
 * startTimer builds the countdown from remainingMillis, which each tick keeps current, so a
 * restart continues where it stopped. The paused and detailOpened flags are shared by the click
 * handlers, the countdown callbacks and onPause, and either one stops the countdown on its next
 * tick; only the play button or a return from the background starts it again. A banner ad is
 * loaded after layout, its container is hidden when a stored purchase flag is set, and the AdView
 * follows the activity's pause, resume and destroy.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia11;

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
import android.view.Window;
import android.view.WindowManager;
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
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.Plan3Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan6.Plan6Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan9.Plan9Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

public class Dia11ActTime extends AppCompatActivity {

    /**
     * Resource ids for the header and the info dialog. They are static, so each onCreate
     * overwrites the values that any other instance or class reads.
     */
    public static int titleRes, levelRes, imageRes, descriptionRes, coachRes, dayRes, planRes;
    /**
     * The seconds are kept as strings because they go straight into setText. exerciseSeconds fills
     * every row's seconds label and the dialog; restSeconds appears only in the dialog. Example:
     * the medium level stores "40" and "60".
     */
    public static String exerciseSeconds, restSeconds, equipmentName, dayNumber;
    /**
     * Slots 1 to 15 match the views text01..text15, gif01..gif15 and layoutEjer01..layoutEjer15 in
     * order. Titles fill the rows, are sent as the detail screen's titulo extra, and slot 1 is
     * also spoken when the countdown ends.
     */
    public static String exercise1Title, exercise2Title, exercise3Title, exercise4Title, exercise5Title,
            exercise6Title, exercise7Title, exercise8Title, exercise9Title, exercise10Title,
            exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title,
            exercise1Description, exercise2Description, exercise3Description, exercise4Description,
            exercise5Description, exercise6Description, exercise7Description, exercise8Description,
            exercise9Description, exercise10Description, exercise11Description, exercise12Description,
            exercise13Description, exercise14Description, exercise15Description;
    /**
     * Gif values are loaded by Glide into the row images. Both the gif and the video value are
     * sent as extras to DetailActCls. Each value is copied from ExerciseImages or StringConstants
     * in onCreate.
     */
    public static String exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif,
            exercise6Gif, exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif,
            exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif,
            exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video,
            exercise6Video, exercise7Video, exercise8Video, exercise9Video, exercise10Video,
            exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video;
    private TextView timerText, timerLabel;
    private ProgressBar progressBar;
    /**
     * Created and initialised in onCreate before any handler that calls speak can be tapped.
     */
    private TextToSpeaker speaker = null;
    /**
     * paused is set by the pause, settings and info buttons, and detailOpened by the exercise
     * rows. Either flag makes a running countdown cancel itself and stops onPause from arming a
     * restart. Only startTimer clears them.
     */
    private boolean paused = false, detailOpened = false;
    /**
     * Time left in the countdown, starting at 10000 ms (10 s). Each unpaused tick stores the
     * latest value, so the next countdown starts from there and not from 10 s again.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * Set only by onPause, when it cancels a countdown the user had not paused, and cleared by
     * onResume before it restarts the timer.
     */
    private boolean restartOnResume = false;
    /**
     * Default preferences. The 'voz' key gates every spoken phrase and the 'pito' key gates the
     * alert sound; both are read with default true.
     */
    private SharedPreferences settings;
    /**
     * The Plan03 preferences. onCreate reads them for level and equipment, and onBackPressed reads
     * them again to pick the plan screen.
     */
    SharedPreferences planPreferences;
    private FrameLayout adContainer;
    /**
     * Stays null until the posted loadBanner runs, which is why onPause, onResume and onDestroy
     * check it first.
     */
    private AdView adView;

    /**
     * Computes an anchored adaptive banner size from the container's width in dp. loadBanner calls
     * it after the AdView has been added to the container.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = this.adContainer.getWidth();
        // A container that has not been laid out yet reports width 0, so the full screen width is
        // used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts the width from pixels to density-independent pixels. Example: a 1080 px
        // container at density 2.75 gives 392.7, which the int cast truncates to 392.
        int adWidth = (int) (adWidthPixels / density);

        // The size applies to the current orientation only, and onCreate locks the activity to
        // portrait.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Both purchase checks read this private preferences file. A key that was never written reads
     * as false there, so the banner stays visible.
     */
    private SharedPreferences getPurchasePreferences() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Opens the plan screen that matches the stored level. The flags are checked in the same order
     * as in onCreate, so easy wins when several are true. With no stored keys, level1's default
     * true picks Plan3Act. If no flag is true the activity only finishes.
     */
    @Override
    public void onBackPressed() {
        // finish() only marks the activity to close after this method returns, so the
        // startActivity calls below still run from it.
        finish();
        planPreferences = getSharedPreferences("Plan03", Context.MODE_PRIVATE);
        final boolean[] isLevelEasy = {planPreferences.getBoolean("level1", true)};
        final boolean[] isLevelMedium = {planPreferences.getBoolean("level2", false)};
        final boolean[] isLevelHard = {planPreferences.getBoolean("level3", false)};
        if (isLevelEasy[0]) {
            startActivity(new Intent(this, Plan3Act.class));
        } else if (isLevelMedium[0]) {
            startActivity(new Intent(this, Plan6Act.class));
        } else if (isLevelHard[0]) {
            startActivity(new Intent(this, Plan9Act.class));
        }
    }

    /**
     * Builds the whole screen in one pass: ads, level timings, exercise data, list rows, row
     * handlers, then the timer views and buttons. The countdown does not start here; it waits for
     * the play button, because restartOnResume starts out false.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is fixed before the layout is inflated, so the views and the banner size are
        // only ever computed for that orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The initialisation result is not used, and the banner request in loadBanner does not
        // wait for this callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registers the listed id as a test device for every ad request made after this point,
        // including the banner request.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);

        // Any of the three subscription flags or the active-purchase flag hides the banner
        // container. Each is read from the same preferences with default false, so with no stored
        // flags the container is shown.
        if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY)
                || isSubscribed(SubsActivity.PREF_SUB_LIFETIME) || isPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers the banner load until the container has been laid out, so getAdSize can
        // usually read its real width rather than falling back to the screen.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        planPreferences = getSharedPreferences("Plan03", Context.MODE_PRIVATE);

        // Each flag has its own default: level1 and equip1 default to true and the others to
        // false, so with nothing stored the screen uses the easy level and the first equipment
        // list.
        final boolean[] isLevelEasy = {planPreferences.getBoolean("level1", true)};
        final boolean[] isLevelMedium = {planPreferences.getBoolean("level2", false)};
        final boolean[] isLevelHard = {planPreferences.getBoolean("level3", false)};
        final boolean[] isEquip1 = {planPreferences.getBoolean("equip1", true)};
        final boolean[] isEquip2 = {planPreferences.getBoolean("equip2", false)};

        // Work and rest seconds always add up to 100 for each level: 35+65, 40+60 and 45+55. The
        // flags are checked in order, so the first true one wins. If none is true, the static
        // fields keep whatever they last held.
        if (isLevelEasy[0]) {
            levelRes = R.string.levelFacil;
            exerciseSeconds = "35";
            restSeconds = "65";
        } else if (isLevelMedium[0]) {
            levelRes = R.string.levelMedio;
            exerciseSeconds = "40";
            restSeconds = "60";
        } else if (isLevelHard[0]) {
            levelRes = R.string.levelDificil;
            exerciseSeconds = "45";
            restSeconds = "55";
        }

        // The day header data is fixed for this routine and does not depend on level or equipment.
        dayNumber = "5";
        dayRes = R.string.dia5;
        titleRes = R.string.Full_Body;
        imageRes = R.drawable.workoutstime_06;
        planRes = R.string.planes_03;
        coachRes = R.string.planes_03_coach;
        descriptionRes = R.string.Desc_PorMusculo_25;

        // Header views, filled from the resource ids and day number set just above.
        ImageView img = findViewById(R.id.image);
        img.setImageResource(imageRes);
        TextView t = findViewById(R.id.titulo);
        t.setText(titleRes);
        TextView te = findViewById(R.id.desc);
        te.setText(descriptionRes);
        TextView l = findViewById(R.id.level);
        l.setText(levelRes);
        TextView d = findViewById(R.id.textDia);
        d.setText(dayNumber);

        // equip1 uses six exercises, z15, z33, z38, z39, z49 and z52, in a repeating cycle: slots
        // 7 to 12 repeat slots 1 to 6, and slots 13 to 15 repeat the first three. The strings are
        // resolved once here, so later code works with plain Strings rather than resource ids.
        if (isEquip1[0]) {
            equipmentName = getResources().getString(R.string.sinEquipo);
            exercise1Title = getResources().getString(R.string.z15);
            exercise1Description = getResources().getString(R.string.Desc_z15);
            exercise1Gif = ExerciseImages.exerciseImage15;
            exercise1Video = StringConstants.exerciseVideo15;
            exercise2Title = getResources().getString(R.string.z33);
            exercise2Description = getResources().getString(R.string.Desc_z33);
            exercise2Gif = ExerciseImages.exerciseImage33;
            exercise2Video = StringConstants.exerciseVideo33;
            exercise3Title = getResources().getString(R.string.z38);
            exercise3Description = getResources().getString(R.string.Desc_z38);
            exercise3Gif = ExerciseImages.exerciseImage38;
            exercise3Video = StringConstants.exerciseVideo38;
            exercise4Title = getResources().getString(R.string.z39);
            exercise4Description = getResources().getString(R.string.Desc_z39);
            exercise4Gif = ExerciseImages.exerciseImage39;
            exercise4Video = StringConstants.exerciseVideo39;
            exercise5Title = getResources().getString(R.string.z49);
            exercise5Description = getResources().getString(R.string.Desc_z49);
            exercise5Gif = ExerciseImages.exerciseImage49;
            exercise5Video = StringConstants.exerciseVideo49;
            exercise6Title = getResources().getString(R.string.z52);
            exercise6Description = getResources().getString(R.string.Desc_z52);
            exercise6Gif = ExerciseImages.exerciseImage52;
            exercise6Video = StringConstants.exerciseVideo52;
            exercise7Title = getResources().getString(R.string.z15);
            exercise7Description = getResources().getString(R.string.Desc_z15);
            exercise7Gif = ExerciseImages.exerciseImage15;
            exercise7Video = StringConstants.exerciseVideo15;
            exercise8Title = getResources().getString(R.string.z33);
            exercise8Description = getResources().getString(R.string.Desc_z33);
            exercise8Gif = ExerciseImages.exerciseImage33;
            exercise8Video = StringConstants.exerciseVideo33;
            exercise9Title = getResources().getString(R.string.z38);
            exercise9Description = getResources().getString(R.string.Desc_z38);
            exercise9Gif = ExerciseImages.exerciseImage38;
            exercise9Video = StringConstants.exerciseVideo38;
            exercise10Title = getResources().getString(R.string.z39);
            exercise10Description = getResources().getString(R.string.Desc_z39);
            exercise10Gif = ExerciseImages.exerciseImage39;
            exercise10Video = StringConstants.exerciseVideo39;
            exercise11Title = getResources().getString(R.string.z49);
            exercise11Description = getResources().getString(R.string.Desc_z49);
            exercise11Gif = ExerciseImages.exerciseImage49;
            exercise11Video = StringConstants.exerciseVideo49;
            exercise12Title = getResources().getString(R.string.z52);
            exercise12Description = getResources().getString(R.string.Desc_z52);
            exercise12Gif = ExerciseImages.exerciseImage52;
            exercise12Video = StringConstants.exerciseVideo52;
            exercise13Title = getResources().getString(R.string.z15);
            exercise13Description = getResources().getString(R.string.Desc_z15);
            exercise13Gif = ExerciseImages.exerciseImage15;
            exercise13Video = StringConstants.exerciseVideo15;
            exercise14Title = getResources().getString(R.string.z33);
            exercise14Description = getResources().getString(R.string.Desc_z33);
            exercise14Gif = ExerciseImages.exerciseImage33;
            exercise14Video = StringConstants.exerciseVideo33;
            exercise15Title = getResources().getString(R.string.z38);
            exercise15Description = getResources().getString(R.string.Desc_z38);
            exercise15Gif = ExerciseImages.exerciseImage38;
            exercise15Video = StringConstants.exerciseVideo38;

        } else if (isEquip2[0]) {
            equipmentName = getResources().getString(R.string.bandas);
            exercise1Title = getResources().getString(R.string.bandas_30);
            exercise1Description = getResources().getString(R.string.bandas_30);
            exercise1Gif = ExerciseImages.resistanceBandImage30;
            exercise1Video = StringConstants.resistanceBandVideo30;
            exercise2Title = getResources().getString(R.string.bandas_24);
            exercise2Description = getResources().getString(R.string.bandas_24);
            exercise2Gif = ExerciseImages.resistanceBandImage24;
            exercise2Video = StringConstants.resistanceBandVideo24;
            exercise3Title = getResources().getString(R.string.bandas_24);
            exercise3Description = getResources().getString(R.string.bandas_24);
            exercise3Gif = ExerciseImages.resistanceBandImage24;
            exercise3Video = StringConstants.resistanceBandVideo24;
            exercise4Title = getResources().getString(R.string.bandas_18);
            exercise4Description = getResources().getString(R.string.bandas_18);
            exercise4Gif = ExerciseImages.resistanceBandImage18;
            exercise4Video = StringConstants.resistanceBandVideo18;
            exercise5Title = getResources().getString(R.string.bandas_12);
            exercise5Description = getResources().getString(R.string.bandas_12);
            exercise5Gif = ExerciseImages.resistanceBandImage12;
            exercise5Video = StringConstants.resistanceBandVideo12;
            exercise6Title = getResources().getString(R.string.bandas_11);
            exercise6Description = getResources().getString(R.string.bandas_11);
            exercise6Gif = ExerciseImages.resistanceBandImage11;
            exercise6Video = StringConstants.resistanceBandVideo11;
            exercise7Title = getResources().getString(R.string.bandas_22);
            exercise7Description = getResources().getString(R.string.bandas_22);
            exercise7Gif = ExerciseImages.resistanceBandImage22;
            exercise7Video = StringConstants.resistanceBandVideo22;
            exercise8Title = getResources().getString(R.string.bandas_12);
            exercise8Description = getResources().getString(R.string.bandas_12);
            exercise8Gif = ExerciseImages.resistanceBandImage12;
            exercise8Video = StringConstants.resistanceBandVideo12;
            exercise9Title = getResources().getString(R.string.bandas_14);
            exercise9Description = getResources().getString(R.string.bandas_14);
            exercise9Gif = ExerciseImages.resistanceBandImage14;
            exercise9Video = StringConstants.resistanceBandVideo14;
            exercise10Title = getResources().getString(R.string.bandas_01);
            exercise10Description = getResources().getString(R.string.bandas_01);
            exercise10Gif = ExerciseImages.resistanceBandImage01;
            exercise10Video = StringConstants.resistanceBandVideo01;
            exercise11Title = getResources().getString(R.string.bandas_11);
            exercise11Description = getResources().getString(R.string.bandas_11);
            exercise11Gif = ExerciseImages.resistanceBandImage11;
            exercise11Video = StringConstants.resistanceBandVideo11;
            exercise12Title = getResources().getString(R.string.bandas_13);
            exercise12Description = getResources().getString(R.string.bandas_13);
            exercise12Gif = ExerciseImages.resistanceBandImage13;
            exercise12Video = StringConstants.resistanceBandVideo13;
            exercise13Title = getResources().getString(R.string.bandas_15);
            exercise13Description = getResources().getString(R.string.bandas_15);
            exercise13Gif = ExerciseImages.resistanceBandImage15;
            exercise13Video = StringConstants.resistanceBandVideo15;
            exercise14Title = getResources().getString(R.string.bandas_18);
            exercise14Description = getResources().getString(R.string.bandas_18);
            exercise14Gif = ExerciseImages.resistanceBandImage18;
            exercise14Video = StringConstants.resistanceBandVideo18;
            exercise15Title = getResources().getString(R.string.bandas_23);
            exercise15Description = getResources().getString(R.string.bandas_23);
            exercise15Gif = ExerciseImages.resistanceBandImage23;
            exercise15Video = StringConstants.resistanceBandVideo23;
        }

        // Row titles: view ids text01 to text15 map to slots 1 to 15 in order.
        TextView t01 = findViewById(R.id.text01);
        t01.setText(exercise1Title);
        TextView t02 = findViewById(R.id.text02);
        t02.setText(exercise2Title);
        TextView t03 = findViewById(R.id.text03);
        t03.setText(exercise3Title);
        TextView t04 = findViewById(R.id.text04);
        t04.setText(exercise4Title);
        TextView t05 = findViewById(R.id.text05);
        t05.setText(exercise5Title);
        TextView t06 = findViewById(R.id.text06);
        t06.setText(exercise6Title);
        TextView t07 = findViewById(R.id.text07);
        t07.setText(exercise7Title);
        TextView t08 = findViewById(R.id.text08);
        t08.setText(exercise8Title);
        TextView t09 = findViewById(R.id.text09);
        t09.setText(exercise9Title);
        TextView t10 = findViewById(R.id.text10);
        t10.setText(exercise10Title);
        TextView t11 = findViewById(R.id.text11);
        t11.setText(exercise11Title);
        TextView t12 = findViewById(R.id.text12);
        t12.setText(exercise12Title);
        TextView t13 = findViewById(R.id.text13);
        t13.setText(exercise13Title);
        TextView t14 = findViewById(R.id.text14);
        t14.setText(exercise14Title);
        TextView t15 = findViewById(R.id.text15);
        t15.setText(exercise15Title);

        // Glide.with(this) ties each load to this activity's lifecycle, so pending loads stop when
        // it is destroyed.
        GifImageView gif1 = findViewById(R.id.gif01);
        Glide.with(this).load(exercise1Gif).into(gif1);
        GifImageView gif2 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise2Gif).into(gif2);
        GifImageView gif3 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise3Gif).into(gif3);
        GifImageView gif4 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise4Gif).into(gif4);
        GifImageView gif5 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise5Gif).into(gif5);
        GifImageView gif6 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise6Gif).into(gif6);
        GifImageView gif7 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise7Gif).into(gif7);
        GifImageView gif8 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise8Gif).into(gif8);
        GifImageView gif9 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise9Gif).into(gif9);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exercise10Gif).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exercise11Gif).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exercise12Gif).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exercise13Gif).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exercise14Gif).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(gif15);

        // Every row shows the same work time, exerciseSeconds, for the chosen level. Example: on
        // the hard level all fifteen labels read 45.
        TextView s01 = findViewById(R.id.secs01);
        s01.setText(exerciseSeconds);
        TextView s02 = findViewById(R.id.secs02);
        s02.setText(exerciseSeconds);
        TextView s03 = findViewById(R.id.secs03);
        s03.setText(exerciseSeconds);
        TextView s04 = findViewById(R.id.secs04);
        s04.setText(exerciseSeconds);
        TextView s05 = findViewById(R.id.secs05);
        s05.setText(exerciseSeconds);
        TextView s06 = findViewById(R.id.secs06);
        s06.setText(exerciseSeconds);
        TextView s07 = findViewById(R.id.secs07);
        s07.setText(exerciseSeconds);
        TextView s08 = findViewById(R.id.secs08);
        s08.setText(exerciseSeconds);
        TextView s09 = findViewById(R.id.secs09);
        s09.setText(exerciseSeconds);
        TextView s10 = findViewById(R.id.secs10);
        s10.setText(exerciseSeconds);
        TextView s11 = findViewById(R.id.secs11);
        s11.setText(exerciseSeconds);
        TextView s12 = findViewById(R.id.secs12);
        s12.setText(exerciseSeconds);
        TextView s13 = findViewById(R.id.secs13);
        s13.setText(exerciseSeconds);
        TextView s14 = findViewById(R.id.secs14);
        s14.setText(exerciseSeconds);
        TextView s15 = findViewById(R.id.secs15);
        s15.setText(exerciseSeconds);

        // Each row layout opens the detail screen for its own slot.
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

        // Every row handler does the same steps. It first sets both flags, so a running countdown
        // cancels on its next tick and onPause does not arm a restart. It then sends the slot's
        // title, description, gif and video under the keys titulo, desc, gif and video. After
        // returning, the countdown stays stopped until the play button is tapped.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                paused = true;
                detailOpened = true;

                Intent intent = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Description);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);

            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Description);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);

            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Description);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);

            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Description);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);

            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Description);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);

            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Description);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);

            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Description);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);

            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Description);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);

            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Description);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);

            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Description);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);

            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Description);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);

            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Description);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);

            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Description);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);

            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Description);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);

            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Description);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);

            }
        });

        // onTick sets the bar to millisUntilFinished / 100, so a 10 s countdown sets values of at
        // most 100 that fall toward 0. Rotating the bar 180 degrees makes it fill from the
        // opposite end.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // The label shows the start text until the first tick clears it.
        timerLabel.setText(R.string.start);
        // The speaker is initialised here, before any handler that speaks can be tapped.
        speaker = new TextToSpeaker();
        speaker.init(this);

        ImageView continuar = findViewById(R.id.continuar);
        ImageView buttonClose = findViewById(R.id.buttonClose);
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        ImageView pausa = findViewById(R.id.pausa);

        // Close reuses onBackPressed, so the button and the back key go to the same plan screen.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Dia11ActTime.this.onBackPressed();
            }
        });
        // Unlike the settings and info buttons, this handler leaves both flags untouched.
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new MenuDialog(Dia11ActTime.this);
            }
        });
        // paused is set before leaving, so onPause does not arm restartOnResume and the countdown
        // stays stopped after returning from settings.
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                paused = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);

            }
        });
        // settings has to be assigned before the pause handler, startTimer or onFinish read it.
        // All of them can only run after onCreate returns.
        settings = PreferenceManager.getDefaultSharedPreferences(this);
        // Pauses the countdown, then shows the routine summary. Dismissing the dialog does not
        // restart the countdown.
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                new InfoDialog(Dia11ActTime.this);
            }
        });

        // The only button that starts or resumes the countdown. startTimer cancels any previous
        // countdown, so repeated taps never leave two timers running.
        continuar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startTimer();
            }
        });

        // Speaks the pause phrase when 'voz' is on (default true), then sets paused. The countdown
        // stops at its next tick, and remainingMillis keeps the last ticked value for the next
        // start.
        pausa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (settings.getBoolean("voz", true)) {
                    String cuenta = getResources().getString(R.string.sn_pause);
                    speaker.speak(cuenta);
                }
                paused = true;
            }
        });

        // Passes the launch intent to onNewIntent. This class does not override that method, so
        // only the inherited handling applies.
        onNewIntent(getIntent());
    }

    /**
     * Starts a countdown from remainingMillis: the first call counts 10 s and later calls continue
     * from the last tick. Both flags must be cleared first, because a flag left set would cancel
     * the new countdown on its first tick.
     */
    private void startTimer() {

        paused = false;
        detailOpened = false;
        // Cancelling the old countdown leaves a single set of callbacks updating the views and
        // remainingMillis.
        if (countdown != null) countdown.cancel();
        // remainingMillis is read once, here, as the length of the new countdown.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Pausing or opening an exercise stops the countdown; the remaining time is kept for resuming
                if (paused || detailOpened) {
                    // The flags are checked here and in onFinish, so a pause takes effect on the
                    // next tick rather than at the moment of the tap.
                    cancel();
                    return;
                } else {
                    // Integer division truncates. Example: with 7350 ms left, the text shows 7 and
                    // the bar gets 73.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerLabel.setText("");
                    int seg = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(seg);
                    // Stored only on unpaused ticks, so after a pause it holds the last value that
                    // was shown.
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // If a pause or an open detail screen coincides with the end of the countdown, it
                // returns here, so there is no sound, speech or navigation.
                if (paused || detailOpened) return;

                // The alert sound plays only when 'pito' is on, which is the default.
                if (settings.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                // The phrase spoken is the slot 1 title, the first exercise of the list.
                if (settings.getBoolean("voz", true)) {
                    String cuenta = exercise1Title;
                    speaker.speak(cuenta);
                }

                progressBar.setProgress(0);
                // ActFrags starts with no transition. finishAffinity then finishes this activity
                // and those below it with the same affinity, so back does not return here.
                Intent intent23 = new Intent(Dia11ActTime.this, ActFrags.class);
                startActivity(intent23);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();

        // The start phrase is spoken after countdown.start, on every start or resume, including
        // the automatic one from onResume.
        if (settings.getBoolean("voz", true)) {
            String cuenta = getResources().getString(R.string.start2);
            speaker.speak(cuenta);
        }
    }

    /**
     * Both purchase checks read a boolean from the same preferences file with default false; the
     * key is the only input.
     */
    public boolean isPurchased(final String TAG) {
        return getPurchasePreferences().getBoolean(TAG, false);
    }

    public boolean isSubscribed(final String TAG) {
        return getPurchasePreferences().getBoolean(TAG, false);
    }

    /**
     * Creates a fresh AdView on each call. removeAllViews runs first so the container never holds
     * more than one banner. The unit id and size are set before loadAd, as the ads SDK requires.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Runs after the posted delay, when the container has normally been laid out and has a
        // width.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();
        adView.loadAd(adRequest);
    }

    /**
     * Pauses the banner before the countdown handling and the superclass call.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || detailOpened)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * super.onResume runs first. Then a countdown that onPause cancelled restarts from
     * remainingMillis, while one the user paused stays stopped. The banner resumes last.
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
     * Cancelling the countdown keeps its callbacks from touching views or starting ActFrags after
     * the activity is gone.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (countdown != null) countdown.cancel();
        super.onDestroy();
    }

    /**
     * Builds and shows the summary dialog inside its constructor, so callers only write new
     * InfoDialog(...). It reads the static day fields, so onCreate must have filled them first.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // requestWindowFeature must be called before setContentView, or Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets only the layout's own background show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Width fills the screen and height wraps the content. The animation style and bottom
            // gravity set below apply when the dialog is shown.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Same day data as the screen header, plus both times. dayNumber and the seconds are
            // strings; the other three are resource ids.
            TextView t1 = dialog.findViewById(R.id.textDia);
            t1.setText(dayNumber);
            TextView t = dialog.findViewById(R.id.textPlanes);
            t.setText(planRes);
            TextView t2 = dialog.findViewById(R.id.textRutina);
            t2.setText(titleRes);
            TextView t3 = dialog.findViewById(R.id.textDesc);
            t3.setText(descriptionRes);
            TextView t4 = dialog.findViewById(R.id.textTimeEx);
            t4.setText(exerciseSeconds);
            TextView t5 = dialog.findViewById(R.id.textTimeRest);
            t5.setText(restSeconds);

            // OK only dismisses the dialog. It does not resume the countdown that the info button
            // paused.
            Button buttonContinuar = dialog.findViewById(R.id.buttonOk);
            buttonContinuar.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }

    }
}
