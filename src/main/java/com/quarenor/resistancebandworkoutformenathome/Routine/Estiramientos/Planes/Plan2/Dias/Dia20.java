/*
 * Shows day 20 of the second stretching plan: a 15-exercise list with titles, images and seconds,
 * a banner ad, and a start countdown that opens ActFrags when it ends. onCreate fills the public
 * static fields, writes them into the views, and passes them as index-aligned arrays to
 * StretchRoutine. startCountdown, the Pause button, the row and toolbar handlers and the lifecycle
 * callbacks share two flags, userInterrupted and leavingScreen. A running timer checks these flags
 * on every tick and cancels itself when either is set. The countdown length is kept in
 * remainingMillis, so a stopped countdown resumes from where it stopped. Sound and voice prompts
 * come from the default preferences, and subscription flags come from a separate private
 * preferences file.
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Plan2Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.stretch.StretchRoutine;

/**
 * The day's data lives in public static fields, so the InfoDialog inner class and any other code
 * reading them see the values from the most recent onCreate of this class.
 */
public class Dia20 extends AppCompatActivity {
    private SharedPreferences prefs;
    /**
     * Day number shown as text, both on the screen and in the info dialog; onCreate sets it to
     * "20".
     */
    public static String dayLabel;
    /**
     * These are Android resource ids, not text; onCreate assigns them and views resolve them
     * through setText(int) or setImageResource.
     */
    public static int dayRes;
    public static int titleRes;
    public static int coachRes;
    public static int descRes;
    public static int planesRes;
    public static int imageRes;
    /**
     * Exercise titles 1 to 15, read from string resources in onCreate; titleEx1 is also what the
     * voice announces when the countdown finishes.
     */
    public static String titleEx1;
    public static String titleEx2;
    public static String titleEx3;
    public static String titleEx4;
    public static String titleEx5;
    public static String titleEx6;
    public static String titleEx7;
    public static String titleEx8;
    public static String titleEx9;
    public static String titleEx10;
    public static String titleEx11;
    public static String titleEx12;
    public static String titleEx13;
    public static String titleEx14;
    public static String titleEx15;
    /**
     * Kept as strings because they are written straight into TextViews; exerciseSeconds fills
     * every row's seconds label and the dialog, restSeconds only the dialog.
     */
    public static String exerciseSeconds;
    public static String restSeconds;
    public static String descEx1;
    public static String descEx2;
    public static String descEx3;
    public static String descEx4;
    public static String descEx5;
    public static String descEx6;
    public static String descEx7;
    public static String descEx8;
    public static String descEx9;
    public static String descEx10;
    public static String descEx11;
    public static String descEx12;
    public static String descEx13;
    public static String descEx14;
    public static String descEx15;
    /**
     * Image sources passed to Glide and to StretchRoutine, taken from ExerciseImages.
     */
    public static String gifEx1;
    public static String gifEx2;
    public static String gifEx3;
    public static String gifEx4;
    public static String gifEx5;
    public static String gifEx6;
    public static String gifEx7;
    public static String gifEx8;
    public static String gifEx9;
    public static String gifEx10;
    public static String gifEx11;
    public static String gifEx12;
    public static String gifEx13;
    public static String gifEx14;
    public static String gifEx15;
    /**
     * Video values taken from StringConstants and handed on as an extra to the detail screen and
     * to StretchRoutine.
     */
    public static String videoEx1;
    public static String videoEx2;
    public static String videoEx3;
    public static String videoEx4;
    public static String videoEx5;
    public static String videoEx6;
    public static String videoEx7;
    public static String videoEx8;
    public static String videoEx9;
    public static String videoEx10;
    public static String videoEx11;
    public static String videoEx12;
    public static String videoEx13;
    public static String videoEx14;
    public static String videoEx15;
    /**
     * Shows the whole seconds left, updated on each tick.
     */
    private TextView countdownText;
    /**
     * Shows the start text until the first tick clears it.
     */
    private TextView statusText;
    private ProgressBar progressBar;
    /**
     * Stays null until onCreate creates and initialises it, before any click handler that speaks
     * can run.
     */
    private TextToSpeaker speech = null;

