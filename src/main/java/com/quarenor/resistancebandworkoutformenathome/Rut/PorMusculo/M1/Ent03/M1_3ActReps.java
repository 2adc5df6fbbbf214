/*
 * Shows a fifteen-exercise resistance routine in reps mode, where the user ticks off each exercise
 * and gets a celebration once all fifteen are ticked. onCreate reads duration and level flags from
 * the "Workout" preferences to pick the description, level label, reps count and rest seconds. It
 * then fills the public static exercise fields, binds them to the layout rows, and wires each row
 * to open the detail screen with that slot's data. Every checkbox change calls checkAllDone, which
 * opens FinalDialog with confetti when all boxes are checked, and that dialog's repeat button
 * calls uncheckAll. A banner is loaded after layout and hidden when a subscription flag is set,
 * and it pauses, resumes and is destroyed with the activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent03;

import com.bumptech.glide.Glide;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.M1Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Per-screen state lives in fields set during onCreate. The inner dialog classes read
 * mainTitleRes, mainDescRes, repsText and restText, so onCreate must have run before either dialog
 * is built.
 */
public class M1_3ActReps extends AppCompatActivity {



    /**
     * Stays null until the runnable posted in onCreate runs loadAdBanner, which is why onPause,
     * onResume and onDestroy check it before use.
     */
    private com.google.android.gms.ads.AdView adView;
    private FrameLayout adContainer;
    /**
     * Handle to the "Workout" preferences file, from which onCreate reads the three duration flags
     * and the three level flags.
     */
    SharedPreferences workoutPrefs;

    /**
     * Slot 1 uses these three names, while slots 2 to 15 follow the exerciseTitleN, exerciseVideoN
     * and exerciseGifN pattern. Each trio holds the title text, the video value and the image
     * address for its row and its detail screen. Because they are static they outlive this
     * activity, and each onCreate overwrites them.
     */
    public static String titleText01,videoUrl01,gifUrl01;
    public static String exerciseTitle2,exerciseVideo2,exerciseGif2;
    public static String exerciseTitle3,exerciseVideo3,exerciseGif3;
    public static String exerciseTitle4,exerciseVideo4,exerciseGif4;
    public static String exerciseTitle5,exerciseVideo5,exerciseGif5;
    public static String exerciseTitle6,exerciseVideo6,exerciseGif6;
    public static String exerciseTitle7,exerciseVideo7,exerciseGif7;
    public static String exerciseTitle8,exerciseVideo8,exerciseGif8;
    public static String exerciseTitle9,exerciseVideo9,exerciseGif9;
    public static String exerciseTitle10,exerciseVideo10,exerciseGif10;
    public static String exerciseTitle11,exerciseVideo11,exerciseGif11;
    public static String exerciseTitle12,exerciseVideo12,exerciseGif12;
    public static String exerciseTitle13,exerciseVideo13,exerciseGif13;
    public static String exerciseTitle14,exerciseVideo14,exerciseGif14;
    public static String exerciseTitle15,exerciseVideo15,exerciseGif15;

    /**
     * Descriptions for slots 1 to 15, passed as the "desc" extra. onCreate reads each one from the
     * same string resource as the matching title, so description and title hold the same text.
     */
    public static String exerciseDesc1,exerciseDesc2,exerciseDesc3,exerciseDesc4,exerciseDesc5,exerciseDesc6,exerciseDesc7,exerciseDesc8,exerciseDesc9,exerciseDesc10
            ,exerciseDesc11,exerciseDesc12,exerciseDesc13,exerciseDesc14,exerciseDesc15;
    
    /**
     * These hold resource ids rather than text: the header image, title, description and level
     * label. FinalDialog and InfoDialog reuse the title and description ids.
     */
    public static int mainImageRes;
    public static int mainTitleRes;
    public static int mainDescRes;
    public static int levelTextRes;

    /**
     * Rest seconds and repetitions per exercise, stored as text and picked from the duration and
     * level flags. repsText fills all fifteen reps rows, and both values are shown by InfoDialog.
     */
    public static String restText;
    public static String repsText;

