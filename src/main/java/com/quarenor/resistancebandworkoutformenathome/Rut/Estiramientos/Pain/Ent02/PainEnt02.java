/*
 * Shows a stretching routine screen: fifteen fixed stretches, each with a title, an image and a
 * seconds value, plus a 10-second start countdown and an optional banner ad. onCreate fills the
 * public static slot fields, binds each row, and hands the same data to StretchRoutine. The
 * continue button calls startCountdown; when the countdown ends it opens ActivityFrags and closes
 * this task's activities. The interrupted and leaving flags are shared by the click listeners, the
 * lifecycle callbacks and the countdown, and they decide whether a countdown keeps running. prefs,
 * speech and the timer views must be assigned before any countdown starts, which holds because
 * only callbacks that run after onCreate returns can start one.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Pain.Ent02;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Pain.Ent02.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Pain.PainAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.stretch.StretchRoutine;

/**
 * Countdown state lives in instance fields. Routine data lives in public static fields, which
 * every onCreate overwrites and which InfoDialog reads back.
 */
public class PainEnt02 extends AppCompatActivity {

    /**
     * Reads the private preference file "MyPrf2023_1", which holds the subscription flags. The
     * beep and voice switches live in the default preferences held by the prefs field, a different
     * store.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }


    /**
     * Returns the stored boolean, or false when the key was never written. isSettingOn has the
     * same body, so for any key both methods give the same answer.
     */
    public boolean isSettingEnabled(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    public boolean isSettingOn(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * These views are looked up late in onCreate and written by every countdown tick. Nothing can
     * start a countdown before then, because restartOnResume is false on the first onResume.
     */
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView timerLabel;

    /**
     * Stays null until onCreate calls init. startCountdown, onFinish and the pause button call
     * speak on it only when the "voz" preference is on.
     */
    private TextToSpeaker speech = null;
    /**
     * Resource ids for the routine as a whole. InfoDialog reads titleRes, descRes and coachRes to
     * fill its texts.
     */
    public static int drawableRes;
    public static int titleRes;
    public static int descRes;
    public static int coachRes;
    /**
     * Slot n, from 1 to 15, feeds row n's title view, its image view and its click listener. It
     * also becomes index n-1 of the arrays passed to StretchRoutine.
     */
    public static String gifUrl1, gifUrl2, gifUrl3, gifUrl4, gifUrl5, gifUrl6, gifUrl7, gifUrl8, gifUrl9, gifUrl10, gifUrl11, gifUrl12, gifUrl13, gifUrl14, gifUrl15;
    public static String videoUrl1, videoUrl2, videoUrl3, videoUrl4, videoUrl5, videoUrl6, videoUrl7, videoUrl8, videoUrl9, videoUrl10, videoUrl11, videoUrl12, videoUrl13, videoUrl14, videoUrl15;
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
    /**
     * Kept as strings so they can go straight into the TextViews: every row's secs view and the
     * info dialog's two time fields.
     */
    public static String exerciseSeconds, restSeconds;

    /**
     * Default shared preferences. These hold "pito" (beep) and "voz" (voice), and both read as
     * true when unset. The field is assigned near the end of onCreate.
     */
    private SharedPreferences prefs;
    private FrameLayout adContainer;
    private AdView adView;


    /**
     * The countdown checks both flags on every tick and cancels itself when either is set. Only the
     * next start also stops it, so any way out of this screen must set one of them.
     */
    private boolean interrupted = false;
    /**
     * Set by back and by row taps together with interrupted. Every check reads the two flags as
     * one condition, and only startCountdown clears them.
     */
    private boolean leaving = false;

    /**
     * Starts at 10000 ms and is overwritten on every tick, so a stopped countdown resumes from its
     * last tick. For example, a pause at 6300 ms makes the next start count from 6300. Nothing in
     * this class sets it back to 10000.
     */
    private long remainingMillis = 10000;
    /**
     * At most one countdown runs at a time, because startCountdown cancels the previous one before
     * replacing it.
     */
    private TickCountdown countdown;
    /**
     * True only after onPause stopped a running countdown while neither flag was set.
     */
    private boolean restartOnResume = false;



    /**
     * Converts the container width from pixels to density-independent units, which the adaptive
     * banner call expects.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        // A container that has not been laid out, or that is GONE, reports a width of 0. In that
        // case the full screen width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // For example, 1080 px at density 2.625 gives 411.4, and the int cast truncates it to 411
        // dp.
        int adWidth = (int) (adWidthPixels / density);

        // onCreate locks the screen to portrait, so the current orientation here is always
        // portrait.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public void onPause() {
        // The banner is paused first, before the countdown logic and before super.onPause.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted||leaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first so that the next pause decides afresh. startCountdown then
        // resumes from remainingMillis and, if voice is on, speaks the start prompt again.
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
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Builds a new AdView, puts it in the container, and sizes it before the request, because an
     * AdView needs its size set before loadAd.
     */
    private void loadAd() {
        adView = new AdView(PainEnt02.this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clearing the container means that a repeated call leaves exactly one banner in it.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = getAdSize();

        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Setting leaving before finish makes onPause skip the restart mark. It also makes a
        // running countdown cancel itself on its next tick.
        leaving = true;
        finish();
        // finish only marks this activity for closing, so the routine list in PainAct still starts
        // normally.
        Intent i = new Intent(this, PainAct.class);
        startActivity(i);
    }

    /**
     * Starts or restarts the countdown from remainingMillis and announces the start. It is called
     * only by the continue button and by onResume.
     */
    private void startCountdown() {
        // Clearing both flags is what lets a countdown run again after pause, info, settings or a
        // row tap. A flag left set would cancel the new countdown on its first tick.
        interrupted = false;
        leaving = false;
        // Cancelling the old countdown first stops two countdowns from both writing
        // remainingMillis and the progress bar.
        if (countdown != null) countdown.cancel();
        // The 100 ms step matches the progress units computed in onTick. The first tick at 10000
        // ms gives a progress of 100.
        countdown = new TickCountdown(remainingMillis, 100) {
            public void onFinish() {
                // This guard covers a flag that was set after the last tick but before the finish
                // callback.
                if(interrupted||leaving) return;
                // "pito" defaults to true, so the beep plays unless the user has turned it off.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Announces the title of slot 1, the stretch that comes first.
                    String tex = exerciseTitle1;
                    speech.speak(tex);
                }
                progressBar.setProgress(0);
                // The intent carries no extras.
                Intent intent = new Intent(PainEnt02.this, ActivityFrags.class);
                startActivity(intent);
                // Passing 0 and 0 removes the transition animation between the two screens.
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity. Back from ActivityFrags therefore does not return here.
                finishAffinity();
            }

            public void onTick(long millisUntilFinished) {
                // The tick that notices a flag does not update remainingMillis, so the value from
                // the previous tick is the one that is kept.
                if(interrupted||leaving){
                    this.cancel();

                }else{
                    // With 7450 ms left, the text shows "7" and the progress is 74. With 10000 ms
                    // left, it shows "10" and 100.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // The first tick clears the start label that onCreate set.
                    timerLabel.setText("");
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }
        };
        countdown.start();
        // The prompt is spoken after start, so it plays while the countdown is already running.
        if (prefs.getBoolean("voz", true)) {
            Resources res = getResources();
            String tex = res.getString(R.string.start2);
            speech.speak(tex);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locking the screen to portrait keeps the layout and the banner size computed in
        // getAdSize consistent.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty, so the banner request posted below does not wait for
        // initialization to finish.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
        });

        // The test device list is registered before loadAd is posted, so it applies to the first
        // request.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // The banner is hidden for users with an active plan
        if (isSettingOn(SubsActivity.PREF_SUB_MONTHLY) || isSettingOn(SubsActivity.PREF_SUB_YEARLY) || isSettingOn(SubsActivity.PREF_SUB_LIFETIME) || isSettingEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // The banner load is posted whether or not the container is hidden. Posting defers it
        // until the view is attached, by which point the container has usually been measured.
        adContainer.post(new Runnable() {
            @Override
            public void run()
            {
                loadAd();
            }
        });

        // Fixed resource ids for this routine, shared with InfoDialog through the static fields.
        drawableRes = R.drawable.est_pain_02;
        titleRes = R.string.est_pain_02;
        descRes = R.string.Desc_estiramientoa;
        coachRes = R.string.est_reliefPain;
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(drawableRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);
        // Every stretch uses the same 30 seconds of work. The 15 seconds of rest appear only in
        // the info dialog and in the StretchRoutine data.
        exerciseSeconds = "30";
        restSeconds = "15";

        // Each slot takes its title and description from string resources, and its image and video
        // from the menu constant classes.
        exerciseTitle1 = getResources().getString(R.string.est_21);
        exerciseDesc1 = getResources().getString(R.string.Desc_est_21);
        gifUrl1 = ExerciseImages.stabilityImage21;
        videoUrl1 = StringConstants.stabilityVideo21;

        exerciseTitle2 = getResources().getString(R.string.est_12);
        exerciseDesc2 = getResources().getString(R.string.Desc_est_12);
        gifUrl2 = ExerciseImages.stabilityImage12;
        videoUrl2 = StringConstants.stabilityVideo12;

        exerciseTitle3 = getResources().getString(R.string.est_13);
        exerciseDesc3 = getResources().getString(R.string.Desc_est_13);
        gifUrl3 = ExerciseImages.stabilityImage13;
        videoUrl3 = StringConstants.stabilityVideo13;

        exerciseTitle4 = getResources().getString(R.string.est_60);
        exerciseDesc4 = getResources().getString(R.string.Desc_est_60);
        gifUrl4 = ExerciseImages.stabilityImage60;
        videoUrl4 = StringConstants.stabilityVideo60;

        exerciseTitle5 = getResources().getString(R.string.est_53);
        exerciseDesc5 = getResources().getString(R.string.Desc_est_53);
        gifUrl5 = ExerciseImages.stabilityImage53;
        videoUrl5 = StringConstants.stabilityVideo53;

        exerciseTitle6 = getResources().getString(R.string.est_54);
        exerciseDesc6 = getResources().getString(R.string.Desc_est_54);
        gifUrl6 = ExerciseImages.stabilityImage54;
        videoUrl6 = StringConstants.stabilityVideo54;

        exerciseTitle7 = getResources().getString(R.string.est_41);
        exerciseDesc7 = getResources().getString(R.string.Desc_est_41);
        gifUrl7 = ExerciseImages.stabilityImage41;
        videoUrl7 = StringConstants.stabilityVideo41;

        exerciseTitle8 = getResources().getString(R.string.est_42);
        exerciseDesc8 = getResources().getString(R.string.Desc_est_42);
        gifUrl8 = ExerciseImages.stabilityImage42;
        videoUrl8 = StringConstants.stabilityVideo42;

        exerciseTitle9 = getResources().getString(R.string.est_23);
        exerciseDesc9 = getResources().getString(R.string.Desc_est_23);
        gifUrl9 = ExerciseImages.stabilityImage23;
        videoUrl9 = StringConstants.stabilityVideo23;

        exerciseTitle10 = getResources().getString(R.string.est_15);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_15);
        gifUrl10 = ExerciseImages.stabilityImage15;
        videoUrl10 = StringConstants.stabilityVideo15;

        exerciseTitle11 = getResources().getString(R.string.est_16);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_16);
        gifUrl11 = ExerciseImages.stabilityImage16;
        videoUrl11 = StringConstants.stabilityVideo16;

        exerciseTitle12 = getResources().getString(R.string.est_65);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_65);
        gifUrl12 = ExerciseImages.stabilityImage65;
        videoUrl12 = StringConstants.stabilityVideo65;

        exerciseTitle13 = getResources().getString(R.string.est_66);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_66);
        gifUrl13 = ExerciseImages.stabilityImage66;
        videoUrl13 = StringConstants.stabilityVideo66;

