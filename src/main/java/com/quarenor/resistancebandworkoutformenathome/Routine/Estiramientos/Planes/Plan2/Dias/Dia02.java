/*
 * Shows day 2 of the second stretching plan. onCreate fills the static fields with fifteen
 * exercise titles, descriptions, GIF and video references, binds them to the list rows, passes the
 * same arrays to StretchRoutine and wires the buttons. One countdown, started from the start view,
 * ticks every 100 ms from timeLeftMillis. If it reaches zero without being stopped, it plays the
 * enabled cues, opens ActFrags and closes this screen. Other handlers stop it by setting
 * interrupted or leaving, which the next tick checks, while onPause and onResume use
 * restartOnResume to cancel a running timer and start it again. The banner container is shown only
 * when none of the purchase or subscription flags is stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Plan2Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import app.stretch.StretchRoutine;

/**
 * Per-instance state lives in the private fields below. The public static fields hold the day's
 * data and are overwritten by every onCreate, so InfoDialog and any other reader see the values
 * stored by the most recent instance.
 */
public class Dia02 extends AppCompatActivity {
    /**
     * Created and initialised in onCreate. startCountdown, its onFinish and the pause button speak
     * through it only when the "voz" preference is true, and a missing key counts as true.
     */
    private TextToSpeaker speech = null;
    /**
     * Set by the pause, info, settings and row handlers. When it or leaving is true, the next
     * onTick cancels the timer and onPause skips the automatic restart. Only startCountdown clears
     * it.
     */
    private boolean interrupted = false;
    /**
     * Set by onBackPressed and the row handlers when this screen is being left. It has the same
     * effect on ticks, onFinish and onPause as interrupted, and only startCountdown clears it.
     */
    private boolean leaving = false;
    private TextView  timerText, timerLabel;
    private ProgressBar progressBar;
    // Vars
    public static int imageResId, titleResId, descResId, coachResId, dayLabelResId ,plansLabelResId;
    /**
     * Day label shown in the header and in InfoDialog. Like the resource ids above it, it is
     * static, so it outlives this activity and keeps the values from the last onCreate.
     */
    public static String dayNumber;
    /**
     * Default shared preferences, assigned late in onCreate. It holds the "pito" and "voz"
     * switches and is a separate store from the file that getPrefs opens.
     */
    private SharedPreferences prefs;
    /**
     * Kept as strings because they go straight into TextViews, into InfoDialog and, through
     * String.valueOf, into StretchRoutine. Every row shows the same exerciseSeconds value.
     */
    public static String exerciseSeconds, restSeconds;
    /**
     * Slot N of each of the four numbered groups describes one exercise. The row listeners, the
     * list views and the StretchRoutine arrays all pair them by that number, so reordering one
     * group alone would give a row another exercise's media.
     */
    public static String titleExercise1,titleExercise2,titleExercise3,titleExercise4,titleExercise5,
            titleExercise6,titleExercise7,titleExercise8,titleExercise9,titleExercise10,
            titleExercise11,titleExercise12, titleExercise13,titleExercise14,titleExercise15;
    /**
     * Description text for each slot, read from string resources in onCreate and forwarded as the
     * "desc" extra.
     */
    public static String descExercise1,descExercise2,descExercise3,descExercise4,descExercise5,
            descExercise6,descExercise7,descExercise8,descExercise9,descExercise10,
            descExercise11,descExercise12,descExercise13,descExercise14,descExercise15;
    /**
     * References from ExerciseImages. Glide loads each one into the matching gif view, and the row
     * handler forwards it as the "gif" extra.
     */
    public static String gifExercise1,gifExercise2,gifExercise3,gifExercise4,gifExercise5,
            gifExercise6,gifExercise7,gifExercise8,gifExercise9,gifExercise10,
            gifExercise11,gifExercise12,gifExercise13,gifExercise14,gifExercise15;
    /**
     * References from StringConstants. They are not displayed here and only travel on as the
     * "video" extra and in the StretchRoutine arrays.
     */
    public static String videoExercise1,videoExercise2,videoExercise3,videoExercise4,videoExercise5,
            videoExercise6,videoExercise7,videoExercise8,videoExercise9,videoExercise10,
            videoExercise11,videoExercise12,videoExercise13,videoExercise14,videoExercise15;
    // Remaining countdown time, kept between pauses
    private long timeLeftMillis = 10000;
    /**
     * Null until the first start. startCountdown cancels the previous instance before replacing
     * it, so two timers never tick at the same time.
     */
    private TickCountdown countdown;
    /**
     * True only between an onPause that cancelled a running timer and the next onResume, which
     * clears it and restarts from timeLeftMillis.
     */
    private boolean restartOnResume = false;
    /**
     * Found in onCreate. It is hidden for subscribers, and its measured width sets the banner
     * size.
     */
    private FrameLayout adContainer;
    /**
     * Replaced by each loadBannerAd call and given the pause, resume and destroy lifecycle events.
     * It stays null until the posted load has run.
     */
    private AdView adView;
    /**
     * Converts the container width from pixels to density-independent pixels for an anchored
     * adaptive banner. A container that has not been laid out reports 0, so the screen width is
     * used instead: 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels   = adContainer.getWidth();
        if (adWidthPixels == 0) { adWidthPixels = outMetrics.widthPixels; }
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (adWidthPixels / density));
    }
    /**
     * isFlagEnabled and isPurchased both read this private file, so purchase tags and the
     * active-subscription flag share one namespace.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Runs from a Runnable posted to adContainer, so it executes later on the UI thread.
     * removeAllViews stops a repeated call from stacking two banners in the container.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Starts or resumes from timeLeftMillis, which every tick updates, so starting after a pause
     * continues from the last shown second rather than from the initial ten seconds. Both flags
     * are cleared first, otherwise the new timer would cancel itself on its first tick.
     */
    private void startCountdown() {
        interrupted = false;
        leaving = false;


        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(timeLeftMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are polled here rather than cancelling the timer where they are set,
                // so a stop can take up to one 100 ms tick. The skipped tick leaves timeLeftMillis
                // at its previous value.
                if(interrupted || leaving){
                    this.cancel();
                }else {
                    // Integer division floors the seconds: 7450 ms shows 7, and any value under
                    // 1000 ms shows 0.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerLabel.setText("");
                    // Progress is counted in tenths of a second: the initial 10000 ms maps to 100,
                    // and 7450 ms maps to 74.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saving the remaining time on every tick is what lets the start button and
                    // onResume continue where the timer stopped.
                    timeLeftMillis = millisUntilFinished;
                }
            }
            @Override
            public void onFinish() {
                // A timer that a flag has already stopped must neither play cues nor leave the
                // screen.
                if(interrupted || leaving) return;
                // The alert plays unless the "pito" preference is false, and a missing key counts
                // as enabled.
                if(prefs.getBoolean("pito",true)){
                    AlertSound.playAlert(getApplicationContext());
                }

                if (prefs.getBoolean("voz",true)){
                    // Speaks titleExercise1 as stored by the latest onCreate, because the titles
                    // are static.
                    String dataToSpeak = titleExercise1;
                    speech.speak(dataToSpeak);
                }
                // Cleared explicitly because the last onTick can leave the bar above 0.
                progressBar.setProgress(0);
                Intent activity = new Intent(Dia02.this, ActFrags.class);
                startActivity(activity);
                overridePendingTransition(0,0);
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity, so pressing back in ActFrags does not return to this list.
                finishAffinity();
            }
        };
        countdown.start();
        // The start cue is spoken on every start, including each restart from onResume.
        if (prefs.getBoolean("voz",true)){
            String dataToSpeak = getResources().getString(R.string.start2);
            speech.speak(dataToSpeak);
        }
    }
    /**
     * Returns false when the key is absent. onCreate uses it only for the active-subscription
     * check.
     */
    public boolean isFlagEnabled(String flag) {
        SharedPreferences setupPrefs = getPrefs();
        return setupPrefs.getBoolean(flag, false);
    }
    /**
     * Same store and default as isFlagEnabled. A stored true for the monthly, yearly or lifetime
     * tag hides the ad container.
     */
    public boolean isPurchased(String tag) {
        SharedPreferences purchasePrefs = getPrefs();
        return purchasePrefs.getBoolean(tag, false);
    }
    @Override
    public void onBackPressed() {
        // Set before finishing so that a running timer stops on its next tick and onPause does not
        // schedule a restart. The close button routes through here as well.
        leaving = true;
        finish();
        // After finishing, the plan screen is opened explicitly, so back leads to Plan2Est rather
        // than relying on what was beneath this activity.
        Intent intent = new Intent(this, Plan2Est.class);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With portrait locked, rotating the device does not recreate the activity or reset the
        // running countdown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

// Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty. The banner request comes from the posted loadBannerAd
        // and does not wait for initialization to finish.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });
        // Marks the listed device id as a test device for ad requests made after this call.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build());
// Ads
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four flags is enough to hide the ads. All of them default to false, so
        // the ads show when nothing is stored.
        if (isPurchased(SubsActivity.PREF_SUB_MONTHLY)
                || isPurchased(SubsActivity.PREF_SUB_YEARLY)
                || isPurchased(SubsActivity.PREF_SUB_LIFETIME)
                || isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadBannerAd until the container can be measured, so computeAdSize can
        // use its width.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadBannerAd();
                    }
                });