    /**
     * Bound in onCreate after the rows are set up. uncheckAll and checkAllDone use all fifteen, so
     * neither may run before onCreate has assigned them.
     */
    CircleCheckBox checkBox1,checkBox2,checkBox3,checkBox4,checkBox5,checkBox6,checkBox7,checkBox8,checkBox9,checkBox10,
            checkBox11,checkBox12,checkBox13,checkBox14,checkBox15;

    /**
     * Both stay null until FinalDialog assigns them. launchConfetti uses both, so it only works
     * once a FinalDialog has been built.
     */
    KonfettiView confettiView = null;
    nl.dionsegijn.konfetti.core.models.Shape.DrawableShape confettiDrawer = null;

    /**
     * Creates a new banner view, puts it in the container in place of whatever was there, sizes it
     * and requests an ad. The size comes from adContainer's measured width through createAdSize,
     * which is why onCreate posts this call to the container instead of calling it directly.
     */
    private void loadAdBanner() {

        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Removing the old views first means the container holds only this banner view after the
        // call.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is set before the request is built and sent, because the banner needs a size
        // before it loads.
        com.google.android.gms.ads.AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Converts the container's pixel width to density-independent pixels and asks the SDK for an
     * anchored adaptive banner of that width in the current orientation. Example: a 1080 px
     * container at density 2.75 gives 1080 / 2.75 = 392.7, which the int cast truncates to 392.
     */
    private com.google.android.gms.ads.AdSize createAdSize() {
        // The display metrics supply the screen's pixel width for the fallback below and the
        // density for the px-to-dp conversion.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // The width is 0 when the container has not been measured yet, or when it is GONE because
        // a subscription flag hid it. In both cases the screen width is used instead.
        float adWidthPixels = adContainer.getWidth();



        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates rather than rounds, so the requested width never exceeds the measured
        // space.
        int adWidth = (int) (adWidthPixels / density);

        // Get banner size with adWidth.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    //Banner---------------------------------------------------



    // nombre del archivo SharedPrefferences--------------------

    private SharedPreferences getPrefs() {
        // Subscription flags are read from this private preferences file, which is separate from
        // the "Workout" file holding the duration and level choices.
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Resets all fifteen boxes, and FinalDialog's repeat button calls it so the routine can be
     * ticked off again. If setChecked fires the box listeners, checkAllDone then finds unchecked
     * boxes and opens no dialog.
     */
    public void uncheckAll() {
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
     * Returns false for any key that was never written. onCreate uses it only for the
     * active-subscription key.
     */
    public boolean getFlag(String key) {
        // Recuperar el valor almacenado en SharedPreferences
        return getPrefs().getBoolean(key, false); // El segundo parámetro es el valor predeterminado en caso de que la clave no exista
    }
    /**
     * Reads the same file with the same false default as getFlag, so both give the same answer for
     * any key. onCreate uses this one for the monthly, yearly and lifetime flags.
     */
    public boolean isFlagSet(String key) {
        // Acceder a las SharedPreferences y leer el valor de la clave
        SharedPreferences sharedPreferences = getPrefs();
        return sharedPreferences.getBoolean(key, false); // Retorna false si la clave no existe
    }


    /**
     * Starts a burst from the whole top edge of the confetti view, with speeds from 0 to 15.
     * Squares, circles and the logo shape appear in four colour values. The 360 spread sends
     * particles in every direction around the 90 angle. It needs confettiView and confettiDrawer
     * set, and FinalDialog sets them just before calling it.
     */
    public void launchConfetti() {
        // Configuración base de la explosión
        nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(100);

        // The relative positions run from (0,0) to (1,0), so emission spreads across the full
        // width along the top edge.
        confettiView.start(
                new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(
                                nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE,
                                nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE,
                                confettiDrawer))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def)).setSpeedBetween(0f, 15f)
                        .position(new nl.dionsegijn.konfetti.core.Position.Relative(0.0, 0.0).between(new nl.dionsegijn.konfetti.core.Position.Relative(1.0, 0.0)))
                        .build()
        );
    }

    /**
     * Called from every checkbox listener. It collects the fifteen states and opens FinalDialog
     * only when all are true. Example: with boxes 1 to 14 checked and box 15 not, the loop reaches
     * the fifteenth entry, sets allChecked to false, and no dialog opens.
     */
    public void checkAllDone(){
        // Recolectar los estados de todos los checkboxes
        boolean[] checkboxStates = {
                checkBox1.isChecked(),
                checkBox2.isChecked(),
                checkBox3.isChecked(),
                checkBox4.isChecked(),
                checkBox5.isChecked(),
                checkBox6.isChecked(),
                checkBox7.isChecked(),
                checkBox8.isChecked(),
                checkBox9.isChecked(),
                checkBox10.isChecked(),
                checkBox11.isChecked(),
                checkBox12.isChecked(),
                checkBox13.isChecked(),
                checkBox14.isChecked(),
                checkBox15.isChecked()

        };

        // Verificar si todos están marcados
        boolean allChecked = true;
        // Stops at the first unchecked box, since one false is enough to rule out completion.
        for (boolean checked : checkboxStates) {
            if (!checked) {
                allChecked = false;
                break;
            }
        }

        if (allChecked)
        {
            // A new dialog is built each time the last box becomes checked. Unchecking any box and
            // checking it again opens another one.
            new FinalDialog(M1_3ActReps.this);
        }
    }

    @Override
    public void onBackPressed() {
        // Both the system back action and the close button end here, and this screen is replaced
        // with M1Act.
        Intent intent = new Intent(M1_3ActReps.this,M1Act.class);
        // finish removes this activity from the back stack before M1Act starts, so backing out of
        // M1Act does not return here.
        finish();
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated, so the layout only ever
        // appears in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        //Banner--------------------------------------------
        String tag = "MyActivity";
        // Log the Mobile Ads SDK version.
        Log.d(tag, "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // The SDK treats requests from the listed device id as test requests. The configuration
        // applies to every later request, including the banner's.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        com.google.android.gms.ads.RequestConfiguration configuration =
                new com.google.android.gms.ads.RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer =  findViewById(R.id.ad_view_container);
        // Ocultar el banner si algún flag de suscripción está activo
        if  (isFlagSet(SubsActivity.PREF_SUB_MONTHLY)||isFlagSet(SubsActivity.PREF_SUB_YEARLY)||isFlagSet(SubsActivity.PREF_SUB_LIFETIME)||getFlag(SubsActivity.PREF_SUB_ACTIVE)){
            adContainer.setVisibility(View.GONE);
        }
        else adContainer.setVisibility(View.VISIBLE);



        // Posting defers loading until after the container's first layout pass, so createAdSize
        // can read a measured width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAdBanner();
            }
        });

