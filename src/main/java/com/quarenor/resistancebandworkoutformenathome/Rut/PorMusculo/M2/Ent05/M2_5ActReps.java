/*
 * Shows one fixed fifteen-exercise routine, with work and rest times chosen from duration and
 * level flags in the "Workout" preferences, and runs a banner ad for users without a subscription
 * flag. onCreate writes the routine's data into static fields, fills the fifteen rows (title, GIF,
 * count), and wires each row to open DetailActCls with that slot's data. Each of the fifteen
 * circle checkboxes calls onAllChecked, which builds FinalDialog once all are checked; that dialog
 * sets the confetti fields that showConfetti then reads. The info button opens InfoDialog, which
 * reads the same static fields. The ad is loaded after the container is laid out, and the AdView
 * follows the activity's pause, resume and destroy.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent05;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.M2Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import com.bumptech.glide.Glide;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * The fields below are static, so their values outlive this instance and are shared with any other
 * instance in the same process. Whatever the last onCreate wrote is what click handlers and
 * dialogs read later.
 */
public class M2_5ActReps extends AppCompatActivity {

    // Variable Declaration

    public static String timeExercise, timeRest;
    /**
     * Slots 1 to 15 match the layout ids text01..text15, gif01..gif15, reps01..reps15 and
     * layoutEjer01..layoutEjer15 by number, so changing the count means touching every one of
     * these groups.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5,
            exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10,
            exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;
    /**
     * Filled from the same string resources as the titles, so each slot's description equals its
     * title.
     */
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5,
            exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10,
            exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
    /**
     * GIF sources passed as strings to Glide and to DetailActCls under the "gif" key.
     */
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5,
            exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10,
            exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;
    /**
     * Passed only to DetailActCls under the "video" key; nothing on this screen plays them.
     */
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6,
            exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12,
            exerciseVideo13, exerciseVideo14, exerciseVideo15;

    /**
     * String resource ids, plus one drawable id, resolved at setText/setImageResource time; 0
     * until onCreate assigns them in this process.
     */
    public static int mainTitleRes, mainDescRes, levelRes, mainImageRes;
    /**
     * Assigned in onCreate; onAllChecked and resetCheckBoxes dereference all fifteen, so none may
     * be touched before that.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6,
            checkBox7, checkBox8, checkBox9, checkBox10, checkBox11, checkBox12,
            checkBox13, checkBox14, checkBox15;

    /**
     * Points into FinalDialog's layout; null until a FinalDialog is built, and showConfetti
     * depends on it being set.
     */
    KonfettiView confettiView = null;
    /**
     * Built in FinalDialog from the app logo and reused by showConfetti as one of its particle
     * shapes.
     */
    Shape.DrawableShape confettiShape = null;
    /**
     * Handle to the "Workout" file that holds the duration and level flags.
     */
    SharedPreferences prefs;

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour: this screen is closed and M2Act is started fresh.
        // Calling finish first is fine, because the activity is only destroyed after this method
        // returns, so startActivity still has a valid context.
        finish();
        startActivity(new Intent(M2_5ActReps.this, M2Act.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_clase_reps);

        //Admob Plataforma______________________________________________________________________

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty, so nothing waits for initialisation; loadAd later runs
        // whenever the container's posted runnable fires. The request configuration that follows
        // applies to every ad request made after it.
        MobileAds.initialize(this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });

