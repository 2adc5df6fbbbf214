/*
 * Shows a fixed list of fifteen resistance-band exercises as a tickable workout screen. Repetition
 * counts come from stored duration and level flags, an adaptive banner ad is hidden for
 * subscribers, and a completion dialog appears at the end. onCreate reads the "Workout"
 * preferences into static resource ids and strings, fills each row's text, animated image and
 * count, and wires each row tap to a detail screen that receives that row's title, detail, image
 * and video values. Every check box change re-runs checkAllChecked, which opens FinalDialog once
 * all fifteen boxes are ticked. That dialog stores the confetti view and drawable in fields before
 * showConfetti reads them, and the banner is built only after its container has been laid out.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent06;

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
import java.util.List;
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
 * Activity whose state is split in two. Instance fields hold views, ads and confetti, while public
 * static fields hold the workout text and resource ids. The static values therefore stay in the
 * class after this activity is gone, and each onCreate overwrites them.
 */
public class Act06WMixReps extends AppCompatActivity {

    /**
     * Created in loadAd from a posted runnable, so it can still be null when early lifecycle
     * callbacks arrive; the null checks in onPause, onResume and onDestroy depend on that.
     */
    private AdView adView;
    /**
     * Handle on the "Workout" preferences file; its duration and level booleans decide the
     * description, level text and repetition values in onCreate.
     */
    SharedPreferences workoutPrefs;
    /**
     * Holder for the banner: its laid-out width sets the ad width, and its visibility is switched
     * off when any subscription flag is set.
     */
    private FrameLayout adContainer;

    /**
     * exerciseTitle7 is the count shown on every row and in the info dialog's exercise field;
     * exerciseTitle8 only feeds the info dialog's rest field. Both are assigned only when a
     * duration flag and a level flag are both true. Otherwise they keep whatever an earlier run
     * stored, which is null on first use.
     */
    public static String exerciseTitle7, exerciseTitle8;

    /**
     * Android resource ids, not text: they go to setText or setImageResource, and both dialogs
     * reuse them so they show the same title and description as the screen. levelRes and
     * workoutDescRes stay unchanged when no stored flag matches.
     */
    public static int levelRes, coachTextRes, workoutDescRes, workoutTitleRes, workoutImageRes;

    /**
     * Image sources for the fifteen rows, loaded by Glide and forwarded as the "gif" extra; the
     * number in each name is the row it belongs to.
     */
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10,
            exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;
    /**
     * Video values forwarded unchanged as the "video" extra when the matching row is tapped;
     * nothing in this class plays them.
     */
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9,
            exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;

    /**
     * Row titles, shown as the row text and sent as the "titulo" extra. They are declared out of
     * numeric order, but each number still maps to the row with that number.
     */
    public static String exerciseDesc1, exerciseDesc8, exerciseDesc2, exerciseDesc9, exerciseDesc3,exerciseDesc10,exerciseDesc4,exerciseDesc11,exerciseDesc5,
            exerciseDesc12,exerciseDesc6,  exerciseDesc13, exerciseDesc7, exerciseDesc14, exerciseDesc15;
    /**
     * Longer texts sent only as the "desc" extra to the detail screen; for the rows built from
     * bandas_17 the detail is the same string as the title.
     */
    public static String exerciseDetail1, exerciseDetail2, exerciseDetail3, exerciseDetail4, exerciseDetail5, exerciseDetail6, exerciseDetail7,exerciseDetail8,
            exerciseDetail9,exerciseDetail10,exerciseDetail11,exerciseDetail12,exerciseDetail13,exerciseDetail14, exerciseDetail15;

    /**
     * Completion ticks for the fifteen rows. They are looked up only after the row listeners are
     * wired, and each one's listener re-runs checkAllChecked.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, checkBox9, checkBox10, checkBox11, checkBox12,
            checkBox13, checkBox14, checkBox15;

    /**
     * Null until FinalDialog assigns the dialog's confetti view; showConfetti dereferences it, so
     * it may only run after that assignment.
     */
    KonfettiView confettiView = null;
    /**
     * Logo-based confetti shape created in FinalDialog and used by both confetti bursts; it stays
     * null until the first completion.
     */
    Shape.DrawableShape confettiDrawable = null;