        String nombreArchivo = "Workout";
        workoutPrefs = getSharedPreferences(nombreArchivo, Context.MODE_PRIVATE);
        // Each flag defaults to false when its key is absent. The values are read once here, so
        // later changes to the file do not affect this screen until the next onCreate.
        boolean[] m15Flag = {workoutPrefs.getBoolean("15min", false)};
        boolean[] m20Flag = {workoutPrefs.getBoolean("20min", false)};
        boolean[] m25Flag = {workoutPrefs.getBoolean("25min", false)};
        boolean[] l1Flag = {workoutPrefs.getBoolean("level1", false)};
        boolean[] l2Flag = {workoutPrefs.getBoolean("level2", false)};
        boolean[] l3Flag = {workoutPrefs.getBoolean("level3", false)};

        // Duration flags are tested in the order 15, 20, 25 and level flags in the order 1, 2, 3,
        // so the first true flag wins when several are set. Example: with 20min and level2 set,
        // the description becomes Desc_PorMusculo_20, repsText becomes "20" and restText becomes
        // "45". Within each duration, each harder level adds 5 reps and removes 5 seconds of rest.
        if (m15Flag[0]) {
            mainDescRes = R.string.Desc_PorMusculo_15;
            if (l1Flag[0]){
                levelTextRes = R.string.levelFacil;
                repsText = "10";
                restText = "40";
            }
            else if (l2Flag[0]){
                levelTextRes = R.string.levelMedio;
                repsText = "15";
                restText = "35";
            }
            else if (l3Flag[0]){
                levelTextRes = R.string.levelDificil;
                repsText = "20";
                restText = "30";
            }
        } else if (m20Flag[0]) {
            mainDescRes = R.string.Desc_PorMusculo_20;
            if (l1Flag[0]){
                levelTextRes = R.string.levelFacil;
                repsText = "15";
                restText = "50";
            }
            else if (l2Flag[0]){
                levelTextRes = R.string.levelMedio;
                repsText = "20";
                restText = "45";
            }
            else if (l3Flag[0]){
                levelTextRes = R.string.levelDificil;
                repsText = "25";
                restText = "40";
            }
        } else if (m25Flag[0]) {
            mainDescRes = R.string.Desc_PorMusculo_25;
            if (l1Flag[0]){
                levelTextRes = R.string.levelFacil;
                repsText = "15";
                restText = "65";
            }
            else if (l2Flag[0]){
                levelTextRes = R.string.levelMedio;
                repsText = "20";
                restText = "60";
            }
            else if (l3Flag[0]){
                levelTextRes = R.string.levelDificil;
                repsText = "25";
                restText = "55";
            }
        }