        exerciseTitle14 = getResources().getString(R.string.est_02);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_02);
        gifUrl14 = ExerciseImages.stabilityImage02;
        videoUrl14 = StringConstants.stabilityVideo02;

        // Slot 15 reuses slot 1's stretch, so the routine begins and ends with it.
        exerciseTitle15 = getResources().getString(R.string.est_21);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_21);
        gifUrl15 = ExerciseImages.stabilityImage21;
        videoUrl15 = StringConstants.stabilityVideo21;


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

        // Glide.with(this) ties each image load to this activity's lifecycle. The fifteen loads
        // follow the slot order.
        GifImageView engifHolder1;
        engifHolder1 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(gifUrl1).into(engifHolder1);

        GifImageView engifHolder2;
        engifHolder2 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(gifUrl2).into(engifHolder2);

        GifImageView engifHolder3;
        engifHolder3 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(gifUrl3).into(engifHolder3);

        GifImageView engifHolder4;
        engifHolder4 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(gifUrl4).into(engifHolder4);

        GifImageView engifHolder5;
        engifHolder5 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(gifUrl5).into(engifHolder5);

        GifImageView engifHolder6;
        engifHolder6 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(gifUrl6).into(engifHolder6);

        GifImageView engifHolder7;
        engifHolder7 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(gifUrl7).into(engifHolder7);

        GifImageView engifHolder8;
        engifHolder8 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(gifUrl8).into(engifHolder8);

        GifImageView engifHolder9;
        engifHolder9 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(gifUrl9).into(engifHolder9);

        GifImageView engifHolder10;
        engifHolder10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(gifUrl10).into(engifHolder10);

        GifImageView engifHolder11;
        engifHolder11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(gifUrl11).into(engifHolder11);

        GifImageView engifHolder12;
        engifHolder12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(gifUrl12).into(engifHolder12);

        GifImageView engifHolder13;
        engifHolder13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(gifUrl13).into(engifHolder13);

        GifImageView engifHolder14;
        engifHolder14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(gifUrl14).into(engifHolder14);

        GifImageView engifHolder15;
        engifHolder15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(gifUrl15).into(engifHolder15);



        // Each row's seconds label shows the shared exerciseSeconds value, "30", not a per-stretch
        // value.
        TextView text1 = findViewById(R.id.secs01);
        text1.setText(exerciseSeconds);

        TextView text2 = findViewById(R.id.secs02);
        text2.setText(exerciseSeconds);

        TextView text3 = findViewById(R.id.secs03);
        text3.setText(exerciseSeconds);

        TextView text4 = findViewById(R.id.secs04);
        text4.setText(exerciseSeconds);

        TextView text5 = findViewById(R.id.secs05);
        text5.setText(exerciseSeconds);

        TextView text6 = findViewById(R.id.secs06);
        text6.setText(exerciseSeconds);

        TextView text7 = findViewById(R.id.secs07);
        text7.setText(exerciseSeconds);

        TextView text8 = findViewById(R.id.secs08);
        text8.setText(exerciseSeconds);

        TextView text9 = findViewById(R.id.secs09);
        text9.setText(exerciseSeconds);

        TextView text10 = findViewById(R.id.secs10);
        text10.setText(exerciseSeconds);

        TextView text11 = findViewById(R.id.secs11);
        text11.setText(exerciseSeconds);

        TextView text12 = findViewById(R.id.secs12);
        text12.setText(exerciseSeconds);

        TextView text13 = findViewById(R.id.secs13);
        text13.setText(exerciseSeconds);

        TextView text14 = findViewById(R.id.secs14);
        text14.setText(exerciseSeconds);

        TextView text15 = findViewById(R.id.secs15);
        text15.setText(exerciseSeconds);

        // Row containers for slots 1 to 15. Tapping a row opens that slot's details.
        LinearLayout lay01 = findViewById(R.id.layoutEjer01);
        LinearLayout lay02 = findViewById(R.id.layoutEjer02);
        LinearLayout lay03 = findViewById(R.id.layoutEjer03);
        LinearLayout lay04 = findViewById(R.id.layoutEjer04);
        LinearLayout lay05 = findViewById(R.id.layoutEjer05);
        LinearLayout lay06 = findViewById(R.id.layoutEjer06);
        LinearLayout lay07 = findViewById(R.id.layoutEjer07);
        LinearLayout lay08 = findViewById(R.id.layoutEjer08);
        LinearLayout lay09 = findViewById(R.id.layoutEjer09);
        LinearLayout lay10 = findViewById(R.id.layoutEjer10);
        LinearLayout lay11 = findViewById(R.id.layoutEjer11);
        LinearLayout lay12 = findViewById(R.id.layoutEjer12);
        LinearLayout lay13 = findViewById(R.id.layoutEjer13);
        LinearLayout lay14 = findViewById(R.id.layoutEjer14);
        LinearLayout lay15 = findViewById(R.id.layoutEjer15);

        // Setting both flags stops a running countdown. On return the timer stays stopped until
        // continue is pressed, and remainingMillis keeps its progress.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{gifUrl1, gifUrl2, gifUrl3, gifUrl4, gifUrl5, gifUrl6, gifUrl7, gifUrl8, gifUrl9, gifUrl10, gifUrl11, gifUrl12, gifUrl13, gifUrl14, gifUrl15},
                new String[]{videoUrl1, videoUrl2, videoUrl3, videoUrl4, videoUrl5, videoUrl6, videoUrl7, videoUrl8, videoUrl9, videoUrl10, videoUrl11, videoUrl12, videoUrl13, videoUrl14, videoUrl15});
        // Every row listener has this shape: it sets both flags and then opens DetailActCls with
        // the slot's title, description, image and video under the keys "titulo", "desc", "gif"
        // and "video".
        lay01.setOnClickListener(new View.OnClickListener() {
            public void onClick (View v){
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", gifUrl1);
                intent.putExtra("video", videoUrl1);
                startActivity(intent);
            }
        });

        lay02.setOnClickListener(new View.OnClickListener() {
            public void onClick (View v){
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", gifUrl2);
                intent.putExtra("video", videoUrl2);
                startActivity(intent);
            }
        });

        lay03.setOnClickListener(new View.OnClickListener() {
            public void onClick (View v){
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", gifUrl3);
                intent.putExtra("video", videoUrl3);
                startActivity(intent);
            }
        });

        lay04.setOnClickListener(new View.OnClickListener() {
            public void onClick (View v){
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", gifUrl4);
                intent.putExtra("video", videoUrl4);
                startActivity(intent);
            }
        });

        lay05.setOnClickListener(new View.OnClickListener() {
            public void onClick (View v){
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", gifUrl5);
                intent.putExtra("video", videoUrl5);
                startActivity(intent);
            }
        });

        lay06.setOnClickListener(new View.OnClickListener() {
            public void onClick (View v){
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", gifUrl6);
                intent.putExtra("video", videoUrl6);
                startActivity(intent);
            }
        });

        lay07.setOnClickListener(new View.OnClickListener() {
            public void onClick (View v){
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", gifUrl7);
                intent.putExtra("video", videoUrl7);
                startActivity(intent);
            }
        });

        lay08.setOnClickListener(new View.OnClickListener() {
            public void onClick (View v){
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", gifUrl8);
                intent.putExtra("video", videoUrl8);
                startActivity(intent);
            }
        });

        lay09.setOnClickListener(new View.OnClickListener() {
            public void onClick (View v){
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", gifUrl9);
                intent.putExtra("video", videoUrl9);
                startActivity(intent);
            }
        });

        lay10.setOnClickListener(new View.OnClickListener() {
            public void onClick (View v){
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", gifUrl10);
                intent.putExtra("video", videoUrl10);
                startActivity(intent);
            }
        });

        lay11.setOnClickListener(new View.OnClickListener() {
            public void onClick (View v){
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", gifUrl11);
                intent.putExtra("video", videoUrl11);
                startActivity(intent);
            }
        });

        lay12.setOnClickListener(new View.OnClickListener() {
            public void onClick (View v){
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", gifUrl12);
                intent.putExtra("video", videoUrl12);
                startActivity(intent);
            }
        });

        lay13.setOnClickListener(new View.OnClickListener() {
            public void onClick (View v){
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", gifUrl13);
                intent.putExtra("video", videoUrl13);
                startActivity(intent);
            }
        });

        lay14.setOnClickListener(new View.OnClickListener() {
            public void onClick (View v){
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", gifUrl14);
                intent.putExtra("video", videoUrl14);
                startActivity(intent);
            }
        });

        // The last row sends slot 15's data, which matches slot 1's.
        lay15.setOnClickListener(new View.OnClickListener() {
            public void onClick (View v){
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", gifUrl15);
                intent.putExtra("video", videoUrl15);
                startActivity(intent);
            }
        });



        // Rotating the bar by 180 degrees mirrors it, so the bar shrinks toward the opposite end
        // as progress falls.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // This label shows the start text until the first tick clears it.
        timerLabel.setText(R.string.start);
        // The speaker is created and initialized before any listener can fire, because clicks only
        // arrive after onCreate returns.
        speech = new TextToSpeaker();
        speech.init(this);


        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick (View v){
                // The close button follows the same path as back: it sets leaving, finishes, and
                // opens PainAct.
                onBackPressed();
            }
        });
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick (View v){
                // The menu dialog does not touch either flag, so a running countdown keeps going
                // behind it.
                new MenuDialog(PainEnt02.this);
            }
        });
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            public void onClick (View v){
                // Only interrupted is set here. That is enough to stop the countdown, and after
                // returning the user must press continue.
                interrupted = true;
                Intent settings = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(settings);
            }
        });
        // prefs is assigned after the listeners are attached. Each listener reads it only when
        // clicked, which is later.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick (View v){
                // The countdown stops while the dialog is shown. Dismissing the dialog does not
                // clear the flag, so continue is needed afterwards.
                interrupted = true;
                new InfoDialog(PainEnt02.this);
            }
        });
        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            public void onClick (View v){

                // If a countdown is already running, this cancels it and starts again from the
                // last tick's remaining time.
                startCountdown();
            }
        });

        ImageView pause = findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            public void onClick (View v){
                // The pause announcement is spoken only when "voz" is on, but the flag is set
                // either way.
                if (prefs.getBoolean("voz", true)) {
                    Resources res = getResources();
                    String tex = res.getString(R.string.sn_pause);
                    speech.speak(tex);
                }
                // The running countdown notices the flag on its next tick, up to 100 ms later, and
                // cancels itself there.
                interrupted = true;
            }
        });

        // This class does not override onNewIntent, so the launch intent goes to the inherited
        // handler.
        onNewIntent(getIntent());
    }




    /**
     * Creating an InfoDialog builds and shows the dialog immediately. No reference to it is kept.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background shape show through.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // The dialog spans the full width, is only as tall as its content, and sits at the
            // bottom of the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView timeEx = dialog.findViewById(R.id.textTimeEx);
            // The seconds strings are shown as they are, for example "30" and "15".
            timeEx.setText(exerciseSeconds);
            TextView timeRest = dialog.findViewById(R.id.textTimeRest);
            timeRest.setText(restSeconds);
            TextView coach = dialog.findViewById(R.id.textCoach);
            coach.setText(coachRes);
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Dismissing only closes the dialog. The interrupted flag set by the info
                    // button stays set.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
