/*
 * Shows one plan day in reps mode: a header with the routine image, title, description, level and
 * day number "2", fifteen exercise rows, an ad banner, and close, menu and info buttons. onCreate
 * reads the level and equipment from the "Plan01" preferences and writes the level's rep and rest
 * counts and the fifteen exercises into static fields. It then fills the rows from those fields;
 * row clicks, InfoDialog and FinalDialog read the same statics later. The user ticks rows by hand,
 * and every tick runs checkAllDone, which opens FinalDialog once all fifteen boxes are checked.
 * Back and the close button both route through onBackPressed to the plan screen chosen by level.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia02;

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
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.Plan1Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan4.Plan4Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan7.Plan7Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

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
 * Day 1 of plan 1 in reps mode. Fifteen exercise rows each show a title, gif, rep count and check
 * circle, filled from the level and equipment saved in "Plan01". Ticking all fifteen opens
 * FinalDialog.
 */
public class Dia02ActReps extends AppCompatActivity  {
    /**
     * Created by loadAd and released in onDestroy; onPause and onResume forward to it.
     */
    private AdView adView;
    /**
     * Looked up in onCreate before the post, hidden for subscribers, and measured by getAdSize to
     * get the banner width.
     */
    private FrameLayout adContainer;
    /**
     * These statics are written in onCreate and read by InfoDialog and FinalDialog. Being static,
     * they are shared by every instance of this screen and outlive it, so a newer instance
     * overwrites an older one's values.
     */
    public static String dayNumberText, repsText, restText;
    public static int dayTitleRes;
    public static int routineTitleRes;
    public static int imageRes;
    public static int planTitleRes;
    public static int coachRes;
    public static int descRes;
    public static int levelRes;

