/*
 * Shows a fixed list of fifteen resistance-band exercises as a checklist screen, with the reps and
 * rest values chosen from the workout duration and level stored in preferences. onCreate reads
 * those preferences into static fields, fills the layout, opens a detail screen when a row is
 * tapped, and hooks every check box to onAllChecked, which opens FinalDialog once all fifteen are
 * ticked. FinalDialog assigns konfettiView and drawableShape before it calls launchConfetti, which
 * depends on both. An adaptive banner is loaded once its container has been laid out, the
 * container is hidden when a subscription flag is set, and the banner's pause, resume and destroy
 * calls follow the activity lifecycle.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent17;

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
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * Plain activity with no constructor of its own; all of its state is set up in onCreate or, for
 * the confetti fields, inside FinalDialog.
 */
public class Act17WEqReps extends AppCompatActivity {
    /**
     * Stays null until FinalDialog looks it up in the dialog layout, so launchConfetti may only
     * run after that lookup.
     */
    KonfettiView konfettiView = null;
    /**
     * Built from the logo drawable inside FinalDialog and then reused by launchConfetti as one of
     * its particle shapes, so FinalDialog must set it first.
     */
    Shape.DrawableShape drawableShape = null;
    /**
     * Created only when the posted runnable runs loadBanner, which is why every lifecycle method
     * checks it for null.
     */
    private AdView adView;

    /**
     * Host view for the banner; its measured width sets the ad size.
     */
    private FrameLayout adContainerView;
    /**
     * Holds the "Workout" preferences that onCreate reads for the duration and level flags.
     */
    SharedPreferences prefs;

    /**
     * Fifteen check boxes, one per exercise row; onAllChecked treats the workout as complete only
     * when every one is checked.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6;
    CircleCheckBox checkBox7, checkBox8, checkBox9, checkBox10, checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;

    /**
     * The subscription flags live in their own preferences file, separate from the "Workout" file
     * read in onCreate.
     */
    private SharedPreferences getWorkoutPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Converts the ad container's width from pixels to density-independent units for the adaptive
     * banner. For example, a width of 1080 px at density 2.75 gives (int) 392.7, which is 392.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainerView.getWidth();

        // A container that has not been measured, or one set to GONE, reports a width of 0, so the
        // full screen width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates toward zero, so a fractional result is rounded down.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a fresh AdView on each call and replaces anything already in the container, so the
     * container only ever holds the newest banner.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        // The size is read only after the view is attached, because getAdSize measures the
        // container.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Unchecks all fifteen boxes for the "do it again" path. Even if a box reports its change to
     * its listener, onAllChecked finds that not every box is checked, so the final dialog does not
     * reopen.
     */
    public void resetCheckBoxes() {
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
    /**
     * Returns false when the key is missing, so a user with no stored flag counts as not
     * subscribed.
     */
    public boolean isFlagSet(String flagconstant){
        SharedPreferences preferences = getWorkoutPrefs();
        return preferences.getBoolean(flagconstant, false);
    }

    /**
     * Reads the same preferences file with the same false default as isFlagSet.
     */
    public boolean isFlagEnabled(String flagconstant){
        SharedPreferences prefs = getWorkoutPrefs();
        return prefs.getBoolean(flagconstant, false);
    }


    /**
     * Emits for five seconds at 100 pieces per second, which is about 500 pieces, spread in all
     * directions from a line that runs across the top edge of the view from the left corner to the
     * right. Speeds range from 0 to 15 and four colors are used. drawableShape and konfettiView
     * must already be set by FinalDialog.
     */
    public void launchConfetti() {
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0.0f, 15.0f)
                .position(new Position.Relative(0.0d, 0.0d).between(new Position.Relative(1.0d, 0.0d)))
                .build();
        konfettiView.start(party);
    }

