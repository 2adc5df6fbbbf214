/*
 * An Android screen that lists the fifteen exercises of one fixed workout day, runs a short start
 * countdown, and then opens ActFrags. onCreate reads the level and equipment flags from the
 * "Plan03" preferences and uses them to choose the seconds per exercise and rest and one of two
 * exercise sets. It writes these into public static fields, fills the row views from them and
 * wires every click listener. The countdown state (isPaused, isStopped, millisRemaining,
 * countdown, restartOnResume) is shared by startCountdown, the buttons and the onPause/onResume
 * pair, and a pause or stop takes effect on the timer's next callback rather than at once. The
 * banner container is hidden when a subscription flag is stored, but loadBanner is posted in both
 * cases.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia12;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.Plan3Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan6.Plan6Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan9.Plan9Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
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

/**
 * Each field below is static, so its values outlive any single instance. A later instance whose
 * preference branches set nothing still shows whatever an earlier one left behind, or null if no
 * instance has set them yet.
 */
public class Dia12ActTime extends AppCompatActivity {

    /**
     * Slots 1 to 15 match the fifteen rows of the layout. They are filled only inside the
     * equipment branch of onCreate that matches, and they are read back both for the row views and
     * for the extras sent to DetailActCls.
     */
    public static String title1, video1, title2, video2, title3, video3, title4, video4, title5, video5;
    public static String title6, video6, title7, video7, title8, video8, title9, video9, title10, video10;
    public static String title11, video11, title12, video12, title13, video13, title14, video14, title15, video15;
    public static String description1, description2, description3, description4, description5, description6;
    public static String description7, description8, description9, description10, description11, description12;
    public static String description13, description14, description15;
    /**
     * Each gif string is handed to Glide as the image source for its row and also sent as the
     * "gif" extra. Its form depends on ExerciseImages.
     */
    public static String gif1, gif2, gif3, gif4, gif5, gif6, gif7, gif8, gif9, gif10, gif11, gif12, gif13, gif14, gif15;
    /**
     * These are kept as strings because they go straight into TextViews and are never parsed. They
     * are set only when one of the three level flags is true.
     */
    public static String secondsExercise, secondsRest, dayNumber, equipmentLabel;

    /**
     * These are resource ids passed to setText or setImageResource. A static int starts at 0 until
     * onCreate assigns it.
     */
    public static int levelRes, dayRes, routineNameRes, descRes, imageRes, planesRes, coachRes;

    /**
     * This stays null until onCreate calls init on a new TextToSpeaker. Every speak call comes
     * from a listener or from startCountdown, and both run only after onCreate has finished.
     */
    private TextToSpeaker speech = null;

    private TextView timerView, timerView2;
    private ProgressBar progressBar;
    private boolean isPaused = false;
    private boolean isStopped = false;
    /**
     * This is the remaining time in milliseconds. It starts at 10 * 1000 = 10000, which the tick
     * maps to a progress of 10000 / 100 = 100 and a display of "10". Each tick overwrites it so
     * that a restart resumes from the same point.
     */
    private long millisRemaining = 10 * 1000;
    /**
     * This holds the current timer only so that it can be cancelled later. startCountdown replaces
     * it, and onPause and onDestroy cancel it.
     */
    private TickCountdown countdown;
    /**
     * onPause sets this only when it interrupts a running countdown. onResume clears it and then
     * restarts the countdown, so a pause chosen by the user is not undone when the screen comes
     * back.
     */
    private boolean restartOnResume = false;
    private FrameLayout adContainerView;
    private AdView adView;
    /**
     * This is assigned near the end of onCreate, after the listeners that read it are registered.
     * No click or timer callback can run before onCreate returns, so it is set by the time they
     * use it.
     */
    private SharedPreferences defaultPrefs;
    /**
     * The "Plan03" preferences, reassigned in both onCreate and onBackPressed before they read the
     * level flags.
     */
    SharedPreferences prefs;

    public Dia12ActTime() {
    }

