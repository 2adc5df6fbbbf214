/*
 * Shows a fixed fifteen-exercise resistance band routine as a checklist, and celebrates with a
 * dialog and confetti when every item is ticked. onCreate reads the duration and level flags from
 * the "Workout" preferences and uses them to pick the rep count, rest value, description and level
 * label, all stored in static fields. It then fills the header, the fifteen rows of names, GIFs
 * and reps, and wires each row to a detail screen. Each of the fifteen circle check boxes calls
 * checkAllDone, which opens FinishDialog once all are checked. That dialog assigns the confetti
 * view and shape before playConfetti uses them. A banner ad is always requested after layout, into
 * a container that is hidden when any subscription flag is set, and the banner view follows the
 * activity's pause, resume and destroy calls.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent06;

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
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Keeps the routine's data in public static fields, so the inner dialogs and click listeners read
 * whatever the latest onCreate assigned. Because the fields are static, their values also outlive
 * this instance for the rest of the process.
 */
public class Act06WEqReps extends AppCompatActivity {
    /**
     * Rep count shown on every row and in InfoDialog, chosen from the duration and level table in
     * onCreate. It keeps its earlier value (null at first) when no matching pair of flags is set.
     */
    public static String repsText;
    /**
     * Rest value shown only in InfoDialog. It is assigned in the same branch as repsText, so the
     * two always come from the same row of the table.
     */
    public static String restText;
    public static int workoutTitleRes;
    /**
     * String resource id for the description, chosen by the duration flag alone. It stays at its
     * previous value, 0 on the first run, when no duration flag is set.
     */
    public static int descRes;
    /**
     * String resource id for the level label, assigned only when both a duration flag and a level
     * flag are set.
     */
    public static int levelRes;
    public static int coachRes;
    public static int imageRes;

    /**
     * Four static strings per exercise slot, 1 to 15: title, description, GIF source and video
     * source. onCreate fills them, the row labels and GIF views display the title and GIF, and
     * each row's click listener passes all four to DetailActCls.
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
     * Holds the "Workout" preference file opened in onCreate. This is a different file from the
     * subscription store returned by prefs().
     */
    SharedPreferences prefs;

    /**
     * One check box per exercise row. They are assigned in onCreate only after the row listeners
     * are set up, and checkAllDone and uncheckAll read all fifteen, so neither may run before
     * every box is assigned.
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

    /**
     * Both fields stay null until FinishDialog assigns them. playConfetti dereferences
     * confettiView and puts confettiShape in its shape list, which is why it is called only from
     * inside FinishDialog, after those assignments.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiShape = null;


    /**
     * Google Admob
     */
    private AdView adView;
    /**
     * Layout slot for the banner. loadAd clears and refills it, and adSize measures its width.
     */
    private FrameLayout adContainer;

    /**
     * Returns the ad width in density-independent units: container pixels divided by density.
     * Example: 1080 px at density 2.75 gives (int) 392.7 = 392.
     */
    private AdSize adSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // getWidth returns 0 before layout and while the container is GONE, and the check below
        // covers both cases.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        // Asks the SDK for an anchored adaptive banner size for the current orientation at this dp
        // width. The SDK chooses the matching height.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Opens the subscription flag file. isFlagSet and isFlagSetAlt both read through it, so every
     * subscription check in onCreate sees the same store.
     */
    private SharedPreferences prefs() {
        SharedPreferences prefs = getSharedPreferences(
                "MyPrf2023_1", Context.MODE_PRIVATE
        );
        return prefs;
    }