// Init Data Main Actv
        dayNumber = "2";
        // These static ids fill the header views below and InfoDialog. coachResId and
        // plansLabelResId appear only in the dialog.
        dayLabelResId = R.string.dia2;
        titleResId = R.string.HeightIncrease;
        coachResId = R.string.est_plans_02_desc;
        descResId = R.string.Desc_estiramientoa;
        plansLabelResId = R.string.est_plans_02;
        imageResId = R.drawable.est_plans_02;

        // The header shows the image, title and description ids just set, plus the day number as
        // plain text.
        ImageView Imagen = findViewById(R.id.image);
        Imagen.setImageResource(imageResId);
        TextView Titulo = findViewById(R.id.titulo);
        Titulo.setText(titleResId);
        TextView Desc = findViewById(R.id.desc);
        Desc.setText(descResId);
        TextView NumDia = findViewById(R.id.textDia);
        NumDia.setText(dayNumber);

        // Seconds time
        exerciseSeconds = "30";
        // Both durations are set before the rows, InfoDialog and StretchRoutine read them, so
        // changing them here changes all three together.
        restSeconds = "15";
// Init Titles Exercises
        titleExercise1 = getResources().getString(R.string.est_65);
        // Titles come from string resources and follow the device locale. The slot number, not the
        // resource name, decides the order in which exercises are shown and played.
        titleExercise2 = getResources().getString(R.string.est_66);
        titleExercise3 = getResources().getString(R.string.est_02);
        titleExercise4 = getResources().getString(R.string.est_03);
        titleExercise5 = getResources().getString(R.string.est_04);
        titleExercise6 = getResources().getString(R.string.est_05);
        titleExercise7 = getResources().getString(R.string.est_06);
        titleExercise8 = getResources().getString(R.string.est_07);
        titleExercise9 = getResources().getString(R.string.est_08);
        titleExercise10 = getResources().getString(R.string.est_09);
        titleExercise11 = getResources().getString(R.string.est_10);
        titleExercise12 = getResources().getString(R.string.est_11);
        titleExercise13 = getResources().getString(R.string.est_12);
        titleExercise14 = getResources().getString(R.string.est_14);
        titleExercise15 = getResources().getString(R.string.est_15);