    /**
     * Set by Pause, Info, Edit and the exercise rows; a running countdown cancels itself at its
     * next tick when this is true.
     */
    private boolean userInterrupted = false;
    /**
     * Set when the screen is left through back/close or an exercise row; it has the same effect on
     * ticks as userInterrupted.
     */
    private boolean leavingScreen = false;
    /**
     * Time the next countdown will run for. It starts at 10 seconds and every tick overwrites it,
     * so Continue after a pause resumes from the last value shown rather than from 10.
     */
    private long remainingMillis = 10000;
    /**
     * The single live timer; startCountdown cancels the previous one before it replaces it.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a timer that was still running, and cleared by onResume
     * when it starts that timer again.
     */
    private boolean restartOnResume = false;

    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Works out the adaptive banner width in dp from the container width in pixels. When the
     * container has not been measured or is GONE its width is 0, so the full screen width is used
     * instead. Example: 1080 px at density 2.75 gives (int) 392.7 = 392 dp.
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
     * Private preferences file that holds the subscription flags; it is separate from the default
     * preferences that hold the sound and voice settings.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new AdView and clears the container first, so the container holds only one banner
     * even if this runs again. The size must be set before loadAd; the adView field is then used
     * by onPause, onResume and onDestroy.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or resumes the countdown from remainingMillis. Both flags are cleared first;
     * otherwise a flag left set by an earlier Pause or row tap would cancel the new timer on its
     * first tick. Any previous timer is cancelled so two timers never both write to the same
     * views.
     */
    private void startCountdown() {
        userInterrupted = false;
        leavingScreen = false;
        final long totalMillis = remainingMillis;

        if (countdown != null) countdown.cancel();
        // The second argument 100 matches the progress math below: one progress step for each 100
        // ms left.
        countdown = new TickCountdown(totalMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stopping happens here rather than at the click, so Pause takes effect at the
                // next tick after the flag is set.
                if (userInterrupted || leavingScreen) {
                    cancel();
                } else {

                    // Integer division truncates; for example 4,350 ms left shows "4" and sets
                    // progress to 43. Storing the value in remainingMillis is what lets a paused
                    // countdown resume.
                    countdownText.setText(String.valueOf(millisUntilFinished / 1000));
                    statusText.setText("");
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // A timer that was interrupted or left must not play sounds or navigate, even if
                // it reaches its end.
                if (userInterrupted || leavingScreen) return;
                // Both switches default to true, so sound and voice are on until the user turns
                // them off.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {

                    String title2 = titleEx1;
                    speech.speak(title2);
                }
                // The bar is emptied before leaving the screen, and ActFrags is opened without a
                // transition animation.
                progressBar.setProgress(0);
                Intent i1 = new Intent(Dia20.this, ActFrags.class);
                startActivity(i1);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and the activities below it in the task that
                // share its affinity, so going back from ActFrags does not return to this
                // countdown.
                finishAffinity();
            }
        };
        countdown.start();

