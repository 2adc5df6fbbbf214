/*
 * Shows one fixed routine of fifteen band exercises as a checklist, with a rep count and rest
 * value picked from the saved workout length and level. onCreate reads the "Workout" preferences,
 * fills the public static fields with the level, the timings and each exercise's name, detail
 * text, GIF and video, and then builds the screen from those statics. The row click listeners and
 * both nested dialogs read the same statics later, when they run, so those fields are state shared
 * across the whole class. Ticking a checkbox runs a completion check, and once all fifteen are
 * ticked a bottom dialog with confetti appears; from there the user can reset the checklist. An
 * adaptive banner ad is loaded after the first layout pass, and its container is hidden when any
 * subscription flag is saved as true.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent13;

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

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;

import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;

import nl.dionsegijn.konfetti.core.models.Shape;

import com.bumptech.glide.Glide;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Each instance overwrites the class-wide static fields in onCreate, so the values seen by
 * listeners and dialogs belong to whichever instance ran onCreate last.
 */
public class Act13WNReps extends AppCompatActivity {

    /**
     * Assigned in onCreate to the "Workout" preferences file and read only there, to pick the
     * duration and level flags.
     */
    SharedPreferences prefs;


    /**
     * One circle checkbox per exercise row, looked up near the end of onCreate; resetCheckBoxes
     * and checkAllChecked dereference all fifteen, so they must not run before onCreate has
     * assigned them.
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
     * The container is found in onCreate, but adView2 only exists once the runnable posted to the
     * container has run; until then it is null, which is why the lifecycle methods check for null.
     */
    private FrameLayout adContainer2;
    private AdView adView2;

    /**
     * Both stay null until a FinalDialog constructor assigns them; showConfetti reads both, so it
     * only works after that assignment.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiDrawable = null;

    /**
     * Static, so the values outlive this activity instance and are read by the nested dialogs and
     * the row listeners at the moment they run, not copied when those are created.
     */
    public static String exerciseTime;
    public static int workoutImageRes;
    public static int workoutTitleRes;
    public static int workoutDescRes;
    public static String restTime;

    /**
     * levelRes is left unchanged when no level flag matches, so it keeps whatever an earlier
     * onCreate stored.
     */
    public static int levelRes;
    public static int coachTextRes;

    /**
     * The same index in the name, detail, GIF and video groups describes one exercise row: slot n
     * feeds text view n, GIF view n and the extras sent when row n is tapped.
     */
    public static String exerciseDesc1;
    public static String exerciseDesc2;
    public static String exerciseDesc3;
    public static String exerciseDesc4;
    public static String exerciseDesc5;
    public static String exerciseDesc6;
    public static String exerciseDesc7;
    public static String exerciseDesc8;
    public static String exerciseDesc9;
    public static String exerciseDesc10;
    public static String exerciseDesc11;
    public static String exerciseDesc12;
    public static String exerciseDesc13;
    public static String exerciseDesc14;
    public static String exerciseDesc15;


    /**
     * Long description for each slot, sent to the detail screen under the "desc" extra.
     */
    public static String exerciseDetail1;
    public static String exerciseDetail2;
    public static String exerciseDetail3;
    public static String exerciseDetail4;
    public static String exerciseDetail5;
    public static String exerciseDetail6;
    public static String exerciseDetail7;
    public static String exerciseDetail8;
    public static String exerciseDetail9;
    public static String exerciseDetail10;
    public static String exerciseDetail11;
    public static String exerciseDetail12;
    public static String exerciseDetail13;
    public static String exerciseDetail14;
    public static String exerciseDetail15;

    /**
     * Strings handed to Glide for the row images and also sent under the "gif" extra; they are
     * copied from ExerciseImages in onCreate.
     */
    public static String exerciseGif1;
    public static String exerciseGif2;
    public static String exerciseGif3;
    public static String exerciseGif4;
    public static String exerciseGif5;
    public static String exerciseGif6;
    public static String exerciseGif7;
    public static String exerciseGif8;
    public static String exerciseGif9;
    public static String exerciseGif10;
    public static String exerciseGif11;
    public static String exerciseGif12;
    public static String exerciseGif13;
    public static String exerciseGif14;
    public static String exerciseGif15;