    /**
     * All fifteen are looked up in onCreate; resetCheckBoxes and checkAllDone read every one, so
     * neither can run before onCreate has assigned them.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, checkBox9, checkBox10, checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;
    //confeti
    KonfettiView confettiView = null;
    /**
     * Logo shape for the confetti; FinalDialog sets it, and both the tap party and showConfetti's
     * party include it.
     */
    Shape.DrawableShape confettiShape = null;
    /**
     * Handle on the "Plan01" file; onCreate opens it for level and equipment, and onBackPressed
     * opens it again to pick the plan screen.
     */
    SharedPreferences prefs;
    public static String equipmentLabel;
    /**
     * Desc, gif and video slot N belong to row N, while row N's title sits in slot N + 1; being
     * static, these are overwritten for every reader by the latest onCreate.
     */
    public static String exerciseTitle1,exerciseDesc1,exerciseGif1, exerciseVideo1;
    public static String exerciseTitle2,exerciseDesc2,exerciseGif2, exerciseVideo2;
    public static String exerciseTitle3,exerciseDesc3,exerciseGif3, exerciseVideo3;
    public static String exerciseTitle4,exerciseDesc4,exerciseGif4, exerciseVideo4;
    public static String exerciseTitle5,exerciseDesc5,exerciseGif5, exerciseVideo5;
    public static String exerciseTitle6,exerciseDesc6,exerciseGif6, exerciseVideo6;
    public static String exerciseTitle7,exerciseDesc7,exerciseGif7, exerciseVideo7;
    public static String exerciseTitle8,exerciseDesc8,exerciseGif8, exerciseVideo8;
    public static String exerciseTitle9,exerciseDesc9,exerciseGif9, exerciseVideo9;
    public static String exerciseTitle10,exerciseDesc10,exerciseGif10, exerciseVideo10;
    public static String exerciseTitle11,exerciseDesc11,exerciseGif11, exerciseVideo11;
    public static String exerciseTitle12,exerciseDesc12,exerciseGif12, exerciseVideo12;
    public static String exerciseTitle13, exerciseDesc13, exerciseGif13,exerciseVideo13;
    public static String exerciseTitle14, exerciseDesc14, exerciseGif14,exerciseVideo14;
    public static String exerciseTitle15, exerciseDesc15,exerciseGif15, exerciseVideo15;
    /**
     * Row 14's title; there are no desc, gif or video slots numbered 16, because row 14 reads
     * those from slot 14.
     */
    public static String exerciseTitle16;
    /**
     * Unchecks all fifteen boxes; used by the "do it again" button. Afterwards checkAllDone sees
     * every box unchecked, so the reset cannot open FinalDialog.
     */
    public void resetCheckBoxes() {
        // Unchecking box 1 first already makes allChecked false, so any checkAllDone call during
        // the reset finds the set incomplete.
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
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Locked to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must come before every findViewById below, which look up views in this layout.
        setContentView(R.layout.activity_clase_planes_reps);
        // Logs the ads SDK version under the tag "MyActivity" each time the screen is created.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion listener is empty and nothing waits for it; the banner load is only
        // posted to the container below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registers the listed device id as a test device. This runs before the posted loadAd, so
        // the first request already has it.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);
        // BANNER ADS
        adContainer = findViewById(R.id.ad_view_container);
        // If any one of the four keys is true in getPrefs' file, the banner container is hidden.
        // Missing keys count as false, so by default the banner is shown.
        if (hasFlagSet(SubsActivity.PREF_SUB_MONTHLY) || hasFlagSet(SubsActivity.PREF_SUB_YEARLY) || hasFlagSet(SubsActivity.PREF_SUB_LIFETIME) || hasFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            // GONE takes the container out of the layout, so it uses no space for subscribers.
            adContainer.setVisibility(View.GONE);
        } else {
            // Set in both branches, so the layout's own visibility attribute never decides.
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posted so that loadAd runs after the container has been laid out, when getAdSize can
        // read its real width. It also runs after setRequestConfiguration above. The ad is loaded
        // even when the container was set to GONE; its width then stays 0 and getAdSize uses the
        // screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // MIS PREFS NIVEL Y TIPO ENTRENAMIENTO
        prefs = getSharedPreferences("Plan01", Context.MODE_PRIVATE);

        // "Plan01" holds level1 to level3 and equip1/equip2. The defaults make level 1 and
        // equipment 1 the choice for a user who never saved one. The one-element arrays only wrap
        // the booleans; nothing below writes to them.
        final boolean[] level1 = {prefs.getBoolean("level1", true)};
        final boolean[] level2 = {prefs.getBoolean("level2", false)};
        final boolean[] level3 = {prefs.getBoolean("level3", false)};
        boolean[] equipo1 = {prefs.getBoolean("equip1", true)};
        boolean[] equipo2 = {prefs.getBoolean("equip2", false)};

        // level1 is tested first and defaults to true, so it wins whenever it is set, even if
        // level2 or level3 is also true. Reps and rest go 15/65, 20/60, 25/55: each level adds
        // five reps and takes five off the rest value. If all three are false, levelRes, repsText
        // and restText keep their earlier static values.
        if (level1[0] == true) {
            // levelRes is a string resource id, passed later to setText for the header's level
            // label; repsText and restText are plain strings shown as they are.
            levelRes = R.string.levelFacil;
            repsText = "15";
            restText = "65";
        } else if (level2[0] == true) {
            levelRes = R.string.levelMedio;
            repsText = "20";
            restText = "60";
        } else if (level3[0] == true) {
            levelRes = R.string.levelDificil;
            repsText = "25";
            restText = "55";
        }
        // The values from here to descRes are fixed for this screen, whatever level or equipment
        // was chosen.
        dayNumberText = "2";
        dayTitleRes= R.string.dia2;
        routineTitleRes = R.string.Upper_Body;
        imageRes = R.drawable.clases_02;
        planTitleRes = R.string.planes_01;
        coachRes=R.string.planes_01_coach;
        // descRes feeds the header description below and the description in both InfoDialog and
        // FinalDialog.
        descRes=R.string.Desc_PorMusculo_25;

        ImageView image_detail = findViewById(R.id.image);
        // The header is filled from the statics just written, so it always matches what the
        // dialogs will show.
        image_detail.setImageResource(imageRes);
        TextView tittle_Rutina = findViewById(R.id.titulo);
        tittle_Rutina.setText(routineTitleRes);
        TextView desc_Rutina = findViewById(R.id.desc);
        desc_Rutina.setText(descRes);
        TextView level_Rutina = findViewById(R.id.level);
        level_Rutina.setText(levelRes);
        TextView tittle_dia = findViewById(R.id.textDia);
        // Shows the literal string "2", not a resource.
        tittle_dia.setText(dayNumberText);

        // equip1 is tested first, so it wins when both flags are true. If neither is true, no
        // exercise field is written here, and the rows show whatever these static fields held from
        // an earlier run, or their initial null.
        if (equipo1[0]) {
            // With equip1 the rows are exercises 46, 47, 48, 49, 50, 48, 53, 62, 76, 77, 78, 79,
            // 84, 85 and 87 in order, each with the title, Desc string, gif and video of that
            // number.
            equipmentLabel = getResources().getString(R.string.sinEquipo);
            exerciseTitle2 = getResources().getString(R.string.z46);
            // In this branch exerciseTitle1 holds the description string Desc_z55, and
            // exerciseDesc1 is never written. Row 1's listener sends exerciseTitle1 as "desc",
            // while the title shown for row 1 is exerciseTitle2.
            exerciseTitle1 = getResources().getString(R.string.Desc_z46);
            // Row 1's gif and video come from exercise 46, the same number as its title z46 and
            // the Desc_z46 text stored in exerciseTitle1.
            exerciseGif1 = ExerciseImages.exerciseImage46;
            exerciseVideo1=StringConstants.exerciseVideo46;

            // From row 2 on, each row writes its title to slot N + 1 and its desc, gif and video
            // to slot N; for row 2 that is exerciseTitle3 = z47 with desc, gif and video 47 in
            // slot 2.
            exerciseTitle3 = getResources().getString(R.string.z47);
            exerciseDesc2 = getResources().getString(R.string.Desc_z47);
            exerciseGif2 = ExerciseImages.exerciseImage47;
            exerciseVideo2=StringConstants.exerciseVideo47;

            exerciseTitle4 = getResources().getString(R.string.z48);
            exerciseDesc3 = getResources().getString(R.string.Desc_z48);
            exerciseGif3 = ExerciseImages.exerciseImage48;
            exerciseVideo3=StringConstants.exerciseVideo48;

            exerciseTitle5= getResources().getString(R.string.z49);
            exerciseDesc4 = getResources().getString(R.string.Desc_z49);
            exerciseGif4= ExerciseImages.exerciseImage49;
            exerciseVideo4=StringConstants.exerciseVideo49;

            exerciseTitle6 = getResources().getString(R.string.z50);
            exerciseDesc5 = getResources().getString(R.string.Desc_z50);
            exerciseGif5 = ExerciseImages.exerciseImage50;
            exerciseVideo5=StringConstants.exerciseVideo50;

            // Row 6 repeats row 3's exercise, z59, with the same gif and video.
            exerciseTitle7= getResources().getString(R.string.z48);
            // Row 6's desc, gif and video are those of 48, so its detail screen is the same as row
            // 3's.
            exerciseDesc6 = getResources().getString(R.string.Desc_z48);
            exerciseGif6 = ExerciseImages.exerciseImage48;
            exerciseVideo6=StringConstants.exerciseVideo48;

            // Rows 7 to 13 continue the same layout with exercises 53, 62, 76, 77, 78, 79 and 84.
            exerciseTitle8 = getResources().getString(R.string.z53);
            exerciseDesc7 = getResources().getString(R.string.Desc_z53);
            exerciseGif7 = ExerciseImages.exerciseImage53;
            exerciseVideo7=StringConstants.exerciseVideo53;

            exerciseTitle9 = getResources().getString(R.string.z62);
            exerciseDesc8 = getResources().getString(R.string.Desc_z62);
            exerciseGif8 = ExerciseImages.exerciseImage62;
            exerciseVideo8=StringConstants.exerciseVideo62;

            exerciseTitle10 = getResources().getString(R.string.z76);
            exerciseDesc9 = getResources().getString(R.string.Desc_z76);
            exerciseGif9 = ExerciseImages.exerciseImage76;
            exerciseVideo9=StringConstants.exerciseVideo76;

            exerciseTitle11 = getResources().getString(R.string.z77);
            exerciseDesc10 = getResources().getString(R.string.Desc_z77);
            exerciseGif10 = ExerciseImages.exerciseImage77;
            exerciseVideo10= StringConstants.exerciseVideo77;

            exerciseTitle12= getResources().getString(R.string.z78);
            exerciseDesc11 = getResources().getString(R.string.Desc_z78);
            exerciseGif11= ExerciseImages.exerciseImage78;
            exerciseVideo11=StringConstants.exerciseVideo78;

            exerciseTitle13 = getResources().getString(R.string.z79);
            exerciseDesc12 = getResources().getString(R.string.Desc_z79);
            exerciseGif12 = ExerciseImages.exerciseImage79;
            exerciseVideo12=StringConstants.exerciseVideo79;

            exerciseTitle14 = getResources().getString(R.string.z84);
            exerciseDesc13 = getResources().getString(R.string.Desc_z84);
            exerciseGif13 = ExerciseImages.exerciseImage84;
            exerciseVideo13=StringConstants.exerciseVideo84;

            // Row 14's title goes into exerciseTitle16 rather than exerciseTitle15, which row 15
            // uses below; its desc, gif and video are slot 14, from exercise 85.
            exerciseTitle16 = getResources().getString(R.string.z85);
            exerciseDesc14 = getResources().getString(R.string.Desc_z85);
            exerciseGif14 = ExerciseImages.exerciseImage85;
            exerciseVideo14=StringConstants.exerciseVideo85;

            // Row 15 keeps its title and its other three values in slot 15, all from exercise 87.
            exerciseTitle15= getResources().getString(R.string.z87);
            exerciseDesc15 = getResources().getString(R.string.Desc_z87);
            exerciseGif15 = ExerciseImages.exerciseImage87;
            exerciseVideo15=StringConstants.exerciseVideo87;

        } else if(equipo2[0]) {
            // With bands selected, every exerciseDescN gets the same string as its title, and
            // exerciseTitle1 and exerciseTitle2 both hold bandas_31. Several rows repeat one
            // exercise: bandas_22 fills rows 6, 7, 14 and 15, bandas_14 fills rows 2 and 10.
            equipmentLabel = getResources().getString(R.string.bandas);
            // In the bands branch each row's title and desc come from one bandas string, and its
            // gif and video from the resistance band image and video of that same number.
            exerciseTitle2=getResources().getString(R.string.bandas_01);
            // Row 1's "desc" extra is exerciseTitle1, so here it carries the bandas_01 title text
            // itself.
            exerciseTitle1 = getResources().getString(R.string.bandas_01);
            exerciseGif1 = ExerciseImages.resistanceBandImage01;
            exerciseVideo1= StringConstants.resistanceBandVideo01;

            exerciseTitle3 = getResources().getString(R.string.bandas_05);
            exerciseDesc2 = getResources().getString(R.string.bandas_05);
            exerciseGif2 = ExerciseImages.resistanceBandImage05;
            exerciseVideo2=StringConstants.resistanceBandVideo05;

            exerciseTitle4 = getResources().getString(R.string.bandas_06);
            exerciseDesc3 = getResources().getString(R.string.bandas_06);
            exerciseGif3 = ExerciseImages.resistanceBandImage06;
            exerciseVideo3=StringConstants.resistanceBandVideo06;

            exerciseTitle5= getResources().getString(R.string.bandas_09);
            exerciseDesc4 = getResources().getString(R.string.bandas_09);
            exerciseGif4= ExerciseImages.resistanceBandImage09;
            exerciseVideo4=StringConstants.resistanceBandVideo09;

            exerciseTitle6 = getResources().getString(R.string.bandas_10);
            exerciseDesc5 = getResources().getString(R.string.bandas_10);
            exerciseGif5 = ExerciseImages.resistanceBandImage10;
            exerciseVideo5=StringConstants.resistanceBandVideo10;

            // Rows 6 and 7 both get bandas_15 with band image and video 15, so the same exercise
            // appears twice in a row.
            exerciseTitle7= getResources().getString(R.string.bandas_15);
            exerciseDesc6 = getResources().getString(R.string.bandas_15);
            exerciseGif6 = ExerciseImages.resistanceBandImage15;
            exerciseVideo6=StringConstants.resistanceBandVideo15;

            exerciseTitle8 = getResources().getString(R.string.bandas_15);
            exerciseDesc7 = getResources().getString(R.string.bandas_15);
            exerciseGif7 = ExerciseImages.resistanceBandImage15;
            exerciseVideo7=StringConstants.resistanceBandVideo15;

            // Rows 1, 8 and 9 (bandas_01, bandas_23 and bandas_24) are the only exercises that
            // appear just once in this branch.
            exerciseTitle9 = getResources().getString(R.string.bandas_23);
            exerciseDesc8 = getResources().getString(R.string.bandas_23);
            exerciseGif8 = ExerciseImages.resistanceBandImage23;
            exerciseVideo8=StringConstants.resistanceBandVideo23;

            exerciseTitle10 = getResources().getString(R.string.bandas_24);
            exerciseDesc9 = getResources().getString(R.string.bandas_24);
            exerciseGif9 = ExerciseImages.resistanceBandImage24;
            exerciseVideo9=StringConstants.resistanceBandVideo24;

            // Rows 10 to 13 repeat rows 2 to 5 in the same order: bandas_05, 06, 09 and 10.
            exerciseTitle11 = getResources().getString(R.string.bandas_05);
            exerciseDesc10 = getResources().getString(R.string.bandas_05);
            exerciseGif10 = ExerciseImages.resistanceBandImage05;
            exerciseVideo10= StringConstants.resistanceBandVideo05;

            exerciseTitle12= getResources().getString(R.string.bandas_06);
            exerciseDesc11 = getResources().getString(R.string.bandas_06);
            exerciseGif11= ExerciseImages.resistanceBandImage06;
            exerciseVideo11=StringConstants.resistanceBandVideo06;

            exerciseTitle13 = getResources().getString(R.string.bandas_09);
            exerciseDesc12 = getResources().getString(R.string.bandas_09);
            exerciseGif12 = ExerciseImages.resistanceBandImage09;
            exerciseVideo12=StringConstants.resistanceBandVideo09;

            exerciseTitle14 = getResources().getString(R.string.bandas_10);
            exerciseDesc13 = getResources().getString(R.string.bandas_10);
            exerciseGif13 = ExerciseImages.resistanceBandImage10;
            exerciseVideo13=StringConstants.resistanceBandVideo10;

            // Row 14 again writes its title to exerciseTitle16; together with row 15 this makes
            // four bandas_15 rows, counting rows 6 and 7.
            exerciseTitle16 = getResources().getString(R.string.bandas_15);
            exerciseDesc14 = getResources().getString(R.string.bandas_15);
            exerciseGif14 = ExerciseImages.resistanceBandImage15;
            exerciseVideo14=StringConstants.resistanceBandVideo15;

            exerciseTitle15= getResources().getString(R.string.bandas_15);
            exerciseDesc15 = getResources().getString(R.string.bandas_15);
            exerciseGif15 = ExerciseImages.resistanceBandImage15;
            exerciseVideo15=StringConstants.resistanceBandVideo15;
        }

        // Row N does not show exerciseTitleN. Rows 1 to 13 show exerciseTitle(N+1), row 14 shows
        // exerciseTitle16 and row 15 shows exerciseTitle15. The gif, desc and video for row N all
        // use slot N, so text05 shows exerciseTitle6 next to exerciseGif5. The click listeners
        // below send the same title for each row, so change both places together.
        TextView tx_EjerciCalentamiento01 = findViewById(R.id.text01);
        // In both branches title slot N + 1 names the same exercise as gif slot N, so each row's
        // text and image agree despite the offset.
        tx_EjerciCalentamiento01.setText(exerciseTitle2);
        TextView tx_EjerciCalentamiento02 = findViewById(R.id.text02);
        tx_EjerciCalentamiento02.setText(exerciseTitle3);
        TextView tx_EjerciCalentamiento03 = findViewById(R.id.text03);
        tx_EjerciCalentamiento03.setText(exerciseTitle4);
        TextView tx_EjerciEntreno04 = findViewById(R.id.text04);
        tx_EjerciEntreno04.setText(exerciseTitle5);
        TextView tx_EjerciEntreno05 = findViewById(R.id.text05);
        tx_EjerciEntreno05.setText(exerciseTitle6);
        TextView tx_EjerciEntreno06 = findViewById(R.id.text06);
        tx_EjerciEntreno06.setText(exerciseTitle7);
        TextView tx_EjerciEntreno07 = findViewById(R.id.text07);
        tx_EjerciEntreno07.setText(exerciseTitle8);
        TextView tx_EjerciEntreno08= findViewById(R.id.text08);
        tx_EjerciEntreno08.setText(exerciseTitle9);
        TextView tx_EjerciEntreno09 = findViewById(R.id.text09);
        tx_EjerciEntreno09.setText(exerciseTitle10);
        TextView tx_EjerciEntreno10 = findViewById(R.id.text10);
        tx_EjerciEntreno10.setText(exerciseTitle11);
        TextView tx_EjerciEntreno11 = findViewById(R.id.text11);
        tx_EjerciEntreno11.setText(exerciseTitle12);
        TextView tx_EjerciEntreno12 = findViewById(R.id.text12);
        tx_EjerciEntreno12.setText(exerciseTitle13);
        TextView tx_EjerciEntreno13= findViewById(R.id.text13);
        tx_EjerciEntreno13.setText(exerciseTitle14);
        TextView tx_EjerciEntreno14= findViewById(R.id.text14);
        // text14 is the only row whose title slot is not N + 1.
        tx_EjerciEntreno14.setText(exerciseTitle16);
        TextView tx_EjerciEntreno15 = findViewById(R.id.text15);
        tx_EjerciEntreno15.setText(exerciseTitle15);

        // Gif slot N goes to gifN; unlike the titles, these slots match the row number.
        GifImageView imageEjeCalen01 = findViewById(R.id.gif01);
        // Glide.with(this) ties each load to this activity's lifecycle; the fifteen loads are
        // started here in row order.
        Glide.with(this).load(exerciseGif1).into(imageEjeCalen01);
        GifImageView imageEjeCalen02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(imageEjeCalen02);
        GifImageView imageEjeCalen03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(imageEjeCalen03);
        GifImageView imageEjeEntreno01 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(imageEjeEntreno01);
        GifImageView imageEjeEntreno02 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(imageEjeEntreno02);
        GifImageView imageEjeEntreno03 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(imageEjeEntreno03);
        GifImageView imageEjeEntreno04 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(imageEjeEntreno04);
        GifImageView imageEjeEntreno05 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(imageEjeEntreno05);
        GifImageView imageEjeEntreno06 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(imageEjeEntreno06);
        GifImageView imageEjeEntreno07 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(imageEjeEntreno07);
        GifImageView imageEjeEntreno08 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(imageEjeEntreno08);
        GifImageView imageEjeEntreno09 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(imageEjeEntreno09);
        GifImageView imageEjeEntreno10 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(imageEjeEntreno10);
        GifImageView imageEjeEntreno11 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(imageEjeEntreno11);
        GifImageView imageEjeEntreno12 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(imageEjeEntreno12);
        //REPS
        TextView tx_reps1 = findViewById(R.id.reps01);
        // Every row shows the same rep count, set by level above.
        tx_reps1.setText(repsText);
        TextView tx_reps2 = findViewById(R.id.reps02);
        tx_reps2.setText(repsText);
        TextView tx_reps3 = findViewById(R.id.reps03);
        tx_reps3.setText(repsText);
        TextView tx_reps4 = findViewById(R.id.reps04);
        tx_reps4.setText(repsText);
        TextView tx_reps5 = findViewById(R.id.reps05);
        tx_reps5.setText(repsText);
        TextView tx_reps6 = findViewById(R.id.reps06);
        tx_reps6.setText(repsText);
        TextView tx_reps7 = findViewById(R.id.reps07);
        tx_reps7.setText(repsText);
        TextView tx_reps8 = findViewById(R.id.reps08);
        tx_reps8.setText(repsText);
        TextView tx_reps9 = findViewById(R.id.reps09);
        tx_reps9.setText(repsText);
        TextView tx_reps10 = findViewById(R.id.reps10);
        tx_reps10.setText(repsText);
        TextView tx_reps11 = findViewById(R.id.reps11);
        tx_reps11.setText(repsText);
        TextView tx_reps12 = findViewById(R.id.reps12);
        tx_reps12.setText(repsText);
        TextView tx_reps13 = findViewById(R.id.reps13);
        tx_reps13.setText(repsText);
        TextView tx_reps14 = findViewById(R.id.reps14);
        tx_reps14.setText(repsText);
        TextView tx_reps15 = findViewById(R.id.reps15);
        tx_reps15.setText(repsText);

        //DETALLE EJERCICIOS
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

        // Each row opens DetailActCls with four extras: "titulo", "desc", "gif" and "video". The
        // static slots are read when the row is tapped, so they carry the values last written in
        // onCreate.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent launchNewIntent = new Intent(Dia02ActReps.this, DetailActCls.class);
                // Same title slot as the text01 label, exerciseTitle2.
                launchNewIntent.putExtra("titulo", exerciseTitle2);
                // The "desc" extra is exerciseTitle1, which onCreate fills with Desc_z46 for
                // equip1 and with the bandas_01 title for bands.
                launchNewIntent.putExtra("desc", exerciseTitle1);
                launchNewIntent.putExtra("gif", exerciseGif1);
                launchNewIntent.putExtra("video", exerciseVideo1);
                startActivity(launchNewIntent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent launchNewIntent = new Intent(Dia02ActReps.this, DetailActCls.class);
                // Rows 2 to 13 follow one pattern: title from slot N + 1, and desc, gif and video
                // from slot N.
                launchNewIntent.putExtra("titulo", exerciseTitle3);
                launchNewIntent.putExtra("desc", exerciseDesc2);
                launchNewIntent.putExtra("gif", exerciseGif2);
                launchNewIntent.putExtra("video", exerciseVideo2);
                startActivity(launchNewIntent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent launchNewIntent = new Intent(Dia02ActReps.this, DetailActCls.class);
                launchNewIntent.putExtra("titulo", exerciseTitle4);
                launchNewIntent.putExtra("desc", exerciseDesc3);
                launchNewIntent.putExtra("gif", exerciseGif3);
                launchNewIntent.putExtra("video", exerciseVideo3);
                startActivity(launchNewIntent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent launchNewIntent = new Intent(Dia02ActReps.this, DetailActCls.class);
                launchNewIntent.putExtra("titulo", exerciseTitle5);
                launchNewIntent.putExtra("desc", exerciseDesc4);
                launchNewIntent.putExtra("gif", exerciseGif4);
                launchNewIntent.putExtra("video", exerciseVideo4);
                startActivity(launchNewIntent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent launchNewIntent = new Intent(Dia02ActReps.this, DetailActCls.class);
                launchNewIntent.putExtra("titulo", exerciseTitle6);
                launchNewIntent.putExtra("desc", exerciseDesc5);
                launchNewIntent.putExtra("gif", exerciseGif5);
                launchNewIntent.putExtra("video", exerciseVideo5);
                startActivity(launchNewIntent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent launchNewIntent = new Intent(Dia02ActReps.this, DetailActCls.class);
                launchNewIntent.putExtra("titulo", exerciseTitle7);
                launchNewIntent.putExtra("desc", exerciseDesc6);
                launchNewIntent.putExtra("gif", exerciseGif6);
                launchNewIntent.putExtra("video", exerciseVideo6);
                startActivity(launchNewIntent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent launchNewIntent = new Intent(Dia02ActReps.this, DetailActCls.class);
                launchNewIntent.putExtra("titulo", exerciseTitle8);
                launchNewIntent.putExtra("desc", exerciseDesc7);
                launchNewIntent.putExtra("gif", exerciseGif7);
                launchNewIntent.putExtra("video", exerciseVideo7);
                startActivity(launchNewIntent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent launchNewIntent = new Intent(Dia02ActReps.this, DetailActCls.class);
                launchNewIntent.putExtra("titulo", exerciseTitle9);
                launchNewIntent.putExtra("desc", exerciseDesc8);
                launchNewIntent.putExtra("gif", exerciseGif8);
                launchNewIntent.putExtra("video", exerciseVideo8);
                startActivity(launchNewIntent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent launchNewIntent = new Intent(Dia02ActReps.this, DetailActCls.class);
                launchNewIntent.putExtra("titulo", exerciseTitle10);
                launchNewIntent.putExtra("desc", exerciseDesc9);
                launchNewIntent.putExtra("gif", exerciseGif9);
                launchNewIntent.putExtra("video", exerciseVideo9);
                startActivity(launchNewIntent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent launchNewIntent = new Intent(Dia02ActReps.this, DetailActCls.class);
                launchNewIntent.putExtra("titulo", exerciseTitle11);
                launchNewIntent.putExtra("desc", exerciseDesc10);
                launchNewIntent.putExtra("gif", exerciseGif10);
                launchNewIntent.putExtra("video", exerciseVideo10);
                startActivity(launchNewIntent);

            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent launchNewIntent = new Intent(Dia02ActReps.this, DetailActCls.class);
                launchNewIntent.putExtra("titulo", exerciseTitle12);
                launchNewIntent.putExtra("desc", exerciseDesc11);
                launchNewIntent.putExtra("gif", exerciseGif11);
                launchNewIntent.putExtra("video", exerciseVideo11);
                startActivity(launchNewIntent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent launchNewIntent = new Intent(Dia02ActReps.this, DetailActCls.class);
                launchNewIntent.putExtra("titulo", exerciseTitle13);
                launchNewIntent.putExtra("desc", exerciseDesc12);
                launchNewIntent.putExtra("gif", exerciseGif12);
                launchNewIntent.putExtra("video", exerciseVideo12);
                startActivity(launchNewIntent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent launchNewIntent = new Intent(Dia02ActReps.this, DetailActCls.class);
                launchNewIntent.putExtra("titulo", exerciseTitle14);
                launchNewIntent.putExtra("desc", exerciseDesc13);
                launchNewIntent.putExtra("gif", exerciseGif13);
                launchNewIntent.putExtra("video", exerciseVideo13);
                startActivity(launchNewIntent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent launchNewIntent = new Intent(Dia02ActReps.this, DetailActCls.class);
                // Row 14 sends exerciseTitle16, the same value as the text14 label, with desc, gif
                // and video from slot 14.
                launchNewIntent.putExtra("titulo", exerciseTitle16);
                launchNewIntent.putExtra("desc", exerciseDesc14);
                launchNewIntent.putExtra("gif", exerciseGif14);
                launchNewIntent.putExtra("video", exerciseVideo14);
                startActivity(launchNewIntent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent launchNewIntent = new Intent(Dia02ActReps.this, DetailActCls.class);
                // Row 15 reads all four extras from slot 15.
                launchNewIntent.putExtra("titulo", exerciseTitle15);
                launchNewIntent.putExtra("desc", exerciseDesc15);
                launchNewIntent.putExtra("gif", exerciseGif15);
                launchNewIntent.putExtra("video", exerciseVideo15);
                startActivity(launchNewIntent);
            }
        });

        //CANCELAR
        ImageView buttonIEnd = findViewById(R.id.buttonClose);
        buttonIEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling onBackPressed gives the close button the same finish-and-route behaviour
                // as the system back button.
                onBackPressed();
            }
        });
        //MENU
        ImageView buttonMore = findViewById(R.id.buttonMenu);
        buttonMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The MenuDialog object is not kept; whatever it shows comes from its constructor.
                new MenuDialog(Dia02ActReps.this);

            }
        });
        //INFO
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The InfoDialog constructor builds and shows the sheet itself, so no reference is
                // needed.
                new InfoDialog(Dia02ActReps.this);
            }
        });

        // This class does not override onNewIntent, so the launch intent goes to the inherited
        // handler; nothing here reads intent extras.
        onNewIntent(getIntent());
        // All fifteen boxes must be assigned before any listener is attached, because each
        // listener runs checkAllDone, which reads every box.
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

// Establece el listener
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Verifica si todos los CheckBoxes están marcados
                checkAllDone();
            }
        });
        // The other fourteen listeners match checkBox1's: they ignore isChecked and leave it to
        // checkAllDone to read every box.
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Verifica si todos los CheckBoxes están marcados
                checkAllDone();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Verifica si todos los CheckBoxes están marcados
                checkAllDone();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Verifica si todos los CheckBoxes están marcados
                checkAllDone();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Verifica si todos los CheckBoxes están marcados
                checkAllDone();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Verifica si todos los CheckBoxes están marcados
                checkAllDone();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Verifica si todos los CheckBoxes están marcados
                checkAllDone();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Verifica si todos los CheckBoxes están marcados
                checkAllDone();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Verifica si todos los CheckBoxes están marcados
                checkAllDone();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Verifica si todos los CheckBoxes están marcados
                checkAllDone();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Verifica si todos los CheckBoxes están marcados
                checkAllDone();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Verifica si todos los CheckBoxes están marcados
                checkAllDone();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Verifica si todos los CheckBoxes están marcados
                checkAllDone();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Verifica si todos los CheckBoxes están marcados
                checkAllDone();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Verifica si todos los CheckBoxes están marcados
                checkAllDone();
            }
        });
    }

    //INFO
    public class InfoDialog {
        /**
         * Bottom sheet with the day's details: day number, plan, routine, description, and the
         * reps and rest set in onCreate. It closes from its OK button or by cancelling.
         */
        InfoDialog(final Context context) {
            // Each tap builds a new Dialog; the sheet reads the statics at that moment, so it
            // shows the values of the latest onCreate.
            final Dialog dialog = new Dialog(context);
            // Window features must be requested before setContentView, so this comes first.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // Transparent window background, so only the layout's own background shows. Width is
            // stretched to the screen and the sheet sits at the bottom.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // MATCH_PARENT width and WRAP_CONTENT height make the sheet span the screen and size
            // itself to its content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            // Selects the DialogAnimation style for the window's enter and exit animations.
            wmlp.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            final TextView textDia00= dialog.findViewById(R.id.textDia);
            // dayNumberText is the string "2" written in onCreate.
            textDia00.setText(dayNumberText);

            final TextView textPlanes00= dialog.findViewById(R.id.textPlanes);
            // planTitleRes, routineTitleRes and descRes are resource ids, so setText looks up
            // their strings.
            textPlanes00.setText(planTitleRes);

            final TextView textTittlePlan00= dialog.findViewById(R.id.textRutina);
            textTittlePlan00.setText(routineTitleRes);

            final TextView textDescPlan00= dialog.findViewById(R.id.textDesc);
            textDescPlan00.setText(descRes);

            final TextView textReps00= dialog.findViewById(R.id.textTimeEx);
            // The rep count goes into the textTimeEx field, and the label beside it is switched to
            // hint_reps below.
            textReps00.setText(repsText);

            final TextView textRest00= dialog.findViewById(R.id.textTimeRest);
            // restText is the level's rest value: 65, 60 or 55.
            textRest00.setText(restText);

            final TextView tittle_reps= dialog.findViewById(R.id.tittle_time_reps);
            tittle_reps.setText(R.string.hint_reps);

            final ImageView imagenCoach= dialog.findViewById(R.id.ImgCoach);
            imagenCoach.setImageResource(R.drawable.ic_coach_reps);

            final Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // OK only dismisses; setCancelable(true) also lets the back key close the
                    // sheet.
                    dialog.dismiss();
                }
            });
            // Shown last, after every view and listener has been set.
            dialog.show();

        }
    }
    //Dialog FINAL
    public class FinalDialog {
        /**
         * Completion sheet shown when all rows are checked. It shows the routine title,
         * description, an animated trophy, four buttons and confetti. Each call builds a new
         * Dialog, and it can also be closed by cancelling.
         */
        FinalDialog(final Context context) {
            // Built by checkAllDone with this activity as the context, so the button handlers can
            // start activities from it.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // dialog_final uses the same tTittle, tDesc, buttonSalir, buttonStretching and
            // DoItAgain ids as FinishFragment's layout.
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            wmlp.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView gener = dialog.findViewById(R.id.tTittle);
            // Reads the static routine and description resources, which hold whatever the latest
            // onCreate wrote.
            gener.setText(Dia02ActReps.this.routineTitleRes);
            TextView desc = dialog.findViewById(R.id.tDesc);
            desc.setText(Dia02ActReps.this.descRes);
            ImageView img = dialog.findViewById(R.id.trofeo);
            Animation an = AnimationUtils.loadAnimation(context, R.anim.breath);
            // The breath animation starts on the trophy image as soon as the dialog is built.
            img.startAnimation(an);

            Button salir = dialog.findViewById(R.id.buttonSalir);
            Button stretching = dialog.findViewById(R.id.buttonStretching);
            final Button doitagain = dialog.findViewById(R.id.DoItAgain);
            ImageButton sharethis = dialog.findViewById(R.id.buttonShare);
            salir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the dialog closes; the activity and its checked boxes stay as they are.
                    dialog.dismiss();
                }
            });
            // Opens CoolDownAct without dismissing, so the dialog is still showing on return.
            stretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CoolDownAct.class);
                    // context is this activity, so the launch needs no new-task flag.
                    context.startActivity(intent);

                }
            });
            // Clears the boxes before closing, so the workout can be ticked through again from the
            // start.
            doitagain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });
            sharethis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the text of R.string.url_App as plain text through the system
                    // chooser.
                    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    // The chooser title "Share with" is a fixed string, not a resource.
                    context.startActivity(Intent.createChooser(intent, "Share with"));
                }
            });
            // The app logo is wrapped below as a confetti shape, used by both parties.
            Drawable myDrawable = ContextCompat.getDrawable(context, R.drawable.logo);

            // confettiShape and confettiView are instance fields. Both must be set here before
            // showConfetti runs, because showConfetti reads both.
            confettiShape = new Shape.DrawableShape(myDrawable, true);
            confettiView = dialog.findViewById(R.id.konfettiView);
            // 50 particles per second for 5 seconds gives about 250 particles per tap.
            EmitterConfig emitter = new Emitter(5, TimeUnit.SECONDS).perSecond(50); // Configurar emisión de partículas
            // Angle 270 with spread 90 lets particles leave within 45 degrees on either side of
            // 270; position(0.0, 0.0, 1.0, 0.0) spans x 0 to 1 at y 0, a line along the top edge.
            Party confettiParty = new PartyFactory(emitter)
                    .angle(270) // Ángulo de emisión
                    .spread(90)  // Dispersión angular
                    .setSpeedBetween(1f, 5f) // Rango de velocidad
                    .timeToLive(2000L) // Tiempo de vida de las partículas en milisegundos
                    .shapes(new Shape.Rectangle(0.2f), confettiShape) // Rectángulos y la forma personalizada
                    .position(0.0, 0.0, 1.0, 0.0) // Zona de origen (x, y, x máxima, y máxima)
                    .build();

            // Each tap on the confetti view replays confettiParty. The burst that plays on opening
            // comes from showConfetti.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // confettiParty is built once per dialog and started again on every tap.
                    confettiView.start(confettiParty);
                }
            });
            // The opening burst emits 100 particles per second for 5 seconds, about 500, across a
            // full 360 degrees from the top edge, twice the tap party's count.
            showConfetti();


            // dialog.show() comes after the confetti has been started on the dialog's view.
            dialog.show();
        }
    }
    /**
     * Plays the automatic burst when FinalDialog opens. Precondition: FinalDialog has already set
     * confettiView and confettiShape. Before the first FinalDialog both are still null.
     */
    public void showConfetti() {
        // Configurar la emisión de partículas
        EmitterConfig emitter = new Emitter(5, TimeUnit.SECONDS).perSecond(100); // Emisor activo durante 5 segundos

        // Crear el sistema de "party"
        Party party = new PartyFactory(emitter)
                .angle(90) // Ángulo de emisión
                .spread(360) // Dispersión angular completa
                .shapes(Arrays.asList(
                        Shape.Square.INSTANCE, // Cuadrados
                        Shape.Circle.INSTANCE,  // Círculos
                        confettiShape               // Logo de la app
                ))
                .colors(Arrays.asList(
                        0xFCE18A,  // Amarillo claro
                        0xFF726D,  // Coral
                        0xF4306D,  // Rosa
                        0xB48DEF   // Púrpura
                ))
                .setSpeedBetween(0f, 15f) // Rango de velocidad
                .position(new Position.Relative(0.0, 0.0) // Posición superior izquierda
                        .between(new Position.Relative(1.0, 0.0))) // Ampliar emisión a toda la horizontal
                .build(); // Crear el sistema de partículas

        // Mostrar el confeti en la vista
        confettiView.start(party);
    }
    /**
     * Returns the stored boolean for flag in getPrefs' file, or false when the key is absent.
     */
    public boolean hasFlagSet(String flag) {
        SharedPreferences prefs = getPrefs();
        // getBoolean throws ClassCastException if the key holds a value of another type.
        if (prefs.getBoolean(flag,false))
            return true;
        else return false;
    }

    /**
     * Same result as hasFlagSet for the same flag.
     */
    public boolean hasFlagEnabled(String flag) {
        SharedPreferences prefs = getPrefs();
        // Reads the same key with the same default as hasFlagSet.
        boolean hasFlag = (prefs.getBoolean(flag, false));
        return hasFlag;
    }

    /**
     * This is a separate file from "Plan01". The flags that hide ads are kept here; level and
     * equipment choices are kept in "Plan01".
     */
    private SharedPreferences getPrefs() {
        // Within one process getSharedPreferences returns the same object for a given name, so the
        // repeated calls from the flag helpers reuse it.
        return getSharedPreferences("MyPrf2023_1",MODE_PRIVATE);
    }

    /**
     * Builds a new AdView on each call and empties the container first, so only one banner is
     * attached. The ad size has to be set before loadAd is called.
     */
    private void loadAd() {
        // Each call makes a fresh AdView and stores it in adView, which the lifecycle methods then
        // use.
        adView = new AdView(this);
        // The ad unit id has to be set on the view before loadAd is called on it.
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        // The view is attached before the size is computed; getAdSize measures the container's
        // width, not the ad's.
        adContainer.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Request with default options; the test-device list set in onCreate applies to it.
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // getMetrics fills outMetrics with the screen width in pixels and the density used below
        // to convert pixels to dp.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // Width is 0 before layout or while the container is GONE, so the full screen width is
        // used instead.
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Pixels are divided by density and truncated. For example, 1080 px at density 2.75 gives
        // 392.7, cast down to 392.
        int adWidth = (int) (adWidthPixels / density);
        // The SDK returns an anchored adaptive banner size for that dp width in the current
        // orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public void onBackPressed() {
        // finish() only marks the activity to close; the code after it still runs and starts the
        // plan screen. Routing follows the same order as onCreate: level1 goes to Plan1Act, level2
        // to Plan4Act, level3 to Plan7Act. With no level set, it returns right after finish() and
        // no screen is started. super.onBackPressed() is never called, so the close button and
        // system back both end here.
        Intent intent=null;
        // MIS PREFS
        finish();
        // Reads the level flags again from "Plan01" with the same defaults as onCreate, so routing
        // uses the values stored when back is pressed.
        prefs = getSharedPreferences("Plan01", Context.MODE_PRIVATE);
        final boolean[] level1 = {prefs.getBoolean("level1", true)};
        final boolean[] level2 = {prefs.getBoolean("level2", false)};
        final boolean[] level3 = {prefs.getBoolean("level3", false)};
        if(level1[0]) {
            // The intents carry no extras, so each plan screen starts without data from this
            // screen.
            intent = new Intent(Dia02ActReps.this, Plan1Act.class);
        } else if (level2[0]) {
            intent = new Intent(Dia02ActReps.this, Plan4Act.class);
        }else if (level3[0]) {
            intent = new Intent(Dia02ActReps.this, Plan7Act.class);
        } else {
            return;
        }
        startActivity(intent);
    }
    @Override
    public void onDestroy() {
        // adView stays null until the posted loadAd has run, so lifecycle calls that come earlier
        // must skip it.
        if (adView != null) {
            // Releases the banner before the activity's own teardown in super.onDestroy().
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Ad call runs before super.onPause(), as in onDestroy.
        if (adView != null) {
            // Pauses the banner while the activity is not in the foreground.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // super.onResume() runs first, then the ad call.
        super.onResume();
        if (adView != null) {
            // Resumes the banner that onPause paused.
            adView.resume();
        }
    }

    /**
     * Called from every checkbox listener, whether the box was checked or unchecked. FinalDialog
     * opens only when all fifteen are checked, so it opens again each time the last unchecked box
     * is ticked. Unchecking never opens it, and neither do calls made while resetCheckBoxes runs.
     */
    public void checkAllDone(){
        // Verifica si todos los CheckBoxes están marcados
        boolean allChecked = checkBox1.isChecked()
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
                && checkBox15.isChecked();

        // && stops at the first unchecked box, so allChecked is true only when all fifteen report
        // checked.
        if (allChecked) {
            // A new FinalDialog is built every time the condition holds, and no reference to an
            // earlier one is kept.
            new FinalDialog(this);
        }
    }
}