    /**
     * Public static, so every exercise's title, description, gif and video value is shared by all
     * instances and can be read by other classes. Each onCreate overwrites the values from
     * resources and constants.
     */
    public static String exerciseTitle1, exerciseDesc1, exerciseGif1, exerciseVideo1,
            exerciseTitle2, exerciseDesc2, exerciseGif2, exerciseVideo2,
            exerciseTitle3, exerciseDesc3, exerciseGif3, exerciseVideo3,
            exerciseTitle4, exerciseDesc4, exerciseGif4, exerciseVideo4,
            exerciseTitle5, exerciseDesc5, exerciseGif5, exerciseVideo5,
            exerciseTitle6, exerciseDesc6, exerciseGif6, exerciseVideo6,
            exerciseTitle7, exerciseDesc7, exerciseGif7, exerciseVideo7,
            exerciseTitle8, exerciseDesc8, exerciseGif8, exerciseVideo8,
            exerciseTitle9, exerciseDesc9, exerciseGif9, exerciseVideo9,
            exerciseTitle10, exerciseDesc10, exerciseGif10, exerciseVideo10,
            exerciseTitle11, exerciseDesc11, exerciseGif11, exerciseVideo11,
            exerciseTitle12, exerciseDesc12, exerciseGif12, exerciseVideo12,
            exerciseTitle13, exerciseDesc13, exerciseGif13, exerciseVideo13,
            exerciseTitle14, exerciseDesc14, exerciseGif14, exerciseVideo14,
            exerciseTitle15, exerciseDesc15, exerciseGif15, exerciseVideo15;

    /**
     * Resource ids for the current screen, stored statically so that InfoDialog and FinalDialog
     * can read them without holding a reference to the views.
     */
    public static int
            levelResId,
            titleResId, descResId, coachResId, imageResId;
    /**
     * Text values copied into every reps row and into the info dialog; they are only assigned when
     * a duration flag and a level flag are both set.
     */
    public static String
            restTimeText, repsText;

