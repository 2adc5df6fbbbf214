/*
 * Shows one fixed fifteen-exercise repetition workout and tracks the user's progress through it
 * with one checkbox per exercise. onCreate reads duration and level flags from the "Workout"
 * preferences to choose a description, level label, rep count and rest time. It then fills the
 * public static fields with each exercise's title, description, gif and video reference and binds
 * them into the layout. Each row opens a detail screen, and every checkbox change calls
 * showFinalIfComplete, which opens FinalDialog once all fifteen are checked. A banner ad is loaded
 * after the container is laid out, hidden for paying users, and paused, resumed and destroyed with
 * the activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent17;

import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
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

import nl.dionsegijn.konfetti.xml.KonfettiView;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * The inner dialog classes and the row click listeners read the static fields below directly
 * rather than receiving values, and every onCreate overwrites them. Because they are static, any
 * other code that loads this class sees the values from the most recent onCreate.
 */
public class Act17WMixReps extends AppCompatActivity  {
    //--Int
    public static int imageRes;
    public static int titleRes;
    public static int coachRes;
    public static int descRes;
    public static int levelRes;

    //Reps and rest time
    public static String repsText;
    /**
     * Kept as text and passed straight to setText in InfoDialog; it is never parsed as a number,
     * so it can hold any string.
     */
    public static String restTimeText;

    //Exercises
    public static String exerciseTitle1;
    /**
     * Each of the fifteen slots holds a title, a description, a gif reference and a video
     * reference. Slot n feeds row n of the layout (textNN, gifNN, layoutEjerNN) and pairs with
     * checkBoxN, so adding an exercise means touching all of these together.
     */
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

    //CheckBox
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5,
            checkBox6, checkBox7, checkBox8, checkBox9, checkBox10,
            checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;


    //--------------------------------------------------PREF
    SharedPreferences workoutPrefs;