        // The header image and title are fixed for this routine regardless of the flags. Only the
        // description and level label vary.
        mainImageRes = R.drawable.hiit_06;
        mainTitleRes = R.string.musculo_1;

        // Slots 10 to 15 reuse the resources of slots 1 to 6, so the routine runs that first block
        // of exercises a second time.
        exerciseDesc1 = getResources().getString(R.string.mbalon_04);
        exerciseDesc2 = getResources().getString(R.string.mbalon_06);
        exerciseDesc3 = getResources().getString(R.string.mbalon_28);
        exerciseDesc4 = getResources().getString(R.string.mbalon_45);
        exerciseDesc5 = getResources().getString(R.string.mbalon_47);
        exerciseDesc6 = getResources().getString(R.string.mbalon_48);
        exerciseDesc7 = getResources().getString(R.string.mbalon_49);
        exerciseDesc8 = getResources().getString(R.string.mbalon_50);
        exerciseDesc9 = getResources().getString(R.string.mbalon_58);
        exerciseDesc10 = getResources().getString(R.string.mbalon_04);
        exerciseDesc11 = getResources().getString(R.string.mbalon_06);
        exerciseDesc12 = getResources().getString(R.string.mbalon_28);
        exerciseDesc13 = getResources().getString(R.string.mbalon_45);
        exerciseDesc14 = getResources().getString(R.string.mbalon_47);
        exerciseDesc15 = getResources().getString(R.string.mbalon_48);

        ((ImageView) findViewById(R.id.image)).setImageResource(mainImageRes);
        ((TextView) findViewById(R.id.titulo)).setText(mainTitleRes);
        ((TextView) findViewById(R.id.desc)).setText(mainDescRes);
        ((TextView) findViewById(R.id.level)).setText(levelTextRes);

        // Each slot pairs a localized title with an image address from ExerciseImages and a video
        // value from StringConstants. The same three values feed the row text, the row image and
        // the detail screen extras.
        titleText01 = getResources().getString(R.string.mbalon_04);
        gifUrl01 = ExerciseImages.medicineBallImage04;
        videoUrl01 =StringConstants.medicineBallVideo04;

        exerciseTitle2 = getResources().getString(R.string.mbalon_06);
        exerciseGif2 = ExerciseImages.medicineBallImage06;
        exerciseVideo2 =StringConstants.medicineBallVideo06;

        exerciseTitle3 = getResources().getString(R.string.mbalon_28);
        exerciseGif3 = ExerciseImages.medicineBallImage28;
        exerciseVideo3 =StringConstants.medicineBallVideo28;

        exerciseTitle4 = getResources().getString(R.string.mbalon_45);
        exerciseGif4 = ExerciseImages.medicineBallImage45;
        exerciseVideo4 =StringConstants.medicineBallVideo45;

        exerciseTitle5 = getResources().getString(R.string.mbalon_47);
        exerciseGif5 = ExerciseImages.medicineBallImage47;
        exerciseVideo5 =StringConstants.medicineBallVideo47;

        exerciseTitle6 = getResources().getString(R.string.mbalon_48);
        exerciseGif6= ExerciseImages.medicineBallImage48;
        exerciseVideo6 =StringConstants.medicineBallVideo48;

        exerciseTitle7 = getResources().getString(R.string.mbalon_49);
        exerciseGif7= ExerciseImages.medicineBallImage49;
        exerciseVideo7 =StringConstants.medicineBallVideo49;

        exerciseTitle8 = getResources().getString(R.string.mbalon_50);
        exerciseGif8= ExerciseImages.medicineBallImage50;
        exerciseVideo8 =StringConstants.medicineBallVideo50;

