/*
 * Shows one day of a workout plan that counts repetitions: fifteen exercise rows, each with a
 * title, an animated image, a rep count and a checkbox. onCreate reads the level and equipment
 * flags from the plan's preferences and stores the rep and rest values, titles, descriptions and
 * image and video references in public static fields. It then binds those fields to the layout and
 * wires each row to open DetailActCls with that row's data. Ticking all fifteen checkboxes opens
 * CompletionDialog with confetti, and its reset button clears the boxes. A banner ad goes into a
 * container that is hidden for subscribers, and the back action reopens the plan screen that
 * matches the stored level.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia09;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.models.Shape;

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
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.Plan3Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan6.Plan6Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan9.Plan9Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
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
 * The static fields below are set in onCreate and then read by the click listeners and by the two
 * inner dialog classes. Because they are static, they belong to the class rather than to one
 * screen instance and keep their last values for as long as the process lives.
 */
public class Dia09ActReps extends AppCompatActivity {

    /**
     * Android resource ids chosen in onCreate. levelRes depends on the stored level; the others
     * are fixed for this day. They go straight to setText or setImageResource, so each must hold a
     * valid id of the right kind before the views are bound.
     */
    public static int
            levelRes, dayTitleRes, routineTitleRes,
            planesTitleRes, coachTextRes,
            descRes, imageRes;
    /**
     * Holds the banner. It is hidden for subscribers but is still the parent that loadAd attaches
     * the AdView to.
     */
    private FrameLayout adContainer;
    /**
     * Created in loadAd and null until the posted loadAd has run, which is why each lifecycle
     * method checks it before use.
     */
    private AdView adView;
    /**
     * Per-exercise data numbered 01 to 15. One number ties a title, description, image reference
     * and video reference to the row, GIF view, reps label, click listener and checkbox with the
     * same number. repsText and restText come from the level, and equipmentLabel from the
     * equipment choice.
     */
    public static String
            restText, repsText,dayNumber,
            gifUrl01, gifUrl02, gifUrl03, gifUrl04, gifUrl05,
            gifUrl06, gifUrl07, gifUrl08, gifUrl09, gifUrl10,
            gifUrl11, gifUrl12, gifUrl13, gifUrl14, gifUrl15,
            videoUrl01, videoUrl02, videoUrl03, videoUrl04, videoUrl05,
            videoUrl06, videoUrl07, videoUrl08, videoUrl09, videoUrl10,
            videoUrl11, videoUrl12, videoUrl13, videoUrl14, videoUrl15,
            exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05,
            exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09,
            exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15,
            exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05,
            exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10,
            exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15,
            equipmentLabel;

    /**
     * Assigned by CompletionDialog from the dialog's layout; launchConfetti uses it, so the
     * assignment must happen before that call.
     */
    KonfettiView confettiView = null;
    /**
     * Confetti shape built from the logo drawable in CompletionDialog and mixed with squares and
     * circles in launchConfetti.
     */
    Shape.DrawableShape confettiRenderer = null;

    //CHECK BOX
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5;
    /**
     * Checkboxes for rows 1 to 15. Each one runs checkAllCompleted when toggled, and
     * resetCheckBoxes clears all of them.
     */
    CircleCheckBox checkBox6, checkBox7, checkBox8, checkBox9, checkBox10;
    CircleCheckBox checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;


    /**
     * The plan's preferences holding the level and equipment flags; assigned in onCreate and
     * assigned again in onBackPressed.
     */
    SharedPreferences prefs;

