package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent03;

import com.bumptech.glide.Glide;

import android.annotation.SuppressLint;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.M3Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Screen listing the fifteen exercises of this routine by repetitions, with a check per exercise
 * and a final dialog once all are checked. The exercise data, reps, rest time and resource ids are
 * static, so they hold whatever the most recent onCreate of any instance assigned. The dialogs and
 * click listeners read those shared values rather than per-instance copies.
 */
public class M3_3ActReps extends AppCompatActivity{
    //Datos de los ejercicios (titulo, desc, gif, video), repeticiones y descanso
    public static String exerciseTitle01,exerciseDesc01, exerciseGif01,exerciseVideo01,exerciseReps,restTime;
    /**
     * Slots 01 to 15 map one-to-one onto the views text01..15, reps01..15, gif01..15,
     * layoutEjer01..15 and circle_check_box1..15 in activity_clase_reps. Adding or removing an
     * exercise means touching every one of those blocks.
     */
    public static String exerciseTitle02,exerciseDesc02, exerciseGif02,exerciseVideo02;
    public static String exerciseTitle03,exerciseDesc03, exerciseGif03,exerciseVideo03;
    public static String exerciseTitle04,exerciseDesc04, exerciseGif04,exerciseVideo04;
    public static String exerciseTitle05,exerciseDesc05, exerciseGif05,exerciseVideo05;
    public static String exerciseTitle06,exerciseDesc06, exerciseGif06,exerciseVideo06;
    public static String exerciseTitle07,exerciseDesc07, exerciseGif07,exerciseVideo07;
    public static String exerciseTitle08,exerciseDesc08, exerciseGif08,exerciseVideo08;
    public static String exerciseTitle09,exerciseDesc09, exerciseGif09,exerciseVideo09;
    public static String exerciseTitle10,exerciseDesc10, exerciseGif10,exerciseVideo10;
    public static String exerciseTitle11,exerciseDesc11, exerciseGif11,exerciseVideo11;
    public static String exerciseTitle12,exerciseDesc12, exerciseGif12,exerciseVideo12;
    public static String exerciseTitle13,exerciseDesc13, exerciseGif13,exerciseVideo13;
    public static String exerciseTitle14,exerciseDesc14, exerciseGif14,exerciseVideo14;
    public static String exerciseTitle15,exerciseDesc15, exerciseGif15,exerciseVideo15;
    private FrameLayout adContainer;
    private com.google.android.gms.ads.AdView adView;
    /**
     * Set in onCreate and read later by FinalDialog and InfoDialog. levelResId and descResId are
     * only assigned when a duration or level flag matches.
     */
    public static int titleResId,descResId,imageResId,levelResId;//Ids para setText
    KonfettiView confettiView = null;
    nl.dionsegijn.konfetti.core.models.Shape.DrawableShape confettiShape = null;
    //--------------------Checks---------------------------------------------
    CircleCheckBox circleCheckBox01,circleCheckBox02,circleCheckBox03,circleCheckBox04,circleCheckBox05,circleCheckBox06,circleCheckBox07,circleCheckBox08;
    /**
     * The count here must match the boxes listed in resetCheckBoxes, onAllChecked and the listener
     * block in onCreate. A box missing from onAllChecked would let the final dialog open without
     * it being checked.
     */
    CircleCheckBox circleCheckBox09,circleCheckBox10,circleCheckBox11,circleCheckBox12,circleCheckBox13,circleCheckBox14,circleCheckBox15;

    /**
     * Runs from adContainer.post, so the container has been through a layout pass and
     * computeAdSize can usually read a real width.
     */
    private void loadBannerAd() {
        adView = new com.google.android.gms.ads.AdView(this);

        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing first keeps repeated calls from stacking several ad views inside the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is computed after the view is added, and it depends on the container width
        // measured at this moment.
        com.google.android.gms.ads.AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        // Create an ad request.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Converts the container width from pixels to dp, because the adaptive size is requested in
     * dp. For example, 1080 px at density 2.75 gives (int) 392.7 = 392.
     */
    private com.google.android.gms.ads.AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // The density is the divisor below.
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A width of 0 means the container has not been measured or is GONE. In that case the full
        // screen width in pixels is used instead.
        if (adWidthPixels == 0)
            adWidthPixels = outMetrics.widthPixels;
        // The cast truncates toward zero, so the ad is never wider than the space measured.
        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(M3_3ActReps.this, adWidth);

    }

