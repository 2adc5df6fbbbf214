/*
 * Shows one fixed resistance-band workout as a checklist of fifteen exercises. The rep count and
 * rest time come from a duration flag and a skill-level flag stored in the "Workout" preferences.
 * onCreate fills public static fields with the workout's resources and each slot's exercise data,
 * then binds them to the layout. It also wires each row to an exercise detail screen and each
 * circle checkbox to checkAllChecked. When all fifteen boxes are checked, the inner FinalDialog
 * opens with confetti and offers to repeat, stretch or share; InfoDialog shows the same static
 * reps and rest values on request. A bottom banner ad is hidden when any subscription flag is set,
 * and the banner follows the activity's pause, resume and destroy calls.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent10;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Keeps its workout data in static fields and its widgets in instance fields, so the two inner
 * dialog classes can read both directly. Nothing on this screen works until onCreate has run: the
 * checkbox fields, adContainer and the statics are all assigned there.
 */
public class Act10WEqReps extends AppCompatActivity {

    /**
     * Both start null and are assigned only inside FinalDialog. showConfetti reads both, so it
     * must run only after a FinalDialog has set them.
     */
    KonfettiView konfettiView = null;
    Shape.DrawableShape drawableShape = null;

    /**
     * Opened in onCreate on the "Workout" preferences file; this class only reads the six flags
     * from it and never writes.
     */
    SharedPreferences prefworkouts;
    /**
     * Static resource ids, shared by every instance and overwritten on each onCreate. The inner
     * dialogs read workoutTitleRes and workoutDescRes from here rather than from views.
     */
    public static int workoutImageRes;
    public static int workoutTitleRes;
    public static int workoutDescRes;
    /**
     * Set only when a duration branch and a level branch in onCreate both match. Otherwise it
     * keeps whatever value it held before: its default, or the value from an earlier launch in the
     * same process.
     */
    public static int levelRes;
    public static int coachTextRes;

    /**
     * Slot n in the title, description, gif and video groups describes the nth exercise row.
     * onCreate fills all fifteen slots, and each row's click listener forwards that slot's four
     * values.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5;
    public static String exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10;
    public static String exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5;
    public static String exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10;
    public static String exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5;
    public static String exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10;
    public static String exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5;
    public static String exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10;
    public static String exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;



    /**
     * Kept as strings because they go straight into TextViews. repsText fills all fifteen rep
     * labels and the info dialog; restText appears only in the info dialog. Like levelRes, they
     * are set only by a matching preference branch.
     */
    public static String repsText;
    public static String restText;

    /**
     * One box per exercise row, bound in onCreate. checkAllChecked needs all fifteen to be checked
     * and resetChecks clears all fifteen, so neither may run before onCreate assigns them.
     */
    CircleCheckBox checkBox01, checkBox02, checkBox03, checkBox04, checkBox05, checkBox06, checkBox07, checkBox08, checkBox09, checkBox10;
    CircleCheckBox checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;

    /**
     * Holds the banner; its laid-out width sets the ad size, and its visibility is how subscribers
     * get no visible ad.
     */
    private FrameLayout adContainer;

    /**
     * Null until loadAd runs from the posted runnable. For that reason the lifecycle methods
     * null-check it before forwarding pause, resume and destroy.
     */
    private AdView adView;

