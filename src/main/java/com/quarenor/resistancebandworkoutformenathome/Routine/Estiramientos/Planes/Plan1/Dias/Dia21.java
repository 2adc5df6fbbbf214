/*
 * Shows day 21 of a stretching plan: a list of fifteen exercises, each with a title, an animated
 * image and a duration, plus a banner ad and a 10-second start countdown that hands off to the
 * exercise player. onCreate fills the public static day fields, passes the same lists to
 * StretchRoutine, binds each row to a detail screen and wires the toolbar buttons. The countdown
 * state (timeLeftMillis, interrupted, leaving) is shared by startCountdown, the button handlers
 * and the pause and resume callbacks. Handlers stop a running countdown by raising a flag that the
 * next tick reads, and startCountdown resumes from the remaining time. When the countdown finishes
 * it opens ActFrags and closes this activity and those beneath it with the same affinity.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan1.Dias;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Plan1Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;
import java.util.List;
import app.stretch.StretchRoutine;

/**
 * Activity for a single plan day. Its static fields are read by InfoDialog through the class, so
 * they hold whatever the most recent onCreate wrote.
 */
public class Dia21 extends AppCompatActivity {

    /**
     * Default shared preferences, assigned in onCreate before any button can start the countdown.
     * They are read for the "pito" and "voz" flags, and each flag counts as true when it has never
     * been saved.
     */
    private SharedPreferences preferences;
    /**
     * Holds the banner view. loadBanner clears its children and adds a fresh AdView each time it
     * runs.
     */
    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Created and initialised in onCreate. It speaks prompts only while the "voz" preference is
     * on.
     */
    private TextToSpeaker speaker = null;

    /**
     * interrupted is raised by the pause, row, edit and info taps, and leaving by row taps and
     * back. Either flag makes the next onTick cancel the countdown and makes onFinish return
     * early; startCountdown clears both.
     */
    private boolean interrupted = false, leaving = false;
    /**
     * Remaining countdown time in milliseconds, starting at 10 s. onTick writes it back on every
     * tick, so a restart continues where the countdown stopped: paused at 6.3 s, the next start
     * counts down from 6300.
     */
    private long timeLeftMillis = 10000;
    /**
     * The live countdown. startCountdown cancels the previous one before creating a new one, so
     * only one ticks at a time.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause when it cancels a running countdown, and consumed once by onResume.
     */
    private boolean restartOnResume = false;
    /**
     * progressBar, timerText and timerLabel are bound in onCreate and updated by every tick.
     */
    private ProgressBar progressBar;
    private TextView timerText, timerLabel;

    /**
     * Resource ids for the day header and the info dialog, set in onCreate. InfoDialog reads them
     * through the class, not through an instance.
     */
    public static int dayRes, titleRes, coachRes, descRes, planesRes, imageRes;

    /**
     * Durations in seconds, held as text. They are shown in every row and in the info dialog.
     */
    public static String exerciseSeconds, restSeconds;
    /**
     * Fifteen exercise slots, each with a title, description, image and video. onCreate fills
     * them, and they feed the rows, the detail screen and StretchRoutine; slot 1's title is also
     * spoken when the countdown ends.
     */
    public static String exerciseTitle1, exerciseDesc1, exerciseGif1, exerciseVideo1;
    public static String exerciseTitle2, exerciseDesc2, exerciseGif2, exerciseVideo2;
    public static String exerciseTitle3, exerciseDesc3, exerciseGif3, exerciseVideo3;
    public static String exerciseTitle4, exerciseDesc4, exerciseGif4, exerciseVideo4;
    public static String exerciseTitle5, exerciseDesc5, exerciseGif5, exerciseVideo5;
    public static String exerciseTitle6, exerciseDesc6, exerciseGif6, exerciseVideo6;
    public static String exerciseTitle7, exerciseDesc7, exerciseGif7, exerciseVideo7;
    public static String exerciseTitle8, exerciseDesc8, exerciseGif8, exerciseVideo8;
    public static String exerciseTitle9, exerciseDesc9, exerciseGif9, exerciseVideo9;
    public static String exerciseTitle10, exerciseDesc10, exerciseGif10, exerciseVideo10;
    public static String exerciseTitle11, exerciseDesc11, exerciseGif11, exerciseVideo11;
    public static String exerciseTitle12, exerciseDesc12, exerciseGif12, exerciseVideo12;
    public static String exerciseTitle13, exerciseDesc13, exerciseGif13, exerciseVideo13;
    public static String exerciseTitle14, exerciseDesc14, exerciseGif14, exerciseVideo14;
    public static String exerciseTitle15, exerciseDesc15, exerciseGif15, exerciseVideo15;
    /**
     * Day label shown in the header and in the info dialog.
     */
    public static String dayNumber;

