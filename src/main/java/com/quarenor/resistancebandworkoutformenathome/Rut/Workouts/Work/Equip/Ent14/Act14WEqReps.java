/*
 * Shows one fixed routine of fifteen resistance-band exercises and lets the user tick each one
 * off, with the rep count and rest time taken from the stored duration and level choices. onCreate
 * reads the "Workout" preferences into static fields, fills the header, exercise titles, GIFs and
 * rep labels, and wires each row to a detail screen. Each check box reports to checkAllCompleted,
 * which opens FinalDialog once all fifteen are ticked. FinalDialog assigns the confetti view and
 * drawable fields before it calls playConfetti, so that order must hold. A banner ad is loaded
 * after the first layout pass, hidden for subscribers, and paused, resumed and destroyed with the
 * activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent14;

import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.StringConstants;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Activity for the equipment routine in reps mode. Its routine, rep, rest and exercise values are
 * static, so they belong to the class rather than to one screen instance; onCreate and both inner
 * dialogs read them, and each onCreate overwrites them.
 */
public class Act14WEqReps extends AppCompatActivity {


    /* Banner ad */
    private AdView adView;
    /**
     * Holder for the banner. It is looked up in onCreate before the posted loadAd runs, and
     * getAdSize reads its measured width, so it must be assigned before either is used.
     */
    private FrameLayout adContainer;