        // The start prompt is spoken right after the timer starts, so it plays over the first
        // seconds of the countdown.
        if (prefs.getBoolean("voz", true)) {
            String speechString2 = getResources().getString(R.string.start2);
            speech.speak(speechString2);
        }

    }


    /**
     * Reads a boolean from the private subscription file and treats a missing key as false;
     * hasLocalFlag below does exactly the same thing.
     */
    public boolean hasSubscriptionFlag(String str) {
        SharedPreferences prefs = this.getPrefs();
        return prefs.getBoolean(str, false);
    }

    public boolean hasLocalFlag(String str) {
        SharedPreferences prefs = this.getPrefs();
        return prefs.getBoolean(str, false);
    }
    /**
     * Marks the screen as being left so a running timer stops at its next tick, and so onPause
     * does not schedule a restart. The user then returns to Plan2Est.
     */
    @Override
    public void onBackPressed()
    {
        leavingScreen = true;
        finish();
        Intent b = new Intent(this, Plan2Est.class);
        startActivity(b);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is locked to portrait; the banner size is worked out for the current
        // orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so nothing here waits for initialisation before the
        // banner request is made.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
            });
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        // Test device ids are applied globally to later ad requests through
        // MobileAds.setRequestConfiguration.
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);
        // The banner container is visible only when none of the four subscription flags is set;
        // all of them default to false, so a new install shows it.
        if (!hasLocalFlag(SubsActivity.PREF_SUB_MONTHLY)
                && !hasLocalFlag(SubsActivity.PREF_SUB_YEARLY)
                && !hasLocalFlag(SubsActivity.PREF_SUB_LIFETIME)
                && !hasSubscriptionFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adContainer.setVisibility(View.GONE);
        }
        // Posting defers loading until the container has been laid out, so getAdSize can read a
        // real width. The banner is still loaded when the container is GONE; getAdSize then falls
        // back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });
        // These statics must be set before the views below and InfoDialog read them.
        dayLabel = "20";
        dayRes = R.string.dia20;
        imageRes = R.drawable.est_plans_02;
        titleRes = R.string.HeightIncrease;
        descRes = R.string.Desc_estiramientoa;
        planesRes = R.string.est_plans_02;
        coachRes = R.string.est_plans_02_desc;
        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.textDia)).setText(dayLabel);

        // Every exercise row and the info dialog show these same two values.
        exerciseSeconds = "30";
        restSeconds = "15";

        // Each exercise is four parallel values: a title and description from resources, an image
        // from ExerciseImages and a video from StringConstants.
        titleEx1 = this.getResources().getString(R.string.est_07);
        descEx1 = this.getResources().getString(R.string.Desc_est_07);
        gifEx1 = ExerciseImages.stabilityImage07;
        videoEx1 = StringConstants.stabilityVideo07;

        titleEx2 = this.getResources().getString(R.string.est_28);
        descEx2 = this.getResources().getString(R.string.Desc_est_28);
        gifEx2 = ExerciseImages.stabilityImage28;
        videoEx2 = StringConstants.stabilityVideo28;

        titleEx3 = this.getResources().getString(R.string.est_29);
        descEx3 = this.getResources().getString(R.string.Desc_est_29);
        gifEx3 = ExerciseImages.stabilityImage29;
        videoEx3 = StringConstants.stabilityVideo29;

        titleEx4 = this.getResources().getString(R.string.est_33);
        descEx4 = this.getResources().getString(R.string.Desc_est_33);
        gifEx4 = ExerciseImages.stabilityImage33;
        videoEx4 = StringConstants.stabilityVideo33;

        titleEx5 = this.getResources().getString(R.string.est_34);
        descEx5 = this.getResources().getString(R.string.Desc_est_34);
        gifEx5 = ExerciseImages.stabilityImage34;
        videoEx5 = StringConstants.stabilityVideo34;

        titleEx6 = this.getResources().getString(R.string.est_35);
        descEx6 = this.getResources().getString(R.string.Desc_est_35);
        gifEx6 = ExerciseImages.stabilityImage35;
        videoEx6 = StringConstants.stabilityVideo35;

        titleEx7 = this.getResources().getString(R.string.est_36);
        descEx7 = this.getResources().getString(R.string.Desc_est_36);
        gifEx7 = ExerciseImages.stabilityImage36;
        videoEx7 = StringConstants.stabilityVideo36;

        titleEx8 = this.getResources().getString(R.string.est_37);
        descEx8 = this.getResources().getString(R.string.Desc_est_37);
        gifEx8 = ExerciseImages.stabilityImage37;
        videoEx8 = StringConstants.stabilityVideo37;

        titleEx9 = this.getResources().getString(R.string.est_38);
        descEx9 = this.getResources().getString(R.string.Desc_est_38);
        gifEx9 = ExerciseImages.stabilityImage38;
        videoEx9 = StringConstants.stabilityVideo38;

        titleEx10 = this.getResources().getString(R.string.est_43);
        descEx10 = this.getResources().getString(R.string.Desc_est_43);
        gifEx10 = ExerciseImages.stabilityImage43;
        videoEx10 = StringConstants.stabilityVideo43;

        titleEx11 = this.getResources().getString(R.string.est_44);
        descEx11 = this.getResources().getString(R.string.Desc_est_44);
        gifEx11 = ExerciseImages.stabilityImage44;
        videoEx11 = StringConstants.stabilityVideo44;

        titleEx12 = this.getResources().getString(R.string.est_56);
        descEx12 = this.getResources().getString(R.string.Desc_est_56);
        gifEx12 = ExerciseImages.stabilityImage56;
        videoEx12 = StringConstants.stabilityVideo56;

        titleEx13 = this.getResources().getString(R.string.est_57);
        descEx13 = this.getResources().getString(R.string.Desc_est_57);
        gifEx13 = ExerciseImages.stabilityImage57;
        videoEx13 = StringConstants.stabilityVideo57;

        titleEx14 = this.getResources().getString(R.string.est_63);
        descEx14 = this.getResources().getString(R.string.Desc_est_63);
        gifEx14 = ExerciseImages.stabilityImage63;
        videoEx14 = StringConstants.stabilityVideo63;

        // Exercise 15 uses the same four sources as exercise 1, so the list ends with the stretch
        // it starts with.
        titleEx15 = this.getResources().getString(R.string.est_07);
        descEx15 = this.getResources().getString(R.string.Desc_est_07);
        gifEx15 = ExerciseImages.stabilityImage07;
        videoEx15 = StringConstants.stabilityVideo07;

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

        // Glide.with(this) ties each image load to this activity's lifecycle; each GifImageView
        // gets the matching gifEx value.
        GifImageView imageEx1 = findViewById(R.id.gif01);
        Glide.with(this).load(gifEx1).into(imageEx1);
        GifImageView imageEx2 = findViewById(R.id.gif02);
        Glide.with(this).load(gifEx2).into(imageEx2);
        GifImageView imageEx3 = findViewById(R.id.gif03);
        Glide.with(this).load(gifEx3).into(imageEx3);
        GifImageView imageEx4 = findViewById(R.id.gif04);
        Glide.with(this).load(gifEx4).into(imageEx4);
        GifImageView imageEx5 = findViewById(R.id.gif05);
        Glide.with(this).load(gifEx5).into(imageEx5);
        GifImageView imageEx6 = findViewById(R.id.gif06);
        Glide.with(this).load(gifEx6).into(imageEx6);
        GifImageView imageEx7 = findViewById(R.id.gif07);
        Glide.with(this).load(gifEx7).into(imageEx7);
        GifImageView imageEx8 = findViewById(R.id.gif08);
        Glide.with(this).load(gifEx8).into(imageEx8);
        GifImageView imageEx9 = findViewById(R.id.gif09);
        Glide.with(this).load(gifEx9).into(imageEx9);
        GifImageView imageEx10 = findViewById(R.id.gif10);
        Glide.with(this).load(gifEx10).into(imageEx10);
        GifImageView imageEx11 = findViewById(R.id.gif11);
        Glide.with(this).load(gifEx11).into(imageEx11);
        GifImageView imageEx12 = findViewById(R.id.gif12);
        Glide.with(this).load(gifEx12).into(imageEx12);
        GifImageView imageEx13 = findViewById(R.id.gif13);
        Glide.with(this).load(gifEx13).into(imageEx13);
        GifImageView imageEx14 = findViewById(R.id.gif14);
        Glide.with(this).load(gifEx14).into(imageEx14);
        GifImageView imageEx15 = findViewById(R.id.gif15);
        Glide.with(this).load(gifEx15).into(imageEx15);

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

        // Each exercise row is clickable; the listeners below open that row's exercise in detail.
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
        new String[]{titleEx1, titleEx2, titleEx3, titleEx4, titleEx5, titleEx6, titleEx7, titleEx8, titleEx9, titleEx10, titleEx11, titleEx12, titleEx13, titleEx14, titleEx15},
        new String[]{descEx1, descEx2, descEx3, descEx4, descEx5, descEx6, descEx7, descEx8, descEx9, descEx10, descEx11, descEx12, descEx13, descEx14, descEx15},
        new String[]{gifEx1, gifEx2, gifEx3, gifEx4, gifEx5, gifEx6, gifEx7, gifEx8, gifEx9, gifEx10, gifEx11, gifEx12, gifEx13, gifEx14, gifEx15},
        new String[]{videoEx1, videoEx2, videoEx3, videoEx4, videoEx5, videoEx6, videoEx7, videoEx8, videoEx9, videoEx10, videoEx11, videoEx12, videoEx13, videoEx14, videoEx15});