    /**
     * Sent only as the "video" extra of the detail screen; nothing on this screen displays them.
     */
    public static String exerciseVideo1;
    public static String exerciseVideo2;
    public static String exerciseVideo3;
    public static String exerciseVideo4;
    public static String exerciseVideo5;
    public static String exerciseVideo6;
    public static String exerciseVideo7;
    public static String exerciseVideo8;
    public static String exerciseVideo9;
    public static String exerciseVideo10;
    public static String exerciseVideo11;
    public static String exerciseVideo12;
    public static String exerciseVideo13;
    public static String exerciseVideo14;
    public static String exerciseVideo15;

    /**
     * Computes the banner width in density-independent pixels, because Google Mobile Ads sizes
     * anchored adaptive banners in dp.
     */
    private AdSize getAdSize() {

        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // getWidth is 0 before the container has been laid out, and also when the container is
        // GONE for subscribers, so the full screen width is used in those cases.
        float adWidthPixels = adContainer2.getWidth();


        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels divided by density give dp; for example, 1080 px at density 2.75 gives 392.7,
        // which the int cast truncates to 392.
        int adWidth = (int) (adWidthPixels / density);
        // The returned height is picked by the ad library for the current orientation, which
        // onCreate locks to portrait.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Subscription flags live in a separate private preferences file from the workout settings
     * read in onCreate.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a new AdView on every call and empties the container first, so the container holds at
     * most one banner view.
     */
    private void loadAd() {
        adView2 = new AdView(this);
        adView2.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer2.removeAllViews();
        adContainer2.addView(adView2);
        // The size is computed after the view has been added but from the container's own width,
        // so the result does not depend on the new AdView being measured.
        AdSize adSize = getAdSize();
        adView2.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request is sent even when the container is GONE; visibility only affects whether the
        // banner is seen.
        adView2.loadAd(adRequest);
    }

    /**
     * Clears all fifteen ticks. If setChecked triggers the listeners, checkAllChecked still cannot
     * pass, because at least one box is then unchecked.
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
     * Reads a boolean flag from the subscription preferences, and a missing key counts as false.
     */
    public boolean isPrefTrue(String purchaseKey) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(purchaseKey, false);
    }