        // Set your test devices. Check your logcat output for the hashed device ID to
        // get test ads on a physical device. e.g.
        // "Use RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345"))
        // to get test ads on this device."
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build());

        // Locate the banner ad container in the layout.
        adContainer = findViewById(R.id.ad_view_container);

        // Hide the ads for subscribers.
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY) ||
                isPrefSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)){
            // Any one of the four flags being true hides the banner. Each is read from
            // "MyPrf2023_1" with a false default, so a missing key counts as not subscribed.
            adContainer.setVisibility(View.GONE);
        } else {
            // Set explicitly so the container is shown whenever no flag is true, whatever the
            // layout default.
            adContainer.setVisibility(View.VISIBLE);
        }

        // Load the ad once the container has been laid out, so its width is known.
        adContainer.post(
                () -> {
                    // Runs even when the container is GONE; its width is then 0, so getAdSize
                    // falls back to the full screen width.
                    loadAd();
                });
        //___________________________________________________________________________________________

        // Configuracion De Rutina Elegida______________________________________________________

        prefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // All six flags default to false. Duration is tested in the order 15, 20, 25 and level in
        // the order 1, 2, 3, so if several are true the first one wins. For example, 15min and
        // 20min both true with level2 gives the 15-minute medium times.
        boolean min15 = prefs.getBoolean("15min", false);
        boolean min20 = prefs.getBoolean("20min", false);
        boolean min25 = prefs.getBoolean("25min", false);
        boolean levelF = prefs.getBoolean("level1", false);
        boolean levelM = prefs.getBoolean("level2", false);
        boolean levelD = prefs.getBoolean("level3", false);

        // Text titulos y descripcion de rutinas en Res

        if (min15) {
            // If no duration flag is true, none of these branches runs. mainDescRes, levelRes,
            // timeExercise and timeRest then keep whatever they held from an earlier run in this
            // process: 0 for the ids and null for the strings if never set.
            mainDescRes = R.string.Desc_PorMusculo_15;
            // In every duration block, each level step adds 5 to timeExercise and takes 5 from
            // timeRest. Their sum stays 50, 65 and 80 for 15, 20 and 25 minutes; for example, 20
            // minutes at level2 gives "20" and "45".
            if (levelF) {
                levelRes = R.string.levelFacil;
                // Kept as strings because they go straight into TextView.setText here and in
                // InfoDialog.
                timeExercise = "10";
                timeRest = "40";
            } else if (levelM) {
                levelRes = R.string.levelMedio;
                timeExercise = "15";
                timeRest = "35";
            } else if (levelD) {
                levelRes = R.string.levelDificil;
                timeExercise = "20";
                timeRest = "30";
            }
        } else if (min20) {
            // Same level ladder as the 15-minute block, shifted to 15/20/25 seconds of work.
            mainDescRes = R.string.Desc_PorMusculo_20;
            if (levelF) {
                levelRes = R.string.levelFacil;
                timeExercise = "15";
                timeRest = "50";
            } else if (levelM) {
                levelRes = R.string.levelMedio;
                timeExercise = "20";
                timeRest = "45";
            } else if (levelD) {
                levelRes = R.string.levelDificil;
                timeExercise = "25";
                timeRest = "40";
            }
        } else if (min25) {
            // Work times match the 20-minute block; only the rest values grow, to 65/60/55.
            mainDescRes = R.string.Desc_PorMusculo_25;
            if (levelF) {
                levelRes = R.string.levelFacil;
                timeExercise = "15";
                timeRest = "65";
            } else if (levelM) {
                levelRes = R.string.levelMedio;
                timeExercise = "20";
                timeRest = "60";
            } else if (levelD) {
                levelRes = R.string.levelDificil;
                timeExercise = "25";
                timeRest = "55";
            }
        }

        // Imagen y título de la rutina
        mainImageRes = R.drawable.hiit_04;
        // Image and title are fixed for this routine and do not depend on duration or level.
        mainTitleRes = R.string.musculo_2;

        // Text View datos de la rutina
        ImageView getMainImageRes = findViewById(R.id.image);
        // All four views take resource ids (the int overloads), so the text comes from the
        // resources for the current locale.
        getMainImageRes.setImageResource(mainImageRes);
        TextView getMainTitleRes = findViewById(R.id.titulo);
        getMainTitleRes.setText(mainTitleRes);
        TextView getMainDescRes = findViewById(R.id.desc);
        getMainDescRes.setText(mainDescRes);
        TextView getLevelRes = findViewById(R.id.level);
        // levelRes is only set inside a matched duration-and-level branch above.
        getLevelRes.setText(levelRes);

        // Parametros Del Workout______________________________________________________________________

        exerciseTitle1 = getResources().getString(R.string.swiss_03);
        // The same resource fills both title and description, so DetailActCls receives identical
        // "titulo" and "desc" extras for this slot.
        exerciseDesc1 = getResources().getString(R.string.swiss_03);
        exerciseGif1 = ExerciseImages.swissBallImage03;
        exerciseVideo1 = StringConstants.swissBallVideo03;

        // Each slot has four parallel assignments; the GIF and video constants come from
        // menu.ExerciseImages and menu.StringConstants.
        exerciseTitle2 = getResources().getString(R.string.swiss_04);
        exerciseDesc2 = getResources().getString(R.string.swiss_04);
        exerciseGif2 = ExerciseImages.swissBallImage04;
        exerciseVideo2 = StringConstants.swissBallVideo04;


        exerciseTitle3 = getResources().getString(R.string.swiss_05);
        exerciseDesc3 = getResources().getString(R.string.swiss_05);
        exerciseGif3 = ExerciseImages.swissBallImage05;
        exerciseVideo3 = StringConstants.swissBallVideo05;


        exerciseTitle4 = getResources().getString(R.string.swiss_09);
        exerciseDesc4 = getResources().getString(R.string.swiss_09);
        exerciseGif4 = ExerciseImages.swissBallImage09;
        exerciseVideo4 = StringConstants.swissBallVideo09;

        exerciseTitle5 = getResources().getString(R.string.swiss_17);
        exerciseDesc5 = getResources().getString(R.string.swiss_17);
        exerciseGif5 = ExerciseImages.swissBallImage17;
        exerciseVideo5 = StringConstants.swissBallVideo17;

        exerciseTitle6 = getResources().getString(R.string.swiss_18);
        exerciseDesc6 = getResources().getString(R.string.swiss_18);
        exerciseGif6 = ExerciseImages.swissBallImage18;
        exerciseVideo6 = StringConstants.swissBallVideo18;

        exerciseTitle7 = getResources().getString(R.string.swiss_19);
        exerciseDesc7 = getResources().getString(R.string.swiss_19);
        exerciseGif7 = ExerciseImages.swissBallImage19;
        exerciseVideo7 = StringConstants.swissBallVideo19;

        exerciseTitle8 = getResources().getString(R.string.swiss_29);
        exerciseDesc8 = getResources().getString(R.string.swiss_29);
        exerciseGif8 = ExerciseImages.swissBallImage29;
        exerciseVideo8 = StringConstants.swissBallVideo29;

        exerciseTitle9 = getResources().getString(R.string.swiss_39);
        exerciseDesc9 = getResources().getString(R.string.swiss_39);
        exerciseGif9 = ExerciseImages.swissBallImage39;
        exerciseVideo9 = StringConstants.swissBallVideo39;

        exerciseTitle10 = getResources().getString(R.string.swiss_40);
        exerciseDesc10 = getResources().getString(R.string.swiss_40);
        exerciseGif10 = ExerciseImages.swissBallImage40;
        exerciseVideo10 = StringConstants.swissBallVideo40;

        exerciseTitle11 = getResources().getString(R.string.swiss_41);
        exerciseDesc11 = getResources().getString(R.string.swiss_41);
        exerciseGif11 = ExerciseImages.swissBallImage41;
        exerciseVideo11 = StringConstants.swissBallVideo41;

        // Slots 12 to 15 reuse the resources of slots 1 to 4 in order, so the list runs through
        // those four exercises a second time.
        exerciseTitle12 = getResources().getString(R.string.swiss_03);
        exerciseDesc12 = getResources().getString(R.string.swiss_03);
        exerciseGif12 = ExerciseImages.swissBallImage03;
        exerciseVideo12 = StringConstants.swissBallVideo03;

        exerciseTitle13 = getResources().getString(R.string.swiss_04);
        exerciseDesc13 = getResources().getString(R.string.swiss_04);
        exerciseGif13 = ExerciseImages.swissBallImage04;
        exerciseVideo13 = StringConstants.swissBallVideo04;

        exerciseTitle14 = getResources().getString(R.string.swiss_05);
        exerciseDesc14 = getResources().getString(R.string.swiss_05);
        exerciseGif14 = ExerciseImages.swissBallImage05;
        exerciseVideo14 = StringConstants.swissBallVideo05;

        exerciseTitle15 = getResources().getString(R.string.swiss_09);
        exerciseDesc15 = getResources().getString(R.string.swiss_09);
        exerciseGif15 = ExerciseImages.swissBallImage09;
        exerciseVideo15 = StringConstants.swissBallVideo09;

        // Nombre de Ejercicios
        TextView TextViewEjercicio01 = findViewById(R.id.text01);
        // Title n goes to view textNN; the views take the strings already resolved above, not
        // resource ids.
        TextViewEjercicio01.setText(exerciseTitle1);

        TextView TextViewEjercicio02 = findViewById(R.id.text02);
        TextViewEjercicio02.setText(exerciseTitle2);

        TextView TextViewEjercicio03 = findViewById(R.id.text03);
        TextViewEjercicio03.setText(exerciseTitle3);

        TextView TextViewEjercicio04 = findViewById(R.id.text04);
        TextViewEjercicio04.setText(exerciseTitle4);

        TextView TextViewEjercicio05 = findViewById(R.id.text05);
        TextViewEjercicio05.setText(exerciseTitle5);

        TextView TextViewEjercicio06 = findViewById(R.id.text06);
        TextViewEjercicio06.setText(exerciseTitle6);

        TextView TextViewEjercicio07 = findViewById(R.id.text07);
        TextViewEjercicio07.setText(exerciseTitle7);

        TextView TextViewEjercicio08 = findViewById(R.id.text08);
        TextViewEjercicio08.setText(exerciseTitle8);

        TextView TextViewEjercicio09 = findViewById(R.id.text09);
        TextViewEjercicio09.setText(exerciseTitle9);

        TextView TextViewEjercicio10 = findViewById(R.id.text10);
        TextViewEjercicio10.setText(exerciseTitle10);

        TextView TextViewEjercicio11 = findViewById(R.id.text11);
        TextViewEjercicio11.setText(exerciseTitle11);

        TextView TextViewEjercicio12 = findViewById(R.id.text12);
        TextViewEjercicio12.setText(exerciseTitle12);

        TextView TextViewEjercicio13 = findViewById(R.id.text13);
        TextViewEjercicio13.setText(exerciseTitle13);

        TextView TextViewEjercicio14 = findViewById(R.id.text14);
        TextViewEjercicio14.setText(exerciseTitle14);

        TextView TextViewEjercicio15 = findViewById(R.id.text15);
        TextViewEjercicio15.setText(exerciseTitle15);

        // Gif de ejercicios
        GifImageView gifViewEjer01 = findViewById(R.id.gif01);
        // Glide loads each GIF asynchronously and ties the request to this activity's lifecycle
        // through with(this), so a finished activity does not keep loading.
        Glide.with(this).load(exerciseGif1).into(gifViewEjer01);

        GifImageView gifViewEjer02 = findViewById(R.id.gif02);
        // Same pattern for each remaining slot; only the field and the view id change.
        Glide.with(this).load(exerciseGif2).into(gifViewEjer02);

        GifImageView gifViewEjer03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gifViewEjer03);

        GifImageView gifViewEjer04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gifViewEjer04);

        GifImageView gifViewEjer05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gifViewEjer05);

        GifImageView gifViewEjer06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gifViewEjer06);

        GifImageView gifViewEjer07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gifViewEjer07);

        GifImageView gifViewEjer08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gifViewEjer08);

        GifImageView gifViewEjer09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gifViewEjer09);

        GifImageView gifViewEjer10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gifViewEjer10);

        GifImageView gifViewEjer11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gifViewEjer11);

        GifImageView gifViewEjer12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gifViewEjer12);


        GifImageView gifViewEjer13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gifViewEjer13);

        GifImageView gifViewEjer14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gifViewEjer14);

        GifImageView gifViewEjer15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gifViewEjer15);

        // Repeticiones de ejercicios
        TextView repsEjercicio01 = findViewById(R.id.reps01);
        // Every count view shows the same timeExercise value. For example, a 25-minute level3
        // setup shows "25" in all fifteen rows.
        repsEjercicio01.setText(timeExercise);
        TextView repsEjercicio02 = findViewById(R.id.reps02);
        repsEjercicio02.setText(timeExercise);
        TextView repsEjercicio03 = findViewById(R.id.reps03);
        repsEjercicio03.setText(timeExercise);
        TextView repsEjercicio04 = findViewById(R.id.reps04);
        repsEjercicio04.setText(timeExercise);
        TextView repsEjercicio05 = findViewById(R.id.reps05);
        repsEjercicio05.setText(timeExercise);
        TextView repsEjercicio06 = findViewById(R.id.reps06);
        repsEjercicio06.setText(timeExercise);
        TextView repsEjercicio07 = findViewById(R.id.reps07);
        repsEjercicio07.setText(timeExercise);
        TextView repsEjercicio08 = findViewById(R.id.reps08);
        repsEjercicio08.setText(timeExercise);
        TextView repsEjercicio09 = findViewById(R.id.reps09);
        repsEjercicio09.setText(timeExercise);
        TextView repsEjercicio10 = findViewById(R.id.reps10);
        repsEjercicio10.setText(timeExercise);
        TextView repsEjercicio11 = findViewById(R.id.reps11);
        repsEjercicio11.setText(timeExercise);
        TextView repsEjercicio12 = findViewById(R.id.reps12);
        repsEjercicio12.setText(timeExercise);
        TextView repsEjercicio13 = findViewById(R.id.reps13);
        repsEjercicio13.setText(timeExercise);
        TextView repsEjercicio14 = findViewById(R.id.reps14);
        repsEjercicio14.setText(timeExercise);
        TextView repsEjercicio15 = findViewById(R.id.reps15);
        // Slot 15 is the last count view; any new slot needs a matching row id in
        // activity_clase_reps.
        repsEjercicio15.setText(timeExercise);
        //___________________________________________________________________________________________

        // On Click buttons

        LinearLayout layoutEjercicio01 = findViewById(R.id.layoutEjer01);
        // Each whole row is the click target, not just its title or image.
        LinearLayout layoutEjercicio02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjercicio03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjercicio04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjercicio05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjercicio06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjercicio07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjercicio08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjercicio09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjercicio10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjercicio11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjercicio12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjercicio13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjercicio14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjercicio15 = findViewById(R.id.layoutEjer15);

        layoutEjercicio01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras are read from the static fields when the row is tapped, not when the
                // listener is created. Another instance's onCreate in between would change what is
                // sent.
                Intent intent = new Intent(M2_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                // This screen is not finished, so returning from DetailActCls finds the checkboxes
                // in the state they were left in.
                startActivity(intent);
            }
        });

        layoutEjercicio02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Identical to slot 1 apart from the slot number; the extra keys "titulo", "desc",
                // "gif" and "video" must match what DetailActCls reads.
                Intent intent = new Intent(M2_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        layoutEjercicio03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        layoutEjercicio04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        layoutEjercicio05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        layoutEjercicio06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        layoutEjercicio07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        layoutEjercicio08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        layoutEjercicio09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });

        layoutEjercicio10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        layoutEjercicio11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        layoutEjercicio12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_5ActReps.this, DetailActCls.class);
                // Because the slot 12 resources equal those of slot 1, this row opens the same
                // detail content as the first row.
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });

        layoutEjercicio13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        layoutEjercicio14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        layoutEjercicio15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                // Slot 15's listener is the last of the fifteen, one per row.
                startActivity(intent);
            }
        });

        // Controlador de botones en Toolbar Rutinas

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through onBackPressed, so closing also reopens M2Act rather than just
                // popping this screen.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        // The MenuDialog instance is not stored; the call is kept only for whatever its
        // constructor does.
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Configura las opciones del diálogo personalizado
                new MenuDialog(M2_5ActReps.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        // InfoDialog builds and shows its dialog inside its constructor, so the created object
        // needs no reference.
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inicia el diálogo de información de la rutina
                new InfoDialog(M2_5ActReps.this);
            }
        });

        // Manejar Interacciones Toolbar Rutinas

        onNewIntent(getIntent());

        // checkBox Round________________________________________________________________________

        checkBox1 = (CircleCheckBox) findViewById(R.id.circle_check_box1);
        // These casts rely on the layout ids being CircleCheckBox views. All fifteen fields must
        // be assigned before any listener below can fire, since each listener calls onAllChecked,
        // which reads every field.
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

        // Listener de cambio de estado para cada CircleCheckBox
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // The isChecked argument is ignored and all fifteen boxes are tested again.
                // Completion is therefore detected whatever order the boxes are ticked in, and on
                // whichever box is ticked last.
                onAllChecked();
            }
        });

        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Same handler for every box; none of them keeps its own state.
                onAllChecked();
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Box 15's listener is the last of the fifteen registrations; each one goes
                // through onAllChecked.
                onAllChecked();
            }
        });
    }

    // Finalizar Activity____________________________________________________________________________

    public class FinalDialog {
        /**
         * Inner (non-static) class, so it reads the activity's static ids and writes its confetti
         * fields. It also calls resetCheckBoxes and showConfetti on this activity. The constructor
         * builds, fills and shows the dialog in one go.
         */
        FinalDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            // Window features must be requested before setContentView; Android rejects the request
            // once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the dialog layout's own background and corners
            // show instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            // The size is applied after setContentView, which is when the window settles its
            // layout. Full width with wrapped height, together with bottom gravity, pins the
            // dialog to the bottom edge.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            // The entry and exit animations come from the DialogAnimation style and are set on the
            // window attributes before show.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView getMainTitleRes = dialog.findViewById(R.id.tTittle);
            // Reads the outer static ids, so the dialog shows whatever routine title and
            // description this activity last set.
            getMainTitleRes.setText(mainTitleRes);
            TextView getMainDescRes = dialog.findViewById(R.id.tDesc);
            getMainDescRes.setText(mainDescRes);

            // Animación latido de trofeo
            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.breath);
            // The breath animation starts immediately on the trophy view, before the dialog is
            // shown.
            trofeo.startAnimation(anim);

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only closes the dialog; all boxes stay checked, so unticking and ticking any
                    // one box calls onAllChecked again and builds a new FinalDialog.
                    dialog.dismiss();
                }
            });

            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts CoolDownAct through the dialog's context without dismissing the
                    // dialog or finishing this activity.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            Button buttonDoItAgain = dialog.findViewById(R.id.DoItAgain);
            buttonDoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resetear los CircleCheckBox
                    resetCheckBoxes();
                    // Boxes are cleared before dismissing. Every box ends unchecked, so any
                    // onAllChecked call made during the reset finds the condition false and no new
                    // dialog opens.
                    dialog.dismiss();
                }
            });

            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // Shares plain text holding the url_App string; the chooser lets the user pick
                    // the target app each time.
                    intent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(intent, "Share with"));
                }
            });

            // Lógica Confeti__________________________________________________

            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // The logo drawable becomes a confetti particle shape; it is stored in the field so
            // showConfetti can reuse it.
            confettiShape = new Shape.DrawableShape(drawable, true);

            // Both confetti fields must be assigned before showConfetti is called below; that
            // method dereferences confettiView and uses confettiShape.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // Emits 50 particles per second for 5 seconds, so about 250 per tap.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);

            // The party is built once per dialog and replayed on each tap. The start position
            // spans the view's full width along its top edge (x from 0 to 1, y at 0).
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)  // Dirección hacia arriba
                    .spread(90)    // Dispersión lateral
                    .setSpeedBetween(1f, 5f)  // Rango de velocidades
                    .timeToLive(2000L)  // Duración del efecto en milisegundos
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)  // Rango de la posición inicial
                    .build();

            // Acción al tocar la vista
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap starts another run of the same party; earlier runs are not stopped
                    // first.
                    confettiView.start(party); // Reproducir manualmente
                }
            });

            // Llama a la función y muestra el diálogo
            showConfetti();

            // By this point confetti from showConfetti is already running in the dialog's view;
            // show makes the dialog and that view visible.
            dialog.show();
        }
    }

    /**
     * Clears all fifteen boxes; used by the dialog's "do it again" button, and requires onCreate
     * to have assigned every field.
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

    // Funcion para utilizar sharePreferences en las suscripciones___________________________

    private SharedPreferences getPrefs() {
        // A separate file from "Workout": subscription flags live here, routine settings live
        // there.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    public boolean isPrefTrue(String nombrePreferencia) {
        // Returns false for a key never written, since false is the default.
        boolean preferenciaIsTrue = getPrefs().getBoolean(nombrePreferencia, false);
        return preferenciaIsTrue;
    }

    public boolean isPrefSet(String nombrePreferencia) {
        // Reads the key the same way as isPrefTrue, with the same false default, so the two return
        // the same value for a given key.
        boolean preferenciaEsTrue = getPrefs().getBoolean(nombrePreferencia, false);
        return preferenciaEsTrue;
    }

    // Animación de confeti al finalizar la rutina
    public void showConfetti() {
        // Emits 100 particles per second for 5 seconds, so about 500 in this burst. With a spread
        // of 360 the particles leave in every direction whatever the angle.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);

        // Uses confettiView and confettiShape as FinalDialog left them; it is only called from
        // FinalDialog, after both are set.
        confettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE,
                                Shape.Circle.INSTANCE,
                                confettiShape))  // Formas del confeti
                        .colors(Arrays.asList(  // Colores del confeti
                                0xFCE18A,
                                0xFF726D,
                                0xF4306D,
                                0xB48DEF
                        ))
                        .setSpeedBetween(0f, 15f)  // Velocidad
                        .position(new Position.Relative(0.0, 0.0).
                                between(new Position.Relative(1.0, 0.0)))
                        .build()
        );
    }

    // Manejar el evento de cuando todos los CircleCheckBoxes están seleccionados
    public void onAllChecked() {
        // Short-circuit && stops at the first unchecked box. A dialog is built only when all
        // fifteen are checked, and a new one is built on every qualifying change, even if one is
        // already showing. The FinalDialog reference is not used after construction, since the
        // constructor shows the dialog itself.
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() &&
                checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() &&
                checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() &&
                checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() &&
                checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            // Muestra el diálogo final
            FinalDialog finalDialog = new M2_5ActReps.FinalDialog(this);
        }
    }

    // InfoDialog____________________________________________________________________________________

    public class InfoDialog {
        /**
         * Builds and shows the routine summary dialog in its constructor; the window setup matches
         * FinalDialog.
         */
        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            // Requested before setContentView for the same reason as in FinalDialog.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            // Uses the same DialogAnimation style as FinalDialog, so both dialogs enter and leave
            // the same way.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView getMainTextRutina = dialog.findViewById(R.id.textRutina);
            // Title and description come from the outer static ids, so they match the header shown
            // on the main screen.
            getMainTextRutina.setText(mainTitleRes);
            TextView getTextDesc = dialog.findViewById(R.id.textDesc);
            getTextDesc.setText(mainDescRes);
            TextView getTextTimeEx = dialog.findViewById(R.id.textTimeEx);
            // Shows the work and rest strings picked in onCreate. For example, 15 minutes at
            // level1 gives "10" and "40".
            getTextTimeEx.setText(timeExercise);
            TextView getTextTimeRes = dialog.findViewById(R.id.textTimeRest);
            getTextTimeRes.setText(timeRest);
            TextView getTextEquipo = dialog.findViewById(R.id.textCoach);
            // The equipment text is a fixed resource for this routine, not derived from the
            // exercises.
            getTextEquipo.setText(R.string.swisBall);
            TextView getTitleInfo = dialog.findViewById(R.id.tittle_time_reps);
            // The heading and coach image are fixed to the repetition variants of this shared
            // dialog layout.
            getTitleInfo.setText(R.string.hint_reps);
            ImageView getCoach = dialog.findViewById(R.id.ImgCoach);
            getCoach.setImageResource(R.drawable.ic_coach_reps);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only dismisses; nothing on the screen changes when the dialog closes.
                    dialog.dismiss();
                }
            });

            // Shown last, after every view is filled, so the dialog never appears half-filled.
            dialog.show();
        }
    }

    //AdMob Publicidad_________________________________________________________________________

    private FrameLayout adContainer;
    /**
     * Null until the posted loadAd runs; the lifecycle methods below check for that.
     */
    private AdView adView;

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // Display metrics provide the density and the fallback width in pixels.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // Width in pixels of the container; it is 0 before layout, and also when the container is
        // GONE.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // Falls back to the full screen width in pixels.
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp by dividing by density, truncating. For example, 1080 px at
        // density 2.75 gives 392.7, so 392.
        int adWidth = (int) (adWidthPixels / density);

        // The SDK picks the banner height for that dp width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadAd() {
        // Create an ad.
        adView = new AdView(this);
        // The unit id must be set before loadAd is called.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clears the container first, so calling loadAd again replaces the banner instead of
        // stacking a second one.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size must be set on the AdView before loadAd; it is computed from the container
        // width at the time of this call.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    @Override
    public void onPause() {
        // The null check covers a pause that arrives before the posted loadAd has run.
        if (adView != null) {
            adView.pause();
        }
        // The ad is paused before the superclass handles the pause.
        super.onPause();
    }

    @Override
    public void onResume() {
        // The superclass resumes first, then the ad resumes.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // The ad is destroyed before super.onDestroy while the activity is still intact; it is
        // skipped if loadAd never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