// The plan key and the number 20 passed here match the day shown in dayLabel.
StretchRoutine.planDay("EstPlan2", 20);

        // A row tap sets both flags, so a running countdown stops at its next tick and onPause
        // does not schedule a restart; after coming back, the user must press Continue. The row's
        // four values travel to DetailActCls as the extras "titulo", "desc", "gif" and "video".
        // The other fourteen rows below differ only in which exercise they send.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInterrupted = true;
                leavingScreen = true;
                Intent detailClassAct = new Intent(getApplicationContext(), DetailActCls.class);
                detailClassAct.putExtra("titulo", titleEx1);
                detailClassAct.putExtra("desc", descEx1);
                detailClassAct.putExtra("gif", gifEx1);
                detailClassAct.putExtra("video", videoEx1);
                startActivity(detailClassAct);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInterrupted = true;
                leavingScreen = true;
                Intent detailClassAct = new Intent(getApplicationContext(), DetailActCls.class);
                detailClassAct.putExtra("titulo", titleEx2);
                detailClassAct.putExtra("desc", descEx2);
                detailClassAct.putExtra("gif", gifEx2);
                detailClassAct.putExtra("video", videoEx2);
                startActivity(detailClassAct);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInterrupted = true;
                leavingScreen = true;
                Intent detailClassAct = new Intent(getApplicationContext(), DetailActCls.class);
                detailClassAct.putExtra("titulo", titleEx3);
                detailClassAct.putExtra("desc", descEx3);
                detailClassAct.putExtra("gif", gifEx3);
                detailClassAct.putExtra("video", videoEx3);
                startActivity(detailClassAct);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInterrupted = true;
                leavingScreen = true;
                Intent detailClassAct = new Intent(getApplicationContext(), DetailActCls.class);
                detailClassAct.putExtra("titulo", titleEx4);
                detailClassAct.putExtra("desc", descEx4);
                detailClassAct.putExtra("gif", gifEx4);
                detailClassAct.putExtra("video", videoEx4);
                startActivity(detailClassAct);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInterrupted = true;
                leavingScreen = true;
                Intent detailClassAct = new Intent(getApplicationContext(), DetailActCls.class);
                detailClassAct.putExtra("titulo", titleEx5);
                detailClassAct.putExtra("desc", descEx5);
                detailClassAct.putExtra("gif", gifEx5);
                detailClassAct.putExtra("video", videoEx5);
                startActivity(detailClassAct);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInterrupted = true;
                leavingScreen = true;
                Intent detailClassAct = new Intent(getApplicationContext(), DetailActCls.class);
                detailClassAct.putExtra("titulo", titleEx6);
                detailClassAct.putExtra("desc", descEx6);
                detailClassAct.putExtra("gif", gifEx6);
                detailClassAct.putExtra("video", videoEx6);
                startActivity(detailClassAct);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInterrupted = true;
                leavingScreen = true;
                Intent detailClassAct = new Intent(getApplicationContext(), DetailActCls.class);
                detailClassAct.putExtra("titulo", titleEx7);
                detailClassAct.putExtra("desc", descEx7);
                detailClassAct.putExtra("gif", gifEx7);
                detailClassAct.putExtra("video", videoEx7);
                startActivity(detailClassAct);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInterrupted = true;
                leavingScreen = true;
                Intent detailClassAct = new Intent(getApplicationContext(), DetailActCls.class);
                detailClassAct.putExtra("titulo", titleEx8);
                detailClassAct.putExtra("desc", descEx8);
                detailClassAct.putExtra("gif", gifEx8);
                detailClassAct.putExtra("video", videoEx8);
                startActivity(detailClassAct);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInterrupted = true;
                leavingScreen = true;
                Intent detailClassAct = new Intent(getApplicationContext(), DetailActCls.class);
                detailClassAct.putExtra("titulo", titleEx9);
                detailClassAct.putExtra("desc", descEx9);
                detailClassAct.putExtra("gif", gifEx9);
                detailClassAct.putExtra("video", videoEx9);
                startActivity(detailClassAct);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInterrupted = true;
                leavingScreen = true;
                Intent detailClassAct = new Intent(getApplicationContext(), DetailActCls.class);
                detailClassAct.putExtra("titulo", titleEx10);
                detailClassAct.putExtra("desc", descEx10);
                detailClassAct.putExtra("gif", gifEx10);
                detailClassAct.putExtra("video", videoEx10);
                startActivity(detailClassAct);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInterrupted = true;
                leavingScreen = true;
                Intent detailClassAct = new Intent(getApplicationContext(), DetailActCls.class);
                detailClassAct.putExtra("titulo", titleEx11);
                detailClassAct.putExtra("desc", descEx11);
                detailClassAct.putExtra("gif", gifEx11);
                detailClassAct.putExtra("video", videoEx11);
                startActivity(detailClassAct);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInterrupted = true;
                leavingScreen = true;
                Intent detailClassAct = new Intent(getApplicationContext(), DetailActCls.class);
                detailClassAct.putExtra("titulo", titleEx12);
                detailClassAct.putExtra("desc", descEx12);
                detailClassAct.putExtra("gif", gifEx12);
                detailClassAct.putExtra("video", videoEx12);
                startActivity(detailClassAct);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInterrupted = true;
                leavingScreen = true;
                Intent detailClassAct = new Intent(getApplicationContext(), DetailActCls.class);
                detailClassAct.putExtra("titulo", titleEx13);
                detailClassAct.putExtra("desc", descEx13);
                detailClassAct.putExtra("gif", gifEx13);
                detailClassAct.putExtra("video", videoEx13);
                startActivity(detailClassAct);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInterrupted = true;
                leavingScreen = true;
                Intent detailClassAct = new Intent(getApplicationContext(), DetailActCls.class);
                detailClassAct.putExtra("titulo", titleEx14);
                detailClassAct.putExtra("desc", descEx14);
                detailClassAct.putExtra("gif", gifEx14);
                detailClassAct.putExtra("video", videoEx14);
                startActivity(detailClassAct);
            }
        });

        // This row sends the same values as row 1, because exercise 15 was filled from the same
        // sources.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInterrupted = true;
                leavingScreen = true;
                Intent detailClassAct = new Intent(getApplicationContext(), DetailActCls.class);
                detailClassAct.putExtra("titulo", titleEx15);
                detailClassAct.putExtra("desc", descEx15);
                detailClassAct.putExtra("gif", gifEx15);
                detailClassAct.putExtra("video", videoEx15);
                startActivity(detailClassAct);
            }
        });


        progressBar = findViewById(R.id.progressBar);
        // The bar is drawn rotated by 180 degrees, so it empties toward the opposite end from an
        // unrotated bar as the progress falls.
        progressBar.setRotation(180);
        countdownText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // Shown until the first tick replaces it with an empty string.
        statusText.setText(R.string.start);
        speech = new TextToSpeaker();
        // Speaking only happens after init has been given this activity as context.
        speech.init(this);

        // Close
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Close takes the same path as the system back key, flags included.
        buttonClose.setOnClickListener(new ImageView.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Menu
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new ImageView.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler only constructs a MenuDialog for this activity and keeps no
                // reference to it.
                MenuDialog menuDialog = new MenuDialog(Dia20.this);
            }
        });

        // Edit
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        // Only userInterrupted is set, so a running timer stops at its next tick; onPause then
        // sees the flag and does not resume it automatically.
        buttonEditar.setOnClickListener(new ImageView.OnClickListener() {
            @Override
            public void onClick(View view) {
                userInterrupted = true;
                Intent launchSettings = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(launchSettings);
            }
        });

        // Assigned after the listeners are attached but before onCreate returns, so it is ready
        // before any click or tick can read it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Show Info
        ImageView info = findViewById(R.id.buttonInfo);
        // The dialog shows itself from its constructor, so no reference is kept. It is an inner
        // class, so it must be created through an instance of Dia20.
        info.setOnClickListener(new ImageView.OnClickListener() {
            @Override
            public void onClick(View view) {
                userInterrupted = true;
                Dia20 dia20 = Dia20.this;
                InfoDialog launch = dia20.new InfoDialog(dia20);
            }
        });

        // Start
        ImageView buttonContinue = findViewById(R.id.continuar);
        // Each press starts a fresh timer from remainingMillis; a timer that is already running is
        // cancelled and replaced, so the countdown goes on from its current value.
        buttonContinue.setOnClickListener(new ImageView.OnClickListener() {
            @Override
            public void onClick(View view) {
                startCountdown();
            }
        });

        // Pause
        ImageView buttonPause = findViewById(R.id.pausa);
        // Pausing only sets the flag; the running timer notices it at its next tick and
        // remainingMillis keeps the last value shown.
        buttonPause.setOnClickListener(new ImageView.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean("voz", true)) {
                    String speechString = getResources().getString(R.string.sn_pause);
                    speech.speak(speechString);
                }
                userInterrupted = true;
            }
        });

        Intent mIntent = getIntent();
        // The launch intent is passed to onNewIntent, which this class does not override.
        onNewIntent(mIntent);
    }

    @Override
    public void onDestroy() {
        // The banner is released before the activity is torn down; adView is null if the posted
        // load never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused together with the activity and resumed in onResume.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(userInterrupted || leavingScreen)) {
            // If Pause, a row tap or the back key had already stopped the timer, no restart is
            // scheduled and Continue is needed after returning.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The restart resumes from the last tick's remainingMillis; time that passed between that
        // tick and the cancel is not subtracted.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * A bottom sheet style dialog that summarises the day, filled from the static fields that
     * onCreate set.
     */
    public class InfoDialog {
        InfoDialog(final Context context) {
            // The dialog uses the given context, which is this activity when it is opened from the
            // Info button.
            final Dialog d = new Dialog(context);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Besides the OK button, the back key can also dismiss the dialog.
            d.setCancelable(true);
            // A transparent window background leaves only the dialog layout's own background
            // visible.
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            d.setContentView(R.layout.dialog_info_planes_rutina);
            // The window layout, animation and gravity are set before show so they apply when the
            // dialog first appears.
            d.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            d.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            d.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) d.findViewById(R.id.textDia)).setText(dayLabel);
            ((TextView) d.findViewById(R.id.textPlanes)).setText(planesRes);
            ((TextView) d.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) d.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) d.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) d.findViewById(R.id.textTimeRest)).setText(restSeconds);
            ((TextView) d.findViewById(R.id.textCoach)).setText(coachRes);

            // OK only dismisses the dialog; the countdown that opening Info stopped stays stopped
            // until Continue is pressed.
            Button dismissButton = d.findViewById(R.id.buttonOk);
            dismissButton.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View v) {
                    d.dismiss();
                }
            });
            // The dialog is shown from the constructor, so creating an InfoDialog is all a caller
            // needs to do.
            d.show();
        }
    }

}