    /**
     * Holds the "Workout" file, which carries the duration flags (15min, 20min, 25min) and the
     * level flags (level1 to level3) that onCreate reads.
     */
    SharedPreferences workoutPrefs;
    /**
     * Both flag readers below open this same file on every call. Nothing here caches it.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }
    /**
     * Reads the key with default false, so a key that was never written counts as not set. It
     * performs the same lookup as isPrefEnabled.
     */
    public boolean isPrefFlagSet(String key) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(key, false);
    }
    /**
     * Reads the key with default false, so a key that was never written counts as not set.
     */
    public boolean isPrefEnabled(String key) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(key, false);
    }
    // Desmarca todos los checks
    public void resetCheckBoxes() {
        // Unchecking can never make onAllChecked true. Whether or not setChecked notifies the
        // listener, no final dialog reopens from here.
        circleCheckBox01.setChecked(false);
        circleCheckBox02.setChecked(false);
        circleCheckBox03.setChecked(false);
        circleCheckBox04.setChecked(false);
        circleCheckBox05.setChecked(false);
        circleCheckBox06.setChecked(false);
        circleCheckBox07.setChecked(false);
        circleCheckBox08.setChecked(false);
        circleCheckBox09.setChecked(false);
        circleCheckBox10.setChecked(false);
        circleCheckBox11.setChecked(false);
        circleCheckBox12.setChecked(false);
        circleCheckBox13.setChecked(false);
        circleCheckBox14.setChecked(false);
        circleCheckBox15.setChecked(false);
    }

    public void playConfetti() {
        // Reads the confettiView and confettiShape fields, which stay null until FinalDialog
        // assigns them. Call this only after that assignment, as FinalDialog does.
        nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(new nl.dionsegijn.konfetti.core.models.Shape[]{nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE, confettiShape}))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0.0f, 15f)
                .position(new nl.dionsegijn.konfetti.core.Position.Relative(0.0, 0.0).between(new nl.dionsegijn.konfetti.core.Position.Relative(1.0, 0.0)))
                .build();
        // This burst uses the configuration built here. Tapping the view afterwards replays the
        // different configuration built in FinalDialog.
        confettiView.start(party); // Disparar efecto
    }
    public void onAllChecked() {
        // All fifteen boxes are tested on every toggle. The dialog opens each time the last
        // unchecked box becomes checked, so unchecking one and checking it again opens another
        // dialog.
        if (circleCheckBox01.isChecked() && circleCheckBox02.isChecked() && circleCheckBox03.isChecked() &&
                circleCheckBox04.isChecked() && circleCheckBox05.isChecked() && circleCheckBox06.isChecked() &&
                circleCheckBox07.isChecked() && circleCheckBox08.isChecked() && circleCheckBox09.isChecked() &&
                circleCheckBox10.isChecked() && circleCheckBox11.isChecked() && circleCheckBox12.isChecked() &&
                circleCheckBox13.isChecked() && circleCheckBox14.isChecked() && circleCheckBox15.isChecked()) { // Cambiar la cantidad de checks si cambian los ejercicios
            // Mostrar FinalDialog
            new FinalDialog(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishing first and then opening M3Act explicitly means back always leads to that list,
        // whatever sits below in the task's back stack.
        finish();
        startActivity(new Intent(M3_3ActReps.this, M3Act.class));
    }
    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//obligar a que sea vertical
        setContentView(R.layout.activity_clase_reps);
        // Registrar la version del SDK de anuncios
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + com.google.android.gms.ads.MobileAds.getVersion());
// Inicializar AdMob
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });
        com.google.android.gms.ads.MobileAds.setRequestConfiguration(
                new com.google.android.gms.ads.RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build()
        );
        // Contenedor de anuncios
        adContainer = findViewById(R.id.ad_view_container);

