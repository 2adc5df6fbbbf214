/*
 * Runs one workout day screen. It reads the chosen level and equipment from the "Plan01"
 * preferences and fills static fields with the day's titles, descriptions, image strings and video
 * strings. Those fields are shown as fifteen rows, each with the exercise seconds. A countdown is
 * started by the continue button, or by onResume after an interruption, and drives the timer text
 * and progress bar. If it finishes unpaused, it plays an alert, speaks the first exercise title
 * and opens ActFrags. The flags paused and detailOpened, together with remainingMillis, are shared
 * by the click handlers, the countdown callbacks and onPause.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S2.Dia09;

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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.Plan1Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan4.Plan4Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan7.Plan7Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;

/**
 * The static fields below are written by each onCreate and read by InfoDialog and the row
 * handlers, so the most recent instance's values are what every reader sees.
 */
public class Dia09ActTime extends AppCompatActivity {

    /**
     * Stays null until onCreate initialises it, and every speak call in this class runs only after
     * that point.
     */
    private TextToSpeaker speech = null;

    /**
     * timerText shows whole seconds left. timerLabel shows the start prompt until the first
     * running tick clears it.
     */
    private TextView timerText, timerLabel;
    /**
     * Receives tenths of a second from onTick, so a countdown that starts at 10,000 ms begins near
     * 100 and is set to 0 when it finishes.
     */
    private ProgressBar progressBar;
    /**
     * Default app preferences. The "voz" key gates every speak call and the "pito" key gates
     * AlertSound.playAlert; both count as true when absent.
     */
    private SharedPreferences defaultPrefs;

    /**
     * Handle on the "Plan01" file. It is reassigned in both onCreate and onBackPressed right
     * before use, so nothing depends on its value between calls.
     */
    SharedPreferences planPrefs;
    /**
     * Holds the banner. It is hidden with View.GONE when any subscription or purchase flag is set.
     */
    private FrameLayout adContainer;

    /**
     * Null until loadAd runs from the runnable posted in onCreate, which is why onPause, onResume
     * and onDestroy check it first.
     */
    private AdView adView;
    /**
     * Set by the pause, info, edit and row handlers, and cleared only by startCountdown. While it
     * is true, the next tick cancels the countdown and onFinish returns early.
     */
    private boolean paused = false;

    /**
     * Set only by the row handlers. Along with paused, it stops onPause from scheduling an
     * automatic restart while the detail screen covers this one.
     */
    private boolean detailOpened = false;
    /**
     * Time for the next countdown. It starts at 10 seconds and is overwritten on every running
     * tick, so pressing continue after a pause resumes from the last shown value, not from 10
     * seconds.
     */
    private long remainingMillis = 10_000;
    /**
     * Replaced on each startCountdown call, which cancels the previous instance first so two never
     * tick at once.
     */
    private TickCountdown countdown;
    /**
     * True only between an onPause that cancelled a running countdown and the next onResume, which
     * clears it and restarts from remainingMillis.
     */
    private boolean restartOnResume = false;

    /**
     * Class-level storage for the day's content. The exercise and rest seconds are kept as strings
     * because they go straight into TextView.setText.
     */
    public static String sectionTitle, dayNumber, exerciseSeconds, restSeconds, ex1Title, ex2Title, ex3Title, ex4Title, ex5Title, ex6Title, ex7Title, ex8Title, ex9Title, ex10Title, ex11Title, ex12Title, ex13Title, ex14Title, ex15Title, ex1Desc, ex2Desc, ex3Desc, ex4Desc, ex5Desc, ex6Desc, ex7Desc, ex8Desc, ex9Desc, ex10Desc, ex11Desc, ex12Desc, ex13Desc, ex14Desc, ex15Desc,
            ex1Video, ex2Video, ex3Video, ex4Video, ex5Video, ex6Video, ex7Video, ex8Video, ex9Video, ex10Video, ex11Video, ex12Video, ex13Video, ex14Video, ex15Video,
            ex1Gif, ex2Gif, ex3Gif, ex4Gif, ex5Gif, ex6Gif, ex7Gif, ex8Gif, ex9Gif, ex10Gif, ex11Gif, ex12Gif, ex13Gif, ex14Gif, ex15Gif;