        exerciseTitle9 = getResources().getString(R.string.mbalon_58);
        exerciseGif9= ExerciseImages.medicineBallImage58;
        exerciseVideo9 =StringConstants.medicineBallVideo58;

        // From here on the slots repeat the first six exercises in the same order, matching the
        // descriptions set above.
        exerciseTitle10 = getResources().getString(R.string.mbalon_04);
        exerciseGif10 = ExerciseImages.medicineBallImage04;
        exerciseVideo10 =StringConstants.medicineBallVideo04;

        exerciseTitle11 = getResources().getString(R.string.mbalon_06);
        exerciseGif11 = ExerciseImages.medicineBallImage06;
        exerciseVideo11 =StringConstants.medicineBallVideo06;

        exerciseTitle12 = getResources().getString(R.string.mbalon_28);
        exerciseGif12 = ExerciseImages.medicineBallImage28;
        exerciseVideo12 =StringConstants.medicineBallVideo28;

        exerciseTitle13 = getResources().getString(R.string.mbalon_45);
        exerciseGif13 = ExerciseImages.medicineBallImage45;
        exerciseVideo13 =StringConstants.medicineBallVideo45;

        exerciseTitle14 = getResources().getString(R.string.mbalon_47);
        exerciseGif14 = ExerciseImages.medicineBallImage47;
        exerciseVideo14 =StringConstants.medicineBallVideo47;

        exerciseTitle15 = getResources().getString(R.string.mbalon_48);
        exerciseGif15= ExerciseImages.medicineBallImage48;
        exerciseVideo15 =StringConstants.medicineBallVideo48;

        ((TextView) findViewById(R.id.text01)).setText(titleText01);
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

