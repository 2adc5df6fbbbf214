/*
 * Shows one fixed 15-exercise mixed resistance-band workout with a banner ad, a duration and level
 * setup read from preferences, and a finishing celebration. onCreate picks the description, level
 * label, exercise time and rest time from flags in the "Workout" preferences. It then fills public
 * static fields with each exercise's title, description, gif and video and binds them into fifteen
 * rows that open DetailActCls when tapped. Each of the fifteen CircleCheckBoxes calls
 * checkAllSelected on change, and once all are ticked a FinalDialog appears; it stores the
 * confetti view and logo shape in fields that showConfetti then reads. The banner is built after
 * layout through a posted runnable, and the lifecycle overrides pass pause, resume and destroy on
 * to it once it exists.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent03;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

//========================= ACT MIX ENT03 REPS ============================//

public class Act03WMixReps extends AppCompatActivity {

    /**
     * Stays null until a FinalDialog is built, which assigns the view from the dialog layout;
     * showConfetti dereferences it, so it may only be called after that assignment.
     */
    KonfettiView confettiView = null;
    /**
     * Logo drawable used as an extra confetti particle shape by both the automatic burst in
     * showConfetti and the tap-triggered party in FinalDialog; it is set in the FinalDialog
     * constructor just before either is used.
     */
    Shape.DrawableShape logoShape = null;

    /**
     * Holds the "Workout" preference file that onCreate reads the duration and level flags from;
     * it is a different file from the one getWorkoutPrefs opens for subscription flags.
     */
    SharedPreferences workoutPrefs;
    /**
     * Container found in onCreate; its visibility is set from the subscription flags and its
     * measured width feeds getAdSize.
     */
    private FrameLayout adContainer;
    /**
     * Null until loadBannerAd runs from the runnable posted in onCreate, which is why onPause,
     * onResume and onDestroy check it before use.
     */
    private AdView adView;

    /**
     * These sixty public static fields hold four strings per exercise row (title, description, gif
     * source, video) for rows 1 to 15. Being static, they outlive any single instance and are
     * overwritten on every onCreate. Row N's click listener reads the Nth group at click time and
     * Glide reads the gif field while onCreate runs.
     */
    public static String exerciseTitle1;
    public static String exerciseDesc1;
    public static String exerciseGif1;
    public static String exerciseVideo1;
    public static String exerciseTitle2;
    public static String exerciseDesc2;
    public static String exerciseGif2;
    public static String exerciseVideo2;
    public static String exerciseTitle3;
    public static String exerciseDesc3;
    public static String exerciseGif3;
    public static String exerciseVideo3;
    public static String exerciseTitle4;
    public static String exerciseDesc4;
    public static String exerciseGif4;
    public static String exerciseVideo4;
    public static String exerciseTitle5;
    public static String exerciseDesc5;
    public static String exerciseGif5;
    public static String exerciseVideo5;
    public static String exerciseTitle6;
    public static String exerciseDesc6;
    public static String exerciseGif6;
    public static String exerciseVideo6;
    public static String exerciseTitle7;
    public static String exerciseDesc7;
    public static String exerciseGif7;
    public static String exerciseVideo7;
    public static String exerciseTitle8;
    public static String exerciseDesc8;
    public static String exerciseGif8;
    public static String exerciseVideo8;
    public static String exerciseTitle9;
    public static String exerciseDesc9;
    public static String exerciseGif9;
    public static String exerciseVideo9;
    public static String exerciseTitle10;
    public static String exerciseDesc10;
    public static String exerciseGif10;
    public static String exerciseVideo10;
    public static String exerciseTitle11;
    public static String exerciseDesc11;
    public static String exerciseGif11;
    public static String exerciseVideo11;
    public static String exerciseTitle12;
    public static String exerciseDesc12;
    public static String exerciseGif12;
    public static String exerciseVideo12;
    public static String exerciseTitle13;
    public static String exerciseDesc13;
    public static String exerciseGif13;
    public static String exerciseVideo13;
    public static String exerciseTitle14;
    public static String exerciseDesc14;
    public static String exerciseGif14;
    public static String exerciseVideo14;
    public static String exerciseTitle15;
    public static String exerciseDesc15;
    public static String exerciseGif15;
    public static String exerciseVideo15;

    /**
     * Both are strings because they go straight into TextViews: exerciseTime fills every reps row
     * and the info dialog, restTime only the info dialog. They are set only when a duration flag
     * and a level flag are both true; otherwise they keep their earlier static value.
     */
    public static String exerciseTime;
    public static String restTime;

    /**
     * String and drawable resource ids shared with InfoDialog and FinalDialog, which read
     * workoutTitleRes and workoutDescRes to fill their headers. workoutDescRes and levelRes are
     * only assigned inside the duration and level branches of onCreate.
     */
    public static int imageRes;
    public static int workoutTitleRes;
    public static int workoutDescRes;
    public static int coachRes;
    public static int levelRes;

    /**
     * One check box per exercise row. They are assigned near the end of onCreate, so resetChecks
     * and checkAllSelected dereference null if called earlier.
     */
    CircleCheckBox checkBox1;
    CircleCheckBox checkBox2;
    CircleCheckBox checkBox3;
    CircleCheckBox checkBox4;
    CircleCheckBox checkBox5;
    CircleCheckBox checkBox6;
    CircleCheckBox checkBox7;
    CircleCheckBox checkBox8;
    CircleCheckBox checkBox9;
    CircleCheckBox checkBox10;
    CircleCheckBox checkBox11;
    CircleCheckBox checkBox12;
    CircleCheckBox checkBox13;
    CircleCheckBox checkBox14;
    CircleCheckBox checkBox15;

    ///////////////BANNER//////////////////////////////////////////////////////////////////////////
    private AdSize getAdSize() {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // Converts the ad width from pixels to density-independent units, which the adaptive
        // banner API expects. The container's own width is preferred; before layout it reports 0,
        // and the full screen width is used instead. Example: 1080 px at density 2.625 gives 1080
        // / 2.625 = 411.43, truncated by the int cast to 411.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The float-to-int cast truncates rather than rounds, so the requested width never exceeds
        // the available space.
        int adWidth = (int) (adWidthPixels / density);
        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Opens the preference file that holds the subscription flags read by isUnlockFlag and
     * isAdFreeFlag. It is separate from the "Workout" file that holds the duration and level
     * choices.
     */
    private SharedPreferences getWorkoutPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Builds a fresh AdView each time and replaces whatever the container held, so a repeated call
     * leaves one banner in the container rather than stacking them. It must run after the
     * container is laid out for getAdSize to see a real width, which is why onCreate posts it to
     * the container rather than calling it directly.
     */
    private void loadBannerAd() {
        // Create the ad view.
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        // Clearing the container first keeps exactly one child view in it; the previous AdView is
        // dropped from the layout without a destroy call here.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // Step 4 - Set the adaptive ad size on the ad view.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        // Step 5 - Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Both flag readers look up the same preference store with the same false default, so a key
     * never written counts as not subscribed. onCreate hides the banner when any one of the four
     * subscription keys reads true.
     */
    public boolean isUnlockFlag(String key) {
        return getWorkoutPrefs().getBoolean(key, false);
    }
    public boolean isAdFreeFlag(String key) {
        return getWorkoutPrefs().getBoolean(key, false);
    }
    /**
     * The banner is destroyed before the activity's own teardown; the null check covers the case
     * where the posted loadBannerAd never ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The ad is paused before super.onPause, while onResume below resumes it only after
     * super.onResume, so the ad is active only while the activity is in the resumed state.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    ///////////////////Reset checks/////////////////////////////////////////////////////////////////
    public void resetChecks(){
        // Unticks all fifteen boxes so the workout can be repeated; FinalDialog's DoItAgain button
        // calls this before dismissing the dialog.
        checkBox1.setChecked(false);
        checkBox2.setChecked(false);
        checkBox3.setChecked(false);
        checkBox4.setChecked(false);
        checkBox5.setChecked(false);
        checkBox6.setChecked(false);
        checkBox7.setChecked(false);
        checkBox8.setChecked(false);
        checkBox9.setChecked(false);
        checkBox10.setChecked(false);
        checkBox11.setChecked(false);
        checkBox12.setChecked(false);
        checkBox13.setChecked(false);
        checkBox14.setChecked(false);
        checkBox15.setChecked(false);
    }
    ///////////////////Workout Finalizado///////////////////////////////////////////////////////////
    public void checkAllSelected() {
        // Called from every box's change listener; the chain of && stops at the first unticked
        // box, so the dialog appears only when all fifteen are ticked. Each time that condition
        // holds on a change, a new FinalDialog is built and shown, since creating it displays it.
        if ( checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked()
                && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked()
                && checkBox11.isChecked() && checkBox12.isChecked() && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {

            // Constructing the inner class is the whole action: its constructor builds, fills and
            // shows the dialog.
            new FinalDialog(Act03WMixReps.this);

        }
    }
    ////////////////BackPress///////////////////////////////////////////////////////////////////////
    @Override
    public void onBackPressed() {
        // Finishes this screen and opens the workout tabs explicitly instead of calling super, so
        // leaving always lands on WokoutsActTabs regardless of what was below in the back stack.
        // The close button routes through this method too.
        finish();
        startActivity(new Intent(Act03WMixReps.this, WokoutsActTabs.class));
    }
    ///////////////SHOW CONFETTI////////////////////////////////////////////////////////////////////
    public void showConfetti() {
        // Emits 100 particles per second for 5 seconds, about 500 in total. Reads confettiView and
        // logoShape, both of which are filled in by the FinalDialog constructor immediately before
        // it calls this method.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);

        // Confetti falling from the whole top edge of the view
        confettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(
                                Shape.Square.INSTANCE,
                                Shape.Circle.INSTANCE,
                                logoShape
                        ))
                        .colors(Arrays.asList(
                                0xfce18a,
                                0xff726d,
                                0xf4306d,
                                0xb48def
                        ))

                        .setSpeedBetween(0f, 15f)
                        .position(new Position.Relative(0.0, 0.0)
                                .between(new Position.Relative(1.0, 0.0)))
                        .build()
        );
    }

    ////////////////////////////////////ONCREATE///////////////////////////////////////////////////
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs in a fixed order: orientation and layout, ad SDK setup and banner, workout settings
        // from preferences, static exercise data, row binding, click handlers, then check boxes.
        // Views must exist after setContentView before any findViewById, and the static fields
        // must be filled before the TextViews and Glide loads read them.
        super.onCreate(savedInstanceState);
        //Configurada la orientación
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //Configurado el layout
        setContentView(R.layout.activity_clase_reps);
        ////////////// Código para AdMob ////////////////
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so nothing here waits on initialization; the banner
        // load is posted separately below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        // The request configuration is applied globally to the ads SDK, marking the listed device
        // id as a test device for every later ad request in the process.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds)
                .build();
        MobileAds.setRequestConfiguration(configuration);
        ////////////BANNER////////////////////////////////
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four subscription keys being true hides the banner; all four must be
        // false for it to show.
        if (isAdFreeFlag(SubsActivity.PREF_SUB_MONTHLY)||
                isAdFreeFlag(SubsActivity.PREF_SUB_YEARLY)||
                isAdFreeFlag(SubsActivity.PREF_SUB_LIFETIME)||
                isUnlockFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers the load until the container has been measured, so getAdSize can use its
        // real width rather than 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });
        //Recuperar datos de Configuración
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag is read with a false default, so a key that was never stored is treated as not
        // selected.
        boolean the15min [] = new boolean[] {workoutPrefs.getBoolean("15min", false)};
        boolean the20min [] = new boolean[] {workoutPrefs.getBoolean("20min", false)};
        boolean the25min [] = new boolean[] {workoutPrefs.getBoolean("25min", false)};

        boolean the1[] = new boolean[] {workoutPrefs.getBoolean("level1", false)};
        boolean the2[] = new boolean[] {workoutPrefs.getBoolean("level2", false)};
        boolean the3[] = new boolean[] {workoutPrefs.getBoolean("level3", false)};

        // The durations are tested in the order 15, 20, 25 and the levels in the order 1, 2, 3, so
        // if several flags are true the first match wins. Example: 20min and level2 true gives
        // Desc_PorMusculo_20, levelMedio, exerciseTime "20" and restTime "45". If no duration flag
        // is true, none of the four values is assigned and each keeps its previous static value.
        if (the15min[0]){workoutDescRes = R.string.Desc_PorMusculo_15;
            if (the1[0]) {
                levelRes = R.string.levelFacil;
                // Across all nine combinations, a higher level raises the exercise value by 5 and
                // lowers rest by 5 within the same duration; for example, 15min goes 10/40, 15/35,
                // 20/30.
                exerciseTime = "10";
                restTime = "40";
            } else if (the2[0]) {
                levelRes = R.string.levelMedio;
                exerciseTime = "15";
                restTime = "35";
            } else if (the3[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "20";
                restTime = "30";
            }
        } else if(the20min[0]){workoutDescRes = R.string.Desc_PorMusculo_20;
            if (the1[0]){
                levelRes = R.string.levelFacil;
                exerciseTime = "15";
                restTime = "50";
            } else if (the2[0]){
                levelRes = R.string.levelMedio;
                exerciseTime = "20";
                restTime = "45";
            } else if (the3[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "25";
                restTime = "40";
            }
        } else if(the25min[0]){workoutDescRes = R.string.Desc_PorMusculo_25;
            if (the1[0]){
                levelRes = R.string.levelFacil;
                exerciseTime = "15";
                restTime = "65";
            } else if (the2[0]){
                levelRes = R.string.levelMedio;
                exerciseTime = "20";
                restTime = "60";
            } else if (the3[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "25";
                restTime = "55";
            }
        }

        // These three values do not depend on the settings, so every launch shows the same header
        // image, title and coach label.
        imageRes = R.drawable.bandas_03;
        workoutTitleRes = R.string.clases_03;
        coachRes = R.string.coach_workout;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);
        TextView textView = findViewById(R.id.titulo);
        textView.setText(workoutTitleRes);
        TextView textView2 = findViewById(R.id.desc);
        // Displays whichever description id the branch above chose, or the value kept from an
        // earlier run if no duration flag was set.
        textView2.setText(workoutDescRes);
        TextView textView3 = findViewById(R.id.level);
        textView3.setText(levelRes);

        // Rows 1 to 7 take their title and description from separate string resources and their
        // media from ExerciseImages and StringConstants. The numeric suffixes pick which exercises
        // make up this workout.
        exerciseTitle1 = getResources().getString(R.string.z03);
        exerciseDesc1 = getResources().getString(R.string.Desc_z03);
        exerciseGif1 = ExerciseImages.exerciseImage03;
        exerciseVideo1 = StringConstants.exerciseVideo03;

        exerciseTitle2 = getResources().getString(R.string.z28);
        exerciseDesc2 = getResources().getString(R.string.Desc_z28);
        exerciseGif2 = ExerciseImages.exerciseImage28;
        exerciseVideo2 = StringConstants.exerciseVideo28;

        exerciseTitle3 = getResources().getString(R.string.z37);
        exerciseDesc3 = getResources().getString(R.string.Desc_z37);
        exerciseGif3 = ExerciseImages.exerciseImage37;
        exerciseVideo3 = StringConstants.exerciseVideo37;

        exerciseTitle4 = getResources().getString(R.string.z39);
        exerciseDesc4 = getResources().getString(R.string.Desc_z39);
        exerciseGif4 = ExerciseImages.exerciseImage39;
        exerciseVideo4 = StringConstants.exerciseVideo39;

        exerciseTitle5 = getResources().getString(R.string.z43);
        exerciseDesc5 = getResources().getString(R.string.Desc_z43);
        exerciseGif5 = ExerciseImages.exerciseImage43;
        exerciseVideo5 = StringConstants.exerciseVideo43;

        exerciseTitle6 = getResources().getString(R.string.z49);
        exerciseDesc6 = getResources().getString(R.string.Desc_z49);
        exerciseGif6 = ExerciseImages.exerciseImage49;
        exerciseVideo6 = StringConstants.exerciseVideo49;

        exerciseTitle7 = getResources().getString(R.string.z55);
        exerciseDesc7 = getResources().getString(R.string.Desc_z55);
        exerciseGif7 = ExerciseImages.exerciseImage55;
        exerciseVideo7 = StringConstants.exerciseVideo55;

        // Rows 8 to 15 use a single string resource for both the title and the description, and
        // the resistance-band image and video constants numbered 01 to 08.
        exerciseTitle8 = getResources().getString(R.string.bandas_01);
        exerciseDesc8 = getResources().getString(R.string.bandas_01);
        exerciseGif8 = ExerciseImages.resistanceBandImage01;
        exerciseVideo8 = StringConstants.resistanceBandVideo01;

        exerciseTitle9 = getResources().getString(R.string.bandas_02);
        exerciseDesc9 = getResources().getString(R.string.bandas_02);
        exerciseGif9 = ExerciseImages.resistanceBandImage02;
        exerciseVideo9 = StringConstants.resistanceBandVideo02;

        exerciseTitle10 = getResources().getString(R.string.bandas_03);
        exerciseDesc10 = getResources().getString(R.string.bandas_03);
        exerciseGif10 = ExerciseImages.resistanceBandImage03;
        exerciseVideo10 = StringConstants.resistanceBandVideo03;

        exerciseTitle11 = getResources().getString(R.string.bandas_04);
        exerciseDesc11 = getResources().getString(R.string.bandas_04);
        exerciseGif11 = ExerciseImages.resistanceBandImage04;
        exerciseVideo11 = StringConstants.resistanceBandVideo04;

        exerciseTitle12 = getResources().getString(R.string.bandas_05);
        exerciseDesc12 = getResources().getString(R.string.bandas_05);
        exerciseGif12 = ExerciseImages.resistanceBandImage05;
        exerciseVideo12 = StringConstants.resistanceBandVideo05;

        exerciseTitle13 = getResources().getString(R.string.bandas_06);
        exerciseDesc13 = getResources().getString(R.string.bandas_06);
        exerciseGif13 = ExerciseImages.resistanceBandImage06;
        exerciseVideo13 = StringConstants.resistanceBandVideo06;

        exerciseTitle14 = getResources().getString(R.string.bandas_07);
        exerciseDesc14 = getResources().getString(R.string.bandas_07);
        exerciseGif14 = ExerciseImages.resistanceBandImage07;
        exerciseVideo14 = StringConstants.resistanceBandVideo07;

        exerciseTitle15 = getResources().getString(R.string.bandas_08);
        exerciseDesc15 = getResources().getString(R.string.bandas_08);
        exerciseGif15 = ExerciseImages.resistanceBandImage08;
        exerciseVideo15 = StringConstants.resistanceBandVideo08;

        // Each row's title view gets the matching static title; the row numbers in the view ids
        // line up with the field suffixes.
        TextView textView01 = findViewById(R.id.text01);
        textView01.setText(exerciseTitle1);
        TextView textView02 = findViewById(R.id.text02);
        textView02.setText(exerciseTitle2);
        TextView textView03 = findViewById(R.id.text03);
        textView03.setText(exerciseTitle3);
        TextView textView04 = findViewById(R.id.text04);
        textView04.setText(exerciseTitle4);
        TextView textView05 = findViewById(R.id.text05);
        textView05.setText(exerciseTitle5);
        TextView textView06 = findViewById(R.id.text06);
        textView06.setText(exerciseTitle6);
        TextView textView07 = findViewById(R.id.text07);
        textView07.setText(exerciseTitle7);
        TextView textView08 = findViewById(R.id.text08);
        textView08.setText(exerciseTitle8);
        TextView textView09 = findViewById(R.id.text09);
        textView09.setText(exerciseTitle9);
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

        // Glide is bound to this activity, so these loads follow its lifecycle. Each row's gif
        // field, filled above, is the source passed to load.
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        Glide.with(Act03WMixReps.this)
                .load(exerciseGif1)
                .into(gifImageView01);
        GifImageView gifImageView02 = findViewById(R.id.gif02);
        Glide.with(Act03WMixReps.this)
                .load(exerciseGif2)
                .into(gifImageView02);
        GifImageView gifImageView03 = findViewById(R.id.gif03);
        Glide.with(Act03WMixReps.this)
                .load(exerciseGif3)
                .into(gifImageView03);
        GifImageView gifImageView04 = findViewById(R.id.gif04);
        Glide.with(Act03WMixReps.this)
                .load(exerciseGif4)
                .into(gifImageView04);
        GifImageView gifImageView05 = findViewById(R.id.gif05);
        Glide.with(Act03WMixReps.this)
                .load(exerciseGif5)
                .into(gifImageView05);
        GifImageView gifImageView06 = findViewById(R.id.gif06);
        Glide.with(Act03WMixReps.this)
                .load(exerciseGif6)
                .into(gifImageView06);
        GifImageView gifImageView07 = findViewById(R.id.gif07);
        Glide.with(Act03WMixReps.this)
                .load(exerciseGif7)
                .into(gifImageView07);
        GifImageView gifImageView08 = findViewById(R.id.gif08);
        Glide.with(Act03WMixReps.this)
                .load(exerciseGif8)
                .into(gifImageView08);
        GifImageView gifImageView09 = findViewById(R.id.gif09);
        Glide.with(Act03WMixReps.this)
                .load(exerciseGif9)
                .into(gifImageView09);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(Act03WMixReps.this)
                .load(exerciseGif10)
                .into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(Act03WMixReps.this)
                .load(exerciseGif11)
                .into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(Act03WMixReps.this)
                .load(exerciseGif12)
                .into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(Act03WMixReps.this)
                .load(exerciseGif13)
                .into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(Act03WMixReps.this)
                .load(exerciseGif14)
                .into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(Act03WMixReps.this)
                .load(exerciseGif15)
                .into(gifImageView15);

        // Every reps view shows the same exerciseTime value chosen from the settings, so all
        // fifteen rows display one shared number.
        TextView repsTextView01 = findViewById(R.id.reps01);
        repsTextView01.setText(exerciseTime);
        TextView repsTextView02 = findViewById(R.id.reps02);
        repsTextView02.setText(exerciseTime);
        TextView repsTextView03 = findViewById(R.id.reps03);
        repsTextView03.setText(exerciseTime);
        TextView repsTextView04 = findViewById(R.id.reps04);
        repsTextView04.setText(exerciseTime);
        TextView repsTextView05 = findViewById(R.id.reps05);
        repsTextView05.setText(exerciseTime);
        TextView repsTextView06 = findViewById(R.id.reps06);
        repsTextView06.setText(exerciseTime);
        TextView repsTextView07 = findViewById(R.id.reps07);
        repsTextView07.setText(exerciseTime);
        TextView repsTextView08 = findViewById(R.id.reps08);
        repsTextView08.setText(exerciseTime);
        TextView repsTextView09 = findViewById(R.id.reps09);
        repsTextView09.setText(exerciseTime);
        TextView repsTextView10 = findViewById(R.id.reps10);
        repsTextView10.setText(exerciseTime);
        TextView repsTextView11 = findViewById(R.id.reps11);
        repsTextView11.setText(exerciseTime);
        TextView repsTextView12 = findViewById(R.id.reps12);
        repsTextView12.setText(exerciseTime);
        TextView repsTextView13 = findViewById(R.id.reps13);
        repsTextView13.setText(exerciseTime);
        TextView repsTextView14 = findViewById(R.id.reps14);
        repsTextView14.setText(exerciseTime);
        TextView repsTextView15 = findViewById(R.id.reps15);
        repsTextView15.setText(exerciseTime);

        ImageView buttonClose=findViewById(R.id.buttonClose);
        ImageView buttonMenu=findViewById(R.id.buttonMenu);
        ImageView buttonInfo=findViewById(R.id.buttonInfo);

        // Tapping anywhere on a row's layout, not only its image or title, opens that exercise's
        // detail screen.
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

        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row's listener reads its four static fields when tapped, not when attached,
                // so it uses whatever values those fields hold at that moment. DetailActCls
                // receives the title, description, gif and video under the keys "titulo", "desc",
                // "gif" and "video".
                Intent myIntent = new Intent(Act03WMixReps.this,
                        DetailActCls.class);

                myIntent.putExtra("titulo", exerciseTitle1);
                myIntent.putExtra("desc", exerciseDesc1);
                myIntent.putExtra("gif", exerciseGif1);
                myIntent.putExtra("video", exerciseVideo1);

                startActivity(myIntent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Act03WMixReps.this,
                        DetailActCls.class);

                myIntent.putExtra("titulo", exerciseTitle2);
                myIntent.putExtra("desc", exerciseDesc2);
                myIntent.putExtra("gif", exerciseGif2);
                myIntent.putExtra("video", exerciseVideo2);

                startActivity(myIntent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Act03WMixReps.this,
                        DetailActCls.class);

                myIntent.putExtra("titulo", exerciseTitle3);
                myIntent.putExtra("desc", exerciseDesc3);
                myIntent.putExtra("gif", exerciseGif3);
                myIntent.putExtra("video", exerciseVideo3);

                startActivity(myIntent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Act03WMixReps.this,
                        DetailActCls.class);

                myIntent.putExtra("titulo", exerciseTitle4);
                myIntent.putExtra("desc", exerciseDesc4);
                myIntent.putExtra("gif", exerciseGif4);
                myIntent.putExtra("video", exerciseVideo4);

                startActivity(myIntent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Act03WMixReps.this,
                        DetailActCls.class);

                myIntent.putExtra("titulo", exerciseTitle5);
                myIntent.putExtra("desc", exerciseDesc5);
                myIntent.putExtra("gif", exerciseGif5);
                myIntent.putExtra("video", exerciseVideo5);

                startActivity(myIntent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Act03WMixReps.this,
                        DetailActCls.class);

                myIntent.putExtra("titulo", exerciseTitle6);
                myIntent.putExtra("desc", exerciseDesc6);
                myIntent.putExtra("gif", exerciseGif6);
                myIntent.putExtra("video", exerciseVideo6);

                startActivity(myIntent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Act03WMixReps.this,
                        DetailActCls.class);

                myIntent.putExtra("titulo", exerciseTitle7);
                myIntent.putExtra("desc", exerciseDesc7);
                myIntent.putExtra("gif", exerciseGif7);
                myIntent.putExtra("video", exerciseVideo7);

                startActivity(myIntent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Act03WMixReps.this,
                        DetailActCls.class);

                myIntent.putExtra("titulo", exerciseTitle8);
                myIntent.putExtra("desc", exerciseDesc8);
                myIntent.putExtra("gif", exerciseGif8);
                myIntent.putExtra("video", exerciseVideo8);

                startActivity(myIntent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Act03WMixReps.this,
                        DetailActCls.class);

                myIntent.putExtra("titulo", exerciseTitle9);
                myIntent.putExtra("desc", exerciseDesc9);
                myIntent.putExtra("gif", exerciseGif9);
                myIntent.putExtra("video", exerciseVideo9);

                startActivity(myIntent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Act03WMixReps.this,
                        DetailActCls.class);

                myIntent.putExtra("titulo", exerciseTitle10);
                myIntent.putExtra("desc", exerciseDesc10);
                myIntent.putExtra("gif", exerciseGif10);
                myIntent.putExtra("video", exerciseVideo10);

                startActivity(myIntent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Act03WMixReps.this,
                        DetailActCls.class);

                myIntent.putExtra("titulo", exerciseTitle11);
                myIntent.putExtra("desc", exerciseDesc11);
                myIntent.putExtra("gif", exerciseGif11);
                myIntent.putExtra("video", exerciseVideo11);

                startActivity(myIntent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Act03WMixReps.this,
                        DetailActCls.class);

                myIntent.putExtra("titulo", exerciseTitle12);
                myIntent.putExtra("desc", exerciseDesc12);
                myIntent.putExtra("gif", exerciseGif12);
                myIntent.putExtra("video", exerciseVideo12);

                startActivity(myIntent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Act03WMixReps.this,
                        DetailActCls.class);

                myIntent.putExtra("titulo", exerciseTitle13);
                myIntent.putExtra("desc", exerciseDesc13);
                myIntent.putExtra("gif", exerciseGif13);
                myIntent.putExtra("video", exerciseVideo13);

                startActivity(myIntent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Act03WMixReps.this,
                        DetailActCls.class);

                myIntent.putExtra("titulo", exerciseTitle14);
                myIntent.putExtra("desc", exerciseDesc14);
                myIntent.putExtra("gif", exerciseGif14);
                myIntent.putExtra("video", exerciseVideo14);

                startActivity(myIntent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Act03WMixReps.this,
                        DetailActCls.class);

                myIntent.putExtra("titulo", exerciseTitle15);
                myIntent.putExtra("desc", exerciseDesc15);
                myIntent.putExtra("gif", exerciseGif15);
                myIntent.putExtra("video", exerciseVideo15);

                startActivity(myIntent);
            }
        });

        // Delegates to onBackPressed so the close button and the system back action share the same
        // route to WokoutsActTabs.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with the dialogs below, constructing MenuDialog with this activity is the
                // whole call; no reference to it is kept.
                new MenuDialog(Act03WMixReps.this);
            }
        });
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds and shows the info sheet using the current title, description, exercise
                // time and rest time.
                new InfoDialog(Act03WMixReps.this);
            }
        });
//--------------------- WORKOUT CONFIG TERMINADO ------------------------------//
        onNewIntent(getIntent());
        // The check boxes are looked up only here, after all the row and button handlers are set,
        // so the box fields are non-null only once onCreate reaches this point.
        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBox2 = findViewById(R.id.circle_check_box2);
        checkBox3 = findViewById(R.id.circle_check_box3);
        checkBox4 = findViewById(R.id.circle_check_box4);
        checkBox5 = findViewById(R.id.circle_check_box5);
        checkBox6 = findViewById(R.id.circle_check_box6);
        checkBox7 = findViewById(R.id.circle_check_box7);
        checkBox8 = findViewById(R.id.circle_check_box8);
        checkBox9 = findViewById(R.id.circle_check_box9);
        checkBox10 = findViewById(R.id.circle_check_box10);
        checkBox11 = findViewById(R.id.circle_check_box11);
        checkBox12 = findViewById(R.id.circle_check_box12);
        checkBox13 = findViewById(R.id.circle_check_box13);
        checkBox14 = findViewById(R.id.circle_check_box14);
        checkBox15 = findViewById(R.id.circle_check_box15);

        // Every box, ticked or unticked, re-runs the all-ticked test; the isChecked argument is
        // ignored because checkAllSelected reads all fifteen boxes directly.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
    }

    //######################     INFO DIALOG      #############################################//
    public class InfoDialog {
        /**
         * Builds and shows a bottom-anchored, full-width sheet with the workout's title,
         * description, exercise time and rest time; creating the object is what shows it. The
         * title feature is removed before setContentView, because the window feature must be
         * requested before content is set.
         */
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The window background is transparent, so only the layout's own drawing shows, not the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // MATCH_PARENT width with WRAP_CONTENT height, together with bottom gravity below,
            // makes the dialog a full-width sheet sized to its content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Writing to the attributes object sets the enter and exit animation style for this
            // window.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina=dialog.findViewById(R.id.textRutina);
            textRutina.setText(workoutTitleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(workoutDescRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // The values shown are the static ones from onCreate, so the dialog matches the reps
            // shown in the rows.
            textTimeEx.setText(exerciseTime);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restTime);

            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            // This label and the coach icon are set in code, so the shared dialog_info layout
            // shows reps-specific text on this screen.
            tittle_time_reps.setText(R.string.hint_reps);

            ImageView ImgCoach=dialog.findViewById(R.id.ImgCoach);
            ImgCoach.setImageResource(R.drawable.ic_coach_reps);

            Button buttonOk=dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    ////////////////////////////////////////FINALIZAR///////////////////////////////////////////////////////////////////////////////////////////
    public class FinalDialog {
        /**
         * Builds and shows the completion sheet, sets the activity's logoShape and confettiView
         * fields, fires one confetti burst and lets taps on the confetti view fire more. The two
         * fields are assigned before showConfetti runs, because that method reads both. Setup
         * mirrors InfoDialog: no title, transparent background, full width, anchored to the
         * bottom.
         */
        FinalDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tTittle=dialog.findViewById(R.id.tTittle);
            tTittle.setText(workoutTitleRes);

            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(workoutDescRes);

            ImageView img=dialog.findViewById(R.id.trofeo);
            // The trophy image starts its looping breath animation as soon as the dialog is built.
            Animation myanimation = AnimationUtils.loadAnimation(context, R.anim.breath);
            img.startAnimation(myanimation);

            Button buttonSalir=dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Opens the cool-down screen over this one; the dialog stays open and this activity is
            // not finished, so returning goes back to the completed workout.
            Button buttonStretching=dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });
            Button DoItAgain=dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unticks all boxes before dismissing, so the next time all fifteen are ticked
                    // another FinalDialog appears.
                    resetChecks();
                    dialog.dismiss();
                }
            });

            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the url_App text as plain text through the system chooser, so the user
                    // picks the target app; the chooser title is the literal "Share with".
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareContent = context.getResources().getString(R.string.url_App);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
                    context.startActivity(Intent.createChooser(sharingIntent, "Share with"));
                }
            });
            // The drawable becomes a particle shape; it is stored in the activity field so
            // showConfetti, called below, can include it.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            logoShape = new Shape.DrawableShape(drawable, true);
            // Overwrites the activity field with this dialog's view, so showConfetti draws into
            // the dialog that is about to appear.
            confettiView = dialog.findViewById(R.id.konfettiView);


            // This second party emits 50 particles per second for 5 seconds, about 250 particles,
            // each living 2000 ms, and is started only by tapping the confetti view.
            EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000)
                    .shapes(new Shape.Rectangle(0.2f), logoShape)
                    .position(0.0d, 0.0d, 1.0d, 0.0d)
                    .build();
            // Each tap starts the same prebuilt party again, adding another burst on top of any
            // still on screen.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confettiView.start(party);
                }
            });

            // The automatic burst runs before show(), so its particles are already emitting when
            // the sheet appears.
            showConfetti();
            dialog.show();
        }
    }
}
