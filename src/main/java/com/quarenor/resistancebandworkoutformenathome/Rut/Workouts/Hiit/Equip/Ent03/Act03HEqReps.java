/*
 * Shows one band HIIT routine of ten exercises as a checklist, with a reps count and rest time
 * taken from the level saved in the "Workout" preferences, and a banner ad that is hidden when any
 * subscription flag is set. onCreate fills the static exercise fields from resources and the menu
 * constants, binds them to the ten rows, and wires each row to open DetailActCls with that
 * exercise's title, description, gif and video. Every check box change calls checkAllChecked, and
 * once all ten are ticked FinalDialog opens. FinalDialog sets the confetti view and shape fields
 * and only then calls startConfetti, which reads them. InfoDialog and FinalDialog read the static
 * title, description, reps and rest values that onCreate stored, so they depend on it having run.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent03;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.bumptech.glide.Glide;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;

import nl.dionsegijn.konfetti.core.models.Shape;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Act03HEqReps extends AppCompatActivity {
    /**
     * Display title of each of the ten exercises, filled in onCreate from the bandas string
     * resources; being static, they are shared by every instance and overwritten each time
     * onCreate runs.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5,
            exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10;

    /**
     * Sent as the "desc" extra to DetailActCls; onCreate fills these from the same string
     * resources as the matching titles.
     */
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5,
            exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10;

    /**
     * Image source for each exercise, loaded by Glide into the row's GifImageView and also sent as
     * the "gif" extra.
     */
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5,
            exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10;

    /**
     * Video reference for each exercise, forwarded unchanged as the "video" extra when its row is
     * tapped.
     */
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5,
            exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10;

    /**
     * The ten row check boxes; the tenth is named checkBox15 to match its layout id. They are
     * assigned only near the end of onCreate, so checkAllChecked and resetCheckBoxes depend on
     * that having happened.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7,
            checkBox8, checkBox9, checkBox15;

    /**
     * Reps and rest as display text, chosen from the saved level in onCreate; for example level 2
     * gives "25" reps and "40" rest. Because they are static, InfoDialog shows whatever the last
     * onCreate stored.
     */
    public static String repsText, restText;

    /**
     * "Workout" preferences, read once in onCreate for the three level flags.
     */
    SharedPreferences workoutPrefs;
    /**
     * Confetti view inside FinalDialog's layout; it stays null until a FinalDialog is built, and
     * startConfetti calls start on it directly.
     */
    KonfettiView confettiView = null;
    /**
     * Logo drawn as a confetti piece; built in FinalDialog and used by both confetti setups.
     */
    Shape.DrawableShape confettiShape = null;

    /**
     * Resource ids for the routine header and both dialogs; levelRes changes only when one of the
     * level branches in onCreate runs.
     */
    public static int titleRes, descRes, levelRes, coachRes, imageRes;
    /**
     * Created only inside loadAd, which runs after layout, so the lifecycle methods check it for
     * null.
     */
    private AdView adView;
    /**
     * Holder for the banner; its measured width sets the ad width, and it is hidden for
     * subscribers.
     */
    private FrameLayout adContainer;


    /**
     * Works out the banner width in dp from the container's pixel width and the screen density,
     * then asks for an anchored adaptive size at that width for the current orientation. For
     * example a container 1080 px wide at density 2.75 gives 1080 / 2.75 = 392.7, which the int
     * cast turns into 392 dp.
     */
    private AdSize computeAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Width is 0 until the container has been laid out, which is why loadAd is posted to the
        // container instead of being called directly from onCreate.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The ad size call takes dp, so pixels are divided by density; the cast drops the fraction
        // instead of rounding.
        int adWidth = (int) (adWidthPixels / density);

        // Get an adaptive ad size for the computed width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Private preferences file holding the subscription flags that decide whether the banner is
     * shown.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView on each call, replaces whatever the container held, sizes it from the
     * container width and starts an asynchronous load.
     */
    private void loadAd() {
        //BANNER
        adView = new AdView(this);
        String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN";
        adView.setAdUnitId(adUnitId);
        // Clearing the container first keeps a second call from stacking two banners.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Size is computed after the view is added and is set before loadAd is called.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

    }

    /**
     * Unticks all ten boxes; FinalDialog's do it again button calls this so the routine can be run
     * again. Afterwards no box is ticked, so checkAllChecked cannot reopen the final dialog from
     * these changes.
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
        checkBox15.setChecked(false);
    }

    /**
     * Reads a boolean from the subscription preferences, giving false when the key is absent.
     */
    public boolean isPrefTrue(String preferenceName) {
        return getPrefs().getBoolean(preferenceName, false);
    }

    /**
     * Same read as isPrefTrue, against the same file and with the same false default.
     */
    public boolean isPrefTrueForKey(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Fires 100 pieces a second for 5 seconds, about 500 in all, from random points along the top
     * edge, relative x from 0 to 1 at y 0. FinalDialog has to set confettiView and confettiShape
     * before calling this, since both are used here.
     */
    public void startConfetti() {
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        // Angle 90 with a 360 spread sends pieces in every direction, at speeds from 0 to 15.
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)

                .shapes(Arrays.asList(
                        Shape.Square.INSTANCE,
                        Shape.Circle.INSTANCE,
                        confettiShape))
                .colors(Arrays.asList(
                        0xFCE18A,
                        0xFF726D,
                        0xF4306D,
                        0xB48DEF))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0)
                        .between(new Position.Relative(1.0, 0.0)))
                .build();
        confettiView.start(party);

    }

    /**
     * Every check box listener calls this; it opens a new FinalDialog only when all ten boxes are
     * ticked at once. Unticking never opens it, and each time the set becomes complete again
     * another dialog is built.
     */
    public void checkAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked()
                && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked()
                && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked()
                && checkBox9.isChecked() && checkBox15.isChecked()) {

            new FinalDialog(this);
        }
    }

    /**
     * Finishes this screen and starts HiitActTabs with a plain intent, so the back key and the
     * close button both lead to the tabs screen.
     */
    @Override
    public void onBackPressed() {

        finish();
        startActivity(new Intent(this, HiitActTabs.class));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_hiit);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());



        // Starts the ads SDK; the completion callback is empty and the banner load does not wait
        // for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Applied before any ad request is built, so it covers the banner loaded later.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        //ADS LOGIC
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags hides the banner; all four must be false or
        // absent for it to show.
        if (isPrefTrueForKey(SubsActivity.PREF_SUB_MONTHLY) || isPrefTrueForKey(SubsActivity.PREF_SUB_YEARLY) || isPrefTrueForKey(SubsActivity.PREF_SUB_LIFETIME) || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);

        } else {
            adContainer.setVisibility(View.VISIBLE);

        }

        //BANNER

        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Runs from the container's message queue after layout, when computeAdSize can
                // read a real width.
                loadAd();
            }
        });

        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Flags are tested in the order level1, level2, level3 and the first true one wins, so
        // level1 takes precedence if more than one is set.
        boolean isLevel1Selected = workoutPrefs.getBoolean("level1", false);
        boolean isLevel2Selected = workoutPrefs.getBoolean("level2", false);
        boolean isLevel3Selected = workoutPrefs.getBoolean("level3", false);

        // Harder levels give more reps and shorter rest: 20/50, 25/40, then 30/30. If no flag is
        // true, no branch runs and levelRes, repsText and restText keep the values they already
        // held.
        if (isLevel1Selected) {
            levelRes = R.string.levelFacil; // Seleccionar texto para el nivel 1
            repsText = "20";
            restText = "50";
        } else if (isLevel2Selected) {
            levelRes = R.string.levelMedio; // Seleccionar texto para el nivel 2
            repsText = "25";
            restText = "40";
        } else if (isLevel3Selected) {
            levelRes = R.string.levelDificil; // Seleccionar texto para el nivel 3
            repsText = "30";
            restText = "30";
        }

        // Header resources for this routine, also read by InfoDialog and FinalDialog.
        imageRes = R.drawable.bandas_10;
        titleRes = R.string.hiit_03;
        descRes = R.string.Desc_hiits;
        coachRes = R.string.coach_hiit;

        ImageView thumbnail = findViewById(R.id.image);
        thumbnail.setImageResource(imageRes);

        TextView title = findViewById(R.id.titulo);
        title.setText(titleRes);

        TextView descrip = findViewById(R.id.desc);
        descrip.setText(descRes);

        TextView levelTextView = findViewById(R.id.level);
        levelTextView.setText(levelRes);

        // Each exercise takes its title and description from the same bandas string, and its image
        // and video from ExerciseImages and StringConstants.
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

        /*Textos*/
        TextView nombreRut1 = findViewById(R.id.text01);
        // Rows 1 to 9 use ids ending 01 to 09; the tenth row uses ids ending 15 for its text, gif,
        // reps, layout and check box.
        nombreRut1.setText(exerciseTitle1);
        TextView nombreRut2 = findViewById(R.id.text02);
        nombreRut2.setText(exerciseTitle2);
        TextView nombreRut3 = findViewById(R.id.text03);
        nombreRut3.setText(exerciseTitle3);
        TextView nombreRut4 = findViewById(R.id.text04);
        nombreRut4.setText(exerciseTitle4);
        TextView nombreRut5 = findViewById(R.id.text05);
        nombreRut5.setText(exerciseTitle5);
        TextView nombreRut6 = findViewById(R.id.text06);
        nombreRut6.setText(exerciseTitle6);
        TextView nombreRut7 = findViewById(R.id.text07);
        nombreRut7.setText(exerciseTitle7);
        TextView nombreRut8 = findViewById(R.id.text08);
        nombreRut8.setText(exerciseTitle8);
        TextView nombreRut9 = findViewById(R.id.text09);
        nombreRut9.setText(exerciseTitle9);
        TextView nombreRut10 = findViewById(R.id.text15);
        nombreRut10.setText(exerciseTitle10);

        /*GIFS*/
        GifImageView gif1 = findViewById(R.id.gif01);
        // Glide loads each image asynchronously and ties the request to this activity's lifecycle.
        Glide.with(this).load(exerciseGif1).into(gif1);

        GifImageView gif2 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gif2);

        GifImageView gif3 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gif3);

        GifImageView gif4 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gif4);

        GifImageView gif5 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gif5);

        GifImageView gif6 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gif6);

        GifImageView gif7 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gif7);

        GifImageView gif8 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gif8);

        GifImageView gif9 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gif9);

        GifImageView gif10 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif10).into(gif10);

        /*TEXTO REPS*/
        TextView r1 = findViewById(R.id.reps01);
        // Every row shows the same reps count for the chosen level.
        r1.setText(repsText);
        TextView r2 = findViewById(R.id.reps02);
        r2.setText(repsText);
        TextView r3 = findViewById(R.id.reps03);
        r3.setText(repsText);
        TextView r4 = findViewById(R.id.reps04);
        r4.setText(repsText);
        TextView r5 = findViewById(R.id.reps05);
        r5.setText(repsText);
        TextView r6 = findViewById(R.id.reps06);
        r6.setText(repsText);
        TextView r7 = findViewById(R.id.reps07);
        r7.setText(repsText);
        TextView r8 = findViewById(R.id.reps08);
        r8.setText(repsText);
        TextView r9 = findViewById(R.id.reps09);
        r9.setText(repsText);
        TextView r15 = findViewById(R.id.reps15);
        r15.setText(repsText);

