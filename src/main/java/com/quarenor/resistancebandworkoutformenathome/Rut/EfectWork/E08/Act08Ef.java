/*
 * Shows one fixed workout routine before it starts. It displays a header image, title, description
 * and level, then fifteen exercise rows whose names, animations, videos and seconds depend on the
 * time, level and equipment flags stored in the "Workout" preferences. onCreate resolves those
 * flags into public static fields, binds them to the layout, links each row to a detail screen and
 * prepares a lead-in countdown that first runs when the Continue button is pressed. The paused and
 * leaving flags are shared by the click handlers, the lifecycle callbacks and the timer callbacks:
 * a handler that stops or leaves sets them, the next tick cancels the timer, and onFinish opens
 * ActFrags only when neither is set. A banner ad goes into a container that is hidden when any
 * stored subscription or purchase flag is true.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E08;

import com.bumptech.glide.Glide;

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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;

/**
 * Every per-routine value here is fixed in code except what the stored preferences choose. The
 * activity keeps one timer at a time and forwards its lifecycle to the banner view.
 */
public class Act08Ef extends AppCompatActivity {

    /**
     * Slots 1 to 15 hold the string models handed to Glide and to the detail screen. Because they
     * are static, whatever onCreate last wrote outlives this instance and is visible to any class.
     * A preference branch that is not taken leaves the earlier values in place.
     */
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;
    /**
     * Video references for the same fifteen slots. They are only forwarded as the "video" extra
     * when a row is tapped.
     */
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;
    /**
     * Titles for the fifteen slots, shown in the row TextViews and sent as the "titulo" extra.
     * exerciseTitle1 is also the text onFinish speaks.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;
    /**
     * These are resource ids, not strings. Image and title are fixed for this routine, while
     * description and level are picked by the time and level flags. InfoDialog resolves the title
     * and description ids again when it is shown.
     */
    public static int exerciseImageRes, exerciseTitleRes, exerciseDescRes, exerciseLevelRes;
    /**
     * Descriptions for the fifteen slots, sent to the detail screen as the "desc" extra.
     */
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
    /**
     * Kept as strings because they go straight into TextViews. For example, the default 20-minute,
     * level-1 choice stores "30" and "50", and the equipment label comes from the chosen equipment
     * branch.
     */
    public static String exerciseSeconds, trainingEquipment, restSeconds;
    /**
     * Created and initialised in onCreate, then used by the pause button, by startCountdown and by
     * onFinish. None of those paths can run before it is set.
     */
    private TextToSpeaker speaker = null;
    private ProgressBar progressBar;
    private TextView timerText, timerSubText;
    /**
     * Set by the pause, info, edit and row handlers, and cleared only by startCountdown. While it
     * is true the next tick cancels the timer, onFinish returns early and onPause owes no restart.
     */
    private boolean paused = false;
    /**
     * Set when a row opens the detail screen or when this screen is closing. It has the same
     * effect on the timer as paused, and only startCountdown clears it.
     */
    private boolean leaving = false;
    /**
     * Countdown time still to run, in ms. It starts at 10000, is overwritten by each tick that
     * runs while neither flag is set, and is never reset here. A restart therefore resumes from
     * the last saved value: a timer paused after a tick at 6300 continues from 6300.
     */
    private long remainingMillis = 10000;
    /**
     * The current timer, kept so that startCountdown and onPause can cancel it. It is null until
     * the first start.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause only when it cancelled a timer that was running with neither flag set.
     * onResume clears it and starts a new timer from remainingMillis.
     */
    private boolean restartOnResume = false;
    /**
     * The "Workout" preferences, read once in onCreate for the duration, level and equipment
     * flags.
     */
    SharedPreferences workoutPrefs;
    /**
     * Replaced by a new instance on every loadBannerAd call. It stays null until the posted load
     * runs, so each lifecycle method checks it before forwarding.
     */
    private com.google.android.gms.ads.AdView adView;
    /**
     * Holds the banner. Its measured width decides the ad size, and it is hidden when a
     * subscription or purchase flag is set.
     */
    private FrameLayout adContainer;

