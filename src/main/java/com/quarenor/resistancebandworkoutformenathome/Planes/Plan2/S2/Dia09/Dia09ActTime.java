/*
 * Shows one day of a workout plan and a short countdown before it starts. onCreate reads the saved
 * level and equipment flags, fills the public static fields with work and rest seconds and fifteen
 * exercise titles, descriptions, animation and video keys, and binds them to the list rows.
 * startTimer builds a TickCountdown from remainingMillis; the pause, info, settings and
 * exercise-row taps set paused or detailOpened, which makes the running countdown cancel itself on
 * its next tick, and the continue button restarts it from the time left. When the countdown ends
 * it may play an alert and speak the first exercise title, then opens ActFrags and clears the
 * task. onPause and onResume stop and restart a running countdown through restartOnResume, and a
 * banner ad is sized to its container, which is hidden when a saved subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S2.Dia09;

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
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.Plan2Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S1.Dia01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan5.Plan5Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan8.Plan8Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Exercise and day data are held in static fields, so they outlive this instance and are
 * overwritten each time onCreate runs; countdown state is per instance.
 */
public class Dia09ActTime extends AppCompatActivity {

    /**
     * Preference file with the plan's level and equipment flags; read in onCreate to choose
     * timings and exercises and again in onBackPressed to choose the return screen.
     */
    SharedPreferences planPrefs;
    private AdView adView;
    private FrameLayout adContainer;

    private TextView timerText;
    private TextView timerSubText;
    private ProgressBar progressBar;
    /**
     * Created and initialised near the end of onCreate; startTimer and the pause button speak
     * through it, and both can only run after that point.
     */
    private TextToSpeaker speaker = null;
    private SharedPreferences defaultPrefs;

    /**
     * Kept as strings because they are only ever put into TextViews; exerciseSeconds and
     * restSeconds depend on the level chosen in onCreate.
     */
    public static String exerciseSeconds, dayNumber, restSeconds;
    public static String equipmentName;
    public static String title1, title2, title3, title4, title5, title6, title7, title8, title9, title10,
            title11, title12, title13, title14, title15;
    public static String desc1, desc2, desc3, desc4, desc5, desc6, desc7, desc8, desc9, desc10,
            desc11, desc12, desc13, desc14, desc15;
    public static String gif1, gif2, gif3, gif4, gif5, gif6, gif7, gif8, gif9, gif10,
            gif11, gif12, gif13, gif14, gif15;
    public static String video1, video2, video3, video4, video5, video6, video7, video8, video9, video10,
            video11, video12, video13, video14, video15;

    /**
     * String and drawable resource ids chosen in onCreate and read again by InfoDialog, so the
     * dialog must be opened after onCreate has set them.
     */
    public static int routineRes, descRes, planesRes, dayRes, levelRes, coachRes, imageRes;

    /**
     * paused covers the pause, info and settings taps; detailOpened is set only by the exercise
     * rows. Either one stops the countdown at its next tick and blocks onFinish and the automatic
     * restart in onPause.
     */
    private boolean paused = false, detailOpened = false;
    /**
     * Time left in the pre-start countdown, 10000 ms at first. Each tick stores the latest value,
     * so a restart continues from where the last run stopped rather than from ten seconds.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * Set only when onPause cancels a countdown that was really running; onResume clears it and
     * starts the countdown again.
     */
    private boolean restartOnResume = false;

    /**
     * Computes an adaptive banner size for the current orientation from the container width in
     * density-independent pixels.
     */
    private AdSize adSize() {
        WindowManager wm = getWindowManager();
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // Before layout the container width is 0, so the full screen width is used instead.
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) adWidthPixels = outMetrics.widthPixels;
        // Converts pixels to dp, truncating; for example 1080 px at density 2.625 gives 411 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Subscription and purchase flags are read from this private file; a key that was never
     * written reads as false.
     */
    private SharedPreferences prefs() {
        return getSharedPreferences("MyPrf2023_1", AppCompatActivity.MODE_PRIVATE);
    }

