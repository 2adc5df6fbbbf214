/*
 * Shows a workout's preview screen. The screen has a header chosen from the saved duration and
 * level, fifteen exercise rows with titles, animated images and work seconds, a banner slot, and a
 * start countdown that hands over to ActFrags when it runs out. onCreate reads the "Workout"
 * preferences into public static fields, fills the views from them, and wires each row to
 * DetailActCls with that row's title, description, image and video. The countdown runs on the
 * paused and leaving flags plus remainingMillis. startCountdown clears the flags and builds a new
 * timer, any handler that sets a flag makes the timer cancel itself on its next tick, and onPause
 * and onResume stop and restart it through restartOnResume. When the timer ends with neither flag
 * set, it plays the alert, speaks the first slot's title, starts ActFrags and closes this task's
 * activities.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent07;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.M2Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import app.sound.AlertSound;

import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Portrait activity whose lifecycle callbacks forward to the banner and keep the start countdown
 * in step with the app going to the background and returning.
 */
public class M2_7Act extends AppCompatActivity {

    /**
     * Timer views, looked up near the end of onCreate. Every running tick writes to all three, and
     * only the continuar button and onResume start a timer, so they are always assigned before
     * first use.
     */
    private ProgressBar progressBar;
    private TextView countdownText;
    private TextView statusText;
    /**
     * Holds the banner. Its visibility comes from the purchase flags, and loadBannerAd fills it
     * whether it ends up visible or gone.
     */
    private FrameLayout adContainer;
    /**
     * Null until the posted loadBannerAd runs, which is why onResume, onPause and onDestroy check
     * it before forwarding lifecycle calls.
     */
    private AdView adView;
    /**
     * Created and initialised in onCreate. Pause, start and finish announcements go through it
     * only when the "voz" preference is on, which defaults to true.
     */
    private TextToSpeaker tts = null;
    /**
     * App-wide default preferences. "voz" gates speech and "pito" gates the alert sound, and both
     * count as true when the key is absent.
     */
    private SharedPreferences defaultPrefs;

    /**
     * Converts the container width from pixels to density-independent pixels for an anchored
     * adaptive banner. Before layout the container width is 0, so the full screen width is used
     * instead. For example, 1080 px at density 2.75 gives 392.7, and the int cast truncates it to
     * 392 dp.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics((outMetrics));
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * paused and leaving are checked in onTick and onFinish. Setting either one stops a running
     * countdown on its next 100 ms tick.
     */
    private boolean paused = false;
    private boolean leaving = false;
    /**
     * Time left on the start countdown, 10 s at first. Each running tick overwrites it, so after a
     * pause the next startCountdown continues from the last tick's value. Nothing in this class
     * sets it back to 10 s.
     */
    private long remainingMillis = 10000;
    /**
     * Current timer, null until the first startCountdown. A cancelled or finished timer stays
     * referenced here, and startCountdown cancels it again before replacing it.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a running countdown, and consumed by the next onResume.
     * A countdown stopped by leaving the app therefore restarts, while one stopped by a user
     * action stays stopped.
     */
    private boolean restartOnResume = false;

    /**
     * The "Workout" store that onCreate reads for the duration flags ("15min", "20min", "25min")
     * and the level flags ("level1" to "level3").
     */
    SharedPreferences workoutPrefs;
    /**
     * Store the purchase flags are read from. Each lookup is a boolean by product key, and a
     * missing key counts as false.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Returns the stored flag for productId, false when absent. onCreate combines it with three
     * isSubscribed checks to decide whether the banner holder is shown.
     */
    public boolean isPurchased(String productId) {
        return getPrefs().getBoolean(productId, false);
    }

    /**
     * Same lookup as isPurchased; a key that has never been written reads as false.
     */
    public boolean isSubscribed(String productId) {
        return getPrefs().getBoolean(productId, false);
    }

    /**
     * Builds a new AdView, swaps it into adContainer, sizes it with computeAdSize and requests an
     * ad. onCreate posts it so that it runs after the container is attached, letting computeAdSize
     * read a real width.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing the holder first keeps at most one banner in it if this runs again.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is applied before loadAd, which the Mobile Ads SDK requires.
        AdSize adSize = computeAdSize();

        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }
    /**
     * Sets leaving first, so a countdown tick or finish that arrives during teardown cancels
     * instead of launching ActFrags. It then finishes this screen and opens M2Act explicitly. The
     * close button also routes here.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        finish();

        Intent prevScreen = new Intent(this, M2Act.class);
        startActivity(prevScreen);
    }

    /**
     * Fifteen exercise slots, each made of a title, description, image URL and video URL with the
     * same number. They are public static, so they belong to the class rather than to this
     * instance and keep the last values onCreate wrote.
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

    /**
     * Each description reads the same string resource as its slot's title, and row clicks send it
     * as the "desc" extra.
     */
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