    /**
     * Converts the container's pixel width into density-independent pixels and asks the SDK for an
     * anchored adaptive banner of that width in the current orientation. Example: a container
     * still at width 0 on a 1080 px wide screen with density 2.75 gives 1080 / 2.75 = 392.7, which
     * the int cast truncates to 392 dp.
     */
    private AdSize getAdSize() {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getMetrics fills the metrics object in place; widthPixels is the whole display width and
        // is used only as the fallback below.
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Width reads 0 before layout and also for a container set to GONE, as happens for
        // subscribers, so both cases fall back to the display width.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = widthPixels;
        }

        // Dividing by density turns pixels into dp, the unit the adaptive size call takes; the
        // cast drops any fraction rather than rounding.
        int adWidth = (int) (adWidthPixels / density);

        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Single place naming the "MyPrf2023_1" file that holds the subscription flags. Both flag
     * readers go through it, so changing the name here moves every subscription lookup.
     */
    private SharedPreferences getPrefs() {
        return this.getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Removes anything already in the container before adding a new AdView, so the container never
     * holds more than one banner view. It then hands off to loadBanner for sizing and the request.
     */
    private void loadAd() {
        // Step 1 - Create an AdView and set the ad unit ID on it.
        adView = new AdView(this);
        // The unit id is set on the view before loadBanner sets the size and sends the request,
        // which is the order the ad view needs.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        loadBanner();
    }

    /**
     * Needs adView to exist and the container to be laid out, because the size comes from the
     * container width. The size is set before loadAd, since a request is sent only once both unit
     * id and size are on the view.
     */
    private void loadBanner() {
        // Step 4 - Set the adaptive ad size on the ad view.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Step 5 - Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Clears all fifteen ticks and is called from the completion dialog's repeat button. Even if
     * the check box reports each change to its listener, checkAllChecked then fails at the first
     * unticked box, so no new dialog appears.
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
     * Reads a boolean from the subscription file, treating a missing key as false. It reads
     * exactly as isPrefTrue does, and onCreate uses it only for PREF_SUB_ACTIVE.
     */
    public boolean isPrefEnabled(String lockVol) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(lockVol, false);
    }

    /**
     * Same lookup with a false default; onCreate uses it for the monthly, yearly and lifetime
     * keys.
     */
    public boolean isPrefTrue(String pref) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(pref, false);
    }

    /**
     * Fires the wide burst: the emitter runs 5 seconds at 100 per second, about 500 pieces. Pieces
     * come from anywhere along the top edge (relative x from 0 to 1 at y 0), aimed at 90 degrees
     * with a 360 degree spread, so they leave in every direction at speeds from 0 to 15. It reads
     * confettiView and confettiDrawable, so it is only called from FinalDialog after both are set.
     */
    public void showConfetti() {
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);

