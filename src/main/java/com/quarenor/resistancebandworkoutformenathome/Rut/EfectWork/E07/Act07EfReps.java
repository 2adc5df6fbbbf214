/*
 * Builds a portrait checklist screen for one fixed workout program of fifteen exercises,
 * configured from boolean flags saved in the "Workout" preferences file. onCreate reads those
 * flags and picks three things: a duration description, a level with its repetition and rest
 * strings, and one equipment set. It writes the results into public static fields and then copies
 * them into the layout's title, image and reps views. Row taps send the same static fields to a
 * detail activity, and each checkbox change re-tests all fifteen boxes, opening a completion
 * dialog with confetti once every one is checked. A banner ad is hidden when any of four
 * subscription flags is set, and FinalDialog must set confettiView and logoShape before
 * showConfetti reads them.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E07;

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

import com.bumptech.glide.Glide;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import menu.MenuDialog;

import static menu.ExerciseImages.*;
import static menu.StringConstants.*;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Holds the program state in static fields. The click listeners and the two inner dialog classes
 * read those fields when they run, not when they were created, so they see whatever the most
 * recent onCreate stored.
 */
public class Act07EfReps extends AppCompatActivity {

    /**
     * Repetition count shown on every exercise row and in the info dialog's time field. It is a
     * String because it goes straight to TextView.setText. The duration and level branches set it
     * to "10", "15", "20" or "25". When no level flag matches, it keeps its previous static value,
     * which is null the first time in the process.
     */
    public static String exerciseReps;
    /**
     * Rest value set by the same branch as exerciseReps, for example "45" for 20 minutes at level
     * two. Only the info dialog displays it.
     */
    public static String exerciseRest;
    /**
     * Fixed title resource for this program. The header, the info dialog and the completion dialog
     * all show it.
     */
    public static int programTitleRes;
    /**
     * Description resource chosen by the first true duration flag. The header, the info dialog and
     * the completion dialog share it.
     */
    public static int programDescRes;
    public static int programImageRes;
    /**
     * Level label resource. As a static int it is 0 until a level branch runs, and setText(int)
     * below receives whatever value it holds.
     */
    public static int levelRes;
    /**
     * Equipment-set label, read from resources in the equipment branch. Only the info dialog shows
     * it.
     */
    public static String coachName;

    /**
     * Fifteen title slots, one per layout row. Slot n feeds text view n and the "titulo" extra of
     * row n's detail intent.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5;
    public static String exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10;
    public static String exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;

    /**
     * Description slots sent to the detail activity under the "desc" key. Only the equip1 branch
     * loads separate Desc_ resources. Every other branch puts the same string resource in both the
     * title slot and the description slot.
     */
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5;
    public static String exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10;
    public static String exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;

    /**
     * Image models for Glide, copied from the statically imported ExerciseImages constants. Row
     * n's GifImageView loads slot n.
     */
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5;
    public static String exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10;
    public static String exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;

    /**
     * Video references from the same constants. They leave this screen only as the "video" intent
     * extra.
     */
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5;
    public static String exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10;
    public static String exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;

    /**
     * Handle on the "Workout" preferences file, assigned in onCreate before any duration, level or
     * equipment flag is read.
     */
    SharedPreferences workoutPrefs;
    /**
     * Completion checkboxes, one per row, assigned near the end of onCreate. resetCheckBoxes and
     * onAllCheckBoxesChecked dereference all fifteen, so neither may run before that assignment.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8;
    CircleCheckBox checkBox9, checkBox10, checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;

    /**
     * Assigned by FinalDialog from the dialog's layout and then used by showConfetti and the tap
     * listener. It stays null until the first completion dialog is built.
     */
    KonfettiView confettiView = null;
    /**
     * Logo-shaped particle created in FinalDialog and reused by showConfetti's shape list.
     */
    Shape.DrawableShape logoShape = null;

    /**
     * Runs setup in a fixed order: ads and banner visibility, flag reading, header views, exercise
     * slots, row views and row listeners, then checkboxes. The exercise slots must be filled
     * before the rows are populated, because the text, image and reps views copy the fields once
     * at that point.
     */
    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Inflates the layout whose ids every findViewById below looks up. Each id used in this
        // method must exist in that layout.
        setContentView(R.layout.activity_clase_reps);

//BANNER AD

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the Mobile Ads SDK with a listener that ignores the completion status. Nothing
        // below waits for the callback, so the posted banner load can run before initialization
        // finishes.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Set your test devices.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build());

        // Must be assigned before the visibility check and before the posted loadBannerAd, because
        // both read adContainer.
        adContainer = findViewById(R.id.ad_view_container);

        // Keys of four subscription flags defined in SubsActivity. Each is looked up in the
        // private file that getPrefs returns.
        String subsKeyOne = SubsActivity.PREF_SUB_MONTHLY;
        String subsKeyTwo = SubsActivity.PREF_SUB_YEARLY;
        String subsKeyThree = SubsActivity.PREF_SUB_LIFETIME;
        String subsKeyFour =SubsActivity.PREF_SUB_ACTIVE;

        // Any single true flag hides the container. An absent key reads as false, so with no
        // stored flags the banner stays visible. Both helper methods read the same file with the
        // same default, so which one checks which key does not change the result.
        if (isOtherPrefFlagSet(subsKeyOne) ||
                isOtherPrefFlagSet(subsKeyTwo) ||
                isOtherPrefFlagSet(subsKeyThree) ||
                isPrefFlagSet(subsKeyFour)) {
            adContainer.setVisibility(View.GONE); // Oculta el contenedor del banner
        } else {
            adContainer.setVisibility(View.VISIBLE); // Asegúrate de que el contenedor sea visible
        }

        // Post in the parent's message queue to make sure the view container size is available.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Runs only after the container has gone through layout, so getAdSize can read its
                // measured width. The load is posted even when the container was set to GONE
                // above. A GONE container reports width 0, so getAdSize then falls back to the
                // screen width.
                loadBannerAd();
            }
        });