    /**
     * Video links taken from StringConstants, sent as the "video" extra by the row clicks.
     */
    public static String videoUrl1;
    public static String videoUrl2;
    public static String videoUrl3;
    public static String videoUrl4;
    public static String videoUrl5;
    public static String videoUrl6;
    public static String videoUrl7;
    public static String videoUrl8;
    public static String videoUrl9;
    public static String videoUrl10;
    public static String videoUrl11;
    public static String videoUrl12;
    public static String videoUrl13;
    public static String videoUrl14;
    public static String videoUrl15;

    /**
     * Image links taken from ExerciseImages. Glide loads each into its row, and the row click
     * sends it as the "gif" extra.
     */
    public static String gifUrl1;
    public static String gifUrl2;
    public static String gifUrl3;
    public static String gifUrl4;
    public static String gifUrl5;
    public static String gifUrl6;
    public static String gifUrl7;
    public static String gifUrl8;
    public static String gifUrl9;
    public static String gifUrl10;
    public static String gifUrl11;
    public static String gifUrl12;
    public static String gifUrl13;
    public static String gifUrl14;
    public static String gifUrl15;


    /**
     * Work and rest times as text, chosen in onCreate from the duration and level flags.
     * exerciseSeconds goes on every row, and both appear in InfoDialog. When no matching flag is
     * set they keep their previous values, which are null on a fresh process.
     */
    public static String exerciseSeconds;
    public static String restSeconds;
    /**
     * Header resource ids. imageRes and titleRes are fixed in onCreate. descRes and levelRes
     * depend on the flags and otherwise keep their previous value, 0 on a fresh process.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int levelRes;


    /**
     * Locks portrait, sets up ads, derives the workout timing, fills the header and the fifteen
     * rows, and wires the clicks and the timer views. The countdown is not started here; the
     * continuar button or a restart in onResume starts it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initialisation runs asynchronously and its completion callback does nothing; the banner
        // request is posted separately further down.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Test device ids are registered here, before any request, because loadBannerAd only runs
        // later from the posted Runnable.
        RequestConfiguration requestConfiguration
                = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four flags hides the banner holder; only when all four are false does it
        // stay visible.
        if (
                isSubscribed(SubsActivity.PREF_SUB_MONTHLY) ||
                        isSubscribed(SubsActivity.PREF_SUB_YEARLY) ||
                        isSubscribed(SubsActivity.PREF_SUB_LIFETIME) ||
                        isPurchased(SubsActivity.PREF_SUB_ACTIVE)


        ) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Deferred until the container is attached and laid out, so computeAdSize can use its
        // width instead of falling back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag is read once into a one-element array, and only element 0 is used. The chain
        // below tests duration first (15, then 20, then 25 minutes) and then level 1, 2, 3, so
        // when several flags are true the first match wins.
        boolean[] is15min = {workoutPrefs.getBoolean("15min", false)};
        boolean[] is20min = {workoutPrefs.getBoolean("20min", false)};
        boolean[] is25min = {workoutPrefs.getBoolean("25min", false)};

        boolean[] isBeginner = {workoutPrefs.getBoolean("level1", false)};
        boolean[] isIntermediate = {workoutPrefs.getBoolean("level2", false)};
        boolean[] isExpert = {workoutPrefs.getBoolean("level3", false)};

        // In this tier, work plus rest is 60 s at every level: 20+40, 25+35 and 30+30. Fifteen
        // slots of 60 s make 900 s, which is 15 minutes.
        if (is15min[0]) {
            descRes = R.string.Desc_PorMusculo_15;

            if (isBeginner[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            } else if (isIntermediate[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            } else if (isExpert[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }
        } else if (is20min[0]) {
            // Every level here sums to 80 s (30+50, 35+45, 40+40). Fifteen slots of 80 s make 1200
            // s, which is 20 minutes.
            descRes = R.string.Desc_PorMusculo_20;

            if (isBeginner[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            } else if (isIntermediate[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            } else if (isExpert[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }
        } else if (is25min[0]) {
            // Every level here sums to 100 s (35+65, 40+60, 45+55). Fifteen slots of 100 s make
            // 1500 s, which is 25 minutes.
            descRes = R.string.Desc_PorMusculo_25;

            if (isBeginner[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";
            } else if (isIntermediate[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            } else if (isExpert[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }
        }

        // The header image and title are the same for every duration and level.
        imageRes = R.drawable.hiit_04;
        titleRes = R.string.musculo_2;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);

        TextView tituloView = findViewById(R.id.titulo);
        tituloView.setText(titleRes);

        TextView descView = findViewById(R.id.desc);
        // descRes and levelRes come from the chain above. When no duration flag was true, they
        // carry whatever static value was left from before.
        descView.setText(descRes);

        TextView levelView = findViewById(R.id.level);
        levelView.setText(levelRes);

        // Slots 1 to 11 each take one bosu exercise. Title and description read the same string,
        // and the image and video constants share the exercise's number.
        exerciseTitle1 = getResources().getString(R.string.bosu_04);
        exerciseDesc1 = getResources().getString(R.string.bosu_04);
        gifUrl1 = ExerciseImages.bosuImage04;
        videoUrl1 = StringConstants.bosuVideo04;

        exerciseTitle2 = getResources().getString(R.string.bosu_09);
        exerciseDesc2 = getResources().getString(R.string.bosu_09);
        gifUrl2 = ExerciseImages.bosuImage09;
        videoUrl2 = StringConstants.bosuVideo09;

        exerciseTitle3 = getResources().getString(R.string.bosu_14);
        exerciseDesc3 = getResources().getString(R.string.bosu_14);
        gifUrl3 = ExerciseImages.bosuImage14;
        videoUrl3 = StringConstants.bosuVideo14;

        exerciseTitle4 = getResources().getString(R.string.bosu_15);
        exerciseDesc4 = getResources().getString(R.string.bosu_15);
        gifUrl4 = ExerciseImages.bosuImage15;
        videoUrl4 = StringConstants.bosuVideo15;

        exerciseTitle5 = getResources().getString(R.string.bosu_18);
        exerciseDesc5 = getResources().getString(R.string.bosu_18);
        gifUrl5 = ExerciseImages.bosuImage18;
        videoUrl5 = StringConstants.bosuVideo18;

        exerciseTitle6 = getResources().getString(R.string.bosu_20);
        exerciseDesc6 = getResources().getString(R.string.bosu_20);
        gifUrl6 = ExerciseImages.bosuImage20;
        videoUrl6 = StringConstants.bosuVideo20;

        exerciseTitle7 = getResources().getString(R.string.bosu_23);
        exerciseDesc7 = getResources().getString(R.string.bosu_23);
        gifUrl7 = ExerciseImages.bosuImage23;
        videoUrl7 = StringConstants.bosuVideo23;

        exerciseTitle8 = getResources().getString(R.string.bosu_39);
        exerciseDesc8 = getResources().getString(R.string.bosu_39);
        gifUrl8 = ExerciseImages.bosuImage39;
        videoUrl8 = StringConstants.bosuVideo39;

        exerciseTitle9 = getResources().getString(R.string.bosu_54);
        exerciseDesc9 = getResources().getString(R.string.bosu_54);
        gifUrl9 = ExerciseImages.bosuImage54;
        videoUrl9 = StringConstants.bosuVideo54;

        exerciseTitle10 = getResources().getString(R.string.bosu_55);
        exerciseDesc10 = getResources().getString(R.string.bosu_55);
        gifUrl10 = ExerciseImages.bosuImage55;
        videoUrl10 = StringConstants.bosuVideo55;

        exerciseTitle11 = getResources().getString(R.string.bosu_58);
        exerciseDesc11 = getResources().getString(R.string.bosu_58);
        gifUrl11 = ExerciseImages.bosuImage58;
        videoUrl11 = StringConstants.bosuVideo58;

        // Slots 12 to 15 repeat the exercises of slots 1 to 4 in the same order.
        exerciseTitle12 = getResources().getString(R.string.bosu_04);
        exerciseDesc12 = getResources().getString(R.string.bosu_04);
        gifUrl12 = ExerciseImages.bosuImage04;
        videoUrl12 = StringConstants.bosuVideo04;

        exerciseTitle13 = getResources().getString(R.string.bosu_09);
        exerciseDesc13 = getResources().getString(R.string.bosu_09);
        gifUrl13 = ExerciseImages.bosuImage09;
        videoUrl13 = StringConstants.bosuVideo09;

        exerciseTitle14 = getResources().getString(R.string.bosu_14);
        exerciseDesc14 = getResources().getString(R.string.bosu_14);
        gifUrl14 = ExerciseImages.bosuImage14;
        videoUrl14 = StringConstants.bosuVideo14;

        exerciseTitle15 = getResources().getString(R.string.bosu_15);
        exerciseDesc15 = getResources().getString(R.string.bosu_15);
        gifUrl15 = ExerciseImages.bosuImage15;
        videoUrl15 = StringConstants.bosuVideo15;

        // Row title views text01 to text15 map to slots 1 to 15 in order.
        TextView titulo1 = findViewById(R.id.text01);
        titulo1.setText(exerciseTitle1);

        TextView titulo2 = findViewById(R.id.text02);
        titulo2.setText(exerciseTitle2);

        TextView titulo3 = findViewById(R.id.text03);
        titulo3.setText(exerciseTitle3);

        TextView titulo4 = findViewById(R.id.text04);
        titulo4.setText(exerciseTitle4);

        TextView titulo5 = findViewById(R.id.text05);
        titulo5.setText(exerciseTitle5);

        TextView titulo6 = findViewById(R.id.text06);
        titulo6.setText(exerciseTitle6);

        TextView titulo7 = findViewById(R.id.text07);
        titulo7.setText(exerciseTitle7);

        TextView titulo8 = findViewById(R.id.text08);
        titulo8.setText(exerciseTitle8);

        TextView titulo9 = findViewById(R.id.text09);
        titulo9.setText(exerciseTitle9);

        TextView titulo10 = findViewById(R.id.text10);
        titulo10.setText(exerciseTitle10);

        TextView titulo11 = findViewById(R.id.text11);
        titulo11.setText(exerciseTitle11);

        TextView titulo12 = findViewById(R.id.text12);
        titulo12.setText(exerciseTitle12);

        TextView titulo13 = findViewById(R.id.text13);
        titulo13.setText(exerciseTitle13);

        TextView titulo14 = findViewById(R.id.text14);
        titulo14.setText(exerciseTitle14);

        TextView titulo15 = findViewById(R.id.text15);
        titulo15.setText(exerciseTitle15);

        // Glide loads each image URL into its row's GifImageView and ties the request to this
        // activity's lifecycle.
        GifImageView gif1 = findViewById(R.id.gif01);
        Glide.with(this).load(gifUrl1).into(gif1);

        GifImageView gif2 = findViewById(R.id.gif02);
        Glide.with(this).load(gifUrl2).into(gif2);

        GifImageView gif3 = findViewById(R.id.gif03);
        Glide.with(this).load(gifUrl3).into(gif3);

        GifImageView gif4 = findViewById(R.id.gif04);
        Glide.with(this).load(gifUrl4).into(gif4);

        GifImageView gif5 = findViewById(R.id.gif05);
        Glide.with(this).load(gifUrl5).into(gif5);

        GifImageView gif6 = findViewById(R.id.gif06);
        Glide.with(this).load(gifUrl6).into(gif6);

        GifImageView gif7 = findViewById(R.id.gif07);
        Glide.with(this).load(gifUrl7).into(gif7);

        GifImageView gif8 = findViewById(R.id.gif08);
        Glide.with(this).load(gifUrl8).into(gif8);

        GifImageView gif9 = findViewById(R.id.gif09);
        Glide.with(this).load(gifUrl9).into(gif9);

        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(gifUrl10).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(gifUrl11).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(gifUrl12).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(gifUrl13).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(gifUrl14).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(gifUrl15).into(gif15);

        // Every row shows the same exerciseSeconds string for the chosen duration and level.
        TextView time1 = findViewById(R.id.secs01);
        time1.setText(exerciseSeconds);

        TextView time2 = findViewById(R.id.secs02);
        time2.setText(exerciseSeconds);

        TextView time3 = findViewById(R.id.secs03);
        time3.setText(exerciseSeconds);

        TextView time4 = findViewById(R.id.secs04);
        time4.setText(exerciseSeconds);

        TextView time5 = findViewById(R.id.secs05);
        time5.setText(exerciseSeconds);

        TextView time6 = findViewById(R.id.secs06);
        time6.setText(exerciseSeconds);

        TextView time7 = findViewById(R.id.secs07);
        time7.setText(exerciseSeconds);

        TextView time8 = findViewById(R.id.secs08);
        time8.setText(exerciseSeconds);

        TextView time9 = findViewById(R.id.secs09);
        time9.setText(exerciseSeconds);

        TextView time10 = findViewById(R.id.secs10);
        time10.setText(exerciseSeconds);

        TextView time11 = findViewById(R.id.secs11);
        time11.setText(exerciseSeconds);

        TextView time12 = findViewById(R.id.secs12);
        time12.setText(exerciseSeconds);

        TextView time13 = findViewById(R.id.secs13);
        time13.setText(exerciseSeconds);

        TextView time14 = findViewById(R.id.secs14);
        time14.setText(exerciseSeconds);

        TextView time15 = findViewById(R.id.secs15);
        time15.setText(exerciseSeconds);
        // Vincular los LinearLayout por ID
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

// Configurar los OnClickListener para cada LinearLayout
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting both flags makes a running countdown cancel itself on its next tick and
                // stops onPause from arming a restart. Returning from the detail screen therefore
                // leaves the countdown stopped until continuar is pressed.
                paused = true;
                leaving = true;
                // Crear un Intent
                Intent intent = new Intent(M2_7Act.this, DetailActCls.class);
                // The extras "titulo", "desc", "gif" and "video" carry this row's slot values to
                // DetailActCls.
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", gifUrl1);
                intent.putExtra("video", videoUrl1);
                startActivity(intent);
            }
        });

        // Rows 2 to 15 repeat the row 1 handler, each with its own slot's values.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                // Crear un Intent
                Intent intent = new Intent(M2_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", gifUrl2);
                intent.putExtra("video", videoUrl2);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                // Crear un Intent
                Intent intent = new Intent(M2_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", gifUrl3);
                intent.putExtra("video", videoUrl3);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                // Crear un Intent
                Intent intent = new Intent(M2_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", gifUrl4);
                intent.putExtra("video", videoUrl4);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                // Crear un Intent
                Intent intent = new Intent(M2_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", gifUrl5);
                intent.putExtra("video", videoUrl5);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                // Crear un Intent
                Intent intent = new Intent(M2_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", gifUrl6);
                intent.putExtra("video", videoUrl6);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                // Crear un Intent
                Intent intent = new Intent(M2_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", gifUrl7);
                intent.putExtra("video", videoUrl7);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                // Crear un Intent
                Intent intent = new Intent(M2_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", gifUrl8);
                intent.putExtra("video", videoUrl8);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                // Crear un Intent
                Intent intent = new Intent(M2_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", gifUrl9);
                intent.putExtra("video", videoUrl9);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                // Crear un Intent
                Intent intent = new Intent(M2_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", gifUrl10);
                intent.putExtra("video", videoUrl10);
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                // Crear un Intent
                Intent intent = new Intent(M2_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", gifUrl11);
                intent.putExtra("video", videoUrl11);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                // Crear un Intent
                Intent intent = new Intent(M2_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", gifUrl12);
                intent.putExtra("video", videoUrl12);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                // Crear un Intent
                Intent intent = new Intent(M2_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", gifUrl13);
                intent.putExtra("video", videoUrl13);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                // Crear un Intent
                Intent intent = new Intent(M2_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", gifUrl14);
                intent.putExtra("video", videoUrl14);
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                // Crear un Intent
                Intent intent = new Intent(M2_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", gifUrl15);
                intent.putExtra("video", videoUrl15);
                startActivity(intent);
            }
        });

        // The bar is rotated 180 degrees, which flips the direction it fills. onTick sets it to
        // tenths of a second left, so its value falls as the countdown runs.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        countdownText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // Shows the start prompt until the first running tick clears it.
        statusText.setText(R.string.start);
        // One speaker per screen instance, initialised with this activity before any button can
        // use it.
        tts = new TextToSpeaker();
        tts.init(this);

        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing goes through onBackPressed, so it also sets leaving and opens M2Act.
                onBackPressed();
            }
        });

        // Obtiene una referencia a la imagen "buttonMenu" y establece un listener de clic.
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu opens without touching paused or leaving, so a running countdown keeps
                // going behind it.
                new MenuDialog(M2_7Act.this);

            }
        });

// Obtiene una referencia a la imagen "buttonEditar" y establece un listener de clic.
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only paused is set. The countdown stops on its next tick, and onPause arms no
                // restart, so coming back from settings leaves it stopped until continuar is
                // pressed.
                paused = true;

                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Inicializa el objeto SharedPreferences
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView imageInfo = findViewById(R.id.buttonInfo);
        imageInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing before the dialog appears stops the countdown on its next tick;
                // dismissing the dialog does not restart it.
                paused = true;
                // The InfoDialog constructor builds and shows the dialog itself, so no reference
                // to the instance is kept.
                new InfoDialog(M2_7Act.this);
            }
        });

        // Starts the countdown, or continues it from remainingMillis. Pressing it while a timer
        // runs cancels that timer and starts a new one from the last tick's value.
        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCountdown();
            }
        });

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause announcement is spoken before the flag is set. The timer can tick for
                // one more 100 ms interval before onTick sees paused and cancels.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String s = getResources().getString(R.string.sn_pause);
                    tts.speak(s);
                }
                paused = true;
            }
        });
// Llama al método para manejar el nuevo Intent al inicio de la actividad.
        onNewIntent(getIntent());
    }

    /**
     * Inner class, so it can read the activity's static header and timing fields. Its constructor
     * builds a cancelable dialog from dialog_info, fills it and shows it immediately.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            // Ventana de diálogo personalizada.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // Window settings are applied around setContentView. The result is a
            // transparent-backed window at full width and content height, anchored to the bottom
            // and using DialogAnimation.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView titleText = dialog.findViewById(R.id.textRutina);
            titleText.setText(titleRes);

            TextView descText = dialog.findViewById(R.id.textDesc);
            descText.setText(descRes);

            TextView exerciseText = dialog.findViewById(R.id.textTimeEx);
            // Work and rest seconds are the strings chosen in onCreate for the current duration
            // and level.
            exerciseText.setText(exerciseSeconds);

            TextView restText = dialog.findViewById(R.id.textTimeRest);
            restText.setText(restSeconds);

            // The coach field shows the fixed bosu string resource.
            TextView levelText = dialog.findViewById(R.id.textCoach);
            levelText.setText(R.string.bosu);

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
     * Restarts the countdown only when onPause cancelled it. The flag is cleared before
     * startCountdown, so the next pause starts from a clean state. The banner is then resumed if
     * it has been created.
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

    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy. adView stays null if the posted load
        // never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner, then cancels a countdown that is running on its own (neither paused nor
     * leaving) and arms restartOnResume. A countdown already stopped by a flag, or never started,
     * is left as is.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Clears both flags and starts a fresh TickCountdown from remainingMillis. The previous timer
     * is cancelled first.
     */
    private void startCountdown() {
        // Both flags are cleared before the timer exists. If either were still true, the first
        // onTick would cancel the timer straight away and onFinish would return early.
        paused = false;
        leaving = false;

        // Starts from what is left: 10000 ms on first use, otherwise the value saved by the last
        // running tick.
        long totalDuration = remainingMillis; // Duración total

        if (countdown != null) countdown.cancel();
        // Ticks every 100 ms. Each tick either updates the views and saves the time left, or
        // cancels this timer when a flag is set.
        countdown = new TickCountdown(totalDuration, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !leaving) {
                    // Whole seconds left, truncated: 7350 ms shows 7, and anything under 1000 ms
                    // shows 0.
                    countdownText.setText(String.valueOf(millisUntilFinished / 1000));
                    statusText.setText("");

                    // Progress in tenths of a second: 10000 ms gives 100, and 7350 ms gives 73.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);

                    // Saved only on running ticks, so a pause keeps the value from the last tick
                    // before the flag was seen.
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // A flag set after the last tick still blocks the handover, so back, a row click
                // or pause in the final instant does not open ActFrags.
                if (paused || leaving) return;
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (defaultPrefs.getBoolean("voz", true)) {
                    // Speaks slot 1's title when the countdown ends.
                    String s = exerciseTitle1;
                    tts.speak(s); // Utiliza tts.
                }


                progressBar.setProgress(0); // Reinicia la barra de progreso a 0.

                // Inicia la actividad de entrenamiento mediante un Intent.
                Intent intent = new Intent(M2_7Act.this, ActFrags.class);
                // ActFrags is started before finishAffinity, so the new screen is launched before
                // this activity and the earlier ones in its affinity close.
                startActivity(intent);

                overridePendingTransition(0, 0); // Para no mostrar animacion de transicion

                finishAffinity(); // Cierra las actividades de esta tarea
            }
        };
        // The start prompt is spoken after the timer is already running, and only when "voz" is
        // on.
        countdown.start();

        if (defaultPrefs.getBoolean("voz", true)) {
            String s = getResources().getString(R.string.start2);
            tts.speak(s); // Utiliza tts.
        }

    }

}