        Party party =
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiDrawable}))
                        .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                        .setSpeedBetween(0f, 15f)
                        .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                        .build();

        // The view belongs to the completion dialog, so this burst is drawn inside the dialog and
        // not on the activity layout.
        confettiView.start(party);
    }

    /**
     * Runs from every check box listener and builds a FinalDialog only when all fifteen boxes are
     * ticked; the dialog's constructor shows it. Nothing records that a dialog was already shown.
     * Unticking and re-ticking any box while the rest stay ticked therefore opens another one.
     */
    public void checkAllChecked() {
        if (checkBox1.isChecked() &&
                checkBox2.isChecked() &&
                checkBox3.isChecked() &&
                checkBox4.isChecked() &&
                checkBox5.isChecked() &&
                checkBox6.isChecked() &&
                checkBox7.isChecked() &&
                checkBox8.isChecked() &&
                checkBox9.isChecked() &&
                checkBox10.isChecked() &&
                checkBox11.isChecked() &&
                checkBox12.isChecked() &&
                checkBox13.isChecked() &&
                checkBox14.isChecked() &&
                checkBox15.isChecked()
        ) {
            new FinalDialog(Act06WMixReps.this);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes this screen and then starts the workouts tab screen, so back always removes
        // this screen and lands on a newly started WokoutsActTabs. The close icon takes the same
        // path.
        finish();
        startActivity(new Intent(Act06WMixReps.this, WokoutsActTabs.class));
    }

    /**
     * Builds the whole screen in one pass: ad setup, the stored-flag lookup, header texts, the
     * fifteen exercise slots, row views and their listeners, and then the check boxes. The static
     * fields must be filled before the views read them. The check box fields must be assigned
     * before their listeners can call checkAllChecked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The initialisation result is ignored; the banner request is posted separately and does
        // not wait for this callback.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
        });

        // The request configuration is applied globally before any request is built, so it also
        // covers the banner requested later from the posted runnable.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four stored subscription flags hides the banner container, and missing
        // keys count as false, so a fresh install shows it. Only visibility differs between the
        // branches: the posted loadAd below runs in both.
        if (isPrefTrue(SubsActivity.PREF_SUB_MONTHLY) || isPrefTrue(SubsActivity.PREF_SUB_YEARLY) ||  isPrefTrue(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the UI thread after layout, which is also why adView may still
                        // be null if the activity pauses or is destroyed before this runs.
                        loadAd();
                    }
                });

        // Reads the duration and level flags from the "Workout" file, each defaulting to false.
        // Each flag is held in a one-element array, and only element 0 is ever read.
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        boolean[] is15Min = {workoutPrefs.getBoolean("15min", false)};
        boolean[] is20Min = {workoutPrefs.getBoolean("20min", false)};
        boolean[] is25Min = {workoutPrefs.getBoolean("25min", false)};

        boolean[] isLevelOne = {workoutPrefs.getBoolean("level1", false)};
        boolean[] isLevelTwo = {workoutPrefs.getBoolean("level2", false)};
        boolean[] isLevelThree = {workoutPrefs.getBoolean("level3", false)};

        // Duration is tested first in the order 15, 20, 25, then level in the order 1, 2, 3, and
        // the first true flag wins. Within a duration each level step adds 5 to the first value
        // and subtracts 5 from the second. Example: 20min and level2 true give Desc_PorMusculo_20,
        // levelMedio, "20" and "45". With no duration flag true nothing here runs, and the static
        // fields keep their previous values.
        if (is15Min[0]) {
            workoutDescRes = R.string.Desc_PorMusculo_15;
            if (isLevelOne[0]) {
                levelRes = R.string.levelFacil;
                exerciseTitle7 = "10";
                exerciseTitle8 = "40";
            } else if (isLevelTwo[0]) {
                levelRes = R.string.levelMedio;
                exerciseTitle7 = "15";
                exerciseTitle8 = "35";
            } else if (isLevelThree[0]) {
                levelRes = R.string.levelDificil;
                exerciseTitle7 = "20";
                exerciseTitle8 = "30";
            }
        } else if (is20Min[0]) {
            workoutDescRes = R.string.Desc_PorMusculo_20;
            if (isLevelOne[0]) {
                levelRes = R.string.levelFacil;
                exerciseTitle7 = "15";
                exerciseTitle8 = "50";
            } else if (isLevelTwo[0]) {
                levelRes = R.string.levelMedio;
                exerciseTitle7 = "20";
                exerciseTitle8 = "45";
            } else if (isLevelThree[0]) {
                levelRes = R.string.levelDificil;
                exerciseTitle7 = "25";
                exerciseTitle8 = "40";            }
        } else if (is25Min[0]) {
            workoutDescRes = R.string.Desc_PorMusculo_25;
            if (isLevelOne[0]) {
                levelRes = R.string.levelFacil;
                exerciseTitle7 = "15";
                exerciseTitle8 = "65";
            } else if (isLevelTwo[0]) {
                levelRes = R.string.levelMedio;
                exerciseTitle7 = "20";
                exerciseTitle8 = "60";
            } else if (isLevelThree[0]) {
                levelRes = R.string.levelDificil;
                exerciseTitle7 = "25";
                exerciseTitle8 = "55";
            }
        }

        // These three ids are fixed for this workout whatever flags are stored.
        workoutImageRes = R.drawable.bandas_06;
        workoutTitleRes = R.string.clases_06;
        coachTextRes = R.string.coach_workout;

        // The header views take resource ids directly. nivel and desc therefore depend on levelRes
        // and workoutDescRes having been set above or by an earlier run.
        ImageView image =  findViewById(R.id.image);
        image.setImageResource(workoutImageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(workoutTitleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(workoutDescRes);
        TextView nivel = findViewById(R.id.level);
        nivel.setText(levelRes);

        // Slot 1 of 15: each slot gets a title, a detail text, an image source and a video value,
        // and the row with the same number shows it. Rows 3, 7, 11 and 15 use bandas_17 for both
        // title and detail with the band image and video. Rows 2 and 12 repeat one exercise, and
        // so do rows 4 and 14.
        exerciseDesc1 = getResources().getString(R.string.z11);
        exerciseDetail1 = getResources().getString(R.string.Desc_z11);
        exerciseGif1 = ExerciseImages.exerciseImage11;
        exerciseVideo1 = StringConstants.exerciseVideo11;

        exerciseDesc2 = getResources().getString(R.string.z15);
        exerciseDetail2 = getResources().getString(R.string.Desc_z15);
        exerciseGif2 = ExerciseImages.exerciseImage15;
        exerciseVideo2 = StringConstants.exerciseVideo15;

        // Band slot: one string serves as both title and detail, while the image and video come
        // from the band-specific constants instead of the numbered exercise ones.
        exerciseDesc3 = getResources().getString(R.string.bandas_17);
        exerciseDetail3 = getResources().getString(R.string.bandas_17);
        exerciseGif3 = ExerciseImages.resistanceBandImage17;
        exerciseVideo3 = StringConstants.resistanceBandVideo17;

        exerciseDesc4 = getResources().getString(R.string.z18);
        exerciseDetail4 = getResources().getString(R.string.Desc_z18);
        exerciseGif4 = ExerciseImages.exerciseImage18;
        exerciseVideo4 = StringConstants.exerciseVideo18;

        exerciseDesc5 = getResources().getString(R.string.z21);
        exerciseDetail5 = getResources().getString(R.string.Desc_z21);
        exerciseGif5 = ExerciseImages.exerciseImage21;
        exerciseVideo5 = StringConstants.exerciseVideo21;

        exerciseDesc6 = getResources().getString(R.string.z23);
        exerciseDetail6 = getResources().getString(R.string.Desc_z23);
        exerciseGif6 = ExerciseImages.exerciseImage23;
        exerciseVideo6 = StringConstants.exerciseVideo23;

        exerciseDesc7 = getResources().getString(R.string.bandas_17);
        exerciseDetail7 = getResources().getString(R.string.bandas_17);
        exerciseGif7 = ExerciseImages.resistanceBandImage17;
        exerciseVideo7 = StringConstants.resistanceBandVideo17;

        exerciseDesc8 = getResources().getString(R.string.z37);
        exerciseDetail8 = getResources().getString(R.string.Desc_z37);
        exerciseGif8 = ExerciseImages.exerciseImage37;
        exerciseVideo8 = StringConstants.exerciseVideo37;

        exerciseDesc9 = getResources().getString(R.string.z40);
        exerciseDetail9 = getResources().getString(R.string.Desc_z40);
        exerciseGif9 = ExerciseImages.exerciseImage40;
        exerciseVideo9 = StringConstants.exerciseVideo40;

        exerciseDesc10 = getResources().getString(R.string.z50);
        exerciseDetail10 = getResources().getString(R.string.Desc_z50);
        exerciseGif10 = ExerciseImages.exerciseImage50;
        exerciseVideo10 = StringConstants.exerciseVideo50;

        exerciseDesc11 = getResources().getString(R.string.bandas_17);
        exerciseDetail11 = getResources().getString(R.string.bandas_17);
        exerciseGif11 = ExerciseImages.resistanceBandImage17;
        exerciseVideo11 = StringConstants.resistanceBandVideo17;

        exerciseDesc12 = getResources().getString(R.string.z15);
        exerciseDetail12 = getResources().getString(R.string.Desc_z15);
        exerciseGif12 = ExerciseImages.exerciseImage15;
        exerciseVideo12 = StringConstants.exerciseVideo15;

        exerciseDesc13 = getResources().getString(R.string.z17);
        exerciseDetail13 = getResources().getString(R.string.Desc_z17);
        exerciseGif13 = ExerciseImages.exerciseImage17;
        exerciseVideo13 = StringConstants.exerciseVideo17;

        exerciseDesc14 = getResources().getString(R.string.z18);
        exerciseDetail14 = getResources().getString(R.string.Desc_z18);
        exerciseGif14 = ExerciseImages.exerciseImage18;
        exerciseVideo14 = StringConstants.exerciseVideo18;

        exerciseDesc15 = getResources().getString(R.string.bandas_17);
        exerciseDetail15 = getResources().getString(R.string.bandas_17);
        exerciseGif15 = ExerciseImages.resistanceBandImage17;
        exerciseVideo15 = StringConstants.resistanceBandVideo17;

        // Each row text takes its slot title; text01 through text15 match slots 1 through 15.
        TextView textBand1 = findViewById(R.id.text01);
        textBand1.setText(exerciseDesc1);

        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseDesc2);

        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseDesc3);

        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseDesc4);

        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseDesc5);

        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseDesc6);

        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseDesc7);

        TextView text08 = findViewById(R.id.text08);
        text08.setText(exerciseDesc8);

        TextView text09 = findViewById(R.id.text09);
        text09.setText(exerciseDesc9);

        TextView text10 = findViewById(R.id.text10);
        text10.setText(exerciseDesc10);

        TextView text11 = findViewById(R.id.text11);
        text11.setText(exerciseDesc11);

        TextView text12 = findViewById(R.id.text12);
        text12.setText(exerciseDesc12);

        TextView text13 = findViewById(R.id.text13);
        text13.setText(exerciseDesc13);

        TextView text14 = findViewById(R.id.text14);
        text14.setText(exerciseDesc14);

        TextView text15 = findViewById(R.id.text15);
        text15.setText(exerciseDesc15);

        // Glide loads each image source into its row and is bound to this activity, so the
        // requests follow the activity's lifecycle.
        GifImageView gif1 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(Act06WMixReps.this).load(exerciseGif1).into(gif1);

        GifImageView gif2 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(Act06WMixReps.this).load(exerciseGif2).into(gif2);

        GifImageView gif3 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(Act06WMixReps.this).load(exerciseGif3).into(gif3);

        GifImageView gif4 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(Act06WMixReps.this).load(exerciseGif4).into(gif4);

        GifImageView gif5 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(Act06WMixReps.this).load(exerciseGif5).into(gif5);

        GifImageView gif6 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(Act06WMixReps.this).load(exerciseGif6).into(gif6);

        GifImageView gif7 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(Act06WMixReps.this).load(exerciseGif7).into(gif7);

        GifImageView gif8 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(Act06WMixReps.this).load(exerciseGif8).into(gif8);

        GifImageView gif9 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(Act06WMixReps.this).load(exerciseGif9).into(gif9);

        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(Act06WMixReps.this).load(exerciseGif10).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(Act06WMixReps.this).load(exerciseGif11).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(Act06WMixReps.this).load(exerciseGif12).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(Act06WMixReps.this).load(exerciseGif13).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(Act06WMixReps.this).load(exerciseGif14).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(Act06WMixReps.this).load(exerciseGif15).into(gif15);


        // Every row shows the same value, exerciseTitle7, so all fifteen exercises share one
        // repetition number chosen by duration and level.
        TextView reps01 = findViewById(R.id.reps01);
        reps01.setText(exerciseTitle7);
        TextView reps02 = findViewById(R.id.reps02);
        reps02.setText(exerciseTitle7);
        TextView reps03 = findViewById(R.id.reps03);
        reps03.setText(exerciseTitle7);
        TextView reps04 = findViewById(R.id.reps04);
        reps04.setText(exerciseTitle7);
        TextView reps05 = findViewById(R.id.reps05);
        reps05.setText(exerciseTitle7);
        TextView reps06 = findViewById(R.id.reps06);
        reps06.setText(exerciseTitle7);
        TextView reps07 = findViewById(R.id.reps07);
        reps07.setText(exerciseTitle7);
        TextView reps08 = findViewById(R.id.reps08);
        reps08.setText(exerciseTitle7);
        TextView reps09 = findViewById(R.id.reps09);
        reps09.setText(exerciseTitle7);
        TextView reps10 = findViewById(R.id.reps10);
        reps10.setText(exerciseTitle7);
        TextView reps11 = findViewById(R.id.reps11);
        reps11.setText(exerciseTitle7);
        TextView reps12 = findViewById(R.id.reps12);
        reps12.setText(exerciseTitle7);
        TextView reps13 = findViewById(R.id.reps13);
        reps13.setText(exerciseTitle7);
        TextView reps14 = findViewById(R.id.reps14);
        reps14.setText(exerciseTitle7);
        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(exerciseTitle7);

        // Whole row containers act as tap targets for the detail screen, not just the text or
        // image inside them.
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

        // Each row listener builds a DetailActCls intent with the extras titulo, desc, gif and
        // video. The values are read from the static slot fields when the tap happens, not when
        // the listener is attached, so a later onCreate that rewrites those fields also changes
        // what an older listener sends.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc1);
                intent.putExtra("desc", exerciseDetail1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc2);
                intent.putExtra("desc", exerciseDetail2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc3);
                intent.putExtra("desc", exerciseDetail3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc4);
                intent.putExtra("desc", exerciseDetail4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc5);
                intent.putExtra("desc", exerciseDetail5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc6);
                intent.putExtra("desc", exerciseDetail6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        // Row 7 is a band slot, so titulo and desc carry the same bandas_17 text.
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc7);
                intent.putExtra("desc", exerciseDetail7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc8);
                intent.putExtra("desc", exerciseDetail8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc9);
                intent.putExtra("desc", exerciseDetail9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc10);
                intent.putExtra("desc", exerciseDetail10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc11);
                intent.putExtra("desc", exerciseDetail11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc12);
                intent.putExtra("desc", exerciseDetail12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc13);
                intent.putExtra("desc", exerciseDetail13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc14);
                intent.putExtra("desc", exerciseDetail14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc15);
                intent.putExtra("desc", exerciseDetail15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // The close icon reuses onBackPressed, so it finishes this screen and opens the workouts
        // tabs.
        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is only constructed here; the instance is not stored.
                MenuDialog menuDialog = new MenuDialog(Act06WMixReps.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // InfoDialog shows itself from its constructor, so creating it is all this
                // listener has to do.
                InfoDialog infoDialog = new InfoDialog(Act06WMixReps.this);
            }
        });

        // Passes the launching intent to onNewIntent; this class does not override it, so the
        // inherited handling applies.
        onNewIntent(getIntent());

        // The fields are assigned here, before any listener is attached, because checkAllChecked
        // reads all fifteen as soon as one box changes.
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

        // The listener ignores isChecked and re-tests every box, so ticking or unticking any box
        // runs the same full check.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
    }

    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        // Pauses the banner before the framework pause; adView is null if the posted loadAd has
        // not run yet.
        if (adView != null) adView.pause();
        super.onPause();
    }

    /** Called when returning to the activity. */
    @Override
    public void onResume() {
        super.onResume();
        // Resumes the banner after the framework resume, the reverse of the pause order.
        if (adView != null) adView.resume();
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Destroys the banner before the activity is torn down, with the same null guard for a
        // banner that was never created.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }


    /**
     * Inner rather than static, so it uses the activity's fields and methods: it writes
     * confettiDrawable and confettiView and calls resetCheckBoxes and showConfetti. Its
     * constructor builds, wires and shows a bottom-anchored completion dialog in one go, so
     * callers only need to instantiate it.
     */
    public class FinalDialog {
        FinalDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background means only the layout's own drawing is visible. The
            // window is then sized to full width and content height, given the DialogAnimation
            // style and anchored at the bottom.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textTittle = dialog.findViewById(R.id.tTittle);
            TextView textDesc = dialog.findViewById(R.id.tDesc);
            // Uses the same title and description ids that the screen header shows.
            textTittle.setText(workoutTitleRes);
            textDesc.setText(workoutDescRes);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // Starts the breath animation on the trophy image while the dialog is being built,
            // before it is shown.
            Animation an = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(an);

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exit only dismisses: all boxes stay ticked, so unticking and re-ticking any
                    // of them shows this dialog again.
                    dialog.dismiss();
                }
            });

            Button buttonStretch = dialog.findViewById(R.id.buttonStretching);
            buttonStretch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the cool-down screen without dismissing this dialog or finishing the
                    // workout screen.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ticks are cleared before dismissal, so the same workout starts over on this
                    // screen.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Plain-text share of the url_App string through the system chooser, started
                    // from the dialog's context.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    sendIntent.setType("text/plain");
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });

            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);

            // Stored in the field so that showConfetti, called below, can include the logo shape
            // in its burst.
            confettiDrawable = new Shape.DrawableShape(drawable, true);

            // Stored in the field before showConfetti runs, because that method starts its burst
            // on this view.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // Tap burst: 5 seconds at 50 per second, about 250 pieces, aimed at 270 degrees with a
            // 90 degree spread. Speeds range from 1 to 5, each piece lives 2000 ms, and pieces
            // come from along the top edge between relative points (0, 0) and (1, 0).
            EmitterConfig emitterConfig =
                    new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party =
                    new PartyFactory(emitterConfig)
                            .angle(270)
                            .spread(90)
                            .setSpeedBetween(1f, 5f)
                            .timeToLive(2000L)
                            .shapes(new Shape.Rectangle(0.2f), confettiDrawable)
                            .position(0.0, 0.0, 1.0, 0.0)
                            .build();

            // This smaller burst runs only when the confetti view is tapped, and each tap restarts
            // the same prebuilt party.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });
            // Automatic burst on opening; it must come after the two field assignments above.
            showConfetti();
            dialog.show();
        }
    }

    /**
     * Bottom-anchored dialog summing up the workout: title, description, exerciseTitle7 in the
     * exercise field and exerciseTitle8 in the rest field, with a repetitions label and a coach
     * icon. Like FinalDialog it builds and shows itself from its constructor.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            TextView textTimeEx01 = dialog.findViewById(R.id.textTimeEx);
            TextView textTimeRest01 = dialog.findViewById(R.id.textTimeRest);
            TextView titTextEq = dialog.findViewById(R.id.tittle_time_reps);
            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);

            textRutina.setText(workoutTitleRes);
            textDesc.setText(workoutDescRes);
            // These two take Strings rather than resource ids, so they show whatever the last
            // matching duration and level branch stored.
            textTimeEx01.setText(exerciseTitle7);
            textTimeRest01.setText(exerciseTitle8);
            // The label and coach icon are fixed to the repetitions version on this screen.
            titTextEq.setText(R.string.hint_reps);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

}
