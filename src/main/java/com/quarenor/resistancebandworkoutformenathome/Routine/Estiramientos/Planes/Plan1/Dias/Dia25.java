/*
 * Shows one day of a stretching plan. onCreate fills public static fields with fifteen exercise
 * titles, descriptions, GIF paths and video paths, draws them into the list, passes the same
 * values to StretchRoutine, and makes each row open a detail screen. A countdown starts only from
 * continuar or from onResume, and it runs from remainingMillis. When it runs out it plays the
 * optional sound and speech and hands over to ActFrags. The two flags navigating and exiting are
 * the shared stop signal: any action that leaves the screen sets one, and the next tick cancels
 * the timer. An adaptive banner is loaded after layout and hidden when any of four subscription
 * flags in the private preferences file is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan1.Dias;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Plan1Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;
import app.stretch.StretchRoutine;

/**
 * Every exercise field is public static, so its value lives on the class, not the instance: each
 * onCreate overwrites it, and it keeps the last value for as long as the process lives. The same
 * index ties together a title, description, GIF, video, list row and click handler, so adding or
 * reordering an exercise means changing all of them in step.
 */
public class Dia25 extends AppCompatActivity {

    // วีดีโอ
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

    // ชื่อท่าออกกำลังกาย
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

    // คำอธิบายท่าออกกำลังกาย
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

    // GIF ของท่าออกกำลังกาย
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
    // เวลา
    public static String exerciseSecs, restSecs, dayText;
    /**
     * These are Android resource ids, not text. The string ids are resolved by setText(int), both
     * on the main layout and in InfoDialog, and imageRes is a drawable id.
     */
    public static int descRes, imageRes, routineTitleRes, coachTextRes, planRes, dayTitleRes;

    // แถบความคืบหน้า
    private ProgressBar progressBar;
    // นับถอยหลัง
    private TextView timerText;

    // ข้อความนับถอยหลัง
    private TextView timerLabel;

    // เสียง
    private TextToSpeaker speaker = null;
    /**
     * Set when the user opens settings, info or pause, and also by detail clicks. A running timer
     * checks it on each tick and cancels itself. onPause sees it and queues no restart.
     */
    private boolean navigating = false;
    /**
     * Set by back and by detail clicks, and acts as a second stop signal next to navigating.
     * startCountdown clears both flags before building a new timer; without that, the first tick
     * of the new timer would cancel it at once.
     */
    private boolean exiting = false;

    // เวลาที่เหลือของตัวจับเวลา
    private long remainingMillis = 10 * 1000;
    /**
     * remainingMillis above starts at 10 000 ms and is overwritten on every tick, so each new
     * timer carries on where the last one stopped. For example, paused with 6 300 ms left,
     * continuar builds a 6 300 ms timer. Only one timer reference is kept, and startCountdown
     * cancels the old one before replacing it.
     */
    private TickCountdown countDownTimer;
    /**
     * True only when onPause cancelled a timer with neither flag set. onResume clears it and
     * restarts, so leaving for the home screen halts the countdown and returning continues it.
     */
    private boolean restartOnResume = false;
    // เพื่อจัดการโฆษณา
    private FrameLayout adContainer;
    /**
     * Created anew on each loadBannerAd run, and kept so that onPause, onResume and onDestroy can
     * pause, resume and destroy it.
     */
    private AdView adView;
    /**
     * Default preferences holding the "pito" and "voz" switches. It is assigned late in onCreate,
     * but still before any button or onResume can start the timer that reads it.
     */
    private SharedPreferences preferences;