// Init Desc Exercises
        descExercise1 = getResources().getString(R.string.Desc_est_65);
        // Descriptions use the same resource order as the titles, so slot N in both groups
        // describes one exercise.
        descExercise2 = getResources().getString(R.string.Desc_est_66);
        descExercise3 = getResources().getString(R.string.Desc_est_02);
        descExercise4 = getResources().getString(R.string.Desc_est_03);
        descExercise5 = getResources().getString(R.string.Desc_est_04);
        descExercise6 = getResources().getString(R.string.Desc_est_05);
        descExercise7 = getResources().getString(R.string.Desc_est_06);
        descExercise8 = getResources().getString(R.string.Desc_est_07);
        descExercise9 = getResources().getString(R.string.Desc_est_08);
        descExercise10 = getResources().getString(R.string.Desc_est_09);
        descExercise11 = getResources().getString(R.string.Desc_est_10);
        descExercise12 = getResources().getString(R.string.Desc_est_11);
        descExercise13 = getResources().getString(R.string.Desc_est_12);
        descExercise14 = getResources().getString(R.string.Desc_est_14);
        descExercise15 = getResources().getString(R.string.Desc_est_15);
// Init Gifs Exercises
        gifExercise1 = ExerciseImages.stabilityImage65;
        // GIF references follow the same exercise order as the titles.
        gifExercise2 = ExerciseImages.stabilityImage66;
        gifExercise3 = ExerciseImages.stabilityImage02;
        gifExercise4 = ExerciseImages.stabilityImage03;
        gifExercise5 = ExerciseImages.stabilityImage04;
        gifExercise6 = ExerciseImages.stabilityImage05;
        gifExercise7 = ExerciseImages.stabilityImage06;
         gifExercise8 = ExerciseImages.stabilityImage07;
        gifExercise9 = ExerciseImages.stabilityImage08;
        gifExercise10 = ExerciseImages.stabilityImage09;
        gifExercise11 = ExerciseImages.stabilityImage10;
        gifExercise12 = ExerciseImages.stabilityImage11;
        gifExercise13 = ExerciseImages.stabilityImage12;
        gifExercise14 = ExerciseImages.stabilityImage14;
        gifExercise15 = ExerciseImages.stabilityImage15;