    /**
     * Resource ids for the header, the info dialog and the day text, all set in onCreate. levelRes
     * is assigned only when one of the three level flags is true; otherwise it keeps its earlier
     * value.
     */
    public static int titleRes, levelRes, descRes, imageRes, planesRes, coachRes, dayRes;


    /**
     * Computes the anchored adaptive banner width in dp. A width of 0 from the container, meaning
     * it is not yet measured or is GONE, falls back to the full screen width. For example, 1080 px
     * at density 2.625 gives (int)(1080 / 2.625) = 411 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Pixels divided by density gives dp, which is the unit the banner size call expects.
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if(adWidthPixels == 0){
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates, so 411.43 becomes 411.
        int adWidth = (int) (adWidthPixels / density);

        // The size is for the current orientation, which onCreate locks to portrait.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * All subscription and purchase flags live in this one private preference file.
     */
    private SharedPreferences getPrefs(){
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns false when the key has never been written, so a fresh install counts as
     * unsubscribed.
     */
    public boolean isSubsKeyTrue(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Same lookup, in the same file, as isSubsKeyTrue. onCreate uses it for the monthly, yearly
     * and lifetime keys.
     */
    public boolean isPurchaseKeyTrue(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Builds a new AdView on each call and clears the container before adding it, so a second call
     * replaces the banner instead of stacking another.
     */
    private void loadAd() {
        this.adView = new AdView(this );
        // The ad unit id is passed to the SDK exactly as written.
        this.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adContainer.removeAllViews();
        adContainer.addView(this.adView);

        // getAdSize reads adContainer's width, so this step only gets a measured width after
        // layout, which the post in onCreate arranges. The size is set before loadAd because the
        // request needs it.
        AdSize adSize = getAdSize();
        this.adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        this.adView.loadAd(adRequest);
    }

    /**
     * Finishes this screen and opens the plan list for the first true level flag, checked in the
     * order level1, level2, level3. level1 defaults to true, so with nothing saved Plan1Act opens.
     * If all three are stored false, no activity is started and the user just leaves this screen.
     */
    @Override
    public void onBackPressed() {
        // finish only schedules the close; the code below still runs and launches the plan
        // activity.
        finish();

        // Read fresh each time, so a level changed elsewhere while this screen was open decides
        // where back leads.
        planPrefs = getSharedPreferences("Plan01", Context.MODE_PRIVATE);
        boolean level1 = planPrefs.getBoolean("level1", true);

        boolean level2 = planPrefs.getBoolean("level2", false);

        boolean level3 = planPrefs.getBoolean("level3", false);

        Intent startNuevoAct;
        if (level1) {
            startNuevoAct = new Intent(this, Plan1Act.class);
            this.startActivity(startNuevoAct);

        } else if (level2) {
            startNuevoAct = new Intent(this, Plan4Act.class);
            this.startActivity(startNuevoAct);

        } else if (level3) {
            startNuevoAct = new Intent(this, Plan7Act.class);
            this.startActivity(startNuevoAct);

        }
    }

    /**
     * Builds the whole screen in order: ads first, then level and day content, the rows and their
     * handlers, the timer views and buttons, and finally the launch intent handed to onNewIntent.
     * No countdown starts here; the timer waits for the continue button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait lock, which also fixes the orientation that getAdSize sizes the banner for.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes);

        // Logs the Mobile Ads SDK version at debug level.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion callback is empty. The ad load later in this method is posted on its
            // own and does not wait for it.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Applies the test device list to all later ad requests. It runs before loadAd because
        // loadAd is only posted here and executes after onCreate returns.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = this.findViewById(R.id.ad_view_container);

        // Any one of the four keys being true hides the ads. All false, including keys never
        // written, shows them.
        if (isPurchaseKeyTrue(SubsActivity.PREF_SUB_MONTHLY) || isPurchaseKeyTrue(SubsActivity.PREF_SUB_YEARLY) ||
                isPurchaseKeyTrue(SubsActivity.PREF_SUB_LIFETIME)|| isSubsKeyTrue(SubsActivity.PREF_SUB_ACTIVE)){
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting runs loadAd after the container's layout pass, so getAdSize can read a measured
        // width. When the container is GONE its width stays 0 and the screen width is used.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });


        // level1 defaults to true and the other two to false, so with nothing saved the first
        // branch below is taken.
        planPrefs = getSharedPreferences("Plan01", Context.MODE_PRIVATE);
        boolean level1 = planPrefs.getBoolean("level1", true);

        boolean level2 = planPrefs.getBoolean("level2", false);

        boolean level3 = planPrefs.getBoolean("level3", false);

        // Equipment flags choose which exercise set fills the fifteen slots. equip1 defaults to
        // true, so with nothing saved the first set is used.
        boolean equip1 = planPrefs.getBoolean("equip1", true);
        boolean equip2 = planPrefs.getBoolean("equip2", false);

        // The level picks the label and the seconds strings. For example, level1 false and level2
        // true gives "40" seconds of exercise and "60" of rest. If no flag is true, the static
        // values from an earlier onCreate remain.
        if (level1) {
            levelRes = R.string.levelFacil;
            exerciseSeconds = "35";
            restSeconds = "65";

        } else if (level2) {
            levelRes = R.string.levelMedio;
            exerciseSeconds = "40";
            restSeconds = "60";

        } else if (level3) {
            levelRes = R.string.levelDificil;
            exerciseSeconds = "45";
            restSeconds = "55";

        }

        // Fixed day content for this screen, the same for every level and equipment choice.
        dayNumber = "3";
        dayRes = R.string.dia3;
        titleRes = R.string.Lower_Body;
        imageRes = R.drawable.quarotia_05;
        planesRes = R.string.planes_01;
        coachRes = R.string.planes_01_coach;
        descRes = R.string.Desc_PorMusculo_25;


        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);
        ((TextView) findViewById(R.id.textDia)).setText(dayNumber);



        // Each slot takes a title, description, image string and video string. Slot order matters
        // because the text, image, seconds and row handlers below read ex1 to ex15 by position.
        if (equip1) {
            sectionTitle = getResources().getString(R.string.sinEquipo);

            ex1Title = getResources().getString(R.string.z04);
            ex1Desc = getResources().getString(R.string.Desc_z04);
            ex1Gif = ExerciseImages.exerciseImage04;
            ex1Video = StringConstants.exerciseVideo04;

            ex2Title = getResources().getString(R.string.z05);
            ex2Desc = getResources().getString(R.string.Desc_z05);
            ex2Gif = ExerciseImages.exerciseImage05;
            ex2Video = StringConstants.exerciseVideo05;

            ex3Title = getResources().getString(R.string.z06);
            ex3Desc = getResources().getString(R.string.Desc_z06);
            ex3Gif = ExerciseImages.exerciseImage06;
            ex3Video = StringConstants.exerciseVideo06;

            ex4Title = getResources().getString(R.string.z08);
            ex4Desc = getResources().getString(R.string.Desc_z08);
            ex4Gif = ExerciseImages.exerciseImage08;
            ex4Video = StringConstants.exerciseVideo08;

            ex5Title = getResources().getString(R.string.z09);
            ex5Desc = getResources().getString(R.string.Desc_z09);
            ex5Gif = ExerciseImages.exerciseImage09;
            ex5Video = StringConstants.exerciseVideo09;

            ex6Title = getResources().getString(R.string.z10);
            ex6Desc = getResources().getString(R.string.Desc_z10);
            ex6Gif = ExerciseImages.exerciseImage10;
            ex6Video = StringConstants.exerciseVideo10;

            ex7Title = getResources().getString(R.string.z12);
            ex7Desc = getResources().getString(R.string.Desc_z12);
            ex7Gif = ExerciseImages.exerciseImage12;
            ex7Video = StringConstants.exerciseVideo12;

            ex8Title = getResources().getString(R.string.z13);
            ex8Desc = getResources().getString(R.string.Desc_z13);
            ex8Gif = ExerciseImages.exerciseImage13;
            ex8Video = StringConstants.exerciseVideo13;

            ex9Title = getResources().getString(R.string.z14);
            ex9Desc = getResources().getString(R.string.Desc_z14);
            ex9Gif = ExerciseImages.exerciseImage14;
            ex9Video = StringConstants.exerciseVideo14;

            ex10Title = getResources().getString(R.string.z15);
            ex10Desc = getResources().getString(R.string.Desc_z15);
            ex10Gif = ExerciseImages.exerciseImage15;
            ex10Video = StringConstants.exerciseVideo15;

            ex11Title = getResources().getString(R.string.z16);
            ex11Desc = getResources().getString(R.string.Desc_z16);
            ex11Gif = ExerciseImages.exerciseImage16;
            ex11Video = StringConstants.exerciseVideo16;

            ex12Title = getResources().getString(R.string.z20);
            ex12Desc = getResources().getString(R.string.Desc_z20);
            ex12Gif = ExerciseImages.exerciseImage20;
            ex12Video = StringConstants.exerciseVideo20;

            ex13Title = getResources().getString(R.string.z33);
            ex13Desc = getResources().getString(R.string.Desc_z33);
            ex13Gif = ExerciseImages.exerciseImage33;
            ex13Video = StringConstants.exerciseVideo33;

            ex14Title = getResources().getString(R.string.z39);
            ex14Desc = getResources().getString(R.string.Desc_z39);
            ex14Gif = ExerciseImages.exerciseImage39;
            ex14Video = StringConstants.exerciseVideo39;

            ex15Title = getResources().getString(R.string.z45);
            ex15Desc = getResources().getString(R.string.Desc_z45);
            ex15Gif = ExerciseImages.exerciseImage45;
            ex15Video = StringConstants.exerciseVideo45;

        } else if (equip2) {
            // Used only when equip1 is false and equip2 is true. In this set, each slot's title
            // and description read the same string resource. If neither flag is true, the ex
            // fields keep whatever an earlier onCreate left.
            sectionTitle = getResources().getString(R.string.bandas);

            ex1Title = getResources().getString(R.string.bandas_05);
            ex1Desc = getResources().getString(R.string.bandas_05);
            ex1Gif = ExerciseImages.resistanceBandImage05;
            ex1Video = StringConstants.resistanceBandVideo05;

            ex2Title = getResources().getString(R.string.bandas_01);
            ex2Desc = getResources().getString(R.string.bandas_01);
            ex2Gif = ExerciseImages.resistanceBandImage01;
            ex2Video = StringConstants.resistanceBandVideo01;

            ex3Title = getResources().getString(R.string.bandas_32);
            ex3Desc = getResources().getString(R.string.bandas_32);
            ex3Gif = ExerciseImages.resistanceBandImage32;
            ex3Video = StringConstants.resistanceBandVideo32;

            ex4Title = getResources().getString(R.string.bandas_30);
            ex4Desc = getResources().getString(R.string.bandas_30);
            ex4Gif = ExerciseImages.resistanceBandImage30;
            ex4Video = StringConstants.resistanceBandVideo30;

            ex5Title = getResources().getString(R.string.bandas_28);
            ex5Desc = getResources().getString(R.string.bandas_28);
            ex5Gif = ExerciseImages.resistanceBandImage28;
            ex5Video = StringConstants.resistanceBandVideo28;

            ex6Title = getResources().getString(R.string.bandas_27);
            ex6Desc = getResources().getString(R.string.bandas_27);
            ex6Gif = ExerciseImages.resistanceBandImage27;
            ex6Video = StringConstants.resistanceBandVideo27;

            ex7Title = getResources().getString(R.string.bandas_24);
            ex7Desc = getResources().getString(R.string.bandas_24);
            ex7Gif = ExerciseImages.resistanceBandImage24;
            ex7Video = StringConstants.resistanceBandVideo24;

            ex8Title = getResources().getString(R.string.bandas_23);
            ex8Desc = getResources().getString(R.string.bandas_23);
            ex8Gif = ExerciseImages.resistanceBandImage23;
            ex8Video = StringConstants.resistanceBandVideo23;

            ex9Title = getResources().getString(R.string.bandas_01);
            ex9Desc = getResources().getString(R.string.bandas_01);
            ex9Gif = ExerciseImages.resistanceBandImage01;
            ex9Video = StringConstants.resistanceBandVideo01;

            ex10Title = getResources().getString(R.string.bandas_05);
            ex10Desc = getResources().getString(R.string.bandas_05);
            ex10Gif = ExerciseImages.resistanceBandImage05;
            ex10Video = StringConstants.resistanceBandVideo05;

            ex11Title = getResources().getString(R.string.bandas_06);
            ex11Desc = getResources().getString(R.string.bandas_06);
            ex11Gif = ExerciseImages.resistanceBandImage06;
            ex11Video = StringConstants.resistanceBandVideo06;

            ex12Title = getResources().getString(R.string.bandas_09);
            ex12Desc = getResources().getString(R.string.bandas_09);
            ex12Gif = ExerciseImages.resistanceBandImage09;
            ex12Video = StringConstants.resistanceBandVideo09;

            ex13Title = getResources().getString(R.string.bandas_10);
            ex13Desc = getResources().getString(R.string.bandas_10);
            ex13Gif = ExerciseImages.resistanceBandImage10;
            ex13Video = StringConstants.resistanceBandVideo10;

            ex14Title = getResources().getString(R.string.bandas_15);
            ex14Desc = getResources().getString(R.string.bandas_15);
            ex14Gif = ExerciseImages.resistanceBandImage15;
            ex14Video = StringConstants.resistanceBandVideo15;

            ex15Title = getResources().getString(R.string.bandas_18);
            ex15Desc = getResources().getString(R.string.bandas_18);
            ex15Gif = ExerciseImages.resistanceBandImage18;
            ex15Video = StringConstants.resistanceBandVideo18;
        }


        ((TextView) findViewById(R.id.text01)).setText(ex1Title);
        ((TextView) findViewById(R.id.text02)).setText(ex2Title);
        ((TextView) findViewById(R.id.text03)).setText(ex3Title);
        ((TextView) findViewById(R.id.text04)).setText(ex4Title);
        ((TextView) findViewById(R.id.text05)).setText(ex5Title);
        ((TextView) findViewById(R.id.text06)).setText(ex6Title);
        ((TextView) findViewById(R.id.text07)).setText(ex7Title);
        ((TextView) findViewById(R.id.text08)).setText(ex8Title);
        ((TextView) findViewById(R.id.text09)).setText(ex9Title);
        ((TextView) findViewById(R.id.text10)).setText(ex10Title);
        ((TextView) findViewById(R.id.text11)).setText(ex11Title);
        ((TextView) findViewById(R.id.text12)).setText(ex12Title);
        ((TextView) findViewById(R.id.text13)).setText(ex13Title);
        ((TextView) findViewById(R.id.text14)).setText(ex14Title);
        ((TextView) findViewById(R.id.text15)).setText(ex15Title);

        // Glide loads each slot's image string into its GifImageView asynchronously, and the
        // request is tied to this activity's lifecycle.
        GifImageView mImageGif01 = findViewById(R.id.gif01);
        Glide.with(this).load(ex1Gif)
                .into(mImageGif01);
        GifImageView mImageGif02 = findViewById(R.id.gif02);
        Glide.with(this).load(ex2Gif)
                .into(mImageGif02);
        GifImageView mImageGif03 = findViewById(R.id.gif03);
        Glide.with(this).load(ex3Gif).into(mImageGif03);
        GifImageView mImageGif04 = findViewById(R.id.gif04);
        Glide.with(this).load(ex4Gif)
                .into(mImageGif04);
        GifImageView mImageGif05 = findViewById(R.id.gif05);
        Glide.with(this).load( ex5Gif)
                .into(mImageGif05);
        GifImageView mImageGif06 = findViewById(R.id.gif06);
        Glide.with(this).load(ex6Gif)
                .into(mImageGif06);
        GifImageView mImageGif07 = findViewById(R.id.gif07);
        Glide.with(this).load(ex7Gif)
                .into(mImageGif07);
        GifImageView mImageGif08 = findViewById(R.id.gif08);
        Glide.with(this).load(ex8Gif)
                .into(mImageGif08);
        GifImageView mImageGif09 = findViewById(R.id.gif09);
        Glide.with(this).load(ex9Gif)
                .into(mImageGif09);
        GifImageView mImageGif10 = findViewById(R.id.gif10);
        Glide.with(this).load(ex10Gif)
                .into(mImageGif10);
        GifImageView mImageGif11 = findViewById(R.id.gif11);
        Glide.with(this).load(ex11Gif)
                .into(mImageGif11);
        GifImageView mImageGif12 = findViewById(R.id.gif12);
        Glide.with(this).load(ex12Gif)
                .into(mImageGif12);
        GifImageView mImageGif13 = findViewById(R.id.gif13);
        Glide.with(this).load(ex13Gif)
                .into(mImageGif13);
        GifImageView mImageGif14 = findViewById(R.id.gif14);
        Glide.with(this).load(ex14Gif)
                .into(mImageGif14);
        GifImageView mImageGif15 = findViewById(R.id.gif15);
        Glide.with(this).load(ex15Gif)
                .into(mImageGif15);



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


        // The row containers, in the same order as slots 1 to 15. Each one gets a handler that
        // opens the detail screen for its slot.
        final LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01) ;
        final LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02) ;
        final LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03) ;
        final LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04) ;
        final LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05) ;
        final LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06) ;
        final LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07) ;
        final LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08) ;
        final LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09) ;
        final LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10) ;
        final LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11) ;
        final LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12) ;
        final LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13) ;
        final LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14) ;
        final LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15) ;


        // Every row handler sets both flags before starting DetailActCls. That makes a running
        // countdown cancel itself on its next tick and keeps onPause from scheduling a restart, so
        // the countdown resumes only when continue is pressed.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                // The extras carry the slot's title, description, image string and video string
                // under the keys "titulo", "desc", "gif" and "video".
                Intent intent = new Intent(Dia09ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", ex1Title);
                intent.putExtra("desc", ex1Desc);
                intent.putExtra("gif", ex1Gif);
                intent.putExtra("video", ex1Video);
                startActivity(intent);

            }
        });


        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia09ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", ex2Title);
                intent.putExtra("desc", ex2Desc);
                intent.putExtra("gif", ex2Gif);
                intent.putExtra("video", ex2Video);
                startActivity(intent);

            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia09ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", ex3Title);
                intent.putExtra("desc", ex3Desc);
                intent.putExtra("gif", ex3Gif);
                intent.putExtra("video", ex3Video);
                startActivity(intent);

            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia09ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", ex4Title);
                intent.putExtra("desc", ex4Desc);
                intent.putExtra("gif", ex4Gif);
                intent.putExtra("video", ex4Video);
                startActivity(intent);

            }
        });


        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia09ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", ex5Title);
                intent.putExtra("desc", ex5Desc);
                intent.putExtra("gif", ex5Gif);
                intent.putExtra("video", ex5Video);
                startActivity(intent);

            }
        });


        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia09ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", ex6Title);
                intent.putExtra("desc", ex6Desc);
                intent.putExtra("gif", ex6Gif);
                intent.putExtra("video", ex6Video);
                startActivity(intent);

            }
        });


        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia09ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", ex7Title);
                intent.putExtra("desc", ex7Desc);
                intent.putExtra("gif", ex7Gif);
                intent.putExtra("video", ex7Video);
                startActivity(intent);

            }
        });


        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia09ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", ex8Title);
                intent.putExtra("desc", ex8Desc);
                intent.putExtra("gif", ex8Gif);
                intent.putExtra("video", ex8Video);
                startActivity(intent);

            }
        });


        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia09ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", ex9Title);
                intent.putExtra("desc", ex9Desc);
                intent.putExtra("gif", ex9Gif);
                intent.putExtra("video", ex9Video);
                startActivity(intent);

            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia09ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", ex10Title);
                intent.putExtra("desc", ex10Desc);
                intent.putExtra("gif", ex10Gif);
                intent.putExtra("video", ex10Video);
                startActivity(intent);

            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia09ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", ex11Title);
                intent.putExtra("desc", ex11Desc);
                intent.putExtra("gif", ex11Gif);
                intent.putExtra("video", ex11Video);
                startActivity(intent);

            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia09ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", ex12Title);
                intent.putExtra("desc", ex12Desc);
                intent.putExtra("gif", ex12Gif);
                intent.putExtra("video", ex12Video);
                startActivity(intent);

            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia09ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", ex13Title);
                intent.putExtra("desc", ex13Desc);
                intent.putExtra("gif", ex13Gif);
                intent.putExtra("video", ex13Video);
                startActivity(intent);

            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia09ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", ex14Title);
                intent.putExtra("desc", ex14Desc);
                intent.putExtra("gif", ex14Gif);
                intent.putExtra("video", ex14Video);
                startActivity(intent);

            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia09ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", ex15Title);
                intent.putExtra("desc", ex15Desc);
                intent.putExtra("gif", ex15Gif);
                intent.putExtra("video", ex15Video);
                startActivity(intent);

            }
        });


        // The bar is updated only by the countdown's onTick and onFinish.
        progressBar = findViewById(R.id.progressBar);

        // Rotated 180 degrees, so the filled part is drawn from the opposite edge and shrinks that
        // way as progress falls toward 0.
        progressBar.setRotation(180);

        // TextView that displays time left
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // Shows the start prompt until the first running tick sets the label to an empty string.
        timerLabel.setText(R.string.start);
        // Initialised with this activity before any click handler or countdown can call speak.
        speech = new TextToSpeaker();
        speech.init(this);

        // Close goes through onBackPressed, so it gets the same level-based navigation as the back
        // key.
        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A MenuDialog is built with this activity on each press; the reference is not kept.
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuDialog menuDialog = new MenuDialog(Dia09ActTime.this);
            }
        });


        // Sets paused but leaves detailOpened false. Because paused is true, onPause does not
        // cancel or mark a restart, and the countdown stops on its next tick instead.
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                Intent editar = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(editar);
            }
        });

        // Assigned after the handlers that read it are registered, but before any of them can run,
        // since clicks are only delivered once onCreate has returned.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Sets paused, so a running countdown stops on its next tick, then builds InfoDialog,
        // whose constructor shows it.
        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                InfoDialog infoDialog = new InfoDialog(Dia09ActTime.this);
            }
        });

        // startCountdown clears both flags and continues from remainingMillis. Pressing it while a
        // countdown runs restarts from the last tick's value.
        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCountdown();
            }
        });

        // The pause handler does not cancel the countdown itself. It only sets the flag, and the
        // next tick calls cancel.
        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The sn_pause string is spoken before the flag is set, and only when "voz" is
                // true or absent.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String message = getResources().getString(R.string.sn_pause);
                    speech.speak(message);
                }

                paused = true;


            }
        });


        // Passes the launch intent to onNewIntent once, after every view and handler is set up.
        Intent intent = getIntent();
        onNewIntent(intent);


    }

    /**
     * Destroys the banner and cancels the countdown, so no tick or onFinish reaches views of a
     * destroyed activity.
     */
    @Override
    public void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }

        if (countdown != null) countdown.cancel();
        super.onDestroy();
    }

    /**
     * Pauses the banner while the screen is hidden.
     */
    @Override
    public void onPause() {
        if (this.adView != null) {
            this.adView.pause();

        }

        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || detailOpened)) {
            // remainingMillis keeps the last tick's value, so onResume restarts close to where the
            // timer was.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Restarts only when onPause cancelled a running countdown. When returning from the detail
     * screen, pause, edit or info, the flag is false and the timer stays stopped.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            // Cleared before startCountdown so a later onResume without a new cancellation does
            // not restart again.
            restartOnResume = false;
            startCountdown();
        }
        if (this.adView != null) {
            this.adView.resume();

        }

    }

    /**
     * Inner class whose constructor alone builds, fills and shows the day's info dialog. It reads
     * the statics that the latest onCreate wrote.
     */
    public class InfoDialog {
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            // No title bar, so only the layout's content appears.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so the back key dismisses the dialog as well as the OK button does.
            dialog.setCancelable(true);
            // A transparent window background leaves only the layout's own drawing visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full screen width, with height wrapped to the content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // The animation style is set on the window attributes before show, so the opening uses
            // it.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Anchored to the bottom of the screen. The fields filled next show the day, plan,
            // title, description, exercise seconds and rest seconds held in the statics.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textDia)).setText(dayNumber);
            ((TextView) dialog.findViewById(R.id.textPlanes)).setText(planesRes);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);

            // OK only dismisses; nothing else in the activity changes.
            Button boton = dialog.findViewById(R.id.buttonOk);
            boton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Shown last, after every window setting and text is in place.
            dialog.show();

        }

    }

    /**
     * Clears both flags, cancels any previous countdown, builds a new one from remainingMillis
     * with 100 as the tick interval, starts it, then speaks the start2 string when "voz" is on.
     */
    private void startCountdown() {
        // Clearing both flags here is what lets onTick and onFinish act again after any pause,
        // info, edit or detail visit.
        this.paused = false;
        this.detailOpened = false;

        // Cancelling first means repeated continue presses leave only one countdown running.
        if (countdown != null) countdown.cancel();
        // Example trace from 10,000 ms: a tick at 7,450 ms shows "7", sets progress to 74 and
        // stores 7,450 as remainingMillis.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // A flag set after the last tick still blocks the alert, speech and navigation.
                if (paused || detailOpened) return;
                // The alert is played when "pito" is true or absent, before the spoken title.
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());

                }

                if (defaultPrefs.getBoolean("voz", true)) {
                    // The first slot's title is spoken whatever slot the user last viewed.
                    String message = ex1Title;
                    speech.speak(message);

                }


                // Set to 0 because the last running tick usually leaves a small nonzero value.
                progressBar.setProgress(0);
                // ActFrags is the next screen after the countdown ends.
                Intent resumen = new Intent(Dia09ActTime.this, ActFrags.class);
                startActivity(resumen);
                // Passing 0 for both animations makes the switch to ActFrags instant.
                overridePendingTransition(0, 0);
                // finishAffinity finishes this activity and those below it in the task with the
                // same affinity, so back from ActFrags does not return here.
                finishAffinity();


            }

            // Each tick either cancels, when a flag is set, or refreshes the text, bar and saved
            // time.
            @Override
            public void onTick(long millisUntilFinished) {
                // Si pausado o detalle abierto, cancelar contador
                if (paused || detailOpened) {
                    // paused and detailOpened are read here and in onFinish, so a pause takes
                    // effect on the next tick, up to 100 ms later. On that tick cancel() is called
                    // and remainingMillis keeps the value of the last running tick.
                    cancel();
                } else {
                    // Colocar tiempo restante en TextView
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Clears the start prompt once counting is shown.
                    timerLabel.setText("");

                    // Tenths of a second: 7,450 ms gives 74.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);

                    // Saved only on running ticks, so a continue or an onResume restart resumes
                    // from the last value that was shown.
                    remainingMillis = millisUntilFinished;
                }
            }
        };
        // Started before the start prompt is requested.
        countdown.start();

        // The start2 prompt is spoken only when "voz" is true or absent.
        if (defaultPrefs.getBoolean("voz", true)) {
            String message = getResources().getString(R.string.start2);
            speech.speak(message);

        }

    }

}