    /**
     * Works out an anchored adaptive banner size from the container width in dp. Before layout the
     * container reports width 0, so the screen width is used instead. Example: 1080 px at density
     * 2.75 gives 1080 / 2.75 = 392.7, which the int cast truncates to 392 dp.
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

    // รับค่า SharedPreferences
    private SharedPreferences getAppPreferences() {
        // A private file read by getPrefBoolean and isSubscribed. It is separate from the default
        // preferences that hold the sound and voice switches.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Called through adContainer.post, so the container has been measured before getAdSize reads
     * its width. The size is set on the AdView before loadAd is called with a default request.
     */
    private void loadBannerAd() {
        // สร้าง AdView
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Clearing the container first leaves a single banner in it even if this method runs more
        // than once.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // เริ่มต้น AdView
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or restarts the countdown from remainingMillis. The flags are cleared first because
     * the tick callback cancels itself whenever either one is set, so a timer started after a
     * detail visit or a pause would otherwise stop on its first tick. When "voz" is on or unset
     * (its default is true), the "start2" phrase is spoken right after the timer starts.
     */
    private void startCountdown() {
        navigating = false;
        exiting = false;

        // Cancelling before replacing keeps two timers from writing to the same views, for
        // instance when continuar is tapped twice.
        if (countDownTimer != null) countDownTimer.cancel();
        // ตัวจับเวลา
        countDownTimer = new TickCountdown(remainingMillis,100) {
            // Each tick shows the whole seconds left and sets the progress to the remaining tenths
            // of a second: 7 450 ms left shows "7" and progress 74, and 10 000 ms gives 100. It
            // also clears the "start" label set in onCreate and saves the time left for a later
            // restart.
            @Override
            public void onTick(long millisUntilFinished) {
                if (navigating || exiting) {      // ← หยุดก่อน
                    cancel();
                    return;
                }
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                timerLabel.setText("");
                int progressValue = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progressValue);
                // บันทึกเวลาเหลือ
                remainingMillis = millisUntilFinished;
            }

            // onFinish checks the flags again, so a timer stopped between its last tick and its
            // end does nothing. Otherwise it plays the alert if "pito" is on, speaks the first
            // exercise title if "voz" is on (both default to true when unset), empties the bar and
            // opens ActFrags.
            @Override
            public void onFinish() {
                if (navigating || exiting) return;
                if(preferences.getBoolean("pito", true)){AlertSound.playAlert(getApplicationContext());}
                if(preferences.getBoolean("voz", true)){
                    String toSpeak = exerciseTitle1;
                    speaker.speak(toSpeak);
                }
                // The last tick may have left a value above zero, so the bar is set to empty
                // explicitly.
                progressBar.setProgress(0);

                Intent intent = new Intent(Dia25.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and those below it with the same affinity in
                // the task, so back from ActFrags does not return here.
                // overridePendingTransition(0, 0) just before it turns off the switch animation.
                finishAffinity();
            }
        };

        countDownTimer.start();
        if(preferences.getBoolean("voz", true)){String toSpeak = getResources().getString(R.string.start2);
            speaker.speak(toSpeak);}
    }

    /** Method for get Settings value. */
    public boolean getPrefBoolean(String key) {
        // Reads a boolean from the private file and returns false when the key is missing. Here it
        // is used only for the active-subscription flag.
        SharedPreferences sharedPrefs = getAppPreferences();
        return sharedPrefs.getBoolean(key, false);
    }

    /** Method to check if subscribed or not. */
    public boolean isSubscribed(String key) {
        // The same lookup as getPrefBoolean. A missing key counts as not subscribed, so with no
        // stored flags the banner area is shown.
        SharedPreferences sharedPrefs = getAppPreferences();
        return sharedPrefs.getBoolean(key, false);
    }

    @Override
    public void onBackPressed() {
        exiting = true;                 // หยุดตัวจับเวลา
        // Setting exiting first makes a running timer cancel itself on its next tick and stops
        // onPause from queueing a restart. The screen then closes, and Plan1Est is started as a
        // new activity rather than reached by going back.
        finish();
        startActivity(new Intent(this, Plan1Est.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locking portrait keeps rotation from recreating the activity, which would reset
        // remainingMillis to 10 000 ms and clear both flags.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so nothing here waits for initialization before the
        // banner request is posted.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Marks one device id as a test device. It is set in onCreate, before the banner request
        // posted below is built.
        RequestConfiguration requestConfiguration
                = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        // The banner area is shown only when all four subscription flags are false. If any one is
        // set, it is hidden with GONE so it takes no layout space.
        adContainer = findViewById(R.id.ad_view_container);
        // ตรวจสอบสถานะสมัครสมาชิก
        if (!isSubscribed(SubsActivity.PREF_SUB_MONTHLY)
                && !isSubscribed(SubsActivity.PREF_SUB_YEARLY)
                && !isSubscribed(SubsActivity.PREF_SUB_LIFETIME)
                && !getPrefBoolean(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.VISIBLE);
        } else adContainer.setVisibility(View.GONE);

        // Posting delays loadBannerAd until after the first layout pass, when adContainer has a
        // real width for getAdSize. The post is made whether the container is visible or not.
        adContainer.post(new Runnable() {
            @Override
            public void run() { loadBannerAd(); }
        });

        // The day number and resource ids for this day. They are static fields that InfoDialog
        // also reads, so they must be assigned before the info button can be tapped.
        dayText = "25";
        dayTitleRes = R.string.dia25;
        routineTitleRes = R.string.musculo_2;
        coachTextRes = R.string.est_flexibility;
        descRes = R.string.Desc_estiramientoa;
        planRes = R.string.est_plans_01;
        imageRes = R.drawable.est_plans_01;

        // ตั้งค่ารูปภาพ
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);

        // ตั้งค่าข้อความ
        ((TextView) findViewById(R.id.titulo)).setText(routineTitleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.textDia)).setText(dayText);

        // ค่าต่างๆ รวมเวลา
        exerciseSecs = "30";
        // These are display text, not numbers. Every row shows the same 30, and both values also
        // go to StretchRoutine.set and InfoDialog as strings.
        restSecs = "15";

        // Each block fills one numbered slot, and the slot order is the order of the list rows and
        // of the arrays passed to StretchRoutine. Slot 1 is also the title spoken when the
        // countdown ends.
        exerciseTitle1 = getResources().getString(R.string.est_03);
        exerciseDesc1 = getResources().getString(R.string.Desc_est_03);
        exerciseGif1 = ExerciseImages.stabilityImage03;
        exerciseVideo1 = StringConstants.video03;

        exerciseTitle2 = getResources().getString(R.string.est_04);
        exerciseDesc2 = getResources().getString(R.string.Desc_est_04);
        exerciseGif2 = ExerciseImages.stabilityImage04;
        exerciseVideo2 = StringConstants.video04;

        exerciseTitle3 = getResources().getString(R.string.est_05);
        exerciseDesc3 = getResources().getString(R.string.Desc_est_05);
        exerciseGif3 = ExerciseImages.stabilityImage05;
        exerciseVideo3 = StringConstants.video05;

        exerciseTitle4 = getResources().getString(R.string.est_07);
        exerciseDesc4 = getResources().getString(R.string.Desc_est_07);
        exerciseGif4 = ExerciseImages.stabilityImage07;
        exerciseVideo4 = StringConstants.video07;

        exerciseTitle5 = getResources().getString(R.string.est_14);
        exerciseDesc5 = getResources().getString(R.string.Desc_est_14);
        exerciseGif5 = ExerciseImages.stabilityImage14;
        exerciseVideo5 = StringConstants.video14;

        exerciseTitle6 = getResources().getString(R.string.est_28);
        exerciseDesc6 = getResources().getString(R.string.Desc_est_28);
        exerciseGif6 = ExerciseImages.stabilityImage28;
        exerciseVideo6 = StringConstants.video28;

        exerciseTitle7 = getResources().getString(R.string.est_29);
        exerciseDesc7 = getResources().getString(R.string.Desc_est_29);
        exerciseGif7 = ExerciseImages.stabilityImage29;
        exerciseVideo7 = StringConstants.video29;

        exerciseTitle8 = getResources().getString(R.string.est_30);
        exerciseDesc8 = getResources().getString(R.string.Desc_est_30);
        exerciseGif8 = ExerciseImages.stabilityImage30;
        exerciseVideo8 = StringConstants.video30;

        exerciseTitle9 = getResources().getString(R.string.est_33);
        exerciseDesc9 = getResources().getString(R.string.Desc_est_33);
        exerciseGif9 = ExerciseImages.stabilityImage33;
        exerciseVideo9 = StringConstants.video33;

        exerciseTitle10 = getResources().getString(R.string.est_34);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_34);
        exerciseGif10 = ExerciseImages.stabilityImage34;
        exerciseVideo10 = StringConstants.video34;

        exerciseTitle11 = getResources().getString(R.string.est_35);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_35);
        exerciseGif11 = ExerciseImages.stabilityImage35;
        exerciseVideo11 = StringConstants.video35;