    /**
     * Replaces whatever is in the container with a new AdView, so calling it again leaves only one
     * banner in place.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is set before loadAd, which needs it; it is computed here, inside the posted
        // runnable, so the container has usually been measured.
        AdSize adSize = adSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or restarts the pre-start countdown from remainingMillis. It clears both stop flags
     * first, so a countdown stopped by pause, info, settings or an exercise row runs again from
     * the continue button.
     */
    private void startTimer() {
        paused = false;
        detailOpened = false;

        // Cancels the previous countdown so two timers never both update the views and
        // remainingMillis.
        if (countdown != null) countdown.cancel();
        // Ticks every 100 ms; stops as soon as the user pauses or opens an exercise detail
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are checked on each tick, so a stop takes effect within about 100 ms
                // and the countdown cancels itself instead of being cancelled by the button.
                if (paused || detailOpened) {
                    this.cancel();
                } else {
                    // Whole seconds, truncated: 7350 ms left shows "7" and 999 ms shows "0".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerSubText.setText("");
                    // One progress unit per 100 ms: 7350 ms left sets 73 and the starting 10000 ms
                    // sets 100.
                    progressBar.setProgress((int) (millisUntilFinished / 100));
                    // Stored only while running, so after a stop the value is the time at the last
                    // tick that ran.
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // The final callback can still arrive after a stop, so it is ignored unless the
                // countdown is still meant to be running.
                if (paused || detailOpened) return;

                // "pito" and "voz" default to true, so sound and voice are on until the user turns
                // them off in the default preferences.
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    String title1 = Dia09ActTime.title1;
                    // Announces the first exercise of the day, which is title1 from the list built
                    // in onCreate.
                    speaker.speak(title1);
                }
                progressBar.setProgress(0);
                Intent i = new Intent(Dia09ActTime.this, ActFrags.class);
                startActivity(i);
                overridePendingTransition(0, 0);
                // finishAffinity removes this activity and the ones below it in the task, so going
                // back from ActFrags does not return to this countdown.
                finishAffinity();
            }
        };
        countdown.start();

        // Spoken on every start, including the automatic restart in onResume, when "voz" is on.
        if (defaultPrefs.getBoolean("voz", true)) {
            String start2 = getResources().getString(R.string.start2);
            speaker.speak(start2);
        }
    }

    /**
     * Reads a boolean from the prefs() file; a flag that was never saved reads as false.
     */
    public boolean hasSubscriptionFlag(String SUB_FLAG) {
        SharedPreferences p = prefs();
        return p.getBoolean(SUB_FLAG, false);
    }

    /**
     * Reads from the same prefs() file as hasSubscriptionFlag, also with false as the default.
     */
    public boolean hasPremiumFlag(String premiumFlag) {
        SharedPreferences p = prefs();
        return p.getBoolean(premiumFlag, false);
    }

    /**
     * Closes this screen and opens the plan screen that matches the saved level.
     */
    @Override
    public void onBackPressed() {
        // finish only marks the activity to close; the code below still runs and starts the next
        // screen.
        finish();
        planPrefs = getSharedPreferences("Plan02", MODE_PRIVATE);
        boolean[] level1 = {planPrefs.getBoolean("level1", true)};
        boolean[] level2 = {planPrefs.getBoolean("level2", false)};
        boolean[] level3 = {planPrefs.getBoolean("level3", false)};

        // Go back to the plan screen of the selected level
        Intent i = null;
        // Levels are checked in order 1, 2, 3; level1 defaults to true, so with no saved flags the
        // return goes to Plan2Act, and with all three saved as false no screen is opened.
        if (level1[0]) i = new Intent(this, Plan2Act.class);
        else if (level2[0]) i = new Intent(this, Plan5Act.class);
        else if (level3[0]) i = new Intent(this, Plan8Act.class);
        else return;
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so the layout and the ad size are always worked out for
        // that orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion listener is empty, so nothing waits for the ads SDK to finish
        // initialising before the banner request later in onCreate.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The listed ids are registered as test devices before any ad request is built, so
        // requests from those devices are handled as test requests.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");

        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four saved flags hides the ad container; only when all four are false is
        // it visible.
        if (hasPremiumFlag(SubsActivity.PREF_SUB_MONTHLY) || hasPremiumFlag(SubsActivity.PREF_SUB_YEARLY) || hasPremiumFlag(SubsActivity.PREF_SUB_LIFETIME) || hasSubscriptionFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting the load to the container runs it after the first layout pass, so adSize can
        // usually read the container's real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // The level and equipment flags are read again here; level1 and equip1 default to true, so
        // a fresh install gets the easiest level and the no-equipment list.
        planPrefs = getSharedPreferences("Plan02", MODE_PRIVATE);
        boolean[] level1 = {planPrefs.getBoolean("level1", true)};
        boolean[] level2 = {planPrefs.getBoolean("level2", false)};
        boolean[] level3 = {planPrefs.getBoolean("level3", false)};

        boolean[] equi1 = {planPrefs.getBoolean("equip1", true)};
        boolean[] equi2 = {planPrefs.getBoolean("equip2", false)};

        // Level sets work and rest seconds, for example level 2 gives 40 s work and 60 s rest; if
        // no level flag is true, the static fields keep whatever they held before.
        if (level1[0]) {
            levelRes = R.string.levelFacil;
            exerciseSeconds = "35";
            restSeconds = String.valueOf("65");
        } else if (level2[0]) {
            levelRes = R.string.levelMedio;
            exerciseSeconds = "40";
            restSeconds = String.valueOf("60");
        } else if (level3[0]) {
            levelRes = R.string.levelDificil;
            exerciseSeconds = "45";
            restSeconds = String.valueOf("55");
        }

        // The day number and routine resources are fixed for this screen and do not depend on
        // level or equipment.
        dayNumber = "3";
        dayRes = R.string.dia3;

        routineRes = R.string.Back_Arms_Abs;
        imageRes = R.drawable.clases_04;
        planesRes = R.string.planes_02;
        coachRes = R.string.planes_02_coach;
        descRes = R.string.Desc_PorMusculo_25;

        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(routineRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);
        ((TextView) findViewById(R.id.textDia)).setText(dayNumber);

        // Equipment chooses which fifteen exercises fill the slots; if neither flag is true, the
        // static exercise fields keep their previous values.
        if (equi1[0]) {
            equipmentName = getResources().getString(R.string.sinEquipo);

            // Each slot gets four matching values: a title and a description from resources, an
            // animation key from ExerciseImages and a video key from StringConstants, all used by
            // the row tap.
            title1 = getResources().getString(R.string.z18);
            desc1 = getResources().getString(R.string.Desc_z18);
            gif1 = ExerciseImages.exerciseImage18;
            video1 = StringConstants.z18;

            title2 = getResources().getString(R.string.z34);
            desc2 = getResources().getString(R.string.Desc_z34);
            gif2 = ExerciseImages.exerciseImage34;
            video2 = StringConstants.z34;

            title3 = getResources().getString(R.string.z59);
            desc3 = getResources().getString(R.string.Desc_z59);
            gif3 = ExerciseImages.exerciseImage59;
            video3 = StringConstants.z59;

            title4 = getResources().getString(R.string.z86);
            desc4 = getResources().getString(R.string.Desc_z86);
            gif4 = ExerciseImages.exerciseImage86;
            video4 = StringConstants.z86;

            title5 = getResources().getString(R.string.z100);
            desc5 = getResources().getString(R.string.Desc_z100);
            gif5 = ExerciseImages.exerciseImage100;
            video5 = StringConstants.z100;

            title6 = getResources().getString(R.string.z07);
            desc6 = getResources().getString(R.string.Desc_z07);
            gif6 = ExerciseImages.exerciseImage07;
            video6 = StringConstants.z07;

            title7 = getResources().getString(R.string.z32);
            desc7 = getResources().getString(R.string.Desc_z32);
            gif7 = ExerciseImages.exerciseImage32;
            video7 = StringConstants.z32;

            title8 = getResources().getString(R.string.z52);
            desc8 = getResources().getString(R.string.Desc_z52);
            gif8 = ExerciseImages.exerciseImage52;
            video8 = StringConstants.z52;

            title9 = getResources().getString(R.string.z57);
            desc9 = getResources().getString(R.string.Desc_z57);
            gif9 = ExerciseImages.exerciseImage57;
            video9 = StringConstants.z57;

            title10 = getResources().getString(R.string.z99);
            desc10 = getResources().getString(R.string.Desc_z99);
            gif10 = ExerciseImages.exerciseImage99;
            video10 = StringConstants.z99;

            title11 = getResources().getString(R.string.z88);
            desc11 = getResources().getString(R.string.Desc_z88);
            gif11 = ExerciseImages.exerciseImage88;
            video11 = StringConstants.z88;

            title12 = getResources().getString(R.string.z23);
            desc12 = getResources().getString(R.string.Desc_z23);
            gif12 = ExerciseImages.exerciseImage23;
            video12 = StringConstants.z23;

            title13 = getResources().getString(R.string.z28);
            desc13 = getResources().getString(R.string.Desc_z28);
            gif13 = ExerciseImages.exerciseImage28;
            video13 = StringConstants.z28;

            title14 = getResources().getString(R.string.z56);
            desc14 = getResources().getString(R.string.Desc_z56);
            gif14 = ExerciseImages.exerciseImage56;
            video14 = StringConstants.z56;

            title15 = getResources().getString(R.string.z75);
            desc15 = getResources().getString(R.string.Desc_z75);
            gif15 = ExerciseImages.exerciseImage75;
            video15 = StringConstants.z75;

        } else if (equi2[0]) {
            // In the band list, exercises repeat across consecutive slots: bandas_13 fills slots 1
            // to 5, bandas_14 slots 6 to 8, bandas_04 slots 9 to 11 and bandas_22 slots 12 to 15.
            equipmentName = getResources().getString(R.string.bandas);

            title1 = getResources().getString(R.string.bandas_13);
            desc1 = getResources().getString(R.string.bandas_13);
            gif1 = ExerciseImages.resistanceBandImage13;
            video1 = StringConstants.bandas13;

            title2 = getResources().getString(R.string.bandas_13);
            desc2 = getResources().getString(R.string.bandas_13);
            gif2 = ExerciseImages.resistanceBandImage13;
            video2 = StringConstants.bandas13;

            title3 = getResources().getString(R.string.bandas_13);
            desc3 = getResources().getString(R.string.bandas_13);
            gif3 = ExerciseImages.resistanceBandImage13;
            video3 = StringConstants.bandas13;

            title4 = getResources().getString(R.string.bandas_13);
            desc4 = getResources().getString(R.string.bandas_13);
            gif4 = ExerciseImages.resistanceBandImage13;
            video4 = StringConstants.bandas13;

            title5 = getResources().getString(R.string.bandas_13);
            desc5 = getResources().getString(R.string.bandas_13);
            gif5 = ExerciseImages.resistanceBandImage13;
            video5 = StringConstants.bandas13;

            title6 = getResources().getString(R.string.bandas_14);
            desc6 = getResources().getString(R.string.bandas_14);
            gif6 = ExerciseImages.resistanceBandImage14;
            video6 = StringConstants.bandas14;

            title7 = getResources().getString(R.string.bandas_14);
            desc7 = getResources().getString(R.string.bandas_14);
            gif7 = ExerciseImages.resistanceBandImage14;
            video7 = StringConstants.bandas14;

            title8 = getResources().getString(R.string.bandas_14);
            desc8 = getResources().getString(R.string.bandas_14);
            gif8 = ExerciseImages.resistanceBandImage14;
            video8 = StringConstants.bandas14;

            title9 = getResources().getString(R.string.bandas_04);
            desc9 = getResources().getString(R.string.bandas_04);
            gif9 = ExerciseImages.resistanceBandImage04;
            video9 = StringConstants.bandas04;

            title10 = getResources().getString(R.string.bandas_04);
            desc10 = getResources().getString(R.string.bandas_04);
            gif10 = ExerciseImages.resistanceBandImage04;
            video10 = StringConstants.bandas04;

            title11 = getResources().getString(R.string.bandas_04);
            desc11 = getResources().getString(R.string.bandas_04);
            gif11 = ExerciseImages.resistanceBandImage04;
            video11 = StringConstants.bandas04;

            title12 = getResources().getString(R.string.bandas_22);
            desc12 = getResources().getString(R.string.bandas_22);
            gif12 = ExerciseImages.resistanceBandImage22;
            video12 = StringConstants.bandas22;

            title13 = getResources().getString(R.string.bandas_22);
            desc13 = getResources().getString(R.string.bandas_22);
            gif13 = ExerciseImages.resistanceBandImage22;
            video13 = StringConstants.bandas22;

            title14 = getResources().getString(R.string.bandas_22);
            desc14 = getResources().getString(R.string.bandas_22);
            gif14 = ExerciseImages.resistanceBandImage22;
            video14 = StringConstants.bandas22;

            title15 = getResources().getString(R.string.bandas_22);
            desc15 = getResources().getString(R.string.bandas_22);
            gif15 = ExerciseImages.resistanceBandImage22;
            video15 = StringConstants.bandas22;

        }

        ((TextView) findViewById(R.id.text01)).setText(title1);
        ((TextView) findViewById(R.id.text02)).setText(title2);
        ((TextView) findViewById(R.id.text03)).setText(title3);
        ((TextView) findViewById(R.id.text04)).setText(title4);
        ((TextView) findViewById(R.id.text05)).setText(title5);
        ((TextView) findViewById(R.id.text06)).setText(title6);
        ((TextView) findViewById(R.id.text07)).setText(title7);
        ((TextView) findViewById(R.id.text08)).setText(title8);
        ((TextView) findViewById(R.id.text09)).setText(title9);
        ((TextView) findViewById(R.id.text10)).setText(title10);
        ((TextView) findViewById(R.id.text11)).setText(title11);
        ((TextView) findViewById(R.id.text12)).setText(title12);
        ((TextView) findViewById(R.id.text13)).setText(title13);
        ((TextView) findViewById(R.id.text14)).setText(title14);
        ((TextView) findViewById(R.id.text15)).setText(title15);

        // Glide loads each animation key into its row image, so the images match the exercise list
        // chosen above.
        GifImageView gifView01 = findViewById(R.id.gif01);
        Glide.with(this).load(gif1).into(gifView01);
        GifImageView gifView02 = findViewById(R.id.gif02);
        Glide.with(this).load(gif2).into(gifView02);
        GifImageView gifView03 = findViewById(R.id.gif03);
        Glide.with(this).load(gif3).into(gifView03);
        GifImageView gifView04 = findViewById(R.id.gif04);
        Glide.with(this).load(gif4).into(gifView04);
        GifImageView gifView05 = findViewById(R.id.gif05);
        Glide.with(this).load(gif5).into(gifView05);
        GifImageView gifView06 = findViewById(R.id.gif06);
        Glide.with(this).load(gif6).into(gifView06);
        GifImageView gifView07 = findViewById(R.id.gif07);
        Glide.with(this).load(gif7).into(gifView07);
        GifImageView gifView08 = findViewById(R.id.gif08);
        Glide.with(this).load(gif8).into(gifView08);
        GifImageView gifView09 = findViewById(R.id.gif09);
        Glide.with(this).load(gif9).into(gifView09);
        GifImageView gifView10 = findViewById(R.id.gif10);
        Glide.with(this).load(gif10).into(gifView10);
        GifImageView gifView11 = findViewById(R.id.gif11);
        Glide.with(this).load(gif11).into(gifView11);
        GifImageView gifView12 = findViewById(R.id.gif12);
        Glide.with(this).load(gif12).into(gifView12);
        GifImageView gifView13 = findViewById(R.id.gif13);
        Glide.with(this).load(gif13).into(gifView13);
        GifImageView gifView14 = findViewById(R.id.gif14);
        Glide.with(this).load(gif14).into(gifView14);
        GifImageView gifView15 = findViewById(R.id.gif15);
        Glide.with(this).load(gif15).into(gifView15);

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

        // Each exercise row is a LinearLayout that opens the detail screen for its slot.
        LinearLayout buttonEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout buttonEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout buttonEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout buttonEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout buttonEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout buttonEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout buttonEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout buttonEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout buttonEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout buttonEjer10 = findViewById(R.id.layoutEjer10);
        LinearLayout buttonEjer11 = findViewById(R.id.layoutEjer11);
        LinearLayout buttonEjer12 = findViewById(R.id.layoutEjer12);
        LinearLayout buttonEjer13 = findViewById(R.id.layoutEjer13);
        LinearLayout buttonEjer14 = findViewById(R.id.layoutEjer14);
        LinearLayout buttonEjer15 = findViewById(R.id.layoutEjer15);

        // Every row listener sets both stop flags before opening DetailActCls. That way the
        // countdown cancels itself, and onPause, which runs as the detail screen opens, does not
        // schedule a restart; the user resumes with the continue button.
        buttonEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia09ActTime.this, DetailActCls.class);
                // The extras carry the slot's title, description, animation key and video key
                // under the keys "titulo", "desc", "gif" and "video".
                intent.putExtra("titulo", title1);
                intent.putExtra("desc", desc1);
                intent.putExtra("gif", gif1);
                intent.putExtra("video", video1);
                startActivity(intent);
            }
        });

        buttonEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia09ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title2);
                intent.putExtra("desc", desc2);
                intent.putExtra("gif", gif2);
                intent.putExtra("video", video2);
                startActivity(intent);
            }
        });

        buttonEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia09ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title3);
                intent.putExtra("desc", desc3);
                intent.putExtra("gif", gif3);
                intent.putExtra("video", video3);
                startActivity(intent);
            }
        });

        buttonEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia09ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title4);
                intent.putExtra("desc", desc4);
                intent.putExtra("gif", gif4);
                intent.putExtra("video", video4);
                startActivity(intent);
            }
        });

        buttonEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia09ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title5);
                intent.putExtra("desc", desc5);
                intent.putExtra("gif", gif5);
                intent.putExtra("video", video5);
                startActivity(intent);
            }
        });

        buttonEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia09ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title6);
                intent.putExtra("desc", desc6);
                intent.putExtra("gif", gif6);
                intent.putExtra("video", video6);
                startActivity(intent);
            }
        });

        buttonEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia09ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title7);
                intent.putExtra("desc", desc7);
                intent.putExtra("gif", gif7);
                intent.putExtra("video", video7);
                startActivity(intent);
            }
        });

        buttonEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia09ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title8);
                intent.putExtra("desc", desc8);
                intent.putExtra("gif", gif8);
                intent.putExtra("video", video8);
                startActivity(intent);
            }
        });

        buttonEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia09ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title9);
                intent.putExtra("desc", desc9);
                intent.putExtra("gif", gif9);
                intent.putExtra("video", video9);
                startActivity(intent);
            }
        });

        buttonEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia09ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gif10);
                intent.putExtra("video", video10);
                startActivity(intent);
            }
        });

        buttonEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia09ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gif11);
                intent.putExtra("video", video11);
                startActivity(intent);
            }

        });

        buttonEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia09ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gif12);
                intent.putExtra("video", video12);
                startActivity(intent);
            }

        });

        buttonEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia09ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gif13);
                intent.putExtra("video", video13);
                startActivity(intent);
            }

        });

        buttonEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia09ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gif14);
                intent.putExtra("video", video14);
                startActivity(intent);
            }

        });

        // The last row follows the same pattern as the others, using the slot 15 values.
        buttonEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia09ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gif15);
                intent.putExtra("video", video15);
                startActivity(intent);
            }

        });

        // The views used by startTimer are found only here, after all rows are bound, so the
        // countdown can only run once onCreate has reached this point.
        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees makes the bar fill from the opposite side, so it empties in that
        // direction as the progress drops from 100 toward 0.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerSubText = findViewById(R.id.timer2);
        // Before the first start the sub-line shows the start text; each tick then clears it.
        timerSubText.setText(R.string.start);
        speaker = new TextToSpeaker();
        speaker.init(this);

        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon follows the same path as the back key, including the return to
                // the level's plan screen.
                onBackPressed();
            }
        });

        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(Dia09ActTime.this);
            }
        });

        ((ImageView) findViewById(R.id.buttonEditar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings sets paused but not detailOpened; that is enough to stop the countdown
                // and to stop onPause from scheduling a restart.
                paused = true;
                startActivity(new Intent(Dia09ActTime.this.getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned after the listeners above are created, but those listeners read it only when
        // tapped, after onCreate has finished.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ((ImageView) findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the info dialog stops the countdown; closing the dialog does not restart
                // it.
                paused = true;
                new InfoDialog(Dia09ActTime.this);
            }
        });
        ((ImageView) findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Restarts from remainingMillis, so after a pause the countdown continues rather
               // than starting over.
               startTimer();
            }
        });
        ((ImageView) findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spoken cue comes before the flag is set; the countdown itself stops on its
                // next tick.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.sn_pause);
                    speaker.speak(pause);
                }
                paused = true;
            }
        });
        // Passes the launching intent to onNewIntent at the end of setup.
        onNewIntent(getIntent());
    }

    /**
     * Bottom dialog that shows the day, plan, routine, description and the level's work and rest
     * seconds from the static fields.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the dialog layout's own background show; the
            // window is full width and as tall as its content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The dialog style supplies the enter and exit animations, and the window is anchored
            // to the bottom of the screen.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ((TextView) dialog.findViewById(R.id.textDia)).setText(dayNumber);
            ((TextView) dialog.findViewById(R.id.textPlanes)).setText(planesRes);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(routineRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);
            ((Button) dialog.findViewById(R.id.buttonOk))
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
            // The OK button dismisses the dialog; because it is cancelable, the back key closes it
            // too.
            dialog.show();
        }
    }

    /**
     * Releases the banner and stops the countdown so no later tick updates views of a destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        if (adView != null) adView.destroy();
        if (countdown != null) countdown.cancel();
        super.onDestroy();
    }

    /**
     * Pauses the banner and stops a countdown that is actually running, remembering to restart it.
     */
    @Override
    public void onPause() {
        if (adView != null) adView.pause();
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || detailOpened)) {
            // A countdown that was already stopped by a flag is left alone, so onResume does not
            // restart what the user paused.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // super runs first so the activity has resumed before the countdown restarts and speaks
        // its start cue.
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            // Restarts from remainingMillis, the time left at the last tick before the pause.
            startTimer();
        }
        if (adView != null) adView.resume();
    }

}