/*Layouts clickables*/
        LinearLayout ejer01 = findViewById(R.id.layoutEjer01);
        LinearLayout ejer02 = findViewById(R.id.layoutEjer02);
        LinearLayout ejer03 = findViewById(R.id.layoutEjer03);
        LinearLayout ejer04 = findViewById(R.id.layoutEjer04);
        LinearLayout ejer05 = findViewById(R.id.layoutEjer05);
        LinearLayout ejer06 = findViewById(R.id.layoutEjer06);
        LinearLayout ejer07 = findViewById(R.id.layoutEjer07);
        LinearLayout ejer08 = findViewById(R.id.layoutEjer08);
        LinearLayout ejer09 = findViewById(R.id.layoutEjer09);
        LinearLayout ejer15 = findViewById(R.id.layoutEjer15);

        // Each row opens DetailActCls with the four extras "titulo", "desc", "gif" and "video" for
        // its own exercise.
        ejer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The outer class is named explicitly because inside the anonymous listener "this"
                // is the listener.
                Intent intent = new Intent(Act03HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        ejer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Act03HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        ejer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Act03HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        ejer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Act03HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        ejer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Act03HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        ejer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Act03HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        ejer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Act03HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        ejer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Act03HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        ejer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Act03HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });

        ejer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Act03HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        ImageView b1 = findViewById(R.id.buttonClose);
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close goes through onBackPressed, so it also finishes this screen and opens
                // HiitActTabs.
                onBackPressed();
            }
        });

        ImageView b2 = findViewById(R.id.buttonMenu);
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Building the dialog object is enough to show it; no reference is kept.
                new MenuDialog(Act03HEqReps.this);
            }
        });

        ImageView b3 = findViewById(R.id.buttonInfo);
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // InfoDialog shows itself from its constructor, so no reference is kept.
                new InfoDialog(Act03HEqReps.this);
            }
        });

        onNewIntent(getIntent());

        // Check boxes are looked up last, after the rows and buttons are wired.
        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBox2 = findViewById(R.id.circle_check_box2);
        checkBox3 = findViewById(R.id.circle_check_box3);
        checkBox4 = findViewById(R.id.circle_check_box4);
        checkBox5 = findViewById(R.id.circle_check_box5);
        checkBox6 = findViewById(R.id.circle_check_box6);
        checkBox7 = findViewById(R.id.circle_check_box7);
        checkBox8 = findViewById(R.id.circle_check_box8);
        checkBox9 = findViewById(R.id.circle_check_box9);
        checkBox15 = findViewById(R.id.circle_check_box15);

        // All ten listeners ignore isChecked and re-test the whole set, so the boxes can be ticked
        // in any order.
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

        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

    }


    /**
     * Called when leaving the activity
     */
    @Override
    public  void onPause() {
        // Null when the activity pauses before the posted loadAd has run; the banner is paused
        // before the superclass call.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        // Resumed after the superclass call, the reverse of the order in onPause.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public  void onDestroy() {
        // Releases the banner before the activity is torn down; still null if loadAd never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    /**
     * Bottom-anchored dialog showing the routine header with the reps and rest for the current
     * level; it builds and shows itself in the constructor. It reads the outer static fields, so
     * it shows what the last onCreate stored.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // Transparent window background so only the layout's own shape is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Size is set after setContentView, spanning the full width and wrapping the content
            // height.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView t1 = dialog.findViewById(R.id.textRutina);
            t1.setText(titleRes);

            TextView t2 = dialog.findViewById(R.id.textDesc);
            t2.setText(descRes);

            TextView t6 = dialog.findViewById(R.id.textTimeEx);
            // The exercise-time field holds the reps count here, and its heading is switched to
            // the reps hint just below.
            t6.setText(repsText);

            TextView t7 = dialog.findViewById(R.id.textTimeRest);
            t7.setText(restText);

            TextView t8 = dialog.findViewById(R.id.tittle_time_reps);
            t8.setText(R.string.hint_reps);

            /* Imagen del coach */
            ImageView gifCoach = dialog.findViewById(R.id.ImgCoach);
            gifCoach.setImageResource(R.drawable.ic_coach_reps);

            Button boton4 = dialog.findViewById(R.id.buttonOk);
            boton4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Completion dialog shown when all boxes are ticked, with the routine header, a pulsing
     * trophy, exit, stretching, do it again and share buttons, and confetti. It is an inner class
     * so its buttons can call resetCheckBoxes and its setup can write the outer confettiView and
     * confettiShape fields.
     */
    public class FinalDialog {
        FinalDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so it can be closed without any button; the boxes then stay ticked.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView t1 = dialog.findViewById(R.id.tTittle);
            t1.setText(titleRes);

            TextView t2 = dialog.findViewById(R.id.tDesc);
            t2.setText(descRes);

            ImageView t3 = dialog.findViewById(R.id.trofeo);
            Animation breathAnimation = AnimationUtils.loadAnimation(context, R.anim.breath);
            // The breath animation starts on the trophy before the dialog is shown.
            t3.startAnimation(breathAnimation);

            Button boton3 = dialog.findViewById(R.id.buttonSalir);
            boton3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            Button boton4 = dialog.findViewById(R.id.buttonStretching);
            boton4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens CoolDownAct from the dialog's context without dismissing the dialog or
                    // finishing this activity.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            Button boton5 = dialog.findViewById(R.id.DoItAgain);
            boton5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Boxes are cleared before dismissing, and a cleared set cannot meet the test
                    // in checkAllChecked.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            ImageButton btnShare = dialog.findViewById(R.id.buttonShare);
            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Plain text send intent carrying the url_App string, routed through a chooser
                    // titled "Share with".
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareBody = context.getResources().getString(R.string.url_App);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    context.startActivity(Intent.createChooser(sharingIntent, "Share with"));
                }
            });

            // Retrieve the logo drawable
            Drawable logoDrawable = ContextCompat.getDrawable(context, R.drawable.logo);

            // Create a DrawableShape with the loaded Drawable
            confettiShape = new Shape.DrawableShape(logoDrawable, true);


            // The shape just above and the view here are stored in the outer fields before
            // startConfetti reads them further down.
            confettiView = (dialog.findViewById(R.id.konfettiView));

            // Create an EmitterConfig chain for later use
            EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(50);

            // Define the party configuration
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000)
                    .shapes(
                            new Shape.Rectangle(0.2f),
                            confettiShape
                    )
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap replays a burst of 50 pieces a second for 5 seconds, about 250 in all.
            // Angle 270 with a 90 spread aims them upward in a cone 45 degrees either side, at
            // speeds from 1 to 5, each living 2000 ms and starting anywhere along the top edge.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Launch the confetti party
                    confettiView.start(party);
                }
            });

            // The opening burst runs once while the dialog is built, using the fields set above.
            startConfetti();

            // Shown last, after all listeners and confetti are set up.
            dialog.show();
        }
    }

}
