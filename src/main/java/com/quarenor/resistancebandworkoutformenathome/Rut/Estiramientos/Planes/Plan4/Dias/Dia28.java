/*
 * Shows day 28 of the fourth stretching plan. The screen lists fifteen stretches, where the last
 * five repeat the first five, shows a banner ad to non-subscribers, and runs a 10-second countdown
 * that opens ActFrags. onCreate fills public static fields with the day's titles, descriptions,
 * GIF and video links, hands them to StretchRoutine, and makes each row open DetailActCls.
 * startCountdown drives the timer. The flags isPaused and isLeaving stop it at its next tick,
 * while remainingMillis keeps the point where it stopped so the continue button resumes from
 * there. onPause and onResume cancel and restart a countdown that was running when the screen left
 * the foreground, and both close and back lead to Plan4Est.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Plan4Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.List;
import app.stretch.StretchRoutine;

/**
 * Activity for one plan day; the layout activity_clase_est_planes has fifteen fixed exercise rows,
 * and onCreate fills all fifteen.
 */
public class Dia28 extends AppCompatActivity {

    /**
     * timerText shows the whole seconds left; timerText2 holds the start label until the first
     * running tick blanks it.
     */
    private TextView timerText, timerText2;
    private ProgressBar progressBar;
    /**
     * Created in onCreate before any handler can speak, and used for every spoken cue; null until
     * then.
     */
    private TextToSpeaker speechHelper = null;
    /**
     * Set by the pause, info and edit buttons and by row taps. A running tick that sees it cancels
     * the timer, and onPause then leaves restartOnResume false, so only the continue button starts
     * counting again.
     */
    private boolean isPaused = false;
    /**
     * Set when leaving the screen (back, close, row detail); it stops the timer the same way as
     * isPaused. startCountdown clears both flags.
     */
    private boolean isLeaving= false;
    /**
     * Milliseconds still to count, starting at 10000 (10 s). Each running tick overwrites it, so a
     * restart continues from the last tick rather than from 10 s; nothing in this class sets it
     * back to 10000.
     */
    private long remainingMillis = 10000;
    /**
     * The active countdown; startCountdown cancels the old one before replacing it, so two never
     * tick together.
     */
    private TickCountdown timer;
    /**
     * True only after onPause cancelled a running countdown; onResume clears it and restarts the
     * count once.
     */
    private boolean restartOnResume = false;

    /**
     * Resource ids for this day. They are static, so every instance shares them and each onCreate
     * overwrites them; InfoDialog reads them from here.
     */
    public static int coachRes, descRes, titleRes, imageRes, planTitleRes, dayTitleRes;
    /**
     * Static text for the day: the number, the title, description, GIF link and video link of each
     * of the fifteen slots, and the exercise and rest lengths as strings.
     */
    public static String dayNumber,
            exerciseGifUrl01, exerciseGifUrl02, exerciseGifUrl03, exerciseGifUrl04, exerciseGifUrl05,
            exerciseGifUrl06, exerciseGifUrl07, exerciseGifUrl08, exerciseGifUrl09, exerciseGifUrl10,
            exerciseGifUrl11, exerciseGifUrl12, exerciseGifUrl13, exerciseGifUrl14, exerciseGifUrl15,
            exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05,
            exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10,
            exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15,
            exerciseSeconds, restSeconds, exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04,
            exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10,
            exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15,
            exerciseVideoUrl01, exerciseVideoUrl02, exerciseVideoUrl03, exerciseVideoUrl04, exerciseVideoUrl05,
            exerciseVideoUrl06, exerciseVideoUrl07, exerciseVideoUrl08, exerciseVideoUrl09, exerciseVideoUrl10,
            exerciseVideoUrl11, exerciseVideoUrl12, exerciseVideoUrl13, exerciseVideoUrl14, exerciseVideoUrl15;
    /**
     * Default shared preferences, read for "voz" (spoken cues) and "pito" (alert sound), both true
     * when unset; subscription flags live in the separate file opened by getPrefs.
     */
    private SharedPreferences prefs;
    /**
     * Ad unit id given to each AdView that loadBannerAd creates.
     */
    private static final String ADMOB_BANNER_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Hashed device ids installed as test devices through RequestConfiguration in onCreate.
     */
    private static final List<String> TEST_DEVICE_HASHED_IDS = Arrays.asList("ABCDEF012345");
    /**
     * Holds the banner; hidden for subscribers, but loadBannerAd still fills it.
     */
    private FrameLayout adContainer;
    /**
     * Current banner, null until loadBannerAd runs; the lifecycle methods check for null before
     * pausing, resuming or destroying it.
     */
    private com.google.android.gms.ads.AdView adView;