    /**
     * Same read as isPrefTrue, against the same file with the same false default; onCreate uses
     * both in one OR test.
     */
    public boolean isPrefEnabled(String subscriptionKey) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(subscriptionKey, false);
    }

    /**
     * Starts a burst on confettiView from the full top edge of that view; it relies on the fields
     * set by the FinalDialog constructor.
     */
    public void showConfetti() {
        // Five seconds at 100 particles per second gives about 500 particles.
        Emitter emitter = new Emitter(5L, TimeUnit.SECONDS);
        EmitterConfig emitterConfig = emitter.perSecond(100);
        // With spread 360 the particles leave in every direction around the 90-degree angle, at
        // speeds between 0 and 15.
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiDrawable))
                .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build();
        confettiView.start(party);
    }

    /**
     * Runs on every checkbox change and opens a new completion dialog only when all fifteen are
     * ticked at that moment.
     */
    public void checkAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked()
                && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked()
                && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {

            // The FinalDialog constructor shows the dialog by itself, so nothing keeps the
            // instance; unticking a box and ticking it again opens another one.
            new FinalDialog(this);
        }
    }

    /**
     * Back does not just pop this screen: it finishes this activity and starts the workouts tab
     * screen as a new activity.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent intent = new Intent(Act13WNReps.this, WokoutsActTabs.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixed to portrait; this is also the orientation getAdSize asks the ad library to size
        // for.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_reps);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialization runs asynchronously and its callback is empty, so loadAd later does not
        // wait for it to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }


        });

        // Registers test devices so ad requests from matching devices are served as test ads; this
        // has to happen before loadAd builds its request.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer2 = findViewById(R.id.ad_view_container);

        // Any of the three plan flags or the active flag hides the banner; with none of them true
        // the container is shown.
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer2.setVisibility(View.GONE);
        } else {
            adContainer2.setVisibility(View.VISIBLE);
        }
        // Posting to the container delays loadAd until after the first layout, so getAdSize can
        // read a real container width when it is visible.
        adContainer2.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });


        // The duration flags and level flags are read once here into one-element arrays, and only
        // index 0 is ever used.
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] isCheckedTime15 = {prefs.getBoolean("15min", false)};
        boolean[] isCheckedTime20 = {prefs.getBoolean("20min", false)};
        boolean[] isCheckedTime25 = {prefs.getBoolean("25min", false)};

        boolean[] isCheckedLevel1 = {prefs.getBoolean("level1", false)};
        boolean[] isCheckedLevel2 = {prefs.getBoolean("level2", false)};
        boolean[] isCheckedLevel3 = {prefs.getBoolean("level3", false)};


        // The first true duration flag in the order 15, 20, 25 wins, then the first true level in
        // the order 1, 2, 3 within it; for example 20min with level2 gives a count of "20" and
        // rest "45". If no flag in a group is true, the related statics keep their earlier values.
        if (isCheckedTime15[0]) {
            workoutDescRes = R.string.Desc_PorMusculo_15;
            if (isCheckedLevel1[0]) {
                levelRes = R.string.levelFacil;
                exerciseTime = "10";
                restTime = "40";
            } else if (isCheckedLevel2[0]) {
                levelRes = R.string.levelMedio;
                exerciseTime = "15";
                restTime = "35";
            } else if (isCheckedLevel3[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "20";
                restTime = "30";
            }
        } else if (isCheckedTime20[0]) {
            workoutDescRes = R.string.Desc_PorMusculo_20;
            if (isCheckedLevel1[0]) {
                levelRes = R.string.levelFacil;
                exerciseTime = "15";
                restTime = "50";
            } else if (isCheckedLevel2[0]) {
                levelRes = R.string.levelMedio;
                exerciseTime = "20";
                restTime = "45";
            } else if (isCheckedLevel3[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "25";
                restTime = "40";
            }

        } else if (isCheckedTime25[0]) {
            workoutDescRes = R.string.Desc_PorMusculo_25;
            if (isCheckedLevel1[0]) {
                levelRes = R.string.levelFacil;
                exerciseTime = "15";
                restTime = "65";
            } else if (isCheckedLevel2[0]) {
                levelRes = R.string.levelMedio;
                exerciseTime = "20";
                restTime = "60";
            } else if (isCheckedLevel3[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "25";
                restTime = "55";
            }

        }
        // Image, title and coach text are the same for every duration and level; only the
        // description, level, count and rest depend on the flags.
        workoutImageRes = R.drawable.clases_13;
        workoutTitleRes = R.string.clases_13;
        coachTextRes = R.string.coach_workout;

        // setText and setImageResource get resource ids here, so workoutDescRes and levelRes must
        // hold valid ids by this point.
        ImageView imageViewMain = findViewById(R.id.image);
        imageViewMain.setImageResource(workoutImageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(workoutTitleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(workoutDescRes);
        TextView level = findViewById(R.id.level);
        level.setText(levelRes);


        // Each slot pulls a string pair from resources and a GIF and video string from the menu
        // constants; changing the order here reorders the visible list and what each row's tap
        // opens.
        exerciseDesc1 = getResources().getString(R.string.z15);
        exerciseDetail1 = getResources().getString(R.string.Desc_z15);
        exerciseGif1 = ExerciseImages.exerciseImage15;
        exerciseVideo1 = StringConstants.exerciseVideo15;

        exerciseDesc2 = getResources().getString(R.string.z38);
        exerciseDetail2 = getResources().getString(R.string.Desc_z38);
        exerciseGif2 = ExerciseImages.exerciseImage38;
        exerciseVideo2 = StringConstants.exerciseVideo38;


        exerciseDesc3 = getResources().getString(R.string.z45);
        exerciseDetail3 = getResources().getString(R.string.Desc_z45);
        exerciseGif3 = ExerciseImages.exerciseImage45;
        exerciseVideo3 = StringConstants.exerciseVideo45;


        exerciseDesc4 = getResources().getString(R.string.z52);
        exerciseDetail4 = getResources().getString(R.string.Desc_z52);
        exerciseGif4 = ExerciseImages.exerciseImage52;
        exerciseVideo4 = StringConstants.exerciseVideo52;


        exerciseDesc5 = getResources().getString(R.string.z55);
        exerciseDetail5 = getResources().getString(R.string.Desc_z55);
        exerciseGif5 = ExerciseImages.exerciseImage55;
        exerciseVideo5 = StringConstants.exerciseVideo55;


        exerciseDesc6 = getResources().getString(R.string.z40);
        exerciseDetail6 = getResources().getString(R.string.Desc_z40);
        exerciseGif6 = ExerciseImages.exerciseImage40;
        exerciseVideo6 = StringConstants.exerciseVideo40;


        exerciseDesc7 = getResources().getString(R.string.z64);
        exerciseDetail7 = getResources().getString(R.string.Desc_z64);
        exerciseGif7 = ExerciseImages.exerciseImage64;
        exerciseVideo7 = StringConstants.exerciseVideo64;


        exerciseDesc8 = getResources().getString(R.string.z23);
        exerciseDetail8 = getResources().getString(R.string.Desc_z23);
        exerciseGif8 = ExerciseImages.exerciseImage23;
        exerciseVideo8 = StringConstants.exerciseVideo23;


        exerciseDesc9 = getResources().getString(R.string.z73);
        exerciseDetail9 = getResources().getString(R.string.Desc_z73);
        exerciseGif9 = ExerciseImages.exerciseImage73;
        exerciseVideo9 = StringConstants.exerciseVideo73;


        exerciseDesc10 = getResources().getString(R.string.z78);
        exerciseDetail10 = getResources().getString(R.string.Desc_z78);
        exerciseGif10 = ExerciseImages.exerciseImage78;
        exerciseVideo10 = StringConstants.exerciseVideo78;


        exerciseDesc11 = getResources().getString(R.string.z86);
        exerciseDetail11 = getResources().getString(R.string.Desc_z86);
        exerciseGif11 = ExerciseImages.exerciseImage86;
        exerciseVideo11 = StringConstants.exerciseVideo86;


        exerciseDesc12 = getResources().getString(R.string.z28);
        exerciseDetail12 = getResources().getString(R.string.Desc_z28);
        exerciseGif12 = ExerciseImages.exerciseImage28;
        exerciseVideo12 = StringConstants.exerciseVideo28;


        exerciseDesc13 = getResources().getString(R.string.z75);
        exerciseDetail13 = getResources().getString(R.string.Desc_z75);
        exerciseGif13 = ExerciseImages.exerciseImage75;
        exerciseVideo13 = StringConstants.exerciseVideo75;


        exerciseDesc14 = getResources().getString(R.string.z59);
        exerciseDetail14 = getResources().getString(R.string.Desc_z59);
        exerciseGif14 = ExerciseImages.exerciseImage59;
        exerciseVideo14 = StringConstants.exerciseVideo59;


        exerciseDesc15 = getResources().getString(R.string.z105);
        exerciseDetail15 = getResources().getString(R.string.Desc_z105);
        exerciseGif15 = ExerciseImages.exerciseImage105;
        exerciseVideo15 = StringConstants.exerciseVideo105;


        // Puts the exercise names in the fifteen row titles, in slot order.
        TextView textView01 = findViewById(R.id.text01);
        textView01.setText(exerciseDesc1);

        TextView textView02 = findViewById(R.id.text02);
        textView02.setText(exerciseDesc2);

        TextView textView03 = findViewById(R.id.text03);
        textView03.setText(exerciseDesc3);

        TextView textView04 = findViewById(R.id.text04);
        textView04.setText(exerciseDesc4);

        TextView textView05 = findViewById(R.id.text05);
        textView05.setText(exerciseDesc5);

        TextView textView06 = findViewById(R.id.text06);
        textView06.setText(exerciseDesc6);

        TextView textView07 = findViewById(R.id.text07);
        textView07.setText(exerciseDesc7);

        TextView textView08 = findViewById(R.id.text08);
        textView08.setText(exerciseDesc8);

        TextView textView09 = findViewById(R.id.text09);
        textView09.setText(exerciseDesc9);

        TextView textView10 = findViewById(R.id.text10);
        textView10.setText(exerciseDesc10);

        TextView textView11 = findViewById(R.id.text11);
        textView11.setText(exerciseDesc11);

        TextView textView12 = findViewById(R.id.text12);
        textView12.setText(exerciseDesc12);

        TextView textView13 = findViewById(R.id.text13);
        textView13.setText(exerciseDesc13);

        TextView textView14 = findViewById(R.id.text14);
        textView14.setText(exerciseDesc14);

        TextView textView15 = findViewById(R.id.text15);
        textView15.setText(exerciseDesc15);

        // Glide loads each GIF string into its row view, scoped to this activity's lifecycle.
        GifImageView imageGfiView01 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(imageGfiView01);

        GifImageView imageGfiView02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(imageGfiView02);

        GifImageView imageGfiView03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(imageGfiView03);

        GifImageView imageGfiView04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(imageGfiView04);

        GifImageView imageGfiView05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(imageGfiView05);

        GifImageView imageGfiView06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(imageGfiView06);

        GifImageView imageGfiView07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(imageGfiView07);

        GifImageView imageGfiView08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(imageGfiView08);

        GifImageView imageGfiView09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(imageGfiView09);

        GifImageView imageGfiView10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(imageGfiView10);

        GifImageView imageGfiView11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(imageGfiView11);

        GifImageView imageGfiView12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(imageGfiView12);

        GifImageView imageGfiView13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(imageGfiView13);

        GifImageView imageGfiView14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(imageGfiView14);

        GifImageView imageGfiView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(imageGfiView15);

        // Every row shows the same exerciseTime value chosen from duration and level, so all
        // fifteen exercises share one count.
        TextView repsText01 = findViewById(R.id.reps01);
        repsText01.setText(exerciseTime);

        TextView repsText02 = findViewById(R.id.reps02);
        repsText02.setText(exerciseTime);

        TextView repsText03 = findViewById(R.id.reps03);
        repsText03.setText(exerciseTime);

        TextView repsText04 = findViewById(R.id.reps04);
        repsText04.setText(exerciseTime);

        TextView repsText05 = findViewById(R.id.reps05);
        repsText05.setText(exerciseTime);

        TextView repsText06 = findViewById(R.id.reps06);
        repsText06.setText(exerciseTime);

        TextView repsText07 = findViewById(R.id.reps07);
        repsText07.setText(exerciseTime);

        TextView repsText08 = findViewById(R.id.reps08);
        repsText08.setText(exerciseTime);

        TextView repsText09 = findViewById(R.id.reps09);
        repsText09.setText(exerciseTime);

        TextView repsText10 = findViewById(R.id.reps10);
        repsText10.setText(exerciseTime);

        TextView repsText11 = findViewById(R.id.reps11);
        repsText11.setText(exerciseTime);

        TextView repsText12 = findViewById(R.id.reps12);
        repsText12.setText(exerciseTime);

        TextView repsText13 = findViewById(R.id.reps13);
        repsText13.setText(exerciseTime);

        TextView repsText14 = findViewById(R.id.reps14);
        repsText14.setText(exerciseTime);

        TextView repsText15 = findViewById(R.id.reps15);
        repsText15.setText(exerciseTime);

        // These rows are the tap targets that open the detail screen for their slot.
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

        // Reads the static slot fields when clicked, so the extras reflect the current statics,
        // and sends the name, detail, GIF and video under fixed keys that the detail screen is
        // expected to read.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act13WNReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act13WNReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act13WNReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act13WNReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act13WNReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act13WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc6);
                intent.putExtra("desc", exerciseDetail6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act13WNReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act13WNReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act13WNReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act13WNReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act13WNReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act13WNReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act13WNReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act13WNReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act13WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc15);
                intent.putExtra("desc", exerciseDetail15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });


        // The close icon behaves exactly like Back, including the relaunch of the tabs screen.
        ImageView cerrar = findViewById(R.id.buttonClose);
        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Opens the shared menu dialog with this activity as its context.
        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new MenuDialog(Act13WNReps.this);

            }
        });

        // Opens this class's InfoDialog, which shows the current duration settings.
        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new InfoDialog(Act13WNReps.this);


            }
        });


        // Passes the launching intent through onNewIntent; this class does not override that
        // method.
        onNewIntent(getIntent());

        // The checkboxes are looked up only after everything else is wired, so code that runs
        // earlier in onCreate must not touch them.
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

        // Every checkbox has the same listener; the new checked value is ignored and the whole set
        // is checked again each time.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

    }

    @Override
    public void onPause() {
        // The ad is paused before the superclass handles the pause; the null check covers a pause
        // that comes before the posted loadAd has run.
        if (adView2 != null) {
            adView2.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The superclass resumes first, then the ad, reversing the order used when pausing.
        super.onResume();
        if (adView2 != null) {
            adView2.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the ad view before the activity is torn down; without the null check, a destroy
        // before loadAd ran would throw.
        if (adView2 != null) {
            adView2.destroy();
        }
        super.onDestroy();
    }

    // //////////////// * CONFETTI FINAL DIALOG * ///////////////////////

    public class FinalDialog {
        /**
         * Builds and shows the completion dialog in the constructor. It also stores the confetti
         * view and logo shape into the outer fields, which showConfetti needs.
         */
        FinalDialog(Context c) {
            //Dialog
            final Dialog dialog = new Dialog(c);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);

            // A transparent window background lets the layout's own shape show, and the width is
            // set to full screen width at wrap-content height.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The window animation and bottom gravity make the dialog rise from the bottom edge.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Shows the routine title and the description chosen for the saved duration, both read
            // from the statics.
            TextView text = dialog.findViewById(R.id.tTittle);
            text.setText(workoutTitleRes);
            TextView extext = dialog.findViewById(R.id.tDesc);
            extext.setText(workoutDescRes);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);

            // Loads the breath animation into the trophy image and starts it when the dialog
            // opens.
            Animation buttonAnimation = AnimationUtils.loadAnimation(c, R.anim.breath);
            trofeo.startAnimation(buttonAnimation);


            // Exit only closes the dialog and leaves the checklist ticked.
            dialog.findViewById(R.id.buttonSalir).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });

            // Opens the cool-down screen with the dialog's context; this handler does not dismiss
            // the dialog.
            dialog.findViewById(R.id.buttonStretching).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(c, CoolDownAct.class);
                    c.startActivity(intent);

                }
            });


            // Clears every tick before closing, so the next full set of ticks opens the dialog
            // again.
            dialog.findViewById(R.id.DoItAgain).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetCheckBoxes();


                    dialog.dismiss();

                }
            });

            // Shares the app string resource as plain text through the system chooser.
            dialog.findViewById(R.id.buttonShare).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    String app = c.getResources().getString(R.string.url_App);
                    intent.putExtra(Intent.EXTRA_TEXT, app);
                    c.startActivity(Intent.createChooser(intent, "Share with"));
                }
            });

            //CONFETTI
            Drawable d = ContextCompat.getDrawable(c, R.drawable.logo);
            // Assigning these outer fields here is what lets showConfetti further down draw the
            // logo into this dialog's confetti view.
            confettiDrawable = new Shape.DrawableShape(d, true);
            confettiView = dialog.findViewById(R.id.konfettiView);
            // This tap-triggered burst runs five seconds at 50 per second, about 250 particles,
            // each living 2000 ms, with speeds between 1 and 5.
            Emitter emitter = new Emitter(5L, TimeUnit.SECONDS);
            Party party = new PartyFactory(emitter.perSecond(50))
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiDrawable)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            // Each tap on the confetti view starts the same party again; the burst that plays when
            // the dialog opens comes from showConfetti instead.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confettiView.start(party);
                }
            });

            // Must come after the field assignments above; the burst is started just before the
            // dialog is shown.
            showConfetti();
            dialog.show();
        }
    }

    /// / ///////////////// * I N F O   D I A L O G * /////////////////////

    public class InfoDialog {

        /**
         * Builds and shows a bottom sheet-style dialog with the current routine's title,
         * description, count and rest value, read from the statics when it opens.
         */
        InfoDialog(Context c) {
            //Dialog
            final Dialog dialog = new Dialog(c);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            //Custom Dialog
            TextView titulo = dialog.findViewById(R.id.textRutina);
            titulo.setText(workoutTitleRes);
            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(workoutDescRes);

            // exerciseTime fills the exercise field and restTime the rest field, both as the raw
            // strings chosen by the duration and level branches in onCreate.
            TextView timeEx = dialog.findViewById(R.id.textTimeEx);
            timeEx.setText(exerciseTime);

            TextView timeRest = dialog.findViewById(R.id.textTimeRest);
            timeRest.setText(restTime);

            // The layout's time heading and coach image are replaced here with the reps hint and
            // the reps coach icon, matching the count shown in this screen's rows.
            TextView tittleTime = dialog.findViewById(R.id.tittle_time_reps);
            tittleTime.setText(R.string.hint_reps);

            ImageView icoach = dialog.findViewById(R.id.ImgCoach);
            icoach.setImageResource(R.drawable.ic_coach_reps);


            // The OK button only dismisses the dialog; nothing is saved.
            Button tvExit = dialog.findViewById(R.id.buttonOk);
            tvExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Nothing keeps a reference to the dialog, so it lives until the user dismisses it or
            // cancels it, which setCancelable allows.
            dialog.show();
        }
    }
}
