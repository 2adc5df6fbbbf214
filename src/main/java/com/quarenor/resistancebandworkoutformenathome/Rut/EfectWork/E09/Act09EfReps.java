/*
 * Shows one fixed workout of fifteen exercise slots, measured in repetitions, and lets the user
 * tick each slot off. At creation it reads the saved duration, level and equipment choices from
 * the "Workout" preferences. It fills public static fields with the rep count, rest, titles,
 * descriptions, GIF and video references, then draws them into the layout. Tapping a row opens a
 * detail screen with that slot's values as extras, and ticking all fifteen round check boxes opens
 * a celebration dialog with confetti. A banner ad is built after the container's first layout pass
 * and hidden when a stored purchase or subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E09;

import com.bumptech.glide.Glide;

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
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Everything the dialogs, row listeners and check box callbacks read is assigned in onCreate, so
 * none of them may run before onCreate has finished.
 */
public class Act09EfReps extends AppCompatActivity {
    /**
     * Android resource ids rather than text; they are passed to setText(int) and setImageResource.
     * Because they are static, every instance shares them, and whichever onCreate ran last decides
     * what the dialogs show. workoutLevel is reassigned only when one of the three level flags is
     * true.
     */
    public static int workoutImage, workoutTitle, workoutDesc, workoutLevel;
    /**
     * Slot n's title is shown in text view n and sent as the "titulo" extra when row n is tapped.
     * coachName holds the equipment label that the info dialog shows as the coach.
     */
    public static String coachName, exerciseTitle01, exerciseTitle02, exerciseTitle03,
            exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle08,
            exerciseTitle09, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13,
            exerciseTitle14, exerciseTitle15;
    /**
     * Hold decimal numbers as text. repsExercise is copied into all fifteen reps views and the
     * info dialog, while repsRest appears only in the info dialog.
     */
    public static String repsExercise, repsRest;
    /**
     * Copied from ExerciseImages constants by the equipment branch. Each one is both loaded into
     * its slot's GifImageView through Glide and sent as the "gif" extra.
     */
    public static String exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05,
            exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10, exerciseGif11,
            exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;
    /**
     * Copied from StringConstants by the equipment branch and only passed on as the "video" extra.
     * Nothing on this screen plays them.
     */
    public static String exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05,
            exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10, exerciseVideo11,
            exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;
    /**
     * With equip1 these come from the matching Desc_ resources, while every other equipment branch
     * reads the same resource as the title, so title and description are equal there.
     */
    public static String exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05,
            exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10, exerciseDesc11,
            exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
    /**
     * Bound in onCreate after the row listeners are set. uncheckAll and checkAllDone dereference
     * all fifteen, so they can only run once that binding has happened.
     */
    CircleCheckBox checkBox01, checkBox02, checkBox03, checkBox04, checkBox05, checkBox06,
            checkBox07, checkBox08, checkBox09, checkBox10, checkBox11, checkBox12, checkBox13,
            checkBox14, checkBox15;
    // -------------------------AdMob
    private com.google.android.gms.ads.AdView adView;
    /**
     * Assigned at the start of the ad setup in onCreate. adSize reads its width, which stays 0
     * until the view has been laid out.
     */
    private FrameLayout adContainer;
    //Konfetti
    KonfettiView confettiView = null;
    /**
     * Both start as null and are set by FinalDialog, confettiShape from the logo drawable and
     * confettiView from the dialog layout. showConfetti uses both, so it can only run after a
     * FinalDialog has assigned them.
     */
    nl.dionsegijn.konfetti.core.models.Shape.DrawableShape confettiShape = null;

    /**
     * Converts the container width from pixels to density-independent pixels and asks the SDK for
     * an anchored adaptive banner sized for the current orientation. For example, a 1080 px wide
     * container at density 2.75 gives 392 dp.
     */
    private com.google.android.gms.ads.AdSize adSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // Filled from the default display so that both density and the full width in pixels are
        // available for the fallback below.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Measured in pixels. Because loadAd runs through adContainer.post, layout has normally
        // happened by now, but the check below still covers the 0 case.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // The full display width in pixels, used only when the container has not been measured
            // yet.
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates. For example, 1080 / 2.75 = 392.7 becomes 392, so the requested width
        // never exceeds the measured space.
        int adWidth = (int) (adWidthPixels / density);
        // The SDK chooses the banner height for this width. loadAd applies the returned size
        // before the request is sent.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Points at the "Workout" file once onCreate assigns it, which is a different file from the
     * one getPrefs opens for purchase and subscription flags.
     */
    SharedPreferences prefs;

    /**
     * Opens the private preferences file that holds the purchase and subscription flags. It is
     * looked up again on every call rather than cached in a field.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }
// ----BANDERAS DE COMPRAS---------

    public boolean isPurchaseFlagSet(String productName) {
        //obtengo los productos Ids que ya fueron comprados========================================================
        SharedPreferences prefs = getPrefs();
        // A key that was never written reads as false, so the default is "not purchased".
        return prefs.getBoolean(productName, false);
    }

    /**
     * Reads the same file and returns the same kind of value as isPurchaseFlagSet. Only the
     * caller's choice of key makes the difference between the two.
     */
    public boolean isSubscriptionFlagSet(String subName) {
        //obtengo las suscripciones Ids que ya fueron comprados/suscritas=============================================
        SharedPreferences subs = getPrefs();
        // A missing subscription key also yields false, which keeps the ad container visible.
        return subs.getBoolean(subName, false);
    }