    /**
     * Turns the container width from pixels into density-independent units for an anchored
     * adaptive banner. For example, a 1080 px wide container at density 2.75 gives 392 dp, since
     * the cast truncates 392.7.
     */
    private com.google.android.gms.ads.AdSize computeAdSize() {
        android.view.Display display = getWindowManager().getDefaultDisplay();
        android.util.DisplayMetrics outMetrics = new android.util.DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPx = adContainer.getWidth();
        // A container that is not measured yet, or is GONE, reports width 0; the full screen width
        // in pixels is used instead.
        if (adWidthPx == 0) adWidthPx = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPx / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a new AdView on every call and clears the container first, so the container holds
     * only the newest banner. The size must be set before loadAd.
     */
    private void loadBannerAd() {
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId(ADMOB_BANNER_UNIT_ID);
        adContainer.removeAllViews();
        adContainer.addView(adView);

        com.google.android.gms.ads.AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        com.google.android.gms.ads.AdRequest pedido = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(pedido);
    }
    /**
     * Sets up the screen in order: orientation and layout, the ad SDK and banner, the day's data
     * and rows, the timer views, and the buttons. The pause handler and startCountdown need prefs,
     * which is assigned before any click can reach them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The screen is locked to portrait, so this layout never goes through a rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback does nothing, so the banner load does not wait for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        
        // Test device ids apply to ad requests made after this configuration is set, including the
        // banner posted below.
        com.google.android.gms.ads.RequestConfiguration.Builder requestConfiguration = new com.google.android.gms.ads.RequestConfiguration.Builder().setTestDeviceIds(
                TEST_DEVICE_HASHED_IDS);
        MobileAds.setRequestConfiguration(requestConfiguration.build());

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four subscription flags in the named preference file counts as premium.
        // Keys that are absent read as false, so a fresh install shows the ad container.
        boolean esPremium = isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE);
        adContainer.setVisibility(esPremium ? View.GONE : View.VISIBLE);
        // post defers the load until the view's message queue runs, usually after layout, so
        // computeAdSize sees a measured width; a GONE container falls back to the screen width.
        adContainer.post(() -> loadBannerAd());
        
        // Day identity: the number shown on screen and in InfoDialog, plus the title, coach,
        // description, plan and image resources.
        dayNumber = "28";
        dayTitleRes = R.string.dia28;
        titleRes = R.string.est_warm_02;
        coachRes = R.string.est_plans_04_desc;
        descRes = R.string.Desc_estiramientoa;
        
        planTitleRes = R.string.est_plans_04;
        imageRes = R.drawable.est_plans_04;

        ImageView imageLayout = findViewById(R.id.image);
        imageLayout.setImageResource(imageRes);
        
        TextView textViewTitle = findViewById(R.id.titulo);
        textViewTitle.setText(titleRes);

        TextView textViewDescription = findViewById(R.id.desc);
        textViewDescription.setText(descRes);

        TextView textDay = findViewById(R.id.textDia);
        textDay.setText(dayNumber);

        // Durations stay strings because they go straight into TextViews, InfoDialog and
        // StretchRoutine.
        exerciseSeconds = "30";
        restSeconds = "15";

        // Each slot takes four matching values: a title and description from resources, and a GIF
        // link and video link from static tables with the same index.
        exerciseTitle01 = getResources().getString(R.string.est_06);
        exerciseDesc01 = getResources().getString(R.string.Desc_est_06);
        exerciseGifUrl01 = menu.ExerciseImages.stabilityImage06;
        exerciseVideoUrl01 = menu.StringConstants.stabilityVideo06;

        exerciseTitle02 = getResources().getString(R.string.est_26);
        exerciseDesc02 = getResources().getString(R.string.Desc_est_26);
        exerciseGifUrl02 = menu.ExerciseImages.stabilityImage26;
        exerciseVideoUrl02 = menu.StringConstants.stabilityVideo26;

        exerciseTitle03 = getResources().getString(R.string.est_27);
        exerciseDesc03 = getResources().getString(R.string.Desc_est_27);
        exerciseGifUrl03 = menu.ExerciseImages.stabilityImage27;
        exerciseVideoUrl03 = menu.StringConstants.stabilityVideo27;

        exerciseTitle04 = getResources().getString(R.string.est_31);
        exerciseDesc04 = getResources().getString(R.string.Desc_est_31);
        exerciseGifUrl04 = menu.ExerciseImages.stabilityImage31;
        exerciseVideoUrl04 = menu.StringConstants.stabilityVideo31;

        exerciseTitle05 = getResources().getString(R.string.est_32);
        exerciseDesc05 = getResources().getString(R.string.Desc_est_32);
        exerciseGifUrl05 = menu.ExerciseImages.stabilityImage32;
        exerciseVideoUrl05 = menu.StringConstants.stabilityVideo32;

        exerciseTitle06 = getResources().getString(R.string.est_39);
        exerciseDesc06 = getResources().getString(R.string.Desc_est_39);
        exerciseGifUrl06 = menu.ExerciseImages.stabilityImage39;
        exerciseVideoUrl06 = menu.StringConstants.stabilityVideo39;

        exerciseTitle07 = getResources().getString(R.string.est_45);
        exerciseDesc07 = getResources().getString(R.string.Desc_est_45);
        exerciseGifUrl07 = menu.ExerciseImages.stabilityImage45;
        exerciseVideoUrl07 = menu.StringConstants.stabilityVideo45;

        exerciseTitle08 = getResources().getString(R.string.est_46);
        exerciseDesc08 = getResources().getString(R.string.Desc_est_46);
        exerciseGifUrl08 = menu.ExerciseImages.stabilityImage46;
        exerciseVideoUrl08 = menu.StringConstants.stabilityVideo46;

        exerciseTitle09 = getResources().getString(R.string.est_58);
        exerciseDesc09 = getResources().getString(R.string.Desc_est_58);
        exerciseGifUrl09 = menu.ExerciseImages.stabilityImage58;
        exerciseVideoUrl09 = menu.StringConstants.stabilityVideo58;

        exerciseTitle10 = getResources().getString(R.string.est_64);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_64);
        exerciseGifUrl10 = menu.ExerciseImages.stabilityImage64;
        exerciseVideoUrl10 = menu.StringConstants.stabilityVideo64;

        // Slots 11 to 15 repeat slots 1 to 5 in the same order, so those five stretches appear
        // twice in the day.
        exerciseTitle11 = getResources().getString(R.string.est_06);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_06);
        exerciseGifUrl11 = menu.ExerciseImages.stabilityImage06;
        exerciseVideoUrl11 = menu.StringConstants.stabilityVideo06;

        exerciseTitle12 = getResources().getString(R.string.est_26);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_26);
        exerciseGifUrl12 = menu.ExerciseImages.stabilityImage26;
        exerciseVideoUrl12 = menu.StringConstants.stabilityVideo26;

        exerciseTitle13 = getResources().getString(R.string.est_27);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_27);
        exerciseGifUrl13 = menu.ExerciseImages.stabilityImage27;
        exerciseVideoUrl13 = menu.StringConstants.stabilityVideo27;

        exerciseTitle14 = getResources().getString(R.string.est_31);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_31);
        exerciseGifUrl14 = menu.ExerciseImages.stabilityImage31;
        exerciseVideoUrl14 = menu.StringConstants.stabilityVideo31;

        exerciseTitle15 = getResources().getString(R.string.est_32);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_32);
        exerciseGifUrl15 = menu.ExerciseImages.stabilityImage32;
        exerciseVideoUrl15 = menu.StringConstants.stabilityVideo32;
       
        // Row labels show the slot titles in slot order; text01 to text15 must exist in the layout
        // or findViewById returns null here.
        TextView textView01 = findViewById(R.id.text01);
        textView01.setText(exerciseTitle01);
        TextView textView02 = findViewById(R.id.text02);
        textView02.setText(exerciseTitle02);
        TextView textView03 = findViewById(R.id.text03);
        textView03.setText(exerciseTitle03);
        TextView textView04 = findViewById(R.id.text04);
        textView04.setText(exerciseTitle04);
        TextView textView05 = findViewById(R.id.text05);
        textView05.setText(exerciseTitle05);
        TextView textView06 = findViewById(R.id.text06);
        textView06.setText(exerciseTitle06);
        TextView textView07 = findViewById(R.id.text07);
        textView07.setText(exerciseTitle07);
        TextView textView08 = findViewById(R.id.text08);
        textView08.setText(exerciseTitle08);
        TextView textView09 = findViewById(R.id.text09);
        textView09.setText(exerciseTitle09);
        TextView textView10 = findViewById(R.id.text10);
        textView10.setText(exerciseTitle10);
        TextView textView11 = findViewById(R.id.text11);
        textView11.setText(exerciseTitle11);
        TextView textView12 = findViewById(R.id.text12);
        textView12.setText(exerciseTitle12);
        TextView textView13 = findViewById(R.id.text13);
        textView13.setText(exerciseTitle13);
        TextView textView14 = findViewById(R.id.text14);
        textView14.setText(exerciseTitle14);
        TextView textView15 = findViewById(R.id.text15);
        textView15.setText(exerciseTitle15);
        
        // Glide loads each GIF link into its row asynchronously, with the request tied to this
        // activity's lifecycle.
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl01).into(gifImageView01);

        GifImageView gifImageView02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl02).into(gifImageView02);

        GifImageView gifImageView03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl03).into(gifImageView03);

        GifImageView gifImageView04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl04).into(gifImageView04);

        GifImageView gifImageView05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl05).into(gifImageView05);

        GifImageView gifImageView06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl06).into(gifImageView06);

        GifImageView gifImageView07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl07).into(gifImageView07);

        GifImageView gifImageView08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl08).into(gifImageView08);

        GifImageView gifImageView09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl09).into(gifImageView09);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl10).into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl11).into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl12).into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl13).into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl14).into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl15).into(gifImageView15);
        
        // Every row shows the same exerciseSeconds, because this day has no per-exercise
        // durations.
        TextView sTextView01 = findViewById(R.id.secs01);
        sTextView01.setText(exerciseSeconds);
        TextView sTextView02 = findViewById(R.id.secs02);
        sTextView02.setText(exerciseSeconds);
        TextView sTextView03 = findViewById(R.id.secs03);
        sTextView03.setText(exerciseSeconds);
        TextView sTextView04 = findViewById(R.id.secs04);
        sTextView04.setText(exerciseSeconds);
        TextView sTextView05 = findViewById(R.id.secs05);
        sTextView05.setText(exerciseSeconds);
        TextView sTextView06 = findViewById(R.id.secs06);
        sTextView06.setText(exerciseSeconds);
        TextView sTextView07 = findViewById(R.id.secs07);
        sTextView07.setText(exerciseSeconds);
        TextView sTextView08 = findViewById(R.id.secs08);
        sTextView08.setText(exerciseSeconds);
        TextView sTextView09 = findViewById(R.id.secs09);
        sTextView09.setText(exerciseSeconds);
        TextView sTextView10 = findViewById(R.id.secs10);
        sTextView10.setText(exerciseSeconds);
        TextView sTextView11 = findViewById(R.id.secs11);
        sTextView11.setText(exerciseSeconds);
        TextView sTextView12 = findViewById(R.id.secs12);
        sTextView12.setText(exerciseSeconds);
        TextView sTextView13 = findViewById(R.id.secs13);
        sTextView13.setText(exerciseSeconds);
        TextView sTextView14 = findViewById(R.id.secs14);
        sTextView14.setText(exerciseSeconds);
        TextView sTextView15 = findViewById(R.id.secs15);
        sTextView15.setText(exerciseSeconds);
        
        // Row containers, looked up only to attach the detail-screen click handlers below.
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
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGifUrl01, exerciseGifUrl02, exerciseGifUrl03, exerciseGifUrl04, exerciseGifUrl05, exerciseGifUrl06, exerciseGifUrl07, exerciseGifUrl08, exerciseGifUrl09, exerciseGifUrl10, exerciseGifUrl11, exerciseGifUrl12, exerciseGifUrl13, exerciseGifUrl14, exerciseGifUrl15},
                new String[]{exerciseVideoUrl01, exerciseVideoUrl02, exerciseVideoUrl03, exerciseVideoUrl04, exerciseVideoUrl05, exerciseVideoUrl06, exerciseVideoUrl07, exerciseVideoUrl08, exerciseVideoUrl09, exerciseVideoUrl10, exerciseVideoUrl11, exerciseVideoUrl12, exerciseVideoUrl13, exerciseVideoUrl14, exerciseVideoUrl15});
        // Passes the plan key "EstPlan4" and day 28 to StretchRoutine alongside the routine set
        // just above.
        StretchRoutine.planDay("EstPlan4", 28);
        
        // Tapping a row sets both flags, so a running countdown cancels at its next tick and
        // onPause schedules no restart. The detail screen gets the slot's four values under the
        // keys "titulo", "desc", "gif" and "video", and rows 2 to 15 repeat this with their own
        // slot.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    isPaused = true;
                    isLeaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle01);
                intent.putExtra("desc", exerciseDesc01);
                intent.putExtra("gif", exerciseGifUrl01);
                intent.putExtra("video", exerciseVideoUrl01);
                startActivity(intent);
            }
        });
        
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    isPaused = true;
                    isLeaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle02);
                intent.putExtra("desc", exerciseDesc02);
                intent.putExtra("gif", exerciseGifUrl02);
                intent.putExtra("video", exerciseVideoUrl02);
                startActivity(intent);
            }
        });
        
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    isPaused = true;
                    isLeaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle03);
                intent.putExtra("desc", exerciseDesc03);
                intent.putExtra("gif", exerciseGifUrl03);
                intent.putExtra("video", exerciseVideoUrl03);
                startActivity(intent);
            }
        });
        
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    isPaused = true;
                    isLeaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle04);
                intent.putExtra("desc", exerciseDesc04);
                intent.putExtra("gif", exerciseGifUrl04);
                intent.putExtra("video", exerciseVideoUrl04);
                startActivity(intent);
            }
        });
        
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    isPaused = true;
                    isLeaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle05);
                intent.putExtra("desc", exerciseDesc05);
                intent.putExtra("gif", exerciseGifUrl05);
                intent.putExtra("video", exerciseVideoUrl05);
                startActivity(intent);
            }
        });
        
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    isPaused = true;
                    isLeaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle06);
                intent.putExtra("desc", exerciseDesc06);
                intent.putExtra("gif", exerciseGifUrl06);
                intent.putExtra("video", exerciseVideoUrl06);
                startActivity(intent);
            }
        });
        
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    isPaused = true;
                    isLeaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle07);
                intent.putExtra("desc", exerciseDesc07);
                intent.putExtra("gif", exerciseGifUrl07);
                intent.putExtra("video", exerciseVideoUrl07);
                startActivity(intent);
            }
        });
        
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    isPaused = true;
                    isLeaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle08);
                intent.putExtra("desc", exerciseDesc08);
                intent.putExtra("gif", exerciseGifUrl08);
                intent.putExtra("video", exerciseVideoUrl08);
                startActivity(intent);
            }
        });
        
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    isPaused = true;
                    isLeaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle09);
                intent.putExtra("desc", exerciseDesc09);
                intent.putExtra("gif", exerciseGifUrl09);
                intent.putExtra("video", exerciseVideoUrl09);
                startActivity(intent);
            }
        });
        
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    isPaused = true;
                    isLeaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGifUrl10);
                intent.putExtra("video", exerciseVideoUrl10);
                startActivity(intent);
            }
        });
        
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    isPaused = true;
                    isLeaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGifUrl11);
                intent.putExtra("video", exerciseVideoUrl11);
                startActivity(intent);
            }
        });
        
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    isPaused = true;
                    isLeaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGifUrl12);
                intent.putExtra("video", exerciseVideoUrl12);
                startActivity(intent);
            }
        });
        
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    isPaused = true;
                    isLeaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGifUrl13);
                intent.putExtra("video", exerciseVideoUrl13);
                startActivity(intent);
            }
        });
        
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    isPaused = true;
                    isLeaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGifUrl14);
                intent.putExtra("video", exerciseVideoUrl14);
                startActivity(intent);
            }
        });
        
        // The last row; the handlers differ only in slot index, so adding a slot needs new fields,
        // a layout id and a handler of its own.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    isPaused = true;
                    isLeaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGifUrl15);
                intent.putExtra("video", exerciseVideoUrl15);
                startActivity(intent);
            }
        });
        
        // The 180° rotation mirrors the bar, so it drains from the other end as progress falls.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);
        timerText2 = findViewById(R.id.timer2);
        // Shows the start label until the first running tick replaces the text with an empty
        // string.
        timerText2.setText(R.string.start);

        // init must run before speak; the handlers and startCountdown all rely on this instance.
        speechHelper = new TextToSpeaker();
        speechHelper.init(this);
       

        // Close goes through onBackPressed, so it behaves exactly like the back key.
        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        
        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(Dia28.this);
            }
        });
        
        // Only isPaused is set, so a running countdown stops and stays stopped after the settings
        // screen returns, until continue is tapped.
        ImageView editar = findViewById(R.id.buttonEditar);
        editar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    isPaused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });
        
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView info = findViewById(R.id.buttonInfo);
        // Opening the info sheet pauses the countdown; dismissing it does not resume, and the user
        // taps continue.
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    isPaused = true;
                    new InfoDialog(Dia28.this);

            }
        });
        
        // Continue serves both the first start and every resume; startCountdown counts from
        // remainingMillis either way.
        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCountdown();
            }
        });
        // The pause cue is spoken first, then the flag is set; the timer itself cancels at its
        // next tick, within about 100 ms.
        ImageView play = findViewById(R.id.pausa);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (prefs.getBoolean("voz", true)) {
                        String texto = getResources().getString(R.string.sn_pause);
                        speechHelper.speak(texto);
                    }
                isPaused = true;
            }
        });
        
        // Hands the launching intent to onNewIntent; this class does not override it, so the
        // inherited handling applies.
        onNewIntent(getIntent());
    }

    /**
     * Clears both flags, replaces any earlier timer and counts down from remainingMillis. A paused
     * count therefore resumes where it stopped, and a finished count opens ActFrags.
     */
    private void startCountdown() {
        isPaused = false;
        isLeaving= false;
        // Cancelling first keeps a second tap on continue from leaving two timers running on the
        // same fields.
        if (timer != null) timer.cancel();
        // Ticks come every 100 ms. From 10000 ms, the first tick shows about "10" and sets
        // progress near 100.
        timer = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A tick seen while paused or leaving cancels the timer and skips the update, so
                // remainingMillis keeps the last running value.
                if (!isPaused && !isLeaving) {
                    long secondsRemaining = millisUntilFinished / 1000;
                    timerText.setText(String.valueOf(secondsRemaining));
                    timerText2.setText("");

                    // Progress is tenths of a second. For example, 7350 ms shows "7" (integer
                    // division) and sets progress 73.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);

                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                    // A timer that reaches its end after a pause or exit does nothing, so neither
                    // sound nor navigation fires.
                    if (isPaused || isLeaving) return;
                    if (prefs.getBoolean("pito", true)) {
                        AlertSound.playAlert(getApplicationContext());
                    }
                    if (prefs.getBoolean("voz", true)) {
                        // The voice cue announces the first slot's title, the stretch that comes
                        // after the countdown.
                        String texto = exerciseTitle01;
                        speechHelper.speak(texto);
                    }
                progressBar.setProgress(0);
                Intent intent = new Intent(Dia28.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and the ones below it with the same
                // affinity, so back from ActFrags does not return here.
                finishAffinity();
            }
        };
        timer.start();

        // The start cue is spoken after the timer starts, on every call, including resumes and the
        // restart from onResume.
        if (prefs.getBoolean("voz", true)) {
            String texto = getResources().getString(R.string.start2);
            speechHelper.speak(texto);
        }
    }

    /**
     * Bottom sheet describing the day. It reads the static day fields, is built and shown inside
     * its constructor, and the caller keeps no reference to it.
     */
    public class InfoDialog {

        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so back or an outside tap also closes it; none of these paths restarts
            // the countdown.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);

            // The layout must be set after setContentView; the sheet spans the full width, wraps
            // its height, sits at the bottom and uses DialogAnimation.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            wmlp.windowAnimations = R.style.DialogAnimation;
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);

            // The day number and durations are strings, while the plan, routine, description and
            // coach values are string resource ids.
            TextView text = dialog.findViewById(R.id.textDia);
            text.setText(dayNumber);

            TextView text1 = dialog.findViewById(R.id.textPlanes);
            text1.setText(planTitleRes);

            TextView text2 = dialog.findViewById(R.id.textRutina);
            text2.setText(titleRes);

            TextView text3 = dialog.findViewById(R.id.textDesc);
            text3.setText(descRes);

            TextView text4 = dialog.findViewById(R.id.textTimeEx);
            text4.setText(exerciseSeconds);

            TextView text5 = dialog.findViewById(R.id.textTimeRest);
            text5.setText(restSeconds);

            TextView text6 = dialog.findViewById(R.id.textCoach);
            text6.setText(coachRes);

            Button dialogButton = dialog.findViewById(R.id.buttonOk);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Restarts the countdown only when onPause cancelled a running one; a countdown paused by the
     * user stays paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            // Starts from remainingMillis, the value of the last tick before onPause, and speaks
            // the start cue again.
            startCountdown();
        }
        { if (adView != null) adView.resume(); }
    }
    
    /**
     * Pauses the banner first, then keeps the state that onResume needs to bring back a running
     * countdown.
     */
    @Override
    public void onPause() {
        { if (adView != null) adView.pause(); }
        // Home or another app stops a running countdown; onResume starts it again.
        if (timer != null && !(isPaused || isLeaving)) {
            timer.cancel();
            restartOnResume = true;
        }
        // The timer is cancelled before super.onPause runs, so no tick reaches views of a screen
        // in the background.
        super.onPause();
    }
    
    /**
     * Destroys the banner when it exists; the countdown is not cancelled here.
     */
    @Override
    public void onDestroy() {
        { if (adView != null) adView.destroy(); }
        super.onDestroy();
    }
    
    /**
     * Sets isLeaving so a running tick cancels and onPause schedules no restart, then closes this
     * screen and opens Plan4Est. super is not called, so the default back handling never runs.
     */
    @Override
    public void onBackPressed() {
        isLeaving= true;
        finish();
        startActivity(new Intent( this, Plan4Est.class));
    }
    
        /**
         * Named private preference file holding the subscription flags, separate from the default
         * preferences in prefs.
         */
        private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Returns the stored boolean for key, or false when the key is absent.
     */
    public boolean isPrefEnabled(String key) {
        SharedPreferences prf = getPrefs();
        return prf.getBoolean(key, false);
    }

    /**
     * Reads the same file as isPrefEnabled; an absent key gives false, so a missing flag counts as
     * not subscribed.
     */
    public boolean isFlagEnabled(String key) {
        SharedPreferences prf = getPrefs();
        return prf.getBoolean(key, false);
    }

}
