/*
 * Shows a fixed routine of fifteen exercises in which each exercise is done for a repetition
 * count, plus a banner ad when no subscription flag is set. onCreate reads the chosen duration and
 * level from the "Workout" preferences into static fields and fills each row's title, GIF and
 * count. It also wires each row to open DetailActCls with that exercise's title, description, GIF
 * and video as extras. Each of the fifteen check circles calls checkAllDone, which opens
 * ResultDialog once every one is ticked. That dialog must assign the confetti fields before
 * launchConfetti reads them. The banner is built after layout through a posted runnable and
 * follows the activity's pause, resume and destroy calls.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent10;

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
import android.view.ViewGroup;
import android.view.Window;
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
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.StringConstants;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * The screen data lives in static fields, so it outlives any one instance and keeps the last
 * values assigned by any instance. The dialogs read those statics when they are built, so they
 * need onCreate to have run first.
 */
public class Act10WMixReps extends AppCompatActivity {



    /**
     * Holds the "Workout" preference file opened in onCreate. It is a different file from the one
     * prefs() opens, which holds the subscription flags.
     */
    SharedPreferences prefs;
    /**
     * Slot n is bound to circle_check_box n in onCreate, after the row listeners are set.
     * resetCheckBoxes and checkAllDone dereference all fifteen, so neither may run before that
     * point.
     */
    CircleCheckBox checkBox1,checkBox2,checkBox3,checkBox4,checkBox5,checkBox6,checkBox7,checkBox8,checkBox9,
            checkBox10,checkBox11,checkBox12,checkBox13,checkBox14,checkBox15;

    /**
     * Stays null until ResultDialog finds the view inside its own layout. launchConfetti calls
     * start on it, so launchConfetti is only valid after that assignment.
     */
    KonfettiView confettiView = null;
    /**
     * Built from the app logo in ResultDialog and reused as a shape in both confetti bursts. Until
     * then it is null.
     */
    Shape.DrawableShape confettiDrawable = null;

    // Exercises
    public static String exerciseTitle1,
            exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5,
            exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9,
            exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13,
            exerciseTitle14, exerciseTitle15;

    /**
     * Slot n is loaded by Glide into gifn and sent as the "gif" extra when row n is tapped. Slot
     * numbers therefore fix which row shows which animation.
     */
    public static String exerciseGif1,
            exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5,
            exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9,
            exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13,
            exerciseGif14, exerciseGif15;


    /**
     * These values are only passed on as the "video" extra to DetailActCls. Nothing in this screen
     * plays them.
     */
    public static String exerciseVideo1,
            exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5,
            exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9,
            exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13,
            exerciseVideo14, exerciseVideo15;

    /**
     * Sent as the "desc" extra when the matching row is tapped. The values are read from the
     * static at click time, so they reflect whatever onCreate assigned last.
     */
    public static String exerciseDesc1,
            exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5,
            exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9,
            exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13,
            exerciseDesc14, exerciseDesc15;;

    /**
     * Kept as strings because they go straight into setText calls in the reps fields and in
     * InfoDialog. If no duration flag is true, onCreate assigns neither, and both keep their
     * earlier value or null.
     */
    public static String exerciseTime, restTime;

    /**
     * Android resource ids resolved in onCreate. titleRes, coachRes and imageRes are fixed for
     * this workout. descRes and levelRes depend on the stored duration and level, so they stay at
     * their earlier value (0 on a fresh process) when no matching flag is set.
     */
    public static int titleRes, descRes, coachRes, levelRes, imageRes;


    /**
     * Hosts the banner. It is hidden for subscribers but still receives a banner from loadAd.
     */
    private FrameLayout adContainer;
    /**
     * Null until the runnable posted in onCreate calls loadAd. For that reason, each lifecycle
     * override checks it before use.
     */
    private AdView adView;

