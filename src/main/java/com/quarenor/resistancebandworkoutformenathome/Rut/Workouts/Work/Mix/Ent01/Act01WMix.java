/*
 * Shows a preview screen for a fixed mix of fifteen exercises and runs a ten-second lead-in
 * countdown that, when it completes, opens ActFrags. onCreate reads the "Workout" preferences to
 * pick the description, level label and the work and rest seconds. It stores these and each
 * exercise's title, description, gif and video in public static fields, binds them to the layout,
 * and tapping a row opens DetailActCls with that exercise's data. The countdown never starts on
 * its own: the continue button or a restart in onResume calls startCountdown, which builds a
 * TickCountdown from remainingMillis. Two flags, interrupted and exiting, are shared by the click
 * handlers, the lifecycle callbacks and the countdown, and decide whether a tick updates the
 * screen or cancels the countdown. A banner ad is loaded after the first layout pass.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent01;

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
import com.google.android.gms.ads.RequestConfiguration;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

public class Act01WMix extends AppCompatActivity {

    /**
     * Created only in loadBanner, so it stays null until the posted runnable has run; the
     * lifecycle methods check for null for that reason.
     */
    private com.google.android.gms.ads.AdView adView;
    private FrameLayout adContainer;
    /**
     * Turned 180 degrees in onCreate and filled from the remaining time in tenths of a second, so
     * 10000 ms gives 100.
     */
    private ProgressBar progressBar;
    private TextView timerText, timer2Text;
    /**
     * interrupted is set by the pause, info and edit buttons and by row taps; exiting is set by
     * row taps and back. Only startCountdown clears them. A tick that sees either flag cancels the
     * countdown, onFinish returns early, and onPause will not schedule a restart.
     */
    private boolean interrupted=false, exiting=false;
    /**
     * Starts at 10000 ms and is overwritten on every tick that updates the screen, so a later
     * startCountdown continues from the last shown time. For example, pausing at 6400 ms makes the
     * next countdown start from 6400 ms, not from 10 seconds.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * Set only by onPause, when it cancels a countdown that neither flag had stopped. It is
     * consumed once by onResume.
     */
    private boolean restartOnResume = false;
    /**
     * Created and initialised in onCreate before any button can be pressed. It speaks the pause,
     * start and finish announcements when the "voz" preference is on.
     */
    private TextToSpeaker voice = null;
    /**
     * Default shared preferences; the "voz" and "pito" switches are read with a default of true,
     * so a missing key means voice and beep are on.
     */
    private SharedPreferences defaultPrefs;
    /**
     * The "Workout" preferences file, read once in onCreate for the duration and level flags.
     */
    SharedPreferences workoutPrefs;

    /**
     * Static, so the resources chosen by the last onCreate stay visible to InfoDialog and outlive
     * this instance. descRes and levelRes are assigned only when a matching duration and level
     * flag is set; otherwise they keep any earlier value.
     */
    public static int coachRes, titleRes, descRes, imageRes, levelRes;
    /**
     * Filled in onCreate, one group per row; each row's click handler sends its four values as
     * extras to DetailActCls.
     */
    public static String exercise1Title, exercise1Desc, exercise1Video, exercise1Gif;
    public static String exercise2Title, exercise2Desc, exercise2Video, exercise2Gif;
    public static String exercise3Title, exercise3Desc, exercise3Video, exercise3Gif;
    public static String exercise4Title, exercise4Desc, exercise4Video, exercise4Gif;
    public static String exercise5Title, exercise5Desc, exercise5Video, exercise5Gif;
    public static String exercise6Title, exercise6Desc, exercise6Video, exercise6Gif;
    public static String exercise7Title, exercise7Desc, exercise7Video, exercise7Gif;
    public static String exercise8Title, exercise8Desc, exercise8Video, exercise8Gif;
    public static String exercise9Title, exercise9Desc, exercise9Video, exercise9Gif;
    public static String exercise10Title, exercise10Desc, exercise10Video, exercise10Gif;
    public static String exercise11Title, exercise11Desc, exercise11Video, exercise11Gif;
    public static String exercise12Title, exercise12Desc, exercise12Video, exercise12Gif;
    public static String exercise13Title, exercise13Desc, exercise13Video, exercise13Gif;
    public static String exercise14Title, exercise14Desc, exercise14Video, exercise14Gif;
    public static String exercise15Title, exercise15Desc, exercise15Video, exercise15Gif;
    /**
     * Decimal seconds kept as strings because they are only put into text views as they are; both
     * come from the duration-by-level table in onCreate.
     */
    public static String exerciseSecs,restSecs;

    /**
     * Converts the ad width from pixels to dp for the adaptive anchored banner size in the current
     * orientation. It uses the container's measured width, or the full screen width when the
     * container has not been laid out yet (width 0). Example: 1080 px at density 2.75 gives 392.7,
     * truncated to 392 dp.
     */
    private com.google.android.gms.ads.AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPx = adContainer.getWidth();
        if (adWidthPx == 0) adWidthPx = outMetrics.widthPixels;
        int adWidthDp = (int) (adWidthPx / density);

        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp);
    }

    /**
     * Both isFlagSet and isSubscribed read booleans from this one private file with a default of
     * false, so a key that was never written counts as not set.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    public boolean isFlagSet(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    public boolean isSubscribed(String subscriptionKey) {
        return getAppPrefs().getBoolean(subscriptionKey, false);
    }

    /**
     * Every call builds a fresh AdView. Any views already in the container are removed first, so
     * only one banner is ever shown in it.
     */
    private void loadBanner() {

        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is attached, and buildAdSize reads the container's
        // width. The size must be set before loadAd is called.
        com.google.android.gms.ads.AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait only, so the screen keeps its single layout and the countdown is not
        // interrupted by rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty: nothing here waits for initialisation, and the banner
        // request is made later from the posted runnable.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
        });

        // The device list is applied before any ad request, because loadBanner only runs once the
        // post below executes.
        RequestConfiguration configuration =
                new com.google.android.gms.ads.RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        // Must be assigned before the visibility change and before the posted loadBanner, both of
        // which use it.
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the three subscription keys or the active flag is enough; all four default to
        // false when absent.
        boolean monetization =
                isSubscribed(SubsActivity.PREF_SUB_MONTHLY) ||
                        isSubscribed(SubsActivity.PREF_SUB_YEARLY) ||
                        isSubscribed(SubsActivity.PREF_SUB_LIFETIME) ||
                        isFlagSet(SubsActivity.PREF_SUB_ACTIVE);

        if (monetization) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadBanner until after the first layout pass, so adContainer.getWidth()
        // returns the measured width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        // Each flag is read once here. Duration is checked in the order 15, 20, 25 and the first
        // true flag wins, so with both 15min and 25min set the 15-minute row is used. Level is
        // picked the same way, in the order 1, 2, 3.
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        boolean[] min15 = {workoutPrefs.getBoolean("15min", false)};
        boolean[] min20 = {workoutPrefs.getBoolean("20min", false)};
        boolean[] min25 = {workoutPrefs.getBoolean("25min", false)};
        boolean[] level1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};

        // Work and rest seconds per level sum to a fixed cycle for each duration: 20+40, 25+35 and
        // 30+30 make 60 s; 20-minute rows make 80 s; 25-minute rows make 100 s. Example: 20min
        // with level2 gives exerciseSecs "35" and restSecs "45".
        if (min15[0]) {
            descRes = R.string.Desc_PorMusculo_15;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSecs = "20";  // Tiempo de ejercicio en segundos
                restSecs = "40";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSecs = "25";  // Tiempo de ejercicio en segundos
                restSecs = "35";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSecs = "30";  // Tiempo de ejercicio en segundos
                restSecs = "30";
            }
        } else if (min20[0]) {
            descRes = R.string.Desc_PorMusculo_20;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSecs = "30";  // Tiempo de ejercicio en segundos
                restSecs = "50";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSecs = "35";  // Tiempo de ejercicio en segundos
                restSecs = "45";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSecs = "40";  // Tiempo de ejercicio en segundos
                restSecs = "40";
            }
        } else if (min25[0]) {
            descRes = R.string.Desc_PorMusculo_25;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSecs = "35";  // Tiempo de ejercicio en segundos
                restSecs = "65";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSecs = "40";  // Tiempo de ejercicio en segundos
                restSecs = "60";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSecs = "45";  // Tiempo de ejercicio en segundos
                restSecs = "55";
            }
        }

        // The header image, title and coach resource are fixed for this screen and do not depend
        // on the preferences.
        imageRes = R.drawable.bandas_01;
        titleRes = R.string.clases_01;
        coachRes = R.string.coach_workout;

        // The header is bound after the table above, because it shows the descRes and levelRes
        // just chosen.
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);
        TextView level = findViewById(R.id.level);
        level.setText(levelRes);


        // Each exercise takes its strings from resources, its gif from ExerciseImages and its
        // video from StringConstants. The order of these blocks is the row order on screen and the
        // order of the click handlers below.
        exercise1Title = getResources().getString(R.string.z02);
        exercise1Desc = getResources().getString(R.string.Desc_z02);
        exercise1Gif = ExerciseImages.exerciseImage02;
        exercise1Video = StringConstants.exerciseVideo02;

        exercise2Title = getResources().getString(R.string.z15);
        exercise2Desc = getResources().getString(R.string.Desc_z15);
        exercise2Gif = ExerciseImages.exerciseImage15;
        exercise2Video = StringConstants.exerciseVideo15;

        exercise3Title = getResources().getString(R.string.z23);
        exercise3Desc = getResources().getString(R.string.Desc_z23);
        exercise3Gif = ExerciseImages.exerciseImage23;
        exercise3Video = StringConstants.exerciseVideo23;

        exercise4Title = getResources().getString(R.string.z33);
        exercise4Desc = getResources().getString(R.string.Desc_z33);
        exercise4Gif = ExerciseImages.exerciseImage33;
        exercise4Video = StringConstants.exerciseVideo33;

        exercise5Title = getResources().getString(R.string.z38);
        exercise5Desc = getResources().getString(R.string.Desc_z38);
        exercise5Gif = ExerciseImages.exerciseImage38;
        exercise5Video = StringConstants.exerciseVideo38;

        exercise6Title = getResources().getString(R.string.z43);
        exercise6Desc = getResources().getString(R.string.Desc_z43);
        exercise6Gif = ExerciseImages.exerciseImage43;
        exercise6Video = StringConstants.exerciseVideo43;

        exercise7Title = getResources().getString(R.string.z45);
        exercise7Desc = getResources().getString(R.string.Desc_z45);
        exercise7Gif = ExerciseImages.exerciseImage45;
        exercise7Video = StringConstants.exerciseVideo45;

        exercise8Title = getResources().getString(R.string.z52);
        exercise8Desc = getResources().getString(R.string.Desc_z52);
        exercise8Gif = ExerciseImages.exerciseImage52;
        exercise8Video = StringConstants.exerciseVideo52;

        exercise9Title = getResources().getString(R.string.bandas_11);
        exercise9Desc = getResources().getString(R.string.bandas_11);
        exercise9Gif = ExerciseImages.resistanceBandImage11;
        exercise9Video = StringConstants.resistanceBandVideo11;

        exercise10Title = getResources().getString(R.string.bandas_16);
        exercise10Desc = getResources().getString(R.string.bandas_16);
        exercise10Gif = ExerciseImages.resistanceBandImage16;
        exercise10Video = StringConstants.resistanceBandVideo16;

        exercise11Title = getResources().getString(R.string.bandas_17);
        exercise11Desc = getResources().getString(R.string.bandas_17);
        exercise11Gif = ExerciseImages.resistanceBandImage17;
        exercise11Video = StringConstants.resistanceBandVideo17;

        exercise12Title = getResources().getString(R.string.bandas_29);
        exercise12Desc = getResources().getString(R.string.bandas_29);
        exercise12Gif = ExerciseImages.resistanceBandImage29;
        exercise12Video = StringConstants.resistanceBandVideo29;

        exercise13Title = getResources().getString(R.string.bandas_31);
        exercise13Desc = getResources().getString(R.string.bandas_31);
        exercise13Gif = ExerciseImages.resistanceBandImage31;
        exercise13Video = StringConstants.resistanceBandVideo31;

        exercise14Title = getResources().getString(R.string.bandas_01);
        exercise14Desc = getResources().getString(R.string.bandas_01);
        exercise14Gif = ExerciseImages.resistanceBandImage01;
        exercise14Video = StringConstants.resistanceBandVideo01;

        exercise15Title = getResources().getString(R.string.bandas_02);
        exercise15Desc = getResources().getString(R.string.bandas_02);
        exercise15Gif = ExerciseImages.resistanceBandImage02;
        exercise15Video = StringConstants.resistanceBandVideo02;

        // Row N shows exerciseNTitle; the view ids text01 to text15 follow the same numbering.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(exercise1Title);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exercise2Title);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exercise3Title);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exercise4Title);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exercise5Title);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exercise6Title);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exercise7Title);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(exercise8Title);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(exercise9Title);
        TextView text10 = findViewById(R.id.text10);
        text10.setText(exercise10Title);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(exercise11Title);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(exercise12Title);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(exercise13Title);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(exercise14Title);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(exercise15Title);

        // Glide loads each gif reference asynchronously into its view, and the request is tied to
        // this activity's lifecycle.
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

        // Every row shows the same work time, because one level applies to the whole workout.
        TextView secs01 = findViewById(R.id.secs01);
        secs01.setText(exerciseSecs);
        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText(exerciseSecs);
        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText(exerciseSecs);
        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText(exerciseSecs);
        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText(exerciseSecs);
        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText(exerciseSecs);
        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(exerciseSecs);
        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(exerciseSecs);
        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(exerciseSecs);
        TextView secs010 = findViewById(R.id.secs10);
        secs010.setText(exerciseSecs);
        TextView secs011 = findViewById(R.id.secs11);
        secs011.setText(exerciseSecs);
        TextView secs012 = findViewById(R.id.secs12);
        secs012.setText(exerciseSecs);
        TextView secs013 = findViewById(R.id.secs13);
        secs013.setText(exerciseSecs);
        TextView secs014 = findViewById(R.id.secs14);
        secs014.setText(exerciseSecs);
        TextView secs015 = findViewById(R.id.secs15);
        secs015.setText(exerciseSecs);

        // The whole row is the tap target for opening that exercise's detail screen.
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer010 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer011 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer012 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer013 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer014 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer015 = findViewById(R.id.layoutEjer15);

        // Setting both flags makes a running countdown cancel on its next tick and stops onPause
        // from scheduling a restart. On return the countdown stays stopped until continue is
        // pressed. The extras keys "titulo", "desc", "gif" and "video" are the same for all
        // fifteen rows.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted=true;
                exiting=true;
                Intent intent = new Intent(Act01WMix.this,DetailActCls.class);

                intent.putExtra("titulo",exercise1Title);
                intent.putExtra("desc",exercise1Desc);
                intent.putExtra("gif",exercise1Gif);
                intent.putExtra("video",exercise1Video);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted=true;
                exiting=true;
                Intent intent = new Intent(Act01WMix.this,DetailActCls.class);

                intent.putExtra("titulo",exercise2Title);
                intent.putExtra("desc",exercise2Desc);
                intent.putExtra("gif",exercise2Gif);
                intent.putExtra("video",exercise2Video);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted=true;
                exiting=true;
                Intent intent = new Intent(Act01WMix.this,DetailActCls.class);

                intent.putExtra("titulo",exercise3Title);
                intent.putExtra("desc",exercise3Desc);
                intent.putExtra("gif",exercise3Gif);
                intent.putExtra("video",exercise3Video);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted=true;
                exiting=true;
                Intent intent = new Intent(Act01WMix.this,DetailActCls.class);

                intent.putExtra("titulo",exercise4Title);
                intent.putExtra("desc",exercise4Desc);
                intent.putExtra("gif",exercise4Gif);
                intent.putExtra("video",exercise4Video);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted=true;
                exiting=true;
                Intent intent = new Intent(Act01WMix.this,DetailActCls.class);

                intent.putExtra("titulo",exercise5Title);
                intent.putExtra("desc",exercise5Desc);
                intent.putExtra("gif",exercise5Gif);
                intent.putExtra("video",exercise5Video);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted=true;
                exiting=true;
                Intent intent = new Intent(Act01WMix.this,DetailActCls.class);

                intent.putExtra("titulo",exercise6Title);
                intent.putExtra("desc",exercise6Desc);
                intent.putExtra("gif",exercise6Gif);
                intent.putExtra("video",exercise6Video);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted=true;
                exiting=true;
                Intent intent = new Intent(Act01WMix.this,DetailActCls.class);

                intent.putExtra("titulo",exercise7Title);
                intent.putExtra("desc",exercise7Desc);
                intent.putExtra("gif",exercise7Gif);
                intent.putExtra("video",exercise7Video);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted=true;
                exiting=true;
                Intent intent = new Intent(Act01WMix.this,DetailActCls.class);

                intent.putExtra("titulo",exercise8Title);
                intent.putExtra("desc",exercise8Desc);
                intent.putExtra("gif",exercise8Gif);
                intent.putExtra("video",exercise8Video);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted=true;
                exiting=true;
                Intent intent = new Intent(Act01WMix.this,DetailActCls.class);

                intent.putExtra("titulo",exercise9Title);
                intent.putExtra("desc",exercise9Desc);
                intent.putExtra("gif",exercise9Gif);
                intent.putExtra("video",exercise9Video);
                startActivity(intent);
            }
        });
        layoutEjer010.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted=true;
                exiting=true;
                Intent intent = new Intent(Act01WMix.this,DetailActCls.class);

                intent.putExtra("titulo",exercise10Title);
                intent.putExtra("desc",exercise10Desc);
                intent.putExtra("gif",exercise10Gif);
                intent.putExtra("video",exercise10Video);
                startActivity(intent);
            }
        });
        layoutEjer011.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted=true;
                exiting=true;
                Intent intent = new Intent(Act01WMix.this,DetailActCls.class);

                intent.putExtra("titulo",exercise11Title);
                intent.putExtra("desc",exercise11Desc);
                intent.putExtra("gif",exercise11Gif);
                intent.putExtra("video",exercise11Video);
                startActivity(intent);
            }
        });
        layoutEjer012.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted=true;
                exiting=true;
                Intent intent = new Intent(Act01WMix.this,DetailActCls.class);

                intent.putExtra("titulo",exercise12Title);
                intent.putExtra("desc",exercise12Desc);
                intent.putExtra("gif",exercise12Gif);
                intent.putExtra("video",exercise12Video);
                startActivity(intent);
            }
        });
        layoutEjer013.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted=true;
                exiting=true;
                Intent intent = new Intent(Act01WMix.this,DetailActCls.class);

                intent.putExtra("titulo",exercise13Title);
                intent.putExtra("desc",exercise13Desc);
                intent.putExtra("gif",exercise13Gif);
                intent.putExtra("video",exercise13Video);
                startActivity(intent);
            }
        });
        layoutEjer014.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted=true;
                exiting=true;
                Intent intent = new Intent(Act01WMix.this,DetailActCls.class);

                intent.putExtra("titulo",exercise14Title);
                intent.putExtra("desc",exercise14Desc);
                intent.putExtra("gif",exercise14Gif);
                intent.putExtra("video",exercise14Video);
                startActivity(intent);
            }
        });
        layoutEjer015.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted=true;
                exiting=true;
                Intent intent = new Intent(Act01WMix.this,DetailActCls.class);

                intent.putExtra("titulo",exercise15Title);
                intent.putExtra("desc",exercise15Desc);
                intent.putExtra("gif",exercise15Gif);
                intent.putExtra("video",exercise15Video);
                startActivity(intent);
            }
        });

        // Rotating by 180 degrees makes the bar fill from the opposite side. Ticks then move it
        // down from about 100 as time runs out.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timer2Text = findViewById(R.id.timer2);
        // Shows the start label until the first tick clears it.
        timer2Text.setText(R.string.start);

        // Initialised here, before the pause, continue and finish paths can call speak.
        voice = new TextToSpeaker();
        voice.init(this);

        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed, so exiting is set and the tabs screen is opened in
                // the same way as with the back key.
                onBackPressed();
            }
        });
        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the menu leaves the countdown flags as they are, so a running countdown
                // keeps ticking.
                new MenuDialog(Act01WMix.this);
            }
        });
        ImageView editButton = findViewById(R.id.buttonEditar);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only interrupted is set here, which is enough to stop the countdown on its next
                // tick and to stop onPause from scheduling a restart. On return, continue must be
                // pressed.
                interrupted=true;
                Intent i = new Intent(getApplication(), UserSettingsActivity.class);
                Act01WMix.this.startActivity(i);
            }
        });

        // Assigned before onCreate returns, so it is ready before any of the handlers above can
        // run.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown halts while the dialog is open and stays halted after it is
                // dismissed.
                interrupted=true;
                new InfoDialog(Act01WMix.this);
            }
        });

        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startCountdown clears both flags and continues from remainingMillis, so this
                // button serves as both start and resume.
                startCountdown();
            }
        });

        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The pause is spoken only when voice is enabled, but the pause itself always
                // happens.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String stringg = getResources().getString(R.string.sn_pause);
                    voice.speak(stringg);
                }
                // Pausing works through the flag: the countdown cancels itself on its next tick,
                // and remainingMillis keeps the value shown on the previous tick.
                interrupted=true;
            }
        });
        // Passes the launch intent through onNewIntent as the last step of setup.
        onNewIntent(getIntent());
    }

    @Override
    public void onPause() {
        // The banner is paused whatever the countdown state.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || exiting)) {
            countdown.cancel();
            // The countdown is cancelled and this flag set only when it was still running, because
            // neither flag was set.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting, so each pause leads to at most one restart.
        // startCountdown continues from remainingMillis; leaving at 4300 ms resumes at 4300 ms.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity goes away; nothing happens if no banner was
        // created.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * All the work is done in the constructor: building the dialog, filling it from the static
     * fields set in onCreate, and showing it.
     */
    public class InfoDialog {
        InfoDialog(Context cont) {

            final Dialog infoDialog = new Dialog(cont);

            // Must be called before setContentView.
            infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The back key can dismiss the dialog as well as the OK button.
            infoDialog.setCancelable(true);
            // A transparent window background lets the dialog layout's own background define its
            // shape.
            infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            infoDialog.setContentView(R.layout.dialog_info);
            // Together with the bottom gravity, this makes the dialog a full-width sheet.
            infoDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            (infoDialog.getWindow().getAttributes()).windowAnimations = R.style.DialogAnimation;
            infoDialog.getWindow().setGravity(Gravity.BOTTOM);

            // Shows the same title and description resources as the screen header.
            TextView title = infoDialog.findViewById(R.id.textRutina);
            title.setText(titleRes);

            TextView msg = infoDialog.findViewById(R.id.textDesc);
            msg.setText(descRes);

            // The work and rest seconds from the duration-by-level table; for 20min with level2
            // these read "35" and "45".
            TextView tEx = infoDialog.findViewById(R.id.textTimeEx);
            tEx.setText(exerciseSecs);

            TextView tRest = infoDialog.findViewById(R.id.textTimeRest);
            tRest.setText(restSecs);

            // Any other way to close the dialog is through setCancelable above.
            Button button = infoDialog.findViewById(R.id.buttonOk);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    infoDialog.dismiss();
                }
            });
            infoDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        exiting=true;
        finish();
        startActivity(new Intent(this, WokoutsActTabs.class));
    }

    //******************************** COUNTDOWN TIMER
    private void startCountdown() {

        interrupted = false;
        exiting = false;

        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are checked on every tick because the handlers that stop the countdown
                // only set them and never hold the countdown themselves.
                if (!interrupted && !exiting) {
                    // Integer division truncates, so 6400 ms displays "6".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timer2Text.setText("");
                    // Tenths of a second: 6400 ms gives a progress of 64, and the starting 10000
                    // ms gives 100.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saved only on ticks that update the screen, so a later start continues from
                    // the displayed time.
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // A countdown that has been stopped must not play sounds or leave the screen.
                if (interrupted || exiting) return;
                // The beep has its own switch, "pito", which defaults to true like "voz".
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // Announces the first exercise's title as the workout begins.
                    String stringg = exercise1Title;
                    voice.speak(stringg);
                }
                progressBar.setProgress(0);

                // ActFrags starts without extras. overridePendingTransition(0, 0) turns off the
                // transition animation. finishAffinity then closes this activity and the ones
                // below it with the same affinity, so back from ActFrags does not return here.
                Intent intent = new Intent(Act01WMix.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();

        // The start announcement is spoken on every start, including the restart from onResume and
        // each press of continue.
        if (defaultPrefs.getBoolean("voz", true)) {
            String stringg = getResources().getString(R.string.start2);
            voice.speak(stringg);
        }
    }

}