    /**
     * The adaptive banner API takes a width in density-independent pixels, so the pixel width is
     * divided by the screen density. Example: with a container not yet laid out, on a screen 1080
     * pixels wide at density 2.625, 1080 / 2.625 = 411.43, which the cast turns into 411.
     */
    private AdSize getAdSize() {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // getMetrics fills outMetrics in place; density is the number of pixels per
        // density-independent pixel.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;

        // Measured in pixels, and zero while the container has not been measured.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The int cast truncates instead of rounding, so the requested width never exceeds the
        // measured space.
        int adWidth = (int) (adWidthPixels / density);

        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Setup runs in a fixed order: ad configuration, workout parameters from preferences, the
     * static exercise data, then views and listeners that read those statics. The header and rep
     * labels must be filled after the preference branch, because levelRes and repsText are
     * assigned only there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks this activity to portrait, whatever the device orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
        });

        // Requests from devices listed here receive test ads. The configuration applies to every
        // request made after this call, including the one built in loadAd.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Must be looked up before the visibility choice and the post below, because both use it.
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four flags in the "MyPrf2023_1" preferences hides the container. Every
        // flag defaults to false, so a missing key counts as no subscription.
        if (isPrefTrue(SubsActivity.PREF_SUB_MONTHLY)||isPrefTrue(SubsActivity.PREF_SUB_YEARLY)||isPrefTrue(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE) ) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                Act10WEqReps.this.loadAd();
            }
        });


        // The same file holds both the duration choice (15min, 20min, 25min) and the level choice
        // (level1 to level3).
        prefworkouts = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is read with a false default, so an absent key acts like an unselected option.
        boolean[] check15min = {prefworkouts.getBoolean("15min", false)};
        boolean[] check20min = {prefworkouts.getBoolean("20min", false)};
        boolean[] check25min = {prefworkouts.getBoolean("25min", false)};
        boolean[] checkhabillevel1 = {prefworkouts.getBoolean("level1", false)};
        boolean[] checkhabillevel2 = {prefworkouts.getBoolean("level2", false)};
        boolean[] checkhabillevel3 = {prefworkouts.getBoolean("level3", false)};

        //VALORES APLICADO A LA WORKOUT 15 MINUTOS
        if(check15min[0]){
            workoutDescRes = R.string.Desc_PorMusculo_15;
            //VALORES APLICADO A LA WORKOUT DEL NIVEL HABILIDAD
            if(checkhabillevel1[0]){
                levelRes = R.string.levelFacil;
                repsText = "10";
                restText= "40";

            }else if(checkhabillevel2[0]){
                levelRes = R.string.levelMedio;
                repsText = "15";
                restText= "35";

            }else if(checkhabillevel3[0]){
                levelRes = R.string.levelDificil;
                repsText = "20";
                restText= "30";
            }

        }else if(check20min[0]){
            workoutDescRes = R.string.Desc_PorMusculo_20;
            //VALORES APLICADO A LA WORKOUT DEL NIVEL HABILIDAD
            if(checkhabillevel1[0]){
                levelRes = R.string.levelFacil;
                repsText = "15";
                restText= "50";

            }else if(checkhabillevel2[0]){
                levelRes = R.string.levelMedio;
                repsText = "20";
                restText= "45";

            }else if(checkhabillevel3[0]){
                levelRes = R.string.levelDificil;
                repsText = "25";
                restText= "40";
            }

        }else if(check25min[0]){
            workoutDescRes = R.string.Desc_PorMusculo_25;
            //VALORES APLICADO A LA WORKOUT DEL NIVEL HABILIDAD
            if(checkhabillevel1[0]){
                levelRes = R.string.levelFacil;
                repsText = "15";
                restText= "65";

            }else if(checkhabillevel2[0]){
                levelRes = R.string.levelMedio;
                repsText = "20";
                restText= "60";

            }else if(checkhabillevel3[0]){
                levelRes = R.string.levelDificil;
                repsText = "25";
                restText= "55";
            }
        }

        // These three do not depend on the preferences, so this screen shows the same image, title
        // and coach text for every duration and level.
        workoutImageRes = R.drawable.bandas_10;
        workoutTitleRes = R.string.clases_10;
        coachTextRes = R.string.coach_workout;

        // The header views take their content from the statics just set; setText with an int
        // treats the value as a string resource id.
        ImageView imgWorkout = findViewById(R.id.image);
        imgWorkout.setImageResource(workoutImageRes);

        TextView tTitulo = findViewById(R.id.titulo);
        tTitulo.setText(workoutTitleRes);

        TextView tDesc = findViewById(R.id.desc);
        // Uses the description chosen by the duration branch, so it needs one of the three
        // duration flags to have matched now or on an earlier launch.
        tDesc.setText(workoutDescRes);

        TextView tNivel = findViewById(R.id.level);
        tNivel.setText(levelRes);


        // Each slot takes its title and description from the same string resource, and its gif and
        // video references from the ExerciseImages and StringConstants holders.
        exerciseTitle1 = getResources().getString(R.string.bandas_02);
        exerciseDesc1 = getResources().getString(R.string.bandas_02);
        exerciseGif1 = ExerciseImages.resistanceBandImage02;
        exerciseVideo1 = StringConstants.resistanceBandVideo02;

        exerciseTitle2 = getResources().getString(R.string.bandas_11);
        exerciseDesc2 = getResources().getString(R.string.bandas_11);
        exerciseGif2 = ExerciseImages.resistanceBandImage11;
        exerciseVideo2 = StringConstants.resistanceBandVideo11;

        exerciseTitle3 = getResources().getString(R.string.bandas_12);
        exerciseDesc3 = getResources().getString(R.string.bandas_12);
        exerciseGif3 = ExerciseImages.resistanceBandImage12;
        exerciseVideo3 = StringConstants.resistanceBandVideo12;

        exerciseTitle4 = getResources().getString(R.string.bandas_16);
        exerciseDesc4 = getResources().getString(R.string.bandas_16);
        exerciseGif4 = ExerciseImages.resistanceBandImage16;
        exerciseVideo4 = StringConstants.resistanceBandVideo16;

        exerciseTitle5 = getResources().getString(R.string.bandas_17);
        exerciseDesc5 = getResources().getString(R.string.bandas_17);
        exerciseGif5 = ExerciseImages.resistanceBandImage17;
        exerciseVideo5 = StringConstants.resistanceBandVideo17;

        exerciseTitle6 = getResources().getString(R.string.bandas_18);
        exerciseDesc6 = getResources().getString(R.string.bandas_18);
        exerciseGif6 = ExerciseImages.resistanceBandImage18;
        exerciseVideo6 = StringConstants.resistanceBandVideo18;

        exerciseTitle7 = getResources().getString(R.string.bandas_19);
        exerciseDesc7 = getResources().getString(R.string.bandas_19);
        exerciseGif7 = ExerciseImages.resistanceBandImage19;
        exerciseVideo7 = StringConstants.resistanceBandVideo19;

        exerciseTitle8 = getResources().getString(R.string.bandas_20);
        exerciseDesc8 = getResources().getString(R.string.bandas_20);
        exerciseGif8 = ExerciseImages.resistanceBandImage20;
        exerciseVideo8 = StringConstants.resistanceBandVideo20;

        exerciseTitle9 = getResources().getString(R.string.bandas_03);
        exerciseDesc9 = getResources().getString(R.string.bandas_03);
        exerciseGif9 = ExerciseImages.resistanceBandImage03;
        exerciseVideo9 = StringConstants.resistanceBandVideo03;

        exerciseTitle10 = getResources().getString(R.string.bandas_13);
        exerciseDesc10 = getResources().getString(R.string.bandas_13);
        exerciseGif10 = ExerciseImages.resistanceBandImage13;
        exerciseVideo10 = StringConstants.resistanceBandVideo13;

        exerciseTitle11 = getResources().getString(R.string.bandas_16);
        exerciseDesc11 = getResources().getString(R.string.bandas_16);
        exerciseGif11 = ExerciseImages.resistanceBandImage16;
        exerciseVideo11 = StringConstants.resistanceBandVideo16;

        exerciseTitle12 = getResources().getString(R.string.bandas_17);
        exerciseDesc12 = getResources().getString(R.string.bandas_17);
        exerciseGif12 = ExerciseImages.resistanceBandImage17;
        exerciseVideo12 = StringConstants.resistanceBandVideo17;

        exerciseTitle13 = getResources().getString(R.string.bandas_18);
        exerciseDesc13 = getResources().getString(R.string.bandas_18);
        exerciseGif13 = ExerciseImages.resistanceBandImage18;
        exerciseVideo13 = StringConstants.resistanceBandVideo18;

        exerciseTitle14 = getResources().getString(R.string.bandas_03);
        exerciseDesc14 = getResources().getString(R.string.bandas_03);
        exerciseGif14 = ExerciseImages.resistanceBandImage03;
        exerciseVideo14 = StringConstants.resistanceBandVideo03;

        exerciseTitle15 = getResources().getString(R.string.bandas_13);
        exerciseDesc15 = getResources().getString(R.string.bandas_13);
        exerciseGif15 = ExerciseImages.resistanceBandImage13;
        exerciseVideo15 = StringConstants.resistanceBandVideo13;

        // Rows are located by the fixed ids text01 to text15, and row n shows exerciseTitle n;
        // changing the number of rows means changing the ids, the slots and the checkbox set
        // together.
        TextView mTitle1 = findViewById(R.id.text01);
        mTitle1.setText(exerciseTitle1);

        TextView mTitle2 = findViewById(R.id.text02);
        mTitle2.setText(exerciseTitle2);

        TextView mTitle3 = findViewById(R.id.text03);
        mTitle3.setText(exerciseTitle3);

        TextView mTitle4 = findViewById(R.id.text04);
        mTitle4.setText(exerciseTitle4);

        TextView mTitle5 = findViewById(R.id.text05);
        mTitle5.setText(exerciseTitle5);

        TextView mTitle6 = findViewById(R.id.text06);
        mTitle6.setText(exerciseTitle6);

        TextView mTitle7 = findViewById(R.id.text07);
        mTitle7.setText(exerciseTitle7);

        TextView mTitle8 = findViewById(R.id.text08);
        mTitle8.setText(exerciseTitle8);

        TextView mTitle9 = findViewById(R.id.text09);
        mTitle9.setText(exerciseTitle9);

        TextView mTitle10 = findViewById(R.id.text10);
        mTitle10.setText(exerciseTitle10);

        TextView mTitle11 = findViewById(R.id.text11);
        mTitle11.setText(exerciseTitle11);

        TextView mTitle12 = findViewById(R.id.text12);
        mTitle12.setText(exerciseTitle12);

        TextView mTitle13 = findViewById(R.id.text13);
        mTitle13.setText(exerciseTitle13);

        TextView mTitle14 = findViewById(R.id.text14);
        mTitle14.setText(exerciseTitle14);

        TextView mTitle15 = findViewById(R.id.text15);
        mTitle15.setText(exerciseTitle15);


        // Glide loads each gif reference asynchronously and ties the request to this activity's
        // lifecycle, so pending loads stop when the activity is destroyed.
        GifImageView gif1 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif1)
                .into(gif1);

        GifImageView gif2 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif2)
                .into(gif2);

        GifImageView gif3 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif3)
                .into(gif3);

        GifImageView gif4 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif4)
                .into(gif4);

        GifImageView gif5 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif5)
                .into(gif5);

        GifImageView gif6 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif6)
                .into(gif6);

        GifImageView gif7 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif7)
                .into(gif7);

        GifImageView gif8 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif8)
                .into(gif8);

        GifImageView gif9 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif9)
                .into(gif9);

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


        // Every row shows the same repsText: the count depends only on duration and level, not on
        // the exercise.
        TextView timeR1 = findViewById(R.id.reps01);
        timeR1.setText(repsText);

        TextView timeR2 = findViewById(R.id.reps02);
        timeR2.setText(repsText);

        TextView timeR3 = findViewById(R.id.reps03);
        timeR3.setText(repsText);

        TextView timeR4 = findViewById(R.id.reps04);
        timeR4.setText(repsText);

        TextView timeR5 = findViewById(R.id.reps05);
        timeR5.setText(repsText);

        TextView timeR6 = findViewById(R.id.reps06);
        timeR6.setText(repsText);

        TextView timeR7 = findViewById(R.id.reps07);
        timeR7.setText(repsText);

        TextView timeR8 = findViewById(R.id.reps08);
        timeR8.setText(repsText);

        TextView timeR9 = findViewById(R.id.reps09);
        timeR9.setText(repsText);

        TextView timeR10 = findViewById(R.id.reps10);
        timeR10.setText(repsText);

        TextView timeR11 = findViewById(R.id.reps11);
        timeR11.setText(repsText);

        TextView timeR12 = findViewById(R.id.reps12);
        timeR12.setText(repsText);

        TextView timeR13 = findViewById(R.id.reps13);
        timeR13.setText(repsText);

        TextView timeR14 = findViewById(R.id.reps14);
        timeR14.setText(repsText);

        TextView timeR15 = findViewById(R.id.reps15);
        timeR15.setText(repsText);


        // Each row layout is the click target for its exercise; the ids layoutEjer01 to
        // layoutEjer15 line up with slots 1 to 15.
        LinearLayout layoutE01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutE02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutE03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutE04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutE05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutE06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutE07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutE08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutE09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutE10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutE11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutE12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutE13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutE14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutE15 = findViewById(R.id.layoutEjer15);


        // Each row opens DetailActCls with its slot's values under the keys titulo, desc, gif and
        // video. The listener reads the static fields at click time, not when it is created, so it
        // forwards whatever they hold at that moment.
        layoutE01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent dl = new Intent(Act10WEqReps.this, DetailActCls.class);
                dl.putExtra("titulo", exerciseTitle1);
                dl.putExtra("desc", exerciseDesc1);
                dl.putExtra("gif", exerciseGif1);
                dl.putExtra("video", exerciseVideo1);
                startActivity(dl);
            }
        });

        layoutE02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent dl = new Intent(Act10WEqReps.this, DetailActCls.class);
                dl.putExtra("titulo", exerciseTitle2);
                dl.putExtra("desc", exerciseDesc2);
                dl.putExtra("gif", exerciseGif2);
                dl.putExtra("video", exerciseVideo2);
                startActivity(dl);
            }
        });

        layoutE03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent dl = new Intent(Act10WEqReps.this, DetailActCls.class);
                dl.putExtra("titulo", exerciseTitle3);
                dl.putExtra("desc", exerciseDesc3);
                dl.putExtra("gif", exerciseGif3);
                dl.putExtra("video", exerciseVideo3);
                startActivity(dl);
            }
        });

        layoutE04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent dl = new Intent(Act10WEqReps.this, DetailActCls.class);
                dl.putExtra("titulo", exerciseTitle4);
                dl.putExtra("desc", exerciseDesc4);
                dl.putExtra("gif", exerciseGif4);
                dl.putExtra("video", exerciseVideo4);
                startActivity(dl);
            }
        });

        layoutE05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent dl = new Intent(Act10WEqReps.this, DetailActCls.class);
                dl.putExtra("titulo", exerciseTitle5);
                dl.putExtra("desc", exerciseDesc5);
                dl.putExtra("gif", exerciseGif5);
                dl.putExtra("video", exerciseVideo5);
                startActivity(dl);
            }
        });

        layoutE06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent dl = new Intent(Act10WEqReps.this, DetailActCls.class);
                dl.putExtra("titulo", exerciseTitle6);
                dl.putExtra("desc", exerciseDesc6);
                dl.putExtra("gif", exerciseGif6);
                dl.putExtra("video", exerciseVideo6);
                startActivity(dl);
            }
        });

        layoutE07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent dl = new Intent(Act10WEqReps.this, DetailActCls.class);
                dl.putExtra("titulo", exerciseTitle7);
                dl.putExtra("desc", exerciseDesc7);
                dl.putExtra("gif", exerciseGif7);
                dl.putExtra("video", exerciseVideo7);
                startActivity(dl);
            }
        });

        layoutE08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent dl = new Intent(Act10WEqReps.this, DetailActCls.class);
                dl.putExtra("titulo", exerciseTitle8);
                dl.putExtra("desc", exerciseDesc8);
                dl.putExtra("gif", exerciseGif8);
                dl.putExtra("video", exerciseVideo8);
                startActivity(dl);
            }
        });

        layoutE09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent dl = new Intent(Act10WEqReps.this, DetailActCls.class);
                dl.putExtra("titulo", exerciseTitle9);
                dl.putExtra("desc", exerciseDesc9);
                dl.putExtra("gif", exerciseGif9);
                dl.putExtra("video", exerciseVideo9);
                startActivity(dl);
            }
        });

        layoutE10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent dl = new Intent(Act10WEqReps.this, DetailActCls.class);
                dl.putExtra("titulo", exerciseTitle10);
                dl.putExtra("desc", exerciseDesc10);
                dl.putExtra("gif", exerciseGif10);
                dl.putExtra("video", exerciseVideo10);
                startActivity(dl);
            }
        });

        layoutE11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent dl = new Intent(Act10WEqReps.this, DetailActCls.class);
                dl.putExtra("titulo", exerciseTitle11);
                dl.putExtra("desc", exerciseDesc11);
                dl.putExtra("gif", exerciseGif11);
                dl.putExtra("video", exerciseVideo11);
                startActivity(dl);
            }
        });

        layoutE12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent dl = new Intent(Act10WEqReps.this, DetailActCls.class);
                dl.putExtra("titulo", exerciseTitle12);
                dl.putExtra("desc", exerciseDesc12);
                dl.putExtra("gif", exerciseGif12);
                dl.putExtra("video", exerciseVideo12);
                startActivity(dl);
            }
        });

        layoutE13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent dl = new Intent(Act10WEqReps.this, DetailActCls.class);
                dl.putExtra("titulo", exerciseTitle13);
                dl.putExtra("desc", exerciseDesc13);
                dl.putExtra("gif", exerciseGif13);
                dl.putExtra("video", exerciseVideo13);
                startActivity(dl);
            }
        });

        layoutE14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent dl = new Intent(Act10WEqReps.this, DetailActCls.class);
                dl.putExtra("titulo", exerciseTitle14);
                dl.putExtra("desc", exerciseDesc14);
                dl.putExtra("gif", exerciseGif14);
                dl.putExtra("video", exerciseVideo14);
                startActivity(dl);
            }
        });

        layoutE15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent dl = new Intent(Act10WEqReps.this, DetailActCls.class);
                dl.putExtra("titulo", exerciseTitle15);
                dl.putExtra("desc", exerciseDesc15);
                dl.putExtra("gif", exerciseGif15);
                dl.putExtra("video", exerciseVideo15);
                startActivity(dl);
            }
        });



        // The close icon goes through onBackPressed, so it also reopens WokoutsActTabs instead of
        // simply closing.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Constructing MenuDialog is the whole action; the reference is not kept.
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuDialog menuDialog = new MenuDialog(Act10WEqReps.this);
            }
        });


        // InfoDialog builds and shows itself in its constructor, so creating it is enough; the
        // local is not used afterwards.
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoDialog infoDialog = new InfoDialog(Act10WEqReps.this);
            }
        });


        // Passes the launching intent to onNewIntent; this class does not override that method, so
        // the inherited handling runs.
        onNewIntent(getIntent());


        // Bound here rather than earlier, so the listeners, checkAllChecked and resetChecks all
        // depend on this block having run.
        checkBox01 = findViewById(R.id.circle_check_box1);
        checkBox02 = findViewById(R.id.circle_check_box2);
        checkBox03 = findViewById(R.id.circle_check_box3);
        checkBox04 = findViewById(R.id.circle_check_box4);
        checkBox05 = findViewById(R.id.circle_check_box5);
        checkBox06 = findViewById(R.id.circle_check_box6);
        checkBox07 = findViewById(R.id.circle_check_box7);
        checkBox08 = findViewById(R.id.circle_check_box8);
        checkBox09 = findViewById(R.id.circle_check_box9);
        checkBox10 = findViewById(R.id.circle_check_box10);
        checkBox11 = findViewById(R.id.circle_check_box11);
        checkBox12 = findViewById(R.id.circle_check_box12);
        checkBox13 = findViewById(R.id.circle_check_box13);
        checkBox14 = findViewById(R.id.circle_check_box14);
        checkBox15 = findViewById(R.id.circle_check_box15);

        // All fifteen listeners do the same thing and ignore isChecked. Because checkAllChecked
        // reads every box each time, the order in which boxes are ticked does not matter.
        checkBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox08.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox09.setListener(new CircleCheckBox.OnCheckedChangeListener() {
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


    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy. adView is still null if the posted load
        // never ran, for example when the activity closes before its first layout pass.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        // super.onResume runs first, then the banner resumes, mirroring onPause, which pauses the
        // banner before calling super.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // Pausing the banner while the activity is hidden keeps it from refreshing in the
        // background.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Creates the banner and loads an ad into the container. */
    private void loadAd() {

        // A new AdView is created on each call, and the container's earlier children are removed
        // before it is added, so the container holds at most one banner.
        adView = new AdView(this);
        // The unit id has to be on the view before its loadAd call, so it is set first.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adContainer.removeAllViews();
        // The view is attached before its size is computed; getAdSize reads the container's width,
        // not the new view's.
        adContainer.addView(adView);

        // Step 1 - Get adaptive ad size and return for setting on the ad view.
        AdSize adSize = getAdSize();

        // Step 2 - Set the ad size on the AdView.
        adView.setAdSize(adSize);

        // Step 3 - Create an ad request for loading the ad.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad into the AdView.
        adView.loadAd(adRequest);
    }
    /**
     * Every call opens the same "MyPrf2023_1" file; Android caches SharedPreferences objects by
     * name, so repeated calls do not reread the file.
     */
    private SharedPreferences getPrefs(){
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Clears all fifteen boxes and is called from the final dialog's repeat button. If setChecked
     * notifies the listeners, checkAllChecked finds an unchecked box and opens nothing, so
     * clearing never reopens the dialog.
     */
    public void resetChecks(){
        checkBox01.setChecked(false);
        checkBox02.setChecked(false);
        checkBox03.setChecked(false);
        checkBox04.setChecked(false);
        checkBox05.setChecked(false);
        checkBox06.setChecked(false);
        checkBox07.setChecked(false);
        checkBox08.setChecked(false);
        checkBox09.setChecked(false);
        checkBox10.setChecked(false);
        checkBox11.setChecked(false);
        checkBox12.setChecked(false);
        checkBox13.setChecked(false);
        checkBox14.setChecked(false);
        checkBox15.setChecked(false);

    }


    /**
     * Returns the stored flag, or false when the key is absent.
     */
    public boolean isPrefEnabled(String pref){
        return getPrefs().getBoolean(pref, false);
    }

    /**
     * Reads the same file with the same false default as isPrefEnabled, so both return the same
     * answer for any key.
     */
    public boolean isPrefTrue(String _prefs){
        SharedPreferences prefs = getPrefs();
        boolean status = prefs.getBoolean(_prefs, false);
        return status;
    }


    /**
     * An inner, non-static class, so its constructor can call resetChecks and assign the
     * activity's konfettiView and drawableShape. Constructing it builds and shows the dialog at
     * once; it has no other members.
     */
    public class FinalDialog{
        FinalDialog(Context context){
            // The window feature has to be requested before setContentView, or Android throws. The
            // transparent background lets only the layout's own drawing show, and the dialog is
            // full width, wraps its height and sits at the bottom.
            Dialog dialog  = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
            wlp.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);


            // Reuses the static title and description, so the dialog describes the workout set up
            // in onCreate.
            TextView textRutina = dialog.findViewById(R.id.tTittle);
            textRutina.setText(workoutTitleRes);

            TextView textDesc = dialog.findViewById(R.id.tDesc);
            textDesc.setText(workoutDescRes);

            // The breath animation starts on the trophy image as the dialog is built, before it is
            // shown.
            ImageView tropeo = dialog.findViewById(R.id.trofeo);
            Animation breath = AnimationUtils.loadAnimation(context, R.anim.breath);
            tropeo.startAnimation(breath);

            // Only dismisses the dialog; the boxes stay checked, so the dialog reopens only after
            // a box is cleared and all fifteen are checked again.
            Button buttonOk = dialog.findViewById(R.id.buttonSalir);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Starts CoolDownAct without dismissing the dialog or finishing this activity, so both
            // are still there when the user comes back.
            Button btnStrec = dialog.findViewById(R.id.buttonStretching);
            btnStrec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });


            // Clears the checks before dismissing, so the workout can start again from an empty
            // list.
            Button buttonJugar = dialog.findViewById(R.id.DoItAgain);
            buttonJugar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    resetChecks();
                    dialog.dismiss();
                }
            });

            // Sends the url_App string as plain text through the system chooser, which lets the
            // user pick any app that accepts it.
            ImageButton btnShare = dialog.findViewById(R.id.buttonShare);
            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    sendIntent.setType("text/plain");
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });

            //START CONFETTI
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // Must be assigned before showConfetti runs, since the opening blast uses it. The true
            // argument makes the konfetti library tint the logo in the particle colour.
            drawableShape = new Shape.DrawableShape(drawable, true);

            // Kept in the activity field because showConfetti starts its blast on that view.
            konfettiView = dialog.findViewById(R.id.konfettiView);
            // Five seconds at 50 per second gives about 250 pieces per tap.
            EmitterConfig emitterConfig = new Emitter(/*lifespan =*/ 5L, TimeUnit.SECONDS)
                    .perSecond(50);
            // Pieces mix thin rectangles (height ratio 0.2) with the logo. Each piece lives 2000
            // ms, and position(0.0, 0.0, 1.0, 0.0) spreads the source along the top edge of the
            // view from x 0 to x 1.
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(/*minSpeed =*/ 1f, /*maxSpeed =*/ 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), drawableShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            // Each tap on the confetti view starts another run of the same party, on top of any
            // that are still running.
            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    konfettiView.start(party);
                }
            });
            // Runs after konfettiView and drawableShape are assigned, because showConfetti reads
            // both; moving it above them would leave them null on the first dialog.
            showConfetti();
            //END CONFETTI

            dialog.show();
        }
    }

    /**
     * Fires one burst on the dialog's confetti view: 100 pieces per second for 5 seconds, about
     * 500 in total. A spread of 360 sends them out in every direction from points along the top
     * edge, between relative positions (0, 0) and (1, 0). Speeds are spread between 0 and 15. It
     * relies on konfettiView and drawableShape having been set by FinalDialog.
     */
    public void showConfetti() {
        EmitterConfig emitterConfig = new Emitter(/*lifespan =*/ 5L, TimeUnit.SECONDS)
                .perSecond(100);
        PartyFactory partyBuilder = new PartyFactory(emitterConfig);

        Party blast = partyBuilder
                .angle(/*angle =*/ 90)
                .spread(/*spread =*/ 360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(/*minSpeed =*/ 0f, /*maxSpeed =*/ 15f)
                .position(new Position.Relative(/*x =*/ 0.0, /*y =*/ 0.0).between(new Position.Relative(/*x =*/ 1.0, /*y =*/ 0.0)))
                .build();



        // start queues the party on the view; it runs once the dialog is shown and the view is
        // drawn.
        konfettiView.start(blast);
    }


    /**
     * Opens a FinalDialog only when all fifteen boxes are checked; the && chain stops at the first
     * unchecked box. Because every box's listener calls this method, the dialog opens on whichever
     * change completes the set.
     */
    public void checkAllChecked(){
        if (checkBox01.isChecked() && checkBox02.isChecked() && checkBox03.isChecked()
                && checkBox04.isChecked() && checkBox05.isChecked() && checkBox06.isChecked()
                && checkBox07.isChecked() && checkBox08.isChecked()&& checkBox09.isChecked()
                && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked()
                && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            FinalDialog finalDialog = new FinalDialog(Act10WEqReps.this);
        }
    }


    /**
     * Uses the same window setup as FinalDialog. It shows the workout's static title, description,
     * reps and rest, with the heading fixed to hint_reps and the image fixed to ic_coach_reps.
     */
    public class InfoDialog{
        InfoDialog(Context context){
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
            wlp.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(workoutTitleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(workoutDescRes);

            // repsText and restText come from the preference branch in onCreate, so the dialog
            // matches the values shown in the rows.
            TextView textRepeats = dialog.findViewById(R.id.textTimeEx);
            textRepeats.setText(repsText);

            TextView textDescans = dialog.findViewById(R.id.textTimeRest);
            textDescans.setText(restText);

            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            tittle_time_reps.setText(R.string.hint_reps);

            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);

            // The only button just closes the dialog; setCancelable(true) also lets back or an
            // outside tap close it.
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // finish only schedules the teardown, so the startActivity call below still runs. As a
        // result, back leads to WokoutsActTabs rather than to the previous screen.
        finish();
        Intent intent = new Intent(this, WokoutsActTabs.class);
        startActivity(intent);
    }



}