    /**
     * Does not call super. Instead it finishes this screen and opens the workouts tab screen, so
     * going back always lands there rather than on whatever screen came before.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(Act17WEqReps.this, WokoutsActTabs.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so rotation never recreates the activity and changes the
        // banner width.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);
        Log.d( "MyActivity","Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, and the banner request does not wait for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}});
        // Set your test devices.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList(new String[]{"ABCDEF012345"})).build());


        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainerView = findViewById(R.id.ad_view_container);
        // Subscribers don't see the banner.
        if(isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY)||isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME)||isFlagSet(SubsActivity.PREF_SUB_ACTIVE)){
            // Any one of the four subscription flags is enough to hide the banner area. The banner
            // is still posted below, and getAdSize then falls back to the screen width because a
            // GONE container measures 0.
            adContainerView.setVisibility(View.GONE);
        }else{
            adContainerView.setVisibility(View.VISIBLE);
        }
        // Posting to the container delays loadBanner until after the first layout pass, so
        // getAdSize can read a real width.
        adContainerView.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadBanner();
                    }
                });


        // Checks are made in order and the first true flag wins, both for duration (15, 20, 25)
        // and for level (1, 2, 3).
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean duration15 = prefs.getBoolean("15min", false);
        boolean duration20 = prefs.getBoolean("20min", false);
        boolean duration25 = prefs.getBoolean("25min", false);

        boolean level1 = prefs.getBoolean("level1", false);
        boolean level2 = prefs.getBoolean("level2", false);
        boolean level3 = prefs.getBoolean("level3", false);
        // Reps and rest values by duration and level: 15 gives 10/40, 15/35 and 20/30; 20 gives
        // 15/50, 20/45 and 25/40; 25 gives 15/65, 20/60 and 25/55. For example, the "20min" and
        // "level2" flags give repsText "20" and restTimeText "45". If no flag matches, the static
        // fields keep the values they already held.
        if (duration15) {
            descResId = R.string.Desc_PorMusculo_15;
            if (level1) {
                levelResId = R.string.levelFacil;
                repsText = "10";
                restTimeText = "40";

            }else if (level2) {
                levelResId = R.string.levelMedio;
                repsText = "15";
                restTimeText = "35";

            }else if (level3) {
                levelResId = R.string.levelDificil;
                repsText = "20";
                restTimeText = "30";
            }
        } else if (duration20) {
            descResId = R.string.Desc_PorMusculo_20;
            if (level1) {
                levelResId = R.string.levelFacil;
                repsText = "15";
                restTimeText = "50";

            }else if (level2) {
                levelResId = R.string.levelMedio;
                repsText = "20";
                restTimeText = "45";

            }else if (level3) {
                levelResId = R.string.levelDificil;
                repsText = "25";
                restTimeText = "40";
            }
        }else if (duration25) {
            descResId = R.string.Desc_PorMusculo_25;
            if (level1) {
                levelResId = R.string.levelFacil;
                repsText = "15";
                restTimeText = "65";

            }else if (level2) {
                levelResId = R.string.levelMedio;
                repsText = "20";
                restTimeText = "60";

            }else if (level3) {
                levelResId = R.string.levelDificil;
                repsText = "25";
                restTimeText = "55";
            }
        }
        // The image, title and coach ids are the same for every duration and level.
        imageResId = R.drawable.bandas_18;
        titleResId = R.string.clases_17;
        coachResId = R.string.coach_workout;

        // The header views show the ids chosen above, so descResId and levelResId must be set
        // before these setText calls run.
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageResId);
        final TextView title = findViewById(R.id.titulo);
        title.setText(titleResId);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descResId);
        TextView levelText = findViewById(R.id.level);
        levelText.setText(levelResId);

        // The title and the description of each exercise are both read from the same bandas string
        // resource, while the gif and the video come from the menu constant classes.
        exerciseTitle1 = getResources().getString(R.string.bandas_01);
        exerciseDesc1 = getResources().getString(R.string.bandas_01);
        exerciseGif1 = ExerciseImages.resistanceBandImage01;
        exerciseVideo1 = StringConstants.resistanceBandVideo01;

        exerciseTitle2 = getResources().getString(R.string.bandas_02);
        exerciseDesc2 = getResources().getString(R.string.bandas_02);
        exerciseGif2 = ExerciseImages.resistanceBandImage02;
        exerciseVideo2 = StringConstants.resistanceBandVideo02;

        exerciseTitle3 = getResources().getString(R.string.bandas_03);
        exerciseDesc3 = getResources().getString(R.string.bandas_03);
        exerciseGif3 = ExerciseImages.resistanceBandImage03;
        exerciseVideo3 = StringConstants.resistanceBandVideo03;

        exerciseTitle4 = getResources().getString(R.string.bandas_04);
        exerciseDesc4 = getResources().getString(R.string.bandas_04);
        exerciseGif4 = ExerciseImages.resistanceBandImage04;
        exerciseVideo4 = StringConstants.resistanceBandVideo04;

        exerciseTitle5 = getResources().getString(R.string.bandas_05);
        exerciseDesc5 = getResources().getString(R.string.bandas_05);
        exerciseGif5 = ExerciseImages.resistanceBandImage05;
        exerciseVideo5 = StringConstants.resistanceBandVideo05;

        exerciseTitle6 = getResources().getString(R.string.bandas_06);
        exerciseDesc6 = getResources().getString(R.string.bandas_06);
        exerciseGif6 = ExerciseImages.resistanceBandImage06;
        exerciseVideo6 = StringConstants.resistanceBandVideo06;

        exerciseTitle7 = getResources().getString(R.string.bandas_07);
        exerciseDesc7 = getResources().getString(R.string.bandas_07);
        exerciseGif7 = ExerciseImages.resistanceBandImage07;
        exerciseVideo7 = StringConstants.resistanceBandVideo07;

        exerciseTitle8 = getResources().getString(R.string.bandas_08);
        exerciseDesc8 = getResources().getString(R.string.bandas_08);
        exerciseGif8 = ExerciseImages.resistanceBandImage08;
        exerciseVideo8 = StringConstants.resistanceBandVideo08;

        exerciseTitle9 = getResources().getString(R.string.bandas_09);
        exerciseDesc9 = getResources().getString(R.string.bandas_09);
        exerciseGif9 = ExerciseImages.resistanceBandImage09;
        exerciseVideo9 = StringConstants.resistanceBandVideo09;

        exerciseTitle10 = getResources().getString(R.string.bandas_10);
        exerciseDesc10 = getResources().getString(R.string.bandas_10);
        exerciseGif10 = ExerciseImages.resistanceBandImage10;
        exerciseVideo10 = StringConstants.resistanceBandVideo10;

        exerciseTitle11 = getResources().getString(R.string.bandas_11);
        exerciseDesc11 = getResources().getString(R.string.bandas_11);
        exerciseGif11 = ExerciseImages.resistanceBandImage11;
        exerciseVideo11 = StringConstants.resistanceBandVideo11;

        exerciseTitle12 = getResources().getString(R.string.bandas_12);
        exerciseDesc12 = getResources().getString(R.string.bandas_12);
        exerciseGif12 = ExerciseImages.resistanceBandImage12;
        exerciseVideo12 = StringConstants.resistanceBandVideo12;

        exerciseTitle13 = getResources().getString(R.string.bandas_13);
        exerciseDesc13 = getResources().getString(R.string.bandas_13);
        exerciseGif13 = ExerciseImages.resistanceBandImage13;
        exerciseVideo13 = StringConstants.resistanceBandVideo13;

        exerciseTitle14 = getResources().getString(R.string.bandas_14);
        exerciseDesc14 = getResources().getString(R.string.bandas_14);
        exerciseGif14 = ExerciseImages.resistanceBandImage14;
        exerciseVideo14 = StringConstants.resistanceBandVideo14;

        exerciseTitle15 = getResources().getString(R.string.bandas_15);
        exerciseDesc15 = getResources().getString(R.string.bandas_15);
        exerciseGif15 = ExerciseImages.resistanceBandImage15;
        exerciseVideo15 = StringConstants.resistanceBandVideo15;

        // Local variables here shadow the static fields of the same name, so the class name is
        // needed to reach the stored strings.
        TextView exerciseTitle1 = findViewById(R.id.text01);
        exerciseTitle1.setText(Act17WEqReps.exerciseTitle1);
        TextView exerciseTitle2 = findViewById(R.id.text02);
        exerciseTitle2.setText(Act17WEqReps.exerciseTitle2);
        TextView exerciseTitle3 = findViewById(R.id.text03);
        exerciseTitle3.setText(Act17WEqReps.exerciseTitle3);
        TextView exerciseTitle4 = findViewById(R.id.text04);
        exerciseTitle4.setText(Act17WEqReps.exerciseTitle4);
        TextView exerciseTitle5 = findViewById(R.id.text05);
        exerciseTitle5.setText(Act17WEqReps.exerciseTitle5);
        TextView exerciseTitle6 = findViewById(R.id.text06);
        exerciseTitle6.setText(Act17WEqReps.exerciseTitle6);
        TextView exerciseTitle7 = findViewById(R.id.text07);
        exerciseTitle7.setText(Act17WEqReps.exerciseTitle7);
        TextView exerciseTitle8 = findViewById(R.id.text08);
        exerciseTitle8.setText(Act17WEqReps.exerciseTitle8);
        TextView exerciseTitle9 = findViewById(R.id.text09);
        exerciseTitle9.setText(Act17WEqReps.exerciseTitle9);
        TextView exerciseTitle10 = findViewById(R.id.text10);
        exerciseTitle10.setText(Act17WEqReps.exerciseTitle10);
        TextView exerciseTitle11 = findViewById(R.id.text11);
        exerciseTitle11.setText(Act17WEqReps.exerciseTitle11);
        TextView exerciseTitle12 = findViewById(R.id.text12);
        exerciseTitle12.setText(Act17WEqReps.exerciseTitle12);
        TextView exerciseTitle13 = findViewById(R.id.text13);
        exerciseTitle13.setText(Act17WEqReps.exerciseTitle13);
        TextView exerciseTitle14 = findViewById(R.id.text14);
        exerciseTitle14.setText(Act17WEqReps.exerciseTitle14);
        TextView exerciseTitle15 = findViewById(R.id.text15);
        exerciseTitle15.setText(Act17WEqReps.exerciseTitle15);

        // Glide loads each gif value into its view and ties the request to this activity's
        // lifecycle.
        GifImageView exerciseGif1 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this)
                .load(Act17WEqReps.exerciseGif1)
                .into(exerciseGif1);
        GifImageView exerciseGif2 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(Act17WEqReps.exerciseGif2)
                .into(exerciseGif2);
        GifImageView exerciseGif3 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(Act17WEqReps.exerciseGif3)
                .into(exerciseGif3);
        GifImageView exerciseGif4 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(Act17WEqReps.exerciseGif4)
                .into(exerciseGif4);
        GifImageView exerciseGif5 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(Act17WEqReps.exerciseGif5)
                .into(exerciseGif5);
        GifImageView exerciseGif6 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(Act17WEqReps.exerciseGif6)
                .into(exerciseGif6);
        GifImageView exerciseGif7 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(Act17WEqReps.exerciseGif7)
                .into(exerciseGif7);
        GifImageView exerciseGif8 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this)
                .load(Act17WEqReps.exerciseGif8)
                .into(exerciseGif8);
        GifImageView exerciseGif9 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this)
                .load(Act17WEqReps.exerciseGif9)
                .into(exerciseGif9);
        GifImageView exerciseGif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this)
                .load(Act17WEqReps.exerciseGif10)
                .into(exerciseGif10);
        GifImageView exerciseGif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this)
                .load(Act17WEqReps.exerciseGif11)
                .into(exerciseGif11);
        GifImageView exerciseGif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this)
                .load(Act17WEqReps.exerciseGif12)
                .into(exerciseGif12);
        GifImageView exerciseGif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this)
                .load(Act17WEqReps.exerciseGif13)
                .into(exerciseGif13);
        GifImageView exerciseGif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this)
                .load(Act17WEqReps.exerciseGif14)
                .into(exerciseGif14);
        GifImageView exerciseGif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this)
                .load(Act17WEqReps.exerciseGif15)
                .into(exerciseGif15);

        // Every row shows the same repsText, because the count depends only on duration and level,
        // not on the exercise.
        TextView reps1 = findViewById(R.id.reps01);
        reps1.setText(repsText);
        TextView reps2 = findViewById(R.id.reps02);
        reps2.setText(repsText);
        TextView reps3 = findViewById(R.id.reps03);
        reps3.setText(repsText);
        TextView reps4 = findViewById(R.id.reps04);
        reps4.setText(repsText);
        TextView reps5 = findViewById(R.id.reps05);
        reps5.setText(repsText);
        TextView reps6 = findViewById(R.id.reps06);
        reps6.setText(repsText);
        TextView reps7 = findViewById(R.id.reps07);
        reps7.setText(repsText);
        TextView reps8 = findViewById(R.id.reps08);
        reps8.setText(repsText);
        TextView reps9 = findViewById(R.id.reps09);
        reps9.setText(repsText);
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

                // Establecer OnClickListener para cada LinearLayout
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

        // Each row opens DetailActCls with the matching exercise's strings under the keys
        // "titulo", "desc", "gif" and "video". Since the values come from the static fields at tap
        // time, they reflect the most recent onCreate.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act17WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", Act17WEqReps.exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", Act17WEqReps.exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act17WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", Act17WEqReps.exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", Act17WEqReps.exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act17WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", Act17WEqReps.exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", Act17WEqReps.exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act17WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", Act17WEqReps.exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", Act17WEqReps.exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act17WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", Act17WEqReps.exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", Act17WEqReps.exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act17WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", Act17WEqReps.exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", Act17WEqReps.exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act17WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", Act17WEqReps.exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", Act17WEqReps.exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act17WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", Act17WEqReps.exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", Act17WEqReps.exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act17WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", Act17WEqReps.exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", Act17WEqReps.exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act17WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", Act17WEqReps.exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", Act17WEqReps.exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act17WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", Act17WEqReps.exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", Act17WEqReps.exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act17WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", Act17WEqReps.exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", Act17WEqReps.exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act17WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", Act17WEqReps.exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", Act17WEqReps.exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act17WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", Act17WEqReps.exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", Act17WEqReps.exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act17WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", Act17WEqReps.exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", Act17WEqReps.exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });


        // Closing goes through onBackPressed, so it follows the same finish-and-open-tabs path as
        // the system back action.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MenuDialog receives this activity as its context; nothing here keeps a reference
                // to the instance.
                new MenuDialog(Act17WEqReps.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // InfoDialog shows itself from within its constructor, so creating it is enough to
                // display it.
                new InfoDialog(Act17WEqReps.this);
            }
        });
        // Passes the launching intent through onNewIntent; this class does not override that
        // method, so the inherited handling applies.
        onNewIntent(getIntent());

        // The boxes are looked up here, after every other view, and the fields remain null before
        // this point, so resetCheckBoxes and onAllChecked depend on onCreate having finished.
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

        // Every box uses the same listener body: it ignores isChecked and rechecks all fifteen
        // boxes through onAllChecked.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Handle checkBox1 change
                onAllChecked();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Handle checkBox2 change
                onAllChecked();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Handle checkBox3 change
                onAllChecked();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Handle checkBox4 change
                onAllChecked();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Handle checkBox5 change
                onAllChecked();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Handle checkBox6 change
                onAllChecked();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Handle checkBox7 change
                onAllChecked();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Handle checkBox8 change
                onAllChecked();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Handle checkBox9 change
                onAllChecked();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Handle checkBox10 change
                onAllChecked();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Handle checkBox11 change
                onAllChecked();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Handle checkBox12 change
                onAllChecked();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Handle checkBox13 change
                onAllChecked();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Handle checkBox14 change
                onAllChecked();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Handle checkBox15 change
                onAllChecked();
            }
        });
    }
    /**
     * Opens a new FinalDialog each time a change leaves all fifteen boxes checked. Unchecking one
     * box and checking it again therefore shows the dialog again.
     */
    public void onAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() &&
                checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() &&
                checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() &&
                checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            FinalDialog finalDialog = new FinalDialog(this);
        }
    }

    /**
     * Inner class, so it reads the activity's static screen values. Its constructor builds and
     * shows a bottom-anchored, full-width dialog.
     */
    public class InfoDialog {

        InfoDialog(final Context context) {

            // The window must have no title before the content is set, and the transparent
            // background lets the layout's own rounded shape show through.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textView1 = dialog.findViewById(R.id.textRutina);
            // The ids and texts come from the static fields, so the dialog shows whatever values
            // the last onCreate chose.
            textView1.setText(titleResId);
            TextView textView2 = dialog.findViewById(R.id.textDesc);
            textView2.setText(descResId);
            TextView textView3 = dialog.findViewById(R.id.textTimeEx);
            // The "time" text views are reused to show the reps count and the rest value; the
            // heading is replaced with the reps hint.
            textView3.setText(repsText);
            TextView textView4 = dialog.findViewById(R.id.textTimeRest);
            textView4.setText(restTimeText);
            TextView textView5 = dialog.findViewById(R.id.tittle_time_reps);
            textView5.setText(R.string.hint_reps);

            ImageView imageView = dialog.findViewById(R.id.ImgCoach);
            imageView.setImageResource(R.drawable.ic_coach_reps);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();

        }

    }


    /**
     * Inner class, so it can call resetCheckBoxes and launchConfetti and set the activity's
     * confetti fields. Its constructor builds the completion dialog, starts the confetti and shows
     * the dialog.
     */
    public class FinalDialog {

        FinalDialog(final Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textView1 = dialog.findViewById(R.id.tTittle);
            textView1.setText(titleResId);
            TextView textView2 = dialog.findViewById(R.id.tDesc);
            textView2.setText(descResId);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // The trophy's animation starts before the dialog is shown.
            Animation animBreath = AnimationUtils.loadAnimation(context,R.anim.breath);
            trofeo.startAnimation(animBreath);

            Button buttonOk = dialog.findViewById(R.id.buttonSalir);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Opens the cool-down screen without dismissing this dialog or finishing the activity.
            Button intentButton = dialog.findViewById(R.id.buttonStretching);
            intentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent); // Start the new activity
                }
            });

            // Unchecks every box first and then dismisses, so the checklist is empty when the user
            // returns to it.
            Button btnDoAgain = dialog.findViewById(R.id.DoItAgain);
            btnDoAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shares the app's url_App text as plain text through the system chooser.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }
            });


            // The activity field is assigned here so that launchConfetti, which runs a few lines
            // later, has a shape to draw with.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            drawableShape = new Shape.DrawableShape(drawable, true);

            // Also assigned to the activity field, because launchConfetti starts its burst on this
            // view.
            konfettiView = dialog.findViewById(R.id.konfettiView);
            // A second burst, which only runs when the confetti view is tapped: five seconds at 50
            // pieces per second, which is about 250 pieces, fired upward at an angle of 270 with a
            // 90-degree spread. Each piece lives for 2000 ms and starts along the top edge of the
            // view.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1.0f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), drawableShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();


            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    konfettiView.start(party);
                }
            });
            // Must run after both confetti fields are assigned above, so it stays below them.
            launchConfetti();

            dialog.show();

        }

    }
    /**
     * adView is null when the posted runnable never ran, so destroy is only called on a banner
     * that was created.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        // The banner is paused before super.onPause.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity. */
    @Override
    public void onResume() {
        // super.onResume runs first, and the banner is resumed only if it exists.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