    /**
     * Converts the container width from pixels to dp for the adaptive banner. For example, 1080 px
     * at density 2.625 gives (int)(1080 / 2.625) = 411 dp.
     */
    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Before layout the container reports a width of 0. In that case the full screen width in
        // pixels is used instead.
        float adWidthPixels = adContainerView.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates, so a width of 411.4 dp becomes 411.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The "MyPrf2023_1" preferences file, read by both isFlagSet and isFlagEnabled with a default
     * of false. A missing key therefore counts as not set.
     */
    private SharedPreferences getPrefs() {
        return this.getSharedPreferences(
                "MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Creates a fresh AdView on each call. removeAllViews guarantees the container holds only this
     * one view, and the size is computed after the view is attached.
     */
    private void loadBanner() {

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }


    // Resumes the countdown from the remaining time; a pause or stop cancels it on the next tick.
    private void startCountdown() {
        // Both flags are cleared before the new timer exists. Otherwise its first tick would see
        // an old pause or stop and cancel itself straight away.
        isPaused = false;
        isStopped = false;
        // Cancelling the previous timer keeps a repeated press of continue from running two timers
        // that both update the views and both reach onFinish.
        if (countdown != null) countdown.cancel();
        // The timer starts from millisRemaining, not from a fixed length, which is how a resume
        // continues from the last live tick.
        countdown = new TickCountdown(millisRemaining, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A pause or stop is honoured here by cancelling from inside the callback.
                // millisRemaining keeps the value of the last live tick.
                if (isPaused || isStopped) {
                    cancel();
                } else {
                    // Integer division drops the fraction, so 9950 ms shows as "9" and anything
                    // under 1000 ms shows as "0".
                    timerView.setText(String.valueOf(millisUntilFinished / 1000));
                    // Clearing the second text view removes the initial "start" label set in
                    // onCreate as soon as the first live tick arrives.
                    timerView2.setText("");
                    // One progress unit is 100 ms. So 10000 ms gives 100, 9950 ms gives 99, and
                    // the value falls toward 0 as time runs out.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // The remaining time is saved on every live tick, so the next startCountdown
                    // resumes from here instead of restarting. A pause or stop is seen on a
                    // later tick or in onFinish, so up to 100 ms more may run before it stops.
                    millisRemaining = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // A stopped or paused timer must not launch the next screen, even if the flag was
                // set after the last tick.
                if (isPaused || isStopped) return;

                // "pito" defaults to true, so the alert plays unless the user has turned that
                // setting off.
                if (defaultPrefs.getBoolean("pito", true))
                    AlertSound.playAlert(getApplicationContext());

                // When "voz" is on, the name of the first exercise is spoken as the countdown
                // ends, because title1 is the first exercise shown by ActFrags.
                if (defaultPrefs.getBoolean("voz", true)) {

                    String text = title1;
                    speech.speak(text);
                }

                // The bar is zeroed here because the last tick can leave it slightly above 0.
                progressBar.setProgress(0);

                // overridePendingTransition(0,0) suppresses the switch animation. finishAffinity
                // then closes this screen and the ones below it in the task, so back from ActFrags
                // does not return here.
                Intent launchIntent = new Intent(Dia12ActTime.this, ActFrags.class);
                startActivity(launchIntent);
                overridePendingTransition(0,0);
                finishAffinity();
            }
        };
        countdown.start();

        // This runs on every call to startCountdown, so the start phrase is spoken both on the
        // first press and on each resume, including a restart triggered by onResume.
        if (defaultPrefs.getBoolean("voz", true)) {
            String text2 = getResources().getString(R.string.start2);
            speech.speak(text2);
        }
    }

    /**
     * Returns the stored boolean from "MyPrf2023_1", or false when the key is absent.
     */
    public boolean isFlagSet(String flag){

        return getPrefs().getBoolean(flag, false);
    }

    @Override
    public void onBackPressed() {

        // finish only marks the activity for closing, so the code below still runs and the plan
        // screen opens on top of the closing one.
        finish();

        prefs = getSharedPreferences("Plan03", Context.MODE_PRIVATE);
        boolean[] facil = {prefs.getBoolean("level1", true)};
        boolean[] medio = {prefs.getBoolean("level2", false)};
        boolean[] dificil = {prefs.getBoolean("level3", false)};

        // The checks run in order, so level1 wins over level2 and level2 wins over level3. level1
        // defaults to true, so with no stored values Plan3Act opens. If all three flags are false,
        // no screen is started and this screen simply closes.
        if (facil[0]) {

            Intent intent = new Intent(Dia12ActTime.this, Plan3Act.class);
            startActivity(intent);
        }

        else if (medio[0]) {

            Intent intent = new Intent(Dia12ActTime.this, Plan6Act.class);
            startActivity(intent);
        }

        else if (dificil[0]) {

            Intent intent = new Intent(Dia12ActTime.this, Plan9Act.class);
            startActivity(intent);
        }
    }

    /**
     * Same lookup as isFlagSet, in the same file, with a default of false.
     */
    public boolean isFlagEnabled(String id) {
        return getPrefs().getBoolean(id, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The screen is locked to portrait, so a rotation never recreates it. This matters because
        // it keeps the countdown and the static fields from being reset by rotation.
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The listener is empty, and nothing else waits for initialization before the banner
        // request is made.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Requests from devices in this list are served as test ads.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainerView = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags hides the banner container. All of them default
        // to false, so with no stored values the banner is shown.
        if (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)){
            adContainerView.setVisibility(FrameLayout.GONE);
        }
        else {
            adContainerView.setVisibility(FrameLayout.VISIBLE);
        }

        // Posting delays loadBanner until after layout, so getAdSize normally sees the real
        // container width rather than 0.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        prefs = getSharedPreferences("Plan03", Context.MODE_PRIVATE);
        boolean[] facil = {prefs.getBoolean("level1", true)};
        boolean[] medio = {prefs.getBoolean("level2", false)};
        boolean[] dificil = {prefs.getBoolean("level3", false)};

        // Without-equipment defaults to true, so a fresh install gets the first exercise set
        // below.
        boolean[] sinEquipo = {prefs.getBoolean("equip1", true)};
        boolean[] bandasResist = {prefs.getBoolean("equip2", false)};

        // The level sets both durations, and each pair adds to 100 seconds: easy is 35 + 65,
        // medium is 40 + 60 and hard is 45 + 55. If no level flag is true, the previous static
        // values stay in place.
        if (facil[0]) {

            levelRes = R.string.levelFacil;
            secondsExercise = "35";
            secondsRest = "65";
        }

        else if (medio[0]) {

            levelRes = R.string.levelMedio;
            secondsExercise = "40";
            secondsRest = "60";

        } else if (dificil[0]) {

            levelRes = R.string.levelDificil;
            secondsExercise = "45";
            secondsRest = "55";
        }

        // These values are fixed for this screen and do not depend on any preference.
        dayNumber = "6";
        dayRes = R.string.dia6;
        routineNameRes = R.string.Full_Body;
        imageRes = R.drawable.workoutstime_05;
        planesRes = R.string.planes_03;
        coachRes = R.string.planes_03_coach;
        descRes = R.string.Desc_PorMusculo_25;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);

        TextView textView = findViewById(R.id.titulo);
        textView.setText(routineNameRes);

        TextView textViewDesc = findViewById(R.id.desc);
        textViewDesc.setText(descRes);

        TextView textViewLevel = findViewById(R.id.level);
        textViewLevel.setText(levelRes);

        TextView textViewDay = findViewById(R.id.textDia);
        textViewDay.setText(dayNumber);

        // Without-equipment is checked first and takes priority over bands. When neither flag is
        // true, the fifteen slots keep their earlier values.
        if (sinEquipo[0]){

            equipmentLabel = getResources().getString(R.string.sinEquipo);

            title1 = getResources().getString(R.string.z11);
            description1 = getResources().getString(R.string.Desc_z11);
            gif1 = ExerciseImages.exerciseImage11;
            video1 = StringConstants.exerciseVideo11;

            title2 = getResources().getString(R.string.z15);
            description2 = getResources().getString(R.string.Desc_z15);
            gif2 = ExerciseImages.exerciseImage15;
            video2 = StringConstants.exerciseVideo15;

            title3 = getResources().getString(R.string.z33);
            description3 = getResources().getString(R.string.Desc_z33);
            gif3 = ExerciseImages.exerciseImage33;
            video3 = StringConstants.exerciseVideo33;

            title4 = getResources().getString(R.string.z32);
            description4 = getResources().getString(R.string.Desc_z32);
            gif4 = ExerciseImages.exerciseImage32;
            video4 = StringConstants.exerciseVideo32;

            title5 = getResources().getString(R.string.z38);
            description5 = getResources().getString(R.string.Desc_z38);
            gif5 = ExerciseImages.exerciseImage38;
            video5 = StringConstants.exerciseVideo38;

            title6 = getResources().getString(R.string.z39);
            description6 = getResources().getString(R.string.Desc_z39);
            gif6 = ExerciseImages.exerciseImage39;
            video6 = StringConstants.exerciseVideo39;

            title7 = getResources().getString(R.string.z43);
            description7 = getResources().getString(R.string.Desc_z43);
            gif7 = ExerciseImages.exerciseImage43;
            video7 = StringConstants.exerciseVideo43;

            title8 = getResources().getString(R.string.z45);
            description8 = getResources().getString(R.string.Desc_z45);
            gif8 = ExerciseImages.exerciseImage45;
            video8 = StringConstants.exerciseVideo45;

            title9 = getResources().getString(R.string.z49);
            description9 = getResources().getString(R.string.Desc_z49);
            gif9 = ExerciseImages.exerciseImage49;
            video9 = StringConstants.exerciseVideo49;

            title10 = getResources().getString(R.string.z52);
            description10 = getResources().getString(R.string.Desc_z52);
            gif10 = ExerciseImages.exerciseImage52;
            video10 = StringConstants.exerciseVideo52;

            title11 = getResources().getString(R.string.z55);
            description11 = getResources().getString(R.string.Desc_z55);
            gif11 = ExerciseImages.exerciseImage55;
            video11 = StringConstants.exerciseVideo55;

            title12 = getResources().getString(R.string.z64);
            description12 = getResources().getString(R.string.Desc_z64);
            gif12 = ExerciseImages.exerciseImage64;
            video12 = StringConstants.exerciseVideo64;

            title13 = getResources().getString(R.string.z73);
            description13 = getResources().getString(R.string.Desc_z73);
            gif13 = ExerciseImages.exerciseImage73;
            video13 = StringConstants.exerciseVideo73;

            title14 = getResources().getString(R.string.z78);
            description14 = getResources().getString(R.string.Desc_z78);
            gif14 = ExerciseImages.exerciseImage78;
            video14 = StringConstants.exerciseVideo78;

            title15 = getResources().getString(R.string.z98);
            description15 = getResources().getString(R.string.Desc_z98);
            gif15 = ExerciseImages.exerciseImage98;
            video15 = StringConstants.exerciseVideo98;

        }

        else if (bandasResist[0]) {

            // In this branch each description is read from the same string resource as its title.
            equipmentLabel = getResources().getString(R.string.bandas);

            title1 = getResources().getString(R.string.bandas_11);
            description1 = getResources().getString(R.string.bandas_11);
            gif1 = ExerciseImages.resistanceBandImage11;
            video1 = StringConstants.resistanceBandVideo11;

            title2 = getResources().getString(R.string.bandas_16);
            description2 = getResources().getString(R.string.bandas_16);
            gif2 = ExerciseImages.resistanceBandImage16;
            video2 = StringConstants.resistanceBandVideo16;

            title3 = getResources().getString(R.string.bandas_17);
            description3 = getResources().getString(R.string.bandas_17);
            gif3 = ExerciseImages.resistanceBandImage17;
            video3 = StringConstants.resistanceBandVideo17;

            title4 = getResources().getString(R.string.bandas_29);
            description4 = getResources().getString(R.string.bandas_29);
            gif4 = ExerciseImages.resistanceBandImage29;
            video4 = StringConstants.resistanceBandVideo29;

            title5 = getResources().getString(R.string.bandas_31);
            description5 = getResources().getString(R.string.bandas_31);
            gif5 = ExerciseImages.resistanceBandImage31;
            video5 = StringConstants.resistanceBandVideo31;

            title6 = getResources().getString(R.string.bandas_13);
            description6 = getResources().getString(R.string.bandas_13);
            gif6 = ExerciseImages.resistanceBandImage13;
            video6 = StringConstants.resistanceBandVideo13;

            title7 = getResources().getString(R.string.bandas_13);
            description7 = getResources().getString(R.string.bandas_13);
            gif7 = ExerciseImages.resistanceBandImage13;
            video7 = StringConstants.resistanceBandVideo13;

            title8 = getResources().getString(R.string.bandas_13);
            description8 = getResources().getString(R.string.bandas_13);
            gif8 = ExerciseImages.resistanceBandImage13;
            video8 = StringConstants.resistanceBandVideo13;

            title9 = getResources().getString(R.string.bandas_13);
            description9 = getResources().getString(R.string.bandas_13);
            gif9 = ExerciseImages.resistanceBandImage13;
            video9 = StringConstants.resistanceBandVideo13;

            title10 = getResources().getString(R.string.bandas_15);
            description10 = getResources().getString(R.string.bandas_15);
            gif10 = ExerciseImages.resistanceBandImage15;
            video10 = StringConstants.resistanceBandVideo15;

            title11 = getResources().getString(R.string.bandas_18);
            description11 = getResources().getString(R.string.bandas_18);
            gif11 = ExerciseImages.resistanceBandImage18;
            video11 = StringConstants.resistanceBandVideo18;

            title12 = getResources().getString(R.string.bandas_23);
            description12 = getResources().getString(R.string.bandas_23);
            gif12 = ExerciseImages.resistanceBandImage23;
            video12 = StringConstants.resistanceBandVideo23;

            title13 = getResources().getString(R.string.bandas_23);
            description13 = getResources().getString(R.string.bandas_23);
            gif13 = ExerciseImages.resistanceBandImage23;
            video13 = StringConstants.resistanceBandVideo23;

            title14 = getResources().getString(R.string.bandas_23);
            description14 = getResources().getString(R.string.bandas_23);
            gif14 = ExerciseImages.resistanceBandImage23;
            video14 = StringConstants.resistanceBandVideo23;

            title15 = getResources().getString(R.string.bandas_23);
            description15 = getResources().getString(R.string.bandas_23);
            gif15 = ExerciseImages.resistanceBandImage23;
            video15 = StringConstants.resistanceBandVideo23;
        }

        // Row titles come from the static slots just filled, so row n always shows titlen.
        TextView textView01 = findViewById(R.id.text01);
        textView01.setText(title1);

        TextView textView02 = findViewById(R.id.text02);
        textView02.setText(title2);

        TextView textView03 = findViewById(R.id.text03);
        textView03.setText(title3);

        TextView textView04 = findViewById(R.id.text04);
        textView04.setText(title4);

        TextView textView05 = findViewById(R.id.text05);
        textView05.setText(title5);

        TextView textView06 = findViewById(R.id.text06);
        textView06.setText(title6);

        TextView textView07 = findViewById(R.id.text07);
        textView07.setText(title7);

        TextView textView08 = findViewById(R.id.text08);
        textView08.setText(title8);

        TextView textView09 = findViewById(R.id.text09);
        textView09.setText(title9);

        TextView textView10 = findViewById(R.id.text10);
        textView10.setText(title10);

        TextView textView11 = findViewById(R.id.text11);
        textView11.setText(title11);

        TextView textView12 = findViewById(R.id.text12);
        textView12.setText(title12);

        TextView textView13 = findViewById(R.id.text13);
        textView13.setText(title13);

        TextView textView14 = findViewById(R.id.text14);
        textView14.setText(title14);

        TextView textView15 = findViewById(R.id.text15);
        textView15.setText(title15);

        // Glide loads each gif asynchronously into its view, so onCreate does not wait for any
        // image.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(gif1).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(gif2).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(gif3).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(gif4).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(gif5).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(gif6).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(gif7).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(gif8).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(gif9).into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        // From here on the local GifImageView names shadow the static fields, so the fields are
        // qualified with the class name to get the string rather than the view.
        Glide.with(this).load(Dia12ActTime.gif10).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(Dia12ActTime.gif11).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(Dia12ActTime.gif12).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(Dia12ActTime.gif13).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(Dia12ActTime.gif14).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(Dia12ActTime.gif15).into(gif15);

        // Every row shows the same exercise time, since secondsExercise does not vary per
        // exercise.
        TextView textViewS1 = findViewById(R.id.secs01);
        textViewS1.setText(secondsExercise);

        TextView textViewS2 = findViewById(R.id.secs02);
        textViewS2.setText(secondsExercise);

        TextView textViewS3 = findViewById(R.id.secs03);
        textViewS3.setText(secondsExercise);

        TextView textViewS4 = findViewById(R.id.secs04);
        textViewS4.setText(secondsExercise);

        TextView textViewS5 = findViewById(R.id.secs05);
        textViewS5.setText(secondsExercise);

        TextView textViewS6 = findViewById(R.id.secs06);
        textViewS6.setText(secondsExercise);

        TextView textViewS7 = findViewById(R.id.secs07);
        textViewS7.setText(secondsExercise);

        TextView textViewS8 = findViewById(R.id.secs08);
        textViewS8.setText(secondsExercise);

        TextView textViewS9 = findViewById(R.id.secs09);
        textViewS9.setText(secondsExercise);

        TextView textViewS10 = findViewById(R.id.secs10);
        textViewS10.setText(secondsExercise);

        TextView textViewS11 = findViewById(R.id.secs11);
        textViewS11.setText(secondsExercise);

        TextView textViewS12 = findViewById(R.id.secs12);
        textViewS12.setText(secondsExercise);

        TextView textViewS13 = findViewById(R.id.secs13);
        textViewS13.setText(secondsExercise);

        TextView textViewS14 = findViewById(R.id.secs14);
        textViewS14.setText(secondsExercise);

        TextView textViewS15 = findViewById(R.id.secs15);
        textViewS15.setText(secondsExercise);

        LinearLayout layoutExercise01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutExercise02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutExercise03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutExercise04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutExercise05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutExercise06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutExercise07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutExercise08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutExercise09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutExercise10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutExercise11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutExercise12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutExercise13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutExercise14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutExercise15 = findViewById(R.id.layoutEjer15);

        // Setting both flags before opening the detail screen makes a running timer cancel on its
        // next tick. Because the flags are already set when onPause runs, onPause does not mark a
        // restart, and the user must press continue after coming back.
        layoutExercise01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                isPaused = true;
                isStopped = true;
                Intent launchIntent = new Intent(Dia12ActTime.this, DetailActCls.class);
                launchIntent.putExtra("titulo", Dia12ActTime.title1);
                launchIntent.putExtra("desc", Dia12ActTime.description1);
                launchIntent.putExtra("gif", Dia12ActTime.gif1);
                launchIntent.putExtra("video", Dia12ActTime.video1);
                startActivity(launchIntent);

            }
        });

        layoutExercise02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                isPaused = true;
                isStopped = true;
                Intent launchIntent = new Intent(Dia12ActTime.this, DetailActCls.class);
                launchIntent.putExtra("titulo", Dia12ActTime.title2);
                launchIntent.putExtra("desc", Dia12ActTime.description2);
                launchIntent.putExtra("gif", Dia12ActTime.gif2);
                launchIntent.putExtra("video",Dia12ActTime.video2);
                startActivity(launchIntent);


            }
        });

        layoutExercise03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                isPaused = true;
                isStopped = true;
                Intent launchIntent = new Intent(Dia12ActTime.this, DetailActCls.class);
                launchIntent.putExtra("titulo", Dia12ActTime.title3);
                launchIntent.putExtra("desc", Dia12ActTime.description3);
                launchIntent.putExtra("gif", Dia12ActTime.gif3);
                launchIntent.putExtra("video",Dia12ActTime.video3);
                startActivity(launchIntent);


            }
        });

        layoutExercise04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                isPaused = true;
                isStopped = true;
                Intent launchIntent = new Intent(Dia12ActTime.this, DetailActCls.class);
                launchIntent.putExtra("titulo", Dia12ActTime.title4);
                launchIntent.putExtra("desc", Dia12ActTime.description4);
                launchIntent.putExtra("gif", Dia12ActTime.gif4);
                launchIntent.putExtra("video",Dia12ActTime.video4);
                startActivity(launchIntent);


            }
        });

        layoutExercise05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                isPaused = true;
                isStopped = true;
                Intent launchIntent = new Intent(Dia12ActTime.this, DetailActCls.class);
                launchIntent.putExtra("titulo", Dia12ActTime.title5);
                launchIntent.putExtra("desc", Dia12ActTime.description5);
                launchIntent.putExtra("gif", Dia12ActTime.gif5);
                launchIntent.putExtra("video",Dia12ActTime.video5);
                startActivity(launchIntent);

            }
        });

        layoutExercise06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                isPaused = true;
                isStopped = true;
                Intent launchIntent = new Intent(Dia12ActTime.this, DetailActCls.class);
                launchIntent.putExtra("titulo", Dia12ActTime.title6);
                launchIntent.putExtra("desc", Dia12ActTime.description6);
                launchIntent.putExtra("gif", Dia12ActTime.gif6);
                launchIntent.putExtra("video",Dia12ActTime.video6);
                startActivity(launchIntent);

            }
        });

        layoutExercise07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                isPaused = true;
                isStopped = true;
                Intent launchIntent = new Intent(Dia12ActTime.this, DetailActCls.class);
                launchIntent.putExtra("titulo", Dia12ActTime.title7);
                launchIntent.putExtra("desc", Dia12ActTime.description7);
                launchIntent.putExtra("gif", Dia12ActTime.gif7);
                launchIntent.putExtra("video",Dia12ActTime.video7);
                startActivity(launchIntent);

            }
        });

        layoutExercise08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                isPaused = true;
                isStopped = true;
                Intent launchIntent = new Intent(Dia12ActTime.this, DetailActCls.class);
                launchIntent.putExtra("titulo", Dia12ActTime.title8);
                launchIntent.putExtra("desc", Dia12ActTime.description8);
                launchIntent.putExtra("gif", Dia12ActTime.gif8);
                launchIntent.putExtra("video",Dia12ActTime.video8);
                startActivity(launchIntent);

            }
        });

        layoutExercise09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                isPaused = true;
                isStopped = true;
                Intent launchIntent = new Intent(Dia12ActTime.this, DetailActCls.class);
                launchIntent.putExtra("titulo", Dia12ActTime.title9);
                launchIntent.putExtra("desc", Dia12ActTime.description9);
                launchIntent.putExtra("gif", Dia12ActTime.gif9);
                launchIntent.putExtra("video",Dia12ActTime.video9);
                startActivity(launchIntent);

            }
        });

        layoutExercise10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                isPaused = true;
                isStopped = true;
                Intent launchIntent = new Intent(Dia12ActTime.this, DetailActCls.class);
                launchIntent.putExtra("titulo", Dia12ActTime.title10);
                launchIntent.putExtra("desc", Dia12ActTime.description10);
                launchIntent.putExtra("gif", Dia12ActTime.gif10);
                launchIntent.putExtra("video",Dia12ActTime.video10);
                startActivity(launchIntent);

            }
        });

        layoutExercise11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                isPaused = true;
                isStopped = true;
                Intent launchIntent = new Intent(Dia12ActTime.this, DetailActCls.class);
                launchIntent.putExtra("titulo", Dia12ActTime.title11);
                launchIntent.putExtra("desc", Dia12ActTime.description11);
                launchIntent.putExtra("gif", Dia12ActTime.gif11);
                launchIntent.putExtra("video",Dia12ActTime.video11);
                startActivity(launchIntent);

            }
        });

        layoutExercise12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                isPaused = true;
                isStopped = true;
                Intent launchIntent = new Intent(Dia12ActTime.this, DetailActCls.class);
                launchIntent.putExtra("titulo", Dia12ActTime.title12);
                launchIntent.putExtra("desc", Dia12ActTime.description12);
                launchIntent.putExtra("gif", Dia12ActTime.gif12);
                launchIntent.putExtra("video",Dia12ActTime.video12);
                startActivity(launchIntent);

            }
        });

        layoutExercise13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                isPaused = true;
                isStopped = true;
                Intent launchIntent = new Intent(Dia12ActTime.this, DetailActCls.class);
                launchIntent.putExtra("titulo", Dia12ActTime.title13);
                launchIntent.putExtra("desc", Dia12ActTime.description13);
                launchIntent.putExtra("gif", Dia12ActTime.gif13);
                launchIntent.putExtra("video",Dia12ActTime.video13);
                startActivity(launchIntent);

            }
        });

        layoutExercise14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                isPaused = true;
                isStopped = true;
                Intent launchIntent = new Intent(Dia12ActTime.this, DetailActCls.class);
                launchIntent.putExtra("titulo", Dia12ActTime.title14);
                launchIntent.putExtra("desc", Dia12ActTime.description14);
                launchIntent.putExtra("gif", Dia12ActTime.gif14);
                launchIntent.putExtra("video",Dia12ActTime.video14);
                startActivity(launchIntent);

            }
        });

        layoutExercise15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                isPaused = true;
                isStopped = true;
                Intent launchIntent = new Intent(Dia12ActTime.this, DetailActCls.class);
                launchIntent.putExtra("titulo", Dia12ActTime.title15);
                launchIntent.putExtra("desc", Dia12ActTime.description15);
                launchIntent.putExtra("gif", Dia12ActTime.gif15);
                launchIntent.putExtra("video",Dia12ActTime.video15);
                startActivity(launchIntent);

            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar by 180 degrees makes it drain from the opposite end as progress falls
        // from 100 to 0.
        progressBar.setRotation(180);
        timerView = findViewById(R.id.timer);
        timerView2 = findViewById(R.id.timer2);
        // This label stays until the first live tick clears it.
        timerView2.setText(R.string.start);

        speech = new TextToSpeaker();
        speech.init(this);

        ImageView buttonExit = findViewById(R.id.buttonClose);
        buttonExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The close button reuses the back logic, so it also reopens the plan screen
                // chosen by level.
                onBackPressed();

            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new MenuDialog(Dia12ActTime.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only isPaused is set here, which is enough both to stop the timer on its next
                // tick and to keep onPause from scheduling a restart.
                isPaused = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);

        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The timer is paused while the dialog is open, and dismissing the dialog does not
                // resume it.
                isPaused = true;

                new InfoDialog(Dia12ActTime.this);

            }
        });

        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Continue resumes from millisRemaining. After onFinish the activity is gone, so a
                // finished countdown is never restarted from here.
                startCountdown();
            }
        });

        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The pause phrase is spoken before the flag is set. isStopped stays false, and
                // continue clears both flags anyway.
                if (defaultPrefs.getBoolean("voz", true)) {

                    String text = getResources().getString(R.string.sn_pause);
                    speech.speak(text);
                }
                isPaused = true;
            }
        });

        // The launch intent is passed to onNewIntent. This class does not override onNewIntent, so
        // the call reaches the inherited handler.
        onNewIntent(getIntent());
    }

    /**
     * A non-static inner class whose constructor builds and shows the dialog at once. It reads the
     * static day, plan, routine, description and second fields set by onCreate, so it must be
     * created after them.
     */
    public class InfoDialog {

        InfoDialog(Context context) {
            final Dialog infoDialog = new Dialog(context);
            infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            infoDialog.setCancelable(true);
            // The transparent window background lets the layout's own background define the
            // visible shape.
            infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            infoDialog.setContentView(R.layout.dialog_info_planes_rutina);
            // The dialog spans the full width, takes its height from its content and sits at the
            // bottom of the screen with the DialogAnimation style.
            infoDialog.getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
            infoDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            infoDialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textViewDay = infoDialog.findViewById(R.id.textDia);
            textViewDay.setText(dayNumber);

            TextView textViewPlanes = infoDialog.findViewById(R.id.textPlanes);
            textViewPlanes.setText(planesRes);

            TextView textViewRutina = infoDialog.findViewById(R.id.textRutina);
            textViewRutina.setText(routineNameRes);

            TextView textViewDesc = infoDialog.findViewById(R.id.textDesc);
            textViewDesc.setText(descRes);

            TextView textViewTimeEx = infoDialog.findViewById(R.id.textTimeEx);
            // Exercise and rest times are shown as the raw strings chosen by level, for example
            // "35" and "65" for the easy level.
            textViewTimeEx.setText(secondsExercise);

            TextView textViewTimeRest = infoDialog.findViewById(R.id.textTimeRest);
            textViewTimeRest.setText(secondsRest);

            Button buttonOk = infoDialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismissing only closes the dialog. The countdown paused by the info
                            // button stays paused until continue is pressed.
                            infoDialog.dismiss();
                        }
                    });

            infoDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer here keeps a pending onFinish from launching ActFrags after this
        // screen has been destroyed.
        if (adView != null) {    adView.destroy();   }
        if (countdown != null) countdown.cancel();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad is paused first, then the countdown is handled, and only then does the superclass
        // run its own pause.
        if (adView != null) {    adView.pause();   }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(isPaused || isStopped)) {
            // After this cancel, millisRemaining holds the last live tick, so the restart in
            // onResume continues from that point.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting so that only one restart happens per interruption.
        // startCountdown then clears isPaused and isStopped and speaks the start phrase again when
        // "voz" is on.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // The ad is resumed after the superclass resume and any countdown restart.
        if (adView != null) {    adView.resume();   }
    }
}