// Init Video Exercises
        videoExercise1 = StringConstants.stabilityVideo65;
        // Video references follow the same exercise order, which keeps each row's "video" extra
        // aligned with its title.
        videoExercise2 = StringConstants.stabilityVideo66;
        videoExercise3 = StringConstants.stabilityVideo02;
        videoExercise4 = StringConstants.stabilityVideo03;
        videoExercise5 = StringConstants.stabilityVideo04;
        videoExercise6 = StringConstants.stabilityVideo05;
        videoExercise7 = StringConstants.stabilityVideo06;
        videoExercise8 = StringConstants.stabilityVideo07;
        videoExercise9 = StringConstants.stabilityVideo08;
        videoExercise10 = StringConstants.stabilityVideo09;
        videoExercise11 = StringConstants.stabilityVideo10;
        videoExercise12 = StringConstants.stabilityVideo11;
        videoExercise13 = StringConstants.stabilityVideo12;
        videoExercise14 = StringConstants.stabilityVideo14;
        videoExercise15 = StringConstants.stabilityVideo15;

// Init Exercises Titles
        TextView text01 = findViewById(R.id.text01);
        // Each textNN view shows the title for slot NN. If an id is missing from the layout,
        // findViewById returns null and setText throws.
        text01.setText(titleExercise1);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(titleExercise2);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(titleExercise3);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(titleExercise4);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(titleExercise5);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(titleExercise6);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(titleExercise7);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(titleExercise8);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(titleExercise9);
        TextView text10 = findViewById(R.id.text10);
        text10.setText(titleExercise10);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(titleExercise11);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(titleExercise12);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(titleExercise13);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(titleExercise14);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(titleExercise15);