    /**
     * Builds the whole screen in one pass: ad setup, reading the level and equipment choices,
     * filling the static exercise data, then binding text, images, rep counts, row clicks, header
     * buttons and checkbox listeners. The data assignments must come before the binding code,
     * because every setText and image load below reads the statics set above.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks this screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes_reps);
        //BANNER GOOGLE ADMOB
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the Mobile Ads SDK. The completion callback is empty, so nothing here waits for
        // it and loadAd is not tied to its completion.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Marks the listed device id as a test device for later ad requests; it is set here,
        // before the request that loadAd makes.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);
        // Any of the three subscription flags, or the active-purchase flag, hides the banner area.
        // Each is read with default false from the purchase preferences, so with none stored the
        // banner is shown.
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || hasPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Defers loadAd until after onCreate returns, so the container can be laid out and report
        // a real width to getAdSize. It runs whether or not the container was hidden above.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // Private preferences for this plan. The level and equipment flags read here decide the
        // reps, the rest value and which exercise set is shown.
        prefs = getSharedPreferences("Plan03", Context.MODE_PRIVATE);
        // Each one-element array only holds the value just read, and nothing later writes to them.
        // level1 and equip1 default to true and the others to false, so a screen with no stored
        // choices gets the first level and the first exercise set.
        boolean[] sharedLevel01 = {prefs.getBoolean("level1", true)};
        boolean[] sharedLevel02 = {prefs.getBoolean("level2", false)};
        boolean[] sharedLevel03 = {prefs.getBoolean("level3", false)};
        boolean[] sharedEquip01 = {prefs.getBoolean("equip1", true)};
        boolean[] sharedEquip02 = {prefs.getBoolean("equip2", false)};

        // The checks run in order and the first true flag wins. For example, level1 stored false
        // and level2 true gives 20 reps and 60 rest. If none of the three is true, levelRes,
        // repsText and restText keep whatever values the statics already held.
        if (sharedLevel01[0]) {
            levelRes = R.string.levelFacil;
            repsText = "15";
            restText = "65";
        } else if (sharedLevel02[0]) {
            levelRes = R.string.levelMedio;
            repsText = "20";
            restText = "60";
        } else if (sharedLevel03[0]) {
            levelRes = R.string.levelDificil;
            repsText = "25";
            restText = "55";
        }

        //DATOS DE LA RUTINA
        dayNumber = "3";
        // Fixed day and routine data shown in the header and reused by InfoDialog and
        // CompletionDialog.
        dayTitleRes = R.string.dia3;
        routineTitleRes = R.string.Core;
        imageRes = R.drawable.quarotia_10;

        //DATOS DE LA RUTINA PARA EL INFODIALOG
        planesTitleRes = R.string.planes_03;
        // planesTitleRes and coachTextRes are not bound in this screen's header; descRes is also
        // shown in the header and in CompletionDialog.
        coachTextRes = R.string.planes_03_coach;
        descRes = R.string.Desc_PorMusculo_25;

        // Header binding: image, routine title, description, level name and day number.
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(routineTitleRes);
        TextView tdesc = findViewById(R.id.desc);
        tdesc.setText(descRes);
        TextView tLevel = findViewById(R.id.level);
        tLevel.setText(levelRes);
        TextView tDia = findViewById(R.id.textDia);
        // dayNumber is a String, so this sets literal text rather than a resource id.
        tDia.setText(dayNumber);

        // Same first-true-wins order as the level check. equip1 defaults to true, so the band set
        // is used only when equip1 is stored false and equip2 true. If neither holds, every
        // exercise static keeps its previous value.
        if (sharedEquip01[0]) {

            // First set: fifteen distinct exercises. Each slot's title, description, image and
            // video come from constants sharing one suffix; for example, slot 7 uses z83,
            // Desc_z83, exerciseImage83 and exerciseVideo83.
            equipmentLabel = getResources().getString(R.string.sinEquipo);

            exerciseTitle01 = getResources().getString(R.string.z01);
            exerciseTitle02 = getResources().getString(R.string.z07);
            exerciseTitle03 = getResources().getString(R.string.z15);
            exerciseTitle04 = getResources().getString(R.string.z19);
            exerciseTitle05 = getResources().getString(R.string.z22);
            exerciseTitle06 = getResources().getString(R.string.z32);
            exerciseTitle07 = getResources().getString(R.string.z83);
            exerciseTitle08 = getResources().getString(R.string.z41);
            exerciseTitle09 = getResources().getString(R.string.z42);
            exerciseTitle10 = getResources().getString(R.string.z43);
            exerciseTitle11 = getResources().getString(R.string.z44);
            exerciseTitle12 = getResources().getString(R.string.z48);
            exerciseTitle13 = getResources().getString(R.string.z49);
            exerciseTitle14 = getResources().getString(R.string.z52);
            exerciseTitle15 = getResources().getString(R.string.z53);

            exerciseDesc01 = getResources().getString(R.string.Desc_z01);
            exerciseDesc02 = getResources().getString(R.string.Desc_z07);
            exerciseDesc03 = getResources().getString(R.string.Desc_z15);
            exerciseDesc04 = getResources().getString(R.string.Desc_z19);
            exerciseDesc05 = getResources().getString(R.string.Desc_z22);
            exerciseDesc06 = getResources().getString(R.string.Desc_z32);
            exerciseDesc07 = getResources().getString(R.string.Desc_z83);
            exerciseDesc08 = getResources().getString(R.string.Desc_z41);
            exerciseDesc09 = getResources().getString(R.string.Desc_z42);
            exerciseDesc10 = getResources().getString(R.string.Desc_z43);
            exerciseDesc11 = getResources().getString(R.string.Desc_z44);
            exerciseDesc12 = getResources().getString(R.string.Desc_z48);
            exerciseDesc13 = getResources().getString(R.string.Desc_z49);
            exerciseDesc14 = getResources().getString(R.string.Desc_z52);
            exerciseDesc15 = getResources().getString(R.string.Desc_z53);

            // The slot order here must match the title order above, so that each row shows its own
            // image.
            gifUrl01 = ExerciseImages.exerciseImage01;
            gifUrl02 = ExerciseImages.exerciseImage07;
            gifUrl03 = ExerciseImages.exerciseImage15;
            gifUrl04 = ExerciseImages.exerciseImage19;
            gifUrl05 = ExerciseImages.exerciseImage22;
            gifUrl06 = ExerciseImages.exerciseImage32;
            gifUrl07 = ExerciseImages.exerciseImage83;
            gifUrl08 = ExerciseImages.exerciseImage41;
            gifUrl09 = ExerciseImages.exerciseImage42;
            gifUrl10 = ExerciseImages.exerciseImage43;
            gifUrl11 = ExerciseImages.exerciseImage44;
            gifUrl12 = ExerciseImages.exerciseImage48;
            gifUrl13 = ExerciseImages.exerciseImage49;
            gifUrl14 = ExerciseImages.exerciseImage52;
            gifUrl15 = ExerciseImages.exerciseImage53;

            // Video references passed to DetailActCls as the video extra.
            videoUrl01 = StringConstants.exerciseVideo01;
            videoUrl02 = StringConstants.exerciseVideo07;
            videoUrl03 = StringConstants.exerciseVideo15;
            videoUrl04 = StringConstants.exerciseVideo19;
            videoUrl05 = StringConstants.exerciseVideo22;
            videoUrl06 = StringConstants.exerciseVideo32;
            videoUrl07 = StringConstants.exerciseVideo83;
            videoUrl08 = StringConstants.exerciseVideo41;
            videoUrl09 = StringConstants.exerciseVideo42;
            videoUrl10 = StringConstants.exerciseVideo43;
            videoUrl11 = StringConstants.exerciseVideo44;
            videoUrl12 = StringConstants.exerciseVideo48;
            videoUrl13 = StringConstants.exerciseVideo49;
            videoUrl14 = StringConstants.exerciseVideo52;
            videoUrl15 = StringConstants.exerciseVideo53;

        } else if (sharedEquip02[0]) {

            // Band set: only four exercises, 04, 28, 29 and 31, repeated in that order across the
            // fifteen slots. Slot n uses entry ((n-1) mod 4), so slot 5 repeats slot 1 and slot 15
            // is exercise 29.
            equipmentLabel = getResources().getString(R.string.bandas);

            exerciseTitle01 = getResources().getString(R.string.bandas_04);
            exerciseTitle02 = getResources().getString(R.string.bandas_28);
            exerciseTitle03 = getResources().getString(R.string.bandas_29);
            exerciseTitle04 = getResources().getString(R.string.bandas_31);
            exerciseTitle05 = getResources().getString(R.string.bandas_04);
            exerciseTitle06 = getResources().getString(R.string.bandas_28);
            exerciseTitle07 = getResources().getString(R.string.bandas_29);
            exerciseTitle08 = getResources().getString(R.string.bandas_31);
            exerciseTitle09 = getResources().getString(R.string.bandas_04);
            exerciseTitle10 = getResources().getString(R.string.bandas_28);
            exerciseTitle11 = getResources().getString(R.string.bandas_29);
            exerciseTitle12 = getResources().getString(R.string.bandas_31);
            exerciseTitle13 = getResources().getString(R.string.bandas_04);
            exerciseTitle14 = getResources().getString(R.string.bandas_28);
            exerciseTitle15 = getResources().getString(R.string.bandas_29);

            // In this branch the description fields receive the same band strings as the titles,
            // so the detail screen gets the title text as its description.
            exerciseDesc01 = getResources().getString(R.string.bandas_04);
            exerciseDesc02 = getResources().getString(R.string.bandas_28);
            exerciseDesc03 = getResources().getString(R.string.bandas_29);
            exerciseDesc04 = getResources().getString(R.string.bandas_31);
            exerciseDesc05 = getResources().getString(R.string.bandas_04);
            exerciseDesc06 = getResources().getString(R.string.bandas_28);
            exerciseDesc07 = getResources().getString(R.string.bandas_29);
            exerciseDesc08 = getResources().getString(R.string.bandas_31);
            exerciseDesc09 = getResources().getString(R.string.bandas_04);
            exerciseDesc10 = getResources().getString(R.string.bandas_28);
            exerciseDesc11 = getResources().getString(R.string.bandas_29);
            exerciseDesc12 = getResources().getString(R.string.bandas_31);
            exerciseDesc13 = getResources().getString(R.string.bandas_04);
            exerciseDesc14 = getResources().getString(R.string.bandas_28);
            exerciseDesc15 = getResources().getString(R.string.bandas_29);

            // Image and video slots follow the same four-step cycle as the titles, which keeps
            // slot n's title, image and video on one exercise.
            gifUrl01 = ExerciseImages.resistanceBandImage04;
            gifUrl02 = ExerciseImages.resistanceBandImage28;
            gifUrl03 = ExerciseImages.resistanceBandImage29;
            gifUrl04 = ExerciseImages.resistanceBandImage31;
            gifUrl05 = ExerciseImages.resistanceBandImage04;
            gifUrl06 = ExerciseImages.resistanceBandImage28;
            gifUrl07 = ExerciseImages.resistanceBandImage29;
            gifUrl08 = ExerciseImages.resistanceBandImage31;
            gifUrl09 = ExerciseImages.resistanceBandImage04;
            gifUrl10 = ExerciseImages.resistanceBandImage28;
            gifUrl11 = ExerciseImages.resistanceBandImage29;
            gifUrl12 = ExerciseImages.resistanceBandImage31;
            gifUrl13 = ExerciseImages.resistanceBandImage04;
            gifUrl14 = ExerciseImages.resistanceBandImage28;
            gifUrl15 = ExerciseImages.resistanceBandImage29;

            videoUrl01 = StringConstants.velsaRoVideo04;
            videoUrl02 = StringConstants.velsaRoVideo28;
            videoUrl03 = StringConstants.velsaRoVideo29;
            videoUrl04 = StringConstants.velsaRoVideo31;
            videoUrl05 = StringConstants.velsaRoVideo04;
            videoUrl06 = StringConstants.velsaRoVideo28;
            videoUrl07 = StringConstants.velsaRoVideo29;
            videoUrl08 = StringConstants.velsaRoVideo31;
            videoUrl09 = StringConstants.velsaRoVideo04;
            videoUrl10 = StringConstants.velsaRoVideo28;
            videoUrl11 = StringConstants.velsaRoVideo29;
            videoUrl12 = StringConstants.velsaRoVideo31;
            videoUrl13 = StringConstants.velsaRoVideo04;
            videoUrl14 = StringConstants.velsaRoVideo28;
            videoUrl15 = StringConstants.velsaRoVideo29;
        }

        //1
        TextView text01 = findViewById(R.id.text01);
        // Row titles 1 to 15. Each TextView id number matches the static slot number it shows.
        text01.setText(exerciseTitle01);
        //2
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTitle02);


        //3
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseTitle03);
        //4
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseTitle04);
        //5
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseTitle05);
        //6
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseTitle06);
        //7
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseTitle07);
        //8
        TextView text08 = findViewById(R.id.text08);
        text08.setText(exerciseTitle08);
        //9
        TextView text09 = findViewById(R.id.text09);
        text09.setText(exerciseTitle09);
        //10
        TextView text10= findViewById(R.id.text10);
        text10.setText(exerciseTitle10);
        //11
        TextView text11= findViewById(R.id.text11);
        text11.setText(exerciseTitle11);
        //12
        TextView text12= findViewById(R.id.text12);
        text12.setText(exerciseTitle12);
        //13
        TextView text13= findViewById(R.id.text13);
        text13.setText(exerciseTitle13);
        //14
        TextView text14= findViewById(R.id.text14);
        text14.setText(exerciseTitle14);
        //15
        TextView text15= findViewById(R.id.text15);
        text15.setText(exerciseTitle15);

        //GIF 01
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        // Glide loads each reference asynchronously and ties the request to this activity's
        // lifecycle; each image appears once its load completes.
        Glide.with(this).load(gifUrl01).into(gifImageView01);
        //GIF 02
        GifImageView gifImageView02 = findViewById(R.id.gif02);
        Glide.with(this).load(gifUrl02).into(gifImageView02);
        //GIF 03
        GifImageView gifImageView03 = findViewById(R.id.gif03);
        Glide.with(this).load(gifUrl03).into(gifImageView03);
        //GIF 04
        GifImageView gifImageView04 = findViewById(R.id.gif04);
        Glide.with(this).load(gifUrl04).into(gifImageView04);
        //GIF 05
        GifImageView gifImageView05 = findViewById(R.id.gif05);
        Glide.with(this).load(gifUrl05).into(gifImageView05);
        //GIF 06
        GifImageView gifImageView06 = findViewById(R.id.gif06);
        Glide.with(this).load(gifUrl06).into(gifImageView06);
        //GIF 07
        GifImageView gifImageView07 = findViewById(R.id.gif07);
        Glide.with(this).load(gifUrl07).into(gifImageView07);
        //GIF 08
        GifImageView gifImageView08 = findViewById(R.id.gif08);
        Glide.with(this).load(gifUrl08).into(gifImageView08);
        //GIF 09
        GifImageView gifImageView09 = findViewById(R.id.gif09);
        Glide.with(this).load(gifUrl09).into(gifImageView09);
        //GIF 10
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(gifUrl10).into(gifImageView10);
        //GIF 11
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(gifUrl11).into(gifImageView11);
        //GIF 12
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(gifUrl12).into(gifImageView12);
        //GIF 13
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(gifUrl13).into(gifImageView13);
        //GIF 14
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(gifUrl14).into(gifImageView14);
        //GIF 15
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(gifUrl15).into(gifImageView15);

        //REPS
        TextView reps01 = findViewById(R.id.reps01);
        // Every row shows the same rep count taken from the level, for example 25 on the third
        // level.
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

        //BUTTONS
        LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        // Each exercise row is clickable as a whole; the listeners below open the detail screen
        // for that row.
        LinearLayout layout02 = findViewById(R.id.layoutEjer02);
        LinearLayout layout03 = findViewById(R.id.layoutEjer03);
        LinearLayout layout04 = findViewById(R.id.layoutEjer04);
        LinearLayout layout05 = findViewById(R.id.layoutEjer05);
        LinearLayout layout06 = findViewById(R.id.layoutEjer06);
        LinearLayout layout07 = findViewById(R.id.layoutEjer07);
        LinearLayout layout08 = findViewById(R.id.layoutEjer08);
        LinearLayout layout09 = findViewById(R.id.layoutEjer09);
        LinearLayout layout10 = findViewById(R.id.layoutEjer10);
        LinearLayout layout11 = findViewById(R.id.layoutEjer11);
        LinearLayout layout12 = findViewById(R.id.layoutEjer12);
        LinearLayout layout13 = findViewById(R.id.layoutEjer13);
        LinearLayout layout14 = findViewById(R.id.layoutEjer14);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);


        // Each listener reads the statics when the row is clicked, not when the listener is set.
        // It sends them under the keys titulo, desc, gif and video.
        layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia09ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle01);
                i.putExtra("desc", exerciseDesc01);
                i.putExtra("gif", gifUrl01);
                i.putExtra("video", videoUrl01);
                startActivity(i);
            }});
        layout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia09ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle02);
                i.putExtra("desc", exerciseDesc02);
                i.putExtra("gif", gifUrl02);
                i.putExtra("video", videoUrl02);
                startActivity(i);
            }});
        layout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia09ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle03);
                i.putExtra("desc", exerciseDesc03);
                i.putExtra("gif", gifUrl03);
                i.putExtra("video", videoUrl03);
                startActivity(i);
            }});
        layout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia09ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle04);
                i.putExtra("desc", exerciseDesc04);
                i.putExtra("gif", gifUrl04);
                i.putExtra("video", videoUrl04);
                startActivity(i);
            }});
        layout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia09ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle05);
                i.putExtra("desc", exerciseDesc05);
                i.putExtra("gif", gifUrl05);
                i.putExtra("video", videoUrl05);
                startActivity(i);
            }});
        layout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia09ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle06);
                i.putExtra("desc", exerciseDesc06);
                i.putExtra("gif", gifUrl06);
                i.putExtra("video", videoUrl06);
                startActivity(i);
            }});
        layout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia09ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle07);
                i.putExtra("desc", exerciseDesc07);
                i.putExtra("gif", gifUrl07);
                i.putExtra("video", videoUrl07);
                startActivity(i);
            }});
        layout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia09ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle08);
                i.putExtra("desc", exerciseDesc08);
                i.putExtra("gif", gifUrl08);
                i.putExtra("video", videoUrl08);
                startActivity(i);
            }});
        layout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia09ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle09);
                i.putExtra("desc", exerciseDesc09);
                i.putExtra("gif", gifUrl09);
                i.putExtra("video", videoUrl09);
                startActivity(i);
            }});
        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia09ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle10);
                i.putExtra("desc", exerciseDesc10);
                i.putExtra("gif", gifUrl10);
                i.putExtra("video", videoUrl10);
                startActivity(i);
            }});
        layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia09ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle11);
                i.putExtra("desc", exerciseDesc11);
                i.putExtra("gif", gifUrl11);
                i.putExtra("video", videoUrl11);
                startActivity(i);
            }});
        layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia09ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle12);
                i.putExtra("desc", exerciseDesc12);
                i.putExtra("gif", gifUrl12);
                i.putExtra("video", videoUrl12);
                startActivity(i);
            }});
        layout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia09ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle13);
                i.putExtra("desc", exerciseDesc13);
                i.putExtra("gif", gifUrl13);
                i.putExtra("video", videoUrl13);
                startActivity(i);
            }});
        layout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia09ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle14);
                i.putExtra("desc", exerciseDesc14);
                i.putExtra("gif", gifUrl14);
                i.putExtra("video", videoUrl14);
                startActivity(i);
            }});
        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia09ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle15);
                i.putExtra("desc", exerciseDesc15);
                i.putExtra("gif", gifUrl15);
                i.putExtra("video", videoUrl15);
                startActivity(i);
            }});

        // The header close button goes through onBackPressed, so it returns to the same
        // level-based plan screen as the back key.
        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MenuDialog is constructed with this activity, and the local reference is not
                // used afterwards.
                MenuDialog menuOptions = new MenuDialog(Dia09ActReps.this);
            }
        });
        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // InfoDialog builds and shows its dialog inside its constructor, so creating it is
                // enough; the reference is not kept.
                InfoDialog infoDialog = new InfoDialog(Dia09ActReps.this);
            }
        });

        // Passes the launching intent to onNewIntent right away, as if it had been delivered
        // again.
        onNewIntent(getIntent());

        //LÓGICA DEL CHECKBOX
        checkBox1 = findViewById(R.id.circle_check_box1);
        // Checkbox ids are numbered like the rows. Every field must be found here before the
        // listeners are attached and before checkAllCompleted or resetCheckBoxes can run.
        checkBox2 = findViewById(R.id.circle_check_box2);
        checkBox3 = findViewById(R.id.circle_check_box3);
        checkBox4 = findViewById(R.id.circle_check_box4);
        checkBox5 = findViewById(R.id.circle_check_box5);
        checkBox6 = findViewById(R.id.circle_check_box6);
        checkBox7 = findViewById(R.id.circle_check_box7);
        checkBox8 = findViewById(R.id.circle_check_box8);
        checkBox9 = findViewById(R.id.circle_check_box9);
        checkBox10= findViewById(R.id.circle_check_box10);
        checkBox11= findViewById(R.id.circle_check_box11);
        checkBox12= findViewById(R.id.circle_check_box12);
        checkBox13= findViewById(R.id.circle_check_box13);
        checkBox14= findViewById(R.id.circle_check_box14);
        checkBox15= findViewById(R.id.circle_check_box15);

        // Set listener for each checkbox
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            // Every box uses an identical listener that ignores the new state and rechecks all
            // fifteen boxes. The completion dialog therefore appears on whichever toggle completes
            // the set.
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });

        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });

        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });

        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });

        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });

        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });

        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });

        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });

        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });

        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });

        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });

    }

    /**
     * Gives the width in dp passed to AdSize.a: the container width if it has one, otherwise the full
     * screen width.
     */
    private AdSize getAdSize() {
        // The display metrics give both the density for converting pixels to dp and the fallback
        // screen width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        // The width reads zero when the container has not been laid out yet; in that case the full
        // screen width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to dp and truncates: a 1080-pixel width at density 2.75 gives 392.7,
        // which is cast to 392.
        int adWidth = (int) (adWidthPixels / density);
        // Asks the SDK for an anchored adaptive banner size for that dp width in the current
        // orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a fresh AdView, attaches it to the container, sizes it and requests an ad. The size
     * is computed after attaching, since getAdSize reads the container, and it must be set before
     * loadAd is called on the view.
     */
    private void loadAd(){
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clearing the container first means it holds only one AdView, even if this runs again.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // A default request with no extra targeting; the test-device configuration set in onCreate
        // applies to it.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Pauses the banner before the activity pauses. The null check covers a pause that happens
     * before the posted loadAd has run.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the banner after the activity resumes, mirroring onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Releases the banner before the activity is torn down.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    // Vuelve a la pantalla del plan según el nivel elegido
    @Override
    public void onBackPressed() {
        // Finishes first, then starts the plan screen that matches the stored level: level1 opens
        // Plan3Act, level2 Plan6Act and level3 Plan9Act. The flags are read again rather than
        // taken from levelRes, and, as in onCreate, level1 defaults to true and is checked first.
        // If none is true, the activity just closes; the superclass back handling is not called.
        finish();
        prefs = getSharedPreferences("Plan03", Context.MODE_PRIVATE);
        boolean[] sharedLevel01 = {prefs.getBoolean("level1", true)};
        boolean[] sharedLevel02 = {prefs.getBoolean("level2", false)};
        boolean[] sharedLevel03 = {prefs.getBoolean("level3", false)};
        if (sharedLevel01[0]) {
            Intent i = new Intent(Dia09ActReps.this, Plan3Act.class);
            startActivity(i);
        } else if (sharedLevel02[0]) {
            Intent i = new Intent(Dia09ActReps.this, Plan6Act.class);
            startActivity(i);
        }else if (sharedLevel03[0]) {
            Intent i = new Intent(Dia09ActReps.this, Plan9Act.class);
            startActivity(i);
        }
    }

    // reset checkboxes for DoItAgain button
    public void resetCheckBoxes() {
        // Clears all fifteen boxes in order. Box 1 is cleared first, so any checkAllCompleted call
        // made during the reset finds the set incomplete and opens no dialog.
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
     * A separate private preferences file for purchase and subscription flags, apart from the
     * plan's own file.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * True only when the given key is stored as true; a missing key counts as not purchased.
     */
    public boolean hasPurchased(String productId) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(productId, false);
    }

    /**
     * Reads the same file in the same way as hasPurchased, with default false for a missing key.
     */
    public boolean isPrefEnabled(String prefId) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(prefId, false);
    }

    //lANZAR CONFETI EN EL DIALOGFINAL
    public void launchConfetti() {
        // Emits for 5 seconds at 100 per second, about 500 pieces in all. It needs confettiView
        // and confettiRenderer, which CompletionDialog assigns just before calling this.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // Pieces start anywhere along the top edge, from relative (0,0) to (1,0). They use angle
        // 90 with a full 360-degree spread and speeds between 0 and 15, and the shapes are
        // squares, circles and the logo shape.
        confettiView.start(new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(
                        Arrays.asList(
                                Shape.Square.INSTANCE,
                                Shape.Circle.INSTANCE,
                                confettiRenderer))
                .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0)
                        .between(new Position.Relative(1.0, 0.0)))
                .build());
    }
    //Check all checkbox completed
    public void checkAllCompleted() {
        // All fifteen boxes must be checked; the && chain stops at the first unchecked box. Each
        // time the set becomes complete a new CompletionDialog opens, so unchecking and rechecking
        // any box opens another one.
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked() ){
            // The constructor builds and shows the dialog, and nothing else holds the reference.
            CompletionDialog cDialog = new CompletionDialog(Dia09ActReps.this);
        }
    }
    //FINAL REFERENCE DIALOG
    public class CompletionDialog {
        /**
         * Builds, wires and shows the completion sheet in one go. It also assigns the activity's
         * confettiView and confettiRenderer, which launchConfetti depends on, so those assignments
         * must stay before that call.
         */
        CompletionDialog(Context context) {
            Dialog dialog = new Dialog(context);

            // Removing the title has to happen before setContentView, because Dialog only accepts
            // window features before content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background, full width, bottom gravity and the DialogAnimation
            // style together give a sheet anchored to the bottom edge.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tit = dialog.findViewById(R.id.tTittle);
            // Shows the same routine title and description resources as the header.
            tit.setText(routineTitleRes);
            TextView desc = dialog.findViewById(R.id.tDesc);
            desc.setText(descRes);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // Starts the breath animation on the trophy image as soon as the dialog is built.
            Animation breathingAnimation = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(breathingAnimation);

            // Closes only the dialog; the checkboxes stay checked.
            Button salir = dialog.findViewById(R.id.buttonSalir);
            salir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Opens the cool-down screen on top without dismissing the dialog or finishing this
            // activity.
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, CoolDownAct.class);
                    context.startActivity(i);
                }
            });
            // Clears every checkbox and closes the dialog, so the workout can be ticked off and
            // completed again.
            Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });
            // Shares the app link text from R.string.url_App through the system chooser.
            ImageButton share = dialog.findViewById(R.id.buttonShare);
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });

            //CONFETI LAUNCH
            Drawable imagenDrawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // Turns the logo drawable into a confetti shape shared by both parties.
            confettiRenderer = new Shape.DrawableShape(imagenDrawable, true);
            // Found in the dialog's own layout, so it exists only after setContentView has run
            // above.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // Second party, for taps on the confetti area: 50 per second for 5 seconds, about 250
            // pieces, each living 2000 ms.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            // Centered on angle 270 within a 90-degree spread, with speeds from 1 to 5. It emits
            // thin rectangles and the logo along the top edge, from x 0 to 1.
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiRenderer)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            // Each tap on the confetti view starts this same party again.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });
            // Fires the first burst right away, now that confettiView is set.
            launchConfetti();

            // Shown last, once every view and listener is ready.
            dialog.show();
        }
    }

    //INFO DIALOG ...CLASE
    public class InfoDialog {
        /**
         * Builds and shows the info sheet with the same window setup as CompletionDialog, filled
         * from the day, plan, routine and level statics.
         */
        InfoDialog(Context context) {
            Dialog dialog = new Dialog(context);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // textDia receives the day number string, not a resource id.
            TextView rutina = dialog.findViewById(R.id.textDia);
            rutina.setText(dayNumber);
            TextView planes = dialog.findViewById(R.id.textPlanes);
            planes.setText(planesTitleRes);
            TextView title = dialog.findViewById(R.id.textRutina);
            title.setText(routineTitleRes);
            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(descRes);
            // The exercise-time field is reused for the rep count and the rest field for the rest
            // value, for example 15 and 65 on the first level.
            TextView time2 = dialog.findViewById(R.id.textTimeEx);
            time2.setText(repsText);
            TextView time3 = dialog.findViewById(R.id.textTimeRest);
            time3.setText(restText);

            // Relabels the time heading for reps and swaps in the reps coach image, since this
            // screen counts repetitions rather than time.
            TextView txtReps = dialog.findViewById(R.id.tittle_time_reps);
            txtReps.setText(R.string.hint_reps);
            ImageView coach = dialog.findViewById(R.id.ImgCoach);
            coach.setImageResource(R.drawable.ic_coach_reps);

            // OK only closes the dialog.
            Button ok = dialog.findViewById(R.id.buttonOk);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }
}
