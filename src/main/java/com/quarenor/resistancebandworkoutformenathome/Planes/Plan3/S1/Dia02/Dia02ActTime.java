/*
 * Runs the day-2 screen of the third plan. onCreate reads the "Plan03" preferences to choose a
 * level and an equipment set, and stores that choice in public static fields: exercise titles,
 * descriptions, GIFs, videos, work and rest seconds, and resource ids. It then fills fifteen
 * exercise rows from those fields, and the info dialog reads the same fields later. A
 * TickCountdown is started only from the continue button or from onResume, and it writes its
 * progress back into timerMillis. The suspended and leavingScreen flags stop it; when it finishes
 * it opens ActFrags. A banner ad is loaded after layout unless one of the subscription flags is
 * set.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia02;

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
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.Plan3Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan6.Plan6Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan9.Plan9Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.bumptech.glide.Glide;

import java.util.Arrays;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The public statics below are written by each onCreate of this activity, so the most recently
 * created instance decides what the info dialog and any other reader sees.
 */
public class Dia02ActTime extends AppCompatActivity {

    /**
     * Filled from the remaining time as whole tenths of a second, and rotated 180 degrees in
     * onCreate.
     */
    private ProgressBar progressBar;
    /**
     * Shows the remaining time in whole seconds, rounded down by integer division.
     */
    private TextView timerText;
    /**
     * Holds the start hint until the first tick clears it.
     */
    private TextView timerHint;
    /**
     * Created and initialised in onCreate before any button or timer callback can call speak on
     * it.
     */
    private TextToSpeaker voiceGuide = null;
    /**
     * Set by the pause, info and settings buttons and by every exercise row; the next tick cancels
     * the countdown and onFinish does nothing while it is true. startCountdown clears it.
     */
    private boolean suspended = false;
    /**
     * Set only by the exercise rows, together with suspended, and cleared only by startCountdown;
     * onPause checks it so that it does not schedule an automatic restart.
     */
    private boolean leavingScreen = false;
    /**
     * Length in milliseconds of the next countdown. It starts at 10 seconds and each tick
     * overwrites it, so a pause followed by continue resumes from the last tick that was shown
     * instead of from the full length.
     */
    private long timerMillis = 10000;
    /**
     * The running countdown, or null before the first start. It is cancelled before being
     * replaced, in onPause and in onDestroy.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause only when it cancels a countdown that was still running; onResume clears it
     * and starts the countdown again from timerMillis.
     */
    private boolean restartOnResume = false;
    /**
     * Default shared preferences, read for the "pito" sound flag and the "voz" voice flag, both
     * defaulting to true. It is assigned in onCreate before any listener can start the countdown.
     */
    private SharedPreferences prefs;

    /**
     * Day number as text, shown on the screen and in the info dialog.
     */
    public static String dayText;
    /**
     * Descriptions 1 to 15 go with the rows of the same number and are sent to DetailActCls as the
     * "desc" extra.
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
     * GIF sources 1 to 15 are loaded by Glide into gif01 to gif15 and sent as the "gif" extra.
     */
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
    /**
     * Work time as text, set from the chosen level: 35, 40 or 45. The same value is shown in all
     * fifteen secs views and in the dialog.
     */
    public static String exerciseSeconds;
    /**
     * Titles 1 to 15 label the rows and are sent as the "titulo" extra; title 1 is also spoken
     * when the countdown ends.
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
     * Video references 1 to 15 are sent as the "video" extra when their row is tapped.
     */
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
    /**
     * Assigned in onCreate together with the other resource ids.
     */
    public static int coachRes;
    public static int dayRes;
    /**
     * Text of the chosen equipment option, read from the sinEquipo or bandas string.
     */
    public static String equipmentLabel;
    public static int descRes;
    /**
     * Rest time as text, paired with exerciseSeconds: 65, 60 or 55. It is shown only in the info
     * dialog.
     */
    public static String restSeconds;
    public static int imageRes;
    public static int levelRes;
    public static int planesRes;
    public static int routineTitleRes;
    /**
     * The "Plan03" preferences. They are read again on every onCreate and every back press, so
     * level changes stored elsewhere take effect each time.
     */
    SharedPreferences planPrefs;
    /**
     * Holds the banner; it is hidden for subscribed users and emptied before each AdView is added.
     */
    private FrameLayout adContainer;
    /**
     * Null until the posted loadAd runs, which is why the lifecycle methods check it before
     * calling pause, resume or destroy.
     */
    private AdView adView;