    /**
     * Starts the automatic burst shown when the celebration dialog opens. It runs on whichever
     * confettiView and confettiShape the latest FinalDialog stored, so calling it earlier would
     * dereference null.
     */
    public void showConfetti() {
        // The emitter runs for five seconds at 100 pieces per second, which is about 500 pieces in
        // total.
        nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5, TimeUnit.SECONDS).perSecond(100);
        // An angle of 90 with a spread of 360 covers the full circle. The relative position from
        // (0,0) to (1,0) spreads the spawn points across the whole top edge, and the mix uses
        // squares, circles and the logo shape.
        nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE, confettiShape))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0.0f, 15f)
                .position(new nl.dionsegijn.konfetti.core.Position.Relative(0.0, 0.0).between(new nl.dionsegijn.konfetti.core.Position.Relative(1.0, 0.0)))
                .build();
        // The burst plays on the view that lives inside the current celebration dialog.
        confettiView.start(party);
    }

    /**
     * Resets all fifteen slots so the workout can be done again. Only the "do it again" button in
     * the celebration dialog calls it.
     */
    public void uncheckAll() {
        checkBox01.setChecked(false);
        checkBox02.setChecked(false);
        checkBox03.setChecked(false);
        checkBox04.setChecked(false);
        checkBox05.setChecked(false);
        checkBox06.setChecked(false);
        checkBox07.setChecked(false);
        checkBox08.setChecked(false);
        checkBox09.setChecked(false);
        checkBox10.setChecked(false);
        checkBox11.setChecked(false);
        checkBox12.setChecked(false);
        checkBox13.setChecked(false);
        checkBox14.setChecked(false);
        checkBox15.setChecked(false);
    }

    /**
     * Every check box listener calls this on each change. The && chain stops at the first
     * unchecked box, and only when all fifteen are checked is a celebration dialog built and
     * shown.
     */
    public void checkAllDone() {
        if (checkBox01.isChecked() && checkBox02.isChecked() && checkBox03.isChecked() && checkBox04.isChecked() &&
                checkBox05.isChecked() && checkBox06.isChecked() && checkBox07.isChecked() && checkBox08.isChecked() &&
                checkBox09.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() &&
                checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            // The constructor builds and shows the dialog itself, and no reference is kept. A
            // later change that again leaves all fifteen checked builds another one.
            new FinalDialog(this);
        }
    }

    /**
     * Replaces the default back behaviour, closing this screen and opening MainActivity. The close
     * button reuses this method, so both paths behave the same.
     */
    @Override
    public void onBackPressed() {
        // finish only marks the activity to close, and its context is still usable for the
        // startActivity call that follows.
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before any window or view call on this activity.
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait for the whole activity.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must come before every findViewById below, otherwise those lookups would return null.
        setContentView(R.layout.activity_clase_reps);
        // Logs the SDK version under the tag "MyActivity" at debug level.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialization is asynchronous and the callback is empty. loadAd is posted independently
        // and does not wait for initialization to finish.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });
        // Passed to the SDK unchanged as the list of test devices.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        com.google.android.gms.ads.RequestConfiguration configuration =
                new com.google.android.gms.ads.RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // The configuration applies to requests made after this point, which includes the posted
        // loadAd call below.
        MobileAds.setRequestConfiguration(configuration);

        //inicializo el contenedorAd y lo oculto si pago--------
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four flags is enough to hide the container. Visibility is the only thing
        // these flags change here.
        if (isSubscriptionFlagSet(SubsActivity.PREF_SUB_MONTHLY) ||
                isSubscriptionFlagSet(SubsActivity.PREF_SUB_YEARLY) ||
                isSubscriptionFlagSet(SubsActivity.PREF_SUB_LIFETIME) ||
                isPurchaseFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadAd until the container has been through layout, so adSize normally
        // sees a real width instead of falling back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });
        // Stored in the field, though every value below is read once here into locals.
        prefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Each flag is wrapped in a one-element array. The defaults are 20min, level1 and equip1
        // set to true, so with nothing saved the screen shows the 20-minute, easy, no-equipment
        // variant: 15 reps, 50 rest.
        boolean[] time15min = {prefs.getBoolean("15min", false)};
        boolean[] time20min = {prefs.getBoolean("20min", true)};
        boolean[] time25min = {prefs.getBoolean("25min", false)};
        boolean[] level1 = {prefs.getBoolean("level1", true)};
        boolean[] level2 = {prefs.getBoolean("level2", false)};
        boolean[] level3 = {prefs.getBoolean("level3", false)};
        boolean[] equip1 = {prefs.getBoolean("equip1", true)};
        boolean[] equip2 = {prefs.getBoolean("equip2", false)};
        boolean[] equip3 = {prefs.getBoolean("equip3", false)};
        boolean[] equip4 = {prefs.getBoolean("equip4", false)};
        boolean[] equip5 = {prefs.getBoolean("equip5", false)};
        boolean[] equip6 = {prefs.getBoolean("equip6", false)};
        boolean[] equip7 = {prefs.getBoolean("equip7", false)};
        // Nivel + duración para cada tiempo
        if (time15min[0]) {
            // The description depends only on the duration, while the level inside each branch
            // decides the level label, reps and rest.
            workoutDesc = R.string.Desc_PorMusculo_15;
            // Levels are likewise tested in the order 1, 2, 3, and the first true one wins. In the
            // 15-minute case, levels 1, 2 and 3 give 10/40, 15/35 and 20/30 reps and rest.
            if (level1[0]) {
                workoutLevel = R.string.levelFacil;
                repsExercise = "10";
                repsRest = "40";
            } else if (level2[0]) {
                workoutLevel = R.string.levelMedio;
                repsExercise = "15";
                repsRest = "35";
            } else if (level3[0]) {
                workoutLevel = R.string.levelDificil;
                repsExercise = "20";
                repsRest = "30";
            }

        } else if (time20min[0]) {
            workoutDesc = R.string.Desc_PorMusculo_20;
            if (level1[0]) {
                workoutLevel = R.string.levelFacil;
                repsExercise = "15";
                repsRest = "50";
            } else if (level2[0]) {
                workoutLevel = R.string.levelMedio;
                repsExercise = "20";
                repsRest = "45";
            } else if (level3[0]) {
                workoutLevel = R.string.levelDificil;
                repsExercise = "25";
                repsRest = "40";
            }
        } else if (time25min[0]) {
            workoutDesc = R.string.Desc_PorMusculo_25;
            if (level1[0]) {
                workoutLevel = R.string.levelFacil;
                repsExercise = "15";
                repsRest = "65";
            } else if (level2[0]) {
                workoutLevel = R.string.levelMedio;
                repsExercise = "20";
                repsRest = "60";
            } else if (level3[0]) {
                workoutLevel = R.string.levelDificil;
                repsExercise = "25";
                repsRest = "55";
            }
        }
        // These two values are fixed for this class and do not depend on any preference.
        workoutTitle = R.string.efective_09;
        workoutImage = R.drawable.efective_09;
        // -------INICIALIZO BANNER Y LOS TITULOS------------------------------------------
        ImageView image = findViewById(R.id.image);
        // Takes the drawable id directly, which works because workoutImage holds a resource id.
        image.setImageResource(workoutImage);

        TextView textTittle = findViewById(R.id.titulo);
        // Calls setText(int) with a string resource id, not with the number as text.
        textTittle.setText(workoutTitle);

        TextView textDesc = findViewById(R.id.desc);
        textDesc.setText(workoutDesc);

        TextView textLevel = findViewById(R.id.level);
        // If no level flag has ever been true, workoutLevel is still 0 or an earlier run's value
        // at this point.
        textLevel.setText(workoutLevel);
        // -----ELIJO GIF, VIDEOS, COACH POR TIPO DE EQUIPO---------------------------------------------
        if (equip1[0]) {
            // This branch cycles six exercises, z15, z33, z38, z39, z49 and z52. Slots 7–12 repeat
            // slots 1–6, and slots 13–15 repeat slots 1–3.
            coachName = getResources().getString(R.string.sinEquipo);
            exerciseTitle01 = getResources().getString(R.string.z15);
            exerciseDesc01 = getResources().getString(R.string.Desc_z15);
            exerciseGif01 = ExerciseImages.exerciseImage15;
            exerciseVideo01 = StringConstants.videoExercise15;
            exerciseTitle02 = getResources().getString(R.string.z33);
            exerciseDesc02 = getResources().getString(R.string.Desc_z33);
            exerciseGif02 = ExerciseImages.exerciseImage33;
            exerciseVideo02 = StringConstants.videoExercise33;
            exerciseTitle03 = getResources().getString(R.string.z38);
            exerciseDesc03 = getResources().getString(R.string.Desc_z38);
            exerciseGif03 = ExerciseImages.exerciseImage38;
            exerciseVideo03 = StringConstants.videoExercise38;
            exerciseTitle04 = getResources().getString(R.string.z39);
            exerciseDesc04 = getResources().getString(R.string.Desc_z39);
            exerciseGif04 = ExerciseImages.exerciseImage39;
            exerciseVideo04 = StringConstants.videoExercise39;
            exerciseTitle05 = getResources().getString(R.string.z49);
            exerciseDesc05 = getResources().getString(R.string.Desc_z49);
            exerciseGif05 = ExerciseImages.exerciseImage49;
            exerciseVideo05 = StringConstants.videoExercise49;
            exerciseTitle06 = getResources().getString(R.string.z52);
            exerciseDesc06 = getResources().getString(R.string.Desc_z52);
            exerciseGif06 = ExerciseImages.exerciseImage52;
            exerciseVideo06 = StringConstants.videoExercise52;
            // Slot 7 starts the second pass through the same six exercises and takes its values
            // from the same constants as slot 1.
            exerciseTitle07 = getResources().getString(R.string.z15);
            exerciseDesc07 = getResources().getString(R.string.Desc_z15);
            exerciseGif07 = ExerciseImages.exerciseImage15;
            exerciseVideo07 = StringConstants.videoExercise15;
            exerciseTitle08 = getResources().getString(R.string.z33);
            exerciseDesc08 = getResources().getString(R.string.Desc_z33);
            exerciseGif08 = ExerciseImages.exerciseImage33;
            exerciseVideo08 = StringConstants.videoExercise33;
            exerciseTitle09 = getResources().getString(R.string.z38);
            exerciseDesc09 = getResources().getString(R.string.Desc_z38);
            exerciseGif09 = ExerciseImages.exerciseImage38;
            exerciseVideo09 = StringConstants.videoExercise38;
            exerciseTitle10 = getResources().getString(R.string.z39);
            exerciseDesc10 = getResources().getString(R.string.Desc_z39);
            exerciseGif10 = ExerciseImages.exerciseImage39;
            exerciseVideo10 = StringConstants.videoExercise39;
            exerciseTitle11 = getResources().getString(R.string.z49);
            exerciseDesc11 = getResources().getString(R.string.Desc_z49);
            exerciseGif11 = ExerciseImages.exerciseImage49;
            exerciseVideo11 = StringConstants.videoExercise49;
            exerciseTitle12 = getResources().getString(R.string.z52);
            exerciseDesc12 = getResources().getString(R.string.Desc_z52);
            exerciseGif12 = ExerciseImages.exerciseImage52;
            exerciseVideo12 = StringConstants.videoExercise52;
            // The third pass is cut short after three slots, since 15 = 6 + 6 + 3.
            exerciseTitle13 = getResources().getString(R.string.z15);
            exerciseDesc13 = getResources().getString(R.string.Desc_z15);
            exerciseGif13 = ExerciseImages.exerciseImage15;
            exerciseVideo13 = StringConstants.videoExercise15;
            exerciseTitle14 = getResources().getString(R.string.z33);
            exerciseDesc14 = getResources().getString(R.string.Desc_z33);
            exerciseGif14 = ExerciseImages.exerciseImage33;
            exerciseVideo14 = StringConstants.videoExercise33;
            exerciseTitle15 = getResources().getString(R.string.z38);
            exerciseDesc15 = getResources().getString(R.string.Desc_z38);
            exerciseGif15 = ExerciseImages.exerciseImage38;
            exerciseVideo15 = StringConstants.videoExercise38;
        } else if (equip2[0]) {
            // The six-item cycle here is bandas_23, bandas_18, bandas_30, bandas_14, z33 and z38.
            // Slots 13–15 repeat bandas_23, bandas_18 and bandas_30.
            coachName = getResources().getString(R.string.bandas);
            exerciseTitle01 = getResources().getString(R.string.bandas_23);
            exerciseDesc01 = getResources().getString(R.string.bandas_23);
            exerciseGif01 = ExerciseImages.resistanceBandImage23;
            exerciseVideo01 = StringConstants.videoResistanceBand23;
            exerciseTitle02 = getResources().getString(R.string.bandas_18);
            exerciseDesc02 = getResources().getString(R.string.bandas_18);
            exerciseGif02 = ExerciseImages.resistanceBandImage18;
            exerciseVideo02 = StringConstants.videoResistanceBand18;
            exerciseTitle03 = getResources().getString(R.string.bandas_30);
            exerciseDesc03 = getResources().getString(R.string.bandas_30);
            exerciseGif03 = ExerciseImages.resistanceBandImage30;
            exerciseVideo03 = StringConstants.videoResistanceBand30;
            exerciseTitle04 = getResources().getString(R.string.bandas_14);
            exerciseDesc04 = getResources().getString(R.string.bandas_14);
            exerciseGif04 = ExerciseImages.resistanceBandImage14;
            exerciseVideo04 = StringConstants.videoResistanceBand14;
            // Slots 5 and 6 take their images and videos from the no-equipment constants while
            // staying in this branch.
            exerciseTitle05 = getResources().getString(R.string.z33);
            exerciseDesc05 = getResources().getString(R.string.z33);
            exerciseGif05 = ExerciseImages.exerciseImage33;
            exerciseVideo05 = StringConstants.videoExercise33;
            exerciseTitle06 = getResources().getString(R.string.z38);
            exerciseDesc06 = getResources().getString(R.string.z38);
            exerciseGif06 = ExerciseImages.exerciseImage38;
            exerciseVideo06 = StringConstants.videoExercise38;
            exerciseTitle07 = getResources().getString(R.string.bandas_23);
            exerciseDesc07 = getResources().getString(R.string.bandas_23);
            exerciseGif07 = ExerciseImages.resistanceBandImage23;
            exerciseVideo07 = StringConstants.videoResistanceBand23;
            exerciseTitle08 = getResources().getString(R.string.bandas_18);
            exerciseDesc08 = getResources().getString(R.string.bandas_18);
            exerciseGif08 = ExerciseImages.resistanceBandImage18;
            exerciseVideo08 = StringConstants.videoResistanceBand18;
            exerciseTitle09 = getResources().getString(R.string.bandas_30);
            exerciseDesc09 = getResources().getString(R.string.bandas_30);
            exerciseGif09 = ExerciseImages.resistanceBandImage30;
            exerciseVideo09 = StringConstants.videoResistanceBand30;
            exerciseTitle10 = getResources().getString(R.string.bandas_14);
            exerciseDesc10 = getResources().getString(R.string.bandas_14);
            exerciseGif10 = ExerciseImages.resistanceBandImage14;
            exerciseVideo10 = StringConstants.videoResistanceBand14;
            exerciseTitle11 = getResources().getString(R.string.z33);
            exerciseDesc11 = getResources().getString(R.string.z33);
            exerciseGif11 = ExerciseImages.exerciseImage33;
            exerciseVideo11 = StringConstants.videoExercise33;
            exerciseTitle12 = getResources().getString(R.string.z38);
            exerciseDesc12 = getResources().getString(R.string.z38);
            exerciseGif12 = ExerciseImages.exerciseImage38;
            exerciseVideo12 = StringConstants.videoExercise38;
            exerciseTitle13 = getResources().getString(R.string.bandas_23);
            exerciseDesc13 = getResources().getString(R.string.bandas_23);
            exerciseGif13 = ExerciseImages.resistanceBandImage23;
            exerciseVideo13 = StringConstants.videoResistanceBand23;
            exerciseTitle14 = getResources().getString(R.string.bandas_18);
            exerciseDesc14 = getResources().getString(R.string.bandas_18);
            exerciseGif14 = ExerciseImages.resistanceBandImage18;
            exerciseVideo14 = StringConstants.videoResistanceBand18;
            exerciseTitle15 = getResources().getString(R.string.bandas_30);
            exerciseDesc15 = getResources().getString(R.string.bandas_30);
            exerciseGif15 = ExerciseImages.resistanceBandImage30;
            exerciseVideo15 = StringConstants.videoResistanceBand30;
        } else if (equip3[0]) {
            // Four exercises cycle: trx_13, trx_20, trx_25 and trx_15. Slot n takes item ((n−1)
            // mod 4)+1, so slot 15 gets trx_25.
            coachName = getResources().getString(R.string.trx);
            exerciseTitle01 = getResources().getString(R.string.trx_13);
            exerciseDesc01 = getResources().getString(R.string.trx_13);
            exerciseGif01 = ExerciseImages.trxImage13;
            exerciseVideo01 = StringConstants.videoTrx13;
            exerciseTitle02 = getResources().getString(R.string.trx_20);
            exerciseDesc02 = getResources().getString(R.string.trx_20);
            exerciseGif02 = ExerciseImages.trxImage20;
            exerciseVideo02 = StringConstants.videoTrx20;
            exerciseTitle03 = getResources().getString(R.string.trx_25);
            exerciseDesc03 = getResources().getString(R.string.trx_25);
            exerciseGif03 = ExerciseImages.trxImage25;
            exerciseVideo03 = StringConstants.videoTrx25;
            exerciseTitle04 = getResources().getString(R.string.trx_15);
            exerciseDesc04 = getResources().getString(R.string.trx_15);
            exerciseGif04 = ExerciseImages.trxImage15;
            exerciseVideo04 = StringConstants.videoTrx15;
            exerciseTitle05 = getResources().getString(R.string.trx_13);
            exerciseDesc05 = getResources().getString(R.string.trx_13);
            exerciseGif05 = ExerciseImages.trxImage13;
            exerciseVideo05 = StringConstants.videoTrx13;
            exerciseTitle06 = getResources().getString(R.string.trx_20);
            exerciseDesc06 = getResources().getString(R.string.trx_20);
            exerciseGif06 = ExerciseImages.trxImage20;
            exerciseVideo06 = StringConstants.videoTrx20;
            exerciseTitle07 = getResources().getString(R.string.trx_25);
            exerciseDesc07 = getResources().getString(R.string.trx_25);
            exerciseGif07 = ExerciseImages.trxImage25;
            exerciseVideo07 = StringConstants.videoTrx25;
            exerciseTitle08 = getResources().getString(R.string.trx_15);
            exerciseDesc08 = getResources().getString(R.string.trx_15);
            exerciseGif08 = ExerciseImages.trxImage15;
            exerciseVideo08 = StringConstants.videoTrx15;
            exerciseTitle09 = getResources().getString(R.string.trx_13);
            exerciseDesc09 = getResources().getString(R.string.trx_13);
            exerciseGif09 = ExerciseImages.trxImage13;
            exerciseVideo09 = StringConstants.videoTrx13;
            exerciseTitle10 = getResources().getString(R.string.trx_20);
            exerciseDesc10 = getResources().getString(R.string.trx_20);
            exerciseGif10 = ExerciseImages.trxImage20;
            exerciseVideo10 = StringConstants.videoTrx20;
            exerciseTitle11 = getResources().getString(R.string.trx_25);
            exerciseDesc11 = getResources().getString(R.string.trx_25);
            exerciseGif11 = ExerciseImages.trxImage25;
            exerciseVideo11 = StringConstants.videoTrx25;
            exerciseTitle12 = getResources().getString(R.string.trx_15);
            exerciseDesc12 = getResources().getString(R.string.trx_15);
            exerciseGif12 = ExerciseImages.trxImage15;
            exerciseVideo12 = StringConstants.videoTrx15;
            exerciseTitle13 = getResources().getString(R.string.trx_13);
            exerciseDesc13 = getResources().getString(R.string.trx_13);
            exerciseGif13 = ExerciseImages.trxImage13;
            exerciseVideo13 = StringConstants.videoTrx13;
            exerciseTitle14 = getResources().getString(R.string.trx_20);
            exerciseDesc14 = getResources().getString(R.string.trx_20);
            exerciseGif14 = ExerciseImages.trxImage20;
            exerciseVideo14 = StringConstants.videoTrx20;
            exerciseTitle15 = getResources().getString(R.string.trx_25);
            exerciseDesc15 = getResources().getString(R.string.trx_25);
            exerciseGif15 = ExerciseImages.trxImage25;
            exerciseVideo15 = StringConstants.videoTrx25;
        } else if (equip4[0]) {
            // Nine exercises run once through slots 1–9. Slots 10–15 then repeat the first six, so
            // slot 15 gets mbalon_35.
            coachName = getResources().getString(R.string.medBall);
            exerciseTitle01 = getResources().getString(R.string.mbalon_01);
            exerciseDesc01 = getResources().getString(R.string.mbalon_01);
            exerciseGif01 = ExerciseImages.medicineBallImage01;
            exerciseVideo01 = StringConstants.videoMedicineBall01;
            exerciseTitle02 = getResources().getString(R.string.mbalon_05);
            exerciseDesc02 = getResources().getString(R.string.mbalon_05);
            exerciseGif02 = ExerciseImages.medicineBallImage05;
            exerciseVideo02 = StringConstants.videoMedicineBall05;
            exerciseTitle03 = getResources().getString(R.string.mbalon_12);
            exerciseDesc03 = getResources().getString(R.string.mbalon_12);
            exerciseGif03 = ExerciseImages.medicineBallImage12;
            exerciseVideo03 = StringConstants.videoMedicineBall12;
            exerciseTitle04 = getResources().getString(R.string.mbalon_21);
            exerciseDesc04 = getResources().getString(R.string.mbalon_21);
            exerciseGif04 = ExerciseImages.medicineBallImage21;
            exerciseVideo04 = StringConstants.videoMedicineBall21;
            exerciseTitle05 = getResources().getString(R.string.mbalon_25);
            exerciseDesc05 = getResources().getString(R.string.mbalon_25);
            exerciseGif05 = ExerciseImages.medicineBallImage25;
            exerciseVideo05 = StringConstants.videoMedicineBall25;
            exerciseTitle06 = getResources().getString(R.string.mbalon_35);
            exerciseDesc06 = getResources().getString(R.string.mbalon_35);
            exerciseGif06 = ExerciseImages.medicineBallImage35;
            exerciseVideo06 = StringConstants.videoMedicineBall35;
            exerciseTitle07 = getResources().getString(R.string.mbalon_43);
            exerciseDesc07 = getResources().getString(R.string.mbalon_43);
            exerciseGif07 = ExerciseImages.medicineBallImage43;
            exerciseVideo07 = StringConstants.videoMedicineBall43;
            exerciseTitle08 = getResources().getString(R.string.mbalon_54);
            exerciseDesc08 = getResources().getString(R.string.mbalon_54);
            exerciseGif08 = ExerciseImages.medicineBallImage54;
            exerciseVideo08 = StringConstants.videoMedicineBall54;
            exerciseTitle09 = getResources().getString(R.string.mbalon_63);
            exerciseDesc09 = getResources().getString(R.string.mbalon_63);
            exerciseGif09 = ExerciseImages.medicineBallImage63;
            exerciseVideo09 = StringConstants.videoMedicineBall63;
            exerciseTitle10 = getResources().getString(R.string.mbalon_01);
            exerciseDesc10 = getResources().getString(R.string.mbalon_01);
            exerciseGif10 = ExerciseImages.medicineBallImage01;
            exerciseVideo10 = StringConstants.videoMedicineBall01;
            exerciseTitle11 = getResources().getString(R.string.mbalon_05);
            exerciseDesc11 = getResources().getString(R.string.mbalon_05);
            exerciseGif11 = ExerciseImages.medicineBallImage05;
            exerciseVideo11 = StringConstants.videoMedicineBall05;
            exerciseTitle12 = getResources().getString(R.string.mbalon_12);
            exerciseDesc12 = getResources().getString(R.string.mbalon_12);
            exerciseGif12 = ExerciseImages.medicineBallImage12;
            exerciseVideo12 = StringConstants.videoMedicineBall12;
            exerciseTitle13 = getResources().getString(R.string.mbalon_21);
            exerciseDesc13 = getResources().getString(R.string.mbalon_21);
            exerciseGif13 = ExerciseImages.medicineBallImage21;
            exerciseVideo13 = StringConstants.videoMedicineBall21;
            exerciseTitle14 = getResources().getString(R.string.mbalon_25);
            exerciseDesc14 = getResources().getString(R.string.mbalon_25);
            exerciseGif14 = ExerciseImages.medicineBallImage25;
            exerciseVideo14 = StringConstants.videoMedicineBall25;
            exerciseTitle15 = getResources().getString(R.string.mbalon_35);
            exerciseDesc15 = getResources().getString(R.string.mbalon_35);
            exerciseGif15 = ExerciseImages.medicineBallImage35;
            exerciseVideo15 = StringConstants.videoMedicineBall35;
        } else if (equip5[0]) {
            // Four exercises cycle: kett_01, kett_37, kett_26 and kett_35. As with four items
            // above, slot 15 lands on the third item, kett_26.
            coachName = getResources().getString(R.string.kettbell);
            exerciseTitle01 = getResources().getString(R.string.kett_01);
            exerciseDesc01 = getResources().getString(R.string.kett_01);
            exerciseGif01 = ExerciseImages.kettlebellImage01;
            exerciseVideo01 = StringConstants.videoKettlebell01;
            exerciseTitle02 = getResources().getString(R.string.kett_37);
            exerciseDesc02 = getResources().getString(R.string.kett_37);
            exerciseGif02 = ExerciseImages.kettlebellImage37;
            exerciseVideo02 = StringConstants.videoKettlebell37;
            exerciseTitle03 = getResources().getString(R.string.kett_26);
            exerciseDesc03 = getResources().getString(R.string.kett_26);
            exerciseGif03 = ExerciseImages.kettlebellImage26;
            exerciseVideo03 = StringConstants.videoKettlebell26;
            exerciseTitle04 = getResources().getString(R.string.kett_35);
            exerciseDesc04 = getResources().getString(R.string.kett_35);
            exerciseGif04 = ExerciseImages.kettlebellImage35;
            exerciseVideo04 = StringConstants.videoKettlebell35;
            exerciseTitle05 = getResources().getString(R.string.kett_01);
            exerciseDesc05 = getResources().getString(R.string.kett_01);
            exerciseGif05 = ExerciseImages.kettlebellImage01;
            exerciseVideo05 = StringConstants.videoKettlebell01;
            exerciseTitle06 = getResources().getString(R.string.kett_37);
            exerciseDesc06 = getResources().getString(R.string.kett_37);
            exerciseGif06 = ExerciseImages.kettlebellImage37;
            exerciseVideo06 = StringConstants.videoKettlebell37;
            exerciseTitle07 = getResources().getString(R.string.kett_26);
            exerciseDesc07 = getResources().getString(R.string.kett_26);
            exerciseGif07 = ExerciseImages.kettlebellImage26;
            exerciseVideo07 = StringConstants.videoKettlebell26;
            exerciseTitle08 = getResources().getString(R.string.kett_35);
            exerciseDesc08 = getResources().getString(R.string.kett_35);
            exerciseGif08 = ExerciseImages.kettlebellImage35;
            exerciseVideo08 = StringConstants.videoKettlebell35;
            exerciseTitle09 = getResources().getString(R.string.kett_01);
            exerciseDesc09 = getResources().getString(R.string.kett_01);
            exerciseGif09 = ExerciseImages.kettlebellImage01;
            exerciseVideo09 = StringConstants.videoKettlebell01;
            exerciseTitle10 = getResources().getString(R.string.kett_37);
            exerciseDesc10 = getResources().getString(R.string.kett_37);
            exerciseGif10 = ExerciseImages.kettlebellImage37;
            exerciseVideo10 = StringConstants.videoKettlebell37;
            exerciseTitle11 = getResources().getString(R.string.kett_26);
            exerciseDesc11 = getResources().getString(R.string.kett_26);
            exerciseGif11 = ExerciseImages.kettlebellImage26;
            exerciseVideo11 = StringConstants.videoKettlebell26;
            exerciseTitle12 = getResources().getString(R.string.kett_35);
            exerciseDesc12 = getResources().getString(R.string.kett_35);
            exerciseGif12 = ExerciseImages.kettlebellImage35;
            exerciseVideo12 = StringConstants.videoKettlebell35;
            exerciseTitle13 = getResources().getString(R.string.kett_01);
            exerciseDesc13 = getResources().getString(R.string.kett_01);
            exerciseGif13 = ExerciseImages.kettlebellImage01;
            exerciseVideo13 = StringConstants.videoKettlebell01;
            exerciseTitle14 = getResources().getString(R.string.kett_37);
            exerciseDesc14 = getResources().getString(R.string.kett_37);
            exerciseGif14 = ExerciseImages.kettlebellImage37;
            exerciseVideo14 = StringConstants.videoKettlebell37;
            exerciseTitle15 = getResources().getString(R.string.kett_26);
            exerciseDesc15 = getResources().getString(R.string.kett_26);
            exerciseGif15 = ExerciseImages.kettlebellImage26;
            exerciseVideo15 = StringConstants.videoKettlebell26;
        } else if (equip6[0]) {
            // Five exercises give exactly three full passes (5 × 3 = 15), so slots 1, 6 and 11
            // share swiss_11, and slot 15 gets swiss_45.
            coachName = getResources().getString(R.string.swisBall);
            exerciseTitle01 = getResources().getString(R.string.swiss_11);
            exerciseDesc01 = getResources().getString(R.string.swiss_11);
            exerciseGif01 = ExerciseImages.swissBallImage11;
            exerciseVideo01 = StringConstants.videoSwissBall11;
            exerciseTitle02 = getResources().getString(R.string.swiss_15);
            exerciseDesc02 = getResources().getString(R.string.swiss_15);
            exerciseGif02 = ExerciseImages.swissBallImage15;
            exerciseVideo02 = StringConstants.videoSwissBall15;
            exerciseTitle03 = getResources().getString(R.string.swiss_20);
            exerciseDesc03 = getResources().getString(R.string.swiss_20);
            exerciseGif03 = ExerciseImages.swissBallImage20;
            exerciseVideo03 = StringConstants.videoSwissBall20;
            exerciseTitle04 = getResources().getString(R.string.swiss_30);
            exerciseDesc04 = getResources().getString(R.string.swiss_30);
            exerciseGif04 = ExerciseImages.swissBallImage30;
            exerciseVideo04 = StringConstants.videoSwissBall30;
            exerciseTitle05 = getResources().getString(R.string.swiss_45);
            exerciseDesc05 = getResources().getString(R.string.swiss_45);
            exerciseGif05 = ExerciseImages.swissBallImage45;
            exerciseVideo05 = StringConstants.videoSwissBall45;
            exerciseTitle06 = getResources().getString(R.string.swiss_11);
            exerciseDesc06 = getResources().getString(R.string.swiss_11);
            exerciseGif06 = ExerciseImages.swissBallImage11;
            exerciseVideo06 = StringConstants.videoSwissBall11;
            exerciseTitle07 = getResources().getString(R.string.swiss_15);
            exerciseDesc07 = getResources().getString(R.string.swiss_15);
            exerciseGif07 = ExerciseImages.swissBallImage15;
            exerciseVideo07 = StringConstants.videoSwissBall15;
            exerciseTitle08 = getResources().getString(R.string.swiss_20);
            exerciseDesc08 = getResources().getString(R.string.swiss_20);
            exerciseGif08 = ExerciseImages.swissBallImage20;
            exerciseVideo08 = StringConstants.videoSwissBall20;
            exerciseTitle09 = getResources().getString(R.string.swiss_30);
            exerciseDesc09 = getResources().getString(R.string.swiss_30);
            exerciseGif09 = ExerciseImages.swissBallImage30;
            exerciseVideo09 = StringConstants.videoSwissBall30;
            exerciseTitle10 = getResources().getString(R.string.swiss_45);
            exerciseDesc10 = getResources().getString(R.string.swiss_45);
            exerciseGif10 = ExerciseImages.swissBallImage45;
            exerciseVideo10 = StringConstants.videoSwissBall45;
            exerciseTitle11 = getResources().getString(R.string.swiss_11);
            exerciseDesc11 = getResources().getString(R.string.swiss_11);
            exerciseGif11 = ExerciseImages.swissBallImage11;
            exerciseVideo11 = StringConstants.videoSwissBall11;
            exerciseTitle12 = getResources().getString(R.string.swiss_15);
            exerciseDesc12 = getResources().getString(R.string.swiss_15);
            exerciseGif12 = ExerciseImages.swissBallImage15;
            exerciseVideo12 = StringConstants.videoSwissBall15;
            exerciseTitle13 = getResources().getString(R.string.swiss_20);
            exerciseDesc13 = getResources().getString(R.string.swiss_20);
            exerciseGif13 = ExerciseImages.swissBallImage20;
            exerciseVideo13 = StringConstants.videoSwissBall20;
            exerciseTitle14 = getResources().getString(R.string.swiss_30);
            exerciseDesc14 = getResources().getString(R.string.swiss_30);
            exerciseGif14 = ExerciseImages.swissBallImage30;
            exerciseVideo14 = StringConstants.videoSwissBall30;
            exerciseTitle15 = getResources().getString(R.string.swiss_45);
            exerciseDesc15 = getResources().getString(R.string.swiss_45);
            exerciseGif15 = ExerciseImages.swissBallImage45;
            exerciseVideo15 = StringConstants.videoSwissBall45;
        } else if (equip7[0]) {
            // Five exercises give three full passes again. Slots 1, 6 and 11 share bosu_10, and
            // slot 15 gets bosu_37.
            coachName = getResources().getString(R.string.bosu);
            exerciseTitle01 = getResources().getString(R.string.bosu_10);
            exerciseDesc01 = getResources().getString(R.string.bosu_10);
            exerciseGif01 = ExerciseImages.bosuImage10;
            exerciseVideo01 = StringConstants.videoBosu10;
            exerciseTitle02 = getResources().getString(R.string.bosu_30);
            exerciseDesc02 = getResources().getString(R.string.bosu_30);
            exerciseGif02 = ExerciseImages.bosuImage30;
            exerciseVideo02 = StringConstants.videoBosu30;
            exerciseTitle03 = getResources().getString(R.string.bosu_42);
            exerciseDesc03 = getResources().getString(R.string.bosu_42);
            exerciseGif03 = ExerciseImages.bosuImage42;
            exerciseVideo03 = StringConstants.videoBosu42;
            exerciseTitle04 = getResources().getString(R.string.bosu_31);
            exerciseDesc04 = getResources().getString(R.string.bosu_31);
            exerciseGif04 = ExerciseImages.bosuImage31;
            exerciseVideo04 = StringConstants.videoBosu31;
            exerciseTitle05 = getResources().getString(R.string.bosu_37);
            exerciseDesc05 = getResources().getString(R.string.bosu_37);
            exerciseGif05 = ExerciseImages.bosuImage37;
            exerciseVideo05 = StringConstants.videoBosu37;
            exerciseTitle06 = getResources().getString(R.string.bosu_10);
            exerciseDesc06 = getResources().getString(R.string.bosu_10);
            exerciseGif06 = ExerciseImages.bosuImage10;
            exerciseVideo06 = StringConstants.videoBosu10;
            exerciseTitle07 = getResources().getString(R.string.bosu_30);
            exerciseDesc07 = getResources().getString(R.string.bosu_30);
            exerciseGif07 = ExerciseImages.bosuImage30;
            exerciseVideo07 = StringConstants.videoBosu30;
            exerciseTitle08 = getResources().getString(R.string.bosu_42);
            exerciseDesc08 = getResources().getString(R.string.bosu_42);
            exerciseGif08 = ExerciseImages.bosuImage42;
            exerciseVideo08 = StringConstants.videoBosu42;
            exerciseTitle09 = getResources().getString(R.string.bosu_31);
            exerciseDesc09 = getResources().getString(R.string.bosu_31);
            exerciseGif09 = ExerciseImages.bosuImage31;
            exerciseVideo09 = StringConstants.videoBosu31;
            exerciseTitle10 = getResources().getString(R.string.bosu_37);
            exerciseDesc10 = getResources().getString(R.string.bosu_37);
            exerciseGif10 = ExerciseImages.bosuImage37;
            exerciseVideo10 = StringConstants.videoBosu37;
            exerciseTitle11 = getResources().getString(R.string.bosu_10);
            exerciseDesc11 = getResources().getString(R.string.bosu_10);
            exerciseGif11 = ExerciseImages.bosuImage10;
            exerciseVideo11 = StringConstants.videoBosu10;
            exerciseTitle12 = getResources().getString(R.string.bosu_30);
            exerciseDesc12 = getResources().getString(R.string.bosu_30);
            exerciseGif12 = ExerciseImages.bosuImage30;
            exerciseVideo12 = StringConstants.videoBosu30;
            exerciseTitle13 = getResources().getString(R.string.bosu_42);
            exerciseDesc13 = getResources().getString(R.string.bosu_42);
            exerciseGif13 = ExerciseImages.bosuImage42;
            exerciseVideo13 = StringConstants.videoBosu42;
            exerciseTitle14 = getResources().getString(R.string.bosu_31);
            exerciseDesc14 = getResources().getString(R.string.bosu_31);
            exerciseGif14 = ExerciseImages.bosuImage31;
            exerciseVideo14 = StringConstants.videoBosu31;
            exerciseTitle15 = getResources().getString(R.string.bosu_37);
            exerciseDesc15 = getResources().getString(R.string.bosu_37);
            exerciseGif15 = ExerciseImages.bosuImage37;
            exerciseVideo15 = StringConstants.videoBosu37;
        }
        // -------TEXTO DINAMICO DE EJERCICIOS-----------------------------------------
        TextView text01 = findViewById(R.id.text01);
        // Slot n's title goes into the view with id textNN, so the order of the statics decides
        // the order on screen.
        text01.setText(exerciseTitle01);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTitle02);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseTitle03);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseTitle04);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseTitle05);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseTitle06);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseTitle07);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(exerciseTitle08);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(exerciseTitle09);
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
        // -------CARGO IMAGENES DINAMICO DE EJERCICIOS-----------------------------------------
        GifImageView imgEjer01 = findViewById(R.id.gif01);
        // Glide.with(this) ties the load to this activity's lifecycle. The GIF is fetched and
        // drawn asynchronously, and the view stays empty until it arrives.
        Glide.with(this).load(exerciseGif01).into(imgEjer01);
        GifImageView imgEjer02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif02).into(imgEjer02);
        GifImageView imgEjer03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif03).into(imgEjer03);
        GifImageView imgEjer04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif04).into(imgEjer04);
        GifImageView imgEjer05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif05).into(imgEjer05);
        GifImageView imgEjer06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif06).into(imgEjer06);
        GifImageView imgEjer07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif07).into(imgEjer07);
        GifImageView imgEjer08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif08).into(imgEjer08);
        GifImageView imgEjer09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif09).into(imgEjer09);
        GifImageView imgEjer10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(imgEjer10);
        GifImageView imgEjer11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(imgEjer11);
        GifImageView imgEjer12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(imgEjer12);
        GifImageView imgEjer13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(imgEjer13);
        GifImageView imgEjer14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(imgEjer14);
        GifImageView imgEjer15 = findViewById(R.id.gif15);
        // The same pattern covers all fifteen slots. A slot whose reference is null gets no image.
        Glide.with(this).load(exerciseGif15).into(imgEjer15);
        // --------------TEXTO DINAMICO REPETICIONES/TIEMPO-----------------------------------------
        TextView repEjer01 = findViewById(R.id.reps01);
        // Every slot shows the same rep count, because there is one repsExercise for the whole
        // workout.
        repEjer01.setText(repsExercise);
        TextView repEjer02 = findViewById(R.id.reps02);
        repEjer02.setText(repsExercise);
        TextView repEjer03 = findViewById(R.id.reps03);
        repEjer03.setText(repsExercise);
        TextView repEjer04 = findViewById(R.id.reps04);
        repEjer04.setText(repsExercise);
        TextView repEjer05 = findViewById(R.id.reps05);
        repEjer05.setText(repsExercise);
        TextView repEjer06 = findViewById(R.id.reps06);
        repEjer06.setText(repsExercise);
        TextView repEjer07 = findViewById(R.id.reps07);
        repEjer07.setText(repsExercise);
        TextView repEjer08 = findViewById(R.id.reps08);
        repEjer08.setText(repsExercise);
        TextView repEjer09 = findViewById(R.id.reps09);
        repEjer09.setText(repsExercise);
        TextView repEjer10 = findViewById(R.id.reps10);
        repEjer10.setText(repsExercise);
        TextView repEjer11 = findViewById(R.id.reps11);
        repEjer11.setText(repsExercise);
        TextView repEjer12 = findViewById(R.id.reps12);
        repEjer12.setText(repsExercise);
        TextView repEjer13 = findViewById(R.id.reps13);
        repEjer13.setText(repsExercise);
        TextView repEjer14 = findViewById(R.id.reps14);
        repEjer14.setText(repsExercise);
        TextView repEjer15 = findViewById(R.id.reps15);
        repEjer15.setText(repsExercise);
        // --------------PANTALLA DE DETALLES POR EJERCICIO-----------------------------------------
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

        // The handler reads the statics when the row is tapped, not when the listener is
        // registered, so it sends whatever values they hold at that moment. The four keys are the
        // names under which DetailActCls receives the data.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The explicit outer reference is needed because plain this inside the anonymous
                // listener would be the listener, not a Context.
                Intent intent = new Intent(Act09EfReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act09EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle02);
                intent.putExtra("desc", exerciseDesc02);
                intent.putExtra("gif", exerciseGif02);
                intent.putExtra("video", exerciseVideo02);
                // Each tap starts a new detail activity on top of this one, and this screen stays
                // in the back stack underneath.
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act09EfReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act09EfReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act09EfReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act09EfReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act09EfReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act09EfReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act09EfReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act09EfReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act09EfReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act09EfReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act09EfReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act09EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        // The last row follows the same pattern with slot 15's values. Adding a slot needs a
        // matching layout id, statics and a listener here.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act09EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });
        // -------------BOTON SALIR----------------------------------------------
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Routes the close icon through onBackPressed, so closing always returns to MainActivity.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // --------------BOTON MENU---------------------------------------------
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constructor receives this activity as its context, and no reference is kept.
                new MenuDialog(Act09EfReps.this);
            }
        });
        // ----------BOTON INFORMACION DE EJERCICIOS--------------------------------
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The info dialog builds and shows itself in its constructor from the statics
                // assigned above, so it reflects this onCreate's preference reads.
                new InfoDialog(Act09EfReps.this);
            }
        });
        // Passes the launching intent to the inherited onNewIntent.
        onNewIntent(getIntent());
        // ---------INICIALIZO CHECKBOX ROUND--------------------
        checkBox01 = (CircleCheckBox) findViewById(R.id.circle_check_box1);
        checkBox02 = (CircleCheckBox) findViewById(R.id.circle_check_box2);
        checkBox03 = (CircleCheckBox) findViewById(R.id.circle_check_box3);
        checkBox04 = (CircleCheckBox) findViewById(R.id.circle_check_box4);
        checkBox05 = (CircleCheckBox) findViewById(R.id.circle_check_box5);
        checkBox06 = (CircleCheckBox) findViewById(R.id.circle_check_box6);
        checkBox07 = (CircleCheckBox) findViewById(R.id.circle_check_box7);
        checkBox08 = (CircleCheckBox) findViewById(R.id.circle_check_box8);
        checkBox09 = (CircleCheckBox) findViewById(R.id.circle_check_box9);
        checkBox10 = (CircleCheckBox) findViewById(R.id.circle_check_box10);
        checkBox11 = (CircleCheckBox) findViewById(R.id.circle_check_box11);
        checkBox12 = (CircleCheckBox) findViewById(R.id.circle_check_box12);
        checkBox13 = (CircleCheckBox) findViewById(R.id.circle_check_box13);
        checkBox14 = (CircleCheckBox) findViewById(R.id.circle_check_box14);
        checkBox15 = (CircleCheckBox) findViewById(R.id.circle_check_box15);

        // Each listener ignores isChecked and re-evaluates all fifteen boxes. Unchecking a box
        // never opens the dialog, because the full && test fails.
        checkBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox08.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox09.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // The fifteenth listener completes the set. Each box must have a listener for
                // completion to be detected no matter which box is ticked last.
                checkAllDone();
            }
        });
    }

    // --------------CELEBRACION FINAL----------------------------------------
    public class FinalDialog {
        /**
         * Builds a bottom-anchored, full-width dialog with a transparent background and shows it
         * at the end of the constructor. It reads workoutTitle and workoutDesc and sets the outer
         * confetti fields. Its buttons either dismiss it, open the cool-down screen, reset the
         * boxes or share the app text.
         */
        FinalDialog(Context context) {
            Dialog dialog = new Dialog(context);
            // requestWindowFeature must be called before setContentView, otherwise Android throws
            // when content has already been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show without the default
            // dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            // setLayout runs after setContentView so that it sizes the window that now holds the
            // content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // The attributes object is changed in place, and the animation style applies when the
            // dialog is shown and dismissed.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textTittle = dialog.findViewById(R.id.tTittle);
            // Uses the int overload, so the title resource id set by onCreate is shown as its
            // string.
            textTittle.setText(workoutTitle);
            TextView textDesc = dialog.findViewById(R.id.tDesc);
            textDesc.setText(workoutDesc);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            // The trophy starts animating before the dialog is visible, so it is already running
            // when the dialog appears.
            trofeo.startAnimation(animation);

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Only closes the dialog. All check boxes stay checked.
                    dialog.dismiss();
                }
            });
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Opens the cool-down screen without dismissing this dialog or finishing the
                    // activity.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });
            Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The boxes are cleared before the dialog closes, so the list is already reset
                    // when the dialog goes away.
                    uncheckAll();
                    dialog.dismiss();
                }
            });
            //-------BUTTON SHARE-----------------------
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Sends the url_App string as plain text through the system chooser, whose
                    // title is the literal "Share with".
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });
            //--------------KONFETTI--------------------------------------
            Drawable logo = ContextCompat.getDrawable(context, R.drawable.logo);
            // Stored in the outer field because showConfetti adds confettiShape to its own shape
            // list.
            confettiShape = new nl.dionsegijn.konfetti.core.models.Shape.DrawableShape(logo, true);
            // Also stored in the outer field, so every showConfetti call plays on this dialog's
            // view until a newer dialog replaces it.
            confettiView = dialog.findViewById(R.id.konfettiView);

            // A second, gentler configuration: 5 seconds at 50 per second, which is about 250
            // pieces, each living 2000 ms, with speeds from 1 to 5 and spawn points across the top
            // edge.
            nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new nl.dionsegijn.konfetti.core.models.Shape.Rectangle(0.2f),
                            confettiShape
                    )
                    .position(0.0d, 0.0d,
                            1.0d, 0.0d
                    )
                    .build();
            // This party plays only when the user taps the confetti view. Each tap starts it
            // again.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });
            // The automatic burst uses showConfetti's configuration rather than the one built
            // above. It must come after the two field assignments above, because showConfetti
            // reads both.
            Act09EfReps.this.showConfetti();
            // Shown last, after all views and listeners are set up.
            dialog.show();
        }
    }

    // --------------INFO DE LA SERIE---------------------------------------------------------
    public class InfoDialog {
        /**
         * Builds the same kind of bottom, full-width, transparent dialog and fills it with the
         * workout title, description, reps, rest and coach label from the statics. It then
         * replaces the header text and icon with the repetitions variants and shows itself.
         */
        InfoDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView titulo = dialog.findViewById(R.id.textRutina);
            // workoutTitle and workoutDesc go through setText(int), while reps, rest and coach
            // below are plain strings.
            titulo.setText(workoutTitle);
            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(workoutDesc);
            TextView reps = dialog.findViewById(R.id.textTimeEx);
            reps.setText(repsExercise);
            TextView rest = dialog.findViewById(R.id.textTimeRest);
            rest.setText(repsRest);
            TextView coach = dialog.findViewById(R.id.textCoach);
            coach.setText(coachName);

            TextView titleSeries = dialog.findViewById(R.id.tittle_time_reps);
            // Overrides the layout's header with the repetitions hint, marking this as the reps
            // variant of the dialog.
            titleSeries.setText(R.string.hint_reps);
            ImageView imgRest = dialog.findViewById(R.id.ImgCoach);
            // Swaps in the repetitions coach icon for the same reason.
            imgRest.setImageResource(R.drawable.ic_coach_reps);


            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Dismissing is the only action here, and nothing is written back to
                    // preferences.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    // -------BANNER AdMOb-------------
    @Override
    public void onPause() {
        // The copy is null until the posted loadAd has run, so a pause before the first layout
        // skips the call.
        com.google.android.gms.ads.BaseAdView adView = this.adView;
        if (adView != null) {
            adView.pause();
        }
        // The ad is paused before the activity's own pause work runs.
        super.onPause();
    }

    @Override
    public void onResume() {
        // super.onResume runs first and the ad resumes after it, which mirrors the order used in
        // onPause.
        super.onResume();
        com.google.android.gms.ads.BaseAdView adView = this.adView;
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // The ad is destroyed before super.onDestroy, while the activity is still intact.
        com.google.android.gms.ads.BaseAdView adView = this.adView;
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();

    }

    /**
     * Runs once from the post in onCreate. It creates a new AdView, puts it in the container,
     * sizes it from the container width and sends a default request. It runs whether the container
     * is visible or not.
     */
    private void loadAd() {
        // Create a new ad view.
        adView = new com.google.android.gms.ads.AdView(this);
        // The unit id string is passed to the SDK as is.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Replace ad container with new ad view.
        adContainer.removeAllViews();
        // removeAllViews before addView keeps exactly one ad view in the container.
        adContainer.addView(adView);

        // Calculate the adSize and its height
        com.google.android.gms.ads.AdSize adSize = adSize();

        // Since we're loading the banner based on the adContainerView size,
        // we need to wait until this view is laid out before we can get the width.
        adView.setAdSize(adSize);

        // Start loading the ad now.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        // Size and unit id are both set before this request, which the SDK requires before a
        // banner can load.
        adView.loadAd(adRequest);

    }
}