//SWITCH Y RUTINAS

            boolean[] switchState1 = new boolean[1];

            // Obtén una instancia de SharedPreferences
            workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);

            // Lee los valores de SharedPreferences
            switchState1[0] = workoutPrefs.getBoolean("15min",false);
            // These defaults decide the result when nothing has been saved: "20min", "level1" and
            // "equip1" read true and the rest read false. The no-equipment list at 20 minutes and
            // level one is therefore shown. Each flag sits in a one-element array, and only index
            // 0 is ever read.
            boolean[] switchState2 = new boolean[]{workoutPrefs.getBoolean("20min",true)};
            boolean[] switchState3 = new boolean[]{workoutPrefs.getBoolean("25min",false)};
            boolean[] Swich1 = new boolean[]{workoutPrefs.getBoolean("level1",true)};
            boolean[] Swich2 = new boolean[]{workoutPrefs.getBoolean("level2",false)};
            boolean[] Swich3 = new boolean[]{workoutPrefs.getBoolean("level3",false)};
            boolean[] Swich4 = new boolean[]{workoutPrefs.getBoolean("equip1",true)};//S Equip.
            boolean[] Swich5 = new boolean[]{workoutPrefs.getBoolean("equip2",false)};
            boolean[] Swich6 = new boolean[]{workoutPrefs.getBoolean("equip3",false)};
            boolean[] Swich7 = new boolean[]{workoutPrefs.getBoolean("equip4",false)};
            boolean[] Swich8 = new boolean[]{workoutPrefs.getBoolean("equip5",false)};
            boolean[] Swich9 = new boolean[]{workoutPrefs.getBoolean("equip6",false)};
            boolean[] Swich10 = new boolean[]{workoutPrefs.getBoolean("equip7",false)};

             // Duration flags are tested in the order 15, 20, 25 minutes, and the first true one
             // wins. If "15min" and "20min" are both stored true, the 15-minute table applies.
             // Levels inside each table use the same first-true order. With no duration flag true,
             // programDescRes, levelRes, exerciseReps and exerciseRest all keep their previous
             // static values.
             if (switchState1[0]){
                // 15-minute table: easy 10 reps with 40 rest, medium 15 with 35, hard 20 with 30.
                // Each level step adds five repetitions and removes five of rest.
                programDescRes = R.string.Desc_PorMusculo_15;
                 if(Swich1[0]){
                      levelRes = R.string.levelFacil;
                      exerciseReps = "10";
                      exerciseRest = "40";
                 }else if (Swich2[0]){
                      levelRes = R.string.levelMedio;
                      exerciseReps = "15";
                      exerciseRest = "35";
                 }else if (Swich3[0]){
                      levelRes = R.string.levelDificil;
                      exerciseReps = "20";
                      exerciseRest = "30";
                 }
            } else if(switchState2[0]){
                // 20-minute table: easy 15/50, medium 20/45, hard 25/40. With every default in
                // place the rows show "15" and the info dialog shows rest "50".
                programDescRes = R.string.Desc_PorMusculo_20;
                 if(Swich1[0]){
                    levelRes = R.string.levelFacil;
                    exerciseReps = "15";
                    exerciseRest = "50";
                }else if (Swich2[0]){
                     levelRes = R.string.levelMedio;
                     exerciseReps = "20";
                     exerciseRest = "45";
                 }else if (Swich3[0]){
                     levelRes = R.string.levelDificil;
                     exerciseReps = "25";
                     exerciseRest = "40";
                 }
            } else if (switchState3[0]){
                // 25-minute table: easy 15/65, medium 20/60, hard 25/55. The reps match the
                // 20-minute table, and only the rest is fifteen longer at each level.
                programDescRes = R.string.Desc_PorMusculo_25;
                 if(Swich1[0]){
                     levelRes = R.string.levelFacil;
                     exerciseReps = "15";
                     exerciseRest = "65";
                 }else if (Swich2[0]){
                     levelRes = R.string.levelMedio;
                     exerciseReps = "20";
                     exerciseRest = "60";
                 }else if (Swich3[0]){
                     levelRes = R.string.levelDificil;
                     exerciseReps = "25";
                     exerciseRest = "55";
                 }
            }

        // Title and image stay the same whichever flags are set.
        programImageRes = R.drawable.efective_07;
        programTitleRes = R.string.efective_07;

        ImageView imageView = findViewById(R.id.image);

        imageView.setImageResource(programImageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(programTitleRes);

         // setText(int) looks the id up as a string resource, so the value left in programDescRes
         // must name an existing string.
         TextView desc = findViewById(R.id.desc);
        desc.setText(programDescRes);

         // Same rule for levelRes. Its only possible values come from the three level branches or
         // the earlier static value.
         TextView level = findViewById(R.id.level);
        level.setText(levelRes);

//EQUIPAMIENTO

         if (Swich4[0]) {
             // Equipment flags are tested from equip1 to equip7, and the first true one selects
             // all fifteen slots. Later true flags are ignored. With none true, every title,
             // description, image and video slot keeps its previous static value, which is null on
             // first use in the process.
             coachName = getResources().getString(R.string.sinEquipo);

             // Slots 1 to 4 hold four exercises, and slots 5 to 15 repeat them in the same order.
             // Slot n therefore matches slot ((n - 1) mod 4) + 1. For example, slot 10 gives (9
             // mod 4) + 1 = 2, and slot 15 ends on the third exercise.
             exerciseTitle1 = getResources().getString(R.string.z78);
             exerciseDesc1 = getResources().getString(R.string.Desc_z78);
             exerciseGif1 = exerciseImage78;
             exerciseVideo1 = video78;

             exerciseTitle2 = getResources().getString(R.string.z55);
             exerciseDesc2 = getResources().getString(R.string.Desc_z55);
             exerciseGif2 = exerciseImage55;
             exerciseVideo2 = video55;

             exerciseTitle3 = getResources().getString(R.string.z88);
             exerciseDesc3 = getResources().getString(R.string.Desc_z88);
             exerciseGif3 = exerciseImage88;
             exerciseVideo3 = video88;

             exerciseTitle4 = getResources().getString(R.string.z01);
             exerciseDesc4 = getResources().getString(R.string.Desc_z01);
             exerciseGif4 = exerciseImage01;
             exerciseVideo4 = video01;

             // Start of the repeat cycle: from here on, each group of four assignments copies
             // slots 1 to 4 exactly, including the Desc_ resources.
             exerciseTitle5 = getResources().getString(R.string.z78);
             exerciseDesc5 = getResources().getString(R.string.Desc_z78);
             exerciseGif5 = exerciseImage78;
             exerciseVideo5 = video78;

             exerciseTitle6 = getResources().getString(R.string.z55);
             exerciseDesc6 = getResources().getString(R.string.Desc_z55);
             exerciseGif6 = exerciseImage55;
             exerciseVideo6 = video55;

             exerciseTitle7 = getResources().getString(R.string.z88);
             exerciseDesc7 = getResources().getString(R.string.Desc_z88);
             exerciseGif7 = exerciseImage88;
             exerciseVideo7 = video88;

             exerciseTitle8 = getResources().getString(R.string.z01);
             exerciseDesc8 = getResources().getString(R.string.Desc_z01);
             exerciseGif8 = exerciseImage01;
             exerciseVideo8 = video01;

             exerciseTitle9 = getResources().getString(R.string.z78);
             exerciseDesc9 = getResources().getString(R.string.Desc_z78);
             exerciseGif9 = exerciseImage78;
             exerciseVideo9 = video78;

             exerciseTitle10 = getResources().getString(R.string.z55);
             exerciseDesc10 = getResources().getString(R.string.Desc_z55);
             exerciseGif10 = exerciseImage55;
             exerciseVideo10 = video55;

             exerciseTitle11 = getResources().getString(R.string.z88);
             exerciseDesc11 = getResources().getString(R.string.Desc_z88);
             exerciseGif11 = exerciseImage88;
             exerciseVideo11 = video88;

             exerciseTitle12 = getResources().getString(R.string.z01);
             exerciseDesc12 = getResources().getString(R.string.Desc_z01);
             exerciseGif12 = exerciseImage01;
             exerciseVideo12 = video01;

             exerciseTitle13 = getResources().getString(R.string.z78);
             exerciseDesc13 = getResources().getString(R.string.Desc_z78);
             exerciseGif13 = exerciseImage78;
             exerciseVideo13 = video78;

             exerciseTitle14 = getResources().getString(R.string.z55);
             exerciseDesc14 = getResources().getString(R.string.Desc_z55);
             exerciseGif14 = exerciseImage55;
             exerciseVideo14 = video55;

             exerciseTitle15 = getResources().getString(R.string.z88);
             exerciseDesc15 = getResources().getString(R.string.Desc_z88);
             exerciseGif15 = exerciseImage88;
             exerciseVideo15 = video88;

         } else if (Swich5[0]) {
             // Band branch with fifteen distinct exercises. Here and in every later branch, the
             // description slot gets the same string resource as the title.
             coachName = getResources().getString(R.string.bandas);

             exerciseTitle1 = getResources().getString(R.string.bandas_02);
             exerciseDesc1 = getResources().getString(R.string.bandas_02);
             exerciseGif1 = resistanceBandImage02;
             exerciseVideo1 = resistanceBandVideo02;

             exerciseTitle2 = getResources().getString(R.string.bandas_03);
             exerciseDesc2 = getResources().getString(R.string.bandas_03);
             exerciseGif2 = resistanceBandImage03;
             exerciseVideo2 = resistanceBandVideo03;

             exerciseTitle3 = getResources().getString(R.string.bandas_04);
             exerciseDesc3 = getResources().getString(R.string.bandas_04);
             exerciseGif3 = resistanceBandImage04;
             exerciseVideo3 = resistanceBandVideo04;

             exerciseTitle4 = getResources().getString(R.string.bandas_16);
             exerciseDesc4 = getResources().getString(R.string.bandas_16);
             exerciseGif4 = resistanceBandImage16;
             exerciseVideo4 = resistanceBandVideo16;

             exerciseTitle5 = getResources().getString(R.string.bandas_20);
             exerciseDesc5 = getResources().getString(R.string.bandas_20);
             exerciseGif5 = resistanceBandImage20;
             exerciseVideo5 = resistanceBandVideo20;

             exerciseTitle6 = getResources().getString(R.string.bandas_21);
             exerciseDesc6 = getResources().getString(R.string.bandas_21);
             exerciseGif6 = resistanceBandImage21;
             exerciseVideo6 = resistanceBandVideo21;

             exerciseTitle7 = getResources().getString(R.string.bandas_22);
             exerciseDesc7 = getResources().getString(R.string.bandas_22);
             exerciseGif7 = resistanceBandImage22;
             exerciseVideo7 = resistanceBandVideo22;

             exerciseTitle8 = getResources().getString(R.string.bandas_25);
             exerciseDesc8 = getResources().getString(R.string.bandas_25);
             exerciseGif8 = resistanceBandImage25;
             exerciseVideo8 = resistanceBandVideo25;

             exerciseTitle9 = getResources().getString(R.string.bandas_07);
             exerciseDesc9 = getResources().getString(R.string.bandas_07);
             exerciseGif9 = resistanceBandImage07;
             exerciseVideo9 = resistanceBandVideo07;

             exerciseTitle10 = getResources().getString(R.string.bandas_08);
             exerciseDesc10 = getResources().getString(R.string.bandas_08);
             exerciseGif10 = resistanceBandImage08;
             exerciseVideo10 = resistanceBandVideo08;

             exerciseTitle11 = getResources().getString(R.string.bandas_12);
             exerciseDesc11 = getResources().getString(R.string.bandas_12);
             exerciseGif11 = resistanceBandImage12;
             exerciseVideo11 = resistanceBandVideo12;

             exerciseTitle12 = getResources().getString(R.string.bandas_13);
             exerciseDesc12 = getResources().getString(R.string.bandas_13);
             exerciseGif12 = resistanceBandImage13;
             exerciseVideo12 = resistanceBandVideo13;

             exerciseTitle13 = getResources().getString(R.string.bandas_14);
             exerciseDesc13 = getResources().getString(R.string.bandas_14);
             exerciseGif13 = resistanceBandImage14;
             exerciseVideo13 = resistanceBandVideo14;

             exerciseTitle14 = getResources().getString(R.string.bandas_28);
             exerciseDesc14 = getResources().getString(R.string.bandas_28);
             exerciseGif14 = resistanceBandImage28;
             exerciseVideo14 = resistanceBandVideo28;

             exerciseTitle15 = getResources().getString(R.string.bandas_31);
             exerciseDesc15 = getResources().getString(R.string.bandas_31);
             exerciseGif15 = resistanceBandImage31;
             exerciseVideo15 = resistanceBandVideo31;

         } else if (Swich6[0]) {
             // Same four-slot cycle as the no-equipment branch: trx_01 to trx_04 repeat, so slot
             // 15 holds trx_03.
             coachName = getResources().getString(R.string.trx);

             exerciseTitle1 = getResources().getString(R.string.trx_01);
             exerciseDesc1 = getResources().getString(R.string.trx_01);
             exerciseGif1 = trxImage01;
             exerciseVideo1 = trxVideo01;

             exerciseTitle2 = getResources().getString(R.string.trx_02);
             exerciseDesc2 = getResources().getString(R.string.trx_02);
             exerciseGif2 = trxImage02;
             exerciseVideo2 = trxVideo02;

             exerciseTitle3 = getResources().getString(R.string.trx_03);
             exerciseDesc3 = getResources().getString(R.string.trx_03);
             exerciseGif3 = trxImage03;
             exerciseVideo3 = trxVideo03;

             exerciseTitle4 = getResources().getString(R.string.trx_04);
             exerciseDesc4 = getResources().getString(R.string.trx_04);
             exerciseGif4 = trxImage04;
             exerciseVideo4 = trxVideo04;

             exerciseTitle5 = getResources().getString(R.string.trx_01);
             exerciseDesc5 = getResources().getString(R.string.trx_01);
             exerciseGif5 = trxImage01;
             exerciseVideo5 = trxVideo01;

             exerciseTitle6 = getResources().getString(R.string.trx_02);
             exerciseDesc6 = getResources().getString(R.string.trx_02);
             exerciseGif6 = trxImage02;
             exerciseVideo6 = trxVideo02;

             exerciseTitle7 = getResources().getString(R.string.trx_03);
             exerciseDesc7 = getResources().getString(R.string.trx_03);
             exerciseGif7 = trxImage03;
             exerciseVideo7 = trxVideo03;

             exerciseTitle8 = getResources().getString(R.string.trx_04);
             exerciseDesc8 = getResources().getString(R.string.trx_04);
             exerciseGif8 = trxImage04;
             exerciseVideo8 = trxVideo04;

             exerciseTitle9 = getResources().getString(R.string.trx_01);
             exerciseDesc9 = getResources().getString(R.string.trx_01);
             exerciseGif9 = trxImage01;
             exerciseVideo9 = trxVideo01;

             exerciseTitle10 = getResources().getString(R.string.trx_02);
             exerciseDesc10 = getResources().getString(R.string.trx_02);
             exerciseGif10 = trxImage02;
             exerciseVideo10 = trxVideo02;

             exerciseTitle11 = getResources().getString(R.string.trx_03);
             exerciseDesc11 = getResources().getString(R.string.trx_03);
             exerciseGif11 = trxImage03;
             exerciseVideo11 = trxVideo03;

             exerciseTitle12 = getResources().getString(R.string.trx_04);
             exerciseDesc12 = getResources().getString(R.string.trx_04);
             exerciseGif12 = trxImage04;
             exerciseVideo12 = trxVideo04;

             exerciseTitle13 = getResources().getString(R.string.trx_01);
             exerciseDesc13 = getResources().getString(R.string.trx_01);
             exerciseGif13 = trxImage01;
             exerciseVideo13 = trxVideo01;

             exerciseTitle14 = getResources().getString(R.string.trx_02);
             exerciseDesc14 = getResources().getString(R.string.trx_02);
             exerciseGif14 = trxImage02;
             exerciseVideo14 = trxVideo02;

             exerciseTitle15 = getResources().getString(R.string.trx_03);
             exerciseDesc15 = getResources().getString(R.string.trx_03);
             exerciseGif15 = trxImage03;
             exerciseVideo15 = trxVideo03;

         }else if (Swich7[0]) {
             // Slots 1 to 7 are distinct medicine-ball exercises. The rest of this branch borrows
             // exercises from the no-equipment constants.
             coachName = getResources().getString(R.string.medBall);

             exerciseTitle1 = getResources().getString(R.string.mbalon_47);
             exerciseDesc1 = getResources().getString(R.string.mbalon_47);
             exerciseGif1 = medicineBallImage47;
             exerciseVideo1 = medicineBallVideo47;

             exerciseTitle2 = getResources().getString(R.string.mbalon_48);
             exerciseDesc2 = getResources().getString(R.string.mbalon_48);
             exerciseGif2 = medicineBallImage48;
             exerciseVideo2 = medicineBallVideo48;

             exerciseTitle3 = getResources().getString(R.string.mbalon_08);
             exerciseDesc3 = getResources().getString(R.string.mbalon_08);
             exerciseGif3 = medicineBallImage08;
             exerciseVideo3 = medicineBallVideo08;

             exerciseTitle4 = getResources().getString(R.string.mbalon_13);
             exerciseDesc4 = getResources().getString(R.string.mbalon_13);
             exerciseGif4 = medicineBallImage13;
             exerciseVideo4 = medicineBallVideo13;

             exerciseTitle5 = getResources().getString(R.string.mbalon_43);
             exerciseDesc5 = getResources().getString(R.string.mbalon_43);
             exerciseGif5 = medicineBallImage43;
             exerciseVideo5 = medicineBallVideo43;

             exerciseTitle6 = getResources().getString(R.string.mbalon_21);
             exerciseDesc6 = getResources().getString(R.string.mbalon_21);
             exerciseGif6 = medicineBallImage21;
             exerciseVideo6 = medicineBallVideo21;

             exerciseTitle7 = getResources().getString(R.string.mbalon_63);
             exerciseDesc7 = getResources().getString(R.string.mbalon_63);
             exerciseGif7 = medicineBallImage63;
             exerciseVideo7 = medicineBallVideo63;

             // Slots 8 to 15 alternate between two no-equipment exercises. Even slots get the z78
             // entries and odd slots get the z55 entries, so slot 15 holds z55.
             exerciseTitle8 = getResources().getString(R.string.z78);
             exerciseDesc8 = getResources().getString(R.string.z78);
             exerciseGif8 = exerciseImage78;
             exerciseVideo8 = video78;

             exerciseTitle9 = getResources().getString(R.string.z55);
             exerciseDesc9 = getResources().getString(R.string.z55);
             exerciseGif9 = exerciseImage55;
             exerciseVideo9 = video55;

             exerciseTitle10 = getResources().getString(R.string.z78);
             exerciseDesc10 = getResources().getString(R.string.z78);
             exerciseGif10 = exerciseImage78;
             exerciseVideo10 = video78;

             exerciseTitle11 = getResources().getString(R.string.z55);
             exerciseDesc11 = getResources().getString(R.string.z55);
             exerciseGif11 = exerciseImage55;
             exerciseVideo11 = video55;

             exerciseTitle12 = getResources().getString(R.string.z78);
             exerciseDesc12 = getResources().getString(R.string.z78);
             exerciseGif12 = exerciseImage78;
             exerciseVideo12 = video78;

             exerciseTitle13 = getResources().getString(R.string.z55);
             exerciseDesc13 = getResources().getString(R.string.z55);
             exerciseGif13 = exerciseImage55;
             exerciseVideo13 = video55;

             exerciseTitle14 = getResources().getString(R.string.z78);
             exerciseDesc14 = getResources().getString(R.string.z78);
             exerciseGif14 = exerciseImage78;
             exerciseVideo14 = video78;

             exerciseTitle15 = getResources().getString(R.string.z55);
             exerciseDesc15 = getResources().getString(R.string.z55);
             exerciseGif15 = exerciseImage55;
             exerciseVideo15 = video55;

         }else if (Swich8[0]) {
             // Eight distinct kettlebell exercises in slots 1 to 8. For n from 9 to 15, slot n
             // repeats slot n - 8, so slot 15 equals slot 7.
             coachName = getResources().getString(R.string.kettbell);

             exerciseTitle1 = getResources().getString(R.string.kett_08);
             exerciseDesc1 = getResources().getString(R.string.kett_08);
             exerciseGif1 = kettlebellImage08;
             exerciseVideo1 = kettlebellVideo08;

             exerciseTitle2 = getResources().getString(R.string.kett_16);
             exerciseDesc2 = getResources().getString(R.string.kett_16);
             exerciseGif2 = kettlebellImage16;
             exerciseVideo2 = kettlebellVideo16;

             exerciseTitle3 = getResources().getString(R.string.kett_26);
             exerciseDesc3 = getResources().getString(R.string.kett_26);
             exerciseGif3 = kettlebellImage26;
             exerciseVideo3 = kettlebellVideo26;

             exerciseTitle4 = getResources().getString(R.string.kett_29);
             exerciseDesc4 = getResources().getString(R.string.kett_29);
             exerciseGif4 = kettlebellImage29;
             exerciseVideo4 = kettlebellVideo29;

             exerciseTitle5 = getResources().getString(R.string.kett_48);
             exerciseDesc5 = getResources().getString(R.string.kett_48);
             exerciseGif5 = kettlebellImage48;
             exerciseVideo5 = kettlebellVideo48;

             exerciseTitle6 = getResources().getString(R.string.kett_49);
             exerciseDesc6 = getResources().getString(R.string.kett_49);
             exerciseGif6 = kettlebellImage49;
             exerciseVideo6 = kettlebellVideo49;

             exerciseTitle7 = getResources().getString(R.string.kett_55);
             exerciseDesc7 = getResources().getString(R.string.kett_55);
             exerciseGif7 = kettlebellImage55;
             exerciseVideo7 = kettlebellVideo55;

             exerciseTitle8 = getResources().getString(R.string.kett_60);
             exerciseDesc8 = getResources().getString(R.string.kett_60);
             exerciseGif8 = kettlebellImage60;
             exerciseVideo8 = kettlebellVideo60;

             exerciseTitle9 = getResources().getString(R.string.kett_08);
             exerciseDesc9 = getResources().getString(R.string.kett_08);
             exerciseGif9 = kettlebellImage08;
             exerciseVideo9 = kettlebellVideo08;

             exerciseTitle10 = getResources().getString(R.string.kett_16);
             exerciseDesc10 = getResources().getString(R.string.kett_16);
             exerciseGif10 = kettlebellImage16;
             exerciseVideo10 = kettlebellVideo16;

             exerciseTitle11 = getResources().getString(R.string.kett_26);
             exerciseDesc11 = getResources().getString(R.string.kett_26);
             exerciseGif11 = kettlebellImage26;
             exerciseVideo11 = kettlebellVideo26;

             exerciseTitle12 = getResources().getString(R.string.kett_29);
             exerciseDesc12 = getResources().getString(R.string.kett_29);
             exerciseGif12 = kettlebellImage29;
             exerciseVideo12 = kettlebellVideo29;

             exerciseTitle13 = getResources().getString(R.string.kett_48);
             exerciseDesc13 = getResources().getString(R.string.kett_48);
             exerciseGif13 = kettlebellImage48;
             exerciseVideo13 = kettlebellVideo48;

             exerciseTitle14 = getResources().getString(R.string.kett_49);
             exerciseDesc14 = getResources().getString(R.string.kett_49);
             exerciseGif14 = kettlebellImage49;
             exerciseVideo14 = kettlebellVideo49;

             exerciseTitle15 = getResources().getString(R.string.kett_55);
             exerciseDesc15 = getResources().getString(R.string.kett_55);
             exerciseGif15 = kettlebellImage55;
             exerciseVideo15 = kettlebellVideo55;

         }else if (Swich9[0]) {
             // Six distinct exercises. Slots 7 and 8 repeat slots 3 and 1, and slots 9 to 15
             // repeat slots 2 to 8 in order, so slot 15 is swiss_01 again.
             coachName = getResources().getString(R.string.swisBall);

             exerciseTitle1 = getResources().getString(R.string.swiss_01);
             exerciseDesc1 = getResources().getString(R.string.swiss_01);
             exerciseGif1 = swissBallImage01;
             exerciseVideo1 = swissBallVideo01;

             exerciseTitle2 = getResources().getString(R.string.swiss_10);
             exerciseDesc2 = getResources().getString(R.string.swiss_10);
             exerciseGif2 = swissBallImage10;
             exerciseVideo2 = swissBallVideo10;

             exerciseTitle3 = getResources().getString(R.string.swiss_15);
             exerciseDesc3 = getResources().getString(R.string.swiss_15);
             exerciseGif3 = swissBallImage15;
             exerciseVideo3 = swissBallVideo15;

             exerciseTitle4 = getResources().getString(R.string.swiss_22);
             exerciseDesc4 = getResources().getString(R.string.swiss_22);
             exerciseGif4 = swissBallImage22;
             exerciseVideo4 = swissBallVideo22;

             exerciseTitle5 = getResources().getString(R.string.swiss_51);
             exerciseDesc5 = getResources().getString(R.string.swiss_51);
             exerciseGif5 = swissBallImage51;
             exerciseVideo5 = swissBallVideo51;

             exerciseTitle6 = getResources().getString(R.string.swiss_30);
             exerciseDesc6 = getResources().getString(R.string.swiss_30);
             exerciseGif6 = swissBallImage30;
             exerciseVideo6 = swissBallVideo30;

             exerciseTitle7 = getResources().getString(R.string.swiss_15);
             exerciseDesc7 = getResources().getString(R.string.swiss_15);
             exerciseGif7 = swissBallImage15;
             exerciseVideo7 = swissBallVideo15;

             exerciseTitle8 = getResources().getString(R.string.swiss_01);
             exerciseDesc8 = getResources().getString(R.string.swiss_01);
             exerciseGif8 = swissBallImage01;
             exerciseVideo8 = swissBallVideo01;

             exerciseTitle9 = getResources().getString(R.string.swiss_10);
             exerciseDesc9 = getResources().getString(R.string.swiss_10);
             exerciseGif9 = swissBallImage10;
             exerciseVideo9 = swissBallVideo10;

             exerciseTitle10 = getResources().getString(R.string.swiss_15);
             exerciseDesc10 = getResources().getString(R.string.swiss_15);
             exerciseGif10 = swissBallImage15;
             exerciseVideo10 = swissBallVideo15;

             exerciseTitle11 = getResources().getString(R.string.swiss_22);
             exerciseDesc11 = getResources().getString(R.string.swiss_22);
             exerciseGif11 = swissBallImage22;
             exerciseVideo11 = swissBallVideo22;

             exerciseTitle12 = getResources().getString(R.string.swiss_51);
             exerciseDesc12 = getResources().getString(R.string.swiss_51);
             exerciseGif12 = swissBallImage51;
             exerciseVideo12 = swissBallVideo51;

             exerciseTitle13 = getResources().getString(R.string.swiss_30);
             exerciseDesc13 = getResources().getString(R.string.swiss_30);
             exerciseGif13 = swissBallImage30;
             exerciseVideo13 = swissBallVideo30;

             exerciseTitle14 = getResources().getString(R.string.swiss_15);
             exerciseDesc14 = getResources().getString(R.string.swiss_15);
             exerciseGif14 = swissBallImage15;
             exerciseVideo14 = swissBallVideo15;

             exerciseTitle15 = getResources().getString(R.string.swiss_01);
             exerciseDesc15 = getResources().getString(R.string.swiss_01);
             exerciseGif15 = swissBallImage01;
             exerciseVideo15 = swissBallVideo01;

         } else if (Swich10[0]) {
             // Eleven distinct exercises. bosu_30 appears in slots 1, 10 and 14, bosu_47 in slots
             // 2 and 13, and bosu_31 in slots 11 and 15.
             coachName = getResources().getString(R.string.bosu);

             exerciseTitle1 = getResources().getString(R.string.bosu_30);
             exerciseDesc1 = getResources().getString(R.string.bosu_30);
             exerciseGif1 = bosuImage30;
             exerciseVideo1 = bosuVideo30;

             exerciseTitle2 = getResources().getString(R.string.bosu_47);
             exerciseDesc2 = getResources().getString(R.string.bosu_47);
             exerciseGif2 = bosuImage47;
             exerciseVideo2 = bosuVideo47;

             exerciseTitle3 = getResources().getString(R.string.bosu_59);
             exerciseDesc3 = getResources().getString(R.string.bosu_59);
             exerciseGif3 = bosuImage59;
             exerciseVideo3 = bosuVideo59;

             exerciseTitle4 = getResources().getString(R.string.bosu_38);
             exerciseDesc4 = getResources().getString(R.string.bosu_38);
             exerciseGif4 = bosuImage38;
             exerciseVideo4 = bosuVideo38;

             exerciseTitle5 = getResources().getString(R.string.bosu_12);
             exerciseDesc5 = getResources().getString(R.string.bosu_12);
             exerciseGif5 = bosuImage12;
             exerciseVideo5 = bosuVideo12;

             exerciseTitle6 = getResources().getString(R.string.bosu_33);
             exerciseDesc6 = getResources().getString(R.string.bosu_33);
             exerciseGif6 = bosuImage33;
             exerciseVideo6 = bosuVideo33;

             exerciseTitle7 = getResources().getString(R.string.bosu_50);
             exerciseDesc7 = getResources().getString(R.string.bosu_50);
             exerciseGif7 = bosuImage50;
             exerciseVideo7 = bosuVideo50;

             exerciseTitle8 = getResources().getString(R.string.bosu_15);
             exerciseDesc8 = getResources().getString(R.string.bosu_15);
             exerciseGif8 = bosuImage15;
             exerciseVideo8 = bosuVideo15;

             exerciseTitle9 = getResources().getString(R.string.bosu_13);
             exerciseDesc9 = getResources().getString(R.string.bosu_13);
             exerciseGif9 = bosuImage13;
             exerciseVideo9 = bosuVideo13;

             exerciseTitle10 = getResources().getString(R.string.bosu_30);
             exerciseDesc10 = getResources().getString(R.string.bosu_30);
             exerciseGif10 = bosuImage30;
             exerciseVideo10 = bosuVideo30;

             exerciseTitle11 = getResources().getString(R.string.bosu_31);
             exerciseDesc11 = getResources().getString(R.string.bosu_31);
             exerciseGif11 = bosuImage31;
             exerciseVideo11 = bosuVideo31;

             exerciseTitle12 = getResources().getString(R.string.bosu_01);
             exerciseDesc12 = getResources().getString(R.string.bosu_01);
             exerciseGif12 = bosuImage01;
             exerciseVideo12 = bosuVideo01;

             exerciseTitle13 = getResources().getString(R.string.bosu_47);
             exerciseDesc13 = getResources().getString(R.string.bosu_47);
             exerciseGif13 = bosuImage47;
             exerciseVideo13 = bosuVideo47;

             exerciseTitle14 = getResources().getString(R.string.bosu_30);
             exerciseDesc14 = getResources().getString(R.string.bosu_30);
             exerciseGif14 = bosuImage30;
             exerciseVideo14 = bosuVideo30;

             exerciseTitle15 = getResources().getString(R.string.bosu_31);
             exerciseDesc15 = getResources().getString(R.string.bosu_31);
             exerciseGif15 = bosuImage31;
             exerciseVideo15 = bosuVideo31;
         }

         // Copies the titles into the row views once. Later changes to the static fields do not
         // refresh these views, whereas the click listeners read the fields at tap time.
         TextView text_01 = findViewById(R.id.text01);
        text_01.setText(exerciseTitle1);

         TextView text_02 = findViewById(R.id.text02);
        text_02.setText(exerciseTitle2);

         TextView text_03 = findViewById(R.id.text03);
        text_03.setText(exerciseTitle3);

         TextView text_04 = findViewById(R.id.text04);
        text_04.setText(exerciseTitle4);

         TextView text_05 = findViewById(R.id.text05);
        text_05.setText(exerciseTitle5);

         TextView text_06 = findViewById(R.id.text06);
        text_06.setText(exerciseTitle6);

         TextView text_07 = findViewById(R.id.text07);
        text_07.setText(exerciseTitle7);

         TextView text_08 = findViewById(R.id.text08);
        text_08.setText(exerciseTitle8);

         TextView text_09 = findViewById(R.id.text09);
        text_09.setText(exerciseTitle9);

         TextView text_10 = findViewById(R.id.text10);
        text_10.setText(exerciseTitle10);

         TextView text_11 = findViewById(R.id.text11);
        text_11.setText(exerciseTitle11);

         TextView text_12 = findViewById(R.id.text12);
        text_12.setText(exerciseTitle12);

         TextView text_13 = findViewById(R.id.text13);
        text_13.setText(exerciseTitle13);

         TextView text_14 = findViewById(R.id.text14);
        text_14.setText(exerciseTitle14);

         TextView text_15 = findViewById(R.id.text15);
        text_15.setText(exerciseTitle15);

// GIFS

         GifImageView gifImageView1 = findViewById(R.id.gif01);
        // Glide.with(this) binds each load to this activity's lifecycle, so pending requests end
        // with the activity. The model is whatever string the selected branch stored for that
        // slot.
        Glide.with(this)
                .load(exerciseGif1)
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

//REPS O SERIES SEGUN RUTINA

        TextView tittle01 = findViewById(R.id.reps01);
        // All fifteen rows show the same repetition count, because the level decides it, not the
        // exercise. For example, every row reads "20" at 20 minutes and level two.
        tittle01.setText(exerciseReps);

        TextView tittle02 = findViewById(R.id.reps02);
        tittle02.setText(exerciseReps);

        TextView tittle03 = findViewById(R.id.reps03);
        tittle03.setText(exerciseReps);

        TextView tittle04 = findViewById(R.id.reps04);
        tittle04.setText(exerciseReps);

        TextView tittle05 = findViewById(R.id.reps05);
        tittle05.setText(exerciseReps);

        TextView tittle06 = findViewById(R.id.reps06);
        tittle06.setText(exerciseReps);

        TextView tittle07 = findViewById(R.id.reps07);
        tittle07.setText(exerciseReps);

        TextView tittle08 = findViewById(R.id.reps08);
        tittle08.setText(exerciseReps);

        TextView tittle09 = findViewById(R.id.reps09);
        tittle09.setText(exerciseReps);

        TextView tittle10 = findViewById(R.id.reps10);
        tittle10.setText(exerciseReps);

        TextView tittle11 = findViewById(R.id.reps11);
        tittle11.setText(exerciseReps);

        TextView tittle12 = findViewById(R.id.reps12);
        tittle12.setText(exerciseReps);

        TextView tittle13 = findViewById(R.id.reps13);
        tittle13.setText(exerciseReps);

        TextView tittle14 = findViewById(R.id.reps14);
        tittle14.setText(exerciseReps);

        TextView tittle15 = findViewById(R.id.reps15);
        tittle15.setText(exerciseReps);

//CLICK LAYOUTS

       LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);

        // Each row opens DetailActCls with four extras under the literal keys "titulo", "desc",
        // "gif" and "video". The keys are repeated in all fifteen listeners, so a rename must be
        // made in each one.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity is not finished here, so it stays beneath the detail screen with
                // its checkbox state intact.
                Intent intent = new Intent(Act07EfReps.this, DetailActCls.class);

                // Reads the static slot when the tap happens, so the extras reflect the current
                // field values rather than the ones at registration.
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);

        // Rows 2 to 15 repeat the row 1 listener with their own slot index. The layout id, the
        // four fields and the row number must stay in step.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Act07EfReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);

                startActivity(intent);
            }
        });

        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Act07EfReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);

                startActivity(intent);
            }
        });

        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Act07EfReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);

                startActivity(intent);
            }
        });

        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Act07EfReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);

                startActivity(intent);
            }
        });

        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Act07EfReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);

                startActivity(intent);
            }
        });

        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Act07EfReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);

                startActivity(intent);
            }
        });

        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Act07EfReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);

                startActivity(intent);
            }
        });

        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Act07EfReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);

                startActivity(intent);
            }
        });

        LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Act07EfReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);

                startActivity(intent);
            }
        });

        LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Act07EfReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);

                startActivity(intent);
            }
        });

        LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Act07EfReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);

                startActivity(intent);
            }
        });

        LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Act07EfReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);

                startActivity(intent);
            }
        });

        LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Act07EfReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);

                startActivity(intent);
            }
        });

        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Act07EfReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);

                startActivity(intent);
            }
        });