    /**
     * The preferences file with the subscription and purchase flags that onCreate checks before
     * showing the banner area.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }
    /**
     * App-wide default preferences holding the "voz" and "pito" switches. "voz" gates every spoken
     * prompt and "pito" gates AlertSound, and both count as on when missing.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Reads one boolean from that file. A missing key counts as false, so without any stored flag
     * the banner area stays visible.
     */
    public boolean isPurchaseFlagSet(String flag) {
        return getPrefs().getBoolean(flag, false);
    }
    /**
     * Same lookup as isPurchaseFlagSet, in the same file and with the same false default.
     */
    public boolean isSubscriptionFlagSet(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    /**
     * Converts the container width from pixels to dp and asks the ads SDK for an anchored adaptive
     * banner of that width in the current orientation.
     */
    private com.google.android.gms.ads.AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Fills outMetrics with the display's pixel width and its density factor.
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A container that is hidden or not yet laid out reports width 0, so the full screen width
        // is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Pixels divided by density give dp, truncated by the cast. For example, 1080 px at
        // density 2.75 is 392.7, which becomes 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a fresh AdView, puts it into an emptied container, sets its unit id and size, then
     * requests an ad. It is reached through adContainer.post, after the container has had a layout
     * pass.
     */
    private void loadBannerAd() {
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing first keeps a single AdView in the container even if this runs more than once.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is attached and set before loadAd, because the
        // request needs both unit id and size in place.
        com.google.android.gms.ads.AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        // A default request with no extra targeting. The test-device configuration from onCreate
        // applies to it.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Resolves the stored choices into the static fields, fills every view, attaches all listeners
     * and prepares the timer views. The countdown itself is not started here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Every findViewById below depends on the ids in this layout. A missing id returns null
        // and fails at the first call on that view.
        setContentView(R.layout.activity_clase_efect);

        // Logs the ads SDK version under the "MyActivity" tag.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts ads SDK initialisation. The completion callback is empty, so nothing here waits
        // for it.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {
            }
        });

        // Registers the listed device ids as test devices for later ad requests. This is set here,
        // before the posted loadBannerAd builds its first request.
        com.google.android.gms.ads.RequestConfiguration configuration =
                new com.google.android.gms.ads.RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        // Applies the configuration globally to the MobileAds SDK.
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the three subscription flags or the active-purchase flag hides the banner
        // area. All four default to false, so a fresh install shows it.
        if (isSubscriptionFlagSet(SubsActivity.PREF_SUB_MONTHLY) ||
                isSubscriptionFlagSet(SubsActivity.PREF_SUB_YEARLY) ||
                isSubscriptionFlagSet(SubsActivity.PREF_SUB_LIFETIME) ||
                isPurchaseFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadBannerAd until after the view's layout pass, so buildAdSize can read
        // a measured width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // get user values
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is read once into a one-element array. The defaults turn on 20 minutes, level
        // 1 and equipment 1, and every other flag defaults to false.
        boolean[] ExerciseTime15 = {workoutPrefs.getBoolean("15min", false)};
        boolean[] ExerciseTime20 = {workoutPrefs.getBoolean("20min", true)};
        boolean[] ExerciseTime25 = {workoutPrefs.getBoolean("25min", false)};
        boolean[] level1 = {workoutPrefs.getBoolean("level1", true)};
        boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};
        // Seven equipment flags. The first one that is true, checked from 1 to 7, selects the
        // exercise set filled in below.
        boolean[] equipo1 = {workoutPrefs.getBoolean("equip1", true)};
        boolean[] equipo2 = {workoutPrefs.getBoolean("equip2", false)};
        boolean[] equipo3 = {workoutPrefs.getBoolean("equip3", false)};
        boolean[] equipo4 = {workoutPrefs.getBoolean("equip4", false)};
        boolean[] equipo5 = {workoutPrefs.getBoolean("equip5", false)};
        boolean[] equipo6 = {workoutPrefs.getBoolean("equip6", false)};
        boolean[] equipo7 = {workoutPrefs.getBoolean("equip7", false)};

        // set exerc sec time
        if (ExerciseTime15[0]) {
            exerciseDescRes = R.string.Desc_PorMusculo_15;
            if (level1[0]) {
                exerciseLevelRes = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            } else if (level2[0]) {
                exerciseLevelRes = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            } else if (level3[0]) {
                exerciseLevelRes = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }
        } else if (ExerciseTime20[0]) {
            // With the default flags this branch and its level-1 case run, giving 30 s of work and
            // 50 s of rest.
            exerciseDescRes = R.string.Desc_PorMusculo_20;
            if (level1[0]) {
                exerciseLevelRes = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            } else if (level2[0]) {
                exerciseLevelRes = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            } else if (level3[0]) {
                exerciseLevelRes = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }
        } else if (ExerciseTime25[0]) {
            // Higher levels shift time from rest to work: 35/65, 40/60 and 45/55, each pair
            // summing to 100 s.
            exerciseDescRes = R.string.Desc_PorMusculo_25;
            if (level1[0]) {
                exerciseLevelRes = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";
            } else if (level2[0]) {
                exerciseLevelRes = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            } else if (level3[0]) {
                exerciseLevelRes = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }
        }

        // set exerc values
        exerciseImageRes = R.drawable.efective_08;
        exerciseTitleRes = R.string.efective_08;

        // set Image View
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(exerciseImageRes);
        // set text
        TextView titulo = findViewById(R.id.titulo);
        // Title, description and level are resource ids, so setText resolves them as strings from
        // the current locale.
        titulo.setText(exerciseTitleRes);
        TextView desc = findViewById(R.id.desc);
        // The description and level ids come from the duration branch above.
        desc.setText(exerciseDescRes);
        TextView level = findViewById(R.id.level);
        level.setText(exerciseLevelRes);
        // Each equipment branch assigns the same set of fields: the equipment label and, for all
        // fifteen slots, title, description, animation and video. In this branch slot 15 repeats
        // the exercise of slot 1.
        if (equipo1[0]) {
            trainingEquipment = getResources().getString(R.string.sinEquipo);
            exerciseTitle1 = getResources().getString(R.string.z78);
            exerciseDesc1 = getResources().getString(R.string.Desc_z78);
            exerciseGif1 = ExerciseImages.exerciseImage78;
            exerciseVideo1 = StringConstants.exerciseVideo78;

            exerciseTitle2 = getResources().getString(R.string.z81);
            exerciseDesc2 = getResources().getString(R.string.Desc_z81);
            exerciseGif2 = ExerciseImages.exerciseImage81;
            exerciseVideo2 = StringConstants.exerciseVideo81;

            exerciseTitle3 = getResources().getString(R.string.z04);
            exerciseDesc3 = getResources().getString(R.string.Desc_z04);
            exerciseGif3 = ExerciseImages.exerciseImage04;
            exerciseVideo3 = StringConstants.exerciseVideo04;

            exerciseTitle4 = getResources().getString(R.string.z05);
            exerciseDesc4 = getResources().getString(R.string.Desc_z05);
            exerciseGif4 = ExerciseImages.exerciseImage05;
            exerciseVideo4 = StringConstants.exerciseVideo05;

            exerciseTitle5 = getResources().getString(R.string.z06);
            exerciseDesc5 = getResources().getString(R.string.Desc_z06);
            exerciseGif5 = ExerciseImages.exerciseImage06;
            exerciseVideo5 = StringConstants.exerciseVideo06;

            exerciseTitle6 = getResources().getString(R.string.z08);
            exerciseDesc6 = getResources().getString(R.string.Desc_z08);
            exerciseGif6 = ExerciseImages.exerciseImage08;
            exerciseVideo6 = StringConstants.exerciseVideo08;

            exerciseTitle7 = getResources().getString(R.string.z13);
            exerciseDesc7 = getResources().getString(R.string.Desc_z13);
            exerciseGif7 = ExerciseImages.exerciseImage13;
            exerciseVideo7 = StringConstants.exerciseVideo13;

            exerciseTitle8 = getResources().getString(R.string.z14);
            exerciseDesc8 = getResources().getString(R.string.Desc_z14);
            exerciseGif8 = ExerciseImages.exerciseImage14;
            exerciseVideo8 = StringConstants.exerciseVideo14;

            exerciseTitle9 = getResources().getString(R.string.z16);
            exerciseDesc9 = getResources().getString(R.string.Desc_z16);
            exerciseGif9 = ExerciseImages.exerciseImage16;
            exerciseVideo9 = StringConstants.exerciseVideo16;

            exerciseTitle10 = getResources().getString(R.string.z20);
            exerciseDesc10 = getResources().getString(R.string.Desc_z20);
            exerciseGif10 = ExerciseImages.exerciseImage20;
            exerciseVideo10 = StringConstants.exerciseVideo20;

            exerciseTitle11 = getResources().getString(R.string.z24);
            exerciseDesc11 = getResources().getString(R.string.Desc_z24);
            exerciseGif11 = ExerciseImages.exerciseImage24;
            exerciseVideo11 = StringConstants.exerciseVideo24;

            exerciseTitle12 =  getResources().getString(R.string.z25);
            exerciseDesc12 = getResources().getString(R.string.Desc_z25);
            exerciseGif12 = ExerciseImages.exerciseImage25;
            exerciseVideo12 = StringConstants.exerciseVideo25;

            exerciseTitle13 = getResources().getString(R.string.z26);
            exerciseDesc13 = getResources().getString(R.string.Desc_z26);
            exerciseGif13 = ExerciseImages.exerciseImage26;
            exerciseVideo13 = StringConstants.exerciseVideo26;

            exerciseTitle14 = getResources().getString(R.string.z27);
            exerciseDesc14 = getResources().getString(R.string.Desc_z27);
            exerciseGif14 = ExerciseImages.exerciseImage27;
            exerciseVideo14 = StringConstants.exerciseVideo27;

            exerciseTitle15 = getResources().getString(R.string.z78);
            exerciseDesc15 = getResources().getString(R.string.Desc_z78);
            exerciseGif15 = ExerciseImages.exerciseImage78;
            exerciseVideo15 = StringConstants.exerciseVideo78;
        } else if (equipo2[0]){
            trainingEquipment = getResources().getString(R.string.bandas);
            exerciseTitle1 = getResources().getString(R.string.bandas_01);
            exerciseDesc1 = getResources().getString(R.string.bandas_01);
            exerciseGif1 = ExerciseImages.resistanceBandImage01;
            exerciseVideo1 = StringConstants.resistanceBandVideo01;

            exerciseTitle2 = getResources().getString(R.string.bandas_05);
            exerciseDesc2 = getResources().getString(R.string.bandas_05);
            exerciseGif2 = ExerciseImages.resistanceBandImage05;
            exerciseVideo2 = StringConstants.resistanceBandVideo05;

            exerciseTitle3 = getResources().getString(R.string.bandas_06);
            exerciseDesc3 = getResources().getString(R.string.bandas_06);
            exerciseGif3 = ExerciseImages.resistanceBandImage06;
            exerciseVideo3 = StringConstants.resistanceBandVideo06;

            exerciseTitle4 = getResources().getString(R.string.bandas_09);
            exerciseDesc4 = getResources().getString(R.string.bandas_09);
            exerciseGif4 = ExerciseImages.resistanceBandImage09;
            exerciseVideo4 = StringConstants.resistanceBandVideo09;

            exerciseTitle5 = getResources().getString(R.string.bandas_10);
            exerciseDesc5 = getResources().getString(R.string.bandas_10);
            exerciseGif5 = ExerciseImages.resistanceBandImage10;
            exerciseVideo5 = StringConstants.resistanceBandVideo10;

            exerciseTitle6 = getResources().getString(R.string.bandas_15);
            exerciseDesc6 = getResources().getString(R.string.bandas_15);
            exerciseGif6 = ExerciseImages.resistanceBandImage15;
            exerciseVideo6 = StringConstants.resistanceBandVideo15;

            exerciseTitle7 = getResources().getString(R.string.bandas_18);
            exerciseDesc7 = getResources().getString(R.string.bandas_18);
            exerciseGif7 = ExerciseImages.resistanceBandImage18;
            exerciseVideo7 = StringConstants.resistanceBandVideo18;

            exerciseTitle8 = getResources().getString(R.string.bandas_23);
            exerciseDesc8 = getResources().getString(R.string.bandas_23);
            exerciseGif8 = ExerciseImages.resistanceBandImage23;
            exerciseVideo8 = StringConstants.resistanceBandVideo23;

            exerciseTitle9 = getResources().getString(R.string.bandas_24);
            exerciseDesc9 = getResources().getString(R.string.bandas_24);
            exerciseGif9 = ExerciseImages.resistanceBandImage24;
            exerciseVideo9 = StringConstants.resistanceBandVideo24;

            exerciseTitle10 = getResources().getString(R.string.bandas_27);
            exerciseDesc10 = getResources().getString(R.string.bandas_27);
            exerciseGif10 = ExerciseImages.resistanceBandImage27;
            exerciseVideo10 = StringConstants.resistanceBandVideo27;

            exerciseTitle11 = getResources().getString(R.string.bandas_28);
            exerciseDesc11 = getResources().getString(R.string.bandas_28);
            exerciseGif11 = ExerciseImages.resistanceBandImage28;
            exerciseVideo11 = StringConstants.resistanceBandVideo28;

            exerciseTitle12 = getResources().getString(R.string.bandas_30);
            exerciseDesc12 = getResources().getString(R.string.bandas_30);
            exerciseGif12 = ExerciseImages.resistanceBandImage30;
            exerciseVideo12 = StringConstants.resistanceBandVideo30;

            exerciseTitle13 = getResources().getString(R.string.bandas_32);
            exerciseDesc13 = getResources().getString(R.string.bandas_32);
            exerciseGif13 = ExerciseImages.resistanceBandImage32;
            exerciseVideo13 = StringConstants.resistanceBandVideo32;

            exerciseTitle14 = getResources().getString(R.string.bandas_01);
            exerciseDesc14 = getResources().getString(R.string.bandas_01);
            exerciseGif14 = ExerciseImages.resistanceBandImage01;
            exerciseVideo14 = StringConstants.resistanceBandVideo01;

            exerciseTitle15 = getResources().getString(R.string.bandas_05);
            exerciseDesc15 = getResources().getString(R.string.bandas_05);
            exerciseGif15 = ExerciseImages.resistanceBandImage05;
            exerciseVideo15 = StringConstants.resistanceBandVideo05;
        } else if (equipo3[0]) {
            trainingEquipment = getResources().getString(R.string.trx);
            exerciseTitle1 = getResources().getString(R.string.trx_01);
            exerciseDesc1 = getResources().getString(R.string.trx_01);
            exerciseGif1 = ExerciseImages.trxImage01;
            exerciseVideo1 = StringConstants.trxVideo01;

            exerciseTitle2 = getResources().getString(R.string.trx_07);
            exerciseDesc2 = getResources().getString(R.string.trx_07);
            exerciseGif2 = ExerciseImages.trxImage07;
            exerciseVideo2 = StringConstants.trxVideo07;

            exerciseTitle3 = getResources().getString(R.string.trx_08);
            exerciseDesc3 = getResources().getString(R.string.trx_08);
            exerciseGif3 = ExerciseImages.trxImage08;
            exerciseVideo3 = StringConstants.trxVideo08;

            exerciseTitle4 = getResources().getString(R.string.trx_09);
            exerciseDesc4 = getResources().getString(R.string.trx_09);
            exerciseGif4 = ExerciseImages.trxImage09;
            exerciseVideo4 = StringConstants.trxVideo09;

            exerciseTitle5 = getResources().getString(R.string.trx_10);
            exerciseDesc5 = getResources().getString(R.string.trx_10);
            exerciseGif5 = ExerciseImages.trxImage10;
            exerciseVideo5 = StringConstants.trxVideo10;

            exerciseTitle6 = getResources().getString(R.string.trx_11);
            exerciseDesc6 = getResources().getString(R.string.trx_11);
            exerciseGif6 = ExerciseImages.trxImage11;
            exerciseVideo6 = StringConstants.trxVideo11;

            exerciseTitle7 = getResources().getString(R.string.trx_12);
            exerciseDesc7 = getResources().getString(R.string.trx_12);
            exerciseGif7 = ExerciseImages.trxImage12;
            exerciseVideo7 = StringConstants.trxVideo12;

            exerciseTitle8 = getResources().getString(R.string.trx_15);
            exerciseDesc8 = getResources().getString(R.string.trx_15);
            exerciseGif8 = ExerciseImages.trxImage15;
            exerciseVideo8 = StringConstants.trxVideo15;

            exerciseTitle9 = getResources().getString(R.string.trx_20);
            exerciseDesc9 = getResources().getString(R.string.trx_20);
            exerciseGif9 = ExerciseImages.trxImage20;
            exerciseVideo9 = StringConstants.trxVideo20;

            exerciseTitle10 = getResources().getString(R.string.trx_21);
            exerciseDesc10 = getResources().getString(R.string.trx_21);
            exerciseGif10 = ExerciseImages.trxImage21;
            exerciseVideo10 = StringConstants.trxVideo21;

            exerciseTitle11 = getResources().getString(R.string.trx_26);
            exerciseDesc11 = getResources().getString(R.string.trx_26);
            exerciseGif11 = ExerciseImages.trxImage26;
            exerciseVideo11 = StringConstants.trxVideo26;

            exerciseTitle12 = getResources().getString(R.string.trx_01);
            exerciseDesc12 = getResources().getString(R.string.trx_01);
            exerciseGif12 = ExerciseImages.trxImage01;
            exerciseVideo12 = StringConstants.trxVideo01;

            exerciseTitle13 = getResources().getString(R.string.trx_07);
            exerciseDesc13 = getResources().getString(R.string.trx_07);
            exerciseGif13 = ExerciseImages.trxImage07;
            exerciseVideo13 = StringConstants.trxVideo07;

            exerciseTitle14 = getResources().getString(R.string.trx_08);
            exerciseDesc14 = getResources().getString(R.string.trx_08);
            exerciseGif14 = ExerciseImages.trxImage08;
            exerciseVideo14 = StringConstants.trxVideo08;

            exerciseTitle15 = getResources().getString(R.string.trx_09);
            exerciseDesc15 = getResources().getString(R.string.trx_09);
            exerciseGif15 = ExerciseImages.trxImage09;
            exerciseVideo15 = StringConstants.trxVideo09;
        } else if (equipo4[0]) {
            trainingEquipment = getResources().getString(R.string.medBall);
            exerciseTitle1 = getResources().getString(R.string.mbalon_63);
            exerciseDesc1 = getResources().getString(R.string.mbalon_63);
            exerciseGif1 = ExerciseImages.medicineBallImage63;
            exerciseVideo1 = StringConstants.medicineBallVideo63;

            exerciseTitle2 = getResources().getString(R.string.mbalon_43);
            exerciseDesc2 = getResources().getString(R.string.mbalon_43);
            exerciseGif2 = ExerciseImages.medicineBallImage43;
            exerciseVideo2 = StringConstants.medicineBallVideo43;

            exerciseTitle3 = getResources().getString(R.string.mbalon_26);
            exerciseDesc3 = getResources().getString(R.string.mbalon_26);
            exerciseGif3 = ExerciseImages.medicineBallImage26;
            exerciseVideo3 = StringConstants.medicineBallVideo26;

            exerciseTitle4 = getResources().getString(R.string.mbalon_19);
            exerciseDesc4 = getResources().getString(R.string.mbalon_19);
            exerciseGif4 = ExerciseImages.medicineBallImage19;
            exerciseVideo4 = StringConstants.medicineBallVideo19;

            exerciseTitle5 = getResources().getString(R.string.mbalon_40);
            exerciseDesc5 = getResources().getString(R.string.mbalon_40);
            exerciseGif5 = ExerciseImages.medicineBallImage40;
            exerciseVideo5 = StringConstants.medicineBallVideo40;

            exerciseTitle6 = getResources().getString(R.string.mbalon_42);
            exerciseDesc6 = getResources().getString(R.string.mbalon_42);
            exerciseGif6 = ExerciseImages.medicineBallImage42;
            exerciseVideo6 = StringConstants.medicineBallVideo42;

            exerciseTitle7 = getResources().getString(R.string.mbalon_42);
            exerciseDesc7 = getResources().getString(R.string.mbalon_42);
            exerciseGif7 = ExerciseImages.medicineBallImage42;
            exerciseVideo7 = StringConstants.medicineBallVideo42;

            exerciseTitle8 = getResources().getString(R.string.mbalon_63);
            exerciseDesc8 = getResources().getString(R.string.mbalon_63);
            exerciseGif8 = ExerciseImages.medicineBallImage63;
            exerciseVideo8 = StringConstants.medicineBallVideo63;

            exerciseTitle9 = getResources().getString(R.string.mbalon_43);
            exerciseDesc9 = getResources().getString(R.string.mbalon_43);
            exerciseGif9 = ExerciseImages.medicineBallImage43;
            exerciseVideo9 = StringConstants.medicineBallVideo43;

            exerciseTitle10 = getResources().getString(R.string.mbalon_26);
            exerciseDesc10 = getResources().getString(R.string.mbalon_26);
            exerciseGif10 = ExerciseImages.medicineBallImage26;
            exerciseVideo10 = StringConstants.medicineBallVideo26;

            exerciseTitle11 = getResources().getString(R.string.mbalon_19);
            exerciseDesc11 = getResources().getString(R.string.mbalon_19);
            exerciseGif11 = ExerciseImages.medicineBallImage19;
            exerciseVideo11 = StringConstants.medicineBallVideo19;

            exerciseTitle12 = getResources().getString(R.string.mbalon_40);
            exerciseDesc12 = getResources().getString(R.string.mbalon_40);
            exerciseGif12 = ExerciseImages.medicineBallImage40;
            exerciseVideo12 = StringConstants.medicineBallVideo40;

            exerciseTitle13 = getResources().getString(R.string.mbalon_42);
            exerciseDesc13 = getResources().getString(R.string.mbalon_42);
            exerciseGif13 = ExerciseImages.medicineBallImage42;
            exerciseVideo13 = StringConstants.medicineBallVideo42;

            exerciseTitle14 = getResources().getString(R.string.mbalon_42);
            exerciseDesc14 = getResources().getString(R.string.mbalon_42);
            exerciseGif14 = ExerciseImages.medicineBallImage42;
            exerciseVideo14 = StringConstants.medicineBallVideo42;

            exerciseTitle15 = getResources().getString(R.string.mbalon_42);
            exerciseDesc15 = getResources().getString(R.string.mbalon_42);
            exerciseGif15 = ExerciseImages.medicineBallImage42;
            exerciseVideo15 = StringConstants.medicineBallVideo42;
        } else if (equipo5[0]) {
            trainingEquipment = getResources().getString(R.string.kettbell);
            exerciseTitle1 = getResources().getString(R.string.kett_03);
            exerciseDesc1 = getResources().getString(R.string.kett_03);
            exerciseGif1 = ExerciseImages.kettlebellImage03;
            exerciseVideo1 = StringConstants.kettlebellVideo03;

            exerciseTitle2 = getResources().getString(R.string.kett_08);
            exerciseDesc2 = getResources().getString(R.string.kett_08);
            exerciseGif2 = ExerciseImages.kettlebellImage08;
            exerciseVideo2 = StringConstants.kettlebellVideo08;

            exerciseTitle3 = getResources().getString(R.string.kett_10);
            exerciseDesc3 = getResources().getString(R.string.kett_10);
            exerciseGif3 = ExerciseImages.kettlebellImage10;
            exerciseVideo3 = StringConstants.kettlebellVideo10;

            exerciseTitle4 = getResources().getString(R.string.kett_14);
            exerciseDesc4 = getResources().getString(R.string.kett_14);
            exerciseGif4 = ExerciseImages.kettlebellImage14;
            exerciseVideo4 = StringConstants.kettlebellVideo14;

            exerciseTitle5 = getResources().getString(R.string.kett_16);
            exerciseDesc5 = getResources().getString(R.string.kett_16);
            exerciseGif5 = ExerciseImages.kettlebellImage16;
            exerciseVideo5 = StringConstants.kettlebellVideo16;

            exerciseTitle6 = getResources().getString(R.string.kett_17);
            exerciseDesc6 = getResources().getString(R.string.kett_17);
            exerciseGif6 = ExerciseImages.kettlebellImage17;
            exerciseVideo6 = StringConstants.kettlebellVideo17;

            exerciseTitle7 = getResources().getString(R.string.kett_14);
            exerciseDesc7 = getResources().getString(R.string.kett_14);
            exerciseGif7 = ExerciseImages.kettlebellImage14;
            exerciseVideo7 = StringConstants.kettlebellVideo14;

            exerciseTitle8 = getResources().getString(R.string.kett_03);
            exerciseDesc8 = getResources().getString(R.string.kett_03);
            exerciseGif8 = ExerciseImages.kettlebellImage03;
            exerciseVideo8 = StringConstants.kettlebellVideo03;

            exerciseTitle9 = getResources().getString(R.string.kett_08);
            exerciseDesc9 = getResources().getString(R.string.kett_08);
            exerciseGif9 = ExerciseImages.kettlebellImage08;
            exerciseVideo9 = StringConstants.kettlebellVideo08;

            exerciseTitle10 = getResources().getString(R.string.kett_10);
            exerciseDesc10 = getResources().getString(R.string.kett_10);
            exerciseGif10 = ExerciseImages.kettlebellImage10;
            exerciseVideo10 = StringConstants.kettlebellVideo10;

            exerciseTitle11 = getResources().getString(R.string.kett_14);
            exerciseDesc11 = getResources().getString(R.string.kett_14);
            exerciseGif11 = ExerciseImages.kettlebellImage14;
            exerciseVideo11 = StringConstants.kettlebellVideo14;

            exerciseTitle12 = getResources().getString(R.string.kett_16);
            exerciseDesc12 = getResources().getString(R.string.kett_16);
            exerciseGif12 = ExerciseImages.kettlebellImage16;
            exerciseVideo12 = StringConstants.kettlebellVideo16;

            exerciseTitle13 = getResources().getString(R.string.kett_17);
            exerciseDesc13 = getResources().getString(R.string.kett_17);
            exerciseGif13 = ExerciseImages.kettlebellImage17;
            exerciseVideo13 = StringConstants.kettlebellVideo17;

            exerciseTitle14 = getResources().getString(R.string.kett_14);
            exerciseDesc14 = getResources().getString(R.string.kett_14);
            exerciseGif14 = ExerciseImages.kettlebellImage14;
            exerciseVideo14 = StringConstants.kettlebellVideo14;

            exerciseTitle15 = getResources().getString(R.string.kett_10);
            exerciseDesc15 = getResources().getString(R.string.kett_10);
            exerciseGif15 = ExerciseImages.kettlebellImage10;
            exerciseVideo15 = StringConstants.kettlebellVideo10;
        } else if (equipo6[0]) {
            trainingEquipment = getResources().getString(R.string.swisBall);
            exerciseTitle1 = getResources().getString(R.string.swiss_01);
            exerciseDesc1 = getResources().getString(R.string.swiss_01);
            exerciseGif1 = ExerciseImages.swissBallImage01;
            exerciseVideo1 = StringConstants.swissBallVideo01;

            exerciseTitle2 = getResources().getString(R.string.swiss_06);
            exerciseDesc2 = getResources().getString(R.string.swiss_06);
            exerciseGif2 = ExerciseImages.swissBallImage06;
            exerciseVideo2 = StringConstants.swissBallVideo06;

            exerciseTitle3 = getResources().getString(R.string.swiss_07);
            exerciseDesc3 = getResources().getString(R.string.swiss_07);
            exerciseGif3 = ExerciseImages.swissBallImage07;
            exerciseVideo3 = StringConstants.swissBallVideo07;

            exerciseTitle4 = getResources().getString(R.string.swiss_45);
            exerciseDesc4 = getResources().getString(R.string.swiss_45);
            exerciseGif4 = ExerciseImages.swissBallImage45;
            exerciseVideo4 = StringConstants.swissBallVideo45;

            exerciseTitle5 = getResources().getString(R.string.swiss_45);
            exerciseDesc5 = getResources().getString(R.string.swiss_45);
            exerciseGif5 = ExerciseImages.swissBallImage45;
            exerciseVideo5 = StringConstants.swissBallVideo45;

            exerciseTitle6 = getResources().getString(R.string.swiss_13);
            exerciseDesc6 = getResources().getString(R.string.swiss_13);
            exerciseGif6 = ExerciseImages.swissBallImage13;
            exerciseVideo6 = StringConstants.swissBallVideo13;

            exerciseTitle7 = getResources().getString(R.string.swiss_14);
            exerciseDesc7 = getResources().getString(R.string.swiss_14);
            exerciseGif7 = ExerciseImages.swissBallImage14;
            exerciseVideo7 = StringConstants.swissBallVideo14;

            exerciseTitle8 = getResources().getString(R.string.swiss_32);
            exerciseDesc8 = getResources().getString(R.string.swiss_32);
            exerciseGif8 = ExerciseImages.swissBallImage32;
            exerciseVideo8 = StringConstants.swissBallVideo32;

            exerciseTitle9 = getResources().getString(R.string.swiss_34);
            exerciseDesc9 = getResources().getString(R.string.swiss_34);
            exerciseGif9 = ExerciseImages.swissBallImage34;
            exerciseVideo9 = StringConstants.swissBallVideo34;

            exerciseTitle10 = getResources().getString(R.string.swiss_35);
            exerciseDesc10 = getResources().getString(R.string.swiss_35);
            exerciseGif10 = ExerciseImages.swissBallImage35;
            exerciseVideo10 = StringConstants.swissBallVideo35;

            exerciseTitle11 = getResources().getString(R.string.swiss_36);
            exerciseDesc11 = getResources().getString(R.string.swiss_36);
            exerciseGif11 = ExerciseImages.swissBallImage36;
            exerciseVideo11 = StringConstants.swissBallVideo36;

            exerciseTitle12 = getResources().getString(R.string.swiss_37);
            exerciseDesc12 = getResources().getString(R.string.swiss_37);
            exerciseGif12 = ExerciseImages.swissBallImage37;
            exerciseVideo12 = StringConstants.swissBallVideo37;

            exerciseTitle13 = getResources().getString(R.string.swiss_38);
            exerciseDesc13 = getResources().getString(R.string.swiss_38);
            exerciseGif13 = ExerciseImages.swissBallImage38;
            exerciseVideo13 = StringConstants.swissBallVideo38;

            exerciseTitle14 = getResources().getString(R.string.swiss_45);
            exerciseDesc14 = getResources().getString(R.string.swiss_45);
            exerciseGif14 = ExerciseImages.swissBallImage45;
            exerciseVideo14 = StringConstants.swissBallVideo45;

            exerciseTitle15 = getResources().getString(R.string.swiss_47);
            exerciseDesc15 = getResources().getString(R.string.swiss_47);
            exerciseGif15 = ExerciseImages.swissBallImage47;
            exerciseVideo15 = StringConstants.swissBallVideo47;
        } else if (equipo7[0]) {
            trainingEquipment = getResources().getString(R.string.bosu);
            exerciseTitle1 = getResources().getString(R.string.bosu_02);
            exerciseDesc1 = getResources().getString(R.string.bosu_02);
            exerciseGif1 = ExerciseImages.bosuImage02;
            exerciseVideo1 = StringConstants.bosuVideo02;

            exerciseTitle2 = getResources().getString(R.string.bosu_05);
            exerciseDesc2 = getResources().getString(R.string.bosu_05);
            exerciseGif2 = ExerciseImages.bosuImage05;
            exerciseVideo2 = StringConstants.bosuVideo05;

            exerciseTitle3 = getResources().getString(R.string.bosu_06);
            exerciseDesc3 = getResources().getString(R.string.bosu_06);
            exerciseGif3 = ExerciseImages.bosuImage06;
            exerciseVideo3 = StringConstants.bosuVideo06;

            exerciseTitle4 = getResources().getString(R.string.bosu_19);
            exerciseDesc4 = getResources().getString(R.string.bosu_19);
            exerciseGif4 = ExerciseImages.bosuImage19;
            exerciseVideo4 = StringConstants.bosuVideo19;

            exerciseTitle5 = getResources().getString(R.string.bosu_27);
            exerciseDesc5 = getResources().getString(R.string.bosu_27);
            exerciseGif5 = ExerciseImages.bosuImage27;
            exerciseVideo5 = StringConstants.bosuVideo27;

            exerciseTitle6 = getResources().getString(R.string.bosu_27);
            exerciseDesc6 = getResources().getString(R.string.bosu_27);
            exerciseGif6 = ExerciseImages.bosuImage27;
            exerciseVideo6 = StringConstants.bosuVideo27;

            exerciseTitle7 = getResources().getString(R.string.bosu_46);
            exerciseDesc7 = getResources().getString(R.string.bosu_46);
            exerciseGif7 = ExerciseImages.bosuImage46;
            exerciseVideo7 = StringConstants.bosuVideo46;

            exerciseTitle8 = getResources().getString(R.string.bosu_02);
            exerciseDesc8 = getResources().getString(R.string.bosu_02);
            exerciseGif8 = ExerciseImages.bosuImage02;
            exerciseVideo8 = StringConstants.bosuVideo02;

            exerciseTitle9 = getResources().getString(R.string.bosu_05);
            exerciseDesc9 = getResources().getString(R.string.bosu_05);
            exerciseGif9 = ExerciseImages.bosuImage05;
            exerciseVideo9 = StringConstants.bosuVideo05;

            exerciseTitle10 = getResources().getString(R.string.bosu_06);
            exerciseDesc10 = getResources().getString(R.string.bosu_06);
            exerciseGif10 = ExerciseImages.bosuImage06;
            exerciseVideo10 = StringConstants.bosuVideo06;

            exerciseTitle11 = getResources().getString(R.string.bosu_19);
            exerciseDesc11 = getResources().getString(R.string.bosu_19);
            exerciseGif11 = ExerciseImages.bosuImage19;
            exerciseVideo11 = StringConstants.bosuVideo19;

            exerciseTitle12 = getResources().getString(R.string.bosu_27);
            exerciseDesc12 = getResources().getString(R.string.bosu_27);
            exerciseGif12 = ExerciseImages.bosuImage27;
            exerciseVideo12 = StringConstants.bosuVideo27;

            exerciseTitle13 = getResources().getString(R.string.bosu_27);
            exerciseDesc13 = getResources().getString(R.string.bosu_27);
            exerciseGif13 = ExerciseImages.bosuImage27;
            exerciseVideo13 = StringConstants.bosuVideo27;

            exerciseTitle14 = getResources().getString(R.string.bosu_46);
            exerciseDesc14 = getResources().getString(R.string.bosu_46);
            exerciseGif14 = ExerciseImages.bosuImage46;
            exerciseVideo14 = StringConstants.bosuVideo46;

            exerciseTitle15 = getResources().getString(R.string.bosu_02);
            exerciseDesc15 = getResources().getString(R.string.bosu_02);
            exerciseGif15 = ExerciseImages.bosuImage02;
            exerciseVideo15 = StringConstants.bosuVideo02;
        }
        // set Text Views
        TextView text01 = findViewById(R.id.text01);
        // Row texts come from the static titles just assigned. If no equipment flag was true, they
        // show whatever those fields held before.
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
        // set ImageView
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each string model into its view asynchronously. The request is bound to this
        // activity's lifecycle, so it stops when the activity is destroyed.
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
        // set seconds
        TextView secs01 = findViewById(R.id.secs01);
        // Every row shows the same work time, chosen by the duration and level flags, not a
        // per-exercise value.
        secs01.setText(exerciseSeconds);
        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText(exerciseSeconds);
        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText(exerciseSeconds);
        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText(exerciseSeconds);
        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText(exerciseSeconds);
        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText(exerciseSeconds);
        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(exerciseSeconds);
        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(exerciseSeconds);
        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(exerciseSeconds);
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
        // on click ejer 01-15
        LinearLayout ejer01 = findViewById(R.id.layoutEjer01);
        LinearLayout ejer02 = findViewById(R.id.layoutEjer02);
        LinearLayout ejer03 = findViewById(R.id.layoutEjer03);
        LinearLayout ejer04 = findViewById(R.id.layoutEjer04);
        LinearLayout ejer05 = findViewById(R.id.layoutEjer05);
        LinearLayout ejer06 = findViewById(R.id.layoutEjer06);
        LinearLayout ejer07 = findViewById(R.id.layoutEjer07);
        LinearLayout ejer08 = findViewById(R.id.layoutEjer08);
        LinearLayout ejer09 = findViewById(R.id.layoutEjer09);
        LinearLayout ejer10 = findViewById(R.id.layoutEjer10);
        LinearLayout ejer11 = findViewById(R.id.layoutEjer11);
        LinearLayout ejer12 = findViewById(R.id.layoutEjer12);
        LinearLayout ejer13 = findViewById(R.id.layoutEjer13);
        LinearLayout ejer14 = findViewById(R.id.layoutEjer14);
        LinearLayout ejer15 = findViewById(R.id.layoutEjer15);
        ejer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are raised before another screen opens. The next tick then cancels
                // the timer, onFinish cannot navigate, and onPause owes no restart, so after
                // returning the timer stays stopped until Continue.
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act08Ef.this, DetailActCls.class);
                // The extras are read from the static fields at tap time. The keys "titulo",
                // "desc", "gif" and "video" must match whatever DetailActCls reads.
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        // Same handler as row 1, for slot 2. Rows 3 to 15 follow the identical pattern with their
        // own slot numbers.
        ejer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent1 = new Intent(Act08Ef.this, DetailActCls.class);
                intent1.putExtra("titulo", exerciseTitle2);
                intent1.putExtra("desc", exerciseDesc2);
                intent1.putExtra("gif", exerciseGif2);
                intent1.putExtra("video", exerciseVideo2);
                startActivity(intent1);
            }
        });
        ejer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent2 = new Intent(Act08Ef.this, DetailActCls.class);
                intent2.putExtra("titulo", exerciseTitle3);
                intent2.putExtra("desc", exerciseDesc3);
                intent2.putExtra("gif", exerciseGif3);
                intent2.putExtra("video", exerciseVideo3);
                startActivity(intent2);
            }
        });
        ejer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent3 = new Intent(Act08Ef.this, DetailActCls.class);
                intent3.putExtra("titulo", exerciseTitle4);
                intent3.putExtra("desc", exerciseDesc4);
                intent3.putExtra("gif", exerciseGif4);
                intent3.putExtra("video", exerciseVideo4);
                startActivity(intent3);
            }
        });
        ejer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent4 = new Intent(Act08Ef.this, DetailActCls.class);
                intent4.putExtra("titulo", exerciseTitle5);
                intent4.putExtra("desc", exerciseDesc5);
                intent4.putExtra("gif", exerciseGif5);
                intent4.putExtra("video", exerciseVideo5);
                startActivity(intent4);
            }
        });
        ejer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent5 = new Intent(Act08Ef.this, DetailActCls.class);
                intent5.putExtra("titulo", exerciseTitle6);
                intent5.putExtra("desc", exerciseDesc6);
                intent5.putExtra("gif", exerciseGif6);
                intent5.putExtra("video", exerciseVideo6);
                startActivity(intent5);
            }
        });
        ejer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent6 = new Intent(Act08Ef.this, DetailActCls.class);
                intent6.putExtra("titulo", exerciseTitle7);
                intent6.putExtra("desc", exerciseDesc7);
                intent6.putExtra("gif", exerciseGif7);
                intent6.putExtra("video", exerciseVideo7);
                startActivity(intent6);
            }
        });
        ejer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent7 = new Intent(Act08Ef.this, DetailActCls.class);
                intent7.putExtra("titulo", exerciseTitle8);
                intent7.putExtra("desc", exerciseDesc8);
                intent7.putExtra("gif", exerciseGif8);
                intent7.putExtra("video", exerciseVideo8);
                startActivity(intent7);
            }
        });
        ejer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent8 = new Intent(Act08Ef.this, DetailActCls.class);
                intent8.putExtra("titulo", exerciseTitle9);
                intent8.putExtra("desc", exerciseDesc9);
                intent8.putExtra("gif", exerciseGif9);
                intent8.putExtra("video", exerciseVideo9);
                startActivity(intent8);
            }
        });
        ejer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent9 = new Intent(Act08Ef.this, DetailActCls.class);
                intent9.putExtra("titulo", exerciseTitle10);
                intent9.putExtra("desc", exerciseDesc10);
                intent9.putExtra("gif", exerciseGif10);
                intent9.putExtra("video", exerciseVideo10);
                startActivity(intent9);
            }
        });
        ejer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent10 = new Intent(Act08Ef.this, DetailActCls.class);
                intent10.putExtra("titulo", exerciseTitle11);
                intent10.putExtra("desc", exerciseDesc11);
                intent10.putExtra("gif", exerciseGif11);
                intent10.putExtra("video", exerciseVideo11);
                startActivity(intent10);
            }
        });
        ejer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent11 = new Intent(Act08Ef.this, DetailActCls.class);
                intent11.putExtra("titulo", exerciseTitle12);
                intent11.putExtra("desc", exerciseDesc12);
                intent11.putExtra("gif", exerciseGif12);
                intent11.putExtra("video", exerciseVideo12);
                startActivity(intent11);
            }
        });
        ejer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent12 = new Intent(Act08Ef.this, DetailActCls.class);
                intent12.putExtra("titulo", exerciseTitle13);
                intent12.putExtra("desc", exerciseDesc13);
                intent12.putExtra("gif", exerciseGif13);
                intent12.putExtra("video", exerciseVideo13);
                startActivity(intent12);
            }
        });
        ejer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent13 = new Intent(Act08Ef.this, DetailActCls.class);
                intent13.putExtra("titulo", exerciseTitle14);
                intent13.putExtra("desc", exerciseDesc14);
                intent13.putExtra("gif", exerciseGif14);
                intent13.putExtra("video", exerciseVideo14);
                startActivity(intent13);
            }
        });
        // Last row, for slot 15. With the default equipment flag its fields hold the same exercise
        // as slot 1, so both rows open the same detail content.
        ejer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent14 = new Intent(Act08Ef.this, DetailActCls.class);
                intent14.putExtra("titulo", exerciseTitle15);
                intent14.putExtra("desc", exerciseDesc15);
                intent14.putExtra("gif", exerciseGif15);
                intent14.putExtra("video", exerciseVideo15);
                startActivity(intent14);
            }
        });
        // countDownTimer progressBar
        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees draws the bar upside down, so its fill grows from the opposite
        // end.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerSubText = findViewById(R.id.timer2);
        // Shows the start prompt until the first running tick replaces it with an empty string.
        timerSubText.setText(R.string.start);

        // init receives this activity as context. The speaker must exist before the pause button
        // or the countdown can speak.
        speaker = new TextToSpeaker();
        speaker.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing goes through onBackPressed, so leaving is set exactly as with the system
                // back key.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a MenuDialog with this activity as context. This handler leaves paused
                // and leaving unchanged.
                new MenuDialog(Act08Ef.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only paused is raised here, so a running timer cancels on its next tick and
                // onPause owes no restart while the settings screen is open.
                paused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned before onNewIntent runs and before any click can reach the pause or countdown
        // code, both of which read it.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is paused before the dialog opens. Dismissing the dialog does not
                // restart it; Continue does.
                paused = true;
                new InfoDialog(Act08Ef.this);
            }
        });

        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the countdown on first use, or resumes it from remainingMillis after a
                // pause or a return from another screen.
                startCountdown();
            }
        });

        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause prompt is spoken unless "voz" is stored as false.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String sNPause = getResources().getString(R.string.sn_pause);
                    speaker.speak(sNPause);
                }
                // Only raises the flag. The timer itself is cancelled by its next tick, and
                // remainingMillis keeps the value from the last running tick.
                paused = true;
            }
        });

        Intent intent = getIntent();
        // This class does not override onNewIntent, so the launch intent goes to the inherited
        // implementation.
        onNewIntent(intent);
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        if (adView != null) {
            // The banner is paused along with the activity. adView can still be null if the posted
            // loadBannerAd has not run yet.
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            // countdown is null before the first start. When paused or leaving is set, the timer
            // is already stopping on its own and no restart is owed.
            countdown.cancel();
            restartOnResume = true;
        }
        // The superclass callback runs after the ad and timer work.
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        // Set only by onPause, so only a countdown that was running when the activity went to the
        // background restarts, from remainingMillis.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            // The banner resumes after the superclass callback and any timer restart.
            adView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        if (adView != null) {
            // The banner is destroyed before the superclass tears the activity down.
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Starts or resumes the lead-in countdown from remainingMillis. The first run counts down the
     * full 10000 ms. After a pause it continues from the last value saved by a tick that ran while
     * not paused. Each call builds a separate timer and cancels an earlier one first.
     */
    private void startCountdown() {
        // Both flags are cleared before the new timer exists, so its first tick runs instead of
        // cancelling itself.
        paused = false;
        leaving = false;
        // Start the timer
        long duration = remainingMillis;
        // Cancelling the earlier timer keeps two timers from both writing remainingMillis and both
        // reaching onFinish.
        if (countdown != null) countdown.cancel();
        // Counts down from duration, with 100 as the second argument.
        countdown = new TickCountdown(duration, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !leaving) {
                    // Integer division drives both views. At 6999 ms the text shows "6" and the
                    // progress is 69 (tenths of a second), and a full 10000 ms gives 100.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerSubText.setText("");
                    progressBar.setProgress((int) (millisUntilFinished / 100));

                    // Save the remaining time for later resumption
                    remainingMillis = millisUntilFinished;
                } else {
                    // A tick that sees either flag stops this timer. A pause therefore takes
                    // effect at the next tick, not at the button press.
                    cancel();
                }
            }
            @Override
            public void onFinish() {
                // A finish that arrives after a pause or an exit must not open the next screen.
                if (paused || leaving) return;
                // Update UI
                if (defaultPrefs.getBoolean("pito", true)){
                    // The alert plays unless "pito" is stored as false, using the application
                    // context.
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    String speech;
                    // Speaks the slot 1 title unless "voz" is stored as false.
                    speech = exerciseTitle1;
                    speaker.speak(speech);
                }
                // The last tick can leave the bar above zero, so it is emptied explicitly.
                progressBar.setProgress(0);
                /** goto sig activity ActFrags() */
                Intent siguiente = new Intent(Act08Ef.this, ActFrags.class);
                // The next screen is opened before this one is closed.
                startActivity(siguiente);
                // Passing 0 for both arguments turns off the enter and exit transition animations.
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity, so Back from the next screen does not return here.
                finishAffinity();
            }
        };
        // The timer starts before the spoken prompt is queued.
        countdown.start();
        // speaks initial voice
        if (defaultPrefs.getBoolean("voz", true)) {
            // The start prompt is spoken on every call, including a resume from onResume or
            // Continue, unless "voz" is false.
            String speechR = getResources().getString(R.string.start2);
            speaker.speak(speechR);
        }
    }

    /**
     * A bottom-aligned dialog showing the routine's title and description ids, work and rest
     * seconds, and equipment label from the static fields. Constructing it shows it at once, and
     * the Ok button only dismisses it.
     */
    public class InfoDialog {
        InfoDialog(Context ctx) {
            final Dialog dialog = new Dialog(ctx);
            // The no-title feature has to be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so the back key also dismisses it.
            dialog.setCancelable(true);
            // A transparent window background lets only the layout's own background show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full width with content height.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The window attributes are changed in place before show, so the animation style
            // applies to this showing.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Bottom gravity, together with the full-width layout above, anchors the dialog along
            // the lower edge of the screen.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // Title and description are int ids resolved by setText, while the seconds and
            // equipment label are already strings.
            textRutina.setText(exerciseTitleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(exerciseDescRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);
            TextView textTimeR = dialog.findViewById(R.id.textTimeRest);
            textTimeR.setText(restSeconds);
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(trainingEquipment);
            Button ok = dialog.findViewById(R.id.buttonOk);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing leaves paused set, so the countdown stays stopped until Continue
                    // is pressed.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // leaving is set before finishing, so a running timer cancels on its next tick and its
        // onFinish cannot open ActFrags.
        leaving = true;
        finish();
        // MainActivity is started explicitly after finish, so closing this screen always lands
        // there.
        Intent intent = new Intent(Act08Ef.this, MainActivity.class);
        startActivity(intent);
    }
}