// Init Gif Images
        GifImageView Gif01 = findViewById(R.id.gif01);
        // Glide.with(this) ties each load to this activity's lifecycle, so pending loads stop when
        // it is destroyed.
        Glide.with(this)
                .load(gifExercise1)
                .into(Gif01);
        GifImageView Gif02 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(gifExercise2)
                .into(Gif02);
        GifImageView Gif03 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(gifExercise3)
                .into(Gif03);
        GifImageView Gif04 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(gifExercise4)
                .into(Gif04);
        GifImageView Gif05 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(gifExercise5)
                .into(Gif05);
        GifImageView Gif06 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(gifExercise6)
                .into(Gif06);
        GifImageView Gif07 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(gifExercise7)
                .into(Gif07);
        GifImageView Gif08 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(gifExercise8)
                .into(Gif08);
        GifImageView Gif09 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(gifExercise9)
                .into(Gif09);
        GifImageView Gif10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(gifExercise10)
                .into(Gif10);
        GifImageView Gif11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(gifExercise11)
                .into(Gif11);
        GifImageView Gif12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(gifExercise12)
                .into(Gif12);
        GifImageView Gif13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(gifExercise13)
                .into(Gif13);
        GifImageView Gif14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(gifExercise14)
                .into(Gif14);
        GifImageView Gif15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(gifExercise15)
                .into(Gif15);
// Init Exercises Seconds
        TextView seconds01 = findViewById(R.id.secs01);
        // All fifteen rows show the same duration string.
        seconds01.setText(exerciseSeconds);
        TextView seconds02 = findViewById(R.id.secs02);
        seconds02.setText(exerciseSeconds);
        TextView seconds03 = findViewById(R.id.secs03);
        seconds03.setText(exerciseSeconds);
        TextView seconds04 = findViewById(R.id.secs04);
        seconds04.setText(exerciseSeconds);
        TextView seconds05 = findViewById(R.id.secs05);
        seconds05.setText(exerciseSeconds);
        TextView seconds06 = findViewById(R.id.secs06);
        seconds06.setText(exerciseSeconds);
        TextView seconds07 = findViewById(R.id.secs07);
        seconds07.setText(exerciseSeconds);
        TextView seconds08 = findViewById(R.id.secs08);
        seconds08.setText(exerciseSeconds);
        TextView seconds09 = findViewById(R.id.secs09);
        seconds09.setText(exerciseSeconds);
        TextView seconds10 = findViewById(R.id.secs10);
        seconds10.setText(exerciseSeconds);
        TextView seconds11 = findViewById(R.id.secs11);
        seconds11.setText(exerciseSeconds);
        TextView seconds12 = findViewById(R.id.secs12);
        seconds12.setText(exerciseSeconds);
        TextView seconds13 = findViewById(R.id.secs13);
        seconds13.setText(exerciseSeconds);
        TextView seconds14 = findViewById(R.id.secs14);
        seconds14.setText(exerciseSeconds);
        TextView seconds15 = findViewById(R.id.secs15);
        seconds15.setText(exerciseSeconds);
