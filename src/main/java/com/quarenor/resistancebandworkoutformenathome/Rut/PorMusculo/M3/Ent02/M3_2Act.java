/*
 * Builds a pre-workout screen for one fixed resistance-band routine. onCreate reads the chosen
 * duration and level from the "Workout" preferences into static fields, then fills the header,
 * fifteen exercise rows (title, GIF, work seconds) and every button handler. A countdown started
 * by the continue button runs through startCountdown. The timerPaused and leaving flags control
 * it: the tick callback checks them to cancel itself, and onPause checks them to decide whether
 * onResume should restart it from remainingMillis. When the countdown ends it may beep and speak,
 * then opens ActFrags and closes this task's activities. A banner ad is loaded into a container
 * that is hidden when a subscription flag is set, and the ad view follows the activity's pause,
 * resume and destroy calls.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent02;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.M3Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;

public class M3_2Act extends AppCompatActivity {
    /**
     * The per-slot title, description, GIF and video values are public static, so they outlive a
     * single instance. Slot N pairs with the views textN, gifN, secsN and layoutEjerN. The row
     * click handlers send these values as extras, and onFinish speaks slot 1's title.
     */
    public static String exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09;
    public static String exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;
    public static String exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09;
    public static String exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
    public static String exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05, exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;
    private TextView timerText, timerLabel;
    private ProgressBar progressBar;
    /**
     * exerciseSeconds and restSeconds hold whole seconds as text, chosen by duration and level in
     * onCreate. They are only displayed (rows and InfoDialog), never parsed into numbers here.
     */
    public static String exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05, exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15, exerciseSeconds, restSeconds;
    /**
     * The ids are set in onCreate and read again by InfoDialog. Because they are static, a value
     * not reassigned keeps whatever an earlier run of onCreate stored.
     */
    public static int titleResId, descResId, imageResId, levelResId;
    /**
     * Three preference sources are used: workoutPrefs holds the duration and level flags, prefs
     * (the default preferences) holds the "voz" and "pito" switches, and getPrefs() holds the
     * subscription flags.
     */
    SharedPreferences workoutPrefs;
    private SharedPreferences prefs;
    private TextToSpeaker tts = null;
    /**
     * timerPaused is set by the pause, info and edit buttons and by row taps. leaving is set by
     * back and by row taps. Either one makes the next tick cancel the countdown and makes onFinish
     * do nothing. Only startCountdown clears them.
     */
    private boolean timerPaused = false;
    private boolean leaving = false;
    /**
     * Starts at 10 seconds and is overwritten by every tick of a running countdown, so a restart
     * resumes where it stopped. For example, if it is paused at 6420 ms, the next start counts
     * down from 6420 ms instead of 10000.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * Set only by onPause when the system interrupts a running countdown, and consumed once by
     * onResume.
     */
    private boolean restartOnResume = false;
    /**
     * Holds the subscription flags that onCreate, isPrefTrue and isPrefEnabled read, each with a
     * default of false.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    private AdView bannerAd;
    private FrameLayout adContainer;

    /**
     * Works out an anchored adaptive banner size from the available width in dp. It prefers the
     * container's measured width and falls back to the full screen width.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPx = outMetrics.widthPixels;
        float density = outMetrics.density;
        float adWidthDp;
        // getWidth() is 0 before the container has been laid out. That is why loadBannerAd runs
        // from a post() call, and why the screen width is the fallback.
        float containerWidth = adContainer.getWidth();
        if (containerWidth != 0f) {
            adWidthDp = containerWidth;
        } else {
            adWidthDp = widthPx;
        }
        // Pixels are converted to dp by dividing by density. For example, 1080 px at density 2.75
        // gives 392 dp after the int cast truncates 392.7.
        int adWidth = (int) (adWidthDp / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Creates a fresh AdView on each call and makes it the container's only child. The size must
     * be set before loadAd, so buildAdSize runs after the view is attached.
     */
    private void loadBannerAd() {
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing first means a repeated call never stacks two ad views in the container.
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        AdSize adSize = buildAdSize();
        bannerAd.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is forced before the layout is inflated, so the screen is built in that
        // orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // Set to portrait mode
        setContentView(R.layout.activity_clase_efect);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The initialization callback is empty; the ad load later in onCreate does not wait for it
        // to complete.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        RequestConfiguration cfg = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(cfg);

        adContainer = findViewById(R.id.ad_view_container);

        // If any of the monthly, yearly, lifetime or active flags is true, the ad area is
        // collapsed. The post below is reached in both branches.
        if (this.getPrefs().getBoolean(SubsActivity.PREF_SUB_MONTHLY, false) ||
                this.getPrefs().getBoolean(SubsActivity.PREF_SUB_YEARLY, false) ||
                this.getPrefs().getBoolean(SubsActivity.PREF_SUB_LIFETIME, false)||
                isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // post() defers the load until the container has been through layout, so buildAdSize can
        // read its real width instead of 0.
        adContainer.post(new Runnable() {
            @Override public void run() {
                loadBannerAd();
            }
        });



        // Each flag defaults to false when absent, so a missing key counts as not selected.
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] oMin = new boolean[]{workoutPrefs.getBoolean("15min",false)};
        boolean[] tMin = new boolean[]{workoutPrefs.getBoolean("20min",false)};
        boolean[] tr_Min = new boolean[]{workoutPrefs.getBoolean("25min",false)};

        boolean[] oLednivel = new boolean[]{workoutPrefs.getBoolean("level1",false)};
        boolean[] oLmedio = new boolean[]{workoutPrefs.getBoolean("level2",false)};
        boolean[] oLdificil = new boolean[]{workoutPrefs.getBoolean("level3",false)};


        // The first true duration wins (15, then 20, then 25 min), and within it the first true
        // level wins (1, then 2, then 3). If no flag matches, descResId, levelResId and the second
        // counts keep their previous static values.
        if (oMin[0]) {
            descResId = R.string.Desc_PorMusculo_15;


            // In each duration, work plus rest adds up to the same total per exercise: 60 s for 15
            // min (20+40, 25+35, 30+30), 80 s for 20 min and 100 s for 25 min. Fifteen slots times
            // those totals gives 900, 1200 and 1500 s.
            if (oLednivel[0]) {
                levelResId = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            } else {
                if (oLmedio[0]) {
                    levelResId = R.string.levelMedio;
                    exerciseSeconds = "25";
                    restSeconds = "35";
                } else {
                    if (oLdificil[0]) {
                        levelResId = R.string.levelDificil;
                        exerciseSeconds = "30";
                        restSeconds = "30";
                    }
                }
            }
        }

        else {
            if (tMin[0]) {
                // Work is 30/35/40 s and rest is 50/45/40 s for easy/medium/hard, an 80 s cycle
                // per exercise.
                descResId = R.string.Desc_PorMusculo_20;

                if (oLednivel[0]) {
                    levelResId = R.string.levelFacil;
                    exerciseSeconds = "30";
                    restSeconds = "50";
                } else {
                    if (oLmedio[0]) {
                        levelResId = R.string.levelMedio;
                        exerciseSeconds = "35";
                        restSeconds = "45";
                    } else {
                        if (oLdificil[0]) {
                            levelResId = R.string.levelDificil;
                            exerciseSeconds = "40";
                            restSeconds = "40";
                        }
                    }
                }
            }

            else {
                if (tr_Min[0]) {
                    // Work is 35/40/45 s and rest is 65/60/55 s for easy/medium/hard, a 100 s
                    // cycle per exercise.
                    descResId = R.string.Desc_PorMusculo_25;

                    if (oLednivel[0]) {
                        levelResId = R.string.levelFacil;
                        exerciseSeconds = "35";
                        restSeconds = "65";
                    } else {
                        if (oLmedio[0]) {
                            levelResId = R.string.levelMedio;
                            exerciseSeconds = "40";
                            restSeconds = "60";
                        } else {
                            if (oLdificil[0]) {
                                levelResId = R.string.levelDificil;
                                exerciseSeconds = "45";
                                restSeconds = "55";
                            }
                        }
                    }
                }
            }
        }



        // The header image and title are fixed for this routine, whatever the duration or level.
        imageResId = R.drawable.hiit_07;
        titleResId = R.string.musculo_12;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageResId);

        TextView titleTextView = findViewById(R.id.titulo);
        // setText with an int treats the value as a string resource id, so titleResId, descResId
        // and levelResId must be valid ids.
        titleTextView.setText(titleResId);

        TextView descTextView = findViewById(R.id.desc);
        descTextView.setText(descResId);

        TextView levelView = findViewById(R.id.level);
        levelView.setText(levelResId);

        // Each slot takes its title and its description from the same string resource. Slots 14
        // and 15 reuse the resources of slots 1 and 2.
        exerciseTitle01 = getResources().getString(R.string.bandas_01);
        exerciseDesc01 = getResources().getString(R.string.bandas_01);
        exerciseGif01 = ExerciseImages.resistanceBandImage01;
        exerciseVideo01 = StringConstants.resistanceBandVideo01;
        exerciseTitle02 = getResources().getString(R.string.bandas_05);
        exerciseDesc02 = getResources().getString(R.string.bandas_05);
        exerciseGif02 = ExerciseImages.resistanceBandImage05;
        exerciseVideo02 = StringConstants.resistanceBandVideo05;
        exerciseTitle03 = getResources().getString(R.string.bandas_06);
        exerciseDesc03 = getResources().getString(R.string.bandas_06);
        exerciseGif03 = ExerciseImages.resistanceBandImage06;
        exerciseVideo03 = StringConstants.resistanceBandVideo06;
        exerciseTitle04 = getResources().getString(R.string.bandas_09);
        exerciseDesc04 = getResources().getString(R.string.bandas_09);
        exerciseGif04 = ExerciseImages.resistanceBandImage09;
        exerciseVideo04 = StringConstants.resistanceBandVideo09;
        exerciseTitle05 = getResources().getString(R.string.bandas_10);
        exerciseDesc05 = getResources().getString(R.string.bandas_10);
        exerciseGif05 = ExerciseImages.resistanceBandImage10;
        exerciseVideo05 = StringConstants.resistanceBandVideo10;
        exerciseTitle06 = getResources().getString(R.string.bandas_15);
        exerciseDesc06 = getResources().getString(R.string.bandas_15);
        exerciseGif06 = ExerciseImages.resistanceBandImage15;
        exerciseVideo06 = StringConstants.resistanceBandVideo15;
        exerciseTitle07 = getResources().getString(R.string.bandas_18);
        exerciseDesc07 = getResources().getString(R.string.bandas_18);
        exerciseGif07 = ExerciseImages.resistanceBandImage18;
        exerciseVideo07 = StringConstants.resistanceBandVideo18;
        exerciseTitle08 = getResources().getString(R.string.bandas_23);
        exerciseDesc08 = getResources().getString(R.string.bandas_23);
        exerciseGif08 = ExerciseImages.resistanceBandImage23;
        exerciseVideo08 = StringConstants.resistanceBandVideo23;
        exerciseTitle09 = getResources().getString(R.string.bandas_24);
        exerciseDesc09 = getResources().getString(R.string.bandas_24);
        exerciseGif09 = ExerciseImages.resistanceBandImage24;
        exerciseVideo09 = StringConstants.resistanceBandVideo24;
        exerciseTitle10 = getResources().getString(R.string.bandas_27);
        exerciseDesc10 = getResources().getString(R.string.bandas_27);
        exerciseGif10 = ExerciseImages.resistanceBandImage27;
        exerciseVideo10 = StringConstants.resistanceBandVideo27;
        exerciseTitle11 = getResources().getString(R.string.bandas_28);
        exerciseDesc11 = getResources().getString(R.string.bandas_28);
        exerciseGif11 = ExerciseImages.resistanceBandImage28;
        exerciseVideo11 = StringConstants.resistanceBandVideo28;
        exerciseTitle12 = getResources().getString(R.string.bandas_30);
        exerciseDesc12 = getResources().getString(R.string.bandas_30);
        exerciseGif12 = ExerciseImages.resistanceBandImage30;
        exerciseVideo12 = StringConstants.resistanceBandVideo30;
        exerciseTitle13 = getResources().getString(R.string.bandas_32);
        exerciseDesc13 = getResources().getString(R.string.bandas_32);
        exerciseGif13 = ExerciseImages.resistanceBandImage32;
        exerciseVideo13 = StringConstants.resistanceBandVideo32;
        exerciseTitle14 = getResources().getString(R.string.bandas_01);
        exerciseDesc14 = getResources().getString(R.string.bandas_01);
        exerciseGif14 = ExerciseImages.resistanceBandImage01;
        exerciseVideo14 = StringConstants.resistanceBandVideo01;
        exerciseTitle15 = getResources().getString(R.string.bandas_05);
        exerciseDesc15 = getResources().getString(R.string.bandas_05);
        exerciseGif15 = ExerciseImages.resistanceBandImage05;
        exerciseVideo15 = StringConstants.resistanceBandVideo05;
        // The fifteen row labels show the slot titles in slot order.
        TextView text01TextView = findViewById(R.id.text01);
        text01TextView.setText(exerciseTitle01);
        TextView text02TextView = findViewById(R.id.text02);
        text02TextView.setText(exerciseTitle02);
        TextView text03TextView = findViewById(R.id.text03);
        text03TextView.setText(exerciseTitle03);
        TextView text04TextView = findViewById(R.id.text04);
        text04TextView.setText(exerciseTitle04);
        TextView text05TextView = findViewById(R.id.text05);
        text05TextView.setText(exerciseTitle05);
        TextView text06TextView = findViewById(R.id.text06);
        text06TextView.setText(exerciseTitle06);
        TextView text07TextView = findViewById(R.id.text07);
        text07TextView.setText(exerciseTitle07);
        TextView text08TextView = findViewById(R.id.text08);
        text08TextView.setText(exerciseTitle08);
        TextView text09TextView = findViewById(R.id.text09);
        text09TextView.setText(exerciseTitle09);
        TextView text10TextView = findViewById(R.id.text10);
        text10TextView.setText(exerciseTitle10);
        TextView text11TextView = findViewById(R.id.text11);
        text11TextView.setText(exerciseTitle11);
        TextView text12TextView = findViewById(R.id.text12);
        text12TextView.setText(exerciseTitle12);
        TextView text13TextView = findViewById(R.id.text13);
        text13TextView.setText(exerciseTitle13);
        TextView text14TextView = findViewById(R.id.text14);
        text14TextView.setText(exerciseTitle14);
        TextView text15TextView = findViewById(R.id.text15);
        text15TextView.setText(exerciseTitle15);
        // Glide loads whatever value each exerciseGif slot holds into the matching GifImageView,
        // asynchronously and tied to this activity.
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif01).into(gifImageView01);
        GifImageView gifImageView02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif02).into(gifImageView02);
        GifImageView gifImageView03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif03).into(gifImageView03);
        GifImageView gifImageView04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif04).into(gifImageView04);
        GifImageView gifImageView05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif05).into(gifImageView05);
        GifImageView gifImageView06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif06).into(gifImageView06);
        GifImageView gifImageView07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif07).into(gifImageView07);
        GifImageView gifImageView08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif08).into(gifImageView08);
        GifImageView gifImageView09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif09).into(gifImageView09);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gifImageView15);
        // Every row shows the same per-exercise work time chosen above.
        TextView secs01TextView = findViewById(R.id.secs01);
        secs01TextView.setText(exerciseSeconds);
        TextView secs02TextView = findViewById(R.id.secs02);
        secs02TextView.setText(exerciseSeconds);
        TextView secs03TextView = findViewById(R.id.secs03);
        secs03TextView.setText(exerciseSeconds);
        TextView secs04TextView = findViewById(R.id.secs04);
        secs04TextView.setText(exerciseSeconds);
        TextView secs05TextView = findViewById(R.id.secs05);
        secs05TextView.setText(exerciseSeconds);
        TextView secs06TextView = findViewById(R.id.secs06);
        secs06TextView.setText(exerciseSeconds);
        TextView secs07TextView = findViewById(R.id.secs07);
        secs07TextView.setText(exerciseSeconds);
        TextView secs08TextView = findViewById(R.id.secs08);
        secs08TextView.setText(exerciseSeconds);
        TextView secs09TextView = findViewById(R.id.secs09);
        secs09TextView.setText(exerciseSeconds);
        TextView secs10TextView = findViewById(R.id.secs10);
        secs10TextView.setText(exerciseSeconds);
        TextView secs11TextView = findViewById(R.id.secs11);
        secs11TextView.setText(exerciseSeconds);
        TextView secs12TextView = findViewById(R.id.secs12);
        secs12TextView.setText(exerciseSeconds);
        TextView secs13TextView = findViewById(R.id.secs13);
        secs13TextView.setText(exerciseSeconds);
        TextView secs14TextView = findViewById(R.id.secs14);
        secs14TextView.setText(exerciseSeconds);
        TextView secs15TextView = findViewById(R.id.secs15);
        secs15TextView.setText(exerciseSeconds);
        LinearLayout exercise01Layout = findViewById(R.id.layoutEjer01);
        LinearLayout exercise02Layout = findViewById(R.id.layoutEjer02);
        LinearLayout exercise03Layout = findViewById(R.id.layoutEjer03);
        LinearLayout exercise04Layout = findViewById(R.id.layoutEjer04);
        LinearLayout exercise05Layout = findViewById(R.id.layoutEjer05);
        LinearLayout exercise06Layout = findViewById(R.id.layoutEjer06);
        LinearLayout exercise07Layout = findViewById(R.id.layoutEjer07);
        LinearLayout exercise08Layout = findViewById(R.id.layoutEjer08);
        LinearLayout exercise09Layout = findViewById(R.id.layoutEjer09);
        LinearLayout exercise10Layout = findViewById(R.id.layoutEjer10);
        LinearLayout exercise11Layout = findViewById(R.id.layoutEjer11);
        LinearLayout exercise12Layout = findViewById(R.id.layoutEjer12);
        LinearLayout exercise13Layout = findViewById(R.id.layoutEjer13);
        LinearLayout exercise14Layout = findViewById(R.id.layoutEjer14);
        LinearLayout exercise15Layout = findViewById(R.id.layoutEjer15);

        // A row tap sets both flags, so a running countdown cancels on its next tick and onPause
        // does not schedule a restart. On return the timer stays stopped until continue is tapped.
        // The extras carry slot 1's title, description, GIF and video.
        exercise01Layout.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View view) {timerPaused = true; leaving = true; Intent intent = new Intent(M3_2Act.this, DetailActCls.class); intent.putExtra("titulo", exerciseTitle01); intent.putExtra("desc", exerciseDesc01); intent.putExtra("gif", exerciseGif01); intent.putExtra("video", exerciseVideo01); startActivity(intent); }});
        exercise02Layout.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View view) {timerPaused = true; leaving = true; Intent intent = new Intent(M3_2Act.this, DetailActCls.class); intent.putExtra("titulo", exerciseTitle02); intent.putExtra("desc", exerciseDesc02); intent.putExtra("gif", exerciseGif02); intent.putExtra("video", exerciseVideo02); startActivity(intent); }});
        exercise03Layout.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View view) {timerPaused = true; leaving = true; Intent intent = new Intent(M3_2Act.this, DetailActCls.class); intent.putExtra("titulo", exerciseTitle03); intent.putExtra("desc", exerciseDesc03); intent.putExtra("gif", exerciseGif03); intent.putExtra("video", exerciseVideo03); startActivity(intent); }});
        exercise04Layout.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View view) {timerPaused = true; leaving = true; Intent intent = new Intent(M3_2Act.this, DetailActCls.class); intent.putExtra("titulo", exerciseTitle04); intent.putExtra("desc", exerciseDesc04); intent.putExtra("gif", exerciseGif04); intent.putExtra("video", exerciseVideo04); startActivity(intent); }});
        exercise05Layout.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View view) {timerPaused = true; leaving = true; Intent intent = new Intent(M3_2Act.this, DetailActCls.class); intent.putExtra("titulo", exerciseTitle05); intent.putExtra("desc", exerciseDesc05); intent.putExtra("gif", exerciseGif05); intent.putExtra("video", exerciseVideo05); startActivity(intent); }});
        exercise06Layout.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View view) {timerPaused = true; leaving = true; Intent intent = new Intent(M3_2Act.this, DetailActCls.class); intent.putExtra("titulo", exerciseTitle06); intent.putExtra("desc", exerciseDesc06); intent.putExtra("gif", exerciseGif06); intent.putExtra("video", exerciseVideo06); startActivity(intent); }});
        exercise07Layout.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View view) {timerPaused = true; leaving = true; Intent intent = new Intent(M3_2Act.this, DetailActCls.class); intent.putExtra("titulo", exerciseTitle07); intent.putExtra("desc", exerciseDesc07); intent.putExtra("gif", exerciseGif07); intent.putExtra("video", exerciseVideo07); startActivity(intent); }});
        exercise08Layout.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View view) {timerPaused = true; leaving = true; Intent intent = new Intent(M3_2Act.this, DetailActCls.class); intent.putExtra("titulo", exerciseTitle08); intent.putExtra("desc", exerciseDesc08); intent.putExtra("gif", exerciseGif08); intent.putExtra("video", exerciseVideo08); startActivity(intent); }});
        exercise09Layout.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View view) {timerPaused = true; leaving = true; Intent intent = new Intent(M3_2Act.this, DetailActCls.class); intent.putExtra("titulo", exerciseTitle09); intent.putExtra("desc", exerciseDesc09); intent.putExtra("gif", exerciseGif09); intent.putExtra("video", exerciseVideo09); startActivity(intent); }});
        exercise10Layout.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View view) {timerPaused = true; leaving = true; Intent intent = new Intent(M3_2Act.this, DetailActCls.class); intent.putExtra("titulo", exerciseTitle10); intent.putExtra("desc", exerciseDesc10); intent.putExtra("gif", exerciseGif10); intent.putExtra("video", exerciseVideo10); startActivity(intent); }});
        exercise11Layout.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View view) {timerPaused = true; leaving = true; Intent intent = new Intent(M3_2Act.this, DetailActCls.class); intent.putExtra("titulo", exerciseTitle11); intent.putExtra("desc", exerciseDesc11); intent.putExtra("gif", exerciseGif11); intent.putExtra("video", exerciseVideo11); startActivity(intent); }});
        exercise12Layout.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View view) {timerPaused = true; leaving = true; Intent intent = new Intent(M3_2Act.this, DetailActCls.class); intent.putExtra("titulo", exerciseTitle12); intent.putExtra("desc", exerciseDesc12); intent.putExtra("gif", exerciseGif12); intent.putExtra("video", exerciseVideo12); startActivity(intent); }});
        exercise13Layout.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View view) {timerPaused = true; leaving = true; Intent intent = new Intent(M3_2Act.this, DetailActCls.class); intent.putExtra("titulo", exerciseTitle13); intent.putExtra("desc", exerciseDesc13); intent.putExtra("gif", exerciseGif13); intent.putExtra("video", exerciseVideo13); startActivity(intent); }});
        exercise14Layout.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View view) {timerPaused = true; leaving = true; Intent intent = new Intent(M3_2Act.this, DetailActCls.class); intent.putExtra("titulo", exerciseTitle14); intent.putExtra("desc", exerciseDesc14); intent.putExtra("gif", exerciseGif14); intent.putExtra("video", exerciseVideo14); startActivity(intent); }});
        exercise15Layout.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View view) {timerPaused = true; leaving = true; Intent intent = new Intent(M3_2Act.this, DetailActCls.class); intent.putExtra("titulo", exerciseTitle15); intent.putExtra("desc", exerciseDesc15); intent.putExtra("gif", exerciseGif15); intent.putExtra("video", exerciseVideo15); startActivity(intent); }});

        // Initialize the views
        progressBar = findViewById(R.id.progressBar);

        // Rotate the progressBar to make the progress bar shrink
        progressBar.setRotation(180);

        // timerLabel shows the start text until the first running tick clears it; timerText shows
        // whole seconds left.
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        timerLabel.setText(R.string.start);
        // The speaker is created and initialised here, before any handler or the countdown can
        // call speak on it.
        tts = new TextToSpeaker();
        // Initialize the text-to-speech engine
        tts.init(this);

        // The close button takes the same path as the system back action.
        findViewById(R.id.buttonClose).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {onBackPressed();} });

        ImageView imageView2 = findViewById(R.id.buttonMenu);
        imageView2.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {new MenuDialog(M3_2Act.this); } });

        // Only timerPaused is set here, which is enough to stop the countdown and keep onPause
        // from scheduling a restart.
        findViewById(R.id.buttonEditar).setOnClickListener(view -> {timerPaused = true; startActivity(new Intent(getApplication(), UserSettingsActivity.class)); } );

        // prefs is assigned before any click can fire, which matters because the pause and
        // countdown code read "voz" and "pito" from it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        findViewById(R.id.buttonInfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The countdown is paused before the dialog appears, and dismissing the dialog
                // does not resume it.
                timerPaused = true;
                new InfoDialog(M3_2Act.this);

            }});

        findViewById(R.id.continuar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same call both starts the first countdown and resumes after a pause, because
                // startCountdown always begins from remainingMillis.
                startCountdown();
            }
        });

        ImageView pausaButton = findViewById(R.id.pausa);
        pausaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speech is on unless "voz" is explicitly false. The spoken pause notice comes
                // before the flag is set, and the countdown actually stops at its next tick.
                if (prefs.getBoolean("voz", true)) {
                    String stopText = getResources().getString(R.string.sn_pause);
                    tts.speak(stopText);
                }
                timerPaused = true;
            }
        });

        onNewIntent(getIntent());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting, so only one resume acts on a single interruption.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    public void onBackPressed() {
        // leaving is set before finishing, so a running countdown cancels on its next tick and
        // onPause does not schedule a restart.
        this.leaving = true;
        this.finish();
        // M3Act is started explicitly as the destination instead of relying on whatever lies below
        // in the back stack.
        startActivity(new Intent(this, M3Act.class));
    }

    @Override
    public void onPause() {
        // The banner is paused with the activity, and onResume resumes it.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(timerPaused || leaving)) {
            countdown.cancel();
            // The flag is only set for a countdown the user had not stopped. User-initiated stops
            // leave it false, so the timer stays stopped after returning.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The ad view is destroyed before the superclass tears the activity down.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();

    }

    /**
     * Clears both flags and runs a new countdown from remainingMillis, so it serves for the first
     * start, a user resume and a restart after onPause.
     */
    private void startCountdown() {
        timerPaused = false;
        leaving = false;

        // Cancelling any earlier countdown prevents two timers from updating the same views and
        // both reaching onFinish.
        if (countdown != null) countdown.cancel();
        // The tick handler treats millisUntilFinished as milliseconds, and the second constructor
        // argument is 100.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A paused or leaving state is detected here at the next tick. remainingMillis
                // then keeps the value from the last running tick.
                if (timerPaused || leaving) {
                    this.cancel();
                } else {
                    // Worked example at 7830 ms: the text shows "7", the progress is 78, and
                    // remainingMillis becomes 7830. At the full 10000 ms the progress is 100.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerLabel.setText("");
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // A countdown that was flagged but had not yet ticked must not start the next
                // screen.
                if (timerPaused || leaving) return;
                // A beep plays unless "pito" is false. The voice then reads slot 1's title, the
                // first exercise.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    String finishedText = exerciseTitle01;
                    tts.speak(finishedText);
                }
                progressBar.setProgress(0);
                // ActFrags is started with no transition animation, and finishAffinity closes this
                // activity and the others in the task, so back from ActFrags cannot return here.
                Intent intent = new Intent(M3_2Act.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();
        // The start announcement is spoken after the timer starts, and only when "voz" is not
        // false.
        if (prefs.getBoolean("voz", true)) {
            String startWorkoutText = getResources().getString(R.string.start2);
            tts.speak(startWorkoutText);
        }
    }

    /**
     * isPrefTrue and isPrefEnabled both return the stored boolean from getPrefs(), or false when
     * the key is absent.
     */
    public boolean isPrefTrue(String seccion) {
        return (getPrefs().getBoolean(seccion, false));}
    public boolean isPrefEnabled(String seccion) {
        return getPrefs().getBoolean(seccion, false);}

    /**
     * Constructing an InfoDialog builds and shows the routine summary immediately; the caller
     * keeps no reference to it.
     */
    public class InfoDialog {
        InfoDialog(Context activity) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The window background is transparent, so the layout's own drawing is what shows. The
            // dialog spans the full width, is anchored to the bottom and uses the DialogAnimation
            // style.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // Title and description use the int overload, so they are resource ids. The work and
            // rest seconds use the plain string values.
            textRutina.setText(titleResId);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descResId);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(R.string.bandas);

            Button buttonOk1 = dialog.findViewById(R.id.buttonOk);
            // OK only dismisses the dialog, and the dialog is also cancelable by back or an
            // outside tap. Neither action restarts the countdown.
            buttonOk1.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {dialog.dismiss(); } });
            dialog.show();
        }
    }

}