    /**
     * Works out an anchored adaptive banner size from the container's width in density-independent
     * pixels, for the current orientation. It relies on adContainer being set; loadAd calls it
     * only after adding the new AdView.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // The container's width in physical pixels. It reads 0 until the view has been measured,
        // which is why loadAd is posted to the container rather than called directly.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // Fallback to the full display width so the size request never gets a width of 0.
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp, and the int cast drops the fraction. Example: 1080 px at density
        // 2.75 gives 392.7, which becomes 392.
        int adWidth = (int) (adWidthPixels / density);

        // The SDK returns a banner height suited to that dp width; the result must be set on the
        // AdView before loadAd is called.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a fresh AdView, puts it in the container as the only child, sizes it, then requests
     * an ad. It runs from the Runnable posted in onCreate whether the container was made visible
     * or gone. It stores the view in adView so the lifecycle methods can reach it.
     */
    private void loadAd() {
        // Ad unit identifier given to the AdView. Each banner request made here is billed and
        // reported under this unit.
        String unit_id = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        // Create a new ad view.
        adView = new AdView(this);
        adView.setAdUnitId(unit_id);
        // Replace ad container with new ad view.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Start loading the ad in the background.
        AdSize adSize = getAdSize();
        // An AdView needs both an ad unit id and a size before loadAd; without them the request
        // cannot be made.
        adView.setAdSize(adSize);
        // Default request with no extra targeting; test-device settings come from the
        // RequestConfiguration set in onCreate.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    /**
     * Releases the banner's resources before the activity itself is torn down.
     */
    @Override
    public void onDestroy() {
        // adView stays null if the activity is destroyed before the posted loadAd has run, so the
        // guard avoids a null dereference.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner while the screen is not in front; the same null guard covers the time
     * before loadAd runs.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the banner after the superclass resume, the reverse of the order used in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Handle on the "Workout" preference file, set in onCreate and read only there for the
     * duration and level flags.
     */
    SharedPreferences prefs;

    /* Dynamics Strings */
    public static int routineDescRes, levelRes;
    /**
     * Resource ids for the routine header. These and the description and level ids below are
     * shared by FinalDialog and InfoDialog, which read them when they are built, not when onCreate
     * ran.
     */
    public static int routineTitleRes, coachRes, routineImageRes;

    /**
     * Reps per exercise and rest seconds, stored as text because they go straight into TextViews.
     * They stay unchanged, or null on a first run, when no matching duration and level pair is
     * stored.
     */
    public static String repsCount, restTime;
    /**
     * Display names for exercises 1 to 15, filled from string resources in onCreate and passed to
     * the detail screen on a row tap.
     */
    public static String exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;
    /**
     * Per-exercise descriptions. onCreate fills each from the same string resource as the matching
     * title, so both carry the same text.
     */
    public static String exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
    /**
     * GIF sources for each exercise, copied from ExerciseImages and handed both to Glide and to
     * the detail screen.
     */
    public static String exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05, exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;
    /**
     * Video values for each exercise, copied from StringConstants and passed on only through the
     * detail-screen intent under the key "video".
     */
    public static String exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05, exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;

    /* Create Check */
    CircleCheckBox circleCheckBox1, circleCheckBox2, circleCheckBox3, circleCheckBox4, circleCheckBox5, circleCheckBox6, circleCheckBox7, circleCheckBox8, circleCheckBox9, circleCheckBox10, circleCheckBox11, circleCheckBox12, circleCheckBox13, circleCheckBox14, circleCheckBox15;

    /**
     * Unticks all fifteen boxes, used by the "Do it again" button in FinalDialog. The boxes must
     * already have been looked up in onCreate. Once they are all false, any later
     * checkAllCompleted call finds the condition unmet, so the final dialog cannot reopen from
     * this reset.
     */
    public void resetChecks() {
        circleCheckBox1.setChecked(false);
        circleCheckBox2.setChecked(false);
        circleCheckBox3.setChecked(false);
        circleCheckBox4.setChecked(false);
        circleCheckBox5.setChecked(false);
        circleCheckBox6.setChecked(false);
        circleCheckBox7.setChecked(false);
        circleCheckBox8.setChecked(false);
        circleCheckBox9.setChecked(false);
        circleCheckBox10.setChecked(false);
        circleCheckBox11.setChecked(false);
        circleCheckBox12.setChecked(false);
        circleCheckBox13.setChecked(false);
        circleCheckBox14.setChecked(false);
        circleCheckBox15.setChecked(false);
    }

    /**
     * Opens the subscription preference file "MyPrf2023_1" in mode 0, which is
     * Context.MODE_PRIVATE.
     */
    private SharedPreferences getPrefs() {
        return this.getSharedPreferences(
                "MyPrf2023_1", 0);
    }

    /**
     * Reads a boolean flag from getPrefs, with false when the key is absent.
     */
    public boolean isPrefSet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Works exactly as isPrefSet: same file, same lookup and same false default. onCreate uses it
     * for the monthly, yearly and lifetime flags.
     */
    public boolean isPremiumPref(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Confetti view inside the final dialog. It stays null until FinalDialog's constructor looks
     * it up, so playConfetti must not run before then.
     */
    KonfettiView confettiView = null;
    /**
     * Logo-based confetti shape, created in FinalDialog and shared by both confetti bursts.
     */
    Shape.DrawableShape confettiDrawable = null;

    /**
     * Launches a burst on the final dialog's confetti view, using the confetti fields FinalDialog
     * sets just before calling this.
     */
    public void playConfetti() {
        // Emits 100 particles a second for 5 seconds, about 500 pieces in all.
        EmitterConfig emitter = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // The burst starts at angle 90 but spreads 360 degrees, so pieces fly in every direction.
        // Shapes are squares, circles and the logo, and speeds run from 0 to 15. The start
        // position is anywhere along the top edge, from relative (0,0) to (1,0).
        Party party = new PartyFactory(emitter).angle(90)
                .spread(360)
                .shapes(Arrays.asList(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiDrawable}))
                .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build();


        // Starting the party needs confettiView to be non-null, so this method only works once a
        // FinalDialog has been built.
        confettiView.start(party);
    }

    /**
     * Called from every check box listener. It opens the final dialog only when all fifteen boxes
     * are checked at once. Unticking and re-ticking any box after that opens a new dialog again,
     * because nothing records that one was already shown.
     */
    public void checkAllCompleted() {
        if (circleCheckBox1.isChecked() && circleCheckBox2.isChecked() && circleCheckBox3.isChecked() && circleCheckBox4.isChecked()
                && circleCheckBox5.isChecked() && circleCheckBox6.isChecked() && circleCheckBox7.isChecked() && circleCheckBox8.isChecked()
                && circleCheckBox9.isChecked() && circleCheckBox10.isChecked() && circleCheckBox11.isChecked() && circleCheckBox12.isChecked()
                && circleCheckBox13.isChecked() && circleCheckBox14.isChecked() && circleCheckBox15.isChecked()) {


            // FinalDialog builds and shows its dialog inside its constructor, so only creating it
            // matters and the reference is never used.
            FinalDialog showPopup = new FinalDialog(Act14WEqReps.this);

        }
    }

    // BAck Clic
    @Override
    public void onBackPressed() {
        // Closes this screen and opens the workout tab list in its place, instead of returning to
        // whatever screen was below in the back stack. The close button takes the same route.
        finish();
        startActivity(new Intent(this, WokoutsActTabs.class));
    }

    /**
     * Sets up the whole screen in order: orientation and layout, ads, rep and rest values from
     * preferences, header, exercise rows and listeners, then check boxes. Views are looked up
     * after setContentView, and the header and rep labels rely on the preference block having run
     * first.
     */
    @SuppressLint({"SourceLockedOrientationActivity"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* Orientation Screen */
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        /* Banner ad setup */
        setContentView(R.layout.activity_clase_reps);

        // Logs the Mobile Ads SDK version under the tag "MyActivity"; it has no effect on
        // behaviour.
        Log.d("MyActivity",
                "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the Mobile Ads SDK. The completion callback is empty, so nothing here waits for
        // initialization before the banner request.
        MobileAds.initialize(this,
                new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(
                            com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                    }
                });

        // Marks the listed device id as a test device, so ad requests from that device get test
        // ads.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();

        // Applies the test-device configuration globally for the SDK before the banner request is
        // posted below.
        MobileAds.setRequestConfiguration(configuration);
        // Must be looked up before the posted loadAd runs, because both loadAd and getAdSize read
        // this field.
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the three plan flags, or the active flag, hides the ad holder. With none set,
        // for example on a fresh install where every lookup defaults to false, the banner stays
        // visible.
        if (isPremiumPref(SubsActivity.PREF_SUB_MONTHLY) ||
                isPremiumPref(SubsActivity.PREF_SUB_YEARLY) ||
                isPremiumPref(SubsActivity.PREF_SUB_LIFETIME)
                || isPrefSet(SubsActivity.PREF_SUB_ACTIVE)) {
            // GONE also removes the holder from layout, so it takes no space.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting puts loadAd after the container's layout pass, so getAdSize can read a real
        // width instead of 0. It is posted whatever the visibility chosen above.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        /* Get workout settings from preferences */
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is wrapped in a one-element array; only index 0 is ever read here. Missing
        // keys default to false.
        boolean[] b15 = new boolean[]{prefs.getBoolean("15min", false)};
        boolean[] b20 = new boolean[]{prefs.getBoolean("20min", false)};
        boolean[] b25 = new boolean[]{prefs.getBoolean("25min", false)};
        boolean[] bL1 = new boolean[]{prefs.getBoolean("level1", false)};
        boolean[] bL2 = new boolean[]{prefs.getBoolean("level2", false)};
        boolean[] bL3 = new boolean[]{prefs.getBoolean("level3", false)};

        // Duration is checked in order 15, 20 then 25 minutes, and the first true flag wins.
        // Within it, level 1, 2 then 3 sets the reps and rest. If no duration flag is set, the
        // description id keeps its previous static value. If a duration is set but no level, the
        // level id, reps and rest keep theirs.
        if (b15[0]) {
            // The description resource for the 15-minute choice; the header and both dialogs show
            // it.
            routineDescRes = R.string.Desc_PorMusculo_15;
            if (bL1[0]) {
                levelRes = R.string.levelFacil;
                // 15 minutes at level 1 means 10 reps with 40 seconds of rest; each harder level
                // adds 5 reps and takes 5 seconds off the rest.
                repsCount = "10";
                restTime = "40";
            } else if (bL2[0]) {
                levelRes = R.string.levelMedio;
                repsCount = "15";
                restTime = "35";
            } else if (bL3[0]) {
                levelRes = R.string.levelDificil;
                repsCount = "20";
                restTime = "30";
            }
        } else if (b20[0]) {
            // 20-minute choice; its reps start at 15 for level 1.
            routineDescRes = R.string.Desc_PorMusculo_20;
            if (bL1[0]) {
                levelRes = R.string.levelFacil;
                repsCount = "15";
                restTime = "50";
            } else if (bL2[0]) {
                // Example: 20 minutes at level 2 gives reps "20" and rest "45". The reps go on
                // every exercise row, and both values show in InfoDialog.
                levelRes = R.string.levelMedio;
                repsCount = "20";
                restTime = "45";
            } else if (bL3[0]) {
                levelRes = R.string.levelDificil;
                repsCount = "25";
                restTime = "40";
            }
        } else if (b25[0]) {
            // 25-minute choice; reps match the 20-minute table but rest is 15 seconds longer at
            // each level.
            routineDescRes = R.string.Desc_PorMusculo_25;
            if (bL1[0]) {
                levelRes = R.string.levelFacil;
                repsCount = "15";
                restTime = "65";
            } else if (bL2[0]) {
                levelRes = R.string.levelMedio;
                repsCount = "20";
                restTime = "60";
            } else if (bL3[0]) {
                levelRes = R.string.levelDificil;
                repsCount = "25";
                restTime = "55";
            }
        }


       /*
       Routine header resources
       */
        routineImageRes = R.drawable.bandas_20;
        // Header values are fixed for this routine. FinalDialog and InfoDialog read them again
        // from these static fields.
        routineTitleRes = R.string.clases_14;
        coachRes = R.string.coach_workout;

        // The header views depend on the ids above and on the description and level ids chosen in
        // the preference block.
        ImageView imageStExt = findViewById(R.id.image);
        imageStExt.setImageResource(routineImageRes);


        TextView tituloEx = findViewById(R.id.titulo);
        tituloEx.setText(routineTitleRes);

        TextView levelEx = findViewById(R.id.desc);
        levelEx.setText(routineDescRes);

        TextView levelTitle = findViewById(R.id.level);
        // setText with a resource id needs a valid string id, so levelRes must have been set by a
        // matching duration and level pair on this or an earlier run.
        levelTitle.setText(levelRes);


        //Exercises
        exerciseTitle01 = getResources().getString(R.string.bandas_01);  // bandas_ 01
        // The description is loaded from the same resource as the title, so the detail screen gets
        // the same text twice.
        exerciseDesc01 = getResources().getString(R.string.bandas_01);
        // The GIF source for row 1 is used twice: by Glide below and by the row's click intent.
        exerciseGif01 = ExerciseImages.resistanceBandImage01;
        // The video value is not shown on this screen; it only travels to the detail screen.
        exerciseVideo01 = StringConstants.resistanceBandVideo01;

        exerciseTitle02 = getResources().getString(R.string.bandas_02);  // bandas_ 02
        exerciseDesc02 = getResources().getString(R.string.bandas_02);
        exerciseGif02 = ExerciseImages.resistanceBandImage02;
        exerciseVideo02 = StringConstants.resistanceBandVideo02;

        exerciseTitle03 = getResources().getString(R.string.bandas_03);  // bandas_ 03
        exerciseDesc03 = getResources().getString(R.string.bandas_03);
        exerciseGif03 = ExerciseImages.resistanceBandImage03;
        exerciseVideo03 =  StringConstants.resistanceBandVideo03;

        exerciseTitle04 = getResources().getString(R.string.bandas_04);  // bandas_ 04
        exerciseDesc04 = getResources().getString(R.string.bandas_04);
         exerciseGif04 = ExerciseImages.resistanceBandImage04;
        exerciseVideo04 =      StringConstants.resistanceBandVideo04;

        exerciseTitle05 = getResources().getString(R.string.bandas_05);  // bandas_ 05
        exerciseDesc05 = getResources().getString(R.string.bandas_05);
         exerciseGif05 = ExerciseImages.resistanceBandImage05;
        exerciseVideo05 =      StringConstants.resistanceBandVideo05;

        exerciseTitle06 = getResources().getString(R.string.bandas_06);  // bandas_ 06
        exerciseDesc06 = getResources().getString(R.string.bandas_06);
        exerciseGif06 = ExerciseImages.resistanceBandImage06;
        exerciseVideo06 =      StringConstants.resistanceBandVideo06;

        exerciseTitle07 = getResources().getString(R.string.bandas_07);  // bandas_07
        exerciseDesc07 = getResources().getString(R.string.bandas_07);
        exerciseGif07 = ExerciseImages.resistanceBandImage07;
        exerciseVideo07 =      StringConstants.resistanceBandVideo07;

        exerciseTitle08 = getResources().getString(R.string.bandas_08);  // bandas_ 08
        exerciseDesc08 = getResources().getString(R.string.bandas_08);
         exerciseGif08 = ExerciseImages.resistanceBandImage08;
        exerciseVideo08 =      StringConstants.resistanceBandVideo08;

        exerciseTitle09 = getResources().getString(R.string.bandas_09);  // bandas_ 09
        exerciseDesc09 = getResources().getString(R.string.bandas_09);
        exerciseGif09 = ExerciseImages.resistanceBandImage09;
        exerciseVideo09 =      StringConstants.resistanceBandVideo09;

        exerciseTitle10 = getResources().getString(R.string.bandas_10);  // bandas_ 10
        exerciseDesc10 = getResources().getString(R.string.bandas_10);
        exerciseGif10 = ExerciseImages.resistanceBandImage10;
        exerciseVideo10 =      StringConstants.resistanceBandVideo10;

        exerciseTitle11 = getResources().getString(R.string.bandas_11);  //bandas_ 11
        exerciseDesc11 = getResources().getString(R.string.bandas_11);
        exerciseGif11 = ExerciseImages.resistanceBandImage11;
        exerciseVideo11 =      StringConstants.resistanceBandVideo11;

        exerciseTitle12 = getResources().getString(R.string.bandas_12);  //bandas_ 12
        exerciseDesc12 = getResources().getString(R.string.bandas_12);
        exerciseGif12 = ExerciseImages.resistanceBandImage12;
        exerciseVideo12 =      StringConstants.resistanceBandVideo12;

        exerciseTitle13 = getResources().getString(R.string.bandas_13);  //bandas_ 13
        exerciseDesc13 = getResources().getString(R.string.bandas_13);
         exerciseGif13 = ExerciseImages.resistanceBandImage13;
        exerciseVideo13 =      StringConstants.resistanceBandVideo13;

        exerciseTitle14 = getResources().getString(R.string.bandas_14);  //bandas_ 14
        exerciseDesc14 = getResources().getString(R.string.bandas_14);
         exerciseGif14 = ExerciseImages.resistanceBandImage14;
        exerciseVideo14 =      StringConstants.resistanceBandVideo14;

        exerciseTitle15 = getResources().getString(R.string.bandas_15);  //bandas_ 15
        exerciseDesc15 = getResources().getString(R.string.bandas_15);
         exerciseGif15 = ExerciseImages.resistanceBandImage15;
        exerciseVideo15 =      StringConstants.resistanceBandVideo15;



        // Row titles, ids text01 to text15, are filled in the same order as exerciseTitle01 to
        // exerciseTitle15, so row n always shows exercise n.
        TextView texView01 = findViewById(R.id.text01);
        texView01.setText(exerciseTitle01);

        TextView texView02 = findViewById(R.id.text02);
        texView02.setText(exerciseTitle02);

        TextView texView03 = findViewById(R.id.text03);
        texView03.setText(exerciseTitle03);

        TextView texView04 = findViewById(R.id.text04);
        texView04.setText(exerciseTitle04);

        TextView texView05 = findViewById(R.id.text05);
        texView05.setText(exerciseTitle05);

        TextView texView06 = findViewById(R.id.text06);
        texView06.setText(exerciseTitle06);

        TextView texView07 = findViewById(R.id.text07);
        texView07.setText(exerciseTitle07);

        TextView texView08 = findViewById(R.id.text08);
        texView08.setText(exerciseTitle08);

        TextView texView09 = findViewById(R.id.text09);
        texView09.setText(exerciseTitle09);

        TextView texView10 = findViewById(R.id.text10);
        texView10.setText(exerciseTitle10);

        TextView texView11 = findViewById(R.id.text11);
        texView11.setText(exerciseTitle11);

        TextView texView12 = findViewById(R.id.text12);
        texView12.setText(exerciseTitle12);

        TextView texView13 = findViewById(R.id.text13);
        texView13.setText(exerciseTitle13);

        TextView texView14 = findViewById(R.id.text14);
        texView14.setText(exerciseTitle14);

        TextView texView15 = findViewById(R.id.text15);
        texView15.setText(exerciseTitle15);


        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads the GIF source asynchronously into the view and ties the request to this
        // activity's lifecycle. The same call repeats for each of the fifteen views.
        com.bumptech.glide.Glide.with(this).load(exerciseGif01).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif02).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif03).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif04).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif05).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif06).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif07).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exerciseGif08).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exerciseGif09).into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exerciseGif10).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exerciseGif11).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exerciseGif12).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exerciseGif13).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exerciseGif14).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(gif15);



        /* Reps per exercise */
        TextView textRepEx01 = findViewById(R.id.reps01);
        // Every row shows the same rep count; nothing here varies reps from one exercise to
        // another.
        textRepEx01.setText(repsCount);

        TextView textRepEx02 = findViewById(R.id.reps02);
        textRepEx02.setText(repsCount);

        TextView textRepEx03 = findViewById(R.id.reps03);
        textRepEx03.setText(repsCount);

        TextView textRepEx04 = findViewById(R.id.reps04);
        textRepEx04.setText(repsCount);

        TextView textRepEx05 = findViewById(R.id.reps05);
        textRepEx05.setText(repsCount);

        TextView textRepEx06 = findViewById(R.id.reps06);
        textRepEx06.setText(repsCount);

        TextView textRepEx07 = findViewById(R.id.reps07);
        textRepEx07.setText(repsCount);

        TextView textRepEx08 = findViewById(R.id.reps08);
        textRepEx08.setText(repsCount);

        TextView textRepEx09 = findViewById(R.id.reps09);
        textRepEx09.setText(repsCount);

        TextView textRepEx10 = findViewById(R.id.reps10);
        textRepEx10.setText(repsCount);

        TextView textRepEx11 = findViewById(R.id.reps11);
        textRepEx11.setText(repsCount);

        TextView textRepEx12 = findViewById(R.id.reps12);
        textRepEx12.setText(repsCount);

        TextView textRepEx13 = findViewById(R.id.reps13);
        textRepEx13.setText(repsCount);

        TextView textRepEx14 = findViewById(R.id.reps14);
        textRepEx14.setText(repsCount);

        TextView textRepEx15 = findViewById(R.id.reps15);
        textRepEx15.setText(repsCount);



        /* Layouts click*/
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // Each row layout is clickable and opens the detail screen for its own exercise number.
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


        // The fifteen row listeners are the same except for the exercise number they read.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends four string extras, "titulo", "desc", "gif" and "video", to DetailActCls.
                // The values are read from the static fields when tapped, so they reflect the
                // latest onCreate.
                Intent intent = new Intent(Act14WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle01);
                intent.putExtra("desc", exerciseDesc01);
                intent.putExtra("gif", exerciseGif01);
                intent.putExtra("video", exerciseVideo01);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act14WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle02);
                intent.putExtra("desc", exerciseDesc02);
                intent.putExtra("gif", exerciseGif02);
                intent.putExtra("video", exerciseVideo02);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act14WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle03);
                intent.putExtra("desc", exerciseDesc03);
                intent.putExtra("gif", exerciseGif03);
                intent.putExtra("video", exerciseVideo03);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act14WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle04);
                intent.putExtra("desc", exerciseDesc04);
                intent.putExtra("gif", exerciseGif04);
                intent.putExtra("video", exerciseVideo04);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act14WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle05);
                intent.putExtra("desc", exerciseDesc05);
                intent.putExtra("gif", exerciseGif05);
                intent.putExtra("video", exerciseVideo05);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act14WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle06);
                intent.putExtra("desc", exerciseDesc06);
                intent.putExtra("gif", exerciseGif06);
                intent.putExtra("video", exerciseVideo06);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act14WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle07);
                intent.putExtra("desc", exerciseDesc07);
                intent.putExtra("gif", exerciseGif07);
                intent.putExtra("video", exerciseVideo07);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act14WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle08);
                intent.putExtra("desc", exerciseDesc08);
                intent.putExtra("gif", exerciseGif08);
                intent.putExtra("video", exerciseVideo08);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act14WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle09);
                intent.putExtra("desc", exerciseDesc09);
                intent.putExtra("gif", exerciseGif09);
                intent.putExtra("video", exerciseVideo09);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act14WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act14WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act14WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act14WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act14WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act14WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });
        //end listener layout

        // close button
        ImageView butExit = findViewById(R.id.buttonClose);
        // The close icon goes through onBackPressed, so it also finishes this screen and opens the
        // workout tab list.
        butExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // button menu
        ImageView butMenu = findViewById(R.id.buttonMenu);
        butMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MenuDialog is given this activity as its context; only constructing it is
                // needed, and the reference is not kept.
                menu.MenuDialog showMenu = new menu.MenuDialog(Act14WEqReps.this);
            }
        });

        // button Information
        ImageView butInfo = findViewById(R.id.buttonInfo);
        butInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the routine info sheet, which shows the current rep and rest values from
                // the static fields.
                InfoDialog showPopup = new InfoDialog(Act14WEqReps.this);
            }
        });

        /* Check boxes */

        onNewIntent(getIntent());

        // The check boxes are assigned to fields here, after every other view. resetChecks and
        // checkAllCompleted depend on all fifteen being non-null.
        circleCheckBox1 = findViewById(R.id.circle_check_box1);
        circleCheckBox2 = findViewById(R.id.circle_check_box2);
        circleCheckBox3 = findViewById(R.id.circle_check_box3);
        circleCheckBox4 = findViewById(R.id.circle_check_box4);
        circleCheckBox5 = findViewById(R.id.circle_check_box5);
        circleCheckBox6 = findViewById(R.id.circle_check_box6);
        circleCheckBox7 = findViewById(R.id.circle_check_box7);
        circleCheckBox8 = findViewById(R.id.circle_check_box8);
        circleCheckBox9 = findViewById(R.id.circle_check_box9);
        circleCheckBox10 = findViewById(R.id.circle_check_box10);
        circleCheckBox11 = findViewById(R.id.circle_check_box11);
        circleCheckBox12 = findViewById(R.id.circle_check_box12);
        circleCheckBox13 = findViewById(R.id.circle_check_box13);
        circleCheckBox14 = findViewById(R.id.circle_check_box14);
        circleCheckBox15 = findViewById(R.id.circle_check_box15);

        // All fifteen listeners ignore the new checked value and call checkAllCompleted, which
        // re-reads every box's state.
        circleCheckBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        circleCheckBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        circleCheckBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        circleCheckBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        circleCheckBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        circleCheckBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        circleCheckBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        circleCheckBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        circleCheckBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        circleCheckBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        circleCheckBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        circleCheckBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        circleCheckBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        circleCheckBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        circleCheckBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });


    }

    /*  DIALOG */
    public class FinalDialog {
        /**
         * Builds, fills and shows the bottom-sheet completion dialog in one go. It also sets the
         * activity's confettiView and confettiDrawable fields before calling playConfetti, which
         * depends on them. Each call makes a new Dialog; earlier ones are not tracked.
         */
        FinalDialog(final Context context) {


            final Dialog dialog = new Dialog(context);
            // The title feature must be requested before setContentView, or the dialog would
            // throw.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background and corners show
            // instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);

            // After setContentView, the window is stretched to full width and wrapped to content
            // height, then pinned to the bottom below, so it shows as a bottom sheet.
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Sets the enter and exit animation style through the window's attributes, before show
            // is called.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // texts
            TextView textTittle = dialog.findViewById(R.id.tTittle);
            // Both texts come from the static header ids, so they match the routine header on the
            // main screen.
            textTittle.setText(routineTitleRes);

            TextView textDesc = dialog.findViewById(R.id.tDesc);
            textDesc.setText(routineDescRes);

            //img trofeo
            ImageView imageTrofeo = dialog.findViewById(R.id.trofeo);
            // The trophy image starts the "breath" animation as soon as the dialog is built.
            Animation starAn = AnimationUtils.loadAnimation(context, R.anim.breath);
            imageTrofeo.startAnimation(starAn);

            // exit button
            Button buttonExit = dialog.findViewById(R.id.buttonSalir);
            // Dismisses without changing the check boxes, so all stay ticked.
            buttonExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Stretching button
            Button bStretching = dialog.findViewById(R.id.buttonStretching);
            bStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the cool-down screen from the dialog's context. The dialog itself is
                    // not dismissed here.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            // Do it Again button
            Button bDoItAgain = dialog.findViewById(R.id.DoItAgain);
            bDoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unticks every box before closing, so the routine can be done again from the
                    // start.
                    resetChecks();
                    dialog.dismiss();
                }
            });

            //share button
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Builds a plain-text send intent whose text is the app link string resource.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    String url = context.getResources().getString(R.string.url_App);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, url);
                    sendIntent.setType("text/plain");

                    // Wraps the intent in a system chooser titled "Share with", so the user picks
                    // the target app each time.
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));

                }
            });


            // confetti init
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // Turns the logo drawable into a confetti shape; the second argument keeps the
            // drawable's own colours, so they are not tinted. It must be set before playConfetti,
            // which puts it in its shape list.
            confettiDrawable = new Shape.DrawableShape(drawable, true);

            // Found inside the dialog's layout and stored on the activity, which lets playConfetti
            // reach it.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // 50 particles a second for 5 seconds, so each tap gives about 250 pieces.
            EmitterConfig emitter = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            // The tap burst aims at angle 270 with a 90-degree spread and speeds of 1 to 5. Each
            // piece lives for 2000 ms. Pieces are thin rectangles (0.2 height ratio) and the logo,
            // released along the top edge from relative (0,0) to (1,0).
            final Party party = new PartyFactory(emitter).angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiDrawable)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap on the confetti area starts the prepared party again; it is built once and
            // reused.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });

            // Starts the opening burst right away, once both confetti fields have just been set
            // above.
            playConfetti();


            // Showing comes last, after every view, listener and animation is set up.
            dialog.show();


        }
    }

    /**
     * Builds and shows a bottom-sheet summary of the routine, with the same window setup as
     * FinalDialog. It shows the current header text and the rep and rest values chosen in
     * onCreate.
     */
    public class InfoDialog {
        InfoDialog(final Context context) {


            // New dialog on each call; the title feature is requested before the content view, as
            // Dialog requires.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // texts
            TextView textTittle = dialog.findViewById(R.id.textRutina);
            // Title and description ids are the static ones set in onCreate, so they match the
            // main header.
            textTittle.setText(routineTitleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(routineDescRes);

            //Reps time display
            TextView textEx = dialog.findViewById(R.id.textTimeEx);
            // Shows the rep count in the field used for exercise time, because this screen counts
            // reps; the title below is set to match.
            textEx.setText(repsCount);

            TextView textRest = dialog.findViewById(R.id.textTimeRest);
            // Rest time in seconds from the duration and level table, for example "45" for 20
            // minutes at level 2.
            textRest.setText(restTime);

            /*Title time & reps */
            TextView titleEx = dialog.findViewById(R.id.tittle_time_reps);
            // The title is set to the reps hint, so the value above reads as a rep count, not a
            // duration.
            titleEx.setText(R.string.hint_reps);


            // Coach Img
            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);
            // Fixed coach image for reps-based routines.
            imgCoach.setImageResource(R.drawable.ic_coach_reps);

            // exit button
            Button buttonExit = dialog.findViewById(R.id.buttonOk);
            // The OK button only closes the sheet; no state in the activity changes.
            buttonExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Shown last, after every text, image and listener has been set.
            dialog.show();


        }
    }
}