// DIALOG INFO y MENU: ACTIVITIES

        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Close takes the same path as the system back key: finish this screen and open
        // MainActivity.
        buttonClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the MenuDialog constructor runs here; the new object is not kept.
                new MenuDialog(Act07EfReps.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // InfoDialog builds and shows its dialog inside its constructor, so creating the
                // object is enough. It reads the static program fields at the moment of the tap.
                new InfoDialog(Act07EfReps.this);
            }
        });

		// Passes the launching intent to onNewIntent right after setup. This class does not
		// override that method, so the call reaches the inherited implementation.
		onNewIntent(this.getIntent());

// CHECHBOX

            checkBox1 = findViewById(R.id.circle_check_box1);
            // All fifteen boxes are found before any listener is attached. That matters because
            // each listener calls onAllCheckBoxesChecked, which reads every box.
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

            // Configurar un OnCheckedChangeListener para cada CircleCheckBox
            checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                // Each change, check or uncheck, re-runs the full fifteen-box test. The dialog
                // opens on the change that completes the set, and unchecking then rechecking any
                // box opens another dialog.
                @Override
                public void onCheckedChanged (boolean isChecked) {
                    // Llama al método onAllCheckBoxesChecked cada vez que un CheckBox cambia su estado
                    onAllCheckBoxesChecked();
                }
            });

            // Boxes 2 to 15 use the same listener. The isChecked argument is ignored, and the
            // state is read back from the views instead.
            checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                    onAllCheckBoxesChecked();
                }
            });

            checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                    onAllCheckBoxesChecked();
                }
            });

            checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                    onAllCheckBoxesChecked();
                }
            });

            checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                    onAllCheckBoxesChecked();
                }
            });

            checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                    onAllCheckBoxesChecked();
                }
            });

            checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                    onAllCheckBoxesChecked();
                }
            });

            checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                    onAllCheckBoxesChecked();
                }
            });

        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Llama al método onAllCheckBoxesChecked cada vez que un CheckBox cambia su estado
                onAllCheckBoxesChecked();
            }
        });

        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllCheckBoxesChecked();
            }
        });

        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllCheckBoxesChecked();
            }
        });

        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllCheckBoxesChecked();
            }
        });

        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllCheckBoxesChecked();
            }
        });

        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllCheckBoxesChecked();
            }
        });

        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllCheckBoxesChecked();
            }
        });

    }

    /**
     * Declared after onCreate but assigned at its start. getAdSize and loadBannerAd both read it.
     */
    private FrameLayout adContainer;
    /**
     * Null until the posted loadBannerAd runs. The lifecycle methods check for null before
     * touching it for that reason.
     */
    private com.google.android.gms.ads.AdView adView;

    /**
     * Turns the container width into density-independent pixels for the adaptive banner. For
     * example, a 1080-pixel container at density 2.75 gives 1080 / 2.75 = 392.7, which the cast
     * truncates to 392.
     */
    private AdSize getAdSize() {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // Display metrics supply both the density and the fallback width in pixels.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Width is 0 when the container has not been measured or is GONE, as happens when a
        // subscription flag hid it.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // The full display width in pixels becomes the fallback, so the requested banner then
            // spans the screen.
            adWidthPixels = outMetrics.widthPixels;
        }

        // The int cast truncates toward zero instead of rounding, so the requested width never
        // exceeds the measured space.
        int adWidth = (int) (adWidthPixels / density);

        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Every subscription check opens this same private file. Android caches SharedPreferences per
     * name within a process, so the repeated calls reuse one instance.
     */
    private SharedPreferences getPrefs() {
        return this.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Comprobar una bandera específica desde otra clase
    public boolean isPrefFlagSet(String subsKey) {
        // Returns false for an absent key, so an unset subscription counts as inactive.
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(subsKey, false);
    }

    /**
     * Same lookup as isPrefFlagSet, against the same file with the same false default.
     */
    public boolean isOtherPrefFlagSet(String subsKey) {
        SharedPreferences prefs2 = getPrefs();
        return prefs2.getBoolean(subsKey, false);
    }

    /**
     * Load a banner ad.
     */
    private void loadBannerAd() {
        // Step 1 - Create an AdView and set the ad unit ID on it.
        adView = new com.google.android.gms.ads.AdView(this);
        // The unit id is set on an AdView built in code, before the view is attached and before
        // any load is requested.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clears the container first, so a repeated call leaves only one AdView inside it.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Sizing and the request happen in a separate step after the view is attached.
        loadBanner();
    }

    private void loadBanner() {
        // Create an ad request.
        AdSize adSize = getAdSize();
        // The adaptive size is applied before loadAd. It is computed from the container width at
        // this moment, so a later resize does not change it.
        adView.setAdSize(adSize);
        // A plain request with no extra targeting.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    @Override
    public void onPause() {
        // The null check covers a pause that happens before the posted load has created the view.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The activity resumes first, and then the ad, which mirrors the order in onPause.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the AdView before the activity's own teardown, and only if the posted load ever
        // ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed (){
        // Finishes this screen and then launches MainActivity as a new activity, so leaving the
        // checklist always discards its checkbox state. onDestroy then destroys the ad view.
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Unchecks all fifteen boxes; the completion dialog's repeat button calls it. Even if
     * setChecked notifies the listeners, onAllCheckBoxesChecked then finds box 1 unchecked and
     * opens no dialog.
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
     * Inner class so it can read the outer program fields. The constructor does all the work,
     * building and showing the dialog, and the caller keeps no reference to it.
     */
    public class InfoDialog {
        InfoDialog(Context context) {//informacion Act. Global Rutinas

            // The passed context is this activity, so the dialog attaches to its window.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own drawing show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_info);
            // Full width and content height, anchored to the bottom edge, with the DialogAnimation
            // style for entry and exit.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Program title and description match the header, taken from the same static resource
            // ids.
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(programTitleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(programDescRes);

            // The time field shows the repetition count, not seconds. The label set below is
            // switched to the reps hint to match.
            TextView exercisesTime = dialog.findViewById(R.id.textTimeEx);
            exercisesTime.setText(exerciseReps);

            // Rest string from the duration and level tables, for example "50" with all defaults.
            TextView restTime = dialog.findViewById(R.id.textTimeRest);
            restTime.setText(exerciseRest);

            // Equipment label. It keeps its previous static value, null on first use, if no
            // equipment flag matched.
            TextView coach = dialog.findViewById(R.id.textCoach);
            coach.setText(coachName);

            // Label and icon are both set to their repetition variants, because this screen counts
            // reps rather than timed intervals.
            TextView textReps = dialog.findViewById(R.id.tittle_time_reps);
            textReps.setText(R.string.hint_reps);

//TIEMPO POR EJERCICIO O REPETICIONES
            ImageView reps = dialog.findViewById(R.id.ImgCoach);
            reps.setImageResource(R.drawable.ic_coach_reps);

            // OK only dismisses. setCancelable(true) above also lets the back key close the
            // dialog.
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Shown only after every view has been filled, so the dialog never appears
            // half-populated.
            dialog.show();
        }
    }

    ////// Función para verificar si todos los CheckBoxes están marcados

    public void onAllCheckBoxesChecked() {
        // Verifica si todos los CheckBoxes están marcados
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked()
                && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() &&
                checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() &&
                checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked() ) {
            // Todos marcados: muestra el diálogo final

                    new FinalDialog(Act07EfReps.this);

        }
    }

    /**
     * Completion dialog opened by onAllCheckBoxesChecked once all fifteen boxes are checked. Its
     * constructor sets the outer confettiView and logoShape fields that showConfetti depends on,
     * so it must run before showConfetti.
     */
    public class FinalDialog {
        FinalDialog(Context context) {

            // Same window setup as InfoDialog: no title, transparent background, full width,
            // bottom gravity, shared animation style.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Shows the same title and description resources as the header and the info dialog.
            TextView textRutina = dialog.findViewById(R.id.tTittle);
            textRutina.setText(programTitleRes);

            TextView textDesc = dialog.findViewById(R.id.tDesc);
            textDesc.setText(programDescRes);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // Loads the breath animation from resources and starts it on the trophy image before
            // the dialog is shown.
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.breath);

            trofeo.startAnimation(anim);

            // Exit dismisses only. The boxes stay checked, so the next change re-tests them all.
            Button buttonS = dialog.findViewById(R.id.buttonSalir);
            buttonS.setOnClickListener(new View.OnClickListener() {

                @Override

                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Opens CoolDownAct without dismissing this dialog or finishing the activity, so both
            // are still present on return.
            Button buttonSt = dialog.findViewById(R.id.buttonStretching);
            buttonSt.setOnClickListener(new View.OnClickListener() {

                @Override

                public void onClick(View v) {
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });

            // Repeat button: clears the checklist and closes the dialog.
            Button buttonD = dialog.findViewById(R.id.DoItAgain);
            buttonD.setOnClickListener(new View.OnClickListener() {

                @Override

                public void onClick(View v) {
                    // Resets before dismissing, so the boxes are already clear when the dialog
                    // closes.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            // Shares the app link string from resources as plain text through the system chooser.
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Crear un intent para compartir texto
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    // Obtener el URL desde el archivo de strings
                    String appUrl = context.getResources().getString(R.string.url_App);

                    // Agregar el URL al intent de compartir
                    sendIntent.putExtra(Intent.EXTRA_TEXT, appUrl);
                    // The chooser gets the fixed title "Share with"; the activity is started from
                    // the dialog's context.
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });

            //CONFETTI - crear un objeto  KonfettiView en tu actividad o diálogo
            Drawable logoDrawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // Drawable shape built from the logo. It is stored in the outer field so showConfetti
            // can reuse it.
            logoShape = new Shape.DrawableShape(logoDrawable, true);
            // Looked up in the dialog's layout, because the view lives there, not in the
            // activity's. It is stored in the outer field for showConfetti and the tap listener.
            confettiView = dialog.findViewById(R.id.konfettiView);

            // Tap burst: up to 50 particles emitted over five seconds.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).max(50);
            // Built once and reused on every tap: angle 270 with a 90-degree spread, speed 1 to 5,
            // particles living 2000 ms. Emission comes from the top edge, relative position (0, 0)
            // to (1, 0), with thin rectangles and the logo as shapes.
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), logoShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Cuando se hace clic en la vista, generas más confeti
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap starts the same Party again, adding another burst alongside any
                    // still running.
                    confettiView.start(party);
                }
            });

            // Generar la lluvia de confeti al entrar al diálogo
            showConfetti();
            // The entry confetti starts just before show. It relies only on the view reference and
            // logo shape assigned a few lines above.
            dialog.show();
        }
    }

    //CONFETI
    public void showConfetti() {
        // Entry burst, larger than the tap burst: up to 100 particles over five seconds.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).max(100);
        // A 360-degree spread emits in every direction from points along the top edge, at speeds
        // from 0 to 15. The shapes are squares, circles and the logo from FinalDialog, and four
        // packed color ints are supplied. With no timeToLive set, the library default lifetime
        // applies.
        confettiView.start(new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, logoShape))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))

                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build());
    }

}