    /**
     * Converts the container's pixel width to density-independent pixels, the unit the adaptive
     * banner API takes. For example, a 1080 px wide container at density 3.0 gives 360 dp.
     */
    private AdSize adSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // This is 0 before the first layout pass, and also when the container is GONE for
        // subscribers, since a GONE view is not measured.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // Falls back to the whole display width, so a hidden or unmeasured container still
            // yields a usable size.
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates, so 1080 px at density 2.75 (392.7) becomes 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        // The SDK picks a banner height suited to this width in the current orientation.
        // Orientation is locked to portrait in onCreate.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Reopens the subscription preference file on each call. Both flag helpers go through here and
     * not through the prefs field.
     */
    private SharedPreferences prefs() {
        return getSharedPreferences(
                "MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView each time it runs and hands it to the container. It runs from the
     * runnable posted in onCreate so that adSize can read a measured width.
     */
    private void loadAd(){
        // Create an ad View.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first keeps only one banner inside it if loadAd runs again.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Size the banner to the container width.
        AdSize adaptiveAdSize = adSize();
        // The size has to be set before loadAd is called on the view.
        adView.setAdSize(adaptiveAdSize);
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // The request is asynchronous and no listener is attached here, so a failed load leaves
        // the container empty without notice.
        adView.loadAd(adRequest);

    }

    /**
     * Called by ResultDialog's DoItAgain button to clear all fifteen ticks, so the routine can be
     * completed again.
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
     * Reads a boolean from the subscription file through prefs(). A missing key yields false, so a
     * user with no stored flag counts as not subscribed.
     */
    public boolean hasFlag(String k) {
        return prefs().getBoolean(k, false);
    }

    /**
     * Reads the same file with the same false default as hasFlag. onCreate uses it for the
     * monthly, yearly and lifetime keys.
     */
    public boolean hasFlagSet(String k) {
        return prefs().getBoolean(k, false);
    }

    /**
     * Fires a burst from the full top edge of confettiView. It depends on ResultDialog having set
     * confettiView and confettiDrawable, because both are read here.
     */
    public void launchConfetti() {
        // The emitter runs for 5 seconds at 100 pieces per second, which gives about 500 pieces.
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        // Angle 90 with a 360 spread scatters pieces in all directions at speeds between 0 and 15.
        // The two relative positions span the top edge from the left side (x 0) to the right side
        // (x 1).
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiDrawable))
                .colors(Arrays.asList(16572810, 16740973, 16003181, 11832815))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0, 0).between((new Position.Relative((double)1, 0.0d))))
                .build();
        // Starting the party on a null view would fail, which is why this method is only reached
        // from inside ResultDialog.
        confettiView.start(party);
    }

    /**
     * The && chain short-circuits at the first unticked box. Only the case where all fifteen are
     * ticked reaches the dialog. Because every tick change calls this, unticking and re-ticking
     * any box after completion opens a second ResultDialog.
     */
    public void checkAllDone() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() &&
                checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() &&
                checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() &&
                checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked())
        {
            // The constructor builds and shows the dialog itself. The object reference is not
            // kept.
            new Act10WMixReps.ResultDialog(this);
        }
    }

    /**
     * Finishes this screen and explicitly starts WokoutsActTabs, so back always lands on the tabs
     * screen however this screen was reached. The close button also routes here.
     */
    @Override
    public void onBackPressed() {

        finish();
        Intent back = new Intent(this, WokoutsActTabs.class);
        startActivity(back);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the views
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Portrait is requested before the layout is inflated. adSize therefore measures the
        // banner in that orientation.
        setContentView(R.layout.activity_clase_reps);


        // AD INITIALIZATION
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initialization is started with an empty callback, so nothing here waits for it. The
        // later ad request is issued whether or not it has finished.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });
        // Registers a list of test device ids with the ads SDK before any request is made.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build());

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four flags hides the banner. Each flag defaults to false, so a fresh
        // install shows it.
        if (hasFlagSet(SubsActivity.PREF_SUB_MONTHLY) || hasFlagSet(SubsActivity.PREF_SUB_YEARLY) || hasFlagSet(SubsActivity.PREF_SUB_LIFETIME) || hasFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadAd until after the container's first layout pass, when getWidth can
        // return a measured value. The post happens whether the container was hidden or not.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });


        // Read the selected workout duration and level
        prefs = getSharedPreferences("Workout", MODE_PRIVATE);

        // Each flag is read once here. The else-if chains below give precedence to 15 over 20 over
        // 25 minutes, and to level1 over level2 over level3. For example, if both "15min" and
        // "25min" are true, the 15-minute values are used.
        boolean[] b15Min = new boolean[] {prefs.getBoolean("15min", false)};
        boolean[] b20Min = new boolean[] {prefs.getBoolean("20min", false)};
        boolean[] b25Min = new boolean[] {prefs.getBoolean("25min", false)};
        boolean[] bLevelFacil = new boolean[] {prefs.getBoolean("level1", false)};
        boolean[] bLevelMedio = new boolean[] {prefs.getBoolean("level2", false)};
        boolean[] bLevelDificil = new boolean[] {prefs.getBoolean("level3", false)};


        // Div 15
        if(b15Min[0]) {
            // Within each duration, count plus rest is a constant per row. It is 50 for 15 minutes
            // (10+40, 15+35, 20+30), so a harder level moves seconds from rest to the count. If no
            // level flag is true, only descRes changes, and levelRes, exerciseTime and restTime
            // keep earlier values.
            descRes = R.string.Desc_PorMusculo_15;
            if(bLevelFacil[0]) {
                levelRes = R.string.levelFacil;
                exerciseTime = "10";
                restTime = "40";
            } else if(bLevelMedio[0]) {
                levelRes = R.string.levelMedio;
                exerciseTime = "15";
                restTime = "35";
            }
            else if(bLevelDificil[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "20";
                restTime = "30";
            }
        }
        // Div 20
        else if(b20Min[0]){
            // For 20 minutes, each level sums to 65: 15+50, 20+45 and 25+40.
            descRes = R.string.Desc_PorMusculo_20;
            if(bLevelFacil[0]) {
                levelRes = R.string.levelFacil;
                exerciseTime = "15";
                restTime = "50";
            } else if(bLevelMedio[0]) {
                levelRes = R.string.levelMedio;
                exerciseTime = "20";
                restTime = "45";
            }
            else if(bLevelDificil[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "25";
                restTime = "40";
            }
        }
        // Div 25
        else if(b25Min[0]){
            // For 25 minutes, each level sums to 80: 15+65, 20+60 and 25+55. Selecting 25 minutes
            // at level3, for example, puts "25" in every reps field and "55" in InfoDialog's rest
            // field.
            descRes = R.string.Desc_PorMusculo_25;
            if(bLevelFacil[0]) {
                levelRes = R.string.levelFacil;
                exerciseTime = "15";
                restTime = "65";
            } else if(bLevelMedio[0]) {
                levelRes = R.string.levelMedio;
                exerciseTime = "20";
                restTime = "60";
            }
            else if(bLevelDificil[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "25";
                restTime = "55";
            }
        }

        // These three ids do not depend on the preferences. This screen always shows the same
        // routine image, title and coach text.
        imageRes = R.drawable.bandas_10;
        titleRes = R.string.clases_10;
        coachRes = R.string.coach_workout;

        // Assign corresponding drawables to the respective image views
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        // Assign corresponding strings to the respective text and textView views
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);
		TextView level = findViewById(R.id.level);
        // setText with a resource id needs levelRes to hold a valid id. That holds only when a
        // duration and a level flag matched, or when an earlier run left a value.
        level.setText(levelRes);

        // Slots 1 to 15 are filled here in screen order. Row n, GIF n, reps n and listener n all
        // read slot n, so reordering must change all four together.
        exerciseTitle1 = getResources().getString(R.string.bandas_17);
        exerciseDesc1 = getResources().getString(R.string.bandas_17);
        exerciseGif1 = ExerciseImages.resistanceBandImage17;
        exerciseVideo1 = StringConstants.resistanceBandVideo17;

        exerciseTitle2 = getResources().getString(R.string.bandas_29);
        exerciseDesc2 = getResources().getString(R.string.bandas_29);
        exerciseGif2 = ExerciseImages.resistanceBandImage29;
        exerciseVideo2 = StringConstants.resistanceBandVideo29;

        exerciseTitle3 = getResources().getString(R.string.bandas_31);
        exerciseDesc3 = getResources().getString(R.string.bandas_31);
        exerciseGif3 = ExerciseImages.resistanceBandImage31;
        exerciseVideo3 = StringConstants.resistanceBandVideo31;

        exerciseTitle4 = getResources().getString(R.string.bandas_14);
        exerciseDesc4 = getResources().getString(R.string.bandas_14);
        exerciseGif4 = ExerciseImages.resistanceBandImage14;
        exerciseVideo4 = StringConstants.resistanceBandVideo14;

        exerciseTitle5 = getResources().getString(R.string.bandas_03);
        exerciseDesc5 = getResources().getString(R.string.bandas_03);
        exerciseGif5 = ExerciseImages.resistanceBandImage03;
        exerciseVideo5 = StringConstants.resistanceBandVideo03;

        exerciseTitle6 = getResources().getString(R.string.bandas_04);
        exerciseDesc6 = getResources().getString(R.string.bandas_04);
        exerciseGif6 = ExerciseImages.resistanceBandImage04;
        exerciseVideo6 = StringConstants.resistanceBandVideo04;

        exerciseTitle7 = getResources().getString(R.string.bandas_16);
        exerciseDesc7 = getResources().getString(R.string.bandas_16);
        exerciseGif7 = ExerciseImages.resistanceBandImage16;
        exerciseVideo7 = StringConstants.resistanceBandVideo16;

        exerciseTitle8 = getResources().getString(R.string.bandas_20);
        exerciseDesc8 = getResources().getString(R.string.bandas_20);
        exerciseGif8 = ExerciseImages.resistanceBandImage20;
        exerciseVideo8 = StringConstants.resistanceBandVideo20;

        // From slot 9 onward, titles and descriptions come from separate string resources, and the
        // media comes from the exercise image and video sets rather than the band sets.
        exerciseTitle9 = getResources().getString(R.string.z18);
        exerciseDesc9 = getResources().getString(R.string.Desc_z18);
        exerciseGif9 = ExerciseImages.exerciseImage18;
        exerciseVideo9 = StringConstants.exerciseVideo18;

        exerciseTitle10 = getResources().getString(R.string.z21);
        exerciseDesc10 = getResources().getString(R.string.Desc_z21);
        exerciseGif10 = ExerciseImages.exerciseImage21;
        exerciseVideo10 = StringConstants.exerciseVideo21;

        exerciseTitle11 = getResources().getString(R.string.z22);
        exerciseDesc11 = getResources().getString(R.string.Desc_z22);
        exerciseGif11 = ExerciseImages.exerciseImage22;
        exerciseVideo11 = StringConstants.exerciseVideo22;

        exerciseTitle12 = getResources().getString(R.string.z23);
        exerciseDesc12 = getResources().getString(R.string.Desc_z23);
        exerciseGif12 = ExerciseImages.exerciseImage23;
        exerciseVideo12 = StringConstants.exerciseVideo23;

        exerciseTitle13 = getResources().getString(R.string.z28);
        exerciseDesc13 = getResources().getString(R.string.Desc_z28);
        exerciseGif13 = ExerciseImages.exerciseImage28;
        exerciseVideo13 = StringConstants.exerciseVideo28;

        exerciseTitle14 = getResources().getString(R.string.z32);
        exerciseDesc14 = getResources().getString(R.string.Desc_z32);
        exerciseGif14 = ExerciseImages.exerciseImage32;
        exerciseVideo14 = StringConstants.exerciseVideo32;

        exerciseTitle15 = getResources().getString(R.string.z34);
        exerciseDesc15 = getResources().getString(R.string.Desc_z34);
        exerciseGif15 = ExerciseImages.exerciseImage34;
        exerciseVideo15 = StringConstants.exerciseVideo34;

        TextView text01 = findViewById(R.id.text01);
        // Each text view receives the title assigned to the same slot just above, so these calls
        // must come after the slot assignments.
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


        // Assign gifs
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide binds each load to this activity's lifecycle and loads into the view
        // asynchronously. The 15 requests are issued one after another without waiting.
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif1)
                .into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif2)
                .into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif3)
                .into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif4)
                .into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif5)
                .into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif6)
                .into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif7)
                .into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif8)
                .into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif9)
                .into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif10)
                .into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif11)
                .into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif12)
                .into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif13)
                .into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif14)
                .into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif15)
                .into(gif15);


        // Assign numbers
        TextView rep01 = findViewById(R.id.reps01);
        // Every row shows the same count, taken from the duration and level table. For example, 20
        // minutes at level2 puts "20" in all fifteen fields.
        rep01.setText(exerciseTime);
        TextView rep02 = findViewById(R.id.reps02);
        rep02.setText(exerciseTime);
        TextView rep03 = findViewById(R.id.reps03);
        rep03.setText(exerciseTime);
        TextView rep04 = findViewById(R.id.reps04);
        rep04.setText(exerciseTime);
        TextView rep05 = findViewById(R.id.reps05);
        rep05.setText(exerciseTime);
        TextView rep06 = findViewById(R.id.reps06);
        rep06.setText(exerciseTime);
        TextView rep07 = findViewById(R.id.reps07);
        rep07.setText(exerciseTime);
        TextView rep08 = findViewById(R.id.reps08);
        rep08.setText(exerciseTime);
        TextView rep09 = findViewById(R.id.reps09);
        rep09.setText(exerciseTime);
        TextView rep10 = findViewById(R.id.reps10);
        rep10.setText(exerciseTime);
        TextView rep11 = findViewById(R.id.reps11);
        rep11.setText(exerciseTime);
        TextView rep12 = findViewById(R.id.reps12);
        rep12.setText(exerciseTime);
        TextView rep13 = findViewById(R.id.reps13);
        rep13.setText(exerciseTime);
        TextView rep14 = findViewById(R.id.reps14);
        rep14.setText(exerciseTime);
        TextView rep15 = findViewById(R.id.reps15);
        rep15.setText(exerciseTime);



        // SET ON CLICK LISTENERS
        LinearLayout ln1 = findViewById(R.id.layoutEjer01);
        // The fifteen row layouts are the tap targets. Tapping one opens the detail screen for the
        // matching slot.
        LinearLayout ln2 = findViewById(R.id.layoutEjer02);
        LinearLayout ln3 = findViewById(R.id.layoutEjer03);
        LinearLayout ln4 = findViewById(R.id.layoutEjer04);
        LinearLayout ln5 = findViewById(R.id.layoutEjer05);
        LinearLayout ln6 = findViewById(R.id.layoutEjer06);
        LinearLayout ln7 = findViewById(R.id.layoutEjer07);
        LinearLayout ln8 = findViewById(R.id.layoutEjer08);
        LinearLayout ln9 = findViewById(R.id.layoutEjer09);
        LinearLayout ln10 = findViewById(R.id.layoutEjer10);
        LinearLayout ln11 = findViewById(R.id.layoutEjer11);
        LinearLayout ln12 = findViewById(R.id.layoutEjer12);
        LinearLayout ln13 = findViewById(R.id.layoutEjer13);
        LinearLayout ln14 = findViewById(R.id.layoutEjer14);
        LinearLayout ln15 = findViewById(R.id.layoutEjer15);


        // The listeners below differ only in the slot they read. Each one sends four extras keyed
        // "titulo", "desc", "gif" and "video".
        ln1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The extras are read from the static slots when the row is tapped, not when the
                // listener is created.
                Intent next = new Intent(Act10WMixReps.this, DetailActCls.class);

                next.putExtra("titulo", exerciseTitle1);
                next.putExtra("desc", exerciseDesc1);
                next.putExtra("gif", exerciseGif1);
                next.putExtra("video", exerciseVideo1);

                startActivity(next);
            }
        });

        ln2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent next = new Intent(Act10WMixReps.this, DetailActCls.class);

                next.putExtra("titulo", exerciseTitle2);
                next.putExtra("desc", exerciseDesc2);
                next.putExtra("gif", exerciseGif2);
                next.putExtra("video", exerciseVideo2);

                startActivity(next);
            }
        });

        ln3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent next = new Intent(Act10WMixReps.this, DetailActCls.class);

                next.putExtra("titulo", exerciseTitle3);
                next.putExtra("desc", exerciseDesc3);
                next.putExtra("gif", exerciseGif3);
                next.putExtra("video", exerciseVideo3);

                startActivity(next);
            }
        });

        ln4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent next = new Intent(Act10WMixReps.this, DetailActCls.class);

                next.putExtra("titulo", exerciseTitle4);
                next.putExtra("desc", exerciseDesc4);
                next.putExtra("gif", exerciseGif4);
                next.putExtra("video", exerciseVideo4);

                startActivity(next);
            }
        });

        ln5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent next = new Intent(Act10WMixReps.this, DetailActCls.class);

                next.putExtra("titulo", exerciseTitle5);
                next.putExtra("desc", exerciseDesc5);
                next.putExtra("gif", exerciseGif5);
                next.putExtra("video", exerciseVideo5);

                startActivity(next);
            }
        });

        ln6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent next = new Intent(Act10WMixReps.this, DetailActCls.class);

                next.putExtra("titulo", exerciseTitle6);
                next.putExtra("desc", exerciseDesc6);
                next.putExtra("gif", exerciseGif6);
                next.putExtra("video", exerciseVideo6);

                startActivity(next);
            }
        });

        ln7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent next = new Intent(Act10WMixReps.this, DetailActCls.class);

                next.putExtra("titulo", exerciseTitle7);
                next.putExtra("desc", exerciseDesc7);
                next.putExtra("gif", exerciseGif7);
                next.putExtra("video", exerciseVideo7);

                startActivity(next);
            }
        });

        ln8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent next = new Intent(Act10WMixReps.this, DetailActCls.class);

                next.putExtra("titulo", exerciseTitle8);
                next.putExtra("desc", exerciseDesc8);
                next.putExtra("gif", exerciseGif8);
                next.putExtra("video", exerciseVideo8);

                startActivity(next);
            }
        });

        ln9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent next = new Intent(Act10WMixReps.this, DetailActCls.class);

                next.putExtra("titulo", exerciseTitle9);
                next.putExtra("desc", exerciseDesc9);
                next.putExtra("gif", exerciseGif9);
                next.putExtra("video", exerciseVideo9);

                startActivity(next);
            }
        });

        ln10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent next = new Intent(Act10WMixReps.this, DetailActCls.class);

                next.putExtra("titulo", exerciseTitle10);
                next.putExtra("desc", exerciseDesc10);
                next.putExtra("gif", exerciseGif10);
                next.putExtra("video", exerciseVideo10);

                startActivity(next);
            }
        });

        ln11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent next = new Intent(Act10WMixReps.this, DetailActCls.class);

                next.putExtra("titulo", exerciseTitle11);
                next.putExtra("desc", exerciseDesc11);
                next.putExtra("gif", exerciseGif11);
                next.putExtra("video", exerciseVideo11);

                startActivity(next);
            }
        });

        ln12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent next = new Intent(Act10WMixReps.this, DetailActCls.class);

                next.putExtra("titulo", exerciseTitle12);
                next.putExtra("desc", exerciseDesc12);
                next.putExtra("gif", exerciseGif12);
                next.putExtra("video", exerciseVideo12);

                startActivity(next);
            }
        });

        ln13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent next = new Intent(Act10WMixReps.this, DetailActCls.class);

                next.putExtra("titulo", exerciseTitle13);
                next.putExtra("desc", exerciseDesc13);
                next.putExtra("gif", exerciseGif13);
                next.putExtra("video", exerciseVideo13);

                startActivity(next);
            }
        });

        ln14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent next = new Intent(Act10WMixReps.this, DetailActCls.class);

                next.putExtra("titulo", exerciseTitle14);
                next.putExtra("desc", exerciseDesc14);
                next.putExtra("gif", exerciseGif14);
                next.putExtra("video", exerciseVideo14);

                startActivity(next);
            }
        });

        ln15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent next = new Intent(Act10WMixReps.this, DetailActCls.class);

                next.putExtra("titulo", exerciseTitle15);
                next.putExtra("desc", exerciseDesc15);
                next.putExtra("gif", exerciseGif15);
                next.putExtra("video", exerciseVideo15);

                startActivity(next);
            }
        });



        // OnClick Listener
        ImageView buttonClose =  findViewById(R.id.buttonClose);

        // Routes the close icon through onBackPressed, so it returns to WokoutsActTabs the same
        // way the back key does.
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

                // Constructs the menu dialog with this activity as its context.
                new menu.MenuDialog(Act10WMixReps.this);

            }

        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The info dialog reads titleRes, descRes, exerciseTime and restTime, all of which
                // were assigned above in this method.
                new Act10WMixReps.InfoDialog(Act10WMixReps.this);

            }

        });

        // This class does not override onNewIntent, so this passes the launching intent to the
        // inherited handling.
        onNewIntent(getIntent());

        // CHECK BOX TIME
        checkBox1 = (CircleCheckBox) findViewById(R.id.circle_check_box1);
        // The check circles are bound after all other listeners. Nothing before this line may call
        // checkAllDone or resetCheckBoxes.
        checkBox2 = (CircleCheckBox) findViewById(R.id.circle_check_box2);
        checkBox3 = (CircleCheckBox) findViewById(R.id.circle_check_box3);
        checkBox4 = (CircleCheckBox) findViewById(R.id.circle_check_box4);
        checkBox5 = (CircleCheckBox) findViewById(R.id.circle_check_box5);
        checkBox6 = (CircleCheckBox) findViewById(R.id.circle_check_box6);
        checkBox7 = (CircleCheckBox) findViewById(R.id.circle_check_box7);
        checkBox8 = (CircleCheckBox) findViewById(R.id.circle_check_box8);
        checkBox9 = (CircleCheckBox) findViewById(R.id.circle_check_box9);
        checkBox10 = (CircleCheckBox) findViewById(R.id.circle_check_box10);
        checkBox11 = (CircleCheckBox) findViewById(R.id.circle_check_box11);
        checkBox12 = (CircleCheckBox) findViewById(R.id.circle_check_box12);
        checkBox13 = (CircleCheckBox) findViewById(R.id.circle_check_box13);
        checkBox14 = (CircleCheckBox) findViewById(R.id.circle_check_box14);
        checkBox15 = (CircleCheckBox) findViewById(R.id.circle_check_box15);

        // The isChecked argument is ignored. Each change in either direction re-evaluates all
        // fifteen boxes through checkAllDone.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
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
                checkAllDone();
            }
        });


    }

    /**
     * adView stays null if the posted loadAd never ran, for example when the activity is destroyed
     * before layout. Hence the check.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            // Releases the banner before the activity is torn down.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause, so it stops while the activity is still fully
        // active.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is resumed only after super.onResume has returned.
        if (adView != null) {
            adView.resume();
        }

    }

    /**
     * An inner class, so it can call resetCheckBoxes and launchConfetti and write the outer
     * confetti fields. All of its work happens in the constructor.
     */
    public class ResultDialog {

        /**
         * Builds a bottom-anchored completion dialog, wires its four buttons, prepares confetti
         * and shows it. The context passed in is the outer activity.
         */
        ResultDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Being cancelable lets back or an outside tap dismiss the dialog without touching the
            // check boxes.
            dialog.setCancelable(true);
            // The transparent window background lets the rounded shape of the dialog_final layout
            // show through.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            // Layout and gravity are set after setContentView, so they apply to the inflated
            // content window.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textTitulo = dialog.findViewById(R.id.tTittle);
            // Uses the static ids set in onCreate, so the dialog repeats the routine title and the
            // duration-dependent description.
            textTitulo.setText(titleRes);
            TextView textDesc = dialog.findViewById(R.id.tDesc);
            textDesc.setText(descRes);
            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // Starts the looping breath animation on the trophy image before the dialog is shown.
            trofeo.startAnimation(AnimationUtils.loadAnimation(context, R.anim.breath));

            Button buttonOk = dialog.findViewById(R.id.buttonSalir);
            buttonOk.setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View view) {

                            // Only closes the dialog, so every box stays ticked.
                            dialog.dismiss();
                        }
                    });

            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View view) {

                            // Opens CoolDownAct without dismissing this dialog or finishing the
                            // activity. The dialog is still showing if the user comes back.
                            Intent s1 = new Intent(context, CoolDownAct.class);
                            context.startActivity(s1);

                        }
                    });

            Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View view) {
                            // Clears the ticks before dismissing, so the routine list is empty
                            // again when the dialog closes.
                            resetCheckBoxes();
                            dialog.dismiss();
                        }
                    });

            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View view) {

                            // Shares the string held in url_App as plain text through the system
                            // chooser.
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT,
                                    context.getResources().getString(R.string.url_App)
                            );
                            sendIntent.setType("text/plain");

                            // The chooser title is a fixed English literal rather than a string
                            // resource.
                            Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
                            context.startActivity(shareIntent);
                        }
                    });


            // The app logo is used as a confetti shape
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // The logo drawable becomes a confetti shape. It is stored in the outer field, which
            // launchConfetti also reads.
            confettiDrawable = new Shape.DrawableShape(drawable, true);

            confettiView = dialog.findViewById(R.id.konfettiView);

            // The tap burst runs for 5 seconds at 50 pieces per second, about 250 pieces. It fires
            // upward (angle 270) in a 90-degree spread and keeps each piece for 2000 ms.
            EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiDrawable)
                    .position( 0, 0, 1, 0)
                    .build();
            // Every tap on the confetti area starts another copy of the same party, and bursts can
            // overlap.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confettiView.start(party);
                }
            });

            // The first burst is started before dialog.show, so it is already running when the
            // dialog appears.
            launchConfetti();

            dialog.show();

        }
    }


    /**
     * An inner class that shows the routine's settings in a bottom sheet-style dialog. All of its
     * work happens in the constructor.
     */
    public class InfoDialog {
        /**
         * Reads the static fields filled in onCreate, so it shows the current title, description,
         * count and rest.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textTitulo = dialog.findViewById(R.id.textRutina);
            textTitulo.setText(titleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // In this screen exerciseTime is the count shown in every reps field. The label set
            // just below switches the caption to the repetitions hint.
            textTimeEx.setText(exerciseTime);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restTime);
            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            // Overrides the layout's caption and icon so they match a repetition-based routine.
            tittle_time_reps.setText(R.string.hint_reps);
            ImageView imgcoach = dialog.findViewById(R.id.ImgCoach);
            imgcoach.setImageResource(R.drawable.ic_coach_reps);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View view) {

                            // Closing the dialog changes no state in the activity.
                            dialog.dismiss();
                        }
                    });

            // Shown at once. The reference is not kept, so the only way to close it is a button or
            // cancellation.
            dialog.show();

        }
    }


}