// On Click Listener Exercises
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
        // Each row handler sets both flags, so a running countdown cancels on its next tick once
        // the detail screen opens. The extra keys "titulo", "desc", "gif" and "video" must match
        // the keys DetailActCls reads.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleResId, descResId, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{titleExercise1, titleExercise2, titleExercise3, titleExercise4, titleExercise5, titleExercise6, titleExercise7, titleExercise8, titleExercise9, titleExercise10, titleExercise11, titleExercise12, titleExercise13, titleExercise14, titleExercise15},
                new String[]{descExercise1, descExercise2, descExercise3, descExercise4, descExercise5, descExercise6, descExercise7, descExercise8, descExercise9, descExercise10, descExercise11, descExercise12, descExercise13, descExercise14, descExercise15},
                new String[]{gifExercise1, gifExercise2, gifExercise3, gifExercise4, gifExercise5, gifExercise6, gifExercise7, gifExercise8, gifExercise9, gifExercise10, gifExercise11, gifExercise12, gifExercise13, gifExercise14, gifExercise15},
                new String[]{videoExercise1, videoExercise2, videoExercise3, videoExercise4, videoExercise5, videoExercise6, videoExercise7, videoExercise8, videoExercise9, videoExercise10, videoExercise11, videoExercise12, videoExercise13, videoExercise14, videoExercise15});
        // Called right after set with the plan key "EstPlan2" and day 2, the same day that
        // dayNumber shows.
        StretchRoutine.planDay("EstPlan2", 2);
        // Because leaving is already true when onPause runs, no automatic restart is scheduled,
        // and on return the timer stays stopped until start is pressed. Rows 2 to 15 repeat this
        // handler with their own slot's four values.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                // The intent is built with the application context, but startActivity is called on
                // this activity, so the detail screen opens in the same task.
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                // Exercise01
                intent.putExtra("titulo", titleExercise1);
                intent.putExtra("desc", descExercise1);
                intent.putExtra("gif", gifExercise1);
                intent.putExtra("video", videoExercise1);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                // Exercise02
                intent.putExtra("titulo", titleExercise2);
                intent.putExtra("desc", descExercise2);
                intent.putExtra("gif", gifExercise2);
                intent.putExtra("video", videoExercise2);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                // Exercise03
                intent.putExtra("titulo", titleExercise3);
                intent.putExtra("desc", descExercise3);
                intent.putExtra("gif", gifExercise3);
                intent.putExtra("video", videoExercise3);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                // Exercise04
                intent.putExtra("titulo", titleExercise4);
                intent.putExtra("desc", descExercise4);
                intent.putExtra("gif", gifExercise4);
                intent.putExtra("video", videoExercise4);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                // Exercise05
                intent.putExtra("titulo", titleExercise5);
                intent.putExtra("desc", descExercise5);
                intent.putExtra("gif", gifExercise5);
                intent.putExtra("video", videoExercise5);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                // Exercise06
                intent.putExtra("titulo", titleExercise6);
                intent.putExtra("desc", descExercise6);
                intent.putExtra("gif", gifExercise6);
                intent.putExtra("video", videoExercise6);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                // Exercise07
                intent.putExtra("titulo", titleExercise7);
                intent.putExtra("desc", descExercise7);
                intent.putExtra("gif", gifExercise7);
                intent.putExtra("video", videoExercise7);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                // Exercise08
                intent.putExtra("titulo", titleExercise8);
                intent.putExtra("desc", descExercise8);
                intent.putExtra("gif", gifExercise8);
                intent.putExtra("video", videoExercise8);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                // Exercise09
                intent.putExtra("titulo", titleExercise9);
                intent.putExtra("desc", descExercise9);
                intent.putExtra("gif", gifExercise9);
                intent.putExtra("video", videoExercise9);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                // Exercise10
                intent.putExtra("titulo", titleExercise10);
                intent.putExtra("desc", descExercise10);
                intent.putExtra("gif", gifExercise10);
                intent.putExtra("video", videoExercise10);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                // Exercise11
                intent.putExtra("titulo", titleExercise11);
                intent.putExtra("desc", descExercise11);
                intent.putExtra("gif", gifExercise11);
                intent.putExtra("video", videoExercise11);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                // Exercise12
                intent.putExtra("titulo", titleExercise12);
                intent.putExtra("desc", descExercise12);
                intent.putExtra("gif", gifExercise12);
                intent.putExtra("video", videoExercise12);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                // Exercise13
                intent.putExtra("titulo", titleExercise13);
                intent.putExtra("desc", descExercise13);
                intent.putExtra("gif", gifExercise13);
                intent.putExtra("video", videoExercise13);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                // Exercise14
                intent.putExtra("titulo", titleExercise14);
                intent.putExtra("desc", descExercise14);
                intent.putExtra("gif", gifExercise14);
                intent.putExtra("video", videoExercise14);
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                // Exercise15
                intent.putExtra("titulo", titleExercise15);
                intent.putExtra("desc", descExercise15);
                intent.putExtra("gif", gifExercise15);
                intent.putExtra("video", videoExercise15);
                startActivity(intent);
            }
        });