    /**
     * Replaces any earlier banner with a fresh AdView and requests an ad for it. It runs from a
     * runnable posted in onCreate, so the container has been laid out and adSize can read its real
     * width. The view is attached first, then sized, and only then asked to load, because an
     * AdView needs its size and unit id set before loadAd.
     */
    private void loadAd() {
        // Remove any previous ads from the container
        adContainer.removeAllViews();
        // Create a new ad view.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Attach ad view to the container before loading
        adContainer.addView(adView);

        // Determine the adapted ad size.
        AdSize adSize = adSize();
        adView.setAdSize(adSize);

        // Request a banner ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Clears all fifteen boxes. FinishDialog's repeat button calls it so the checklist starts
     * over, and it depends on onCreate having assigned every box.
     */
    public void uncheckAll() {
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
     * Returns the stored boolean for the key, or false when the key was never written, so an
     * absent flag counts as not set.
     */
    public boolean isFlagSet(String flag) {
        SharedPreferences settings = prefs();
        boolean isFlagSet = settings.getBoolean(flag, false);
        return isFlagSet;
    }
    /**
     * Performs the same lookup as isFlagSet, on the same file and with the same false default.
     * onCreate uses it for the monthly, yearly and lifetime flags.
     */
    public boolean isFlagSetAlt(String flag) {
        SharedPreferences settings = prefs();

        boolean isFlagSet = settings.getBoolean(flag, false);

        return isFlagSet;
    }
    /**
     * Starts an automatic burst of 100 pieces per second for 5 seconds, 500 pieces in all. Speeds
     * range from 0 to 15, and the 360 degree spread sends pieces in every direction. The emitter
     * spans the top edge from relative (0,0) to (1,0). The shape list includes confettiShape,
     * which FinishDialog sets just before calling this method.
     */
    public void playConfetti() {
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        confettiView.start(new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape}))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build());
    }
    /**
     * Runs after every check box change. The && chain stops at the first unchecked box, and a
     * FinishDialog opens only when all fifteen are checked. Example: ticking the last open box
     * opens the dialog. If a box is then unchecked and checked again while the other fourteen stay
     * checked, another dialog opens.
     */
    public void checkAllDone() {
        if (checkBox1.isChecked()
                && checkBox2.isChecked()
                && checkBox3.isChecked()
                && checkBox4.isChecked()
                && checkBox5.isChecked()
                && checkBox6.isChecked()
                && checkBox7.isChecked()
                && checkBox8.isChecked()
                && checkBox9.isChecked()
                && checkBox10.isChecked()
                && checkBox11.isChecked()
                && checkBox12.isChecked()
                && checkBox13.isChecked()
                && checkBox14.isChecked()
                && checkBox15.isChecked()
        ) {
            // The dialog builds and shows itself inside its constructor, so no reference to it is
            // kept.
            new FinishDialog(Act06WEqReps.this);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(Act06WEqReps.this, WokoutsActTabs.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        // The layout must be inflated before any findViewById call below, including the one for
        // the ad container.
        setContentView(R.layout.activity_clase_reps);
        // 1) Imprimir versión del SDK
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // 2) Inicializar el SDK
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                // Nada que hacer al terminar la inicialización
            }
        });
        // 3) Configurar las solicitudes de anuncios
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build()
        );

        // AdMob
        adContainer = findViewById(R.id.ad_view_container);
        // Hide banner if already purchased
        if (isFlagSetAlt(SubsActivity.PREF_SUB_MONTHLY)
                || isFlagSetAlt(SubsActivity.PREF_SUB_YEARLY)
                || isFlagSetAlt(SubsActivity.PREF_SUB_LIFETIME)
                || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            // Reached when any one of the four subscription flags is true. The || chain stops at
            // the first true flag, so the later flags are not read in that case.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting delays loadAd until after the current layout pass, so adSize can see the
        // container's measured width. When the container is GONE its width stays 0 and adSize
        // falls back to the screen width, so the ad request is made in either case.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // Duration and level choices come from the separate "Workout" preference file, and each
        // flag defaults to false when absent.
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag is read once into a one-element final array. Nothing here changes them
        // afterwards, so they act as fixed snapshots for this onCreate.
        final boolean[] min15 = {prefs.getBoolean("15min", false)};
        final boolean[] min20 = {prefs.getBoolean("20min", false)};
        final boolean[] min25 = {prefs.getBoolean("25min", false)};
        final boolean[] level1 = {prefs.getBoolean("level1", false)};
        final boolean[] level2 = {prefs.getBoolean("level2", false)};
        final boolean[] level3 = {prefs.getBoolean("level3", false)};

        // Duration flags are tested in the order 15, 20, 25 and level flags in the order 1, 2, 3,
        // so the first true flag in each group wins. Within each duration, each step up in level
        // adds 5 reps and takes 5 from rest. Going from 15 to 20 minutes adds 5 reps and 10 rest
        // at every level; going from 20 to 25 keeps the reps and adds 15 rest. Example: with 20min
        // and level2 set, descRes becomes Desc_PorMusculo_20, reps "20" and rest "45".
        if (min15[0]) {
            descRes = R.string.Desc_PorMusculo_15;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                repsText = "10";
                restText = "40";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                repsText = "15";
                restText = "35";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                repsText = "20";
                restText = "30";
            }
        } else if (min20[0]) {
            descRes = R.string.Desc_PorMusculo_20;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restText = "50";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restText = "45";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restText = "40";
            }
        } else if (min25[0]) {
            descRes = R.string.Desc_PorMusculo_25;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restText = "65";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restText = "60";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restText = "55";
            }
        }

        // The image, title and coach resources are the same for this routine whatever the flags
        // say.
        imageRes = R.drawable.bandas_06;
        workoutTitleRes = R.string.clases_06;
        coachRes = R.string.coach_workout;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(workoutTitleRes);

        TextView desc = findViewById(R.id.desc);
        // These setText calls take resource ids. They rely on descRes and levelRes having been set
        // by the branch above or by an earlier assignment in this process.
        desc.setText(descRes);

        TextView level = findViewById(R.id.level);
        level.setText(levelRes);


        // The routine alternates between two exercises across its fifteen slots. Odd slots use the
        // z55 entries and even slots use the bandas_17 entries, so slots 1 and 15 are both z55.
        // Title and description are read from the same string resource, so the detail screen
        // receives identical text for both fields.
        exerciseTitle1 = getResources().getString(R.string.z55);
        exerciseDesc1 = getResources().getString(R.string.z55);
        exerciseGif1 = ExerciseImages.exerciseImage55;
        exerciseVideo1 = StringConstants.exerciseVideo55;

        exerciseTitle2 = getResources().getString(R.string.bandas_17);
        exerciseDesc2 = getResources().getString(R.string.bandas_17);
        exerciseGif2 = ExerciseImages.resistanceBandImage17;
        exerciseVideo2 = StringConstants.resistanceBandVideo17;

        exerciseTitle3 = getResources().getString(R.string.z55);
        exerciseDesc3 = getResources().getString(R.string.z55);
        exerciseGif3 = ExerciseImages.exerciseImage55;
        exerciseVideo3 = StringConstants.exerciseVideo55;

        exerciseTitle4 = getResources().getString(R.string.bandas_17);
        exerciseDesc4 = getResources().getString(R.string.bandas_17);
        exerciseGif4 = ExerciseImages.resistanceBandImage17;
        exerciseVideo4 = StringConstants.resistanceBandVideo17;

        exerciseTitle5 = getResources().getString(R.string.z55);
        exerciseDesc5 = getResources().getString(R.string.z55);
        exerciseGif5 = ExerciseImages.exerciseImage55;
        exerciseVideo5 = StringConstants.exerciseVideo55;

        exerciseTitle6 = getResources().getString(R.string.bandas_17);
        exerciseDesc6 = getResources().getString(R.string.bandas_17);
        exerciseGif6 = ExerciseImages.resistanceBandImage17;
        exerciseVideo6 = StringConstants.resistanceBandVideo17;

        exerciseTitle7 = getResources().getString(R.string.z55);
        exerciseDesc7 = getResources().getString(R.string.z55);
        exerciseGif7 = ExerciseImages.exerciseImage55;
        exerciseVideo7 = StringConstants.exerciseVideo55;

        exerciseTitle8 = getResources().getString(R.string.bandas_17);
        exerciseDesc8 = getResources().getString(R.string.bandas_17);
        exerciseGif8 = ExerciseImages.resistanceBandImage17;
        exerciseVideo8 = StringConstants.resistanceBandVideo17;

        exerciseTitle9 = getResources().getString(R.string.z55);
        exerciseDesc9 = getResources().getString(R.string.z55);
        exerciseGif9 = ExerciseImages.exerciseImage55;
        exerciseVideo9 = StringConstants.exerciseVideo55;

        exerciseTitle10 = getResources().getString(R.string.bandas_17);
        exerciseDesc10 = getResources().getString(R.string.bandas_17);
        exerciseGif10 = ExerciseImages.resistanceBandImage17;
        exerciseVideo10 = StringConstants.resistanceBandVideo17;

        exerciseTitle11 = getResources().getString(R.string.z55);
        exerciseDesc11 = getResources().getString(R.string.z55);
        exerciseGif11 = ExerciseImages.exerciseImage55;
        exerciseVideo11 = StringConstants.exerciseVideo55;

        exerciseTitle12 = getResources().getString(R.string.bandas_17);
        exerciseDesc12 = getResources().getString(R.string.bandas_17);
        exerciseGif12 = ExerciseImages.resistanceBandImage17;
        exerciseVideo12 = StringConstants.resistanceBandVideo17;

        exerciseTitle13 = getResources().getString(R.string.z55);
        exerciseDesc13 = getResources().getString(R.string.z55);
        exerciseGif13 = ExerciseImages.exerciseImage55;
        exerciseVideo13 = StringConstants.exerciseVideo55;

        exerciseTitle14 = getResources().getString(R.string.bandas_17);
        exerciseDesc14 = getResources().getString(R.string.bandas_17);
        exerciseGif14 = ExerciseImages.resistanceBandImage17;
        exerciseVideo14 = StringConstants.resistanceBandVideo17;

        exerciseTitle15 = getResources().getString(R.string.z55);
        exerciseDesc15 = getResources().getString(R.string.z55);
        exerciseGif15 = ExerciseImages.exerciseImage55;
        exerciseVideo15 = StringConstants.exerciseVideo55;

        // Each row label shows its slot's title. The view ids text01 to text15 pair with slots 1
        // to 15.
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


        // Glide loads each slot's GIF source into the matching view. with(this) ties each request
        // to this activity's lifecycle.
        GifImageView gif01 = findViewById(R.id.gif01);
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


        // Every row shows the same repsText, because a single rep count applies to the whole
        // routine.
        TextView reps01 = findViewById(R.id.reps01);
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

        TextView reps09 = findViewById(R.id.reps09);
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


        // The whole-row containers, not just the labels, are the tap targets that open the detail
        // screen.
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


        // Each row listener reads the static fields at tap time, not when it is registered. It
        // sends them under the keys "titulo", "desc", "gif" and "video" for DetailActCls. Rows 2
        // to 15 repeat this pattern, each with its own slot.
        ejer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        ejer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        ejer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        ejer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        ejer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        ejer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        ejer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        ejer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        ejer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        ejer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        ejer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        ejer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        ejer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        ejer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        ejer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });


        // The close button uses the same exit path as the system back action.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MenuDialog(Act06WEqReps.this);
            }
        });


        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // InfoDialog reads the static fields assigned above, so it shows the current
                // duration and level values.
                new InfoDialog(Act06WEqReps.this);
            }
        });
        // Passes the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());

        //Checks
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



        // All fifteen boxes are assigned before any listener is attached, because each listener
        // calls checkAllDone, which reads every box. Each listener ignores the new state it
        // receives and checks the full set again.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
    }

    // Ad lifecycle
    @Override
    public void onPause() {
        // adView stays null until the posted loadAd has run, so each lifecycle hook checks for
        // null first. The banner is paused before the activity itself pauses.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner resumes only after the activity has resumed.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before the activity's own teardown, so the SDK can release the
        // view while it is still attached.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Builds a full-width dialog anchored to the bottom of the screen that summarises the routine
     * from the static fields, and shows it immediately from its constructor. Its only button
     * dismisses it.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            // Dialog Info
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background replaces the default dialog frame, so only the
            // inflated layout is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // MATCH_PARENT width, WRAP_CONTENT height and BOTTOM gravity together place the dialog
            // as a full-width sheet along the bottom edge. These settings are applied after
            // setContentView.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The window animation is set on the attributes before show, so it applies when the
            // dialog appears.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textName = dialog.findViewById(R.id.textRutina);
            textName.setText(workoutTitleRes);

            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(descRes);

            TextView tEj = dialog.findViewById(R.id.textTimeEx);
            // The exercise-time field is filled with the rep count, and the label below is
            // switched to hint_reps to match.
            tEj.setText(repsText);

            TextView tRest = dialog.findViewById(R.id.textTimeRest);
            tRest.setText(restText);

            TextView Tittle_rep = dialog.findViewById(R.id.tittle_time_reps);
            Tittle_rep.setText(R.string.hint_reps);

            ImageView coachImg = dialog.findViewById(R.id.ImgCoach);
            coachImg.setImageResource(R.drawable.ic_coach_reps);

            Button button = dialog.findViewById(R.id.buttonOk);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

    }

    /**
     * Completion dialog opened by checkAllDone. It shows the title and description, animates the
     * trophy, offers leave, stretch, repeat and share buttons, and sets up the confetti. Its
     * constructor assigns confettiShape and confettiView on the outer activity before it calls
     * playConfetti, which depends on both.
     */
    public class FinishDialog {
        FinishDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // setCancelable(true) lets the back key close the dialog without pressing any of its
            // buttons.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tittle = dialog.findViewById(R.id.tTittle);
            tittle.setText(workoutTitleRes);

            TextView desc = dialog.findViewById(R.id.tDesc);
            desc.setText(descRes);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // The breath animation starts on the trophy before the dialog is shown.
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(anim);

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            Button buttonStrec = dialog.findViewById(R.id.buttonStretching);
            buttonStrec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts CoolDownAct through the dialog's context. The dialog is not dismissed
                    // and this activity is not finished.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            Button doItAgain = dialog.findViewById(R.id.DoItAgain);
            doItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears every box and then dismisses the dialog, so the user can repeat the
                    // routine from an empty checklist.
                    uncheckAll();
                    dialog.dismiss();
                }
            });

            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shares the app link text from url_App through the system chooser, titled
                    // "Share with".
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    sendIntent.setType("text/plain");
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });


            // The logo drawable becomes a confetti shape stored on the outer activity. Both the
            // tap party below and playConfetti use it.
            final Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape = new Shape.DrawableShape(drawable, true);


            // The confetti view lives in the dialog layout, so it is looked up on the dialog. Each
            // new FinishDialog replaces the activity's reference with its own view.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // The tap party emits 50 pieces per second for 5 seconds, 250 in all. Speeds range
            // from 1 to 5, each piece lives 2000 ms, and pieces fly within a 90 degree spread
            // around angle 270. The emitter spans the top edge between relative x 0 and 1.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position((0.0), 0.0, 1.0, 0.0)
                    .build();
            // Each tap on the confetti view starts the same prebuilt party again.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confettiView.start(party);
                }
            });

            // The automatic burst starts before show, on the view assigned just above.
            playConfetti();
            dialog.show();
        }
    }

}
