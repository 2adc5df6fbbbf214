/*
 * Shows a fixed routine of fifteen exercises for one muscle group, sets reps and rest from stored
 * duration and level flags, and tracks completion with one circle checkbox per exercise. onCreate
 * reads the flags into static fields, fills each numbered row with a title, GIF and rep count, and
 * makes each row open DetailActCls with that slot's title, description, GIF and video. Every
 * checkbox change re-runs checkAllChecked, which opens FinalResultDialog once all fifteen are
 * ticked. The inner dialogs read the same static fields onCreate wrote. A bottom banner ad is
 * loaded after layout and follows the activity's pause, resume and destroy calls.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent01;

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
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.M7Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

/** @noinspection deprecation*/
public class M7_1ActReps extends AppCompatActivity {

    /**
     * Per-slot exercise data, indexed 1 to 15 to match the rows, GIF views and checkboxes in the
     * layout. They are static, so every instance of this class shares one copy, and onCreate
     * overwrites all of them on each launch.
     */
    public static String exerciseTitle15;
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
     * String resource ids the two inner dialogs also read. onCreate assigns them before either
     * dialog can be opened.
     */
    public static int workoutTitleRes;
    public static int  workoutDescRes;
    public static int  imageRes;
    public static int  levelRes;
    /**
     * Rep count and rest seconds as display text, picked in onCreate from the duration and level
     * table. The fifteen rep labels and InfoDialog both show these same values.
     */
    public static String reps, rest;
    public static String exerciseTitle1;
    public static String exerciseTitle2;
    public static String exerciseTitle3;
    public static String exerciseTitle4;
    public static String exerciseTitle5;
    public static String exerciseTitle6;
    public static String exerciseTitle7;
    public static String exerciseTitle8;
    public static String exerciseTitle9;
    public static String exerciseTitle10;
    public static String exerciseTitle11;
    public static String exerciseTitle12;
    public static String exerciseTitle13;
    public static String exerciseTitle14;
    /**
     * One checkbox per exercise row. checkAllChecked and resetCheckBoxes use all fifteen, so each
     * must be bound before any listener can fire.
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
     * Stays null until FinalResultDialog binds the view inside its own layout. showConfetti draws
     * into whichever dialog set it last.
     */
    KonfettiView confettiView = null;
    /**
     * Logo shape added to both confetti bursts. FinalResultDialog builds it before calling
     * showConfetti.
     */
    Shape.DrawableShape confettiDrawable = null;

    /**
     * @noinspection deprecation
     */
    private AdSize computeAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        WindowManager windowManager = (getWindowManager());
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();

        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // The container's width in pixels is 0 until it has been laid out, and it stays 0 while
        // the container is GONE for subscribers.
        float adWidthPixels = adContainer2.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to density-independent units for the ad API. For example, 1080 px at
        // density 2.75 gives 392 after the int cast drops the fraction.
        int adWidth = (int) (adWidthPixels / density);
        // The banner width is the computed dp value, and the SDK picks a height that suits the
        // current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Set to the "Workout" preferences file in onCreate, which is separate from the file getPrefs
     * opens.
     */
    SharedPreferences prefs;

    /**
     * Holds the banner. onCreate toggles its visibility, and loadBanner fills it.
     */
    private FrameLayout adContainer2;
    /**
     * Remains null until the posted loadBanner runs, which is why each lifecycle method checks it
     * for null.
     */
    private AdView adView2;