    /**
     * Computes an anchored adaptive banner size from the container width in density-independent
     * pixels. For example, a 1080 px container at density 2.75 gives (int)(1080 / 2.75) = 392 dp.
     */
    private AdSize buildAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // getWidth returns 0 until the container has been laid out, and the check below handles
        // that case.
        float adWidthPixels = adContainer.getWidth();

        // Fall back to the screen width while the container is not laid out yet
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The int cast truncates, so a fractional dp width rounds down, e.g. 392.7 becomes 392.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens a separate private-mode preferences file that holds the subscription flags. It is
     * distinct from the default preferences kept in the preferences field.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", 0);
    }

    /**
     * Creates a new AdView on every call, replaces whatever the container held, then sizes the
     * view and requests an ad. It needs adContainer bound by onCreate, which posts this call so
     * the container has a chance to be measured first.
     */
    private void loadBanner() {

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing first keeps a single AdView in the container if this runs more than once.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is set after the view is attached and before loadAd, because the ads SDK needs
        // a size before it can load.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    /**
     * Starts or resumes the countdown from timeLeftMillis with a 100 ms tick. Clearing both flags
     * first lets a countdown stopped by pause or a row tap continue.
     */
    private void startCountdown() {
        interrupted = false;
        leaving = false;
        // Without this cancel, pressing start twice would leave two timers writing timeLeftMillis
        // and both reaching onFinish.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(timeLeftMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are only polled here, so a stop takes effect within about one 100 ms
                // tick. timeLeftMillis keeps the value from the last completed tick.
                if(interrupted || leaving) {
                    cancel();
                    return;
                }
                // Shows whole seconds, truncated: 9950 ms shows "9" and 999 ms shows "0".
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                // Clears the start label that onCreate set, once ticking begins.
                timerLabel.setText("");
                // One progress step per 100 ms, so the full 10 s maps to 100 and 0.5 s maps to 5.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);
                timeLeftMillis = millisUntilFinished;
            }
            @Override
            public void onFinish() {
                // This guard means a paused or abandoned screen never opens the player or plays
                // the alert.
                if(interrupted || leaving) return;
                // The default is true, so the alert sound plays when "pito" has never been saved.
                if  (preferences.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                // Announces the first exercise, since the player opens next.
                if  (preferences.getBoolean("voz", true)) {
                    String text = exerciseTitle1;
                    speaker.speak(text);
                }

                progressBar.setProgress(0);

                // The intent carries no extras. The day's lists were handed to StretchRoutine in
                // onCreate.
                Intent intent= new Intent(Dia21.this, ActFrags.class);

                startActivity(intent);
                // Zero animation resources make the switch to the player instant.
                overridePendingTransition(0,0);

                // Closes this activity and those beneath it in the task that share its affinity.
                finishAffinity();
            }
        };
        countdown.start();


        // Spoken after start(), so the prompt plays during the first ticks. It is repeated every
        // time start runs, including the restart from onResume.
        if  (preferences.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.start2);
            speaker.speak(text);
        }
    }

    /**
     * Reads a boolean from the file returned by getPrefs, giving false when the key is absent.
     * isPrefEnabled below performs the same read.
     */
    public boolean isPrefOn(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    public boolean isPrefEnabled(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Back opens the plan screen instead of the previous activity. Raising leaving makes any
     * running countdown cancel at its next tick and keeps onFinish from firing.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        finish();
        startActivity(new Intent(this, Plan1Est.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so rotating the device does not recreate the activity and reset the
        // countdown to its initial 10 s.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        // Logs the ads SDK version string under the "MyActivity" tag.
        String dateString = MobileAds.getVersion();
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + dateString);

        // Initialises the ads SDK with an empty completion callback. The banner request is posted
        // separately and does not wait for this callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}});

        // Devices listed here receive test ads. The configuration is applied before any ad request
        // is made.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Hide the banner when any subscription or purchase is active
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPrefOn(SubsActivity.PREF_SUB_ACTIVE)) {
            // Any one of the four flags being true is enough to hide the banner. All four read
            // false when missing, so a user with no stored flags sees the banner.
            adContainer.setVisibility(android.view.View.GONE);
        } else {
            adContainer.setVisibility(android.view.View.VISIBLE);
        }

        // Posting defers loadBanner until after onCreate returns, giving the container a layout
        // pass so that buildAdSize can use its real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        // The header views below and InfoDialog both read these statics, so they must be set
        // before either uses them.
        dayNumber = "21";
        dayRes = R.string.dia21;
        titleRes = R.string.est_musc_01;
        coachRes = R.string.est_flexibility;
        descRes = R.string.Desc_estiramientoa;
        planesRes = R.string.est_plans_01;
        imageRes = R.drawable.est_plans_01;

        // Header image, title, description and day number come from the values just set.
        ImageView image = this.findViewById(R.id.image);
        image.setImageResource(imageRes);

        TextView titulo = this.findViewById(R.id.titulo);
        titulo.setText(titleRes);

        TextView descripcion = this.findViewById(R.id.desc);
        descripcion.setText(descRes);

        TextView textDia = this.findViewById(R.id.textDia);
        textDia.setText(dayNumber);

        // Both durations are fixed: 30 s per exercise and 15 s of rest.
        exerciseSeconds = "30";
        restSeconds = "15";

        // Each slot takes its title and description from string resources and its image and video
        // from shared constants. The slot order here is the order of the rows and of
        // StretchRoutine's arrays.
        exerciseTitle1 = this.getResources().getString(R.string.est_69);
        exerciseDesc1 = this.getResources().getString(R.string.Desc_est_69);
        exerciseGif1 = ExerciseImages.stabilityImage69;
        exerciseVideo1 = StringConstants.video69;

        exerciseTitle2 = this.getResources().getString(R.string.est_63);
        exerciseDesc2 = this.getResources().getString(R.string.Desc_est_63);
        exerciseGif2 = ExerciseImages.stabilityImage63;
        exerciseVideo2 = StringConstants.video63;

        exerciseTitle3 = this.getResources().getString(R.string.est_75);
        exerciseDesc3 = this.getResources().getString(R.string.Desc_est_75);
        exerciseGif3 = ExerciseImages.stabilityImage75;
        exerciseVideo3 = StringConstants.video75;

        exerciseTitle4 = this.getResources().getString(R.string.est_76);
        exerciseDesc4 = this.getResources().getString(R.string.Desc_est_76);
        exerciseGif4 = ExerciseImages.stabilityImage76;
        exerciseVideo4 = StringConstants.video76;

        exerciseTitle5 = this.getResources().getString(R.string.est_19);
        exerciseDesc5 = this.getResources().getString(R.string.Desc_est_19);
        exerciseGif5 = ExerciseImages.stabilityImage19;
        exerciseVideo5 = StringConstants.video19;

        exerciseTitle6 = this.getResources().getString(R.string.est_20);
        exerciseDesc6 = this.getResources().getString(R.string.Desc_est_20);
        exerciseGif6 = ExerciseImages.stabilityImage20;
        exerciseVideo6 = StringConstants.video20;

        exerciseTitle7 = this.getResources().getString(R.string.est_10);
        exerciseDesc7 = this.getResources().getString(R.string.Desc_est_10);
        exerciseGif7 = ExerciseImages.stabilityImage10;
        exerciseVideo7 = StringConstants.video10;

        exerciseTitle8 = this.getResources().getString(R.string.est_11);
        exerciseDesc8 = this.getResources().getString(R.string.Desc_est_11);
        exerciseGif8 = ExerciseImages.stabilityImage11;
        exerciseVideo8 = StringConstants.video11;

        exerciseTitle9 = this.getResources().getString(R.string.est_26);
        exerciseDesc9 = this.getResources().getString(R.string.Desc_est_26);
        exerciseGif9 = ExerciseImages.stabilityImage26;
        exerciseVideo9 = StringConstants.video26;

        exerciseTitle10 = this.getResources().getString(R.string.est_27);
        exerciseDesc10 = this.getResources().getString(R.string.Desc_est_27);
        exerciseGif10 = ExerciseImages.stabilityImage27;
        exerciseVideo10 = StringConstants.video27;

        exerciseTitle11 = this.getResources().getString(R.string.est_02);
        exerciseDesc11 = this.getResources().getString(R.string.Desc_est_02);
        exerciseGif11 = ExerciseImages.stabilityImage02;
        exerciseVideo11 = StringConstants.video02;

        // Slots 12 and 13 repeat the exercises of slots 9 and 10.
        exerciseTitle12 = this.getResources().getString(R.string.est_26);
        exerciseDesc12 = this.getResources().getString(R.string.Desc_est_26);
        exerciseGif12 = ExerciseImages.stabilityImage26;
        exerciseVideo12 = StringConstants.video26;

        exerciseTitle13 = this.getResources().getString(R.string.est_27);
        exerciseDesc13 = this.getResources().getString(R.string.Desc_est_27);
        exerciseGif13 = ExerciseImages.stabilityImage27;
        exerciseVideo13 = StringConstants.video27;

        exerciseTitle14 = this.getResources().getString(R.string.est_14);
        exerciseDesc14 = this.getResources().getString(R.string.Desc_est_14);
        exerciseGif14 = ExerciseImages.stabilityImage14;
        exerciseVideo14 = StringConstants.video14;

        // Slot 15 repeats the exercise of slot 1.
        exerciseTitle15 = this.getResources().getString(R.string.est_69);
        exerciseDesc15 = this.getResources().getString(R.string.Desc_est_69);
        exerciseGif15 = ExerciseImages.stabilityImage69;
        exerciseVideo15 = StringConstants.video69;

        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        // Passes the plan key "EstPlan1" and day 21 to StretchRoutine, after the exercise lists
        // have been set.
        StretchRoutine.planDay("EstPlan1", 21);
        // Rows 1 to 15 show the titles in slot order.
        TextView text01 = this.findViewById(R.id.text01);
        text01.setText(exerciseTitle1);

        TextView text02 = this.findViewById(R.id.text02);
        text02.setText(exerciseTitle2);

        TextView text03 = this.findViewById(R.id.text03);
        text03.setText(exerciseTitle3);

        TextView text04 = this.findViewById(R.id.text04);
        text04.setText(exerciseTitle4);

        TextView text05 = this.findViewById(R.id.text05);
        text05.setText(exerciseTitle5);

        TextView text06 = this.findViewById(R.id.text06);
        text06.setText(exerciseTitle6);

        TextView text07 = this.findViewById(R.id.text07);
        text07.setText(exerciseTitle7);

        TextView text08 = this.findViewById(R.id.text08);
        text08.setText(exerciseTitle8);

        TextView text09 = this.findViewById(R.id.text09);
        text09.setText(exerciseTitle9);

        TextView text10 = this.findViewById(R.id.text10);
        text10.setText(exerciseTitle10);

        TextView text11 = this.findViewById(R.id.text11);
        text11.setText(exerciseTitle11);

        TextView text12 = this.findViewById(R.id.text12);
        text12.setText(exerciseTitle12);

        TextView text13 = this.findViewById(R.id.text13);
        text13.setText(exerciseTitle13);

        TextView text14 = this.findViewById(R.id.text14);
        text14.setText(exerciseTitle14);

        TextView text15 = this.findViewById(R.id.text15);
        text15.setText(exerciseTitle15);

        // Glide loads each slot's image reference into its row's GifImageView. Because the
        // requests are tied to this activity, Glide stops them when the activity is destroyed.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gif15);

        // Every row shows the same exercise duration.
        TextView secs01 = this.findViewById(R.id.secs01);
        secs01.setText(exerciseSeconds);

        TextView secs02 = this.findViewById(R.id.secs02);
        secs02.setText(exerciseSeconds);

        TextView secs03 = this.findViewById(R.id.secs03);
        secs03.setText(exerciseSeconds);

        TextView secs04 = this.findViewById(R.id.secs04);
        secs04.setText(exerciseSeconds);

        TextView secs05 = this.findViewById(R.id.secs05);
        secs05.setText(exerciseSeconds);

        TextView secs06 = this.findViewById(R.id.secs06);
        secs06.setText(exerciseSeconds);

        TextView secs07 = this.findViewById(R.id.secs07);
        secs07.setText(exerciseSeconds);

        TextView secs08 = this.findViewById(R.id.secs08);
        secs08.setText(exerciseSeconds);

        TextView secs09 = this.findViewById(R.id.secs09);
        secs09.setText(exerciseSeconds);

        TextView secs10 = this.findViewById(R.id.secs10);
        secs10.setText(exerciseSeconds);

        TextView secs11 = this.findViewById(R.id.secs11);
        secs11.setText(exerciseSeconds);

        TextView secs12 = this.findViewById(R.id.secs12);
        secs12.setText(exerciseSeconds);

        TextView secs13 = this.findViewById(R.id.secs13);
        secs13.setText(exerciseSeconds);

        TextView secs14 = this.findViewById(R.id.secs14);
        secs14.setText(exerciseSeconds);

        TextView secs15 = this.findViewById(R.id.secs15);
        secs15.setText(exerciseSeconds);

        // Row containers; tapping one opens the detail screen for that slot.
        final LinearLayout row01 = this.findViewById(R.id.layoutEjer01);
        final LinearLayout row02 = this.findViewById(R.id.layoutEjer02);
        final LinearLayout row03 = this.findViewById(R.id.layoutEjer03);
        final LinearLayout row04 = this.findViewById(R.id.layoutEjer04);
        final LinearLayout row05 = this.findViewById(R.id.layoutEjer05);
        final LinearLayout row06 = this.findViewById(R.id.layoutEjer06);
        final LinearLayout row07 = this.findViewById(R.id.layoutEjer07);
        final LinearLayout row08 = this.findViewById(R.id.layoutEjer08);
        final LinearLayout row09 = this.findViewById(R.id.layoutEjer09);
        final LinearLayout row10 = this.findViewById(R.id.layoutEjer10);
        final LinearLayout row11 = this.findViewById(R.id.layoutEjer11);
        final LinearLayout row12 = this.findViewById(R.id.layoutEjer12);
        final LinearLayout row13 = this.findViewById(R.id.layoutEjer13);
        final LinearLayout row14 = this.findViewById(R.id.layoutEjer14);
        final LinearLayout row15 = this.findViewById(R.id.layoutEjer15);

        // Each row listener raises both flags so that a running countdown stops, then opens
        // DetailActCls. It passes the slot's title, description, image and video as extras under
        // "titulo", "desc", "gif" and "video". After returning, the user presses start to continue
        // from the remaining time.
        row01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because leaving is also set, onPause sees a stopped countdown and schedules no
                // restart, so coming back from the detail screen leaves the timer paused.
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        row02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        row03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        row04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        row05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        row06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        row07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        row08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        row09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });

        row10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        row11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        row12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });

        row13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        row14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        row15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // Progress bar driven by onTick and reset to 0 by onFinish.
        progressBar = findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar is drawn mirrored as the remaining time falls.
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // Shows the start prompt until the first tick clears it.
        timerLabel.setText(R.string.start);

        // The speaker is created here, before any button can reach startCountdown or the pause
        // handler that call speak.
        speaker = new TextToSpeaker();
        speaker.init(this);

        // The close icon behaves exactly like the back key, including stopping the countdown.
        ImageView buttonClose = this.findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView buttonMenu = this.findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the info and edit buttons, opening the menu does not raise interrupted.
                new MenuDialog(Dia21.this);
            }
        });

        ImageView buttonEditar = this.findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only interrupted is set, so the countdown stops and onPause schedules no
                // restart. After returning from settings, the user must press start again.
                interrupted = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Assigned after the listeners are created but before any of them can run, since clicks
        // only arrive after onCreate returns.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = this.findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown stops while the dialog is open, and dismissing the dialog does not
                // restart it.
                interrupted = true;
                new InfoDialog(Dia21.this);
            }
        });

        ImageView buttonStart = this.findViewById(R.id.continuar);
        buttonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also serves as resume after a pause, since timeLeftMillis keeps the value of the
                // last tick.
                startCountdown();
            }
        });

        ImageView buttonPause = this.findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause prompt is spoken first and the flag raised after, so the countdown
                // stops at its next tick.
                if  (preferences.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }
                interrupted = true;
            }
        });

        onNewIntent(getIntent());
    }

    /**
     * Pauses the ad, then stops the countdown only if it is still running. A countdown already
     * stopped by a flag is left alone, so onResume will not restart it.
     */
    @Override
    public void onPause() {
        if (null != adView) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || leaving)) {
            countdown.cancel();
            // Records that this pause, not the user, stopped the countdown.
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Restarts the countdown from timeLeftMillis only if onPause stopped it, then resumes the ad.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            // startCountdown clears both flags and speaks the start prompt again.
            startCountdown();
        }
        if (null != adView) {
            adView.resume();
        }
    }

    /**
     * Destroys the banner view before the activity is torn down.
     */
    @Override
    public void onDestroy() {
        if (null != adView) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Bottom-anchored dialog summarising the day from Dia21's static fields. It is an inner class,
     * so it is created from an activity instance, and its constructor both builds and shows the
     * dialog.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so the back key dismisses the dialog.
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background show through.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // The dialog is full width and as tall as its content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The DialogAnimation style supplies the enter and exit animations.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Bottom gravity combined with full width makes the dialog sit along the screen's
            // bottom edge.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Each field below comes from the statics set in onCreate. The int values are string
            // resource ids, which setText resolves to text.
            String textDia1 = Dia21.dayNumber;
            TextView textDia = dialog.findViewById(R.id.textDia);
            textDia.setText(textDia1);

            int textPlanes1 = Dia21.planesRes;
            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(textPlanes1);

            int textRutina1 = Dia21.titleRes;
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(textRutina1);

            int textDesc1 = Dia21.descRes;
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(textDesc1);

            // The seconds values are shown as plain text, without a unit.
            String textTimeEx1 = Dia21.exerciseSeconds;
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(textTimeEx1);

            String textTimeRest1 = Dia21.restSeconds;
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(textTimeRest1);

            int textCoach1 = Dia21.coachRes;
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(textCoach1);

            // OK only dismisses the dialog; it leaves the countdown state untouched.
            final Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Shown right away. The caller keeps no reference, so OK and cancel are the only ways
            // to close it.
            dialog.show();
        }
    }
}