        exerciseTitle12 = getResources().getString(R.string.est_36);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_36);
        exerciseGif12 = ExerciseImages.stabilityImage36;
        exerciseVideo12 = StringConstants.video36;

        exerciseTitle13 = getResources().getString(R.string.est_37);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_37);
        exerciseGif13 = ExerciseImages.stabilityImage37;
        exerciseVideo13 = StringConstants.video37;

        exerciseTitle14 = getResources().getString(R.string.est_38);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_38);
        exerciseGif14 = ExerciseImages.stabilityImage38;
        exerciseVideo14 = StringConstants.video38;

        exerciseTitle15 = getResources().getString(R.string.est_40);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_40);
        exerciseGif15 = ExerciseImages.stabilityImage40;
        exerciseVideo15 = StringConstants.video40;

        // ตั้งค่าข้อความ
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

        // ตั้งค่ารูปภาพ GIF
        GifImageView gif1 = findViewById(R.id.gif01);
        // Glide loads each GIF path into its view. Because the load is tied to this activity
        // through Glide.with(this), it follows the activity's lifecycle.
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif1)
                .into(gif1);

        GifImageView gif2 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif2)
                .into(gif2);

        GifImageView gif3 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif3)
                .into(gif3);

        GifImageView gif4 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif4)
                .into(gif4);

        GifImageView gif5 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif5)
                .into(gif5);

        GifImageView gif6 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif6)
                .into(gif6);

        GifImageView gif7 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif7)
                .into(gif7);

        GifImageView gif8 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif8)
                .into(gif8);

        GifImageView gif9 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif9)
                .into(gif9);

        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif10)
                .into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif11)
                .into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif12)
                .into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif13)
                .into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif14)
                .into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif15)
                .into(gif15);

        // ตั้งค่าเวลา
        ((TextView) findViewById(R.id.secs01)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs02)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs03)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs04)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs05)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs06)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs07)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs08)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs09)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs10)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs11)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs12)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs13)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs14)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs15)).setText(exerciseSecs);

        // ตั้งค่าการคลิกท่าออกกำลังกาย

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

        // Opening a detail sets both flags, so the countdown stops while the detail is shown.
        // Coming back does not restart it; only continuar does.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(routineTitleRes, descRes, String.valueOf(exerciseSecs), String.valueOf(restSecs),
                new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        // Records the plan key with day 25, the same day shown through dayText, right after the
        // exercise arrays have been stored.
        StretchRoutine.planDay("EstPlan1", 25);
        // All fifteen row handlers follow one pattern: they set both flags, then open DetailActCls
        // with the matching title, description, GIF and video under the extras "titulo", "desc",
        // "gif" and "video". The intent is built from the application context but started by this
        // activity.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                exiting = true;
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
                navigating = true;
                exiting = true;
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
                navigating = true;
                exiting = true;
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
                navigating = true;
                exiting = true;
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
                navigating = true;
                exiting = true;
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
                navigating = true;
                exiting = true;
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
                navigating = true;
                exiting = true;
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
                navigating = true;
                exiting = true;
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
                navigating = true;
                exiting = true;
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
                navigating = true;
                exiting = true;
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
                navigating = true;
                exiting = true;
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
                navigating = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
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
                navigating = true;
                exiting = true;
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
                navigating = true;
                exiting = true;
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
                navigating = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // These view fields are looked up before any timer can run, since only continuar and
        // onResume start one and both come after onCreate.
        progressBar = findViewById(R.id.progressBar);
        // Turning the bar by 180 degrees makes it empty from the opposite end as the progress
        // falls.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // The "start" label stays visible until the first tick clears it.
        timerLabel.setText(R.string.start);
        // The speaker is created once here. startCountdown, onFinish and the pause button all use
        // it, so it must exist before any of them can run.
        speaker = new TextToSpeaker();
        speaker.init(this);

        // Close goes through onBackPressed, so it also sets exiting and opens Plan1Est.
        findViewById(R.id.buttonClose).setOnClickListener(v -> onBackPressed());
        // A MenuDialog is built with this activity. No reference is kept and neither flag is set,
        // so a running countdown keeps going underneath it.
        findViewById(R.id.buttonMenu).setOnClickListener(v -> {
            new MenuDialog(this);
        });

        // Opening settings sets navigating, so the timer stops on its next tick. It stays stopped
        // on return, because onPause saw the flag and queued no restart.
        findViewById(R.id.buttonEditar).setOnClickListener(v -> {
            navigating = true;
            startActivity(new Intent(this.getApplication(), UserSettingsActivity.class));
        });

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // The info button also sets navigating, so the countdown stops while the sheet is shown.
        // As with settings, only continuar starts it again after the sheet closes.
        findViewById(R.id.buttonInfo).setOnClickListener(v -> {
            navigating = true;
            new InfoDialog(this);
        });
        // Continuar picks up remainingMillis, so after a pause, a detail visit or the info sheet
        // the time left carries on instead of starting again from 10 s.
        findViewById(R.id.continuar).setOnClickListener(v -> {
            startCountdown();
        });

        // Pause only sets navigating. The timer cancels itself on its next tick, and the tick
        // before that has already saved remainingMillis, so a later continuar resumes from about
        // the same point. The "sn_pause" phrase is spoken first when "voz" is on.
        findViewById(R.id.pausa).setOnClickListener(v -> {
            if (preferences.getBoolean("voz", true)) {
                String toSpeak = this.getResources().getString(R.string.sn_pause);
                speaker.speak(toSpeak);
            }
            navigating = true;
        });
        // Passes the launch intent to onNewIntent. This class does not override that method, so
        // any effect comes from the superclass.
        onNewIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // adView exists only after the posted loadBannerAd has run, which is why it is checked for
        // null here and in onPause and onResume.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countDownTimer != null && !(navigating || exiting)) {
            // Only a timer with neither flag set is cancelled and marked for restart. If a flag
            // was set, the user stopped it on purpose, and returning must not start it.
            countDownTimer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The restart uses the remainingMillis saved by the last tick before onPause: leaving with
        // 4 200 ms left gives a 4 200 ms timer on return. The flag is cleared first so a later
        // resume without a new pause does not restart it again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * An inner class whose constructor builds and shows a bottom sheet with this day's details,
     * read from the static fields set in onCreate. Creating an instance is the only call needed.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable lets back dismiss the sheet as well as buttonOk. Neither path clears
            // navigating, so the countdown stays stopped after the sheet closes.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // These window settings come after setContentView: full width, height fitted to the
            // content, pinned to the bottom of the screen, with the DialogAnimation style for
            // showing and hiding.
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textDia)).setText(dayText);
            ((TextView) dialog.findViewById(R.id.textPlanes)).setText(planRes);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(routineTitleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSecs);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSecs);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(coachTextRes);

            dialog.findViewById(R.id.buttonOk).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        }
    }
}