// Si el usuario NO tiene premium, mostrar el contenedor
        if (!isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) && !isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) &&
                !isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) && !isPrefFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {

            // Ads show only when all four purchase-related keys are false. Any one of them being
            // true hides the container.
            adContainer.setVisibility(View.VISIBLE);

        } else {
            // Si el usuario tiene premium, ocultar el contenedor
            adContainer.setVisibility(View.GONE);
        }

        // Cargar el banner en el layout ya creado
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posting delays the load until the container is attached and laid out. adView
                // therefore stays null until this runs, which the lifecycle methods check for.
                loadBannerAd();
            }
        });

        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        //-------------Obtener Duracion de la Rutina--------------------------------
        boolean time15min = workoutPrefs.getBoolean("15min", false);
        // The first true flag in the order 15min, 20min, 25min wins. If none is set, descResId and
        // the level values below keep what the static fields held before, which is 0 or null on a
        // first run.
        if (time15min) { // ---------------------------Fragments DURACION 15 MIN-----------------------------------------------
            descResId = R.string.Desc_PorMusculo_15; //Descripcion
            // The first true flag in the order level1, level2, level3 wins. Within each duration,
            // reps rise and rest falls as the level goes up: for 15 min that is 10/40, 15/35 and
            // 20/30.
            if (workoutPrefs.getBoolean("level1", false)) { //Agregar level1 - 15
                levelResId = R.string.levelFacil;// Text Plan
                exerciseReps = "10";
                restTime = "40";
            } else if (workoutPrefs.getBoolean("level2", false)) { //Agregar level2 - 15
                levelResId = R.string.levelMedio;// Text Plan
                exerciseReps = "15";
                restTime = "35";
            } else if (workoutPrefs.getBoolean("level3", false)) { //Agregar level3 - 15
                levelResId = R.string.levelDificil;// Text Plan
                exerciseReps ="20"; // Repeticiones del ejercicio
                restTime = "30";
            }
        } else if (workoutPrefs.getBoolean("20min", false)) { // ---------------------------Fragments DURACION 20 MIN-----------------------------------------------

            // For 20 min the pairs are 15/50, 20/45 and 25/40, each one step above the matching
            // 15-minute level.
            descResId = R.string.Desc_PorMusculo_20; //Descripcion
            if (workoutPrefs.getBoolean("level1", false)) { //Agregar level1 - 20
                levelResId = R.string.levelFacil;// Text Plan
                exerciseReps = "15";
                restTime = "50";
            } else if (workoutPrefs.getBoolean("level2", false)) { //Agregar level2 - 20
                levelResId = R.string.levelMedio;// Text Plan
                exerciseReps = "20";
                restTime = "45";
            } else if (workoutPrefs.getBoolean("level3", false)) { //Agregar level3 - 20
                levelResId = R.string.levelDificil;// Text Plan
                exerciseReps = "25";
                restTime = "40";
            }
        } else if (workoutPrefs.getBoolean("25min", false)) { // ---------------------------Fragments DURACION 25 MIN-----------------------------------------------

            // For 25 min the reps match the 20-minute plan, and only the rest grows: 65, 60 and
            // 55.
            descResId = R.string.Desc_PorMusculo_25; //Descripcion
            if (workoutPrefs.getBoolean("level1", false)) { //Agregar level1 - 25
                levelResId = R.string.levelFacil;// Text Plan
                exerciseReps = "15";
                restTime = "65";
            } else if (workoutPrefs.getBoolean("level2", false)) { //Agregar level2 - 25
                levelResId = R.string.levelMedio;// Text Plan
                exerciseReps = "20";
                restTime = "60";
            } else if (workoutPrefs.getBoolean("level3", false)) { //Agregar level3 - 25
                levelResId = R.string.levelDificil;// Text Plan
                exerciseReps ="25"; // Repeticiones del ejercicio
                restTime = "55";
            }
        }
