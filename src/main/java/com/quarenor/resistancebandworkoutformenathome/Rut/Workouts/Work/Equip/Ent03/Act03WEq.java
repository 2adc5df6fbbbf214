/*
 * Shows one resistance-band routine before it starts and counts down to it. onCreate reads
 * duration and level flags from the "Workout" preferences to pick the description, level label and
 * exercise and rest seconds. It then fills fifteen exercise rows, each of which opens
 * DetailActCls. It also wires the timer controls and, unless a subscription flag is set, shows a
 * banner ad that is loaded once the layout is done. A TickCountdown starts from remainingMillis
 * and updates the progress bar and the seconds text. When it ends, it opens ActFrags and closes
 * this task's activities. The paused and leaving flags are shared by the click handlers, the timer
 * callbacks and onPause and onResume, and any of these stops or restarts the countdown.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent03;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;

public class Act03WEq extends AppCompatActivity {
    /**
     * The routine data is public static, so it keeps the values set by the latest onCreate.
     * InfoDialog reads titleRes, descRes, timeExercise and timeRest from here and not from an
     * instance.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int levelRes;
    public static int coachRes;
    /**
     * Seconds are held as text because they go straight into TextViews. For example, the 20-minute
     * flag with level2 gives "35" for exercise and "35"… no: "35" for exercise and "45" for rest.
     */
    public static String timeExercise;
    public static String timeRest;
    /**
     * The fifteen slots per field are numbered 1 to 15 and match the layout ids text01..text15,
     * gif01..gif15, secs01..secs15 and layoutEjer01..layoutEjer15.
     */
    public static String titleEx1,titleEx2,titleEx3,titleEx4,titleEx5,titleEx6,titleEx7,titleEx8,
            titleEx9,titleEx10,titleEx11,titleEx12,titleEx13,titleEx14,titleEx15;
    public static String descEx1,descEx2,descEx3,descEx4,descEx5,descEx6,descEx7,descEx8,
            descEx9,descEx10,descEx11,descEx12,descEx13,descEx14,descEx15;
    public static String gifEx1,gifEx2,gifEx3,gifEx4,gifEx5,gifEx6,gifEx7,gifEx8,
            gifEx9,gifEx10,gifEx11,gifEx12,gifEx13,gifEx14,gifEx15;
    public static String videoEx1,videoEx2,videoEx3,videoEx4,videoEx5,videoEx6,videoEx7,videoEx8,
            videoEx9,videoEx10,videoEx11,videoEx12,videoEx13,videoEx14,videoEx15;
    /**
     * The bar's value is remainingMillis divided by 100, so the first 10000 ms fill it to 100 and
     * it drops by one each 100 ms tick.
     */
    private ProgressBar progressBar;
    private TextView timerText,timerLabel;
    private TextToSpeaker tts = null;
    /**
     * Set true by the row, info, edit and pause clicks. The next timer tick sees it and cancels
     * the countdown, and onPause then does not schedule a restart.
     */
    private boolean paused = false;
    /**
     * Set by the row clicks and by onBackPressed. It has the same effect on the timer as paused,
     * and startCountdown clears both.
     */
    private boolean leaving = false;
    private SharedPreferences defaultPrefs;
    SharedPreferences workoutPrefs;
    /**
     * The countdown length, 10 seconds at first. Every tick overwrites it, so a restart after a
     * pause continues from the last tick and does not start over.
     */
    private long remainingMillis = 10000;
    private TickCountdown countDownTimer;
    /**
     * Set only by onPause when it cancelled a running countdown. onResume clears it and restarts
     * from remainingMillis.
     */
    private boolean restartOnResume = false;
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Turns the container width from pixels into dp for an adaptive anchored banner. For example,
     * 1080 px at density 2.625 gives 411 dp. If the container has not been measured yet, its width
     * is 0, and the full screen width is used instead.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * The store that holds the subscription flags. It is separate from the "Workout" store and
     * from the default preferences that hold "voz" and "pito".
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Each call makes a new AdView. removeAllViews drops any earlier banner first, so the
     * container holds only one. The size is set after the view is added, because getAdSize reads
     * the container width.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Step order matters: the layout must be set before any findViewById. The static routine
     * fields must be filled before the rows, the click handlers and InfoDialog read them. tts and
     * defaultPrefs are assigned before the user can tap anything.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so the banner width and this layout are only ever worked
        // out for one orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);


        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + com.google.android.gms.ads.MobileAds.getVersion());

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Update the RequestConfiguration to include the test device IDs.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        //----------Banner
        adContainer = findViewById(R.id.ad_view_container);
        // The banner is hidden if any of the four subscription flags is true. Each flag defaults
        // to false, so a fresh install with no stored flags shows the banner.
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // The banner size depends on the container width, so load it once the container is laid out.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadAd();}});
        // All six flags default to false. Below, the durations are tested in the order 15, 20, 25,
        // and the first true one wins. Inside it, the levels are tested in the order 1, 2, 3 in
        // the same way.
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] i15min = {workoutPrefs.getBoolean("15min", false)};
        boolean[] i20min = {workoutPrefs.getBoolean("20min", false)};
        boolean[] i25min = {workoutPrefs.getBoolean("25min", false)};
        boolean[] ilevel1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[] ilevel2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] ilevel3 = {workoutPrefs.getBoolean("level3", false)};
        // DATOS
        if (i15min[0]) {
            descRes = R.string.Desc_PorMusculo_15;
            if (ilevel1[0]) {
                levelRes = R.string.levelFacil;
                timeExercise = "20";
                timeRest = "40";
            } else if (ilevel2[0]) {
                levelRes = R.string.levelMedio;
                timeExercise = "25";
                timeRest = "35";
            } else if (ilevel3[0]) {
                levelRes = R.string.levelDificil;
                timeExercise = "30";
                timeRest = "30";
            }
        } else if (i20min[0]) {
            descRes = R.string.Desc_PorMusculo_20;
            if (ilevel1[0]) {
                levelRes = R.string.levelFacil;
                timeExercise = "30";
                timeRest = "50";
            } else if (ilevel2[0]) {
                levelRes = R.string.levelMedio;
                timeExercise = "35";
                timeRest = "45";
            } else if (ilevel3[0]) {
                levelRes = R.string.levelDificil;
                timeExercise = "40";
                timeRest = "40";
            }
        } else if (i25min[0]) {
            descRes = R.string.Desc_PorMusculo_25;
            if (ilevel1[0]) {
                levelRes = R.string.levelFacil;
                timeExercise = "35";
                timeRest = "65";
            } else if (ilevel2[0]) {
                levelRes = R.string.levelMedio;
                timeExercise = "40";
                timeRest = "60";
            } else if (ilevel3[0]) {
                levelRes = R.string.levelDificil;
                timeExercise = "45";
                timeRest = "55";
            }
        }
        // The image, title and coach resources are fixed for this routine and do not depend on the
        // preference flags.
        imageRes = R.drawable.bandas_03;
        titleRes = R.string.clases_03;
        coachRes = R.string.coach_workout;

        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);

        //---------------EJERCICIOS
        titleEx1 = getResources().getString(R.string.bandas_01); descEx1 = getResources().getString(R.string.bandas_01); gifEx1 = ExerciseImages.resistanceBandImage01; videoEx1 = StringConstants.resistanceBandVideo01;
        titleEx2 = getResources().getString(R.string.bandas_02); descEx2 = getResources().getString(R.string.bandas_02); gifEx2 = ExerciseImages.resistanceBandImage02; videoEx2 = StringConstants.resistanceBandVideo02;
        titleEx3 = getResources().getString(R.string.bandas_03); descEx3 = getResources().getString(R.string.bandas_03); gifEx3 = ExerciseImages.resistanceBandImage03; videoEx3 = StringConstants.resistanceBandVideo03;
        titleEx4 = getResources().getString(R.string.bandas_04); descEx4 = getResources().getString(R.string.bandas_04); gifEx4 = ExerciseImages.resistanceBandImage04; videoEx4 = StringConstants.resistanceBandVideo04;
        titleEx5 = getResources().getString(R.string.bandas_05); descEx5 = getResources().getString(R.string.bandas_05); gifEx5 = ExerciseImages.resistanceBandImage05; videoEx5 = StringConstants.resistanceBandVideo05;
        titleEx6 = getResources().getString(R.string.bandas_06); descEx6 = getResources().getString(R.string.bandas_06); gifEx6 = ExerciseImages.resistanceBandImage06; videoEx6 = StringConstants.resistanceBandVideo06;
        titleEx7 = getResources().getString(R.string.bandas_07); descEx7 = getResources().getString(R.string.bandas_07); gifEx7 = ExerciseImages.resistanceBandImage07; videoEx7 = StringConstants.resistanceBandVideo07;
        titleEx8 = getResources().getString(R.string.bandas_07); descEx8 = getResources().getString(R.string.bandas_07); gifEx8 = ExerciseImages.resistanceBandImage07; videoEx8 = StringConstants.resistanceBandVideo07;
        titleEx9 = getResources().getString(R.string.bandas_08); descEx9 = getResources().getString(R.string.bandas_08); gifEx9 = ExerciseImages.resistanceBandImage08; videoEx9 = StringConstants.resistanceBandVideo08;
        titleEx10 = getResources().getString(R.string.bandas_12); descEx10 = getResources().getString(R.string.bandas_12); gifEx10 = ExerciseImages.resistanceBandImage12; videoEx10 = StringConstants.resistanceBandVideo12;
        titleEx11 = getResources().getString(R.string.bandas_13); descEx11 = getResources().getString(R.string.bandas_13); gifEx11 = ExerciseImages.resistanceBandImage13; videoEx11 = StringConstants.resistanceBandVideo13;
        titleEx12 = getResources().getString(R.string.bandas_14); descEx12 = getResources().getString(R.string.bandas_14); gifEx12 = ExerciseImages.resistanceBandImage14; videoEx12 = StringConstants.resistanceBandVideo14;
        titleEx13 = getResources().getString(R.string.bandas_02); descEx13 = getResources().getString(R.string.bandas_02); gifEx13 = ExerciseImages.resistanceBandImage02; videoEx13 = StringConstants.resistanceBandVideo02;
        titleEx14 = getResources().getString(R.string.bandas_03); descEx14 = getResources().getString(R.string.bandas_03); gifEx14 = ExerciseImages.resistanceBandImage03; videoEx14 = StringConstants.resistanceBandVideo03;
        titleEx15 = getResources().getString(R.string.bandas_04); descEx15 = getResources().getString(R.string.bandas_04); gifEx15 = ExerciseImages.resistanceBandImage04; videoEx15 = StringConstants.resistanceBandVideo04;

        ((TextView) findViewById(R.id.text01)).setText(titleEx1);
        ((TextView) findViewById(R.id.text02)).setText(titleEx2);
        ((TextView) findViewById(R.id.text03)).setText(titleEx3);
        ((TextView) findViewById(R.id.text04)).setText(titleEx4);
        ((TextView) findViewById(R.id.text05)).setText(titleEx5);
        ((TextView) findViewById(R.id.text06)).setText(titleEx6);
        ((TextView) findViewById(R.id.text07)).setText(titleEx7);
        ((TextView) findViewById(R.id.text08)).setText(titleEx8);
        ((TextView) findViewById(R.id.text09)).setText(titleEx9);
        ((TextView) findViewById(R.id.text10)).setText(titleEx10);
        ((TextView) findViewById(R.id.text11)).setText(titleEx11);
        ((TextView) findViewById(R.id.text12)).setText(titleEx12);
        ((TextView) findViewById(R.id.text13)).setText(titleEx13);
        ((TextView) findViewById(R.id.text14)).setText(titleEx14);
        ((TextView) findViewById(R.id.text15)).setText(titleEx15);

        // Glide loads each image string into its GifImageView. Because Glide is given this
        // activity, the loads are tied to the activity's lifecycle.
        GifImageView gifdImageView = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(gifEx1).into(gifdImageView);
        GifImageView gifdImageView2 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(gifEx2).into(gifdImageView2);
        GifImageView gifdImageView3 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(gifEx3).into(gifdImageView3);
        GifImageView gifdImageView4 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(gifEx4).into(gifdImageView4);
        GifImageView gifdImageView5 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(gifEx5).into(gifdImageView5);
        GifImageView gifdImageView6 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(gifEx6).into(gifdImageView6);
        GifImageView gifdImageView7 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(gifEx7).into(gifdImageView7);
        GifImageView gifdImageView8 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(gifEx8).into(gifdImageView8);
        GifImageView gifdImageView9 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(gifEx9).into(gifdImageView9);
        GifImageView gifdImageView10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(gifEx10).into(gifdImageView10);
        GifImageView gifdImageView11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(gifEx11).into(gifdImageView11);
        GifImageView gifdImageView12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(gifEx12).into(gifdImageView12);
        GifImageView gifdImageView13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(gifEx13).into(gifdImageView13);
        GifImageView gifdImageView14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(gifEx14).into(gifdImageView14);
        GifImageView gifdImageView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(gifEx15).into(gifdImageView15);


        ((TextView) findViewById(R.id.secs01)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs02)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs03)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs04)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs05)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs06)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs07)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs08)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs09)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs10)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs11)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs12)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs13)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs14)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs15)).setText(timeExercise);

        LinearLayout layoutex1 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutex2 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutex3 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutex4 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutex5 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutex6 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutex7 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutex8 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutex9 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutex10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutex11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutex12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutex13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutex14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutex15 = findViewById(R.id.layoutEjer15);

        // Setting paused and leaving before leaving the screen makes a running countdown cancel on
        // its next tick. It also stops onPause from scheduling a restart, so on return the timer
        // stays stopped until the continue button is pressed. The extras are keyed "titulo",
        // "desc", "gif" and "video".
        layoutex1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving=true;
                Intent intent = new Intent(Act03WEq.this, DetailActCls.class);
                intent.putExtra("titulo", titleEx1);
                intent.putExtra("desc", descEx1);
                intent.putExtra("gif", gifEx1);
                intent.putExtra("video", videoEx1);
                startActivity(intent);
            }
        });
        // Rows 2 to 15 repeat row 1's handler with their own slot fields. A new row needs its
        // layout id, its four fields and the same two flag assignments.
        layoutex2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving=true;
                Intent intent = new Intent(Act03WEq.this, DetailActCls.class);
                intent.putExtra("titulo", titleEx2);
                intent.putExtra("desc", descEx2);
                intent.putExtra("gif", gifEx2);
                intent.putExtra("video", videoEx2);
                startActivity(intent);

            }
        });
        layoutex3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving=true;
                Intent intent = new Intent(Act03WEq.this, DetailActCls.class);
                intent.putExtra("titulo", titleEx3);
                intent.putExtra("desc", descEx3);
                intent.putExtra("gif", gifEx3);
                intent.putExtra("video", videoEx3);
                startActivity(intent);
            }
        });
        layoutex4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving=true;
                Intent intent = new Intent(Act03WEq.this, DetailActCls.class);
                intent.putExtra("titulo", titleEx4);
                intent.putExtra("desc", descEx4);
                intent.putExtra("gif", gifEx4);
                intent.putExtra("video", videoEx4);
                startActivity(intent);
            }
        });
        layoutex5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving=true;
                Intent intent = new Intent(Act03WEq.this, DetailActCls.class);
                intent.putExtra("titulo", titleEx5);
                intent.putExtra("desc", descEx5);
                intent.putExtra("gif", gifEx5);
                intent.putExtra("video", videoEx5);
                startActivity(intent);
            }
        });
        layoutex6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving=true;
                Intent intent = new Intent(Act03WEq.this, DetailActCls.class);
                intent.putExtra("titulo", titleEx6);
                intent.putExtra("desc", descEx6);
                intent.putExtra("gif", gifEx6);
                intent.putExtra("video", videoEx6);
                startActivity(intent);

            }
        });
        layoutex7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving=true;
                Intent intent = new Intent(Act03WEq.this, DetailActCls.class);
                intent.putExtra("titulo", titleEx7);
                intent.putExtra("desc", descEx7);
                intent.putExtra("gif", gifEx7);
                intent.putExtra("video", videoEx7);
                startActivity(intent);
            }
        });
        layoutex8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving=true;
                Intent intent = new Intent(Act03WEq.this, DetailActCls.class);
                intent.putExtra("titulo", titleEx8);
                intent.putExtra("desc", descEx8);
                intent.putExtra("gif", gifEx8);
                intent.putExtra("video", videoEx8);
                startActivity(intent);
            }
        });
        layoutex9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving=true;
                Intent intent = new Intent(Act03WEq.this, DetailActCls.class);
                intent.putExtra("titulo", titleEx9);
                intent.putExtra("desc", descEx9);
                intent.putExtra("gif", gifEx9);
                intent.putExtra("video", videoEx9);
                startActivity(intent);
            }
        });
        layoutex10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving=true;
                Intent intent = new Intent(Act03WEq.this, DetailActCls.class);
                intent.putExtra("titulo", titleEx10);
                intent.putExtra("desc", descEx10);
                intent.putExtra("gif", gifEx10);
                intent.putExtra("video", videoEx10);
                startActivity(intent);

            }
        });
        layoutex11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving=true;
                Intent intent = new Intent(Act03WEq.this, DetailActCls.class);
                intent.putExtra("titulo", titleEx11);
                intent.putExtra("desc", descEx11);
                intent.putExtra("gif", gifEx11);
                intent.putExtra("video", videoEx11);
                startActivity(intent);
            }
        });
        layoutex12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving=true;
                Intent intent = new Intent(Act03WEq.this, DetailActCls.class);
                intent.putExtra("titulo", titleEx12);
                intent.putExtra("desc", descEx12);
                intent.putExtra("gif", gifEx12);
                intent.putExtra("video", videoEx12);
                startActivity(intent);
            }
        });
        layoutex13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving=true;
                Intent intent = new Intent(Act03WEq.this, DetailActCls.class);
                intent.putExtra("titulo", titleEx13);
                intent.putExtra("desc", descEx13);
                intent.putExtra("gif", gifEx13);
                intent.putExtra("video", videoEx13);
                startActivity(intent);
            }
        });
        layoutex14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving=true;
                Intent intent = new Intent(Act03WEq.this, DetailActCls.class);
                intent.putExtra("titulo", titleEx14);
                intent.putExtra("desc", descEx14);
                intent.putExtra("gif", gifEx14);
                intent.putExtra("video", videoEx14);
                startActivity(intent);
            }
        });
        layoutex15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving=true;
                Intent intent = new Intent(Act03WEq.this, DetailActCls.class);
                intent.putExtra("titulo", titleEx15);
                intent.putExtra("desc", descEx15);
                intent.putExtra("gif", gifEx15);
                intent.putExtra("video", videoEx15);
                startActivity(intent);
            }
        });
        // CONTADOR TIMER
        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar by 180 degrees makes it drain from the opposite end as the value falls.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // The label shows the start text only until the first tick clears it.
        timerLabel.setText(R.string.start);
        // The speaker is set up here, before the pause button or startCountdown can call speak.
        tts = new TextToSpeaker();
        tts.init(this);
        // CERRAR
        ImageView buttonclose = findViewById(R.id.buttonClose);
        buttonclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing goes through onBackPressed, so it also sets leaving and opens the
                // workout tabs rather than simply finishing.
                onBackPressed();
            }
        });
        // MENÚ
        ImageView buttonmenu = findViewById(R.id.buttonMenu);
        buttonmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(Act03WEq.this);
            }
        });
        // INFO
        ImageView buttoninfo = findViewById(R.id.buttonInfo);
        buttoninfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the info dialog stops the countdown on its next tick. Dismissing the
                // dialog does not restart it; the continue button does.
                paused = true;
                new InfoDialog(Act03WEq.this);
            }
        });
        // EDITAR
        ImageView buttonedit = findViewById(R.id.buttonEditar);
        buttonedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // paused is set before the settings screen covers this one, so onPause leaves
                // restartOnResume false and the countdown stays stopped on return.
                paused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });
        // The "voz" (speech) and "pito" (beep) flags are read from here with a default of true. So
        // both are on unless the user has turned them off.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Botón continuar
        ImageView buttoncontinue = findViewById(R.id.continuar);
        buttoncontinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button starts the first countdown and resumes a paused one, because
                // startCountdown always begins from remainingMillis.
                startCountdown();
            }
        });

        // Botón Pausa
        ImageView pausetimer = findViewById(R.id.pausa);
        pausetimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spoken pause comes first. The countdown itself stops within one 100 ms tick,
                // when onTick sees paused, and remainingMillis keeps the last tick's value.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(R.string.sn_pause);
                    tts.speak(textToSpeak);
                }
                paused = true;
            }
        });
        onNewIntent(getIntent());


    }

    /**
     * Does not call super. Setting leaving makes a running countdown cancel on its next tick and
     * stops onPause from scheduling a restart. The activity then finishes and opens WokoutsActTabs
     * in its place.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        finish();
        startActivity(new Intent(this, WokoutsActTabs.class));
    }
    /**
     * Clears both stop flags and cancels any earlier timer so two never tick at once. It then
     * counts down from remainingMillis in 100 ms steps. For example, after a pause at 6400 ms, a
     * restart shows "6" and progress 64 at once, then counts on.
     */
    private void startCountdown() {
        paused = false;
        leaving = false;
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are plain booleans, so the only way they stop the timer is this check,
                // which runs once per tick.
                if (paused || leaving) {
                    cancel();
                } else {
                    // Integer division rounds down, so 9950 ms shows "9". The last second before
                    // the end shows "0".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerLabel.setText("");
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saving each tick's value is what lets a pause or onPause resume at the same
                    // point.
                    remainingMillis = millisUntilFinished;
                }
            }
            @Override
            public void onFinish() {
                // A countdown that ends after a pause or a leave is ignored, so only an
                // uninterrupted run moves on.
                if (paused || leaving) return;
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());}
                if (defaultPrefs.getBoolean("voz", true)) {
                    // With speech on, the first exercise's title is announced as the routine
                    // begins.
                    String textToSpeak =  titleEx1;
                    tts.speak(textToSpeak);}
                progressBar.setProgress(0);
                // The next screen opens with no transition animation. finishAffinity then closes
                // this activity and the ones below it with the same affinity, so Back from
                // ActFrags does not return here.
                Intent intent = new Intent(Act03WEq.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countDownTimer.start();
        // The start phrase is spoken right after the timer starts, on every start or resume.
        if (defaultPrefs.getBoolean("voz", true)) {
            String textToSpeak = getResources().getString(R.string.start2);
            tts.speak(textToSpeak);
        }
    }
    /**
     * Restarts the countdown only when onPause cancelled a running one. A countdown stopped by a
     * click or by Back stays stopped.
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

    /**
     * Reads a subscription flag from the "MyPrf2023_1" store. A missing key counts as false.
     */
    public boolean isPrefTrue(String key) {
        return getPrefs().getBoolean(key, false);
    }
    /**
     * Reads the same store and default as isPrefTrue, so both give the same answer for a given
     * key.
     */
    public boolean isPrefEnabled(String key) {
        SharedPreferences pref = getPrefs();
        return pref.getBoolean(key, false);
    }
    /**
     * Leaving for Home or another app while the timer runs cancels it and marks it for restart.
     * For example, pausing at 7000 ms brings it back at 7000 in onResume. If the timer was never
     * started, or was stopped by the flags, nothing is scheduled.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countDownTimer != null && !(paused || leaving)) {
            countDownTimer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }
    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Releases the banner created in loadAd. The null check covers a destroy that happens
        // before the posted loadAd has run.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    /**
     * A full-width, bottom-anchored dialog with a transparent background that shows the routine
     * title, description, exercise seconds and rest seconds from the static fields. The
     * constructor builds and shows it at once and keeps no reference to it. Because it is
     * cancelable, Back or an outside tap also closes it.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Sets the enter and exit animation style on the window attributes before show, so it
            // applies when the dialog appears.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(timeExercise);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(timeRest);
            // OK only dismisses the dialog. The countdown stopped when the dialog opened stays
            // stopped until the continue button is pressed.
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
}
