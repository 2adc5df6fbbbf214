/*
 * Shows a list of fifteen band exercises with a repetition count, lets the user tick each one off,
 * and celebrates when every box is ticked. onCreate reads duration and level flags from the
 * "Workout" preferences to pick the description, level label, repetition and rest values. It then
 * fills public static fields with each exercise's title, description, image and video references
 * and binds them to the rows. Tapping a row opens DetailActCls with those fields as extras, and
 * every checkbox change calls checkAllSelected, which opens CongratsDialog once all fifteen are
 * checked. A banner ad is loaded after layout, its container is hidden when any subscription flag
 * in a separate preferences file is true, and the activity's pause, resume and destroy callbacks
 * are forwarded to the banner.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent02;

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
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

public class Act02WNReps extends AppCompatActivity {

    /**
     * Static, so these values are shared by every instance of this activity and by the inner
     * dialogs. onCreate overwrites them each time, and click listeners read them when tapped
     * rather than when registered.
     */
    public static int imageRes;
    public static int workoutTitleRes;
    public static int workoutDescRes;
    public static int coachRes;
    public static int levelRes;
    /**
     * Slot N in the title, description, image and video groups always describes the same exercise.
     * onCreate fills slots 1 to 15, and the row, image view and click listener numbered N use slot
     * N.
     */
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
    /**
     * Kept as strings because they go straight into TextView.setText. They are set only by the
     * duration and level table in onCreate.
     */
    public static String repsText;
    public static String restTimeText;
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
     * Assigned in onCreate after the row click listeners are set up. resetCheckBoxes and
     * checkAllSelected dereference all fifteen, so they must only run after that point.
     */
    CircleCheckBox checkBox1,checkBox2,checkBox3,checkBox4,checkBox5;
    CircleCheckBox checkBox6,checkBox7,checkBox8,checkBox9,checkBox10;
    CircleCheckBox checkBox11,checkBox12,checkBox13,checkBox14,checkBox15;

    /**********************************metodos confetti*/
    KonfettiView confettiView = null;
    /**
     * Both stay null until CongratsDialog assigns them. showConfetti reads them, so it only works
     * once a CongratsDialog has been built.
     */
    Shape.DrawableShape confettiStyle = null;

    /**
     * Banner
     */
    private com.google.android.gms.ads.AdView adView;
    /**
     * Receives the AdView built by loadBannerAd. Its measured width is the basis of the adaptive
     * banner size.
     */
    private FrameLayout adContainer;
    /**
     * Converts the container width from pixels to density-independent units, which the adaptive
     * banner size call expects.
     */
    private com.google.android.gms.ads.AdSize computeAdSize() {
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // A container that has not been measured yet, or is GONE, reports width 0, so the full
        // screen width is used instead. For example, 1080 px at density 2.75 gives (int) 392.7 =
        // 392.
        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Replaces whatever is in the container with a fresh AdView, so running it again never stacks
     * banners, then sizes the view and requests an ad. The size is computed after addView so
     * computeAdSize reads the container the view now sits in.
     */
    private void loadBannerAd() {
        // Create an ad view.
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        com.google.android.gms.ads.AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        // A default request with no extra targeting. The test device configuration set in onCreate
        // applies to it.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    //Preferencias
    SharedPreferences prefs;

    /**
     * Mode 0 is Context.MODE_PRIVATE. This file holds the subscription flags and is separate from
     * the "Workout" file read in onCreate.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", 0);
    }
    /**
     * Unchecks all fifteen boxes. The congratulations dialog's repeat button calls it so the list
     * can be worked through again.
     */
    public void resetCheckBoxes(){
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
     * Returns false when the key is absent, so a user with no stored subscription data is treated
     * as not subscribed.
     */
    public boolean isFlagSet(String flagKey) {
        SharedPreferences prefs = getPrefs();
        boolean isFlagSet = prefs.getBoolean(flagKey, false);
        return isFlagSet;
    }
    /**
     * Same lookup and the same false default as isFlagSet. onCreate uses this one for the three
     * plan keys and isFlagSet for the active key.
     */
    public boolean isFlagEnabled(String flagKey){
        SharedPreferences prefs = getPrefs();
        boolean isFlagEnabled = prefs.getBoolean(flagKey, false);
        return isFlagEnabled;
    }

    /**
     * Fires a burst from along the top edge of the confetti view, mixing squares, circles and the
     * logo drawable. At 100 particles per second for 5 seconds it releases about 500 pieces, with
     * a 360 degree spread and speeds from 0 to 15.
     */
    public void showConfetti() {
        //Confetti config
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // confettiView and confettiStyle must already be set by CongratsDialog. Calling this
        // before any dialog was built would dereference a null view.
        confettiView.start(new
                PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(
                        Shape.Square.INSTANCE ,
                        Shape.Circle.INSTANCE,
                        confettiStyle))
                .colors( Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build());
    }

    /**
     * Every checkbox listener calls this, so it runs on each toggle, not only on the last one.
     */
    public void checkAllSelected(){
        // All fifteen must be checked, and the && chain stops at the first unchecked box.
        // Unticking and reticking one box after completion satisfies the condition again and opens
        // a new dialog.
        if(checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() &&
                checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() &&
                checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() &&
                checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() &&
                checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked() ) {
            // The reference is not kept, because the constructor builds and shows the dialog on
            // its own.
            final CongratsDialog dialog =  new CongratsDialog(this);
        }
    }
    /**
     * Does not call super. Instead it finishes this screen and opens WokoutsActTabs, so back
     * always lands on the workout tabs rather than on whatever screen was below. The close button
     * reuses this path.
     */
    @Override
    public void onBackPressed() {
        finish(); // finalizar la actividad actual

        Intent intent = new Intent(this, WokoutsActTabs.class);
        startActivity(intent); // iniciar la nueva actividad
    }

    /**
     * Setup order matters. The layout must be set before any findViewById, the static workout
     * fields must be filled before the views that display them, and the checkboxes are looked up
     * last, after the row listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so a rotation never recreates the activity with a
        // landscape layout.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        // Only logs the ads SDK version, with no effect on behaviour.
        String version = MobileAds.getVersion();
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + version);
        // Starts the ads SDK. The completion callback is empty, so nothing here waits for
        // initialisation before the banner load is posted.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });
        // Registers this identifier as a test device for later ad requests. It must be set before
        // loadBannerAd builds its request to take effect there.
        String deviceId = "ABCDEF012345";
        com.google.android.gms.ads.RequestConfiguration configuration =
                new com.google.android.gms.ads.RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList(deviceId))
                        .build();
        MobileAds.setRequestConfiguration(configuration);
        // Banner Adaptativo
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the monthly, yearly or lifetime flags, or the active flag, hides the banner
        // container. The container is visible only when all four are false or absent.
        if((isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY)) || (isFlagEnabled(SubsActivity.PREF_SUB_YEARLY)) ||
                (isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME)) || (isFlagSet(SubsActivity.PREF_SUB_ACTIVE))){
            adContainer.setVisibility(View.GONE);
        }else{
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers the load until after the first layout pass, when the container has a
        // measured width for computeAdSize. The load is posted whether or not the container was
        // hidden, and a GONE container measures 0 wide and falls back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        //seleccion de tiempo
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag is read once here. Durations are tested in the order 15, 20, 25 and levels in
        // the order 1, 2, 3, so the first true flag in each group wins. For example, if 20min and
        // 25min are both true, the 20 branch is chosen.
        final boolean[] workN15 = {prefs.getBoolean("15min", false)};
        final boolean[] workN20 = {prefs.getBoolean("20min", false)};
        final boolean[] workN25 = {prefs.getBoolean("25min", false)};

        final boolean[] workLevel1 = {prefs.getBoolean("level1", false)};
        final boolean[] workLevel2 = {prefs.getBoolean("level2", false)};
        final boolean[] workLevel3 = {prefs.getBoolean("level3", false)};

        // Duration picks the description, and level then picks reps and rest. Within each
        // duration, each higher level adds 5 reps and removes 5 rest: 15min gives 10/40, 15/35,
        // 20/30; 20min gives 15/50, 20/45, 25/40; 25min gives 15/65, 20/60, 25/55. When no flag in
        // a group is true, that group's fields keep their previous static values.
        if (workN15[0]){
            workoutDescRes= R.string.Desc_PorMusculo_15; //desc Rutina
            if (workLevel1[0]){
                levelRes = R.string.levelFacil; //nivel Faacil
                repsText = "10"; //intentos ejercicio
                restTimeText = "40";
            }else if (workLevel2[0]){
                levelRes = R.string.levelMedio; //nivel Normal
                repsText = "15"; //intentos ejercicio
                restTimeText = "35";
            }else if (workLevel3[0]){
                levelRes = R.string.levelDificil; //nivel Dificil
                repsText = "20"; //intentos ejercicio
                restTimeText = "30";
            }
        }else if (workN20[0]) {
            workoutDescRes = R.string.Desc_PorMusculo_20;
            if (workLevel1[0]) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restTimeText = "50";
            } else if (workLevel2[0]) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restTimeText = "45";
            } else if (workLevel3[0]) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restTimeText = "40";
            }
        }else if (workN25[0]) {
            workoutDescRes = R.string.Desc_PorMusculo_25;
            if (workLevel1[0]) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restTimeText = "65";
            } else if (workLevel2[0]) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restTimeText = "60";
            } else if (workLevel3[0]) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restTimeText = "55";
            }
        }

        // These three do not depend on the stored flags. They fix which image, title and coach
        // string this routine uses.
        imageRes= R.drawable.clases_02; //imagen principal
        workoutTitleRes= R.string.clases_02; //nombre Rutianen
        coachRes = R.string.coach_workout; //entrenador

        //asignacion de iamgenes
        ImageView imageView = findViewById(R.id.image);
        // The header views show the values just chosen. Title, description and level are resource
        // ids, so setText resolves them to strings.
        imageView.setImageResource(imageRes);
        //asignacion de Nombre de rutina
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(workoutTitleRes); //nombre Rutina
        //tipo de duracion
        TextView desc = findViewById(R.id.desc);
        desc.setText(workoutDescRes);//desc Rutina
        //nivel de intencidad Rutina
        TextView level = findViewById(R.id.level);
        level.setText(levelRes);//nivel Rutina

        //ejercicios------------------------------------------
        //ejercicio 01
        exerciseTitle1 = getResources().getString(R.string.z04);
        // Exercise 1's title and description are resolved to strings now, while its image and
        // video values are copied from the shared constant holders. Every later block follows the
        // same pattern with a different resource pair.
        exerciseDesc1 = getResources().getString(R.string.Desc_z04);
        exerciseGif1 = ExerciseImages.exerciseImage04;
        exerciseVideo1 = StringConstants.exerciseVideo04;
        //ejercicio 02
        exerciseTitle2 = getResources().getString(R.string.z19);
        exerciseDesc2 = getResources().getString(R.string.Desc_z19);
        exerciseGif2 = ExerciseImages.exerciseImage19;
        exerciseVideo2 = StringConstants.exerciseVideo19;
        //ejercicio 03
        exerciseTitle3 = getResources().getString(R.string.z21);
        exerciseDesc3 = getResources().getString(R.string.Desc_z21);
        exerciseGif3 = ExerciseImages.exerciseImage21;
        exerciseVideo3 = StringConstants.exerciseVideo21;
        //ejercicio 04
        exerciseTitle4 = getResources().getString(R.string.z28);
        exerciseDesc4 = getResources().getString(R.string.Desc_z28);
        exerciseGif4 = ExerciseImages.exerciseImage28;
        exerciseVideo4 = StringConstants.exerciseVideo28;
        //ejercicio 05
        exerciseTitle5 = getResources().getString(R.string.z38);
        exerciseDesc5 = getResources().getString(R.string.Desc_z38);
        exerciseGif5 = ExerciseImages.exerciseImage38;
        exerciseVideo5 = StringConstants.exerciseVideo38;
        //ejercicio 06
        exerciseTitle6 = getResources().getString(R.string.z39);
        exerciseDesc6 = getResources().getString(R.string.Desc_z39);
        exerciseGif6 = ExerciseImages.exerciseImage39;
        exerciseVideo6 = StringConstants.exerciseVideo39;
        //ejercicio 07
        exerciseTitle7 = getResources().getString(R.string.z44);
        exerciseDesc7 = getResources().getString(R.string.Desc_z44);
        exerciseGif7 = ExerciseImages.exerciseImage44;
        exerciseVideo7 = StringConstants.exerciseVideo44;
        //ejercicio 08
        exerciseTitle8 = getResources().getString(R.string.z54);
        exerciseDesc8 = getResources().getString(R.string.Desc_z54);
        exerciseGif8 = ExerciseImages.exerciseImage54;
        exerciseVideo8 = StringConstants.exerciseVideo54;
        //ejercicio 09
        exerciseTitle9 = getResources().getString(R.string.z71);
        exerciseDesc9 = getResources().getString(R.string.Desc_z71);
        exerciseGif9 = ExerciseImages.exerciseImage71;
        exerciseVideo9 = StringConstants.exerciseVideo71;
        //ejercicio 10
        exerciseTitle10 = getResources().getString(R.string.z72);
        exerciseDesc10 = getResources().getString(R.string.Desc_z72);
        exerciseGif10 = ExerciseImages.exerciseImage72;
        exerciseVideo10 = StringConstants.exerciseVideo72;
        //ejercicio 11
        exerciseTitle11 = getResources().getString(R.string.z75);
        exerciseDesc11 = getResources().getString(R.string.Desc_z75);
        exerciseGif11 = ExerciseImages.exerciseImage75;
        exerciseVideo11 = StringConstants.exerciseVideo75;
        //ejercicio 12
        exerciseTitle12 = getResources().getString(R.string.z91);
        exerciseDesc12 = getResources().getString(R.string.Desc_z91);
        exerciseGif12 = ExerciseImages.exerciseImage91;
        exerciseVideo12 = StringConstants.exerciseVideo91;
        //ejercicio 13
        exerciseTitle13 = getResources().getString(R.string.z96);
        exerciseDesc13 = getResources().getString(R.string.Desc_z96);
        exerciseGif13 = ExerciseImages.exerciseImage96;
        exerciseVideo13 = StringConstants.exerciseVideo96;
        //ejercicio 14
        exerciseTitle14 = getResources().getString(R.string.z100);
        exerciseDesc14 = getResources().getString(R.string.Desc_z100);
        exerciseGif14 = ExerciseImages.exerciseImage100;
        exerciseVideo14 = StringConstants.exerciseVideo100;
        //ejercicio 15
        exerciseTitle15 = getResources().getString(R.string.z105);
        exerciseDesc15 = getResources().getString(R.string.Desc_z105);
        exerciseGif15 = ExerciseImages.exerciseImage105;
        exerciseVideo15 = StringConstants.exerciseVideo105;
        //----------------------------------------------------
        // asignacion de nombre de ejercicios
        TextView text01 = findViewById(R.id.text01); //nombre del ejercicio
        // Row names come from the titles filled above, so changing an exercise only needs its
        // block above changed.
        text01.setText(exerciseTitle1);
        TextView text02 = findViewById(R.id.text02); //nombre del ejercicio
        text02.setText(exerciseTitle2);
        TextView text03 = findViewById(R.id.text03); //nombre del ejercicio
        text03.setText(exerciseTitle3);
        TextView text04 = findViewById(R.id.text04); //nombre del ejercicio
        text04.setText(exerciseTitle4);
        TextView text05 = findViewById(R.id.text05); //nombre del ejercicio
        text05.setText(exerciseTitle5);
        TextView text06 = findViewById(R.id.text06); //nombre del ejercicio
        text06.setText(exerciseTitle6);
        TextView text07 = findViewById(R.id.text07); //nombre del ejercicio
        text07.setText(exerciseTitle7);
        TextView text08 = findViewById(R.id.text08); //nombre del ejercicio
        text08.setText(exerciseTitle8);
        TextView text09 = findViewById(R.id.text09); //nombre del ejercicio
        text09.setText(exerciseTitle9);
        TextView text10 = findViewById(R.id.text10); //nombre del ejercicio
        text10.setText(exerciseTitle10);
        TextView text11 = findViewById(R.id.text11); //nombre del ejercicio
        text11.setText(exerciseTitle11);
        TextView text12 = findViewById(R.id.text12); //nombre del ejercicio
        text12.setText(exerciseTitle12);
        TextView text13 = findViewById(R.id.text13); //nombre del ejercicio
        text13.setText(exerciseTitle13);
        TextView text14 = findViewById(R.id.text14); //nombre del ejercicio
        text14.setText(exerciseTitle14);
        TextView text15 = findViewById(R.id.text15); //nombre del ejercicio
        text15.setText(exerciseTitle15);

        //cargar imagenes gif
        GifImageView gif01= findViewById(R.id.gif01);
        // Glide loads each exercise image into its view asynchronously and ties the request to
        // this activity's lifecycle, so the load stops if the activity is destroyed first.
        com.bumptech.glide.Glide.with(this).load(exerciseGif1).into(gif01);
        GifImageView gif02= findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif2).into(gif02);
        GifImageView gif03= findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif3).into(gif03);
        GifImageView gif04= findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif4).into(gif04);
        GifImageView gif05= findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif5).into(gif05);
        GifImageView gif06= findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif6).into(gif06);
        GifImageView gif07= findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif7).into(gif07);
        GifImageView gif08= findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exerciseGif8).into(gif08);
        GifImageView gif09= findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exerciseGif9).into(gif09);
        GifImageView gif10= findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exerciseGif10).into(gif10);
        GifImageView gif11= findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exerciseGif11).into(gif11);
        GifImageView gif12= findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exerciseGif12).into(gif12);
        GifImageView gif13= findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exerciseGif13).into(gif13);
        GifImageView gif14= findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exerciseGif14).into(gif14);
        GifImageView gif15= findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(gif15);

        //cargar repeticiones
        TextView reps01 = findViewById(R.id.reps01); //repeticiones del ejercicio
        // Every row shows the same repetition count; there is no per-exercise value.
        reps01.setText(repsText);
        TextView reps02 = findViewById(R.id.reps02); //repeticiones del ejercicio
        reps02.setText(repsText);
        TextView reps03 = findViewById(R.id.reps03); //repeticiones del ejercicio
        reps03.setText(repsText);
        TextView reps04 = findViewById(R.id.reps04); //repeticiones del ejercicio
        reps04.setText(repsText);
        TextView reps05 = findViewById(R.id.reps05); //repeticiones del ejercicio
        reps05.setText(repsText);
        TextView reps06 = findViewById(R.id.reps06); //repeticiones del ejercicio
        reps06.setText(repsText);
        TextView reps07 = findViewById(R.id.reps07); //repeticiones del ejercicio
        reps07.setText(repsText);
        TextView reps08 = findViewById(R.id.reps08); //repeticiones del ejercicio
        reps08.setText(repsText);
        TextView reps09 = findViewById(R.id.reps09); //repeticiones del ejercicio
        reps09.setText(repsText);
        TextView reps10 = findViewById(R.id.reps10); //repeticiones del ejercicio
        reps10.setText(repsText);
        TextView reps11 = findViewById(R.id.reps11); //repeticiones del ejercicio
        reps11.setText(repsText);
        TextView reps12 = findViewById(R.id.reps12); //repeticiones del ejercicio
        reps12.setText(repsText);
        TextView reps13 = findViewById(R.id.reps13); //repeticiones del ejercicio
        reps13.setText(repsText);
        TextView reps14 = findViewById(R.id.reps14); //repeticiones del ejercicio
        reps14.setText(repsText);
        TextView reps15 = findViewById(R.id.reps15); //repeticiones del ejercicio
        reps15.setText(repsText);

        //listener para los layouts de los items
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // Each row container is the tap target for its exercise, covering the text and image
        // inside it.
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

        //onclicks
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            // Each row listener sends the four fields of its own slot under the keys titulo, desc,
            // gif and video, so the receiving activity must read these exact keys. Values are read
            // from the static fields at tap time.
            @Override
            public void onClick(View view) {
                // Iniciar la segunda actividad
                Intent intent = new Intent(Act02WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif",exerciseGif1);
                intent.putExtra("video",exerciseVideo1);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Iniciar la segunda actividad
                Intent intent = new Intent(Act02WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif",exerciseGif2);
                intent.putExtra("video",exerciseVideo2);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Iniciar la segunda actividad
                Intent intent = new Intent(Act02WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif",exerciseGif3);
                intent.putExtra("video",exerciseVideo3);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Iniciar la segunda actividad
                Intent intent = new Intent(Act02WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif",exerciseGif4);
                intent.putExtra("video",exerciseVideo4);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Iniciar la segunda actividad
                Intent intent = new Intent(Act02WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif",exerciseGif5);
                intent.putExtra("video",exerciseVideo5);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Iniciar la segunda actividad
                Intent intent = new Intent(Act02WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif",exerciseGif6);
                intent.putExtra("video",exerciseVideo6);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Iniciar la segunda actividad
                Intent intent = new Intent(Act02WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif",exerciseGif7);
                intent.putExtra("video",exerciseVideo7);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Iniciar la segunda actividad
                Intent intent = new Intent(Act02WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif",exerciseGif8);
                intent.putExtra("video",exerciseVideo8);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Iniciar la segunda actividad
                Intent intent = new Intent(Act02WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif",exerciseGif9);
                intent.putExtra("video",exerciseVideo9);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Iniciar la segunda actividad
                Intent intent = new Intent(Act02WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif",exerciseGif10);
                intent.putExtra("video",exerciseVideo10);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Iniciar la segunda actividad
                Intent intent = new Intent(Act02WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif",exerciseGif11);
                intent.putExtra("video",exerciseVideo11);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Iniciar la segunda actividad
                Intent intent = new Intent(Act02WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif",exerciseGif12);
                intent.putExtra("video",exerciseVideo12);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Iniciar la segunda actividad
                Intent intent = new Intent(Act02WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif",exerciseGif13);
                intent.putExtra("video",exerciseVideo13);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Iniciar la segunda actividad
                Intent intent = new Intent(Act02WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif",exerciseGif14);
                intent.putExtra("video",exerciseVideo14);
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Iniciar la segunda actividad
                Intent intent = new Intent(Act02WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif",exerciseGif15);
                intent.putExtra("video",exerciseVideo15);
                startActivity(intent);
            }
        });

        //close----------------------------------------------------
        ImageView close = findViewById(R.id.buttonClose);
        // Routes through onBackPressed, so closing and pressing back behave the same.
        close.setOnClickListener(new View.OnClickListener( ) {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        //abrir menu---------------------------------------------
        ImageView menu = findViewById(R.id.buttonMenu);
        // Only constructs a MenuDialog with this activity as context; the instance is not kept.
        menu.setOnClickListener(new View.OnClickListener( ) {
            @Override
            public void onClick(View view) {
                MenuDialog dialog = new MenuDialog(Act02WNReps.this);
            }
        });
        //Informacion de rutian----------------------------------
        ImageView info = findViewById(R.id.buttonInfo);
        // InfoDialog shows itself from its constructor, using the static routine fields set
        // earlier in onCreate.
        info.setOnClickListener(new View.OnClickListener( ) {
            @Override
            public void onClick(View view) {
                InfoDialog dialog = new InfoDialog(Act02WNReps.this);
            }
        });

        onNewIntent(getIntent());

        //checkbox custom
        checkBox1 = findViewById(R.id.circle_check_box1);
        // All fifteen must be found before any listener can fire, because checkAllSelected reads
        // every box.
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
        // Every box gets an identical listener that ignores the new state and rechecks the whole
        // set.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
    }
    /**
     * Called before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        // Destroy an AdView before destroying an activity.
        if (adView != null) {
            // Releases the banner before the activity goes. adView is still null if the posted
            // load never ran, for example when the activity is destroyed before its first layout.
            adView.destroy();
        }
        super.onDestroy();
    }
    /**
     * Called when leaving the activity.
     */
    @Override
    public void onPause() {
        // Pauses the banner while the screen is not in front. The null check covers a pause that
        // arrives before the posted load has created the view.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Resumes after super so the activity is fully resumed before the banner continues,
        // mirroring onPause.
        if (adView != null) {
            adView.resume();
        }
    }
    //Informacion de rutian--------------------------------------------------
public class InfoDialog {
    /**
     * Builds and shows a bottom-anchored, full-width sheet with the routine's title, description,
     * repetition count and rest value, read from the outer activity's static fields. Creating the
     * object is enough to display it, and nothing keeps a reference. The OK button or a cancel
     * gesture dismisses it, and the heading above the count is switched to the repetitions label.
     */
    InfoDialog(Context context){
        Dialog ruti_dialog = new Dialog(context);
        ruti_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ruti_dialog.setCancelable(true);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        ruti_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ruti_dialog.setContentView(R.layout.dialog_info);
        // Set after setContentView, so full width and content-fitted height apply to the inflated
        // layout.
        ruti_dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The DialogAnimation style animates the window's entry and exit, and bottom gravity pins
        // it to the lower edge.
        ruti_dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        ruti_dialog.getWindow().setGravity(Gravity.BOTTOM);

        //textos
        ((TextView)ruti_dialog.findViewById(R.id.textRutina)).setText(workoutTitleRes);//nombre Rutina
        ((TextView)ruti_dialog.findViewById(R.id.textDesc)).setText(workoutDescRes);//desc Rutina

        ((TextView)ruti_dialog.findViewById(R.id.textTimeEx)).setText(repsText); //tiempo por ejercicio
        ((TextView)ruti_dialog.findViewById(R.id.textTimeRest)).setText(restTimeText); //tiempo de decanso


        //cambiar el texto del titulo del tiempo de ejercicio.
        ((TextView)ruti_dialog.findViewById(R.id.tittle_time_reps)).setText(R.string.hint_reps);
        //cambiar imagen del entrenador segun el tipo de rutina.
        ((ImageView)ruti_dialog.findViewById(R.id.ImgCoach)).setImageResource(R.drawable.ic_coach_reps);


        ((Button)ruti_dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
            // Dismisses without changing any state in the activity.
            @Override
            public void onClick(View view) {
                ruti_dialog.dismiss();
            }
        });
        ruti_dialog.show();
    }
}
    //Congrats dialog---------------------------------------
    public class CongratsDialog {
        /**
         * Builds and shows the completion dialog with the routine's title and description, a
         * pulsing trophy image, and buttons to leave, open cool-down, restart or share. It also
         * assigns the activity's confettiView and confettiStyle, then calls showConfetti, which
         * depends on both, before showing the dialog.
         */
        CongratsDialog(Context context){
            final Dialog ruti_dialog = new Dialog(context);
            ruti_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ruti_dialog.setCancelable(true);
            ruti_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ruti_dialog.setContentView(R.layout.dialog_final);
            ruti_dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            ruti_dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            ruti_dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView)ruti_dialog.findViewById(R.id.tTittle)).setText(workoutTitleRes);//nombre Rutina
            ((TextView)ruti_dialog.findViewById(R.id.tDesc)).setText(workoutDescRes);//desc Rutina

            ////animaciones del circulo trofeo
            ((ImageView)ruti_dialog.findViewById(R.id.trofeo)).startAnimation(AnimationUtils.loadAnimation(context,R.anim.breath));

            ((Button)ruti_dialog.findViewById(R.id.buttonSalir)).setOnClickListener(new View.OnClickListener() {
                // Only closes the dialog and leaves every box checked.
                @Override
                public void onClick(View view) {
                    ruti_dialog.dismiss();
                }
            });
            ((Button)ruti_dialog.findViewById(R.id.buttonStretching)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the cool-down screen without dismissing this dialog.
                    context.startActivity(new Intent(context,CoolDownAct.class));
                }
            });
            ((Button)ruti_dialog.findViewById(R.id.DoItAgain)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   // Unchecks every box before dismissing, so the list is back in its starting
                   // state once the dialog closes.
                   resetCheckBoxes();
                   ruti_dialog.dismiss();
                }
            });
            ((ImageButton)ruti_dialog.findViewById(R.id.buttonShare)).setOnClickListener(new View.OnClickListener( ) {
                @Override
                public void onClick(View v) {
                    // Sends the app link string resource as plain text through the system chooser,
                    // so the user picks the target app each time.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }
            });

            //confetti
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            //Instanciar confetti
            confettiStyle = new Shape.DrawableShape(drawable, true);
            // The view comes from the dialog's layout, so the field now points at this dialog's
            // confetti surface. Each new CongratsDialog replaces it.
            confettiView = ruti_dialog.findViewById(R.id.konfettiView);
            //Confetti config
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            // Tap-triggered burst at 50 particles per second for 5 seconds, about 250 pieces. Each
            // piece lives 2000 ms and is spread over 90 degrees at speeds from 1 to 5, mixing thin
            // rectangles with the logo shape and starting across the top edge.
            Party party = new
                    PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes( new Shape.Rectangle(0.2f), confettiStyle)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            // The party is built once and reused, so every tap on the confetti area starts another
            // identical burst.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });
            // Runs the larger automatic burst now. It must come after confettiView and
            // confettiStyle are assigned above.
            showConfetti();
            // Shown last, once all listeners and the confetti are in place.
            ruti_dialog.show();
        }
    }

}