    /**
     * Determine the adaptive (fit to width) AdSize.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // Fills the metrics from the default display; they supply both the density and the
        // fallback width.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Number of pixels per density-independent unit, used to turn pixels into dp below.
        float density = outMetrics.density;

        // Width in pixels of the container; it is 0 until the container has been laid out.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // Falls back to the full screen width so the banner still gets a usable size.
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts to dp and truncates. For example, 1080 px at a density of 2.75 gives 392.7,
        // which becomes 392.
        int adWidth = (int) (adWidthPixels / density);

        // Asks the SDK for an anchored adaptive banner that fits this width in the current
        // orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Gets the application's SharedPreferences object that is used for subscription data.
     */
    private SharedPreferences getAppPrefs() {
        // A private preferences file, separate from the default preferences that hold the sound
        // and voice flags.
        return getSharedPreferences(
                "MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Loads a banner ad into the ad container.
     */
    private void loadAd() {
        // Create an AdView and set the ad unit ID on it.
        adView = new AdView(this);
        // Ad unit id as given; it must be set before the first loadAd call.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Removes any earlier view so the container only ever holds the AdView just created.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Start loading the ad.
        AdSize adSize = getAdSize();
        // The size is taken after the AdView is attached, so the container width is read from the
        // laid-out view.
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Sends a plain request, with no extra targeting, to the AdView.
        adView.loadAd(adRequest);
    }

    /**
     * Clears both flags so that ticks run again, then starts a countdown lasting timerMillis.
     * Pressing continue repeatedly never leaves two countdowns running, because the old one is
     * cancelled first.
     */
    private void startCountdown() {
        suspended = false;
        leavingScreen = false;
        // Without this cancel, an earlier countdown could keep ticking and both would write to
        // timerMillis and to the views.
        if (countdown != null) countdown.cancel();
        // Ticks are requested every 100 ms, which matches the tenths-of-a-second progress computed
        // below.
        countdown = new TickCountdown(timerMillis, 100) {

            @Override
            public void onTick(long passedMills) {
                // Cancels from inside the tick, before timerMillis is updated. For example, if the
                // user pauses after a tick of 6400, the next tick of about 6300 is dropped, and
                // continue restarts with 6400 ms.
                if(suspended || leavingScreen) {
                    cancel();
                    return;
                }

                // Integer division: 7350 ms shows as 7.
                timerText.setText(String.valueOf(passedMills / 1000));
                timerHint.setText("");

                // Tenths of a second: 10000 ms gives 100 and 7350 ms gives 73.
                int progress = (int) (passedMills / 100);
                progressBar.setProgress(progress);
                // Storing the value here is what lets onPause, onResume and the continue button
                // carry on from the current point.
                timerMillis = passedMills;
            }

            @Override
            public void onFinish() {
                // A countdown that was stopped by a pause or by leaving the screen must not play
                // the alert or move on to the next screen.
                if(suspended || leavingScreen) return;
                // The alert is played unless "pito" is stored as false; a missing key counts as
                // enabled.
                if(prefs.getBoolean("pito",true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                // Reads the title of the first exercise aloud, again enabled by default when "voz"
                // is missing.
                if(prefs.getBoolean("voz",true)) {
                    String exerciseTitel = Dia02ActTime.exerciseTitle1;
                    voiceGuide.speak(exerciseTitel);
                }
                // Empties the bar before moving on.
                progressBar.setProgress(0);
                // Opens the next screen with no transition animation.
                Intent intent = new Intent(Dia02ActTime.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // Finishes this activity and the activities below it in the task that share its
                // affinity, so going back from ActFrags does not return to this countdown.
                finishAffinity();
            }
        };
        // The spoken start cue comes right after start, on every call, including restarts from
        // onResume.
        countdown.start();
        // The prompt is skipped only when "voz" is stored as false.
        if(prefs.getBoolean("voz",true)) {
            String talk = getResources().getString(R.string.start2);
            voiceGuide.speak(talk);
        }
    }

    /** Returns {@code true} if the SKU has a subscription flag set in shared preferences. */
    public boolean isSubscriptionFlagSet(String SKU) {
        // Returns false when the key has never been written.
        return getAppPrefs().getBoolean(SKU, /* defaultValue = */ false);
    }

    /** Returns {@code true} if the SKU has an entitlement flag set in shared preferences. */
    public boolean isPremiumFlagSet(String SKU) {
        // Reads the same private preferences file as isSubscriptionFlagSet, and also returns false
        // when the key is absent.
        return getAppPrefs().getBoolean(SKU, /* defaultValue = */ false);
    }

    /**
     * Finishes this screen and opens the plan screen for the first level flag that is true,
     * checked in the order level1, level2, level3. level1 defaults to true, so with nothing stored
     * the user lands on Plan3Act. If all three are stored false, no plan screen is opened and the
     * activity simply finishes.
     */
    @Override
    public void onBackPressed() {
        // finish only marks the activity as finishing; the code below still runs and can start the
        // next activity.
        finish();
        planPrefs = getSharedPreferences("Plan03", Context.MODE_PRIVATE);
        // Uses the same keys and defaults as onCreate, so the plan screen that opens matches the
        // level shown here.
        boolean levelClass = planPrefs.getBoolean("level1", true);
        boolean rutina = planPrefs.getBoolean("level2", false);
        boolean vdeos = planPrefs.getBoolean("level3", false);
        Intent intent;
        // Maps level1 to Plan3Act, level2 to Plan6Act and level3 to Plan9Act.
        if (levelClass) {
            intent = new Intent(Dia02ActTime.this, Plan3Act.class);
        } else if (rutina) {
            intent = new Intent(Dia02ActTime.this, Plan6Act.class);
        } else if(vdeos) {
            intent = new Intent(Dia02ActTime.this, Plan9Act.class);
        } else return ;
        // Reached only when one of the three flags was true.
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before any findViewById call below.
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so a rotation does not rebuild the activity while the
        // countdown runs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The same layout supplies the plan header, the fifteen exercise rows, the timer controls
        // and the ad container.
        setContentView(R.layout.activity_clase_planes);

        // Initialize the Google Mobile Ads SDK
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the ads SDK; nothing here waits for initialization to complete before loading.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // Registers test device ids, given as they are, so that requests from those devices are
        // handled as test traffic.
        RequestConfiguration requestConfiguration
                = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        // Applied here, before the posted loadAd runs, so the first request already uses this
        // configuration.
        MobileAds.setRequestConfiguration(requestConfiguration);

        // Hide the ad container for subscribed users.
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four flags hides the banner; all of them default to false when missing.
        if (isPremiumFlagSet(SubsActivity.PREF_SUB_MONTHLY) ||
                isPremiumFlagSet(SubsActivity.PREF_SUB_YEARLY) ||
                isPremiumFlagSet(SubsActivity.PREF_SUB_LIFETIME) ||
                isSubscriptionFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            // User is subscribed, so hide the ad.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Since we're loading the banner based on the adContainer size, we need to wait until
        // this view is laid out before we can get the width.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        // Runs only after the container has been laid out, so getAdSize can read a
                        // real width.
                        loadAd();
                    }
                });

        // Reads both choices once; level1 and equip1 default to true, so a fresh install shows the
        // easy level without equipment.
        planPrefs = getSharedPreferences("Plan03", Context.MODE_PRIVATE);
        boolean levelClass = planPrefs.getBoolean("level1", true);
        boolean rutina = planPrefs.getBoolean("level2", false);
        boolean vdeos = planPrefs.getBoolean("level3", false);
        // Equipment flags: equip1 is checked before equip2, so if both are true the no-equipment
        // list wins.
        boolean sinEquipo = planPrefs.getBoolean("equip1", true);
        boolean conEquipo = planPrefs.getBoolean("equip2", false);

        // The first true level flag sets the label and the work and rest seconds. If all three are
        // stored false, none of them is assigned and they keep whatever values they held before.
        if (levelClass) {
            levelRes = R.string.levelFacil;
            exerciseSeconds = "35";
            restSeconds = "65";

        } else if (rutina) {
            levelRes = R.string.levelMedio;
            exerciseSeconds = "40";
            restSeconds = "60";

        } else if(vdeos) {
            levelRes = R.string.levelDificil;
            exerciseSeconds = "45";
            restSeconds = "55";
        }
        // Fixed values for this day; the info dialog reads them later.
        dayText = "2";
        dayRes = R.string.dia2;
        routineTitleRes = R.string.Quads;
        imageRes = R.drawable.clases_15;
        planesRes = R.string.planes_03;
        coachRes = R.string.planes_03_coach;
        descRes = R.string.Desc_PorMusculo_25;

        ImageView imagen = findViewById(R.id.image);
        // Puts the plan header on screen from the values just assigned.
        imagen.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(routineTitleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);
        TextView level = findViewById(R.id.level);
        level.setText(levelRes);
        TextView tDia = findViewById(R.id.textDia);
        tDia.setText(dayText);

        // Fills the fifteen slots with the exercise list chosen by the equipment flags. If both
        // flags are false, none of the slots is reassigned.
        if(sinEquipo){
            equipmentLabel = getResources().getString(R.string.sinEquipo);
            exerciseTitle1 = getResources().getString(R.string.z04);
            exerciseDesc1 = getResources().getString(R.string.Desc_z04);
            exerciseGif1 = ExerciseImages.exerciseImage04;
            exerciseVideo1 = StringConstants.exerciseVideo04;
            exerciseTitle2 = getResources().getString(R.string.z05);
            exerciseDesc2 = getResources().getString(R.string.Desc_z05);
            exerciseGif2 = ExerciseImages.exerciseImage05;
            exerciseVideo2 = StringConstants.exerciseVideo05;
            exerciseTitle3 = getResources().getString(R.string.z06);
            exerciseDesc3 = getResources().getString(R.string.Desc_z06);
            exerciseGif3 = ExerciseImages.exerciseImage06;
            exerciseVideo3 = StringConstants.exerciseVideo06;
            exerciseTitle4 = getResources().getString(R.string.z08);
            exerciseDesc4 = getResources().getString(R.string.Desc_z08);
            exerciseGif4 = ExerciseImages.exerciseImage08;
            exerciseVideo4 = StringConstants.exerciseVideo08;
            exerciseTitle5 = getResources().getString(R.string.z09);
            exerciseDesc5 = getResources().getString(R.string.Desc_z09);
            exerciseGif5 = ExerciseImages.exerciseImage09;
            exerciseVideo5 = StringConstants.exerciseVideo09;
            exerciseTitle6 = getResources().getString(R.string.z10);
            exerciseDesc6 = getResources().getString(R.string.Desc_z10);
            exerciseGif6 = ExerciseImages.exerciseImage10;
            exerciseVideo6 = StringConstants.exerciseVideo10;
            exerciseTitle7 = getResources().getString(R.string.z12);
            exerciseDesc7 = getResources().getString(R.string.Desc_z12);
            exerciseGif7 = ExerciseImages.exerciseImage12;
            exerciseVideo7 = StringConstants.exerciseVideo12;
            exerciseTitle8 = getResources().getString(R.string.z13);
            exerciseDesc8 = getResources().getString(R.string.Desc_z13);
            exerciseGif8 = ExerciseImages.exerciseImage13;
            exerciseVideo8 = StringConstants.exerciseVideo13;
            exerciseTitle9 = getResources().getString(R.string.z14);
            exerciseDesc9 = getResources().getString(R.string.Desc_z14);
            exerciseGif9 = ExerciseImages.exerciseImage14;
            exerciseVideo9 = StringConstants.exerciseVideo14;
            exerciseTitle10 = getResources().getString(R.string.z15);
            exerciseDesc10 = getResources().getString(R.string.Desc_z15);
            exerciseGif10 = ExerciseImages.exerciseImage15;
            exerciseVideo10 = StringConstants.exerciseVideo15;
            exerciseTitle11 = getResources().getString(R.string.z76);
            exerciseDesc11 = getResources().getString(R.string.Desc_z76);
            exerciseGif11 = ExerciseImages.exerciseImage76;
            exerciseVideo11 = StringConstants.exerciseVideo76;
            exerciseTitle12 = getResources().getString(R.string.z77);
            exerciseDesc12 = getResources().getString(R.string.Desc_z77);
            exerciseGif12 = ExerciseImages.exerciseImage77;
            exerciseVideo12 = StringConstants.exerciseVideo77;
            exerciseTitle13 = getResources().getString(R.string.z78);
            exerciseDesc13 = getResources().getString(R.string.Desc_z78);
            exerciseGif13 = ExerciseImages.exerciseImage78;
            exerciseVideo13 = StringConstants.exerciseVideo78;
            exerciseTitle14 = getResources().getString(R.string.z79);
            exerciseDesc14 = getResources().getString(R.string.Desc_z79);
            exerciseGif14 = ExerciseImages.exerciseImage79;
            exerciseVideo14 = StringConstants.exerciseVideo79;
            exerciseTitle15 = getResources().getString(R.string.z45);
            exerciseDesc15 = getResources().getString(R.string.Desc_z45);
            exerciseGif15 = ExerciseImages.exerciseImage45;
            exerciseVideo15 = StringConstants.exerciseVideo45;

        } else if(conEquipo) {
            // In the band list, each description reads the same string resource as its title, and
            // the slots alternate between two band exercises.
            equipmentLabel = getResources().getString(R.string.bandas);
            exerciseTitle1 = getResources().getString(R.string.bandas_23);
            exerciseDesc1 = getResources().getString(R.string.bandas_23);
            exerciseGif1 = ExerciseImages.resistanceBandImage23;
            exerciseVideo1 = StringConstants.resistanceBandVideo23;
            exerciseTitle2 = getResources().getString(R.string.bandas_01);
            exerciseDesc2 = getResources().getString(R.string.bandas_01);
            exerciseGif2 = ExerciseImages.resistanceBandImage01;
            exerciseVideo2 = StringConstants.resistanceBandVideo01;
            exerciseTitle3 = getResources().getString(R.string.bandas_01);
            exerciseDesc3 = getResources().getString(R.string.bandas_01);
            exerciseGif3 = ExerciseImages.resistanceBandImage01;
            exerciseVideo3 = StringConstants.resistanceBandVideo01;
            exerciseTitle4 = getResources().getString(R.string.bandas_23);
            exerciseDesc4 = getResources().getString(R.string.bandas_23);
            exerciseGif4 = ExerciseImages.resistanceBandImage23;
            exerciseVideo4 = StringConstants.resistanceBandVideo23;
            exerciseTitle5 = getResources().getString(R.string.bandas_01);
            exerciseDesc5 = getResources().getString(R.string.bandas_01);
            exerciseGif5 = ExerciseImages.resistanceBandImage01;
            exerciseVideo5 = StringConstants.resistanceBandVideo01;
            exerciseTitle6 = getResources().getString(R.string.bandas_01);
            exerciseDesc6 = getResources().getString(R.string.bandas_01);
            exerciseGif6 = ExerciseImages.resistanceBandImage01;
            exerciseVideo6 = StringConstants.resistanceBandVideo01;
            exerciseTitle7 = getResources().getString(R.string.bandas_23);
            exerciseDesc7 = getResources().getString(R.string.bandas_23);
            exerciseGif7 = ExerciseImages.resistanceBandImage23;
            exerciseVideo7 = StringConstants.resistanceBandVideo23;
            exerciseTitle8 = getResources().getString(R.string.bandas_01);
            exerciseDesc8 = getResources().getString(R.string.bandas_01);
            exerciseGif8 = ExerciseImages.resistanceBandImage01;
            exerciseVideo8 = StringConstants.resistanceBandVideo01;
            exerciseTitle9 = getResources().getString(R.string.bandas_01);
            exerciseDesc9 = getResources().getString(R.string.bandas_01);
            exerciseGif9 = ExerciseImages.resistanceBandImage01;
            exerciseVideo9 = StringConstants.resistanceBandVideo01;
            exerciseTitle10 = getResources().getString(R.string.bandas_23);
            exerciseDesc10 = getResources().getString(R.string.bandas_23);
            exerciseGif10 = ExerciseImages.resistanceBandImage23;
            exerciseVideo10 = StringConstants.resistanceBandVideo23;
            exerciseTitle11 = getResources().getString(R.string.bandas_01);
            exerciseDesc11 = getResources().getString(R.string.bandas_01);
            exerciseGif11 = ExerciseImages.resistanceBandImage01;
            exerciseVideo11 = StringConstants.resistanceBandVideo01;
            exerciseTitle12 = getResources().getString(R.string.bandas_01);
            exerciseDesc12 = getResources().getString(R.string.bandas_01);
            exerciseGif12 = ExerciseImages.resistanceBandImage01;
            exerciseVideo12 = StringConstants.resistanceBandVideo01;
            exerciseTitle13 = getResources().getString(R.string.bandas_23);
            exerciseDesc13 = getResources().getString(R.string.bandas_23);
            exerciseGif13 = ExerciseImages.resistanceBandImage23;
            exerciseVideo13 = StringConstants.resistanceBandVideo23;
            exerciseTitle14 = getResources().getString(R.string.bandas_01);
            exerciseDesc14 = getResources().getString(R.string.bandas_01);
            exerciseGif14 = ExerciseImages.resistanceBandImage01;
            exerciseVideo14 = StringConstants.resistanceBandVideo01;
            exerciseTitle15 = getResources().getString(R.string.bandas_01);
            exerciseDesc15 = getResources().getString(R.string.bandas_01);
            exerciseGif15 = ExerciseImages.resistanceBandImage01;
            exerciseVideo15 = StringConstants.resistanceBandVideo01;
        }

        // Row labels text01 to text15 take titles 1 to 15 in the same order.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(exerciseTitle1);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTitle2);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseTitle3);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseTitle4);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseTitle5);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseTitle6);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseTitle7);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(exerciseTitle8);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(exerciseTitle9);
        TextView text10 = findViewById(R.id.text10);
        text10.setText(exerciseTitle10);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(exerciseTitle11);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(exerciseTitle12);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(exerciseTitle13);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(exerciseTitle14);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(exerciseTitle15);

        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each GIF source into the row view with the same number.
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

        // All fifteen rows show the same work time.
        TextView secs = findViewById(R.id.secs01);
        secs.setText(exerciseSeconds);
        TextView secs2 = findViewById(R.id.secs02);
        secs2.setText(exerciseSeconds);
        TextView secs3 = findViewById(R.id.secs03);
        secs3.setText(exerciseSeconds);
        TextView secs4 = findViewById(R.id.secs04);
        secs4.setText(exerciseSeconds);
        TextView secs5 = findViewById(R.id.secs05);
        secs5.setText(exerciseSeconds);
        TextView secs6 = findViewById(R.id.secs06);
        secs6.setText(exerciseSeconds);
        TextView secs7 = findViewById(R.id.secs07);
        secs7.setText(exerciseSeconds);
        TextView secs8 = findViewById(R.id.secs08);
        secs8.setText(exerciseSeconds);
        TextView secs9 = findViewById(R.id.secs09);
        secs9.setText(exerciseSeconds);
        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText(exerciseSeconds);
        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText(exerciseSeconds);
        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText(exerciseSeconds);
        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText(exerciseSeconds);
        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText(exerciseSeconds);
        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseSeconds);

        // The row containers act as the tap targets; each one opens the details of its own slot.
        LinearLayout ejercicio01 = findViewById(R.id.layoutEjer01);
        LinearLayout ejercicio02 = findViewById(R.id.layoutEjer02);
        LinearLayout ejercicio03 = findViewById(R.id.layoutEjer03);
        LinearLayout ejercicio04 = findViewById(R.id.layoutEjer04);
        LinearLayout ejercicio05 = findViewById(R.id.layoutEjer05);
        LinearLayout ejercicio06 = findViewById(R.id.layoutEjer06);
        LinearLayout ejercicio07 = findViewById(R.id.layoutEjer07);
        LinearLayout ejercicio08 = findViewById(R.id.layoutEjer08);
        LinearLayout ejercicio09 = findViewById(R.id.layoutEjer09);
        LinearLayout ejercicio10 = findViewById(R.id.layoutEjer10);
        LinearLayout ejercicio11 = findViewById(R.id.layoutEjer11);
        LinearLayout ejercicio12 = findViewById(R.id.layoutEjer12);
        LinearLayout ejercicio13 = findViewById(R.id.layoutEjer13);
        LinearLayout ejercicio14 = findViewById(R.id.layoutEjer14);
        LinearLayout ejercicio15 = findViewById(R.id.layoutEjer15);

        // Each of the fifteen listeners follows the same steps, differing only in the slot number.
        ejercicio01.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting both flags makes the next tick cancel the countdown and keeps onPause
                // from scheduling a restart, so coming back leaves the timer paused until continue
                // is pressed.
                suspended = true;
                leavingScreen = true;
                // Sends the four values for the slot under the extra keys titulo, desc, gif and
                // video.
                Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        ejercicio02.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leavingScreen = true;
                Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        ejercicio03.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leavingScreen = true;
                Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        ejercicio04.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leavingScreen = true;
                Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        ejercicio05.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leavingScreen = true;
                Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        ejercicio06.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leavingScreen = true;
                Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        ejercicio07.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leavingScreen = true;
                Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        ejercicio08.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leavingScreen = true;
                Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        ejercicio09.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leavingScreen = true;
                Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        ejercicio10.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leavingScreen = true;
                Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        ejercicio11.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leavingScreen = true;
                Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        ejercicio12.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leavingScreen = true;
                Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        ejercicio13.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leavingScreen = true;
                Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        ejercicio14.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leavingScreen = true;
                Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        ejercicio15.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leavingScreen = true;
                Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // The timer views are looked up before the continue button can start a countdown that
        // writes to them.
        progressBar =  findViewById(R.id.progressBar);
        // Rotating by 180 degrees flips the bar, so its fill starts from the opposite side.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerHint = findViewById(R.id.timer2);
        // This hint stays until the first tick replaces it with an empty string.
        timerHint.setText(R.string.start);

        // Initialised here with the activity context; startCountdown, onFinish and the pause
        // button all assume it exists.
        voiceGuide = new TextToSpeaker();
        voiceGuide.init(this);

        ImageView atras = findViewById(R.id.buttonClose);
        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon follows exactly the same route as the system back press.
                onBackPressed();
            }
        });
        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created with this activity; none of the timer flags change here.
                new MenuDialog(Dia02ActTime.this);
            }
        });

        ImageView buttonSettings = findViewById(R.id.buttonEditar);
        buttonSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets only suspended, so the countdown stops at its next tick, and because
                // leavingScreen stays false the countdown is not restarted on return; continue
                // resumes it.
                suspended = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });
        // Assigned after all the listeners are registered, but before any code path can reach
        // startCountdown.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops a running countdown at its next tick; closing the dialog does not restart
                // it.
                suspended = true;
                new InfoDialog(Dia02ActTime.this);
            }
        });

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts again from timerMillis: 10 seconds the first time, otherwise the value of
                // the last tick that was shown.
                startCountdown();
            }
        });
        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Speaks the pause cue first, unless "voz" is stored as false.
                if(prefs.getBoolean("voz",true)) {
                    String talk = getResources().getString(R.string.sn_pause);
                    voiceGuide.speak(talk);
                }
                // The countdown object keeps running until its next tick sees this flag and
                // cancels it.
                suspended = true;
            }
        });

        // Passes the launching intent through onNewIntent; this class does not override that
        // method, so the inherited handling applies.
        onNewIntent(getIntent());

    }
    /**
     * An inner class, so it can read the activity's statics. The constructor builds and shows the
     * dialog immediately, so it must only be created after onCreate has assigned those values.
     */
    public class InfoDialog {

        /**
         * Creating an instance is the only step needed; the dialog is not stored, and the OK
         * button or a cancel dismisses it.
         */
        InfoDialog(Context context) {

            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background leaves only the layout's own background visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // The layout spans the full width, and its height follows the content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Anchors the dialog to the bottom of the screen, using the style's animation for
            // showing and hiding it.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Each text view shows one of the statics assigned in onCreate: day, plan, routine,
            // description, then work and rest seconds.
            TextView tDia = dialog.findViewById(R.id.textDia);
            tDia.setText(dayText);
            TextView tPlanes = dialog.findViewById(R.id.textPlanes);
            tPlanes.setText(planesRes);
            TextView tRutina = dialog.findViewById(R.id.textRutina);
            tRutina.setText(routineTitleRes);
            TextView tDesc = dialog.findViewById(R.id.textDesc);
            tDesc.setText(descRes);
            TextView tTimeEx = dialog.findViewById(R.id.textTimeEx);
            tTimeEx.setText(exerciseSeconds);
            TextView tTimeRest = dialog.findViewById(R.id.textTimeRest);
            tTimeRest.setText(restSeconds);
            // The only explicit close control; the dialog is cancelable, so back or a tap outside
            // also dismisses it.
            Button buttonOK = dialog.findViewById(R.id.buttonOk);
            buttonOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Shown at the end of the constructor, after every text view has been filled.
            dialog.show();
        }
    }
    /**
     * Releases the banner and stops the countdown, so its onFinish cannot open ActFrags after this
     * activity is gone.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            // Null when the posted loadAd never ran.
            adView.destroy();
        }
        // Cancelling a countdown that has already finished or stopped is harmless here; only a
        // live one would still call back.
        if (countdown != null) countdown.cancel();
        super.onDestroy();
    }

    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        // Pauses the banner whenever the activity leaves the foreground.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(suspended || leavingScreen)) {
            // Cancels only a countdown that no flag had stopped, and records that it should
            // resume. A countdown paused by the user stays paused after the app comes back.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /** Called when returning to the activity. */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the restart, so the countdown is started at most once for
        // each pause.
        if (restartOnResume) {
            restartOnResume = false;
            // Starts from timerMillis, which holds the last tick before the pause, and the start
            // cue is spoken again.
            startCountdown();
        }
        if (adView != null) {
            // Resumes the banner only after the activity is back in the foreground.
            adView.resume();
        }
    }
}