    /**
     * Reads a boolean flag from the shared app preferences. A missing key reads as false, so a
     * fresh install counts as having no subscription.
     */
    public boolean readSubFlag(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    //-------PURCHASE---------------------
    public boolean readPurchaseFlag(String key) {
        // Reads from the same preferences file with the same false default as readSubFlag; the two
        // differ only in name, and both feed the banner-hiding check in onCreate.
        return getAppPrefs().getBoolean(key, false);
    }

    private SharedPreferences getAppPrefs() {
        // Whatever code writes the subscription and purchase flags must use this same file name,
        // or these reads will keep returning false.
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    //----------------------CONFETTI--------------------------------
    KonfettiView confettiView = null;
    /**
     * Both confetti fields stay null until FinalDialog assigns them. Any call to launchConfetti
     * must therefore come after that assignment.
     */
    Shape.DrawableShape confettiDrawable = null;

    /**
     * Starts a burst on confettiView: an emitter running for 5 seconds at 100 particles per
     * second, about 500 pieces in all, thrown at speeds between 0 and 15 with a 360 degree spread.
     */
    public void launchConfetti() {

        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // The relative position runs from (0,0) to (1,0), so particles spawn anywhere along the
        // top edge of the view. The shape list includes confettiDrawable, which must already be
        // set.
        confettiView.start(
                new PartyFactory(emitterConfig).angle(90).spread(360)
                        .shapes(Arrays.asList(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiDrawable}))
                        .colors(Arrays.asList(16572810, 16740973, 16003181, 11832815)).setSpeedBetween(0.0F, 15.0F)
                        .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0))).build());
    }

    //----------------------------------------ADS------------------------
    private AdView adView;
    /**
     * Assigned in onCreate before the posted runnable runs, and both getAdSize and loadAdBanner
     * dereference it.
     */
    private FrameLayout adContainer;

    @Override
    public void onPause() {
        // Pauses the ad before the activity itself pauses. adView stays null until the posted
        // loadAdBanner runs, so the null check covers a pause that arrives before the first
        // layout.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the ad only after the activity has resumed, the reverse order of onPause.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the ad before the activity is torn down. It is skipped when the banner was
        // never created.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Computes an adaptive banner size from the container width in density-independent pixels. It
     * depends on adContainer having been measured, which is why loadAdBanner runs from a post on
     * that view.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Dividing the pixel width by the density gives dp. For example, a 1080 px container at
        // density 2.75 gives 392.7, which the int cast truncates to 392.
        float density = outMetrics.density;

        // getWidth returns 0 before the first layout pass and also while the container is GONE for
        // paying users; both cases fall back to the full screen width.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        // The SDK picks a height that suits the given dp width in the current orientation. This
        // activity is locked to portrait, so that is always the portrait size.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a new AdView, puts it in the container, sizes it and requests an ad. It overwrites
     * adView, so the lifecycle callbacks act on the most recently created banner.
     */
    private void loadAdBanner() {
        //Banner ADS
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing the container first means that calling this again replaces the banner instead
        // of stacking a second one beside it.
        adContainer.removeAllViews();

        adContainer.addView(adView);

        // The size is read after the AdView has been added, but it comes from the container's own
        // width, not the ad's.
        com.google.android.gms.ads.AdSize adSize = getAdSize();

        adView.setAdSize(adSize);

        //----------------------Request------
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

        // Loading runs asynchronously inside the SDK; the request is sent whether or not the
        // container is visible.
        adView.loadAd(adRequest);

    }

    /**
     * Unchecks all fifteen boxes so the routine can be done again. It is called from FinalDialog's
     * repeat button, and the checkbox fields must already be assigned by onCreate.
     */
    public void resetChecks(){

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

    //----------------FINAL DIALOG---------------------
    public void showFinalIfComplete(){
        // Runs on every checkbox change. The && chain stops at the first unchecked box, so the
        // dialog opens only when all fifteen are checked.
        if(checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() &&
                checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked() &&
                checkBox11.isChecked() && checkBox12.isChecked() && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()){
            // A new dialog is built on each qualifying call. For example, with all boxes checked,
            // unchecking and then rechecking box 3 opens another FinalDialog.
            new FinalDialog(this);
        }
    }

    //---------------------------------BACK PRESS-----------------------------------------------
    @Override
    public void onBackPressed() {
        // Finishes this screen and explicitly starts the workouts tab screen, so Back always leads
        // there instead of relying on the back stack.
        finish();
        Intent a = new Intent(this, WokoutsActTabs.class);
        startActivity(a);
    }

    //-------------------------ONCREATE----------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks this screen to portrait. getAdSize therefore only ever computes a portrait banner
        // width.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the Mobile Ads SDK. The completion listener is empty, so nothing waits on
        // initialization before the banner request is posted.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {
            }
        });
        //Set test devices
        String deviceId = "ABCDEF012345";
        // Marks the given device as a test device, so ad requests from it are served test ads; the
        // configuration applies to requests made after setRequestConfiguration.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList(deviceId))
                        .build();
        MobileAds.setRequestConfiguration(configuration);
        // Must be assigned before the visibility check and the post below, both of which use it.
        adContainer = findViewById(R.id.ad_view_container);

        //Hide banner if purchased or subscribed
        if (readPurchaseFlag(SubsActivity.PREF_SUB_MONTHLY)
                || readPurchaseFlag(SubsActivity.PREF_SUB_YEARLY)
                || readPurchaseFlag(SubsActivity.PREF_SUB_LIFETIME)
                || readSubFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            // If any one of the four flags is true the banner area collapses; only when all four
            // read false is it shown.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        //----------------------------------------------------------------
        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadAdBanner();
                    }
                });
        //---------------------WORKOUT SETTINGS----------------------------
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);

        // These flags are checked in the order 15, 20, then 25 minutes, and likewise level1,
        // level2, level3. The first true flag wins, so if both 15min and 20min are set, the
        // 15-minute values apply.
        boolean set15m = workoutPrefs.getBoolean("15min", false);
        boolean set20m = workoutPrefs.getBoolean("20min", false);
        boolean set25m = workoutPrefs.getBoolean("25min", false);

        boolean levelF = workoutPrefs.getBoolean("level1", false);
        boolean levelM = workoutPrefs.getBoolean("level2", false);
        boolean levelD = workoutPrefs.getBoolean("level3", false);

        //-------------DescRes----------------
        if (set15m) {
            // If none of the duration flags is true, or a duration is set but no level flag is,
            // descRes, levelRes, repsText and restTimeText keep whatever values earlier runs left
            // in these static fields.
            descRes = R.string.Desc_PorMusculo_15;
            //-------------LEVEL-----------------
            if (levelF) {
                levelRes = R.string.levelFacil;
                repsText = "10";
                restTimeText = "40";
            } else if (levelM) {
                levelRes = R.string.levelMedio;
                repsText = "15";
                restTimeText = "35";
            } else if (levelD) {
                levelRes = R.string.levelDificil;
                repsText = "20";
                restTimeText = "30";
            }
        } else if (set20m) {
            // Example: with 20min and level2 set, this branch gives the 20-minute description, the
            // medium label, 20 reps and "45" for rest.
            descRes = R.string.Desc_PorMusculo_20;
            //-------------LEVEL-----------------
            if (levelF) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restTimeText = "50";
            } else if (levelM) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restTimeText = "45";
            } else if (levelD) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restTimeText = "40";
            }
        } else if (set25m) {
            // Across every duration, a higher level raises reps and shortens rest. At 25 minutes,
            // for example, the values go 15/65, then 20/60, then 25/55.
            descRes = R.string.Desc_PorMusculo_25;
            //-------------LEVEL-----------------
            if (levelF) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restTimeText = "65";
            } else if (levelM) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restTimeText = "60";
            } else if (levelD) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restTimeText = "55";
            }
        }


        //Items
        imageRes = R.drawable.bandas_18;
        // These three resource ids are fixed for this routine, whatever the preference flags say.
        titleRes = R.string.clases_17;
        coachRes = R.string.coach_workout;

        ImageView imagen = findViewById(R.id.image);
        imagen.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);

        TextView desc = findViewById(R.id.desc);
        // The descRes and levelRes chosen above are bound here. The same values are read again
        // later by FinalDialog and InfoDialog.
        desc.setText(descRes);

        TextView level = findViewById(R.id.level);
        level.setText(levelRes);


        //Exercises
        exerciseTitle1 = getResources().getString(R.string.bandas_17);
        // Slots 1 to 8 take both title and description from the same string resource, so the
        // detail screen receives identical text for both.
        exerciseDesc1 = getResources().getString(R.string.bandas_17);
        exerciseGif1 = ExerciseImages.resistanceBandImage17;
        exerciseVideo1 = StringConstants.resistanceBandVideo17;

        exerciseTitle2 = getResources().getString(R.string.bandas_18);
        exerciseDesc2 = getResources().getString(R.string.bandas_18);
        exerciseGif2 = ExerciseImages.resistanceBandImage18;
        exerciseVideo2 = StringConstants.resistanceBandVideo18;

        exerciseTitle3 = getResources().getString(R.string.bandas_19);
        exerciseDesc3 = getResources().getString(R.string.bandas_19);
        exerciseGif3 = ExerciseImages.resistanceBandImage19;
        exerciseVideo3 = StringConstants.resistanceBandVideo19;

        exerciseTitle4 = getResources().getString(R.string.bandas_20);
        exerciseDesc4 = getResources().getString(R.string.bandas_20);
        exerciseGif4 = ExerciseImages.resistanceBandImage20;
        exerciseVideo4 = StringConstants.resistanceBandVideo20;

        exerciseTitle5 = getResources().getString(R.string.bandas_21);
        exerciseDesc5 = getResources().getString(R.string.bandas_21);
        exerciseGif5 = ExerciseImages.resistanceBandImage21;
        exerciseVideo5 = StringConstants.resistanceBandVideo21;

        exerciseTitle6 = getResources().getString(R.string.bandas_22);
        exerciseDesc6 = getResources().getString(R.string.bandas_22);
        exerciseGif6 = ExerciseImages.resistanceBandImage22;
        exerciseVideo6 = StringConstants.resistanceBandVideo22;

        exerciseTitle7 = getResources().getString(R.string.bandas_23);
        exerciseDesc7 = getResources().getString(R.string.bandas_23);
        exerciseGif7 = ExerciseImages.resistanceBandImage23;
        exerciseVideo7 = StringConstants.resistanceBandVideo23;

        exerciseTitle8 = getResources().getString(R.string.bandas_24);
        exerciseDesc8 = getResources().getString(R.string.bandas_24);
        exerciseGif8 = ExerciseImages.resistanceBandImage24;
        exerciseVideo8 = StringConstants.resistanceBandVideo24;

        // Slots 9 to 15 use a separate description resource for each exercise, with gif and video
        // references from a different set of constants.
        exerciseTitle9 = getResources().getString(R.string.z88);
        exerciseDesc9 = getResources().getString(R.string.Desc_z88);
        exerciseGif9 = ExerciseImages.exerciseImage88;
        exerciseVideo9 = StringConstants.exerciseVideo88;

        exerciseTitle10 = getResources().getString(R.string.z64);
        exerciseDesc10 = getResources().getString(R.string.Desc_z64);
        exerciseGif10 = ExerciseImages.exerciseImage64;
        exerciseVideo10 = StringConstants.exerciseVideo64;

        exerciseTitle11 = getResources().getString(R.string.z32);
        exerciseDesc11 = getResources().getString(R.string.Desc_z32);
        exerciseGif11 = ExerciseImages.exerciseImage32;
        exerciseVideo11 = StringConstants.exerciseVideo32;

        exerciseTitle12 = getResources().getString(R.string.z17);
        exerciseDesc12 = getResources().getString(R.string.Desc_z17);
        exerciseGif12 = ExerciseImages.exerciseImage17;
        exerciseVideo12 = StringConstants.exerciseVideo17;

        exerciseTitle13 = getResources().getString(R.string.z23);
        exerciseDesc13 = getResources().getString(R.string.Desc_z23);
        exerciseGif13 = ExerciseImages.exerciseImage23;
        exerciseVideo13 = StringConstants.exerciseVideo23;

        exerciseTitle14 = getResources().getString(R.string.z20);
        exerciseDesc14 = getResources().getString(R.string.Desc_z20);
        exerciseGif14 = ExerciseImages.exerciseImage20;
        exerciseVideo14 = StringConstants.exerciseVideo20;

        exerciseTitle15 = getResources().getString(R.string.z45);
        exerciseDesc15 = getResources().getString(R.string.Desc_z45);
        exerciseGif15 = ExerciseImages.exerciseImage45;
        exerciseVideo15 = StringConstants.exerciseVideo45;





        //Titles
        TextView text01 = findViewById(R.id.text01);
        // Titles are written once at creation; changing a static title later will not update these
        // views.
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

        //Set Gifs
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each gif reference asynchronously into its view, tied to this activity's
        // lifecycle.
        com.bumptech.glide.Glide.with(this).load(exerciseGif1).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif2).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif3).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif4).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif5).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif6).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif7).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exerciseGif8).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exerciseGif9).into(gif09);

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

        //Set Reps
        TextView reps01 = findViewById(R.id.reps01);
        // All fifteen rows show the same rep count chosen by the duration and level flags; no
        // exercise has its own value.
        reps01.setText(repsText);

        TextView reps02 = findViewById(R.id.reps02);
        reps02.setText(repsText);

        TextView reps03 = findViewById(R.id.reps03);
        reps03.setText(repsText);

        TextView reps04 = findViewById(R.id.reps04);
        reps04.setText(repsText);

        TextView reps05 = findViewById(R.id.reps05);
        reps05.setText(repsText);

        TextView reps06 = findViewById(R.id.reps06);
        reps06.setText(repsText);

        TextView reps07 = findViewById(R.id.reps07);
        reps07.setText(repsText);

        TextView reps08 = findViewById(R.id.reps08);
        reps08.setText(repsText);

        TextView reps09= findViewById(R.id.reps09);
        reps09.setText(repsText);

        TextView reps10 = findViewById(R.id.reps10);
        reps10.setText(repsText);

        TextView reps11 = findViewById(R.id.reps11);
        reps11.setText(repsText);

        TextView reps12 = findViewById(R.id.reps12);
        reps12.setText(repsText);

        TextView reps13 = findViewById(R.id.reps13);
        reps13.setText(repsText);

        TextView reps14 = findViewById(R.id.reps14);
        reps14.setText(repsText);

        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(repsText);


        //OnClick Layouts
        LinearLayout ll01 = findViewById(R.id.layoutEjer01);
        // Each row layout acts as the tap target for its exercise. The ids must exist in
        // activity_clase_reps, or the setOnClickListener calls below fail on null.
        LinearLayout ll02 = findViewById(R.id.layoutEjer02);
        LinearLayout ll03 = findViewById(R.id.layoutEjer03);
        LinearLayout ll04 = findViewById(R.id.layoutEjer04);
        LinearLayout ll05 = findViewById(R.id.layoutEjer05);
        LinearLayout ll06 = findViewById(R.id.layoutEjer06);
        LinearLayout ll07 = findViewById(R.id.layoutEjer07);
        LinearLayout ll08 = findViewById(R.id.layoutEjer08);
        LinearLayout ll09 = findViewById(R.id.layoutEjer09);
        LinearLayout ll10 = findViewById(R.id.layoutEjer10);
        LinearLayout ll11 = findViewById(R.id.layoutEjer11);
        LinearLayout ll12 = findViewById(R.id.layoutEjer12);
        LinearLayout ll13 = findViewById(R.id.layoutEjer13);
        LinearLayout ll14 = findViewById(R.id.layoutEjer14);
        LinearLayout ll15 = findViewById(R.id.layoutEjer15);

        // Opens the detail screen for slot 1. The extras use the keys titulo, desc, gif and video,
        // which the receiving screen must read under the same names.
        ll01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent A = new Intent(Act17WMixReps.this, DetailActCls.class);
                // The static fields are read when the row is tapped, not when the listener is
                // created, so the extras carry whatever the most recent onCreate assigned.
                A.putExtra("titulo", exerciseTitle1);
                A.putExtra("desc", exerciseDesc1);
                A.putExtra("gif", exerciseGif1);
                A.putExtra("video", exerciseVideo1);
                startActivity(A);
            }
        });

        ll02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent A = new Intent(Act17WMixReps.this, DetailActCls.class);
                A.putExtra("titulo", exerciseTitle2);
                A.putExtra("desc", exerciseDesc2);
                A.putExtra("gif", exerciseGif2);
                A.putExtra("video", exerciseVideo2);
                startActivity(A);
            }
        });

        ll03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent A = new Intent(Act17WMixReps.this, DetailActCls.class);
                A.putExtra("titulo", exerciseTitle3);
                A.putExtra("desc", exerciseDesc3);
                A.putExtra("gif", exerciseGif3);
                A.putExtra("video", exerciseVideo3);
                startActivity(A);
            }
        });

        ll04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent A = new Intent(Act17WMixReps.this, DetailActCls.class);
                A.putExtra("titulo", exerciseTitle4);
                A.putExtra("desc", exerciseDesc4);
                A.putExtra("gif", exerciseGif4);
                A.putExtra("video", exerciseVideo4);
                startActivity(A);
            }
        });

        ll05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent A = new Intent(Act17WMixReps.this, DetailActCls.class);
                A.putExtra("titulo", exerciseTitle5);
                A.putExtra("desc", exerciseDesc5);
                A.putExtra("gif", exerciseGif5);
                A.putExtra("video", exerciseVideo5);
                startActivity(A);
            }
        });

        ll06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent A = new Intent(Act17WMixReps.this, DetailActCls.class);
                A.putExtra("titulo", exerciseTitle6);
                A.putExtra("desc", exerciseDesc6);
                A.putExtra("gif", exerciseGif6);
                A.putExtra("video", exerciseVideo6);
                startActivity(A);
            }
        });

        ll07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent A = new Intent(Act17WMixReps.this, DetailActCls.class);
                A.putExtra("titulo", exerciseTitle7);
                A.putExtra("desc", exerciseDesc7);
                A.putExtra("gif", exerciseGif7);
                A.putExtra("video", exerciseVideo7);
                startActivity(A);
            }
        });

        ll08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent A = new Intent(Act17WMixReps.this, DetailActCls.class);
                A.putExtra("titulo", exerciseTitle8);
                A.putExtra("desc", exerciseDesc8);
                A.putExtra("gif", exerciseGif8);
                A.putExtra("video", exerciseVideo8);
                startActivity(A);
            }
        });

        ll09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent A = new Intent(Act17WMixReps.this, DetailActCls.class);
                A.putExtra("titulo", exerciseTitle9);
                A.putExtra("desc", exerciseDesc9);
                A.putExtra("gif", exerciseGif9);
                A.putExtra("video", exerciseVideo9);
                startActivity(A);
            }
        });

        ll10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent A = new Intent(Act17WMixReps.this, DetailActCls.class);
                A.putExtra("titulo", exerciseTitle10);
                A.putExtra("desc", exerciseDesc10);
                A.putExtra("gif", exerciseGif10);
                A.putExtra("video", exerciseVideo10);
                startActivity(A);
            }
        });

        ll11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent A = new Intent(Act17WMixReps.this, DetailActCls.class);
                A.putExtra("titulo", exerciseTitle11);
                A.putExtra("desc", exerciseDesc11);
                A.putExtra("gif", exerciseGif11);
                A.putExtra("video", exerciseVideo11);
                startActivity(A);
            }
        });

        ll12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent A = new Intent(Act17WMixReps.this, DetailActCls.class);
                A.putExtra("titulo", exerciseTitle12);
                A.putExtra("desc", exerciseDesc12);
                A.putExtra("gif", exerciseGif12);
                A.putExtra("video", exerciseVideo12);
                startActivity(A);
            }
        });


        ll13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent A = new Intent(Act17WMixReps.this, DetailActCls.class);
                A.putExtra("titulo", exerciseTitle13);
                A.putExtra("desc", exerciseDesc13);
                A.putExtra("gif", exerciseGif13);
                A.putExtra("video", exerciseVideo13);
                startActivity(A);
            }
        });

        ll14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent A = new Intent(Act17WMixReps.this, DetailActCls.class);
                A.putExtra("titulo", exerciseTitle14);
                A.putExtra("desc", exerciseDesc14);
                A.putExtra("gif", exerciseGif14);
                A.putExtra("video", exerciseVideo14);
                startActivity(A);
            }
        });

        ll15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent A = new Intent(Act17WMixReps.this, DetailActCls.class);
                A.putExtra("titulo", exerciseTitle15);
                A.putExtra("desc", exerciseDesc15);
                A.putExtra("gif", exerciseGif15);
                A.putExtra("video", exerciseVideo15);
                startActivity(A);
            }
        });


        //Back button
        ImageView closeA = findViewById(R.id.buttonClose);
        closeA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the close button through the same path as the system Back key, so both
                // return to the workouts tab screen.
                onBackPressed();
            }
        });

        //Menu button
        ImageView menuB = findViewById(R.id.buttonMenu);
        menuB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //--------Open Menu----------
                new MenuDialog(Act17WMixReps.this);
            }
        });

        //Info button
        ImageView infoB = findViewById(R.id.buttonInfo);
        // Opens a summary that reads titleRes, descRes, repsText and restTimeText as they were
        // last assigned.
        infoB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //--------Show Info----------
                new InfoDialog(Act17WMixReps.this);

            }
        });

        //---------------------onNewIntent----------------------
        onNewIntent(getIntent());





        //--------------------------------------------Check--------------------------------------------------
        // Initialize Check to change status
        checkBox1 = findViewById(R.id.circle_check_box1);
        // The checkbox fields are only assigned here, after all the row setup. resetChecks and
        // showFinalIfComplete would fail on null if called before this point.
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



        // Set listeners to show final dialog if all are checked
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            // All fifteen boxes share the same listener body. The new state is ignored and
            // showFinalIfComplete rechecks every box, so unchecking a box never opens the dialog.
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinalIfComplete();
            }
        });

        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinalIfComplete();
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinalIfComplete();
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinalIfComplete();
            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinalIfComplete();
            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinalIfComplete();
            }
        });

        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinalIfComplete();
            }
        });

        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinalIfComplete();
            }
        });

        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinalIfComplete();
            }
        });

        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinalIfComplete();
            }
        });

        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinalIfComplete();
            }
        });

        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinalIfComplete();
            }
        });

        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinalIfComplete();
            }
        });

        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinalIfComplete();
            }
        });

        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinalIfComplete();
            }
        });







    }
    //--------------------------------FINAL DIALOG------------------------------------
    public class FinalDialog {

        /**
         * Builds and shows a bottom-sheet completion dialog with the routine title and
         * description, a pulsing trophy, exit, stretching, repeat and share buttons, and confetti.
         * Constructing it has the side effect of assigning the outer confettiDrawable and
         * confettiView, which launchConfetti depends on.
         */
        FinalDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            // Window features must be requested before setContentView, so this call has to stay
            // ahead of the content being set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A cancelable dialog can also be closed with Back or a tap outside, without using the
            // exit button.
            dialog.setCancelable(true);

            // The window background is made transparent so that only the layout's own background
            // is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);

            // The window width and height are set after the content view, making the dialog full
            // width and only as tall as its content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Combined with the custom window animation, gravity BOTTOM anchors the dialog to the
            // lower edge of the screen.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tittle = dialog.findViewById(R.id.tTittle);
            // Uses the same title and description resources as the main screen, so the dialog
            // matches the routine that was just completed.
            tittle.setText(titleRes);

            TextView desc = dialog.findViewById(R.id.tDesc);
            desc.setText(descRes);

            final ImageView t2 =  dialog.findViewById(R.id.trofeo);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            // The breath animation starts at once on the trophy image and plays as soon as the
            // dialog is shown.
            t2.startAnimation(animation);


            Button exitB = dialog.findViewById(R.id.buttonSalir);
            exitB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Exit only closes the dialog; the boxes stay checked, so any further change
                    // that leaves all fifteen checked opens another dialog.
                    dialog.dismiss();
                }
            });


            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts the cool-down screen without dismissing this dialog or finishing the
                    // workout activity.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            Button repeatB = dialog.findViewById(R.id.DoItAgain);
            repeatB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unchecks every box before dismissing, so the completion dialog will not open
                    // again until all fifteen are checked anew.
                    resetChecks();
                  dialog.dismiss();
                }
            });

            ImageButton shareB = dialog.findViewById(R.id.buttonShare);
            shareB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //Sharing of text
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // Shares the text of the url_App string as plain text through the system
                    // chooser, so the user picks the target app.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }
            });


            //-------------------------CONFETTI------------------------------

            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // The app logo becomes a confetti shape. Passing true to DrawableShape asks the
            // library to tint it with the particle colors.
            confettiDrawable = new Shape.DrawableShape(drawable, true);

            // From here on the outer confettiView points at the view inside this dialog, so both
            // launchConfetti and the tap handler draw into it.
            confettiView = dialog.findViewById(R.id.konfettiView);

            // A gentler burst for taps: 5 seconds at 50 per second, about 250 pieces, with
            // lifetimes of 2000 ms and speeds of only 1 to 5.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            // Unlike launchConfetti, this burst is confined to a 90 degree spread around 270
            // degrees, uses thin rectangles plus the logo, and spawns along the top edge from
            // (0,0) to (1,0).
            final Party party = new PartyFactory(emitterConfig).angle(270).spread(90).setSpeedBetween(1.0F, 5.0F)
                    .timeToLive(2000L).shapes(new Shape.Rectangle(0.2F), confettiDrawable)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap starts another run of the same prebuilt party, so repeated taps add
                    // bursts on top of one another.
                    confettiView.start(party);
                }
            });

            // The automatic burst fires while the dialog is being built, before show(), using the
            // fields assigned just above.
            launchConfetti();
            //-------------------------------------------------------------------------
            dialog.show();
        }
    }
    //----------------------------------------INFO-------------------------------------------
    //Show INFO
    public class InfoDialog {

        /**
         * Builds and shows a bottom-sheet info dialog with the routine title, description, reps
         * and rest values and a coach image, closed by the OK button. It reads the outer static
         * fields as they stand when it is opened.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRT = dialog.findViewById(R.id.textRutina);
            textRT.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textEX = dialog.findViewById(R.id.textTimeEx);
            // The reps count goes into the view that holds the exercise time, and the label set
            // below marks it as repetitions.
            textEX.setText(repsText);

            TextView textRest = dialog.findViewById(R.id.textTimeRest);
            // The rest text is shown exactly as stored, for example "45" for 20 minutes at level2.
            textRest.setText(restTimeText);

            TextView textReps = dialog.findViewById(R.id.tittle_time_reps);
            // This label is set here in code, so the dialog_info layout can serve other routines
            // that fill the same slot differently.
            textReps.setText(R.string.hint_reps);

            ImageView coach = dialog.findViewById(R.id.ImgCoach);
            // The coach image is fixed to the reps variant here; the coachRes field is not used by
            // this dialog.
            coach.setImageResource(R.drawable.ic_coach_reps);

            Button ok = dialog.findViewById(R.id.buttonOk);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // The dialog is shown only after every view is filled, so it never appears with empty
            // fields.
            dialog.show();
        }


    }


}