        // Usar la clase personalizada GifImageView
        GifImageView gifView01 = findViewById(R.id.gif01);
        // Glide fetches each image asynchronously into its GifImageView. Tying the request to this
        // activity means it follows the activity's lifecycle.
        Glide.with(this).load(gifUrl01).into(gifView01);
        GifImageView gifView02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gifView02);
        GifImageView gifView03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gifView03);
        GifImageView gifView04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gifView04);
        GifImageView gifView05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gifView05);
        GifImageView gifView06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gifView06);
        GifImageView gifView07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gifView07);
        GifImageView gifView08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gifView08);
        GifImageView gifView09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gifView09);
        GifImageView gifView10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gifView10);
        GifImageView gifView11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gifView11);
        GifImageView gifView12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gifView12);
        GifImageView gifView13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gifView13);
        GifImageView gifView14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gifView14);
        GifImageView gifView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gifView15);

        ((TextView) findViewById(R.id.reps01)).setText(repsText);
        ((TextView) findViewById(R.id.reps02)).setText(repsText);
        ((TextView) findViewById(R.id.reps03)).setText(repsText);
        ((TextView) findViewById(R.id.reps04)).setText(repsText);
        ((TextView) findViewById(R.id.reps05)).setText(repsText);
        ((TextView) findViewById(R.id.reps06)).setText(repsText);
        ((TextView) findViewById(R.id.reps07)).setText(repsText);
        ((TextView) findViewById(R.id.reps08)).setText(repsText);
        ((TextView) findViewById(R.id.reps09)).setText(repsText);
        ((TextView) findViewById(R.id.reps10)).setText(repsText);
        ((TextView) findViewById(R.id.reps11)).setText(repsText);
        ((TextView) findViewById(R.id.reps12)).setText(repsText);
        ((TextView) findViewById(R.id.reps13)).setText(repsText);
        ((TextView) findViewById(R.id.reps14)).setText(repsText);
        ((TextView) findViewById(R.id.reps15)).setText(repsText);

        // Definiendo cada LinearLayout con su ID correspondiente
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // Each layout row is the tap target for one slot. The row ids, text ids, gif ids and reps
        // ids all share the same two-digit numbering.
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

        // Asignando OnClickListener a cada LinearLayout
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            // Every row listener sends the same four extras, keyed "titulo", "desc", "gif" and
            // "video", for its own slot. The values are read from the static fields at tap time,
            // not when the listener is created.
            @Override
            public void onClick(View v) {
                // Acción a realizar al hacer clic
                Intent exercise = new Intent(M1_3ActReps.this, DetailActCls.class);
                // Slot 1 reads titleText01, gifUrl01 and videoUrl01 rather than the numbered names
                // the other slots use.
                exercise.putExtra("titulo",titleText01);
                exercise.putExtra("desc",exerciseDesc1);
                exercise.putExtra("gif",gifUrl01);
                exercise.putExtra("video",videoUrl01);
                startActivity(exercise);

            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acción a realizar al hacer clic
                Intent exercise = new Intent(M1_3ActReps.this, DetailActCls.class);
                exercise.putExtra("titulo",exerciseTitle2);
                exercise.putExtra("desc",exerciseDesc2);
                exercise.putExtra("gif",exerciseGif2);
                exercise.putExtra("video",exerciseVideo2);
                startActivity(exercise);

            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acción a realizar al hacer clic
                Intent exercise = new Intent(M1_3ActReps.this, DetailActCls.class);
                exercise.putExtra("titulo",exerciseTitle3);
                exercise.putExtra("desc",exerciseDesc3);
                exercise.putExtra("gif",exerciseGif3);
                exercise.putExtra("video",exerciseVideo3);
                startActivity(exercise);

            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acción a realizar al hacer clic
                Intent exercise = new Intent(M1_3ActReps.this, DetailActCls.class);
                exercise.putExtra("titulo",exerciseTitle4);
                exercise.putExtra("desc",exerciseDesc4);
                exercise.putExtra("gif",exerciseGif4);
                exercise.putExtra("video",exerciseVideo4);
                startActivity(exercise);

            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acción a realizar al hacer clic
                Intent exercise = new Intent(M1_3ActReps.this, DetailActCls.class);
                exercise.putExtra("titulo",exerciseTitle5);
                exercise.putExtra("desc",exerciseDesc5);
                exercise.putExtra("gif",exerciseGif5);
                exercise.putExtra("video",exerciseVideo5);
                startActivity(exercise);

            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acción a realizar al hacer clic
                Intent exercise = new Intent(M1_3ActReps.this, DetailActCls.class);
                exercise.putExtra("titulo",exerciseTitle6);
                exercise.putExtra("desc",exerciseDesc6);
                exercise.putExtra("gif",exerciseGif6);
                exercise.putExtra("video",exerciseVideo6);
                startActivity(exercise);

            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acción a realizar al hacer clic
                Intent exercise = new Intent(M1_3ActReps.this, DetailActCls.class);
                exercise.putExtra("titulo",exerciseTitle7);
                exercise.putExtra("desc",exerciseDesc7);
                exercise.putExtra("gif",exerciseGif7);
                exercise.putExtra("video",exerciseVideo7);
                startActivity(exercise);

            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acción a realizar al hacer clic
                Intent exercise = new Intent(M1_3ActReps.this, DetailActCls.class);
                exercise.putExtra("titulo",exerciseTitle8);
                exercise.putExtra("desc",exerciseDesc8);
                exercise.putExtra("gif",exerciseGif8);
                exercise.putExtra("video",exerciseVideo8);
                startActivity(exercise);

            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acción a realizar al hacer clic
                Intent exercise = new Intent(M1_3ActReps.this, DetailActCls.class);
                exercise.putExtra("titulo",exerciseTitle9);
                exercise.putExtra("desc",exerciseDesc9);
                exercise.putExtra("gif",exerciseGif9);
                exercise.putExtra("video",exerciseVideo9);
                startActivity(exercise);

            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acción a realizar al hacer clic
                Intent exercise = new Intent(M1_3ActReps.this, DetailActCls.class);
                exercise.putExtra("titulo",exerciseTitle10);
                exercise.putExtra("desc",exerciseDesc10);
                exercise.putExtra("gif",exerciseGif10);
                exercise.putExtra("video",exerciseVideo10);
                startActivity(exercise);

            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acción a realizar al hacer clic
                Intent exercise = new Intent(M1_3ActReps.this, DetailActCls.class);
                exercise.putExtra("titulo",exerciseTitle11);
                exercise.putExtra("desc",exerciseDesc11);
                exercise.putExtra("gif",exerciseGif11);
                exercise.putExtra("video",exerciseVideo11);
                startActivity(exercise);

            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acción a realizar al hacer clic
                Intent exercise = new Intent(M1_3ActReps.this, DetailActCls.class);
                exercise.putExtra("titulo",exerciseTitle12);
                exercise.putExtra("desc",exerciseDesc12);
                exercise.putExtra("gif",exerciseGif12);
                exercise.putExtra("video",exerciseVideo12);
                startActivity(exercise);

            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acción a realizar al hacer clic
                Intent exercise = new Intent(M1_3ActReps.this, DetailActCls.class);
                exercise.putExtra("titulo",exerciseTitle13);
                exercise.putExtra("desc",exerciseDesc13);
                exercise.putExtra("gif",exerciseGif13);
                exercise.putExtra("video",exerciseVideo13);
                startActivity(exercise);

            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acción a realizar al hacer clic
                Intent exercise = new Intent(M1_3ActReps.this, DetailActCls.class);
                exercise.putExtra("titulo",exerciseTitle14);
                exercise.putExtra("desc",exerciseDesc14);
                exercise.putExtra("gif",exerciseGif14);
                exercise.putExtra("video",exerciseVideo14);
                startActivity(exercise);


            }
        });
        // This is the last row. A sixteenth slot would need its own fields, text, gif, reps and
        // layout ids, a listener and a checkbox, plus entries in uncheckAll and in checkAllDone's
        // array.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acción a realizar al hacer clic
                Intent exercise = new Intent(M1_3ActReps.this, DetailActCls.class);
                exercise.putExtra("titulo",exerciseTitle15);
                exercise.putExtra("desc",exerciseDesc15);
                exercise.putExtra("gif",exerciseGif15);
                exercise.putExtra("video",exerciseVideo15);
                startActivity(exercise);

            }
        });





        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            // Routes through onBackPressed so the close button and the system back action take the
            // same path to M1Act.
            @Override
            public void onClick(View v) {
                // Acción a realizar al hacer clic en el ImageView 1
                onBackPressed();
            }
        });
        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            // The MenuDialog instance is created with this activity as context, and no reference
            // to it is kept.
            @Override
            public void onClick(View v) {
                // Acción a realizar al hacer clic en el ImageView 2
                new MenuDialog(M1_3ActReps.this);
            }
        });
        ((ImageView) findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
            // InfoDialog shows itself from its constructor, reading the header resources and the
            // reps and rest texts that onCreate set earlier.
            @Override
            public void onClick(View v) {
                // Acción a realizar al hacer clic en el ImageView 3
                new InfoDialog(M1_3ActReps.this);
            }
        });

        // Passes the launching intent to onNewIntent. This class does not override that method, so
        // the inherited handling applies.
        onNewIntent(getIntent());

        // The boxes are bound only after the rows are set up, and nothing earlier in onCreate
        // touches them.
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

        // Every box gets an identical listener that ignores isChecked and re-evaluates all fifteen
        // boxes through checkAllDone.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Verificar si todos las CircleCheckBox están marcados
                checkAllDone();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Verificar si todos las CircleCheckBox están marcados
                checkAllDone();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Verificar si todos las CircleCheckBox están marcados
                checkAllDone();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Verificar si todos las CircleCheckBox están marcados
                checkAllDone();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Verificar si todos las CircleCheckBox están marcados
                checkAllDone();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Verificar si todos las CircleCheckBox están marcados
                checkAllDone();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Verificar si todos las CircleCheckBox están marcados
                checkAllDone();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Verificar si todos las CircleCheckBox están marcados
                checkAllDone();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Verificar si todos las CircleCheckBox están marcados
                checkAllDone();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Verificar si todos las CircleCheckBox están marcados
                checkAllDone();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Verificar si todos las CircleCheckBox están marcados
                checkAllDone();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Verificar si todos las CircleCheckBox están marcados
                checkAllDone();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Verificar si todos las CircleCheckBox están marcados
                checkAllDone();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Verificar si todos las CircleCheckBox están marcados
                checkAllDone();
            }
        });
        // Any added box needs a listener here, a line in uncheckAll and an entry in checkAllDone's
        // array, or completion is judged on the wrong set.
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Verificar si todos las CircleCheckBox están marcados
                checkAllDone();
            }
        });

    }


    /**
     * Builds and shows the completion sheet: bottom-aligned, full width, cancelable, with the
     * routine's title and description, an animated trophy, four actions and confetti. It also
     * assigns the activity's confettiView and confettiDrawer, which launchConfetti depends on.
     * Creating the object is enough, since the constructor calls show.
     */
    public class FinalDialog {
        FinalDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // The animation style is written into the window attributes before show, so it applies
            // when the sheet appears.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tittle = dialog.findViewById(R.id.tTittle);
            // The resource ids chosen in onCreate are resolved here, so the sheet shows the same
            // header text as the screen.
            tittle.setText(mainTitleRes);

            TextView desc = dialog.findViewById(R.id.tDesc);
            desc.setText(mainDescRes);

            ImageView imgLogo = dialog.findViewById(R.id.trofeo);
            // The breath animation starts on the trophy while the dialog is being built, before it
            // is shown.
            Animation fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.breath);
            imgLogo.startAnimation(fadeInAnimation);



            //Botones principales
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            // Closes the sheet and leaves every box checked. Another dialog appears only after a
            // box is unchecked and checked again.
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });

            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            // Opens the cool-down screen without dismissing the sheet or finishing this activity,
            // so both remain behind it.
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,CoolDownAct.class);
                    context.startActivity(intent);

                }
            });

            Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            // Clears every box before closing, so the next completion needs all fifteen checked
            // again.
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Acción a realizar al hacer clic en el botón

                    uncheckAll();
                    dialog.dismiss();
                }
            });

            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            // Configurar OnClickListener para el botón Share
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the app link string as plain text through the system chooser, letting
                    // the user pick the receiving app.
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareBody = context.getResources().getString(R.string.url_App);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    context.startActivity(Intent.createChooser(sharingIntent, "Share with"));
                }
            });

            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // The logo drawable becomes a confetti shape that both launchConfetti and the tap
            // preset below use.
            confettiDrawer = new nl.dionsegijn.konfetti.core.models.Shape.DrawableShape(drawable, true);

            // Pointing confettiView at this dialog's view means each new dialog replaces the
            // previous reference.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // Tap-triggered preset: 50 particles per second for 5 seconds, about 250 per tap, each
            // living 2000 ms. Speeds run from 1 to 5, the angle is 270 with a spread of 90, and
            // the shapes are 0.2-ratio rectangles and the logo, emitted along the top edge.
            nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new nl.dionsegijn.konfetti.core.models.Shape.Rectangle(0.2f), confettiDrawer)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap on the confetti area starts another run of the same prebuilt party.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });

            // The opening burst runs only after confettiView and confettiDrawer are set above.
            // Calling it earlier would leave them null or pointing at an older dialog's view.
            launchConfetti();

            dialog.show();
        }
    }

    /**
     * Bottom sheet summarising the routine: title, description, reps count, rest seconds, and a
     * coach label and icon fixed for reps mode. It is cancelable and also closes from its OK
     * button.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView rutina =dialog.findViewById(R.id.textRutina);
            rutina.setText(mainTitleRes);
            TextView desc =dialog.findViewById(R.id.textDesc);
            desc.setText(mainDescRes);
            TextView time =dialog.findViewById(R.id.textTimeEx);
            // In reps mode the field named for time holds repsText, and its heading is relabelled
            // with hint_reps below.
            time.setText(repsText);
            TextView rest =dialog.findViewById(R.id.textTimeRest);
            rest.setText(restText);
            TextView coach =dialog.findViewById(R.id.textCoach);
            coach.setText(R.string.medBall);
            TextView tittleC =dialog.findViewById(R.id.tittle_time_reps);
            tittleC.setText(R.string.hint_reps);
            ImageView ImageOne = dialog.findViewById(R.id.ImgCoach);
            // The coach picture is the reps-mode icon, matching the relabelled heading above.
            ImageOne.setImageResource(R.drawable.ic_coach_reps);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }




    // Método onDestroy
    @Override
    public void onDestroy() {
        // adView is still null if the posted loader never ran, for example when the activity
        // closes before its first layout.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    // Método onPause
    @Override
    public void onPause() {
        // The banner is paused before super.onPause, and the null check covers the case where
        // loading has not happened yet.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
    // Método onResume
    @Override
    public void onResume() {
        // super runs first and the banner resumes afterwards. adView may still be null on the
        // first resume because loading waits for the posted runnable.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }



};