    /**
     * Opens the preferences file that holds the subscription flags, in private mode.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a new AdView, puts it in the container, sizes it and requests an ad. It runs through
     * the post in onCreate, so the container already has a measured width.
     */
    private void loadBanner() {
        adView2 = new AdView(this);
        adView2.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Empties the container first, so a repeated call replaces the previous banner instead of
        // adding a second one.
        adContainer2.removeAllViews();
        adContainer2.addView(adView2);
        // The size is computed after the view is added, and it depends on the container width read
        // in computeAdSize.
        AdSize adSize = computeAdSize();
        adView2.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView2.loadAd(adRequest);
    }
    /**
     * Unticks all fifteen boxes so the routine can be done again. If setChecked notifies the
     * listeners, checkAllChecked finds boxes unticked and opens no dialog.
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
     * Reads a boolean from the subscription file and returns false when the key has never been
     * written.
     */
    public boolean isPrefTrue(String key) {
        return getPrefs().getBoolean(key, false);
    }
    /**
     * Does the same lookup as isPrefTrue: same file, same false default.
     */
    public boolean isPrefTrueForKey(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Starts a confetti burst along the top edge of the dialog's confetti view. It reads
     * confettiView and confettiDrawable, so it has to run after FinalResultDialog assigns both.
     */
    public void showConfetti(){
        // Emits 100 pieces a second for 5 seconds, about 500 pieces in total.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // The angle is 90 with a 360 spread, so pieces leave in every direction. The relative
        // position runs from the top-left corner (0,0) to the top-right (1,0), and speeds fall
        // between 0 and 15.
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiDrawable))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f,15f)
                .position(new Position.Relative(0, 0).between(new Position.Relative(1.0, 0)))
                .build();
        confettiView.start(party);
    }
    /**
     * Runs on every checkbox change, whether a box is ticked or unticked, and opens the final
     * dialog only when all fifteen are ticked. Unticking and ticking one box again after finishing
     * opens a fresh dialog.
     */
    public void checkAllChecked() {
        if (
                checkBox1.isChecked() &&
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
            // The instance is not kept. Its constructor builds and shows the dialog, which then
            // lives on its own.
            new FinalResultDialog(this);
        }
    }
    /**
     * Back closes this screen and explicitly starts the M7Act list, rather than relying on
     * whatever activity sits below this one in the stack.
     */
    @Override
    public void onBackPressed() {
        // Finishing before starting the list removes this screen from the back stack, so returning
        // from the list does not come back here.
        finish();
        Intent intent = new Intent(this, M7Act.class);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait. The row layout and the ad width are both worked out for
        // that orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);
        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the ads SDK. The completion callback is empty, and the banner request does not
        // wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

            }
        });

        // The test device list is set here, before the posted loadBanner makes its first request,
        // so the request uses it.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer2 = findViewById(R.id.ad_view_container);
        // If any of the four subscription flags is true, the ad space is hidden. Otherwise it is
        // shown. loadBanner still runs in both cases, and with the container GONE its width is 0,
        // so computeAdSize falls back to the full screen width.
        if (isPrefTrueForKey(SubsActivity.PREF_SUB_MONTHLY) || isPrefTrueForKey(SubsActivity.PREF_SUB_YEARLY) || isPrefTrueForKey(SubsActivity.PREF_SUB_LIFETIME) || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer2.setVisibility(View.GONE);
        } else {
            adContainer2.setVisibility(View.VISIBLE);
        }
        // Posting defers loadBanner until the container is attached and measured, so computeAdSize
        // can read a real width.
        adContainer2.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        // Duration and level each come from separate boolean keys, and each defaults to false when
        // missing.
        prefs = getSharedPreferences("Workout", MODE_PRIVATE);
        boolean min15 = prefs.getBoolean("15min", false);
        boolean min20 = prefs.getBoolean("20min", false);
        boolean min25 = prefs.getBoolean("25min", false);
        boolean level1 = prefs.getBoolean("level1", false);
        boolean level2 = prefs.getBoolean("level2", false);
        boolean level3 = prefs.getBoolean("level3", false);
        // Durations are tested in the order 15, 20, 25, and levels in the order 1, 2, 3, with the
        // first true flag winning. For example, 20min with level2 gives reps "20" and rest "45",
        // and 25min with level3 gives reps "25" and rest "55". When no flag matches, these static
        // fields keep what an earlier run wrote.
        if (min15) {
            workoutDescRes = R.string.Desc_PorMusculo_15;
            if (level1) {
                levelRes = R.string.levelFacil;
                reps = "10"; rest = "40";

            } else if (level2) {
                levelRes = R.string.levelMedio;
                reps = "15";rest = "35";

            } else if (level3) {
                levelRes = R.string.levelDificil;
                reps = "20";rest = "30";

            }

        }
        else if (min20) {
            workoutDescRes = R.string.Desc_PorMusculo_20;
            if (level1) {
                levelRes = R.string.levelFacil;
                reps = "15";rest = "50";

            }
            else if (level2) {
                levelRes = R.string.levelMedio;
                reps = "20";rest = "45";

            }
            else if (level3) {
                levelRes = R.string.levelDificil;
                reps = "25";rest = "40";


            }

        }
        else if (min25) {
            workoutDescRes = R.string.Desc_PorMusculo_25;
            if (level1) {
                levelRes = R.string.levelFacil;
                reps = "15";rest = "65";

            }
            else if (level2) {
                levelRes = R.string.levelMedio;
                reps = "20";rest = "60";

            }
            else if (level3) {
                levelRes = R.string.levelDificil;
                reps = "25";rest = "55";


            }

        }

        // The image and title resources are the same whatever duration or level is chosen.
        imageRes = (R.drawable.clases_06);
        workoutTitleRes = (R.string.musculo_13);
        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(workoutTitleRes);
        ((TextView) findViewById(R.id.desc)).setText(workoutDescRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);
        // Each slot n gets a title, description, GIF and video, all taken from the same z-numbered
        // entry. All four must stay in step, because a row's click handler sends all four values
        // for its index.
        exerciseTitle1 = getResources().getString(R.string.z02);
        exerciseDesc1 = getResources().getString(R.string.Desc_z02);
        exerciseGif1 = ExerciseImages.exerciseImage02;
        exerciseVideo1 = StringConstants.exerciseVideo02;
        exerciseTitle2 = getResources().getString(R.string.z03);
        exerciseDesc2 = getResources().getString(R.string.Desc_z03);
        exerciseGif2 = ExerciseImages.exerciseImage03;
        exerciseVideo2 = StringConstants.exerciseVideo03;
        exerciseTitle3 = getResources().getString(R.string.z08);
        exerciseDesc3 = getResources().getString(R.string.Desc_z08);
        exerciseGif3 = ExerciseImages.exerciseImage08;
        exerciseVideo3 = StringConstants.exerciseVideo08;
        exerciseTitle4 = getResources().getString(R.string.z11);
        exerciseDesc4 = getResources().getString(R.string.Desc_z11);
        exerciseGif4 = ExerciseImages.exerciseImage11;
        exerciseVideo4 = StringConstants.exerciseVideo11;
        exerciseTitle5 = getResources().getString(R.string.z15);
        exerciseDesc5 = getResources().getString(R.string.Desc_z15);
        exerciseGif5 = ExerciseImages.exerciseImage15;
        exerciseVideo5 = StringConstants.exerciseVideo15;
        exerciseTitle6 = getResources().getString(R.string.z18);
        exerciseDesc6 = getResources().getString(R.string.Desc_z18);
        exerciseGif6 = ExerciseImages.exerciseImage18;
        exerciseVideo6 = StringConstants.exerciseVideo18;
        exerciseTitle7 = getResources().getString(R.string.z22);
        exerciseDesc7 = getResources().getString(R.string.Desc_z22);
        exerciseGif7 = ExerciseImages.exerciseImage22;
        exerciseVideo7 = StringConstants.exerciseVideo22;
        exerciseTitle8 = getResources().getString(R.string.z23);
        exerciseDesc8 = getResources().getString(R.string.Desc_z23);
        exerciseGif8 = ExerciseImages.exerciseImage23;
        exerciseVideo8 = StringConstants.exerciseVideo23;
        exerciseTitle9 = getResources().getString(R.string.z28);
        exerciseDesc9 = getResources().getString(R.string.Desc_z28);
        exerciseGif9 = ExerciseImages.exerciseImage28;
        exerciseVideo9 = StringConstants.exerciseVideo28;
        exerciseTitle10 = getResources().getString(R.string.z34);
        exerciseDesc10 = getResources().getString(R.string.Desc_z34);
        exerciseGif10 = ExerciseImages.exerciseImage34;
        exerciseVideo10 = StringConstants.exerciseVideo34;
        exerciseTitle11 = getResources().getString(R.string.z37);
        exerciseDesc11 = getResources().getString(R.string.Desc_z37);
        exerciseGif11 = ExerciseImages.exerciseImage37;
        exerciseVideo11 = StringConstants.exerciseVideo37;
        exerciseTitle12 = getResources().getString(R.string.z40);
        exerciseDesc12 = getResources().getString(R.string.Desc_z40);
        exerciseGif12 = ExerciseImages.exerciseImage40;
        exerciseVideo12 = StringConstants.exerciseVideo40;
        // Slots 13 to 15 do not follow the rising z-number order of the first twelve, so row order
        // here is set by slot index, not by z-number.
        exerciseTitle13  = getResources().getString(R.string.z91);
        exerciseDesc13  = getResources().getString(R.string.Desc_z91);
        exerciseGif13  = ExerciseImages.exerciseImage91;
        exerciseVideo13  = StringConstants.exerciseVideo91;
        exerciseTitle14  = getResources().getString(R.string.z50);
        exerciseDesc14  = getResources().getString(R.string.Desc_z50);
        exerciseGif14  = ExerciseImages.exerciseImage50;
        exerciseVideo14  = StringConstants.exerciseVideo50;
        exerciseTitle15  = getResources().getString(R.string.z105);
        exerciseDesc15  = getResources().getString(R.string.Desc_z105);
        exerciseGif15  = ExerciseImages.exerciseImage105;
        exerciseVideo15  = StringConstants.exerciseVideo105;



        ((TextView) findViewById(R.id.text01)).setText(exerciseTitle1);
        ((TextView) findViewById(R.id.text02)).setText(exerciseTitle2);
        ((TextView) findViewById(R.id.text03)).setText(exerciseTitle3);
        ((TextView) findViewById(R.id.text04)).setText(exerciseTitle4);
        ((TextView) findViewById(R.id.text05)).setText(exerciseTitle5);
        ((TextView) findViewById(R.id.text06)).setText(exerciseTitle6);
        ((TextView) findViewById(R.id.text07)).setText(exerciseTitle7);
        ((TextView) findViewById(R.id.text08)).setText(exerciseTitle8);
        ((TextView) findViewById(R.id.text09)).setText(exerciseTitle9);
        ((TextView) findViewById(R.id.text10)).setText(exerciseTitle10);
        ((TextView) findViewById(R.id.text11)).setText(exerciseTitle11);
        ((TextView) findViewById(R.id.text12)).setText(exerciseTitle12);
        ((TextView) findViewById(R.id.text13)).setText(exerciseTitle13);
        ((TextView) findViewById(R.id.text14)).setText(exerciseTitle14);
        ((TextView) findViewById(R.id.text15)).setText(exerciseTitle15);
        // Cargar el GIF usando Glide
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        // Glide loads each slot's GIF source into the matching gif01 to gif15 view asynchronously,
        // tied to this activity's lifecycle.
        Glide.with(this)
                .load(exerciseGif1) // Ruta del GIF
                .into(gifImageView1);

        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exerciseGif2)
                .into(gifImageView2);

        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exerciseGif3)
                .into(gifImageView3);

        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exerciseGif4)
                .into(gifImageView4);

        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exerciseGif5)
                .into(gifImageView5);

        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exerciseGif6)
                .into(gifImageView6);

        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exerciseGif7)
                .into(gifImageView7);

        GifImageView gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exerciseGif8)
                .into(gifImageView8);

        GifImageView gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exerciseGif9)
                .into(gifImageView9);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(exerciseGif10)
                .into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(exerciseGif11)
                .into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(exerciseGif12)
                .into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(exerciseGif13)
                .into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(exerciseGif14)
                .into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exerciseGif15)
                .into(gifImageView15);

        ((TextView) findViewById(R.id.reps01)).setText(reps);
        ((TextView) findViewById(R.id.reps02)).setText(reps);
        ((TextView) findViewById(R.id.reps03)).setText(reps);
        ((TextView) findViewById(R.id.reps04)).setText(reps);
        ((TextView) findViewById(R.id.reps05)).setText(reps);
        ((TextView) findViewById(R.id.reps06)).setText(reps);
        ((TextView) findViewById(R.id.reps07)).setText(reps);
        ((TextView) findViewById(R.id.reps08)).setText(reps);
        ((TextView) findViewById(R.id.reps09)).setText(reps);
        ((TextView) findViewById(R.id.reps10)).setText(reps);
        ((TextView) findViewById(R.id.reps11)).setText(reps);
        ((TextView) findViewById(R.id.reps12)).setText(reps);
        ((TextView) findViewById(R.id.reps13)).setText(reps);
        ((TextView) findViewById(R.id.reps14)).setText(reps);
        ((TextView) findViewById(R.id.reps15)).setText(reps);


        // Every exercise row container is clickable as a whole, so a tap anywhere on the row opens
        // that exercise's detail screen.
        LinearLayout parent1 = findViewById(R.id.layoutEjer01);
        LinearLayout parent2 = findViewById(R.id.layoutEjer02);
        LinearLayout parent3 = findViewById(R.id.layoutEjer03);
        LinearLayout parent4 = findViewById(R.id.layoutEjer04);
        LinearLayout parent5 = findViewById(R.id.layoutEjer05);
        LinearLayout parent6 = findViewById(R.id.layoutEjer06);
        LinearLayout parent7 = findViewById(R.id.layoutEjer07);
        LinearLayout parent8 = findViewById(R.id.layoutEjer08);
        LinearLayout parent9 = findViewById(R.id.layoutEjer09);
        LinearLayout parent10 = findViewById(R.id.layoutEjer10);
        LinearLayout parent11 = findViewById(R.id.layoutEjer11);
        LinearLayout parent12 = findViewById(R.id.layoutEjer12);
        LinearLayout parent13 = findViewById(R.id.layoutEjer13);
        LinearLayout parent14 = findViewById(R.id.layoutEjer14);
        LinearLayout parent15 = findViewById(R.id.layoutEjer15);


        // Each handler reads the static slot fields when clicked, not when it is created, so it
        // sends whatever the latest onCreate stored for that index.
        parent1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        parent2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        parent3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        parent4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        parent5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        parent6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        parent7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        parent8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        parent9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        parent10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        parent11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        parent12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        parent13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        parent14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        parent15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });
        // The close icon takes the same path as the back key: finish this screen and reopen M7Act.
        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The menu icon opens the shared MenuDialog with this activity as its context.
        ImageView menu2 = findViewById(R.id.buttonMenu);
        menu2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new MenuDialog(M7_1ActReps.this);
            }
        });

        // The info icon opens InfoDialog, which shows the workout title, description, reps and
        // rest already chosen above.
        ImageView coach = findViewById(R.id.buttonInfo);
        coach.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new InfoDialog(M7_1ActReps.this);
            }
        });
        // Passes the launching intent to onNewIntent. No override of it appears in this class, so
        // the inherited handling applies.
        onNewIntent(getIntent());

        // The checkboxes are bound after the rest of the UI. checkAllChecked reads all fifteen, so
        // the listeners below must only be attached once every field here is set.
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


        // Every checkbox has the same listener. It ignores the new state and re-checks all fifteen
        // boxes through checkAllChecked.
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
    /**
     * Completion dialog built entirely in the constructor. As it shows, it also points the outer
     * confettiView and confettiDrawable at its own content and starts a confetti burst.
     */
    public class FinalResultDialog {

        FinalResultDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the rounded shape of the dialog layout show
            // instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);

            // Full width, content height, anchored at the bottom, with the DialogAnimation style
            // for the open and close transitions.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            final TextView titulo = dialog.findViewById(R.id.tTittle);
            titulo.setText(workoutTitleRes);
            final TextView desc = dialog.findViewById(R.id.tDesc);
            desc.setText(workoutDescRes);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // Applies the breath animation to the trophy once, when the dialog is built.
            Animation breathAnimation = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(breathAnimation);
            Button closefin = dialog.findViewById(R.id.buttonSalir);
            closefin.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Starts CoolDownAct from the dialog's context without dismissing the dialog, so it is
            // still showing when the user comes back.
            Button stretching = dialog.findViewById(R.id.buttonStretching);
            stretching.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });

            // Clears all fifteen boxes and closes the dialog, so the same routine can be ticked
            // through again.
            Button doitagain = dialog.findViewById(R.id.DoItAgain);
            doitagain.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    resetCheckBoxes();
                    dialog.dismiss();

                }
            });


            // Shares the app link string as plain text through the system chooser, so the user
            // picks the target app.
            ImageButton share = dialog.findViewById(R.id.buttonShare);
            share.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String ShareSub = context.getResources().getString(R.string.url_App);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, ShareSub);
                    context.startActivity(Intent.createChooser(sharingIntent, "Share with"));
                }
            });
            // The logo drawable becomes a confetti shape, and the true argument lets the library
            // apply the confetti colours to it.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiDrawable = new Shape.DrawableShape(drawable, true);


            // This view lives inside the dialog layout. Assigning it to the outer field is what
            // lets showConfetti draw into this dialog.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // The tap burst emits 50 pieces a second for 5 seconds, about 250 in total. Angle 270
            // with a 90 spread, speeds 1 to 5, each piece living 2000 ms, spread across the top
            // edge.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000)
                    .shapes(new Shape.Rectangle(0.2f), confettiDrawable)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap on the confetti area starts the second, gentler burst again.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confettiView.start(party);
                }
            });

            // The first burst starts right away, before the dialog is shown, and needs both
            // confetti fields assigned just above.
            showConfetti();

            // Nothing keeps a reference to the dialog after this. The button handlers reach it
            // through the captured local variable.
            dialog.show();

        }
    }


    /**
     * Info dialog built and shown in its constructor from the static workout fields, using the
     * same window settings as the completion dialog.
     */
    public class InfoDialog {

        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            final TextView coach = dialog.findViewById(R.id.textRutina);
            coach.setText(workoutTitleRes);
            final TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(workoutDescRes);
            final TextView horas = dialog.findViewById(R.id.textTimeEx);
            // The reps value goes into the view that the layout names for time, and the rest
            // seconds go into the rest view.
            horas.setText(reps);
            final TextView descanso = dialog.findViewById(R.id.textTimeRest);
            descanso.setText(rest);
            final TextView name = dialog.findViewById(R.id.textCoach);
            // These labels and the coach icon are fixed resources, so this dialog always presents
            // the workout in terms of reps.
            name.setText(R.string.sinEquipo);
            final TextView up = dialog.findViewById(R.id.tittle_time_reps);
            up.setText(R.string.hint_reps);
            ImageView coach0 = dialog.findViewById(R.id.ImgCoach);
            coach0.setImageResource(R.drawable.ic_coach_reps);

            Button okCoach = dialog.findViewById(R.id.buttonOk);
            okCoach.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();

        }
    }

    /**
     * The null check covers a pause that comes before the posted loadBanner has created the
     * banner. The ad pauses before the superclass call.
     */
    @Override
    public void onPause() {
        if (adView2 != null) {
            adView2.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the banner after the superclass call, only once it exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView2 != null) {
            adView2.resume();
        }
    }

    /**
     * Called when leaving the activity.
     */
    @Override
    public void onDestroy() {
        // The banner is destroyed before the superclass tears down the activity, which releases
        // its resources while the view is still attached.
        if (adView2 != null) {
            adView2.destroy();
        }

        super.onDestroy();
    }


}