//-------------Comunes a todas las duraciones--------------------------------
        imageResId = R.drawable.hiit_07; //Cambiar el Nombre de la imagen para la clase
        // Image and title are set for every duration. The description and level depend on the
        // flags above.
        titleResId = R.string.musculo_12;//Titulo de toda la rutina

        //-----------Desc, Imagen y Titulo de la rutina-----------
        ImageView buttonCloseImage = findViewById(R.id.image);
        // These four setText/setImageResource calls take resource ids. A 0 id left by an unmatched
        // flag is passed through exactly as stored.
        buttonCloseImage.setImageResource(imageResId);
        TextView buttonTitle = findViewById(R.id.titulo); //Titulo de la rutina
        buttonTitle.setText(titleResId);
        TextView buttonDesc = findViewById(R.id.desc); //Desc De la rutina
        buttonDesc.setText(descResId);
        TextView buttonLevel = findViewById(R.id.level); //nivel de la rutina
        // The level text comes from levelResId, which is assigned only inside a matching level
        // branch.
        buttonLevel.setText(levelResId);
        //-----------------------------Lista Ejercicios-----------------------------
        exerciseTitle01 = getResources().getString(R.string.mbalon_03); //Titulo Del Ejercicio
        // Title and description are both read from the same string resource, so the detail screen
        // receives the title text again as "desc".
        exerciseDesc01 = getResources().getString(R.string.mbalon_03); //Desc del Ejercicio
        exerciseGif01 = ExerciseImages.medicineBallImage03;
        exerciseVideo01 = StringConstants.medicineBallVideo03;

        exerciseTitle02 = getResources().getString(R.string.mbalon_08); //Titulo Del Ejercicio
        exerciseDesc02 = getResources().getString(R.string.mbalon_08); //Desc del Ejercicio
        exerciseGif02 = ExerciseImages.medicineBallImage08;
        exerciseVideo02 = StringConstants.medicineBallVideo08;

        exerciseTitle03 = getResources().getString(R.string.mbalon_09); //Titulo Del Ejercicio
        exerciseDesc03 = getResources().getString(R.string.mbalon_09); //Desc del Ejercicio
        exerciseGif03 = ExerciseImages.medicineBallImage09;
        exerciseVideo03 = StringConstants.medicineBallVideo09;

        exerciseTitle04 = getResources().getString(R.string.mbalon_11); //Titulo Del Ejercicio
        exerciseDesc04 = getResources().getString(R.string.mbalon_11); //Desc del Ejercicio
        exerciseGif04 = ExerciseImages.medicineBallImage11;
        exerciseVideo04 = StringConstants.medicineBallVideo11;

        exerciseTitle05 = getResources().getString(R.string.mbalon_12); //Titulo Del Ejercicio
        exerciseDesc05 = getResources().getString(R.string.mbalon_12); //Desc del Ejercicio
        exerciseGif05 = ExerciseImages.medicineBallImage12;
        exerciseVideo05 = StringConstants.medicineBallVideo12;

        exerciseTitle06 = getResources().getString(R.string.mbalon_15); //Titulo Del Ejercicio
        exerciseDesc06 = getResources().getString(R.string.mbalon_15); //Desc del Ejercicio
        exerciseGif06 = ExerciseImages.medicineBallImage15;
        exerciseVideo06 = StringConstants.medicineBallVideo15;

        exerciseTitle07 = getResources().getString(R.string.mbalon_16); //Titulo Del Ejercicio
        exerciseDesc07 = getResources().getString(R.string.mbalon_16); //Desc del Ejercicio
        exerciseGif07 = ExerciseImages.medicineBallImage16;
        exerciseVideo07 = StringConstants.medicineBallVideo16;

        exerciseTitle08 = getResources().getString(R.string.mbalon_18); //Titulo Del Ejercicio
        exerciseDesc08 = getResources().getString(R.string.mbalon_18); //Desc del Ejercicio
        exerciseGif08 = ExerciseImages.medicineBallImage18;
        exerciseVideo08 = StringConstants.medicineBallVideo18;

        exerciseTitle09 = getResources().getString(R.string.mbalon_19); //Titulo Del Ejercicio
        exerciseDesc09 = getResources().getString(R.string.mbalon_19); //Desc del Ejercicio
        exerciseGif09 = ExerciseImages.medicineBallImage19;
        exerciseVideo09 = StringConstants.medicineBallVideo19;

        exerciseTitle10 = getResources().getString(R.string.mbalon_22); //Titulo Del Ejercicio
        exerciseDesc10 = getResources().getString(R.string.mbalon_22); //Desc del Ejercicio
        exerciseGif10 = ExerciseImages.medicineBallImage22;
        exerciseVideo10 = StringConstants.medicineBallVideo22;

        exerciseTitle11 = getResources().getString(R.string.mbalon_23); //Titulo Del Ejercicio
        exerciseDesc11 = getResources().getString(R.string.mbalon_23); //Desc del Ejercicio
        exerciseGif11 = ExerciseImages.medicineBallImage23;
        exerciseVideo11 = StringConstants.medicineBallVideo23;

        exerciseTitle12 = getResources().getString(R.string.mbalon_24); //Titulo Del Ejercicio
        exerciseDesc12 = getResources().getString(R.string.mbalon_24); //Desc del Ejercicio
        exerciseGif12 = ExerciseImages.medicineBallImage24;
        exerciseVideo12 = StringConstants.medicineBallVideo24;

        exerciseTitle13 = getResources().getString(R.string.mbalon_25); //Titulo Del Ejercicio
        exerciseDesc13 = getResources().getString(R.string.mbalon_25); //Desc del Ejercicio
        exerciseGif13 = ExerciseImages.medicineBallImage25;
        exerciseVideo13 = StringConstants.medicineBallVideo25;

        exerciseTitle14 = getResources().getString(R.string.mbalon_26); //Titulo Del Ejercicio
        exerciseDesc14 = getResources().getString(R.string.mbalon_26); //Desc del Ejercicio
        exerciseGif14 = ExerciseImages.medicineBallImage26;
        exerciseVideo14 = StringConstants.medicineBallVideo26;

        exerciseTitle15 = getResources().getString(R.string.mbalon_27); //Titulo Del Ejercicio
        exerciseDesc15 = getResources().getString(R.string.mbalon_27); //Desc del Ejercicio
        exerciseGif15 = ExerciseImages.medicineBallImage27;
        exerciseVideo15 = StringConstants.medicineBallVideo27;
        //-----------------------Set Texts Lista Ejercicios----------------------------
        //Agregar los textos de los ejercicios a la cardview.
        TextView buttontext01 = findViewById(R.id.text01); //Letra Ejercicio 1
        // Titles are the strings resolved above and are shown unchanged. Changing a title means
        // changing the resource used in the list block.
        buttontext01.setText(exerciseTitle01); //Texto Del Ejercicio 1
        TextView buttontext02 = findViewById(R.id.text02); //Letra Ejercicio 2
        buttontext02.setText(exerciseTitle02); //Texto Del Ejercicio 2
        TextView buttontext03 = findViewById(R.id.text03); //Letra Ejercicio 3
        buttontext03.setText(exerciseTitle03); //Texto Del Ejercicio 3
        TextView buttontext04 = findViewById(R.id.text04); //Letra Ejercicio 4
        buttontext04.setText(exerciseTitle04); //Texto Del Ejercicio 4
        TextView buttontext05 = findViewById(R.id.text05); //Letra Ejercicio 5
        buttontext05.setText(exerciseTitle05); //Texto Del Ejercicio 5
        TextView buttontext06 = findViewById(R.id.text06); //Letra Ejercicio 6
        buttontext06.setText(exerciseTitle06); //Texto Del Ejercicio 6
        TextView buttontext07 = findViewById(R.id.text07); //Letra Ejercicio 7
        buttontext07.setText(exerciseTitle07); //Texto Del Ejercicio 7
        TextView buttontext08 = findViewById(R.id.text08); //Letra Ejercicio 8
        buttontext08.setText(exerciseTitle08); //Texto Del Ejercicio 8
        TextView buttontext09 = findViewById(R.id.text09); //Letra Ejercicio 9
        buttontext09.setText(exerciseTitle09); //Texto Del Ejercicio 9
        TextView buttontext10 = findViewById(R.id.text10); //Letra Ejercicio 10
        buttontext10.setText(exerciseTitle10); //Texto Del Ejercicio 10
        TextView buttontext11 = findViewById(R.id.text11); //Letra Ejercicio 11
        buttontext11.setText(exerciseTitle11); //Texto Del Ejercicio 11
        TextView buttontext12 = findViewById(R.id.text12); //Letra Ejercicio 12
        buttontext12.setText(exerciseTitle12); //Texto Del Ejercicio 12
        TextView buttontext13 = findViewById(R.id.text13); //Letra Ejercicio 13
        buttontext13.setText(exerciseTitle13); //Texto Del Ejercicio 13
        TextView buttontext14 = findViewById(R.id.text14); //Letra Ejercicio 14
        buttontext14.setText(exerciseTitle14); //Texto Del Ejercicio 14
        TextView buttontext15 = findViewById(R.id.text15); //Letra Ejercicio 15
        buttontext15.setText(exerciseTitle15); //Texto Del Ejercicio 15


        // Every exercise shows the same count, exerciseReps. If no level flag matched, this is the
        // static value from an earlier run, or null on a first run.
        TextView textReps01 = findViewById(R.id.reps01); //Repeticiones Ejercicio 1
        textReps01.setText(exerciseReps);
        TextView textReps02 = findViewById(R.id.reps02); //Repeticiones Ejercicio 2
        textReps02.setText(exerciseReps);
        TextView textReps03 = findViewById(R.id.reps03); //Repeticiones Ejercicio 3
        textReps03.setText(exerciseReps);
        TextView textReps04 = findViewById(R.id.reps04); //Repeticiones Ejercicio 4
        textReps04.setText(exerciseReps);
        TextView textReps05 = findViewById(R.id.reps05); //Repeticiones Ejercicio 5
        textReps05.setText(exerciseReps);
        TextView textReps06 = findViewById(R.id.reps06); //Repeticiones Ejercicio 6
        textReps06.setText(exerciseReps);
        TextView textReps07 = findViewById(R.id.reps07); //Repeticiones Ejercicio 7
        textReps07.setText(exerciseReps);
        TextView textReps08 = findViewById(R.id.reps08); //Repeticiones Ejercicio 8
        textReps08.setText(exerciseReps);
        TextView textReps09 = findViewById(R.id.reps09); //Repeticiones Ejercicio 9
        textReps09.setText(exerciseReps);
        TextView textReps10 = findViewById(R.id.reps10); //Repeticiones Ejercicio 10
        textReps10.setText(exerciseReps);
        TextView textReps11 = findViewById(R.id.reps11); //Repeticiones Ejercicio 11
        textReps11.setText(exerciseReps);
        TextView textReps12 = findViewById(R.id.reps12); //Repeticiones Ejercicio 12
        textReps12.setText(exerciseReps);
        TextView textReps13 = findViewById(R.id.reps13); //Repeticiones Ejercicio 13
        textReps13.setText(exerciseReps);
        TextView textReps14 = findViewById(R.id.reps14); //Repeticiones Ejercicio 14
        textReps14.setText(exerciseReps);
        TextView textReps15 = findViewById(R.id.reps15); //Repeticiones Ejercicio 15
        textReps15.setText(exerciseReps);
        //----------------GIFS--------------
        GifImageView gif01 = findViewById(R.id.gif01);
        // Each gif view receives the matching exerciseGif value from ExerciseImages. The pairs are
        // kept in the same order as the titles.
        Glide.with(this).load(exerciseGif01).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif02).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif03).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif04).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif05).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif06).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif07).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif08).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif09).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gif15);
        //-----------------------Layouts que abren el detalle de cada ejercicio-----------------------------------
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // Each layout opens DetailActCls for its own slot. The index in the id must match the
        // index of the fields passed in its listener.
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

        // The extras use the keys "titulo", "desc", "gif" and "video", which DetailActCls reads.
        // Renaming a key here has to be mirrored there.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view){
                Intent detailIntent = new Intent(M3_3ActReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle01); // Pasar el titulo al intent
                detailIntent.putExtra("desc", exerciseDesc01); // Pasar la desc al intent
                detailIntent.putExtra("gif", exerciseGif01); // Pasar la imagen al intent
                detailIntent.putExtra("video", exerciseVideo01); // Pasar el video al intent
                startActivity(detailIntent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view){
                Intent detailIntent = new Intent(M3_3ActReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle02); // Pasar el titulo al intent
                detailIntent.putExtra("desc", exerciseDesc02); // Pasar la desc al intent
                detailIntent.putExtra("gif", exerciseGif02); // Pasar la imagen al intent
                detailIntent.putExtra("video", exerciseVideo02); // Pasar el video al intent
                startActivity(detailIntent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view){
                Intent detailIntent = new Intent(M3_3ActReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle03); // Pasar el titulo al intent
                detailIntent.putExtra("desc", exerciseDesc03); // Pasar la desc al intent
                detailIntent.putExtra("gif", exerciseGif03); // Pasar la imagen al intent
                detailIntent.putExtra("video", exerciseVideo03); // Pasar el video al intent
                startActivity(detailIntent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view){
                Intent detailIntent = new Intent(M3_3ActReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle04); // Pasar el titulo al intent
                detailIntent.putExtra("desc", exerciseDesc04); // Pasar la desc al intent
                detailIntent.putExtra("gif", exerciseGif04); // Pasar la imagen al intent
                detailIntent.putExtra("video", exerciseVideo04); // Pasar el video al intent
                startActivity(detailIntent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view){
                Intent detailIntent = new Intent(M3_3ActReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle05); // Pasar el titulo al intent
                detailIntent.putExtra("desc", exerciseDesc05); // Pasar la desc al intent
                detailIntent.putExtra("gif", exerciseGif05); // Pasar la imagen al intent
                detailIntent.putExtra("video", exerciseVideo05); // Pasar el video al intent
                startActivity(detailIntent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view){
                Intent detailIntent = new Intent(M3_3ActReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle06); // Pasar el titulo al intent
                detailIntent.putExtra("desc", exerciseDesc06); // Pasar la desc al intent
                detailIntent.putExtra("gif", exerciseGif06); // Pasar la imagen al intent
                detailIntent.putExtra("video", exerciseVideo06); // Pasar el video al intent
                startActivity(detailIntent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view){
                Intent detailIntent = new Intent(M3_3ActReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle07); // Pasar el titulo al intent
                detailIntent.putExtra("desc", exerciseDesc07); // Pasar la desc al intent
                detailIntent.putExtra("gif", exerciseGif07); // Pasar la imagen al intent
                detailIntent.putExtra("video", exerciseVideo07); // Pasar el video al intent
                startActivity(detailIntent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view){
                Intent detailIntent = new Intent(M3_3ActReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle08); // Pasar el titulo al intent
                detailIntent.putExtra("desc", exerciseDesc08); // Pasar la desc al intent
                detailIntent.putExtra("gif", exerciseGif08); // Pasar la imagen al intent
                detailIntent.putExtra("video", exerciseVideo08); // Pasar el video al intent
                startActivity(detailIntent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view){
                Intent detailIntent = new Intent(M3_3ActReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle09); // Pasar el titulo al intent
                detailIntent.putExtra("desc", exerciseDesc09); // Pasar la desc al intent
                detailIntent.putExtra("gif", exerciseGif09); // Pasar la imagen al intent
                detailIntent.putExtra("video", exerciseVideo09); // Pasar el video al intent
                startActivity(detailIntent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view){
                Intent detailIntent = new Intent(M3_3ActReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle10); // Pasar el titulo al intent
                detailIntent.putExtra("desc", exerciseDesc10); // Pasar la desc al intent
                detailIntent.putExtra("gif", exerciseGif10); // Pasar la imagen al intent
                detailIntent.putExtra("video", exerciseVideo10); // Pasar el video al intent
                startActivity(detailIntent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view){
                Intent detailIntent = new Intent(M3_3ActReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle11); // Pasar el titulo al intent
                detailIntent.putExtra("desc", exerciseDesc11); // Pasar la desc al intent
                detailIntent.putExtra("gif", exerciseGif11); // Pasar la imagen al intent
                detailIntent.putExtra("video", exerciseVideo11); // Pasar el video al intent
                startActivity(detailIntent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view){
                Intent detailIntent = new Intent(M3_3ActReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle12); // Pasar el titulo al intent
                detailIntent.putExtra("desc", exerciseDesc12); // Pasar la desc al intent
                detailIntent.putExtra("gif", exerciseGif12); // Pasar la imagen al intent
                detailIntent.putExtra("video", exerciseVideo12); // Pasar el video al intent
                startActivity(detailIntent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view){
                Intent detailIntent = new Intent(M3_3ActReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle13); // Pasar el titulo al intent
                detailIntent.putExtra("desc", exerciseDesc13); // Pasar la desc al intent
                detailIntent.putExtra("gif", exerciseGif13); // Pasar la imagen al intent
                detailIntent.putExtra("video", exerciseVideo13); // Pasar el video al intent
                startActivity(detailIntent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view){
                Intent detailIntent = new Intent(M3_3ActReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle14); // Pasar el titulo al intent
                detailIntent.putExtra("desc", exerciseDesc14); // Pasar la desc al intent
                detailIntent.putExtra("gif", exerciseGif14); // Pasar la imagen al intent
                detailIntent.putExtra("video", exerciseVideo14); // Pasar el video al intent
                startActivity(detailIntent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view){
                Intent detailIntent = new Intent(M3_3ActReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle15); // Pasar el titulo al intent
                detailIntent.putExtra("desc", exerciseDesc15); // Pasar la desc al intent
                detailIntent.putExtra("gif", exerciseGif15); // Pasar la imagen al intent
                detailIntent.putExtra("video", exerciseVideo15); // Pasar el video al intent
                startActivity(detailIntent);
            }
        });

        //--------------------------Layouts de detalle FIN-----------------------------------
        //Listene para cerrar sin alerta
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Goes through onBackPressed, so closing also finishes this screen and reopens M3Act.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //Agrega un listener al boton de menu para mostrar el menu dialog
        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(M3_3ActReps.this);
            }
        });
        //Listener del boton Info para mostrar InfoDialog
        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InfoDialog(M3_3ActReps.this);
            }
        });
        onNewIntent(getIntent());
        //----------------------------------------------------------------------
        circleCheckBox01 = findViewById(R.id.circle_check_box1);
        // The checkbox fields stay null until these lookups run. resetCheckBoxes and onAllChecked
        // must not be reached before this point.
        circleCheckBox02 = findViewById(R.id.circle_check_box2);
        circleCheckBox03 = findViewById(R.id.circle_check_box3);
        circleCheckBox04 = findViewById(R.id.circle_check_box4);
        circleCheckBox05 = findViewById(R.id.circle_check_box5);
        circleCheckBox06 = findViewById(R.id.circle_check_box6);
        circleCheckBox07 = findViewById(R.id.circle_check_box7);
        circleCheckBox08 = findViewById(R.id.circle_check_box8);
        circleCheckBox09 = findViewById(R.id.circle_check_box9);
        circleCheckBox10 = findViewById(R.id.circle_check_box10);
        circleCheckBox11 = findViewById(R.id.circle_check_box11);
        circleCheckBox12 = findViewById(R.id.circle_check_box12);
        circleCheckBox13 = findViewById(R.id.circle_check_box13);
        circleCheckBox14 = findViewById(R.id.circle_check_box14);
        circleCheckBox15 = findViewById(R.id.circle_check_box15);

        // The isChecked argument is ignored. Every toggle, on or off, re-evaluates all fifteen
        // boxes.
        circleCheckBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        circleCheckBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        circleCheckBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        circleCheckBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        circleCheckBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        circleCheckBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        circleCheckBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        circleCheckBox08.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        circleCheckBox09.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        circleCheckBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        circleCheckBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        circleCheckBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        circleCheckBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        circleCheckBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        circleCheckBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        //----------------------------------------------------------------------
    }
    public class FinalDialog {
        FinalDialog(Context context) {
            //Estilo y Orientacion del cuadro final
            final Dialog dialog = new Dialog(context);
            // The title feature has to be removed before setContentView, or the request is
            // rejected.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);//Salir al tocar fuera del cuadro
            // A fully transparent background lets only the layout's own shape show, with no
            // default dialog frame around it.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//Para que no tape todo.
            dialog.setContentView(R.layout.dialog_final);//Asignar el layout
            //Tamaño y animaiones
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//Tamano del cuadro final
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation; //Estilo de la Animacion
            dialog.getWindow().setGravity(Gravity.BOTTOM);//Posicion
            //------------Para cambiar tiempo y contenido-----------------
            TextView tTittle =dialog.findViewById(R.id.tTittle); //Titulo de la rutina
            // Reuses the static ids set in onCreate, so the dialog shows the routine's title and
            // the description for the chosen duration.
            tTittle.setText(titleResId); //Mismo que arriba
            TextView textReps =dialog.findViewById(R.id.tDesc); //Desc de la rutina
            textReps.setText(descResId);
            //------------------------------------------------------------

            //CArga la animacion del icono al abrir el popup
            ImageView imageTrof = dialog.findViewById(R.id.trofeo);
            Animation spinAnimation = AnimationUtils.loadAnimation(context, R.anim.breath);
            imageTrof.startAnimation(spinAnimation);
            // Boton Todo Listo Para Salir.
            Button buttonSalir =dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                //Listener del boton Ok
                @Override
                public void onClick(View view) {
                    // Only dismisses. The checks stay as they are, so checking any box again after
                    // unchecking it reopens this dialog.
                    dialog.dismiss();
                }
            });
            //Boton Hacer Estiramientos
            Button buttonStr =dialog.findViewById(R.id.buttonStretching);
            buttonStr.setOnClickListener(new View.OnClickListener() {
                //Listener del boton Estiramientos
                @Override
                public void onClick(View view) {
                    // Opens the cool-down screen on top. This dialog is not dismissed first.
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });
            //Boton Hacer de Nuevo - Reset checks
            Button buttonDoItAgain =dialog.findViewById(R.id.DoItAgain);
            buttonDoItAgain.setOnClickListener(new View.OnClickListener() {
                //Listener del boton Hacer de Nuevo
                @Override
                public void onClick(View view) {
                    // The checks are reset before the dialog closes, so the routine starts again
                    // from empty.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });
            //Boton Compartir
            ImageButton buttonShare =dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                //Listener del boton Share
                @Override
                public void onClick(View view) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // Shares the text stored in the url_App string resource.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }
            });
            //------------------------CONFETTI--------------------------------
            // Forma personalizada con el logo
            Drawable drawable = ContextCompat.getDrawable(context,R.drawable.logo);
            // Both confettiShape and confettiView are assigned here, before playConfetti runs
            // further down. playConfetti reads both fields, and reordering these lines would hand
            // it nulls on the first dialog.
            confettiShape = new nl.dionsegijn.konfetti.core.models.Shape.DrawableShape(drawable, true);
            // The view is looked up in the dialog's layout, not the activity's, so it exists only
            // while this dialog is shown.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // This emitter config is separate from the one in playConfetti. It belongs to the
            // replay that runs when the confetti view is tapped.
            nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(50);

            nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1.0f, 5f)
                    .timeToLive(2000L)
                    .shapes(new nl.dionsegijn.konfetti.core.models.Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Al tocar el KonfettiView, se repite el confeti
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Replays the party built in this constructor, not the automatic burst from
                    // playConfetti.
                    confettiView.start(party);
                }
            });
            // Lanza el confeti automáticamente al abrir el diálogo
            playConfetti();
            //--------------------------------------------------------------
            dialog.show();
        }
    }

    public class InfoDialog {

        InfoDialog(Context context) {
            //Estilo y Orientacion del cuadro info
            final Dialog dialog = new Dialog(context);
            // As in FinalDialog, this must come before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);//Salir al tocar fuera del cuadro
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//Para que no tape todo.
            dialog.setContentView(R.layout.dialog_info);//Asignar el layout

            //Tamaño y animaiones
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//Tamano del cuadro info
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation; //Estilo de la Animacion
            dialog.getWindow().setGravity(Gravity.BOTTOM);//Posicion

            //------------Para cambiar tiempo y contenido-----------------
            TextView textRutina =dialog.findViewById(R.id.textRutina); //Titulo de la rutina
            textRutina.setText(titleResId); //Mismo que arriba
            TextView textDesc =dialog.findViewById(R.id.textDesc); //Desc De la rutina
            textDesc.setText(descResId);
            TextView textTimeEx =dialog.findViewById(R.id.textTimeEx); //Repeticiones del ejercicio
            // Reps and rest are shown exactly as the static strings were set in onCreate, without
            // formatting or units added here.
            textTimeEx.setText(exerciseReps);
            TextView textTimeRest =dialog.findViewById(R.id.textTimeRest); //Tiempo de descanso
            textTimeRest.setText(restTime);
            TextView textCoach =dialog.findViewById(R.id.textCoach);
            textCoach.setText(R.string.medBall); //Texto Del Inst
            TextView TiempoRepes =dialog.findViewById(R.id.tittle_time_reps);
            // The hint label reads as repetitions, because this screen counts reps rather than
            // timing each exercise.
            TiempoRepes.setText(R.string.hint_reps); //Repeticiones
            ImageView imageCoach =dialog.findViewById(R.id.ImgCoach);
            imageCoach.setImageResource(R.drawable.ic_coach_reps); //Cambiar imagen de Coach
            //------------------------------------------------------------
            //Boton de Info Ok
            Button buttonOk =dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                //Listener del boton Ok
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            //-----------------------------------------
            dialog.show();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // adView can still be null here, because the banner is created in a posted runnable that
        // may not have run yet.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // The ad view is handled before super.onPause, while the activity is still fully running.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {

        // The ad view is handled before super.onDestroy. The null check covers a screen closed
        // before the posted load ever ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