// Init View Time-barra circular
        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees draws the fill from the opposite end as onTick lowers the
        // progress.
        progressBar.setRotation(180);
// Init TextView Timer
        timerText = findViewById(R.id.timer);
// Init Text
        timerLabel = findViewById(R.id.timer2);
        // The start prompt stays until the first tick clears it.
        timerLabel.setText(R.string.start);
// Voice
        speech = new TextToSpeaker();
        // init runs before any speak call can happen, since clicks and timer ticks are delivered
        // only after onCreate returns.
        speech.init(this);
// On Click Listener Buttons
        ImageView close = findViewById(R.id.buttonClose);
        // Close reuses onBackPressed, so both paths set leaving and open Plan2Est.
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
                // Unlike the other buttons, this handler changes neither flag, so the countdown
                // state is left unchanged.
                MenuDialog menuDialog = new MenuDialog(Dia02.this);
            }
        });
        ImageView home = findViewById(R.id.buttonEditar);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only interrupted is set. The timer stops on its next tick, and because the flag
                // is already true when onPause runs, nothing restarts on return.
                interrupted = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });
        // Assigned after the listeners are registered, but still before any click or timer
        // callback can read it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the info dialog stops the countdown on its next tick. Only the start
                // button restarts it.
                interrupted = true;
                InfoDialog infoDialog = new InfoDialog(Dia02.this);
            }
        });
        ImageView iniciar = findViewById(R.id.continuar);
        iniciar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pressing start while a timer runs cancels that timer, starts again from the
                // saved time and speaks the start cue again.
                startCountdown();
            }
        });
        ImageView pause = findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause cue follows the same "voz" rule as the other spoken prompts.
                if (prefs.getBoolean("voz",true)){
                    String dataToSpeak = getResources().getString(R.string.sn_pause);
                    speech.speak(dataToSpeak);
                }
                // The next tick cancels the timer, leaving the remaining time in timeLeftMillis
                // for the start button to resume from.
                interrupted = true;
            }
        });


// Init Method Intent
        onNewIntent(getIntent());
    }
    @Override
    public void onDestroy() {
        // adView is null if the posted load never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        // adView is null until the posted load has run.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || leaving)) {
            // Cancelled directly rather than through the flags, because the flags would also block
            // the restart in onResume.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Cleared before restarting so that a second onResume without an onPause does not start
        // the timer again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // The banner resumes after the countdown decision and is skipped while no load has run.
        if (adView != null) {
            adView.resume();
        }
    }
    /**
     * A non-static inner class whose constructor builds, fills and shows the dialog at once, so
     * callers keep no reference to it. It reads only the static fields, so it shows whatever the
     * latest onCreate stored.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets only the layout's own drawing show. Full
            // width plus bottom gravity anchors the dialog to the lower edge of the screen.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textDia = dialog.findViewById(R.id.textDia);
            // dayNumber is a String and goes through setText(CharSequence). The ids below use
            // setText(int), which resolves them as string resources.
            textDia.setText(dayNumber);
            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(plansLabelResId);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleResId);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descResId);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // Shows the raw duration strings set in onCreate: "30" here and "15" for rest.
            textTimeEx.setText(exerciseSeconds);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachResId);

            Button okButton = dialog.findViewById(R.id.buttonOk);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing only closes the dialog. The countdown that the info button
                    // stopped stays stopped.
                    dialog.dismiss();
                }
            });
            // show is called last, after every view has been filled and the OK handler attached.
            dialog.show();

        }
    }
}
